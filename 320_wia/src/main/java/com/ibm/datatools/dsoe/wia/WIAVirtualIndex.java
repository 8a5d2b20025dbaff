package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Defines a virtual index
 * 
 * 
 */
public class WIAVirtualIndex
{

    /**
     * These defaults are used when a setter is never called. They are FREEPAGE 0, PCTFREE 10,
     * cluster ratio 0.5, not unique and not clustering, and all of them pass validateInput.
     */
    private static int DEFAULT_FREEPAGE = 0;

    private static int DEFAULT_FCPTFREE = 10;

    private static double DEFAULT_CLUSTERRATIO = 0.5;

    private static boolean DEFAULT_ISCLUSTERING = false;

    private static boolean DEFAULT_ISUNIQUE = false;

    private String tableCreator;

    private String tableName;

    private String creator;

    private String name;

    private double firstKeyCard;

    private double fullKeyCard;

    private WIAVirtualIndexKey[] keys;

    private int freepage = DEFAULT_FREEPAGE;

    private int pctfree = DEFAULT_FCPTFREE;

    private boolean isUnique = DEFAULT_ISUNIQUE;

    private double clusterRatio = DEFAULT_CLUSTERRATIO;

    /**
     * -1 marks statistics that have not been set. validateInput accepts -1 and any value of 0 or
     * more for leaf pages and levels.
     */
    private int leafPages = -1;

    private int levels = -1;

    /**
     * -1 means no page size was given. Otherwise only 4, 8, 16 or 32 pass validation.
     */
    private int pageSize = -1;

    private boolean isClustering = DEFAULT_ISCLUSTERING;

    /**
     * Gets the first key cardinality for this index.
     * 
     * @return first key cardinality for the index.
     */
    public double getFirstKeyCard()
    {
        return firstKeyCard;
    }

    /**
     * Sets the first key cardinality for this index.
     * 
     * @param firstKeyCard
     *            first key cardinality for the index.
     */
    public void setFirstKeyCard(double firstKeyCard)
    {
        this.firstKeyCard = firstKeyCard;
    }

    /**
     * Gets the full key cardinality for this index.
     * 
     * @return full key cardinality for the index.
     */
    public double getFullKeyCard()
    {
        return fullKeyCard;
    }

    /**
     * Sets the full key cardinality for this index.
     * 
     * @param fullKeyCard
     *            full key cardinality for the index.
     */
    public void setFullKeyCard(double fullKeyCard)
    {
        this.fullKeyCard = fullKeyCard;
    }

    /**
     * Gets the creator of the index.
     * 
     * @return creator of the index.
     */
    public String getCreator()
    {
        return creator;
    }

    /**
     * Sets the creator of the index.
     * 
     * @param creator
     *            creator of the index.
     */
    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    /**
     * Gets the name of the index.
     * 
     * @return name of the index.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name of the index.
     * 
     * @param name
     *            name of the index.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets the table creator of the index.
     * 
     * @return table creator of the index.
     */
    public String getTableCreator()
    {
        return tableCreator;
    }

    /**
     * Sets the table creator of the index.
     * 
     * @param tableCreator
     *            table creator of the index.
     */
    public void setTableCreator(String tableCreator)
    {
        this.tableCreator = tableCreator;
    }

    /**
     * Gets the table name of the index.
     * 
     * @return table name of the index.
     */
    public String getTableName()
    {
        return tableName;
    }

    /**
     * Sets the table name of the index.
     * 
     * @param tableName
     *            table name of the index.
     */
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    /**
     * Gets the index key columns.
     * 
     * @return index key columns.
     */
    public WIAVirtualIndexKey[] getKeys()
    {
        return keys;
    }

    /**
     * Sets the index key columns.
     * 
     * @param keys
     *            the index key columns.
     */
    public void setKeys(WIAVirtualIndexKey[] keys)
    {
        this.keys = keys;
    }

    /**
     * Gets the free pages for this index.
     * 
     * @return free pages for the index.
     */
    public int getFreepage()
    {
        return freepage;
    }

    /**
     * Sets the free pages for this index.
     * 
     * @param freepage
     *            free pages for the index.
     */
    public void setFreepage(int freepage)
    {
        this.freepage = freepage;
    }

    /**
     * Gets the free space for this index.
     * 
     * @return free space for the index.
     */
    public int getPctfree()
    {
        return pctfree;
    }

    /**
     * Sets the free space for this index.
     * 
     * @param pctfree
     *            free space for the index.
     */
    public void setPctfree(int pctfree)
    {
        this.pctfree = pctfree;
    }

    /**
     * Checks if this index is unique.
     * 
     * @return <code>true</code> if the index is unique, otherwise <code>false</code>.
     */
    public boolean isUnique()
    {
        return isUnique;
    }

    /**
     * Sets this index to be unique or not unique.
     * 
     * @param isUnique
     *            <code>true</code> to set index unique index.
     */
    public void setUnique(boolean isUnique)
    {
        this.isUnique = isUnique;
    }

