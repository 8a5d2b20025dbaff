package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * A node of the access plan graph: holds its codes, labels, descriptor, cost attributes and six
 * ordered child lists, one per alignment, and writes itself out as XML.
 */
class Node {

	// Node element type: HL,HC, HR,VA, VM, VB
	// HL: left; HC: middle; HR: right
	// VA: above; VM: middle; VB: below
	protected String ID = "n";

	/**
	 * Only filled in by getStateCode, so genXMLString writes an empty type until getStateCode has
	 * been called at least once.
	 */
	private String stateCode = new String(); // <desc code><name code><rep code>, padded to 1, 4 and 4 digits

	private int nameCode = 0; // name code of the node
	
	private int repCode = 0; // rep code of the node

	private int descCode = 0; // descriptor code of the node

	protected String alignment = "";

	protected int seqno = -1;

	private Descriptor desc = null; // descriptor for a node

	protected Vector HLChildVec = new Vector(); // HL children

	protected Vector HCChildVec = new Vector(); // HC children

	protected Vector HRChildVec = new Vector(); // HR children

	protected Vector VAChildVec = new Vector(); // VA children

	protected Vector VMChildVec = new Vector(); // VM children

	protected Vector VBChildVec = new Vector(); // VB children

	protected Node parentNode = null; // parent node

	private Vector labelVec = new Vector(); // label list of the node

	private CostAttr costAttr = null; // cost attribute list of the node

	private Vector corNodeVec = new Vector(); // the vector of correlated nodes

	private boolean corNodeLabelAdded = false; // whether the correlated nodes label has been added

	// Alignment values
	static final String HL = "hleft";
	static final String HC = "hmid";
	static final String HR = "hright";
	static final String VA = "vabove";
	static final String VM = "vmid";
	static final String VB = "vbelow";
	
	private static String className = Node.class.getName();

	// Get the node ID.
	String getID()
	{
		return ID;
	}

	// Get the state code of this node.
	String getStateCode()
	{
		// Recomputed on every call, so the code reflects later addDescCode/addRepCode calls.
		// Example: descCode 2, nameCode 7, repCode 15 gives "200070015". A value longer than its
		// width is not cut, so the code then grows past nine characters.
		stateCode = addPrefixPadding(1,descCode)
									+addPrefixPadding(4,nameCode)
										+addPrefixPadding(4,repCode);
										
		return stateCode;
	}
	
	// Get the name code of this node.
	int getNameCode()
	{
		return nameCode;
	}

	// Get the rep code of this node.
	int getRepCode()
	{
		return repCode;
	}
	
	// get alignment of this node
	String getAlignment()
	{
		return alignment;
	}

	// Get the seq no of this node.
	int getSeqno()
	{
		return seqno;
	}

	//  Get the descriptor of this node.
	Descriptor getDesc()
	{
		return desc;
	}

	// Get HL children of this node.
	Vector getHLChildVec()
	{
		return HLChildVec;
	}

	// Get HC children of this node.
	Vector getHCChildVec()
	{
		return HCChildVec;
	}

	// Get HR children of this node.
	Vector getHRChildVec()
	{
		return HRChildVec;
	}

	// Get VA children of this node.
	Vector getVAChildVec()
	{
		return VAChildVec;
	}

	// Get VM children of this node.
	Vector getVMChildVec()
	{
		return VMChildVec;
	}

	// Get VB children of this node.
	Vector getVBChildVec()
	{
		return VBChildVec;
	}

	// Get parent node of this node.
	Node getParent()
	{
		return parentNode;
	}

	// Get all labels of this node.
	Vector getLabelVec()
	{
		return labelVec;
	}

	// Get the label text by given the label type.
	String getLabelTextByType(String type)
	{
		for (int i = 0; i < labelVec.size(); i++)
		{
			Label label = (Label) labelVec.elementAt(i);
			if (label.getType().equals(type))
			{
				return label.getText();
			}
		}
		return null;
	}

	// Get the cost attributes of this node.
	CostAttr getCostAttr()
	{
		return costAttr;
	}

