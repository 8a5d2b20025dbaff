/*
 * Builds the three kinds of LUW virtual creation nodes, each from a parent object, an icon and a
 * display name.
 */
package com.ibm.datatools.db2.luw.storage.ui.virtual;

public interface INodeServiceFactory
{
	public ILUWBufferPoolNode 		makeLUWBufferPoolNode(Object parent, String icon, String name) ;
	public ILUWTableSpaceNode 		makeLUWTableSpaceNode(Object parent, String icon, String name) ;
	public ILUWPartitionGroupNode 	makeLUWPartitionGroupNode(Object parent, String icon, String name) ;
}
