/*
 * Builds script text for one table at a time from catalog queries run on the connection given at
 * construction, and stores each result on the Table through its setters. generateDDLString
 * produces the CREATE TABLE text: columns, keys, check constraints, partitions and table options.
 * It returns the distinct types the columns use and can add ROTATE statements for rotated
 * partitions. generateStatStr collects the statistics strings from the Gen builder classes, and
 * genForeignKeyConstraintStmt produces the foreign key ALTER statements. currentVersion selects
 * which catalog queries and columns are read, while DECFLOAT, XML, generated columns and APPEND
 * depend on convertToVersion being 9 with convertToNFMode set.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The table DDL, foreign keys and statistics update statements of the service workload, for the
 * tables of this package: written from the service SQL's generator (ss.zos.TableGenerator of
 * 284_zos) on this package's Table, routines, queries and exception.
 */
class TableGenerator
{

	/**
	 * In this class it is compared only with 9, together with convertToNFMode, to decide whether
	 * DECFLOAT, XML, row change timestamp columns and DEFAULT code 9 may be written and which
	 * APPEND clause is written. It is also passed to every statistics builder.
	 */
	private int convertToVersion;

	/**
	 * Chooses the catalog reads. 9 or more uses the V9 column query, 6 to 8 the V8 one, and 5 the
	 * V5 one. 8 or more adds partition DDL and the V8 foreign key query, and 9 or more adds
	 * MAXVALUE limit keys and key target statistics.
	 */
	private int currentVersion;

	/**
	 * Used by every query here and handed to the statistics builders. This class never closes it,
	 * so the caller keeps ownership.
	 */
	private Connection con;

	/**
	 * When false, generateStatStr skips GenSysColStatsStr and leaves that Table string as it was.
	 */
	private boolean parallelism;
	private boolean convertToNFMode;

	private String className = getClass().getName();

	/**
	 * Only stores its arguments; no query runs until a generate method is called.
	 */
	TableGenerator(int convertToVersion, int currentVersion, Connection con, boolean parallelism,
			boolean convertToNFMode)
	{
		this.convertToVersion = convertToVersion;
		this.currentVersion = currentVersion;
		this.con = con;
		this.parallelism = parallelism;
		this.convertToNFMode = convertToNFMode;
	}

