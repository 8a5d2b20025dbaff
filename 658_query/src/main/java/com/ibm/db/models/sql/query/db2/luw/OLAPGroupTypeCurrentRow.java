package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPGroupTypeCurrentRow</b></em>'.
 * @model
 * @generated
 */
public interface OLAPGroupTypeCurrentRow extends OLAPGroupTypeRowsSpecification {
} // OLAPGroupTypeCurrentRow
