/*
 * Connects the parameter table of an FSPFieldParametersPage to the Parameter model objects.
 * getValue turns a parameter's name, data type, mode or locator flag into the value a cell editor
 * shows, and modify writes an edited value back as a set command run by the plugin's command
 * manager. Columns are told apart by comparing the property with COLUMN_LABELS entries 0 to 3. For
 * the data type and mode columns, getValue first refills the page's combo with just the current
 * value, so the editor value is index 0. modify then maps an index back to a string through the
 * page's getChoices.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Class to do/execute cell modification within the property-page table corresponding to the attribute modified 
 */
public class PPCellModifier implements ICellModifier {
	
	/**
	 * The owning page, which supplies the combo contents, the choices per column and the editing
	 * permission.
	 */
	private FSPFieldParametersPage m_sp = null;
	private Table	m_table = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Create a cell modifier
	 * @param sp
	 */
	public PPCellModifier(FSPFieldParametersPage sp) {
		m_sp = sp;
		// The table is read once here, so the page must already have created it.
		m_table = m_sp.getTable();
	}
	
	/** 
	 * Return true if the element (i.e., parameter) can be modified 
	 */
	public boolean canModify(Object element, String property){
		// Editing is allowed for every element and column exactly when the page allows it.
		if (!m_sp.canModify())
			return false;
		return true;
	}
	
	/**
	 * Returns the value for the specified property (i.e., column literal)
	 */
	public Object getValue(Object element, String property) {
		Object	value = null;
		// getValue receives the Parameter itself, while modify receives a TableItem and takes the
		// Parameter from its data.
		Parameter	entry = (Parameter) element;
		if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[0])) {
			value = entry.getName();
		}
		else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[1])) {
			// Resetting before adding leaves the combo with a single entry, so index 0 selects it;
			// a parameter with no data type leaves value null, which becomes "".
			m_sp.resetDatatypeComboValues();
			DataType type = entry.getDataType();
			if (type != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				m_sp.addDatatype(PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), type));
				value = new Integer(0);		// set datatype combo-box to the only datatype value
			}
		}
		else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[2])) {
			m_sp.resetModeComboValues();
			ParameterMode	mode = entry.getMode();
			if (mode != null) {
				m_sp.addMode(mode.getName());
				value = new Integer(0);		// set mode combo-box to the only mode value
			}
		}
		else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[3])) {				// Locator
			// The index defaults to 0, and the loop only checks choices from index 1. For example,
			// a locator parameter whose choices[2] equals COL_TRUE_STRING gets 2, while no match
			// from index 1 on keeps 0.
			value = new Integer(0);
			String	isIdentityAsString = null;
			if (entry.isLocator()) isIdentityAsString = ResourceLoader.COL_TRUE_STRING;
			else					 isIdentityAsString = ResourceLoader.COL_FALSE_STRING;
			String[]	choices = m_sp.getChoices(property);
			for (int index=1; index<choices.length; index++) {
				if (isIdentityAsString.equals(choices[index])) {
					value = new Integer(index);
				}
			}
		}
		
		// A missing value is handed to the editor as an empty string rather than null.
		return value==null? "":value;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// Any exception, such as a failed cast, is printed and the edit is dropped without
		// changing the model.
		try {
			TableItem item = (TableItem) element; 
			Parameter entry = (Parameter) item.getData();
			
			if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[0])) {
				// The name command is issued only when the text really changed, so unchanged edits
				// add no command.
				if (entry.getName().compareTo((String)value) != 0) {
					EStructuralFeature feature = entry.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ATTRIBUTENAME_CHANGE, entry, feature, value.toString()); 
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[1])) {
				String	datatype = "";
				// A negative index means the typed text matches no list entry, so the combo's own
				// text is taken as the data type.
				if (((Integer)value).intValue() < 0) {
					datatype = m_sp.getDatatypeCombo().getText();
				}
				else {
					datatype = m_sp.getChoices(property)[((Integer)value).intValue()];
				}
				
				// The data type is rewritten when there is no current type or the chosen name
				// differs from the current type name.
				if (entry.getDataType() == null || entry.getDataType().getName().compareTo(datatype) != 0) {
					Database db = SQLObjectUtilities.getDatabase(entry);
					PropertyUtil.INSTANCE.setCompleteDataType(entry,
							datatype, db);
					// The table is updated only after the data type was actually rewritten.
					m_table.update();
				}
			}
			else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[2])) {
				String	mode = "";
				// As with the data type column, a negative index takes the text typed in a combo
				// instead of a listed choice.
				if (((Integer)value).intValue() < 0) {
					mode = m_sp.getDatatypeCombo().getText();
				}
				else {
					mode = m_sp.getChoices(property)[((Integer)value).intValue()];
				}
				
				// setMode runs only when the chosen name differs from the current mode name.
				if (entry.getMode().getName().compareTo(mode) != 0) {
					setMode(entry, mode);
				}
			}
			else if (property.equals(FSPFieldParametersPage.COLUMN_LABELS[3])) {			// Locator
				boolean		isLocator = false;
				// The chosen string sets the flag to true only when it equals COL_TRUE_STRING, and
				// setLocator issues its command even when the flag is unchanged.
				String 		locator = m_sp.getChoices(property)[((Integer)value).intValue()];
				if (locator.equals(ResourceLoader.COL_TRUE_STRING))	isLocator = true;
				
				setLocator(entry, isLocator);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set the parameter "mode"
	 * @param param
	 * @param mode
	 * @return
	 */
	public boolean setMode(Parameter param, String mode) {
		// Returns false without running a command when either argument is null, and true once the
		// command has been executed.
		if (mode == null || param == null)	{
			return false;
		}
		EStructuralFeature feature = param.eClass()
				.getEStructuralFeature("mode"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODE_CHANGE, param, feature, 
				ParameterMode.get(mode)); 
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		return true;
	}
	
	/**
	 * Set the parameter "locator"
	 * @param param
	 * @param isLocator
	 * @return
	 */
	public boolean setLocator(Parameter param, boolean isLocator) {
		// Returns false for a null parameter and true after the set command has run.
		if (param == null)	{
			return false;
		}
		EStructuralFeature feature = param.eClass()
				.getEStructuralFeature("locator"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LOCATOR_CHANGE, param, feature, 
				new Boolean(isLocator)); 
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		return true;
	}
}
