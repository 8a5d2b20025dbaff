package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model. <!-- begin-user-doc --> <!--
 * end-user-doc --> A single static instance can be accessed with
 * 'LUWSetupMultipleHADRCommandValidator.INSTANCE'.
 * 
 */
public class LUWSetupMultipleHADRCommandValidator extends EObjectValidator {

	public static final int MIN_PORT_NUMBER = 1;

	public static final int MAX_PORT_NUMBER = 65535;

	public static final long MAX_PEER_WINDOW_SIZE_VALUE = 4294967295L;

	public static final long MIN_PEER_WINDOW_SIZE_VALUE = 0L;

	public static final long MAX_PEER_WAIT_LIMIT_VALUE = 4294967295L;

	public static final long MIN_PEER_WAIT_LIMIT_VALUE = 0L;

	public static final long MAX_TIMEOUT_VALUE = 4294967295L;

	public static final long MIN_TIMEOUT_VALUE = 1L;

	public static final long MIN_SPOOL_LIMIT_VALUE = -1L;

	public static final long MAX_SPOOL_LIMIT_VALUE = 2147483647L;

	public static final long MIN_REPLAY_DELAY_VALUE = 0L;

	public static final long MAX_REPLAY_DELAY_VALUE = 2147483647L;

	public static final long MIN_HADR_SOSNDBUF_SIZE = 1024L;

	public static final long MAX_HADR_SOSNDBUF_SIZE = 4294967295L;

	public static final long MIN_HADR_SORCVBUF_SIZE = 1024L;

