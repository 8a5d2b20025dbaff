/*
 * Turns a command name into a Listener: each event looks up the target's method by reflection and
 * invokes it, drops the event when no such method exists, and rethrows the method's own failures.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.Listener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a command of a view or controller on an event: the target's public method of the command's
 * name that takes the Event (registerCommand("initData", "initData") calls initData(Event)).
 */
public class CommandListenerAdapter implements Listener {

	private static final String CLASS_NAME = CommandListenerAdapter.class.getName();

	private final Object target;

	private final String commandName;

	public CommandListenerAdapter(Object target, String commandName) {
		this.target = target;
		this.commandName = commandName;
	}

	public void handleEvent(Event event) {
		Method method;
		try {
			// getMethod finds only public methods, inherited ones included, and runs on every
			// event.
			method = target.getClass().getMethod(commandName, Event.class);
		} catch (NoSuchMethodException e) {
			// A missing command drops the event; it is traced only when tracing is enabled.
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "handleEvent", target.getClass().getName() //$NON-NLS-1$
						+ " has no command " + commandName + "(Event)"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		try {
			method.invoke(target, event);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			// Unwrapped so callers see the command's own RuntimeException or Error; a checked
			// cause is wrapped instead.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new IllegalStateException(cause);
		}
	}

	public Object getTarget() {
		return target;
	}

	public String getCommandName() {
		return commandName;
	}
}
