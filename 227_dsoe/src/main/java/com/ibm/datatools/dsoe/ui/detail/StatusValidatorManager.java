/*
 * Combines registered validators into one check: validate runs them in the order they were added
 * and stops at the first that fails. It clears the status message only when all of them pass, so
 * setStatusChanger must be called before validate.
 */
package com.ibm.datatools.dsoe.ui.detail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatusValidatorManager implements IStatusValidator{
	
	private List validatorList = new ArrayList();

	private IStatusChanger statusChanger;
	/**
	 * compose the validators together
	 */
	public StatusValidatorManager() {
	}
	
	public void add(IStatusValidator validator) {
		this.validatorList.add(validator);
	}

	public void remove(IStatusValidator validator) {
		this.validatorList.remove(validator);
	}

	public boolean validate() {
		for (Iterator iter = validatorList.iterator(); iter.hasNext();) {
			IStatusValidator validator = (IStatusValidator)iter.next();
			if (!validator.validate()) {
				return false;
			}
		}
		// Reached only when every validator passed, which includes an empty list.
		statusChanger.resetStatusMsg();
		return true;
	}

	public IStatusChanger getStatusChanger() {
		return statusChanger;
	}

	public void setStatusChanger(IStatusChanger statusChanger) {
		this.statusChanger = statusChanger;
	}

}
