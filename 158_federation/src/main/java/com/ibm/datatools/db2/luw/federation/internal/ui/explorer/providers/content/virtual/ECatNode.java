/*
 * Holds a display name and a model object for a catalog tree node; the constructor's parent
 * argument becomes the model, and both can be replaced later through the setters.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IECatNode;

public class ECatNode implements IECatNode{
	private String name;
	private Object model;
	
	public ECatNode(String name, Object parent){
		this.name = name;
		this.model = parent;
	}
	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String displayName) {
		name = displayName;
	}

	public Object getECatModel(){
		return model;
	}
	
	public void setECatModel(Object aEcat){
		this.model = aEcat;
	}
}
