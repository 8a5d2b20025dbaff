package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLApproximateNumeric</b></em>'.
 * @model
 * @generated
 */
public interface SQLApproximateNumeric extends SQLNumericTypes {
} // SQLApproximateNumeric
