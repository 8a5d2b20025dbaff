package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;

/**
 * A representation of the model object '<em><b>LuwCreateUserMappingStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateUserMappingStatement extends CreateStatement {
} // LuwCreateUserMappingStatement
