/*
 * Node for an XML query model resource. A request for IResource returns the resource itself. Any
 * other type is resolved by the platform adapter manager against that resource.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLQueryModel;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;

public class XMLQueryModel extends NodeObject implements IXMLQueryModel {

	public XMLQueryModel(IResource resource, INode parent) {
		super(parent, resource);
	}

	public Object getAdapter(Class adapter) {
		// A null adapter throws NullPointerException here instead of returning null.
		if (adapter.equals(IResource.class))
			return getResource();
		return Platform.getAdapterManager().getAdapter(getResource(), adapter);
	}

}
