/*
 * Builds the descriptor tree for an Oracle explain plan. loadDescriptors reads content definitions
 * from an XML resource, then walks the operator tree twice. The first pass, preloadTables, builds
 * and caches each referenced table's descriptor in catalogCenter, including its columns,
 * tablespace, indexes, keys and partitions. The second pass, loadNodes, builds one descriptor per
 * operator and attaches the cached table or index descriptor. Every descriptor copies attribute
 * templates from a named content section and fills each value from the model object by the
 * attribute's source. getXMLViews later emits the views of contents that report being referred.
 */
package com.ibm.datatools.visualexplain.oracle.impl.apg;

import com.ibm.datatools.visualexplain.oracle.Column;
import com.ibm.datatools.visualexplain.oracle.ExplainInstance;
import com.ibm.datatools.visualexplain.oracle.ExplainOperator;
import com.ibm.datatools.visualexplain.oracle.Index;
import com.ibm.datatools.visualexplain.oracle.IndexPartition;
import com.ibm.datatools.visualexplain.oracle.Key;
import com.ibm.datatools.visualexplain.oracle.OracleVELogTracer;
import com.ibm.datatools.visualexplain.oracle.Table;
import com.ibm.datatools.visualexplain.oracle.TablePartition;
import com.ibm.datatools.visualexplain.oracle.TableSpace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

public class OracleInputConst{

  /**
   * Passed to the tracer so that log entries name this class.
   */
  private static final String className = OracleInputConst.class.getName();

  /**
   * Millisecond state shared by getCurrentTime and resetTotalTime; prev_time is the baseline for
   * the next delta, and total accumulates deltas.
   */
  private long prev_time = 0, delta = 0, total = 0;
  String timestamp;
  String javaTimestamp;
  

  /**
   * Cache of descriptors keyed by name and owner: tables under their plain name, indexes under
   * "table?index". It is filled by the first pass and read by the second.
   */
  OracleCatalogCenter catalogCenter = new OracleCatalogCenter();
  OracleDescContentMap descContentMap = new OracleDescContentMap(this);

