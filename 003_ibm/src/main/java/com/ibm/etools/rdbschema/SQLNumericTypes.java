package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLNumericTypes</b></em>'.
 * @model
 * @generated
 */
public interface SQLNumericTypes extends RDBPredefinedType {
} // SQLNumericTypes
