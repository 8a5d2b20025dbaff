package com.ibm.db.models.db2.luw.BlastWrapper;

import com.ibm.db.models.db2.luw.LUWNickname;

/**
 * A representation of the model object '<em><b>BlastNickname</b></em>'.
 * @model
 * @generated
 */
public interface BlastNickname extends LUWNickname {
} // BlastNickname
