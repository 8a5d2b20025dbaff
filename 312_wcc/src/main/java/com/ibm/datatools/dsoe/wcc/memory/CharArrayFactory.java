package com.ibm.datatools.dsoe.wcc.memory;

import java.util.LinkedList;

/**
 * Static pool of 1,048,576-char arrays. Dropped arrays are space-filled and reused oldest first;
 * null drops are ignored.
 */
public class CharArrayFactory {
	private static LinkedList objectPool = new LinkedList();

	/**
	 * Creates a character array, with length of 1M.
	 */
	public static char[] create() {
		char[] newobject = null;

		if (objectPool.size() > 0) {
			newobject = (char[]) objectPool.getFirst();
			objectPool.removeFirst();
		} else {
			int length = 1024 * 1024;//1M,1*1024*1024
			newobject = new char[length];
		}
		return newobject;
	}

	public static void drop(char[] freeObject) {
		if (freeObject == null)
			return;
		java.util.Arrays.fill(freeObject, ' '); // reset buffer
		objectPool.addLast(freeObject); // release object
	}
}
