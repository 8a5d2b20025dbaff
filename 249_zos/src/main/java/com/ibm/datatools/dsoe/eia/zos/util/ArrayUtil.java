package com.ibm.datatools.dsoe.eia.zos.util;

import java.util.HashMap;

/**
 * Util to help process array access.
 */
public class ArrayUtil {

	/**
	  * Desc: Function to sort string array in ascending
	  * Input: String []
	  * Output: Concatenation of the sorted elements; the input array is sorted in place
	**/
	public static String sortArray(String [] array){
		// A bubble sort that stops after the first pass with no swaps; the input array is changed.
		boolean isEnded = false;
		// If the array is null, a NullPointerException is thrown; an empty array returns "".
		for (int i=0 ; !isEnded && i<array.length ; ++i){
			isEnded = true;
			for (int j=0 ; j<array.length-1 ; ++j){
				if (array[j].compareTo(array[j+1])>0){
					String tempStr = array[j];
					array[j] = array[j+1];
					array[j+1] = tempStr;
					isEnded = false;
				}
			}
		}
		
		StringBuffer strBuf = new StringBuffer();		
		for (int i=0 ; i<array.length ; ++i){
			strBuf.append(array[i]);
		}
		return strBuf.toString();
	}

	/**
	  * Desc: Function to sort int array in ascending
	  * Input: int[]
	  * Output: None, sorted array will be filled into input array
	**/
	public static void sortArray(int [] array){
		boolean isEnded = false;
		// At most length-1 passes are needed to sort fully.
		for (int i=0 ; !isEnded && i<array.length-1 ; ++i){
			isEnded = true;
			for (int j=0 ; j<array.length-1 ; ++j){
				if (array[j]>array[j+1]){
					int tempInt = array[j];
					array[j] = array[j+1];
					array[j+1] = tempInt;
					isEnded = false;
				}
			}
		}
	}

	/**
	 * remove duplicates in a array
	 * 
	 * @param intAry
	 * @return 
	 */
	public static int[] removeDuplication(int[] intAry){
		int [] tIntArray = new int[intAry.length];
		// Values are keyed by their string form; the first occurrence is kept, so the original
		// order is preserved: {3,1,3,2} gives {3,1,2}.
		HashMap tMap = new HashMap(intAry.length);
		int count = 0;
		for (int i=0;i<intAry.length ; i++){
			if (tMap.get(String.valueOf(intAry[i])) == null){
				tMap.put(String.valueOf(intAry[i]), "");
				tIntArray[count++] = intAry[i];
			}
		}

		int [] retValue = new int[count];
		System.arraycopy(tIntArray, 0, retValue, 0, count);
		return retValue;
	}

	/**
	 * convert the array to a string
	 * 
	 * @param array
	 * @return
	 */
	public static String toString(int [] array){
		StringBuffer strBuf = new StringBuffer();		
		for (int i=0 ; i<array.length ; ++i){
			// The separator goes before every element except the first: {1,2,3} gives "1; 2; 3".
			if (strBuf.length()>0){
				strBuf.append("; "+ array[i]);
			}else{
				strBuf.append(array[i]);
			}
			
		}
		return strBuf.toString();
	}
}
