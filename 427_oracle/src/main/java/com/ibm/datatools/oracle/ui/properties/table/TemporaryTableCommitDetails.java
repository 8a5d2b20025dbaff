/*
 * Edits whether an Oracle temporary table deletes or preserves its rows on commit, through a
 * read-only two-item combo placed below attachedControl. update refills the combo and selects the
 * item matching the table's deleteOnCommit flag. The combo's listener maps the chosen text back to
 * a boolean and, when it differs from the model, runs a set command through the plugin's command
 * manager.
 */
package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleTemporaryTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TemporaryTableCommitDetails extends AbstractGUIElement {

    private CCombo m_commitCombo;
    private Listener m_commitListener;
	private OracleTemporaryTable m_table;
    private Label commitLabel;

    public TemporaryTableCommitDetails(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
     {
        FormData data = null;
        
        this.commitLabel = factory.createLabel(composite, ResourceLoader.ON_COMMIT_PROPERTY_LABEL_TEXT_UI, SWT.NONE);
        int labelWidth = this.commitLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
    
        m_commitCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
        data = new FormData();
		// The combo starts 5 pixels past a label wider than 105 pixels, else at 110; e.g. a
		// 130-pixel label puts it at 135.
		if(labelWidth > 105){
		      data.left = new FormAttachment(0, labelWidth + 5);
	    } else {
	          data.left = new FormAttachment(0, 110);
	    }
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        m_commitCombo.setLayoutData(data);
        
    	// The label is laid out after the combo because it attaches to it: its right edge ends at
    	// the combo and it is centered vertically on the combo.
    	data = new FormData();
        data.left = new FormAttachment(0, 0);
    	data.right = new FormAttachment(m_commitCombo, 0);
    	data.top = new FormAttachment(m_commitCombo, 0, SWT.CENTER);
    	this.commitLabel.setLayoutData(data);

        m_commitListener = new Listener()
        {
        	public void handleEvent(Event event) 
					{ onCommitChanged(m_commitCombo, event); }
        };
        
        m_commitCombo.addListener(SWT.Selection, m_commitListener); 
        m_commitCombo.addListener(SWT.DefaultSelection, m_commitListener); 
    }

    public void update(SQLObject obj, boolean readOnly)
	{
        super.update(obj, readOnly);		
		if (obj != null)
		{
	        // obj must be an OracleTemporaryTable, since any other type fails this cast; null
	        // input keeps the previous table and combo contents.
	        this.m_table = (OracleTemporaryTable)obj;
	        // Clearing first stops repeated updates from duplicating the two entries.
	        this.clearControls();
	        
			m_commitCombo.add(ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS);
			m_commitCombo.add(ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS);

			String commitOption = null;
			
			// A true flag selects the delete-rows item and false selects the preserve-rows item.
			if (this.m_table.isDeleteOnCommit()) {
				commitOption = ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS;
			} else {
				commitOption = ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS;
			}
			
			if (commitOption != null) {
				m_commitCombo.select( m_commitCombo.indexOf( commitOption  ));
			}
	        
			EnableControls(!readOnly);
		}
	}
    
    private void onCommitChanged(Object source, Event event)
    {
		try {
			

			String commitOption = m_commitCombo.getText();
			// Starting from the model value means text matching neither item yields no change and
			// so no command.
			boolean deleteOnCommit = this.m_table.isDeleteOnCommit();
			
			// Item text is matched ignoring case.
			if ( commitOption.equalsIgnoreCase(ResourceLoader.ON_COMMIT_COMBO_ITEM_DELETE_ROWS)){
				deleteOnCommit = true;
			} else if( commitOption.equalsIgnoreCase(ResourceLoader.ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS) ){
				deleteOnCommit = false;
			}
			
			// Change to actual value
			if (commitOption != null  && deleteOnCommit != this.m_table.isDeleteOnCommit() ){
				
				// The feature is looked up by name on the table's EClass.
				EStructuralFeature feature = this.m_table.eClass().getEStructuralFeature( "deleteOnCommit" ); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.ON_COMMIT_SET_COMMAND_LABEL,
							m_table, feature, 
							Boolean.valueOf(deleteOnCommit));
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);				
			}
		
		} catch (Exception e) {
			// Any failure while building or running the command is printed and swallowed, and the
			// combo keeps showing the new choice.
			e.printStackTrace();
		}
    }

	public void clearControls()
	{
		m_commitCombo.removeAll();
	}

	public void EnableControls(boolean enable)
	{
		m_commitCombo.setEnabled(enable);
	}

	public Control getAttachedControl()
	{
		return m_commitCombo;
	}
}
