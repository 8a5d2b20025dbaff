/*
 * Connects a JFace table of SchemaIdentifier rows to the model for three columns (location, id and
 * element), using ResourceLoader strings as the column property keys. getValue supplies the cell
 * editor's starting text, canModify controls which cells open for editing, and modify sets the
 * changed attribute through an EMF set command run by the plugin's command manager. After a
 * change, only the affected column of the row is refreshed.
 */
package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SchemaIdentifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class SchemaIdentifierCellModifier implements ICellModifier {

	private SchemaIdentifierTable schemaIdentifierTable = null;

	public SchemaIdentifierCellModifier(SchemaIdentifierTable schemaIdentifierTable) {
		this.schemaIdentifierTable = schemaIdentifierTable;
	}

	/**
	 * The element here is the SchemaIdentifier itself, while modify receives the TableItem, which
	 * is how JFace calls the two methods. A null attribute, or an unknown property, yields "" so
	 * the cell editor always gets a string.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		SchemaIdentifier schemaIdentifier = (SchemaIdentifier) element;
		if (property.equals(ResourceLoader.SCHEMA_LOCATION_TEXT)) {
			value = schemaIdentifier.getLocation();
		}
		if (property.equals(ResourceLoader.SCHEMA_ID_TEXT)) {
			value = schemaIdentifier.getId();
		}
		if (property.equals(ResourceLoader.ELEMENT_TEXT)) {
			value = schemaIdentifier.getElement();
		}
		if (value == null)
			return "";
		else {
			return value;
		}
	}

	/**
	 * A command is skipped only when the current value is non-empty and equals the new text. A
	 * null or empty current value always runs the command, so setting "" over "" still issues a
	 * set.
	 */
	public void modify(Object element, String property, Object value) {
		try {
			if (element == null)
				return;
			TableItem item = (TableItem) element;
			SchemaIdentifier schemaIdentifier = (SchemaIdentifier) item.getData();
			if (property.equals(ResourceLoader.SCHEMA_LOCATION_TEXT)) {
				if ((schemaIdentifier.getLocation() != null && !schemaIdentifier.getLocation().isEmpty() && schemaIdentifier.getLocation().equals(value.toString())))
					return;
				EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getSchemaIdentifier_Location();
				// All three attributes use the same "Rename" command label.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", schemaIdentifier, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// Refreshes only the edited property's column for this row.
				this.schemaIdentifierTable.update(schemaIdentifier, new String[] { property });
			}
			if (property.equals(ResourceLoader.SCHEMA_ID_TEXT)) {
				if ((schemaIdentifier.getId() != null && !schemaIdentifier.getId().isEmpty() && schemaIdentifier.getId().equals(value.toString())))
					return;
				EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getSchemaIdentifier_Id();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", schemaIdentifier, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				this.schemaIdentifierTable.update(schemaIdentifier, new String[] { property });
			}
			if (property.equals(ResourceLoader.ELEMENT_TEXT)) {
				if ((schemaIdentifier.getElement() != null && !schemaIdentifier.getElement().isEmpty() && schemaIdentifier.getElement().equals(value.toString())))
					return;
				EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getSchemaIdentifier_Element();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", schemaIdentifier, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				this.schemaIdentifierTable.update(schemaIdentifier, new String[] { property });

			}
		}

		catch (Exception e) {
			// Failures are printed and not rethrown, so the table keeps its last shown value.
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when the table disallows editing. Otherwise it returns true for the three
	 * known properties on a non-null row, and false for any other property.
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		if (!this.schemaIdentifierTable.canModify())
			return false;
		try {
			SchemaIdentifier schemaIdentifier = (SchemaIdentifier) element;
			if (property.equals(ResourceLoader.SCHEMA_LOCATION_TEXT)) {
				if (schemaIdentifier != null)
					canModify = true;
				else
					canModify = false;
			}
			if (property.equals(ResourceLoader.SCHEMA_ID_TEXT)) {
				if (schemaIdentifier != null)
					canModify = true;
				else
					canModify = false;
			}
			if (property.equals(ResourceLoader.ELEMENT_TEXT)) {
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
