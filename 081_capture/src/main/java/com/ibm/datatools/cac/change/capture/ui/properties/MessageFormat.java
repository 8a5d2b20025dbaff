/*
 * Shows the message format of a catalog publication queue as a labelled row in a tabbed property
 * sheet. update maps the first character of the stored format to one of four message texts.
 * getAttachedControl returns the value label so the next row can be positioned below it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MessageFormat extends AbstractGUIElement {

	private CLabel formatLabel;
	
	public MessageFormat(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null;
		// The value label spans from 110 pixels to the right edge, VSPACE below attachedControl;
		// the caption that follows ends HSPACE before it and is centred on it.
		formatLabel = factory.createCLabel(composite, "", SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		formatLabel.setLayoutData(data);
		CLabel label = factory.createCLabel(composite, Messages.MessageFormat_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(formatLabel, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(formatLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		if(obj instanceof CACCatalogPubQueue) {
			CACCatalogPubQueue pubQueue = (CACCatalogPubQueue) obj;
			// A null format clears the label; objects other than queues are ignored.
			if(pubQueue.getMsgFormat() != null) {
				String msgChar = null;
				msgChar = pubQueue.getMsgFormat();
				// Only the first character counts and the test is case-sensitive: "X" selects
				// MessageFormat_1, "D" MessageFormat_3 and "R" MessageFormat_4, while any other
				// character, such as "x", falls back to MessageFormat_5. Unlike MessageContent, an
				// unmatched code therefore still replaces the label text.
				if(msgChar.charAt(0) == 'X') {
					formatLabel.setText(Messages.MessageFormat_1);
				} else
				if(msgChar.charAt(0) == 'D') {
					formatLabel.setText(Messages.MessageFormat_3);
				} else
				if(msgChar.charAt(0) == 'R') {
					formatLabel.setText(Messages.MessageFormat_4);
				} else {
					formatLabel.setText(Messages.MessageFormat_5);
				}
			} else {
				formatLabel.setText(new String());
			}
		}
	}
	
	public Control getAttachedControl() {
		return formatLabel;
	}
}
