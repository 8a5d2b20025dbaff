/*
 * Builds the CREATE INDEX DDL script for one table from catalog query results and stores it on the
 * table object. generateIndexDDL picks a catalog query from the source version and mode, then
 * walks its rows, one per index key column. The CREATE header is written on each index's first
 * column row and the closing clauses on its last. Storage clauses come from per-index queries on
 * cloned connections, tried in order: partitioned, then non-partitioned, then DPSI. Indexes on
 * expression go to createIndexExpression. Stogroup and buffer pool names are gathered into
 * caller-owned collections along the way.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * An instance keeps its version and mode settings for its whole life and can be reused for several
 * tables, because generateIndexDDL resets tbCreator and tbName on every call; listOfStogroups and
 * listOfBufferpools keep growing across calls.
 */
class IndexDDLGenerator {
	/**
	 * Target version. Compared with 8 and 9 to decide NOT CLUSTER, PADDED and COMPRESS, and
	 * whether V9 index kinds can be converted at all.
	 */
	int convertToVersion;

	/**
	 * Target mode flag. Must be true for PADDED/NOT PADDED and NOT CLUSTER, and together with
	 * convertToVersion 9 it is required before indexes on expression or XML indexes are emitted.
	 */
	boolean convertToNFMode;

	/**
	 * Source mode flag. With currentVersion 9 it selects the V9 catalog query and enables every
	 * IX_EXTENSION_TYPE check; without it those columns are never read.
	 */
	boolean currentNFM;

	/**
	 * Source version. Selects the catalog query in generateIndexDDL; values outside 5 to 9 leave
	 * the query string empty.
	 */
	int currentVersion;

	/**
	 * Creator of the table being processed; set at the start of each generateIndexDDL call and
	 * used unchanged in the query and the ON clause.
	 */
	String tbCreator;

	/**
	 * Table name after SpecialCharUtil processing; this converted form is what both the catalog
	 * query and the generated ON clause receive.
	 */
	String tbName;

	/**
	 * Source connection. The main index query runs directly on it, while each per-index query runs
	 * on a clone, so rs is still being iterated while those clone results are read.
	 */
	Connection con;

	/**
	 * When true, storage is rewritten: stogroup becomes SYSDEFLT, PRIQTY and SECQTY become 48, and
	 * DEFINE NO is added for non-XML indexes.
	 */
	boolean edited;

	/**
	 * Caller's list of Stogroup objects; addStogroup appends each storage group name seen that is
	 * not already present.
	 */
	private List listOfStogroups;

	/**
	 * Caller's set of buffer pool names; addBufferpoolName adds trimmed, non-blank names.
	 */
	private Set listOfBufferpools;

	private String className = this.getClass().getName();

	private static DynamicSQLExecutor sqlExecutor;

	private static int sqlCounter = 0;

