/*
 * Builds a DB2 LUW SQL parse controller and runs SQL text through it to get a model object.
 * parseControllerInitLUW sets up the controller with a default message handler, the given
 * statement terminator and a DDL model-generation action handler. It also adds a comment handler
 * when the controller supports one. parseSQL relies on that default message handler to collect
 * parse problems after each parse.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.project.dev.plsql.PLSQLPluginActivator;
import com.ibm.db.parsers.sql.db2.luw.modelgen.DB2LUWModelgenDDL;
import com.ibm.db.parsers.sql.db2.luw.parser.DB2LUWParseControllerFactory;
import com.ibm.db.parsers.sql.db2.modelgen.DB2CommentHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController2;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;

public class PLSQLModelHelper {

    public PLSQLModelHelper() {
        super();
    }

    /**
     * The statement terminator is passed through unchanged, so it must match how the SQL text
     * separates its statements.
     */
    protected static ISQLParseController parseControllerInitLUW(String stmtTerminator) {
        ISQLParseController parseController = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
        ISQLParseMessageHandler parseMsgHandler = new SQLParseMessageHandlerDefault();
        parseController.setParseMessageHandler(parseMsgHandler);
        parseController.setStatementTerminator(stmtTerminator);
        parseController.setParseActionHandler(new DB2LUWModelgenDDL());
        DB2CommentHandler commentHandler = null;

        // A comment handler is attached only when the controller supports the extended
        // ISQLParseController2 interface; otherwise comments get no handler.
        if (parseController instanceof ISQLParseController2) {
            commentHandler = new DB2CommentHandler();
            ((ISQLParseController2) parseController).setCommentHandler(commentHandler);
        }
        return parseController;
    }

    /**
     * Returns the first element when the parse yields a non-empty EList, and the raw result
     * otherwise. If parsing throws, the exception is logged as an error rather than rethrown, and
     * the result stays null.
     */
    protected static Object parseSQL(String sql, ISQLParseController parseController) {
        Object parseResult = null;
        try {
            parseResult = parseController.parse(sql);
            if (parseResult instanceof EList && ((EList) parseResult).size() > 0) parseResult = ((EList) parseResult).get(0);
        } catch (Exception e) {
            PLSQLPluginActivator.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
        }

        // The cast relies on the controller having been set up with SQLParseMessageHandlerDefault,
        // as parseControllerInitLUW does.
        SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController.getParseMessageHandler();
        // Only the first parse message is logged, as a warning. A non-null result is still
        // returned even when messages exist.
        if (parseResult == null || (msgHandler.getParseMessageList() != null && msgHandler.getParseMessageList().size() > 0)) {
            if (msgHandler != null) {

                List<SQLParseMessage> parseMsgList = msgHandler.getParseMessageList();
                if (parseMsgList != null && parseMsgList.size() > 0) {
                    PLSQLPluginActivator.writeLog(IStatus.WARNING, 0, parseMsgList.get(0).getMessageText(), null);
                }
            }
        }
        return parseResult;
    }

}
