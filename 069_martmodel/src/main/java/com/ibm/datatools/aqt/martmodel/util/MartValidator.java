package com.ibm.datatools.aqt.martmodel.util;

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
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.SupportedDatatypes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.osgi.util.NLS;

/**
 * <!-- begin-user-doc --> 
 * The <b>Validator</b> for the model. <!--
 * end-user-doc -->
 * @see com.ibm.datatools.aqt.martmodel.MartPackage
 * @generated
 */
public class MartValidator extends EObjectValidator {

  /**
   * The singleton validator instance.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final MartValidator INSTANCE = new MartValidator();

  /**
   * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.common.util.Diagnostic#getSource()
   * @generated
   * @ordered
   */
  public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.aqt.martmodel";

  /**
   * This specifies how many patterns the generated validator currently implements.
   * @generated
   */
  private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

  /**
   * A constant with a fixed name that can be used as the base value for additional hand written constants.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

  /**
   * Returns the package of this validator.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected EPackage getEPackage()
  {
    return MartPackage.eINSTANCE;
  }

  /**
   * Calls <code>validateXXX</code> for the corresponding classifier of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    switch (classifierID)
    {
      case 0:
        return validateCCancelTasks((CCancelTasks)value, diagnostics, context);
      case 1:
        return validateCControlCommand((CControlCommand)value, diagnostics, context);
      case 2:
        return validateCControlResult((CControlResult)value, diagnostics, context);
      case 3:
        return validateCDescription((CDescription)value, diagnostics, context);
      case 4:
        return validateCGetTraceData((CGetTraceData)value, diagnostics, context);
      case 5:
        return validateCImpact((CImpact)value, diagnostics, context);
      case 6:
        return validateCInfo((CInfo)value, diagnostics, context);
      case 7:
        return validateCObjectType((CObjectType)value, diagnostics, context);
      case 8:
        return validateColumn((Column)value, diagnostics, context);
      case 9:
        return validateCParameter((CParameter)value, diagnostics, context);
      case 10:
        return validateCSourceVersion((CSourceVersion)value, diagnostics, context);
      case 11:
        return validateCTargetVersion((CTargetVersion)value, diagnostics, context);
      case 12:
        return validateCTaskIdentifier((CTaskIdentifier)value, diagnostics, context);
      case 13:
        return validateCTraceComponent((CTraceComponent)value, diagnostics, context);
      case 14:
        return validateCTraceConfig((CTraceConfig)value, diagnostics, context);
      case 15:
        return validateCTraceProfile((CTraceProfile)value, diagnostics, context);
      case 16:
        return validateCTraceProfileName((CTraceProfileName)value, diagnostics, context);
      case 17:
        return validateDocumentRoot((DocumentRoot)value, diagnostics, context);
      case 18:
        return validateFMartStatus((FMartStatus)value, diagnostics, context);
      case 19:
        return validateFMartStatus1((FMartStatus1)value, diagnostics, context);
      case 20:
        return validateFTaskProgress((FTaskProgress)value, diagnostics, context);
      case 21:
        return validateGuiConfig((GuiConfig)value, diagnostics, context);
      case 22:
        return validateLMartList((LMartList)value, diagnostics, context);
      case 23:
        return validateMart((Mart)value, diagnostics, context);
      case 24:
        return validateMartModel((MartModel)value, diagnostics, context);
      case 25:
        return validateMDiagnostics((MDiagnostics)value, diagnostics, context);
      case 26:
        return validateMMessage((MMessage)value, diagnostics, context);
      case 27:
        return validateMMessageControl((MMessageControl)value, diagnostics, context);
      case 28:
        return validateMMessageOutput((MMessageOutput)value, diagnostics, context);
      case 29:
        return validateMSpTraceComponent((MSpTraceComponent)value, diagnostics, context);
      case 30:
        return validateMSpTraceConfig((MSpTraceConfig)value, diagnostics, context);
      case 31:
        return validateReference((Reference)value, diagnostics, context);
      case 32:
        return validateReferenceColumnType((ReferenceColumnType)value, diagnostics, context);
      case 33:
        return validateSApplyType((SApplyType)value, diagnostics, context);
      case 34:
        return validateSFileEntry((SFileEntry)value, diagnostics, context);
      case 35:
        return validateSFiles((SFiles)value, diagnostics, context);
      case 36:
        return validateSInformation((SInformation)value, diagnostics, context);
      case 37:
        return validateSMigration((SMigration)value, diagnostics, context);
      case 38:
        return validateSPackage((SPackage)value, diagnostics, context);
      case 39:
        return validateSSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand)value, diagnostics, context);
      case 40:
        return validateSTransferType((STransferType)value, diagnostics, context);
      case 41:
        return validateTable((Table)value, diagnostics, context);
      case 42:
        return validatePKColumn((PKColumn)value, diagnostics, context);
      case 43:
        return validateNonPKColumn((NonPKColumn)value, diagnostics, context);
      case 44:
        return validateFKColumn((FKColumn)value, diagnostics, context);
      case 45:
        return validateUTablePartitions((UTablePartitions)value, diagnostics, context);
      case 46:
        return validateUUpdateMartTableSpecification((UUpdateMartTableSpecification)value, diagnostics, context);
      case 47:
        return validateCControlCommandVersion((CControlCommandVersion)value, diagnostics, context);
      case 48:
        return validateCControlResultVersion((CControlResultVersion)value, diagnostics, context);
      case 49:
        return validateCGetTraceDataEnum((CGetTraceDataEnum)value, diagnostics, context);
      case 50:
        return validateCharEncodingType((CharEncodingType)value, diagnostics, context);
      case 51:
        return validateChildCardinality((ChildCardinality)value, diagnostics, context);
      case 52:
        return validateCTraceLevel((CTraceLevel)value, diagnostics, context);
      case 53:
        return validateDataType((DataType)value, diagnostics, context);
      case 54:
        return validateFMartStatusVersion((FMartStatusVersion)value, diagnostics, context);
      case 55:
        return validateFStatus((FStatus)value, diagnostics, context);
      case 56:
        return validateIsDimensionTable((IsDimensionTable)value, diagnostics, context);
      case 57:
        return validateIsFactTable((IsFactTable)value, diagnostics, context);
      case 58:
        return validateLMartListVersion((LMartListVersion)value, diagnostics, context);
      case 59:
        return validateMartModelVersion((MartModelVersion)value, diagnostics, context);
      case 60:
        return validateMMessageControlVersion((MMessageControlVersion)value, diagnostics, context);
      case 61:
        return validateMMessageOutputVersion((MMessageOutputVersion)value, diagnostics, context);
      case 62:
        return validateMSeverity((MSeverity)value, diagnostics, context);
      case 63:
        return validateParentCardinality((ParentCardinality)value, diagnostics, context);
      case 64:
        return validateReferenceType((ReferenceType)value, diagnostics, context);
      case 65:
        return validateSPackageVersion((SPackageVersion)value, diagnostics, context);
      case 66:
        return validateSSoftwareMaintenanceCommandVersion((SSoftwareMaintenanceCommandVersion)value, diagnostics, context);
      case 67:
        return validateUUpdateMartTableSpecificationVersion((UUpdateMartTableSpecificationVersion)value, diagnostics, context);
      case 68:
        return validateCControlCommandVersionObject((CControlCommandVersion)value, diagnostics, context);
      case 69:
        return validateCControlResultVersionObject((CControlResultVersion)value, diagnostics, context);
      case 70:
        return validateCGetTraceDataEnumObject((CGetTraceDataEnum)value, diagnostics, context);
      case 71:
        return validateCharEncodingTypeObject((CharEncodingType)value, diagnostics, context);
      case 72:
        return validateChildCardinalityObject((ChildCardinality)value, diagnostics, context);
      case 73:
        return validateCTraceLevelObject((CTraceLevel)value, diagnostics, context);
      case 74:
        return validateDataTypeObject((DataType)value, diagnostics, context);
      case 75:
        return validateFMartStatusVersionObject((FMartStatusVersion)value, diagnostics, context);
      case 76:
        return validateFStatusObject((FStatus)value, diagnostics, context);
      case 77:
        return validateIsDimensionTableObject((IsDimensionTable)value, diagnostics, context);
      case 78:
        return validateIsFactTableObject((IsFactTable)value, diagnostics, context);
      case 79:
        return validateLMartListVersionObject((LMartListVersion)value, diagnostics, context);
      case 80:
        return validateMartModelVersionObject((MartModelVersion)value, diagnostics, context);
      case 81:
        return validateMMessageControlVersionObject((MMessageControlVersion)value, diagnostics, context);
      case 82:
        return validateMMessageOutputVersionObject((MMessageOutputVersion)value, diagnostics, context);
      case 83:
        return validateMSeverityObject((MSeverity)value, diagnostics, context);
      case 84:
        return validateParentCardinalityObject((ParentCardinality)value, diagnostics, context);
      case 85:
        return validateReferenceTypeObject((ReferenceType)value, diagnostics, context);
      case 86:
        return validateSPackageVersionObject((SPackageVersion)value, diagnostics, context);
      case 87:
        return validateSSoftwareMaintenanceCommandVersionObject((SSoftwareMaintenanceCommandVersion)value, diagnostics, context);
      case 88:
        return validateUUpdateMartTableSpecificationVersionObject((UUpdateMartTableSpecificationVersion)value, diagnostics, context);
      default:
        return true;
    }
  }

  /**
   * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ResourceLocator getResourceLocator()
  {
    return super.getResourceLocator();
  }

  /**
   * Validates the default constraint of the '<em>CCancel Tasks</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCCancelTasks(CCancelTasks cCancelTasks, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cCancelTasks, diagnostics, context);
  }

  /**
   * Validates the constraint of the '<em>Column</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateColumn(Column column, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(column, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(column, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnExistsInDB(column, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSameTypeAsInDB(column, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnIsAcceleratedWhenReferencedInJoin(column, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSupportedType(column, diagnostics, context);
    return result;
  }

  /**
   * Validates the validateColumn_ColumnExistsInDB constraint of '<em>Column</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateColumn_ColumnExistsInDB(Column column, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }
    
    if(!MartConsistencyValidator.validateColumnExistsInDB((DatabaseCache) context.get(DatabaseCache.class), column))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ColumnExistsInDB, column.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { column }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateColumn_ColumnHasSameTypeAsInDB constraint of '<em>Column</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateColumn_ColumnHasSameTypeAsInDB(Column column, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }
    DatabaseCache databaseCache = (DatabaseCache) context.get(DatabaseCache.class);
    if(MartConsistencyValidator.validateColumnExistsInDB(databaseCache, column) && 
        !MartConsistencyValidator.validateColumnHasSameTypeAsInDB(databaseCache, column) )
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ColumnHasSameTypeAsInDB, column.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { column }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateColumn_ColumnIsAcceleratedWhenReferencedInJoin constraint of '<em>Column</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateColumn_ColumnIsAcceleratedWhenReferencedInJoin(Column column, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateColumnIsAcceleratedWhenReferencedInJoin(column))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ColumnIsAcceleratedWhenReferencedInJoin, column.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { column }));
      }
      return false;
    }
    return true;
  }
	    
  /**
   * Validates the validateColumn_ColumnHasSupportedType constraint of '<em>Column</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateColumn_ColumnHasSupportedType(Column column, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!SupportedDatatypes.isSupportedDatatype(column.getDataType().getName()))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ColumnHasUnsupportedType, column.getName(), column.getDataType().getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.WARNING, DIAGNOSTIC_SOURCE, 0, message, new Object[] { column }));
      }
      return false;
    }
    return true;
  }
  
  /**
   * Validates the default constraint of the '<em>CParameter</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCParameter(CParameter cParameter, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cParameter, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CSource Version</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCSourceVersion(CSourceVersion cSourceVersion, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cSourceVersion, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CTarget Version</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTargetVersion(CTargetVersion cTargetVersion, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTargetVersion, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CTask Identifier</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTaskIdentifier(CTaskIdentifier cTaskIdentifier, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTaskIdentifier, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>Reference Column Type</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReferenceColumnType(ReferenceColumnType referenceColumnType, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(referenceColumnType, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>Document Root</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>Gui Config</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateGuiConfig(GuiConfig guiConfig, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(guiConfig, diagnostics, context);
  }
  
  /**
   * Validates the default constraint of the '<em>Mart Model</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMartModel(MartModel martModel, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(martModel, diagnostics, context);
  }

  /**
   * Validates the constraint of the '<em>Mart</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMart(Mart mart, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validateMart_MartDoesNotContainCycles(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validateMart_MartContainsAFactTable(mart, diagnostics, context);
    if (result || diagnostics != null) result &= validateMart_MartHasValidName(mart, diagnostics, context);
    return result;
  }
  
  /**
   * Validates the validateMart_MartIsStronglyConnected constraint of '<em>Mart</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMart_MartIsStronglyConnected(Mart mart, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if(!MartModelValidator.validateMartIsStronglyConnected(mart))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.MartIsStronglyConnected, mart.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { mart }));
      }
      return false;
    }
  
    return true;
  }
    
  /**
   * Validates the validateMart_MartHasValidName constraint of '<em>Mart</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMart_MartHasValidName(Mart mart, DiagnosticChain diagnostics, Map<Object, Object> context) {
    IStatus status = MartModelValidator.validateMartHasValidName(mart);
    if(!status.isOK())
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.MartHasValidName, status.getMessage());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { mart }));
      }
      return false;
    }
  
    return true;
  }
    
  /**
   * Validates the validateMart_MartDoesNotContainCycles constraint of '<em>Mart</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMart_MartDoesNotContainCycles(Mart mart, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    HashSet<Table> set = MartModelValidator.validateMartDoesNotContainCycles(mart);
    if(set != null)
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.MartDoesNotContainCycles, mart.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { mart }));        
        for (Iterator<Table> iterator = set.iterator(); iterator.hasNext();) {
          Table table = (Table) iterator.next();
          message = NLS.bind(ValidationMessages.TableIsPartOfACycle, table.getName());
          diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
        }
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateMart_MartContainsAFactTable constraint of '<em>Mart</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMart_MartContainsAFactTable(Mart mart, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if(!MartModelValidator.validateMartContainsAFactTable(mart))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.MartContainsAFactTable, mart.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { mart }));
      }
      return false;
    }
    return true;
  }
  
  /**
   * Validates the constraint of the '<em>Reference</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference(Reference reference, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryDataValueConforms(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceIs1toNAndHasUniqueConstraintsOnParentSide(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasColumnsInParentTable(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasColumnsInChildTable(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasSameNumberOfColumnsInChildAndParent(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasColumnsThatExistInTable(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasColumnsWithAllowedType(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceHasMatchingDatatypesOfColumns(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_LoadtimeJoinIsAllowedForReference(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_NtoMJoinHasFactTableOnChildSide(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceIsUnique(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceIs1toNWithUniqueConstraintsOnParentSide(reference, diagnostics, context);
    if (result || diagnostics != null) result &= validateReference_ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide(reference, diagnostics, context);
    return result;
  }
    
  /**
   * Validates the validateReference_ReferenceHasColumnsInParentTable constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasColumnsInParentTable(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateReferenceHasColumnsInParentTable(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ReferenceHasColumnsInParentTable, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceHasColumnsInChildTable constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasColumnsInChildTable(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateReferenceHasColumnsInChildTable(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ReferenceHasColumnsInChildTable, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceHasColumnsThatExistInTable constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasColumnsThatExistInTable(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    HashSet<String> set = MartModelValidator.validateReferenceHasColumnsThatExistInTable(reference);
    if(set != null)
    {
      if(diagnostics != null)
      {
        StringBuffer buffer = new StringBuffer("");//$NON-NLS-1$
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
          String s = (String) iterator.next();
          buffer.append(s);
          buffer.append(", "); //$NON-NLS-1$
        }
        String str = buffer.substring(0, buffer.length() - 2);
        
        String message = NLS.bind(ValidationMessages.ReferenceHasColumnsThatExistInTable,
            new Object[] { reference.getDependentTableName(), reference.getParentTableName(), str });
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceHasColumnsWithAllowedType constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasColumnsWithAllowedType(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    HashSet<String> set = MartModelValidator.validateReferenceHasColumnsWithAllowedType(reference);
    if(set != null)
    {
      if(diagnostics != null)
      {
        StringBuffer buffer = new StringBuffer("");//$NON-NLS-1$
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
          String s = (String) iterator.next();
          buffer.append(s);
          buffer.append(", "); //$NON-NLS-1$
        }
        String str = buffer.substring(0, buffer.length() - 2);
        
        String message = NLS.bind(ValidationMessages.ReferenceHasColumnsWithAllowedType,
            new Object[] { reference.getDependentTableName(), reference.getParentTableName(), str });
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceHasSameNumberOfColumnsInChildAndParent constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasSameNumberOfColumnsInChildAndParent(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateReferenceHasSameNumberOfColumnsInChildAndParent(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ReferenceHasSameNumberOfColumnsInChildAndParent, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceHasMatchingDatatypesOfColumns constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceHasMatchingDatatypesOfColumns(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    HashMap<Column,Column> map = MartModelValidator.validateReferenceHasMatchingDatatypesOfColumns(reference);
    if(map != null)
    {
      if(diagnostics != null)
      {
        Table parentTable = reference.getParent();
        Table dependentTable = reference.getDependent();
        for (Iterator<Entry<Column, Column>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
          
          Entry<Column, Column> entry = iterator.next();
          Column column1 = entry.getKey();
          Column column2 = entry.getValue();
          
          if(column1 == null || column2 == null)
          {
            return true;
          }
          
          String str1 = column2.getName();
          String str2 = column1.getName();
          
          String message = NLS.bind(ValidationMessages.ReferenceHasMatchingDatatypesOfColumns,
              new Object[] { dependentTable.getName(), str1, parentTable.getName(), str2 });
          diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
        }
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_LoadtimeJoinIsAllowedForReference constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_LoadtimeJoinIsAllowedForReference(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateLoadtimeJoinIsAllowedForReference(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.LoadtimeJoinIsAllowedForReference, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_NtoMJoinHasFactTableOnChildSide constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_NtoMJoinHasFactTableOnChildSide(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateNtoMJoinHasFactTableOnChildSide(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.NtoMJoinHasFactTableOnChildSide, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceIsUnique constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceIsUnique(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateReferenceIsUnique(reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ReferenceIsUnique, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(context.containsKey("SlowValidation") && !(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }

    if(!MartModelValidator.validateReferenceIsNtoMWithNoUniqueConstraintsOnParentSide((DatabaseCache) context.get(DatabaseCache.class), reference))
    {
      if (diagnostics != null) 
      {
        StringBuilder list = new StringBuilder();
        EList<ReferenceColumnType> columns = reference.getParentColumn();
        for(int i = 0; i< columns.size(); i++)
        {
          list.append( columns.get(i).getName());
          if (i < columns.size() - 1){
            list.append(", "); //$NON-NLS-1$
          }
        }
        String message = NLS.bind(ValidationMessages.ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide, new Object[] { reference.getDependentTableName(), reference.getParentTableName(), list.toString() });
        diagnostics.add(new BasicDiagnostic(Diagnostic.WARNING, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference}));
      }
      return false;
    }

    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceIs1toNWithUniqueConstraintsOnParentSide constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceIs1toNWithUniqueConstraintsOnParentSide(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(context.containsKey("SlowValidation") && !(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }

    if(!MartModelValidator.validateReferenceIs1toNWithUniqueConstraintsOnParentSide((DatabaseCache) context.get(DatabaseCache.class), reference))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.ReferenceIs1ToNWithUniqueConstraintsOnParentSide, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateReference_ReferenceIs1toNAndHasUniqueConstraintsOnParentSide constraint of '<em>Reference</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReference_ReferenceIs1toNAndHasUniqueConstraintsOnParentSide(Reference reference, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(context.containsKey("SlowValidation") && !(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }

    if (!MartModelValidator.validateReferenceIs1toNAndHasUniqueConstraintsOnParentSide((DatabaseCache) context.get(DatabaseCache.class), reference))
    {
      if (diagnostics != null) 
      {
        String message = NLS.bind(ValidationMessages.ReferenceIs1ToNAndHasUniqueConstraintsOnParentSide, reference.getDependentTableName(), reference.getParentTableName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { reference }));
      }
      return false;
    }

    return true;
  }
  /**
   * Validates the constraint of the '<em>Table</em>' model object
   * <!-- begin-user-doc -->
   * @generated NOT
   */
  public boolean validateTable(Table table, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(table, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(table, diagnostics, context);
    if (result || diagnostics != null) result &= validateTable_TableExistsInDB(table, diagnostics, context);
    if (result || diagnostics != null) result &= validateTable_TableIsUniqueInMart(table, diagnostics, context);
    if (result || diagnostics != null) result &= validateTable_TableHasNoSelfJoin(table, diagnostics, context);
    if (result || diagnostics != null) result &= validateTable_TableHasAllColumnsThatAreInDB(table, diagnostics, context);
    if (result || diagnostics != null) result &= validateTable_TableIsFactWhenOnlyChildInOneToNJoins(table, diagnostics, context);
    return result;
  }
    
  /**
   * Validates the validateTable_TableExistsInDB constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableExistsInDB(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }

    if(!MartConsistencyValidator.validateTableExistsInDB((DatabaseCache) context.get(DatabaseCache.class), table))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.TableExistsInDB, table.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateTable_TableIsUniqueInMart constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableIsUniqueInMart(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateTableDoesNotOccurMultipleTimesInMart(table))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.TableIsUniqueInMart, table.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateTable_TableIsPartOfJoin constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableIsPartOfJoin(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateTableIsPartOfJoin(table))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.TableIsPartOfJoin, table.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateTable_TableHasNoSelfJoin constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableHasNoSelfJoin(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateTableHasNoSelfJoin(table))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.TableHasNoSelfJoin, table.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateTable_TableHasAllColumnsThatAreInDB constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableHasAllColumnsThatAreInDB(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!(Boolean) context.get("SlowValidation")) //$NON-NLS-1$
    {
      return true;
    }
    HashSet<String> set = MartConsistencyValidator.validateTableHasAllColumnsThatAreInDB((DatabaseCache) context.get(DatabaseCache.class), table);
    if(set != null)
    {
      if(diagnostics != null)
      {
        StringBuilder list = new StringBuilder();
        for(String element : set)
        {
          list.append(element).append(", "); //$NON-NLS-1$
        }
        if(list.length() >= 2) 
        {
          list.setLength(list.length() - 2);
        }
        String message = NLS.bind(ValidationMessages.TableHasAllColumnsThatAreInDB, table.getName(), list.toString());
        diagnostics.add(new BasicDiagnostic(Diagnostic.WARNING, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the validateTable_TableIsFactWhenOnlyChildInOneToNJoins constraint of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateTable_TableIsFactWhenOnlyChildInOneToNJoins(Table table, DiagnosticChain diagnostics, Map<Object, Object> context) 
  {
    if(!MartModelValidator.validateTableIsFactWhenOnlyChildInOneToNJoins(table))
    {
      if(diagnostics != null)
      {
        String message = NLS.bind(ValidationMessages.TableIsFactWhenOnlyChildInOneToNJoins, table.getName());
        diagnostics.add(new BasicDiagnostic(Diagnostic.WARNING, DIAGNOSTIC_SOURCE, 0, message, new Object[] { table }));
      }
      return false;
    }
    return true;
  }
    
  /**
   * Validates the constraint of the '<em>PK Column</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validatePKColumn(PKColumn pkColumn, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnExistsInDB(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSameTypeAsInDB(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnIsAcceleratedWhenReferencedInJoin(pkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSupportedType(pkColumn, diagnostics, context);
    return result;
  }

  /**
   * Validates the constraint of the '<em>Non PK Column</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateNonPKColumn(NonPKColumn nonPKColumn, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnExistsInDB(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSameTypeAsInDB(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnIsAcceleratedWhenReferencedInJoin(nonPKColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSupportedType(nonPKColumn, diagnostics, context);
    return result;
  }

  /**
   * Validates the constraint of the '<em>FK Column</em>' model object
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFKColumn(FKColumn fkColumn, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    boolean result = validate_EveryMultiplicityConforms(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnExistsInDB(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSameTypeAsInDB(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnIsAcceleratedWhenReferencedInJoin(fkColumn, diagnostics, context);
    if (result || diagnostics != null) result &= validateColumn_ColumnHasSupportedType(fkColumn, diagnostics, context);
    return result;
  }
  /**
   * Validates the default constraint of the '<em>UTable Partitions</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateUTablePartitions(UTablePartitions uTablePartitions, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(uTablePartitions, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>UUpdate Mart Table Specification</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateUUpdateMartTableSpecification(UUpdateMartTableSpecification uUpdateMartTableSpecification, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(uUpdateMartTableSpecification, diagnostics, context);
  }
  
  /**
   * Validates the constraint of the '<em>CControl Command Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlCommandVersion(CControlCommandVersion cControlCommandVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CControl Result Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlResultVersion(CControlResultVersion cControlResultVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CGet Trace Data Enum</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCGetTraceDataEnum(CGetTraceDataEnum cGetTraceDataEnum, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the default constraint of the '<em>CControl Command</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlCommand(CControlCommand cControlCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cControlCommand, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CControl Result</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlResult(CControlResult cControlResult, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cControlResult, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CDescription</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCDescription(CDescription cDescription, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cDescription, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CGet Trace Data</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCGetTraceData(CGetTraceData cGetTraceData, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cGetTraceData, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CImpact</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCImpact(CImpact cImpact, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cImpact, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CInfo</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCInfo(CInfo cInfo, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cInfo, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CObject Type</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCObjectType(CObjectType cObjectType, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cObjectType, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CTrace Component</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceComponent(CTraceComponent cTraceComponent, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTraceComponent, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>CTrace Config</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceConfig(CTraceConfig cTraceConfig, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTraceConfig, diagnostics, context);
  }
  
  
  /**
   * Validates the default constraint of the '<em>CTrace Profile</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceProfile(CTraceProfile cTraceProfile, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTraceProfile, diagnostics, context);
  }
  
  /**
   * Validates the default constraint of the '<em>CTrace Profile Name</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceProfileName(CTraceProfileName cTraceProfileName, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(cTraceProfileName, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>FMart Status</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFMartStatus(FMartStatus fMartStatus, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(fMartStatus, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>FMart Status1</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFMartStatus1(FMartStatus1 fMartStatus1, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(fMartStatus1, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>FTask Progress</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFTaskProgress(FTaskProgress fTaskProgress, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(fTaskProgress, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>LMart List</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateLMartList(LMartList lMartList, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(lMartList, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MDiagnostics</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMDiagnostics(MDiagnostics mDiagnostics, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mDiagnostics, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MMessage</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessage(MMessage mMessage, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mMessage, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MMessage Control</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageControl(MMessageControl mMessageControl, DiagnosticChain diagnostics,  Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mMessageControl, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MMessage Output</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageOutput(MMessageOutput mMessageOutput, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mMessageOutput, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MSp Trace Component</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMSpTraceComponent(MSpTraceComponent mSpTraceComponent, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mSpTraceComponent, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>MSp Trace Config</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMSpTraceConfig(MSpTraceConfig mSpTraceConfig, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(mSpTraceConfig, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SApply Type</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSApplyType(SApplyType sApplyType, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sApplyType, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SFile Entry</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSFileEntry(SFileEntry sFileEntry, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sFileEntry, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SFiles</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSFiles(SFiles sFiles, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sFiles, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SInformation</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSInformation(SInformation sInformation, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sInformation, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SMigration</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSMigration(SMigration sMigration, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sMigration, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SPackage</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSPackage(SPackage sPackage, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sPackage, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>SSoftware Maintenance Command</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand sSoftwareMaintenanceCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sSoftwareMaintenanceCommand, diagnostics, context);
  }

  /**
   * Validates the default constraint of the '<em>STransfer Type</em>' model object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSTransferType(STransferType sTransferType, DiagnosticChain diagnostics, 
      Map<Object, Object> context)
  {
    return validate_EveryDefaultConstraint(sTransferType, diagnostics, context);
  }

  /**
   * Validates the constraint of the '<em>Char Encoding Type</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCharEncodingType(CharEncodingType charEncodingType, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Child Cardinality</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateChildCardinality(ChildCardinality childCardinality, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Data Type</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateDataType(DataType dataType, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>FMart Status Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFMartStatusVersion(FMartStatusVersion fMartStatusVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Is Fact Table</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateIsFactTable(IsFactTable isFactTable, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>LMart List Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateLMartListVersion(LMartListVersion lMartListVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Mart Model Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMartModelVersion(MartModelVersion martModelVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MMessage Control Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageControlVersion(MMessageControlVersion mMessageControlVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MMessage Output Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageOutputVersion(MMessageOutputVersion mMessageOutputVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Parent Cardinality</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateParentCardinality(ParentCardinality parentCardinality, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Reference Type</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReferenceType(ReferenceType referenceType, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>SPackage Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSPackageVersion(SPackageVersion sPackageVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>SSoftware Maintenance Command Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSSoftwareMaintenanceCommandVersion(SSoftwareMaintenanceCommandVersion sSoftwareMaintenanceCommandVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>UUpdate Mart Table Specification Version</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateUUpdateMartTableSpecificationVersion(UUpdateMartTableSpecificationVersion uUpdateMartTableSpecificationVersion, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CControl Command Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlCommandVersionObject(CControlCommandVersion cControlCommandVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CControl Result Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCControlResultVersionObject(CControlResultVersion cControlResultVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CGet Trace Data Enum Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCGetTraceDataEnumObject(CGetTraceDataEnum cGetTraceDataEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CTrace Level</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceLevel(CTraceLevel cTraceLevel, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>FStatus</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFStatus(FStatus fStatus, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Is Dimension Table</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateIsDimensionTable(IsDimensionTable isDimensionTable, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MSeverity</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMSeverity(MSeverity mSeverity, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Char Encoding Type Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCharEncodingTypeObject(CharEncodingType charEncodingTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Child Cardinality Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateChildCardinalityObject(ChildCardinality childCardinalityObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Data Type Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateDataTypeObject(DataType dataTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>FMart Status Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFMartStatusVersionObject(FMartStatusVersion fMartStatusVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Is Fact Table Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateIsFactTableObject(IsFactTable isFactTableObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>LMart List Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateLMartListVersionObject(LMartListVersion lMartListVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Mart Model Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMartModelVersionObject(MartModelVersion martModelVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MMessage Control Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageControlVersionObject(MMessageControlVersion mMessageControlVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MMessage Output Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMMessageOutputVersionObject(MMessageOutputVersion mMessageOutputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Parent Cardinality Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateParentCardinalityObject(ParentCardinality parentCardinalityObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Reference Type Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateReferenceTypeObject(ReferenceType referenceTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>SPackage Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSPackageVersionObject(SPackageVersion sPackageVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>SSoftware Maintenance Command Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateSSoftwareMaintenanceCommandVersionObject(SSoftwareMaintenanceCommandVersion sSoftwareMaintenanceCommandVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>UUpdate Mart Table Specification Version Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateUUpdateMartTableSpecificationVersionObject(UUpdateMartTableSpecificationVersion uUpdateMartTableSpecificationVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>CTrace Level Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateCTraceLevelObject(CTraceLevel cTraceLevelObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>FStatus Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateFStatusObject(FStatus fStatusObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>Is Dimension Table Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateIsDimensionTableObject(IsDimensionTable isDimensionTableObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

  /**
   * Validates the constraint of the '<em>MSeverity Object</em>' data type
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public boolean validateMSeverityObject(MSeverity mSeverityObject, DiagnosticChain diagnostics, Map<Object, Object> context)
  {
    return true;
  }

	
} //MartValidator
