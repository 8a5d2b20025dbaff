/*
 * Builds the CREATE INDEX DDL text for one table by reading catalog rows and turning them into SQL
 * clauses. generateIndexDDL runs a version-specific query that returns one row per key column per
 * index. The row with COLSEQ 1 opens an index statement and the row where COLSEQ equals COLCOUNT
 * closes it. On that closing row, follow-up queries fetch partition and storage details. Indexes
 * on expressions are handed to createIndexExpression, which builds its own statement from further
 * queries. Storage group names and buffer pool names are added to the caller's list and set. The
 * finished text is stored on the Table, and every cloned connection is released on both the normal
 * and the failure path.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Holds the source and target version settings and the shared collections for one conversion, and
 * writes index DDL for each table passed to generateIndexDDL.
 */
class IndexDDLGenerator
{

	/**
	 * Target version; it is compared with 8 and 9 to decide whether NOT CLUSTER, PADDED, COMPRESS
	 * and the expression and XML index clauses are allowed.
	 */
	int convertToVersion;

	/**
	 * Target new-function-mode flag; expression and XML indexes need it together with a target
	 * version of exactly 9, or generation throws.
	 */
	boolean convertToNFMode;

	/**
	 * Source new-function-mode flag; with version 9 it selects the V9 query and turns on the
	 * IX_EXTENSION_TYPE checks, since that column is read only under this flag.
	 */
	boolean currentNFM;

	/**
	 * Source version; it selects the catalog query: 9 NFM uses V9, 9 non-NFM or 8 uses V8, 7 or 6
	 * uses V6, and 5 uses V5. Any other value leaves the query string empty.
	 */
	int currentVersion;

	/**
	 * Overwritten at the start of every generateIndexDDL call, so it holds the table most recently
	 * processed.
	 */
	String tbCreator;

	/**
	 * Holds the table name after SpecialCharUtil.CAndRTablename has been applied; it is this form
	 * that is quoted into the ON clause and passed to the queries.
	 */
	String tbName;

	/**
	 * Never queried directly; every query runs on a clone made by
	 * ConnectionFactory.cloneConnection, and that clone is released afterwards.
	 */
	Connection con;

	/**
	 * When true, each storage group becomes SYSDEFLT, quantities become PRIQTY 48 and SECQTY 48,
	 * and most indexes get DEFINE NO.
	 */
	boolean edited;

	/**
	 * Caller-owned list that receives a Stogroup for each new STORNAME seen; it must accept add
	 * calls.
	 */
	private List listOfStogroups;

	/**
	 * Caller-owned set that receives each non-blank BPOOL value through addBufferpoolName.
	 */
	private Set listOfBufferpools;

	private String className;

	IndexDDLGenerator(int convertToVersion, int currentVersion,
			Connection con, boolean edited, List listOfStogroups,
			boolean convertToNFMode, Set listOfBufferpools, boolean currentNFM)
	{
		this.className = this.getClass().getName();
		this.convertToVersion = convertToVersion;

		this.currentVersion = currentVersion;

		this.con = con;

		this.edited = edited;

		this.listOfStogroups = listOfStogroups;
		this.convertToNFMode = convertToNFMode;
		this.listOfBufferpools = listOfBufferpools;
		this.currentNFM = currentNFM;
	}

	/**
	 * Does a linear, case-sensitive scan using equals on getStogroupName; a null name or a null
	 * list answers false.
	 */
	private boolean storageGroupExist(List groups, String sgname)
	{
		if (sgname == null || groups == null)
			return false;

		int count = groups.size();
		for (int i = 0; i < count; i++)
		{
			// Every element must be a Stogroup, or the cast throws ClassCastException.
			Stogroup g = (Stogroup) groups.get(i);
			if (sgname.equals(g.getStogroupName()))
				return true;
		}

		return false;
	}

	/*
	 * Generates the CREATE INDEX DDL for the indexes of the given table.
	 */
	void generateIndexDDL(Table table, boolean isAuxTable)
			throws ServiceWorkoadException
	{

		// The code relies on the main result rows arriving grouped by index and in COLSEQ order.
		// Example for index C.IX on columns A (ORDERING D) and B: row 1 writes CREATE INDEX
		// "C"."IX" ON "creator"."table"("A" DESC , and row 2 writes "B" ASC ) followed by the
		// remaining clauses.
		String methodName = "generateIndexDDL";
		SWRoutine.entryTrace(className, methodName,
				new StringBuilder().append("Table:")
						.append(table.getTableCreator()).append(".")
						.append(table.getTableName()).append(" IsAuxTable:")
						.append(isAuxTable).toString());

		tbCreator = table.getTableCreator();
		// Only the table name is transformed; the creator is used as given.
		tbName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);

		// Accumulates the statements for every index of the table; each finished index ends with
		// ";" and COMMIT;.
		String outStr = "";
		String sqlStr = "";
		String partSqlStr = "";
		// The connections, executors and result sets are declared outside the try so that the
		// catch block can release whichever ones are still open.
		Connection childOne = null;
		DynamicSQLExecutor sqlExe1 = null;
		ResultSet rs = null;
		Connection child = null;
		DynamicSQLExecutor sqlExe2 = null;
		ResultSet rs1 = null;

