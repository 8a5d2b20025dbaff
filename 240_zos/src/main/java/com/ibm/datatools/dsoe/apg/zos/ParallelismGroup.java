package com.ibm.datatools.dsoe.apg.zos;

import java.util.Vector;

/**
 * This is the sub inferenced object for parallel group object.
 *
 */
class ParallelismGroup {
	private static String className = ParallelismGroup.class.getName();
    private int groupID;
	private int degree;
	private boolean keyrange;
	private boolean p_enabled;
	private DataSetStruc groupInfo;
	private Vector taskInfoVec;
	private boolean tablePartitioned = false;
	private String partitionedTableName;
	
	// integer type
	private static final int INTEGER = 1;
	// char
	private static final int CHAR = 2;
	// float
	private static final int FLOAT = 3;
	// decimal
	private static final int DECIMAL = 4;
	// date
	private static final int DATE = 5;
	// time
	private static final int TIME = 6;
	// timestamp
	private static final int TIMESTAMP = 7;
	// varchar
	private static final int VARCHAR = 8;
	// smallint
	private static final int SMALLINT = 9;	
	
	private AccessPlanGraphGenerationContext context;
	
	/**
	 * The constructor of ParallelismGroup
	 */
	ParallelismGroup(int groupID, AccessPlanGraphGenerationContext context)
	{
		// groupInfo stays null here, so no DSN_PGROUP_TABLE values are retrieved later. A keyrange
		// task build would then fail on groupInfo.getValue.
		p_enabled = false;
		degree = -1;
		keyrange = false;
		tablePartitioned = false;
		taskInfoVec = new Vector();
		partitionedTableName = new String();
		
		// The context is required because every descriptor lookup depends on it.
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null."); //$NON-NLS-1$
		this.context = context;
		this.groupID = groupID;
	}
	
	/**
	 * The constructor of ParallelismGroup
	 */
	ParallelismGroup(int groupID, DataSetStruc groupInfo, AccessPlanGraphGenerationContext context)
	{
		p_enabled = false;
		degree = -1;
		keyrange = false;
		tablePartitioned = false;
		taskInfoVec = new Vector();
		partitionedTableName = new String();
		
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null."); //$NON-NLS-1$
		this.context = context;
		this.groupID = groupID;
		this.groupInfo = groupInfo;
	}
	
	/**
	 * Gets the group ID
	 */
	int getGroupID()
	{
		return groupID;
	}
	
	/**
	 * Gets the degree of parallelism
	 */
	int getDegree()
	{
		return degree;
	}
	
	/**
	 * Gets the partitioned table name
	 */
	String getPartitionedTableName()
	{
		return partitionedTableName;
	}
	
	/**
	 * Returns true if it is the key range partition
	 */
	boolean isKeyrange()
	{
		return keyrange;
	}
	
	/**
	 * Returns true if any of the source table is table partitioned
	 */
	boolean hasTablepartitioned()
	{
		return tablePartitioned;
	}
	
	/**
	 * Returns true if it is the P-enabled table space
	 */
	boolean isPEnabled()
	{
		return p_enabled;
	}
	
	/**
	 * Sets degree for the parallel group
	 */
	void setDegree(int degree)
	{
		this.degree = degree;
		// Any degree above 1 also marks the group as P-enabled. A lower degree never clears the
		// flag once it is set.
		if (degree > 1)
			setPEnabled();
	}
	
	/**
	 * Sets key range partition
	 */
	void setKeyrange()
	{
		if (!keyrange)
			keyrange = true;
	}
	
	/**
	 * Sets table partitioned
	 */
	void setTablepartitioned()
	{
		if (!tablePartitioned)
			tablePartitioned = true;
	}
	
	/**
	 * Sets the partitioned table name
	 */
	void setPartitionedTableName(String tableName)
	{
		this.partitionedTableName = tableName;
	}
	
