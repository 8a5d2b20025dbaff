/*
 * Turns a script of DB2 LUW statements into an ordered list of change commands, one command or
 * composite per statement or statement group. getChangeList splits the script with an
 * LuwParserManager and handles LOAD, RESTORE and ROLLFORWARD itself, merging a LOAD with a
 * preceding DECLARE and a redirected RESTORE with its following SET TABLESPACE and RESTORE
 * statements. Every other statement goes to getChangeCommand, which dispatches on the statement
 * type string. For object statements it walks the parse tree to build schema-and-name keys, and
 * falls back to a keyless command when that walk finds nothing. The text of the last SET ...
 * SCHEMA statement is kept as shared state and used to qualify later unqualified names and to
 * configure later DB2 command objects, so statement order in the script matters.
 */
package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.DB2LuwConnectChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLAlterCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLCreateCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLDropCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwActivateChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAttachChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwBackupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCatalogCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwExportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwForceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwGetChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwGetInstanceChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHPUnloadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHadrChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgSQLChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwReOrgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRecoverDatabaseChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRenameTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRestartChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRestoreDBChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRestoreRedirectCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRoffforwardCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRunstatsChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetAutoCommitChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUpdateAlternateChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.re.LuwParserManager;
import com.ibm.db.parsers.sql.db2.luw.DB2ParserLUW;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.Ast;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.Goal;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.ISQLStatement;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.ISQLStatementList;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.SQLStatement;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.SQLStatementList;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt13;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt30;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt34;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt53;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt68;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt69;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.collist;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.colrest;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_into_pred;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_pred2;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_rest;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.restore_into;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.restore_options;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.table_col_list;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.tcolstrg_pred0;
import com.ibm.db.parsers.util.ParsersUtilPluginActivator;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2AliasPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLIndexAlternatePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLStructuredUserDefinedTypePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTriggerPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLUserDefinedFunctionAlternatePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLViewPKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lpg.runtime.IAst;
import lpg.runtime.IToken;

/**
 * The DB2 LUW ChangeListManager
 */
public class LuwChangeListManager implements ChangeListManager {

	/**
	 * Holds the whole text of the most recent SET ... SCHEMA statement, not just the schema name;
	 * getSchemaFromSetStatement extracts the name when needed. It is null until such a statement
	 * is seen, and getChangeList never resets it, so a schema set in one call still applies to
	 * later calls on the same instance.
	 */
	protected String m_setCurrentSchema = null;

