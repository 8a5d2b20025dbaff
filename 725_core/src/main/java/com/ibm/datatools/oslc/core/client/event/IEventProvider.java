package com.ibm.datatools.oslc.core.client.event;

import com.ibm.datatools.oslc.core.client.model.Item;

/**
 * Watches published items and tells its listeners when one changes (extension point
 * com.ibm.datatools.oslc.core.eventProvider).
 */
public interface IEventProvider {

	void addEventListener(EventListener eventListener);

	/** Starts watching the item. */
	void addItem(Item item);

	/** Stops watching the item. */
	void removeItem(Item item);
}
