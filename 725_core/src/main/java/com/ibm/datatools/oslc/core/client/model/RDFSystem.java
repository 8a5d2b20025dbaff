/*
 * Holds the identifiers of the client's machine and writes them as one system resource into a
 * model supplied by RDFClient.getRDF, which links the client to it.
 */
package com.ibm.datatools.oslc.core.client.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.domain.data.IDataDomain;

/**
 * The machine the client runs on: its identifier, host name and address.
 */
public class RDFSystem {

	private String systemIdentifier;
	private String systemHostName;
	private String systemIP;

	public String getSystemIdentifier() {
		return systemIdentifier;
	}

	public void setSystemIdentifier(String systemIdentifier) {
		this.systemIdentifier = systemIdentifier;
	}

	public String getSystemHostName() {
		return systemHostName;
	}

	public void setSystemHostName(String systemHostName) {
		this.systemHostName = systemHostName;
	}

	public String getSystemIP() {
		return systemIP;
	}

	public void setSystemIP(String systemIP) {
		this.systemIP = systemIP;
	}

	/**
	 * RDFClient passes the client's UUID plus the system constant as the name; the type triple is
	 * always added, while a null identifier, host name or address leaves its value out.
	 */
	Resource addTo(IRDFModel model, String name) {
		Resource r = model.createResource(name);
		model.addNodeProperty(r, IOSLCDomain.TYPE, IDataDomain.SYSTEM_TYPE);
		model.addStringProperty(r, IDataDomain.systemIdentifier, systemIdentifier);
		model.addStringProperty(r, IDataDomain.systemHostName, systemHostName);
		model.addStringProperty(r, IDataDomain.systemIP, systemIP);
		return r;
	}

	public String toString() {
		return "id=" + systemIdentifier + ", host=" + systemHostName + ", ip=" + systemIP;
	}
}
