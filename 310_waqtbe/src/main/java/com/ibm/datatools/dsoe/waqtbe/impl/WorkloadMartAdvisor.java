package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTMartAdvisor;
import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.waqt.impl.Mart;
import com.ibm.datatools.dsoe.waqt.impl.WAQTEmptyRecommendation;
import com.ibm.datatools.dsoe.waqt.impl.WAQTQueryJoin;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.waqt.impl.WAQTTableRef;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadAQTPredicateAnalyzer;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.TreeMap;

public class WorkloadMartAdvisor implements WAQTMartAdvisor 
{
  // Define the name of the current class
  private static final String CLASS_NAME = WorkloadMartAdvisor.class.getSimpleName();
  
  // input parameters
  private Connection conn = null;
  private WIADataPool dataPool = null;
  private Workload workload = null;
  private HashMap<Integer, WAQTStatementImpl> stmtPool = null;
  private HashMap<Integer, Integer> stmtQblockCount = null;
  private WAQTConfiguration config = null;
  
  private WorkloadAQTPredicateAnalyzer joinInfo = null;
  /**
   * Indexed by join ID everywhere (this.joins[joinID]), so each join's ID must equal its position.
   */
  private WAQTQueryJoin[] joins = null;
  /**
   * Replaced, not cleared, in analyze; getMarts hands out this list itself.
   */
  private LinkedList<WAQTMart> martList = null;
  
  // Set a constant to the size of each byte in a tuple scan
  public static final double TUPLESCANCONSTANT = 1.0 / 1000 / 1000;
  
  // Set a constant to reduce the weight of the accelerator cost to 1/2
  public static final double ACCELCOSTWEIGHT = 0.5;
  
  // 1 megabyte
  public static final double MBYTE = 1024 * 1024;
  
  // 8 bits in a byte
  public static final double BYTE = 8.0;
  
  // Define the available sizes and margins for the accelerator boxes
  public static final Integer NUMACCELSETTINGS = 5;
  /**
   * Parallel to ACCELBLADES and indexed by ACCELXSMALL..ACCELXLARGE; NUMACCELSETTINGS is their
   * length.
   */
  public static final double[] ACCELSIZES = {163840.0, 360448.0, 720896.0, 1081344.0, 1441792.0};
  public static final Integer[] ACCELBLADES = {7, 14, 28, 42, 56};
  public static final Integer ACCELXSMALL = 0;
  public static final Integer ACCELSMALL = 1;
  public static final Integer ACCELMEDIUM = 2;
  public static final Integer ACCELLARGE = 3;
  public static final Integer ACCELXLARGE = 4;
  
  // worker worker nodes, get from the configuration
  int workerNodes = 0;
  
  // maximum memory, get from the configuration
  double maxMemory = 0;
  
  /**
   * The cap on N:M joins per mart, passed to reduceMarts and enlargeMarts. reduceMarts treats a
   * negative cap as no cap.
   */
  public static final Integer MAXNMJOINS = 10;
  
  // Define the maximum number of items in a histogram data set
  public static final int MAXIMUM_NUMBER_HISTOGRAM_ITEMS = 524287;
  /**
   * Used in getTableSizeInMart, where columns with cardinality below the limit are sized as
   * dictionary-encoded. Single-column unique keys get this larger limit.
   */
  public static final int MAXIMUM_NUMBER_HISTOGRAM_KEY_ITEMS = 16777216;
  
  // Set the constructor
  public WorkloadMartAdvisor(Connection conn, WIADataPool dataPool, HashMap<Integer, WAQTStatementImpl> stmtPool, HashMap<Integer, Integer> stmtQblockCount, Workload workload, WAQTConfiguration cfg)
  {
	// stmtPool is keyed by statement ID. stmtQblockCount gives each statement's query block count,
	// used to split its cost between blocks.
	this.conn = conn;
    this.dataPool = dataPool;
    this.stmtPool = stmtPool;
    this.workload = workload;
    this.stmtPool = stmtPool;
    this.stmtQblockCount = stmtQblockCount;
    this.config = cfg;
    
    // workerNodes divides scan costs and multiplies dictionary and replicated table sizes.
    // maxMemory is in MB, matching the sizes from getMartSize.
    this.workerNodes = config.getNumAccelereatorWorkers();
    this.maxMemory = config.getAcceleratorMemoryLimitInMB();
    
    // The empty-recommendation reason is class-level state, so it is cleared per advisor to drop a
    // reason from an earlier run.
    WAQTEmptyRecommendation.resetReason();
  }
  
  public void analyze() throws Exception 
  {
    // Marts survive only when optimizeMarts returns true and they still have statements, joins and
    // non-blank mart XML afterwards. Otherwise the output list is empty.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "analyze", "Execute the mart advisor methods");
    }
    
