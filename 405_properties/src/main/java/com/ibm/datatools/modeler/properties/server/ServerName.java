/*
 * Shows a read-only property sheet section for a selected connection profile: connection state
 * with an icon, product type and version, user ID, profile name, database name and URL.
 * createControls builds one form composite whose rows hang below each other through FormAttachment
 * tops, so the area builders have to run in a fixed order. setInput records the first selected
 * profile and keeps a single listener on its ConnectionInfo managed connection, moving it when the
 * profile changes. Opened and closed events post refresh to the display thread. refresh reads the
 * profile again each time it runs, and dispose detaches the listener.
 */
package com.ibm.datatools.modeler.properties.server;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.ManagedConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.framework.Bundle;

public class ServerName implements ISection {

    private static final String SERVER_NAME = ResourceLoader.SERVER_NAME;

    private static final String PRODUCT_VERSION = ResourceLoader.PRODUCT_VERSION;

    private static final String PRODUCT_TYPE = ResourceLoader.PRODUCT_TYPE;

    private static final String URL = ResourceLoader.URL;

    private static final String USER = ResourceLoader.USER;

    /**
     * Default text for every widget when it is created, and the substitute for null values in
     * setText.
     */
    private static final String EMTPY = ""; //$NON-NLS-1$

    private static final String CONNECTED = ResourceLoader.CONNECTED;

    private static final String DISCONNECTED = ResourceLoader.DISCONNECTED;

    private static final String DATABASE_NAME = ResourceLoader.CONNECTION_DATABASE_NAME;


    private Text serverNameText;

    private Text productText;

    private Text productVersionText;

    private Text userIDText;

    private Text urlText;
    
    private Text databaseNameText;

    private CLabel connectionState;

    private Button connectionButton;

    private TabbedPropertySheetWidgetFactory factory;
    
    /**
     * Scratch layout object reused by every area builder. Each control gets a fresh FormData
     * before its attachments are set, so no two controls share one.
     */
    private FormData data;
    
    /**
     * Icons for the connection button are looked up in the RDBCoreUIPlugin bundle under this
     * folder.
     */
    private static final String ICON_LOCATION = "/icons/"; //$NON-NLS-1$
    private static final Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
    
    /**
     * Listener currently registered on connectionProfile's ConnectionInfo managed connection; null
     * means none is registered.
     */
    private IManagedConnectionListener connectListener; 
    
    private IConnectionProfile connectionProfile;
    
    /**
     * Top row: a flat button indented 110 pixels and 40 wide, with the state label to its right,
     * vertically centred on the button and stretched to the right edge. Its icon and text are set
     * only by refresh.
     */
    private void createConnectionArea(Composite composite) {
        connectionButton = factory.createButton(composite, EMTPY, SWT.FLAT);
        connectionState = factory.createCLabel(composite, EMTPY);

        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.width = 40;
        data.top = new FormAttachment(0, 0);
        connectionButton.setLayoutData(data);
        
        data = new FormData();
        data.left = new FormAttachment(connectionButton, 5);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(connectionButton, 0, SWT.CENTER);
        connectionState.setLayoutData(data);
    }

