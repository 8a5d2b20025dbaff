package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage
 * @generated
 */
public class LUWBackupCommandValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWBackupCommandValidator INSTANCE = new LUWBackupCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWBackupCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package of <b>com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup</b> for {@link org.eclipse.emf.ecore.util.EObjectValidator}.
	 * @generated
	 */
	protected EPackage getEPackage() {
		return LUWBackupCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Classifier IDs: command, media, command attributes, backup type, availability type, media type
		switch (classifierID) {
			case 0:
				return validateLUWBackupCommand((LUWBackupCommand)value, diagnostics, context);
			case 1:
				return validateLUWBackupMedia((LUWBackupMedia)value, diagnostics, context);
			case 2:
				return validateLUWBackupCommandAttributes((LUWBackupCommandAttributes)value, diagnostics, context);
			case LUWBackupCommandPackage.LUW_BACKUP_TYPE:
				return validateLUWBackupType((LUWBackupType)value, diagnostics, context);
			case LUWBackupCommandPackage.LUW_BACKUP_DATABASE_AVAILABILITY_TYPE:
				return validateLUWBackupDatabaseAvailabilityType((LUWBackupDatabaseAvailabilityType)value, diagnostics, context);
			case LUWBackupCommandPackage.LUW_BACKUP_MEDIA_TYPE:
				return validateLUWBackupMediaType((LUWBackupMediaType)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the ifArchiveAtLeastOneTablespace constraint of '<em>LUW Backup Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWBackupCommand_ifArchiveAtLeastOneTablespace(LUWBackupCommand luwBackupCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EList<LUWTableSpace> selectedTableSpaces = luwBackupCommand.getTableSpaces();		
		LUWDatabase database = null;
		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand).getConnectionProfileUtilities(); 
		database = (LUWDatabase)connectionProfileUtilities.getDatabaseFromProfile();
		
		LUWBackupCommandAttributes backupCommandAttributes = (LUWBackupCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(luwBackupCommand);
		
		boolean theCondition = false;
		
		boolean allTablespacesSelected = true;
		boolean atLeastOneTablespaceSelected = true;
		if(database != null) {
			allTablespacesSelected = (database.getTablespaces().size() == selectedTableSpaces.size());
			atLeastOneTablespaceSelected = (selectedTableSpaces.size() > 0);
		}				
		boolean isArchiveLoggingDatabase = backupCommandAttributes.getDatabaseLoggingType().equals("ARCHIVE");
		
		
		theCondition = 	// Archive logging with one or more table spaces selected
						isArchiveLoggingDatabase && atLeastOneTablespaceSelected || 
						// The user is running a full database backup
						luwBackupCommand.isFullDatabaseBackup() || 
						// Non-archive logging with all table spaces selected
						(!isArchiveLoggingDatabase) && allTablespacesSelected;

		if (!theCondition) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "ifArchiveAtLeastOneTablespace", getObjectLabel(luwBackupCommand, context) },
						 new Object[] { luwBackupCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the hasAtLeastOnePartition constraint of '<em>LUW Backup Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWBackupCommand_hasAtLeastOnePartition(LUWBackupCommand luwBackupCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		//When database is open then should be able to use connection profile and inspect the number
		//of partitions, put this code in here if there are not partitions selected
		//Otherwise, we do not allow them to click okay.  Error will tell them they need to select
		//partitions.
		LUWDatabase database = null;		
		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand).getConnectionProfileUtilities(); 
		// Connection Profile dependency
		ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
		Properties profileProperties = connectionProfile.getBaseProperties();
		if (profileProperties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation") != null) {
			return true;
		}
		database = (LUWDatabase)connectionProfileUtilities.getDatabaseFromProfile();
		
		boolean isPartitioned = false;
				
		if(database != null) {
			isPartitioned = database.isPartitioned();
		} else {
			String partitionProperty = profileProperties.getProperty("com.ibm.dbtools.cme.db.dpfInformation");
			if(partitionProperty != null) {
				StringTokenizer tokenizer = new StringTokenizer(partitionProperty, ";", false);
				int numberOfTokens = tokenizer.countTokens();
				if(numberOfTokens>1) {
					isPartitioned = true;
				}
			}
		}
		
		if(!isPartitioned) {
			return true;
		}
		
		EList<LUWDatabasePartition> selectedPartitions = luwBackupCommand.getPartitions();
		// Without a loaded database no partition selection is required
		boolean databaseMaySelectPartitions = 
			selectedPartitions.size() > 0 ||
			selectedPartitions.size() == 0 && database == null;		

		boolean theCondition = databaseMaySelectPartitions;
		if (!theCondition) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "hasAtLeastOnePartition", getObjectLabel(luwBackupCommand, context) },
						 new Object[] { luwBackupCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the mediaTypeHasRequiredValues constraint of '<em>LUW Backup Media</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWBackupMedia_mediaTypeHasRequiredValues(LUWBackupMedia luwBackupMedia, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = true;
		
		LUWBackupMediaType mediaType = luwBackupMedia.getMediaType();
		
		if(mediaType.equals(LUWBackupMediaType.FILE_SYSTEM) || mediaType.equals(LUWBackupMediaType.TAPE)) {
			// the media holds its locations: at least one, none blank
			isValid = !luwBackupMedia.getBackupLocations().isEmpty();
			for (LUWBackupLocation location : luwBackupMedia.getBackupLocations()) {
				String backupLocation = location.getBackupLocation();
				isValid &= (backupLocation != null && !backupLocation.trim().isEmpty());
			}
		}
		else if(mediaType.equals(LUWBackupMediaType.VENDOR_DLL)) {
			String library = luwBackupMedia.getLibrary();
			isValid = (library != null && !library.trim().isEmpty());
		}
		
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "mediaTypeHasRequiredValues", getObjectLabel(luwBackupMedia, context) },
						 new Object[] { luwBackupMedia },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	/**
	 * Validates the default constraints of '<em>LUW Backup Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */		
	public boolean validateLUWBackupCommandAttributes(LUWBackupCommandAttributes luwBackupCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwBackupCommandAttributes, diagnostics, context);
	}
	
	public boolean validateLUWBackupMedia(LUWBackupMedia luwBackupMedia, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean result = validate_EveryMultiplicityConforms(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwBackupMedia, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWBackupMedia_mediaTypeHasRequiredValues(luwBackupMedia, diagnostics, context);
		return result;
	}
	
	public boolean validateLUWBackupCommand(LUWBackupCommand luwBackupCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean result = validate_EveryMultiplicityConforms(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWBackupCommand_ifArchiveAtLeastOneTablespace(luwBackupCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWBackupCommand_hasAtLeastOnePartition(luwBackupCommand, diagnostics, context);
		return result;
	}

	public boolean validateLUWBackupType(LUWBackupType luwBackupType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean result = true;
		return result;
	}
	
	public boolean validateLUWBackupDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType luwBackupDatabaseAvailabilityType,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		return result;
	}
	
	public boolean validateLUWBackupMediaType(LUWBackupMediaType luwBackupMediaType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean result = true;
		return result;
	}
}
