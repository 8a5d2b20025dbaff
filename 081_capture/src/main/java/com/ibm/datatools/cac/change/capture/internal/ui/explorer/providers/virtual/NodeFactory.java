/*
 * Turns a parent object, a label and a description into one of four explorer node types for the
 * node service factory interface, each method passing its three arguments straight to that node's
 * constructor and returning it as its interface type.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACReplicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.INodeServiceFactory;

/**
 * Class responsible for creating all virtual/explorer nodes for a particular 
 * explorer type
 *
 */
public class NodeFactory implements INodeServiceFactory {
    /**
     * Builds a new node on every call with nothing cached, so two calls with the same arguments
     * yield two distinct nodes.
     */
    public ICACPublicationNode makeCACPublicationNode(Object parentObject, String label, String description){
        return new CACPublicationNode(parentObject,label,description);
    }

	public ICACSubscriptionNode makeCACSubscriptionNode(Object parentObject, String label, String description) {
		return new CACSubscriptionNode(parentObject,label,description);
	}

	public ICACPublicationQNode makeCACPublicationQNode(Object parentObject, String label, String description) {
		return new CACPublicationQNode(parentObject,label,description);
	}

	public ICACReplicationQNode makeCACReplicationQNode(Object parentObject, String label, String description) {
		return new CACReplicationQNode(parentObject,label,description);
	}

}
