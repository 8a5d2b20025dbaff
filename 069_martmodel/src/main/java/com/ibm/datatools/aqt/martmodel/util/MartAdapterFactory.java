package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.CDescription;
import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CInfo;
import com.ibm.datatools.aqt.martmodel.CObjectType;
import com.ibm.datatools.aqt.martmodel.CParameter;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.martmodel.CTaskIdentifier;
import com.ibm.datatools.aqt.martmodel.CTraceComponent;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
import com.ibm.datatools.aqt.martmodel.CTraceProfileName;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FKColumn;
import com.ibm.datatools.aqt.martmodel.FMartStatus;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.GuiConfig;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MDiagnostics;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MSpTraceComponent;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartModel;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.NonPKColumn;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.SApplyType;
import com.ibm.datatools.aqt.martmodel.SFileEntry;
import com.ibm.datatools.aqt.martmodel.SFiles;
import com.ibm.datatools.aqt.martmodel.SInformation;
import com.ibm.datatools.aqt.martmodel.SMigration;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.STransferType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.datatools.aqt.martmodel.MartPackage
 * @generated
 */
public class MartAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static MartPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public MartAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MartPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch the delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MartSwitch<Adapter> modelSwitch = new MartSwitch<Adapter>() {
		public Adapter caseCCancelTasks(CCancelTasks object) {
			return createCCancelTasksAdapter();
		}

		public Adapter caseCControlCommand(CControlCommand object) {
			return createCControlCommandAdapter();
		}

		public Adapter caseCControlResult(CControlResult object) {
			return createCControlResultAdapter();
		}

		public Adapter caseCDescription(CDescription object) {
			return createCDescriptionAdapter();
		}

		public Adapter caseCGetTraceData(CGetTraceData object) {
			return createCGetTraceDataAdapter();
		}

		public Adapter caseCImpact(CImpact object) {
			return createCImpactAdapter();
		}

		public Adapter caseCInfo(CInfo object) {
			return createCInfoAdapter();
		}

		public Adapter caseCObjectType(CObjectType object) {
			return createCObjectTypeAdapter();
		}

		public Adapter caseColumn(Column object) {
			return createColumnAdapter();
		}

		public Adapter caseCParameter(CParameter object) {
			return createCParameterAdapter();
		}

		public Adapter caseCSourceVersion(CSourceVersion object) {
			return createCSourceVersionAdapter();
		}

		public Adapter caseCTargetVersion(CTargetVersion object) {
			return createCTargetVersionAdapter();
		}

		public Adapter caseCTaskIdentifier(CTaskIdentifier object) {
			return createCTaskIdentifierAdapter();
		}

		public Adapter caseCTraceComponent(CTraceComponent object) {
			return createCTraceComponentAdapter();
		}

		public Adapter caseCTraceConfig(CTraceConfig object) {
			return createCTraceConfigAdapter();
		}

		public Adapter caseCTraceProfile(CTraceProfile object) {
			return createCTraceProfileAdapter();
		}

		public Adapter caseCTraceProfileName(CTraceProfileName object) {
			return createCTraceProfileNameAdapter();
		}

		public Adapter caseDocumentRoot(DocumentRoot object) {
			return createDocumentRootAdapter();
		}

		public Adapter caseFMartStatus(FMartStatus object) {
			return createFMartStatusAdapter();
		}

		public Adapter caseFMartStatus1(FMartStatus1 object) {
			return createFMartStatus1Adapter();
		}

		public Adapter caseFTaskProgress(FTaskProgress object) {
			return createFTaskProgressAdapter();
		}

		public Adapter caseGuiConfig(GuiConfig object) {
			return createGuiConfigAdapter();
		}

		public Adapter caseLMartList(LMartList object) {
			return createLMartListAdapter();
		}

		public Adapter caseMart(Mart object) {
			return createMartAdapter();
		}

		public Adapter caseMartModel(MartModel object) {
			return createMartModelAdapter();
		}

