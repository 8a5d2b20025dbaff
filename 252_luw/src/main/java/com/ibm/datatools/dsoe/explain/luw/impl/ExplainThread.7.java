package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ParsedName;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseNameException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Builds the explain model for one statement from the explain tables; the per-statement lookup
 * maps below are filled by earlier extraction steps and read while linking streams.
 */
public class ExplainThread extends Thread {
	private static final String className = ExplainThread.class.getName();

	boolean isLoadFromFile = false;

	private ExplainInfoImpl epInfo;
	
	private Properties expKeyProp = null;

	private ResultSet rsCommon = null;//a ResultSet for common use
    
	private ExplainStatementImpl expStatement;
	
	/**
	 * Keys are "schema.name" followed by a type suffix from addObjTypeForKeyInExpObjHash, so an
	 * index and a table with the same qualified name do not collide.
	 */
	private HashMap<String,ExplainObjectImpl> expObjectsHash = new HashMap<String,ExplainObjectImpl>();
	/**
	 * Table functions that a stream with a count of 0 or 1 reads from; each such stream takes and
	 * removes the first entry, so the order here decides which stream gets which object.
	 */
	private List<ExplainObjectImpl> oneRowTableFunctions = new ArrayList<ExplainObjectImpl>();
	private List<ExplainObjectImpl> moreRowsTableFunctionsList = new ArrayList<ExplainObjectImpl>();
	/**
	 * Table functions already bound to a correlation name, so later streams with the same
	 * correlation name reuse the same object instead of taking a new one.
	 */
	private HashMap<String,ExplainObjectImpl> moreRowsTableFunctionsHash = new HashMap<String,ExplainObjectImpl>();

	private HashMap<Integer,ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer,ExplainOperatorImpl>();
	private HashMap<Integer,ExplainPredicateImpl> expPredicatesHash = new HashMap<Integer,ExplainPredicateImpl>();
	//correlation_name is the key of the hash
	private HashMap<String,TableRefImpl> tabRefsHash = new HashMap<String,TableRefImpl>();
	
	private EPResultSet epData = null;
	/**
	 * Keyed by "TABSCHEMA.TABNAME" without a type suffix; collects every index object that a
	 * stream reads, grouped by its base table.
	 */
	private HashMap<String,ArrayList<ExplainObjectImpl>> indexesInAPG = new HashMap<String,ArrayList<ExplainObjectImpl>>();


	/**
	 * Reads the EXPLAIN_STREAM rows and links each stream to its source and
	 * target objects, operators, predicates and table references.
	 */
	private void extractExplainStreamTable() throws ConnectionFailException,
			OSCSQLException, SQLException, ParseNameException{
		String methodName = "extractExplainStreamTable()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Begins to get the explain info in EXPLAIN_STREAM.");
		
		// Expects expOperatorsHash, expPredicatesHash and expObjectsHash to be filled already,
		// because every stream is resolved against them.
		rsCommon = executeSQLExplainTable(5,
				expKeyProp);
		ExplainStreamImpl expStream;
         
		List expStreams = new ArrayList();
		List parsedNames = null;
		List tableRefs = new ArrayList();
		String objectSchema = null;
		String objectName = null;
		ParsedName parsedName = null;
		String correlationName = null;
		TableRefImpl tableRef = null;
		ExplainObjectImpl expObjectRef = null;
		SortColumnImpl sortColumn = null;
		String keyObject = null;
		String columnNames = null;
		ExplainPredicateImpl expPredicate = null;
		String corColumnName = null;
		OrderType sortOrderType = null;
		ParsedName.ColumnOrder columnOrder = null;
		int sourceOperatorID = -1;
		int targetOperatorID = -1;
		Iterator itCorrName = null;
		Iterator itSortColumns = null;
		ExplainOperator expOperator = null;

