/*
 * Node for an XML query resource. A request for IResource returns the resource itself. Any other
 * type is passed to the platform adapter manager for that resource.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLQuery;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;

public class XMLQuery extends NodeObject implements IXMLQuery {

	public XMLQuery(IResource resource, INode parent) {
		super(parent, resource);
	}

	public Object getAdapter(Class adapter) {
		// A null adapter throws NullPointerException here.
		if (adapter.equals(IResource.class))
			return getResource();
		return Platform.getAdapterManager().getAdapter(getResource(), adapter);
	}

}
