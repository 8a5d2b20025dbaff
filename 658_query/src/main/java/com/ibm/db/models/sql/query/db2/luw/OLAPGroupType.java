package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>OLAPGroupType</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OLAPGroupType extends SQLQueryObject {
} // OLAPGroupType
