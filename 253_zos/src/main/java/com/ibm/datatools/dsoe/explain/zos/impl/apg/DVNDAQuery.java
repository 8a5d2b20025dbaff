/*
 * Builds the graph of one explained SQL statement's access path and turns it into explain XML.
 * buildQueryTree first creates a DVNDAQB per query block, with numbered DVNDAPlan objects, from
 * the query-structure result. The loaders then read the explain tables and attach each row to the
 * matching block or plan. The block trees are hooked under one query root, or kept apart as
 * separate diagrams when a block lacks structure info or the parent links form a cycle. Every node
 * and descriptor is then numbered. getXML must run after buildQueryTree; it walks the same trees
 * into three buffers that it joins at the end. State is shared through inputConst (predicates,
 * descriptor contents, data access) and through the QBList, multiDiagram and prunedQuery fields.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The class to collect and group explain output information for Data View of Explain. The collected
 * information for an SQL statement includes STATEMNT, PLAN, PREDICAT, FILTER, etc.
 */
class DVNDAQuery
{

    /**
     * This constructor initial the class member.
     * 
     * @param inputConst
     *            The shared input constants of Data View for Explain.
     * 
     */
    DVNDAQuery(DVNDAInputConst inputConst)
    {
        // The query root is created once and never replaced. Root query block trees are added
        // under it as centre (HC) children, and getDiagramXMLs starts the root block's diagram
        // from it.
        root = new DVNDANode(37, "QUERY", "query");
        root.setAlignment("hmid");
        this.inputConst = inputConst;
    }

    /**
     * This method returns the root node of the Data View for Explain tree.
     * 
     */
    DVNDANode getRoot()
    {
        return root;
    }

    /**
     * This method gets the vector of query blocks of the statement.
     * 
     */
    Vector getQBList()
    {
        return QBList;
    }

    /**
     * This method gets a query block based on query block number <code>QBno</code>.
     * 
     * @param QBno
     *            This is the query block number.
     */
    DVNDAQB getQB(int QBno)
    {
        // This is a linear scan in QBList order, so each lookup costs O(number of blocks). Every
        // loader calls it once per row.
        for (int i = 0; i < QBList.size(); i++)
        {
            if (QBno == ((DVNDAQB) QBList.elementAt(i)).getQBno())
            {
                return (DVNDAQB) QBList.elementAt(i);
            }
        }
        // Loaders treat null as "block not created by createQueryStruc" and skip the row.
        return null;
    }

    /**
     * Returns the position of the block in QBList, or -1 when no block has that number.
     * buildQBOverviewTree turns this position into a diagram id.
     */
    int getIdxByQBno(int QBno)
    {

        for (int i = 0; i < QBList.size(); i++)
        {
            if (QBno == ((DVNDAQB) QBList.elementAt(i)).getQBno())
            {
                return i;
            }
        }
        return -1;
    }

    Vector getInsertedViewVec()
    {
        return insertedViewVec;
    }

    DVNDASJLayoutTree getSJLayoutTree()
    {
        return SJLayoutTree;
    }

    void createSJLayoutTree(int QBno)
    {
        // Only the first call builds the layout tree, so later calls for other block numbers are
        // ignored. If QBno matches no block, getQB returns null and that null is passed to the
        // constructor.
        if (SJLayoutTree != null) { return; }

        SJLayoutTree = new DVNDASJLayoutTree(getQB(QBno));
    }

    boolean isMultiDiagram()
    {
        return multiDiagram;
    }


    void setMutilDiagram()
    {
        multiDiagram = true;
    }

    void addInsertedView(DVNDADescView view)
    {
        // Duplicates are detected with Vector.contains, that is by equals, so a view already
        // inserted keeps its first ID.
        if (insertedViewVec.contains(view)) { return; }
        insertedViewVec.add(view);
        // The counter in the shared descriptor map is pre-incremented. If viewIDCount is 4, this
        // view gets ID 5 and the counter stays at 5 for the next view.
        view.setViewID(++inputConst.descContentMap.viewIDCount);

    }

    /**
     * This method builds the Data View of Explain tree by doing the following:
     * <ul>
     * <li>Creates the query blocks and their plans.</li>
     * <li>Calls the <code>loadExplainInfo</code> method to load the required information from
     * Explain output tables.</li>
     * <li>Gets the query block number for the root query block.</li>
     * <li>Calls <code>buildQBTree</code> method to build the access path tree for each query block
     * of the SQL statement.</li>
     * <li>Calls <code>hookQBTrees</code> method to put all the query block access path trees into the
     * Data View of Explain tree.</li>
     * </ul>
     */
    void buildQueryTree() throws DVNDAException
    {

        // Blocks and plans must exist before loading, because every loader looks blocks up with
        // getQB and silently drops rows for unknown blocks.
        createQueryStruc();
        // Published on inputConst before loading so that code which only holds inputConst can
        // reach this query.
        inputConst.query = this;
        loadExplainInfo();
        for (int i = 0; i < numOfQB; i++)
        {
            DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);

            // A block without a DSN_STRUCT_TABLE row has no parent information, so the blocks
            // cannot be joined into one tree and each gets its own diagram.
            if (QB.getQBInfo() == null)
            {
                setMutilDiagram();
            }

            // For a pruned statement no block trees are built, and descriptors, parallelism and
            // star join steps are skipped further down.
            if (!prunedQuery)
            {
                QB.buildQBTree();
            }

            // The root block is the one without a parent whose first plan reports itself as the
            // root plan. If none qualifies, rootQBno stays -1 and buildQBOverviewTree throws.
            if (QB.getParentQB() == null
                && ((DVNDAPlan) (QB.getFirstPlan())).isRootQBPlan())
            {
                rootQBno = QB.getQBno();
            }
        }

        // Hooking child trees into parents only makes sense for a single diagram. It may still be
        // undone below if a cycle is found.
        if (!multiDiagram)
        {
            this.hookQBTrees();
        }

        setDescriptor();

        // These steps run per block after descriptors exist, in QBList order.
        if (!prunedQuery)
        {
            for (int i = 0; i < numOfQB; i++)
            {
                DVNDAQB qb = (DVNDAQB) QBList.elementAt(i);
                qb.setCTECard();
                qb.addParallelism();

                qb.addSJDims();
                qb.hookSJDimensions();

            }

            // Correlated-predicate links cross block trees, so they are added only when all blocks
            // share one diagram.
            if (!multiDiagram)
            {
                for (int i = 0; i < numOfQB; i++)
                {
                    DVNDAQB qb = (DVNDAQB) QBList.elementAt(i);

                    qb.hookCorrelatedPredQB();

                }
            }
        }

