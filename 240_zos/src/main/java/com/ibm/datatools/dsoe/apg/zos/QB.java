/*
 * Models one query block of an access plan graph: a root node labelled "QB<n>", its ordered plans,
 * links to parent and child blocks, and parallelism and star-join data. After setPlanList,
 * buildQBTree builds each plan tree, chains them so the last plan's root is on top, and hangs that
 * root under the block root. For DELETE, INSERT and UPDATE blocks, an extra statement node sits
 * between the two. setDescriptor then fills the plan and union descriptors and, under V8, the
 * root's cost labels. It needs buildQBTree to have run, because it reads the root's children and
 * that statement node. Child blocks attach through setParentQB/setHookNode/hookToParentQB, open
 * children through hookOpenChildQB, and correlated children through hookCorrelatedPredQB; clean
 * releases the plans.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.Hashtable;
import java.util.Vector;

class QB implements Comparable {
	private static String className = QB.class.getName();

	QB(int QBno, AccessPlanGraphGenerationContext context) {
		if (context == null) {
			throw new IllegalArgumentException("The APG generator context is null.");
		}
		this.context = context;
		this.QBno = QBno;
		this.root = new Node(36, "QB" + QBno, "queryblock", context);
		this.root.setAlignment("hmid");
	}

	/**
	 * Sorts by descending level: a block at level 3 compared with one at level 5 gives levelDiff
	 * -2 and returns 1, so in an ascending sort the level 5 block comes first.
	 */
	public int compareTo(Object obj) {
		QB compQB = (QB) obj;
		int levelDiff = level - compQB.getQBLevel();
		if (levelDiff < 0)
			return 1;
		if (levelDiff > 0)
			return -1;
		return 0;
	}

	Node getRoot() {
		return this.root;
	}

	QB getParentQB() {
		return this.parentQB;
	}

	DataSetStruc getQBInfo() {
		return this.QBInfo;
	}

	Vector getPgrangeInfoVec(String tabno) {
		return (Vector) this.pgrangeInfoHash.get(tabno);
	}

	Node getUnionHookNode(String QBno) {
		return (Node) this.unionChildQBHookHash.get(QBno);
	}

	boolean isOpenParent() {
		return this.openParent;
	}

	/**
	 * childQBVec holds only children that were not open when setParentQB ran, so this is true as
	 * soon as any of them has been marked open-parent-free, and false for an empty vector.
	 */
	boolean hasCorrelatedQBChild() {
		for (int i = 0; i < this.childQBVec.size(); i++) {
			QB childQB = (QB) this.childQBVec.elementAt(i);
			if (!childQB.isOpenParent()) {
				return true;
			}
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

	Node getHookNode() {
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

	Plan[] getPlanList() {
		return this.planList;
	}

	/**
	 * Plan numbers are 1-based and anything below 1 means the first plan. With two plans, planno 3
	 * indexes element 2, and the array exception is caught to return null. An empty plan list also
	 * returns null here, even for planno 0.
	 */
	Plan getPlan(int planno) {
		try {
			if (planno < 1)
				return getFirstPlan();
			return this.planList[planno - 1];
		} catch (IndexOutOfBoundsException e) {
		}
		return null;
	}

	/**
	 * Compares a 1-based plan number with the array length, so with three plans only planno 3 is
	 * last.
	 */
	boolean isLastPlan(int planno) {
		if (planno == this.planList.length)
			return true;
		return false;
	}

	Plan getFirstPlan() {
		return this.planList[0];
	}

	Plan getLastPlan() {
		return this.planList[this.planList.length - 1];
	}

	Vector getSJDimensions() {
		return this.SJDimensions;
	}

	Vector getPgroupVec() {
		return this.pgroupVec;
	}

	ParallelismGroup getGroupByID(int groupID) {
		// Under V8 group IDs are 1-based positions in pgroupVec, so group 2 is element 1 and
		// nothing is searched or created.
		if (this.context.isV8()) {
			return (ParallelismGroup) this.pgroupVec.elementAt(groupID - 1);
		}
		if (this.context.isV7()) {
			// Under V7 the stored groups are searched by ID; when no group matches, a new group
			// is created and appended.
			if (this.pgroupVec.size() > 0) {
				for (int i = 0; i < this.pgroupVec.size(); i++) {
					ParallelismGroup pgroup = (ParallelismGroup) this.pgroupVec.elementAt(i);
					if (pgroup.getGroupID() == groupID) {
						return pgroup;
					}
				}
			}

			ParallelismGroup pgroup = new ParallelismGroup(groupID, this.context);
			this.pgroupVec.add(pgroup);
			return pgroup;
		}

		// Reached only when the context reports neither V8 nor V7.
		return null;
	}

	OverviewNode getQBOverviewNode() {
		return this.QBOverviewNode;
	}

	void setQBOverviewNode(String diagramID) {
		this.QBOverviewNode = new OverviewNode(diagramID, this.root.getID(), this.context);
	}

	void setOpenParent() {
		if (!this.openParent)
			this.openParent = true;
	}

	void setPruned() {
		if (!this.pruned)
			this.pruned = true;
	}

	void addOpenChildQB(QB childQB) {
		this.openChildQBVec.add(childQB);
	}

	void addChildQB(QB childQB) {
		this.childQBVec.add(childQB);
	}

	/**
	 * Only a child not yet marked open is registered in the parent's childQBVec, so setOpenParent
	 * must be called before this for an open child to stay out of it.
	 */
	void setParentQB(QB parentQB) {
		this.parentQB = parentQB;
		if (!this.openParent)
			parentQB.addChildQB(this);
	}

	void setHookNode(Node hookNode, String hookAlignment) {
		this.hookNode = hookNode;
		this.hookAlignment = hookAlignment;
	}

	/**
	 * Places the root in the hook node's slot named by hookAlignment; an unrecognized alignment
	 * string attaches nothing, and a block without a hook node stays detached.
	 */
	void hookToParentQB() {
		if (this.hookNode == null) {
			return;
		}

		if (this.hookAlignment.equals("hleft")) {
			this.hookNode.addHLChild(this.root);
		} else if (this.hookAlignment.equals("hmid")) {
			this.hookNode.addHCChild(this.root);
		} else if (this.hookAlignment.equals("hright")) {
			this.hookNode.addHRChild(this.root);
		} else if (this.hookAlignment.equals("vabove")) {
			this.hookNode.addVAChild(this.root);
		} else if (this.hookAlignment.equals("vmid")) {
			this.hookNode.addVMChild(this.root);
		} else if (this.hookAlignment.equals("vbelow")) {
			this.hookNode.addVBChild(this.root);
		}
	}

	void hookOpenChildQB() throws DAException {
		if (this.openChildQBVec.size() == 0)
			return;
		// Open children are reordered by level before attaching, which fixes their order among the
		// root's children.
		this.openChildQBVec = Query.sortQBByLevel(this.openChildQBVec);
		for (int i = 0; i < this.openChildQBVec.size(); i++) {
			QB openChildQB = (QB) this.openChildQBVec.elementAt(i);
			// A child whose type starts with "CTE" is relabelled "QB<no>(<type>)", flagged as a
			// CTE block and placed above the root; every other open child goes in the
			// vertical-middle slot.
			if (openChildQB.getType().startsWith("CTE")) {

				openChildQB.getRoot().changeNameLabel(
						"QB" + openChildQB.getQBno() + "(" + openChildQB.getType()
								+ ")");
				openChildQB.setCTEQB();
				this.root.addVAChild(openChildQB.getRoot());
				continue;
			}

			this.root.addVMChild(openChildQB.getRoot());
		}
	}

	void setCTECard() throws DAException {
		for (int i = 0; i < this.planList.length; i++) {
			if (this.planList[i].isCTETable()) {
				this.planList[i].setCTECardLabel();
			}
		}
	}

	/**
	 * Attaches only non-open children whose alignment is "vmid". A non-open child with no hook
	 * node cannot be placed, so the query is flagged as needing several diagrams and warning
	 * 101503 is raised with the parent and child block numbers.
	 */
	void hookCorrelatedPredQB(AccessPlanGraphGenerationContext context) {
		if (this.type.equals("INSERT")) {
			return;
		}
		for (int i = 0; i < this.childQBVec.size(); i++) {
			QB childQB = (QB) this.childQBVec.elementAt(i);
			if (!childQB.isOpenParent()) {
				Node hookNode = childQB.getHookNode();
				if (hookNode == null) {
					context.queryForPlan.setMutilDiagram();
					String[] warning_token = { Integer.toString(this.QBno),
							Integer.toString(childQB.getQBno()) };
					context.addWarning(101503, warning_token);
				} else if (childQB.getHookAlignment().equals("vmid")) {
					hookNode.addVMChild(childQB.getRoot());
				}
			}
		}
	}

	/**
	 * The root's parent link is cleared even when the block had no parent or hook node.
	 */
	void unhookFromParentQB() {
		if (this.parentQB != null && this.hookNode != null) {
			this.hookNode.removeChild(this.root, this.hookAlignment);
		}
		this.root.setParent(null);
	}

	void setType(String QBtype) {
		this.type = QBtype;
	}

	void setPlanList(Plan[] planList) {
		this.planList = planList;
		// numOfPlan mirrors the array length; buildQBTree, addParallelism and addSJDims loop on
		// it.
		this.numOfPlan = planList.length;
	}

	void setDescriptor() throws DAException {
		String methodName = "void setDescriptor()";

		if (this.context.isV8()) {
			// Under V8 one plan without cost information stops the whole method, so no plan, union
			// or root descriptor is set for this block.
			for (int i = 0; i < this.planList.length; i++) {
				Plan plan = this.planList[i];
				if (plan.getCostInfo() == null) {
					return;
				}
			}
		}

		for (int i = 0; i < this.planList.length; i++) {
			Plan plan = this.planList[i];

			// Union joints (codes 31 and 32) take their attributes and the summed costs of the
			// child blocks before the plan's own descriptor is set.
			if ((plan.getJoint().getNameCode() == 31) || (plan.getJoint().getNameCode() == 32)) {
				plan.retrieveDescAttr(plan.getJoint().getDesc());
				setUnionDesc(plan.getJoint());
			}

			plan.setDescriptor();
		}
		setRootDesc();

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName,
					"QB" + this.QBno + " descriptor is set successfully."
							+ InputConst.getCurrentTime());
		}
	}

	void buildQBTree() throws DAException {
		String methodName = "void buildQBTree()";

		// Every plan tree must exist before hookPlanTrees, because each plan's joint receives the
		// previous plan's root.
		for (int i = 0; i < this.numOfPlan; i++) {
			Plan plan = this.planList[i];
			plan.buildPlanTree();
		}

		hookPlanTrees();

		// Node lists are built after chaining, from each plan's own root, and the block root is
		// hooked last.
		for (int i = 0; i < this.numOfPlan; i++) {
			Plan plan = this.planList[i];
			plan.createNodeList(plan.getRoot());
		}
		hookQBRoot();

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName,
					"QB" + this.QBno + " buildQBTree successfully"
							+ InputConst.getCurrentTime());
		}
	}

	void addParallelism() throws DAException {
		// A degree of 1 means no parallelism is added to any plan.
		if (this.context.getDegree() == 1) {
			return;
		}
		for (int i = 0; i < this.numOfPlan; i++) {
			Plan plan = this.planList[i];
			if (this.context.getDegree() != 1) {
				plan.addParallelism();
			}
		}
	}

	void setQBInfo(DataSetStruc QBInfo) {
		this.QBInfo = QBInfo;
	}

	void putPgrangeInfoVec(String tabno, Vector pgrangeInfoVec) {
		this.pgrangeInfoHash.put(tabno, pgrangeInfoVec);
	}

	void putUnionHookNode(String childQBno, Node hookNode) {
		this.unionChildQBHookHash.put(childQBno, hookNode);
	}

	void addSJDimension(Node SJDim) {
		this.SJDimensions.add(SJDim);
	}

	void addPgroup(ParallelismGroup pgroup) {
		this.pgroupVec.add(pgroup);
	}

	void addSJDims() throws DAException {
		// Only the first plan decides whether this is a star-join block; if it is, every plan
		// generates its dimension part from its access node.
		if (!this.planList[0].isStarjoinPlan()) {
			return;
		}
		for (int i = 0; i < this.numOfPlan; i++) {
			Plan plan = this.planList[i];
			plan.genSJDimPart(plan.getAccess());
		}
	}

	private void hookPlanTrees() {
		if (this.planList.length <= 1)
			return;
		// With plans A, B and C, A's root goes under B's joint and B's root under C's joint, so
		// C's root ends up on top for hookQBRoot. A joint with name code 0 is swapped out of its
		// parent for the previous root rather than receiving it as a child.
		for (int i = 1; i < this.planList.length; i++) {
			Node joint = this.planList[i].getJoint();
			Node compRoot = this.planList[i - 1].getRoot();

			if (joint.getNameCode() == 0) {
				this.planList[i].replaceChild(joint.getParent(), joint, compRoot);
			} else
				joint.addHCChild(compRoot);
		}
	}

	private void hookQBRoot() throws DAException {
		// For statement types the chain is root, then the statement node, then the last plan's
		// root; any other type hangs the last plan's root directly under the block root.
		if ((this.type.equals("DELETE")) || (this.type.equals("INSERT"))
				|| (this.type.equals("UPDATE"))) {
			genNonSelectNode();
			if (this.nonSelectNode != null) {
				this.root.addHCChild(this.nonSelectNode);
				this.nonSelectNode.addHCChild(this.planList[(this.planList.length - 1)]
						.getRoot());
			}
		} else {
			this.root.addHCChild(this.planList[(this.planList.length - 1)].getRoot());
		}
	}

	private void genNonSelectNode() throws DAException {
		Descriptor desc = null;
		DescContent content = null;

		// Each branch builds a node (codes 28, 29, 30), a descriptor and matching content. Any
		// type other than INSERT or UPDATE takes the DELETE branch, but only those three types
		// reach this method.
		if (this.type.equals("INSERT")) {
			this.nonSelectNode = new Node(28, "INSERT", "insert", this.context);
			desc = new Descriptor("insert");
			desc.setNameLabel("insert");
			content = DescContentMap.getDescContent("insert", this.context);

			// Children of an INSERT block that are not open get the insert node as their hook, in
			// the vertical-middle slot.
			for (int i = 0; i < getChildQBVec().size(); i++) {
				QB childQB = (QB) this.childQBVec.elementAt(i);
				if (!childQB.isOpenParent())
					childQB.setHookNode(this.nonSelectNode, "vmid");
			}
		} else if (this.type.equals("UPDATE")) {
			this.nonSelectNode = new Node(29, "UPDATE", "update", this.context);
			desc = new Descriptor("update");
			desc.setNameLabel("update");
			content = DescContentMap.getDescContent("update", this.context);
		} else {
			this.nonSelectNode = new Node(30, "DELETE", "delete", this.context);
			desc = new Descriptor("delete");
			desc.setNameLabel("delete");
			content = DescContentMap.getDescContent("delete", this.context);
		}

		if ((this.nonSelectNode == null) || (desc == null)) {
			return;
		}
		for (int i = 0; i < content.getSectionVec().size(); i++) {
			DescSection section = (DescSection) content.getSectionVec().elementAt(i);

			// Only cost sections are filled, always from the first plan's cost information.
			if (section.getSourceName().equals("DSN_DETCOST_TABLE")) {
				section.retrieveValue(desc, this.planList[0].getCostInfo());
			}
		}
		desc.setViews(content);
		desc.setCardAttrType();
		this.nonSelectNode.setDescriptor(desc);
	}

	void hookSJDimensions() {
		// Dimensions collected through addSJDimension all hang below the block root.
		for (int i = 0; i < this.SJDimensions.size(); i++) {
			Node dimension = (Node) this.SJDimensions.elementAt(i);
			this.root.addVBChild(dimension);
		}
	}

	private void setRootDesc() throws DAException {
		Descriptor desc = new Descriptor("queryblock");
		desc.setNameLabel("queryblock");

		// Outside V8 the root keeps no descriptor at all; it also stays without one when the block
		// info or the first plan's cost information is missing.
		if (!this.context.isV8()) {
			return;
		}
		if ((this.QBInfo == null) | (this.planList[0].getCostInfo() == null)) {
			return;
		}

		DescContent content = DescContentMap.getDescContent("queryblock", this.context);
		for (int i = 0; i < content.getSectionVec().size(); i++) {
			DescSection section = (DescSection) content.getSectionVec().elementAt(i);

			// Structure sections are filled from the block info and cost sections from the first
			// plan's cost information.
			if (section.getSourceName().equals("DSN_STRUCT_TABLE")) {
				section.retrieveValue(desc, this.QBInfo);
			}
			if (section.getSourceName().equals("DSN_DETCOST_TABLE"))
				section.retrieveValue(desc, this.planList[0].getCostInfo());
		}
		desc.setViews(content);
		desc.setCardAttrType();
		this.root.setDescriptor(desc);

		setRootDerivedCostAttr();
		this.root.setCostAttr();
		this.root.addCostLabels();

		// The statement node gets its cost labels here as well, using the node created during
		// buildQBTree.
		if ((this.type.equals("INSERT")) || (this.type.equals("DELETE"))
				|| (this.type.equals("UPDATE"))) {
			setNonSelectDerivedCostAttr();
			this.nonSelectNode.setCostAttr();
			this.nonSelectNode.addCostLabels();
		}
	}

	private void setRootDerivedCostAttr() throws DAException {
		Node prevNode;
		// descend the first HC children past nodes with codes 28-30 and 33-35
		for (prevNode = (Node) this.root.getHCChildVec().firstElement(); (prevNode.getNameCode() == 33)
				|| (prevNode.getNameCode() == 34) || (prevNode.getNameCode() == 35)
				|| (prevNode.getNameCode() == 30) || (prevNode.getNameCode() == 29)
				|| (prevNode.getNameCode() == 28); prevNode = (Node) prevNode
				.getHCChildVec().firstElement()) {
			;

		}

		CostAttr prevCostAttr = prevNode.getCostAttr();

		DescAttr cardiAttr = this.root.getDesc().getDerivedAttrByName("CARDINALITY");
		cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(
				Double.toString(prevCostAttr.getCardinality()), this.context));
		// Total, IO and CPU costs are copied only when InputConst.internal is set, and only for
		// attributes the descriptor defines; cardinality is always copied.
		if (InputConst.internal) {
			DescAttr totAttr = null;
			DescAttr ioAttr = null;
			DescAttr cpuAttr = null;

			totAttr = this.root.getDesc().getDerivedAttrByName("TOTALCOST");
			ioAttr = this.root.getDesc().getDerivedAttrByName("IOCOST");
			cpuAttr = this.root.getDesc().getDerivedAttrByName("CPUCOST");

			if (totAttr != null) {
				totAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getTotalCost()), this.context));
			}
			if (ioAttr != null) {
				ioAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getIOCost()), this.context));
			}
			if (cpuAttr != null)
				cpuAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getCPUCost()), this.context));
		}
	}

	private void setNonSelectDerivedCostAttr() throws DAException {
		// Unlike the root walk, this skips at most one node with code 33–35 below the statement
		// node.
		Node prevNode = (Node) this.nonSelectNode.getHCChildVec().firstElement();
		if ((prevNode.getNameCode() == 33) || (prevNode.getNameCode() == 34)
				|| (prevNode.getNameCode() == 35)) {
			prevNode = (Node) prevNode.getHCChildVec().firstElement();
		}

		CostAttr prevCostAttr = prevNode.getCostAttr();

		DescAttr cardiAttr = this.nonSelectNode.getDesc().getDerivedAttrByName(
				"CARDINALITY");
		if (cardiAttr == null) {
			System.out.println("cardiAttr is null");
		}
		cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(
				Double.toString(prevCostAttr.getCardinality()), this.context));
		if (InputConst.internal) {
			DescAttr totAttr = null;
			DescAttr ioAttr = null;
			DescAttr cpuAttr = null;

			totAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("TOTALCOST");
			ioAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("IOCOST");
			cpuAttr = this.nonSelectNode.getDesc().getDerivedAttrByName("CPUCOST");

			if (totAttr != null) {
				totAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getTotalCost()), this.context));
			}
			if (ioAttr != null) {
				ioAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getIOCost()), this.context));
			}
			if (cpuAttr != null)
				cpuAttr.setAttrValue(DescAttr.getFormattedFloatValue(
						Double.toString(prevCostAttr.getCPUCost()), this.context));
		}
	}

	private void setUnionDesc(Node node) throws DAException {
		if ((node.getNameCode() != 31) && (node.getNameCode() != 32)) {
			return;
		}
		// Every actual child block's root cost is summed into the union node. An open child also
		// gets a node built from its root, added under the hook node registered for its number in
		// unionChildQBHookHash, so that entry must exist.
		for (int i = 0; i < this.actualChildQBVec.size(); i++) {
			QB childQB = (QB) this.actualChildQBVec.elementAt(i);

			CostAttr childCostAttr = childQB.getRoot().getCostAttr();

			node.getCostAttr().accumulateCostAttr(childCostAttr);

			if (!childQB.isOpenParent()) {
				continue;
			}
			getUnionHookNode(Integer.toString(childQB.getQBno())).addHCChild(
					new Node(childQB.getRoot(), this.context));
		}

		CostAttr costAttr = node.getCostAttr();
		costAttr.setDescAttrWithCostAttr(node.getDesc());
		node.addCostLabels();

		// The output cardinality attribute, when present, is given attribute type "5".
		DescAttr outcard = node.getDesc().findAttrByName("CARDINALITY");
		if (outcard != null)
			outcard.setAttrType("5");
	}

	int getQBLevel() {
		return this.level;
	}

	void setQBLevel(int level) {
		this.level = level;
	}

	void clean() {
		// A second call returns at once because planList is already null.
		if (this.planList == null) {
			return;
		}
		this.QBInfo = null;

		for (int i = 0; i < this.planList.length; i++) {
			this.planList[i].clean();
		}
		this.planList = null;
	}

	private int QBno = -1;
	private int numOfPlan = -1;
	private Node root = null;
	private Node nonSelectNode = null;
	private OverviewNode QBOverviewNode = null;
	private QB parentQB = null;
	boolean openParent = false;
	private Vector childQBVec = new Vector();
	private Vector actualChildQBVec = new Vector();
	private Node hookNode = null;
	private String hookAlignment = null;
	private String type;
	private boolean pruned = false;
	private Plan[] planList;
	private DataSetStruc QBInfo = null;
	/**
	 * Keyed by table number string, filled by putPgrangeInfoVec.
	 */
	private Hashtable pgrangeInfoHash = new Hashtable();
	/**
	 * Keyed by child block number as a decimal string, matching the Integer.toString lookup in
	 * setUnionDesc.
	 */
	private Hashtable unionChildQBHookHash = new Hashtable();
	private Vector SJDimensions = new Vector();
	private Vector pgroupVec = new Vector();
	int WFSJDIMCount = 0;
	private int level = 0;

	private Vector openChildQBVec = new Vector();
	private boolean CTEQB = false;
	private boolean predQB = false;

	private AccessPlanGraphGenerationContext context;
}
