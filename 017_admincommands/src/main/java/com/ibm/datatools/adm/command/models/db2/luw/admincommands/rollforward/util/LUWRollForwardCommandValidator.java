package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage
 * @generated
 */
public class LUWRollForwardCommandValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
   */
	public static final LUWRollForwardCommandValidator INSTANCE = new LUWRollForwardCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward";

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
	public LUWRollForwardCommandValidator() {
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
	  return LUWRollForwardCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateLUWRollForwardCommand((LUWRollForwardCommand)value, diagnostics, context);
			case 1:
				return validateLUWRollForwardCommandAttributes((LUWRollForwardCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWRollForwardType((LUWRollForwardType)value, diagnostics, context);
			case 3:
				return validateLUWRollForwardTargetObjectEnum((LUWRollForwardTargetObjectEnum)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the ifArchiveAtLeastOneTablespace constraint of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand_ifArchiveAtLeastOneTablespace(LUWRollForwardCommand luwRollForwardCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
        EList<LUWTableSpace> selectedTablespaces = luwRollForwardCommand.getRollForwardTableSpaces();
        LUWDatabase database = null;
        ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(luwRollForwardCommand).getConnectionProfileUtilities();
        database = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile();
        LUWRollForwardCommandAttributes rollForwardCommandAttributes = (LUWRollForwardCommandAttributes) ExpertAssistantUtilities.
        		getAdminCommandAttributes(luwRollForwardCommand);
        boolean modelIsValid = false;
        boolean allTablespacesSelected = true;
        boolean atLeastOneTablespaceSelected = true;
        
        if (database != null) {
            allTablespacesSelected =  (database.getTablespaces().size() == selectedTablespaces.size());
            atLeastOneTablespaceSelected = selectedTablespaces.size() > 0;
        }

        boolean isArchiveLoggingDatabase = rollForwardCommandAttributes.getDatabaseLoggingType().equals("ARCHIVE");
     // if a tablespace specific option is selected, make sure the model has tablespaces
        modelIsValid = atLeastOneTablespaceSelected ||
                       luwRollForwardCommand.getRollForwardTargetObject().getValue() != 1 ||
                       (!isArchiveLoggingDatabase && allTablespacesSelected);
			
		if (!modelIsValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "ifArchiveAtLeastOneTablespace", getObjectLabel(luwRollForwardCommand, context) },
						 new Object[] { luwRollForwardCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the hasAtLeastOnePartition constraint of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand_hasAtLeastOnePartition(LUWRollForwardCommand luwRollForwardCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
        LUWDatabase database = null;
        ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(luwRollForwardCommand).getConnectionProfileUtilities();
        IConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
        Properties profileProperties = connectionProfile.getBaseProperties();
        if (profileProperties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation") != null) { //$NON-NLS-1$
            return true;
        } else {
            database = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile();
            boolean isPartitioned = false;
            if (database != null) {
                isPartitioned = database.isPartitioned();
            } else {
                
                String partitionProperty = (String) profileProperties.getProperty("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
                if (partitionProperty != null) {
                    StringTokenizer tokenizer = new StringTokenizer(partitionProperty, ";", false); //$NON-NLS-1$
                    int numberOfTokens = tokenizer.countTokens();
                    if (numberOfTokens > 1) {
                        isPartitioned = true;
                    }
                }
            }
            if (!isPartitioned) {
                return true;
            }
        }
        
        EList<LUWDatabasePartition> selectedPartitions = luwRollForwardCommand.getPartitions();
        
        boolean modelIsValid =   selectedPartitions.size() > 0 ||
                                (selectedPartitions.size() == 0 && (database == null)) ;
			
		if (!modelIsValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "hasAtLeastOnePartition", getObjectLabel(luwRollForwardCommand, context) },
						 new Object[] { luwRollForwardCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the alternateArchivedLogsLocationHasRequiredValues constraint of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand_alternateArchivedLogsLocationHasRequiredValues(LUWRollForwardCommand luwRollForwardCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    boolean modelIsValid = true;
	    if (luwRollForwardCommand.isAlternateArchiveLogLocation())
	    {
	    	if (luwRollForwardCommand.getOverFlowLogPath().isEmpty()) {
	    		modelIsValid = false;
	    	}
	    }
	   
			
		if (!modelIsValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "alternateArchivedLogsLocationHasRequiredValues", getObjectLabel(luwRollForwardCommand, context) },
						 new Object[] { luwRollForwardCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the recoverDroppedTableIdSpecified constraint of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand_recoverDroppedTableIdSpecified(LUWRollForwardCommand luwRollForwardCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean hasDroppedTableId = true;
		if (luwRollForwardCommand.isRecoverDroppedTable())
			hasDroppedTableId = luwRollForwardCommand.getDroppedTableId() != null && (!luwRollForwardCommand.getDroppedTableId().trim().isEmpty())&& (!luwRollForwardCommand.getExportDirectoryLocation().isEmpty()) ;
		if (!hasDroppedTableId) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "droppedTableIdRequiredValue", getObjectLabel(luwRollForwardCommand, context) },
						 new Object[] { luwRollForwardCommand },
						 context));
			}
			return false;
		}
		return true;
	}
	/**
	 * Validates the datehasRequiredValues constraint of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand_dateHasRequiredValues(LUWRollForwardCommand luwRollForwardCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		   boolean modelIsValid = true;
		    if (luwRollForwardCommand.getRollForwardType().equals(LUWRollForwardType.POINT_IN_TIME_LOCAL) ||
		    		luwRollForwardCommand.getRollForwardType().equals(LUWRollForwardType.POINT_IN_TIME_UTC))
		    {
		    	if (luwRollForwardCommand.getPointInTime() == null) {
		    		modelIsValid = false;
		    	}
		    }
		  
		    
		if (!modelIsValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "dateHasRequiredValues", getObjectLabel(luwRollForwardCommand, context) },
						 new Object[] { luwRollForwardCommand },
						 context));
			}
			return false;
		}
		return true;
	}
	/**
	 * Validates the LUWRollForwardCommand constraint set of '<em>LUW Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommand(
			LUWRollForwardCommand luwRollForwardCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwRollForwardCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRollForwardCommand_ifArchiveAtLeastOneTablespace(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRollForwardCommand_hasAtLeastOnePartition(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRollForwardCommand_alternateArchivedLogsLocationHasRequiredValues(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRollForwardCommand_recoverDroppedTableIdSpecified(luwRollForwardCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRollForwardCommand_dateHasRequiredValues(luwRollForwardCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the DefaultConstraint constraint of '<em>LUW Roll Forward Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardCommandAttributes(
			LUWRollForwardCommandAttributes luwRollForwardCommandAttributes,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwRollForwardCommandAttributes,
				diagnostics, context);
	}

	/**
	 * Validates the DefaultConstraint constraint of '<em>LUW Roll Forward Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRollForwardType(LUWRollForwardType luwRollForwardType,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the DefaultConstraint constraint of '<em>LUW Roll Forward Target Object Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRollForwardTargetObjectEnum(LUWRollForwardTargetObjectEnum luwRollForwardTargetObjectEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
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

} //LUWRollForwardCommandValidator
