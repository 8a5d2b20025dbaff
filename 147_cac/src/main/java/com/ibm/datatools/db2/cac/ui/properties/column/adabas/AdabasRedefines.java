/*
 * Shows whether an Adabas column redefines another field, as a check box with a caption to its
 * left. The box is disabled at construction, and update only sets its selection from the column's
 * redefines flag, so the flag cannot be changed here. readOnly is not used.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACAdabasColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AdabasRedefines extends AbstractGUIElement {
	
	private Button redefinesButton = null;
	private CACAdabasColumn adabasColumn = null;
	private CLabel redefinesLabel = null;
	
	AdabasRedefines(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		// The box itself carries no text; the caption comes from the separate label.
		this.redefinesButton = factory.createButton(parent, "", SWT.CHECK); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 115);
		// The box is anchored with no offset, so it sits directly beneath the anchor control
		// rather than with the 4-pixel gap of the text rows.
		data.top = new FormAttachment(top, 0);
		redefinesButton.setLayoutData(data);
		redefinesButton.setEnabled(false);
		
		this.redefinesLabel = factory.createCLabel(parent, Messages.AdabasRedefines_1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.redefinesButton, -5);
		data.top = new FormAttachment(this.redefinesButton, 0, SWT.CENTER);
		redefinesLabel.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		redefinesButton.setSelection(this.adabasColumn.isRedefines());
	}

	public Control getAttachedControl() {
		return redefinesButton;
	}
}