  /**
   * Errors are logged and not rethrown, so the caller gets no signal and the tree may be only
   * partly filled.
   */
  public void loadDescriptors(ExplainInstance oracleEI){
    String methodName = "loadDescriptors(ExplainInstance)";
    try{
      // Must run first, because every load method below asks descContentMap for a content
      // definition.
      descContentMap.loadContentXML("/content_oracle.xml");
      // Tables are preloaded before loadNodes runs, because loadNodes reads table descriptors and
      // the "table?index" cache entries that loadTable and loadIndexes create.
      preloadTables(oracleEI.getRootOperator());
      loadNodes(oracleEI.getRootOperator());
    }//try
    catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
          " unchecked exception");
    }
  }

  //loads the descriptors of the tables referenced by this operator and its children
  void preloadTables(ExplainOperator eo){
    ArrayList<ExplainOperator> eos = null;
    // A table reference wins over an index reference. The node ID passed on is one-based: an
    // operator with id 2 yields table IDs starting with "d3t".
    if(eo.getTabReference() != null)
      loadTable(eo.getTabReference(), eo.getId() + 1);
    else if(eo.getIndexReference() != null) {
      Table owningTable = eo.getIndexReference().getOwningTable();
      // For an index-only operator, the owning table is loaded only if it has no descriptor yet; a
      // direct table reference relies instead on the cache check inside loadTable.
      if(owningTable != null && owningTable.getDescriptor() == null)
        loadTable(owningTable , eo.getId() + 1);
    }
    eos = eo.getChildOperators();
    for (int i=0;i<eos.size();i++){
      ExplainOperator childeo = eos.get(i);
      preloadTables(childeo);
    }
  }

  /**
   * Second pass: gives each operator its own descriptor and attaches the shared table or index
   * descriptor as a group, recursing depth-first into the children.
   */
  void loadNodes(ExplainOperator eo){
    ArrayList<ExplainOperator> eos = null;
    // Sets eo's descriptor, which the group additions below depend on.
    loadOperator(eo);

    if(eo.getTabReference() != null){
      OracleDescGroup groupTable = 
        new OracleDescGroup("Table", "TABLE");
      groupTable.addDesc(eo.getTabReference().getDescriptor());
      eo.getDescriptor().addDescGroup(groupTable);
    }
    //Case where the operator references an index but no table.
    if(eo.getIndexReference() != null  && eo.getTabReference() == null){
      OracleDescGroup indexGroup = new OracleDescGroup("Index", "INDEX");
      Index index = eo.getIndexReference();
      // Looks up the same "table?index" key that loadIndexes used to cache the copy that carries
      // the table group, for example "T1?IX1" with the table owner.
      OracleDescriptor indexDesc = catalogCenter.
          getTableDesc(index.getTableName() + "?" + index.getIndexName(),
                       index.getTableOwner());
      // Nothing is cached under that key when the owning table was never loaded or did not list
      // this index; no index group is added then.
      if( indexDesc != null) {
        indexGroup.addDesc(indexDesc);
        eo.getDescriptor().addDescGroup(indexGroup);
      }
    }	  
    eos = eo.getChildOperators();
    for (int i=0;i<eos.size();i++){
      ExplainOperator childeo = eos.get(i);
      loadNodes(childeo);
    }
  }

  /**
   * Builds one operator descriptor from the "plan_table" section of the content matching the
   * operator's short name, filling each attribute from the operator.
   */
  void loadOperator(ExplainOperator eo){
    String methodName = "loadOperator(ExplainOperator eo)";
    String operatorName = eo.getOperationShortName();
    OracleDescContent descContent = null;
    OracleDescSection descSection = null;
    
    OracleDescriptor operatorDesc = new OracleDescriptor(operatorName);
    // "DEF" seems to be a catch-all short name, so the label shows the full operation text
    // instead.
    if(!operatorName.equals("DEF"))
      operatorDesc.setNameLabel("operator (" + operatorName + ")");
    else
      operatorDesc.setNameLabel("operator (" + eo.getOperation() + ")");
    // IDs are one-based: operator id 0 gets ID 1, and the Oracle ID is set to that same value.
    operatorDesc.setID(eo.getId()+1);
    operatorDesc.setOracleID(operatorDesc.getID());
    try{
      try{
        // An operator name without its own content falls back to the generic "operators" content
        // after the miss is logged.
        descContent = descContentMap.getDescContent(operatorName);
      }catch(DVNDAException e){
        OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
            e.getErrorMessage());
        // If even the fallback throws, the outer catch returns without setting the operator's
        // descriptor.
        descContent = descContentMap.getDescContent("operators");
      }
      
      descSection = descContent.getSectionBySource("plan_table");
      if(descSection != null){
        Vector<OracleDescAttr> descAttrs = descSection.getAttrVec();
        for(int i = 0; i < descAttrs.size(); ++i){
          OracleDescAttr contentAttr = descAttrs.get(i);
          // Each template attribute is copied, so that filling in a value leaves the shared
          // content definition untouched for other operators.
          OracleDescAttr descAttr = new OracleDescAttr(contentAttr);
          String attrValue = eo.getAttrValue(descAttr.getAttrSource());
          descAttr.setAttrValue(attrValue);
          operatorDesc.addDescAttr(descAttr);
        }
      }
      operatorDesc.setViews(descContent);
      eo.setDescriptor(operatorDesc);
      
    }catch(DVNDAException e){
      e.printStackTrace();
      return;
    }
  }

  /**
   * Reuses a cached descriptor for the same name and owner when there is one. Otherwise it builds
   * a new descriptor and caches it, then adds its columns, tablespace, indexes and partitions.
   */
  void loadTable(Table table, int nodeID){
    String methodName = "loadTable(Table table, int nodeID)";
    String tableName = table.getName();
    
    OracleDescContent tableDescContent = null;
    OracleDescSection descSection = null;
    OracleDescriptor tableDesc = null;
    
    tableDesc = catalogCenter.getTableDesc(tableName, table.getOwner());
    if(tableDesc != null){
      // A table referenced by several operators therefore shares one descriptor, and its children
      // are built only once.
      table.setDescriptor(tableDesc);
      return;
    }
    
    try{
      tableDesc = new OracleDescriptor("TABLE");
      tableDesc.setNameLabel(tableName);
      // This prefix seeds every child ID. With nodeID 3 it gives "d3t", columns "d3tc1"…,
      // tablespace "d3ts", indexes "d3tx1"…, keys "d3tx1k1"… and partitions "d3tp1"….
      tableDesc.setOracleID("d" + nodeID + "t");
      tableDescContent = descContentMap.getDescContent("TABLE");
      descSection = tableDescContent.getSectionBySource("all");
      if(descSection != null){
        Vector<OracleDescAttr> descAttrs = descSection.getAttrVec();
        for(int i = 0; i < descAttrs.size(); ++i){
          OracleDescAttr attr = descAttrs.get(i);
          OracleDescAttr descAttr = new OracleDescAttr(attr);
          String attrValue = table.getAttrValue(descAttr.getAttrSource());
          descAttr.setAttrValue(attrValue);
          tableDesc.addDescAttr(descAttr);            
        }
      }
      // Caching and setDescriptor come before the child loaders, because each of them reads
      // table.getDescriptor() for IDs and for adding groups.
      catalogCenter.addTableDesc(tableDesc, tableName, table.getOwner());
      table.setDescriptor(tableDesc);
      tableDesc.setViews(tableDescContent);

      loadColumns(table);
            
      if (table.getTbspace() != null)
        loadTbSpaceAttrs(table);
      
      if(table.getIndexes().size() != 0)
        loadIndexes(table);
     
      // The partition flag is compared case-insensitively with "yes"; any other value skips
      // partitions.
      if (table.getPartitioned().equalsIgnoreCase("yes"))
        loadTblPartitions(table);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Builds one COLUMN descriptor per column, with IDs suffixed "c1", "c2"… in list order, and adds
   * them as a "Columns" group. A table with no columns still gets an empty group.
   */
  void loadColumns(Table table){
    String methodName = "loadColumns(Table table)";
    try{
    OracleDescriptor tableDesc = table.getDescriptor();
    OracleDescGroup columnsGroup = 
        new OracleDescGroup("Columns", "COLUMN");
    
    OracleDescContent columnDescContent = null;
    
    ArrayList<Column> columns = table.getColArrayList();
      columnDescContent = descContentMap.getDescContent("COLUMN");
    for(int i = 0; i < columns.size(); ++i){
      OracleDescriptor columnDesc = new OracleDescriptor("COLUMN");
      columnDesc.setOracleID(table.getDescriptor().getOracleID() + "c" + (i + 1));
      Column column = columns.get(i);
      columnDesc.setNameLabel(column.getColumnName());
        
      Vector<OracleDescAttr> descAttrs = 
        columnDescContent.getSectionBySource("all").getAttrVec();
      for(int j = 0; j < descAttrs.size(); ++j){
        OracleDescAttr descAttr = descAttrs.get(j);
        OracleDescAttr columnAttr = new OracleDescAttr(descAttr);
        String attrValue = column.getAttrValue(columnAttr.getAttrSource());
        columnAttr.setAttrValue(attrValue);
        columnDesc.addDescAttr(columnAttr);
      }
      columnDesc.setViews(columnDescContent);
      columnsGroup.addDesc(columnDesc);
    }
    tableDesc.addDescGroup(columnsGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Builds one INDEX descriptor per index, with IDs suffixed "x1", "x2"…, then fills each index's
   * tablespace, keys and partitions. A second copy that also carries the table group is cached
   * under "table?index".
   */
  void loadIndexes(Table table){
    String methodName = "loadIndexes(Table table)";
    if (table.getIndexes().size() == 0)   //no Indexes defined on Table
      return;
    
    OracleDescContent indexDescContent = null;
    OracleDescSection descSection = null;
    // One table group wraps the table's descriptor and is shared by every index's copy built
    // below.
    OracleDescGroup tableGroup = new OracleDescGroup("Table", "TABLE");
    tableGroup.addDesc(table.getDescriptor());
    
    OracleDescriptor indexDesc = null;
    ArrayList<Index> indexes = table.getIndexes();
    OracleDescGroup indexGroup = 
        new OracleDescGroup("Indexes", "INDEX");
    try{
    indexDescContent = descContentMap.getDescContent("INDEX");
    descSection = indexDescContent.getSectionBySource("all");

    for(int i = 0; i < indexes.size(); ++i){
      Index index = indexes.get(i);
      indexDesc = new OracleDescriptor("INDEX");
      indexDesc.setNameLabel(index.getIndexName());
      indexDesc.setOracleID
        (table.getDescriptor().getOracleID() + "x" + (i + 1));
      
      if(descSection != null){
        Vector<OracleDescAttr> descAttrs = descSection.getAttrVec();
        for(int j = 0; j < descAttrs.size(); ++j){
          OracleDescAttr attrDesc = descAttrs.get(j);
          OracleDescAttr descAttr = new OracleDescAttr(attrDesc);
          String attrValue = index.getAttrValue(descAttr.getAttrSource());
          descAttr.setAttrValue(attrValue); 
          indexDesc.addDescAttr(descAttr);
        }
      }
      // The descriptor is set before the tablespace, key and partition loaders, because they read
      // index.getDescriptor() for IDs and attach their groups to it.
      index.setDescriptor(indexDesc);
      indexDesc.setViews(indexDescContent); 
      
      if (index.getTbspace() != null)
          loadTbSpaceAttrs(index);
      
      loadKeys(index);
      
      if (index.getPartitioned().equalsIgnoreCase("yes"))
          loadIdxPartitions(index);
      
      //copy of the index descriptor that also carries its table
      index.setDescriptor(indexDesc);
      OracleDescriptor indexDescWTR = new OracleDescriptor(indexDesc);
      // The copy gets its own ID, for example "d3tx1WTR", and loadNodes finds it through the cache
      // key below.
      indexDescWTR.setOracleID(indexDesc.getOracleID() + "WTR");
      indexDescWTR.addDescGroup(tableGroup);
      index.setDescriptorWTR(indexDescWTR);
      catalogCenter.addTableDesc(indexDescWTR, 
              index.getTableName() + "?" + index.getIndexName(), index.getTableOwner());
      
      // The table's Indexes group holds the plain descriptor, without the table group.
      indexGroup.addDesc(indexDesc);   
     }
    table.getDescriptor().addDescGroup(indexGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Requires the index descriptor to be set already; it adds one KEY descriptor per key, with IDs
   * suffixed "k1", "k2"…, as a "Keys" group.
   */
  void loadKeys(Index index){
    String methodName = "loadKeys(Index index)";
    ArrayList<Key> keys = index.getKeys();
    OracleDescContent keyDescContent = null;
    OracleDescSection descSection = null;
    OracleDescriptor indexDesc = index.getDescriptor();
    
    OracleDescGroup keysGroup = 
        new OracleDescGroup("Keys", "KEY");
    
    try{
    keyDescContent = descContentMap.getDescContent("KEY");
    descSection = keyDescContent.getSectionBySource("all");
    // The attribute list is fetched once and reused for every key.
    Vector<OracleDescAttr> attrVec = descSection.getAttrVec();
    String attrValue = "";
    
    for(int i = 0; i < keys.size(); ++i){
      Key key = keys.get(i);
      
      OracleDescriptor keyDesc = new OracleDescriptor("KEY");
      keyDesc.setNameLabel(key.getColName());
      keyDesc.setOracleID(index.getDescriptor().getOracleID() + "k" + (i + 1));
      for(int j = 0; j < attrVec.size(); ++j){
        OracleDescAttr descAttr = new OracleDescAttr(attrVec.get(j));
        attrValue = key.getAttrValue(descAttr.getAttrSource());
        descAttr.setAttrValue(attrValue);
        keyDesc.addDescAttr(descAttr);
      }
      keysGroup.addDesc(keyDesc);
      keyDesc.setViews(keyDescContent);
      
    }
    indexDesc.addDescGroup(keysGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Builds a single TBSPACE descriptor from the "user_tablespaces" section, with ID table ID +
   * "s". The descriptor is stored on the TableSpace and added to the table as a group.
   */
  void loadTbSpaceAttrs(Table table){
    String methodName = "loadTbSpaceAttrs(Table table)";
    OracleDescGroup tbspaceGroup=
      new OracleDescGroup("Tablespace", "TBSPACE");
    
    OracleDescContent descContent = null;
    OracleDescSection descSection = null;
    
    TableSpace tbSpace = table.getTbspace();
    
    try{
    descContent = descContentMap.getDescContent("TBSPACE");
    descSection = descContent.getSectionBySource("user_tablespaces");
    
    OracleDescriptor tbspaceDesc = new OracleDescriptor("TBSPACE");
    tbspaceDesc.setNameLabel(tbSpace.getName());
    tbspaceDesc.setOracleID(table.getDescriptor().getOracleID() + "s");
    
    if(descSection != null){
      Vector<OracleDescAttr> descAttrs = descSection.getAttrVec();
      for(int i = 0; i < descAttrs.size(); ++i){
        OracleDescAttr descAttr = descAttrs.get(i);
        OracleDescAttr tbspaceAttr = new OracleDescAttr(descAttr);
        String attrValue = tbSpace.getAttrValue(tbspaceAttr.getAttrSource());
        tbspaceAttr.setAttrValue(attrValue);
        tbspaceDesc.addDescAttr(tbspaceAttr);
      }
    }
    tbSpace.setDescriptor(tbspaceDesc);
    tbspaceGroup.addDesc(tbspaceDesc);
    tbspaceDesc.setViews(descContent);
    table.getDescriptor().addDescGroup(tbspaceGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Same as the table variant, with ID index ID + "s", but the descriptor is not stored on the
   * TableSpace object.
   */
  void loadTbSpaceAttrs(Index index){
    String methodName = "loadTbSpaceAttrs(Index index)";
    OracleDescGroup tbspaceGroup =
      new OracleDescGroup("Tablespace", "TBSPACE");
    
    OracleDescContent descContent = null;
    OracleDescSection descSection = null;
    
    TableSpace tbSpace = index.getTbspace();
    
    try{
      descContent = descContentMap.getDescContent("TBSPACE");
      descSection = descContent.getSectionBySource("user_tablespaces");
    
      OracleDescriptor tbspaceDesc = new OracleDescriptor("TBSPACE");
      tbspaceDesc.setNameLabel(tbSpace.getName());
      tbspaceDesc.setOracleID(index.getDescriptor().getOracleID() + "s");
    
      Vector<OracleDescAttr> descAttrs = descSection.getAttrVec();
      for(int i = 0; i < descAttrs.size(); ++i){
        OracleDescAttr descAttr = descAttrs.get(i);
        OracleDescAttr tbspaceAttr = new OracleDescAttr(descAttr);
        String attrValue = tbSpace.getAttrValue(tbspaceAttr.getAttrSource());
        tbspaceAttr.setAttrValue(attrValue);
        tbspaceDesc.addDescAttr(tbspaceAttr);
      }
      tbspaceGroup.addDesc(tbspaceDesc);
      tbspaceDesc.setViews(descContent);
      index.getDescriptor().addDescGroup(tbspaceGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Adds one descriptor per table partition, with IDs suffixed "p1", "p2"…. An empty partition
   * list only prints a message and adds no group.
   */
  void loadTblPartitions(Table table){
    String methodName = "loadTblPartitions(Table table)";
    ArrayList<TablePartition> partitions = table.getTabPartitionList();
    if (partitions.size() == 0){
      System.out.println("loadTablePartitions: should not happen");
      return;
    }
    
    OracleDescGroup tblPartGroup = 
      new OracleDescGroup("Table_Partitions", "TBLPART");
    
    OracleDescContent tblPartDescContent = null;
    OracleDescSection tblPartDescSection = null;
    try{
      tblPartDescContent = descContentMap.getDescContent("TBLPART");
      // Table partition attributes come from the "user_tablespaces" section of the TBLPART
      // content.
      tblPartDescSection = tblPartDescContent.getSectionBySource("user_tablespaces");
    
    Vector<OracleDescAttr> descAttrs = tblPartDescSection.getAttrVec();
    for(int partNo = 0; partNo < partitions.size(); ++partNo){
    		TablePartition tblPart = partitions.get(partNo);
    		OracleDescriptor tblPartDesc = new OracleDescriptor("TBLPART");
    		tblPartDesc.setNameLabel(tblPart.getPartitionName());
    		tblPartDesc.setOracleID(table.getDescriptor().getOracleID() + "p"+ (partNo + 1));    			
    	
    		if(descAttrs != null){
    			for(int i = 0; i < descAttrs.size(); ++i){
    				OracleDescAttr descAttr = descAttrs.get(i);
            OracleDescAttr tblPartAttr = new OracleDescAttr(descAttr);
    				String attrValue = tblPart.getAttrValue(tblPartAttr.getAttrSource());
    				tblPartAttr.setAttrValue(attrValue);
            tblPartDesc.addDescAttr(tblPartAttr);
    			}
    		}
    		tblPartDesc.setViews(tblPartDescContent);
    		tblPartGroup.addDesc(tblPartDesc);
      }
    table.getDescriptor().addDescGroup(tblPartGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Adds one descriptor per index partition, with IDs built on the index ID, for example
   * "d3tx1p2", using the "user_ind_partitions" section. An empty list yields an empty group.
   */
  void loadIdxPartitions(Index index){
    String methodName = "loadIdxPartitions(Index index)";
    ArrayList<IndexPartition> partitions = index.getIndexPartitionList();
    
    OracleDescGroup idxPartGroup = 
      new OracleDescGroup("Table_Partitions", "IXPART");
    
    OracleDescContent idxPartDescContent = null;
    OracleDescSection idxPartDescSection = null;
    try{
    idxPartDescContent = descContentMap.getDescContent("IXPART");
    idxPartDescSection = idxPartDescContent.getSectionBySource("user_ind_partitions");
    
    Vector<OracleDescAttr> descAttrs = idxPartDescSection.getAttrVec();
    for(int partNo = 0; partNo < partitions.size(); ++partNo){
      IndexPartition idxPart = partitions.get(partNo);
      OracleDescriptor idxPartDesc = new OracleDescriptor("TBLPART");
      idxPartDesc.setNameLabel(idxPart.getPartitionName());
      idxPartDesc.setOracleID(index.getDescriptor().getOracleID() + "p"+ (partNo + 1));                
      if(descAttrs != null){
        for(int i = 0; i < descAttrs.size(); ++i){
          OracleDescAttr descAttr = descAttrs.get(i);
          OracleDescAttr idxPartAttr = new OracleDescAttr(descAttr);
          String attrValue = idxPart.getAttrValue(idxPartAttr.getAttrSource());
          idxPartAttr.setAttrValue(attrValue);
          idxPartDesc.addDescAttr(idxPartAttr);
        }
      }
      idxPartDesc.setViews(idxPartDescContent);
      idxPartGroup.addDesc(idxPartDesc);
    }
    index.getDescriptor().addDescGroup(idxPartGroup);
    }catch(DVNDAException e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName, 
              e.getErrorMessage());
    }catch(Exception e){
      OracleVELogTracer.exceptionLogTrace(e, className, methodName,
              " unchecked exception");
    }
  }

  /**
   * Concatenates the XML of every view belonging to each content that reports being referred.
   * Contents that were never referred contribute nothing, and the result is empty if loading
   * failed early.
   */
  public String getXMLViews(){
    StringBuffer xmlView = new StringBuffer("");
    Enumeration<OracleDescContent> e = descContentMap.descContentMap.elements();
    while(e.hasMoreElements()){
      OracleDescContent content = e.nextElement();
      if(content.isreferred()){
        Vector<OracleDescView> viewVec = content.getViewVec();
        for(int i = 0; i < viewVec.size(); ++i){
          OracleDescView view = viewVec.elementAt(i);
          xmlView.append(view.genXMLString());
        }
      }
    } 
    return xmlView.toString();
  }

  /**
   * Debug dump of the tree, depth-first, using the same one-based node IDs as the descriptors.
   */
  void printNodes(ExplainOperator eo){
    ArrayList<ExplainOperator> eos = null;
    System.out.println("node id " + (eo.getId()+1) +"\toperatorName " + eo.getOperationShortName() 
                       + "\tTable " + eo.getObjectName());
    eos = eo.getChildOperators();
    for (int i=0;i<eos.size();i++){
      ExplainOperator childeo = eos.get(i);
      printNodes(childeo);
    }
  }

  //returns the current timestamp with the total and the delta
  //elapsed time in milliseconds.
  String getCurrentTime(){
    Calendar currentCalendar = new GregorianCalendar();
    long time = currentCalendar.getTime().getTime(); 
    // Before any reset, prev_time is 0, so the first delta, and thus total, equals the full epoch
    // time in milliseconds.
    delta = time - prev_time;
    total += delta;
    prev_time = time;
    String s = currentCalendar.getTime() + " (" + Long.toString(total) + ", "
        + Long.toString(delta) + ")";
    
    return s;
  }
  
  /**
   * Zeroes total and moves the baseline to now, so that the next getCurrentTime delta measures
   * from this call.
   */
  void resetTotalTime(){
  	total = 0;
    Calendar currentCalendar = new GregorianCalendar();
    prev_time = currentCalendar.getTime().getTime();  	
  }

}
