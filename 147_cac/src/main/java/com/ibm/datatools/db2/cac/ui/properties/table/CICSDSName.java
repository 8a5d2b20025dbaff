package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CICSDSName extends AbstractClassicGUIElement {
	
	// Label showing the data set name
	private CLabel dsName = null;
	
	// the table object to work on
	private CACCICSVSAMTable cicsTable = null;

	// Labels
	private CLabel dsNameLabel = null;
	   
	/**
	 * Class constructor
	 * @param parent Composite - The composite to be used for the parent creation
	 * @param widePage TabbedPropertySheetWidgetFactory - The property page model representation 
	 * @param attachAbove Control - the preceding control above this control
	 */
	public CICSDSName(Composite parent, TabbedPropertySheetWidgetFactory widePage,
			Control attachAbove) {

		// Create the label showing the data set name
		dsName = widePage.createCLabel(parent, "", SWT.NONE); //$NON-NLS-1$
		
		// This uses the same 110-pixel label column as the editable CICS fields so that the rows
		// line up.
		FormData formData = new FormData();
		
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);		
		formData.top = new FormAttachment(attachAbove,
				ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		dsName.setLayoutData(formData);
		
		dsNameLabel = widePage.createCLabel(parent, Messages.CICS_PROP_DSNAME); 
		
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(dsName, -ITabbedPropertyConstants.HSPACE);
		formData.top = new FormAttachment(dsName, 0, SWT.CENTER);
		dsNameLabel.setLayoutData(formData);
	}

	/**
	 * Updates the control to reflect the CICS Table settings
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Cast the sqlObject parm to the actual CACCICSVSAMTable object
		if (sqlObject instanceof CACCICSVSAMTable) {
			cicsTable = (CACCICSVSAMTable) sqlObject;
		
			// A null data set name is shown as empty text.
			if (cicsTable.getDataSetName() == null) {
			    dsName.setText(""); //$NON-NLS-1$
			} else {
			    dsName.setText(cicsTable.getDataSetName());
			}
		}
		
		// The label has no listeners because this value is display-only. The read-only flag only
		// dims it.
		if (isReadOnly) {
			// The enabled state is only changed when it differs, which avoids redundant widget
			// updates.
			if (dsName.getEnabled()) {
				dsName.setEnabled(false);
			}
		} else {
			if (!dsName.getEnabled()) {
				dsName.setEnabled(true);
			}
		}

	}
	
	/**
	 * Returns the control that following controls attach to (for tab display)
	 */
	public Control getAttachedControl() {
		return dsName;
	}	
	
}
