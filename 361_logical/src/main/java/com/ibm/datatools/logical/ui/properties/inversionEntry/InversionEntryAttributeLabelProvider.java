/*
 * Names a choice by its attribute: a member is first replaced by its attribute, and any SQLObject
 * then shows its name, or an empty string if it has none; other elements get the default label.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.db.models.logical.InversionEntryMember;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;

/** Labels of an inversion entry's attribute choices and members: the attribute's name. */
public class InversionEntryAttributeLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof InversionEntryMember)
			element = ((InversionEntryMember) element).getAttribute();
		if (element instanceof SQLObject)
			return ((SQLObject) element).getName() == null ? "" : ((SQLObject) element).getName(); //$NON-NLS-1$
		return super.getText(element);
	}
}
