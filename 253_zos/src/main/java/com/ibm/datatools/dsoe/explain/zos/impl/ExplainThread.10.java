package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ExplainThread extends Thread
{

	private static final String className = ExplainThread.class.getName();
	boolean isAsychronous = false;
	private ExplainInfoImpl epInfo;
	private ExplainParameters epParas;
	private Connection conn;
	private SQL sql;
	boolean isLoadFromFile = false;
	private EPResultSet epData = null;

	/**
	 * Extract catalog information.
	 */
	private void extractCatalogInfo() throws ConnectionFailException, OSCSQLException, CatalogInfoException,
			SQLException, ExtractExplainDataException, StaticSQLExecutorException, ExplainException
	{
		String methodName = "extractCatalogInfo(ExplainInfoImpl epInfo)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information from catalog tables.");
		}
		//save all kinds of information, such as table, column, colgroup, the columns and colgroups that are needed to pull sttatistics from DB. ect
		QueryImpl query = (QueryImpl) epInfo.getQuery();
		HashMap tabNoTabRefMaq = query.getTabNoTabRefMap();
		HashMap tabNoTableMap = query.getTabNoTableMap();
		HashMap fullNameTableMap = query.getFullNameTableMap();
		HashMap fullNameColumnMap = query.getFullNameColumnMap();
		HashMap fullColNoColumnMap = query.getFullColNoColumnMap();
		HashMap fullColNameColGroupsMap = query.getFullColNameColGroupsMap();
		HashMap fullColNosColGroupMap = query.getFullColNosColGroupMap();
		ExplainInfoImpl info = null;
		if (sql != null)
		{
			info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		}
		//Get all the columns reference by literals, in format of "creator.name.column"
		ArrayList colNamesInPred = query.getColNamesInPred();
		//colNamesNotCache will store all the columns in the predicate,
		//when we try to extract from DB, we will remove these column names which are already in cache
		ArrayList colNamesNotCache = new ArrayList();

		String colName = null;
		String fullColumnName = null;
		String fullColGroupNos = null;
		ArrayList colGroups = null;
		ArrayList colGroupSameLeadColumn = null;
		ColGroupImpl colGroup = null;
		ColGroupImpl oldColGroup = null;
		ColumnImpl oldColumn = null;
		ArrayList columns = null;
		Collection tabNoTabRefs = tabNoTabRefMaq.values();
		Iterator iter = tabNoTabRefs.iterator();
		while (iter.hasNext())
		{
			TableRefImpl tabRef = (TableRefImpl) iter.next();
			TabTypeInAccessPath tabTypeInAP = tabRef.getTableType();
			// Only real tables and MQTs get catalog data; work files and other reference types are
			// skipped. The constants of both TabTypeInAccessPath and TableType are compared.
			if (tabTypeInAP != null
					&& (tabTypeInAP.equals(TabTypeInAccessPath.MQT)
							|| tabTypeInAP.equals(TabTypeInAccessPath.TABLE)
							|| tabTypeInAP.equals(TableType.MQT) || tabTypeInAP
								.equals(TableType.TABLE)))
			{
				int qBlockNo = tabRef.getPlan().getQueryBlock().getNo();
				int tabNo = tabRef.getTabNo();
				String tableName = tabRef.getTableName();
				String tableCreator = tabRef.getTableCreator();
				String fullTableName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).toString();
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, new StringBuilder(
							"Start to get the catalog info for table: ").append(fullTableName).toString());
				}
				Table table = null;

				// File-loaded input always reads the catalog from the DB and never touches the
				// local cache, since the saved plan may come from a different subsystem state.
				if (isLoadFromFile) //collect cat info from DB when input EPR.
				{
					table = extractCatalogInfoFromDB(tableCreator, tableName);
					extractXmlTable((TableImpl) table);//load the extra table information for help info.
					//Add the table to the query
					fullNameTableMap.put(fullTableName, table);
				}
				else
				{
					//check whether the table already in Query
					table = (Table) fullNameTableMap.get(fullTableName);
					// A table seen under another table number or query block is already complete,
					// so the later steps for this reference, including the tabNoTableMap entry,
					// are skipped.
					if (table != null)//the table already in Query, no need to update to reduce DB access
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Table already exists in the Query.");
						}
						continue;
					}
					if (ExplainParameters.isREFRESHCATALOG()) //DO NOT use cache
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName,
									"Local catalog cache is disabled. Get catalog info from DB");
						}

						table = extractCatalogInfoFromDB(tableCreator, tableName);
						extractXmlTable((TableImpl) table);//load the extra table information for help info.
						// Cancellation is checked only for asynchronous runs and only after the DB
						// read, so a cancel leaves the table out of the query and out of the
						// cache.
						if (isAsychronous)
						{
							if (epInfo.isCanceling())
							{
								if (EPLogTracer.isTraceEnabled())
								{
									EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
								}
								return;
							}
						}
						//Add the table to the query
						fullNameTableMap.put(fullTableName, table);
					}
					else
					// Try to use cache
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Local catalog cache is enabled.");
						}
						// A cache hit is still checked against the access path below, because a
						// cached table may lack an index created after it was cached.
						table = ZOSCatalogInfoCache.getTable(fullTableName, epInfo, conn);
						if (table == null)
						{
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										"The table is not in the local cache. Get catalog info from DB.");
							}
							table = extractCatalogInfoFromDB(tableCreator, tableName);
							extractXmlTable((TableImpl) table);//load the extra table information for help info.
							if (isAsychronous)
							{
								if (epInfo.isCanceling())
								{
									if (EPLogTracer.isTraceEnabled())
									{
										EPLogTracer.traceOnly(className, methodName,
												"Explain process canceld.");
									}
									return;
								}
							}
							//Add the table in cache
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							ZOSCatalogInfoCache.updateTable((TableImpl) table, conn, true);
						}
						else if (!isCachedTableUsable(((TableImpl) table), tabRef))
						{
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										new StringBuilder("The table is in the local cache but un-usable. Get catalog from DB for ")
												.append(table.toString()).toString());
							}
							table = extractCatalogInfoFromDB(tableCreator, tableName);
							extractXmlTable((TableImpl) table);//load the extra table information for help info.
							//Add the table in cache
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							ZOSCatalogInfoCache.updateTable((TableImpl) table, conn, true);
						}
						else
						{
							// The result set stored with the cached table is merged into epData so
							// the collected explain data matches what a DB read would have
							// produced.
							if (((TableImpl) table).getEpData() != null)
							{
								epData.add(((TableImpl) table).getEpData());
							}
							if (EPLogTracer.isTraceEnabled())
							{
								EPLogTracer.traceOnly(className, methodName,
										"The table is in the local cache and usable. The table got: "
												+ table.toString());
							}
						}
						fullNameTableMap.put(fullTableName, table);
					}
				}
				//make table ref mapping with table
				tabNoTableMap.put(new StringBuilder(String.valueOf(qBlockNo)).append(".").append(tabNo).toString(),
						table);

				// Column groups are narrowed to the predicate columns only for a live explain
				// without the return-all-stats option; a file-loaded explain, or one with that
				// option set, takes the else branch and pulls every column group of the table from
				// the DB.
				if (!epParas.isReturnAllColumnStats() && !isLoadFromFile)
				{
					//clear the colNamesNotCache every time
					/*
					 * Get the column did not cached
					 */
					colNamesNotCache.clear();
					for (int i = 0; i < colNamesInPred.size(); i++)
					{
						// The match is a substring test on "creator.name.", so a predicate column
						// of a table whose full name ends with this one would also be counted; the
						// column name kept is the text after the last dot.
						if (((String) colNamesInPred.get(i)).indexOf(new StringBuilder(String.valueOf(tableCreator)).append(".")
								.append(tableName).append(".").toString()) >= 0)
						{
							colNamesNotCache.add(((String) colNamesInPred.get(i)).substring(((String) colNamesInPred
									.get(i)).lastIndexOf(".") + 1));
						}
					}
					Iterator iterator = colNamesNotCache.iterator();
					while (iterator.hasNext())
					{
						colName = (String) iterator.next();
						fullColumnName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
								.append(colName).toString();
						/*
						 * The column groups are taken from the local cache only when not loading from file
						 * and the local cache is enabled.
						 */
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer
									.traceOnly(
											className,
											methodName,
											new StringBuilder(
													"Starts to get the catalog info for column groups with leading column: ")
													.append(fullColumnName).toString());
						}
						if (!isLoadFromFile)
						{
							if (!ExplainParameters.isREFRESHCATALOG())
							{
								colGroups = ZOSCatalogInfoCache.getColGroups(fullColumnName, epInfo, conn);
								if (colGroups != null)
								{
									if (EPLogTracer.isTraceEnabled())
									{
										EPLogTracer.traceOnly(className, methodName,
												" The column groups is in the local cache ");
									}
									// Removing the column here keeps colNamesNotCache holding only
									// the columns the cache could not supply; the DB extraction
									// below and the cache update after it both rely on that list.
									iterator.remove();

									colGroupSameLeadColumn = new ArrayList();

									/*
									 * The first element holds the cached result set data
									 */
									epData.add((EPResultSet) colGroups.get(0));
									// Element 0 of every column-group list for one leading column
									// is the EPResultSet, not a ColGroupImpl, so later loops over
									// such lists start at index 1.
									colGroupSameLeadColumn.add(colGroups.get(0));
									// The result set is taken off the working list so the loops
									// below can cast every remaining element to ColGroupImpl.
									colGroups.remove(0);

									Iterator colGroupIter = colGroups.iterator();
									while (colGroupIter.hasNext())
									{
										colGroup = (ColGroupImpl) colGroupIter.next();
										// A cached entry with an empty or null colgroupcolno
										// carries the leading column's own statistics; it is
										// copied onto the column already in the query and taken
										// out of the list so it is not added to the table as a
										// real column group.
										if (colGroup.getColgroupcolno() == null
												|| colGroup.getColgroupcolno().equals(""))
										{
											// a colgroup without colgroupcolno holds the statistics of the leading column
											oldColumn = (ColumnImpl) fullNameColumnMap.get(fullColumnName);
											if (oldColumn != null)
											{
												oldColumn.setFrequencies(colGroup.getFrequenciesArray());
												oldColumn.setHistograms(colGroup.getHistogramsArray());

												colGroupSameLeadColumn.add(colGroup);
												colGroup.disposeWithoutStats();
												colGroupIter.remove();
											}
										}
									}

									Iterator colGroupIter1 = colGroups.iterator();
									while (colGroupIter1.hasNext())
									{
										colGroup = (ColGroupImpl) colGroupIter1.next();
										fullColGroupNos = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
												.append(".").append(colGroup.getColgroupcolno()).toString();
										// When the query already holds a group with the same
										// column numbers, that group gets the cached statistics
										// and the cached copy is dropped, so each
										// creator.name.colnos key keeps a single ColGroupImpl.
										oldColGroup = (ColGroupImpl) fullColNosColGroupMap.get(fullColGroupNos);
										if (oldColGroup != null)
										{
											oldColGroup.setFrequencies(colGroup.getFrequenciesArray());
											oldColGroup.setHistograms(colGroup.getHistogramsArray());

											colGroupSameLeadColumn.add(oldColGroup);
											colGroup.disposeWithoutStats();
											colGroupIter1.remove();
										}

									}

									// Only groups the query did not hold yet reach the table; the
									// full list, with the result set first, is what goes back into
									// the cache.
									colGroupSameLeadColumn.addAll(colGroups);
									fullColNameColGroupsMap.put(fullColumnName, colGroupSameLeadColumn);

									((TableImpl) table).addColGroups((ColGroupImpl[]) colGroups
											.toArray(new ColGroupImpl[colGroups.size()]));
								}
							}
						}
					}
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										new StringBuilder(
												"Extracts frequencies and histogram from DB for other colgroups with leading columns: ")
												.append(colNamesNotCache.toString()).toString());
					}
					/*
					 * Get the uncached colgroup from DB
					 */
					extractColGroupFreqHistFromDB(
							(TableImpl) table,
							(String[]) colNamesNotCache.toArray(new String[colNamesNotCache
									.size()]));
				}
				else
				//Extract all columns statistics, when "isLoadFromFile" is true or "isReturnAllColumnStats" is true
				{
					/*
					 * Get all colgroups from DB
					 */
					extractColGroupFreqHistFromDB((TableImpl) table);
				}
				if (isAsychronous)
				{
					if (epInfo.isCanceling())
					{
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
						}
						return;
					}
				}

				/*
				 * Add the column reference in colgroup
				 */
				ColGroupIterator colGroupIter = table.getColGroups().iterator();
				while (colGroupIter.hasNext())
				{
					colGroup = (ColGroupImpl) colGroupIter.next();
					colGroup.setTable((TableImpl) table);

					columns = new ArrayList();
					int[] colGroupColNoInts;
					try
					{
						// A colgroupcolno that cannot be decoded adds a warning and gives the
						// group no columns, rather than failing the whole explain.
						colGroupColNoInts = DBEncoding.convertColGroupColNo(colGroup.getColgroupcolno());
					}
					catch (NumberFormatException ex)//catch exception and give warning
					{
						String[] tokens = new String[]
								{ "COLGROUPCOLNO", "SYSIBM.SYSCOLDIST" };
						OSCMessage msg = new OSCMessage("03010203", tokens);
						epInfo.addWarnings(msg);
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.exceptionTraceOnly(ex, className, methodName,
									new StringBuilder("colGroup.getColgroupcolno()=").append(
											colGroup.getColgroupcolno()).append(" ").append(msg.getEnglishString())
											.toString());
						}
						colGroupColNoInts = new int[0];
					}
					catch (Exception ex)
					{
						String[] tokens = new String[]
								{ "COLGROUPCOLNO", "SYSIBM.SYSCOLDIST" };
						OSCMessage msg = new OSCMessage("03010203", tokens);
						epInfo.addWarnings(msg);
						if (EPLogTracer.isTraceEnabled())
						{
							EPLogTracer.exceptionTraceOnly(ex, className, methodName,
									new StringBuilder("colGroup.getColgroupcolno()=").append(
											colGroup.getColgroupcolno()).append(" ").append(msg.getEnglishString())
											.toString());
						}
						colGroupColNoInts = new int[0];
					}

					for (int k = 0; k < colGroupColNoInts.length; k++)
					{
						// Columns are looked up by "creator.name.colno"; numbers whose column is
						// not in the query are silently left out of the group.
						ColumnImpl colTemp = (ColumnImpl) fullColNoColumnMap.get(new StringBuilder(String.valueOf(tableCreator)).append(
								".").append(tableName).append(".").append(colGroupColNoInts[k]).toString());
						if (colTemp != null)
						{
							columns.add(colTemp);
						}
					}
					//Add column to colgroup
					colGroup.setColumns((ColumnImpl[]) columns.toArray(new ColumnImpl[columns.size()]));
					//Update fullColNosColGroupMap
					if (fullColNosColGroupMap.get(new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
							.append(".").append(colGroup.getColgroupcolno()).toString()) == null)
					{
						fullColNosColGroupMap.put(new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName)
								.append(".").append(colGroup.getColgroupcolno()).toString(), colGroup);
					}
				}

				if (!isLoadFromFile)
				{
					//update cache
					if (!ExplainParameters.isREFRESHCATALOG())
					{
						// Only columns that were missing from the cache are written back; groups
						// already taken from the cache are not rewritten.
						for (int i = 0; i < colNamesNotCache.size(); i++)
						{
							fullColumnName = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
									.append((String) colNamesNotCache.get(i)).toString();
							colGroupSameLeadColumn = (ArrayList) fullColNameColGroupsMap.get(fullColumnName);
							if (colGroupSameLeadColumn != null)
							{
								// Index 0 is the result set, so index 1 is the first real group;
								// it carries the last-used time for the whole cache entry.
								if (colGroupSameLeadColumn.size() > 1) // more than the column with all columns
								{
									((ColGroupImpl) colGroupSameLeadColumn.get(1))
											.setRecentTimeUsedInCahce(new Timestamp(System.currentTimeMillis()));
								}
								ZOSCatalogInfoCache.updateColGroup(fullColumnName, colGroupSameLeadColumn, conn);
							}
						}
					}
				}

				//Dispose colgroups without colgroupcolno after they are added to cache/fullColNosColGroupMap
				Iterator ittemp = fullColNameColGroupsMap.keySet().iterator();
				while (ittemp.hasNext())
				{
					fullColumnName = (String) ittemp.next();
					colGroupSameLeadColumn = (ArrayList) fullColNameColGroupsMap.get(fullColumnName);
					if (colGroupSameLeadColumn != null)
					{
						for (int temp = 1; temp < colGroupSameLeadColumn.size(); temp++)
						{
							colGroup = (ColGroupImpl) colGroupSameLeadColumn.get(temp);
							if (colGroup.getColgroupcolno() == null || colGroup.getColgroupcolno().equals(""))
							{
								colGroup.disposeWithoutStats();
							}
						}
					}
				}
			}
		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog information from catalog tables.");
		}
	}

	/**
	 * Return true if the cached table is usable, that is, if the index used by the
	 * table reference exists in the cached table.
	 * @param cachedTab
	 */
	private boolean isCachedTableUsable(TableImpl cachedTab, TableRefImpl tabRef)
	{
		String methodName = "isCachedTableUsable()";
		boolean ret = true;
		// ret is always true at this point; the only condition that can make a cached table
		// unusable is a missing index.
		if (ret)
		{
			IndexAccessImpl indexAccess = (IndexAccessImpl) tabRef.getIndexAccess();
			// A table reference with no index access can always use the cached table.
			if (indexAccess != null)
			{
				String idxName = indexAccess.getIndexName();
				String idxCreator = indexAccess.getIndexCreator();
				if (!cachedTab.containIndex(idxCreator, idxName))
				{
					ret = false;
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, new StringBuilder(String.valueOf(idxCreator)).append(".")
								.append(idxName).append(" isn't existing in the cached table ")
								.append(cachedTab.getCreator()).append(".").append(cachedTab.getName()).toString());
					}
				}
			}
		}
		return ret;
	}
}
