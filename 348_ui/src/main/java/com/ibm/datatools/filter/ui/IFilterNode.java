/*
 * Contract for a tree node the filter dialog works on: its filter and dependency names, its
 * connection, display name, folder node, invoke key and object type.
 */
package com.ibm.datatools.filter.ui;

import com.ibm.datatools.filter.ObjectType;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public interface IFilterNode {
	public String getSQLObjectFilterName();
	
	public String getSQLObjectDependencyName();

	public ConnectionInfo getParentConnection();
	
	public String getName();
	
	public Object getSqlObjectFoldernode();
	
	public String checkFilterDialogInvokeKey();
	
	public ObjectType getObjectType();
}
