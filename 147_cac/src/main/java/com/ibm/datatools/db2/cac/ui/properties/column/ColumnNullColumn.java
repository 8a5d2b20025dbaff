/*
 * Lets the user pick which column of the same table serves as the null column of the array that
 * holds the selected column. update fills a combo box with a blank entry followed by the names of
 * the table's CAC columns and shows the current choice. Picking an entry runs updateNullColumn,
 * which looks the name up again with getNullColumn and sets the array's null column reference
 * through an undoable command. setEnabledProperty lets the owning page disable the choice, which
 * also clears the reference.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import java.util.Iterator;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Holds the column last passed to update; the listener and setEnabledProperty read its array and
 * table.
 */
public class ColumnNullColumn extends AbstractClassicGUIElement {

    private CCombo nullColumnCombo = null;
    private CACColumn cacColumn = null;

    private CLabel   nullColumnLabel = null;

    private SelectionListener nullColListener = null;

    public ColumnNullColumn(Composite parent, TabbedPropertySheetWidgetFactory factory, Control sibling) {

        // Create the combo box.
        nullColumnCombo = factory.createCCombo(parent);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 130);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(sibling, 4, SWT.BOTTOM);
        nullColumnCombo.setLayoutData(data);
        // Limits typed text to eight characters.
        nullColumnCombo.setTextLimit(8);

        // Create and set the layout of the nullColumnCombo label.
        nullColumnLabel = factory.createCLabel(parent, Messages.ColumnNullColumn_0);
        data = new FormData();
        data.left   = new FormAttachment(0, 0);
        data.right  = new FormAttachment(nullColumnCombo, -5);
        data.top    = new FormAttachment(nullColumnCombo, 0, SWT.CENTER);
        nullColumnLabel.setLayoutData(data);

        // Only a real selection writes to the model; widgetDefaultSelected is left empty.
        nullColListener = new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
				updateNullColumn();
            }

			public void widgetDefaultSelected(SelectionEvent e) {
			}
        };
        
        nullColumnCombo.addSelectionListener(nullColListener);

    }
    
    /**
	 * Method updateNullColumn.
	 */
    protected void updateNullColumn() {
        // Does nothing until update has stored a column that belongs to an array.
        if ( cacColumn == null || cacColumn.getInArray() == null )
			return;
			
		// A command is issued when the array has no null column yet or its name differs from the
		// combo text. If neither array nor combo has one, a command setting null is still issued.
		// Example: current null column "A", user picks "B", names differ, the reference becomes
		// column B.
		if ( cacColumn.getInArray().getNullColumn() == null || 
			 !cacColumn.getInArray().getNullColumn().getName().equals(nullColumnCombo.getText()) ) {
			CACArray cacArray = cacColumn.getInArray();
			
			EReference feature = CACModelPackage.eINSTANCE.getCACArray_NullColumn();
			
			// The combo text is turned back into a column object; the blank entry or an unmatched
			// name yields null and so clears the reference.
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnNullColumn_1, cacArray, feature, getNullColumn(nullColumnCombo.getText()));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

    public void update(SQLObject newSQLObject, boolean readOnly) {
    	
        // The listener is detached while the combo is refilled and its text set from the model, so
        // these programmatic changes do not trigger updateNullColumn and issue commands; it is
        // reattached below.
        this.nullColumnCombo.removeSelectionListener(this.nullColListener);

        if (newSQLObject instanceof CACColumn) {
        	cacColumn = (CACColumn) newSQLObject;
            
            if ( cacColumn.getInArray() != null ){
            	CACColumn nullColumn = cacColumn.getInArray().getNullColumn();
            	// The combo is rebuilt from the column's own table on every update, so it always
            	// lists that table's current columns.
            	this.initCombo(cacColumn.getTable());
            	if ( nullColumn != null )
            		nullColumnCombo.setText(nullColumn.getName());
            }
        } 

    	this.nullColumnCombo.addSelectionListener(nullColListener);

        // Editable only when the sheet is not read-only and the column is in an array. Read-only
        // is only applied while the combo is enabled.
        if ( (readOnly || cacColumn.getInArray() == null) && nullColumnCombo.getEnabled()) {
        	nullColumnCombo.setEditable(false);
        } 
        else if ( !readOnly && cacColumn.getInArray() != null ) {
        	nullColumnCombo.setEditable(true);
        }

    }
    
    /**
	 * Method initCombo.
	 * @param table
	 */
	private void initCombo(Table table) {
		// Clears earlier entries first; without this, each update would append the table's columns
		// again.
		this.nullColumnCombo.removeAll();
		
		//headed with a blank
		this.nullColumnCombo.add(""); //$NON-NLS-1$
		
		for (Iterator iter = table.getColumns().iterator(); iter.hasNext();) {
			Object element = iter.next();
			// Only CACColumn entries are listed, the same test getNullColumn applies when mapping
			// a name back.
			if (element instanceof CACColumn) {				
				this.nullColumnCombo.add(((CACColumn)element).getName());
			}
		}
	}

    /**
     * @see AbstractClassicGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {

        return nullColumnCombo;
    }
    
    /**
	 * Method setEnabledProperty.
	 * @param enabled
	 */
	public void setEnabledProperty(boolean enabled) {
		// Disabling blanks the combo and writes that through updateNullColumn, so a disabled field
		// never keeps a null column reference in the model.
		nullColumnLabel.setEnabled(enabled);
		nullColumnCombo.setEnabled(enabled);
		if (!enabled) {
			nullColumnCombo.setText(""); //$NON-NLS-1$
			this.updateNullColumn();
		}
	}
	
	/**
	 * Method getNullColumn.
	 * @param name
	 * @return CACColumn
	 */
	private CACColumn getNullColumn(String name){
		// Linear scan of the table's columns; with duplicate names the first match in table order
		// wins, and null is returned when nothing matches.
		for (Iterator iter = cacColumn.getTable().getColumns().iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof CACColumn && ((CACColumn)element).getName().equals(name))
				return (CACColumn)element;
		}
		return null;		
	}
}
