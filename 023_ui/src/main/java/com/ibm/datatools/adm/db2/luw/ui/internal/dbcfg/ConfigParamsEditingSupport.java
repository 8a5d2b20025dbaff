/*
 * Lets the Value and New Value columns of the configuration table be edited in a text cell while
 * the Name column stays read-only. An accepted edit is written into the parameter's deferred
 * value, the parameter is flagged as modified, and the change is reported to the
 * ConfigParameterList that all columns share.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

public class ConfigParamsEditingSupport extends EditingSupport {
    
	private CellEditor cellEditor;
    private ConfigParameterList params;
    private int column;
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	public ConfigParamsEditingSupport(ColumnViewer viewer, int column, ConfigParameterList params) {
        super(viewer);
        this.params = params;
        // Only the two editable columns get a cell editor. For the Name column cellEditor stays
        // null, and canEdit keeps it from being asked for.
        switch (column) {
        case ConfigParamsEditor.VALUE_COLINDEX:
        case ConfigParamsEditor.DEFERRED_COLINDEX:
        	cellEditor = new TextCellEditor(((TableViewer)viewer).getTable());
        	break;
        }
        this.column = column;
    }
    
    protected boolean canEdit(Object element) {
    	if (column == ConfigParamsEditor.VALUE_COLINDEX || column == ConfigParamsEditor.DEFERRED_COLINDEX) {
    		return true;
    	}
        return false;
    }
    protected CellEditor getCellEditor(Object element) {
        return cellEditor;
    }
    protected Object getValue(Object element) {
    	ConfigParameter paramInfo = (ConfigParameter) element;
    	String result = null;
        switch (column) {
        case ConfigParamsEditor.NAME_COLINDEX:
            result = paramInfo.getName();
            break;
        case ConfigParamsEditor.VALUE_COLINDEX:
            result = paramInfo.getValue();
            break;
        case ConfigParamsEditor.DEFERRED_COLINDEX:
        	result = paramInfo.getDeferredValue();
        	break;
        default:
        	// Any other column gives the cell editor an empty string.
        	result = "";
        }
        return result;        
    }
    
    protected void setValue(Object element, Object value) {
    	ConfigParameter paramInfo = (ConfigParameter) element;
        if (column == ConfigParamsEditor.VALUE_COLINDEX || column == ConfigParamsEditor.DEFERRED_COLINDEX) {
        	// Only the first whitespace-separated token is taken, upper-cased.
        	String complete = String.valueOf(value);
        	String[] pieces = complete.split("\\s");
        	String newValue = pieces[0].toUpperCase();
        	String existing = paramInfo.getValue();
        	// Example: typing "auto 300" stores "AUTO". Input with leading whitespace gives an
        	// empty first token and is dropped, and so is a token equal to the current value
        	// ignoring case. Edits in either column are compared with the current value and stored
        	// as the deferred value.
        	if (newValue.length() != 0 && !newValue.equalsIgnoreCase(existing)) {
				paramInfo.setDeferredValue(newValue);
            	paramInfo.setParamModified();
            	params.configParameterChanged(paramInfo);    
        	}
        }
    }
}