	/**
	 * Set the P-enabled table space flag
	 */
	void setPEnabled()
	{
		if (!p_enabled)
			p_enabled = true;
	}
	
	/**
	 * Adds information for the parallel task
	 */
	void addTaskInfo(DataSetStruc taskInfo)
	{
		taskInfoVec.add(taskInfo);
	}
	
	/**
	 * Sets the atomic partition description for the parallel group
	 */
	void setPartitionDesc(Descriptor desc) throws DAException
	{
		// V8 is checked first. For other versions nothing is set, and desc is left unchanged.
		if (context.isV8())
			setPartitionDesc_V8(desc);
		else 
			if (context.isV7())
			{
				setPartitionDesc_V7(desc);
			}
	}
	
	/**
	 * Sets the partition description for DB2 for Z/OS V8
	 * @param desc
	 * @throws DAException
	 */
	private void setPartitionDesc_V8(Descriptor desc) throws DAException
	{
		String methodName = "private void setPartitionDesc_V8(Descriptor desc)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to set partition description for V8"); //$NON-NLS-1$
		
		DescContent content = DescContentMap.getDescContent("parallelpart", context); //$NON-NLS-1$
		DescSection section = content.getSectionBySource("DSN_PGROUP_TABLE");	 //$NON-NLS-1$
		
		// Retrieves the atomic value for DSN_PGROUP_TABLE table
		if (groupInfo != null)
			section.retrieveValue(desc,groupInfo);
		
		setPGroupAttrType(desc); 					// Sets attribute type
		desc.setViews(content); 					// Sets views
		// The task group has to be added before convertGroupHexVal runs, because that method looks
		// up "Parallel_Tasks" to read the first and last task.
		desc.addDescGroup(setTaskDescGroup()); 		// Adds the descriptor group for PTASK_TABLE information
		convertGroupHexVal(desc);					// Converts some hex values into external format
		
