package com.ibm.etools.rdbschema.util;

import com.ibm.etools.rdbschema.CloudscapeJavaObject;
import com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject;
import com.ibm.etools.rdbschema.DB2AS400CharacterStringType;
import com.ibm.etools.rdbschema.DB2AS400Datalink;
import com.ibm.etools.rdbschema.DB2AS400NationalCharacterLargeObject;
import com.ibm.etools.rdbschema.DB2AS400NationalCharacterStringType;
import com.ibm.etools.rdbschema.DB2OS390CharacterLargeObject;
import com.ibm.etools.rdbschema.DB2OS390CharacterStringType;
import com.ibm.etools.rdbschema.DB2OS390NationalCharacterLargeObject;
import com.ibm.etools.rdbschema.DB2OS390NationalCharacterStringType;
import com.ibm.etools.rdbschema.Filter;
import com.ibm.etools.rdbschema.FilterElement;
import com.ibm.etools.rdbschema.InformixCharacterVaryingStringType;
import com.ibm.etools.rdbschema.InformixDateTimeInterval;
import com.ibm.etools.rdbschema.InformixInterval;
import com.ibm.etools.rdbschema.InformixNationalCharacterVaryingStringType;
import com.ibm.etools.rdbschema.InformixSerialExactNumeric;
import com.ibm.etools.rdbschema.InformixSimpleCharacterLargeObject;
import com.ibm.etools.rdbschema.InformixSimpleLargeObject;
import com.ibm.etools.rdbschema.InstantDBCurrency;
import com.ibm.etools.rdbschema.InstantDBDate;
import com.ibm.etools.rdbschema.JDBCDriver;
import com.ibm.etools.rdbschema.MySQLApproximateNumeric;
import com.ibm.etools.rdbschema.MySQLExactNumeric;
import com.ibm.etools.rdbschema.MySQLFloat;
import com.ibm.etools.rdbschema.MySQLNumeric;
import com.ibm.etools.rdbschema.MySQLTimestamp;
import com.ibm.etools.rdbschema.OracleCharacterStringType;
import com.ibm.etools.rdbschema.OracleTimestamp;
import com.ibm.etools.rdbschema.RDBAbstractColumn;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBConnection;
import com.ibm.etools.rdbschema.RDBConnectionFilter;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBDistinctType;
import com.ibm.etools.rdbschema.RDBDocumentRoot;
import com.ibm.etools.rdbschema.RDBField;
import com.ibm.etools.rdbschema.RDBFloat;
import com.ibm.etools.rdbschema.RDBIdentity;
import com.ibm.etools.rdbschema.RDBIndex;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBNameValuePair;
import com.ibm.etools.rdbschema.RDBNamedGroup;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBQueryIdentifier;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBReferenceColumn;
import com.ibm.etools.rdbschema.RDBRowID;
import com.ibm.etools.rdbschema.RDBRowType;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.RDBStructuredTypeImplementation;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLApproximateNumeric;
import com.ibm.etools.rdbschema.SQLArray;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import com.ibm.etools.rdbschema.SQLBitString;
import com.ibm.etools.rdbschema.SQLBoolean;
import com.ibm.etools.rdbschema.SQLCast;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLCollectionType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLDatalink;
import com.ibm.etools.rdbschema.SQLDate;
import com.ibm.etools.rdbschema.SQLExactNumeric;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLNationalCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.rdbschema.SQLNumericTypes;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLReferenceType;
import com.ibm.etools.rdbschema.SQLSpecificRoutine;
import com.ibm.etools.rdbschema.SQLTemporalType;
import com.ibm.etools.rdbschema.SQLTime;
import com.ibm.etools.rdbschema.SQLTimestamp;
import com.ibm.etools.rdbschema.SQLVendor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class RDBSchemaAdapterFactory extends AdapterFactoryImpl {
	protected static RDBSchemaPackage modelPackage;

	public RDBSchemaAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RDBSchemaPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected RDBSchemaSwitch<Adapter> modelSwitch =
		new RDBSchemaSwitch<Adapter>() {
			@Override
			public Adapter caseRDBDocumentRoot(RDBDocumentRoot object) {
				return createRDBDocumentRootAdapter();
			}
			@Override
			public Adapter caseRDBMemberType(RDBMemberType object) {
				return createRDBMemberTypeAdapter();
			}
			@Override
			public Adapter caseRDBPredefinedType(RDBPredefinedType object) {
				return createRDBPredefinedTypeAdapter();
			}
			@Override
			public Adapter caseSQLCharacterStringType(SQLCharacterStringType object) {
				return createSQLCharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseSQLCharacterLargeObject(SQLCharacterLargeObject object) {
				return createSQLCharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseSQLNationalCharacterStringType(SQLNationalCharacterStringType object) {
				return createSQLNationalCharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseSQLNationalCharacterLargeObject(SQLNationalCharacterLargeObject object) {
				return createSQLNationalCharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseSQLBinaryLargeObject(SQLBinaryLargeObject object) {
				return createSQLBinaryLargeObjectAdapter();
			}
			@Override
			public Adapter caseSQLBitString(SQLBitString object) {
				return createSQLBitStringAdapter();
			}
			@Override
			public Adapter caseSQLBoolean(SQLBoolean object) {
				return createSQLBooleanAdapter();
			}
			@Override
			public Adapter caseSQLNumericTypes(SQLNumericTypes object) {
				return createSQLNumericTypesAdapter();
			}
			@Override
			public Adapter caseSQLExactNumeric(SQLExactNumeric object) {
				return createSQLExactNumericAdapter();
			}
			@Override
			public Adapter caseSQLApproximateNumeric(SQLApproximateNumeric object) {
				return createSQLApproximateNumericAdapter();
			}
			@Override
			public Adapter caseSQLNumeric(SQLNumeric object) {
				return createSQLNumericAdapter();
			}
			@Override
			public Adapter caseSQLFloat(SQLFloat object) {
				return createSQLFloatAdapter();
			}
			@Override
			public Adapter caseSQLTemporalType(SQLTemporalType object) {
				return createSQLTemporalTypeAdapter();
			}
			@Override
			public Adapter caseSQLDate(SQLDate object) {
				return createSQLDateAdapter();
			}
			@Override
			public Adapter caseSQLTime(SQLTime object) {
				return createSQLTimeAdapter();
			}
			@Override
			public Adapter caseSQLTimestamp(SQLTimestamp object) {
				return createSQLTimestampAdapter();
			}
			@Override
			public Adapter caseSQLInterval(SQLInterval object) {
				return createSQLIntervalAdapter();
			}
			@Override
			public Adapter caseSQLCollectionType(SQLCollectionType object) {
				return createSQLCollectionTypeAdapter();
			}
			@Override
			public Adapter caseSQLArray(SQLArray object) {
				return createSQLArrayAdapter();
			}
			@Override
			public Adapter caseSQLReferenceType(SQLReferenceType object) {
				return createSQLReferenceTypeAdapter();
			}
			@Override
			public Adapter caseSQLDatalink(SQLDatalink object) {
				return createSQLDatalinkAdapter();
			}
			@Override
			public Adapter caseRDBRowID(RDBRowID object) {
				return createRDBRowIDAdapter();
			}
			@Override
			public Adapter caseRDBFloat(RDBFloat object) {
				return createRDBFloatAdapter();
			}
			@Override
			public Adapter caseCloudscapeJavaObject(CloudscapeJavaObject object) {
				return createCloudscapeJavaObjectAdapter();
			}
			@Override
			public Adapter caseDB2AS400CharacterStringType(DB2AS400CharacterStringType object) {
				return createDB2AS400CharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseDB2AS400CharacterLargeObject(DB2AS400CharacterLargeObject object) {
				return createDB2AS400CharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseDB2AS400NationalCharacterStringType(DB2AS400NationalCharacterStringType object) {
				return createDB2AS400NationalCharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseDB2AS400NationalCharacterLargeObject(DB2AS400NationalCharacterLargeObject object) {
				return createDB2AS400NationalCharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseDB2AS400Datalink(DB2AS400Datalink object) {
				return createDB2AS400DatalinkAdapter();
			}
			@Override
			public Adapter caseDB2OS390CharacterStringType(DB2OS390CharacterStringType object) {
				return createDB2OS390CharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseDB2OS390CharacterLargeObject(DB2OS390CharacterLargeObject object) {
				return createDB2OS390CharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseDB2OS390NationalCharacterStringType(DB2OS390NationalCharacterStringType object) {
				return createDB2OS390NationalCharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseDB2OS390NationalCharacterLargeObject(DB2OS390NationalCharacterLargeObject object) {
				return createDB2OS390NationalCharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseInformixCharacterVaryingStringType(InformixCharacterVaryingStringType object) {
				return createInformixCharacterVaryingStringTypeAdapter();
			}
			@Override
			public Adapter caseInformixNationalCharacterVaryingStringType(InformixNationalCharacterVaryingStringType object) {
				return createInformixNationalCharacterVaryingStringTypeAdapter();
			}
			@Override
			public Adapter caseInformixSerialExactNumeric(InformixSerialExactNumeric object) {
				return createInformixSerialExactNumericAdapter();
			}
			@Override
			public Adapter caseInformixSimpleCharacterLargeObject(InformixSimpleCharacterLargeObject object) {
				return createInformixSimpleCharacterLargeObjectAdapter();
			}
			@Override
			public Adapter caseInformixSimpleLargeObject(InformixSimpleLargeObject object) {
				return createInformixSimpleLargeObjectAdapter();
			}
			@Override
			public Adapter caseInformixInterval(InformixInterval object) {
				return createInformixIntervalAdapter();
			}
			@Override
			public Adapter caseInformixDateTimeInterval(InformixDateTimeInterval object) {
				return createInformixDateTimeIntervalAdapter();
			}
			@Override
			public Adapter caseInstantDBCurrency(InstantDBCurrency object) {
				return createInstantDBCurrencyAdapter();
			}
			@Override
			public Adapter caseInstantDBDate(InstantDBDate object) {
				return createInstantDBDateAdapter();
			}
			@Override
			public Adapter caseMySQLApproximateNumeric(MySQLApproximateNumeric object) {
				return createMySQLApproximateNumericAdapter();
			}
			@Override
			public Adapter caseMySQLExactNumeric(MySQLExactNumeric object) {
				return createMySQLExactNumericAdapter();
			}
			@Override
			public Adapter caseMySQLFloat(MySQLFloat object) {
				return createMySQLFloatAdapter();
			}
			@Override
			public Adapter caseMySQLNumeric(MySQLNumeric object) {
				return createMySQLNumericAdapter();
			}
			@Override
			public Adapter caseMySQLTimestamp(MySQLTimestamp object) {
				return createMySQLTimestampAdapter();
			}
			@Override
			public Adapter caseOracleCharacterStringType(OracleCharacterStringType object) {
				return createOracleCharacterStringTypeAdapter();
			}
			@Override
			public Adapter caseOracleTimestamp(OracleTimestamp object) {
				return createOracleTimestampAdapter();
			}
			@Override
			public Adapter caseRDBUserDefinedType(RDBUserDefinedType object) {
				return createRDBUserDefinedTypeAdapter();
			}
			@Override
			public Adapter caseRDBDistinctType(RDBDistinctType object) {
				return createRDBDistinctTypeAdapter();
			}
			@Override
			public Adapter caseRDBRowType(RDBRowType object) {
				return createRDBRowTypeAdapter();
			}
			@Override
			public Adapter caseRDBStructuredType(RDBStructuredType object) {
				return createRDBStructuredTypeAdapter();
			}
			@Override
			public Adapter caseRDBStructuredTypeImplementation(RDBStructuredTypeImplementation object) {
				return createRDBStructuredTypeImplementationAdapter();
			}
			@Override
			public Adapter caseSQLCast(SQLCast object) {
				return createSQLCastAdapter();
			}
			@Override
			public Adapter caseSQLSpecificRoutine(SQLSpecificRoutine object) {
				return createSQLSpecificRoutineAdapter();
			}
			@Override
			public Adapter caseRDBDefiner(RDBDefiner object) {
				return createRDBDefinerAdapter();
			}
			@Override
			public Adapter caseRDBField(RDBField object) {
				return createRDBFieldAdapter();
			}
			@Override
			public Adapter caseRDBMember(RDBMember object) {
				return createRDBMemberAdapter();
			}
			@Override
			public Adapter caseRDBAbstractColumn(RDBAbstractColumn object) {
				return createRDBAbstractColumnAdapter();
			}
			@Override
			public Adapter caseRDBColumn(RDBColumn object) {
				return createRDBColumnAdapter();
			}
			@Override
			public Adapter caseRDBIdentity(RDBIdentity object) {
				return createRDBIdentityAdapter();
			}
			@Override
			public Adapter caseRDBReferenceColumn(RDBReferenceColumn object) {
				return createRDBReferenceColumnAdapter();
			}
			@Override
			public Adapter caseRDBAbstractTable(RDBAbstractTable object) {
				return createRDBAbstractTableAdapter();
			}
			@Override
			public Adapter caseRDBTable(RDBTable object) {
				return createRDBTableAdapter();
			}
			@Override
			public Adapter caseRDBAlias(RDBAlias object) {
				return createRDBAliasAdapter();
			}
			@Override
			public Adapter caseRDBQueryIdentifier(RDBQueryIdentifier object) {
				return createRDBQueryIdentifierAdapter();
			}
			@Override
			public Adapter caseRDBNamedGroup(RDBNamedGroup object) {
				return createRDBNamedGroupAdapter();
			}
			@Override
			public Adapter caseRDBReferenceByKey(RDBReferenceByKey object) {
				return createRDBReferenceByKeyAdapter();
			}
			@Override
			public Adapter caseSQLReference(SQLReference object) {
				return createSQLReferenceAdapter();
			}
			@Override
			public Adapter caseRDBIndex(RDBIndex object) {
				return createRDBIndexAdapter();
			}
			@Override
			public Adapter caseSQLConstraint(SQLConstraint object) {
				return createSQLConstraintAdapter();
			}
			@Override
			public Adapter caseRDBTrigger(RDBTrigger object) {
				return createRDBTriggerAdapter();
			}
			@Override
			public Adapter caseRDBSchema(RDBSchema object) {
				return createRDBSchemaAdapter();
			}
			@Override
			public Adapter caseRDBDatabase(RDBDatabase object) {
				return createRDBDatabaseAdapter();
			}
			@Override
			public Adapter caseRDBConnection(RDBConnection object) {
				return createRDBConnectionAdapter();
			}
			@Override
			public Adapter caseFilter(Filter object) {
				return createFilterAdapter();
			}
			@Override
			public Adapter caseFilterElement(FilterElement object) {
				return createFilterElementAdapter();
			}
			@Override
			public Adapter caseRDBConnectionFilter(RDBConnectionFilter object) {
				return createRDBConnectionFilterAdapter();
			}
			@Override
			public Adapter caseJDBCDriver(JDBCDriver object) {
				return createJDBCDriverAdapter();
			}
			@Override
			public Adapter caseRDBNameValuePair(RDBNameValuePair object) {
				return createRDBNameValuePairAdapter();
			}
			@Override
			public Adapter caseSQLVendor(SQLVendor object) {
				return createSQLVendorAdapter();
			}
			@Override
			public Adapter caseSQLPrimitives(SQLPrimitives object) {
				return createSQLPrimitivesAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createRDBDocumentRootAdapter() {
		return null;
	}

	public Adapter createRDBMemberTypeAdapter() {
		return null;
	}

	public Adapter createRDBPredefinedTypeAdapter() {
		return null;
	}

	public Adapter createSQLCharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createSQLCharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createSQLNationalCharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createSQLNationalCharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createSQLBinaryLargeObjectAdapter() {
		return null;
	}

	public Adapter createSQLBitStringAdapter() {
		return null;
	}

	public Adapter createSQLBooleanAdapter() {
		return null;
	}

	public Adapter createSQLNumericTypesAdapter() {
		return null;
	}

	public Adapter createSQLExactNumericAdapter() {
		return null;
	}

	public Adapter createSQLApproximateNumericAdapter() {
		return null;
	}

	public Adapter createSQLNumericAdapter() {
		return null;
	}

	public Adapter createSQLFloatAdapter() {
		return null;
	}

	public Adapter createSQLTemporalTypeAdapter() {
		return null;
	}

	public Adapter createSQLDateAdapter() {
		return null;
	}

	public Adapter createSQLTimeAdapter() {
		return null;
	}

	public Adapter createSQLTimestampAdapter() {
		return null;
	}

	public Adapter createSQLIntervalAdapter() {
		return null;
	}

	public Adapter createSQLCollectionTypeAdapter() {
		return null;
	}

	public Adapter createSQLArrayAdapter() {
		return null;
	}

	public Adapter createSQLReferenceTypeAdapter() {
		return null;
	}

	public Adapter createSQLDatalinkAdapter() {
		return null;
	}

	public Adapter createRDBRowIDAdapter() {
		return null;
	}

	public Adapter createRDBFloatAdapter() {
		return null;
	}

	public Adapter createCloudscapeJavaObjectAdapter() {
		return null;
	}

	public Adapter createDB2AS400CharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createDB2AS400CharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createDB2AS400NationalCharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createDB2AS400NationalCharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createDB2AS400DatalinkAdapter() {
		return null;
	}

	public Adapter createDB2OS390CharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createDB2OS390CharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createDB2OS390NationalCharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createDB2OS390NationalCharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createInformixCharacterVaryingStringTypeAdapter() {
		return null;
	}

	public Adapter createInformixNationalCharacterVaryingStringTypeAdapter() {
		return null;
	}

	public Adapter createInformixSerialExactNumericAdapter() {
		return null;
	}

	public Adapter createInformixSimpleCharacterLargeObjectAdapter() {
		return null;
	}

	public Adapter createInformixSimpleLargeObjectAdapter() {
		return null;
	}

	public Adapter createInformixIntervalAdapter() {
		return null;
	}

	public Adapter createInformixDateTimeIntervalAdapter() {
		return null;
	}

	public Adapter createInstantDBCurrencyAdapter() {
		return null;
	}

	public Adapter createInstantDBDateAdapter() {
		return null;
	}

	public Adapter createMySQLApproximateNumericAdapter() {
		return null;
	}

	public Adapter createMySQLExactNumericAdapter() {
		return null;
	}

	public Adapter createMySQLFloatAdapter() {
		return null;
	}

	public Adapter createMySQLNumericAdapter() {
		return null;
	}

	public Adapter createMySQLTimestampAdapter() {
		return null;
	}

	public Adapter createOracleCharacterStringTypeAdapter() {
		return null;
	}

	public Adapter createOracleTimestampAdapter() {
		return null;
	}

	public Adapter createRDBUserDefinedTypeAdapter() {
		return null;
	}

	public Adapter createRDBDistinctTypeAdapter() {
		return null;
	}

	public Adapter createRDBRowTypeAdapter() {
		return null;
	}

	public Adapter createRDBStructuredTypeAdapter() {
		return null;
	}

	public Adapter createRDBStructuredTypeImplementationAdapter() {
		return null;
	}

	public Adapter createSQLCastAdapter() {
		return null;
	}

	public Adapter createSQLSpecificRoutineAdapter() {
		return null;
	}

	public Adapter createRDBDefinerAdapter() {
		return null;
	}

	public Adapter createRDBFieldAdapter() {
		return null;
	}

	public Adapter createRDBMemberAdapter() {
		return null;
	}

	public Adapter createRDBAbstractColumnAdapter() {
		return null;
	}

	public Adapter createRDBColumnAdapter() {
		return null;
	}

	public Adapter createRDBIdentityAdapter() {
		return null;
	}

	public Adapter createRDBReferenceColumnAdapter() {
		return null;
	}

	public Adapter createRDBAbstractTableAdapter() {
		return null;
	}

	public Adapter createRDBTableAdapter() {
		return null;
	}

	public Adapter createRDBAliasAdapter() {
		return null;
	}

	public Adapter createRDBQueryIdentifierAdapter() {
		return null;
	}

	public Adapter createRDBNamedGroupAdapter() {
		return null;
	}

	public Adapter createRDBReferenceByKeyAdapter() {
		return null;
	}

	public Adapter createSQLReferenceAdapter() {
		return null;
	}

	public Adapter createRDBIndexAdapter() {
		return null;
	}

	public Adapter createSQLConstraintAdapter() {
		return null;
	}

	public Adapter createRDBTriggerAdapter() {
		return null;
	}

	public Adapter createRDBSchemaAdapter() {
		return null;
	}

	public Adapter createRDBDatabaseAdapter() {
		return null;
	}

	public Adapter createRDBConnectionAdapter() {
		return null;
	}

	public Adapter createFilterAdapter() {
		return null;
	}

	public Adapter createFilterElementAdapter() {
		return null;
	}

	public Adapter createRDBConnectionFilterAdapter() {
		return null;
	}

	public Adapter createJDBCDriverAdapter() {
		return null;
	}

	public Adapter createRDBNameValuePairAdapter() {
		return null;
	}

	public Adapter createSQLVendorAdapter() {
		return null;
	}

	public Adapter createSQLPrimitivesAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //RDBSchemaAdapterFactory
