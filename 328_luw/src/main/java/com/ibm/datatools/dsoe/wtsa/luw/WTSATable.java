package com.ibm.datatools.dsoe.wtsa.luw;

import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.TableSpaceInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.ViewInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Read-only view of one analyzed table together with its recommendation and conversion scripts.
 */
public interface WTSATable
{
    public boolean isFact();
    
    public boolean isDimension();
    
    public boolean isValid();

    public List<WTSATable> getDimensionTables();

    public TAMTable getTamTable();

    public WSATable getWSATable();

    public String getTabName();

    public String getTabSchema();

    /**
     * Values returned by getCurrentOrganization and getRecommendOrganization use 0 for ROW and 1
     * for COLUMN.
     */
    public long getCardinality();
    
    public double getCumulativeTotalCost();    

    /**
     * Dimension table number
     * 
     * @return
     */
    public int getReferenceCount();

    public Collection<Integer> getRelatedStmtIDs();

    /**
     * Number of related IUD statements
     * 
     * @return
     */
    public int getRelatedIUDMStmtCount();

    /**
     * Current organization, 0 implies ROW organization, 1 implies COLUMN organization
     * 
     * @return
     */
    public int getCurrentOrganization();

    /**
     * Recommended organization, 0 implies ROW organization, 1 implies COLUMN organization
     * 
     * @return
     */
    public int getRecommendOrganization();

    /**
     * Reason description
     * 
     * @return
     */
    public String getReason();

    /**
     * Whether a change of organization is recommended for this table.
     */
    public boolean isRecommend();

    /**
     * ALTER scripts to do the organization for the table
     * 
     * @return
     */
    public List<String> getConversionScript();

    /**
     * DROP scripts before conversion scripts. Currently, it partially support view.
     * 
     * @return
     */
    public List<String> getPreConversionScript();

    /**
     * rename and recreate table, re-create indexes, partition, constraints or triggers for column
     * organizated tables scripts after conversion scripts.
     * 
     * @return
     */
    public List<String> getPostConversionScript();

    /**
     * get detailed warnings of table, e.g. has triggers, generate column, lob column, primary RI
     * chain other than self referencing
     * 
     * @return
     */
    public HashSet<String> getWarnings();

    /**
     * Views that depend on the table
     * 
     * @return
     */
    public List<ViewInfo> getViewsDepOnTable();

    /**
     * Add a dimension table
     * 
     * @param dimensionTable
     */
    public void addDimensionTable(WTSATable dimensionTable);
    
    /**
     * Get All Fact Tables
     * @return
     */
    public List<WTSATable> getFactTables();
    
    /**
     * Get The TableSpace Information
     * @return
     */
    public TableSpaceInfo getTableSpaceInfo(int key);
}
