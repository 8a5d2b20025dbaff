package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Package</b></em>'.
 * @model
 * @generated
 */
public interface Package extends ReportObject {
	/**
	 * Returns the value of the '<em><b>AdminAccess</b></em>' containment reference.
	 * @generated
	 */
	DecisionRole getAdminAccess();

	/**
	 * Sets the value of the '{@link #getAdminAccess() <em>AdminAccess</em>}' reference.
	 * @generated
	 */
	void setAdminAccess(DecisionRole value);

	/**
	 * Returns the value of the '<em><b>Definition</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getDefinition();

	/**
	 * Returns the value of the '<em><b>IsAccessToNullSuppressionOptionsAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isAccessToNullSuppressionOptionsAllowed();

	/**
	 * Sets the value of the '{@link #isAccessToNullSuppressionOptionsAllowed() <em>IsAccessToNullSuppressionOptionsAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsAccessToNullSuppressionOptionsAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsMultiEdgeNullSuppressionAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isMultiEdgeNullSuppressionAllowed();

	/**
	 * Sets the value of the '{@link #isMultiEdgeNullSuppressionAllowed() <em>IsMultiEdgeNullSuppressionAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsMultiEdgeNullSuppressionAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsNullSuppressionAllowed</b></em>' attribute.
	 * @generated
	 */
	boolean isNullSuppressionAllowed();

	/**
	 * Sets the value of the '{@link #isNullSuppressionAllowed() <em>IsNullSuppressionAllowed</em>}' attribute.
	 * @generated
	 */
	void setIsNullSuppressionAllowed(boolean value);

	/**
	 * Returns the value of the '<em><b>IsRoleBased</b></em>' attribute.
	 * @generated
	 */
	boolean isRoleBased();

	/**
	 * Sets the value of the '{@link #isRoleBased() <em>IsRoleBased</em>}' attribute.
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
	 * Returns the value of the '<em><b>Locales</b></em>' containment reference.
	 * @generated
	 */
	SupportedLocales getLocales();

	/**
	 * Sets the value of the '{@link #getLocales() <em>Locales</em>}' reference.
	 * @generated
	 */
	void setLocales(SupportedLocales value);

	/**
	 * Returns the value of the '<em><b>MaxVersions</b></em>' attribute.
	 * @generated
	 */
	int getMaxVersions();

	/**
	 * Sets the value of the '{@link #getMaxVersions() <em>MaxVersions</em>}' attribute.
	 * @generated
	 */
	void setMaxVersions(int value);
} // Package
