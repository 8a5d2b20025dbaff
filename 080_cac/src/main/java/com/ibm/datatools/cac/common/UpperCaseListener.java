package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Verify listener turning what is typed or pasted into a field to upper case (host names, PSB and
 * service names).
 */
public class UpperCaseListener implements Listener {

	public void handleEvent(Event event) {
		if (event.text != null)
			event.text = event.text.toUpperCase();
	}
}
