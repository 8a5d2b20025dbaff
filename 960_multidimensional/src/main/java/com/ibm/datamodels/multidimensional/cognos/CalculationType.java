package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>CalculationType</b></em>'.
 * @model
 * @generated
 */
public interface CalculationType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>AggregationRule</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getAggregationRule();

	/**
	 * Sets the value of the '{@link #getAggregationRule() <em>AggregationRule</em>}' attribute.
	 * @generated
	 */
	void setAggregationRule(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>Nullable</b></em>' attribute.
	 * @generated
	 */
	boolean isNullable();

	/**
	 * Sets the value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
	 * @generated
	 */
	void setNullable(boolean value);

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	Long getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(Long value);

	/**
	 * Returns the value of the '<em><b>Datatype</b></em>' attribute.
	 * @generated
	 */
	DatatypeType getDatatype();

	/**
	 * Sets the value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * @generated
	 */
	void setDatatype(DatatypeType value);

	/**
	 * Returns the value of the '<em><b>ConformanceRef</b></em>' attribute.
	 * @generated
	 */
	String getConformanceRef();

	/**
	 * Sets the value of the '{@link #getConformanceRef() <em>ConformanceRef</em>}' attribute.
	 * @generated
	 */
	void setConformanceRef(String value);

	/**
	 * Returns the value of the '<em><b>Currency</b></em>' attribute.
	 * @generated
	 */
	String getCurrency();

	/**
	 * Sets the value of the '{@link #getCurrency() <em>Currency</em>}' attribute.
	 * @generated
	 */
	void setCurrency(String value);

	/**
	 * Returns the value of the '<em><b>DisplayType</b></em>' attribute.
	 * @generated
	 */
	DisplayTypeType getDisplayType();

	/**
	 * Sets the value of the '{@link #getDisplayType() <em>DisplayType</em>}' attribute.
	 * @generated
	 */
	void setDisplayType(DisplayTypeType value);

	/**
	 * Returns the value of the '<em><b>Format</b></em>' attribute.
	 * @generated
	 */
	String getFormat();

	/**
	 * Sets the value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @generated
	 */
	void setFormat(String value);

	/**
	 * Returns the value of the '<em><b>MIMEType</b></em>' attribute.
	 * @generated
	 */
	String getMIMEType();

	/**
	 * Sets the value of the '{@link #getMIMEType() <em>MIMEType</em>}' attribute.
	 * @generated
	 */
	void setMIMEType(String value);

	/**
	 * Returns the value of the '<em><b>RegularAggregate</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getRegularAggregate();

	/**
	 * Sets the value of the '{@link #getRegularAggregate() <em>RegularAggregate</em>}' attribute.
	 * @generated
	 */
	void setRegularAggregate(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>SemiAggregate</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getSemiAggregate();

	/**
	 * Sets the value of the '{@link #getSemiAggregate() <em>SemiAggregate</em>}' attribute.
	 * @generated
	 */
	void setSemiAggregate(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>SortOnRef</b></em>' attribute.
	 * @generated
	 */
	String getSortOnRef();

	/**
	 * Sets the value of the '{@link #getSortOnRef() <em>SortOnRef</em>}' attribute.
	 * @generated
	 */
	void setSortOnRef(String value);

	/**
	 * Returns the value of the '<em><b>UnSortable</b></em>' attribute.
	 * @generated
	 */
	boolean isUnSortable();

	/**
	 * Sets the value of the '{@link #isUnSortable() <em>UnSortable</em>}' attribute.
	 * @generated
	 */
	void setUnSortable(boolean value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * @generated
	 */
	UsageType getUsage();

	/**
	 * Sets the value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @generated
	 */
	void setUsage(UsageType value);

	/**
	 * Returns the value of the '<em><b>PromptInfo</b></em>' containment reference.
	 * @generated
	 */
	PromptInfoType getPromptInfo();

	/**
	 * Sets the value of the '{@link #getPromptInfo() <em>PromptInfo</em>}' reference.
	 * @generated
	 */
	void setPromptInfo(PromptInfoType value);

	/**
	 * Returns the value of the '<em><b>Roles</b></em>' containment reference.
	 * @generated
	 */
	RolesType getRoles();

	/**
	 * Sets the value of the '{@link #getRoles() <em>Roles</em>}' reference.
	 * @generated
	 */
	void setRoles(RolesType value);

	/**
	 * Returns the value of the '<em><b>CalcType</b></em>' attribute.
	 * @generated
	 */
	CalcTypeType getCalcType();

	/**
	 * Sets the value of the '{@link #getCalcType() <em>CalcType</em>}' attribute.
	 * @generated
	 */
	void setCalcType(CalcTypeType value);

	/**
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(StatusType value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	ExpressionType getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(ExpressionType value);

	/**
	 * Returns the value of the '<em><b>Datasources</b></em>' containment reference.
	 * @generated
	 */
	DatasourcesType getDatasources();

	/**
	 * Sets the value of the '{@link #getDatasources() <em>Datasources</em>}' reference.
	 * @generated
	 */
	void setDatasources(DatasourcesType value);

	/**
	 * Returns the value of the '<em><b>Dimensions</b></em>' containment reference.
	 * @generated
	 */
	DimensionsType getDimensions();

	/**
	 * Sets the value of the '{@link #getDimensions() <em>Dimensions</em>}' reference.
	 * @generated
	 */
	void setDimensions(DimensionsType value);

	/**
	 * Returns the value of the '<em><b>Hierarchies</b></em>' containment reference.
	 * @generated
	 */
	HierarchiesType1 getHierarchies();

	/**
	 * Sets the value of the '{@link #getHierarchies() <em>Hierarchies</em>}' reference.
	 * @generated
	 */
	void setHierarchies(HierarchiesType1 value);

	/**
	 * Returns the value of the '<em><b>PreviewFilters</b></em>' containment reference.
	 * @generated
	 */
	PreviewFiltersType getPreviewFilters();

	/**
	 * Sets the value of the '{@link #getPreviewFilters() <em>PreviewFilters</em>}' reference.
	 * @generated
	 */
	void setPreviewFilters(PreviewFiltersType value);

	/**
	 * Returns the value of the '<em><b>SecurityFilters</b></em>' containment reference.
	 * @generated
	 */
	SecurityFiltersType getSecurityFilters();

	/**
	 * Sets the value of the '{@link #getSecurityFilters() <em>SecurityFilters</em>}' reference.
	 * @generated
	 */
	void setSecurityFilters(SecurityFiltersType value);
} // CalculationType
