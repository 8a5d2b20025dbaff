package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlCommandVersion;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.CControlResultVersion;
import com.ibm.datatools.aqt.martmodel.CDescription;
import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum;
import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CInfo;
import com.ibm.datatools.aqt.martmodel.CObjectType;
import com.ibm.datatools.aqt.martmodel.CParameter;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.martmodel.CTaskIdentifier;
import com.ibm.datatools.aqt.martmodel.CTraceComponent;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceLevel;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
import com.ibm.datatools.aqt.martmodel.CTraceProfileName;
import com.ibm.datatools.aqt.martmodel.CharEncodingType;
import com.ibm.datatools.aqt.martmodel.ChildCardinality;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FKColumn;
import com.ibm.datatools.aqt.martmodel.FMartStatus;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FMartStatusVersion;
import com.ibm.datatools.aqt.martmodel.FStatus;
import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.GuiConfig;
import com.ibm.datatools.aqt.martmodel.IsDimensionTable;
import com.ibm.datatools.aqt.martmodel.IsFactTable;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.LMartListVersion;
import com.ibm.datatools.aqt.martmodel.MDiagnostics;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageControlVersion;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MMessageOutputVersion;
import com.ibm.datatools.aqt.martmodel.MSeverity;
import com.ibm.datatools.aqt.martmodel.MSpTraceComponent;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartModel;
import com.ibm.datatools.aqt.martmodel.MartModelVersion;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.NonPKColumn;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.SApplyType;
import com.ibm.datatools.aqt.martmodel.SFileEntry;
import com.ibm.datatools.aqt.martmodel.SFiles;
import com.ibm.datatools.aqt.martmodel.SInformation;
import com.ibm.datatools.aqt.martmodel.SMigration;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SPackageVersion;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion;
import com.ibm.datatools.aqt.martmodel.STransferType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion;
import com.ibm.datatools.aqt.martmodel.util.MartValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MartPackageImpl extends EPackageImpl implements MartPackage {
	/**
	 * @generated
	 */
	private EClass cCancelTasksEClass = null;

	/**
	 * @generated
	 */
	private EClass columnEClass = null;

	/**
	 * @generated
	 */
	private EClass cParameterEClass = null;

	/**
	 * @generated
	 */
	private EClass cSourceVersionEClass = null;

	/**
	 * @generated
	 */
	private EClass cTargetVersionEClass = null;

	/**
	 * @generated
	 */
	private EClass cTaskIdentifierEClass = null;

	/**
	 * @generated
	 */
	private EClass referenceColumnTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass documentRootEClass = null;

	/**
	 * @generated
	 */
	private EClass guiConfigEClass = null;

	/**
	 * @generated
	 */
	private EClass martModelEClass = null;

	/**
	 * @generated
	 */
	private EClass martEClass = null;

	/**
	 * @generated
	 */
	private EClass referenceEClass = null;

	/**
	 * @generated
	 */
	private EClass tableEClass = null;

	/**
	 * @generated
	 */
	private EClass pkColumnEClass = null;

	/**
	 * @generated
	 */
	private EClass nonPKColumnEClass = null;

	/**
	 * @generated
	 */
	private EClass fkColumnEClass = null;

	/**
	 * @generated
	 */
	private EClass uTablePartitionsEClass = null;

	/**
	 * @generated
	 */
	private EClass uUpdateMartTableSpecificationEClass = null;

	/**
	 * @generated
	 */
	private EEnum cControlCommandVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum cControlResultVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum cGetTraceDataEnumEEnum = null;

	/**
	 * @generated
	 */
	private EClass cControlCommandEClass = null;

	/**
	 * @generated
	 */
	private EClass cControlResultEClass = null;

	/**
	 * @generated
	 */
	private EClass cDescriptionEClass = null;

	/**
	 * @generated
	 */
	private EClass cGetTraceDataEClass = null;

	/**
	 * @generated
	 */
	private EClass cImpactEClass = null;

	/**
	 * @generated
	 */
	private EClass cInfoEClass = null;

	/**
	 * @generated
	 */
	private EClass cObjectTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass cTraceComponentEClass = null;

	/**
	 * @generated
	 */
	private EClass cTraceConfigEClass = null;

	/**
	 * @generated
	 */
	private EClass cTraceProfileEClass = null;

	/**
	 * @generated
	 */
	private EClass cTraceProfileNameEClass = null;

	/**
	 * @generated
	 */
	private EClass fMartStatusEClass = null;

	/**
	 * @generated
	 */
	private EClass fMartStatus1EClass = null;

	/**
	 * @generated
	 */
	private EClass fTaskProgressEClass = null;

	/**
	 * @generated
	 */
	private EClass lMartListEClass = null;

	/**
	 * @generated
	 */
	private EClass mDiagnosticsEClass = null;

	/**
	 * @generated
	 */
	private EClass mMessageEClass = null;

	/**
	 * @generated
	 */
	private EClass mMessageControlEClass = null;

	/**
	 * @generated
	 */
	private EClass mMessageOutputEClass = null;

	/**
	 * @generated
	 */
	private EClass mSpTraceComponentEClass = null;

	/**
	 * @generated
	 */
	private EClass mSpTraceConfigEClass = null;

	/**
	 * @generated
	 */
	private EClass sApplyTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass sFileEntryEClass = null;

	/**
	 * @generated
	 */
	private EClass sFilesEClass = null;

	/**
	 * @generated
	 */
	private EClass sInformationEClass = null;

	/**
	 * @generated
	 */
	private EClass sMigrationEClass = null;

	/**
	 * @generated
	 */
	private EClass sPackageEClass = null;

	/**
	 * @generated
	 */
	private EClass sSoftwareMaintenanceCommandEClass = null;

	/**
	 * @generated
	 */
	private EClass sTransferTypeEClass = null;

	/**
	 * @generated
	 */
	private EEnum charEncodingTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum childCardinalityEEnum = null;

	/**
	 * @generated
	 */
	private EEnum dataTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum fMartStatusVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum isFactTableEEnum = null;

	/**
	 * @generated
	 */
	private EEnum lMartListVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum martModelVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum mMessageControlVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum mMessageOutputVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum parentCardinalityEEnum = null;

	/**
	 * @generated
	 */
	private EEnum referenceTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum sPackageVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum sSoftwareMaintenanceCommandVersionEEnum = null;

	/**
	 * @generated
	 */
	private EEnum uUpdateMartTableSpecificationVersionEEnum = null;

	/**
	 * @generated
	 */
	private EDataType cControlCommandVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType cControlResultVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType cGetTraceDataEnumObjectEDataType = null;

	/**
	 * @generated
	 */
	private EEnum cTraceLevelEEnum = null;

	/**
	 * @generated
	 */
	private EEnum fStatusEEnum = null;

	/**
	 * @generated
	 */
	private EEnum isDimensionTableEEnum = null;

	/**
	 * @generated
	 */
	private EEnum mSeverityEEnum = null;

	/**
	 * @generated
	 */
	private EDataType charEncodingTypeObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType childCardinalityObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType dataTypeObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType fMartStatusVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType isFactTableObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType lMartListVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType martModelVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType mMessageControlVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType mMessageOutputVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType parentCardinalityObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType referenceTypeObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType sPackageVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType sSoftwareMaintenanceCommandVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType uUpdateMartTableSpecificationVersionObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType cTraceLevelObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType fStatusObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType isDimensionTableObjectEDataType = null;

	/**
	 * @generated
	 */
	private EDataType mSeverityObjectEDataType = null;

	/**
	 * Whether {@link #init()} has already run.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private MartPackageImpl() {
		super("http://www.ibm.com/xmlns/prod/dwa", MartFactory.eINSTANCE);
	}

	/**
	 * Creates, initializes and freezes the package and registers its validator,
	 * or returns the registered package if this was already done.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static MartPackage init() {
		if (isInited)
			return (MartPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/dwa");

		// Obtain or create and register package
		MartPackageImpl theMartPackage = (MartPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/dwa") instanceof MartPackageImpl
			? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/dwa")
			: new MartPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theMartPackage.createPackageContents();

		// Initialize created meta-data
		theMartPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theMartPackage,
			new EValidator.Descriptor() {
				public EValidator getEValidator() {
					return MartValidator.INSTANCE;
				}
			});

		// Mark meta-data to indicate it can't be changed
		theMartPackage.freeze();

		return theMartPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CCancelTasks <em>CCancel Tasks</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CCancel Tasks</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CCancelTasks
	 * @generated
	 */
	@Override
	public EClass getCCancelTasks() {
		return cCancelTasksEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CCancelTasks#getTasks <em>Tasks</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Tasks</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CCancelTasks#getTasks()
	 * @see #getCCancelTasks()
	 * @generated
	 */
	@Override
	public EReference getCCancelTasks_Tasks() {
		return (EReference)cCancelTasksEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.Column <em>Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column
	 * @generated
	 */
	@Override
	public EClass getColumn() {
		return columnEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getCcsid <em>Ccsid</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ccsid</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getCcsid()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Ccsid() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getCharEncoding <em>Char Encoding</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Char Encoding</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getCharEncoding()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_CharEncoding() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getDataType()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_DataType() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getName()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Name() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#isNullable <em>Nullable</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nullable</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#isNullable()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Nullable() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getPrecision <em>Precision</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Precision</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getPrecision()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Precision() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getScale <em>Scale</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Scale</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getScale()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Scale() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Column#getAccelerated <em>Accelerated</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Accelerated</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Column#getAccelerated()
	 * @see #getColumn()
	 * @generated
	 */
	@Override
	public EAttribute getColumn_Accelerated() {
		return (EAttribute)columnEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CParameter <em>CParameter</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CParameter</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CParameter
	 * @generated
	 */
	@Override
	public EClass getCParameter() {
		return cParameterEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CParameter#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CParameter#getName()
	 * @see #getCParameter()
	 * @generated
	 */
	@Override
	public EAttribute getCParameter_Name() {
		return (EAttribute)cParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CParameter#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CParameter#getValue()
	 * @see #getCParameter()
	 * @generated
	 */
	@Override
	public EAttribute getCParameter_Value() {
		return (EAttribute)cParameterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CSourceVersion <em>CSource Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSource Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CSourceVersion
	 * @generated
	 */
	@Override
	public EClass getCSourceVersion() {
		return cSourceVersionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CSourceVersion#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CSourceVersion#getDescription()
	 * @see #getCSourceVersion()
	 * @generated
	 */
	@Override
	public EReference getCSourceVersion_Description() {
		return (EReference)cSourceVersionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CSourceVersion#getTargetProductVersion <em>Target Product Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Target Product Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CSourceVersion#getTargetProductVersion()
	 * @see #getCSourceVersion()
	 * @generated
	 */
	@Override
	public EReference getCSourceVersion_TargetProductVersion() {
		return (EReference)cSourceVersionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CSourceVersion#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CSourceVersion#getVersion()
	 * @see #getCSourceVersion()
	 * @generated
	 */
	@Override
	public EAttribute getCSourceVersion_Version() {
		return (EAttribute)cSourceVersionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion <em>CTarget Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTarget Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion
	 * @generated
	 */
	@Override
	public EClass getCTargetVersion() {
		return cTargetVersionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion#getDescription()
	 * @see #getCTargetVersion()
	 * @generated
	 */
	@Override
	public EReference getCTargetVersion_Description() {
		return (EReference)cTargetVersionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion#getImpact <em>Impact</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Impact</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion#getImpact()
	 * @see #getCTargetVersion()
	 * @generated
	 */
	@Override
	public EReference getCTargetVersion_Impact() {
		return (EReference)cTargetVersionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion#getBuildLabel <em>Build Label</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Build Label</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion#getBuildLabel()
	 * @see #getCTargetVersion()
	 * @generated
	 */
	@Override
	public EAttribute getCTargetVersion_BuildLabel() {
		return (EAttribute)cTargetVersionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion#getMinimumRequiredVersion <em>Minimum Required Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Minimum Required Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion#getMinimumRequiredVersion()
	 * @see #getCTargetVersion()
	 * @generated
	 */
	@Override
	public EAttribute getCTargetVersion_MinimumRequiredVersion() {
		return (EAttribute)cTargetVersionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTargetVersion#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTargetVersion#getVersion()
	 * @see #getCTargetVersion()
	 * @generated
	 */
	@Override
	public EAttribute getCTargetVersion_Version() {
		return (EAttribute)cTargetVersionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTaskIdentifier <em>CTask Identifier</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTask Identifier</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTaskIdentifier
	 * @generated
	 */
	@Override
	public EClass getCTaskIdentifier() {
		return cTaskIdentifierEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getId()
	 * @see #getCTaskIdentifier()
	 * @generated
	 */
	@Override
	public EAttribute getCTaskIdentifier_Id() {
		return (EAttribute)cTaskIdentifierEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getMartName <em>Mart Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Mart Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getMartName()
	 * @see #getCTaskIdentifier()
	 * @generated
	 */
	@Override
	public EAttribute getCTaskIdentifier_MartName() {
		return (EAttribute)cTaskIdentifierEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getType <em>Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTaskIdentifier#getType()
	 * @see #getCTaskIdentifier()
	 * @generated
	 */
	@Override
	public EAttribute getCTaskIdentifier_Type() {
		return (EAttribute)cTaskIdentifierEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.ReferenceColumnType <em>Reference Column Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Reference Column Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ReferenceColumnType
	 * @generated
	 */
	@Override
	public EClass getReferenceColumnType() {
		return referenceColumnTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.ReferenceColumnType#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ReferenceColumnType#getName()
	 * @see #getReferenceColumnType()
	 * @generated
	 */
	@Override
	public EAttribute getReferenceColumnType_Name() {
		return (EAttribute)referenceColumnTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot
	 * @generated
	 */
	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>XMLNS Prefix Map</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>XSI Schema Location</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getControlCommand <em>Control Command</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Control Command</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getControlCommand()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_ControlCommand() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getControlResult <em>Control Result</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Control Result</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getControlResult()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_ControlResult() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartList <em>Mart List</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mart List</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartList()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_MartList() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartModel <em>Mart Model</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mart Model</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartModel()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_MartModel() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartStatus <em>Mart Status</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mart Status</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMartStatus()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_MartStatus() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMessageControl <em>Message Control</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Message Control</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMessageControl()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_MessageControl() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getMessageOutput <em>Message Output</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Message Output</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getMessageOutput()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_MessageOutput() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getPackage <em>Package</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Package</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getPackage()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_Package() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getSoftwareMaintenanceCommand <em>Software Maintenance Command</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Software Maintenance Command</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getSoftwareMaintenanceCommand()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_SoftwareMaintenanceCommand() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.DocumentRoot#getUpdateMartTableSpecification <em>Update Mart Table Specification</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Update Mart Table Specification</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DocumentRoot#getUpdateMartTableSpecification()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_UpdateMartTableSpecification() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.FMartStatus <em>FMart Status</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>FMart Status</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus
	 * @generated
	 */
	@Override
	public EClass getFMartStatus() {
		return fMartStatusEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.FMartStatus#getMart <em>Mart</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mart</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus#getMart()
	 * @see #getFMartStatus()
	 * @generated
	 */
	@Override
	public EReference getFMartStatus_Mart() {
		return (EReference)fMartStatusEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus#getVersion()
	 * @see #getFMartStatus()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus_Version() {
		return (EAttribute)fMartStatusEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1 <em>FMart Status1</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>FMart Status1</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1
	 * @generated
	 */
	@Override
	public EClass getFMartStatus1() {
		return fMartStatus1EClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getDiagnostic <em>Diagnostic</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Diagnostic</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getDiagnostic()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_Diagnostic() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getTask <em>Task</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Task</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getTask()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EReference getFMartStatus1_Task() {
		return (EReference)fMartStatus1EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getLastLoadTimestamp <em>Last Load Timestamp</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Last Load Timestamp</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getLastLoadTimestamp()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_LastLoadTimestamp() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getLastUpdateTimestamp <em>Last Update Timestamp</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Last Update Timestamp</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getLastUpdateTimestamp()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_LastUpdateTimestamp() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getMemoryConsumptionInMB <em>Memory Consumption In MB</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Memory Consumption In MB</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getMemoryConsumptionInMB()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_MemoryConsumptionInMB() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getName()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_Name() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FMartStatus1#getStatus <em>Status</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatus1#getStatus()
	 * @see #getFMartStatus1()
	 * @generated
	 */
	@Override
	public EAttribute getFMartStatus1_Status() {
		return (EAttribute)fMartStatus1EClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress <em>FTask Progress</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>FTask Progress</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress
	 * @generated
	 */
	@Override
	public EClass getFTaskProgress() {
		return fTaskProgressEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress#getId()
	 * @see #getFTaskProgress()
	 * @generated
	 */
	@Override
	public EAttribute getFTaskProgress_Id() {
		return (EAttribute)fTaskProgressEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress#getProgress <em>Progress</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Progress</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress#getProgress()
	 * @see #getFTaskProgress()
	 * @generated
	 */
	@Override
	public EAttribute getFTaskProgress_Progress() {
		return (EAttribute)fTaskProgressEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress#getProgressMessage <em>Progress Message</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Progress Message</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress#getProgressMessage()
	 * @see #getFTaskProgress()
	 * @generated
	 */
	@Override
	public EAttribute getFTaskProgress_ProgressMessage() {
		return (EAttribute)fTaskProgressEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.FTaskProgress#getType <em>Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FTaskProgress#getType()
	 * @see #getFTaskProgress()
	 * @generated
	 */
	@Override
	public EAttribute getFTaskProgress_Type() {
		return (EAttribute)fTaskProgressEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.GuiConfig <em>Gui Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Gui Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.GuiConfig
	 * @generated
	 */
	@Override
	public EClass getGuiConfig() {
		return guiConfigEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.aqt.martmodel.GuiConfig#getAny <em>Any</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Any</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.GuiConfig#getAny()
	 * @see #getGuiConfig()
	 * @generated
	 */
	@Override
	public EAttribute getGuiConfig_Any() {
		return (EAttribute)guiConfigEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.LMartList <em>LMart List</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>LMart List</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.LMartList
	 * @generated
	 */
	@Override
	public EClass getLMartList() {
		return lMartListEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.LMartList#getMart <em>Mart</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Mart</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.LMartList#getMart()
	 * @see #getLMartList()
	 * @generated
	 */
	@Override
	public EReference getLMartList_Mart() {
		return (EReference)lMartListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.LMartList#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.LMartList#getVersion()
	 * @see #getLMartList()
	 * @generated
	 */
	@Override
	public EAttribute getLMartList_Version() {
		return (EAttribute)lMartListEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.Mart <em>Mart</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mart</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart
	 * @generated
	 */
	@Override
	public EClass getMart() {
		return martEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.Mart#getTable <em>Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart#getTable()
	 * @see #getMart()
	 * @generated
	 */
	@Override
	public EReference getMart_Table() {
		return (EReference)martEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.Mart#getReference <em>Reference</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Reference</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart#getReference()
	 * @see #getMart()
	 * @generated
	 */
	@Override
	public EReference getMart_Reference() {
		return (EReference)martEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.Mart#getGuiConfig <em>Gui Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Gui Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart#getGuiConfig()
	 * @see #getMart()
	 * @generated
	 */
	@Override
	public EReference getMart_GuiConfig() {
		return (EReference)martEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Mart#isEnableDataCapture <em>Enable Data Capture</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enable Data Capture</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart#isEnableDataCapture()
	 * @see #getMart()
	 * @generated
	 */
	@Override
	public EAttribute getMart_EnableDataCapture() {
		return (EAttribute)martEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Mart#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Mart#getName()
	 * @see #getMart()
	 * @generated
	 */
	@Override
	public EAttribute getMart_Name() {
		return (EAttribute)martEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MartModel <em>Mart Model</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mart Model</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MartModel
	 * @generated
	 */
	@Override
	public EClass getMartModel() {
		return martModelEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.MartModel#getMart <em>Mart</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mart</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MartModel#getMart()
	 * @see #getMartModel()
	 * @generated
	 */
	@Override
	public EReference getMartModel_Mart() {
		return (EReference)martModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MartModel#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MartModel#getVersion()
	 * @see #getMartModel()
	 * @generated
	 */
	@Override
	public EAttribute getMartModel_Version() {
		return (EAttribute)martModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MDiagnostics <em>MDiagnostics</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MDiagnostics</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MDiagnostics
	 * @generated
	 */
	@Override
	public EClass getMDiagnostics() {
		return mDiagnosticsEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.aqt.martmodel.MDiagnostics#getAny <em>Any</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Any</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MDiagnostics#getAny()
	 * @see #getMDiagnostics()
	 * @generated
	 */
	@Override
	public EAttribute getMDiagnostics_Any() {
		return (EAttribute)mDiagnosticsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MMessage <em>MMessage</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MMessage</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage
	 * @generated
	 */
	@Override
	public EClass getMMessage() {
		return mMessageEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessage#getText <em>Text</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage#getText()
	 * @see #getMMessage()
	 * @generated
	 */
	@Override
	public EAttribute getMMessage_Text() {
		return (EAttribute)mMessageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.MMessage#getDiagnostics <em>Diagnostics</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Diagnostics</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage#getDiagnostics()
	 * @see #getMMessage()
	 * @generated
	 */
	@Override
	public EReference getMMessage_Diagnostics() {
		return (EReference)mMessageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessage#getReasonCode <em>Reason Code</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reason Code</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage#getReasonCode()
	 * @see #getMMessage()
	 * @generated
	 */
	@Override
	public EAttribute getMMessage_ReasonCode() {
		return (EAttribute)mMessageEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessage#getSeverity <em>Severity</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Severity</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessage#getSeverity()
	 * @see #getMMessage()
	 * @generated
	 */
	@Override
	public EAttribute getMMessage_Severity() {
		return (EAttribute)mMessageEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MMessageControl <em>MMessage Control</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MMessage Control</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl
	 * @generated
	 */
	@Override
	public EClass getMMessageControl() {
		return mMessageControlEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessageControl#getLanguage <em>Language</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Language</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl#getLanguage()
	 * @see #getMMessageControl()
	 * @generated
	 */
	@Override
	public EAttribute getMMessageControl_Language() {
		return (EAttribute)mMessageControlEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessageControl#getTrace <em>Trace</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Trace</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl#getTrace()
	 * @see #getMMessageControl()
	 * @generated
	 */
	@Override
	public EAttribute getMMessageControl_Trace() {
		return (EAttribute)mMessageControlEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.MMessageControl#getTraceConfig <em>Trace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Trace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl#getTraceConfig()
	 * @see #getMMessageControl()
	 * @generated
	 */
	@Override
	public EReference getMMessageControl_TraceConfig() {
		return (EReference)mMessageControlEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessageControl#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl#getVersion()
	 * @see #getMMessageControl()
	 * @generated
	 */
	@Override
	public EAttribute getMMessageControl_Version() {
		return (EAttribute)mMessageControlEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessageControl#isVersionOnly <em>Version Only</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version Only</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControl#isVersionOnly()
	 * @see #getMMessageControl()
	 * @generated
	 */
	@Override
	public EAttribute getMMessageControl_VersionOnly() {
		return (EAttribute)mMessageControlEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MMessageOutput <em>MMessage Output</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MMessage Output</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutput
	 * @generated
	 */
	@Override
	public EClass getMMessageOutput() {
		return mMessageOutputEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.MMessageOutput#getMessage <em>Message</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Message</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutput#getMessage()
	 * @see #getMMessageOutput()
	 * @generated
	 */
	@Override
	public EReference getMMessageOutput_Message() {
		return (EReference)mMessageOutputEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MMessageOutput#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutput#getVersion()
	 * @see #getMMessageOutput()
	 * @generated
	 */
	@Override
	public EAttribute getMMessageOutput_Version() {
		return (EAttribute)mMessageOutputEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MSpTraceComponent <em>MSp Trace Component</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MSp Trace Component</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceComponent
	 * @generated
	 */
	@Override
	public EClass getMSpTraceComponent() {
		return mSpTraceComponentEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceComponent#getLevel <em>Level</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Level</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceComponent#getLevel()
	 * @see #getMSpTraceComponent()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceComponent_Level() {
		return (EAttribute)mSpTraceComponentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceComponent#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceComponent#getName()
	 * @see #getMSpTraceComponent()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceComponent_Name() {
		return (EAttribute)mSpTraceComponentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig <em>MSp Trace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>MSp Trace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig
	 * @generated
	 */
	@Override
	public EClass getMSpTraceConfig() {
		return mSpTraceConfigEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getComponent <em>Component</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Component</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getComponent()
	 * @see #getMSpTraceConfig()
	 * @generated
	 */
	@Override
	public EReference getMSpTraceConfig_Component() {
		return (EReference)mSpTraceConfigEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getDefaultLevel <em>Default Level</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Level</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getDefaultLevel()
	 * @see #getMSpTraceConfig()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceConfig_DefaultLevel() {
		return (EAttribute)mSpTraceConfigEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig#isKeepTrace <em>Keep Trace</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Keep Trace</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig#isKeepTrace()
	 * @see #getMSpTraceConfig()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceConfig_KeepTrace() {
		return (EAttribute)mSpTraceConfigEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getLocation <em>Location</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getLocation()
	 * @see #getMSpTraceConfig()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceConfig_Location() {
		return (EAttribute)mSpTraceConfigEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getTraceFileSizeInMB <em>Trace File Size In MB</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Trace File Size In MB</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSpTraceConfig#getTraceFileSizeInMB()
	 * @see #getMSpTraceConfig()
	 * @generated
	 */
	@Override
	public EAttribute getMSpTraceConfig_TraceFileSizeInMB() {
		return (EAttribute)mSpTraceConfigEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.Reference <em>Reference</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Reference</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference
	 * @generated
	 */
	@Override
	public EClass getReference() {
		return referenceEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.Reference#getParentColumn <em>Parent Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Parent Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParentColumn()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EReference getReference_ParentColumn() {
		return (EReference)referenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.Reference#getDependentColumn <em>Dependent Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Dependent Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getDependentColumn()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EReference getReference_DependentColumn() {
		return (EReference)referenceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#isCheckUniqueness <em>Check Uniqueness</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Check Uniqueness</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#isCheckUniqueness()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_CheckUniqueness() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getDependentCardinality <em>Dependent Cardinality</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Dependent Cardinality</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getDependentCardinality()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_DependentCardinality() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.aqt.martmodel.Reference#getDependent <em>Dependent</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Dependent</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getDependent()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EReference getReference_Dependent() {
		return (EReference)referenceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getDependentTableName <em>Dependent Table Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Dependent Table Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getDependentTableName()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_DependentTableName() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getDependentTableSchema <em>Dependent Table Schema</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Dependent Table Schema</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getDependentTableSchema()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_DependentTableSchema() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#isIsRuntimeJoin <em>Is Runtime Join</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Runtime Join</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#isIsRuntimeJoin()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_IsRuntimeJoin() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getParentCardinality <em>Parent Cardinality</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Cardinality</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParentCardinality()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_ParentCardinality() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.aqt.martmodel.Reference#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParent()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EReference getReference_Parent() {
		return (EReference)referenceEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getParentTableName <em>Parent Table Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Table Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParentTableName()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_ParentTableName() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getParentTableSchema <em>Parent Table Schema</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Table Schema</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParentTableSchema()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_ParentTableSchema() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getReferenceType <em>Reference Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reference Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getReferenceType()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_ReferenceType() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Reference#getParentUniqueConstraintName <em>Parent Unique Constraint Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Unique Constraint Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Reference#getParentUniqueConstraintName()
	 * @see #getReference()
	 * @generated
	 */
	@Override
	public EAttribute getReference_ParentUniqueConstraintName() {
		return (EAttribute)referenceEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.Table <em>Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table
	 * @generated
	 */
	@Override
	public EClass getTable() {
		return tableEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.Table#getColumn <em>Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getColumn()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EReference getTable_Column() {
		return (EReference)tableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getConsistencyToken <em>Consistency Token</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Consistency Token</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getConsistencyToken()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_ConsistencyToken() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getId()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_Id() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getIsDimensionTable <em>Is Dimension Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Dimension Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getIsDimensionTable()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_IsDimensionTable() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getIsFactTable <em>Is Fact Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Fact Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getIsFactTable()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_IsFactTable() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getName()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_Name() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getSchema <em>Schema</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Schema</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getSchema()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_Schema() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.aqt.martmodel.Table#getReferencesParent <em>References Parent</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>References Parent</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getReferencesParent()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EReference getTable_ReferencesParent() {
		return (EReference)tableEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.aqt.martmodel.Table#getReferencesDependent <em>References Dependent</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>References Dependent</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getReferencesDependent()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EReference getTable_ReferencesDependent() {
		return (EReference)tableEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.Table#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.Table#getComment()
	 * @see #getTable()
	 * @generated
	 */
	@Override
	public EAttribute getTable_Comment() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.PKColumn <em>PK Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>PK Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.PKColumn
	 * @generated
	 */
	@Override
	public EClass getPKColumn() {
		return pkColumnEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.NonPKColumn <em>Non PK Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Non PK Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.NonPKColumn
	 * @generated
	 */
	@Override
	public EClass getNonPKColumn() {
		return nonPKColumnEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.FKColumn <em>FK Column</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>FK Column</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FKColumn
	 * @generated
	 */
	@Override
	public EClass getFKColumn() {
		return fkColumnEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.UTablePartitions <em>UTable Partitions</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>UTable Partitions</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UTablePartitions
	 * @generated
	 */
	@Override
	public EClass getUTablePartitions() {
		return uTablePartitionsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.UTablePartitions#getPartitions <em>Partitions</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Partitions</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UTablePartitions#getPartitions()
	 * @see #getUTablePartitions()
	 * @generated
	 */
	@Override
	public EAttribute getUTablePartitions_Partitions() {
		return (EAttribute)uTablePartitionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.UTablePartitions#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UTablePartitions#getName()
	 * @see #getUTablePartitions()
	 * @generated
	 */
	@Override
	public EAttribute getUTablePartitions_Name() {
		return (EAttribute)uTablePartitionsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.UTablePartitions#getSchema <em>Schema</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Schema</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UTablePartitions#getSchema()
	 * @see #getUTablePartitions()
	 * @generated
	 */
	@Override
	public EAttribute getUTablePartitions_Schema() {
		return (EAttribute)uTablePartitionsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification <em>UUpdate Mart Table Specification</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>UUpdate Mart Table Specification</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification
	 * @generated
	 */
	@Override
	public EClass getUUpdateMartTableSpecification() {
		return uUpdateMartTableSpecificationEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification#getTable <em>Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification#getTable()
	 * @see #getUUpdateMartTableSpecification()
	 * @generated
	 */
	@Override
	public EReference getUUpdateMartTableSpecification_Table() {
		return (EReference)uUpdateMartTableSpecificationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification#getVersion()
	 * @see #getUUpdateMartTableSpecification()
	 * @generated
	 */
	@Override
	public EAttribute getUUpdateMartTableSpecification_Version() {
		return (EAttribute)uUpdateMartTableSpecificationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.CControlCommandVersion <em>CControl Command Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>CControl Command Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommandVersion
	 * @generated
	 */
	@Override
	public EEnum getCControlCommandVersion() {
		return cControlCommandVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.CControlResultVersion <em>CControl Result Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>CControl Result Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResultVersion
	 * @generated
	 */
	@Override
	public EEnum getCControlResultVersion() {
		return cControlResultVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum <em>CGet Trace Data Enum</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>CGet Trace Data Enum</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum
	 * @generated
	 */
	@Override
	public EEnum getCGetTraceDataEnum() {
		return cGetTraceDataEnumEEnum;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CControlCommand <em>CControl Command</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CControl Command</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand
	 * @generated
	 */
	@Override
	public EClass getCControlCommand() {
		return cControlCommandEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getSetTraceConfig <em>Set Trace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Set Trace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getSetTraceConfig()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_SetTraceConfig() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getResetTraceConfig <em>Reset Trace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Reset Trace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getResetTraceConfig()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_ResetTraceConfig() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getClearTraceData <em>Clear Trace Data</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Clear Trace Data</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getClearTraceData()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_ClearTraceData() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getGetTraceData <em>Get Trace Data</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Get Trace Data</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getGetTraceData()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_GetTraceData() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getGetInfo <em>Get Info</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Get Info</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getGetInfo()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_GetInfo() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getCancelTasks <em>Cancel Tasks</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Cancel Tasks</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getCancelTasks()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EReference getCControlCommand_CancelTasks() {
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CControlCommand#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommand#getVersion()
	 * @see #getCControlCommand()
	 * @generated
	 */
	@Override
	public EAttribute getCControlCommand_Version() {
		return (EAttribute)cControlCommandEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CControlResult <em>CControl Result</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CControl Result</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResult
	 * @generated
	 */
	@Override
	public EClass getCControlResult() {
		return cControlResultEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CControlResult#getInfo <em>Info</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Info</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResult#getInfo()
	 * @see #getCControlResult()
	 * @generated
	 */
	@Override
	public EReference getCControlResult_Info() {
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CControlResult#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResult#getVersion()
	 * @see #getCControlResult()
	 * @generated
	 */
	@Override
	public EAttribute getCControlResult_Version() {
		return (EAttribute)cControlResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CDescription <em>CDescription</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CDescription</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CDescription
	 * @generated
	 */
	@Override
	public EClass getCDescription() {
		return cDescriptionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CDescription#getShort <em>Short</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Short</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CDescription#getShort()
	 * @see #getCDescription()
	 * @generated
	 */
	@Override
	public EAttribute getCDescription_Short() {
		return (EAttribute)cDescriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CDescription#getLong <em>Long</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Long</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CDescription#getLong()
	 * @see #getCDescription()
	 * @generated
	 */
	@Override
	public EAttribute getCDescription_Long() {
		return (EAttribute)cDescriptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData <em>CGet Trace Data</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CGet Trace Data</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData
	 * @generated
	 */
	@Override
	public EClass getCGetTraceData() {
		return cGetTraceDataEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData#getContent <em>Content</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Content</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData#getContent()
	 * @see #getCGetTraceData()
	 * @generated
	 */
	@Override
	public EAttribute getCGetTraceData_Content() {
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData#getConfidentiality <em>Confidentiality</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Confidentiality</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData#getConfidentiality()
	 * @see #getCGetTraceData()
	 * @generated
	 */
	@Override
	public EAttribute getCGetTraceData_Confidentiality() {
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData#isKeepConfiguration <em>Keep Configuration</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Keep Configuration</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData#isKeepConfiguration()
	 * @see #getCGetTraceData()
	 * @generated
	 */
	@Override
	public EAttribute getCGetTraceData_KeepConfiguration() {
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CGetTraceData#getOutputLocation <em>Output Location</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Output Location</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceData#getOutputLocation()
	 * @see #getCGetTraceData()
	 * @generated
	 */
	@Override
	public EAttribute getCGetTraceData_OutputLocation() {
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CImpact <em>CImpact</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CImpact</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CImpact
	 * @generated
	 */
	@Override
	public EClass getCImpact() {
		return cImpactEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CImpact#getText <em>Text</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CImpact#getText()
	 * @see #getCImpact()
	 * @generated
	 */
	@Override
	public EAttribute getCImpact_Text() {
		return (EAttribute)cImpactEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CImpact#getObject <em>Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CImpact#getObject()
	 * @see #getCImpact()
	 * @generated
	 */
	@Override
	public EReference getCImpact_Object() {
		return (EReference)cImpactEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CImpact#isReboot <em>Reboot</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reboot</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CImpact#isReboot()
	 * @see #getCImpact()
	 * @generated
	 */
	@Override
	public EAttribute getCImpact_Reboot() {
		return (EAttribute)cImpactEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CInfo <em>CInfo</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CInfo</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CInfo
	 * @generated
	 */
	@Override
	public EClass getCInfo() {
		return cInfoEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CInfo#getTraceConfig <em>Trace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Trace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CInfo#getTraceConfig()
	 * @see #getCInfo()
	 * @generated
	 */
	@Override
	public EReference getCInfo_TraceConfig() {
		return (EReference)cInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CInfo#getState <em>State</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>State</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CInfo#getState()
	 * @see #getCInfo()
	 * @generated
	 */
	@Override
	public EAttribute getCInfo_State() {
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CInfo#getSourceProductVersion <em>Source Product Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Source Product Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CInfo#getSourceProductVersion()
	 * @see #getCInfo()
	 * @generated
	 */
	@Override
	public EReference getCInfo_SourceProductVersion() {
		return (EReference)cInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CObjectType <em>CObject Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CObject Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CObjectType
	 * @generated
	 */
	@Override
	public EClass getCObjectType() {
		return cObjectTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CObjectType#getParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Parameter</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CObjectType#getParameter()
	 * @see #getCObjectType()
	 * @generated
	 */
	@Override
	public EReference getCObjectType_Parameter() {
		return (EReference)cObjectTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CObjectType#getAction <em>Action</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Action</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CObjectType#getAction()
	 * @see #getCObjectType()
	 * @generated
	 */
	@Override
	public EAttribute getCObjectType_Action() {
		return (EAttribute)cObjectTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CObjectType#getType <em>Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CObjectType#getType()
	 * @see #getCObjectType()
	 * @generated
	 */
	@Override
	public EAttribute getCObjectType_Type() {
		return (EAttribute)cObjectTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTraceComponent <em>CTrace Component</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTrace Component</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceComponent
	 * @generated
	 */
	@Override
	public EClass getCTraceComponent() {
		return cTraceComponentEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceComponent#getLevel <em>Level</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Level</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceComponent#getLevel()
	 * @see #getCTraceComponent()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceComponent_Level() {
		return (EAttribute)cTraceComponentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceComponent#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceComponent#getName()
	 * @see #getCTraceComponent()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceComponent_Name() {
		return (EAttribute)cTraceComponentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig <em>CTrace Config</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTrace Config</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig
	 * @generated
	 */
	@Override
	public EClass getCTraceConfig() {
		return cTraceConfigEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig#getActiveTraceProfile <em>Active Trace Profile</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Active Trace Profile</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig#getActiveTraceProfile()
	 * @see #getCTraceConfig()
	 * @generated
	 */
	@Override
	public EReference getCTraceConfig_ActiveTraceProfile() {
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig#getDefaultTraceProfile <em>Default Trace Profile</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Default Trace Profile</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig#getDefaultTraceProfile()
	 * @see #getCTraceConfig()
	 * @generated
	 */
	@Override
	public EReference getCTraceConfig_DefaultTraceProfile() {
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig#getTraceProfile <em>Trace Profile</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Trace Profile</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig#getTraceProfile()
	 * @see #getCTraceConfig()
	 * @generated
	 */
	@Override
	public EReference getCTraceConfig_TraceProfile() {
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CTraceConfig#getRemoveTraceProfile <em>Remove Trace Profile</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Remove Trace Profile</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceConfig#getRemoveTraceProfile()
	 * @see #getCTraceConfig()
	 * @generated
	 */
	@Override
	public EReference getCTraceConfig_RemoveTraceProfile() {
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile <em>CTrace Profile</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTrace Profile</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile
	 * @generated
	 */
	@Override
	public EClass getCTraceProfile() {
		return cTraceProfileEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#getDescription()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfile_Description() {
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#getComponent <em>Component</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Component</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#getComponent()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EReference getCTraceProfile_Component() {
		return (EReference)cTraceProfileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#getDefaultLevel <em>Default Level</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Level</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#getDefaultLevel()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfile_DefaultLevel() {
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#isForceRecordFlush <em>Force Record Flush</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Force Record Flush</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#isForceRecordFlush()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfile_ForceRecordFlush() {
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#getName()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfile_Name() {
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfile#getTraceFileSizeInMB <em>Trace File Size In MB</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Trace File Size In MB</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfile#getTraceFileSizeInMB()
	 * @see #getCTraceProfile()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfile_TraceFileSizeInMB() {
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.aqt.martmodel.CTraceProfileName <em>CTrace Profile Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>CTrace Profile Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfileName
	 * @generated
	 */
	@Override
	public EClass getCTraceProfileName() {
		return cTraceProfileNameEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.aqt.martmodel.CTraceProfileName#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceProfileName#getName()
	 * @see #getCTraceProfileName()
	 * @generated
	 */
	@Override
	public EAttribute getCTraceProfileName_Name() {
		return (EAttribute)cTraceProfileNameEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.CharEncodingType <em>Char Encoding Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Char Encoding Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CharEncodingType
	 * @generated
	 */
	@Override
	public EEnum getCharEncodingType() {
		return charEncodingTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.ChildCardinality <em>Child Cardinality</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Child Cardinality</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ChildCardinality
	 * @generated
	 */
	@Override
	public EEnum getChildCardinality() {
		return childCardinalityEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.DataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Data Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DataType
	 * @generated
	 */
	@Override
	public EEnum getDataType() {
		return dataTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.FMartStatusVersion <em>FMart Status Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>FMart Status Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatusVersion
	 * @generated
	 */
	@Override
	public EEnum getFMartStatusVersion() {
		return fMartStatusVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.IsFactTable <em>Is Fact Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Is Fact Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.IsFactTable
	 * @generated
	 */
	@Override
	public EEnum getIsFactTable() {
		return isFactTableEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.LMartListVersion <em>LMart List Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LMart List Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.LMartListVersion
	 * @generated
	 */
	@Override
	public EEnum getLMartListVersion() {
		return lMartListVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.MartModelVersion <em>Mart Model Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Mart Model Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MartModelVersion
	 * @generated
	 */
	@Override
	public EEnum getMartModelVersion() {
		return martModelVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.MMessageControlVersion <em>MMessage Control Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>MMessage Control Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControlVersion
	 * @generated
	 */
	@Override
	public EEnum getMMessageControlVersion() {
		return mMessageControlVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.MMessageOutputVersion <em>MMessage Output Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>MMessage Output Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutputVersion
	 * @generated
	 */
	@Override
	public EEnum getMMessageOutputVersion() {
		return mMessageOutputVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.ParentCardinality <em>Parent Cardinality</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Parent Cardinality</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ParentCardinality
	 * @generated
	 */
	@Override
	public EEnum getParentCardinality() {
		return parentCardinalityEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.ReferenceType <em>Reference Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Reference Type</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ReferenceType
	 * @generated
	 */
	@Override
	public EEnum getReferenceType() {
		return referenceTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.SPackageVersion <em>SPackage Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>SPackage Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.SPackageVersion
	 * @generated
	 */
	@Override
	public EEnum getSPackageVersion() {
		return sPackageVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion <em>SSoftware Maintenance Command Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>SSoftware Maintenance Command Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion
	 * @generated
	 */
	@Override
	public EEnum getSSoftwareMaintenanceCommandVersion() {
		return sSoftwareMaintenanceCommandVersionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion <em>UUpdate Mart Table Specification Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>UUpdate Mart Table Specification Version</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion
	 * @generated
	 */
	@Override
	public EEnum getUUpdateMartTableSpecificationVersion() {
		return uUpdateMartTableSpecificationVersionEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.CControlCommandVersion <em>CControl Command Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CControl Command Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlCommandVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.CControlCommandVersion"
	 *        extendedMetaData="name='version_._type:Object' baseType='version_._type'"
	 * @generated
	 */
	@Override
	public EDataType getCControlCommandVersionObject() {
		return cControlCommandVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.CControlResultVersion <em>CControl Result Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CControl Result Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CControlResultVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.CControlResultVersion"
	 *        extendedMetaData="name='version_._1_._type:Object' baseType='version_._1_._type'"
	 * @generated
	 */
	@Override
	public EDataType getCControlResultVersionObject() {
		return cControlResultVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum <em>CGet Trace Data Enum Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CGet Trace Data Enum Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum"
	 *        extendedMetaData="name='content_._type:Object' baseType='content_._type'"
	 * @generated
	 */
	@Override
	public EDataType getCGetTraceDataEnumObject() {
		return cGetTraceDataEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.CTraceLevel <em>CTrace Level</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>CTrace Level</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceLevel
	 * @generated
	 */
	@Override
	public EEnum getCTraceLevel() {
		return cTraceLevelEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.FStatus <em>FStatus</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>FStatus</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FStatus
	 * @generated
	 */
	@Override
	public EEnum getFStatus() {
		return fStatusEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.IsDimensionTable <em>Is Dimension Table</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Is Dimension Table</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.IsDimensionTable
	 * @generated
	 */
	@Override
	public EEnum getIsDimensionTable() {
		return isDimensionTableEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.aqt.martmodel.MSeverity <em>MSeverity</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>MSeverity</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSeverity
	 * @generated
	 */
	@Override
	public EEnum getMSeverity() {
		return mSeverityEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.CharEncodingType <em>Char Encoding Type Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Char Encoding Type Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CharEncodingType
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.CharEncodingType"
	 *        extendedMetaData="name='charEncoding_._type:Object' baseType='charEncoding_._type'"
	 * @generated
	 */
	@Override
	public EDataType getCharEncodingTypeObject() {
		return charEncodingTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.ChildCardinality <em>Child Cardinality Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Child Cardinality Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ChildCardinality
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.ChildCardinality"
	 *        extendedMetaData="name='dependentCardinality_._type:Object' baseType='dependentCardinality_._type'"
	 * @generated
	 */
	@Override
	public EDataType getChildCardinalityObject() {
		return childCardinalityObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.DataType <em>Data Type Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Data Type Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.DataType
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.DataType"
	 *        extendedMetaData="name='dataType_._type:Object' baseType='dataType_._type'"
	 * @generated
	 */
	@Override
	public EDataType getDataTypeObject() {
		return dataTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.FMartStatusVersion <em>FMart Status Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>FMart Status Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FMartStatusVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.FMartStatusVersion"
	 *        extendedMetaData="name='version_._2_._type:Object' baseType='version_._2_._type'"
	 * @generated
	 */
	@Override
	public EDataType getFMartStatusVersionObject() {
		return fMartStatusVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.IsFactTable <em>Is Fact Table Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Is Fact Table Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.IsFactTable
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.IsFactTable"
	 *        extendedMetaData="name='isFactTable_._type:Object' baseType='isFactTable_._type'"
	 * @generated
	 */
	@Override
	public EDataType getIsFactTableObject() {
		return isFactTableObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.LMartListVersion <em>LMart List Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>LMart List Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.LMartListVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.LMartListVersion"
	 *        extendedMetaData="name='version_._3_._type:Object' baseType='version_._3_._type'"
	 * @generated
	 */
	@Override
	public EDataType getLMartListVersionObject() {
		return lMartListVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.MartModelVersion <em>Mart Model Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mart Model Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MartModelVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.MartModelVersion"
	 *        extendedMetaData="name='version_._4_._type:Object' baseType='version_._4_._type'"
	 * @generated
	 */
	@Override
	public EDataType getMartModelVersionObject() {
		return martModelVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.MMessageControlVersion <em>MMessage Control Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>MMessage Control Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageControlVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.MMessageControlVersion"
	 *        extendedMetaData="name='version_._5_._type:Object' baseType='version_._5_._type'"
	 * @generated
	 */
	@Override
	public EDataType getMMessageControlVersionObject() {
		return mMessageControlVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.MMessageOutputVersion <em>MMessage Output Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>MMessage Output Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MMessageOutputVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.MMessageOutputVersion"
	 *        extendedMetaData="name='version_._6_._type:Object' baseType='version_._6_._type'"
	 * @generated
	 */
	@Override
	public EDataType getMMessageOutputVersionObject() {
		return mMessageOutputVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.ParentCardinality <em>Parent Cardinality Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Parent Cardinality Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ParentCardinality
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.ParentCardinality"
	 *        extendedMetaData="name='parentCardinality_._type:Object' baseType='parentCardinality_._type'"
	 * @generated
	 */
	@Override
	public EDataType getParentCardinalityObject() {
		return parentCardinalityObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.ReferenceType <em>Reference Type Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Reference Type Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.ReferenceType
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.ReferenceType"
	 *        extendedMetaData="name='referenceType_._type:Object' baseType='referenceType_._type'"
	 * @generated
	 */
	@Override
	public EDataType getReferenceTypeObject() {
		return referenceTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.SPackageVersion <em>SPackage Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>SPackage Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.SPackageVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.SPackageVersion"
	 *        extendedMetaData="name='version_._7_._type:Object' baseType='version_._7_._type'"
	 * @generated
	 */
	@Override
	public EDataType getSPackageVersionObject() {
		return sPackageVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion <em>SSoftware Maintenance Command Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>SSoftware Maintenance Command Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion"
	 *        extendedMetaData="name='version_._8_._type:Object' baseType='version_._8_._type'"
	 * @generated
	 */
	@Override
	public EDataType getSSoftwareMaintenanceCommandVersionObject() {
		return sSoftwareMaintenanceCommandVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion <em>UUpdate Mart Table Specification Version Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>UUpdate Mart Table Specification Version Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion"
	 *        extendedMetaData="name='version_._9_._type:Object' baseType='version_._9_._type'"
	 * @generated
	 */
	@Override
	public EDataType getUUpdateMartTableSpecificationVersionObject() {
		return uUpdateMartTableSpecificationVersionObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.CTraceLevel <em>CTrace Level Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CTrace Level Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.CTraceLevel
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.CTraceLevel"
	 *        extendedMetaData="name='traceLevelType:Object' baseType='traceLevelType'"
	 * @generated
	 */
	@Override
	public EDataType getCTraceLevelObject() {
		return cTraceLevelObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.FStatus <em>FStatus Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>FStatus Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.FStatus
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.FStatus"
	 *        extendedMetaData="name='status_._type:Object' baseType='status_._type'"
	 * @generated
	 */
	@Override
	public EDataType getFStatusObject() {
		return fStatusObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.IsDimensionTable <em>Is Dimension Table Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Is Dimension Table Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.IsDimensionTable
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.IsDimensionTable"
	 *        extendedMetaData="name='isDimensionTable_._type:Object' baseType='isDimensionTable_._type'"
	 * @generated
	 */
	@Override
	public EDataType getIsDimensionTableObject() {
		return isDimensionTableObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.datatools.aqt.martmodel.MSeverity <em>MSeverity Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>MSeverity Object</em>'.
	 * @see com.ibm.datatools.aqt.martmodel.MSeverity
	 * @model instanceClass="com.ibm.datatools.aqt.martmodel.MSeverity"
	 *        extendedMetaData="name='severity_._type:Object' baseType='severity_._type'"
	 * @generated
	 */
	@Override
	public EDataType getMSeverityObject() {
		return mSeverityObjectEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public MartFactory getMartFactory() {
		return (MartFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cCancelTasksEClass = createEClass(0);
		createEReference(cCancelTasksEClass, 0);

		cControlCommandEClass = createEClass(1);
		createEReference(cControlCommandEClass, 0);
		createEReference(cControlCommandEClass, 1);
		createEReference(cControlCommandEClass, 2);
		createEReference(cControlCommandEClass, 3);
		createEReference(cControlCommandEClass, 4);
		createEReference(cControlCommandEClass, 5);
		createEAttribute(cControlCommandEClass, 6);

		cControlResultEClass = createEClass(2);
		createEReference(cControlResultEClass, 0);
		createEAttribute(cControlResultEClass, 1);

		cDescriptionEClass = createEClass(3);
		createEAttribute(cDescriptionEClass, 0);
		createEAttribute(cDescriptionEClass, 1);

		cGetTraceDataEClass = createEClass(4);
		createEAttribute(cGetTraceDataEClass, 0);
		createEAttribute(cGetTraceDataEClass, 1);
		createEAttribute(cGetTraceDataEClass, 2);
		createEAttribute(cGetTraceDataEClass, 3);

		cImpactEClass = createEClass(5);
		createEAttribute(cImpactEClass, 0);
		createEReference(cImpactEClass, 1);
		createEAttribute(cImpactEClass, 2);

		cInfoEClass = createEClass(6);
		createEReference(cInfoEClass, 0);
		createEAttribute(cInfoEClass, 1);
		createEReference(cInfoEClass, 2);

		cObjectTypeEClass = createEClass(7);
		createEReference(cObjectTypeEClass, 0);
		createEAttribute(cObjectTypeEClass, 1);
		createEAttribute(cObjectTypeEClass, 2);

		columnEClass = createEClass(8);
		createEAttribute(columnEClass, 0);
		createEAttribute(columnEClass, 1);
		createEAttribute(columnEClass, 2);
		createEAttribute(columnEClass, 3);
		createEAttribute(columnEClass, 4);
		createEAttribute(columnEClass, 5);
		createEAttribute(columnEClass, 6);
		createEAttribute(columnEClass, 7);

		cParameterEClass = createEClass(9);
		createEAttribute(cParameterEClass, 0);
		createEAttribute(cParameterEClass, 1);

		cSourceVersionEClass = createEClass(10);
		createEReference(cSourceVersionEClass, 0);
		createEReference(cSourceVersionEClass, 1);
		createEAttribute(cSourceVersionEClass, 2);

		cTargetVersionEClass = createEClass(11);
		createEReference(cTargetVersionEClass, 0);
		createEReference(cTargetVersionEClass, 1);
		createEAttribute(cTargetVersionEClass, 2);
		createEAttribute(cTargetVersionEClass, 3);
		createEAttribute(cTargetVersionEClass, 4);

		cTaskIdentifierEClass = createEClass(12);
		createEAttribute(cTaskIdentifierEClass, 0);
		createEAttribute(cTaskIdentifierEClass, 1);
		createEAttribute(cTaskIdentifierEClass, 2);

		cTraceComponentEClass = createEClass(13);
		createEAttribute(cTraceComponentEClass, 0);
		createEAttribute(cTraceComponentEClass, 1);

		cTraceConfigEClass = createEClass(14);
		createEReference(cTraceConfigEClass, 0);
		createEReference(cTraceConfigEClass, 1);
		createEReference(cTraceConfigEClass, 2);
		createEReference(cTraceConfigEClass, 3);

		cTraceProfileEClass = createEClass(15);
		createEAttribute(cTraceProfileEClass, 0);
		createEReference(cTraceProfileEClass, 1);
		createEAttribute(cTraceProfileEClass, 2);
		createEAttribute(cTraceProfileEClass, 3);
		createEAttribute(cTraceProfileEClass, 4);
		createEAttribute(cTraceProfileEClass, 5);

		cTraceProfileNameEClass = createEClass(16);
		createEAttribute(cTraceProfileNameEClass, 0);

		documentRootEClass = createEClass(17);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);
		createEReference(documentRootEClass, 4);
		createEReference(documentRootEClass, 5);
		createEReference(documentRootEClass, 6);
		createEReference(documentRootEClass, 7);
		createEReference(documentRootEClass, 8);
		createEReference(documentRootEClass, 9);
		createEReference(documentRootEClass, 10);
		createEReference(documentRootEClass, 11);
		createEReference(documentRootEClass, 12);

		fMartStatusEClass = createEClass(18);
		createEReference(fMartStatusEClass, 0);
		createEAttribute(fMartStatusEClass, 1);

		fMartStatus1EClass = createEClass(19);
		createEAttribute(fMartStatus1EClass, 0);
		createEReference(fMartStatus1EClass, 1);
		createEAttribute(fMartStatus1EClass, 2);
		createEAttribute(fMartStatus1EClass, 3);
		createEAttribute(fMartStatus1EClass, 4);
		createEAttribute(fMartStatus1EClass, 5);
		createEAttribute(fMartStatus1EClass, 6);

		fTaskProgressEClass = createEClass(20);
		createEAttribute(fTaskProgressEClass, 0);
		createEAttribute(fTaskProgressEClass, 1);
		createEAttribute(fTaskProgressEClass, 2);
		createEAttribute(fTaskProgressEClass, 3);

		guiConfigEClass = createEClass(21);
		createEAttribute(guiConfigEClass, 0);

		lMartListEClass = createEClass(22);
		createEReference(lMartListEClass, 0);
		createEAttribute(lMartListEClass, 1);

		martEClass = createEClass(23);
		createEReference(martEClass, 0);
		createEReference(martEClass, 1);
		createEReference(martEClass, 2);
		createEAttribute(martEClass, 3);
		createEAttribute(martEClass, 4);

		martModelEClass = createEClass(24);
		createEReference(martModelEClass, 0);
		createEAttribute(martModelEClass, 1);

		mDiagnosticsEClass = createEClass(25);
		createEAttribute(mDiagnosticsEClass, 0);

		mMessageEClass = createEClass(26);
		createEAttribute(mMessageEClass, 0);
		createEReference(mMessageEClass, 1);
		createEAttribute(mMessageEClass, 2);
		createEAttribute(mMessageEClass, 3);

		mMessageControlEClass = createEClass(27);
		createEAttribute(mMessageControlEClass, 0);
		createEAttribute(mMessageControlEClass, 1);
		createEReference(mMessageControlEClass, 2);
		createEAttribute(mMessageControlEClass, 3);
		createEAttribute(mMessageControlEClass, 4);

		mMessageOutputEClass = createEClass(28);
		createEReference(mMessageOutputEClass, 0);
		createEAttribute(mMessageOutputEClass, 1);

		mSpTraceComponentEClass = createEClass(29);
		createEAttribute(mSpTraceComponentEClass, 0);
		createEAttribute(mSpTraceComponentEClass, 1);

		mSpTraceConfigEClass = createEClass(30);
		createEReference(mSpTraceConfigEClass, 0);
		createEAttribute(mSpTraceConfigEClass, 1);
		createEAttribute(mSpTraceConfigEClass, 2);
		createEAttribute(mSpTraceConfigEClass, 3);
		createEAttribute(mSpTraceConfigEClass, 4);

		referenceEClass = createEClass(31);
		createEReference(referenceEClass, 0);
		createEReference(referenceEClass, 1);
		createEAttribute(referenceEClass, 2);
		createEAttribute(referenceEClass, 3);
		createEReference(referenceEClass, 4);
		createEAttribute(referenceEClass, 5);
		createEAttribute(referenceEClass, 6);
		createEAttribute(referenceEClass, 7);
		createEAttribute(referenceEClass, 8);
		createEReference(referenceEClass, 9);
		createEAttribute(referenceEClass, 10);
		createEAttribute(referenceEClass, 11);
		createEAttribute(referenceEClass, 12);
		createEAttribute(referenceEClass, 13);

		referenceColumnTypeEClass = createEClass(32);
		createEAttribute(referenceColumnTypeEClass, 0);

		sApplyTypeEClass = createEClass(33);
		createEAttribute(sApplyTypeEClass, 0);

		sFileEntryEClass = createEClass(34);
		createEAttribute(sFileEntryEClass, 0);
		createEAttribute(sFileEntryEClass, 1);

		sFilesEClass = createEClass(35);
		createEAttribute(sFilesEClass, 0);
		createEReference(sFilesEClass, 1);

		sInformationEClass = createEClass(36);
		createEReference(sInformationEClass, 0);
		createEAttribute(sInformationEClass, 1);
		createEAttribute(sInformationEClass, 2);

		sMigrationEClass = createEClass(37);
		createEAttribute(sMigrationEClass, 0);
		createEReference(sMigrationEClass, 1);

		sPackageEClass = createEClass(38);
		createEReference(sPackageEClass, 0);
		createEReference(sPackageEClass, 1);
		createEReference(sPackageEClass, 2);
		createEAttribute(sPackageEClass, 3);

		sSoftwareMaintenanceCommandEClass = createEClass(39);
		createEReference(sSoftwareMaintenanceCommandEClass, 0);
		createEReference(sSoftwareMaintenanceCommandEClass, 1);
		createEAttribute(sSoftwareMaintenanceCommandEClass, 2);

		sTransferTypeEClass = createEClass(40);
		createEAttribute(sTransferTypeEClass, 0);

		tableEClass = createEClass(41);
		createEReference(tableEClass, 0);
		createEAttribute(tableEClass, 1);
		createEAttribute(tableEClass, 2);
		createEAttribute(tableEClass, 3);
		createEAttribute(tableEClass, 4);
		createEAttribute(tableEClass, 5);
		createEAttribute(tableEClass, 6);
		createEReference(tableEClass, 7);
		createEReference(tableEClass, 8);
		createEAttribute(tableEClass, 9);

		pkColumnEClass = createEClass(42);

		nonPKColumnEClass = createEClass(43);

		fkColumnEClass = createEClass(44);

		uTablePartitionsEClass = createEClass(45);
		createEAttribute(uTablePartitionsEClass, 0);
		createEAttribute(uTablePartitionsEClass, 1);
		createEAttribute(uTablePartitionsEClass, 2);

		uUpdateMartTableSpecificationEClass = createEClass(46);
		createEReference(uUpdateMartTableSpecificationEClass, 0);
		createEAttribute(uUpdateMartTableSpecificationEClass, 1);

		// Create enums
		cControlCommandVersionEEnum = createEEnum(47);
		cControlResultVersionEEnum = createEEnum(48);
		cGetTraceDataEnumEEnum = createEEnum(49);
		charEncodingTypeEEnum = createEEnum(50);
		childCardinalityEEnum = createEEnum(51);
		cTraceLevelEEnum = createEEnum(52);
		dataTypeEEnum = createEEnum(53);
		fMartStatusVersionEEnum = createEEnum(54);
		fStatusEEnum = createEEnum(55);
		isDimensionTableEEnum = createEEnum(56);
		isFactTableEEnum = createEEnum(57);
		lMartListVersionEEnum = createEEnum(58);
		martModelVersionEEnum = createEEnum(59);
		mMessageControlVersionEEnum = createEEnum(60);
		mMessageOutputVersionEEnum = createEEnum(61);
		mSeverityEEnum = createEEnum(62);
		parentCardinalityEEnum = createEEnum(63);
		referenceTypeEEnum = createEEnum(64);
		sPackageVersionEEnum = createEEnum(65);
		sSoftwareMaintenanceCommandVersionEEnum = createEEnum(66);
		uUpdateMartTableSpecificationVersionEEnum = createEEnum(67);

		// Create data types
		cControlCommandVersionObjectEDataType = createEDataType(68);
		cControlResultVersionObjectEDataType = createEDataType(69);
		cGetTraceDataEnumObjectEDataType = createEDataType(70);
		charEncodingTypeObjectEDataType = createEDataType(71);
		childCardinalityObjectEDataType = createEDataType(72);
		cTraceLevelObjectEDataType = createEDataType(73);
		dataTypeObjectEDataType = createEDataType(74);
		fMartStatusVersionObjectEDataType = createEDataType(75);
		fStatusObjectEDataType = createEDataType(76);
		isDimensionTableObjectEDataType = createEDataType(77);
		isFactTableObjectEDataType = createEDataType(78);
		lMartListVersionObjectEDataType = createEDataType(79);
		martModelVersionObjectEDataType = createEDataType(80);
		mMessageControlVersionObjectEDataType = createEDataType(81);
		mMessageOutputVersionObjectEDataType = createEDataType(82);
		mSeverityObjectEDataType = createEDataType(83);
		parentCardinalityObjectEDataType = createEDataType(84);
		referenceTypeObjectEDataType = createEDataType(85);
		sPackageVersionObjectEDataType = createEDataType(86);
		sSoftwareMaintenanceCommandVersionObjectEDataType = createEDataType(87);
		uUpdateMartTableSpecificationVersionObjectEDataType = createEDataType(88);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("martmodel");
		setNsPrefix("aqtmart");
		setNsURI("http://www.ibm.com/xmlns/prod/dwa");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		pkColumnEClass.getESuperTypes().add(this.getColumn());
		nonPKColumnEClass.getESuperTypes().add(this.getColumn());
		fkColumnEClass.getESuperTypes().add(this.getNonPKColumn());

		// Initialize classes and features; add operations and parameters
		initEClass(cCancelTasksEClass, CCancelTasks.class, "CCancelTasks", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCCancelTasks_Tasks(), this.getCTaskIdentifier(), null, "tasks", null, 0, -1, CCancelTasks.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cControlCommandEClass, CControlCommand.class, "CControlCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCControlCommand_SetTraceConfig(), this.getCTraceConfig(), null, "setTraceConfig", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCControlCommand_ResetTraceConfig(), ecorePackage.getEObject(), null, "resetTraceConfig", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCControlCommand_ClearTraceData(), ecorePackage.getEObject(), null, "clearTraceData", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCControlCommand_GetTraceData(), this.getCGetTraceData(), null, "getTraceData", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCControlCommand_GetInfo(), ecorePackage.getEObject(), null, "getInfo", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCControlCommand_CancelTasks(), this.getCCancelTasks(), null, "cancelTasks", null, 0, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCControlCommand_Version(), this.getCControlCommandVersion(), "version", null, 1, 1, CControlCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cControlResultEClass, CControlResult.class, "CControlResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCControlResult_Info(), this.getCInfo(), null, "info", null, 0, 1, CControlResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCControlResult_Version(), this.getCControlResultVersion(), "version", null, 1, 1, CControlResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cDescriptionEClass, CDescription.class, "CDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCDescription_Short(), theXMLTypePackage.getString(), "short", null, 1, 1, CDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCDescription_Long(), theXMLTypePackage.getString(), "long", null, 1, 1, CDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cGetTraceDataEClass, CGetTraceData.class, "CGetTraceData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCGetTraceData_Content(), this.getCGetTraceDataEnum(), "content", null, 0, -1, CGetTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCGetTraceData_Confidentiality(), theXMLTypePackage.getString(), "confidentiality", null, 0, 1, CGetTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCGetTraceData_KeepConfiguration(), theXMLTypePackage.getBoolean(), "keepConfiguration", "true", 0, 1, CGetTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCGetTraceData_OutputLocation(), theXMLTypePackage.getString(), "outputLocation", null, 0, 1, CGetTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cImpactEClass, CImpact.class, "CImpact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCImpact_Text(), theXMLTypePackage.getString(), "text", null, 1, 1, CImpact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCImpact_Object(), this.getCObjectType(), null, "object", null, 0, -1, CImpact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCImpact_Reboot(), theXMLTypePackage.getBoolean(), "reboot", null, 1, 1, CImpact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cInfoEClass, CInfo.class, "CInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCInfo_TraceConfig(), this.getCTraceConfig(), null, "traceConfig", null, 1, 1, CInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCInfo_State(), theXMLTypePackage.getString(), "state", null, 1, 1, CInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCInfo_SourceProductVersion(), this.getCSourceVersion(), null, "sourceProductVersion", null, 1, 1, CInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cObjectTypeEClass, CObjectType.class, "CObjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCObjectType_Parameter(), this.getCParameter(), null, "parameter", null, 0, -1, CObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCObjectType_Action(), theXMLTypePackage.getString(), "action", null, 1, 1, CObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCObjectType_Type(), theXMLTypePackage.getString(), "type", null, 1, 1, CObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnEClass, Column.class, "Column", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumn_Ccsid(), theXMLTypePackage.getInteger(), "ccsid", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_CharEncoding(), this.getCharEncodingType(), "charEncoding", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_DataType(), this.getDataType(), "dataType", "INTEGER", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Nullable(), theXMLTypePackage.getBoolean(), "nullable", null, 1, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Precision(), theXMLTypePackage.getInteger(), "precision", "0", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Scale(), theXMLTypePackage.getInteger(), "scale", "0", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Accelerated(), theXMLTypePackage.getBoolean(), "accelerated", "true", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cParameterEClass, CParameter.class, "CParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCParameter_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCParameter_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, CParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cSourceVersionEClass, CSourceVersion.class, "CSourceVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCSourceVersion_Description(), this.getCDescription(), null, "description", null, 1, 1, CSourceVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCSourceVersion_TargetProductVersion(), this.getCTargetVersion(), null, "targetProductVersion", null, 0, -1, CSourceVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCSourceVersion_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, CSourceVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTargetVersionEClass, CTargetVersion.class, "CTargetVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCTargetVersion_Description(), this.getCDescription(), null, "description", null, 1, 1, CTargetVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCTargetVersion_Impact(), this.getCImpact(), null, "impact", null, 1, 1, CTargetVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTargetVersion_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 1, 1, CTargetVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTargetVersion_MinimumRequiredVersion(), theXMLTypePackage.getString(), "minimumRequiredVersion", null, 0, 1, CTargetVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTargetVersion_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, CTargetVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTaskIdentifierEClass, CTaskIdentifier.class, "CTaskIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCTaskIdentifier_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, CTaskIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTaskIdentifier_MartName(), theXMLTypePackage.getString(), "martName", null, 1, 1, CTaskIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTaskIdentifier_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, CTaskIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTraceComponentEClass, CTraceComponent.class, "CTraceComponent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCTraceComponent_Level(), this.getCTraceLevel(), "level", null, 1, 1, CTraceComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTraceComponent_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CTraceComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTraceConfigEClass, CTraceConfig.class, "CTraceConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCTraceConfig_ActiveTraceProfile(), this.getCTraceProfileName(), null, "activeTraceProfile", null, 0, 1, CTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCTraceConfig_DefaultTraceProfile(), this.getCTraceProfileName(), null, "defaultTraceProfile", null, 0, 1, CTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCTraceConfig_TraceProfile(), this.getCTraceProfile(), null, "traceProfile", null, 0, -1, CTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCTraceConfig_RemoveTraceProfile(), this.getCTraceProfileName(), null, "removeTraceProfile", null, 0, -1, CTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTraceProfileEClass, CTraceProfile.class, "CTraceProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCTraceProfile_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCTraceProfile_Component(), this.getCTraceComponent(), null, "component", null, 0, -1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTraceProfile_DefaultLevel(), this.getCTraceLevel(), "defaultLevel", null, 1, 1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTraceProfile_ForceRecordFlush(), theXMLTypePackage.getBoolean(), "forceRecordFlush", "false", 0, 1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTraceProfile_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCTraceProfile_TraceFileSizeInMB(), theXMLTypePackage.getInteger(), "traceFileSizeInMB", null, 0, 1, CTraceProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cTraceProfileNameEClass, CTraceProfileName.class, "CTraceProfileName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCTraceProfileName_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CTraceProfileName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ControlCommand(), this.getCControlCommand(), null, "controlCommand", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ControlResult(), this.getCControlResult(), null, "controlResult", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MartList(), this.getLMartList(), null, "martList", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MartModel(), this.getMartModel(), null, "martModel", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MartStatus(), this.getFMartStatus(), null, "martStatus", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MessageControl(), this.getMMessageControl(), null, "messageControl", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MessageOutput(), this.getMMessageOutput(), null, "messageOutput", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Package(), this.getSPackage(), null, "package", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SoftwareMaintenanceCommand(), this.getSSoftwareMaintenanceCommand(), null, "softwareMaintenanceCommand", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_UpdateMartTableSpecification(), this.getUUpdateMartTableSpecification(), null, "updateMartTableSpecification", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(fMartStatusEClass, FMartStatus.class, "FMartStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFMartStatus_Mart(), this.getFMartStatus1(), null, "mart", null, 1, 1, FMartStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus_Version(), this.getFMartStatusVersion(), "version", null, 1, 1, FMartStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fMartStatus1EClass, FMartStatus1.class, "FMartStatus1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFMartStatus1_Diagnostic(), theXMLTypePackage.getString(), "diagnostic", null, 0, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFMartStatus1_Task(), this.getFTaskProgress(), null, "task", null, 0, -1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus1_LastLoadTimestamp(), theXMLTypePackage.getDateTime(), "lastLoadTimestamp", null, 0, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus1_LastUpdateTimestamp(), theXMLTypePackage.getDateTime(), "lastUpdateTimestamp", null, 0, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus1_MemoryConsumptionInMB(), theXMLTypePackage.getInteger(), "memoryConsumptionInMB", null, 0, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus1_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFMartStatus1_Status(), this.getFStatus(), "status", null, 1, 1, FMartStatus1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fTaskProgressEClass, FTaskProgress.class, "FTaskProgress", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFTaskProgress_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, FTaskProgress.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTaskProgress_Progress(), theXMLTypePackage.getDecimal(), "progress", null, 0, 1, FTaskProgress.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTaskProgress_ProgressMessage(), theXMLTypePackage.getString(), "progressMessage", null, 1, 1, FTaskProgress.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTaskProgress_Type(), theXMLTypePackage.getString(), "type", null, 1, 1, FTaskProgress.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(guiConfigEClass, GuiConfig.class, "GuiConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGuiConfig_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, GuiConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lMartListEClass, LMartList.class, "LMartList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLMartList_Mart(), this.getFMartStatus1(), null, "mart", null, 0, -1, LMartList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLMartList_Version(), this.getLMartListVersion(), "version", null, 1, 1, LMartList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(martEClass, Mart.class, "Mart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMart_Table(), this.getTable(), null, "table", null, 1, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_Reference(), this.getReference(), null, "reference", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_GuiConfig(), this.getGuiConfig(), null, "guiConfig", null, 0, 1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMart_EnableDataCapture(), theXMLTypePackage.getBoolean(), "enableDataCapture", "true", 0, 1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMart_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(martModelEClass, MartModel.class, "MartModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMartModel_Mart(), this.getMart(), null, "mart", null, 1, 1, MartModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMartModel_Version(), this.getMartModelVersion(), "version", null, 1, 1, MartModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mDiagnosticsEClass, MDiagnostics.class, "MDiagnostics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMDiagnostics_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, MDiagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mMessageEClass, MMessage.class, "MMessage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMMessage_Text(), theXMLTypePackage.getString(), "text", null, 1, 1, MMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMMessage_Diagnostics(), this.getMDiagnostics(), null, "diagnostics", null, 0, 1, MMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessage_ReasonCode(), theXMLTypePackage.getString(), "reasonCode", null, 1, 1, MMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessage_Severity(), this.getMSeverity(), "severity", null, 1, 1, MMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mMessageControlEClass, MMessageControl.class, "MMessageControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMMessageControl_Language(), theXMLTypePackage.getString(), "language", null, 0, 1, MMessageControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessageControl_Trace(), theXMLTypePackage.getString(), "trace", null, 0, 1, MMessageControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMMessageControl_TraceConfig(), this.getMSpTraceConfig(), null, "traceConfig", null, 0, 1, MMessageControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessageControl_Version(), this.getMMessageControlVersion(), "version", null, 1, 1, MMessageControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessageControl_VersionOnly(), theXMLTypePackage.getBoolean(), "versionOnly", "false", 0, 1, MMessageControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mMessageOutputEClass, MMessageOutput.class, "MMessageOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMMessageOutput_Message(), this.getMMessage(), null, "message", null, 1, -1, MMessageOutput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMMessageOutput_Version(), this.getMMessageOutputVersion(), "version", null, 1, 1, MMessageOutput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mSpTraceComponentEClass, MSpTraceComponent.class, "MSpTraceComponent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMSpTraceComponent_Level(), this.getCTraceLevel(), "level", null, 1, 1, MSpTraceComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMSpTraceComponent_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, MSpTraceComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mSpTraceConfigEClass, MSpTraceConfig.class, "MSpTraceConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMSpTraceConfig_Component(), this.getMSpTraceComponent(), null, "component", null, 0, -1, MSpTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMSpTraceConfig_DefaultLevel(), this.getCTraceLevel(), "defaultLevel", null, 1, 1, MSpTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMSpTraceConfig_KeepTrace(), theXMLTypePackage.getBoolean(), "keepTrace", "false", 0, 1, MSpTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMSpTraceConfig_Location(), theXMLTypePackage.getString(), "location", null, 0, 1, MSpTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMSpTraceConfig_TraceFileSizeInMB(), theXMLTypePackage.getInteger(), "traceFileSizeInMB", "1", 0, 1, MSpTraceConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(referenceEClass, Reference.class, "Reference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getReference_ParentColumn(), this.getReferenceColumnType(), null, "parentColumn", null, 1, -1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReference_DependentColumn(), this.getReferenceColumnType(), null, "dependentColumn", null, 1, -1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_CheckUniqueness(), theXMLTypePackage.getBoolean(), "checkUniqueness", "true", 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_DependentCardinality(), this.getChildCardinality(), "dependentCardinality", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReference_Dependent(), this.getTable(), this.getTable_ReferencesDependent(), "dependent", null, 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_DependentTableName(), theXMLTypePackage.getString(), "dependentTableName", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_DependentTableSchema(), theXMLTypePackage.getString(), "dependentTableSchema", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_IsRuntimeJoin(), theXMLTypePackage.getBoolean(), "isRuntimeJoin", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_ParentCardinality(), this.getParentCardinality(), "parentCardinality", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReference_Parent(), this.getTable(), this.getTable_ReferencesParent(), "parent", null, 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_ParentTableName(), theXMLTypePackage.getString(), "parentTableName", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_ParentTableSchema(), theXMLTypePackage.getString(), "parentTableSchema", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_ReferenceType(), this.getReferenceType(), "referenceType", null, 1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReference_ParentUniqueConstraintName(), theXMLTypePackage.getString(), "parentUniqueConstraintName", null, 0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(referenceColumnTypeEClass, ReferenceColumnType.class, "ReferenceColumnType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReferenceColumnType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, ReferenceColumnType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sApplyTypeEClass, SApplyType.class, "SApplyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSApplyType_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, SApplyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sFileEntryEClass, SFileEntry.class, "SFileEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSFileEntry_Path(), theXMLTypePackage.getString(), "path", null, 1, 1, SFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSFileEntry_Permission(), theXMLTypePackage.getString(), "permission", null, 1, 1, SFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sFilesEClass, SFiles.class, "SFiles", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSFiles_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SFiles.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSFiles_Entry(), this.getSFileEntry(), null, "entry", null, 1, -1, SFiles.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(sInformationEClass, SInformation.class, "SInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSInformation_Description(), this.getCDescription(), null, "description", null, 1, 1, SInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSInformation_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 1, 1, SInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSInformation_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, SInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sMigrationEClass, SMigration.class, "SMigration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSMigration_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SMigration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSMigration_SourceProductVersion(), this.getCSourceVersion(), null, "sourceProductVersion", null, 0, -1, SMigration.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(sPackageEClass, SPackage.class, "SPackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSPackage_Information(), this.getSInformation(), null, "information", null, 1, 1, SPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSPackage_Files(), this.getSFiles(), null, "files", null, 0, 1, SPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSPackage_Migration(), this.getSMigration(), null, "migration", null, 0, 1, SPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSPackage_Version(), this.getSPackageVersion(), "version", null, 1, 1, SPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSoftwareMaintenanceCommandEClass, SSoftwareMaintenanceCommand.class, "SSoftwareMaintenanceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSSoftwareMaintenanceCommand_Apply(), this.getSApplyType(), null, "apply", null, 0, 1, SSoftwareMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSoftwareMaintenanceCommand_Transfer(), this.getSTransferType(), null, "transfer", null, 0, 1, SSoftwareMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSoftwareMaintenanceCommand_Version(), this.getSSoftwareMaintenanceCommandVersion(), "version", null, 1, 1, SSoftwareMaintenanceCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sTransferTypeEClass, STransferType.class, "STransferType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSTransferType_Location(), theXMLTypePackage.getString(), "location", null, 1, 1, STransferType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTable_Column(), this.getColumn(), null, "column", null, 1, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ConsistencyToken(), theXMLTypePackage.getString(), "consistencyToken", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Id(), theXMLTypePackage.getID(), "id", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_IsDimensionTable(), this.getIsDimensionTable(), "isDimensionTable", "undefined", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_IsFactTable(), this.getIsFactTable(), "isFactTable", "undefined", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_ReferencesParent(), this.getReference(), this.getReference_Parent(), "referencesParent", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_ReferencesDependent(), this.getReference(), this.getReference_Dependent(), "referencesDependent", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pkColumnEClass, PKColumn.class, "PKColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nonPKColumnEClass, NonPKColumn.class, "NonPKColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(fkColumnEClass, FKColumn.class, "FKColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(uTablePartitionsEClass, UTablePartitions.class, "UTablePartitions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUTablePartitions_Partitions(), theXMLTypePackage.getString(), "partitions", null, 0, 1, UTablePartitions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUTablePartitions_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, UTablePartitions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUTablePartitions_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, UTablePartitions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uUpdateMartTableSpecificationEClass, UUpdateMartTableSpecification.class, "UUpdateMartTableSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUUpdateMartTableSpecification_Table(), this.getUTablePartitions(), null, "table", null, 0, -1, UUpdateMartTableSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUUpdateMartTableSpecification_Version(), this.getUUpdateMartTableSpecificationVersion(), "version", null, 1, 1, UUpdateMartTableSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(cControlCommandVersionEEnum, CControlCommandVersion.class, "CControlCommandVersion");
		addEEnumLiteral(cControlCommandVersionEEnum, CControlCommandVersion._10);

		initEEnum(cControlResultVersionEEnum, CControlResultVersion.class, "CControlResultVersion");
		addEEnumLiteral(cControlResultVersionEEnum, CControlResultVersion._10);

		initEEnum(cGetTraceDataEnumEEnum, CGetTraceDataEnum.class, "CGetTraceDataEnum");
		addEEnumLiteral(cGetTraceDataEnumEEnum, CGetTraceDataEnum.CATALOG);
		addEEnumLiteral(cGetTraceDataEnumEEnum, CGetTraceDataEnum.COREDUMPS);
		addEEnumLiteral(cGetTraceDataEnumEEnum, CGetTraceDataEnum.FFDC);
		addEEnumLiteral(cGetTraceDataEnumEEnum, CGetTraceDataEnum.STATISTICS);
		addEEnumLiteral(cGetTraceDataEnumEEnum, CGetTraceDataEnum.TRACES);

		initEEnum(charEncodingTypeEEnum, CharEncodingType.class, "CharEncodingType");
		addEEnumLiteral(charEncodingTypeEEnum, CharEncodingType.SBCS);
		addEEnumLiteral(charEncodingTypeEEnum, CharEncodingType.DBCS);
		addEEnumLiteral(charEncodingTypeEEnum, CharEncodingType.MIXED);

		initEEnum(childCardinalityEEnum, ChildCardinality.class, "ChildCardinality");
		addEEnumLiteral(childCardinalityEEnum, ChildCardinality.N);

		initEEnum(cTraceLevelEEnum, CTraceLevel.class, "CTraceLevel");
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.OFF);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.FATAL);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.ERROR);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.WARN);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.INFO);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.DEBUG);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.DEBUGEXTENDED);
		addEEnumLiteral(cTraceLevelEEnum, CTraceLevel.TRACE);

		initEEnum(dataTypeEEnum, DataType.class, "DataType");
		addEEnumLiteral(dataTypeEEnum, DataType.CHAR);
		addEEnumLiteral(dataTypeEEnum, DataType.DECIMAL);
		addEEnumLiteral(dataTypeEEnum, DataType.DOUBLE);
		addEEnumLiteral(dataTypeEEnum, DataType.REAL);
		addEEnumLiteral(dataTypeEEnum, DataType.INTEGER);
		addEEnumLiteral(dataTypeEEnum, DataType.SMALLINT);
		addEEnumLiteral(dataTypeEEnum, DataType.VARCHAR);
		addEEnumLiteral(dataTypeEEnum, DataType.BIGINT);
		addEEnumLiteral(dataTypeEEnum, DataType.FLOAT);
		addEEnumLiteral(dataTypeEEnum, DataType.DECFLOAT);
		addEEnumLiteral(dataTypeEEnum, DataType.TIME);
		addEEnumLiteral(dataTypeEEnum, DataType.TIMESTAMP);
		addEEnumLiteral(dataTypeEEnum, DataType.DATE);
		addEEnumLiteral(dataTypeEEnum, DataType.GRAPHIC);
		addEEnumLiteral(dataTypeEEnum, DataType.VARGRAPHIC);
		addEEnumLiteral(dataTypeEEnum, DataType.LONGVAR);
		addEEnumLiteral(dataTypeEEnum, DataType.CLOB);
		addEEnumLiteral(dataTypeEEnum, DataType.DBCLOB);
		addEEnumLiteral(dataTypeEEnum, DataType.BINARY);
		addEEnumLiteral(dataTypeEEnum, DataType.VARBINARY);
		addEEnumLiteral(dataTypeEEnum, DataType.BLOB);
		addEEnumLiteral(dataTypeEEnum, DataType.ROWID);
		addEEnumLiteral(dataTypeEEnum, DataType.XML);
		addEEnumLiteral(dataTypeEEnum, DataType.UNKNOWN);

		initEEnum(fMartStatusVersionEEnum, FMartStatusVersion.class, "FMartStatusVersion");
		addEEnumLiteral(fMartStatusVersionEEnum, FMartStatusVersion._10);

		initEEnum(fStatusEEnum, FStatus.class, "FStatus");
		addEEnumLiteral(fStatusEEnum, FStatus.LOAD_PENDING);
		addEEnumLiteral(fStatusEEnum, FStatus.ACTIVE);
		addEEnumLiteral(fStatusEEnum, FStatus.QUIESCED);
		addEEnumLiteral(fStatusEEnum, FStatus.LOAD_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.ACTIVE_BACKUP_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.QUIESCED_BACKUP_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.ACTIVE_UPDATE_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.QUIESCED_UPDATE_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.ACTIVE_REORG_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.QUIESCED_REORG_IN_PROGRESS);
		addEEnumLiteral(fStatusEEnum, FStatus.UNKNOWN);

		initEEnum(isDimensionTableEEnum, IsDimensionTable.class, "IsDimensionTable");
		addEEnumLiteral(isDimensionTableEEnum, IsDimensionTable.TRUE);
		addEEnumLiteral(isDimensionTableEEnum, IsDimensionTable.FALSE);
		addEEnumLiteral(isDimensionTableEEnum, IsDimensionTable.UNDEFINED);

		initEEnum(isFactTableEEnum, IsFactTable.class, "IsFactTable");
		addEEnumLiteral(isFactTableEEnum, IsFactTable.TRUE);
		addEEnumLiteral(isFactTableEEnum, IsFactTable.FALSE);
		addEEnumLiteral(isFactTableEEnum, IsFactTable.UNDEFINED);

		initEEnum(lMartListVersionEEnum, LMartListVersion.class, "LMartListVersion");
		addEEnumLiteral(lMartListVersionEEnum, LMartListVersion._10);

		initEEnum(martModelVersionEEnum, MartModelVersion.class, "MartModelVersion");
		addEEnumLiteral(martModelVersionEEnum, MartModelVersion._10);

		initEEnum(mMessageControlVersionEEnum, MMessageControlVersion.class, "MMessageControlVersion");
		addEEnumLiteral(mMessageControlVersionEEnum, MMessageControlVersion._10);

		initEEnum(mMessageOutputVersionEEnum, MMessageOutputVersion.class, "MMessageOutputVersion");
		addEEnumLiteral(mMessageOutputVersionEEnum, MMessageOutputVersion._10);

		initEEnum(mSeverityEEnum, MSeverity.class, "MSeverity");
		addEEnumLiteral(mSeverityEEnum, MSeverity.INFORMATIONAL);
		addEEnumLiteral(mSeverityEEnum, MSeverity.WARNING);
		addEEnumLiteral(mSeverityEEnum, MSeverity.ERROR);
		addEEnumLiteral(mSeverityEEnum, MSeverity.SEVERE);

		initEEnum(parentCardinalityEEnum, ParentCardinality.class, "ParentCardinality");
		addEEnumLiteral(parentCardinalityEEnum, ParentCardinality._1);
		addEEnumLiteral(parentCardinalityEEnum, ParentCardinality.N);

		initEEnum(referenceTypeEEnum, ReferenceType.class, "ReferenceType");
		addEEnumLiteral(referenceTypeEEnum, ReferenceType.LEFTOUTER);
		addEEnumLiteral(referenceTypeEEnum, ReferenceType.INNER);

		initEEnum(sPackageVersionEEnum, SPackageVersion.class, "SPackageVersion");
		addEEnumLiteral(sPackageVersionEEnum, SPackageVersion._10);

		initEEnum(sSoftwareMaintenanceCommandVersionEEnum, SSoftwareMaintenanceCommandVersion.class, "SSoftwareMaintenanceCommandVersion");
		addEEnumLiteral(sSoftwareMaintenanceCommandVersionEEnum, SSoftwareMaintenanceCommandVersion._10);

		initEEnum(uUpdateMartTableSpecificationVersionEEnum, UUpdateMartTableSpecificationVersion.class, "UUpdateMartTableSpecificationVersion");
		addEEnumLiteral(uUpdateMartTableSpecificationVersionEEnum, UUpdateMartTableSpecificationVersion._10);

		// Initialize data types
		initEDataType(cControlCommandVersionObjectEDataType, CControlCommandVersion.class, "CControlCommandVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(cControlResultVersionObjectEDataType, CControlResultVersion.class, "CControlResultVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(cGetTraceDataEnumObjectEDataType, CGetTraceDataEnum.class, "CGetTraceDataEnumObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(charEncodingTypeObjectEDataType, CharEncodingType.class, "CharEncodingTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(childCardinalityObjectEDataType, ChildCardinality.class, "ChildCardinalityObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(cTraceLevelObjectEDataType, CTraceLevel.class, "CTraceLevelObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataTypeObjectEDataType, DataType.class, "DataTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fMartStatusVersionObjectEDataType, FMartStatusVersion.class, "FMartStatusVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fStatusObjectEDataType, FStatus.class, "FStatusObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(isDimensionTableObjectEDataType, IsDimensionTable.class, "IsDimensionTableObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(isFactTableObjectEDataType, IsFactTable.class, "IsFactTableObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(lMartListVersionObjectEDataType, LMartListVersion.class, "LMartListVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(martModelVersionObjectEDataType, MartModelVersion.class, "MartModelVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mMessageControlVersionObjectEDataType, MMessageControlVersion.class, "MMessageControlVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mMessageOutputVersionObjectEDataType, MMessageOutputVersion.class, "MMessageOutputVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mSeverityObjectEDataType, MSeverity.class, "MSeverityObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(parentCardinalityObjectEDataType, ParentCardinality.class, "ParentCardinalityObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(referenceTypeObjectEDataType, ReferenceType.class, "ReferenceTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(sPackageVersionObjectEDataType, SPackageVersion.class, "SPackageVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(sSoftwareMaintenanceCommandVersionObjectEDataType, SSoftwareMaintenanceCommandVersion.class, "SSoftwareMaintenanceCommandVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(uUpdateMartTableSpecificationVersionObjectEDataType, UUpdateMartTableSpecificationVersion.class, "UUpdateMartTableSpecificationVersionObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/dwa");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (cCancelTasksEClass,
		   source,
		   new String[] {
			 "name", "cancelTasksType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCCancelTasks_Tasks(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "tasks"
		   });
		addAnnotation
		  (cControlCommandEClass,
		   source,
		   new String[] {
			 "name", "controlCommand_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCControlCommand_SetTraceConfig(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "setTraceConfig"
		   });
		addAnnotation
		  (getCControlCommand_ResetTraceConfig(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "resetTraceConfig"
		   });
		addAnnotation
		  (getCControlCommand_ClearTraceData(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "clearTraceData"
		   });
		addAnnotation
		  (getCControlCommand_GetTraceData(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "getTraceData"
		   });
		addAnnotation
		  (getCControlCommand_GetInfo(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "getInfo"
		   });
		addAnnotation
		  (getCControlCommand_CancelTasks(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "cancelTasks"
		   });
		addAnnotation
		  (getCControlCommand_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (cControlCommandVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._type"
		   });
		addAnnotation
		  (cControlCommandVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._type:Object",
			 "baseType", "version_._type"
		   });
		addAnnotation
		  (cControlResultEClass,
		   source,
		   new String[] {
			 "name", "controlResult_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCControlResult_Info(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "info"
		   });
		addAnnotation
		  (getCControlResult_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (cControlResultVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._1_._type"
		   });
		addAnnotation
		  (cControlResultVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._1_._type:Object",
			 "baseType", "version_._1_._type"
		   });
		addAnnotation
		  (cDescriptionEClass,
		   source,
		   new String[] {
			 "name", "descriptionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCDescription_Short(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "short"
		   });
		addAnnotation
		  (getCDescription_Long(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "long"
		   });
		addAnnotation
		  (cGetTraceDataEClass,
		   source,
		   new String[] {
			 "name", "getTraceDataType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCGetTraceData_Content(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "content"
		   });
		addAnnotation
		  (getCGetTraceData_Confidentiality(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "confidentiality"
		   });
		addAnnotation
		  (getCGetTraceData_KeepConfiguration(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "keepConfiguration"
		   });
		addAnnotation
		  (getCGetTraceData_OutputLocation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "outputLocation"
		   });
		addAnnotation
		  (cGetTraceDataEnumEEnum,
		   source,
		   new String[] {
			 "name", "content_._type"
		   });
		addAnnotation
		  (cGetTraceDataEnumObjectEDataType,
		   source,
		   new String[] {
			 "name", "content_._type:Object",
			 "baseType", "content_._type"
		   });
		addAnnotation
		  (charEncodingTypeEEnum,
		   source,
		   new String[] {
			 "name", "charEncoding_._type"
		   });
		addAnnotation
		  (charEncodingTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "charEncoding_._type:Object",
			 "baseType", "charEncoding_._type"
		   });
		addAnnotation
		  (childCardinalityEEnum,
		   source,
		   new String[] {
			 "name", "dependentCardinality_._type"
		   });
		addAnnotation
		  (childCardinalityObjectEDataType,
		   source,
		   new String[] {
			 "name", "dependentCardinality_._type:Object",
			 "baseType", "dependentCardinality_._type"
		   });
		addAnnotation
		  (cImpactEClass,
		   source,
		   new String[] {
			 "name", "impactType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCImpact_Text(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "text"
		   });
		addAnnotation
		  (getCImpact_Object(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "object"
		   });
		addAnnotation
		  (getCImpact_Reboot(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "reboot"
		   });
		addAnnotation
		  (cInfoEClass,
		   source,
		   new String[] {
			 "name", "infoType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCInfo_TraceConfig(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "traceConfig"
		   });
		addAnnotation
		  (getCInfo_State(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "state"
		   });
		addAnnotation
		  (getCInfo_SourceProductVersion(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sourceProductVersion"
		   });
		addAnnotation
		  (cObjectTypeEClass,
		   source,
		   new String[] {
			 "name", "objectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCObjectType_Parameter(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameter"
		   });
		addAnnotation
		  (getCObjectType_Action(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "action"
		   });
		addAnnotation
		  (getCObjectType_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (columnEClass,
		   source,
		   new String[] {
			 "name", "columnType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getColumn_Ccsid(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "ccsid"
		   });
		addAnnotation
		  (getColumn_CharEncoding(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "charEncoding"
		   });
		addAnnotation
		  (getColumn_DataType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataType"
		   });
		addAnnotation
		  (getColumn_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getColumn_Nullable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullable"
		   });
		addAnnotation
		  (getColumn_Precision(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "precision"
		   });
		addAnnotation
		  (getColumn_Scale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "scale"
		   });
		addAnnotation
		  (cParameterEClass,
		   source,
		   new String[] {
			 "name", "parameterType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getCParameter_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getCParameter_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (cSourceVersionEClass,
		   source,
		   new String[] {
			 "name", "sourceVersionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCSourceVersion_Description(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "description"
		   });
		addAnnotation
		  (getCSourceVersion_TargetProductVersion(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "targetProductVersion"
		   });
		addAnnotation
		  (getCSourceVersion_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (cTargetVersionEClass,
		   source,
		   new String[] {
			 "name", "targetVersionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCTargetVersion_Description(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "description"
		   });
		addAnnotation
		  (getCTargetVersion_Impact(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "impact"
		   });
		addAnnotation
		  (getCTargetVersion_BuildLabel(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "buildLabel"
		   });
		addAnnotation
		  (getCTargetVersion_MinimumRequiredVersion(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "minimumRequiredVersion"
		   });
		addAnnotation
		  (getCTargetVersion_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (cTaskIdentifierEClass,
		   source,
		   new String[] {
			 "name", "tasksIdentifierType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getCTaskIdentifier_Id(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getCTaskIdentifier_MartName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "martName"
		   });
		addAnnotation
		  (getCTaskIdentifier_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (cTraceComponentEClass,
		   source,
		   new String[] {
			 "name", "component_._type",
			 "kind", "empty"
		   });
		addAnnotation
		  (getCTraceComponent_Level(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "level"
		   });
		addAnnotation
		  (getCTraceComponent_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (cTraceConfigEClass,
		   source,
		   new String[] {
			 "name", "traceConfigType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCTraceConfig_ActiveTraceProfile(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "activeTraceProfile"
		   });
		addAnnotation
		  (getCTraceConfig_DefaultTraceProfile(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "defaultTraceProfile"
		   });
		addAnnotation
		  (getCTraceConfig_TraceProfile(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "traceProfile"
		   });
		addAnnotation
		  (getCTraceConfig_RemoveTraceProfile(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "removeTraceProfile"
		   });
		addAnnotation
		  (cTraceLevelEEnum,
		   source,
		   new String[] {
			 "name", "traceLevelType"
		   });
		addAnnotation
		  (cTraceLevelObjectEDataType,
		   source,
		   new String[] {
			 "name", "traceLevelType:Object",
			 "baseType", "traceLevelType"
		   });
		addAnnotation
		  (cTraceProfileEClass,
		   source,
		   new String[] {
			 "name", "traceProfileType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCTraceProfile_Description(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "description"
		   });
		addAnnotation
		  (getCTraceProfile_Component(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "component"
		   });
		addAnnotation
		  (getCTraceProfile_DefaultLevel(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultLevel"
		   });
		addAnnotation
		  (getCTraceProfile_ForceRecordFlush(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "forceRecordFlush"
		   });
		addAnnotation
		  (getCTraceProfile_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getCTraceProfile_TraceFileSizeInMB(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "traceFileSizeInMB"
		   });
		addAnnotation
		  (cTraceProfileNameEClass,
		   source,
		   new String[] {
			 "name", "traceProfileNameType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getCTraceProfileName_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (dataTypeEEnum,
		   source,
		   new String[] {
			 "name", "dataType_._type"
		   });
		addAnnotation
		  (dataTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "dataType_._type:Object",
			 "baseType", "dataType_._type"
		   });
		addAnnotation
		  (documentRootEClass,
		   source,
		   new String[] {
			 "name", "",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getDocumentRoot_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "xmlns:prefix"
		   });
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "xsi:schemaLocation"
		   });
		addAnnotation
		  (getDocumentRoot_ControlCommand(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "controlCommand",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_ControlResult(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "controlResult",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_MartList(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "martList",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_MartModel(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "martModel",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_MartStatus(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "martStatus",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_MessageControl(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "messageControl",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_MessageOutput(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "messageOutput",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Package(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "package",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_SoftwareMaintenanceCommand(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "softwareMaintenanceCommand",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_UpdateMartTableSpecification(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "updateMartTableSpecification",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (fMartStatusEClass,
		   source,
		   new String[] {
			 "name", "martStatus_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFMartStatus_Mart(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "mart"
		   });
		addAnnotation
		  (getFMartStatus_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (fMartStatus1EClass,
		   source,
		   new String[] {
			 "name", "martStatusType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFMartStatus1_Diagnostic(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "diagnostic"
		   });
		addAnnotation
		  (getFMartStatus1_Task(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "task"
		   });
		addAnnotation
		  (getFMartStatus1_LastLoadTimestamp(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastLoadTimestamp"
		   });
		addAnnotation
		  (getFMartStatus1_LastUpdateTimestamp(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastUpdateTimestamp"
		   });
		addAnnotation
		  (getFMartStatus1_MemoryConsumptionInMB(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "memoryConsumptionInMB"
		   });
		addAnnotation
		  (getFMartStatus1_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getFMartStatus1_Status(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "status"
		   });
		addAnnotation
		  (fMartStatusVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._2_._type"
		   });
		addAnnotation
		  (fMartStatusVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._2_._type:Object",
			 "baseType", "version_._2_._type"
		   });
		addAnnotation
		  (fStatusEEnum,
		   source,
		   new String[] {
			 "name", "status_._type"
		   });
		addAnnotation
		  (fStatusObjectEDataType,
		   source,
		   new String[] {
			 "name", "status_._type:Object",
			 "baseType", "status_._type"
		   });
		addAnnotation
		  (fTaskProgressEClass,
		   source,
		   new String[] {
			 "name", "taskProgressType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getFTaskProgress_Id(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getFTaskProgress_Progress(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "progress"
		   });
		addAnnotation
		  (getFTaskProgress_ProgressMessage(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "progressMessage"
		   });
		addAnnotation
		  (getFTaskProgress_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (guiConfigEClass,
		   source,
		   new String[] {
			 "name", "guiConfigType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getGuiConfig_Any(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "wildcards", "##any",
			 "name", ":0",
			 "processing", "lax"
		   });
		addAnnotation
		  (isDimensionTableEEnum,
		   source,
		   new String[] {
			 "name", "isDimensionTable_._type"
		   });
		addAnnotation
		  (isDimensionTableObjectEDataType,
		   source,
		   new String[] {
			 "name", "isDimensionTable_._type:Object",
			 "baseType", "isDimensionTable_._type"
		   });
		addAnnotation
		  (isFactTableEEnum,
		   source,
		   new String[] {
			 "name", "isFactTable_._type"
		   });
		addAnnotation
		  (isFactTableObjectEDataType,
		   source,
		   new String[] {
			 "name", "isFactTable_._type:Object",
			 "baseType", "isFactTable_._type"
		   });
		addAnnotation
		  (lMartListEClass,
		   source,
		   new String[] {
			 "name", "martList_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLMartList_Mart(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "mart"
		   });
		addAnnotation
		  (getLMartList_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (lMartListVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._3_._type"
		   });
		addAnnotation
		  (lMartListVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._3_._type:Object",
			 "baseType", "version_._3_._type"
		   });
		addAnnotation
		  (martEClass,
		   source,
		   new String[] {
			 "name", "martType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMart_Table(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "table"
		   });
		addAnnotation
		  (getMart_Reference(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "reference"
		   });
		addAnnotation
		  (getMart_GuiConfig(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "guiConfig"
		   });
		addAnnotation
		  (getMart_EnableDataCapture(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "enableDataCapture"
		   });
		addAnnotation
		  (getMart_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (martModelEClass,
		   source,
		   new String[] {
			 "name", "martModel_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMartModel_Mart(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "mart"
		   });
		addAnnotation
		  (getMartModel_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (martModelVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._4_._type"
		   });
		addAnnotation
		  (martModelVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._4_._type:Object",
			 "baseType", "version_._4_._type"
		   });
		addAnnotation
		  (mDiagnosticsEClass,
		   source,
		   new String[] {
			 "name", "diagnosticsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMDiagnostics_Any(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "wildcards", "##any",
			 "name", ":0",
			 "processing", "lax"
		   });
		addAnnotation
		  (mMessageEClass,
		   source,
		   new String[] {
			 "name", "messageType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMMessage_Text(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "text"
		   });
		addAnnotation
		  (getMMessage_Diagnostics(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "diagnostics"
		   });
		addAnnotation
		  (getMMessage_ReasonCode(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "reason-code"
		   });
		addAnnotation
		  (getMMessage_Severity(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "severity"
		   });
		addAnnotation
		  (mMessageControlEClass,
		   source,
		   new String[] {
			 "name", "messageControl_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMMessageControl_Language(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "language"
		   });
		addAnnotation
		  (getMMessageControl_Trace(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "trace"
		   });
		addAnnotation
		  (getMMessageControl_TraceConfig(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "traceConfig"
		   });
		addAnnotation
		  (getMMessageControl_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (getMMessageControl_VersionOnly(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "versionOnly"
		   });
		addAnnotation
		  (mMessageControlVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._5_._type"
		   });
		addAnnotation
		  (mMessageControlVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._5_._type:Object",
			 "baseType", "version_._5_._type"
		   });
		addAnnotation
		  (mMessageOutputEClass,
		   source,
		   new String[] {
			 "name", "messageOutput_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMMessageOutput_Message(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "message"
		   });
		addAnnotation
		  (getMMessageOutput_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (mMessageOutputVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._6_._type"
		   });
		addAnnotation
		  (mMessageOutputVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._6_._type:Object",
			 "baseType", "version_._6_._type"
		   });
		addAnnotation
		  (mSeverityEEnum,
		   source,
		   new String[] {
			 "name", "severity_._type"
		   });
		addAnnotation
		  (mSeverityObjectEDataType,
		   source,
		   new String[] {
			 "name", "severity_._type:Object",
			 "baseType", "severity_._type"
		   });
		addAnnotation
		  (mSpTraceComponentEClass,
		   source,
		   new String[] {
			 "name", "spTraceComponentType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getMSpTraceComponent_Level(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "level"
		   });
		addAnnotation
		  (getMSpTraceComponent_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (mSpTraceConfigEClass,
		   source,
		   new String[] {
			 "name", "spTraceConfigType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMSpTraceConfig_Component(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "component"
		   });
		addAnnotation
		  (getMSpTraceConfig_DefaultLevel(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultLevel"
		   });
		addAnnotation
		  (getMSpTraceConfig_KeepTrace(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "keepTrace"
		   });
		addAnnotation
		  (getMSpTraceConfig_Location(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "location"
		   });
		addAnnotation
		  (getMSpTraceConfig_TraceFileSizeInMB(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "traceFileSizeInMB"
		   });
		addAnnotation
		  (parentCardinalityEEnum,
		   source,
		   new String[] {
			 "name", "parentCardinality_._type"
		   });
		addAnnotation
		  (parentCardinalityObjectEDataType,
		   source,
		   new String[] {
			 "name", "parentCardinality_._type:Object",
			 "baseType", "parentCardinality_._type"
		   });
		addAnnotation
		  (referenceEClass,
		   source,
		   new String[] {
			 "name", "referenceType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getReference_ParentColumn(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parentColumn"
		   });
		addAnnotation
		  (getReference_DependentColumn(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dependentColumn"
		   });
		addAnnotation
		  (getReference_CheckUniqueness(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "checkUniqueness"
		   });
		addAnnotation
		  (getReference_DependentCardinality(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dependentCardinality"
		   });
		addAnnotation
		  (getReference_Dependent(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dependent"
		   });
		addAnnotation
		  (getReference_DependentTableName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dependentTableName"
		   });
		addAnnotation
		  (getReference_DependentTableSchema(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dependentTableSchema"
		   });
		addAnnotation
		  (getReference_IsRuntimeJoin(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isRuntimeJoin"
		   });
		addAnnotation
		  (getReference_ParentCardinality(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parentCardinality"
		   });
		addAnnotation
		  (getReference_Parent(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parent"
		   });
		addAnnotation
		  (getReference_ParentTableName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parentTableName"
		   });
		addAnnotation
		  (getReference_ParentTableSchema(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parentTableSchema"
		   });
		addAnnotation
		  (getReference_ReferenceType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "referenceType"
		   });
		addAnnotation
		  (referenceColumnTypeEClass,
		   source,
		   new String[] {
			 "name", "referenceColumnType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getReferenceColumnType_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (referenceTypeEEnum,
		   source,
		   new String[] {
			 "name", "referenceType_._type"
		   });
		addAnnotation
		  (referenceTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "referenceType_._type:Object",
			 "baseType", "referenceType_._type"
		   });
		addAnnotation
		  (sApplyTypeEClass,
		   source,
		   new String[] {
			 "name", "applyType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getSApplyType_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (sFileEntryEClass,
		   source,
		   new String[] {
			 "name", "entryType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getSFileEntry_Path(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "path"
		   });
		addAnnotation
		  (getSFileEntry_Permission(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "permission"
		   });
		addAnnotation
		  (sFilesEClass,
		   source,
		   new String[] {
			 "name", "filesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSFiles_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:0"
		   });
		addAnnotation
		  (getSFiles_Entry(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "entry",
			 "group", "#group:0"
		   });
		addAnnotation
		  (sInformationEClass,
		   source,
		   new String[] {
			 "name", "informationType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSInformation_Description(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "description"
		   });
		addAnnotation
		  (getSInformation_BuildLabel(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "buildLabel"
		   });
		addAnnotation
		  (getSInformation_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (sMigrationEClass,
		   source,
		   new String[] {
			 "name", "migrationType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSMigration_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:0"
		   });
		addAnnotation
		  (getSMigration_SourceProductVersion(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sourceProductVersion",
			 "group", "#group:0"
		   });
		addAnnotation
		  (sPackageEClass,
		   source,
		   new String[] {
			 "name", "package_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSPackage_Information(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "information"
		   });
		addAnnotation
		  (getSPackage_Files(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "files"
		   });
		addAnnotation
		  (getSPackage_Migration(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "migration"
		   });
		addAnnotation
		  (getSPackage_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (sPackageVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._7_._type"
		   });
		addAnnotation
		  (sPackageVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._7_._type:Object",
			 "baseType", "version_._7_._type"
		   });
		addAnnotation
		  (sSoftwareMaintenanceCommandEClass,
		   source,
		   new String[] {
			 "name", "softwareMaintenanceCommand_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSSoftwareMaintenanceCommand_Apply(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Apply"
		   });
		addAnnotation
		  (getSSoftwareMaintenanceCommand_Transfer(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Transfer"
		   });
		addAnnotation
		  (getSSoftwareMaintenanceCommand_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (sSoftwareMaintenanceCommandVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._8_._type"
		   });
		addAnnotation
		  (sSoftwareMaintenanceCommandVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._8_._type:Object",
			 "baseType", "version_._8_._type"
		   });
		addAnnotation
		  (sTransferTypeEClass,
		   source,
		   new String[] {
			 "name", "transferType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getSTransferType_Location(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "location"
		   });
		addAnnotation
		  (tableEClass,
		   source,
		   new String[] {
			 "name", "tableType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTable_Column(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "column"
		   });
		addAnnotation
		  (getTable_ConsistencyToken(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "consistencyToken"
		   });
		addAnnotation
		  (getTable_Id(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getTable_IsDimensionTable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isDimensionTable"
		   });
		addAnnotation
		  (getTable_IsFactTable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isFactTable"
		   });
		addAnnotation
		  (getTable_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getTable_Schema(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "schema"
		   });
		addAnnotation
		  (uTablePartitionsEClass,
		   source,
		   new String[] {
			 "name", "tablePartitionsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getUTablePartitions_Partitions(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "partitions"
		   });
		addAnnotation
		  (getUTablePartitions_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getUTablePartitions_Schema(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "schema"
		   });
		addAnnotation
		  (uUpdateMartTableSpecificationEClass,
		   source,
		   new String[] {
			 "name", "updateMartTableSpecification_._type",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getUUpdateMartTableSpecification_Table(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "table"
		   });
		addAnnotation
		  (getUUpdateMartTableSpecification_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (uUpdateMartTableSpecificationVersionEEnum,
		   source,
		   new String[] {
			 "name", "version_._9_._type"
		   });
		addAnnotation
		  (uUpdateMartTableSpecificationVersionObjectEDataType,
		   source,
		   new String[] {
			 "name", "version_._9_._type:Object",
			 "baseType", "version_._9_._type"
		   });
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation
		  (columnEClass,
		   source,
		   new String[] {
			 "constraints", "ColumnExistsInDB ColumnHasSameTypeAsInDB ColumnIsAcceleratedWhenReferencedInJoin"
		   });
		addAnnotation
		  (martEClass,
		   source,
		   new String[] {
			 "constraints", "MartIsStronglyConnected MartDoesNotContainCycles MartContainsAFactTable"
		   });
		addAnnotation
		  (referenceEClass,
		   source,
		   new String[] {
			 "constraints", "ReferenceHasColumnsInParentTable ReferenceHasColumnsInChildTable ReferenceHasSameNumberOfColumnsInChildAndParent ReferenceHasMatchingDatatypesOfColumns LoadtimeJoinIsAllowedForReference NtoMJoinHasFactTableOnChildSide ReferenceIsUnique ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide"
		   });
		addAnnotation
		  (tableEClass,
		   source,
		   new String[] {
			 "constraints", "TableExistsInDB TableIsUniqueInMart TableIsPartOfJoin TableHasNoSelfJoin TableHasAllColumnsThatAreInDB TableIsFactWhenOnlyChildInOneToNJoins"
		   });
	}

	public EClass getSApplyType() {
		return sApplyTypeEClass;
	}

	public EAttribute getSApplyType_Version() {
		return (EAttribute)sApplyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSFileEntry() {
		return sFileEntryEClass;
	}

	public EAttribute getSFileEntry_Path() {
		return (EAttribute)sFileEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSFileEntry_Permission() {
		return (EAttribute)sFileEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSFiles() {
		return sFilesEClass;
	}

	public EAttribute getSFiles_Group() {
		return (EAttribute)sFilesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSFiles_Entry() {
		return (EReference)sFilesEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSInformation() {
		return sInformationEClass;
	}

	public EReference getSInformation_Description() {
		return (EReference)sInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSInformation_BuildLabel() {
		return (EAttribute)sInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSInformation_Version() {
		return (EAttribute)sInformationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSMigration() {
		return sMigrationEClass;
	}

	public EAttribute getSMigration_Group() {
		return (EAttribute)sMigrationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSMigration_SourceProductVersion() {
		return (EReference)sMigrationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSPackage() {
		return sPackageEClass;
	}

	public EReference getSPackage_Information() {
		return (EReference)sPackageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSPackage_Files() {
		return (EReference)sPackageEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSPackage_Migration() {
		return (EReference)sPackageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSPackage_Version() {
		return (EAttribute)sPackageEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSSoftwareMaintenanceCommand() {
		return sSoftwareMaintenanceCommandEClass;
	}

	public EReference getSSoftwareMaintenanceCommand_Apply() {
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSoftwareMaintenanceCommand_Transfer() {
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSoftwareMaintenanceCommand_Version() {
		return (EAttribute)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSTransferType() {
		return sTransferTypeEClass;
	}

	public EAttribute getSTransferType_Location() {
		return (EAttribute)sTransferTypeEClass.getEStructuralFeatures().get(0);
	}
} //MartPackageImpl
