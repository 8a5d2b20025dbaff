/*
 * Shows and edits a view's check type through a read-only drop-down placed beside a label. update
 * rebuilds the list from the model each time it runs. For databases whose product is Sybase,
 * Informix, SQL Server or Teradata, it offers only NONE and WITH CHECK OPTION; otherwise it offers
 * every CheckType literal. In read-only mode the list holds a single entry for the current value.
 * A selection runs onCheckTypeChanged, which maps the choice back to a CheckType, executes a set
 * command on the view and calls update again. m_view and m_readOnly are set by update, so update
 * must run before any selection can be handled.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Control that has ability to identify/default view's CheckType property
 * It populates a combo using the literals in the CheckType Enumeration.
 * Selecting one of these literals will run a set command.
 */
public class ViewCheckType
    extends AbstractGUIElement
{
    private static final String NONE_OPTION = "NONE";
    private static final String WITH_CHECK_OPTION = "WITH CHECK OPTION";
    /**
     * These indexes match the order in which update adds NONE_OPTION and WITH_CHECK_OPTION;
     * reordering those add calls would swap the meaning of the selection index in
     * onCheckTypeChanged.
     */
    private static final int NONE_INDEX = 0;
    private static final int WITH_CHECK_INDEX = 1;    

    private CCombo m_checkTypeCombo = null;
    private Listener m_checkTypeListener = null;
    /**
     * Holds the view from the last update call and becomes null after update(null, ...).
     * onCheckTypeChanged reads it to find the database and uses it as the target of the set
     * command.
     */
    private ViewTable m_view = null;

    /**
     * ViewCheckType
     * @param composite
     * @param widgetFactory
     * @param attachedControl
     */
    public ViewCheckType (Composite composite,
                   TabbedPropertySheetWidgetFactory widgetFactory,
                   Control attachedControl) 
    {
        FormData data;
        CLabel checkTypeLabel;

        checkTypeLabel = widgetFactory.createCLabel(composite, ResourceLoader.CHECKTYPE_LABEL_TEXT);

        // READ_ONLY stops the user from typing, so the combo's text can only come from the entries
        // update added.
        m_checkTypeCombo = widgetFactory.createCCombo (composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY );
        data = new FormData();
        // The left edge sits 110 pixels from the parent's left side, leaving that strip for the
        // label; the right edge stretches to the parent's right side.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment (100, 0);
        // Stacks the combo below attachedControl when one is given.
        data.top = new FormAttachment (attachedControl, 0);
        m_checkTypeCombo.setLayoutData(data);
  
        m_checkTypeListener = new Listener () {
            public void handleEvent(Event e) {
                onCheckTypeChanged(m_checkTypeCombo, e);
            }};
            // Both a plain selection and a default selection, such as pressing Enter, go to the
            // same handler.
            m_checkTypeCombo.addListener(SWT.Selection, m_checkTypeListener);
            m_checkTypeCombo.addListener(SWT.DefaultSelection, m_checkTypeListener);

        // set data for the check type label.
        data = new FormData();
        data.left = new FormAttachment (0,0);
        // The label ends 5 pixels left of the combo and is centred vertically on it.
        data.right = new FormAttachment (m_checkTypeCombo,-5);
        data.top = new FormAttachment (m_checkTypeCombo, 0, SWT.CENTER);
        checkTypeLabel.setLayoutData(data);
    }

    /**
     * Switch the guielement to one corresponding with the given model object
     * @param obj : SQLObject
     * @param readOnly : true if read-only mode
     */
    @Override
    public void update ( SQLObject obj, boolean readOnly) 
    {
        // Stays null when the view has no schema or database, which sends the code to the branch
        // that lists every CheckType literal.
        String dbName = null;
        
        if (obj != null) 
        {
            m_readOnly = readOnly;
            // Items are removed first because update runs again after each change and would
            // otherwise append a second copy of the list.
            clearControls();
            // Throws ClassCastException for any object that is not a ViewTable.
            m_view = (ViewTable) obj;
            if ( m_view != null ) 
            {
                Schema schema = m_view.getSchema();
                if ( schema != null )
                {
                    Database db = SQLObjectUtilities.getDatabase(schema);
                    if ( db != null ) {
                    	// The product comparisons below ignore case, so a product name of "sql
                    	// server" also matches.
                    	dbName = getDBDefinition(db).getProduct();
                    }
                }

                if (!readOnly)
                {
                	if (dbName != null && (dbName.equalsIgnoreCase("Sybase") || 
                			               dbName.equalsIgnoreCase("Informix") ||
                			               dbName.equalsIgnoreCase("SQL Server") ||
                			               dbName.equalsIgnoreCase("Teradata")))
                	{ 
                		m_checkTypeCombo.add(NONE_OPTION);
                		m_checkTypeCombo.add(WITH_CHECK_OPTION);        
                		// Both CASCADED and LOCAL select WITH CHECK OPTION; any other value, such
                		// as NONE, selects NONE.
                		if (m_view.getCheckType().equals(CheckType.CASCADED_LITERAL) || m_view.getCheckType().equals(CheckType.LOCAL_LITERAL) )
        		        {
        		        	m_checkTypeCombo.select(WITH_CHECK_INDEX);
        		        }
        		        else
        		        {
        		        	m_checkTypeCombo.select(NONE_INDEX);
        		        }
                	}
                	else
                	{
                		// Entries are the literals' toString values, in the enumeration's own
                		// order.
                		Iterator itor = CheckType.VALUES.iterator();
                		while (itor.hasNext())
                		{
                			CheckType type = (CheckType)itor.next();
                			m_checkTypeCombo.add(type.toString());
                		}
                		// Selects the entry whose text equals the name of the view's current check
                		// type.
                		m_checkTypeCombo.select(m_checkTypeCombo.indexOf(m_view.getCheckType().getName()));
                	}
                }
                else
                {
                	// In read-only mode the combo gets exactly one entry that describes the
                	// current value.
                	if (dbName != null && (dbName.equalsIgnoreCase("Sybase") || 
     			                           dbName.equalsIgnoreCase("Informix") ||
     			                           dbName.equalsIgnoreCase("SQL Server") ||
     			                           dbName.equalsIgnoreCase("Teradata")))
                	{
                		// In this branch only CASCADED is shown as WITH CHECK OPTION; every other
                		// value is shown as NONE.
                		if ( m_view.getCheckType().equals(CheckType.CASCADED_LITERAL) )
                		{
                			m_checkTypeCombo.add(WITH_CHECK_OPTION);
                		}
                		else
                		{
                			m_checkTypeCombo.add(NONE_OPTION);
                		}
                	}
                	else
                	{
                		m_checkTypeCombo.add(m_view.getCheckType().getName());
                	}
                	// Index 0 is the only entry added in read-only mode, whichever branch ran.
                	m_checkTypeCombo.select(NONE_INDEX);
                }
            }
        }
        else
        {
            // A null object clears both the model reference and the list.
            m_view = null;
            clearControls();
        }
        
        // The superclass update runs last in both branches, after the combo contents are in place.
        super.update(obj, readOnly);
    }

    /**
     * Remove items from the check type combo.
     */
    @Override
    public void clearControls() 
    {
        m_checkTypeCombo.removeAll();
    }

    /**
     * Enable or disable the check type combo.
     * @param enable
     */
    @Override
    public void EnableControls( boolean enable) 
    {
        m_checkTypeCombo.setEnabled(enable);
    }

    /**
     * Process changes to the check type combo
     * @param source
     * @param e
     */
    private void onCheckTypeChanged (Object source, Event e)
    {
    	String dbName = null;
    	
    	// Repeats the product lookup from update, so the selection is mapped by the same rules
    	// that built the list.
    	Schema schema = m_view.getSchema();
        if ( schema != null )
        {
            Database db = SQLObjectUtilities.getDatabase(schema);
            if ( db != null ) {
                dbName = getDBDefinition(db).getProduct();
            }
        }
        	
    	CheckType ct = null;
    	if (dbName != null && (dbName.equalsIgnoreCase("Sybase") || 
                               dbName.equalsIgnoreCase("Informix") ||
                               dbName.equalsIgnoreCase("SQL Server") ||
                               dbName.equalsIgnoreCase("Teradata")))
    	{ 
    		// Index 0 means NONE and any other index sets CASCADED. So choosing WITH CHECK OPTION
    		// on a view that was LOCAL stores CASCADED.
    		if (m_checkTypeCombo.getSelectionIndex() == NONE_INDEX)
    		{
    			ct = CheckType.NONE_LITERAL;
    		}
    		else
    		{
    			ct = CheckType.CASCADED_LITERAL;
    		}
    	}
    	else
    	{
    		// Returns null when the selected text matches no CheckType value.
    		ct = CheckType.get(m_checkTypeCombo.getText());
    	}
        // A null result leaves the model untouched and skips the refresh.
        if ( ct != null )
        {
           
            // The feature is looked up by the name checkType in the view's EClass, so this depends
            // on the model keeping that feature name.
            EStructuralFeature sf = m_view.eClass().getEStructuralFeature("checkType");
            ICommand cmdSet = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHECKTYPE_CHANGE, m_view, sf, ct);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmdSet);
            // Rebuilding from the updated model makes the shown entry match what was stored. For
            // example, a LOCAL view saved as CASCADED shows WITH CHECK OPTION.
            update(m_view, m_readOnly);
        }
    }
    

    /** 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    @Override
    public Control getAttachedControl() 
    {
        // Other elements can be laid out below this combo.
        return m_checkTypeCombo;
    }
}
