/*
 * Creates the four kinds of virtual folder node behind their interfaces. Each method builds a new
 * node and keeps no cache. Because CaptureContentProvider asks for folders on every database
 * expansion, each expansion receives fresh folder nodes.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACReplicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.IVirtualNodeServiceFactory;

/**
 * An implementation of the virtual node factory
 *
 */ 
public class VirtualNodeFactory implements IVirtualNodeServiceFactory 
{
	/**
	 * Argument order differs from the node constructor, which passes name, display name and parent
	 * to its superclass.
	 */
	public ICACPublicationNode makeCACPublicationNode(Object parent, String name, String displayName) 
	{ 
		return new CACPublicationNode(parent, name, displayName);
	}

	
    public ICACSubscriptionNode makeCACSubscriptionNode(Object parent, String name, String displayName) 
	{ 
		return new CACSubscriptionNode(parent, name, displayName);
	}

	
    public ICACPublicationQNode makeCACPublicationQNode(Object parent, String name, String displayName) 
    { 
		return new CACPublicationQNode(parent, name, displayName);
	}
	
    
    /**
     * Returns a new node each time; nothing is shared between callers.
     */
    public ICACReplicationQNode makeCACReplicationQNode(Object parent, String name, String displayName) 
    {
    	return new CACReplicationQNode(parent, name, displayName);
    }

}
