/*
 * Base SWT listener that passes events to changeProperty. Events that arrive while a change is in
 * progress are ignored, and exceptions from the change are printed and swallowed.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public abstract class TextChangeListener implements Listener
{

	private boolean isModifying = false;
 
	public TextChangeListener()
	{
	}
  
	public void handleEvent(Event evt)
	{	
		if (!isModifying)
		{
			isModifying = true;
			try
			{							
				changeProperty(evt);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			isModifying = false;
		}
		
	}

	protected abstract void changeProperty(Event evt);


}
