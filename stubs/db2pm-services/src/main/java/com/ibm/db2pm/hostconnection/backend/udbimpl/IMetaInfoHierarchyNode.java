// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.IMetaInfoHierarchyNode of the product maker's performance
// monitor libraries: a metric table's place in the hierarchy of the repository's metric tables.
package com.ibm.db2pm.hostconnection.backend.udbimpl;

public interface IMetaInfoHierarchyNode {

	IMetaInfoHierarchyNode getParentNode();

	boolean isRootNode();

	String getTableName();
}
