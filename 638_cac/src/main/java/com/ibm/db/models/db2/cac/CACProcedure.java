package com.ibm.db.models.db2.cac;

import com.ibm.db.models.db2.DB2Procedure;

/**
 * A representation of the model object '<em><b>CACProcedure</b></em>'.
 * @model
 * @generated
 */
public interface CACProcedure extends DB2Procedure {
} // CACProcedure
