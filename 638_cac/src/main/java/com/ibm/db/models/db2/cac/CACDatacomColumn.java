package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACDatacomColumn</b></em>'.
 * @model
 * @generated
 */
public interface CACDatacomColumn extends CACColumn {
} // CACDatacomColumn
