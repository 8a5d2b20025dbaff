/*
 * Shows the message content type of a catalog publication queue as a labelled row in a tabbed
 * property sheet. update reads only the first character of the stored type and maps it to a
 * message text. getAttachedControl exposes the value label so the following row can attach below
 * it.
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

public class MessageContent extends AbstractGUIElement {

	private CLabel messageContentLabel;
	
	public MessageContent(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null;
		// The value label spans from 110 pixels to the right edge, VSPACE below attachedControl;
		// the caption that follows is pinned to its left side and centred on it.
		messageContentLabel = factory.createCLabel(composite, "", SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		messageContentLabel.setLayoutData(data);
		CLabel label = factory.createCLabel(composite, Messages.MessageContent_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(messageContentLabel, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(messageContentLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		if(obj instanceof CACCatalogPubQueue) {
			CACCatalogPubQueue pubQueue = (CACCatalogPubQueue) obj;
			// A null content type clears the label; a non-queue object leaves it untouched.
			if(pubQueue.getMsgContentType() != null) {
				String msgChar = null;
				msgChar = pubQueue.getMsgContentType();
				// Only the first character is tested, so "T" and "Text" both choose
				// MessageContent_1 and "R" chooses MessageContent_2. Any other first character
				// sets no text, so the label keeps whatever the previous update left.
				if(msgChar.charAt(0) == 'T') {
					messageContentLabel.setText(Messages.MessageContent_1);
				} else
				if(msgChar.charAt(0) == 'R') {
					messageContentLabel.setText(Messages.MessageContent_2);
				}
			} else {
				messageContentLabel.setText(new String());
			}
		}
	}
	
	public Control getAttachedControl() {
		return messageContentLabel;
	}
}