        //add cycle graph detection
        for (int i = 0; i < numOfQB; i++)
        {
            DVNDAQB qb = (DVNDAQB) QBList.elementAt(i);
            DVNDAQB parent = qb;
            int count = 0;
            // Walks up the parent chain. Stopping when count exceeds numOfQB also ends loops that
            // do not pass back through qb. With 3 blocks where A's parent is B, B's is C and C's
            // is B, the walk from A visits B, C, B, C and stops at count 4.
            while (parent.getParentQB() != null)
            {
                parent = parent.getParentQB();
                count++;
                if (parent == qb || count > numOfQB)
                {
                    // cycle graph found.
                    inputConst.query.setMutilDiagram();

                    String[] warning_token = new String[1];
                    warning_token[0] = new String("Cycle graph exists.");
                    DVNDAGenXML.addWarning(101510, warning_token);
                    break;
                }
            }
            if (multiDiagram)
            {
                break;
            }
        }

        if (multiDiagram)
        {
            // Detaches child trees from their parents, covering the case where hookQBTrees ran
            // before a cycle was detected, so that each block can be emitted as its own diagram.
            unhookQBTrees();
            for (int i = 0; i < numOfQB; i++)
            {
                DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
                if (QB.getQBno() == rootQBno)
                {
                    // Avoids adding the root block's tree twice when the query root already has a
                    // centre child, as hookQBTrees leaves it.
                    if (root.getHCChildVec().size() == 0)
                    {

                        root.addHCChild(QB.getRoot());
                    }
                    // nodeIDCount is not reset between calls, so node IDs stay unique across all
                    // the separate diagrams.
                    setNodeID(root);
                }
                else
                {
                    setNodeID(QB.getRoot());
                }
            }
        }
        else
        {
            // In the single-diagram case one pass from the query root numbers every hooked block
            // tree.
            setNodeID(root);
            buildQBOverviewTree();
        }

        // The star join layout tree exists only if some caller ran createSJLayoutTree during the
        // steps above.
        if (SJLayoutTree != null)
        {
            SJLayoutTree.buildLayoutTree(inputConst);

        }

