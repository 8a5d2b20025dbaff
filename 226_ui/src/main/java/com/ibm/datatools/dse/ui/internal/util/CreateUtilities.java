/*
 * Opens a modal tree dialog over a Database so the user can pick exactly one schema or one base
 * table, and returns the pick or null. Each prompt pairs a picker content provider, which limits
 * the tree to schemas (and tables), with a matching label provider. It also adds a validator that
 * enables OK only for one object of the wanted type, and sorts siblings by name. Both prompts must
 * run on the UI thread: the parent shell comes from Display.getCurrent(), which is null on any
 * other thread.
 */
package com.ibm.datatools.dse.ui.internal.util;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * Utilities that prompt the user to pick database objects.
 * @see ObjectListUtility for other static methods supporting Object List
 */
public class CreateUtilities {


    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";} //$NON-NLS-1$

    
    /**
     * Prompt for a schema
     * 
     * @param db
     * @return the schema or null 
     */
    public static Schema promptSchema(Database db) {
        

        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(), new SchemaPickerLabelProvider(), new SchemaPickerContentProvider());
        
        // The input must be a Database, because the content provider's getElements casts it and
        // returns that database's schemas as the tree roots.
        dlg.setInput(db);
        dlg.setValidator(new ISelectionStatusValidator(){
			@Override
			public IStatus validate(Object[] selection) {
				// OK needs exactly one selected element, and it must be a Schema. Selecting
				// nothing or a non-schema node gives an ERROR status with the localized message,
				// and the dialog then keeps OK disabled.
				if (selection.length == 1 && selection[0] instanceof Schema) {
					return new Status(IStatus.OK, "org.eclipse.ui", 4, "",null);//$NON-NLS-1$ //$NON-NLS-2$
				} else {
					return new Status(IStatus.ERROR, "org.eclipse.ui", 0, IAManager.SELECT_SCHEMA_ERROR, null);//$NON-NLS-1$ 
				}
			}
        
        });        
        dlg.setComparator(new ViewerComparator(){
        	public int compare(Viewer viewer,Object e1,Object e2) {
        		// Every tree element is cast to SQLObject, so the content provider must supply
        		// only SQL model objects. Names compare ignoring case, e.g. "sales" sorts before
        		// "Staff".
        		return ((SQLObject)e1).getName().compareToIgnoreCase(((SQLObject)e2).getName());
        	}
        });
        dlg.setTitle(IAManager.SELECT_SCHEMA_TITLE);
        dlg.setAllowMultiple(false);
        
                
        dlg.open();
        
        // The result is read only after an OK close. Given the validator, results[0] is the single
        // schema; the instanceof check still yields null for anything else, as Cancel does.
        if (dlg.getReturnCode() == ElementTreeSelectionDialog.OK) {
        	Object results[] = dlg.getResult();
        	if (results[0] instanceof Schema) {
        		return (Schema)results[0];
        	}
        }
        return null;
    }
    
    
    /**
     * Prompt for a table
     * 
     * @param db
     * @return selected table or null if none selected
     */
    public static BaseTable promptTable(Database db) {

        // The table content provider also receives the database through its constructor, beside
        // the input set on the next line.
        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(), new TablePickerLabelProvider(), new TablePickerContentProvider(db));

        dlg.setInput(db);
        dlg.setValidator(new ISelectionStatusValidator(){
			@Override
			public IStatus validate(Object[] selection) {
				// This is the same rule as the schema prompt but for BaseTable, so a schema node
				// is shown but cannot be confirmed.
				if (selection.length == 1 && selection[0] instanceof BaseTable) {
					return new Status(IStatus.OK, "org.eclipse.ui", 4, "",null);//$NON-NLS-1$ //$NON-NLS-2$
				} else {
					return new Status(IStatus.ERROR, "org.eclipse.ui", 0, IAManager.SELECT_TABLE_ERROR, null);//$NON-NLS-1$ 
				}
			}
        
        });        
        dlg.setComparator(new ViewerComparator(){
        	public int compare(Viewer viewer,Object e1,Object e2) {
        		return ((SQLObject)e1).getName().compareToIgnoreCase(((SQLObject)e2).getName());
        	}
        });
        dlg.setTitle(IAManager.SELECT_TABLE_TITLE);
        dlg.setAllowMultiple(false);
        
                
        dlg.open();
        
        if (dlg.getReturnCode() == ElementTreeSelectionDialog.OK) {
        	Object results[] = dlg.getResult();
        	// As above, only a BaseTable is returned; any other close or result falls through to
        	// null.
        	if (results[0] instanceof BaseTable) {
        		return (BaseTable)results[0];
        	}
        }
        return null;
    }
    
}
