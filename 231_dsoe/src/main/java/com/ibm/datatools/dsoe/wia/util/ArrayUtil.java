package com.ibm.datatools.dsoe.wia.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ArrayUtil
{

	/**
	 * sort array and concatenate the sorted values
	 * 
	 * @param c
	 *            array
	 * @return the sorted values joined without separator
	 */
	public static String sortArray(String[] c)
	{

		// Bubble sort that reorders the caller's array in place and stops early after a pass with
		// no swap. Example: ["b", "a", "c"] becomes ["a", "b", "c"] and returns "abc".
		boolean isEnded = false;
		for (int i = 0; !isEnded && i < c.length; i++)
		{
			isEnded = true;
			for (int j = 0; j < c.length - 1; j++)
			{
				if (c[j].compareTo(c[j + 1]) > 0)
				{
					String tempStr = c[j];
					c[j] = c[j + 1];

					c[j + 1] = tempStr;

					isEnded = false;
				}
			}
		}
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < c.length; i++)
		{
			strBuf.append(c[i]);
		}

		return strBuf.toString();
	}

	/**
	 * sort array
	 * 
	 * @param c
	 *            array
	 */
	public static void sortArray(int[] c)
	{

		boolean isEnded = false;
		// The outer bound is length - 1 because n - 1 passes always suffice. Empty and one-element
		// arrays are left unchanged.
		for (int i = 0; !isEnded && i < c.length - 1; i++)
		{
			isEnded = true;
			for (int j = 0; j < c.length - 1; j++)
			{
				if (c[j] > c[j + 1])
				{
					int tempInt = c[j];
					c[j] = c[j + 1];

					c[j + 1] = tempInt;

					isEnded = false;
				}
			}
		}
	}

	/**
	 * remove the duplication value for an int array, zero values are dropped<br>
	 * example:<br>
	 * input:[1, 3, 2, 5, 4, 4, 3, 0, 0]<br>
	 * output:[1, 3 ,2,5, 4]
	 * 
	 * @param intAry
	 * @return the distinct non-zero values in their original order
	 */
	public static int[] removeDuplication(int[] intAry)
	{
		// Sized to the input because every element may be kept. It is trimmed to count at the end.
		int[] tIntArray = new int[intAry.length];
		// Keys are the decimal text of each value. A key that is present means that value was
		// already kept, so first occurrences win.
		HashMap<String, String> tMap = new HashMap<String, String>(intAry.length);
		int count = 0;
		for (int i = 0; i < intAry.length; i++)
		{
			// Zero is treated as "no value" and never appears in the result, not even once.
			if (intAry[i] == 0)
				continue;
			if (tMap.get(String.valueOf(intAry[i])) == null)
			{
				tMap.put(String.valueOf(intAry[i]), "");
				tIntArray[count++] = intAry[i];
			}
		}

		int[] retValue = new int[count];
		System.arraycopy(tIntArray, 0, retValue, 0, count);

		return retValue;
	}

	/**
	 * Get the string value of the int array. The format will be like <code>0; 1; 2</code> .
	 * 
	 * @param array
	 *            array with int value
	 * @return format as string
	 */
	public static String toString(int[] array)
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++)
		{
			if (strBuf.length() > 0)
			{
				strBuf.append("; " + array[i]);
			}
			else
			{
				strBuf.append(array[i]);
			}
		}

		return strBuf.toString();
	}

	/**
	 * Get the string value of the double array. The format will be like <code>0.588; 1.995; 4.56</code> .
	 * 
	 * @param array
	 *            array with double value
	 * @return format as string
	 */
	public static String toString(double[] array)
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++)
		{
			if (strBuf.length() > 0)
			{
				strBuf.append("; " + array[i]);
			}
			else
			{
				strBuf.append(array[i]);
			}
		}

		return strBuf.toString();
	}

	/**
	 * Get the string value of the object array, values separated by "; ".
	 * 
	 * @param array
	 *            object array
	 * @return format as string
	 */
	public static String toString(Object[] array)
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < array.length; i++)
		{
			// The separator depends on what the buffer already holds, not on the index. If the
			// first elements render as "", the next element gets no leading "; ".
			if (strBuf.length() > 0)
			{
				strBuf.append("; " + array[i]);
			}
			else
			{
				strBuf.append(array[i]);
			}
		}

		return strBuf.toString();
	}

	/**
	 * change the values in the Collection to int array.
	 * add values for the given array with the size.
	 * if arraySize > col.size(), means padding the value -1 to the end of the array
	 * if arraySize < col.size(), ignore the last of the values in the col.
	 * 
	 * @param col
	 *            the collection of objects which are integers
	 * @param arraySize
	 *            the size of the return array
	 * @return the int array.
	 */
	public static int[] collectionToIntArray(Collection<?> col, int arraySize)
	{
		// Every position uses up one element. A non-Integer element leaves 0 in its slot, and
		// missing elements become -1. Example: [5, "x"] with size 4 gives [5, 0, -1, -1].
		int[] ret = new int[arraySize];
		Iterator<?> it = col.iterator();
		for (int i = 0; i < arraySize; i++)
		{
			if (it.hasNext())
			{
				Object obj = it.next();
				if (obj instanceof Integer)
				{
					ret[i] = ((Integer) obj).intValue();
				}
			}
			else
			{
				// set -1 to the end of the array
				ret[i] = -1;
			}
		}
		return ret;
	}

	/**
	 * change the values in the Collection to int array of the collection's size.
	 * 
	 * @param col
	 *            the collection of objects which are integers
	 * @return the int array.
	 */
	public static int[] collectionToIntArray(Collection<?> col)
	{
		// Sized to the collection, so no -1 padding is added.
		return collectionToIntArray(col, col.size());
	}
}
