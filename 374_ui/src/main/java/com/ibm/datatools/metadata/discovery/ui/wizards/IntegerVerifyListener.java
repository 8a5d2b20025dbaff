package com.ibm.datatools.metadata.discovery.ui.wizards;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Lets only digits be typed into a text field of whole numbers (sampling rates, numbers of matches);
 * deleting is always allowed.
 */
public class IntegerVerifyListener implements VerifyListener {

	public void verifyText(VerifyEvent e) {
		for (int i = 0; i < e.text.length(); i++) {
			if (!Character.isDigit(e.text.charAt(i))) {
				e.doit = false;
				return;
			}
		}
	}
}
