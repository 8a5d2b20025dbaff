package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * A representation of the model object '<em><b>OraclePackageBody</b></em>'.
 * @model
 * @generated
 */
public interface OraclePackageBody extends Source {
	/**
	 * Returns the value of the '<em><b>Package</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OraclePackage#getPackageBody() <em>PackageBody</em>}'.
	 * @generated
	 */
	OraclePackage getPackage();

	/**
	 * Sets the value of the '{@link #getPackage() <em>Package</em>}' reference.
	 * @generated
	 */
	void setPackage(OraclePackage value);
} // OraclePackageBody
