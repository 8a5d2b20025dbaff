/*
 * Leaf tree node for one runtime group version, holding its name, contact text and active flag; it
 * never has children.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.pdq.runtime.internal.repository.api.ContactInfo;

public class Version extends Model {

	private String versionName;
	private String contactInfo;
	private boolean isActive;
	
	public Version(String versionName, ContactInfo contactInfo, boolean isActive) {
	    this.versionName = versionName;
	    // Contact text becomes "" when either the ContactInfo or its text is null, so
	    // contactInfo() never returns null.
	    if (contactInfo != null) {
	        this.contactInfo = contactInfo.getText();
	    }
	    if (this.contactInfo == null) {
	        this.contactInfo = "";
	    }
	    this.isActive = isActive;
	}
	
	public String getName() {
		return versionName;
	}
	
	public String contactInfo() {
	    return contactInfo;
	}
	
	public boolean isActive() {
	    return isActive;
	}
	
	public Model getChild(int index) {
		return null;
	}

	public int getNumChildren() {
		return 0;
	}

	public boolean allowsChildren() {
		return false;
	}

	
	@Override
    public void initChildren() throws Exception {
    }
}