	// Constructor.
	Node(AccessPlanGraphGenerationContext context)
	{
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		costAttr = new CostAttr(context);
		
	}

	// Constructor. Set the name code of this node.
	Node(int nameCode, AccessPlanGraphGenerationContext context)
	{
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		this.nameCode = nameCode;

		// Initialize the cost attribute object
		costAttr = new CostAttr(context);
	}

	// Constructor.
	Node(int nameCode, String nameLabel, AccessPlanGraphGenerationContext context)
	{
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		costAttr = new CostAttr(context);
		this.nameCode = nameCode;
		addLabel("NAME", nameLabel);
	}

	// Constructor. Generate the name label and the descriptor for this node.
	Node(int nameCode, String nameLabel, String descName, AccessPlanGraphGenerationContext context)
	{
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		// Initialize the cost attribute object
		costAttr = new CostAttr(context);

		this.nameCode = nameCode;
		addLabel("NAME", nameLabel);
		desc = new Descriptor(descName);
	}

	// Copy Constructor
	Node(Node node, AccessPlanGraphGenerationContext context)
	{
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		costAttr = new CostAttr(context);

		this.ID = node.ID;
		this.nameCode = node.nameCode;
		this.repCode = node.repCode;
		this.descCode = node.descCode;
		// Must follow the three code assignments above, since the state code is built from them.
		this.stateCode = this.getStateCode();
		// The label list, descriptor and cost attributes are shared with the source node, not
		// copied, so later label or cost changes on either node show on both. The CostAttr built
		// from the context a few lines up is discarded here.
		this.labelVec = node.labelVec;
		this.desc = node.desc;
		costAttr = node.costAttr;
	}

	// Append the numeric ID to the ID of this node.
	void setID(int ID)
	{
		// Appends rather than replaces: a fresh node with ID "n" becomes "n12" after setID(12),
		// and a second call would append again.
		this.ID = this.ID + ID;
	}

	// Set the descriptor code of this node.
	void addDescCode(int code)
	{
		// Accumulates, so calling it twice adds both codes to the descriptor digit.
		descCode += code;
	}

	// Set the representative code of this node.
	void addRepCode(int code)
	{
		// Accumulates like addDescCode; the total is later padded to four digits in the state
		// code.
		repCode += code;
	}

	// Add 0-s to the left of the input integer to meet the format requirement.  ex: 7 to "0007"
	private String addPrefixPadding(int expectedLen, int num)
	{
		String str = Integer.toString(num);

		// Negative when the number is already wider than expectedLen, in which case the loop adds
		// nothing.
		int diff = expectedLen - str.length();

		for (int i = 0; i < diff; i++)
		{
			str = "0" + str;
		}
		return str;
	}