		try
		{

			// Example: currentVersion 9 with currentNFM false takes the V8 query, so none of the
			// IX_EXTENSION_TYPE branches later in the method are reached.
			if (currentVersion == 9)
			{

				if (currentNFM)
					sqlStr = SWQueryStr.getCreateIndexV9Str(tbCreator, tbName);
				else
					sqlStr = SWQueryStr.getCreateIndexV8Str(tbCreator, tbName);
			} else
			{

				if (currentVersion == 8)
					sqlStr = SWQueryStr.getCreateIndexV8Str(tbCreator, tbName);
				else
				{

					if ((currentVersion == 7) || (currentVersion == 6))
						sqlStr = SWQueryStr.getCreateIndexV6Str(tbCreator,
								tbName);
					else
					{

						if (currentVersion == 5)
							sqlStr = SWQueryStr.getCreateIndexV5Str(tbCreator,
									tbName);
					}

				}
			}

			childOne = ConnectionFactory.cloneConnection(con);
			sqlExe1 = SQLExecutorFactory
					.newDynamicSQLExecutor(childOne);

			sqlExe1.setSQLStatement(sqlStr);
			rs = sqlExe1.executeQuery();

			// These flags are declared outside the loop because they are set on an index's COLSEQ
			// 1 row and read later on that index's last-column row.
			boolean DPSI = false;
			boolean partitioned = false;

			while (rs.next())
			{
				// skip rows whose UNIQUERULE is 'X'
				if (currentVersion >= 9
						&& (rs.getString("UNIQUERULE").equalsIgnoreCase("X")))
				{
					continue;
				}
				// index on expression (type 'S'): only kept when converting
				// to V9 NFM, otherwise the conversion fails

				if (currentVersion >= 9
						&& currentNFM
						&& (rs.getString("IX_EXTENSION_TYPE")
								.equalsIgnoreCase("S")))
				{
					// For an expression index only the COLSEQ 1 row produces output, because
					// createIndexExpression builds the whole statement; the continue below skips
					// every other row of that index.
					if (rs.getInt("COLSEQ") == 1)
					{
						if (convertToVersion == 9 && convertToNFMode)
						{
							outStr = outStr
									+ createIndexExpression(tbCreator,
											tbName, rs);
						} else
						{
							// throw an exception
							String[] tokens = new String[4];
							tokens[0] = "9(NFM)";
							// Example: a target of 8 without NFM gives the token "8(NFM:false)".
							tokens[1] = String.valueOf(convertToVersion)
									+ "(NFM:" + convertToNFMode + ")";
							tokens[2] = "Index on expression";
							tokens[3] = rs.getString("NAME");

							SWRoutine.errorLogTrace(className, methodName,
									new StringBuilder()
											.append("Failed to convert from version")
											.append(tokens[0])
											.append("to version")
											.append(tokens[1])
											.append("for the ")
											.append(tokens[2])
											.append(":").append(tokens[3])
											.toString());

							// This exception is caught by the method's own catch block, so the
							// caller receives it wrapped as the cause of a new
							// ServiceWorkoadException.
							throw new ServiceWorkoadException(
									null,
									new OSCMessage("26999999", tokens));
						}
					}
					continue;
				}

				String orderStr = "";
				String endStr = "";

				// Any ORDERING value other than D produces ASC.
				if (rs.getString("ORDERING").compareTo("D") == 0)
					orderStr = " DESC ";
				else
					orderStr = " ASC ";

				// Key columns of XML indexes (type V) carry no ASC or DESC keyword.
				if (currentVersion >= 9
						&& currentNFM
						&& (rs.getString("IX_EXTENSION_TYPE")
								.equalsIgnoreCase("V")))
				{
					orderStr = "";
				}

				// The last key column closes the column list with ")"; every earlier column is
				// followed by ", ".
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT"))
				{
					endStr = ")";
				} else
				{
					endStr = ", ";
				}
				// Index Create Clause
				if (rs.getInt("COLSEQ") == 1)
				{
					// UNIQUERULE U, P, C, R or G gives UNIQUE, N gives UNIQUE WHERE NOT NULL, and
					// any other value adds no keyword.
					String uniqueStr = "";
					if ((rs.getString("UNIQUERULE").compareTo("U") == 0)
							|| (rs.getString("UNIQUERULE").compareTo("P") == 0)
							|| (rs.getString("UNIQUERULE").compareTo("C") == 0)
							|| (rs.getString("UNIQUERULE").compareTo("R") == 0)
							|| (rs.getString("UNIQUERULE").compareTo("G") == 0))
					{
						uniqueStr = " UNIQUE ";
					} else if (rs.getString("UNIQUERULE").compareTo("N") == 0)
					{
						uniqueStr = " UNIQUE WHERE NOT NULL ";
					}
					String typeStr = "";
					// A TYPE clause is written only for source version 5 or lower: INDEXTYPE 2
					// gives TYPE 2 and anything else gives TYPE 1.
					if (currentVersion <= 5)
					{
						if (rs.getString("INDEXTYPE").compareTo("2") == 0)
							typeStr = " TYPE 2 ";
						else
							typeStr = " TYPE 1 ";
					}

					// INDEXTYPE D marks a data-partitioned secondary index and P a partitioned
					// index. Both cause PARTITIONED to be written, and D also suppresses the
					// per-partition PART list.
					if (rs.getString("INDEXTYPE").compareTo("D") == 0)
					{
						DPSI = true;
					} else
					{
						DPSI = false;
					}

					if (rs.getString("INDEXTYPE").compareTo("P") == 0)
					{
						partitioned = true;
					} else
					{
						partitioned = false;
					}

					outStr += "CREATE " + typeStr + uniqueStr + " INDEX \r\n";
					outStr = outStr
							+ SWRoutine.formatCharStr("\""
									+ rs.getString("CREATOR") + "\".\""
									+ rs.getString("NAME") + "\"");

					// Auxiliary tables get an ON clause with no column list, and their later
					// key-column rows add nothing.
					if (isAuxTable)
					{
						// index on auxiliary table
						outStr = outStr
								+ SWRoutine.formatCharStr(" ON \""
										+ tbCreator + "\".\"" + tbName + "\"");
					} else
					{
						String colName = rs.getString("COLNAME");
						colName = "\"" + colName + "\"";
						outStr = outStr
								+ SWRoutine.formatCharStr(" ON \""
										+ tbCreator + "\".\"" + tbName
										+ "\"(");
						outStr = outStr
								+ SWRoutine.formatCharStr(colName + orderStr
										+ endStr);
					}
				} else
				{ // add columns value
					if (!isAuxTable)
					{
						outStr = outStr
								+ SWRoutine.formatCharStr("\""
										+ rs.getString("COLNAME") + "\""
										+ orderStr + endStr);
					}
				}
				// Index Other Clause
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT"))
				{
					// XML index (type 'V'): GENERATE KEY USING XMLPATTERN
					// clause, only when converting to V9 NFM
					if (currentVersion >= 9
							&& currentNFM
							&& (rs.getString("IX_EXTENSION_TYPE")
									.equalsIgnoreCase("V")))
					{
						// Example: TYPENAME VARCHAR with LENGTH 50 produces AS SQL VARCHAR (50),
						// and DECFLOAT always produces DECFLOAT (34). Any other type name leaves
						// AS SQL with no type after it.
						if (convertToVersion == 9 && convertToNFMode)
						{
							outStr = outStr + " GENERATE KEY USING XMLPATTERN\r\n";
							outStr = outStr
									+ SWRoutine.formatCharStr(" '"
											+ rs.getString("DERIVED_FROM")
											+ "'");

							outStr = outStr + " AS SQL ";

							if ((rs.getString("TYPENAME").trim()
									.equalsIgnoreCase("VARCHAR")))
								outStr = outStr + "VARCHAR ("
										+ rs.getString("LENGTH") + ")\r\n";
							else if (rs.getString("TYPENAME").trim()
									.equalsIgnoreCase("DECFLOAT"))
								outStr = outStr + "DECFLOAT (34)\r\n";
						} else
						{
							String[] tokens = new String[4];
							tokens[0] = "9(NFM)";
							tokens[1] = String.valueOf(convertToVersion)
									+ "(NFM:" + convertToNFMode + ")";
							tokens[2] = "XML Index";
							tokens[3] = rs.getString("CREATOR") + "."
									+ rs.getString("NAME");

							SWRoutine.errorLogTrace(className, methodName,
									new StringBuilder()
											.append("Failed to convert from version")
											.append(tokens[0])
											.append("to version")
											.append(tokens[1])
											.append("for the ")
											.append(tokens[2])
											.append(":").append(tokens[3])
											.toString());
							throw new ServiceWorkoadException(
									null,
									new OSCMessage("26999999", tokens));
						}
					}
					// insert the SUBPAGES clause

					String xsubPages = "";
					// SUBPAGES is set only when INDEXTYPE is blank: PGSIZE 4096→1, 2048→2, 1024→4,
					// 512→8 and 256→16, and other sizes give none. It is appended after the
					// storage clauses, not here.
					if (rs.getString("INDEXTYPE").trim().length() == 0)
					{
						if (rs.getInt("PGSIZE") == 4096)
						{
							xsubPages = " SUBPAGES 1 \r\n ";
						} else if (rs.getInt("PGSIZE") == 2048)
						{
							xsubPages = " SUBPAGES 2  \r\n ";
						} else if (rs.getInt("PGSIZE") == 2048)
						{
							xsubPages = " SUBPAGES 2  \r\n ";
						} else if (rs.getInt("PGSIZE") == 1024)
						{
							xsubPages = " SUBPAGES 4  \r\n ";
						} else if (rs.getInt("PGSIZE") == 512)
						{
							xsubPages = " SUBPAGES 8  \r\n ";
						} else if (rs.getInt("PGSIZE") == 256)
						{
							xsubPages = " SUBPAGES 16 \r\n ";
						} else
						{
							xsubPages = "";
						}
					}
					String xCluster = "";
					// NOT CLUSTER requires both versions to be at least 8 and an NFM target. XML
					// and auxiliary indexes force a blank value, and a blank value adds nothing
					// because of the trim check below.
					if (rs.getString("CLUSTERING").compareTo("Y") == 0)
					{
						xCluster = " CLUSTER ";
					} else
					{
						if (convertToVersion >= 8 && currentVersion >= 8
								&& convertToNFMode)
						{
							xCluster = "  NOT CLUSTER ";
						} else
						{
							xCluster = " ";
						}
					}

					if (currentVersion >= 9
							&& currentNFM
							&& (rs.getString("IX_EXTENSION_TYPE")
									.equalsIgnoreCase("V")))
					{
						xCluster = " ";
					}
					if (isAuxTable)
					{
						xCluster = " ";
					}

					if (xCluster.trim().length() > 0)
					{
						outStr += xCluster + "\r\n";
					}
					if (DPSI || partitioned)
					{
						outStr += " PARTITIONED \r\n";
					}

					// PADDED or NOT PADDED is written under the same version condition as NOT
					// CLUSTER and is dropped for XML indexes.
					if (convertToVersion >= 8 && currentVersion >= 8
							&& convertToNFMode)
					{
						String padStr = "";
						if (rs.getString("PADDED").compareTo("Y") == 0)
						{
							padStr += "   PADDED      \r\n";
						} else
						{
							padStr += "   NOT PADDED \r\n";
						}
						// V9 index type 'V' --> no PADDED/NOT PADDED
						if (currentVersion >= 9
								&& currentNFM
								&& (rs.getString("IX_EXTENSION_TYPE")
										.equalsIgnoreCase("V")))
						{
							padStr = "";
						}
						outStr += padStr;
					}

					// Collects the partition clauses from the partition query. If it stays empty,
					// the code tries the non-partitioned query and then the DPSI query.
					String outStr1 = "";

					partSqlStr = SWQueryStr.getIndexPartStr(
							rs.getString("CREATOR"), rs.getString("NAME"));
					// Each follow-up query gets its own clone, which is released right afterwards.
					// The locals are then set to null so the catch block does not release them a
					// second time.
					child = ConnectionFactory.cloneConnection(con);
					sqlExe2 = SQLExecutorFactory
							.newDynamicSQLExecutor(child);
					sqlExe2.setSQLStatement(partSqlStr);
					rs1 = sqlExe2.executeQuery();

					while (rs1.next())
					{
						// The original STORNAME is recorded in the shared list before edited mode
						// replaces it with SYSDEFLT.
						String storName = rs1.getString("STORNAME");
						if (storName != null
								&& !storageGroupExist(listOfStogroups, storName))
							listOfStogroups.add(new Stogroup(storName));

						if (edited)
						{
							storName = "SYSDEFLT";
						}

						String partType = "";

						// For a DPSI no PART clause is built, and the block below is skipped
						// entirely, so outStr1 stays empty and the fallback queries run.
						if (!DPSI)
						{
							partType = " PART " + rs1.getString("PARTITION");
						}

						String usingType = "";

						// PQTY is compared here as the string "0" to choose USING VCAT; any other
						// value uses the storage group.
						if (rs1.getString("PQTY").compareTo("0") == 0)
						{
							usingType = "USING VCAT " + rs1.getString("VCATNAME");
						} else
						{
							usingType = " USING STOGROUP " + storName;
						}
						String pqtyType = "";
						if (edited)
						{
							pqtyType = " PRIQTY 48";

						} else
						{
							// Example: PQTY 12 gives PRIQTY 48. PQTY -1 first gives -4, and the
							// next check replaces that with PRIQTY -1.
							if (rs1.getInt("PQTY") != 0)
							{
								pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
							}

							if (rs1.getInt("PQTY") == -1)
							{
								pqtyType = " PRIQTY -1";
							}
						}
						String sqtyType = "";
						if (edited)
						{
							sqtyType = " SECQTY 48";
						} else
						{
							if (rs1.getInt("SQTY") != 0)
							{
								sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;
							}

							if (rs1.getInt("SQTY") == -1)
							{
								sqtyType = " SECQTY -1";
							}
						}
						String eraseType = "";

						// The ERASE rule comes from the index row, not the partition row, and a
						// blank STORNAME drops the ERASE clause.
						if (rs.getString("ERASERULE").compareTo("Y") == 0)
							eraseType = " ERASE YES ";
						else
							eraseType = " ERASE NO  ";

						if (rs1.getString("STORNAME").trim().length() == 0)
							eraseType = "";

						String gbpCacheType = "";
						// GBPCACHE A gives ALL, N gives NONE, and any other value gives CHANGED.
						if (rs1.getString("GBPCACHE").compareTo("A") == 0)
						{
							gbpCacheType = " GBPCACHE ALL ";
						} else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
						{
							gbpCacheType = " GBPCACHE NONE  ";
						} else
						{
							gbpCacheType = " GBPCACHE CHANGED  ";
						}
						if (!DPSI)
						{
							// The opening parenthesis is written only for PARTITION 1; every other
							// partition is preceded by ", ". The list is closed where outStr1 is
							// appended to the statement.
							if (rs1.getInt("PARTITION") == 1)
							{
								outStr1 += "(";

							} else
							{
								outStr1 += ", ";
							}

							outStr1 += partType + "\r\n";

							String limitkey = rs1.getString("LIMITKEY");

							// quote the date parts of the limit key
							if (limitkey != null && limitkey.indexOf('-') >= 0)
							{
								StringTokenizer tokenizer = new StringTokenizer(
										limitkey, ",");
								String tmp = "";
								boolean isFirst = true;

								while (tokenizer.hasMoreElements())
								{
									String partOfLimitkey = tokenizer
											.nextToken();
									if (isDateType(partOfLimitkey))
									{
										if (isFirst)
										{
											tmp += "'" + partOfLimitkey + "'";
											isFirst = false;
										} else
										{
											tmp += " ,'" + partOfLimitkey
													+ "'";
										}
									} else
									{
										if (isFirst)
										{
											tmp += partOfLimitkey;
											isFirst = false;
										} else
										{
											tmp += " ," + partOfLimitkey;
										}
									}

								}
								limitkey = tmp;
							}

							outStr1 = outStr1
									+ SWRoutine.formatCharStr(" VALUES("
											+ limitkey + ")");

							outStr1 += usingType + " " + pqtyType + " "
									+ sqtyType + " \r\n" + eraseType + "\r\n";

							outStr1 = outStr1 + " FREEPAGE "
									+ rs1.getInt("FREEPAGE") + " PCTFREE "
									+ rs1.getInt("PCTFREE") + "\r\n";

							outStr1 += gbpCacheType;
						}
					}
					rs1.close();
					SQLExecutorFactory.releaseSQLExecutor(sqlExe2);
					ConnectionFactory.releaseConnection(child);
					rs1 = null;
					sqlExe2 = null;
					child = null;

					// outStr1 is empty here when the index is a DPSI or when the partition query
					// returned no rows.
					if (outStr1.length() <= 0)
					{
						String indName = rs.getString("CREATOR");
						partSqlStr = SWQueryStr.getNonPartIndexStr(
								rs.getString("CREATOR"), rs.getString("NAME"));
						child = ConnectionFactory.cloneConnection(con);
						sqlExe2 = SQLExecutorFactory.newDynamicSQLExecutor(child);
						sqlExe2.setSQLStatement(partSqlStr);
						rs1 = sqlExe2.executeQuery();

						// Each row assigns outStr1 afresh rather than appending to it, so if
						// several rows come back only the last row's clauses remain.
						while (rs1.next())
						{
							String storName = rs1.getString("STORNAME");
							if (storName != null
									&& !storageGroupExist(listOfStogroups,
											storName))
								listOfStogroups.add(new Stogroup(storName));

							if (edited)
								storName = "SYSDEFLT";

							String usingType = "";
							if (rs1.getString("PQTY").compareTo("0") == 0)
							{
								usingType = "USING VCAT " + rs1.getString("VCATNAME");
							} else
							{
								usingType = "USING STOGROUP " + storName;
							}
							String pqtyType = "";
							if (edited)
							{
								pqtyType = " PRIQTY 48";

							} else
							{
								if (rs1.getInt("PQTY") != 0)
								{
									pqtyType = " PRIQTY " + rs1.getInt("PQTY")
											* 4;
								}

								if (rs1.getInt("PQTY") == -1)
								{
									pqtyType = " PRIQTY -1";
								}
							}
							String sqtyType = "";
							if (edited)
							{
								sqtyType = " SECQTY 48";
							} else
							{
								if (rs1.getInt("SQTY") != 0)
								{
									sqtyType = " SECQTY " + rs1.getInt("SQTY")
											* 4;
								}
								if (rs1.getInt("SQTY") == -1)
								{
									sqtyType = " SECQTY -1";
								}
							}

							String eraseType = "";

							if (rs.getString("ERASERULE").compareTo("Y") == 0)
								eraseType = " ERASE YES ";
							else
								eraseType = " ERASE NO  ";

							if (rs1.getString("STORNAME").trim().length() == 0)
								eraseType = "";

							String gbpCacheType = "";
							if (rs1.getString("GBPCACHE").compareTo("A") == 0)
							{
								gbpCacheType = " GBPCACHE ALL ";
							} else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
							{
								gbpCacheType = " GBPCACHE NONE  ";
							} else
							{
								gbpCacheType = " GBPCACHE CHANGED  ";
							}

							outStr1 = usingType + " " + pqtyType + " "
									+ sqtyType + " \r\n" + eraseType + "\r\n";

							outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE")
									+ " PCTFREE " + rs1.getInt("PCTFREE")
									+ "\r\n";
							outStr1 += gbpCacheType;
						}
						rs1.close();
						SQLExecutorFactory.releaseSQLExecutor(sqlExe2);
						ConnectionFactory.releaseConnection(child);
						rs1 = null;
						sqlExe2 = null;
						child = null;

						// If the non-partitioned query yielded nothing, the DPSI query is tried
						// next. If that also yields nothing, the statement gets no storage
						// clauses.
						if (outStr1.length() > 0)
						{
							outStr = outStr + outStr1 + "\r\n";

						} else
						{
							partSqlStr = SWQueryStr.getDPSIndexStr(
									rs.getString("CREATOR"),
									rs.getString("NAME"));
							child = ConnectionFactory.cloneConnection(con);
							sqlExe2 = SQLExecutorFactory.newDynamicSQLExecutor(child);
							sqlExe2.setSQLStatement(partSqlStr);
							rs1 = sqlExe2.executeQuery();

							// Builds the same USING, quantity, ERASE, FREEPAGE, PCTFREE and
							// GBPCACHE text as the other two queries; again only the last row's
							// text remains.
							while (rs1.next())
							{
								String storName = rs1.getString("STORNAME");
								if (storName != null
										&& !storageGroupExist(listOfStogroups,
												storName))
									listOfStogroups.add(new Stogroup(storName));

								if (edited)
									storName = "SYSDEFLT";

								String usingType = "";
								if (rs1.getString("PQTY").compareTo("0") == 0)
								{
									usingType = "USING VCAT " + rs1.getString("VCATNAME");
								} else
								{
									usingType = "USING STOGROUP " + storName;
								}

								String pqtyType = "";
								if (edited)
								{
									pqtyType = " PRIQTY 48";
								} else
								{
									if (rs1.getInt("PQTY") != 0)
									{
										pqtyType = " PRIQTY "
												+ rs1.getInt("PQTY") * 4;
									}
									if (rs1.getInt("PQTY") == -1)
									{
										pqtyType = " PRIQTY -1";
									}
								}
								String sqtyType = "";
								if (edited)
								{
									sqtyType = " SECQTY 48";
								} else
								{
									if (rs1.getInt("SQTY") != 0)
									{
										sqtyType = " SECQTY "
												+ rs1.getInt("SQTY") * 4;
									}
									if (rs1.getInt("SQTY") == -1)
									{
										sqtyType = " SECQTY -1";
									}
								}

								String eraseType = "";

								if (rs.getString("ERASERULE").compareTo("Y") == 0)
									eraseType = " ERASE YES ";
								else
									eraseType = " ERASE NO  ";

								if (rs1.getString("STORNAME").trim().length() == 0)
									eraseType = "";

								String gbpCacheType = "";
								if (rs1.getString("GBPCACHE").compareTo("A") == 0)
								{
									gbpCacheType = " GBPCACHE ALL ";
								} else if (rs1.getString("GBPCACHE")
										.compareTo("N") == 0)
								{
									gbpCacheType = " GBPCACHE NONE  ";
								} else
								{
									gbpCacheType = " GBPCACHE CHANGED  ";
								}

								outStr1 = usingType + " " + pqtyType + " "
										+ sqtyType + " \r\n" + eraseType
										+ "\r\n";

								outStr1 += " FREEPAGE "
										+ rs1.getInt("FREEPAGE") + " PCTFREE "
										+ rs1.getInt("PCTFREE") + "\r\n";
								outStr1 += gbpCacheType;
							}
							rs1.close();
							SQLExecutorFactory.releaseSQLExecutor(sqlExe2);
							ConnectionFactory.releaseConnection(child);
							rs1 = null;
							sqlExe2 = null;
							child = null;

							if (outStr1.length() > 0)
							{
								outStr = outStr + outStr1 + "\r\n";

							}

						}

					} else
					{
						// Closes the PART list that was opened at PARTITION 1.
						outStr += outStr1 + ")\r\n";
					}

					// insert the SUBPAGES clause
					outStr += xsubPages;

					// insert the COPY clause

					if (currentVersion >= 6
							&& rs.getString("COPY").compareTo("Y") == 0)
						outStr += " COPY YES ";

					// insert the PIECESIZE clause
					if (rs.getInt("PIECESIZE") != 0)
					{
						// Exact sizes from 256 to 4194304 in powers of two are written with a K, M
						// or G unit. Example: 2048 gives 2M, while 3000 gives PIECESIZE 3000K. A
						// zero value writes no clause.
						if (rs.getInt("PIECESIZE") == 256)
							outStr += "PIECESIZE 256K";
						else if (rs.getInt("PIECESIZE") == 512)
							outStr += "PIECESIZE 512K";
						else if (rs.getInt("PIECESIZE") == 1024)
							outStr += "PIECESIZE 1M";
						else if (rs.getInt("PIECESIZE") == 2048)
							outStr += "PIECESIZE 2M";
						else if (rs.getInt("PIECESIZE") == 4096)
							outStr += "PIECESIZE 4M";
						else if (rs.getInt("PIECESIZE") == 8192)
							outStr += "PIECESIZE 8M";
						else if (rs.getInt("PIECESIZE") == 16384)
							outStr += "PIECESIZE 16M";
						else if (rs.getInt("PIECESIZE") == 32768)
							outStr += "PIECESIZE 32M";
						else if (rs.getInt("PIECESIZE") == 65536)
							outStr += "PIECESIZE 64M";
						else if (rs.getInt("PIECESIZE") == 131072)
							outStr += "PIECESIZE 128M";
						else if (rs.getInt("PIECESIZE") == 262144)
							outStr += "PIECESIZE 256M";
						else if (rs.getInt("PIECESIZE") == 524288)
							outStr += "PIECESIZE 512M";
						else if (rs.getInt("PIECESIZE") == 1048576)
							outStr += "PIECESIZE 1G";
						else if (rs.getInt("PIECESIZE") == 2097152)
							outStr += "PIECESIZE 2G";
						else if (rs.getInt("PIECESIZE") == 4194304)
							outStr += "PIECESIZE 4G";
						else
							outStr += "PIECESIZE " + rs.getInt("PIECESIZE")
									+ "K";
					}

					// DEFINE NO is added in edited mode except for XML indexes read from a V9 NFM
					// source.
					outStr += "\r\n";
					if (edited && (currentVersion < 9 || !currentNFM || 
							!rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))  // only index other than type 'V'
						outStr += " DEFINE NO ";

					// COMPRESS clause (V9 NFM)
					if (currentVersion == 9 && currentNFM)
					{
						// COMPRESS is written only when the source is exactly version 9 in NFM and
						// the target is at least 9.
						String compress = "";
						if (rs.getString("COMPRESS").compareTo("Y") == 0)
						{
							compress = " COMPRESS YES ";
						} else
						{
							compress = " COMPRESS NO ";
						}
						if (convertToVersion >= 9)
						{
							outStr += compress + "\r\n";
						}
					}

					// collect all buffer pool names
					String bPool = rs.getString("BPOOL");
					// Blank or null buffer pool names are not added to the set, but they are still
					// written into the BUFFERPOOL clause.
					addBufferpoolName(bPool);

					// CLOSERULE Y gives CLOSE YES; any other value gives CLOSE NO.
					String closeType = "";
					if (rs.getString("CLOSERULE").compareTo("Y") == 0)
						closeType = " CLOSE YES";
					else
						closeType = "  CLOSE NO ";

					outStr += "    BUFFERPOOL " + bPool + closeType;

					outStr += ";\r\n";
					outStr += "COMMIT;\r\n\r\n";

				}
			}

			// The main query's resources are released before the DDL is stored on the table.
			rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExe1);
			ConnectionFactory.releaseConnection(childOne);
			rs = null;
			sqlExe1 = null;
			childOne = null;

