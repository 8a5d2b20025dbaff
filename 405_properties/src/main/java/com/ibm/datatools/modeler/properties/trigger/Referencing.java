/*
 * Edits the old-row, old-table, new-row and new-table names of a trigger in a two-column property
 * block. update copies the trigger's four values into four text fields, shows null as empty text,
 * and sets the fields editable or read-only. When a field loses focus or the user presses Enter,
 * one shared listener calls onTextChanged. onTextChanged compares the field's text with the model
 * value and, only if they differ, runs a set command through the plugin's command manager and then
 * calls update again. update must run before any edit event, because onTextChanged reads the
 * trigger that update stores.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Referencing extends AbstractGUIElement
{

	// controls to enter names for referencing objects
    private Text m_oldRow;
    private Text m_oldTable;
    private Text m_newRow;
    private Text m_newTable;   
    
    /**
     * Trigger being shown; update sets it and onTextChanged reads it, and it stays null until the
     * first update.
     */
    private Trigger m_trigger;
    
    // listeners
    private Listener m_oldRowListener;
    private Listener m_newRowListener;
    private Listener m_oldTableListener;
    private Listener m_newTableListener;
    /**
     * One listener instance serves focus-out and default selection on all four text fields;
     * onTextChanged tells them apart by the event's widget.
     */
    private Listener m_listener;
    
    public Referencing( Composite parent, TabbedPropertySheetWidgetFactory wf,
    		Control attachedTo)
    {  	
    	m_oldRow = wf.createText(parent, "");
    	m_oldTable = wf.createText(parent, ""); 
    	m_newRow = wf.createText(parent, "");
    	m_newTable = wf.createText(parent, "");
    	     	
    	CLabel oldRowLabel = wf.createCLabel( parent, ResourceLoader.TRIGGER_OLDROW);
    	CLabel oldTableLabel = wf.createCLabel( parent, ResourceLoader.TRIGGER_OLDTABLE);
    	CLabel newRowLabel = wf.createCLabel( parent, ResourceLoader.TRIGGER_NEWROW);
    	CLabel newTableLabel = wf.createCLabel( parent, ResourceLoader.TRIGGER_NEWTABLE);
    	
    	//layout
//  	OldRow
    	FormData data = new FormData();
    	// Old fields sit in the left half: each text starts 105 pixels in to leave room for its
    	// label and stops 15 pixels short of the midpoint, keeping clear of the right column.
    	data.left = new FormAttachment(0, 105);
    	data.right = new FormAttachment(50, -15);
    	data.top = new FormAttachment(attachedTo, 0);
    	m_oldRow.setLayoutData(data);
    	
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	// Each label is centred vertically on its text field instead of sharing a top edge with
    	// it.
    	data.top = new FormAttachment(m_oldRow, 0, SWT.CENTER);
    	oldRowLabel.setLayoutData(data);                           
    	
//    	NewRow                         
    	
    	data = new FormData();
    	// New fields mirror the old ones in the right half, starting 105 pixels past the midpoint
    	// and running to the right edge.
    	data.left = new FormAttachment(50, 105);
    	data.right = new FormAttachment(100, 0);
    	data.top = new FormAttachment(attachedTo, 0);
    	m_newRow.setLayoutData(data);
    	
    	data = new FormData();
    	data.left = new FormAttachment(50, 0);
    	    	    	
    	data.top = new FormAttachment(m_newRow, 0, SWT.CENTER);
    	newRowLabel.setLayoutData(data);
    	    	
//      OldTable
    	data = new FormData();
    	data.left = new FormAttachment(0, 105);
    	data.right = new FormAttachment(50, -15);
    	// Second row sits 5 pixels below the first.
    	data.top = new FormAttachment(m_oldRow, 5);
    	m_oldTable.setLayoutData(data);                           
    	
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(m_oldTable, 0, SWT.CENTER);
    	oldTableLabel.setLayoutData(data);
    	
//      NewTable
    	data = new FormData();
    	data.left = new FormAttachment(50, 105);
    	data.right = new FormAttachment(100, 0);
    	// Attached below m_oldRow rather than m_newRow; both first-row texts share the same top,
    	// so the two columns stay level.
    	data.top = new FormAttachment(m_oldRow, 5);
    	m_newTable.setLayoutData(data);                           
    	
    	data = new FormData();
    	data.left = new FormAttachment(50, 0);
    	data.top = new FormAttachment(m_newTable, 0, SWT.CENTER);
    	newTableLabel.setLayoutData(data);

    	// set listener
    	m_listener = new TextChangeListener()
        {
            protected void changeProperty(Event e)
            {
            	onTextChanged(e);
            }
        };
    	
        // A value is committed only when the user leaves the field or presses Enter
        // (DefaultSelection), not on each keystroke, so one edit yields at most one command.
        m_oldRow.addListener(SWT.FocusOut, m_listener);
        m_oldRow.addListener(SWT.DefaultSelection, m_listener);
        m_newRow.addListener(SWT.FocusOut, m_listener);
        m_newRow.addListener(SWT.DefaultSelection, m_listener);
        m_oldTable.addListener(SWT.FocusOut, m_listener);
        m_oldTable.addListener(SWT.DefaultSelection, m_listener);
        m_newTable.addListener(SWT.FocusOut, m_listener);	
        m_newTable.addListener(SWT.DefaultSelection, m_listener);
        
    }    
    
    public void update( SQLObject sqlObj, boolean readOnly )
    {
    	// The cast assumes the caller passes a Trigger; a null object leaves the four fields with
    	// their current text but still applies the read-only state.
    	m_trigger = (Trigger)sqlObj;
        m_readOnly = readOnly;
        
        if( null != m_trigger )
        {
        	String oldRowText = m_trigger.getOldRow(); 	
        	// Null model values become empty text, and onTextChanged treats empty text against a
        	// null value as no change, so showing a null value issues no command.
        	if( null != oldRowText )
        		m_oldRow.setText(oldRowText);
        	else
        		m_oldRow.setText("");        	
        	
        	String newRowText = m_trigger.getNewRow(); 	
        	if( null != newRowText )
        		m_newRow.setText(newRowText);
        	else
        		m_newRow.setText("");        	
        	
        	String oldTableText = m_trigger.getOldTable(); 	
        	if( null != oldTableText )
        		m_oldTable.setText(oldTableText);
        	else
        		m_oldTable.setText("");        	
        	
        	String newTableText = m_trigger.getNewTable(); 	
        	if( null != newTableText )
        		m_newTable.setText(newTableText);
        	else
        		m_newTable.setText("");        	
         	
        }   
        
        // Controls are made editable or read-only here on every update, following readOnly.
        EnableControls(!m_readOnly);
    }
    
    /**
     * event handler for text widgets
     * @param e
     */
    private void onTextChanged(Event e)
    {   
    	EStructuralFeature feature = null;
		String oldStr = "";
		String newStr = "";
    	ICommand cmd = null;    	
    	
    	// Picks the edited field's text, the model's current value and the matching EMF feature
    	// looked up by name; these names must match the Trigger model's attribute names for the
    	// feature to be found.
    	if (e.widget.equals(m_oldRow))
    	{
    		newStr = m_oldRow.getText();
    		oldStr = m_trigger.getOldRow();
    		feature = m_trigger.eClass().getEStructuralFeature("oldRow");
    	}
    	else if (e.widget.equals(m_newRow))
    	{
    		feature = m_trigger.eClass().getEStructuralFeature("newRow");
    		newStr = m_newRow.getText();
    		oldStr = m_trigger.getNewRow();
    	}
    	else if (e.widget.equals(m_oldTable))
    	{
    		feature = m_trigger.eClass().getEStructuralFeature("oldTable");
    		newStr = m_oldTable.getText();
    		oldStr = m_trigger.getOldTable();
    	}
    	else if (e.widget.equals(m_newTable))
    	{
    		feature = m_trigger.eClass().getEStructuralFeature("newTable");
    		newStr = m_newTable.getText();
    		oldStr = m_trigger.getNewTable();
    	}
    	  	
    	    	
    	// now evaluate change
    	if( null == oldStr )
    	{
    		// simple case: old string empty, = new length is 0 - no change
    		if( newStr.length() == 0 || newStr.equals(""))
    			return;
    	}
    	else
    	{
    	// compare strings, if identical - no change
    		if( newStr.compareTo(oldStr) == 0)
    			return;
    	}
    	
    	// The attribute is changed through a command from the shared factory, executed by the
    	// plugin's command manager, not by calling the trigger's setter directly.
    	cmd = CommandFactory.INSTANCE.createSetCommand(
    			ResourceLoader.TRIGGER_EVENT_CHANGE,                
                m_trigger, feature, newStr);
 
        if (cmd != null)
        {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            // Calling update after the command runs makes the fields show what the model now
            // holds, with the same read-only state as before.
            update( m_trigger, m_readOnly );
        } 
    }

    /**
     * Returns the left second-row field, so the next element in a section can attach its top below
     * this block.
     */
    public Control getAttachedControl()
    {
    	return m_oldTable;
    }    

    /**
     * Uses setEditable rather than setEnabled, so the fields still show their text but cannot be
     * typed into when the flag is false.
     */
    public void EnableControls( boolean flag )
    {
    	m_newRow.setEditable(flag);
    	m_newTable.setEditable(flag);
    	m_oldRow.setEditable(flag);
    	m_oldTable.setEditable(flag);
    }   
    
}
