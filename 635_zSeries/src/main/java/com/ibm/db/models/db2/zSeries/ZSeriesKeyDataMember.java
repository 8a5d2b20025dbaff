package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesKeyDataMember</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesKeyDataMember extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Column</b></em>' reference.
	 * @generated
	 */
	Column getColumn();

	/**
	 * Sets the value of the '{@link #getColumn() <em>Column</em>}' reference.
	 * @generated
	 */
	void setColumn(Column value);

	/**
	 * Returns the value of the '<em><b>PartitionElements</b></em>' containment reference list.
	 * @generated
	 */
	EList getPartitionElements();

	/**
	 * Returns the value of the '<em><b>Ordering</b></em>' attribute.
	 * @generated
	 */
	OrderingType getOrdering();

	/**
	 * Sets the value of the '{@link #getOrdering() <em>Ordering</em>}' attribute.
	 * @generated
	 */
	void setOrdering(OrderingType value);

	/**
	 * Returns the value of the '<em><b>NullsLast</b></em>' attribute.
	 * @generated
	 */
	boolean isNullsLast();

	/**
	 * Sets the value of the '{@link #isNullsLast() <em>NullsLast</em>}' attribute.
	 * @generated
	 */
	void setNullsLast(boolean value);
} // ZSeriesKeyDataMember