			// The table receives its DDL only on success; after a failure setIndexDDLStr is not
			// called.
			table.setIndexDDLStr(outStr);

			SWRoutine.exitTrace(className, methodName);
		} catch (Throwable ex)
		{
			// The inner query's resources are released before the outer ones. Every Throwable,
			// including the ServiceWorkoadException thrown inside the loop, is rethrown as a new
			// ServiceWorkoadException.
			releaseQuietly(rs1, sqlExe2, child);
			releaseQuietly(rs, sqlExe1, childOne);
			// Failures are reported with message 26000012 for auxiliary tables and 26000011
			// otherwise. The token uses the table name as read from the Table object.
			if (isAuxTable)
			{
				String[] tokens = new String[1];
				tokens[0] = table.getTableCreator() + "."
						+ table.getTableName();

				SWRoutine.exceptionLogTrace(
						ex,
						className,
						methodName,
						new StringBuilder()
								.append("Failed to generateIndexDDL for the table ")
								.append(tokens[0]).append(" because:")
								.append(ex.getMessage()).toString());

				throw new ServiceWorkoadException(
						ex,
						new OSCMessage("26000012", tokens));
			} else
			{
				ex.printStackTrace();

				String[] tokens = new String[1];
				tokens[0] = table.getTableCreator() + "."
						+ table.getTableName();

				SWRoutine.exceptionLogTrace(
						ex,
						className,
						methodName,
						new StringBuilder()
								.append("Failed to generateIndexDDL for the table ")
								.append(tokens[0]).append(" because:")
								.append(ex.getMessage()).toString());

				throw new ServiceWorkoadException(
						ex,
						new OSCMessage("26000011", tokens));
			}

		}
		SWRoutine.exitTrace(className, methodName);

	}

	/*
	 * Create Index on expression 1.generate set statement 2.generate Create
	 * Index clause
	 */
	private String createIndexExpression(String tbCreator, String tbName,
			ResultSet rs) throws SQLException, ConnectionFailException,
			OSCSQLException
	{
		// Returns the complete text for one expression index; the caller appends it to the table's
		// DDL. The text includes the environment comment and SET statements, the CREATE header,
		// the key expressions and the storage clauses.
		String outStr = "";
		Connection child = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs0 = null;
		Connection child1 = null;
		DynamicSQLExecutor sqlExecutor1 = null;
		ResultSet rs1 = null;
		try
		{
		// Since the caller passes only COLSEQ 1 rows, this returns empty text when KEYTARGET_COUNT
		// is below 1.
		if (rs.getInt("COLSEQ") > rs.getInt("KEYTARGET_COUNT"))
			return outStr;

		// Only a row with KEYSEQ 1 writes the environment block and the CREATE header. Any other
		// row starts directly with the key expressions.
		if (rs.getInt("KEYSEQ") == 1)// first column
		{
			String sysenvInfo = "The SYSIBM.SYSENVIRONMENT info for the index expression:\r\n";
			sysenvInfo = sysenvInfo + rs.getString("CREATOR") + "."
					+ rs.getString("NAME") + " (ENVID="
					+ rs.getString("ENVID") + ")\r\n";

			// start the logic to query the SYSENVIRONMENT table

			String query = SWQueryStr.getSysenvInfoStr(rs.getString("ENVID"));

			child = ConnectionFactory.cloneConnection(con);
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(child);
			sqlExecutor.setSQLStatement(query);

			rs0 = sqlExecutor.executeQuery();

			// Each SYSENVIRONMENT row appends its own comment, SET SCHEMA, SET PATH, encoding
			// statement and COMMIT. sysenvInfo is not reset between rows, so a second row's
			// comment also repeats the first row's text.
			while (rs0.next())
			{
				sysenvInfo = sysenvInfo + "ENVID=" + rs0.getInt("ENVID")
						+ "    ";
				sysenvInfo = sysenvInfo + "CURRENT_SCHEMA="
						+ rs0.getString("CURRENT_SCHEMA") + "    ";
				sysenvInfo = sysenvInfo + "RELCREATED="
						+ rs0.getString("RELCREATED") + "\r\n";

				sysenvInfo = sysenvInfo + "PATHSCHEMAS="
						+ rs0.getString("PATHSCHEMAS") + "\r\n";

				sysenvInfo = sysenvInfo + "APPLICATION_ENCODING_CCSID="
						+ rs0.getInt("APPLICATION_ENCODING_CCSID") + "    ";
				sysenvInfo = sysenvInfo + "ORIGINAL_ENCODING_CCSID="
						+ rs0.getInt("ORIGINAL_ENCODING_CCSID") + "\r\n";

				sysenvInfo = sysenvInfo + "DECIMAL_POINT="
						+ rs0.getString("DECIMAL_POINT") + "    ";
				sysenvInfo = sysenvInfo + "MIN_DIVIDE_SCALE="
						+ rs0.getString("MIN_DIVIDE_SCALE") + "    ";
				sysenvInfo = sysenvInfo + "STRING_DELIMITER="
						+ rs0.getString("STRING_DELIMITER") + "\r\n";

				sysenvInfo = sysenvInfo + "SQL_STRING_DELIMITER="
						+ rs0.getString("SQL_STRING_DELIMITER") + "    ";
				sysenvInfo = sysenvInfo + "MIXED_DATA="
						+ rs0.getString("MIXED_DATA") + "    ";
				sysenvInfo = sysenvInfo + "DECIMAL_ARITHMETIC="
						+ rs0.getString("DECIMAL_ARITHMETIC") + "\r\n";

				sysenvInfo = sysenvInfo + "DATE_FORMAT="
						+ rs0.getString("DATE_FORMAT") + "  ";
				sysenvInfo = sysenvInfo + "TIME_FORMAT="
						+ rs0.getString("TIME_FORMAT") + "  ";
				sysenvInfo = sysenvInfo + "FLOAT_FORMAT="
						+ rs0.getString("FLOAT_FORMAT") + "  ";
				sysenvInfo = sysenvInfo + "HOST_LANGUAGE="
						+ rs0.getString("HOST_LANGUAGE") + "\r\n";

				sysenvInfo = sysenvInfo + "CHARSET="
						+ rs0.getString("CHARSET") + "      ";
				sysenvInfo = sysenvInfo + "FOLD=" + rs0.getString("FOLD")
						+ "      ";
				sysenvInfo = sysenvInfo + "ROUNDING="
						+ rs0.getString("ROUNDING") + "      ";
				sysenvInfo = sysenvInfo + "IBMREQD="
						+ rs0.getString("IBMREQD");

				outStr = outStr + SWRoutine.getCommnet(sysenvInfo, true);

				outStr = outStr
						+ SWRoutine.formatCharStr("  SET SCHEMA = "
								+ rs0.getString("CURRENT_SCHEMA") + ";");
				outStr = outStr
						+ SWRoutine.formatCharStr("  SET PATH = "
								+ rs0.getString("PATHSCHEMAS") + ";");

				// CCSID 1252 maps to 'ASCII' and 1208 to 'UNICODE'; every other CCSID maps to
				// 'EBCDIC'. The statement is written through formatCommentedCharStr.
				String aeCcsid = "'EBCDIC'";
				if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1252)
					aeCcsid = "'ASCII'";
				else if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1208)
					aeCcsid = "'UNICODE'";

				outStr = outStr
						+ SWRoutine.formatCommentedCharStr(" SET CURRENT APPLICATION ENCODING SCHEME = "
								+ aeCcsid + ";");
				outStr += "  COMMIT;\r\n";
			}

			rs0.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			ConnectionFactory.releaseConnection(child);
			rs0 = null;
			sqlExecutor = null;
			child = null;

			// end the logic to query the SYSENVIRONMENT table

			String uniqueStr = "";
			// Uses the same UNIQUERULE mapping as generateIndexDDL; expression indexes get no TYPE
			// clause.
			if ((rs.getString("UNIQUERULE").compareTo("U") == 0)
					|| (rs.getString("UNIQUERULE").compareTo("P") == 0)
					|| (rs.getString("UNIQUERULE").compareTo("C") == 0)
					|| (rs.getString("UNIQUERULE").compareTo("R") == 0)
					|| (rs.getString("UNIQUERULE").compareTo("G") == 0))
			{
				uniqueStr = " UNIQUE ";
			} else if (rs.getString("UNIQUERULE").compareTo("N") == 0)
			{
				uniqueStr = " UNIQUE WHERE NOT NULL ";
			}

			outStr = outStr + "CREATE " + uniqueStr + " INDEX \r\n";
			outStr = outStr
					+ SWRoutine.formatCharStr("\"" + rs.getString("CREATOR")
							+ "\".\"" + rs.getString("NAME") + "\"");
			outStr = outStr
					+ SWRoutine.formatCharStr(" ON \"" + tbCreator + "\".\""
							+ tbName + "\"(");

		}

		// Stays -1 if SYSKEYTARGETS returns no rows. Since KEYTARGET_COUNT is at least 1 here, -1
		// then never matches it and the closing clauses are skipped.
		int keyseq = -1;

		// key expressions of the index
		String creator = rs.getString("CREATOR");
		String indexName = rs.getString("NAME");
		String query = SWQueryStr.getQueryToSearchSYSKEYTARGETS(creator,
				indexName);

		child = ConnectionFactory.cloneConnection(con);
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(child);
		sqlExecutor.setSQLStatement(query);

		rs0 = sqlExecutor.executeQuery();

		while (rs0.next())
		{
			keyseq = rs0.getInt("KEYSEQ");

			String endStr = "";
			// Example with KEYTARGET_COUNT 2: the first expression ends with ", " and the second
			// with ") ". Targets with an empty DERIVED_FROM are skipped but still update keyseq.
			if (keyseq == rs.getInt("KEYTARGET_COUNT"))
			{
				endStr = ") ";
			} else
			{
				endStr = ", ";
			}
			if ((rs0.getString("DERIVED_FROM") != null)
					&& (rs0.getString("DERIVED_FROM").length() != 0))
			{
				outStr = outStr
						+ SWRoutine.formatCharStr("    "
								+ rs0.getString("DERIVED_FROM") + endStr);
			}
		}

		rs0.close();
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		ConnectionFactory.releaseConnection(child);
		rs0 = null;
		sqlExecutor = null;
		child = null;

		// The closing clauses depend on the last KEYSEQ read being equal to KEYTARGET_COUNT, so
		// the key target rows are expected to end with the highest sequence.
		if (keyseq == rs.getInt("KEYTARGET_COUNT"))
		{
			// add PADDED information
			if (convertToVersion >= 8 && convertToNFMode)
			{
				if (rs.getString("PADDED").compareTo("Y") == 0)
				{
					outStr += " PADDED      \r\n";
				} else
				{
					outStr += " NOT PADDED \r\n";
				}
			}
			// Only INDEXTYPE D adds PARTITIONED here, and no CLUSTER clause is written for
			// expression indexes.
			if (rs.getString("INDEXTYPE").compareTo("D") == 0)
			{
				outStr += "   PARTITIONED \r\n";
			}
			String query1 = SWQueryStr.getIndexOtherClauseStr(
					rs.getString("CREATOR"), rs.getString("NAME"));

			child1 = ConnectionFactory.cloneConnection(con);
			sqlExecutor1 = SQLExecutorFactory.newDynamicSQLExecutor(child1);
			sqlExecutor1.setSQLStatement(query1);

			rs1 = sqlExecutor1.executeQuery();

			// Only the first row returned by this query is used for the storage clauses.
			if (rs1.next())
			{
				String storName = rs1.getString("STORNAME");

				if (storName != null
						&& !storageGroupExist(listOfStogroups, storName))
					listOfStogroups.add(new Stogroup(storName));

				if (edited)
					storName = "SYSDEFLT";

				String usingType = "";
				if (rs1.getString("PQTY").compareTo("0") == 0)
				{
					usingType = " USING VCAT " + rs1.getString("VCATNAME");
				} else
				{
					usingType = " USING STOGROUP " + storName;
				}

				String pqtyType = "";
				if (edited)
				{
					pqtyType = " PRIQTY 48";
				} else
				{
					if (rs1.getInt("PQTY") != 0)
					{
						pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
					}
					if (rs1.getInt("PQTY") == -1)
					{
						pqtyType = " PRIQTY -1";
					}
				}
				String sqtyType = "";
				if (edited)
				{
					sqtyType = " SECQTY 48";
				} else
				{
					if (rs1.getInt("SQTY") != 0)
					{
						sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;
					}
					if (rs1.getInt("SQTY") == -1)
					{
						sqtyType = " SECQTY -1";
					}
				}

				String eraseType = "";

				if (rs.getString("ERASERULE").compareTo("Y") == 0)
					eraseType = " ERASE YES ";
				else
					eraseType = " ERASE NO  ";

				if (rs1.getString("STORNAME").trim().length() == 0)
					eraseType = "";

				String gbpCacheType = "";
				if (rs1.getString("GBPCACHE").compareTo("A") == 0)
				{
					gbpCacheType = " GBPCACHE ALL ";
				} else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
				{
					gbpCacheType = " GBPCACHE NONE  ";
				} else
				{
					gbpCacheType = " GBPCACHE CHANGED  ";
				}

				outStr = outStr + usingType + " " + pqtyType + " " + sqtyType
						+ " \r\n" + eraseType + "\r\n";

				outStr = outStr + " FREEPAGE " + rs1.getInt("FREEPAGE")
						+ " PCTFREE " + rs1.getInt("PCTFREE") + "\r\n";

				outStr += gbpCacheType;
			}

			rs1.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor1);
			ConnectionFactory.releaseConnection(child1);
			rs1 = null;
			sqlExecutor1 = null;
			child1 = null;

			// COPY YES is written here without the source-version check that generateIndexDDL
			// applies.
			if (rs.getString("COPY").compareTo("Y") == 0)
				outStr += " COPY YES ";

			// insert the PIECESIZE clause
			if (rs.getInt("PIECESIZE") != 0)
			{
				if (rs.getInt("PIECESIZE") == 256)
					outStr += "PIECESIZE 256K";
				else if (rs.getInt("PIECESIZE") == 512)
					outStr += "PIECESIZE 512K";
				else if (rs.getInt("PIECESIZE") == 1024)
					outStr += "PIECESIZE 1M";
				else if (rs.getInt("PIECESIZE") == 2048)
					outStr += "PIECESIZE 2M";
				else if (rs.getInt("PIECESIZE") == 4096)
					outStr += "PIECESIZE 4M";
				else if (rs.getInt("PIECESIZE") == 8192)
					outStr += "PIECESIZE 8M";
				else if (rs.getInt("PIECESIZE") == 16384)
					outStr += "PIECESIZE 16M";
				else if (rs.getInt("PIECESIZE") == 32768)
					outStr += "PIECESIZE 32M";
				else if (rs.getInt("PIECESIZE") == 65536)
					outStr += "PIECESIZE 64M";
				else if (rs.getInt("PIECESIZE") == 131072)
					outStr += "PIECESIZE 128M";
				else if (rs.getInt("PIECESIZE") == 262144)
					outStr += "PIECESIZE 256M";
				else if (rs.getInt("PIECESIZE") == 524288)
					outStr += "PIECESIZE 512M";
				else if (rs.getInt("PIECESIZE") == 1048576)
					outStr += "PIECESIZE 1G";
				else if (rs.getInt("PIECESIZE") == 2097152)
					outStr += "PIECESIZE 2G";
				else if (rs.getInt("PIECESIZE") == 4194304)
					outStr += "PIECESIZE 4G";
				else
					outStr += "PIECESIZE " + rs.getInt("PIECESIZE") + "K";

				// The line break is added only when a PIECESIZE was written, so DEFINE NO may
				// follow on the same line as earlier text.
				outStr += "\r\n";
			}

			// Mirrors the DEFINE NO rule in generateIndexDDL, except that here there is no leading
			// space.
			if (edited && (currentVersion < 9 || !currentNFM || 
					!rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))  // only index other than type 'V'
				outStr += "DEFINE NO ";

			// COMPRESS clause (V9 NFM)
			if (currentVersion == 9 && currentNFM)
			{
				String compress = "";
				if (rs.getString("COMPRESS").compareTo("Y") == 0)
				{
					compress = " COMPRESS YES ";
				} else
				{
					compress = " COMPRESS NO ";
				}
				if (convertToVersion >= 9)
				{
					outStr += compress + "\r\n";
				}
			}

			// collect all buffer pool names
			String bPool = rs.getString("BPOOL");
			addBufferpoolName(bPool);

			String closeType = "";
			if (rs.getString("CLOSERULE").compareTo("Y") == 0)
				closeType = "  CLOSE YES";
			else
				closeType = "  CLOSE NO ";

			outStr += " BUFFERPOOL " + bPool + closeType;

			outStr += ";\r\n";
			outStr += "COMMIT;\r\n\r\n";

		}
		return outStr;
		} finally
		{
			// The normal path has already set these locals to null after releasing them, so this
			// releases only what an exception left open.
			releaseQuietly(rs0, sqlExecutor, child);
			releaseQuietly(rs1, sqlExecutor1, child1);
		}
	}

	/**
	 * Closes the result set, then the executor, then the connection. Each step has its own try and
	 * ignores any Throwable, so one failing step does not stop the others or replace the exception
	 * being handled.
	 */
	private static void releaseQuietly(ResultSet rs, DynamicSQLExecutor exe,
			Connection c)
	{
		try
		{
			if (rs != null)
				rs.close();
		} catch (Throwable t)
		{
		}
		try
		{
			if (exe != null)
				SQLExecutorFactory.releaseSQLExecutor(exe);
		} catch (Throwable t)
		{
		}
		try
		{
			if (c != null)
				ConnectionFactory.releaseConnection(c);
		} catch (Throwable t)
		{
		}
	}

	/**
	 * DateFormat.parse(String) only needs the start of the text to match, and SimpleDateFormat is
	 * lenient by default. So 2005-13-01 still counts as a date, because the month rolls over into
	 * the next year.
	 */
	private static boolean isDateType(String date)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			format.parse(date);
			return true;
		} catch (ParseException e1)
		{
			return false;
		}
	}

	private void addBufferpoolName(String bpName)
	{
		// A null or whitespace-only name is ignored; repeated names collapse as the Set contract
		// requires.
		if (bpName == null || bpName.trim().length() == 0)
			return;

		listOfBufferpools.add(bpName);
	}
}
