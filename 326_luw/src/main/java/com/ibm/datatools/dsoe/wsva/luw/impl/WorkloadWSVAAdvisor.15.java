package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
	
	private TAMInfo tamInfo = null;

	private WorkloadJoinAnalyzer joinInfo = null;
	private WorkloadJoin[] joins = null;
	
	private LinkedList<WSVAView> statsviewList = null;
	private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<ExistingSV>();
	private String statsviewLabel = "";	
	
	private double determineJoinSplitRunstatsTime(WSVAViewImpl statsview, ArrayList<Integer> inJoins)
	{
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Get join split runstats time");
		
		// A null statsview or join list costs nothing, so callers comparing split times see 0.0
		// rather than an exception.
		if (statsview == null || inJoins == null)
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Cannot process due to null inputs");
			return 0.0;
		}
		
		ArrayList<Integer> svJoins = statsview.getJoinIDList();
		ArrayList<Integer> otherSVJoins = new ArrayList<Integer>();
		// Joins of the statsview not in the input list form the remaining part of the split;
		// duplicates in the statsview list are kept.
		for (int i = 0; i < svJoins.size(); i++)
		{
			if (!inJoins.contains(svJoins.get(i)))
			{
				otherSVJoins.add(svJoins.get(i));
			}
		}
		
		WAQTTableRef currFact = statsview.getMainFactTab();
		statsview.getTableList();
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Runstats split determination  statsview " + statsview.getName());
		
		//Determine fact table for input join list from its first join.  Although, determine time will compute the fact table it is easier to do it here
		// and this distinguishes joins which are from core table or dimension table to core table.
		WAQTTableRef joinFact = currFact;
		// With an empty input join list joinFact stays the current fact table, so both sides are
		// costed from the same fact.
		if (!inJoins.isEmpty())
		{
			WorkloadJoin join = joins[inJoins.get(0).intValue()];
			int joinDirection = join.getDirection();
			// Direction 0 leaves joinFact as the current fact table; 1 takes the right table and
			// any other nonzero value takes the left.
			if (joinDirection != 0)
			{
				if (joinDirection == 1) //right table is fact
				{
					joinFact = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
				}
				else // Left table is fact
				{
					joinFact = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Join fact is: " + joinFact.getTableSchema() + "." + joinFact.getTableName());
		
		// Get all tables required for input join
		ArrayList<WAQTTR> splitTabList = getTableListForJoins(statsview, inJoins);
		
		//Determine runstats time for table subset for this set of joins.
		double otherSVJoinTime = determineStatsviewTimeForTableSubset(statsview, joinFact, splitTabList, inJoins);
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Runstats of new statsview estimate is " + otherSVJoinTime);
	
		//Get runstats time for what is remaining: the tables required for the other SV join list
		ArrayList<WAQTTR> remainingTabList = getTableListForJoins(statsview, otherSVJoins);
		
		// The leftover side keeps the statsview's current main fact table; the estimate returned
		// is the sum of both sides, e.g. 12.5 for the split plus 30.0 for the rest gives 42.5.
		double runstatsTime = determineStatsviewTimeForTableSubset(statsview, currFact, remainingTabList, otherSVJoins);
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Runstats of left over statsview estimate is " + runstatsTime);
		
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Statsview  " + statsview.getName() 
								+ " has input join runstats time " + runstatsTime
								+ " and other join times " + otherSVJoinTime);
		
		return runstatsTime + otherSVJoinTime;
	
	}
	
	// Determine SV weighting = Sum (statement cost * execution count) for each statement.
	private void determineStatsviewWeighting(WSVAViewImpl statsview)
	{
		double weighting = 0.0;
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewWeighting", "Get statsview weighting");
		if (statsview == null ||  statsview.getTableList() == null || statsview.getTableList().isEmpty() ||
			statsview.getStatementIDList() == null || statsview.getStatementIDList().isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewWeighting",  "Statsview weighting = 0 since SV is null");
			if (statsview != null)
				statsview.setWeighting(0.0);
		}
		else
		{
			ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
			for (int i = 0; i < stmtIDList.size(); i++)
			{
				TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
				// Each statement adds execution count times total cost, e.g. 40 runs at cost 2.5
				// add 100.0.
				weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
			}
			statsview.setWeighting(weighting);
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewWeighting",  "Statsview " + statsview.getName() + " weight is " + statsview.getWeighting());
		}
	
	}
	
/**
 * Weighting of one column is the cost sum of only those statements that both reference the column
 * and belong to this statsview; a column statement outside the statsview adds nothing.
 */
private double determineStatsviewColumnWeighting(WSVAViewImpl statsview, WorkloadTabColumn tabColumn)
{
	double weighting = 0.0;
	
	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting", "Get statsview column weighting");
	if (statsview == null || tabColumn == null )
	{
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting",  "Statsview column weighting = 0 since SV is null or column is null");
		return 0.0;
	}
	else
	{
		ArrayList<Integer> colStmtIDList = tabColumn.getStmtList();

		ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
		for (int j = 0; j < colStmtIDList.size(); j++)
		{
			for (int i = 0; i < stmtIDList.size(); i++)
			{
				if (stmtIDList.get(i).compareTo(colStmtIDList.get(j)) == 0)
				{
					TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
					weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
					// Stopping at the first match counts each column statement once even if the
					// statsview list holds the id twice, but a duplicate in the column's list is
					// counted twice.
					break;
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting",  "Statsview " + statsview.getName() + " column " + tabColumn.getColName() + " weight is " + statsview.getWeighting());
		return weighting;
	}
	
}

	/**
	 * Column groups and expressions are weighted only by statements that use every column of the
	 * group; other object types weigh 0.0.
	 */
	private double determineStatsviewColumnGrpExprWeighting(WSVAViewImpl statsview, WSVAObject object)
	{
		double weighting = 0.0;
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting", "Get statsview column group or expressions weighting");
		if (statsview == null || object == null || object.getMultiColObject() == null || object.getMultiColObject().getColList() == null)
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting",  "Statsview column grp or expression weighting = 0 since SV is null or column is null");
			return 0.0;
		}
		else
		{
			
			if (object.getType() == WSVAObjectImpl.COLGROUP.intValue() || object.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				ArrayList<WorkloadTabColumn> colList = object.getMultiColObject().getColList();
				 ArrayList<Integer> colStmtIDList = new ArrayList<Integer>(); 
				 ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
					
				 // keep only the statements that reference every column of the group
				 for (int c = 0; c < colList.size(); c++)
					{
						WorkloadTabColumn tabColumn = colList.get(c);
					
						ArrayList<Integer> indColStmtIDList = tabColumn.getStmtList();
						if(c==0){
							// The first column seeds the candidate set and later columns narrow
							// it, e.g. {1,2,3} then {2,3,4} leaves {2,3}.
							colStmtIDList.addAll(indColStmtIDList);
						}
						else{
							colStmtIDList.retainAll(indColStmtIDList);
						}
					}

				// Surviving statements are then limited to those of this statsview, each adding
				// execution count times total cost once per occurrence in the candidate list.
				for (int j = 0; j < colStmtIDList.size(); j++)
				{
					for (int i = 0; i < stmtIDList.size(); i++)
					{
						if (stmtIDList.get(i).compareTo(colStmtIDList.get(j)) == 0)
						{
							TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
							weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
							break;
						}
					}
				}
				if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting",  "Statsview " + statsview.getName() + " weight is " + statsview.getWeighting());
				return weighting;
		
			}
			else
			{
				if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting", "object is not a col group or expression");
				return 0.0;
			}
		}

	}
	
	
	/**
	 * Method to search a primary key or unique index of the table whose key columns are exactly the
	 * given column numbers. If more than one index matches, the last one found is returned.
	 * Returns null if there is no match or the input is null or empty.
	 */
	public TAMIndex findIndexOnJoinCols(TAMTable joinTab, ArrayList<Integer> colList)
	{
		final String METHOD_NAME = "findIndexOnJoinCols";
		TAMIndex tamIndex = null;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME, "Start routine");

		if (joinTab == null || colList == null || colList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "Null input or empty column list");
			return null;
		}
		
		String schemaName = joinTab.getSchema();
		String tableName = joinTab.getName();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Start checking if we can add the keys for table: " + schemaName + "." + tableName);

		/*for the index on this table, get the column list in this index*/
		TAMIndex[] indexData = joinTab.getTAMIndexes();
		for (int q = 0; q < indexData.length; q++)
		{
			TAMUniqueRuleType uniqRule = indexData[q].getUniqueRule();
			// Only primary key and unique indexes qualify, because only they guarantee one row per
			// join key value.
			if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY) || uniqRule.equals(TAMUniqueRuleType.UNIQUE))
			{
				// Note - In this case the index does uniquely identify only one record in the table
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Start checking if we can add the unique key for index: " + indexData[q].getSchema() + "." + indexData[q].getName());
				
				TAMKey[] keyData = indexData[q].getTAMKeys();

				// Equal length plus every key column being in the input means the key covers
				// exactly the input columns, provided the input has no repeated column numbers.
				if (keyData.length == colList.size())
				{
					boolean match = true;
					// check whether all the columns of this index are included in the input
					for (int c = 0; c < keyData.length; c++)
					{
						if (!colList.contains(keyData[c].getTAMColumn().getNum()))
						{
							match = false;
							break;
						}
					}
					if (match)
					{
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
									"fiund a match for index " + indexData[q].getSchema() + "." + indexData[q].getName());

						// The loop does not stop on a match, so the last matching index in array
						// order wins.
						tamIndex = indexData[q];
					}
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "");

		return tamIndex;
	}
	
	public String toXML()
	{
		// Output is two sibling elements, StatsViews and UnusedStatsViews, with no single
		// enclosing root; fromXML reads these same names from the children of the given element.
		StringBuffer xml = new StringBuffer("<StatsViews>");
		if (statsviewList != null) {
			Iterator<WSVAView> itr = statsviewList.iterator();
	    	while (itr.hasNext()) {
	    		WSVAViewImpl statsView = (WSVAViewImpl)itr.next();
	    		String viewXML = statsView.toXML();
	    		xml.append(viewXML);
	    	}
	    }
		xml.append("</StatsViews>");
		
		xml.append("<UnusedStatsViews>");
		if (unusedExistingSVNames != null)
		{
			Iterator<ExistingSV> it =  unusedExistingSVNames.iterator();
			while(it.hasNext()){
				ExistingSV sv = it.next();
				// Schema and name go into attributes without escaping, so the values are written
				// into the XML exactly as held.
				xml.append("<UnusedStatsView owner=\"" + sv.getSchema() + "\" "  );
				xml.append("svNames=\"");
				xml.append(sv.getName() +"\"/>");
			}
		}
		xml.append("</UnusedStatsViews>");
		
		return xml.toString();
	}
	
	public void fromXML(Element node)
	{
		// Any failure while parsing is printed and swallowed, leaving whatever was loaded before
		// the failure in place.
		try {
			NodeList children = node.getChildNodes();
			if ((children != null) && (children.getLength() > 0)) {
				for (int i = 0; i < children.getLength(); i++) {
	                Node child = children.item(i);
	                if ("StatsViews".equalsIgnoreCase(child.getNodeName())){
	                	// Each StatsViews element replaces any list already loaded rather than
	                	// adding to it.
	                	statsviewList = new LinkedList<WSVAView>();
	                	
	                	NodeList statsviewNodeList = child.getChildNodes();
	        			if (statsviewNodeList!= null){
	        				for (int j = 0; j < statsviewNodeList .getLength(); j++) {
	        					Node statsviewNode = statsviewNodeList .item(j);
	        				
	        					// Each child is read as a statsview with id 0 and the current
	        					// label; fromXML of the view sets the rest.
	        					WSVAViewImpl statsView = new WSVAViewImpl(0, statsviewLabel);
	        					statsView.fromXML((Element)statsviewNode);           	
	        					statsviewList.add(statsView);
	        				}
	        			}             
	                }else if("UnusedStatsViews".equalsIgnoreCase(child.getNodeName()) ){
	                	// The unused set is likewise replaced, and an entry is added only when
	                	// both owner and svNames are non-empty.
	                	unusedExistingSVNames = new HashSet<ExistingSV>();

	                	NodeList unusedStatsviewNodeList = child.getChildNodes();
	        			if (unusedStatsviewNodeList!= null){
	        				for (int j = 0; j < unusedStatsviewNodeList.getLength(); j++) {
	        					// Every child is cast to Element, so a text node between elements
	        					// throws, and the catch below stops parsing of the remaining
	        					// children.
	        					Element unusedStatsviewNode =(Element) unusedStatsviewNodeList.item(j);
	        					if("UnusedStatsView".equalsIgnoreCase(unusedStatsviewNode.getNodeName()) ){
	        						String value = unusedStatsviewNode.getAttribute("owner");
	        						if(value!=null&& value.length()>0){
	        							
	        							String owner = value;
	        							value = unusedStatsviewNode.getAttribute("svNames");
	        							if(value!=null&& value.length()>0){
	        								ExistingSV sv = new ExistingSV(owner, value);
	        								unusedExistingSVNames.add(sv);
	        							}
	        							
	        						}
	        					}
	        				}
	        			}
	                }
	        	}
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}

}
