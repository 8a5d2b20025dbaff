/*
 * Property-sheet element that shows the state of a change-capture object as a localized Active or
 * Inactive label. The constructor places a value label below topWidget, indented 165 or 110 pixels
 * depending on large. A caption label fills the space to the left of the value label and is
 * centred on it vertically. update then sets the value text from the selected object.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.change.capture.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACChangeCapture;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class StateName extends AbstractGUIElement {
	private CLabel stateLabel;
	private CACChangeCapture captureObj;
	
	public StateName(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topWidget, boolean large) {
		// Created with empty text; update fills it in.
		stateLabel = factory.createCLabel(parent, "", SWT.NONE);
		FormData fd = new FormData();
		if (large) {
			fd.left = new FormAttachment(0, 165);
		}
		else {
			fd.left = new FormAttachment(0, 110);
		} 

		fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(topWidget, 4, SWT.BOTTOM);
		stateLabel.setLayoutData(fd);
		
		CLabel stateNameCLabel = factory.createCLabel(parent, Messages.properties_capture_state_label, SWT.NONE);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		// The caption's right edge sits 5 pixels left of the value label.
		labelData.right = new FormAttachment(stateLabel, -5);
		labelData.top = new FormAttachment(stateLabel, 0, SWT.CENTER);
		stateNameCLabel.setLayoutData(labelData);
	}
	
	public void update(SQLObject selectedObject, boolean supportedModelObject) {
		if (selectedObject != null) {
			// The cast assumes the selection is a CACChangeCapture; a null selection leaves the
			// previous text unchanged.
			captureObj = (CACChangeCapture) selectedObject;
			clearControls();
			// Only state code A shows Active; any other value, null included, shows Inactive.
			if("A".equals(captureObj.getState())){
				stateLabel.setText(Messages.state_active);
			}
			else{
				stateLabel.setText(Messages.state_inactive);			
			}
		}
	}


	/**
	 * Returned so a following element can attach itself below the value label.
	 */
	public Control getAttachedControl() {
		return stateLabel;
	}
}
