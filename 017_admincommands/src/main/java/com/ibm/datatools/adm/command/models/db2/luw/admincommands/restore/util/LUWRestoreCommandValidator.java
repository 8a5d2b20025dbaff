package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage
 * @generated
 */
public class LUWRestoreCommandValidator extends EObjectValidator {

	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public static final LUWRestoreCommandValidator INSTANCE = new LUWRestoreCommandValidator();

   /**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore";

   /**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

   /**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived enhanced package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;
    
    public static final int VALID_BACKUP_IMAGES = 0;
    public static final int INVALID_BACKUP_IMAGES_NONE_SELECTED = 1;
    public static final int INVALID_BACKUP_IMAGES_NO_TIMESTAMP = 2;
    public static final int INVALID_BACKUP_IMAGES_TIMESTAMPS_NOT_SAME = 3;
    public static final int INVALID_BACKUP_IMAGES_CATALOG_PARTITION_NOT_FIRST = 4;
    
    /**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public LUWRestoreCommandValidator() {
    	super();
    }

    /**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    protected EPackage getEPackage() {
      return LUWRestoreCommandPackage.eINSTANCE;
    }

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
		  case 0:
		    return validateLUWRestoreCommand((LUWRestoreCommand)value, diagnostics, context);
		  case 1:
		    return validateLUWRestoreCommandAttributes((LUWRestoreCommandAttributes)value, diagnostics, context);
		  case 2:
		    return validateLUWBackupImage((LUWBackupImage)value, diagnostics, context);
		  case 3:
		    return validateLUWRestoreTargetDatabase((LUWRestoreTargetDatabase)value, diagnostics, context);
		  case 4:
		    return validateLUWRedirectedTablespacesMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
		  case 5:
		    return validateLUWRestore105FP5Command((LUWRestore105FP5Command)value, diagnostics, context);
		  case 6:
		    return validateLUWBackupImageSelectionType((LUWBackupImageSelectionType)value, diagnostics, context);
		  case 7:
		    return validateLUWRestoreObjectTypeEnum((LUWRestoreObjectTypeEnum)value, diagnostics, context);
		  case 8:
		    return validateLUWRestoreEncryptedEnum((LUWRestoreEncryptedEnum)value, diagnostics, context);
		  default:
		    return true;
		}
	}

	/**
	 * Returns the resource locator used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
    return super.getResourceLocator();
  }

	/**
	 * Validates the EClass for einstance '<em><b>LUW Restore Command</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * The following constraints are checked:
	 * <ul>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_NoCircularContainment NoCircularContainment}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryMultiplicityConforms EveryMultiplicityConforms}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryDataValueConforms EveryDataValueConforms}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryReferenceIsContained EveryReferenceIsContained}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryBidirectionalReferenceIsPaired EveryBidirectionalReferenceIsPaired}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryProxyResolves EveryProxyResolves}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_UniqueID UniqueID}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryKeyUnique EveryKeyUnique}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryMapEntryUnique EveryMapEntryUnique}</li>
	 * <li>{@link #validateLUWRestoreCommand_backupImagesAreValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) backupImagesAreValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_selectedObjectsAreValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) selectedObjectsAreValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_remoteBackupImageLocationIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) remoteBackupImageLocationIsValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_targetDatabaseIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) targetDatabaseIsValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_sourceDatabaseIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) sourceDatabaseIsValid validation}</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestoreCommand(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwRestoreCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_backupImagesAreValid(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_selectedObjectsAreValid(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_remoteBackupImageLocationIsValid(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_targetDatabaseIsValid(luwRestoreCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_sourceDatabaseIsValid(luwRestoreCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the backupImagesAreValid constraint of '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRestoreCommand_backupImagesAreValid(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    int returnValue = validateBackupImages(luwRestoreCommand);
	    if (returnValue != VALID_BACKUP_IMAGES) {
	        if (diagnostics != null) {
	            diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "backupImagesAreValid", getObjectLabel(luwRestoreCommand, context)}, new Object[] { luwRestoreCommand }, context));
	        }
	        return false;
	    }
		return true;
	}
    
    public static int validateBackupImages(LUWRestoreCommand restoreCommand) {
        final LUWRestoreCommandAttributes attributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
        int catalogPartitionNumber = attributes.getCatalogPartitionNumber();

        List<LUWBackupImage> backupImages = restoreCommand.getBackupImages();
        if (backupImages != null && backupImages.size() > 0) {
            Date timeStampOfFirstImage = backupImages.get(0).getTimeStamp();
            boolean isCatalogPartitionSelected = false;
            for (Iterator<LUWBackupImage> iterator = backupImages.iterator(); iterator.hasNext();) {
                LUWBackupImage backupImage = iterator.next();
                Date timeStampOfCurrentImage = backupImage.getTimeStamp();
                if (timeStampOfCurrentImage == null) {
                    return INVALID_BACKUP_IMAGES_NO_TIMESTAMP;
                }
                else if (!timeStampOfCurrentImage.equals(timeStampOfFirstImage)) {
                    return INVALID_BACKUP_IMAGES_TIMESTAMPS_NOT_SAME;
                }
                else {
                    if (backupImage.getPartitionNumber() == catalogPartitionNumber) {
                        isCatalogPartitionSelected = true;
                    }
                }
            }

            if (!isCatalogPartitionSelected) {
                return VALID_BACKUP_IMAGES;
            }
            else if (backupImages.get(0).getPartitionNumber() == catalogPartitionNumber) {
                return VALID_BACKUP_IMAGES;
            }
            else {
                return INVALID_BACKUP_IMAGES_CATALOG_PARTITION_NOT_FIRST;
            }
        }
        return INVALID_BACKUP_IMAGES_NONE_SELECTED;
    }

	/**
	 * Validates the selectedObjectsAreValid constraint of '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRestoreCommand_selectedObjectsAreValid(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (luwRestoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES
                && luwRestoreCommand.getTableSpaces().size() <= 0) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "selectedObjectsAreValid", getObjectLabel(luwRestoreCommand, context)}, new Object[] { luwRestoreCommand }, context));
            }
            return false;
        }
		return true;
	}

	/**
	 * Validates the remoteBackupImageLocationIsValid constraint of '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRestoreCommand_remoteBackupImageLocationIsValid(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String remoteBackupImageLocation = luwRestoreCommand.getRemoteBackupImageLocation();
        if (luwRestoreCommand.isUseRemoteBackupImageLocation()
                && (remoteBackupImageLocation == null || remoteBackupImageLocation.trim().isEmpty())) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "remoteBackupImageLocationIsValid", getObjectLabel(luwRestoreCommand, context)}, new Object[] { luwRestoreCommand }, context));
            }
            return false;
        }
		return true;
	}

	/**
	 * Validates the targetDatabaseIsValid constraint of '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRestoreCommand_targetDatabaseIsValid(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean isValid = false;
        if (luwRestoreCommand.isRestoreTargetDatabase()) {
            LUWRestoreTargetDatabase targetDatabase = luwRestoreCommand.getTargetDatabase();
            if (targetDatabase != null){
                String databaseName = targetDatabase.getName();
                if (databaseName != null && !databaseName.trim().isEmpty()) {
                    isValid = true;
                }
            }
        }
        else {
            isValid = true;
        }
        
        if (!isValid) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "targetDatabaseIsValid", getObjectLabel(luwRestoreCommand, context)}, new Object[] { luwRestoreCommand }, context));
            }
            return false;
        }
        return true;
	}

	/**
	 * Validates the sourceDatabaseIsValid constraint of '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRestoreCommand_sourceDatabaseIsValid(LUWRestoreCommand luwRestoreCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    boolean isValid = false;
	    if (luwRestoreCommand.isUseSourceDatabase()) {
	        String sourceDatabaseName = luwRestoreCommand.getSourceDatabase();
            if (sourceDatabaseName != null && !sourceDatabaseName.trim().isEmpty()) {
                isValid = true;
            }
	    }
	    else {
	        isValid = true;
	    }
	    
        if (!isValid) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "sourceDatabaseIsValid", getObjectLabel(luwRestoreCommand, context)}, new Object[] { luwRestoreCommand }, context));
            }
            return false;
        }
        return true;
	}

	/**
	 * Validates the EClass for einstance '<em><b>LUW Restore Command Attributes</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestoreCommandAttributes(LUWRestoreCommandAttributes luwRestoreCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwRestoreCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates the EClass for einstance '<em><b>LUW Backup Image</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWBackupImage(LUWBackupImage luwBackupImage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwBackupImage, diagnostics, context);
	}

	/**
	 * Validates the EClass for einstance '<em><b>LUW Restore Target Database</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestoreTargetDatabase(LUWRestoreTargetDatabase luwRestoreTargetDatabase, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwRestoreTargetDatabase, diagnostics, context);
	}

	/**
	 * Validates the EClass for einstance '<em><b>LUW Redirected Tablespaces Map Entry</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRedirectedTablespacesMapEntry(Map.Entry<?, ?> luwRedirectedTablespacesMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)luwRedirectedTablespacesMapEntry, diagnostics, context);
	}

	/**
	 * Validates the EClass for einstance '<em><b>LUW Restore105 FP5 Command</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * The following constraints are checked:
	 * <ul>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_NoCircularContainment NoCircularContainment}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryMultiplicityConforms EveryMultiplicityConforms}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryDataValueConforms EveryDataValueConforms}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryReferenceIsContained EveryReferenceIsContained}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryBidirectionalReferenceIsPaired EveryBidirectionalReferenceIsPaired}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryProxyResolves EveryProxyResolves}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_UniqueID UniqueID}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryKeyUnique EveryKeyUnique}</li>
	 * <li>{@link org.eclipse.emf.ecore.util.EObjectValidator#validate_EveryMapEntryUnique EveryMapEntryUnique}</li>
	 * <li>{@link #validateLUWRestoreCommand_backupImagesAreValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) backupImagesAreValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_selectedObjectsAreValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) selectedObjectsAreValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_remoteBackupImageLocationIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) remoteBackupImageLocationIsValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_targetDatabaseIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) targetDatabaseIsValid validation}</li>
	 * <li>{@link #validateLUWRestoreCommand_sourceDatabaseIsValid(com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand, org.eclipse.emf.common.util.DiagnosticChain, java.util.Map) sourceDatabaseIsValid validation}</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestore105FP5Command(LUWRestore105FP5Command luwRestore105FP5Command, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwRestore105FP5Command, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_backupImagesAreValid(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_selectedObjectsAreValid(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_remoteBackupImageLocationIsValid(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_targetDatabaseIsValid(luwRestore105FP5Command, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRestoreCommand_sourceDatabaseIsValid(luwRestore105FP5Command, diagnostics, context);
		return result;
	}

	/**
	 * Validates the EEnum for einstance '<em><b>LUW Backup Image Selection Type</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWBackupImageSelectionType(LUWBackupImageSelectionType luwBackupImageSelectionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the EEnum for einstance '<em><b>LUW Restore Object Type Enum</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestoreObjectTypeEnum(LUWRestoreObjectTypeEnum luwRestoreObjectTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the EEnum for einstance '<em><b>LUW Restore Encrypted Enum</b></em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRestoreEncryptedEnum(LUWRestoreEncryptedEnum luwRestoreEncryptedEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

} //LUWRestoreCommandValidator
