package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLExactNumeric</b></em>'.
 * @model
 * @generated
 */
public interface SQLExactNumeric extends SQLNumericTypes {
} // SQLExactNumeric
