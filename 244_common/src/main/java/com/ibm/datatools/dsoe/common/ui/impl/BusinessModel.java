/*
 * Wraps a domain object of type M with a UI status and a license status, and announces each change
 * as a property change event named after the property. Setting the domain object, the selected
 * data or the highlighted data recomputes the status through updateStatus before the setter fires
 * its own event, so listeners see the "status" event first. A listener added for a property name
 * is also attached to the current domain object when that object is itself an AbstractModel.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import java.beans.PropertyChangeListener;

public class BusinessModel<M> extends AbstractModel {
	public int getStatus() {
		return status;
	}

	public int getLicStatus() {
		return lic_status;
	}

	public void setLicStatus(int stat) {
		Object oldValue = lic_status;
		lic_status = stat;

		firePropertyChange("licStatus", oldValue, lic_status);
	}

	public void setStatus(int status) {
		Object oldValue = this.status;
		this.status = status;
		firePropertyChange("status", oldValue, status);
	}

	public M getDomainObj() {
		return domainObj;
	}

	public void setDomainObj(M model) {
		M oldValue = domainObj;
		domainObj = model;
		updateStatus();

		firePropertyChange("domainObj", oldValue, model);
	}

	public Object[] getSelectedData() {
		return selectedData;
	}

	public void setHightedData(Object data) {
		Object oldValue = hightedData;
		hightedData = data;
		updateStatus();
		firePropertyChange("hightedData", oldValue, hightedData);
	}

	public void setSelectedData(Object[] selectedData) {
		Object[] oldValue = this.selectedData;
		this.selectedData = selectedData;
		updateStatus();
		firePropertyChange("selectedData", oldValue, selectedData);
	}

	/**
	 * according to domain model, set the status
	 */
	protected void updateStatus() {
		// The status depends on two inputs. A null domain object gives STATUS_INIT. Otherwise, a
		// non-null selection with at least one element gives STATUS_SELECTED and anything else
		// gives STATUS_VIEW. For example, a domain object with selectedData of new Object[0] ends
		// in STATUS_VIEW.
		boolean isDataNull = false, isSelected = false, isHighted = false;

		if (domainObj == null) {
			isDataNull = true;
		}
		if (selectedData == null) {
			isSelected = false;
		} else {
			if ((selectedData instanceof Object[]) && (((Object[]) selectedData).length < 1)) {
				isSelected = false;
			} else {
				isSelected = true;
			}
		}
		if ((hightedData == null)) {
			isHighted = false;
		}

		if (isDataNull) {
			setStatus(STATUS_INIT);
		} else {
			if (isHighted) {
				setStatus(STATUS_HIGHTED);
			}
			if (isSelected) {
				setStatus(STATUS_SELECTED);
			} else {
				setStatus(STATUS_VIEW);
			}
		}
	}

	private int status = STATUS_UNKOWN;
	private int lic_status = LIC_STATUS_ENABLED;
	private M domainObj;
	private Object[] selectedData;
	private Object hightedData;

	public synchronized void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		super.addPropertyChangeListener(propertyName, listener);

		// Only the domain object held at this moment gets the listener; a later setDomainObj does
		// not carry it over to the new object.
		if (domainObj instanceof AbstractModel) {
			((AbstractModel) domainObj).addPropertyChangeListener(propertyName, listener);
		}
	}
}
