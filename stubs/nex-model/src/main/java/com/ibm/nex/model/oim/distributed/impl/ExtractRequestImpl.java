// Stand-in for com.ibm.nex.model.oim.distributed.impl.ExtractRequestImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ExtractRequest</b></em>'.
 * @generated
 */
public class ExtractRequestImpl extends EObjectImpl implements ExtractRequest {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;

	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	protected static final DataObjectsBothChoice EXTRACT_SOURCE_TYPE_EDEFAULT = DataObjectsBothChoice.DATA;

	protected DataObjectsBothChoice extractSourceType = EXTRACT_SOURCE_TYPE_EDEFAULT;

	protected static final YesNoChoice COMPRESS_FILE_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice compressFile = COMPRESS_FILE_EDEFAULT;

	protected static final YesNoChoice GENERATE_STATISTICAL_REPORT_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice generateStatisticalReport = GENERATE_STATISTICAL_REPORT_EDEFAULT;

	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	protected static final int ROW_LIMIT_EDEFAULT = 0;

	protected int rowLimit = ROW_LIMIT_EDEFAULT;

	protected static final int DATABASE_CONNECTION_COUNT_EDEFAULT = 0;

	protected int databaseConnectionCount = DATABASE_CONNECTION_COUNT_EDEFAULT;

	protected static final String ACCESS_DEFINITION_NAME_EDEFAULT = null;

	protected String accessDefinitionName = ACCESS_DEFINITION_NAME_EDEFAULT;

	protected static final YesNoChoice OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice overrideAccessDefinitionPointAndShootList = OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;

	protected static final YesNoChoice IGNORE_UNKNOWN_OBJECTS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice ignoreUnknownObjects = IGNORE_UNKNOWN_OBJECTS_EDEFAULT;

	protected static final YesNoChoice ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice alwaysPromptForVariableValuesAtRunTime = ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;

	protected static final String POINT_AND_SHOOT_START_TABLE_EDEFAULT = null;

	protected String pointAndShootStartTable = POINT_AND_SHOOT_START_TABLE_EDEFAULT;

	protected PointAndShootState pointAndShootState;

	protected static final YesNoChoice INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeAliasesAndSynonyms = INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_ASSEMBLIES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeAssemblies = INCLUDE_ASSEMBLIES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_DEFAULTS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeDefaults = INCLUDE_DEFAULTS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_FUNCTIONS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeFunctions = INCLUDE_FUNCTIONS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_INDEXES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeIndexes = INCLUDE_INDEXES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_PACKAGES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includePackages = INCLUDE_PACKAGES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_PARTITION_FUNCTIONS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includePartitionFunctions = INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_PARTITION_SCHEMES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includePartitionSchemes = INCLUDE_PARTITION_SCHEMES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_PRIMARY_KEYS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includePrimaryKeys = INCLUDE_PRIMARY_KEYS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_PROCEDURES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeProcedures = INCLUDE_PROCEDURES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_RELATIONSHIPS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeRelationships = INCLUDE_RELATIONSHIPS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_RULES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeRules = INCLUDE_RULES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_SEQUENCES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeSequences = INCLUDE_SEQUENCES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_TRIGGERS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeTriggers = INCLUDE_TRIGGERS_EDEFAULT;

	protected static final YesNoChoice INCLUDE_USER_DEFINED_TYPES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeUserDefinedTypes = INCLUDE_USER_DEFINED_TYPES_EDEFAULT;

	protected static final YesNoChoice INCLUDE_VIEWS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice includeViews = INCLUDE_VIEWS_EDEFAULT;

	protected static final String OBJECT_DEFAULT_QUALIFIER_EDEFAULT = null;

	protected String objectDefaultQualifier = OBJECT_DEFAULT_QUALIFIER_EDEFAULT;

