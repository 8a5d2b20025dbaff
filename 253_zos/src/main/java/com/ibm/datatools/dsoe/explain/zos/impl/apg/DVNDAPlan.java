/*
 * Builds the operator tree for one plan row of a query block, then fills that tree's descriptors,
 * costs, predicate groups and parallel nodes. Plan, cost, sort, sort key, runtime and predicate
 * rows are added first. buildPlanTree then creates a table node, wraps it in access operators and,
 * unless the row has no join, adds a join whose composite input is the blank placeholder kept in
 * joint. The root, joint, base table, index, access and sort nodes stay in fields that later
 * passes reuse. setDescriptor walks the post-order list that createNodeList fills, and
 * addParallelism splices partition and merge nodes into the same tree. Other query blocks are
 * reached through inputConst.query.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.explain.zos.constants.TableType;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

class DVNDAPlan{
    /**
     * Records the block number, the plan number within the block, the block type and the shared
     * context. At least one plan row must be added through addPlanInfo before buildPlanTree runs,
     * because every builder reads planInfo without a null check.
     */
    DVNDAPlan(int QBno, int planno, String type, DVNDAInputConst inputConst){
        this.QBno = QBno;
        this.planno = planno;
        this.QBType = type;
        this.inputConst = inputConst;
    }
    
    DVNDAPlan(DVNDANode table, Vector planInfoVec, Vector costInfoVec){
    }
    
    /**
     * Topmost node of this plan's tree. It moves upward as join, sort, set-operation and merge
     * nodes are stacked above the access part, and replaceChild moves it whenever its node is
     * replaced.
     */
    DVNDANode getRoot(){
        return this.root;
    }
    
    /**
     * Node that stands for the composite input of this plan: the table or access node when there
     * is no join, a blank placeholder under a join, or the sort, merge or set-operation node that
     * later took its place.
     */
    DVNDANode getJoint(){
        return this.joint;
    }
    
    DVNDANode getAccess(){
        return this.access;
    }
    
    DVNDANode getBaseTable(){
        return this.baseTable;
    }
    
    boolean isCTETable(){
        return this.cteTable;
    }
    
    DVNDANode getIndex(){
        return this.index;
    }
    
    Vector getPredVec(){
        return this.predVec;
    }
    
    DVNDADataSetStruc getPlanInfo(){
        return this.planInfo;
    }
    
    DVNDADataSetStruc getCostInfo(){
        return this.costInfo;
    }
    
    boolean isStarjoinPlan(){
        return this.starjoinPlan;
    }
    
    boolean isSparseIndexPlan(){
        return this.sparseindexPlan;
    }
    
    /**
     * Set by addParallelism to the access group, or to the join group when the row has one. The
     * next plan of the same block reads it to decide whether its composite sort needs a merge
     * below it.
     */
    DVNDAParallelismGroup getLastPGroup(){
        return this.lastPGroup;
    }
    
    /**
     * Treats the row as a root plan when PARENT_QBLOCKNO, trimmed, parses to 0, or when ACCESSTYPE
     * is P. A blank or non-numeric parent value makes Integer.parseInt throw
     * NumberFormatException, so the plan row must carry a number there.
     */
    boolean isRootQBPlan() throws DVNDAException {
        String parentQB = this.planInfo.getValue("PARENT_QBLOCKNO").trim();
        if(Integer.parseInt(parentQB) == 0){
            return true;
        }
        else if(this.planInfo.getValue("ACCESSTYPE").equals("P")){  //for Pairwise join
            return true;
        }
        else
            return false;
    }
    
    /**
     * The first row added becomes planInfo, the row that every getValue in this class reads. Later
     * rows are only kept in planInfoVec, which the multi-index, pairwise and RGLIST trees receive
     * whole so they can read the extra rows of one plan.
     */
    void addPlanInfo(DVNDADataSetStruc info){
        if(planInfoVec.size() == 0){
            planInfo = info;
        }
        planInfoVec.add(info);
    }
    
    /**
     * Same first-row rule as addPlanInfo: the first cost row becomes costInfo, used by descriptors
     * and derived costs, and every row, including the first, is kept in costInfoVec in arrival
     * order.
     */
    void addCostInfo(DVNDADataSetStruc info){
        if(costInfoVec.size() == 0){
            costInfo = info;
        }
        costInfoVec.add(info);
    }
    
  //Dynamic index ANDing
    // A new data vector is defined for storing DSN_OBJECT_RUNTIME_INFO rows
    private Vector runTimeInfoVec = new Vector();
    private DVNDADataSetStruc runTimeInfo;
    /**
     * Same first-row rule as addPlanInfo: runTimeInfo keeps the first runtime row and
     * runTimeInfoVec keeps every row in arrival order.
     */
    void addRunTimeInfo(DVNDADataSetStruc info){
        if(runTimeInfoVec.size() == 0){
            runTimeInfo = info;
        }
        runTimeInfoVec.add(info);
    }

    
    /**
     * Resets planInfo to the first stored row. Vector.firstElement throws NoSuchElementException
     * when no row was added.
     */
    void setPlanInfo(){
        this.planInfo = (DVNDADataSetStruc) planInfoVec.firstElement();
    }
    
    /**
     * Resets costInfo to the first stored cost row. An empty vector makes firstElement throw
     * NoSuchElementException.
     */
    void setCostInfo(){
        this.costInfo = (DVNDADataSetStruc) costInfoVec.firstElement();
    }
    
    /**
     * A sort-table row can fill the new-table slot, the composite slot or both, depending on which
     * of SORTN and SORTC is non-blank. A later row with the same column set replaces the earlier
     * one. retrieveDescAttr reads these slots for sort_newtable and sort_composite descriptors.
     */
    void setSortInfo(DVNDADataSetStruc info) throws DVNDAException{
        String sortn = info.getValue("SORTN");
        String sortc = info.getValue("SORTC");
        
        if(sortn.equals("") == false)
         sortnInfo = info;
        
        if(sortc.equals("") == false)
         sortcInfo = info;
    }
    
    /**
     * Key rows are stored unfiltered in arrival order. setSortkeyDescGroup later picks the rows
     * whose SORTNO matches a given sort row.
     */
    void addSortkeyInfo(DVNDADataSetStruc info){
        sortkeyInfoVec.add(info);
    }
    
    void addPred(DVNDAPred pred){
        predVec.add(pred);
    }
    
    /**
     * Once set, the flag stays true. createJoin reads it for this plan, and genSJPart reads it on
     * the next plan of the block to decide whether this plan still uses a nested loop.
     */
    void setStarjoinPlan(){
        if(!starjoinPlan)
         starjoinPlan = true;
    }
    
    /**
     * Builds the tree in steps that must run in this order. createTable sets root, joint,
     * baseTable and table. createAccess wraps the table and moves root and joint to the access
     * node. createJoin puts a join above it. The access step sets finish when METHOD is 0, so no
     * join is built for a plan that joins nothing. A row without a table goes to createNoTablePlan
     * instead. Examples are union, sort, except or intersect blocks.
     */
    void buildPlanTree() throws DVNDAException {
        DVNDANode table = createTable();
        
        if(table != null){
            access = createAccess(table);
            if(finish == false)
             createJoin();
        }
        else{
            createNoTablePlan();
        }
        DVNTrace.write("QB" + this.QBno + " plan"+ this.planno + " buildPlanTree successfully" + this.inputConst.getCurrentTime());
    }
    
    /**
     * Fills nodeList in post-order. HL children come first, then HC, then HR, and the node itself
     * last, so every child precedes its parent. setDescriptor, setPredDescGroup, hookPredQB and
     * setPgrangeDescGroup all walk this list, so it must be built before them, and derived costs
     * can read values already set on children.
     */
    void createNodeList(DVNDANode node){
        // Name code 15 is the one this class gives MIXSCAN nodes. Such a node and its whole
        // subtree are left out, and their descriptors are set instead by midxTree or pairwiseTree
        // inside setDescriptor.
        if(node.getNameCode() == 15) // skip multi-index scan nodes
            return;
        
        // When this plan built its own join, the blank placeholder joint is neither descended into
        // nor listed. The exception is when joint has become the composite sort node, which then
        // is listed like any other node.
        if(node == joint && join != null && node != sortc) // if there are two joins in the qb, we don't need to show the earlier join nodes 
            return;
        
        // For plans after the first, the joint's subtree belongs to an earlier plan and is not
        // walked again. The joint node itself still reaches the append below unless the previous
        // check returned.
        if(this.planno == 1 || node != this.joint) // if there are two joins in the qb, we don't need to show the joints of earlier plans
         {
            for(int i=0; i<node.getHLChildVec().size(); i++)
             createNodeList((DVNDANode)node.getHLChildVec().elementAt(i));
            
            for(int i=0; i<node.getHCChildVec().size(); i++)
             createNodeList((DVNDANode)node.getHCChildVec().elementAt(i));
            
            for(int i=0; i<node.getHRChildVec().size(); i++)
             createNodeList((DVNDANode)node.getHRChildVec().elementAt(i));
         }
        
        this.nodeList.add(node);
    }   
    
    /**
     * Puts newChild into oldChild's slot among parent's HC children, taking over its sequence
     * number and alignment. The slot index is seqno minus 1, so seqno must equal the 1-based
     * position: a child with seqno 2 sits at index 1. If the replaced node was the joint, with
     * name code 0, or the root, the field moves to newChild so later steps keep using the current
     * top.
     */
    void replaceChild(DVNDANode parent, DVNDANode oldChild, DVNDANode newChild){
        newChild.setParent(parent);
        newChild.setSeqno(oldChild.getSeqno());
        newChild.setAlignment(oldChild.getAlignment());
        int childIdx = oldChild.getSeqno() - 1;
        parent.getHCChildVec().removeElementAt(childIdx);
        parent.getHCChildVec().add(childIdx, newChild);
        
        if(oldChild.getNameCode() == 0 && oldChild == this.joint)
         this.joint = newChild;
        
        if(oldChild == this.root)
         this.root = newChild;
    }
    
    /**
     * Removes child from parent's HC children and lowers by one the seqno of every later sibling,
     * keeping the seqno-minus-one rule that replaceChild relies on. Example: removing index 0 of
     * three children turns seqnos 2 and 3 into 1 and 2. A node not among the children is ignored.
     */
    void removeChild(DVNDANode parent, DVNDANode child){
        int childIdx = parent.getHCChildVec().indexOf(child);
        if(childIdx == -1)
         return;
        
        for(int i=childIdx+1; i<parent.getHCChildVec().size(); i++)
        {
            DVNDANode afterChild = (DVNDANode)parent.getHCChildVec().elementAt(i);
            afterChild.setSeqno(afterChild.getSeqno()-1);
        }
        parent.getHCChildVec().removeElementAt(childIdx);
    }
    
    /**
     * Splices newNode between parent and child. Through replaceChild, newNode first takes child's
     * slot and any root or joint role, and then child becomes newNode's HC child. Partition,
     * merge, work-file and scan nodes are added above existing nodes this way.
     */
    void insertNode(DVNDANode parent, DVNDANode child, DVNDANode newNode){
        replaceChild(parent, child, newNode);
        newNode.addHCChild(child);
    }
    
    /**
     * Fills descriptors and costs for every listed node in passes whose order matters. Plan and
     * catalog attributes come first. Derived cardinalities and costs follow and read values
     * already set on children, which works because nodeList is post-order. Predicate and
     * page-range groups come last and insert attributes into the descriptors filled before.
     */
    void setDescriptor() throws DVNDAException{
        // When any of the v8 to v12 flags is set, a missing cost row makes the method return
        // before any node is touched, since the cost pass below needs it.
        if(this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12)
         {
            if(this.costInfo == null)
             return;
         }
        
        printNodeList();
        
        for(int i=0; i<this.nodeList.size(); i++)
         {
            DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
            DVNDADescriptor desc = node.getDesc();
            // Partition, merge and set-operation descriptors get no plan-table values here.
            // Parallel descriptors are filled by setParallelismNodeDesc when the nodes are
            // inserted.
            if(desc == null || desc.getName().equals("parallelpart") || desc.getName().equals("parallelmerge") || desc.getName().equals("union") || desc.getName().equals("union_all") || 
               desc.getName().equals("except") || desc.getName().equals("except_all") || desc.getName().equals("intersect") || desc.getName().equals("intersect_all"))
             continue;
            
            retrieveDescAttr(desc);
            
            //link index descriptors to the base table descriptor
            if(desc.getName().equals("index") || desc.getName().equals("virtual_index") || desc.getName().equals("xml_value_index"))
             {
               // Name codes 7, 54 and 49 are those given by createIndex, createVirtualIndex and
               // createVIndex. When table holds such a node, genIscanPart left the base table out
               // of the tree, so its descriptor is not in nodeList and must be filled here.
               if(table.getNameCode() == 7 || table.getNameCode() == 54 || table.getNameCode() == 49)  // index-only access: the index is the table node,
                retrieveDescAttr(baseTable.getDesc());                                   // so retrieve the base table descriptor as well
               
               // The index descriptor's Table group receives the base table descriptor. Its TBNAME
               // attribute becomes a link of type 7 to that descriptor, the same link type
               // getInsertedPredAttr uses for predicates.
               DVNDADescGroup DescGroup = desc.getDescGroupByName("Table");
               if(DescGroup != null)
                DescGroup.addDesc(baseTable.getDesc());  //link the index description to the table
               DVNDADescAttr tableAttr = desc.findAttrBySource("TBNAME");
               if(tableAttr != null)
               {
                   tableAttr.setAttrType("7");           //tbname value is link to table description
                   tableAttr.setDesclink(baseTable.getDesc());
               }
             }
            
            desc.setCardAttrType();
            
            node.setDescriptor(desc);
         }
       
        // Multi-index and pairwise subtrees were skipped by createNodeList, so their own tree
        // objects set their descriptors.
        if(this.midxTree != null)
         this.midxTree.setMidxTreeDescriptor();
        if(this.pairwiseTree != null)
         this.pairwiseTree.setMidxTreeDescriptor();
        
        if(this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12)
         {
            // show cost labels for the nodes in v8 and later
            for(int i=0; i<this.nodeList.size(); i++)
             {
                DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
                DVNDADescriptor desc = node.getDesc();
                if(desc == null || desc.getName().equals("parallelpart") || desc.getName().equals("parallelmerge")|| desc.getName().equals("union") || desc.getName().equals("union_all") || 
                        desc.getName().equals("except") || desc.getName().equals("except_all") || desc.getName().equals("intersect") || desc.getName().equals("intersect_all"))
                 continue;
                
                // A descriptor with derived attributes needs values computed before setCostAttr
                // copies them to the node. Work files take them from the cost row through
                // setDerivedWFAttr; every other node takes them from its first child through
                // setDerivedCostAttr.
                if(desc.getDerivedAttrVec().size() > 0) //add labels and set value of cost attributes for child-derived cost attr
                 {
                    if(desc.getName().equals("workfile_no_name") || desc.getName().equals("workfile_with_name"))
                     setDerivedWFAttr(node);  // set cardinality and record size for derived workfile, from costInfo values
                    else
                     setDerivedCostAttr(node);  // set labels and set values of derived cost attributes for node.
                    node.setCostAttr();
                }
                else
                 node.setCostAttr(); //set system costAttr to node
                
                node.addCostLabels();  
            }
        
            // Both groups need the descriptors filled above. setPredDescGroup also sorts
            // predicates using the index node found in nodeList, and setPgrangeDescGroup hooks
            // page ranges onto a scan or fetch.
            setPredDescGroup();  //add matching, screening, stage1 and stage2 pred group to proper descriptors
            setPgrangeDescGroup();
        }
        
        // For the v8 to v12 flags these calls follow setPredDescGroup, which has already passed
        // the multi-index and pairwise trees their matching predicates.
        if(this.midxTree != null)
         this.midxTree.setPredDescGroup();
        if(this.pairwiseTree != null)
         this.pairwiseTree.setPredDescGroup();
        
        DVNTrace.write("QB" + this.QBno + " plan"+ this.planno + " setDescriptor successfully" + this.inputConst.getCurrentTime());
    }
    
    /**
     * Fills desc from this plan's rows using the sections of the content registered under the
     * descriptor's name. Each section names a source table, mapInfo picks the row held for it, and
     * the section copies values into desc. Sections whose source starts with SYS, and the two
     * sort-table sections, are skipped in the loop. A name with no registered content leaves desc
     * unchanged. addRefDescGroup calls this on earlier plans to describe reference tables.
     */
    void retrieveDescAttr(DVNDADescriptor desc) throws DVNDAException {
        if(desc == null)
         return;
        
        DVNDADescContent descContent = this.inputConst.descContentMap.getDescContent(desc.getName());
        if(descContent == null)
         return;           //no description for desc.getName()
        
        desc.setViews(descContent);
        
        Vector sectionVec = descContent.getSectionVec();
        for(int j=0; j<sectionVec.size(); j++)
         {
            DVNDADescSection section = (DVNDADescSection) sectionVec.elementAt(j); 
            String sourceName = section.getSourceName();
            if(sourceName.startsWith("SYS") || sourceName.equals(DVNDATbConst.CUR_SORTTABLE) || sourceName.equals(DVNDATbConst.CUR_SORTKTABLE)) //sort sections are filled below
             continue;
             
            // mapInfo returns planInfo or costInfo for the current plan and cost tables and null
            // for any other source; the section receives that value as is.
            DVNDADataSetStruc info = mapInfo(sourceName);
            
            section.retrieveValue(desc, info);
         }
        
        // Sort descriptors take the DSN_SORT_TABLE section from the matching sort row plus a
        // Sortkeys group. sort_newtable uses the SORTN row and any name starting with
        // sort_composite uses the SORTC row. Without that row they keep only what the loop filled.
        if(desc.getName().equals("sort_newtable") && this.sortnInfo != null)
         {
            descContent.getSectionBySource("DSN_SORT_TABLE").retrieveValue(desc, this.sortnInfo); //retrieve sortkey number
            desc.addDescGroup(this.setSortkeyDescGroup(this.sortnInfo));  // add sort keys
         }
        if(desc.getName().startsWith("sort_composite") && this.sortcInfo != null)
         {
            descContent.getSectionBySource("DSN_SORT_TABLE").retrieveValue(desc, this.sortcInfo);
            desc.addDescGroup(this.setSortkeyDescGroup(this.sortcInfo));
         }
    }
    
    /**
     * Qualifies the bare section source with the quoted sqlid before comparing it with the full
     * table names. Example: sqlid ADMIN and source PLAN_TABLE give "ADMIN".PLAN_TABLE, which
     * matches only if that is the name DVNDATbConst holds for the current plan table.
     */
    private DVNDADataSetStruc mapInfo(String sourceName){
        sourceName = "\"" + this.inputConst.sqlid + "\"." + sourceName; // qualify the source name with the quoted sqlid
        
        if(sourceName.equals(DVNDATbConst.CUR_PLANTABLE))
         return planInfo;
        
        if(sourceName.equals(DVNDATbConst.CUR_COSTTABLE))
         return costInfo;
        
        if(sourceName.equals("SYSIBM.DSN_OBJECT_RUNTIME_INFO"))  //Dynamic index ANDing
            return runTimeInfo;
            
        return null;
    }
    
    /**
     * Builds the table node from TABLE_TYPE, adds catalog statistics as labels and cost
     * attributes, and records the node as root, joint, baseTable and table. Returns null, with no
     * field changed, when the row names no table; buildPlanTree then calls createNoTablePlan.
     */
    private DVNDANode createTable() throws DVNDAException {
        String tableName = planInfo.getValue("TNAME");
        String tabno = planInfo.getValue("TABNO");
        String tableType = planInfo.getValue("TABLE_TYPE");
        String accessType = planInfo.getValue("ACCESSTYPE");
        // Only a row with both TNAME and TABLE_TYPE blank and ACCESSTYPE other than A counts as a
        // row without a table. A blank row with ACCESSTYPE A still goes on to the accelerated case
        // below.
        if(!(tableName.equals("") && tableType.equals("") && !accessType.equals("A"))) //check to see if we have table node
         ;//OK
        else        //no table in query block
         {
            return null;
         }
        
        DVNDANode table = null;
        
        // The name codes chosen here drive later steps. Codes 1 and 3 receive catalog statistics,
        // and 2 receives table-function statistics. Code 42 marks CTE tables for createAccess.
        // Codes 4, 41 and 43 are the three work-file variants, which share the workfile_with_name
        // descriptor.
        if(tableType.equals("T"))
         table = new DVNDANode(1, tableName, "table");
        else
         {
            // Table number 0 with ACCESSTYPE A yields one node that is root, joint, base and table
            // at once. Creator and catalog labels, tabno registration and the reference group are
            // all skipped, and createAccess later returns this node unchanged.
            if(tabno.equals("0") && accessType.equals("A"))
            {
                 table = new DVNDANode(63, "ACCELERATED", "accelerated");
                 this.root = table;
                 this.joint = table;
                 this.baseTable = table;
                 this.table = table;
                 return table;
             }
            if(tableType.equals("F"))
             table = new DVNDANode(2, tableName, "table_function");
            else
                 
             if(tableType.equals("M"))
              table = new DVNDANode(3, tableName, "materialized_query_table");
             else 
              if(tableType.equals("W") || tableType.equals("Q") || tableType.equals("S"))
               {
                if (tableType.equals("Q"))
                 {
                    table = new DVNDANode(41, tableName, "workfile_with_name");
                 }
                else if (tableType.equals("W"))
                    table = new DVNDANode(4, tableName, "workfile_with_name");
                else
                    table = new DVNDANode(43, tableName, "workfile_with_name");
                // tbexpCardi stays blank when neither branch below fills it, and a blank value is
                // then written into the label and both cost cardinalities.
                String tbexpCardi = new String();
                // A work file whose name starts with DSN_DIM_TBLX or DSNWFQB stands for another
                // block's result. That block is found by retrieveTbexpQBno, and its last plan
                // supplies the cardinality and cost.
                if(isTbexpWF(tableName) == true)
                 {
                    DVNDAQB tbexpQB = inputConst.query.getQB(retrieveTbexpQBno(tableName));  //retrieve qbno from dsn_dim_tblx table name
                    DVNDADataSetStruc tbexpQBCostInfo = tbexpQB.getLastPlan().getCostInfo();  //set cardinality and various costs
                    if(tbexpQBCostInfo != null) 
                      {
                        // For a UNION or UNIONA block the cardinality is the sum of each child
                        // block's formatted COMPCARD, skipping children without a cost row.
                        // Example: children with 100 and 250 give 350.
                        if(tbexpQB.getType().equals("UNION") || tbexpQB.getType().equals("UNIONA"))
                         {
                            float cardi = 0;
                            Vector childQBVec = tbexpQB.getActualChildQBVec();
                            for(int i=0; i<childQBVec.size(); i++)
                             {
                                DVNDAQB childQB = (DVNDAQB)childQBVec.elementAt(i);
                                DVNDADataSetStruc childQBCostInfo = childQB.getLastPlan().getCostInfo(); //set cardinality and various costs
                                if(childQBCostInfo != null)
                                    cardi += Float.parseFloat(DVNDADescAttr.getFormattedFloatValue(childQBCostInfo.getValue("COMPCARD")));
                             }
                            tbexpCardi = DVNDADescAttr.getFormattedFloatValue(Float.toString(cardi));
                         }
                        else
                         tbexpCardi = DVNDADescAttr.getFormattedFloatValue(tbexpQBCostInfo.getValue("COMPCARD"));
                     }
                     // Copies the referenced block root's cost attribute even when that block has
                     // no cost row, so the referenced block must already have a root when this
                     // plan is built.
                     table.setCostAttr(tbexpQB.getRoot().getCostAttr());
                    if(tbexpQB.isOpenParent() == false && tbexpQB.getParentQB() != null && tbexpQB.getParentQB().getQBno() == this.QBno)  //child has no recursive && child's parent is this QB
                     tbexpQB.setHookNode(table, "hmid");  //hook to parent node of tbexp or root of child            
                    else                                //child has recursive or it's parent QB is not current QB, which means it's corr table expression(but not assured)
                     table.addCorNode(tbexpQB.getRoot());      //add correlated node in table node
                 }
                else if((this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12) && this.inputConst.internal && costInfo != null) //!isTbexpWF
                 {
                    // A named work file that does not stand for another block takes DMSROWS from
                    // this plan's cost row, but only in internal mode with one of the v8 to v12
                    // flags set.
                    tbexpCardi = DVNDADescAttr.getFormattedFloatValue(costInfo.getValue("DMSROWS"));
                 }
                // The CARDINALITY label and the cost attribute's input and output cardinalities
                // all take the same value.
                if(this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12)
                 {
                    table.addLabel("CARDINALITY", tbexpCardi);
                    table.getCostAttr().setIncardinality(tbexpCardi);
                    table.getCostAttr().setCardinality(tbexpCardi);
                 }
               }
              else if(tableType.equals("B"))
               table = new DVNDANode(5, tableName, "buffer_table");
              else if(tableType.equals("I"))
               table = new DVNDANode(59, tableName, "inmemory_table");
              else if(tableType.equals("C"))
              {
               table = new DVNDANode(42, tableName, "cte_table");   //CTE table
               table.addLabel("TABLE_TYPE", "CTE table");
               table.addLabel("CTEREF_QB", planInfo.getValue("CTEREF"));
               this.cteTable = true;
              }
              else if(tableType.equals("R"))
              {
               table = new DVNDANode(42, tableName, "cte_table");   //CTE recursion table
               table.addLabel("TABLE_TYPE", "CTE recursion table");
               table.addLabel("CTEREF_QB", planInfo.getValue("CTEREF"));
                 this.cteTable = true;
                }
              else
               {
                   // Error 101014 carries four tokens: the column, the table, the bad value and
                   // the accepted values. Every 101014 throw in this class uses this layout.
                   String[] errorToken = {"TABLE_TYPE", DVNDATbConst.CUR_PLANTABLE, tableType, "T, W, M, Q, F, B, S"};
                throw new DVNDAException(101014, errorToken); 
               }
         }
                
        String tableCreator = planInfo.getValue("CREATOR");
        String corName = planInfo.getValue("CORRELATION_NAME");
        
        // Named work files of types W and Q show a fixed creator label instead of the plan row's
        // CREATOR; all other types use CREATOR.
        if(tableType.equals("W") || tableType.equals("Q"))
            table.addLabel("CREATOR", "Anoymous");
        else
            table.addLabel("CREATOR", tableCreator);
        
        table.addLabel("CORRELATION_NAME", corName);

        String tablecard = new String();
        String runstatsTimestamp = new String();
        
        // Catalog descriptors are looked up only for name codes 1 and 3. When found, a new
        // descriptor built from the catalog one goes on the node even if it is empty. Default
        // marks, partitioning or segmenting codes, CARDF and STATSTIME are read only from a
        // non-empty one.
        if(table.getNameCode() == 1 || table.getNameCode() == 3)
         {
             DVNDADescriptor desc = this.inputConst.catalogCenter.getTableDesc(tableName, tableCreator);
            if(desc != null)
             {
                if(desc.isEmpty() == false)
                 {
                    if(desc.isDefaultDesc())
                     table.addDescCode(1);
                    
                    if(DVNDACatalogCenter.isPartitionedSpace(desc))
                     {
                        // Table-based partitioning adds code 2 and other partitioning code 3; a
                        // segmented space adds code 1. A space that is neither adds nothing.
                        if(this.inputConst.catalogCenter.isTableBasedPartition(desc)) 
                         table.addRepCode(2);
                        else
                         table.addRepCode(3);
                     }
                    else if(DVNDACatalogCenter.isSegmentedSpace(desc))
                     table.addRepCode(1);
                    
                    tablecard = desc.findAttrValueBySource("CARDF");
                    runstatsTimestamp = desc.findAttrValueBySource("STATSTIME");
                 }
                
                table.setDescriptor(new DVNDADescriptor(desc));
             }
         }
        else if(table.getNameCode() == 2)    
         {
            // Table functions are described by ROUTINE_ID together with the function name. A
            // ROUTINE_ID of -100, after trimming, also adds an XML_TABLE label.
            String routineID = planInfo.getValue("ROUTINE_ID");
            if(routineID != null && routineID.equals("") == false )
            {
                DVNDADescriptor tableFuncDesc = this.inputConst.catalogCenter.getTableFuncDesc(routineID, tableName);
                if(tableFuncDesc != null)
                 {
                    if(tableFuncDesc.isEmpty() == false)
                     tablecard = tableFuncDesc.findAttrValueBySource("CARDINALITY");
                    table.setDescriptor(tableFuncDesc);
                    if(routineID.trim().equals("-100"))
                     table.addLabel("XML_TABLE", "TRUE");
                }
            }
         }
        
        // A default statistic keeps its full text in the label, while the cost attribute gets the
        // number 10000. That number is the literal with its 9-character (default) suffix cut off.
        // Any other value is parsed: a CARDF of 12345.0 shows as 12345 in the label while the cost
        // attribute keeps the original text. An unparsable value sets nothing.
        if(!tablecard.equals(""))
         {
            if(isDefaultStats(tablecard))
             {
                table.addLabel("CARDINALITY", tablecard);
                table.getCostAttr().setCardinality("10000(default)".substring(0, "10000(default)".length()-"(default)".length()));
             }
            else
             {
                Double cardinality = DVNDASQLTypes.createDouble(tablecard);
                if(cardinality != null)
                 {
                    table.addLabel("CARDINALITY", Long.toString(cardinality.longValue()));
                    table.getCostAttr().setCardinality(tablecard);
                 }
             }
         }
        
        if(runstatsTimestamp != null && runstatsTimestamp.equals("") == false)
         table.addLabel("TIMESTAMP", runstatsTimestamp);
        
      //for clone table
        if((this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12) && table.getNameCode() == 1 )
        {
            // The v9 to v12 flags enable the clone check on plain tables. A TYPE of C, or the
            // TableType.CLONE name, compared ignoring case, adds the CLONE_TABLE label.
            if(table.getDesc().findAttrValueBySource("TYPE") != null && (table.getDesc().findAttrValueBySource("TYPE").equalsIgnoreCase("C") || table.getDesc().findAttrValueBySource("TYPE").equalsIgnoreCase(TableType.CLONE.toString())))
             table.addLabel("CLONE_TABLE", "TRUE");
        }
        
        this.root = table;
        this.joint = table;
        this.baseTable = table;
        this.table = table;
        
        // Registering the node under its TABNO lets later plans and addRefDescGroup find it
        // through getTableByTabno. Under the v8 to v12 flags, addRefDescGroup then builds the
        // reference group from tbrefStr, which setTbrefStr must have set before buildPlanTree.
        if(tabno != null && tabno.equals("") == false && baseTable != null)
         this.inputConst.query.putTableWithTabno(tabno, this.baseTable);
        //put table with tabno into query for later assign sprified predicate value
        
        //add reference table descriptor group if it's V8 or later
        if(this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12)
         addRefDescGroup();

        return table;
    }
    
    /**
     * Statistics marked with a trailing (default) hold no collected value: 10000(default) counts
     * as default and 10000 does not.
     */
    private boolean isDefaultStats(String stats){
        if(stats.endsWith("(default)"))
         return true;
        else
         return false;
    }
    
    /**
     * Recognises by prefix the work files that stand for another block's result. retrieveTbexpQBno
     * expects such names to end in a block number in parentheses.
     */
    boolean isTbexpWF(String tableName){
        if(tableName.startsWith("DSN_DIM_TBLX") || tableName.startsWith("DSNWFQB"))
         return true;
        
        return false;
    }
    
    /**
     * Reads the number between the last parentheses, so a name ending in (3) gives block 3. If no
     * block has that number, the first block in list order is returned whose parent is the current
     * QBLOCKNO, or whose work-file parent is, or which, having no work-file parent, is the current
     * block itself. Without a match, 101014 is thrown. A name lacking the parentheses makes
     * substring or parseInt throw.
     */
    int retrieveTbexpQBno(String tableName) throws DVNDAException{
        int startIdx = tableName.lastIndexOf("(") + 1;
        int endIdx = tableName.lastIndexOf(")");
        int QBno = Integer.parseInt(tableName.substring(startIdx, endIdx));
        
        if(this.inputConst.query.getQB(QBno) != null)
         return QBno;
        
        int currentQBno = Integer.parseInt(planInfo.getValue("QBLOCKNO"));
        Vector qbList = this.inputConst.query.getQBList();
        
        for(int i=0; i<qbList.size(); i++)
        {
            DVNDAQB qb = (DVNDAQB)qbList.get(i);
            if(qb.getParentQB() != null && qb.getParentQB().getQBno() == currentQBno)
             return qb.getQBno();
            else if(qb.getWfParentQB() != null)
            {
                if(qb.getWfParentQB().getQBno() == currentQBno)
                 return qb.getQBno();
            }
            else 
            {
                if(qb.getQBno() == currentQBno)
                 return qb.getQBno();
            }
        }
        
        String[] errorToken = {"TNAME", DVNDATbConst.CUR_PLANTABLE, tableName, "DSNWFQB,DSN_DIM_TBLX"};
        throw new DVNDAException(101014, errorToken);
    }
    
    /**
     * Builds an index node for the plan row's index and copies the base table name and correlation
     * name into labels. When the table descriptor holds this index, it also adds uniqueness and
     * partitioning codes plus FULLKEYCARD, CLUSTERRATIO and TIMESTAMP labels. The index always
     * takes the base table's cardinality as its own, so baseTable must already be set, which
     * createTable does.
     */
    private DVNDANode createIndex(DVNDANode table, String indexName, String indexCreator) throws DVNDAException {
        DVNDANode index = new DVNDANode(7, indexName, "index");
        index.addLabel("CREATOR", indexCreator);
        index.addLabel("TABLENAME", this.baseTable.getLabelTextByType("NAME"));  //tbname is from PLANTABLE.TNAME
        index.addLabel("TBCORNAME", planInfo.getValue("CORRELATION_NAME"));
        
        if(table.getDesc() != null)
         {
             DVNDADescriptor indexDesc = DVNDACatalogCenter.getIndexDesc(table.getDesc(), indexName, indexCreator);
             if(indexDesc != null)
               {
                 if(indexDesc.isDefaultDesc())
                  index.addDescCode(1);
                 
                 index.setDescriptor(new DVNDADescriptor(indexDesc));
                    
                    String uniquerule = indexDesc.findAttrValueBySource("UNIQUERULE");
                    
                    // UNIQUERULE D adds no code, P adds 20, N adds 30, and any other value adds
                    // 10. Each letter also has an equivalent DVNDATbConst value that is accepted
                    // the same way.
                    if(uniquerule.equals("D") || uniquerule.equals(DVNDATbConst.NOTUNIQUEIDX_VAL_E))
                     ;
                    else if(uniquerule.equals("P") || uniquerule.equals(DVNDATbConst.PRIMARYIDX_VAL_E))
                     index.addRepCode(20);
                    else if(uniquerule.equals("N") || uniquerule.equals(DVNDATbConst.UNIQIDX_NOT_NULL_VAL_E))
                     index.addRepCode(30);
                    else
                     index.addRepCode(10);
                    
                    // In a table-based partitioned space, INDEXTYPE P adds code 1 and D adds code
                    // 2. In other partitioned spaces only an index for which isPI holds adds code
                    // 1.
                    if(DVNDACatalogCenter.isPartitionedSpace(table.getDesc()))
                     {
                      if(this.inputConst.catalogCenter.isTableBasedPartition(table.getDesc()))
                       {
                        String indexType = indexDesc.findAttrValueBySource("INDEXTYPE");
                        if(indexType.equals("P") || indexType.equals(DVNDATbConst.PI_TYPE_E))
                         index.addRepCode(1);
                        else if(indexType.equals("D") || indexType.equals(DVNDATbConst.DPSI_TYPE_E))
                         index.addRepCode(2);
                       }
                      else if(DVNDACatalogCenter.isPI(indexName, indexCreator, table.getDesc()))  //not table based partitioned index is PI index
                       index.addRepCode(1);
                     }
                    
                    // fullkeycard and clusterratio can be from CATALOG
                    String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
                    DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
                    // The index descriptor must hold a CLUSTERRATIOF attribute, because its value
                    // is read without a null check.
                    String clusterratio_str = clusterratioAttr.getAttrValue();
                    
                  // A default FULLKEYCARD keeps its (default) text. Other values are cut to an
                  // int, so 1500.7 shows as 1500, and an unparsable value adds no label.
                  if(isDefaultStats(fullkeycard_str))
                   index.addLabel("FULLKEYCARD", fullkeycard_str);
                  else
                  {
                     Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
                     if(fullkeycard != null)
                      index.addLabel("FULLKEYCARD", Integer.toString(fullkeycard.intValue()));
                  }
                     
                  // Exactly 0(default) sets the attribute to type 2 and is shown as is. Other
                  // values go through Double and the float formatter, and an unparsable one adds
                  // no label.
                  if(clusterratio_str.equals("0(default)"))
                     {
                      clusterratioAttr.setAttrType("2");
                      index.addLabel("CLUSTERRATIO", "0(default)");
                     }
                  else
                    {
                      Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);
                      if(clusterratio != null)
                       index.addLabel("CLUSTERRATIO", DVNDADescAttr.getFormattedFloatValue(clusterratio.toString()));
                    }
                  
                  String runstatsTimestamp = indexDesc.findAttrValueBySource("STATSTIME");
                  if(runstatsTimestamp != null)
                   index.addLabel("TIMESTAMP", runstatsTimestamp);
                }
         }
        
        index.getCostAttr().setCardinality(Double.toString(this.baseTable.getCostAttr().getCardinality()));
        
        return index;
    }
    
    //this method is similar to createIndex method, except for xml column index
    private DVNDANode createVIndex(DVNDANode table, String indexName, String indexCreator) throws DVNDAException
    {
        // Same steps as createIndex, with name code 49 and the xml_value_index descriptor; no
        // TIMESTAMP label is added.
        DVNDANode index = new DVNDANode(49, indexName, "xml_value_index");
        index.addLabel("CREATOR", indexCreator);
        index.addLabel("TABLENAME", this.baseTable.getLabelTextByType("NAME"));  //tbname is from PLANTABLE.TNAME
        index.addLabel("TBCORNAME", planInfo.getValue("CORRELATION_NAME"));
        
        if(table.getDesc() != null)
        {
            DVNDADescriptor indexDesc = DVNDACatalogCenter.getIndexDesc(table.getDesc(), indexName, indexCreator);
            if(indexDesc != null)
              {
                 if(indexDesc.isDefaultDesc())
                  index.addDescCode(1);
                 
                 index.setDescriptor(new DVNDADescriptor(indexDesc));
                 
                    String uniquerule = indexDesc.findAttrValueBySource("UNIQUERULE");
                    
                    if(uniquerule.equals("D") || uniquerule.equals(DVNDATbConst.NOTUNIQUEIDX_VAL_E))
                     ;
                    else if(uniquerule.equals("P") || uniquerule.equals(DVNDATbConst.PRIMARYIDX_VAL_E))
                     index.addRepCode(20);
                    else if(uniquerule.equals("N") || uniquerule.equals(DVNDATbConst.UNIQIDX_NOT_NULL_VAL_E))
                     index.addRepCode(30);
                    else
                     index.addRepCode(10);
                    
                    if(DVNDACatalogCenter.isPartitionedSpace(table.getDesc()))
                     {
                        if(this.inputConst.catalogCenter.isTableBasedPartition(table.getDesc()))
                         {
                            String indexType = indexDesc.findAttrValueBySource("INDEXTYPE");
                            if(indexType.equals("P") || indexType.equals(DVNDATbConst.PI_TYPE_E))
                             index.addRepCode(1);
                            else if(indexType.equals("D") || indexType.equals(DVNDATbConst.DPSI_TYPE_E))
                             index.addRepCode(2);
                         }
                        else if(DVNDACatalogCenter.isPI(indexName, indexCreator, table.getDesc()))  //not table based partitioned index is PI index
                         index.addRepCode(1);
                     }
                    
                    // fullkeycard and clusterratio can be from CATALOG
                    String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
                    DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
                    String clusterratio_str = clusterratioAttr.getAttrValue();
                    
                  if(isDefaultStats(fullkeycard_str))
                   index.addLabel("FULLKEYCARD", fullkeycard_str);
                  else
                  {
                     Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
                     if(fullkeycard != null)
                      index.addLabel("FULLKEYCARD", Integer.toString(fullkeycard.intValue()));
                  }
                     
                  if(clusterratio_str.equals("0(default)"))
                     {
                      clusterratioAttr.setAttrType("2");
                      index.addLabel("CLUSTERRATIO", "0(default)");
                     }
                  else
                    {
                      Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);
                      if(clusterratio != null)
                       index.addLabel("CLUSTERRATIO", DVNDADescAttr.getFormattedFloatValue(clusterratio.toString()));
                    }
              }
        }
        
        index.getCostAttr().setCardinality(Double.toString(this.baseTable.getCostAttr().getCardinality()));
        
        return index;
    }
    
    //this method is similar to createVIndex method, except for virtual index
    private DVNDANode createVirtualIndex(DVNDANode table, String indexName, String indexCreator) throws DVNDAException
    {
        // Name code 54 with a VIRTUAL_INDEX label, and a descriptor from getVIndexDesc. Any
        // UNIQUERULE other than D adds only code 10. INDEXTYPE D adds code 2 whether or not the
        // space is partitioned. No TIMESTAMP label is added.
        DVNDANode index = new DVNDANode(54, indexName, "virtual_index");
        index.addLabel("CREATOR", indexCreator);
        index.addLabel("TABLENAME", this.baseTable.getLabelTextByType("NAME"));  //tbname is from PLANTABLE.TNAME
        index.addLabel("TBCORNAME", planInfo.getValue("CORRELATION_NAME"));
        index.addLabel("VIRTUAL_INDEX", "TRUE");
        
        if(table.getDesc() != null)
        {
            DVNDADescriptor indexDesc = DVNDACatalogCenter.getVIndexDesc(table.getDesc(), indexName, indexCreator);
            if(indexDesc != null)
              {
                 if(indexDesc.isDefaultDesc())
                  index.addDescCode(1);
                 
                 index.setDescriptor(new DVNDADescriptor(indexDesc));
                 
                    String uniquerule = indexDesc.findAttrValueBySource("UNIQUERULE");
                    
                    if(uniquerule.equals("D") || uniquerule.equals(DVNDATbConst.NOTUNIQUEIDX_VAL_E))
                     ;
                    else
                     index.addRepCode(10);
                    
                    String indexType = indexDesc.findAttrValueBySource("INDEXTYPE");
                    if(indexType.equals("D") || indexType.equals(DVNDATbConst.DPSI_TYPE_E))
                     index.addRepCode(2);
                    
                    // fullkeycard and clusterratio can be from CATALOG
                    String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
                    DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
                    String clusterratio_str = clusterratioAttr.getAttrValue();
                    
                  if(isDefaultStats(fullkeycard_str))
                   index.addLabel("FULLKEYCARD", fullkeycard_str);
                  else
                  {
                     Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
                     if(fullkeycard != null)
                      index.addLabel("FULLKEYCARD", Integer.toString(fullkeycard.intValue()));
                  }
                     
                  if(clusterratio_str.equals("0(default)"))
                     {
                      clusterratioAttr.setAttrType("2");
                      index.addLabel("CLUSTERRATIO", "0(default)");
                     }
                  else
                    {
                      Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);
                      if(clusterratio != null)
                       index.addLabel("CLUSTERRATIO", DVNDADescAttr.getFormattedFloatValue(clusterratio.toString()));
                    }
              }
        }
        
        index.getCostAttr().setCardinality(Double.toString(this.baseTable.getCostAttr().getCardinality()));
        
        return index;
    }
    
    /**
     * Chooses the access operator from ACCESSTYPE and PRIMARY_ACCESSTYPE, then moves root and
     * joint to it. A blank ACCESSTYPE is accepted only for INSERT, UPDATE or TRUNCA blocks and
     * builds no access node. Unknown types throw 101014. With METHOD 0, finish is set, and a Y in
     * SORTN_JOIN wraps the access in a new-table sort unless the access is sparse.
     */
    private DVNDANode createAccess(DVNDANode table) throws DVNDAException {
        DVNDANode access = null;
        
        String accessType = planInfo.getValue("ACCESSTYPE");
        String priAccess = planInfo.getValue("PRIMARY_ACCESSTYPE");
        String QBType = planInfo.getValue("QBLOCK_TYPE");
        String method = planInfo.getValue("METHOD");
        String tableType = planInfo.getValue("TABLE_TYPE");
        String prefetch = planInfo.getValue("PREFETCH");
        String pagerange = planInfo.getValue("PAGE_RANGE");
        String tabno = planInfo.getValue("TABNO");
        
        // R, RW and A share this branch. The table may first get a CTE scan or a work-file node
        // between it and the scan built further down.
        if(accessType.equals("R") || accessType.equals("RW") || accessType.equals("A"))
         {
             // A CTE table scanned with R gets its own scan node first, which the row scan below
             // then reads.
             if(table.getNameCode() == 42 && accessType.equals("R"))
            {
                table = genCTEscanPart(table);
            }
            
            // RW, and A with a positive TABNO, put a work file over the table. A with TABNO 0 is
            // the accelerated node from createTable; it becomes the whole plan, with finish set so
            // no join follows. TABNO must parse as an int for the A checks.
            if(accessType.equals("RW"))
                table = genRWscanPart(table);
            else if(accessType.equals("A") && Integer.parseInt(tabno) > 0)
                table = genRWscanPart(table);
            else if(accessType.equals("A") && tabno.equals("0"))
             {
                access = table;
                finish = true;
                this.root = access;
                this.joint = access;
                return access;
             }
            
            // A D or blank PRIMARY_ACCESSTYPE gives a work-file scan for W and Q tables and a
            // table scan otherwise. T gives sparse index access. Any other value throws 101014.
            if(priAccess.equals("D") || priAccess.equals(""))
             {
                if(tableType.equals("W") || tableType.equals("Q")) // add Q for sparse access
                {
                    DVNDANode wfscan = null;
                    
                    // Plans without a join (METHOD 0) and joined plans get different WFSCAN
                    // descriptor names. PREFETCH S adds code 10 and PAGE_RANGE Y adds code 1.
                    if(method.equals("0"))
                        wfscan = new DVNDANode(40, "WFSCAN", "wfscan_composite_no_join");
                    else
                        wfscan = new DVNDANode(40, "WFSCAN", "wfscan_composite_with_join");
                    
                    if(prefetch.equals("S"))
                        wfscan.addRepCode(10);
                    if(pagerange.equals("Y"))
                        wfscan.addRepCode(1);
                    
                    wfscan.addHCChild(table);
                    access = wfscan;
                    scan = wfscan;
                }
                else
                    access = genRscanPart(table, priAccess);
             }
            else if(priAccess.equals("T"))
             access = genSIscanPart(table);
            else
             {
                String[] errorToken ={"PRIMARY_ACCESSTYP" , DVNDATbConst.CUR_PLANTABLE, priAccess, "D, "};
                throw new DVNDAException(101014, errorToken);
             }
         }    
        else if(accessType.equals("I") || accessType.equals("I1") || accessType.equals("N") || accessType.equals("DX") || accessType.equals("D"))
        {
            // Index access types. With PRIMARY_ACCESSTYPE T the sparse index path wins. Otherwise
            // genIscanPart receives the access type so it can choose between regular, xml value
            // and docid index scans.
            if(priAccess.equals("T"))
                access = genSIscanPart(table);
            else
                access = genIscanPart(table, accessType, priAccess); // add D for outer table of dynamic ANDing
        }
        else if(accessType.equals("M"))
         access = genMIscanPart(table);
        else if(accessType.equals("MH"))
         access = genMHscanPart(table);
        else if(accessType.equals("T"))
         access = genSIscanPart(table);
        else if(accessType.equals("V"))
         {
            // ACCESSTYPE V is valid only for buffer tables (type B) and IN only for in-memory
            // tables (type I); any other type throws 101014.
            if(tableType.equals("B"))
             access = genBRscanPart(table);
            else
             {
               String[] errorToken = {"TABLE_TYPE", DVNDATbConst.CUR_PLANTABLE, tableType, "B"};
               throw new DVNDAException(101014, errorToken);  
             }
         }
        else if(accessType.equals("IN"))
         {
            if(tableType.equals("I"))
             access = genINListPart(table);
            else
             {
               String[] errorToken = {"TABLE_TYPE", DVNDATbConst.CUR_PLANTABLE, tableType, "I"};
                throw new DVNDAException(101014, errorToken); 
             }
         }
        else if(accessType.equals("NR"))
         access = genRGListPart(table);
        else if(accessType.equals("H") || accessType.equals("HN"))
         access = genHashAccessPart(table, accessType);
        else if(accessType.equals(""))
         {
            // A blank access type is accepted only for INSERT, UPDATE and TRUNCA blocks, which
            // leave access null and root and joint on the table.
            if(QBType.equals("INSERT") || QBType.equals("UPDATE") || QBType.equals("TRUNCA")) //we cant confim the list
             ;
            else
             {
               String[] errorToken = {"QBLOCK_TYPE", DVNDATbConst.CUR_PLANTABLE, QBType, "INSERT"};
                throw new DVNDAException(101014, errorToken); 
             }
         }
       else if(accessType.equals("O"))
         access = genCorrelateAccessPart(table);
       else if(accessType.equals("P"))
         access = genPairwiseJoinPart(table);
       else if(accessType.equals("E")||accessType.equals(DVNDATbConst.RID_FETCH_VAL_E))
         access = genRIDFetchPart(table);
       
        else
         {
            String[] errorToken = {"ACCESSTYPE", DVNDATbConst.CUR_PLANTABLE, accessType, "R, RW, I, I1, N, M, T, V, O, "};
            throw new DVNDAException(101014, errorToken);
         }
        
        // Only a plan without a join (METHOD 0) sorts its new table here; createJoin handles the
        // sort for joined plans.
        String sortn = planInfo.getValue("SORTN_JOIN");
        if(method.equals("0"))
         {
            if(sortn.equals("Y") && !accessType.equals("T") && !priAccess.equals("T")) // no sortn for sparse index
             access = genSortNewPart(access); 
            finish = true;
         }
        
        // root and joint move only when an access node was built, so a blank-access INSERT keeps
        // the table as root.
        if(access != null)
         {
            this.root = access;
            this.joint = access;
         }
        
        return access;
    }
    
    /**
     * Builds a join for METHOD 1, 2 or 4 above the access node, with a fresh blank placeholder in
     * joint for the composite input; other values except 0 throw 101014. root becomes the join. If
     * SORTC_JOIN is Y, genSortCompPart puts a work-file scan of a composite sort in the
     * placeholder's slot, and joint becomes that sort.
     */
    private DVNDANode createJoin() throws DVNDAException {
        DVNDANode join = null;

        String method = planInfo.getValue("METHOD");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String accessType = planInfo.getValue("ACCESSTYPE");
        String priAcess = planInfo.getValue("PRIMARY_ACCESSTYPE");
        
        if(method.equals("0"))  //the access part has been built in createAccess()
         finish = true;
        else if(method.equals("1") || method.equals("2") || method.equals("4"))  //hybrid join can have method 4
         {
            // Nested loop join. For a star join plan, the query's star join layout tree for this
            // block is created before genSJPart builds the join.
            if(method.equals("1"))
             {
                if(sortn.equals("Y") && !accessType.equals("T") && !priAcess.equals("T"))
                 access = genSortNewPart(access); // no sortn for sparse index
               if(this.starjoinPlan)
                {
                  this.inputConst.query.createSJLayoutTree(this.QBno);
                  join = genSJPart(access);
                }
               else
                join = genNLJPart(access);
             }
            else if(method.equals("2"))
             {
                // Merge scan join. A new-table sort is added when SORTN_JOIN is Y and the access
                // is not sparse; genMSJPart adds an unsorted work file otherwise.
                if(!accessType.equals("T") && !priAcess.equals("T")) // no sortn for sparse index
                {
                    if(sortn.equals("Y"))
                        access = genSortNewPart(access);
                }
                join = genMSJPart(access);
             }
            else
             join = genHJPart(access, sortn);
            
            // finish marks that this plan's tree is complete, so later calls that check it treat
            // the plan as built.
            finish = true;
         }
        else
         {
            String[] errorToken = {"METHOD", DVNDATbConst.CUR_PLANTABLE, method, "1, 2, 4, 0"};
            throw new DVNDAException(101014, errorToken);
         }
            
        this.root = join;
        
        // Replacing the placeholder needs joint's parent, which is the join built above, so this
        // must come after the join exists.
        String sortc = planInfo.getValue("SORTC_JOIN");
        if(sortc.equals("Y"))
         joint = genSortCompPart(); 
        
        this.join = join;
        return join;
    }
    
    /**
     * Handles rows without a table by QBLOCK_TYPE and METHOD. UNION returns at once. The other
     * checks do not exclude each other, so METHOD 3 on a UNIONA, EXCPTA or INTERA row first builds
     * a composite sort. The set-operation node then goes under that sort, because those builders
     * attach to joint when root is already set.
     */
    private void createNoTablePlan() throws DVNDAException {
        String QBType = new String("");
        QBType = planInfo.getValue("QBLOCK_TYPE");        
        
        if(QBType.equals("UNION"))
         {
            genUnionPlan(QBType);
            finish = true;
            return;
         }
        
        String method = planInfo.getValue("METHOD");
        if (method.equals("3")) //create the SORT->WORKFILE->WFSCAN part
        {
            genSortPlan();
            finish = true;
        }
        if(QBType.equals("UNIONA"))
         {
            genUnionPlan(QBType);
            finish = true;
         }
        if(QBType.equals("EXCEPT") || QBType.equals("EXCPTA"))
        {
           genExceptPlan(QBType);
           finish = true;
        }
        if(QBType.equals("INTERS") || QBType.equals("INTERA"))
        {
           genIntersectPlan(QBType);
           finish = true;
        }
    }
    
    /**
     * Builds a table scan whose descriptor name records whether the plan joins and whether its new
     * table is sorted. A D in PRIMARY_ACCESSTYPE replaces the scan with a DFETCH node that keeps
     * the same descriptor name. Every variant then shows the name label rscan, and the node
     * becomes scan.
     */
    private DVNDANode genRscanPart(DVNDANode table, String priAccess) throws DVNDAException {
        DVNDANode rscan = null;

        String prefetch = planInfo.getValue("PREFETCH");
        String pagerange = planInfo.getValue("PAGE_RANGE");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String method = planInfo.getValue("METHOD");
        
        if(method.equals("0"))
         rscan = new DVNDANode(9, "TBSCAN", "rscan_no_join");
        else if(sortn.equals("Y"))
         rscan = new DVNDANode(9, "TBSCAN", "rscan_with_join_with_sort");
        else
         rscan = new DVNDANode(9, "TBSCAN", "rscan_with_join_no_sort");
        
        if(priAccess.equals("D"))
        {
            rscan = this.genDfetchPart(rscan.getDesc().getName());
        }
        rscan.getDesc().setNameLabel("rscan");
        
        if(prefetch.equals("S"))
            rscan.addRepCode(10);
        if(pagerange.equals("Y"))
            rscan.addRepCode(1);
        
        rscan.addHCChild(table);
        scan = rscan;
        
        return rscan;
    }
    
    /**
     * Name code 22 node labelled DFETCH that reuses the descriptor name of the scan or fetch it
     * stands in for, so descriptor-name checks elsewhere treat it the same way.
     */
    private DVNDANode genDfetchPart(String descName){
        DVNDANode dfetch = new DVNDANode(22, "DFETCH", descName);
        
        return dfetch;
    }
    
    /**
     * Builds index access: the index node, a scan over it, an optional SORTRID or docid scan, and,
     * unless INDEXONLY is Y, a FETCH over the access and the table. It stores the index and scan,
     * and for index-only rows also the table. A blank ACCESSNAME, an unknown PREFETCH or an
     * INDEXONLY other than Y or N throws 101014.
     */
    private DVNDANode genIscanPart(DVNDANode table, String accesstype, String priAccess) throws DVNDAException {
        String indexName = planInfo.getValue("ACCESSNAME");
        String indexCreator = planInfo.getValue("ACCESSCREATOR");
        String indexonly = planInfo.getValue("INDEXONLY");
        String prefetch = planInfo.getValue("PREFETCH");
        String pagerange = planInfo.getValue("PAGE_RANGE");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String method = planInfo.getValue("METHOD");
        
        // finish must be set before the scan and fetch names are picked, because both depend on
        // it; createAccess sets it again later for the same METHOD.
        if(method.equals("0"))
         finish = true;
        
        if(indexName.equals(""))
         {
            String[] errorToken = {"ACCESSNAME", DVNDATbConst.CUR_PLANTABLE, "blank", "index name"};
            DVNDAException e = new DVNDAException(101014, errorToken);
            throw e;
         }
        
        DVNDANode access = null;

        // The regular index node may be replaced twice: DX and D access types use an xml value
        // index, and an index that has a virtual-index descriptor on the table is shown as
        // virtual, which takes precedence.
        DVNDANode index = createIndex(table, indexName, indexCreator);
        
        // xml value index and docid index
        if(accesstype.equals("DX") || accesstype.equals("D"))
         index = createVIndex(table, indexName, indexCreator);
        
        // virtual index
        if(DVNDACatalogCenter.getVIndexDesc(table.getDesc(), indexName, indexCreator) != null)
         index = createVirtualIndex(table, indexName, indexCreator);
        // this.index is used later by addParallelism for key-range partitions and by
        // setDerivedCostAttr for NLEAF.
        this.index = index;
        
        DVNDANode iscan = null;
        
        // finish separates a last plan from a joined one. Index-only scans get a different
        // descriptor name in each case, while other scans use the with-fetch name in both.
        if(!accesstype.equals("DX") && !accesstype.equals("D"))
        {
            if(this.finish)    //last plan
            {
                if(indexonly.equals("Y"))
                    iscan = new DVNDANode(11, "IXONLYSCAN", "iscan_no_join");
                else
                    iscan = new DVNDANode(11, "IXSCAN", "iscan_with_join_with_fetch");
            }
            else
            {
                if(indexonly.equals("Y"))
                    iscan = new DVNDANode(11, "IXONLYSCAN", "iscan_with_join_no_fetch");
                else
                    iscan = new DVNDANode(11, "IXSCAN", "iscan_with_join_with_fetch");
            }
        }
        else
        {
            // DX and D build a DIXSCAN with the xml value index scan and a docid index node as
            // children, and the DIXSCAN, not the xml scan, becomes the access node.
            iscan = new DVNDANode(48, "XIXSCAN", "xml_value_index_scan");
            DVNDANode dIscan = new DVNDANode(52, "DIXSCAN", "xml_docid_index_scan");
            DVNDANode dIndex = new DVNDANode(53, "DOCID Index", "xml_docid_index");
            dIscan.addHCChild(iscan);
            dIscan.addHCChild(dIndex);
            access = dIscan;
            
            // dynamic ANDing, showing list prefetch for a docid index scan
            if(prefetch.equals("L"))
            {
                dIscan.addRepCode(10);
            }
        }
            
        this.scan = iscan;
        // I1 adds code 2 and N code 1 to the scan; list and U prefetch add code 10.
        if(accesstype.equals("I1"))
         iscan.addRepCode(2);
        
        if(accesstype.equals("N"))
         iscan.addRepCode(1);
        
        // Sequential prefetch is shown as code 10 on the FETCH built below, not on the scan.
        boolean seqPrefetch = false;
        if(prefetch.equals("S"))
         seqPrefetch = true;
        else if(prefetch.equals("L"))
         {
            iscan.addRepCode(10);
            
            // Outside hybrid join (METHOD 4) and outside xml index access, list prefetch puts a
            // SORTRID above the scan, and the SORTRID becomes the access node.
            if(!method.equals("4"))
            {
                if(!accesstype.equals("DX") && !accesstype.equals("D")){  // for Dynamic index ANDing, showing DIXSCAN on required
                DVNDANode sortrid = new DVNDANode(12, "SORTRID", "sortrid");
                sortrid.addHCChild(iscan);
                access = sortrid;
                }
            }   
         }
        else if(prefetch.equals("U"))
         iscan.addRepCode(10);
        else if(prefetch.equals("D") || prefetch.equals(""))
         ;
        else
         {
             String[] errorToken = {"PEFETCH", DVNDATbConst.CUR_PLANTABLE, prefetch, "S, L, blank"};
            throw new DVNDAException(101014, errorToken);
         }
        
        // access is still null only when neither a SORTRID nor a DIXSCAN was built, so the scan
        // itself becomes the access.
        if(access == null) // for Dynamic access ANDing, it is already set
         access = iscan;
        
        // Index-only access: the index node replaces the table as this.table and becomes the
        // scan's only child, so the base table stays out of the tree. The result is the scan, the
        // SORTRID or the DIXSCAN.
        if(indexonly.equals("Y"))
         {
            table = index;
            this.table = table;
            
            iscan.addHCChild(table);
            return access;
         }
        else if(indexonly.equals("N"))
         {
            // The FETCH name is no-join for a last plan, with-sort only for a merge scan join
            // (METHOD 2) whose new table is sorted, and no-sort otherwise. A D in
            // PRIMARY_ACCESSTYPE replaces it with a DFETCH node.
            DVNDANode fetch = null;
            if(this.finish)
             fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            else if(sortn.equals("Y") && method.equals("2"))
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            if(priAccess.equals("D"))
            {
                fetch = this.genDfetchPart(fetch.getDesc().getName());
            }
            
            if(seqPrefetch == true)
                fetch.addRepCode(10);
            if(pagerange.equals("Y"))
                fetch.addRepCode(1);
            
            // The FETCH gets the access first and the table second. genSJPart and genHJPart depend
            // on this order, since they take the FETCH's first child as the index scan.
            iscan.addHCChild(index);
            fetch.addHCChild(access); //access may be the dfetch, sortrid or docid index scan
            fetch.addHCChild(table);
            return fetch;
         }
        else
         {
             String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken);
         }
    }
    
   /**
    * Builds a MIXSCAN over a multi-index tree generated from every plan and cost row of this plan,
    * and a FETCH above it unless INDEXONLY is Y. It sets finish from METHOD itself and, unlike
    * genMIscanPart, does not require list prefetch.
    */
   private DVNDANode genMHscanPart(DVNDANode table) throws DVNDAException {
      
        String indexonly  = planInfo.getValue("INDEXONLY");
        String method = planInfo.getValue("METHOD");        
        
        if(method.equals("0")){
          finish = true; }
        else
          finish = false;
        
        DVNDANode mhscan= new DVNDANode(15, "MIXSCAN", "miscan");
        
        //genMIdxTree, get structured array which describe the multiple index tree according to dsn_plan_table
        midxTree  = new DVNDAMultiIndexTree(table, planInfoVec, costInfoVec, inputConst);
        // genMIdxTree may return null. The MIXSCAN then has no children but is still passed to
        // addRoot.
        DVNDANode MIdxTreeNode = null;
        MIdxTreeNode = midxTree.genMIdxTree(table);  // this is for MHSCAN
        
        if(MIdxTreeNode != null)
         mhscan.addHCChild(MIdxTreeNode);
        
        midxTree.addRoot(mhscan);
        if(indexonly.equals("Y"))
            return mhscan;
        else if(indexonly.equals("N"))
         {
            DVNDANode fetch = null;
            if(finish)
             fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            else if(planInfo.getValue("SORTN_JOIN").equals("Y") && method.equals("2"))
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            fetch.addHCChild(mhscan);
            fetch.addHCChild(table);
            
            return fetch;
         }
        else
         {
             String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken);
         }
    }

    /**
     * Multiple index access requires PREFETCH L and otherwise throws 101014. The tree is kept in
     * midxTree so setDescriptor and setPredDescGroup can fill it. Code 10 goes on the MIXSCAN only
     * when a FETCH is built.
     */
    private DVNDANode genMIscanPart(DVNDANode table) throws DVNDAException {
        String indexonly  = planInfo.getValue("INDEXONLY");
        String pagerange = planInfo.getValue("PAGE_RANGE");
        String prefetch = planInfo.getValue("PREFETCH");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String method = planInfo.getValue("METHOD");        
        
        if(!prefetch.equals("L"))
        {
            String[] errorToken = {"PREFETCH", DVNDATbConst.CUR_PLANTABLE, prefetch, "L for mulitple indexes scan"};
            throw new DVNDAException(101014, errorToken);
        }
        
        DVNDANode miscan = new DVNDANode(15, "MIXSCAN", "miscan");
        
        //genMIdxTree, get structured array which describe the multiple index tree according to dsn_plan_table
        midxTree  = new DVNDAMultiIndexTree(table, planInfoVec, costInfoVec, inputConst); //pass the table description
        DVNDANode MIdxTreeNode = null;
        MIdxTreeNode = midxTree.genMIdxTree(table); //use information from dsn_plan_table and dsn_statement_table, to turn into structured information
        
        if(MIdxTreeNode != null)
        {   miscan.addHCChild(MIdxTreeNode);
        }
        
        midxTree.addRoot(miscan);
        
        if(indexonly.equals("Y"))
            return miscan;
        else if(indexonly.equals("N"))
         {
            DVNDANode fetch = null;
            if(this.finish)
                fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            else if(sortn.equals("Y") && method.equals("2"))
                fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
                fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            
            miscan.addRepCode(10);  //list prefetch is required for miscan
            if(pagerange.equals("Y"))
                fetch.addRepCode(1);
            
            fetch.addHCChild(miscan);
            fetch.addHCChild(table);
            return fetch;
         }
        else
         {
             String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken);
         }
    }
    
    /**
     * Sparse index access: the table, or a scan or index access over it, is sorted into a work
     * file that a SIXSCAN reads, giving SIXSCAN, WORK FILE, SORT, input. Without any of the v9 to
     * v12 flags, SORTN_JOIN must be Y. The sort becomes sortn, and sparseindexPlan is set, which
     * genSJDimPart reads to mark dimension work files.
     */
    private DVNDANode genSIscanPart(DVNDANode table) throws DVNDAException {
        if(!planInfo.getValue("SORTN_JOIN").equals("Y") && !this.inputConst.v9 && !this.inputConst.v10 && !this.inputConst.v11 && !this.inputConst.v12)
         {
            String[] errorToken = {"SORTN_JOIN", DVNDATbConst.CUR_PLANTABLE, "N", "Y for sparse index scan"};
            throw new DVNDAException(101014, errorToken);
         }
        
        this.sparseindexPlan = true;
        
        DVNDANode sortn = new DVNDANode(17, "SORT", "sort_newtable");
        addSortType(sortn, false);
        this.sortn = sortn;
        
        DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
        DVNDANode insertNode = null;
        
        // An R access type gets a work-file or table scan under the sort, and an index access type
        // gets full index access through genIscanPart. Any other type sorts the bare table.
        if(planInfo.getValue("ACCESSTYPE").equals("R"))
         {
             if(planInfo.getValue("TABLE_TYPE").equals("W") || planInfo.getValue("TABLE_TYPE").equals("Q")) // comp work file
              insertNode = new DVNDANode(40, "WFSCAN", "wfscan_composite_no_join");
             else
              insertNode = new DVNDANode(9, "TBSCAN", "rscan_no_join");
                
            insertNode.addHCChild(table);
         }
        else if(planInfo.getValue("ACCESSTYPE").equals("I") || planInfo.getValue("ACCESSTYPE").equals("I1") || planInfo.getValue("ACCESSTYPE").equals("N"))
        {
            insertNode = genIscanPart(table, planInfo.getValue("ACCESSTYPE"), planInfo.getValue("PRIMARY_ACCESSTYPE"));
        }
        
        wf.addHCChild(sortn);
        if(insertNode != null)
         sortn.addHCChild(insertNode);
        if(insertNode == null)
         sortn.addHCChild(table);
        
        DVNDANode siscan = new DVNDANode(21, "SIXSCAN", "sparse_index_scan");
        siscan.addHCChild(wf);
        return siscan;
    }
    
    /**
     * Buffer table scan over the table; it sets root directly, and createAccess then sets root and
     * joint to the same node.
     */
    private DVNDANode genBRscanPart(DVNDANode table){
        DVNDANode brscan = new DVNDANode(10, "BTBSCAN", "rscan_no_join");
        brscan.addHCChild(table);
        this.root = brscan;
        
        return brscan;
    }
    
    /**
     * Hash access by the index named in ACCESSNAME: an HSSCAN over the index, with a FETCH over
     * the HSSCAN and the table unless INDEXONLY is Y. finish follows METHOD 0. Unlike
     * genIscanPart, the with-sort FETCH is chosen whenever SORTN_JOIN is Y, whatever the join
     * method.
     */
    private DVNDANode genHashAccessPart(DVNDANode table, String accesstype) throws DVNDAException {
        String indexName = planInfo.getValue("ACCESSNAME");
        String indexCreator = planInfo.getValue("ACCESSCREATOR");
        String indexonly = planInfo.getValue("INDEXONLY");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String method = planInfo.getValue("METHOD");
        
        if(method.equals("0"))
         finish = true;
        else
         finish = false;
        
        if(indexName.equals(""))
         {
            String[] errorToken = {"ACCESSNAME", DVNDATbConst.CUR_PLANTABLE, "blank", "index name"};
            DVNDAException e = new DVNDAException(101014, errorToken);
            throw e;
         }
        
        DVNDANode index = createIndex(table, indexName, indexCreator);
        
        DVNDANode hashAccess = null;
        
        hashAccess = new DVNDANode(62, "HSSCAN", "hsscan");
        
        if(indexonly.equals("Y"))
         {
            table = index;
            this.table = table;
            
            hashAccess.addHCChild(table);
            return hashAccess;
         }
        else if(indexonly.equals("N"))
         {
            DVNDANode fetch = null;
            if(this.finish)
             fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            else if(sortn.equals("Y"))
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            hashAccess.addHCChild(index);
            fetch.addHCChild(hashAccess);
            fetch.addHCChild(table);
            return fetch;
         }
        else
         {
             String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken);
         }
    }
    
    /**
     * Builds an RGLIST node whose children are the trees from genRGListTreeVector, skipping null
     * entries, and a FETCH above it unless INDEXONLY is Y. finish is set only for METHOD 0 and
     * never cleared here. midxTree keeps the trees for setDescriptor and setPredDescGroup.
     */
    private DVNDANode genRGListPart(DVNDANode table) throws DVNDAException {
        //index scan node
        String indexonly  = planInfo.getValue("INDEXONLY");
        String method = planInfo.getValue("METHOD");
        if(method.equals("0"))
            finish = true;
        
        DVNDANode rglistAccess = new DVNDANode(61, "RGLIST", "rglist");
        
        midxTree  = new DVNDAMultiIndexTree(table, planInfoVec, costInfoVec, inputConst);
        DVNDANode MIdxTreeNode = null;
        Vector midxTreeVec = midxTree.genRGListTreeVector(table);  //use information from dsn_plan_table and dsn_statement_table, to turn into structured information
        for(int j=0; j<midxTreeVec.size(); j++)
        {
            MIdxTreeNode = (DVNDANode)midxTreeVec.elementAt(j);
            if(MIdxTreeNode != null)
             rglistAccess.addHCChild(MIdxTreeNode);
        }
        this.midxTree.addRoot(rglistAccess);
        
        if(indexonly.equals("Y"))
            return rglistAccess;
        else if(indexonly.equals("N"))
         {
            DVNDANode fetch = null;
            if(this.finish){
                fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            }
            else if(planInfo.getValue("SORTN_JOIN").equals("Y") && method.equals("2"))
                fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
                fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            fetch.addHCChild(rglistAccess);
            fetch.addHCChild(table);
            return fetch;
         }
        else
         {
             String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken); 
         }
    }
    
    /**
     * In-list access over the table. It sets root directly, and createAccess then moves root and
     * joint to it as well.
     */
    private DVNDANode genINListPart(DVNDANode table){
        DVNDANode inlistAccess = new DVNDANode(60, "INLIST", "inlist");
        inlistAccess.addHCChild(table);
        this.root = inlistAccess;
        
        return inlistAccess;
    }
    
    /**
     * Puts a work file with the workfile_for_tablefunction descriptor over the table. createAccess
     * then builds its scan above that work file rather than above the table.
     */
    private DVNDANode genRWscanPart(DVNDANode table)throws DVNDAException {
        DVNDANode wf =new DVNDANode(4, "WORK FILE", "workfile_for_tablefunction");
        wf.addHCChild(table);
        return wf;
    }
    
    /**
     * ACCESSTYPE O: a name code 56 node over the table that reuses the composite-with-join
     * work-file scan descriptor.
     */
    private DVNDANode genCorrelateAccessPart(DVNDANode table)throws DVNDAException {
        DVNDANode wfscan =null;
        wfscan = new DVNDANode(56, "CORSUB ACCESS", "wfscan_composite_with_join");
        wfscan.addHCChild(table);
        
        return wfscan;
    }

    /**
     * Pairwise join access: a DVNDAPairwiseJoinTree built from all plan and cost rows provides the
     * MIXSCAN's child, and a FETCH is added unless INDEXONLY is Y. finish is not changed here, so
     * the FETCH name depends on its value at this point.
     */
    private DVNDANode genPairwiseJoinPart(DVNDANode table) throws DVNDAException {
        //join node
        String indexonly  = planInfo.getValue("INDEXONLY");
        String sortn = planInfo.getValue("SORTN_JOIN");
        String method = planInfo.getValue("METHOD");
        
        DVNDANode miscan = new DVNDANode(15, "MIXSCAN", "miscan");
        
        //genMIdxTree, get structured array which describe the multiple index tree according to dsn_plan_table
        pairwiseTree  = new DVNDAPairwiseJoinTree(this,table, planInfoVec, costInfoVec, inputConst);
        
        miscan.addHCChild(pairwiseTree.genMIdxTree(table));
        pairwiseTree.addRoot(miscan);
        
        if(indexonly.equals("Y"))
            return miscan;
        else if(indexonly.equals("N"))
         {
            DVNDANode fetch = null;
            if(this.finish)
             fetch = new DVNDANode(16, "FETCH", "fetch_no_join");
            else if(sortn.equals("Y") && method.equals("2"))
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_with_sort");
            else
             fetch = new DVNDANode(16, "FETCH", "fetch_with_join_no_sort");
            
            fetch.addHCChild(miscan);
            fetch.addHCChild(table);
            return fetch;
         }
        else
         {
            String[] errorToken = {"INDEXONLY", DVNDATbConst.CUR_PLANTABLE, indexonly, "Y, N"};
            throw new DVNDAException(101014, errorToken); 
         }
    }
    
    /**
     * Name code 57 RID FETCH over the table, used for access type E and its DVNDATbConst
     * equivalent.
     */
    private DVNDANode genRIDFetchPart(DVNDANode table)
    {
        DVNDANode RIDFetch = new DVNDANode(57, "RID FETCH", "rid_fetch");
        RIDFetch.addHCChild(table);
        return RIDFetch;
    }
    
    /**
     * Uses name code 9 like other table scans, so setPgrangeDescGroup treats it as one. It also
     * becomes scan before the outer scan is built.
     */
    private DVNDANode genCTEscanPart(DVNDANode table) throws DVNDAException {
        DVNDANode ctescan = new DVNDANode(9, "TBSCAN", "rscan_no_join");  //CTE tables are scanned like a table
        ctescan.addHCChild(table);
        scan = ctescan;
        
        return ctescan;
        
    }
    
    /**
     * Composite sort: a WFSCAN over a WORK FILE over a SORT built from the SORTC flags. The WFSCAN
     * takes the current joint's slot under its parent. The returned SORT is stored in sortc,
     * becomes joint in createJoin, and has no child yet.
     */
    private DVNDANode genSortCompPart() throws DVNDAException {
        DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_composite_with_join");
        wfscan.getDesc().setNameLabel("wfscan");
        wfscan.getDesc().setRemoving();
        DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
        
        DVNDANode sortc = new DVNDANode(17, "SORT", "sort_composite");
        addSortType(sortc, true);

        
        wfscan.addHCChild(wf);
        wf.addHCChild(sortc);
        
        replaceChild(joint.getParent(), joint, wfscan);
        
        this.sortc = sortc;
        
        return sortc;
    }
    
    /**
     * New-table sort around an access: WFSCAN, WORK FILE, SORT, then the access. The caller uses
     * the returned WFSCAN in place of the access. The SORT is kept in sortn for addParallelism and
     * setDerivedWFAttr.
     */
    private DVNDANode genSortNewPart(DVNDANode access) throws DVNDAException {
        DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_newtable_with_join");
        wfscan.getDesc().setNameLabel("wfscan");
        
        DVNDANode sortn = new DVNDANode(17, "SORT", "sort_newtable");
        addSortType(sortn, false);
        sortn.addHCChild(access);
        
        DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
        wf.addHCChild(sortn);
        
        wfscan.addHCChild(wf);
        
        this.sortn = sortn;
        
        return wfscan;
    }
    
    /**
     * Nested loop join with the composite placeholder as first child and the new-table access
     * second. getInsertedJoinCardAttr reads the input cardinalities in the same order, outer then
     * inner.
     */
    private DVNDANode genNLJPart(DVNDANode access) throws DVNDAException{
        DVNDANode nlj = new DVNDANode(23, "NLJOIN", "join");

        addJointype(nlj);
        nlj.getDesc().setRemoving();
        
        this.joint = new DVNDANode(); //represent <composite table>
        
        nlj.addHCChild(this.joint);
        nlj.addHCChild(access);
        
        return nlj;
        
    }
    
    /**
     * With SORTN_JOIN N the inner access is read through an unsorted WORK FILE and WFSCAN. With Y
     * the caller has already wrapped it in a sort, so it is added as is.
     */
    private DVNDANode genMSJPart(DVNDANode access) throws DVNDAException {
        DVNDANode msj = new DVNDANode(24, "MSJOIN", "join");
        addJointype(msj);
        
        this.joint = new DVNDANode(); //represent <composite table>
        msj.addHCChild(this.joint);
        
        String sortn = planInfo.getValue("SORTN_JOIN");
        if(sortn.equals("N"))
         {
            DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
            DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_newtable_with_join");
            wfscan.getDesc().setNameLabel("wfscan");
            msj.addHCChild(wfscan);
            wfscan.addHCChild(wf);
            wf.addHCChild(access);
         }
        else
         msj.addHCChild(access);
        
        return msj;
    }
    
    /**
     * While the next plan of this block is also a star join plan, this plan joins with a plain
     * nested loop. The last one builds the STARJOIN, whose fact table access must be a FETCH (16)
     * or an index scan (11), else 101999 is thrown. A FETCH is relabelled FFETCH and loses its
     * first child, the index scan, which becomes FIXSCAN. STARJOIN gets the placeholder, that scan
     * and, when present, the FETCH.
     */
    private DVNDANode genSJPart(DVNDANode access) throws DVNDAException{
        DVNDAPlan nextPlan = this.inputConst.query.getQB(this.QBno).getPlan(this.planno+1);
        if(nextPlan != null && nextPlan.isStarjoinPlan())
         {
            DVNDANode nlj = new DVNDANode(23, "NLJOIN", "join"); //nlj to join dimension tables
            nlj.getDesc().setRemoving();
            addJointype(nlj);
            this.joint = new DVNDANode(); //represent <composite table>
            
            nlj.addHCChild(this.joint);
            nlj.addHCChild(access);
            
            return nlj;
         }
            
        DVNDANode iscan = null;
        if(access.getNameCode() == 16)
         {
            access.changeNameLabel("FFETCH");
            iscan = (DVNDANode)access.getHCChildVec().firstElement();
            access.getHCChildVec().removeElementAt(0);
         }
        else if(access.getNameCode() == 11)
         iscan = access;
        else
         {
            String[] errorToken = {"DVNDAPlan::genSJpart", "fact table is expected to use index"};
            throw new DVNDAException(101999, errorToken);
         }
        
        iscan.changeNameLabel("FIXSCAN");
        
        DVNDANode sj = new DVNDANode(27, "STARJOIN", "join");
        addJointype(sj);
        sj.getDesc().setRemoving();
        this.joint = new DVNDANode(); //represent <composite table>
        sj.addHCChild(this.joint);
        sj.addHCChild(iscan);
        
        if(access != iscan)
         sj.addHCChild(access); //the interception between fact table and dimension table 
        
        return sj;
    }
    
    /**
     * Reshapes the access of a star join dimension plan whose new table is sorted. The work file
     * under the access is renamed WFSJD plus a counter kept per block, and emptied. A separate
     * WFSJD node holding the former child, descriptor and labels is handed to the block through
     * addSJDimension. Example: a block's first dimension becomes WFSJD1 and its second WFSJD2.
     */
    void genSJDimPart(DVNDANode access) throws DVNDAException {
        String sortn = planInfo.getValue("SORTN_JOIN");
        if(!sortn.equals("Y"))
         return;
        
        DVNDANode accessChild = null;
        String accessType = planInfo.getValue("ACCESSTYPE");
        String priAcess = planInfo.getValue("PRIMARY_ACCESSTYPE");
        // With sparse access the work file is the FETCH's last child. The table under it first
        // gets a table scan (types R or T) or is replaced by full index access (I, I1, N). A
        // sparse access that is not a FETCH leaves accessChild null.
        if(accessType.equals("T") || priAcess.equals("T"))
         {
            if(access.getNameCode() == 16)
             {
                accessChild = (DVNDANode)access.getHCChildVec().lastElement();
            
                if(accessType.equals("R") || accessType.equals("T"))
                 {
                    DVNDANode rscan = new DVNDANode(9, "TBSCAN");
                    insertNode(table.getParent(), table, rscan);
                
                    DVNDADescriptor rscanDesc = new DVNDADescriptor("rscan_with_join_with_sort");
                    rscanDesc.setNameLabel("rscan");
                    rscan.setDescriptor(rscanDesc);
                    
                    String tablecard_label = table.getLabelTextByType("CARDINALITY");
                    if(tablecard_label != null)
                     rscan.addLabel("CARDINALITY", tablecard_label);
                 }
                else if(accessType.equals("I") || accessType.equals("I1") ||accessType.equals("N"))
                  {
                      // The table's parent is taken as the sort feeding the work file. The old
                      // table is removed from it and the index access appended in its place.
                      DVNDANode sortForJoin = table.parentNode; // in fact, the parent node is sort for join
                      DVNDANode oldTable = table;
                     
                     DVNDANode insertNode = genIscanPart(table, accessType, priAcess);
                     removeChild(sortForJoin, oldTable);
                     
                     sortForJoin.addHCChild(insertNode);
                  }
             }
         }
        else
         accessChild = (DVNDANode)access.getHCChildVec().firstElement();
        
        // Without a work-file child nothing else changes, so the block gets no new dimension node
        // from this plan.
        if(accessChild == null)
         return;
        DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
        DVNDANode accessGrandChild = (DVNDANode)accessChild.getHCChildVec().firstElement();
        if(accessChild.getNameCode() == 4)
         {
            // The counter lives on the block, so numbers keep rising across all dimension plans of
            // the block.
            int WFSJDNum = ++curQB.WFSJDIMCount;
            //change workfile into wfsjdN
            accessChild.changeNameCode(6);
            // Sparse index plans mark both the renamed node and the new dimension node with code
            // 1.
            if(this.sparseindexPlan)
             accessChild.addRepCode(1);
            
            accessChild.changeNameLabel("WFSJD"+Integer.toString(WFSJDNum));
            accessChild.getHCChildVec().removeAllElements();
            
            DVNDANode wfdim = new DVNDANode(6, "WFSJD"+Integer.toString(WFSJDNum), "workfile_no_name");
            if(this.sparseindexPlan)
             wfdim.addRepCode(1);
            if(accessGrandChild != null)
             {
                wfdim.addHCChild(accessGrandChild);
                wfdim.setDescriptor(accessChild.getDesc());
                wfdim.setLabelVec(accessChild.getLabelVec());
             }
            this.inputConst.query.getQB(this.QBno).addSJDimension(wfdim);
         }
    }
    
    /**
     * Hybrid join needs the access to be a FETCH (16), else 101014 is thrown. The FETCH's first
     * child, the index scan, moves under a SEMIJOIN whose first child is the new placeholder
     * joint. HBJOIN gets the semijoin, sorted into a work file when SORTN_JOIN is Y, and then the
     * FETCH. Sorted case: HBJOIN(WFSCAN(WORK FILE(SORT(SEMIJOIN(joint, scan)))), FETCH(table)).
     */
    private DVNDANode genHJPart(DVNDANode access, String sortn) throws DVNDAException {
        if(access.getNameCode() != 16)
         {
             String[] errorToken = {"ACCESSTYPE", DVNDATbConst.CUR_PLANTABLE, planInfo.getValue("ACCESSTYPE"), "I, I1, N for hybrid join"};
            throw new DVNDAException(101014, errorToken);
         }

        DVNDANode hbj = new DVNDANode(25, "HBJOIN", "join");
        hbj.getDesc().setRemoving();
        
        DVNDANode semijoin = new DVNDANode(26, "SEMIJOIN", "semijoin");
        this.joint = new DVNDANode(); //represent <composite table>
        semijoin.addHCChild(this.joint);
        
        DVNDANode iscan = (DVNDANode)access.getHCChildVec().firstElement();
        
        if(sortn.equals("Y"))
         {
            DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
            DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_for_hybrid_join");
            DVNDANode sort = new DVNDANode(17, "SORT", "sort_newtable");
            addSortType(sort, false);
            this.sortn = sort;
            
            wf.addHCChild(sort);
            wfscan.addHCChild(wf);
            hbj.addHCChild(wfscan);            
            sort.addHCChild(semijoin);
         }
        else
         hbj.addHCChild(semijoin);
        
        removeChild(access, iscan);
        semijoin.addHCChild(iscan);
        hbj.addHCChild(access);
        
        return hbj;
    }
    
    /**
     * METHOD 3 plan without a table: a composite sort whose SORT is both joint and sortc. The last
     * plan of a block that has a parent block ends at the WORK FILE, while every other plan adds a
     * WFSCAN on top. Example: in a nested block with two plans, plan 2's root is the WORK FILE and
     * plan 1's root a WFSCAN.
     */
    private void genSortPlan() throws DVNDAException
    {
        DVNDANode sort = new DVNDANode(17, "SORT", "sort_composite_no_join");
        this.addSortType(sort, true);
        
        DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
        DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_composite_no_join");
        
        if(this.inputConst.query.getQB(this.QBno).getParentQB() != null && planno == this.inputConst.query.getQB(this.QBno).getNumOfPlan())
        {
            wf.addHCChild(sort);
            this.root = wf;
            this.joint = sort;
        }
        else
        {
            wfscan.getDesc().setNameLabel("wfscan");
            wf.addHCChild(sort);
            wfscan.addHCChild(wf);
            this.root = wfscan;
            this.joint = sort;
        }
        
        this.sortc = sort;
    }
    
    /**
     * UNION builds a distinct sort over a UNION node that stays the joint. UNIONA builds a UNION
     * ALL node, either as root and joint when the plan has no tree yet, or under the existing
     * joint, such as the sort from genSortPlan. Every child block is then attached at the joint,
     * directly for closed blocks and later for recursive ones.
     */
    private void genUnionPlan(String uniontype) throws DVNDAException
    {
        DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
        
        if(uniontype.equals("UNION"))
         {
            this.root = new DVNDANode(31, "UNION", "union");
            this.joint = this.root;
            DVNDANode sort = new DVNDANode(17, "SORT", "sort_for_union");//for union with distinct
            this.addSortType(sort, true);
            
            DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
            DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_for_union_sort");
            // A block nested in another ends at the WORK FILE; a top block adds a WFSCAN above it.
            if(this.inputConst.query.getQB(this.QBno).getParentQB() != null)
            {
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wf;
            }
            else
            {
                wfscan.getDesc().setNameLabel("wfscan");
                wfscan.addHCChild(wf);
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wfscan;
            }
            
            this.sortc = sort;
        }
        else
         {
            DVNDANode ua = new DVNDANode(32, "UNIONA", "union_all");
            if(root == null)
             {
                this.root = ua;
                this.joint = ua;
             }
            else if(this.joint != null)
             {
                this.joint.addHCChild(ua);
                this.joint = ua;
             }
        }
        
        for(int i=0; i < curQB.getActualChildQBVec().size(); i++)
         {
            DVNDAQB childQB = (DVNDAQB)curQB.getActualChildQBVec().elementAt(i);
            
            if(childQB.isOpenParent() == false)
             childQB.setHookNode(this.joint, "hmid");
            else    //child has recursive
             curQB.putUnionHookNode(Integer.toString(childQB.getQBno()), this.joint); //store the hook node of child to vmid node of this QB after its all plans are created
         }
    }
    
    /**
     * Same layout as genUnionPlan, with EXCEPT and EXCEPT ALL nodes, a sort_for_except sort, and
     * putExceptHookNode for recursive child blocks.
     */
    private void genExceptPlan(String exceptype) throws DVNDAException
    {
        DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
        
        if(exceptype.equals("EXCEPT"))
         {
            this.root = new DVNDANode(44, "EXCEPT", "except");
            this.joint = this.root;
            DVNDANode sort = new DVNDANode(17, "SORT", "sort_for_except");
            this.addSortType(sort, true);
            
            DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
            DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_for_except_sort");
            if(this.inputConst.query.getQB(this.QBno).getParentQB() != null)
            {
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wf;
            }
            else
            {
                wfscan.getDesc().setNameLabel("wfscan");
                wfscan.addHCChild(wf);
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wfscan;
            }
            
            this.sortc = sort;
         }
        else
         {
            DVNDANode ua = new DVNDANode(45, "EXCEPTA", "except_all");
            if(root == null)
             {
                this.root = ua;
                this.joint = ua;
             }
            else if(this.joint != null)
             {
                this.joint.addHCChild(ua);
                this.joint = ua;
             }
         }
        
        for(int i=0; i < curQB.getActualChildQBVec().size(); i++)
         {
            DVNDAQB childQB = (DVNDAQB)curQB.getActualChildQBVec().elementAt(i);
            
            if(childQB.isOpenParent() == false)
             childQB.setHookNode(this.joint, "hmid");
            else    //child has recursive
             curQB.putExceptHookNode(Integer.toString(childQB.getQBno()), this.joint); //store the hook node of child to vmid node of this QB after its all plans are created
         }
    }
    
    /**
     * Same layout as genUnionPlan, with INTERSECT and INTERSECT ALL nodes, a sort_for_intersect
     * sort, and putIntersectHookNode for recursive child blocks.
     */
    private void genIntersectPlan(String intersectype) throws DVNDAException
    {
        DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
        
        if(intersectype.equals("INTERS"))
         {
            this.root = new DVNDANode(46, "INTERSECT", "intersect");
            this.joint = this.root;
            DVNDANode sort = new DVNDANode(17, "SORT", "sort_for_intersect");
            this.addSortType(sort, true);
            
            DVNDANode wf = new DVNDANode(4, "WORK FILE", "workfile_no_name");
            DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_for_except_sort");
            if(this.inputConst.query.getQB(this.QBno).getParentQB() != null)
            {
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wf;
            }
            else
            {
                wfscan.getDesc().setNameLabel("wfscan");
                wfscan.addHCChild(wf);
                wf.addHCChild(sort);
                sort.addHCChild(this.root);
                this.root = wfscan;
            }
            
            this.sortc = sort;
         }
        else
         {
            DVNDANode ua = new DVNDANode(47, "INTERSECTA", "intersect_all");
            if(root == null)
             {
                this.root = ua;
                this.joint = ua;
             }
            else if(this.joint != null)
             {
                this.joint.addHCChild(ua);
                this.joint = ua;
             }
         }
        
        for(int i=0; i < curQB.getActualChildQBVec().size(); i++)
         {
            DVNDAQB childQB = (DVNDAQB)curQB.getActualChildQBVec().elementAt(i);
            
            if(childQB.isOpenParent() == false)
             childQB.setHookNode(this.joint, "hmid");
            else    //child has recursive
             curQB.putIntersectHookNode(Integer.toString(childQB.getQBno()), this.joint); //store the hook node of child to vmid node of this QB after its all plans are created
         }
    }
    
    /**
     * JOIN_TYPE L adds code 1, F code 2, S code 10, and blank none; any other value throws 101014.
     */
    private void addJointype(DVNDANode join) throws DVNDAException {
        String jointype = planInfo.getValue("JOIN_TYPE");
        if(jointype.equals("L"))
         join.addRepCode(1);
        else if(jointype.equals("F"))
         join.addRepCode(2);
        else if(jointype.equals("S"))
         join.addRepCode(10);
        else if(jointype.equals(""))
         ;
        else
         {
            String[] errorToken = {"JOIN_TYPE", DVNDATbConst.CUR_PLANTABLE, jointype, "L, F, Sblank"};  
            throw new DVNDAException(101014, errorToken);
         }
    }
    /**
     * composite selects the SORTC columns, otherwise the SORTN columns. Each Y adds its own code:
     * ORDERBY 1, GROUPBY 10, UNIQ 100, JOIN 1000. Example: a composite sort for an ordered, unique
     * result gets codes 1 and 100. A null sort or a null column value adds nothing.
     */
    private void  addSortType(DVNDANode sort, boolean composite) throws DVNDAException {
        if(sort == null)
         return;
        
        String sortjoin = new String();
        String sortodr = new String();
        String sortgrp = new String();
        String sortuiq = new String();
        
        if(composite)
         {
            sortodr = planInfo.getValue("SORTC_ORDERBY");
            sortgrp = planInfo.getValue("SORTC_GROUPBY");
            sortuiq = planInfo.getValue("SORTC_UNIQ");
            sortjoin = planInfo.getValue("SORTC_JOIN");
         }
        else
         {
            sortodr = planInfo.getValue("SORTN_ORDERBY");
            sortgrp = planInfo.getValue("SORTN_GROUPBY");
            sortuiq = planInfo.getValue("SORTN_UNIQ");
            sortjoin = planInfo.getValue("SORTN_JOIN");
         }

        if(sortodr != null)
        {
          if(sortodr.equals("Y"))
           sort.addRepCode(1);
        }
        
        if(sortgrp != null)
        {
          if(sortgrp.equals("Y"))
           sort.addRepCode(10);
        }
        
        
        if(sortuiq != null)
        {
           if(sortuiq.equals("Y"))
             sort.addRepCode(100);
        }
        
        if(sortjoin != null)
        {
           if(sortjoin.equals("Y"))
            sort.addRepCode(1000);
        }
    }
    
    // doubles single quotes so that a value can be placed inside an SQL string literal
    private static String escapeSql(String value){
        // Example: it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Sorts this plan's predicates into six groups by the flags each reports, and a predicate may
     * join several groups. The groups go onto nodes by descriptor name: scans and fetches get
     * stage 1 and 2, index and hash scans matching and screening, joins join and after-join. A
     * filter factor block is inserted at a chosen attribute of each descriptor and its views.
     * Block-level predicates then hook the blocks they reference.
     */
    private void setPredDescGroup() throws DVNDAException {
        DVNDADescGroup stage1Group = new DVNDADescGroup("Stage1_Predicates", "predicate");
        DVNDADescGroup stage2Group = new DVNDADescGroup("Stage2_Predicates", "predicate");
        DVNDADescGroup matchingGroup = new DVNDADescGroup("Matching_Predicates", "predicate");
        DVNDADescGroup screeningGroup = new DVNDADescGroup("Screening_Predicates", "predicate");
        DVNDADescGroup joinGroup = new DVNDADescGroup("Join_Predicates", "predicate");
        DVNDADescGroup afterjoinGroup = new DVNDADescGroup("Afterjoin_Predicates", "predicate");
        
        Vector QBPredVec = new Vector();
        Vector joinPredVec = new Vector();
        
        //add stage1, stage2, matching and screening predicate info to node, except for QBPred
        for(int i=0; i<predVec.size(); i++)
        {
            DVNDAPred pred = (DVNDAPred)predVec.elementAt(i);
            // Derived attributes must be set before the flags are read, since the groups take each
            // predicate's descriptor as it stands now.
            pred.setDerivedPredAttr();
            
            if(pred.isQBPred())
                QBPredVec.add(pred);
            
            // Matching predicates also go to the multi-index or pairwise tree, which uses them
            // when setDescriptor later calls its own setPredDescGroup.
            if(pred.isMatchingPred())
            {
                matchingGroup.addDesc(pred.getPredDesc());
                if(this.midxTree != null)
                    midxTree.addMatchingPred(pred);
                if(this.pairwiseTree != null)
                    pairwiseTree.addMatchingPred(pred);
            }
            if(pred.isScreeningPred())
                screeningGroup.addDesc(pred.getPredDesc());
            
            if(pred.isStage1Pred())
             stage1Group.addDesc(pred.getPredDesc());
            if(pred.isStage2Pred())
             stage2Group.addDesc(pred.getPredDesc());
            if(pred.isJoinPred())
            {
                joinGroup.addDesc(pred.getPredDesc());
                joinPredVec.add(pred);
            }
            if(pred.isAfterjoinPred())
                afterjoinGroup.addDesc(pred.getPredDesc());
        }
        
        // remove join preds from stage1/stage2/matching for merge-join
        if(planInfo.getValue("METHOD").equals("2"))
        {
            // For a merge scan join (METHOD 2), join predicates stay in the join and after-join
            // groups and leave only stage 1, stage 2 and matching.
            for(int i=0; i<joinPredVec.size(); i++)
            {
                DVNDAPred joinPred = (DVNDAPred)joinPredVec.elementAt(i);
                stage1Group.getDescList().removeElement(joinPred.getPredDesc());
                stage2Group.getDescList().removeElement(joinPred.getPredDesc());
                matchingGroup.getDescList().removeElement(joinPred.getPredDesc());
            }
        }
        
        for(int i=0; i<this.nodeList.size(); i++)
         {
            DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
            if(node.getDesc() == null)
             continue;
            
            String descName = node.getDesc().getName();
            Vector insertedViewVec = null;
            
            // Names starting with rscan or fetch cover every table scan and FETCH variant built
            // here, including DFETCH nodes, which reuse those names.
            if(descName.startsWith("rscan") || descName.startsWith("fetch"))
             {
                addPredDescGroup(node, stage1Group);
                addPredDescGroup(node, stage2Group);
                
                node.addPredLabels(stage1Group);
                node.addPredLabels(stage2Group);
                
                // Views are rebuilt for each node from the registered content, so insertAttr can
                // change them for this node alone.
                insertedViewVec = createInsertedView(descName);
                
                insertAttr(node.getDesc(), getInsertedPredAttr(stage1Group), "DMROWS", insertedViewVec);
                insertAttr(node.getDesc(), getInsertedPredAttr(stage2Group), "RDSROWS", insertedViewVec);
             }
            else if(descName.equals("hsscan"))
             {
                addPredDescGroup(node, matchingGroup);
                addPredDescGroup(node, screeningGroup);
                
                node.addPredLabels(matchingGroup);
                node.addPredLabels(screeningGroup);
                
                insertedViewVec = createInsertedView(descName);
                
                insertAttr(node.getDesc(), getInsertedPredAttr(matchingGroup), "LEAFPAGES", insertedViewVec);
                insertAttr(node.getDesc(), getInsertedPredAttr(screeningGroup), "CARDINALITY", insertedViewVec);
             }
            else if(descName.startsWith("iscan"))
             {
                 //sort the matching predicates by the column order of the index.
                 //Firstly, we need to know the column list of the index.
                 if(matchingGroup.getDescList() != null && matchingGroup.getDescList().size()>1)
                 {
                     // With two or more matching predicates, they are reordered by the position of
                     // the index column each mentions. The index node is found as the node in
                     // nodeList whose parent is this scan.
                     Vector matchingDescList = matchingGroup.getDescList();
                     DVNDANode indexNode = null;
                     for(int j=0; j<this.nodeList.size(); j++)
                     {
                         DVNDANode _node = (DVNDANode)this.nodeList.elementAt(j);
                         if(_node.getParent() == node)
                         {
                             indexNode = _node; 
                             break;
                         }
                     }
                      if(indexNode != null){
                       // Regular index descriptors are read by position: attribute 0 gives the
                       // index name, 1 its creator, and 22, when present, the table name. Columns
                       // come from SYSIBM.SYSKEYS in COLSEQ order and are stored as table.column,
                       // with a bare leading dot when the table name is missing.
                       Vector indexAttrVector = indexNode.getDesc().getAttrVec(); 
                       if(!indexAttrVector.isEmpty()){    
                           if(indexNode.getDesc().getName().startsWith("virtual_index")== false){
                           String indexName = ((DVNDADescAttr)indexAttrVector.elementAt(0)).getAttrValue();
                           String creator = ((DVNDADescAttr)indexAttrVector.elementAt(1)).getAttrValue();
                           String tbName = "";
                           
                           // the index description may not contain the TBNAME attr
                           if(indexAttrVector.size() >= 23)
                           {
                               tbName = ((DVNDADescAttr)indexAttrVector.elementAt(22)).getAttrValue();
                           }
                           
                           //index column for regular index 
                           String query = "SELECT COLNAME FROM SYSIBM.SYSKEYS WHERE IXNAME = '" + escapeSql(indexName)
                                          + "' AND IXCREATOR = '" + escapeSql(creator) + "' ORDER BY COLSEQ ASC";    //order by colseq to get the index column order
                           ResultSet rs3 = this.inputConst.dbAccess.executeQuery(query);
                           colnames = new Vector();
                           try{
                               while(rs3.next()){
                                   colnames.add(tbName + "." + rs3.getString(1));
                               }
                           }catch(SQLException ex){
                               // A failing catalog query becomes error 101005 carrying the SQL
                               // code and message; the result set is closed in finally either way.
                               String[] errorToken = {"SQLCODE="+ex.getErrorCode()+ " "+ex.getMessage()};
                               throw new DVNDAException(101005, errorToken);
                           } finally{
                               DVNDADB2Access.closeResultSet(rs3);
                           }
                           
                       }else{
                           // Virtual index descriptors use positions 4 and 5 for index name and
                           // creator, and 0 and 1 for table name and creator. COLCOUNT gives the
                           // number of key columns. For key j the column number comes from column
                           // COLNO followed by j+1, so j = 0 reads COLNO1, and each number is
                           // looked up in SYSIBM.SYSCOLUMNS.
                           String indexName = ((DVNDADescAttr)indexAttrVector.elementAt(4)).getAttrValue();
                           String creator = ((DVNDADescAttr)indexAttrVector.elementAt(5)).getAttrValue();
                           String tbName = ((DVNDADescAttr)indexAttrVector.elementAt(0)).getAttrValue();
                           String tbCreator = ((DVNDADescAttr)indexAttrVector.elementAt(1)).getAttrValue();
                           String query_colno = "SELECT DISTINCT COLCOUNT FROM DSN_VIRTUAL_INDEX(ES) WHERE IXNAME='" + escapeSql(indexName)
                           + "' AND IXCREATOR='" + escapeSql(creator) + "' AND TBNAME='" + escapeSql(tbName) + "' AND TBCREATOR='" + escapeSql(tbCreator) + "'";
                           ResultSet rs = this.inputConst.dbAccess.executeQuery(query_colno);
                           ResultSet rs1 = null;
                           ResultSet rs2 = null;
                           colnames = new Vector();
                           try {
                               if (rs.next()) {
                                   int colCount = rs.getInt(1);
                                   for (int j=0;j<colCount; j++) {
                                       String queryColNoBase = "SELECT COLNO FROM DSN_VIRTUAL_INDEX(ES) where IXNAME='" + escapeSql(indexName)
                                       + "' AND IXCREATOR='" + escapeSql(creator) + "' AND TBNAME='" + escapeSql(tbName) + "' AND TBCREATOR='" + escapeSql(tbCreator) + "'"; 
                                       String queryColNo = queryColNoBase.replace("COLNO", "COLNO"+ Integer.toString(j+1)); 
                                       rs1 = this.inputConst.dbAccess.executeQuery(queryColNo);
                                       if (rs1.next()) {
                                           int colNo = rs1.getInt(1);
                                           String query4FetchColName = "SELECT NAME FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR='" + escapeSql(tbCreator)
                                           + "' AND TBNAME='" + escapeSql(tbName) + "' AND COLNO='" + colNo + "'";
                                           rs2 = this.inputConst.dbAccess.executeQuery(query4FetchColName);
                                           if (rs2.next()) {
                                               colnames.add(tbName + "." + rs2.getString(1));
                                           }
                                           DVNDADB2Access.closeResultSet(rs2);
                                       }
                                       DVNDADB2Access.closeResultSet(rs1);
                                   }
                               }
                           } catch (SQLException ex) {
                               String[] errorToken = {"SQLCODE="+ex.getErrorCode()+ " "+ex.getMessage()};
                               throw new DVNDAException(101005, errorToken);
                           } finally{
                               DVNDADB2Access.closeResultSet(rs);
                           }
                           
                       }
                      // Sorting needs at least two key columns; with one or none the matching
                      // predicates keep their order.
                      if(colnames.size()>1){
                      // getIndex returns the position of the first key column whose qualified name
                      // occurs in the predicate text, or -1 when none does, so predicates naming
                      // no key column sort first. Example: with columns T.C1 and T.C2, the text
                      // T.C2 = ? ranks 1 and T.C1 > 5 ranks 0, so the C1 predicate comes first.
                      Collections.sort(matchingDescList, new Comparator(){
                          public int compare(Object a, Object b){
                              DVNDADescriptor aPredDesc = (DVNDADescriptor)a;
                              String aPredText = aPredDesc.findAttrValueBySource("TEXT");
                              DVNDADescriptor bPredDesc = (DVNDADescriptor)b;
                              String bPredText = bPredDesc.findAttrValueBySource("TEXT");
                              if(this.getIndex(aPredText)>this.getIndex(bPredText)){
                                  return 1;
                              }else if(this.getIndex(aPredText)<this.getIndex(bPredText)){
                                  return -1;
                              }else{
                                  return 0;
                              }
                          }
                          
                          private int getIndex(String predText){
                             int size = colnames.size();
                             for(int i=0; i< size; i++){
                                 String colname = (String)colnames.get(i);
                                 if(predText.indexOf(colname)>=0){
                                     return i;
                                 }
                             } 
                             return -1;
                          }
                      });
                      // sort Vector midxTree.getMatchingPredVec()
                      if(midxTree != null)
                      {
                      // The multi-index tree's own matching predicate vector is put into the same
                      // column order, comparing predicate texts instead of descriptors.
                      if(midxTree.getMatchingPredVec().size()>1){
                          Collections.sort(midxTree.getMatchingPredVec(), new Comparator(){
                              public int compare(Object a, Object b){
                                  DVNDAPred aPredDesc = (DVNDAPred)a;
                                  String aPredText = aPredDesc.getPredText();
                                  DVNDAPred bPredDesc = (DVNDAPred)b;
                                  String bPredText = bPredDesc.getPredText();
                                  if(this.getIndex(aPredText)>this.getIndex(bPredText)){
                                      return 1;
                                  }else if(this.getIndex(aPredText)<this.getIndex(bPredText)){
                                      return -1;
                                  }else{
                                      return 0;
                                  }
                              }
                              
                              private int getIndex(String predText){
                                 int size = colnames.size();
                                 for(int i=0; i< size; i++){
                                     String colname = (String)colnames.get(i);
                                     if(predText.indexOf(colname)>=0){
                                         return i;
                                     }
                                 } 
                                 return -1;
                              }
                          });
                      }
                      }
                      
                       } // end of if(colnames.size()>1){
                       } // end of if(!indexAttrVector.isEmpty()){
                      } // end of if(indexNode != null){
                 }
             
                // Matching and screening groups are attached after sorting, so the index scan's
                // group, which is the shared object, shows the key column order.
                addPredDescGroup(node, matchingGroup);
                addPredDescGroup(node, screeningGroup);
                
                node.addPredLabels(matchingGroup);
                node.addPredLabels(screeningGroup);
                
                insertedViewVec = createInsertedView(descName);//retrieve the view from inputConst.descContentMap
                insertAttr(node.getDesc(), getInsertedPredAttr(matchingGroup), "LEAFPAGES", insertedViewVec);
                insertAttr(node.getDesc(), getInsertedPredAttr(screeningGroup), "CARDINALITY", insertedViewVec);
                
                // When the table node is a regular index (code 7), the access is index-only, so
                // stage 1 and stage 2 predicates also go to the index scan, as no FETCH or table
                // scan takes them.
                if(table.getNameCode() == 7)
                {
                        addPredDescGroup(node, stage2Group);
                        node.addPredLabels(stage2Group);
                        insertAttr(node.getDesc(), getInsertedPredAttr(stage2Group), "CARDINALITY", insertedViewVec);
                        addPredDescGroup(node, stage1Group);
                        node.addPredLabels(stage1Group);
                        insertAttr(node.getDesc(), getInsertedPredAttr(stage1Group), "CARDINALITY", insertedViewVec);
                }
             }
            else if(descName.equals("join"))
             {
                // Four blocks are inserted at the join's CARDINALITY attribute: the outer and
                // inner input cardinalities, then the join and after-join predicate blocks. Each
                // block is skipped when its array is null.
                addPredDescGroup(node, joinGroup);
                addPredDescGroup(node, afterjoinGroup);
                
                node.addPredLabels(joinGroup);
                node.addPredLabels(afterjoinGroup);
                
                insertedViewVec = createInsertedView(descName);
                insertAttr(node.getDesc(), getInsertedJoinCardAttr(), "CARDINALITY", insertedViewVec);              
                insertAttr(node.getDesc(), getInsertedPredAttr(joinGroup), "CARDINALITY", insertedViewVec);
                insertAttr(node.getDesc(), getInsertedPredAttr(afterjoinGroup), "CARDINALITY", insertedViewVec);
            }
            
            DVNDADescAttr scanrowAttr = node.getDesc().findAttrByName("SCANROWS");
            if(scanrowAttr != null)
             scanrowAttr.setAttrType("4"); //SCANROWS is Group:Predicate, which contains some node links
         }
        
        // add predicate of QB to table, index or sort
        for(int i=0; i<QBPredVec.size(); i++)
         {
            DVNDAPred pred = (DVNDAPred)QBPredVec.elementAt(i);
            String hookNodeDescPrefix = new String();
            
            // A block-level predicate is hooked at the join, at the index scan (including stage 2
            // predicates under index-only access), or at the table scan or FETCH depending on
            // whether ACCESSTYPE is R. A predicate with none of these flags is not hooked.
            if(pred.isJoinPred() || pred.isAfterjoinPred())
                hookNodeDescPrefix = "join";
            else if(pred.isMatchingPred() || pred.isScreeningPred() || (table.getNameCode() == 7 && pred.isStage2Pred()))
                hookNodeDescPrefix = "iscan";
            else if(pred.isStage1Pred() || pred.isStage2Pred())
             {
                if(planInfo.getValue("ACCESSTYPE").equals("R"))
                    hookNodeDescPrefix = "rscan";
                else
                    hookNodeDescPrefix = "fetch";
             }
            
            if(hookNodeDescPrefix.equals("") == false)
               hookPredQB(pred, hookNodeDescPrefix);  //hook QB to predGroup so that we can get QB information correctly in view
         }
    }
    
    /**
     * The same group object is shared by every node that receives it. A node whose descriptor
     * already has a group of that name keeps its own.
     */
    private void addPredDescGroup(DVNDANode node, DVNDADescGroup group){
        if(node.getDesc().getDescGroupByName(group.getGroupName()) == null)
         node.getDesc().addDescGroup(group);
    }
    
        
    /**
     * Returns null for an empty group, which makes insertAttr do nothing. Otherwise the array has
     * a header attribute named after the group with value Filter Factor, then one attribute per
     * predicate named by its TEXT, valued by its FILTER_FACTOR and linked to its descriptor. Two
     * predicates give three entries.
     */
    private DVNDADescAttr[] getInsertedPredAttr(DVNDADescGroup group){
        if(group.getDescList().size() == 0)
         return null;
        
        DVNDADescAttr[] insertedAttr = new DVNDADescAttr[group.getDescList().size()+1];
                
        insertedAttr[0] = new DVNDADescAttr(group.getGroupName(), "Filter Factor");
        insertedAttr[0].setAttrType("6"); //attrType 6 is primitive attr with context,
        
        for(int i=0; i<group.getDescList().size(); i++)
         {
            DVNDADescriptor pred = (DVNDADescriptor)group.getDescList().elementAt(i);
            insertedAttr[i+1] = new DVNDADescAttr(pred.findAttrValueBySource("TEXT"), pred.findAttrValueBySource("FILTER_FACTOR"));
            insertedAttr[i+1].setAttrType("7"); //Attr type 7 is predicate group
            insertedAttr[i+1].setDesclink(pred);
         }
        
        return insertedAttr;
    }
    
    /**
     * Two attributes of type 5: the outer input cardinality from the join's first child and the
     * inner one from its second. Every join built here has at least two HC children. For a hybrid
     * join (code 25) with a composite sort, the outer value is SCROWS from the cost row instead.
     */
    private DVNDADescAttr[] getInsertedJoinCardAttr()throws DVNDAException
    {
        DVNDADescAttr[] insertedAttr = new DVNDADescAttr[2];
        String compIncard = Double.toString(((DVNDANode)this.join.getHCChildVec().firstElement()).getCostAttr().getCardinality());
        String newtbIncard = Double.toString(((DVNDANode)join.getHCChildVec().elementAt(1)).getCostAttr().getCardinality());
        
        if(this.join.getNameCode() == 25 && this.sortc != null) // for hybrid join, composite table cardinality is from sortc costInfo
         compIncard = DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SCROWS"));
        
        insertedAttr[0] = new DVNDADescAttr("OUTER_INCARDINALITY", compIncard);
        insertedAttr[1] = new DVNDADescAttr("INNER_INCARDINALITY", newtbIncard);
        
        for(int i=0; i<insertedAttr.length; i++)
         insertedAttr[i].setAttrType("5");
        
        return insertedAttr;
    }
    
    /**
     * Inserts the attributes at the named attribute of desc and of each view. New attributes take
     * ids above the descriptor's current maximum: with a maximum of 12, three attributes get 13,
     * 14 and 15. Each changed view is registered with the query, and its id is stored in desc's
     * view list at the same index, so the view vector must line up with desc's views. A null array
     * or a missing attribute changes nothing.
     */
    private void insertAttr(DVNDADescriptor desc, DVNDADescAttr[] insertedAttr, String attrName, Vector insertedViewVec) throws DVNDAException {
        if(insertedAttr == null)
         return;
        
        DVNDADescAttr descAttr = desc.findAttrByName(attrName);
        if(descAttr == null)
         return;
        
        desc.setInserted();

        desc.addInsertedAttr(insertedAttr);
        int insertedIDCount = desc.getMaxAttrID();
        for(int i=0; i<insertedAttr.length; i++)
         insertedAttr[i].setAttrID(++insertedIDCount);
        desc.insertDescAttr(descAttr, insertedAttr);
        
        for(int i=0; i<insertedViewVec.size(); i++)
         {
            DVNDADescView view = (DVNDADescView)insertedViewVec.elementAt(i);
             view.insertViewAttr(insertedAttr, descAttr.getAttrID());
             this.inputConst.query.addInsertedView(view);
             desc.getViews().setElementAt(view.getViewID(), i);
         }
    }
    
    /**
     * One new view object per view of the content registered under descName, in content order.
     * That content must exist, since its view vector is read without a null check.
     */
    private Vector createInsertedView(String descName) throws DVNDAException {
        Vector insertedViewVec = new Vector();
        DVNDADescContent content = this.inputConst.descContentMap.getDescContent(descName);
        
        for(int i=0; i<content.getViewVec().size(); i++)
         {
            DVNDADescView view = new DVNDADescView((DVNDADescView)content.getViewVec().elementAt(i));
            insertedViewVec.add(view);
         }
        
        return insertedViewVec;
        
    }
    
    /**
     * Reads the block numbers on both sides of the predicate. A side that refers to a table (TABNO
     * above 0) is ignored by zeroing its block number. For every listed node whose descriptor name
     * starts with the prefix, a closed block is hooked to that node as vmid, while a recursive one
     * has its root added as a correlated node. Example: LHS_TABNO 2 and RHS_QBNO 5 hook only block
     * 5.
     */
    private void hookPredQB(DVNDAPred pred, String hookNodeDescPrefix){
        int rhsQBno = Integer.parseInt(pred.getPredDesc().findAttrValueBySource("RHS_QBNO"));
        int lhsQBno = Integer.parseInt(pred.getPredDesc().findAttrValueBySource("LHS_QBNO"));
        
        if(Integer.parseInt(pred.getPredDesc().findAttrValueBySource("LHS_TABNO")) > 0)
         lhsQBno = 0;      // the predicate involves table other than the intended nodes, so ignor it.
        if(Integer.parseInt(pred.getPredDesc().findAttrValueBySource("RHS_TABNO")) > 0)
         rhsQBno = 0;
        
        for(int i=0; i<this.nodeList.size(); i++)
        {
             DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
             if(node.getDesc() == null)
              continue;
             
             if(node.getDesc().getName().startsWith(hookNodeDescPrefix) == false)
              continue;

             if(rhsQBno > 0)
              {
                DVNDAQB predQB = this.inputConst.query.getQB(rhsQBno);
                 if(predQB != null)
                  {            
                     if(predQB.isOpenParent() == false) 
                    {
                     predQB.setHookNode(node, "vmid");  //change hook node to current node (immediate parent)
                    }else  // for recursive QB
                     {  
                       node.addCorNode(predQB.getRoot());   //add correlated node in table node
                    }
                 }
              }
             if(lhsQBno > 0)
              {
                DVNDAQB predQB = this.inputConst.query.getQB(lhsQBno);
                if(predQB != null)
                 {
                    if(predQB.isOpenParent() == false) 
                    {
                     predQB.setHookNode(node, "vmid");  //change hook node to current node (immediate parent)
                    }else  // for recursive QB
                     {  
                       node.addCorNode(predQB.getRoot());   //add correlated node in table node
                    }
                 }
              }
         }
    }
    
    /**
     * Builds a Sortkeys group from the key rows whose SORTNO equals that of sortInfo, in row
     * order. DATATYPE values beginning with FIXED( or the integer constant are shown as INTEGER,
     * and each key is labelled by its TEXT.
     */
    private DVNDADescGroup setSortkeyDescGroup(DVNDADataSetStruc sortInfo) throws DVNDAException {
        String sortno = sortInfo.getValue("SORTNO");
        DVNDADescContent sortkeyContent = this.inputConst.descContentMap.getDescContent("sortkey");
        DVNDADescGroup sortkeyDescGroup = new DVNDADescGroup("Sortkeys", "sortkey");
        
        for(int i=0; i<this.sortkeyInfoVec.size(); i++)
         {
            DVNDADataSetStruc sortkeyInfo = (DVNDADataSetStruc)this.sortkeyInfoVec.elementAt(i);
            if(sortkeyInfo.getValue("SORTNO").equals(sortno))
             {
                 DVNDADescriptor sortkeyDesc = new DVNDADescriptor("sortkey");
                sortkeyContent.getSectionBySource("DSN_SORTKEY_TABLE").retrieveValue(sortkeyDesc, sortkeyInfo);
                
                DVNDADescAttr typeAttr = sortkeyDesc.findAttrBySource("DATATYPE");
                if(typeAttr.getAttrValue().startsWith("FIXED(") || typeAttr.getAttrValue().startsWith(DVNDATbConst.INT_SORT_VAL_E))
                    typeAttr.setAttrValue("INTEGER");
                 
                sortkeyDesc.setNameLabel(sortkeyDesc.findAttrValueBySource("TEXT"));
                
                sortkeyDescGroup.addDesc(sortkeyDesc);
             }
         }
        
        return sortkeyDescGroup;
    }
    
    /**
     * Splices PARTITION, REPARTITION and MERGE nodes into this plan's tree from the group ids and
     * degrees in the plan row. Groups come from the block's list, and an unset degree (-1) is
     * filled from the row. It must run after buildPlanTree, since it inserts around index, table,
     * access, sortn, sortc and root. It must also run in plan order, since it reads the previous
     * plan's lastPGroup.
     */
    void addParallelism() throws DVNDAException {
        DVNTrace.write("addParallelism --- QB" + this.QBno + "  plan" + this.planno);       
        DVNDAQB qb = this.inputConst.query.getQB(this.QBno); 
        String accessGroupID = planInfo.getValue("ACCESS_PGROUP_ID");
        String accessDegree = planInfo.getValue("ACCESS_DEGREE");
        String joinGroupID = planInfo.getValue("JOIN_PGROUP_ID");
        String joinDegree = planInfo.getValue("JOIN_DEGREE");
        String sortnGroupID = planInfo.getValue("SORTN_PGROUP_ID");
        String sortcGroupID = planInfo.getValue("SORTC_PGROUP_ID");
        String method = planInfo.getValue("METHOD");
        String primaryAccessType = planInfo.getValue("PRIMARY_ACCESSTYPE") + "";
        
        DVNDAParallelismGroup accessGroup = null;
        DVNDAParallelismGroup joinGroup = null;
        DVNDAParallelismGroup sortnGroup = null;
        DVNDAParallelismGroup sortcGroup = null;
        
        // get parallelism groups from qb parallelism list
        if(accessGroupID.equals("")==false && accessDegree.equals("")==false && accessGroupID.equals("0") == false && accessDegree.equals("0") == false){
           // Access parallelism needs both id and degree non-blank and non-zero, while join
           // parallelism needs them only non-blank. Sort groups need just an id. lastPGroup ends
           // as the join group when both exist.
           accessGroup = qb.getGroupByID(Integer.parseInt(accessGroupID));
           if(accessGroup != null && accessGroup.getDegree()==-1)
            accessGroup.setDegree(Integer.parseInt(accessDegree));
           
           lastPGroup = accessGroup;
        }
        if(joinGroupID.equals("")==false && joinDegree.equals("")==false){
           joinGroup = qb.getGroupByID(Integer.parseInt(joinGroupID));
           if(joinGroup != null && joinGroup.getDegree()==-1)
            joinGroup.setDegree(Integer.parseInt(joinDegree));
           
           lastPGroup = joinGroup;
        }
        if(sortnGroupID.equals("")==false){
            sortnGroup = qb.getGroupByID(Integer.parseInt(sortnGroupID));
        }
        if(sortcGroupID.equals("")==false){
            sortcGroup = qb.getGroupByID(Integer.parseInt(sortcGroupID));
        }
        
        if(accessGroup!=null){
             // A group partitions its table only once. The first plan using it adds the PARTITION
             // and marks the group, so later plans in the same group skip this step.
             if(!accessGroup.hasTablepartitioned()){ // add partition node
              DVNDANode partition = new DVNDANode(33, "PARTITION","parallelpart");
              // Key-range parallelism over an index puts the partition above the index. Otherwise
              // it goes above the table the access reads, which is the index node under index-only
              // access. The partitioned name adds the correlation name: table EMP with correlation
              // E gives EMP(E).
              if(accessGroup.isKeyrange() && this.index != null ){ // add partition between index and table
                this.insertNode(this.index.getParent(), this.index, partition);
                accessGroup.setPartitionedTableName(this.index.getLabelTextByType("NAME"));
              }else{ // add partition between scan node and table, workfile or qb
                  if(this.baseTable == this.table){
                   this.insertNode(baseTable.getParent(), baseTable, partition);
                  }else{
                   this.insertNode(this.table.getParent(), this.table, partition);
                  } 
                  String partitionedTableName = this.baseTable.getLabelTextByType("NAME");
                  String correlationName = this.baseTable.getLabelTextByType("CORRELATION_NAME"); 
                  if(correlationName.equals("")==false)
                   partitionedTableName += "(" + correlationName + ")";
                  accessGroup.setPartitionedTableName(partitionedTableName);
              }
              
              setParallelismNodeDesc(partition, accessGroup);              
              accessGroup.setTablepartitioned();
              DVNTrace.write("access table:\tadd partition");
             }else if(method.equals("2") && sortn==null){ // straw mode parallel merge-join                
              DVNDANode partition = new DVNDANode(33, "PARTITION","parallelpart");
              setParallelismNodeDesc(partition, accessGroup);
              if(access.getParent().getNameCode() == 4){
               this.insertNode(access.getParent(), access, partition);
              }
              DVNTrace.write("smjoin without sortn:\tadd partition");

            }
        
              // Without a sort group, the new-table sort merges the parallel access, so a MERGE
              // goes between the sort and its input. If join parallelism is enabled, a PARTITION
              // then goes above the sort. With a sort group the sort itself is parallel, and a
              // REPARTITION at the join degree goes above it instead.
              if(sortn!=null){ // redrive or sortn partition
                  if(sortnGroup == null){
                         DVNDANode merge = new DVNDANode(35, "MERGE","parallelmerge");
                         this.insertNode(sortn, (DVNDANode)sortn.getHCChildVec().firstElement(), merge);
                         setParallelismNodeDesc(merge, accessGroup);
                         DVNTrace.write("before sortn:\tadd merge");
                         if(joinGroup!=null && joinGroup.isPEnabled()){
                             // add partition between sortn and join
                             DVNDANode partition = new DVNDANode(33, "PARTITION","parallelpart");
                             this.insertNode(sortn.getParent(), sortn, partition);
                             setParallelismNodeDesc(partition, joinGroup);
                             DVNTrace.write("after sortn:\tadd partition");
                             if(partition.getParent().getNameCode() == 4){ // add workfile
                                 // A node built from the work-file parent is placed between the
                                 // partition and the sort, so the partition still reads a work
                                 // file.
                                 DVNDANode wf = new DVNDANode(partition.getParent());
                                 this.insertNode(partition, sortn, wf);
                             }
                             DVNTrace.write("after sortn:\tadd workfile");
                         }
                  }else{ // redrive followed by sortn, then add partition after the sortn
                      if(joinGroup!=null && joinGroup.isPEnabled()){
                          DVNDANode partition = new DVNDANode(34, "REPARTITION","parallelpart");
                          sortnGroup.setDegree(joinGroup.getDegree()); // set the sortn group degree same as join group
                          this.insertNode(sortn.getParent(), sortn, partition);
                          setParallelismNodeDesc(partition, joinGroup);
                          DVNTrace.write("after sortn:\tadd repartition");
                          if(partition.getParent().getNameCode() == 4){ // add workfile
                              DVNDANode wf = new DVNDANode(partition.getParent());
                              this.insertNode(partition, sortn, wf);
                          }
                          DVNTrace.write("after sortn:\tadd workfile");
                      }
                  }
              }
        }else{ // access no parallelism
            // Without access parallelism, only a sort group adds a partition above the new-table
            // sort.
            if(sortn!=null){
                if(sortnGroup!=null){ // redrive
                    DVNDANode partition = new DVNDANode(33, "PARTITION","parallelpart");
                    this.insertNode(sortn.getParent(), sortn, partition);
                    setParallelismNodeDesc(partition, sortnGroup);
                    DVNTrace.write("after sortn (access no parallelism):\tadd partition"); 
                    if(partition.getParent().getNameCode() == 4){ // add workfile
                        DVNDANode wf = new DVNDANode(partition.getParent());
                        this.insertNode(partition, sortn, wf);
                    }
                    DVNTrace.write("after sortn (access no parallelism):\tadd workfile"); 
                }
            }
        }
        
        // For a composite sort without its own group, an enabled group from the previous plan adds
        // a MERGE under the sort, and that MERGE becomes joint. An enabled join group then adds a
        // PARTITION above the sort. With a sort group and a join group, a REPARTITION at the join
        // degree is used when the previous group is that same enabled group, otherwise a PARTITION
        // with the sort group. Without a join group, plans before the last get a MERGE above the
        // sort.
        if(sortc != null ){ // composite table for union/except/intersect/orderby/.. or inner table for MC
            DVNDAParallelismGroup lastPlanGroup = null;
            DVNDAPlan prevPlan = qb.getPlan(this.planno-1);
            if(prevPlan!=null){
                lastPlanGroup = prevPlan.getLastPGroup();
            }
            if(sortcGroup == null){ // no parallelism for sortc
                if(lastPlanGroup!=null&&lastPlanGroup.isPEnabled()){ 
                    DVNDANode merge = new DVNDANode(35, "MERGE","parallelmerge");
                    this.insertNode(sortc, (DVNDANode)sortc.getHCChildVec().firstElement(), merge);
                    this.joint = merge;
                    setParallelismNodeDesc(merge, lastPlanGroup);
                    DVNTrace.write("before sortc:\tadd merge");
                }
                if(joinGroup!=null&&joinGroup.isPEnabled()){ 
                    DVNDANode partition = new DVNDANode(33, "PARTITION","parallelpart");
                    this.insertNode(sortc.getParent(), sortc, partition);
                    setParallelismNodeDesc(partition, joinGroup);
                    DVNTrace.write("after sortc:\tadd partition");
                    if(partition.getParent().getNameCode() == 4){ // add workfile
                        DVNDANode wf = new DVNDANode(partition.getParent());
                        this.insertNode(partition, sortc, wf);
                    }
                    DVNTrace.write("after sortc:\tadd workfile");
                }
            }else{ // parallelism for sortc
                if(joinGroup!=null){ 
                    DVNDANode partition = null;
                    if(lastPlanGroup!=null&&lastPlanGroup.isPEnabled()&&lastPlanGroup==sortcGroup){ 
                        partition = new DVNDANode(34, "REPARTITION","parallelpart");
                        sortcGroup.setDegree(joinGroup.getDegree()); // set the sortc group degree same as join group
                        setParallelismNodeDesc(partition, joinGroup);
                        DVNTrace.write("after sortc:\tadd repartition");
                    }else{ // parallelism only for join, not for access
                        partition = new DVNDANode(33, "PARTITION","parallelpart");
                        setParallelismNodeDesc(partition, sortcGroup);
                        DVNTrace.write("after sortc:\tadd partition");
                    }
                    this.insertNode(sortc.getParent(), sortc, partition);
                    if(partition.getParent().getNameCode() == 4){ // add workfile
                        DVNDANode wf = new DVNDANode(partition.getParent());
                        this.insertNode(partition, sortc, wf);
                    }
                    DVNTrace.write("after sortc:\tadd workfile");
                }else{ // no parallelism for join, but with parallelism for execute phase
                    if(planno<qb.getNumOfPlan()){ // intermediate plan of composite table  
                        if(lastPlanGroup!=null&&lastPlanGroup.isPEnabled()){ 
                            DVNDANode merge = new DVNDANode(35, "MERGE","parallelmerge");
                            this.insertNode(sortc.getParent(), sortc, merge);
                            setParallelismNodeDesc(merge, sortcGroup);
                            DVNTrace.write("after sortc:\tadd merge");
                        }
                    }
                }
            }
        }
        
        // A single-plan block with access parallelism gets a MERGE directly under the block root,
        // above this plan's root. For the last of several plans, a join group puts the final MERGE
        // there, or else a sort group puts it above the composite sort.
        if(qb.getNumOfPlan() == 1 && accessGroup!=null){ // only one plan, without join or sortc
            DVNDANode merge = new DVNDANode(35, "MERGE","parallelmerge");
            this.insertNode(qb.getRoot(), this.root, merge);
            setParallelismNodeDesc(merge, accessGroup);
            DVNTrace.write("end of last plan (1plan, no join, access partition):\tadd top merge");
        }else if(planno>1){ 
            // end of query block
            if(planno==qb.getNumOfPlan() && (joinGroup!=null||sortcGroup!=null)){
             DVNDANode merge = new DVNDANode(35, "MERGE","parallelmerge");
             if(joinGroup!=null){
              this.insertNode(qb.getRoot(), this.root, merge);
              setParallelismNodeDesc(merge, joinGroup);
             }else if(sortcGroup!=null){
              this.insertNode(sortc.getParent(), sortc, merge);
              setParallelismNodeDesc(merge, sortcGroup);
             }
             DVNTrace.write("end of last plan (join or sortc):\tadd top merge");
            }
        }
    }
    
    /**
     * The v8 to v12 flags label the node and register it with the group, and v7 fills plan-row
     * attributes instead. With no version flag set, the node is left as built.
     */
    private void setParallelismNodeDesc(DVNDANode node, DVNDAParallelismGroup group) throws DVNDAException{
        if(this.inputConst.v8 || this.inputConst.v9 || this.inputConst.v10 || this.inputConst.v11 || this.inputConst.v12) {
            setParallelismNodeDesc_V8(node, group);
        }else if(this.inputConst.v7){
            setParallelismNodeDesc_V7(node, group);
        } 
    }
    
    /**
     * Adds a degree label such as Degree: 4. Partitions also get Key Range or Page Range and,
     * outside straw mode, become the group's partition descriptor. Merges become the group's merge
     * descriptor.
     */
    private void setParallelismNodeDesc_V8(DVNDANode node, DVNDAParallelismGroup group) throws DVNDAException{
          node.addLabel("degree", "Degree: " + Integer.toString(group.getDegree()));

         if(node.getDesc().getName().equals("parallelpart")){  
          node.addLabel("type", (group.isKeyrange()?"Key Range":"Page Range")); 
          
          if(group.isStrawMode() == false) // not straw mode, add the desc of partition node to group
              group.setPartitionDesc(node.getDesc());
         }else if(node.getDesc().getName().equals("parallelmerge"))
             group.setMergeDesc(node.getDesc()); // add the desc of merge node to group 
    }
    
    
     /**
      * Partitions and merges both use the parallelpart content's PLAN_TABLE section. GROUPID and
      * DEGREE are then overwritten with the group's values when the descriptor has them.
      */
     private void setParallelismNodeDesc_V7(DVNDANode node, DVNDAParallelismGroup group) throws DVNDAException{
          node.addLabel("degree", "Degree: " + Integer.toString(group.getDegree()));
          // create parallel node description for V7
          DVNDADescriptor desc = node.getDesc();
          
          // retrieve values and create attributes
          if(desc.getName().equals("parallelpart") || desc.getName().equals("parallelmerge")){
              DVNDADescContent content = this.inputConst.descContentMap.getDescContent("parallelpart");
              DVNDADescSection section = content.getSectionBySource("PLAN_TABLE");
              if(planInfo != null){
                section.retrieveValue(desc, planInfo);                
              }
              
              DVNDADescAttr groupidAttr = desc.findAttrByName("GROUPID");
              if(groupidAttr != null) groupidAttr.setAttrValue(Integer.toString(group.getGroupID()));
              
              DVNDADescAttr degreeAttr = desc.findAttrByName("DEGREE");
              if(degreeAttr != null) degreeAttr.setAttrValue(Integer.toString(group.getDegree()));
          }
     }
    
  /**
   * Fills a work file's derived ROWS and RECSIZE from the cost row, picking the cost column by
   * what reads the work file. A named work file copies its CARDINALITY label to ROWS and stops.
   * Otherwise the parent must exist, or 101999 is thrown. Missing attributes or a missing cost row
   * end the method quietly.
   */
  private void setDerivedWFAttr(DVNDANode node) throws DVNDAException{  
     if(node == null)
        return;
     
     if(node.getDesc().getName().equals("workfile_with_name")){
        DVNDADescAttr cardiAttr = node.getDesc().getDerivedAttrByName("ROWS");
        DVNDALabel cardiLabel = node.findLabelByType("CARDINALITY");
        if(cardiAttr != null && cardiLabel != null)
            cardiAttr.setAttrValue(cardiLabel.getText());
        return;
    }
    
    DVNDANode parentNode = node.getParent(); 
    if(parentNode == null){
        DVNTrace.write("fail to setDerivedWFAttr for QB" + this.QBno + " plan" + this.planno + " nodecode=" + node.getNameCode());
        String[] errorToken = {"DVNDAPlan::setDerivedWFAttr", "wfscan node is expected as parent of workfile node."};
        throw new DVNDAException(101999, errorToken);     
      }
     
     DVNDADescAttr cardiAttr = node.getDesc().getDerivedAttrByName("ROWS");
     DVNDADescAttr recAttr = node.getDesc().getDerivedAttrByName("RECSIZE");
      
     if(cardiAttr == null || recAttr == null)
          return;
      
      if(this.costInfo == null)
           return;
      
      // Sparse index plans take SNROWS for ROWS whatever the parent, before the parent type is
      // checked.
      if(this.planInfo.getValue("ACCESSTYPE").equals("T") || this.planInfo.getValue("PRIMARY_ACCESSTYPE").equals("T")){
           cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SNROWS")));
        
      }else if(parentNode.getNameCode() == 40 || parentNode.getNameCode() == 36  || parentNode.getNameCode() == 16){
        // New-table work files take SNROWS and SNRECSZ when this plan has a new-table sort, and
        // otherwise RDSROW with SNRECSZ.
        if(parentNode.getDesc().getName().equals("wfscan_newtable_with_join") || parentNode.getDesc().getName().equals("wfscan_for_hybrid_join")){
           if(this.sortn != null){
            cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SNROWS")));
            recAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SNRECSZ")));
           }else{
            cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("RDSROW")));
            recAttr.setAttrValue(this.costInfo.getValue("SNRECSZ"));
           }
          }else if(parentNode.getDesc().getName().equals("wfscan_composite_with_join") || parentNode.getDesc().getName().equals("wfscan_composite_no_join") 
                  || (this.inputConst.query.getQB(this.QBno).getParentQB() != null && this.inputConst.query.getQB(this.QBno).getType().equals("UNION") == false
                  && parentNode.getDesc().getName().equals("queryblock"))){ //the workfile is for sortc
           // Composite work files need a composite sort. ROWS is SCROWS when scanned with a join
           // and COMPCARD otherwise, and RECSIZE is SCRECSZ. A queryblock parent counts here only
           // for nested blocks that are not UNION.
           if(this.sortc != null){
              if(parentNode.getDesc().getName().equals("wfscan_composite_with_join")) 
           cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SCROWS")));
              else
               cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("COMPCARD")));
           recAttr.setAttrValue(this.costInfo.getValue("SCRECSZ"));
           
           // In a UNIONA block, ROWS is then replaced by the formatted CARDINALITY of the work
           // file's first child.
           DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
           if(curQB.getType().equals("UNIONA")){
            DVNDANode prevNode = (DVNDANode)node.getHCChildVec().firstElement();
             cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(prevNode.getDesc().findAttrValueByName("CARDINALITY")));              
           }
          
          }
         }else{
             // Other WFSCAN, FETCH or code 36 parents keep their values unless the block is a
             // UNION, which takes SCROWS and SCRECSZ.
             if(this.inputConst.query.getQB(this.QBno).getType().equals("UNION") == false)
                 return;
             cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(this.costInfo.getValue("SCROWS")));
             recAttr.setAttrValue(this.costInfo.getValue("SCRECSZ"));
          } 
      }else{
             DVNTrace.write("fail to setDerivedWFAttr for QB" + this.QBno + " plan" + this.planno + " nodecode=" + node.getNameCode());
             String[] errorToken = {"DVNDAPlan::setDerivedWFAttr", "wfscan node is expected as parent of workfile node."};
             throw new DVNDAException(101999, errorToken);     
         }
      }
  
  /**
   * Sets a node's derived cardinality and, in internal mode, its derived total, I/O and CPU costs,
   * mostly from its first child, with rules per descriptor name. Nodes without attributes or
   * children are skipped. Only attributes flagged derived are written, and a derived INCARDINALITY
   * always takes the child's cardinality.
   */
  private void setDerivedCostAttr(DVNDANode node) throws DVNDAException{
      if(node.getDesc().getAttrVec().size() == 0)
       return;
      
      if(node.getHCChildVec().size() == 0)
       return;
      
      String descName = node.getDesc().getName();
      
      // get child(prev node) cardinality and cost
      
      DVNDANode prevNode = (DVNDANode)node.getHCChildVec().firstElement();
      DVNDACostAttr prevCostAttr = prevNode.getCostAttr();
      
    double prevcardi = 0;
    double prevtot = 0;
    double previo = 0;
    double prevcpu = 0;
      
      prevcardi = prevCostAttr.getCardinality();
      
      if(this.inputConst.internal){
          prevtot = prevCostAttr.getTotalCost();
          previo = prevCostAttr.getIOCost();
          prevcpu = prevCostAttr.getCPUCost();
      }
      
      // get node cardinality and cost attr
      
      DVNDADescAttr incardiAttr = null;
      DVNDADescAttr cardiAttr = null;
      DVNDADescAttr totAttr = null;
      DVNDADescAttr ioAttr = null;
      DVNDADescAttr cpuAttr = null;
      
      incardiAttr = node.getDesc().getDerivedAttrByName("INCARDINALITY");
      cardiAttr = node.getDesc().getDerivedAttrByName("CARDINALITY");
      if(this.inputConst.internal){
          totAttr = node.getDesc().getDerivedAttrByName("TOTALCOST");
          ioAttr = node.getDesc().getDerivedAttrByName("IOCOST");
          cpuAttr = node.getDesc().getDerivedAttrByName("CPUCOST");
      }
      
      //getNode cost of the current node
    double cardi = 0;
    double tot = 0;
    double io = 0;
    double cpu = 0;
    
      // In a UNIONA block the no-join composite scan copies its child's cardinality and costs, and
      // its attributes are marked derived so they are written below.
      if(descName.equals("wfscan_composite_no_join"))
      {
          DVNDAQB curQB = this.inputConst.query.getQB(this.QBno);
          if(curQB.getType().equals("UNIONA")){                //UNION ALL component, take the cardinality and cost of the child node
              cardiAttr = node.getDesc().findAttrByName("CARDINALITY");
              cardiAttr.setDerived();
              cardi = prevcardi;
              if(this.inputConst.internal){
                  totAttr = node.getDesc().findAttrByName("TOTALCOST");
                  ioAttr = node.getDesc().findAttrByName("IOCOST");
                  cpuAttr = node.getDesc().findAttrByName("CPUCOST");
                  totAttr.setDerived();
                  ioAttr.setDerived();
                  cpuAttr.setDerived();
                  tot = prevtot;
                  io = previo;
                  cpu = prevcpu;
              }
          }
      }
      else if(descName.equals("wfscan_for_union_sort") || descName.equals("wfscan_for_except_sort") || descName.equals("wfscan_for_except_sort")){
          // Union and except work-file scans pass their input's cardinality and costs through
          // unchanged.
          cardi = prevcardi;
            if(this.inputConst.internal){
                tot = prevtot;
                io = previo;
                cpu = prevcpu;
            }
      }
      else if(descName.startsWith("iscan")){  
       // TABLECARD is the base table cardinality and INPAGECARD the index NLEAF. SCANRECNUM is the
       // IMFF value from the cost row times the table cardinality: IMFF 0.01 over 50000 rows gives
       // 500. These attributes and costInfo must exist, since they are used without null checks.
       DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");  //set TABLECARD, INPAGECARD and SCANRECNUM for index scan
       tbcardAttr.setAttrType("5");  
       String tbcard = Double.toString(this.baseTable.getCostAttr().getCardinality());
       tbcardAttr.setAttrValue(tbcard);
       
       DVNDADescAttr inpagesAttr = node.getDesc().findAttrByName("INPAGECARD");
       inpagesAttr.setAttrType("5");  
       String pages = this.index.getDesc().findAttrValueBySource("NLEAF");
       if(pages != null)
        inpagesAttr.setAttrValue(pages);
       
       DVNDADescAttr afmatchAttr = node.getDesc().findAttrByName("SCANRECNUM");
       String imff = this.costInfo.getValue("IMFF");
       afmatchAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(DVNDADescAttr.getFormattedNumValue(imff)*DVNDADescAttr.getFormattedNumValue(tbcard))));
       
       DVNDADescAttr outpagesAttr = node.getDesc().findAttrBySource("IMLEAF");
       outpagesAttr.setAttrType("5");  
       
      }
      else if(this.inputConst.internal && descName.equals("miscan")){
        // A multi-index scan shows its child's costs only in internal mode; its cardinality is not
        // taken from the child here.
        tot = prevtot;
        io = previo;
        cpu = prevcpu;
      }
      else if(descName.equals("sort_composite") || descName.equals("sort_composite_no_join")){
        //card and cost info are not derived for composite sorts
      }
      else if(descName.equals("sort_for_union") || descName.equals("sort_for_except") || descName.equals("sort_for_intersect"))
        {
            // Set-operation sorts copy cardinality only when their input has one of the
            // set-operation name codes built here (31, 32, 44, 45, 46, 47); in internal mode costs
            // are always copied.
            if(prevNode.getNameCode() == 32
                 || prevNode.getNameCode() == 31  || prevNode.getNameCode() == 45
                 || prevNode.getNameCode() == 44  || prevNode.getNameCode() == 46
                      || prevNode.getNameCode() == 47){
                cardiAttr = node.getDesc().findAttrByName("CARDINALITY");
                if(cardiAttr != null){
                cardiAttr.setDerived();
                    cardi = prevcardi;
                }
            }
            if(this.inputConst.internal){
                tot = prevtot;
                io = previo;
                cpu = prevcpu;
            }
        }
      else if(descName.equals("sortrid")){
         // A SORTRID only reorders row ids, so it shows its input's cardinality and costs.
         cardi = prevcardi;
         if(this.inputConst.internal){
             tot = prevtot;
             io = previo;
             cpu = prevcpu;
         }
      }
      else if(descName.equals("semijoin")){
         // The semijoin's cardinality comes from SNROWS of the cost row, not from its children.
         cardi = DVNDADescAttr.getFormattedNumValue(this.costInfo.getValue("SNROWS"));
     }
     
     // Every descriptor starting with wfscan shows its input's cardinality, overriding the cases
     // above.
     if(descName.startsWith("wfscan")){
      cardi = prevcardi;
     }
     
     if(incardiAttr != null && incardiAttr.isDerived()){
       incardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevcardi)));
     }
     
    if(cardiAttr != null && cardiAttr.isDerived())
       cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cardi))); 
    // A cost of 0 or less is shown as N/A rather than as a number.
    if(this.inputConst.internal){
        if(totAttr != null && totAttr.isDerived()){ // cost
         if(tot > 0)
          totAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(tot)));
         else
          totAttr.setAttrValue("N/A");
         }//end of totAttr if
        if(ioAttr != null && ioAttr.isDerived()){
         if(io > 0)
          ioAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(io)));
         else
          ioAttr.setAttrValue("N/A");
         }//end of ioAttr if
        if(cpuAttr != null && cpuAttr.isDerived()){
         if(cpu > 0)
          cpuAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cpu)));
         else
          cpuAttr.setAttrValue("N/A");
         }//end of cpuAttr if
        }//end of internal if
  }
  
    /**
     * Picks the node that shows page-range data and gives it a Page_Ranges group built from the
     * block's page-range rows for this TABNO. An index scan (11) qualifies when PAGE_RANGE is not
     * Y and isPI holds for ACCESSNAME. A table scan (9) or FETCH (16) qualifies when PAGE_RANGE is
     * Y. Scans that do not qualify have their descriptors marked for removal, and the last
     * qualifying node in list order wins.
     */
    private void setPgrangeDescGroup() throws DVNDAException {
        if(this.baseTable == null)
            return;
        
        DVNDANode hookNode = null;
        String pagerange = planInfo.getValue("PAGE_RANGE");
        
        for(int i=0; i<this.nodeList.size(); i++)
        {
            DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
            
            if(node.getNameCode() == 11)
            {
                if(pagerange.equals("Y") == false && this.index != null)  //if not page range and has index
                {
                    String indexName = planInfo.getValue("ACCESSNAME");     
                    String indexCreator = planInfo.getValue("ACCESSCREATOR");     
                    
                    if(DVNDACatalogCenter.isPI(indexName, indexCreator, this.baseTable.getDesc()))
                     hookNode = node;
                    else
                     node.getDesc().setRemoving();
                }
                else
                {                 
                    if(node.getDesc() != null)
                        node.getDesc().setRemoving();
                }
            }
            else if(node.getNameCode() == 9 || node.getNameCode() == 16)
            {             
                if(pagerange.equals("Y"))
                {
                    hookNode = node;
                }
                else
                {                 
                    if(node.getDesc() != null)
                        node.getDesc().setRemoving();
                }
            }
        }
               
        // With no qualifying node, or no page-range rows for this table number, no group or
        // attribute is added.
        if(hookNode == null)
            return;
        
        String tabno = planInfo.getValue("TABNO");

        DVNDAQB qb = this.inputConst.query.getQB(this.QBno);
        DVNDADescGroup pgrangeGroup = new DVNDADescGroup("Page_Ranges", "pagerange"); //hook pgrange group to node, rscan or iscan
        DVNDADescContent content = this.inputConst.descContentMap.getDescContent("pagerange");
        DVNDADescSection section = content.getSectionBySource("DSN_PGRANGE_TABLE");
        Vector pgrangeInfoVec = qb.getPgrangeInfoVec(tabno);
        if(pgrangeInfoVec==null) return;
        // NUMQUALPARTS is the sum of NUMPARTS over all rows, and QUALPART the list from
        // getQualifiedPart. Example: rows 1-1 and 3-5 with NUMPARTS 1 and 3 give 4 and 1,3-5. The
        // range descriptors are labelled range1, range2 and so on.
        int numqparts = 0;
        int[] qpart = new int[2*pgrangeInfoVec.size()];        
        //for pg range
        for(int i=0; i<pgrangeInfoVec.size(); i++){
            DVNDADataSetStruc pgrangeInfo = (DVNDADataSetStruc)pgrangeInfoVec.elementAt(i);
            numqparts += Integer.parseInt(pgrangeInfo.getValue("NUMPARTS"));
            qpart[2*i] = Integer.parseInt(pgrangeInfo.getValue("FIRSTPART"));
            qpart[2*i+1] = Integer.parseInt(pgrangeInfo.getValue("LASTPART"));
            DVNDADescriptor pgrangeDesc = new DVNDADescriptor("pagerange");
            pgrangeDesc.setNameLabel("range" + (i + 1));
            section.retrieveValue(pgrangeDesc, pgrangeInfo);
            pgrangeGroup.addDesc(pgrangeDesc);            
        }
        hookNode.getDesc().addDescGroup(pgrangeGroup);        
        
        //set numqparts, numparts and qpart
        DVNDADescAttr numqpartsAttr = hookNode.getDesc().findAttrByName("NUMQUALPARTS");
        DVNDADescAttr numpartsAttr = hookNode.getDesc().findAttrByName("NUMPARTS");
        DVNDADescAttr qpartAttr = hookNode.getDesc().findAttrByName("QUALPART");
        // The hook node's descriptor must hold NUMQUALPARTS, NUMPARTS and QUALPART. NUMPARTS is
        // set only when the base table has a Table_Partitions group, counting its descriptors.
        numqpartsAttr.setAttrValue(Integer.toString(numqparts));               
        
        DVNDADescGroup tpGroup = this.baseTable.getDesc().getDescGroupByName("Table_Partitions"); 
        if(tpGroup != null)
         numpartsAttr.setAttrValue(Integer.toString(tpGroup.getDescList().size()));
        
        qpartAttr.setAttrValue(getQualifiedPart(qpart));
        
    }
    
    /**
     * Turns pairs of first and last part into a comma-separated list: [1,1,3,5] gives 1,3-5. The
     * loop stops before the last pair, which is written after it so no trailing comma appears. The
     * array must hold at least one pair.
     */
    private String getQualifiedPart(int[] qpart){
        String result = new String();
        int i;
        
        for(i=0; i<qpart.length-2; i+=2)
        {
            if(qpart[i] == qpart[i+1])  //single part
                result = result + qpart[i] + ",";
            else
                result = result + qpart[i]+ "-" + qpart[i+1] + ",";
        }
        
        if(qpart[i] == qpart[i+1])
            result = result + qpart[i];
        else
            result = result + qpart[i] + "-" + qpart[i+1];
        
        return result;
    }
    
    /**
     * Copies the CARDINALITY attribute of the root descriptor of the block named by CTEREF to the
     * base table's label. Any other exception, such as a CTEREF that does not parse, is traced and
     * wrapped as error 101999; DVNDAException passes through unchanged. No label is added when the
     * block is missing or the value is blank.
     */
    void setCTECardLabel() throws DVNDAException   //for CTE, we can't get table cardinality statistics, but we can get it from the corresponding QB.
    {
        try {
        String cteCard = new String();
               String cteref=planInfo.getValue("CTEREF").trim();
               int cteQBno=-1;
               if(cteref!=null) cteQBno=Integer.parseInt(cteref);
               DVNDAQB cteQB=this.inputConst.query.getQB(cteQBno);
               if(cteQB!=null) cteCard=cteQB.getRoot().getDesc().findAttrValueByName("CARDINALITY");
        
        if(cteCard != null && cteCard.equals("") == false)
         baseTable.addLabel("CARDINALITY", cteCard);                
        }catch(DVNDAException ex){
            throw ex;
        }catch(Exception ex){
            DVNTrace.write("fail to setCTECardLabel.");
            DVNTrace.writeException(ex);
            String[] errorToken = {"DVNDAPlan::setCTECardLabel", "error to parse cteref for qblock " + this.QBno + " plan" + this.planno};
            throw new DVNDAException(101999, errorToken);     
        }
    
    }
    
    /**
     * Stores the hexadecimal reference mask as a binary string: A gives 1010. toBinaryString drops
     * leading zeros. A null or blank value leaves the field unchanged, and a non-hexadecimal value
     * or one beyond the long range throws NumberFormatException.
     */
    void setTbrefStr(String s)
    {
        if(s == null || s.equals("") == true)
            return;
        
        long ref = Long.parseLong(s, 16);
        this.tbrefStr = Long.toBinaryString(ref);
    }
    
    /**
     * Each 1 at position i, counted from the left, of tbrefStr names table number i+1, so 1010
     * looks up tables 1 and 3. For each table found, every earlier plan of this block whose base
     * table it is fills a reference_table descriptor. The descriptor is labelled with the table
     * name and added to a group on the base table's descriptor. A missing block ends the method
     * without adding the group.
     */
    private void addRefDescGroup() throws DVNDAException {
        if(tbrefStr.equals("") || tbrefStr.equals("0"))
         return;
        
        DVNDADescGroup refs = new DVNDADescGroup("Sideway_Reference_Tables", "reference_table");
        char[] chars = tbrefStr.toCharArray();
        DVNDANode refTable = null;
        
        for(int i=0; i<chars.length; i++)
         {
            if(chars[i] != '0')  //for char '1'
             {
               refTable = this.inputConst.query.getTableByTabno(Integer.toString(i+1));
               if(refTable == null)
                continue;
               
               DVNDADescriptor desc = new DVNDADescriptor("reference_table");
               
               DVNDAQB qb = this.inputConst.query.getQB(this.QBno);
               if(qb == null)
                return;
               for(int j=1; j<this.planno; j++)
               {
                DVNDAPlan refPlan = qb.getPlan(j);
                if(refPlan != null && refPlan.getBaseTable() == refTable)
                 refPlan.retrieveDescAttr(desc);
                }
               
               desc.setNameLabel(refTable.getNameStr());
               refs.addDesc(desc);   
             }
            
         }
        
        baseTable.getDesc().addDescGroup(refs);
    }
    
    /**
     * Traces each listed node's position, counted from 1, and descriptor name, in nodeList order.
     */
    void printNodeList()
    {
        for(int i=0; i<this.nodeList.size(); i++)
         {
            DVNDANode node = (DVNDANode)this.nodeList.elementAt(i);
            DVNTrace.write("\n=====node " + (i+1) + "=====");
            
            if(node.getDesc() != null)
             DVNTrace.write("desc: " + node.getDesc().getName());
         }
    }
    
    /**
     * Drops the row data and lets each predicate drop its own, while the tree fields are kept.
     * Nothing is done when predVec is null.
     */
    void clean(){
        if(this.predVec == null)
         return;
        
        this.planInfo = null;
        this.costInfo = null;
        this.sortcInfo = null;
        this.sortnInfo = null;
        this.planInfoVec = null;
        this.costInfoVec = null;
        
        for(int i=0; i<this.predVec.size(); i++)
         ((DVNDAPred)this.predVec.elementAt(i)).clean();
    }
    
    /**
     * Key columns of the scanned index as table.column, in key order. setPredDescGroup fills it,
     * and the comparators defined there read it.
     */
    private Vector colnames = null;
    private int QBno;
    private int planno;
    
    /**
     * Top of this plan's tree; replaceChild moves it to a node that takes its place.
     */
    private DVNDANode root = null;
    /**
     * Node standing for the composite input: the table or access node without a join, a blank
     * placeholder under a join, or a sort, merge or set-operation node that replaced it.
     */
    private DVNDANode joint = null;
    private String QBType = new String();
    
    /**
     * Stays on the table node even when table moves to an index, so labels, cardinality and
     * reference groups always reach the real table.
     */
    private DVNDANode baseTable = null;     //Table cardinality, tablespace is from table
    private DVNDANode index = null;
    private DVNDANode table = null; //the table under index, mqt or star join scan node
    private DVNDANode scan = null;
    private DVNDANode join = null;
    /**
     * Composite and new-table SORT nodes, null when the plan has none. addParallelism,
     * setDerivedWFAttr, createNodeList and getInsertedJoinCardAttr branch on whether they are set.
     */
    private DVNDANode sortc = null;
    private DVNDANode sortn = null;
    private DVNDANode access = null; //access node without parallelism
        
    private DVNDAParallelismGroup lastPGroup = null; //the parallelism group of the last node in root tree
    
    /**
     * Post-order list of this plan's visible nodes, filled by createNodeList and read by every
     * descriptor pass.
     */
    private Vector nodeList = new Vector();
    
    private Vector midxTreeVec = null;
    /**
     * Set by genMIscanPart, genMHscanPart and genRGListPart. setDescriptor and setPredDescGroup
     * then let it fill descriptors and predicates of the subtree it built.
     */
    private DVNDAMultiIndexTree midxTree = null;
    /**
     * Set by genPairwiseJoinPart and handled the same way as midxTree in setDescriptor and
     * setPredDescGroup.
     */
    private DVNDAPairwiseJoinTree pairwiseTree = null;
    
    /**
     * Every plan and cost row of this plan in arrival order. planInfo and costInfo are the first
     * entries, and the multi-index and pairwise trees read the rest.
     */
    private Vector planInfoVec = new Vector();
    private Vector costInfoVec = new Vector();
    private Vector predVec = new Vector();
    private DVNDADataSetStruc planInfo;
    private DVNDADataSetStruc costInfo;
    private DVNDADataSetStruc sortnInfo;
    private DVNDADataSetStruc sortcInfo;
    private Vector sortkeyInfoVec = new Vector();
    
    private boolean starjoinPlan = false;
    private boolean sparseindexPlan = false;
    private boolean cteTable = false;
    
    /**
     * True once no join step remains for this plan. Access builders set it for METHOD 0,
     * createJoin sets it after a join, and the index and fetch builders read it to choose
     * descriptor names.
     */
    private boolean finish = false;
    /**
     * Binary reference mask from setTbrefStr; blank or 0 means no reference group is added.
     */
    private String tbrefStr = new String("");
    /**
     * Shared context: version flags, internal mode, sqlid, catalog center, database access,
     * descriptor contents and the query holding every block.
     */
    DVNDAInputConst inputConst;
}
