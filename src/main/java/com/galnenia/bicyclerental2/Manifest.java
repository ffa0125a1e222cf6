/*
 * Declares a single custom permission name as a nested string constant.
 */
package com.galnenia.bicyclerental2;

public final class Manifest {
    public static final class permission {
        public static final String bicyclerental2 = "getui.permission.GetuiService.com.galnenia.bicyclerental2";
    }
}
