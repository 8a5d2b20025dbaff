/*
 * Tracks how each table's correlation name changes as its columns flow through the operators of an
 * explain graph, then uses that record to bind sort columns, written as correlation name plus
 * column name, back to a base table column. buildCorrelationNameMaps starts one walk per table
 * reference; buildCorrelationNameChain follows output streams from operator to operator and asks
 * getOutflowCorrelationName which name the table's columns carry on each stream, recording a
 * CorrelationNameMap wherever that name differs. resolveSortColumns then calls
 * findCorrelationTable, which tries base tables first and those recorded maps second. The maps
 * must therefore be built before sort columns are resolved.
 */
package com.ibm.datatools.dsoe.explain.luw.helper;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.impl.ColumnImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.CorrelationNameMap;
import com.ibm.datatools.dsoe.explain.luw.impl.CorrelationNameMaps;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainObjectImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.SortColumnImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static helpers; the one field is the class name passed to every trace call.
 */
public class NameResolution {
	private static final String className = NameResolution.class.getName();
	

	/**
	 * Computes the name the source table's columns carry on outExplainStream. A map is added to
	 * nameMaps and returned only when that name is non-null and differs from nameInSource.
	 * Otherwise the result is null and nameMaps is left unchanged, so an operator that passes "Q1"
	 * columns through as "Q1" records nothing.
	 */
	public static CorrelationNameMap createCorrelationNameMap(
			ExplainOperator explainOperator, ExplainStream inExplainStream,
			ExplainStream outExplainStream, String nameInSource,
			TableRef sourceTableRef, CorrelationNameMaps nameMaps) {
		String methodName = "createCorrelationNameMap(ExplainOperator, ExplainStream,"
			+ "ExplainStream, String, TableRef, CorrelationNameMaps";   

		EPLogTracer
		.entryTraceOnly(className, methodName,
				"Starting to create correlation name map"); 

		CorrelationNameMap newNameMap = null;
		String newCorrelationName = getOutflowCorrelationName(
				outExplainStream, nameInSource);

		if (newCorrelationName != null
				&& !newCorrelationName.equals(nameInSource)) {
			newNameMap = new CorrelationNameMap(sourceTableRef);
			newNameMap.setNewCorrelationName(newCorrelationName);
			newNameMap.setOperator(explainOperator);
			nameMaps.addNameMap(newNameMap);
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of creating correlation name map");

		return newNameMap;
	}

	/**
	 * Uses only the first stream column; a stream with no columns gives null.
	 */
	public static String getFirstCorrelationName(ExplainStream inStream) {
		String methodName = "getFirstCorrelationName(ExplainStream)";
		EPLogTracer
				.entryTraceOnly(className, methodName,
						"Starting to get  first correlaiton name from the first column streaming out");
		String correlationName = null;

		SortColumns streamColumns = inStream.getStreamColumns();
		SortColumnIterator columnIT = streamColumns.iterator();

		if (columnIT.hasNext()) {
			SortColumn streamColumn = columnIT.next();
			correlationName = streamColumn.getCorrelationName();
		}
		EPLogTracer
				.exitTraceOnly(className, methodName,
						"End of getting first correlaiton name from the first column streaming out");
		return correlationName;
	}

	/**
	 * Depth-first walk of one table's name along one output stream. A rename is recorded for the
	 * operator that produced the stream. The name in force (new if renamed, else inherited) is
	 * then handed to every output stream of the operator that consumes this stream.
	 */
	public static void buildCorrelationNameChain(ExplainOperator explainOperator,
			ExplainStream inExplainStream, ExplainStream outExplainStream,
			String nameInSource, TableRef sourceTableRef,
			CorrelationNameMaps nameMaps) {
		String methodName = "buildCorrelationNameChain(ExplainOperator, ExplainStream"
			+ "ExplainStream, String, TableRef, CorrelationNameMaps)";
		EPLogTracer
		.entryTraceOnly(className, methodName,
				"Starting to build correlation name chain"); 

		CorrelationNameMap newNameMap = null;
		String newCorrelationName = getOutflowCorrelationName(outExplainStream,
				nameInSource);

		// A null name means the table's columns cannot be followed on this stream, so the walk
		// along this branch ends here.
		if (newCorrelationName == null)
			return;

		if (!newCorrelationName.equals(nameInSource)) {
			newNameMap = new CorrelationNameMap(sourceTableRef);
			newNameMap.setNewCorrelationName(newCorrelationName);
			newNameMap.setOperator(explainOperator);
			nameMaps.addNameMap(newNameMap);
		}

		// The stream leaving this operator is the input stream of the next one.
		ExplainStream nextInStream = outExplainStream;
		if (nextInStream.getTargetType().equals(ElementType.OPERATOR)) {
			ExplainOperator nextOperator = (ExplainOperator) nextInStream
					.getTarget();
			// The walk goes on only when nameMaps.isVisitedPath reports false for this operator
			// and the source table's correlation name.
			boolean visitedPath = nameMaps.isVisitedPath(nextOperator,
					sourceTableRef.getCorrName());
			if (!visitedPath) {
				String newName;
				if (newNameMap != null) {
					newName = newNameMap.getNewCorrelationName();
				} else {
					newName = nameInSource;
				}

				ExplainStreams nextExplainStreams = nextOperator
						.getOutputStreams();

				// The chain stops at a TEMP operator that has output streams and at any UNION
				// operator, so no maps are recorded past them for this table.
				if (nextOperator.getType() == OperatorType.TEMP
						&& nextExplainStreams.size() > 0) {
					return;
				}

				if (nextOperator.getType() == OperatorType.UNION) {
					return;
				}

				ExplainStreamIterator streamIT = nextExplainStreams.iterator();

				while (streamIT.hasNext()) {
					ExplainStream nextOutStream = streamIT.next();
					buildCorrelationNameChain(nextOperator, nextInStream,
							nextOutStream, newName, sourceTableRef, nameMaps);
				}
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of build correlation name chain");
	}

	/**
	 * For each table reference whose stream feeds an operator, starts a chain for every output
	 * stream of that operator, seeded with the table's own correlation name. References whose
	 * stream ends at another element type add nothing. An empty tableRefs gives an empty map set.
	 */
	public static CorrelationNameMaps buildCorrelationNameMaps(TableRefs tableRefs) {
		String methodName = "buildCorrelationNameMaps(tableRefs)";
		EPLogTracer
		.entryTraceOnly(className, methodName,
				"Starting to build correlation name maps");

		CorrelationNameMaps nameMaps = new CorrelationNameMaps();

		TableRefIterator tableRefIT = tableRefs.iterator();

		while (tableRefIT.hasNext()) {
			TableRef tableRef = tableRefIT.next();
			String targetName = tableRef.getCorrName();
			ExplainStream inExplainStream = tableRef.getExplainStream();
			if (inExplainStream.getTargetType().equals(ElementType.OPERATOR)) {
				ExplainOperator explainOperator = (ExplainOperator) inExplainStream
						.getTarget();
				ExplainStreams outExplainStreams = explainOperator
						.getOutputStreams();
				ExplainStreamIterator outStreamIT = outExplainStreams
						.iterator();
				while (outStreamIT.hasNext()) {
					ExplainStream outExplainStream = outStreamIT.next();
					buildCorrelationNameChain(explainOperator, inExplainStream,
							outExplainStream, targetName, tableRef, nameMaps);
				}
			}
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of building correlation name maps");
		return nameMaps;
	}

	/**
	 * If any column on the stream still carries target1stPartName, the name is unchanged and is
	 * returned. Otherwise the producing operator's input streams are checked. If one of them
	 * carries another correlation name that also appears on this stream, that other input's name
	 * was passed through, and null is returned. Only when no such name exists is the stream's
	 * first column name taken as the new name. Example: target "Q1", output columns all "Q2",
	 * inputs carry "Q1" and "Q4" → returns "Q2"; had an input carried "Q2", the result would be
	 * null.
	 */
	public static String getOutflowCorrelationName(ExplainStream outFlowStream,
			String target1stPartName) {
		String methodName = "getOutflowCorrelationName(ExplainStream, String)";
		EPLogTracer
		.entryTraceOnly(className, methodName,
				"Starting to get outflow correlation name");
		SortColumns streamColumns = outFlowStream.getStreamColumns();
		SortColumnIterator columnIT = streamColumns.iterator();
		String firstPartName = null;
		String outCorrelationName = null;
		while (columnIT.hasNext()) {
			SortColumn streamColumn = columnIT.next();
			firstPartName = streamColumn.getCorrelationName();

			if (firstPartName.equals(target1stPartName)) {
				outCorrelationName = firstPartName;
				break;
			}
		}

		if (outCorrelationName == null) {
			boolean noNewCorrelation = false;
			// Casts the stream source to ExplainOperator, so the producer of outFlowStream must be
			// an operator.
			ExplainStreams inFlowStreams = ((ExplainOperator) outFlowStream
					.getSource()).getInputStreams();
			ExplainStreamIterator streamIT = inFlowStreams.iterator();

			while (streamIT.hasNext()) {
				ExplainStream stream = streamIT.next();

				List<String> nameSet = getAllCorrelationName(stream);

				if (nameSet.size() < 1) {
					continue;
				}

				for (int index = 0; index < nameSet.size(); index++) {

					String corrNameInStream = nameSet.get(index);

					// The target's own name is skipped, because the first loop already showed it
					// is absent from the output.
					if (corrNameInStream.equals(target1stPartName)) {
						continue;
					}

					boolean foundCorrelationName = isCorrelationNameMatched(
							outFlowStream, corrNameInStream);
					if (foundCorrelationName) {
						noNewCorrelation = true;
						// Leaves only the inner loop; the remaining input streams are still
						// scanned, but the flag stays true.
						break;
					}
				}
			}

			if (noNewCorrelation == false) {
				outCorrelationName = getFirstCorrelationName(outFlowStream);
				
			}
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of getting outflow correlation name");
		return outCorrelationName;
	}
	
	/**
	 * Stops at the first column with that correlation name; a stream with no columns gives false.
	 * Every column must have a non-null correlation name, since equals is called on it.
	 */
	public static boolean isCorrelationNameMatched(ExplainStream inStream,
			String target1stPartName) {
		String methodName = "isCorrelationNameMatched(ExplainStream, String)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to check if correlation name matches");
		boolean isMatched = false;

		String firstPartName = null;

		SortColumns streamColumns = inStream.getStreamColumns();
		SortColumnIterator columnIT = streamColumns.iterator();
		while (columnIT.hasNext()) {
			SortColumn streamColumn = columnIT.next();
			firstPartName = streamColumn.getCorrelationName();

			if (firstPartName.equals(target1stPartName)) {
				isMatched = true;
				break;
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of checking if correlation name matches");
		return isMatched;
	}

	/**
	 * For each sort column with both name parts, finds the owning table reference. It looks the
	 * column up by its second part on the referenced table and stores both the column and the
	 * table's explain object on the sort column. Columns with a null part or no resolvable table
	 * stay unbound. A null or empty list does nothing.
	 */
	public static void resolveSortColumns(SortColumns sortColumns,
			CorrelationNameMaps nameMaps, TableRefs tableRefs) {
		String methodName = "resolveSortColumns(SortColumns, CorrelationNameMaps, TableRefs)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to resolve sort column names");
		
		if (sortColumns != null && sortColumns.size() > 0) {

			SortColumnIterator sortColumnIT = sortColumns.iterator();

			while (sortColumnIT.hasNext()) {
				SortColumn sortColumn = sortColumnIT.next();
				String firstPartName = sortColumn.getCorrelationName();
				String secondPartName = sortColumn.getCorColumnName();
				if (firstPartName != null && secondPartName != null) {
					
					TableRef tableRef;
					try{
						tableRef = findCorrelationTable(
								firstPartName, secondPartName, nameMaps, tableRefs);
					
						if (tableRef != null) {
						
						Table table = tableRef.getExplainObject()
								.getReferencedTable();
						ColumnImpl column = (ColumnImpl) table
								.getColumn(secondPartName);

						((SortColumnImpl) sortColumn).setColumn(column);
						((SortColumnImpl) sortColumn)
								.setExplainObject((ExplainObjectImpl) tableRef
										.getExplainObject());

					}
				}catch(ExplainException e){
					EPLogTracer.entryTraceOnly(
							firstPartName + "." + secondPartName, methodName,
							"Column name conflicts");
				}
				}
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of resolving sort column names");
	}

	/**
	 * Resolves "first.second" to a table reference or null. A base table whose correlation name
	 * equals the first part wins, but only if its own stream carries the column. Otherwise the
	 * maps whose new name is the first part are tried. With one map, its table is used if its
	 * stream carries the column. With several, exactly one of their tables must carry it, or the
	 * tie is broken through the first map's operator inputs.
	 */
	@SuppressWarnings("unchecked")
	public static TableRef findCorrelationTable(String firstPartName,
			String secondPartName, CorrelationNameMaps nameMaps,
			TableRefs tableRefs)  throws ExplainException{
		String methodName = "findCorrelationTable(String, String, CorrelationNameMaps, TableRefs)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to find correlation table");
		TableRef tableRef = null;

		// Generated column names starting with '$' cannot be resolved
		if (secondPartName == null || secondPartName.charAt(0) == '$') {
			
			return null;
		}

		// With no table references, nothing can be resolved, so the name maps are not consulted.
		if (tableRefs == null || tableRefs.size() == 0) {
			return null;
		}
		
		
		tableRef = findBaseTable(firstPartName, tableRefs);
		
		if (tableRef != null) {
			SortColumn sortColumn = tableRef.getExplainStream()
					.findStreamColumn(tableRef.getCorrName(), secondPartName);
			if (sortColumn == null) {
				new OSCMessage("03010201",
						firstPartName + "." + secondPartName);
				EPLogTracer.entryTraceOnly(
						firstPartName + "." + secondPartName, methodName,
						"No name maps to resolve the name");
				
				return null;
			}
		} else {
			List<CorrelationNameMap> qualifiedNameMaps = nameMaps
					.getNameSources(firstPartName);
		
				if (qualifiedNameMaps == null || qualifiedNameMaps.size() == 0) {
					
					EPLogTracer.entryTraceOnly(
							firstPartName + "." + secondPartName, methodName,
							"No name maps to resolve the name");
					return null;
				} else {
				
					// The first map's table is taken as a provisional candidate before the other
					// maps are checked.
					tableRef = qualifiedNameMaps.get(0).getObjectRef();
					SortColumn sortColumn = tableRef.getExplainStream()
							.findStreamColumn(tableRef.getCorrName(),
									secondPartName);
				
					if (qualifiedNameMaps.size() == 1) {
						if (sortColumn == null) {
							new OSCMessage("03010201", firstPartName + "."
									+ secondPartName);
							EPLogTracer.entryTraceOnly(firstPartName + "."
									+ secondPartName, methodName,
									"No name maps to resolve the name");
							return null;
						}
					} else {
						// When the first candidate lacks the column, it is cleared so that the
						// first later map whose table carries the column becomes the candidate.
						if (sortColumn == null) {
							tableRef = null;
							sortColumn = null;
						}
						boolean possibleConflict = false;
						for (int i = 1; qualifiedNameMaps.size() > i;) { 
							TableRef tableRef2 = qualifiedNameMaps.get(i)
									.getObjectRef();
							SortColumn sortColumn2 = tableRef2.getExplainStream()
									.findStreamColumn(tableRef2.getCorrName(),
											secondPartName);
							// A second table carrying the same column name makes the name
							// ambiguous, and the scan stops there.
							if (sortColumn2 != null) {
								if (sortColumn != null) {
									possibleConflict = true;
									break;
								}
								tableRef = tableRef2;
								sortColumn = sortColumn2;
							}

							i++;
						}

						// Example: "Q5.C1" maps to tables Q1 and Q2, and both carry C1. If among
						// the operator's inputs only Q1's stream has a single C1, the method
						// recurses with "Q1", which then resolves as a base table.
						if (possibleConflict) {
							ExplainStreams inStreams = qualifiedNameMaps.get(0)
									.getOperator().getInputStreams();
							String newCorrelationName = findColumnNameInStreams(
									inStreams, secondPartName);
							if (newCorrelationName == null) {
								EPLogTracer.infoLogTrace(firstPartName + "."
										+ secondPartName, methodName,
										"Can not resolve this column");
								tableRef = null;
							} else {
								tableRef = findCorrelationTable(
										newCorrelationName, secondPartName,
										nameMaps, tableRefs);
							}
						}
					}
				}
			
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of finding correlation table");
		return tableRef;
	}
	 
	/**
	 * Returns a correlation name only when exactly one input stream holds a single column with
	 * that name. If a second stream also matches, the result is null. A stream holding the name
	 * twice counts as no match, because findColumnName returns null for it.
	 */
	public static String findColumnNameInStreams(ExplainStreams inStreams,
			String target2ndPartName) {
		String methodName = "findColumnNameInStreamsString(ExplainStreams, String)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to find column name in data streams");
		boolean columnNameFound = false;

		ExplainStreamIterator inStreamIT = inStreams.iterator();
		String foundStreamCorrelationName = null;
		while (inStreamIT.hasNext()) {
			ExplainStream inStream = inStreamIT.next();
			SortColumn sortColumn = findColumnName(inStream,
					target2ndPartName);
			if (sortColumn == null) {
				continue;
			} else if (columnNameFound == true) {
				foundStreamCorrelationName = null;
				break;
			} else {
				columnNameFound = true;
				foundStreamCorrelationName = sortColumn.getCorrelationName();
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of finding column name in data streams");
		return foundStreamCorrelationName;
	}
 
	/**
	 * Returns the stream column with that column name only when it is unique. A second match
	 * resets the result to null and stops the scan, and no match also gives null.
	 */
	public static SortColumn findColumnName(ExplainStream inStream,
			String target2ndPartName) {
		String methodName = "findColumnName(ExplainStream, String)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to find column name in a data stream");
		boolean columnNameFound = false;
		SortColumn targetSortColumn = null;

		String secondPartName = null;

		SortColumns streamColumns = inStream.getStreamColumns();
		SortColumnIterator columnIT = streamColumns.iterator();
		while (columnIT.hasNext()) {
			SortColumn streamColumn = columnIT.next();
			secondPartName = streamColumn.getCorColumnName();

			if (!secondPartName.equals(target2ndPartName)) {
				continue;
			} else if (columnNameFound == true) { 
				targetSortColumn = null;
				break;
			} else {
				columnNameFound = true;
				targetSortColumn = streamColumn;
			}
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of finding column name in a data stream");
		return targetSortColumn;
	}

	/**
	 * Returns the first reference whose correlation name equals the given name. References with a
	 * null correlation name are skipped, and a null or empty list gives null.
	 */
	public static TableRef findBaseTable(String tableCorrelationName,
			TableRefs tableRefs) {
		String methodName = "findBaseTable(String, TableRefs)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to find base table with the given correlation name");
		TableRef queryTable = null;

		if (tableRefs != null && tableRefs.size() > 0) {

			TableRefIterator tableObjectIT = tableRefs.iterator();
			while (tableObjectIT.hasNext()) {
				TableRef referencedTable = tableObjectIT.next();
				String tableName = referencedTable.getCorrName();
				if (tableName == null || !tableName.equals(tableCorrelationName)) {
					continue;
				} else {
					queryTable = referencedTable;
					break;
				}
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of finding base table with the given correlation name");
		return queryTable;
	}

	/**
	 * Collects distinct correlation names in order of first appearance; columns named Q1, Q2, Q1
	 * give [Q1, Q2]. Each new name is compared against the whole list so far. An empty stream
	 * gives an empty list.
	 */
	public static List<String> getAllCorrelationName(ExplainStream inStream) {
		String methodName = "getAllCorrelationName(ExplainStream)";
		EPLogTracer
				.entryTraceOnly(className, methodName,
						"Starting to get all correlaiton name from all olumn streaming out");
		String correlationName = null;

		boolean addToList = false;
		List<String> nameSet = new ArrayList<String>();

		SortColumns streamColumns = inStream.getStreamColumns();
		SortColumnIterator columnIT = streamColumns.iterator();
		while (columnIT.hasNext()) {
			SortColumn streamColumn = columnIT.next();
			correlationName = streamColumn.getCorrelationName();
			Iterator<String> stringIT = nameSet.iterator();
			addToList = true;
			while (stringIT.hasNext()) {
				String addedName = stringIT.next();
				if (addedName.equals(correlationName)) {
					addToList = false;
					break;
				}
			}
			if (addToList) {
				nameSet.add(correlationName);
			}
		}
		EPLogTracer
				.exitTraceOnly(className, methodName,
						"End of getting all correlaiton name from the column streaming out");
		return nameSet;
	}
}
