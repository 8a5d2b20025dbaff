// Stands in for the requirements repository client's RpReqType (com.ibm.xtools.reqpro.dataaccess.model.internal.
// api): a requirement type, by its tag prefix.
package com.ibm.xtools.reqpro.dataaccess.model.internal.api;

public class RpReqType {
	private final String reqPrefix;

	public RpReqType(String reqPrefix) {
		this.reqPrefix = reqPrefix;
	}

	public String getReqPrefix() {
		return reqPrefix;
	}
}
