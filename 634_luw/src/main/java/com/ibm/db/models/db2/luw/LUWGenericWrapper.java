package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWGenericWrapper</b></em>'.
 * @model
 * @generated
 */
public interface LUWGenericWrapper extends LUWWrapper {
} // LUWGenericWrapper
