package com.ibm.db.models.oracle;

import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * A representation of the model object '<em><b>OraclePackageFunction</b></em>'.
 * @model
 * @generated
 */
public interface OraclePackageFunction extends DB2UserDefinedFunction, OraclePackageElement {
} // OraclePackageFunction
