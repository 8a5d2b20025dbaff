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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class RDBSchemaSwitch<T> extends Switch<T> {
	protected static RDBSchemaPackage modelPackage;

	public RDBSchemaSwitch() {
		if (modelPackage == null) {
			modelPackage = RDBSchemaPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT: {
				RDBDocumentRoot rdbDocumentRoot = (RDBDocumentRoot)theEObject;
				T result = caseRDBDocumentRoot(rdbDocumentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_MEMBER_TYPE: {
				RDBMemberType rdbMemberType = (RDBMemberType)theEObject;
				T result = caseRDBMemberType(rdbMemberType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE: {
				RDBPredefinedType rdbPredefinedType = (RDBPredefinedType)theEObject;
				T result = caseRDBPredefinedType(rdbPredefinedType);
				if (result == null) result = caseRDBMemberType(rdbPredefinedType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE: {
				SQLCharacterStringType sqlCharacterStringType = (SQLCharacterStringType)theEObject;
				T result = caseSQLCharacterStringType(sqlCharacterStringType);
				if (result == null) result = caseRDBPredefinedType(sqlCharacterStringType);
				if (result == null) result = caseRDBMemberType(sqlCharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_CHARACTER_LARGE_OBJECT: {
				SQLCharacterLargeObject sqlCharacterLargeObject = (SQLCharacterLargeObject)theEObject;
				T result = caseSQLCharacterLargeObject(sqlCharacterLargeObject);
				if (result == null) result = caseSQLCharacterStringType(sqlCharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(sqlCharacterLargeObject);
				if (result == null) result = caseRDBMemberType(sqlCharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_NATIONAL_CHARACTER_STRING_TYPE: {
				SQLNationalCharacterStringType sqlNationalCharacterStringType = (SQLNationalCharacterStringType)theEObject;
				T result = caseSQLNationalCharacterStringType(sqlNationalCharacterStringType);
				if (result == null) result = caseRDBPredefinedType(sqlNationalCharacterStringType);
				if (result == null) result = caseRDBMemberType(sqlNationalCharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_NATIONAL_CHARACTER_LARGE_OBJECT: {
				SQLNationalCharacterLargeObject sqlNationalCharacterLargeObject = (SQLNationalCharacterLargeObject)theEObject;
				T result = caseSQLNationalCharacterLargeObject(sqlNationalCharacterLargeObject);
				if (result == null) result = caseSQLNationalCharacterStringType(sqlNationalCharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(sqlNationalCharacterLargeObject);
				if (result == null) result = caseRDBMemberType(sqlNationalCharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT: {
				SQLBinaryLargeObject sqlBinaryLargeObject = (SQLBinaryLargeObject)theEObject;
				T result = caseSQLBinaryLargeObject(sqlBinaryLargeObject);
				if (result == null) result = caseRDBPredefinedType(sqlBinaryLargeObject);
				if (result == null) result = caseRDBMemberType(sqlBinaryLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_BIT_STRING: {
				SQLBitString sqlBitString = (SQLBitString)theEObject;
				T result = caseSQLBitString(sqlBitString);
				if (result == null) result = caseRDBPredefinedType(sqlBitString);
				if (result == null) result = caseRDBMemberType(sqlBitString);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_BOOLEAN: {
				SQLBoolean sqlBoolean = (SQLBoolean)theEObject;
				T result = caseSQLBoolean(sqlBoolean);
				if (result == null) result = caseRDBPredefinedType(sqlBoolean);
				if (result == null) result = caseRDBMemberType(sqlBoolean);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_NUMERIC_TYPES: {
				SQLNumericTypes sqlNumericTypes = (SQLNumericTypes)theEObject;
				T result = caseSQLNumericTypes(sqlNumericTypes);
				if (result == null) result = caseRDBPredefinedType(sqlNumericTypes);
				if (result == null) result = caseRDBMemberType(sqlNumericTypes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_EXACT_NUMERIC: {
				SQLExactNumeric sqlExactNumeric = (SQLExactNumeric)theEObject;
				T result = caseSQLExactNumeric(sqlExactNumeric);
				if (result == null) result = caseSQLNumericTypes(sqlExactNumeric);
				if (result == null) result = caseRDBPredefinedType(sqlExactNumeric);
				if (result == null) result = caseRDBMemberType(sqlExactNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_APPROXIMATE_NUMERIC: {
				SQLApproximateNumeric sqlApproximateNumeric = (SQLApproximateNumeric)theEObject;
				T result = caseSQLApproximateNumeric(sqlApproximateNumeric);
				if (result == null) result = caseSQLNumericTypes(sqlApproximateNumeric);
				if (result == null) result = caseRDBPredefinedType(sqlApproximateNumeric);
				if (result == null) result = caseRDBMemberType(sqlApproximateNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_NUMERIC: {
				SQLNumeric sqlNumeric = (SQLNumeric)theEObject;
				T result = caseSQLNumeric(sqlNumeric);
				if (result == null) result = caseSQLExactNumeric(sqlNumeric);
				if (result == null) result = caseSQLNumericTypes(sqlNumeric);
				if (result == null) result = caseRDBPredefinedType(sqlNumeric);
				if (result == null) result = caseRDBMemberType(sqlNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_FLOAT: {
				SQLFloat sqlFloat = (SQLFloat)theEObject;
				T result = caseSQLFloat(sqlFloat);
				if (result == null) result = caseSQLApproximateNumeric(sqlFloat);
				if (result == null) result = caseSQLNumericTypes(sqlFloat);
				if (result == null) result = caseRDBPredefinedType(sqlFloat);
				if (result == null) result = caseRDBMemberType(sqlFloat);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_TEMPORAL_TYPE: {
				SQLTemporalType sqlTemporalType = (SQLTemporalType)theEObject;
				T result = caseSQLTemporalType(sqlTemporalType);
				if (result == null) result = caseRDBPredefinedType(sqlTemporalType);
				if (result == null) result = caseRDBMemberType(sqlTemporalType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_DATE: {
				SQLDate sqlDate = (SQLDate)theEObject;
				T result = caseSQLDate(sqlDate);
				if (result == null) result = caseSQLTemporalType(sqlDate);
				if (result == null) result = caseRDBPredefinedType(sqlDate);
				if (result == null) result = caseRDBMemberType(sqlDate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_TIME: {
				SQLTime sqlTime = (SQLTime)theEObject;
				T result = caseSQLTime(sqlTime);
				if (result == null) result = caseSQLTemporalType(sqlTime);
				if (result == null) result = caseRDBPredefinedType(sqlTime);
				if (result == null) result = caseRDBMemberType(sqlTime);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_TIMESTAMP: {
				SQLTimestamp sqlTimestamp = (SQLTimestamp)theEObject;
				T result = caseSQLTimestamp(sqlTimestamp);
				if (result == null) result = caseSQLTemporalType(sqlTimestamp);
				if (result == null) result = caseRDBPredefinedType(sqlTimestamp);
				if (result == null) result = caseRDBMemberType(sqlTimestamp);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_INTERVAL: {
				SQLInterval sqlInterval = (SQLInterval)theEObject;
				T result = caseSQLInterval(sqlInterval);
				if (result == null) result = caseSQLTemporalType(sqlInterval);
				if (result == null) result = caseRDBPredefinedType(sqlInterval);
				if (result == null) result = caseRDBMemberType(sqlInterval);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_COLLECTION_TYPE: {
				SQLCollectionType sqlCollectionType = (SQLCollectionType)theEObject;
				T result = caseSQLCollectionType(sqlCollectionType);
				if (result == null) result = caseRDBPredefinedType(sqlCollectionType);
				if (result == null) result = caseRDBMemberType(sqlCollectionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_ARRAY: {
				SQLArray sqlArray = (SQLArray)theEObject;
				T result = caseSQLArray(sqlArray);
				if (result == null) result = caseSQLCollectionType(sqlArray);
				if (result == null) result = caseRDBPredefinedType(sqlArray);
				if (result == null) result = caseRDBMemberType(sqlArray);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_REFERENCE_TYPE: {
				SQLReferenceType sqlReferenceType = (SQLReferenceType)theEObject;
				T result = caseSQLReferenceType(sqlReferenceType);
				if (result == null) result = caseRDBPredefinedType(sqlReferenceType);
				if (result == null) result = caseRDBMemberType(sqlReferenceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_DATALINK: {
				SQLDatalink sqlDatalink = (SQLDatalink)theEObject;
				T result = caseSQLDatalink(sqlDatalink);
				if (result == null) result = caseRDBPredefinedType(sqlDatalink);
				if (result == null) result = caseRDBMemberType(sqlDatalink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_ROW_ID: {
				RDBRowID rdbRowID = (RDBRowID)theEObject;
				T result = caseRDBRowID(rdbRowID);
				if (result == null) result = caseSQLBitString(rdbRowID);
				if (result == null) result = caseRDBPredefinedType(rdbRowID);
				if (result == null) result = caseRDBMemberType(rdbRowID);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_FLOAT: {
				RDBFloat rdbFloat = (RDBFloat)theEObject;
				T result = caseRDBFloat(rdbFloat);
				if (result == null) result = caseSQLFloat(rdbFloat);
				if (result == null) result = caseSQLApproximateNumeric(rdbFloat);
				if (result == null) result = caseSQLNumericTypes(rdbFloat);
				if (result == null) result = caseRDBPredefinedType(rdbFloat);
				if (result == null) result = caseRDBMemberType(rdbFloat);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT: {
				CloudscapeJavaObject cloudscapeJavaObject = (CloudscapeJavaObject)theEObject;
				T result = caseCloudscapeJavaObject(cloudscapeJavaObject);
				if (result == null) result = caseRDBPredefinedType(cloudscapeJavaObject);
				if (result == null) result = caseRDBMemberType(cloudscapeJavaObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE: {
				DB2AS400CharacterStringType db2as400CharacterStringType = (DB2AS400CharacterStringType)theEObject;
				T result = caseDB2AS400CharacterStringType(db2as400CharacterStringType);
				if (result == null) result = caseSQLCharacterStringType(db2as400CharacterStringType);
				if (result == null) result = caseRDBPredefinedType(db2as400CharacterStringType);
				if (result == null) result = caseRDBMemberType(db2as400CharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT: {
				DB2AS400CharacterLargeObject db2as400CharacterLargeObject = (DB2AS400CharacterLargeObject)theEObject;
				T result = caseDB2AS400CharacterLargeObject(db2as400CharacterLargeObject);
				if (result == null) result = caseSQLCharacterLargeObject(db2as400CharacterLargeObject);
				if (result == null) result = caseSQLCharacterStringType(db2as400CharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(db2as400CharacterLargeObject);
				if (result == null) result = caseRDBMemberType(db2as400CharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE: {
				DB2AS400NationalCharacterStringType db2as400NationalCharacterStringType = (DB2AS400NationalCharacterStringType)theEObject;
				T result = caseDB2AS400NationalCharacterStringType(db2as400NationalCharacterStringType);
				if (result == null) result = caseSQLNationalCharacterStringType(db2as400NationalCharacterStringType);
				if (result == null) result = caseRDBPredefinedType(db2as400NationalCharacterStringType);
				if (result == null) result = caseRDBMemberType(db2as400NationalCharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_LARGE_OBJECT: {
				DB2AS400NationalCharacterLargeObject db2as400NationalCharacterLargeObject = (DB2AS400NationalCharacterLargeObject)theEObject;
				T result = caseDB2AS400NationalCharacterLargeObject(db2as400NationalCharacterLargeObject);
				if (result == null) result = caseSQLNationalCharacterLargeObject(db2as400NationalCharacterLargeObject);
				if (result == null) result = caseSQLNationalCharacterStringType(db2as400NationalCharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(db2as400NationalCharacterLargeObject);
				if (result == null) result = caseRDBMemberType(db2as400NationalCharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_AS400_DATALINK: {
				DB2AS400Datalink db2as400Datalink = (DB2AS400Datalink)theEObject;
				T result = caseDB2AS400Datalink(db2as400Datalink);
				if (result == null) result = caseSQLDatalink(db2as400Datalink);
				if (result == null) result = caseRDBPredefinedType(db2as400Datalink);
				if (result == null) result = caseRDBMemberType(db2as400Datalink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_OS390_CHARACTER_STRING_TYPE: {
				DB2OS390CharacterStringType db2os390CharacterStringType = (DB2OS390CharacterStringType)theEObject;
				T result = caseDB2OS390CharacterStringType(db2os390CharacterStringType);
				if (result == null) result = caseSQLCharacterStringType(db2os390CharacterStringType);
				if (result == null) result = caseRDBPredefinedType(db2os390CharacterStringType);
				if (result == null) result = caseRDBMemberType(db2os390CharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_OS390_CHARACTER_LARGE_OBJECT: {
				DB2OS390CharacterLargeObject db2os390CharacterLargeObject = (DB2OS390CharacterLargeObject)theEObject;
				T result = caseDB2OS390CharacterLargeObject(db2os390CharacterLargeObject);
				if (result == null) result = caseSQLCharacterLargeObject(db2os390CharacterLargeObject);
				if (result == null) result = caseSQLCharacterStringType(db2os390CharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(db2os390CharacterLargeObject);
				if (result == null) result = caseRDBMemberType(db2os390CharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE: {
				DB2OS390NationalCharacterStringType db2os390NationalCharacterStringType = (DB2OS390NationalCharacterStringType)theEObject;
				T result = caseDB2OS390NationalCharacterStringType(db2os390NationalCharacterStringType);
				if (result == null) result = caseSQLNationalCharacterStringType(db2os390NationalCharacterStringType);
				if (result == null) result = caseRDBPredefinedType(db2os390NationalCharacterStringType);
				if (result == null) result = caseRDBMemberType(db2os390NationalCharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_LARGE_OBJECT: {
				DB2OS390NationalCharacterLargeObject db2os390NationalCharacterLargeObject = (DB2OS390NationalCharacterLargeObject)theEObject;
				T result = caseDB2OS390NationalCharacterLargeObject(db2os390NationalCharacterLargeObject);
				if (result == null) result = caseSQLNationalCharacterLargeObject(db2os390NationalCharacterLargeObject);
				if (result == null) result = caseSQLNationalCharacterStringType(db2os390NationalCharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(db2os390NationalCharacterLargeObject);
				if (result == null) result = caseRDBMemberType(db2os390NationalCharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_CHARACTER_VARYING_STRING_TYPE: {
				InformixCharacterVaryingStringType informixCharacterVaryingStringType = (InformixCharacterVaryingStringType)theEObject;
				T result = caseInformixCharacterVaryingStringType(informixCharacterVaryingStringType);
				if (result == null) result = caseSQLCharacterStringType(informixCharacterVaryingStringType);
				if (result == null) result = caseRDBPredefinedType(informixCharacterVaryingStringType);
				if (result == null) result = caseRDBMemberType(informixCharacterVaryingStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE: {
				InformixNationalCharacterVaryingStringType informixNationalCharacterVaryingStringType = (InformixNationalCharacterVaryingStringType)theEObject;
				T result = caseInformixNationalCharacterVaryingStringType(informixNationalCharacterVaryingStringType);
				if (result == null) result = caseSQLNationalCharacterStringType(informixNationalCharacterVaryingStringType);
				if (result == null) result = caseRDBPredefinedType(informixNationalCharacterVaryingStringType);
				if (result == null) result = caseRDBMemberType(informixNationalCharacterVaryingStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC: {
				InformixSerialExactNumeric informixSerialExactNumeric = (InformixSerialExactNumeric)theEObject;
				T result = caseInformixSerialExactNumeric(informixSerialExactNumeric);
				if (result == null) result = caseSQLExactNumeric(informixSerialExactNumeric);
				if (result == null) result = caseSQLNumericTypes(informixSerialExactNumeric);
				if (result == null) result = caseRDBPredefinedType(informixSerialExactNumeric);
				if (result == null) result = caseRDBMemberType(informixSerialExactNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_SIMPLE_CHARACTER_LARGE_OBJECT: {
				InformixSimpleCharacterLargeObject informixSimpleCharacterLargeObject = (InformixSimpleCharacterLargeObject)theEObject;
				T result = caseInformixSimpleCharacterLargeObject(informixSimpleCharacterLargeObject);
				if (result == null) result = caseSQLCharacterLargeObject(informixSimpleCharacterLargeObject);
				if (result == null) result = caseSQLCharacterStringType(informixSimpleCharacterLargeObject);
				if (result == null) result = caseRDBPredefinedType(informixSimpleCharacterLargeObject);
				if (result == null) result = caseRDBMemberType(informixSimpleCharacterLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT: {
				InformixSimpleLargeObject informixSimpleLargeObject = (InformixSimpleLargeObject)theEObject;
				T result = caseInformixSimpleLargeObject(informixSimpleLargeObject);
				if (result == null) result = caseSQLBinaryLargeObject(informixSimpleLargeObject);
				if (result == null) result = caseRDBPredefinedType(informixSimpleLargeObject);
				if (result == null) result = caseRDBMemberType(informixSimpleLargeObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_INTERVAL: {
				InformixInterval informixInterval = (InformixInterval)theEObject;
				T result = caseInformixInterval(informixInterval);
				if (result == null) result = caseSQLInterval(informixInterval);
				if (result == null) result = caseSQLTemporalType(informixInterval);
				if (result == null) result = caseRDBPredefinedType(informixInterval);
				if (result == null) result = caseRDBMemberType(informixInterval);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INFORMIX_DATE_TIME_INTERVAL: {
				InformixDateTimeInterval informixDateTimeInterval = (InformixDateTimeInterval)theEObject;
				T result = caseInformixDateTimeInterval(informixDateTimeInterval);
				if (result == null) result = caseSQLInterval(informixDateTimeInterval);
				if (result == null) result = caseSQLTemporalType(informixDateTimeInterval);
				if (result == null) result = caseRDBPredefinedType(informixDateTimeInterval);
				if (result == null) result = caseRDBMemberType(informixDateTimeInterval);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INSTANT_DB_CURRENCY: {
				InstantDBCurrency instantDBCurrency = (InstantDBCurrency)theEObject;
				T result = caseInstantDBCurrency(instantDBCurrency);
				if (result == null) result = caseSQLNumeric(instantDBCurrency);
				if (result == null) result = caseSQLExactNumeric(instantDBCurrency);
				if (result == null) result = caseSQLNumericTypes(instantDBCurrency);
				if (result == null) result = caseRDBPredefinedType(instantDBCurrency);
				if (result == null) result = caseRDBMemberType(instantDBCurrency);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.INSTANT_DB_DATE: {
				InstantDBDate instantDBDate = (InstantDBDate)theEObject;
				T result = caseInstantDBDate(instantDBDate);
				if (result == null) result = caseSQLDate(instantDBDate);
				if (result == null) result = caseSQLTemporalType(instantDBDate);
				if (result == null) result = caseRDBPredefinedType(instantDBDate);
				if (result == null) result = caseRDBMemberType(instantDBDate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.MY_SQL_APPROXIMATE_NUMERIC: {
				MySQLApproximateNumeric mySQLApproximateNumeric = (MySQLApproximateNumeric)theEObject;
				T result = caseMySQLApproximateNumeric(mySQLApproximateNumeric);
				if (result == null) result = caseSQLApproximateNumeric(mySQLApproximateNumeric);
				if (result == null) result = caseSQLNumericTypes(mySQLApproximateNumeric);
				if (result == null) result = caseRDBPredefinedType(mySQLApproximateNumeric);
				if (result == null) result = caseRDBMemberType(mySQLApproximateNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.MY_SQL_EXACT_NUMERIC: {
				MySQLExactNumeric mySQLExactNumeric = (MySQLExactNumeric)theEObject;
				T result = caseMySQLExactNumeric(mySQLExactNumeric);
				if (result == null) result = caseSQLExactNumeric(mySQLExactNumeric);
				if (result == null) result = caseSQLNumericTypes(mySQLExactNumeric);
				if (result == null) result = caseRDBPredefinedType(mySQLExactNumeric);
				if (result == null) result = caseRDBMemberType(mySQLExactNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.MY_SQL_FLOAT: {
				MySQLFloat mySQLFloat = (MySQLFloat)theEObject;
				T result = caseMySQLFloat(mySQLFloat);
				if (result == null) result = caseRDBFloat(mySQLFloat);
				if (result == null) result = caseSQLFloat(mySQLFloat);
				if (result == null) result = caseSQLApproximateNumeric(mySQLFloat);
				if (result == null) result = caseSQLNumericTypes(mySQLFloat);
				if (result == null) result = caseRDBPredefinedType(mySQLFloat);
				if (result == null) result = caseRDBMemberType(mySQLFloat);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.MY_SQL_NUMERIC: {
				MySQLNumeric mySQLNumeric = (MySQLNumeric)theEObject;
				T result = caseMySQLNumeric(mySQLNumeric);
				if (result == null) result = caseSQLNumeric(mySQLNumeric);
				if (result == null) result = caseSQLExactNumeric(mySQLNumeric);
				if (result == null) result = caseSQLNumericTypes(mySQLNumeric);
				if (result == null) result = caseRDBPredefinedType(mySQLNumeric);
				if (result == null) result = caseRDBMemberType(mySQLNumeric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.MY_SQL_TIMESTAMP: {
				MySQLTimestamp mySQLTimestamp = (MySQLTimestamp)theEObject;
				T result = caseMySQLTimestamp(mySQLTimestamp);
				if (result == null) result = caseSQLTimestamp(mySQLTimestamp);
				if (result == null) result = caseSQLTemporalType(mySQLTimestamp);
				if (result == null) result = caseRDBPredefinedType(mySQLTimestamp);
				if (result == null) result = caseRDBMemberType(mySQLTimestamp);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE: {
				OracleCharacterStringType oracleCharacterStringType = (OracleCharacterStringType)theEObject;
				T result = caseOracleCharacterStringType(oracleCharacterStringType);
				if (result == null) result = caseSQLCharacterStringType(oracleCharacterStringType);
				if (result == null) result = caseRDBPredefinedType(oracleCharacterStringType);
				if (result == null) result = caseRDBMemberType(oracleCharacterStringType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.ORACLE_TIMESTAMP: {
				OracleTimestamp oracleTimestamp = (OracleTimestamp)theEObject;
				T result = caseOracleTimestamp(oracleTimestamp);
				if (result == null) result = caseSQLTimestamp(oracleTimestamp);
				if (result == null) result = caseSQLTemporalType(oracleTimestamp);
				if (result == null) result = caseRDBPredefinedType(oracleTimestamp);
				if (result == null) result = caseRDBMemberType(oracleTimestamp);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE: {
				RDBUserDefinedType rdbUserDefinedType = (RDBUserDefinedType)theEObject;
				T result = caseRDBUserDefinedType(rdbUserDefinedType);
				if (result == null) result = caseRDBMemberType(rdbUserDefinedType);
				if (result == null) result = caseRDBDocumentRoot(rdbUserDefinedType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_DISTINCT_TYPE: {
				RDBDistinctType rdbDistinctType = (RDBDistinctType)theEObject;
				T result = caseRDBDistinctType(rdbDistinctType);
				if (result == null) result = caseRDBUserDefinedType(rdbDistinctType);
				if (result == null) result = caseRDBMemberType(rdbDistinctType);
				if (result == null) result = caseRDBDocumentRoot(rdbDistinctType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_ROW_TYPE: {
				RDBRowType rdbRowType = (RDBRowType)theEObject;
				T result = caseRDBRowType(rdbRowType);
				if (result == null) result = caseRDBUserDefinedType(rdbRowType);
				if (result == null) result = caseRDBMemberType(rdbRowType);
				if (result == null) result = caseRDBDocumentRoot(rdbRowType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE: {
				RDBStructuredType rdbStructuredType = (RDBStructuredType)theEObject;
				T result = caseRDBStructuredType(rdbStructuredType);
				if (result == null) result = caseRDBUserDefinedType(rdbStructuredType);
				if (result == null) result = caseRDBMemberType(rdbStructuredType);
				if (result == null) result = caseRDBDocumentRoot(rdbStructuredType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION: {
				RDBStructuredTypeImplementation rdbStructuredTypeImplementation = (RDBStructuredTypeImplementation)theEObject;
				T result = caseRDBStructuredTypeImplementation(rdbStructuredTypeImplementation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_CAST: {
				SQLCast sqlCast = (SQLCast)theEObject;
				T result = caseSQLCast(sqlCast);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE: {
				SQLSpecificRoutine sqlSpecificRoutine = (SQLSpecificRoutine)theEObject;
				T result = caseSQLSpecificRoutine(sqlSpecificRoutine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_DEFINER: {
				RDBDefiner rdbDefiner = (RDBDefiner)theEObject;
				T result = caseRDBDefiner(rdbDefiner);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_FIELD: {
				RDBField rdbField = (RDBField)theEObject;
				T result = caseRDBField(rdbField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_MEMBER: {
				RDBMember rdbMember = (RDBMember)theEObject;
				T result = caseRDBMember(rdbMember);
				if (result == null) result = caseRDBField(rdbMember);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN: {
				RDBAbstractColumn rdbAbstractColumn = (RDBAbstractColumn)theEObject;
				T result = caseRDBAbstractColumn(rdbAbstractColumn);
				if (result == null) result = caseRDBMember(rdbAbstractColumn);
				if (result == null) result = caseRDBField(rdbAbstractColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_COLUMN: {
				RDBColumn rdbColumn = (RDBColumn)theEObject;
				T result = caseRDBColumn(rdbColumn);
				if (result == null) result = caseRDBAbstractColumn(rdbColumn);
				if (result == null) result = caseRDBMember(rdbColumn);
				if (result == null) result = caseRDBField(rdbColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_IDENTITY: {
				RDBIdentity rdbIdentity = (RDBIdentity)theEObject;
				T result = caseRDBIdentity(rdbIdentity);
				if (result == null) result = caseRDBColumn(rdbIdentity);
				if (result == null) result = caseRDBAbstractColumn(rdbIdentity);
				if (result == null) result = caseRDBMember(rdbIdentity);
				if (result == null) result = caseRDBField(rdbIdentity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN: {
				RDBReferenceColumn rdbReferenceColumn = (RDBReferenceColumn)theEObject;
				T result = caseRDBReferenceColumn(rdbReferenceColumn);
				if (result == null) result = caseRDBColumn(rdbReferenceColumn);
				if (result == null) result = caseRDBAbstractColumn(rdbReferenceColumn);
				if (result == null) result = caseRDBMember(rdbReferenceColumn);
				if (result == null) result = caseRDBField(rdbReferenceColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE: {
				RDBAbstractTable rdbAbstractTable = (RDBAbstractTable)theEObject;
				T result = caseRDBAbstractTable(rdbAbstractTable);
				if (result == null) result = caseRDBDocumentRoot(rdbAbstractTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_TABLE: {
				RDBTable rdbTable = (RDBTable)theEObject;
				T result = caseRDBTable(rdbTable);
				if (result == null) result = caseRDBAbstractTable(rdbTable);
				if (result == null) result = caseRDBDocumentRoot(rdbTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_ALIAS: {
				RDBAlias rdbAlias = (RDBAlias)theEObject;
				T result = caseRDBAlias(rdbAlias);
				if (result == null) result = caseRDBDocumentRoot(rdbAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER: {
				RDBQueryIdentifier rdbQueryIdentifier = (RDBQueryIdentifier)theEObject;
				T result = caseRDBQueryIdentifier(rdbQueryIdentifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_NAMED_GROUP: {
				RDBNamedGroup rdbNamedGroup = (RDBNamedGroup)theEObject;
				T result = caseRDBNamedGroup(rdbNamedGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY: {
				RDBReferenceByKey rdbReferenceByKey = (RDBReferenceByKey)theEObject;
				T result = caseRDBReferenceByKey(rdbReferenceByKey);
				if (result == null) result = caseRDBNamedGroup(rdbReferenceByKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_REFERENCE: {
				SQLReference sqlReference = (SQLReference)theEObject;
				T result = caseSQLReference(sqlReference);
				if (result == null) result = caseRDBNamedGroup(sqlReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_INDEX: {
				RDBIndex rdbIndex = (RDBIndex)theEObject;
				T result = caseRDBIndex(rdbIndex);
				if (result == null) result = caseRDBNamedGroup(rdbIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_CONSTRAINT: {
				SQLConstraint sqlConstraint = (SQLConstraint)theEObject;
				T result = caseSQLConstraint(sqlConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_TRIGGER: {
				RDBTrigger rdbTrigger = (RDBTrigger)theEObject;
				T result = caseRDBTrigger(rdbTrigger);
				if (result == null) result = caseRDBDocumentRoot(rdbTrigger);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_SCHEMA: {
				RDBSchema rdbSchema = (RDBSchema)theEObject;
				T result = caseRDBSchema(rdbSchema);
				if (result == null) result = caseRDBDocumentRoot(rdbSchema);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_DATABASE: {
				RDBDatabase rdbDatabase = (RDBDatabase)theEObject;
				T result = caseRDBDatabase(rdbDatabase);
				if (result == null) result = caseRDBDocumentRoot(rdbDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_CONNECTION: {
				RDBConnection rdbConnection = (RDBConnection)theEObject;
				T result = caseRDBConnection(rdbConnection);
				if (result == null) result = caseRDBDocumentRoot(rdbConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.FILTER: {
				Filter filter = (Filter)theEObject;
				T result = caseFilter(filter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.FILTER_ELEMENT: {
				FilterElement filterElement = (FilterElement)theEObject;
				T result = caseFilterElement(filterElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_CONNECTION_FILTER: {
				RDBConnectionFilter rdbConnectionFilter = (RDBConnectionFilter)theEObject;
				T result = caseRDBConnectionFilter(rdbConnectionFilter);
				if (result == null) result = caseFilter(rdbConnectionFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.JDBC_DRIVER: {
				JDBCDriver jdbcDriver = (JDBCDriver)theEObject;
				T result = caseJDBCDriver(jdbcDriver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.RDB_NAME_VALUE_PAIR: {
				RDBNameValuePair rdbNameValuePair = (RDBNameValuePair)theEObject;
				T result = caseRDBNameValuePair(rdbNameValuePair);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_VENDOR: {
				SQLVendor sqlVendor = (SQLVendor)theEObject;
				T result = caseSQLVendor(sqlVendor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case RDBSchemaPackage.SQL_PRIMITIVES: {
				SQLPrimitives sqlPrimitives = (SQLPrimitives)theEObject;
				T result = caseSQLPrimitives(sqlPrimitives);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseRDBDocumentRoot(RDBDocumentRoot object) {
		return null;
	}

	public T caseRDBMemberType(RDBMemberType object) {
		return null;
	}

	public T caseRDBPredefinedType(RDBPredefinedType object) {
		return null;
	}

	public T caseSQLCharacterStringType(SQLCharacterStringType object) {
		return null;
	}

	public T caseSQLCharacterLargeObject(SQLCharacterLargeObject object) {
		return null;
	}

	public T caseSQLNationalCharacterStringType(SQLNationalCharacterStringType object) {
		return null;
	}

	public T caseSQLNationalCharacterLargeObject(SQLNationalCharacterLargeObject object) {
		return null;
	}

	public T caseSQLBinaryLargeObject(SQLBinaryLargeObject object) {
		return null;
	}

	public T caseSQLBitString(SQLBitString object) {
		return null;
	}

	public T caseSQLBoolean(SQLBoolean object) {
		return null;
	}

	public T caseSQLNumericTypes(SQLNumericTypes object) {
		return null;
	}

	public T caseSQLExactNumeric(SQLExactNumeric object) {
		return null;
	}

	public T caseSQLApproximateNumeric(SQLApproximateNumeric object) {
		return null;
	}

	public T caseSQLNumeric(SQLNumeric object) {
		return null;
	}

	public T caseSQLFloat(SQLFloat object) {
		return null;
	}

	public T caseSQLTemporalType(SQLTemporalType object) {
		return null;
	}

	public T caseSQLDate(SQLDate object) {
		return null;
	}

	public T caseSQLTime(SQLTime object) {
		return null;
	}

	public T caseSQLTimestamp(SQLTimestamp object) {
		return null;
	}

	public T caseSQLInterval(SQLInterval object) {
		return null;
	}

	public T caseSQLCollectionType(SQLCollectionType object) {
		return null;
	}

	public T caseSQLArray(SQLArray object) {
		return null;
	}

	public T caseSQLReferenceType(SQLReferenceType object) {
		return null;
	}

	public T caseSQLDatalink(SQLDatalink object) {
		return null;
	}

	public T caseRDBRowID(RDBRowID object) {
		return null;
	}

	public T caseRDBFloat(RDBFloat object) {
		return null;
	}

	public T caseCloudscapeJavaObject(CloudscapeJavaObject object) {
		return null;
	}

	public T caseDB2AS400CharacterStringType(DB2AS400CharacterStringType object) {
		return null;
	}

	public T caseDB2AS400CharacterLargeObject(DB2AS400CharacterLargeObject object) {
		return null;
	}

	public T caseDB2AS400NationalCharacterStringType(DB2AS400NationalCharacterStringType object) {
		return null;
	}

	public T caseDB2AS400NationalCharacterLargeObject(DB2AS400NationalCharacterLargeObject object) {
		return null;
	}

	public T caseDB2AS400Datalink(DB2AS400Datalink object) {
		return null;
	}

	public T caseDB2OS390CharacterStringType(DB2OS390CharacterStringType object) {
		return null;
	}

	public T caseDB2OS390CharacterLargeObject(DB2OS390CharacterLargeObject object) {
		return null;
	}

	public T caseDB2OS390NationalCharacterStringType(DB2OS390NationalCharacterStringType object) {
		return null;
	}

	public T caseDB2OS390NationalCharacterLargeObject(DB2OS390NationalCharacterLargeObject object) {
		return null;
	}

	public T caseInformixCharacterVaryingStringType(InformixCharacterVaryingStringType object) {
		return null;
	}

	public T caseInformixNationalCharacterVaryingStringType(InformixNationalCharacterVaryingStringType object) {
		return null;
	}

	public T caseInformixSerialExactNumeric(InformixSerialExactNumeric object) {
		return null;
	}

	public T caseInformixSimpleCharacterLargeObject(InformixSimpleCharacterLargeObject object) {
		return null;
	}

	public T caseInformixSimpleLargeObject(InformixSimpleLargeObject object) {
		return null;
	}

	public T caseInformixInterval(InformixInterval object) {
		return null;
	}

	public T caseInformixDateTimeInterval(InformixDateTimeInterval object) {
		return null;
	}

	public T caseInstantDBCurrency(InstantDBCurrency object) {
		return null;
	}

	public T caseInstantDBDate(InstantDBDate object) {
		return null;
	}

	public T caseMySQLApproximateNumeric(MySQLApproximateNumeric object) {
		return null;
	}

	public T caseMySQLExactNumeric(MySQLExactNumeric object) {
		return null;
	}

	public T caseMySQLFloat(MySQLFloat object) {
		return null;
	}

	public T caseMySQLNumeric(MySQLNumeric object) {
		return null;
	}

	public T caseMySQLTimestamp(MySQLTimestamp object) {
		return null;
	}

	public T caseOracleCharacterStringType(OracleCharacterStringType object) {
		return null;
	}

	public T caseOracleTimestamp(OracleTimestamp object) {
		return null;
	}

	public T caseRDBUserDefinedType(RDBUserDefinedType object) {
		return null;
	}

	public T caseRDBDistinctType(RDBDistinctType object) {
		return null;
	}

	public T caseRDBRowType(RDBRowType object) {
		return null;
	}

	public T caseRDBStructuredType(RDBStructuredType object) {
		return null;
	}

	public T caseRDBStructuredTypeImplementation(RDBStructuredTypeImplementation object) {
		return null;
	}

	public T caseSQLCast(SQLCast object) {
		return null;
	}

	public T caseSQLSpecificRoutine(SQLSpecificRoutine object) {
		return null;
	}

	public T caseRDBDefiner(RDBDefiner object) {
		return null;
	}

	public T caseRDBField(RDBField object) {
		return null;
	}

	public T caseRDBMember(RDBMember object) {
		return null;
	}

	public T caseRDBAbstractColumn(RDBAbstractColumn object) {
		return null;
	}

	public T caseRDBColumn(RDBColumn object) {
		return null;
	}

	public T caseRDBIdentity(RDBIdentity object) {
		return null;
	}

	public T caseRDBReferenceColumn(RDBReferenceColumn object) {
		return null;
	}

	public T caseRDBAbstractTable(RDBAbstractTable object) {
		return null;
	}

	public T caseRDBTable(RDBTable object) {
		return null;
	}

	public T caseRDBAlias(RDBAlias object) {
		return null;
	}

	public T caseRDBQueryIdentifier(RDBQueryIdentifier object) {
		return null;
	}

	public T caseRDBNamedGroup(RDBNamedGroup object) {
		return null;
	}

	public T caseRDBReferenceByKey(RDBReferenceByKey object) {
		return null;
	}

	public T caseSQLReference(SQLReference object) {
		return null;
	}

	public T caseRDBIndex(RDBIndex object) {
		return null;
	}

	public T caseSQLConstraint(SQLConstraint object) {
		return null;
	}

	public T caseRDBTrigger(RDBTrigger object) {
		return null;
	}

	public T caseRDBSchema(RDBSchema object) {
		return null;
	}

	public T caseRDBDatabase(RDBDatabase object) {
		return null;
	}

	public T caseRDBConnection(RDBConnection object) {
		return null;
	}

	public T caseFilter(Filter object) {
		return null;
	}

	public T caseFilterElement(FilterElement object) {
		return null;
	}

	public T caseRDBConnectionFilter(RDBConnectionFilter object) {
		return null;
	}

	public T caseJDBCDriver(JDBCDriver object) {
		return null;
	}

	public T caseRDBNameValuePair(RDBNameValuePair object) {
		return null;
	}

	public T caseSQLVendor(SQLVendor object) {
		return null;
	}

	public T caseSQLPrimitives(SQLPrimitives object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //RDBSchemaSwitch
