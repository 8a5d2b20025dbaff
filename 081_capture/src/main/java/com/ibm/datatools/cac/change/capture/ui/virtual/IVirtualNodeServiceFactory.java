/*
 * Creates the four kinds of virtual tree node. Each method takes the node's parent object, name
 * and category, and returns that node's own marker type.
 */
package com.ibm.datatools.cac.change.capture.ui.virtual;

public interface IVirtualNodeServiceFactory {
	
	public ICACPublicationNode makeCACPublicationNode(Object parent, String name, String category);
	
	public ICACSubscriptionNode makeCACSubscriptionNode(Object parent, String name, String category);
	
	public ICACPublicationQNode makeCACPublicationQNode(Object parent, String name, String category);
	
	public ICACReplicationQNode makeCACReplicationQNode(Object parent, String name, String category);        

}
