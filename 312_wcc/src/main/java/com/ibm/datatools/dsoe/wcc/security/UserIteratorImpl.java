/*
 * Adapts a raw Iterator to UserIterator by casting each element to User, so a non-User element
 * makes next throw ClassCastException.
 */
package com.ibm.datatools.dsoe.wcc.security;

import java.util.Iterator;

import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserIterator;

/**
 * Traverses the users of a UserCollectionImpl.
 */
public class UserIteratorImpl implements UserIterator {
	private Iterator iterator;

	public UserIteratorImpl(Iterator iterator) {
		this.iterator = iterator;
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public User next() {
		return (User) iterator.next();
	}
}
