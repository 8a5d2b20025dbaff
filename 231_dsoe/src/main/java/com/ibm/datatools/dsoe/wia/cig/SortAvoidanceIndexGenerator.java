package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.ColumnSetType;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Generates candidate indexes whose key order follows the ORDER BY, GROUP BY and DISTINCT columns
 * of a table reference, led by its local equal key columns.
 */
class SortAvoidanceIndexGenerator extends AbstractIndexGenerator {
	
	
	protected SortAvoidanceIndexGenerator(RuntimeContext context, CIGDataPool dataPool) {
		super(context, dataPool);
		CLASS_NAME = SortAvoidanceIndexGenerator.class.getName();
	}

	@Override
	void generate(int statementID) throws WIAInternalException {
		final String METHOD_NAME = "generate(int)";
		
		if( WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, 
					"Starts to generate sort avoidance candidate indexes for statement ID " + statementID);
		}
		
		WIATableRefData[] tabRefs = dataPool.getTableRefs( statementID);

		for(int i = 0; i < tabRefs.length; i++) {
			// ignore temporary references
			if( tabRefs[i].getTableID() >= 0) { 
				LinkedList<CIGIndexKey> sortAvoidColList = genSortAvoidanceIndexKeys(tabRefs[i]);
				
				if( sortAvoidColList != null) {
					LinkedList<CIGIndexKey> keyColList;
					// The data pool's local equal keys lead the key. They are copied so that
					// appending sort columns leaves the pool's list unchanged.
					keyColList = new LinkedList<CIGIndexKey>(dataPool.getLocalEqualKeyColList( tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo()));
					
					// skip duplicated columns
					ListIterator<CIGIndexKey> saColItr = sortAvoidColList.listIterator();
					while( saColItr.hasNext()) {
						CIGIndexKey saCol = saColItr.next();
						if( !keyColList.contains(saCol)) {
							keyColList.add( saCol);	
						}
					}					
					// No sort avoidance index is generated when the key would contain every column
					// of the table.
					if( keyColList.size() == tabRefs[i].getTableData().getColCount()) {
						if( WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "skip sort avoidance index generation for table reference no." + 
									tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo() + " because it contains all " + keyColList.size() + " columns in table");	
					}else {
						
						// The list is skipped rather than trimmed, because a shortened key would
						// no longer match the full sort sequence.
						if( needTrim(keyColList)) {
							if(WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "skip sort avoidance index generation for table reference no." + 
										tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo() + " because of key constraint");
							}
							continue;
						}
						
						// no truncation
						buildIndex(keyColList, tabRefs[i], WIAIndexRecommendReason.SORT_AVOIDANCE, false);						
					}
				}
			}
		}
		
		if( WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, 
					"Finish generating sort avoidance candidate indexes for " + 
							tabRefs.length + " table references in statement ID " + statementID);
		}
	}
	
	/**
	 * Returns the sort key columns in this order: ORDER BY, then GROUP BY columns not yet present,
	 * then DISTINCT columns not yet present. Returns null when there is no such set, when a set
	 * type appears with two different IDs, or when set or sequence data is missing.
	 */
	private LinkedList<CIGIndexKey> genSortAvoidanceIndexKeys(WIATableRefData tableRef) throws WIAInternalException {
		final String METHOD_NAME = "genSortAvoidanceIndexKeys(WIATableRefData,LinkedList)";

		if( WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, 
					"Starts to generate sort avoidance index key column list for table reference no." + 
							tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());
		}		
		
		WIAGBOBDistData groupBy = null;
		WIAGBOBDistData orderBy = null;
		WIAGBOBDistData distinct = null;
		
		WIAColumnRefData[] colRefs = tableRef.getColRefDatas();
		
		LinkedList<CIGIndexKey> gbColList = new LinkedList<CIGIndexKey>();
		LinkedList<CIGIndexKey> obColList = new LinkedList<CIGIndexKey>();
		LinkedList<CIGIndexKey> distColList = new LinkedList<CIGIndexKey>();

		// Each set type accepts only one set ID. Column references of one set are gathered in the
		// order they appear in colRefs.
		for( int i = 0; i < colRefs.length; i++){
			if( colRefs[i].getType() == ColumnRefType.GB_OB_DISTINCT){

				WIAGBOBDistData gbObDist = colRefs[i].getGbOBDistData();
				//This is not supposed to happen.
				if( gbObDist == null) return null;
				if( gbObDist.getType() == ColumnSetType.GROUP_BY){
					if( groupBy == null) groupBy = gbObDist;
					//Make sure there's no more than one group by set
					else if( groupBy.getID() != gbObDist.getID()) {
						return null;
					}
					gbColList.add( new CIGIndexKey( colRefs[i]));
				}else if( gbObDist.getType() == ColumnSetType.ORDER_BY){
					if( orderBy == null) orderBy = gbObDist;
					//Make sure there's no more than one order by set
					else if( orderBy.getID() != gbObDist.getID()) {
						return null;
					}
					obColList.add( new CIGIndexKey( colRefs[i]));

				}else if( gbObDist.getType() == ColumnSetType.DISTINCT){
					if( distinct == null) distinct = gbObDist;
					//Make sure there's no more than one distinct set
					else if( distinct.getID() != gbObDist.getID()) {
						return null;
					}
					distColList.add( new CIGIndexKey( colRefs[i]));

				}
			}
		}
		
		if( groupBy == null &&  orderBy == null && distinct == null) {
			if( WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, 
					"Returns null since no GB, OB or DISTINCT column sequence for table reference no." + 
						tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());
			return null;
		}
		
		// Column number strings hold one column per fixed 4-character group. For example, a
		// 12-character string holds three columns at characters 0-3, 4-7 and 8-11.
		String gbColNos = null;
		String obColNos = null;
		String distColNos = null;
		String csColNos = null;
		String keyColOrder = null;
		
		LinkedList<CIGIndexKey> csColList = new LinkedList<CIGIndexKey>();
		
		//ORDER BY columns come first
		if(orderBy != null) {
			
			WIAColSequenceData csOrderBy = orderBy.getColSeqData();
			if( csOrderBy == null) {
				if( WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Internal Error: Cannot get column sequence in ORDRE BY with ID " + orderBy.getID());
				return null;
			}
			
			obColNos = csOrderBy.getKeyColumnNos();
			csColNos = obColNos;
			keyColOrder = csOrderBy.getKeyColumnOrder();
			csColList.addAll(obColList);
			
			if( WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					"get key columns " + csColNos + " and order " + keyColOrder + " from ORDER BY");
			
		}
		
		if( groupBy != null) {
			
			WIAColSequenceData csGroupBy = groupBy.getColSeqData();
			if( csGroupBy == null) {
				if( WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Internal Error: Cannot get column sequence in GROUP BY with ID " + groupBy.getID());
				return null;
			}
			gbColNos = csGroupBy.getKeyColumnNos();

			if( orderBy != null) { // need to check and add only those columns that are not in ORDER BY
				String grpSubString = "";
				int colPosition = 0; //current position in KCN string
				String gbColOrder = csGroupBy.getKeyColumnOrder();
				for (int i = 0; i < gbColNos.length(); i++) { //step through each column number in string
					// A group closes when (i + 1) % 4 == 0, that is at i = 3, 7, 11 and so on. The
					// group is built up character by character until then.
					if ((i + 1) % 4 != 0)
						grpSubString += gbColNos.charAt(i);
					else { //all characters of this column number
						grpSubString += gbColNos.charAt(i);
						// A GROUP BY column already in the sequence is not appended again, so its
						// ORDER BY position and direction are kept.
						if (!containsColNo(csColNos, grpSubString)) { //this column not found in ORDER BY
							csColNos += grpSubString; //need to append KCN for this column
							// colPosition counts columns, not characters. It indexes the direction
							// string, which has one character per column, and gbColList. A missing
							// direction character is simply not appended.
							if (gbColOrder != null && colPosition < gbColOrder.length())
								keyColOrder += gbColOrder.charAt(colPosition); //add corresponding order direction
							// gbColList must hold the columns in the same order as gbColNos, with
							// at least as many entries. Otherwise the wrong column is added or
							// get() throws IndexOutOfBoundsException.
							csColList.add(gbColList.get(colPosition)); // add column to key column list
						}
						grpSubString = ""; //reset for next column in GROUP BY 
						colPosition++; //position in key columns and order direction for next column in group by
					}
				}
				
			} else { //No order by columns were found, so use group by columns only	 
				csColNos = gbColNos;
				keyColOrder = csGroupBy.getKeyColumnOrder();
				csColList.addAll(gbColList);
				
				if( WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"get key columns " + csColNos + " and order " + keyColOrder + " from GROUP BY");
			}
		}
		
		if( distinct != null) {
			
			WIAColSequenceData csDistinct = distinct.getColSeqData();
			if( csDistinct == null) {
				if( WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Internal Error: Cannot get column sequence in DISTINCT with ID " + distinct.getID());
				return null;
			}
			distColNos = csDistinct.getKeyColumnNos();

			if( orderBy != null || groupBy != null) { // need to check and only columns not in orderBy or grouBy
				String distSubString = "";
				int colPosition = 0; //current position in KCN string
				String distColOrder = csDistinct.getKeyColumnOrder();
				for (int i = 0; i < distColNos.length(); i++) { //step through each column number in string
					if ((i + 1) % 4 != 0)
						distSubString += distColNos.charAt(i);
					else { //all characters of this column number
						distSubString += distColNos.charAt(i);
						// Same grouping as for GROUP BY. Here a column is compared against the
						// ORDER BY and GROUP BY columns already collected.
						if (!containsColNo(csColNos, distSubString)) { //this column not found in ORDER BY or GROUP BY
							csColNos += distSubString; //need to append KCN for this column
							if (distColOrder != null && colPosition < distColOrder.length())
								keyColOrder += distColOrder.charAt(colPosition); //add corresponding order direction
							// distColList must match distColNos in order and length, as gbColList
							// does above.
							csColList.add(distColList.get(colPosition)); // add column to key column list
						}
						distSubString = ""; //reset for next column in DISTINCT 
						colPosition++; //position in key columns and order direction for next column in distinct
					}
				}

			} else { //No order by or group by columns were found, so use distinct columns only	 
				csColNos = distColNos;
				keyColOrder = csDistinct.getKeyColumnOrder();
				csColList.addAll(distColList);
				
				if( WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"get key columns " + csColNos + " and order " + keyColOrder + " from DISTINCT");	
			}
		}
			
		int[] keyColNos = MathUtil.convertColGroupColNo(csColNos);

		LinkedList<CIGIndexKey> keyColList = new LinkedList<CIGIndexKey>();
		
		// map each key column number to its index key; missing order directions default to ascending
		for( int i = 0; i < keyColNos.length; i++){
			boolean found = false;
			// Only the first key with a matching column number is taken; a number with no match
			// adds nothing to the list.
			ListIterator<CIGIndexKey> colItr = csColList.listIterator();
			while( colItr.hasNext() && !found) {
				CIGIndexKey col = colItr.next();
				if(col.getColNo() == keyColNos[i]) {
					found = true;
					keyColList.add(col);
					// Directions are padded with ascending only for matched columns, so
					// keyColOrder may still be shorter than keyColNos.
					if(i >= keyColOrder.length())
						keyColOrder += WIAKeyOrder.ASC.toShortString();
				}
			}
		}

		if( WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, 
					"Finish generating sort avoidance key columns " + csColNos + " and order " + keyColOrder + 
					" for table reference no." + tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());
		}

		return keyColList;
	}

	/**
	 * Returns true when colNo occurs in colNos at the start of a 4-character column group.
	 */
	private static boolean containsColNo(String colNos, String colNo) {
		for (int pos = colNos.indexOf(colNo); pos != -1; pos = colNos.indexOf(colNo, pos + 1)) {
			if (pos % 4 == 0) return true;
		}
		return false;
	}
}
