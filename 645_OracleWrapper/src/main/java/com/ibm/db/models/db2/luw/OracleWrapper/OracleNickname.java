package com.ibm.db.models.db2.luw.OracleWrapper;

import com.ibm.db.models.db2.luw.LUWNickname;

/**
 * A representation of the model object '<em><b>OracleNickname</b></em>'.
 * @model
 * @generated
 */
public interface OracleNickname extends LUWNickname {
} // OracleNickname
