/*
 * Builds the SQL text for a Db2 routine profiler: tables, sequences, line-splitting procedures, a
 * statement event monitor, report queries, indexes and the matching drops. No method executes
 * anything; each returns a newly built String. The choice-based methods are switch tables, and any
 * choice with no case returns an empty string. The scripts together form one data path: the
 * monitor fills STMTS, the shred procedures split routine source into numbered rows of
 * ROUTINE_TEXT, and the report queries join the two on package, section and statement number and
 * sum per source line. RPTDDATA holds the per-line figures that getReportData reads back, keyed to
 * an id in RPTD. The only shared state is the prefix i_schema, which the drop, create and monitor
 * scripts put before object names.
 */
package com.ibm.datatools.routines.dbservices.profiling.util;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * Stateless apart from i_schema, so one instance can build any number of scripts in any order; the
 * caller decides the order in which they run.
 */
public class SqlScript {

   /**
    * Put verbatim before object names with no separator, so a non-empty value has to carry its own
    * trailing period. Left empty, as it is here, the names resolve against the connection's
    * current schema.
    */
   private String
      i_schema  = "";
   
   public SqlScript()
   {

   }
   
   /**
    * Returns the stored per-line report for one report id; the selected columns are those of the
    * table built by getForCreateRptdData, including the quoted names with a space and parentheses.
    */
   public String getReportData(String rptdId)
   {
      StringBuffer
         sql = new StringBuffer();
      
      sql.append("SELECT  ROWNUM, ROUTINESCHEMA, SPECIFICNAME, line, num_iteration, ");
      sql.append("\"ELAPSED TIME\", \"CPU(microseconds)\", text, ");
      sql.append(" Total_Sort_Time,  Total_Sorts, FETCH_COUNT, ROWS_READ, ROWS_WRITTEN, ");
      sql.append(" INT_ROWS_DELETED, INT_ROWS_INSERTED, INT_ROWS_UPDATED, ");
      sql.append(" POOL_DATA_L_READS, POOL_DATA_P_READS, ");
      sql.append(" POOL_INDEX_L_READS, POOL_INDEX_P_READS, ");
      sql.append(" POOL_TEMP_DATA_L_READS, POOL_TEMP_DATA_P_READS, POOL_TEMP_INDEX_L_READS ");
      // The id is parsed to an int, so only digits reach the SQL: " 42 " becomes WHERE RPTD_ID =
      // 42. Non-numeric text throws NumberFormatException, and a null id throws before any SQL is
      // returned.
      sql.append("FROM RPTDDATA WHERE RPTD_ID = ").append(Integer.parseInt(rptdId.trim()));
      
      return sql.toString();
   }
   
   /**
    * Looks up the numeric RPTD_ID for a report name, the id that getReportData then takes in
    * string form.
    */
   public String getRepId(String rptdName){
	   StringBuffer
	      sql = new StringBuffer();
	   
	   sql.append("SELECT  RPTD_ID FROM RPTD ");
	   // Double single quotes so the name stays inside the SQL literal
	   sql.append("WHERE RPTD_NAME = '").append(rptdName == null ? null : rptdName.replace("'", "''")).append("'");
	   
	   // With the quotes doubled, a name a'b yields WHERE RPTD_NAME = 'a''b'. A null name is
	   // appended by StringBuffer as the text null, giving RPTD_NAME = 'null'.
	   return sql.toString();
   }

   /**
    * Create sequence. Starting value of sequence is 1 and the increment is 10.
    * @param seqName String containing Name of Sequence.
    * @return String containing SQL statement used to create sequence
    */
   public String getForCreateSeq(String seqName) {
      StringBuffer sql = new StringBuffer(); 
      // The name goes in unquoted and unescaped, so the caller must pass a valid SQL identifier.
      // The sequence hands out 1, 11, 21 and so on; getSqlScriptToDrop choice 6 drops RPTDSEQ.
      sql.append("CREATE SEQUENCE ").append(seqName);
      sql.append(" AS INTEGER START WITH 1 ");
      sql.append(" INCREMENT BY 10 NO MINVALUE NO MAXVALUE ");
      sql.append(" NO CYCLE NO CACHE"); 	
      return sql.toString();
   }
   
   /**
    * Create table to keep track of sequence id/name values for various reports
    */
   public String getForCreateRptd(){
      // RPTD must exist before the RPTDDATA script runs, because RPTDDATA declares a foreign key
      // to RPTD_ID.
      StringBuffer sql = new StringBuffer(); 
      sql.append("CREATE TABLE RPTD ");
      sql.append("(\tRPTD_ID\t\tINTEGER NOT NULL, ");
      sql.append("\tRPTD_NAME\tVARCHAR(255) NOT NULL, ");
      sql.append("\tPRIMARY KEY (RPTD_ID))");	
      return sql.toString();
   }
   
   /**
    * Creates REMOTE_ROUTINES with a single INTEGER column; getSqlScriptImportToDrop choice 3 drops
    * it.
    */
   public String getForCreateRemoteRoutines(){
      StringBuffer sql = new StringBuffer(); 
      sql.append("CREATE TABLE REMOTE_ROUTINES ");
      sql.append("(\tTEMP\t\tINTEGER NOT NULL)");	
      return sql.toString();
   }
   