	/**
	 * Looks up the field procedure name for one column. Returns "" when no row is found. Any error
	 * is rethrown as ServiceWorkoadException.
	 */
	private String getFieldProcedure(String tableCreator, String tableName, String columnName)
			throws ServiceWorkoadException
	{
		String methodName = "private String getFieldProcedure(...)";
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = con.createStatement();
			// The names go into the query as given. FLDPROC of the first row is returned, and a
			// SQL NULL there comes back as null rather than "".
			String query = SWQueryStr.getFieldProcV8Str(tableCreator, tableName, columnName);
			rs = stmt.executeQuery(query);
			String fieldProc = "";
			if (rs != null && rs.next())
			{
				fieldProc = rs.getString("FLDPROC");
			}
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			return fieldProc;
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
			String[] tokens = new String[1];
			tokens[0] = new StringBuilder(String.valueOf(tableCreator)).append(".").append(
					tableName).toString();
			SWRoutine.exceptionLogTrace(ex, className, methodName,
					new StringBuilder("Failed to generate the DDL for table").append(tokens[0])
							.toString());
			throw new ServiceWorkoadException(ex, new OSCMessage("06000005", tokens));
		}
		finally
		{
			// On success the try block has already closed both objects; closing again is a no-op
			// under JDBC. Any error here is swallowed so it cannot replace the returned value or
			// the exception in flight.
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			}
			catch (Throwable e)
			{
			}
		}
	}

	/** The table's script without ROTATE statements for rotated partitions (as the workload service asks it). */
	ArrayList generateDDLString(Table table) throws ServiceWorkoadException
	{
		// Passing false numbers the partitions of a rotated table by LOGICAL_PART and adds neither
		// ROTATE statements nor the explanatory comment.
		return generateDDLString(table, false);
	}

	ArrayList generateDDLString(Table dataobject, boolean alterPartition)
			throws ServiceWorkoadException
	{
		Table table = (Table) dataobject;
		String methodName = "generateDDLString(DB2DataObject)";

		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(className, methodName,
					new StringBuilder("Table:").append(table.getTableCreator()).append(".").append(
							table.getTableName()).toString());
		}
		// Holds one String[2] of TYPESCHEMA and TYPENAME per DISTINCT column, in row order. A type
		// used by two columns appears twice, since nothing here removes duplicates.
		ArrayList udts = new ArrayList();
		String outStr = "";
		String str = "";
		String alterStr = "";
		// Set only on the alterPartition path, from the row whose LOGICAL_PART is 1, as PARTITION
		// minus LOGICAL_PART. It is used in the comment written before the CREATE.
		int rotatedAmount = 0;
		ResultSet rs = null;
		DynamicSQLExecutor sqlExecutor = null;
		// escape special characters in the table name so it can be used in a predicate
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);

		try
		{

			// get column information
			if (currentVersion >= 9)
			{
				// A currentVersion below 5 matches no branch, so the column query string stays
				// empty.
				str = SWQueryStr.getColV9Str(table.getTableCreator(), tableName);
			}
			else
				if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6)
				{
					str = SWQueryStr.getColV8Str(table.getTableCreator(), tableName);
				}
				else
					if (currentVersion == 5)
					{
						str = SWQueryStr.getColV5Str(table.getTableCreator(), tableName);
					}

			// The DDL puts creator and table inside double quotes with the name unchanged; only
			// the catalog predicates use the doubled-quote tableName. The DROP, its RETCODE line
			// and a COMMIT come before the CREATE in the same text.
			outStr = SWRoutine.formatCharStr(new StringBuilder("**DROP TABLE \"").append(
					table.getTableCreator()).append("\".\"").append(table.getTableName()).append(
					"\";").toString());
			outStr = new StringBuilder(String.valueOf(outStr)).append(
					"**RETCODE=SQLCHECK(0, -204);\r\n").toString();
			outStr = new StringBuilder(String.valueOf(outStr)).append(
					"**COMMIT;\r\n").toString();
			outStr = new StringBuilder(String.valueOf(outStr)).append(
					SWRoutine.formatCharStr(new StringBuilder("CREATE TABLE \"").append(table
							.getTableCreator()).append("\".\"").append(table.getTableName())
							.append("\"").toString())).toString();
			System.out.println(new StringBuilder("SQL: ").append(str).toString());
			rs = SWRoutine.executeQuery(con, str);

			// Each row is one column. Only the row with COLNO 1 writes the opening parenthesis, so
			// the list is well formed only when that row is read first; every other row starts
			// with a comma. From currentVersion 9, a BIGINT column whose HIDDEN is P is skipped by
			// continue before anything is written for it.
			while (rs.next())
			{
				String endCharT = "";
				String colTypeStr = "";
				if (rs.getInt("COLNO") == 1)
				{
					endCharT = "(";
				}
				else
				{
					endCharT = ", ";
				}

				colTypeStr = rs.getString("COLTYPE");

				// COLTYPE arrives padded to eight characters, so these first branches compare
				// against padded literals, while later branches trim first. A CHAR with LENGTH 10
				// is written as the padded type followed by (10). A CLOB takes its size from
				// LENGTH2. DECIMAL with LENGTH 7 and SCALE 2 gives DECIMAL (7, 2). Unmatched types
				// such as INTEGER keep the raw COLTYPE text.
				if (rs.getString("COLTYPE").compareTo("CHAR    ") == 0
						|| rs.getString("COLTYPE").compareTo("VARCHAR ") == 0
						|| rs.getString("COLTYPE").compareTo("GRAPHIC ") == 0)
				{
					colTypeStr = new StringBuilder(String.valueOf(rs.getString("COLTYPE"))).append(
							" (").append(rs.getInt("LENGTH")).append(")").toString();
				}
				else
					if (rs.getString("COLTYPE").compareTo("CLOB    ") == 0
							|| rs.getString("COLTYPE").compareTo("BLOB    ") == 0
							|| rs.getString("COLTYPE").compareTo("DBCLOB  ") == 0)
					{
						colTypeStr = new StringBuilder(String.valueOf(rs.getString("COLTYPE")))
								.append(" (").append(rs.getInt("LENGTH2")).append(")").toString();
					}
					else
						if (rs.getString("COLTYPE").compareTo("TIMESTMP") == 0)
						{
							colTypeStr = "TIMESTAMP";
						}
						else
							if (rs.getString("COLTYPE").compareTo("LONGVAR ") == 0)
							{
								colTypeStr = "LONG VARCHAR";
							}
							else
								if (rs.getString("COLTYPE").compareTo("LONGVARG") == 0)
								{
									colTypeStr = "LONG VARGRAPHIC";
								}
								else
									if (rs.getString("COLTYPE").compareTo("VARG    ") == 0)
									{
										colTypeStr = new StringBuilder("VARGRAPHIC (").append(
												rs.getInt("LENGTH")).append(")").toString();
									}
									else
										if (rs.getString("COLTYPE").compareTo("DECIMAL ") == 0)
										{
											colTypeStr = new StringBuilder("DECIMAL (").append(
													rs.getInt("LENGTH")).append(", ").append(
													rs.getInt("SCALE")).append(")").toString();
										}
										else
											if (rs.getString("COLTYPE").compareTo("FLOAT   ") == 0
													&& rs.getInt("LENGTH") <= 4)
											{
												// FLOAT is split by its stored LENGTH: 4 or less
												// gives FLOAT (21), and more than 4 gives FLOAT
												// (53).
												colTypeStr = "FLOAT      (21)";
											}
											else
												if (rs.getString("COLTYPE").compareTo("FLOAT   ") == 0
														&& rs.getInt("LENGTH") > 4)
												{
													colTypeStr = "FLOAT      (53)";
												}
												else
													if (rs.getString("COLTYPE").trim()
															.equalsIgnoreCase("VARBIN"))
													{
														colTypeStr = new StringBuilder(
																"VARBINARY  (").append(
																rs.getInt("LENGTH")).append(")")
																.toString();
													}
													else
														if (rs.getString("COLTYPE").trim()
																.equalsIgnoreCase("BINARY"))
														{
															colTypeStr = new StringBuilder(
																	"BINARY  (").append(
																	rs.getInt("LENGTH")).append(")")
																	.toString();
														}
														else
															if (rs.getString("COLTYPE").trim()
																	.equalsIgnoreCase("DECFLOAT")
																	&& (rs.getInt("LENGTH") == 8 || rs.getInt("LENGTH") == 16))
															{
																// DECFLOAT of LENGTH 8 or 16 is accepted only when
																// convertToVersion is exactly 9 and convertToNFMode
																// is true. Any other pair, such as 10 with true, is
																// logged and throws message 06000034 with the tokens
																// 9(NFM), 10(NFM:true) and the column name.
																if (convertToVersion != 9
																		|| !convertToNFMode)
																{
																	String[] tokens = new String[3];
																	tokens[0] = "9(NFM)";
																	tokens[1] = new StringBuilder(
																			String
																					.valueOf(convertToVersion))
																			.append("(NFM:").append(
																					convertToNFMode)
																			.append(")")
																			.toString();
																	tokens[2] = rs
																			.getString("NAME");
																	if (SWRoutine.isLogEnabled()
																			|| SWRoutine
																					.isTraceEnabled()) {
																		SWRoutine
																				.errorLogTrace(
																						className,
																						methodName,
																						new StringBuilder(
																								"Failed to convert from version").append(
																								tokens[0])
																								.append(
																										"to version")
																								.append(
																										tokens[1])
																								.append(
																										"for the ")
																								.append(
																										"DECFLOAT column type")
																								.append(
																										":")
																								.append(
																										tokens[2])
																								.toString());
																	}
																	throw new ServiceWorkoadException(
																			null,
																			new OSCMessage(
																					"06000034",
																					tokens));
																}
																// Once past the gate, LENGTH 8 maps to DECFLOAT (16)
																// and LENGTH 16 maps to DECFLOAT (34).
																colTypeStr = rs.getInt("LENGTH") == 8 ? "DECFLOAT    (16)"
																		: "DECFLOAT    (34)";
															}
															else
																if (rs.getString("COLTYPE").trim()
																		.equalsIgnoreCase("DECFLOAT")
																		&& rs.getInt("LENGTH") == 16)
																{
																	colTypeStr = "DECFLOAT    (34)";
																}
																else
																	if (rs.getString("COLTYPE")
																			.trim()
																			.equalsIgnoreCase("XML"))
																	{

																		// XML columns pass the same version 9 and NFM gate
																		// as DECFLOAT, and throw message 06000035 with the
																		// same three tokens.
																		if (convertToVersion != 9
																				|| !convertToNFMode)
																		{
																			String[] tokens = new String[3];
																			tokens[0] = "9(NFM)";
																			tokens[1] = new StringBuilder(
																					String
																							.valueOf(convertToVersion))
																					.append(
																							"(NFM:")
																					.append(
																							convertToNFMode)
																					.append(")")
																					.toString();
																			tokens[2] = rs
																					.getString("NAME");
																			if (SWRoutine
																					.isLogEnabled()
																					|| SWRoutine
																							.isTraceEnabled()) {
																				SWRoutine
																						.errorLogTrace(
																								className,
																								methodName,
																								new StringBuilder(
																										"Failed to convert from version")
																										.append(
																												tokens[0])
																										.append(
																												"to version")
																										.append(
																												tokens[1])
																										.append(
																												"for the ")
																										.append(
																												"XML column type")
																										.append(
																												":")
																										.append(
																												tokens[2])
																										.toString());
																			}
																			throw new ServiceWorkoadException(
																					null,
																					new OSCMessage(
																							"06000035",
																							tokens));
																		}

																		colTypeStr = "XML";
																	}
																	else
																		if (currentVersion >= 9
																				&& rs
																						.getString(
																								"COLTYPE")
																						.trim()
																						.equalsIgnoreCase(
																								"BIGINT")
																				&& rs
																						.getString(
																								"HIDDEN")
																						.equalsIgnoreCase(
																								"P"))
																			continue;

				// A non-empty SEQTYPE marks an identity column, always written as GENERATED ALWAYS
				// AS IDENTITY with START WITH, INCREMENT BY, MINVALUE and MAXVALUE copied from the
				// row. CYCLE Y gives CYCLE, CACHE 0 gives NO CACHE, any other cache value gives
				// CACHE n, and ORDER Y gives ORDER. For example, CACHE 20 with ORDER N ends the
				// clause with CACHE 20, NO ORDER).
				String identityStr = "";
				if (rs.getString("SEQTYPE") != null && !rs.getString("SEQTYPE").equals(""))
				{
					identityStr = new StringBuilder(String.valueOf(identityStr)).append(
							"             GENERATED ALWAYS AS IDENTITY\r\n").append(
							"            (START ").toString();
					identityStr = new StringBuilder(String.valueOf(identityStr)).append(
							" WITH ").append(rs.getString("START")).append(",").toString();
					identityStr = new StringBuilder(String.valueOf(identityStr)).append(
							" INCREMENT BY ").append(rs.getString("INCREMENT")).append(",\r\n")
							.toString();
					identityStr = new StringBuilder(String.valueOf(identityStr)).append(
							"             MINVALUE ").append(rs.getString("MINVALUE")).append(",")
							.toString();
					identityStr = new StringBuilder(String.valueOf(identityStr)).append(
							" MAXVALUE ").append(rs.getString("MAXVALUE")).append(",\r\n")
							.toString();
					if (rs.getString("CYCLE").trim().equalsIgnoreCase("Y"))
					{
						identityStr = new StringBuilder(String.valueOf(identityStr))
								.append("             CYCLE,").toString();
					}
					else
					{
						identityStr = new StringBuilder(String.valueOf(identityStr))
								.append("             NO CYCLE,").toString();
					}
					if (rs.getString("CACHE").trim().equalsIgnoreCase("0"))
					{
						identityStr = new StringBuilder(String.valueOf(identityStr)).append(
								" NO CACHE,").toString();
					}
					else
					{
						identityStr = new StringBuilder(String.valueOf(identityStr))
								.append(" CACHE ").append(rs.getString("CACHE")).append(",")
								.toString();
					}
					if (rs.getString("ORDER").trim().equalsIgnoreCase("Y"))
					{
						identityStr = new StringBuilder(String.valueOf(identityStr)).append(
								" ORDER)\r\n").toString();
					}
					else
					{
						identityStr = new StringBuilder(String.valueOf(identityStr)).append(
								" NO ORDER)\r\n").toString();
					}
				}

				// NULLS Y adds nothing; any other value adds NOT NULL.
				String nullStuff = "";
				if (rs.getString("NULLS").compareTo("Y") == 0)
					nullStuff = "";
				else
					nullStuff = " NOT NULL ";

				String fieldProc = "";
				// FLDPROC Y costs one extra catalog query for this column through
				// getFieldProcedure. A null indicator counts as no field procedure.
				String fldProcIndicator = rs.getString("FLDPROC");
				if (fldProcIndicator != null && fldProcIndicator.equalsIgnoreCase("Y"))
				{
					String columnName = rs.getString("NAME");
					fieldProc = new StringBuilder(" FIELDPROC ").append(
							getFieldProcedure(table.getTableCreator(), table.getTableName(),
									columnName)).append(" ").toString();
				}

				// DEFAULT E or F marks a row change timestamp column, gated like DECFLOAT under
				// message 06000036. It is written as the name plus any NOT NULL but without
				// colTypeStr. E gives GENERATED ALWAYS, F gives GENERATED BY DEFAULT, and HIDDEN P
				// adds IMPLICITLY HIDDEN. The continue then skips the default value, FOR BIT DATA
				// and ROWID steps.
				if (rs.getString("DEFAULT").compareTo("E") == 0
						|| rs.getString("DEFAULT").compareTo("F") == 0) // GENERATED COLUMN
				{

					if (convertToVersion != 9 || !convertToNFMode)
					{
						String[] tokens = new String[3];
						tokens[0] = "9(NFM)";
						tokens[1] = new StringBuilder(String.valueOf(String
								.valueOf(convertToVersion))).append("(NFM:")
								.append(convertToNFMode).append(")").toString();
						tokens[2] = rs.getString("NAME");
						if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) {
							SWRoutine.errorLogTrace(className, methodName,
									new StringBuilder("Failed to convert from version")
											.append(tokens[0]).append("to version").append(
													tokens[1]).append("for the ").append(
													"GENERATED column").append(":").append(
													tokens[2]).toString());
						}

						throw new ServiceWorkoadException(null, new OSCMessage("06000036", tokens));
					}

					String hidden = "";

					if (rs.getString("HIDDEN").equalsIgnoreCase("P"))
					{
						hidden = "IMPLICITLY HIDDEN";
					}

					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder("       ").append(endCharT)
									.append("\"").append(rs.getString("NAME")).append("\"  ")
									.append("  ").append(nullStuff).toString())).toString();

					if (rs.getString("DEFAULT").compareTo("E") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr))
								.append(
										SWRoutine
												.formatCharStr(new StringBuilder(
														"       GENERATED ALWAYS FOR EACH ROW ON UPDATE AS ROW CHANGE TIMESTAMP ")
														.append(hidden).toString())).toString();
					}
					else
					{
						outStr = new StringBuilder(String.valueOf(outStr))
								.append(
										SWRoutine
												.formatCharStr(new StringBuilder(
														"       GENERATED BY DEFAULT FOR EACH ROW ON UPDATE AS ROW CHANGE TIMESTAMP ")
														.append(hidden).toString())).toString();
					}

					continue;
				}

				// N gives no clause. Y gives WITH DEFAULT NULL on a nullable column and WITH
				// DEFAULT otherwise. Every other code gives WITH DEFAULT, whose value is appended
				// further down. A ROWID column has this cleared, and its GENERATED clause is added
				// at the end instead.
				String xDefault = "";
				if (rs.getString("DEFAULT").compareTo("N") == 0)
				{
					xDefault = "";
				}
				else
					if (rs.getString("DEFAULT").compareTo("Y") == 0)
					{
						if (rs.getString("NULLS").compareTo("Y") == 0)
						{
							xDefault = " WITH DEFAULT NULL";
						}
						else
						{
							xDefault = " WITH DEFAULT";
						}
					}
					else
					{
						xDefault = " WITH DEFAULT";
					}
				// for rowid type, only default is allowed on the clause following the data type
				if (rs.getString("COLTYPE").compareTo("ROWID   ") == 0)
					xDefault = "";
				// A built-in type writes colTypeStr, and the WITH DEFAULT clause is left out when
				// the column is an identity column or has a field procedure. A distinct type is
				// written as TYPESCHEMA.TYPENAME and recorded in udts.
				if (rs.getString("COLTYPE").compareTo("DISTINCT") != 0)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder("       ").append(endCharT)
									.append("\"").append(rs.getString("NAME")).append("\"  ")
									.append(colTypeStr).toString())).toString();
					if (!identityStr.equals(""))
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(identityStr)
								.append("  ").append(nullStuff).append(fieldProc).append("\r\n")
								.toString();
					}
					else if (fieldProc.equals(""))
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(identityStr)
								.append("  ").append(nullStuff).append(fieldProc).append(xDefault)
								.append("\r\n").toString();
					}
					else
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(identityStr)
								.append("  ").append(nullStuff).append(fieldProc).append("\r\n")
								.toString();
					}
				}
				else
				{
					if (fieldProc.equals(""))
					{
						outStr = new StringBuilder(String.valueOf(outStr))
								.append(
										SWRoutine
												.formatCharStr(new StringBuilder("       ").append(
														endCharT).append("\"").append(
														rs.getString("NAME")).append("\"  ")
														.append(rs.getString("TYPESCHEMA")).append(
																".").append(
																rs.getString("TYPENAME")).append(
																"  ").append(nullStuff).append(
																fieldProc).append(xDefault)
														.toString())).toString();
					}
					else
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCharStr(new StringBuilder("       ").append(
										endCharT).append("\"").append(rs.getString("NAME"))
										.append("\"  ").append(rs.getString("TYPESCHEMA")).append(
												".").append(rs.getString("TYPENAME")).append("  ")
										.append(nullStuff).append(fieldProc).toString())).toString();
					}

					String[] udt =
					{ rs.getString("TYPESCHEMA"), rs.getString("TYPENAME") };
					udts.add(udt);
				}

				// A default value is added only when there is no field procedure. Codes 1, 6 and 7
				// write the value in quotes; 2, 3 and 4 write it without quotes; 5 writes X'...';
				// S writes CURRENT SQLID; U writes USER. Code 9 is written unquoted after the
				// version 9 and NFM gate under message 06000037. Codes such as Y or N write no
				// value here.
				if (fieldProc.equals(""))
				{
					if (rs.getString("DEFAULT").compareTo("1") == 0
							|| rs.getString("DEFAULT").compareTo("6") == 0
							|| rs.getString("DEFAULT").compareTo("7") == 0)
					{
						// default value written as a quoted constant
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCharStr(new StringBuilder(" '").append(
										rs.getString("DEFAULTVALUE")).append("'").toString()))
								.toString();
					}
					else
						if (rs.getString("DEFAULT").compareTo("2") == 0
								|| rs.getString("DEFAULT").compareTo("3") == 0
								|| rs.getString("DEFAULT").compareTo("4") == 0)
						{
							// default value written as an unquoted numeric constant
							outStr = new StringBuilder(String.valueOf(outStr)).append(
									new StringBuilder("          ").append(
											rs.getString("DEFAULTVALUE")).append("\r\n")
											.toString()).toString();
						}
						else
							if (rs.getString("DEFAULT").compareTo("9") == 0)
							{
								if (convertToVersion != 9 || !convertToNFMode)
								{
									String[] tokens = new String[3];
									tokens[0] = "9(NFM)";
									tokens[1] = new StringBuilder(String.valueOf(String
											.valueOf(convertToVersion))).append("(NFM:")
											.append(convertToNFMode).append(")").toString();
									tokens[2] = rs.getString("NAME");
									if (SWRoutine.isLogEnabled()
											|| SWRoutine.isTraceEnabled()) {
										SWRoutine.errorLogTrace(className, methodName,
												new StringBuilder(
														"Failed to convert from version").append(
														tokens[0]).append("to version").append(
														tokens[1]).append("for the ").append(
														"DECFLOAT column").append(":")
														.append(tokens[2]).toString());
									}
									throw new ServiceWorkoadException(null, new OSCMessage("06000037",
											tokens));
								}
								outStr = new StringBuilder(String.valueOf(outStr)).append(
										new StringBuilder("          ").append(
												rs.getString("DEFAULTVALUE")).append("\r\n")
												.toString()).toString();
							}
							else
								if (rs.getString("DEFAULT").compareTo("5") == 0)
								{
									outStr = new StringBuilder(String.valueOf(outStr))
											.append(
													SWRoutine
															.formatCharStr(new StringBuilder(
																	" X'").append(
																	rs.getString("DEFAULTVALUE"))
																	.append("'").toString()))
											.toString();
								}
								else
									if (rs.getString("DEFAULT").compareTo("S") == 0)
									{
										outStr = new StringBuilder(String.valueOf(outStr)).append(
												"          CURRENT SQLID\r\n").toString();
									}
									else
										if (rs.getString("DEFAULT").compareTo("U") == 0)
										{
											outStr = new StringBuilder(String.valueOf(outStr))
													.append("          USER\r\n").toString();
										}
				}

				// FOREIGNKEY B adds FOR BIT DATA and M adds FOR MIXED DATA; any other value adds
				// nothing.
				if (rs.getString("FOREIGNKEY").compareTo("B") == 0)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							"       FOR BIT DATA\r\n").toString();
				}
				else
					if (rs.getString("FOREIGNKEY").compareTo("M") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								"       FOR MIXED DATA\r\n").toString();
					}
				// A ROWID column gets GENERATED ALWAYS for DEFAULT A and GENERATED BY DEFAULT for
				// D.
				if (rs.getString("COLTYPE").compareTo("ROWID   ") == 0)
				{
					if (rs.getString("DEFAULT").compareTo("A") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								"        GENERATED ALWAYS\r\n").toString();
					}
					else
						if (rs.getString("DEFAULT").compareTo("D") == 0)
						{
							outStr = new StringBuilder(String.valueOf(outStr)).append(
									"        GENERATED BY DEFAULT\r\n").toString();
						}
				}

			}
			rs.close();

			tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			//--------------------------------------------------------------------------------------------------
			//Primary Key:
			//--------------------------------------------------------------------------------------------------
			str = SWQueryStr.getPrimaryKey(table.getTableCreator(), tableName);
			rs = SWRoutine.executeQuery(con, str);
			// Each row is one key column. COLSEQ 1 opens the clause and the row whose COLSEQ
			// equals COLCOUNT closes it, so a two-column key A, B yields , PRIMARY KEY ("A", "B")
			// across the formatted pieces.
			while (rs.next())
			{
				if (rs.getInt("COLSEQ") == 1)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder(", PRIMARY KEY (\"").append(
									rs.getString("COLNAME")).append("\"").toString())).toString();
				}
				else
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder(", \"").append(
									rs.getString("COLNAME")).append("\"").toString())).toString();
				}
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT"))
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(")\r\n").toString();
				}
			}
			rs.close();

			//--------------------------------------------------------------------------------------------------
			//Unique Key:
			//--------------------------------------------------------------------------------------------------
			tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			str = SWQueryStr.getUniqueKey(table.getTableCreator(), tableName);
			rs = SWRoutine.executeQuery(con, str);
			// Uses the same COLSEQ and COLCOUNT scheme as the primary key, so several unique
			// constraints follow one another, each restarting at COLSEQ 1. Here the column names
			// are written exactly as returned.
			while (rs.next())
			{
				if (rs.getInt("COLSEQ") == 1)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder(", UNIQUE (").append(
									rs.getString("COLNAME")).toString())).toString();
				}
				else
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCharStr(new StringBuilder(", ").append(
									rs.getString("COLNAME")).toString())).toString();
				}
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT"))
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(")\r\n").toString();
				}
			}
			rs.close();

			//--------------------------------------------------------------------------------------------------
			//Check Constraint:
			//--------------------------------------------------------------------------------------------------
			tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			str = SWQueryStr.getCheckConstraintStr(table.getTableCreator(), tableName);
			rs = SWRoutine.executeQuery(con, str);
			// Each row adds one named CHECK constraint with its condition text as stored in the
			// catalog.
			while (rs.next())
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						SWRoutine.formatCharStr(new StringBuilder(", CONSTRAINT ").append(
								rs.getString("CHECKNAME")).toString())).toString();
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						SWRoutine.formatCharStr(new StringBuilder(" CHECK (").append(
								rs.getString("CHECKCONDITION")).append(")").toString())).toString();
			}
			rs.close();
			// Closes the column and constraint list opened by the COLNO 1 row.
			outStr = new StringBuilder(String.valueOf(outStr)).append(")\r\n").toString();

			// partition of information
			if (currentVersion >= 8)
			{
				//--------------------------------------------------------------------------------------------------
				//Partition Of Information
				//--------------------------------------------------------------------------------------------------

				tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
						SpecialCharUtil.PredicateUsed);
				str = SWQueryStr.getTablePartitionColV8Str(table.getTableCreator(), tableName);

				// get partition key
				rs = SWRoutine.executeQuery(con, str);

				// Only the row with PARTKEY_COLSEQ 1 writes its ASC or DESC. The list closes when
				// PARTKEY_COLSEQ reaches PARTKEYCOLNUM.
				while (rs.next())
				{
					String orderStr;
					if (rs.getString("PARTKEY_ORDERING").compareTo("D") == 0)
					{
						orderStr = " DESC ";
					}
					else
					{
						orderStr = " ASC  ";
					}
					if (rs.getInt("PARTKEY_COLSEQ") == 1)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCharStr(new StringBuilder(
										"      PARTITION BY (\"").append(rs.getString("NAME"))
										.append("\"").append(orderStr).toString())).toString();
					}
					else
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCharStr(new StringBuilder(", \"").append(
										rs.getString("NAME")).append("\"").toString())).toString();
					}
					if (rs.getInt("PARTKEY_COLSEQ") == rs.getInt("PARTKEYCOLNUM"))
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(")\r\n")
								.toString();
					}
				}
				rs.close();

				// get all partition values of table

				//--------------------------------------------------------------------------------------------------
				//Partition Values
				//--------------------------------------------------------------------------------------------------
				tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
						SpecialCharUtil.PredicateUsed);
				str = SWQueryStr.getTablePartitionV8Str(table.getTableCreator(), tableName);

				// This query runs through a DynamicSQLExecutor. It is released after the partition
				// text is built and set to null, so the finally block does not release it a second
				// time.
				sqlExecutor = SQLExecutorFactory
						.newDynamicSQLExecutor(this.con);
				sqlExecutor.setSQLStatement(str);
				rs = sqlExecutor.executeQuery();
				String partStr = "";
				if (rs.next())
				{
					// Rotation is judged on the first row alone: if its LOGICAL_PART differs from
					// PARTITION, the table is handled as rotated.
					if (rs.getInt("LOGICAL_PART") != rs.getInt("PARTITION"))
					{
						if (alterPartition)
						{
							// Partitions are numbered here by physical PARTITION. Each row whose
							// PARTITION is below its LOGICAL_PART adds one ALTER TABLE with ROTATE
							// PARTITION FIRST TO LAST, using that row's limit key. Take four
							// partitions where logical 1 is physical 3. Physical rows 1 and 2
							// (logical 3 and 4) add two ALTER statements, and rotatedAmount
							// becomes 3 - 1 = 2.
							do
							{
								if (rs.getInt("PARTITION") == 1)
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append("(")
											.toString();
								}
								else
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append(", ")
											.toString();
								}
								partStr = new StringBuilder(String.valueOf(partStr)).append(
										" PARTITION ").append(rs.getInt("PARTITION")).append("\r\n")
										.toString();

								// getParsedLimitKey runs its own catalog query for every partition
								// row while this result set stays open.
								partStr = new StringBuilder(String.valueOf(partStr))
										.append(
												SWRoutine
														.formatCharStr(new StringBuilder(" ENDING (")
																.append(
																		getParsedLimitKey(table
																				.getTableCreator(),
																				table.getTableName(),
																				rs
																						.getString("LIMITKEY")))
																.append(")").toString())).toString();

								if (rs.getInt("PARTITION") < rs.getInt("LOGICAL_PART"))
								{
									alterStr = new StringBuilder(String
											.valueOf(alterStr)).append(
											SWRoutine.formatCharStr(new StringBuilder(
													" ALTER  TABLE ").append(
													table.getTableCreator()).append(".").append(
													table.getTableName()).toString())).toString();
									alterStr = new StringBuilder(String
											.valueOf(alterStr))
											.append(
													SWRoutine
															.formatCharStr(new StringBuilder(
																	"     ROTATE PARTITION FIRST TO LAST ENDING AT (")
																	.append(
																			getParsedLimitKey(
																					table
																							.getTableCreator(),
																					table
																							.getTableName(),
																					rs
																							.getString("LIMITKEY")))
																	.append(") RESET;").toString()))
											.toString();
									alterStr = new StringBuilder(String.valueOf(alterStr))
											.append(" COMMIT;\r\n").toString();
								}
								if (rs.getInt("LOGICAL_PART") == 1)
								{
									rotatedAmount = rs.getInt("PARTITION")
											- rs.getInt("LOGICAL_PART");
								}
							}
							while (rs.next());

							// move the text starting at partition 1 to the front of the partition string
							int beginPos = partStr.indexOf("( PARTITION 1");
							// Reorders the partition list so the text from "( PARTITION 1" comes
							// first. Rows arrive in an order where physical partition 1 may sit
							// mid-list, and only the segment that opens with "(" can lead the
							// clause. If no row has PARTITION 1, indexOf returns -1 and substring
							// throws, which ends in a ServiceWorkoadException.
							String newPartStr = new StringBuilder(String.valueOf(partStr
									.substring(beginPos))).append(
									partStr.substring(0, beginPos)).toString();
							partStr = newPartStr;
						}
						else
						{
							// Without alterPartition a rotated table is numbered by LOGICAL_PART.
							// The opening parenthesis is written at the row whose LOGICAL_PART is
							// 1, wherever that row falls in the order.
							do
							{
								if (rs.getInt("LOGICAL_PART") == 1)
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append("(")
											.toString();
								}
								else
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append(", ")
											.toString();
								}
								partStr = new StringBuilder(String.valueOf(partStr)).append(
										" PARTITION ").append(rs.getInt("LOGICAL_PART")).append(
										"\r\n").toString();

								partStr = new StringBuilder(String.valueOf(partStr))
										.append(
												SWRoutine
														.formatCharStr(new StringBuilder(" ENDING (")
																.append(
																		getParsedLimitKey(table
																				.getTableCreator(),
																				table.getTableName(),
																				rs
																						.getString("LIMITKEY")))
																.append(")").toString())).toString();
							}
							while (rs.next());
						}
					}
					else
					{
						{
							do
							{
								if (rs.getInt("LOGICAL_PART") == 1)
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append("(")
											.toString();
								}
								else
								{
									partStr = new StringBuilder(String.valueOf(partStr)).append(", ")
											.toString();
								}
								partStr = new StringBuilder(String.valueOf(partStr)).append(
										" PARTITION ").append(rs.getInt("LOGICAL_PART")).append(
										"\r\n").toString();

								partStr = new StringBuilder(String.valueOf(partStr))
										.append(
												SWRoutine
														.formatCharStr(new StringBuilder(" ENDING (")
																.append(
																		getParsedLimitKey(table
																				.getTableCreator(),
																				table.getTableName(),
																				rs
																						.getString("LIMITKEY")))
																.append(")").toString())).toString();
							}
							while (rs.next());
						}
					}
				}

				// A table with no partition rows gets no PARTITION clause, because the closing
				// parenthesis is added only to non-empty text.
				if (partStr.length() > 0)
					partStr = new StringBuilder(String.valueOf(partStr)).append(")\r\n").toString();

				outStr = new StringBuilder(String.valueOf(outStr)).append(partStr).toString();
				rs.close();
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				sqlExecutor = null;
			}

			// The Table getters used below must return non-null strings. A null throws inside the
			// try and ends as message 06000005.
			if (table.getEditProc().trim().length() > 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append("    EDITPROC ").append(
						table.getEditProc()).append("\r\n").toString();
			}
			if (table.getValProc().trim().length() > 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append("    VALIDPROC ").append(
						table.getValProc()).append("\r\n").toString();
			}
			// Auditing A gives AUDIT ALL, C gives AUDIT CHANGES, and anything else gives no
			// clause.
			if (table.getAuditing().compareTo("A") == 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						"    AUDIT ALL \r\n").toString();
			}
			else
				if (table.getAuditing().compareTo("C") == 0)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							"    AUDIT CHANGES \r\n").toString();
				}
			// OBID is written only when the database's RoShare is O or R.
			if (table.getDatabase().getRoShare().compareTo("O") == 0
					|| table.getDatabase().getRoShare().compareTo("R") == 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append("    OBID ").append(
						table.getObid()).append("\r\n").toString();
			}
			if (table.getDataCapture().compareTo("Y") == 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						"    DATA CAPTURE CHANGES \r\n").toString();
			}
			// A ClusterType of Y is what adds WITH RESTRICT ON DROP.
			if (table.getClusterType().compareTo("Y") == 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						"    WITH RESTRICT ON DROP  \r\n").toString();
			}
			if (table.getVolatil().equalsIgnoreCase("Y"))
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append("    VOLATILE   \r\n")
						.toString();
			}
			// Encoding A, E and U map to ASCII, EBCDIC and UNICODE; any other value leaves CCSID
			// out.
			if (table.getEncodingSchema().compareTo("A") == 0)
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						"    CCSID    ASCII   \r\n").toString();
			}
			else
				if (table.getEncodingSchema().compareTo("E") == 0)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							"    CCSID    EBCDIC      \r\n").toString();
				}
				else
					if (table.getEncodingSchema().compareTo("U") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								"    CCSID    UNICODE \r\n").toString();
					}

			// APPEND clause is only generated when the target is version 9 in NFM

			if (currentVersion >= 9 && convertToVersion == 9 && convertToNFMode)
			{
				// keep the source table's APPEND setting
				if (table.getAppend().equalsIgnoreCase("Y"))
				{
					// When currentVersion is 9 or more, the source's own APPEND value is copied: Y
					// gives YES and anything else gives NO.
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							"    APPEND    YES \r\n").toString();

				}
				else
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							"    APPEND    NO \r\n").toString();
				}
			}
			// If the target is not 9 in NFM, neither this block nor the one above runs, and no
			// APPEND clause is written.
			if (currentVersion < 9 && convertToVersion == 9 && convertToNFMode)
			{
				// the source has no APPEND setting, so use the default APPEND NO
				outStr = new StringBuilder(String.valueOf(outStr)).append("    APPEND    NO \r\n")
						.toString();

			}

			// append tablespace information
			if (SWRoutine.isV9IMPDB(table.getDatabase().getDbName()))
			{
				// The changed name is written back into the Table's Database object, so it
				// persists for any other reader of that object. The second isV9IMPDB check below
				// tests the changed name.
				String ChangedDbName = SWRoutine.changeIMPDbName(table.getDatabase().getDbName());
				table.getDatabase().setDbName(ChangedDbName);
			}

			// If the name still passes isV9IMPDB, the IN clause names only the table space;
			// otherwise it names database.tablespace.
			if (SWRoutine.isV9IMPDB(table.getDatabase().getDbName()))
			{
				//if table belongs to implicit database, only append tablespace
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						SWRoutine.formatCharStr(new StringBuilder("  IN ").append(
								table.getTablespace().getTablespaceName()).append(";").toString()))
						.toString();

			}
			else
			{
				outStr = new StringBuilder(String.valueOf(outStr)).append(
						SWRoutine.formatCharStr(new StringBuilder("  IN ").append(
								table.getDatabase().getDbName()).append(".").append(
								table.getTablespace().getTablespaceName()).append(";").toString()))
						.toString();
			}

			outStr = new StringBuilder(String.valueOf(outStr)).append("COMMIT;\r\n\r\n").toString();

			// When ROTATE statements exist, the explanatory comment goes before the whole CREATE
			// text and the ALTER statements after its COMMIT. This way the table is created before
			// it is rotated.
			if (alterPartition)
			{
				if (alterStr.length() > 0)
				{
					String comment = SWRoutine
							.formatCommentedCharStr(new StringBuilder(
									"ServiceSQL detected ")
									.append(rotatedAmount)
									.append(" rotated-partition(s) for this table.  ")
									.append(
											"In order to preserve the existing table's logical to physical mapping,  the table needs to be initially created ")
									.append("with ").append(rotatedAmount)
									.append(" dummy partitions.  Then ").append(rotatedAmount)
									.append(
											" ALTER TABLE ROTATE PART commands will be executed to restore the logical to physical partition mapping. ")
									.append(
											" In this scenario, Service SQL generates the DDL using the existing limitkeys based on the physical partition.  This CREATE TABLE DDL needs to be modified. ")
									.append(
											" Change the first " + rotatedAmount
													+ " limit keys to temporary limit key values using the existing limit keys values as a model to allow the CREATE TABLE DDL to complete. ")
									.append(" Immediately following the CREATE TABLE ").append(
											rotatedAmount).append(
											" ALTER TABLE ROTATE PART commands will be performed to roll off these temporary partitions restoring ").append(
											"the logical to physical partition mapping for the table.\r\n").toString());

					outStr = new StringBuilder(String.valueOf(comment)).append(outStr).append(
							alterStr).toString();
				}
			}

			// set the create table string
			table.setTableDDLStr(outStr);

			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exitTrace(className, methodName);
			}
			// Only the distinct types are returned; the DDL itself reaches the caller through
			// setTableDDLStr on the Table.
			return udts;
		}
		catch (Throwable ex)
		{
			// Every failure in the block is caught here and wrapped again as message 06000005 with
			// creator and name. That includes the version gate exceptions, so a gate's own message
			// becomes the cause.
			String[] tokens = new String[2];
			tokens[0] = table.getTableCreator();
			tokens[1] = table.getTableName();
			if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						new StringBuilder("Failed to generate the DDL for table").append(
								tokens[0]).append(".").append(tokens[1]).toString());
			}
			throw new ServiceWorkoadException(ex, new OSCMessage("06000005", tokens));
		}
		finally
		{
			// Releases the executor only if the partition path has not already done so. Errors
			// while closing are swallowed so they cannot hide the outcome.
			try
			{
				if (rs != null)
					rs.close();
				if (sqlExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
			catch (Throwable e)
			{
			}
		}
	}

	/**
	 * Turns a LIMITKEY value into the ENDING list by pairing its comma-separated tokens, in order,
	 * with the partition key columns from a catalog query. With key columns CHAR and INTEGER,
	 * ABC,100 becomes 'ABC',100. Tokens beyond the key columns are dropped, and key columns beyond
	 * the tokens add nothing.
	 */
	private String getParsedLimitKey(String tbCreator, String tbName, String limitKeyStr)
	{
		String methodName = "getParsedLimitKey";
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(className, methodName);
		}
		try
		{
			String formatStr = "";
			int numberOfKey = 0;
			StringTokenizer st = new StringTokenizer(limitKeyStr, ",");

			tbName = SpecialCharUtil.CAndRTablename(tbName, SpecialCharUtil.PredicateUsed);
			String str = SWQueryStr.getTablePartitionColV8Str(tbCreator, tbName);
			ResultSet rs = SWRoutine.executeQuery(con, str);
			while (rs.next())
			{
				String colType = rs.getString("COLTYPE");
				if (st.hasMoreTokens())
				{
					String currentToken = st.nextToken();
					if (numberOfKey > 0)
					{
						formatStr = new StringBuilder(String.valueOf(formatStr)).append(",")
								.toString();
						numberOfKey++;
					}
					// From currentVersion 9, a token of X'FF' or MAXVALUE becomes MAXVALUE
					// whatever the column type.
					if (currentVersion >= 9
							&& (currentToken.equalsIgnoreCase("X'FF'") || currentToken
									.equalsIgnoreCase("MAXVALUE")))
					{
						formatStr = new StringBuilder(String.valueOf(formatStr)).append("MAXVALUE")
								.toString();
					}
					else
						if (colType.compareTo("CHAR    ") == 0
								|| colType.compareTo("VARCHAR ") == 0
								|| colType.compareTo("LONGVAR ") == 0
								|| colType.compareTo("GRAPHIC ") == 0
								|| colType.compareTo("VARG    ") == 0
								|| colType.compareTo("LONGVARG") == 0
								|| colType.compareTo("DATE    ") == 0
								|| colType.compareTo("TIME    ") == 0
								|| colType.compareTo("TIMESTMP") == 0)
						{
							// Character, graphic, date, time and timestamp values are quoted,
							// unless the token already starts or ends with a quote.
							if (currentToken.startsWith("'") || currentToken.endsWith("'"))
							{
								formatStr = new StringBuilder(String.valueOf(formatStr)).append(
										currentToken).toString();
							}
							else
							{
								formatStr = new StringBuilder(String.valueOf(formatStr)).append(
										"'").append(currentToken).append("'").toString();
							}
						}
						else
						{
							formatStr = new StringBuilder(String.valueOf(formatStr)).append(
									currentToken).toString();
						}
					numberOfKey++;
				}
			}
			rs.close();

			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exitTrace(className, methodName);
			}
			return formatStr;

		}
		catch (Throwable ex)
		{
			// Any failure is logged and the raw LIMITKEY is returned, so the DDL still gets an
			// ENDING value and no exception leaves this method.
			String[] tokens = new String[2];
			tokens[0] = tbCreator;
			tokens[1] = tbName;
			if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						new StringBuilder("Failed to generate the DDL for table").append(
								tokens[0]).append(".").append(tokens[1]).toString());
			}
			// return original string if exception occurs
			return limitKeyStr;
		}
	}

	/**
	 * Fills the Table's statistics strings in a fixed order, each from its own builder. No
	 * exception is caught here, so a failing builder stops the ones after it.
	 */
	void generateStatStr(Table table) throws ServiceWorkoadException
	{
		String methodName = "generateStatStr";
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(className, methodName, new StringBuilder("Table:").append(
					table.getTableCreator()).append(".").append(table.getTableName()).toString());
		}
		// generate string for table statistics
		GenSystabStatsStr genSystabStatsStr = new GenSystabStatsStr(convertToVersion, currentVersion,
				table, con);
		table.setSystabstatsStr(genSystabStatsStr.genStr());

		// generate string for table space statistics
		GenSysTableSpaceStr genSysTableSpaceStr = new GenSysTableSpaceStr(convertToVersion,
				currentVersion, table, con);
		table.setSystableSpaceStr(genSysTableSpaceStr.genStr());

		// generate string for index statistics
		GenSysIndexesStr genSysIndexesStr = new GenSysIndexesStr(convertToVersion, currentVersion,
				table, con, convertToNFMode);
		// The builders differ in argument order: GenSysIndexesStr takes convertToNFMode after the
		// connection, while GenSysColDistStr takes it before the table.
		table.setSysIndexesStr(genSysIndexesStr.genStr());

		// generate string for column statistics
		GenSysColumnsStr genSysColumnsStr = new GenSysColumnsStr(convertToVersion, currentVersion,
				table, con);
		table.setSysColumnsStr(genSysColumnsStr.genStr());

		// generate string for column statistics used for parallelism
		if (parallelism)
		{
			// Built only when parallelism is set; otherwise setSysColStatsStr is never called and
			// that Table string keeps its earlier value.
			GenSysColStatsStr genSysColStatsStr = new GenSysColStatsStr(convertToVersion,
					currentVersion, table, con);
			table.setSysColStatsStr(genSysColStatsStr.genStr());

		}

		// generate string for column distribution statistics
		GenSysColDistStr genSysColDistStr = new GenSysColDistStr(convertToVersion, currentVersion,
				convertToNFMode, table, con);
		table.setSysColDistStr(genSysColDistStr.genStr());

		// generate string for key targets
		if (currentVersion >= 9)
		{
			// The key target builders take no Table in their constructor; the table is passed to
			// genStr instead. Both run only from currentVersion 9.
			GenSysKeyTargetsStr genSysKeyTargetsStr = new GenSysKeyTargetsStr(convertToVersion,
					currentVersion, convertToNFMode, con);
			table.setSysKeyTargetsStr(genSysKeyTargetsStr.genStr(table));

			// get string for key target distributions statistics
			GenSysKeyTgtDistStr genSysKeyTgtDistStr = new GenSysKeyTgtDistStr(convertToVersion,
					currentVersion, convertToNFMode, con);
			table.setSysKeyTgtDistStr(genSysKeyTgtDistStr.genStr(table));
		}
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Builds one ALTER TABLE with ADD CONSTRAINT and FOREIGN KEY per relationship from the foreign
	 * key rows, passing each piece through formatCommentedCharStr, and stores the result on the
	 * Table. If there are no rows, an empty string is stored.
	 */
	void genForeignKeyConstraintStmt(Table table) throws ServiceWorkoadException
	{
		String methodName = "genForeignKeyConstraintStmt";
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(className, methodName, new StringBuilder("Table:").append(
					table.getTableCreator()).append(".").append(table.getTableName()).toString());
		}
		String outStr = "";
		String str;
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// From currentVersion 8 the V8 query is read and ENFORCED or NOT ENFORCED is added;
		// earlier versions end each statement with a *; line.
		if (currentVersion >= 8)
			str = SWQueryStr.getForeignKeyV8Str(table.getTableCreator(), tableName);
		else
			str = SWQueryStr.getForeignKeyV7Str(table.getTableCreator(), tableName);
		try
		{
			ResultSet rs = SWRoutine.executeQuery(con, str);

			while (rs.next())
			{
				// COLSEQ 1 starts a new statement with RELNAME. Later columns are appended, and
				// the row whose COLSEQ equals COLCOUNT closes the column list and adds REFERENCES.
				if (rs.getInt("COLSEQ") == 1)
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr(new StringBuilder("ALTER TABLE \"")
									.append(table.getTableCreator()).append("\".\"").append(
											table.getTableName()).append("\"").toString()))
							.toString();
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr(new StringBuilder("ADD CONSTRAINT ")
									.append(rs.getString("RELNAME")).toString())).toString();
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr(new StringBuilder("FOREIGN KEY (")
									.append(rs.getString("COLNAME")).toString())).toString();
				}
				else
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr(new StringBuilder(", ").append(
									rs.getString("COLNAME")).toString())).toString();
				}
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT"))
				{
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr(")")).toString();
					// DELETERULE C, A, R and N map to CASCADE, NO ACTION, RESTRICT and SET NULL.
					// Any other value writes no REFERENCES clause.
					if (rs.getString("DELETERULE").compareTo("C") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCommentedCharStr(new StringBuilder("REFERENCES ")
										.append(rs.getString("REFTBCREATOR")).append(".").append(
												rs.getString("REFTBNAME")).append(" ON DELETE CASCADE")
										.toString())).toString();
					}
					if (rs.getString("DELETERULE").compareTo("A") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCommentedCharStr(new StringBuilder("REFERENCES ")
										.append(rs.getString("REFTBCREATOR")).append(".").append(
												rs.getString("REFTBNAME")).append(
												" ON DELETE NO ACTION").toString())).toString();
					}
					if (rs.getString("DELETERULE").compareTo("R") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCommentedCharStr(new StringBuilder("REFERENCES ")
										.append(rs.getString("REFTBCREATOR")).append(".").append(
												rs.getString("REFTBNAME")).append(
												" ON DELETE RESTRICT").toString())).toString();
					}
					if (rs.getString("DELETERULE").compareTo("N") == 0)
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								SWRoutine.formatCommentedCharStr(new StringBuilder("REFERENCES ")
										.append(rs.getString("REFTBCREATOR")).append(".").append(
												rs.getString("REFTBNAME")).append(
												" ON DELETE SET NULL").toString())).toString();
					}
					if (currentVersion >= 8)
					{
						if (rs.getString("ENFORCED").compareTo("Y") == 0)
						{
							outStr = new StringBuilder(String.valueOf(outStr)).append(
									SWRoutine.formatCommentedCharStr("ENFORCED;")).toString();
						}
						else
						{
							outStr = new StringBuilder(String.valueOf(outStr)).append(
									SWRoutine.formatCommentedCharStr("NOT ENFORCED;")).toString();
						}
					}
					else
					{
						outStr = new StringBuilder(String.valueOf(outStr)).append(
								"*;\r\n").toString();
					}

					// Every statement, whatever its version branch, ends with the same RETCODE
					// line.
					outStr = new StringBuilder(String.valueOf(outStr)).append(
							SWRoutine.formatCommentedCharStr("RETCODE=SQLCHECK(0, -204);")).toString();
				}
			}// while loop

			rs.close();
			table.setForeignKeyConstraintStr(outStr);

			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.exitTrace(className, methodName);
			}
		}
		catch (Throwable ex)
		{
			// Failures while reading the rows are logged and rethrown as message 06000015 with
			// creator and name.
			String[] tokens = new String[2];
			tokens[0] = table.getTableCreator();
			tokens[1] = table.getTableName();
			if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) {
				SWRoutine
						.exceptionLogTrace(
								ex,
								className,
								methodName,
								new StringBuilder(
										"Failed to generate the statement which which will alter foreign key constraint for the table ")
										.append(tokens[0]).append(".").append(tokens[1]).toString());
			}
			throw new ServiceWorkoadException(ex, new OSCMessage("06000015", tokens));
		}
	}
}
