/*
 * Parser manager for DB2 for i v7.2 that attaches one DB2ForIActionHandler to its parse controller
 * as the parse action handler. getHandler exposes that same instance to callers after parsing.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.db.parsers.sql.db2.i.parser.v72.DB2Iv72ParseController;
import com.ibm.db.parsers.sql.db2.i.util.ParserManagerForDB2Iv72;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

public class ParserManagerForDB2IRoutine extends ParserManagerForDB2Iv72 {
	
	DB2ForIActionHandler handler = new DB2ForIActionHandler();
	
	@Override
	protected void setParseController(ISQLParseController parseController) {
		super.setParseController(parseController);
	}
	public ParserManagerForDB2IRoutine() {
		super();
		// The handler field is initialised once super() returns, so it is non-null here.
		this.getParseController().setParseActionHandler(handler);
	}
	public ParserManagerForDB2IRoutine(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
		// The inherited controller is replaced first so that the handler is attached to the
		// controller actually used.
		this.setParseController(new DB2Iv72ParseController());
		this.getParseController().setParseActionHandler(handler);
	}
	public DB2ForIActionHandler getHandler() {
		return handler;
	}
}
