package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

/**
 * A representation of the model object '<em><b>DB2UserDefinedFunction</b></em>'.
 * @model
 * @generated
 */
public interface DB2UserDefinedFunction extends UserDefinedFunction, DB2Function {
} // DB2UserDefinedFunction
