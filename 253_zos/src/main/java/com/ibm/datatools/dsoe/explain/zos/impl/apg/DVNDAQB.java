package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Represents a query block
 *
 */
class DVNDAQB implements Comparable {
    DVNDAQB(int QBno, DVNDAInputConst inputConst) {
        this.QBno = QBno;
        this.root = new DVNDANode(36, "QB" + QBno, "queryblock");
        this.root.setAlignment("hmid");
        this.inputConst = inputConst;
    }

    @Override
    public int compareTo(Object obj) {
        DVNDAQB qb = (DVNDAQB) obj;

        // Orders query blocks by descending level, so deeper blocks sort first: a block at level 3
        // compares before one at level 1. The subtraction cannot overflow for realistic level
        // values, and only the sign is used.
        int ref = this.level - qb.getQBLevel();
        if (ref < 0)
            return 1;
        else if (ref > 0)
            return -1;
        else
            return 0;
    }

    DVNDANode getRoot() {
        return this.root;
    }

    DVNDAQB getParentQB() {
        return this.parentQB;
    }

    DVNDADataSetStruc getQBInfo() {
        return this.QBInfo;
    }

    Vector getPgrangeInfoVec(String tabno) {
        return (Vector) this.pgrangeInfoHash.get(tabno);
    }

    DVNDANode getUnionHookNode(String childQBno) {
        return (DVNDANode) this.unionChildQBHookHash.get(childQBno);
    }

    DVNDANode getExceptHookNode(String childQBno) {
        return (DVNDANode) this.exceptChildQBHookHash.get(childQBno);
    }

    DVNDANode getIntersectHookNode(String childQBno) {
        return (DVNDANode) this.intersectChildQBHookHash.get(childQBno);
    }

    boolean isOpenParent() {
        return this.openParent;
    }

    boolean hasCorrelatedQBChild() {
        // Any child that is not an open parent counts as correlated, so the scan stops at the
        // first such child.
        for (int i = 0; i < this.childQBVec.size(); i++) {
            DVNDAQB childQB = (DVNDAQB) this.childQBVec.elementAt(i);

            if (!childQB.isOpenParent())
                return true;
        }

        return false;
    }

    Vector getChildQBVec() {
        return this.childQBVec;
    }

    Vector getActualChildQBVec() {
        return this.actualChildQBVec;
    }

    Vector getOpenChildQBVec() {
        return this.openChildQBVec;
    }

    DVNDANode getHookNode() {
        return this.hookNode;
    }

    String getHookAlignment() {
        return this.hookAlignment;
    }

    int getQBno() {
        return this.QBno;
    }

    String getType() {
        return this.type;
    }

    int getNumOfPlan() {
        return this.numOfPlan;
    }

    boolean isPruned() {
        return this.pruned;
    }

    boolean isCTEQB() {
        return this.CTEQB;
    }

    void setCTEQB() {
        if (!this.CTEQB)
            this.CTEQB = true;
    }

    boolean isPredQB() {
        return this.predQB;
    }

    void setPredQB() {
        if (!this.predQB)
            this.predQB = true;
    }

    DVNDAPlan[] getPlanList() {
        return this.planList;
    }

    /**
     * A plan number below 1 falls back to the first plan. Plan numbers are 1-based, so planno 2
     * reads planList[1], and a number past the end returns null instead of throwing.
     */
    DVNDAPlan getPlan(int planno) {
        try {
            if (planno < 1)
                return getFirstPlan();
            else
                return this.planList[planno - 1];
        } catch (IndexOutOfBoundsException iobe) {
            return null;
        }
    }

    /**
     * Plan numbers are 1-based, so with three plans only planno 3 counts as the last.
     */
    boolean isLastPlan(int planno) {
        if (planno == this.planList.length) {
            return true;
        } else {
            return false;
        }
    }

    DVNDAPlan getFirstPlan() {
        return this.planList[0];
    }

    DVNDAPlan getLastPlan() {
        return this.planList[this.planList.length - 1];
    }

    Vector getSJDimensions() {
        return this.SJDimensions;
    }

