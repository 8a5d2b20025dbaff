/*
 * Displays an Adabas column's redefines offset as read-only text, with a caption label to its
 * left, laid out under the given anchor control. update copies the offset from the column on each
 * call. getAttachedControl returns the value label so the next row can hang below it.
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

public class AdabasRedefinesOffset extends AbstractClassicGUIElement {
	
	private CLabel redefinesOffsetText = null;
	private CACAdabasColumn adabasColumn = null;
	private CLabel redefinesOffsetLabel = null;
	
	public AdabasRedefinesOffset(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.redefinesOffsetText = factory.createCLabel(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The value begins 115 pixels from the left, fills to the right edge, and sits 4 pixels
		// under the anchor. The caption ends 5 pixels before the value, centred on it.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		redefinesOffsetText.setLayoutData(data);
		
		this.redefinesOffsetLabel = factory.createCLabel(parent, Messages.AdabasRedefinesOffset_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.redefinesOffsetText, -5);
		data.top = new FormAttachment(this.redefinesOffsetText, 0, SWT.CENTER);
		redefinesOffsetLabel.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// A non-Adabas object leaves the previous offset text on screen.
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		// The int offset is shown in decimal, so an offset of 12 appears as "12" and 0 appears as
		// "0", never as blank text.
		redefinesOffsetText.setText(new Integer(this.adabasColumn.getRedefinesOffset()).toString());
	}

	public Control getAttachedControl() {
		return redefinesOffsetText;
	}
}
