package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.AllocationType;
import com.ibm.db.models.oracle.BufferPoolType;
import com.ibm.db.models.oracle.ContentType;
import com.ibm.db.models.oracle.ExtentManagementType;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleArrayDataType;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleExternalTableType;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.db.models.oracle.OraclePackageProcedure;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.OracleTemporaryTable;
import com.ibm.db.models.oracle.OracleXMLDatatypeExtension;
import com.ibm.db.models.oracle.PartitionType;
import com.ibm.db.models.oracle.RefreshType;
import com.ibm.db.models.oracle.SegmentSpaceManagementType;
import com.ibm.db.models.oracle.StatusType;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.db.models.oracle.XMLStorageType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class OracleModelFactoryImpl extends EFactoryImpl implements OracleModelFactory {
	public static OracleModelFactory init() {
		try {
			OracleModelFactory theOracleModelFactory = (OracleModelFactory)EPackage.Registry.INSTANCE.getEFactory(OracleModelPackage.eNS_URI);
			if (theOracleModelFactory != null) {
				return theOracleModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OracleModelFactoryImpl();
	}

	public OracleModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OracleModelPackage.ORACLE_DATABASE: return createOracleDatabase();
			case OracleModelPackage.ORACLE_TABLESPACE: return createOracleTablespace();
			case OracleModelPackage.ORACLE_STORAGE_PROPERTIES: return createOracleStorageProperties();
			case OracleModelPackage.ORACLE_TABLE: return createOracleTable();
			case OracleModelPackage.ORACLE_TEMPORARY_TABLE: return createOracleTemporaryTable();
			case OracleModelPackage.MATERIALIZED_VIEW: return createMaterializedView();
			case OracleModelPackage.ORACLE_INDEX: return createOracleIndex();
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION: return createOracleIndexJoinCondition();
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY: return createOracleIndexPartitionKey();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY: return createOracleTablePartitionKey();
			case OracleModelPackage.ORACLE_TABLE_PARTITION: return createOracleTablePartition();
			case OracleModelPackage.ORACLE_INDEX_PARTITION: return createOracleIndexPartition();
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT: return createOraclePartitionElement();
			case OracleModelPackage.ORACLE_LOB_ITEM: return createOracleLOBItem();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY: return createOracleTablePartitionHashByQuantity();
			case OracleModelPackage.SYNONYM: return createSynonym();
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE: return createOracleExternalTable();
			case OracleModelPackage.ORACLE_DIRECTORY: return createOracleDirectory();
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION: return createOracleColumnExtension();
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION: return createOracleXMLDatatypeExtension();
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION: return createOracleIdentitySpecifierExtension();
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE: return createOracleArrayDataType();
			case OracleModelPackage.ORACLE_PACKAGE: return createOraclePackage();
			case OracleModelPackage.ORACLE_PACKAGE_BODY: return createOraclePackageBody();
			case OracleModelPackage.ORACLE_PACKAGE_PROCEDURE: return createOraclePackageProcedure();
			case OracleModelPackage.ORACLE_PACKAGE_FUNCTION: return createOraclePackageFunction();
			case OracleModelPackage.ORACLE_EXTENDED_OPTION: return createOracleExtendedOption();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OracleModelPackage.PARTITION_TYPE:
				return createPartitionTypeFromString(eDataType, initialValue);
			case OracleModelPackage.LOCALITY_TYPE:
				return createLocalityTypeFromString(eDataType, initialValue);
			case OracleModelPackage.ORACLE_TABLE_ORGANIZATION:
				return createOracleTableOrganizationFromString(eDataType, initialValue);
			case OracleModelPackage.CONTENT_TYPE:
				return createContentTypeFromString(eDataType, initialValue);
			case OracleModelPackage.XML_STORAGE_TYPE:
				return createXMLStorageTypeFromString(eDataType, initialValue);
			case OracleModelPackage.STATUS_TYPE:
				return createStatusTypeFromString(eDataType, initialValue);
			case OracleModelPackage.ALLOCATION_TYPE:
				return createAllocationTypeFromString(eDataType, initialValue);
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE_TYPE:
				return createOracleExternalTableTypeFromString(eDataType, initialValue);
			case OracleModelPackage.SEGMENT_SPACE_MANAGEMENT_TYPE:
				return createSegmentSpaceManagementTypeFromString(eDataType, initialValue);
			case OracleModelPackage.EXTENT_MANAGEMENT_TYPE:
				return createExtentManagementTypeFromString(eDataType, initialValue);
			case OracleModelPackage.BUFFER_POOL_TYPE:
				return createBufferPoolTypeFromString(eDataType, initialValue);
			case OracleModelPackage.REFRESH_TYPE:
				return createRefreshTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OracleModelPackage.PARTITION_TYPE:
				return convertPartitionTypeToString(eDataType, instanceValue);
			case OracleModelPackage.LOCALITY_TYPE:
				return convertLocalityTypeToString(eDataType, instanceValue);
			case OracleModelPackage.ORACLE_TABLE_ORGANIZATION:
				return convertOracleTableOrganizationToString(eDataType, instanceValue);
			case OracleModelPackage.CONTENT_TYPE:
				return convertContentTypeToString(eDataType, instanceValue);
			case OracleModelPackage.XML_STORAGE_TYPE:
				return convertXMLStorageTypeToString(eDataType, instanceValue);
			case OracleModelPackage.STATUS_TYPE:
				return convertStatusTypeToString(eDataType, instanceValue);
			case OracleModelPackage.ALLOCATION_TYPE:
				return convertAllocationTypeToString(eDataType, instanceValue);
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE_TYPE:
				return convertOracleExternalTableTypeToString(eDataType, instanceValue);
			case OracleModelPackage.SEGMENT_SPACE_MANAGEMENT_TYPE:
				return convertSegmentSpaceManagementTypeToString(eDataType, instanceValue);
			case OracleModelPackage.EXTENT_MANAGEMENT_TYPE:
				return convertExtentManagementTypeToString(eDataType, instanceValue);
			case OracleModelPackage.BUFFER_POOL_TYPE:
				return convertBufferPoolTypeToString(eDataType, instanceValue);
			case OracleModelPackage.REFRESH_TYPE:
				return convertRefreshTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public OracleDatabase createOracleDatabase() {
		OracleDatabaseImpl oracleDatabase = new OracleDatabaseImpl();
		return oracleDatabase;
	}

	public OracleTablespace createOracleTablespace() {
		OracleTablespaceImpl oracleTablespace = new OracleTablespaceImpl();
		return oracleTablespace;
	}

	public OracleStorageProperties createOracleStorageProperties() {
		OracleStoragePropertiesImpl oracleStorageProperties = new OracleStoragePropertiesImpl();
		return oracleStorageProperties;
	}

	public OracleTable createOracleTable() {
		OracleTableImpl oracleTable = new OracleTableImpl();
		return oracleTable;
	}

	public OracleTemporaryTable createOracleTemporaryTable() {
		OracleTemporaryTableImpl oracleTemporaryTable = new OracleTemporaryTableImpl();
		return oracleTemporaryTable;
	}

	public MaterializedView createMaterializedView() {
		MaterializedViewImpl materializedView = new MaterializedViewImpl();
		return materializedView;
	}

	public OracleIndex createOracleIndex() {
		OracleIndexImpl oracleIndex = new OracleIndexImpl();
		return oracleIndex;
	}

	public OracleIndexJoinCondition createOracleIndexJoinCondition() {
		OracleIndexJoinConditionImpl oracleIndexJoinCondition = new OracleIndexJoinConditionImpl();
		return oracleIndexJoinCondition;
	}

	public OracleIndexPartitionKey createOracleIndexPartitionKey() {
		OracleIndexPartitionKeyImpl oracleIndexPartitionKey = new OracleIndexPartitionKeyImpl();
		return oracleIndexPartitionKey;
	}

	public OracleTablePartitionKey createOracleTablePartitionKey() {
		OracleTablePartitionKeyImpl oracleTablePartitionKey = new OracleTablePartitionKeyImpl();
		return oracleTablePartitionKey;
	}

	public OracleTablePartition createOracleTablePartition() {
		OracleTablePartitionImpl oracleTablePartition = new OracleTablePartitionImpl();
		return oracleTablePartition;
	}

	public OracleIndexPartition createOracleIndexPartition() {
		OracleIndexPartitionImpl oracleIndexPartition = new OracleIndexPartitionImpl();
		return oracleIndexPartition;
	}

	public OraclePartitionElement createOraclePartitionElement() {
		OraclePartitionElementImpl oraclePartitionElement = new OraclePartitionElementImpl();
		return oraclePartitionElement;
	}

	public OracleLOBItem createOracleLOBItem() {
		OracleLOBItemImpl oracleLOBItem = new OracleLOBItemImpl();
		return oracleLOBItem;
	}

	public OracleTablePartitionHashByQuantity createOracleTablePartitionHashByQuantity() {
		OracleTablePartitionHashByQuantityImpl oracleTablePartitionHashByQuantity = new OracleTablePartitionHashByQuantityImpl();
		return oracleTablePartitionHashByQuantity;
	}

	public Synonym createSynonym() {
		SynonymImpl synonym = new SynonymImpl();
		return synonym;
	}

	public OracleExternalTable createOracleExternalTable() {
		OracleExternalTableImpl oracleExternalTable = new OracleExternalTableImpl();
		return oracleExternalTable;
	}

	public OracleDirectory createOracleDirectory() {
		OracleDirectoryImpl oracleDirectory = new OracleDirectoryImpl();
		return oracleDirectory;
	}

	public OracleColumnExtension createOracleColumnExtension() {
		OracleColumnExtensionImpl oracleColumnExtension = new OracleColumnExtensionImpl();
		return oracleColumnExtension;
	}

	public OracleXMLDatatypeExtension createOracleXMLDatatypeExtension() {
		OracleXMLDatatypeExtensionImpl oracleXMLDatatypeExtension = new OracleXMLDatatypeExtensionImpl();
		return oracleXMLDatatypeExtension;
	}

	public OracleIdentitySpecifierExtension createOracleIdentitySpecifierExtension() {
		OracleIdentitySpecifierExtensionImpl oracleIdentitySpecifierExtension = new OracleIdentitySpecifierExtensionImpl();
		return oracleIdentitySpecifierExtension;
	}

	public OracleArrayDataType createOracleArrayDataType() {
		OracleArrayDataTypeImpl oracleArrayDataType = new OracleArrayDataTypeImpl();
		return oracleArrayDataType;
	}

	public OraclePackage createOraclePackage() {
		OraclePackageImpl oraclePackage = new OraclePackageImpl();
		return oraclePackage;
	}

	public OraclePackageBody createOraclePackageBody() {
		OraclePackageBodyImpl oraclePackageBody = new OraclePackageBodyImpl();
		return oraclePackageBody;
	}

	public OraclePackageProcedure createOraclePackageProcedure() {
		OraclePackageProcedureImpl oraclePackageProcedure = new OraclePackageProcedureImpl();
		return oraclePackageProcedure;
	}

	public OraclePackageFunction createOraclePackageFunction() {
		OraclePackageFunctionImpl oraclePackageFunction = new OraclePackageFunctionImpl();
		return oraclePackageFunction;
	}

	public OracleExtendedOption createOracleExtendedOption() {
		OracleExtendedOptionImpl oracleExtendedOption = new OracleExtendedOptionImpl();
		return oracleExtendedOption;
	}

	public PartitionType createPartitionTypeFromString(EDataType eDataType, String initialValue) {
		PartitionType result = PartitionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPartitionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LocalityType createLocalityTypeFromString(EDataType eDataType, String initialValue) {
		LocalityType result = LocalityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLocalityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OracleTableOrganization createOracleTableOrganizationFromString(EDataType eDataType, String initialValue) {
		OracleTableOrganization result = OracleTableOrganization.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOracleTableOrganizationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ContentType createContentTypeFromString(EDataType eDataType, String initialValue) {
		ContentType result = ContentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertContentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public XMLStorageType createXMLStorageTypeFromString(EDataType eDataType, String initialValue) {
		XMLStorageType result = XMLStorageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertXMLStorageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StatusType createStatusTypeFromString(EDataType eDataType, String initialValue) {
		StatusType result = StatusType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatusTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AllocationType createAllocationTypeFromString(EDataType eDataType, String initialValue) {
		AllocationType result = AllocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAllocationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OracleExternalTableType createOracleExternalTableTypeFromString(EDataType eDataType, String initialValue) {
		OracleExternalTableType result = OracleExternalTableType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOracleExternalTableTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SegmentSpaceManagementType createSegmentSpaceManagementTypeFromString(EDataType eDataType, String initialValue) {
		SegmentSpaceManagementType result = SegmentSpaceManagementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSegmentSpaceManagementTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ExtentManagementType createExtentManagementTypeFromString(EDataType eDataType, String initialValue) {
		ExtentManagementType result = ExtentManagementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertExtentManagementTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public BufferPoolType createBufferPoolTypeFromString(EDataType eDataType, String initialValue) {
		BufferPoolType result = BufferPoolType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertBufferPoolTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RefreshType createRefreshTypeFromString(EDataType eDataType, String initialValue) {
		RefreshType result = RefreshType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRefreshTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OracleModelPackage getOracleModelPackage() {
		return (OracleModelPackage)getEPackage();
	}

} //OracleModelFactoryImpl
