package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InformixInterval</b></em>'.
 * @model
 * @generated
 */
public interface InformixInterval extends SQLInterval {
} // InformixInterval