	/**
	 * Returns a fixed legal notice string and has no other effect.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * Creates the ChangeCommand for a single statement according to its statement type.
	 */
	protected ChangeCommand getChangeCommand(LuwParserManager pm, StatementInfo info) {
		// Read before parsing because it picks the DB2-command or plain-SQL wrapper for unknown
		// types, and it keeps administrative SET commands out of schema tracking further down.
		boolean isAdmCmd = pm.isAdmCmd(info);

		// parse must run before getAST. The AST can come back null, so every branch that reads it
		// checks for null and falls back to a keyless command.
		pm.parse(info);

		IAst ast = pm.getAST();

		Object o = null;
		// All commands receive the trimmed text, so the GET token split below and the prefix
		// checks in getChangeList never see leading whitespace.
		String commandText = info.getText().trim();
		// A type the parser could not classify still yields a command: an administrative command
		// becomes a DB2 command, and anything else is passed through as plain SQL.
		if ("unknown".equals(info.getType())) {
			if (isAdmCmd) {
				o = new LuwLpgDB2CmdChangeCommand(commandText, null);
			}
			else {
				o = new SQLChangeCommand(commandText);
			}
		}
		else if ("QUIESCE".equals(info.getType())) {
			o = getLuwQuiesceChgCommand(commandText);
		}
		else if ("UNQUIESCE".equals(info.getType())) {
			o = getLuwUnQuiesceChgCommand(commandText);
		}
		else if ("CREATE DATABASE".equals(info.getType())
				|| "CREATE DB".equals(info.getType())) {
			// Both the long and the short keyword forms of the type map to the same command.
			o = new LuwCreateDatabaseCommand(commandText);
		}
		else if ("DROP DATABASE".equals(info.getType())
				|| "DROP DB".equals(info.getType())) {
			o = new LuwDropDatabaseCommand(commandText);
		}
		else if ("CATALOG".equals(info.getType()) || "UNCATALOG".equals(info.getType())) {
			// CATALOG and UNCATALOG share one command class; the null second argument is passed as
			// given.
			o = new LuwCatalogCommand(commandText, null);
		}
		else if ("CONNECT".equals(info.getType()) || "CONNECT TO".equals(info.getType())
				|| "CONNECT RESET".equals(info.getType())) {
			// The three CONNECT type strings share one command class.
			o = new DB2LuwConnectChangeCommand(commandText);
		}
		else if ("ATTACH".equals(info.getType())) {
			o = new LuwAttachChangeCommand(commandText);
		}
		else if ("UNLOAD".equals(info.getType()) || "MIGRATE".equals(info.getType())) {
			// This is the pattern used by every key-bearing branch: try to build a command
			// carrying table keys from the AST, and if the AST is missing or the walk returns
			// null, build the plain command from the text alone.
			if (ast != null) {
				o = getUnloadCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				// UNLOAD and MIGRATE fall back to the same high-performance unload command used
				// for DB2HPU.
				o = new LuwHPUnloadChgCommand(commandText);
			}
		}
		else if ("DB2HPU".equals(info.getType())) {
			if (ast != null) {
				// DB2HPU reparses the SELECT text found inside the command, whereas UNLOAD uses
				// the parser manager's embedded AST.
				o = getHPUnloadCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = new LuwHPUnloadChgCommand(commandText);
			}
		}
		else if ("IMPORT".equals(info.getType())) {
			if (ast != null) {
				o = getImportCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = getLuwImportChgCommand(commandText);
			}
		}
		else if ("EXPORT".equals(info.getType())) {
			if (ast != null) {
				o = getExportCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = getLuwExportChgCommand(commandText);
			}
		}
		else if ("DECLARE".equals(info.getType())) {
			if (ast != null) {
				o = getDeclareCursorCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				// Without a parsed cursor query, DECLARE becomes a generic SQL command with no
				// key.
				o = getLuwDeclareChgCommand(commandText);// LuwLpgSQLChangeCommand
			}
		}
		else if ("FORCE".equals(info.getType())) {
			o = getLuwForceChgCommand(commandText);
		}
		else if ("REORG".equals(info.getType())) {
			o = getLuwReOrgChgCommand(commandText);
		}
		else if ("RECOVER".equals(info.getType())) {
			o = getLuwRecoverDatabaseChgCommand(commandText);
		}
		else if ("RUNSTATS".equals(info.getType())) {
			o = getLuwRunstatsChgCommand(commandText);
		}
		else if ("BACKUP".equals(info.getType())) {
			o = getLuwBackupChgCommand(commandText);
		}
		else if ("UPDATE DATABASE".equals(info.getType()) || "UPDATE DB".equals(info.getType())
				|| "UPDATE DBM".equals(info.getType())) {
			// Database configuration updates and database manager configuration updates map to the
			// same command class.
			o = getLuwUpdateDbCfg(commandText);
		}
		else if ("RENAME TABLE".equals(info.getType())) {
			// LuwRenameTableCommand
			if (ast != null) {
				// If the rename statement is recognised, a command is built even when one or both
				// keys could not be derived; those keys are then null.
				o = getRenameTableCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = new LuwRenameTableCommand(commandText, null, null);
			}
		}
		else if (!isAdmCmd && "SET".equals(info.getType())) {
			// check for SET CURRENT SCHEMA statement
			if ((commandText.toUpperCase().contains(" SCHEMA ")) || (commandText.toUpperCase().contains(" SCHEMA="))) {
				// Only non-administrative SET statements whose uppercased text contains " SCHEMA "
				// or " SCHEMA=" are recorded. For example, "SET CURRENT SCHEMA = PAY" and "SET
				// SCHEMA=PAY" both match, while "SET CURRENT PATH = X" does not. The full text is
				// stored, and every such statement is still emitted as plain SQL.
				setCurrentSchemaString(commandText);
			}
			o = new SQLChangeCommand(commandText);
		}
		else if ("ARCHIVE".equals(info.getType())) {
			// ARCHIVE and ROLLFORWARD both produce the command type that runs without a database
			// connection.
			o = getLuwArchiveLogChgCommand(commandText);
		}
		else if ("ROLLFORWARD".equals(info.getType())) {
			o = getRollforwardChgCommand(commandText);
		}
		else if (pm.getCreateCommandTypes().contains(info.getType())) {
			// LuwLpgSQLChangeCommand
			if (ast != null) {
				// The create, drop and alter type sets are consulted only after all the specific
				// types above, so a type that matches an earlier string check never reaches these
				// lists.
				o = getCreateCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				// When no key can be derived, the command is still tagged as a create so it stays
				// grouped with keyed creates.
				o = createSqlCommand(commandText, LUWSQLCreateCommand.class);
			}
		}
		else if (pm.getDropCommandTypes().contains(info.getType())) {
			// LuwLpgSQLChangeCommand
			if (ast != null) {
				o = getDropCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = createSqlCommand(commandText, LUWSQLDropCommand.class);
			}
		}
		else if (pm.getAlterCommandTypes().contains(info.getType())) {
			// LuwLpgSQLChangeCommand
			if (ast != null) {
				o = getAlterCommandWithPkeys(pm, info, ast);
			}
			if (o == null) {
				o = createSqlCommand(commandText, LUWSQLAlterCommand.class);
			}
		}
		else if ("DB2START".equals(info.getType()) || "DB2STOP".equals(info.getType())) {
			// Instance start and stop share one command.
			o = getInstStartStopChangeCommand(commandText);
		}
		else if ("ACTIVATE".equals(info.getType()) || "ACTIVATE".equals(info.getType())
				|| "DEACTIVATE".equals(info.getType())) {
			// ACTIVATE and DEACTIVATE share one command.
			o = getActivateChangeCommand(commandText);
		}
		else if ("RESTART".equals(info.getType())) {
			o = getRestartChangeCommand(commandText);
		}
		else if ("SET CLIENT".equals(info.getType())) {
			o = getSetClientChangeCommand(commandText);
		}
		else if (("START".equals(info.getType()) || "STOP".equals(info.getType())) && commandText.toLowerCase().indexOf("hadr") >= 0) {
			// START or STOP becomes an HADR command only when the text contains "hadr" in any
			// letter case. Otherwise these types continue to the administrative-type and SQL-list
			// checks below.
			o = this.getLuwHadrChangeCommand(commandText);
		}
		else if ("TAKEOVER".equals(info.getType())) {
			o = this.getLuwHadrChangeCommand(commandText);
		}
		else if ("GET".equals(info.getType())) {			
			// The text is split on single whitespace characters. "GET INSTANCE" gives two tokens
			// and the instance command, "GET SNAPSHOT FOR ALL DATABASES" gives snapshot in the
			// second token, and "GET DB CFG FOR SAMPLE" matches the db/cfg pair. Any other GET is
			// a generic DB2 command.
			String[] tokens = commandText.split("\\s");
			if (tokens.length==2 && tokens[1].trim().equalsIgnoreCase("instance")){
				o = getGetInstanceChangeCommand(commandText);
			}else if ((tokens.length>=2 && tokens[1].equalsIgnoreCase("snapshot"))||(tokens.length>=3 && tokens[1].equalsIgnoreCase("db") && tokens[2].equalsIgnoreCase("cfg"))){
				o = new LuwGetChangeCommand(commandText, null);
			}else {
				o = new LuwLpgDB2CmdChangeCommand(commandText, null);				
			}
			
		}
		else if (pm.getAdmCommandTypes().contains(info.getType())) {
			if ("UPDATE COMMAND".equals(info.getType())) {
				// UPDATE COMMAND OPTIONS USING C ON
				Pattern p = Pattern.compile("\\bc\\s+(on|off)", Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(commandText);
				if (m.find()) {
					o = new LuwSetAutoCommitChangeCommand(m.group(1).equalsIgnoreCase("on") ? true : false);
				}
				else {
					o = new LuwLpgDB2CmdChangeCommand(commandText, null);
				}
			}
			else if ("UPDATE ALTERNATE".equals(info.getType())) {
				o = this.getLuwUpdateAlternateChangeCommand(commandText);
			}
			else if (ast != null && (Object) ast instanceof Goal) {
				o = new LuwLpgDB2CmdChangeCommand(commandText, null);
			}
		}
		else if (pm.getTypes().getDMLStatementTypesList().contains(info.getType())) {
			o = new SQLChangeCommand(commandText);
		}
		else if (pm.getTypes().getTransactionStatementTypesList().contains(info.getType())) {
			o = new SQLChangeCommand(commandText);
		}
		else if (StatementTypes.getInstance().getDDLStatementTypesList().contains(info.getType())) {
			// ok we come here to standard SQLChangeCommand
			o = new SQLChangeCommand(commandText);
		}
		else {
			// A type matched by none of the branches stops the whole conversion, and the exception
			// message carries the offending statement text.
			throw new IllegalStateException(commandText);
		}
		// pass the current schema string on to DB2 commands if it is set
		if ((o != null) && (o instanceof DB2CmdChangeCommand) && (null != this.getCurrentSchemaString()) && (!this.getCurrentSchemaString().trim().equals(""))) {
			((DB2CmdChangeCommand) o).setCurrentSchemaString(this.getCurrentSchemaString());
		}
		// The cast holds for every branch, because each assigns a ChangeCommand or leaves null.
		return (ChangeCommand) o;
	}

	@SuppressWarnings("unchecked")
	public List<ChangeCommand> getChangeList(String p_statements) {
		// Commands are appended in script order, but a composite can replace several consecutive
		// statements.
		List<ChangeCommand> result = new ArrayList<ChangeCommand>();


	    // Tell ParsersUtilPluginActivator to use "com.ibm.datatools.changecmd.db2.luw" when DB2 ParserManager service request
	    ParsersUtilPluginActivator.getDefault().setPreferredParserManagerProvider( "DB2 UDB", "com.ibm.datatools.changecmd.db2.luw");

		// A single parser manager is shared across all statements. Each parse call replaces the
		// AST that getAST and getEmbeddedAst return, so the AST must be read right after parsing
		// its own statement.
		LuwParserManager pm = new LuwParserManager();
		pm.setStatementFormat(1);
		pm.setSource(p_statements);
		List<StatementInfo> infoList = pm.getStatementInfoList();
		// An index loop is used instead of an iterator because the RESTORE branch advances i to
		// consume the statements it absorbs.
		for (int i = 0; i < infoList.size(); i++) {
			StatementInfo info = infoList.get(i);
			ChangeCommand cc = null;
			if ("LOAD".equals(info.getType())) {
				pm.parse(info);
				IAst ast = pm.getAST();
				if (ast != null) {
					// LOAD is handled here rather than in getChangeCommand because it may need to
					// replace the command already added for a preceding statement.
					cc = getLoadCommandWithPkeys(pm, info, ast);
				}
				if (cc == null) {
					cc = getLuwDB2LoadChgCommand(info.getText());
				}
				if (result.size() > 0) {
					// check if the previous statement is DECLARE
					ChangeCommand previousCC = result.get(result.size() - 1);
					// A LOAD directly after a statement whose string form starts with DECLARE is
					// merged with it. The DECLARE command is removed from the result and the
					// composite, holding the DECLARE first and the LOAD second, takes its place.
					if (previousCC.toString().toUpperCase().trim().startsWith("DECLARE")) {
						//get the composite of the Load and the Declare
						cc = getCompositeCC(cc, previousCC);
						result.remove(result.get(result.size() - 1));
					}
				}
			}
			else if ("RESTORE".equals(info.getType())) {
				String intoDbName = null;
				pm.parse(info);
				IAst ast = pm.getAST();
				if (ast != null) {
					// The INTO target database name is read from the RESTORE parse tree. It is
					// passed both to the RESTORE command and to any composite built around it.
					intoDbName = getDbName(ast);
				}
				cc = new LuwRestoreDBChgCommand(info.getText(), intoDbName);
				int skipAhead = 0;
				// check if the command is of 'Restore Redirect' type and the subsequent statements 'Set Tablespace'
				boolean isRedirect = ((LuwRestoreDBChgCommand) cc).isRedirect();
				// Grouping happens only for a redirected RESTORE with at least two more statements
				// after it. Without that, the RESTORE is added on its own.
				if (isRedirect && (i + 2) < infoList.size()) {
					LuwRestoreRedirectCompositeChangeCommand ccc = new LuwRestoreRedirectCompositeChangeCommand((LuwRestoreDBChgCommand) cc, intoDbName);
					// get the next statement until all statements of 'Set Tablspace' type have been added to the composite command
					StatementInfo next = infoList.get(i + skipAhead + 1);
					ChangeCommand childChangeCommand = null;
					while ("SET TABLESPACE".equals(next.getType())) {
						childChangeCommand = new LuwLpgDB2CmdChangeCommand(next.getText(), null);
						ccc.addChangeCommand(childChangeCommand);
						skipAhead++;
						if ((i + skipAhead + 1) < infoList.size()) {
							next = infoList.get(i + skipAhead + 1);
						}
						else {
							// When the script ends inside the SET TABLESPACE run, next stays on
							// the last absorbed statement, so the RESTORE check below does not
							// match and nothing further is absorbed.
							break;
						}
					}
					// get the last 'Continue Restart'
					if ("RESTORE".equals(next.getType())) {
						childChangeCommand = new LuwRestoreDBChgCommand(next.getText(), intoDbName);
						skipAhead++;
						ccc.addChangeCommand(childChangeCommand);
					}
					cc = ccc;
					// Advancing i past the absorbed statements keeps the loop from emitting them a
					// second time as separate commands.
					i += skipAhead;
				}
			}
			else if ("ROLLFORWARD".equals(info.getType())) {
				// ROLLFORWARD is parsed, but its command is built from the text alone as a command
				// that needs no connection.
				pm.parse(info);
				if (cc == null) {
					cc = getRollforwardChgCommand(info.getText());
				}
			}
			else {
				cc = getChangeCommand(pm, info);
			}

			// Null commands, which come from unmatched administrative types, are left out of the
			// result.
			if (cc != null) {
				result.add(cc);
			}
		}
		return result;
	}

	/**
	 * Wraps the statement text as an LPG SQL command and tags it with a class from the create,
	 * drop or alter families, which marks what kind of change it is.
	 */
	protected LuwLpgSQLChangeCommand createSqlCommand(String p_stmt, Class p_type) {
		LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(p_stmt);
		sqlCmd.setType(p_type);
		return sqlCmd;
	}

	protected ChangeCommand getLuwDeclareChgCommand(String command) {
		return new LuwLpgSQLChangeCommand(command);
	}

	/**
	 * Variant that attaches the key of the first table resolved from the cursor's SELECT.
	 */
	protected ChangeCommand getLuwDeclareChgCommand(String command, PKey pkey) {
		return new LuwLpgSQLChangeCommand(command, pkey);
	}

	protected ChangeCommand getLuwDB2LoadChgCommand(String command) {
		return new LuwDB2LoadChgCommand(command);

	}

	/**
	 * The composite keeps the DECLARE before the LOAD, so the cursor is declared before it is
	 * loaded from.
	 */
	protected ChangeCommand getCompositeCC(final ChangeCommand cc, ChangeCommand previousCC) {
		LuwDB2LoadCompositeChangeCommand compositeCC = new LuwDB2LoadCompositeChangeCommand();
		compositeCC.addChangeCommand(previousCC);
		compositeCC.addChangeCommand(cc);
		return compositeCC;
	}

	/**
	 * Used for LOAD statements whose target table name was found in the parse tree.
	 */
	protected ChangeCommand getLuwDB2LoadChgCommand(String command, PKey pkey) {
		return new LuwDB2LoadChgCommand(command, pkey);

	}

	/**
	 * Seeds the rollforward composite with previousCC and then appends cc, preserving that order.
	 */
	protected ChangeCommand getrollforwardcompoiste(final ChangeCommand cc, ChangeCommand previousCC) {
		LuwRoffforwardCompositeChangeCommand compositeCC = new LuwRoffforwardCompositeChangeCommand(previousCC);
		compositeCC.addChangeCommand(cc);
		return compositeCC;
	}

	protected ChangeCommand getLuwForceChgCommand(String command) {
		return new LuwForceChgCommand(command);
	}

	protected ChangeCommand getLuwQuiesceChgCommand(String command) {
		return new LuwQuiesceChgCommand(command);
	}

	protected ChangeCommand getLuwUnQuiesceChgCommand(String command) {
		return new LuwUnQuiesceChgCommand(command);
	}

	protected ChangeCommand getLuwUpdateDbCfg(String command) {
		return new LuwDB2UpdateDbCfgChgCommand(command);
	}

	/**
	 * Without keys, EXPORT text is wrapped in the same load command class used for LOAD and
	 * IMPORT.
	 */
	protected ChangeCommand getLuwExportChgCommand(String command) {
		return new LuwDB2LoadChgCommand(command);
	}

	/**
	 * Carries both the first-resolved table key and the collection of all table keys read by the
	 * export query.
	 */
	protected ChangeCommand getLuwExportChgCommand(String command, PKey pkey, Collection keys) {
		return new LuwExportChgCommand(command, pkey, keys);
	}

	protected ChangeCommand getLuwImportChgCommand(String command) {
		return new LuwDB2LoadChgCommand(command);
	}

	/**
	 * Used when the IMPORT target table name was found in the parse tree.
	 */
	protected ChangeCommand getLuwImportChgCommand(String command, PKey pkey) {
		return new LuwDB2LoadChgCommand(command, pkey);
	}

	protected ChangeCommand getLuwReOrgChgCommand(String command) {
		return new LuwReOrgChgCommand(command);
	}

	protected ChangeCommand getLuwRecoverDatabaseChgCommand(String command) {
		return new LuwRecoverDatabaseChgCommand(command);
	}

	protected ChangeCommand getLuwRunstatsChgCommand(String command) {
		return new LuwRunstatsChgCommand(command);
	}

	protected ChangeCommand getLuwBackupChgCommand(String command) {
		// BACKUP is built from the text, with the second constructor argument passed as null.
		return new LuwBackupCommand(command, null);
	}

	protected ChangeCommand getLuwArchiveLogChgCommand(String command) {
		return new LuwCmdNoConnectionChangeCommand(command);
	}

	protected ChangeCommand getRollforwardChgCommand(String command) {
		return new LuwCmdNoConnectionChangeCommand(command);
	}

	protected ChangeCommand getInstStartStopChangeCommand(String command) {
		return new LuwInstStartStopChangeCommand(command);
	}

	protected ChangeCommand getActivateChangeCommand(String command) {
		return new LuwActivateChangeCommand(command);
	}

	protected ChangeCommand getRestartChangeCommand(String command) {
		return new LuwRestartChangeCommand(command);
	}

	protected ChangeCommand getGetInstanceChangeCommand(String command) {
		return new LuwGetInstanceChangeCommand(command);
	}

	protected ChangeCommand getSetClientChangeCommand(String command) {
		return new LuwSetClientChangeCommand(command);
	}

	protected ChangeCommand getLuwHadrChangeCommand(String command) {
		return new LuwHadrChangeCommand(command);
	}

	protected ChangeCommand getLuwUpdateAlternateChangeCommand(String command) {
		return new LuwUpdateAlternateChangeCommand(command);
	}

	/**
	 * This helper and the next three locate the SQL statement node in the AST and hand it to the
	 * matching FromAst builder. They return null when no statement node exists, which makes the
	 * caller fall back to a keyless command.
	 */
	private ChangeCommand getCreateCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object statement = getStatementFromAst(ast);
		if (statement != null) {
			result = getCreateChangeCommandFromAst(pm, info, ast, statement);
		}
		return result;
	}