	/**
	 * @generated
	 */
	public ExtractRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.EXTRACT_REQUEST;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__NAME, oldName, name));
	}

	public String getExtractFileName() {
		return extractFileName;
	}

	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME, oldExtractFileName, extractFileName));
	}

	public DataObjectsBothChoice getExtractSourceType() {
		return extractSourceType;
	}

	public void setExtractSourceType(DataObjectsBothChoice newExtractSourceType) {
		DataObjectsBothChoice oldExtractSourceType = extractSourceType;
		extractSourceType = newExtractSourceType == null ? EXTRACT_SOURCE_TYPE_EDEFAULT : newExtractSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE, oldExtractSourceType, extractSourceType));
	}

	public YesNoChoice getCompressFile() {
		return compressFile;
	}

	public void setCompressFile(YesNoChoice newCompressFile) {
		YesNoChoice oldCompressFile = compressFile;
		compressFile = newCompressFile == null ? COMPRESS_FILE_EDEFAULT : newCompressFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__COMPRESS_FILE, oldCompressFile, compressFile));
	}

	public YesNoChoice getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	public void setGenerateStatisticalReport(YesNoChoice newGenerateStatisticalReport) {
		YesNoChoice oldGenerateStatisticalReport = generateStatisticalReport;
		generateStatisticalReport = newGenerateStatisticalReport == null ? GENERATE_STATISTICAL_REPORT_EDEFAULT : newGenerateStatisticalReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT, oldGenerateStatisticalReport, generateStatisticalReport));
	}

	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS, oldProcessFileAttachments, processFileAttachments));
	}

	public int getRowLimit() {
		return rowLimit;
	}

	public void setRowLimit(int newRowLimit) {
		int oldRowLimit = rowLimit;
		rowLimit = newRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__ROW_LIMIT, oldRowLimit, rowLimit));
	}

	public int getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	public void setDatabaseConnectionCount(int newDatabaseConnectionCount) {
		int oldDatabaseConnectionCount = databaseConnectionCount;
		databaseConnectionCount = newDatabaseConnectionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT, oldDatabaseConnectionCount, databaseConnectionCount));
	}

	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	public void setAccessDefinitionName(String newAccessDefinitionName) {
		String oldAccessDefinitionName = accessDefinitionName;
		accessDefinitionName = newAccessDefinitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__ACCESS_DEFINITION_NAME, oldAccessDefinitionName, accessDefinitionName));
	}

	public YesNoChoice getOverrideAccessDefinitionPointAndShootList() {
		return overrideAccessDefinitionPointAndShootList;
	}

	public void setOverrideAccessDefinitionPointAndShootList(YesNoChoice newOverrideAccessDefinitionPointAndShootList) {
		YesNoChoice oldOverrideAccessDefinitionPointAndShootList = overrideAccessDefinitionPointAndShootList;
		overrideAccessDefinitionPointAndShootList = newOverrideAccessDefinitionPointAndShootList == null ? OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT : newOverrideAccessDefinitionPointAndShootList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST, oldOverrideAccessDefinitionPointAndShootList, overrideAccessDefinitionPointAndShootList));
	}

	public YesNoChoice getIgnoreUnknownObjects() {
		return ignoreUnknownObjects;
	}

	public void setIgnoreUnknownObjects(YesNoChoice newIgnoreUnknownObjects) {
		YesNoChoice oldIgnoreUnknownObjects = ignoreUnknownObjects;
		ignoreUnknownObjects = newIgnoreUnknownObjects == null ? IGNORE_UNKNOWN_OBJECTS_EDEFAULT : newIgnoreUnknownObjects;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS, oldIgnoreUnknownObjects, ignoreUnknownObjects));
	}

	public YesNoChoice getAlwaysPromptForVariableValuesAtRunTime() {
		return alwaysPromptForVariableValuesAtRunTime;
	}

	public void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice newAlwaysPromptForVariableValuesAtRunTime) {
		YesNoChoice oldAlwaysPromptForVariableValuesAtRunTime = alwaysPromptForVariableValuesAtRunTime;
		alwaysPromptForVariableValuesAtRunTime = newAlwaysPromptForVariableValuesAtRunTime == null ? ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT : newAlwaysPromptForVariableValuesAtRunTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME, oldAlwaysPromptForVariableValuesAtRunTime, alwaysPromptForVariableValuesAtRunTime));
	}

	public String getPointAndShootStartTable() {
		return pointAndShootStartTable;
	}

	public void setPointAndShootStartTable(String newPointAndShootStartTable) {
		String oldPointAndShootStartTable = pointAndShootStartTable;
		pointAndShootStartTable = newPointAndShootStartTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE, oldPointAndShootStartTable, pointAndShootStartTable));
	}

	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, null, msgs);
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, newPointAndShootState, newPointAndShootState));
	}

	public YesNoChoice getIncludeAliasesAndSynonyms() {
		return includeAliasesAndSynonyms;
	}

	public void setIncludeAliasesAndSynonyms(YesNoChoice newIncludeAliasesAndSynonyms) {
		YesNoChoice oldIncludeAliasesAndSynonyms = includeAliasesAndSynonyms;
		includeAliasesAndSynonyms = newIncludeAliasesAndSynonyms == null ? INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT : newIncludeAliasesAndSynonyms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS, oldIncludeAliasesAndSynonyms, includeAliasesAndSynonyms));
	}

	public YesNoChoice getIncludeAssemblies() {
		return includeAssemblies;
	}

	public void setIncludeAssemblies(YesNoChoice newIncludeAssemblies) {
		YesNoChoice oldIncludeAssemblies = includeAssemblies;
		includeAssemblies = newIncludeAssemblies == null ? INCLUDE_ASSEMBLIES_EDEFAULT : newIncludeAssemblies;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_ASSEMBLIES, oldIncludeAssemblies, includeAssemblies));
	}

	public YesNoChoice getIncludeDefaults() {
		return includeDefaults;
	}

	public void setIncludeDefaults(YesNoChoice newIncludeDefaults) {
		YesNoChoice oldIncludeDefaults = includeDefaults;
		includeDefaults = newIncludeDefaults == null ? INCLUDE_DEFAULTS_EDEFAULT : newIncludeDefaults;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_DEFAULTS, oldIncludeDefaults, includeDefaults));
	}

	public YesNoChoice getIncludeFunctions() {
		return includeFunctions;
	}

	public void setIncludeFunctions(YesNoChoice newIncludeFunctions) {
		YesNoChoice oldIncludeFunctions = includeFunctions;
		includeFunctions = newIncludeFunctions == null ? INCLUDE_FUNCTIONS_EDEFAULT : newIncludeFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_FUNCTIONS, oldIncludeFunctions, includeFunctions));
	}

	public YesNoChoice getIncludeIndexes() {
		return includeIndexes;
	}

	public void setIncludeIndexes(YesNoChoice newIncludeIndexes) {
		YesNoChoice oldIncludeIndexes = includeIndexes;
		includeIndexes = newIncludeIndexes == null ? INCLUDE_INDEXES_EDEFAULT : newIncludeIndexes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_INDEXES, oldIncludeIndexes, includeIndexes));
	}

	public YesNoChoice getIncludePackages() {
		return includePackages;
	}

	public void setIncludePackages(YesNoChoice newIncludePackages) {
		YesNoChoice oldIncludePackages = includePackages;
		includePackages = newIncludePackages == null ? INCLUDE_PACKAGES_EDEFAULT : newIncludePackages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_PACKAGES, oldIncludePackages, includePackages));
	}

	public YesNoChoice getIncludePartitionFunctions() {
		return includePartitionFunctions;
	}

	public void setIncludePartitionFunctions(YesNoChoice newIncludePartitionFunctions) {
		YesNoChoice oldIncludePartitionFunctions = includePartitionFunctions;
		includePartitionFunctions = newIncludePartitionFunctions == null ? INCLUDE_PARTITION_FUNCTIONS_EDEFAULT : newIncludePartitionFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS, oldIncludePartitionFunctions, includePartitionFunctions));
	}

	public YesNoChoice getIncludePartitionSchemes() {
		return includePartitionSchemes;
	}

	public void setIncludePartitionSchemes(YesNoChoice newIncludePartitionSchemes) {
		YesNoChoice oldIncludePartitionSchemes = includePartitionSchemes;
		includePartitionSchemes = newIncludePartitionSchemes == null ? INCLUDE_PARTITION_SCHEMES_EDEFAULT : newIncludePartitionSchemes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES, oldIncludePartitionSchemes, includePartitionSchemes));
	}

	public YesNoChoice getIncludePrimaryKeys() {
		return includePrimaryKeys;
	}

	public void setIncludePrimaryKeys(YesNoChoice newIncludePrimaryKeys) {
		YesNoChoice oldIncludePrimaryKeys = includePrimaryKeys;
		includePrimaryKeys = newIncludePrimaryKeys == null ? INCLUDE_PRIMARY_KEYS_EDEFAULT : newIncludePrimaryKeys;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS, oldIncludePrimaryKeys, includePrimaryKeys));
	}

	public YesNoChoice getIncludeProcedures() {
		return includeProcedures;
	}

	public void setIncludeProcedures(YesNoChoice newIncludeProcedures) {
		YesNoChoice oldIncludeProcedures = includeProcedures;
		includeProcedures = newIncludeProcedures == null ? INCLUDE_PROCEDURES_EDEFAULT : newIncludeProcedures;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_PROCEDURES, oldIncludeProcedures, includeProcedures));
	}

	public YesNoChoice getIncludeRelationships() {
		return includeRelationships;
	}

	public void setIncludeRelationships(YesNoChoice newIncludeRelationships) {
		YesNoChoice oldIncludeRelationships = includeRelationships;
		includeRelationships = newIncludeRelationships == null ? INCLUDE_RELATIONSHIPS_EDEFAULT : newIncludeRelationships;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS, oldIncludeRelationships, includeRelationships));
	}

	public YesNoChoice getIncludeRules() {
		return includeRules;
	}

	public void setIncludeRules(YesNoChoice newIncludeRules) {
		YesNoChoice oldIncludeRules = includeRules;
		includeRules = newIncludeRules == null ? INCLUDE_RULES_EDEFAULT : newIncludeRules;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_RULES, oldIncludeRules, includeRules));
	}

	public YesNoChoice getIncludeSequences() {
		return includeSequences;
	}

	public void setIncludeSequences(YesNoChoice newIncludeSequences) {
		YesNoChoice oldIncludeSequences = includeSequences;
		includeSequences = newIncludeSequences == null ? INCLUDE_SEQUENCES_EDEFAULT : newIncludeSequences;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_SEQUENCES, oldIncludeSequences, includeSequences));
	}

	public YesNoChoice getIncludeTriggers() {
		return includeTriggers;
	}

	public void setIncludeTriggers(YesNoChoice newIncludeTriggers) {
		YesNoChoice oldIncludeTriggers = includeTriggers;
		includeTriggers = newIncludeTriggers == null ? INCLUDE_TRIGGERS_EDEFAULT : newIncludeTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_TRIGGERS, oldIncludeTriggers, includeTriggers));
	}

	public YesNoChoice getIncludeUserDefinedTypes() {
		return includeUserDefinedTypes;
	}

	public void setIncludeUserDefinedTypes(YesNoChoice newIncludeUserDefinedTypes) {
		YesNoChoice oldIncludeUserDefinedTypes = includeUserDefinedTypes;
		includeUserDefinedTypes = newIncludeUserDefinedTypes == null ? INCLUDE_USER_DEFINED_TYPES_EDEFAULT : newIncludeUserDefinedTypes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES, oldIncludeUserDefinedTypes, includeUserDefinedTypes));
	}

	public YesNoChoice getIncludeViews() {
		return includeViews;
	}

	public void setIncludeViews(YesNoChoice newIncludeViews) {
		YesNoChoice oldIncludeViews = includeViews;
		includeViews = newIncludeViews == null ? INCLUDE_VIEWS_EDEFAULT : newIncludeViews;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__INCLUDE_VIEWS, oldIncludeViews, includeViews));
	}

	public String getObjectDefaultQualifier() {
		return objectDefaultQualifier;
	}

	public void setObjectDefaultQualifier(String newObjectDefaultQualifier) {
		String oldObjectDefaultQualifier = objectDefaultQualifier;
		objectDefaultQualifier = newObjectDefaultQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER, oldObjectDefaultQualifier, objectDefaultQualifier));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				return basicSetPointAndShootState(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.EXTRACT_REQUEST__NAME:
				return getName();
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
				return getExtractFileName();
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
				return getExtractSourceType();
			case DistributedPackage.EXTRACT_REQUEST__COMPRESS_FILE:
				return getCompressFile();
			case DistributedPackage.EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				return getGenerateStatisticalReport();
			case DistributedPackage.EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return getProcessFileAttachments();
			case DistributedPackage.EXTRACT_REQUEST__ROW_LIMIT:
				return getRowLimit();
			case DistributedPackage.EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				return getDatabaseConnectionCount();
			case DistributedPackage.EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				return getAccessDefinitionName();
			case DistributedPackage.EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				return getOverrideAccessDefinitionPointAndShootList();
			case DistributedPackage.EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				return getIgnoreUnknownObjects();
			case DistributedPackage.EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				return getAlwaysPromptForVariableValuesAtRunTime();
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
				return getPointAndShootStartTable();
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				return getPointAndShootState();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				return getIncludeAliasesAndSynonyms();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				return getIncludeAssemblies();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				return getIncludeDefaults();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				return getIncludeFunctions();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_INDEXES:
				return getIncludeIndexes();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PACKAGES:
				return getIncludePackages();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				return getIncludePartitionFunctions();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				return getIncludePartitionSchemes();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				return getIncludePrimaryKeys();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				return getIncludeProcedures();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				return getIncludeRelationships();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RULES:
				return getIncludeRules();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				return getIncludeSequences();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				return getIncludeTriggers();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				return getIncludeUserDefinedTypes();
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_VIEWS:
				return getIncludeViews();
			case DistributedPackage.EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				return getObjectDefaultQualifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.EXTRACT_REQUEST__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
				setExtractFileName((String)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
				setExtractSourceType((DataObjectsBothChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__COMPRESS_FILE:
				setCompressFile((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				setGenerateStatisticalReport((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ROW_LIMIT:
				setRowLimit((Integer)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				setDatabaseConnectionCount((Integer)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				setAccessDefinitionName((String)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				setOverrideAccessDefinitionPointAndShootList((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				setIgnoreUnknownObjects((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				setAlwaysPromptForVariableValuesAtRunTime((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
				setPointAndShootStartTable((String)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				setIncludeAliasesAndSynonyms((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				setIncludeAssemblies((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				setIncludeDefaults((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				setIncludeFunctions((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_INDEXES:
				setIncludeIndexes((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PACKAGES:
				setIncludePackages((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				setIncludePartitionFunctions((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				setIncludePartitionSchemes((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				setIncludePrimaryKeys((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				setIncludeProcedures((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				setIncludeRelationships((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RULES:
				setIncludeRules((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				setIncludeSequences((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				setIncludeTriggers((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				setIncludeUserDefinedTypes((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_VIEWS:
				setIncludeViews((YesNoChoice)newValue);
				return;
			case DistributedPackage.EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				setObjectDefaultQualifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.EXTRACT_REQUEST__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
				setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
				setExtractSourceType(EXTRACT_SOURCE_TYPE_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__COMPRESS_FILE:
				setCompressFile(COMPRESS_FILE_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				setGenerateStatisticalReport(GENERATE_STATISTICAL_REPORT_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ROW_LIMIT:
				setRowLimit(ROW_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				setDatabaseConnectionCount(DATABASE_CONNECTION_COUNT_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				setAccessDefinitionName(ACCESS_DEFINITION_NAME_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				setOverrideAccessDefinitionPointAndShootList(OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				setIgnoreUnknownObjects(IGNORE_UNKNOWN_OBJECTS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				setAlwaysPromptForVariableValuesAtRunTime(ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
				setPointAndShootStartTable(POINT_AND_SHOOT_START_TABLE_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)null);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				setIncludeAliasesAndSynonyms(INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				setIncludeAssemblies(INCLUDE_ASSEMBLIES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				setIncludeDefaults(INCLUDE_DEFAULTS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				setIncludeFunctions(INCLUDE_FUNCTIONS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_INDEXES:
				setIncludeIndexes(INCLUDE_INDEXES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PACKAGES:
				setIncludePackages(INCLUDE_PACKAGES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				setIncludePartitionFunctions(INCLUDE_PARTITION_FUNCTIONS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				setIncludePartitionSchemes(INCLUDE_PARTITION_SCHEMES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				setIncludePrimaryKeys(INCLUDE_PRIMARY_KEYS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				setIncludeProcedures(INCLUDE_PROCEDURES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				setIncludeRelationships(INCLUDE_RELATIONSHIPS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RULES:
				setIncludeRules(INCLUDE_RULES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				setIncludeSequences(INCLUDE_SEQUENCES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				setIncludeTriggers(INCLUDE_TRIGGERS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				setIncludeUserDefinedTypes(INCLUDE_USER_DEFINED_TYPES_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_VIEWS:
				setIncludeViews(INCLUDE_VIEWS_EDEFAULT);
				return;
			case DistributedPackage.EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				setObjectDefaultQualifier(OBJECT_DEFAULT_QUALIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.EXTRACT_REQUEST__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
				return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
			case DistributedPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
				return extractSourceType != EXTRACT_SOURCE_TYPE_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__COMPRESS_FILE:
				return compressFile != COMPRESS_FILE_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				return generateStatisticalReport != GENERATE_STATISTICAL_REPORT_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__ROW_LIMIT:
				return rowLimit != ROW_LIMIT_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				return databaseConnectionCount != DATABASE_CONNECTION_COUNT_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				return ACCESS_DEFINITION_NAME_EDEFAULT == null ? accessDefinitionName != null : !ACCESS_DEFINITION_NAME_EDEFAULT.equals(accessDefinitionName);
			case DistributedPackage.EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				return overrideAccessDefinitionPointAndShootList != OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				return ignoreUnknownObjects != IGNORE_UNKNOWN_OBJECTS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				return alwaysPromptForVariableValuesAtRunTime != ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
				return POINT_AND_SHOOT_START_TABLE_EDEFAULT == null ? pointAndShootStartTable != null : !POINT_AND_SHOOT_START_TABLE_EDEFAULT.equals(pointAndShootStartTable);
			case DistributedPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				return pointAndShootState != null;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				return includeAliasesAndSynonyms != INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				return includeAssemblies != INCLUDE_ASSEMBLIES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				return includeDefaults != INCLUDE_DEFAULTS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				return includeFunctions != INCLUDE_FUNCTIONS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_INDEXES:
				return includeIndexes != INCLUDE_INDEXES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PACKAGES:
				return includePackages != INCLUDE_PACKAGES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				return includePartitionFunctions != INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				return includePartitionSchemes != INCLUDE_PARTITION_SCHEMES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				return includePrimaryKeys != INCLUDE_PRIMARY_KEYS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				return includeProcedures != INCLUDE_PROCEDURES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				return includeRelationships != INCLUDE_RELATIONSHIPS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_RULES:
				return includeRules != INCLUDE_RULES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				return includeSequences != INCLUDE_SEQUENCES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				return includeTriggers != INCLUDE_TRIGGERS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				return includeUserDefinedTypes != INCLUDE_USER_DEFINED_TYPES_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__INCLUDE_VIEWS:
				return includeViews != INCLUDE_VIEWS_EDEFAULT;
			case DistributedPackage.EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				return OBJECT_DEFAULT_QUALIFIER_EDEFAULT == null ? objectDefaultQualifier != null : !OBJECT_DEFAULT_QUALIFIER_EDEFAULT.equals(objectDefaultQualifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", extractFileName: ");
		result.append(extractFileName);
		result.append(", extractSourceType: ");
		result.append(extractSourceType);
		result.append(", compressFile: ");
		result.append(compressFile);
		result.append(", generateStatisticalReport: ");
		result.append(generateStatisticalReport);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		result.append(", rowLimit: ");
		result.append(rowLimit);
		result.append(", databaseConnectionCount: ");
		result.append(databaseConnectionCount);
		result.append(", accessDefinitionName: ");
		result.append(accessDefinitionName);
		result.append(", overrideAccessDefinitionPointAndShootList: ");
		result.append(overrideAccessDefinitionPointAndShootList);
		result.append(", ignoreUnknownObjects: ");
		result.append(ignoreUnknownObjects);
		result.append(", alwaysPromptForVariableValuesAtRunTime: ");
		result.append(alwaysPromptForVariableValuesAtRunTime);
		result.append(", pointAndShootStartTable: ");
		result.append(pointAndShootStartTable);
		result.append(", includeAliasesAndSynonyms: ");
		result.append(includeAliasesAndSynonyms);
		result.append(", includeAssemblies: ");
		result.append(includeAssemblies);
		result.append(", includeDefaults: ");
		result.append(includeDefaults);
		result.append(", includeFunctions: ");
		result.append(includeFunctions);
		result.append(", includeIndexes: ");
		result.append(includeIndexes);
		result.append(", includePackages: ");
		result.append(includePackages);
		result.append(", includePartitionFunctions: ");
		result.append(includePartitionFunctions);
		result.append(", includePartitionSchemes: ");
		result.append(includePartitionSchemes);
		result.append(", includePrimaryKeys: ");
		result.append(includePrimaryKeys);
		result.append(", includeProcedures: ");
		result.append(includeProcedures);
		result.append(", includeRelationships: ");
		result.append(includeRelationships);
		result.append(", includeRules: ");
		result.append(includeRules);
		result.append(", includeSequences: ");
		result.append(includeSequences);
		result.append(", includeTriggers: ");
		result.append(includeTriggers);
		result.append(", includeUserDefinedTypes: ");
		result.append(includeUserDefinedTypes);
		result.append(", includeViews: ");
		result.append(includeViews);
		result.append(", objectDefaultQualifier: ");
		result.append(objectDefaultQualifier);
		result.append(')');
		return result.toString();
	}

} //ExtractRequestImpl
