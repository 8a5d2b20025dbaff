package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLDate</b></em>'.
 * @model
 * @generated
 */
public interface SQLDate extends SQLTemporalType {
} // SQLDate