    Vector getPgroupVec() {
        return this.pgroupVec;
    }

    /*Get DVNDAParallelismGroup instance by ID*/
    DVNDAParallelismGroup getGroupByID(int groupID) {
        // For v8 and later an unknown group ID returns null. For v7 a missing group is created and
        // appended instead, so a v7 lookup always returns a group and grows pgroupVec as a side
        // effect.
        if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12) {
            for (int i = 0; i < this.pgroupVec.size(); i++) {
                DVNDAParallelismGroup pgroup = (DVNDAParallelismGroup) this.pgroupVec.elementAt(i);

                if (pgroup.getGroupID() == groupID)
                    return pgroup;
            }

            return null;
        } else if (inputConst.v7) {
            // A v7 ID is searched among the stored groups; a new group is created only when none
            // matches.
            if (this.pgroupVec.size() > 0) {
                for (int i = 0; i < this.pgroupVec.size(); i++) {
                    DVNDAParallelismGroup pgroup = (DVNDAParallelismGroup) this.pgroupVec.elementAt(i);

                    if (pgroup.getGroupID() == groupID)
                        return pgroup;
                }
            }

            DVNDAParallelismGroup pgroup = new DVNDAParallelismGroup(groupID, inputConst);
            this.pgroupVec.add(pgroup);

            return pgroup;
        }

