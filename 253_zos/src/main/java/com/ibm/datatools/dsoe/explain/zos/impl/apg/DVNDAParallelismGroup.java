/*
 * Builds the descriptor tree for one parallelism group of an access plan. The group keeps its own
 * row, plus the per-task rows gathered through addTaskInfo. It also keeps the degree, keyrange and
 * partitioned-table settings. setPartitionDesc fills a group descriptor from the group row and
 * attaches a "Parallel_Tasks" group with one descriptor per degree. It then turns the first and
 * last tasks' key or page bounds into the group's range. Degree, keyrange and every task row must
 * be in place before setPartitionDesc runs, because the task loop counts up to the degree and
 * indexes the task vector directly. setMergeDesc fills a separate merge descriptor from the same
 * group row.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDAParallelismGroup
{
  private int groupID = -1;
  private boolean p_enabled = false;
  /**
   * Stays -1 until setDegree is called, and a degree of zero or less makes the task loop run no
   * times. convertGroupHexVal calls firstElement on the resulting empty Parallel_Tasks list, so a
   * real degree must be set before setPartitionDesc.
   */
  private int degree = -1;
  private boolean keyrange = false;
  private boolean tablePartitioned = false;
  /**
   * This is null when the id-only constructor is used, and then the group section is left
   * unfilled. A keyrange group still needs it, because NKEYCOLS is read from it.
   */
  private DVNDADataSetStruc groupInfo;//table instance content
  /**
   * Without keyrange, or with a single key, task i reads row i. With multiple keys, each task
   * takes numOfKeys consecutive rows; for degree 3 and NKEYCOLS 2, task 1 uses rows 0-1, task 2
   * uses rows 2-3 and task 3 uses rows 4-5.
   */
  private Vector taskInfoVec = new Vector();//task instance content
  /**
   * Written into the FIRSTBASE attribute as the last step of setPartitionDesc_V8, so it replaces
   * whatever the group row supplied; it is empty unless set.
   */
  private String partitionedTableName = new String();

  /**
   * These codes are matched against the numeric KEYCOLDT value of each task in convertTaskHexVal.
   */
  private static final int INTEGER = 1;
  private static final int CHAR = 2;
  private static final int FLOAT = 3;
  private static final int DECIMAL = 4;
  private static final int DATE = 5;
  private static final int TIME = 6;
  private static final int TIMESTAMP = 7;
  private static final int VARCHAR = 8;
  private static final int SMALLINT = 9;

  DVNDAParallelismGroup(int id, DVNDADataSetStruc groupInfo, DVNDAInputConst inputConst)
  {
    this.groupID = id;
    this.groupInfo = groupInfo;
    this.inputConst = inputConst;
  }

  DVNDAParallelismGroup(int id, DVNDAInputConst inputConst)
  {
    this.groupID = id;
    this.inputConst = inputConst;
  }


  int getGroupID()
  {
    return this.groupID;
  }

  int getDegree()
  {
    return this.degree;
  }
  
  String getPartitionedTableName()
  {
    return this.partitionedTableName;
  }

  boolean isKeyrange()
  {
    return this.keyrange;
  }
  
  boolean hasTablepartitioned()
  {
    return this.tablePartitioned; 
  }

  boolean isPEnabled()
  {
    return this.p_enabled;
  }


  /**
   * Only a degree above 1 turns p_enabled on, and nothing turns it off again: setDegree(4) enables
   * it, and a later setDegree(1) leaves it enabled.
   */
  void setDegree(int d)
  {
    this.degree = d;
    if(d > 1)
      setPEnabled();
  }

  /**
   * This flag, tablePartitioned and p_enabled only ever go from false to true; the class has no
   * way to clear them.
   */
  void setKeyrange()
  {
    if(this.keyrange == false)
      this.keyrange = true;
  }
  
  void setTablepartitioned()
  {
    if(this.tablePartitioned == false)
      this.tablePartitioned = true;
  }
  
  void setPartitionedTableName(String name)
  {
    this.partitionedTableName = name;
  }

  void setPEnabled()
  {
    if(this.p_enabled == false)
      this.p_enabled = true;
  }

  void addTaskInfo(DVNDADataSetStruc taskInfo)
  {
    taskInfoVec.add(taskInfo);
  }

  /**
   * The v8 to v12 flags are checked before v7, so the V8 layout wins if several flags are set. If
   * no flag is set, the descriptor is left untouched.
   */
  void setPartitionDesc(DVNDADescriptor desc) throws DVNDAException
  {
    if(inputConst.v8||inputConst.v9||inputConst.v10||inputConst.v11||inputConst.v12)
      setPartitionDesc_V8(desc);
    else if(inputConst.v7)
      setPartitionDesc_V7(desc);
  }

  /**
   * Order matters here. Parallel_Tasks must be added before convertGroupHexVal, because that
   * method reads the first and last task from it. The task keys are converted while that group is
   * built, so the group's LOWKEY and HIGHKEY receive converted values.
   */
  private void setPartitionDesc_V8(DVNDADescriptor desc) throws DVNDAException
  {
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("parallelpart");
    DVNDADescSection section = (DVNDADescSection) content.getSectionBySource("DSN_PGROUP_TABLE");
    if(groupInfo != null)
      section.retrieveValue(desc, groupInfo);
    setPGroupAttrType(desc);
    desc.setViews(content);
    desc.addDescGroup(setTaskDescGroup());
    convertGroupHexVal(desc);
    DVNDADescAttr firstbaseAttr = (DVNDADescAttr)desc.findAttrBySource("FIRSTBASE");
    firstbaseAttr.setAttrValue(partitionedTableName);
  }

  private void setPartitionDesc_V7(DVNDADescriptor desc) throws DVNDAException
  {
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("parallelpart");
    DVNDADescSection section = (DVNDADescSection) content.getSectionBySource("PLAN_TABLE");
  }
  
  /**
   * Uses the parallelmerge content and only the group row; unlike setPartitionDesc, it builds no
   * task descriptors.
   */
  void setMergeDesc(DVNDADescriptor mergeDesc) throws DVNDAException
  {
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("parallelmerge");
    DVNDADescSection section = (DVNDADescSection) content.getSectionBySource("DSN_PGROUP_TABLE");
    if(groupInfo != null)
      section.retrieveValue(mergeDesc, groupInfo);
    mergeDesc.setViews(content);
    setPGroupMergeAttrType(mergeDesc);
  }

  /**
   * Builds descriptors labelled "paralleltask 1" to "paralleltask n", where n is the degree.
   * taskInfoIdx moves ahead by numOfKeys per task in keyrange mode and by one otherwise, and only
   * the multi-key path reads it.
   */
  private DVNDADescGroup setTaskDescGroup() throws DVNDAException
  {
    DVNDADescGroup taskGroup = new DVNDADescGroup("Parallel_Tasks","paralleltask");
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("paralleltask");
    DVNDADescSection section = (DVNDADescSection) content.getSectionBySource("DSN_PTASK_TABLE");
    int taskInfoIdx = 0;
    for(int i=0;i<degree;i++)
    {
      DVNDADescriptor desc = new DVNDADescriptor("paralleltask");
      desc.setNameLabel("paralleltask " + (i+1));
      
      if(keyrange)
      {
        // A keyrange group therefore needs a non-null groupInfo whose NKEYCOLS parses as an
        // integer; otherwise the parse throws.
        int numOfKeys = Integer.parseInt(groupInfo.getValue("NKEYCOLS"));
        DVNDADescGroup keyGroup = setTaskMultikeyDescGroup(numOfKeys, taskInfoIdx, content);
        desc.addDescGroup(keyGroup);
        taskGroup.addDesc(desc);
        // With one key the nested key group stays empty, and the task's own row at index i fills
        // the descriptor directly.
        if(numOfKeys == 1)
        {
          DVNDADataSetStruc info = (DVNDADataSetStruc) taskInfoVec.elementAt(i);
          if(info != null)
            section.retrieveValue(desc, info);
          desc.setViews(content);
          setPTaskAttrType(desc);
          convertTaskHexVal(desc);
          taskGroup.addDesc(desc);
        }
        else{
          // With several keys, the task descriptor gets one attribute per key descriptor, with ID
          // j+1, an empty value and a link to that key descriptor; the key values live only in the
          // nested group.
          DVNDADescGroup mKeyGroup = (DVNDADescGroup) desc.getDescGroupByName("Parallel_Task_Multikeys");
          if(mKeyGroup != null)
          {
            for(int j=0;j<mKeyGroup.getDescList().size();j++)
            {
              DVNDADescriptor mKeyDesc = (DVNDADescriptor) mKeyGroup.getDescList().elementAt(j);
              DVNDADescAttr keyAttr = new DVNDADescAttr(mKeyDesc.getNameLabel(), "");
              keyAttr.setAttrID(j+1);
              keyAttr.setDesclink(mKeyDesc);
              desc.addDescAttr(keyAttr);
            }
          }
        }
        taskInfoIdx += numOfKeys;
      }
      else
      {
        DVNDADataSetStruc info = (DVNDADataSetStruc) taskInfoVec.elementAt(i);
        if(info != null)
          section.retrieveValue(desc, info);
        desc.setViews(content);
        setPTaskAttrType(desc);
        convertTaskHexVal(desc);
        taskGroup.addDesc(desc);
        taskInfoIdx++;
      }
    }
    return taskGroup;
  }
  
  /**
   * Returns an empty group for a single key. Otherwise it builds "parallelkey 1" to "parallelkey
   * k" from the rows that start at taskInfoIdx, each filled and converted just like a single-key
   * task.
   */
  private DVNDADescGroup setTaskMultikeyDescGroup(int numOfKeys, int taskInfoIdx, DVNDADescContent content) throws DVNDAException
  {
    DVNDADescSection section = (DVNDADescSection) content.getSectionBySource("DSN_PTASK_TABLE");
    DVNDADescGroup keyGroup = new DVNDADescGroup("Parallel_Task_Multikeys","paralleltask");
    if(numOfKeys == 1)
      return keyGroup;
    for(int i=0;i<numOfKeys;i++)
    {
      // Stops early at the end of the task vector, so the group can hold fewer than numOfKeys
      // descriptors when rows are missing.
      if(taskInfoIdx + i >= taskInfoVec.size())
        break;
      DVNDADescriptor desc = new DVNDADescriptor("paralleltask");
      desc.setNameLabel("parallelkey " + (i+1));
      DVNDADataSetStruc info = (DVNDADataSetStruc) taskInfoVec.elementAt(taskInfoIdx+i);
      if(info != null)
        section.retrieveValue(desc, info);
      desc.setViews(content);
      setPTaskAttrType(desc);
      convertTaskHexVal(desc);
      keyGroup.addDesc(desc);
    }
    return keyGroup;
  }
  
  /**
   * Takes the group range from the outer tasks: the low bound comes from the first task and the
   * high bound from the last task in Parallel_Tasks.
   */
  private void convertGroupHexVal(DVNDADescriptor desc) throws DVNDAException
  {
    DVNDADescGroup taskGroup = (DVNDADescGroup) desc.getDescGroupByName("Parallel_Tasks");
    DVNDADescriptor firstTask = (DVNDADescriptor) taskGroup.getDescList().firstElement();
    DVNDADescriptor lastTask = (DVNDADescriptor) taskGroup.getDescList().lastElement();
    if(keyrange)
    {
      DVNDADescAttr lokeyAttr = desc.findAttrBySource("LOWKEY");
      DVNDADescAttr hikeyAttr = desc.findAttrBySource("HIGHKEY");
      int numOfKeys = Integer.parseInt(desc.findAttrValueBySource("NKEYCOLS"));
      // Both strings join each key in order, with ", " after each one. With two keys whose
      // first-task low values are A and 10, LOWKEY becomes "A, 10, ". This relies on each task's
      // nested key group holding numOfKeys entries.
      if(numOfKeys != 1)
      {
        String lokey = new String("");
        String hikey = new String("");
        Vector firstTaskKeyVec = firstTask.getDescGroupByName("Parallel_Task_Multikeys").getDescList();
        Vector lastTaskKeyVec = lastTask.getDescGroupByName("Parallel_Task_Multikeys").getDescList();
        for(int i=0;i<numOfKeys;i++)
        {
          DVNDADescriptor lokeyDesc = (DVNDADescriptor) firstTaskKeyVec.elementAt(i);
          lokey = lokey + lokeyDesc.findAttrValueBySource("LPTLOKEY") + ", ";
          DVNDADescriptor hikeyDesc = (DVNDADescriptor) lastTaskKeyVec.elementAt(i);
          hikey = hikey + hikeyDesc.findAttrValueBySource("LPTHIKEY") + ", ";
        }
        lokeyAttr.setAttrValue(lokey);
        hikeyAttr.setAttrValue(hikey);
        return;
      }
      else
      {
        lokeyAttr.setAttrValue(firstTask.findAttrValueBySource("LPTLOKEY"));
        hikeyAttr.setAttrValue(lastTask.findAttrValueBySource("LPTHIKEY"));
      }
    }
    else{
      // Without keyrange, the page bounds are used instead: FIRSTPAGE from the first task's
      // LPTLOPG and LASTPAGE from the last task's LPTHIPG.
      DVNDADescAttr lopgAttr = desc.findAttrBySource("FIRSTPAGE");
      DVNDADescAttr hipgAttr = desc.findAttrBySource("LASTPAGE");
      lopgAttr.setAttrValue(firstTask.findAttrValueBySource("LPTLOPG"));
      hipgAttr.setAttrValue(lastTask.findAttrValueBySource("LPTHIPG"));
    }
  }
  
  // convert hex value to atomic value
  private void convertTaskHexVal(DVNDADescriptor desc) throws DVNDAException
  {
    // Only keyrange tasks are converted. KEYCOLDT is rewritten from its numeric code to the type
    // name, so a descriptor must go through this method only once; a second pass would fail to
    // parse the name.
    if(keyrange)
    {
	      int datatype = Integer.parseInt(desc.findAttrValueBySource("KEYCOLDT"));
	      DVNDADescAttr lokeyAttr = desc.findAttrBySource("LPTLOKEY");
	      DVNDADescAttr hikeyAttr = desc.findAttrBySource("LPTHIKEY");
	      DVNDADescAttr datatypeAttr = desc.findAttrBySource("KEYCOLDT");
	      String lokeyHex = lokeyAttr.getAttrValue();
	      String hikeyHex = hikeyAttr.getAttrValue();
	      switch(datatype){
	        case INTEGER:
	          // INTEGER is decoded as a 4-byte value, and SMALLINT further down as a 2-byte value.
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskInt(lokeyHex, 4));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskInt(hikeyHex, 4));
	          datatypeAttr.setAttrValue("INTEGER");
	          break;
	        case CHAR:
	          // CHAR and VARCHAR keys keep their stored text unchanged; only KEYCOLDT is renamed.
	          lokeyAttr.setAttrValue(lokeyHex);
	          hikeyAttr.setAttrValue(hikeyHex);
	          datatypeAttr.setAttrValue("CHAR");
	          break;
	        case FLOAT:
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskFloat(lokeyHex));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskFloat(hikeyHex));
	          datatypeAttr.setAttrValue("FLOAT");
	          break;
	        case DECIMAL:
	          // DECIMAL decoding needs KEYCOLPREC and KEYCOLSCAL from the same descriptor, and
	          // both must parse as integers.
	          int length = Integer.parseInt(desc.findAttrValueBySource("KEYCOLPREC"));
	          int scale = Integer.parseInt(desc.findAttrValueBySource("KEYCOLSCAL"));
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskDecimal(lokeyHex, length, scale));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskDecimal(hikeyHex, length, scale));
	          datatypeAttr.setAttrValue("DECIMAL");
	          break;
	        case DATE:
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskDate(lokeyHex));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskDate(hikeyHex));
	          datatypeAttr.setAttrValue("DATE");
	          break;
	        case TIME:
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskTime(lokeyHex));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskTime(hikeyHex));
	          datatypeAttr.setAttrValue("TIME");
	          break;
	        case TIMESTAMP:
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskTimestamp(lokeyHex));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskTimestamp(hikeyHex));
	          datatypeAttr.setAttrValue("TIMESTAMP");
	          break;

	        case VARCHAR:
	          lokeyAttr.setAttrValue(lokeyHex);
	          hikeyAttr.setAttrValue(hikeyHex);
	          datatypeAttr.setAttrValue("VARCHAR");
	          break;
	        case SMALLINT:
	          lokeyAttr.setAttrValue(DVNDASQLTypes.getPtaskInt(lokeyHex, 2));
	          hikeyAttr.setAttrValue(DVNDASQLTypes.getPtaskInt(hikeyHex, 2));
	          datatypeAttr.setAttrValue("SMALLINT");
	          break;
	        // An unrecognised code leaves both key values and the numeric KEYCOLDT as they were.
	        default:
	          break;
	      }
    }
  }

  /**
   * Sets type "4" on the key bounds, "2" on the page bounds and "3" on GROUPID. setPTaskAttrType
   * uses the same codes for the matching task attributes.
   */
  private void setPGroupAttrType(DVNDADescriptor groupDesc)
  {
    DVNDADescAttr lokeyAttr = (DVNDADescAttr) groupDesc.findAttrBySource("LOWKEY");
    lokeyAttr.setAttrType("4");
    DVNDADescAttr hikeyAttr = (DVNDADescAttr) groupDesc.findAttrBySource("HIGHKEY");
    hikeyAttr.setAttrType("4");
    DVNDADescAttr firstpageAttr = (DVNDADescAttr) groupDesc.findAttrBySource("FIRSTPAGE");
    firstpageAttr.setAttrType("2");
    DVNDADescAttr lastpageAttr = (DVNDADescAttr) groupDesc.findAttrBySource("LASTPAGE");
    lastpageAttr.setAttrType("2");
    DVNDADescAttr numberAttr = (DVNDADescAttr) groupDesc.findAttrBySource("GROUPID");
    numberAttr.setAttrType("3");
  }
  
  private void setPGroupMergeAttrType(DVNDADescriptor mergeDesc)
  {
    DVNDADescAttr groupNoAttr = (DVNDADescAttr) mergeDesc.findAttrBySource("GROUPID");
    groupNoAttr.setAttrType("3");
  }
  
  /**
   * This runs on every task and key descriptor after its row is read, and before
   * convertTaskHexVal.
   */
  private void setPTaskAttrType(DVNDADescriptor taskDesc)
  {
    DVNDADescAttr lokeyAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTLOKEY");
    lokeyAttr.setAttrType("4");
    DVNDADescAttr hikeyAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTHIKEY");
    hikeyAttr.setAttrType("4");
    DVNDADescAttr lopgAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTLOPG");
    lopgAttr.setAttrType("2");
    DVNDADescAttr hipgAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTHIPG");
    hipgAttr.setAttrType("2");
    DVNDADescAttr lotAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTLOPT");
    lotAttr.setAttrType("2");
    DVNDADescAttr hitAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTHIPT");
    hitAttr.setAttrType("2");

    DVNDADescAttr pidAttr = (DVNDADescAttr) taskDesc.findAttrBySource("PGDNO");
    pidAttr.setAttrType("3");
    DVNDADescAttr tidAttr = (DVNDADescAttr) taskDesc.findAttrBySource("LPTNO");
    tidAttr.setAttrType("3");
    DVNDADescAttr idAttr = (DVNDADescAttr) taskDesc.findAttrBySource("KEYCOLID");
    idAttr.setAttrType("3");
  }
  
  /**
   * Shared input settings: descContentMap supplies the content templates, and the v7 to v12 flags
   * choose the layout.
   */
  DVNDAInputConst inputConst;
  
  private boolean strawMode = false;
  
  boolean isStrawMode()
  {
    return this.strawMode;
  }
  
  void setStrawMode(boolean strawMode)
  {
    this.strawMode = strawMode;
  }
}
