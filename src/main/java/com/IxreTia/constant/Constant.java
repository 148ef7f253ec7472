/*
 * Holds app-wide static state: the application instance and one shared PreferenceMngr.
 */
package com.IxreTia.constant;

import com.IxreTia.MyApplication;

public class Constant {

    public static MyApplication myApp;
    public static PreferenceMngr preferenceMngr = new PreferenceMngr();
}
