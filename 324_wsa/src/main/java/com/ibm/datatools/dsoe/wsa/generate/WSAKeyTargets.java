/*
 * Holds the key targets of a group in insertion order, with duplicates allowed. A key-target group
 * iterates them to sum lengths and to test containment.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAKeyTargets {

	private LinkedList<WSAKeyTarget> keyTargets = new LinkedList<WSAKeyTarget>();

	public int size() {

		return this.keyTargets.size();
	}

	public WSAKeyTargetIterator iterator() {

		return new WSAKeyTargetIterator(this.keyTargets.iterator());
	}

	public void addKeyTarget(WSAKeyTarget keyTarget) {
		this.keyTargets.add(keyTarget);
	}

	/**
	 * Disposes each key target and then clears the list.
	 */
	void dispose() {
		Iterator<WSAKeyTarget> it = this.keyTargets.iterator();
		while (it.hasNext()) {
			WSAKeyTarget keyTarget = it.next();
			keyTarget.dispose();
		}
		this.keyTargets.clear();

	}

}