    // Set up a data structure holding combinations of all joins and tables
    try
    {
    	initializeMartSet();
    }
    catch (Exception e)
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceException(e, CLASS_NAME, "analyze", "Internal Error: In initial mart setup with thrown message " + e.getMessage());
      }
      // Returns without setting martList, so getMarts returns null if the failure came before the
      // list was created.
      return;
    }

    // Reduce marts by constraints
    boolean martsReduced = optimizeMarts();
    
    // Start to refine marts
    if (martsReduced)
    {
	    // remove marts missing vital components and add the valid marts to the mart advisor output list  
	    LinkedList<WAQTMart> finalMartList = this.martList;
	    martList = new LinkedList<WAQTMart>();
	    
	    for (WAQTMart waqtm : finalMartList) 
	    {
	      	if(waqtm.getNumStatements()!=0 &&
	      		!(waqtm.getJoinIDList()==null || waqtm.getJoinIDList().isEmpty()) &&
	      		!(waqtm.getMartXML().isEmpty()) && 
	      		!(waqtm.getMartXML().trim().isEmpty())){
	      		
		    	if (WIATraceLogger.isTraceEnabled())
		   	    {
		   	    	WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Add mart " + waqtm.getName());
		   	    }
		    	
		    	this.martList.add(waqtm);
	      	}
	      	else
	      	{
	      		if (WIATraceLogger.isTraceEnabled())
		    	{
		      		WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Skip mart " + waqtm.getName());
		    	}
	      	}
	    }
    
	    // compute the size of the marts
	    getMartSize();
    }
    else
    {
      // Clear the mart list
      this.martList = new LinkedList<WAQTMart>();
    }

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished mart advisor execution");
    }  
  }
  
  public void initializeMartSet() throws Exception
  {
    if(WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "initializeMartSet", "Setup and initialize the join info and mart lists");
    }
 
    // joinInfo must exist before setUpMarts, which returns null without it. A null result leaves
    // martList null.
    Mart tempMart = null;
    
    // Perform query analysis
    this.joinInfo = new WorkloadAQTPredicateAnalyzer();
    
    // Set up the joins and tables to be combined into marts
    tempMart = setUpMarts();
 
    // If we found a mart
    if ((tempMart != null))
    {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "initializeMartSet", "Found a mart with this many joins: " + tempMart.getNumJoins());
        }
  
	    // Create a list of marts
	    this.martList = new LinkedList<WAQTMart>();
	    
	    // Separate joins into a sets of joins that can be combined
	    separateMart(tempMart, this.martList);
	    
	    for (WAQTMart m : martList)
	    {
	      // Fact flags are set here, before reduceMarts, because fact pruning, direction choice
	      // and sizing read them.
	      determineFactTables((Mart)m);
	      
	      if (WIATraceLogger.isTraceEnabled())
	      {
	        WIATraceLogger.traceInfo(CLASS_NAME, "initializeMartSet", "Print out join ids for mart " + m.getName());
	      }
	      
	      String joinStr = "";
	      for (Integer jid : m.getJoinIDList())
	      {
	        joinStr = joinStr + " " + jid;
	      }
	  
	      if (WIATraceLogger.isTraceEnabled())
	      {
	        WIATraceLogger.traceInfo(CLASS_NAME, "initializeMartSet", "Print out join ids " + joinStr);
	      }
	    }
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "initializeMartSet", "Finished marts initialize and setup");
    } 
  }
  
  // discover and setup the possible marts
  public Mart setUpMarts()
  {
    // Make a full mart, holding all combinations of joins and tables
    Mart fullMart = new Mart(0);
    
    // Builds one mart with every usable join and its query blocks, plus every table. Returns null
    // when an input is missing, the analysis throws, or there are no joins or tables. It also
    // fills this.joins, which later code indexes by join ID.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "setUpMarts", "Construct the single column equijoin hashmap");
    }
    
    // Check for no input pools
    if ((conn == null) || (dataPool == null) || (stmtPool == null) || (joinInfo == null))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "setUpMarts", "Empty WIADataPool or some other input is not set");
      }    
  
      return null;
    }
    
    // Perform query analysis
	try
    {
	  joinInfo.analyze(dataPool, stmtPool);
	  joins = joinInfo.getJoins();
    }
	catch (Exception e)
    {
	  if (WIATraceLogger.isTraceEnabled())
      {
	    WIATraceLogger.traceException(e, CLASS_NAME, "setUpMarts", "Internal Error: In join graph setup with thrown message " + e.getMessage());
      }
      return null;
    }
    
    // Get tables
    WAQTTableRef[] tables = joinInfo.getTables();
    
    // Check if there are no joins
    if ((joins == null) || (joins.length <= 0) || (tables == null) || (tables.length <= 0))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "setUpMarts", "No joins so report no marts found");
      }    
      
      return null;
    }

    for (int i = 0; i < joins.length; i++)
    {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "setUpMarts", "Looking at join " + i + " with ID " + joins[i].getId());
        }
        
        // Ignore N:M compount joins
        if (joins[i].getCompound() && !joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight())
        {
            // Compound joins with no 1:N side are left out here, and enlargeMarts ignores them
            // too.
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, "setUpMarts", "Ignore N:M compound join " + joins[i].getId());
            }    
        }
        // Keep other types of joins
        else
        {
            // Get the block list
            ArrayList<Integer[]> blockList = joins[i].getQueryBlockList();
            
            // Check for an empty block list
            if ((blockList == null) || (blockList.isEmpty()))
            {
              // A join without query blocks is left out of the mart.
              if (WIATraceLogger.isTraceEnabled())
              {
                WIATraceLogger.traceInfo(CLASS_NAME, "setUpMarts", "Ignore join " + joins[i].getId() + " due to empty block list");
              }    
              
              continue;
            }
            
            // Add the join to the mart
            fullMart.addJoinID(joins[i].getId());
            
            // Add all blocks for this join
            for (int j = 0; j < blockList.size(); j++)
            {
              // Block entries are {stmtID, qblockNo}. Shorter ones are skipped, although the join
              // stays in the mart.
              if (blockList.get(j).length < 2)
              {
                if (WIATraceLogger.isTraceEnabled())
                {
                  WIATraceLogger.traceInfo(CLASS_NAME, "setUpMarts", "Found an invalid stmtid and qblock entry in a qblock list");
                } 
              }
              // Set the block entry
              else
              {
                int stmtID = blockList.get(j)[0];
                int qblockID = blockList.get(j)[1];
                
                fullMart.addQueryBlockId(stmtID, qblockID);
              }
	        }
        }
	}
    
    // Add all tables
    for (int i = 0; i < tables.length; i++)
    {
      // Every table is added, including tables whose only joins were left out. separateMart drops
      // groups without joins.
      fullMart.addTable(tables[i]);
    }
   
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "setUpMarts", "Finished marts setup");
    }  
	 
    return fullMart;
  }  
  
  // this is the main engine here.
  public boolean optimizeMarts()
  {
	// Steps run in order: reduceMarts (prune, cut cycles, cap N:M joins, shrink to maxMemory),
	// enlargeMarts, the what-if analysis, then the cost benefit. The return value reflects
	// reduceMarts only, and when it is false analyze discards every mart.
	boolean foundMart = true;
    
	if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "optimizeMarts", "Execute the mart advisor optimize mart method");
    }
    
	// Check the inputs
	if ((conn == null) || (dataPool == null) || (stmtPool == null) || 
		(workload == null) || (martList == null))
	{
		if (WIATraceLogger.isTraceEnabled())
	    {
	      WIATraceLogger.traceExit(CLASS_NAME, "optimizeMarts", "Issues with parameters being null");
	    }
		
	    // Set the reason when no mart was found
	    if (martList == null)
	    {
	      // Reason 1 is recorded only for a missing mart list, which happens when setUpMarts found
	      // no mart.
	      WAQTEmptyRecommendation.setReason(1);
	    }
		
	    // Return false
		return false;
	}
	
	// Perform the first strategy of the algorithm
	if (!reduceMarts(MAXNMJOINS))
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "reduction of marts returned false");
	  }
	  // A failed reduction still runs the later steps, but analyze throws their results away.
	  foundMart = false;
	}
	    
	for (WAQTMart m : martList)
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "After reduceMarts Print out join ids for mart " + m.getName());
	  }
	      
	  String joinStr = "";
	  for (Integer jid : m.getJoinIDList())
	  {
	    joinStr = joinStr + " " + jid;
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Print out join ids " + joinStr);
	  }
	    
	  joinStr = "";
	  for (Integer jid : m.getJoinIDListNotInMart())
	  {
	    joinStr = joinStr + " " + jid;
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Print out not in mart join ids " + joinStr);
	  }
	}
	
	// Increase the mart size until you hit the memory threshold
	enlargeMarts(MAXNMJOINS);
	    
	for (WAQTMart m : martList)
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "After enlargeMarts Print out join ids for mart " + m.getName());
	  }
	   	      
	  String joinStr = "";
	  for (Integer jid : m.getJoinIDList())
	  {
	    joinStr = joinStr + " " + jid;
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Print out join ids " + joinStr);
	  }
	    
	  joinStr = "";
	  for (Integer jid : m.getJoinIDListNotInMart())
	  {
	    joinStr = joinStr + " " + jid;
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Print out not in mart join ids " + joinStr);
	  }
	}

	// Perform the WhatIf
	WAQTWhatIfAnalyzer whf = new WAQTWhatIfAnalyzer(joinInfo, dataPool, stmtPool, martList, conn);
	boolean prunedFromMarts = false;
	
	if (WIATraceLogger.isTraceEnabled())
	{
	  WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Run WHAT-IF analysis");
	}
	
	// Run a what if analysis
    prunedFromMarts = whf.analyze();
    
    if (WIATraceLogger.isTraceEnabled())
	{
	  WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "WHAT-IF analysis prunedFromMarts = " + prunedFromMarts);
	}
	
	for (WAQTMart m : this.martList)
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "After Whatif Print out join ids for mart " + m.getName());
	  }
	      
	  String joinStr = "";
	  for (Integer jid : m.getJoinIDList())
	  {
	    joinStr = joinStr + " " + jid;
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "optimizeMarts", "Print out join ids " + joinStr);
	  }
	}
	    
	// Determine the cost-benefit for each mart
	calculateCostBenefit();
	    
	if (WIATraceLogger.isTraceEnabled())
	{
	  WIATraceLogger.traceExit(CLASS_NAME, "optimizeMarts", "Finished optimize Mart execution");
	}
    
    // Return whether the mart reduction succeeded
    return foundMart;
  }
  
  public List<WAQTMart> getMarts() 
  {
    // Null until analyze or initializeMartSet creates a list. After analyze, the list holds only
    // the kept marts.
    return this.martList;
  }
  
  // Define a method to determine a new set of directions
  private int determineDirection(int inputDir, int matchOrder)
  {
    // Example: (1, 2) gives 2, (2, 2) gives 1 and (0, 2) stays 0. Any matchOrder other than 2
    // returns inputDir unchanged.
    int outputDir = inputDir;
    
    if (matchOrder == 2)
    {
      if (inputDir == 1)
      {
        outputDir = 2;
      }
      else if (inputDir == 2)
      {
        outputDir = 1;
      }
    }
    
    return outputDir;
  }
  
  // Define a method to traverse the joins and find cycles
  // Temporary variables to store join directions
  // fact-to-dim is a direction value of 1
  // dim-to-fact is a direction value of 2
  // When calculating cycles given undirected edges, the direction is determined to eliminate leaf nodes - or 1:N joins
  // Guarantee: all leaf nodes can be eliminated and are removed from the final joined set
  // guaranteeing a break in the cycles when taking a transitive closure, that is, leave only the leaf node removed.
  // Start a heuristic approach to identify the temporary leaf nodes in the graph
  private void breakJoinCycles()
  {
    // Per mart, this first fixes a direction on every join. It then repeatedly strips tables with
    // no in-edges or no out-edges; whatever remains lies on cycles, and the cheapest joins there
    // are cut until a new leaf appears. Query blocks of the cut joins are removed from the mart
    // for good. It also assigns the join-tree numbers that countNumNMJoins reads, so it must run
    // before any N:M count.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "breakJoinCycles", "Break join cycles in marts ");
    }

    // Look at mart
    for (WAQTMart waqtm : this.martList)
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Break cycles in " + waqtm.getName());
      }
      
      // Make sure there is a join list available
	  if((waqtm.getNumStatements() == 0) || (waqtm.getJoinIDList() == null || waqtm.getJoinIDList().isEmpty()) ||
         ((waqtm.getTableList() == null || waqtm.getTableList().isEmpty())))
	  {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Empty mart ");
        }
		continue;
	  }
      
	  // Setup key datastructures
	  Mart m = (Mart) waqtm;
	  // joinMap holds only this mart's joins and shrinks as joins are stripped. table.getJoins()
	  // may list joins from other marts, so every lookup below is filtered through joinMap.
	  HashMap<Integer, WAQTQueryJoin> joinMap = new HashMap<Integer, WAQTQueryJoin>();
	  HashMap<Integer, WAQTTableRef> tableMap = new HashMap<Integer, WAQTTableRef>();
	  ArrayList<Integer> joinsToRemove = new ArrayList<Integer>();
	  
	  // Store the joins
	  ArrayList<Integer> joinList = m.getJoinIDList();
	  ArrayList<WAQTTR> tableList = m.getTableList();
	  ArrayList<Integer> tableNumList = new ArrayList<Integer>();
	  
	  // Get the table numbers
	  Integer[] tableNumInEdges = new Integer[tableList.size()];
	  Integer[] tableNumOutEdges = new Integer[tableList.size()];
	  
	  // Initialize the lists
	  // Put the tables in a map, giving each one a number
	  for (int i = 0; i < tableList.size(); i++)
      {
        WAQTTableRef table = (WAQTTableRef) tableList.get(i);
        
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Table " + table.getTableSchema() + "." +
        		  													  table.getTableName() + " is assigned id " + i);
        }
      
        // Set the id of the table
        table.putJoinTreeNum(i);
        // Tree numbers are positions 0..n-1 in this mart's table list and index tableNumInEdges,
        // tableNumOutEdges and tableMap.
        tableNumList.add(i);
        
        // Set the number of table in and out edges
        tableNumInEdges[i] = 0;
        tableNumOutEdges[i] = 0;
        
        // Store the table
        tableMap.put(i, table);
      }
	    
	  // Put joins in a map
      for (Integer joinID : joinList)
      {
        // The first pass sets directions only for joins with a 1:N side. Only the right flag gives
        // 2 (right points to left), and only the left flag gives 1. When both flags are set, the
        // smaller table points at the larger. Example: left card 1,000,000 and right card 500 give
        // 2; equal cards also give 2. this.joins[joinID] requires every join ID to equal its index
        // in joins.
        WAQTQueryJoin join = this.joins[joinID];
        joinMap.put(joinID, join);
        
        // Get the tables associated with this join
        WAQTTableRef leftTable = this.joinInfo.getTableRef(join.getLeftTableSchema(),  join.getLeftTableName());
        WAQTTableRef rightTable = this.joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
        double leftCard = leftTable.getTableCard();
        double rightCard = rightTable.getTableCard();

        join.putTableNum(1, leftTable.getJoinTreeNum());
        join.putTableNum(2, rightTable.getJoinTreeNum());
        
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Join "  + joinID +
        		  												  " uses left table " + leftTable.getJoinTreeNum() +
        		  												  " and right table " + rightTable.getJoinTreeNum());
        }

        // Start with deterministic join orders
        if (join.get1NJoinLeft() || join.get1NJoinRight())
        {
          // Definite dim-to-fact tables
          if (join.get1NJoinRight())
          {
            // if both sides are 1:N
            if (join.get1NJoinLeft())
            {
              // choose smaller based as dim
              if (leftCard >= rightCard)
              {
                // right points to left
                join.putDirection(2);
              }
              // left points to right
              else
              {
                join.putDirection(1);
              }
            }
            else
            {
              // right points to left
              join.putDirection(2);
            }
          }
          else
          {
            // left points to right
            join.putDirection(1);
          }       
        }
      }
      
      // Find all N to M joins
      for (Integer joinID : joinList)
      {
        // The second pass handles joins with neither 1:N flag, after every 1:N join has a
        // direction. Both tables must be in this mart's tableMap, or the lookups return null.
        WAQTQueryJoin join = this.joins[joinID];
        
        // Get the tables associated with this join
        double leftCard = tableMap.get(join.getTableNum(1)).getTableCard();
        double rightCard = tableMap.get(join.getTableNum(2)).getTableCard();
        WAQTTableRef leftTable = tableMap.get(join.getTableNum(1));
        WAQTTableRef rightTable = tableMap.get(join.getTableNum(2));

        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Join "  + joinID +
                                                                " uses left table " + join.getTableNum(1) +
                                                                " and right table " + join.getTableNum(2));
        }
        
        // Check N to M joins
        if (!join.get1NJoinRight() && !join.get1NJoinLeft())
        {
          // Store data for the first join on the same tables
          WAQTQueryJoin first1NJoin = null;
          WAQTQueryJoin firstNMJoin = null;
          
          // Store the order of join columns in the next join of the same type
          int joinOrder1N = 0;
          int joinOrderNM = 0;
          
          // Look at the joins of the left table
          WAQTTableRef table = tableMap.get(join.getTableNum(1));
          // Only the left table's joins are searched. The first 1:N join on the same tables wins.
          // Failing that, the first already directed N:M join on the same tables is used; failing
          // that, fact flags decide, then cardinality. determineDirection flips the borrowed
          // direction when the match order is 2.
          ArrayList<Integer> tabJoinIDList = table.getJoins();
          
          // Loop through the list
          for (Integer tabJoinID : tabJoinIDList)
          {
            // Make sure it is in the current mart in the list
            if (joinMap.containsKey(tabJoinID))
            {
              if (WIATraceLogger.isTraceEnabled())
              {
                WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Found a join " + tabJoinID +
                                                                      " in mart that is on table " + join.getTableNum(1));
              }

              // Get the join
              WAQTQueryJoin join2 = this.joins[tabJoinID];
              
              // Find the first join that is 1N on one side and is on the same table
              if ((first1NJoin == null) && (join2.get1NJoinRight() || join2.get1NJoinLeft()) && (join.joinOnSameTablesAsJoin(join2) != 0))
              {
                first1NJoin = join2;
                
                // Set the order of the join column
                joinOrder1N = join.joinOnSameTablesAsJoin(join2);
              }
              
              // Find the first join that is N:M and is on the same table
              if ((firstNMJoin == null) && !(join2.get1NJoinRight() || join2.get1NJoinLeft()) && (join.joinOnSameTablesAsJoin(join2) != 0))
              {
                firstNMJoin = join2;
                
                // Set the order of the join column
                joinOrderNM = join.joinOnSameTablesAsJoin(join2);
              }
            }
          }
          
          // Determine the direction of the join
          if (first1NJoin != null)
          {
            // Set the direction
            join.putDirection(determineDirection(first1NJoin.getDirection(),joinOrder1N));
          }
          else
          {
            // An N:M neighbour still at direction 0 gives no guidance, so the fact flags decide
            // next. A fact table on one side only is pointed at; otherwise the smaller table
            // points at the larger, with ties giving 2.
            if ((firstNMJoin != null) && (firstNMJoin.getDirection() != 0))
            {
              // Set the direction
              join.putDirection(determineDirection(firstNMJoin.getDirection(),joinOrderNM));
            }
            // Look to the fact tables and choose their natural direction
            else if (leftTable.getFactInfo() && !rightTable.getFactInfo())
            {
              // right points to left
              join.putDirection(2);
            }
            // left points to right
            else if (!leftTable.getFactInfo() && rightTable.getFactInfo())
            {
              join.putDirection(1);
            }
            else
            {
              // Determine the direction by the cardinality of the tables
              // choose smaller based as dim
              if (leftCard >= rightCard)
              {
                // right points to left
                join.putDirection(2);
              }
              // left points to right
              else
              {
                join.putDirection(1);
              }
            }
          }
        }
        
        // Update the number of edges for each table
        // Check for left to right
        if (join.getDirection() == 1)
        {
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Join " + joinID + " is directed from left to right");
          }
          
          // update in and out edges for the tables involved
          int tableNum = join.getTableNum(2);
          // Every join now has direction 1 or 2. Direction 1 is an out-edge on the left table and
          // an in-edge on the right one; any other value is counted right to left.
          tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
          tableNum = join.getTableNum(1);
          tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
        }
        else
        {
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Join " + joinID + " is directed from right to left");
          }
            
          // update in and out edges for the tables involved
          int tableNum = join.getTableNum(1);
          tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
          tableNum = join.getTableNum(2);
          tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
        }
      }

      // Set a special case
      boolean exitWhile = false;
      
      // Process the edges
      while (!tableNumList.isEmpty() && !joinMap.isEmpty() && !exitWhile)
      {
	    // Find one or more leaf nodes to remove from the transitive closure
	    boolean leavesRemoved = false;
	
	    // Process the table list to find leaves; after a removal the same index holds the next table
	    int i = 0;
	    // i advances only when the table stays, because remove(i) shifts the next table into slot
	    // i. Each outer round strips at least one table or cuts at least one join, so the outer
	    // loop ends.
	    while (i < tableNumList.size())
	    {
          // Get the current table
          Integer tableID = tableNumList.get(i);
          
          // Get all input and output edges
          if (tableNumInEdges[tableID] <= 0)
          {
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Table " + tableID +
                    " has no input edges so remove it");
            }
            // A table with no in-edges is stripped along with all its remaining mart joins. Only
            // joins leaving it (left side with 1, right side with 2) lower the other table's
            // in-count.
            tableNumList.remove(i);
            
            // change the removed leaves flag so we reloop again to check for leaves
            leavesRemoved = true;

            // Check for and remove joins attached to the table
            WAQTTableRef table = tableMap.get(tableID);
            ArrayList<Integer> joinIDList = table.getJoins();
            
            for (Integer joinID : joinIDList)
            {
              if (joinMap.containsKey(joinID))
              {
                if (WIATraceLogger.isTraceEnabled())
                {
                  WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Found a join " + joinID + " with the leaf so remove it as non-cycle join");
                }
                
                WAQTQueryJoin join = joinMap.get(joinID);
                joinMap.remove(joinID);
                
                Integer joinDirection = join.getDirection();
                Integer leftTableID = join.getTableNum(1);
                Integer rightTableID = join.getTableNum(2);
                
                // We found the output edge here
                Integer otherTableID = -1;
                
                if (leftTableID.equals(tableID) && (joinDirection == 1))
                {
                  // move to the other table joined to this one
                  otherTableID = rightTableID;
                }
                else if (rightTableID.equals(tableID) && (joinDirection == 2))
                {
                  // move to the other table joined to this one
                  otherTableID = leftTableID;
                }
                
                // Check to see if an edge update is needed
                if (otherTableID != -1)
                {
                  if (WIATraceLogger.isTraceEnabled())
                  {
                    WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Decrement the input edges count for table " + otherTableID);
                  }
                  
                  // just remove one edge from the table
                  tableNumInEdges[otherTableID] = tableNumInEdges[otherTableID] - 1;
                }
              }
            }
          }
          else if (tableNumOutEdges[tableID] <= 0)
          {
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Table " + tableID +
                    " has no output edges so remove it");
            }
            // This mirrors the case above for a table with no out-edges. Joins entering it (right
            // side with 1, left side with 2) lower the other table's out-count.
            tableNumList.remove(i);

            // change the removed leaves flag so we reloop again to check for leaves
            leavesRemoved = true;

            // Check for and remove joins attached to the table
            WAQTTableRef table = tableMap.get(tableID);
            ArrayList<Integer> joinIDList = table.getJoins();
            
              for (Integer joinID : joinIDList)
              {
                if (joinMap.containsKey(joinID))
                {
                  if (WIATraceLogger.isTraceEnabled())
                  {
                    WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Found a join " + joinID + " with the leaf so remove it as non-cycle join");
                  }
                    
                  WAQTQueryJoin join = joinMap.get(joinID);
                  joinMap.remove(joinID);
                    
                  Integer joinDirection = join.getDirection();
                  Integer leftTableID = join.getTableNum(1);
                  Integer rightTableID = join.getTableNum(2);
                    
                  // We found the output edge here
                  Integer otherTableID = -1;
                    
                  if (rightTableID.equals(tableID) && (joinDirection == 1))
                  {
                    // move to the other table joined to this one
                    otherTableID = leftTableID;
                  }
                  else if (leftTableID.equals(tableID) && (joinDirection == 2))
                  {
                    // move to the other table joined to this one
                    otherTableID = rightTableID;
                  }
                    
                  // Check to see if an edge update is needed
                  if (otherTableID != -1)
                  {
                    if (WIATraceLogger.isTraceEnabled())
                    {
                 	  WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Decrement the output edges count for table " + otherTableID);
                    }
                    
                    // just remove one edge from the table
                    tableNumOutEdges[otherTableID] = tableNumOutEdges[otherTableID] - 1;
                  }
                }
              }
            }
          else
          {
            i++;
          }
        }
      
	    // Leaves were found, so check again if more leaves were made
	    if (leavesRemoved)
	    {
	      if (WIATraceLogger.isTraceEnabled())
          {
	        WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "We found at least one leaf so go back and check if more leaves were made");
          }
	      
	      // Stripping can create new leaves, so the scan repeats before any join is cut.
	      continue;
	    }
	      
	    // No leaf node left to eliminate, so remove joins to break a cycle
	    // Create a stack of join costs sorted by size
	    StackMap<Double, WAQTQueryJoin> joinCostStackMap = new StackMap<Double, WAQTQueryJoin>();
	      
	    // Generate the map of table sizes
	    if ((joinMap != null) && (!joinMap.isEmpty()))
	    {
	      // Create a join array to process
	      WAQTQueryJoin[] joinInfoList = new WAQTQueryJoin[joinMap.size()];
	        
	      // Get the values
	      joinInfoList = joinMap.values().toArray(joinInfoList);
	        
		  // Make a join stack sorted by the cost of the join
	      for (WAQTQueryJoin join : joinInfoList)
  	      {
	        // Costs are computed once per round for all remaining joins, with generalRemoval true
	        // so every dependent join divides the cost. A lower cost means the join is cut first.
	        joinCostStackMap.add(calculateMNJoinRemvovalCost(join.getId(), m, true), join);
          }
	    }
	    else
	    {
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Empty join list found so no need to remove anything");
          }

          // Set the case to exit the while loop
          exitWhile = true;
            
	      break;
	    }      
	      
	    // Remove cheap joins until a virtual tree is generated
        boolean foundLeafInTree = false;
          
	    // StackMap pops the lowest cost first, and joins with equal cost come off last-added
	    // first. Cutting stops at the first join whose removal leaves its target with no in-edges
	    // or its source with no out-edges. The outer loop then strips leaves again.
	    while (!joinCostStackMap.isEmpty() && !foundLeafInTree)
	    {
	      // Find cheapest to delete
	      WAQTQueryJoin removeJoin = joinCostStackMap.pop(joinCostStackMap.firstKey());
        
	      if (WIATraceLogger.isTraceEnabled())
	      {
	        WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Remove cycle join edge " + removeJoin.getId());
	      }
      
	      // Remove join to make a leaf
	      joinMap.remove(removeJoin.getId());
	      joinsToRemove.add(removeJoin.getId());
	        
	      // Update the edge count
	      Integer joinDirection = removeJoin.getDirection();
	      Integer leftTableID = removeJoin.getTableNum(1);
	      Integer rightTableID = removeJoin.getTableNum(2);
            
	      // Set temp variables
	      Integer inputTableID = -1;
          Integer outputTableID = -1;
      
          // Check the direction
          if (joinDirection == 1)
          {
            // tables are listed from left to right in input and output
            inputTableID = rightTableID;
            outputTableID = leftTableID;
          }
          else
          {
            // tables are listed from right to left in input and output
            inputTableID = leftTableID;
            outputTableID = rightTableID;
          }
	        
          // decrement the input and output counters
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Decrement input count of table " + inputTableID +
          		  												  " and output edge count for table " + outputTableID);
          }

          // The cut join's edge is taken off both endpoints. For direction 1 the right table loses
          // an in-edge and the left table an out-edge.
          tableNumInEdges[inputTableID] = tableNumInEdges[inputTableID] - 1;
          tableNumOutEdges[outputTableID] = tableNumOutEdges[outputTableID] - 1;
            
	      // Check if a leaf was generated
	      if ((tableNumInEdges[inputTableID] <= 0) || (tableNumOutEdges[outputTableID] <= 0))
	      {
	        foundLeafInTree = true;
	        
            if (WIATraceLogger.isTraceEnabled())
            {
          	  WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "We were able to generate a leaf input count " + tableNumInEdges[inputTableID] +
          			" and output count " + tableNumOutEdges[outputTableID]);
            }
	      }
	    }
	  }
      
	  // remove all the N:M joins used to eliminate cycles
	  if (joinsToRemove.size() == 0)
	  {
	    if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "No edges removed but not an error");
        }

	    // No cut joins means the mart had no cycle, so its blocks stay.
	    continue;
      }
	  
      // remove the blocks of the joins removed to break cycles
      for (Integer joinID : joinsToRemove)
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Remove cycle join edge " + joinID + " Join info: " + this.joins[joinID]);
        }
	    
        // Get the blocks that intersect the mart
	    ArrayList<Integer[]> blocks = getMartBlocks(this.joins[joinID].getQueryBlockList(), m.getQBlockIDList());

        // If there are blocks in the set to remove, delete them all forever
	    if (blocks.size() > 0)
	    {
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, "breakJoinCycles", "Remove blocks for cycle join edge " + joinID);
          }
          
	      // Only blocks of the cut join that the mart still holds are removed, with removeForever
	      // true. removeBlocks then also drops statements, tables and joins left without blocks.
	      removeBlocks(blocks, m, true);
	    }
  	  }
	}

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "breakJoinCycles", "Finished frefinement join break cycles");
    } 
  }
  
  // Separate joins by building chains
  private void separateMart(Mart inMart, LinkedList<WAQTMart> outMarts)
  {
    // Splits the full mart into groups of tables connected by joins or by a shared query block,
    // emptying inMart's table list as it goes. Groups without joins are dropped.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "separateMart", "Execute the mart separation routine");
    }

	// Make sure the number of joins is valid
	if (this.joins == null)
	{
	  if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "separateMart", "Empty join list");
      }   
	  
	  return;
	}
    
    // Find marts until all tables are accounted for
	int maxMartNum = inMart.getID();
	
    // Each pass moves at least its start table out of inMart, so the loop ends.
    while(!inMart.getTableList().isEmpty())
    {
      // Create a mart to hold joins
      Mart newMart = new Mart(maxMartNum++);
      
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, "separateMart", "Processing Mart name: " + newMart.getName());
      }
        
      // Start at any table
      WAQTTableRef startTable = (WAQTTableRef) inMart.getTableList().get(0);
      
      // Traverse the join tree sorting out the joins in flat mart
      traverseGraph(startTable, inMart, newMart);
      
      // Add statement to mart
      ArrayList<Integer[]> qblockList = newMart.getQBlockIDList();
      
      // Loop through all query blocks
      for (Integer[] b : qblockList)
      {
        // Get qblock
        Integer stmtID = b[0];
        
        // Add statement to mart
        if (!newMart.getStatementIDList().contains(stmtID))
        {
          // Statement IDs come from the moved blocks, and each is listed once.
          newMart.getStatementIDList().add(stmtID);
        }
      }
      
      boolean add = true;
        
      // Make sure the mart has joins
      if (!add || (newMart.getNumJoins() <= 0))
      {
        continue;
      }
	  else
	  {	
    	if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "separateMart", "Added mart " + newMart.getName() + " to the mart list");
        }
      
        // Add the Mart to the mart list
        outMarts.add(newMart);
	  }
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "separateMart", "Finished separate Mart execution");
    }
  }
  
  // Traverse a graph recursively building a mart
  private void traverseGraph(WAQTTableRef startTable, Mart srcMart, Mart destMart)
  {
    // Recursion depth can reach the number of tables in the group.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "traverseGraph", "Execute the traverseGraph routine");
    }
     
    // Add the table
    destMart.getTableList().add(startTable);
    // Removing the table from srcMart before recursing stops revisits, since searchTableAndMerge
    // only recurses into tables still in srcMart.
    srcMart.getTableList().remove(startTable);
    
    // Get all blocks for the table
    ArrayList<Integer[]> stBlocks = startTable.getQblocks();
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceInfo(CLASS_NAME, "traverseGraph", "Traversal for table " + startTable.getTableSchema() + "." +
    		  															    		  startTable.getTableName() + " in Mart " + destMart.getName());
    }

    // Check all of its blocks
    for (Integer[] b: stBlocks)
    {
      // Check to see if references are in block
      if(srcMart.findQblock(b)&!destMart.findQblock(b))
      {
        // add block to block list
        destMart.addQueryBlockId(b[0], b[1]);
        // A block moves the first time one of its tables is reached, and every other srcMart table
        // with the same block is pulled in. So tables sharing a block end up in the same mart even
        // without a join between them.
        srcMart.removeQueryBlockId(b[0], b[1], false);

        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "traverseGraph", "Traversal for stmtid " + b[0] + " blockid " + b[1] + " in Mart " + destMart.getName());
        }
        
        // Keep searching down the tree for more tables that have the same statement and query block id
        ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>(srcMart.getTableList());
        
        for (int j = 0; j < tabList.size(); j++)
        {
          // Get the table
          WAQTTableRef t = (WAQTTableRef) tabList.get(j);
          
          for (Integer[] nb : t.getQblocks())
          {
            if (nb[0].equals(b[0]) && nb[1].equals(b[1]))
            {
              searchTableAndMerge(t, srcMart, destMart);
            }
          }
        }
	  }
    }
    
    // Get all joins associated with the table
    ArrayList<Integer> idxJoins= startTable.getJoins();
    
    for (Integer join: idxJoins)
    {
      // if the source mart contains the join and the destination mart does not
      if(srcMart.getJoinIDList().contains(join)&!destMart.getJoinIDList().contains(join))
      {
        // add joinID to Joinlist
        destMart.getJoinIDList().add(join);
        // A join moves with the first of its tables reached. When findTableInJoin returns 1 the
        // right table is visited next; otherwise the left one is.
        srcMart.getJoinIDList().remove(join);
        
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "traverseGraph", "Traversal for join " + join + " in Mart " + destMart.getName());
        }

        // Get other side of joins
        String tableName = null;
        String tableSchema = null;
        
        // Get the unused table in the join
        if (joins[join].findTableInJoin(startTable.getTableSchema(), startTable.getTableName()) == 1)
        {
          tableName = joins[join].getRightTableName();
          tableSchema = joins[join].getRightTableSchema();
        }
        else
        {
          tableName = joins[join].getLeftTableName();
          tableSchema =  joins[join].getLeftTableSchema();
        }
        WAQTTableRef rTable = this.joinInfo.getTableRef(tableSchema, tableName);
        
        // Search the joined table for more tables and merge
        searchTableAndMerge(rTable, srcMart, destMart);
      }
    }   
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "traverseGraph", "Exit the traverseGraph routine");
    }
  }
  
  // Search a table and merge if necessary
  private void searchTableAndMerge(WAQTTableRef table, Mart srcMart, Mart destMart)
  {
    // Merge in tables not already in the list
    if (srcMart.getTableList().contains(table) && !destMart.getTableList().contains(table))
    {
      // Continue building join graphs
      traverseGraph(table, srcMart, destMart);
    }
  }
  
  /**
   * Marks fact tables and only ever sets the flag, never clears it. If any join in the mart has
   * exactly one 1:N flag, only those joins decide. A join with only the right flag marks its left
   * table; a join with only the left flag marks its right table. Otherwise every table with the
   * most joins (when that exceeds 1) and every table with the largest cardinality is marked, so
   * ties mark several. Flags go on the table refs from joinInfo.
   */
  private void determineFactTables(Mart m)
  {
    // Get the number of 1 to N joins
    boolean found1NJoins = false;
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "determineFactTables", "Start to determine the fact tables");
    }

    // Check for invalid inputs
    if ((dataPool == null) || (stmtPool == null) || (m == null))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "determineFactTables", "Empty WIADataPool");
      }
	    
      return;
    }

    // Get the number of joins
    ArrayList<Integer> idxJoins = m.getJoinIDList();
    
    if ((idxJoins == null) || (idxJoins.isEmpty()))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "determineFactTables", "Empty join list of the mart");
      }
	    
      return;	  
    }
        
  	// Make sure the number of joins is valid
    if (this.joins == null)
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "determineFactTables", "Empty join list in joinInfo");
      }
      
      return;
    }

	// Check for 1:N join on the table
	for (int indx = 0; indx < idxJoins.size(); indx++)
    {
	  int i = idxJoins.get(indx);
	    
	  // use the direction to decide on the fact table
	  if ((this.joins[i].get1NJoinLeft() && !this.joins[i].get1NJoinRight()) ||
			  (!this.joins[i].get1NJoinLeft() && this.joins[i].get1NJoinRight()))
	  {
	    // Found at least one 1:N join
	    found1NJoins = true;
			
	    break;
	  }
	}
		
	// Found at least one 1 to N join
	if (found1NJoins)
	{
	  if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Found at least one 1:N join so use these joins to label fact tables in mart " + m.getName());
      }
      
	  // Find the 1 to N join
	  for (int indx = 0; indx < idxJoins.size(); indx++)
	  {
		// Get the join id
	    int i = idxJoins.get(indx);
		
			// get the table on the N side of the join
			String tableName;
			String schemaName;
			
			if (!this.joins[i].get1NJoinLeft() && this.joins[i].get1NJoinRight())
			{
			  tableName = this.joins[i].getLeftTableName();
			  schemaName = this.joins[i].getLeftTableSchema();
			}
			else if (this.joins[i].get1NJoinRight() || !(this.joins[i].get1NJoinLeft()))
			{
			 continue;
			}
			else
			{
			  tableName =  this.joins[i].getRightTableName();
			  schemaName = this.joins[i].getRightTableSchema();
			}
		  
			// Get the table
			WAQTTableRef joinTable = this.joinInfo.getTableRef(schemaName, tableName);
			
			// Assign the table as a "fact table"
			joinTable.setFactTable(true);
			  		
    		if (WIATraceLogger.isTraceEnabled())
	        {
	          WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Set fact table " + joinTable.getTableSchema() + "." +
	    	  																		          joinTable.getTableName() + " in mart " + m.getName());
	        }
		}
	}
	else
	{
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Found no 1:N joins so find fact tables as " +
      		  "largest table and table in most N:M joins in mart " + m.getName());
      }

	  int maxNumJoins = 0;
	  // Because this starts at 0, every table with cardinality 0 is marked when no table has a
	  // positive cardinality.
	  double maxTabCard = 0;
	    
	  // Do best guess as the fact table to be largest table with most number of joins
	  ArrayList<WAQTTR> tabList = m.getTableList();
	  if (tabList != null)
	  {
	    for (int i = 0; i < tabList.size(); i++)
	    {
		  // Get the number of joins
		  int numJoins = tabList.get(i).getNumJoins();
		    
		  if (numJoins > maxNumJoins)
		  {
		    maxNumJoins = numJoins;
		  }			    
		    
		  tabList.get(i).getTableName();
		  tabList.get(i).getTableSchema();
		    
		  // Get the largest table
		  double tabCard = tabList.get(i).getTableCard();
		    
		  if (tabCard > maxTabCard)
		  {
		    maxTabCard = tabCard;
		  }
	    }
		    
		if (WIATraceLogger.isTraceEnabled())
	    {
	      WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Maxnum N:M joins " + maxNumJoins + " and max table card " + maxTabCard +
	    		  													  " in mart " + m.getName());
	    }
		    
	    for (int i = 0; i < tabList.size(); i++)
	    {
	      // Get the table with the max joins
	      if ((tabList.get(i).getNumJoins() == maxNumJoins) && (maxNumJoins > 1))
	      {
	        tabList.get(i).setFactTable(true);
	        
	        if (WIATraceLogger.isTraceEnabled())
	        {
	          WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Set fact table for max num joins for table " +
	        		  													  tabList.get(i).getTableSchema() + "." +
	        		  													  tabList.get(i).getTableName() + " in mart " + m.getName());
	        }
	      }
			    
		  tabList.get(i).getTableName();
		  tabList.get(i).getTableSchema();
			  
		  // Get the largest table
		  double tabCard = tabList.get(i).getTableCard();
			    
		  if (tabCard == maxTabCard)
		  {
		    tabList.get(i).setFactTable(true);
			      
	        if (WIATraceLogger.isTraceEnabled())
	        {
	          WIATraceLogger.traceInfo(CLASS_NAME, "determineFactTables", "Set fact table for max table card for table " +
	        		  													  tabList.get(i).getTableSchema() + "." +
	        		  													  tabList.get(i).getTableName() + " in mart " + m.getName());
	        }
		  }
	    }
	  }
	}  

	if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "determineFactTables", "Finished fact table determination");
    }
  }
  
  // If there is space inside the accelerator add joins back in and retest
  private boolean enlargeMarts(int maxJoins)
  {
    // This is a greedy refill. Every block left out of any mart is priced by the size its excluded
    // tables would add, sorted cheapest first, and taken back while the total stays under
    // maxMemory. A block comes back only if each join it needs is in the mart, on the mart's
    // excluded join list, or an N:M compound join, which is ignored. Any other missing join
    // rejects the block. Returns true only when tables were moved back.
    boolean addedToMarts = false;
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "enlargeMarts", "When we have space add blocks back into the marts");
    }
    
    // Get the size of the mart
    double totalSize = getMartSize();
    
    // test accept and reject
	ArrayList<Integer> joinsToRemove = new ArrayList<Integer>();

	// Check to see if total size is under memory limit
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Mart size = " + totalSize + " max mem size = " + maxMemory);
    }

    // Nothing to add if we have reached the memory limit
	if (totalSize >= maxMemory)
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceExit(CLASS_NAME, "enlargeMarts", "Total mart size is at the memory limit");
	  }
	  
	  // Sizes are in MB like maxMemory, so a total exactly at the limit adds nothing.
	  return addedToMarts;
	}
		
	// Order the query blocks by add cost
	ArrayList<QBlockInfo> qBlockInfoList = new ArrayList<QBlockInfo>();
	  
	// Get the QBlock list for each mart
	for (WAQTMart mart : martList) 
	{
      for (int q = 0; q < mart.getQBlockIDListNotInMart().size(); q++)
      {
        int stmtID = ((Integer[]) mart.getQBlockIDListNotInMart().get(q))[0];
        int qblockNo = ((Integer[]) mart.getQBlockIDListNotInMart().get(q))[1];
        	  
        // Add costs are computed once here and are not refreshed as blocks move back in.
        double qBlockAddCost = getQBlockCost(stmtID, qblockNo, mart);
    	  
        // Make a tuple with the block and cost	  
    	QBlockInfo info = new QBlockInfo(stmtID, qblockNo, qBlockAddCost, mart);
        	  
    	qBlockInfoList.add(info);
    	}
	}
	  
	// Sort the query block list
	ArrayList<QBlockInfo> sortedList = sortQBlockInfoList(qBlockInfoList);
	  
	// Add blocks to the marts
	for (int i = 0; (i < sortedList.size()) && !(totalSize >= this.maxMemory); i++)
	{
	  QBlockInfo currentQBlock = sortedList.get(i);
	  Mart mart = (Mart) currentQBlock.getMart();
	  
	  // This counts the N:M joins the mart would have with this block's excluded joins and tables.
	  // Blocks over the cap are skipped without being tried.
	  if (numNMJoinsInBlockNotInMart(currentQBlock.getStmtID(), currentQBlock.getQBlockNo(),mart, maxJoins) > maxJoins)
	  {
	    if (WIATraceLogger.isTraceEnabled())
	    {
	      WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Qblock " + currentQBlock.getStmtID() + "." +
	    		  currentQBlock.getQBlockNo() + " exceeds max number of N:M joins so ignore");
	    }
	  }
	  else
	  {
	    // Check to see if the query block is already in the mart
	    if (isQBlockAlreadyInMart(currentQBlock))
	    {	
	      // All of the block's tables are already in the mart, so only its joins come back. This
	      // path adds no tables and makes no size check.
	      if (!joinsToRemove.isEmpty())
	      {
	    	joinsToRemove.clear();
	      }
	    
	      boolean exitLoop = false;
	    
	      // We assume all tables are in the mart due to recursive nature of building join graph
    	  Integer[] block = {currentQBlock.getStmtID(), currentQBlock.getQBlockNo()};
    	  
    	  // Put together the list of table joins not in the mart
    	  for (int t = 0; t < mart.getTableList().size(); t++)
    	  {
    		  WAQTTableRef tabRef = (WAQTTableRef) mart.getTableList().get(t);
    		  
    		  for (Integer jid : tabRef.getJoins())
    		  {
    			  WAQTQueryJoin join = this.joins[jid];
    			  
    			  if (join.findQblock(block) && !mart.getJoinIDList().contains(jid))
    			  {
    				  if (mart.getJoinIDListNotInMart().contains(jid))
    				  {
    					  joinsToRemove.add(jid); // add back removed join that were rejected by initial transitive closure
    				  }
    				  else if (!join.get1NJoinLeft() && !join.get1NJoinRight() && join.getCompound())
    				  {
    					  if (WIATraceLogger.isTraceEnabled())
    					  {
    					    WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Found and ignore an invalid N:M compount join " + jid);
    					  }
    				  }
    				  else
    				  {
    					  // we have an invalid join do nothing and return
    					  if (WIATraceLogger.isTraceEnabled())
    					  {
    					    WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Found an invalid join " + jid + " so ignore the block");
    					  }
    				  
    					  // One join outside the three accepted kinds rejects the whole block,
    					  // dropping any joins collected so far.
    					  joinsToRemove.clear();
    					  exitLoop = true;
    					  break;
    				  }
    			  }
    		  }
    		  
    		  if (exitLoop)
    		  {
    		    break;
    		  }
    	  }
    	  
    	  // Check for no joins being moved
		  if (joinsToRemove.isEmpty())
    	  {
  		    if (WIATraceLogger.isTraceEnabled())
		    {
		      WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "No edges moved since some were excluded form the mart forever");
		    }
  		  
    	    // With no join to restore, the block stays excluded.
    	    continue;
    	  }
    	  
    	  // Remove the block from the mart but not forever
    	  mart.removeQueryBlockIdNotInMart(currentQBlock.getStmtID(), currentQBlock.getQBlockNo());
    	  
    	  for (Integer joinID : joinsToRemove)
  		  {
  	  		if (WIATraceLogger.isTraceEnabled())
		    {
			  WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Move join edge to the mart " + joinID);
		    }
  		  
  	  		// Move the join to the mart
  	  		mart.removeJoinNotInMart(joinID);
  		  }
  	  }
      else
      {
  	    // Check if the total size is too large
    	if ((currentQBlock.getAddCost() + totalSize) > this.maxMemory)
    	{
      	  // Only this path can add tables, so only it checks the block's add cost against the
      	  // remaining room. Example: with 300 MB used and a limit of 320, an add cost of 25 skips
      	  // the block.
      	  continue;
    	}
		  
    	if (!joinsToRemove.isEmpty())
	    {
    	  joinsToRemove.clear();
	    }
  	    
  	    if (WIATraceLogger.isTraceEnabled())
	    {
	      WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Add new block and tables with its joins");
	    }
		  
	    boolean exitLoop = false;
		  
	    // tempList collects the excluded tables that reference the block. They move in only
	    // together with at least one restorable join.
	    ArrayList<WAQTTableRef> tempList = new ArrayList<WAQTTableRef>();
		  
        // Check table list
	    for (int t = 0; t < mart.getTableListNotInMart().size(); t++)
	    {
          // Make sure it is in the table. If not move it.
	      WAQTTableRef tabRef = (WAQTTableRef) mart.getTableListNotInMart().get(t);
		      
		  // Check the block list
		  ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
		      
		  // Check to see if a query block was found for a mart
		  for (Integer[] block: tabBlocks)
		  {
			// Make sure we found this blockID
			if (block[0].equals(currentQBlock.getStmtID()) && block[1].equals(currentQBlock.getQBlockNo()))
			{   
		      // Store the table to be added due to the query block
		      tempList.add(tabRef);
	        			  
	          // Put together the list of table joins not in the mart
	          for (Integer jid : tabRef.getJoins())
	          {
	      		WAQTQueryJoin join = joins[jid];
	      			  
	      		// Only add the join to the move list if the block address contains the join
	      		if (join.findQblock(block) && !mart.getJoinIDList().contains(jid))
   			    {
	      		  if (mart.getJoinIDListNotInMart().contains(jid))
				  {
	      		    joinsToRemove.add(jid); // add back removed join that were rejected by initial transitive closure
				  }
				  else if (!join.get1NJoinLeft() && !join.get1NJoinRight() && join.getCompound())
				  {
	    			if (WIATraceLogger.isTraceEnabled())
	    			{
	    			  WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Found and ignore an invalid N:M compount join " + jid);
	    			}
				  }
				  else
				  {
	    			// we have an invalid join do nothing and return
	    			if (WIATraceLogger.isTraceEnabled())
	    			{
	   				  WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Found an invalid join " + jid + " so ignore the block");
	    			}
	    			
	       			joinsToRemove.clear();
	       			// Rejecting the block also drops the tables gathered for it.
	       			tempList.clear();
	       			exitLoop = true;
	       			break;
				  }
   			    }
	      	  }
			  
	      	  if (exitLoop)
	      	  {
			    break;
			  }
			}
		  }
		  
		  if (exitLoop)
		  {
		    break;
		  }
	    }
		  
		// Move the block, its joins and tables to the mart if all joins are valid
	    if (!tempList.isEmpty() && !joinsToRemove.isEmpty())
	    {
	      // Delete the block from the list we do not want forever
		  addedToMarts = true;
		
          // Remove the block from the mart but not forever
	      mart.removeQueryBlockIdNotInMart(currentQBlock.getStmtID(), currentQBlock.getQBlockNo());
	    
	      // The block, its joins and its tables move together, so the block's tables arrive along
	      // with the joins that reach them.
	      for (Integer joinID : joinsToRemove)
	      {
	        if (WIATraceLogger.isTraceEnabled())
		    {
		      WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "Move join edge to the mart " + joinID);
		    }
	    
	        // Move the join to the mart
	        mart.removeJoinNotInMart(joinID);
	      }		      
		      
	      // Move the table set to the mart
	      for (WAQTTableRef tabRef : tempList)
	      {
	        // Move the table to the mart
	        mart.addTable(tabRef);
		        
	        // Remove the table from the excluded list
	        mart.getTableListNotInMart().remove(tabRef);
	      }
	    }
	    else
	    {
	      if (WIATraceLogger.isTraceEnabled())
		  {
		    WIATraceLogger.traceInfo(CLASS_NAME, "enlargeMarts", "No edges moved since some were excluded form the mart forever");
		  }
	    }
	    
	    // Get the new total size
	    totalSize = getMartSize();
  	  }
      }
	}
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "enlargeMarts", "Finished adding blocks to mart that can fit in the memory limit");
    }
    
    return addedToMarts;
  }
  
  // Determine the size of an individual query block
  private double getQBlockCost(int stmtID, int qBlockNo, WAQTMart mart) 
  {
	double cost = 0;
	    
    ArrayList<WAQTTR> tableRefs = ((Mart)mart).getTableListNotInMart();
    
    for (int i = 0; i < tableRefs.size(); i++)
    {
      WAQTTableRef tabRef = (WAQTTableRef) tableRefs.get(i);
		      
      // Check the block list
      ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
	      
      // Look for the query block
      for (Integer[] block: tabBlocks)
      {
        if (block[0].equals(stmtID) && block[1].equals(qBlockNo))
	    {	  
	      cost = cost + getTableSizeInMart(tabRef, (Mart)mart, false, stmtID, qBlockNo);
	    }
      }
    }
	return cost;
  }
  
  // Determine if the query block is already in the mart
  private boolean isQBlockAlreadyInMart(QBlockInfo currentQBlock) 
  {
	Mart mart = (Mart) currentQBlock.getMart();
	
	// Check all tables
    for (int i = 0; i < mart.getTableListNotInMart().size(); i++)
    {
      WAQTTableRef tabRef = (WAQTTableRef) mart.getTableListNotInMart().get(i);
      
      // Check the block list
      ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
      
      // If we cannot find all of the block in the mart this table awaits addition from some other block
      for (Integer[] block: tabBlocks)
      {
        if (block[0].equals(currentQBlock.getStmtID()) && block[1].equals(currentQBlock.getQBlockNo()))
        {	      
	      return false;
	    }
	  }
	}
	    
	// If we find no tables not in the mart set then the block is ready to be added
	return true;
  }
  
  // test the merge sort algorithm
  @SuppressWarnings("unused")
  private void testSortingAlgorithm()
  {
    int[] sizes = new int[] {23, 456, 234, 762, 1, 0, 55, 6324, 12, 456, 888};
    
    // Build query block entries holding the test costs
	ArrayList<QBlockInfo> qBlockInfoList = new ArrayList<QBlockInfo>();
	  
	for (int i = 0; i < sizes.length; i++)
    {
	  QBlockInfo info = new QBlockInfo(0, 0, (double) sizes[i], null);
      qBlockInfoList.add(info);
	}
	  
	// Sort the query block list
	ArrayList<QBlockInfo> sortedList = sortQBlockInfoList(qBlockInfoList);
	  
	for (int i = 0; i < sortedList.size(); i++)
	{
      System.out.println("cost: " + sortedList.get(i).getAddCost());
	}
  }  
  
  // Sort a query block by add cost
  private ArrayList<QBlockInfo> sortQBlockInfoList(ArrayList<QBlockInfo> infoList)
  {
    // Make the info list an array
	QBlockInfo[] sortArray = new QBlockInfo[infoList.size()];
	
	// Returns a new list in ascending add cost, and the input list is not reordered.
	for (int q = 0; q < infoList.size(); q++)
	{
	  sortArray[q] = infoList.get(q);
	}
	
	// Sort the array; the last argument is the number of items to sort
	mergeSortDivide(sortArray, 0, sortArray.length);
	
	// Return to an array list
	ArrayList<QBlockInfo> tempList = new ArrayList<QBlockInfo>();
	for (int i = 0; i < sortArray.length; i++)
	{
      tempList.add(sortArray[i]);
	}
	
	return tempList;
  }
  
  // Merge sort divide
  private void mergeSortDivide(QBlockInfo[] sortList, int sortListIdx, int endIdx)
  {
    // endIdx is a count, not an end index. Example: 11 items split into 5 and 6, and the second
    // call starts at sortListIdx + 5.
    if (endIdx > 1)
    {
      int firstHalfCount = endIdx / 2;
      int secondHalfCount = endIdx - firstHalfCount;
      
      // Divide the problem in half
      mergeSortDivide(sortList, sortListIdx, firstHalfCount);
      mergeSortDivide(sortList, sortListIdx + firstHalfCount, secondHalfCount);
      
      // Compute the merge of the problem
      mergeSortProcess(sortList, sortListIdx, firstHalfCount, secondHalfCount);
    }
  }
  
  // Merge two sorted sublists into a single sorted sublist
  private void mergeSortProcess(QBlockInfo[] sortList, int sortListIdx, int firstTotal, int secondTotal)
  {
    // Store a temporary place to hold this merge
    QBlockInfo[] tempList = new QBlockInfo[firstTotal + secondTotal];
    
    // The number of items copied
    int count = 0;
    
    // The number copied in the first half of the sorted set
    int firstCount = 0;
    
    // The number copied in the second half of the set
    int secondCount = 0;
    
    // While there is more numbers to sort, copy them in sorted order
    while ((firstCount < firstTotal) && (secondCount < secondTotal))
    {
      // Select the smaller number
      if (sortList[sortListIdx + firstCount].getAddCost() < sortList[sortListIdx + firstTotal + secondCount].getAddCost())
      {
        // Copy the value and go to the next item
        tempList[count++] = sortList[sortListIdx + firstCount++];
      }
      else
      {
        // Equal costs take the right-hand item first, so ties do not keep input order.
        tempList[count++] = sortList[sortListIdx + firstTotal + secondCount++];
      }
    }
    
    // Copy all remaining numbers
    while (firstCount < firstTotal)
    {
      tempList[count++] = sortList[sortListIdx + firstCount++];
    }
    
    // Copy all remaining number
    while (secondCount < secondTotal)
    {
      tempList[count++] = sortList[sortListIdx + firstTotal + secondCount++];
    }
    
    // Copy them all back to the main sort list
    for (int i = 0; i < firstTotal + secondTotal; i++)
    {
      // Writes the merged run back over the slice from sortListIdx to sortListIdx + firstTotal +
      // secondTotal.
      sortList[sortListIdx + i] = tempList[i];
    }
  }

  /**
   * This class is used to rank query blocks by their cost to add
   */
  private class QBlockInfo
  {
    // fields used to make a key
    private int stmtID;
    private int qBlockNo;
    
    private double addCost;
    
    // The mart the block belongs to
    private WAQTMart mart;
    
    QBlockInfo(int stmtID, int qBlockNo, double addCost, WAQTMart mart)
    {
      this.stmtID = stmtID;
      this.qBlockNo = qBlockNo;
      
      this.addCost = addCost;
      this.mart = mart;
    }
    
    int getStmtID()
    {
        return stmtID;
    }
    
    int getQBlockNo()
    {
        return qBlockNo;
    }
    
    double getAddCost()
    {
      return addCost;
    }
    
    WAQTMart getMart()
    {
      return this.mart;
    }
  }
  
  // Populate dependencies
  private void populateDependencies()
  {
	// Loop through each mart and populate dependencies
	for (WAQTMart waqtm : this.martList)
	{
	  // For each mart join, records every other join on either of its tables as a dependent,
	  // including joins outside the mart. The removal costs divide by these counts. Both tables
	  // must be found in the mart, since they are dereferenced.
	  Mart m = (Mart) waqtm;
      
	  for (Integer joinID: m.getJoinIDList())
	  {
        WAQTTableRef leftTable = m.getTablebyID(this.joins[joinID].getLeftTableSchema(),this.joins[joinID].getLeftTableName());
	        
        for (Integer depJoinID : leftTable.getJoins()) 
        {
          if (!joinID.equals(depJoinID))
          {
            this.joins[joinID].setDependentJoin(depJoinID);
          }
        }
	        
        WAQTTableRef rightTable = m.getTablebyID(this.joins[joinID].getRightTableSchema(), this.joins[joinID].getRightTableName());
	        
        for (Integer depJoinID : rightTable.getJoins())
        { 
          if (!joinID.equals(depJoinID))
          {
            this.joins[joinID].setDependentJoin(depJoinID);
          }
        }
	  }
    }
  }
  
  // Calculate the cost of removing a join
  private double calculateMNJoinRemvovalCost(Integer joinID, Mart m, boolean generalRemoval) 
  {
    // Get all blocks for mart and all blocks for this join
    ArrayList<Integer[]> martBlocks = m.getQBlockIDList();
    // Gives a join's removal cost: the value lost by the mart blocks it is in, minus the scan cost
    // saved, spread over 1 plus the counted dependent joins. generalRemoval true counts every
    // dependent join; false counts only N:M ones. Example: a block cost of 90 with two counted
    // dependents gives 90 / 3 = 30. Lower values are removed first.
    ArrayList<Integer[]> joinBlocks = this.joins[joinID].getQueryBlockList();
    ArrayList<Integer[]> intersectBlocks = new ArrayList<Integer[]>();
    
    // Get the intersection of the block lists
    for (Integer[] blockID: joinBlocks)
    {
      for (int pos=0; pos < martBlocks.size(); pos++)
      {
        // Add this block to the set
        if (blockID[0].equals(martBlocks.get(pos)[0]) && blockID[1].equals(martBlocks.get(pos)[1]))
        {
          intersectBlocks.add(blockID);
          break;
        }
      }
    }
   
    // divide the cost by the number of dependent joins
    // we are counting this join so start with a count of 1 dependent join
    int dependentJoinCount = 1;
    
    // Look at the dependent edges
    for (Integer depJoinID: this.joins[joinID].getDependentJoins())
    {
      // a general removal counts all dependent joins, otherwise only N:M dependent joins count
      if (generalRemoval || (!this.joins[depJoinID].get1NJoinLeft() && !this.joins[depJoinID].get1NJoinRight()))
      {
        dependentJoinCount++;
      }
    }
    
    double blockCost = calculateBlockRemovalCost(intersectBlocks, m);
    
    // Return cost of tables
    if (dependentJoinCount != 0)
    {
      return blockCost / dependentJoinCount;
    }
    else
    {
      return Double.MAX_VALUE;
    }   
  }
  
  // used to calculate the individual cost per block removal
  private double calculateBlockRemovalCost(ArrayList<Integer[]> blocks, Mart m)
  {
    // Each distinct statement in blocks adds cost times frequency divided by its query block
    // count. This happens once, however many of its blocks are listed. Example: cost 200,
    // frequency 3 and 4 blocks give 150. stmtQblockCount must hold every such statement. The saved
    // scan cost is subtracted once per listed block a mart table is in, so the result can be
    // negative.
    double dbBlockCost = 0;
    ArrayList<Integer> queries = new ArrayList<Integer>();
    
    // Add all blocks
    for (Integer[] b : blocks)
    {
      // get the statement
      if (!queries.contains(b[0]))
      {
        queries.add(b[0]);

        // Get all the costs for blocks that are not supported anymore
        dbBlockCost = dbBlockCost + (calculateQueryExecutionCost(b[0])/this.stmtQblockCount.get(b[0]));
      }
    }
    
    double savedScanCost = 0;
    
    // Find the tables affected
    for (WAQTTR waqtt : m.getTableList())
    {
      WAQTTableRef t = (WAQTTableRef) waqtt;
      
      for (Integer[] b : blocks)
      {
        if(t.findQblock(b))
        {
          // The table is referenced in a query block. Find each query block and add the cost
          savedScanCost = savedScanCost + calculateTableScanCosts(queries, t);
        }
      }
    }
    
    return (dbBlockCost - savedScanCost);
  }
  
  // Calculate the total query execution cost
  private double calculateQueryExecutionCost(Integer q)
  {
    // A missing pool or statement counts as zero cost.
    if (this.stmtPool == null)
    {
      return 0;
    }
    
    WAQTStatementImpl stmt = this.stmtPool.get(q);
    
    if (stmt == null)
    {
      return 0;
    }
    else
    {
      return (stmt.getOriginalCost() * stmt.getFrequency());
    }
  }
  
  // Calculate the cost of a table scan 
  private double calculateTableScanCosts(ArrayList<Integer> stmtIDList, WAQTTableRef t)
  {
    // count is the number of the table's statements among those losing blocks, at least 1, and a
    // non-positive cardinality counts as 1. Example: 4 workers, count 2 and card 1,000,000 give
    // 1e-6 * 0.5 / 4 * 2 * 1,000,000 = 0.25. workerNodes divides here, so it is expected to be
    // positive.
    double count = 0;
    
    for (Integer stmtID : t.getStmtList())
    {
      if (stmtIDList.contains(stmtID))
      {
    	count = count + 1;
      }
    }
    
    // Base the calculation on at least one statement, if this table exists in a
    // mart and there are no statements being taken out of the picture
    if (count == 0)
    {
      count = 1;
    }
    
    // Return cost of tables
    double card = t.getTableCard();
    
    if (card <= 0)
    {
      card = 1;
    }
    
    // Weighted tuple scan cost spread across the worker nodes
    return TUPLESCANCONSTANT * ACCELCOSTWEIGHT / workerNodes * count * card;
  }
  
  // Calculate the cost of removing the table
  private double calculateTableRemovalCost(WAQTTableRef table, Mart m)
  {
    // Gives cost per MB kept: the removal cost of the table's mart blocks, divided by the total
    // size of all marts less a removed set. That set is the table plus every mart table sharing
    // none of those blocks, and the divisor is floored at 1. Example: cost 50, total 400 MB and a
    // removed set of 150 MB give 50 / 250 = 0.2. The getMartSize call also refreshes stored sizes.
    double queryCost = 0;
    double removalSize = 0;
    
    // Get a list of tables
    ArrayList<WAQTTableRef> deletedTables = new ArrayList<WAQTTableRef>();
    ArrayList<Integer[]> blocks = getMartBlocks(table.getQblocks(), m.getQBlockIDList());
    
    if (blocks != null)
    {
      queryCost = calculateBlockRemovalCost(blocks, m);
    }
    
    // Compute the total table size
    deletedTables.add(table);
    
    // Find all tables to remove
    for (WAQTTR waqtt : m.getTableList())
    {
      WAQTTableRef t = (WAQTTableRef) waqtt;

      // Check the block list
      ArrayList<Integer[]> intersectBlocks = getMartBlocks(t.getQblocks(), blocks);
      
      // Check to see if a query block was found for a mart
      if ((intersectBlocks == null) || (intersectBlocks.isEmpty()))
      {
        deletedTables.add(t);
      }
    }
    
    if (deletedTables != null)
    {
      removalSize = removalSize + this.getSubsetSize(deletedTables, m);
    }
    
    double deltaSize = getMartSize() - removalSize;
        
    if (deltaSize <= 0)
    {
      deltaSize = 1;
    }
    
    return queryCost / deltaSize;
  }
  
  // used to determine if the table in a particular join is the only way to the dependent dimension
  private boolean isTableOnlyDependent(WAQTTableRef t)
  {
    // Returns true when none of the table's joins leaves it; side 1 with direction 1, or side 2
    // with direction 2, makes it false. All joins on the table are checked, including ones outside
    // the mart. A table with no joins counts as only dependent.
    boolean isDependentOnly = true;
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "isTableOnlyDependent", "Table: " + t.getTableSchema() + "." + t.getTableName());
    }

    // Check the join that has the table we want to test
    ArrayList<Integer> tabJoins = t.getJoins();
    
    for (int i = 0; i < tabJoins.size(); i++)
    {
      int whichSide = this.joins[tabJoins.get(i)].findTableInJoin(t.getTableSchema(), t.getTableName());
      int direction = this.joins[tabJoins.get(i)].getDirection();
      
      if ((whichSide == 1) && (direction == 1))
      {
        isDependentOnly = false;
        break;
      }
      else if ((whichSide == 2) && (direction == 2))
      {
        isDependentOnly = false;
        break;
      }
    }
    
    // We qualify as only dependent
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "isTableOnlyDependent", "isDependentOnly = " + isDependentOnly);
    }
    
    return isDependentOnly;
  }
  
  // The data returned is in megabytes
  private double getTableSizeInMart(WAQTTableRef t, Mart m, boolean findAll, int stmtID, int qBlockNo)
  {
	// Estimates one table's accelerator footprint in MB. This is dictionary bytes for
	// low-cardinality columns plus tuple bytes, multiplied by workerNodes unless the table is a
	// fact table for which isTableOnlyDependent holds. findAll true sizes every column any mart
	// statement uses, and stmtID and qBlockNo are then ignored. findAll false sizes only the
	// columns that query block uses.
	if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "getTableSizeInMart", "Get all mart sizes findAll " + findAll + " stmtid " + stmtID + " qblockNo " + qBlockNo);
    }

    if ((t == null) || (m == null))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "getTableSizeInMart", "Get table mart size empty table or mart");
      }
      
      return 0;
    }
    
    // Get the table 
    WIATableData tab = this.dataPool.getTable(t.getTableSchema(), t.getTableName());

    if (WIATraceLogger.isTraceEnabled() && (tab != null))
    {
      WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Get the table size in the mart for table " +
    		  													 tab.getCreator() + "." +
    		  													 tab.getName());
    }
    
    // If the table is missing or has no cardinality it takes no space
    if ((tab == null) || (tab.getCardinality() <= 0))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "getTableSizeInMart", "Get table mart size is empty since the table card is <= 0");
      }
    
      return 0;
    }
    
    // Check each column
    double dictSize = 0;
    double tableTupleWidth = 0;
    
    // Get the list of columns we want to use
	ArrayList<Integer> columns = null;
    
    // Get all columns in the mart for a table
    if (findAll)
    {
      columns =  getColumnsForTableInMart(m, tab);
    }
    // Use only one statement to test what if - note this faster than calling the previous function with less columns
    else
    {
      columns = getColumnsForTableInStmt(tab, stmtID, qBlockNo);
    }
    
    if ((columns == null) || (columns.isEmpty()))
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, "getTableSizeInMart", "column list is empty");
      }
    
      return 0;
    }
    
    ArrayList<ArrayList<Integer>> uniqKeys = t.getUniqueKeys();
    
    // Get all columns
    for (Integer colID : columns)
    {
      for (WIAColumnData c : tab.getColumnDatas())
      {
        if (c.getID() == colID)
        {
          // Missing statistics fall back to defaults. A non-positive column cardinality takes the
          // table cardinality. A non-positive length becomes 4 bytes and also takes the table
          // cardinality.
          double colCard = c.getCardinality();
          double colLen = c.getLength();
          
          if (WIATraceLogger.isTraceEnabled())
          {
        	WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Column ID " + colID +
        			                                                       " col name " + c.getName() +
        			                                                       " Colcard " + colCard +
        			                                                       " col len " + colLen);
          }
        
          // Compute sizes
          if (colCard <= 0)
          {
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Column card is <= 0 so use table card " + tab.getCardinality());
            }
     
            colCard = tab.getCardinality();
          }
                
          if (colLen <= 0)
          {
            // Assume col length of 4
        	colLen = 4;
        	
        	if (WIATraceLogger.isTraceEnabled())
        	{
              WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Column len <= 0 so use length 4");
        	}
        	
        	colCard = tab.getCardinality();
          }
            
          // Compute placeholder value
          double bitLength = Math.ceil(Math.ceil(Math.log(colCard)/Math.log(2)) / (BYTE));
          
          // choose between placeholder or real value
          boolean isKey = false;
          
          // Check if the column is part of a key
          for (int i = 0; i < uniqKeys.size(); i++)
          {
            // Find the column as a simple key
            if ((uniqKeys.get(i).size() == 1) && uniqKeys.get(i).contains(colID))
            {
              // Only a single-column unique key raises the dictionary limit; a column inside a
              // multi-column key counts as non-key.
              isKey = true;
              
              break;
            }
          }
          
          // Determine whether or not the column is stored in dictionary or inline
          if ((isKey && (colCard < MAXIMUM_NUMBER_HISTOGRAM_KEY_ITEMS)) || (!isKey && (colCard < MAXIMUM_NUMBER_HISTOGRAM_ITEMS)))
          {
            // A dictionary-encoded column stores each distinct value once at full length in the
            // dictionary. Each row then holds a code of ceil(ceil(log2(card)) / 8) bytes. Example:
            // card 1,000 and length 20 give a 20,000-byte dictionary and a 2-byte code (10 bits);
            // card 1 gives a 0-byte code.
            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Column to be added to the dictionary");
            }
          
            // Add dictionary size
            dictSize = dictSize + (colLen * colCard);
            
            // Add the placeholder value
            tableTupleWidth = tableTupleWidth + bitLength; 
          }
          // Add the column length to the tuple width
          else
          {
            // At or above the limit, the value is stored inline at full length in every row.
            tableTupleWidth = tableTupleWidth + colLen;
          }
         }
      }
    }
 
    // Apply a factor based on if the table is split across the worker nodes or replicated to each node
    double tableSize = tableTupleWidth * tab.getCardinality();
    
    if (WIATraceLogger.isTraceEnabled())
    {
    	WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Mart table size for runtime sizing is: " + tableSize + " and the dictionary size is " + dictSize);
    }
    
    // Every worker gets a full copy of each dictionary. Other tables are copied to every worker as
    // well. Only a fact table for which isTableOnlyDependent holds keeps a single copy spread
    // across workers. Example: 10-byte rows, 1,000,000 rows and 4 workers give 40,000,000 bytes,
    // about 38.1 MB.
    dictSize = (dictSize * workerNodes);
    
    if (!t.getFactInfo() || (t.getFactInfo() && !isTableOnlyDependent(t)))
    {
      // Account for replicated dimensions
      tableSize = (tableSize * workerNodes);
      
      if (WIATraceLogger.isTraceEnabled())
      {
    	WIATraceLogger.traceInfo(CLASS_NAME, "getTableSizeInMart", "Non-fact Mart table size for runtime sizing is: " + tableSize + " and the dictionary size is " + dictSize + " on " + workerNodes + " data blades.");
      }
    }
    // Otherwise, the fact table is split across the worker nodes
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "getTableSizeInMart", "Get table mart size " + ((tableSize + dictSize) / MBYTE));
    }

    return ((tableSize + dictSize) / MBYTE);
  }
  
  // get the mart size in MBytes
  private double getMartSize()
  {
    // Returns the total in MB over all marts. It also stores each table's size and each mart's
    // memory size, so every call refreshes those values from the current table lists.
    double martSize = 0;
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "getMartSize", "Get all mart sizes");
    }

    // Compute mart size
    for (WAQTMart waqtm : this.martList)
    {
      double singleMartSize = 0;
      Mart m = (Mart) waqtm;
      
      for (WAQTTR waqtt : m.getTableList())
      {
        WAQTTableRef t = (WAQTTableRef) waqtt;
        
        // Compute the size of the table
        double tableSize = getTableSizeInMart(t, m, true, -1, -1);
                
        // Add to set size
        singleMartSize = singleMartSize + tableSize;
        
        // Store the size
        t.setTableSize(tableSize);
      }
      
      // Add to total size
      martSize = martSize + singleMartSize;
      
      // Store the individual mart dataset size
      m.setMemorySize(singleMartSize);
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "getMartSize", "Get all mart sizes");
    }
    
    return martSize;
  }
  
  // get the size of a subset of mart tables in MBytes
  private double getSubsetSize(ArrayList<WAQTTableRef> tabList, Mart m)
  {
    // Uses the same per-table sizing as getMartSize, but stores nothing.
    double subsetSize = 0;
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "getSubsetSize", "Get subset mart sizes");
    }
    
    // Compute the size
    for (WAQTTableRef t : tabList)
    {
      // Compute the size of the table
      double tableSize = getTableSizeInMart(t, m, true, -1, -1);
                
      // Add to set size
      subsetSize = subsetSize + tableSize;
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "getSubsetSize", "Get subset mart sizes");
    }
    
    return subsetSize;
  }
  
  // method to find all columns in a set of statements that refer a single table
  private ArrayList<Integer> getColumnsForTableInMart(Mart m, WIATableData table)
  {
    // Gives the union of the table's referenced columns over every statement of the mart and any
    // query block, matched by internal table ID. Each column appears once.
    ArrayList<Integer> columns = new ArrayList<Integer>();
    
    // empty input
	if ((m == null) || (table == null))
	{
	  return columns;
	}
    
	// Get all statments
	ArrayList<Integer> stmtList = m.getStatementIDList();
	
	if (stmtList != null)
	{
	  // Get the columns in each statement
	  for (int i = 0; i < stmtList.size(); i++)
	  {
	    // Get the tables for each statement
	    WIATableRefData[] tableRefs = this.dataPool.getTableRefs(stmtList.get(i));
	    
	    // Are there any table refs
	    if (tableRefs != null)
	    {
	      // Loop through each table to see if it matches
	      for (int j = 0; j < tableRefs.length; j++)
	      {
	    	// Use the table's internal ID, do not bother with schema and  table name
	    	if (table.getID() == tableRefs[j].getTableID())
	    	{
	    	  // Add columns to the columnt list
	    	  for (WIAColumnRefData c : tableRefs[j].getColRefDatas())
	    	  {
	    	    Integer colID = c.getColumnID();

	    	    // add the column if it is not already there
	    	    if (!columns.contains(colID))
	    	    {
	    	      columns.add(colID);
	    	    }
	    	  }
	    	}
	      }
	    }
	  }
	}
	
    return columns;
  }
  
  // method to find all columns of a query block that refer a single table
  private ArrayList<Integer> getColumnsForTableInStmt(WIATableData table, int stmtID, int qBlockNo)
  {
    // Does the same, limited to refs in the given query block.
    ArrayList<Integer> columns = new ArrayList<Integer>();
    
    // empty input
	if (table == null)
	{
	  return columns;
	}
    
	// Get the table refs of the statement
	WIATableRefData[] tableRefs = this.dataPool.getTableRefs(stmtID);
	    
	// Are there any table refs
	if (tableRefs != null)
	{
	  // Loop through each table to see if it matches
	  for (int j = 0; j < tableRefs.length; j++)
	  {
	    // Use the table's internal ID, do not bother with schema and  table name
	    if ((table.getID() == tableRefs[j].getTableID()) && (tableRefs[j].getQBlockNo() == qBlockNo))
	    {
	      // Add columns to the columnt list
	      for (WIAColumnRefData c : tableRefs[j].getColRefDatas())
	      {
	    	Integer colID = c.getColumnID();

	     	// add the column if it is not already there
	    	if (!columns.contains(colID))
	    	{
	    	  columns.add(colID);
	    	}
	      }
	    }
      }
	}
	
    return columns;
  }
  
  // count the number of N:M joins jon a mart
  // do this without using a transitive closure
  // every combination of M to N tables needs to be multiplied against the cross product of joins
  // to get a number of paths in a valid table. This is not n^2.
  private int countNumNMJoins(Mart m, ArrayList<Integer> joinList, ArrayList<WAQTTR> tabList, int maxJoins)
  {
	// use the mart to determine the number of joins
	int numJoins = 0;
	// Counts the N:M joins the mart would need, including those reached through paths from fact
	// tables. tabNumPool maps each table's join-tree number, set in breakJoinCycles, to its row
	// here. So both tables of every join in joinList must be in tabList and already numbered, or
	// the lookups below return null and unboxing fails.
	HashMap<Integer, Integer> tabNumPool = new HashMap<Integer, Integer>();
	    
	if ((joinList == null) || (joinList.isEmpty()) ||
	    (tabList == null || tabList.isEmpty()))
	{
	  return numJoins;
	}
	    
    // Create a set of joins with the corresponding number of join and paths
	Integer[][] numPaths = new Integer[tabList.size()][tabList.size()];
	Integer[][] numNMEdges = new Integer[tabList.size()][tabList.size()];

	for (int i = 0; i < tabList.size(); i++)
    {
      // Get the tables
      WAQTTableRef tabRef = (WAQTTableRef) tabList.get(i);
      tabNumPool.put(tabRef.getJoinTreeNum(), i);
      
      // fill in the matrix
      for (int j = 0; j < tabList.size(); j++)
      {
          numPaths[i][j] = 0;
          numNMEdges[i][j] = 0;
      }
    }
	    
    for (Integer join : joinList)
    {
      // Get the tables
      int leftTable = -1;
      int rightTable = -1;
      
      // Matrix entries run against the edge direction used in breakJoinCycles. A direction 2 join
      // (right points to left there) is counted at [left][right], and a direction 1 join at
      // [right][left]. Joins still at direction 0 are left out.
      if (this.joins[join].getDirection() == 2)
      {
        leftTable = this.joins[join].getTableNum(1);
        rightTable = this.joins[join].getTableNum(2);
      }
      else if (this.joins[join].getDirection() == 1)
      {
        rightTable = this.joins[join].getTableNum(1);
        leftTable = this.joins[join].getTableNum(2);
      }
      else
      {
        continue;
      }
      
      // Make sure the table is in the table pool
      if ((leftTable < 0) || (rightTable < 0))
      {
        continue;
      }
          
      // Convert the ids to indexes
      int leftIndex = tabNumPool.get(leftTable);
      int rightIndex = tabNumPool.get(rightTable);
      
      numPaths[leftIndex][rightIndex] = numPaths[leftIndex][rightIndex] + 1;
      
      // concatenate the joins together
      if(!this.joins[join].get1NJoinLeft() && !this.joins[join].get1NJoinRight())
      {
        // numNMEdges keeps only N:M joins per table pair, while numPaths counts every directed
        // join. So 1:N joins extend paths but are never counted themselves.
        numNMEdges[leftIndex][rightIndex]= numNMEdges[leftIndex][rightIndex] + 1;
        numJoins++;
      }
    }
    
    // cap off the number of joins allowed to ensure OUT OF MEMORY ERROR does not happen
    if (numJoins > maxJoins)
    {
      // This exit comes before the cubic closure below. When the direct N:M joins alone exceed the
      // cap, their count already satisfies the callers' "> maxJoins" tests.
      return numJoins;
    }
    
    // transitive closure
    for (int i = 0; i < tabList.size(); i++)
    {
      // Path counts are extended in place, so paths added earlier in the same pass take part in
      // later products. Example with entries [0][1] = 1 and [1][2] = 1: at i=0, j=1 the entry
      // [0][2] becomes 0 + 1*1 = 1.
      for (int j = 0; j < tabList.size(); j++)
      {
        // Find non-zero path edges
        if (numPaths[i][j] > 0)
        {
          // Extend the number of paths
          for (int k = 0; k < tabList.size(); k++)
          {
            // Find non-zero paths as well
            if (numPaths[j][k] > 0)
            {
              // We have a path to make here
              numPaths[i][k] = numPaths[i][k] + (numPaths[i][j] * numPaths[j][k]);
            }
          }
        }
      }
    }
      
    // get a count of the total number of raw table edges and multiply them by the paths
    for (int i = 0; i < tabList.size(); i++)
    {
      WAQTTableRef table = (WAQTTableRef) tabList.get(i);
      int tabNum = table.getJoinTreeNum();
      int tabID = tabNumPool.get(tabNum);
        
      // If valid fact table then add to join total
      if (table.getFactInfo())
      {
        for (int j = 0; j < tabList.size(); j++)
        {
          for (int k = 0; k < tabList.size(); k++)
          {
            // For each fact table, every N:M edge at the end of a path from it is counted once per
            // path. Continuing the example with row 0 as the fact table and the [1][2] join being
            // N:M: numPaths[0][1] * numNMEdges[1][2] = 1 is added to the 1 direct N:M join, giving
            // 2.
            numJoins = numJoins + (numPaths[tabID][k] * numNMEdges[k][j]);
          }
        }
      }
    }
	
	return numJoins;
  }
  
  // count the number of real N:M joins
  private int numNMJoins(Mart m, int maxJoins)
  {
    return countNumNMJoins(m, m.getJoinIDList(), m.getTableList(), maxJoins);   
  }
  
  // count the number of N:M joins in a block which are not attached to a mart
  private int numNMJoinsInBlockNotInMart(int stmtID, int blockID, Mart m, int maxJoins)
  {
    // Counts as if the block came back. That means the mart's joins and tables, plus the excluded
    // joins covering the block, plus the excluded tables with a join covering it that is not yet
    // in the mart. It works on new lists, so the mart's own lists are unchanged.
    int numJoins = 0;
    Integer[] block = {stmtID,blockID};

    // Create big list of joins for the mart
    ArrayList<Integer> joinList = new ArrayList<Integer>();
    ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>();
    
    if (m == null)
    {
      return numJoins;
    }
    
    joinList.addAll(m.getJoinIDList());
    tabList.addAll(m.getTableList());
    
    for (Integer jid : m.getJoinIDListNotInMart())
    {
      WAQTQueryJoin join = this.joins[jid];
      
      // Store only joins not already in the mart
      if (join.findQblock(block) && (!m.getJoinIDList().contains(jid)) && !joinList.contains(jid))
      {
        joinList.add(jid);
      }
    }
    
    // get attached tables from joins that are not yet in the mart
    for (WAQTTR tab : m.getTableListNotInMart())
    {
      WAQTTableRef tabRef = (WAQTTableRef) tab;
      
      for (Integer jid : tabRef.getJoins())
      {
        WAQTQueryJoin join = this.joins[jid];
        
        // Store only tables attached to joins that are not already in the mart
        if (join.findQblock(block) && (!m.getJoinIDList().contains(jid)) && (!tabList.contains(tab)))
        {
          tabList.add(tab);
        }
      }
    }
    
    // call the real work of the method
    numJoins = countNumNMJoins(m, joinList, tabList, maxJoins);
    joinList = null;
    tabList = null;
    
    return numJoins;
  }
  
  // get the set of blocks intersecting the full mart
  private ArrayList<Integer[]> getMartBlocks(ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
  {
	// Gives the intersection by statement and block number, keeping inBlocks' order and entries. A
	// block listed twice in inBlocks appears twice.
	ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
	
	// Get the intersection of the block lists
	for (Integer[] blockID: inBlocks)
	{
      for (int pos=0; pos < martBlocks.size(); pos++)
      {
    	// Add this block to the set
    	if (blockID[0].equals(martBlocks.get(pos)[0]) && blockID[1].equals(martBlocks.get(pos)[1]))
        {
          outBlocks.add(blockID);
          break;
        }
      }
	}
	
	return outBlocks;
  }
  
  // Get the set not intersecting the full mart
  private ArrayList<Integer[]> getSetNotInMartBlocks(ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
  {
	// Works in the reverse direction, returning mart blocks absent from inBlocks in martBlocks'
	// order.
	ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();

	boolean found = false;
	
	// Get the mart blocks missing from the input blocks
	for (int pos=0; pos < martBlocks.size(); pos++)
    {
      found = false;
        
      for (Integer[] blockID: inBlocks)
	  {
    	// Look for a block to match the block and note that it matched here
    	if (blockID[0].equals(martBlocks.get(pos)[0]) && blockID[1].equals(martBlocks.get(pos)[1]))
        {
    	  found = true;
          break;
        }
      }
      
      // Add the item not found
      if (!found)
      {
        outBlocks.add(martBlocks.get(pos));
      }
	}
	
	return outBlocks;
  }
  
  // Remove a set of blocks from the statement and mart possibly forever
  private void removeBlocks(ArrayList<Integer[]> inBlocks, Mart m, boolean removeForever)
  {
	// After removing the blocks, this cascades to statements with no block left, then to tables
	// and joins with no block left in the mart. removeForever is passed to every removal. Cycle
	// breaking and fact pruning pass true; the size and N:M reductions pass false.
	if (WIATraceLogger.isTraceEnabled())
    {
	  WIATraceLogger.traceEntry(CLASS_NAME, "removeBlocks", "Remove blocks from a mart with removeForever = " + removeForever);
    }

    for (Integer[] b : inBlocks)
    {
      if (WIATraceLogger.isTraceEnabled())
      {
    	WIATraceLogger.traceInfo(CLASS_NAME, "removeBlocks", "Remove qblock with stmt id " + b[0] + " and qblock id " + b[1]);
      }
        
      m.removeQueryBlockId(b[0], b[1], removeForever);
    }
    
    // Remove statements that no longer have blocks in the mart
    ArrayList<Integer[]> qblockIDList = m.getQBlockIDList();
    // These are snapshots via toArray, because the removals change these lists while they are
    // scanned.
    Object[] stmtIDList = m.getStatementIDList().toArray();
    
    // Cycle through the statement IDs in the mart
    for (int i = 0; i < stmtIDList.length; i++)
    {
      Integer stmtID = (Integer) stmtIDList[i];
      Boolean found = false;
      
      // Use the block list to find all statements
      for (Integer[] b: qblockIDList)
      {
        if (b[0].equals(stmtID))
        {
          found = true;
        }
      }
      if (!found)
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "removeBlocks", "Remove stmt id " + stmtID);
        }
        
        m.removeStatement(stmtID, removeForever);
      }
    }
    
    // Remove unsupported tables
    Object[] tabList = m.getTableList().toArray();
    
    for (int i = 0; i < tabList.length; i++)
    {
      WAQTTableRef table = (WAQTTableRef) tabList[i];
      ArrayList<Integer[]> blocks = getMartBlocks(table.getQblocks(), m.getQBlockIDList());
      
      if ((blocks == null) || (blocks.isEmpty()))
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "removeBlocks", "Remove table " + table.getTableSchema() + "." + table.getTableName());
        }
        
        m.removeTable(table, removeForever);
      }
    }
    
    // Remove unsupported joins
    Object[] joinIDList = m.getJoinIDList().toArray();
    
    for (int i = 0; i < joinIDList.length; i++)
    {
      Integer joinID = (Integer) joinIDList[i];
      ArrayList<Integer[]> blocks = getMartBlocks(this.joins[joinID].getQueryBlockList(), m.getQBlockIDList());
      
      if ((blocks == null) || (blocks.isEmpty()))
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "removeBlocks", "Remove join " + joinID);
        }
  
        m.removeJoin(joinID, removeForever);
      }
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "removeBlocks", "Finished remove blocks from mart");
    }
  }
  
  // Get the mart the table resides in
  private Mart getMartForTable(WAQTTableRef table)
  {
	// Search through the marts to find the mart containing this table
	for (WAQTMart waqtm : this.martList)
	{
      Mart m = (Mart) waqtm;
      
      if (m.getTableList().contains(table))
      {
    	return m;
      }
	}
	
	return null;
  }
  
  // Reduce marts to contain only statements using facts
  private void pruneQBlocksWithoutFacts()
  {
    // Removes for good every mart block that no fact table in the mart references. A mart with no
    // fact table loses all blocks, and removeBlocks then strips its statements, tables and joins.
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, "pruneQBlocksWithoutFacts", "Reducing qblocks not using facts from Data Marts ");
    }

	// Check for blocks not accessing fact tables
	for (WAQTMart waqtm : this.martList)
	{
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "pruneQBlocksWithoutFacts", "Search qblocks without fact in mart " + waqtm.getName());
	  }
	  
	  Mart m = (Mart) waqtm;
	  ArrayList<WAQTTR> tabList = m.getTableList();
	  ArrayList<Integer[]> qblockList = new ArrayList<Integer[]>();
	  
	  // Build a list of all query blocks using fact tables
	  for (WAQTTR tab : tabList)
	  {
	    if (tab.getFactInfo())
	    {
	      qblockList.addAll(tab.getQblocks());
	    }
	  }
	  
	  // Get the blocks not supported by facts
	  ArrayList<Integer[]> blocks = getSetNotInMartBlocks(qblockList, m.getQBlockIDList());

	  // Remove blocks without facts
      if (blocks.size() > 0)
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, "pruneQBlocksWithoutFacts", "Found a qblock set to remove from mart ");
        }
        
        removeBlocks(blocks, m, true);
      }
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, "pruneQBlocksWithoutFacts", "Finished filter of qblocks without facts");
    }
  }
  
  // Refine marts by determining if they are too big
  private boolean reduceMarts(int maxJoins)
  {
	  // valid is rewritten for each mart, so it reflects the last mart in the list. It stays false
	  // with a negative maxJoins or an empty mart list, and the method then returns false whatever
	  // the size. populateDependencies must run before any removal cost is computed.
	  // breakJoinCycles must run before numNMJoins because it sets the join directions and tree
	  // numbers used there.
	  boolean valid = false;
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceEntry(CLASS_NAME, "reduceMarts", "Reducing Data Marts ");
	  }
	  
	  // Build a set of dependent joins
	  populateDependencies();
	  
	  // Remove all qblocks that do not have facts
	  pruneQBlocksWithoutFacts();
	      
	  // Break join cycles
	  breakJoinCycles();
	  
	  // Check for no max value and allow unlimited joins
	  if (maxJoins < 0)
	  {
		  if (WIATraceLogger.isTraceEnabled())
		  {
			  WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "No Maximum nuber ob m:n- Joins --> no Joins removed ");
		  }
	  }
	  else
	  {
		  // Step One: reduce number of N to M joins in marts
		  for (WAQTMart waqtm : this.martList)
		  {
			  if (WIATraceLogger.isTraceEnabled())
			  {
				  WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "Reducing the number of N:M joins for mart " + waqtm.getName());
			  }

			  Mart m = (Mart) waqtm;
	    
			  // Each round recomputes costs for the mart's N:M joins with generalRemoval false, so
			  // only N:M dependents divide the cost. It then removes, not forever, the blocks of
			  // the cheapest join the mart still holds. A round that removes nothing ends the
			  // loop, leaving the mart over the cap.
			  while (numNMJoins(m, maxJoins) > maxJoins)
			  {
				  // Create a stack of join costs sorted by cost
				  StackMap<Double, Integer> mnJoinCostMap = new StackMap<Double, Integer>();
      	        
				  // Generate the map of join removal costs
				  for (Integer joinID : m.getJoinIDList())
				  {
					// Make sure the join is an N::M join
					if (!this.joins[joinID].get1NJoinLeft() && !this.joins[joinID].get1NJoinRight())
					{
						Double rCost = calculateMNJoinRemvovalCost(joinID, m, false);      
				
						// Add the cost
						mnJoinCostMap.add(rCost, joinID);
					}
				  }
  
				  // Remove a cheap join to make the mart smaller
				  boolean joinRemoved = false;

				  // Find joins to remove
				  while (!joinRemoved & !mnJoinCostMap.isEmpty())
				  {
                    // Find the cheapest join to remove
					Integer cheapestJoinID = mnJoinCostMap.pop(mnJoinCostMap.firstKey());
              	
					// Make sure there is a join
					if (cheapestJoinID != null)
					{
				      WAQTQueryJoin cheapestJoin = this.joins[cheapestJoinID];
				    
				      if (WIATraceLogger.isTraceEnabled())
				      {
						WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "Remove join to make less NM joins: ID= " + cheapestJoin.toString());
				      }
                  			
					  // only remove join if it effects the mart
					  ArrayList<Integer[]> blocks = getMartBlocks(cheapestJoin.getQueryBlockList(),m.getQBlockIDList());
	                   		  
			  		  // A join whose blocks are all gone from the mart is skipped, and the next
			  		  // cheapest is tried.
			  		  if (blocks.size() > 0)
			  		  {
			  			removeBlocks(blocks, m, false);
				        joinRemoved = true;
			  		  }
					}
				  }

				  if (!joinRemoved)
				  {
					break;
				  }
			  }
	      
			  valid = (numNMJoins(m, maxJoins) <= maxJoins);
		  }
	  }
	  
	  // Refine until the size is less than the memory limit of the accelerator
	  if (WIATraceLogger.isTraceEnabled())
	  {
	    WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "Reducing mart size");
	  }
	  
	  double currentMartSize;
	  
	  // Each round reprices every table in every mart. It then removes, not forever, all mart
	  // blocks of the single cheapest table that still has some. Removing them together lets
	  // removeBlocks drop every table and join left without blocks. The loop stops once the total
	  // fits or no table can be removed.
	  while ((currentMartSize = getMartSize()) > this.maxMemory)
	  {
	    if (WIATraceLogger.isTraceEnabled())
	    {
	      WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "Old Mart size: " + currentMartSize);
	    }
  
	    // Create stack of table costs sorted by cost
	    StackMap<Double, WAQTTableRef> tableCostStackMap = new StackMap<Double, WAQTTableRef>();
	    
	    // Generate the map of table removal costs
	    for (WAQTMart waqtm : this.martList)
	    {
	      Mart m = (Mart) waqtm;
	      
	      for (WAQTTR waqtt : m.getTableList())
	      {
	        WAQTTableRef t = (WAQTTableRef) waqtt;
	      
	        Double rCost = calculateTableRemovalCost(t, m);      
	        
	        // Add to map sorted by cost
	        tableCostStackMap.add(rCost, t);
	      }
	    }
	  
	    // Reduce the size of the marts by one table
	    boolean actionTaken = false;
      
	    while (!actionTaken & !tableCostStackMap.isEmpty())
	    {
	      // Make sure all first key points to table(s)
	      if (tableCostStackMap.isEmpty() || (tableCostStackMap.firstKey() == null))
	      {
	        break;
	      }
	    
	      // Take the cheapest table to remove
	      WAQTTableRef removeTable = tableCostStackMap.pop(tableCostStackMap.firstKey());
	        
	      Mart m = getMartForTable(removeTable);
	    
	      if (WIATraceLogger.isTraceEnabled())
	      {
	        WIATraceLogger.traceInfo(CLASS_NAME, "reduceMarts", "Make space for mart: " + m.getName() + " by removing table " + removeTable.getTableSchema() + "." + removeTable.getTableName());
	      }
	    
	      // Make sure the table is in a valid mart
	      if (m == null)
	      {
	        // getMartForTable returns null once the table has left every mart, so the next
	        // cheapest is tried.
	        continue;
	      }
        
          ArrayList<Integer[]> blocks = getMartBlocks(removeTable.getQblocks(), m.getQBlockIDList());
          
          // Don't bother saying we did an action if no action was taken
          if ((blocks != null) && (!blocks.isEmpty()))
          {
            actionTaken = true;
            
            // we remove all blocks at the same time to take into account dimension multiplier
            removeBlocks(blocks, m, false);
          }
	    }
	    
	    // If you are unable to reduce a mart do not bother continuing the loop
        if (!actionTaken)
        {
          break;
        }
	  }
	  
	  if (WIATraceLogger.isTraceEnabled())
	  {
		  WIATraceLogger.traceExit(CLASS_NAME, "reduceMarts", "Finished frefinement algorithm 1");
	  }
	  
	  // Return whether the marts are valid and fit in memory
	  if(valid && (getMartSize() <= this.maxMemory))
	  {
		  return true;
	  }
	  else 
	  {
		  return false;
	  }
  }
  
  /**
   * Calculate the cost-benefit for each mart
   */
  public void calculateCostBenefit()
  {
    final String METHOD_NAME = "calculateCostBenefit";
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to compute cost benefit for statements in the mart");
    }
    
    for (WAQTMart m : this.martList)
    {
      Mart mart = (Mart) m;
      
      double benefit = WAQTUtility.getCostBenefit(mart, stmtPool);
      
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Set benefit " + benefit + " for mart " + m.getName());
      }
      
      // Set the cost-benefit for the mart
      mart.setCostBenefit(benefit);
    }
    
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished computing cost benefit for statements in the mart");
    }
  }
  
  /*
   * A map from sorted keys to stacks of values.
   */
  protected class StackMap<K, V> extends TreeMap<K, Stack<V>>
  {
	/**
	 * A TreeMap from key to a stack of values, in natural key order unless a comparator is given.
	 * firstKey is the lowest cost, and equal keys pop last-added first. pop removes a key as soon
	 * as its stack empties, so callers test isEmpty before firstKey, which throws on an empty map.
	 */
	private static final long serialVersionUID = -3560617885345604084L;

	public StackMap(Comparator<K> comp)
      {
          super(comp);
      }
      
      public StackMap()
      {
          super();
      }
      
      /**
       * Re-putting the stack after add leaves the map as if the value were pushed in place.
       */
      public boolean add(K key, V value)
      {
          Stack<V> tmpStack;
          
          if (this.containsKey(key))
          {
              tmpStack = this.remove(key);
          }
          else
          {
              tmpStack = new Stack<V>();
          }
          
          boolean ret = tmpStack.add(value);
          this.put(key, tmpStack);
          
          return ret;
      }
      
      /**
       * The key must be present, and null returns null. The empty-stack branch covers stacks
       * emptied by clearValues, which keeps the key; such a key is removed and null returned.
       */
      public V pop(K key)
      {
          if (key == null)
          {
              return null;
          }
          
          Stack<V> tmpStck = this.get(key);
          
          if (tmpStck.isEmpty())
          {
              this.remove(key);
              
              return null;
          }
          V ret = tmpStck.pop();
          
          if (tmpStck.isEmpty())
          {
              this.remove(key);
          }
          
          return ret;
      }
      
      /**
       * A null key gives -1; any other key must be present.
       */
      public int getSizeFor(K key)
      {
          if (key == null)
          {
              return -1;
          }
          
          Stack<V> tmpStck = this.get(key);
          return tmpStck.size();
      }
      
      public void clearValues(K key)
      {
          (this.get(key)).clear();
      }
  }
}
