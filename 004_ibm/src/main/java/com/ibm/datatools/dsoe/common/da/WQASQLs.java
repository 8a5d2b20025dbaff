/*
 * Keeps the query texts for the session, statement, warning and exception tables in one fixed
 * array and hands them out by zero-based index. The selects produce columns whose names match the
 * WQAIter readers, and the inserts, update and deletes write the same tables. Colon-prefixed names
 * such as :SESSIONID mark host variables in SQLJ notation. The array is built once when the class
 * loads.
 */
package com.ibm.datatools.dsoe.common.da;

import java.security.InvalidParameterException;

public class WQASQLs
{
   /**
    * Callers address entries by index, and the banners count from 1, so "Static SQL 1" is index 0
    * and "Static SQL 19" is index 18; inserting or removing an entry shifts every later index. The
    * queries at indices 1 and 2 share one filtered subquery, so a statement counts only if it has
    * more than :MINIMALWARNINGS matching warnings. Index 2 then orders the rows by that count.
    */
   private static final String[] sqls = new String[] {
   
//--------------- Static SQL 1 ---------------
   "SELECT DB2OE.DSN_WQA_SESSION.SESSIONID "
   + "      , DB2OE.DSN_WQA_SESSION.WLID "
   + "      , DB2OE.DSN_WQA_SESSION.BEGINTIMESTAMP "
   + "      , DB2OE.DSN_WQA_SESSION.ENDTIMESTAMP "
   + "      , DB2OE.DSN_WQA_SESSION.STATUS "
   + "      , DB2OE.DSN_WQA_SESSION.FINISHED "
   + "FROM DB2OE.DSN_WQA_SESSION "
   + "WHERE DB2OE.DSN_WQA_SESSION.SESSIONID = :SESSIONID  "
   + "FOR FETCH ONLY",
   
//--------------- Static SQL 2 ---------------
   "SELECT COUNT(S.STMTID) STMTCOUNT "
   + "FROM DB2OE.DSN_WQA_STMT  S"
   + "\t,(SELECT STMTID, COUNT(STMTID) STMTCOUNT "
   + "FROM DB2OE.DSN_WQA_WARNING W "
   + "WHERE W.SESSIONID=:SESSIONID "
   + "AND W.SEVERITY IN(:SH,:SM,:SL)  "
   + "AND W.RULELEVEL IN (:RLF,:RLA) "
   + "AND W.CONFIDENCE IN (:CH,:CM,:CL) "
   + "AND W.RECOMMENDATIONTYPE IN (:RTG,:RTS) "
   + "GROUP BY STMTID HAVING COUNT(STMTID)>:MINIMALWARNINGS) AS WW "
   + "WHERE S.SESSIONID=:SESSIONID "
   + "AND S.STMTID=WW.STMTID "
   + "FOR FETCH ONLY",
   
//--------------- Static SQL 3 ---------------
   "SELECT S.STMTID, S.STATUS, S.ANNOTATEINFO, WW.COUNT WARNINGCOUNT "
   + "FROM DB2OE.DSN_WQA_STMT  S "
   + ", (SELECT STMTID, COUNT(STMTID) COUNT "
   + "FROM DB2OE.DSN_WQA_WARNING W "
   + "WHERE W.SESSIONID=:SESSIONID "
   + "AND W.SEVERITY IN(:SH,:SM,:SL)  "
   + "AND W.RULELEVEL IN (:RLF,:RLA) "
   + "AND W.CONFIDENCE IN (:CH,:CM,:CL) "
   + "AND W.RECOMMENDATIONTYPE IN (:RTG,:RTS) "
   + "GROUP BY STMTID HAVING COUNT(STMTID)>:MINIMALWARNINGS) AS WW "
   + "WHERE S.SESSIONID=:SESSIONID "
   + "AND S.STMTID=WW.STMTID "
   + "ORDER BY 4 "
   + "FOR FETCH ONLY",
   
//--------------- Static SQL 4 ---------------
   "SELECT CURRENT TIMESTAMP AS TIMESTAMP "
   + " FROM  SYSIBM.SYSDUMMY1",
   
//--------------- Static SQL 5 ---------------
   "SELECT COUNT(1) WARNINGCOUNT "
   + "FROM  DB2OE.DSN_WQA_WARNING W "
   + "WHERE W.SESSIONID=:SESSIONID "
   + "AND W.SEVERITY IN(:SH,:SM,:SL)  " 
   + "AND W.RULELEVEL IN (:RLF,:RLA) " 
   + "AND W.CONFIDENCE IN (:CH,:CM,:CL) "  
   + "AND W.RECOMMENDATIONTYPE IN (:RTG,:RTS)",
   
//--------------- Static SQL 6 ---------------
   "SELECT IDENTITY_VAL_LOCAL() AS ID FROM SYSIBM.SYSDUMMY1",
   
//--------------- Static SQL 7 ---------------
   "SELECT S.STMTID, S.STATUS,T.QUALIFIER,S.ANNOTATEINFO, COUNT(W.STMTID) WARNINGCOUNT "
   + "FROM DB2OE.DSN_WQA_STMT S INNER JOIN DB2OSC.DSN_WCC_STMT_INSTS I ON S.STMTID=I.INSTID "
   + "AND I.WLID=1 "
   + "AND S.SESSIONID=:SESSIONID "
   + "INNER JOIN DB2OSC.DSN_WCC_STMT_TEXTS T ON I.STMT_TEXT_ID=T.STMT_TEXT_ID "
   + "LEFT OUTER JOIN DB2OE.DSN_WQA_WARNING  W ON S.STMTID=W.STMTID AND S.SESSIONID=W.SESSIONID "
   + "GROUP BY S.STMTID, S.STATUS,T.STMT_TEXT,T.QUALIFIER "
   + "ORDER BY 5 DESC",
   
//--------------- Static SQL 8 ---------------
   "INSERT INTO DB2OE.DSN_WQA_SESSION "
   + "VALUES (DEFAULT,:WLID,:BEGINTIMESTAMP,:ENDTIMESTAMP,:STATUS,:FINISHED)",
   
//--------------- Static SQL 9 ---------------
   " INSERT INTO "
   + "\t\t DB2OE.DSN_WQA_STMT "
   + "VALUES (:SESSIONID,:STMTID,:STATUS,:ANNOTATEINFO,DEFAULT)",
   
//--------------- Static SQL 10 ---------------
   " INSERT INTO DB2OE.DSN_WQA_EXCEPTION "
   + "VALUES(:SESSIONID,:STMTID,:MESSAGECODE,:MESSAGETEXT)",
   
//--------------- Static SQL 11 ---------------
   "",
   
//--------------- Static SQL 12 ---------------
   " INSERT INTO DB2OE.DSN_WQA_WARNING "
   + "VALUES (DEFAULT,:SESSIONID,:STMTID,:MESSAGE,:EXPLAINID,:SEVERITY,:RULENAME,:RULELEVEL,:CONFIDENCE,:RECOMMENDATIONTYPE,DEFAULT)",
   
//--------------- Static SQL 13 ---------------
   "",
   
//--------------- Static SQL 14 ---------------
   "",
   
//--------------- Static SQL 15 ---------------
   "UPDATE\t DB2OE.DSN_WQA_SESSION "
   + "SET ENDTIMESTAMP=:ENDTIMESTAMP,STATUS=:STATUS,FINISHED=:FINISHED "
   + "WHERE SESSIONID=:SESSIONID",
   
//--------------- Static SQL 16 ---------------
   " ",
   
//--------------- Static SQL 17 ---------------
   "DELETE FROM DB2OE.DSN_WQA_SESSION "
   + "WHERE SESSIONID=:SESSIONID",
   
//--------------- Static SQL 18 ---------------
   "DELETE FROM DB2OE.DSN_WQA_SESSION "
   + "WHERE WLID=:WLID",
   
//--------------- Static SQL 19 ---------------
   ""

   };

   /**
    * Returns the text at index sqlNo. With 19 entries, getSQL(0) gives the session select, and
    * getSQL(19) throws InvalidParameterException with the message "sqlNo should be less than 19".
    */
   public static String getSQL(int sqlNo)
   {
      if (sqlNo >= sqls.length)
      {
         throw new InvalidParameterException("sqlNo should be less than " + String.valueOf(sqls.length));
      }
      return sqls[sqlNo];
   }

   /**
    * Returns the array itself rather than a copy, so an element a caller writes is what later
    * getSQL calls return.
    */
   public static String[] getSqls()
   {
      return sqls;
   }
}
