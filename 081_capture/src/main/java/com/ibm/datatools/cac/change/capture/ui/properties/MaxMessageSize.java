/*
 * Shows the maximum message size of a catalog publication queue as a caption and value row in a
 * tabbed property sheet, laid out under the attached control. getAttachedControl exposes the value
 * label for the next row.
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

public class MaxMessageSize extends AbstractGUIElement {

	private CLabel sizeLabel;
	
	public MaxMessageSize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null;
		// The value label spans from 110 pixels to the right edge, VSPACE below attachedControl;
		// the caption built after it ends HSPACE before the value label and is centred on it.
		sizeLabel = factory.createCLabel(composite, "", SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		sizeLabel.setLayoutData(data);
		CLabel label = factory.createCLabel(composite, Messages.MaxMessageSize_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(sizeLabel, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(sizeLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		if(obj instanceof CACCatalogPubQueue) {
			CACCatalogPubQueue pubQueue = (CACCatalogPubQueue) obj;
			// Any size of zero or more is shown as decimal text, e.g. 4096 shows "4096"; a
			// negative size clears the label. Objects other than queues leave the label as it was.
			int size = pubQueue.getMaxMsgSize();
			if(size > -1) {
				sizeLabel.setText(new Integer(size).toString());
			} else {
				sizeLabel.setText(new String());
			}
		}
	}
	
	public Control getAttachedControl() {
		return sizeLabel;
	}
}
