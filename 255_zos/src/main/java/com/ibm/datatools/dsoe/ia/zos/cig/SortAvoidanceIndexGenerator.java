package com.ibm.datatools.dsoe.ia.zos.cig;

import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnRefType;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnSetType;
import com.ibm.datatools.dsoe.ia.zos.db.RecommendIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The sort avoidance index generator module is in charge of generating candidate indexes by using the sort avoidance solution. 
 * The method generate() generates the sort avoidance index for a statement
 */
class SortAvoidanceIndexGenerator extends AbstractIndexGenerator {

	protected SortAvoidanceIndexGenerator(Connection conn, WIAConfiguration config, WIADataPool dataPool) {
		super(conn, config, dataPool);
		CLASS_NAME = SortAvoidanceIndexGenerator.class.getName();
	} 
	
	/**
	 * Generates a candidate index and the tableRefIndexData for sort avoidance recommendation for SQL query from query table references.
	 * Sort avoidance tableRefIndexData includes the index key column list and order obtained from the GROUP BY, ORDER BY or DISTINCT 
	 * column sequence of the table reference, preceded by the equal columns of the local filtering index. If the key column list 
	 * contains all columns of the table, or does not meet the indexable key constraint, no index is generated for the table reference. 
	 * Otherwise, candidate index data, index key data and tableRefIndexData are generated and the index is added to the data pool.
	 * @param stmtID
	 * @throws WIAInconsistentDataException
	 */
	@Override
	void generate(int stmtID) throws WIAInconsistentDataException
	{
		final String METHOD_NAME = "generate(int)";
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate sort avoidance candidate indexes for statement ID " + stmtID);
		}
		
		WIATableRefData[] tabRefs = dataPool.getTableRefs(stmtID);
		WIATabRefIndexData localFilterTabRefIdx = null; 
		   
		for (int i = 0; i < tabRefs.length; i++)
		{
			// Table references with a non-positive table ID have no base table to index and are
			// skipped.
			if (tabRefs[i].getTableID() <= 0)
			{
				continue;
			}
			
			LinkedList sortAvoidColList = new LinkedList();
			// Fills sortAvoidColList and returns its per-column order string, or null when the
			// table reference has no GROUP BY, ORDER BY or DISTINCT.
			String sortAvoidColOrder = genSortAvoidanceIndexKeys(tabRefs[i], sortAvoidColList);
			
			if (sortAvoidColOrder == null)
			{
				// no sort avoidance columns for the table reference, skip recommendation for it
				continue;
			}
			
			LinkedList localFilteringKeyColList = dataPool.getLocalFilteringKeyColList(tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
			String keyColOrder = null;
			LinkedList keyColList = null;
			int nEqualCols = 0; // number of leading equal columns
			
			// Without local filtering the key is just the sort avoidance columns, and nEqualCols
			// stays 0.
			if (localFilteringKeyColList == null || localFilteringKeyColList.isEmpty())
			{
				keyColList = sortAvoidColList;
				keyColOrder = sortAvoidColOrder;
			}
			else
			{
			// local filtering is present, concatenate them to sort avoidance key list 
				keyColList = new LinkedList();
				keyColList.addAll(localFilteringKeyColList);
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "copy " + localFilteringKeyColList.size() + " keys from local filtering index");
				}
				
				// Local filtering keys were found, so their tabRefIdx must exist too; a missing
				// one means the data pool is inconsistent, and an exception is thrown rather than
				// building a partial key.
				localFilterTabRefIdx = dataPool.getLocalFilteringTabRefIdx(tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
				if (localFilterTabRefIdx == null)
				{
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot find local filtering candidate index for table reference no." + 
								tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo());
					}
					throw new WIAInconsistentDataException(null);
				}
				
