package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACCaptureParms;
import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACDatacomColumn;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACExtendedOptions;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumnIndex;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACPrivilege;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;
import com.ibm.db.models.db2.cac.CACReplQueue;
import com.ibm.db.models.db2.cac.CACReplSub;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACSendQueue;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.CACSubQueue;
import com.ibm.db.models.db2.cac.CACSubscription;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACUser;
import com.ibm.db.models.db2.cac.CACView;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.IMSDBDType;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.cac.NameType;
import com.ibm.db.models.db2.cac.SelectionMethodType;
import com.ibm.db.models.db2.cac.VsamDataSetType;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class CACModelPackageImpl extends EPackageImpl implements CACModelPackage {
	private EClass cacDatabaseEClass = null;

	private EClass cacSchemaEClass = null;

	private EClass cacTableEClass = null;

	private EClass cacSeqTableEClass = null;

	private EClass cacNativeVSAMTableEClass = null;

	private EClass caccicsvsamTableEClass = null;

	private EClass cacimsTableEClass = null;

	private EClass cacidmsTableEClass = null;

	private EClass cacAdabasTableEClass = null;

	private EClass cacdb2TableEClass = null;

	private EClass cacDatacomTableEClass = null;

	private EClass cacColumnEClass = null;

	private EClass cacidmsColumnEClass = null;

	private EClass cacimsColumnEClass = null;

	private EClass cacAdabasColumnEClass = null;

	private EClass cacDatacomColumnEClass = null;

	private EClass cacArrayEClass = null;

	private EClass cacViewEClass = null;

	private EClass cacIndexEClass = null;

	private EClass cacimsIndexEClass = null;

	private EClass cacidmsPathEClass = null;

	private EClass cacimsSegmentEClass = null;

	private EClass cacpcbNameEClass = null;

	private EClass cacpcbNumberEClass = null;

	private EClass cacCaptureParmsEClass = null;

	private EClass cacChangeCaptureEClass = null;

	private EClass cacPublicationEClass = null;

	private EClass cacSubscriptionEClass = null;

	private EClass cacReplSubEClass = null;

	private EClass cacSendQueueEClass = null;

	private EClass cacPubQueueEClass = null;

	private EClass cacSubQueueEClass = null;

	private EClass cacReplQueueEClass = null;

	private EClass cacProcedureEClass = null;

	private EClass cacPrivilegeEClass = null;

	private EClass cacExtendedOptionsEClass = null;

	private EClass cacUserEClass = null;

	private EClass cacidmsColumnIndexEClass = null;

	private EEnum vsamDataSetTypeEEnum = null;

	private EEnum selectionMethodTypeEEnum = null;

	private EEnum mappingUsageTypeEEnum = null;

	private EEnum indexFileNameTypeEEnum = null;

	private EEnum dbmsTypeEEnum = null;

	private EEnum nameTypeEEnum = null;

	private EEnum imsdbdTypeEEnum = null;

	private CACModelPackageImpl() {
		super(eNS_URI, CACModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CACModelPackage init() {
		if (isInited) return (CACModelPackage)EPackage.Registry.INSTANCE.getEPackage(CACModelPackage.eNS_URI);

		// Obtain or create and register package
		CACModelPackageImpl theCACModelPackage = (CACModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CACModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CACModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCACModelPackage.createPackageContents();

		// Initialize created meta-data
		theCACModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCACModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(CACModelPackage.eNS_URI, theCACModelPackage);
		return theCACModelPackage;
	}

	public EClass getCACDatabase() {
		return cacDatabaseEClass;
	}

	public EReference getCACDatabase_Subscriptions() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACDatabase_PubQs() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACDatabase_Publications() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACDatabase_CaptureParms() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCACDatabase_SubQs() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(4);
	}

	public EReference getCACDatabase_ReplQs() {
		return (EReference)cacDatabaseEClass.getEStructuralFeatures().get(5);
	}

	public EClass getCACSchema() {
		return cacSchemaEClass;
	}

	public EClass getCACTable() {
		return cacTableEClass;
	}

	public EAttribute getCACTable_DbmsType() {
		return (EAttribute)cacTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACTable_DataCapture() {
		return (EAttribute)cacTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACTable_MappingUsage() {
		return (EAttribute)cacTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACTable_FileReference() {
		return (EAttribute)cacTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCACTable_Arrays() {
		return (EReference)cacTableEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCACSeqTable() {
		return cacSeqTableEClass;
	}

	public EAttribute getCACSeqTable_DataSetName() {
		return (EAttribute)cacSeqTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACSeqTable_RecordExitName() {
		return (EAttribute)cacSeqTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACSeqTable_RecordExitMaxLen() {
		return (EAttribute)cacSeqTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACSeqTable_NameType() {
		return (EAttribute)cacSeqTableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACNativeVSAMTable() {
		return cacNativeVSAMTableEClass;
	}

	public EAttribute getCACNativeVSAMTable_DataSetName() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACNativeVSAMTable_RecordExitName() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACNativeVSAMTable_RecordExitMaxLen() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACNativeVSAMTable_NameType() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACNativeVSAMTable_XmURL() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACNativeVSAMTable_LogSuffix() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACNativeVSAMTable_VsamDataSet() {
		return (EAttribute)cacNativeVSAMTableEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCACCICSVSAMTable() {
		return caccicsvsamTableEClass;
	}

	public EAttribute getCACCICSVSAMTable_DataSetName() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACCICSVSAMTable_RecordExitName() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACCICSVSAMTable_RecordExitMaxLen() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACCICSVSAMTable_NameType() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACCICSVSAMTable_XmURL() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACCICSVSAMTable_LogSuffix() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACCICSVSAMTable_RemoteNetwork() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACCICSVSAMTable_CicsApplid() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACCICSVSAMTable_CicsFCTName() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACCICSVSAMTable_LocalApplid() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCACCICSVSAMTable_CicsTransid() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCACCICSVSAMTable_LogMode() {
		return (EAttribute)caccicsvsamTableEClass.getEStructuralFeatures().get(11);
	}

	public EClass getCACIMSTable() {
		return cacimsTableEClass;
	}

	public EAttribute getCACIMSTable_DbdType() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIMSTable_DbdName() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIMSTable_PsbName() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACIMSTable_JoinPsbName() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACIMSTable_SelectionMethod() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACIMSTable_PcbPrefix() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCACIMSTable_PcbName() {
		return (EReference)cacimsTableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getCACIMSTable_PcbNumber() {
		return (EReference)cacimsTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACIMSTable_ImsSSID() {
		return (EAttribute)cacimsTableEClass.getEStructuralFeatures().get(8);
	}

	public EReference getCACIMSTable_CACIMSSegment() {
		return (EReference)cacimsTableEClass.getEStructuralFeatures().get(9);
	}

	public EReference getCACIMSTable_IndexRoot() {
		return (EReference)cacimsTableEClass.getEStructuralFeatures().get(10);
	}

	public EReference getCACIMSTable_LeafSegment() {
		return (EReference)cacimsTableEClass.getEStructuralFeatures().get(11);
	}

	public EClass getCACIDMSTable() {
		return cacidmsTableEClass;
	}

	public EAttribute getCACIDMSTable_SubschemaName() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIDMSTable_SchemaName() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIDMSTable_SchemaVersion() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACIDMSTable_DictionaryDatabaseName() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACIDMSTable_AccessModule() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACIDMSTable_DatabaseName() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCACIDMSTable_CACIDMSPath() {
		return (EReference)cacidmsTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACIDMSTable_Remote() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACIDMSTable_RemoteSubschema() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACIDMSTable_FileReference2() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCACIDMSTable_VsamDataSet() {
		return (EAttribute)cacidmsTableEClass.getEStructuralFeatures().get(10);
	}

	public EClass getCACAdabasTable() {
		return cacAdabasTableEClass;
	}

	public EAttribute getCACAdabasTable_AdabasFile() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACAdabasTable_ViewName() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACAdabasTable_ReadPassword() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACAdabasTable_ModifyPassword() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACAdabasTable_AdabasDBID() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACAdabasTable_ReadEncrypted() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACAdabasTable_ModifyEncrypted() {
		return (EAttribute)cacAdabasTableEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCACDB2Table() {
		return cacdb2TableEClass;
	}

	public EAttribute getCACDB2Table_Db2SubsystemId() {
		return (EAttribute)cacdb2TableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACDB2Table_Db2TableType() {
		return (EAttribute)cacdb2TableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACDB2Table_Db2Creator() {
		return (EAttribute)cacdb2TableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACDB2Table_Db2Plan() {
		return (EAttribute)cacdb2TableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACDB2Table_Db2TableName() {
		return (EAttribute)cacdb2TableEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCACDatacomTable() {
		return cacDatacomTableEClass;
	}

	public EAttribute getCACDatacomTable_DatacomTableName() {
		return (EAttribute)cacDatacomTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACDatacomTable_UrtName() {
		return (EAttribute)cacDatacomTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACDatacomTable_StatusVersion() {
		return (EAttribute)cacDatacomTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCACColumn() {
		return cacColumnEClass;
	}

	public EReference getCACColumn_InArray() {
		return (EReference)cacColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACColumn_Arrays() {
		return (EReference)cacColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACColumn_FieldOffset() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACColumn_DependsOn() {
		return (EReference)cacColumnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACColumn_Level() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACColumn_FieldLength() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACColumn_FieldProc() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACColumn_MapAsArray() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACColumn_MapGroup() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACColumn_VarArray() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCACColumn_ClassicDatatype() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCACColumn_CopybookObjects() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCACColumn_NullValue() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCACColumn_PictureClause() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getCACColumn_OrigClassicDatatype() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getCACColumn_OrigClassicUsage() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getCACColumn_LongDescription() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getCACColumn_UnMappable() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getCACColumn_MapSpecified() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getCACColumn_MapOneOnly() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getCACColumn_Contains88Elements() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getCACColumn_UseRecordLength() {
		return (EAttribute)cacColumnEClass.getEStructuralFeatures().get(21);
	}

	public EClass getCACIDMSColumn() {
		return cacidmsColumnEClass;
	}

	public EReference getCACIDMSColumn_Record() {
		return (EReference)cacidmsColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIDMSColumn_ElementName() {
		return (EAttribute)cacidmsColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIDMSColumn_CalcKey() {
		return (EAttribute)cacidmsColumnEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACIDMSColumn_CACIDMSColumnIndex() {
		return (EReference)cacidmsColumnEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACIMSColumn() {
		return cacimsColumnEClass;
	}

	public EReference getCACIMSColumn_Segment() {
		return (EReference)cacimsColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIMSColumn_ImsFieldName() {
		return (EAttribute)cacimsColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIMSColumn_ImsFieldType() {
		return (EAttribute)cacimsColumnEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCACAdabasColumn() {
		return cacAdabasColumnEClass;
	}

	public EAttribute getCACAdabasColumn_DateFormat() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACAdabasColumn_FieldName() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACAdabasColumn_TimeFormat() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACAdabasColumn_FdtFormat() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACAdabasColumn_FdtOption() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACAdabasColumn_RedefinesOffset() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACAdabasColumn_DateField() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACAdabasColumn_TimeField() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACAdabasColumn_DE() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACAdabasColumn_Redefines() {
		return (EAttribute)cacAdabasColumnEClass.getEStructuralFeatures().get(9);
	}

	public EClass getCACDatacomColumn() {
		return cacDatacomColumnEClass;
	}

	public EClass getCACArray() {
		return cacArrayEClass;
	}

	public EAttribute getCACArray_Level() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACArray_NullColumn() {
		return (EReference)cacArrayEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACArray_OccursDependingOn() {
		return (EReference)cacArrayEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACArray_MaxOccurs() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACArray_Offset() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACArray_Length() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACArray_NullValue() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACArray_NullAll() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACArray_VarArray() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACArray_MapSpecified() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCACArray_MapOneOnly() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCACArray_MapAsArray() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCACArray_NullIsRule() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCACArray_FragmentID() {
		return (EAttribute)cacArrayEClass.getEStructuralFeatures().get(13);
	}

	public EClass getCACView() {
		return cacViewEClass;
	}

	public EAttribute getCACView_DataCapture() {
		return (EAttribute)cacViewEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACIndex() {
		return cacIndexEClass;
	}

	public EAttribute getCACIndex_FileNameType() {
		return (EAttribute)cacIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIndex_FileName() {
		return (EAttribute)cacIndexEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCACIMSIndex() {
		return cacimsIndexEClass;
	}

	public EAttribute getCACIMSIndex_SelectionMethod() {
		return (EAttribute)cacimsIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIMSIndex_PcbPrefix() {
		return (EAttribute)cacimsIndexEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACIMSIndex_PcbName() {
		return (EReference)cacimsIndexEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACIMSIndex_PcbNumber() {
		return (EReference)cacimsIndexEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACIDMSPath() {
		return cacidmsPathEClass;
	}

	public EAttribute getCACIDMSPath_RecordName() {
		return (EAttribute)cacidmsPathEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIDMSPath_Alias() {
		return (EAttribute)cacidmsPathEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACIDMSPath_NextPath() {
		return (EReference)cacidmsPathEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACIDMSPath_SetName() {
		return (EAttribute)cacidmsPathEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACIDMSPath_RecordLength() {
		return (EAttribute)cacidmsPathEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCACIMSSegment() {
		return cacimsSegmentEClass;
	}

	public EReference getCACIMSSegment_NextSegment() {
		return (EReference)cacimsSegmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIMSSegment_SegLength() {
		return (EAttribute)cacimsSegmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIMSSegment_SegSystemKey() {
		return (EAttribute)cacimsSegmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACIMSSegment_SegVarLength() {
		return (EAttribute)cacimsSegmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACIMSSegment_IndexRoot() {
		return (EAttribute)cacimsSegmentEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCACPCBName() {
		return cacpcbNameEClass;
	}

	public EAttribute getCACPCBName_PcbCount() {
		return (EAttribute)cacpcbNameEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACPCBName_PcbOrdinal() {
		return (EAttribute)cacpcbNameEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCACPCBNumber() {
		return cacpcbNumberEClass;
	}

	public EAttribute getCACPCBNumber_PcbCount() {
		return (EAttribute)cacpcbNumberEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACPCBNumber_PcbOrdinal() {
		return (EAttribute)cacpcbNumberEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCACCaptureParms() {
		return cacCaptureParmsEClass;
	}

	public EAttribute getCACCaptureParms_FileMgr() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACCaptureParms_QMgr() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACCaptureParms_RestartQ() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACCaptureParms_AdminQ() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACCaptureParms_CommitInterval() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACCaptureParms_ArchLevel() {
		return (EAttribute)cacCaptureParmsEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCACCaptureParms_Database() {
		return (EReference)cacCaptureParmsEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCACChangeCapture() {
		return cacChangeCaptureEClass;
	}

	public EAttribute getCACChangeCapture_State() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACChangeCapture_StateTime() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACChangeCapture_SendQueue() {
		return (EReference)cacChangeCaptureEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACChangeCapture_SourceDBMS() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACChangeCapture_SourceOwner() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACChangeCapture_SourceName() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACChangeCapture_SubType() {
		return (EAttribute)cacChangeCaptureEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCACPublication() {
		return cacPublicationEClass;
	}

	public EAttribute getCACPublication_Topic() {
		return (EAttribute)cacPublicationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACPublication_BeforeValues() {
		return (EAttribute)cacPublicationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACPublication_ChangedColsOnly() {
		return (EAttribute)cacPublicationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACPublication_Database() {
		return (EReference)cacPublicationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACSubscription() {
		return cacSubscriptionEClass;
	}

	public EReference getCACSubscription_Database() {
		return (EReference)cacSubscriptionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACReplSub() {
		return cacReplSubEClass;
	}

	public EAttribute getCACReplSub_TargetName() {
		return (EAttribute)cacReplSubEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACSendQueue() {
		return cacSendQueueEClass;
	}

	public EAttribute getCACSendQueue_State() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACSendQueue_StateTime() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACSendQueue_MsgFormat() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACSendQueue_SendQ() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACSendQueue_MaxMsgSize() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACSendQueue_MsgContentType() {
		return (EAttribute)cacSendQueueEClass.getEStructuralFeatures().get(5);
	}

	public EClass getCACPubQueue() {
		return cacPubQueueEClass;
	}

	public EReference getCACPubQueue_Database() {
		return (EReference)cacPubQueueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACSubQueue() {
		return cacSubQueueEClass;
	}

	public EReference getCACSubQueue_Database() {
		return (EReference)cacSubQueueEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACReplQueue() {
		return cacReplQueueEClass;
	}

	public EAttribute getCACReplQueue_RecvQ() {
		return (EAttribute)cacReplQueueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACReplQueue_ErrorAction() {
		return (EAttribute)cacReplQueueEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACReplQueue_HeartbeatInterval() {
		return (EAttribute)cacReplQueueEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACReplQueue_Database() {
		return (EReference)cacReplQueueEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACProcedure() {
		return cacProcedureEClass;
	}

	public EClass getCACPrivilege() {
		return cacPrivilegeEClass;
	}

	public EAttribute getCACPrivilege_Revoke() {
		return (EAttribute)cacPrivilegeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCACExtendedOptions() {
		return cacExtendedOptionsEClass;
	}

	public EClass getCACUser() {
		return cacUserEClass;
	}

	public EClass getCACIDMSColumnIndex() {
		return cacidmsColumnIndexEClass;
	}

	public EAttribute getCACIDMSColumnIndex_KeyLength() {
		return (EAttribute)cacidmsColumnIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACIDMSColumnIndex_OffsetInKey() {
		return (EAttribute)cacidmsColumnIndexEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACIDMSColumnIndex_SortOrder() {
		return (EAttribute)cacidmsColumnIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACIDMSColumnIndex_AccessMethod() {
		return (EAttribute)cacidmsColumnIndexEClass.getEStructuralFeatures().get(3);
	}

	public EEnum getVsamDataSetType() {
		return vsamDataSetTypeEEnum;
	}

	public EEnum getSelectionMethodType() {
		return selectionMethodTypeEEnum;
	}

	public EEnum getMappingUsageType() {
		return mappingUsageTypeEEnum;
	}

	public EEnum getIndexFileNameType() {
		return indexFileNameTypeEEnum;
	}

	public EEnum getDBMSType() {
		return dbmsTypeEEnum;
	}

	public EEnum getNameType() {
		return nameTypeEEnum;
	}

	public EEnum getIMSDBDType() {
		return imsdbdTypeEEnum;
	}

	public CACModelFactory getCACModelFactory() {
		return (CACModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cacDatabaseEClass = createEClass(CAC_DATABASE);
		createEReference(cacDatabaseEClass, CAC_DATABASE__SUBSCRIPTIONS);
		createEReference(cacDatabaseEClass, CAC_DATABASE__PUB_QS);
		createEReference(cacDatabaseEClass, CAC_DATABASE__PUBLICATIONS);
		createEReference(cacDatabaseEClass, CAC_DATABASE__CAPTURE_PARMS);
		createEReference(cacDatabaseEClass, CAC_DATABASE__SUB_QS);
		createEReference(cacDatabaseEClass, CAC_DATABASE__REPL_QS);

		cacSchemaEClass = createEClass(CAC_SCHEMA);

		cacTableEClass = createEClass(CAC_TABLE);
		createEAttribute(cacTableEClass, CAC_TABLE__DBMS_TYPE);
		createEAttribute(cacTableEClass, CAC_TABLE__DATA_CAPTURE);
		createEAttribute(cacTableEClass, CAC_TABLE__MAPPING_USAGE);
		createEAttribute(cacTableEClass, CAC_TABLE__FILE_REFERENCE);
		createEReference(cacTableEClass, CAC_TABLE__ARRAYS);

		cacSeqTableEClass = createEClass(CAC_SEQ_TABLE);
		createEAttribute(cacSeqTableEClass, CAC_SEQ_TABLE__DATA_SET_NAME);
		createEAttribute(cacSeqTableEClass, CAC_SEQ_TABLE__RECORD_EXIT_NAME);
		createEAttribute(cacSeqTableEClass, CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN);
		createEAttribute(cacSeqTableEClass, CAC_SEQ_TABLE__NAME_TYPE);

		cacNativeVSAMTableEClass = createEClass(CAC_NATIVE_VSAM_TABLE);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__NAME_TYPE);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__XM_URL);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX);
		createEAttribute(cacNativeVSAMTableEClass, CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET);

		caccicsvsamTableEClass = createEClass(CACCICSVSAM_TABLE);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__DATA_SET_NAME);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__RECORD_EXIT_NAME);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__RECORD_EXIT_MAX_LEN);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__NAME_TYPE);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__XM_URL);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__LOG_SUFFIX);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__REMOTE_NETWORK);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__CICS_APPLID);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__CICS_FCT_NAME);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__LOCAL_APPLID);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__CICS_TRANSID);
		createEAttribute(caccicsvsamTableEClass, CACCICSVSAM_TABLE__LOG_MODE);

		cacimsTableEClass = createEClass(CACIMS_TABLE);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__DBD_TYPE);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__DBD_NAME);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__PSB_NAME);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__JOIN_PSB_NAME);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__SELECTION_METHOD);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__PCB_PREFIX);
		createEReference(cacimsTableEClass, CACIMS_TABLE__PCB_NAME);
		createEReference(cacimsTableEClass, CACIMS_TABLE__PCB_NUMBER);
		createEAttribute(cacimsTableEClass, CACIMS_TABLE__IMS_SSID);
		createEReference(cacimsTableEClass, CACIMS_TABLE__CACIMS_SEGMENT);
		createEReference(cacimsTableEClass, CACIMS_TABLE__INDEX_ROOT);
		createEReference(cacimsTableEClass, CACIMS_TABLE__LEAF_SEGMENT);

		cacidmsTableEClass = createEClass(CACIDMS_TABLE);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__SUBSCHEMA_NAME);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__SCHEMA_NAME);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__SCHEMA_VERSION);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__DICTIONARY_DATABASE_NAME);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__ACCESS_MODULE);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__DATABASE_NAME);
		createEReference(cacidmsTableEClass, CACIDMS_TABLE__CACIDMS_PATH);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__REMOTE);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__REMOTE_SUBSCHEMA);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__FILE_REFERENCE2);
		createEAttribute(cacidmsTableEClass, CACIDMS_TABLE__VSAM_DATA_SET);

		cacAdabasTableEClass = createEClass(CAC_ADABAS_TABLE);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__ADABAS_FILE);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__VIEW_NAME);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__READ_PASSWORD);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__MODIFY_PASSWORD);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__ADABAS_DBID);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__READ_ENCRYPTED);
		createEAttribute(cacAdabasTableEClass, CAC_ADABAS_TABLE__MODIFY_ENCRYPTED);

		cacdb2TableEClass = createEClass(CACDB2_TABLE);
		createEAttribute(cacdb2TableEClass, CACDB2_TABLE__DB2_SUBSYSTEM_ID);
		createEAttribute(cacdb2TableEClass, CACDB2_TABLE__DB2_TABLE_TYPE);
		createEAttribute(cacdb2TableEClass, CACDB2_TABLE__DB2_CREATOR);
		createEAttribute(cacdb2TableEClass, CACDB2_TABLE__DB2_PLAN);
		createEAttribute(cacdb2TableEClass, CACDB2_TABLE__DB2_TABLE_NAME);

		cacDatacomTableEClass = createEClass(CAC_DATACOM_TABLE);
		createEAttribute(cacDatacomTableEClass, CAC_DATACOM_TABLE__DATACOM_TABLE_NAME);
		createEAttribute(cacDatacomTableEClass, CAC_DATACOM_TABLE__URT_NAME);
		createEAttribute(cacDatacomTableEClass, CAC_DATACOM_TABLE__STATUS_VERSION);

		cacColumnEClass = createEClass(CAC_COLUMN);
		createEReference(cacColumnEClass, CAC_COLUMN__IN_ARRAY);
		createEReference(cacColumnEClass, CAC_COLUMN__ARRAYS);
		createEAttribute(cacColumnEClass, CAC_COLUMN__FIELD_OFFSET);
		createEReference(cacColumnEClass, CAC_COLUMN__DEPENDS_ON);
		createEAttribute(cacColumnEClass, CAC_COLUMN__LEVEL);
		createEAttribute(cacColumnEClass, CAC_COLUMN__FIELD_LENGTH);
		createEAttribute(cacColumnEClass, CAC_COLUMN__FIELD_PROC);
		createEAttribute(cacColumnEClass, CAC_COLUMN__MAP_AS_ARRAY);
		createEAttribute(cacColumnEClass, CAC_COLUMN__MAP_GROUP);
		createEAttribute(cacColumnEClass, CAC_COLUMN__VAR_ARRAY);
		createEAttribute(cacColumnEClass, CAC_COLUMN__CLASSIC_DATATYPE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__COPYBOOK_OBJECTS);
		createEAttribute(cacColumnEClass, CAC_COLUMN__NULL_VALUE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__PICTURE_CLAUSE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__ORIG_CLASSIC_DATATYPE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__ORIG_CLASSIC_USAGE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__LONG_DESCRIPTION);
		createEAttribute(cacColumnEClass, CAC_COLUMN__UN_MAPPABLE);
		createEAttribute(cacColumnEClass, CAC_COLUMN__MAP_SPECIFIED);
		createEAttribute(cacColumnEClass, CAC_COLUMN__MAP_ONE_ONLY);
		createEAttribute(cacColumnEClass, CAC_COLUMN__CONTAINS88_ELEMENTS);
		createEAttribute(cacColumnEClass, CAC_COLUMN__USE_RECORD_LENGTH);

		cacidmsColumnEClass = createEClass(CACIDMS_COLUMN);
		createEReference(cacidmsColumnEClass, CACIDMS_COLUMN__RECORD);
		createEAttribute(cacidmsColumnEClass, CACIDMS_COLUMN__ELEMENT_NAME);
		createEAttribute(cacidmsColumnEClass, CACIDMS_COLUMN__CALC_KEY);
		createEReference(cacidmsColumnEClass, CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX);

		cacimsColumnEClass = createEClass(CACIMS_COLUMN);
		createEReference(cacimsColumnEClass, CACIMS_COLUMN__SEGMENT);
		createEAttribute(cacimsColumnEClass, CACIMS_COLUMN__IMS_FIELD_NAME);
		createEAttribute(cacimsColumnEClass, CACIMS_COLUMN__IMS_FIELD_TYPE);

		cacAdabasColumnEClass = createEClass(CAC_ADABAS_COLUMN);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__DATE_FORMAT);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__FIELD_NAME);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__TIME_FORMAT);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__FDT_FORMAT);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__FDT_OPTION);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__REDEFINES_OFFSET);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__DATE_FIELD);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__TIME_FIELD);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__DE);
		createEAttribute(cacAdabasColumnEClass, CAC_ADABAS_COLUMN__REDEFINES);

		cacDatacomColumnEClass = createEClass(CAC_DATACOM_COLUMN);

		cacArrayEClass = createEClass(CAC_ARRAY);
		createEAttribute(cacArrayEClass, CAC_ARRAY__LEVEL);
		createEReference(cacArrayEClass, CAC_ARRAY__NULL_COLUMN);
		createEReference(cacArrayEClass, CAC_ARRAY__OCCURS_DEPENDING_ON);
		createEAttribute(cacArrayEClass, CAC_ARRAY__MAX_OCCURS);
		createEAttribute(cacArrayEClass, CAC_ARRAY__OFFSET);
		createEAttribute(cacArrayEClass, CAC_ARRAY__LENGTH);
		createEAttribute(cacArrayEClass, CAC_ARRAY__NULL_VALUE);
		createEAttribute(cacArrayEClass, CAC_ARRAY__NULL_ALL);
		createEAttribute(cacArrayEClass, CAC_ARRAY__VAR_ARRAY);
		createEAttribute(cacArrayEClass, CAC_ARRAY__MAP_SPECIFIED);
		createEAttribute(cacArrayEClass, CAC_ARRAY__MAP_ONE_ONLY);
		createEAttribute(cacArrayEClass, CAC_ARRAY__MAP_AS_ARRAY);
		createEAttribute(cacArrayEClass, CAC_ARRAY__NULL_IS_RULE);
		createEAttribute(cacArrayEClass, CAC_ARRAY__FRAGMENT_ID);

		cacViewEClass = createEClass(CAC_VIEW);
		createEAttribute(cacViewEClass, CAC_VIEW__DATA_CAPTURE);

		cacIndexEClass = createEClass(CAC_INDEX);
		createEAttribute(cacIndexEClass, CAC_INDEX__FILE_NAME_TYPE);
		createEAttribute(cacIndexEClass, CAC_INDEX__FILE_NAME);

		cacimsIndexEClass = createEClass(CACIMS_INDEX);
		createEAttribute(cacimsIndexEClass, CACIMS_INDEX__SELECTION_METHOD);
		createEAttribute(cacimsIndexEClass, CACIMS_INDEX__PCB_PREFIX);
		createEReference(cacimsIndexEClass, CACIMS_INDEX__PCB_NAME);
		createEReference(cacimsIndexEClass, CACIMS_INDEX__PCB_NUMBER);

		cacidmsPathEClass = createEClass(CACIDMS_PATH);
		createEAttribute(cacidmsPathEClass, CACIDMS_PATH__RECORD_NAME);
		createEAttribute(cacidmsPathEClass, CACIDMS_PATH__ALIAS);
		createEReference(cacidmsPathEClass, CACIDMS_PATH__NEXT_PATH);
		createEAttribute(cacidmsPathEClass, CACIDMS_PATH__SET_NAME);
		createEAttribute(cacidmsPathEClass, CACIDMS_PATH__RECORD_LENGTH);

		cacimsSegmentEClass = createEClass(CACIMS_SEGMENT);
		createEReference(cacimsSegmentEClass, CACIMS_SEGMENT__NEXT_SEGMENT);
		createEAttribute(cacimsSegmentEClass, CACIMS_SEGMENT__SEG_LENGTH);
		createEAttribute(cacimsSegmentEClass, CACIMS_SEGMENT__SEG_SYSTEM_KEY);
		createEAttribute(cacimsSegmentEClass, CACIMS_SEGMENT__SEG_VAR_LENGTH);
		createEAttribute(cacimsSegmentEClass, CACIMS_SEGMENT__INDEX_ROOT);

		cacpcbNameEClass = createEClass(CACPCB_NAME);
		createEAttribute(cacpcbNameEClass, CACPCB_NAME__PCB_COUNT);
		createEAttribute(cacpcbNameEClass, CACPCB_NAME__PCB_ORDINAL);

		cacpcbNumberEClass = createEClass(CACPCB_NUMBER);
		createEAttribute(cacpcbNumberEClass, CACPCB_NUMBER__PCB_COUNT);
		createEAttribute(cacpcbNumberEClass, CACPCB_NUMBER__PCB_ORDINAL);

		cacCaptureParmsEClass = createEClass(CAC_CAPTURE_PARMS);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__FILE_MGR);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__Q_MGR);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__RESTART_Q);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__ADMIN_Q);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__COMMIT_INTERVAL);
		createEAttribute(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__ARCH_LEVEL);
		createEReference(cacCaptureParmsEClass, CAC_CAPTURE_PARMS__DATABASE);

		cacChangeCaptureEClass = createEClass(CAC_CHANGE_CAPTURE);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__STATE);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__STATE_TIME);
		createEReference(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__SEND_QUEUE);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__SOURCE_DBMS);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__SOURCE_OWNER);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__SOURCE_NAME);
		createEAttribute(cacChangeCaptureEClass, CAC_CHANGE_CAPTURE__SUB_TYPE);

		cacPublicationEClass = createEClass(CAC_PUBLICATION);
		createEAttribute(cacPublicationEClass, CAC_PUBLICATION__TOPIC);
		createEAttribute(cacPublicationEClass, CAC_PUBLICATION__BEFORE_VALUES);
		createEAttribute(cacPublicationEClass, CAC_PUBLICATION__CHANGED_COLS_ONLY);
		createEReference(cacPublicationEClass, CAC_PUBLICATION__DATABASE);

		cacSubscriptionEClass = createEClass(CAC_SUBSCRIPTION);
		createEReference(cacSubscriptionEClass, CAC_SUBSCRIPTION__DATABASE);

		cacReplSubEClass = createEClass(CAC_REPL_SUB);
		createEAttribute(cacReplSubEClass, CAC_REPL_SUB__TARGET_NAME);

		cacSendQueueEClass = createEClass(CAC_SEND_QUEUE);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__STATE);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__STATE_TIME);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__MSG_FORMAT);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__SEND_Q);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__MAX_MSG_SIZE);
		createEAttribute(cacSendQueueEClass, CAC_SEND_QUEUE__MSG_CONTENT_TYPE);

		cacPubQueueEClass = createEClass(CAC_PUB_QUEUE);
		createEReference(cacPubQueueEClass, CAC_PUB_QUEUE__DATABASE);

		cacSubQueueEClass = createEClass(CAC_SUB_QUEUE);
		createEReference(cacSubQueueEClass, CAC_SUB_QUEUE__DATABASE);

		cacReplQueueEClass = createEClass(CAC_REPL_QUEUE);
		createEAttribute(cacReplQueueEClass, CAC_REPL_QUEUE__RECV_Q);
		createEAttribute(cacReplQueueEClass, CAC_REPL_QUEUE__ERROR_ACTION);
		createEAttribute(cacReplQueueEClass, CAC_REPL_QUEUE__HEARTBEAT_INTERVAL);
		createEReference(cacReplQueueEClass, CAC_REPL_QUEUE__DATABASE);

		cacProcedureEClass = createEClass(CAC_PROCEDURE);

		cacPrivilegeEClass = createEClass(CAC_PRIVILEGE);
		createEAttribute(cacPrivilegeEClass, CAC_PRIVILEGE__REVOKE);

		cacExtendedOptionsEClass = createEClass(CAC_EXTENDED_OPTIONS);

		cacUserEClass = createEClass(CAC_USER);

		cacidmsColumnIndexEClass = createEClass(CACIDMS_COLUMN_INDEX);
		createEAttribute(cacidmsColumnIndexEClass, CACIDMS_COLUMN_INDEX__KEY_LENGTH);
		createEAttribute(cacidmsColumnIndexEClass, CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY);
		createEAttribute(cacidmsColumnIndexEClass, CACIDMS_COLUMN_INDEX__SORT_ORDER);
		createEAttribute(cacidmsColumnIndexEClass, CACIDMS_COLUMN_INDEX__ACCESS_METHOD);

		// Create enums
		vsamDataSetTypeEEnum = createEEnum(VSAM_DATA_SET_TYPE);
		selectionMethodTypeEEnum = createEEnum(SELECTION_METHOD_TYPE);
		mappingUsageTypeEEnum = createEEnum(MAPPING_USAGE_TYPE);
		indexFileNameTypeEEnum = createEEnum(INDEX_FILE_NAME_TYPE);
		dbmsTypeEEnum = createEEnum(DBMS_TYPE);
		nameTypeEEnum = createEEnum(NAME_TYPE);
		imsdbdTypeEEnum = createEEnum(IMSDBD_TYPE);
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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		DB2ModelPackage theDB2ModelPackage = (DB2ModelPackage)EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);
		SQLAccessControlPackage theSQLAccessControlPackage = (SQLAccessControlPackage)EPackage.Registry.INSTANCE.getEPackage(SQLAccessControlPackage.eNS_URI);

		// Add supertypes to classes
		cacDatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());
		cacSchemaEClass.getESuperTypes().add(theSQLSchemaPackage.getSchema());
		cacTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
		cacSeqTableEClass.getESuperTypes().add(this.getCACTable());
		cacNativeVSAMTableEClass.getESuperTypes().add(this.getCACTable());
		caccicsvsamTableEClass.getESuperTypes().add(this.getCACTable());
		cacimsTableEClass.getESuperTypes().add(this.getCACTable());
		cacidmsTableEClass.getESuperTypes().add(this.getCACTable());
		cacAdabasTableEClass.getESuperTypes().add(this.getCACTable());
		cacdb2TableEClass.getESuperTypes().add(this.getCACTable());
		cacDatacomTableEClass.getESuperTypes().add(this.getCACTable());
		cacColumnEClass.getESuperTypes().add(theSQLTablesPackage.getColumn());
		cacidmsColumnEClass.getESuperTypes().add(this.getCACColumn());
		cacimsColumnEClass.getESuperTypes().add(this.getCACColumn());
		cacAdabasColumnEClass.getESuperTypes().add(this.getCACColumn());
		cacDatacomColumnEClass.getESuperTypes().add(this.getCACColumn());
		cacArrayEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacViewEClass.getESuperTypes().add(theSQLTablesPackage.getViewTable());
		cacIndexEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Index());
		cacimsIndexEClass.getESuperTypes().add(this.getCACIndex());
		cacidmsPathEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacimsSegmentEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacpcbNameEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacpcbNumberEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacCaptureParmsEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacChangeCaptureEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacPublicationEClass.getESuperTypes().add(this.getCACChangeCapture());
		cacSubscriptionEClass.getESuperTypes().add(this.getCACChangeCapture());
		cacReplSubEClass.getESuperTypes().add(this.getCACSubscription());
		cacSendQueueEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		cacPubQueueEClass.getESuperTypes().add(this.getCACSendQueue());
		cacSubQueueEClass.getESuperTypes().add(this.getCACSendQueue());
		cacReplQueueEClass.getESuperTypes().add(this.getCACSendQueue());
		cacProcedureEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Procedure());
		cacPrivilegeEClass.getESuperTypes().add(theSQLAccessControlPackage.getPrivilege());
		cacExtendedOptionsEClass.getESuperTypes().add(theDB2ModelPackage.getDB2ExtendedOptions());
		cacUserEClass.getESuperTypes().add(theSQLAccessControlPackage.getUser());
		cacidmsColumnIndexEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(cacDatabaseEClass, CACDatabase.class, "CACDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACDatabase_Subscriptions(), this.getCACSubscription(), this.getCACSubscription_Database(), "subscriptions", null, 0, -1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACDatabase_PubQs(), this.getCACPubQueue(), this.getCACPubQueue_Database(), "pubQs", null, 0, -1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACDatabase_Publications(), this.getCACPublication(), this.getCACPublication_Database(), "publications", null, 0, -1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACDatabase_CaptureParms(), this.getCACCaptureParms(), this.getCACCaptureParms_Database(), "captureParms", null, 0, 1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACDatabase_SubQs(), this.getCACSubQueue(), this.getCACSubQueue_Database(), "subQs", null, 0, -1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACDatabase_ReplQs(), this.getCACReplQueue(), this.getCACReplQueue_Database(), "replQs", null, 0, -1, CACDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacSchemaEClass, CACSchema.class, "CACSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cacTableEClass, CACTable.class, "CACTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACTable_DbmsType(), this.getDBMSType(), "dbmsType", "SYSTEM", 0, 1, CACTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACTable_DataCapture(), theDB2ModelPackage.getDataCaptureType(), "dataCapture", "NONE", 0, 1, CACTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACTable_MappingUsage(), this.getMappingUsageType(), "mappingUsage", "READ_ONLY", 0, 1, CACTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACTable_FileReference(), ecorePackage.getEString(), "fileReference", null, 0, 1, CACTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACTable_Arrays(), this.getCACArray(), null, "arrays", null, 0, -1, CACTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacSeqTableEClass, CACSeqTable.class, "CACSeqTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACSeqTable_DataSetName(), ecorePackage.getEString(), "dataSetName", null, 0, 1, CACSeqTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSeqTable_RecordExitName(), ecorePackage.getEString(), "recordExitName", null, 0, 1, CACSeqTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSeqTable_RecordExitMaxLen(), ecorePackage.getEInt(), "recordExitMaxLen", null, 0, 1, CACSeqTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSeqTable_NameType(), this.getNameType(), "nameType", "DD", 0, 1, CACSeqTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacNativeVSAMTableEClass, CACNativeVSAMTable.class, "CACNativeVSAMTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACNativeVSAMTable_DataSetName(), ecorePackage.getEString(), "dataSetName", null, 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_RecordExitName(), ecorePackage.getEString(), "recordExitName", null, 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_RecordExitMaxLen(), ecorePackage.getEInt(), "recordExitMaxLen", null, 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_NameType(), this.getNameType(), "nameType", "DD", 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_XmURL(), ecorePackage.getEString(), "xmURL", null, 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_LogSuffix(), ecorePackage.getEString(), "logSuffix", null, 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACNativeVSAMTable_VsamDataSet(), this.getVsamDataSetType(), "vsamDataSet", "NONE", 0, 1, CACNativeVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(caccicsvsamTableEClass, CACCICSVSAMTable.class, "CACCICSVSAMTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACCICSVSAMTable_DataSetName(), ecorePackage.getEString(), "dataSetName", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_RecordExitName(), ecorePackage.getEString(), "recordExitName", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_RecordExitMaxLen(), ecorePackage.getEInt(), "recordExitMaxLen", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_NameType(), this.getNameType(), "nameType", "DD", 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_XmURL(), ecorePackage.getEString(), "xmURL", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_LogSuffix(), ecorePackage.getEString(), "logSuffix", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_RemoteNetwork(), ecorePackage.getEString(), "remoteNetwork", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_CicsApplid(), ecorePackage.getEString(), "cicsApplid", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_CicsFCTName(), ecorePackage.getEString(), "cicsFCTName", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_LocalApplid(), ecorePackage.getEString(), "localApplid", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_CicsTransid(), ecorePackage.getEString(), "cicsTransid", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCICSVSAMTable_LogMode(), ecorePackage.getEString(), "logMode", null, 0, 1, CACCICSVSAMTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacimsTableEClass, CACIMSTable.class, "CACIMSTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIMSTable_DbdType(), this.getIMSDBDType(), "dbdType", "HDAM", 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_PsbName(), ecorePackage.getEString(), "psbName", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_JoinPsbName(), ecorePackage.getEString(), "joinPsbName", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_SelectionMethod(), this.getSelectionMethodType(), "selectionMethod", "VERIFICATION", 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_PcbPrefix(), ecorePackage.getEString(), "pcbPrefix", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSTable_PcbName(), this.getCACPCBName(), null, "pcbName", null, 0, -1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSTable_PcbNumber(), this.getCACPCBNumber(), null, "pcbNumber", null, 0, -1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSTable_ImsSSID(), ecorePackage.getEString(), "imsSSID", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSTable_CACIMSSegment(), this.getCACIMSSegment(), null, "CACIMSSegment", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSTable_IndexRoot(), this.getCACIMSSegment(), null, "indexRoot", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSTable_LeafSegment(), this.getCACIMSSegment(), null, "leafSegment", null, 0, 1, CACIMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacidmsTableEClass, CACIDMSTable.class, "CACIDMSTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIDMSTable_SubschemaName(), ecorePackage.getEString(), "subschemaName", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_SchemaName(), ecorePackage.getEString(), "schemaName", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_SchemaVersion(), ecorePackage.getEString(), "schemaVersion", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_DictionaryDatabaseName(), ecorePackage.getEString(), "dictionaryDatabaseName", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_AccessModule(), ecorePackage.getEString(), "accessModule", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_DatabaseName(), ecorePackage.getEString(), "databaseName", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIDMSTable_CACIDMSPath(), this.getCACIDMSPath(), null, "CACIDMSPath", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_Remote(), ecorePackage.getEBoolean(), "remote", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_RemoteSubschema(), ecorePackage.getEString(), "remoteSubschema", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_FileReference2(), ecorePackage.getEString(), "fileReference2", null, 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSTable_VsamDataSet(), this.getVsamDataSetType(), "vsamDataSet", "NONE", 0, 1, CACIDMSTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacAdabasTableEClass, CACAdabasTable.class, "CACAdabasTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACAdabasTable_AdabasFile(), ecorePackage.getEInt(), "adabasFile", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_ViewName(), ecorePackage.getEString(), "viewName", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_ReadPassword(), ecorePackage.getEString(), "readPassword", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_ModifyPassword(), ecorePackage.getEString(), "modifyPassword", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_AdabasDBID(), ecorePackage.getEInt(), "adabasDBID", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_ReadEncrypted(), ecorePackage.getEBoolean(), "readEncrypted", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasTable_ModifyEncrypted(), ecorePackage.getEBoolean(), "modifyEncrypted", null, 0, 1, CACAdabasTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacdb2TableEClass, CACDB2Table.class, "CACDB2Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACDB2Table_Db2SubsystemId(), ecorePackage.getEString(), "db2SubsystemId", null, 0, 1, CACDB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDB2Table_Db2TableType(), ecorePackage.getEString(), "db2TableType", null, 0, 1, CACDB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDB2Table_Db2Creator(), ecorePackage.getEString(), "db2Creator", null, 0, 1, CACDB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDB2Table_Db2Plan(), ecorePackage.getEString(), "db2Plan", null, 0, 1, CACDB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDB2Table_Db2TableName(), ecorePackage.getEString(), "db2TableName", null, 0, 1, CACDB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacDatacomTableEClass, CACDatacomTable.class, "CACDatacomTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACDatacomTable_DatacomTableName(), ecorePackage.getEString(), "datacomTableName", null, 0, 1, CACDatacomTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDatacomTable_UrtName(), ecorePackage.getEString(), "urtName", null, 0, 1, CACDatacomTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACDatacomTable_StatusVersion(), ecorePackage.getEString(), "statusVersion", null, 0, 1, CACDatacomTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacColumnEClass, CACColumn.class, "CACColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACColumn_InArray(), this.getCACArray(), null, "inArray", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACColumn_Arrays(), this.getCACArray(), null, "arrays", null, 0, -1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_FieldOffset(), ecorePackage.getEInt(), "fieldOffset", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACColumn_DependsOn(), this.getCACColumn(), null, "dependsOn", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_Level(), ecorePackage.getEInt(), "level", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_FieldLength(), ecorePackage.getEInt(), "fieldLength", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_FieldProc(), ecorePackage.getEString(), "fieldProc", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_MapAsArray(), ecorePackage.getEBoolean(), "mapAsArray", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_MapGroup(), ecorePackage.getEBoolean(), "mapGroup", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_VarArray(), ecorePackage.getEBoolean(), "varArray", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_ClassicDatatype(), ecorePackage.getEString(), "classicDatatype", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_CopybookObjects(), ecorePackage.getEString(), "copybookObjects", null, 0, -1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_NullValue(), ecorePackage.getEString(), "nullValue", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_PictureClause(), ecorePackage.getEString(), "pictureClause", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_OrigClassicDatatype(), ecorePackage.getEString(), "origClassicDatatype", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_OrigClassicUsage(), ecorePackage.getEChar(), "origClassicUsage", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_LongDescription(), ecorePackage.getEString(), "longDescription", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_UnMappable(), ecorePackage.getEBoolean(), "unMappable", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_MapSpecified(), ecorePackage.getEBoolean(), "mapSpecified", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_MapOneOnly(), ecorePackage.getEBoolean(), "mapOneOnly", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_Contains88Elements(), ecorePackage.getEBoolean(), "contains88Elements", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACColumn_UseRecordLength(), ecorePackage.getEBoolean(), "useRecordLength", null, 0, 1, CACColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacidmsColumnEClass, CACIDMSColumn.class, "CACIDMSColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACIDMSColumn_Record(), this.getCACIDMSPath(), null, "record", null, 0, 1, CACIDMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSColumn_ElementName(), ecorePackage.getEString(), "elementName", null, 0, 1, CACIDMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSColumn_CalcKey(), ecorePackage.getEBoolean(), "calcKey", null, 0, 1, CACIDMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIDMSColumn_CACIDMSColumnIndex(), this.getCACIDMSColumnIndex(), null, "CACIDMSColumnIndex", null, 0, -1, CACIDMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacimsColumnEClass, CACIMSColumn.class, "CACIMSColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACIMSColumn_Segment(), this.getCACIMSSegment(), null, "segment", null, 0, 1, CACIMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSColumn_ImsFieldName(), ecorePackage.getEString(), "imsFieldName", null, 0, 1, CACIMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSColumn_ImsFieldType(), ecorePackage.getEString(), "imsFieldType", null, 0, 1, CACIMSColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacAdabasColumnEClass, CACAdabasColumn.class, "CACAdabasColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACAdabasColumn_DateFormat(), ecorePackage.getEString(), "dateFormat", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_FieldName(), ecorePackage.getEString(), "fieldName", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_TimeFormat(), ecorePackage.getEString(), "timeFormat", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_FdtFormat(), ecorePackage.getEString(), "fdtFormat", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_FdtOption(), ecorePackage.getEString(), "fdtOption", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_RedefinesOffset(), ecorePackage.getEInt(), "redefinesOffset", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_DateField(), ecorePackage.getEBoolean(), "dateField", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_TimeField(), ecorePackage.getEBoolean(), "timeField", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_DE(), ecorePackage.getEBoolean(), "DE", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACAdabasColumn_Redefines(), ecorePackage.getEBoolean(), "redefines", null, 0, 1, CACAdabasColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacDatacomColumnEClass, CACDatacomColumn.class, "CACDatacomColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cacArrayEClass, CACArray.class, "CACArray", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACArray_Level(), ecorePackage.getEInt(), "level", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACArray_NullColumn(), this.getCACColumn(), null, "nullColumn", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACArray_OccursDependingOn(), this.getCACColumn(), null, "occursDependingOn", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_MaxOccurs(), ecorePackage.getEInt(), "maxOccurs", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_Offset(), ecorePackage.getEInt(), "offset", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_Length(), ecorePackage.getEInt(), "length", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_NullValue(), ecorePackage.getEString(), "nullValue", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_NullAll(), ecorePackage.getEBoolean(), "nullAll", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_VarArray(), ecorePackage.getEBoolean(), "varArray", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_MapSpecified(), ecorePackage.getEBoolean(), "mapSpecified", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_MapOneOnly(), ecorePackage.getEBoolean(), "mapOneOnly", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_MapAsArray(), ecorePackage.getEBoolean(), "mapAsArray", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_NullIsRule(), ecorePackage.getEInt(), "nullIsRule", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACArray_FragmentID(), ecorePackage.getEInt(), "fragmentID", null, 0, 1, CACArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacViewEClass, CACView.class, "CACView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACView_DataCapture(), theDB2ModelPackage.getDataCaptureType(), "dataCapture", "NONE", 0, 1, CACView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacIndexEClass, CACIndex.class, "CACIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIndex_FileNameType(), this.getIndexFileNameType(), "fileNameType", "NONE", 0, 1, CACIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIndex_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, CACIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacimsIndexEClass, CACIMSIndex.class, "CACIMSIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIMSIndex_SelectionMethod(), this.getSelectionMethodType(), "selectionMethod", "VERIFICATION", 0, 1, CACIMSIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSIndex_PcbPrefix(), ecorePackage.getEString(), "pcbPrefix", null, 0, 1, CACIMSIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSIndex_PcbName(), this.getCACPCBName(), null, "pcbName", null, 0, -1, CACIMSIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIMSIndex_PcbNumber(), this.getCACPCBNumber(), null, "pcbNumber", null, 0, -1, CACIMSIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacidmsPathEClass, CACIDMSPath.class, "CACIDMSPath", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIDMSPath_RecordName(), ecorePackage.getEString(), "recordName", null, 0, 1, CACIDMSPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSPath_Alias(), ecorePackage.getEString(), "alias", null, 0, 1, CACIDMSPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACIDMSPath_NextPath(), this.getCACIDMSPath(), null, "nextPath", null, 0, 1, CACIDMSPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSPath_SetName(), ecorePackage.getEString(), "setName", null, 0, 1, CACIDMSPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSPath_RecordLength(), ecorePackage.getEInt(), "recordLength", null, 0, 1, CACIDMSPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacimsSegmentEClass, CACIMSSegment.class, "CACIMSSegment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACIMSSegment_NextSegment(), this.getCACIMSSegment(), null, "nextSegment", null, 0, 1, CACIMSSegment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSSegment_SegLength(), ecorePackage.getEInt(), "segLength", null, 0, 1, CACIMSSegment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSSegment_SegSystemKey(), ecorePackage.getEBoolean(), "segSystemKey", null, 0, 1, CACIMSSegment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSSegment_SegVarLength(), ecorePackage.getEBoolean(), "segVarLength", null, 0, 1, CACIMSSegment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIMSSegment_IndexRoot(), ecorePackage.getEBoolean(), "indexRoot", null, 0, 1, CACIMSSegment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacpcbNameEClass, CACPCBName.class, "CACPCBName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACPCBName_PcbCount(), ecorePackage.getEInt(), "pcbCount", null, 0, 1, CACPCBName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACPCBName_PcbOrdinal(), ecorePackage.getEInt(), "pcbOrdinal", null, 0, 1, CACPCBName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacpcbNumberEClass, CACPCBNumber.class, "CACPCBNumber", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACPCBNumber_PcbCount(), ecorePackage.getEInt(), "pcbCount", null, 0, 1, CACPCBNumber.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACPCBNumber_PcbOrdinal(), ecorePackage.getEInt(), "pcbOrdinal", null, 0, 1, CACPCBNumber.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacCaptureParmsEClass, CACCaptureParms.class, "CACCaptureParms", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACCaptureParms_FileMgr(), ecorePackage.getEBoolean(), "fileMgr", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCaptureParms_QMgr(), ecorePackage.getEString(), "QMgr", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCaptureParms_RestartQ(), ecorePackage.getEString(), "restartQ", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCaptureParms_AdminQ(), ecorePackage.getEString(), "adminQ", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCaptureParms_CommitInterval(), ecorePackage.getEInt(), "commitInterval", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACCaptureParms_ArchLevel(), ecorePackage.getEString(), "archLevel", null, 0, 1, CACCaptureParms.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACCaptureParms_Database(), this.getCACDatabase(), this.getCACDatabase_CaptureParms(), "database", null, 0, 1, CACCaptureParms.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacChangeCaptureEClass, CACChangeCapture.class, "CACChangeCapture", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACChangeCapture_State(), ecorePackage.getEString(), "state", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACChangeCapture_StateTime(), ecorePackage.getEString(), "stateTime", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACChangeCapture_SendQueue(), this.getCACSendQueue(), null, "sendQueue", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACChangeCapture_SourceDBMS(), ecorePackage.getEString(), "sourceDBMS", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACChangeCapture_SourceOwner(), ecorePackage.getEString(), "sourceOwner", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACChangeCapture_SourceName(), ecorePackage.getEString(), "sourceName", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACChangeCapture_SubType(), ecorePackage.getEString(), "subType", null, 0, 1, CACChangeCapture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacPublicationEClass, CACPublication.class, "CACPublication", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACPublication_Topic(), ecorePackage.getEString(), "topic", null, 0, 1, CACPublication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACPublication_BeforeValues(), ecorePackage.getEBoolean(), "beforeValues", null, 0, 1, CACPublication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACPublication_ChangedColsOnly(), ecorePackage.getEBoolean(), "changedColsOnly", null, 0, 1, CACPublication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACPublication_Database(), this.getCACDatabase(), this.getCACDatabase_Publications(), "database", null, 0, 1, CACPublication.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacSubscriptionEClass, CACSubscription.class, "CACSubscription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACSubscription_Database(), this.getCACDatabase(), this.getCACDatabase_Subscriptions(), "database", null, 0, 1, CACSubscription.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacReplSubEClass, CACReplSub.class, "CACReplSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACReplSub_TargetName(), ecorePackage.getEString(), "targetName", null, 0, 1, CACReplSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacSendQueueEClass, CACSendQueue.class, "CACSendQueue", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACSendQueue_State(), ecorePackage.getEString(), "state", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSendQueue_StateTime(), ecorePackage.getEString(), "stateTime", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSendQueue_MsgFormat(), ecorePackage.getEString(), "msgFormat", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSendQueue_SendQ(), ecorePackage.getEString(), "sendQ", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSendQueue_MaxMsgSize(), ecorePackage.getEInt(), "maxMsgSize", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACSendQueue_MsgContentType(), ecorePackage.getEString(), "msgContentType", null, 0, 1, CACSendQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacPubQueueEClass, CACPubQueue.class, "CACPubQueue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACPubQueue_Database(), this.getCACDatabase(), this.getCACDatabase_PubQs(), "database", null, 0, 1, CACPubQueue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacSubQueueEClass, CACSubQueue.class, "CACSubQueue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCACSubQueue_Database(), this.getCACDatabase(), this.getCACDatabase_SubQs(), "database", null, 0, 1, CACSubQueue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacReplQueueEClass, CACReplQueue.class, "CACReplQueue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACReplQueue_RecvQ(), ecorePackage.getEString(), "recvQ", null, 0, 1, CACReplQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACReplQueue_ErrorAction(), ecorePackage.getEString(), "errorAction", null, 0, 1, CACReplQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACReplQueue_HeartbeatInterval(), ecorePackage.getEInt(), "heartbeatInterval", null, 0, 1, CACReplQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACReplQueue_Database(), this.getCACDatabase(), this.getCACDatabase_ReplQs(), "database", null, 0, 1, CACReplQueue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacProcedureEClass, CACProcedure.class, "CACProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cacPrivilegeEClass, CACPrivilege.class, "CACPrivilege", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACPrivilege_Revoke(), ecorePackage.getEBoolean(), "revoke", null, 0, 1, CACPrivilege.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacExtendedOptionsEClass, CACExtendedOptions.class, "CACExtendedOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cacUserEClass, CACUser.class, "CACUser", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cacidmsColumnIndexEClass, CACIDMSColumnIndex.class, "CACIDMSColumnIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACIDMSColumnIndex_KeyLength(), ecorePackage.getEInt(), "keyLength", null, 0, 1, CACIDMSColumnIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSColumnIndex_OffsetInKey(), ecorePackage.getEInt(), "offsetInKey", null, 0, 1, CACIDMSColumnIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSColumnIndex_SortOrder(), ecorePackage.getEString(), "sortOrder", null, 0, 1, CACIDMSColumnIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACIDMSColumnIndex_AccessMethod(), ecorePackage.getEString(), "accessMethod", null, 0, 1, CACIDMSColumnIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(vsamDataSetTypeEEnum, VsamDataSetType.class, "VsamDataSetType");
		addEEnumLiteral(vsamDataSetTypeEEnum, VsamDataSetType.NONE_LITERAL);
		addEEnumLiteral(vsamDataSetTypeEEnum, VsamDataSetType.KSDS_LITERAL);
		addEEnumLiteral(vsamDataSetTypeEEnum, VsamDataSetType.ESDS_LITERAL);
		addEEnumLiteral(vsamDataSetTypeEEnum, VsamDataSetType.RRDS_LITERAL);

		initEEnum(selectionMethodTypeEEnum, SelectionMethodType.class, "SelectionMethodType");
		addEEnumLiteral(selectionMethodTypeEEnum, SelectionMethodType.VERIFICATION_LITERAL);
		addEEnumLiteral(selectionMethodTypeEEnum, SelectionMethodType.NAME_LITERAL);
		addEEnumLiteral(selectionMethodTypeEEnum, SelectionMethodType.NUMBER_LITERAL);
		addEEnumLiteral(selectionMethodTypeEEnum, SelectionMethodType.PCBPREFIX_LITERAL);

		initEEnum(mappingUsageTypeEEnum, MappingUsageType.class, "MappingUsageType");
		addEEnumLiteral(mappingUsageTypeEEnum, MappingUsageType.READ_ONLY_LITERAL);
		addEEnumLiteral(mappingUsageTypeEEnum, MappingUsageType.UPDATE_LITERAL);
		addEEnumLiteral(mappingUsageTypeEEnum, MappingUsageType.INSERT_ONLY_LITERAL);
		addEEnumLiteral(mappingUsageTypeEEnum, MappingUsageType.CHANGE_CAPTURE_LITERAL);

		initEEnum(indexFileNameTypeEEnum, IndexFileNameType.class, "IndexFileNameType");
		addEEnumLiteral(indexFileNameTypeEEnum, IndexFileNameType.NONE_LITERAL);
		addEEnumLiteral(indexFileNameTypeEEnum, IndexFileNameType.DD_LITERAL);
		addEEnumLiteral(indexFileNameTypeEEnum, IndexFileNameType.DS_LITERAL);

		initEEnum(dbmsTypeEEnum, DBMSType.class, "DBMSType");
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.SYSTEM_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.VSAM_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.CICS_VSAM_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.IMS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.CA_IDMS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.ADABAS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.DB2_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.CA_DATACOM_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.SEQ_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.REPL_LITERAL);

		initEEnum(nameTypeEEnum, NameType.class, "NameType");
		addEEnumLiteral(nameTypeEEnum, NameType.DD_LITERAL);
		addEEnumLiteral(nameTypeEEnum, NameType.DS_LITERAL);

		initEEnum(imsdbdTypeEEnum, IMSDBDType.class, "IMSDBDType");
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.HDAM_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.HIDAM_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.DEDB_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.HSAM_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.LOGICAL_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.INDEX_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.SHISAM_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.PSINDEX_LITERAL);
		addEEnumLiteral(imsdbdTypeEEnum, IMSDBDType.OTHER_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //CACModelPackageImpl
