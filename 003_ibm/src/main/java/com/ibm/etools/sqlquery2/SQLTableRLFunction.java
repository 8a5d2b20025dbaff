package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLTableRLFunction</b></em>'.
 * @model
 * @generated
 */
public interface SQLTableRLFunction extends SQLTable {
} // SQLTableRLFunction
