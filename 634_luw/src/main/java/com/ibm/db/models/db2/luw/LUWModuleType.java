package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleType</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWModuleType extends LUWModuleObject {
} // LUWModuleType
