package com.ibm.etools.rdbschema.impl;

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
import com.ibm.etools.rdbschema.DataLinkControlOption;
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
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.RDBStructuredTypeImplementation;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTableType;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBTriggerActivationTime;
import com.ibm.etools.rdbschema.RDBTriggerEventType;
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
import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.SQLExactNumeric;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLIntervalQualifier;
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
import com.ibm.etools.rdbschema.SQLVendorType;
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
public class RDBSchemaFactoryImpl extends EFactoryImpl implements RDBSchemaFactory {
	public static RDBSchemaFactory init() {
		try {
			RDBSchemaFactory theRDBSchemaFactory = (RDBSchemaFactory)EPackage.Registry.INSTANCE.getEFactory(RDBSchemaPackage.eNS_URI);
			if (theRDBSchemaFactory != null) {
				return theRDBSchemaFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RDBSchemaFactoryImpl();
	}

	public RDBSchemaFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT: return createRDBDocumentRoot();
			case RDBSchemaPackage.RDB_MEMBER_TYPE: return createRDBMemberType();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE: return createRDBPredefinedType();
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE: return createSQLCharacterStringType();
			case RDBSchemaPackage.SQL_CHARACTER_LARGE_OBJECT: return createSQLCharacterLargeObject();
			case RDBSchemaPackage.SQL_NATIONAL_CHARACTER_STRING_TYPE: return createSQLNationalCharacterStringType();
			case RDBSchemaPackage.SQL_NATIONAL_CHARACTER_LARGE_OBJECT: return createSQLNationalCharacterLargeObject();
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT: return createSQLBinaryLargeObject();
			case RDBSchemaPackage.SQL_BIT_STRING: return createSQLBitString();
			case RDBSchemaPackage.SQL_BOOLEAN: return createSQLBoolean();
			case RDBSchemaPackage.SQL_NUMERIC_TYPES: return createSQLNumericTypes();
			case RDBSchemaPackage.SQL_EXACT_NUMERIC: return createSQLExactNumeric();
			case RDBSchemaPackage.SQL_APPROXIMATE_NUMERIC: return createSQLApproximateNumeric();
			case RDBSchemaPackage.SQL_NUMERIC: return createSQLNumeric();
			case RDBSchemaPackage.SQL_FLOAT: return createSQLFloat();
			case RDBSchemaPackage.SQL_TEMPORAL_TYPE: return createSQLTemporalType();
			case RDBSchemaPackage.SQL_DATE: return createSQLDate();
			case RDBSchemaPackage.SQL_TIME: return createSQLTime();
			case RDBSchemaPackage.SQL_TIMESTAMP: return createSQLTimestamp();
			case RDBSchemaPackage.SQL_INTERVAL: return createSQLInterval();
			case RDBSchemaPackage.SQL_COLLECTION_TYPE: return createSQLCollectionType();
			case RDBSchemaPackage.SQL_ARRAY: return createSQLArray();
			case RDBSchemaPackage.SQL_REFERENCE_TYPE: return createSQLReferenceType();
			case RDBSchemaPackage.SQL_DATALINK: return createSQLDatalink();
			case RDBSchemaPackage.RDB_ROW_ID: return createRDBRowID();
			case RDBSchemaPackage.RDB_FLOAT: return createRDBFloat();
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT: return createCloudscapeJavaObject();
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE: return createDB2AS400CharacterStringType();
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT: return createDB2AS400CharacterLargeObject();
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE: return createDB2AS400NationalCharacterStringType();
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_LARGE_OBJECT: return createDB2AS400NationalCharacterLargeObject();
			case RDBSchemaPackage.DB2_AS400_DATALINK: return createDB2AS400Datalink();
			case RDBSchemaPackage.DB2_OS390_CHARACTER_STRING_TYPE: return createDB2OS390CharacterStringType();
			case RDBSchemaPackage.DB2_OS390_CHARACTER_LARGE_OBJECT: return createDB2OS390CharacterLargeObject();
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE: return createDB2OS390NationalCharacterStringType();
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_LARGE_OBJECT: return createDB2OS390NationalCharacterLargeObject();
			case RDBSchemaPackage.INFORMIX_CHARACTER_VARYING_STRING_TYPE: return createInformixCharacterVaryingStringType();
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE: return createInformixNationalCharacterVaryingStringType();
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC: return createInformixSerialExactNumeric();
			case RDBSchemaPackage.INFORMIX_SIMPLE_CHARACTER_LARGE_OBJECT: return createInformixSimpleCharacterLargeObject();
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT: return createInformixSimpleLargeObject();
			case RDBSchemaPackage.INFORMIX_INTERVAL: return createInformixInterval();
			case RDBSchemaPackage.INFORMIX_DATE_TIME_INTERVAL: return createInformixDateTimeInterval();
			case RDBSchemaPackage.INSTANT_DB_CURRENCY: return createInstantDBCurrency();
			case RDBSchemaPackage.INSTANT_DB_DATE: return createInstantDBDate();
			case RDBSchemaPackage.MY_SQL_APPROXIMATE_NUMERIC: return createMySQLApproximateNumeric();
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC: return createMySQLExactNumeric();
			case RDBSchemaPackage.MY_SQL_FLOAT: return createMySQLFloat();
			case RDBSchemaPackage.MY_SQL_NUMERIC: return createMySQLNumeric();
			case RDBSchemaPackage.MY_SQL_TIMESTAMP: return createMySQLTimestamp();
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE: return createOracleCharacterStringType();
			case RDBSchemaPackage.ORACLE_TIMESTAMP: return createOracleTimestamp();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE: return createRDBUserDefinedType();
			case RDBSchemaPackage.RDB_DISTINCT_TYPE: return createRDBDistinctType();
			case RDBSchemaPackage.RDB_ROW_TYPE: return createRDBRowType();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE: return createRDBStructuredType();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION: return createRDBStructuredTypeImplementation();
			case RDBSchemaPackage.SQL_CAST: return createSQLCast();
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE: return createSQLSpecificRoutine();
			case RDBSchemaPackage.RDB_DEFINER: return createRDBDefiner();
			case RDBSchemaPackage.RDB_FIELD: return createRDBField();
			case RDBSchemaPackage.RDB_MEMBER: return createRDBMember();
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN: return createRDBAbstractColumn();
			case RDBSchemaPackage.RDB_COLUMN: return createRDBColumn();
			case RDBSchemaPackage.RDB_IDENTITY: return createRDBIdentity();
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN: return createRDBReferenceColumn();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE: return createRDBAbstractTable();
			case RDBSchemaPackage.RDB_TABLE: return createRDBTable();
			case RDBSchemaPackage.RDB_ALIAS: return createRDBAlias();
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER: return createRDBQueryIdentifier();
			case RDBSchemaPackage.RDB_NAMED_GROUP: return createRDBNamedGroup();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY: return createRDBReferenceByKey();
			case RDBSchemaPackage.SQL_REFERENCE: return createSQLReference();
			case RDBSchemaPackage.RDB_INDEX: return createRDBIndex();
			case RDBSchemaPackage.SQL_CONSTRAINT: return createSQLConstraint();
			case RDBSchemaPackage.RDB_TRIGGER: return createRDBTrigger();
			case RDBSchemaPackage.RDB_SCHEMA: return createRDBSchema();
			case RDBSchemaPackage.RDB_DATABASE: return createRDBDatabase();
			case RDBSchemaPackage.RDB_CONNECTION: return createRDBConnection();
			case RDBSchemaPackage.FILTER: return createFilter();
			case RDBSchemaPackage.FILTER_ELEMENT: return createFilterElement();
			case RDBSchemaPackage.RDB_CONNECTION_FILTER: return createRDBConnectionFilter();
			case RDBSchemaPackage.JDBC_DRIVER: return createJDBCDriver();
			case RDBSchemaPackage.RDB_NAME_VALUE_PAIR: return createRDBNameValuePair();
			case RDBSchemaPackage.SQL_VENDOR: return createSQLVendor();
			case RDBSchemaPackage.SQL_PRIMITIVES: return createSQLPrimitives();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case RDBSchemaPackage.SQL_VENDOR_TYPE:
				return createSQLVendorTypeFromString(eDataType, initialValue);
			case RDBSchemaPackage.SQL_DEFINED_TYPE:
				return createSQLDefinedTypeFromString(eDataType, initialValue);
			case RDBSchemaPackage.SQL_INTERVAL_QUALIFIER:
				return createSQLIntervalQualifierFromString(eDataType, initialValue);
			case RDBSchemaPackage.DATA_LINK_CONTROL_OPTION:
				return createDataLinkControlOptionFromString(eDataType, initialValue);
			case RDBSchemaPackage.RDB_TABLE_TYPE:
				return createRDBTableTypeFromString(eDataType, initialValue);
			case RDBSchemaPackage.RDB_TRIGGER_EVENT_TYPE:
				return createRDBTriggerEventTypeFromString(eDataType, initialValue);
			case RDBSchemaPackage.RDB_TRIGGER_ACTIVATION_TIME:
				return createRDBTriggerActivationTimeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case RDBSchemaPackage.SQL_VENDOR_TYPE:
				return convertSQLVendorTypeToString(eDataType, instanceValue);
			case RDBSchemaPackage.SQL_DEFINED_TYPE:
				return convertSQLDefinedTypeToString(eDataType, instanceValue);
			case RDBSchemaPackage.SQL_INTERVAL_QUALIFIER:
				return convertSQLIntervalQualifierToString(eDataType, instanceValue);
			case RDBSchemaPackage.DATA_LINK_CONTROL_OPTION:
				return convertDataLinkControlOptionToString(eDataType, instanceValue);
			case RDBSchemaPackage.RDB_TABLE_TYPE:
				return convertRDBTableTypeToString(eDataType, instanceValue);
			case RDBSchemaPackage.RDB_TRIGGER_EVENT_TYPE:
				return convertRDBTriggerEventTypeToString(eDataType, instanceValue);
			case RDBSchemaPackage.RDB_TRIGGER_ACTIVATION_TIME:
				return convertRDBTriggerActivationTimeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public RDBDocumentRoot createRDBDocumentRoot() {
		RDBDocumentRootImpl rdbDocumentRoot = new RDBDocumentRootImpl();
		return rdbDocumentRoot;
	}

	public RDBMemberType createRDBMemberType() {
		RDBMemberTypeImpl rdbMemberType = new RDBMemberTypeImpl();
		return rdbMemberType;
	}

	public RDBPredefinedType createRDBPredefinedType() {
		RDBPredefinedTypeImpl rdbPredefinedType = new RDBPredefinedTypeImpl();
		return rdbPredefinedType;
	}

	public SQLCharacterStringType createSQLCharacterStringType() {
		SQLCharacterStringTypeImpl sqlCharacterStringType = new SQLCharacterStringTypeImpl();
		return sqlCharacterStringType;
	}

	public SQLCharacterLargeObject createSQLCharacterLargeObject() {
		SQLCharacterLargeObjectImpl sqlCharacterLargeObject = new SQLCharacterLargeObjectImpl();
		return sqlCharacterLargeObject;
	}

	public SQLNationalCharacterStringType createSQLNationalCharacterStringType() {
		SQLNationalCharacterStringTypeImpl sqlNationalCharacterStringType = new SQLNationalCharacterStringTypeImpl();
		return sqlNationalCharacterStringType;
	}

	public SQLNationalCharacterLargeObject createSQLNationalCharacterLargeObject() {
		SQLNationalCharacterLargeObjectImpl sqlNationalCharacterLargeObject = new SQLNationalCharacterLargeObjectImpl();
		return sqlNationalCharacterLargeObject;
	}

	public SQLBinaryLargeObject createSQLBinaryLargeObject() {
		SQLBinaryLargeObjectImpl sqlBinaryLargeObject = new SQLBinaryLargeObjectImpl();
		return sqlBinaryLargeObject;
	}

	public SQLBitString createSQLBitString() {
		SQLBitStringImpl sqlBitString = new SQLBitStringImpl();
		return sqlBitString;
	}

	public SQLBoolean createSQLBoolean() {
		SQLBooleanImpl sqlBoolean = new SQLBooleanImpl();
		return sqlBoolean;
	}

	public SQLNumericTypes createSQLNumericTypes() {
		SQLNumericTypesImpl sqlNumericTypes = new SQLNumericTypesImpl();
		return sqlNumericTypes;
	}

	public SQLExactNumeric createSQLExactNumeric() {
		SQLExactNumericImpl sqlExactNumeric = new SQLExactNumericImpl();
		return sqlExactNumeric;
	}

	public SQLApproximateNumeric createSQLApproximateNumeric() {
		SQLApproximateNumericImpl sqlApproximateNumeric = new SQLApproximateNumericImpl();
		return sqlApproximateNumeric;
	}

	public SQLNumeric createSQLNumeric() {
		SQLNumericImpl sqlNumeric = new SQLNumericImpl();
		return sqlNumeric;
	}

	public SQLFloat createSQLFloat() {
		SQLFloatImpl sqlFloat = new SQLFloatImpl();
		return sqlFloat;
	}

	public SQLTemporalType createSQLTemporalType() {
		SQLTemporalTypeImpl sqlTemporalType = new SQLTemporalTypeImpl();
		return sqlTemporalType;
	}

	public SQLDate createSQLDate() {
		SQLDateImpl sqlDate = new SQLDateImpl();
		return sqlDate;
	}

	public SQLTime createSQLTime() {
		SQLTimeImpl sqlTime = new SQLTimeImpl();
		return sqlTime;
	}

	public SQLTimestamp createSQLTimestamp() {
		SQLTimestampImpl sqlTimestamp = new SQLTimestampImpl();
		return sqlTimestamp;
	}

	public SQLInterval createSQLInterval() {
		SQLIntervalImpl sqlInterval = new SQLIntervalImpl();
		return sqlInterval;
	}

	public SQLCollectionType createSQLCollectionType() {
		SQLCollectionTypeImpl sqlCollectionType = new SQLCollectionTypeImpl();
		return sqlCollectionType;
	}

	public SQLArray createSQLArray() {
		SQLArrayImpl sqlArray = new SQLArrayImpl();
		return sqlArray;
	}

	public SQLReferenceType createSQLReferenceType() {
		SQLReferenceTypeImpl sqlReferenceType = new SQLReferenceTypeImpl();
		return sqlReferenceType;
	}

	public SQLDatalink createSQLDatalink() {
		SQLDatalinkImpl sqlDatalink = new SQLDatalinkImpl();
		return sqlDatalink;
	}

	public RDBRowID createRDBRowID() {
		RDBRowIDImpl rdbRowID = new RDBRowIDImpl();
		return rdbRowID;
	}

	public RDBFloat createRDBFloat() {
		RDBFloatImpl rdbFloat = new RDBFloatImpl();
		return rdbFloat;
	}

	public CloudscapeJavaObject createCloudscapeJavaObject() {
		CloudscapeJavaObjectImpl cloudscapeJavaObject = new CloudscapeJavaObjectImpl();
		return cloudscapeJavaObject;
	}

	public DB2AS400CharacterStringType createDB2AS400CharacterStringType() {
		DB2AS400CharacterStringTypeImpl db2as400CharacterStringType = new DB2AS400CharacterStringTypeImpl();
		return db2as400CharacterStringType;
	}

	public DB2AS400CharacterLargeObject createDB2AS400CharacterLargeObject() {
		DB2AS400CharacterLargeObjectImpl db2as400CharacterLargeObject = new DB2AS400CharacterLargeObjectImpl();
		return db2as400CharacterLargeObject;
	}

	public DB2AS400NationalCharacterStringType createDB2AS400NationalCharacterStringType() {
		DB2AS400NationalCharacterStringTypeImpl db2as400NationalCharacterStringType = new DB2AS400NationalCharacterStringTypeImpl();
		return db2as400NationalCharacterStringType;
	}

	public DB2AS400NationalCharacterLargeObject createDB2AS400NationalCharacterLargeObject() {
		DB2AS400NationalCharacterLargeObjectImpl db2as400NationalCharacterLargeObject = new DB2AS400NationalCharacterLargeObjectImpl();
		return db2as400NationalCharacterLargeObject;
	}

	public DB2AS400Datalink createDB2AS400Datalink() {
		DB2AS400DatalinkImpl db2as400Datalink = new DB2AS400DatalinkImpl();
		return db2as400Datalink;
	}

	public DB2OS390CharacterStringType createDB2OS390CharacterStringType() {
		DB2OS390CharacterStringTypeImpl db2os390CharacterStringType = new DB2OS390CharacterStringTypeImpl();
		return db2os390CharacterStringType;
	}

	public DB2OS390CharacterLargeObject createDB2OS390CharacterLargeObject() {
		DB2OS390CharacterLargeObjectImpl db2os390CharacterLargeObject = new DB2OS390CharacterLargeObjectImpl();
		return db2os390CharacterLargeObject;
	}

	public DB2OS390NationalCharacterStringType createDB2OS390NationalCharacterStringType() {
		DB2OS390NationalCharacterStringTypeImpl db2os390NationalCharacterStringType = new DB2OS390NationalCharacterStringTypeImpl();
		return db2os390NationalCharacterStringType;
	}

	public DB2OS390NationalCharacterLargeObject createDB2OS390NationalCharacterLargeObject() {
		DB2OS390NationalCharacterLargeObjectImpl db2os390NationalCharacterLargeObject = new DB2OS390NationalCharacterLargeObjectImpl();
		return db2os390NationalCharacterLargeObject;
	}

	public InformixCharacterVaryingStringType createInformixCharacterVaryingStringType() {
		InformixCharacterVaryingStringTypeImpl informixCharacterVaryingStringType = new InformixCharacterVaryingStringTypeImpl();
		return informixCharacterVaryingStringType;
	}

	public InformixNationalCharacterVaryingStringType createInformixNationalCharacterVaryingStringType() {
		InformixNationalCharacterVaryingStringTypeImpl informixNationalCharacterVaryingStringType = new InformixNationalCharacterVaryingStringTypeImpl();
		return informixNationalCharacterVaryingStringType;
	}

	public InformixSerialExactNumeric createInformixSerialExactNumeric() {
		InformixSerialExactNumericImpl informixSerialExactNumeric = new InformixSerialExactNumericImpl();
		return informixSerialExactNumeric;
	}

	public InformixSimpleCharacterLargeObject createInformixSimpleCharacterLargeObject() {
		InformixSimpleCharacterLargeObjectImpl informixSimpleCharacterLargeObject = new InformixSimpleCharacterLargeObjectImpl();
		return informixSimpleCharacterLargeObject;
	}

	public InformixSimpleLargeObject createInformixSimpleLargeObject() {
		InformixSimpleLargeObjectImpl informixSimpleLargeObject = new InformixSimpleLargeObjectImpl();
		return informixSimpleLargeObject;
	}

	public InformixInterval createInformixInterval() {
		InformixIntervalImpl informixInterval = new InformixIntervalImpl();
		return informixInterval;
	}

	public InformixDateTimeInterval createInformixDateTimeInterval() {
		InformixDateTimeIntervalImpl informixDateTimeInterval = new InformixDateTimeIntervalImpl();
		return informixDateTimeInterval;
	}

	public InstantDBCurrency createInstantDBCurrency() {
		InstantDBCurrencyImpl instantDBCurrency = new InstantDBCurrencyImpl();
		return instantDBCurrency;
	}

	public InstantDBDate createInstantDBDate() {
		InstantDBDateImpl instantDBDate = new InstantDBDateImpl();
		return instantDBDate;
	}

	public MySQLApproximateNumeric createMySQLApproximateNumeric() {
		MySQLApproximateNumericImpl mySQLApproximateNumeric = new MySQLApproximateNumericImpl();
		return mySQLApproximateNumeric;
	}

	public MySQLExactNumeric createMySQLExactNumeric() {
		MySQLExactNumericImpl mySQLExactNumeric = new MySQLExactNumericImpl();
		return mySQLExactNumeric;
	}

	public MySQLFloat createMySQLFloat() {
		MySQLFloatImpl mySQLFloat = new MySQLFloatImpl();
		return mySQLFloat;
	}

	public MySQLNumeric createMySQLNumeric() {
		MySQLNumericImpl mySQLNumeric = new MySQLNumericImpl();
		return mySQLNumeric;
	}

	public MySQLTimestamp createMySQLTimestamp() {
		MySQLTimestampImpl mySQLTimestamp = new MySQLTimestampImpl();
		return mySQLTimestamp;
	}

	public OracleCharacterStringType createOracleCharacterStringType() {
		OracleCharacterStringTypeImpl oracleCharacterStringType = new OracleCharacterStringTypeImpl();
		return oracleCharacterStringType;
	}

	public OracleTimestamp createOracleTimestamp() {
		OracleTimestampImpl oracleTimestamp = new OracleTimestampImpl();
		return oracleTimestamp;
	}

	public RDBUserDefinedType createRDBUserDefinedType() {
		RDBUserDefinedTypeImpl rdbUserDefinedType = new RDBUserDefinedTypeImpl();
		return rdbUserDefinedType;
	}

	public RDBDistinctType createRDBDistinctType() {
		RDBDistinctTypeImpl rdbDistinctType = new RDBDistinctTypeImpl();
		return rdbDistinctType;
	}

	public RDBRowType createRDBRowType() {
		RDBRowTypeImpl rdbRowType = new RDBRowTypeImpl();
		return rdbRowType;
	}

	public RDBStructuredType createRDBStructuredType() {
		RDBStructuredTypeImpl rdbStructuredType = new RDBStructuredTypeImpl();
		return rdbStructuredType;
	}

	public RDBStructuredTypeImplementation createRDBStructuredTypeImplementation() {
		RDBStructuredTypeImplementationImpl rdbStructuredTypeImplementation = new RDBStructuredTypeImplementationImpl();
		return rdbStructuredTypeImplementation;
	}

	public SQLCast createSQLCast() {
		SQLCastImpl sqlCast = new SQLCastImpl();
		return sqlCast;
	}

	public SQLSpecificRoutine createSQLSpecificRoutine() {
		SQLSpecificRoutineImpl sqlSpecificRoutine = new SQLSpecificRoutineImpl();
		return sqlSpecificRoutine;
	}

	public RDBDefiner createRDBDefiner() {
		RDBDefinerImpl rdbDefiner = new RDBDefinerImpl();
		return rdbDefiner;
	}

	public RDBField createRDBField() {
		RDBFieldImpl rdbField = new RDBFieldImpl();
		return rdbField;
	}

	public RDBMember createRDBMember() {
		RDBMemberImpl rdbMember = new RDBMemberImpl();
		return rdbMember;
	}

	public RDBAbstractColumn createRDBAbstractColumn() {
		RDBAbstractColumnImpl rdbAbstractColumn = new RDBAbstractColumnImpl();
		return rdbAbstractColumn;
	}

	public RDBColumn createRDBColumn() {
		RDBColumnImpl rdbColumn = new RDBColumnImpl();
		return rdbColumn;
	}

	public RDBIdentity createRDBIdentity() {
		RDBIdentityImpl rdbIdentity = new RDBIdentityImpl();
		return rdbIdentity;
	}

	public RDBReferenceColumn createRDBReferenceColumn() {
		RDBReferenceColumnImpl rdbReferenceColumn = new RDBReferenceColumnImpl();
		return rdbReferenceColumn;
	}

	public RDBAbstractTable createRDBAbstractTable() {
		RDBAbstractTableImpl rdbAbstractTable = new RDBAbstractTableImpl();
		return rdbAbstractTable;
	}

	public RDBTable createRDBTable() {
		RDBTableImpl rdbTable = new RDBTableImpl();
		return rdbTable;
	}

	public RDBAlias createRDBAlias() {
		RDBAliasImpl rdbAlias = new RDBAliasImpl();
		return rdbAlias;
	}

	public RDBQueryIdentifier createRDBQueryIdentifier() {
		RDBQueryIdentifierImpl rdbQueryIdentifier = new RDBQueryIdentifierImpl();
		return rdbQueryIdentifier;
	}

	public RDBNamedGroup createRDBNamedGroup() {
		RDBNamedGroupImpl rdbNamedGroup = new RDBNamedGroupImpl();
		return rdbNamedGroup;
	}

	public RDBReferenceByKey createRDBReferenceByKey() {
		RDBReferenceByKeyImpl rdbReferenceByKey = new RDBReferenceByKeyImpl();
		return rdbReferenceByKey;
	}

	public SQLReference createSQLReference() {
		SQLReferenceImpl sqlReference = new SQLReferenceImpl();
		return sqlReference;
	}

	public RDBIndex createRDBIndex() {
		RDBIndexImpl rdbIndex = new RDBIndexImpl();
		return rdbIndex;
	}

	public SQLConstraint createSQLConstraint() {
		SQLConstraintImpl sqlConstraint = new SQLConstraintImpl();
		return sqlConstraint;
	}

	public RDBTrigger createRDBTrigger() {
		RDBTriggerImpl rdbTrigger = new RDBTriggerImpl();
		return rdbTrigger;
	}

	public RDBSchema createRDBSchema() {
		RDBSchemaImpl rdbSchema = new RDBSchemaImpl();
		return rdbSchema;
	}

	public RDBDatabase createRDBDatabase() {
		RDBDatabaseImpl rdbDatabase = new RDBDatabaseImpl();
		return rdbDatabase;
	}

	public RDBConnection createRDBConnection() {
		RDBConnectionImpl rdbConnection = new RDBConnectionImpl();
		return rdbConnection;
	}

	public Filter createFilter() {
		FilterImpl filter = new FilterImpl();
		return filter;
	}

	public FilterElement createFilterElement() {
		FilterElementImpl filterElement = new FilterElementImpl();
		return filterElement;
	}

	public RDBConnectionFilter createRDBConnectionFilter() {
		RDBConnectionFilterImpl rdbConnectionFilter = new RDBConnectionFilterImpl();
		return rdbConnectionFilter;
	}

	public JDBCDriver createJDBCDriver() {
		JDBCDriverImpl jdbcDriver = new JDBCDriverImpl();
		return jdbcDriver;
	}

	public RDBNameValuePair createRDBNameValuePair() {
		RDBNameValuePairImpl rdbNameValuePair = new RDBNameValuePairImpl();
		return rdbNameValuePair;
	}

	public SQLVendor createSQLVendor() {
		SQLVendorImpl sqlVendor = new SQLVendorImpl();
		return sqlVendor;
	}

	public SQLPrimitives createSQLPrimitives() {
		SQLPrimitivesImpl sqlPrimitives = new SQLPrimitivesImpl();
		return sqlPrimitives;
	}

	public SQLVendorType createSQLVendorTypeFromString(EDataType eDataType, String initialValue) {
		SQLVendorType result = SQLVendorType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSQLVendorTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SQLDefinedType createSQLDefinedTypeFromString(EDataType eDataType, String initialValue) {
		SQLDefinedType result = SQLDefinedType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSQLDefinedTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SQLIntervalQualifier createSQLIntervalQualifierFromString(EDataType eDataType, String initialValue) {
		SQLIntervalQualifier result = SQLIntervalQualifier.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSQLIntervalQualifierToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataLinkControlOption createDataLinkControlOptionFromString(EDataType eDataType, String initialValue) {
		DataLinkControlOption result = DataLinkControlOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataLinkControlOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RDBTableType createRDBTableTypeFromString(EDataType eDataType, String initialValue) {
		RDBTableType result = RDBTableType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRDBTableTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RDBTriggerEventType createRDBTriggerEventTypeFromString(EDataType eDataType, String initialValue) {
		RDBTriggerEventType result = RDBTriggerEventType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRDBTriggerEventTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RDBTriggerActivationTime createRDBTriggerActivationTimeFromString(EDataType eDataType, String initialValue) {
		RDBTriggerActivationTime result = RDBTriggerActivationTime.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRDBTriggerActivationTimeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RDBSchemaPackage getRDBSchemaPackage() {
		return (RDBSchemaPackage)getEPackage();
	}

} //RDBSchemaFactoryImpl
