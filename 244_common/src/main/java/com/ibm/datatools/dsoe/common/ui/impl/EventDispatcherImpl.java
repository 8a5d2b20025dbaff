package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event dispatcher of a view: listeners by topic; an event reaches the listeners of its topic
 * in the order they were added. A listener that fails is traced and the others still get the
 * event.
 */
public class EventDispatcherImpl implements EventDispatcher {

	private static final String CLASS_NAME = EventDispatcherImpl.class.getName();

	private final Object source;

	private final Map<String, List<Listener>> listeners = new HashMap<String, List<Listener>>();

	/** @param source the default source of the events sent without one (may be null) */
	public EventDispatcherImpl(Object source) {
		this.source = source;
	}

	public synchronized void addListener(String topic, Listener listener) {
		List<Listener> list = listeners.get(topic);
		if (list == null) {
			list = new ArrayList<Listener>();
			listeners.put(topic, list);
		}
		list.add(listener);
	}

	public synchronized void removeListener(String topic, Listener listener) {
		List<Listener> list = listeners.get(topic);
		if (list != null)
			list.remove(listener);
	}

	public void sendEvent(String topic, Object data) {
		sendEvent(new Event(topic, data, source));
	}

	public void sendEvent(String topic, Object data, Object eventSource) {
		sendEvent(new Event(topic, data, eventSource));
	}

	public void sendEvent(Event event) {
		List<Listener> targets;
		synchronized (this) {
			List<Listener> list = listeners.get(event.getTopic());
			if (list == null)
				return;
			targets = new ArrayList<Listener>(list);
		}
		for (Listener listener : targets) {
			try {
				listener.handleEvent(event);
			} catch (RuntimeException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, CLASS_NAME, "sendEvent(" + event.getTopic() + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
