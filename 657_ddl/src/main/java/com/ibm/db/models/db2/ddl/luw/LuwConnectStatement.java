package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.ConnectStatement;

/**
 * A representation of the model object '<em><b>LuwConnectStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwConnectStatement extends ConnectStatement {
} // LuwConnectStatement
