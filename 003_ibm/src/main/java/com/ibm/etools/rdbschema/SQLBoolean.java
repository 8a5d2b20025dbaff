package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLBoolean</b></em>'.
 * @model
 * @generated
 */
public interface SQLBoolean extends RDBPredefinedType {
} // SQLBoolean
