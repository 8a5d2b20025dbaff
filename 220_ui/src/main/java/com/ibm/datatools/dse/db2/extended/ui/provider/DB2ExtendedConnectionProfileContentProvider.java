/*
 * Sets a display-strategy property on DB2 connection profiles when the JVM system property
 * enabling extended display mode is "true". When the viewer input becomes a ProfileManager,
 * inputChanged keeps it, registers a profile listener once, and gives each existing DB2 profile
 * the LUW strategy. The listener gives added DB2 profiles the LUW or the default strategy,
 * depending on whether the navigator extension is active in the viewer. dispose removes the
 * listener and, in extended mode, sets profiles still on the LUW strategy back to the default.
 */
package com.ibm.datatools.dse.db2.extended.ui.provider;

import com.ibm.datatools.core.connection.polling.ui.dse.ConnectionProfileContentProvider;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorContentService;

public class DB2ExtendedConnectionProfileContentProvider extends ConnectionProfileContentProvider {

 	/**
 	 * Set only in inputChanged; registerConnectionProfileListener and dispose both call methods on
 	 * it.
 	 */
 	private ProfileManager manager = null;
 	private IProfileListener profileListener = null;
 	/**
 	 * Static, so one listener is registered per JVM no matter how many providers exist; it is
 	 * set when the listener is added and cleared when that listener is removed.
 	 */
 	private static boolean isListenerRegistered = false;
 	
 	public void inputChanged(Viewer viewer, Object oldInput, Object newInput){

		super.inputChanged(viewer, oldInput, newInput);

		// The property name itself begins with a dash, and only the value "true", with surrounding
		// whitespace ignored, enables the mode.
		String inExtendedMode = System.getProperty("-enable-DSE-extended-display-mode");
		
		
		if (inExtendedMode != null && inExtendedMode.trim().equals("true")
				&& ((newInput != null) && (newInput instanceof ProfileManager))) {

			this.manager = (ProfileManager)newInput;
			// The static flag stops a second provider instance from adding another listener.
			if(!isListenerRegistered){
				registerConnectionProfileListener();
			}
			
			IConnectionProfile[] connectionProfiles = ((ProfileManager)newInput).getProfiles();
			for (IConnectionProfile connectionProfile : connectionProfiles) {

				if(isDatabaseVendorDB2(connectionProfile)) {
					// The properties are changed and then passed back to setBaseProperties so the
					// profile stores the new strategy.
					Properties properties = connectionProfile.getBaseProperties();

					properties.setProperty("com.ibm.datatools.core.connection.information.displayStrategy", "luwStrategy");

					connectionProfile.setBaseProperties(properties);

				}

			}

		}
	}

 	private void registerConnectionProfileListener(){
 		profileListener = new IProfileListener() {
			
			@Override
			public void profileAdded(IConnectionProfile connectionProfile) {
				if (isDatabaseVendorDB2(connectionProfile) && isExtensionActive()) {
					Properties properties = connectionProfile.getBaseProperties();

					properties.setProperty("com.ibm.datatools.core.connection.information.displayStrategy", "luwStrategy");

					connectionProfile.setBaseProperties(properties);
				}else if(isDatabaseVendorDB2(connectionProfile) && !isExtensionActive()){
					
					Properties properties = connectionProfile.getBaseProperties();

					properties.setProperty("com.ibm.datatools.core.connection.information.displayStrategy", "default");

					connectionProfile.setBaseProperties(properties);
					
				}
			}
			
			@Override
			public void profileChanged(IConnectionProfile connectionProfile) {}
			
			@Override
			public void profileDeleted(IConnectionProfile connectionProfile) {}
		};
 		manager.addProfileListener(profileListener);
 		isListenerRegistered = true;
 	}
 	
 	public void dispose(){
 		super.dispose();

 		// Only the instance that registered the listener holds a reference to it, so only that
 		// instance clears the static flag.
 		if (profileListener != null) {
 			manager.removeProfileListener(profileListener);
 			profileListener = null;
 			isListenerRegistered = false;
 		}

		String inExtendedMode = System.getProperty("-enable-DSE-extended-display-mode");
			
 		if (inExtendedMode != null && inExtendedMode.trim().equals("true")) {
 			// Switch profiles using the LUW strategy back to the default strategy
 			for (IConnectionProfile connectionProfile : this.manager.getProfiles()) {
 				
 				Properties properties = connectionProfile.getBaseProperties();
 				
 				String currentVal = properties.getProperty("com.ibm.datatools.core.connection.information.displayStrategy");
 				
 				// Only profiles currently on the LUW strategy are changed; profiles with no value
 				// or another value stay untouched.
 				if(currentVal != null && currentVal.equals("luwStrategy")){
 					
 					properties.remove("com.ibm.datatools.core.connection.information.displayStrategy");
 					connectionProfile.setBaseProperties(properties);
 					
 					properties.setProperty("com.ibm.datatools.core.connection.information.displayStrategy", "default");
 					connectionProfile.setBaseProperties(properties);
 				}
 			}

 		}
 		
 	}
 	
 	private boolean isDatabaseVendorDB2(IConnectionProfile cp) {

		if (cp != null) {
			Properties contextInfo = cp.getBaseProperties();
			String dbVendor = contextInfo.getProperty("org.eclipse.datatools.connectivity.db.vendor");
			
			// Only these two exact vendor strings match, so a null vendor, another spelling or
			// different case gives false.
			if ((dbVendor != null) && (dbVendor.equals("DB2 UDB") || dbVendor.equals("DB2 ALIAS"))) {
				
				return true;
			} 
		}
		return false;
	}
 	
 	
 	private boolean isExtensionActive(){
 		
 		Viewer viewer = this.getViewer();
 		
 		// Any viewer that is not a CommonViewer, including null, counts as inactive.
 		if(viewer instanceof CommonViewer){
 			
 			INavigatorContentService contentService = ((CommonViewer)viewer).getNavigatorContentService();
 			if(contentService.getActivationService().isNavigatorExtensionActive("com.ibm.datatools.dse.db2.extended.ui.navigatorContent")){
 				return true;
 			}
 		}
 		
 		return false;
 		
 	}

 }
