/*
 * Displays an Adabas column's field name as read-only text, with a caption label beside it on the
 * left. Both labels are positioned under the anchor control passed to the constructor. update
 * refreshes the text from the column, and getAttachedControl hands the value label to the next row
 * as its anchor.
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

public class AdabasFieldName extends AbstractClassicGUIElement {
	
	private CLabel fieldNameText = null;
	private CACAdabasColumn adabasColumn = null;
	private CLabel fieldNameLabel = null;
	
	public AdabasFieldName(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.fieldNameText = factory.createCLabel(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The text begins 115 pixels in from the left edge, fills to the right edge, and keeps a
		// 4-pixel gap below the anchor. The caption stops 5 pixels short of the text and is
		// vertically centred on it.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		fieldNameText.setLayoutData(data);

		this.fieldNameLabel = factory.createCLabel(parent, Messages.AdabasFieldName_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(fieldNameText, -5);
		data.top = new FormAttachment(this.fieldNameText, 0, SWT.CENTER);
		fieldNameLabel.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// Anything other than an Adabas column is ignored, so the old name stays shown. A null
		// field name is displayed as empty text.
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		if (this.adabasColumn.getFieldName() == null)
			this.fieldNameText.setText(""); //$NON-NLS-1$
		else
			this.fieldNameText.setText(this.adabasColumn.getFieldName());
	}

	public Control getAttachedControl() {
		return this.fieldNameText;
	}
}
