package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Worker thread that turns catalog rows into an explain model; when isLoadFromFile is false each
 * row read is also recorded into epData and epDataTable so the same run can later be replayed from
 * a file.
 */
public class ExplainThread extends Thread {

	private static final String className = ExplainThread.class.getName();
	private ExplainInfoImpl epInfo;
	private Connection conn;
	private SQL sql;
	private DynamicSQLExecutor dSQLExecutor;
	private ResultSet rsCommon = null;
	private ResultSet rsV9 = null;
	boolean isLoadFromFile = false;
	private EPResultSet epData = null;
	private EPResultSet epDataTable = null;
	private EPResultSet epDataColGroup = null;

	private int dbVersion;
	private int dbMode;

	/**
	 * Get all indexes which are defined on a table.
	 * 
	 * @param tbCreator
	 *            table creator
	 * @param tbName
	 *            table name
	 * @param table
	 *            object
	 * @param fullNameColumMap
	 *            column objects
	 * @param fullColNoColumnMap
	 *            columns objects
	 * @param fullNameIndexMap
	 *            index objects
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void buildIndexes(String tbCreator, String tbName, TableImpl table, HashMap fullNameColumMap,
			HashMap fullColNoColumnMap, HashMap fullNameIndexMap) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {
		String methodName = "buildIndexes()";

		rsCommon = executeSQLCatalogTable(4, tbCreator, tbName, null);

		ArrayList indexes = new ArrayList();

		ArrayList keys = new ArrayList();
		IndexImpl index = null;

		// For a table with no indexes the loop never runs, index stays null and the table gets an
		// empty index array.
		while (rsCommon.next()) {
			if (!isLoadFromFile) {
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}

			String indexName = rsCommon.getString("INAME").trim();
			String indexCreator = rsCommon.getString("ICREATOR").trim();

			// Rows arrive grouped by index, so a change of name or creator marks the start of the
			// next index; the keys gathered so far belong to the previous one and are attached
			// before a new index object is made.
			if (index == null || !indexName.equals(index.getName()) || !indexCreator.equals(index.getCreator())) {// a
																													// new
																													// index

				if (index != null) {
					index.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
				}

				index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
				index.loadData(rsCommon, epInfo);
				index.setTable(table);
				keys = new ArrayList(index.getColCount());
				indexes.add(index);

				String fullIndexName = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
						.append(".").append(index.getCreator()).append(".").append(index.getName()).toString();
				fullNameIndexMap.put(fullIndexName, index);

			}

			KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
			key.loadData(rsCommon, epInfo);
			String columnName = rsCommon.getString("KCOLNAME").trim();
			String fullColumnName = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).append(".")
					.append(columnName).toString();
			ColumnImpl column = (ColumnImpl) fullNameColumMap.get(fullColumnName);
			key.setColumn(column);

			// Insertion sort by key sequence: the new key goes after every key whose sequence is
			// less than or equal to its own, so equal sequences keep their row order. For
			// sequences 2, 1, 3 the list becomes 1, 2, 3.
			int addPositon = 0;
			while (addPositon < keys.size()
					&& (keys.get(addPositon) == null || ((KeyImpl) keys.get(addPositon)).getSequence() <= key
							.getSequence())) {
				addPositon++;
			}

			keys.add(addPositon, key);

		}

		// The last index never sees a following row that would trigger the attach above, so its
		// keys are set here once the result set is exhausted.
		rsCommon.close();

		if (index != null) {
			index.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
		}

		table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));

		// for v9 statistics
		if (dbVersion >= 9) {
			HashMap keytgtSeqnoKeytgtMap = new HashMap();

			Iterator itr = indexes.iterator();
			IndexImpl curIdx = null;

			while (itr.hasNext()) {
				curIdx = (IndexImpl) itr.next();
				// Only non-simple indexes have key targets; index parts are fetched for every
				// index.
				if (curIdx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX) {

					// retrieve key targets for index curIdx
					rsV9 = executeSQLCatalogTable(17, curIdx.getCreator(), curIdx.getName(), null);
					ArrayList keytargets = new ArrayList();
					KeyTargetImpl keytarget = null;
					while (rsV9.next()) {

						if (!isLoadFromFile) {
							epData.addCurrentRecord(rsV9);
							epDataTable.addCurrentRecord(rsV9);
						}

						keytarget = (KeyTargetImpl) EPElementFactory.generate(KeyTargetImpl.class.getName());
						keytarget.loadData(rsV9, epInfo);

						if (keytarget.isColumn()) {
							// get the column
							String fullColNo = new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
									.append(".").append(keytarget.getColno()).toString();
							Column curCol = (Column) fullColNoColumnMap.get(fullColNo);
							keytarget.setColumn(curCol);
						}

						// set the parent table
						keytarget.setTable(curIdx.getTable());

						// The map key is the index name, a dot and the key sequence, for example
						// "IX1.2"; the group step below looks key targets up with the same form,
						// so both must stay in step. The name alone is used without the creator,
						// so two indexes with the same name on one table share entries.
						keytgtSeqnoKeytgtMap.put(
								new StringBuilder(String.valueOf(curIdx.getName())).append(".")
										.append(new Integer(keytarget.getKeySeq())).toString(), keytarget);
						keytargets.add(keytarget);
					}
					curIdx.setKeytargets((KeyTargetImpl[]) keytargets
							.toArray(new KeyTargetImpl[curIdx.getKeyTargetCount()]));
					rsV9.close();
				}

				// retrieve index parts for index curIdx
				rsV9 = executeSQLCatalogTable(19, curIdx.getCreator(), curIdx.getName(), null);

				ArrayList idxPartList = new ArrayList();

				while (rsV9.next()) {

					if (!isLoadFromFile) {
						epData.addCurrentRecord(rsV9);
						epDataTable.addCurrentRecord(rsV9);
					}

					IndexPartImpl idxPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());
					idxPart.loadData(rsV9, epInfo);
					idxPart.setIndex(curIdx);

					idxPartList.add(idxPart);
				}

				curIdx.setIndexParts((IndexPartImpl[]) idxPartList.toArray(new IndexPartImpl[idxPartList.size()]));
				rsV9.close();
			}

			// A second pass is needed because the group step resolves key targets of any earlier
			// row through keytgtSeqnoKeytgtMap, which must be filled for every index first.
			itr = indexes.iterator();
			curIdx = null;

			while (itr.hasNext()) {
				curIdx = (IndexImpl) itr.next();
				if (curIdx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX) {

					// retrieve key target groups and their statistics for index curIdx
					String keySeqNo = null;
					String curKeySeqNo = null;
					String keygroupkeyno = null;
					String curKeygroupkeyno = null;
					FrequencyImpl frequency = null;
					HistogramImpl histogram = null;
					ArrayList frequencies = null;
					ArrayList histograms = null;
					ArrayList keytargetGroups = new ArrayList();
					KeyTargetGroupImpl keytgtgp = null;
					HashMap keytgtmap = new HashMap();

					rsV9 = executeSQLCatalogTable(18, curIdx.getCreator(), curIdx.getName(), null);

					while (rsV9.next()) {

						if (!isLoadFromFile) {
							epData.addCurrentRecord(rsV9);
							epDataTable.addCurrentRecord(rsV9);
						}

						char keytgtType = rsV9.getString("TYPE").charAt(0);
						keySeqNo = rsV9.getString("KEYSEQ").trim();
						keygroupkeyno = rsV9.getString("KEYGROUPKEYNO").trim();

						// A new group starts whenever KEYSEQ or KEYGROUPKEYNO changes from the
						// previous row; statistics of consecutive rows with the same pair are
						// collected into the same frequency and histogram lists.
						if (curKeySeqNo == null || !curKeySeqNo.equalsIgnoreCase(keySeqNo) || curKeygroupkeyno == null
								|| !curKeygroupkeyno.equalsIgnoreCase(keygroupkeyno)) {
							// Key target group: (keyseq, keygroupKeyNo)

							curKeySeqNo = keySeqNo;

							// Set frequencies and histograms to the previous
							// Key target group
							if (curKeygroupkeyno != null) {
								keytgtgp.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
										.size()]));
								keytgtgp.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
										.size()]));
							}

							// A group number seen earlier reuses the existing object, so rows for
							// one group that are not contiguous still land on one object, though
							// its statistics are then reset by the setters when it closes again.
							if (keytgtmap.containsKey(keygroupkeyno)) {// has
																		// previous
																		// result
								keytgtgp = (KeyTargetGroupImpl) keytgtmap.get(keygroupkeyno);
							} else {// create a new cardinality information
									// object

								keytgtgp = (KeyTargetGroupImpl) EPElementFactory.generate(KeyTargetGroupImpl.class
										.getName());
								keytgtgp.loadData(rsV9, epInfo);
								keytgtgp.setIndex(curIdx);

								keytgtmap.put(keygroupkeyno, keytgtgp);
							}

							// set the key target group cardinality from
							// a cardinality row
							if (keytgtType == 'C') {
								keytgtgp.setCardf(rsV9.getDouble("CARDF"));
							}

							// map keytargets
							int[] keytgtGroupKeyNoInts;

							// A KEYGROUPKEYNO value that cannot be converted only adds a warning
							// naming the column and SYSIBM.SYSKEYTGTDIST; the group is kept with
							// no key targets (null array) instead of failing the whole build.
							try {
								keytgtGroupKeyNoInts = DBEncoding.convertColGroupColNo(keytgtgp
										.getKeyTargetGroupKeyNo());
							} catch (NumberFormatException ex) {
								String[] tokens = new String[] { "KEYGROUPKEYNO", "SYSIBM.SYSKEYTGTDIST" };
								OSCMessage msg = new OSCMessage("03010203", tokens);
								epInfo.addWarnings(msg);

								if (EPLogTracer.isTraceEnabled()) {
									EPLogTracer.exceptionTraceOnly(ex, className, methodName,
											new StringBuilder("keytgtgp.getKeyTargetGroupKeyNo()=")
													.append(keytgtgp.getKeyTargetGroupKeyNo()).append(" ")
													.append(msg.getEnglishString()).toString());
								}

								keytgtGroupKeyNoInts = new int[0];
							} catch (Exception ex) {
								String[] tokens = new String[] { "KEYGROUPKEYNO", "SYSIBM.SYSKEYTGTDIST" };
								OSCMessage msg = new OSCMessage("03010203", tokens);
								epInfo.addWarnings(msg);

								if (EPLogTracer.isTraceEnabled()) {
									EPLogTracer.exceptionTraceOnly(ex, className, methodName,
											new StringBuilder("keytgtgp.getKeyTargetGroupKeyNo()=")
													.append(keytgtgp.getKeyTargetGroupKeyNo()).append(" ")
													.append(msg.getEnglishString()).toString());
								}
								keytgtGroupKeyNoInts = new int[0];
							}

							KeyTargetImpl[] keytgtsInGp = null;
							if (keytgtGroupKeyNoInts.length > 0) {
								keytgtsInGp = new KeyTargetImpl[keytgtGroupKeyNoInts.length];
								for (int i = 0; i < keytgtGroupKeyNoInts.length; i++) {
									// An entry stays null when no key target with that sequence
									// was loaded for this index.
									keytgtsInGp[i] = (KeyTargetImpl) keytgtSeqnoKeytgtMap.get(new StringBuilder(String
											.valueOf(curIdx.getName())).append(".")
											.append(new Integer(keytgtGroupKeyNoInts[i])).toString());
								}
							}

							keytgtgp.setKeyTargets(keytgtsInGp);
							keytargetGroups.add(keytgtgp);

							curKeygroupkeyno = keygroupkeyno;
							frequencies = new ArrayList();
							histograms = new ArrayList();
						}

						// a cardinality row carries no distribution statistics
						if (keytgtType == 'C') {
							keytgtgp.setCardf(rsV9.getDouble("CARDF"));
							continue;
						}

						switch ((char) keytgtType) {
						case 'F':
						case 'N':
							frequency = (FrequencyImpl) EPElementFactory.generate(FrequencyImpl.class.getName());
							frequency.loadData(rsV9, epInfo);

							frequencies.add(frequency);
							break;

						case 'H':
							histogram = (HistogramImpl) EPElementFactory.generate(HistogramImpl.class.getName());
							histogram.loadData(rsV9, epInfo);

							histograms.add(histogram);
							break;
						}

					}

					rsV9.close();

					// Set the last key target group frequencies and histograms
					if (keytgtgp != null) {

						if (frequencies != null) {
							keytgtgp.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
									.size()]));
						} else {
							keytgtgp.setFrequencies(new FrequencyImpl[0]);
						}
						if (histograms != null) {
							keytgtgp.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
									.size()]));
						} else {
							keytgtgp.setHistograms(new HistogramImpl[0]);
						}
					}

					// move statistics of single-key groups onto their key targets
					Iterator ktgtItr = keytargetGroups.iterator();
					KeyTargetGroupImpl keyTg = null;

					while (ktgtItr.hasNext()) {
						keyTg = (KeyTargetGroupImpl) ktgtItr.next();

						if (keyTg.getNumKeys() == 1) {
							KeyTargetImpl keytgt = (KeyTargetImpl) keytgtSeqnoKeytgtMap.get(new StringBuilder(String
									.valueOf(curIdx.getName())).append(".").append(new Integer(keyTg.getFirstKeySeq()))
									.toString());

							if (keytgt != null) {
								keytgt.setFrequencies(keyTg.getFrequenciesArray());
								keytgt.setHistograms(keyTg.getHistogramsArray());

								keyTg.disposeWithoutStats();
								EPElementFactory.drop(keyTg);
								ktgtItr.remove();
							}
						}
					}

					curIdx.setKeytargetGroups((KeyTargetGroupImpl[]) keytargetGroups
							.toArray(new KeyTargetGroupImpl[keytargetGroups.size()]));
				}
			}
		}
	}

	/**
	 * Build all the virtual indexes for a table.
	 * 
	 * @param tbCreator
	 *            table creator
	 * @param tbName
	 *            table name
	 * @param table
	 *            object
	 * @param fullColNoColumnMap
	 *            column objects
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private void buildVirtualIndexes(String tbCreator, String tbName, TableImpl table, HashMap fullColNoColumnMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException {
		final String methodName = "buildVirtualIndexes(String tbCreator, String tbName, TableImpl table,HashMap fullColNoColumnMap)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					new StringBuilder("Begin to build all the virtual indexes for table ").append(tbCreator)
							.append(".").append(tbName).toString());
		}

		// When loading from a file there is no SQL object to ask, so the query is treated as
		// dynamic.
		Boolean isStaticSQL = Boolean.valueOf(false);
		if (!isLoadFromFile) {
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}
		ArrayList vIndexes = new ArrayList();

		// get all virtual indexes created on the table, should be possible none
		// exist

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					new StringBuilder("Begin to build all the virtual indexes for table ").append(tbCreator)
							.append(".").append(tbName).toString());
		}
		ResultSet rs = null;
		ResultSet rsVidx = null;
		if (!isLoadFromFile) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "execute the SQL of ExplainThread as a dynamic SQL. SQL # "
						+ 28);
			}
			DynamicSQLExecutor executor = null;
			if (dSQLExecutor == null) {
				dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			}
			executor = dSQLExecutor;
			final String planTbSchema = getPlanTbSchema();

			String epSQL = "";
			if (isStaticSQL != null && isStaticSQL.booleanValue())
				epSQL = ExplainerSQLs.getSQL(28, conn, planTbSchema, true, false, -1);
			else {
				epSQL = ExplainerSQLs.getSQL(28, conn, planTbSchema, false, false, -1);
			}

			// Version 8 below mode 5 uses the singular table name DSN_VIRTUAL_INDEX up front; for
			// mode 5 and above the plural name is tried first.
			if (this.dbVersion == 8 && this.dbMode < 5) {
				epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
			}

			executor.setSQLStatement(epSQL);
			ParaType paraTypes[] = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object paras[] = { tbCreator, tbName };
			try {
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			} catch (OSCSQLException e) {
				// SQLCODE -204 means the object was not found; only for version 8 with mode 5 or
				// higher is the singular table name retried. Any other failure is only traced and
				// leaves rs null, so the table gets no virtual indexes.
				if (e.getSqlCode().equalsIgnoreCase("-204")) {
					// try DSN_VIRTUAL_INDEX once again
					if (this.dbVersion == 8 && this.dbMode >= 5) {
						epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
						try {
							executor.setSQLStatement(epSQL);
							rs = executor.executeQueryPreparedStmt(paraTypes, paras);
						} catch (OSCSQLException e1) {
							if (EPLogTracer.isTraceEnabled()) {
								EPLogTracer.exceptionTraceOnly(e, className, methodName,
										"Failed to get the data from DSN_VIRTUAL_INDEX");
							}
						}
					}
				}

				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionTraceOnly(e, className, methodName,
							"Failed to get the data from DSN_VIRTUAL_INDEX");
				}
			}
			if (rs != null) {
				epData.newResultSet(rs, 28, new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName)
						.toString());
				if (epDataTable != null)
					epDataTable.newResultSet(rs, 28,
							new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
				if (epDataColGroup != null) {
					epDataColGroup.newResultSet(rs, 28,
							new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
				}
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # " + 28);
				}
			}
			rsVidx = rs;
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Starts to get data from file for SQL #" + 28);
			}
			epData.getSQLResult(28, new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString());
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Succeeds to get data from file for SQL #" + 28);
			}
			rsVidx = epData;
		}
		// rsVidx may be null when the query failed; the loop condition then skips all rows.
		while (rsVidx != null && rsVidx.next()) {
			if (!isLoadFromFile) {
				epData.addCurrentRecord(rsVidx);
			}
			IndexImpl vIdx = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
			vIdx.loadData(rsVidx, epInfo, true);

			vIdx.setTable(table);

			vIndexes.add(vIdx);

			String mode = vIdx.getMode();
			// Mode "D" describes a dropped real index: its keys are copied from the matching real
			// index already built on the table, so buildIndexes must run before this method.
			if (mode != null && mode.equals("D")) {// a dropped index

				// if dropped, the table info already gathered; so the index
				// columns must exist the
				// table
				IndexIterator tmpIdxIt = table.getIndexes().iterator();
				IndexImpl tmpIdx = null;
				while (tmpIdxIt.hasNext()) {
					tmpIdx = (IndexImpl) tmpIdxIt.next();

					if (tmpIdx.getCreator().equals(vIdx.getCreator()) && tmpIdx.getName().equals(vIdx.getName())) {// the
																													// same
																													// dropped
																													// index
						ArrayList vIdxkeys = new ArrayList(vIdx.getColCount());
						KeyIterator tmpKeyIt = tmpIdx.getKeys().iterator(); // get
																			// keys
																			// from
																			// this
																			// real
																			// index
						while (tmpKeyIt.hasNext()) {
							KeyImpl tmpKey = (KeyImpl) tmpKeyIt.next();
							vIdxkeys.add(tmpKey);
						}
						vIdx.setKeys((KeyImpl[]) vIdxkeys.toArray((KeyImpl[]) new KeyImpl[vIdx.getColCount()]));

						break;
					}
				}

				continue;
			}

			ArrayList keys = new ArrayList(vIdx.getColCount()); // key is
																// column info
																// for the
																// index

			int colCount = vIdx.getColCount();

			String ICOLNOx = null;
			String IORDERINGx = null;
			String ordi = null;
			// Key columns are read from ICOLNO1..ICOLNOn and IORDERING1..IORDERINGn; the first
			// column number that is zero or less, or an empty ordering, ends the list early.
			for (int i = 1; i <= colCount; i++) {
				ICOLNOx = new String("ICOLNO" + i);
				IORDERINGx = new String("IORDERING" + i);
				int coli = rsVidx.getInt(ICOLNOx);
				// ordi is not reset per column, so a null IORDERING value reuses the ordering of
				// the previous column.
				if (rsVidx.getString(IORDERINGx) != null) {
					ordi = rsVidx.getString(IORDERINGx).trim();
				}

				if (coli <= 0 || ordi == null || ordi.length() == 0) {
					break;
				}

				KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
				key.setColseq(coli);
				key.setOrder(ordi);

				ColumnImpl column = (ColumnImpl) fullColNoColumnMap.get(new StringBuilder(String.valueOf(tbCreator))
						.append(".").append(tbName).append(".").append(coli).toString());
				key.setColumn(column);

				keys.add(key);
			}

			// The array is sized by the column count; when fewer keys were read the trailing slots
			// stay null.
			vIdx.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[vIdx.getColCount()]));
		}

		if (rsVidx != null)
			rsVidx.close();
		table.setVirtualIndexes((IndexImpl[]) vIndexes.toArray(new IndexImpl[vIndexes.size()]));
	}
}
