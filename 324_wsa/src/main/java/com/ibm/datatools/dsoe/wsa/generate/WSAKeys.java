/*
 * Holds keys in insertion order, with duplicates allowed, and iterates them through
 * WSAKeyIterator.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAKeys {
	private LinkedList<WSAKey> keys = new LinkedList<WSAKey>();

	public int size() {

		return this.keys.size();
	}

	public WSAKeyIterator iterator() {

		return new WSAKeyIterator(this.keys.iterator());
	}

	public void addKey(WSAKey key) {
		this.keys.add(key);
	}

	/**
	 * Disposes each key and then empties the list.
	 */
	void dispose() {
		Iterator<WSAKey> it = this.keys.iterator();
		while (it.hasNext()) {
			WSAKey key = it.next();
			key.dispose();
		}
		this.keys.clear();

	}

}
