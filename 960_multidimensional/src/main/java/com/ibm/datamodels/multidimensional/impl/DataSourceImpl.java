package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Macro;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.QueryProcessingType;
import com.ibm.datamodels.multidimensional.QueryType;
import com.ibm.datamodels.multidimensional.RollupProcessingType;
import com.ibm.datamodels.multidimensional.SuppressionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DataSource</b></em>'.
 * @generated
 */
public class DataSourceImpl extends ModelObjectImpl implements DataSource {
	protected Macro cmDataSource;

	protected static final String ALIAS_TABLE_MAP_REF_EDEFAULT = null;

	protected String aliasTableMapRef = ALIAS_TABLE_MAP_REF_EDEFAULT;

	protected static final String CONNECTION_STRING_EDEFAULT = null;

	protected String connectionString = CONNECTION_STRING_EDEFAULT;

	protected static final boolean ATTRIBUTE_DIMENSIONS_AS_PROPERTIES_EDEFAULT = false;

	protected boolean attributeDimensionsAsProperties = ATTRIBUTE_DIMENSIONS_AS_PROPERTIES_EDEFAULT;

	protected static final boolean CUBE_IS_OPTIMIZED_EDEFAULT = false;

	protected boolean cubeIsOptimized = CUBE_IS_OPTIMIZED_EDEFAULT;

	protected static final String CUBE_EDEFAULT = null;

	protected String cube = CUBE_EDEFAULT;

	protected static final String CUBE_CURRENT_PERIOD_EDEFAULT = null;

	protected String cubeCurrentPeriod = CUBE_CURRENT_PERIOD_EDEFAULT;

	protected static final String CUBE_DEFAULT_MEASURE_EDEFAULT = null;

	protected String cubeDefaultMeasure = CUBE_DEFAULT_MEASURE_EDEFAULT;

	protected static final String CUBE_DESCRIPTION_EDEFAULT = null;

	protected String cubeDescription = CUBE_DESCRIPTION_EDEFAULT;

	protected static final String CUBE_PATH_EDEFAULT = null;

	protected String cubePath = CUBE_PATH_EDEFAULT;

	protected static final String CUBE_CREATED_ON_EDEFAULT = null;

	protected String cubeCreatedOn = CUBE_CREATED_ON_EDEFAULT;

	protected static final String CUBE_DATA_UPDATED_ON_EDEFAULT = null;

	protected String cubeDataUpdatedOn = CUBE_DATA_UPDATED_ON_EDEFAULT;

	protected static final String CUBE_SCHEMA_UPDATED_ON_EDEFAULT = null;

	protected String cubeSchemaUpdatedOn = CUBE_SCHEMA_UPDATED_ON_EDEFAULT;

	protected Macro catalog;

	protected Macro schema;

	protected static final QueryProcessingType QUERY_PROCESSING_EDEFAULT = QueryProcessingType.DATABASE_ONLY;

	protected QueryProcessingType queryProcessing = QUERY_PROCESSING_EDEFAULT;

	protected static final RollupProcessingType ROLLUP_PROCESSING_EDEFAULT = RollupProcessingType.UNSPECIFIED;

	protected RollupProcessingType rollupProcessing = ROLLUP_PROCESSING_EDEFAULT;

	protected static final SuppressionType SUPPRESSION_EDEFAULT = SuppressionType.NONE;

	protected SuppressionType suppression = SUPPRESSION_EDEFAULT;

	protected static final QueryType QUERY_TYPE_EDEFAULT = QueryType.MODEL;

	protected QueryType queryType = QUERY_TYPE_EDEFAULT;

	protected static final String INTERFACE_EDEFAULT = null;

	protected String interface_ = INTERFACE_EDEFAULT;

	protected static final String FUNCTION_SET_ID_EDEFAULT = null;

