package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;

/**
 * A representation of the model object '<em><b>LuwCreateServerStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateServerStatement extends CreateStatement {
} // LuwCreateServerStatement