   /**
    * Each column here lines up, in order, with the select list of getReportData; a column added in
    * one place has to be added in the other.
    */
   public String getForCreateRptdData(){
      StringBuffer sql = new StringBuffer(); 
      sql.append("CREATE TABLE RPTDDATA ");
      sql.append("(\tRPTD_ID\t\t\t\t\tINTEGER NOT NULL, ");
      sql.append("\tROWNUM      \t\t\tBIGINT NOT NULL,");
      sql.append("\tROUTINESCHEMA\t\t\tVARCHAR(30),");
      sql.append("\tSPECIFICNAME\t\t\tVARCHAR(30),");
      sql.append("\tLINE \t\t\t\t\tSMALLINT NOT NULL,");
      sql.append("\tNUM_ITERATION\t\t\tINTEGER, ");
      // DECIMAL(7,4) keeps four places after the point, so the largest value it stores is
      // 999.9999.
      sql.append("\t\"ELAPSED TIME\"\t\tDECIMAL(7,4),");
      sql.append("\t\"CPU(microseconds)\"\tBIGINT,");
      sql.append("\tTEXT\t\t\t\t\tCHARACTER(100),");
      sql.append("\tTOTAL_SORT_TIME\t\t\t\tBIGINT,");
      sql.append("\tTOTAL_SORTS\t\t\t\tBIGINT,");
      sql.append("\tFETCH_COUNT\t\t\t\t\tBIGINT,");
      sql.append("\tROWS_READ\t\t\t\tBIGINT,");
      sql.append("\tROWS_WRITTEN\t\t\tBIGINT,");
      sql.append("\tINT_ROWS_DELETED\t\tBIGINT,");
      sql.append("\tINT_ROWS_INSERTED\t\tBIGINT,");
      sql.append("\tINT_ROWS_UPDATED\t\tBIGINT,");
      sql.append("\tPOOL_DATA_L_READS\t\tBIGINT,");
      sql.append("\tPOOL_DATA_P_READS\t\tBIGINT,");
      sql.append("\tPOOL_INDEX_L_READS\t\tBIGINT,");
      sql.append("\tPOOL_INDEX_P_READS\t\tBIGINT,");
      sql.append("\tPOOL_TEMP_DATA_L_READS\t\tBIGINT,");
      sql.append("\tPOOL_TEMP_DATA_P_READS\t\tBIGINT,");
      sql.append("\tPOOL_TEMP_INDEX_L_READS\t\tBIGINT,");
      // ON DELETE CASCADE removes a report's data rows when its RPTD row is deleted.
      sql.append("\tCONSTRAINT FK_RPTD_ID FOREIGN KEY (RPTD_ID)");
      sql.append("\t\t\t\tREFERENCES RPTD (RPTD_ID) ON DELETE CASCADE )");	
      return sql.toString();
   }
   /* 
    * Builds the report query for module routines; statement events are matched
    * to routine text through the routine's module name.
    */
   public String getSqlScriptForModuleReport(String evtData, boolean remote)
   {
      // sql collects the whole statement; queryElements collects the extra aggregated select items
      // built from evtData.
      StringBuffer
         sql = new StringBuffer(), queryElements = new StringBuffer();
   
      // evtData is a comma-separated list of extra STMTS columns. It is also pasted raw into two
      // column lists below, so it must be empty or begin with a comma, for example
      // ",ROWS_READ,FETCH_COUNT".
      if (evtData.length() > 0)
      {
         // StringTokenizer skips empty tokens, so the leading comma in evtData produces no empty
         // entry.
         StringTokenizer st = new StringTokenizer(evtData, ",");
         // The leading comma divides the extra items from the rt.text item that comes before
         // queryElements.
         queryElements.append(",");
         
         while (st.hasMoreTokens())
         {
			String str = st.nextToken();
			// TEXT is taken as plain source text; every other token becomes a per-line sum.
			if ("TEXT".equals(str)) {
				queryElements.append(" rt.text as text, ");
			} else {
				queryElements.append(" SUM(");
				queryElements.append(str + "),");
			}
         }
         
         // Strips the last comma: ",ROWS_READ,FETCH_COUNT" first builds ", SUM(ROWS_READ),
         // SUM(FETCH_COUNT)," and ends as ", SUM(ROWS_READ), SUM(FETCH_COUNT)".
         int ind = queryElements.lastIndexOf(",");
         queryElements.replace(ind, ind + 1, "");
         
         // The log call and its string formatting run only when FINEST tracing is on for the
         // actions category.
         if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
            DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(),
                                                    "getSqlScriptForRep()", "elements: {0}", queryElements);
      }
      
