/*
 * Displays an Adabas column's FDT option as read-only text in a label, with a caption label to its
 * left. The constructor lays both out below the given anchor control, and update copies the option
 * from the column each time it is called. getAttachedControl exposes the value label as the anchor
 * for the next row.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACAdabasColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AdabasFDTOption extends AbstractClassicGUIElement {
	
	private CLabel fdtOptionText = null;
	private CACAdabasColumn adabasColumn = null;
	private CLabel fdtOptionLabel = null;
	
	public AdabasFDTOption(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.fdtOptionText = factory.createCLabel(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The value starts 115 pixels from the left and 4 pixels under the anchor. The caption
		// ends 5 pixels before the value and is centred on it vertically.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		fdtOptionText.setLayoutData(data);

		this.fdtOptionLabel = factory.createCLabel(parent, Messages.AdabasFDTOption_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.fdtOptionText, -5);
		data.top = new FormAttachment(this.fdtOptionText, 0, SWT.CENTER);
		fdtOptionLabel.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// A non-Adabas object leaves the previous text in place, and a null option is shown as an
		// empty string.
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		if (this.adabasColumn.getFdtOption() == null)
			this.fdtOptionText.setText(""); //$NON-NLS-1$
		else
			this.fdtOptionText.setText(this.adabasColumn.getFdtOption());
	}

	public Control getAttachedControl() {
		return this.fdtOptionText;
	}
}
