/*
 * Shows a one-line state for either a change-capture object or a catalog publication queue in a
 * tabbed property sheet. The constructor places a value label to the right of a caption, below the
 * control it is attached to. update maps the stored state code to a message text and appends the
 * state time in brackets. getAttachedControl hands the value label to the next element, so rows
 * stack in the order they are built.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACChangeCapture;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CaptureState extends AbstractGUIElement {

	private CLabel stateLabel;
	
	public CaptureState(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null;
		// The value label starts 110 pixels from the left and stretches to the right edge; its top
		// sits VSPACE below the bottom of attachedControl.
		stateLabel = factory.createCLabel(composite, "", SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		stateLabel.setLayoutData(data);
		// The caption is created after the value label because its right edge and vertical centre
		// are attached to that label.
		CLabel label = factory.createCLabel(composite, Messages.CaptureState_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(stateLabel, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(stateLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		String sState = null;
		if(obj instanceof CACChangeCapture) {
			CACChangeCapture changeCapture = (CACChangeCapture) obj;
			if(changeCapture.getState() != null) {
				// The code is trimmed and upper-cased before comparison, so " a" matches "A"; a
				// code other than A, I, N or L is shown as the cleaned code itself, e.g. "x "
				// shows "X".
				sState = changeCapture.getState().trim().toUpperCase();
				if(sState.equals("A")) {
					sState = Messages.CaptureState_1;
				} else
				if(sState.equals("I")) {
					sState = Messages.CaptureState_2;
				} else
				if(sState.equals("N")) {
					sState = Messages.CaptureState_3;
				} else
				if(sState.equals("L")) {
					sState = Messages.CaptureState_4;
				}
				// A present state time is appended, e.g. code "A" with time "t" shows the
				// CaptureState_1 text followed by " [t]".
				if(changeCapture.getStateTime() != null) {
					sState += " [" + changeCapture.getStateTime().trim() + "]";
				}
				stateLabel.setText(sState);
			} else {
				// A null state clears the label, and the state time is then not read.
				stateLabel.setText(new String());
			}
		} else
		if(obj instanceof CACCatalogPubQueue) {
			CACCatalogPubQueue pubQueue = (CACCatalogPubQueue) obj;
			if(pubQueue.getState() != null) {
				sState = pubQueue.getState().trim().toUpperCase();
				if(sState.equals("A")) {
					sState = Messages.CaptureState_5;
				} else
				if(sState.equals("I")) {
					sState = Messages.CaptureState_6;
				} else
				if(sState.equals("N")) {
					sState = Messages.CaptureState_7;
				} else
				if(sState.equals("L")) {
					sState = Messages.CaptureState_8;
				}
				if(pubQueue.getStateTime() != null) {
					sState += " [" + pubQueue.getStateTime().trim() + "]";
				}
				stateLabel.setText(sState);
			} else {
				stateLabel.setText(new String());
			}
		}
	}
	
	public Control getAttachedControl() {
		return stateLabel;
	}
}