        DVNTrace.write("access path graph was built successfully."
            + inputConst.getCurrentTime());
    }

    /**
     * Returns the same Vector when it holds at most one block, and otherwise a new Vector. The
     * input is never reordered. Order comes from DVNDAQB.compareTo, and Arrays.sort on objects is
     * stable, so equal blocks keep their QBList order.
     */
    static Vector sortQBByLevel(Vector QBVec)
    {
        if (QBVec.size() <= 1) { return QBVec; }

        Object[] QB = QBVec.toArray();
        Arrays.sort(QB, new Comparator()
        {
            @Override
            public int compare(Object a, Object b)
            {
                DVNDAQB aQB = (DVNDAQB) a;
                DVNDAQB bQB = (DVNDAQB) b;
                return aQB.compareTo(bQB);
            }
        });

        Vector sortedQBVec = new Vector();
        for (int i = 0; i < QB.length; i++)
        {
            sortedQBVec.add((DVNDAQB) QB[i]);
        }

        return sortedQBVec;
    }

    private void buildQBOverviewTree() throws DVNDAException
    {
        // rootQBno is -1 until buildQueryTree finds a root block, so a missing root ends in
        // DVNDAException 101999.
        if (rootQBno > 0)
        {
            for (int i = 0; i < numOfQB; i++)
            {
                DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
                String diagramID = "g";
                // The ids match the diagram numbering in getXML. The whole-query diagram is g1,
                // and getMultiQBXML numbers per-block diagrams from g2 in QBList order. With three
                // blocks, the block at index 0 is g2 and the one at index 2 is g4. A lone block
                // points at g1, because getMultiQBXML writes no per-block diagrams for it.
                if (QBList.size() == 1)
                {
                    diagramID += 1;
                }
                else
                {
                    diagramID += (getIdxByQBno(QB.getQBno()) + 2);
                }
                QB.setQBOverviewNode(diagramID);
            }

            // This is a second pass, because a parent's overview node must already exist before a
            // child can be attached to it. Blocks materialized at open are attached vertically
            // (VM) and the others horizontally (HC).
            for (int i = 0; i < numOfQB; i++)
            {
                DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
                DVNDAQB parentQB = QB.getParentQB();
                if (parentQB != null)
                {
                    if (QB.isOpenParent())
                    {
                        parentQB.getQBOverviewNode().addVMChild(QB.getQBOverviewNode());
                    }
                    else
                    {
                        parentQB.getQBOverviewNode().addHCChild(QB.getQBOverviewNode());
                    }
                }
            }
            // The overview tree is rooted at the root block's node. The XML walk covers only
            // blocks reachable from it through these links.
            QBOverviewTree = getQB(rootQBno).getQBOverviewNode();
            QBOverviewTree.setAlignment("hmid");
        }
        else
        {
            String[] errorToken = new String[2];
            errorToken[0] = "DVNDAQuery::buildQBOverviewTree";
            errorToken[1] = "Root query block hasn't been set";
            throw new DVNDAException(101999, errorToken);
        }
    }

    DVNDANode getTableByTabno(String tabno)
    {

        // The shared TABNO-to-node map is filled by putTableWithTabno. It returns null for an
        // unknown TABNO and is emptied by cleanStatic.
        return (DVNDANode) tables.get(tabno);
    }

    void putTableWithTabno(String tabno, DVNDANode table)
    {

        tables.put(tabno, table);
    }

    /**
     * This method gets the XML representation of the Data View for Explain.
     */
    String getXML()
    {
        // The part order is fixed: header, views, diagrams, descriptors, labels, overview, footer.
        // labelXML and labelDataviewXML are filled while the diagrams are written, so those must
        // come first.
        getTopXML();

        //append viewXML for all referred and inserted views
        getViewXML();
        // Remembers where the diagrams begin, so that the dataview XML gathered during the diagram
        // walk can be placed after the views and before the first diagram.
        int insert_position = xml.length();

        if (multiDiagram)
        {
            getDiagramXMLs();
            getSJLayoutDiagramXML();

        }
        else
        {
            getDiagramXML();
            getMultiQBXML();
            getSJLayoutDiagramXML();

        }

        getDescXML();

        xml.append(labelXML);
        // Insertion happens after all appends. Appending labelXML at the end does not shift the
        // remembered position, because that position lies before it.
        xml.insert(insert_position, labelDataviewXML.toString());
        if (!multiDiagram)
        {
            // The overview references diagram g1, which exists as the whole-query diagram only in
            // single-diagram mode.
            getQBOverviewXML();
        }
        getEndXML();

        return xml.toString();
    }

    private void loadExplainInfo() throws DVNDAException
    {

        // The statement and PLAN_TABLE rows are always loaded. loadPlanInfo fails the whole build
        // when it finds no rows.
        loadStmtInfo();
        DVNTrace.write("loading dsn_statemnt_table successfully."
            + inputConst.getCurrentTime());

        loadPlanInfo();
        DVNTrace.write("loading plan_table successfully."
            + inputConst.getCurrentTime());

        // The remaining tables are read only when one of these version flags is set.
        if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11
            || inputConst.v12)
        {
            loadStrucInfo();
            DVNTrace.write("loading dsn_struct_table successfully."
                + inputConst.getCurrentTime());

            loadCostInfo();
            DVNTrace.write("loading dsn_detcost_table successfully."
                + inputConst.getCurrentTime());

            // Predicates must be loaded before filters, because loadFilInfo looks each predicate
            // up in inputConst.preds.
            loadPredInfo();
            DVNTrace.write("loading dsn_predicat_table successfully."
                + inputConst.getCurrentTime());

            loadFilInfo();
            DVNTrace.write("loading dsn_filter_table successfully."
                + inputConst.getCurrentTime());

            loadSortInfo();
            DVNTrace.write("loading dsn_sort_table successfully."
                + inputConst.getCurrentTime());

            loadSortkeyInfo();
            DVNTrace.write("loading dsn_sortkey_table successfully."
                + inputConst.getCurrentTime());

            loadPgrangeInfo();
            DVNTrace.write("loading dsn_pgrange_table successfully."
                + inputConst.getCurrentTime());

            // The parallel group and task tables are read only when the degree is not 1. Groups
            // are loaded before tasks, because loadPTaskInfo looks groups up by ID.
            if (inputConst.degree != 1)
            {
                loadPGroupInfo();
                DVNTrace.write("loading dsn_pgroup_table successfully."
                    + inputConst.getCurrentTime());

                loadPTaskInfo();
                DVNTrace.write("loading dsn_ptask_table successfully."
                    + inputConst.getCurrentTime());

            }

            if (inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
            {
                try
                {
                    loadRunTimeCostInfo();
                    DVNTrace.write("loading object runtime info successfully."
                        + inputConst.getCurrentTime());
                }
                catch (DVNDAException e)
                {
                    DVNTrace.write("SYSIBM.DSN_OBJECT_RUNTIME_INFO doesn't exits.");
                }
            }
        }

    }

    private void createQueryStruc() throws DVNDAException
    {

        ResultSet rs = inputConst.explainCenter.getQueryStruc();
        try
        {
            while (rs.next())
            {
                // Column 1 is the block number and column 2 its plan count. A count of 0 gives a
                // block with an empty plan array.
                int QBno = rs.getInt(1);
                int numOfPlan = rs.getInt(2);
                DVNDAQB qb = new DVNDAQB(QBno, inputConst);
                DVNDAPlan[] plans = new DVNDAPlan[numOfPlan];
                for (int i = 0; i < numOfPlan; i++)
                {
                    // Plan numbers start at 1, matching the PLANNO values the later loaders pass
                    // to getPlan.
                    plans[i] = new DVNDAPlan(QBno, i + 1, qb.getType(), inputConst);
                }
                qb.setPlanList(plans);
                QBList.add(qb);
            }

            // numOfQB stays -1 if reading fails, and every loop over numOfQB then does nothing.
            numOfQB = QBList.size();
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            // Every loader reports SQL failures the same way: code 101005 with the SQLCODE and
            // message as one token. The result set is closed in finally on both paths.
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void hookQBTrees() throws DVNDAException
    {
        for (int i = 0; i < QBList.size(); i++)
        {
            DVNDAQB qb = (DVNDAQB) QBList.elementAt(i);
            // Each block hooks its materialized-at-open children itself. A block with no parent
            // becomes a centre child of the query root, which is how the root block tree gets
            // there.
            qb.hookOpenChildQB();
            if (qb.getParentQB() != null)
            {
                qb.hookToParentQB();
            }
            else
            {
                root.addHCChild(qb.getRoot());
            }
        }
    }

    private void unhookQBTrees()
    {
        for (int i = 0; i < QBList.size(); i++)
        {
            DVNDAQB qb = (DVNDAQB) QBList.elementAt(i);
            // Called on every block. Whether a block without a parent changes anything depends on
            // DVNDAQB.
            qb.unhookFromParentQB();
        }
    }

    private void setDescriptor() throws DVNDAException
    {

        // The root descriptor is built first. It also collects unused predicates, which only works
        // after loadFilInfo has marked the predicates that plans use.
        setRootDesc();

        if (!prunedQuery)
        {
            // Blocks get their descriptors in compareTo order rather than QBList order.
            Vector sortedQBList = sortQBByLevel(QBList);
            for (int i = 0; i < sortedQBList.size(); i++)
            {
                DVNDAQB QB = (DVNDAQB) sortedQBList.elementAt(i);
                QB.setDescriptor();
            }
            DVNTrace.write("all descriptors are set successfully."
                + inputConst.getCurrentTime());

        }
        else
        {
            // Pruned statements get only the root descriptor.
            DVNTrace
                .write("pruned query detected. " + inputConst.getCurrentTime());

        }
    }

    private void setRootDesc() throws DVNDAException
    {

        DVNDADescriptor desc = new DVNDADescriptor("query");
        // add view desc
        DVNDADescContent content = inputConst.descContentMap
            .getDescContent("query");

        DVNDADescSection sectionStmt = content
            .getSectionBySource("DSN_STATEMNT_TABLE");
        // stmtInfo is the last statement row read, and planInfo is the last PLAN_TABLE row in
        // block, plan and MIXOPSEQ order. Both are null if no row was read.
        sectionStmt.retrieveValue(desc, stmtInfo);

        DVNDADescSection sectionPlan = content
            .getSectionBySource("PLAN_TABLE");
        sectionPlan.retrieveValue(desc, planInfo);

        desc.setViews(content);

        root.setDescriptor(desc);

        addUnusedPredGroup();
    }

    private void addUnusedPredGroup() throws DVNDAException
    {
        DVNDADescGroup unusedPredGroup = new DVNDADescGroup(
            "Unused_Preds", "predicate");
        for (int i = 0; i < inputConst.preds.predList.size(); i++)
        {
            DVNDAPred pred = (DVNDAPred) inputConst.preds.predList.elementAt(i);

            // Predicates that no plan marked as used are collected. The group is added to the root
            // descriptor even when it ends up empty.
            if (!pred.isUsed())
            {
                pred.setUnusedPredDesc();
                pred.setDerivedPredAttr();
                unusedPredGroup.addDesc(pred.getPredDesc());
            }
        }

        root.getDesc().addDescGroup(unusedPredGroup);

    }

    /**
     * Running counter for node IDs. It starts at 0, so the first node numbered gets 1.
     */
    private int nodeIDCount = 0;

    private void setNodeID(DVNDANode node)
    {
        // The return value is discarded; the call is kept only for whatever it does inside the
        // node.
        node.getStateCode();
        nodeIDCount++;
        node.setID(nodeIDCount);

        boolean labelFlag = false;
        Vector labelVec = node.getLabelVec();
        for (int i = 0; i < labelVec.size(); i++)
        {
            DVNDALabel label = (DVNDALabel) labelVec.elementAt(i);
            // An existing "ID" label is kept, so a node numbered twice does not get a second
            // label. Its numeric ID is still replaced by the new count.
            if (label != null && label.getText().equals("ID"))
            {
                labelFlag = true;
                break;
            }
        }
        if (!labelFlag)
        {
            node.addLabel("ID",
                Integer.toString(nodeIDCount));
        }

        if (node.getDesc() != null)
        {

            setDescID(node.getDesc());
        }

        // Numbers nodes in pre-order, visiting child lists in the order HL, HC, HR, VA, VM, VB.
        // genNodeXMLString uses the same order, so IDs rise in document order.
        for (int i = 0; i < node.getHLChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHLChildVec().elementAt(i);
            setNodeID(child);
        }
        for (int i = 0; i < node.getHCChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
            setNodeID(child);
        }
        for (int i = 0; i < node.getHRChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHRChildVec().elementAt(i);
            setNodeID(child);
        }
        for (int i = 0; i < node.getVAChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVAChildVec().elementAt(i);
            setNodeID(child);
        }
        for (int i = 0; i < node.getVMChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVMChildVec().elementAt(i);
            setNodeID(child);
        }
        for (int i = 0; i < node.getVBChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVBChildVec().elementAt(i);
            setNodeID(child);
        }
    }

    /**
     * Running counter for descriptor IDs, shared by every call to setDescID.
     */
    private int descIDCount = 0;

    private void setDescID(DVNDADescriptor desc)
    {
        // Only a descriptor whose ID string has exactly one character is numbered. Its groups are
        // walked whether or not it was numbered.
        if (desc.getID().length() == 1)
        {
            descIDCount++;
            desc.setID(descIDCount);
        }
        for (int i = 0; i < desc.getDescGroupVec().size(); i++)
        {
            DVNDADescGroup group = (DVNDADescGroup) desc.getDescGroupVec().elementAt(i);
            Vector descList = group.getDescList();
            for (int j = 0; j < descList.size(); j++)
            {
                DVNDADescriptor childDesc = (DVNDADescriptor) descList.elementAt(j);
                // table descs that already have an ID are skipped
                if (!group.getGroupName().equals("Table")
                    || childDesc.getID().length() <= 1)
                {
                    setDescID(childDesc);
                }
            }
        }
    }

    private void loadStmtInfo() throws DVNDAException
    {

        String[] order = new String[1];
        // Sorted by the first column. Each row replaces stmtInfo, so the last row read is the one
        // kept.
        order[0] = "1";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_STMTTABLE, order);
        try
        {
            while (rs.next())
            {
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                stmtInfo = info;
            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadPlanInfo() throws DVNDAException
    {

        String[] order = new String[3];
        order[0] = "QBLOCKNO";
        order[1] = "PLANNO";
        order[2] = "MIXOPSEQ";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_PLANTABLE, order);
        int count = 0;
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int planno = rs.getInt("PLANNO");
                String QBType = rs.getString("QBLOCK_TYPE").trim();
                // PLAN_TABLE rows for blocks not in the query structure are skipped and do not
                // count toward the empty-table check.
                DVNDAQB qb = getQB(QBno);
                if (qb == null)
                {
                    continue;
                }
                qb.setType(QBType);
                // One pruned block marks the whole statement as pruned. That disables tree
                // building and descriptor setup in buildQueryTree.
                if (QBType.trim().compareTo("PRUNED") == 0)
                {
                    prunedQuery = true;
                }
                DVNDAPlan plan = qb.getPlan(planno);
                String joinType = rs.getString("JOIN_TYPE").trim();
                // The plan is flagged for star join when JOIN_TYPE is "S" after trimming.
                if (joinType.equals("S"))
                {
                    plan.setStarjoinPlan();
                }
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                planInfo = info;
                plan.addPlanInfo(info);
                count++;
            }
            // If no row matched a known block, the build stops with 101018, reporting the query
            // number and timestamp. This is not an SQLException, so it passes through the catch
            // below, and finally still closes the result set.
            if (count == 0)
            {
                String[] errorToken = new String[2];
                errorToken[0] = Integer.toString(inputConst.queryno);
                errorToken[1] = inputConst.javaTimestamp;
                throw new DVNDAException(
                    101018, errorToken);
            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadStrucInfo() throws DVNDAException
    {

        String[] order = new String[1];
        order[0] = "QBLOCKNO";

        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_STRUCTABLE, order);
        DVNDAQB rootQB = null;
        try
        {
            // Counts only rows for known blocks. Zero gives warning 101501, not an error, and
            // every block is left without QB info, which forces multi-diagram mode.
            int count = 0;

            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                String qbtype = rs.getString("QBLOCK_TYPE").trim();
                int parentQBno = rs.getInt("PARENT");
                String doatopen = rs.getString("ATOPEN").trim();
                int doatopenParentQBno = rs.getInt("DOATOPEN_PARENT");

                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }

                // A type already set from PLAN_TABLE takes precedence. The struct table's type
                // fills it in only when it is null or blank.
                if (qb.getType() == null || qb.getType().trim().length() == 0)
                {
                    qb.setType(qbtype);
                }

                DVNDAQB parentqb = null;

                // Rows are ordered by QBLOCKNO. A non-CTE block whose PARENT is 0 becomes the
                // root, and a later such row replaces it.
                if (!qbtype.startsWith("CTE"))
                {
                    if (parentQBno == 0)
                    {
                        rootQB = getQB(QBno);
                    }
                    else if (parentQBno > 0 && (doatopenParentQBno < 0 || !doatopen.equals("Y")))
                    {
                        // record the actual (non-open) child query block
                        getQB(parentQBno).getActualChildQBVec().add(qb);
                    }
                }

                // CTE blocks always hang under the root block as open children. A CTE row read
                // before the root row gets no parent at all.
                if (qbtype.startsWith("CTE"))
                {
                    if (rootQB != null)
                    {
                        rootQB.addOpenChildQB(qb);
                        qb.setOpenParent();
                        qb.setParentQB(rootQB);
                    }
                }
                // query block materialized at open of its DOATOPEN parent
                else if (doatopen.equals("Y") && doatopenParentQBno >= 0)
                {
                    // Such a block is shown under the DOATOPEN parent, while its PARENT block is
                    // kept separately as the work-file parent.
                    parentqb = getQB(doatopenParentQBno);
                    if (parentqb != null)
                    {
                        parentqb.addOpenChildQB(qb);
                        qb.setOpenParent();
                        qb.setParentQB(parentqb);
                        qb.setWfParentQB(getQB(parentQBno));
                    }
                }
                else if (parentQBno > 0)
                {
                    qb.setParentQB(getQB(parentQBno));
                }

                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                qb.setQBInfo(info);
                count++;
            }
            if (count == 0)
            {
                String[] warning_token = new String[1];
                warning_token[0] = "DSN_STRUCT_TABLE";
                DVNDAGenXML.addWarning(101501, warning_token);
            }

            // Levels are computed once, after all parent links exist, starting from the root
            // block's current level.
            if (rootQB != null)
            {
                setChildrenQBLevel(rootQB);
            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    /**
     * Depth-first walk: each actual or open child gets its parent's level plus 1. If the root has
     * level L, a CTE under it gets L+1 and a subquery of that CTE gets L+2.
     */
    private void setChildrenQBLevel(DVNDAQB curQB)
    {

        for (int i = 0; i < curQB.getActualChildQBVec().size(); i++)
        {
            DVNDAQB childQB = (DVNDAQB) curQB.getActualChildQBVec().elementAt(i);
            childQB.setQBLevel(curQB.getQBLevel() + 1);
            setChildrenQBLevel(childQB);
        }
        for (int i = 0; i < curQB.getOpenChildQBVec().size(); i++)
        {
            DVNDAQB childQB = (DVNDAQB) curQB.getOpenChildQBVec().elementAt(i);
            childQB.setQBLevel(curQB.getQBLevel() + 1);
            setChildrenQBLevel(childQB);
        }
    }

    private void loadPredInfo() throws DVNDAException
    {

        String[] order = new String[2];
        order[0] = "QBLOCKNO";
        order[1] = "PREDNO";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_PREDTABLE, order);
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int predno = rs.getInt("PREDNO");
                String predText = rs.getString("TEXT").trim();
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                // Every predicate row is kept, even for an unknown block, so all of them reach the
                // shared predicate list and the unused-predicate check.
                DVNDAPred pred = new DVNDAPred(predno, QBno, predText, info, inputConst);
                int rhsQBno = rs.getInt("RHS_QBNO");
                int lhsQBno = rs.getInt("LHS_QBNO");
                // A predicate whose right or left side refers to a known block is marked as a
                // block predicate, and that block is marked as a predicate block. Both sides are
                // checked independently.
                if (rhsQBno > 0 && getQB(rhsQBno) != null)
                {
                    pred.setQBPred();
                    getQB(rhsQBno).setPredQB();
                }
                if (lhsQBno > 0 && getQB(lhsQBno) != null)
                {
                    pred.setQBPred();
                    getQB(lhsQBno).setPredQB();
                }

                inputConst.preds.addPred(pred);

            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadFilInfo() throws DVNDAException
    {

        String[] order = new String[4];
        order[0] = "QBLOCKNO";
        order[1] = "PLANNO";
        order[2] = "PREDNO";
        order[3] = "STAGE";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_FILTABLE, order);
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int planno = rs.getInt("PLANNO");
                int predno = rs.getInt("PREDNO");
                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                DVNDAPlan plan = qb.getPlan(planno);

                DVNDAPred pred = inputConst.preds.getPred(QBno, predno);
                // Filter rows whose block, plan or predicate cannot be found are dropped.
                if (pred == null || plan == null) {
                    continue;
                }

                // A predicate with several filter rows is updated once per row, so the STAGE and
                // filter info of the last row in STAGE order remain. It is also added to the plan
                // once per row.
                pred.setStage(rs.getString("STAGE").trim());

                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                pred.setFilInfo(info);
                pred.setPredDesc();
                plan.addPred(pred);

            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }

    }

    private void loadCostInfo() throws DVNDAException
    {

        String[] order = new String[3];
        order[0] = "QBLOCKNO";
        order[1] = "PLANNO";
        order[2] = "IMSEQNO";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_COSTTABLE, order);
        ResultSet hexrs = null;
        try
        {
            ResultSetMetaData rsmeta = rs.getMetaData();
            // The hex TABREF query is issued only when the cost table has at least 85 columns.
            // Otherwise hexrs stays null and no plan gets a TABREF string.
            if (rsmeta.getColumnCount() >= 85)
            {
                String[] hexcol = new String[1];
                hexcol[0] = "TABREF";
                hexrs = inputConst.explainCenter
                    .getExplainHexResult(DVNDATbConst.CUR_COSTTABLE, hexcol, order);
            }

            int count = 0;
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int planno = rs.getInt("PLANNO");
                boolean hasHexRow = hexrs != null && hexrs.next();
                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                DVNDAPlan plan = qb.getPlan(planno);
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                // Several cost rows for one plan are all added through addCostInfo, but each hex
                // TABREF overwrites the previous one, so the plan keeps the last.
                plan.addCostInfo(info);

                // Rows are paired by position with rs; the hex row is read before a row is
                // skipped, so later hex rows stay aligned.
                if (hasHexRow)
                {
                    String tabref = hexrs.getString(1).trim();
                    plan.setTbrefStr(tabref);
                }

                count++;

            }
            // Zero accepted rows only adds warning 101502. Plans then have no cost info.
            if (count == 0)
            {
                String[] warning_token = new String[1];
                warning_token[0] = "DSN_DETCOST_TABLE";
                DVNDAGenXML.addWarning(101502, warning_token);
            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
            DVNDADB2Access.closeResultSet(hexrs);
        }
    }

    private void loadRunTimeCostInfo() throws DVNDAException
    {

        String[] order = new String[2];
        // This table names its block column QBLKNO, not QBLOCKNO like the other explain tables.
        order[0] = "QBLKNO";
        order[1] = "PLANNO";
        // An SQLException from this table becomes DVNDAException 101005, which loadExplainInfo
        // catches so that the build continues.
        ResultSet rs = inputConst.explainCenter
            .getExplainResult("SYSIBM.DSN_OBJECT_RUNTIME_INFO", order);
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLKNO");
                int planno = rs.getInt("PLANNO");

                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                DVNDAPlan plan = qb.getPlan(planno);
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                plan.addRunTimeInfo(info);
            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadPgrangeInfo() throws DVNDAException
    {

        String[] order = new String[3];
        order[0] = "QBLOCKNO";
        order[1] = "TABNO";
        order[2] = "RANGE";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_PGRANGETABLE, order);

        Vector pgrangeInfoVec = null;
        String prevTabno = new String();
        String curTabno = new String();
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                DVNDAQB qb = getQB(QBno);

                curTabno = rs.getString("TABNO").trim();
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                // Rows come ordered by block, TABNO and RANGE, so a TABNO change starts a new
                // list. For rows (T1, T1, T2), T1 gets a list of two rows and T2 a list of one.
                if (!curTabno.equals(prevTabno))
                {
                    pgrangeInfoVec = new Vector();
                    if (qb != null)
                    {
                        // For an unknown block a list is still started and filled, but it is never
                        // registered, so its rows are dropped.
                        qb.putPgrangeInfoVec(curTabno, pgrangeInfoVec);
                    }
                }
                pgrangeInfoVec.add(info);
                prevTabno = curTabno;
            }
        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadSortInfo() throws DVNDAException
    {

        String[] order = new String[3];
        order[0] = "QBLOCKNO";
        order[1] = "PLANNO";
        order[2] = "SORTNO";
        ResultSet rs = inputConst.explainCenter.getExplainResult(
            DVNDATbConst.CUR_SORTTABLE, order);
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int planno = rs.getInt("PLANNO");

                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                DVNDAPlan plan = qb.getPlan(planno);
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                // Each sort row replaces the plan's sort info, so with several SORTNO values the
                // plan keeps the last.
                plan.setSortInfo(info);

            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadSortkeyInfo() throws DVNDAException
    {

        String[] order = new String[4];
        order[0] = "QBLOCKNO";
        order[1] = "PLANNO";
        order[2] = "SORTNO";
        order[3] = "ORDERNO";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_SORTKTABLE, order);
        try
        {
            while (rs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                int planno = rs.getInt("PLANNO");

                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                DVNDAPlan plan = qb.getPlan(planno);
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);
                // Unlike sort info, sort keys accumulate: every row is added to the plan in SORTNO
                // and ORDERNO order.
                plan.addSortkeyInfo(info);

            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    private void loadPGroupInfo() throws DVNDAException
    {

        String[] order = new String[2];
        order[0] = "QBLOCKNO";
        order[1] = "GROUPID";
        ResultSet rs = inputConst.explainCenter
            .getExplainResult(DVNDATbConst.CUR_GROUPTABLE, order);

        String[] hexcol = new String[2];
        hexcol[0] = "LOWKEY";
        hexcol[1] = "HIGHKEY";
        // The hex query uses the same order as the main query, so row n of hexrs holds LOWKEY and
        // HIGHKEY for row n of rs.
        ResultSet hexrs = inputConst.explainCenter
            .getExplainHexResult(DVNDATbConst.CUR_GROUPTABLE, hexcol, order);

        try
        {
            // Both result sets advance together before any row is skipped, so they stay paired.
            // The loop ends when either runs out.
            while (rs.next() && hexrs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                DVNDAQB qb = getQB(QBno);
                if (qb == null) { continue; }
                int groupID = rs.getInt("GROUPID");
                String degreeStr = rs.getString("DEGREE");
                String rangekind = rs.getString("RANGEKIND");
                String strawMode = rs.getString("STRAW_MODEL");

                if (rangekind != null)
                {
                    rangekind = rangekind.trim();
                }

                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);

                for (int i = 0; i < 2; i++)
                {
                    String hexval = hexrs.getString(i + 1);
                    if (hexval == null)
                    {
                        // A null hex value is stored as an empty string, so later readers get a
                        // string rather than null.
                        hexval = "";
                    }
                    else
                    {
                        hexval = hexval.trim();
                    }
                    // The plain LOWKEY and HIGHKEY values in the row copy are replaced by their
                    // hex text.
                    info.replaceValue(hexcol[i], hexval);

                }

                DVNDAParallelismGroup pgroup = new DVNDAParallelismGroup(groupID,
                    info, inputConst);

                if (degreeStr != null)
                {
                    // A non-numeric DEGREE throws NumberFormatException, which the SQLException
                    // handler does not catch.
                    int degree = Integer.parseInt(degreeStr.trim());
                    pgroup.setDegree(degree);
                }

                // Key-range partitioning is recognized by RANGEKIND "K" or the
                // DVNDATbConst.KEYRANGE_VAL_E value.
                if (rangekind != null
                    && (rangekind.equals("K") || rangekind
                        .equals(DVNDATbConst.KEYRANGE_VAL_E)))
                {
                    pgroup.setKeyrange();
                }

                if (strawMode != null)
                {
                    // STRAW_MODEL "Y" turns straw mode on, any other non-null value turns it off,
                    // and null leaves the group's default.
                    pgroup.setStrawMode(strawMode.equals("Y"));
                }

                qb.addPgroup(pgroup);
            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
            DVNDADB2Access.closeResultSet(hexrs);
        }
    }

    private void loadPTaskInfo() throws DVNDAException
    {

        String[] order = new String[4];
        order[0] = "QBLOCKNO";
        order[1] = "PGDNO";
        order[2] = "LPTNO";
        order[3] = "KEYCOLID";
        ResultSet rs = inputConst.explainCenter.getExplainResult(
            DVNDATbConst.CUR_TASKTABLE, order);

        String[] hexcol = new String[2];
        hexcol[0] = "LPTLOKEY";
        hexcol[1] = "LPTHIKEY";
        ResultSet hexrs = inputConst.explainCenter.getExplainHexResult(
            DVNDATbConst.CUR_TASKTABLE, hexcol, order);

        try
        {
            while (rs.next() && hexrs.next())
            {
                int QBno = rs.getInt("QBLOCKNO");
                DVNDAQB qb = getQB(QBno);
                if (qb == null)
                {
                    continue;
                }
                int groupID = rs.getInt("PGDNO");
                // This relies on loadPGroupInfo having filled each block's groups. Tasks whose
                // group is missing or uses straw mode are dropped.
                DVNDAParallelismGroup group = qb.getGroupByID(groupID);
                if (group == null || group.isStrawMode())
                {
                    continue; // no p-group for this p-task, or the group uses the straw model
                }
                DVNDADataSetStruc info = new DVNDADataSetStruc(rs);

                for (int i = 0; i < 2; i++)
                {
                    String hexval = hexrs.getString(i + 1);
                    if (hexval == null)
                    {
                        hexval = "";
                    }
                    else
                    {
                        hexval = hexval.trim();
                    }
                    info.replaceValue(hexcol[i], hexval);
                }
                // Each accepted task row, with its hex LPTLOKEY and LPTHIKEY, is added to its
                // group in PGDNO, LPTNO and KEYCOLID order.
                group.addTaskInfo(info);

            }

        }
        catch (SQLException ex)
        {
            String[] errorToken = new String[1];
            errorToken[0] = "SQLCODE=" + ex.getErrorCode() + " "
                + ex.getMessage();
            throw new DVNDAException(101005, errorToken);
        }
        finally
        {
            DVNDADB2Access.closeResultSet(rs);
            DVNDADB2Access.closeResultSet(hexrs);
        }
    }

    /**
     * append all could reference view/table to xml string
     */

    private void getViewXML()
    {
        // Hashtable enumeration order is unspecified, so referred views may come out in any order.
        // Inserted views follow in insertion order.
        Enumeration e = inputConst.descContentMap.descContentMap.elements();

        while (e.hasMoreElements())
        {
            DVNDADescContent content = (DVNDADescContent) e.nextElement();

            if (content.isreferred())
            {
                for (int i = 0; i < content.getViewVec().size(); i++)
                {
                    DVNDADescView view = (DVNDADescView) content.getViewVec().elementAt(i);
                    xml.append(view.genXMLString());
                }
            }
        }

        for (int i = 0; i < insertedViewVec.size(); i++)
        {
            DVNDADescView insertedView = (DVNDADescView) insertedViewVec.elementAt(i);
            xml.append(insertedView.genXMLString());
        }

    }

    /**
     * Running diagram counter shared by every diagram writer. The first diagram written is g1, and
     * the overview XML relies on that.
     */
    private int diagramIDCount = 0;

    private void getDiagramXMLs()
    {
        for (int i = 0; i < QBList.size(); i++)
        {
            DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
            diagramIDCount++;
            xml
                .append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
                    + "\" name=\"" + "Query Block" + " " + QB.getQBno()
                    + "\" >\n");
            // The root block's diagram starts from the query root, which holds that block's tree
            // as a child. Other blocks start from their own tree roots.
            if (QB.getQBno() == rootQBno)
            {
                genNodeXMLString(root);
            }
            else
            {
                genNodeXMLString(QB.getRoot());
            }
            xml.append("</diagram>\n");
        }
    }

    private void getMultiQBXML()
    {
        // A single block already appears in full in the whole-query diagram, so no per-block copy
        // is written.
        if (QBList.size() == 1) { return; }

        for (int i = 0; i < QBList.size(); i++)
        {
            DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
            diagramIDCount++;
            xml
                .append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
                    + "\" name=\"" + "Query Block" + " " + QB.getQBno()
                    + "\" >\n");
            if (QB.getQBno() == rootQBno)
            {
                // The root block is wrapped in the query root's start and end tags without its
                // other children. Unlike genNodeXMLString, no labels or dataview XML are collected
                // here.
                xml.append(root.genXMLString());
                genQBNodeXMLString(QB.getRoot());
                xml.append(root.genXMLEndString());
            }
            else
            {
                genQBNodeXMLString(QB.getRoot());
            }
            xml.append("</diagram>\n");
        }
    }

    private void getDiagramXML()
    {
        diagramIDCount++;
        xml
            .append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
                + "\" name=\"Query\">\n");
        // Writes the whole hooked graph, and with it every node's labels and dataview XML, into
        // their buffers.
        genNodeXMLString(root);

        xml.append("</diagram>\n");
    }

    private void getSJLayoutDiagramXML()
    {
        if (SJLayoutTree == null) { return; }
        diagramIDCount++;
        xml
            .append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
                + "\" name=\"Starjoin Layout\">\n");
        genNodeXMLString(SJLayoutTree.getRoot());
        xml.append("</diagram>\n");
    }

    private void getDescXML()
    {
        // The query descriptor comes first, then the descriptors of each block tree in QBList
        // order.
        xml.append(root.getDesc().genXMLString());
        for (int i = 0; i < QBList.size(); i++)
        {
            DVNDAQB QB = (DVNDAQB) QBList.elementAt(i);
            genDescXMLString(QB.getRoot());
        }
    }

    private void getQBOverviewXML()
    {
        xml
            .append("<overview "
                + "  diagramid=\"g1\" name=\"QB overview\" type=\"qb_overview\">\n");
        genQBOverviewXMLString(QBOverviewTree);
        xml.append("</overview>\n");
    }

    private void genDescXMLString(DVNDANode node)
    {
        DVNDADescriptor desc = node.getDesc();
        if (desc != null)
        {
            xml.append(desc.genXMLString());
        }
        // Walks the HL, HC, HR, VM and VB child lists; VA children are not visited.
        for (int i = 0; i < node.getHLChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHLChildVec().elementAt(i);
            genDescXMLString(child);
        }
        for (int i = 0; i < node.getHCChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
            genDescXMLString(child);
        }
        for (int i = 0; i < node.getHRChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHRChildVec().elementAt(i);
            genDescXMLString(child);
        }
        for (int i = 0; i < node.getVMChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVMChildVec().elementAt(i);
            genDescXMLString(child);
        }
        for (int i = 0; i < node.getVBChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVBChildVec().elementAt(i);
            genDescXMLString(child);
        }
    }

    /**
     * Writes three outputs in one pass: node elements into xml, labels into labelXML and dataview
     * fragments into labelDataviewXML. getXML joins them later.
     */
    private void genNodeXMLString(DVNDANode node)
    {
        xml.append(node.genXMLString());
        labelXML.append(node.genXMLLabelString());
        labelDataviewXML.append(node.getDataviewXML());

        for (int i = 0; i < node.getHLChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHLChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        for (int i = 0; i < node.getHCChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        for (int i = 0; i < node.getHRChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHRChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        for (int i = 0; i < node.getVAChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVAChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        for (int i = 0; i < node.getVMChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVMChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        for (int i = 0; i < node.getVBChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVBChildVec().elementAt(i);
            genNodeXMLString(child);
        }
        xml.append(node.genXMLEndString());
    }

    /**
     * Children whose name code is 36 are left out together with their whole subtree. VA children
     * are not visited.
     */
    void genQBNodeXMLString(DVNDANode node)
    {
        xml.append(node.genXMLString());
        for (int i = 0; i < node.getHLChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHLChildVec().elementAt(i);
            if (child.getNameCode() != 36)
            {
                genQBNodeXMLString(child);
            }
        }
        for (int i = 0; i < node.getHCChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
            if (child.getNameCode() != 36)
            {
                genQBNodeXMLString(child);
            }
        }
        for (int i = 0; i < node.getHRChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHRChildVec().elementAt(i);
            if (child.getNameCode() != 36)
            {
                genQBNodeXMLString(child);
            }
        }
        for (int i = 0; i < node.getVMChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVMChildVec().elementAt(i);
            if (child.getNameCode() != 36)
            {
                genQBNodeXMLString(child);
            }
        }
        for (int i = 0; i < node.getVBChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVBChildVec().elementAt(i);
            if (child.getNameCode() != 36)
            {
                genQBNodeXMLString(child);
            }
        }
        xml.append(node.genXMLEndString());
    }

    private void genQBOverviewXMLString(DVNDAOverviewNode overviewNode)
    {
        xml.append(overviewNode.genXMLString());
        for (int i = 0; i < overviewNode.getHLChildVec().size(); i++)
        {
            DVNDAOverviewNode child = (DVNDAOverviewNode) overviewNode.getHLChildVec()
                .elementAt(i);
            genQBOverviewXMLString(child);
        }
        for (int i = 0; i < overviewNode.getHCChildVec().size(); i++)
        {
            DVNDAOverviewNode child = (DVNDAOverviewNode) overviewNode.getHCChildVec()
                .elementAt(i);
            genQBOverviewXMLString(child);
        }
        for (int i = 0; i < overviewNode.getHRChildVec().size(); i++)
        {
            DVNDAOverviewNode child = (DVNDAOverviewNode) overviewNode.getHRChildVec()
                .elementAt(i);
            genQBOverviewXMLString(child);
        }
        for (int i = 0; i < overviewNode.getVMChildVec().size(); i++)
        {
            DVNDAOverviewNode child = (DVNDAOverviewNode) overviewNode.getVMChildVec()
                .elementAt(i);
            genQBOverviewXMLString(child);
        }
        for (int i = 0; i < overviewNode.getVBChildVec().size(); i++)
        {
            DVNDAOverviewNode child = (DVNDAOverviewNode) overviewNode.getVBChildVec()
                .elementAt(i);
            genQBOverviewXMLString(child);
        }
        xml.append(overviewNode.genXMLEndString());
    }

    private void getTopXML()
    {
        xml
            .append("<explain"
                + " appversion=\"1.0\""
                + " dbversion=\""
                + inputConst.db2FullVersion
                + "\""
                + " dbplatform=\"z/OS\""
                + " timestamp=\""
                + inputConst.javaTimestamp
                + "\""
                + " xmlns=\"http://www.ibm.com/CommonExplain\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + ">\n");
        xml.append("<plans type=\"service\" usage=\"ive\" mode=\"standard\">\n");
        xml.append("<source type=\"singlequery\">\n");
        xml.append("<query>\n");
        // The SQL text is embedded in a CDATA section unchanged.
        xml.append("<![CDATA[" + inputConst.sql + "]]>\n");
        xml.append("</query>\n");
        xml.append("</source>\n");
    }

    private void getEndXML()
    {
        // Closes the plans and explain elements opened in getTopXML. The source element was
        // already closed there.
        xml.append("</plans>\n");
        xml.append("</explain>\n");
    }

    private void cleanDesc(DVNDANode node)
    {
        DVNDADescriptor desc = node.getDesc();
        if (desc != null)
        {
            desc.clean();
            desc = null;
        }
        for (int i = 0; i < node.getHLChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHLChildVec().elementAt(i);
            cleanDesc(child);
        }
        for (int i = 0; i < node.getHCChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
            cleanDesc(child);
        }
        for (int i = 0; i < node.getHRChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getHRChildVec().elementAt(i);
            cleanDesc(child);
        }
        for (int i = 0; i < node.getVMChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVMChildVec().elementAt(i);
            cleanDesc(child);
        }
        for (int i = 0; i < node.getVBChildVec().size(); i++)
        {
            DVNDANode child = (DVNDANode) node.getVBChildVec().elementAt(i);
            cleanDesc(child);
        }
        node = null;
    }

    /**
     * Releases descriptors in the query root tree and each block's resources. xml becomes null, so
     * getXML must not be called after clean.
     */
    void clean()
    {

        if (root != null)
        {
            cleanDesc(root);
        }
        if (QBList == null) { return; }
        for (int i = 0; i < QBList.size(); i++)
        {
            ((DVNDAQB) QBList.elementAt(i)).clean();
        }
        stmtInfo = null;
        planInfo = null;
        xml = null;

    }

    /**
     * Only the TABNO-to-node map is cleared. clean leaves it untouched.
     */
    void cleanStatic()
    {

        if (tables != null && !tables.isEmpty())
        {
            tables.clear();
        }
    }

    /**
     * Block count, set by createQueryStruc. It stays -1 until then, and the loops bounded by it
     * then do nothing.
     */
    private int numOfQB = -1;

    private DVNDANode root = null;

    private DVNDADataSetStruc stmtInfo;

    private DVNDADataSetStruc planInfo;

    private Vector QBList = new Vector();

    private DVNDANode QBTree = null;

    /**
     * Number of the root block, or -1 until buildQueryTree finds one. buildQBOverviewTree requires
     * a positive value.
     */
    private int rootQBno = -1;

    private int overviewIDCount = 0;

    /**
     * Chooses between one hooked diagram and one diagram per block, both in buildQueryTree and in
     * getXML.
     */
    private boolean multiDiagram = false;

    /**
     * Set when any PLAN_TABLE row has block type PRUNED.
     */
    private boolean prunedQuery = false;

    private Vector insertedViewVec = new Vector();

    private DVNDAOverviewNode QBOverviewTree = null;

    /**
     * Main output buffer. getXML appends to it, so calling getXML twice appends a second document.
     */
    private java.lang.StringBuffer xml = new java.lang.StringBuffer("");

    private java.lang.StringBuffer labelXML = new java.lang.StringBuffer("");
    
    /**
     * Dataview fragments collected during genNodeXMLString. getXML inserts them before the
     * diagrams.
     */
    private java.lang.StringBuffer labelDataviewXML = new java.lang.StringBuffer("");

    /**
     * TABNO-to-node map filled through putTableWithTabno and read through getTableByTabno.
     */
    private Hashtable tables = new Hashtable();
	    
    private DVNDASJLayoutTree SJLayoutTree = null;
    
    DVNDAInputConst inputConst;

}
