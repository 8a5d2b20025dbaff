package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.AlterStatement;

/**
 * A representation of the model object '<em><b>LuwAlterUserMappingStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwAlterUserMappingStatement extends AlterStatement {
} // LuwAlterUserMappingStatement
