/*
 * A checkbox that shows whether a DB2 XML schema document is marked primary. It starts disabled,
 * and update sets its caption, its checked state and whether it can be used.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Primary extends PropertyTabCheckboxElement {

	public Primary(
			Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {

		//passing false to super initially disables the checkbox
		//until update decides whether it is editable
		super(parent, widgetFactory, constraint, false);
	}

	@Override
	protected void onLeaveText(Event textEvent) {

	}

	/**
	 * Only a DB2XMLSchemaDocument replaces the stored document. Any other object leaves the
	 * earlier one in place, so the check reflects the last document seen, or is left unchanged if
	 * none was ever stored.
	 */
	public void update(SQLObject sqlobject, boolean toDisable) {
		if ( sqlobject instanceof DB2XMLSchemaDocument )
		{
			xmlSchemaDoc = (DB2XMLSchemaDocument) sqlobject;
		}
		
		m_propertyCheckbox.setText(ServerXMLSchemaMessages.getString("PRIMARY_CHECKBOX"));
		if ( xmlSchemaDoc != null )
		{
			m_propertyCheckbox.setSelection(xmlSchemaDoc.isPrimary());
		}
		
		// The checkbox is enabled exactly when toDisable is false.
		m_propertyCheckbox.setEnabled(toDisable ? false : true);
		
		
	}

}
