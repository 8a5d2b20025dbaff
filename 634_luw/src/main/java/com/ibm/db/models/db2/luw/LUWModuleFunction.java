package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * A representation of the model object '<em><b>LUWModuleFunction</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleFunction extends DB2UserDefinedFunction, LUWModuleObject {
} // LUWModuleFunction