	// Set the alignment of this node.
	void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}

	// Set the sequence number of this node.
	void setSeqno(int seqno)
	{
		this.seqno = seqno;
	}

	// Set the parent node of this node.
	void setParent(Node parentNode)
	{
		this.parentNode = parentNode;
	}

	// Set the descriptor of this node.
	void setDescriptor(Descriptor desc)
	{
		this.desc = desc;
	}

	// Set the costAttr of this node from its descriptor or from the HC child's cost attributes.
	void setCostAttr()
	{
		// Begin to trace the method.
		final String methodName = "void setCostAttr()";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to set costAttr memeber.");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Name code:"	+ nameCode);
		
		// Name code 28 keeps the cost attributes from construction untouched.
		if(nameCode == 28)
		{
			return;
		}
		// workfile_with_name
		else if(desc.getName().equals("workfile_with_name") )
		{			
			costAttr.setCardinality(desc.findAttrValueBySource("SCANROWS"));
			return;
		}
		// workfile_no_name
		else if(desc.getName().equals("workfile_no_name") )
		{
			// With no HC child the node keeps its own cost attributes and only the cardinality is
			// replaced.
			if (HCChildVec.size() != 0 ) {
			   // Shares the child's cost object, so setting the cardinality next also changes the
			   // child's cardinality.
			   costAttr = ((Node)HCChildVec.firstElement()).getCostAttr();
			}
			costAttr.setCardinality(desc.findAttrValueByName("ROWS"));
			return;
		}
		// these node types take the cost attributes of the HC child
		else if ((HCChildVec.size() != 0)
		     && ( nameCode == 33 ||
		     	nameCode == 34 ||
		     	nameCode == 35 ||
		     	nameCode == 21 ||
		     	nameCode == 12)
		     ) {
			// The node shares the HC child's cost object rather than copying it, so later changes
			// to either show on both. Without an HC child these codes fall through to reading the
			// descriptor.
			costAttr = ((Node)HCChildVec.firstElement()).getCostAttr();
			return;
		}

		//get attributes
		DescAttr incardAttr=desc.findAttrByName("INCARDINALITY");
		DescAttr outcardAttr=desc.findAttrByName("CARDINALITY");
	    DescAttr totAttr = desc.findAttrByName("TOTALCOST");		
		
        DescAttr ioAttr = desc.findAttrByName("IOCOST");
        
        DescAttr cpuAttr = desc.findAttrByName("CPUCOST");

        // Input cardinality is taken only when the node has an HC child feeding it.
        if (incardAttr != null && HCChildVec.size()>0){
        	costAttr.setIncardinality(incardAttr.getAttrValue());
		}
		
		if (outcardAttr != null){
			costAttr.setCardinality(outcardAttr.getAttrValue());
		}
		
        if (totAttr != null)
        {
        	costAttr.setTotalCost(totAttr.getAttrValue());
            // Each cost attribute that was copied into costAttr is marked with type "3".
            totAttr.setAttrType("3");
        }
        if (ioAttr != null)
        {
        	costAttr.setIOCost(ioAttr.getAttrValue());
            ioAttr.setAttrType("3");
        }
        if (cpuAttr != null)
        {
        	costAttr.setCPUCost(cpuAttr.getAttrValue());
            cpuAttr.setAttrType("3");
        }
        // Trace-only dump of the node after its costs are set.
        this.print();

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "finished set costAttr.");
	}

	// Set the costAttr of this node.
	void setCostAttr(CostAttr costAttr)
	{
		this.costAttr = costAttr;
	}

	// Add HL child node for this node. It will set the child's parent, alignment and sequence number.
	void addHLChild(Node child)
	{
		HLChildVec.add(child);
		child.setParent(this);
		child.setAlignment(HL);
		// The sequence number is the 1-based position in that alignment's list at the time of
		// adding; it is not renumbered when a child is later removed.
		child.setSeqno(HLChildVec.size());
	}

	// Add HC child node for this node. It will set the child's parent, alignment and sequence number.
	void addHCChild(Node child)
	{
		HCChildVec.add(child);
		child.setParent(this);
		child.setAlignment(HC);
		child.setSeqno(HCChildVec.size());
	}

	// Add HR child node for this node. It will set the child's parent, alignment and sequence number.
	void addHRChild(Node child)
	{
		HRChildVec.add(child);
		child.setParent(this);
		child.setAlignment(HR);
		child.setSeqno(HRChildVec.size());
	}

	// Add VA child node for this node. It will set the child's parent, alignment and sequence number.
	void addVAChild(Node child)
	{
		VAChildVec.add(child);
		child.setParent(this);
		child.setAlignment(VA);
		child.setSeqno(VAChildVec.size());
	}

	// Add VM child node for this node. It will set the child's parent, alignment and sequence number.
	void addVMChild(Node child)
	{
		VMChildVec.add(child);
		child.setParent(this);
		child.setAlignment(VM);
		child.setSeqno(VMChildVec.size());
	}

	// Add VB child node for this node. It will set the child's parent, alignment and sequence number.
	void addVBChild(Node child)
	{
		VBChildVec.add(child);
		child.setParent(this);
		child.setAlignment(VB);
		child.setSeqno(VBChildVec.size());
	}

	// Remove a child node with a given alignment from this node.
	/**
	 * To remove a child node with given alignment.
	 * <br>
	 * <b>Input:</b><br>
	 * The child node with the given alignment.<br>
	 * <br>
	 * <b>Output:</b><br>
	 * void<br>
     */
	void removeChild(Node child,String alignment)
	{
		// Begin to trace the method.
		final String methodName = "void removeChild(Node child, String alignment)";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to remove a child with given alignment.");

		// An alignment that matches none of the six constants removes nothing. The child's parent,
		// alignment and sequence number are left as they were.
		if(alignment.equals(HL)){
			HLChildVec.remove(child);
		}
		
		if(alignment.equals(HC)){
			HCChildVec.remove(child);
		}
		
		if(alignment.equals(HR)){
			HRChildVec.remove(child);
		}
		
		if(alignment.equals(VA)){
			VAChildVec.remove(child);
		}
		
		if(alignment.equals(VM)){
			VMChildVec.remove(child);
		}
		
		if(alignment.equals(VB)){
			VBChildVec.remove(child);
		}

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Successed to remove a child with given alignment.");
	}
	
	// Add a label to the labelVec of this node.
	/**
	 * Add a label to a node.
	 * <br>
	 * <b>Input:</b><br>
	 * <br>
	 * <b>Output:</b><br>
	 * The new lables then have been added to this node.<br>
     */
	void addLabel(String type, String text)
	{
		Label label = new Label(type, text);
		labelVec.add(label);
	}

	// Set the labels for this node.
	/**
	 * Set the labels for a node.
	 * <br>
	 * <b>Input:</b><br>
	 * labels - vector of new labels.<br>
	 * <br>
	 * <b>Output:</b><br>
	 * void<br>
     */
	void setLabelVec(Vector labels)
	{
		labelVec=labels;
	}
	
	/**
	 * Add the cost labels of this node.
	 * <br>
     */
	void addCostLabels()
	{
		// Begin to trace the method.
		final String methodName = "void addCostLabels()";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to add four cost labels (cardinality, totalcost, iocost, coucost).");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "The name code:" + nameCode);
		
		// Labels are added only to nodes with an HC child; the order of the checks matters because
		// the workfile check below reads desc.
		if(nameCode == 28)
		{
			return;
		}
		else if (HCChildVec.size() == 0)
		{
			return;
		}
		// these node types get no cost labels
		else if ((nameCode == 33) ||
					(nameCode == 34) ||
					(nameCode == 35) ||
					(nameCode == 21) ||
					(nameCode == 41) ||
					desc.getName().equals("workfile_with_name")
		     )
		{
			return;
		}
		// only the cardinality label for this node type
		else if(nameCode == 26)
		{
			// Cost labels are appended, not replaced, so calling this method twice duplicates
			// them.
			labelVec.add(new Label("CARDINALITY", 
					Double.toString(costAttr.getCardinality())));
			return;
		}
		
		Label[] costLabel=costAttr.getCostLabel();
		
		for(int i=0; i< costLabel.length; i++)
		{
			labelVec.add(costLabel[i]);
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Successed to add four cost labels (cardinality, totalcost, iocost, coucost).");
	}
	
	// Add predicate labels to the labelVec of this node, include the predicate's stage, text, and FF.
	/**
	 * Add predicate labels to the labelVec of this node, include the predicate's stage, text, and FF.
	 * <br>
	 * <b>Input:</b><br>
	 * predicate descriptor group.<br>
	 * <br>
	 * <b>Output:</b><br>
	 * void<br>
     */
	void addPredLabels(DescGroup predGroup)
	{
		// Begin to trace the method.
		final String methodName = "void addPredLabels(DescGroup predGroup)";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to add the predicate labels.");
		
		// An empty group, or a group name not in the list below, adds no labels, so stage is never
		// null inside the loop.
		if(predGroup.getDescList().size() == 0)
			return;
		
		String stage = null;
		if(predGroup.getGroupName().equals("Stage1_Predicates"))
			stage = "STAGE1";
		else if(predGroup.getGroupName().equals("Stage2_Predicates"))
			stage = "STAGE2";
		else if(predGroup.getGroupName().equals("Matching_Predicates"))
			stage = "MATCHING";
		else if(predGroup.getGroupName().equals("Screening_Predicates"))
			stage = "SCREENING";
		else if(predGroup.getGroupName().equals("Join_Predicates"))
			stage = "JOIN";
		else if(predGroup.getGroupName().equals("Afterjoin_Predicates"))
			stage = "AFTERJOIN";
		else
			return;
		
		//Add predicate labels for each predicate(=descriptor) in the predicate group .
		for(int i = 0; i < predGroup.getDescList().size(); i++)
		{
			Descriptor pred = (Descriptor)predGroup.getDescList().elementAt(i);
			
			String predLabelPrefix = "predicate_";
			
			// Predicate text
			addLabel(predLabelPrefix + "text", pred.findAttrValueBySource("TEXT"));
			
			// Predicate stage
			if(stage != null)
			    addLabel(predLabelPrefix + "stage", stage);
			
			// Predicate filter factor
			addLabel(predLabelPrefix + "FF", pred.findAttrValueBySource("FILTER_FACTOR"));
		}
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Successed to add the predicate labels.");
	}

	// Find the label of this node with given the label type
	/**
	 * Find the label of this node with given the label type.
	 * <br>
	 * <b>Input:</b><br>
	 * The label's type.<br>
	 * <br>
	 * <b>Output:</b><br>
	 * The label.<br>
     */
	Label findLabelByType(String type)
	{
		for (int i = 0; i < labelVec.size(); i++)
		{
			Label label = (Label) labelVec.elementAt(i);
			if (label.getType().equals(type))
			{
				return label;
			}
		}
		return null;
	}

	// Get the name label text of this node from the labelVec.
	String getNameStr()
	{
		String name = new String();
		Label nameLabel = this.findLabelByType("NAME");
		if (nameLabel != null)
		{
			name = nameLabel.getText();
		}
		return name;
	}

	// Reset the name code attribute for the node.
	void changeNameCode(int newCode)
	{
		nameCode = newCode;
	}

	// Modify the name label to new text
	void changeNameLabel(String newLabelText)
	{
		Label label = this.findLabelByType("NAME");
		if (label != null){
			label.setText(newLabelText);
		}
	}
	
   // Add a correlated node to this node.
   /**
    * Add a correlated node to this node.
    * <br>
    * <b>Input:</b><br>
    * The correlated node.<br>
    * <br>
    * <b>Output:</b><br>
    * void<br>
    */
	void addCorNode(Node node)
	{
		// Duplicates are ignored so each correlated node is listed once.
		if (corNodeVec.contains(node)) return;
		
		corNodeVec.addElement(node);
	}
	
   // Add a correlated node's Id to the label vector.
   /**
    * Add a correlated node's Id to the label vector.
    * <br>
    * <b>Input:</b><br>
    * The correlated node Id.<br>
    * <br>
    * <b>Output:</b><br>
    * void<br>
    */
	private void addCorNodeLabel()
	{
		// Begin to trace the method.
		final String methodName = "private void addCorNodeLabel()";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to add correlated node into labels.");
		
		//This node's info has already been added, so return now 
		if(corNodeLabelAdded) return;
		
		if(corNodeVec.size() == 0)
			return;
		
		String corNodeLabel = new String("");
		for(int i=0; i<corNodeVec.size(); i++)
		{
			Node corNode = (Node)corNodeVec.elementAt(i);
			if(i < (corNodeVec.size()-1)) 
				corNodeLabel += corNode.getID() + ":";
			else
				corNodeLabel += corNode.getID();
		}
		addLabel("CORRELATED_NODES", corNodeLabel);
		corNodeLabelAdded = true;
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Successed to add correlated node into labels.");
	}
	
	// Generate the XML string to represent this node.
	/**
	 * Generate the XML string to represent this node.
	 * <br>
	 * <b>Input:</b><br>
	 * <br>
	 * <b>Output:</b><br>
	 * Generated XML string.<br>
     */
	String genXMLString()
	{
		// Begin to trace the method.
		final String methodName = "String genXMLString()";
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate XML string to represent this node.");
		
		StringBuffer xml = new StringBuffer("");

		xml.append("<!-- Start of node \""+ID+"\" -->\n");		

		xml.append("<node id=\"" + ID + "\" type=\"" + stateCode + "\" alignment=\"" + alignment+"\"");
		// Seqno starts at -1 and is only set when the node is added as a child, so a root node has
		// no seqno attribute.
		if (seqno > 0 ) xml.append(" seqno=\"" + seqno + "\"");
		xml.append(">\n");

		//add the correlated node label, if this Node has correlated nodes with it.
		addCorNodeLabel();
		
		// add the label element(s) for the xml
		for (int i = 0; i < labelVec.size(); i++)
		{
			Label label = (Label) labelVec.elementAt(i);
			// Label type and text are written as they stand, without XML escaping.
			xml.append("<label type=\"" + label.getType() + "\" text=\"" + label.getText() + "\"/>\n");
		}
		if (desc != null)
		{
			// add the descriptor
			xml.append("<descriptorlink descriptorid=\"" + desc.getID() + "\"/>\n");
		}
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "The generated XML:\n" + xml);
	
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate XML string to represent this node.");
		
		// The element is left open; genXMLEndString must follow after any child XML.
		return xml.toString();
	}

	// Generate the end of XML string to represent this node.
	/**
	 * Generate the end of XML string to represent this node.
	 * <br>
	 * <b>Input:</b><br>
	 * <br>
	 * <b>Output:</b><br>
	 * Generated XML string.<br>
     */
	String genXMLEndString()
	{
		StringBuffer xml=new StringBuffer("");
		
		xml.append("<!-- End of node \""+ID+"\" -->\n");
		xml.append("</node>\n");
		
		return xml.toString();
	}
	
	// Print the information of the node.
	/**
	 * Print the information of this node. It is used for debug only.
	 * <br>
	 * <b>Input:</b><br>
	 * void<br>
	 * <b>Output:</b><br>
	 * void<br>
     */
	void print()
	{
		// Begin to trace the method.
		final String methodName = "void print()";
		
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "\n---------ID: " + ID + "\tName Code: " + nameCode + "----------");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "\nLabels:");
		
		for (int i = 0; i < labelVec.size(); i++)
		{
			Label label = (Label) labelVec.elementAt(i);
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "label type:\t" + label.getType() + "\tlabel text:\t" + label.getText());
		}
		
		if (desc != null)
		{
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "\nDesc Name:\t" + desc.getName());
		}
		else
		{
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "\nNo desc");
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "\nCostAttr:");

		if (costAttr != null)
			costAttr.print();
		else
		{
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "\nNo costAttr");
		}
	}

	// Print the children information of the node.
	/**
	 * Print the children information of this node. It is used for debug only.
	 * <br>
	 * <b>Input:</b><br>
	 * void<br>
	 * <b>Output:</b><br>
	 * void<br>
     */
	void printChildren()
	{
		// Begin to trace the method.
		final String methodName = "void printChildren()";
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "\n---chilren---");

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "HL children:");

		for (int i = 0; i < HLChildVec.size(); i++)
		{
			Node child = (Node) HLChildVec.elementAt(i);
			child.print();
		}

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "HC children:");

		for (int i = 0; i < HCChildVec.size(); i++)
		{
			Node child = (Node) HCChildVec.elementAt(i);
			child.print();
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "HR children:");

		for (int i = 0; i < HRChildVec.size(); i++)
		{
			Node child = (Node) HRChildVec.elementAt(i);
			child.print();
		}

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "VA children:");

		for (int i = 0; i < VAChildVec.size(); i++)
		{
			Node child = (Node) VAChildVec.elementAt(i);
			child.print();
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "VM children:");

		for (int i = 0; i < VMChildVec.size(); i++)
		{
			Node child = (Node) VMChildVec.elementAt(i);
			child.print();
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "VB children:");

		for (int i = 0; i < VBChildVec.size(); i++)
		{
			Node child = (Node) VBChildVec.elementAt(i);
			child.print();
		}
	}

}
