/*
 * Keeps users in insertion order in a list and exposes them through a UserIterator wrapper; add
 * accepts duplicates.
 */
package com.ibm.datatools.dsoe.wcc.security;

import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionImpl implements UserCollection{
	public int size() 
	{
		return users.size();
	}
	
	@Override
	public UserIterator iterator()
	{
		return new UserIteratorImpl(users.iterator());
	}
	
	public void add(User user)
	{
		users.add(user);
	}
	
	/**
	 * Matches by name equality rather than object identity, walking the list and stopping at the
	 * first hit.
	 */
	public boolean contains(User user)
	{
		boolean has = false;
		UserIterator iterator = iterator();
		while (iterator.hasNext())
		{
			if (iterator.next().getName().equals(user.getName()))
			{
				has = true;
				break;
			}
		}
		return has;
	}
	
	private List users = new ArrayList();
}
