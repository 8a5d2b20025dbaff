package com.ibm.db.models.oracle;

import com.ibm.db.models.db2.DB2Routine;

/**
 * A representation of the model object '<em><b>OraclePackageElement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OraclePackageElement extends DB2Routine {
	/**
	 * Returns the value of the '<em><b>Package</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OraclePackage#getPackageElements() <em>PackageElements</em>}'.
	 * @generated
	 */
	OraclePackage getPackage();

	/**
	 * Sets the value of the '{@link #getPackage() <em>Package</em>}' reference.
	 * @generated
	 */
	void setPackage(OraclePackage value);

	/**
	 * Returns the value of the '<em><b>Public</b></em>' attribute.
	 * @generated
	 */
	boolean isPublic();

	/**
	 * Sets the value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * @generated
	 */
	void setPublic(boolean value);
} // OraclePackageElement
