package com.ibm.datatools.common.ui.controls.support;

import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;

/**
 * Gives screen readers the name of a control that has no accessible name of its own: its text
 * (a button's, a group's, a label's) without the mnemonic, else its tool tip.
 */
public class SmartAccessibleAdapter extends AccessibleAdapter {

	private static final SmartAccessibleAdapter DEFAULT = new SmartAccessibleAdapter();

	public static SmartAccessibleAdapter getDefault() {
		return DEFAULT;
	}

	public void getName(AccessibleEvent e) {
		if (e.result != null && e.result.length() > 0) {
			return;
		}
		Object source = e.getSource();
		Control control = source instanceof Accessible ? ((Accessible) source).getControl() : null;
		if (control == null) {
			return;
		}
		String text = null;
		if (control instanceof Button) {
			text = ((Button) control).getText();
		} else if (control instanceof Group) {
			text = ((Group) control).getText();
		} else if (control instanceof Label) {
			text = ((Label) control).getText();
		}
		if (text == null || text.length() == 0) {
			text = control.getToolTipText();
		}
		if (text != null && text.length() > 0) {
			e.result = SmartUtil.stripMnemonic(text);
		}
	}
}
