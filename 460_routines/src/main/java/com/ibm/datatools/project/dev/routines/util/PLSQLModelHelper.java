/*
 * Parses SQL text with the latest DB2 LUW parser and returns a single parse result.
 * parseControllerInitLUW builds a controller with a default message handler, a DDL
 * model-generation action handler and, when the controller supports it, a comment handler. The
 * protected parseSQL runs that controller and reduces a list result to its first element. The
 * public parseSQL joins the two, so each call gets a fresh controller and no state carries between
 * parses.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.db.parsers.sql.db2.luw.modelgen.DB2LUWModelgenDDL;
import com.ibm.db.parsers.sql.db2.luw.parser.DB2LUWParseControllerFactory;
import com.ibm.db.parsers.sql.db2.modelgen.DB2CommentHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController2;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PLSQLModelHelper {

	protected static ISQLParseController parseControllerInitLUW(String stmtTerminator) {
		ISQLParseController parseController = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
		
		ISQLParseMessageHandler parseMsgHandler = new SQLParseMessageHandlerDefault();
		parseController.setParseMessageHandler(parseMsgHandler);
		parseController.setStatementTerminator(stmtTerminator);
		
		DB2LUWModelgenDDL parseActionHandler = new DB2LUWModelgenDDL();
		parseController.setParseActionHandler(parseActionHandler);
		DB2CommentHandler commentHandler = null;
		// A comment handler can only be attached through ISQLParseController2, so other
		// controllers parse without one.
		if(parseController instanceof ISQLParseController2) {
			commentHandler = new DB2CommentHandler();
			((ISQLParseController2) parseController).setCommentHandler(commentHandler);
		}
		return parseController;
	}
	
	protected static Object parseSQL(String sql, ISQLParseController parseController) {
		Object parseResult = null;
		try {
			// An exception from parse leaves parseResult null, and the caller then receives null.
			parseResult = parseController.parse(sql);
			// Our parsing returns a list of parse results, we will only care about the first one, but we need to make sure that list is not empty
			if(parseResult instanceof EList) {
				if(((EList<?>) parseResult).size()>0) {
					parseResult = ((EList<?>) parseResult).get(0);
				}
			}
		}
		catch (Exception e) {
			/* can absorb it for now. */
		}
		// The cast holds for controllers built by parseControllerInitLUW, which installs
		// SQLParseMessageHandlerDefault.
		SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController.getParseMessageHandler();
		if(parseResult==null || ((msgHandler.getParseMessageList()!=null && msgHandler.getParseMessageList().size()>0))) {
			if(msgHandler!=null) {
				List<SQLParseMessage> parseMsgList = msgHandler.getParseMessageList();
				if(parseMsgList!=null && parseMsgList.size()>0) {
					parseMsgList.get(0).getMessageText(); //parse messages
				}
			}
		}
		// An empty list comes back as the list itself, not as null; a non-empty list comes back as
		// its first element.
		return parseResult;		
	}
	
	public static Object parseSQL(String sql, String terminator) {
		return parseSQL(sql, parseControllerInitLUW(terminator));
	}
}
