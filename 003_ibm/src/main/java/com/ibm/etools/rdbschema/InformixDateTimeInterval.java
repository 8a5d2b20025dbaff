package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InformixDateTimeInterval</b></em>'.
 * @model
 * @generated
 */
public interface InformixDateTimeInterval extends SQLInterval {
} // InformixDateTimeInterval
