package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLTemporalType</b></em>'.
 * @model
 * @generated
 */
public interface SQLTemporalType extends RDBPredefinedType {
} // SQLTemporalType
