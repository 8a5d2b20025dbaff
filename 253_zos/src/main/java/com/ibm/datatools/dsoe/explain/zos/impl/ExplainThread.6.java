package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class ExplainThread extends Thread {
	private static final String className = ExplainThread.class.getName();
	boolean isAsychronous = false;
	private ExplainInfoImpl epInfo;
	private ExplainParameters epParas;
	// SQL being explained
	private SQL sql;
	private ResultSet rs01 = null;
	// Result set of common
	private ResultSet rsCommon = null;
	boolean isLoadFromFile = false;
	// collects the explain result records
	private EPResultSet epData = null;
	// db version
	private int dbVersion;
	private boolean isV11NFMAbove = false;
	// invoked by WIA
	private boolean isInvokedByWIA = false;
	private Properties expKeyProp = null;
	// explain source
	private String source = null;

	// static sql flag
	private Boolean isStaticSQL = false;

	private void extractExplainInfo() throws ConnectionFailException,
			OSCSQLException, ExplainInfoException, SQLException,
			ExtractExplainDataException, ExplainException,
			StaticSQLExecutorException {
		final String methodName = "extractExplainInfo()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer
					.entryTraceOnly(className, methodName,
							"Starts to extract the explain information from explain tables.");
		}

		ArrayList<String> expTableList = new ArrayList<String>();
		if (epInfo.getInfoStatus() == ExplainInfoStatus.FULL) {

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						"Table status=1, all table exist.");
			}
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer
						.traceOnly(className, methodName,
								"Table status =2 or =3, internal explain tables are missing.");
			}

		}
		QueryImpl query = (QueryImpl) EPElementFactory
				.generate(QueryImpl.class.getName());
		query.inializeMaps();
		query.setType(QueryType.UNKNOWN);
		// Set the Query to ExplainInfo
		epInfo.setQuery(query);

		// A cancel request is checked between steps. When canceled, the method returns with
		// whatever has been built so far, and no exception is thrown.
		if (isAsychronous && epInfo.isCanceling()) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Explain process canceld.");
			}
			return;
		}

		/**
		 * Step1. Get PLAN_TABLE data
		 */
		try {
			extractPlanTable();
			expTableList.add("PLAN_TABLE");
			expTableList.add("DSN_DETCOST_TABLE");
		} catch (OSCSQLException e) {
			// SQLCODE -204 means the object is not defined. Only this code is treated as a missing
			// table, so that plan table extraction is retried with fewer tables; any other SQL
			// error is rethrown.
			if (!e.getSqlCode().equals("-204")) {
				throw e;
			}
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, methodName, methodName,
						"DETCOST table is missing");
			}
			epInfo.setTableFull(false);

			// Can not get detail cost
			epInfo.setIsWithFullData(false);
			// The retry runs after setTableFull(false), which assumes extractPlanTable then reads
			// PLAN_TABLE without joining DSN_DETCOST_TABLE.
			extractPlanTable();
			expTableList.add("PLAN_TABLE");
		}

		// The detailed steps run only when the full set of explain tables is present and the call
		// is not from WIA; in every other case only the partial extraction runs.
		if ((epInfo.isExplainTablesFull()) && (!isInvokedByWIA)) {

			// for REEXPLAIN, end transction
			if (epParas.isREEXPLAIN()) {
				// For re-explain, the transaction is ended before the statement table is read.
				endTransaction(true);
			}
			/**
			 * Step2. Get DSN_STATEMNT_TABLE data
			 */
			ExplainSource sourceType = epInfo.getSource();
			if (sourceType != null) {
				source = sourceType.toString();
			} else {
				// If no source type is set, the schema decides the label: DB2OSC is labelled as
				// workload, and any other schema as unknown.
				if (epParas.getSCHEMA().equalsIgnoreCase("DB2OSC")) {
					source = "WORKLOAD";
				} else {
					source = "UNKNOWN";
				}
			}

			int queryNo = query.getQueryNo();
			Timestamp explainTime = query.getExplainTime();
			String groupMember = query.getMemberName();
			if (!isLoadFromFile) {
				isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
			}
			if (isAsychronous && epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				}
				return;
			}
			// These values are read from the current rs01 row before any later step reads further
			// rows or closes it; they are used afterwards to detect a pruned query.
			String tempPAccessType = rs01.getString("PACCESSTYPE");
			int tempTabNo = rs01.getInt("PTABNO");

			if (epInfo.getInfoStatus() == ExplainInfoStatus.PLAN_TABLE_ONLY) {
				String[] tokens = { "DSN_STATEMNT_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The SQL is from ").append(
									source).append(" and ").append(
									msg.getEnglishString()).toString());

				}
				epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
			} else {
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				try {
					extractStatemntTable(query, source);
					expTableList.add("DSN_STATEMNT_TABLE");

				} catch (OSCSQLException e) {
					epInfo.setIsWithFullData(false);
					if (!e.getSqlCode().equals("-204")) {
						throw e;
					}
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer
								.exitTraceOnly(className, methodName,
										"DSN_STATEMNT_TABLE does not exist");
					}
				}
			}

			if (isAsychronous && epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				}
				return;
			}
			QueryType oldValue = query.getType();
			// Access type "A" on table number 0 marks the statement as pruned. In that case only
			// query blocks and plans are built, and the previous query type is put back
			// afterwards.
			if (tempPAccessType != null
					&& tempPAccessType.trim().equalsIgnoreCase("A")
					&& tempTabNo == 0) {
				query.setType(QueryType.PRUNED);
			}
			if ((query.getType() != null)
					&& (query.getType().toString()).equals(QueryType.PRUNED
							.toString())) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer
							.traceOnly(className, methodName,
									"Query is pruned. Only the QueryBlocks and Plans will be genrated.");
				}
				extractExplainInfoPartial();
				query.setType(oldValue);

				// set complete full data flag
				epInfo.setIsWithFullData(true);

				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Successed to get the ExplainInfo for the pruned Query.");
				}
				return;
			}

			/**
			 * step3. Get DSN_STRUCT_TABLE
			 */
			if (epInfo.isExplainTablesFull() && (!isInvokedByWIA)) {

				HashMap qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
				ArrayList qBlocks = new ArrayList();
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				try {
					extractStructTable(query, source, qBlockNoQBlockMap,
							qBlocks);
					expTableList.add("DSN_STRUCT_TABLE");

				} catch (OSCSQLException e) {
					if (!e.getSqlCode().equals("-204")) {
						throw e;
					}

					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer
								.exitTraceOnly(className, methodName,
										"DSN_STRUCT_TABLE does not exist");
					}
					epInfo.setTableFull(false);
					epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
					epInfo.setIsWithFullData(false);
				}

				// A missing DSN_STRUCT_TABLE lowers the status to PLAN_TABLE_ONLY, so the partial
				// path runs instead of the remaining steps.
				if (epInfo.getInfoStatus() != ExplainInfoStatus.FULL) {
					extractExplainInfoPartial();
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Successed to get the ExplainInfo.");
					}
					return;
				}

				// Set parent and dependent for the QBlock
				QueryBlockImpl qBlock = null;
				// Parents are linked only after every block has been read, because a child row may
				// come before the block it refers to. Parent and do-at-open numbers are looked up
				// by their string form.
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					QueryBlockImpl parentQBlock = (QueryBlockImpl) qBlockNoQBlockMap
							.get(String.valueOf(qBlock.getParentQBlockNo()));
					if (parentQBlock != null) {
						qBlock.setParent(parentQBlock);
						parentQBlock.addChild(qBlock);
					}

					QueryBlockImpl doAtOpenParentQBlock = (QueryBlockImpl) qBlockNoQBlockMap
							.get(String.valueOf(qBlock
									.getDoAtopenParentQBlockNo()));
					if (doAtOpenParentQBlock != null) {
						qBlock.setDoAtopenParent(doAtOpenParentQBlock);
					}

				}

				// build each query block's las temp table parent
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					qBlock.updateChildrenWithTemp();
				}

				query.setQBlocks((QueryBlockImpl[]) qBlocks
						.toArray(new QueryBlockImpl[qBlocks.size()]));

				// rsCommon is closed before it is reused to hold the predicate rows.
				if (rsCommon != null) {
					rsCommon.close();
				}
				/**
				 * Step5. Get PLAN and ACCESS information
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				HashMap tabNoTabRefMap = query.getTabNoTabRefMap();
				ArrayList iAccessesInQuery = query.getIAccessesInQuery();
				HashMap routineIDTabRefMap = query.getRoutineIDTabRefMap();
				HashMap fullPlanNoPlanMap = query.getFullPlanNoPlanMap();

				// When the data is loaded from a file, the plan rows have to be queried again
				// through key set 1, and the cursor is moved to the first row before extraction.
				// Otherwise the existing rs01 rows are recorded into epData.
				if (!isLoadFromFile) {
					epData.newResultSet(rs01, 1, "NO");
				} else {
					if (!isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
					}
					rs01 = executeSQLExplainTable(1, expKeyProp);
					rs01.next();
				}
				qBlock = null;
				qBlock = extractPlanTableData(methodName, qBlockNoQBlockMap,
						qBlock, tabNoTabRefMap, iAccessesInQuery,
						routineIDTabRefMap, fullPlanNoPlanMap, true, query);
				rs01.close();

				// For range list access, load the cost data of the plan, table and index accesses.
				PlanIterator planIt = qBlock.getPlans().iterator();
				while (planIt.hasNext()) {
					PlanImpl planTemp = (PlanImpl) planIt.next();
					TableRefImpl tabRefTemp = (TableRefImpl) planTemp
							.getTableRef();
					if (tabRefTemp != null) {
						AccessType accType = tabRefTemp.getAccessType();
						if (accType != null
								&& accType.equals(AccessType.RGLIST_ACCESS)) {
							ResultSet rsTemp;
							if (epParas.isREEXPLAIN()) {
								if (!isLoadFromFile) {
									expKeyProp = new Properties();
									expKeyProp.put("QUERYNO", queryNo);
									expKeyProp.put("GROUP_MEMBER", groupMember);
								}
								rsTemp = executeSQLExplainTable(26, expKeyProp);
							} else {
								if (!isLoadFromFile) {
									expKeyProp = new Properties();
									expKeyProp.put("QUERYNO", queryNo);
									expKeyProp.put("GROUP_MEMBER", groupMember);
								}
								rsTemp = executeSQLExplainTable(25, expKeyProp);
							}
							// Only the first cost row is used. The same row loads the plan, the
							// table reference and every index access used by the range-list
							// operation.
							if (rsTemp.next()) {
								if (!isLoadFromFile) {
									epData.addCurrentRecord(rsTemp);
								}
								planTemp.loadCostData(rsTemp, epInfo);
								tabRefTemp.loadCostData(rsTemp, epInfo);
								IndexOperationImpl idxOperImpl = (IndexOperationImpl) tabRefTemp
										.getIndexOperation();
								if (idxOperImpl != null) {
									IndexAccessImpl[] idxAccesses = idxOperImpl
											.getIndexAccessesForNR();
									for (int i = 0; i < idxAccesses.length; i++) {
										idxAccesses[i].loadCostData(rsTemp,
												epInfo);
									}
								}

							}
							rsTemp.close();
						}
					}
				}

				extractObjRuntimeInfo();

				// When the database is older than version 9 or no total cost was loaded, the total
				// is rebuilt as the sum of the last plan's cost for each top-level block. For
				// example, top-level blocks with costs 10 and 5 give a total of 15.
				if (dbVersion < 9 || query.getTotalCost() == 0) {
					double totalCompCost = 0;
					for (int i = 0; i < qBlocks.size(); i++) {
						qBlock = (QueryBlockImpl) qBlocks.get(i);
						if ((qBlock.getContext() != null)
								&& (qBlock.getContext()
										.equals(QBlockContext.TOP_LEVEL))) {
							totalCompCost += qBlock.getLastPlan()
									.getCompCost();
						}
					}
					query.setTotalCost(totalCompCost);
				}

				// The I/O cost total is always recomputed from the top-level blocks, even when a
				// total cost was already present.
				double totalCompIOCost = 0;
				for (int i = 0; i < qBlocks.size(); i++) {
					qBlock = (QueryBlockImpl) qBlocks.get(i);
					if ((qBlock.getContext() != null)
							&& (qBlock.getContext()
									.equals(QBlockContext.TOP_LEVEL))) {
						totalCompIOCost += qBlock.getLastPlan()
								.getCompIOCost();
					}
				}
				query.setTotalIOCost(totalCompIOCost);

				/**
				 * Step6. Get DSN_PAGE_RANGE data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				buildPageRanges(methodName, queryNo, explainTime, tabNoTabRefMap);

				/**
				 * Step7. Get DSN_PRED_TABLE data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				if (!isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// add sectno to the key columns
					if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()) {
						if (sql.getAttr("SECTNOI") != null) {
							expKeyProp.put("SECTNOI", (Integer) sql
									.getAttr("SECTNOI"));
						}
					}
				}
				rsCommon = executeSQLExplainTable(9, expKeyProp);

				ArrayList predicates = null;
				TableRefImpl[] leftRightTabRefs = null;
				QueryBlockImpl[] leftRightQBlocks = null;
				qBlock = null;
				String currentQBlockNo = null;
				String qBlockNo = null;
				if (qBlockNoQBlockMap == null) {
					qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
				}
				if (tabNoTabRefMap == null) {
					tabNoTabRefMap = query.getTabNoTabRefMap();
				}
				HashMap fullPredNoPredicateMap = query
						.getFullPredNoPredicateMap();
				ArrayList colNamsInPred = query.getColNamesInPred();

				while (rsCommon.next()) {
					if (!isLoadFromFile) {
						epData.addCurrentRecord(rsCommon);
					}
					String predicateType = rsCommon.getString("PTYPE").trim();
					// COMPOUND rows are skipped; AND and OR compounds, and made-up AND roots, are
					// built from the other rows.
					if (predicateType.equalsIgnoreCase("COMPOUND")) {
						continue;
					}

					qBlockNo = rsCommon.getString("PQBLOCKNO");
					// A predicate already registered under "QBLOCKNO.PREDNO" is a repeated row for
					// the same predicate; on version 9 and above it only contributes another
					// stage, and it is never added to the block's list a second time.
					if (fullPredNoPredicateMap.get(new StringBuilder()
							.append(qBlockNo).append(".").append(
									rsCommon.getString("PPREDNO")).toString()) != null) {
						if (dbVersion >= 9) {
							PredicateImpl curPred = (PredicateImpl) fullPredNoPredicateMap
									.get(new StringBuilder().append(qBlockNo)
											.append(".").append(
													rsCommon
															.getString("PPREDNO"))
											.toString());
							String stage = rsCommon.getString("FSTAGE");
							if (stage != null) {
								stage = stage.trim();
							}
							if (curPred.getStage() != null) {
								curPred.addStage(PredicateStage.getType(stage));
							}
						}
						continue;
					} else {
						// Rows arrive grouped by query block, so a change of PQBLOCKNO means the
						// previous block's predicates are complete and can be linked into a tree
						// and attached before a new list is started.
						if (currentQBlockNo == null
								|| !currentQBlockNo.equals(qBlockNo)) {

							if (currentQBlockNo != null) {
								PredicateImpl parentPredicate = null;
								for (int i = 0; i < predicates.size(); i++) {
									parentPredicate = (PredicateImpl) fullPredNoPredicateMap
											.get(new StringBuilder().append(
													qBlock.getNo()).append(".")
													.append(
															((PredicateImpl) predicates
																	.get(i))
																	.getParentPredNo())
													.toString());
									if (parentPredicate != null) {

										// A simple predicate cannot hold children, so when a
										// simple predicate is named as a parent, either its
										// existing root (predicate number 0) is reused or a new
										// AND compound is created to take both the simple parent
										// and this child.
										if (PredicateType.SIMPLE
												.equals(parentPredicate
														.getType())) {
											if (parentPredicate.getParent() != null
													&& parentPredicate
															.getParent()
															.getNo() == 0) {
												if (EPLogTracer.isTraceEnabled()) {
													EPLogTracer
															.traceOnly(
																	className,
																	methodName,
																	"\"Make up\" a new root AND predicate, already exitsts.");
												}
												CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) parentPredicate
														.getParent();
												compoundPredicate
														.addChild((PredicateImpl) predicates
																.get(i));
												parentPredicate = compoundPredicate;
											} else {
												if (EPLogTracer.isTraceEnabled()) {
													EPLogTracer
															.traceOnly(
																	className,
																	methodName,
																	"\"Make up\" a new root AND predicate");
												}
												CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
														.generate(CompoundPredicateImpl.class
																.getName());
												compoundPredicate
														.setType(PredicateType.AND);
												compoundPredicate
														.addChild(parentPredicate);
												compoundPredicate
														.setParent((CompoundPredicateImpl) parentPredicate
																.getParent());
												compoundPredicate
														.setQblock((QueryBlockImpl) parentPredicate
																.getQblock());
												compoundPredicate
														.setClause(parentPredicate
																.getClause());
												parentPredicate
														.setParent(compoundPredicate);
												compoundPredicate
														.addChild((PredicateImpl) predicates
																.get(i));
												// The made-up AND root is inserted at index 0, which
												// shifts every element right by one; the i++ keeps i
												// pointing at the predicate being processed so that
												// it is not visited twice.
												predicates
														.add(0,
																compoundPredicate);
												i++;
												parentPredicate = compoundPredicate;
											}
										} else {
											((CompoundPredicateImpl) parentPredicate)
													.addChild((PredicateImpl) predicates
															.get(i));
										}
										((PredicateImpl) predicates.get(i))
												.setParent((CompoundPredicateImpl) parentPredicate);
									}
								}

								for (int i = 0; i < predicates.size(); i++) {
									if (predicates.get(i) instanceof CompoundPredicateImpl) {
										((CompoundPredicateImpl) predicates
												.get(i))
												.updateChildrenWithTemp();
									}
								}

								qBlock
										.setPredicates((PredicateImpl[]) predicates
												.toArray(new PredicateImpl[predicates
														.size()]));
							}
							qBlock = (QueryBlockImpl) qBlockNoQBlockMap
									.get(qBlockNo);
							predicates = new ArrayList();
							currentQBlockNo = qBlockNo;
						}
					}
					if ((predicateType != null)
							&& (predicateType.equals("AND") || predicateType
									.equals("OR"))) {
						CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
								.generate(CompoundPredicateImpl.class.getName());
						compoundPredicate.loadData(rsCommon, epInfo);
						compoundPredicate.setQblock(qBlock);
						int addPositon = 0;
						// The list is kept ordered by predicate number; a new entry goes after all
						// entries with an equal or lower number, so equal numbers keep their
						// arrival order. For example, inserting 4 into [1, 3, 5] gives [1, 3, 4,
						// 5].
						while ((addPositon < predicates.size())
								&& ((predicates.get(addPositon) == null) || ((PredicateImpl) predicates
										.get(addPositon)).getNo() <= compoundPredicate
										.getNo())) {
							addPositon++;
						}
						predicates.add(addPositon, compoundPredicate);
						fullPredNoPredicateMap.put(new StringBuilder().append(
								qBlock.getNo()).append(".").append(
								compoundPredicate.getNo()).toString(),
								compoundPredicate);
					} else {
						SimplePredicateImpl simplePredicate = (SimplePredicateImpl) EPElementFactory
								.generate(SimplePredicateImpl.class.getName());
						simplePredicate.loadData(rsCommon, epInfo);
						simplePredicate.setQblock(qBlock);

						leftRightTabRefs = new TableRefImpl[2];
						leftRightQBlocks = new QueryBlockImpl[2];
						int leftRightTabNo = simplePredicate.getLhs_tabno();
						int leftRightQBlockNo = rsCommon.getInt("PLHS_QBNO");
						// Table numbers of 0 or less mean the side names no table. A column name
						// is recorded only when a table reference is found, and each name is added
						// once.
						if (leftRightTabNo > 0) {
							leftRightTabRefs[0] = this.getTabRefFromMap(
									tabNoTabRefMap, leftRightQBlockNo,
									leftRightTabNo);
							String fullColName = null;
							if (leftRightTabRefs[0] != null) {
								fullColName = new StringBuilder().append(
										leftRightTabRefs[0].getTableCreator())
										.append(".").append(
												leftRightTabRefs[0]
														.getTableName())
										.append(".").append(
												simplePredicate
														.getLeftRightColumnNames()[0])
										.toString();

								if (!colNamsInPred.contains(fullColName)) {
									colNamsInPred.add(fullColName);
								}
							}
						}
						if (leftRightQBlockNo > 0) {
							leftRightQBlocks[0] = (QueryBlockImpl) qBlockNoQBlockMap
									.get(String.valueOf(leftRightQBlockNo));
						}

						leftRightTabNo = simplePredicate.getRhs_tabno();
						leftRightQBlockNo = rsCommon.getInt("PRHS_QBNO");

						if (leftRightTabNo > 0) {
							leftRightTabRefs[1] = this.getTabRefFromMap(
									tabNoTabRefMap, leftRightQBlockNo,
									leftRightTabNo);
							String fullColName = null;
							if (leftRightTabRefs[1] != null) {
								fullColName = new StringBuilder().append(
										leftRightTabRefs[1].getTableCreator())
										.append(".").append(
												leftRightTabRefs[1]
														.getTableName())
										.append(".").append(
												simplePredicate
														.getLeftRightColumnNames()[1])
										.toString();
								if (!colNamsInPred.contains(fullColName)) {
									colNamsInPred.add(fullColName);
								}
							}
						}
						if (leftRightQBlockNo > 0) {
							leftRightQBlocks[1] = (QueryBlockImpl) qBlockNoQBlockMap
									.get(String.valueOf(leftRightQBlockNo));
						}

						simplePredicate.setLeftRightTables(leftRightTabRefs);
						simplePredicate.setLhsRhsQBs(leftRightQBlocks);

						int addPositon = 0;
						while ((addPositon < predicates.size())
								&& ((predicates.get(addPositon) == null) || ((PredicateImpl) predicates
										.get(addPositon)).getNo() <= simplePredicate
										.getNo())) {
							addPositon++;
						}
						predicates.add(addPositon, simplePredicate);
						fullPredNoPredicateMap.put(new StringBuilder().append(
								qBlock.getNo()).append(".").append(
								simplePredicate.getNo()).toString(),
								simplePredicate);
					}
				}

				// The loop links a block only when the next block begins, so the last block seen
				// is linked here. qBlock stays null when no non-compound row was read, and in that
				// case nothing is attached.
				if (qBlock != null) {
					PredicateImpl parentPredicate = null;
					for (int i = 0; i < predicates.size(); i++) {
						parentPredicate = (PredicateImpl) fullPredNoPredicateMap
								.get(new StringBuilder().append(qBlock.getNo())
										.append(".").append(
												((PredicateImpl) predicates
														.get(i))
														.getParentPredNo())
										.toString());
						if (parentPredicate != null) {

							if (PredicateType.SIMPLE.equals(parentPredicate
									.getType())) {
								if (parentPredicate.getParent() != null
										&& parentPredicate.getParent().getNo() == 0) {
									if (EPLogTracer.isTraceEnabled()) {
										EPLogTracer
												.traceOnly(className,
														methodName,
														"\"Make up\" a new root AND predicate, already exitsts.");
									}
									CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) parentPredicate
											.getParent();
									compoundPredicate
											.addChild((PredicateImpl) predicates
													.get(i));
									parentPredicate = compoundPredicate;
								} else {
									if (EPLogTracer.isTraceEnabled()) {
										EPLogTracer.traceOnly(className,
												methodName,
												"\"Make up\" a new root AND predicate");
									}
									CompoundPredicateImpl compoundPredicate = (CompoundPredicateImpl) EPElementFactory
											.generate(CompoundPredicateImpl.class
													.getName());
									compoundPredicate
											.setType(PredicateType.AND);
									compoundPredicate.addChild(parentPredicate);
									compoundPredicate
											.setParent((CompoundPredicateImpl) parentPredicate
													.getParent());
									compoundPredicate
											.setQblock((QueryBlockImpl) parentPredicate
													.getQblock());
									compoundPredicate
											.setClause(parentPredicate
													.getClause());
									parentPredicate.setParent(compoundPredicate);
									compoundPredicate
											.addChild((PredicateImpl) predicates
													.get(i));
									predicates
											.add(0, compoundPredicate);
									i++;
									parentPredicate = compoundPredicate;
								}
							} else {
								((CompoundPredicateImpl) parentPredicate)
										.addChild((PredicateImpl) predicates
												.get(i));
							}
							((PredicateImpl) predicates.get(i))
									.setParent((CompoundPredicateImpl) parentPredicate);
						}
					}

					// build each predicate's las temp table parent
					for (int i = 0; i < predicates.size(); i++) {
						if (predicates.get(i) instanceof CompoundPredicateImpl) {
							((CompoundPredicateImpl) predicates.get(i))
									.updateChildrenWithTemp();
						}
					}

					qBlock.setPredicates((PredicateImpl[]) predicates
							.toArray(new PredicateImpl[predicates.size()]));
				}
				rsCommon.close();

				/**
				 * step8. Get ParallelGroup data
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}
				this.buildParalleGroup(query, queryNo, explainTime, qBlockNoQBlockMap, tabNoTabRefMap);

				/**
				 * step9. Get Sorts data
				 */

				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildSorts(queryNo, explainTime, fullPlanNoPlanMap);

				/**
				 * step10. Get Views data
				 */

				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildViews(query, queryNo, explainTime, tabNoTabRefMap);

				/**
				 *step11. Build tabel function reference
				 */
				if (isAsychronous && epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exitTraceOnly(className, methodName,
								"Explain process canceld.");
					}
					return;
				}

				this.buildTableFunctions(routineIDTabRefMap);

			} else {
				extractExplainInfoPartial();
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exitTraceOnly(className, methodName,
							"Successed to get the ExplainInfo.");
				}
				return;
			}
		} else {

			extractExplainInfoPartial();
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Successed to get the ExplainInfo.");
			}
			return;

		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the explain information from explain tables.");
		}

	}

	}
