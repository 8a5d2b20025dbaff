/*
 * Wraps a DB2 SQL parse controller for one platform and collects its parse error messages as text.
 * The constructor picks the controller from the platform string and registers this object as its
 * message handler. parseSQL stores the statement and runs the parse, during which
 * handleParseMessage appends one message per error. For z/OS, parseSQL then lets the action
 * handler process the SQL it saved against the outline.
 */
package com.ibm.datatools.routines.core.outline;

import com.ibm.db.parsers.sql.db2.luw.parser.v98.DB2LUWv98ParseController;
import com.ibm.db.parsers.sql.db2.zos.parser.v10.DB2ZOSv10ParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;

public class RoutineSQLExtractorHelper implements ISQLParseMessageHandler {
  
  public enum IdType {
    LOCATION,
    DATABASE,
    SCHEMA,
    TABLE,
    COLUMN,
    FUNCTION,
    PERIOD,
    UNKNOWN;
  }

  public static final String DB2Z10 = "DB2/z v10";
  public static final String DB2LUW98 = "DB2/LUW v98";
  private ISQLParseController  parseController;
  private ISQLParseActionHandler actionHandler;
  private String errMsgs = null;
  private static boolean debug = false;
  private String sql = null;
  
  public RoutineSQLExtractorHelper(String platform, RoutineOutline outline) {
    // Only the z/OS v10 platform gets an action handler bound to the outline; for LUW v98,
    // actionHandler is still null when it is passed to the controller. Any other string throws
    // IllegalArgumentException.
    if(platform.equals(DB2LUW98)){
      //parse controller to use for DB2 LUW v98
      parseController = new DB2LUWv98ParseController();
    } else if(platform.equals(DB2Z10)){
      //parse controller to use for Z10
      parseController = new DB2ZOSv10ParseController();
      actionHandler = new ZOSActionHandler(outline);
    } else {
      throw new IllegalArgumentException("Platform " + platform + " not recognized or not supported.");
    }
     
    parseController.setParseActionHandler(actionHandler);
    parseController.setParseMessageHandler(this);
    // Statements are terminated by a backslash rather than a semicolon.
    parseController.setStatementTerminator("\\");
  }
  
  public void clearMessages() {
    errMsgs = null;
  }

  public void handleParseMessage(int msgCode,
      String msgText,
      String msgToken, 
      int startOffset,
      int endOffset,
      int startCol,
      int endCol,
      int startLine,
      int endLine) {
    // Offsets index the text stored by parseSQL, and endOffset is inclusive, hence the +1; offsets
    // 7 and 9, for example, quote three characters.
    String errMsg = msgText + ": {" + sql.substring(startOffset,endOffset+1) + "} at offset [" +
        startOffset + ":" + endOffset + "]\n";
    if (debug) {
      System.err.println("sql=" + sql + "\n" + "errMsg=" + errMsg);
    }
    if(errMsgs == null){
      errMsgs = new String("");
    }
    
    errMsgs += errMsg;
  }
  
  /**
   * Parse the input SQL statement. Parse errors are collected as messages.
   * 
   */
  public void parseSQL(String sql) {
    
    this.clearMessages();
    if(sql != null){ // if the sql not null
      if (debug) {
        System.err.println("The input SQL statement is \"" + sql + "\"");  
      }
      // Stored before parsing because handleParseMessage slices this text to quote the failing
      // part.
      this.sql = sql;
      parseController.parse(sql);
      // Let the z/OS action handler process any SQL it saved during parsing.
      if (actionHandler instanceof ZOSActionHandler) {
        ((ZOSActionHandler)actionHandler).handleSavedSQL();
      }
    }
    
    if(errMsgs != null){
      if (debug) {
        System.err.println(errMsgs);
      }
    }
  }
  
}
