/*
 * Static array helpers: bubble sorts that reorder the caller's array in place, a filter that drops
 * repeated ints, and formatters that join elements with "; ". The methods share no state.
 */
package com.ibm.datatools.dsoe.ia.luw.util;

import java.util.HashMap;

public class ArrayUtil {

	/**
	 * Sorts the array itself into ascending compareTo order, then returns the elements joined with
	 * no separator, e.g. {"b","a","c"} gives "abc".
	 */
	public static String sortArray(String[] array) {
		boolean isEnded = false;
		int i = 0;
		// A pass with no swap leaves isEnded true and ends sorting early.
		while (!isEnded && i < array.length) {
			isEnded = true;
			for (int j = 0; j < array.length - 1; j++) {
				if (array[j].compareTo(array[j + 1]) > 0) {
					String tempStr = array[j];
					array[j] = array[j + 1];
					array[j + 1] = tempStr;
					isEnded = false; 
				}
			}
			i++;
		}
		StringBuffer strBuf = new StringBuffer();
		for (i = 0; i < array.length; i++) {
			strBuf.append(array[i]);
		}
		return strBuf.toString();
	}
	
	public static void sortArray(int[] array) {
		boolean isEnded = false;
		int i = 0;
		// Same early exit, but capped at array.length - 1 passes, enough for n values.
		while (!isEnded && i < array.length - 1) {
			isEnded = true;
			for (int j = 0; j < array.length - 1; j++) {
				if (array[j] > array[j + 1]) {
					int tempInt = array[j];
					array[j] = array[j + 1];
					array[j + 1] = tempInt;
					isEnded = false;
				}
			}
			i++;
		}
	}
	
	/**
	 * Keeps the first occurrence of each value in input order, tracking seen values as
	 * decimal-string HashMap keys; e.g. {3,1,3,2} gives {3,1,2}.
	 */
	public static int[] removeDuplication(int[] intAry) {
	    int[] tIntArray = new int[intAry.length];
	    HashMap tMap = new HashMap(intAry.length);
	    int count = 0;
	    for (int i = 0; i < intAry.length; i++) {
	      if (tMap.get(String.valueOf(intAry[i])) == null) {
	        tMap.put((String.valueOf(intAry[i])), "");
	        tIntArray[count++] = intAry[i];
	      }
	    }
	    // Trims the buffer, sized for no duplicates, to the values kept.
	    int[] retValue = new int[count];
	    System.arraycopy(tIntArray, 0, retValue, 0, count);
	    return retValue;
	}	
	
	/**
	 * Joins values with "; ", e.g. {1,2,3} gives "1; 2; 3".
	 */
	public static String toString(int[] array) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			if (strBuf.length() > 0) {
				strBuf.append("; " + array[i]);
			} else {
				strBuf.append(array[i]);
			}
		}
		return strBuf.toString();		
	}
	
	public static String toString(double[] array) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			if (strBuf.length() > 0) {
				strBuf.append("; " + array[i]);
			} else {
				strBuf.append(array[i]);
			}
		}
		return strBuf.toString();		
	}
	
	public static String toString(Object[] array) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			if (strBuf.length() > 0) {
				strBuf.append("; " + array[i]);
			} else {
				strBuf.append(array[i]);
			}
		}
		return strBuf.toString();		
	}
}
