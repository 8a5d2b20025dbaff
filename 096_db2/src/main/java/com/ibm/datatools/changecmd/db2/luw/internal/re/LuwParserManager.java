package com.ibm.datatools.changecmd.db2.luw.internal.re;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;
import com.ibm.db.parsers.sql.db2.luw.DB2ParserLUW;
import com.ibm.db.parsers.sql.db2admcmd.luw.DB2AdmCmdParserLUW;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManagerForDB2_LUW;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

/**
 * The DB2 LUW parser manager of the change list: a script's statements sorted by the LUW
 * statement types (SQL and command line processor commands), and the syntax tree of one statement,
 * a command's by the command parser (DB2AdmCmdParserLUW), SQL's by the DB2 LUW parser. The SELECT
 * that an EXPORT, UNLOAD or MIGRATE carries is parsed apart: its tree is the embedded one.
 */
public class LuwParserManager extends ParserManagerForDB2_LUW {

	private IAst ast;
	private IAst embeddedAst;

	public LuwParserManager() {
		super(new DatabaseTypeAndVersion());
	}

	public StatementTypes getTypes() {
		return LuwStatementTypes.getInstance_2();
	}

	/** The statements are split at the statement terminator, whatever the format the callers give. */
	public void setStatementFormat(int format) {
	}

	/** Whether the statement is a command line processor command (a DECLARE ... CURSOR is read as one too). */
	public boolean isAdmCmd(StatementInfo info) {
		return getAdmCommandTypes().contains(info.getType()) || isDeclareCursor(info.getText());
	}

	private static boolean isDeclareCursor(String text) {
		String[] words = text.trim().split("\\s+", 4); //$NON-NLS-1$
		return words.length >= 3 && words[0].equalsIgnoreCase("DECLARE") && words[2].equalsIgnoreCase("CURSOR"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Parses one statement: its tree is then getAST (null when it does not parse). */
	public void parse(StatementInfo info) {
		if (isAdmCmd(info)) {
			parseCommand(info.getText());
		}
		else {
			ast = parseSQL(info.getText());
			embeddedAst = null;
		}
	}

	/** Sets the script and parses its SQL: the tree is then getAST. */
	public void parse(String source) {
		super.parse(source);
		ast = parseSQL(source);
		embeddedAst = null;
	}

	public IAst getAST() {
		return ast;
	}

	/** The tree of the SELECT the last command carries, null when it has none. */
	public IAst getEmbeddedAst() {
		return embeddedAst;
	}

	private void parseCommand(String text) {
		DB2Lexer lexer = new DB2Lexer(text.toCharArray(), getStatementTerminator());
		DB2AdmCmdParserLUW parser = new DB2AdmCmdParserLUW();
		lexer.lexer(parser);
		ast = parser.parser();
		embeddedAst = null;
		if (parser.getSelectStart() > 0) {
			embeddedAst = parseSQL(text.substring(parser.getStartOffset(parser.getSelectStart())));
		}
	}

	private IAst parseSQL(String text) {
		DB2Lexer lexer = new DB2Lexer(text.toCharArray(), getStatementTerminator());
		DB2ParserLUW parser = new DB2ParserLUW(lexer);
		lexer.lexer(parser);
		return (IAst) parser.parser(-1);
	}

	public List<String> getCreateCommandTypes() {
		return sqlTypesStartingWith("CREATE"); //$NON-NLS-1$
	}

	public List<String> getDropCommandTypes() {
		return sqlTypesStartingWith("DROP"); //$NON-NLS-1$
	}

	public List<String> getAlterCommandTypes() {
		return sqlTypesStartingWith("ALTER"); //$NON-NLS-1$
	}

	public List<String> getAdmCommandTypes() {
		return LuwStatementTypes.getInstance_2().getAdminCommandStatementTypes();
	}

	/** The SQL statement types (not commands) named by the keyword, alone or followed by more. */
	private List<String> sqlTypesStartingWith(String keyword) {
		List<String> result = new ArrayList<String>();
		List<String> commands = getAdmCommandTypes();
		for (String type : getTypes().getDDLStatementTypesList()) {
			if ((type.equals(keyword) || type.startsWith(keyword + " ")) && !commands.contains(type)) { //$NON-NLS-1$
				result.add(type);
			}
		}
		return result;
	}
}
