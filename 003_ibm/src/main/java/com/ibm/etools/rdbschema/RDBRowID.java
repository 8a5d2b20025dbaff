package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBRowID</b></em>'.
 * @model
 * @generated
 */
public interface RDBRowID extends SQLBitString {
} // RDBRowID