      /*
       * Statement operations 4 and 6 count as half an iteration each; for
       * operation 4 the stop time is also used as the start time.
       */
	  sql.append("WITH Q1 (ROUTINESCHEMA, ROUTINEMODULENAME, PKGSCHEMA, PKGNAME, SECTNO, STMTNO, SPECIFICNAME, ROUTINENAME, BTYPE, BNAME) AS ");
      sql.append("(");
      // Q1 maps each package statement (package, section, statement number) to the routine that
      // depends on that package. Rows are joined through the dependency rows of type 'K' and the
      // routine's specific name, and the module name and schemas are carried along for the join
      // below.
      sql.append(" SELECT D.ROUTINESCHEMA, D.ROUTINEMODULENAME, ST.PKGSCHEMA, ST.PKGNAME, ST.SECTNO, ST.STMTNO, ");
      sql.append(" R.SPECIFICNAME, ");
      sql.append("D.ROUTINENAME, D.BTYPE, D.BNAME ");
      sql.append(" FROM ");
      // With remote true the same joins run against imported REMOTE_ copies of the catalog tables
      // rather than the SYSCAT views.
      if (remote)
      {
         sql.append(" REMOTE_STATEMENTS ST, REMOTE_routinedep d, REMOTE_routines r ");
      }
      else
      {
         sql.append(" SYSCAT.STATEMENTS ST, syscat.routinedep d, syscat.routines r ");
      }
      sql.append(" WHERE ST.PKGNAME = d.bname ");
      sql.append("AND D.ROUTINENAME = R.SPECIFICNAME ");
      sql.append("AND D.BTYPE = 'K' ");
      sql.append("), ");
      // Q2 lists eight fixed columns plus every name in evtData, and each evtData token adds
      // exactly one item to queryElements. The two lists stay the same length, which the named
      // column list requires.
      sql.append(" Q2 (ROWNUM, ROUTINESCHEMA, SPECIFICNAME, LINE, NUM_ITERATION, \"ELAPSED_TIME\", ");
      sql.append(" \"CPU(microseconds)\", TEXT ");
      sql.append(evtData);
      sql.append(" ) as ");
      sql.append(" (");
      // Runs once per source line of routine_text. The left outer join keeps lines with no events,
      // and those lines get null sums.
      sql.append("SELECT ROW_NUMBER()OVER() AS ROWNUM, rt.ROUTINESCHEMA, RT.SPECIFICNAME, rt.line_number as line,");
      // SUM(FOUND) is converted to INTEGER, which drops any fraction: three full events plus one
      // half-weight event give 3.5, reported as 3.
      sql.append(" INTEGER(SUM(FOUND)) AS num_iteration, ");
      sql.append("sum(stop_time - start_time) AS \"ELAPSED_TIME\", ");
      sql.append(" sum(user_cpu_time+system_cpu_time) as \"CPU(microseconds)\", ");
      sql.append(" rt.text as text ");
      sql.append(queryElements);
      sql.append(" FROM routine_text rt left outer join ");
      sql.append("(SELECT (CASE WHEN STMT_OPERATION=4 OR STMT_OPERATION=6 THEN 0.5 ELSE 1.0 END) as FOUND, ");
      // Because the stop time is used as the start time for operation 4, stop_time - start_time is
      // zero for those rows, and they add nothing to ELAPSED_TIME.
      sql.append(" EV.PACKAGE_NAME, EV.SECTION_NUMBER, (CASE WHEN STMT_OPERATION !=4 THEN EV.START_TIME ELSE ev.stop_time END) AS START_TIME, EV.STOP_TIME, ");
      // evtData is placed straight after USER_CPU_TIME, which is why it has to begin with a comma;
      // the columns it names must exist in the events table.
      sql.append(" EV.SYSTEM_CPU_TIME, EV.USER_CPU_TIME " + evtData + ", ");
      sql.append(" Q1.* ");
      sql.append(" FROM ");
      if (remote)
      {
         // The events come from STMTS, the table that the event monitor created in
         // getSqlScriptToStartEvtMon writes into, or from its imported copy REMOTE_STMTS.
         sql.append("REMOTE_STMTS EV,  Q1 ");
      }
      else
      {
         sql.append("STMTS EV, Q1 ");
      }
      sql.append(" WHERE EV.PACKAGE_NAME = Q1.PKGNAME ");
      sql.append("AND Q1.SECTNO = EV.SECTION_NUMBER ) AS T ");
      // Events are tied to source lines through the module name. This works because shred_MODULE
      // stores the module name in ROUTINE_TEXT.SPECIFICNAME and numbers lines to match statement
      // numbers.
      sql.append("ON T.ROUTINEMODULENAME = rt.specificname ");
      sql.append("AND T.stmtno = rt.line_number  ");
      sql.append("group by rt.ROUTINESCHEMA, rt.specificname, rt.line_number,  rt.text ");
      sql.append("order by rt.ROUTINESCHEMA, rt.specificname, rt.line_number");
      sql.append(") ");
      sql.append("SELECT * FROM Q2");
      
