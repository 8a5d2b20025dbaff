package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.util.Iterator;
import java.util.List;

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
 * 
 * This class provides the User Interface handling of the table
 * properties page for External table. This will manage the external
 * table's Default Directory object.
 * 
 */
public class ExternalTableDirectory extends AbstractGUIElement
{
	private FormText directoryLabel;
    private CCombo directoryComboBox;
    private Listener directoryListener = null;
    private OracleExternalTable table;    
    /**
     * This list is the same one the combo items were built from, shifted by one place. Combo index
     * i matches list index i - 1, and index 0 is the blank entry.
     */
    List directoryList;
    private String currentSelection;
    
    /**
     * ExternalTableDirectory constructor
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     */
    public ExternalTableDirectory(Composite composite,
            TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
    	// The FormText serves as the layout anchor for the next element through
    	// getAttachedControl().
    	directoryLabel = null;
        directoryLabel = factory.createFormText(composite, true);
        FormData data = new FormData( );
        data.left  = new FormAttachment( 0, 0 );
        data.top   = new FormAttachment( attachedControl, 6, SWT.BOTTOM );
        directoryLabel.setLayoutData( data );
        // Place a label for combo box.
        directoryLabel.setText(ResourceLoader.EXTERNAL_TABLE_DIRECTORY_LABEL, false, false); 
        // Passing -1 (SWT.DEFAULT) for both hints returns the natural width of the label.
        int labelWidth = directoryLabel.computeSize(-1, -1).x;
        
        // Place a combo box 
        directoryComboBox = factory.createCCombo(composite, SWT.READ_ONLY | SWT.FLAT | SWT.DROP_DOWN );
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
        data.top   = new FormAttachment( attachedControl, 6, SWT.BOTTOM );        
        directoryComboBox.setLayoutData( data );
      
        // Register the Directory change event
        directoryListener = new Listener() {
            public void handleEvent(Event event) {
                onDirectoryChanged((CCombo) directoryComboBox, event);
            }
        };

        directoryComboBox.addListener(SWT.Selection, directoryListener);
        directoryComboBox.addListener(SWT.DefaultSelection, directoryListener);
    }
    
    /**
     * Update the UI based on the model object.
     * 
     * @param SQLObject
     * @param boolean
     */
    public void update(SQLObject obj, boolean readOnly)
    {        
        // Objects of any other type leave the previous table and items in place, but the enabled
        // state still follows readOnly.
        if (obj != null && obj instanceof OracleExternalTable)
        {                
        	table = (OracleExternalTable) obj;
        	        	        	
        	// Populate the Directory combo box with the database's directories.
			populateDirectoryComboBox();
			
            // Set the default directory selection.
        	String defaultDirectory = "";
        	if(table.getDefaultDirectory() != null){
        		defaultDirectory = table.getDefaultDirectory().getName();
        	}
        	// When there is no default directory, the blank first item is selected. A name not
        	// found in the items leaves the selection as it was.
        	select(defaultDirectory);
        	
        	// Disable the control if it is read only
        	directoryComboBox.setEnabled(!m_readOnly);
        }    
        EnableControls(!readOnly);
    }
    
    /**
     * Populates the Directory combo box
     */
	private void populateDirectoryComboBox() {

		// The items are rebuilt on every update so that they match the directories the database
		// currently has.
		clearControls();

		// Get the Directory list for the selected database
		directoryList = ((OracleDatabase) ModelHelper.getDatabase(table)).getDirectories();

		// Slot 0 holds a blank entry so that the default directory can be cleared. Three
		// directories give four items.
		String[] directoryArray = new String[directoryList.size() + 1];
		directoryArray[0] = "";

		for (int i = 0; i < directoryList.size(); i++) {
			directoryArray[i + 1] = ((OracleDirectory) directoryList.get(i)).getName();
		}
		directoryComboBox.setItems(directoryArray);			
	}
	
	/**
	 * Enable controls
	 * 
	 * @param boolean
	 */
	public void EnableControls(boolean enable)
	{
		directoryComboBox.setEnabled(enable);
	}    
   
    /**
     * This selects the item
     * 
     * @param name        Name of directory item to be selected      
     */
    private void select(String name)
    {

    	// indexOf needs an exact, case-sensitive match and returns -1 when there is none.
    	int index = directoryComboBox.indexOf(name);
	    if (index >= 0)
	    {
	    	directoryComboBox.select(index);
	    	// The remembered name lets the change handler skip re-selection of the current item.
	    	currentSelection = name; 
	    }
    }

    /**
     * The Default Directory change handler
     * 
     */
    private void onDirectoryChanged(Object source, Event event) {

    	// With nothing selected the index is -1 and getItem throws, so this runs before the
    	// null-table check.
    	int index = directoryComboBox.getSelectionIndex();
    	String st = directoryComboBox.getItem(index);
    	
        if (table == null)
            return;

        // Choosing the same item again creates no command.
        if (st != null && st.equals(currentSelection))
            return;

        OracleDirectory selectedDir = null;
        
        // Get the Directory object for the selected item from the directory list
        Iterator directoryListIterator = directoryList.iterator();
        // If two names match, the last one wins. The blank item matches nothing, so selecting it
        // sets the directory to null.
        while (directoryListIterator.hasNext()) {
        	OracleDirectory tempDir = (OracleDirectory) directoryListIterator.next();
        	if (tempDir.getName().equals(st)) {
        		selectedDir = tempDir;
        	}
        }
    
        // this will execute the command to make the change
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_DEFAULT_DIRECTORY);
        // The command runs through the shared command manager, so the change can be undone.
        cmd.add(new SetCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_DEFAULT_DIRECTORY, table, OracleModelPackage.eINSTANCE
                .getOracleExternalTable_DefaultDirectory(), selectedDir));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    
    /**
     * Return the attached control
     * 
     * @return Control
     */
    public Control getAttachedControl() {
        // The element below this one is positioned beneath the label.
        return directoryLabel;
    }
    
    /**
	 * Clears the Controls' entries
	 */
    public void clearControls() {
        directoryComboBox.removeAll();
    }   
}
