package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents an index recommendation. 
 *
 */
public interface IAIndexRecommendation {
	
	/**
	 * Get the name of the recommended index
	 * 
	 * @return index name
	 */
	public String getName();
	
	/**
	 * Get the DDL to create the index referenced by the index name
	 * 
	 * @return index DDL
	 */
	public String getDDL();
	
	
	/**
	 * Returns the estimated benefit of the recommended index. The value is a double with no unit
	 * or range fixed by this interface, so callers should not assume it is a percentage or that it
	 * is never negative. VirtualIndex does not copy this value when it is initialized from a
	 * recommendation, so the benefit is lost on that path.
	 */
	public double getBenefit();
		
	/**
	 * Returns the reasons for the index recommendation. 
	 * 
	 * @return reasons for the recommendation
	 */
	public IAIndexRecommendReasons getReasons();
	
	/**
	 * Gets the table the recommendation is defined on.
	 * 
	 * @return table of the index
	 */
	public IATable getTable();
	
	/**
	 * Gets the keys the recommendation is defined on.
	 * 
	 * @return keys of the index
	 */
	public IAKeys getKeys();
	
	/**
	 * Get the PageSize 
	 * 
	 * @return page size
	 */
	public int getPageSize();
	
	/**
	 * Gets the number of leaf pages
	 * @return number of leaf pages
	 */
	public int getLeafPages();
	
	/**
	 * Gets the number of levels
	 * @return number of levels
	 */
	public int getLevels();
	
    /**
     * Gets the disk size of the index.
     * 
     * @return disk size of the index
     */
    public double getSize();
    
    /**
     * Gets the first key card of the index.
     * 
     * @return first key card of the index
     */
    public double getFirstKeyCard();
    
    /**
     * Gets the full key card of the index.
     * 
     * @return full key card of the index
     */
    public double getFullKeyCard();
    
    /**
     * Returns true if FIRSTKEYCARD was derived. 
     * 
     * @return true if FIRSTKEYCARD was derived
     */
    public boolean isFirstKeyCardDerived();
    
    /**
     * Returns true if FULLKEYCARD was derived. 
     * 
     * @return true if FULLKEYCARD was derived
     */
    public boolean isFullKeyCardDerived();
    
    /**
     * Returns true if index is existing one 
     * 
     * @return true if the index already exists
     */
    public boolean isExistingIndex();
    
    /**
     * Gets the creator of the index.
     * 
     * @return creator of the index
     */
    public String getCreator(); 

    /**
     * Indicates whether the index is unique
     * @return true if the index is unique
     */
    public boolean isUnique(); 


}