		public Adapter caseMDiagnostics(MDiagnostics object) {
			return createMDiagnosticsAdapter();
		}

		public Adapter caseMMessage(MMessage object) {
			return createMMessageAdapter();
		}

		public Adapter caseMMessageControl(MMessageControl object) {
			return createMMessageControlAdapter();
		}

		public Adapter caseMMessageOutput(MMessageOutput object) {
			return createMMessageOutputAdapter();
		}

		public Adapter caseMSpTraceComponent(MSpTraceComponent object) {
			return createMSpTraceComponentAdapter();
		}

		public Adapter caseMSpTraceConfig(MSpTraceConfig object) {
			return createMSpTraceConfigAdapter();
		}

		public Adapter caseReference(Reference object) {
			return createReferenceAdapter();
		}

		public Adapter caseReferenceColumnType(ReferenceColumnType object) {
			return createReferenceColumnTypeAdapter();
		}

		public Adapter caseSApplyType(SApplyType object) {
			return createSApplyTypeAdapter();
		}

		public Adapter caseSFileEntry(SFileEntry object) {
			return createSFileEntryAdapter();
		}

		public Adapter caseSFiles(SFiles object) {
			return createSFilesAdapter();
		}

		public Adapter caseSInformation(SInformation object) {
			return createSInformationAdapter();
		}

		public Adapter caseSMigration(SMigration object) {
			return createSMigrationAdapter();
		}

		public Adapter caseSPackage(SPackage object) {
			return createSPackageAdapter();
		}

		public Adapter caseSSoftwareMaintenanceCommand(
				SSoftwareMaintenanceCommand object) {
			return createSSoftwareMaintenanceCommandAdapter();
		}

		public Adapter caseSTransferType(STransferType object) {
			return createSTransferTypeAdapter();
		}

		public Adapter caseTable(Table object) {
			return createTableAdapter();
		}

		public Adapter casePKColumn(PKColumn object) {
			return createPKColumnAdapter();
		}

		public Adapter caseNonPKColumn(NonPKColumn object) {
			return createNonPKColumnAdapter();
		}

		public Adapter caseFKColumn(FKColumn object) {
			return createFKColumnAdapter();
		}

		public Adapter caseUTablePartitions(UTablePartitions object) {
			return createUTablePartitionsAdapter();
		}

