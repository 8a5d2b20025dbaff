/*
 * Shows the administration queue from a catalog database's capture parameters as a caption and
 * value label pair. The constructor places the value 125 pixels from the left, below
 * attachedControl, and centres the caption beside it. update fills in the value, and
 * getAttachedControl returns the value label so the next element can stack below it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

// This class will represent the GUI element of the Administration Queue
public class AdministrationQueue extends AbstractGUIElement{

	private CLabel administrationQueueText = null;
	private CLabel administrationQueueLabel = null;

	public AdministrationQueue(Composite composite,  TabbedPropertySheetWidgetFactory factory, Control attachedControl ) {
		super();

		// The value label is created first, because the caption's layout data attaches to it.
		administrationQueueText = factory.createCLabel(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 125);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		administrationQueueText.setLayoutData(data);
		
		administrationQueueLabel  = factory.createCLabel(composite,  Messages.AdministrationQueue_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption ends 5 pixels left of the value and is centred vertically on it.
		data.right = new FormAttachment(administrationQueueText, -5);
		data.top = new FormAttachment(administrationQueueText, 0, SWT.CENTER);
		administrationQueueLabel.setLayoutData(data);
		
	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Only catalog databases change the text, so any other selection leaves the previous
		// value. Missing parameters and a null queue name both show as an empty string.
		if (obj instanceof CACCatalogDatabase) {
			CACCatalogDatabase database = (CACCatalogDatabase) obj;
			CACCaptureParms parms = database.getCaptureParms();
			if (parms != null) {
				administrationQueueText.setText(parms.getAdminQ() == null ? "" : parms.getAdminQ()); //$NON-NLS-1$
			}
			else {
				administrationQueueText.setText("");
			}
		}	

	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return administrationQueueText;
	}

}
