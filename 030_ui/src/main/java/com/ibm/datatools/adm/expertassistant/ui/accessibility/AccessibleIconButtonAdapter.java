package com.ibm.datatools.adm.expertassistant.ui.accessibility;

import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Adapter to provide a Button with an Accessible name. If the button has a
 * icon, and no text, then the accessible name returned will be its tooltip.
 * 
 * 
 */

public class AccessibleIconButtonAdapter extends AccessibleAdapter {

	// the button whose name is provided
	private Button iconButton = null;

	/**
	 * AccessibleIconButtonAdapter Constructor.
	 * 
	 * @param button
	 */
	public AccessibleIconButtonAdapter(final Button button) {
		// A null button is allowed; getName then keeps the default name from super.
		this.iconButton = button;
	}

	/**
	 * Returns the button text, or its tooltip when the text is empty.
	 */
	public void getName(final AccessibleEvent e) {
		// The default result is overwritten only by a non-empty label, or else a non-empty
		// tooltip. The label wins when both are set.
		super.getName(e);
		if (iconButton != null) {
			final String label = iconButton.getText();
			final String toolTip = iconButton.getToolTipText();
			if (label != null && label.length() > 0) {
				e.result = label;
			} else if (toolTip != null && toolTip.length() > 0) {
				e.result = toolTip;
			}
		}
	}

}