    /**
     * Second row, placed 4 pixels below the connection button. The product text spans from 110
     * pixels to 40% of the width, with its label filling the space to its left. The version label
     * (100 wide) and the version text follow 20 pixels to its right. Must run after
     * createConnectionArea, because the row attaches to connectionButton.
     */
    private void createServerVersionArea(Composite composite) {
        productText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(40, 0);
        data.top = new FormAttachment(connectionButton, 4, SWT.BOTTOM);
        productText.setLayoutData(data);
        
        CLabel productTypeLabel = factory.createCLabel(composite, PRODUCT_TYPE, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(productText, -5);
        data.top = new FormAttachment(productText, 0, SWT.CENTER);
        productTypeLabel.setLayoutData(data);
        
        CLabel productVersionLabel = factory.createCLabel(composite, PRODUCT_VERSION, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(productText, 20);
        data.width = 100;
        data.top = new FormAttachment(productText, 0, SWT.CENTER);
        productVersionLabel.setLayoutData(data);
        
        productVersionText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(productVersionLabel, 5);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(productText, 0, SWT.CENTER);
        productVersionText.setLayoutData(data);
    }

    /**
     * Row below the user ID text, so createLoginArea has to run first. The label runs from the
     * left edge to 5 pixels before the text, which starts at 110 pixels like the other values.
     */
    private void createServerNameArea(Composite composite) {
        serverNameText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(userIDText, 4, SWT.BOTTOM);
        serverNameText.setLayoutData(data);
        
        Label serverNameLabel = factory.createLabel(composite, SERVER_NAME, SWT.WRAP);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(serverNameText, -5);
        data.top = new FormAttachment(serverNameText, 0, SWT.CENTER);
        serverNameLabel.setLayoutData(data);
    }

    /**
     * Row below the server name text; depends on createServerNameArea having run.
     */
    private void createDatabaseNameArea(Composite composite) {
        databaseNameText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(serverNameText, 4, SWT.BOTTOM);
        databaseNameText.setLayoutData(data);
        
        
        CLabel databaseNameLabel = factory.createCLabel(composite, DATABASE_NAME, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(databaseNameText, -5);
        data.top = new FormAttachment(databaseNameText, 0, SWT.CENTER);
        
        databaseNameLabel.setLayoutData(data);
    }

    /**
     * Row below the product text, filled with the profile's user ID; needs createServerVersionArea
     * to have run.
     */
    private void createLoginArea(Composite composite) {
        userIDText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(productText, 4, SWT.BOTTOM);
        userIDText.setLayoutData(data);
        
        Label userLabel = factory.createLabel(composite, USER, SWT.WRAP);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(userIDText, -5);
        data.top = new FormAttachment(userIDText, 0, SWT.CENTER);
        userLabel.setLayoutData(data);
    }

    /**
     * Last row, below the database name text, showing the profile's URL.
     */
    private void createURLArea(Composite composite) {
        urlText = factory.createText(composite, EMTPY, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(databaseNameText, 4, SWT.BOTTOM);
        urlText.setLayoutData(data);
        
        Label urlLabel = factory.createLabel(composite, URL, SWT.WRAP);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(urlText, -5);
        data.top = new FormAttachment(urlText, 0, SWT.CENTER);
        urlLabel.setLayoutData(data);
    }

    /**
     * The call order yields the rows from top to bottom: connection, product and version, user,
     * server name, database name, URL. Each builder attaches its text to a widget made by an
     * earlier one, so reordering these calls would attach a row to a field that is still null.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        factory = aTabbedPropertySheetPage.getWidgetFactory();
        Composite composite = factory.createFlatFormComposite(parent);

        createConnectionArea(composite);
        createServerVersionArea(composite);
        createLoginArea(composite);
        createServerNameArea(composite);
        createDatabaseNameArea(composite);
        createURLArea(composite);
    }

    /**
     * Only a structured selection whose first element is an IConnectionProfile changes the
     * section; any other selection keeps the previous profile and listener. Example: selecting
     * profile A and then profile B removes the listener from A and registers a new one on B.
     * Selecting A again while A is current leaves the registration as it is.
     */
    public void setInput(IWorkbenchPart part, ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            Object input = ((IStructuredSelection) selection).getFirstElement();
            if(input instanceof IConnectionProfile) { 
            	if(connectListener!=null && connectionProfile!=input) {
            		connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo").removeConnectionListener(connectListener); //$NON-NLS-1$
            		connectListener = null;
            	}
            	connectionProfile = (IConnectionProfile)input;
                // The listener is added on the ConnectionInfo managed connection of the current
                // profile, and moved when another profile is selected. dispose sets it back to null,
                // so a later input registers it again.
                if(connectListener==null) {
                	// refresh the section whenever the connection is opened or closed
                	connectListener = new ManagedConnectionAdapter() {
    					// Connection events post refresh through asyncExec, so the widgets are
    					// updated on the display thread rather than in the thread that raised the
    					// event.
    					public void opened(ConnectEvent event) {
    						Display.getDefault().asyncExec(
    								new Runnable() {
    									public void run() {
    										refresh();
    									}
    								});
    					}
    					
    					// Closing triggers the same deferred refresh, so the button switches to
    					// the disconnect icon.
    					public void closed(ConnectEvent event) {
    						Display.getDefault().asyncExec(
    								new Runnable() {
    									public void run() {
    										refresh();
    									}
    								}
    							);
    					}
                	};
                    connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo").addConnectionListener(connectListener); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Sections are refreshed from connectionProfile, so setInput must have supplied a profile
     * before this is called.
     */
    public void aboutToBeShown() {
        refresh();
    }

    public void aboutToBeHidden() {

    }

    /**
     * Detaches the listener from the current profile's ConnectionInfo connection and clears both
     * fields, so the next setInput registers a fresh listener.
     */
    public void dispose() {
        connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo").removeConnectionListener(connectListener); //$NON-NLS-1$
        connectListener = null;
        connectionProfile = null;
    }

    /**
     * -1 is the value of SWT.DEFAULT, so the section asks for no minimum height.
     */
    public int getMinimumHeight() {
        return -1;
    }

    public boolean shouldUseExtraSpace() {
        return false;
    }

    /**
     * SWT Text does not accept a null string, so null values from the profile are shown as empty
     * text.
     */
    private void setText(Text widget, String toBeSet) {
        widget.setText((toBeSet == null) ? EMTPY : toBeSet);
    }

    /**
     * Any state other than CONNECTED_STATE shows the disconnect icon and the disconnected text.
     * Values are read again on every call, so changes to the profile appear at the next refresh.
     * Product and version come from the profile's DatabaseDefinition.
     */
    public void refresh() {
    	if(connectionProfile.getConnectionState()==IConnectionProfile.CONNECTED_STATE) {
    		connectionButton.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICON_LOCATION + "connection.gif")); //$NON-NLS-1$
    		connectionState.setText(CONNECTED);
    	}
    	else {
    		connectionButton.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICON_LOCATION + "disconnect_server.gif")); //$NON-NLS-1$
    		connectionState.setText(DISCONNECTED);
    	}

    	setText(serverNameText, connectionProfile.getName());
    	DatabaseDefinition def = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
    	setText(productText, def.getProductDisplayString());
    	setText(productVersionText, def.getVersionDisplayString());
    	setText(databaseNameText, ConnectionProfileUtility.getDatabaseName(connectionProfile));
    	setText(userIDText, ConnectionProfileUtility.getUID(connectionProfile));
    	setText(urlText, ConnectionProfileUtility.getURL(connectionProfile));
    }

}