      return sql.toString();
   }
   
   /**
    * Builds the same per-line report as getSqlScriptForModuleReport for routines outside modules;
    * evtData follows the same rules.
    */
   public String getSqlScriptForRep(String evtData, boolean remote)
   {
      StringBuffer
         sql = new StringBuffer(), queryElements = new StringBuffer();
   
      if (evtData.length() > 0)
      {
         StringTokenizer st = new StringTokenizer(evtData, ",");
         queryElements.append(",");
         
         while (st.hasMoreTokens())
         {
			String str = st.nextToken();
			if ("TEXT".equals(str)) {
				queryElements.append(" rt.text as text, ");
			} else {
				queryElements.append(" SUM(");
				queryElements.append(str + "),");
			}
         }
         
         // As in the module report, removes the trailing comma left by the last token.
         int ind = queryElements.lastIndexOf(",");
         queryElements.replace(ind, ind + 1, "");
         
         if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
            DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(),
                                                    "getSqlScriptForRep()", "elements: {0}", queryElements);
      }
      
      /*
       * Statement operations 4 and 6 count as half an iteration each; for
       * operation 4 the stop time is also used as the start time.
       */
      sql.append("WITH Q1 (PKGNAME, SECTNO, STMTNO, SPECIFICNAME, ROUTINENAME, BTYPE, BNAME) AS ");
      sql.append("(");
      // Q1 here leaves out the schema and module columns, since rows are matched by the routine's
      // own specific name.
      sql.append(" SELECT ST.PKGNAME, ST.SECTNO, ST.STMTNO, ");
      sql.append(" R.SPECIFICNAME, ");
      sql.append("D.ROUTINENAME, D.BTYPE, D.BNAME ");
      sql.append(" FROM ");
      if (remote)
      {
         sql.append(" REMOTE_STATEMENTS ST, REMOTE_routinedep d, REMOTE_routines r ");
      }
      else
      {
         sql.append(" SYSCAT.STATEMENTS ST, syscat.routinedep d, syscat.routines r ");
      }
      sql.append(" WHERE ST.PKGNAME = d.bname ");
      sql.append("AND D.ROUTINENAME = R.SPECIFICNAME ");
      sql.append("AND D.BTYPE = 'K' ");
      sql.append("), ");
      sql.append(" Q2 (ROWNUM, ROUTINESCHEMA, SPECIFICNAME, LINE, NUM_ITERATION, \"ELAPSED_TIME\", ");
      sql.append(" \"CPU(microseconds)\", TEXT ");
      sql.append(evtData);
      sql.append(" ) as ");
      sql.append(" (");
      sql.append("SELECT ROW_NUMBER()OVER() AS ROWNUM, rt.ROUTINESCHEMA, RT.SPECIFICNAME, rt.line_number as line,");
      sql.append(" INTEGER(SUM(FOUND)) AS num_iteration, ");
      sql.append("sum(stop_time - start_time) AS \"ELAPSED_TIME\", ");
      sql.append(" sum(user_cpu_time+system_cpu_time) as \"CPU(microseconds)\", ");
      sql.append(" rt.text as text ");
      sql.append(queryElements);
      sql.append(" FROM routine_text rt left outer join ");
      sql.append("(SELECT (CASE WHEN STMT_OPERATION=4 OR STMT_OPERATION=6 THEN 0.5 ELSE 1.0 END) as FOUND, ");
      sql.append(" EV.PACKAGE_NAME, EV.SECTION_NUMBER, (CASE WHEN STMT_OPERATION !=4 THEN EV.START_TIME ELSE ev.stop_time END) AS START_TIME, EV.STOP_TIME, ");
      sql.append(" EV.SYSTEM_CPU_TIME, EV.USER_CPU_TIME " + evtData + ", ");
      sql.append(" Q1.* ");
      sql.append(" FROM ");
      if (remote)
      {
         sql.append("REMOTE_STMTS EV,  Q1 ");
      }
      else
      {
         sql.append("STMTS EV, Q1 ");
      }
      sql.append(" WHERE EV.PACKAGE_NAME = Q1.PKGNAME ");
      sql.append("AND Q1.SECTNO = EV.SECTION_NUMBER ) AS T ");
      // The join uses the routine's specific name, the value that the shred procedure stores in
      // ROUTINE_TEXT.SPECIFICNAME.
      sql.append("ON T.specificname = rt.specificname ");
      sql.append("AND T.stmtno = rt.line_number  ");
      sql.append("group by rt.ROUTINESCHEMA, rt.specificname, rt.line_number,  rt.text ");
      sql.append("order by rt.ROUTINESCHEMA, rt.specificname, rt.line_number");
      sql.append(") ");
      sql.append("SELECT * FROM Q2");
           
      return sql.toString();
   }
   
   /**
    * Choices 1 to 10 each produce one DROP or monitor statement for the objects made by the other
    * scripts; every other choice gives an empty string.
    */
   public String getSqlScriptToDrop ( int choice )
   {
      StringBuffer
         sql = new StringBuffer();
      
      switch ( choice )
      {
         case 1 :
            // The table name is ROUTINE_TEXT, the table created by getSqlScriptToCreate choice 1.
            sql.append("DROP TABLE ").append ( i_schema ).append ("ROUTINE_TEXT");
            break;
            
         case 2 :
         	// The name is unquoted, so Db2 folds shred to SHRED, the name that
         	// getSqlScriptToCreate choice 2 creates.
         	sql.append("DROP PROCEDURE ").append ( i_schema ).append ("shred");
            break;
            
         case 3 :
            // Choice 3 switches STMTMON off and choice 4 drops it; the start and stop methods use
            // the same pair as their choices 1 and 2.
            sql.append ("SET EVENT MONITOR STMTMON STATE = 0");
            break;
            
         case 4 :
            sql.append ("DROP EVENT MONITOR STMTMON");
            break;
            
         case 5 :
            sql.append ("DROP TABLE  ").append ( i_schema ).append("STMTS");
            break;
            
         case 6 :
            sql.append ("DROP SEQUENCE  ").append ( i_schema ).append("RPTDSEQ");
            break;
            
         case 7 :
            sql.append ("DROP TABLE  ").append ( i_schema ).append("RPTD");
            break;
            
         case 8 :
            sql.append ("DROP TABLE  ").append ( i_schema ).append("RPTDDATA");
            break;
         
         case 9 :
        	 sql.append("DROP PROCEDURE ").append ( i_schema ).append ("PROC1");
        	 break;
        	 
         case 10 :
         	sql.append("DROP PROCEDURE ").append ( i_schema ).append ("SHRED_MODULE");
         	break;
         	
      }

      return sql.toString();
   }
   
   /**
    * Choices 1, 2, 3 and 10 return DDL, while 7, 8, 9 and 11 return CALL statements; any other
    * choice gives an empty string. The CALL strings use ? markers that the caller must bind.
    */
   public String getSqlScriptToCreate ( int choice )
   {
      StringBuffer
         sql = new StringBuffer();

      switch ( choice )
      {
         case 1 :
            // Each row holds one source line of a routine or module, written by the shred
            // procedures: schema, name, 1-based line number, text and routine id.
            sql.append ("CREATE TABLE  ").append ( i_schema ).append ("ROUTINE_TEXT(ROUTINESCHEMA VARCHAR(30), ")
               .append (" SPECIFICNAME  VARCHAR(30), ")
               .append (" LINE_NUMBER   SMALLINT, ")
               .append (" TEXT          VARCHAR(2000), ")
               .append (" ROUTINE_ID INTEGER)");
            
            break;
            
         case 2 :
         	// shred splits one routine's source text on line feeds into rows of ROUTINE_TEXT and
         	// returns the line count in NUM_LINES; choice 9 calls it.
         	sql.append ("CREATE PROCEDURE  ").append ( i_schema ).append ("shred("
                     + "IN ROUTINESCHEMA VARCHAR(30), ").append("\n")
               .append (" IN SPECIFICNAME  VARCHAR(30), ").append("\n");
            sql.append(" IN TBLROUTINE  INTEGER, \n");
            sql.append(" OUT NUM_LINES    INTEGER) \n SPECIFIC SHRED \n BEGIN \n "
                     + "  DECLARE TEXT        CLOB(64K); \n "
                     + "  DECLARE LINE        VARCHAR(2000); \n "
                     + "  DECLARE ROUTINENAME VARCHAR(128); \n "
                     + "  DECLARE ROUTINEID VARCHAR(128); \n "
                     + "  DECLARE POSITION    INTEGER; \n "
                     + "  DECLARE NEXT_CR     INTEGER; \n "
                     + "  DECLARE CR          CHAR(1); \n "
                     + "  DECLARE TEXTLENGTH  INTEGER; \n "
                     + "  DECLARE LINE_NUMBER INTEGER; \n "
                     + "  DECLARE SQLCODE     INTEGER; \n");
            // TBLROUTINE selects the source: 0 reads the SYSCAT.ROUTINES catalog and 1 reads
            // REMOTE_ROUTINES. With any other value neither SELECT runs and TEXT stays unset.
            sql.append("\tIF(TBLROUTINE=0)  THEN\n"
                     + "\t\t\tSELECT ROUTINENAME, TEXT, ROUTINEID \n"
                     + "\t\t\t   INTO ROUTINENAME, TEXT, ROUTINEID \n"
                     + "\t\t\t   FROM SYSCAT.ROUTINES   \n"
                     + "\t\t\t   WHERE ROUTINESCHEMA = SHRED.ROUTINESCHEMA \n"
                     + "\t\t\t\t AND SPECIFICNAME = SHRED.SPECIFICNAME; \n"
                     + "\t\t\tEND IF;\n");
            sql.append("\tIF(TBLROUTINE=1)  THEN\n"
                     + "\t\t\tSELECT ROUTINENAME, TEXT, ROUTINEID  \n"
                     + "\t\t\t   INTO ROUTINENAME, TEXT, ROUTINEID \n"
                     + "\t\t\t   FROM REMOTE_ROUTINES   \n"
                     + "\t\t\t   WHERE ROUTINESCHEMA = SHRED.ROUTINESCHEMA \n"
                     + "\t\t\t\t AND SPECIFICNAME = SHRED.SPECIFICNAME; \n"
                     + "\t\t\tEND IF;\n");
            sql.append("   IF SQLCODE = 100 THEN RETURN 1; END IF; \n "
                     + "  SET NEXT_CR = 1; \n "
                     + "  SET LINE_NUMBER = 1; \n "
                     + "  WHILE NEXT_CR <> 0 DO \n "
                     + "    SELECT POSSTR(TEXT, CHR(10)), SUBSTR(TEXT, 1, ABS(POSSTR(TEXT, CHR(10)) - 1))  \n"
                     + "      INTO NEXT_CR, LINE \n "
                     + "     FROM TABLE(VALUES TEXT) AS T(TEXT); \n "
                     + "    IF NEXT_CR <> 0 THEN \n "
                     + "      INSERT INTO ").append( i_schema ).append("ROUTINE_TEXT ").append("\n")
                     .append("         VALUES (ROUTINESCHEMA, SPECIFICNAME, LINE_NUMBER, LINE, ROUTINEID); ").append("\n")
                     .append("       SELECT SUBSTR(TEXT, NEXT_CR + 1, LENGTH(TEXT) - NEXT_CR), CHAR(SUBSTR(TEXT, 1, 1))  ").append("\n")
                     .append("        INTO TEXT, CR ").append("\n")
                     .append("        FROM TABLE(VALUES TEXT) AS T(TEXT); ").append("\n")
                     .append("      IF POSSTR(TEXT, CHR(13)) = 1 THEN ").append("\n")
                     .append("       \tSET TEXT = SUBSTR(TEXT, 2, LENGTH(TEXT) - 1); ").append("\n")
                     .append("      END IF; ").append("\n")
                     .append("      SET LINE_NUMBER = LINE_NUMBER + 1; ").append("\n")
                     .append("    END IF; ").append("\n")
                     .append("   END WHILE; ").append("\n")
                     .append("   INSERT INTO ").append( i_schema ).append("ROUTINE_TEXT ").append("\n")
                     .append("     VALUES (ROUTINESCHEMA, SPECIFICNAME, LINE_NUMBER, SUBSTR(TEXT, 1, LENGTH(TEXT)), "
                        + "ROUTINEID); ").append("\n")
                     .append("   SET NUM_LINES = LINE_NUMBER; ").append("\n")
                     .append("   RETURN 0; ").append("\n")
                     .append(" END");
            break;
            
         case 3 :
            // PROC1 counts steps of the Collatz rule, halving even A and mapping odd A to 3A+1,
            // until A reaches 1. For A=6 the path 3, 10, 5, 16, 8, 4, 2, 1 gives CNT=8. For A of 1
            // or less the loop never runs and CNT stays null.
            sql.append ("CREATE PROCEDURE  ").append ( i_schema ).append ("PROC1(IN A INT, OUT CNT INTEGER) ")
               .append ("\n").append(" SPECIFIC PROC1 ").append("\n")
               .append (" LANGUAGE SQL ").append("\n")
               .append (" BEGIN ATOMIC ").append("\n")
               .append ("   WHILE (A > 1) DO ").append("\n")
               .append ("    IF (A / 2) * 2 <> a THEN ").append("\n")
               .append ("      SET a = 3 * a + 1; ").append("\n")
               .append ("    ELSE ").append("\n")
               .append ("      SET a = a / 2; ").append("\n")
               .append ("    END IF; ").append("\n")
               .append ("    SET cnt = COALESCE(cnt, 0) + 1; ").append("\n")
               .append ("   END WHILE; ").append("\n")
               .append (" END");
            
            break;
            
         case 7 :
            // Two parameter markers to bind before running the CALL.
            sql.append ("CALL ").append (i_schema).append ("shred_all(?, ?)");

            break;
            
         case 8 :
            // Calls PROC1 with the fixed input 501 and one marker for the CNT output.
            sql.append ("CALL ").append (i_schema).append ("PROC1(501, ?)");
            break;
            
         case 9 :
            // Markers in order: routine schema, specific name, the TBLROUTINE source flag, and
            // NUM_LINES as output.
            sql.append ("CALL ").append (i_schema).append ("shred(?, ?, ?, ?)");
            break;
            
         case 10 :
         	// shred_MODULE reads DIALECT for ROUTINEID. For PL/SQL it splits the module's source
         	// body from SYSIBM.SYSMODULES, otherwise the routine's own text, using the same line
         	// loop as shred. Rows are stored under the module schema and name. For PL/SQL it then
         	// walks statements of profiled packages and sets ROUTINE_ID on the lines whose schema,
         	// module name and line number match.
         	sql.append ("CREATE PROCEDURE  ").append ( i_schema ).append ("shred_MODULE(IN MSCHEMA VARCHAR(30), ")
         	.append("\n")
            .append ("\t\t IN MNAME  VARCHAR(30), IN ROUTINEID INTEGER, OUT NUM_LINES INTEGER) ").append("\n")
            .append ("\t\t\tSPECIFIC SHRED_MODULE ").append("\n")
            .append ("\t\tP1: BEGIN ").append("\n")
            .append ("\t\t   DECLARE TEXT        CLOB(64K); ").append("\n")
            .append ("\t\t   DECLARE LINE        VARCHAR(2000); ").append("\n")
            .append ("\t\t   DECLARE MODULENAME VARCHAR(128);  ").append("\n")
            .append ("\t\t   DECLARE POSITION    INTEGER; ").append("\n")
            .append ("\t\t   DECLARE NEXT_CR     INTEGER; ").append("\n")
            .append ("\t\t   DECLARE CR          CHAR(1); ").append("\n")
            .append ("\t\t   DECLARE TEXTLENGTH  INTEGER; ").append("\n")
            .append ("\t\t   DECLARE LINE_NUMBER INTEGER; ").append("\n")
            .append ("\t\t   DECLARE SQLCODE     INTEGER; ").append("\n")
            .append ("\t\t   DECLARE SCHEMA VARCHAR(30);").append("\n")
            .append ("\t\t   DECLARE END_TABLE   INTEGER  DEFAULT 0; ").append("\n")
            .append ("\t\t   DECLARE STMTNO INTEGER;  ").append("\n")
            .append ("\t\t   DECLARE DIALECT VARCHAR(10);").append("\n")
            .append ("\t\t   \t\t\t\t\t\t\t\t").append("\n")
            .append ("          DECLARE cursor1 CURSOR for").append("\n")
            .append ("          SELECT UNIQUE R.ROUTINEID, ST.STMTNO,ST.PKGSCHEMA, R.ROUTINEMODULENAME").append("\n")
            .append ("            FROM SYSCAT.STATEMENTS ST, SYSCAT.ROUTINEDEP D, SYSCAT.ROUTINES R, PROFILE_ACTIVITYSTMT EV ").append("\n")
            .append ("              WHERE ST.PKGNAME = D.BNAME AND D.BTYPE = 'K' AND D.ROUTINENAME = R.SPECIFICNAME ").append("\n")
            .append ("                AND EV.PACKAGE_NAME = ST.PKGNAME;").append("\n")
            .append ("          DECLARE CONTINUE HANDLER FOR NOT FOUND SET END_TABLE = 1;").append("\n")
            .append ("\t\t   \t\t\t\t\t\t\t\t").append("\n")
            .append ("          SELECT DIALECT INTO DIALECT FROM SYSCAT.ROUTINES WHERE ROUTINEID=shred_MODULE.ROUTINEID;").append("\n")
            .append ("          IF DIALECT='PL/SQL' THEN").append("\n")
            .append ("            SELECT SOURCEBODY INTO TEXT").append("\n")
            .append ("          \t   FROM SYSIBM.SYSMODULES   ").append("\n")
            .append ("          \t     WHERE MODULENAME = MNAME ").append("\n")
            .append ("          \t\t   AND MODULESCHEMA = MSCHEMA;").append("\n")
            .append ("          ELSE").append("\n")
            .append ("            SELECT TEXT INTO TEXT ").append("\n")
            .append ("          \t   FROM SYSCAT.ROUTINES").append("\n")
            .append ("          \t\t WHERE ROUTINEID=shred_MODULE.ROUTINEID;").append("\n")
            .append ("          END IF;").append("\n")
            .append ("\t\t   \t\t\t\t\t\t\t\t").append("\n")
            .append ("\t\t   IF SQLCODE = 100 THEN RETURN 1; END IF; ").append("\n")
            .append ("\t\t   SET NEXT_CR = 1;  ").append("\n")
            .append ("\t\t   SET LINE_NUMBER = 1; ").append("\n")
            .append ("\t\t   WHILE NEXT_CR <> 0 DO ").append("\n")
            .append ("\t\t     SELECT POSSTR(TEXT, CHR(10)), SUBSTR(TEXT, 1, ABS(POSSTR(TEXT, CHR(10)) - 1)) ").append("\n")
            .append ("\t\t      INTO NEXT_CR, LINE ").append("\n")
            .append ("\t\t      FROM TABLE(VALUES TEXT) AS T(TEXT); ").append("\n")
            .append ("\t\t     IF NEXT_CR <> 0 THEN ").append("\n")
            .append ("\t\t       INSERT INTO ROUTINE_TEXT ").append("\n")
            .append ("\t\t         VALUES (MSCHEMA, MNAME, LINE_NUMBER, LINE, ROUTINEID); ").append("\n")
            .append ("\t\t       SELECT SUBSTR(TEXT, NEXT_CR + 1, LENGTH(TEXT) - NEXT_CR), CHAR(SUBSTR(TEXT, 1, 1)) ").append("\n")
            .append ("\t\t        INTO TEXT, CR ").append("\n")
            .append ("\t\t        FROM TABLE(VALUES TEXT) AS T(TEXT); ").append("\n")
            .append ("\t\t      IF POSSTR(TEXT, CHR(13)) = 1 THEN ").append("\n")
            .append ("\t\t       \tSET TEXT = SUBSTR(TEXT, 2, LENGTH(TEXT) - 1); ").append("\n")
            .append ("\t\t      END IF; ").append("\n")
            .append ("\t\t      SET LINE_NUMBER = LINE_NUMBER + 1; ").append("\n")
            .append ("\t\t    END IF; ").append("\n")
            .append ("\t\t   END WHILE; ").append("\n")
            .append ("\t\t   INSERT INTO ROUTINE_TEXT ").append("\n")
            .append ("\t\t     VALUES (MSCHEMA, MNAME, LINE_NUMBER, SUBSTR(TEXT, 1, LENGTH(TEXT)),ROUTINEID); ").append("\n")
            .append ("\t\t   SET NUM_LINES = LINE_NUMBER; ").append("\n")
            .append ("\t\t   \t\t\t\t\t\t\t\t").append("\n")
            .append ("\t\t   IF DIALECT='PL/SQL' THEN").append("\n")
            .append ("\t\t     OPEN cursor1;").append("\n")
            .append ("\t\t     WHILE END_TABLE = 0 DO ").append("\n")
            .append ("\t\t       FETCH cursor1 INTO ROUTINEID,STMTNO,SCHEMA,MODULENAME;").append("\n")
            .append ("\t\t       UPDATE ROUTINE_TEXT RT SET ROUTINE_ID=ROUTINEID ").append("\n")
            .append ("                WHERE RT.SPECIFICNAME=MODULENAME AND RT.LINE_NUMBER=STMTNO AND RT.ROUTINESCHEMA=SCHEMA;").append("\n")
            .append ("\t\t     END WHILE;").append("\n")
            .append ("\t\t     CLOSE cursor1;").append("\n")
            .append ("          END IF;").append("\n")
            .append ("\t\t   RETURN 0; ").append("\n")
            .append ("\t\t END P1\t"); 
         	break;
         	
         case 11 :
            // Markers in order: module schema, module name, routine id, and NUM_LINES as output.
            sql.append ("CALL ").append (i_schema).append ("shred_module(?, ?, ?, ?)");
            break;
      }   

      return sql.toString();
   }
   
   /**
    * Choices 1 to 6 make up a restart sequence for the statement monitor: switch it off, drop it,
    * drop STMTS, recreate STMTS, create the monitor and switch it on. Any other choice gives an
    * empty string.
    */
   public String getSqlScriptToStartEvtMon ( int choice, String appId, String optEvtElement )
   {
      StringBuffer
         sql = new StringBuffer();
      
      switch ( choice )
      {
         case 1 :
            sql.append ("SET EVENT MONITOR STMTMON STATE = 0");
            break;
            
         case 2 :
            sql.append ("DROP EVENT MONITOR STMTMON");
            break;
            
         case 3 :
            sql.append ("DROP TABLE STMTS"); 
            break;
            
         case 4 :
            // STMTS has to have the columns that the monitor writes, so the fixed INCLUDES list of
            // choice 5 and any optional elements must name columns defined here.
            sql.append ("CREATE TABLE STMTS ( ");
            sql.append (" APPL_ID CHAR(64) NOT NULL, ");
            sql.append (" BLOCKING_CURSOR SMALLINT NOT NULL, ");
            sql.append (" CREATOR VARCHAR(128) NOT NULL, ");
            sql.append (" CURSOR_NAME VARCHAR(18) NOT NULL, ");
            sql.append (" FETCH_COUNT BIGINT NOT NULL, ");
            sql.append (" INT_ROWS_DELETED BIGINT NOT NULL, ");
            sql.append (" INT_ROWS_INSERTED BIGINT NOT NULL, ");
            sql.append (" INT_ROWS_UPDATED BIGINT NOT NULL, ");
            
            sql.append (" PACKAGE_NAME CHAR(128) NOT NULL, ");
            sql.append (" POOL_DATA_L_READS BIGINT NOT NULL, ");
            sql.append (" POOL_DATA_P_READS BIGINT NOT NULL, ");
            sql.append (" POOL_INDEX_L_READS BIGINT NOT NULL, ");
            sql.append (" POOL_INDEX_P_READS BIGINT NOT NULL, ");
            sql.append (" POOL_TEMP_DATA_L_READS BIGINT NOT NULL, ");
            sql.append (" POOL_TEMP_DATA_P_READS BIGINT NOT NULL, ");
            sql.append (" POOL_TEMP_INDEX_L_READS BIGINT NOT NULL, ");
            sql.append (" ROWS_READ BIGINT NOT NULL, ");
            sql.append (" ROWS_WRITTEN BIGINT NOT NULL, ");
            sql.append (" SECTION_NUMBER BIGINT NOT NULL, ");
            sql.append (" START_TIME TIMESTAMP NOT NULL, ");
            sql.append (" STMT_OPERATION BIGINT NOT NULL, ");
            sql.append (" STMT_TYPE BIGINT NOT NULL, ");
            sql.append (" STOP_TIME TIMESTAMP NOT NULL, ");
            sql.append (" SYSTEM_CPU_TIME BIGINT NOT NULL, ");
            sql.append (" TOTAL_SORT_TIME BIGINT NOT NULL, ");
            sql.append (" TOTAL_SORTS BIGINT NOT NULL, ");
            sql.append (" USER_CPU_TIME BIGINT NOT NULL ");
            
            sql.append (" )");
            break;
         
         case 5 :
            sql.append ("CREATE EVENT MONITOR STMTMON FOR STATEMENTS ");
            // Only statements from the given application id are recorded; single quotes are
            // doubled as in getRepId.
            sql.append ("WHERE APPL_ID ='").append (appId == null ? null : appId.replace("'", "''")).append ("' ");
            // The STMT group is written to i_schema + STMTS, the table created under choice 4.
            sql.append ("WRITE TO TABLE STMT (TABLE  ").append (i_schema).append ("STMTS, ");
            sql.append (" INCLUDES(section_number, package_name, stop_time, ");
            sql.append (" start_time, system_cpu_time,  ");
            sql.append (" user_cpu_time, appl_id, creator, ");
            sql.append (" BLOCKING_CURSOR, cursor_name, stmt_type, stmt_operation ");
            // optEvtElement lands inside the INCLUDES parentheses after stmt_operation, so it must
            // be empty or begin with a comma, for example ", rows_read, fetch_count".
            sql.append (" " + optEvtElement  + " ) " );
            
           // The extra ) closes the TABLE clause opened above. BLOCKED makes Db2 wait for buffer
           // space instead of discarding event records when the buffers fill.
           sql.append (") BUFFERSIZE 40 BLOCKED");
            break;
          
         case 6 :
            sql.append ("SET EVENT MONITOR STMTMON STATE = 1");
            break;
      }
      
      return sql.toString();
   }
   /**
    * Produces the same deactivate and drop statements as choices 1 and 2 of
    * getSqlScriptToStartEvtMon.
    */
   public String getSqlScriptToStopEvtMon( int choice )
   {
      StringBuffer
         sql = new StringBuffer();
      
      switch ( choice )
      {
         case 1 :
            sql.append ("SET EVENT MONITOR STMTMON STATE = 0");
            break;
            
         case 2 :
            sql.append ("DROP EVENT MONITOR STMTMON");
            break;
            
      }
      
      return sql.toString();
   }
   /**
    * Drops the four imported REMOTE_ tables that the report queries read when remote is true;
    * choice 3 removes the table created by getForCreateRemoteRoutines.
    */
   public String getSqlScriptImportToDrop ( int choice ) {

	   StringBuffer sql = new StringBuffer();
	   switch ( choice )
	   {
	      case 1 :
	         sql.append("DROP TABLE REMOTE_STMTS");
	         break;
	         
	      case 2 :
	    	  sql.append("DROP TABLE REMOTE_STATEMENTS");
	         break;
	         
	      case 3 :
	    	  sql.append("DROP TABLE REMOTE_ROUTINES");
	          break;
	            
	      case 4 :
	    	  sql.append("DROP TABLE REMOTE_ROUTINEDEP");
	          break;
	   }
	   return sql.toString(); 
	   
   }
   /* 
    * Following script objects are used for creating indexes on the profiling tables.
    */
   public String getSqlScriptToCreateIndx ( int choice )
   {
   
   // Choices 1 to 3 index ROUTINE_TEXT, 4 to 6 index STMTS and 7 to 9 index REMOTE_STMTS. The
   // columns are the join keys of the report queries: line number with specific name, and package
   // name with section number.
   StringBuffer sql = new StringBuffer();
   switch ( choice )
   {
      case 1 :
      	sql.append("CREATE INDEX INDX_RT_LNOSPEC ON ROUTINE_TEXT (LINE_NUMBER, SPECIFICNAME)");
    	break;
    	
      case 2 :
      	sql.append("CREATE INDEX INDX_RT_LNO ON ROUTINE_TEXT (LINE_NUMBER)");
    	break;
    	
      case 3 :
      	sql.append("CREATE INDEX INDX_RT_SPECNAME ON ROUTINE_TEXT (SPECIFICNAME)");
         break;
      
      case 4 :
      	sql.append("CREATE INDEX INDX_STMTS_PKSTNO ON STMTS (PACKAGE_NAME, SECTION_NUMBER)");
         break;
         
      case 5 :
      	sql.append("CREATE INDEX INDX_STMTS_PKNAME ON STMTS (PACKAGE_NAME)");
         break;
         
      case 6 :
      	sql.append("CREATE INDEX INDX_STMTS_SECTNO ON STMTS (SECTION_NUMBER)");
      	break;
      	
      case 7 :
      	sql.append("CREATE INDEX INDX_RSTMTS_PKSTNO ON REMOTE_STMTS (PACKAGE_NAME, SECTION_NUMBER)");
      	break;
		      	
      case 8 :
      	sql.append("CREATE INDEX INDX_RSTMTS_PKNAME ON REMOTE_STMTS (PACKAGE_NAME)");
      	break;
  		      	
      case 9 :
      	sql.append("CREATE INDEX INDX_RTMTS_SECTNO ON REMOTE_STMTS (SECTION_NUMBER)");
      	break;
   }
   return sql.toString();
   
   }

   public String getSqlScriptToDropIndx ( int choice )
   {
   
   // Uses the same numbers as getSqlScriptToCreateIndx, so choice n drops the index created by
   // choice n there; the case order has no effect.
   StringBuffer sql = new StringBuffer();
   switch ( choice )
   {
      case 8 :
      	sql.append("DROP INDEX INDX_RSTMTS_PKNAME ");
      	break;
      
      case 7 :
      	sql.append("DROP INDEX INDX_RSTMTS_PKSTNO ");
      	 break;
         
      case 9 :
      	sql.append("DROP INDEX INDX_RTMTS_SECTNO ");
    	 break; 
    	    
      case 2 :
      	sql.append("DROP INDEX INDX_RT_LNO");
    	break;
    	
      case 3 :
      	sql.append("DROP INDEX INDX_RT_SPECNAME");
         break;
      
      case 4 :
      	sql.append("DROP INDEX INDX_STMTS_PKSTNO");
         break;
         
      case 5 :
      	sql.append("DROP INDEX INDX_STMTS_PKNAME");
         break;
         
      case 6 :
      	sql.append("DROP INDEX INDX_STMTS_SECTNO");
      	break;
   
      case 1 :
      	sql.append("DROP INDEX INDX_RT_LNOSPEC");
    	break;   	
   }
   return sql.toString();
   }
}
