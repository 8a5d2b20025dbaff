/*
 * Getter-only view of a column: table name and schema, column id and name, statement and qblock
 * lists, the merge name and a local flag.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import java.util.ArrayList;

public interface WorkloadTabColumn
{


    public String getTableName();

    public String getTableSchema();

    public ArrayList<Integer> getStmtList();

    public ArrayList<Integer[]> getQblocks();

    public int getColID();
    
    public String getColName();
    
    public String getOldViewColName4Merge();
    
    public boolean isLocalColumn();

   }
