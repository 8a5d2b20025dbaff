package com.ibm.db.models.oracle;

import com.ibm.db.models.db2.DB2Routine;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OraclePackage</b></em>'.
 * @model
 * @generated
 */
public interface OraclePackage extends DB2Routine {
	/**
	 * Returns the value of the '<em><b>PackageBody</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link OraclePackageBody#getPackage() <em>Package</em>}'.
	 * @generated
	 */
	OraclePackageBody getPackageBody();

	/**
	 * Sets the value of the '{@link #getPackageBody() <em>PackageBody</em>}' reference.
	 * @generated
	 */
	void setPackageBody(OraclePackageBody value);

	/**
	 * Returns the value of the '<em><b>PackageElements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OraclePackageElement#getPackage() <em>Package</em>}'.
	 * @generated
	 */
	EList getPackageElements();
} // OraclePackage