		public Adapter caseUUpdateMartTableSpecification(
				UUpdateMartTableSpecification object) {
			return createUUpdateMartTableSpecificationAdapter();
		}

		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CCancelTasks <em>CCancel Tasks</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CCancelTasks
	 * @generated
	 */
	public Adapter createCCancelTasksAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.Column <em>Column</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.Column
	 * @generated
	 */
	public Adapter createColumnAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CParameter <em>CParameter</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CParameter
	 * @generated
	 */
	public Adapter createCParameterAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CSourceVersion <em>CSource Version</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CSourceVersion
	 * @generated
	 */
	public Adapter createCSourceVersionAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion <em>CTarget Version</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion
	 * @generated
	 */
	public Adapter createCTargetVersionAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTaskIdentifier <em>CTask Identifier</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTaskIdentifier
	 * @generated
	 */
	public Adapter createCTaskIdentifierAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.ReferenceColumnType <em>Reference Column Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.ReferenceColumnType
	 * @generated
	 */
	public Adapter createReferenceColumnTypeAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot <em>Document Root</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.GuiConfig <em>Gui Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.GuiConfig
	 * @generated
	 */
	public Adapter createGuiConfigAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MartModel <em>Model</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MartModel
	 * @generated
	 */
	public Adapter createMartModelAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.Mart <em>Mart</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.Mart
	 * @generated
	 */
	public Adapter createMartAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.Reference <em>Reference</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.Reference
	 * @generated
	 */
	public Adapter createReferenceAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.Table <em>Table</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.Table
	 * @generated
	 */
	public Adapter createTableAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.PKColumn <em>PK Column</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.PKColumn
	 * @generated
	 */
	public Adapter createPKColumnAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.NonPKColumn <em>Non PK Column</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.NonPKColumn
	 * @generated
	 */
	public Adapter createNonPKColumnAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.FKColumn <em>FK Column</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.FKColumn
	 * @generated
	 */
	public Adapter createFKColumnAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.UTablePartitions <em>UTable Partitions</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.UTablePartitions
	 * @generated
	 */
	public Adapter createUTablePartitionsAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification <em>UUpdate Mart Table Specification</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification
	 * @generated
	 */
	public Adapter createUUpdateMartTableSpecificationAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CControlCommand <em>CControl Command</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand
	 * @generated
	 */
	public Adapter createCControlCommandAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CControlResult <em>CControl Result</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResult
	 * @generated
	 */
	public Adapter createCControlResultAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CDescription <em>CDescription</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CDescription
	 * @generated
	 */
	public Adapter createCDescriptionAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData <em>CGet Trace Data</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData
	 * @generated
	 */
	public Adapter createCGetTraceDataAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CImpact <em>CImpact</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CImpact
	 * @generated
	 */
	public Adapter createCImpactAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CInfo <em>CInfo</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CInfo
	 * @generated
	 */
	public Adapter createCInfoAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CObjectType <em>CObject Type</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CObjectType
	 * @generated
	 */
	public Adapter createCObjectTypeAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTraceComponent <em>CTrace Component</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceComponent
	 * @generated
	 */
	public Adapter createCTraceComponentAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig <em>CTrace Config</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig
	 * @generated
	 */
	public Adapter createCTraceConfigAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile <em>CTrace Profile</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile
	 * @generated
	 */
	public Adapter createCTraceProfileAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.CTraceProfileName <em>CTrace Profile Name</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfileName
	 * @generated
	 */
	public Adapter createCTraceProfileNameAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.FMartStatus <em>FMart Status</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus
	 * @generated
	 */
	public Adapter createFMartStatusAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1 <em>FMart Status1</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1
	 * @generated
	 */
	public Adapter createFMartStatus1Adapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress <em>FTask Progress</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress
	 * @generated
	 */
	public Adapter createFTaskProgressAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.LMartList <em>LMart List</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.LMartList
	 * @generated
	 */
	public Adapter createLMartListAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MDiagnostics <em>MDiagnostics</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MDiagnostics
	 * @generated
	 */
	public Adapter createMDiagnosticsAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MMessage <em>MMessage</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage
	 * @generated
	 */
	public Adapter createMMessageAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MMessageControl <em>MMessage Control</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl
	 * @generated
	 */
	public Adapter createMMessageControlAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MMessageOutput <em>MMessage Output</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutput
	 * @generated
	 */
	public Adapter createMMessageOutputAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MSpTraceComponent <em>MSp Trace Component</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceComponent
	 * @generated
	 */
	public Adapter createMSpTraceComponentAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig <em>MSp Trace Config</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig
	 * @generated
	 */
	public Adapter createMSpTraceConfigAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SApplyType <em>SApply Type</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SApplyType
	 * @generated
	 */
	public Adapter createSApplyTypeAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SFileEntry <em>SFile Entry</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SFileEntry
	 * @generated
	 */
	public Adapter createSFileEntryAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SFiles <em>SFiles</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SFiles
	 * @generated
	 */
	public Adapter createSFilesAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SInformation <em>SInformation</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SInformation
	 * @generated
	 */
	public Adapter createSInformationAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SMigration <em>SMigration</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SMigration
	 * @generated
	 */
	public Adapter createSMigrationAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SPackage <em>SPackage</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SPackage
	 * @generated
	 */
	public Adapter createSPackageAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand <em>SSoftware Maintenance Command</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand
	 * @generated
	 */
	public Adapter createSSoftwareMaintenanceCommandAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.aqt.martmodel.STransferType <em>STransfer Type</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.aqt.martmodel.STransferType
	 * @generated
	 */
	public Adapter createSTransferTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // MartAdapterFactory
