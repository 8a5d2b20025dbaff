/*
 * Extends the navigator's profile label provider with live status updates and richer labels. When
 * getImage is called for a profile, the provider registers itself as a listener on that profile's
 * polling connection. Each later stateChanged event then triggers an update of that profile in the
 * viewer on the UI thread. It takes the viewer in init from the DSE content provider. dispose
 * detaches it from every connection it registered with. In extended display mode, getText adds the
 * server name and version to the label of each connected profile.
 */
package com.ibm.datatools.core.connection.polling.ui.dse;

import com.ibm.datatools.core.connection.polling.IPollingConnection;
import com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent;
import com.ibm.datatools.core.connection.polling.IPollingConnectionListener;
import com.ibm.datatools.core.connection.polling.ui.PollingConnectionManager;
import com.ibm.datatools.core.ui.services.ConnectionDisplayTextProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.Version;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.osgi.util.TextProcessor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

public class ConnectionProfileLabelProvider extends org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider
	implements IPollingConnectionListener{
	
	
	/**
	 * Stays null if the extension's content provider is not the DSE one, and no updates are posted
	 * then.
	 */
	private CommonViewer viewer = null;
	/** The list of profiles for which we are listening for status changes */
	private List<IConnectionProfile> listeners = new ArrayList<IConnectionProfile>();
	
	
	/**
	 * Registers the label provider as a listener for the polling connection
	 * status change events related to the given connection profile should
	 * the profile support polling.
	 * 
	 * @param profile The connection to whose status changes the label provider listens
	 */
	private void registerProfileListener(IConnectionProfile profile) {
		// The list guards against registering twice. getImage runs on every repaint, so without it
		// one state change would be delivered many times.
		if (!listeners.contains(profile)) {
			PollingConnectionManager manager = PollingConnectionManager.getInstance();
			if (manager != null) {
				IPollingConnection pollingConnection = manager.getPollingConnection(profile);
				if (pollingConnection != null) {
					// A profile is recorded only when the manager returns a polling connection for
					// it. Profiles without polling are retried on each later getImage call.
					pollingConnection.addPollingConnectionListener(this);
					listeners.add(profile);
				}
			}
		}
	}
	
	/**
	 * Unregisters the label provider as a profile for polling connection status changes
	 */
	private void unregisterProfileListeners() {
		// The polling connection is looked up again for each stored profile rather than kept. A
		// profile whose connection the manager no longer returns is skipped.
		PollingConnectionManager manager = PollingConnectionManager.getInstance();
		IPollingConnection pollingConnection = null;
		
		// Clear out the profile listeners if there are any
		if (manager != null) {
			Iterator<IConnectionProfile> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				pollingConnection = manager.getPollingConnection(iterator.next());
				if (pollingConnection != null) {
					pollingConnection.removePollingConnectionListener(this);
				}
			}
		}
		// The list is cleared even when the manager is null, so a later getImage can register
		// again.
		listeners.clear();
	}
	

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.core.connection.polling.IPollingConnectionListener#stateChanged(com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent)
	 */
	public void stateChanged(IPollingConnectionChangeEvent event) {
		final IConnectionProfile profile= event.getConnectionProfile();

		if (viewer != null){
			// State events may arrive off the UI thread, so the viewer update is posted to the
			// display thread. Passing null properties refreshes the whole label and image of that
			// profile.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					viewer.update(profile, null);
				}
			});

		}

	}
	
	public void init(ICommonContentExtensionSite aConfig) {
		if (aConfig.getExtension().getContentProvider() instanceof ConnectionProfileContentProvider){
			// Relies on the content provider's inputChanged having already run. Otherwise
			// getViewer returns null here.
			viewer = (CommonViewer)((ConnectionProfileContentProvider)aConfig.getExtension().getContentProvider()).getViewer();
		}
	}
	
    
    public void dispose() {
    	super.dispose();
        // Removes this provider from every polling connection it was added to, so disposed
        // providers receive no more events.
        unregisterProfileListeners();
    }
    
    public Image getImage(Object element){
    	if (element instanceof IConnectionProfile){
    		// Registration happens lazily, when the navigator first asks for a profile's icon.
    		registerProfileListener((IConnectionProfile) element);
    		return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
    	}
    	return super.getImage(element);
    }
    
    public String getText(Object element) {
    	String inExtendedMode = System.getProperty("-enable-DSE-extended-display-mode");
    	// Only extended mode and profile elements take this path. Everything else falls through to
    	// the inherited label.
    	if (inExtendedMode != null && inExtendedMode.trim().equals("true") && (element instanceof IConnectionProfile)) {
    		IConnectionProfile profile = (IConnectionProfile) element;
    		// Build the label from the display text provider and the server version info
    		String displayText= ConnectionDisplayTextProvider.INSTANCE.getText(profile);
    		// An empty display text also falls back to the inherited label.
    		if (displayText!= null && displayText.length() > 0){
    			if (((IConnectionProfile) element).getConnectionState() != IConnectionProfile.DISCONNECTED_STATE){
    				// Server details come from the profile's version-info property set, and only
    				// for profiles that are not disconnected.
    				Properties props = profile.getProperties("org.eclipse.datatools.connectivity.versionInfo");
    				String serverName = props.getProperty("server.name");
    				Version verProp   = Version.valueOf(props.getProperty("server.version"));    				
    				if (serverName != null && serverName.length() > 0){
    					String versionStr = null;

    					// The null version selects the two-argument pattern ({0} display text, {1}
    					// server name). Any real version, such as "9.7", selects the
    					// three-argument pattern with the version as {2}.
    					if (verProp.compareTo(Version.NULL_VERSION) == 0)      				
    						versionStr = MessageFormat.format(ConnectivityUIPlugin.getDefault().getResourceString("CommonLabelProviderBase.label.version.versionless"),new String[]{displayText, serverName});
    					else
    						versionStr = MessageFormat.format(ConnectivityUIPlugin.getDefault().getResourceString("CommonLabelProviderBase.label.version"),new String[]{displayText, serverName, verProp.toString()});

    					displayText = versionStr;
    				}
    			}
    			// Show line breaks as spaces and apply bidi processing
    			displayText = displayText.replace('\n', ' ');
    			// TextProcessor adds bidi markers where the locale needs them, so mixed-direction
    			// text shows in the right order.
    			displayText = TextProcessor.process(displayText);
    			return displayText;
    		}    		


    	}
    	return super.getText(element);
    }

}
