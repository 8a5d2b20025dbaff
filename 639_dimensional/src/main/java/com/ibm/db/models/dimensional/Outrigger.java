package com.ibm.db.models.dimensional;

/**
 * A representation of the model object '<em><b>Outrigger</b></em>'.
 * @model
 * @generated
 */
public interface Outrigger extends Classification {
} // Outrigger
