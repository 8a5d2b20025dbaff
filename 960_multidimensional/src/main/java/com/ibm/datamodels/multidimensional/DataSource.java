package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>DataSource</b></em>'.
 * @model
 * @generated
 */
public interface DataSource extends ModelObject {
	/**
	 * Returns the value of the '<em><b>CmDataSource</b></em>' containment reference.
	 * @generated
	 */
	Macro getCmDataSource();

	/**
	 * Sets the value of the '{@link #getCmDataSource() <em>CmDataSource</em>}' reference.
	 * @generated
	 */
	void setCmDataSource(Macro value);

	/**
	 * Returns the value of the '<em><b>AliasTableMapRef</b></em>' attribute.
	 * @generated
	 */
	String getAliasTableMapRef();

	/**
	 * Sets the value of the '{@link #getAliasTableMapRef() <em>AliasTableMapRef</em>}' attribute.
	 * @generated
	 */
	void setAliasTableMapRef(String value);

	/**
	 * Returns the value of the '<em><b>ConnectionString</b></em>' attribute.
	 * @generated
	 */
	String getConnectionString();

	/**
	 * Sets the value of the '{@link #getConnectionString() <em>ConnectionString</em>}' attribute.
	 * @generated
	 */
	void setConnectionString(String value);

	/**
	 * Returns the value of the '<em><b>AttributeDimensionsAsProperties</b></em>' attribute.
	 * @generated
	 */
	boolean isAttributeDimensionsAsProperties();

	/**
	 * Sets the value of the '{@link #isAttributeDimensionsAsProperties() <em>AttributeDimensionsAsProperties</em>}' attribute.
	 * @generated
	 */
	void setAttributeDimensionsAsProperties(boolean value);

	/**
	 * Returns the value of the '<em><b>CubeIsOptimized</b></em>' attribute.
	 * @generated
	 */
	boolean isCubeIsOptimized();

	/**
	 * Sets the value of the '{@link #isCubeIsOptimized() <em>CubeIsOptimized</em>}' attribute.
	 * @generated
	 */
	void setCubeIsOptimized(boolean value);

	/**
	 * Returns the value of the '<em><b>Cube</b></em>' attribute.
	 * @generated
	 */
	String getCube();

	/**
	 * Sets the value of the '{@link #getCube() <em>Cube</em>}' attribute.
	 * @generated
	 */
	void setCube(String value);

	/**
	 * Returns the value of the '<em><b>CubeCurrentPeriod</b></em>' attribute.
	 * @generated
	 */
	String getCubeCurrentPeriod();

	/**
	 * Sets the value of the '{@link #getCubeCurrentPeriod() <em>CubeCurrentPeriod</em>}' attribute.
	 * @generated
	 */
	void setCubeCurrentPeriod(String value);

	/**
	 * Returns the value of the '<em><b>CubeDefaultMeasure</b></em>' attribute.
	 * @generated
	 */
	String getCubeDefaultMeasure();

	/**
	 * Sets the value of the '{@link #getCubeDefaultMeasure() <em>CubeDefaultMeasure</em>}' attribute.
	 * @generated
	 */
	void setCubeDefaultMeasure(String value);

	/**
	 * Returns the value of the '<em><b>CubeDescription</b></em>' attribute.
	 * @generated
	 */
	String getCubeDescription();

	/**
	 * Sets the value of the '{@link #getCubeDescription() <em>CubeDescription</em>}' attribute.
	 * @generated
	 */
	void setCubeDescription(String value);

	/**
	 * Returns the value of the '<em><b>CubePath</b></em>' attribute.
	 * @generated
	 */
	String getCubePath();

	/**
	 * Sets the value of the '{@link #getCubePath() <em>CubePath</em>}' attribute.
	 * @generated
	 */
	void setCubePath(String value);

	/**
	 * Returns the value of the '<em><b>CubeCreatedOn</b></em>' attribute.
	 * @generated
	 */
	String getCubeCreatedOn();

	/**
	 * Sets the value of the '{@link #getCubeCreatedOn() <em>CubeCreatedOn</em>}' attribute.
	 * @generated
	 */
	void setCubeCreatedOn(String value);

	/**
	 * Returns the value of the '<em><b>CubeDataUpdatedOn</b></em>' attribute.
	 * @generated
	 */
	String getCubeDataUpdatedOn();

	/**
	 * Sets the value of the '{@link #getCubeDataUpdatedOn() <em>CubeDataUpdatedOn</em>}' attribute.
	 * @generated
	 */
	void setCubeDataUpdatedOn(String value);

	/**
	 * Returns the value of the '<em><b>CubeSchemaUpdatedOn</b></em>' attribute.
	 * @generated
	 */
	String getCubeSchemaUpdatedOn();

	/**
	 * Sets the value of the '{@link #getCubeSchemaUpdatedOn() <em>CubeSchemaUpdatedOn</em>}' attribute.
	 * @generated
	 */
	void setCubeSchemaUpdatedOn(String value);

	/**
	 * Returns the value of the '<em><b>Catalog</b></em>' containment reference.
	 * @generated
	 */
	Macro getCatalog();

	/**
	 * Sets the value of the '{@link #getCatalog() <em>Catalog</em>}' reference.
	 * @generated
	 */
	void setCatalog(Macro value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' containment reference.
	 * @generated
	 */
	Macro getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(Macro value);

	/**
	 * Returns the value of the '<em><b>QueryProcessing</b></em>' attribute.
	 * @generated
	 */
	QueryProcessingType getQueryProcessing();

	/**
	 * Sets the value of the '{@link #getQueryProcessing() <em>QueryProcessing</em>}' attribute.
	 * @generated
	 */
	void setQueryProcessing(QueryProcessingType value);

	/**
	 * Returns the value of the '<em><b>RollupProcessing</b></em>' attribute.
	 * @generated
	 */
	RollupProcessingType getRollupProcessing();

	/**
	 * Sets the value of the '{@link #getRollupProcessing() <em>RollupProcessing</em>}' attribute.
	 * @generated
	 */
	void setRollupProcessing(RollupProcessingType value);

	/**
	 * Returns the value of the '<em><b>Suppression</b></em>' attribute.
	 * @generated
	 */
	SuppressionType getSuppression();

	/**
	 * Sets the value of the '{@link #getSuppression() <em>Suppression</em>}' attribute.
	 * @generated
	 */
	void setSuppression(SuppressionType value);

	/**
	 * Returns the value of the '<em><b>QueryType</b></em>' attribute.
	 * @generated
	 */
	QueryType getQueryType();

	/**
	 * Sets the value of the '{@link #getQueryType() <em>QueryType</em>}' attribute.
	 * @generated
	 */
	void setQueryType(QueryType value);

	/**
	 * Returns the value of the '<em><b>Interface</b></em>' attribute.
	 * @generated
	 */
	String getInterface();

	/**
	 * Sets the value of the '{@link #getInterface() <em>Interface</em>}' attribute.
	 * @generated
	 */
	void setInterface(String value);

	/**
	 * Returns the value of the '<em><b>FunctionSetID</b></em>' attribute.
	 * @generated
	 */
	String getFunctionSetID();

	/**
	 * Sets the value of the '{@link #getFunctionSetID() <em>FunctionSetID</em>}' attribute.
	 * @generated
	 */
	void setFunctionSetID(String value);
} // DataSource
