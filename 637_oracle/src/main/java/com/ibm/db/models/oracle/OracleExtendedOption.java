package com.ibm.db.models.oracle;

import com.ibm.db.models.db2.DB2ExtendedOptions;

/**
 * A representation of the model object '<em><b>OracleExtendedOption</b></em>'.
 * @model
 * @generated
 */
public interface OracleExtendedOption extends DB2ExtendedOptions {
} // OracleExtendedOption
