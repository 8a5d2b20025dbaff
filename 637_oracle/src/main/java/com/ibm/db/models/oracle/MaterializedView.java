package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;

/**
 * A representation of the model object '<em><b>MaterializedView</b></em>'.
 * @model
 * @generated
 */
public interface MaterializedView extends DerivedTable, OraclePartitionableTable, OracleStorageElement {
	/**
	 * Returns the value of the '<em><b>RefreshMode</b></em>' attribute.
	 * @generated
	 */
	String getRefreshMode();

	/**
	 * Sets the value of the '{@link #getRefreshMode() <em>RefreshMode</em>}' attribute.
	 * @generated
	 */
	void setRefreshMode(String value);

	/**
	 * Returns the value of the '<em><b>Build</b></em>' attribute.
	 * @generated
	 */
	RefreshType getBuild();

	/**
	 * Sets the value of the '{@link #getBuild() <em>Build</em>}' attribute.
	 * @generated
	 */
	void setBuild(RefreshType value);

	/**
	 * Returns the value of the '<em><b>StartWith</b></em>' attribute.
	 * @generated
	 */
	String getStartWith();

	/**
	 * Sets the value of the '{@link #getStartWith() <em>StartWith</em>}' attribute.
	 * @generated
	 */
	void setStartWith(String value);

	/**
	 * Returns the value of the '<em><b>Next</b></em>' attribute.
	 * @generated
	 */
	String getNext();

	/**
	 * Sets the value of the '{@link #getNext() <em>Next</em>}' attribute.
	 * @generated
	 */
	void setNext(String value);

	/**
	 * Returns the value of the '<em><b>ForUpdate</b></em>' attribute.
	 * @generated
	 */
	boolean isForUpdate();

	/**
	 * Sets the value of the '{@link #isForUpdate() <em>ForUpdate</em>}' attribute.
	 * @generated
	 */
	void setForUpdate(boolean value);

	/**
	 * Returns the value of the '<em><b>RewriteEnabled</b></em>' attribute.
	 * @generated
	 */
	boolean isRewriteEnabled();

	/**
	 * Sets the value of the '{@link #isRewriteEnabled() <em>RewriteEnabled</em>}' attribute.
	 * @generated
	 */
	void setRewriteEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>UseIndex</b></em>' attribute.
	 * @generated
	 */
	boolean isUseIndex();

	/**
	 * Sets the value of the '{@link #isUseIndex() <em>UseIndex</em>}' attribute.
	 * @generated
	 */
	void setUseIndex(boolean value);

	/**
	 * Returns the value of the '<em><b>Parallel</b></em>' attribute.
	 * @generated
	 */
	boolean isParallel();

	/**
	 * Sets the value of the '{@link #isParallel() <em>Parallel</em>}' attribute.
	 * @generated
	 */
	void setParallel(boolean value);

	/**
	 * Returns the value of the '<em><b>DegreeOfParallelism</b></em>' attribute.
	 * @generated
	 */
	int getDegreeOfParallelism();

	/**
	 * Sets the value of the '{@link #getDegreeOfParallelism() <em>DegreeOfParallelism</em>}' attribute.
	 * @generated
	 */
	void setDegreeOfParallelism(int value);
} // MaterializedView
