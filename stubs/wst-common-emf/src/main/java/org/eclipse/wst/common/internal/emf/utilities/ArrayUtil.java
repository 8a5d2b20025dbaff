// Stands in for the web tools EMF utilities' ArrayUtil (org.eclipse.wst.common.emf): arrays joined.
package org.eclipse.wst.common.internal.emf.utilities;

public class ArrayUtil {

	/** the elements of the first array followed by those of the second */
	public static Object[] concat(Object[] first, Object[] second) {
		Object[] all = new Object[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
