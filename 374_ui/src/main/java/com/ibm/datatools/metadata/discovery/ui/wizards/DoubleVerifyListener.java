package com.ibm.datatools.metadata.discovery.ui.wizards;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Lets only a decimal number be typed into a text field (rejection thresholds): digits and at most
 * one decimal point in the resulting text; deleting is always allowed.
 */
public class DoubleVerifyListener implements VerifyListener {

	public void verifyText(VerifyEvent e) {
		String current = e.widget instanceof Text ? ((Text) e.widget).getText() : ""; //$NON-NLS-1$
		String result = current.substring(0, Math.min(e.start, current.length())) + e.text
				+ current.substring(Math.min(e.end, current.length()));
		boolean point = false;
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			if (c == '.' && !point) {
				point = true;
			} else if (!Character.isDigit(c)) {
				e.doit = false;
				return;
			}
		}
	}
}