		// Sets the partitioned table name as the FIRSTBASE attribute value
		desc.findAttrBySource("FIRSTBASE").setAttrValue(this.partitionedTableName);	 //$NON-NLS-1$
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Successed to set partition description for V8"); //$NON-NLS-1$
	}
	
	/**
	 * Sets partition descriptors when DB2 for Z/OS is V7
	 * @param desc
	 * @throws DAException
	 */
	private void setPartitionDesc_V7(Descriptor desc) throws DAException
	{
		DescContent content = DescContentMap.getDescContent("parallelpart", context); //$NON-NLS-1$
		DescSection section = content.getSectionBySource("PLAN_TABLE");	 //$NON-NLS-1$
	}
	
	/**
	 * Sets the merge descriptor for the parallel group
	 */
	void setMergeDesc(Descriptor desc) throws DAException
	{
		DescContent content = DescContentMap.getDescContent("parallelmerge", context); //$NON-NLS-1$
		DescSection section = content.getSectionBySource("DSN_PGROUP_TABLE");	 //$NON-NLS-1$
		
		// Retrieves the atomic value for DSN_PGROUP_TABLE table
		if (groupInfo != null)
			section.retrieveValue(desc,groupInfo);
		
		desc.setViews(content); 				// Sets views
		setPGroupMergeAttrType(desc); 			// Sets attribute type	
	}
	
	/**
	 * Sets the sub task descriptors
	 */
	private DescGroup setTaskDescGroup() throws DAException
	{
		String methodName = "private DescGroup setTaskDescGroup()"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Sets parallelism tasks descriptor group."); //$NON-NLS-1$
		
		DescGroup taskGroup = new DescGroup("Parallel_Tasks", "paralleltask"); //$NON-NLS-1$ //$NON-NLS-2$
		DescContent content = DescContentMap.getDescContent("paralleltask", context); //$NON-NLS-1$
		DescSection section = content.getSectionBySource("DSN_PTASK_TABLE");	 //$NON-NLS-1$
		
		int taskInfoIdx = 0;
		// Builds one descriptor per degree of parallelism. A degree of -1 (unset) or 0 yields an
		// empty group, and convertGroupHexVal then fails on firstElement. taskInfoVec must
		// therefore hold at least degree entries, or numOfKeys entries per task under key range.
		for (int i = 0; i < this.degree; i++)
		{
			Descriptor desc = new Descriptor ("paralleltask"); //$NON-NLS-1$
			desc.setNameLabel("paralleltask " + (i + 1));		 //$NON-NLS-1$
			
			if (this.keyrange)
			{
				// Under key range, each task owns numOfKeys consecutive rows of taskInfoVec. The
				// row cursor advances by numOfKeys per task: with 3 keys, task 1 reads rows 0-2
				// and task 2 reads rows 3-5.
				int numOfKeys = Integer.parseInt(groupInfo.getValue("NKEYCOLS")); //$NON-NLS-1$
				// The multikey group is added even when numOfKeys is 1. It is empty in that case,
				// because setTaskMultikeyDescGroup returns early.
				desc.addDescGroup(setTaskMultikeyDescGroup(numOfKeys, taskInfoIdx, content));		
				taskGroup.addDesc(desc);
				
				if(numOfKeys==1){ 

				    // Retrieves the atomic values from DSN_PTASK_TABLE for each sub task
			       DataSetStruc info = (DataSetStruc)this.taskInfoVec.elementAt(i);
				   if (info != null)
				      section.retrieveValue(desc,info);
				   desc.setViews(content);	// Sets views
				   setPTaskAttrType(desc);	// Sets attribute type
				   convertTaskHexVal(desc);	// Converts some hex values into external format
				   
				}else{
					
					 // With several keys the task descriptor gets no DSN_PTASK_TABLE values of its
					 // own. It gets one attribute per key, numbered from 1 and linked to that
					 // key's descriptor.
					 DescGroup multiKeyGroup = desc.getDescGroupByName("Parallel_Task_Multikeys");//get the multi-keys group from the desc
					 
					 //add the attributes for each key
					 if(multiKeyGroup!=null){
						 for(int j=0; j<multiKeyGroup.getDescList().size(); j++){
							 Descriptor keyDesc = (Descriptor)multiKeyGroup.getDescList().elementAt(j);
							 DescAttr keyAttr = new DescAttr(keyDesc.getNameLabel(), "");
							 keyAttr.setAttrID(j+1);
							 keyAttr.setDesclink(keyDesc);
							 desc.addDescAttr(keyAttr);
						 }
					 }	 
					
				}
			    taskInfoIdx = taskInfoIdx + numOfKeys;
			}
			else
			{
				// Retrieves the atomic values from DSN_PTASK_TABLE for each sub task
				DataSetStruc info = (DataSetStruc)this.taskInfoVec.elementAt(i);
				if (info != null)
					section.retrieveValue(desc,info);
				desc.setViews(content);	// Sets views
				setPTaskAttrType(desc);	// Sets attribute type
				convertTaskHexVal(desc);	// Converts some hex values into external format
				taskGroup.addDesc(desc);
				taskInfoIdx++;
			}
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Sets parallelism tasks descriptor group successfully."); //$NON-NLS-1$
		return taskGroup;
	}
	
	/**
	 * Sets the sub multikey task descriptors for a single parallel task
	 */
	private DescGroup setTaskMultikeyDescGroup(int numOfKeys, int taskInfoIdx, 
			DescContent content) throws DAException
	{
		String methodName = "private DescGroup setTaskMultikeyDescGroup(...)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Sets multiple keys descriptor group for one parallelism task."); //$NON-NLS-1$
		
		DescSection section = content.getSectionBySource("DSN_PTASK_TABLE");	 //$NON-NLS-1$

		DescGroup keyGroup = new DescGroup("Parallel_Task_Multikeys", "paralleltask");	 //$NON-NLS-1$ //$NON-NLS-2$
		
		// A single key adds no sub descriptors, so callers store that task's values on the task
		// descriptor itself.
		if(numOfKeys == 1)
			return keyGroup;
		
		for (int i = 0; i < numOfKeys; i++)
		{
			Descriptor desc = new Descriptor("paralleltask"); //$NON-NLS-1$
			desc.setNameLabel("parallelkey " + (i + 1)); //$NON-NLS-1$
			
			// Rows are read from the shared cursor position taskInfoIdx, not from 0. If
			// taskInfoVec is shorter than taskInfoIdx + numOfKeys, elementAt throws.
			DataSetStruc info = (DataSetStruc)this.taskInfoVec.elementAt(taskInfoIdx + i);
			if (info != null)
				section.retrieveValue(desc,info);
			desc.setViews(content);	// Sets views
			setPTaskAttrType(desc);	// Sets attribute type
			convertTaskHexVal(desc);	// Converts some hex values into external format
			keyGroup.addDesc(desc);
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Sets multiple keys descriptor group for one parallelism task successfully."); //$NON-NLS-1$
		return keyGroup;
	}
	
	/**
	 * Converts some hex values into external format for some attributes from pgroup table
	 */
	private void convertGroupHexVal(Descriptor desc) throws DAException
	{
		String methodName = "private void convertGroupHexVal(Descriptor desc)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Converts some hex values into external format for some attributes from pgroup table."); //$NON-NLS-1$
		
		DescGroup taskGroup = desc.getDescGroupByName("Parallel_Tasks"); //$NON-NLS-1$
		// The group range spans the whole plan: the low bound comes from the first task and the
		// high bound from the last task.
		Descriptor firstTask = (Descriptor)taskGroup.getDescList().firstElement();
		Descriptor lastTask = (Descriptor)taskGroup.getDescList().lastElement();
		
		// Sets some begin key and last key values for key range partition
		if (this.keyrange)
		{
			DescAttr lokeyAttr = desc.findAttrBySource("LOWKEY"); //$NON-NLS-1$
			DescAttr hikeyAttr = desc.findAttrBySource("HIGHKEY");	 //$NON-NLS-1$
			
			// NKEYCOLS is read here from the descriptor. setTaskDescGroup reads it from groupInfo
			// instead, so both must agree. A non-numeric value throws NumberFormatException.
			int numOfKeys = Integer.parseInt(desc.findAttrValueBySource("NKEYCOLS")); //$NON-NLS-1$
			
			if(numOfKeys==1){
				
				 lokeyAttr.setAttrValue(firstTask.findAttrValueBySource("LPTLOKEY")); //$NON-NLS-1$
				 hikeyAttr.setAttrValue(lastTask.findAttrValueBySource("LPTHIKEY")); //$NON-NLS-1$
				
			}else{
				
				//set the format LOKEY=value1, value2...
				 String lokey = new String("");
				 String hikey= new String("");
				 
				 Vector firstTaskKeyVec = firstTask.getDescGroupByName("Parallel_Task_Multikeys").getDescList();
				 Vector lastTaskKeyVec = lastTask.getDescGroupByName("Parallel_Task_Multikeys").getDescList();
				 
				 for(int i=0; i<numOfKeys; i++){
					 Descriptor lokeyDesc = (Descriptor)firstTaskKeyVec.elementAt(i);
					 // Each key value is taken from the key descriptor at the same position in the
					 // first and the last task.
					 lokey +=  lokeyDesc.findAttrValueBySource("LPTLOKEY") +", ";
					 
					 Descriptor hikeyDesc = (Descriptor)lastTaskKeyVec.elementAt(i);
					 hikey += hikeyDesc.findAttrValueBySource("LPTHIKEY") +", ";
					 
				 }
				 
				 lokeyAttr.setAttrValue(lokey);
				 hikeyAttr.setAttrValue(hikey);	
				
				
			}
			
		}
		// Sets some begin page and last page values for table partition
		else
		{
			DescAttr lopgAttr = desc.findAttrBySource("FIRSTPAGE"); //$NON-NLS-1$
			DescAttr hipgAttr = desc.findAttrBySource("LASTPAGE");	 //$NON-NLS-1$
			
			lopgAttr.setAttrValue(firstTask.findAttrValueBySource("LPTLOPG#")); //$NON-NLS-1$
			hipgAttr.setAttrValue(lastTask.findAttrValueBySource("LPTHIPG#")); //$NON-NLS-1$
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Converts some hex values into external format for some attributes from pgroup table successfully."); //$NON-NLS-1$
	}
	
	/**
	 * Converts some hex values into external format for some attributes from parallel task table
	 */
	private void convertTaskHexVal(Descriptor desc) throws DAException
	{
		String methodName = "private void convertTaskHexVal(Descriptor desc)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "onverts some hex values into external format"); //$NON-NLS-1$
		
		if (this.keyrange)
		{
			// KEYCOLDT selects how the hex key values are rendered, and it is then overwritten
			// with the type name. So this must run exactly once per descriptor: a second call
			// would fail to parse "INTEGER".
			int datatype = Integer.parseInt(desc.findAttrValueBySource("KEYCOLDT")); //$NON-NLS-1$
			DescAttr lokeyAttr = desc.findAttrBySource("LPTLOKEY");	 //$NON-NLS-1$
			DescAttr hikeyAttr = desc.findAttrBySource("LPTHIKEY");	 //$NON-NLS-1$
			DescAttr datatypeAttr = desc.findAttrBySource("KEYCOLDT"); //$NON-NLS-1$
			String lokeyHex = lokeyAttr.getAttrValue();
			String hikeyHex = hikeyAttr.getAttrValue();
			
			switch(datatype)
			{
				case INTEGER:
					// INTEGER keys are decoded with a width of 4 and SMALLINT keys with a width of
					// 2.
					lokeyAttr.setAttrValue(SQLTypes.getPtaskInt(lokeyHex,4));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskInt(hikeyHex,4));
					datatypeAttr.setAttrValue("INTEGER"); //$NON-NLS-1$
					break;
				case CHAR:
					// CHAR and VARCHAR key values are kept as they are.
					lokeyAttr.setAttrValue(lokeyHex);
					hikeyAttr.setAttrValue(hikeyHex);
					datatypeAttr.setAttrValue("CHAR"); //$NON-NLS-1$
					break;
				case FLOAT:
					lokeyAttr.setAttrValue(SQLTypes.getPtaskFloat(lokeyHex));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskFloat(hikeyHex));
					datatypeAttr.setAttrValue("FLOAT"); //$NON-NLS-1$
					break;
				case DECIMAL:
					// DECIMAL keys need precision and scale from KEYCOLPREC and KEYCOLSCAL.
					int length = Integer.parseInt(desc.findAttrValueBySource("KEYCOLPREC")); //$NON-NLS-1$
					int scale =  Integer.parseInt(desc.findAttrValueBySource("KEYCOLSCAL")); //$NON-NLS-1$
					lokeyAttr.setAttrValue(SQLTypes.getPtaskDecimal(lokeyHex, length, scale));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskDecimal(hikeyHex, length, scale));
					datatypeAttr.setAttrValue("DECIMAL"); //$NON-NLS-1$
					break;
				case DATE:
					lokeyAttr.setAttrValue(SQLTypes.getPtaskDate(lokeyHex));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskDate(hikeyHex));
					datatypeAttr.setAttrValue("DATE"); //$NON-NLS-1$
					break;
				case TIME:
					lokeyAttr.setAttrValue(SQLTypes.getPtaskTime(lokeyHex));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskTime(hikeyHex));
					datatypeAttr.setAttrValue("TIME"); //$NON-NLS-1$
					break;
				case TIMESTAMP:
					lokeyAttr.setAttrValue(SQLTypes.getPtaskTimestamp(lokeyHex));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskTimestamp(hikeyHex));
					datatypeAttr.setAttrValue("TIMESTAMP"); //$NON-NLS-1$
					break;
				case VARCHAR:
					lokeyAttr.setAttrValue(lokeyHex);
					hikeyAttr.setAttrValue(hikeyHex);
					datatypeAttr.setAttrValue("VARCHAR"); //$NON-NLS-1$
					break;
				case SMALLINT:
					lokeyAttr.setAttrValue(SQLTypes.getPtaskInt(lokeyHex,2));
					hikeyAttr.setAttrValue(SQLTypes.getPtaskInt(hikeyHex,2));
					datatypeAttr.setAttrValue("SMALLINT"); //$NON-NLS-1$
					break;
				// Unknown type codes leave both the key values and KEYCOLDT unchanged.
				default:
			}
		}
		else
		{
			DescAttr lopgAttr = desc.findAttrBySource("LPTLOPG#");	 //$NON-NLS-1$
			DescAttr hipgAttr = desc.findAttrBySource("LPTHIPG#");	 //$NON-NLS-1$
			
			String lopgHex = lopgAttr.getAttrValue();
			String hipgHex = hipgAttr.getAttrValue();
			
			// Page numbers are parsed from base 16 into decimal text, so "1A" becomes "26". Values
			// above 7FFFFFFF or empty strings throw NumberFormatException.
			lopgAttr.setAttrValue(Integer.toString(Integer.parseInt(lopgHex,16)));
			hipgAttr.setAttrValue(Integer.toString(Integer.parseInt(hipgHex,16)));
		}

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "onverts some hex values into external format successfully."); //$NON-NLS-1$
	}
	
	/**
	 * Sets attribute type for parallel group
	 */
	private void setPGroupAttrType(Descriptor groupDesc)
	{
		String methodName = "private void setPGroupAttrType(Descriptor groupDesc)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to set attribute."); //$NON-NLS-1$
		
		// LOWKEY and HIGHKEY take type "4", page attributes take "2", and identifiers take "3".
		// The same codes are used for the task attributes.
		groupDesc.findAttrBySource("LOWKEY").setAttrType("4");		 //$NON-NLS-1$ //$NON-NLS-2$
		groupDesc.findAttrBySource("HIGHKEY").setAttrType("4");		 //$NON-NLS-1$ //$NON-NLS-2$
		groupDesc.findAttrBySource("FIRSTPAGE").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		groupDesc.findAttrBySource("LASTPAGE").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		groupDesc.findAttrBySource("GROUPID").setAttrType("3");	 //$NON-NLS-1$ //$NON-NLS-2$
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Setted attribute successfully."); //$NON-NLS-1$
	}
	
	/**
	 * Sets attribute type for parallel merge group
	 */
	private void setPGroupMergeAttrType(Descriptor groupDesc)
	{
		groupDesc.findAttrBySource("GROUPID").setAttrType("3");	 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Sets attribute type for sub tasks
	 */
	private void setPTaskAttrType(Descriptor taskDesc)
	{
		String methodName = "private void setPTaskAttrType(Descriptor taskDesc)"; //$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to set attribute"); //$NON-NLS-1$
		
		taskDesc.findAttrBySource("LPTLOKEY").setAttrType("4");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTHIKEY").setAttrType("4");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTLOPG#").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTHIPG#").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTLOPT#").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTHIPT#").setAttrType("2");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("PGDNO").setAttrType("3");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("LPTNO").setAttrType("3");	 //$NON-NLS-1$ //$NON-NLS-2$
		taskDesc.findAttrBySource("KEYCOLID").setAttrType("3");	 //$NON-NLS-1$ //$NON-NLS-2$
	
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Setted attribute successfully."); //$NON-NLS-1$
	}
}
