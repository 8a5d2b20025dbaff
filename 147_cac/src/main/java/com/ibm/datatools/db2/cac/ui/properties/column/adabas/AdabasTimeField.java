/*
 * Shows whether an Adabas column is a time field, as a disabled check box with a caption to its
 * left. update copies the column's time-field flag into the selection. Because the box is never
 * enabled, the flag cannot be edited through it, and readOnly has no effect.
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

public class AdabasTimeField extends AbstractGUIElement {
	
	private Button timeFieldButton = null;
	private CACAdabasColumn adabasColumn = null;
	private CLabel timeFieldLabel = null;
	
	AdabasTimeField(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.timeFieldButton = factory.createButton(parent, "", SWT.CHECK); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 115);
		// With zero offset from the anchor, the box sits right under the anchor control with no
		// gap.
		data.top = new FormAttachment(top, 0);
		timeFieldButton.setLayoutData(data);
		// The box is disabled here and never re-enabled by this class.
		timeFieldButton.setEnabled(false);

		this.timeFieldLabel = factory.createCLabel(parent, Messages.AdabasTimeField_1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.timeFieldButton, -5);
		data.top = new FormAttachment(this.timeFieldButton, 0, SWT.CENTER);
		timeFieldLabel.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// Other objects are ignored, leaving the previous selection shown.
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		timeFieldButton.setSelection(this.adabasColumn.isTimeField());
	}

	public Control getAttachedControl() {
		return timeFieldButton;
	}
}
