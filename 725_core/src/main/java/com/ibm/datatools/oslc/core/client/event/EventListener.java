package com.ibm.datatools.oslc.core.client.event;

import com.ibm.datatools.oslc.core.client.model.Item;

/**
 * Told of an item whose description changed, so that it is published again.
 */
public interface EventListener {

	void update(Item item);
}
