package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.View;

/**
 * Keeps a view's parts in its context: the view, its controller, its model and its event
 * dispatcher (under EventDispatcher's class name, where CommonUIFacade looks for it). A sub view
 * whose configuration shares the model reads its parent's model when it has none of its own.
 */
public class UIContextHelper {

	public static final String VIEW = View.class.getName();

	public static final String CONTROLLER = Controller.class.getName();

	public static final String MODEL = "com.ibm.datatools.dsoe.common.ui.Model"; //$NON-NLS-1$

	public static final String EVENT_DISPATCHER = EventDispatcher.class.getName();

	public static View getView(Context context) {
		return context == null ? null : (View) context.get(VIEW);
	}

	public static void setView(Context context, View view) {
		context.put(VIEW, view);
	}

	public static Controller getController(Context context) {
		return context == null ? null : (Controller) context.get(CONTROLLER);
	}

	public static void setController(Context context, Controller controller) {
		context.put(CONTROLLER, controller);
	}

	public static Object getModel(Context context) {
		if (context == null)
			return null;
		Object model = context.get(MODEL);
		if (model == null && Boolean.TRUE.equals(context.get(UIConfig.SHARED_MODEL)) && context.getParent() != null)
			model = context.getParent().get(MODEL);
		return model;
	}

	public static void setModel(Context context, Object model) {
		context.put(MODEL, model);
	}

	public static EventDispatcher getEventDispatcher(Context context) {
		return context == null ? null : (EventDispatcher) context.get(EVENT_DISPATCHER);
	}

	public static void setEventDispatcher(Context context, EventDispatcher dispatcher) {
		context.put(EVENT_DISPATCHER, dispatcher);
	}
}