	private ChangeCommand getDropCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object statement = getStatementFromAst(ast);
		if (statement != null) {
			result = getDropChangeCommandFromAst(pm, info, ast, statement);
		}
		return result;
	}

	private ChangeCommand getAlterCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object statement = getStatementFromAst(ast);
		if (statement != null) {
			result = getAlterChangeCommandFromAst(pm, info, ast, statement);
		}
		return result;
	}

	private ChangeCommand getRenameTableCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object statement = getStatementFromAst(ast);
		if (statement != null) {
			result = getRenameTableChangeCommandFromAst(pm, info, ast, statement);
		}
		return result;
	}

	/**
	 * LOAD, DECLARE, EXPORT, DB2HPU, UNLOAD and IMPORT come from the administrative-command
	 * grammar, so these helpers look up the admin command node instead of an SQL statement node.
	 */
	private ChangeCommand getLoadCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			result = getLoadChangeCommandFromAst(pm, info, ast, admcmd);
		}
		return result;
	}

	private ChangeCommand getDeclareCursorCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			// DECLARE needs a second parse: the cursor's query is reparsed as SQL so that its FROM
			// tables can be read.
			Object clause = getClauseFromDeclareCursor(admcmd);
			if (clause != null) {
				result = getDeclareCursorCommandFromAst(pm, info, admcmd, clause);
			}
		}
		return result;
	}

	private ChangeCommand getExportCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			// EXPORT reads its query from the embedded AST, which the shared parser manager
			// produced during the parse in getChangeCommand. It is therefore valid only while that
			// statement is the most recent one parsed.
			Object clause = pm.getEmbeddedAst();
			if (clause != null) {
				result = getExportChangeCommandFromAst(pm, info, admcmd, clause);
			}
		}
		return result;
	}

	private ChangeCommand getHPUnloadCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			result = getHPUnloadChangeCommandFromAst(pm, info, admcmd);
		}
		return result;
	}

	private ChangeCommand getUnloadCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			result = getUnloadChangeCommandFromAst(pm, info, admcmd);
		}
		return result;
	}

	private Object getClauseFromDeclareCursor(Object admcmd) {
		// admcmd must be a clp_stmt69 or the cast throws. The string form of its rightmost token
		// is reparsed by a fresh parser manager so the shared one keeps its current state, and the
		// new AST is returned, possibly null.
		Object declare_select = ((clp_stmt69) admcmd).getRightIToken();
		String declareSelect = declare_select.toString();
		LuwParserManager luwpmSelect = new LuwParserManager();
		luwpmSelect.parse(declareSelect);
		IAst ast2 = luwpmSelect.getAST();
		return ast2;
	}

	private ChangeCommand getImportCommandWithPkeys(LuwParserManager pm, StatementInfo info, IAst ast) {
		ChangeCommand result = null;
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd != null) {
			result = getImportChangeCommandFromAst(pm, info, ast, admcmd);
		}
		return result;
	}

	private Object getStatementFromAst(IAst ast) {
		Object statement = null;
		// Only trees produced by the SQL parser are examined. For each statement list the first
		// element is taken, and the last list's statement wins, so a single-statement parse yields
		// that statement's procedure-statement node. Any other tree yields null.
		if (ast instanceof DB2ParserLUW.IGoal) {
			ArrayList sqlStatementsList = ((DB2ParserLUW.Goal) (Object) ast).getAllChildren();

			for (Object sqlStatementList : sqlStatementsList) {
				Object sqlStatement = null;
				if (sqlStatementList instanceof DB2ParserLUW.ISQLStatementList) {
					sqlStatement = ((DB2ParserLUW.SQLStatementList) sqlStatementList).getElementAt(0);
				}
				if (sqlStatement != null && sqlStatement instanceof DB2ParserLUW.ISQLStatement) {
					statement = ((DB2ParserLUW.SQLStatement) sqlStatement).get_SQL_procedure_statement();
				}
			}
		}
		return statement;
	}

	/**
	 * Does the same walk as getStatementFromAst over the administrative-command grammar and
	 * returns the admin command node of the last statement list, or null.
	 */
	private Object getStatementFromAdmCmdAst(IAst ast) {
		Object admcmd = null;
		if ((Object) ast instanceof Goal) {
			ArrayList sqlStatementsList = ((Goal) (Object) ast).getAllChildren();

			for (Object sqlStatementList : sqlStatementsList) {
				Object sqlStatement = null;
				if (sqlStatementList instanceof ISQLStatementList) {
					sqlStatement = ((SQLStatementList) sqlStatementList).getElementAt(0);
				}
				if (sqlStatement != null && sqlStatement instanceof ISQLStatement) {
					admcmd = ((SQLStatement) sqlStatement).getAdmCmd();
				}
			}
		}
		return admcmd;
	}

	private String getDbName(IAst ast) {
		// The default is an empty string, so a RESTORE without a recognised INTO clause gives ""
		// rather than null. Null is returned only when the INTO node holds a null alias.
		Object dbName = "";
		Object admcmd = getStatementFromAdmCmdAst(ast);
		if (admcmd instanceof clp_stmt53) {
			Object restore_options1 = ((clp_stmt53) admcmd).getrst_cont_abort();
			if (restore_options1 instanceof restore_options) {
				Object restore_into1 = ((restore_options) restore_options1).getrestore_into();
				if (restore_into1 instanceof restore_into) {
					dbName = ((restore_into) restore_into1).gettdbalias();
				}
			}
		}
		return dbName != null ? dbName.toString() : null;
	}

	private String getSchemaNameFromAstObject(Object schemaObject) {
		String schemaName = "";
		// A qualified name yields its qualifier. An unqualified name, seen as a RegularIdentifier,
		// takes the schema from the recorded SET statement, or null when none was recorded. Any
		// other node, including null, yields "".
		if (schemaObject instanceof DB2ParserLUW._local_or_schema_qualified_name) {
			schemaName = ((DB2ParserLUW._local_or_schema_qualified_name) schemaObject).get_local_or_schema_qualifier().toString();
		}
		else if (schemaObject instanceof DB2ParserLUW._identifier_chain) {
			schemaName = ((DB2ParserLUW._identifier_chain) schemaObject).get_identifier_chain().toString();
		}
		// an unqualified name (for ex "Create Table test") is a RegularIdentifier, so the current schema is used
		else if (schemaObject instanceof DB2ParserLUW.RegularIdentifier) {
			schemaName = getSchemaFromSetStatement(getCurrentSchemaString());
		}
		// Any double quote makes the first and last characters drop, so "\"Pay\"" becomes Pay.
		// This assumes the quotes wrap the whole name.
		if (schemaName != null && schemaName.indexOf("\"") >= 0) {
			schemaName = schemaName.substring(1, schemaName.length() - 1);
		}
		return schemaName;
	}

	private String getSchemaFromSetStatement(String setStatement) {
		if (setStatement == null) {
			return null;
		}
		// The name is the first run of characters that are not whitespace or ';' after the word
		// SCHEMA and an optional '='. "SET CURRENT SCHEMA = 'PAY';" gives 'PAY', which the next
		// step unquotes to PAY. "SET SCHEMA X" gives X.
		Matcher m = Pattern.compile("\\bSCHEMA\\s*=?\\s*([^\\s;]+)", Pattern.CASE_INSENSITIVE).matcher(setStatement);
		if (!m.find()) {
			return null;
		}
		String schema = m.group(1);
		// Single quotes are stripped only when they enclose a value longer than one character, so
		// a lone "'" is returned unchanged.
		if (schema.length() > 1 && schema.startsWith("'") && schema.endsWith("'")) {
			schema = schema.substring(1, schema.length() - 1);
		}
		return schema;
	}

	/**
	 * Gets the unqualified object name from the same three node kinds as the schema lookup. Other
	 * nodes, and null, give "". Double quotes are stripped the same way.
	 */
	private String getIdFromAstObject(Object schemaObject) {
		String id = "";
		if (schemaObject instanceof DB2ParserLUW._local_or_schema_qualified_name) {
			id = ((DB2ParserLUW._local_or_schema_qualified_name) schemaObject).get_identifier().toString();
		}
		else if (schemaObject instanceof DB2ParserLUW.RegularIdentifier) {
			id = ((DB2ParserLUW.RegularIdentifier) schemaObject).toString();
		}
		else if (schemaObject instanceof DB2ParserLUW._identifier_chain) {
			id = ((DB2ParserLUW._identifier_chain) schemaObject).get_identifier().toString();
		}
		if (id != null && id.indexOf("\"") >= 0) {
			id = id.substring(1, id.length() - 1);
		}
		return id;
	}

	private String getSchemaNameFromAdmCmdAstObject(Object clpidObject) {
		String schemaName = "";
		// Admin-command names arrive as plain text. "PAY.EMP" gives PAY, and a name without a dot
		// gives "", with no fallback to the current schema, unlike the SQL-tree helper.
		String clpid = clpidObject.toString();
		if (clpid != null && clpid.indexOf('.') >= 0) {
			schemaName = clpid.substring(0, clpid.indexOf('.'));
		}
		if (schemaName != null && schemaName.indexOf("\"") >= 0) {
			schemaName = schemaName.substring(1, schemaName.length() - 1);
		}
		return schemaName;
	}

	/**
	 * Everything after the first '.' is the id. A name without a dot gives the bare name as the
	 * id.
	 */
	private String getIdFromAdmCmdAstObject(Object clpidObject) {
		String id = "";
		String clpid = clpidObject.toString();
		if (clpid != null && clpid.indexOf('.') >= 0) {
			// For example, "PAY.EMP" gives EMP and "EMP" gives EMP. A quoted part such as
			// "PAY.\"Emp\"" gives Emp after the quote strip.
			id = clpid.substring(clpid.indexOf('.') + 1);
		}
		else if (clpid != null) {
			id = clpid;
		}
		if (id != null && id.indexOf("\"") >= 0) {
			id = id.substring(1, id.length() - 1);
		}
		return id;
	}

	private ChangeCommand getCreateChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		LuwLpgSQLChangeCommand sqlCmd = null;
		// Each create type expects its own node class. When the node class or the name does not
		// match, sqlCmd stays null and the caller falls back to a keyless create command.
		if ("CREATE TABLE".equals(info.getType())) {
			// table
			if (statement instanceof DB2ParserLUW._table_definition1) {
				// Table Object
				Object tableName = ((DB2ParserLUW._table_definition1) statement).get_table_name();
				if (tableName != null) {
					// Tables are keyed through the SQLTablePKey factory, while the other object
					// kinds below construct their key classes directly.
					PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("CREATE ALIAS".equals(info.getType())) {
			// alias
			if (statement instanceof DB2ParserLUW._create_alias_or_synonym_statement) {
				Object aliasName = ((DB2ParserLUW._create_alias_or_synonym_statement) statement).get_alias_name();
				if (aliasName != null) {
					PKey key = new DB2AliasPKey(getSchemaNameFromAstObject(aliasName), getIdFromAstObject(aliasName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("CREATE TRIGGER".equals(info.getType())) {
			// trigger
			if (statement instanceof DB2ParserLUW._trigger_definition) {
				Object triggerName = ((DB2ParserLUW._trigger_definition) statement).get_trigger_name();
				if (triggerName != null) {
					PKey key = new SQLTriggerPKey(getSchemaNameFromAstObject(triggerName), getIdFromAstObject(triggerName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("CREATE FUNCTION".equals(info.getType())) {

			// function
			Object functionName = null;
			// The function name sits several levels down: routine, then schema function, then the
			// first child as an SQL-invoked function.
			if (statement instanceof DB2ParserLUW.SQLRoutine) {

				Object schemaRoutine = ((DB2ParserLUW.SQLRoutine) statement).get_schema_routine();
				if (schemaRoutine != null && schemaRoutine instanceof DB2ParserLUW._schema_function) {
					Object statement1 = null;
					Object children = ((DB2ParserLUW._schema_function) schemaRoutine).getAllChildren();
					if (children != null && children instanceof ArrayList) {
						statement1 = ((ArrayList) children).get(0);
					}
					if (statement1 != null && statement1 instanceof DB2ParserLUW.SQLInvokedFunction) {
						functionName = (Object) ((DB2ParserLUW.SQLInvokedFunction) statement1).get_schema_qualified_routine_name();
					}
				}
			}
			// Unlike the other create types, a key is built even if the name was not found. Both
			// helpers then receive null and return "", giving a key with empty schema and name.
			PKey key = new SQLUserDefinedFunctionAlternatePKey(getSchemaNameFromAstObject(functionName), getIdFromAstObject(functionName));
			sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
		}
		else if ("CREATE INDEX".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._create_index_statement) {
				Object indexName = ((DB2ParserLUW._create_index_statement) statement).get_index_name();
				if (indexName != null) {
					PKey key = new SQLIndexAlternatePKey(getSchemaNameFromAstObject(indexName), getIdFromAstObject(indexName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("CREATE VIEW".equals(info.getType())) {
			// view
			if (statement instanceof DB2ParserLUW._view_definition1) {
				Object viewName = ((DB2ParserLUW._view_definition1) statement).get_table_name();
				if (viewName != null) {
					PKey key = new SQLViewPKey(getSchemaNameFromAstObject(viewName), getIdFromAstObject(viewName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("CREATE TYPE".equals(info.getType())) {
			Object typeName = null;
			// Structured and distinct types both yield a name, and both are keyed with the
			// structured-type key class.
			if (statement instanceof DB2ParserLUW._create_struct_type_statement) {
				Object struct_type = ((DB2ParserLUW._create_struct_type_statement) statement).get_create_struct_type();
				if (struct_type instanceof DB2ParserLUW._create_struct_type) {
					typeName = ((DB2ParserLUW._create_struct_type) struct_type).get_distinct_type_name();
				}
			}
			else if (statement instanceof DB2ParserLUW._create_distinct_type_statement) {
				typeName = ((DB2ParserLUW._create_distinct_type_statement) statement).get_distinct_type_name();
			}
			if (typeName != null) {
				PKey key = new SQLStructuredUserDefinedTypePKey(getSchemaNameFromAstObject(typeName), getIdFromAstObject(typeName));
				sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
			}
		}
		// Every successful branch is tagged as a create, matching the keyless fallback tag used in
		// getChangeCommand.
		if (sqlCmd != null) {
			sqlCmd.setType(LUWSQLCreateCommand.class);
			cc = sqlCmd;
		}

		return cc;
	}

	private ChangeCommand getDropChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		LuwLpgSQLChangeCommand sqlCmd = null;
		// Drop statements mirror the create builders. TABLE, TRIGGER, VIEW and TYPE have dedicated
		// nodes, while ALIAS, FUNCTION and INDEX share the generic drop node and are told apart by
		// the object-dropped child.
		if ("DROP TABLE".equals(info.getType())) {
			if (statement != null && statement instanceof DB2ParserLUW._drop_table_statement) {
				Object tableName = ((DB2ParserLUW._drop_table_statement) statement).get_table_name();
				if (tableName != null) {
					PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP TRIGGER".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_trigger_statement) {
				Object triggerName = ((DB2ParserLUW._drop_trigger_statement) statement).get_trigger_name();
				if (triggerName != null) {
					PKey key = new SQLTriggerPKey(getSchemaNameFromAstObject(triggerName), getIdFromAstObject(triggerName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP VIEW".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_view_statement) {
				Object viewName = ((DB2ParserLUW._drop_view_statement) statement).get_table_name();
				if (viewName != null) {
					PKey key = new SQLViewPKey(getSchemaNameFromAstObject(viewName), getIdFromAstObject(viewName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP TYPE".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_type_statement) {
				Object typeName = ((DB2ParserLUW._drop_type_statement) statement).get_distinct_type_name();
				if (typeName != null) {
					PKey key = new SQLStructuredUserDefinedTypePKey(getSchemaNameFromAstObject(typeName), getIdFromAstObject(typeName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP ALIAS".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_statement) {
				Object aliasName = null;
				Object objectDropped = ((DB2ParserLUW._drop_statement) statement).get_object_dropped();
				if (objectDropped instanceof DB2ParserLUW.DropAlias) {
					aliasName = ((DB2ParserLUW.DropAlias) objectDropped).get_alias_name();
				}
				if (aliasName != null) {
					PKey key = new DB2AliasPKey(getSchemaNameFromAstObject(aliasName), getIdFromAstObject(aliasName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP FUNCTION".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_statement) {
				Object functionName = null;
				Object specificRoutineDesignator = null;
				Object objectDropped = ((DB2ParserLUW._drop_statement) statement).get_object_dropped();
				if (objectDropped instanceof DB2ParserLUW.DropSpecificRoutineDesignator) {
					// Only the specific-routine form of DROP FUNCTION yields a name, and its
					// member name supplies both schema and id.
					specificRoutineDesignator = ((DB2ParserLUW.DropSpecificRoutineDesignator) objectDropped).get_specific_routine_designator();
					if (specificRoutineDesignator instanceof DB2ParserLUW.SpecificRoutineDesignator) {
						functionName = (Object) ((DB2ParserLUW.SpecificRoutineDesignator) specificRoutineDesignator).get_member_name();
					}
				}

				if (functionName != null) {
					PKey key = new SQLUserDefinedFunctionAlternatePKey(getSchemaNameFromAstObject(functionName), getIdFromAstObject(functionName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		else if ("DROP INDEX".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._drop_statement) {
				Object indexName = null;
				Object objectDropped = ((DB2ParserLUW._drop_statement) statement).get_object_dropped();
				if (objectDropped instanceof DB2ParserLUW.DropIndex) {
					indexName = ((DB2ParserLUW.DropIndex) objectDropped).get_index_name();
				}
				if (indexName != null) {
					PKey key = new SQLIndexAlternatePKey(getSchemaNameFromAstObject(indexName), getIdFromAstObject(indexName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		// Tagged as a drop so the command matches the keyless drop fallback.
		if (sqlCmd != null) {
			sqlCmd.setType(LUWSQLDropCommand.class);
			cc = sqlCmd;
		}
		return cc;

	}

	private ChangeCommand getAlterChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		LuwLpgSQLChangeCommand sqlCmd = null;
		// Both ALTER TABLE and ALTER VIEW produce a table key built by the SQLTablePKey factory.
		if ("ALTER TABLE".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._alter_table_stmt) {
				Object alterTable = ((DB2ParserLUW._alter_table_stmt) statement).get_alter_table();
				if (alterTable instanceof DB2ParserLUW._alter_table) {
					Object tableName = ((DB2ParserLUW._alter_table) alterTable).get_table_name();
					if (tableName != null) {
						PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
						sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
					}
				}
			}
		}
		else if ("ALTER VIEW".equals(info.getType())) {
			if (statement instanceof DB2ParserLUW._alter_view_stmt) {
				Object tableName = null;
				Object alterView = ((DB2ParserLUW._alter_view_stmt) statement).get_alter_view();
				if (alterView instanceof DB2ParserLUW._alter_view) {
					tableName = ((DB2ParserLUW._alter_view) alterView).get_table_name();
				}
				if (tableName != null) {
					PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
					sqlCmd = new LuwLpgSQLChangeCommand(info.getText(), key);
				}
			}
		}
		// Tagged as an alter so the command matches the keyless alter fallback.
		if (sqlCmd != null) {
			sqlCmd.setType(LUWSQLAlterCommand.class);
			cc = sqlCmd;
		}
		return cc;
	}

	private ChangeCommand getRenameTableChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		// The source key comes only from the table form of the rename source object. When a name
		// is absent the matching key is left null, but the command is still built.
		if (statement instanceof DB2ParserLUW._rename_stmt) {
			Object destTableName = ((DB2ParserLUW._rename_stmt) statement).get_rename_target_name();
			Object sourceObject = ((DB2ParserLUW._rename_stmt) statement).get_rename_source_object();
			Object srcTableName = null;
			if (sourceObject instanceof DB2ParserLUW._rename_source_object0) {
				srcTableName = ((DB2ParserLUW._rename_source_object0) sourceObject).get_rename_table_source();
			}
			PKey srcKey = null;
			PKey destKey = null;
			if (srcTableName != null) {
				srcKey = SQLTablePKey.factory(getSchemaNameFromAstObject(srcTableName), getIdFromAstObject(srcTableName));
			}
			if (destTableName != null) {
				destKey = SQLTablePKey.factory(getSchemaNameFromAstObject(destTableName), getIdFromAstObject(destTableName));
			}
			cc = new LuwRenameTableCommand(info.getText(), srcKey, destKey);
		}
		return cc;
	}

	private ChangeCommand getLoadChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		Object tableName = null;
		// Follows the LOAD grammar chain to the INTO table name. If any link has an unexpected
		// type the result stays null and the caller builds a keyless load command.
		if (statement instanceof clp_stmt34) {
			Object load_pred = ((clp_stmt34) statement).getload_pred();
			if (load_pred instanceof load_pred2) {
				Object load_rest1 = ((load_pred2) load_pred).getload_rest();
				if (load_rest1 instanceof load_rest) {
					Object load_into_pred1 = ((load_rest) load_rest1).getload_into_pred();
					if (load_into_pred1 instanceof load_into_pred) {
						tableName = ((load_into_pred) load_into_pred1).gettablename();
					}
				}
			}
		}
		if (tableName != null) {
			// The table name is admin-command text, so it is split at the first dot instead of
			// being read as an SQL name node.
			PKey key = SQLTablePKey.factory(getSchemaNameFromAdmCmdAstObject(tableName), getIdFromAdmCmdAstObject(tableName));
			cc = getLuwDB2LoadChgCommand(info.getText(), key);
		}
		return cc;
	}

	private ChangeCommand getImportChangeCommandFromAst(LuwParserManager pm, StatementInfo info, IAst ast, Object statement) {
		ChangeCommand cc = null;
		// the following objects are qualified names objects
		Object tableName = null;
		// Follows the IMPORT grammar chain down to the target table and its optional column list.
		if (statement instanceof clp_stmt30) {
			Object tcolstrg_pred = ((clp_stmt30) statement).gettcolstrg_pred();
			if (tcolstrg_pred instanceof tcolstrg_pred0) {
				Object tcolstrgRest = ((tcolstrg_pred0) tcolstrg_pred).gettcolstrg_rest();
				if (tcolstrgRest instanceof table_col_list) {
					tableName = ((table_col_list) tcolstrgRest).gettbname();
					Object col_list_opt = ((table_col_list) tcolstrgRest).getcollist();
					ArrayList<Object> colnames = new ArrayList<Object>();
					// Column names are gathered by following the colrest chain until it ends; only
					// the table name goes into the key.
					if (col_list_opt instanceof collist) {
						colnames.add(((collist) col_list_opt).getcolname());
						Object col_rest = ((collist) col_list_opt).getcolrest();
						while (col_rest instanceof colrest) {
							colnames.add(((colrest) col_rest).getcolname());
							col_rest = ((colrest) col_rest).getcolrest();
						}
					}
				}
			}
		}
		if (tableName != null) {
			PKey key = SQLTablePKey.factory(getSchemaNameFromAdmCmdAstObject(tableName), getIdFromAdmCmdAstObject(tableName));
			cc = getLuwImportChgCommand(info.getText(), key);
		}
		return cc;
	}

	private ChangeCommand getDeclareCursorCommandFromAst(LuwParserManager pm, StatementInfo info, Object ast, Object clauseAst) {
		ChangeCommand cc = null;
		// The clause AST comes from getClauseFromDeclareCursor and is non-null here. The tables in
		// its SELECT's FROM clause give the keys.
		Object LUWstmt = getStatementFromAst((IAst) clauseAst);
		List<Object> tableNames = getTableFromSelectAst(LUWstmt);
		PKey pkey = null;
		Collection keys = new ArrayList<PKey>();

		// getTableFromSelectAst always returns an ArrayList, so this branch always runs. A query
		// with no resolvable table produces a command with a null key.
		if (tableNames != null && tableNames instanceof ArrayList) {
			// The loop runs backwards, so the key passed on is the one for the last table
			// collected by the FROM walk. The collected keys are not attached to the DECLARE
			// command.
			for (int i = tableNames.size() - 1; i >= 0; i--) {
				Object tableName = tableNames.get(i);
				PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
				if (pkey == null) {
					pkey = key;
				}
				keys.add(key);
			}
			cc = getLuwDeclareChgCommand(info.getText(), pkey);
			return cc;
		}
		return cc;
	}

	private ChangeCommand getExportChangeCommandFromAst(LuwParserManager pm, StatementInfo info, Object ast, Object clauseAst) {
		ChangeCommand cc = null;
		Object LUWstmt = getStatementFromAst((IAst) clauseAst);
		// Same walk as for DECLARE, but the full key collection is passed on with the export
		// command.
		List<Object> tableNames = getTableFromSelectAst(LUWstmt);
		PKey pkey = null;
		Collection keys = new ArrayList<PKey>();

		if (tableNames != null && tableNames instanceof ArrayList) {
			for (int i = tableNames.size() - 1; i >= 0; i--) {
				Object tableName = tableNames.get(i);
				PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
				if (pkey == null) {
					pkey = key;
				}
				keys.add(key);
			}
			cc = getLuwExportChgCommand(info.getText(), pkey, keys);
			return cc;
		}
		return cc;
	}

	private ChangeCommand getHPUnloadChangeCommandFromAst(LuwParserManager pm, StatementInfo info, Object admcmd) {
		ChangeCommand cc = null;
		// Only clp_stmt13 nodes are handled, and any other admin command returns null to trigger
		// the keyless fallback.
		if (!(admcmd instanceof clp_stmt13)) {
			return cc;
		}
		((Ast) admcmd).getLeftIToken();
		IToken loadClause = ((Ast) admcmd).getRightIToken();
		String loadClauseS = loadClause.toString();

		// parse the SELECT clause up to and including the terminating ';'
		int selectIx = loadClauseS.toUpperCase().indexOf("SELECT");
		int semiIx = loadClauseS.indexOf(59, selectIx);
		String selectClauseCmd = loadClauseS.substring(selectIx, semiIx + 1);

		// A fresh parser manager reparses the extracted SELECT so the shared one keeps its own
		// state.
		LuwParserManager luwpmSelect = new LuwParserManager();
		luwpmSelect.parse(selectClauseCmd);
		IAst astSelect = luwpmSelect.getAST();
		List<Object> tableNames = getTableFromSelectAst(getStatementFromAst(astSelect));
		PKey pkey = null;
		Collection keys = new ArrayList<PKey>();

		if (tableNames != null && tableNames instanceof ArrayList) {
			for (int i = tableNames.size() - 1; i >= 0; i--) {
				Object tableName = tableNames.get(i);
				PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
				if (pkey == null) {
					pkey = key;
				}
				keys.add(key);
			}
			// The key collection is passed cast to Object, which selects that constructor
			// overload.
			cc = new LuwHPUnloadChgCommand(info.getText(), pkey, (Object) keys);
			return cc;
		}
		return cc;
	}

	/**
	 * Handles only a plain query specification. Any other query shape leaves table_expression null
	 * and returns an empty list, never null.
	 */
	private List<Object> getTableFromSelectAst(Object selectAst) {
		Object query_expression = null;
		Object query_expression_body = null;
		Object query_term = null;
		Object query_primary = null;
		Object simple_table = null;
		Object table_reference_list = null;
		Object table_factor = null;
		Object table_expression = null;
		Object table_primary = null;
		Object table_or_query_name = null;
		List<Object> table_or_query_names = new ArrayList<Object>();

		if (selectAst instanceof DB2ParserLUW._cursor_specification) {
			query_expression = ((DB2ParserLUW._cursor_specification) selectAst).get_query_expression();

			if (query_expression instanceof DB2ParserLUW._query_expression) {
				query_expression_body = ((DB2ParserLUW._query_expression) query_expression).get_query_expression_body();

				if (query_expression_body instanceof DB2ParserLUW.QueryExpressionBody) {
					query_term = ((DB2ParserLUW.QueryExpressionBody) query_expression_body).get_query_term();

					if (query_term instanceof DB2ParserLUW.QueryTerm) {
						query_primary = ((DB2ParserLUW.QueryTerm) query_term).get_query_primary();

						if (query_primary instanceof DB2ParserLUW.QueryPrimary) {
							simple_table = ((DB2ParserLUW.QueryPrimary) query_primary).get_simple_table();

							if (simple_table instanceof DB2ParserLUW._query_specification) {
								table_expression = ((DB2ParserLUW._query_specification) simple_table).get_table_expression();
							}
						}
					}
				}
			}
		}
		if (table_expression instanceof DB2ParserLUW._table_expression) {
			Object from_clause = ((DB2ParserLUW._table_expression) table_expression).get_from_clause();

			if (from_clause instanceof DB2ParserLUW._from_clause) {
				table_reference_list = ((DB2ParserLUW._from_clause) from_clause).get_table_reference_list();
			}
		}
		// Walks the FROM list one reference at a time. When the remainder is no longer a list
		// node, it is treated as the last reference.
		while (table_reference_list != null) {
			if (table_reference_list instanceof DB2ParserLUW._table_reference_list) {
				table_factor = ((DB2ParserLUW._table_reference_list) table_reference_list).get_table_reference();
				table_reference_list = ((DB2ParserLUW._table_reference_list) table_reference_list).get_table_reference_list();
			}
			else {
				table_factor = table_reference_list;
				table_reference_list = null;
			}
			// Only table factors give a table here. Joins or other references are skipped.
			table_primary = (table_factor instanceof DB2ParserLUW._table_factor) ? ((DB2ParserLUW._table_factor) table_factor).get_table_primary() : null;
			// Only a direct table or query name is collected; names inside joins or derived tables
			// are not.
			if (table_primary instanceof DB2ParserLUW.TablePrimaryTableOrQueryNameOrOnlySpec) {
				table_or_query_name = ((DB2ParserLUW.TablePrimaryTableOrQueryNameOrOnlySpec) table_primary).get_table_or_query_name();
				table_or_query_names.add(table_or_query_name);
			}
		}
		return table_or_query_names;
	}

	private ChangeCommand getUnloadChangeCommandFromAst(LuwParserManager pm, StatementInfo info, Object admcmd) {
		ChangeCommand cc = null;
		// Only clp_stmt68 nodes are handled. The SELECT comes from the embedded AST that the
		// shared parser manager built while parsing this UNLOAD.
		if (admcmd instanceof clp_stmt68) {
			IAst astSelect = pm.getEmbeddedAst();
			List<Object> tableNames = getTableFromSelectAst(getStatementFromAst(astSelect));
			PKey pkey = null;
			Collection keys = new ArrayList<PKey>();
			if (tableNames != null && tableNames instanceof ArrayList) {
				for (int i = tableNames.size() - 1; i >= 0; i--) {
					Object tableName = tableNames.get(i);
					PKey key = SQLTablePKey.factory(getSchemaNameFromAstObject(tableName), getIdFromAstObject(tableName));
					if (pkey == null) {
						pkey = key;
					}
					keys.add(key);
				}
				// The first-resolved key and all keys go to the same unload command class that
				// DB2HPU uses.
				cc = new LuwHPUnloadChgCommand(info.getText(), pkey, keys);
				return cc;
			}
		}
		return cc;
	}

	/**
	 * Returns the recorded SET statement text, not the bare schema name.
	 */
	public String getCurrentSchemaString() {
		return m_setCurrentSchema;
	}

	/**
	 * Replaces the recorded SET statement text. It affects statements converted afterwards,
	 * including unqualified names in key building and the schema passed to DB2 commands.
	 */
	public void setCurrentSchemaString(String p_setCurrentSchemaString) {
		m_setCurrentSchema = p_setCurrentSchemaString;
	}
}
