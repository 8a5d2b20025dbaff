/*
 * Re-checks every registered text field whenever any of them changes, then sends one event to
 * every listener. The event is the first failing validator's event, or a valid one when every
 * enabled field passes. Fields are validated on their trimmed text, and disabled fields are
 * skipped.
 */
package com.ibm.datatools.dsoe.ui.util;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class ValidationManager {

	// The served ListenerList takes a comparison mode, not the old initial capacity (4), and grows by itself.
	private final ListenerList listeners = new ListenerList();

	/**
	 * Keyed by `Text` in a `HashMap`, so visiting order is unspecified. When several fields fail,
	 * which failure is reported is not fixed.
	 */
	private final HashMap validators = new HashMap();

	public ValidationManager() {
	}

	/**
	 * Each call adds a new modify listener. Re-adding the same field replaces its validator but
	 * runs validation twice per edit, and `removeValidator` leaves the listener attached.
	 */
	public void addValidator(final Text text, Validator validator) {
		this.validators.put(text, validator);
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
	}

	public Validator removeValidator(Text text) {
		Object obj = this.validators.remove(text);
		if (obj instanceof Validator)
			return (Validator) obj;
		else
			return null;
	}

	public void addValidationListner(ValidationListner listener) {
		this.listeners.add(listener);
	}

	public void removeValidationListner(ValidationListner listener) {
		this.listeners.remove(listener);
	}

	/**
	 * Stops at the first failure, and the failing validator's own event is sent. If nothing fails,
	 * or no field is enabled, a valid event with null data is sent.
	 */
	public void validate() {
		ValidationEvent vd = new ValidationEvent();
		vd.data = null;
		vd.valid = true;
		for (Iterator iter = this.validators.keySet().iterator(); iter.hasNext();) {
			Text text = (Text) iter.next();
			if (!text.isEnabled())
				continue;
			Validator validator = (Validator) this.validators.get(text);
			ValidationEvent data = validator.validate(text.getText().trim());
			if (!data.valid) {
				vd = data;
				break;
			}
		}
		fireValidateEvent(vd);
	}

	public void fireValidateEvent(ValidationEvent vd) {
		// `getListeners` returns an array copy, so a listener may remove itself during
		// notification.
		Object[] objs = this.listeners.getListeners();
		for (int i = 0; i < objs.length; i++) {
			if (objs[i] instanceof ValidationListner) {
				((ValidationListner) objs[i]).validateOccured(vd);
			}
		}
	}

}
