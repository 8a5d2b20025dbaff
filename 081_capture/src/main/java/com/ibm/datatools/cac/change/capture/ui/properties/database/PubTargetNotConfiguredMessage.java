/*
 * Shows a single fixed message, spanning the full width, for a catalog database that is not yet
 * configured as a publication target. getAttachedControl returns the label for any element placed
 * below it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PubTargetNotConfiguredMessage extends AbstractGUIElement {
	
	private CLabel notConfiguredLabel = null;
	
	public PubTargetNotConfiguredMessage(Composite composite,  TabbedPropertySheetWidgetFactory factory, Control attachedControl ) {
		super();
		
		notConfiguredLabel = factory.createCLabel(composite, "");
		FormData data = new FormData();
		// The label spans the full width, from the left to the right edge, with no caption column,
		// and sits 4 pixels below attachedControl.
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		notConfiguredLabel.setLayoutData(data);
		
	
	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// The text does not depend on the database's contents: any catalog database sets the same
		// message. Other objects leave the label as it was, which is empty until then.
		if (obj instanceof CACCatalogDatabase) {

			notConfiguredLabel.setText(Messages.PubTargetNotConfiguredMessage_0);
		
		}	

	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return notConfiguredLabel;
	}
	
}
