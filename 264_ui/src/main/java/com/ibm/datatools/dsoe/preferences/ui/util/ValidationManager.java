/*
 * Links text fields to validators and broadcasts one combined result. Each added field gets a
 * modify listener that reruns validate over all enabled registered fields, stopping at the first
 * validator that fails. Listeners then get that failure's event, or a new valid event. vmRange
 * holds the range text of the last added validator until a failure replaces it with the failing
 * validator's range.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class ValidationManager {

	private final ListenerList listeners = new ListenerList();

	private final HashMap validators = new HashMap();
	
	private String vmRange;

	public void addValidator(Text text, Validator validator) {		
		validators.put(text, validator);
		vmRange = validator.getRange();
		
		// add one modify listener for each input text.
		// if there is any error happened , this class will always
		// get the first error occurred.
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();			

			}
		});
	}

	/**
	 * The removed field is no longer checked, but its modify listener stays, so its edits still
	 * run validate on the other fields.
	 */
	public Validator removeValidator(Text text) {
		Object obj = validators.remove(text);
		if (obj instanceof Validator) {
			return (Validator) obj;
		} else {
			return null;
		}
	}

	public void addValidationListner(ValidationListner listener) {
		listeners.add(listener);
	}

	public void removeValidationListner(ValidationListner listener) {
		listeners.remove(listener);
	}

	/**
	 * HashMap order decides which failure comes first when several fields are invalid. Text is
	 * trimmed before checking, and disabled fields are skipped.
	 */
	public void validate() {
		ValidationEvent vd = new ValidationEvent();
		vd.data = null;
		vd.valid = true;
		Iterator iter = validators.keySet().iterator();
		while (iter.hasNext()) {
			Text text = (Text) iter.next();
			if(!text.isEnabled())
				continue;

			Validator validator = (Validator) validators.get(text);
			if (validator == null){
				continue;
			}
			ValidationEvent data = validator.validate(text.getText().trim());
			if (!data.valid) {
				vd = data;
				vmRange = validator.getRange();
				break;
			}
		}
		fireValidateEvent(vd);
	}

	public void fireValidateEvent(ValidationEvent vd) 
	{
		Object[] objs = listeners.getListeners();
		for (int i = 0; i < objs.length; i++) {
			if (objs[i] instanceof ValidationListner) {
				((ValidationListner) objs[i]).validateOccured(vd);
			}
		}
	}
	
	public String getVMRange()
	{
		return vmRange;
	}
}