	/**
	 * Stores the list and set references as given, so names added by this generator appear in the
	 * caller's collections.
	 */
	IndexDDLGenerator(int convertToVersion, int currentVersion, Connection con,
			boolean edited, List listOfStogroups, boolean convertToNFMode,
			Set listOfBufferpools, boolean currentNFM) {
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
	 * Generates the index DDL for one table and passes it to table.setIndexDDLStr. It relies on
	 * the main query returning each index's rows together, COLSEQ 1 first: DPSI and partitioned
	 * are set on the first row and read on the last. Any failure, including the conversion errors
	 * raised inside, ends in a DDLGenException built by the catch block.
	 */
	void generateIndexDDL(Table table, boolean isAuxTable) throws DDLGenException {

		final String methodName = "generateIndexDDL";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator() + "."
					+ table.getTableName() + " IsAuxTable:" + isAuxTable);

		// Both table fields are reassigned here, so values from a previous call never leak into
		// this one.
		tbCreator = table.getTableCreator();

		tbName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

		String outStr = "";
		String sqlStr = "";
		String indexSqlStr = "";
		// Declared outside the try so the catch block can release whatever result set, executor
		// and cloned connection are still held when a failure occurs.
		ResultSet rs = null;
		Connection clonedConn = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs1 = null;

		try {
			// A V9 source in non-NFM mode uses the V8 query, and versions 6 and 7 share one query.
			// Later code reads V9-only columns such as IX_EXTENSION_TYPE only when currentVersion
			// >= 9 and currentNFM, which matches the V9 query.
			if (currentVersion == 9) {
				if (currentNFM)
					sqlStr = SSQueryStr.getCreateIndexV9Str(tbCreator, tbName);
				else
					sqlStr = SSQueryStr.getCreateIndexV8Str(tbCreator, tbName);
			} else if (currentVersion == 8) {
				sqlStr = SSQueryStr.getCreateIndexV8Str(tbCreator, tbName);
			} else if (currentVersion == 7 || currentVersion == 6) {
				sqlStr = SSQueryStr.getCreateIndexV6Str(tbCreator, tbName);
			} else if (currentVersion == 5) {
				sqlStr = SSQueryStr.getCreateIndexV5Str(tbCreator, tbName);
			}
			System.out.println("SQL: " + sqlStr);
			// One row per key column of each index; both index-level columns (UNIQUERULE,
			// CLUSTERING, BPOOL…) and column-level ones (COLNAME, COLSEQ, ORDERING) are read from
			// it.
			rs = SSRoutine.executeQuery(con, sqlStr);

			// Set on the COLSEQ 1 row of an index and kept until that index's last row decides
			// PARTITIONED and the PART layout.
			boolean DPSI = false;
			boolean partitioned = false;

			while (rs.next()) {

				// Rows with UNIQUERULE X are dropped before any other check, so such indexes never
				// produce DDL from a V9 source.
				if (currentVersion >= 9 && rs.getString("UNIQUERULE").equalsIgnoreCase("X")) {
					continue;
				}

				// Index on expression: handled as a whole on its first row, other rows are skipped
				if (currentVersion >= 9
						&& currentNFM
						&& (rs.getString("IX_EXTENSION_TYPE")).equalsIgnoreCase("S")) {
					// Only the first column row triggers output, since createIndexExpression
					// builds the whole statement itself. Conversion is allowed only to V9 NFM;
					// otherwise tokens are e.g. "9(NFM)", "8(NFM:true)" and the index name.
					if (rs.getInt("COLSEQ") == 1) {
						if ((convertToVersion == 9) && (convertToNFMode)) {
							outStr += createIndexExpression(tbCreator, tbName, rs);
						} else {

							String tokens[] = new String[3];
							tokens[0] = "9(NFM)";
							tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
							tokens[2] = rs.getString("NAME");

							if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
								SSRoutine.errorLogTrace(className, methodName,
										"Failed to convert from version" + tokens[0] + "to version"
												+ tokens[1] + "for the " + "Index on expression"
												+ ":" + tokens[2]);

							// This throw is inside the try, so the catch below catches it and
							// rethrows it as the cause of a table-level DDLGenException.
							throw new DDLGenException(
									null,
									new OSCMessage("06000031",
											tokens));
						}
					}
					// Every expression-index row leaves here, so none of them reaches the ordinary
					// column logic below.
					continue;
				}

				String orderStr = "";

				// Add the end sign
				String endStr = "";

				// Only ORDERING D gives DESC; any other value gives ASC.
				if (rs.getString("ORDERING").compareTo("D") == 0) {
					orderStr = " DESC ";
				} else {
					orderStr = " ASC ";
				}

				// XML indexes (extension type V) get no ASC/DESC after the column.
				if (currentVersion >= 9 && currentNFM
						&& rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
					orderStr = "";
				}

				// Closes the column list on the last column. For COLCOUNT 3, rows 1 and 2 end with
				// ", " and row 3 with ")".
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT")) {
					endStr = ")";
				} else {
					endStr = ", ";
				}

				// The first column row writes the CREATE header, ON clause and, except for aux
				// tables, the first column.
				if (rs.getInt("COLSEQ") == 1) {
					String uniqueStr = "";

					// UNIQUERULE U, P, C, R or G gives UNIQUE; N gives UNIQUE WHERE NOT NULL; any
					// other value leaves the index non-unique.
					if (rs.getString("UNIQUERULE").compareTo("U") == 0
							|| rs.getString("UNIQUERULE").compareTo("P") == 0
							|| rs.getString("UNIQUERULE").compareTo("C") == 0
							|| rs.getString("UNIQUERULE").compareTo("R") == 0
							|| rs.getString("UNIQUERULE").compareTo("G") == 0) {
						uniqueStr = " UNIQUE ";
					} else if (rs.getString("UNIQUERULE").compareTo("N") == 0) {
						uniqueStr = " UNIQUE WHERE NOT NULL ";
					}

					String typeStr = "";

					// The TYPE clause is written only for sources at version 5 or lower: INDEXTYPE
					// "2" gives TYPE 2, anything else TYPE 1.
					if (currentVersion <= 5) {
						if (rs.getString("INDEXTYPE").compareTo("2") == 0) {
							typeStr = " TYPE 2 ";
						} else {
							typeStr = " TYPE 1 ";
						}
					}

					// INDEXTYPE D marks a DPSI and P a partitioned index; both flags are
					// recomputed for every index.
					if (rs.getString("INDEXTYPE").compareTo("D") == 0) {
						DPSI = true;
					} else
						DPSI = false;
					// parse the index type: partitioned or non-partitioned
					if (rs.getString("INDEXTYPE").compareTo("P") == 0) {
						partitioned = true;
					} else
						partitioned = false;

					outStr += "CREATE " + typeStr + uniqueStr + " INDEX \r\n";
					outStr += SSRoutine.formatCharStr("\"" + rs.getString("CREATOR") + "\"."
							+ "\"" + rs.getString("NAME") + "\"");

					// Aux-table indexes get an ON clause with no column list, and the later-row
					// branch below adds no columns for them, so no "(" is ever opened.
					if (isAuxTable == true) {
						outStr += SSRoutine.formatCharStr(" ON \"" + tbCreator + "\"." + "\""
								+ tbName + "\"");
					} else {

						String colName = ((String) rs.getString("COLNAME"));

						colName = "\"" + colName + "\"";

						outStr += SSRoutine.formatCharStr(" ON \"" + tbCreator + "\"." + "\""
								+ tbName + "\"(");
						outStr += SSRoutine.formatCharStr(colName + orderStr + endStr);

					}
				} else if (!isAuxTable) {
					outStr += SSRoutine.formatCharStr("\"" + rs.getString("COLNAME") + "\""
							+ orderStr + endStr);
				}

				// The last column row finishes the statement. Clauses follow in this order: XML
				// pattern, CLUSTER, PARTITIONED, PADDED, storage, SUBPAGES, COPY, PIECESIZE,
				// DEFINE NO, COMPRESS, BUFFERPOOL/CLOSE, then COMMIT.
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT")) {

					// For an XML index, print "GENERATE KEY USING XMLPATTERN"
					// and "AS SQL <type of the index>"
					if (currentVersion >= 9 && currentNFM
							&& rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {

						// XML indexes, like indexes on expression, can only be emitted for a V9
						// NFM target; tokens[2] here carries creator.name.
						if (convertToVersion != 9 || (!convertToNFMode)) {

							String tokens[] = new String[3];
							tokens[0] = "9(NFM)";
							tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
							tokens[2] = rs.getString("CREATOR") + "." + rs.getString("NAME");

							if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
								SSRoutine.errorLogTrace(className, methodName,
										"Failed to convert from version" + tokens[0] + "to version"
												+ tokens[1] + "for the " + "XML Index" + ":"
												+ tokens[2]);

							throw new DDLGenException(
									null,
									new OSCMessage(
											"06000032",
											tokens));

						}

						// The pattern text comes from DERIVED_FROM in single quotes. TYPENAME
						// VARCHAR appends its LENGTH and DECFLOAT appends 34; any other type
						// writes nothing after AS SQL.
						outStr += " GENERATE KEY USING XMLPATTERN\r\n";
						outStr += SSRoutine.formatCharStr(" '"
								+ rs.getString("DERIVED_FROM") + "'");
						outStr += " AS SQL ";
						if (rs.getString("TYPENAME").trim().equalsIgnoreCase("VARCHAR"))
							outStr += "VARCHAR (" + rs.getString("LENGTH") + ")\r\n";
						else if (rs.getString("TYPENAME").trim().equalsIgnoreCase("DECFLOAT"))
							// Add for DECFLOAT
							outStr += "DECFLOAT (34)\r\n";
					}

					String xsubPages = "";

					// SUBPAGES is computed only when INDEXTYPE is blank and is appended after the
					// storage clauses. The page size maps inversely, e.g. PGSIZE 1024 gives
					// SUBPAGES 4 and 256 gives SUBPAGES 16.
					if (rs.getString("INDEXTYPE").trim().length() == 0) {
						if (rs.getInt("PGSIZE") == 4096) {
							xsubPages = " SUBPAGES 1 \r\n ";
						} else if (rs.getInt("PGSIZE") == 2048) {
							xsubPages = " SUBPAGES 2  \r\n ";
						} else if (rs.getInt("PGSIZE") == 2048) {
							xsubPages = " SUBPAGES 2  \r\n ";
						} else if (rs.getInt("PGSIZE") == 1024) {
							xsubPages = " SUBPAGES 4  \r\n ";
						} else if (rs.getInt("PGSIZE") == 512) {
							xsubPages = " SUBPAGES 8  \r\n ";
						} else if (rs.getInt("PGSIZE") == 256) {
							xsubPages = " SUBPAGES 16 \r\n ";
						} else
							// Other page sizes get no SUBPAGES clause
							xsubPages = "";
					}

					String xCluster = "";

					// CLUSTERING Y gives CLUSTER. Otherwise NOT CLUSTER is written only when both
					// versions are 8 or above and the target is NFM; else the value stays blank.
					if (rs.getString("CLUSTERING").compareTo("Y") == 0) {
						xCluster = " CLUSTER ";
					} else {
						if (convertToVersion >= 8 && currentVersion >= 8 && convertToNFMode == true)
							xCluster = "  NOT CLUSTER ";
						else
							xCluster = " ";
					}

					// Add for XML index
					if (currentVersion >= 9 && currentNFM
							&& rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
						xCluster = " ";
					}

					// DONOT specify CLUSTER for index on aux-table
					if (isAuxTable) {
						xCluster = " ";
					}

					// A blank cluster string, from the XML, aux-table or pre-V8 cases, is dropped
					// instead of adding an empty line.
					if (xCluster.trim().length() > 0)
						outStr += xCluster + "\r\n";

					// DPSI and partitioned indexes both get the PARTITIONED keyword; they differ
					// only in whether PART entries follow.
					if (DPSI || partitioned) {
						outStr += " PARTITIONED \r\n";
					}

					// PADDED/NOT PADDED is written only when source and target are both V8 or
					// later and the target is NFM; XML indexes clear it.
					if (convertToVersion >= 8 && currentVersion >= 8 && convertToNFMode == true) {
						String padStr = "";
						if (rs.getString("PADDED").compareTo("Y") == 0)
							padStr += "   PADDED      \r\n";
						else
							padStr += "   NOT PADDED \r\n";

						// Add for XML index
						if (currentVersion >= 9 && currentNFM
								&& rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
							padStr = "";
						}

						outStr += padStr;
					}

					String outStr1 = "";

					// First storage lookup: one row per index partition, run on a fresh clone of
					// con while rs stays open.
					indexSqlStr = SSQueryStr.getIndexPartStr(rs.getString("CREATOR"),
							rs.getString("NAME"));

					clonedConn = ConnectionFactory.cloneConnection(con);
					sqlExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(clonedConn);
					sqlExecutor.setSQLStatement(indexSqlStr);
					rs1 = sqlExecutor.executeQuery();

					// The stogroup is recorded before the edited substitution, so listOfStogroups
					// gets the real name, never SYSDEFLT.
					while (rs1.next()) {
						String storName = rs1.getString("STORNAME");
						addStogroup(storName);
						if (edited)
							storName = "SYSDEFLT";
						String partType = "";

						// DPSI rows get no PART prefix; the block at 390 also ignores them, which
						// leaves outStr1 empty for a DPSI.
						if (DPSI == false) {
							partType = " PART " + rs1.getString("PARTITION");
						} else {
							partType = "";
						}

						String usingType = "";
						// A PQTY string of exactly "0" means VCAT-defined storage; any other value
						// uses the stogroup, which may be SYSDEFLT when edited.
						if (rs1.getString("PQTY").compareTo("0") == 0) {
							usingType = "USING VCAT " + rs1.getString("VCATNAME");
						} else {
							usingType = " USING STOGROUP " + storName;
						}

						// PQTY is multiplied by 4, e.g. PQTY 12 gives PRIQTY 48. The value -1
						// first yields -4 and is then overwritten with PRIQTY -1, and 0 adds no
						// clause.
						String pqtyType = "";
						if (edited)
							pqtyType = " PRIQTY " + 48;
						else {
							if (rs1.getInt("PQTY") != 0) {
								pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
							}
							if (rs1.getInt("PQTY") == -1) {
								pqtyType = " PRIQTY -1";
							}
						}
						// SECQTY follows the same rules as PRIQTY: 4 times SQTY, -1 kept as -1, 0
						// omitted, and 48 when edited.
						String sqtyType = "";
						if (edited)
							sqtyType = " SECQTY " + 48;
						else {
							if (rs1.getInt("SQTY") != 0) {
								sqtyType = " SECQTY " + 4 * rs1.getInt("SQTY");
							}
							if (rs1.getInt("SQTY") == -1) {
								sqtyType = " SECQTY -1";
							}
						}

						// ERASE comes from the index row rs, not the partition row, and is dropped
						// whenever the partition's STORNAME is blank.
						String eraseType = "";
						if (rs.getString("ERASERULE").compareTo("Y") == 0) {
							eraseType = " ERASE YES ";
						} else {
							eraseType = " ERASE NO  ";
						}

						if (rs1.getString("STORNAME").trim().length() == 0)
							eraseType = "";

						// GBPCACHE A gives ALL and N gives NONE; any other value, including blank,
						// gives CHANGED.
						String gbpCacheType = "";
						if (rs1.getString("GBPCACHE").compareTo("A") == 0) {
							gbpCacheType = " GBPCACHE ALL ";
						} else if (rs1.getString("GBPCACHE").compareTo("N") == 0) {
							gbpCacheType = " GBPCACHE NONE  ";
						} else {
							gbpCacheType = " GBPCACHE CHANGED  ";
						}

						if (DPSI == false) {
							if (rs1.getInt("PARTITION") == 1) {
								outStr1 += "(";
							} else {
								outStr1 += ", ";
							}

							outStr1 += partType + "\r\n";

							// A limit key containing '-' is split on commas and every piece
							// isDateType accepts is quoted. For example, 1929-11-1,12,53535
							// becomes '1929-11-1', 12, 53535. Keys without '-' pass through
							// unchanged.
							String limitkey = rs1.getString("LIMITKEY");
							// quote the date values in the limit key, change (date) to ('date')
							if (null != limitkey && limitkey.indexOf('-') >= 0) {
								// limitkey like 1929-11-1,12,53535
								StringTokenizer tokenizer = new StringTokenizer(limitkey, ",");
								String tmp = "";
								while (tokenizer.hasMoreElements()) {
									String partOfLimitkey = tokenizer.nextToken();
									if (isDateType(partOfLimitkey)) {
										tmp += ("'" + partOfLimitkey + "', ");
									} else {
										tmp += (partOfLimitkey + ", ");
									}
								}
								// remove the last ", "
								limitkey = tmp.substring(0, tmp.length() - 2);
							}

							outStr1 += SSRoutine.formatCharStr(" VALUES(" + limitkey + ")");
							outStr1 += usingType + " " + pqtyType + " " + sqtyType + " \r\n" + eraseType + "\r\n";
							outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE "
									+ rs1.getInt("PCTFREE") + "\r\n";
							outStr1 += gbpCacheType;
						}

					}// while(rs1.next())
					// The clone and executor are released before the next lookup and the locals
					// are nulled, so the catch block will not release them a second time.
					rs1.close();

					// release the sqlExecutor and connection here
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
					ConnectionFactory.releaseConnection(clonedConn);
					sqlExecutor = null;
					clonedConn = null;

					// Empty means no partition rows came back, or the index is a DPSI; either way
					// the non-partitioned lookup is tried next.
					if (outStr1.length() <= 0) {

						rs.getString("CREATOR");

						indexSqlStr = SSQueryStr.getNonPartIndexStr(rs.getString("CREATOR"),
								rs.getString("NAME"));

						clonedConn = ConnectionFactory.cloneConnection(con);
						sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(clonedConn);
						sqlExecutor.setSQLStatement(indexSqlStr);
						rs1 = sqlExecutor.executeQuery();

						// Each row replaces outStr1 rather than appending to it, so if several
						// rows return, only the last row's storage clauses are kept.
						while (rs1.next()) {
							String storName = rs1.getString("STORNAME");
							addStogroup(storName);
							if (edited)
								storName = "SYSDEFLT";

							String usingType = "";
							if (rs1.getString("PQTY").compareTo("0") == 0) {
								usingType = "USING VCAT " + rs1.getString("VCATNAME");
							} else {
								usingType = "USING STOGROUP " + storName;
							}

							String pqtyType = "";
							if (edited)
								pqtyType = " PRIQTY " + 48;
							else {
								if (rs1.getInt("PQTY") != 0) {
									pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
								}
								if (rs1.getInt("PQTY") == -1)
									pqtyType = " PRIQTY -1";
							}
							String sqtyType = "";
							if (edited)
								sqtyType = " SECQTY " + 48;
							else {
								if (rs1.getInt("SQTY") != 0) {
									sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;
								}
								if (rs1.getInt("SQTY") == -1)
									sqtyType = " SECQTY -1";
							}

							String eraseType = "";
							if (rs.getString("ERASERULE").compareTo("Y") == 0) {
								eraseType = " ERASE YES ";
							} else {
								eraseType = " ERASE NO  ";
							}

							if (rs1.getString("STORNAME").trim().length() == 0)
								eraseType = "";

							String gbpCacheType = "";
							if (rs1.getString("GBPCACHE").compareTo("A") == 0) {
								gbpCacheType = " GBPCACHE ALL ";
							} else if (rs1.getString("GBPCACHE").compareTo("N") == 0) {
								gbpCacheType = " GBPCACHE NONE  ";
							} else {
								gbpCacheType = " GBPCACHE CHANGED  ";
							}

							outStr1 = usingType + " " + pqtyType + " " + sqtyType + " \r\n"
									+ eraseType + "\r\n";
							outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE "
									+ rs1.getInt("PCTFREE") + "\r\n";
							outStr1 += gbpCacheType;

						}// while(rs1.next())
						rs1.close();

						// release the sqlExecutor and connection here
						SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
						ConnectionFactory.releaseConnection(clonedConn);
						sqlExecutor = null;
						clonedConn = null;

						// If the non-partitioned lookup also yields nothing, the DPSI lookup is
						// the last source of storage clauses; if that is empty too, no storage
						// text is written.
						if (outStr1.length() > 0) {
							outStr += outStr1 + "\r\n";
						} else {

							// Builds the same USING, PRIQTY/SECQTY, ERASE, FREEPAGE/PCTFREE and
							// GBPCACHE text as the other lookups, again keeping only the last
							// row's result.
							indexSqlStr = SSQueryStr.getDPSIndexStr(rs.getString("CREATOR"),
									rs.getString("NAME"));

							clonedConn = ConnectionFactory.cloneConnection(con);
							sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(clonedConn);
							sqlExecutor.setSQLStatement(indexSqlStr);
							rs1 = sqlExecutor.executeQuery();

							while (rs1.next()) {
								String storName = rs1.getString("STORNAME");
								addStogroup(storName);
								if (edited)
									storName = "SYSDEFLT";
								String usingType = "";
								if (rs1.getString("PQTY").compareTo("0") == 0) {
									usingType = "USING VCAT " + rs1.getString("VCATNAME");
								} else {
									usingType = "USING STOGROUP " + storName;
								}

								String pqtyType = "";
								if (edited)
									pqtyType = " PRIQTY " + 48;
								else {
									if (rs1.getInt("PQTY") != 0) {
										pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
									}
									if (rs1.getInt("PQTY") == -1)
										pqtyType = " PRIQTY -1";
								}
								String sqtyType = "";
								if (edited)
									sqtyType = " SECQTY " + 48;
								else {
									if (rs1.getInt("SQTY") != 0) {
										sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;
									}
									if (rs1.getInt("SQTY") == -1)
										sqtyType = " SECQTY -1";
								}

								String eraseType = "";
								if (rs.getString("ERASERULE").compareTo("Y") == 0) {
									eraseType = " ERASE YES ";
								} else {
									eraseType = " ERASE NO  ";
								}

								if (rs1.getString("STORNAME").trim().length() == 0)
									eraseType = "";

								String gbpCacheType = "";
								if (rs1.getString("GBPCACHE").compareTo("A") == 0) {
									gbpCacheType = " GBPCACHE ALL ";
								} else if (rs1.getString("GBPCACHE").compareTo("N") == 0) {
									gbpCacheType = " GBPCACHE NONE  ";
								} else {
									gbpCacheType = " GBPCACHE CHANGED  ";
								}
								outStr1 = usingType + " " + pqtyType + " " + sqtyType + " \r\n"
										+ eraseType + "\r\n";
								outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE "
										+ rs1.getInt("PCTFREE") + "\r\n";
								outStr1 += gbpCacheType;

							}// while(rs1.next())
							rs1.close();

							// release the sqlExecutor and connection here
							SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
							ConnectionFactory.releaseConnection(clonedConn);
							sqlExecutor = null;
							clonedConn = null;

							if (outStr1.length() > 0) {
								outStr += outStr1 + "\r\n";
							}
						}
					} else {
						outStr += outStr1 + ")\r\n";
					}

					outStr += xsubPages;
					// COPY YES is written only for source version 6 or later; any other COPY value
					// writes nothing.
					if (currentVersion >= 6 && rs.getString("COPY").compareTo("Y") == 0)
						outStr += " COPY YES ";
					// PIECESIZE holds kilobytes: 256 and 512 stay K, and multiples of 1024 up to
					// 4096*1024 become M or G. For example, 2097152 gives PIECESIZE 2G and an
					// unmatched 768 gives PIECESIZE 768K.
					if (rs.getInt("PIECESIZE") != 0) {
						if (rs.getInt("PIECESIZE") == 256)
							outStr += "PIECESIZE 256K";
						else if (rs.getInt("PIECESIZE") == 512)
							outStr += "PIECESIZE 512K";
						else if (rs.getInt("PIECESIZE") == 1 * 1024)
							outStr += "PIECESIZE 1M";
						else if (rs.getInt("PIECESIZE") == 2 * 1024)
							outStr += "PIECESIZE 2M";
						else if (rs.getInt("PIECESIZE") == 4 * 1024)
							outStr += "PIECESIZE 4M";
						else if (rs.getInt("PIECESIZE") == 8 * 1024)
							outStr += "PIECESIZE 8M";
						else if (rs.getInt("PIECESIZE") == 16 * 1024)
							outStr += "PIECESIZE 16M";
						else if (rs.getInt("PIECESIZE") == 32 * 1024)
							outStr += "PIECESIZE 32M";
						else if (rs.getInt("PIECESIZE") == 64 * 1024)
							outStr += "PIECESIZE 64M";
						else if (rs.getInt("PIECESIZE") == 128 * 1024)
							outStr += "PIECESIZE 128M";
						else if (rs.getInt("PIECESIZE") == 256 * 1024)
							outStr += "PIECESIZE 256M";
						else if (rs.getInt("PIECESIZE") == 512 * 1024)
							outStr += "PIECESIZE 512M";
						else if (rs.getInt("PIECESIZE") == 1024 * 1024)
							outStr += "PIECESIZE 1G";
						else if (rs.getInt("PIECESIZE") == 2048 * 1024)
							outStr += "PIECESIZE 2G";
						else if (rs.getInt("PIECESIZE") == 4096 * 1024)
							outStr += "PIECESIZE 4G";
						else
							outStr += "PIECESIZE " + rs.getInt("PIECESIZE") + "K";
					}
					outStr += "\r\n";

					/*
					 * For edited DDL add a DEFINE NO clause, except for XML indexes
					 */
					if (edited) {
						// XML indexes are excluded from DEFINE NO; every other edited index gets
						// it.
						if (!(currentVersion >= 9 && currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))
							outStr += " DEFINE NO ";
					}

					/*
					 * COMPRESS is only emitted from V9 NFM to a V9 or later target
					 */
					if (currentVersion == 9 && currentNFM) {
						String compress = "";

						if (rs.getString("COMPRESS").compareTo("Y") == 0) {
							compress = " COMPRESS YES ";
						} else {
							compress = " COMPRESS NO ";
						}

						if (convertToVersion >= 9) {
							outStr += compress + "\r\n";
						}
					}

					// The name is recorded trimmed but written untrimmed into the BUFFERPOOL
					// clause.
					String bPool = rs.getString("BPOOL");
					addBufferpoolName(bPool.trim());
					String closeType = "";
					if (rs.getString("CLOSERULE").compareTo("Y") == 0) {
						closeType = " CLOSE YES";
					} else {
						closeType = "  CLOSE NO ";
					}

					outStr += "    BUFFERPOOL " + bPool + closeType + ";\r\n";

					// Each index statement is followed by its own COMMIT, so the script commits
					// after every index.
					outStr += "COMMIT;\r\n\r\n";
				}

			}

			// The main result set is closed here only on success; on failure the catch block
			// closes it.
			rs.close();

			// An empty string is stored when the table has no qualifying index rows.
			table.setIndexDDLStr(outStr);

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);

		} catch (Throwable ex) {
			releaseQuietly(rs1, sqlExecutor, clonedConn);
			releaseQuietly(rs, null, null);

			String[] tokens = new String[2];
			tokens[0] = table.getTableCreator();
			tokens[1] = table.getTableName();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(ex, className, methodName,
						"Failed to generateIndexDDL for the table " + tokens[1] + "." + tokens[0]
								+ " because:" + ex.getMessage());

			if (isAuxTable == true) {
				throw new DDLGenException(ex, new OSCMessage(
						"06000005", tokens));
			}
			throw new DDLGenException(ex, new OSCMessage(
					"06000005", tokens));

		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}

	/**
	 * Builds the complete DDL for an index on expression from its first column row in rs. It reads
	 * SYSENVIRONMENT settings for ENVID, lists the key expressions, then fetches storage. Three
	 * lookups run one after another, each on its own clone of con, and the finally block releases
	 * whichever is still held. It returns "" when COLSEQ exceeds KEYTARGET_COUNT, and stops after
	 * the key list when the last KEYSEQ read differs from KEYTARGET_COUNT.
	 */
	private String createIndexExpression(String tbCreator, String tbName, ResultSet rs)
			throws SQLException, ConnectionFailException, OSCSQLException {
		String outStr = "";
		Connection clonedConn = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs0 = null;
		ResultSet rs1 = null;
		try {

		// Guard against a column row with no matching key target; nothing is emitted for it.
		if (rs.getInt("COLSEQ") > rs.getInt("KEYTARGET_COUNT"))
			return outStr;

		// The environment section and CREATE header are written only when the row's KEYSEQ is 1.
		if (rs.getInt("KEYSEQ") == 1) {

			String sysenvInfo = "The SYSIBM.SYSENVIRONMENT info for the index expression:\r\n";
			sysenvInfo += rs.getString("CREATOR") + "." + rs.getString("NAME") + " (ENVID="
					+ rs.getString("ENVID") + ")\r\n";
			String query = SSQueryStr.getSysenvInfoStr(rs.getString("ENVID"));

			clonedConn = ConnectionFactory.cloneConnection(con);
			sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(clonedConn);
			sqlExecutor.setSQLStatement(query);
			rs0 = sqlExecutor.executeQuery();

			// Each SYSENVIRONMENT row adds a comment block listing its settings, followed by SET
			// SCHEMA and SET PATH statements and a COMMIT, so the expression is created under the
			// same schema and path.
			while (rs0.next()) {
				sysenvInfo += "ENVID=" + rs0.getInt("ENVID") + "    ";
				sysenvInfo += "CURRENT_SCHEMA=" + rs0.getString("CURRENT_SCHEMA") + "    ";
				sysenvInfo += "RELCREATED=" + rs0.getString("RELCREATED") + "\r\n";
				sysenvInfo += "PATHSCHEMAS=" + rs0.getString("PATHSCHEMAS") + "\r\n";
				sysenvInfo += "APPLICATION_ENCODING_CCSID="
						+ rs0.getInt("APPLICATION_ENCODING_CCSID") + "    ";
				sysenvInfo += "ORIGINAL_ENCODING_CCSID=" + rs0.getInt("ORIGINAL_ENCODING_CCSID")
						+ "\r\n";
				sysenvInfo += "DECIMAL_POINT=" + rs0.getString("DECIMAL_POINT") + "    ";
				sysenvInfo += "MIN_DIVIDE_SCALE=" + rs0.getString("MIN_DIVIDE_SCALE") + "    ";
				sysenvInfo += "STRING_DELIMITER=" + rs0.getString("STRING_DELIMITER") + "\r\n";
				sysenvInfo += "SQL_STRING_DELIMITER=" + rs0.getString("SQL_STRING_DELIMITER")
						+ "    ";
				sysenvInfo += "MIXED_DATA=" + rs0.getString("MIXED_DATA") + "    ";
				sysenvInfo += "DECIMAL_ARITHMETIC=" + rs0.getString("DECIMAL_ARITHMETIC") + "\r\n";
				sysenvInfo += "DATE_FORMAT=" + rs0.getString("DATE_FORMAT") + "  ";
				sysenvInfo += "TIME_FORMAT=" + rs0.getString("TIME_FORMAT") + "  ";
				sysenvInfo += "FLOAT_FORMAT=" + rs0.getString("FLOAT_FORMAT") + "  ";
				sysenvInfo += "HOST_LANGUAGE=" + rs0.getString("HOST_LANGUAGE") + "\r\n";
				sysenvInfo += "CHARSET=" + rs0.getString("CHARSET") + "      ";
				sysenvInfo += "FOLD=" + rs0.getString("FOLD") + "      ";
				sysenvInfo += "ROUNDING=" + rs0.getString("ROUNDING") + "      ";
				sysenvInfo += "IBMREQD=" + rs0.getString("IBMREQD");

				outStr += SSRoutine.getComment(sysenvInfo, true);
				outStr += SSRoutine.formatCharStr("  SET SCHEMA = " + rs0.getString("CURRENT_SCHEMA")
						+ ";");
				outStr += SSRoutine.formatCharStr("  SET PATH = " + rs0.getString("PATHSCHEMAS")
						+ ";");

				// CCSID 1252 maps to 'ASCII', 1208 to 'UNICODE', and any other value to 'EBCDIC';
				// the statement goes through formatCommentedCharStr rather than formatCharStr.
				String aeCcsid = "'EBCDIC'";
				if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1252)
					aeCcsid = "'ASCII'";
				else if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1208)
					aeCcsid = "'UNICODE'";
				outStr += SSRoutine.formatCommentedCharStr(" SET CURRENT APPLICATION ENCODING SCHEME = "
						+ aeCcsid + ";");

				outStr += "  COMMIT;\r\n";

			}// end while for SYSENVIRONMENT
			rs0.close();

			// release the sqlExecutor and connection here
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			ConnectionFactory.releaseConnection(clonedConn);
			sqlExecutor = null;
			clonedConn = null;

			// print the index expression
			String uniqueStr = "";

			// Same UNIQUERULE mapping as in generateIndexDDL: U, P, C, R or G give UNIQUE, and N
			// gives UNIQUE WHERE NOT NULL.
			if (rs.getString("UNIQUERULE").compareTo("U") == 0
					|| rs.getString("UNIQUERULE").compareTo("P") == 0
					|| rs.getString("UNIQUERULE").compareTo("C") == 0
					|| rs.getString("UNIQUERULE").compareTo("R") == 0
					|| rs.getString("UNIQUERULE").compareTo("G") == 0) {
				uniqueStr = " UNIQUE ";
			} else if (rs.getString("UNIQUERULE").compareTo("N") == 0) {
				uniqueStr = " UNIQUE WHERE NOT NULL ";
			}

			outStr += "CREATE " + uniqueStr + " INDEX \r\n";
			outStr += SSRoutine.formatCharStr("\"" + rs.getString("CREATOR") + "\"." + "\""
					+ rs.getString("NAME") + "\"");
			outStr += SSRoutine.formatCharStr(" ON \"" + tbCreator + "\"." + "\"" + tbName
					+ "\"(");
		}

		// Stays -1 if the key-target query returns no rows, so the check before the PADDED clause
		// returns after the header only.
		int keyseq = -1;

		String creator = rs.getString("CREATOR");
		String indexName = rs.getString("NAME");

		String query = SSQueryStr.getQueryToSearchSYSKEYTARGETS(creator, indexName);

		clonedConn = ConnectionFactory.cloneConnection(con);
		sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(clonedConn);
		sqlExecutor.setSQLStatement(query);
		rs0 = sqlExecutor.executeQuery();

		// Each key target adds its DERIVED_FROM text. For KEYTARGET_COUNT 2, the first ends with
		// ", " and the second with ") ". Rows with an empty or null expression are skipped but
		// still update keyseq.
		while (rs0.next()) {

			keyseq = rs0.getInt("KEYSEQ");

			// Add the end sign
			String endStr = "";

			if (keyseq == rs.getInt("KEYTARGET_COUNT")) {
				endStr = ") ";
			} else {
				endStr = ", ";
			}

			if (rs0.getString("DERIVED_FROM") == null
					|| rs0.getString("DERIVED_FROM").length() == 0)
				continue;
			outStr += SSRoutine.formatCharStr("    " + rs0.getString("DERIVED_FROM") + endStr);

		}// while(rs0.next())
		rs0.close();

		// release the sqlExecutor and connection here
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		ConnectionFactory.releaseConnection(clonedConn);
		sqlExecutor = null;
		clonedConn = null;

		// the remaining clauses follow only the last key target
		if (keyseq != rs.getInt("KEYTARGET_COUNT"))
			return outStr;

		// Unlike generateIndexDDL, PADDED here depends only on the target version and mode, not on
		// currentVersion.
		if (convertToVersion >= 8 && convertToNFMode == true) {
			if (rs.getString("PADDED").compareTo("Y") == 0)
				outStr += " PADDED      \r\n";
			else
				outStr += " NOT PADDED \r\n";
		}

		// DPSI
		if (rs.getString("INDEXTYPE").compareTo("D") == 0) {
			outStr += "   PARTITIONED \r\n";
		}

		String sqlStr1 = SSQueryStr.getIndexOtherClauseStr(rs.getString("CREATOR"),
				rs.getString("NAME"));

		clonedConn = ConnectionFactory.cloneConnection(con);
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(clonedConn);
		sqlExecutor.setSQLStatement(sqlStr1);
		rs1 = sqlExecutor.executeQuery();

		// Only the first row of this lookup is used; any further rows are ignored.
		if (rs1.next()) {
			String storName = rs1.getString("STORNAME");
			addStogroup(storName);
			if (edited)
				storName = "SYSDEFLT";

			String usingType = "";
			if (rs1.getString("PQTY").compareTo("0") == 0) {
				// Same storage rules as the main method: PQTY "0" gives VCAT, quantities are
				// multiplied by 4, -1 is kept, and edited forces SYSDEFLT and 48.
				usingType = " USING VCAT " + rs1.getString("VCATNAME");
			} else {
				usingType = " USING STOGROUP " + storName;
			}

			String pqtyType = "";
			if (edited)
				pqtyType = " PRIQTY " + 48;
			else {
				if (rs1.getInt("PQTY") != 0) {
					pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;
				}
				if (rs1.getInt("PQTY") == -1)
					pqtyType = " PRIQTY -1";
			}

			String sqtyType = "";
			if (edited)
				sqtyType = " SECQTY " + 48;
			else {
				if (rs1.getInt("SQTY") != 0) {
					sqtyType = " SECQTY " + 4 * rs1.getInt("SQTY");
				}
				if (rs1.getInt("SQTY") == -1)
					sqtyType = " SECQTY -1";
			}

			String eraseType = "";
			if (rs.getString("ERASERULE").compareTo("Y") == 0) {
				eraseType = " ERASE YES ";
			} else {
				eraseType = " ERASE NO  ";
			}

			if (rs1.getString("STORNAME").trim().length() == 0)
				eraseType = "";

			String gbpCacheType = "";
			if (rs1.getString("GBPCACHE").compareTo("A") == 0) {
				gbpCacheType = " GBPCACHE ALL ";
			} else if (rs1.getString("GBPCACHE").compareTo("N") == 0) {
				gbpCacheType = " GBPCACHE NONE  ";
			} else {
				gbpCacheType = " GBPCACHE CHANGED  ";
			}

			outStr += usingType + " " + pqtyType + " " + sqtyType + " \r\n" + eraseType + "\r\n";
			outStr += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE " + rs1.getInt("PCTFREE")
					+ "\r\n";
			outStr += gbpCacheType;

		}// if(rs1.next())
		rs1.close();

		// release the sqlExecutor and connection here
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		ConnectionFactory.releaseConnection(clonedConn);
		sqlExecutor = null;
		clonedConn = null;

		// COPY YES here has no source-version check, unlike the main method.
		if (rs.getString("COPY").compareTo("Y") == 0)
			outStr += " COPY YES ";
		if (rs.getInt("PIECESIZE") != 0) {
			if (rs.getInt("PIECESIZE") == 256)
				outStr += "PIECESIZE 256K";
			else if (rs.getInt("PIECESIZE") == 512)
				outStr += "PIECESIZE 512K";
			else if (rs.getInt("PIECESIZE") == 1 * 1024)
				outStr += "PIECESIZE 1M";
			else if (rs.getInt("PIECESIZE") == 2 * 1024)
				outStr += "PIECESIZE 2M";
			else if (rs.getInt("PIECESIZE") == 4 * 1024)
				outStr += "PIECESIZE 4M";
			else if (rs.getInt("PIECESIZE") == 8 * 1024)
				outStr += "PIECESIZE 8M";
			else if (rs.getInt("PIECESIZE") == 16 * 1024)
				outStr += "PIECESIZE 16M";
			else if (rs.getInt("PIECESIZE") == 32 * 1024)
				outStr += "PIECESIZE 32M";
			else if (rs.getInt("PIECESIZE") == 64 * 1024)
				outStr += "PIECESIZE 64M";
			else if (rs.getInt("PIECESIZE") == 128 * 1024)
				outStr += "PIECESIZE 128M";
			else if (rs.getInt("PIECESIZE") == 256 * 1024)
				outStr += "PIECESIZE 256M";
			else if (rs.getInt("PIECESIZE") == 512 * 1024)
				outStr += "PIECESIZE 512M";
			else if (rs.getInt("PIECESIZE") == 1024 * 1024)
				outStr += "PIECESIZE 1G";
			else if (rs.getInt("PIECESIZE") == 2048 * 1024)
				outStr += "PIECESIZE 2G";
			else if (rs.getInt("PIECESIZE") == 4096 * 1024)
				outStr += "PIECESIZE 4G";
			else
				outStr += "PIECESIZE " + rs.getInt("PIECESIZE") + "K";
			// The line break is added only when a PIECESIZE was written; the main method adds it
			// unconditionally.
			outStr += "\r\n";
		}

		/*
		 * For edited DDL add a DEFINE NO clause, except for XML indexes
		 */
		if (edited) {
			if (!(currentVersion >= 9 && currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))
				outStr += "DEFINE NO ";
		}

		/*
		 * COMPRESS is only emitted from V9 NFM to a V9 or later target
		 */
		if (currentVersion == 9 && currentNFM) {
			String compress = "";

			if (rs.getString("COMPRESS").compareTo("Y") == 0) {
				compress = " COMPRESS YES ";
			} else {
				compress = " COMPRESS NO ";
			}

			if (convertToVersion >= 9) {
				outStr += compress + "\r\n";
			}

		}

		// The buffer pool is recorded trimmed, as in generateIndexDDL.
		String bPool = rs.getString("BPOOL");
		addBufferpoolName(bPool.trim());
		String closeType = "";
		if (rs.getString("CLOSERULE").compareTo("Y") == 0) {
			closeType = "  CLOSE YES";
		} else {
			closeType = "  CLOSE NO ";
		}

		outStr += " BUFFERPOOL " + bPool + closeType + ";\r\n";

		outStr += "COMMIT;\r\n\r\n";

		return outStr;
		} finally {
			// Runs on both normal and exceptional exit. Explicit releases above null sqlExecutor
			// and clonedConn, so only resources still held are released; closing an already closed
			// ResultSet is a no-op under JDBC.
			releaseQuietly(rs0, null, null);
			releaseQuietly(rs1, sqlExecutor, clonedConn);
		}
	}

	/**
	 * Each release is in its own try, so a failure closing the result set does not skip releasing
	 * the executor or connection; null arguments are skipped and all Throwables are swallowed.
	 */
	private static void releaseQuietly(ResultSet rs, DynamicSQLExecutor exe, Connection conn) {
		try {
			if (rs != null)
				rs.close();
		} catch (Throwable t) {
		}
		try {
			if (exe != null)
				SQLExecutorFactory.releaseSQLExecutor(exe);
		} catch (Throwable t) {
		}
		try {
			if (conn != null)
				ConnectionFactory.releaseConnection(conn);
		} catch (Throwable t) {
		}
	}

	/**
	 * Adds the stogroup to the list unless it matches an existing stogroup
	 * 
	 * @param stgroupStr
	 *        The stogroup name
	 */
	private void addStogroup(String stgroupStr) {

		// Comparison is exact and case-sensitive with no trimming, so "SG1" and "SG1 " are stored
		// as two separate stogroups.
		final String methodName = "addStogroup";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Stogroup:" + stgroupStr);

		/*
		 * Compare the stogroups with the existing stogroups
		 */
		boolean found = false;

		for (int i = 0; i < listOfStogroups.size(); i++) {
			Stogroup stogroup = (Stogroup) listOfStogroups.get(i);
			if (stogroup.getStogroupName().compareTo(stgroupStr) == 0) {
				found = true;
				break;
			}
		}

		if (!found)
			listOfStogroups.add(new Stogroup(stgroupStr));

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName, "found is:" + found);
	}

	/**
	 * Uses a default, lenient SimpleDateFormat. parse(String) succeeds when a date prefix can be
	 * read, so "1929-11-1" is true and "12" is false; out-of-range parts such as month 13 are
	 * rolled over rather than rejected.
	 */
	private static boolean isDateType(String date) {
		// check if the value is a date
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			format.parse(date);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}
	
	private void addBufferpoolName(String bpName)
	{
		// Null or blank names are ignored; otherwise the trimmed name is added, and by the Set
		// contract a repeated name is stored only once.
		if ((null == bpName) || (bpName.trim().length() == 0))
		{
			return;
		}
		listOfBufferpools.add(bpName.trim());
	}
}
