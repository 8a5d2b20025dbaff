package com.ibm.db.models.oracle;

import com.ibm.db.models.db2.DB2Procedure;

/**
 * A representation of the model object '<em><b>OraclePackageProcedure</b></em>'.
 * @model
 * @generated
 */
public interface OraclePackageProcedure extends DB2Procedure, OraclePackageElement {
} // OraclePackageProcedure
