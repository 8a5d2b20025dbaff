/*
 * Declares a node with a replaceable display name and an untyped model object.
 */
package com.ibm.datatools.db2.luw.federation.ui.virtual;

public interface IECatNode {
	String getDisplayName();
	void setDisplayName(String model);
	Object getECatModel();
	void setECatModel(Object model);
	
}
