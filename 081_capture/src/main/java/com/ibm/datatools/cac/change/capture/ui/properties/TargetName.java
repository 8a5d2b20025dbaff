/*
 * Shows the target name of a replication subscription as a caption and value pair in a property
 * sheet, with a caption text given by the caller. The constructor places the value label at one of
 * two left offsets, update copies the target name from the selected object, and getAttachedControl
 * hands the value label to the next element for stacking.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACReplSub;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TargetName extends AbstractGUIElement {
	private CLabel typeLabel;
	/**
	 * Holds the last object passed to update. It is set before its target name is read.
	 */
	private CACReplSub captureObj;
	ResourceLoader cacRL = ResourceLoader.INSTANCE;
	public TargetName(Composite composite,TabbedPropertySheetWidgetFactory factory, Control attachedControl, String textLabel, boolean xtraWidth ) {
		super();

		typeLabel = factory.createCLabel(composite, "", SWT.NONE);

		FormData data = new FormData();
		// When xtraWidth is set, the value column moves from 110 to 165 pixels, leaving more room
		// for a long caption.
		if (xtraWidth) {
			data.left = new FormAttachment(0, 165);
		}
		else {
			data.left = new FormAttachment(0, 110);	
		}
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		typeLabel.setLayoutData(data);

		// The caption is kept only as a local, because update never changes its text.
		CLabel label = factory.createCLabel(composite, textLabel, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(typeLabel, -5);
		data.top = new FormAttachment(typeLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update
	 * (org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			// A null object leaves the label as it was. Any other object is treated as a
			// CACReplSub, and clearControls runs before the new target name is set.
			captureObj = (com.ibm.db.models.db2.cac.CACReplSub) obj;
			clearControls();
			typeLabel.setText(captureObj.getTargetName());
		}
	}

	/*
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl
	 * ()
	 */
	public Control getAttachedControl() {
		return typeLabel;
	}
}
