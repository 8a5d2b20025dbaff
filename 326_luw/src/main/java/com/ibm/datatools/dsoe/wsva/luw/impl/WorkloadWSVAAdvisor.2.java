package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Class that handles recommendation of statistical views in problems
 *
 */

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {

	private Connection conn = null;
	private TAMInfo tamInfo = null;
	private WorkloadJoinAnalyzer joinInfo = null;
	private WorkloadJoin[] joins = null;
	private LinkedList<WSVAView> statsviewList = null;
    boolean preGalileoVersion = true;

	/**
	 * create the WSA version of the statistical view so that statistics can be gathered
	 * accurately for the candidate
	 */
	private void createWSAStatsForStatsViews() {

		HashMap<Integer, List<String>> stmtIdCorrNameMap = null;
		// for each candidate statistical view

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"createWSAStatsForStatsViews", "Start of create WSA for SVs");

		if (statsviewList != null) {
			for (WSVAView candidateSV : statsviewList) {

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
							"createWSAStatsForStatsViews", "WSA for Statsview " + candidateSV.getName());

				stmtIdCorrNameMap = new HashMap<Integer, List<String>>();
				List<WSVAObject> svObjects = candidateSV.getObjectList();
				List<WSAColumnImpl> wsaColList = new ArrayList<WSAColumnImpl>();
				List<Integer[]> qblockIdList = candidateSV.getQBlockIDList();
				// Expression objects that do not have stats yet are named EXP plus a running
				// suffix. The suffix starts from the view's largest one, so the new names do not
				// clash with names already given.
				int biggestExpSuffix = ((WSVAViewImpl) candidateSV).getBiggerExpSuffix();
				List<String> corrNameList = null;
				Boolean hasMqtInSV = false;

				// construct the WSA version of the statistical view
				for (Integer[] qbockId : qblockIdList) {

					// Keys are "statement.qblock". Correlation names are grouped per statement id
					// so the analysis can tell which tables a statement refers to.
					String qblockIdStr = qbockId[0] + "." + qbockId[1];
					String corrName = joinInfo.corrNameMap.get(qblockIdStr);
					corrNameList = stmtIdCorrNameMap.get(qbockId[0]);
					if (corrNameList != null)
						corrNameList.add(corrName);
					else {
						corrNameList = new ArrayList<String>();
						corrNameList.add(corrName);
						stmtIdCorrNameMap.put(qbockId[0], corrNameList);
					}
				}

				HashMap<String,WSATableImpl> baseTableList = new HashMap<String,WSATableImpl>();
				
				for (WSVAObject svObject : svObjects) {

					if (svObject.getType() == WSVAObjectImpl.COLUMN) {

						WSVAObjectImpl svObjectImpl = (WSVAObjectImpl) svObject;
						WorkloadTabColumn wlTabCol = svObject.getColumn();

						if (wlTabCol != null) {

							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo(
										"WorkloadWSVAAdvisor",
										"createWSAStatsForStatsViews",
										"Column WSA setup " + wlTabCol.getColName() + " for table "
												+ wlTabCol.getTableSchema() + "." + wlTabCol.getTableName());

							WSAColumnImpl columnStat = new WSAColumnImpl();
							columnStat.setName(wlTabCol.getColName());

							// One WSATableImpl is shared by every column of the same table in this
							// view, keyed by schema.name after any switch to the MQT name.
							WSATableImpl tableStat = baseTableList.get(wlTabCol.getTableSchema() + "." + wlTabCol.getTableName());
							if (tableStat == null)
							{
								tableStat =  new WSATableImpl();
								String wlTabName = wlTabCol.getTableName();
								String wlTabSchema = wlTabCol.getTableSchema();
	
								// A base table that an MQT stands for is analyzed under the MQT's
								// name, and hasMqtInSV records that the names must be switched
								// back later.
								if (joinInfo.reverseMqtTableMap
										.get(wlTabSchema + "." + wlTabName)
										!= null) {		
									WAQTTableRef mqtTable = joinInfo.reverseMqtTableMap
											.get(wlTabSchema + "." + wlTabName);
									wlTabName = mqtTable.getTableName();
									wlTabSchema = mqtTable.getTableSchema();
									hasMqtInSV = true;
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo(
												"WorkloadWSVAAdvisor",
												"createWSAStatsForStatsViews",
												"MQT table used instead " + wlTabSchema + "."
														+ wlTabName);
								}
								tableStat.setName(wlTabName);
								tableStat.setCreator(wlTabSchema);
								baseTableList.put(tableStat.getCreator() + "." + tableStat.getName(),tableStat);
							}
							columnStat.setTable(tableStat);
							svObjectImpl.setColStats(columnStat);
							wsaColList.add(columnStat);
						}
					} else if (svObject.getType() == WSVAObjectImpl.EXPRESSION) {

						// An expression that already has column stats only has FREQ_AND_QUANTILE
						// merged into what it requires, and keeps its current name.
						if (svObject.getColStat() == null) {

							WSAColumnImpl columnExp = new WSAColumnImpl();
							columnExp.setRequiredStats(WSAColumnStatsType.FREQ_AND_QUANTILE);
							((WSVAObjectImpl) svObject).setColStats(columnExp);
							((WSVAObjectImpl) svObject).setObjName("EXP"
									+ biggestExpSuffix);
							biggestExpSuffix++;
						} else
							StatisticalViewUtility.mergeColumnStatus((WSAColumnImpl) svObject
									.getColStat(),WSAColumnStatsType.FREQ_AND_QUANTILE);
					}
				}

				WSATableImpl svTable = StatisticalViewUtility.analyzeCandidateStatsView(tamInfo,
						wsaColList, stmtIdCorrNameMap);

				// add interesting columngroups found to view
				if(!preGalileoVersion){
					Iterator<WSAColgroup> svColGrpItr = svTable.getInterestingColgroups();

					while (svColGrpItr.hasNext()) {
	
						WSAColgroup currColGrp = svColGrpItr.next();
						addColgrpObject(currColGrp, (WSVAViewImpl) candidateSV);
					}
				}

				// switch the WSA tables that are MQTs back to the base table names
				if (hasMqtInSV == true) {
                                            if(WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceInfo(
													"WorkloadWSVAAdvisor",
													"createWSAStatsForStatsViews",
													"MQT tables found so rename to base table in WSA");
					for (WSVAObject svObject : svObjects) {

						if (svObject.getType() == WSVAObjectImpl.COLUMN) {

							WorkloadTabColumn wlTabCol = svObject.getColumn();
							WSAColumnImpl wsaCol = (WSAColumnImpl) svObject.getColStat();

							if (wlTabCol != null && wsaCol != null
									&& wsaCol.getTable() != null) {
								WSATableImpl wsaTable = wsaCol.getTable();
								String currTabName = wsaTable.getName();
								String currTabSchema = wsaTable.getCreator();

								if (joinInfo.mqtTableMap.get(currTabSchema+ "." + currTabName) != null) {
									wsaTable.setCreator(wlTabCol.getTableSchema());
									wsaTable.setName(wlTabCol.getTableName());
								}
							}
						}
					}
				}
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"createWSAStatsForStatsViews", "End of create WSA for SVs");
	}

	/**
	 * Adds the column group to the view only when every one of its columns maps back to a view
	 * column. MQT names are first translated to base table names.
	 */
	private void addColgrpObject(WSAColgroup currColGrp, WSVAViewImpl statsView) {

		WSVAObjectImpl colGrpObject = new WSVAObjectImpl();
		colGrpObject.setType(WSVAObjectImpl.COLGROUP);
		colGrpObject.setColgrpStat(currColGrp);
		WSVAMultiColumnObjectImpl multiColObject = new WSVAMultiColumnObjectImpl();

		ArrayList<WorkloadTabColumn> tabColumnList = statsView.getTableColList();
		Iterator<WSAColumn> wsaColItr = ((WSAColgroupImpl) currColGrp).getColumns();

		int count = 0;

		if (tabColumnList != null && wsaColItr != null) {

			while (wsaColItr.hasNext()) {
				WSAColumnImpl wsaCol = (WSAColumnImpl) wsaColItr.next();
				count++;

				if (wsaCol.getTable() != null) {

					String colName = wsaCol.getName();
					String colTabName = wsaCol.getTable().getName();
					String colTabSchema = wsaCol.getTable().getCreator();

					if (joinInfo.mqtTableMap
							.get(colTabSchema + "." + colTabName) != null) {
						WAQTTableRef baseTable = joinInfo.mqtTableMap.get(colTabSchema
								+ "." + colTabName);
						if (baseTable == null)
							return;
						colTabName = baseTable.getTableName();
						colTabSchema = baseTable.getTableSchema();
					}

					for (WorkloadTabColumn tabCol : tabColumnList) {
						// Column names are compared with endsWith rather than equals. Every view
						// column that matches is added, so a name that is a suffix of another name
						// can add more than one entry.
						if (colName.endsWith(tabCol.getColName())
								&& colTabName.equals(tabCol.getTableName())
								&& colTabSchema.equals(tabCol.getTableSchema()))
							multiColObject.addColList(tabCol);
					}
				}
			}
		}

		// count includes columns that have no table. A group with such a column therefore cannot
		// reach full coverage and is dropped.
		if (multiColObject.getColList().size() > 0
				&& multiColObject.getColList().size() == count) {
			multiColObject.setType(WSVAMultiColumnObjectImpl.COLGROUP);
			colGrpObject.setMultiColObject(multiColObject,
					WSVAMultiColumnObjectImpl.COLGROUP);
			statsView.addObject(colGrpObject);
		}

	}

	/**
	 * calculate the sample rate
	 * 
	 * @param table
	 * @return
	 */
	private double calculateSampleRate(WAQTTableRef table) {

		int minSampleSize = 10000;
		double minSampleRate = 1.0;
		double sampleRate = 10.0;
		double numOfSampleRows;

		// Without a table reference the default 10% rate is used.
		if (table == null)
			return sampleRate;

		double factTableCard = table.getTableCard();

		// Aims to sample half the table, but never more than 10000 rows.
		if (factTableCard / 2 < minSampleSize)
			numOfSampleRows = factTableCard / 2;
		else
			numOfSampleRows = minSampleSize;

		// Lowers the default 10% only when the target row count is a smaller share of the table,
		// and never goes below 1%. With 1000000 rows the target is 10000 rows, or 1%, so 1.0 is
		// returned. With 100000 rows the target is 10%, so 10.0 is kept. With 8000 rows the target
		// is 4000 rows, or 50%, so 10.0 is kept as well.
		if (sampleRate > (numOfSampleRows / factTableCard) * 100) {

			sampleRate = (numOfSampleRows / factTableCard) * 100;
			if (sampleRate < minSampleRate)
				sampleRate = minSampleRate;
		}
		return sampleRate;
	}


	/*
	 * sets RI flags for joins
	 */
	private void setStatsRIRecommendFlag() throws SQLException {

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "Start of stats RI determination");

		// With no joins there is nothing to flag.
		if (joins == null) {
            if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "No joins so no stats RI");
			return;
		}

		for (int i = 0; i < joins.length; i++) {

			WorkloadJoin join = joins[i];

			ArrayList<Integer> joinColumns = null;
			ArrayList<Integer> joinPKColumns = null;
			TAMTable tamPKTable = null;
			TAMTable tamFKTable = null;

			if (join.getRIFlag() == false) // Real RI constraint doesn't exist
										// between the join columns
			{

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger
							.traceInfo(
									"WorkloadWSVAAdvisor",
									"setStatsRIFlag()",
									"The join " + join
											+ " has no RI flag so check for stats RI");

				// Orients the join so that the "1" side of a 1:N join is the parent and the "N"
				// side is the child. When neither flag is set both tables stay null and the join
				// is skipped.
				if (join.get1NJoinLeft() == true) {

					joinColumns = join.getRightColumnId();
					joinPKColumns = join.getLeftColumnId();
					tamPKTable = tamInfo.getTAMTable(
							join.getLeftTableSchema(), join.getLeftTableName());
					tamFKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());

				} else if (join.get1NJoinRight() == true) {

					joinColumns = join.getLeftColumnId();
					joinPKColumns = join.getRightColumnId();
					tamPKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());
					tamFKTable = tamInfo.getTAMTable(join.getLeftTableSchema(),
							join.getLeftTableName());
				}
				if (tamPKTable != null && tamFKTable != null) {

						// check for PK
					TAMConstraint[] tamConstraints = tamPKTable.getTAMConstranints();
					for(int j=0;j<tamConstraints.length;j++){
						TAMConstraint tamConstraint = tamConstraints[j];

						if (TAMConstraintType.PRIMARY_KEY.equals(tamConstraint.getType())) {
	
							// this is non-unique column join and needs to be
							// checked if it has RI potential

							TAMColumn[] tamPKColumns = tamConstraint.getTAMColumns();

							// The join's parent-side columns must be the primary key exactly, with
							// the same count and the same column numbers in key order. A join on a
							// subset or a reordering of the key is not considered.
							if (tamPKColumns != null
									&& tamPKColumns.length == joinPKColumns.size()) {

								// must be the same columns in the same order

								boolean match = true;

								// columns must be the same in same order to
								// suggest a statistical RI
								for (int k = 0; k < tamPKColumns.length; k++) {

									TAMColumn tamPKColumn = tamPKColumns[k];
									int pos = joinPKColumns.get(k);

									if (tamPKColumn.getNum() != pos) {
										match = false;
										break;
									}
								}

								if (match == true) {

									TAMColumn[] fkTableColumns = tamFKTable.getTAMColumns();

									ArrayList<TAMColumn> joinFKColumns = new ArrayList<TAMColumn>();

									// is this a good candidate
									if (riCandidate(tamPKColumns, fkTableColumns,
											joinColumns, joinFKColumns) == true) {

										if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger
													.traceInfo(
															"WorkloadWSVAAdvisor",
															"setStatsRIFlag()",
															"The join columns high2 and low2s are ok for stats RI");

										// The sampling query joins on one column only, so a
										// composite key that otherwise matched gets no stats RI.
										if (joinFKColumns.size() == 1) {

											ResultSet rs = null;

											try {

												// sample the data to see if it
												// qualifies

												double tableSample = 10.0;

												tableSample = calculateSampleRate(joinInfo
														.getTableRef(tamFKTable
																.getSchema(),
																tamFKTable.getName()));

												// embedded double quotes in identifiers are doubled
												String sql = "SELECT COUNT(*) FROM" + " " + "\""
														+ tamFKTable.getSchema().replace("\"", "\"\"") + "\"" + "."
														+ "\"" + tamFKTable.getName().replace("\"", "\"\"") + "\""
														+ " AS FKTAB" + " " + "TABLESAMPLE SYSTEM"
														+ "(" + tableSample + ")"
														+ " REPEATABLE(3578231)" + ", " + "\""
														+ tamPKTable.getSchema().replace("\"", "\"\"") + "\"" + "."
														+ "\"" + tamPKTable.getName().replace("\"", "\"\"") + "\""
														+ " AS PKTAB" + " " + "WHERE FKTAB."
														+ "\"" + joinFKColumns.get(0).getName().replace("\"", "\"\"")
														+ "\" = PKTAB." + "\""
														+ tamPKColumns[0].getName().replace("\"", "\"\"") + "\" ";

												PreparedStatement stmt = conn
														.prepareStatement(sql);
												rs = stmt.executeQuery();

												if (rs.next()) {

													int joinCount = rs.getInt(1);

													// Scales the sampled join count back up to the whole
													// table by multiplying by 100 / tableSample, then
													// subtracts it from the cardinality to estimate the
													// rows with no matching parent.
													int extraRows = (int) (tamFKTable
															.getCardinality() - joinCount
															* (100 / tableSample));
													// Qualifies when the rows that found no match make
													// up under 10% of the table. With a cardinality of
													// 100000, a 10% sample and a joinCount of 9500, the
													// estimate is 9500 * 10 = 95000 joined rows, so
													// extraRows = 5000 and 5000 / 100000 = 0.05
													// qualifies.
													if ((extraRows / tamFKTable.getCardinality()) < 0.1) {

														if (WSVATraceLogger.isTraceEnabled())
															WSVATraceLogger
																	.traceInfo(
																			"WorkloadWSVAAdvisor",
																			"setStatsRIFlag()",
																			"The join qualifies for stats RI");
														// joins[i] is the same object as join, so the flags
														// set here stay on the shared join array.
														joins[i].setRINeeded(true);

														for (TAMColumn tamColumn : joinFKColumns) {

															joins[i].addRecommendRIColumns(
																	tamFKTable.getSchema(),
																	tamFKTable.getName(),
																	tamColumn.getName());
														}
														double fkTableCard = tamFKTable .getCardinality();
														TAMColumn[] columns = tamFKTable.getTAMColumns();

														// Flags the join when any child join column is at
														// least 10% NULL. Those rows can never match a
														// parent.
														for (Integer columnId : joinColumns) {

															if ((columns[columnId].getNumNulls() / fkTableCard) >= 0.1) {
																joins[i].setNumNULL10Percent(true);
																break;
															}
														}
													}
												}
												// The statement is closed only on the success path.
												// The result set is closed in finally.
												stmt.close();
											} catch (SQLException e) {

												if (WSVATraceLogger.isTraceEnabled())
													WSVATraceLogger
															.traceInfo(
																	"WorkloadWSVAAdvisor",
																	"setStatsRIFlag()",
																	"The join sampling failed so it does not qualify for stats RI (sql exception)");
											} catch (Exception e) {

												if (WSVATraceLogger.isTraceEnabled())
													WSVATraceLogger
															.traceInfo(
																	"WorkloadWSVAAdvisor",
																	"setStatsRIFlag()",
																	"The join sampling failed so it does not qualify for stats RI (exception)");
											} finally {

												if (rs != null)
													rs.close();
											}
										}
									}
								}
							}
							// Only the first primary key constraint is examined, whether or not it
							// matched.
							break;
						}
					}

				}
			} else // RI flag is set so skip recommending RI but we still have to check for
				// NULLS
			{

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger
							.traceInfo(
									"WorkloadWSVAAdvisor",
									"setStatsRIFlag()",
									"The join "
											+ join
											+ " has RI flag so NO check for stats RI");

				if (join.get1NJoinLeft() == true) {

					joinColumns = join.getRightColumnId();
					tamFKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());

				} else if (join.get1NJoinRight() == true) {

					joinColumns = join.getLeftColumnId();
					tamFKTable = tamInfo.getTAMTable(join.getLeftTableSchema(),
							join.getLeftTableName());
				}
				if (tamFKTable != null && joinColumns != null) {

					double fkTableCard = tamFKTable.getCardinality();
					TAMColumn[] columns = tamFKTable.getTAMColumns();

					for (Integer columnId : joinColumns) {

						if ((columns[columnId].getNumNulls() / fkTableCard) >= 0.1) {
							joins[i].setNumNULL10Percent(true);
							break;
						}
					}
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "End stats RI checking");
	}

}
