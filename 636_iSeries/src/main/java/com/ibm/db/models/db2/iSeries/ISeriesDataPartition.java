package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.luw.LUWTableSpace;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>ISeriesDataPartition</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesDataPartition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>RegularDataTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getRegularDataTableSpace();

	/**
	 * Sets the value of the '{@link #getRegularDataTableSpace() <em>RegularDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setRegularDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>LOBDataTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getLOBDataTableSpace();

	/**
	 * Sets the value of the '{@link #getLOBDataTableSpace() <em>LOBDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setLOBDataTableSpace(LUWTableSpace value);
} // ISeriesDataPartition
