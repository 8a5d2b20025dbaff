package com.ibm.datatools.project.integration.ui.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

/**
 * 
 * Node used to hold all the XML Schema members in the 
 * Integration project
 * 
 *
 */
public interface IXMLSchemaFolder extends IFolderNode{
	
}
