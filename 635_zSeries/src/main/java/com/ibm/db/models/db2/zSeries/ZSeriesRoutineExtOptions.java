package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2RoutineExtension;

/**
 * A representation of the model object '<em><b>ZSeriesRoutineExtOptions</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesRoutineExtOptions extends DB2ExtendedOptions, DB2RoutineExtension {
	/**
	 * Returns the value of the '<em><b>CommitOnReturn</b></em>' attribute.
	 * @generated
	 */
	boolean isCommitOnReturn();

	/**
	 * Sets the value of the '{@link #isCommitOnReturn() <em>CommitOnReturn</em>}' attribute.
	 * @generated
	 */
	void setCommitOnReturn(boolean value);

	/**
	 * Returns the value of the '<em><b>Verbose</b></em>' attribute.
	 * @generated
	 */
	boolean isVerbose();

	/**
	 * Sets the value of the '{@link #isVerbose() <em>Verbose</em>}' attribute.
	 * @generated
	 */
	void setVerbose(boolean value);

	/**
	 * Returns the value of the '<em><b>PackageVersion</b></em>' attribute.
	 * @generated
	 */
	String getPackageVersion();

	/**
	 * Sets the value of the '{@link #getPackageVersion() <em>PackageVersion</em>}' attribute.
	 * @generated
	 */
	void setPackageVersion(String value);

	/**
	 * Returns the value of the '<em><b>PackageLocation</b></em>' attribute.
	 * @generated
	 */
	String getPackageLocation();

	/**
	 * Sets the value of the '{@link #getPackageLocation() <em>PackageLocation</em>}' attribute.
	 * @generated
	 */
	void setPackageLocation(String value);

	/**
	 * Returns the value of the '<em><b>OnlineCheck</b></em>' attribute.
	 * @generated
	 */
	boolean isOnlineCheck();

	/**
	 * Sets the value of the '{@link #isOnlineCheck() <em>OnlineCheck</em>}' attribute.
	 * @generated
	 */
	void setOnlineCheck(boolean value);

	/**
	 * Returns the value of the '<em><b>LoadModule</b></em>' attribute.
	 * @generated
	 */
	String getLoadModule();

	/**
	 * Sets the value of the '{@link #getLoadModule() <em>LoadModule</em>}' attribute.
	 * @generated
	 */
	void setLoadModule(String value);

	/**
	 * Returns the value of the '<em><b>LUName</b></em>' attribute.
	 * @generated
	 */
	String getLUName();

	/**
	 * Sets the value of the '{@link #getLUName() <em>LUName</em>}' attribute.
	 * @generated
	 */
	void setLUName(String value);
} // ZSeriesRoutineExtOptions
