package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;

/**
 * A representation of the model object '<em><b>ZSeriesDistinctUserDefinedType</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesDistinctUserDefinedType extends DistinctUserDefinedType {
	/**
	 * Returns the value of the '<em><b>WithComparisons</b></em>' attribute.
	 * @generated
	 */
	boolean isWithComparisons();

	/**
	 * Sets the value of the '{@link #isWithComparisons() <em>WithComparisons</em>}' attribute.
	 * @generated
	 */
	void setWithComparisons(boolean value);
} // ZSeriesDistinctUserDefinedType
