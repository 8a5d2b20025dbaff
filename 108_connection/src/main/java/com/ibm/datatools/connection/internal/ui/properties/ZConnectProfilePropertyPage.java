package com.ibm.datatools.connection.internal.ui.properties;

import com.ibm.datatools.connection.internal.ui.databases.ZConnectServerComponent;
import com.ibm.datatools.connection.internal.ui.databases.zOSConnectServerValidateEvent;
import com.ibm.datatools.connection.internal.ui.databases.zOSConnectServerValidateEventListener;
import com.ibm.datatools.connection.internal.ui.databases.zOSConnectServerValidator;

import java.util.Properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Property page showing the z/OS Connect server settings of a connection profile.
 */
public class ZConnectProfilePropertyPage extends PropertyPage 
	implements zOSConnectServerValidateEventListener {

	private ZConnectServerComponent zconnectServerComponent;
	private zOSConnectServerValidator validator = new zOSConnectServerValidator();
	
	private Properties properties;
	
	/**
	 * Order matters here. The properties must be fetched before the component is built, because
	 * the component edits that same Properties object.
	 */
	protected Control createContents(Composite parent) {
		noDefaultAndApplyButton();
		
		// edit the base properties of the connection profile
		properties = getConnectionProfile().getBaseProperties();
				
		zconnectServerComponent = new ZConnectServerComponent(
				properties, validator);
		
		// keep the page's valid state in sync with the validation result
		validator.addValidateListener(this); 
		
		return zconnectServerComponent.getZConnectServerComponent(parent);
	}
	
	public IConnectionProfile getConnectionProfile() {
		IAdaptable element = getElement();
		IConnectionProfile profile = (IConnectionProfile) element
				.getAdapter(IConnectionProfile.class);
		return profile;
	}

	/**
	 * Stores the edited properties as the base properties of the connection
	 * profile for which the property page is shown.
	 */
	public boolean performOk() {
		// The properties are written to the profile even when the page is invalid. The return
		// value decides only whether the dialog may close.
		getConnectionProfile().setBaseProperties(properties);
		return isValid();
	}
	
    /**
     * Turns each validation result into the page's valid state, then refreshes the container
     * buttons so OK follows it.
     */
    @Override
    public void serverValidated(zOSConnectServerValidateEvent e) {
	  setValid(e.valid);
	  getContainer().updateButtons();
    }
}
