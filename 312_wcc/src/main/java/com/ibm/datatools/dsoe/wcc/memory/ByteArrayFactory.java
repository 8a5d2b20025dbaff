package com.ibm.datatools.dsoe.wcc.memory;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Factory class for byte array.
 * 
 *
 */
public class ByteArrayFactory {

	private static LinkedList objectPool = new LinkedList();

	/**
	 * Creates an byte array object.
	 * 
	 * @return the newly created byte array object.
	 * 
	 */
	public static byte[] create() {
		if (objectPool.size() > 0) {
			byte[] newobject = (byte[]) objectPool.getFirst();
			
			objectPool.removeFirst();
			return newobject;
		} else {
			// New arrays are 1024 bytes. Recycled arrays keep whatever length they had when they
			// were dropped.
			return new byte[1024];
		}

	}

	/**
	 * Drop an byte array object to the pool.
	 * 
	 * @param freeObject
	 *            the freed object.
	 * 
	 */
	public static void drop(byte[] freeObject) {
		
		// Zeroing before pooling means every array handed out by create, recycled or new, starts
		// as all zeros.
		Arrays.fill (freeObject, (byte)0);
		objectPool.addLast(freeObject);
	}

}
