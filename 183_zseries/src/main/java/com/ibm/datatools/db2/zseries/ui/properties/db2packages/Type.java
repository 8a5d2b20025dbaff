/*
 * Shows a zSeries package's type as a read-only caption and value label pair in a form layout.
 * initialize must run before update, since update writes into the value label that initialize
 * creates. getAttachedControl then hands that label on, so the element laid out next can stack
 * beneath it. update maps each known PackageType literal to its resource string and any other
 * literal to an empty string.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.PackageType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Type extends AbstractGUIElement implements ISortableElement {
	private CLabel m_typeLabel;

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_typeLabel = factory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// With a control to attach to, the value label takes that control's left and right edges
		// and sits 4 pixels below it. Without one, it starts 110 pixels from the left edge at the
		// top of the composite.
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
		m_typeLabel.setLayoutData(data);
		
		CLabel Label = factory.createCLabel(composite, ResourceLoader.ZSeries_Package_Options_Type);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption fills from the left edge to 5 pixels short of the value label and is
		// centered on it vertically.
		data.right = new FormAttachment(m_typeLabel, -5);
		data.top = new FormAttachment(m_typeLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			ZSeriesDatabasePackage dbpackage = (ZSeriesDatabasePackage)obj;
			// A null object or a null type leaves the label text as it was after the previous
			// update.
			if (dbpackage.getType() != null) {
				PackageType type = dbpackage.getType();
				
				// Check the type of the package
				if(PackageType.CREATED_BY_BIND_PACKAGE_LITERAL.equals(type)) {
					m_typeLabel.setText(ResourceLoader.ZSeries_Package_Options_Type_blank);
				}
				else if(PackageType.IS_NATIVE_SQL_PACKAGE_LITERAL.equals(type)) {
					m_typeLabel.setText(ResourceLoader.ZSeries_Package_Options_Type_N);
				}
				else if(PackageType.IS_TRIGGER_PACKAGE_LITERAL.equals(type)) {
					m_typeLabel.setText(ResourceLoader.ZSeries_Package_Options_Type_T);
				}
				else {
					m_typeLabel.setText(""); //$NON-NLS-1$
				}
			}
		}
	}	
	
	@Override
	public Control getAttachedControl() {
		return m_typeLabel;
	}
	
	public String getLabelString() {
		return ResourceLoader.ZSeries_Package_Options_Type;
	}
}