	public static final long MAX_HADR_SORCVBUF_SIZE = 4294967295L;
	/**
	 * The shared validator instance <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final LUWSetupMultipleHADRCommandValidator INSTANCE = new LUWSetupMultipleHADRCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source}
	 * of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this
	 * package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr";

	/**
	 * The number of generated diagnostic codes of this package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional
	 * hand written constants in a derived class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * Returns the package of this validator switch. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	protected EPackage getEPackage() {
		return LUWSetupMultipleHADRCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		switch (classifierID) {
		case 0:
			return validateLUWSetupMultipleHADRCommand((LUWSetupMultipleHADRCommand) value, diagnostics, context);
		case 1:
			return validateLUWSetupMultipleHADRCommandAttributes((LUWSetupMultipleHADRCommandAttributes) value,
					diagnostics, context);
		case 2:
			return validateLUWSetupMultipleHADRDatabase((LUWSetupMultipleHADRDatabase) value, diagnostics, context);
		case 3:
			return validateLUWSetupMultipleHADRPrimaryDatabase((LUWSetupMultipleHADRPrimaryDatabase) value, diagnostics,
					context);
		case 4:
			return validateLUWSetupMultipleHADRStandbyDatabase((LUWSetupMultipleHADRStandbyDatabase) value, diagnostics,
					context);
		case 5:
			return validateLUWSetupMultipleHADRCopyObject((LUWSetupMultipleHADRCopyObject) value, diagnostics, context);
		case 6:
			return validateLUWSetupMultipleHADRLoadObject((LUWSetupMultipleHADRLoadObject) value, diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRCommand(LUWSetupMultipleHADRCommand luwSetupMultipleHADRCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRCommand, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRCommand_primaryDatabaseValid(luwSetupMultipleHADRCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRCommand_standbyDatabaseValid(luwSetupMultipleHADRCommand,
					diagnostics, context);
		return result;
	}

	/**
	 * Validates the primaryDatabaseValid constraint of '<em>LUW Setup Multiple HADR Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRCommand_primaryDatabaseValid(
			LUWSetupMultipleHADRCommand luwSetupMultipleHADRCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = !(LUWHADRDatabaseRole.UNKNOWN.equals(luwSetupMultipleHADRCommand.getPrimaryDatabase()
				.getDatabaseRole()));

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "primaryDatabaseValid",
								getObjectLabel(luwSetupMultipleHADRCommand, context) }, new Object[] { luwSetupMultipleHADRCommand },
						context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the standbyDatabaseValid constraint of '<em>LUW Setup Multiple HADR Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRCommand_standbyDatabaseValid(
			LUWSetupMultipleHADRCommand luwSetupMultipleHADRCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = luwSetupMultipleHADRCommand.getStandbyDatabases().size() > 0;
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "standbyDatabaseValid", getObjectLabel(luwSetupMultipleHADRCommand, context) },
						new Object[] { luwSetupMultipleHADRCommand }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the default constraints of '<em>LUW Setup Multiple HADR Command Attributes</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRCommandAttributes(
			LUWSetupMultipleHADRCommandAttributes luwSetupMultipleHADRCommandAttributes, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwSetupMultipleHADRCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase(LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRDatabase, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hadrServiceNotEmpty(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_synchronizationModeValid(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hostNameNotEmpty(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_timeOutValid(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWindowSizeValid(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_replayDelayValid(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_spoolLimitValid(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWaitLimitValid(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_natHostNameNotEmpty(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_clientRerouteValid(luwSetupMultipleHADRDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpSendBufValid(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpRecvBufValid(luwSetupMultipleHADRDatabase, diagnostics,
					context);
		return result;
	}

	/**
	 * Validates the hadrServiceNotEmpty constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_hadrServiceNotEmpty(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isEmpty = luwSetupMultipleHADRDatabase.getHadrService() == null
				|| luwSetupMultipleHADRDatabase.getHadrService().isEmpty();
		if (isEmpty) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "hadrServiceNotEmpty",
								getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the synchronizationModeValid constraint of '<em>LUW Setup Multiple HADR Database</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_synchronizationModeValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		LUWHADRSynchronizationMode mode = luwSetupMultipleHADRDatabase.getSynchronizationMode();
		boolean isValid = !(LUWHADRSynchronizationMode.UNKNOWN.equals(mode));

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "synchronizationModeValid",
								getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the hostNameNotEmpty constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_hostNameNotEmpty(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isEmpty = luwSetupMultipleHADRDatabase.getHostName() == null
				|| luwSetupMultipleHADRDatabase.getHostName().isEmpty();
		if (isEmpty) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "hostNameNotEmpty",
								getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the timeOutValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_timeOutValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		long timeout = luwSetupMultipleHADRDatabase.getTimeout();

		if (timeout < MIN_TIMEOUT_VALUE || timeout > MAX_TIMEOUT_VALUE) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "timeOutValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the peerWindowSizeValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_peerWindowSizeValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		long peerWindowSize = luwSetupMultipleHADRDatabase.getPeerWindowSize();

		if (peerWindowSize < MIN_PEER_WINDOW_SIZE_VALUE || peerWindowSize > MAX_PEER_WINDOW_SIZE_VALUE) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "peerWindowSizeValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the replayDelayValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_replayDelayValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		long replayDelay = luwSetupMultipleHADRDatabase.getReplayDelay();
		boolean isPrimary = luwSetupMultipleHADRDatabase instanceof LUWSetupMultipleHADRPrimaryDatabase;
		if ((isPrimary && replayDelay != MIN_REPLAY_DELAY_VALUE)
				|| (!isPrimary && (replayDelay < MIN_REPLAY_DELAY_VALUE || replayDelay > MAX_REPLAY_DELAY_VALUE))) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "replayDelayValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the spoolLimitValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_spoolLimitValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		long spoolLimitValue = luwSetupMultipleHADRDatabase.getSpoolLimit();

		if (spoolLimitValue < MIN_SPOOL_LIMIT_VALUE || spoolLimitValue > MAX_SPOOL_LIMIT_VALUE) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "spoolLimitValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the peerWaitLimitValid constraint of '<em>LUW Setup Multiple HADR Database</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_peerWaitLimitValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean peerWaitLimit = luwSetupMultipleHADRDatabase.isPeerWaitLimit();
		long peerWaitLimitValue = luwSetupMultipleHADRDatabase.getPeerWaitLimitValue();
		if (peerWaitLimit
				&& (peerWaitLimitValue < MIN_PEER_WAIT_LIMIT_VALUE || peerWaitLimitValue > MAX_PEER_WAIT_LIMIT_VALUE)) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "peerWaitLimitValid",
								getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the natHostNameNotEmpty constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_natHostNameNotEmpty(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		
		boolean noIpCheck = luwSetupMultipleHADRDatabase.isNoIpCheck() && luwSetupMultipleHADRDatabase.isNoIpCheckValue();
		String natHostName = luwSetupMultipleHADRDatabase.getNatHostName();
		if(noIpCheck && (natHostName == null || natHostName.isEmpty())) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "natHostNameNotEmpty",
								getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the clientRerouteValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_clientRerouteValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = true;

		if (luwSetupMultipleHADRDatabase.isClientReroute()) {
			if (luwSetupMultipleHADRDatabase.getAlternatePortNumber() < MIN_PORT_NUMBER
					|| luwSetupMultipleHADRDatabase.getAlternatePortNumber() > MAX_PORT_NUMBER) {
				isValid = false;
			}
			if (luwSetupMultipleHADRDatabase.getAlternateHostName() == null
					|| luwSetupMultipleHADRDatabase.getAlternateHostName().isEmpty()) {
				isValid = false;
			}
		}

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "clientRerouteValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the tcpSendBufValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_tcpSendBufValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = true;

		if (luwSetupMultipleHADRDatabase.isTcpSendBuf()) {
			long tcpSendBufSize = luwSetupMultipleHADRDatabase.getTcpSendBufSize();
			if (tcpSendBufSize < MIN_HADR_SOSNDBUF_SIZE || tcpSendBufSize > MAX_HADR_SOSNDBUF_SIZE) {
				isValid = false;
			}
		}

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "tcpSendBufValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the tcpRecvBufValid constraint of '<em>LUW Setup Multiple HADR Database</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRDatabase_tcpRecvBufValid(
			LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = true;

		if (luwSetupMultipleHADRDatabase.isTcpRecvBuf()) {
			long tcpRecvBufSize = luwSetupMultipleHADRDatabase.getTcpRecvBufSize();
			if (tcpRecvBufSize < MIN_HADR_SORCVBUF_SIZE || tcpRecvBufSize > MAX_HADR_SORCVBUF_SIZE) {
				isValid = false;
			}
		}

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "tcpRecvBufValid", getObjectLabel(luwSetupMultipleHADRDatabase, context) },
						new Object[] { luwSetupMultipleHADRDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Primary
	 * Database</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRPrimaryDatabase(
			LUWSetupMultipleHADRPrimaryDatabase luwSetupMultipleHADRPrimaryDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRPrimaryDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRPrimaryDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hadrServiceNotEmpty(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_synchronizationModeValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hostNameNotEmpty(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_timeOutValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWindowSizeValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_replayDelayValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_spoolLimitValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWaitLimitValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_natHostNameNotEmpty(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_clientRerouteValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpSendBufValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpRecvBufValid(luwSetupMultipleHADRPrimaryDatabase,
					diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Standby
	 * Database</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRStandbyDatabase(
			LUWSetupMultipleHADRStandbyDatabase luwSetupMultipleHADRStandbyDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRStandbyDatabase, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRStandbyDatabase, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRStandbyDatabase, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hadrServiceNotEmpty(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_synchronizationModeValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_hostNameNotEmpty(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_timeOutValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWindowSizeValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_replayDelayValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_spoolLimitValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_peerWaitLimitValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_natHostNameNotEmpty(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_clientRerouteValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpSendBufValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRDatabase_tcpRecvBufValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRStandbyDatabase_targetListValid(luwSetupMultipleHADRStandbyDatabase,
					diagnostics, context);
		return result;
	}

	/**
	 * Validates the targetListValid constraint of '<em>LUW Setup Multiple HADR Standby
	 * Database</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupMultipleHADRStandbyDatabase_targetListValid(
			LUWSetupMultipleHADRStandbyDatabase luwShadHADRStandbyDatabase, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = false;

		if (luwShadHADRStandbyDatabase.isValidConnectionProfile()) {
			isValid = luwShadHADRStandbyDatabase.getTargetList().size() > 0;
		}
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic",
						new Object[] { "targetListValid", getObjectLabel(luwShadHADRStandbyDatabase, context) },
						new Object[] { luwShadHADRStandbyDatabase }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Copy Object</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRCopyObject(
			LUWSetupMultipleHADRCopyObject luwSetupMultipleHADRCopyObject, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRCopyObject, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRCopyObject_isCopyObjectValid(luwSetupMultipleHADRCopyObject,
					diagnostics, context);
		return result;
	}

	/**
	 * Validates the isCopyObjectValid constraint of '<em>LUW Setup Multiple HADR Copy Object</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupMultipleHADRCopyObject_isCopyObjectValid(
			LUWSetupMultipleHADRCopyObject luwSetupMultipleHADRCopyObject, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isUsed = false;

		for (LUWSetupMultipleHADRLoadObject loadObject : luwSetupMultipleHADRCopyObject.getStandbyObjects()) {
			if (loadObject.isSelected()) {
				isUsed = true;
				break;
			}
		}
		if (isUsed && !luwSetupMultipleHADRCopyObject.isValidPrimaryFile()) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "isCopyObjectValid",
								getObjectLabel(luwSetupMultipleHADRCopyObject, context) },
						new Object[] { luwSetupMultipleHADRCopyObject }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the constraints of '<em>LUW Setup Multiple HADR Load Object</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWSetupMultipleHADRLoadObject(
			LUWSetupMultipleHADRLoadObject luwSetupMultipleHADRLoadObject, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupMultipleHADRLoadObject, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwSetupMultipleHADRLoadObject, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWSetupMultipleHADRLoadObject_isLoadObjectValid(luwSetupMultipleHADRLoadObject,
					diagnostics, context);
		return result;
	}

	/**
	 * Validates the isLoadObjectValid constraint of '<em>LUW Setup Multiple HADR Load Object</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupMultipleHADRLoadObject_isLoadObjectValid(
			LUWSetupMultipleHADRLoadObject luwSetupMultipleHADRLoadObject, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (luwSetupMultipleHADRLoadObject.isSelected() && !luwSetupMultipleHADRLoadObject.isValidStandbyDirectoryLocation()) {
			if (diagnostics != null) {
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
						"_UI_GenericConstraint_diagnostic", new Object[] { "isLoadObjectValid",
								getObjectLabel(luwSetupMultipleHADRLoadObject, context) },
						new Object[] { luwSetupMultipleHADRLoadObject }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	/**
	 * <!-- begin-user-doc --> Returns the copyright notice.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd " +
			"Copyright Example Vendor Corp. 2011. All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
			"by GSA ADP Schedule Contract with Example Vendor Corp.";
	}

}