        return null;
    }

    DVNDAOverviewNode getQBOverviewNode() {
        return this.QBOverviewNode;
    }

    void setQBOverviewNode(String diagramID) {
        this.QBOverviewNode = new DVNDAOverviewNode(diagramID, this.root.getID());
    }

    void setOpenParent() {
        if (!this.openParent)
            this.openParent = true;
    }

    void setPruned() {
        if (!this.pruned)
            this.pruned = true;
    }

    /**
     * Duplicates are rejected by reference identity, so adding the same block twice leaves a
     * single entry.
     */
    void addOpenChildQB(DVNDAQB openChildQB) {
        for (int i = 0; i < this.openChildQBVec.size(); i++) {
            if (openChildQB == this.openChildQBVec.elementAt(i))
                return;
        }

        this.openChildQBVec.add(openChildQB);
    }

    /**
     * Duplicates are rejected by reference identity, so a child is listed at most once.
     */
    void addChildQB(DVNDAQB childQB) {
        for (int i = 0; i < this.childQBVec.size(); i++) {
            if (childQB == this.childQBVec.elementAt(i))
                return;
        }

        this.childQBVec.add(childQB);
    }

    /**
     * Only blocks that are not open parents register with their parent's childQBVec. setOpenParent
     * must therefore be called before this, or an open-parent block is wrongly listed as a child.
     */
    void setParentQB(DVNDAQB parentQB) {
        this.parentQB = parentQB;
        if (!openParent)
            parentQB.addChildQB(this);
    }

    void setHookNode(DVNDANode hookNode, String hookAlignment) {
        this.hookNode = hookNode;
        this.hookAlignment = hookAlignment;
    }

    /**
     * With no hook node this does nothing. An alignment outside the six known values also attaches
     * nothing.
     */
    void hookToParentQB() {
        if (this.hookNode == null) {
            return;
        }

        if (this.hookAlignment.equals("hleft")) {
            this.hookNode.addHLChild(root);
        } else if (this.hookAlignment.equals("hmid")) {
            this.hookNode.addHCChild(root);
        } else if (this.hookAlignment.equals("hright")) {
            this.hookNode.addHRChild(root);
        } else if (this.hookAlignment.equals("vabove")) {
            this.hookNode.addVAChild(root);
        } else if (this.hookAlignment.equals("vmid")) {
            this.hookNode.addVMChild(root);
        } else if (this.hookAlignment.equals("vbelow")) {
            this.hookNode.addVBChild(root);
        }
    }

    /*Hook all the children QB which are spawned from nodes within it*/
    void hookOpenChildQB() throws DVNDAException {
        if (this.openChildQBVec.size() == 0) {
            return;
        }

        // Open children are sorted by level before being attached, so the deepest blocks come
        // first as compareTo orders them.
        this.openChildQBVec = DVNDAQuery.sortQBByLevel(this.openChildQBVec);

        for (int i = 0; i < this.openChildQBVec.size(); i++) {
            DVNDAQB openChildQB = (DVNDAQB) this.openChildQBVec.elementAt(i);

            /*CTE need special handling*/
            if (openChildQB.getType().startsWith("CTE")) {
                openChildQB.getRoot().changeNameLabel("QB" + openChildQB.getQBno() + "(" + openChildQB.getType() + ")");
                openChildQB.setCTEQB();
                root.addVAChild(openChildQB.getRoot());
            } else
                root.addVMChild(openChildQB.getRoot());
        }
    }

    void setCTECard() throws DVNDAException {
        for (int i = 0; i < this.planList.length; i++) {
            if (this.planList[i].isCTETable()) {
                this.planList[i].setCTECardLabel();
            }
        }
    }

    /*For those correlated predicate query blocks, hook them to their hook node*/
    void hookCorrelatedPredQB() {
        // INSERT blocks skip this, because genNonSelectNode has already pointed their correlated
        // children at the insert node.
        if (this.type.equals("INSERT")) {
            return;
        }

        for (int i = 0; i < this.childQBVec.size(); i++) {
            DVNDAQB childQB = (DVNDAQB) this.childQBVec.elementAt(i);

            //Exclude open parent
            if (!childQB.isOpenParent()) {
                DVNDANode hookNode = childQB.getHookNode();

                if (hookNode == null) {
                    //When query blocks are continuous and have parent-child relationship, the hook node information could be missing. 
                    if (childQB.getParentQB() != null) {
                        hookNode = childQB.getParentQB().getRoot();
                        hookNode.addVMChild(childQB.getRoot());
                    } else //Record the warning, but still generate the main info
                    {
                        inputConst.query.setMutilDiagram();

                        String[] warning_token = new String[2];
                        warning_token[0] = Integer.toString(this.QBno);//The parent QB number
                        warning_token[1] = Integer.toString(childQB.getQBno());//The child QB number
                        DVNDAGenXML.addWarning(101503, warning_token);
                    }

                } else {
                    // Only children aligned to "vmid" are attached here, and other alignments are
                    // left alone.
                    if (childQB.getHookAlignment().equals("vmid")) {
                        hookNode.addVMChild(childQB.getRoot());
                    }
                }

            }
        }
    }

    void unhookFromParentQB() {
        // The root's parent link is cleared even when no hook node exists, so the root always ends
        // up detached.
        if ((this.parentQB != null) && (this.hookNode != null))
            this.hookNode.removeChild(this.root, this.hookAlignment);

        this.root.setParent(null);
    }

    void setType(String type) {
        this.type = type;
    }

    void setPlanList(DVNDAPlan[] plans) {
        this.planList = plans;
        this.numOfPlan = plans.length;
    }

    void setDescriptor() throws DVNDAException {
        // For v8 and later, descriptors are built only if every plan has cost information. One
        // plan without cost skips the whole block, including the root descriptor.
        if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12) {
            //If cost information is missing for any plan, return directly
            for (int i = 0; i < this.planList.length; i++) {
                DVNDAPlan plan = this.planList[i];

                if (plan.getCostInfo() == null)
                    return;
            }
        }

        //Initialize descriptor
        for (int i = 0; i < this.planList.length; i++) {
            DVNDAPlan plan = this.planList[i];

            // Joint codes 31 and 32 mark union, 44 and 45 except, and 46 and 47 intersect. These
            // must match the checks inside setUnionDesc, setExceptDesc and setIntersectDesc.
            if (plan.getJoint().getNameCode() == 31 || plan.getJoint().getNameCode() == 32) {
                plan.retrieveDescAttr(plan.getJoint().getDesc());
                setUnionDesc(plan.getJoint());
            }

            if (plan.getJoint().getNameCode() == 44 || plan.getJoint().getNameCode() == 45) {
                plan.retrieveDescAttr(plan.getJoint().getDesc());
                setExceptDesc(plan.getJoint());
            }

            if (plan.getJoint().getNameCode() == 46 || plan.getJoint().getNameCode() == 47) {
                plan.retrieveDescAttr(plan.getJoint().getDesc());
                setIntersectDesc(plan.getJoint());
            }

            plan.setDescriptor();
        }

        //Initialize the root descriptor
        setRootDesc();

        DVNTrace.write("QB" + this.QBno + " descriptor is set successfully." + inputConst.getCurrentTime());
    }

    /*Main routine: Build node tree of the QB*/
    void buildQBTree() throws DVNDAException {
        //Create tree for each plan
        for (int i = 0; i < this.numOfPlan; i++) {
            DVNDAPlan plan = this.planList[i];

            plan.buildPlanTree();
        }

        //Hook all plan trees
        hookPlanTrees();

        //Create recursively the node list of this QB
        for (int i = 0; i < this.numOfPlan; i++) {
            DVNDAPlan plan = this.planList[i];

            plan.createNodeList(plan.getRoot());
        }

        //Hook the root of this QB to the non-select node if it is necessary
        hookQBRoot();

        DVNTrace.write("QB" + this.QBno + " buildQBTree successfully" + inputConst.getCurrentTime());
    }

    void addParallelism() throws DVNDAException {
        // The loop checks the degree again, though the early return has already excluded degree 1.
        if (inputConst.degree == 1) {
            return;
        }

        for (int i = 0; i < this.numOfPlan; i++) {
            DVNDAPlan plan = this.planList[i];

            if (inputConst.degree != 1) {
                plan.addParallelism();
            }
        }
    }

    /*Other set routine*/
    void setQBInfo(DVNDADataSetStruc info) {
        this.QBInfo = info;
    }

    void putPgrangeInfoVec(String tabno, Vector pgrangeInfoVec) {
        this.pgrangeInfoHash.put(tabno, pgrangeInfoVec);
    }

    void putUnionHookNode(String childQBno, DVNDANode hookNode) {
        this.unionChildQBHookHash.put(childQBno, hookNode);
    }

    void putExceptHookNode(String childQBno, DVNDANode hookNode) {
        this.exceptChildQBHookHash.put(childQBno, hookNode);
    }

    void putIntersectHookNode(String childQBno, DVNDANode hookNode) {
        this.intersectChildQBHookHash.put(childQBno, hookNode);
    }

    void addSJDimension(DVNDANode dimension) {
        this.SJDimensions.add(dimension);
    }

    void addPgroup(DVNDAParallelismGroup group) {
        this.pgroupVec.add(group);
    }

    /*
     *		Generate SJ dimensions of this QB
     */
    void addSJDims() throws DVNDAException {
        // Only the first plan decides whether star-join dimensions are generated. An empty plan
        // list throws here.
        if (!planList[0].isStarjoinPlan())
            return;

        for (int i = 0; i < this.numOfPlan; i++) {
            DVNDAPlan plan = this.planList[i];

            plan.genSJDimPart(plan.getAccess());
        }
    }

    /******************************************************************************************************************/
    /*Start of genQBTree related methods*/
    /******************************************************************************************************************/

    /*Hook multiple plan trees together*/
    private void hookPlanTrees() {
        if (this.planList.length > 1) {
            // Each plan after the first takes the previous plan's root. A joint with code 0 is
            // replaced by that root, and any other joint gains it as an HC child, so the last
            // plan's root heads the whole chain.
            for (int i = 1; i < this.planList.length; i++) {
                DVNDANode joint = this.planList[i].getJoint();
                DVNDANode compRoot = this.planList[i - 1].getRoot();

                if (joint.getNameCode() == 0) {
                    this.planList[i].replaceChild(joint.getParent(), joint, compRoot);
                } else {
                    joint.addHCChild(compRoot);
                }
            }
        }
    }

    /*Solve the NonSelectNode hooking problem*/
    private void hookQBRoot() throws DVNDAException {
        // "TRUNCA" is the stored type for truncate. Every non-select type hangs the last plan
        // under a non-select node; all other types hang it directly under the root.
        if (this.type.equals("DELETE") || this.type.equals("INSERT") || this.type.equals("UPDATE") || this.type.equals("MERGE") || this.type.equals("TRUNCA")) {
            genNonSelectNode();

            if (this.nonSelectNode != null) {
                this.root.addHCChild(this.nonSelectNode);

                this.nonSelectNode.addHCChild(this.planList[this.planList.length - 1].getRoot());
            }
        } else {
            this.root.addHCChild(this.planList[this.planList.length - 1].getRoot());
        }
    }

    /*Generate non-select node*/
    private void genNonSelectNode() throws DVNDAException {
        DVNDADescriptor desc = null;
        DVNDADescContent content = null;

        // For INSERT, every child that is not an open parent is redirected to hook on the insert
        // node in the "vmid" slot. This must run before hookCorrelatedPredQB.
        if (this.type.equals("INSERT")) {
            this.nonSelectNode = new DVNDANode(28, "INSERT", "insert");

            desc = new DVNDADescriptor("insert");
            desc.setNameLabel("insert");
            content = inputConst.descContentMap.getDescContent("insert");

            //Hook child QB
            Vector childQBVec = getChildQBVec();
            for (int i = 0; i < childQBVec.size(); i++) {
                DVNDAQB childQB = (DVNDAQB) childQBVec.elementAt(i);

                if (!childQB.isOpenParent())
                    childQB.setHookNode(this.nonSelectNode, "vmid");
            }
        } else if (this.type.equals("UPDATE")) {
            this.nonSelectNode = new DVNDANode(29, "UPDATE", "update");

            desc = new DVNDADescriptor("update");
            desc.setNameLabel("update");
            content = inputConst.descContentMap.getDescContent("update");
        } else if (this.type.equals("TRUNCA")) {
            this.nonSelectNode = new DVNDANode(58, "TRUNCATE", "truncate");

            desc = new DVNDADescriptor("truncate");
            desc.setNameLabel("truncate");
            content = inputConst.descContentMap.getDescContent("truncate");
        } else if (this.type.equals("MERGE")) {
            this.nonSelectNode = new DVNDANode(55, "MERGE", "merge");

            desc = new DVNDADescriptor("merge");
            desc.setNameLabel("merge");
            content = inputConst.descContentMap.getDescContent("merge");
        } else {
            this.nonSelectNode = new DVNDANode(30, "DELETE", "delete");

            desc = new DVNDADescriptor("delete");
            desc.setNameLabel("delete");
            content = inputConst.descContentMap.getDescContent("delete");
        }

        if ((this.nonSelectNode == null) || (desc == null))
            return;

        //Generate the descriptor
        for (int i = 0; i < content.getSectionVec().size(); i++) {
            DVNDADescSection section = (DVNDADescSection) content.getSectionVec().elementAt(i);

            // Only DSN_DETCOST_TABLE sections are filled, from the first plan's cost information.
            if (section.getSourceName().equals("DSN_DETCOST_TABLE"))
                section.retrieveValue(desc, this.planList[0].getCostInfo());
        }

        desc.setViews(content);
        desc.setCardAttrType();
        this.nonSelectNode.setDescriptor(desc);
    }

    /*Hook SJ dimensions together*/
    void hookSJDimensions() {
        for (int i = 0; i < this.SJDimensions.size(); i++) {
            DVNDANode dimension = (DVNDANode) this.SJDimensions.elementAt(i);

            this.root.addVBChild(dimension);
        }
    }

    /*Generate descriptor for root node*/
    private void setRootDesc() throws DVNDAException {
        DVNDADescriptor desc = new DVNDADescriptor("queryblock");
        desc.setNameLabel("queryblock");

        //Only V8 and later versions get a root descriptor
        if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12) {
            //If the query block information or the cost information is not available, just leave it blank
            if (this.QBInfo == null | (this.planList[this.planList.length - 1].getCostInfo() == null))
                return;

            DVNDADescContent content = inputConst.descContentMap.getDescContent("queryblock");

            for (int i = 0; i < content.getSectionVec().size(); i++) {
                DVNDADescSection section = (DVNDADescSection) content.getSectionVec().elementAt(i);

                if (section.getSourceName().equals("DSN_STRUCT_TABLE"))
                    section.retrieveReplacedValue(desc, this.QBInfo, this.planList[0].getCostInfo());

                if (section.getSourceName().equals("DSN_DETCOST_TABLE"))
                    section.retrieveValue(desc, this.planList[this.planList.length - 1].getCostInfo());
            }

            desc.setViews(content);
            desc.setCardAttrType();
            this.root.setDescriptor(desc);

            //Set the derived attribute of the root node first
            setRootDerivedCostAttr();

            this.root.setCostAttr();
            this.root.addCostLabels();

            if (this.type.equals("INSERT") || this.type.equals("DELETE") || this.type.equals("UPDATE") || this.type.equals("TRUNCA") || this.type.equals("MERGE")) {
                setNonSelectDerivedCostAttr();

                this.nonSelectNode.setCostAttr();
                this.nonSelectNode.addCostLabels();
            }
        }
    }

    /*Set the derived attribute of root node*/
    private void setRootDerivedCostAttr() throws DVNDAException {
        // Walks down the first horizontal-centre child past set-operation codes 33, 34, 35 and
        // non-select codes 30, 58, 29, 28, so the root takes its figures from the first node that
        // carries real cost. The root must already have at least one HC child, which hookQBRoot
        // supplies, or firstElement throws.
        DVNDANode prevNode = (DVNDANode) this.root.getHCChildVec().firstElement();

        //Skip the set operation and non-select nodes down the first child chain
        while (prevNode.getNameCode() == 33 || prevNode.getNameCode() == 34 || prevNode.getNameCode() == 35 || prevNode.getNameCode() == 30 || prevNode.getNameCode() == 58 || prevNode.getNameCode() == 29 || prevNode.getNameCode() == 28) {
            prevNode = (DVNDANode) prevNode.getHCChildVec().firstElement();

            if (prevNode.getNameCode() == 33 || prevNode.getNameCode() == 34 || prevNode.getNameCode() == 35 || prevNode.getNameCode() == 30 || prevNode.getNameCode() == 58 || prevNode.getNameCode() == 29 || prevNode.getNameCode() == 28) {
                continue;
            } else {
                break;
            }
        }

        DVNDACostAttr prevCostAttr = prevNode.getCostAttr();

        //Cardinality, set only when the root is not a query block node
        if (this.root.getNameCode() != 36) {
            DVNDADescAttr cardiAttr = this.root.getDesc().getDerivedAttrByName("CARDINALITY");
            cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getCardinality())));
        }

        //Internal mode, generate cost information
        if (inputConst.internal) {
            DVNDADescAttr totAttr = null;
            DVNDADescAttr ioAttr = null;
            DVNDADescAttr cpuAttr = null;

            totAttr = this.root.getDesc().getDerivedAttrByName("TOTALCOST");
            ioAttr = this.root.getDesc().getDerivedAttrByName("IOCOST");
            cpuAttr = this.root.getDesc().getDerivedAttrByName("CPUCOST");

            if (totAttr != null) {
                // A zero or negative cost is shown as "N/A". The non-select node formats its
                // values without this check.
                if (prevCostAttr.getTotalCost() > 0D) {
                    totAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getTotalCost())));
                } else {
                    //If there is no cost information, just fill "N/A"
                    totAttr.setAttrValue("N/A");
                }
            }

            if (ioAttr != null) {
                if (prevCostAttr.getIOCost() > 0D) {
                    ioAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getIOCost())));
                } else {
                    //If there is no cost information, just fill "N/A"
                    ioAttr.setAttrValue("N/A");
                }
            }

            if (cpuAttr != null) {
                if (prevCostAttr.getCPUCost() > 0D) {
                    cpuAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getCPUCost())));
                } else {
                    //If there is no cost information, just fill "N/A"
                    cpuAttr.setAttrValue("N/A");
                }
            }
        }
    }

    /*Set the derived attribute of non-select node*/
    private void setNonSelectDerivedCostAttr() throws DVNDAException {
        DVNDANode prevNode = (DVNDANode) this.nonSelectNode.getHCChildVec().firstElement();

        // Unlike the root walk, only one level of codes 33, 34 and 35 is skipped here, so a chain
        // of two such nodes leaves prevNode on the second one.
        if (prevNode.getNameCode() == 33 || prevNode.getNameCode() == 34 || prevNode.getNameCode() == 35) {
            prevNode = (DVNDANode) prevNode.getHCChildVec().firstElement();
        }

        DVNDACostAttr prevCostAttr = prevNode.getCostAttr();

        //Cardinality, set only when the node is not a query block node
        if (this.nonSelectNode.getNameCode() != 36) {
            DVNDADescAttr cardiAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("CARDINALITY");
            cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getCardinality())));
        }

        //Internal mode, generate cost information
        if (inputConst.internal) {
            DVNDADescAttr totAttr = null;
            DVNDADescAttr ioAttr = null;
            DVNDADescAttr cpuAttr = null;

            totAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("TOTALCOST");
            ioAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("IOCOST");
            cpuAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("CPUCOST");

            if (totAttr != null) {
                totAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getTotalCost())));
            }

            if (ioAttr != null) {
                ioAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getIOCost())));
            }

            if (cpuAttr != null) {
                cpuAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevCostAttr.getCPUCost())));
            }
        }
    }

    /**
     * Set union node descriptor and cost
     */
    private void setUnionDesc(DVNDANode node) throws DVNDAException {
        if (!(node.getNameCode() == 31 || node.getNameCode() == 32)) {
            return;
        }

        for (int i = 0; i < this.actualChildQBVec.size(); i++) {
            DVNDAQB childQB = (DVNDAQB) this.actualChildQBVec.elementAt(i);

            DVNDACostAttr childCostAttr = childQB.getRoot().getCostAttr();
            // The cost of each actual child block is added onto the set-operation node.
            // Open-parent children also get a copy of their root under the hook node registered
            // for their QB number; with no such entry, the call throws.
            node.getCostAttr().accumulateCostAttr(childCostAttr);

            if (childQB.isOpenParent()) {
                getUnionHookNode(Integer.toString(childQB.getQBno())).addHCChild(new DVNDANode(childQB.getRoot()));
            }
        }

        DVNDACostAttr costAttr = node.getCostAttr();
        costAttr.setDescAttrWithCostAttr(node.getDesc());
        node.addCostLabels();

        DVNDADescAttr outcard = node.getDesc().findAttrByName("CARDINALITY");

        if (outcard != null) {
            // The output cardinality attribute is retyped to "5" after the cost values are
            // written.
            outcard.setAttrType("5");
        }
    }

    /**
     * Set except node descriptor and cost
     */
    private void setExceptDesc(DVNDANode node) throws DVNDAException {
        if (!(node.getNameCode() == 44 || node.getNameCode() == 45)) {
            return;
        }

        for (int i = 0; i < this.actualChildQBVec.size(); i++) {
            DVNDAQB childQB = (DVNDAQB) this.actualChildQBVec.elementAt(i);

            DVNDACostAttr childCostAttr = childQB.getRoot().getCostAttr();
            node.getCostAttr().accumulateCostAttr(childCostAttr);

            if (childQB.isOpenParent()) {
                getExceptHookNode(Integer.toString(childQB.getQBno())).addHCChild(new DVNDANode(childQB.getRoot()));
            }
        }

        DVNDACostAttr costAttr = node.getCostAttr();
        costAttr.setDescAttrWithCostAttr(node.getDesc());
        node.addCostLabels();

        DVNDADescAttr outcard = node.getDesc().findAttrByName("CARDINALITY");

        if (outcard != null) {
            outcard.setAttrType("5");
        }
    }

    /**
     * Set intersect node descriptor and cost
     */
    private void setIntersectDesc(DVNDANode node) throws DVNDAException {
        if (!(node.getNameCode() == 46 || node.getNameCode() == 47)) {
            return;
        }

        for (int i = 0; i < this.actualChildQBVec.size(); i++) {
            DVNDAQB childQB = (DVNDAQB) this.actualChildQBVec.elementAt(i);

            DVNDACostAttr childCostAttr = childQB.getRoot().getCostAttr();
            node.getCostAttr().accumulateCostAttr(childCostAttr);

            if (childQB.isOpenParent()) {
                getIntersectHookNode(Integer.toString(childQB.getQBno())).addHCChild(new DVNDANode(childQB.getRoot()));
            }
        }

        DVNDACostAttr costAttr = node.getCostAttr();
        costAttr.setDescAttrWithCostAttr(node.getDesc());
        node.addCostLabels();

        DVNDADescAttr outcard = node.getDesc().findAttrByName("CARDINALITY");

        if (outcard != null) {
            outcard.setAttrType("5");
        }
    }

    /*Level related methods*/
    int getQBLevel() {
        return this.level;
    }

    void setQBLevel(int level) {
        this.level = level;
    }

    /**
     * planList is set to null at the end, so a second call returns at once. Later calls that touch
     * planList will then throw.
     */
    void clean() {
        //Avoid double cleaning
        if (this.planList == null) {
            return;
        }

        this.QBInfo = null;

        for (int i = 0; i < this.planList.length; i++) {
            this.planList[i].clean();
        }

        this.planList = null;
    }

    //The QB number
    private int QBno = -1;
    //Number of plans in a query block
    private int numOfPlan = -1;
    /*Root of query block node*/
    private DVNDANode root = null;
    //Non-select node (UpdateNode, InsertNode, DeleteNode)
    private DVNDANode nonSelectNode = null;
    /*Dummy node for the query block*/
    private DVNDAOverviewNode QBOverviewNode = null;
    //Parent QB
    private DVNDAQB parentQB = null;
    //Parent QB of this QB in window function if necessary. It is different to parentQB in that they are separated QB
    //while the window function parentQB belongs to sub-query format tree
    private DVNDAQB wfParentQB = null;
    //Read from sub-query tree, denotes the parent QB who is originally spawned this query block
    boolean openParent = false;
    /*Children QB*/
    private Vector childQBVec = new Vector();
    /*Actual child QB is used only by union/except/intersect*/
    private Vector actualChildQBVec = new Vector();
    /*Hook node of the parent QB*/
    private DVNDANode hookNode = null;
    /*Hook information*/
    private String hookAlignment = null;
    //Type of query block derived from query sub-tree
    private String type;
    //It denotes this QB is single-plan and detatched from the whole query tree,
    //thus it must not link to any other node
    private boolean pruned = false;
    /*Plan list of the query block*/
    private DVNDAPlan[] planList;
    /*Query block information*/
    private DVNDADataSetStruc QBInfo = null;
    /*The table number to element vector hash*/
    private Hashtable pgrangeInfoHash = new Hashtable();
    /*Hook node of the union parent QB, referenced by QB number*/
    private Hashtable unionChildQBHookHash = new Hashtable();
    /*Hook node of the except parent QB, referenced by QB number*/
    private Hashtable exceptChildQBHookHash = new Hashtable();
    /*Hook node of the intersect parent QB, referenced by QB number*/
    private Hashtable intersectChildQBHookHash = new Hashtable();
    /*SJ dimensions of the QB*/
    private Vector SJDimensions = new Vector();
    /*Parallelism groups of the QB*/
    private Vector pgroupVec = new Vector();
    /*This accumulates the total number of dimenions for merging SJ dimen nodes*/
    int WFSJDIMCount = 0;
    /*The level of query block to root query block*/
    private int level = 0;
    /*Open child query blocks which are spawned by nodes within it*/
    private Vector openChildQBVec = new Vector();
    /*Check if this query block belongs to a CTE*/
    private boolean CTEQB = false;
    /*Check if this query block is a correlated predicate QB*/
    private boolean predQB = false;

    DVNDAInputConst inputConst;

    DVNDAQB getWfParentQB() {
        return wfParentQB;
    }

    void setWfParentQB(DVNDAQB wfParentQB) {
        this.wfParentQB = wfParentQB;
    }

}
