package com.ibm.db.models.dimensional;

/**
 * A representation of the model object '<em><b>Bridge</b></em>'.
 * @model
 * @generated
 */
public interface Bridge extends Classification {
} // Bridge
