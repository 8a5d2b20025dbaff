package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>PackageViewType</b></em>'.
 * @model
 * @generated
 */
public interface PackageViewType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>AdminAccess</b></em>' containment reference.
	 * @generated
	 */
	AdminAccessType getAdminAccess();

	/**
	 * Sets the value of the '{@link #getAdminAccess() <em>AdminAccess</em>}' reference.
	 * @generated
	 */
	void setAdminAccess(AdminAccessType value);

	/**
	 * Returns the value of the '<em><b>LastPublishedCMPath</b></em>' attribute.
	 * @generated
	 */
	String getLastPublishedCMPath();

	/**
	 * Sets the value of the '{@link #getLastPublishedCMPath() <em>LastPublishedCMPath</em>}' attribute.
	 * @generated
	 */
	void setLastPublishedCMPath(String value);

	/**
	 * Returns the value of the '<em><b>IsAccessToNullSuppressionOptionsAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isIsAccessToNullSuppressionOptionsAllowed();

	/**
	 * Sets the value of the '{@link #isIsAccessToNullSuppressionOptionsAllowed() <em>IsAccessToNullSuppressionOptionsAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsAccessToNullSuppressionOptionsAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsMultiEdgeNullSuppressionAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isIsMultiEdgeNullSuppressionAllowed();

	/**
	 * Sets the value of the '{@link #isIsMultiEdgeNullSuppressionAllowed() <em>IsMultiEdgeNullSuppressionAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsMultiEdgeNullSuppressionAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsNullSuppressionAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isIsNullSuppressionAllowed();

	/**
	 * Sets the value of the '{@link #isIsNullSuppressionAllowed() <em>IsNullSuppressionAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsNullSuppressionAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsRoleBased</b></em>' attribute.
	 * @generated
	 */
	boolean isIsRoleBased();

	/**
	 * Sets the value of the '{@link #isIsRoleBased() <em>IsRoleBased</em>}' attribute.
	 * @generated
	 */
	void setIsRoleBased(boolean value);

	/**
	 * Returns the value of the '<em><b>LastPublished</b></em>' attribute.
	 * @generated
	 */
	String getLastPublished();

	/**
	 * Sets the value of the '{@link #getLastPublished() <em>LastPublished</em>}' attribute.
	 * @generated
	 */
	void setLastPublished(String value);

	/**
	 * Returns the value of the '<em><b>MaxVersions</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getMaxVersions();

	/**
	 * Sets the value of the '{@link #getMaxVersions() <em>MaxVersions</em>}' attribute.
	 * @generated
	 */
	void setMaxVersions(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>Definition</b></em>' containment reference.
	 * @generated
	 */
	DefinitionType1 getDefinition();

	/**
	 * Sets the value of the '{@link #getDefinition() <em>Definition</em>}' reference.
	 * @generated
	 */
	void setDefinition(DefinitionType1 value);

	/**
	 * Returns the value of the '<em><b>Locales</b></em>' containment reference.
	 * @generated
	 */
	SupportedLocalesType getLocales();

	/**
	 * Sets the value of the '{@link #getLocales() <em>Locales</em>}' reference.
	 * @generated
	 */
	void setLocales(SupportedLocalesType value);
} // PackageViewType
