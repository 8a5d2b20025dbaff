package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Routine;

/**
 * A representation of the model object '<em><b>PLSQLPackage</b></em>'.
 * @model
 * @generated
 */
public interface PLSQLPackage extends DB2Routine, LUWModule {
	/**
	 * Returns the value of the '<em><b>PackageBody</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link PLSQLPackageBody#getPackage() <em>Package</em>}'.
	 * @generated
	 */
	PLSQLPackageBody getPackageBody();

	/**
	 * Sets the value of the '{@link #getPackageBody() <em>PackageBody</em>}' reference.
	 * @generated
	 */
	void setPackageBody(PLSQLPackageBody value);
} // PLSQLPackage
