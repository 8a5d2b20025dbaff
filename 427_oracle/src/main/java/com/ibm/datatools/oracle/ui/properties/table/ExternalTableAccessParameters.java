package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * 
 * This class provides the mechanism to handle the User
 * Interface of the table properties page for External table.
 * This will manage the external table's Access Parameters.
 *
 */

public class ExternalTableAccessParameters extends AbstractGUIElement {

	/**
	 * This stays null until update() receives a table, and the focus-out handler does nothing
	 * while it is null.
	 */
	private OracleExternalTable m_externalTable = null;
	private Listener m_accessParametersListener = null;
	private StyledText m_text;
	private String EXTERNAL_TABLE_ACCESS_PARAMETERS_CLAUSE_LABEL = ResourceLoader.EXTERNAL_TABLE_ACCESS_PARAMETERS_CLAUSE_LABEL;
	
	/**
	 * ExternalTableAccessParameters constructor
	 * 
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public ExternalTableAccessParameters(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// Use Grid Layout to layout the UI.
		GridLayout compositeLayout = new GridLayout(2, false);
		// Two columns put the label in the first column and the text control in the second.
		composite.setLayout(compositeLayout);

		// Construct the Access Parameters label.
		CLabel label = factory.createCLabel(composite, EXTERNAL_TABLE_ACCESS_PARAMETERS_CLAUSE_LABEL);
		// The label is aligned to the top of its cell so that it lines up with the first line of
		// the multi-line text.
		GridData data = new GridData(SWT.CENTER, SWT.BEGINNING, false, false);
		label.setLayoutData(data);
	
		// Construct Styled Text control to capture the access parameters string.
		m_text = new StyledText(composite,SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.FLAT);
		// This key asks the form widget factory to paint a tree-style border around a control that
		// it did not create itself.
		m_text.setData("FormWidgetFactory.drawBorder", "treeBorder");
		// Spanning two rows and filling both ways lets the text take up the spare space, with a
		// starting size of 150 by 200 pixels.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 200;
		gd.widthHint = 150;
		gd.verticalSpan = 2;
		m_text.setLayoutData(gd);

		// This listener updates the model when the styled text control loses focus.
		m_accessParametersListener = new TextChangeListener() {
			public void changeProperty(Event e) {
				onAttributeChanged(e);
			}
		};
		
		// The model is written only when focus leaves the control, so each edit session becomes
		// one undoable command instead of one per keystroke.
		m_text.addListener(SWT.FocusOut, m_accessParametersListener);
	}

	/**
	 * This is the event handler for Access Parameters change event
	 * This will update the backend model object after the styled
	 * text has been modified.
	 *
	 * @param Event
	 */
	private void onAttributeChanged(Event e) {
		if (m_externalTable == null)
			return;

		// Create a Command to handle this change
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_ACCESS_PARAMETERS);
		// The whole text is stored exactly as typed, and an empty string is stored as empty rather
		// than as null.
		cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.CHANGE_EXTERNAL_TABLE_ACCESS_PARAMETERS, m_externalTable, OracleModelPackage.eINSTANCE.getOracleExternalTable_AccessParameters(), m_text.getText()));
		
		//Execute the command
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Update the UI based on the model object.
	 * 
	 * @param SQLObject
	 * @param boolean
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// A null object leaves both the stored table and the control state unchanged.
		if (obj == null)
			return;
		
		super.update(obj, readOnly);				
	    // The cast throws ClassCastException for any SQLObject that is not an external table.
	    m_externalTable = (OracleExternalTable) obj;
	    
		if (m_externalTable != null) {	    	   
		    // Get the access parameter details.
		    String accessParameters = "";
		    // A null value in the model is shown as an empty string.
		    if(m_externalTable.getAccessParameters() != null){
		    	accessParameters = m_externalTable.getAccessParameters();
		    }
		    
		    m_text.setText(accessParameters);
		}
	    // Both editable and enabled are set, so a read-only object can be neither changed nor
	    // focused.
	    EnableControls(!readOnly);
	}
	
	/**
	 * Enable controls
	 * 
	 * @param boolean
	 */
	public void EnableControls(boolean enable)
	{
		m_text.setEditable(enable);
		m_text.setEnabled(enable);
	}
}
