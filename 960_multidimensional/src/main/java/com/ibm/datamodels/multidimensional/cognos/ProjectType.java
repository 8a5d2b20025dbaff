package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>ProjectType</b></em>'.
 * @model
 * @generated
 */
public interface ProjectType extends ModelObjectType {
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
	SupportedLocalesType getLocales();

	/**
	 * Sets the value of the '{@link #getLocales() <em>Locales</em>}' reference.
	 * @generated
	 */
	void setLocales(SupportedLocalesType value);

	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' containment reference.
	 * @generated
	 */
	NamespaceType getNamespace();

	/**
	 * Sets the value of the '{@link #getNamespace() <em>Namespace</em>}' reference.
	 * @generated
	 */
	void setNamespace(NamespaceType value);

	/**
	 * Returns the value of the '<em><b>DataSources</b></em>' containment reference.
	 * @generated
	 */
	DataSourcesType1 getDataSources();

	/**
	 * Sets the value of the '{@link #getDataSources() <em>DataSources</em>}' reference.
	 * @generated
	 */
	void setDataSources(DataSourcesType1 value);

	/**
	 * Returns the value of the '<em><b>Packages</b></em>' containment reference.
	 * @generated
	 */
	PackagesType getPackages();

	/**
	 * Sets the value of the '{@link #getPackages() <em>Packages</em>}' reference.
	 * @generated
	 */
	void setPackages(PackagesType value);

	/**
	 * Returns the value of the '<em><b>ParameterMaps</b></em>' containment reference.
	 * @generated
	 */
	ParameterMapsType getParameterMaps();

	/**
	 * Sets the value of the '{@link #getParameterMaps() <em>ParameterMaps</em>}' reference.
	 * @generated
	 */
	void setParameterMaps(ParameterMapsType value);

	/**
	 * Returns the value of the '<em><b>SecurityViews</b></em>' containment reference.
	 * @generated
	 */
	SecurityViewsType getSecurityViews();

	/**
	 * Sets the value of the '{@link #getSecurityViews() <em>SecurityViews</em>}' reference.
	 * @generated
	 */
	void setSecurityViews(SecurityViewsType value);
} // ProjectType
