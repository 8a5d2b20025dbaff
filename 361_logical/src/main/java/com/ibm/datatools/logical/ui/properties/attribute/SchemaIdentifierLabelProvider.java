/*
 * Supplies the text and image for each cell of the schema identifier table. Both methods turn the
 * column index into a column name through the table's column name list. They then compare that
 * name with the localized location and element strings from the shared resource loader. Text comes
 * from the matching field of the DataTypeSchemaIdentifier row, and both known columns show the
 * transparent icon.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label Provider for the schema identifier table. The class returns the
 * appropriate cell data in string format and the corresponding
 * images for the cell data
 * 
 *
 */


public class SchemaIdentifierLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	SchemaIdentifierTable schemaIdentifierTable = null;

	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Loaded once when the class initializes, which depends on resourceLoader above being assigned
	 * first, since static initializers run in declaration order.
	 */
	public static final Image TRANSPARENT_ICON = resourceLoader
			.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/trans.gif");
	public static final Image CHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxselected.gif");
	public static final Image UNCHECKED_ICON = resourceLoader
			.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/checkboxcleared.gif");

	public SchemaIdentifierLabelProvider(SchemaIdentifierTable attributeTable) {
		schemaIdentifierTable = attributeTable;
	}
	
	
	
	

	public String getColumnText(Object element, int columnIndex) {

		// Stays empty when the column matches neither known name or the field is null, so a cell
		// never shows null.
		String label = "";
		

		String property = (String) schemaIdentifierTable.getColumnNames()
				.get(columnIndex);

		try {

			DataTypeSchemaIdentifier schemaIdentifier = (DataTypeSchemaIdentifier) element;
			if (property.equals(resourceLoader.queryString("SCHEMA_LOCATION_TEXT"))) {
				
				String temp = schemaIdentifier.getLocation();
				if (temp != null)
					label = temp;
			}
			
			if (property.equals(resourceLoader.queryString("ELEMENT_TEXT"))) {
				
				String temp = schemaIdentifier.getElement();
				if (temp != null)
					label = temp;
			}
	

		} catch (Exception e) {
			// A failed cast of the row element is printed, and the cell falls back to the empty
			// label.
			e.printStackTrace();
		}

		return label;

	}

	
	public Image getColumnImage(Object element, int columnIndex) {
		DataTypeSchemaIdentifier identifier = (DataTypeSchemaIdentifier) element;

		String property = (String) schemaIdentifierTable.getColumnNames()
				.get(columnIndex);

		if (property.equals(resourceLoader.queryString("SCHEMA_LOCATION_TEXT"))) {
			return TRANSPARENT_ICON;
		}
		
		if (property.equals(resourceLoader.queryString("ELEMENT_TEXT"))) {
			return TRANSPARENT_ICON;
		}

		// Columns other than location and element get no image.
		return null;

	}

}
