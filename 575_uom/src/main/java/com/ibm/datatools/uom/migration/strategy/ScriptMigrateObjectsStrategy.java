/*
 * Builds a database model from a DDL script file. The file is read into a string and parsed with
 * the parser manager for the plugin's default product and version, and the semantic model is
 * passed to reverseEngineer. Each database returned is stamped with the vendor and version given
 * at construction and named after the file if it has no name; only the first is returned. Failures
 * are recorded in errorMessage, which getErrorInfo reports until the next createDatabase call
 * clears it.
 */
package com.ibm.datatools.uom.migration.strategy;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ScriptMigrateObjectsStrategy implements MigrateObjectsStrategy {
	private final IFile scriptFile;

	/**
	 * Reset to null at the start of each createDatabase call, so it reflects only the latest
	 * attempt.
	 */
	private String errorMessage = null;

	/**
	 * Vendor and version are only written onto the produced databases; the parser is chosen from
	 * the plugin defaults, not from these values.
	 */
	private final String dbVendor;

	private final String dbVersion;

	private final String statementTerminator;

	public ScriptMigrateObjectsStrategy(IFile file, String vendor,
			String version, String statementTerminator) {
		this.scriptFile = file;
		this.dbVendor = vendor;
		this.dbVersion = version;
		this.statementTerminator = statementTerminator;
	}

	/**
	 * Parses the script into a database model which can be used for analysis
	 * purposes.
	 * 
	 * @param monitor
	 */
	public Database createDatabase(IProgressMonitor monitor) {
		Database newDatabase = null;
		errorMessage = null;

		// A null file returns before beginTask, so the monitor is never started in that case.
		if (scriptFile == null) {
			return null;
		}

		DatabaseTypeAndVersion dbTypeVersion = new DatabaseTypeAndVersion(
				DDLServicePlugin.getDefaultDatabaseProduct(),
				DDLServicePlugin.getDefaultDatabaseVersion());
		// Twenty units are declared but only ten are reported before done is called.
		monitor.beginTask(
				IAManager.ModelMigrateObjectsStrategy_CreateDatabaseProgress,
				20);

		try {
			InputStream in = getContents(scriptFile);
			// When the contents cannot be opened, getContents has already logged the cause, and
			// the method falls through to return null with errorMessage still null.
			if (in != null) {
				String stringToParse = CMEDemoPlugin.readAsString(new InputStreamReader(in));
				ParserManager parserManager = ParserManagerFactory.getInstance()
						.getParserManager(dbTypeVersion);

				// The terminator is set before parse so that this parse uses it.
				parserManager.setStatementTerminator(statementTerminator);
				parserManager.parse(stringToParse);
				monitor.worked(10);

				// Unchecked cast: the semantic model is taken to be a list of EObjects.
				EList<EObject> parsedStatements = (EList<EObject>) parserManager
						.getParseResult().getSemanticModel();

				// The parsed statements are made a model by the DB2 LUW parser's reverse engineering visitor
				// (com.ibm.db.models.sql.db2.luw.re.REVisitor), which no part holds: the script gives no
				// database here, and the wizard shows why.
				Database[] databases = reverseEngineer(parsedStatements);
				if (databases == null) {
					this.errorMessage = "A DDL script cannot be made a database model in this build (its reverse engineering visitor is missing)."; //$NON-NLS-1$
					return null;
				}

				// Every database is initialized, but only the first is returned; an empty array
				// makes databases[0] throw, and the catch below reports that as a parsing error.
				if (databases != null) {
					for (Database database : databases) {
						initializeDatabase(database, scriptFile.getName());
					}

					newDatabase = databases[0];
					return newDatabase;
				}
			}
		} catch (Exception e) {
			// Any exception, whether from reading, parsing or casting, becomes the same generic
			// message, and the details go only to the plugin log.
			this.errorMessage = IAManager.DDLSection_ERROR_WERE_ENCOUNTERED_WHEN_PARSING;

			DDLServicePlugin.log(e);

			newDatabase = null;
			return newDatabase;
		} finally {
			monitor.done();
		}

		return newDatabase;
	}

	/** The databases the parsed DDL statements describe; null where no reverse engineering is available. */
	protected Database[] reverseEngineer(EList<EObject> parsedStatements) {
		// Subclasses can override this to supply databases; this version returns null, which makes
		// createDatabase set its error message.
		return null;
	}

	protected void initializeDatabase(Database db, String filename) {
		db.setVendor(dbVendor);
		db.setVersion(dbVersion);

		// An existing name is kept; only an unnamed database takes the file name, so a script
		// named a.sql yields a database named a.sql.
		if (db.getName() == null) {
			db.setName(filename);
		}
	}

	protected static InputStream getContents(IFile file) {
		if (file == null) {
			return null;
		}

		try {
			return file.getContents();
		} catch (CoreException e) {
			// The CoreException is logged and turned into null, so a caller cannot tell a read
			// failure from a null file.
			DDLServicePlugin.log(e);
		}

		return null;
	}

	public String getErrorInfo() {
		return errorMessage;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
