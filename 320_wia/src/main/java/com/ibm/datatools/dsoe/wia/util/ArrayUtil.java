package com.ibm.datatools.dsoe.wia.util;

import java.util.HashMap;

/**
 * A utility class that provides array related method.
 */
public class ArrayUtil {

	/**
	 * Sort a String array and return all the element as a String
	 * 
	 * @param array
	 * @return
	 */
	public static String sortArray(String[] array) {
		// bubble sort
		boolean isEnded = false;
		// Sorts the caller's array in place. Each pass moves the largest remaining element to the
		// end, and the loop stops after a pass with no swap. A null element causes a
		// NullPointerException.
		for (int i = 0; !isEnded && i < array.length; i++) {
			isEnded = true;
			for (int j = 0; j < array.length - 1; j++) {
				if (array[j].compareTo(array[j + 1]) > 0) {
					String tempStr = array[j];
					array[j] = array[j + 1];
					array[j + 1] = tempStr;
					isEnded = false;
				}
			}
		}

		// format
		StringBuffer strBuf = new StringBuffer();
		// Elements are joined with no separator, so {"0002","0001"} gives "00010002". Only
		// fixed-width elements, like 4-character column numbers, can be split apart again.
		for (int i = 0; i < array.length; i++) {
			strBuf.append(array[i]);
		}
		return strBuf.toString();
	}

	/**
	 * Sort an int array in ascending order, in place.
	 * 
	 * @param array
	 */
	public static void sortArray(int[] array) {
		boolean isEnded = false;
		// At most n-1 passes are needed. The flag ends the loop earlier once a pass makes no swap.
		for (int i = 0; !isEnded && i < array.length - 1; i++) {
			isEnded = true;
			for (int j = 0; j < array.length - 1; j++) {
				if (array[j] > array[j + 1]) {
					int tempInt = array[j];
					array[j] = array[j + 1];
					array[j + 1] = tempInt;
					isEnded = false;
				}
			}
		}
	}

	/**
	 * Returns the distinct non-zero values in order of first occurrence, and zeros are dropped.
	 * For example, {3,0,5,3} gives {3,5}. Values are keyed by their decimal string.
	 */
	public static int[] removeDuplication(int[] intAry) {
		int[] tIntArray = new int[intAry.length];
		HashMap tMap = new HashMap(intAry.length);
		int count = 0;
		for (int i = 0; i < intAry.length; i++) {
			if (intAry[i] != 0) {

				if (tMap.get(String.valueOf(intAry[i])) == null) {//if not map before, add it
					tMap.put(String.valueOf(intAry[i]), "");
					tIntArray[count++] = intAry[i];
				}

			}
		}
		int[] retValue = new int[count];
		System.arraycopy(tIntArray, 0, retValue, 0, count);
		return retValue;
	}

	/**
	 * return the string from the input array with ; as delimiter
	 * @param array
	 * @return
	 */
	public static String toString(int[] array) {
		StringBuffer strBuf = new StringBuffer();
		// An empty array gives an empty string, and {1,2,3} gives "1; 2; 3".
		for (int i = 0; i < array.length; i++) {
			if (strBuf.length() > 0) {
				strBuf.append("; " + array[i]);
			} else {
				strBuf.append(array[i]);
			}
		}
		return strBuf.toString();
	}

	/**
	 * return the string from the input array with ; as delimiter
	 * @param array
	 * @return
	 */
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

	/**
	 * return the string from the input array with ; as delimiter
	 * <p>
	 * Note: ensure the objects in the input array have implemented the toString method
	 * @param array
	 * @return
	 */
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
