package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLTableRDBTable</b></em>'.
 * @model
 * @generated
 */
public interface SQLTableRDBTable extends SQLTable {
} // SQLTableRDBTable
