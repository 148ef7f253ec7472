/*
 * Holds the app's custom C2D message permission name as a string constant.
 */
package com.IxreTia;

public final class Manifest {
  public static final class permission {
        public static final String C2D_MESSAGE = "com.IxreTia.permission.C2D_MESSAGE";
    }
}