	protected String functionSetID = FUNCTION_SET_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public DataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DATA_SOURCE;
	}

	public Macro getCmDataSource() {
		return cmDataSource;
	}

	public NotificationChain basicSetCmDataSource(Macro newCmDataSource, NotificationChain msgs) {
		Macro oldCmDataSource = cmDataSource;
		cmDataSource = newCmDataSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, oldCmDataSource, newCmDataSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCmDataSource(Macro newCmDataSource) {
		if (newCmDataSource != cmDataSource) {
			NotificationChain msgs = null;
			if (cmDataSource != null)
				msgs = ((InternalEObject)cmDataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, null, msgs);
			if (newCmDataSource != null)
				msgs = ((InternalEObject)newCmDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, null, msgs);
			msgs = basicSetCmDataSource(newCmDataSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, newCmDataSource, newCmDataSource));
	}

	public String getAliasTableMapRef() {
		return aliasTableMapRef;
	}

	public void setAliasTableMapRef(String newAliasTableMapRef) {
		String oldAliasTableMapRef = aliasTableMapRef;
		aliasTableMapRef = newAliasTableMapRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__ALIAS_TABLE_MAP_REF, oldAliasTableMapRef, aliasTableMapRef));
	}

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String newConnectionString) {
		String oldConnectionString = connectionString;
		connectionString = newConnectionString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CONNECTION_STRING, oldConnectionString, connectionString));
	}

	public boolean isAttributeDimensionsAsProperties() {
		return attributeDimensionsAsProperties;
	}

	public void setAttributeDimensionsAsProperties(boolean newAttributeDimensionsAsProperties) {
		boolean oldAttributeDimensionsAsProperties = attributeDimensionsAsProperties;
		attributeDimensionsAsProperties = newAttributeDimensionsAsProperties;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES, oldAttributeDimensionsAsProperties, attributeDimensionsAsProperties));
	}

	public boolean isCubeIsOptimized() {
		return cubeIsOptimized;
	}

	public void setCubeIsOptimized(boolean newCubeIsOptimized) {
		boolean oldCubeIsOptimized = cubeIsOptimized;
		cubeIsOptimized = newCubeIsOptimized;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_IS_OPTIMIZED, oldCubeIsOptimized, cubeIsOptimized));
	}

	public String getCube() {
		return cube;
	}

	public void setCube(String newCube) {
		String oldCube = cube;
		cube = newCube;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE, oldCube, cube));
	}

	public String getCubeCurrentPeriod() {
		return cubeCurrentPeriod;
	}

	public void setCubeCurrentPeriod(String newCubeCurrentPeriod) {
		String oldCubeCurrentPeriod = cubeCurrentPeriod;
		cubeCurrentPeriod = newCubeCurrentPeriod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_CURRENT_PERIOD, oldCubeCurrentPeriod, cubeCurrentPeriod));
	}

	public String getCubeDefaultMeasure() {
		return cubeDefaultMeasure;
	}

	public void setCubeDefaultMeasure(String newCubeDefaultMeasure) {
		String oldCubeDefaultMeasure = cubeDefaultMeasure;
		cubeDefaultMeasure = newCubeDefaultMeasure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_DEFAULT_MEASURE, oldCubeDefaultMeasure, cubeDefaultMeasure));
	}

	public String getCubeDescription() {
		return cubeDescription;
	}

	public void setCubeDescription(String newCubeDescription) {
		String oldCubeDescription = cubeDescription;
		cubeDescription = newCubeDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_DESCRIPTION, oldCubeDescription, cubeDescription));
	}

	public String getCubePath() {
		return cubePath;
	}

	public void setCubePath(String newCubePath) {
		String oldCubePath = cubePath;
		cubePath = newCubePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_PATH, oldCubePath, cubePath));
	}

	public String getCubeCreatedOn() {
		return cubeCreatedOn;
	}

	public void setCubeCreatedOn(String newCubeCreatedOn) {
		String oldCubeCreatedOn = cubeCreatedOn;
		cubeCreatedOn = newCubeCreatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_CREATED_ON, oldCubeCreatedOn, cubeCreatedOn));
	}

	public String getCubeDataUpdatedOn() {
		return cubeDataUpdatedOn;
	}

	public void setCubeDataUpdatedOn(String newCubeDataUpdatedOn) {
		String oldCubeDataUpdatedOn = cubeDataUpdatedOn;
		cubeDataUpdatedOn = newCubeDataUpdatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_DATA_UPDATED_ON, oldCubeDataUpdatedOn, cubeDataUpdatedOn));
	}

	public String getCubeSchemaUpdatedOn() {
		return cubeSchemaUpdatedOn;
	}

	public void setCubeSchemaUpdatedOn(String newCubeSchemaUpdatedOn) {
		String oldCubeSchemaUpdatedOn = cubeSchemaUpdatedOn;
		cubeSchemaUpdatedOn = newCubeSchemaUpdatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON, oldCubeSchemaUpdatedOn, cubeSchemaUpdatedOn));
	}

	public Macro getCatalog() {
		return catalog;
	}

	public NotificationChain basicSetCatalog(Macro newCatalog, NotificationChain msgs) {
		Macro oldCatalog = catalog;
		catalog = newCatalog;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CATALOG, oldCatalog, newCatalog);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCatalog(Macro newCatalog) {
		if (newCatalog != catalog) {
			NotificationChain msgs = null;
			if (catalog != null)
				msgs = ((InternalEObject)catalog).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CATALOG, null, msgs);
			if (newCatalog != null)
				msgs = ((InternalEObject)newCatalog).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CATALOG, null, msgs);
			msgs = basicSetCatalog(newCatalog, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CATALOG, newCatalog, newCatalog));
	}

	public Macro getSchema() {
		return schema;
	}

	public NotificationChain basicSetSchema(Macro newSchema, NotificationChain msgs) {
		Macro oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(Macro newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__SCHEMA, null, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__SCHEMA, null, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__SCHEMA, newSchema, newSchema));
	}

	public QueryProcessingType getQueryProcessing() {
		return queryProcessing;
	}

	public void setQueryProcessing(QueryProcessingType newQueryProcessing) {
		QueryProcessingType oldQueryProcessing = queryProcessing;
		queryProcessing = newQueryProcessing == null ? QUERY_PROCESSING_EDEFAULT : newQueryProcessing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__QUERY_PROCESSING, oldQueryProcessing, queryProcessing));
	}

	public RollupProcessingType getRollupProcessing() {
		return rollupProcessing;
	}

	public void setRollupProcessing(RollupProcessingType newRollupProcessing) {
		RollupProcessingType oldRollupProcessing = rollupProcessing;
		rollupProcessing = newRollupProcessing == null ? ROLLUP_PROCESSING_EDEFAULT : newRollupProcessing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__ROLLUP_PROCESSING, oldRollupProcessing, rollupProcessing));
	}

	public SuppressionType getSuppression() {
		return suppression;
	}

	public void setSuppression(SuppressionType newSuppression) {
		SuppressionType oldSuppression = suppression;
		suppression = newSuppression == null ? SUPPRESSION_EDEFAULT : newSuppression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__SUPPRESSION, oldSuppression, suppression));
	}

	public QueryType getQueryType() {
		return queryType;
	}

	public void setQueryType(QueryType newQueryType) {
		QueryType oldQueryType = queryType;
		queryType = newQueryType == null ? QUERY_TYPE_EDEFAULT : newQueryType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__QUERY_TYPE, oldQueryType, queryType));
	}

	public String getInterface() {
		return interface_;
	}

	public void setInterface(String newInterface) {
		String oldInterface = interface_;
		interface_ = newInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__INTERFACE, oldInterface, interface_));
	}

	public String getFunctionSetID() {
		return functionSetID;
	}

	public void setFunctionSetID(String newFunctionSetID) {
		String oldFunctionSetID = functionSetID;
		functionSetID = newFunctionSetID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__FUNCTION_SET_ID, oldFunctionSetID, functionSetID));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return basicSetCmDataSource(null, msgs);
			case MultidimensionalModelPackage.DATA_SOURCE__CATALOG:
				return basicSetCatalog(null, msgs);
			case MultidimensionalModelPackage.DATA_SOURCE__SCHEMA:
				return basicSetSchema(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return getCmDataSource();
			case MultidimensionalModelPackage.DATA_SOURCE__ALIAS_TABLE_MAP_REF:
				return getAliasTableMapRef();
			case MultidimensionalModelPackage.DATA_SOURCE__CONNECTION_STRING:
				return getConnectionString();
			case MultidimensionalModelPackage.DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES:
				return isAttributeDimensionsAsProperties();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_IS_OPTIMIZED:
				return isCubeIsOptimized();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE:
				return getCube();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CURRENT_PERIOD:
				return getCubeCurrentPeriod();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DEFAULT_MEASURE:
				return getCubeDefaultMeasure();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DESCRIPTION:
				return getCubeDescription();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_PATH:
				return getCubePath();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CREATED_ON:
				return getCubeCreatedOn();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DATA_UPDATED_ON:
				return getCubeDataUpdatedOn();
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON:
				return getCubeSchemaUpdatedOn();
			case MultidimensionalModelPackage.DATA_SOURCE__CATALOG:
				return getCatalog();
			case MultidimensionalModelPackage.DATA_SOURCE__SCHEMA:
				return getSchema();
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_PROCESSING:
				return getQueryProcessing();
			case MultidimensionalModelPackage.DATA_SOURCE__ROLLUP_PROCESSING:
				return getRollupProcessing();
			case MultidimensionalModelPackage.DATA_SOURCE__SUPPRESSION:
				return getSuppression();
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_TYPE:
				return getQueryType();
			case MultidimensionalModelPackage.DATA_SOURCE__INTERFACE:
				return getInterface();
			case MultidimensionalModelPackage.DATA_SOURCE__FUNCTION_SET_ID:
				return getFunctionSetID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				setCmDataSource((Macro)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CONNECTION_STRING:
				setConnectionString((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES:
				setAttributeDimensionsAsProperties((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_IS_OPTIMIZED:
				setCubeIsOptimized((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE:
				setCube((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CURRENT_PERIOD:
				setCubeCurrentPeriod((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DEFAULT_MEASURE:
				setCubeDefaultMeasure((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DESCRIPTION:
				setCubeDescription((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_PATH:
				setCubePath((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CREATED_ON:
				setCubeCreatedOn((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DATA_UPDATED_ON:
				setCubeDataUpdatedOn((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON:
				setCubeSchemaUpdatedOn((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CATALOG:
				setCatalog((Macro)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__SCHEMA:
				setSchema((Macro)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_PROCESSING:
				setQueryProcessing((QueryProcessingType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ROLLUP_PROCESSING:
				setRollupProcessing((RollupProcessingType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__SUPPRESSION:
				setSuppression((SuppressionType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_TYPE:
				setQueryType((QueryType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__INTERFACE:
				setInterface((String)newValue);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__FUNCTION_SET_ID:
				setFunctionSetID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				setCmDataSource((Macro)null);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef(ALIAS_TABLE_MAP_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CONNECTION_STRING:
				setConnectionString(CONNECTION_STRING_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES:
				setAttributeDimensionsAsProperties(ATTRIBUTE_DIMENSIONS_AS_PROPERTIES_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_IS_OPTIMIZED:
				setCubeIsOptimized(CUBE_IS_OPTIMIZED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE:
				setCube(CUBE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CURRENT_PERIOD:
				setCubeCurrentPeriod(CUBE_CURRENT_PERIOD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DEFAULT_MEASURE:
				setCubeDefaultMeasure(CUBE_DEFAULT_MEASURE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DESCRIPTION:
				setCubeDescription(CUBE_DESCRIPTION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_PATH:
				setCubePath(CUBE_PATH_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CREATED_ON:
				setCubeCreatedOn(CUBE_CREATED_ON_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DATA_UPDATED_ON:
				setCubeDataUpdatedOn(CUBE_DATA_UPDATED_ON_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON:
				setCubeSchemaUpdatedOn(CUBE_SCHEMA_UPDATED_ON_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__CATALOG:
				setCatalog((Macro)null);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__SCHEMA:
				setSchema((Macro)null);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_PROCESSING:
				setQueryProcessing(QUERY_PROCESSING_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__ROLLUP_PROCESSING:
				setRollupProcessing(ROLLUP_PROCESSING_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__SUPPRESSION:
				setSuppression(SUPPRESSION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_TYPE:
				setQueryType(QUERY_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__INTERFACE:
				setInterface(INTERFACE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_SOURCE__FUNCTION_SET_ID:
				setFunctionSetID(FUNCTION_SET_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return cmDataSource != null;
			case MultidimensionalModelPackage.DATA_SOURCE__ALIAS_TABLE_MAP_REF:
				return ALIAS_TABLE_MAP_REF_EDEFAULT == null ? aliasTableMapRef != null : !ALIAS_TABLE_MAP_REF_EDEFAULT.equals(aliasTableMapRef);
			case MultidimensionalModelPackage.DATA_SOURCE__CONNECTION_STRING:
				return CONNECTION_STRING_EDEFAULT == null ? connectionString != null : !CONNECTION_STRING_EDEFAULT.equals(connectionString);
			case MultidimensionalModelPackage.DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES:
				return attributeDimensionsAsProperties != ATTRIBUTE_DIMENSIONS_AS_PROPERTIES_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_IS_OPTIMIZED:
				return cubeIsOptimized != CUBE_IS_OPTIMIZED_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE:
				return CUBE_EDEFAULT == null ? cube != null : !CUBE_EDEFAULT.equals(cube);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CURRENT_PERIOD:
				return CUBE_CURRENT_PERIOD_EDEFAULT == null ? cubeCurrentPeriod != null : !CUBE_CURRENT_PERIOD_EDEFAULT.equals(cubeCurrentPeriod);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DEFAULT_MEASURE:
				return CUBE_DEFAULT_MEASURE_EDEFAULT == null ? cubeDefaultMeasure != null : !CUBE_DEFAULT_MEASURE_EDEFAULT.equals(cubeDefaultMeasure);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DESCRIPTION:
				return CUBE_DESCRIPTION_EDEFAULT == null ? cubeDescription != null : !CUBE_DESCRIPTION_EDEFAULT.equals(cubeDescription);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_PATH:
				return CUBE_PATH_EDEFAULT == null ? cubePath != null : !CUBE_PATH_EDEFAULT.equals(cubePath);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_CREATED_ON:
				return CUBE_CREATED_ON_EDEFAULT == null ? cubeCreatedOn != null : !CUBE_CREATED_ON_EDEFAULT.equals(cubeCreatedOn);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_DATA_UPDATED_ON:
				return CUBE_DATA_UPDATED_ON_EDEFAULT == null ? cubeDataUpdatedOn != null : !CUBE_DATA_UPDATED_ON_EDEFAULT.equals(cubeDataUpdatedOn);
			case MultidimensionalModelPackage.DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON:
				return CUBE_SCHEMA_UPDATED_ON_EDEFAULT == null ? cubeSchemaUpdatedOn != null : !CUBE_SCHEMA_UPDATED_ON_EDEFAULT.equals(cubeSchemaUpdatedOn);
			case MultidimensionalModelPackage.DATA_SOURCE__CATALOG:
				return catalog != null;
			case MultidimensionalModelPackage.DATA_SOURCE__SCHEMA:
				return schema != null;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_PROCESSING:
				return queryProcessing != QUERY_PROCESSING_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__ROLLUP_PROCESSING:
				return rollupProcessing != ROLLUP_PROCESSING_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__SUPPRESSION:
				return suppression != SUPPRESSION_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__QUERY_TYPE:
				return queryType != QUERY_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.DATA_SOURCE__INTERFACE:
				return INTERFACE_EDEFAULT == null ? interface_ != null : !INTERFACE_EDEFAULT.equals(interface_);
			case MultidimensionalModelPackage.DATA_SOURCE__FUNCTION_SET_ID:
				return FUNCTION_SET_ID_EDEFAULT == null ? functionSetID != null : !FUNCTION_SET_ID_EDEFAULT.equals(functionSetID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aliasTableMapRef: ");
		result.append(aliasTableMapRef);
		result.append(", connectionString: ");
		result.append(connectionString);
		result.append(", attributeDimensionsAsProperties: ");
		result.append(attributeDimensionsAsProperties);
		result.append(", cubeIsOptimized: ");
		result.append(cubeIsOptimized);
		result.append(", cube: ");
		result.append(cube);
		result.append(", cubeCurrentPeriod: ");
		result.append(cubeCurrentPeriod);
		result.append(", cubeDefaultMeasure: ");
		result.append(cubeDefaultMeasure);
		result.append(", cubeDescription: ");
		result.append(cubeDescription);
		result.append(", cubePath: ");
		result.append(cubePath);
		result.append(", cubeCreatedOn: ");
		result.append(cubeCreatedOn);
		result.append(", cubeDataUpdatedOn: ");
		result.append(cubeDataUpdatedOn);
		result.append(", cubeSchemaUpdatedOn: ");
		result.append(cubeSchemaUpdatedOn);
		result.append(", queryProcessing: ");
		result.append(queryProcessing);
		result.append(", rollupProcessing: ");
		result.append(rollupProcessing);
		result.append(", suppression: ");
		result.append(suppression);
		result.append(", queryType: ");
		result.append(queryType);
		result.append(", interface: ");
		result.append(interface_);
		result.append(", functionSetID: ");
		result.append(functionSetID);
		result.append(')');
		return result.toString();
	}

} //DataSourceImpl
