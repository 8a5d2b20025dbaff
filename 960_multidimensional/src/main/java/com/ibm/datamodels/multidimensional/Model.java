package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Model</b></em>'.
 * @model
 * @generated
 */
public interface Model extends ModelObject {
	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' containment reference.
	 * @generated
	 */
	Namespace getNamespace();

	/**
	 * Sets the value of the '{@link #getNamespace() <em>Namespace</em>}' reference.
	 * @generated
	 */
	void setNamespace(Namespace value);

	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' containment reference list.
	 * @generated
	 */
	EList<DataSource> getDataSource();

	/**
	 * Returns the value of the '<em><b>ContainsDynamicContent</b></em>' attribute.
	 * @generated
	 */
	boolean isContainsDynamicContent();

	/**
	 * Sets the value of the '{@link #isContainsDynamicContent() <em>ContainsDynamicContent</em>}' attribute.
	 * @generated
	 */
	void setContainsDynamicContent(boolean value);

	/**
	 * Returns the value of the '<em><b>DefaultLocale</b></em>' attribute.
	 * @generated
	 */
	String getDefaultLocale();

	/**
	 * Sets the value of the '{@link #getDefaultLocale() <em>DefaultLocale</em>}' attribute.
	 * @generated
	 */
	void setDefaultLocale(String value);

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
	 * Returns the value of the '<em><b>Steward</b></em>' attribute.
	 * @generated
	 */
	String getSteward();

	/**
	 * Sets the value of the '{@link #getSteward() <em>Steward</em>}' attribute.
	 * @generated
	 */
	void setSteward(String value);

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
	 * Returns the value of the '<em><b>Package</b></em>' containment reference list.
	 * @generated
	 */
	EList<Package> getPackage();

	/**
	 * Returns the value of the '<em><b>ParameterMap</b></em>' containment reference list.
	 * @generated
	 */
	EList<ParameterMap> getParameterMap();

	/**
	 * Returns the value of the '<em><b>SecurityView</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityView> getSecurityView();
} // Model
