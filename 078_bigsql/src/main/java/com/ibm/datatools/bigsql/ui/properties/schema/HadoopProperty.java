package com.ibm.datatools.bigsql.ui.properties.schema;

import com.ibm.datatools.bigsql.ui.properties.common.ModelElementPropertyList;
import com.ibm.datatools.bigsql.ui.properties.common.PropertyList;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Shows the schema properties of a Big SQL DB2Schema's Hadoop properties as an editable property
 * list. A schema without Hadoop properties (no location or authorization set yet) shows an empty,
 * read-only list.
 */
public class HadoopProperty extends AbstractGUIElement {
	private PropertyList propertyList;

	public HadoopProperty(Composite composite, TabbedPropertySheetPage page, Control attachedControl) {
		composite.setLayout(new GridLayout(2, false));
		propertyList = new PropertyList(composite, page);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		if (obj instanceof DB2Schema) {
			DB2SchemaHadoopProperties hadoopProperties = ((DB2Schema) obj).getHadoopProperties();
			propertyList.update(new ModelElementPropertyList(hadoopProperties, DB2ModelPackage.eINSTANCE.getDB2SchemaHadoopProperties_SchemaProperties()),
					readOnly || hadoopProperties == null);
		}
	}

	public void update(SQLObject obj, String[] properties) {
		propertyList.update(obj, properties);
	}
}
