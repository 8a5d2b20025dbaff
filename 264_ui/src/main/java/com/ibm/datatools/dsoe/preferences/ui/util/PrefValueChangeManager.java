package com.ibm.datatools.dsoe.preferences.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Tells its listeners when the user has changed a preference field: a text when it loses the
 * focus with another value than it had, a check box, radio button or combo when its selection
 * changes. Each field's value is recorded when it is added and after each change.
 */
public class PrefValueChangeManager {

	private final List<prefValueListner> listeners = new ArrayList<prefValueListner>();

	private final Map<Control, String> values = new HashMap<Control, String>();

	public void addPrefValueListner(prefValueListner listener) {
		listeners.add(listener);
	}

	/**
	 * Watches the field, its current value being the one given.
	 */
	public void addFocusListener(final Control control, String value) {
		values.put(control, value);
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				String now = valueOf(control);
				String before = values.get(control);
				if (now == null ? before != null : !now.equals(before)) {
					values.put(control, now);
					fireValueChanged();
				}
			}
		};
		if (control instanceof Text)
			control.addListener(SWT.FocusOut, listener);
		else
			control.addListener(SWT.Selection, listener);
	}

	private static String valueOf(Control control) {
		if (control.isDisposed())
			return null;
		if (control instanceof Text)
			return ((Text) control).getText().trim();
		if (control instanceof Button)
			return ((Button) control).getText() + ((Button) control).getSelection();
		if (control instanceof Combo)
			return ((Combo) control).getText();
		return null;
	}

	public void fireValueChanged() {
		for (prefValueListner listener : new ArrayList<prefValueListner>(listeners))
			listener.updateValue();
	}
}
