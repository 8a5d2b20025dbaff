/*
 * Lets a key map either to a single object or to a List of objects, and elements() flattens those
 * lists into one stream of values. The inherited enumerate uses that flattened stream, while
 * contains still compares whole stored values. keyContainsList tells callers which form a key
 * holds, and createList builds ArrayList values.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AbstractHashMultiMap extends AbstractHashMap implements IMultiMap {

	protected AbstractHashMultiMap() {
		
		super();
	}

	protected AbstractHashMultiMap(int initialCapacity){
		
		super(initialCapacity);
	}

	protected AbstractHashMultiMap(int initialCapacity, float loaderFactor){
		
		super(initialCapacity,loaderFactor);
	}
	
	/**
	 * Matches only against stored values as a whole, so an object inside a List value is not found
	 * unless the argument equals the entire list.
	 */
	public boolean contains(Object object) {
		Object node;
		Enumeration enumeration = hashtable.elements();
		while (enumeration.hasMoreElements()) {
			node = enumeration.nextElement();	
			if (node.equals(object)) {
				return true;
			}
		}
		return false;
	}

	public Enumeration elements() {
		return new MultiMapEnumeration();
	}

	/**
	 * Walks the table's values, and when one is a List returns its items one at a time, with
	 * listPosition as the index of the next item in currentNode.
	 */
	private class MultiMapEnumeration implements Enumeration {

		Enumeration elementEnumeration;
		Object currentNode;
		int listPosition;

		MultiMapEnumeration(){
			
			elementEnumeration = hashtable.elements();
			listPosition = 0;
		}

		public boolean hasMoreElements() {
			
			if (elementEnumeration.hasMoreElements())
				return true;
			if (currentNode instanceof List && listPosition < ((List)currentNode).size())
				return true;
			return false;
		}

		public Object nextElement() {
			Object object = null;
			if (currentNode instanceof List && ((List)currentNode).size() != listPosition) {
				object = ((List)currentNode).get(listPosition);
				listPosition++;
			} else {
				currentNode = elementEnumeration.nextElement();
				if (currentNode instanceof List) {
					listPosition = 0;
					object = ((List)currentNode).get(listPosition);
					listPosition++;
				} else {
					object = currentNode;
				}
			}
			return object;
		}
	} 
	
	public boolean keyContainsList(Object object) {
		// Hashtable.get throws NullPointerException for a null key; a missing key gives false.
		if(hashtable.get(object) instanceof List) {
			return true;
		}
		else {
			return false;
		}
	}

	public List createList() {
		return new ArrayList();
	}

	public List createList(Object object1, Object object2) {
		final List list = new ArrayList();
		list.add(object1);
		list.add(object2);
		return list;
	}
}
