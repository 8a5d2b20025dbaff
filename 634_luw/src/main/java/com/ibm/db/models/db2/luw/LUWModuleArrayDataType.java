package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleArrayDataType</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleArrayDataType extends LUWArrayDataType, LUWModuleType {
} // LUWModuleArrayDataType
