package com.ibm.datatools.dsoe.wcc.memory;

import java.util.LinkedList;

/**
 * Factory class for StringBuffer.
 * 
 *
 */
public class StringBufferFactory {

	private static LinkedList objectPool = new LinkedList();

	/**
	 * Creates an StringBuffer object.
	 * 
	 * @return the newly created StringBuffer object.
	 * 
	 */
	public static StringBuffer create() {
		// Buffers are handed out in the order they were dropped.
		if (objectPool.size() > 0) {
			StringBuffer newobject = (StringBuffer) objectPool.getFirst();
			objectPool.removeFirst();
			return newobject;
		} else {
			return new StringBuffer();
		}

	}

	/**
	 * Drop an StringBuffer object to the pool.
	 * 
	 * @param freeObject
	 *            the freed object.
	 * 
	 */
	public static void drop(StringBuffer freeObject) {
		// Clearing keeps old content from reaching the next create. delete keeps the capacity, so
		// reused buffers need not regrow.
		if (freeObject.length() != 0) {
			freeObject.delete(0, freeObject.length());
		}

		objectPool.addLast(freeObject);
	}

}
