/*
 * Declares a factory contract that builds four kinds of node objects, each from the same three
 * inputs: an untyped parent object, a location string and a comment string.
 */
package com.ibm.datatools.cac.change.capture.ui.virtual;

public interface INodeServiceFactory {

	public ICACPublicationNode makeCACPublicationNode(Object parent, String location, String comment);

	public ICACSubscriptionNode makeCACSubscriptionNode(Object parent, String location, String comment);

	public ICACPublicationQNode makeCACPublicationQNode(Object parent, String location, String comment);

	public ICACReplicationQNode makeCACReplicationQNode(Object parent, String location, String comment);

}
