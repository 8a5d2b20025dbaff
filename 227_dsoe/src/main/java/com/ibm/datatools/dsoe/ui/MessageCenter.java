/*
 * Routes string-typed messages to listeners registered for that type, through one lazily created
 * shared instance. Each type keeps its own ordered listener list.
 */
package com.ibm.datatools.dsoe.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageCenter
{
	public static final String DELETE_PROJECT = "DELETE_PROJECT";
	private static MessageCenter instance;
	private Map<String, List<IMessageListener>> listenerMap;

	private MessageCenter()
	{
		listenerMap = new HashMap<String, List<IMessageListener>>();
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static MessageCenter getInstance()
	{
		if (instance == null)
			instance = new MessageCenter();
		return instance;
	}

	/**
	 * Creates the type's list on first use; adding a listener twice makes it run twice per
	 * message, and the result is always true.
	 */
	public boolean addListener(String type, IMessageListener messageListener)
	{
		if (listenerMap.get(type) == null)
		{
			List<IMessageListener> listenerList = new ArrayList<IMessageListener>();
			listenerMap.put(type, listenerList);
		}
		List<IMessageListener> listenerList = listenerMap.get(type);
		return listenerList.add(messageListener);
	}

	/**
	 * Returns false when the type was never registered or the listener is absent; removes one
	 * occurrence, and an emptied list stays in the map.
	 */
	public boolean removeListener(String type, IMessageListener messageListener)
	{
		if (listenerMap.get(type) == null)
			return false;
		List<IMessageListener> listenerList = listenerMap.get(type);
		return listenerList.remove(messageListener);
	}

	/**
	 * A type with no list returns without calling anything.
	 */
	public void fireMessage(String type, Object source)
	{
		if (listenerMap.get(type) == null)
			return;
		List<IMessageListener> listenerList = listenerMap.get(type);
		// Listeners are called in the order added; a listener that adds or removes for the same
		// type during the call takes effect from the next message.
		Iterator<IMessageListener> iterator = new ArrayList<IMessageListener>(listenerList).iterator();
		while (iterator.hasNext())
		{
			IMessageListener messageListener = iterator.next();
			messageListener.handleMessage(type, source);
		}
	}
}
