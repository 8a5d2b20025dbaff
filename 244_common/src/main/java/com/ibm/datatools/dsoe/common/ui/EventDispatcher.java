package com.ibm.datatools.dsoe.common.ui;

/**
 * Hands each event sent under a topic to the listeners added for that topic, in the order they
 * were added.
 */
public interface EventDispatcher {

	void addListener(String topic, Listener listener);

	void removeListener(String topic, Listener listener);

	/** Sends an event of the topic with the data and no source. */
	void sendEvent(String topic, Object data);

	/** Sends an event of the topic with the data and its source (a view's context). */
	void sendEvent(String topic, Object data, Object source);

	void sendEvent(Event event);
}
