/*
 * Reads optimizer statistics from the database catalog and copies them onto the tables, column
 * groups, indexes and key-target groups of a workload explanation. The read method handles one
 * table at a time in this order: table cardinality and pages, single- and multi-column group
 * cardinalities, frequency and histogram rows, then index cardinalities. For database version 9 or
 * later it also reads key-target-group statistics of non-simple indexes. Two later passes fill
 * missing group cardinalities from index full key cardinalities. When several catalog rows match
 * one group, the row with the newest STATSTIME wins. All queries share one executor proxy, which
 * read closes in a finally block and nothing here reopens.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.util.StaticSQLExecutorProxy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;

public class CatalogStatsReader {

	/**
	 * The connection to database
	 */
	private Connection conn = null;

	/**
	 * The version of database
	 */
	private int version = 0;

	/**
	 * Fetched once in the constructor and stamped onto every index that readIndexes matches.
	 */
	private String statclus = null;

	/**
	 * Runs every numbered catalog query; it is built from the class name of the executor that
	 * ExplainUtil creates for the same connection.
	 */
	private StaticSQLExecutorProxy executor;

	/**
	 * Constructor
	 * 
	 * @param connection
	 *            Connection to the database
	 */
	public CatalogStatsReader(Connection connection) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException {
		this.conn = connection;
		// Version and statclus are looked up once per instance; readIndexes uses the version to
		// decide whether to read the data repeat factor and key-target groups.
		version = SARoutines.getDB2Version(this.conn);
		statclus = SARoutines.getStatclus(this.conn);
		executor = new StaticSQLExecutorProxy(connection,
				ExplainUtil.createStaticExecutor(connection).getClass().getName());

	}

	/**
	 * Read catalog statistics for the tables of the given explanation
	 * 
	 * @param wsaInfo
	 *            properly initialized WLStatisticsAnalysisInfoImpl object
	 */
	public void read(WLStatisticsAnalysisInfoImpl wsaInfo) throws ConnectionFailException,
			OSCSQLException, StaticSQLExecutorException, SQLException {

		try {
			// First pass, one table at a time. readColgroups runs before the frequency and
			// histogram reader, but they store separate stats timestamps on each group, so neither
			// overwrites the other's data.
			WSATableIterator it = wsaInfo.getExplanation().getTables().iterator();
			while (it.hasNext()) {
				WSATableImpl table = (WSATableImpl) it.next();
				this.readTable(table);
				this.readColgroups(table);
				this.extractColGroupFreqHistFromDB(table);
				this.readIndexes(table);
			}

			// Runs only after every table's indexes have had their full key cardinality read in
			// the loop above, because the fallback cardinalities come from those indexes.
			attachIndexStatisticsToColgroupsForTables(wsaInfo.getExplanation());

			// Third pass: key-target groups still without uniform statistics take the full key
			// cardinality of their own index, which readIndexes has already set.
			WSATableIterator tbIt = wsaInfo.getExplanation().getTables().iterator();
			while (tbIt.hasNext()) {
				WSATable table = tbIt.next();
				WSAIndexIterator ixIt = table.getIndexes().iterator();
				while (ixIt.hasNext()) {
					WSAIndexImpl index = (WSAIndexImpl) ixIt.next();
					readUniformStatisticsFromIndex(index);
				}
			}

		} finally {
			// Closed even when a query or a parse throws, so the executor never outlives this
			// call.
			this.executor.close();
		}
	}

	private void readTable(WSATableImpl table) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {
		ResultSet rs = null;
		// Only the first row is used; if the query returns no row, the table keeps whatever values
		// it already had.
		rs = this.executeSQLCatalogTable(2, table.getCreator(), table.getName(), null);
		if (rs.next()) {
			// A null BCARDF or BNPAGES becomes -1, whereas the group and index readers below
			// default a null to 0.0.
			table.setCardinality(Double.parseDouble(rs.getString("BCARDF") != null ? rs
					.getString("BCARDF") : "-1"));
			table.setPages(Double.parseDouble(rs.getString("BNPAGES") != null ? rs
					.getString("BNPAGES") : "-1"));
			table.setStatsTime(Timestamp.valueOf(rs.getString("BSTATSTIME")));
		}
	}

	private void readColgroups(WSATableImpl table) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {
		ResultSet rs = null;
		String tbCreator = table.getCreator();
		String tbName = table.getName();
		// Single-column statistics are matched by column name to groups that have exactly one
		// column. The loop does not break, so every group with that name is updated, and a later
		// row for the same name overwrites an earlier one.
		rs = this.executeSQLCatalogTable(3, tbCreator, tbName, null);
		while (rs.next()) {
			String name = rs.getString("NAME").trim();
			WSAColgroupIterator cgIt = table.getColgroups().iterator();
			while (cgIt.hasNext()) {
				WSAColgroupImpl cg = (WSAColgroupImpl) cgIt.next();
				if (cg.getColCount() == 1 && cg.getName().equals(name)) {
					cg.setCardinality(Double.parseDouble(rs.getString("COLCARDF") != null ? rs
							.getString("COLCARDF") : "0.0"));
					cg.setUniformStatsTime(Timestamp.valueOf(rs.getString("STATSTIME")));
				}
			}
		}
		// Multi-column group rows are matched by column numbers in any order. Rows with NUMCOLUMNS
		// of 1 or less are ignored here because readColgroups already handled those by name above.
		rs = this.executeSQLCatalogTable(5, tbCreator, tbName, null);
		while (rs.next()) {
			int numcolumns = rs.getInt("NUMCOLUMNS");
			String colGroupColNo = rs.getString("COLGROUPCOLNO");
			int[] colno = convertColGroupColNo(colGroupColNo);
			if (numcolumns > 1) {
				WSAColgroupIterator cgIt = table.getColgroups().iterator();
				while (cgIt.hasNext()) {
					WSAColgroupImpl cg = (WSAColgroupImpl) cgIt.next();
					if (this.isMatchedOrderless(cg, colno)) {
						//if we have found a statistic we store it if either we do not have a statistic yet, or
						//if we have an older one
						Timestamp currentTS = cg.getUniformStatsTime();
						Timestamp newTS = Timestamp.valueOf(rs.getString("STATSTIME"));
						// The row is taken when the group has no uniform timestamp yet, or when
						// the row's timestamp is strictly later. A row with an equal or earlier
						// timestamp is ignored.
						if (currentTS == null || (newTS != null && currentTS.before(newTS))) {
							cg.setCardinality(Double.parseDouble(rs.getString("CARDF") != null ? rs
									.getString("CARDF") : "0.0"));
							cg.setUniformStatsTime(newTS);
						}
					}

				}
			}
		}
	}

	/**
	 * Convert COLGROUPCOLNO column in SYSCOLDIST/SYSCOLGROUP from hex to decimal
	 * 
	 * @param colGroupColNo
	 * @throws NumberFormatException
	 */
	private static int[] convertColGroupColNo(String colGroupColNo) throws NumberFormatException {
		// Each four hex characters become one column number, so the array has length/4 entries;
		// for example "000A0003" yields [10, 3]. A length that is not a multiple of four makes
		// substring throw, and non-hex characters throw NumberFormatException.
		int[] retValue = new int[colGroupColNo.length() / 4];
		int pos = 0;
		int idx = 0;

		while (pos < colGroupColNo.length()) {
			retValue[idx] = Integer.parseInt(colGroupColNo.substring(pos, pos + 4), 16);
			pos += 4;
			idx++;
		}

		StringBuffer result = new StringBuffer();
		for (int i = 0; i < retValue.length; i++) {
			result.append(';');
			result.append(retValue[i]);
		}

		return retValue;
	}

	/**
	 * Matches when both arrays have the same length and every number stored on the group occurs
	 * somewhere in the catalog array, so a group {2,5} matches the catalog value [5,2].
	 */
	private boolean isMatchedOrderless(WSAColgroupImpl cg, int[] colgroupcolno) {

		boolean matched = true;

		byte[] cgColNo = cg.getColgroupcolno();
		if (cgColNo.length == colgroupcolno.length) {
			for (int i = 0; i < cgColNo.length; i++) {
				int no = cgColNo[i];
				boolean found = false;
				for (int j = 0; j < colgroupcolno.length; j++) {
					if (no == colgroupcolno[j]) {
						found = true;
						break;
					}
				}
				if (!found) {
					matched = false;
					break;
				}
			}
		} else {
			matched = false;
		}

		return matched;
	}

	/**
	 * Position-by-position comparison: a group {2,5} matches [2,5] but not [5,2]. Below,
	 * histograms are taken only on this ordered match, while frequencies accept the orderless one.
	 */
	private boolean isMatchedOrdered(WSAColgroupImpl cg, int[] colgroupcolno) {

		boolean matched = true;

		byte[] cgColNo = cg.getColgroupcolno();
		if (cgColNo.length == colgroupcolno.length) {
			for (int i = 0; i < cgColNo.length; i++) {
				if (cgColNo[i] != colgroupcolno[i]) {
					matched = false;
					break;
				}
			}
		} else {
			matched = false;
		}
		return matched;
	}

	/**
	 * Extract colgroup frequencies/histograms from DB
	 * 
	 * @param table
	 *            the table whose colgroups receive the frequencies/histograms
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 */
	private void extractColGroupFreqHistFromDB(WSATableImpl table) throws ConnectionFailException,
			OSCSQLException, SQLException, StaticSQLExecutorException {
		String colGroupColNo = null;
		String tbCreator = table.getCreator();
		String tbName = table.getName();

		//get all the column names first
		String[] colNames = new String[table.getColumns().size()];
		// Column names are sent to the query in fixed batches of 30. The batch array is reused for
		// every round.
		String[] partColNames = new String[30];

		//Since columns may be more than 30, need to execute the SQL for any round
		//to get all the frequencies/histograms
		int round = colNames.length == 0 ? 1 : (colNames.length + 29) / 30;

		ResultSet rsCommon = null;
		WSAColumnIterator colIt = table.getColumns().iterator();
		int colNo = 0;
		while (colIt.hasNext()) {
			WSAColumn col = colIt.next();
			colNames[colNo] = col.getName();
			colNo++;
		}

		for (int i = 0; i < round; i++) {
			int partLength = (30 < colNames.length - i * 30) ? 30 : (colNames.length - i * 30);
			System.arraycopy(colNames, i * 30, partColNames, 0, partLength);
			// Unused slots are set to empty strings so that names left over from the previous
			// round are not sent again. In the 65-column example, the last round sends 5 names and
			// 25 empty strings.
			if (partLength < partColNames.length) {
				for (int j = partLength; j < partColNames.length; j++) {
					partColNames[j] = "";
				}
			}
			rsCommon = this.executeSQLCatalogTable(11, tbCreator, tbName, partColNames);
			while (rsCommon.next()) {
				int numcolumns = rsCommon.getInt("NUMCOLUMNS");
				String firstName = rsCommon.getString("NAME").trim();
				colGroupColNo = rsCommon.getString("COLGROUPCOLNO");
				int[] colno = convertColGroupColNo(colGroupColNo);
				// Only the first character of TYPE is checked: F or N rows add frequencies, H rows
				// add histogram quantiles, and any other type is skipped.
				char colGroupType = rsCommon.getString("TYPE").charAt(0);
				
				WSAColgroupIterator cgIt = table.getColgroups().iterator();
				while (cgIt.hasNext()) {
					WSAColgroupImpl cg = (WSAColgroupImpl) cgIt.next();
					// Multi-column rows are matched by column numbers. Single-column rows are
					// matched by the NAME column against groups that have one column.
					if (numcolumns > 1) {
						if (this.isMatchedOrderless(cg, colno)) {
							if ('F' == colGroupType || 'N' == colGroupType) {
								Timestamp newTS = Timestamp.valueOf(rsCommon
										.getString("STATSTIME"));
								Timestamp currentTS = cg.getFreqStatsTime();
								// The first row that carries a newer timestamp clears the stored
								// list, so later rows with that same timestamp add to one fresh
								// list. Rows that do not trigger a clear are appended to what is
								// already there.
								boolean toOverwrite = currentTS == null
										|| (newTS != null && (currentTS.before(newTS)));
								if (toOverwrite == true) {
									cg.clearFrequencies();
								}
								cg.setFreqStatsTime(newTS);
								cg.addFrequency(rsCommon.getString("COLVALUE"),
										Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
												.getString("FREQUENCYF") : "0.0"));
							}
						}
						if (this.isMatchedOrdered(cg, colno)) {
							if ('H' == colGroupType) {
								Timestamp newTS = Timestamp.valueOf(rsCommon
										.getString("STATSTIME"));
								Timestamp currentTS = cg.getHistStatsTime();
								boolean toOverwrite = currentTS == null
										|| (newTS != null && (currentTS.before(newTS)));
								if (toOverwrite == true) {
									cg.clearHistograms();
								}
								cg.setHistStatsTime(newTS);
								// LOWVALUE and HIGHVALUE come back as hex text and are converted
								// to bytes; null FREQUENCYF or CARDF values default to 0.0.
								cg.addHistogram(rsCommon.getInt("QUANTILENO"),
										DataTypeCoding.hexToBytes(rsCommon
												.getString("LOWVALUE")),
										DataTypeCoding.hexToBytes(rsCommon
												.getString("HIGHVALUE")),
										Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
												.getString("FREQUENCYF") : "0.0"),
										Double.parseDouble(rsCommon.getString("CARDF") != null ? rsCommon
												.getString("CARDF") : "0.0"));
							}
						}
					} else {
						// A single-column group can receive both frequency and histogram rows,
						// with the same clear-on-newer rule used for each.
						if ((cg.getColCount() == 1) && (cg.getName().equals(firstName))) {
							if ('F' == colGroupType || 'N' == colGroupType) {
								Timestamp newTS = Timestamp.valueOf(rsCommon
										.getString("STATSTIME"));
								Timestamp currentTS = cg.getFreqStatsTime();
								boolean toOverwrite = currentTS == null
										|| (newTS != null && (currentTS.before(newTS)));
								if (toOverwrite == true) {
									cg.clearFrequencies();
								}
								cg.setFreqStatsTime(newTS);
								cg.addFrequency(rsCommon.getString("COLVALUE"),
										Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
												.getString("FREQUENCYF") : "0.0"));
							}
							if ('H' == colGroupType) {
								Timestamp newTS = Timestamp.valueOf(rsCommon
										.getString("STATSTIME"));
								Timestamp currentTS = cg.getHistStatsTime();
								boolean toOverwrite = currentTS == null
										|| (newTS != null && (currentTS.before(newTS)));
								if (toOverwrite == true) {
									cg.clearHistograms();
								}
								cg.setHistStatsTime(newTS);
								cg.addHistogram(rsCommon.getInt("QUANTILENO"),
										DataTypeCoding.hexToBytes(rsCommon
												.getString("LOWVALUE")),
										DataTypeCoding.hexToBytes(rsCommon
												.getString("HIGHVALUE")),
										Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
												.getString("FREQUENCYF") : "0.0"),
										Double.parseDouble(rsCommon.getString("CARDF") != null ? rsCommon
												.getString("CARDF") : "0.0"));
							}
						}
					}
				}
			}
		}
	}

	private void readIndexes(WSATableImpl table) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {

		ResultSet rs = null;

		// Each catalog row is matched to an index of this table by trimmed creator and name. The
		// search stops at the first match.
		rs = this.executeSQLCatalogTable(4, table.getCreator(), table.getName(), null);
		while (rs.next()) {
			String ixCreator = rs.getString("ICREATOR").trim();
			String ixName = rs.getString("INAME").trim();
			WSAIndexIterator ixIt = table.getIndexes().iterator();
			while (ixIt.hasNext()) {
				WSAIndexImpl index = (WSAIndexImpl) ixIt.next();
				if (ixCreator.equals(index.getCreator()) && ixName.equals(index.getName())) {
					// Null cardinalities default to 0.0. The data repeat factor is read only when
					// the version is 9 or later.
					index.setFirstKeyCard(Double.parseDouble(rs.getString("IFIRSTKEYCARDF") != null ? rs
							.getString("IFIRSTKEYCARDF") : "0.0"));
					index.setFullKeyCard(Double.parseDouble(rs.getString("IFULLKEYCARDF") != null ? rs
							.getString("IFULLKEYCARDF") : "0.0"));
					index.setStatsTime(Timestamp.valueOf(rs.getString("ISTATSTIME")));
					index.setVersion(version);
					index.setStatclus(statclus);
					if (version >= 9) {
						index.setDRF(Double.parseDouble(rs.getString("IDATAREPEATFACTORF") != null ? rs
								.getString("IDATAREPEATFACTORF") : "0.0"));
					}
					break;
				}
			}
		}
		// For version 9 or later, only indexes whose extension type is not SIMPLE_INDEX get
		// key-target statistics. Below version 9 their key-target groups are left untouched.
		if (version >= 9) {
			WSAIndexIterator ixIt = table.getIndexes().iterator();
			while (ixIt.hasNext()) {
				WSAIndexImpl index = (WSAIndexImpl) ixIt.next();
				if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX) {
					this.readKeytargetgroups(index);
					this.extractKeyTargetGroupFreqHistFromDB(index);
				}
			}
		}
	}

	private void readKeytargetgroups(WSAIndexImpl index) throws ConnectionFailException,
			OSCSQLException, StaticSQLExecutorException, SQLException {
		ResultSet rs = null;
		String ixCreator = index.getCreator();
		String ixName = index.getName();
		// Single key-target groups are matched by KEYSEQ rather than by name, and every matching
		// group is updated.
		rs = this.executeSQLCatalogTable(17, ixCreator, ixName, null);
		while (rs.next()) {
			int keySeq = rs.getInt("KEYSEQ");
			WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator();
			while (ktgIt.hasNext()) {
				WSAKeyTargetGroupImpl ktg = (WSAKeyTargetGroupImpl) ktgIt.next();
				if (ktg.getKeyTargets().size() == 1
						&& ktg.getKeyTargets().iterator().next().getKeySeq() == keySeq) {
					ktg.setCardinality(Double.parseDouble(rs.getString("CARDF") != null ? rs
							.getString("CARDF") : "0.0"));
					ktg.setUniformStatsTime(Timestamp.valueOf(rs.getString("STATSTIME")));
				}
			}
		}
		// Multi-key rows use the same orderless match and newer-timestamp rule that readColgroups
		// applies to column groups.
		rs = this.executeSQLCatalogTable(18, ixCreator, ixName, null);
		while (rs.next()) {
			int numkeys = rs.getInt("NUMKEYS");
			String keyTargetGroupKeyNo = rs.getString("KEYGROUPKEYNO");
			int[] keyno = convertColGroupColNo(keyTargetGroupKeyNo);
			if (numkeys > 1) {
				WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator();
				while (ktgIt.hasNext()) {
					WSAKeyTargetGroupImpl ktg = (WSAKeyTargetGroupImpl) ktgIt.next();
					if (this.isMatchedOrderless(ktg, keyno)) {
						Timestamp currentTS = ktg.getUniformStatsTime();
						Timestamp newTS = Timestamp.valueOf(rs.getString("STATSTIME"));
						if (currentTS == null || (newTS != null && (currentTS.before(newTS)))) {
							ktg.setCardinality(Double.parseDouble(rs.getString("CARDF") != null ? rs
									.getString("CARDF") : "0.0"));
							ktg.setUniformStatsTime(newTS);
						}
					}
				}

			}
		}
	}

	/**
	 * Uses the same query number as the multi-key read above. Here tbCreator and tbName hold the
	 * index creator and index name.
	 */
	private void extractKeyTargetGroupFreqHistFromDB(WSAIndexImpl index)
			throws ConnectionFailException, OSCSQLException, SQLException,
			StaticSQLExecutorException {
		String keyGroupKeyNo = null;
		String tbCreator = index.getCreator();
		String tbName = index.getName();
		ResultSet rsCommon = null;
		rsCommon = this.executeSQLCatalogTable(18, tbCreator, tbName, null);
		while (rsCommon.next()) {
			int numkeys = rsCommon.getInt("NUMKEYS");
			int keySeq = rsCommon.getInt("KEYSEQ");
			keyGroupKeyNo = rsCommon.getString("KEYGROUPKEYNO");
			int[] keyno = convertColGroupColNo(keyGroupKeyNo);
			char keyGroupType = rsCommon.getString("TYPE").charAt(0);
			WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator();
			while (ktgIt.hasNext()) {
				WSAKeyTargetGroupImpl ktg = (WSAKeyTargetGroupImpl) ktgIt.next();
				// Multi-key rows match by key numbers. Other rows match a group with a single key
				// target whose key sequence equals KEYSEQ.
				if (numkeys > 1) {
					if (this.isMatchedOrderless(ktg, keyno)) {
						if ('F' == keyGroupType || 'N' == keyGroupType) {
							Timestamp newTS = Timestamp.valueOf(rsCommon.getString("STATSTIME"));
							Timestamp currentTS = ktg.getFreqStatsTime();
							boolean toOverwrite = currentTS == null
                                    || (newTS != null && (currentTS.before(newTS)));
							if (toOverwrite == true) {
								ktg.clearFrequencies();
							}
							ktg.setFreqStatsTime(newTS);
							ktg.addFrequency(rsCommon.getString("COLVALUE"),
									Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
											.getString("FREQUENCYF") : "0.0"));
						}
					}
					if (this.isMatchedOrdered(ktg, keyno)) {
						if ('H' == keyGroupType) {
							Timestamp newTS = Timestamp.valueOf(rsCommon.getString("STATSTIME"));
							Timestamp currentTS = ktg.getHistStatsTime();
							boolean toOverwrite = currentTS == null
                                    || (newTS != null && (currentTS.before(newTS)));
							if (toOverwrite == true) {
								ktg.clearHistograms();
							}
							ktg.setHistStatsTime(newTS);
							ktg.addHistogram(rsCommon.getInt("QUANTILENO"), DataTypeCoding
									.hexToBytes(rsCommon.getString("LOWVALUE")),
									DataTypeCoding.hexToBytes(rsCommon
											.getString("HIGHVALUE")),
									Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
											.getString("FREQUENCYF") : "0.0"),
									Double.parseDouble(rsCommon.getString("CARDF") != null ? rsCommon
											.getString("CARDF") : "0.0"));
						}
					}

				} else {
					if (ktg.getKeyTargets().size() == 1
							&& ktg.getKeyTargets().iterator().next().getKeySeq() == keySeq) {
						if ('F' == keyGroupType || 'N' == keyGroupType) {
							Timestamp newTS = Timestamp.valueOf(rsCommon.getString("STATSTIME"));
							Timestamp currentTS = ktg.getFreqStatsTime();
							boolean toOverwrite = currentTS == null
                                    || (newTS != null && (currentTS.before(newTS)));
							if (toOverwrite == true) {
								ktg.clearFrequencies();
							}
							ktg.setFreqStatsTime(newTS);
							ktg.addFrequency(rsCommon.getString("COLVALUE"),
									Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
											.getString("FREQUENCYF") : "0.0"));
						}
						if ('H' == keyGroupType) {
							Timestamp newTS = Timestamp.valueOf(rsCommon.getString("STATSTIME"));
							Timestamp currentTS = ktg.getHistStatsTime();
							boolean toOverwrite = currentTS == null
                                    || (newTS != null && (currentTS.before(newTS)));
							if (toOverwrite == true) {
								ktg.clearHistograms();
							}
							ktg.setHistStatsTime(newTS);
							ktg.addHistogram(rsCommon.getInt("QUANTILENO"), DataTypeCoding
									.hexToBytes(rsCommon.getString("LOWVALUE")),
									DataTypeCoding.hexToBytes(rsCommon
											.getString("HIGHVALUE")),
									Double.parseDouble(rsCommon.getString("FREQUENCYF") != null ? rsCommon
											.getString("FREQUENCYF") : "0.0"),
									Double.parseDouble(rsCommon.getString("CARDF") != null ? rsCommon
											.getString("CARDF") : "0.0"));
						}
					}
				}
			}
		}
	}

	/**
	 * Same rule as the column-group version, applied to the group's key numbers: the lengths must
	 * be equal and every stored number must appear in the catalog array.
	 */
	private boolean isMatchedOrderless(WSAKeyTargetGroupImpl ktg, int[] keytargetgroupkeyno) {

		boolean matched = true;

		byte[] ktgKeyNo = ktg.getKeygroupkeyno();
		if (ktgKeyNo.length == keytargetgroupkeyno.length) {
			for (int i = 0; i < ktgKeyNo.length; i++) {
				int no = ktgKeyNo[i];
				boolean found = false;
				for (int j = 0; j < keytargetgroupkeyno.length; j++) {
					if (no == keytargetgroupkeyno[j]) {
						found = true;
						break;
					}
				}
				if (!found) {
					matched = false;
					break;
				}
			}
		} else {
			matched = false;
		}

		return matched;
	}

	/**
	 * Ordered counterpart for key-target groups, used only before adding histogram rows.
	 */
	private boolean isMatchedOrdered(WSAKeyTargetGroupImpl ktg, int[] keytargetgroupkeyno) {

		boolean matched = true;

		byte[] ktgKeyNo = ktg.getKeygroupkeyno();
		if (ktgKeyNo.length == keytargetgroupkeyno.length) {
			for (int i = 0; i < ktgKeyNo.length; i++) {
				if (ktgKeyNo[i] != keytargetgroupkeyno[i]) {
					matched = false;
					break;
				}
			}
		} else {
			matched = false;
		}
		return matched;
	}

	/**
	 * Chooses parameter types and values by query number. Numbers 11 and 16 take creator, name and
	 * a string array, and 15 takes only the array. Numbers 17 to 19 take name before creator.
	 * Every other number takes creator and name as VARCHAR.
	 */
	private ResultSet executeSQLCatalogTable(int sqlNo, String tableCreator, String tableName,
			String[] colNames) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {
		ParaType[] paraTypes = null;
		Object[] paras = null;
		if (sqlNo == 11) {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.STRING_ARRAY };
			paras = new Object[] { tableCreator, tableName, colNames };
		} else if (sqlNo == 15) {
			paraTypes = new ParaType[] { ParaType.STRING_ARRAY };
			paras = new Object[] { colNames };
		} else if (sqlNo == 16) {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.STRING_ARRAY };
			paras = new Object[] { tableCreator, tableName, colNames };
		} else if (sqlNo == 17) {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			paras = new Object[] { tableName, tableCreator };
		} else if (sqlNo == 18) {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			paras = new Object[] { tableName, tableCreator };
		} else if (sqlNo == 19) {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			paras = new Object[] { tableName, tableCreator };
		} else {
			paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			paras = new String[] { tableCreator, tableName };
		}
		ResultSet rs = executor.executeQuery(sqlNo, paraTypes, paras);
		return rs;
	}

	private void attachIndexStatisticsToColgroupsForTables(WSAExplanation explanation) {
		WSATableIterator it = explanation.getTables().iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			attachIndexStatisticsToColgroups(table);
		}
	}

	/**
	 * Applies only to groups flagged as missing uniform statistics. The value -1 marks that no
	 * usable index was found, in which case the group is left unchanged.
	 */
	private void attachIndexStatisticsToColgroups(WSATable table) {

		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext()) {
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.getMissingUniformStats()) {
				double fullKeyCard = -1;
				Timestamp time = null;
				Iterator<WSAIndexImpl> iter;
				for (iter = colgroup.getQualifyingIndexes().iterator(); iter.hasNext();) {
					WSAIndexImpl index = iter.next();
					//if the index has missing statistics, skip this index information
					if (index.getTheKeys().size() == colgroup.getColCount()
							&& !index.getMissing()) {
						fullKeyCard = index.getFullKeyCard();
						time = index.getStatsTime();
						break;
					}
				}
				if (fullKeyCard != -1) {
					colgroup.setCardinalityByIndex(fullKeyCard);
					colgroup.setUniformStatsTime(time);
				}

			}
		}
	}

	/**
	 * Indexes flagged as missing are skipped entirely. For example, if an index has three key
	 * targets, a group spanning all three that lacks uniform statistics takes the index's full key
	 * cardinality and stats time, while a two-target group is left unchanged.
	 */
	private static void readUniformStatisticsFromIndex(WSAIndexImpl index) {

		if (!index.getMissing()) {
			WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
			while (it.hasNext()) {
				WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();
				//fill key groups covering all key targets that lack uniform statistics
				//from the index full key cardinality
				if (curr.getMissingUniformStats()
						&& curr.getKeyTargets().size() == index.getKeyTargets().size()) {
					curr.setCardinality(index.getFullKeyCard());
					curr.setUniformStatsTime(index.getStatsTime());
				}
			}
		}
	}
}
