/*
 * Holds the key-target groups of an index in insertion order, with duplicates allowed. It exposes
 * them through a wrapping iterator and reports whether any of them is problematic.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroups;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAKeyTargetGroupsImpl implements WSAKeyTargetGroups {

	private LinkedList<WSAKeyTargetGroupImpl> keyTargetGroups = new LinkedList<WSAKeyTargetGroupImpl>();

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroups#size()
	 */
	@Override
	public int size() {

		return this.keyTargetGroups.size();
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroups#iterator()
	 */
	@Override
	public WSAKeyTargetGroupIterator iterator() {
		WSAKeyTargetGroupIterator it = new WSAKeyTargetGroupIteratorImpl(this.keyTargetGroups.iterator());
		return it;
	}

	@Override
	public boolean isProblematic() {

		// Stops at the first problematic group. An empty collection returns false.
		for (WSAKeyTargetGroupImpl wsaKeyTargetGroup : this.keyTargetGroups) {
			if (wsaKeyTargetGroup.isProblematic()) {
				return true;
			}
		}
		return false;
	}

	boolean addKeyTargetGroup(WSAKeyTargetGroupImpl keyTargetGroup) {
		return this.keyTargetGroups.add(keyTargetGroup);
	}

	/**
	 * Disposes each group first and then clears the list, so no reference is left to the disposed
	 * instances.
	 */
	void dispose() {
		Iterator<WSAKeyTargetGroupImpl> it = this.keyTargetGroups.iterator();
		while (it.hasNext()) {
			WSAKeyTargetGroupImpl keyTargetGroup = it.next();
			keyTargetGroup.dispose();
		}
		this.keyTargetGroups.clear();
	}
}
