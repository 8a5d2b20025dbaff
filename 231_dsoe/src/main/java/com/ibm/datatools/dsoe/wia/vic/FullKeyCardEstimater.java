/*
 * Fills in missing first-key and full-key cardinalities for a batch of candidate indexes. estimate
 * walks each VICIndex and applies fixed defaults for volatile tables and unknown first-key values.
 * It takes a unique index's full key from the table cardinality, and otherwise builds a product
 * estimate from stored column-group cardinalities. Those groups are loaded per table by
 * getColNosColgroupMap and kept in the shared VICCache map, so later indexes on the same table
 * reuse them. Column sets are strings of fixed-width 4-character entries in sorted order, and the
 * subset, search and removal helpers all step through them in units of 4.
 */
package com.ibm.datatools.dsoe.wia.vic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class FullKeyCardEstimater {

	private static final String className = FullKeyCardEstimater.class.getName();
	
    /**
     * Changes each index in place. An index whose full-key cardinality is already positive keeps
     * it, except that a volatile table with no first-key value is always recomputed. Results above
     * a known table cardinality are capped to it.
     */
    public static void estimate(RuntimeContext context, Collection<VICIndex> vicIndexes) throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException
    {
    	String methodName = "estimate";
    	if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
    	{
    		WIATraceLogger.logEntry(className, methodName, "Start...");
    	}
    	
    	VICCache vicCache = (VICCache)(context.vicCache);
    	
    	HashMap<String, HashMap<String, VICColGroup>> tabColGroupsMap 
    		= vicCache.getColgroupCardMap();
    	
    	HashMap<String, VICColGroup> colNosColgroupMap;
    	
    	for(VICIndex index : vicIndexes)
    	{
    		String fullTableName = index.getTabCreator()+ "." + index.getTabName();
    		
    		// A zero first-key value stays zero but is marked not derived; a negative one becomes
    		// the default 25 and is marked derived.
    		if(index.getFirstKeyCard() <= 0)
    		{
    			if(index.isVolatileTable())
    			{
    				// Volatile tables skip the statistics lookup entirely: first key 25, full key
    				// from the per-column formula, and a table cardinality of 10000.
    				index.setFirstKeyCard(25);
    				index.setFirstKeyCardDerived(true);
    				computeByBasicFormula(index);
    				// Passing 10000 rather than -1 leaves isDefaultTableCard false, so the cap
    				// below applies; e.g. a basic estimate of 40000 is cut to 10000.
    				index.setTableCard(10000);
    				if(index.getFullKeyCard() > index.getTableCard() && !index.isDefaultTableCard())
    					 index.setFullKeyCard(index.getTableCard());
    				continue;
    			}
    			else if(index.getFirstKeyCard() < 0)
    			{
    				index.setFirstKeyCard(25);
    				index.setFirstKeyCardDerived(true);
    			}
    			else
    			{
    				index.setFirstKeyCardDerived(false);
    			}
    		}

    		// A positive stored full-key value is kept; only zero or negative values are
    		// estimated.
    		if(index.getFullKeyCard() > 0)
    			continue;
    		
    		if(index.isUnique())
    		{
    			// A unique key has one entry per row, so its full-key cardinality equals the table
    			// cardinality.
    			index.setFullKeyCard(index.getTableCard());
    			index.setFullKeyCardDerived(true);
    			continue;
    		}
    		
    		colNosColgroupMap = tabColGroupsMap.get(fullTableName);
    		
    		// getColNosColgroupMap never returns null, so once stored, later indexes on the same
    		// table reuse the map without querying again.
    		if(colNosColgroupMap == null)
    		{
    			colNosColgroupMap = getColNosColgroupMap(context, index.getTabCreator(), index.getTabName());
    			tabColGroupsMap.put(fullTableName, colNosColgroupMap);
    		}
    		
    		// With one key column the full key copies the first key. It is capped only when the
    		// first-key value was itself a default and the table cardinality is known, and then
    		// both values are lowered.
    		if(index.getKeyCount() == 1)
    		{
    			index.setFullKeyCard(index.getFirstKeyCard());
    			index.setFullKeyCardDerived(index.isFirstKeyCardDerived());
    			
    			if(index.getFullKeyCard() > index.getTableCard() && !index.isDefaultTableCard() && index.isFirstKeyCardDerived())
    			{
    				index.setFirstKeyCard(index.getTableCard());
    				index.setFullKeyCard(index.getTableCard());
    			}
    		}
    		else
    		{
    			// Multi-column keys combine stored group cardinalities and single-column values.
    			computeByExtendFormula(index, colNosColgroupMap);
    			if(index.getFullKeyCard() > index.getTableCard() && !index.isDefaultTableCard())
    				 index.setFullKeyCard(index.getTableCard());
    		}
    	}
    	
    	if(WIATraceLogger.isTraceEnabled())
    		WIATraceLogger.traceInfo(className, methodName, "End.");
    }
    
	/**
	 * Builds a map from sorted column-number string to one VICColGroup for a table, from two
	 * queries: the first yields one row per index key column, the second one row per stored column
	 * group. Where both give the same column set, getWinner keeps one.
	 */
	private static HashMap<String, VICColGroup> getColNosColgroupMap(RuntimeContext context, String tabCreator, String tabName) throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException 
    {
    	String methodName = "getColNosColgroupMap";
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, "Start...");
    	}
    	
    	HashMap<String, VICColGroup> colNosColgroupMap = new HashMap<String, VICColGroup>();
    	
    	String currentFullIndexName = null;
    	String colNos = null;
    	VICColGroup colGroup = null;
    	String fullIndexName;
    	
    	StaticSQLExecutor sExecutor = context.getExecutor("vic_db2");
    	ResultSet rs = sExecutor.executeQuery(6,
    			new ParaType[]{ParaType.VARCHAR, ParaType.VARCHAR},
    			new Object[]{tabCreator, tabName});
    	
    	try
    	{
    	// Rows of the same index must arrive consecutively: a change of index name closes the
    	// previous group, so interleaved rows would split one index into several partial groups.
    	while(rs.next())
    	{
    		fullIndexName = rs.getString("ICREATOR") + "." + rs.getString("INAME");
    		if(currentFullIndexName == null || !currentFullIndexName.equals(fullIndexName))
    		{
    			// Nothing to close on the very first row.
    			if(currentFullIndexName != null)
    			{
    				colGroup.setColNos(ColGroupColNoUtil.sortByColNO(colNos));
    				
    				VICColGroup colGroup2 = colNosColgroupMap.get(colGroup.getColNos());
    				colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
    			}
    			
    			colGroup = (VICColGroup)WIAObjectFactory.generate(VICColGroup.class.getName());
    			colGroup.setForFullKeyCard(true);
    			colGroup.setStatsTime(rs.getTimestamp("ISTATSTIME"));
    			colGroup.setCard(rs.getDouble("IFULLKEYCARDF"));
    			colNos = "";
	    		currentFullIndexName = fullIndexName;
    		}
    		// Each key column is appended as a fixed-width hex entry, giving the 4-character units
    		// the other helpers rely on; sorting happens only when the group is closed.
    		colNos += MathUtil.toHexStringWithLeadingZeros(rs.getInt("KCOLNO"));
    	}
    	// The last index is closed here because no later name change triggers it; an empty result
    	// leaves colGroup null and adds nothing.
    	if(colGroup != null) 
    	{
    		colGroup.setColNos(ColGroupColNoUtil.sortByColNO(colNos));
    		
    		VICColGroup colGroup2 = colNosColgroupMap.get(colGroup.getColNos());
    		colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
    	}
    	}
    	finally
    	{
    		// Closed in finally so a failed read still releases the result set before the
    		// exception propagates.
    		rs.close();
    	}
    	
    	rs = sExecutor.executeQuery(7,
    			new ParaType[]{ParaType.VARCHAR, ParaType.VARCHAR},
    			new Object[]{tabCreator, tabName});
    	
    	try
    	{
    	while(rs.next())
    	{
    		colGroup = (VICColGroup)WIAObjectFactory.generate(VICColGroup.class.getName());
    		colGroup.setForFullKeyCard(false);
    		colGroup.setStatsTime(rs.getTimestamp("DSTATSTIME"));
    		colGroup.setCard(rs.getDouble("DCARDF"));
    		// Sorted the same way as the index groups, so both sources share keys and meet in
    		// getWinner.
    		colGroup.setColNos(ColGroupColNoUtil.sortByColNO(rs.getString("DCOLGROUPCOLNO")));
    		
    		VICColGroup colGroup2 = colNosColgroupMap.get(colGroup.getColNos());
    		colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
    	}
    	}
    	finally
    	{
    		rs.close();
    	}
    	
        if(WIATraceLogger.isTraceEnabled())
        {
	    	WIATraceLogger.traceExit(className, methodName, "End.");
        }
        
        return colNosColgroupMap;
    }
    
    /**
     * Multiplies the per-column cardinalities from colCardsMap and scales by 0.25 for each column
     * after the first. Unknown (negative) values count as 25, and values under 4 are raised to 4
     * except for the column visited first, which depends on HashMap order. E.g. 10, 20 and 30 give
     * 6000 × 0.25 × 0.25 = 375; an empty map gives 1 × 0.25 to the power -1 = 4.
     */
    private static void computeByBasicFormula(VICIndex index)
    {
    	String methodName = "computeByBasicFormula";
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, "Start...");
    	}
    	
    	HashMap<String, Double> colCardsMap = index.getColCardsMap();
    	Iterator<String> iter = colCardsMap.keySet().iterator();
    	
    	double fullKeyCard = 1;
    	String colName;
    	double colCard;
    	int n = 0; 
    	
    	while( iter.hasNext() )
    	{	n++;
    		colName = iter.next();
    		colCard = colCardsMap.get(colName);
    		if(colCard < 0)
    			colCard = 25;
    		else if( colCard < 4 && n > 1)
    			colCard = 4;
    		
    		fullKeyCard *= colCard;
    	}
    	fullKeyCard *= Math.pow(0.25, n - 1);
    	index.setFullKeyCard(fullKeyCard);
    	index.setFullKeyCardDerived(true);
    	if(WIATraceLogger.isTraceEnabled())
    		WIATraceLogger.traceExit(className, methodName, "End.");
    }

    /**
     * Covers the key's columns greedily with stored column groups, largest first: each matching
     * group with a non-negative cardinality is multiplied in, its columns are removed, and the
     * search restarts on what remains. Columns no group covers use their single-column
     * cardinality. E.g. key {A,B,C} with a stored group {A,B} of 100 and column C of 10 gives 100,
     * then 100 × 10 = 1000, then × 0.25 for the second factor = 250.
     */
    private static void computeByExtendFormula(VICIndex index, HashMap<String, VICColGroup> colNosColgroupMap)
    {
    	String methodName = "computeByExtendFormula";
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, "Start...");
    	}
    	
    	String colNos = ColGroupColNoUtil.sortByColNO(index.getKeyColNos());
    	VICColGroup colGroup;

    	// m counts the factors multiplied in; only the first may stay below 4, and m sets the 0.25
    	// reduction at the end.
    	int m = 0;
    	
    	ArrayList<String> subSetColNoses = new ArrayList<String>();
    	boolean colNosChanged, isDerivedFullKeyCard = true;
    	
    	double fullKeyCard = 1, colGroupCard;
    	
    	while(colNos.length() > 0)
    	{
    		int colNosCount = colNos.length()/4;
    		colNosChanged = false;
    		
    		int i;
    		for( i = colNosCount; i > 1; i-- )
    		{
    			subSetColNoses.clear();
    			// Keys under 8 entries, or subsets missing at most one entry, are enumerated in
    			// full; otherwise only one stored group of the right size that fits is tried
    			// instead of every combination.
    			if( colNosCount < 8 || colNosCount - i < 2 || i < 2)
    				getSubSetColNos(colNos, i, 0, subSetColNoses);
    			else
    				getFilteredSubSetColNos(colNos, i, subSetColNoses, colNosColgroupMap);
			
    			for(int j = 0; j < subSetColNoses.size(); j++)
    			{
    				colGroup = colNosColgroupMap.get(subSetColNoses.get(j));
    				if(colGroup != null && colGroup.getCard() >= 0)
    				{
    					m++;
    					colGroupCard = colGroup.getCard();
    					if( colGroupCard < 4 && m > 1)
        					colGroupCard = 4;
    					
    					fullKeyCard *= colGroupCard;
    	    			colNos = removeSubSetColNos(colNos, subSetColNoses.get(j));
    	    			colNosChanged = true;
    	    			
    	    			// A single stored group covering every key column marks the result as not
    	    			// derived.
    	    			if(i == colNosCount && m == 1)
    	    				isDerivedFullKeyCard = false;
    	    			
    					// Only the first match per size is taken; the outer while then restarts
    					// from the full remaining set.
    					break;
    				}
    			}
    			if(colNosChanged)
    				break;
    		}
    		
    		// i ends at 1 only when no group of two or more columns matched, so the remaining
    		// columns fall through to single-column values; otherwise the search runs again.
    		if(i != 1)
    			continue;
    		
			int[] colNosAry = ColGroupColNoUtil.getColNos(colNos);
			for(int j = 0; j < colNosAry.length; j++)
			{
				m++;
				// colCardsMap is keyed by the decimal column number, not the hex entry; a missing
				// or negative value counts as 25.
				Double card = index.getColCardsMap().get(String.valueOf(colNosAry[j]));
				if (card!= null)
					colGroupCard = card.doubleValue();
				else
					colGroupCard = -1;
				if( colGroupCard < 0)
					colGroupCard = 25;
				else if( colGroupCard < 4 && m > 1)
					colGroupCard = 4;
				fullKeyCard *= colGroupCard;
			}
			
			// Every remaining column is now accounted for, so the loop ends.
			break;
    	}
    	
    	// A single stored group covering the whole key is used as is, with no 0.25 reduction and
    	// no lower bound.
    	if(isDerivedFullKeyCard)
    	{
    		if(m > 1)
    			fullKeyCard *= Math.pow(0.25, m - 1);
    		
	    	Iterator<String> iter = colNosColgroupMap.keySet().iterator();
	    	
	    	while(iter.hasNext()){
	    		colNos = iter.next();
	    		colGroup = colNosColgroupMap.get(colNos);
	    		// A stored group whose column string begins with the key's column string and has a
	    		// smaller non-negative cardinality replaces the estimate, so the result never
	    		// exceeds such a group.
	    		if(colNos.indexOf(index.getKeyColNos()) == 0 
	    			&& colGroup.getCard() < fullKeyCard
	    			&& colGroup.getCard() >= 0)
	    			fullKeyCard = colGroup.getCard();
	    	}
    	}
    	
    	index.setFullKeyCard(fullKeyCard);
    	index.setFullKeyCardDerived(isDerivedFullKeyCard);
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceExit(className, methodName, "End.");
    	}
    }
    
    /**
     * Chooses between a new and an existing group for the same column set: the later statistics
     * time wins. On a tie, the first argument wins only if it came from an index key; otherwise
     * the second is kept. The loser goes to WIAObjectFactory.drop, and with one side null the
     * other is returned.
     */
    private static VICColGroup getWinner(VICColGroup colGroup1, VICColGroup colGroup2)
    {
    	String methodName = "getWinner";
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceInfo(className, methodName, "Start...");
    	}
    	
    	if(colGroup1 == null && colGroup2 != null)
    		return colGroup2;
    	if(colGroup1 != null && colGroup2 == null)
    		return colGroup1;
    	if(colGroup1 == null && colGroup2 == null)
    		return null;
    	if(colGroup1.getStatsTime().after(colGroup2.getStatsTime()))
    	{
    		WIAObjectFactory.drop(colGroup2);
    		return colGroup1;
    	}
    	if(colGroup1.getStatsTime().before(colGroup2.getStatsTime()))
    	{
    		WIAObjectFactory.drop(colGroup1);
    		return colGroup2;
    	}
    	if(colGroup1.isForFullKeyCard())
    	{
    		WIAObjectFactory.drop(colGroup2);
    		return colGroup1;
    	}
    	else
    	{
    		WIAObjectFactory.drop(colGroup1);
    		return colGroup2;
    	}
    }
    
    /**
     * Collects every subset of exactly length entries by removing one entry at a time recursively.
     * Removal positions never go below start, so each set of removed positions is produced in one
     * order only, no subset is added twice, and entries keep their order. E.g. ABC with length 1
     * yields C, B, then A. Asking for more entries than present only writes a trace.
     */
    private static void getSubSetColNos(String colNos, int length, int start, ArrayList<String> subSetColNoses)
    {
    	String methodName = "getSubSetColNos";
        if(WIATraceLogger.isTraceEnabled())
        {
        	WIATraceLogger.traceEntry(className, methodName, 
        			new StringBuilder().append("colNos: ").append(colNos)
        				.append(", length: ").append(length)
        				.append("; Start...").toString());
        }
    	int totalLength = colNos.length()/4;
    	int lengthToRemove = totalLength - length;
    	String newColNos;
    	
    	if(lengthToRemove == 0)
    	{
    		subSetColNoses.add(colNos);
    	}
    	else if(lengthToRemove > 0)
    	{
    		for(int i = start; i < totalLength; i++)
    		{
    			newColNos = colNos.substring(0, i*4) + colNos.substring(i*4 + 4);
    			getSubSetColNos(newColNos, length, i, subSetColNoses);
    		}
    	}
    	else if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceInfo(className, methodName, 
    				new StringBuilder().append("ERROR: colNos: ").append(colNos)
			.append(", The count of the subset column numbers: ").append(length).toString());
    	}
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceExit(className, methodName, "End.");
    	}
    }
    
    /**
     * Adds at most one candidate: the first map key, in HashMap order, with exactly length entries
     * that all occur in colNos.
     */
    private static void getFilteredSubSetColNos(String colNos, int length, ArrayList<String> subSetColNoses, HashMap<String, VICColGroup> colNosColgroupMap)
    {
    	String methodName = "getFilteredSubSetColNos";
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, 
    				new StringBuilder().append("colNos = ").append(colNos)
						.append(", length = ").append(length)
						.append("; Start...").toString());
    	}
    		
    	Iterator<String> iter = colNosColgroupMap.keySet().iterator();
    	
    	while(iter.hasNext())
    	{
    		String newColNos = iter.next();
    		if(length*4 == newColNos.length() && isSubset(colNos, newColNos))
    		{
    			subSetColNoses.add(newColNos);
    			break;
    		}
    	}
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceExit(className, methodName, "End.");
    	}
    }
    
    /**
     * True when every 4-character entry of subColNOs occurs in colNOs at an offset that is a
     * multiple of 4. Alignment matters: in 00120034 the text 1200 appears at offset 2, straddling
     * two entries, and must not count.
     */
    private static boolean isSubset(String colNOs, String subColNOs)
    {
    	String methodName = "isSubset";
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, 
    				new StringBuilder().append("colNOs: ").append(colNOs)
						.append("; subColNOs: ").append(subColNOs).toString());
    	}
    	
    	boolean retValue = false;
    	
    	int subLen = subColNOs.length()/4;
    	int i, loc;
    	String colNO;
    	
    	for(i = 0; i < subLen; i++)
    	{
    		colNO = subColNOs.substring(i * 4, i * 4 + 4);
    		
    		//looking for the colNO in colNOs where the offset of the leading byte of colNO is 4 * n
    		loc = colNOs.indexOf(colNO);
    		while(loc >= 0 && (loc % 4) != 0)
    			loc = colNOs.indexOf(colNO,loc + 1);
    		
    		if(loc < 0)
    		{
    			break;
    		}
    	}
    	
    	// i reaches subLen only if no entry broke the loop, so an empty subColNOs counts as a
    	// subset.
    	if(subLen == i)
    	{
    		retValue = true;
    	}
    	
    	if(WIATraceLogger.isTraceEnabled())
    		WIATraceLogger.traceExit(className, methodName, new StringBuilder().append("retValue: ").append(retValue).toString());
    	
    	return retValue;
    }
    
    /**
     * Deletes each entry of subSetColNos from colNos at its first aligned match; entries not found
     * are ignored. Positions are found in the unchanged colNos, so each deletion is shifted left
     * by the number already removed, which needs matches in increasing position, as sorted inputs
     * give.
     */
    private static String removeSubSetColNos(String colNos, String subSetColNos)
    {
    	String methodName = "removeSubSetColNos";
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceEntry(className, methodName, "Start...");
    	}
    	
    	StringBuffer retValue = new StringBuffer(colNos);
    	int subSetCount = subSetColNos.length() / 4;
    	int i, j, count;
    	
    	count = colNos.length()/4;
    	
    	int replaced = 0;
    	
    	for(i = 0; i < subSetCount; i++)
    	{
    		for(j = 0; j < count; j++)
    		{
    			if(subSetColNos.substring((i*4), (i*4)+4).equals(colNos.substring((j*4), (j*4)+4)))
    			{
    				// E.g. removing the entries at original positions 1 and 3: the second sits at
    				// 3 - 1 = 2 in the shortened buffer.
    				retValue.replace((j - replaced) * 4, (j - replaced) * 4 + 4, "");
    				replaced++;
    				break;
    			}
    		}
    	}
    	
    	if(WIATraceLogger.isTraceEnabled())
    	{
    		WIATraceLogger.traceExit(className, methodName, "End.");
    	}
    	
    	return retValue.toString();
    }
}
