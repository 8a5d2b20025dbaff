/*
 * Turns selections on the bar's tool items and check box into calls to the bar's
 * notifyContentListeners. It uses the ChangePlanBarAction that each widget carries as its data.
 */
package com.ibm.datatools.uom.widgets.changeplanbar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;

class ToolItemListener implements SelectionListener {

	private final ChangePlanBar editor;

	public ToolItemListener(ChangePlanBar bluebar, Shell shell) {
		this.editor = bluebar;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection is handled exactly like a normal press.
		this.widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		// Tool item presses count only when detail is NONE, which excludes SWT.ARROW clicks on
		// drop-down arrows; check box toggles are forwarded either way.
		if (e.getSource() instanceof ToolItem && e.detail == SWT.NONE) {
			this.notifyBarAction(((ToolItem)e.getSource()).getData());
		} else if (e.getSource() instanceof Button) {
			this.notifyBarAction((((Button)e.getSource()).getData()));
		}
	}

	/**
	 * Notify the bar's content listeners of the selected action.
	 *
	 * @param data
	 */
	private void notifyBarAction(Object data) {
		// Widget data that is not a ChangePlanBarAction makes this cast throw ClassCastException.
		this.editor.notifyContentListeners((ChangePlanBarAction)data);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd " + "Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
