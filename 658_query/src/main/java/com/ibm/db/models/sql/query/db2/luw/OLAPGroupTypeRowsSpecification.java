package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPGroupTypeRowsSpecification</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OLAPGroupTypeRowsSpecification extends OLAPGroupType {
} // OLAPGroupTypeRowsSpecification
