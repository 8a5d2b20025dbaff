package com.ibm.datatools.db2.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.TableContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * A materialized query table: contained as a table is (in its schema's tables, with its columns,
 * constraints, indexes and triggers), in the MQTs group.
 */
public class DB2MQTContainmentProvider extends TableContainmentProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.MQT;
	}
}
