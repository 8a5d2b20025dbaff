package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameterList;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget.ConfigureTreeWidget;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

/**
 * This class is the editing support class for the viewer. This is used so that
 * we can edit the items in the columns. Not all items are editable, and for 
 * ones that are ocassionally we mark some as readonly
 */
public class ConfigureEditingSupport extends EditingSupport {

	private CellEditor cellEditor; //This is the editor that this support will be using
	private ConfigureConstants.ColumnIndex column; //This is the column that we are editing
	private ConfigureTreeWidget widget;

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	
	/**
	 * This constructor sets no column, editor or widget; canEdit and setValue then depend on a
	 * null column and widget.
	 */
	public ConfigureEditingSupport(ColumnViewer viewer, ConfigureConstants.ColumnIndex column,
			ConfigureParameterList input) {
		super(viewer);
		
	}
	
	/**
	 * Creates a new ConfigureEditingSupport class to handle editing of 
	 * parameters.
	 * 
	 * @param viewer is the TreeViewer that is displaying the parameters.
	 * @param column is what columns is being displayed.
	 */
	public ConfigureEditingSupport(ColumnViewer viewer, ConfigureConstants.ColumnIndex column,
			ConfigureTreeWidget widget) {
		super(viewer);
		this.column = column;
		this.widget = widget;
		//TextCellEditor for the value and deferred value columns
		switch(column) {
			case VALUE:
			case DEFERREDVALUE:
				cellEditor = new TextCellEditor(((TreeViewer)viewer).getTree());
			break;
			
			//CheckboxCellEditor for the automatic and immediate columns
			case AUTOMATIC:
			case IMMEDIATE:
				// A null parent means the checkbox editor creates no control; it only toggles the
				// value.
				cellEditor = new CheckboxCellEditor(null, SWT.CHECK);
			break;
		}
	}
	
	@Override
	protected boolean canEdit(Object element) {		
		/* If we are going to edit the parameter's name, it is not editable */
		if(this.column == ConfigureConstants.ColumnIndex.NAME)
			return false;
		else
			return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {		
		return this.cellEditor;
	}

	@Override
	protected Object getValue(Object element) {
		String result = null;
		
		if(!(element instanceof ConfigureParameter))
			return "";
		
		// Every ConfigureParameter that reaches this point is assumed to be a DatabaseParameter.
		DatabaseParameter parameter = (DatabaseParameter)element;		

		switch(column) {
			
			//Return the text for each respective column
			case NAME:
				result = parameter.getName();
				break;
			case VALUE:
				result = parameter.getValue();
				break;
			case DEFERREDVALUE:
				result = parameter.getDeferredValue();
				//Don't show the current value in the deferred value cell
				if( result.equalsIgnoreCase(parameter.getValue())) 
					result = "";
				break;
			case AUTOMATIC:
				String currValue = null;
				if(parameter.isDirty())
					currValue =	parameter.getDeferredValueFlag();
				else 
					currValue = parameter.getDefaultValueFlag();

				// Unlike the label provider, this comparison is case-sensitive, so "none" counts
				// as checked here.
				if(currValue.equals("NONE")) { //$NON-NLS-1$
					return false;
				} else {
					return true;
				}
			case IMMEDIATE:
				return parameter.isImmediate();
			default:
				result = ""; //$NON-NLS-1$
				break;
		}
		return result;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if(element instanceof String)
			return;
		
		//Depending on the type of the value, convert it to a string
		String newValue;
		if(value instanceof String)
			newValue = (String)value;
		else
			newValue = ((Boolean)value).toString();
		
		//What type of parameter is this?
		DatabaseParameter parameter = (DatabaseParameter)element;
		
		switch(column) {
		//Is it in the Value or Deferred Value column
			case VALUE:
			case DEFERREDVALUE:
				//Make sure that it isnt a readonly/invalid parameter
				if(!parameter.isReadOnly() && parameter.checkType(newValue)) {
					//If the parameter should be upper case
					if(parameter.checkShouldBeUpper())
						newValue = newValue.toUpperCase();

					// The input is trimmed after the upper-case conversion; for example " auto "
					// is stored as "AUTO".
					parameter.userSetDeferredValue(newValue.trim());
				}
				break;
			//Is it in the automatic column
			case AUTOMATIC:
				//Read-only parameters and parameters without automatic support
				//cannot be changed here.
				if(parameter.isReadOnly() || 
                   !parameter.getSupportsAutomatic())
					return;

				if(newValue.equalsIgnoreCase("true")) { //$NON-NLS-1$
					parameter.setDeferredValueFlag("AUTOMATIC"); //$NON-NLS-1$
				} else {
					parameter.setDeferredValueFlag("NONE"); //$NON-NLS-1$
				}
				break;
			case IMMEDIATE:
				if (parameter.isReadOnly())
					return;

				if(!parameter.getSupportsImmediate())
					return;

				// Boolean parsing ignores case: only "true" in any case gives true.
				boolean nValue = new Boolean(newValue).booleanValue();
				parameter.setImmediate(nValue);
				break;
		}
		
		//Mark the parameter as modified depending on whether it has changed
		parameter.modified(parameter.verifyParameterChanged());

		widget.refreshUI(parameter);		
	}

}
