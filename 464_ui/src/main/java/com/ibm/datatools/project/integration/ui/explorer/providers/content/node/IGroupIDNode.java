/*
 * Holds the group-ID strings the node classes return from getGroupID: XMLSchemaFolder returns
 * XML_SCHEMA_FOLDER, and the other folder classes shown inherit VIRTUAL_NODE.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

public interface IGroupIDNode {
	public static final String VIRTUAL_NODE  = "com.ibm.datatools.project.integration.ui.explorer.providers.content.node.VirtualNode";
	public static final String XML_SCHEMA_FOLDER = "com.ibm.datatools.project.integration.ui.explorer.providers.content.node.XMLSchemaFolder";
}
