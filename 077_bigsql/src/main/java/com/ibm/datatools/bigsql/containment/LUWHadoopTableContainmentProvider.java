package com.ibm.datatools.bigsql.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.TableContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * A Hadoop table (of the LUW model com.ibm.db.models.db2.luw; the served data tools' LUW table provider takes only
 * tables of their own DB2 model) in its schema, with its columns, constraints, indexes and triggers.
 */
public class LUWHadoopTableContainmentProvider extends TableContainmentProvider {
	/**
	 * Puts Hadoop tables in their own group instead of the tables' group.
	 */
	@Override
	public String getGroupId(EObject theTableObj) {
	        return BigSQLGroupID.HADOOP_TABLE;
	}
}
