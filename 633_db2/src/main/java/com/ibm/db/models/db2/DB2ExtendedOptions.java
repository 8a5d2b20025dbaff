package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2ExtendedOptions</b></em>'.
 * @model
 * @generated
 */
public interface DB2ExtendedOptions extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ForDebug</b></em>' attribute.
	 * @generated
	 */
	boolean isForDebug();

	/**
	 * Sets the value of the '{@link #isForDebug() <em>ForDebug</em>}' attribute.
	 * @generated
	 */
	void setForDebug(boolean value);

	/**
	 * Returns the value of the '<em><b>CompileOpts</b></em>' attribute.
	 * @generated
	 */
	String getCompileOpts();

	/**
	 * Sets the value of the '{@link #getCompileOpts() <em>CompileOpts</em>}' attribute.
	 * @generated
	 */
	void setCompileOpts(String value);

	/**
	 * Returns the value of the '<em><b>PreCompileOpts</b></em>' attribute.
	 * @generated
	 */
	String getPreCompileOpts();

	/**
	 * Sets the value of the '{@link #getPreCompileOpts() <em>PreCompileOpts</em>}' attribute.
	 * @generated
	 */
	void setPreCompileOpts(String value);

	/**
	 * Returns the value of the '<em><b>Built</b></em>' attribute.
	 * @generated
	 */
	boolean isBuilt();

	/**
	 * Sets the value of the '{@link #isBuilt() <em>Built</em>}' attribute.
	 * @generated
	 */
	void setBuilt(boolean value);

	/**
	 * Returns the value of the '<em><b>BindOpts</b></em>' attribute.
	 * @generated
	 */
	String getBindOpts();

	/**
	 * Sets the value of the '{@link #getBindOpts() <em>BindOpts</em>}' attribute.
	 * @generated
	 */
	void setBindOpts(String value);

	/**
	 * Returns the value of the '<em><b>Colid</b></em>' attribute.
	 * @generated
	 */
	String getColid();

	/**
	 * Sets the value of the '{@link #getColid() <em>Colid</em>}' attribute.
	 * @generated
	 */
	void setColid(String value);

	/**
	 * Returns the value of the '<em><b>Wlm</b></em>' attribute.
	 * @generated
	 */
	String getWlm();

	/**
	 * Sets the value of the '{@link #getWlm() <em>Wlm</em>}' attribute.
	 * @generated
	 */
	void setWlm(String value);

	/**
	 * Returns the value of the '<em><b>ClasspathCompileJars</b></em>' attribute.
	 * @generated
	 */
	String getClasspathCompileJars();

	/**
	 * Sets the value of the '{@link #getClasspathCompileJars() <em>ClasspathCompileJars</em>}' attribute.
	 * @generated
	 */
	void setClasspathCompileJars(String value);

	/**
	 * Returns the value of the '<em><b>LinkOpts</b></em>' attribute.
	 * @generated
	 */
	String getLinkOpts();

	/**
	 * Sets the value of the '{@link #getLinkOpts() <em>LinkOpts</em>}' attribute.
	 * @generated
	 */
	void setLinkOpts(String value);

	/**
	 * Returns the value of the '<em><b>AsuTimeLimit</b></em>' attribute.
	 * @generated
	 */
	int getAsuTimeLimit();

	/**
	 * Sets the value of the '{@link #getAsuTimeLimit() <em>AsuTimeLimit</em>}' attribute.
	 * @generated
	 */
	void setAsuTimeLimit(int value);

	/**
	 * Returns the value of the '<em><b>BuildOwner</b></em>' attribute.
	 * @generated
	 */
	String getBuildOwner();

	/**
	 * Sets the value of the '{@link #getBuildOwner() <em>BuildOwner</em>}' attribute.
	 * @generated
	 */
	void setBuildOwner(String value);

	/**
	 * Returns the value of the '<em><b>RunTimeOpts</b></em>' attribute.
	 * @generated
	 */
	String getRunTimeOpts();

	/**
	 * Sets the value of the '{@link #getRunTimeOpts() <em>RunTimeOpts</em>}' attribute.
	 * @generated
	 */
	void setRunTimeOpts(String value);

	/**
	 * Returns the value of the '<em><b>BuildName</b></em>' attribute.
	 * @generated
	 */
	String getBuildName();

	/**
	 * Sets the value of the '{@link #getBuildName() <em>BuildName</em>}' attribute.
	 * @generated
	 */
	void setBuildName(String value);

	/**
	 * Returns the value of the '<em><b>ExternalSecurity</b></em>' attribute.
	 * @generated
	 */
	int getExternalSecurity();

	/**
	 * Sets the value of the '{@link #getExternalSecurity() <em>ExternalSecurity</em>}' attribute.
	 * @generated
	 */
	void setExternalSecurity(int value);

	/**
	 * Returns the value of the '<em><b>BuildSchema</b></em>' attribute.
	 * @generated
	 */
	String getBuildSchema();

	/**
	 * Sets the value of the '{@link #getBuildSchema() <em>BuildSchema</em>}' attribute.
	 * @generated
	 */
	void setBuildSchema(String value);

	/**
	 * Returns the value of the '<em><b>StayResident</b></em>' attribute.
	 * @generated
	 */
	boolean isStayResident();

	/**
	 * Sets the value of the '{@link #isStayResident() <em>StayResident</em>}' attribute.
	 * @generated
	 */
	void setStayResident(boolean value);

	/**
	 * Returns the value of the '<em><b>PrelinkOpts</b></em>' attribute.
	 * @generated
	 */
	String getPrelinkOpts();

	/**
	 * Sets the value of the '{@link #getPrelinkOpts() <em>PrelinkOpts</em>}' attribute.
	 * @generated
	 */
	void setPrelinkOpts(String value);

	/**
	 * Returns the value of the '<em><b>BuildUtility</b></em>' attribute.
	 * @generated
	 */
	String getBuildUtility();

	/**
	 * Sets the value of the '{@link #getBuildUtility() <em>BuildUtility</em>}' attribute.
	 * @generated
	 */
	void setBuildUtility(String value);

	/**
	 * Returns the value of the '<em><b>PackageOwner</b></em>' attribute.
	 * @generated
	 */
	String getPackageOwner();

	/**
	 * Sets the value of the '{@link #getPackageOwner() <em>PackageOwner</em>}' attribute.
	 * @generated
	 */
	void setPackageOwner(String value);
} // DB2ExtendedOptions
