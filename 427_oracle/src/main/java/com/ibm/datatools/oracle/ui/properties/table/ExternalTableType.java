package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleExternalTableType;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * 
 * This class provides the User Interface handling of the table
 * properties page for External table. This will manage the external
 * table's type.
 * 
 */
public class ExternalTableType extends AbstractGUIElement
{
    private FormText typeLabel;
    private CCombo typeComboBox;
    private Listener typeListener = null;
    private OracleExternalTable table;
    private String currentSelection;

    /**
     * ExternalTableType constructor
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     */
    public ExternalTableType(Composite composite,
            TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {    	
        typeLabel = null;
        typeLabel = factory.createFormText(composite, true);
        FormData data = new FormData( );
        data.left  = new FormAttachment( 0, 0 );
        // The label and the combo use different offsets, 5 and 4, so they are not exactly level.
        data.top   = new FormAttachment( attachedControl, 5, SWT.BOTTOM );
        typeLabel.setLayoutData( data );
        // Place a label for combo box.
        typeLabel.setText(ResourceLoader.EXTERNAL_TABLE_TYPE_LABEL, false, false); 
        int labelWidth = typeLabel.computeSize(-1, -1).x;
        
        // Place a combo box 
        typeComboBox = factory.createCCombo(composite, SWT.READ_ONLY | SWT.FLAT | SWT.DROP_DOWN );
        data = new FormData( );
        
        // We want to line up the CCombo properly next to the label so we have to put it at someplace that avoids the label.
        // Use maximum length label as the reference if it is longer than default.
      
        if(labelWidth > 105 )
        {
        	data.left  = new FormAttachment( 0, labelWidth + 15 );	
        	
        }
        else
        {
        	data.left  = new FormAttachment( 0, 105 + 6 );
        }
        
       
        data.right = new FormAttachment( 100, 0 );
        data.top   = new FormAttachment( attachedControl, 4, SWT.BOTTOM );        
        typeComboBox.setLayoutData( data );
      
        // Register the type change event
        typeListener = new Listener() 
        {
            public void handleEvent(Event event) 
            {
                onTypeChanged((CCombo) typeComboBox, event);
            }
        };

        typeComboBox.addListener(SWT.Selection, typeListener);
        typeComboBox.addListener(SWT.DefaultSelection, typeListener);
    }

    /**
     * Update the UI based on the model object.
     * 
     * @param SQLObject
     * @param boolean
     */
    public void update(SQLObject obj, boolean readOnly)
    {
        if (obj != null && obj instanceof OracleExternalTable)
        {
        	// The fixed items are filled in before selection, because select() looks names up in
        	// the item list.
        	populateComboBoxItems();
        	
            table = (OracleExternalTable) obj;
            // Set the default type selection.
            String st = table.getType().getName();
            
            select(st);                                            
            
            // This selects again using the canonical literal name, which covers names that
            // getByName resolves but that do not match an item exactly.
            if(OracleExternalTableType.ORACLE_DATAPUMP_LITERAL.equals(OracleExternalTableType.getByName(st)))
            	select (OracleExternalTableType.ORACLE_DATAPUMP_LITERAL.getName());
            else if(OracleExternalTableType.ORACLE_LOADER_LITERAL.equals(OracleExternalTableType.getByName(st)))
            	select (OracleExternalTableType.ORACLE_LOADER_LITERAL.getName());
            
            // Disable the control if it is read only
        	typeComboBox.setEnabled(!m_readOnly);
        }
        EnableControls(!readOnly);
    }
    
    /**
	 * Populate the combo box with the item(s)
	 */
	private void populateComboBoxItems() {
		
		clearControls();
		
        // The item order is fixed: index 0 is the loader type and index 1 is the datapump type.
        String[] items = new String[2];
        // Populate the type combo box.
        items[0] = OracleExternalTableType.ORACLE_LOADER_LITERAL.getName();			
        items[1] = OracleExternalTableType.ORACLE_DATAPUMP_LITERAL.getName();        
		
        typeComboBox.setItems(items);
	}
	
	/**
	 * Enable controls
	 * 
	 * @param boolean
	 */
	public void EnableControls(boolean enable)
	{
		typeComboBox.setEnabled(enable);
	}    
   
    /**
     * This selects the item
     * 
     * @param name        Name of type item to be selected      
     */
    private void select(String name)
    {
	    int index = typeComboBox.indexOf(name);
	    if (index >= 0)
	    {
	    	typeComboBox.select(index);
	    	// Save the current selection
	    	currentSelection = name; 
	    }
    }

    /**
     * The type change handler for the type combo.
     * 
     */
    private void onTypeChanged(Object source, Event event) 
    {	
        // No check is made against currentSelection, so choosing the same type again still runs a
        // set command.
        if (table == null)
            return;
        
        int index = typeComboBox.getSelectionIndex();
        // If no item is selected, the index is -1 and getItem throws.
        String name = typeComboBox.getItem(index);
                
        // this will execute the command to make the change
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_TYPE);
        // getByName maps the item's display name back to the enum value that is stored in the
        // model.
        cmd.add(new SetCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_TYPE, table, OracleModelPackage.eINSTANCE
                .getOracleExternalTable_Type(), OracleExternalTableType.getByName(name)));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    
    /**
     * Return the attached control
     * 
     * @return Control
     */
    public Control getAttachedControl() 
    {
        // The directory row is placed below this label.
        return typeLabel;
    }
    
    /**
	 * Clears the Controls' entries
	 */
    public void clearControls() 
    {
        typeComboBox.removeAll();
    }
}
