package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The editor of a privilege cell: a click moves its state on (off, on, grantable), which the cell
 * modifier then applies; whether the privilege can be grantable is the modifier's to decide.
 */
public class TriStateCheckBoxCellEditor extends CheckboxCellEditor {

	private PrivilegeOffOnGrantable value = PrivilegeOffOnGrantable.OFF;

	public TriStateCheckBoxCellEditor(Composite parent) {
		super(parent);
	}

	public void activate() {
		value = value.next();
		fireApplyEditorValue();
	}

	protected Object doGetValue() {
		return value;
	}

	protected void doSetValue(Object value) {
		Assert.isTrue(value instanceof PrivilegeOffOnGrantable);
		this.value = (PrivilegeOffOnGrantable) value;
	}
}
