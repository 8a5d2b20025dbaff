/*
 * Lets a table of a structured user-defined type's attributes be edited in place: column 0 holds
 * the attribute name and column 1 its data type, chosen through the page's combo box. getValue
 * fills the UDTPage combo with the attribute's current complete data type and returns index 0. The
 * editor then passes that index to modify, which reads the string at that index from the page's
 * choices, or the combo's typed text when the index is negative. A change is applied only when it
 * differs from the current value. Renames go to the plugin command manager as a set command, and
 * data type changes go through PropertyUtil.
 */
package com.ibm.datatools.modeler.properties.UDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;

public class UserDefinedTypeCellModifier implements ICellModifier{

	/**
	 * Page that decides if editing is allowed and owns the data type combo and its choices.
	 */
	private UDTPage m_udt = null; 
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	public UserDefinedTypeCellModifier(UDTPage udt){
		m_udt = udt;

	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Element and property are ignored, so every cell follows the page's single setting.
		if(!m_udt.canModify()){
			return false;
		}
		
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		
		//Cast the element we get from the table to the attribute definition it shows.
		AttributeDefinition entry = (AttributeDefinition)(element);
		
		// Properties are matched to UDTPage's column labels; any other property leaves value null
		// and gets "".
		if (property.equals(UDTPage.COLUMN_LABELS[0])){
			//returns the name of the attribute
			value = entry.getName();
		

		}else if (property.equals(UDTPage.COLUMN_LABELS[1])){
			//Puts the attribute's datatype into the combo box and returns its index.
			m_udt.resetDatatypeComboValues();
			// Index 0 points at the entry added right after the combo is reset.
			DataType type = entry.getDataType();
			
			// With no data type the cell gets index -1, so the combo shows no selection.
			if(type != null){
				// The attribute's database supplies the definition used to format the type string.
				Database db = SQLObjectUtilities.getDatabase(entry);
				m_udt.addDatatype(PropertyUtil.getCompleteDataType(
	                AbstractGUIElement.getDBDefinition(db), type));
				value = new Integer(0);
			}else{
				value = new Integer(-1);
			}
		}

		if(value == null){
			value = "";
		}
		return value;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {

		try{
			// Here the element is the TableItem, not the attribute that getValue receives; the
			// attribute sits in its data.
			TableItem item = (TableItem)element;
			AttributeDefinition entry = (AttributeDefinition)(item.getData());
			if(property.equals(UDTPage.COLUMN_LABELS[0])){
				
				// An unchanged name sends no command, and a null name or value throws into the
				// catch below.
				if(entry.getName().compareTo(value.toString()) != 0){
					EStructuralFeature feature = entry.eClass().getEStructuralFeature("name");
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, entry,
						feature, value.toString());
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			
			}else if (property.equals(UDTPage.COLUMN_LABELS[1])){
				String datatype = "";
				
				// A negative index means no list entry was picked, for example the -1 for an
				// attribute with no type, so the typed text is used.
				if(((Integer)value).intValue() < 0){
					datatype = m_udt.getDatatypeCombo().getText();
				}
				else{
					// For example, index 2 picks getChoices(property)[2].
					datatype = m_udt.getChoices(property)[((Integer)value).intValue()];
				}
				
		    	Database db = SQLObjectUtilities.getDatabase(entry);
		    	String dataType = PropertyUtil.getCompleteDataType(
                        AbstractGUIElement.getDBDefinition(db), entry.getDataType());
		    	// The type is set only when the chosen string differs from the attribute's current
		    	// formatted type.
		    	if(dataType.compareTo(datatype) != 0){
		    		PropertyUtil.INSTANCE.setCompleteDataType(entry, datatype, db);
		    	}
		    }
		}catch(Exception e){
			// Any failure in either column is printed and the edit is dropped.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sets the type on attr against the page's structured type through PropertyUtil; a null type
	 * string or missing UDT returns first, and both paths return false.
	 */
	public boolean setCompleteDataType(AttributeDefinition attr, String completeDataType){

 		StructuredUserDefinedType udt = m_udt.GetStructuredUserDefinedType();
		TypedElement te = attr;

		if(completeDataType == null || udt == null){
			return false;
		}
		PropertyUtil.setDataType(udt, te, completeDataType);
		
		return false;
	}
}
