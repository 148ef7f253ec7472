/*
 * Holds one static, shared list of MoreAppModel entries.
 */
package com.IxreTia.constant;

import com.IxreTia.model.MoreAppModel;

import java.util.ArrayList;

public class UniqueDeviceID {

    public static ArrayList<MoreAppModel> moreappList;
}
