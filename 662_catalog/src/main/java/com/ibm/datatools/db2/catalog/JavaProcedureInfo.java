package com.ibm.datatools.db2.catalog;

import org.eclipse.datatools.modelbase.sql.routines.Source;

import com.ibm.db.models.db2.DB2JavaOptions;

/**
 * What the catalog tells of a Java routine: its Java options, source, external name and the package
 * and collection of its SQLJ profile.
 */
public interface JavaProcedureInfo {

	DB2JavaOptions getJavaProcedure();

	Source getSource();

	String getExternalName();

	String getDB2Package();

	String getCollectionName();
}
