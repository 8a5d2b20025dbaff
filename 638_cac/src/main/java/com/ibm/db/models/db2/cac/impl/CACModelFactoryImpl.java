package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACCaptureParms;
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
public class CACModelFactoryImpl extends EFactoryImpl implements CACModelFactory {
	public static CACModelFactory init() {
		try {
			CACModelFactory theCACModelFactory = (CACModelFactory)EPackage.Registry.INSTANCE.getEFactory(CACModelPackage.eNS_URI);
			if (theCACModelFactory != null) {
				return theCACModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CACModelFactoryImpl();
	}

	public CACModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CACModelPackage.CAC_DATABASE: return createCACDatabase();
			case CACModelPackage.CAC_SCHEMA: return createCACSchema();
			case CACModelPackage.CAC_TABLE: return createCACTable();
			case CACModelPackage.CAC_SEQ_TABLE: return createCACSeqTable();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE: return createCACNativeVSAMTable();
			case CACModelPackage.CACCICSVSAM_TABLE: return createCACCICSVSAMTable();
			case CACModelPackage.CACIMS_TABLE: return createCACIMSTable();
			case CACModelPackage.CACIDMS_TABLE: return createCACIDMSTable();
			case CACModelPackage.CAC_ADABAS_TABLE: return createCACAdabasTable();
			case CACModelPackage.CACDB2_TABLE: return createCACDB2Table();
			case CACModelPackage.CAC_DATACOM_TABLE: return createCACDatacomTable();
			case CACModelPackage.CAC_COLUMN: return createCACColumn();
			case CACModelPackage.CACIDMS_COLUMN: return createCACIDMSColumn();
			case CACModelPackage.CACIMS_COLUMN: return createCACIMSColumn();
			case CACModelPackage.CAC_ADABAS_COLUMN: return createCACAdabasColumn();
			case CACModelPackage.CAC_DATACOM_COLUMN: return createCACDatacomColumn();
			case CACModelPackage.CAC_ARRAY: return createCACArray();
			case CACModelPackage.CAC_VIEW: return createCACView();
			case CACModelPackage.CAC_INDEX: return createCACIndex();
			case CACModelPackage.CACIMS_INDEX: return createCACIMSIndex();
			case CACModelPackage.CACIDMS_PATH: return createCACIDMSPath();
			case CACModelPackage.CACIMS_SEGMENT: return createCACIMSSegment();
			case CACModelPackage.CACPCB_NAME: return createCACPCBName();
			case CACModelPackage.CACPCB_NUMBER: return createCACPCBNumber();
			case CACModelPackage.CAC_CAPTURE_PARMS: return createCACCaptureParms();
			case CACModelPackage.CAC_PUBLICATION: return createCACPublication();
			case CACModelPackage.CAC_SUBSCRIPTION: return createCACSubscription();
			case CACModelPackage.CAC_REPL_SUB: return createCACReplSub();
			case CACModelPackage.CAC_PUB_QUEUE: return createCACPubQueue();
			case CACModelPackage.CAC_SUB_QUEUE: return createCACSubQueue();
			case CACModelPackage.CAC_REPL_QUEUE: return createCACReplQueue();
			case CACModelPackage.CAC_PROCEDURE: return createCACProcedure();
			case CACModelPackage.CAC_PRIVILEGE: return createCACPrivilege();
			case CACModelPackage.CAC_EXTENDED_OPTIONS: return createCACExtendedOptions();
			case CACModelPackage.CAC_USER: return createCACUser();
			case CACModelPackage.CACIDMS_COLUMN_INDEX: return createCACIDMSColumnIndex();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CACModelPackage.VSAM_DATA_SET_TYPE:
				return createVsamDataSetTypeFromString(eDataType, initialValue);
			case CACModelPackage.SELECTION_METHOD_TYPE:
				return createSelectionMethodTypeFromString(eDataType, initialValue);
			case CACModelPackage.MAPPING_USAGE_TYPE:
				return createMappingUsageTypeFromString(eDataType, initialValue);
			case CACModelPackage.INDEX_FILE_NAME_TYPE:
				return createIndexFileNameTypeFromString(eDataType, initialValue);
			case CACModelPackage.DBMS_TYPE:
				return createDBMSTypeFromString(eDataType, initialValue);
			case CACModelPackage.NAME_TYPE:
				return createNameTypeFromString(eDataType, initialValue);
			case CACModelPackage.IMSDBD_TYPE:
				return createIMSDBDTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CACModelPackage.VSAM_DATA_SET_TYPE:
				return convertVsamDataSetTypeToString(eDataType, instanceValue);
			case CACModelPackage.SELECTION_METHOD_TYPE:
				return convertSelectionMethodTypeToString(eDataType, instanceValue);
			case CACModelPackage.MAPPING_USAGE_TYPE:
				return convertMappingUsageTypeToString(eDataType, instanceValue);
			case CACModelPackage.INDEX_FILE_NAME_TYPE:
				return convertIndexFileNameTypeToString(eDataType, instanceValue);
			case CACModelPackage.DBMS_TYPE:
				return convertDBMSTypeToString(eDataType, instanceValue);
			case CACModelPackage.NAME_TYPE:
				return convertNameTypeToString(eDataType, instanceValue);
			case CACModelPackage.IMSDBD_TYPE:
				return convertIMSDBDTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public CACDatabase createCACDatabase() {
		CACDatabaseImpl cacDatabase = new CACDatabaseImpl();
		return cacDatabase;
	}

	public CACSchema createCACSchema() {
		CACSchemaImpl cacSchema = new CACSchemaImpl();
		return cacSchema;
	}

	public CACTable createCACTable() {
		CACTableImpl cacTable = new CACTableImpl();
		return cacTable;
	}

	public CACSeqTable createCACSeqTable() {
		CACSeqTableImpl cacSeqTable = new CACSeqTableImpl();
		return cacSeqTable;
	}

	public CACNativeVSAMTable createCACNativeVSAMTable() {
		CACNativeVSAMTableImpl cacNativeVSAMTable = new CACNativeVSAMTableImpl();
		return cacNativeVSAMTable;
	}

	public CACCICSVSAMTable createCACCICSVSAMTable() {
		CACCICSVSAMTableImpl caccicsvsamTable = new CACCICSVSAMTableImpl();
		return caccicsvsamTable;
	}

	public CACIMSTable createCACIMSTable() {
		CACIMSTableImpl cacimsTable = new CACIMSTableImpl();
		return cacimsTable;
	}

	public CACIDMSTable createCACIDMSTable() {
		CACIDMSTableImpl cacidmsTable = new CACIDMSTableImpl();
		return cacidmsTable;
	}

	public CACAdabasTable createCACAdabasTable() {
		CACAdabasTableImpl cacAdabasTable = new CACAdabasTableImpl();
		return cacAdabasTable;
	}

	public CACDB2Table createCACDB2Table() {
		CACDB2TableImpl cacdb2Table = new CACDB2TableImpl();
		return cacdb2Table;
	}

	public CACDatacomTable createCACDatacomTable() {
		CACDatacomTableImpl cacDatacomTable = new CACDatacomTableImpl();
		return cacDatacomTable;
	}

	public CACColumn createCACColumn() {
		CACColumnImpl cacColumn = new CACColumnImpl();
		return cacColumn;
	}

	public CACIDMSColumn createCACIDMSColumn() {
		CACIDMSColumnImpl cacidmsColumn = new CACIDMSColumnImpl();
		return cacidmsColumn;
	}

	public CACIMSColumn createCACIMSColumn() {
		CACIMSColumnImpl cacimsColumn = new CACIMSColumnImpl();
		return cacimsColumn;
	}

	public CACAdabasColumn createCACAdabasColumn() {
		CACAdabasColumnImpl cacAdabasColumn = new CACAdabasColumnImpl();
		return cacAdabasColumn;
	}

	public CACDatacomColumn createCACDatacomColumn() {
		CACDatacomColumnImpl cacDatacomColumn = new CACDatacomColumnImpl();
		return cacDatacomColumn;
	}

	public CACArray createCACArray() {
		CACArrayImpl cacArray = new CACArrayImpl();
		return cacArray;
	}

	public CACView createCACView() {
		CACViewImpl cacView = new CACViewImpl();
		return cacView;
	}

	public CACIndex createCACIndex() {
		CACIndexImpl cacIndex = new CACIndexImpl();
		return cacIndex;
	}

	public CACIMSIndex createCACIMSIndex() {
		CACIMSIndexImpl cacimsIndex = new CACIMSIndexImpl();
		return cacimsIndex;
	}

	public CACIDMSPath createCACIDMSPath() {
		CACIDMSPathImpl cacidmsPath = new CACIDMSPathImpl();
		return cacidmsPath;
	}

	public CACIMSSegment createCACIMSSegment() {
		CACIMSSegmentImpl cacimsSegment = new CACIMSSegmentImpl();
		return cacimsSegment;
	}

	public CACPCBName createCACPCBName() {
		CACPCBNameImpl cacpcbName = new CACPCBNameImpl();
		return cacpcbName;
	}

	public CACPCBNumber createCACPCBNumber() {
		CACPCBNumberImpl cacpcbNumber = new CACPCBNumberImpl();
		return cacpcbNumber;
	}

	public CACCaptureParms createCACCaptureParms() {
		CACCaptureParmsImpl cacCaptureParms = new CACCaptureParmsImpl();
		return cacCaptureParms;
	}

	public CACPublication createCACPublication() {
		CACPublicationImpl cacPublication = new CACPublicationImpl();
		return cacPublication;
	}

	public CACSubscription createCACSubscription() {
		CACSubscriptionImpl cacSubscription = new CACSubscriptionImpl();
		return cacSubscription;
	}

	public CACReplSub createCACReplSub() {
		CACReplSubImpl cacReplSub = new CACReplSubImpl();
		return cacReplSub;
	}

	public CACPubQueue createCACPubQueue() {
		CACPubQueueImpl cacPubQueue = new CACPubQueueImpl();
		return cacPubQueue;
	}

	public CACSubQueue createCACSubQueue() {
		CACSubQueueImpl cacSubQueue = new CACSubQueueImpl();
		return cacSubQueue;
	}

	public CACReplQueue createCACReplQueue() {
		CACReplQueueImpl cacReplQueue = new CACReplQueueImpl();
		return cacReplQueue;
	}

	public CACProcedure createCACProcedure() {
		CACProcedureImpl cacProcedure = new CACProcedureImpl();
		return cacProcedure;
	}

	public CACPrivilege createCACPrivilege() {
		CACPrivilegeImpl cacPrivilege = new CACPrivilegeImpl();
		return cacPrivilege;
	}

	public CACExtendedOptions createCACExtendedOptions() {
		CACExtendedOptionsImpl cacExtendedOptions = new CACExtendedOptionsImpl();
		return cacExtendedOptions;
	}

	public CACUser createCACUser() {
		CACUserImpl cacUser = new CACUserImpl();
		return cacUser;
	}

	public CACIDMSColumnIndex createCACIDMSColumnIndex() {
		CACIDMSColumnIndexImpl cacidmsColumnIndex = new CACIDMSColumnIndexImpl();
		return cacidmsColumnIndex;
	}

	public VsamDataSetType createVsamDataSetTypeFromString(EDataType eDataType, String initialValue) {
		VsamDataSetType result = VsamDataSetType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertVsamDataSetTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SelectionMethodType createSelectionMethodTypeFromString(EDataType eDataType, String initialValue) {
		SelectionMethodType result = SelectionMethodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSelectionMethodTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MappingUsageType createMappingUsageTypeFromString(EDataType eDataType, String initialValue) {
		MappingUsageType result = MappingUsageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMappingUsageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IndexFileNameType createIndexFileNameTypeFromString(EDataType eDataType, String initialValue) {
		IndexFileNameType result = IndexFileNameType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIndexFileNameTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DBMSType createDBMSTypeFromString(EDataType eDataType, String initialValue) {
		DBMSType result = DBMSType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDBMSTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NameType createNameTypeFromString(EDataType eDataType, String initialValue) {
		NameType result = NameType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNameTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IMSDBDType createIMSDBDTypeFromString(EDataType eDataType, String initialValue) {
		IMSDBDType result = IMSDBDType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIMSDBDTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CACModelPackage getCACModelPackage() {
		return (CACModelPackage)getEPackage();
	}

} //CACModelFactoryImpl
