/*
 * Two fixed static int arrays: a holds eight entries and b holds six.
 */
package com.appodeal.sdk;

public abstract class a_2 {

    public static final int[] a = {2130968616, 2130968617, 2130968779, 2130968987, 2130969173, 2130969388, 2130969514,
            2130969771};
    public static final int[] b = {2130968614, 2130968615, 2130968778, 2130968988, 2130969174, 2130969772};

}
