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

public class ServiceSQL implements Processor {

	private Connection connection;

	private ServiceSQLDataList dataLists;

	private String scope;

	private String edited;

	private int convertToVersion;

	private int currentVersion;

	private boolean currentNewFunctionMode = false;

	private boolean hostFormat = true;

	private boolean convertToNFMode = false;

	private String ddlStr = "";

	private String statsStr = "";

	private String colstatsStr = "";

	private String parmStr = "";

	private String explStr = "";

	private String sqlProdDdl = "";

	private String className = this.getClass().getName();

	/**
	 * Fills ddlStr, statsStr, colstatsStr, parmStr and explStr according to scope. ALL and
	 * DDL_ONLY produce DDL, service data and explain output, and ALL then also adds stats and
	 * plan_table inserts. STAT_ONLY produces only stats and plan_table inserts. Any other scope
	 * leaves everything except the JCL headers unchanged. Scope and edited must not be null.
	 */
	private void generateFinalResult(ArrayList udts, SQL sql)
			throws ServiceSQLException {
		String methodName = "generateFinalResult";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		// Host format starts each output over with a JCL header, which drops any earlier content.
		// Otherwise the strings keep their previous contents and new text is appended.
		if (this.hostFormat) {
			this.ddlStr = this.getJCLHeader(true);
			this.statsStr = this.getJCLHeader(false);
			colstatsStr = this.getJCLHeader(false);
		}

		if (scope.trim().equals("DDL_ONLY") || scope.trim().equals("ALL")) {
			// Only unedited output carries DROP DATABASE and stogroup DDL. Each DROP line is
			// written commented out with "**", and it is followed by a RETCODE line that the
			// cleanup below removes again.
			if (edited.trim().equals("NO")) {
				// output stogroup ddl.
				ddlStr += SSRoutine.getComment("Stogroup DDL", hostFormat);
				int size = dataLists.getListOfDatabase().size();
				for (int i = 0; i < size; i++) {
					Database dataBase = (Database) dataLists
							.getListOfDatabase().get(i);
					ddlStr += SSRoutine.formatCharStr("**DROP DATABASE "
							+ dataBase.getDbName() + ";");
					ddlStr += "**RETCODE=SQLCHECK(0,-204);\r\n";
				}
				ddlStr += "**COMMIT;\r\n\r\n";
				size = dataLists.getListOfStogroup().size();
				for (int i = 0; i < size; i++) {
					Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup()
							.get(i);
					if (stogroup.getStogroupDDL() != null) {
						ddlStr += stogroup.getStogroupDDL();
					}
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"Output Stogroup DDL. ---"
										+ stogroup.getStogroupName());
				}
			}

			// output database ddl.
			ddlStr += SSRoutine.getComment("Database DDL", hostFormat);
			int size = dataLists.getListOfDatabase().size();

			for (int i = 0; i < size; i++) {
				Database dataBase = (Database) dataLists.getListOfDatabase()
						.get(i);
				// V9 implicit databases are skipped.
				if (SSRoutine.isV9IMPDB(dataBase.getDbName())) {
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"V9 ImpDB DDL is not included." + "---"
										+ dataBase.getDbName());
					continue;
				}
				ddlStr += dataBase.getDbDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output database DDL." + "---"
									+ dataBase.getDbName());
			}

			// output tablespace ddl.
			ddlStr += SSRoutine.getComment("Tablespace DDL", hostFormat);
			size = dataLists.getListOfTablespace().size();

			for (int i = 0; i < size; i++) {
				Tablespace tableSpace = (Tablespace) dataLists
						.getListOfTablespace().get(i);
				ddlStr += tableSpace.getTableSpaceDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output tablespace DDL." + "---"
									+ tableSpace.getTablespaceName());
			}

			// output UDT DDL
			if (dataLists.getListOfBaseTable().size() > 0) {
				ddlStr += SSRoutine.getComment("UDT ddl", hostFormat);
				UDTGenerator udtGenerator = new UDTGenerator(connection,
						convertToVersion, convertToNFMode);
				ddlStr += udtGenerator.generateUdtDDL(udts);
			}
			// output table ddl.
			ddlStr += SSRoutine.getComment("Table DDL", hostFormat);
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output table DDL." + "---"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output aux table ddl.
			ddlStr += SSRoutine.getComment("Aux table ddl", hostFormat);
			size = dataLists.getListOfAuxTable().size();

			for (int i = 0; i < size; i++) {
				AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable()
						.get(i);

				ddlStr += auxTable.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output aux table DDL." + "--"
									+ auxTable.getTableCreator() + "."
									+ auxTable.getTableName());
			}

			// output base table index ddl
			ddlStr += SSRoutine.getComment("Index ddl", hostFormat);
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output base table index DDL." + "---"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output aux table index ddl
			ddlStr += SSRoutine.getComment("Aux Index ddl", hostFormat);
			size = dataLists.getListOfAuxTable().size();

			for (int i = 0; i < size; i++) {
				AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable()
						.get(i);

				ddlStr += auxTable.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output aux index DDL." + "---"
									+ auxTable.getTableCreator() + "."
									+ auxTable.getTableName());
			}

			// output foreign key constraints
			ddlStr += SSRoutine.getComment("Alter table foreign key constraint",
					hostFormat);
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getForeignKeyConstraintStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output foreign key constraint." + "--"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output view ddl.
			ddlStr += SSRoutine.getComment("View ddl", hostFormat);
			size = dataLists.getListOfView().size();

			for (int i = 0; i < size; i++) {
				View view = (View) dataLists.getListOfView().get(i);

				ddlStr += view.getViewDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output view DDL." + "---" + view.getViewCreator()
									+ "." + view.getViewName());
			}

			// output MQT ddl.
			ddlStr += SSRoutine.getComment("MQT ddl", hostFormat);
			size = dataLists.getListOfMQT().size();

			for (int i = 0; i < size; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output MQT DDL." + "--" + mqt.getTableCreator()
									+ "." + mqt.getTableName());
			}

			// output mqt index ddl
			ddlStr += SSRoutine.getComment("MQT Index ddl", hostFormat);
			size = dataLists.getListOfMQT().size();

			for (int i = 0; i < size; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output MQT index DDL." + "---"
									+ mqt.getTableCreator() + "."
									+ mqt.getTableName());
			}

			// output alias ddl.
			ddlStr += SSRoutine.getComment("Alias ddl", hostFormat);
			Iterator iter = dataLists.getListOfAlias().iterator();
			while (iter.hasNext()) {
				Alias alias = (Alias) iter.next();
				ddlStr += alias.getAliseDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output Alias DDL." + "--" + alias.getCreator()
									+ "." + alias.getName());
			}

			// output synonym ddl.
			ddlStr += SSRoutine.getComment("SYNONYM ddl", hostFormat);
			iter = dataLists.getListOfSynonym().iterator();
			while (iter.hasNext()) {
				Synonym syn = (Synonym) iter.next();
				ddlStr += syn.getSynonymDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output SYNONYMS DDL." + "--" + syn.getCreator()
									+ "." + syn.getName());
			}

			// output clone table ddl.
			ddlStr += SSRoutine.getComment("CLONE TABLE ddl", hostFormat);
			iter = this.dataLists.getListOfCloneTables().iterator();
			while (iter.hasNext()) {
				CloneTable ctab = (CloneTable) iter.next();
				this.ddlStr += ctab.getDdlStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output Clone Table DDL." + "--" + ctab.getCreator()
									+ "." + ctab.getName());
			}

			// out put SQL Procedure ddl
			if (this.sqlProdDdl.length() > 0) {
				ddlStr += SSRoutine.getComment("SQL Procedure ddl", hostFormat);
				ddlStr += this.sqlProdDdl;
			}

			// remove return code in string like "**RETCODE=SQLCHECK(0,-204);"

			if (ddlStr.length() > 0) {
				int beginIdx = 0;
				// Each pass finds the next line holding RETCODE=SQLCHECK, from its start through
				// the following CRLF, and deletes every copy of that exact text from ddlStr. Since
				// all copies are gone, the next search from beginIdx moves forward. The line must
				// end in CRLF: if no CRLF follows, endIdx is -1 and substring throws.
				while ((beginIdx = ddlStr.indexOf("RETCODE=SQLCHECK", beginIdx)) != -1) {
					int endIdx = ddlStr.indexOf("\r\n", beginIdx);

					String unnecessaryLinesStr = ddlStr.substring(beginIdx,
							endIdx + 2);
					String trandlateUnnecessaryLinesStr = new String("");

					// Only parentheses are escaped before the line is used as a regex. Any other
					// regex metacharacter in the line, such as '*', '.', '+' or '$', keeps its
					// regex meaning, so the line must hold none of those or the match may differ
					// from the literal text.
					for (int i = 0; i < unnecessaryLinesStr.length(); i++) {
						if (unnecessaryLinesStr.charAt(i) == '('
								|| unnecessaryLinesStr.charAt(i) == ')') {
							trandlateUnnecessaryLinesStr += "\\"
									+ unnecessaryLinesStr.charAt(i);
						} else {
							trandlateUnnecessaryLinesStr += unnecessaryLinesStr
									.charAt(i);
						}
					}

					// remove them
					Pattern pattern = Pattern
							.compile(trandlateUnnecessaryLinesStr);
					Matcher matcher = pattern.matcher(ddlStr);
					ddlStr = matcher.replaceAll("");

				}
				// turn commented-out DROP CLONE statements back into active ones
				ddlStr = ddlStr.replaceAll("\\*\\* DROP CLONE;", " DROP CLONE;");
			}

			// add zparm setting and service_data table.
			parmStr = SSIbmServiceDataParser
					.processListOfServiceData(dataLists.getListOfServiceData());

			// add zparm setting query
			parmStr += SSIbmServiceDataParser.getZparmSettingStr(this.connection);

			// Explain output is added only for non-empty SQL text.
			if (sql.getText() != null && !sql.getText().equals("")) {
				explStr += " ************************************************************************\r\n";
				explStr += " **     From OSC Service SQL (DB2PLI8) V1.0.0 2005/11/24               **\r\n";
				explStr += " **     Explain tables records info                                    **\r\n";
				explStr += " ************************************************************************ \r\n\r\n";

				explStr += "The query is:\r\n";
				explStr += SSRoutine.format1024ColStr("  " + sql.getText());

				// add explain only result
				int queryNo = -1;
				Object v = sql.getAttr("QUERYNO");
				if (v != null) {
					queryNo = Integer.parseInt(v.toString());
				}
				Timestamp ts = null;
				v = sql.getAttr("EXPLAIN_TIME");
				if (v != null) {
					ts = Timestamp.valueOf(v.toString());
				}

				// retrieve/output explain rec
				if (queryNo != -1 && ts != null) {
					String timeStamp = ts.toString();
					if (this.currentVersion == 8 && !this.currentNewFunctionMode) {
						int index = timeStamp.indexOf(' ');
						timeStamp = timeStamp.substring(0, index) + "-"
								+ timeStamp.substring(index + 1).replaceAll(":", ".");
					}
					ExplainTableRecorder rec = new ExplainTableRecorder();
					explStr += rec.retrieveRecords(this.connection, String
							.valueOf(queryNo), timeStamp);
				}

			}

			// DDL_ONLY ends here, after the explain output and before the stats.
			if (scope.trim().equals("DDL_ONLY")) {
				return;
			}

			// output stats.
			outputBaseTableStats();

			// output MQT stats.
			outputMqtStats();
			statsStr += SSRoutine.getComment("Insert into plan_table statement",
					hostFormat);
			size = dataLists.getListOfPlantableRecord().size();
			for (int i = 0; i < size; i++) {
				PlantableRecord pltRec = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += pltRec.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine
						.infoTrace(className, methodName,
								"Output: insert into plan_table statement.\n");

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return;
		}

		// The STAT_ONLY path matches the tail of the ALL path, except that no DDL, service data or
		// explain output is produced.
		if (scope.trim().equals("STAT_ONLY")) {
			// output stats
			outputBaseTableStats();
			// output MQT stats.
			outputMqtStats();
			statsStr += SSRoutine.getComment("Insert into plan_table statement",
					hostFormat);
			int size = dataLists.getListOfPlantableRecord().size();
			for (int i = 0; i < size; i++) {
				PlantableRecord pltRec = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += pltRec.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine
						.infoTrace(className, methodName,
								"Output: insert into plan_table statement.\n");

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return;
		}

	}

}
