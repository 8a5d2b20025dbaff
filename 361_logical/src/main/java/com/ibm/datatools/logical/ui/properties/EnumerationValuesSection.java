/*
 * Shows the values of an enumeration constraint as an editable table, one row per value, with
 * columns bound to each value's name, label and description features. The widget toolkit builds
 * the whole table; the section only states which feature the table edits and which columns it
 * shows.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyTable;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EcorePackage;

public class EnumerationValuesSection extends LogicalPropertySection {
	
	protected void createControls(PropertyComposite composite, LogicalWidgetToolkit widgetToolkit) {
		// Column titles come from the resource bundle, and each column info pairs a title with the
		// EMF feature that its cells read and write.
		widgetToolkit.createPropertyTableEditor
		(composite, 
			LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint_Value(),
			ResourceLoader.getResourceLoader().queryString("properties.enumerationConstraint.valuesEditorLabel"),
			Arrays.asList(new PropertyTable.PropertyTableColumnInfo[] {
				new PropertyTable.PropertyTableColumnInfo(
					ResourceLoader.getResourceLoader().queryString("properties.enumerationConstraint.nameColumnLabel"),	// title
					EcorePackage.eINSTANCE.getENamedElement_Name(),				// feature
					null,
					20,
					null),
				new PropertyTable.PropertyTableColumnInfo(
					ResourceLoader.getResourceLoader().queryString("properties.enumerationConstraint.labelColumnLabel"),
					SQLSchemaPackage.eINSTANCE.getSQLObject_Label(),
					null,
					20,
					null),
				new PropertyTable.PropertyTableColumnInfo(
						ResourceLoader.getResourceLoader().queryString("properties.enumerationConstraint.descriptionColumnLabel"),
						SQLSchemaPackage.eINSTANCE.getSQLObject_Description(),
						null,
						35,
						null)
		}));
	}
}
