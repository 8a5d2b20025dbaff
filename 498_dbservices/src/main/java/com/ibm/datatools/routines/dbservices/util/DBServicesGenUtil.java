package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.util.SQLIdentifier;
import java.text.MessageFormat;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Generates the statements and names the database services send and show, from the templates of
 * DBServicesConstants, with the identifiers in the form the connection's server takes.
 */
public class DBServicesGenUtil {

	/**
	 * @return the identifier as the server takes it (delimited where it needs to be)
	 */
	public static String toSQL(String id, ConnectionInfo conInfo) {
		if (conInfo == null) {
			return SQLIdentifier.convertDBID(id, SQLIdentifier.DEFAULT_DELIMITER);
		}
		return SQLIdentifier.convertDBID(id, SQLIdentifier.getDelimiter(conInfo),
				SQLIdentifier.getPlatform(conInfo));
	}

	/**
	 * Fills a one-name template ({0}) with the name.
	 */
	public static String genStmt(String stmt, String name, ConnectionInfo conInfo) {
		return MessageFormat.format(stmt, new Object[] { toSQL(name, conInfo) });
	}

	/**
	 * Fills the qualified template with the routine's schema and name, or the plain one with its
	 * name when it has no schema.
	 */
	public static String genStmt(String stmt, String qualifiedStmt, Routine routine,
			ConnectionInfo conInfo) {
		String name = toSQL(routine.getName(), conInfo);
		if (routine.getSchema() == null || routine.getSchema().getName() == null) {
			return MessageFormat.format(stmt, new Object[] { name });
		}
		return MessageFormat.format(qualifiedStmt,
				new Object[] { toSQL(routine.getSchema().getName(), conInfo), name });
	}

	/**
	 * As genStmt for a database in ANSI mode, where an object is qualified by its owner and an
	 * owner is written as a delimited (case kept) name.
	 */
	public static String genStmtForAnsi(String stmt, String qualifiedStmt, Routine routine,
			ConnectionInfo conInfo) {
		String name = toSQL(routine.getName(), conInfo);
		if (routine.getSchema() == null || routine.getSchema().getName() == null) {
			return MessageFormat.format(stmt, new Object[] { name });
		}
		String owner = "\"" + routine.getSchema().getName().replace("\"", "\"\"") + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return MessageFormat.format(qualifiedStmt, new Object[] { owner, name });
	}

	/**
	 * @return the routine's name qualified by its schema (when it has one), as the server takes it
	 */
	public static String genQualifiedName(Routine routine, ConnectionInfo conInfo) {
		String name = toSQL(routine.getName(), conInfo);
		if (routine.getSchema() == null || routine.getSchema().getName() == null) {
			return name;
		}
		return toSQL(routine.getSchema().getName(), conInfo) + "." + name; //$NON-NLS-1$
	}
}
