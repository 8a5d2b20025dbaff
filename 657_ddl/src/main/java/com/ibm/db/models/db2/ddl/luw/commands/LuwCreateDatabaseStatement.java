package com.ibm.db.models.db2.ddl.luw.commands;

import com.ibm.db.models.db2.ddl.CreateStatement;

/**
 * A representation of the model object '<em><b>LuwCreateDatabaseStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateDatabaseStatement extends CreateStatement {
} // LuwCreateDatabaseStatement
