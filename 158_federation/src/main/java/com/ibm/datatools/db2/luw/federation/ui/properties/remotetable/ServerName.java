/*
 * Shows the federated server of the selected remote table or schema in a read-only combo, with a
 * label on its left. update finds the server by walking up from the table or schema and keeps it
 * in m_server. Selecting a combo entry runs a set command that writes the combo text into that
 * server's name feature, so update must have set m_server before any selection.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.remotetable;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ServerName extends AbstractGUIElement {
    private Combo m_serverCombo;
    private Listener m_serverListener;
	/**
	 * This holds the server from the last update with a table or schema; other object types keep
	 * the earlier value.
	 */
	private LUWServer m_server;
	
	
    public ServerName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_serverCombo = new Combo(composite, SWT.SINGLE | SWT.READ_ONLY);
		FormData serverComboData = new FormData();
		// The combo starts 110 pixels from the left edge, which leaves room for the label.
		serverComboData.left = new FormAttachment(0, 110);
		serverComboData.right = new FormAttachment(100,0);
		serverComboData.top = new FormAttachment(0, 0);
		m_serverCombo.setLayoutData(serverComboData);
		// One listener handles both plain and default selection events, so either one triggers the
		// rename.
		m_serverListener = new Listener() {
		    public void handleEvent (Event e) {
		    	ServerName.this.onServerChanged(m_serverCombo, e);
		    }
		};

		m_serverCombo.addListener(SWT.Selection, m_serverListener);
		m_serverCombo.addListener(SWT.DefaultSelection, m_serverListener);

		CLabel Label = factory.createCLabel(composite, ResourceLoader.SERVER_LABEL_TEXT1);
   
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the combo and is centred on it vertically.
		data.right = new FormAttachment(m_serverCombo, -5);
		data.top = new FormAttachment(m_serverCombo, 0, SWT.CENTER);
		Label.setLayoutData(data);
    }

    /**
     * Every call with a server adds its name again, so the combo gathers duplicates, and the name
     * just added is selected. A null object only clears the text.
     */
    public void update(SQLObject obj, boolean readOnly) {
    	if (obj != null ) {
    		if( obj instanceof ECatRemoteTable){
    			// A table reaches its server through its remote schema and database; a schema
    			// skips the first step.
    			m_server = ((ECatRemoteTable) obj).getRemoteSchema().getRemoteDatabase().getLUWServer();    			
    		}
    		else if( obj instanceof ECatRemoteSchema){
    			m_server = ((ECatRemoteSchema) obj).getRemoteDatabase().getLUWServer();
    		}
    		
    		if( m_server != null ){
	    		m_serverCombo.add(m_server.getName());
	    		m_serverCombo.select(m_serverCombo.getItemCount() - 1);
	    		EnableControls(false);
    		}

    	}
    	else {
    		m_serverCombo.setText("");
    	}
    	
    }
   
    /**
     * Empty text is ignored, so clearing the combo in update does not issue a command.
     */
    private void onServerChanged(Object source, Event e) {
    	String serverName = m_serverCombo.getText();
    	if (serverName == null || serverName.equals(""))
    		return;

    	EStructuralFeature feature = m_server.eClass().getEStructuralFeature("name");    	
    	// The change goes through the command manager as a set command on the server's name
    	// feature, not as a direct setter call.
    	ICommand cmd = CommandFactory.INSTANCE.createSetCommand( com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.NICKNAME_SERVER_CHANGE, m_server, feature, serverName);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
    }
    
    /**
     * Returns the combo so other elements can attach their layout to it.
     */
    public Control getAttachedControl() {
    	return m_serverCombo;
    }

}
