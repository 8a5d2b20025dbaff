package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>PLSQLPackageBody</b></em>'.
 * @model
 * @generated
 */
public interface PLSQLPackageBody extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute.
	 * @generated
	 */
	String getBody();

	/**
	 * Sets the value of the '{@link #getBody() <em>Body</em>}' attribute.
	 * @generated
	 */
	void setBody(String value);

	/**
	 * Returns the value of the '<em><b>Package</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link PLSQLPackage#getPackageBody() <em>PackageBody</em>}'.
	 * @generated
	 */
	PLSQLPackage getPackage();

	/**
	 * Sets the value of the '{@link #getPackage() <em>Package</em>}' reference.
	 * @generated
	 */
	void setPackage(PLSQLPackage value);
} // PLSQLPackageBody
