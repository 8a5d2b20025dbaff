package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleGlobalVariable</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleGlobalVariable extends LUWGlobalVariable, LUWModuleObject {
} // LUWModuleGlobalVariable
