/*
 * Callbacks OperatorManager invokes when connection settings are created, removed, renamed,
 * connected or disconnected; a throwing listener gets unregistered.
 */
package com.ibm.datatools.cac.server.oper.connection;

public interface OperatorManagerListener
{
	public void operatorInfoCreated(OperatorInfo info);
	
	public void operatorInfoRemoved(OperatorInfo info);

	public void operatorInfoRenamed(String oldName, String newName, OperatorInfo info);

	public void connected(OperatorInfo info);

	public void disconnected(OperatorInfo info);
}
