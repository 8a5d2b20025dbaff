package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.CatalogStatsUtility;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVAHelper;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Produces statistical view candidates from workload joins. filterOnJoinSkew stores the skew
 * figures on each join, and setUpStatsviews reads them, so filterOnJoinSkew has to run first for
 * those figures to mean anything.
 */
public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
    
    /**
     * connection Used to collect statistics for skew detection and other operations
     */
    private Connection conn = null;
    
    /**
     * The WSVAConfig
     */
    private WSVAConfiguration config = null;

    /**
     * Table access information
     */
    private TAMInfo tamInfo = null;

    /**
     * Join information from the Workload
     */
    private WorkloadJoinAnalyzer joinInfo = null;

    /**
     * The workload joins
     */
    private WorkloadJoin[] joins = null;

    /**
     * The list through which we output the Statsview candidates
     */
    private LinkedList<WSVAView> statsviewList = null;
    
    /**
     * The Statsview label
     */
    private String statsviewLabel = "";
    
    /**
     * This flag is used to check if recommend mqts for galileo version or lower.
     */
    boolean preGalileoVersion = true;
    
    /**
     * Check whether the table join keys match. The PK side and FK side are defined according to whether that side is
     * 1-side table or N side table.
     */
    private boolean riCandidate(TAMColumn[] tamPKColumns, TAMColumn[] tamFKColumns, ArrayList<Integer> joinColumns,
            ArrayList<TAMColumn> joinFKColumns) {

        // joinColumns is indexed in step with tamPKColumns. Entry k is the position in
        // tamFKColumns of the FK column joined to PK column k.
        for (int k = 0; k < tamPKColumns.length; k++) {
            TAMColumn tamPKColumn = tamPKColumns[k];
            String high2keyPK = tamPKColumn.getHigh2Key();
            String low2keyPK = tamPKColumn.getLow2Key();
            TAMColumnType typePK = tamPKColumn.getType();

            // Get the matching FK column info
            int fkTableColPos = (joinColumns.get(k)).intValue();
            TAMColumn matchFKColumn = tamFKColumns[fkTableColPos];
            String high2keyFK = matchFKColumn.getHigh2Key();
            String low2keyFK = matchFKColumn.getLow2Key();
            TAMColumnType typeFK = matchFKColumn.getType();

            // If the primary key column does not have the high/low key then get
            // out.
            if (high2keyPK == null || high2keyPK.length() <= 0) {
                return false;
            }

            if (low2keyPK == null || low2keyPK.length() <= 0) {
                return false;
            }

            // The primary key high 2 key must be greater than or equal to the foreign key high 2 key.
            // The primary key low 2 key must be less than or equal to the foreign key low 2 key.
            // Compare the data if the primary key column type does not match the foreign key column type
            // then get out.
            if (high2keyFK == null || high2keyFK.length() <= 0 || low2keyFK == null || low2keyFK.length() <= 0) {
                return false;
            }

            try {

                // A type mismatch or a failed range test clears joinFKColumns before returning
                // false. The empty-key returns, the unsupported-type return and the exception
                // return leave the list as it is.
                if (!typePK.equals(typeFK)) {
                    joinFKColumns.clear();
                    return false;
                }

                // Each type is parsed with its own valueOf. Text that does not parse for that type
                // throws, and the catch below turns that into false.
                if (typePK.equals(TAMColumnType.BIGINT)) {
                    if (Long.valueOf(high2keyPK).longValue() < Long.valueOf(high2keyFK).longValue()
                            || Long.valueOf(low2keyPK).longValue() > Long.valueOf(low2keyFK).longValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.INTEGER)) {
                    if (Integer.valueOf(high2keyPK).intValue() < Integer.valueOf(high2keyFK).intValue()
                            || Integer.valueOf(low2keyPK).intValue() > Integer.valueOf(low2keyFK).intValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.SMALLINT)) {
                    if (Short.valueOf(high2keyPK).shortValue() < Short.valueOf(high2keyFK).shortValue()
                            || Short.valueOf(low2keyPK).shortValue() > Short.valueOf(low2keyFK).shortValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.DOUBLE) || typePK.equals(TAMColumnType.REAL)
                        || typePK.equals(TAMColumnType.DECIMAL)) {
                    if (Double.valueOf(high2keyPK).doubleValue() < Double.valueOf(high2keyFK).doubleValue()
                            || Double.valueOf(low2keyPK).doubleValue() > Double.valueOf(low2keyFK).doubleValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.DATE)) {
                    if ((Date.valueOf(high2keyPK)).compareTo(Date.valueOf(high2keyFK)) < 0
                            || (Date.valueOf(low2keyPK)).compareTo(Date.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.TIME)) {
                    if ((Time.valueOf(high2keyPK)).compareTo(Time.valueOf(high2keyFK)) < 0
                            || (Time.valueOf(low2keyPK)).compareTo(Time.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.TIMESTMP)) {
                    if ((Timestamp.valueOf(high2keyPK)).compareTo(Timestamp.valueOf(high2keyFK)) < 0
                            || (Timestamp.valueOf(low2keyPK)).compareTo(Timestamp.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else {
                    return false;
                }

                // Keep track of the FK columns.
                joinFKColumns.add(matchFKColumn);

            } catch (Exception e) {
                // Internal exception (such as type conversion exception) occurs.
                return false;
            }
        }

        // Passed all the tests.
        return true;

    }

    
    /**
     * For each 1:N join, computes the skew ratios and the skew factor of the fact table join columns from the
     * catalog statistics and stores them on the join.
     * 
     * @throws SQLException
     */
    public void filterOnJoinSkew() throws SQLException {

        // if we have nothing to compare then go home
        WAQTTableRef[] tables = joinInfo.getTables();
        // Returns before the loop when there are no joins or no tables, so no join gets skew
        // values.
        if (joins == null || joins.length <= 0 || tables == null || tables.length <= 0) {
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "filterOnJoinSkew", "No joins found");
        	
            return;
        }

        for (int i = 0; i < joins.length; i++) {

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Looking at join "+i+" with ID "+joins[i].getId());

            // Check only if either the left or the right table side has cardinality 1.
            // Ignore N:M compound joins
            if (!joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight()) {
            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Ignore N:M compound join "+joins[i].getId());

                continue;
            }

            WAQTTableRef primaryTab = null;
            WAQTTableRef factTab = null;
            ArrayList<Integer> primaryColIDs = null;
            ArrayList<Integer> factColIDs = null;
            // The 1-side table is the primary (dimension) table and the N-side is the fact table.
            // The column ID lists are swapped to match.
            if (joins[i].get1NJoinLeft()) {
                primaryTab = joinInfo.getTableRef(joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                factTab = joinInfo.getTableRef(joins[i].getRightTableSchema(), joins[i].getRightTableName());
                primaryColIDs = joins[i].getLeftColumnId();
                factColIDs = joins[i].getRightColumnId();

            } else {
                factTab = joinInfo.getTableRef(joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                primaryTab = joinInfo.getTableRef(joins[i].getRightTableSchema(), joins[i].getRightTableName());
                factColIDs = joins[i].getLeftColumnId();
                primaryColIDs = joins[i].getRightColumnId();
            }
            WAQTTableRef realFactTab = factTab;
            // Statistics are read from the table the reverse MQT map points to, when there is one.
            // Column names and IDs are still looked up through the workload reference factTab.
            if (joinInfo.reverseMqtTableMap.get(factTab.getTableSchema() + "." + factTab.getTableName()) != null) {
                realFactTab = joinInfo.reverseMqtTableMap.get(factTab.getTableSchema() + "." + factTab.getTableName());
            }

            WAQTTableRef realPrimaryTab = primaryTab;
            if (joinInfo.reverseMqtTableMap.get(primaryTab.getTableSchema() + "." + primaryTab.getTableName()) != null) {
                realPrimaryTab = joinInfo.reverseMqtTableMap.get(primaryTab.getTableSchema()
                        + "." + primaryTab.getTableName());
            }

            // The final argument is passed as true to both lookups. A null result for either table
            // skips the join, so that join keeps whatever skew values it already had.
            WSATableImpl factWSATable = CatalogStatsUtility.getTableStats(conn, realFactTab.getTableSchema(), realFactTab.getTableName(), true);
            WSATableImpl primaryWSATable = CatalogStatsUtility.getTableStats(conn, realPrimaryTab.getTableSchema(), realPrimaryTab.getTableName(), true);
           
            //If statistics are not available for either table, ignore this join
            if (factWSATable == null || primaryWSATable == null) {
            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Ignore join " + joins[i].getId() + " because column statistics are not properly collected.");
            	
            	continue;
            }
            
            double tabCard = factWSATable.getCardinality();
            Iterator<WSAColumn> wsaColumnItr = factWSATable.getNonInterestingColumns();
            Iterator<Integer> factTabColIDItr = factColIDs.iterator();

            // Only the join columns with the highest column cardinality are kept, and ties are all
            // kept. For example, cardinalities 50, 200 and 200 keep the two columns at 200.
            double factColCard = 0;
            ArrayList<WSAColumn> highestCardCols = new ArrayList<WSAColumn>();
            WSAColumn wsaColumn, currentColumn, dimColumn;
            // The inner loop below shares one iterator over the fact table's columns across all
            // fact column IDs. A match is only found if the IDs come in the same order as the
            // columns. Once the iterator runs out, every remaining ID is skipped.
            factColumnLoop:
            while (factTabColIDItr.hasNext()) {                
                Integer colId = factTabColIDItr.next();
                wsaColumn = null;
                
                //Get WSAColumn that matches the current column in the fact column ID list; skip the ID if there is none
                do {
                	if (!wsaColumnItr.hasNext()) {
                		continue factColumnLoop;
                	}
                	wsaColumn = wsaColumnItr.next();                	
                } while (!wsaColumn.getName().equals(joinInfo.getTabColumn(factTab.getTableSchema(), factTab.getTableName(), colId).getColName()));
                
                double wsaColCard = wsaColumn.getCardinality();
                if (factColCard < wsaColCard) {
                    factColCard = wsaColCard;                    
                    highestCardCols.clear();
                    highestCardCols.add(wsaColumn);                    
                }
                else if (factColCard == wsaColCard) {
                    highestCardCols.add(wsaColumn);
                }
            }

            if (highestCardCols.size() > 0) {
                Iterator<WSAColumn> wsaColItr = highestCardCols.iterator();
                // The top-to-average ratio starts at 0 and only grows. The fact-to-dim ratio
                // starts at 1 and only shrinks, so a value above 1 is never stored. The Gini value
                // starts at 0. If every dimension column is missing, the join gets 0, 1 and 0.
                double maxTopFreqToAvgFreqRatio = 0, minFactToDimRatio = 1, iGini, maxGini = 0;
                
                double[] ratios = new double[2];
                
                while (wsaColItr.hasNext()) {

                    currentColumn = wsaColItr.next();
                    TAMColumn factCol = tamInfo.getTAMColumn(factTab.getTableSchema(), factTab.getTableName(), currentColumn.getName());
                    // The fact and primary column ID lists are read as position-aligned. The fact
                    // column's index in factColIDs picks the matching dimension column number from
                    // primaryColIDs.
                    int factColIndex = factColIDs.indexOf(factCol.getNum());
                    int dimColNumber = ((Integer) primaryColIDs.get(factColIndex)).intValue();
                    WorkloadTabColumn dimCol = joinInfo.getTabColumn(primaryTab.getTableSchema(), primaryTab.getTableName(), dimColNumber);
                    
                    dimColumn = primaryWSATable.getColumn(dimCol.getColName());

                    // A dimension column without statistics adds nothing to the join's figures.
                    if (dimColumn == null)
                    	continue;                 
                   
                    ratios = StatisticalViewUtility.factColumnSkewRatios(currentColumn, dimColumn, tabCard);
                    iGini = StatisticalViewUtility.giniCoefficient(currentColumn, tabCard);
                     
                    if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", 
                    		   "Column " + currentColumn.getName() + " top frequency to average frequency ratio: " + ratios[0] +
                    		   "Column " + currentColumn.getName() + " fact colcard to dim colcard ratio: " + ratios[1]);
                                       
                    if (maxTopFreqToAvgFreqRatio < ratios[0])
                    	maxTopFreqToAvgFreqRatio = ratios[0];
                    
                    if (minFactToDimRatio > ratios[1])
                    	minFactToDimRatio = ratios[1];
                    
                    if (maxGini < iGini)
                    	maxGini = iGini;                                     
                }
                
                // The most skewed top-frequency ratio, the smallest fact-to-dim ratio and the
                // largest Gini value across the tied columns describe the whole join.
                joins[i].setTopFreqToAvgFreqRatio(maxTopFreqToAvgFreqRatio);
                joins[i].setFactCardToDimCardRatio(minFactToDimRatio);                                  
                joins[i].setSkewFactor(maxGini);
            } 
        }
    }
       
    /**
     * Use the joins that remain after eliminating the bad joins to form Statsview candidates
     * 
     * @throws Exception
     */
    public void createSVCandidates() throws Exception {
    	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "createSVCandidates", "Setup and initialize the join info and Statsview lists");
    	
        // The Statsview holding all candidate joins
        WSVAViewImpl tempStatsview = null;
        
        // Get the complete list of all possible join candidates
        tempStatsview = setUpStatsviews(); //this is the full complete list of joins

        if (tempStatsview != null)
        {            
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Found a Statsview with this many joins: "+tempStatsview.getNumJoins());        	
           
            // Rearranges complete set of joins into a series of smaller Statsviews
            statsviewList = new LinkedList<WSVAView>();
            // The full view is split into smaller views in statsviewList. Each one then gets its
            // fact tables determined.
            separateStatsview(tempStatsview, statsviewList);
                        
            for (WAQTMart m : statsviewList) {
                
                determineFactTables((WSVAViewImpl) m);

                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Print out join ids for Statsview "+m.getName());
                
                String joinStr = "";
                for (Integer jid : m.getJoinIDList())
                	joinStr += " "+jid;
                
                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Print out join ids "+joinStr);
                
                //add all the expressions that related to tables and statement ids in the classification to avoid the future expensive search.
                if(!preGalileoVersion)
                    addExpressionObject((WSVAViewImpl)m, joinInfo.getExpressions()); 
            }
        }
        
        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "createSVCandidates", "Finished Statsviews initialize and setup");

    }

    private void addExpressionObject(WSVAViewImpl sv, WSVAObjectImpl[] objectImpls){
        if(sv == null || objectImpls == null 
           || objectImpls.length == 0) return;
        
       for(WSVAObjectImpl expr : objectImpls){
           // An expression is added only when its tables, statement IDs and query block IDs are
           // all covered by the view.
           if(WSVAHelper.containTables(expr, sv.getTableList())
              && WSVAHelper.containStmtIDList(expr, sv.getStatementIDList())
              && WSVAHelper.containQBlockIDList(expr, sv))                    
               sv.addObject(expr);
       }        
    }
    
    /**
     * Initializes the full complete set of possible candidate Statsviews with all the joins belonging to one Statsview.
     * We use this full list then to derive the actual candidate Statsviews.
     * 
     * @return The complete list of potential Statsview candidates descriptors
     */
    public WSVAViewImpl setUpStatsviews() {
    	
    	// This is built before the null checks, so config must already be set even when the method
    	// returns null.
    	WSVAViewImpl fullStatsview = new WSVAViewImpl(0, config.getStatsViewCreator(), statsviewLabel);
        
        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "setUpStatsviews", "Construct the single column equijoin hashmap");
        
        // Returns null, not an empty view, when the connection or join info is missing.
        // createSVCandidates then produces no list.
        if (conn == null || joinInfo == null)
        {
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "Empty WIADataPool or some other input is not set");

            return null;
        }

        WAQTTableRef leftTable, rightTable;        
        
        WAQTTableRef[] tables = joinInfo.getTables();
        ArrayList<Integer[]> blockList;

        // if we have nothing to compare then go home
        if (joins == null || joins.length <= 0 || tables == null || tables.length <= 0) {

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "No joins so report no Statsviews found");
           
            return null;
        }

        // Get the list of Statement IDs that is
        // corresponds to the joinID and all the QueryBlockIDs that are associated
        // with a particular StatementID
        for (int i = 0; i < joins.length; i++) {                    	

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Looking at join "+i+" with ID "+joins[i].getId());
            // Check only if either the left or the right table side has cardinality 1.
            // Ignore N:M compound joins
            if (!joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight()) {
                
                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore N:M compound join "+joins[i].getId());                
            }
            else {
                // Both sides flagged as 1-side means a 1:1 join, which is also left out.
                if (joins[i].get1NJoinLeft() && joins[i].get1NJoinRight()) {
                    
                    if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore 1:1 compound join "+joins[i].getId());                    
                }
                else {

                    // Query block list for this join
                    blockList = joins[i].getQueryBlockList();

                    if (blockList == null || blockList.isEmpty()) {
                       
                    	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore join "+joins[i].getId()+" due to empty block list");                        
                    } else {
                        
                        // Ignore joins that show too little skew.
                        if (joins[i].getTopFreqToAvgFreqRatio() < 2.5 && joins[i].getFactCardToDimCardRatio() > 0.75) {
                                                                              
                            if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", 
                            		"Ignore join with Top Freqency to Average Frequency Ratio: " + joins[i].getTopFreqToAvgFreqRatio() + " and " 
                            		+ "Fact Colcard to Dim Colcard Ratio: " + joins[i].getFactCardToDimCardRatio());
                        }
                        else {                          
                            // get the tables, check for them in the workload
                            leftTable = joinInfo.getTableRef(
                                    joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                            rightTable = joinInfo.getTableRef(
                                    joins[i].getRightTableSchema(), joins[i].getRightTableName());

                            // A table with cardinality zero or less, or one missing from the
                            // workload, excludes the join.
                            if (leftTable == null || leftTable.getTableCard() <= 0
                                    || rightTable == null || rightTable.getTableCard() <= 0) {
                                
                            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore join "+joins[i].getId()+" due to bad tables/cards");
                                
                            } else {

                                // add the join ID to our Statsview
                                fullStatsview.addJoinID(joins[i].getId());

                                // add all this joins query blocks + Statement to our total list
                                for (int j = 0; j < blockList.size(); j++) {
                                    
                                    // Each qblock entry should have two values that is the stmtID and qblockID
                                    if (blockList.get(j).length < 2) {
                                        
                                        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Found an invalid stmtid and qblock entry in a qblock list");                                       
                                    }
                                    else {
                                        int stmtID = (blockList.get(j))[0];
                                        int qblockID = (blockList.get(j))[1];

                                        // add it to our total list
                                        fullStatsview.addQueryBlockId(stmtID, qblockID);                                        
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
               
        // add all the tables to the Statsview, though may prune a later
        for (int i = 0; i < tables.length; i++)
            fullStatsview.addTable(tables[i]);

        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "Finished Statsviews setup");
        
        return fullStatsview;
    }
    

}
