package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.etools.rdbschema.RDBSchemaPackage
 * @generated
 */
public interface RDBSchemaFactory extends EFactory {
	RDBSchemaFactory eINSTANCE = com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl.init();

	RDBDocumentRoot createRDBDocumentRoot();

	RDBMemberType createRDBMemberType();

	RDBPredefinedType createRDBPredefinedType();

	SQLCharacterStringType createSQLCharacterStringType();

	SQLCharacterLargeObject createSQLCharacterLargeObject();

	SQLNationalCharacterStringType createSQLNationalCharacterStringType();

	SQLNationalCharacterLargeObject createSQLNationalCharacterLargeObject();

	SQLBinaryLargeObject createSQLBinaryLargeObject();

	SQLBitString createSQLBitString();

	SQLBoolean createSQLBoolean();

	SQLNumericTypes createSQLNumericTypes();

	SQLExactNumeric createSQLExactNumeric();

	SQLApproximateNumeric createSQLApproximateNumeric();

	SQLNumeric createSQLNumeric();

	SQLFloat createSQLFloat();

	SQLTemporalType createSQLTemporalType();

	SQLDate createSQLDate();

	SQLTime createSQLTime();

	SQLTimestamp createSQLTimestamp();

	SQLInterval createSQLInterval();

	SQLCollectionType createSQLCollectionType();

	SQLArray createSQLArray();

	SQLReferenceType createSQLReferenceType();

	SQLDatalink createSQLDatalink();

	RDBRowID createRDBRowID();

	RDBFloat createRDBFloat();

	CloudscapeJavaObject createCloudscapeJavaObject();

	DB2AS400CharacterStringType createDB2AS400CharacterStringType();

	DB2AS400CharacterLargeObject createDB2AS400CharacterLargeObject();

	DB2AS400NationalCharacterStringType createDB2AS400NationalCharacterStringType();

	DB2AS400NationalCharacterLargeObject createDB2AS400NationalCharacterLargeObject();

	DB2AS400Datalink createDB2AS400Datalink();

	DB2OS390CharacterStringType createDB2OS390CharacterStringType();

	DB2OS390CharacterLargeObject createDB2OS390CharacterLargeObject();

	DB2OS390NationalCharacterStringType createDB2OS390NationalCharacterStringType();

	DB2OS390NationalCharacterLargeObject createDB2OS390NationalCharacterLargeObject();

	InformixCharacterVaryingStringType createInformixCharacterVaryingStringType();

	InformixNationalCharacterVaryingStringType createInformixNationalCharacterVaryingStringType();

	InformixSerialExactNumeric createInformixSerialExactNumeric();

	InformixSimpleCharacterLargeObject createInformixSimpleCharacterLargeObject();

	InformixSimpleLargeObject createInformixSimpleLargeObject();

	InformixInterval createInformixInterval();

	InformixDateTimeInterval createInformixDateTimeInterval();

	InstantDBCurrency createInstantDBCurrency();

	InstantDBDate createInstantDBDate();

	MySQLApproximateNumeric createMySQLApproximateNumeric();

	MySQLExactNumeric createMySQLExactNumeric();

	MySQLFloat createMySQLFloat();

	MySQLNumeric createMySQLNumeric();

	MySQLTimestamp createMySQLTimestamp();

	OracleCharacterStringType createOracleCharacterStringType();

	OracleTimestamp createOracleTimestamp();

	RDBUserDefinedType createRDBUserDefinedType();

	RDBDistinctType createRDBDistinctType();

	RDBRowType createRDBRowType();

	RDBStructuredType createRDBStructuredType();

	RDBStructuredTypeImplementation createRDBStructuredTypeImplementation();

	SQLCast createSQLCast();

	SQLSpecificRoutine createSQLSpecificRoutine();

	RDBDefiner createRDBDefiner();

	RDBField createRDBField();

	RDBMember createRDBMember();

	RDBAbstractColumn createRDBAbstractColumn();

	RDBColumn createRDBColumn();

	RDBIdentity createRDBIdentity();

	RDBReferenceColumn createRDBReferenceColumn();

	RDBAbstractTable createRDBAbstractTable();

	RDBTable createRDBTable();

	RDBAlias createRDBAlias();

	RDBQueryIdentifier createRDBQueryIdentifier();

	RDBNamedGroup createRDBNamedGroup();

	RDBReferenceByKey createRDBReferenceByKey();

	SQLReference createSQLReference();

	RDBIndex createRDBIndex();

	SQLConstraint createSQLConstraint();

	RDBTrigger createRDBTrigger();

	RDBSchema createRDBSchema();

	RDBDatabase createRDBDatabase();

	RDBConnection createRDBConnection();

	Filter createFilter();

	FilterElement createFilterElement();

	RDBConnectionFilter createRDBConnectionFilter();

	JDBCDriver createJDBCDriver();

	RDBNameValuePair createRDBNameValuePair();

	SQLVendor createSQLVendor();

	SQLPrimitives createSQLPrimitives();

	RDBSchemaPackage getRDBSchemaPackage();

} //RDBSchemaFactory
