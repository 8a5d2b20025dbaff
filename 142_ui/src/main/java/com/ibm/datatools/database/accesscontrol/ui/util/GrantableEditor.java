package com.ibm.datatools.database.accesscontrol.ui.util;

import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Cell editor for the Grantable column of the Roles table, holding the
 * NONE/GRANT or NONE/ADMIN option choices.
 */
public class GrantableEditor extends CheckboxCellEditor {

	public static final String NONE = "";
	public static final String GRANT = "GRANT";
	public static final String ADMIN = "ADMIN";
	
	/**
	 * The empty NONE entry comes first in both choice lists, which pairs it with the unset state.
	 */
	private static final String[] GRANT_OPTION_CHOICES = new String[] {NONE, GRANT};
	private static final String[] ADMIN_OPTION_CHOICES = new String[] {NONE, ADMIN};
	private String[] items = GRANT_OPTION_CHOICES;
	
	public GrantableEditor(Composite parent) {
		
		// SWT.NONE selects the default checkbox editor style.
		super(parent, SWT.NONE);
	}
	
	/**
	 * Sets the option choices for ADMIN/GRANT/NONE operations.
	 * @param asAdmin If {@code true}, the choices will have the ADMIN option instead
	 * of GRANT.
	 */
	public void setOptionChoiceAsAdmin(boolean asAdmin){
		// This swaps the whole array by reference, and the two shared static arrays are handed to
		// callers as they are.
		if (asAdmin) setItems(ADMIN_OPTION_CHOICES);
			else setItems(GRANT_OPTION_CHOICES);;
	}
	
	/**
	 * @param items The items to set.
	 */
	public void setItems(String[] items) {
		this.items = items;
	}
	/**
	 * @return Returns the items.
	 */
	public String[] getItems() {
		return items;
	}
}
