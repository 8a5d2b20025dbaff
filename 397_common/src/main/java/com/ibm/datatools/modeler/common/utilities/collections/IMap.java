/*
 * Declares a Hashtable-like map contract; in AbstractHashMap, contains tests stored values and
 * containsKey tests keys.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.util.Enumeration;

public interface IMap {

	public void clear();

	public boolean contains(Object node);

	public boolean containsKey(Object node);

	public Enumeration elements();

	public boolean isEmpty();

	public Enumeration keys();

	public int size();

}
