package com.ibm.db.models.db2.ddl.luw.commands;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropDatabaseStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropDatabaseStatement extends DropStatement {
} // LuwDropDatabaseStatement