		while (rsCommon.next()) {
			// Rows are recorded only for a live connection; when the data came from a file, there
			// is nothing to capture.
			if (!isLoadFromFile)
				epData.addCurrentRecord(rsCommon);
			expStream = (ExplainStreamImpl) EPElementFactory
					.generate(ExplainStreamImpl.class.getName());
			expStream.loadData(rsCommon, epInfo);
			expStream.setExplainStatement(expStatement);
			expStreams.add(expStream);
			
			objectSchema = rsCommon.getString("OBJECT_SCHEMA");
			objectName = rsCommon.getString("OBJECT_NAME");

			// If the schema or the name is null, the key stays empty and every lookup by it
			// misses, which only produces the warning traces below.
			keyObject = "";
			if (objectSchema != null && objectName != null) {
				objectSchema = objectSchema.trim();
				objectName = objectName.trim();

				keyObject = new StringBuilder(objectSchema).append(".").append(objectName).toString();				
			}

			boolean isTableFunctionUsed = false;

			if (expStream.getSourceType().equals(ElementType.DATAOBJECT)) {
				if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
					targetOperatorID = rsCommon.getInt("TARGET_ID");
					   
					// The same qualified name can be both an index and its table, so the key gets
					// an index suffix when the operator is an index scan (IXSCAN, XISCAN, EISCAN)
					// and a table suffix otherwise. If the operator is unknown, the key keeps no
					// suffix and the lookup misses.
					if (expOperatorsHash.containsKey(targetOperatorID)) {
						expOperator = (ExplainOperator) expOperatorsHash.get(targetOperatorID);
						if (expOperator.getType().equals(OperatorType.IXSCAN) ||
							expOperator.getType().equals(OperatorType.XISCAN) ||
							expOperator.getType().equals(OperatorType.EISCAN))
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, true);
						else
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, false);
					}						
				}
				expObjectRef = expObjectsHash.get(keyObject);
				if (expObjectRef != null) {
					// Table function sources are resolved once the stream count is known.
					if (expObjectRef.getType().equals(RefObjectType.TABLEFUNC)) {
						expObjectRef = null;
						isTableFunctionUsed = true;
					}
					expStream.setSource(expObjectRef);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								new StringBuilder(
								"WARNING: There is no explain object ").append(
										keyObject).append(
										" in the expObjectsHash.")
										.toString());
				}
			} else if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
				// A SOURCE_ID of -1 means the stream has no source operator, so the source is left
				// unset.
				int sourceId = rsCommon.getInt("SOURCE_ID");
				if (sourceId != -1) {
					expStream.setSource((ExplainOperatorImpl) expOperatorsHash
							.get(sourceId));
				}
			}

			// This goes through the same suffixing as the source side, but keyed on the source
			// operator, because the target object's type follows from the operator that writes it.
			if (expStream.getTargetType().equals(ElementType.DATAOBJECT)) {
				if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
					sourceOperatorID = rsCommon.getInt("SOURCE_ID");
					   
					if (expOperatorsHash.containsKey(sourceOperatorID)) {
						expOperator = (ExplainOperator) expOperatorsHash.get(sourceOperatorID);
						if (expOperator.getType().equals(OperatorType.IXSCAN) ||
							expOperator.getType().equals(OperatorType.XISCAN) ||
							expOperator.getType().equals(OperatorType.EISCAN))
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, true);
						else
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, false);
					}
				}
				expObjectRef = expObjectsHash.get(keyObject);
				if (expObjectRef != null) {
					expStream.setTarget(expObjectRef);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(	className,	methodName, 
								new StringBuilder("WARNING: The target explain object ").
								append(keyObject).append(" in the stream ").
								append(expStream.getID()).append(
								" does not exist in the " +"expObjectsHash.").toString());
				}
			} else if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
				int targetId = rsCommon.getInt("TARGET_ID");
				if (targetId != -1) {
					expOperator = (ExplainOperatorImpl) expOperatorsHash.get(targetId);
					if (expOperator != null)
						expStream.setTarget(expOperator);
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName,
									new StringBuilder(
									"WARNING: The target explain operator ").
									append(targetId).append(
									" in the stream ").append(
									expStream.getID()).append(
									" does not exist in the " +"expOperatorsHash.")
									.toString());
					}
				}
			}

			// Predicate keys have the form "operatorId.predicateId", for example "3.7". The source
			// operator is tried first, then the target operator. The operator IDs can still hold
			// values from an earlier row when that side is not an operator.
			int predicateID = rsCommon.getInt("PREDICATE_ID");
			if (predicateID != -1) {
				// Casts getSource() and getTarget() without a null check, so a stream carrying a
				// predicate must have resolved its operators above.
				if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
					sourceOperatorID = ((ExplainOperatorImpl) expStream.getSource()).getID();
				}
				if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
					targetOperatorID = ((ExplainOperatorImpl) expStream.getTarget()).getID();
				}
				expPredicate = expPredicatesHash.get(new StringBuilder(String
						.valueOf(sourceOperatorID)).append(".").append(
						predicateID).toString());
				if (expPredicate != null)
					expStream.setExplainPredicate(expPredicate);
				else {
					// Try to find the predicate in the target explain operator.
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								new StringBuilder(
								"WARNING: There is no explain predicate ").
								append(predicateID).append(
								" applied in the source explain operator ").
								append(sourceOperatorID).append("in the stream ").
								append(expStream.getID()).append(
								".And try to find it in the taget explain operator.").
								toString());

					expPredicate = expPredicatesHash.get(new StringBuilder(String
							.valueOf(targetOperatorID)).append(".").append(
							predicateID).toString());
					if (expPredicate != null)
						expStream.setExplainPredicate(expPredicate);
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName,
									new StringBuilder(
											"WARNING: There is no explain predicate ").
											append(predicateID).append(
											" applied in the target explain operator ").
											append(targetOperatorID).append(" in the stream ").
											append(expStream.getID()).toString());
					}
				}
			}

			columnNames = expStream.getColumnNames();
			if (columnNames != null) {
				try {
					// Any parse failure of the column list aborts the whole extraction with a
					// ParseNameException.
					parsedNames = ModelHelper.parseNames(columnNames);
				} catch (DSOEException e) {
					OSCMessage msg = new OSCMessage("03200001");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								msg.getEnglishString());
					throw new ParseNameException(e, msg);
				}
				// Get all different correlation names in the parsed columnNames.
				Set<String> differentCorrNameList = null;
				// Extra correlation names are collected only for streams read directly from a
				// TABLE object. Each distinct extra name later becomes its own TableRef that
				// shares this object.
				if (parsedNames != null && parsedNames.size() > 0 
						&& expStream.getSourceType().equals(ElementType.DATAOBJECT)
						&& expObjectRef != null
						&& expObjectRef.getType().equals(RefObjectType.TABLE)) {
					differentCorrNameList = new HashSet<String>();
				}
				// Sort columns are built from the name list only when not in detail mode. In
				// detail mode, just the correlation names are gathered.
				if (!epInfo.isExplainedWithDetailMode()) {
					itSortColumns = parsedNames.iterator();
					int i = 0;
					List sortColumns = new ArrayList();
					while (itSortColumns.hasNext()) {
						sortColumn = (SortColumnImpl) EPElementFactory
								.generate(
										SortColumnImpl.class.getName());
						parsedName = (ParsedName) itSortColumns.next();
						correlationName = parsedName.getPart1Name();
						corColumnName = parsedName.getPart2Name();
						columnOrder = parsedName.getOrder();
						if (differentCorrNameList != null)
							differentCorrNameList.add(correlationName);
						if (columnOrder
								.equals(ParsedName.ColumnOrder.ASCENDING)) {
							sortOrderType = OrderType
									.getType("A");
						} else if (columnOrder
								.equals(ParsedName.ColumnOrder.DESCENDING)) {
							sortOrderType = OrderType
									.getType("D");
						} else if (columnOrder
								.equals(ParsedName.ColumnOrder.UNKNOWN_ORDER)) {
							sortOrderType = OrderType
									.getType("");
						}
						sortColumn.setOrdering(sortOrderType);
						sortColumn.setCorColumnName(corColumnName);
						sortColumn.setCorrelationName(correlationName);
						i++;
						// Sequence numbers start at 1 and follow the order of the parsed column
						// list.
						sortColumn.setSeqNo(i);
						sortColumns.add(sortColumn);
					}
					expStream
							.setStreamColumns((SortColumnImpl[]) sortColumns.toArray(
									new SortColumnImpl[sortColumns.size()]));
				} else {
					if (differentCorrNameList != null) {
						itSortColumns = parsedNames.iterator();
						while (itSortColumns.hasNext()) {
							parsedName = (ParsedName) itSortColumns
									.next();
							correlationName = parsedName.getPart1Name();
							differentCorrNameList.add(correlationName);
						}
					}
				}

				// The first column's correlation name is the primary one for this stream. It is
				// removed from the set so that only the additional names remain.
				itCorrName = parsedNames.iterator();
				if (itCorrName.hasNext()) {
					parsedName = (ParsedName) itCorrName.next();
					correlationName = parsedName.getPart1Name();
					if (differentCorrNameList != null)
						differentCorrNameList.remove(correlationName);
				}
				if (objectSchema != null && objectName != null) {
					expObjectRef = expObjectsHash.get(keyObject);

					if (expObjectRef != null) {
						// When the stream reads an index, the table reference has to point at the
						// base table instead. The table is found by TABSCHEMA and TABNAME with the
						// table suffix, and a TABLE placeholder is created if it is missing.
						if (expObjectRef.getType().equals(RefObjectType.INDEX)
								|| expObjectRef.getType().equals(RefObjectType.RCT_INDEX)
								|| expObjectRef.getType().equals(RefObjectType.XI)
								|| expObjectRef.getType().equals(RefObjectType.LI)) {
							String tempSchema = rsCommon.getString(
									"TABSCHEMA").trim();
							String tempName = rsCommon.getString("TABNAME").trim();
							expObjectRef = expObjectsHash.get(addObjTypeForKeyInExpObjHash(
										new StringBuilder(tempSchema)
												.append(".").append(tempName).toString(), false));
							if (expObjectRef == null) {
								if (EPLogTracer.isTraceEnabled())
									EPLogTracer.traceOnly(className,
											methodName, new StringBuilder(
													"WARNING: There is no table ").append(
													tempSchema).append(".").append(
													tempName).append(" for the index ").append(
													keyObject).append(
													" in the expObjectsHash.").toString());

								expObjectRef = (ExplainObjectImpl) EPElementFactory
										.generate(ExplainObjectImpl.class
												.getName());
								expObjectRef
										.setObjectSchema(tempSchema);
								expObjectRef.setObjectName(tempName);
								expObjectRef
										.setObjectType(RefObjectType.TABLE);
								// The placeholder key is built by hand as "schema.name.TABLE",
								// which must match what addObjTypeForKeyInExpObjHash produces for
								// non-index objects so later lookups find it.
								expObjectsHash
										.put(
												new StringBuilder(tempSchema)
														.append(".").append(tempName).append(".").append(
															RefObjectType.TABLE.toString()).toString(),
												expObjectRef);
							}
							String tempFullTableName = new StringBuilder(
									rsCommon.getString("TABSCHEMA").trim()).append(".").append(
									rsCommon.getString("TABNAME").trim()).toString();
							ArrayList<ExplainObjectImpl> indexExplainObjects = indexesInAPG.get(tempFullTableName);
							if (indexExplainObjects == null) {
								indexExplainObjects = new ArrayList<ExplainObjectImpl>();
								indexesInAPG.put(tempFullTableName,indexExplainObjects);
							}
							// Adds the index object itself under its key, not the base table held
							// in expObjectRef at this point.
							indexExplainObjects.add(expObjectsHash.get(keyObject));
						}
					} else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.traceOnly(className, methodName,
											new StringBuilder(
											"WARNING: There is no explain object ").
											append(keyObject).append(
											" in the expObjectsHash.").toString());
					}

					// Only the first stream that meets a correlation name creates its TableRef.
					// Later streams with the same name merge into the existing one below.
					if (!tabRefsHash.containsKey(correlationName)) {
						// Dereferences expObjectRef, which is null whenever the lookup above
						// missed and only a warning was traced.
						if (expObjectRef.getType().equals(
								RefObjectType.TABLE)
								|| expObjectRef.getType().equals(RefObjectType.CR_TABLE)
								|| expObjectRef.getType().equals(RefObjectType.NICKNAME)
								|| expObjectRef.getType().equals(RefObjectType.DP_TABLE)) {
							tableRef = (TableRefImpl) EPElementFactory
									.generate(TableRefImpl.class
											.getName());
							tableRef
									.setCorrelationName(correlationName);
							tableRef.setExplainStream(expStream);
							tableRef.setExplainObject(expObjectRef);
							expStream.setTableRef(tableRef);
							tabRefsHash.put(correlationName, tableRef);
							tableRefs.add(tableRef);
							if (differentCorrNameList != null && differentCorrNameList.size() > 0) {
								Iterator setIT = differentCorrNameList.iterator();
								while (setIT.hasNext()) {
									String newCorrName = (String)setIT.next();
									TableRefImpl newTableRef = (TableRefImpl) EPElementFactory
										.generate(TableRefImpl.class
												.getName());
									newTableRef.setCorrelationName(newCorrName);
									newTableRef.setExplainStream(expStream);
									newTableRef.setExplainObject(expObjectRef);
									tabRefsHash.put(newCorrName, newTableRef);
									tableRefs.add(newTableRef);
								}
							}
						}
					} else {
						tableRef = (TableRefImpl) tabRefsHash
								.get(correlationName);
						// Not in detail mode, the existing TableRef gets a fresh copy of its
						// stream whose columns are the earlier columns followed by any new column
						// names from this stream. Duplicates are dropped by correlated column
						// name, with the first occurrence kept.
						if (!epInfo.isExplainedWithDetailMode()) {
							ExplainStreamImpl tempExpStream = (ExplainStreamImpl) tableRef
									.getExplainStream();
							ArrayList tempSortColumns = new ArrayList();
							HashSet tempSortColumnNames = new HashSet();
							SortColumnImpl tempSortColumn;
							SortColumnIterator tempIt = tempExpStream.getStreamColumns()
									.iterator();
							while (tempIt.hasNext()) {
								tempSortColumn = (SortColumnImpl) tempIt
										.next();
								tempSortColumns.add(tempSortColumn);
								tempSortColumnNames
										.add(((SortColumnImpl) tempSortColumn)
												.getCorColumnName());
							}
							tempIt = expStream.getStreamColumns().iterator();
							while (tempIt.hasNext()) {
								tempSortColumn = (SortColumnImpl) tempIt
										.next();
								if (!tempSortColumnNames
										.contains(((SortColumnImpl)tempSortColumn)
												.getCorColumnName()))
									tempSortColumns.add(tempSortColumn);
							}

							tempExpStream = (ExplainStreamImpl) EPElementFactory
									.generate(ExplainStreamImpl.class
											.getName());

							tempExpStream.setColumnCount(expStream.getColumnCount());
							tempExpStream.setColumnNames(expStream.getColumnNames());
							tempExpStream.setExplainStatement((ExplainStatementImpl) expStream.getExplainStatement());
							tempExpStream.setSingleNode(expStream.getSingleNode());
							tempExpStream.setStreamCount(expStream.getCount());
							tempExpStream.setStreamId(expStream.getID());
							tempExpStream.setTableRef(tableRef);
							tempExpStream.setSourceType(expStream
									.getSourceType());
							tempExpStream.setTargetType(expStream
									.getTargetType());
							tempExpStream.setSource(expStream
									.getSource());
							tempExpStream.setTarget(expStream
									.getTarget());
							tempExpStream.setExplainPredicate((ExplainPredicateImpl) expStream
									.getExplainPredicate());
							tempExpStream
									.setStreamColumns((SortColumnImpl[]) tempSortColumns
											.toArray(new SortColumnImpl[tempSortColumns
													.size()]));

							tableRef.setExplainStream(tempExpStream);

						} else {
							// In detail mode, a reference first reached through an index is moved
							// onto the current stream. Any other source type keeps its first
							// stream.
							RefObjectType expObjectType = (RefObjectType)((ExplainObjectImpl) tableRef
									.getExplainStream().getSource()).getType();
							if (expObjectType.equals(RefObjectType.INDEX) || 
									expObjectType.equals(RefObjectType.XI) || 
									expObjectType.equals(RefObjectType.PI) ||
									expObjectType.equals(RefObjectType.RCT_INDEX) ||
									expObjectType.equals(RefObjectType.LI)
									)
								tableRef.setExplainStream(expStream);
						}
						if (differentCorrNameList != null && differentCorrNameList.size() > 0) {
							Iterator setIT = differentCorrNameList.iterator();
							while (setIT.hasNext()) {
								String newCorrName = (String)setIT.next();
								TableRefImpl newTableRef = (TableRefImpl) EPElementFactory
									.generate(TableRefImpl.class
											.getName());
								newTableRef.setCorrelationName(newCorrName);
								newTableRef.setExplainStream((ExplainStreamImpl) tableRef.getExplainStream());
								newTableRef.setExplainObject(expObjectRef);
								tabRefsHash.put(newCorrName, newTableRef);
								tableRefs.add(newTableRef);
							}
						}
					}
				}
			}
			
			if (isTableFunctionUsed) {
				// A stream count of 0 or 1 consumes the next one-row table function in order.
				// get(0) throws if the list is already empty.
				if (expStream.getCount()==1D 
						|| expStream.getCount()==0D) {
					//use the first element in oneRowTableFunctions
					expObjectRef = oneRowTableFunctions.get(0);
					oneRowTableFunctions.remove(0);
				} else if (expStream.getCount()>1D){
					// Streams with more rows are paired by correlation name. The first time a name
					// is seen, it claims the next unbound table function, and later streams with
					// that name reuse it.
					if(correlationName!=null) {
						//use the source object in moreRowsTableFunctionsHash for non-null correlationName
						expObjectRef =  moreRowsTableFunctionsHash.get(correlationName);
						if (expObjectRef==null){
							if (moreRowsTableFunctionsList.size()>0) {
								expObjectRef =  moreRowsTableFunctionsList.get(0);
								moreRowsTableFunctionsHash.put(correlationName, expObjectRef);
								moreRowsTableFunctionsList.remove(0);
							} else {
								if (EPLogTracer.isTraceEnabled())
									EPLogTracer.traceOnly(className,
											methodName, "WARNING:  explain data error, the numbers of SYSIBM.GRENROW in EXPLAIN_STREAM and EXPLAIN_OBJECT are not same.");
							}
						}
					} else {
						//use the first element in moreRowsTableFunctions
						expObjectRef = moreRowsTableFunctionsList.get(0);
						moreRowsTableFunctionsList.remove(0);
					}
				}else {
					// A negative count leaves the stream without a source.
					expObjectRef = null;
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className,
								methodName, "WARNING: expStream.getCount()=" + expStream.getCount());
				}
				expStream.setSource(expObjectRef);
			}
		}
		expStatement.setExpStreams((ExplainStreamImpl[]) expStreams
				.toArray(new ExplainStreamImpl[expStreams.size()]));

		expStatement.setTableRefs((TableRefImpl[]) tableRefs
				.toArray(new TableRefImpl[tableRefs.size()]));	
		
		// Closed only after all rows have been read. An exception raised inside the loop leaves it
		// open.
		rsCommon.close();

		// Runs after every stream has its source and target set, so input and output lists are
		// built from the fully linked streams.
		buildInputOutputStreams(expStatement.getExplainStreams());
			
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Finishes to get the explain info in EXPLAIN_STREAM.");
	}


}
