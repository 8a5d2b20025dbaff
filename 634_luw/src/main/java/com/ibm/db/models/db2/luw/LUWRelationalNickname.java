package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWRelationalNickname</b></em>'.
 * @model
 * @generated
 */
public interface LUWRelationalNickname extends LUWNickname {
} // LUWRelationalNickname
