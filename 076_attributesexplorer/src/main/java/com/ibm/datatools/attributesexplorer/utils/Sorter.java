/*
 * Sorts an array in place with Shell sort: the gap starts at half the length and halves down to 1,
 * and the last pass is a plain insertion sort. Elements move only while strictly less than an
 * earlier one, but the sort is not stable. An empty or one-element array is left unchanged.
 */
package com.ibm.datatools.attributesexplorer.utils;

public class Sorter {

    public static void sort(Object[] objs, Comparator c) {
        int len = objs.length;
        int i = len / 2;

        while (i > 0) {
            for (int j = i; j < len; j++) {
                Object tmp = objs[j];
                int k = j;
                while ((k >= i) && c.compare(tmp, objs[k - i]) < 0) {
                    objs[k] = objs[k - i];
                    k -= i;
                }
                objs[k] = tmp;
            }
            i /= 2;
        }
    }
}
