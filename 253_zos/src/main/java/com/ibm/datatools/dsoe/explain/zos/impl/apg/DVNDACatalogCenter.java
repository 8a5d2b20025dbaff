/*
 * Builds trees of descriptor objects from DB2 catalog queries for each table an explained
 * statement touches: its columns, indexes, virtual indexes, tablespace, partitions and column
 * statistics, plus table-function descriptors. putTableDesc first collects table keys from the
 * plan table through getRelatedTable, then setTableDesc fills each descriptor through setDesc and
 * setDescGroup. Those two turn a descriptor section into a SELECT with createQuery and copy result
 * rows into attributes with setDescAttr. Finished descriptors are cached by name plus creator
 * until clean() empties the caches. The multi-column statistics readers share the isLastRow and
 * needCheckRsNext flags so that an outer loop and a per-group reader can walk one result set
 * together.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

class DVNDACatalogCenter {
   
    /**
     * Constructor for DVNDACatalogCenter
     * 
     * @param inputConst
     */
    public DVNDACatalogCenter(DVNDAInputConst inputConst) {
        // The input constants supply the database access object, the descriptor content map, the
        // query number, the bind timestamp and the version flags (v7 through v12) that the methods
        // below consult.
        this.inputConst = inputConst;
    }
    
    /**
     * Looks a table up only in the cache that putTableDesc and getXMLTableDesc fill. The key is
     * the plain concatenation of name and creator, so table T1 of creator U is stored under "T1U".
     * Returns null when the table was never loaded or clean() has run since.
     */
    DVNDADescriptor getTableDesc(String tableName, String tableCreator) {
        return (DVNDADescriptor)tableDescHash.get(tableName+tableCreator);
    }
    
    /**
     * Scans the table's "Indexes" group linearly and returns the first descriptor whose NAME and
     * CREATOR attributes both match. Returns null when the group is absent or nothing matches. The
     * group only exists after setTableDesc has built the table descriptor.
     */
    static DVNDADescriptor getIndexDesc(DVNDADescriptor tableDesc, String indexName, String indexCreator) {
        DVNDADescGroup group = tableDesc.getDescGroupByName("Indexes");
        if (group == null) {
            return null;
        }
        Vector descList = group.getDescList();
        for (int i = 0; i < descList.size(); i ++) {
            DVNDADescriptor indexDesc = (DVNDADescriptor)descList.elementAt(i);
            if (indexDesc.findAttrValueBySource("NAME").equals(indexName) && indexDesc.findAttrValueBySource("CREATOR").equals(indexCreator)) {
                return indexDesc;
            }
        }
        
        return null;
    }
    
    /**
     * Works the same way as getIndexDesc, but it searches the "Virtual_Indexes" group and matches
     * on the IXNAME and IXCREATOR attributes that the virtual-index section supplies. That group
     * is added only for the v8 to v12 flags and only when the virtual index table could be
     * queried, so null is common here.
     */
    static DVNDADescriptor getVIndexDesc(DVNDADescriptor tableDesc, String indexName, String indexCreator) {
        DVNDADescGroup group = tableDesc.getDescGroupByName("Virtual_Indexes");
        if (group == null) {
            return null;
        }
        Vector descList = group.getDescList();
        for (int i = 0; i < descList.size(); i ++) {
            DVNDADescriptor indexDesc = (DVNDADescriptor)descList.elementAt(i);
            if (indexDesc.findAttrValueBySource("IXNAME").equals(indexName) && indexDesc.findAttrValueBySource("IXCREATOR").equals(indexCreator)) {
                return indexDesc;
            }
        }
        
        return null;
    }

    /**
     * Entry point for table descriptors. getRelatedTable must run first because the loop reads the
     * table keys that it appends to tableKeyVec. Each key then gets a fresh "table" descriptor,
     * filled by setTableDesc and cached under name plus creator. DVNDAException passes through
     * unchanged. Any other exception, such as a NumberFormatException from parsing a catalog
     * value, becomes error 101999 carrying the method name and the exception message.
     */
    void putTableDesc() throws DVNDAException {
        getRelatedTable();
        String tableName, tableCreator;
        int i = 0;
        try {
            for (; i < tableKeyVec.size(); i ++) {
                String[] tableKey = (String[])tableKeyVec.elementAt(i);
                tableName = tableKey[0];
                tableCreator = tableKey[1];
                DVNDADescriptor desc = new DVNDADescriptor("table");
                desc.setNameLabel("table("+tableName+")");
                setTableDesc(desc, tableName, tableCreator);
                if (desc != null) {
                    tableDescHash.put(tableName + tableCreator, desc);
                }
            }
        } catch (DVNDAException ex) {
            throw ex;
        } catch (Exception ex) {
            String[] errorToken = {"DVNDACatalogCenter::putTableDesc", ex.getMessage()};
            throw new DVNDAException(101999, errorToken);
        }
    }
    
    /**
     * Lazily loads table-function descriptors. A cache hit on routineID plus correlationName is
     * returned directly. Otherwise putTableFuncDesc queries SYSIBM.SYSROUTINES and stores the
     * result, and the second lookup returns it. The result can be a descriptor that setDesc marked
     * empty when no routine row matched.
     */
    DVNDADescriptor getTableFuncDesc(String routineID, String correlationName) throws DVNDAException {
        DVNDADescriptor tfDesc = (DVNDADescriptor)tableFuncDescHash.get(routineID + correlationName);
        if (tfDesc != null) {
            return tfDesc;
        }
        putTableFuncDesc(routineID, correlationName);
        return (DVNDADescriptor)tableFuncDescHash.get(routineID + correlationName);
    }

    /**
     * The routine id is formatted through Integer.parseInt, so a non-numeric routineID throws
     * NumberFormatException before any query runs. The correlation name is matched against
     * SPECIFICNAME. Because the descriptor is never null, it is cached even when no row was found,
     * so a repeated lookup does not query again.
     */
    void putTableFuncDesc(String routineID, String correlationName) throws DVNDAException {
        DVNDADescriptor desc = new DVNDADescriptor("table_function");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("table_function");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSROUTINES");
        String[] filter = {"ROUTINEID="+Integer.parseInt(routineID), "SPECIFICNAME='"+escapeLiteral(correlationName)+"'"};
        String[] orderby = {"ROUTINEID"}; 
        setDesc(desc, filter, orderby, section);
        
        if (desc != null) {
            tableFuncDescHash.put(routineID + correlationName, desc);
        }

    }
    
    /**
     * Reads the distinct table names and creators recorded in the current plan table for this
     * query number and bind timestamp, keeping only TABLE_TYPE 'T' and 'M'. Both values are
     * trimmed so that they match catalog literals later. Rows are appended to tableKeyVec and
     * never replace earlier ones, so keys accumulate until clean() clears them.
     */
    void getRelatedTable() throws DVNDAException {
        String query = "SELECT DISTINCT TNAME, CREATOR FROM "+DVNDATbConst.CUR_PLANTABLE 
        +" WHERE QUERYNO = "+inputConst.queryno+" AND BIND_TIME = \'"+inputConst.timestamp+"\'"
        +" AND TABLE_TYPE IN ('T', 'M')";
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
            // An SQLException while reading becomes error 101005 with the SQLCODE and message. The
            // finally block closes the result set on every path.
            while(rs.next()) {
                String[] rec = new String[2];
                rec[0] = rs.getString(1).trim();
                rec[1] = rs.getString(2).trim();
                tableKeyVec.add(rec);
            }
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }

    }
    
    /**
     * Looks up the first SYSIBM.SYSXMLRELS row for a base table's XML column. That row names the
     * table that stores the XML data. With no row, null is returned and the column gets no
     * reference group. Otherwise that table gets a full table descriptor through setTableDesc and
     * is cached like any other table, so getTableDesc can find it later.
     */
    private DVNDADescriptor getXMLTableDesc(String creator, String name, String colname) throws DVNDAException {
        String query = "SELECT XMLTBOWNER, XMLTBNAME FROM SYSIBM.SYSXMLRELS WHERE TBOWNER = \'"+escapeLiteral(creator)+"\' AND TBNAME = \'"+escapeLiteral(name)+"\' AND COLNAME = \'"+escapeLiteral(colname)+"\'";
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
            if (!rs.next()) {
               return null;
            }
            
            String xmlTbCreator = rs.getString("XMLTBOWNER");
            String xmlTbName = rs.getString("XMLTBNAME");
            DVNDADescriptor xmlTbDesc = new DVNDADescriptor("table");
            xmlTbDesc.setNameLabel("reference_table("+xmlTbCreator+"."+xmlTbName+")");
            setTableDesc(xmlTbDesc, xmlTbName, xmlTbCreator);
            if (xmlTbDesc != null) {
                tableDescHash.put(xmlTbName + xmlTbCreator, xmlTbDesc);
            }
            return xmlTbDesc;
            
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }
    }

    /**
     * Appends a trimmed {name, creator} pair for every distinct index on the given table to the
     * caller's vector. The vector is never cleared here, so it must arrive empty if only this
     * table's indexes are wanted.
     */
    void getRelatedIndex(String tableName, String tableCreator, Vector relatedIndex) throws DVNDAException {
        String query = "SELECT DISTINCT NAME, CREATOR FROM SYSIBM.SYSINDEXES WHERE TBNAME = \'"+escapeLiteral(tableName)+"\'"+" AND TBCREATOR = \'"+escapeLiteral(tableCreator)+"\'" ;
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
            while(rs.next()) {
                String[] rec = new String[2];
                rec[0] = rs.getString(1).trim();
                rec[1] = rs.getString(2).trim();
                relatedIndex.add(rec);
            }
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }
    }
    
    /**
     * Appends the trimmed distinct key column names of one index to the caller's vector. It uses
     * the same SQLException-to-101005 handling as the other catalog readers.
     */
    void getRelatedKey(String indexName, String indexCreator, Vector relatedKey) throws DVNDAException {
        String query = "SELECT DISTINCT NAME FROM SYSIBM.SYSKEYS WHERE IXNAME = \'"+escapeLiteral(indexName)+"\'"+" AND IXCREATOR = \'"+escapeLiteral(indexCreator)+"\'" ;
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
            while(rs.next()) {
                String rec = rs.getString(1).trim();
                relatedKey.add(rec);
            }
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }
    }
    
    
    /**
     * A table counts as partitioned when the first tablespace descriptor's PARTITIONS value,
     * parsed as an int, is above zero. The "Tablespace" group must already exist, because
     * getDescGroupByName is dereferenced without a null check. An empty group gives false. A
     * non-numeric PARTITIONS value throws NumberFormatException.
     */
    static boolean isPartitionedSpace(DVNDADescriptor tableDesc) {
        boolean partitioned = false;
        DVNDADescriptor ts;

        if (tableDesc.getDescGroupByName("Tablespace").getDescList().size() > 0) {
            ts = (DVNDADescriptor)tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
            if (Integer.parseInt(ts.findAttrValueBySource("PARTITIONS")) > 0) {
                partitioned = true;
            }
        }
        return partitioned;
    }
    
    /**
     * Returns true when the first tablespace's SEGSIZE is above zero. It also writes "Segmented
     * Tablespace" into the SPACETYPE attribute when one exists, so calling it changes the
     * descriptor as well as testing it.
     */
    static boolean isSegmentedSpace(DVNDADescriptor tableDesc) {
        boolean segmented = false;
        DVNDADescriptor ts;

        if (tableDesc.getDescGroupByName("Tablespace").getDescList().size() > 0) {
            ts = (DVNDADescriptor)tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
            if (Integer.parseInt(ts.findAttrValueBySource("SEGSIZE")) > 0){
                DVNDADescAttr tsTypeAttr = ts.findAttrByName("SPACETYPE");
                if (tsTypeAttr != null) {
                    tsTypeAttr.setAttrValue("Segmented Tablespace");
                }
                segmented = true;
            }
        }
        return segmented;
    }
    
    /**
     * Labels the partitioned tablespace's SPACETYPE and reports whether it is table-based. It
     * returns false at once for an unpartitioned space. Under the v7 flag the space is always
     * labelled index-based and false is returned. Otherwise a nonzero PARTKEYCOLNUM on the table
     * selects the table-based label, and the result is true only when the SPACETYPE attribute
     * exists to receive that label.
     */
    boolean isTableBasedPartition(DVNDADescriptor tableDesc) {
    	boolean tableBased = false;
    	if (!isPartitionedSpace(tableDesc)) return tableBased;
        DVNDADescriptor ts = (DVNDADescriptor)tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
        DVNDADescAttr tsTypeAttr =  ts.findAttrByName("SPACETYPE");
        if (inputConst.v7) {
            if (tsTypeAttr != null) {
                tsTypeAttr.setAttrValue("Index-based Partitioned Tablespace");
            }
            return tableBased;
        }
        else {
            if (Integer.parseInt(tableDesc.findAttrValueBySource("PARTKEYCOLNUM")) != 0) {
                if (tsTypeAttr != null) {
                    tsTypeAttr.setAttrValue("Table-based Partitioned Tablespace");
                    tableBased = true;
                }
            }
            else {
                if (tsTypeAttr != null) {
                    tsTypeAttr.setAttrValue("Index-based Partitioned Tablespace");
                }
            }
            return tableBased;
        }
    }
    
    /**
     * An index counts as the partitioning index only when it matches the IXNAME and IXCREATOR of
     * the first "Table_Partitions" descriptor. A missing, null or empty partition group gives
     * false, which is always the case for unpartitioned tables because setTbPartGroup leaves that
     * group empty.
     */
    static boolean isPI(String indexName, String indexCreator, DVNDADescriptor tableDesc) throws DVNDAException {
        boolean PI = false;
        DVNDADescriptor tpDesc;
        
        DVNDADescGroup tpGroup = tableDesc.getDescGroupByName("Table_Partitions");
        if (tpGroup == null || tpGroup.getDescList() == null || tpGroup.getDescList().size() <=0) {
            return PI;
        }
        tpDesc = (DVNDADescriptor)tpGroup.getDescList().firstElement();
        if (indexName.equals(tpDesc.findAttrValueBySource("IXNAME")) && indexCreator.equals(tpDesc.findAttrValueBySource("IXCREATOR"))) {
            PI = true;
        }
        
        return PI;
    }
    
    /**
     * Returns the COLCARDF value of the first column whose NAME equals colName. It returns the
     * empty string when the table has no "Columns" group or no column matches. Columns with a null
     * NAME are skipped rather than compared.
     */
    static String findColCardByColName(DVNDADescriptor tableDesc, String colName) throws DVNDAException{
        String colcard = new String("");
        DVNDADescGroup cols = tableDesc.getDescGroupByName("Columns");
        if (cols == null) {
            return colcard;
        }
        for (int i = 0; i < cols.getDescList().size(); i ++) {
            DVNDADescriptor colDesc = (DVNDADescriptor)cols.getDescList().elementAt(i);
            String name = colDesc.findAttrValueBySource("NAME");
            if (name != null && name.equals(colName)) {
                colcard = colDesc.findAttrValueBySource("COLCARDF");
                break;
            }
        }
        return colcard;    
        
    }
    
    /**
     * Fills a table descriptor in a fixed order. The SYSTABLES row comes first because DBNAME and
     * TSNAME are read from it. Columns are loaded before virtual indexes and multi-column
     * statistics, because both map column numbers through the column group. The tablespace group
     * must be added before the partition group, because setTbPartGroup checks partitioning through
     * the descriptor's "Tablespace" group.
     */
    private void setTableDesc(DVNDADescriptor desc, String tbName, String tbCreator) throws DVNDAException{
        DVNTrace.write("Start to set descriptor for the following table: ");
        DVNTrace.write("\tTable Name = "+tbName+"\tTable Creator = "+tbCreator);
        
        DVNDADescContent content = inputConst.descContentMap.getDescContent("table");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSTABLES");
        String[] filter = {"NAME='"+escapeLiteral(tbName)+"'", 
                                "CREATOR='"+escapeLiteral(tbCreator)+"'"};
        String[] orderby = {"1"}; 
        setDesc(desc, filter, orderby, section);  
        
        // setDesc marks the descriptor empty when SYSTABLES has no matching row. Stopping here
        // avoids querying columns, indexes and spaces with a missing DBNAME or TSNAME.
        if (desc.isEmpty()) return;
        
        String dbName = desc.findAttrValueBySource("DBNAME");
        String tbspaceName = desc.findAttrValueBySource("TSNAME");
        
        DVNDADescGroup cols = setColGroup(tbName, tbCreator);  
        desc.addDescGroup(cols);
        
        DVNDADescGroup indexes = setIndexGroup(tbName, tbCreator);
        desc.addDescGroup(indexes);
        
        // Virtual indexes are read only when one of the v8 to v12 flags is set. A DVNDAException
        // from that query is only traced, on the assumption that the virtual index table is
        // missing, and the table descriptor is still built without that group.
        if (inputConst.v8 || inputConst.v9|| inputConst.v10 || inputConst.v11 || inputConst.v12)
            try {
                DVNDADescGroup vIndexes = setVIndexGroup(tbName, tbCreator, cols);
                desc.addDescGroup(vIndexes);
                for (int i = 0 ; i < vIndexes.getDescList().size(); i ++) {
                    DVNDADescriptor vIndex = (DVNDADescriptor)vIndexes.getDescList().elementAt(i);
                    // Each virtual index gets an empty "Table" group carrying the table content
                    // views, so that a table descriptor can be nested under it later.
                    DVNDADescGroup tableDescGroup = new DVNDADescGroup("Table", "table"); //let table desc group embedd anywhere
                    tableDescGroup.setDescViews(inputConst.descContentMap.getDescContent("table"));
                    vIndex.addDescGroup(tableDescGroup);
                    
                }
            }
            catch (DVNDAException e) {
                DVNTrace.write(DVNDATbConst.CUR_VINDEXES+" doesn't exist.");
            }
            
        // Regular indexes get the same empty, view-bearing "Table" group that virtual indexes
        // receive above.
        for (int i = 0 ; i < indexes.getDescList().size(); i ++) {
            DVNDADescriptor index = (DVNDADescriptor)indexes.getDescList().elementAt(i);
            DVNDADescGroup tableDescGroup = new DVNDADescGroup("Table", "table"); //let table desc group embedd anywhere
            tableDescGroup.setDescViews(inputConst.descContentMap.getDescContent("table"));
            index.addDescGroup(tableDescGroup);
        }
        
        desc.addDescGroup(setTbspaceGroup(dbName, tbspaceName));
        
        //Table partition
        desc.addDescGroup(setTbPartGroup(dbName, tbspaceName, desc));
        
        // Multi-column statistics need the column group, because column numbers in COLGROUPCOLNO
        // are resolved to column descriptors through it.
        desc.addDescGroup(setMcoldistGroup(tbName, tbCreator, cols));
        
        // A CARDF that does not parse as a number leaves tcard at -1. This happens with text such
        // as a value carrying the "(default)" suffix. A table whose cardinality is unusable and
        // whose index group contains a default descriptor is itself marked default.
        String tablecard = desc.findAttrValueBySource("CARDF");
        double tcard = (double)-1.0;
        try {
            tcard = Double.parseDouble(tablecard);
        }
        catch (Exception e) {
            DVNTrace.write("Invalid CARDF for "+tbName+", "+tablecard);
            tcard = (double)-1.0;
        }
        
        if (tcard < 0.0 && indexes.hasDefaultDesc()) {
            desc.setDefaultDesc();
        }
        
        // Picks the SPACETYPE label in priority order: segmented first, then partitioned (labelled
        // table-based or index-based by isTableBasedPartition), otherwise "Simple Tablespace". A
        // tablespace with both SEGSIZE and PARTITIONS above zero is therefore labelled segmented.
        if (desc.getDescGroupByName("Tablespace").getDescList().size() > 0) {
            DVNDADescriptor ts = (DVNDADescriptor)desc.getDescGroupByName("Tablespace").getDescList().firstElement();
            DVNDADescAttr tsTypeAttr = ts.findAttrByName("SPACETYPE");
            if (tsTypeAttr != null) {
                if (isSegmentedSpace(desc))
                    tsTypeAttr.setAttrValue("Segmented Tablespace");
                else if (isPartitionedSpace(desc))
                    isTableBasedPartition(desc);
                else
                    tsTypeAttr.setAttrValue("Simple Tablespace");
            }
        }           

        DVNTrace.write("Set table descriptor successfully.");
    }
    
    /**
     * Loads one column descriptor per SYSCOLUMNS row, ordered by COLNO, and then decorates each
     * with its distribution groups. The FOREIGNKEY attribute is read as the bit-data indicator
     * through isBitData. CCSID must be numeric, otherwise Integer.parseInt throws. Empty LENGTH or
     * SCALE values fall back to 0. NULLS equal to "Y" marks the column nullable and changes how
     * hex statistics are decoded.
     */
    private DVNDADescGroup setColGroup(String tbName, String tbCreator) throws DVNDAException{
        DVNDADescGroup cols = new DVNDADescGroup("Columns", "column");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("column");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSCOLUMNS");
        
        String filter[] = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                        "TBCREATOR='"+escapeLiteral(tbCreator)+"'"};
        String orderby[] = {"COLNO"};
        setDescGroup(cols, filter, orderby, section);
        
        Vector colVec = cols.getDescList();
        for (int i = 0; i < colVec.size(); i ++) {
            DVNDADescriptor col = (DVNDADescriptor)colVec.elementAt(i);
            String colName = col.findAttrValueBySource("NAME");
            String colType = (String)col.findAttrValueBySource("COLTYPE");
            boolean bitData = isBitData(col.findAttrValueBySource("FOREIGNKEY")); //false if the value is null or empty
            
            //see if it is done with field proc
            String fldProc = col.findAttrValueBySource("FLDPROC");
            String ccsidstring = col.findAttrValueBySource("CCSID");
            int ccsid = Integer.parseInt(ccsidstring);
            
            boolean fieldproc = false;
            if (fldProc != null && fldProc.compareTo("Y")==0) {
                fieldproc = true; 
            }
            String len = col.findAttrValueBySource("LENGTH");
            String scale = col.findAttrValueBySource("SCALE"); 
            boolean nullable = col.findAttrValueBySource("NULLS").equals("Y") ? true : false;
            int colLen = 0, colScale = 0;
            if(len != null && !len.trim().equals(""))
            	colLen = Integer.parseInt(len);
            if(scale != null && !scale.trim().equals(""))
            	colScale = Integer.parseInt(scale);
            
            //trim HIGH2KEY/LOW2KEY values of field procedure columns
            for (int j = 0; j < col.getAttrVec().size(); j ++) {
                DVNDADescAttr attr = (DVNDADescAttr)col.getAttrVec().elementAt(j);
                String column = attr.getAttrSource();
                String attrValue = attr.getAttrValue();
                if ((column.equals("HIGH2KEY") || column.equals("LOW2KEY"))) {
                    if(fieldproc) {
                        attr.setAttrValue(attrValue.trim());
                    }
                }                
             }
              // Each column always gets a Coldist group. It may be empty when no single-column
              // frequency rows exist.
              col.addDescGroup(setColdistGroup(tbName, tbCreator, colName, colType, ccsid, colLen, colScale, bitData, fieldproc, nullable));
            	  
              // Histograms and XML reference tables are added only for the v9 to v12 flags. An XML
              // column whose SYSXMLRELS lookup finds nothing gets no XML_Reference group.
              if(inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12){
            	  col.addDescGroup(setHistogramGroup(tbName, tbCreator, colName, colType, ccsid, colLen, colScale, bitData, fieldproc, nullable));
            	  if( colType.equalsIgnoreCase("XML")|| colType.equalsIgnoreCase(ColumnType.XML.toString())){ 
            		  DVNDADescriptor xmlTbRef = getXMLTableDesc(tbCreator, tbName, colName);
            		  if(xmlTbRef != null) {
            			  DVNDADescGroup xmlRefs = new DVNDADescGroup("XML_Reference", "reference_table");
            			  col.addDescGroup(xmlRefs);
            			  xmlRefs.addDesc(xmlTbRef);
            		  }
            		  
            	  }
            	  
              }

            col.setNameLabel("column("+tbName+"."+colName+")");
        }
        cols.setDescViews(content);
    
        return cols;
    }

    /**
     * Loads the table's SYSINDEXES rows and attaches key groups to each index. A CLUSTERRATIOF of
     * exactly "0" is rewritten to "0(default)" with attribute type "2", the same marker that
     * getDefaultValue uses for substituted statistics. The IX_EXTENSION_TYPE value decides in
     * setKeyGroup which catalog table supplies the keys. Non-key (INCLUDE) columns are added only
     * for the v10 to v12 flags.
     */
    private DVNDADescGroup setIndexGroup(String tbName, String tbCreator) throws DVNDAException{
        DVNDADescGroup indexes = new DVNDADescGroup("Indexes", "index");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("index");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSINDEXES");
        String[] filter = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                                "TBCREATOR='"+escapeLiteral(tbCreator)+"'"};
        String[] orderby = {"1"}; 
        setDescGroup(indexes, filter, orderby, section);
        
        Vector indexVec = indexes.getDescList();
        for (int i = 0; i < indexVec.size(); i ++) {
            DVNDADescriptor index = (DVNDADescriptor)indexVec.elementAt(i);
            
            // show a zero CLUSTERRATIOF as "0(default)"
            DVNDADescAttr clusterratioAttr = index.findAttrBySource("CLUSTERRATIOF");
            if(clusterratioAttr!=null && clusterratioAttr.getAttrValue().equals("0")){
            	clusterratioAttr.setAttrValue("0(default)");
            	clusterratioAttr.setAttrType("2");
            }
            
            String indexName = index.findAttrValueBySource("NAME"); 
            index.setNameLabel("index("+indexName+")");
            String indexType = index.findAttrValueBySource("IX_EXTENSION_TYPE"); 
            index.addDescGroup(setKeyGroup(indexName, index.findAttrValueBySource("CREATOR"), indexType));
            if(inputConst.v10 || inputConst.v11 || inputConst.v12)
            	index.addDescGroup(setNonkeyColumnGroup(indexName, index.findAttrValueBySource("CREATOR"), indexType));
        }
        indexes.setDescViews(content);
        
        return indexes;
    }
    
    /**
     * Builds the "Virtual_Indexes" group from the DSN_VIRTUAL_INDEXES section. It uses IXNAME and
     * IXCREATOR where real indexes use NAME and CREATOR. Keys come from setVKeyGroup, which needs
     * the column group because virtual index rows store column numbers, not names.
     */
    private DVNDADescGroup setVIndexGroup(String tbName, String tbCreator, DVNDADescGroup cols) throws DVNDAException{
        DVNDADescGroup indexes = new DVNDADescGroup("Virtual_Indexes", "virtual_index");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("virtual_index");
        DVNDADescSection section = content.getSectionBySource("DSN_VIRTUAL_INDEXES");
        String[] filter = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                                "TBCREATOR='"+escapeLiteral(tbCreator)+"'"};
        String[] orderby = {"1"}; 
        setDescGroup(indexes, filter, orderby, section);
        
        Vector indexVec = indexes.getDescList();
        for (int i = 0; i < indexVec.size(); i ++) {
            DVNDADescriptor index = (DVNDADescriptor)indexVec.elementAt(i);
            DVNDADescAttr clusterratioAttr = index.findAttrBySource("CLUSTERRATIOF");
            if(clusterratioAttr!=null && clusterratioAttr.getAttrValue().equals("0")){
            	clusterratioAttr.setAttrValue("0(default)");
            	clusterratioAttr.setAttrType("2");
            }
            String indexName = index.findAttrValueBySource("IXNAME"); 
            index.setNameLabel("index("+indexName+")");
            index.addDescGroup(setVKeyGroup(indexName, index.findAttrValueBySource("IXCREATOR"), cols));
        }
        indexes.setDescViews(content);
        
        return indexes;
		
    }
      
    /**
     * Reads only the first row of the current virtual index table for this index. It builds
     * COLCOUNT key descriptors from the numbered column pairs, so COLCOUNT 2 reads
     * COLNO1/ORDERING1 and COLNO2/ORDERING2. Each key gets three attributes numbered 1 to 3:
     * COLUMN (the name found by column number), SEQUENCE (the 1-based position) and ORDERING. No
     * row yields an empty group.
     */
    private DVNDADescGroup setVKeyGroup(String indexName, String indexCreator, DVNDADescGroup cols) throws DVNDAException{
        DVNDADescGroup keys = new DVNDADescGroup("Indexkeys", "indexkey");

        ResultSet rs = null;
        try {
        String query = "SELECT * FROM " + DVNDATbConst.CUR_VINDEXES
                        + " WHERE IXCREATOR = \'" + escapeLiteral(indexCreator)
                        + "\' AND IXNAME = \'" + escapeLiteral(indexName) + "\'";
        rs = inputConst.dbAccess.executeQuery(query);
        
        if (rs.next()) {
            // Column COLCOUNT is a SMALLINT.  Cast to an INT
            // This code also assumes that there is no "holes"
            int colCount = rs.getInt("COLCOUNT");

            // Create an IndexKey descriptor for each one
            for (int i=1; i <= colCount; i++) {
                String curKeyCol = "COLNO" + i;
                String curOrderingCol = "ORDERING" + i;
                
                DVNDADescriptor key = new DVNDADescriptor("indexkey");

                // Column COLNO is a SMALLINT;  Cast the result into an Integer
                int keyColValue = rs.getInt(curKeyCol);
                String keyOrderValue = rs.getString(curOrderingCol);
                // The column number is resolved against the table's column descriptors. The name
                // is then read from the result, so the number must exist in the table's SYSCOLUMNS
                // rows.
                DVNDADescriptor tableColDesc = getColDescByColno(keyColValue, cols);
                String keyColName = tableColDesc.findAttrValueBySource("NAME");
                
                key.setNameLabel("indexkey("+indexName+" key"+i+":"+keyColName+")");
                int j = 1;
                DVNDADescAttr attr = new DVNDADescAttr(j);
                attr.setAttrName("COLUMN");
                attr.setAttrValue(keyColName);
                key.addDescAttr(attr);
                j++;
                attr = new DVNDADescAttr(j);
                attr.setAttrName("SEQUENCE");
                attr.setAttrValue("" + i);
                key.addDescAttr(attr);
                j++;
                attr = new DVNDADescAttr(j);
                attr.setAttrName("ORDERING");
                attr.setAttrValue(keyOrderValue);
                key.addDescAttr(attr);
                j++;

                keys.addDesc(key);
        
            }
        }
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }
        
    
        return keys;
        
    }
    
    /**
     * Index keys come from SYSIBM.SYSKEYTARGETS, matched on IXSCHEMA and ordered by KEYSEQ, when a
     * v9 to v12 flag is set and the trimmed extension type equals "S", "V" or either enum name,
     * ignoring case. Those keys are labelled with their DERIVED_FROM expression. All other indexes
     * use SYSIBM.SYSKEYS ordered by COLSEQ.
     */
    private DVNDADescGroup setKeyGroup(String indexName, String indexCreator, String indexType) throws DVNDAException{
        if ((inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12) && indexType != null && (indexType.trim().equalsIgnoreCase("S") || indexType.trim().equalsIgnoreCase(IndexExtensionType.IDX_ON_EXPRESSION.toString())|| indexType.trim().equalsIgnoreCase("V") || indexType.trim().equalsIgnoreCase(IndexExtensionType.XML_INDEX.toString()))) {
            DVNDADescGroup keys = new DVNDADescGroup("Indexkeys", "indexkey_target");
            DVNDADescContent content = inputConst.descContentMap.getDescContent("indexkey_target");
            DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSKEYTARGETS");
            String[] filter = {"IXNAME='"+escapeLiteral(indexName)+"'", 
                                    "IXSCHEMA='"+escapeLiteral(indexCreator)+"'"};
            String[] orderby = {"KEYSEQ"}; 
            setDescGroup(keys, filter, orderby, section);
            
            Vector keyVec = keys.getDescList();
            for (int i = 0; i < keyVec.size(); i ++) {
                DVNDADescriptor key = (DVNDADescriptor)keyVec.elementAt(i);
                String colExpression = key.findAttrValueBySource("DERIVED_FROM");
                key.setNameLabel("indexkey_target("+indexName+" key"+(i+1)+":"+colExpression+")");
            }
            keys.setDescViews(content);
            return keys;
        }
    	DVNDADescGroup keys = new DVNDADescGroup("Indexkeys", "indexkey");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("indexkey");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSKEYS");
        String[] filter = {"IXNAME='"+escapeLiteral(indexName)+"'", 
                                "IXCREATOR='"+escapeLiteral(indexCreator)+"'"};
        String[] orderby = {"COLSEQ"}; 
        setDescGroup(keys, filter, orderby, section);
        
        // SYSKEYS also returns INCLUDE columns, which have an empty ORDERING. They are removed
        // through the iterator, and the remaining keys are numbered consecutively. For example,
        // rows with orderings A, "", D become key1 and key2. A null ORDERING would throw here, but
        // setDescAttr stores null catalog values as "".
        Vector keyVec = keys.getDescList();
        Iterator keyIterator = keyVec.iterator();
        int i = 0;
        while (keyIterator.hasNext()) {
        	DVNDADescriptor key = (DVNDADescriptor)keyIterator.next();
        	String colOrder = key.findAttrValueBySource("ORDERING");
        	if(colOrder.equals(""))//key comprised in include cols
        		keyIterator.remove();
        	else{
	        	String colName = key.findAttrValueBySource("COLNAME");
	            key.setNameLabel("indexkey("+indexName+" key"+(++i)+":"+colName+")");
        	}
        }
        keys.setDescList(keyVec);
        keys.setDescViews(content);
        
        
        return keys;
        
    }
    
    /**
     * The complement of the SYSKEYS branch of setKeyGroup. It keeps only rows with an empty
     * ORDERING and numbers them column1, column2 and so on. Rows A, "", D therefore yield a single
     * "column1". The same SYSKEYS query runs twice per index, once for each group.
     */
    private DVNDADescGroup setNonkeyColumnGroup(String indexName, String indexCreator, String indexType) throws DVNDAException{
    	DVNDADescGroup keys = new DVNDADescGroup("Non-key_Columns", "non-key column");
    	DVNDADescContent content = inputConst.descContentMap.getDescContent("non-key column");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSKEYS");
        String[] filter = {"IXNAME='"+escapeLiteral(indexName)+"'", 
                                "IXCREATOR='"+escapeLiteral(indexCreator)+"'"};
        String[] orderby = {"COLSEQ"}; 
        setDescGroup(keys, filter, orderby, section);
        
        Vector keyVec = keys.getDescList();
        Iterator keyIterator = keyVec.iterator();
        int i = 0;
        while (keyIterator.hasNext()) {
        	DVNDADescriptor key = (DVNDADescriptor)keyIterator.next();
        	String colOrder = key.findAttrValueBySource("ORDERING");
        	if(colOrder.equals("")){//non-key column
	        	String colName = key.findAttrValueBySource("COLNAME");
	            key.setNameLabel("non-key column("+indexName+" column"+(++i)+":"+colName+")");
        	}
        	else 
        		keyIterator.remove();
        }
        keys.setDescList(keyVec);
        keys.setDescViews(content);
        
        return keys;
    }
    
    /**
     * Loads the tablespace row for the table's database and tablespace names. Only the first
     * descriptor is labelled. An empty group makes setTableDesc skip SPACETYPE labelling and makes
     * isPartitionedSpace return false.
     */
    private DVNDADescGroup setTbspaceGroup(String dbName, String tbspaceName) throws DVNDAException{
        DVNDADescGroup space = new DVNDADescGroup("Tablespace", "tablespace");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("tablespace");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSTABLESPACE");
        String[] filter = {"DBNAME='"+escapeLiteral(dbName)+"'", 
                                "NAME='"+escapeLiteral(tbspaceName)+"'"};
        String[] orderby = {"1"}; 
        setDescGroup(space, filter, orderby, section);
            
        if (space.getDescList().size() > 0) {
            DVNDADescriptor ts = (DVNDADescriptor)space.getDescList().firstElement();
            ts.setNameLabel("tablespace("+tbspaceName+")"); 
        }
        space.setDescViews(content);
        
        return space;
    }
    
    /**
     * Unpartitioned tables get an empty "Table_Partitions" group without any query. For
     * partitioned ones, SYSTABLEPART and then SYSTABSTATS rows, both ordered by PARTITION, are
     * written into the same group. setDescGroup merges the n-th row of the second query into the
     * n-th descriptor from the first, so the two orderings must stay aligned.
     */
    private DVNDADescGroup setTbPartGroup(String dbName, String tbspaceName, DVNDADescriptor tableDesc) throws DVNDAException{
        DVNDADescGroup parts = new DVNDADescGroup("Table_Partitions", "tablepart");
        if (!isPartitionedSpace(tableDesc)) {
            return parts;
        }
        
        DVNDADescContent content = inputConst.descContentMap.getDescContent("tablepart");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSTABLEPART");
        String[] filter = {"DBNAME='"+escapeLiteral(dbName)+"'", 
                                "TSNAME='"+escapeLiteral(tbspaceName)+"'"};
        String[] orderby = {"PARTITION"}; 
        setDescGroup(parts, filter, orderby, section);
        
        section = content.getSectionBySource("SYSIBM.SYSTABSTATS");
        setDescGroup(parts, filter, orderby, section);
        
        Vector partVec = parts.getDescList();
        // Labels are numbered by list position, not by the PARTITION value. The first descriptor
        // is always "partition1" even if the catalog numbering differs.
        for (int i = 0; i < partVec.size(); i ++) {
            DVNDADescriptor part = (DVNDADescriptor)partVec.elementAt(i);
            part.setNameLabel("tablepart("+tbspaceName+" partition"+(i+1)+")");
        }
        parts.setDescViews(content);
        
        return parts;
    }
    
    /**
     * Single-column frequency rows (TYPE 'F' and 'N', NUMCOLUMNS=1) are ordered by descending
     * frequency and collapsed into one coldist descriptor. The group stays empty when no rows
     * exist, because setColDistDesc then returns null.
     */
    private DVNDADescGroup setColdistGroup(String tbName, String tbCreator, String colName, String colType, int ccsid, int colLen, int colScale, boolean bitData, boolean fieldproc, boolean unllable) throws DVNDAException{
        DVNDADescGroup coldist = new DVNDADescGroup("Coldist", "coldist");
        DVNDADescContent content = inputConst.descContentMap.getDescContent("coldist");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSCOLDIST");
        String[] filterWithTime = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                        "TBOWNER='"+escapeLiteral(tbCreator)+"'", 
                        "NAME='"+escapeLiteral(colName)+"'",
                        "TYPE IN ('F', 'N')",
                        "NUMCOLUMNS=1"};
        String[] orderby = {"FREQUENCYF DESC"};
        String query = createQuery(section, filterWithTime, orderby);
           DVNDADescriptor coldistDesc = setColDistDesc(query, colType, ccsid, colLen, colScale, bitData, fieldproc, unllable);
            if (coldistDesc != null) {
                coldist.addDesc(coldistDesc);
                coldistDesc.setNameLabel("Single column frequency distribution("+tbName+"."+colName+")");
            }
        
        return coldist;
    }
    
    
    /**
     * Reads single-column histogram rows (TYPE 'H'). Each quantile becomes its own descriptor in
     * the group through setHistogramDesc, and the column's type and encoding details are passed on
     * for hex decoding.
     */
    private DVNDADescGroup setHistogramGroup(String tbName, String tbCreator,
			String colName, String colType, int ccsid, int colLen,
			int colScale, boolean bitData, boolean fieldproc, boolean nullable) throws DVNDAException{
    	DVNDADescGroup histogramGroup = new DVNDADescGroup("Histogram", "histogram");
    	DVNDADescContent content = inputConst.descContentMap.getDescContent("histogram");
        DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSCOLDIST");
        String[] filterWithTime = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                        "TBOWNER='"+escapeLiteral(tbCreator)+"'", 
                        "NAME='"+escapeLiteral(colName)+"'",
                        "TYPE = 'H'",
                        "NUMCOLUMNS=1"};
        String[] orderby = {"FREQUENCYF DESC"};
        String query = createQuery(section, filterWithTime, orderby);
            setHistogramDesc(histogramGroup, section, query, colType, ccsid, colLen, colScale, bitData, fieldproc, nullable);
        return histogramGroup;
	}
    /**
     * Groups multi-column histogram rows by column group. The query sorts by NUMCOLUMNS and
     * COLGROUPCOLNO, so all rows of one group are adjacent. On the first row of each new group,
     * setMcolHistogramDesc consumes every row of that group and advances the cursor itself. The
     * needCheckRsNext and isLastRow flags tell this loop whether the cursor already sits on an
     * unread row or the result set is exhausted.
     */
    private DVNDADescGroup[] setMcolHistogramGroup(String tbName,
			String tbCreator, DVNDADescGroup cols) throws DVNDAException {
		ResultSet rs = null;
		try{
			Vector descGroups = new Vector();
			DVNDADescGroup mcolhistogramGroup = null ;
			
			DVNDADescContent content = inputConst.descContentMap
					.getDescContent("mcolhistogram");
			DVNDADescSection section = content
					.getSectionBySource("SYSIBM.SYSCOLDIST");
			String[] filterWithTime = {
					"TBNAME='" + escapeLiteral(tbName) + "'",
					"TBOWNER='" + escapeLiteral(tbCreator) + "'",
					"TYPE = 'H'",
					"NUMCOLUMNS>1"};
			String[] orderby = { "NUMCOLUMNS, COLGROUPCOLNO, TYPE DESC, FREQUENCYF DESC" };
			String query = createQuery(section, filterWithTime, orderby);
			 
			rs = inputConst.dbAccess.executeQuery(query);
			String prevColGroup = new String();
			String curColGroup = new String();
			// When needCheckRsNext is false, the reader has already moved onto the first row of
			// the next group, so the loop processes that row without calling rs.next(). Resetting
			// the flag to true right away makes later iterations advance normally.
			while (!isLastRow && (!needCheckRsNext || rs.next())) {
				if(!needCheckRsNext)
					needCheckRsNext = true;
				
				curColGroup = rs.getString("COLGROUPCOLNOHEX").trim();
				int numcolumns = rs.getInt("NUMCOLUMNS");
			
				// A row of the group just handled only occurs when setMcolHistogramDesc returned
				// null early without advancing. The loop then keeps stepping and skips that
				// group's remaining rows, because they match prevColGroup.
				if (!curColGroup.equals(prevColGroup)) {
					mcolhistogramGroup = new DVNDADescGroup(
							"Multicolumn_Histogram", "mcolhistogram");
					DVNDADescriptor[] mcolhistogramDesc = setMcolHistogramDesc(
							mcolhistogramGroup, rs, numcolumns, curColGroup,
							cols, tbName, tbCreator);
					if (mcolhistogramDesc != null) {
						for (int i = 0; i < mcolhistogramDesc.length; i++) {
							mcolhistogramGroup.addDesc(mcolhistogramDesc[i]);
						}
					}
					// The group is recorded even when setMcolHistogramDesc returned null, so a
					// column group that failed to decode still appears, with no quantile
					// descriptors.
					descGroups.add(mcolhistogramGroup);
				}
				prevColGroup = curColGroup;
			}
			
			// isLastRow is shared with the multi-column frequency reader and must be false before
			// the next result set is walked, otherwise that walk would end before reading any row.
			isLastRow = false;
			DVNDADescGroup[] descGroup_array = new DVNDADescGroup[descGroups.size()];
			descGroups.copyInto(descGroup_array);
			return descGroup_array;
		}catch (DVNDAException ex) {
			throw ex;
		} catch (SQLException ex1) {
			String[] errorToken = { "SQLCODE=" + ex1.getErrorCode() + " "
					+ ex1.getMessage() };
			throw new DVNDAException(101005, errorToken);
		} finally {
			DVNDADB2Access.closeResultSet(rs);
		}
	}
    

    
    /**
     * Returns the newest STATSTIME in SYSIBM.SYSCOLDIST for the ANDed filter strings, formatted by
     * DVNDADB2Access.getTimestampString. It returns null when the maximum is null, which happens
     * when no row matches. The filter array must have at least one entry, because the last element
     * is appended unconditionally.
     */
    private String getLatestTimestamp(String[] filter) throws DVNDAException{
        String where = "";
        for (int i = 0; i < filter.length-1; i ++) {
            where += filter[i]+" AND ";
        }
        where += filter[filter.length-1];
        String query = "SELECT MAX(STATSTIME) FROM SYSIBM.SYSCOLDIST WHERE " + where;

        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
        Timestamp latestTimestamp = null;
        if (rs.next()) {
            latestTimestamp = rs.getTimestamp(1);
        }

        if (latestTimestamp == null) return null;
        return DVNDADB2Access.getTimestampString(latestTimestamp).toString();
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }
    }
   

     /**
      * Turns every frequency row into one attribute, numbered from 1, whose name is the decoded
      * value and whose value is the frequency. Two more attributes follow: a blank one and a
      * TIMESTAMP one. With three rows, attributes 1 to 3 hold values, 4 is blank and 5 holds the
      * timestamp. No rows yields null so that no empty descriptor is attached.
      */
     private DVNDADescriptor setColDistDesc(String query, String colType, int ccsid, int colLen, int colScale, boolean bitData, boolean fieldproc, boolean nullable) throws DVNDAException{
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
        
            DVNDADescriptor desc = new DVNDADescriptor("coldist");
            desc.setTitle("VALUE", "FREQUENCY");
            int i = 0;
            String timestamp = new String();
            while (rs.next()) {
                // The timestamp comes from the first row. Because the query sorts by FREQUENCYF
                // DESC, that is the STATSTIME of the most frequent value.
                if (++i == 1) timestamp = rs.getTimestamp("STATSTIME").toString();
                String value = rs.getString("COLVALUE").trim();
                // For VARCHAR columns, TYPE 'N' values are stored with a 2-byte offset prefix.
                // trimColvalue with 1 removes its 4 hex characters before decoding.
                if (colType.equals("VARCHAR") && (rs.getString("TYPE").trim().equals("N"))) value = trimColvalue(value, 1);
                float freq = rs.getFloat("FREQUENCYF");

                DVNDADescAttr attr = new DVNDADescAttr(i);
                // Field-procedure values are kept as the raw hex text. Other values are decoded
                // through convertHexValue. A value whose hex length does not match the declared
                // length is still used as the name and only traced.
                if (fieldproc){
                    attr.setAttrName(value.trim());
                }
                else {
                    String ss = convertHexValue(value, colType, ccsid, colLen, colScale, bitData, nullable).trim();
                    if(isValidHexValue(value, colType, colLen, nullable)){
	                    attr.setAttrName(ss);
	                }else{
	                	attr.setAttrName(ss);
	                	DVNTrace.write("APG take this value as invalided");
	                }
                }

                attr.setAttrValue(Float.toString(freq));
                desc.addDescAttr(attr);
                
            } 
            if ( i > 0) {
                DVNDADescAttr blankAttr = new DVNDADescAttr(i+1);
                blankAttr.setAttrName("");
                blankAttr.setAttrValue("");
                desc.addDescAttr(blankAttr);
                
                DVNDADescAttr timestampAttr = new DVNDADescAttr(i+2);
                timestampAttr.setAttrName("TIMESTAMP");
                timestampAttr.setAttrValue(timestamp);
                timestampAttr.setAttrType("1");//date type
                desc.addDescAttr(timestampAttr);
                return desc;
            }
            desc = null;
            return desc;
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }


    }

     
	/**
	 * Emits one histogram descriptor per row. Each copies every attribute of the section and fills
	 * those whose source is FREQUENCYF, QUANTILENO, LOWVALUE, HIGHVALUE, CARDF, TYPE or STATSTIME
	 * from the row. Attributes with any other source keep whatever value the section copy carries.
	 * LOWVALUE and HIGHVALUE are hex-decoded unless the column has a field procedure.
	 */
	private void setHistogramDesc(DVNDADescGroup histogramGroup,
			DVNDADescSection section, String query, String colType, int ccsid, int colLen, int colScale, boolean bitData, boolean fieldproc, boolean nullable)
			throws DVNDAException {
		ResultSet rs = inputConst.dbAccess.executeQuery(query);
		try {
			while (rs.next()) {
				DVNDADescriptor desc = new DVNDADescriptor("histogram");
				desc.setTitle("NAME", "VALUE");
				String value = rs.getString("QUANTILENO").trim();
				desc.setNameLabel("Quantile number: " + value + " ("
						+ rs.getTimestamp("STATSTIME").toString() + ")");
				Vector attrList = section.getAttrVec();
				DVNDADescAttr attr;
				for(int i = 0; i < attrList.size(); i++){
					attr = new DVNDADescAttr((DVNDADescAttr) attrList.get(i));
					String attrSource = attr.getAttrSource();
					if (attrSource.equals("FREQUENCYF")) {
						float freq = rs.getFloat("FREQUENCYF");
						attr.setAttrValue(freq+"");
					} else if (attrSource.equals("QUANTILENO")) {
						int quantileno = rs.getInt("QUANTILENO");
						attr.setAttrValue(quantileno+"");
					} else if (attrSource.equals("LOWVALUE")) {
						String lowvalue = rs.getString("LOWVALUE");
						if(!fieldproc){
							lowvalue = convertHexValue(lowvalue, colType, ccsid, colLen, colScale, bitData, nullable).trim();
	                    }
						attr.setAttrValue(lowvalue);
					} else if (attrSource.equals("HIGHVALUE")) {
						String highvalue = rs.getString("HIGHVALUE");
						if(!fieldproc){
							highvalue = convertHexValue(highvalue, colType, ccsid, colLen, colScale, bitData, nullable).trim();
	                    }
						attr.setAttrValue(highvalue);
					} else if (attrSource.equals("CARDF")) {
						float cardf = rs.getFloat("CARDF");
						attr.setAttrValue(cardf+"");
					} else if (attrSource.equals("TYPE")) {
						String type = rs.getString("TYPE");
						attr.setAttrValue(type);
					} else if (attrSource.equals("STATSTIME")) {
						Timestamp timestamp = rs.getTimestamp("STATSTIME");
						attr.setAttrValue(timestamp.toString());
					}
					
					desc.addDescAttr(attr);
				}
				histogramGroup.addDesc(desc);
				
				
			}
		} catch (SQLException ex) {
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DVNDAException(101005, errorToken);
		} finally {
			DVNDADB2Access.closeResultSet(rs);
		}

	}

	/**
	 * Reads consecutive rows of one multi-column histogram group from the caller's cursor, which
	 * must sit on the group's first row. Each quantile row becomes a descriptor with QUANTILENO,
	 * COLUMNGROUP, HIGHVALUE, LOWVALUE, CARDINALITY, FREQUENCY, TYPE, COLUMNS and TIMESTAMP
	 * attributes numbered 1 to 9. The attribute counter is reset for each row.
	 */
	private DVNDADescriptor[] setMcolHistogramDesc(DVNDADescGroup mcolhistogramGroup, ResultSet rs,
			int numcolumns, String groupcolno, DVNDADescGroup cols,
			String tbName, String tbCreator) throws DVNDAException{
		DVNDADescriptor[] colDesc = new DVNDADescriptor[numcolumns];
        int[] colno = new int[numcolumns];
        String[] colName = new String[numcolumns];
        String[] colType = new String[numcolumns];
        int[] colLen = new int[numcolumns];
		int[] colcharLen = new int[numcolumns];
        int[] colScale = new int[numcolumns];
        int[] ccsid = new int[numcolumns];
        boolean[] colBitData = new boolean[numcolumns];
        boolean[] colFldProc = new boolean[numcolumns];
        boolean[] nullable = new boolean[numcolumns]; 
        
        // A group whose hex column list does not yield exactly numcolumns column numbers, or names
        // a column missing from the table, adds a warning (101504 or 101505) and returns null. In
        // that case the cursor has not moved and the shared flags are untouched.
        if (!extractColno(groupcolno, colno)) {
        	 String warning_token[] = {Integer.toString(numcolumns), groupcolno};
             DVNDAGenXML.addWarning(101504, warning_token);
             return null;
        }
        
        for (int i = 0; i < numcolumns; i ++) {
            colDesc[i] = getColDescByColno(colno[i], cols);
            if (colDesc[i] == null) {
            	String warning_token[] = {groupcolno};
                DVNDAGenXML.addWarning(101505, warning_token);
            	return null;
            }
        }
        getColName(colDesc, colName, colType, ccsid, colLen, colcharLen, colScale, colBitData, colFldProc,tbName, tbCreator, nullable);

        // getGroupString expects at least two names. The query's NUMCOLUMNS>1 filter guarantees
        // that, so the label reads like "Multiple columns histogram(C1, C2)".
        mcolhistogramGroup.setGroupName("Multiple columns histogram"	+ getGroupString(colName));
            Vector descs = new Vector();
            String quantileno;
            float cardi;
            int i;
			try {
				String curGroupcolno = groupcolno;
				 i = 1;
				while (curGroupcolno.equals(groupcolno)) {
					
					DVNDADescriptor desc = new DVNDADescriptor("mcolhistogram");
					
					quantileno = rs.getString("QUANTILENO");
					desc.setTitle("NAME", "VALUE");
					desc.setNameLabel("Quantile number: " + quantileno + " ("
							+ rs.getTimestamp("STATSTIME").toString() + ")");
					DVNDADescAttr attr = new DVNDADescAttr(i);
					attr.setAttrName("QUANTILENO");
					attr.setAttrValue(quantileno);
					desc.addDescAttr(attr);
					i ++;
					attr = new DVNDADescAttr(i);
					attr.setAttrName("COLUMNGROUP");
					attr.setAttrValue(getGroupString(colName));
					desc.addDescAttr(attr);
					i ++;
					
					String highvalue = rs.getString("HIGHVALUE").trim();
					String[] high_value = new String[numcolumns];
					// The whole histogram group is abandoned with warning 101506 as soon as one
					// bound cannot be split into column values. Descriptors already built for
					// earlier quantiles are discarded.
					if (!extractColValue(highvalue, colType, ccsid, colLen, colcharLen, colScale, high_value, colBitData, colFldProc, nullable)) {
                    	
                    	String warning_token[] = {Integer.toString(numcolumns), highvalue};
                    	DVNDAGenXML.addWarning(101506, warning_token);
                        return null;
                    }
					attr = new DVNDADescAttr(i);
					attr.setAttrName("HIGHVALUE");
					attr.setAttrValue(getGroupString(high_value));
					desc.addDescAttr(attr);
					i ++;
					
					
					String lowvalue = rs.getString("LOWVALUE").trim();
					String[] low_value = new String[numcolumns];
					if (!extractColValue(lowvalue, colType, ccsid, colLen, colcharLen, colScale, low_value, colBitData, colFldProc, nullable)) {
                    	
                    	String warning_token[] = {Integer.toString(numcolumns), lowvalue};
                    	DVNDAGenXML.addWarning(101506, warning_token);
                        return null;
                    } 
					attr = new DVNDADescAttr(i);
					attr.setAttrName("LOWVALUE");
					attr.setAttrValue(getGroupString(low_value));
					desc.addDescAttr(attr);
					i ++;
					
					
					cardi = rs.getFloat("CARDF");
					attr = new DVNDADescAttr(i);
					attr.setAttrName("CARDINALITY");
					attr.setAttrValue(Float.toString(cardi));
					attr.setAttrType("4");//number
					desc.addDescAttr(attr);
					i ++;
					
					float freq = rs.getFloat("FREQUENCYF");
					attr = new DVNDADescAttr(i);
					attr.setAttrName("FREQUENCY");
					attr.setAttrValue(Float.toString(freq));
					desc.addDescAttr(attr);
					i ++;
					
					
					String type = rs.getString("TYPE").trim();
					attr = new DVNDADescAttr(i);
					attr.setAttrName("TYPE");
					attr.setAttrValue(type);
					desc.addDescAttr(attr);
					i ++;
					
					attr = new DVNDADescAttr(i);
					attr.setAttrName("COLUMNS");
					attr.setAttrValue(numcolumns+"");
					desc.addDescAttr(attr);
					i ++;
					
					String timestamp = rs.getString("STATSTIME");
					DVNDADescAttr timestampAttr = new DVNDADescAttr(i);
					timestampAttr.setAttrName("TIMESTAMP");
					timestampAttr.setAttrValue(timestamp);
					timestampAttr.setAttrType("1");//date type
					desc.addDescAttr(timestampAttr);
					 
					 // The reader advances the cursor itself to learn whether the next row still
					 // belongs to this group. At the end of data, the sentinel "finish" stops the
					 // loop and isLastRow tells the caller's loop to stop as well.
					 if(rs.next()){
	                	 curGroupcolno = rs.getString("COLGROUPCOLNOHEX");
	                 }
	                 else {
	       			        curGroupcolno = "finish";
	                    	isLastRow = true;
	                 }
	                 descs.add(desc);
	                 i = 1;
				}
				
			} catch (SQLException ex) {
				String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
						+ ex.getMessage() };
				throw new DVNDAException(101005, errorToken);

			}
			// If the cursor stopped on the first row of another group, that row is unread.
			// Clearing needCheckRsNext tells the caller to process it without calling rs.next()
			// again.
			if (!isLastRow)
            	needCheckRsNext = false;
            DVNDADescriptor[] desc_array = new DVNDADescriptor[descs.size()];
            descs.copyInto(desc_array);
            return desc_array;
    }
    
    /**
     * Drops numOfOffset 2-byte offsets, each 4 hex characters, from the front of a hex value. With
     * 2 offsets, "0008000CC1C2C3C4" becomes "C1C2C3C4". A value shorter than numOfOffset*4 throws
     * StringIndexOutOfBoundsException.
     */
    private static String trimColvalue(String originalValue, int numOfOffset) {
        return originalValue.substring(numOfOffset*4);
    }
    
    /**
     * Shared cursor handshake with isLastRow: false means the cursor already sits on an unread row
     * that the next loop iteration must use without calling rs.next().
     */
    private boolean needCheckRsNext = true;
    /**
     * Collects multi-column cardinality and frequency rows (TYPE 'C', 'F' and 'N', NUMCOLUMNS>1)
     * into one "ColGroup" group with one descriptor per column group. It uses the same
     * shared-cursor loop as setMcolHistogramGroup. Sorting by TYPE DESC places a group's 'N' rows
     * before its 'F' rows and its 'C' row last.
     */
    private DVNDADescGroup setMcoldistGroup(String tbName, String tbCreator, DVNDADescGroup cols) throws DVNDAException{
        ResultSet rs = null;
        try {
            DVNDADescGroup mcoldist = new DVNDADescGroup("ColGroup", "mcoldist");
            DVNDADescContent content = inputConst.descContentMap.getDescContent("mcoldist");
            DVNDADescSection section = content.getSectionBySource("SYSIBM.SYSCOLDIST");
            String[] filterWithTime = {"TBNAME='"+escapeLiteral(tbName)+"'", 
                                            "TBOWNER='"+escapeLiteral(tbCreator)+"'",
                                            "TYPE IN ('C', 'F', 'N')",
                                            "NUMCOLUMNS>1"};
            String[] orderby = {"NUMCOLUMNS, COLGROUPCOLNO, TYPE DESC, FREQUENCYF DESC"};
            String query = createQuery(section, filterWithTime, orderby);
            rs = inputConst.dbAccess.executeQuery(query);
            String prevColGroup = new String();
            String curColGroup = new String();
            int numcolumns;
            while (!isLastRow && (!needCheckRsNext || rs.next())) {
            	if(!needCheckRsNext)
            		needCheckRsNext = true;
            	
                curColGroup = rs.getString("COLGROUPCOLNOHEX").trim();//get the right column from the column group
                numcolumns = rs.getInt("NUMCOLUMNS");
                if (!curColGroup.equals(prevColGroup)) {
                    DVNDADescriptor mcoldistDesc = setMcoldistDesc(rs, numcolumns, curColGroup, cols, tbName, tbCreator);
                    if (mcoldistDesc != null) {
                        mcoldist.addDesc(mcoldistDesc);   
                    }
                }
                prevColGroup = curColGroup;
            }
            
            // isLastRow is reset before the histogram reader runs, because that reader's loop ends
            // immediately while the flag is still true.
            isLastRow = false;
            // For the v9 to v12 flags, all multi-column histogram groups hang under one extra
            // "Histogram" descriptor. That descriptor joins the ColGroup only when at least one
            // histogram group exists.
            if (inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12) {
            	DVNDADescriptor mcolHistogramDescriptor = new DVNDADescriptor("Histogram");
            	DVNDADescGroup[] histogramDescGroups = setMcolHistogramGroup(tbName, tbCreator, cols);
            	if(histogramDescGroups.length>0){
            		mcoldist.addDesc(mcolHistogramDescriptor);
            	}
            		for(int i = 0 ; i < histogramDescGroups.length ; i++){
            			mcolHistogramDescriptor.addDescGroup(histogramDescGroups[i]);
            		}
            	
            	return mcoldist;
            	
            }
            return mcoldist;
        
        } catch (DVNDAException ex) {
            throw ex;
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }

    }
    
    /**
     * Consumes every row of one column group, starting at the current cursor row, and builds a
     * single mcoldist descriptor. A 'C' row adds a CARDINALITY attribute with type "4". 'F' and
     * 'N' rows add an attribute named by the decoded value tuple, for example "(A, 12)", whose
     * value is the frequency. A blank attribute and a TIMESTAMP attribute, taken from the group's
     * first row, close the list.
     */
    private DVNDADescriptor setMcoldistDesc(ResultSet rs, int numcolumns, String groupcolno, DVNDADescGroup cols, String tbName, String tbCreator) throws DVNDAException{
        try {
            DVNDADescriptor desc = new DVNDADescriptor("mcoldist");
            desc.setTitle("VALUE", "FREQUENCY");

            int[] colno = new int[numcolumns];
            DVNDADescriptor[] colDesc = new DVNDADescriptor[numcolumns];
            String[] colName = new String[numcolumns];
            String[] colType = new String[numcolumns];
            int[] ccsid = new int[numcolumns];
            int[] colLen = new int[numcolumns];
            int[] colcharLen = new int[numcolumns];
            int[] colScale = new int[numcolumns];
            boolean[] colBitData = new boolean[numcolumns];
            boolean[] colFldProc = new boolean[numcolumns];
            boolean[] nullable = new boolean[numcolumns]; 
            
            // An unparseable column list or an unknown column number returns null before any row
            // is read. The caller then advances past this row and skips the group's other rows
            // through its prevColGroup comparison.
            if (!extractColno(groupcolno, colno)) {
               String warning_token[] = {Integer.toString(numcolumns), groupcolno};
               DVNDAGenXML.addWarning(101504, warning_token);
               return null;
            }
            for (int i = 0; i < numcolumns; i ++) {
                colDesc[i] = getColDescByColno(colno[i], cols);
                if (colDesc[i] == null) {
                	String warning_token[] = {groupcolno};
                    DVNDAGenXML.addWarning(101505, warning_token);
                   return null;
                }
            }
            getColName(colDesc, colName, colType, ccsid, colLen, colcharLen, colScale, colBitData, colFldProc,tbName, tbCreator, nullable);

            desc.setNameLabel("Multiple columns frequency distribution" + getGroupString(colName));
            String timestamp = rs.getTimestamp("STATSTIME").toString();
            String curGroupcolno = groupcolno;
            // The number of VARCHAR columns equals the number of offset prefixes that a TYPE 'N'
            // value carries, which getActualColLen and trimColvalue both rely on.
            int numOfOffset = getNumOfOffset(colType);
            
            int i = 1;
            while (curGroupcolno.equals(groupcolno)) {
                String groupcolvalue = rs.getString("COLVALUE");
                String[] colValue = new String[numcolumns];
                String type = rs.getString("TYPE").trim();
                if (type.equals("C")) {
                    float cardi = rs.getFloat("CARDF");
                    DVNDADescAttr attr = new DVNDADescAttr(i);
                    attr.setAttrName("CARDINALITY");
                    attr.setAttrValue(Float.toString(cardi));
                    attr.setAttrType("4");//number
                    desc.addDescAttr(attr);
               } else {

                   if (type.equals("F")){
                   
                       int totLen = 0;
                       for (int j=0; j<numcolumns; j++){
                           totLen += colLen[j];
                       }
                       
                       
                       // 'F' values are cut using the fixed hex widths that getColName computed. A
                       // value that cannot be split abandons the whole group with warning 101506.
                       if (!extractColValue(groupcolvalue, colType, ccsid, colLen, colcharLen, colScale, colValue, colBitData, colFldProc, nullable)) {
                    	   
                    	   String warning_token[] = {Integer.toString(numcolumns), groupcolvalue};
                           DVNDAGenXML.addWarning(101506, warning_token);
                           return null;
                       }
                   
                   }
                   // 'N' values carry variable VARCHAR lengths, so per-column lengths are
                   // recomputed from the offset prefix. The prefix is removed before splitting,
                   // and the same recomputed lengths serve as both byte length and hex width.
                   if (type.equals("N")) {
                       int[] actualColLen = getActualColLen(groupcolvalue, numOfOffset, colType, colLen);
                       if (!extractColValue(trimColvalue(groupcolvalue, numOfOffset), colType, ccsid, actualColLen, actualColLen, colScale, colValue, colBitData, colFldProc, nullable)) {
                    	   String warning_token[] = {Integer.toString(numcolumns), groupcolvalue};
                           DVNDAGenXML.addWarning(101506, warning_token);
                           return null;
                       }
                   }

                   
                   float freq = rs.getFloat("FREQUENCYF");
                   DVNDADescAttr attr = new DVNDADescAttr(i);
                   attr.setAttrName(getGroupString(colValue));
                   attr.setAttrValue(Float.toString(freq));
                   desc.addDescAttr(attr);
               } 

               // As in setMcolHistogramDesc, the cursor moves ahead to detect the end of this
               // group. Running out of rows sets isLastRow, and a row from another group is left
               // for the caller through needCheckRsNext.
               if (rs.next()) {
                   curGroupcolno = rs.getString("COLGROUPCOLNOHEX");
               }
               else {
               //don't call next
                	curGroupcolno = "finish";
                    isLastRow = true;                    
               }
               i ++;
            }
            if (!isLastRow)
            	needCheckRsNext = false;
            DVNDADescAttr blankAttr = new DVNDADescAttr(i);
            blankAttr.setAttrName("");
            blankAttr.setAttrValue("");
            desc.addDescAttr(blankAttr);
            
            DVNDADescAttr timestampAttr = new DVNDADescAttr(i+1);
            timestampAttr.setAttrName("TIMESTAMP");
            timestampAttr.setAttrValue(timestamp);
            timestampAttr.setAttrType("1");//date type
            desc.addDescAttr(timestampAttr);
            return desc;
        } catch (DVNDAException ex) {
            throw ex;
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } 

    }

    /**
     * Counts the columns whose type is exactly "VARCHAR". For the types VARCHAR, INTEGER, VARCHAR
     * the count is 2, which means two offsets precede the data in a TYPE 'N' value.
     */
    private static int getNumOfOffset(String[] colType) {
        int numOfOffset = 0;
        for (int i=0; i<colType.length; i++){
            if(colType[i].equals("VARCHAR")) numOfOffset++;
        }
        return numOfOffset;
    }
    
    /**
     * Derives each column's length within an offset-prefixed hex value. The prefix holds
     * numOfOffset 4-hex-character offsets, decoded through DVNDASQLTypes.getKeyInt and stored in
     * reverse order. Each VARCHAR length is its offset minus the running total, and other columns
     * keep colLen. If two VARCHARs decode to offsets 14 and 20 after the 8-character prefix, their
     * lengths are 6 and 6, and the total of 20 must equal the value length or error 101999 is
     * thrown.
     */
    private static int[] getActualColLen(String colvalue, int numOfOffset, String[] colType, int[] colLen) throws DVNDAException{
    
        int[] actualColLen = new int[colLen.length];
        int hexByteUnit = 2; //2 stands for two bytes one hex unit
        int curOffset = 0;
        int curTotLen = 0;
        int offsetIdx = 0;
        int totLen = colvalue.length();
        int[] offset = new int[numOfOffset];
        for (int i=0; i<numOfOffset; i++) {
            offset[numOfOffset-1-i] = Integer.parseInt(DVNDASQLTypes.getKeyInt(colvalue.substring(i*2*hexByteUnit,(i+1)*2*hexByteUnit),2));
        }
        
        curTotLen = numOfOffset * 2 * hexByteUnit;
        for (int i=0; i<actualColLen.length; i++) {
            if (colType[i].equals("VARCHAR")) {
                curOffset = offset[offsetIdx];
                actualColLen[i] = curOffset - curTotLen;
                offsetIdx++;
            }
            else {
                actualColLen[i] = colLen[i];
            }
            curTotLen += actualColLen[i];
        }
       
        if (curTotLen != colvalue.length()) {
            String[] errorToken = {"DVNDACatalogCenter::getActualColLen", "wrong length caculation"};
            throw new DVNDAException(101999, errorToken);
        }

        
        return  actualColLen;
    }
    
    
    /**
     * Joins names or values as "(a, b, c)". Callers always pass arrays with at least two elements,
     * because every multi-column query filters on NUMCOLUMNS>1.
     */
    private static String getGroupString(String[] s) {
        String group = new String();
        group += "("+s[0];
        for (int i = 1; i < s.length-1; i ++) {
            group += ", "+s[i];
        }
        group += ", "+s[s.length-1]+")";
        return group;
    }
    
    /**
     * Splits the hex COLGROUPCOLNO text into 4-character base-16 column numbers, so "00030005"
     * gives 3 and 5. Fewer numbers than the array length returns false. More numbers overflow the
     * array, and that exception, like any malformed hex, is traced and also returns false.
     */
    private static boolean extractColno(String groupcolno, int[] colno) {// 4 hex chars per column number
        try {
           int pos = 0;
           int idx = 0;
           while (pos < groupcolno.length()) {
               colno[idx++] = Integer.parseInt(groupcolno.substring(pos, pos+4), 16);
               pos += 4;
           }
           if (idx < colno.length) {
               return false;
           }
           return true;
        } catch (Exception ex) {
            DVNTrace.write("fail to extract colgroupcolno "+groupcolno+"(numcols="+colno.length);
            DVNTrace.writeException(ex);
            return false;
        }
    
    }
    
    
    /**
     * Linear search of the column group for a COLNO attribute equal to colno. It returns null and
     * writes a trace when the number is absent. A non-numeric COLNO throws NumberFormatException.
     */
    private static DVNDADescriptor getColDescByColno(int colno, DVNDADescGroup cols) {
        for (int i = 0; i < cols.getDescList().size(); i ++) {
            DVNDADescriptor col = (DVNDADescriptor)cols.getDescList().elementAt(i);
            String sequence = col.findAttrValueBySource("COLNO");
            if (sequence != null && Integer.parseInt(sequence) == colno) {
                return col;
            }
        }  
        
        DVNTrace.write("fail to getColDescByColno: can not find column desc with colno="+colno);
        return null;
    }
    
    /**
     * Fills the parallel per-column arrays that the hex splitters use. For field-procedure
     * columns, the length comes from SYSIBM.SYSFIELDS instead of SYSCOLUMNS. A CCSID that does not
     * parse leaves that slot at 0. colcharLen is the hex width: 2 per byte, so CHAR(5) gives 10; a
     * DECIMAL of length 7 gives 2*(7/2+1)=8. A nullable column adds 2, giving 12 for a nullable
     * CHAR(5).
     */
    private void getColName(DVNDADescriptor[] colDesc, String[] colName, String[] colType, int[] ccsid, int[] colLen, int[] colcharLen, int[] colScale, boolean[] colBitData, boolean[] colFldProc, String tbName, String tbCreator, boolean[] nullable) throws DVNDAException{
        for (int idx = 0; idx < colDesc.length; idx ++) {
            colName[idx] = colDesc[idx].findAttrValueBySource("NAME");
            colType[idx] = (String)colDesc[idx].findAttrValueBySource("COLTYPE");
                
            int len = Integer.parseInt(colDesc[idx].findAttrValueBySource("LENGTH"));
            colScale[idx] = Integer.parseInt(colDesc[idx].findAttrValueBySource("SCALE")); 
            
            String fieldproc = colDesc[idx].findAttrValueBySource("FLDPROC");
            String ccsidstring = colDesc[idx].findAttrValueBySource("CCSID");
            int ccsidInt=0;
            try
            {
            	ccsidInt = Integer.parseInt(ccsidstring);
            	ccsid[idx] = ccsidInt;
            }
            catch(Exception e)
            {
            
            	
            }
           
            
            
            if (fieldproc != null && fieldproc.compareTo("Y")==0) {
                String query = "SELECT LENGTH FROM SYSIBM.SYSFIELDS WHERE TBCREATOR=" + "'" + escapeLiteral(tbCreator) + "'" + " AND TBNAME=" + "'" + escapeLiteral(tbName) + "'" + " AND NAME=" + "'" + escapeLiteral(colName[idx]) + "'";
                ResultSet rs = null;
                try {
                
                     rs = inputConst.dbAccess.executeQuery(query);
                     // The result of rs.next() is not checked, so the column must have a SYSFIELDS
                     // row for getInt to succeed.
                     rs.next();
                          len = rs.getInt(1);

                } catch (SQLException ex) {
                    String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
                    throw new DVNDAException(101005, errorToken);
                } finally {
                    DVNDADB2Access.closeResultSet(rs);
                }
                
                colFldProc[idx] = true;
            }
            else {
                colFldProc[idx] = false;
            }
            nullable[idx] = colDesc[idx].findAttrValueBySource("NULLS").equals("Y")? true : false;
            colLen[idx] = len;
            colcharLen[idx] = len;
            
            //hex length: two chars per byte, DECIMAL uses two chars per packed byte (len/2+1 bytes)
            if(colType[idx].compareTo("DECIMAL") != 0) colcharLen[idx] *= 2;
            else colcharLen[idx] = 2 * (len / 2 + 1);
            
            if(nullable[idx]) colcharLen[idx] += 2;
            
            colBitData[idx] = isBitData(colDesc[idx].findAttrValueBySource("FOREIGNKEY"));
        }
    }
    
    /**
     * Walks the concatenated hex value column by column, slicing colcharLen characters each time.
     * Non-field-procedure slices are decoded through convertHexValue, and a slice failing the
     * length check is only traced. Field-procedure slices stay raw. The walk stops when either the
     * columns or the characters run out, so a short value leaves trailing entries null yet still
     * returns true.
     */
    private static boolean extractColValue(String groupcolvalue, String[] colType, int[] ccsid, int[] colLen, int[] colcharLen, int[] colScale, String[] colValue, boolean[] colBitData, boolean[] colFldProc, boolean[] nullable) {
        try {
            int idx = 0;
            int pos = 0;
           
            while (idx < colType.length && pos < groupcolvalue.length()) {
                try{
                if (!colFldProc[idx]) {
                    String hex = groupcolvalue.substring(pos, pos+colcharLen[idx]);
                    colValue[idx] = convertHexValue(groupcolvalue.substring(pos, pos+colcharLen[idx]), colType[idx], ccsid[idx], colLen[idx], colScale[idx], colBitData[idx], nullable[idx]).trim();
                    
                    if(!isValidHexValue(hex, colType[idx], colLen[idx], nullable[idx])){
                    	DVNTrace.write("groupcolvalue is invalide hex value :");
                    	DVNTrace.write("groupcolvalue= "+groupcolvalue);
                    	DVNTrace.write("pos "+pos);
                    	DVNTrace.write("colLen[idx] "+colLen[idx]);
                    	DVNTrace.write("idx "+idx);
                    	DVNTrace.write("colType[idx] "+colType[idx]);
                    	DVNTrace.write("invalide value is converted to : "+colValue[idx]);
                    }
                }
                else {
                    // A field-procedure slice running past the end is only traced. Its value stays
                    // null and pos still advances, which ends the walk on the next check.
                    try{
                        colValue[idx] = groupcolvalue.substring(pos, pos+colcharLen[idx]);
                    }catch (StringIndexOutOfBoundsException obex) {
                    	
                    		DVNTrace.write("groupcolvalue "+groupcolvalue);
                    		DVNTrace.write("pos "+pos);
                    		DVNTrace.write("collen[idx] "+colLen[idx]);
                    		DVNTrace.write("colcharlen[idx] "+colcharLen[idx]);
                    		DVNTrace.write("idx "+idx);
                    		DVNTrace.write("colType[idx] "+colType[idx]);
                    		DVNTrace.writeException(obex);
                        
                      }
                }
                pos += colcharLen[idx];
                
                idx ++;
            
                }catch (StringIndexOutOfBoundsException obex) {
                	DVNTrace.write("groupcolvalue "+groupcolvalue);
                	DVNTrace.write("pos "+pos);
                	DVNTrace.write("colLen[idx] "+colLen[idx]);
                	DVNTrace.write("idx "+idx);
                	DVNTrace.write("colType[idx] "+colType[idx]);
                	DVNTrace.writeException(obex);
                	return false;
                  }
            }
           
            return true;
        } catch (Exception ex) {
            DVNTrace.write("fail to extractColValue "+groupcolvalue);
            DVNTrace.writeException(ex);
            return false;
        }
    
    }
    
    /**
     * Runs one query and writes row i into the group's i-th descriptor, creating that descriptor
     * only when it does not exist yet. Calling it twice on one group therefore merges two catalog
     * tables row by row, as setTbPartGroup does. Exceptions other than SQLException become error
     * 101999.
     */
    private void setDescGroup(DVNDADescGroup group, String[] filter, String[] order, DVNDADescSection section) throws DVNDAException{
        String query = createQuery(section, filter, order);
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
            
            int i = 0;
            
            while (rs.next()) {
                DVNDADescriptor desc = group.getDescByIdx(i);
                if (desc == null) {
                    desc = new DVNDADescriptor(group.getDescName());
                    group.addDescByIdx(desc, i);    //add the new desc so it can be found by idx later
                }
                setDescAttr(desc, rs, section);
                i ++;
            } 
        
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } catch (Exception ex) {
            DVNTrace.write("fail to setDescGroup "+group.getGroupName());
            DVNTrace.writeException(ex);
            String[] errorToken = {"DVNDACatalogCenter::setDescGroup", ex.getMessage()};
            throw new DVNDAException(101999, errorToken);
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }


    }
    
    /**
     * Fills one descriptor from the first row only. When no row matches, the descriptor is marked
     * empty and warning 101507 lists the filter strings, except for the
     * SYSIBM.DSN_OBJECT_RUNTIME_INFO section. That section's filters still run, but an absent row
     * leaves the descriptor unmarked and adds no warning.
     */
    private void setDesc(DVNDADescriptor desc, String[] filter, String[] order, DVNDADescSection section) throws DVNDAException{
        String query = createQuery(section, filter, order);
        ResultSet rs = inputConst.dbAccess.executeQuery(query);
        try {
           if (rs.next()) {
                setDescAttr(desc, rs, section);
                return;
            } else{
            	//no warning when runtime info is absent
            	if(!section.getSourceName().equals("SYSIBM.DSN_OBJECT_RUNTIME_INFO")){
            		desc.setEmpty();
            		String table = new String();
            		for (int i = 0; i < filter.length; i ++) {
            			table += filter[i]+" ";
            		}
            		String warning_token[] = {table};
            		DVNDAGenXML.addWarning(101507, warning_token);
            	}
            }
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } catch (DVNDAException ex) {
            DVNTrace.write("fail to setDesc "+desc.getName());
            DVNTrace.writeException(ex);
            throw ex;
        } finally {
            DVNDADB2Access.closeResultSet(rs);
        }


    }
    
    /**
     * Copies each section attribute into the descriptor in section order. Derived attributes are
     * not read from the row; only one named EXPLAINTIME receives a value, the input timestamp with
     * date type "1". A null catalog value becomes "". Values starting with "-1", except LOW2KEY
     * and HIGH2KEY, are replaced by getDefaultValue. Sources ending in "F" are reformatted as
     * floats.
     */
    private void setDescAttr(DVNDADescriptor desc, ResultSet rs, DVNDADescSection section) throws DVNDAException{
        try {
            Vector attrVec = section.getAttrVec();
            for (int i = 0; i < attrVec.size(); i ++) {
                DVNDADescAttr attr = (DVNDADescAttr)attrVec.elementAt(i);
                DVNDADescAttr descAttr = new DVNDADescAttr(attr);
                if (descAttr.isDerived()) {
                    if (descAttr.getAttrName().equals("EXPLAINTIME")) { //for derived attr, so far, only EXPLAINTIME keeps default value here
                        descAttr.setAttrValue(inputConst.javaTimestamp);
                        descAttr.setAttrType("1");//date type
                    }
                    desc.addDescAttr(descAttr);
                    continue;
                }
                String attrValue = rs.getString(descAttr.getAttrSource());
                if (attrValue != null) {
                    attrValue = attrValue.trim();
                }else {
                	attrValue = "";
                	DVNTrace.write("colname:"+descAttr.getAttrSource()+" is NULL.....");
                }
                if (descAttr.getAttrName().equals("TIMESTAMP")) {
                    descAttr.setAttrType("1");//date type
                    // Leading zeros are stripped before the comparison, so a catalog timestamp
                    // such as "0001-01-01-00.00.00" reads as "1-01-01..." and marks the whole
                    // descriptor as default.
                    if (delPreZero(attrValue).startsWith("1-01-01")) {
                        desc.setDefaultDesc();
                    }
                }
                String attrSource = attr.getAttrSource();
        		//get default stat for negative number but not for LOW2KEY/HIGH2KEY.
                if (attrValue.startsWith("-1") && !attrSource.equals("LOW2KEY") && !attrSource.equals("HIGH2KEY")) {
                    attrValue = getDefaultValue(desc.getName(), descAttr); //add some default stat to the corresponding descs
                }
                if(attrSource.endsWith("F")){//all column ends up with 'F' indicate floating type. should be printed reasonably
                	attrValue = DVNDADescAttr.getFormattedFloatValue(attrValue);
                }
                descAttr.setAttrValue(attrValue);
                desc.addDescAttr(descAttr);
            }

        
        } catch (SQLException ex) {
            String[] errorToken = {"SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()};
            throw new DVNDAException(101005, errorToken);
        } catch (Exception ex) {
            DVNTrace.write("fail to setDescAttr "+desc.getName());
            DVNTrace.writeException(ex);
            String[] errorToken = {"DVNDACatalogCenter::setDescAttr", ex.getMessage()};
            throw new DVNDAException(101999, errorToken);
        }


    }
    
    /**
     * Maps a descriptor kind and attribute source to a fixed replacement text ending in
     * "(default)", for example "10000(default)" for a table's CARDF. It sets attribute type "2"
     * only when a replacement exists. Unlisted combinations return "", so their negative statistic
     * is shown blank.
     */
    private static String getDefaultValue(String descName, DVNDADescAttr attr) {
        String attrSource = attr.getAttrSource();
        String defaultValue = new String("");
        if (descName.equals("table")) {
            if (attrSource.equals("CARDF")) {
                defaultValue = "10000(default)";
            } 
            else if (attrSource.equals("NPAGES")) {
                defaultValue = "501(default)";
            }
        }
        else if (descName.equals("column")) {
            if (attrSource.equals("COLCARDF")) {
                defaultValue = "25(default)";
            } 
        }
        else if (descName.equals("index")) {
            if (attrSource.equals("FIRSTKEYCARDF")) {
                defaultValue = "25(default)";
            } 
            else if (attrSource.equals("FULLKEYCARDF")) {
                defaultValue = "25(default)";
            } 
            else if (attrSource.equals("NLEAF")) {
                defaultValue = "34(default)";
            } 
            else if (attrSource.equals("NLEVELS")) {
                defaultValue = "2(default)";
            } 
        }
        else if (descName.equals("table_function")) {
            if (attrSource.equals("CARDINALITY")) {
                defaultValue = "10000(default)";
            } 
            else if (attrSource.equals("INITIAL_INSTS")) {
                defaultValue = "40000(default)";
            } 
            else if (attrSource.equals("INITIAL_IOS")) {
                defaultValue = "0(default)";
            } 
            else if (attrSource.equals("INSTS_PER_INVOC")) {
                defaultValue = "4000(default)";
            } 
            else if (attrSource.equals("IOS_PER_INVOC")) {
                defaultValue = "0(default)";
            } 
        }
        else if (descName.equals("tablespace")) {
            if (attrSource.equals("NACTIVEF")) {
                defaultValue = "501(default)";
            }
        }
        else if (descName.equals("tablepart")) {
            if (attrSource.equals("CARDF")) {
                defaultValue = "10000(default)";
            } 
            else if (attrSource.equals("NPAGES")) {
                defaultValue = "501(default)";
            }
        }
        if (defaultValue.length() > 0 ) // mark the value as a default
        	attr.setAttrType("2");
        return defaultValue;

    }

    /**
     * Decodes a hex catalog value through DBEncoding for the column's type, CCSID, length, scale,
     * bit-data and null settings, then XML-escapes the result. Any exception is traced and the
     * original hex text is returned, so callers always receive a displayable string.
     */
    public static String convertHexValue(String hex, String colType, int ccsid, int colLen, int colScale, boolean bitData, boolean nullable) {        
    	try {
            String value = DBEncoding.convertHexValue(hex, colType, ccsid, colLen, colScale, bitData, nullable);
            value = replaceIllegalChar(value);
            return value;        
    	}catch (Exception ex) {
    		DVNTrace.write("convert HEX error:");
    		if(hex != null && colType != null ){
    			DVNTrace.write("HEX: " + hex+"\tTYPE: "+colType);
    		}
    		DVNTrace.writeException(ex);
    		return hex;
    	}

    }
  
    /**
     * This escapes the five XML special characters in decoded values, for example "a<b" becomes
     * "a&lt;b".
     */
    static String replaceIllegalChar(String str) {
        // Each input character is examined once, so the ampersand inside an entity this method
        // emits is never escaped again.
        String newstr = new String();
        char[] chs = str.toCharArray();
        for (int i = 0; i < chs.length; i ++) {
            Character ch = new Character(chs[i]);
            String s = ch.toString();
            if (s.equals(">")) {
                s = "&gt;";
            }
            else if (s.equals("<")) {
                s = "&lt;";
            }
            else if (s.equals("'")) {
                s = "&apos;";
            }
            else if (s.equals("\"")) {
                s = "&quot;";
            }
            else if (s.equals("&")) {
                s = "&amp;";
            }
            newstr = newstr+s;
        }
        

        return newstr;
    }
        
    /**
     * Builds "SELECT cols FROM source WHERE f1 AND f2 ORDER BY o1, o2" from a section. Derived
     * attributes are left out of the select list. When the last attribute is derived, the trailing
     * ", " is cut instead; attributes NAME, CARDF and derived EXPLAINTIME give "NAME, CARDF ".
     * Both filter and order need at least one entry, because their last elements are appended
     * without a length check.
     */
    private static String createQuery(DVNDADescSection section, String[] filter, String[] order) {
        Vector attrVec = section.getAttrVec();
        String select = "";
        DVNDADescAttr attr = null;
        for (int i = 0; i < attrVec.size()-1; i ++) {
            attr = (DVNDADescAttr)attrVec.elementAt(i);
            if (!attr.isDerived()) {
                select += getSelectFormat(attr.getAttrSource())+", ";
            }
        }
        attr = (DVNDADescAttr)attrVec.elementAt(attrVec.size()-1);
        if (attr.isDerived()) {
            select = select.substring(0,select.length()-2)+" ";
        }
        else {
            select += getSelectFormat(attr.getAttrSource());
        }
        
        String where = "";
        for (int i = 0; i < filter.length-1; i ++) {
            where += filter[i]+" AND ";
        }
        where += filter[filter.length-1];
        
        
        String orderby = "";
        for (int i = 0; i < order.length-1; i ++) {
            orderby += order[i]+", ";
        }
        orderby += order[order.length-1];
        
        String query = "SELECT " + select + " FROM " + section.getSourceName() + " WHERE " + where + " ORDER BY " + orderby;
        return query;    
    }
    
    /**
     * Hex-typed statistic columns are selected as HEX(col) under their own name, so rs.getString
     * returns hex text for the decoders. COLGROUPCOLNO is aliased COLGROUPCOLNOHEX, which is the
     * name the multi-column loops read.
     */
    private static String getSelectFormat(String column)
    {
        if (column.equals("COLVALUE") || column.equals("HIGH2KEY") || column.equals("HIGHVALUE") || column.equals("LOWVALUE") || column.equals("LOW2KEY")) {
            column = "HEX("+column+") "+column;
        }
        if (column.equals("COLGROUPCOLNO")){
            column = "HEX("+column+") "+column+"HEX";
        }
        
        return column;
    
    }
    
    /**
     * Doubles each single quote so that a value can sit inside a quoted SQL literal; "it's"
     * becomes "it''s". A null stays null, and string concatenation then renders it as the text
     * null.
     */
    private static String escapeLiteral(String s) {
        return s == null ? null : s.replace("'", "''");
    }
    
    /**
     * Strips leading '0' characters: "0001-01-01" becomes "1-01-01". An empty or all-zero string
     * returns "0".
     */
    private static String delPreZero(String s) {
        int i = 0;
        while (i< s.length() && s.charAt(i) == '0'){
            i++;
        }
        if (i == s.length()) {
            return "0";
        }
        return s.substring(i);
    }
    
    /**
     * True only for a trimmed value equal to "B" or DVNDATbConst.BITDATA_VAL_E. A null or any
     * other value gives false.
     */
    private static boolean isBitData(String s) {
        boolean b = false;
        if(s!=null) s = s.trim();
        if (s != null && (s.equals("B") || s.equals(DVNDATbConst.BITDATA_VAL_E))) {
            b = true;
        }
        return b;
    }
        
    /**
     * Checks that a hex value has the length expected for the declared column length, with 2 more
     * characters when nullable. A DECIMAL of length 7 expects 2*(7/2+1)=8 characters, or 10 when
     * nullable. A non-null CHAR(5) expects 10 characters, or 12 when nullable.
     */
    private static boolean isValidHexValue(String value, String colType, int colLen, boolean nullable){
    	if(colType.equals("DECIMAL")){
    		if(nullable){
    			if(value.length() == 2*((colLen/2+1)+1)) return true;
    			else return false;
    		}
    		
    		if(value.length() == 2*(colLen/2+1)) return true;
    			else return false;
    	}else{
	    	if(nullable){
				if(value.length() == 2*(colLen+1)) return true;
				else return false;
			}
	    	
	    	if(value.length() == 2*colLen) return true;
				else return false;
    	}
    	
    }
    
    /**
     * Empties all three caches. isLastRow and needCheckRsNext are not reset here.
     */
    void clean(){
        tableDescHash.clear();
    	tableKeyVec.removeAllElements();
        tableFuncDescHash.clear();
    }

    /**
     * Table descriptors keyed by table name plus creator, filled by putTableDesc and
     * getXMLTableDesc and read by getTableDesc.
     */
    private Hashtable tableDescHash = new Hashtable();
    /**
     * String[2] {name, creator} entries from the plan table that putTableDesc iterates.
     */
    private Vector tableKeyVec = new Vector();
    /**
     * Table-function descriptors keyed by routine id plus correlation name.
     */
    private Hashtable tableFuncDescHash = new Hashtable();
    /**
     * Set by the multi-column readers when the shared result set is exhausted, so the outer group
     * loop stops without calling rs.next() again. It must be reset to false before the next such
     * walk starts.
     */
    private boolean isLastRow = false;

    private DVNDAInputConst inputConst;
}
