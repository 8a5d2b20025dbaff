package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * A representation of the model object '<em><b>DB2Source</b></em>'.
 * @model
 * @generated
 */
public interface DB2Source extends Source {
	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>Db2PackageName</b></em>' attribute.
	 * @generated
	 */
	String getDb2PackageName();

	/**
	 * Sets the value of the '{@link #getDb2PackageName() <em>Db2PackageName</em>}' attribute.
	 * @generated
	 */
	void setDb2PackageName(String value);

	/**
	 * Returns the value of the '<em><b>PackageName</b></em>' attribute.
	 * @generated
	 */
	String getPackageName();

	/**
	 * Sets the value of the '{@link #getPackageName() <em>PackageName</em>}' attribute.
	 * @generated
	 */
	void setPackageName(String value);
} // DB2Source
