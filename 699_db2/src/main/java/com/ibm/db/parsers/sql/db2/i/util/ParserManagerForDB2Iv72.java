package com.ibm.db.parsers.sql.db2.i.util;

import com.ibm.db.parsers.sql.db2.i.parser.v72.DB2Iv72ParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManagerForDB2_iSeries;

/**
 * The parser manager of DB2 for i V7R2 scripts. Besides checking the script as every parser
 * manager does, each parse runs its parse controller on the script, so the controller's action
 * handler sees the statements.
 */
public class ParserManagerForDB2Iv72 extends ParserManagerForDB2_iSeries {

	private ISQLParseController parseController;

	public ParserManagerForDB2Iv72() {
		this(DB2Iv72ParseController.TYPE_AND_VERSION);
	}

	public ParserManagerForDB2Iv72(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
		this.parseController = new DB2Iv72ParseController();
	}

	public ISQLParseController getParseController() {
		return parseController;
	}

	protected void setParseController(ISQLParseController parseController) {
		this.parseController = parseController;
	}

	public synchronized void parse() {
		super.parse();
		if (parseController != null) {
			parseController.setStatementTerminator(getStatementTerminator());
			parseController.parse(getSource());
		}
	}
}
