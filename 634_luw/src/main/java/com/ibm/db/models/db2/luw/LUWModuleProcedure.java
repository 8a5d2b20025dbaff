package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Procedure;

/**
 * A representation of the model object '<em><b>LUWModuleProcedure</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleProcedure extends DB2Procedure, LUWModuleObject {
} // LUWModuleProcedure
