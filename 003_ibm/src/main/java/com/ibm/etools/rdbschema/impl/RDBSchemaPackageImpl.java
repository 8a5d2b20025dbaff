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
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.rlogic.impl.RLogicPackageImpl;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.impl.SQLQueryPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class RDBSchemaPackageImpl extends EPackageImpl implements RDBSchemaPackage {
	private EClass rdbDocumentRootEClass = null;

	private EClass rdbMemberTypeEClass = null;

	private EClass rdbPredefinedTypeEClass = null;

	private EClass sqlCharacterStringTypeEClass = null;

	private EClass sqlCharacterLargeObjectEClass = null;

	private EClass sqlNationalCharacterStringTypeEClass = null;

	private EClass sqlNationalCharacterLargeObjectEClass = null;

	private EClass sqlBinaryLargeObjectEClass = null;

	private EClass sqlBitStringEClass = null;

	private EClass sqlBooleanEClass = null;

	private EClass sqlNumericTypesEClass = null;

	private EClass sqlExactNumericEClass = null;

	private EClass sqlApproximateNumericEClass = null;

	private EClass sqlNumericEClass = null;

	private EClass sqlFloatEClass = null;

	private EClass sqlTemporalTypeEClass = null;

	private EClass sqlDateEClass = null;

	private EClass sqlTimeEClass = null;

	private EClass sqlTimestampEClass = null;

	private EClass sqlIntervalEClass = null;

	private EClass sqlCollectionTypeEClass = null;

	private EClass sqlArrayEClass = null;

	private EClass sqlReferenceTypeEClass = null;

	private EClass sqlDatalinkEClass = null;

	private EClass rdbRowIDEClass = null;

	private EClass rdbFloatEClass = null;

	private EClass cloudscapeJavaObjectEClass = null;

	private EClass db2as400CharacterStringTypeEClass = null;

	private EClass db2as400CharacterLargeObjectEClass = null;

	private EClass db2as400NationalCharacterStringTypeEClass = null;

	private EClass db2as400NationalCharacterLargeObjectEClass = null;

	private EClass db2as400DatalinkEClass = null;

	private EClass db2os390CharacterStringTypeEClass = null;

	private EClass db2os390CharacterLargeObjectEClass = null;

	private EClass db2os390NationalCharacterStringTypeEClass = null;

	private EClass db2os390NationalCharacterLargeObjectEClass = null;

	private EClass informixCharacterVaryingStringTypeEClass = null;

	private EClass informixNationalCharacterVaryingStringTypeEClass = null;

	private EClass informixSerialExactNumericEClass = null;

	private EClass informixSimpleCharacterLargeObjectEClass = null;

	private EClass informixSimpleLargeObjectEClass = null;

	private EClass informixIntervalEClass = null;

	private EClass informixDateTimeIntervalEClass = null;

	private EClass instantDBCurrencyEClass = null;

	private EClass instantDBDateEClass = null;

	private EClass mySQLApproximateNumericEClass = null;

	private EClass mySQLExactNumericEClass = null;

	private EClass mySQLFloatEClass = null;

	private EClass mySQLNumericEClass = null;

	private EClass mySQLTimestampEClass = null;

	private EClass oracleCharacterStringTypeEClass = null;

	private EClass oracleTimestampEClass = null;

	private EClass rdbUserDefinedTypeEClass = null;

	private EClass rdbDistinctTypeEClass = null;

	private EClass rdbRowTypeEClass = null;

	private EClass rdbStructuredTypeEClass = null;

	private EClass rdbStructuredTypeImplementationEClass = null;

	private EClass sqlCastEClass = null;

	private EClass sqlSpecificRoutineEClass = null;

	private EClass rdbDefinerEClass = null;

	private EClass rdbFieldEClass = null;

	private EClass rdbMemberEClass = null;

	private EClass rdbAbstractColumnEClass = null;

	private EClass rdbColumnEClass = null;

	private EClass rdbIdentityEClass = null;

	private EClass rdbReferenceColumnEClass = null;

	private EClass rdbAbstractTableEClass = null;

	private EClass rdbTableEClass = null;

	private EClass rdbAliasEClass = null;

	private EClass rdbQueryIdentifierEClass = null;

	private EClass rdbNamedGroupEClass = null;

	private EClass rdbReferenceByKeyEClass = null;

	private EClass sqlReferenceEClass = null;

	private EClass rdbIndexEClass = null;

	private EClass sqlConstraintEClass = null;

	private EClass rdbTriggerEClass = null;

	private EClass rdbSchemaEClass = null;

	private EClass rdbDatabaseEClass = null;

	private EClass rdbConnectionEClass = null;

	private EClass filterEClass = null;

	private EClass filterElementEClass = null;

	private EClass rdbConnectionFilterEClass = null;

	private EClass jdbcDriverEClass = null;

	private EClass rdbNameValuePairEClass = null;

	private EClass sqlVendorEClass = null;

	private EClass sqlPrimitivesEClass = null;

	private EEnum sqlVendorTypeEEnum = null;

	private EEnum sqlDefinedTypeEEnum = null;

	private EEnum sqlIntervalQualifierEEnum = null;

	private EEnum dataLinkControlOptionEEnum = null;

	private EEnum rdbTableTypeEEnum = null;

	private EEnum rdbTriggerEventTypeEEnum = null;

	private EEnum rdbTriggerActivationTimeEEnum = null;

	private RDBSchemaPackageImpl() {
		super(eNS_URI, RDBSchemaFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static RDBSchemaPackage init() {
		if (isInited) return (RDBSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(RDBSchemaPackage.eNS_URI);

		// Obtain or create and register package
		RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof RDBSchemaPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new RDBSchemaPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredRLogicPackage = EPackage.Registry.INSTANCE.getEPackage(RLogicPackage.eNS_URI);
		RLogicPackageImpl theRLogicPackage = (RLogicPackageImpl)(registeredRLogicPackage instanceof RLogicPackageImpl ? registeredRLogicPackage : RLogicPackage.eINSTANCE);
		Object registeredSQLQueryPackage = EPackage.Registry.INSTANCE.getEPackage(SQLQueryPackage.eNS_URI);
		SQLQueryPackageImpl theSQLQueryPackage = (SQLQueryPackageImpl)(registeredSQLQueryPackage instanceof SQLQueryPackageImpl ? registeredSQLQueryPackage : SQLQueryPackage.eINSTANCE);

		// Create package meta-data objects
		theRDBSchemaPackage.createPackageContents();
		theRLogicPackage.createPackageContents();
		theSQLQueryPackage.createPackageContents();

		// Initialize created meta-data
		theRDBSchemaPackage.initializePackageContents();
		theRLogicPackage.initializePackageContents();
		theSQLQueryPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRDBSchemaPackage.freeze();

		EPackage.Registry.INSTANCE.put(RDBSchemaPackage.eNS_URI, theRDBSchemaPackage);
		return theRDBSchemaPackage;
	}

	public EClass getRDBDocumentRoot() {
		return rdbDocumentRootEClass;
	}

	public EAttribute getRDBDocumentRoot_Dirty() {
		return (EAttribute)rdbDocumentRootEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBDocumentRoot_RelativePath() {
		return (EAttribute)rdbDocumentRootEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRDBMemberType() {
		return rdbMemberTypeEClass;
	}

	public EAttribute getRDBMemberType_Name() {
		return (EAttribute)rdbMemberTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBMemberType_ExternalName() {
		return (EAttribute)rdbMemberTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBMemberType_DefaultValue() {
		return (EAttribute)rdbMemberTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBMemberType_JdbcEnumType() {
		return (EAttribute)rdbMemberTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBMemberType_TargetToCast() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBMemberType_SourceToCast() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBMemberType_OriginatingType() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBMemberType_Routine() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRDBMemberType_Parm() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRDBMemberType_Field() {
		return (EReference)rdbMemberTypeEClass.getEStructuralFeatures().get(9);
	}

	public EClass getRDBPredefinedType() {
		return rdbPredefinedTypeEClass;
	}

	public EAttribute getRDBPredefinedType_DomainType() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBPredefinedType_RequiredUniqueInstance() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBPredefinedType_RenderedString() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBPredefinedType_TypeEnum() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRDBPredefinedType_FormatterClassName() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRDBPredefinedType_Keyable() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRDBPredefinedType_Whereable() {
		return (EAttribute)rdbPredefinedTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBPredefinedType_Primitives() {
		return (EReference)rdbPredefinedTypeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getSQLCharacterStringType() {
		return sqlCharacterStringTypeEClass;
	}

	public EAttribute getSQLCharacterStringType_CharacterSet() {
		return (EAttribute)sqlCharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLCharacterStringType_Length() {
		return (EAttribute)sqlCharacterStringTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLCharacterLargeObject() {
		return sqlCharacterLargeObjectEClass;
	}

	public EAttribute getSQLCharacterLargeObject_Multiplier() {
		return (EAttribute)sqlCharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLNationalCharacterStringType() {
		return sqlNationalCharacterStringTypeEClass;
	}

	public EAttribute getSQLNationalCharacterStringType_Length() {
		return (EAttribute)sqlNationalCharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLNationalCharacterLargeObject() {
		return sqlNationalCharacterLargeObjectEClass;
	}

	public EAttribute getSQLNationalCharacterLargeObject_Multiplier() {
		return (EAttribute)sqlNationalCharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLBinaryLargeObject() {
		return sqlBinaryLargeObjectEClass;
	}

	public EAttribute getSQLBinaryLargeObject_Length() {
		return (EAttribute)sqlBinaryLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLBinaryLargeObject_Multiplier() {
		return (EAttribute)sqlBinaryLargeObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLBitString() {
		return sqlBitStringEClass;
	}

	public EAttribute getSQLBitString_Length() {
		return (EAttribute)sqlBitStringEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLBoolean() {
		return sqlBooleanEClass;
	}

	public EClass getSQLNumericTypes() {
		return sqlNumericTypesEClass;
	}

	public EClass getSQLExactNumeric() {
		return sqlExactNumericEClass;
	}

	public EClass getSQLApproximateNumeric() {
		return sqlApproximateNumericEClass;
	}

	public EClass getSQLNumeric() {
		return sqlNumericEClass;
	}

	public EAttribute getSQLNumeric_Precision() {
		return (EAttribute)sqlNumericEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLNumeric_Scale() {
		return (EAttribute)sqlNumericEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLFloat() {
		return sqlFloatEClass;
	}

	public EAttribute getSQLFloat_Precision() {
		return (EAttribute)sqlFloatEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLTemporalType() {
		return sqlTemporalTypeEClass;
	}

	public EClass getSQLDate() {
		return sqlDateEClass;
	}

	public EClass getSQLTime() {
		return sqlTimeEClass;
	}

	public EAttribute getSQLTime_Precision() {
		return (EAttribute)sqlTimeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLTime_Timezone() {
		return (EAttribute)sqlTimeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLTimestamp() {
		return sqlTimestampEClass;
	}

	public EAttribute getSQLTimestamp_Precision() {
		return (EAttribute)sqlTimestampEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLTimestamp_Timezone() {
		return (EAttribute)sqlTimestampEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLInterval() {
		return sqlIntervalEClass;
	}

	public EAttribute getSQLInterval_Qualifier() {
		return (EAttribute)sqlIntervalEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLInterval_LeadingPrecision() {
		return (EAttribute)sqlIntervalEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLInterval_FractionalSecondsPrecision() {
		return (EAttribute)sqlIntervalEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLCollectionType() {
		return sqlCollectionTypeEClass;
	}

	public EAttribute getSQLCollectionType_Constructor() {
		return (EAttribute)sqlCollectionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLArray() {
		return sqlArrayEClass;
	}

	public EAttribute getSQLArray_MaxCardinality() {
		return (EAttribute)sqlArrayEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLArray_ElementType() {
		return (EReference)sqlArrayEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLReferenceType() {
		return sqlReferenceTypeEClass;
	}

	public EReference getSQLReferenceType_TargetType() {
		return (EReference)sqlReferenceTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLDatalink() {
		return sqlDatalinkEClass;
	}

	public EAttribute getSQLDatalink_Length() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLDatalink_DatalinkControl() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLDatalink_Integrity() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSQLDatalink_ReadPermission() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSQLDatalink_WritePermission() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSQLDatalink_Recovery() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSQLDatalink_Unlink() {
		return (EAttribute)sqlDatalinkEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRDBRowID() {
		return rdbRowIDEClass;
	}

	public EClass getRDBFloat() {
		return rdbFloatEClass;
	}

	public EAttribute getRDBFloat_DefaultPrecision() {
		return (EAttribute)rdbFloatEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBFloat_MaximumPrecision() {
		return (EAttribute)rdbFloatEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBFloat_CutoffPrecision() {
		return (EAttribute)rdbFloatEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBFloat_SinglePrecisionType() {
		return (EAttribute)rdbFloatEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRDBFloat_DoublePrecisionType() {
		return (EAttribute)rdbFloatEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCloudscapeJavaObject() {
		return cloudscapeJavaObjectEClass;
	}

	public EAttribute getCloudscapeJavaObject_JavaClassName() {
		return (EAttribute)cloudscapeJavaObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2AS400CharacterStringType() {
		return db2as400CharacterStringTypeEClass;
	}

	public EAttribute getDB2AS400CharacterStringType_Ccsid() {
		return (EAttribute)db2as400CharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2AS400CharacterStringType_CharacterSetByteSize() {
		return (EAttribute)db2as400CharacterStringTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2AS400CharacterLargeObject() {
		return db2as400CharacterLargeObjectEClass;
	}

	public EAttribute getDB2AS400CharacterLargeObject_CharacterSetByteSize() {
		return (EAttribute)db2as400CharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2AS400CharacterLargeObject_Ccsid() {
		return (EAttribute)db2as400CharacterLargeObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2AS400NationalCharacterStringType() {
		return db2as400NationalCharacterStringTypeEClass;
	}

	public EAttribute getDB2AS400NationalCharacterStringType_Ccsid() {
		return (EAttribute)db2as400NationalCharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2AS400NationalCharacterLargeObject() {
		return db2as400NationalCharacterLargeObjectEClass;
	}

	public EAttribute getDB2AS400NationalCharacterLargeObject_Ccsid() {
		return (EAttribute)db2as400NationalCharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2AS400Datalink() {
		return db2as400DatalinkEClass;
	}

	public EAttribute getDB2AS400Datalink_Ccsid() {
		return (EAttribute)db2as400DatalinkEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2OS390CharacterStringType() {
		return db2os390CharacterStringTypeEClass;
	}

	public EAttribute getDB2OS390CharacterStringType_CharacterSetByteSize() {
		return (EAttribute)db2os390CharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2OS390CharacterStringType_EncodingScheme() {
		return (EAttribute)db2os390CharacterStringTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2OS390CharacterLargeObject() {
		return db2os390CharacterLargeObjectEClass;
	}

	public EAttribute getDB2OS390CharacterLargeObject_CharacterSetByteSize() {
		return (EAttribute)db2os390CharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2OS390CharacterLargeObject_EncodingScheme() {
		return (EAttribute)db2os390CharacterLargeObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2OS390NationalCharacterStringType() {
		return db2os390NationalCharacterStringTypeEClass;
	}

	public EAttribute getDB2OS390NationalCharacterStringType_EncodingScheme() {
		return (EAttribute)db2os390NationalCharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2OS390NationalCharacterLargeObject() {
		return db2os390NationalCharacterLargeObjectEClass;
	}

	public EAttribute getDB2OS390NationalCharacterLargeObject_EncodingScheme() {
		return (EAttribute)db2os390NationalCharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInformixCharacterVaryingStringType() {
		return informixCharacterVaryingStringTypeEClass;
	}

	public EAttribute getInformixCharacterVaryingStringType_MinSpace() {
		return (EAttribute)informixCharacterVaryingStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInformixNationalCharacterVaryingStringType() {
		return informixNationalCharacterVaryingStringTypeEClass;
	}

	public EAttribute getInformixNationalCharacterVaryingStringType_MinSpace() {
		return (EAttribute)informixNationalCharacterVaryingStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInformixSerialExactNumeric() {
		return informixSerialExactNumericEClass;
	}

	public EAttribute getInformixSerialExactNumeric_Start() {
		return (EAttribute)informixSerialExactNumericEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInformixSimpleCharacterLargeObject() {
		return informixSimpleCharacterLargeObjectEClass;
	}

	public EAttribute getInformixSimpleCharacterLargeObject_Location() {
		return (EAttribute)informixSimpleCharacterLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInformixSimpleCharacterLargeObject_LobSpaceName() {
		return (EAttribute)informixSimpleCharacterLargeObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInformixSimpleLargeObject() {
		return informixSimpleLargeObjectEClass;
	}

	public EAttribute getInformixSimpleLargeObject_Location() {
		return (EAttribute)informixSimpleLargeObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInformixSimpleLargeObject_LobSpaceName() {
		return (EAttribute)informixSimpleLargeObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInformixInterval() {
		return informixIntervalEClass;
	}

	public EClass getInformixDateTimeInterval() {
		return informixDateTimeIntervalEClass;
	}

	public EClass getInstantDBCurrency() {
		return instantDBCurrencyEClass;
	}

	public EAttribute getInstantDBCurrency_Symbol() {
		return (EAttribute)instantDBCurrencyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInstantDBDate() {
		return instantDBDateEClass;
	}

	public EAttribute getInstantDBDate_Format() {
		return (EAttribute)instantDBDateEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMySQLApproximateNumeric() {
		return mySQLApproximateNumericEClass;
	}

	public EAttribute getMySQLApproximateNumeric_Length() {
		return (EAttribute)mySQLApproximateNumericEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMySQLApproximateNumeric_Decimals() {
		return (EAttribute)mySQLApproximateNumericEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMySQLApproximateNumeric_Zerofill() {
		return (EAttribute)mySQLApproximateNumericEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMySQLExactNumeric() {
		return mySQLExactNumericEClass;
	}

	public EAttribute getMySQLExactNumeric_Length() {
		return (EAttribute)mySQLExactNumericEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMySQLExactNumeric_Unsigned() {
		return (EAttribute)mySQLExactNumericEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMySQLExactNumeric_Zerofill() {
		return (EAttribute)mySQLExactNumericEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMySQLFloat() {
		return mySQLFloatEClass;
	}

	public EAttribute getMySQLFloat_Zerofill() {
		return (EAttribute)mySQLFloatEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMySQLNumeric() {
		return mySQLNumericEClass;
	}

	public EAttribute getMySQLNumeric_Zerofill() {
		return (EAttribute)mySQLNumericEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMySQLNumeric_Length() {
		return (EAttribute)mySQLNumericEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMySQLNumeric_Decimals() {
		return (EAttribute)mySQLNumericEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMySQLTimestamp() {
		return mySQLTimestampEClass;
	}

	public EAttribute getMySQLTimestamp_Length() {
		return (EAttribute)mySQLTimestampEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOracleCharacterStringType() {
		return oracleCharacterStringTypeEClass;
	}

	public EAttribute getOracleCharacterStringType_LengthSemantics() {
		return (EAttribute)oracleCharacterStringTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOracleTimestamp() {
		return oracleTimestampEClass;
	}

	public EAttribute getOracleTimestamp_LocalTimezone() {
		return (EAttribute)oracleTimestampEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRDBUserDefinedType() {
		return rdbUserDefinedTypeEClass;
	}

	public EAttribute getRDBUserDefinedType_Instantiable() {
		return (EAttribute)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBUserDefinedType_OrderingForm() {
		return (EAttribute)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBUserDefinedType_OrderingCategory() {
		return (EAttribute)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBUserDefinedType_IsFinal() {
		return (EAttribute)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBUserDefinedType_Definer() {
		return (EReference)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBUserDefinedType_Schema() {
		return (EReference)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBUserDefinedType_MethodList() {
		return (EReference)rdbUserDefinedTypeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRDBDistinctType() {
		return rdbDistinctTypeEClass;
	}

	public EReference getRDBDistinctType_SourceType() {
		return (EReference)rdbDistinctTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRDBRowType() {
		return rdbRowTypeEClass;
	}

	public EAttribute getRDBRowType_Degree() {
		return (EAttribute)rdbRowTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBRowType_Fields() {
		return (EReference)rdbRowTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRDBStructuredType() {
		return rdbStructuredTypeEClass;
	}

	public EReference getRDBStructuredType_Child() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBStructuredType_Parent() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBStructuredType_Members() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBStructuredType_Database() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBStructuredType_StructuredTypeImplementation() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBStructuredType_OidType() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBStructuredType_TypeTable() {
		return (EReference)rdbStructuredTypeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRDBStructuredTypeImplementation() {
		return rdbStructuredTypeImplementationEClass;
	}

	public EAttribute getRDBStructuredTypeImplementation_Representation() {
		return (EAttribute)rdbStructuredTypeImplementationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBStructuredTypeImplementation_Jarfile() {
		return (EAttribute)rdbStructuredTypeImplementationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBStructuredTypeImplementation_Language() {
		return (EAttribute)rdbStructuredTypeImplementationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBStructuredTypeImplementation_ExternalName() {
		return (EAttribute)rdbStructuredTypeImplementationEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBStructuredTypeImplementation_Jar() {
		return (EReference)rdbStructuredTypeImplementationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSQLCast() {
		return sqlCastEClass;
	}

	public EReference getSQLCast_TargetMemberType() {
		return (EReference)sqlCastEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLCast_SourceMemberType() {
		return (EReference)sqlCastEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLCast_CastFunction() {
		return (EReference)sqlCastEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLSpecificRoutine() {
		return sqlSpecificRoutineEClass;
	}

	public EAttribute getSQLSpecificRoutine_Type() {
		return (EAttribute)sqlSpecificRoutineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLSpecificRoutine_SqlCast() {
		return (EReference)sqlSpecificRoutineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRDBDefiner() {
		return rdbDefinerEClass;
	}

	public EAttribute getRDBDefiner_Name() {
		return (EAttribute)rdbDefinerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBDefiner_Table() {
		return (EReference)rdbDefinerEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBDefiner_Constraint() {
		return (EReference)rdbDefinerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBDefiner_UserDefinedType() {
		return (EReference)rdbDefinerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBDefiner_Member() {
		return (EReference)rdbDefinerEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRDBField() {
		return rdbFieldEClass;
	}

	public EAttribute getRDBField_Name() {
		return (EAttribute)rdbFieldEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBField_Type() {
		return (EReference)rdbFieldEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBField_RowType() {
		return (EReference)rdbFieldEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBMember() {
		return rdbMemberEClass;
	}

	public EAttribute getRDBMember_AllowNull() {
		return (EAttribute)rdbMemberEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBMember_DefaultValue() {
		return (EAttribute)rdbMemberEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBMember_External() {
		return (EAttribute)rdbMemberEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBMember_Definer() {
		return (EReference)rdbMemberEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBMember_Group() {
		return (EReference)rdbMemberEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBMember_Schema() {
		return (EReference)rdbMemberEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBMember_StructuredType() {
		return (EReference)rdbMemberEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRDBAbstractColumn() {
		return rdbAbstractColumnEClass;
	}

	public EAttribute getRDBAbstractColumn_Comments() {
		return (EAttribute)rdbAbstractColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBAbstractColumn_OwningTable() {
		return (EReference)rdbAbstractColumnEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRDBColumn() {
		return rdbColumnEClass;
	}

	public EReference getRDBColumn_SelfReferenceTable() {
		return (EReference)rdbColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBColumn_Constraints() {
		return (EReference)rdbColumnEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBColumn_Triggers() {
		return (EReference)rdbColumnEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBIdentity() {
		return rdbIdentityEClass;
	}

	public EAttribute getRDBIdentity_StartValue() {
		return (EAttribute)rdbIdentityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBIdentity_IncrementValue() {
		return (EAttribute)rdbIdentityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBIdentity_Generated() {
		return (EAttribute)rdbIdentityEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBReferenceColumn() {
		return rdbReferenceColumnEClass;
	}

	public EReference getRDBReferenceColumn_TargetTable() {
		return (EReference)rdbReferenceColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBReferenceColumn_TargetColumn() {
		return (EReference)rdbReferenceColumnEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRDBAbstractTable() {
		return rdbAbstractTableEClass;
	}

	public EAttribute getRDBAbstractTable_Name() {
		return (EAttribute)rdbAbstractTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBAbstractTable_Comments() {
		return (EAttribute)rdbAbstractTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBAbstractTable_TableType() {
		return (EAttribute)rdbAbstractTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBAbstractTable_Definer() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBAbstractTable_IsA() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBAbstractTable_Database() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBAbstractTable_Schema() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBAbstractTable_Parent() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRDBAbstractTable_RDBStructuredType() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRDBAbstractTable_Columns() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(9);
	}

	public EReference getRDBAbstractTable_TypeStructure() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(10);
	}

	public EReference getRDBAbstractTable_RDBView() {
		return (EReference)rdbAbstractTableEClass.getEStructuralFeatures().get(11);
	}

	public EClass getRDBTable() {
		return rdbTableEClass;
	}

	public EReference getRDBTable_RDBAlias() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBTable_Identifies() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBTable_SelfReferenceColumn() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBTable_NamedGroup() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBTable_PrimaryKey() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBTable_Triggers() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBTable_Constraints() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBTable_Index() {
		return (EReference)rdbTableEClass.getEStructuralFeatures().get(7);
	}

	public EClass getRDBAlias() {
		return rdbAliasEClass;
	}

	public EAttribute getRDBAlias_Name() {
		return (EAttribute)rdbAliasEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBAlias_IsATable() {
		return (EReference)rdbAliasEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBAlias_Identifies() {
		return (EReference)rdbAliasEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBAlias_Database() {
		return (EReference)rdbAliasEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRDBQueryIdentifier() {
		return rdbQueryIdentifierEClass;
	}

	public EAttribute getRDBQueryIdentifier_Name() {
		return (EAttribute)rdbQueryIdentifierEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBQueryIdentifier_Alias() {
		return (EReference)rdbQueryIdentifierEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBQueryIdentifier_Table() {
		return (EReference)rdbQueryIdentifierEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBNamedGroup() {
		return rdbNamedGroupEClass;
	}

	public EAttribute getRDBNamedGroup_Name() {
		return (EAttribute)rdbNamedGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBNamedGroup_Members() {
		return (EReference)rdbNamedGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBNamedGroup_OwningTable() {
		return (EReference)rdbNamedGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBReferenceByKey() {
		return rdbReferenceByKeyEClass;
	}

	public EAttribute getRDBReferenceByKey_DeleteTarget() {
		return (EAttribute)rdbReferenceByKeyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBReferenceByKey_TargetRequired() {
		return (EAttribute)rdbReferenceByKeyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBReferenceByKey_OnDelete() {
		return (EAttribute)rdbReferenceByKeyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBReferenceByKey_OnUpdate() {
		return (EAttribute)rdbReferenceByKeyEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBReferenceByKey_Target() {
		return (EReference)rdbReferenceByKeyEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBReferenceByKey_Constraint() {
		return (EReference)rdbReferenceByKeyEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSQLReference() {
		return sqlReferenceEClass;
	}

	public EReference getSQLReference_ReferenceByKey() {
		return (EReference)sqlReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLReference_Table() {
		return (EReference)sqlReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLReference_Constraint() {
		return (EReference)sqlReferenceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRDBIndex() {
		return rdbIndexEClass;
	}

	public EReference getRDBIndex_Contraint() {
		return (EReference)rdbIndexEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBIndex_Table() {
		return (EReference)rdbIndexEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLConstraint() {
		return sqlConstraintEClass;
	}

	public EAttribute getSQLConstraint_Name() {
		return (EAttribute)sqlConstraintEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLConstraint_Type() {
		return (EAttribute)sqlConstraintEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLConstraint_CheckTime() {
		return (EAttribute)sqlConstraintEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSQLConstraint_Body() {
		return (EAttribute)sqlConstraintEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLConstraint_Definer() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSQLConstraint_ReferenceByKey() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSQLConstraint_Members() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSQLConstraint_PrimaryKey() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(7);
	}

	public EReference getSQLConstraint_Schema() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSQLConstraint_Index() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSQLConstraint_Table() {
		return (EReference)sqlConstraintEClass.getEStructuralFeatures().get(10);
	}

	public EClass getRDBTrigger() {
		return rdbTriggerEClass;
	}

	public EAttribute getRDBTrigger_Name() {
		return (EAttribute)rdbTriggerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBTrigger_Type() {
		return (EAttribute)rdbTriggerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBTrigger_ActivationTime() {
		return (EAttribute)rdbTriggerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBTrigger_Body() {
		return (EAttribute)rdbTriggerEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRDBTrigger_Comments() {
		return (EAttribute)rdbTriggerEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBTrigger_Table() {
		return (EReference)rdbTriggerEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBTrigger_Members() {
		return (EReference)rdbTriggerEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBTrigger_Schema() {
		return (EReference)rdbTriggerEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRDBTrigger_Database() {
		return (EReference)rdbTriggerEClass.getEStructuralFeatures().get(8);
	}

	public EClass getRDBSchema() {
		return rdbSchemaEClass;
	}

	public EAttribute getRDBSchema_Name() {
		return (EAttribute)rdbSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRDBSchema_Triggers() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBSchema_Database() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBSchema_Constraints() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBSchema_UserDefinedTypes() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBSchema_Routines() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBSchema_Members() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBSchema_Tables() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRDBSchema_Jar() {
		return (EReference)rdbSchemaEClass.getEStructuralFeatures().get(8);
	}

	public EClass getRDBDatabase() {
		return rdbDatabaseEClass;
	}

	public EAttribute getRDBDatabase_Name() {
		return (EAttribute)rdbDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBDatabase_Comments() {
		return (EAttribute)rdbDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRDBDatabase_Statement() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRDBDatabase_Schemata() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRDBDatabase_TableGroup() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRDBDatabase_AliasGroup() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRDBDatabase_TriggerGroup() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRDBDatabase_StructuredTypeGroup() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRDBDatabase_Connection() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRDBDatabase_Domain() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(9);
	}

	public EReference getRDBDatabase_DataTypeSet() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(10);
	}

	public EReference getRDBDatabase_RlCon() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getRDBDatabase_DocFileName() {
		return (EAttribute)rdbDatabaseEClass.getEStructuralFeatures().get(12);
	}

	public EReference getRDBDatabase_Routines() {
		return (EReference)rdbDatabaseEClass.getEStructuralFeatures().get(13);
	}

	public EClass getRDBConnection() {
		return rdbConnectionEClass;
	}

	public EAttribute getRDBConnection_Name() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBConnection_Userid() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRDBConnection_Password() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRDBConnection_Url() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRDBConnection_Host() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRDBConnection_Driver() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRDBConnection_OtherDriver() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRDBConnection_ClassLocation() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRDBConnection_DbName() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getRDBConnection_Live() {
		return (EAttribute)rdbConnectionEClass.getEStructuralFeatures().get(9);
	}

	public EReference getRDBConnection_Database() {
		return (EReference)rdbConnectionEClass.getEStructuralFeatures().get(10);
	}

	public EReference getRDBConnection_Filter() {
		return (EReference)rdbConnectionEClass.getEStructuralFeatures().get(11);
	}

	public EReference getRDBConnection_JdbcDriver() {
		return (EReference)rdbConnectionEClass.getEStructuralFeatures().get(12);
	}

	public EClass getFilter() {
		return filterEClass;
	}

	public EReference getFilter_FilterElement() {
		return (EReference)filterEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFilterElement() {
		return filterElementEClass;
	}

	public EAttribute getFilterElement_Enabled() {
		return (EAttribute)filterElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterElement_Target() {
		return (EAttribute)filterElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFilterElement_Text() {
		return (EAttribute)filterElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFilterElement_Predicate() {
		return (EAttribute)filterElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFilterElement_Operator() {
		return (EAttribute)filterElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRDBConnectionFilter() {
		return rdbConnectionFilterEClass;
	}

	public EAttribute getRDBConnectionFilter_SchemaFilter() {
		return (EAttribute)rdbConnectionFilterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBConnectionFilter_LanguageType() {
		return (EAttribute)rdbConnectionFilterEClass.getEStructuralFeatures().get(1);
	}

	public EClass getJDBCDriver() {
		return jdbcDriverEClass;
	}

	public EAttribute getJDBCDriver_Name() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getJDBCDriver_IsLocal() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getJDBCDriver_ProductName() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getJDBCDriver_Protocol() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getJDBCDriver_Subprotocol() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getJDBCDriver_DriverClassName() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getJDBCDriver_DefaultPortNumber() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getJDBCDriver_SubprotocolTemplate() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getJDBCDriver_HostSubnameTemplate() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getJDBCDriver_PortSubnameTemplate() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getJDBCDriver_DbSubnameTemplate() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getJDBCDriver_ReaderClassName() {
		return (EAttribute)jdbcDriverEClass.getEStructuralFeatures().get(11);
	}

	public EReference getJDBCDriver_Vendor() {
		return (EReference)jdbcDriverEClass.getEStructuralFeatures().get(12);
	}

	public EReference getJDBCDriver_MetaData() {
		return (EReference)jdbcDriverEClass.getEStructuralFeatures().get(13);
	}

	public EClass getRDBNameValuePair() {
		return rdbNameValuePairEClass;
	}

	public EAttribute getRDBNameValuePair_Name() {
		return (EAttribute)rdbNameValuePairEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRDBNameValuePair_Value() {
		return (EAttribute)rdbNameValuePairEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLVendor() {
		return sqlVendorEClass;
	}

	public EAttribute getSQLVendor_DomainType() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLVendor_AllowSchemas() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLVendor_AllowViews() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSQLVendor_DelimitingChar() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSQLVendor_DefaultSchema() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSQLVendor_DbNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSQLVendor_SchNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSQLVendor_TblNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSQLVendor_ColNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSQLVendor_ViewNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSQLVendor_IdxNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getSQLVendor_PkNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getSQLVendor_FkNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getSQLVendor_ChkNameLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSQLVendor_PkLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getSQLVendor_FkLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSQLVendor_ChkLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getSQLVendor_UniLength() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getSQLVendor_Id() {
		return (EAttribute)sqlVendorEClass.getEStructuralFeatures().get(18);
	}

	public EReference getSQLVendor_DataTypeSet() {
		return (EReference)sqlVendorEClass.getEStructuralFeatures().get(19);
	}

	public EReference getSQLVendor_Drivers() {
		return (EReference)sqlVendorEClass.getEStructuralFeatures().get(20);
	}

	public EReference getSQLVendor_SystemFilter() {
		return (EReference)sqlVendorEClass.getEStructuralFeatures().get(21);
	}

	public EReference getSQLVendor_MetaData() {
		return (EReference)sqlVendorEClass.getEStructuralFeatures().get(22);
	}

	public EClass getSQLPrimitives() {
		return sqlPrimitivesEClass;
	}

	public EAttribute getSQLPrimitives_Id() {
		return (EAttribute)sqlPrimitivesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLPrimitives_Vendor() {
		return (EAttribute)sqlPrimitivesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPrimitives_Types() {
		return (EReference)sqlPrimitivesEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getSQLVendorType() {
		return sqlVendorTypeEEnum;
	}

	public EEnum getSQLDefinedType() {
		return sqlDefinedTypeEEnum;
	}

	public EEnum getSQLIntervalQualifier() {
		return sqlIntervalQualifierEEnum;
	}

	public EEnum getDataLinkControlOption() {
		return dataLinkControlOptionEEnum;
	}

	public EEnum getRDBTableType() {
		return rdbTableTypeEEnum;
	}

	public EEnum getRDBTriggerEventType() {
		return rdbTriggerEventTypeEEnum;
	}

	public EEnum getRDBTriggerActivationTime() {
		return rdbTriggerActivationTimeEEnum;
	}

	public RDBSchemaFactory getRDBSchemaFactory() {
		return (RDBSchemaFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		rdbDocumentRootEClass = createEClass(RDB_DOCUMENT_ROOT);
		createEAttribute(rdbDocumentRootEClass, RDB_DOCUMENT_ROOT__DIRTY);
		createEAttribute(rdbDocumentRootEClass, RDB_DOCUMENT_ROOT__RELATIVE_PATH);

		rdbMemberTypeEClass = createEClass(RDB_MEMBER_TYPE);
		createEAttribute(rdbMemberTypeEClass, RDB_MEMBER_TYPE__NAME);
		createEAttribute(rdbMemberTypeEClass, RDB_MEMBER_TYPE__EXTERNAL_NAME);
		createEAttribute(rdbMemberTypeEClass, RDB_MEMBER_TYPE__DEFAULT_VALUE);
		createEAttribute(rdbMemberTypeEClass, RDB_MEMBER_TYPE__JDBC_ENUM_TYPE);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__TARGET_TO_CAST);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__SOURCE_TO_CAST);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__ORIGINATING_TYPE);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__ROUTINE);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__PARM);
		createEReference(rdbMemberTypeEClass, RDB_MEMBER_TYPE__FIELD);

		rdbPredefinedTypeEClass = createEClass(RDB_PREDEFINED_TYPE);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__DOMAIN_TYPE);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__RENDERED_STRING);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__TYPE_ENUM);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__KEYABLE);
		createEAttribute(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__WHEREABLE);
		createEReference(rdbPredefinedTypeEClass, RDB_PREDEFINED_TYPE__PRIMITIVES);

		sqlCharacterStringTypeEClass = createEClass(SQL_CHARACTER_STRING_TYPE);
		createEAttribute(sqlCharacterStringTypeEClass, SQL_CHARACTER_STRING_TYPE__CHARACTER_SET);
		createEAttribute(sqlCharacterStringTypeEClass, SQL_CHARACTER_STRING_TYPE__LENGTH);

		sqlCharacterLargeObjectEClass = createEClass(SQL_CHARACTER_LARGE_OBJECT);
		createEAttribute(sqlCharacterLargeObjectEClass, SQL_CHARACTER_LARGE_OBJECT__MULTIPLIER);

		sqlNationalCharacterStringTypeEClass = createEClass(SQL_NATIONAL_CHARACTER_STRING_TYPE);
		createEAttribute(sqlNationalCharacterStringTypeEClass, SQL_NATIONAL_CHARACTER_STRING_TYPE__LENGTH);

		sqlNationalCharacterLargeObjectEClass = createEClass(SQL_NATIONAL_CHARACTER_LARGE_OBJECT);
		createEAttribute(sqlNationalCharacterLargeObjectEClass, SQL_NATIONAL_CHARACTER_LARGE_OBJECT__MULTIPLIER);

		sqlBinaryLargeObjectEClass = createEClass(SQL_BINARY_LARGE_OBJECT);
		createEAttribute(sqlBinaryLargeObjectEClass, SQL_BINARY_LARGE_OBJECT__LENGTH);
		createEAttribute(sqlBinaryLargeObjectEClass, SQL_BINARY_LARGE_OBJECT__MULTIPLIER);

		sqlBitStringEClass = createEClass(SQL_BIT_STRING);
		createEAttribute(sqlBitStringEClass, SQL_BIT_STRING__LENGTH);

		sqlBooleanEClass = createEClass(SQL_BOOLEAN);

		sqlNumericTypesEClass = createEClass(SQL_NUMERIC_TYPES);

		sqlExactNumericEClass = createEClass(SQL_EXACT_NUMERIC);

		sqlApproximateNumericEClass = createEClass(SQL_APPROXIMATE_NUMERIC);

		sqlNumericEClass = createEClass(SQL_NUMERIC);
		createEAttribute(sqlNumericEClass, SQL_NUMERIC__PRECISION);
		createEAttribute(sqlNumericEClass, SQL_NUMERIC__SCALE);

		sqlFloatEClass = createEClass(SQL_FLOAT);
		createEAttribute(sqlFloatEClass, SQL_FLOAT__PRECISION);

		sqlTemporalTypeEClass = createEClass(SQL_TEMPORAL_TYPE);

		sqlDateEClass = createEClass(SQL_DATE);

		sqlTimeEClass = createEClass(SQL_TIME);
		createEAttribute(sqlTimeEClass, SQL_TIME__PRECISION);
		createEAttribute(sqlTimeEClass, SQL_TIME__TIMEZONE);

		sqlTimestampEClass = createEClass(SQL_TIMESTAMP);
		createEAttribute(sqlTimestampEClass, SQL_TIMESTAMP__PRECISION);
		createEAttribute(sqlTimestampEClass, SQL_TIMESTAMP__TIMEZONE);

		sqlIntervalEClass = createEClass(SQL_INTERVAL);
		createEAttribute(sqlIntervalEClass, SQL_INTERVAL__QUALIFIER);
		createEAttribute(sqlIntervalEClass, SQL_INTERVAL__LEADING_PRECISION);
		createEAttribute(sqlIntervalEClass, SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION);

		sqlCollectionTypeEClass = createEClass(SQL_COLLECTION_TYPE);
		createEAttribute(sqlCollectionTypeEClass, SQL_COLLECTION_TYPE__CONSTRUCTOR);

		sqlArrayEClass = createEClass(SQL_ARRAY);
		createEAttribute(sqlArrayEClass, SQL_ARRAY__MAX_CARDINALITY);
		createEReference(sqlArrayEClass, SQL_ARRAY__ELEMENT_TYPE);

		sqlReferenceTypeEClass = createEClass(SQL_REFERENCE_TYPE);
		createEReference(sqlReferenceTypeEClass, SQL_REFERENCE_TYPE__TARGET_TYPE);

		sqlDatalinkEClass = createEClass(SQL_DATALINK);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__LENGTH);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__DATALINK_CONTROL);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__INTEGRITY);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__READ_PERMISSION);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__WRITE_PERMISSION);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__RECOVERY);
		createEAttribute(sqlDatalinkEClass, SQL_DATALINK__UNLINK);

		rdbRowIDEClass = createEClass(RDB_ROW_ID);

		rdbFloatEClass = createEClass(RDB_FLOAT);
		createEAttribute(rdbFloatEClass, RDB_FLOAT__DEFAULT_PRECISION);
		createEAttribute(rdbFloatEClass, RDB_FLOAT__MAXIMUM_PRECISION);
		createEAttribute(rdbFloatEClass, RDB_FLOAT__CUTOFF_PRECISION);
		createEAttribute(rdbFloatEClass, RDB_FLOAT__SINGLE_PRECISION_TYPE);
		createEAttribute(rdbFloatEClass, RDB_FLOAT__DOUBLE_PRECISION_TYPE);

		cloudscapeJavaObjectEClass = createEClass(CLOUDSCAPE_JAVA_OBJECT);
		createEAttribute(cloudscapeJavaObjectEClass, CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME);

		db2as400CharacterStringTypeEClass = createEClass(DB2_AS400_CHARACTER_STRING_TYPE);
		createEAttribute(db2as400CharacterStringTypeEClass, DB2_AS400_CHARACTER_STRING_TYPE__CCSID);
		createEAttribute(db2as400CharacterStringTypeEClass, DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE);

		db2as400CharacterLargeObjectEClass = createEClass(DB2_AS400_CHARACTER_LARGE_OBJECT);
		createEAttribute(db2as400CharacterLargeObjectEClass, DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE);
		createEAttribute(db2as400CharacterLargeObjectEClass, DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID);

		db2as400NationalCharacterStringTypeEClass = createEClass(DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE);
		createEAttribute(db2as400NationalCharacterStringTypeEClass, DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID);

		db2as400NationalCharacterLargeObjectEClass = createEClass(DB2_AS400_NATIONAL_CHARACTER_LARGE_OBJECT);
		createEAttribute(db2as400NationalCharacterLargeObjectEClass, DB2_AS400_NATIONAL_CHARACTER_LARGE_OBJECT__CCSID);

		db2as400DatalinkEClass = createEClass(DB2_AS400_DATALINK);
		createEAttribute(db2as400DatalinkEClass, DB2_AS400_DATALINK__CCSID);

		db2os390CharacterStringTypeEClass = createEClass(DB2_OS390_CHARACTER_STRING_TYPE);
		createEAttribute(db2os390CharacterStringTypeEClass, DB2_OS390_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE);
		createEAttribute(db2os390CharacterStringTypeEClass, DB2_OS390_CHARACTER_STRING_TYPE__ENCODING_SCHEME);

		db2os390CharacterLargeObjectEClass = createEClass(DB2_OS390_CHARACTER_LARGE_OBJECT);
		createEAttribute(db2os390CharacterLargeObjectEClass, DB2_OS390_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE);
		createEAttribute(db2os390CharacterLargeObjectEClass, DB2_OS390_CHARACTER_LARGE_OBJECT__ENCODING_SCHEME);

		db2os390NationalCharacterStringTypeEClass = createEClass(DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE);
		createEAttribute(db2os390NationalCharacterStringTypeEClass, DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME);

		db2os390NationalCharacterLargeObjectEClass = createEClass(DB2_OS390_NATIONAL_CHARACTER_LARGE_OBJECT);
		createEAttribute(db2os390NationalCharacterLargeObjectEClass, DB2_OS390_NATIONAL_CHARACTER_LARGE_OBJECT__ENCODING_SCHEME);

		informixCharacterVaryingStringTypeEClass = createEClass(INFORMIX_CHARACTER_VARYING_STRING_TYPE);
		createEAttribute(informixCharacterVaryingStringTypeEClass, INFORMIX_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE);

		informixNationalCharacterVaryingStringTypeEClass = createEClass(INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE);
		createEAttribute(informixNationalCharacterVaryingStringTypeEClass, INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE);

		informixSerialExactNumericEClass = createEClass(INFORMIX_SERIAL_EXACT_NUMERIC);
		createEAttribute(informixSerialExactNumericEClass, INFORMIX_SERIAL_EXACT_NUMERIC__START);

		informixSimpleCharacterLargeObjectEClass = createEClass(INFORMIX_SIMPLE_CHARACTER_LARGE_OBJECT);
		createEAttribute(informixSimpleCharacterLargeObjectEClass, INFORMIX_SIMPLE_CHARACTER_LARGE_OBJECT__LOCATION);
		createEAttribute(informixSimpleCharacterLargeObjectEClass, INFORMIX_SIMPLE_CHARACTER_LARGE_OBJECT__LOB_SPACE_NAME);

		informixSimpleLargeObjectEClass = createEClass(INFORMIX_SIMPLE_LARGE_OBJECT);
		createEAttribute(informixSimpleLargeObjectEClass, INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION);
		createEAttribute(informixSimpleLargeObjectEClass, INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME);

		informixIntervalEClass = createEClass(INFORMIX_INTERVAL);

		informixDateTimeIntervalEClass = createEClass(INFORMIX_DATE_TIME_INTERVAL);

		instantDBCurrencyEClass = createEClass(INSTANT_DB_CURRENCY);
		createEAttribute(instantDBCurrencyEClass, INSTANT_DB_CURRENCY__SYMBOL);

		instantDBDateEClass = createEClass(INSTANT_DB_DATE);
		createEAttribute(instantDBDateEClass, INSTANT_DB_DATE__FORMAT);

		mySQLApproximateNumericEClass = createEClass(MY_SQL_APPROXIMATE_NUMERIC);
		createEAttribute(mySQLApproximateNumericEClass, MY_SQL_APPROXIMATE_NUMERIC__LENGTH);
		createEAttribute(mySQLApproximateNumericEClass, MY_SQL_APPROXIMATE_NUMERIC__DECIMALS);
		createEAttribute(mySQLApproximateNumericEClass, MY_SQL_APPROXIMATE_NUMERIC__ZEROFILL);

		mySQLExactNumericEClass = createEClass(MY_SQL_EXACT_NUMERIC);
		createEAttribute(mySQLExactNumericEClass, MY_SQL_EXACT_NUMERIC__LENGTH);
		createEAttribute(mySQLExactNumericEClass, MY_SQL_EXACT_NUMERIC__UNSIGNED);
		createEAttribute(mySQLExactNumericEClass, MY_SQL_EXACT_NUMERIC__ZEROFILL);

		mySQLFloatEClass = createEClass(MY_SQL_FLOAT);
		createEAttribute(mySQLFloatEClass, MY_SQL_FLOAT__ZEROFILL);

		mySQLNumericEClass = createEClass(MY_SQL_NUMERIC);
		createEAttribute(mySQLNumericEClass, MY_SQL_NUMERIC__ZEROFILL);
		createEAttribute(mySQLNumericEClass, MY_SQL_NUMERIC__LENGTH);
		createEAttribute(mySQLNumericEClass, MY_SQL_NUMERIC__DECIMALS);

		mySQLTimestampEClass = createEClass(MY_SQL_TIMESTAMP);
		createEAttribute(mySQLTimestampEClass, MY_SQL_TIMESTAMP__LENGTH);

		oracleCharacterStringTypeEClass = createEClass(ORACLE_CHARACTER_STRING_TYPE);
		createEAttribute(oracleCharacterStringTypeEClass, ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS);

		oracleTimestampEClass = createEClass(ORACLE_TIMESTAMP);
		createEAttribute(oracleTimestampEClass, ORACLE_TIMESTAMP__LOCAL_TIMEZONE);

		rdbUserDefinedTypeEClass = createEClass(RDB_USER_DEFINED_TYPE);
		createEAttribute(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__INSTANTIABLE);
		createEAttribute(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__ORDERING_FORM);
		createEAttribute(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY);
		createEAttribute(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__IS_FINAL);
		createEReference(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__DEFINER);
		createEReference(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__SCHEMA);
		createEReference(rdbUserDefinedTypeEClass, RDB_USER_DEFINED_TYPE__METHOD_LIST);

		rdbDistinctTypeEClass = createEClass(RDB_DISTINCT_TYPE);
		createEReference(rdbDistinctTypeEClass, RDB_DISTINCT_TYPE__SOURCE_TYPE);

		rdbRowTypeEClass = createEClass(RDB_ROW_TYPE);
		createEAttribute(rdbRowTypeEClass, RDB_ROW_TYPE__DEGREE);
		createEReference(rdbRowTypeEClass, RDB_ROW_TYPE__FIELDS);

		rdbStructuredTypeEClass = createEClass(RDB_STRUCTURED_TYPE);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__CHILD);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__PARENT);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__MEMBERS);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__DATABASE);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__OID_TYPE);
		createEReference(rdbStructuredTypeEClass, RDB_STRUCTURED_TYPE__TYPE_TABLE);

		rdbStructuredTypeImplementationEClass = createEClass(RDB_STRUCTURED_TYPE_IMPLEMENTATION);
		createEAttribute(rdbStructuredTypeImplementationEClass, RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION);
		createEAttribute(rdbStructuredTypeImplementationEClass, RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE);
		createEAttribute(rdbStructuredTypeImplementationEClass, RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE);
		createEAttribute(rdbStructuredTypeImplementationEClass, RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME);
		createEReference(rdbStructuredTypeImplementationEClass, RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR);

		sqlCastEClass = createEClass(SQL_CAST);
		createEReference(sqlCastEClass, SQL_CAST__TARGET_MEMBER_TYPE);
		createEReference(sqlCastEClass, SQL_CAST__SOURCE_MEMBER_TYPE);
		createEReference(sqlCastEClass, SQL_CAST__CAST_FUNCTION);

		sqlSpecificRoutineEClass = createEClass(SQL_SPECIFIC_ROUTINE);
		createEAttribute(sqlSpecificRoutineEClass, SQL_SPECIFIC_ROUTINE__TYPE);
		createEReference(sqlSpecificRoutineEClass, SQL_SPECIFIC_ROUTINE__SQL_CAST);

		rdbDefinerEClass = createEClass(RDB_DEFINER);
		createEAttribute(rdbDefinerEClass, RDB_DEFINER__NAME);
		createEReference(rdbDefinerEClass, RDB_DEFINER__TABLE);
		createEReference(rdbDefinerEClass, RDB_DEFINER__CONSTRAINT);
		createEReference(rdbDefinerEClass, RDB_DEFINER__USER_DEFINED_TYPE);
		createEReference(rdbDefinerEClass, RDB_DEFINER__MEMBER);

		rdbFieldEClass = createEClass(RDB_FIELD);
		createEAttribute(rdbFieldEClass, RDB_FIELD__NAME);
		createEReference(rdbFieldEClass, RDB_FIELD__TYPE);
		createEReference(rdbFieldEClass, RDB_FIELD__ROW_TYPE);

		rdbMemberEClass = createEClass(RDB_MEMBER);
		createEAttribute(rdbMemberEClass, RDB_MEMBER__ALLOW_NULL);
		createEAttribute(rdbMemberEClass, RDB_MEMBER__DEFAULT_VALUE);
		createEAttribute(rdbMemberEClass, RDB_MEMBER__EXTERNAL);
		createEReference(rdbMemberEClass, RDB_MEMBER__DEFINER);
		createEReference(rdbMemberEClass, RDB_MEMBER__GROUP);
		createEReference(rdbMemberEClass, RDB_MEMBER__SCHEMA);
		createEReference(rdbMemberEClass, RDB_MEMBER__STRUCTURED_TYPE);

		rdbAbstractColumnEClass = createEClass(RDB_ABSTRACT_COLUMN);
		createEAttribute(rdbAbstractColumnEClass, RDB_ABSTRACT_COLUMN__COMMENTS);
		createEReference(rdbAbstractColumnEClass, RDB_ABSTRACT_COLUMN__OWNING_TABLE);

		rdbColumnEClass = createEClass(RDB_COLUMN);
		createEReference(rdbColumnEClass, RDB_COLUMN__SELF_REFERENCE_TABLE);
		createEReference(rdbColumnEClass, RDB_COLUMN__CONSTRAINTS);
		createEReference(rdbColumnEClass, RDB_COLUMN__TRIGGERS);

		rdbIdentityEClass = createEClass(RDB_IDENTITY);
		createEAttribute(rdbIdentityEClass, RDB_IDENTITY__START_VALUE);
		createEAttribute(rdbIdentityEClass, RDB_IDENTITY__INCREMENT_VALUE);
		createEAttribute(rdbIdentityEClass, RDB_IDENTITY__GENERATED);

		rdbReferenceColumnEClass = createEClass(RDB_REFERENCE_COLUMN);
		createEReference(rdbReferenceColumnEClass, RDB_REFERENCE_COLUMN__TARGET_TABLE);
		createEReference(rdbReferenceColumnEClass, RDB_REFERENCE_COLUMN__TARGET_COLUMN);

		rdbAbstractTableEClass = createEClass(RDB_ABSTRACT_TABLE);
		createEAttribute(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__NAME);
		createEAttribute(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__COMMENTS);
		createEAttribute(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__TABLE_TYPE);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__DEFINER);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__IS_A);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__DATABASE);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__SCHEMA);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__PARENT);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__COLUMNS);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__TYPE_STRUCTURE);
		createEReference(rdbAbstractTableEClass, RDB_ABSTRACT_TABLE__RDB_VIEW);

		rdbTableEClass = createEClass(RDB_TABLE);
		createEReference(rdbTableEClass, RDB_TABLE__RDB_ALIAS);
		createEReference(rdbTableEClass, RDB_TABLE__IDENTIFIES);
		createEReference(rdbTableEClass, RDB_TABLE__SELF_REFERENCE_COLUMN);
		createEReference(rdbTableEClass, RDB_TABLE__NAMED_GROUP);
		createEReference(rdbTableEClass, RDB_TABLE__PRIMARY_KEY);
		createEReference(rdbTableEClass, RDB_TABLE__TRIGGERS);
		createEReference(rdbTableEClass, RDB_TABLE__CONSTRAINTS);
		createEReference(rdbTableEClass, RDB_TABLE__INDEX);

		rdbAliasEClass = createEClass(RDB_ALIAS);
		createEAttribute(rdbAliasEClass, RDB_ALIAS__NAME);
		createEReference(rdbAliasEClass, RDB_ALIAS__IS_A_TABLE);
		createEReference(rdbAliasEClass, RDB_ALIAS__IDENTIFIES);
		createEReference(rdbAliasEClass, RDB_ALIAS__DATABASE);

		rdbQueryIdentifierEClass = createEClass(RDB_QUERY_IDENTIFIER);
		createEAttribute(rdbQueryIdentifierEClass, RDB_QUERY_IDENTIFIER__NAME);
		createEReference(rdbQueryIdentifierEClass, RDB_QUERY_IDENTIFIER__ALIAS);
		createEReference(rdbQueryIdentifierEClass, RDB_QUERY_IDENTIFIER__TABLE);

		rdbNamedGroupEClass = createEClass(RDB_NAMED_GROUP);
		createEAttribute(rdbNamedGroupEClass, RDB_NAMED_GROUP__NAME);
		createEReference(rdbNamedGroupEClass, RDB_NAMED_GROUP__MEMBERS);
		createEReference(rdbNamedGroupEClass, RDB_NAMED_GROUP__OWNING_TABLE);

		rdbReferenceByKeyEClass = createEClass(RDB_REFERENCE_BY_KEY);
		createEAttribute(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__DELETE_TARGET);
		createEAttribute(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__TARGET_REQUIRED);
		createEAttribute(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__ON_DELETE);
		createEAttribute(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__ON_UPDATE);
		createEReference(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__TARGET);
		createEReference(rdbReferenceByKeyEClass, RDB_REFERENCE_BY_KEY__CONSTRAINT);

		sqlReferenceEClass = createEClass(SQL_REFERENCE);
		createEReference(sqlReferenceEClass, SQL_REFERENCE__REFERENCE_BY_KEY);
		createEReference(sqlReferenceEClass, SQL_REFERENCE__TABLE);
		createEReference(sqlReferenceEClass, SQL_REFERENCE__CONSTRAINT);

		rdbIndexEClass = createEClass(RDB_INDEX);
		createEReference(rdbIndexEClass, RDB_INDEX__CONTRAINT);
		createEReference(rdbIndexEClass, RDB_INDEX__TABLE);

		sqlConstraintEClass = createEClass(SQL_CONSTRAINT);
		createEAttribute(sqlConstraintEClass, SQL_CONSTRAINT__NAME);
		createEAttribute(sqlConstraintEClass, SQL_CONSTRAINT__TYPE);
		createEAttribute(sqlConstraintEClass, SQL_CONSTRAINT__CHECK_TIME);
		createEAttribute(sqlConstraintEClass, SQL_CONSTRAINT__BODY);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__DEFINER);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__REFERENCE_BY_KEY);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__MEMBERS);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__PRIMARY_KEY);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__SCHEMA);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__INDEX);
		createEReference(sqlConstraintEClass, SQL_CONSTRAINT__TABLE);

		rdbTriggerEClass = createEClass(RDB_TRIGGER);
		createEAttribute(rdbTriggerEClass, RDB_TRIGGER__NAME);
		createEAttribute(rdbTriggerEClass, RDB_TRIGGER__TYPE);
		createEAttribute(rdbTriggerEClass, RDB_TRIGGER__ACTIVATION_TIME);
		createEAttribute(rdbTriggerEClass, RDB_TRIGGER__BODY);
		createEAttribute(rdbTriggerEClass, RDB_TRIGGER__COMMENTS);
		createEReference(rdbTriggerEClass, RDB_TRIGGER__TABLE);
		createEReference(rdbTriggerEClass, RDB_TRIGGER__MEMBERS);
		createEReference(rdbTriggerEClass, RDB_TRIGGER__SCHEMA);
		createEReference(rdbTriggerEClass, RDB_TRIGGER__DATABASE);

		rdbSchemaEClass = createEClass(RDB_SCHEMA);
		createEAttribute(rdbSchemaEClass, RDB_SCHEMA__NAME);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__TRIGGERS);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__DATABASE);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__CONSTRAINTS);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__USER_DEFINED_TYPES);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__ROUTINES);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__MEMBERS);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__TABLES);
		createEReference(rdbSchemaEClass, RDB_SCHEMA__JAR);

		rdbDatabaseEClass = createEClass(RDB_DATABASE);
		createEAttribute(rdbDatabaseEClass, RDB_DATABASE__NAME);
		createEAttribute(rdbDatabaseEClass, RDB_DATABASE__COMMENTS);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__STATEMENT);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__SCHEMATA);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__TABLE_GROUP);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__ALIAS_GROUP);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__TRIGGER_GROUP);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__STRUCTURED_TYPE_GROUP);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__CONNECTION);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__DOMAIN);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__DATA_TYPE_SET);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__RL_CON);
		createEAttribute(rdbDatabaseEClass, RDB_DATABASE__DOC_FILE_NAME);
		createEReference(rdbDatabaseEClass, RDB_DATABASE__ROUTINES);

		rdbConnectionEClass = createEClass(RDB_CONNECTION);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__NAME);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__USERID);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__PASSWORD);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__URL);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__HOST);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__DRIVER);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__OTHER_DRIVER);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__CLASS_LOCATION);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__DB_NAME);
		createEAttribute(rdbConnectionEClass, RDB_CONNECTION__LIVE);
		createEReference(rdbConnectionEClass, RDB_CONNECTION__DATABASE);
		createEReference(rdbConnectionEClass, RDB_CONNECTION__FILTER);
		createEReference(rdbConnectionEClass, RDB_CONNECTION__JDBC_DRIVER);

		filterEClass = createEClass(FILTER);
		createEReference(filterEClass, FILTER__FILTER_ELEMENT);

		filterElementEClass = createEClass(FILTER_ELEMENT);
		createEAttribute(filterElementEClass, FILTER_ELEMENT__ENABLED);
		createEAttribute(filterElementEClass, FILTER_ELEMENT__TARGET);
		createEAttribute(filterElementEClass, FILTER_ELEMENT__TEXT);
		createEAttribute(filterElementEClass, FILTER_ELEMENT__PREDICATE);
		createEAttribute(filterElementEClass, FILTER_ELEMENT__OPERATOR);

		rdbConnectionFilterEClass = createEClass(RDB_CONNECTION_FILTER);
		createEAttribute(rdbConnectionFilterEClass, RDB_CONNECTION_FILTER__SCHEMA_FILTER);
		createEAttribute(rdbConnectionFilterEClass, RDB_CONNECTION_FILTER__LANGUAGE_TYPE);

		jdbcDriverEClass = createEClass(JDBC_DRIVER);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__NAME);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__IS_LOCAL);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__PRODUCT_NAME);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__PROTOCOL);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__SUBPROTOCOL);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__DRIVER_CLASS_NAME);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__DEFAULT_PORT_NUMBER);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__SUBPROTOCOL_TEMPLATE);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__HOST_SUBNAME_TEMPLATE);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__PORT_SUBNAME_TEMPLATE);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__DB_SUBNAME_TEMPLATE);
		createEAttribute(jdbcDriverEClass, JDBC_DRIVER__READER_CLASS_NAME);
		createEReference(jdbcDriverEClass, JDBC_DRIVER__VENDOR);
		createEReference(jdbcDriverEClass, JDBC_DRIVER__META_DATA);

		rdbNameValuePairEClass = createEClass(RDB_NAME_VALUE_PAIR);
		createEAttribute(rdbNameValuePairEClass, RDB_NAME_VALUE_PAIR__NAME);
		createEAttribute(rdbNameValuePairEClass, RDB_NAME_VALUE_PAIR__VALUE);

		sqlVendorEClass = createEClass(SQL_VENDOR);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__DOMAIN_TYPE);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__ALLOW_SCHEMAS);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__ALLOW_VIEWS);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__DELIMITING_CHAR);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__DEFAULT_SCHEMA);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__DB_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__SCH_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__TBL_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__COL_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__VIEW_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__IDX_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__PK_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__FK_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__CHK_NAME_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__PK_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__FK_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__CHK_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__UNI_LENGTH);
		createEAttribute(sqlVendorEClass, SQL_VENDOR__ID);
		createEReference(sqlVendorEClass, SQL_VENDOR__DATA_TYPE_SET);
		createEReference(sqlVendorEClass, SQL_VENDOR__DRIVERS);
		createEReference(sqlVendorEClass, SQL_VENDOR__SYSTEM_FILTER);
		createEReference(sqlVendorEClass, SQL_VENDOR__META_DATA);

		sqlPrimitivesEClass = createEClass(SQL_PRIMITIVES);
		createEAttribute(sqlPrimitivesEClass, SQL_PRIMITIVES__ID);
		createEAttribute(sqlPrimitivesEClass, SQL_PRIMITIVES__VENDOR);
		createEReference(sqlPrimitivesEClass, SQL_PRIMITIVES__TYPES);

		// Create enums
		sqlVendorTypeEEnum = createEEnum(SQL_VENDOR_TYPE);
		sqlDefinedTypeEEnum = createEEnum(SQL_DEFINED_TYPE);
		sqlIntervalQualifierEEnum = createEEnum(SQL_INTERVAL_QUALIFIER);
		dataLinkControlOptionEEnum = createEEnum(DATA_LINK_CONTROL_OPTION);
		rdbTableTypeEEnum = createEEnum(RDB_TABLE_TYPE);
		rdbTriggerEventTypeEEnum = createEEnum(RDB_TRIGGER_EVENT_TYPE);
		rdbTriggerActivationTimeEEnum = createEEnum(RDB_TRIGGER_ACTIVATION_TIME);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		RLogicPackage theRLogicPackage = (RLogicPackage)EPackage.Registry.INSTANCE.getEPackage(RLogicPackage.eNS_URI);
		SQLQueryPackage theSQLQueryPackage = (SQLQueryPackage)EPackage.Registry.INSTANCE.getEPackage(SQLQueryPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		rdbPredefinedTypeEClass.getESuperTypes().add(this.getRDBMemberType());
		sqlCharacterStringTypeEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlCharacterLargeObjectEClass.getESuperTypes().add(this.getSQLCharacterStringType());
		sqlNationalCharacterStringTypeEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlNationalCharacterLargeObjectEClass.getESuperTypes().add(this.getSQLNationalCharacterStringType());
		sqlBinaryLargeObjectEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlBitStringEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlBooleanEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlNumericTypesEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlExactNumericEClass.getESuperTypes().add(this.getSQLNumericTypes());
		sqlApproximateNumericEClass.getESuperTypes().add(this.getSQLNumericTypes());
		sqlNumericEClass.getESuperTypes().add(this.getSQLExactNumeric());
		sqlFloatEClass.getESuperTypes().add(this.getSQLApproximateNumeric());
		sqlTemporalTypeEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlDateEClass.getESuperTypes().add(this.getSQLTemporalType());
		sqlTimeEClass.getESuperTypes().add(this.getSQLTemporalType());
		sqlTimestampEClass.getESuperTypes().add(this.getSQLTemporalType());
		sqlIntervalEClass.getESuperTypes().add(this.getSQLTemporalType());
		sqlCollectionTypeEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlArrayEClass.getESuperTypes().add(this.getSQLCollectionType());
		sqlReferenceTypeEClass.getESuperTypes().add(this.getRDBPredefinedType());
		sqlDatalinkEClass.getESuperTypes().add(this.getRDBPredefinedType());
		rdbRowIDEClass.getESuperTypes().add(this.getSQLBitString());
		rdbFloatEClass.getESuperTypes().add(this.getSQLFloat());
		cloudscapeJavaObjectEClass.getESuperTypes().add(this.getRDBPredefinedType());
		db2as400CharacterStringTypeEClass.getESuperTypes().add(this.getSQLCharacterStringType());
		db2as400CharacterLargeObjectEClass.getESuperTypes().add(this.getSQLCharacterLargeObject());
		db2as400NationalCharacterStringTypeEClass.getESuperTypes().add(this.getSQLNationalCharacterStringType());
		db2as400NationalCharacterLargeObjectEClass.getESuperTypes().add(this.getSQLNationalCharacterLargeObject());
		db2as400DatalinkEClass.getESuperTypes().add(this.getSQLDatalink());
		db2os390CharacterStringTypeEClass.getESuperTypes().add(this.getSQLCharacterStringType());
		db2os390CharacterLargeObjectEClass.getESuperTypes().add(this.getSQLCharacterLargeObject());
		db2os390NationalCharacterStringTypeEClass.getESuperTypes().add(this.getSQLNationalCharacterStringType());
		db2os390NationalCharacterLargeObjectEClass.getESuperTypes().add(this.getSQLNationalCharacterLargeObject());
		informixCharacterVaryingStringTypeEClass.getESuperTypes().add(this.getSQLCharacterStringType());
		informixNationalCharacterVaryingStringTypeEClass.getESuperTypes().add(this.getSQLNationalCharacterStringType());
		informixSerialExactNumericEClass.getESuperTypes().add(this.getSQLExactNumeric());
		informixSimpleCharacterLargeObjectEClass.getESuperTypes().add(this.getSQLCharacterLargeObject());
		informixSimpleLargeObjectEClass.getESuperTypes().add(this.getSQLBinaryLargeObject());
		informixIntervalEClass.getESuperTypes().add(this.getSQLInterval());
		informixDateTimeIntervalEClass.getESuperTypes().add(this.getSQLInterval());
		instantDBCurrencyEClass.getESuperTypes().add(this.getSQLNumeric());
		instantDBDateEClass.getESuperTypes().add(this.getSQLDate());
		mySQLApproximateNumericEClass.getESuperTypes().add(this.getSQLApproximateNumeric());
		mySQLExactNumericEClass.getESuperTypes().add(this.getSQLExactNumeric());
		mySQLFloatEClass.getESuperTypes().add(this.getRDBFloat());
		mySQLNumericEClass.getESuperTypes().add(this.getSQLNumeric());
		mySQLTimestampEClass.getESuperTypes().add(this.getSQLTimestamp());
		oracleCharacterStringTypeEClass.getESuperTypes().add(this.getSQLCharacterStringType());
		oracleTimestampEClass.getESuperTypes().add(this.getSQLTimestamp());
		rdbUserDefinedTypeEClass.getESuperTypes().add(this.getRDBMemberType());
		rdbUserDefinedTypeEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbDistinctTypeEClass.getESuperTypes().add(this.getRDBUserDefinedType());
		rdbRowTypeEClass.getESuperTypes().add(this.getRDBUserDefinedType());
		rdbStructuredTypeEClass.getESuperTypes().add(this.getRDBUserDefinedType());
		rdbMemberEClass.getESuperTypes().add(this.getRDBField());
		rdbAbstractColumnEClass.getESuperTypes().add(this.getRDBMember());
		rdbColumnEClass.getESuperTypes().add(this.getRDBAbstractColumn());
		rdbIdentityEClass.getESuperTypes().add(this.getRDBColumn());
		rdbReferenceColumnEClass.getESuperTypes().add(this.getRDBColumn());
		rdbAbstractTableEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbTableEClass.getESuperTypes().add(this.getRDBAbstractTable());
		rdbAliasEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbReferenceByKeyEClass.getESuperTypes().add(this.getRDBNamedGroup());
		sqlReferenceEClass.getESuperTypes().add(this.getRDBNamedGroup());
		rdbIndexEClass.getESuperTypes().add(this.getRDBNamedGroup());
		rdbTriggerEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbSchemaEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbDatabaseEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbConnectionEClass.getESuperTypes().add(this.getRDBDocumentRoot());
		rdbConnectionFilterEClass.getESuperTypes().add(this.getFilter());

		// Initialize classes and features; add operations and parameters
		initEClass(rdbDocumentRootEClass, RDBDocumentRoot.class, "RDBDocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBDocumentRoot_Dirty(), ecorePackage.getEBooleanObject(), "dirty", null, 0, 1, RDBDocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBDocumentRoot_RelativePath(), ecorePackage.getEString(), "relativePath", null, 0, 1, RDBDocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbMemberTypeEClass, RDBMemberType.class, "RDBMemberType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBMemberType_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBMemberType_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBMemberType_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBMemberType_JdbcEnumType(), ecorePackage.getEInt(), "jdbcEnumType", null, 0, 1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_TargetToCast(), this.getSQLCast(), this.getSQLCast_TargetMemberType(), "targetToCast", null, 0, -1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_SourceToCast(), this.getSQLCast(), this.getSQLCast_SourceMemberType(), "sourceToCast", null, 0, -1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_OriginatingType(), this.getRDBMemberType(), null, "originatingType", null, 0, 1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_Routine(), this.getSQLSpecificRoutine(), null, "routine", null, 0, -1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_Parm(), this.getRDBMemberType(), null, "parm", null, 0, -1, RDBMemberType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMemberType_Field(), this.getRDBField(), this.getRDBField_Type(), "field", null, 0, 1, RDBMemberType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbPredefinedTypeEClass, RDBPredefinedType.class, "RDBPredefinedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBPredefinedType_DomainType(), this.getSQLVendorType(), "domainType", "SQL92", 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_RequiredUniqueInstance(), ecorePackage.getEBoolean(), "requiredUniqueInstance", null, 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_RenderedString(), ecorePackage.getEString(), "renderedString", null, 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_TypeEnum(), this.getSQLDefinedType(), "typeEnum", "CHARACTER", 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_FormatterClassName(), ecorePackage.getEString(), "formatterClassName", null, 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_Keyable(), ecorePackage.getEBoolean(), "keyable", null, 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBPredefinedType_Whereable(), ecorePackage.getEBoolean(), "whereable", null, 0, 1, RDBPredefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBPredefinedType_Primitives(), this.getSQLPrimitives(), this.getSQLPrimitives_Types(), "primitives", null, 0, 1, RDBPredefinedType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlCharacterStringTypeEClass, SQLCharacterStringType.class, "SQLCharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLCharacterStringType_CharacterSet(), ecorePackage.getEString(), "characterSet", null, 0, 1, SQLCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLCharacterStringType_Length(), ecorePackage.getEString(), "length", null, 0, 1, SQLCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlCharacterLargeObjectEClass, SQLCharacterLargeObject.class, "SQLCharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLCharacterLargeObject_Multiplier(), ecorePackage.getEString(), "multiplier", null, 0, 1, SQLCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlNationalCharacterStringTypeEClass, SQLNationalCharacterStringType.class, "SQLNationalCharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLNationalCharacterStringType_Length(), ecorePackage.getEString(), "length", null, 0, 1, SQLNationalCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlNationalCharacterLargeObjectEClass, SQLNationalCharacterLargeObject.class, "SQLNationalCharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLNationalCharacterLargeObject_Multiplier(), ecorePackage.getEString(), "multiplier", null, 0, 1, SQLNationalCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlBinaryLargeObjectEClass, SQLBinaryLargeObject.class, "SQLBinaryLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLBinaryLargeObject_Length(), ecorePackage.getEString(), "length", null, 0, 1, SQLBinaryLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLBinaryLargeObject_Multiplier(), ecorePackage.getEString(), "multiplier", null, 0, 1, SQLBinaryLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlBitStringEClass, SQLBitString.class, "SQLBitString", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLBitString_Length(), ecorePackage.getEString(), "length", null, 0, 1, SQLBitString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlBooleanEClass, SQLBoolean.class, "SQLBoolean", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlNumericTypesEClass, SQLNumericTypes.class, "SQLNumericTypes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlExactNumericEClass, SQLExactNumeric.class, "SQLExactNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlApproximateNumericEClass, SQLApproximateNumeric.class, "SQLApproximateNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlNumericEClass, SQLNumeric.class, "SQLNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLNumeric_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, SQLNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLNumeric_Scale(), ecorePackage.getEString(), "scale", null, 0, 1, SQLNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlFloatEClass, SQLFloat.class, "SQLFloat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLFloat_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, SQLFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlTemporalTypeEClass, SQLTemporalType.class, "SQLTemporalType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlDateEClass, SQLDate.class, "SQLDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sqlTimeEClass, SQLTime.class, "SQLTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLTime_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, SQLTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLTime_Timezone(), ecorePackage.getEBooleanObject(), "timezone", null, 0, 1, SQLTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlTimestampEClass, SQLTimestamp.class, "SQLTimestamp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLTimestamp_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, SQLTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLTimestamp_Timezone(), ecorePackage.getEBooleanObject(), "timezone", null, 0, 1, SQLTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlIntervalEClass, SQLInterval.class, "SQLInterval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLInterval_Qualifier(), this.getSQLIntervalQualifier(), "qualifier", "SQL_YEAR", 0, 1, SQLInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLInterval_LeadingPrecision(), ecorePackage.getEString(), "leadingPrecision", null, 0, 1, SQLInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLInterval_FractionalSecondsPrecision(), ecorePackage.getEString(), "fractionalSecondsPrecision", null, 0, 1, SQLInterval.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlCollectionTypeEClass, SQLCollectionType.class, "SQLCollectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLCollectionType_Constructor(), ecorePackage.getEString(), "constructor", null, 0, 1, SQLCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlArrayEClass, SQLArray.class, "SQLArray", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLArray_MaxCardinality(), ecorePackage.getEString(), "maxCardinality", null, 0, 1, SQLArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLArray_ElementType(), this.getRDBMemberType(), null, "elementType", null, 0, 1, SQLArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlReferenceTypeEClass, SQLReferenceType.class, "SQLReferenceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSQLReferenceType_TargetType(), this.getRDBStructuredType(), null, "targetType", null, 0, 1, SQLReferenceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlDatalinkEClass, SQLDatalink.class, "SQLDatalink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLDatalink_Length(), ecorePackage.getEString(), "length", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_DatalinkControl(), this.getDataLinkControlOption(), "datalinkControl", "NOFILELINKCONTROL", 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_Integrity(), ecorePackage.getEString(), "integrity", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_ReadPermission(), ecorePackage.getEString(), "readPermission", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_WritePermission(), ecorePackage.getEString(), "writePermission", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_Recovery(), ecorePackage.getEString(), "recovery", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLDatalink_Unlink(), ecorePackage.getEString(), "unlink", null, 0, 1, SQLDatalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbRowIDEClass, RDBRowID.class, "RDBRowID", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rdbFloatEClass, RDBFloat.class, "RDBFloat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBFloat_DefaultPrecision(), ecorePackage.getEString(), "defaultPrecision", null, 0, 1, RDBFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBFloat_MaximumPrecision(), ecorePackage.getEString(), "maximumPrecision", null, 0, 1, RDBFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBFloat_CutoffPrecision(), ecorePackage.getEString(), "cutoffPrecision", null, 0, 1, RDBFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBFloat_SinglePrecisionType(), ecorePackage.getEString(), "singlePrecisionType", null, 0, 1, RDBFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBFloat_DoublePrecisionType(), ecorePackage.getEString(), "doublePrecisionType", null, 0, 1, RDBFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cloudscapeJavaObjectEClass, CloudscapeJavaObject.class, "CloudscapeJavaObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCloudscapeJavaObject_JavaClassName(), ecorePackage.getEString(), "javaClassName", null, 0, 1, CloudscapeJavaObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2as400CharacterStringTypeEClass, DB2AS400CharacterStringType.class, "DB2AS400CharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2AS400CharacterStringType_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, DB2AS400CharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2AS400CharacterStringType_CharacterSetByteSize(), ecorePackage.getEString(), "characterSetByteSize", null, 0, 1, DB2AS400CharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2as400CharacterLargeObjectEClass, DB2AS400CharacterLargeObject.class, "DB2AS400CharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2AS400CharacterLargeObject_CharacterSetByteSize(), ecorePackage.getEString(), "characterSetByteSize", null, 0, 1, DB2AS400CharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2AS400CharacterLargeObject_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, DB2AS400CharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2as400NationalCharacterStringTypeEClass, DB2AS400NationalCharacterStringType.class, "DB2AS400NationalCharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2AS400NationalCharacterStringType_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, DB2AS400NationalCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2as400NationalCharacterLargeObjectEClass, DB2AS400NationalCharacterLargeObject.class, "DB2AS400NationalCharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2AS400NationalCharacterLargeObject_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, DB2AS400NationalCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2as400DatalinkEClass, DB2AS400Datalink.class, "DB2AS400Datalink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2AS400Datalink_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, DB2AS400Datalink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2os390CharacterStringTypeEClass, DB2OS390CharacterStringType.class, "DB2OS390CharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2OS390CharacterStringType_CharacterSetByteSize(), ecorePackage.getEString(), "characterSetByteSize", null, 0, 1, DB2OS390CharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2OS390CharacterStringType_EncodingScheme(), ecorePackage.getEString(), "encodingScheme", null, 0, 1, DB2OS390CharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2os390CharacterLargeObjectEClass, DB2OS390CharacterLargeObject.class, "DB2OS390CharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2OS390CharacterLargeObject_CharacterSetByteSize(), ecorePackage.getEString(), "characterSetByteSize", null, 0, 1, DB2OS390CharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2OS390CharacterLargeObject_EncodingScheme(), ecorePackage.getEString(), "encodingScheme", null, 0, 1, DB2OS390CharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2os390NationalCharacterStringTypeEClass, DB2OS390NationalCharacterStringType.class, "DB2OS390NationalCharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2OS390NationalCharacterStringType_EncodingScheme(), ecorePackage.getEString(), "encodingScheme", null, 0, 1, DB2OS390NationalCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2os390NationalCharacterLargeObjectEClass, DB2OS390NationalCharacterLargeObject.class, "DB2OS390NationalCharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2OS390NationalCharacterLargeObject_EncodingScheme(), ecorePackage.getEString(), "encodingScheme", null, 0, 1, DB2OS390NationalCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixCharacterVaryingStringTypeEClass, InformixCharacterVaryingStringType.class, "InformixCharacterVaryingStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixCharacterVaryingStringType_MinSpace(), ecorePackage.getEString(), "minSpace", null, 0, 1, InformixCharacterVaryingStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixNationalCharacterVaryingStringTypeEClass, InformixNationalCharacterVaryingStringType.class, "InformixNationalCharacterVaryingStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixNationalCharacterVaryingStringType_MinSpace(), ecorePackage.getEString(), "minSpace", null, 0, 1, InformixNationalCharacterVaryingStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixSerialExactNumericEClass, InformixSerialExactNumeric.class, "InformixSerialExactNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixSerialExactNumeric_Start(), ecorePackage.getEString(), "start", null, 0, 1, InformixSerialExactNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixSimpleCharacterLargeObjectEClass, InformixSimpleCharacterLargeObject.class, "InformixSimpleCharacterLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixSimpleCharacterLargeObject_Location(), ecorePackage.getEString(), "location", null, 0, 1, InformixSimpleCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixSimpleCharacterLargeObject_LobSpaceName(), ecorePackage.getEString(), "lobSpaceName", null, 0, 1, InformixSimpleCharacterLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixSimpleLargeObjectEClass, InformixSimpleLargeObject.class, "InformixSimpleLargeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixSimpleLargeObject_Location(), ecorePackage.getEString(), "location", null, 0, 1, InformixSimpleLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixSimpleLargeObject_LobSpaceName(), ecorePackage.getEString(), "lobSpaceName", null, 0, 1, InformixSimpleLargeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixIntervalEClass, InformixInterval.class, "InformixInterval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(informixDateTimeIntervalEClass, InformixDateTimeInterval.class, "InformixDateTimeInterval", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(instantDBCurrencyEClass, InstantDBCurrency.class, "InstantDBCurrency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInstantDBCurrency_Symbol(), ecorePackage.getEString(), "symbol", null, 0, 1, InstantDBCurrency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(instantDBDateEClass, InstantDBDate.class, "InstantDBDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInstantDBDate_Format(), ecorePackage.getEString(), "format", null, 0, 1, InstantDBDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mySQLApproximateNumericEClass, MySQLApproximateNumeric.class, "MySQLApproximateNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMySQLApproximateNumeric_Length(), ecorePackage.getEString(), "length", null, 0, 1, MySQLApproximateNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLApproximateNumeric_Decimals(), ecorePackage.getEString(), "decimals", null, 0, 1, MySQLApproximateNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLApproximateNumeric_Zerofill(), ecorePackage.getEBoolean(), "zerofill", null, 0, 1, MySQLApproximateNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mySQLExactNumericEClass, MySQLExactNumeric.class, "MySQLExactNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMySQLExactNumeric_Length(), ecorePackage.getEString(), "length", null, 0, 1, MySQLExactNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLExactNumeric_Unsigned(), ecorePackage.getEBoolean(), "unsigned", null, 0, 1, MySQLExactNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLExactNumeric_Zerofill(), ecorePackage.getEBoolean(), "zerofill", null, 0, 1, MySQLExactNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mySQLFloatEClass, MySQLFloat.class, "MySQLFloat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMySQLFloat_Zerofill(), ecorePackage.getEBoolean(), "zerofill", null, 0, 1, MySQLFloat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mySQLNumericEClass, MySQLNumeric.class, "MySQLNumeric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMySQLNumeric_Zerofill(), ecorePackage.getEBoolean(), "zerofill", null, 0, 1, MySQLNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLNumeric_Length(), ecorePackage.getEString(), "length", null, 0, 1, MySQLNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMySQLNumeric_Decimals(), ecorePackage.getEString(), "decimals", null, 0, 1, MySQLNumeric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mySQLTimestampEClass, MySQLTimestamp.class, "MySQLTimestamp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMySQLTimestamp_Length(), ecorePackage.getEString(), "length", null, 0, 1, MySQLTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleCharacterStringTypeEClass, OracleCharacterStringType.class, "OracleCharacterStringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleCharacterStringType_LengthSemantics(), ecorePackage.getEString(), "lengthSemantics", null, 0, 1, OracleCharacterStringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(oracleTimestampEClass, OracleTimestamp.class, "OracleTimestamp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleTimestamp_LocalTimezone(), ecorePackage.getEBoolean(), "localTimezone", null, 0, 1, OracleTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbUserDefinedTypeEClass, RDBUserDefinedType.class, "RDBUserDefinedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBUserDefinedType_Instantiable(), ecorePackage.getEBoolean(), "instantiable", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBUserDefinedType_OrderingForm(), ecorePackage.getEString(), "orderingForm", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBUserDefinedType_OrderingCategory(), ecorePackage.getEString(), "orderingCategory", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBUserDefinedType_IsFinal(), ecorePackage.getEBoolean(), "isFinal", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBUserDefinedType_Definer(), this.getRDBDefiner(), this.getRDBDefiner_UserDefinedType(), "definer", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBUserDefinedType_Schema(), this.getRDBSchema(), this.getRDBSchema_UserDefinedTypes(), "schema", null, 0, 1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBUserDefinedType_MethodList(), theRLogicPackage.getRLMethod(), null, "methodList", null, 0, -1, RDBUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbDistinctTypeEClass, RDBDistinctType.class, "RDBDistinctType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBDistinctType_SourceType(), this.getRDBPredefinedType(), null, "sourceType", null, 0, 1, RDBDistinctType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbRowTypeEClass, RDBRowType.class, "RDBRowType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBRowType_Degree(), ecorePackage.getEString(), "degree", null, 0, 1, RDBRowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBRowType_Fields(), this.getRDBField(), this.getRDBField_RowType(), "fields", null, 0, -1, RDBRowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbStructuredTypeEClass, RDBStructuredType.class, "RDBStructuredType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBStructuredType_Child(), this.getRDBStructuredType(), this.getRDBStructuredType_Parent(), "child", null, 0, -1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_Parent(), this.getRDBStructuredType(), this.getRDBStructuredType_Child(), "parent", null, 0, 1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_Members(), this.getRDBMember(), this.getRDBMember_StructuredType(), "members", null, 0, -1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_Database(), this.getRDBDatabase(), this.getRDBDatabase_StructuredTypeGroup(), "database", null, 0, 1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_StructuredTypeImplementation(), this.getRDBStructuredTypeImplementation(), null, "structuredTypeImplementation", null, 0, -1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_OidType(), this.getRDBPredefinedType(), null, "oidType", null, 0, 1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredType_TypeTable(), this.getRDBAbstractTable(), this.getRDBAbstractTable_TypeStructure(), "typeTable", null, 0, -1, RDBStructuredType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbStructuredTypeImplementationEClass, RDBStructuredTypeImplementation.class, "RDBStructuredTypeImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBStructuredTypeImplementation_Representation(), ecorePackage.getEString(), "representation", null, 0, 1, RDBStructuredTypeImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBStructuredTypeImplementation_Jarfile(), ecorePackage.getEString(), "jarfile", null, 0, 1, RDBStructuredTypeImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBStructuredTypeImplementation_Language(), ecorePackage.getEString(), "language", null, 0, 1, RDBStructuredTypeImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBStructuredTypeImplementation_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, RDBStructuredTypeImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBStructuredTypeImplementation_Jar(), this.getRDBMemberType(), null, "jar", null, 0, 1, RDBStructuredTypeImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlCastEClass, SQLCast.class, "SQLCast", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSQLCast_TargetMemberType(), this.getRDBMemberType(), this.getRDBMemberType_TargetToCast(), "targetMemberType", null, 0, 1, SQLCast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLCast_SourceMemberType(), this.getRDBMemberType(), this.getRDBMemberType_SourceToCast(), "sourceMemberType", null, 0, 1, SQLCast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLCast_CastFunction(), this.getSQLSpecificRoutine(), this.getSQLSpecificRoutine_SqlCast(), "castFunction", null, 0, 1, SQLCast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlSpecificRoutineEClass, SQLSpecificRoutine.class, "SQLSpecificRoutine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLSpecificRoutine_Type(), ecorePackage.getEString(), "type", null, 0, 1, SQLSpecificRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLSpecificRoutine_SqlCast(), this.getSQLCast(), this.getSQLCast_CastFunction(), "sqlCast", null, 0, 1, SQLSpecificRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbDefinerEClass, RDBDefiner.class, "RDBDefiner", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBDefiner_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBDefiner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDefiner_Table(), this.getRDBAbstractTable(), this.getRDBAbstractTable_Definer(), "table", null, 0, -1, RDBDefiner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDefiner_Constraint(), this.getSQLConstraint(), this.getSQLConstraint_Definer(), "constraint", null, 0, -1, RDBDefiner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDefiner_UserDefinedType(), this.getRDBUserDefinedType(), this.getRDBUserDefinedType_Definer(), "userDefinedType", null, 0, -1, RDBDefiner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDefiner_Member(), this.getRDBMember(), this.getRDBMember_Definer(), "member", null, 0, -1, RDBDefiner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbFieldEClass, RDBField.class, "RDBField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBField_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBField_Type(), this.getRDBMemberType(), this.getRDBMemberType_Field(), "type", null, 0, 1, RDBField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBField_RowType(), this.getRDBRowType(), this.getRDBRowType_Fields(), "rowType", null, 0, 1, RDBField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbMemberEClass, RDBMember.class, "RDBMember", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBMember_AllowNull(), ecorePackage.getEBooleanObject(), "allowNull", null, 0, 1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBMember_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBMember_External(), ecorePackage.getEBoolean(), "external", null, 0, 1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMember_Definer(), this.getRDBDefiner(), this.getRDBDefiner_Member(), "definer", null, 0, 1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMember_Group(), this.getRDBNamedGroup(), this.getRDBNamedGroup_Members(), "group", null, 0, -1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMember_Schema(), this.getRDBSchema(), this.getRDBSchema_Members(), "schema", null, 0, 1, RDBMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBMember_StructuredType(), this.getRDBStructuredType(), this.getRDBStructuredType_Members(), "structuredType", null, 0, 1, RDBMember.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbAbstractColumnEClass, RDBAbstractColumn.class, "RDBAbstractColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBAbstractColumn_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, RDBAbstractColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractColumn_OwningTable(), this.getRDBAbstractTable(), this.getRDBAbstractTable_Columns(), "owningTable", null, 0, 1, RDBAbstractColumn.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbColumnEClass, RDBColumn.class, "RDBColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBColumn_SelfReferenceTable(), this.getRDBTable(), this.getRDBTable_SelfReferenceColumn(), "selfReferenceTable", null, 0, 1, RDBColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBColumn_Constraints(), this.getSQLConstraint(), null, "constraints", null, 0, -1, RDBColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBColumn_Triggers(), this.getRDBTrigger(), this.getRDBTrigger_Members(), "triggers", null, 0, -1, RDBColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbIdentityEClass, RDBIdentity.class, "RDBIdentity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBIdentity_StartValue(), ecorePackage.getEString(), "startValue", null, 0, 1, RDBIdentity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBIdentity_IncrementValue(), ecorePackage.getEString(), "incrementValue", null, 0, 1, RDBIdentity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBIdentity_Generated(), ecorePackage.getEBoolean(), "generated", null, 0, 1, RDBIdentity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbReferenceColumnEClass, RDBReferenceColumn.class, "RDBReferenceColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBReferenceColumn_TargetTable(), this.getRDBTable(), null, "targetTable", null, 0, 1, RDBReferenceColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBReferenceColumn_TargetColumn(), this.getRDBColumn(), null, "targetColumn", null, 0, 1, RDBReferenceColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbAbstractTableEClass, RDBAbstractTable.class, "RDBAbstractTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBAbstractTable_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBAbstractTable_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBAbstractTable_TableType(), this.getRDBTableType(), "tableType", "BASE", 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_Definer(), this.getRDBDefiner(), this.getRDBDefiner_Table(), "definer", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_IsA(), this.getRDBAbstractTable(), null, "isA", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_Database(), this.getRDBDatabase(), this.getRDBDatabase_TableGroup(), "database", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_Schema(), this.getRDBSchema(), this.getRDBSchema_Tables(), "schema", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_Parent(), this.getRDBAbstractTable(), null, "parent", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_RDBStructuredType(), this.getRDBStructuredType(), null, "RDBStructuredType", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_Columns(), this.getRDBAbstractColumn(), this.getRDBAbstractColumn_OwningTable(), "columns", null, 0, -1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_TypeStructure(), this.getRDBStructuredType(), this.getRDBStructuredType_TypeTable(), "typeStructure", null, 0, 1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAbstractTable_RDBView(), theSQLQueryPackage.getRDBView(), null, "RDBView", null, 0, -1, RDBAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbTableEClass, RDBTable.class, "RDBTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBTable_RDBAlias(), this.getRDBAlias(), this.getRDBAlias_Identifies(), "RDBAlias", null, 0, 1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_Identifies(), this.getRDBQueryIdentifier(), this.getRDBQueryIdentifier_Table(), "identifies", null, 0, -1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_SelfReferenceColumn(), this.getRDBColumn(), this.getRDBColumn_SelfReferenceTable(), "selfReferenceColumn", null, 0, 1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_NamedGroup(), this.getRDBNamedGroup(), this.getRDBNamedGroup_OwningTable(), "namedGroup", null, 0, -1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_PrimaryKey(), this.getSQLReference(), this.getSQLReference_Table(), "primaryKey", null, 0, 1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_Triggers(), this.getRDBTrigger(), this.getRDBTrigger_Table(), "triggers", null, 0, -1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_Constraints(), this.getSQLConstraint(), this.getSQLConstraint_Table(), "constraints", null, 0, -1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTable_Index(), this.getRDBIndex(), this.getRDBIndex_Table(), "index", null, 0, -1, RDBTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbAliasEClass, RDBAlias.class, "RDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBAlias_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAlias_IsATable(), this.getRDBTable(), null, "isATable", null, 0, 1, RDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAlias_Identifies(), this.getRDBTable(), this.getRDBTable_RDBAlias(), "identifies", null, 0, 1, RDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBAlias_Database(), this.getRDBDatabase(), this.getRDBDatabase_AliasGroup(), "database", null, 0, 1, RDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbQueryIdentifierEClass, RDBQueryIdentifier.class, "RDBQueryIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBQueryIdentifier_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBQueryIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBQueryIdentifier_Alias(), this.getRDBAlias(), null, "alias", null, 0, 1, RDBQueryIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBQueryIdentifier_Table(), this.getRDBTable(), this.getRDBTable_Identifies(), "table", null, 0, 1, RDBQueryIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbNamedGroupEClass, RDBNamedGroup.class, "RDBNamedGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBNamedGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBNamedGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBNamedGroup_Members(), this.getRDBMember(), this.getRDBMember_Group(), "members", null, 0, -1, RDBNamedGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBNamedGroup_OwningTable(), this.getRDBTable(), this.getRDBTable_NamedGroup(), "owningTable", null, 0, 1, RDBNamedGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbReferenceByKeyEClass, RDBReferenceByKey.class, "RDBReferenceByKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBReferenceByKey_DeleteTarget(), ecorePackage.getEBoolean(), "deleteTarget", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBReferenceByKey_TargetRequired(), ecorePackage.getEBooleanObject(), "targetRequired", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBReferenceByKey_OnDelete(), ecorePackage.getEString(), "onDelete", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBReferenceByKey_OnUpdate(), ecorePackage.getEString(), "onUpdate", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBReferenceByKey_Target(), this.getSQLReference(), null, "target", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBReferenceByKey_Constraint(), this.getSQLConstraint(), this.getSQLConstraint_ReferenceByKey(), "constraint", null, 0, 1, RDBReferenceByKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlReferenceEClass, SQLReference.class, "SQLReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSQLReference_ReferenceByKey(), this.getRDBReferenceByKey(), null, "referenceByKey", null, 0, -1, SQLReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLReference_Table(), this.getRDBTable(), this.getRDBTable_PrimaryKey(), "table", null, 0, 1, SQLReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLReference_Constraint(), this.getSQLConstraint(), this.getSQLConstraint_PrimaryKey(), "constraint", null, 0, 1, SQLReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbIndexEClass, RDBIndex.class, "RDBIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBIndex_Contraint(), this.getSQLConstraint(), this.getSQLConstraint_Index(), "contraint", null, 0, 1, RDBIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBIndex_Table(), this.getRDBTable(), this.getRDBTable_Index(), "table", null, 0, 1, RDBIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlConstraintEClass, SQLConstraint.class, "SQLConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLConstraint_Name(), ecorePackage.getEString(), "name", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLConstraint_Type(), ecorePackage.getEString(), "type", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLConstraint_CheckTime(), ecorePackage.getEString(), "checkTime", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLConstraint_Body(), ecorePackage.getEString(), "body", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_Definer(), this.getRDBDefiner(), this.getRDBDefiner_Constraint(), "definer", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_ReferenceByKey(), this.getRDBReferenceByKey(), this.getRDBReferenceByKey_Constraint(), "referenceByKey", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_Members(), this.getRDBColumn(), null, "members", null, 0, -1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_PrimaryKey(), this.getSQLReference(), this.getSQLReference_Constraint(), "primaryKey", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_Schema(), this.getRDBSchema(), this.getRDBSchema_Constraints(), "schema", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_Index(), this.getRDBIndex(), this.getRDBIndex_Contraint(), "index", null, 0, 1, SQLConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLConstraint_Table(), this.getRDBTable(), this.getRDBTable_Constraints(), "table", null, 0, 1, SQLConstraint.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbTriggerEClass, RDBTrigger.class, "RDBTrigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBTrigger_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBTrigger_Type(), this.getRDBTriggerEventType(), "type", "INSERT", 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBTrigger_ActivationTime(), this.getRDBTriggerActivationTime(), "activationTime", "BEFORE", 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBTrigger_Body(), ecorePackage.getEString(), "body", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBTrigger_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTrigger_Table(), this.getRDBTable(), this.getRDBTable_Triggers(), "table", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTrigger_Members(), this.getRDBColumn(), this.getRDBColumn_Triggers(), "members", null, 0, -1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTrigger_Schema(), this.getRDBSchema(), this.getRDBSchema_Triggers(), "schema", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBTrigger_Database(), this.getRDBDatabase(), this.getRDBDatabase_TriggerGroup(), "database", null, 0, 1, RDBTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbSchemaEClass, RDBSchema.class, "RDBSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBSchema_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Triggers(), this.getRDBTrigger(), this.getRDBTrigger_Schema(), "triggers", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Database(), this.getRDBDatabase(), this.getRDBDatabase_Schemata(), "database", null, 0, 1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Constraints(), this.getSQLConstraint(), this.getSQLConstraint_Schema(), "constraints", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_UserDefinedTypes(), this.getRDBUserDefinedType(), this.getRDBUserDefinedType_Schema(), "userDefinedTypes", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Routines(), theEcorePackage.getEObject(), null, "routines", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Members(), this.getRDBMember(), this.getRDBMember_Schema(), "members", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Tables(), this.getRDBAbstractTable(), this.getRDBAbstractTable_Schema(), "tables", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBSchema_Jar(), theEcorePackage.getEObject(), null, "jar", null, 0, -1, RDBSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbDatabaseEClass, RDBDatabase.class, "RDBDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBDatabase_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBDatabase_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_Statement(), theEcorePackage.getEObject(), null, "statement", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_Schemata(), this.getRDBSchema(), this.getRDBSchema_Database(), "schemata", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_TableGroup(), this.getRDBAbstractTable(), this.getRDBAbstractTable_Database(), "tableGroup", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_AliasGroup(), this.getRDBAlias(), this.getRDBAlias_Database(), "aliasGroup", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_TriggerGroup(), this.getRDBTrigger(), this.getRDBTrigger_Database(), "triggerGroup", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_StructuredTypeGroup(), this.getRDBStructuredType(), this.getRDBStructuredType_Database(), "structuredTypeGroup", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_Connection(), this.getRDBConnection(), this.getRDBConnection_Database(), "connection", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_Domain(), this.getSQLVendor(), null, "domain", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_DataTypeSet(), this.getSQLPrimitives(), null, "dataTypeSet", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_RlCon(), theRLogicPackage.getRLDBConnection(), null, "rlCon", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBDatabase_DocFileName(), ecorePackage.getEString(), "docFileName", null, 0, 1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBDatabase_Routines(), theRLogicPackage.getRLRoutine(), null, "routines", null, 0, -1, RDBDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbConnectionEClass, RDBConnection.class, "RDBConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBConnection_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Userid(), ecorePackage.getEString(), "userid", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Password(), ecorePackage.getEString(), "password", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Url(), ecorePackage.getEString(), "url", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Host(), ecorePackage.getEString(), "host", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Driver(), ecorePackage.getEString(), "driver", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_OtherDriver(), ecorePackage.getEString(), "otherDriver", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_ClassLocation(), ecorePackage.getEString(), "classLocation", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_DbName(), ecorePackage.getEString(), "dbName", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnection_Live(), ecorePackage.getEBoolean(), "live", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBConnection_Database(), this.getRDBDatabase(), this.getRDBDatabase_Connection(), "database", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBConnection_Filter(), this.getRDBConnectionFilter(), null, "filter", null, 0, -1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRDBConnection_JdbcDriver(), this.getJDBCDriver(), null, "jdbcDriver", null, 0, 1, RDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterEClass, Filter.class, "Filter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFilter_FilterElement(), this.getFilterElement(), null, "filterElement", null, 0, -1, Filter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterElementEClass, FilterElement.class, "FilterElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterElement_Enabled(), ecorePackage.getEBooleanObject(), "enabled", null, 0, 1, FilterElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterElement_Target(), ecorePackage.getEString(), "target", null, 0, 1, FilterElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterElement_Text(), ecorePackage.getEString(), "text", null, 0, 1, FilterElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterElement_Predicate(), ecorePackage.getEString(), "predicate", null, 0, 1, FilterElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterElement_Operator(), ecorePackage.getEString(), "operator", null, 0, 1, FilterElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbConnectionFilterEClass, RDBConnectionFilter.class, "RDBConnectionFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBConnectionFilter_SchemaFilter(), ecorePackage.getEBooleanObject(), "schemaFilter", null, 0, 1, RDBConnectionFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBConnectionFilter_LanguageType(), ecorePackage.getEString(), "languageType", null, 0, 1, RDBConnectionFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jdbcDriverEClass, JDBCDriver.class, "JDBCDriver", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJDBCDriver_Name(), ecorePackage.getEString(), "name", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_IsLocal(), ecorePackage.getEBoolean(), "isLocal", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_ProductName(), ecorePackage.getEString(), "productName", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_Protocol(), ecorePackage.getEString(), "protocol", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_Subprotocol(), ecorePackage.getEString(), "subprotocol", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_DriverClassName(), ecorePackage.getEString(), "driverClassName", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_DefaultPortNumber(), ecorePackage.getEString(), "defaultPortNumber", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_SubprotocolTemplate(), ecorePackage.getEString(), "subprotocolTemplate", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_HostSubnameTemplate(), ecorePackage.getEString(), "hostSubnameTemplate", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_PortSubnameTemplate(), ecorePackage.getEString(), "portSubnameTemplate", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_DbSubnameTemplate(), ecorePackage.getEString(), "dbSubnameTemplate", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJDBCDriver_ReaderClassName(), ecorePackage.getEString(), "readerClassName", null, 0, 1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJDBCDriver_Vendor(), this.getSQLVendor(), this.getSQLVendor_Drivers(), "vendor", null, 0, 1, JDBCDriver.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJDBCDriver_MetaData(), this.getRDBNameValuePair(), null, "metaData", null, 0, -1, JDBCDriver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rdbNameValuePairEClass, RDBNameValuePair.class, "RDBNameValuePair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRDBNameValuePair_Name(), ecorePackage.getEString(), "name", null, 0, 1, RDBNameValuePair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRDBNameValuePair_Value(), ecorePackage.getEString(), "value", null, 0, 1, RDBNameValuePair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlVendorEClass, SQLVendor.class, "SQLVendor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLVendor_DomainType(), this.getSQLVendorType(), "domainType", "SQL92", 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_AllowSchemas(), ecorePackage.getEBoolean(), "allowSchemas", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_AllowViews(), ecorePackage.getEBoolean(), "allowViews", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_DelimitingChar(), ecorePackage.getEString(), "delimitingChar", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_DefaultSchema(), ecorePackage.getEString(), "defaultSchema", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_DbNameLength(), ecorePackage.getEInt(), "dbNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_SchNameLength(), ecorePackage.getEInt(), "schNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_TblNameLength(), ecorePackage.getEInt(), "tblNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_ColNameLength(), ecorePackage.getEInt(), "colNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_ViewNameLength(), ecorePackage.getEInt(), "viewNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_IdxNameLength(), ecorePackage.getEInt(), "idxNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_PkNameLength(), ecorePackage.getEInt(), "pkNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_FkNameLength(), ecorePackage.getEInt(), "fkNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_ChkNameLength(), ecorePackage.getEInt(), "chkNameLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_PkLength(), ecorePackage.getEInt(), "pkLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_FkLength(), ecorePackage.getEInt(), "fkLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_ChkLength(), ecorePackage.getEInt(), "chkLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_UniLength(), ecorePackage.getEInt(), "uniLength", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLVendor_Id(), ecorePackage.getEString(), "id", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLVendor_DataTypeSet(), this.getSQLPrimitives(), null, "dataTypeSet", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLVendor_Drivers(), this.getJDBCDriver(), this.getJDBCDriver_Vendor(), "drivers", null, 0, -1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLVendor_SystemFilter(), this.getRDBConnectionFilter(), null, "systemFilter", null, 0, 1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLVendor_MetaData(), this.getRDBNameValuePair(), null, "metaData", null, 0, -1, SQLVendor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlPrimitivesEClass, SQLPrimitives.class, "SQLPrimitives", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLPrimitives_Id(), ecorePackage.getEString(), "id", null, 0, 1, SQLPrimitives.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLPrimitives_Vendor(), this.getSQLVendorType(), "vendor", "SQL92", 0, 1, SQLPrimitives.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSQLPrimitives_Types(), this.getRDBPredefinedType(), this.getRDBPredefinedType_Primitives(), "types", null, 0, -1, SQLPrimitives.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(sqlVendorTypeEEnum, SQLVendorType.class, "SQLVendorType");
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.SQL92_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.SQL99_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBNT_V71_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBNT_V72_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBNT_V8_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBNT_V82_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBOS390_V6_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBOS390_V7_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBOS390_V8_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBAS400_V4_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBAS400_V5_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBAS400_V52_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2UDBAS400_V53_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2EVERYPLACE_V81_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.CLOUDSCAPE_V51_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.DB2CLOUDSCAPE_V82_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.INFORMIX_V93_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.INFORMIX_V94_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.MSSQLSERVER_V7_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.MSSQLSERVER_V70_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.SYBASE_V12_LITERAL);
		addEEnumLiteral(sqlVendorTypeEEnum, SQLVendorType.SYBASE_V125_LITERAL);

		initEEnum(sqlDefinedTypeEEnum, SQLDefinedType.class, "SQLDefinedType");
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.CHARACTER_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.CHARACTERVARYING_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.CHARACTERLARGEOBJECT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.NATIONALCHARACTER_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.NATIONALCHARACTERVARYING_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.NATIONALCHARACTERLARGEOBJECT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.BIT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.BITVARYING_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.BINARYLARGEOBJECT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.NUMERIC_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.DECIMAL_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.INTEGER_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.SMALLINT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.BIGINT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.FLOAT_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.REAL_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.DOUBLEPRECISION_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.BOOLEAN_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.DATE_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.TIME_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.TIMESTAMP_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.INTERVAL_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.DATALINK_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.ARRAY_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.REF_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.ROW_LITERAL);
		addEEnumLiteral(sqlDefinedTypeEEnum, SQLDefinedType.USERDEFINED_LITERAL);

		initEEnum(sqlIntervalQualifierEEnum, SQLIntervalQualifier.class, "SQLIntervalQualifier");
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_YEAR_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_MONTH_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_DAY_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_HOUR_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_MINUTE_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_SECOND_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_YEAR_MONTH_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_DAY_MINUTE_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_DAY_SECOND_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_HOUR_MINUTE_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_HOUR_SECOND_LITERAL);
		addEEnumLiteral(sqlIntervalQualifierEEnum, SQLIntervalQualifier.SQL_MINUTE_SECOND_LITERAL);

		initEEnum(dataLinkControlOptionEEnum, DataLinkControlOption.class, "DataLinkControlOption");
		addEEnumLiteral(dataLinkControlOptionEEnum, DataLinkControlOption.NOFILELINKCONTROL_LITERAL);
		addEEnumLiteral(dataLinkControlOptionEEnum, DataLinkControlOption.FILELINKCONTROL_LITERAL);
		addEEnumLiteral(dataLinkControlOptionEEnum, DataLinkControlOption.FILELINKCONTROLDEFAULT_LITERAL);

		initEEnum(rdbTableTypeEEnum, RDBTableType.class, "RDBTableType");
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.BASE_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.VIEW_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.GLOBAL_TEMPORARY_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.LOCAL_TEMPORARY_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.NICKNAME_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.ALIAS_LITERAL);
		addEEnumLiteral(rdbTableTypeEEnum, RDBTableType.SYNONYM_LITERAL);

		initEEnum(rdbTriggerEventTypeEEnum, RDBTriggerEventType.class, "RDBTriggerEventType");
		addEEnumLiteral(rdbTriggerEventTypeEEnum, RDBTriggerEventType.INSERT_LITERAL);
		addEEnumLiteral(rdbTriggerEventTypeEEnum, RDBTriggerEventType.DELETE_LITERAL);
		addEEnumLiteral(rdbTriggerEventTypeEEnum, RDBTriggerEventType.UPDATE_LITERAL);

		initEEnum(rdbTriggerActivationTimeEEnum, RDBTriggerActivationTime.class, "RDBTriggerActivationTime");
		addEEnumLiteral(rdbTriggerActivationTimeEEnum, RDBTriggerActivationTime.BEFORE_LITERAL);
		addEEnumLiteral(rdbTriggerActivationTimeEEnum, RDBTriggerActivationTime.AFTER_LITERAL);
		addEEnumLiteral(rdbTriggerActivationTimeEEnum, RDBTriggerActivationTime.INSTEADOF_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //RDBSchemaPackageImpl
