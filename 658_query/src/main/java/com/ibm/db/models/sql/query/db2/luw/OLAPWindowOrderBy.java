package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OLAPWindowOrderBy</b></em>'.
 * @model
 * @generated
 */
public interface OLAPWindowOrderBy extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>OrderBySpecificationList</b></em>' containment reference list.
	 * @generated
	 */
	EList getOrderBySpecificationList();
} // OLAPWindowOrderBy
