package com.ibm.datatools.dsoe.wia;

/**
 * Defines the WIA table
 * 
 * 
 */
public interface WIATable
{
    /**
     * Gets the creator of the table.
     * 
     * @return creator of table.
     */
    public String getCreator();

    /**
     * Gets the name of the table.
     * 
     * @return name of the table.
     */
    public String getName();

    /**
     * Gets the index recommendations.
     * 
     * @return index recommendations.
     */
    public WIAIndexRecommendations getIndexRecommendations();

    /**
     * Gets the existing indexes of this table.
     * 
     * @return existing indexes of this table.
     */
    public WIAExistingIndexes getExistingIndexes();
}
