/*
 * Creates each kind of virtual explorer node from a parent, a name and a value. Operator nodes
 * also take an OperatorInfo.
 */
package com.ibm.datatools.cac.console.ui.virtual;

import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

public interface INodeServiceFactory {
	public IServicesNode 	   makeServicesNode(Object parent,String name,String value);
	public IConfigRecordNode   makeConfigRecordNode(Object parent, String name, String value);
	public IOperatorNode	   makeOperatorNode(Object parent,String name,String value,OperatorInfo info);
	public IRootNode           makeRootNode(Object parent,String name,String value);
}
