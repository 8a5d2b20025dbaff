/*
 * Builds a property section of five stacked rows for a publication queue: send queue, capture
 * state, message format, message content and maximum message size. Each row is registered with
 * addGUIElement and attaches its layout to the control of the row before it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralPublicationQueueMapDetails extends AbstractDMDetailsSection {

	public GeneralPublicationQueueMapDetails() {
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		SendQueue sendQueue = null;
		CaptureState captureState = null;
		MessageFormat messageFormat = null;
		MessageContent messageContent = null;
		
		// The first row gets a null attachment; each later constructor takes the previous row's
		// getAttachedControl, so a row must be created before the one attached to it, and
		// reordering these lines changes the stacking.
		addGUIElement(sendQueue = new SendQueue(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		addGUIElement(captureState = new CaptureState(composite, tabbedPropertySheetPage.getWidgetFactory(), sendQueue.getAttachedControl()));
		addGUIElement(messageFormat = new MessageFormat(composite, tabbedPropertySheetPage.getWidgetFactory(), captureState.getAttachedControl()));
		addGUIElement(messageContent = new MessageContent(composite, tabbedPropertySheetPage.getWidgetFactory(), messageFormat.getAttachedControl()));
		// The last row is not kept in a variable because nothing attaches below it.
		addGUIElement(new MaxMessageSize(composite, tabbedPropertySheetPage.getWidgetFactory(), messageContent.getAttachedControl()));
	}
	
}
