/*
 * Shows a zSeries package's validate setting as a caption and value label pair in a form layout.
 * The bind-time and run-time literals map to their resource strings, and any other literal maps to
 * an empty string. initialize creates the value label that update later writes to.
 * getAttachedControl returns that label, so the element laid out next can attach below it.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ValidateType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Validate extends AbstractGUIElement implements ISortableElement {
	private CLabel m_validateLabel;

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_validateLabel = factory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// An attached control sets the value label's left and right edges and places it 4 pixels
		// below. Without one, the label starts 110 pixels in from the left at the top.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}
		else {
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_validateLabel.setLayoutData(data);
		
		CLabel Label = factory.createCLabel(composite, ResourceLoader.ZSeries_Package_Options_Validate);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_validateLabel, -5);
		data.top = new FormAttachment(m_validateLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			ZSeriesDatabasePackage dbpackage = (ZSeriesDatabasePackage)obj;
			// A null object or a null validate value leaves the label text unchanged.
			if (dbpackage.getValidate() != null) {
				ValidateType validate = dbpackage.getValidate();
				
				// Check if validate is bind or run
				if(ValidateType.BIND_TIME_LITERAL.equals(validate)) {
					m_validateLabel.setText(ResourceLoader.ZSeries_Package_Options_Validate_B);
				}
				else if(ValidateType.RUN_TIME_LITERAL.equals(validate)) {
					m_validateLabel.setText(ResourceLoader.ZSeries_Package_Options_Validate_R);
				}
				else {
					m_validateLabel.setText(""); //$NON-NLS-1$
				}
			}
		}
	}	
	
	@Override
	public Control getAttachedControl() {
		return m_validateLabel;
	}
	
	/**
	 * Returns the same caption text shown beside the value label.
	 */
	public String getLabelString() {
		return ResourceLoader.ZSeries_Package_Options_Validate;
	}
}
