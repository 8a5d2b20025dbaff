package com.ibm.datatools.project.dev.plsql.model;

import com.ibm.db.models.oracle.impl.OraclePackageImpl;

/**
 * This class is an implementation for a PLSQL Package.
 *
 */
public class PLSQLPackage extends OraclePackageImpl{

}
