package com.ibm.datatools.bigsql.containment;

import org.eclipse.datatools.enablement.ibm.db2.luw.containment.LUWTableContainmentProvider;

import org.eclipse.emf.ecore.EObject;

public class LUWHadoopTableContainmentProvider extends LUWTableContainmentProvider {
	/**
	 * Puts Hadoop tables in their own group instead of the group the parent LUW provider would
	 * assign.
	 */
	@Override
	public String getGroupId(EObject theTableObj) {
	        return BigSQLGroupID.HADOOP_TABLE;
	}
}
