/*
 * Connects the instance table's text cell editors to the model: it reads an attribute instance's
 * value for a cell and writes an edited value back. A column is matched by comparing the viewer's
 * column property with InstanceTable.getColumnNames(), and the column's position is used as the
 * index into the instance's attribute instances. Writes go through a set command run by the
 * plugin's command manager, and then the edited row is refreshed through
 * InstanceTable.update(Object, String[]).
 */
package com.ibm.datatools.logical.ui.properties.entityInstance;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.EntityInstance;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class InstanceCellModifier implements ICellModifier {
	// Table
	private InstanceTable instanceTable = null;

	public InstanceCellModifier(InstanceTable instanceTable) {
		super();
		this.instanceTable = instanceTable;
	}

	/**
	 * Every cell in every column can be edited.
	 */
	public boolean canModify(Object element, String property) {
		return true;
	}

	public Object getValue(Object element, String property) {
		EntityInstance instance = (EntityInstance) element;
		// Stays empty when the property matches none of the current column names.
		String value = "";
		String[] columnNames = instanceTable.getColumnNames();
		for (int i = 0; i < columnNames.length; i++) {
			if (property.equals(columnNames[i])) {
				// Column position i picks the i-th attribute instance, so the attribute instances
				// must be in the same order as the entity's attributes.
				value = ((AttributeInstance) instance.getAttributeInstances().get(i)).getValue();
				break;
			}
		}
		return value;
	}

	public void modify(Object element, String property, Object value) {
		try {
			TableItem item = (TableItem) element;
			// The element here is the table item, whose data holds the row's EntityInstance.
			EntityInstance instanceItem = (EntityInstance) item.getData();
			// Find the column we're editing
			String[] columnNames = instanceTable.getColumnNames();
			// The loop does not stop at the first match, so if two columns share a name, each
			// matching column whose text differs gets the value.
			for (int i = 0; i < columnNames.length; i++) {
				if (property.equals(columnNames[i])) {
					// An edit that leaves the text unchanged issues no command.
					if (!(item.getText(i).compareTo((String) value) == 0)) {
						AttributeInstance attributeInstance = (AttributeInstance) instanceItem
								.getAttributeInstances().get(i);
						EStructuralFeature feature = attributeInstance
								.eClass().getEStructuralFeature("value");
						ICommand cmd = CommandFactory.INSTANCE
								.createSetCommand(
										"Change Attribute Instance Value",
										attributeInstance, feature,
										value.toString());
						DataToolsPlugin.getDefault().getCommandManager()
								.execute(cmd);
						// Update the viewer so it shows the change
						instanceTable.update(instanceItem,
								new String[] { property });
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a bad cast or an index with no attribute instance, is printed
			// and the edit is dropped.
			e.printStackTrace();
		}
	}
}
