package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleRowDataType</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleRowDataType extends LUWRowDataType, LUWModuleType {
} // LUWModuleRowDataType
