/*
 * Wraps one command element from the UI handler extension, keeping the handler id it was declared
 * under and the command class name it targets; the manager matches commands and finds overrides by
 * these two values.
 */
package com.ibm.datatools.adm.expertassistant.ui.handler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class UIHandlerDescriptor {

	private final IConfigurationElement configurationElement;
	
	private String uiHandlerId = null;
	private String commandClassName = null;
	
	public UIHandlerDescriptor(IConfigurationElement element, String uiHandlerId) {
		
			configurationElement = element;
			this.uiHandlerId = uiHandlerId;
			this.commandClassName = element.getAttribute("command");
	}
	
	public String getCommandClassName() {
		return this.commandClassName;
	}
	
	public String getHandlerId() {
		return uiHandlerId;
	}
	
	public String getOveriddenUIHandlerId() {
		// See if this ui handler descriptor was overidden by another
		IConfigurationElement[] overidingHandlerElements = 
			configurationElement.getChildren("uiHandlerOverride");
		// Only the first uiHandlerOverride child counts; any further ones are ignored.
		if (overidingHandlerElements.length != 0) {
			IConfigurationElement element = overidingHandlerElements[0];
			return element.getAttribute("id");
		}
		return null;
	}
	
	public AbstractUIHandler getHandlerForCommand() {
		try {
			// Builds a new handler from the parent element's uiHandler attribute on each call; if
			// creation fails, the trace is printed and null is returned.
			return (AbstractUIHandler)((IConfigurationElement)configurationElement.getParent()).createExecutableExtension("uiHandler");
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
		
	}
}
