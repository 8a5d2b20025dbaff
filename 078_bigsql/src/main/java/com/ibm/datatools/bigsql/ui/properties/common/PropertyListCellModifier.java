/*
 * Connects cell edits in the property table to the model. Every cell is reported as editable, and
 * the editor is given the key or value string of the entry. A changed cell becomes a set command
 * on the entry's key or value feature. Columns are told apart by comparing the property name with
 * PropertyList's column labels.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class PropertyListCellModifier implements ICellModifier {
	
	private PropertyList propertyList = null;
	
	public PropertyListCellModifier(PropertyList properyList) {
		this.propertyList = properyList;
	}
	
	public boolean canModify(Object element, String property) {
		
		// All elements in the table are enabled and explicitly set to be editable
		return true;
	}

	/**
	 * A null key or value reaches the editor as an empty string, and an unknown property also
	 * yields an empty string.
	 */
	public Object getValue(Object element, String property) {

		EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) element;
		
		String temp = null;
		String str = "";
		if (property.equals(PropertyList.COLUMN_LABELS[propertyList.KEY_COLUMN_INDEX]))
		{
			temp = entry.getTypedKey();
			if (temp != null)
				str = temp;
		} 
		else if (property.equals(PropertyList.COLUMN_LABELS[propertyList.VALUE_COLUMN_INDEX]))
		{
			temp = entry.getTypedValue();
			if (temp != null)
				str = temp;
		} 
		return str;
	}

	/**
	 * JFace passes the table item here rather than the entry, so the entry is read from the item's
	 * data. A command runs only when the new text differs from the cell's current text, so closing
	 * an editor without a change records nothing. A changed key is also added to the name history.
	 */
	public void modify(Object element, String property, Object value) {

		if (element == null)
			return;

		try {
			TableItem item = (TableItem)element;
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) item.getData();

			if (property.equals(PropertyList.COLUMN_LABELS[propertyList.KEY_COLUMN_INDEX])) {
				if (item.getText().compareTo((String)value) != 0) {
					EClass eclass = entry.eClass();
					EStructuralFeature feature = eclass.getEStructuralFeature("key"); //$NON-NLS-1$
					
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.MODIFY_PROPERTY_NAME, entry, 
							feature,  value.toString());
					
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					propertyList.update(entry, new String[] { property });
					propertyList.updateHistory((String)value);
				}
			} else if (property.equals(PropertyList.COLUMN_LABELS[propertyList.VALUE_COLUMN_INDEX])) {
				if (item.getText(1).compareTo((String)value) != 0) {
						
					EClass eclass = entry.eClass();
					EStructuralFeature feature = eclass.getEStructuralFeature("value"); //$NON-NLS-1$
					
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.MODIFY_PROPERTY_VALUE, entry, 
							feature,  value.toString());
					
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					propertyList.update(entry, new String[] { property });
				}
			} 

			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

}
