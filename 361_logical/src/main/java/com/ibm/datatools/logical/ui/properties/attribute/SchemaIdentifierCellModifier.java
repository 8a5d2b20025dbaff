package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for the schema identifier table of the attribute property tab
 *
 *
 */
public class SchemaIdentifierCellModifier implements ICellModifier {

	private SchemaIdentifierTable schemaIdentifierTable = null;
	
	public SchemaIdentifierCellModifier(SchemaIdentifierTable schemaIdentifierTable)
	{
		this.schemaIdentifierTable = schemaIdentifierTable;
	}
	
	
	/**
	 * Handle on to the Resource loader
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();
	



	/**
	 * This Method is called  to get the value of the cell property
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		// getValue and canModify receive the row's DataTypeSchemaIdentifier, while modify receives
		// the TableItem and reads the identifier from its data.
		DataTypeSchemaIdentifier schemaIdentifier = (DataTypeSchemaIdentifier) element;

		/*
		 * From the property value we can figure out which column is being
		 * queried and return the corresponding data
		 */
		if (property.equals(resourceLoader.queryString("SCHEMA_LOCATION_TEXT"))) {
			value = schemaIdentifier.getLocation();

		}
		
		if (property.equals(resourceLoader.queryString("ELEMENT_TEXT"))) {
			value = schemaIdentifier.getElement();
		}
		

		// A missing value is returned as an empty string, never null, so the cell editor always
		// gets text.
		if (value == null)
			return "";

		return value;
	}

	/**
	 * This method is called to modify the Columns based on the value selected
	 * by the user using the corresponding cell editor
	 */
	public void modify(Object element, String property, Object value) {
		try {
			if (element == null)
				return;
			TableItem item = (TableItem) element;
			DataTypeSchemaIdentifier schemaIdentifier = (DataTypeSchemaIdentifier) item
					.getData();
			

			/*
			 * From the property value we can figure out which column got
			 * selected and modified by the user. For each case make changes
			 * accordingly to update the corresponding data
			 */

			if (property.equals(resourceLoader.queryString("SCHEMA_LOCATION_TEXT"))) {
				// An unchanged, non-empty value is skipped. An empty current value is always
				// written, even when the new text is also empty.
				if (schemaIdentifier.getLocation() != null && (!schemaIdentifier.getLocation().isEmpty())
						&& (schemaIdentifier.getLocation().equals(value.toString())))
					return;
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
				.getDataTypeSchemaIdentifier_Location();
			
				// The change runs as a "Rename" command through the plug-in's command manager
				// instead of setting the feature directly.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename",
						schemaIdentifier, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// Only the edited column of this row is refreshed.
				schemaIdentifierTable.update(schemaIdentifier, new String[] { property }); 
			}
				
			
			else if (property.equals(resourceLoader.queryString("ELEMENT_TEXT"))) {
				if (schemaIdentifier.getElement() != null && (!schemaIdentifier.getElement().isEmpty())
						&& (schemaIdentifier.getElement().equals(value.toString())))
					return;
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
				.getDataTypeSchemaIdentifier_Element();
			
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename",
						schemaIdentifier, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				schemaIdentifierTable.update(schemaIdentifier, new String[] { property }); 
			}
	
		} catch (Exception e) {
			// Any failure, including a bad cast, is printed and the edit is dropped.
			e.printStackTrace();
		}
	}

	/**
	 * Determines whether this property is modifiable or not based on which
	 * cell is selected.
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// A read-only table vetoes every column before the per-column checks.
		if (!schemaIdentifierTable.canModify()) {
			
			return false;
		}
		try {
			DataTypeSchemaIdentifier schemaIdentifier = (DataTypeSchemaIdentifier) element;
			// Location is editable even for a null element, Element only for a non-null one, and
			// any other column never.
			if (property.equals(resourceLoader.queryString("SCHEMA_LOCATION_TEXT")))
				canModify = true;
			else if (property.equals(resourceLoader.queryString("ELEMENT_TEXT"))) {
				if (schemaIdentifier != null)
					canModify = true;
				else
					canModify = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return canModify;
	}
}
