/*
 * Lets a table viewer edit the columns of a function's return table, where the first column label
 * maps to the column name and the second to its data type. getValue feeds the cell editors and
 * refreshes the page's data type combo, while modify writes back, renaming through a set command
 * run by the plugin's command manager and changing types through PropertyUtil against the
 * function's database. Every edit is refused while the owning TableReturnType page reports it
 * cannot be modified.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/** Cell Modifier to support the editing of column on the property page
 *  
 */
public class ReturnTableCellModifier implements ICellModifier {
	/**
	 * Owning page, which supplies the modifiable flag, the combo and its choices, the function and
	 * row refresh.
	 */
	private TableReturnType m_page = null;  

	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	
	public ReturnTableCellModifier (TableReturnType page) {
		this.m_page = page;
	}

	public boolean canModify(Object element, String property) {
		if(!m_page.canModify())
			return false;
		
		return true;
	}

	public Object getValue(Object element, String property) {
		Object value = null;
		Column col = (Column) element;
		
		// For the type property the combo is reset and given the column's qualified type, and
		// index 0 is handed to the editor; a null type leaves value null, so an empty string is
		// returned.
		if (property.equals(TableReturnType.COLUMN_LABELS[0])) {
			value =  col.getName();
		} else if (property.equals(TableReturnType.COLUMN_LABELS[1])){
			m_page.resetDatatypeComboValues();
			
			// UDT data type support
			String type =PropertyUtil.getFullyQualifiedDataType(col);
			if (type!=null){
				m_page.addDatatype( type);
				value = new Integer(0);
			}
		}			

		return (value==null?"":value);
	}

	public void modify(Object element, String property, Object value) {
		try{
			// Unlike getValue, which receives the Column itself, modify receives the TableItem and
			// reads the Column from its data.
			if (element == null) return;
			TableItem  item = (TableItem )element;
			Column col = (Column) item.getData();
			if (property.equals(TableReturnType.COLUMN_LABELS[0])) {
				// value must be String
				if(col.getName().compareTo(value.toString())!=0){
					EStructuralFeature f = col.eClass().getEStructuralFeature("name");
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, col,f,value.toString());				
			        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			        

				}
			} else if (property.equals(TableReturnType.COLUMN_LABELS[1])) {
				// value must be Integer
				String datatype = "";
				// A negative index means no list entry was chosen, so the combo's text is used
				// instead; otherwise the index picks from getChoices, for example 2 selects the
				// third choice.
				if (((Integer)value).intValue()<0)
					datatype = m_page.getDatatypeCombo().getText();
				else{
					datatype = m_page.getChoices(property)[((Integer)value).intValue()];
				}
				// The model changes only on a real type change, and then just this property of the
				// row is refreshed.
				if(PropertyUtil.getFullyQualifiedDataType(col).compareTo(datatype)!=0){
			    	Function f = this.m_page.GetFunction();
					PropertyUtil.INSTANCE.setFullyQualifiedDataType(
							col, datatype, SQLObjectUtilities.getDatabase(f));
			        m_page.update(col,new String[]{property});
				}
			}
		}catch (Exception e){
			// Any failure is printed and swallowed here, so no exception reaches the viewer.
			e.printStackTrace();
		}
	}	

	/**
	 * Change the DataType using the fully qualified name of the data type
	 * 
	 */ 
	public boolean setCompleteDataType(Column col, String completeDataType){

    	Function sqlObject = this.m_page.GetFunction();
    	TypedElement typedElement =col;
		// With a null type string or no function nothing is changed; in both paths the result is
		// false.
		if ((completeDataType == null )||(sqlObject == null)){return false;}
				
		PropertyUtil.setDataType(sqlObject, typedElement, completeDataType);
		return false;
	}	
}
