package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>GlobalRecord</b></em>'.
 * @model
 * @generated
 */
public interface GlobalRecord extends ConfigRecord {
} // GlobalRecord
