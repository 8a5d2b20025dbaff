package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects generated output in the string fields: DDL and statistics go to ddlStr and statsStr,
 * service data to parmStr, explain text to explStr.
 */
public class ServiceSQL implements Processor {
	private String className = getClass().getName();

	private boolean currentNewFunctionMode = false;
	private boolean hostFormat = true;
	private boolean convertToNFMode = false;

	private Connection connection;
	private String scope;
	private String edited;

	private ServiceSQLDataList dataLists;

	private String ddlStr = "";
	private String statsStr = "";
	private String colstatsStr = "";
	private String parmStr = "";
	private String explStr = "";
	private String sqlProdDdl = "";

	private int convertToVersion;
	private int currentVersion;
	
	/**
	 * Builds the DDL, statistics, service data and explain output strings according to the scope.
	 * 
	 * @throws ServiceSQLException
	 */
	private void generateFinalResult(ArrayList udts, SQL sql) throws ServiceSQLException {
		final String methodName = "generateFinalResult";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		//
		// Generate DDL part
		//

		if (hostFormat) {
			// Start the DDL and statistics outputs with a JCL job header.
			ddlStr = getJCLHeader(true);
			statsStr = getJCLHeader(false);
			colstatsStr = getJCLHeader(false);
		}

		// Scope is trimmed and compared case-sensitively. Any value other than DDL_ONLY, ALL or
		// STAT_ONLY produces no DDL or statistics beyond the JCL headers.
		if (scope.trim().equals("DDL_ONLY")
				|| scope.trim().equals("ALL")) {
			// The DROP DATABASE and stogroup sections are written only when edited is exactly "NO"
			// after trimming.
			if (edited.trim().equals("NO")) {

				//
				// Generate start step
				//

				ddlStr += SSRoutine.getComment("Stogroup DDL", hostFormat);

				//
				// Generate: commented DROP DATABASE statements, tolerating SQLCODE -204
				//

				for (int i = 0, iN = dataLists.getListOfDatabase().size(); i < iN; i++) {
					Database database = (Database) dataLists.getListOfDatabase().get(i);

					ddlStr += SSRoutine.formatCharStr("**" + "DROP DATABASE "
							+ database.getDbName() + ";");
					// Each commented DROP gets its own RETCODE=SQLCHECK line. The cleanup pass
					// below later strips every such line from ddlStr.
					ddlStr += "**RETCODE=SQLCHECK(0,-204);\r\n";
				}
				ddlStr += "**COMMIT;\r\n" + "\r\n";
				//
				// Output stogroup ddl
				//

				for (int i = 0, iN = dataLists.getListOfStogroup().size(); i < iN; i++) {
					Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup().get(i);
					if (stogroup.getStogroupDDL() != null) {
						ddlStr += stogroup.getStogroupDDL();
					}
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "Output Stogroup DDL. ---"
								+ stogroup.getStogroupName());

				}

			} // end: if not edited

			//
			// Generate Step
			//

			ddlStr += SSRoutine.getComment("Database DDL", hostFormat);

			//
			// Output: DATABASE DDL
			//

			for (int i = 0, iN = dataLists.getListOfDatabase().size(); i < iN; i++) {
				Database database = (Database) dataLists.getListOfDatabase().get(i);

				// Databases for which SSRoutine.isV9IMPDB is true get no DDL, only a trace entry.
				if (SSRoutine.isV9IMPDB(database.getDbName())) {

					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"V9 ImpDB DDL is not included.---" + database.getDbName());
				} else {
					ddlStr += database.getDbDDLStr();
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "Output database DDL.---"
								+ database.getDbName());
				}
			}

			//
			// Generate Step : TABLESPACE DDL
			//
			ddlStr += SSRoutine.getComment("Tablespace DDL", hostFormat);

			//
			// Output: TABLESPACE DDL
			//

			for (int i = 0, iN = dataLists.getListOfTablespace().size(); i < iN; i++) {
				Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
				ddlStr += tablespace.getTableSpaceDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "Output tablespace DDL.---"
							+ tablespace.getTablespaceName());
			}

			//
			// Generate: UDT DDL
			//
			if (this.dataLists.getListOfBaseTable().size() > 0) {
				ddlStr += SSRoutine.getComment("UDT ddl", hostFormat);
				UDTGenerator udtGenerator = new UDTGenerator(connection, convertToVersion, convertToNFMode);
				ddlStr += udtGenerator.generateUdtDDL(udts);

			}

			//
			// Generate: TABLE DDL
			//

			ddlStr += SSRoutine.getComment("Table DDL", hostFormat);

			//
			// Output: TABLEDDL,
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				ddlStr += table.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output table DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: AUX TABLE DDL
			//

			ddlStr += SSRoutine.getComment("Aux table ddl", hostFormat);

			//
			// Output: AUX TABLE DDL
			//

			for (int i = 0, iN = dataLists.getListOfAuxTable().size(); i < iN; i++) {
				AuxTable table = (AuxTable) dataLists.getListOfAuxTable().get(i);
				ddlStr += table.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output aux table DDL.--"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}


			//
			// Generate Step: INDEX DDL
			//

			ddlStr += SSRoutine.getComment("Index ddl", hostFormat);

			//
			// Output: INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output base table index DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: AUX INDEX DDL
			//

			ddlStr += SSRoutine.getComment("Aux Index ddl", hostFormat);

			//
			// Output: AUX INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfAuxTable().size(); i < iN; i++) {
				AuxTable table = (AuxTable) dataLists.getListOfAuxTable().get(i);
				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output aux index DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: FOREIGN KEY DDL
			//

			ddlStr += SSRoutine.getComment("Alter table foreign key constraint", hostFormat);

			//
			// Output: FOREIGN KEY DDL
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				ddlStr += table.getForeignKeyConstraintStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output foreign key constraint.--"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}
			//
			// Generate Step: VIEW DDL
			//

			ddlStr += SSRoutine.getComment("View ddl", hostFormat);

			//
			// Output: VIEW DDL
			//

			for (int i = 0, iN = dataLists.getListOfView().size(); i < iN; i++) {
				View view = (View) dataLists.getListOfView().get(i);
				ddlStr += view.getViewDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output view DDL.---"
							+ view.getViewCreator() + "." + view.getViewName());
				}
			}

			//
			// Generate: MQTDDL
			//

			ddlStr += SSRoutine.getComment("MQT ddl", hostFormat);

			//
			// Output: MQT DDL
			//

			for (int i = 0, iN = dataLists.getListOfMQT().size(); i < iN; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output MQT DDL.--"
							+ mqt.getTableCreator() + "." + mqt.getTableName());
				}
			}

			//
			// Generate: MQT INDEX
			//

			ddlStr += SSRoutine.getComment("MQT Index ddl", hostFormat);

			//
			// Output: MQT INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfMQT().size(); i < iN; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
				ddlStr += mqt.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output MQT index DDL.---"
							+ mqt.getTableCreator() + "." + mqt.getTableName());
				}
			}

			//
			// Generate: ALIAS
			//

			ddlStr += SSRoutine.getComment("Alias ddl", hostFormat);

			//
			// Output: Alias DDL
			//

			for (Iterator iter = dataLists.getListOfAlias().iterator(); iter.hasNext();) {
				Alias alias = (Alias) iter.next();

				ddlStr += alias.getAliseDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output Alias DDL.--"
							+ alias.getCreator() + "." + alias.getName());
				}
			}
			//
			// Generate: synonym
			//

			ddlStr += SSRoutine.getComment("SYNONYM ddl", hostFormat);

			//
			// Output: synonym DDL
			//

			for (Iterator iter = dataLists.getListOfSynonym().iterator(); iter.hasNext();) {
				Synonym synonym = (Synonym) iter.next();

				ddlStr += synonym.getSynonymDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output SYNONYMS DDL.--"
							+ synonym.getCreator() + "." + synonym.getName());
				}

			}
			
			//
			// Generate: Clone Table
			//
			ddlStr += SSRoutine.getComment("CLONE TABLE ddl", hostFormat);

			//
			// Output: Clone table DDL
			//
			for (Iterator iter = dataLists.getListOfCloneTables().iterator(); iter.hasNext();) {
				CloneTable clonetable = (CloneTable) iter.next();
				ddlStr += clonetable.getDdlStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output Clone Table DDL.--"
							+ clonetable.getCreator() + "." + clonetable.getName());
				}

			}

			//
			// Generate: SQL procedure
			//
			if (sqlProdDdl.length() > 0) {
				ddlStr += SSRoutine.getComment("SQL Procedure ddl", hostFormat);
				ddlStr += sqlProdDdl;
			}

			//
			// Remove every RETCODE=SQLCHECK line and uncomment the DROP CLONE statements.
			//
			if (this.ddlStr.length() > 0) {

				int beginPos = 0;
				// beginPos is never advanced. replaceAll removes every copy of the found line, so
				// the next search from the same position finds a different line. Each RETCODE line
				// must end with \r\n.
				while ((beginPos = ddlStr.indexOf("RETCODE=SQLCHECK", beginPos)) != -1) {

					int endPos = ddlStr.indexOf("\r\n", beginPos);
					// The match starts at RETCODE, so any text before it on the same line is kept.
					String regex = ddlStr.substring(beginPos, endPos + 2);
					String tempStr = new String("");

					// Escape the parentheses so the line can be used as a pattern.
					for (int i = 0; i < regex.length(); i++) {
						if (regex.charAt(i) == '(' || regex.charAt(i) == ')')
							tempStr += "\\" + regex.charAt(i);
						else tempStr += regex.charAt(i);
					}

					Pattern p = Pattern.compile(tempStr);
					Matcher m = p.matcher(this.ddlStr);
					this.ddlStr = m.replaceAll("");
				}

				// Replacing "**" with a space keeps the statement in the same column.
				this.ddlStr=this.ddlStr.replaceAll("\\*\\* DROP CLONE;"," DROP CLONE;");
			}

			//
			// Generate: Service Data part for DDL.
			//
			parmStr = SSIbmServiceDataParser.processListOfServiceData(dataLists.getListOfServiceData());
			parmStr += SSIbmServiceDataParser.getZparmSettingStr(connection);

			//
			// Generate: Explain part.
			//
			boolean doneExplain = false;
			// Explain output is produced only for non-null, non-empty statement text.
			if (sql.getText() != null && !sql.getText().equals("")) {
				doneExplain = true;
			}

			//
			// Output: Explain information
			//

			if (doneExplain) {
				// explStr is appended to, never reset, in this method.
				explStr += " ************************************************************************\r\n";
				explStr += " **     From InfoSphere Optim Query Workload Tuner for DB2 for z/OS    **\r\n";
				explStr += " **     Explain tables records info                                    **\r\n";
				explStr += " ************************************************************************ \r\n\r\n";
				explStr += "The query is:\r\n";
				explStr += SSRoutine.format1024ColStr("  " + sql.getText());
				Object queryNoO = sql.getAttr("QUERYNO");
				int queryNo = -1;
				if (queryNoO != null) {
					// A QUERYNO that is not a plain integer throws NumberFormatException, not
					// ServiceSQLException.
					queryNo = Integer.parseInt(queryNoO.toString());
				}
				Object explainTimeO = sql.getAttr("EXPLAIN_TIME");
				Timestamp explainTime = null;
				if (explainTimeO != null) {
					// EXPLAIN_TIME must be in JDBC timestamp escape format. Otherwise
					// Timestamp.valueOf throws IllegalArgumentException.
					explainTime = Timestamp.valueOf((explainTimeO.toString()));
				}
				
				// Explain table records are fetched only when both attributes are present.
				// Otherwise explStr holds only the banner and the query text.
				if (queryNo != -1 && explainTime != null) {
					String bindTime = explainTime.toString();
					// For V8 outside new function mode, turn "yyyy-mm-dd hh:mm:ss" into "yyyy-mm-dd-hh.mm.ss".
					if (this.currentVersion == 8 && !this.currentNewFunctionMode) 
					{
						// Timestamp.toString always contains the space and a fractional part. For
						// example, "yyyy-mm-dd hh:mm:ss.f" becomes "yyyy-mm-dd-hh.mm.ss.f", and
						// the fraction is left unchanged.
						int spacePos = bindTime.indexOf(' ');
						bindTime=bindTime.substring(0,spacePos)+"-"+bindTime.substring(spacePos + 1).replaceAll(":", ".");
					}
					

					// Get the explain information and format the output
					ExplainTableRecorder explainTableRecorder = new ExplainTableRecorder();
					explStr += explainTableRecorder.retrieveRecords(connection, String
							.valueOf(queryNo), bindTime);
				}
			}

			// DDL_ONLY stops here, so statsStr keeps only its header.
			if (scope.trim().equals("DDL_ONLY"))
				return;
		} // end: if DDL_ONLY or ALL

		//
		// Generate Step
		//

		if ((scope.trim().equals("STAT_ONLY"))
				|| (scope.trim().equals("ALL"))) {
			// Output base table statistics
			outputBaseTableStats();
			// Output MQT statistics
			outputMqtStats();


			//
			// Generate insert string as plan_table format.
			//

			statsStr += SSRoutine.getComment("Insert into plan_table statement", hostFormat);

			//
			// Output: insert into plan_table statement.
			//

			for (int i = 0, iN = dataLists.getListOfPlantableRecord().size(); i < iN; i++) {
				// Plan table inserts are appended in list order.
				PlantableRecord plantableRecord = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += plantableRecord.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName,
						"Output: insert into plan_table statement.\n");

			//
			// Return
			//

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);

			return;
		} // end: if STAT_ONLY or ALL
	} // End of generateFinalResult()
}
