package com.ibm.db.models.db2.iSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ISeriesDataPartitionKey</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesDataPartitionKey extends SQLObject {
	/**
	 * Returns the value of the '<em><b>PartitionExpressions</b></em>' containment reference list.
	 * @generated
	 */
	EList getPartitionExpressions();
} // ISeriesDataPartitionKey
