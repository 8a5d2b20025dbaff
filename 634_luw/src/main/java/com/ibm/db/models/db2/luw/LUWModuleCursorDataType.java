package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleCursorDataType</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleCursorDataType extends LUWCursorDataType, LUWModuleType {
} // LUWModuleCursorDataType
