/*
 * Typed list of IADBColRef rows with an ID index kept beside the inherited element list, plus
 * linear scans that select rows by predicate ID or gbObDist ID.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;
import java.util.Hashtable;

public class IADBColRefs extends IADBElements {

	// data structures
	Hashtable idMap = new Hashtable();

	/**
	 * Returns null when no element with that ID was added.
	 */
	IADBColRef getByID(int id) {
		return (IADBColRef) idMap.get(String.valueOf(id));
	}

	public IADBColRef getRealElement(int index) {
		return (IADBColRef) super.getElement(index);
	}

	/**
	 * Adds the element to both the list and idMap. A second element with the same ID replaces the
	 * first in idMap, while the list keeps both.
	 */
	public void addElement(IADBColRef element) {
		super.addElement(element);
		idMap.put(String.valueOf(element.getId()), element);
	}

	/**
	 * The ID entry is removed first because the element must still be readable at index before the
	 * parent removes it.
	 */
	void removeElement(int index) {
		idMap.remove(String.valueOf(getRealElement(index).getId()));
		super.removeElement(index);
	}

	void dispose() {
		idMap.clear();
		super.dispose();
	}

	/**
	 * Scans every element in list order and returns the matches, or an empty list when none match;
	 * clear() ensures the factory-supplied list starts empty.
	 */
	ArrayList getByPredicateID(int predicateID) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {
			IADBColRef obj = this.getRealElement(i);
			if (obj.getPredicate_id() == predicateID)
				rv.add(obj);
		}
		return rv;
	}


	ArrayList getByGbObDistID(int gbObDistID) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {
			IADBColRef obj = this.getRealElement(i);
			if (obj.getGbobdist_id() == gbObDistID)
				rv.add(obj);
		}
		return rv;
	}

}
