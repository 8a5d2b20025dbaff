/*
 * Holds one handler's registration, filled through its setters. The event-name list is final and
 * handed out as it is, so callers add names straight into the returned list.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler of workflow events registered in the navigation definition: its name, description,
 * class and the event names it handles.
 */
public class EventHandlerRegisterInfo
{
	private String name;

	private String description;

	private String className;

	private final List<String> eventTypesToHandle = new ArrayList<String>();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getClassName()
	{
		return className;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}

	public List<String> getEventTypesToHandle()
	{
		return eventTypesToHandle;
	}

	public EventHandlerRegisterInfo getCopy()
	{
		EventHandlerRegisterInfo copy = new EventHandlerRegisterInfo();
		copy.setName(name);
		copy.setDescription(description);
		copy.setClassName(className);
		// The copy gets its own list holding the same names, so later additions to either list do
		// not reach the other.
		copy.getEventTypesToHandle().addAll(eventTypesToHandle);
		return copy;
	}
}
