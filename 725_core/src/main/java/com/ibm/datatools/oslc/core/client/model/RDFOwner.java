/*
 * Holds the owner's e-mail and names and writes them as one owner resource into a model supplied
 * by RDFClient.getRDF, which links the client to it.
 */
package com.ibm.datatools.oslc.core.client.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.domain.data.IDataDomain;

/**
 * The user the client publishes for: the e-mail (user ID) and names.
 */
public class RDFOwner {

	private String emailIdentifier;
	private String givenName;
	private String familyName;

	public String getEmailIdentifier() {
		return emailIdentifier;
	}

	public void setEmailIdentifier(String emailIdentifier) {
		this.emailIdentifier = emailIdentifier;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	/** Adds the owner as a resource of the model and returns it. */
	Resource addTo(IRDFModel model, String name) {
		// The name resolves against the model's base unless it is absolute; the type triple is
		// always added, while a null e-mail or name leaves that value out, so a partly filled
		// owner still appears.
		Resource r = model.createResource(name);
		model.addNodeProperty(r, IOSLCDomain.TYPE, IDataDomain.OWNER_TYPE);
		model.addStringProperty(r, IDataDomain.ownerEmailIdentifier, emailIdentifier);
		model.addStringProperty(r, IDataDomain.ownerGivenName, givenName);
		model.addStringProperty(r, IDataDomain.ownerFamilyName, familyName);
		return r;
	}

	public String toString() {
		return "email=" + emailIdentifier + ", givenName=" + givenName + ", familyName=" + familyName;
	}
}
