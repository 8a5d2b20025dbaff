package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.Iterator;

/**Statistics view advisor implementation
 */
public class WorkloadWSVAAdvisor implements WSVAViewAdvisor{

	private TAMInfo tamInfo = null;

	private  WorkloadJoinAnalyzer joinInfo = null;
	
	private  WorkloadJoin[] joins = null;
	

	// RUNSTATS time = cardinality*length*numStats*cpuPerValue, where cpuPerValue is a sample value

	double cpuPerValue = 0.02;


	
	
	
	/**Calculate the time estimate for the statsview passed in as the argument
	 * @param statsview
	 */

	private void determineStatsviewTime(WSVAViewImpl statsview){

		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTime", "Get statsview runstats time");

		if(statsview== null || statsview.getTableList()==null || statsview.getTableList().isEmpty()){
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Statsview not possible so runstats = 0");
			// Even on the empty path an existing unmerged used statsview keeps whatever runstats
			// time it already holds.
			if(statsview!=null && statsview.getType()!= WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
			statsview.setRunstatsTime(0.0); // no estimate if statsview has no table refs
			return;
		}
		else if (statsview.getType()== WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV){ // for unmerged existing used statsview do nothing

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Do nothing for existing unmerged used statsview : " + statsview.getName());
				return;
		}
		else{
			
			WAQTTableRef fact= statsview.getMainFactTab();			
			ArrayList<Integer> joinIDList= statsview.getJoinIDList();
			ArrayList<WAQTTR> tabList= statsview.getTableList();
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTime",  "Runstats determination  statsview " + statsview.getName());
			runstatsTime= determineStatsviewTimeForTableSubset(statsview, fact, tabList, joinIDList);
			// Zero or negative estimates are stored as exactly 0, so callers see 0 as the single
			// marker for no valid estimate.
			if(runstatsTime<=0.0){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Invalid Runstats for statsview " + statsview.getName());
				statsview.setRunstatsTime(0.0);
				return;
			}
			
			statsview.setRunstatsTime(runstatsTime); 
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return;
		}

	}


	
	/**Calculate the time estimate for the subset tableList and joinIDList passed in by the caller from the statsview passed in as the argument
	 * @param statsview
	 * @param fact
	 * @param tabList 
	 * @param joinIDList
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */

	private double determineStatsviewTimeForTableSubset(WSVAViewImpl statsview, WAQTTableRef fact, ArrayList<WAQTTR> tabList, ArrayList<Integer> joinIDList){

		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Get statsview runstats time estimate for subset of tables");

		// Every input must be nonnull and nonempty, including the join ID list, or the subset
		// cannot be estimated and 0 is returned.
		if(statsview== null || statsview.getTableList()==null || statsview.getTableList().isEmpty() || fact == null || tabList==null || tabList.isEmpty() || joinIDList==null || joinIDList.isEmpty()){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Statsview not possible so runstats = 0");
			return 0.0;

		}
		else{
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset",  "Runstats determination  statsview " + statsview.getName());
			runstatsTime= determineStatsviewTimeOrderTables(statsview, fact, tabList, joinIDList);

			// A nonpositive join ordering result makes the whole subset 0, so column and group
			// costs are never added to an invalid base.
			if(runstatsTime<=0.0){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Invalid Runstats for statsview " + statsview.getName());
				return 0.0;
			}
			
			 // add runstats time for necessary colgroup, expression and columns
			ArrayList<WSVAObject> objList = statsview.getObjectList();
			for(int i=0;i<objList.size();i++){
				WorkloadTabColumn col=null;
				WSAColumn wsaColumn =null;
				if(objList.get(i).getType()== WSVAObjectImpl.COLUMN)
				{
						col= (WorkloadTabColumn)(objList.get(i).getColumn());
						wsaColumn= (WSAColumn)(objList.get(i).getColStat());
						WAQTTableRef table = joinInfo.getTableRef(col.getTableSchema(),col.getTableName());
						// A column is costed only when its table is in the subset, and then only
						// if it is kept or lies off the fact table; unkept fact columns add
						// nothing.
						if(tabList.contains(table) && (objList.get(i).getKeep() || !fact.equals(table.getTableSchema(),table.getTableName()))){ //add stats time if column is kept or not on the fact table, and its table is in the subset
							 ArrayList<Integer> inJoin= new ArrayList<Integer>();
							 // Joins are passed as false because join cost is already counted by
							 // determineStatsviewTimeOrderTables; passing true would count it
							 // twice.
							 runstatsTime+= determineColumnRunstatsTime(statsview, col, wsaColumn, inJoin, false); //join time not included
						}
	
				}
				else if((objList.get(i).getType()== WSVAObjectImpl.COLGROUP || objList.get(i).getType()== WSVAObjectImpl.EXPRESSION) && objList.get(i).getMultiColObject()!=null){
			
						ArrayList<WorkloadTabColumn> colList= objList.get(i).getMultiColObject().getColList();
						if(colList!=null){
							
							boolean notFound= false;
							for(int c=0;c<colList.size();c++){
								col=colList.get(c);
								WAQTTableRef table = joinInfo.getTableRef(col.getTableSchema(),col.getTableName());
								// Every column of the group or expression must belong to a subset
								// table, otherwise the whole object is skipped rather than partly
								// costed.
								if(!tabList.contains(table)){
									notFound=true;
								}
							}
							
							if(notFound){ // one table in col grp or expr is not in the subset
								continue;
							}
							
							 ArrayList<Integer> inJoin= new ArrayList<Integer>();
							 runstatsTime+= determineColumnGrpExprRunstatsTime(statsview, objList.get(i), inJoin, false);//join time not included
						}
				}
	
	
			}
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Statsview subset joins/tables " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;
		}

	}
	
	

	/**Calculate the time estimate for the statsview passed in as the argument after ordering the tables in the query
	 * @param statsview 
	 * @param fact
	 * @param tabList 
	 * @param joinIDList
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */

	
	private double determineStatsviewTimeOrderTables(WSVAViewImpl statsview, WAQTTableRef fact, ArrayList<WAQTTR> tabList, ArrayList<Integer> joinIDList){
	
		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Get all Statsview sizes");

		if(fact == null || tabList==null  || tabList.isEmpty()){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Statsview not possible so runstats = 0");
			return 0.0;

		}
		else{
			
			//statsviewTableMap stores the non-fact table refs sorted by table cardinality
			StackMap<Double, WAQTTableRef> statsviewTableMap = new StackMap<Double, WAQTTableRef>();
			Iterator<WAQTTR> iter = tabList.iterator();
			while(iter.hasNext()){
				WAQTTableRef table = (WAQTTableRef) iter.next();
				// The fact table is left out of the ordering map because every dimension is joined
				// against it below.
				if(fact.equals(table)){
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Ignore fact table");
					continue;
				}
			            Double rCost = table.getTableCard();
						statsviewTableMap.add(rCost, table);	
			 }
			
				//iterate through stats view tables in order of table cardinality to calculate RUNSTATS time
			
				double tempRowWidth = 0.0;
				boolean cheapest = true;
			
				while (!statsviewTableMap.isEmpty()) {
					
					WAQTTableRef cheapestTab= statsviewTableMap.pop(statsviewTableMap.firstKey());
					if (cheapestTab != null) {
						
						
						double dimTabWidth = calculateStatsviewTableRowWidth(statsview, cheapestTab);

						double singleRunstatsTime =0.0;
						
						// Only the first, smallest dimension compares joining in both directions
						// and adds one table access; later dimensions always join onto the fact
						// side with the accumulated width.
						if (cheapest) {
							cheapest = false;

							// select which of the 2 joins, fact->cheapest or cheapest->fact, is cheaper
							double factLeftTime = calculateTableAccessTime(statsview, fact);
							// tempRowWidth starts as the fact row width and grows by each
							// dimension width, so later joins cost the wider intermediate rows.
							tempRowWidth = calculateStatsviewTableRowWidth(statsview, fact);

							for (int joinID : joinIDList) {
								factLeftTime += calculateJoinTime(statsview, cheapestTab, fact, joinID, tempRowWidth);
							}
							
							double factRightTime = calculateTableAccessTime(statsview, cheapestTab);
							for (int joinID : joinIDList) {
								factRightTime += calculateJoinTime(statsview, fact, cheapestTab, joinID, dimTabWidth);
							}
							
							// On a tie the dimension-left order is taken.
							if(factLeftTime<factRightTime){
								singleRunstatsTime += factLeftTime;
							}else{
								singleRunstatsTime += factRightTime;
							}
							
						} else {

							for (int joinID : joinIDList) {
								
                                 singleRunstatsTime += calculateJoinTime(statsview, cheapestTab, fact, joinID, tempRowWidth);
							}
						}
						
						// A dimension that adds no positive time does not widen the running row,
						// so it does not inflate later join costs.
						if(singleRunstatsTime>0.0){
							tempRowWidth += dimTabWidth;
							
							runstatsTime =runstatsTime+singleRunstatsTime;
						}
					}
				}
	            
	            if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
				return runstatsTime;

		}

	}



	/**Calculate the time estimate for the column passed in as the argument in the statsview
	 * @param statsview
	 * @param tabColumn
	 * @param wsaColumn
	 * @param inJoin
	 * @param addJoins
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */
	private double determineColumnRunstatsTime(WSVAViewImpl statsview, WorkloadTabColumn tabColumn, WSAColumn wsaColumn, ArrayList<Integer> inJoin, boolean addJoins){
		double runstatsTime =0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Get all column runstats");

		if(statsview== null || tabColumn == null  || inJoin==null){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Cannot process due to null inputs");
			return 0.0;

		}
		else{ 
			
			TAMColumn tamColumn =tamInfo.getTAMColumn(tabColumn.getTableSchema(),tabColumn.getTableName(),tabColumn.getColName());
			double colcard = tamColumn.getCardinality();
			// A zero or negative column cardinality falls back to the whole table cardinality, so
			// an unknown column is costed as if every row were distinct.
			if(colcard<=0.0){ //default column card
				colcard=tamInfo.getTAMTable(tabColumn.getTableSchema(),tabColumn.getTableName()).getCardinality();
			}
			
			double numStats= 1.0;
			
			if(wsaColumn!=null){
				
				WSAColumnStatsType colType =  wsaColumn.getRequiredStats();
				
				// Both frequency and quantile are required here, so two stats are added to the
				// base of 1; any single one of frequency, quantile or like adds one, and any other
				// type leaves numStats at 1.
				if(colType== WSAColumnStatsType.FREQ_AND_QUANTILE || colType==WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE ){
					
					numStats+=2;
				}
				else if(colType==WSAColumnStatsType.FREQUENCY || colType==WSAColumnStatsType.FREQUENCY_AND_LIKE || colType==WSAColumnStatsType.LIKE ||
						colType==WSAColumnStatsType.QUANTILE || colType==WSAColumnStatsType.QUANTILE_AND_LIKE)
				{
					numStats+=1;
				}
			}
				
			// Estimate follows the class formula colcard*length*numStats*cpuPerValue, e.g. 1000
			// distinct values, length 4, frequency and quantile (numStats 3) gives 1000*4*3*0.02 =
			// 240.
			runstatsTime= colcard*tamColumn.getLength()*numStats*cpuPerValue;

			if(addJoins){ // add runstats time for joins on this column
				ArrayList<Integer> joinIDList= statsview.getJoinIDList();
					
					for(int i=0;i< joinIDList.size();i++){
						
						// Join IDs index directly into joins, so each ID in the statsview list
						// must be a valid array position.
						WorkloadJoin join = joins[joinIDList.get(i)];
						
						int joinSide = join.findTableInJoin(tabColumn.getTableSchema(), tabColumn.getTableName());
						// A joinSide of 0 means the table is not in this join, so no join columns
						// are looked up.
						if(joinSide!=0){
						   
						    ArrayList<Integer> colList = join.getJoinColumns(joinSide);
						    if(colList.contains(tabColumn.getColID())){ 

						    	WAQTTableRef joinFact = null;
						    	WAQTTableRef joinNonFact = null;
						    	
						    	int direction = join.getDirection();
								// Direction 0 adds no join time and does not record the join in
								// inJoin; direction 1 makes the left table the non-fact side, any
								// other nonzero value makes the left table the fact side.
								if (direction != 0) {
									if (direction == 1) {
										joinNonFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									} else {
										joinFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinNonFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									}
								
									// inJoin collects each join ID once for the caller, even when
									// several columns hit the same join.
									if(!inJoin.contains(joinIDList.get(i))){
										inJoin.add(joinIDList.get(i));
									}
						    		if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Column  " + tabColumn.getColName() + " is in join " + joinIDList.get(i) + " in the statsview");
						     
						    		// The join is costed with the fact side row width, and is
						    		// added once for each matching column.
						    		runstatsTime+= calculateJoinTime(statsview, joinNonFact, joinFact, join.getId(), calculateStatsviewTableRowWidth(statsview,joinFact));
								}
						    	
						    }
						   
						}
					}
			}
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;

		}
	}


	/**Calculate the time estimate for the colgroup or expression object passed in as the argument in the statsview
	 * @param statsview
	 * @param object
	 * @param inJoin
	 * @param addJoins
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */
	private double determineColumnGrpExprRunstatsTime(WSVAViewImpl statsview, WSVAObject object, ArrayList<Integer> inJoin, boolean addJoins){
		double runstatsTime =0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Get all column group or expr runstats");

		if(statsview== null || statsview.getMainFactTab() == null || object == null  || inJoin==null
				|| object.getMultiColObject()==null || object.getMultiColObject().getColList()==null){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Cannot process due to null inputs");
			return 0.0;

		}
		else{ 
			
			// Only colgroup and expression objects are costed here; any other type yields 0 even
			// when it has a multi-column object.
			if(object.getType() != WSVAObjectImpl.COLGROUP && object.getType() != WSVAObjectImpl.EXPRESSION){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Cannot process due to object not expression or col group");
				return 0.0;
			}
			
			ArrayList<WorkloadTabColumn> mcColList = object.getMultiColObject().getColList();
			
			int totLength=0;
			double maxCard=0.0;
			for(int i=0;i<mcColList.size();i++){
				WorkloadTabColumn tabColumn = mcColList.get(i);
			    TAMColumn tamColumn =tamInfo.getTAMColumn(tabColumn.getTableSchema(),tabColumn.getTableName(),tabColumn.getColName());
			    double colcard = tamColumn.getCardinality();
			    if(colcard<=0.0){ //default column card
				  colcard=tamInfo.getTAMTable(tabColumn.getTableSchema(),tabColumn.getTableName()).getCardinality();
			    }
			    if(colcard>maxCard){
			       maxCard=colcard; 
			    }
			    
			    // column group length is sum of column lengths and expression length is max length of column
			    if(object.getType() == WSVAObjectImpl.COLGROUP){
			        totLength+= tamColumn.getLength();
			    }
			    else{
			    	if(tamColumn.getLength()>totLength){
			    		totLength=tamColumn.getLength();
			    	}
			    }  
			}

			WAQTTableRef fact = statsview.getMainFactTab();
			
			double numStats= 1.0;
			
			if(object.getType() == WSVAObjectImpl.EXPRESSION){
				numStats+=2; //expression adds frequency and quantile stats
			
				//cardinality is at least the sample rate % of the fact table cardinality
				if(fact.getTableCard()*(statsview.getSampleRate()/100.0)>maxCard){
					maxCard=fact.getTableCard()*(statsview.getSampleRate()/100.0);
				}
			
			}
			
			// Same formula as a single column but with the largest member cardinality and the
			// combined length, e.g. colgroup lengths 4 and 8 with maxCard 500 gives 500*12*1*0.02
			// = 120.
			runstatsTime= maxCard*totLength*numStats*cpuPerValue;

			if(addJoins){ // add runstats time for joins on the columns
				
				for(int i=0;i<mcColList.size();i++){
					
				    WorkloadTabColumn tabColumn = mcColList.get(i);	
				    ArrayList<Integer> joinIDList= statsview.getJoinIDList();
					
					for(int i1=0;i1< joinIDList.size();i1++){
						
						// Inside a colgroup or expression a join is counted again for each member
						// column on its join columns, so two member columns in one join add its
						// time twice.
						WorkloadJoin join = joins[joinIDList.get(i1)];
						
						int joinSide = join.findTableInJoin(tabColumn.getTableSchema(), tabColumn.getTableName());
						if(joinSide!=0){
						   
						    ArrayList<Integer> colList = join.getJoinColumns(joinSide);
						    if(colList.contains(tabColumn.getColID())){ 

						    	WAQTTableRef joinFact = null;
						    	WAQTTableRef joinNonFact = null;
						    	
						    	int direction = join.getDirection();
								if (direction != 0) {
									if (direction == 1) {
										joinNonFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									} else {
										joinFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinNonFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									}
								
									if(!inJoin.contains(joinIDList.get(i1))){
										inJoin.add(joinIDList.get(i1));
									}
						    		if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Column  " + tabColumn.getColName() + " is in join " + joinIDList.get(i1) + " in the statsview");
						     
						    		runstatsTime+= calculateJoinTime(statsview, joinNonFact, joinFact, join.getId(), calculateStatsviewTableRowWidth(statsview,joinFact));
								}
						    	
						    }
						   
						}
					}
				}
				
			}
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;

		}
		
	}

}
