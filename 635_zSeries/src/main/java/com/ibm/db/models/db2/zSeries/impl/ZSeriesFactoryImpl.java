package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.AuditType;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.DynamicRuleType;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.PackageType;
import com.ibm.db.models.db2.zSeries.ValidateType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayIndexElementType;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseType;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesForeignKey;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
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
public class ZSeriesFactoryImpl extends EFactoryImpl implements ZSeriesFactory {
	public static ZSeriesFactory init() {
		try {
			ZSeriesFactory theZSeriesFactory = (ZSeriesFactory)EPackage.Registry.INSTANCE.getEFactory(ZSeriesPackage.eNS_URI);
			if (theZSeriesFactory != null) {
				return theZSeriesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ZSeriesFactoryImpl();
	}

	public ZSeriesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS: return createZSeriesRoutineExtOptions();
			case ZSeriesPackage.Z_SERIES_DATABASE: return createZSeriesDatabase();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE: return createZSeriesDatabaseInstance();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE: return createZSeriesTableSpace();
			case ZSeriesPackage.Z_SERIES_PARTITION: return createZSeriesPartition();
			case ZSeriesPackage.Z_SERIES_TABLE: return createZSeriesTable();
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE: return createZSeriesMaterializedQueryTable();
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE: return createZSeriesAuxiliaryTable();
			case ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE: return createZSeriesGlobalTemporaryTable();
			case ZSeriesPackage.Z_SERIES_COLUMN: return createZSeriesColumn();
			case ZSeriesPackage.Z_SERIES_INDEX: return createZSeriesIndex();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP: return createZSeriesStorageGroup();
			case ZSeriesPackage.Z_SERIES_VCAT: return createZSeriesVCAT();
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY: return createZSeriesPartitionKey();
			case ZSeriesPackage.Z_SERIES_KEY_DATA_MEMBER: return createZSeriesKeyDataMember();
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT: return createZSeriesPartitionElement();
			case ZSeriesPackage.Z_SERIES_SYNONYM: return createZSeriesSynonym();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE: return createZSeriesDatabasePackage();
			case ZSeriesPackage.Z_SERIES_CHARACTER_SET: return createZSeriesCharacterSet();
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE: return createZSeriesArrayDataType();
			case ZSeriesPackage.Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE: return createZSeriesArrayIndexElementType();
			case ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE: return createZSeriesDistinctUserDefinedType();
			case ZSeriesPackage.Z_SERIES_FOREIGN_KEY: return createZSeriesForeignKey();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ZSeriesPackage.GBP_CACHE_TYPE:
				return createGBPCacheTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.Z_SERIES_CHARACTER_SET_SUBTYPE:
				return createZSeriesCharacterSetSubtypeFromString(eDataType, initialValue);
			case ZSeriesPackage.Z_SERIES_CHARACTER_SET_ENCODING_SCHEME:
				return createZSeriesCharacterSetEncodingSchemeFromString(eDataType, initialValue);
			case ZSeriesPackage.CCSID_TYPE:
				return createCCSIDTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.LOCK_SIZE_TYPE:
				return createLockSizeTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE_TYPE:
				return createZSeriesTableSpaceTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.ORDERING_TYPE:
				return createOrderingTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.DYNAMIC_RULE_TYPE:
				return createDynamicRuleTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.PACKAGE_TYPE:
				return createPackageTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.VALIDATE_TYPE:
				return createValidateTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.Z_SERIES_DATABASE_TYPE:
				return createZSeriesDatabaseTypeFromString(eDataType, initialValue);
			case ZSeriesPackage.AUDIT_TYPE:
				return createAuditTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ZSeriesPackage.GBP_CACHE_TYPE:
				return convertGBPCacheTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.Z_SERIES_CHARACTER_SET_SUBTYPE:
				return convertZSeriesCharacterSetSubtypeToString(eDataType, instanceValue);
			case ZSeriesPackage.Z_SERIES_CHARACTER_SET_ENCODING_SCHEME:
				return convertZSeriesCharacterSetEncodingSchemeToString(eDataType, instanceValue);
			case ZSeriesPackage.CCSID_TYPE:
				return convertCCSIDTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.LOCK_SIZE_TYPE:
				return convertLockSizeTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE_TYPE:
				return convertZSeriesTableSpaceTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.ORDERING_TYPE:
				return convertOrderingTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.DYNAMIC_RULE_TYPE:
				return convertDynamicRuleTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.PACKAGE_TYPE:
				return convertPackageTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.VALIDATE_TYPE:
				return convertValidateTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.Z_SERIES_DATABASE_TYPE:
				return convertZSeriesDatabaseTypeToString(eDataType, instanceValue);
			case ZSeriesPackage.AUDIT_TYPE:
				return convertAuditTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ZSeriesRoutineExtOptions createZSeriesRoutineExtOptions() {
		ZSeriesRoutineExtOptionsImpl zSeriesRoutineExtOptions = new ZSeriesRoutineExtOptionsImpl();
		return zSeriesRoutineExtOptions;
	}

	public ZSeriesDatabase createZSeriesDatabase() {
		ZSeriesDatabaseImpl zSeriesDatabase = new ZSeriesDatabaseImpl();
		return zSeriesDatabase;
	}

	public ZSeriesDatabaseInstance createZSeriesDatabaseInstance() {
		ZSeriesDatabaseInstanceImpl zSeriesDatabaseInstance = new ZSeriesDatabaseInstanceImpl();
		return zSeriesDatabaseInstance;
	}

	public ZSeriesTableSpace createZSeriesTableSpace() {
		ZSeriesTableSpaceImpl zSeriesTableSpace = new ZSeriesTableSpaceImpl();
		return zSeriesTableSpace;
	}

	public ZSeriesPartition createZSeriesPartition() {
		ZSeriesPartitionImpl zSeriesPartition = new ZSeriesPartitionImpl();
		return zSeriesPartition;
	}

	public ZSeriesTable createZSeriesTable() {
		ZSeriesTableImpl zSeriesTable = new ZSeriesTableImpl();
		return zSeriesTable;
	}

	public ZSeriesMaterializedQueryTable createZSeriesMaterializedQueryTable() {
		ZSeriesMaterializedQueryTableImpl zSeriesMaterializedQueryTable = new ZSeriesMaterializedQueryTableImpl();
		return zSeriesMaterializedQueryTable;
	}

	public ZSeriesAuxiliaryTable createZSeriesAuxiliaryTable() {
		ZSeriesAuxiliaryTableImpl zSeriesAuxiliaryTable = new ZSeriesAuxiliaryTableImpl();
		return zSeriesAuxiliaryTable;
	}

	public ZSeriesGlobalTemporaryTable createZSeriesGlobalTemporaryTable() {
		ZSeriesGlobalTemporaryTableImpl zSeriesGlobalTemporaryTable = new ZSeriesGlobalTemporaryTableImpl();
		return zSeriesGlobalTemporaryTable;
	}

	public ZSeriesColumn createZSeriesColumn() {
		ZSeriesColumnImpl zSeriesColumn = new ZSeriesColumnImpl();
		return zSeriesColumn;
	}

	public ZSeriesIndex createZSeriesIndex() {
		ZSeriesIndexImpl zSeriesIndex = new ZSeriesIndexImpl();
		return zSeriesIndex;
	}

	public ZSeriesStorageGroup createZSeriesStorageGroup() {
		ZSeriesStorageGroupImpl zSeriesStorageGroup = new ZSeriesStorageGroupImpl();
		return zSeriesStorageGroup;
	}

	public ZSeriesVCAT createZSeriesVCAT() {
		ZSeriesVCATImpl zSeriesVCAT = new ZSeriesVCATImpl();
		return zSeriesVCAT;
	}

	public ZSeriesPartitionKey createZSeriesPartitionKey() {
		ZSeriesPartitionKeyImpl zSeriesPartitionKey = new ZSeriesPartitionKeyImpl();
		return zSeriesPartitionKey;
	}

	public ZSeriesKeyDataMember createZSeriesKeyDataMember() {
		ZSeriesKeyDataMemberImpl zSeriesKeyDataMember = new ZSeriesKeyDataMemberImpl();
		return zSeriesKeyDataMember;
	}

	public ZSeriesPartitionElement createZSeriesPartitionElement() {
		ZSeriesPartitionElementImpl zSeriesPartitionElement = new ZSeriesPartitionElementImpl();
		return zSeriesPartitionElement;
	}

	public ZSeriesSynonym createZSeriesSynonym() {
		ZSeriesSynonymImpl zSeriesSynonym = new ZSeriesSynonymImpl();
		return zSeriesSynonym;
	}

	public ZSeriesDatabasePackage createZSeriesDatabasePackage() {
		ZSeriesDatabasePackageImpl zSeriesDatabasePackage = new ZSeriesDatabasePackageImpl();
		return zSeriesDatabasePackage;
	}

	public ZSeriesCharacterSet createZSeriesCharacterSet() {
		ZSeriesCharacterSetImpl zSeriesCharacterSet = new ZSeriesCharacterSetImpl();
		return zSeriesCharacterSet;
	}

	public ZSeriesArrayDataType createZSeriesArrayDataType() {
		ZSeriesArrayDataTypeImpl zSeriesArrayDataType = new ZSeriesArrayDataTypeImpl();
		return zSeriesArrayDataType;
	}

	public ZSeriesArrayIndexElementType createZSeriesArrayIndexElementType() {
		ZSeriesArrayIndexElementTypeImpl zSeriesArrayIndexElementType = new ZSeriesArrayIndexElementTypeImpl();
		return zSeriesArrayIndexElementType;
	}

	public ZSeriesDistinctUserDefinedType createZSeriesDistinctUserDefinedType() {
		ZSeriesDistinctUserDefinedTypeImpl zSeriesDistinctUserDefinedType = new ZSeriesDistinctUserDefinedTypeImpl();
		return zSeriesDistinctUserDefinedType;
	}

	public ZSeriesForeignKey createZSeriesForeignKey() {
		ZSeriesForeignKeyImpl zSeriesForeignKey = new ZSeriesForeignKeyImpl();
		return zSeriesForeignKey;
	}

	public GBPCacheType createGBPCacheTypeFromString(EDataType eDataType, String initialValue) {
		GBPCacheType result = GBPCacheType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertGBPCacheTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ZSeriesCharacterSetSubtype createZSeriesCharacterSetSubtypeFromString(EDataType eDataType, String initialValue) {
		ZSeriesCharacterSetSubtype result = ZSeriesCharacterSetSubtype.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertZSeriesCharacterSetSubtypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ZSeriesCharacterSetEncodingScheme createZSeriesCharacterSetEncodingSchemeFromString(EDataType eDataType, String initialValue) {
		ZSeriesCharacterSetEncodingScheme result = ZSeriesCharacterSetEncodingScheme.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertZSeriesCharacterSetEncodingSchemeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CCSIDType createCCSIDTypeFromString(EDataType eDataType, String initialValue) {
		CCSIDType result = CCSIDType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCCSIDTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LockSizeType createLockSizeTypeFromString(EDataType eDataType, String initialValue) {
		LockSizeType result = LockSizeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLockSizeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ZSeriesTableSpaceType createZSeriesTableSpaceTypeFromString(EDataType eDataType, String initialValue) {
		ZSeriesTableSpaceType result = ZSeriesTableSpaceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertZSeriesTableSpaceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OrderingType createOrderingTypeFromString(EDataType eDataType, String initialValue) {
		OrderingType result = OrderingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOrderingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DynamicRuleType createDynamicRuleTypeFromString(EDataType eDataType, String initialValue) {
		DynamicRuleType result = DynamicRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDynamicRuleTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PackageType createPackageTypeFromString(EDataType eDataType, String initialValue) {
		PackageType result = PackageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPackageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ValidateType createValidateTypeFromString(EDataType eDataType, String initialValue) {
		ValidateType result = ValidateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertValidateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ZSeriesDatabaseType createZSeriesDatabaseTypeFromString(EDataType eDataType, String initialValue) {
		ZSeriesDatabaseType result = ZSeriesDatabaseType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertZSeriesDatabaseTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AuditType createAuditTypeFromString(EDataType eDataType, String initialValue) {
		AuditType result = AuditType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAuditTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ZSeriesPackage getZSeriesPackage() {
		return (ZSeriesPackage)getEPackage();
	}

} //ZSeriesFactoryImpl
