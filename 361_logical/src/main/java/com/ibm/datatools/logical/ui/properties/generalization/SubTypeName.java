/*
 * Shows the name of a generalization's subtype entity in the inherited name field. The field is
 * blank when there is no subtype or no name, and it is cleared when the object is null.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.db.models.logical.Generalization;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SubTypeName extends Name {
	public SubTypeName(final Composite parent, final TabbedPropertySheetWidgetFactory factory,
			final Control attachedControl) {
		super(parent, factory, attachedControl);
	}

	/**
	 * Any non-null object must be a Generalization, since it is cast without a check.
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		if (obj != null) {
			generalization = (Generalization) obj;

			if (generalization.getSubtype() != null && generalization.getSubtype().getName() != null) {
				entityNameText.setText(generalization.getSubtype().getName());
			} else {
				entityNameText.setText("");
			}
		} else {
			generalization = null; 
			clearControls();
		}
	}

	public void clearControls() {
		entityNameText.setText("");
	}

}
