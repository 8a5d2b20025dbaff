/*
 * Creates model elements with Hadoop variants in place of plain ones: a persistent table request
 * yields an LUW Hadoop table, an LUW Hadoop column request yields that column, and every other
 * metaclass goes to the DB2 LUW factory.
 */
package com.ibm.datatools.bigsql;

import com.ibm.datatools.core.db2.luw.modelFactory.DB2LUWModelElementFactory;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class BigSQLModelElementFactory extends DB2LUWModelElementFactory {
	@Override
	public EObject create(EClass metaclass) {
		if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
			return LUWFactory.eINSTANCE.createLUWHadoopTable();
		}
		else if (metaclass == LUWPackage.eINSTANCE.getLUWHadoopColumn()) {
			return LUWFactory.eINSTANCE.createLUWHadoopColumn();
		}
		else {
			return super.create(metaclass);
		}
	}
}