				if (localFilterTabRefIdx.getRangeColLoc() > 0)
			    {			 			  
					// The range column of the local filtering index is the last key, so it is
					// removed here, before the IN column. Removing it first leaves the IN
					// position, counted from 1, still valid for the remove below.
					keyColList.removeLast();
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "remove range column at the last");
					}
			    }		 
				
				if (localFilterTabRefIdx.getInColLoc() > 0)
			    {			  
					// getInColLoc is counted from 1, so the list index is one less.
					keyColList.remove(localFilterTabRefIdx.getInColLoc() - 1);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "remove IN column at position " + (localFilterTabRefIdx.getInColLoc()-1));
					}
			    }
				
				// Everything left from the local filtering key is treated as an equal column. Each
				// one gets ASC, because with equal predicates the direction cannot affect the
				// sort.
				nEqualCols = keyColList.size();
				
				keyColOrder = "";
				for (int j = 0; j < nEqualCols; j++)
				{
					keyColOrder += ColumnOrder.ASC.toString();
				}
							
				// Appends each sort avoidance column after the equal columns, building keyColOrder
				// so that its length matches keyColList, with one character per key column.
				ListIterator saColItr = sortAvoidColList.listIterator();
				int pos = 0;
				while (saColItr.hasNext())
				{
					WIAColumnData saCol = (WIAColumnData)saColItr.next();
					  
					int existingSeq = concatKeyColumn(keyColList, saCol);
					
				    if (existingSeq <= nEqualCols)
					{
				    	if (WIATraceLogger.isTraceEnabled())
						{
				    		WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "sort avoidance column no." + 
				    				saCol.getColumnNo() + " is already an equal column");
						}
					}
				    else
				    {
				    	// Columns that concatKeyColumn reports at a position at or below
				    	// nEqualCols were already in the key as equal columns, so they add no
				    	// order character; pos still advances so the sort order string stays
				    	// aligned with sortAvoidColList.
				    	keyColOrder += sortAvoidColOrder.substring(pos, pos+1);
				    }
				    
				    pos++;
				}  
			}
			
			// An index covering every column of the table is not generated as a sort avoidance
			// candidate.
			if (keyColList.size() == tabRefs[i].getTableData().getColCount())
			{
				// the key column list contains all the columns in the table, index is not generated
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"skip sort avoidance index generation for table reference no." + tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo() + 
							" because it contains all " + keyColList.size() + " columns in table");
				}
				continue;
			}
			
			// If needTrim reports that the key breaks the indexable key constraint, the table
			// reference is skipped rather than given a shortened key.
			if (needTrim(keyColList))
			{
				// key constraint is not met, has to skip
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"skip sort avoidance index generation for table reference no." + tabRefs[i].getTabRefNo() + 
							" in query block no." + tabRefs[i].getQBlockNo() + " because of key constraint");
				}
				continue;
			}
			
			WIAIndexData sortAvoidIndex = generateIndexAndKeyData(keyColList, tabRefs[i], false, keyColOrder);
			
			if (sortAvoidIndex != null)
			{
				WIATabRefIndexData sortAvoidTabRefIdx = generateTabRefIdxData(tabRefs[i], sortAvoidIndex, null);
				
				// Set the index purpose to sort avoidance
				sortAvoidTabRefIdx.setNumberOfLocalEqualCols(nEqualCols);
				sortAvoidTabRefIdx.setNumberOfJoinCols(0);
				sortAvoidTabRefIdx.setRangeColLoc(-1);
				sortAvoidTabRefIdx.setInColLoc(-1);
				sortAvoidTabRefIdx.setNumberOfScreeningCols(0);
				int keySize = keyColList.size();
				sortAvoidTabRefIdx.setNumberOfSortAvoidCols(keySize - nEqualCols);  	
				sortAvoidTabRefIdx.setRecommendIndexType(RecommendIndexType.SORT_AVOIDANCE); 
				
				sortAvoidIndex.addTabRefIdxData(sortAvoidTabRefIdx);
			
				// Add generated index into the data pool
				dataPool.addCandidateIndex(sortAvoidIndex);
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "1 sort avoidance index is generated for table reference no." + 
								tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo());
				}
			}
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating sort avoidance candidate indexes for " + tabRefs.length + 
					" table references in statement ID " + stmtID);
		}
	}

	/**
	 * Collects the GROUP BY, ORDER BY and DISTINCT columns of the table reference and picks one
	 * column sequence, in the order GROUP BY, then DISTINCT, then ORDER BY. The key columns are
	 * added to keyColList in sequence order and the order string is returned; null is returned
	 * when none of the three is present. A GB_OB_DISTINCT reference that lacks its data or column,
	 * or that belongs to two different sets of the same kind, throws WIAInconsistentDataException.
	 */
	private String genSortAvoidanceIndexKeys(WIATableRefData tableRef, LinkedList keyColList) throws WIAInconsistentDataException
	{ 
		final String METHOD_NAME = "genSortAvoidanceIndexKeys(WIATableRefData,LinkedList)";
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to generate sort avoidance index key column list for table reference no." + tableRef.getTabRefNo() +
					" in query block no." + tableRef.getQBlockNo());
		}
		
		WIAGBOBDistData groupBy  = null;
		WIAGBOBDistData orderBy  = null;	
		WIAGBOBDistData distinct = null;			
						
		WIAColumnRefData[] colRefs = tableRef.getColRefDatas();
		
		LinkedList gbColList = new LinkedList();
		LinkedList obColList = new LinkedList(); 
		LinkedList distColList = new LinkedList(); 
		
		for (int i = 0; i < colRefs.length; i++)
		{
			if (colRefs[i].getType() == ColumnRefType.GB_OB_DISTINCT)
			{
				WIAGBOBDistData gbObDist = colRefs[i].getGbOBDistData();
				if (gbObDist == null)
				{
					throw new WIAInconsistentDataException(null); 
				}
				
				WIAColumnData col = colRefs[i].getColumnData();
				if (col == null)
				{
					throw new WIAInconsistentDataException(null); 
				}
				
				if (gbObDist.getType() == ColumnSetType.GROUP_BY)
				{
					// Only the first GROUP BY seen is kept; later references must carry the same
					// ID.
					if (groupBy == null)
					{
						groupBy = gbObDist;
					}
					else // the table reference may only be involved in one GROUP BY
					{
						if ( groupBy.getID() != gbObDist.getID())
						{
							throw new WIAInconsistentDataException(null);
						}
					}
				  
					gbColList.add(col);
				}
				else if (gbObDist.getType() == ColumnSetType.ORDER_BY)
				{
					if (orderBy == null)
					{
						orderBy = gbObDist;
					}
					else  // the table reference may only be involved in one ORDER BY
					{
						if (orderBy.getID() != gbObDist.getID())
						{
							throw new WIAInconsistentDataException(null);
						}
					}
					
					obColList.add(col);	
				}
				else if (gbObDist.getType() == ColumnSetType.DISTINCT)
				{
					if (distinct == null)
					{
						distinct = gbObDist;
					}
					else // the table reference may only be involved in one DISTINCT
					{
						if (distinct.getID() != gbObDist.getID())
						{
							throw new WIAInconsistentDataException(null);
						}
					}
					
					distColList.add(col);	
				}		
			}  // type is GB_OB_DISTINCT
		}  // end for - column refs
	  
		if (groupBy == null && orderBy == null && distinct == null)
		{		
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Returns null since no GB, OB or DISTINCT column sequence for table reference no." + tableRef.getTabRefNo() +
						" in query block no." + tableRef.getQBlockNo());
			}
			return null; // no GB, OB or DISTINCT for this table reference
		}
		
		String csColNos = null;
		String keyColOrder = null;
		
		// Generate column sequence as the candidate index key columns
	  
		LinkedList csColList = new LinkedList();
		
		if (groupBy != null)
		{
			WIAColSequenceData csGroupBy = groupBy.getColSeqData();
			if (csGroupBy == null)
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in GROUP BY with ID " + groupBy.getID());
				}
				throw new WIAInconsistentDataException(null);
			}
			
			String gbColNos = csGroupBy.getKeyColumnNos();
			csColNos = gbColNos;
			keyColOrder = csGroupBy.getKeyColumnOrder();
			csColList.addAll(gbColList);
			
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key columns " + csColNos + " and order " + keyColOrder + " from GROUP BY");
			}
			
			if (orderBy != null)
			{
				WIAColSequenceData csOrderBy = orderBy.getColSeqData();
				if (csOrderBy == null)
				{
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in ORDRE BY with ID " + orderBy.getID());
					}
					throw new WIAInconsistentDataException(null);
				}
				
				String obColNos = csOrderBy.getKeyColumnNos();		
				
				// The prefix test works on the encoded column number strings, so equal sequences
				// also take the ORDER BY branch and use its order.
				if ( (obColNos.length() >= gbColNos.length()) && obColNos.startsWith(gbColNos) ) // column sequence in GROUP BY is prefix of ORDER BY, use column sequence in ORDER BY 
				{
					csColNos = obColNos;
					csColList.clear();
					csColList.addAll(obColList);
					keyColOrder = csOrderBy.getKeyColumnOrder();
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key columns " + csColNos + " and order " + keyColOrder + " from ORDER BY since column sequence of GROUP BY is prefix of ORDER BY");
					}
				}
				else if ( ( obColNos.length() < gbColNos.length()) &&  gbColNos.startsWith(obColNos)) // column sequence in ORDER BY is prefix of GROUP BY, use column order sequence in ORDER BY for GROUP BY
				{
					keyColOrder = csOrderBy.getKeyColumnOrder();
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key column order " + keyColOrder + " from ORDER BY since column sequence of ORDER BY is prefix of GROUP BY");
					}
				}
			}				  
		}
		else if (distinct != null)
		{
			WIAColSequenceData csDistinct = distinct.getColSeqData();
			if (csDistinct == null)
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in DISTINCT with ID " + distinct.getID());
				}
				throw new WIAInconsistentDataException(null);
			}
			
			String distColNos = csDistinct.getKeyColumnNos();
			csColNos = distColNos;
			keyColOrder = csDistinct.getKeyColumnOrder();
			csColList.addAll(distColList);
			
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key columns " + csColNos + " and order " + keyColOrder + " from DISTINCT");
			}
			
			if (orderBy != null)
			{
				WIAColSequenceData csOrderBy = orderBy.getColSeqData();
				if (csOrderBy == null)
				{
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in ORDRE BY with ID " + orderBy.getID());
					}
					throw new WIAInconsistentDataException(null);
				}
				
				String obColNos = csOrderBy.getKeyColumnNos();		
				
				// Unlike the GROUP BY case this test is strict, so an ORDER BY equal to DISTINCT
				// falls through both branches and keeps the DISTINCT order.
				if ( (obColNos.length() > distColNos.length()) && obColNos.startsWith(distColNos) ) // column sequence in DISTINCT is the prefix of ORDER BY 
				{
					csColNos = obColNos;
					csColList.clear();
					csColList.addAll(obColList);		
					
					keyColOrder = csOrderBy.getKeyColumnOrder();
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key columns " + csColNos + " and order " + keyColOrder + 
								" from ORDER BY since column sequence of DISTINCT is prefix of ORDER BY");
					}
				}
				else if ( ( obColNos.length() < distColNos.length()) &&  distColNos.startsWith(obColNos)) // column sequence in ORDER BY is prefix of DISTINCT
				{
					keyColOrder = csOrderBy.getKeyColumnOrder();
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key column order " + keyColOrder + 
								" from ORDER BY since column sequence of ORDER BY is prefix of DISTINCT");
					}
				}
			}
		}
		else // only order by exists
		{
			//orderBy != null
			WIAColSequenceData csOrderBy = orderBy.getColSeqData();
			if (csOrderBy == null)
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in ORDRE BY with ID " + orderBy.getID());
				}
				throw new WIAInconsistentDataException(null);
			}
			
			csColNos = csOrderBy.getKeyColumnNos();
			keyColOrder = csOrderBy.getKeyColumnOrder();
			csColList.addAll(obColList);	
			
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key columns " + csColNos + " and order " + keyColOrder + " from ORDER BY");
			}
		}
		
		// Key columns follow the order of the sequence, not the order of the column references. A
		// sequence column with no matching reference in csColList is silently left out of
		// keyColList.
		int[] keyColNos = DBEncoding.convertColGroupColNo(csColNos);	
		String foundColOrder = "";
		for (int i = 0; i < keyColNos.length; i++)
		{
			boolean found = false;
			ListIterator colItr = csColList.listIterator();
			
			while(colItr.hasNext() && !found)
			{
				WIAColumnData col = (WIAColumnData) colItr.next();
				if (col.getColumnNo() == keyColNos[i])
				{
					found = true;
					keyColList.add(col);
					
					// The order string may be shorter than the column list, for example when it
					// comes from a shorter ORDER BY prefix; missing positions default to ASC. This
					// is checked against i, and only found columns take an order character, so a
					// column skipped as not found does not shift later order characters.
					if (i >= keyColOrder.length())
					{	// in case no corresponding order is available in column sequence
						foundColOrder += ColumnOrder.ASC.toString();
					}
					else
					{
						foundColOrder += keyColOrder.substring(i, i + 1);
					}
				}
			}
		}
	 
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Finish generating sort avoidance key columns " + csColNos + " and order " + foundColOrder + " for table reference no." + tableRef.getTabRefNo() +
					" in query block no." + tableRef.getQBlockNo());
		}
			
		return foundColOrder;
	}	
}
