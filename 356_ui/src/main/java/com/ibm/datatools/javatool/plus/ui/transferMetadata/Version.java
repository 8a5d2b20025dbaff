package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import com.ibm.pdq.runtime.internal.repository.api.ContactInfo;

/**
 * Model element representing an application version in the connection tree.
 * 
 */
public class Version extends Model {

	private String versionName;
	private String contactInfo;
	private boolean isActive;

	/**
	 * Constructor. 
	 */
	public Version(String versionName, ContactInfo contactInfo, boolean isActive) {
		super();
		this.versionName = versionName;
		// A null contact info leaves the stored text null.
		if (contactInfo != null) {
			this.contactInfo = contactInfo.getText();
		}
		this.isActive = isActive;
	}

	/**
	 * Gets the version name. 
	 */
	public String getName() {
		return versionName;
	}
	
		
	/**
	 * Gets the version contact info. 
	 */
	public String contactInfo() {
		return contactInfo;
	}
	
	/**
	 * Gets the version isActive. 
	 */
	public boolean isActive() {
		return isActive;
	}

	/**
	 * A version is a leaf in the connection tree, so it has no children and never loads any.
	 */
	public Model getChild(int index) {
		
		return null;
	}

	public int getNumChildren() {

		return 0;
	}

	public void initChildren() {
		
		//no-op
	}

	public boolean allowsChildren() {

		return false;
	}	
}
