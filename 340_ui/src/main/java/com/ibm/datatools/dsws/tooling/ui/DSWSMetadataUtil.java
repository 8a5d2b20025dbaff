package com.ibm.datatools.dsws.tooling.ui;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.osgi.util.NLS;

/**
 * What the web services screens do with a service's metadata: report what failed in it, write it, tell whether
 * it keeps its default context root, and the CALL statement of an operation on a stored procedure.
 */
public class DSWSMetadataUtil {

	/** Logs each failure the service's metadata holds and tells the user once that the service has errors. */
	public static void processExceptions(ToolingServiceMetadata metadata) {
		if (metadata == null || !metadata.hasExceptions()) {
			return;
		}
		ArrayList<Throwable> exceptions = metadata.getExceptions();
		for (Throwable exc : exceptions) {
			String msg = NLS.bind(DSWSToolingUIMessages.WebServiceFolder_ERROR_IN_SERVICE, new Object[] { metadata.getServiceName(),
					exc.toString() });
			DSWSToolingUI.getDefault().handleException(msg, exc, false);
		}
		DSWSToolingUI.displayErrorDialog(null, NLS.bind(DSWSToolingUIMessages.WebServiceFolder_ERRORS_IN_SERVICE,
				new String[] { metadata.getServiceName() }));
	}

	/** Writes the service's metadata; false (its failures reported) when that failed. */
	public static boolean writeGeneratorConfig(ToolingServiceMetadata metadata) {
		metadata.writeGeneratorConfig();
		if (metadata.hasExceptions()) {
			processExceptions(metadata);
			return false;
		}
		return true;
	}

	/** Whether the service's web module has the context root it gets by default (none of its own). */
	public static boolean isUsingDefaultContextRoot(ToolingServiceMetadata metadata) {
		return metadata != null && metadata.getContextRoot().equals(metadata.getDefaultContextRoot());
	}

	/**
	 * Whether the procedure is in the database: a procedure of a data development project once it is built there (its
	 * first extended options say so), any other (of the database's catalog) always.
	 */
	public static boolean isDeployed(Procedure procedure) {
		if (procedure instanceof DB2Routine && !((DB2Routine) procedure).getExtendedOptions().isEmpty()) {
			return ((DB2ExtendedOptions) ((DB2Routine) procedure).getExtendedOptions().get(0)).isBuilt();
		}
		return true;
	}

	/** Makes the operation call the procedure: its schema and name as the operation's procedure properties. */
	public static void setStoredProcedureProperties(OperationMetadataGenerator operation, Procedure procedure) {
		if (procedure.getSchema() != null) {
			operation.setProperty(OperationMetadata.PROP_SP_SCHEMA, procedure.getSchema().getName());
		}
		operation.setProperty(OperationMetadata.PROP_SP_NAME, procedure.getName());
	}

	/** How many result sets the procedure returns at most; -1 when there is no procedure to ask. */
	public static int getResultSetCount(Procedure procedure) {
		return procedure == null ? -1 : procedure.getMaxResultSets();
	}

	/**
	 * The statement of an operation calling a DB2 procedure, its parameters as host variables of their names:
	 * CALL SCHEMA.PROC(:P1, :P2); a name that is not an ordinary identifier is delimited.
	 */
	public static String createDB2ProcedureCallStatement(String schemaName, String procedureName, String[] parameterNames,
			char delimiter) {
		String name = SQLIdentifier.convertDBID(procedureName, delimiter);
		if (schemaName != null) {
			name = SQLIdentifier.convertDBID(schemaName, delimiter) + "." + name; //$NON-NLS-1$
		}
		return callStatement(name, parameterNames);
	}

	/** The statement of an operation calling an Informix procedure: CALL schema.proc(:p1, :p2), names as they are. */
	public static String createIDSProcedureCallStatement(String schemaName, String procedureName, String[] parameterNames) {
		return callStatement(schemaName == null ? procedureName : schemaName + "." + procedureName, parameterNames); //$NON-NLS-1$
	}

	private static String callStatement(String qualifiedName, String[] parameterNames) {
		StringBuilder statement = new StringBuilder("CALL ").append(qualifiedName).append('('); //$NON-NLS-1$
		for (int i = 0; i < parameterNames.length; i++) {
			if (i > 0) {
				statement.append(", "); //$NON-NLS-1$
			}
			statement.append(':').append(parameterNames[i]);
		}
		return statement.append(')').toString();
	}
}
