/*
 * Shows a database package's creation time as read-only text in a property sheet, next to a
 * caption label. initialize lays out the value label and its caption once, and each update call
 * copies the package's create time string into the value label.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CreateTime extends AbstractGUIElement implements ISortableElement {

	private CLabel m_createTimeLabel;
	
	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		m_createTimeLabel = factory.createCLabel(composite, ""); 
		FormData data = new FormData();
		// With an attached control, the value label takes that control's left and right edges and
		// sits 4 pixels below it. Without one, it starts 110 pixels in, spans to the right edge
		// and sits at the top.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}
		else {
			data.left = new FormAttachment( 0, 110);
			data.right = new FormAttachment( 100, 0);
			data.top = new FormAttachment( 0, 0);			
		}
		m_createTimeLabel.setLayoutData(data);			

		CLabel Label = factory.createCLabel( composite, ResourceLoader.ZSeries_Package_Options_Create_time);
		data = new FormData();
		data.left = new FormAttachment( 0, 0);
		// The caption fills the space left of the value, ending 5 pixels before it and centred on
		// it vertically.
		data.right = new FormAttachment( m_createTimeLabel, -5);
		data.top = new FormAttachment( m_createTimeLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean readOnly) {
		
		if(obj != null){			
			// The cast expects a zSeries database package; a null object leaves the label
			// unchanged.
			ZSeriesDatabasePackage dbpackage = (ZSeriesDatabasePackage)obj;
			// A null creation time clears the previous text.
			if(dbpackage.getCreateTime() != null){
				m_createTimeLabel.setText(dbpackage.getCreateTime());
			} else {
				m_createTimeLabel.setText("");
			}
		}
	}

	public Control getAttachedControl() {
		return m_createTimeLabel;
	}

	public String getLabelString() {
		return ResourceLoader.ZSeries_Package_Options_Create_time;
	}

}
