/*
 * Builds the CREATE INDEX script for every index of one table from catalog rows, then stores the
 * joined text on the table. generateIndexDDL picks a query by source version and reads its rows
 * one key column at a time. The first column of an index opens the statement, later columns extend
 * the column list, and the last column triggers a further query for partition or space attributes
 * before the closing clauses, buffer pool and COMMIT are appended. Index-on-expression rows are
 * handed to createIndexExpression, which writes its own environment settings and key targets.
 * Storage group and buffer pool names met along the way are added to collections supplied by the
 * caller, so those collections keep growing across calls. Every query runs on a freshly cloned
 * connection that is released once its rows are read, and releaseQuietly cleans up when a step
 * fails.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

class IndexDDLGenerator {
	/**
	 * Target version. It is compared with 8 and 9 to decide whether NOT CLUSTER, PADDED and
	 * COMPRESS are written and whether expression or XML indexes may be converted at all.
	 */
	int convertToVersion = -1;

	/**
	 * Together with convertToVersion, this gates the clauses that are only written for an NFM
	 * target. The expression and XML index checks accept only exactly 9 with this flag set.
	 */
	boolean convertToNFMode = false;

	/**
	 * Source NFM flag. With currentVersion 9 it selects the V9 catalog query, which is the only
	 * case where IX_EXTENSION_TYPE is read.
	 */
	boolean currentNFM = false;

	/**
	 * Source version. It selects the catalog query in generateIndexDDL; a value other than 9, 8,
	 * 7, 6 or 5 leaves the query string empty.
	 */
	int currentVersion = -1;

	/**
	 * Overwritten at the start of every generateIndexDDL call, so it describes only the table
	 * currently being processed.
	 */
	String tbCreator = null;

	/**
	 * Holds the table name after SpecialCharUtil.CAndRTablename, not the raw name; this form is
	 * what gets quoted into the ON clause.
	 */
	String tbName = null;

	/**
	 * Used only as the template for ConnectionFactory.cloneConnection; this class never runs a
	 * statement on it or releases it.
	 */
	Connection con = null;

	/**
	 * When true, storage groups are written as SYSDEFLT, PRIQTY and SECQTY are fixed at 48, and
	 * DEFINE NO is added, except for XML indexes.
	 */
	boolean edited = false;

	/**
	 * Elements are cast to Stogroup, and new names are appended to it. The caller's list must
	 * therefore be modifiable and hold only Stogroup objects.
	 */
	private List listOfStogroups;

	/**
	 * Receives every non-blank buffer pool name used by the generated statements; as a Set,
	 * repeated names collapse to one entry.
	 */
	private Set listOfBufferpools;

	private String className = this.getClass().getName();

	/**
	 * Stores the given collections by reference, so additions made here are visible to the caller.
	 */
	IndexDDLGenerator(int convertToVersion, int currentVersion, Connection con, boolean edited,
			List listOfStogroups, boolean convertToNFMode, Set listOfBufferpools, boolean currentNFM) {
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
	 * Linear, case-sensitive scan by name. A null name or null list returns false, and an empty
	 * list returns false without looping.
	 */
	private boolean storageGroupExist(List groups, String sgname) {
		if (sgname == null || groups == null)
			return false;
		int count = groups.size();
		for (int i = 0; i < count; i++) {
			Stogroup g = (Stogroup) groups.get(i);
			if (sgname.equals(g.getStogroupName()))
				return true;
		}
		return false;
	}

	/**
	 * Produces the DDL for all indexes of the table in one string and sets it with
	 * table.setIndexDDLStr. The result is well formed only if each index's rows arrive together
	 * with COLSEQ running from 1 to COLCOUNT, because the first row opens the statement and the
	 * row where COLSEQ equals COLCOUNT closes it. For an aux table no column list is written. Any
	 * failure is rethrown as a ServiceWorkoadException carrying the table name.
	 */
	void generateIndexDDL(Table table, boolean isAuxTable) throws ServiceWorkoadException {

		final String methodName = "generateIndexDDL";
		SWRoutine.entryTrace(
				className, methodName, "Table:" + table.getTableCreator() + "." + table.getTableName() + " IsAuxTable:" + isAuxTable);

		tbCreator = table.getTableCreator();
		tbName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

		// All result sets, executors and connections are declared outside the try so the catch
		// block can release whichever of them are still open.
		String outStr = "";
		String sqlStr = "";
		String partSqlStr = "";
		Connection childOne = null;
		DynamicSQLExecutor sqlExe1 = null;
		ResultSet rs = null;
		Connection child = null;
		DynamicSQLExecutor sqlExe2 = null;
		DynamicSQLExecutor sqlExe3 = null;
		DynamicSQLExecutor sqlExe4 = null;
		ResultSet rs1 = null;

		try {
			// Version 9 in NFM uses the V9 query, which supplies the extension-type and compress
			// columns read later. Version 9 without NFM falls back to the V8 query, and versions 7
			// and 6 share one query.
			if (currentVersion == 9) {
				if (this.currentNFM)
					sqlStr = SWQueryStr.getCreateIndexV9Str(tbCreator, tbName);
				else
					sqlStr = SWQueryStr.getCreateIndexV8Str(tbCreator, tbName);
			} else if (currentVersion == 8) {
				sqlStr = SWQueryStr.getCreateIndexV8Str(tbCreator, tbName);
			} else if (currentVersion == 7 || currentVersion == 6) {
				sqlStr = SWQueryStr.getCreateIndexV6Str(tbCreator, tbName);
			} else if (currentVersion == 5) {
				sqlStr = SWQueryStr.getCreateIndexV5Str(tbCreator, tbName);
			}

			childOne = ConnectionFactory.cloneConnection(con);
			sqlExe1 = SQLExecutorFactory.newDynamicSQLExecutor(childOne);

			sqlExe1.setSQLStatement(sqlStr);
			rs = sqlExe1.executeQuery();

			// Set on the first key column row of an index and read on its last row, so these flags
			// carry the index type across that index's rows.
			boolean DPSI = false;
			boolean partitioned = false;
			while (rs.next()) {
				// From version 9 on, rows with UNIQUERULE X are skipped completely, so no
				// statement is written for those indexes.
				if (this.currentVersion >= 9 && rs.getString("UNIQUERULE").equalsIgnoreCase("X")) {
					continue;
				}

				// Expression index (extension type S): only the COLSEQ 1 row produces output,
				// through createIndexExpression, and every other row of the index is skipped. A
				// target other than exactly 9 in NFM stops generation with an error.
				if (this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("S")) {
					if (rs.getInt("COLSEQ") == 1) {
						if (this.convertToVersion == 9 && this.convertToNFMode) {
							outStr += createIndexExpression(tbCreator, tbName, rs);
						} else {
							// Message tokens are, in order: source level, target level with its
							// NFM flag, object kind, and index name.
							String[] tokens = new String[4];
							tokens[0] = "9(NFM)";
							tokens[1] = String.valueOf(this.convertToVersion) + "(NFM:" + this.convertToNFMode + ")";
							tokens[2] = "Index on expression";
							tokens[3] = rs.getString("NAME");
							SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version" + tokens[0] + "to version" + tokens[1]
									+ "for the " + tokens[2] + ":" + tokens[3]);
							// Thrown inside the try, so the catch below wraps this exception again
							// in the table-level ServiceWorkoadException.
							throw new ServiceWorkoadException(null, new com.ibm.datatools.dsoe.common.resource.OSCMessage("26999999", tokens));
						}
					}

					continue;
				}

				String orderStr = "";
				String endStr = "";

				// Only D gives DESC; every other ORDERING value, including unexpected ones, gives
				// ASC.
				if (rs.getString("ORDERING").compareTo("D") == 0) {
					orderStr = " DESC ";
				} else {
					orderStr = " ASC ";
				}

				// Columns of an XML index (extension type V) get no ordering keyword.
				if (this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V"))
					orderStr = "";

				// The last column closes the list, others add a separator. For example, with
				// COLCOUNT 2, row 1 ends with ", " and row 2 ends with ")".
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT")) {
					endStr = ")";
				} else {
					endStr = ", ";
				}

				// use create creator.name

				if (rs.getInt("COLSEQ") == 1) {
					String uniqueStr = "";
					// U, P, C, R and G all map to UNIQUE, and N maps to UNIQUE WHERE NOT NULL. Any
					// other rule adds no uniqueness keyword.
					if (rs.getString("UNIQUERULE").compareTo("U") == 0 || rs.getString("UNIQUERULE").compareTo("P") == 0  ||
					    rs.getString("UNIQUERULE").compareTo("C") == 0 || rs.getString("UNIQUERULE").compareTo("R") == 0  ||
					    rs.getString("UNIQUERULE").compareTo("G") == 0)
						uniqueStr = " UNIQUE ";
					else if (rs.getString("UNIQUERULE").compareTo("N") == 0)
						uniqueStr = " UNIQUE WHERE NOT NULL ";

					String typeStr = "";
					// A TYPE clause is written only for version 5 sources: INDEXTYPE 2 gives TYPE
					// 2 and anything else gives TYPE 1.
					if (currentVersion > 5) {
						typeStr = "";
					} else {
						if (rs.getString("INDEXTYPE").compareTo("2") == 0)
							typeStr = " TYPE 2 ";
						else
							typeStr = " TYPE 1 ";
					}

					// Both flags are recomputed for every index, so a value set by an earlier
					// index never leaks into the next one.
					if (rs.getString("INDEXTYPE").compareTo("D") == 0)
						DPSI = true;
					else
						DPSI = false;

					if (rs.getString("INDEXTYPE").compareTo("P") == 0)
						partitioned = true;
					else
						partitioned = false;

					outStr += "CREATE " + typeStr + uniqueStr + " INDEX \r\n";

					outStr += SWRoutine.formatCharStr(
							"\"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME") + "\"");

					// For an aux table the statement has no column list, and rows after the first
					// add nothing.
					if (isAuxTable) {
						outStr += SWRoutine.formatCharStr(" ON \"" + tbCreator + "\".\"" + tbName + "\"");
					} else {
						String colName = rs.getString("COLNAME");
						colName = "\"" + colName + "\"";
						outStr += SWRoutine.formatCharStr(" ON \"" + tbCreator + "\".\"" + tbName + "\"(");
						outStr += SWRoutine.formatCharStr(colName + orderStr + endStr);
					}

				} else {
					// Rows after the first only add their column, ordering and separator; the
					// aux-table check keeps aux indexes free of columns.
					if (!isAuxTable)
						outStr += SWRoutine.formatCharStr(
								"\"" + rs.getString("COLNAME") + "\"" + orderStr + endStr);
				}

				// Everything from here to the COMMIT runs once per index, on its last column row.
				if (rs.getInt("COLSEQ") == rs.getInt("COLCOUNT")) {

					// An XML index needs the target to be exactly 9 in NFM. The pattern comes from
					// DERIVED_FROM in quotes. VARCHAR takes its length from LENGTH, DECFLOAT is
					// always written as 34, and any other type name leaves nothing after AS SQL.
					if (this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
						if (this.convertToVersion != 9 || !this.convertToNFMode) {
							String[] tokens = new String[4];
							tokens[0] = "9(NFM)";
							tokens[1] = String.valueOf(this.convertToVersion) + "(NFM:" + this.convertToNFMode + ")";
							tokens[2] = "XML Index";
							tokens[3] = rs.getString("CREATOR") + "." + rs.getString("NAME");
							SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version" + tokens[0] + "to version" + tokens[1]
									+ "for the " + tokens[2] + ":" + tokens[3]);
							throw new ServiceWorkoadException(null, new com.ibm.datatools.dsoe.common.resource.OSCMessage("26999999", tokens));
						}

						outStr += " GENERATE KEY USING XMLPATTERN\r\n";
						outStr += SWRoutine.formatCharStr(" '" + rs.getString("DERIVED_FROM") + "'");
						outStr += " AS SQL ";
						if(rs.getString("TYPENAME").trim().equalsIgnoreCase("VARCHAR")) {
							outStr += "VARCHAR (" + rs.getString("LENGTH") + ")\r\n";
						}						
						else if (rs.getString("TYPENAME").trim().equalsIgnoreCase("DECFLOAT")) {
							outStr += "DECFLOAT (34)\r\n";
					    }

					}

					/* SUBPAGE default by Index page size */
					String xsubPages = "";
					// SUBPAGES is computed only when INDEXTYPE is blank and equals 4096 divided by
					// PGSIZE. For example, a PGSIZE of 1024 gives SUBPAGES 4, and an unlisted size
					// gives no clause.
					if (rs.getString("INDEXTYPE").trim().length() == 0) {
						if (rs.getInt("PGSIZE") == 4096)
							xsubPages = " SUBPAGES 1 \r\n ";
						else if (rs.getInt("PGSIZE") == 2048)
							xsubPages = " SUBPAGES 2  \r\n ";
						else if (rs.getInt("PGSIZE") == 2048)
							xsubPages = " SUBPAGES 2  \r\n ";
						else if (rs.getInt("PGSIZE") == 1024)
							xsubPages = " SUBPAGES 4  \r\n ";
						else if (rs.getInt("PGSIZE") == 512)
							xsubPages = " SUBPAGES 8  \r\n ";
						else if (rs.getInt("PGSIZE") == 256)
							xsubPages = " SUBPAGES 16 \r\n ";
						else
							xsubPages = "";
					}

					// CLUSTERING Y gives CLUSTER. Otherwise NOT CLUSTER is written only when both
					// versions are at least 8 and the target is NFM; XML and aux indexes are then
					// forced to blank.
					String xCluster = "";
					if (rs.getString("CLUSTERING").compareTo("Y") == 0)
						xCluster = " CLUSTER ";
					else {
						if (this.convertToVersion >= 8 && this.currentVersion >= 8 && this.convertToNFMode)
							xCluster = "  NOT CLUSTER ";
						else
							xCluster = " ";
					}

					if (this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
						xCluster = " ";
					}

					if (isAuxTable) {
						xCluster = " ";
					}

					// A blank cluster value adds no line at all.
					if (xCluster.trim().length() > 0)
						outStr += xCluster + "\r\n";

					// Both data-partitioned (D) and partitioned (P) indexes get the PARTITIONED
					// keyword.
					if (DPSI || partitioned)
						outStr += " PARTITIONED \r\n";

					/*
					 * for the PADDED setting
					 */
					if (this.convertToVersion >= 8 && this.currentVersion >= 8 && this.convertToNFMode) {

						String padStr = "";
						if (rs.getString("PADDED").compareTo("Y") == 0)
							padStr += "   PADDED      \r\n";
						else
							padStr += "   NOT PADDED \r\n";

						if (this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")) {
							padStr = "";
						}

						outStr += padStr;
					}

					// First attempt at the storage clause: the per-partition query. The parts are
					// gathered in outStr1 so that an empty result can trigger the fallbacks below.
					String outStr1 = "";
					partSqlStr = SWQueryStr.getIndexPartStr(rs.getString("CREATOR"), rs.getString("NAME"));
					child = ConnectionFactory.cloneConnection(con);
					sqlExe2 = SQLExecutorFactory.newDynamicSQLExecutor(child);
					sqlExe2.setSQLStatement(partSqlStr);
					rs1 = sqlExe2.executeQuery();
					while (rs1.next()) {
						String storName = rs1.getString("STORNAME");
						// The real storage group name is recorded before the edited override
						// replaces it with SYSDEFLT, so the list always holds the catalog names.
						if (storName != null && !storageGroupExist(listOfStogroups, storName))
							listOfStogroups.add(new Stogroup(storName));
						if (this.edited)
							storName = "SYSDEFLT";

						String partType = "";
						// A data-partitioned index gets no PART clause; in fact its text is never
						// built at all, so it always falls through to the other queries.
						if (!DPSI) {
							partType = " PART " + rs1.getString("PARTITION");
						}

						String usingType = "";
						// PQTY is compared as a string: "0" gives USING VCAT, and any other value
						// gives USING STOGROUP.
						if (rs1.getString("PQTY").compareTo("0") == 0)
							usingType = "USING VCAT " + rs1.getString("VCATNAME");

						else
							usingType = " USING STOGROUP " + storName;

						String pqtyType = "";
						if (this.edited) {
							pqtyType = " PRIQTY 48";
						} else {
							// The catalog quantity is multiplied by 4, so PQTY 12 gives PRIQTY 48.
							// For -1 the second test overwrites the product (-4) with PRIQTY -1,
							// and 0 gives no clause.
							if (rs1.getInt("PQTY") != 0)
								pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;

							if (rs1.getInt("PQTY") == -1)
								pqtyType = " PRIQTY -1";
						}

						String sqtyType = "";
						if (this.edited) {
							sqtyType = " SECQTY 48";
						} else {
							if (rs1.getInt("SQTY") != 0)
								sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;

							if (rs1.getInt("SQTY") == -1)
								sqtyType = " SECQTY -1";
						}

						String eraseType = "";
						if (rs.getString("ERASERULE").compareTo("Y") == 0)
							eraseType = " ERASE YES ";
						else
							eraseType = " ERASE NO  ";
						// ERASE is omitted entirely when the storage group name is blank.
						if (rs1.getString("STORNAME").trim().length() == 0)
							eraseType = "";

						String gbpCacheType = "";
						// A is mapped to ALL and N to NONE; any other value becomes CHANGED.
						if (rs1.getString("GBPCACHE").compareTo("A") == 0)
							gbpCacheType = " GBPCACHE ALL ";
						else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
							gbpCacheType = " GBPCACHE NONE  ";
						else
							gbpCacheType = " GBPCACHE CHANGED  ";

						if (!DPSI) {
							// Partition 1 opens the parenthesised partition list and later
							// partitions add a comma; the list is closed where outStr1 is appended
							// below.
							if (rs1.getInt("PARTITION") == 1)
								outStr1 += "(";
							else
								outStr1 += ", ";

							outStr1 += partType + "\r\n";
							String limitkey = rs1.getString("LIMITKEY");

							// quote date values in the limit key
							if (limitkey != null && limitkey.indexOf('-') >= 0) {

								StringTokenizer tokenizer = new StringTokenizer(limitkey, ",");
								String tmp = "";

								while (tokenizer.hasMoreElements()) {

									String partOfLimitkey = tokenizer.nextToken();
									if (isDateType(partOfLimitkey)) {
										tmp += "'" + partOfLimitkey + "', ";
									} else {
										tmp += partOfLimitkey + ", ";
									}
								}

								limitkey = tmp.substring(0, tmp.length() - 2);
							}
							outStr1 += SWRoutine.formatCharStr(" VALUES(" + limitkey + ")");
							outStr1 += usingType + " " + pqtyType + " " + sqtyType + " \r\n";

							outStr1 += eraseType + "\r\n";

							outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE " + rs1.getInt("PCTFREE") + "\r\n";

							outStr1 += gbpCacheType;

						}
					}
					// Released right away because the same child variable is reused for the next
					// fallback query.
					rs1.close();
					SQLExecutorFactory.releaseSQLExecutor(sqlExe2);
					sqlExe2 = null;
					ConnectionFactory.releaseConnection(child);
					child = null;

					// No partition text, either because the query returned no rows or because the
					// index is data-partitioned, so the non-partitioned space query is tried next.
					if (outStr1.length() <= 0) {
						rs.getString("CREATOR");
						partSqlStr = SWQueryStr.getNonPartIndexStr(rs.getString("CREATOR"), rs.getString("NAME"));
						child = ConnectionFactory.cloneConnection(con);
						sqlExe3 = SQLExecutorFactory.newDynamicSQLExecutor(child);
						sqlExe3.setSQLStatement(partSqlStr);
						rs1 = sqlExe3.executeQuery();
						while (rs1.next()) {
							String storName = rs1.getString("STORNAME");
							if (storName != null && !storageGroupExist(listOfStogroups, storName))
								listOfStogroups.add(new Stogroup(storName));
							if (this.edited)
								storName = "SYSDEFLT";

							String usingType = "";
							if (rs1.getString("PQTY").compareTo("0") == 0)
								usingType = "USING VCAT " + rs1.getString("VCATNAME");

							else
								usingType = "USING STOGROUP " + storName;

							String pqtyType = "";
							if (this.edited) {
								pqtyType = " PRIQTY 48";
							} else {
								if (rs1.getInt("PQTY") != 0)
									pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;

								if (rs1.getInt("PQTY") == -1)
									pqtyType = " PRIQTY -1";
							}

							String sqtyType = "";
							if (this.edited) {
								sqtyType = " SECQTY 48";
							} else {
								if (rs1.getInt("SQTY") != 0)
									sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;

								if (rs1.getInt("SQTY") == -1)
									sqtyType = " SECQTY -1";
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
								gbpCacheType = " GBPCACHE ALL ";
							else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
								gbpCacheType = " GBPCACHE NONE  ";
							else
								gbpCacheType = " GBPCACHE CHANGED  ";

							// Assigned rather than appended, so when several rows come back only
							// the last row's attributes are kept.
							outStr1 = usingType + " " + pqtyType + " " + sqtyType + " \r\n";

							outStr1 += eraseType + "\r\n";

							outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE " + rs1.getInt("PCTFREE") + "\r\n";

							outStr1 += gbpCacheType;

						}
						rs1.close();
						SQLExecutorFactory.releaseSQLExecutor(sqlExe3);
						sqlExe3 = null;
						ConnectionFactory.releaseConnection(child);
						child = null;

						// If the non-partitioned query also gave nothing, the data-partitioned
						// query is tried as the last fallback. If that is empty too, the statement
						// has no storage clause.
						if (outStr1.length() > 0)
							outStr += outStr1 + "\r\n";
						else {

							partSqlStr = SWQueryStr.getDPSIndexStr(rs.getString("CREATOR"), rs.getString("NAME"));
							child = ConnectionFactory.cloneConnection(con);
							sqlExe4 = SQLExecutorFactory.newDynamicSQLExecutor(child);
							sqlExe4.setSQLStatement(partSqlStr);
							rs1 = sqlExe4.executeQuery();
							while (rs1.next()) {
								String storName = rs1.getString("STORNAME");
								if (storName != null && !storageGroupExist(listOfStogroups, storName))
									listOfStogroups.add(new Stogroup(storName));
								if (this.edited)
									storName = "SYSDEFLT";

								String usingType = "";
								if (rs1.getString("PQTY").compareTo("0") == 0)
									usingType = "USING VCAT " + rs1.getString("VCATNAME");

								else
									usingType = "USING STOGROUP " + storName;

								String pqtyType = "";
								if (this.edited) {
									pqtyType = " PRIQTY 48";
								} else {
									if (rs1.getInt("PQTY") != 0)
										pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;

									if (rs1.getInt("PQTY") == -1)
										pqtyType = " PRIQTY -1";
								}

								String sqtyType = "";
								if (this.edited) {
									sqtyType = " SECQTY 48";
								} else {
									if (rs1.getInt("SQTY") != 0)
										sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;

									if (rs1.getInt("SQTY") == -1)
										sqtyType = " SECQTY -1";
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
									gbpCacheType = " GBPCACHE ALL ";
								else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
									gbpCacheType = " GBPCACHE NONE  ";
								else
									gbpCacheType = " GBPCACHE CHANGED  ";

								// As in the non-partitioned case, each row replaces the text, so
								// only the last row is kept.
								outStr1 = usingType + " " + pqtyType + " " + sqtyType + " \r\n";

								outStr1 += eraseType + "\r\n";

								outStr1 += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE " + rs1.getInt("PCTFREE") + "\r\n";

								outStr1 += gbpCacheType;

							}
							rs1.close();
							SQLExecutorFactory.releaseSQLExecutor(sqlExe4);
							sqlExe4 = null;
							ConnectionFactory.releaseConnection(child);
							child = null;

							if (outStr1.length() > 0)
								outStr += outStr1 + "\r\n";
						}
					} else {
						// Partitioned text always ends with the closing parenthesis of the
						// partition list opened for partition 1.
						outStr += outStr1 + ")\r\n";
					}

					// Empty unless the SUBPAGES rule above matched.
					outStr += xsubPages;

					// COPY YES is written only for versions 6 and above; COPY NO is never written
					// explicitly.
					if (this.currentVersion >= 6) {
						if (rs.getString("COPY").compareTo("Y") == 0)
							outStr += " COPY YES ";
					}

					// block_size (integer)
					if (rs.getInt("PIECESIZE") != 0) {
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
					}
					outStr += "\r\n";

					// input for DEFINE
					if (this.edited && !(this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))
						outStr += " DEFINE NO ";

					// The COMPRESS column is read only for a version 9 NFM source, and the clause
					// is written only for a target of 9 or higher.
					if (this.currentVersion == 9 && this.currentNFM) {
						String compress = "";
						if (rs.getString("COMPRESS").compareTo("Y") == 0)
							compress = " COMPRESS YES ";
						else
							compress = " COMPRESS NO ";
						if (this.convertToVersion >= 9)
							outStr += compress + "\r\n";
					}

					// here we get Buffer pool
					String bPool = rs.getString("BPOOL");
					// The pool name is recorded before it is written, so the caller's set matches
					// the generated statements.
					addBufferpoolName(bPool);
					String closeType = "";
					if (rs.getString("CLOSERULE").compareTo("Y") == 0)
						closeType = " CLOSE YES";
					else
						closeType = "  CLOSE NO ";

					outStr += "    BUFFERPOOL " + bPool + closeType + ";\r\n";

					outStr += "COMMIT;\r\n\r\n";

				}
			} // while

			// Success path: the main query's resources are released and only then is the text
			// stored on the table. Nothing is stored when any step throws.
			rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExe1);
			sqlExe1 = null;
			ConnectionFactory.releaseConnection(childOne);
			childOne = null;
			table.setIndexDDLStr(outStr);

			SWRoutine.exitTrace(className, methodName);
		} catch (Throwable ex) {
			// sqlExe2, sqlExe3 and sqlExe4 all use the same child variable, so the connection is
			// released only once, with the first call.
			releaseQuietly(rs1, sqlExe2, child);
			releaseQuietly(null, sqlExe3, null);
			releaseQuietly(null, sqlExe4, null);
			releaseQuietly(rs, sqlExe1, childOne);
			// Aux and regular tables report under different message ids; only the regular-table
			// path prints the stack trace.
			if (isAuxTable) {
				String[] tokens = new String[1];
				tokens[0] = table.getTableCreator() + "." + table.getTableName();
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						"Failed to generateIndexDDL for the table " + tokens[0] + " because:" + ex.getMessage());
				throw new ServiceWorkoadException(ex,
						new com.ibm.datatools.dsoe.common.resource.OSCMessage("26000012", tokens));
			} else {
				ex.printStackTrace();
				String[] tokens = new String[1];
				tokens[0] = table.getTableCreator() + "." + table.getTableName();
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						"Failed to generateIndexDDL for the table " + tokens[0] + " because:" + ex.getMessage());
				throw new ServiceWorkoadException(ex,
						new com.ibm.datatools.dsoe.common.resource.OSCMessage("26000011", tokens));
			}
		}

		SWRoutine.exitTrace(className, methodName);
	}

	/**
	 * Writes the full statement for one expression index from the current row of rs, without
	 * moving rs forward; the caller invokes it only on the COLSEQ 1 row. It first writes an
	 * environment comment block and SET statements, then the CREATE header and the key targets
	 * read from the key-target query. The closing clauses are added only when the last key target
	 * read is numbered KEYTARGET_COUNT.
	 */
	private String createIndexExpression(String tbCreator, String tbName, ResultSet rs) throws SQLException, ConnectionFailException, OSCSQLException {
		String outStr = "";
		Connection child = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs0 = null;
		Connection child1 = null;
		DynamicSQLExecutor sqlExecutor1 = null;
		ResultSet rs1 = null;
		try {
		// Returns an empty string when the column sequence is beyond the key-target count; with
		// the caller's COLSEQ of 1, this happens when KEYTARGET_COUNT is 0.
		if (rs.getInt("COLSEQ") > rs.getInt("KEYTARGET_COUNT"))
			return outStr;

		// The environment settings and the CREATE header are written only for the row whose KEYSEQ
		// is 1.
		if (rs.getInt("KEYSEQ") == 1) {
			// 1. environment info
			String sysenvInfo = "The SYSIBM.SYSENVIRONMENT info for the index expression:\r\n";
			sysenvInfo += rs.getString("CREATOR") + "." + rs.getString("NAME") + " (ENVID=" + rs.getString("ENVID") + ")\r\n";
			String query = SWQueryStr.getSysenvInfoStr(rs.getString("ENVID"));
			child = ConnectionFactory.cloneConnection(this.con);
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(child);
			sqlExecutor.setSQLStatement(query);
			rs0 = sqlExecutor.executeQuery();
			while (rs0.next()) {
				sysenvInfo += "ENVID=" + rs0.getInt("ENVID") + "    ";
				sysenvInfo += "CURRENT_SCHEMA=" + rs0.getString("CURRENT_SCHEMA") + "    ";
				sysenvInfo += "RELCREATED=" + rs0.getString("RELCREATED") + "\r\n";
				sysenvInfo += "PATHSCHEMAS=" + rs0.getString("PATHSCHEMAS") + "\r\n";
				sysenvInfo += "APPLICATION_ENCODING_CCSID=" + rs0.getInt("APPLICATION_ENCODING_CCSID") + "    ";
				sysenvInfo += "ORIGINAL_ENCODING_CCSID=" + rs0.getInt("ORIGINAL_ENCODING_CCSID") + "\r\n";
				sysenvInfo += "DECIMAL_POINT=" + rs0.getString("DECIMAL_POINT") + "    ";
				sysenvInfo += "MIN_DIVIDE_SCALE=" + rs0.getString("MIN_DIVIDE_SCALE") + "    ";
				sysenvInfo += "STRING_DELIMITER=" + rs0.getString("STRING_DELIMITER") + "\r\n";
				sysenvInfo += "SQL_STRING_DELIMITER=" + rs0.getString("SQL_STRING_DELIMITER") + "    ";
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
				// Each environment row produces a comment block followed by SET SCHEMA and SET
				// PATH. The application encoding statement is written through
				// formatCommentedCharStr, so it is emitted as commented text.
				outStr += SWRoutine.getCommnet(sysenvInfo, true);

				outStr += SWRoutine.formatCharStr("  SET SCHEMA = " + rs0.getString("CURRENT_SCHEMA") + ";");
				outStr += SWRoutine.formatCharStr("  SET PATH = " + rs0.getString("PATHSCHEMAS") + ";");

				// 1252 maps to ASCII and 1208 to UNICODE; every other CCSID is written as EBCDIC.
				String aeCcsid = "'EBCDIC'";
				if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1252)
					aeCcsid = "'ASCII'";
				else if (rs0.getInt("APPLICATION_ENCODING_CCSID") == 1208)
					aeCcsid = "'UNICODE'";
				outStr += SWRoutine
						.formatCommentedCharStr(" SET CURRENT APPLICATION ENCODING SCHEME = " + aeCcsid + ";");
				outStr += "  COMMIT;\r\n";
			}
			// Nulled after release so the finally block does not release these objects a second
			// time.
			rs0.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			ConnectionFactory.releaseConnection(child);
			rs0 = null;
			sqlExecutor = null;
			child = null;

			// 2. index DDL info
			String uniqueStr = "";
			if (rs.getString("UNIQUERULE").compareTo("U") == 0 || rs.getString("UNIQUERULE").compareTo("P") == 0
					|| rs.getString("UNIQUERULE").compareTo("C") == 0
					|| rs.getString("UNIQUERULE").compareTo("R") == 0 || rs.getString("UNIQUERULE").compareTo("G") == 0)
				uniqueStr = " UNIQUE ";
			else if (rs.getString("UNIQUERULE").compareTo("N") == 0)
				uniqueStr = " UNIQUE WHERE NOT NULL ";
			outStr += "CREATE " + uniqueStr + " INDEX \r\n";
			outStr += SWRoutine.formatCharStr("\"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME") + "\"");
			outStr += SWRoutine.formatCharStr(" ON \"" + tbCreator + "\".\"" + tbName + "\"(");
		}

		// Stays -1 when the key-target query returns no rows, and in that case the closing clauses
		// below are skipped.
		int keyseq = -1;
		String creator = rs.getString("CREATOR");
		String indexName = rs.getString("NAME");
		String query = SWQueryStr.getQueryToSearchSYSKEYTARGETS(creator, indexName);
		child = ConnectionFactory.cloneConnection(this.con);
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(child);
		sqlExecutor.setSQLStatement(query);
		rs0 = sqlExecutor.executeQuery();
		while (rs0.next()) {
			keyseq = rs0.getInt("KEYSEQ");
			String endStr = "";
			// The target numbered KEYTARGET_COUNT closes the list with ") ", and others add ", ".
			// The check relies on the last target being read last.
			if (keyseq == rs.getInt("KEYTARGET_COUNT"))
				endStr = ") ";
			else
				endStr = ", ";
			
			// Targets whose DERIVED_FROM is null or empty are not written.
			if(rs0.getString("DERIVED_FROM") != null && rs0.getString("DERIVED_FROM").length() != 0)
			    outStr += SWRoutine.formatCharStr("    " + rs0.getString("DERIVED_FROM") + endStr);
		}
		rs0.close();
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		ConnectionFactory.releaseConnection(child);
		rs0 = null;
		sqlExecutor = null;
		child = null;

		// Uses the KEYSEQ of the last row read, so if the query returns targets out of order the
		// statement stays unfinished.
		if (keyseq == rs.getInt("KEYTARGET_COUNT")) {

			// for the PADDED setting
			if (this.convertToVersion >= 8 && this.convertToNFMode) {

				if (rs.getString("PADDED").compareTo("Y") == 0)
					outStr += " PADDED      \r\n";
				else
					outStr += " NOT PADDED \r\n";
			}

			// Only data-partitioned (D) indexes get PARTITIONED here; P indexes are not checked.
			if (rs.getString("INDEXTYPE").compareTo("D") == 0)
				outStr += "   PARTITIONED \r\n";

			String query1 = SWQueryStr.getIndexOtherClauseStr(rs.getString("CREATOR"), rs.getString("NAME"));
			child1 = ConnectionFactory.cloneConnection(this.con);
			sqlExecutor1 = SQLExecutorFactory.newDynamicSQLExecutor(child1);
			sqlExecutor1.setSQLStatement(query1);
			rs1 = sqlExecutor1.executeQuery();
			// Only the first row of the other-clause query is used. The quantity, erase and buffer
			// cache rules match those in generateIndexDDL.
			if (rs1.next()) {
				String storName = rs1.getString("STORNAME");
				if (storName != null && !storageGroupExist(this.listOfStogroups, storName))
					this.listOfStogroups.add(new Stogroup(storName));
				if (this.edited)
					storName = "SYSDEFLT";

				String usingType = "";
				if (rs1.getString("PQTY").compareTo("0") == 0)
					usingType = " USING VCAT " + rs1.getString("VCATNAME");

				else
					usingType = " USING STOGROUP " + storName;

				String pqtyType = "";
				if (this.edited) {
					pqtyType = " PRIQTY 48";
				} else {
					if (rs1.getInt("PQTY") != 0)
						pqtyType = " PRIQTY " + rs1.getInt("PQTY") * 4;

					if (rs1.getInt("PQTY") == -1)
						pqtyType = " PRIQTY -1";
				}

				String sqtyType = "";
				if (this.edited) {
					sqtyType = " SECQTY 48";
				} else {
					if (rs1.getInt("SQTY") != 0)
						sqtyType = " SECQTY " + rs1.getInt("SQTY") * 4;

					if (rs1.getInt("SQTY") == -1)
						sqtyType = " SECQTY -1";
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
					gbpCacheType = " GBPCACHE ALL ";
				else if (rs1.getString("GBPCACHE").compareTo("N") == 0)
					gbpCacheType = " GBPCACHE NONE  ";
				else
					gbpCacheType = " GBPCACHE CHANGED  ";

				outStr += usingType + " " + pqtyType + " " + sqtyType + " \r\n";
				outStr += eraseType + "\r\n";
				outStr += " FREEPAGE " + rs1.getInt("FREEPAGE") + " PCTFREE " + rs1.getInt("PCTFREE") + "\r\n";
				outStr += gbpCacheType;

			}

			rs1.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor1);
			ConnectionFactory.releaseConnection(child1);
			rs1 = null;
			sqlExecutor1 = null;
			child1 = null;

			// COPY YES is written without the source-version check that generateIndexDDL applies.
			if (rs.getString("COPY").compareTo("Y") == 0)
				outStr += " COPY YES ";

			// block_size (integer)
			if (rs.getInt("PIECESIZE") != 0) {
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

				// Unlike generateIndexDDL, the line break comes only after a PIECESIZE clause.
				outStr += "\r\n";

			}

			// input for DEFINE
			if (this.edited && !(this.currentVersion >= 9 && this.currentNFM && rs.getString("IX_EXTENSION_TYPE").equalsIgnoreCase("V")))
				outStr += "DEFINE NO ";

			if (this.currentVersion == 9 && this.currentNFM) {
				String compress = "";
				if (rs.getString("COMPRESS").compareTo("Y") == 0)
					compress = " COMPRESS YES ";
				else
					compress = " COMPRESS NO ";
				if (this.convertToVersion >= 9)
					outStr += compress + "\r\n";
			}

			// here we get Buffer pool
			String bPool = rs.getString("BPOOL");
			addBufferpoolName(bPool);
			String closeType = "";
			if (rs.getString("CLOSERULE").compareTo("Y") == 0)
				closeType = "  CLOSE YES";
			else
				closeType = "  CLOSE NO ";

			outStr += " BUFFERPOOL " + bPool + closeType + ";\r\n";

			outStr += "COMMIT;\r\n\r\n";
		}

		return outStr;
		} finally {
			// Releases only what is still non-null, which after a normal run is nothing, because
			// each block nulls its references once released.
			releaseQuietly(rs0, sqlExecutor, child);
			releaseQuietly(rs1, sqlExecutor1, child1);
		}
	}

	/**
	 * Each release step sits in its own try, so a failure in one still lets the others run. All
	 * Throwables are ignored, and null arguments are skipped.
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
	 * A new formatter is made on each call. DateFormat.parse accepts a string whose start matches
	 * yyyy-MM-dd, and the default lenient mode also rolls over out-of-range months and days, so
	 * true means only that such a prefix was read.
	 */
	private static boolean isDateType(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		try {

			format.parse(date);

			return true;

		} catch (java.text.ParseException e) {

			return false;
		}

	}

	/**
	 * Null or blank names are ignored; other names are stored untrimmed, so names that differ only
	 * in spacing are kept as separate entries.
	 */
	private void addBufferpoolName(String bpName) {
		if (bpName == null || bpName.trim().length() == 0)
			return;
		else
			this.listOfBufferpools.add(bpName);
	}

}
