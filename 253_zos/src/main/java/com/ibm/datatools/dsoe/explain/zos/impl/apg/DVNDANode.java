/*
 * Models one access plan diagram node as a tree whose children sit in six lists by placement:
 * left, middle or right horizontally, and above, middle or below vertically. Builders attach
 * children with the add*Child methods and fill labels and cost data from a DVNDADescriptor through
 * setCostAttr, addCostLabels and addPredLabels. They then call getStateCode, which fills the
 * stateCode string that the XML methods slice. genXMLString opens the node element and
 * genXMLEndString closes it. genXMLLabelString writes the label descriptor and also accumulates
 * the label, tooltip and state dataviews that getDataviewXML returns.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;

class DVNDANode
{	
	/**
	 * Accumulates dataview elements from every genXMLLabelString call and is never cleared, so a
	 * second call appends a second set.
	 */
	private StringBuffer dataview_xml = new StringBuffer();

	/**
	 * Prefix that setID appends a number to, e.g. "n" followed by setID(5) gives "n5".
	 */
	protected String ID="n";
	//format: desc code (1 digit) + name code (4 digits) + rep code (4 digits)
	private String stateCode = new String();
	private int nameCode = 0;//corresponds to NodeNameMapping.ini
	private int repCode = 0;
	/**
	 * A state digit of 1 makes genXMLLabelString add the RUNSTATS_NOT_EXECUTED infopop; descCode
	 * and repCode only grow through addDescCode and addRepCode.
	 */
	private int descCode = 0;
	/**
	 * Set by the add*Child methods to one of the HL..VB strings; seqno is the 1-based position in
	 * that child list.
	 */
	protected String alignment = ""; 	//not root
	protected int seqno = -1;			//not root
	

	
	/**
	 * Null after the plain and name-code constructors unless setDescriptor runs; setCostAttr and
	 * addCostLabels dereference it for most name codes.
	 */
	private DVNDADescriptor desc = null;
	
	//record the children of this node
	protected Vector HLChildVec = new Vector();
	protected Vector HCChildVec = new Vector();
	protected Vector HRChildVec = new Vector();
	protected Vector VAChildVec = new Vector();
	protected Vector VMChildVec = new Vector();
	protected Vector VBChildVec = new Vector();
	
	
	//record the parent of this node
	protected DVNDANode parentNode = null; 
	
	
	//record the labels of this node
	private Vector labelVec = new Vector();
	
	/**
	 * setCostAttr may replace this with the first middle child's object, after which both nodes
	 * share it.
	 */
	private DVNDACostAttr costAttr = new DVNDACostAttr();
	/**
	 * Correlated nodes without duplicates; corNodeLabelAdded makes addCorNodeLabel turn them into
	 * a label only once.
	 */
	private Vector corNodeVec = new Vector();
	private boolean corNodeLabelAdded = false;
	
	/**
	 * Same strings the add*Child methods and removeChild use as literals.
	 */
	static final String HL = "hleft"; 
	static final String HC = "hmid"; 
	static final String HR = "hright"; 
	static final String VA = "vabove"; 
	static final String VM = "vmid"; 
	static final String VB = "vbelow"; 
	
	
    
    public static final boolean common = true;
    /**
     * These sets hold 4-digit name codes, compared against characters 1-5 of stateCode.
     */
    private static final HashSet indexSet = new HashSet();
    private static final HashSet partitionNodeSet = new HashSet();
    private static final Properties nodeTypeMapping = new Properties();
    private static final Properties nodeDetailType = new Properties();
    private static final Properties nodeNameMapping = new Properties();
    /**
     * Label types and infopops that go to the state dataview instead of the tooltip dataview.
     */
    private static final HashSet stateSet = new HashSet();
    private static final HashSet specialToolTips = new HashSet();
    
    static
    {
    	// The tooltip of these label in DB canvas is static text label in the local canvas
    	// So we need to add special processing for these labels
    	specialToolTips.add("degree");
    	specialToolTips.add("type");
    			
    	// index node type codes
    	indexSet.add("0007");
    	indexSet.add("0008");
    	indexSet.add("0049");
    	indexSet.add("0053");
    	indexSet.add("0054");

    	// partition node type codes
    	partitionNodeSet.add("0033");
    	partitionNodeSet.add("0034");
    	partitionNodeSet.add("0035");

    	// labels and infopops shown in the state view instead of the tooltip
    	stateSet.add("VIRTUAL_INDEX");
    	stateSet.add("RUNSTATS_NOT_EXECUTED");

    	// A failed load is only traced; the table stays empty, so lookups return null and a node's
    	// type attribute is written as "null".
    	try { loadProperties(nodeTypeMapping, "/configure/NodeTypeMapping.ini"); }
    	catch (IOException e) { DVNTrace.write("Failed to load NodeTypeMapping.ini."); }

    	try { loadProperties(nodeDetailType, "/configure/NodeDetailType.ini"); }
    	catch (IOException e) { DVNTrace.write("Failed to load NodeDetailType.ini."); }

    	try { loadProperties(nodeNameMapping, "/configure/NodeNameMapping.ini"); }
    	catch (IOException e) { DVNTrace.write("Failed to load NodeNameMapping.ini."); }
    }

    private static void loadProperties(Properties props, String resource) throws IOException
    {
    	// The stream is closed in finally even when load throws.
    	InputStream in = DVNDANode.class.getResourceAsStream(resource);
    	try { props.load(in); }
    	finally { if (in != null) in.close(); }
    }
	
	
	//constructor
	DVNDANode(){}
	DVNDANode(int nameCode){ 
		this.nameCode = nameCode;
	}
	DVNDANode(int nameCode, String nameLabel){ 
		this.nameCode = nameCode;
		addLabel("NAME", nameLabel);
	}
	DVNDANode(int nameCode, String nameLabel, String descName){ 
		this.nameCode = nameCode;
		addLabel("NAME", nameLabel);
		desc = new DVNDADescriptor(descName);
	}
	/**
	 * Shares the source's label vector, descriptor and cost object instead of copying them;
	 * children, parent, alignment, seqno and correlated nodes are not carried over, and stateCode
	 * is rebuilt from the copied codes.
	 */
	DVNDANode(DVNDANode node){ 
		ID = node.ID;
		nameCode = node.nameCode;
		repCode = node.repCode;
		descCode = node.descCode;
		stateCode = getStateCode();
		labelVec = node.labelVec;
		desc = node.desc; 
		costAttr = node.costAttr;
		
	}
	
	
	
	
	//get method
	String getID(){return ID;}
	/**
	 * Example: descCode 1, nameCode 21, repCode 3 give "1" + "0021" + "0003" = "100210003"; the
	 * slices elsewhere assume each part fits its width.
	 */
	String getStateCode(){
		stateCode = addPrefixPadding(1,descCode)+addPrefixPadding(4,nameCode)+
			addPrefixPadding(4,repCode);
		return stateCode;
	}
	int getNameCode(){return nameCode;}
	int getRepCode(){return repCode;}
	
	String getAlignment(){return alignment;}
	int getSeqno(){return seqno;}
	
	DVNDADescriptor getDesc(){return desc;}
	
	Vector getHLChildVec()
	{return HLChildVec;}
	Vector getHCChildVec()
	{return HCChildVec;}
	Vector getHRChildVec()
	{return HRChildVec;}
	Vector getVAChildVec()
	{return VAChildVec;}
	Vector getVMChildVec()
	{return VMChildVec;}
	Vector getVBChildVec()
	{return VBChildVec;}
	
	DVNDANode getParent()
	{return parentNode;}
	
	Vector getLabelVec(){return labelVec;}
	/**
	 * Returns the text of the first non-null label with that type, or null when none matches.
	 */
	String getLabelTextByType(String type){
		String label = null;
		for(int i = 0; i < labelVec.size(); i++){
			DVNDALabel tmpLabel = (DVNDALabel)(labelVec.elementAt(i));
			if(tmpLabel!=null){
				if(tmpLabel.getType().equals(type)){
					return tmpLabel.getText();
				}
			}
		}
		return label;
	}
	
	DVNDACostAttr getCostAttr(){return costAttr;}
	
	//update method
	void setID(int ID) {String s = this.ID; this.ID = s + ID;}
	void addDescCode(int i){descCode += i;}
	void addRepCode(int i){repCode += i;}
	/**
	 * Left-pads with zeros and never truncates: (4, 21) gives "0021", while (4, 12345) stays
	 * "12345".
	 */
	private String addPrefixPadding(int len, int code){
		String s = Integer.toString(code); 
		int diff = len - s.length();
		for(int i = 0; i < diff; i++)
		{
			s = "0" + s;
		}
		return s;
	}
	
	void setAlignment(String alignment){this.alignment = alignment;}
	void setSeqno(int seqno){this.seqno = seqno;}
	
	void setParent(DVNDANode node)
	{parentNode = node;}
	
	void setDescriptor(DVNDADescriptor desc){this.desc = desc;}
	
	//put cost attribute into cost label
	void setCostAttr(){
		//skip unnecessary node
		if(nameCode == 28){
			return;
		}
		
		//workfile node with name
		if(desc.getName().equals("workfile_with_name")){
			costAttr.setCardinality(desc.findAttrValueBySource("SCANROWS"));
			return;
		}
		
		//workfile node without name
		if(desc.getName().equals("workfile_no_name")){
			if(HCChildVec.size() != 0){
				// The child's cost object is adopted by reference, so the cardinality set next
				// also changes the child's value.
				costAttr = ((DVNDANode)(HCChildVec.firstElement())).getCostAttr();
			}
			costAttr.setCardinality(desc.findAttrValueByName("ROWS"));
			return;
		}
		
		//these nodes cost are same as their first hc children
		if(HCChildVec.size() != 0)
		{
			// With a middle child, these codes show the first middle child's costs instead of
			// their own.
			if(nameCode == 33 || nameCode == 34||
				nameCode == 35 || nameCode == 21 ||
				nameCode == 12){
				costAttr = ((DVNDANode)(HCChildVec.firstElement())).getCostAttr();
				return;
			}
		}
		
		//extract the costs
		DVNDADescAttr incardAttr = desc.findAttrByName("INCARDINALITY");
		DVNDADescAttr outcardAttr = desc.findAttrByName("CARDINALITY");
		DVNDADescAttr totAttr = desc.findAttrByName("TOTALCOST");
		DVNDADescAttr ioAttr = desc.findAttrByName("IOCOST");
		DVNDADescAttr cpuAttr = desc.findAttrByName("CPUCOST");
		
		//add costs to nodes
		if(incardAttr != null 
			&& HCChildVec.size() > 0){
			// Input cardinality is recorded only for nodes with a middle child.
			costAttr.setIncardinality(incardAttr.getAttrValue());
			}
		if(outcardAttr!=null){
			costAttr.setCardinality(outcardAttr.getAttrValue());
			}
		if(totAttr!=null){
			costAttr.setTotalCost(totAttr.getAttrValue());
			// The attribute is re-typed to "3" after its value is copied into costAttr.
			totAttr.setAttrType("3");
		}
		if(ioAttr!=null){
			costAttr.setIOCost(ioAttr.getAttrValue());
			ioAttr.setAttrType("3");
		}
		if(cpuAttr!=null){
			costAttr.setCPUCost(cpuAttr.getAttrValue());
			cpuAttr.setAttrType("3");
		}
	}
	void setCostAttr(DVNDACostAttr costAttr){
		this.costAttr = costAttr;
	}
	
	//////Add methods//////////
	//add child at left side of this node
	void addHLChild(DVNDANode node){
		HLChildVec.add(node);
		node.setParent(this);
		node.setAlignment("hleft");
		// seqno is the list size after the append, e.g. the third left child gets 3.
		node.setSeqno(HLChildVec.size()); 
	}
	
	void addHCChild(DVNDANode node){
		HCChildVec.add(node);
		node.setParent(this);
		node.setAlignment("hmid");
		node.setSeqno(HCChildVec.size());
	}
	
	void addHRChild(DVNDANode node){
		HRChildVec.add(node);
		node.setParent(this);
		node.setAlignment("hright");
		node.setSeqno(HRChildVec.size());
	}
	
	void addVAChild(DVNDANode node){
		VAChildVec.add(node);
		node.setParent(this);
		node.setAlignment("vabove");
		node.setSeqno(VAChildVec.size());
	}
	
	void addVMChild(DVNDANode node){
		VMChildVec.add(node);
		node.setParent(this);
		node.setAlignment("vmid");
		node.setSeqno(VMChildVec.size());
	}
	
	void addVBChild(DVNDANode node){
		VBChildVec.add(node);
		node.setParent(this);
		node.setAlignment("vbelow");
		node.setSeqno(VBChildVec.size());
	}
	
	/**
	 * Unknown alignments remove nothing; the removed node keeps its parent and seqno, and the
	 * remaining siblings are not renumbered.
	 */
	void removeChild(DVNDANode node, String alignment){
		if(alignment.equals("hleft")){
			HLChildVec.remove(node);
			}
		if(alignment.equals("hmid")){
			HCChildVec.remove(node);
			}
		if(alignment.equals("hright")){
			HRChildVec.remove(node);
			}
		if(alignment.equals("vabove")){
			VAChildVec.remove(node);
			}
		if(alignment.equals("vmid")){
			VMChildVec.remove(node);
			}
		if(alignment.equals("vbelow")){
			VBChildVec.remove(node);
			}
	}
	
	
	
	
	
	
	
	
	//add the labels
	void addLabel(String type, String text){
		DVNDALabel label = new DVNDALabel(type,text);
		labelVec.add(label);
	}
	void setLabelVec(Vector vec){
		labelVec = vec;
	}
	
	//add the cost labels
	void addCostLabels(){
		//not print cost for not-necessary nodes
		if(nameCode == 28){
			return;
		}
		//print cost for special nodes which has child
		if(HCChildVec.size() == 0)
			{ return;}
			
		// Reached only for nodes with a middle child and a code other than 28; desc.getName() runs
		// only when the code checks fail, so desc must be set there. Code 26 gets just a
		// CARDINALITY label, and every other node gets the full cost label set.
		if(nameCode == 33 ||
				nameCode == 34 ||
				nameCode == 35 ||	
				nameCode == 21||
				nameCode == 41||
				desc.getName().equals("workfile_with_name")
				)	
			{
			return;
		}
		else if(nameCode==26){
			labelVec.add(new DVNDALabel("CARDINALITY", Double.toString(costAttr.getCardinality())));
			return;
		}
		else{
			DVNDALabel[] costLabels = costAttr.getCostLabel();
 			for (int i = 0; i < costLabels.length; i++) labelVec.add(costLabels[i]);
			}
	}
	
	/**
	 * Maps the group name to a stage level; empty groups and unknown group names add nothing.
	 */
	void addPredLabels(DVNDADescGroup descGroup){
	
		if (descGroup.getDescList().size() == 0) return;
		
		String level = null;
		if (descGroup.getGroupName().equals("Stage1_Predicates")) level = "STAGE1";
		else if (descGroup.getGroupName().equals("Stage2_Predicates")) level = "STAGE2";
		else if (descGroup.getGroupName().equals("Matching_Predicates")) level = "MATCHING";
		else if (descGroup.getGroupName().equals("Screening_Predicates")) level = "SCREENING";
		else if(descGroup.getGroupName().equals("Join_Predicates")) level = "JOIN";
		else if(descGroup.getGroupName().equals("Afterjoin_Predicates")) level = "AFTERJOIN";
		else return;
		
		for (int i = 0; i < descGroup.getDescList().size(); i++) {
			// Each predicate adds three labels in order: text, stage and filter factor; their
			// lowercase types keep them out of the tooltip view.
			DVNDADescriptor desc = (DVNDADescriptor)descGroup.getDescList().elementAt(i);
			String pre = "predicate_";
			addLabel(pre + "text", desc.getNameLabel());
			if (level != null) addLabel(pre + "stage", level);
			
			addLabel(pre + "FF", desc.findAttrValueBySource("FILTER_FACTOR"));
			
		}
	}
	
	/**
	 * Same search as getLabelTextByType, but returns the label object so callers can change its
	 * text.
	 */
	DVNDALabel findLabelByType(String type){
		for(int i = 0; i < labelVec.size(); i++){
			DVNDALabel label = (DVNDALabel)(labelVec.elementAt(i));
			if(label!=null){
				if(label.getType().equals(type)){
					return label;
				}
			}
		}
		return null;
	}
	
	String getNameStr(){
		// Empty string when the node has no NAME label.
		String name = new String();
		DVNDALabel label = findLabelByType("NAME");
		if(label!=null){
			name = label.getText();
		}
		return name;
	}
	
	void changeNameCode(int newNameCode){
		nameCode = newNameCode;
	}
	
	void changeNameLabel(String newLabelText){
		DVNDALabel label = findLabelByType("NAME");
		if(label!=null)
		label.setText(newLabelText);
	}
	
	void addCorNode(DVNDANode node){
		// Uses Vector.contains, so a node equal to one already held is ignored.
		if(corNodeVec.contains(node))
			return;
		
		corNodeVec.addElement(node);
	}
	
	private void addCorNodeLabel(){
		if(corNodeLabelAdded)
			return;
		else if(corNodeVec.size() == 0)
			return;
		
		// Joins IDs with colons, e.g. nodes "n3" and "n7" give "n3:n7".
		String corNodeLabel = new String("");
		
		for(int i = 0; i < corNodeVec.size(); i++){
		DVNDANode n = (DVNDANode)corNodeVec.elementAt(i);
			if(i < corNodeVec.size()-1)
				corNodeLabel +=n.getID()+":";
			else
				corNodeLabel +=n.getID();
		}
		
		addLabel("CORRELATED_NODES", corNodeLabel);
		corNodeLabelAdded = true;
	}
	
	
	//////////////generate xml////////////
	//beginNode<node ...>
	//correlated node links
	//desc link
	String genXMLString(){
		// Writes only the opening part of the node element.
		StringBuffer xml=new StringBuffer("");
		
		xml.append("<!-- Start of node \"" + ID + "\" -->\n");
		xml.append("<node"+
				" id=\""+ID+"\""+
				" type=\""+nodeTypeMapping.get(stateCode.substring(1,5))+"\""+
				" alignment=\""+alignment+"\"");
		if(labelVec.size()>0){
			// Points to the descriptor id "l"+ID that genXMLLabelString writes.
			xml.append(" labelviewid=\"l"+ID+"\"");
		}
		xml.append(">\n");
			
		///correlated nodes label
		addCorNodeLabel();
		// addCorNodeLabel runs first so the joined CORRELATED_NODES label exists and becomes one
		// nodelink listing all correlated IDs.
		for(int j = 0; j < labelVec.size(); j++){
			DVNDALabel label = (DVNDALabel)(labelVec.elementAt(j));
			if(label!=null){
				if(label.getType().equals("CORRELATED_NODES")){
					xml.append("<nodelink linkto=\""+label.getText()+"\"/>\n");
				}
			}
		}
		
		///descriptorlink
		if(desc!=null){
			xml.append("<descriptorlink descriptorid=\""+desc.getID()+"\"/>\n");
		}

		
		return xml.toString();
	}
	
	
	//end string "</node>"
	String genXMLEndString(){
		StringBuffer xml=new StringBuffer("");
		
		xml.append("<!-- End of node \"" + ID + "\" -->\n");
		xml.append("</node>\n");
		return xml.toString();
	}

	
	
	//generate the DVNDALabels xml
	//<descriptor id=li name="LABEL_TYPE">
	//<data id=".." name="..." group="..." 
	//dataviewid id=..
	//dataview id
	//dataseq datatid
	//</descriptor>
    String genXMLLabelString(){
    	// Builds the label descriptor string and appends matching dataviews to dataview_xml;
    	// stateCode must already be filled.
    	ArrayList infopops = new ArrayList();
    	String nodetype = stateCode.substring(1,5);
    	Object[] keys = nodeDetailType.keySet().toArray();
    	ArrayList reps = new ArrayList();
    	
    	// Extract rep code from the key whose legth is 8
    	for(int j = 0; j < keys.length; j++){
    		String key = (String)keys[j];
    		// NodeDetailType keys are read as 4-digit name code plus 4-digit rep code, so every
    		// key needs at least 8 characters.
    		if (key.substring(0,4).equals(nodetype)) reps.add(key.substring(4,8));
    	}
    	
    	// infopop type corresponding to NodeDetailType
    	String rep = stateCode.substring(5,9);
    	for(int j = 0; j < reps.size(); j++){
    		String key = (String)reps.get(j);
    		// compare the rep code, one infopop entry per matching digit
    		for (int k =0; k < key.length();k++){
    			// Example: rep "0003" against key "0001" matches at three positions, so that key's
    			// infopop is added three times.
    			if (key.charAt(k)==rep.charAt(k)){
    				infopops.add(nodeDetailType.get(nodetype + key));
    			}
    		}
    	}
    	
    	if (this.stateCode.charAt(0) == '1') infopops.add("RUNSTATS_NOT_EXECUTED");
 
		StringBuffer xml=new StringBuffer("");
		// Nothing is emitted for a node without labels, including any infopops gathered above, and
		// dataview_xml is left unchanged.
		if(labelVec.size() == 0){return "";}
		int stateInsertPosition;
		xml.append("<descriptor id=\"l"+ID+"\" name=\"label\" type=\""+"db2zos."+ "label\">\n");
		//labels
		for(int j = 0; j < labelVec.size(); j++){
			DVNDALabel label = (DVNDALabel)(labelVec.elementAt(j));
			if(label!=null){
				if(label.getType().equals("NAME")){
					// Replaces the NAME text with the mapped common name in place, so the change
					// stays on the label; code 0004 keeps its own name unless that name is "WORK
					// FILE".
					if((!this.stateCode.substring(1,5).equals("0004")) || (label.getText().equals("WORK FILE"))){
						String commonName = (String)nodeNameMapping.get(stateCode.substring(1,5));
					    if(commonName != null){
					    	label.setText(commonName);
					    }
					}						
				}
				// Data ids are 1-based label positions, and the dataviews below refer to them.
				xml.append("<data id=\""+(j+1)+"\" name=\""+label.getType()
							+"\" group=\"8\">"+DVNDACatalogCenter.replaceIllegalChar(label.getText())+"</data>\n");	
			}
		}
		
		// set infopop dataid
		for(int j = 0; j < infopops.size(); j++){
			String infopop = (String)infopops.get(j); 
		    // Infopop ids continue after the labels, e.g. 5 labels and 2 infopops give ids 6 and
		    // 7.
		    xml.append("<data id=\"" + (labelVec.size() + j + 1) + "\" name=\""+infopop+"\" group=\"1\"></data>\n");
		}
		
		xml.append("<dataviewid id=\"l"+ID+"l\"/>\n");

		xml.append("<dataviewid id=\"l"+ID+"t\"/>\n");
		
		// Remembered before the closing tag so the state dataviewid can be inserted inside the
		// descriptor once it is known whether any state entries exist.
		stateInsertPosition = xml.length();
		
		xml.append("</descriptor>\n");
		
		//label view
		dataview_xml.append("<dataview id=\"l"+ID+"l\" type=\"label\">\n");
		int insertPosition = dataview_xml.length();
		
		boolean isIndexNode = indexSet.contains(stateCode.substring(1,5));
		boolean isPartitionNode = partitionNodeSet.contains(stateCode.substring(1,5));
		//the ID label is placed first in the label view

		for (int j = 0; j < labelVec.size(); j++) 
		{
			DVNDALabel label = (DVNDALabel) (labelVec.elementAt(j));
			if (label != null) {
			    String text = label.getText();
			    
				if (text == null || text.trim().length() <= 0) {
					continue;
				}
				String type = label.getType();
				if(type.equals("ID")){
					// Inserted right after the opening tag so the ID entry comes first whatever
					// its position in labelVec.
					dataview_xml.insert(insertPosition,"<dataseq dataid=\"" + (j + 1) + "\"/>\n");
				}
				else if(isIndexNode)
				{
				    if(type.equals("NAME") || type.equals("FULLKEYCARD"))
				        dataview_xml.append("<dataseq dataid=\"" + (j + 1) + "\"/>\n");
				}
				else if(isPartitionNode) {
				    if(type.equals("NAME") || type.equals("degree"))
				    	dataview_xml.append("<dataseq dataid=\"" + (j + 1) + "\"/>\n");
				}
				else if(type.equals("NAME") || type.equals("CARDINALITY"))
				{
				    dataview_xml.append("<dataseq dataid=\"" + (j + 1) + "\"/>\n");
				}
			}
		}
		dataview_xml.append("</dataview>\n");
	
		final ArrayList state_seqs = new ArrayList();
		
		//tooltip view
		dataview_xml.append("<dataview id=\"l"+ID+"t\" type=\"tooltip\">\n");
		for (int j = 0; j < labelVec.size(); j++) {
			DVNDALabel label = (DVNDALabel) (labelVec.elementAt(j));
			if (label != null) {
			    
				String text = label.getText();
				// The state check comes before the blank-text check, so state labels are routed to
				// the state view even with empty text.
				if(stateSet.contains(label.getType())) {
					state_seqs.add(String.valueOf((j + 1)));
				}
				else if (text != null && text.trim().length() > 0) {
					String type = label.getType();
					// Only types written fully in uppercase pass, apart from ID, plus the special
					// lowercase types; for example "CARDINALITY" passes and "predicate_text" does
					// not.
					if ((!type.equals("ID") && type.equals(type.toUpperCase()))
							|| specialToolTips.contains(type)) {
						dataview_xml.append("<dataseq dataid=\"" + (j + 1) + "\"/>\n");
					}
				}
			}
		}
		
		// set dataid for infopop label
		for(int j = 0; j < infopops.size(); j++){
			if(stateSet.contains(infopops.get(j))) {
				state_seqs.add(String.valueOf((labelVec.size() + j + 1)));
			} 
			else
			{
				dataview_xml.append("<dataseq dataid=\"" + (labelVec.size() + j + 1) + "\"/>\n");
			}
		}
		dataview_xml.append("</dataview>\n");
		
		
		if(state_seqs.size() > 0)
		{
			// The state dataview and its reference are added only when some label or infopop was
			// routed to the state view.
			xml.insert(stateInsertPosition,"<dataviewid id=\"l"+ID+"s\"/>\n" );
			dataview_xml.append("<dataview id=\"l"+ID+"s\" type=\"state\">\n");
			for(int i=0;i<state_seqs.size();i++ )
			{
				dataview_xml.append("<dataseq dataid=\"" + state_seqs.get(i)+ "\"/>\n");
			}
			dataview_xml.append("</dataview>\n");
			
		}
		
		
		return xml.toString();
	}
    
    //dataview xml collected by genXMLLabelString
    String getDataviewXML()
    {
    	// Holds the output of every genXMLLabelString call on this node so far.
    	return dataview_xml.toString();
    }

	//print information of current node
	void print(){
		// Debug dump to standard output of the ID, name code, labels, descriptor name and costs.
		System.out.println("\n---------ID: " + ID + "	Name Code: " + nameCode+"----------");
		System.out.println("\nLabels:");
		for(int i = 0; i < labelVec.size(); i++){
			DVNDALabel label = (DVNDALabel)(labelVec.elementAt(i));
			if(label!=null){
				System.out.println("label type:	"+label.getType()+"	label text:	"+label.getText());
			}
		}
		if(desc!=null){
			System.out.println("\nDesc Name:	"+desc.getName());
		}else{
			System.out.println("\nNo desc");
		}
		
		System.out.println("\nCostAttr:");
		if(costAttr!=null){
			costAttr.print();
		}else{
			System.out.println("\nNo costAttr");
		}
	}
	//print information of current node's children
	void printChildren(){
		// Prints each direct child with print, one level deep, without recursing further.
		System.out.println("\n---chilren---");
		System.out.println("HL children:");
		for(int i = 0; i < HLChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(HLChildVec.elementAt(i));
			child.print();	
		}
		
		System.out.println("HC children:");
		for(int i = 0; i < HCChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(HCChildVec.elementAt(i));
			child.print();	
		}
		
		System.out.println("HR children:");
		for(int i = 0; i < HRChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(HRChildVec.elementAt(i));
			child.print();	
		}
		
		System.out.println("VA children:");
		for(int i = 0; i < VAChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(VAChildVec.elementAt(i));
			child.print();	
		}
		
		System.out.println("VM children:");
		for(int i = 0; i < VMChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(VMChildVec.elementAt(i));
			child.print();	
		}
		
		System.out.println("VB children:");
		for(int i = 0; i < VBChildVec.size(); i++){
			DVNDANode child = (DVNDANode)(VBChildVec.elementAt(i));
			child.print();	
		}
	}

}
