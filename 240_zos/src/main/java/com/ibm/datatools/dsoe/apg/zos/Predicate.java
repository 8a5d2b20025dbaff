/*
 * Holds one predicate of a query block, keyed by query block number and predicate number, with its
 * row from the predicate table, an optional row from the filter table, and stage flags gathered
 * while the plan is processed. setPredDesc merges both rows into a "predicate" descriptor, then
 * stamps the STAGE and TEXT values; setUnusedPredDesc builds one from the predicate row alone.
 * setDerivedPredAttr needs a descriptor to exist already, because it reads the table numbers and
 * column names from it to fill LHSCARD and RHSCARD. The stage flags only ever go from false to
 * true, and getStageString reduces them to one label.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

class Predicate {
	private int predno;
	private int qbno;
	private String predText;
	
	private DataSetStruc predInfo; 		//predicate info from the predicate table
	private DataSetStruc filInfo; 	//predicate info from the filter table
	private Descriptor predDesc;
	
	/**
	 * A null context is rejected at once because descriptor building and table lookup both read
	 * it. The text is stored after CatalogCenter.replaceIllegalChar, and the filter info and
	 * descriptor start as null.
	 */
	Predicate(int predno, int qbno, String predText, DataSetStruc predInfo, AccessPlanGraphGenerationContext context)
	{
		if(context == null)
			throw new IllegalArgumentException("The APG generator context is null.");
		
		this.context = context;
		this.predno = predno;
		this.qbno = qbno;
		this.predText = CatalogCenter.replaceIllegalChar(predText);
		this.predInfo = predInfo;
	}
	int getPredno()
	{
		return predno;
	}
	
	int getQBno()
	{
		return qbno;
	}
	
	String getPredText()
	{
		return predText;
	}
	
	DataSetStruc getPredInfo()
		{return predInfo;}
	
	DataSetStruc getFilInfo()
		{return filInfo;}
	
	Descriptor getPredDesc()
		{return predDesc;}
	
	boolean  isQBPred()
		{return QBPred;}
	
	boolean isUsed()
		{return used;}
	
	void  setQBPred()
	{
		if(!QBPred)
			QBPred = true;
	}
	
	void setUsed()
	{
		if(!used)
			used = true;
	}
	
	void setPredDesc(Descriptor predDesc)
	{
		this.predDesc = predDesc;
	}
	
	/**
	 * Calls add up: STAGE1 and then MATCHING leave both flags set. An unknown string changes
	 * nothing, and a null stage throws because equals is called on it.
	 */
	void setStage(String stage)
	{
		if(stage.equals("MATCHING"))
			setMatching();
		else if(stage.equals("SCREENING"))
			setScreening();
		else if(stage.equals("STAGE1"))
			setStage1();
		else if(stage.equals("STAGE2"))
			setStage2();
	}
	
	void setFilInfo(DataSetStruc info)
	{
		filInfo = info;
	}
	
	void setPredDesc()
	throws DAException
	{
		String methodName = "void setPredDesc()";
		
		if(InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Constructs the descripotr for this predicate.");
		
		Descriptor desc = new Descriptor("predicate");		
		
		DescContent content = DescContentMap.getDescContent("predicate", context);
		desc.setViews(content);
		
		Vector sectionVec = content.getSectionVec();
		for(int i = 0; i < sectionVec.size(); i++)
		{
			DescSection section = (DescSection)sectionVec.elementAt(i);
			// The name is the quoted sqlid plus the section source, e.g. sqlid X and source P give
			// "X".P. A section is read only if this name equals the context's current predicate
			// table or filter table name, so a section that matches neither adds no values.
			String sourceName = new StringBuilder("\"").append(context.getSqlid()).append("\".").append(section.getSourceName()).toString();
			if(sourceName.equals(context.CUR_PREDTABLE))
				section.retrieveValue(desc, predInfo);
			// filInfo is null unless setFilInfo was called first; Predicates.setPredDescs only
			// calls this method for predicates that have it.
			if(sourceName.equals(context.CUR_FILTABLE))
				section.retrieveValue(desc, filInfo);
		}
		// STAGE takes its value from the stage flags at this moment, so they must be set
		// beforehand; with no flag set, the value is an empty string.
		desc.findAttrBySource("STAGE").setAttrValue(getStageString());
		desc.setNameLabel(predText);
		desc.findAttrBySource("TEXT").setAttrValue(predText);
		predDesc = desc;
		
		if(InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Constructs the descripotr for this predicate successfully.");
	}
	
	//Builds the descriptor from the predicate info only, without filter info
	void setUnusedPredDesc()
	throws DAException
	{
		// Unlike setPredDesc, this variant sets no views, no STAGE value and no name label.
		Descriptor desc = new Descriptor("predicate");
		DescContent content = DescContentMap.getDescContent("predicate", context);

		Vector sectionVec = content.getSectionVec();
		for(int i = 0; i < sectionVec.size(); i++)
		{
			DescSection section = (DescSection)sectionVec.elementAt(i);
			String sourceName = new StringBuilder("\"").append(context.getSqlid()).append("\".").append(section.getSourceName()).toString();
			if(sourceName.equals(context.CUR_PREDTABLE))
				section.retrieveValue(desc, predInfo);
		}
		desc.findAttrBySource("TEXT").setAttrValue(predText);
		predDesc = desc;
	}
	
	void setDerivedPredAttr()
	throws DAException
	{
		// predDesc must already be built by one of the setPredDesc variants, otherwise this throws
		// a NullPointerException.
		DescAttr lhscardAttr = predDesc.getDerivedAttrByName("LHSCARD");
		DescAttr rhscardAttr = predDesc.getDerivedAttrByName("RHSCARD");
		
		lhscardAttr.setAttrValue(findColCard(predDesc.findAttrValueBySource("LHS_TABNO"), predDesc.findAttrValueBySource("LEFT_HAND_SIDE")));
		rhscardAttr.setAttrValue(findColCard(predDesc.findAttrValueBySource("RHS_TABNO"), predDesc.findAttrValueBySource("RIGHT_HAND_SIDE")));
	}
	
	//Return column cardinality by given tab no and column name
	private String findColCard(String tabno, String colName) 
	throws DAException
	{
		String methodName = "private String findColCard(String tabno, String colName)";
		
		if(InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Finds column cardinality by given tabno and column name.");
		
		if(InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, new StringBuilder("tabno: ").append(tabno).append(" colName:").append(colName).toString());
		
		// The empty string is returned when tabno is zero or negative, when no table node has that
		// number, or when the node is neither a table nor an index. A non-numeric tabno makes
		// parseInt throw.
		String colcard = new String(""); //initial value as empty if we fail to find the column cardinality.
		if(Integer.parseInt(tabno) <= 0)
			return colcard;
		
		Node table = Query.getTableByTabno(tabno, context);
		if(table == null)
			return colcard;
		
		Descriptor tableDesc = null;
		if(table.getDesc().getName().equals("table"))
			tableDesc = table.getDesc();
		else if(table.getDesc().getName().equals("index"))
		{
			// For an index node the table descriptor is the first entry of its "Table" group. If
			// that group is missing, tableDesc stays null and is still passed on.
			DescGroup tableGroup = table.getDesc().getDescGroupByName("Table");
			if(tableGroup != null)
			{
				tableDesc = (Descriptor)tableGroup.getDescList().firstElement();
			}
		}
		else
			return colcard; //unsupported node type
		
		colcard = CatalogCenter.findColCardByColName(tableDesc, colName);
		
		if(InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Finds column cardinality by given tabno and column name successfully.");
		return colcard;
	}

	boolean isJoinPred()
	{
		// Only the exact value "Y" counts as true; any other value gives false.
		String join = predDesc.findAttrValueBySource("JOIN");
		if(join.equals("Y"))
			return true;
		else
			return false;
	}
	
	boolean isAfterjoinPred()
	{
		String afterjoin = predDesc.findAttrValueBySource("AFTER_JOIN");
		if(afterjoin.equals("Y"))
			return true;
		else
			return false;
	}
	
	boolean isMatchingPred()
	{
		return matching;
	}
	boolean isScreeningPred()
	{
		return screening;
	}
	boolean isStage1Pred()
	{
		return stage1;
	}
	boolean isStage2Pred()
	{
		return stage2;
	}
	
	void setStage1()
	{
		if(!stage1)
			stage1 = true;
	}
	void setStage2()
	{
		if(!stage2)
			stage2 = true;
	}
	
	void setMatching()
	{
		if(!matching)
			matching = true;
	}
	void setScreening()
	{
		if(!screening)
			screening = true;
	}
	
	//later checks take precedence: SCREENING over MATCHING over STAGE2 over STAGE1
	private String getStageString()
	{
		// For example, with stage1 and matching both set, stage is first "STAGE1" and then
		// overwritten to "MATCHING". With no flag set, it stays empty.
		String stage = new String();
		if(stage1)
			stage = "STAGE1";
		if(stage2)
			stage = "STAGE2";
		if(matching)
			stage = "MATCHING";
		if(screening)
			stage = "SCREENING";
		return stage;
	}
	
	void print()
	{
		predDesc.print();
	}
	
	void clean()
	{
		// Drops both rows and the descriptor but keeps the numbers, text and flags. After this,
		// methods that read predDesc throw.
		predInfo = null;
		filInfo = null;
		predDesc = null;
	}
	private static String className = Predicate.class.getName();
	
	private boolean stage1 = false;	//if predicate is at stage1 for any table
	private boolean stage2 = false; //if predicate is at stage2 for any table
	private boolean matching = false; //if predicate is matching for any table
	private boolean screening = false; //if predicate is screening for any table
	/**
	 * Set through setQBPred and never reset.
	 */
	private boolean QBPred = false;
	private boolean used = false; //if predicate has been used
	AccessPlanGraphGenerationContext context;
}