    /**
     * Checks that the required names and keys are set and that the numeric attributes are in range.
     * 
     * @throws InvalidConfigurationException
     *             if an attribute is missing or invalid.
     */
    public void validateInput() throws InvalidConfigurationException
    {
        // Checks run in a fixed order and stop at the first failure, so only one attribute is
        // reported per call. For a null field, the message's value argument is itself null.
        if (tableCreator == null)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {tableCreator, "TableCreator"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (tableName == null)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {tableName, "TableName"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (creator == null)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {creator, "IndexCreator"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (name == null)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {name, "IndexName"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (keys == null)
        {
            // The keys array is only checked for null. An empty array passes here but produces an
            // empty column list in getDDL.
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new Object[] {keys, "Keys"});
            throw new InvalidConfigurationException(null, msg);
        }
        // FREEPAGE must be from 0 to 255 and PCTFREE from 0 to 99. For example, a PCTFREE of 100
        // is rejected.
        if (freepage < 0 || freepage > 255)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(freepage),
                                                                                             "FREEPAGE"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (pctfree < 0 || pctfree > 99)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(pctfree),
                                                                                             "PCTFREE"});
            throw new InvalidConfigurationException(null, msg);
        }
        // The cluster ratio is checked against 0 to 100, while its default is 0.5. A value like
        // 0.95 and one like 95 both pass.
        if (clusterRatio < 0 || clusterRatio > 100)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(clusterRatio),
                                                                                             "CLUSTERRATIO"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (leafPages < -1)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(leafPages),
                                                                                             "NLEAF"});
            throw new InvalidConfigurationException(null, msg);
        }
        if (levels < -1)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(levels),
                                                                                             "NLEVELS"});
            throw new InvalidConfigurationException(null, msg);
        }

        if (pageSize != -1 && pageSize != 4 && pageSize != 8 && pageSize != 16 && pageSize != 32)
        {
            OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_CONFIG_PARA, new String[] {String.valueOf(pageSize),
                                                                                             "PAGESIZE"});
            throw new InvalidConfigurationException(null, msg);
        }
    }

    /**
     * Builds the CREATE INDEX statement for this index after validating its attributes.
     * 
     * @return the CREATE INDEX statement.
     * @throws InvalidConfigurationException
     *             if an attribute is missing or invalid.
     */
    public String getDDL() throws InvalidConfigurationException
    {
        // Validation runs first, so every name and the keys array are non-null before they are
        // quoted below. Individual key entries and their ordering are not checked and would throw
        // NullPointerException if null.
        validateInput();

        StringBuffer ddl = new StringBuffer();
        if (isUnique)
        {
            ddl.append("CREATE UNIQUE INDEX ");
        }
        else
        {
            ddl.append("CREATE INDEX ");
        }
        // Each identifier is wrapped in double quotes as given, with no escaping, so the names
        // keep their exact case.
        ddl.append("\"" + creator + "\"");
        ddl.append(".");
        ddl.append("\"" + name + "\"");
        ddl.append(" ON ");
        ddl.append("\"" + tableCreator + "\"");
        ddl.append(".");
        ddl.append("\"" + tableName + "\"");
        ddl.append(" ( ");
        // Example: keys C1 ASC and C2 DESC give ( "C1" ASC, "C2" DESC). The comma goes between
        // keys only, never after the last one.
        for (int i = 0; i < keys.length; i++)
        {
            ddl.append("\"" + keys[i].getColumnName() + "\"");
            ddl.append(" ");
            ddl.append(keys[i].getOrdering().toString());
            if (i < keys.length - 1)
            {
                ddl.append(", ");
            }
        }
        // Only FREEPAGE and PCTFREE are added to the statement. The cluster ratio, leaf pages,
        // levels, page size and clustering flag are validated but never written.
        ddl.append(")");
        ddl.append(" FREEPAGE ");
        ddl.append(freepage);
        ddl.append(" PCTFREE ");
        ddl.append(pctfree);
        return ddl.toString();
    }

    /**
     * Gets the cluster ratio.
     * 
     * @return cluster ratio.
     */
    public double getClusterRatio()
    {
        return clusterRatio;
    }

    /**
     * Sets the cluster ratio.
     * 
     * @param clusterRatio
     */
    public void setClusterRatio(double clusterRatio)
    {
        this.clusterRatio = clusterRatio;
    }

    /**
     * Gets the number of leaf pages.
     * 
     * @return the number of leaf pages.
     */
    public int getLeafPages()
    {
        return leafPages;
    }

    /**
     * Sets the number of leaf pages.
     * 
     * @param leafPages
     *            the number of leaf pages.
     */
    public void setLeafPages(int leafPages)
    {
        this.leafPages = leafPages;
    }

    /**
     * Gets the number of levels.
     * 
     * @return the number of levels.
     */
    public int getLevels()
    {
        return levels;
    }

    /**
     * Sets the number of levels.
     * 
     * @param levels
     *            the number of levels.
     */
    public void setLevels(int levels)
    {
        this.levels = levels;
    }

    /**
     * Gets whether it is clustering index.
     * 
     * @return clustering index or not.
     */
    public boolean isClustering()
    {
        return isClustering;
    }

    /**
     * Sets whether it is clustering index.
     * 
     * @param isClustering
     *            clustering index or not.
     */
    public void setClustering(boolean isClustering)
    {
        this.isClustering = isClustering;
    }

    /**
     * 
     * @return page size.
     */
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * The value is not checked here. It is only checked for 4, 8, 16, 32 or -1 when validateInput
     * or getDDL runs.
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
}
