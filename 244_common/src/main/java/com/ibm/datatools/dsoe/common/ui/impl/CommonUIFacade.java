package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;

/**
 * CommonUIFacade is responsible to initialize all common services and provide
 * corresponding tools to access them. CommonUIFacade will initialize the following these
 * common services in this order:<br>
 * 1. initialize a global context 
 * 
 */
public class CommonUIFacade {
	/**
	 * The name given to the global context.
	 */
	private static final String GLOBAL_CONTEXT = "GlobalContext";
	private static EventDispatcher eventBroker;
	private static Context globalContext;

	/**
	 * Created on first use with no parent, so it is the root of every context chain.
	 */
	public static Context getGlobalContext() {
		if (globalContext == null) {
			globalContext = new BaseContext(GLOBAL_CONTEXT, null);
		}
		return globalContext;
	}

	public static Context createContext(String id) {
		return new BaseContext(id, getGlobalContext());
	}

	/**
	 * A null parent falls back to the global context, so every context created here chains up to
	 * it.
	 */
	public static Context createContext(String id, Context parent) {
		if (parent == null) {
			parent = getGlobalContext();
		}
		return new BaseContext(id, parent);
	}

	public static EventDispatcher createEventDispatcher(Object source) {
		return new EventDispatcherImpl(source);
	}

	/**
	 * Created on first use with a null source and shared by all callers.
	 */
	public static EventDispatcher getEventBroker() {
		if (eventBroker == null) {
			eventBroker = createEventDispatcher(null);
		}
		return eventBroker;
	}

	/**
	 * Returns null unless the event's source is a Context. The dispatcher must be stored in that
	 * context under the EventDispatcher class name.
	 */
	public static EventDispatcher getEventDispatcher(Event event) {
		if (event != null && event.getSource() instanceof Context) {
			Context context = (Context) event.getSource();
			return (EventDispatcher) context.get(EventDispatcher.class.getName());
		} else {
			return null;
		}
	}
}
