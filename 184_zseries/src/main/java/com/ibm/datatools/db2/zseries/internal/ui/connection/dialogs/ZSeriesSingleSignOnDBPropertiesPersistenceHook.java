/*
 * Decides whether a zSeries connection profile's properties are complete enough to connect,
 * extending the JDBC password persistence hook. When a single sign-on provider is contributed
 * through the extension registry and the profile opts into single sign-on, the cached user ID and
 * password of the connected remote system are copied into the properties before the usual
 * completeness check runs. Without such a provider, client authentication that skips additional
 * server authentication counts as complete on its own. Otherwise the base check must pass and both
 * user name and password must be non-blank.
 */
package com.ibm.datatools.db2.zseries.internal.ui.connection.dialogs;

import com.ibm.datatools.connection.internal.ui.ISingleSignOn;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCPasswordPropertyPersistenceHook;

public class ZSeriesSingleSignOnDBPropertiesPersistenceHook extends JDBCPasswordPropertyPersistenceHook {
	/**
	 * Set by RDzProfilesExist to the most recent provider it created; it is read only after that
	 * method has returned true, so it is non-null when used.
	 */
	private ISingleSignOn singleSignOnProvider;
	/**
	 * Once set to true it is never cleared, so later calls keep returning true even if no provider
	 * is created again.
	 */
	private boolean RDzProfileExists;
	public static final String REMOTE_SYSTEM_NAME_PROP_ID = "remoteSystemName";
	public static final String SINGLE_SIGN_ON_PROP_ID = "singleSignOn";
	private static final String SECURITY_MECHANISM_18 = "securityMechanism=18";
	
	
	public boolean arePropertiesComplete(Properties props) {

		// Each call rescans the extension registry and may create a new provider instance.
		if (RDzProfilesExist()) {
			
			String remoteSystemName = props.getProperty(REMOTE_SYSTEM_NAME_PROP_ID);
			String singleSignOn = props.getProperty(SINGLE_SIGN_ON_PROP_ID); 
				
			
			// Boolean.valueOf is true only for the text "true" in any letter case, so a value such
			// as "yes" or "1" leaves the properties untouched.
			if (singleSignOn != null && Boolean.valueOf(singleSignOn)) {
				if(remoteSystemName != null && singleSignOnProvider.isConnected(remoteSystemName)){
					String userId = singleSignOnProvider.getUserID(remoteSystemName);
					String password = singleSignOnProvider.getPasword(remoteSystemName);
					
					//Also save the cached userid and password
					if(userId != null && !userId.equals("")){
						props.setProperty("org.eclipse.datatools.connectivity.db.username", userId);
					}
					if (password != null && !password.equals("")){
						props.setProperty("org.eclipse.datatools.connectivity.db.password", password);	
					}		
				}
			}		
		}
		/*
		 * See if the case for client authentication:
		 * the "Additional server authentication" checkbox is NOT checked
		 */
		else if(clientAuthWithoutAdditionalServerAuth(props)) return true;	
		
		return ((super.arePropertiesComplete(props)) && areUserNameAndPasswordComplete(props));
		
	}
	
	///check for client authentication
	private boolean clientAuthWithoutAdditionalServerAuth(Properties props) {
		String URL = props.getProperty("org.eclipse.datatools.connectivity.db.URL");
		boolean isClientAuth = URL != null && URL.contains(SECURITY_MECHANISM_18);
		if(isClientAuth) {
			String useAdditionalServerStr = props.getProperty("org.eclipse.datatools.connectivity.db.useAdditionalServerAuthentication");
			boolean useAdditionalServer = Boolean.parseBoolean(useAdditionalServerStr);
			return !useAdditionalServer;
		} else {
			return false;
		}
	}
	
	//check user id and password
	private boolean areUserNameAndPasswordComplete(Properties props){
			String userid = props.getProperty("org.eclipse.datatools.connectivity.db.username", null);
			String passwd = props.getProperty("org.eclipse.datatools.connectivity.db.password", null);
			if (userid == null || userid.trim().length() == 0)
				return false;
			if (passwd == null || passwd.trim().length() == 0)
				return false;
			return true;
		}
	
	@Override
	public String getConnectionPropertiesPageID() {
		return "org.eclipse.datatools.enablement.ibm.db2.zseries.profileProperties";
	}
	
	/**
	 * Walks every extension of the singleSignOnRDz point and instantiates the class of each
	 * singleSignOnProvider element; if several qualify, the last one wins. A CoreException from
	 * instantiation is printed and the scan continues.
	 */
	public boolean RDzProfilesExist(){
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.connection.ui", "singleSignOnRDz");
		IExtension[] extensions = extensionPoint.getExtensions();
		int extensionIndex = 0;
		for ( ; extensionIndex < extensions.length; extensionIndex++)
		{
			IConfigurationElement[] configurationElements = extensions[extensionIndex].getConfigurationElements();
			int elementIndex = 0;
			for ( ; elementIndex < configurationElements.length; elementIndex++)
			{
				if (configurationElements[elementIndex].getName().equals("singleSignOnProvider"))
				{
					IConfigurationElement configElement = configurationElements[elementIndex];
					try
					{
						Object object = configElement.createExecutableExtension("class");
						if (object instanceof ISingleSignOn)
						{
							singleSignOnProvider = (ISingleSignOn)object;
							RDzProfileExists = true;
						}
					}
					catch (CoreException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return RDzProfileExists;
	}
	
}
