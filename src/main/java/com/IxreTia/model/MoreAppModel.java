/*
 * Names one listed app with its icon image and its link, all as public strings.
 */
package com.IxreTia.model;

public class MoreAppModel {

    public String app_name;
    public String app_icon;
    public String app_url;
}
