package com.ibm.datatools.dsoe.ss.zos;

/**
 * This class contains all information need for a synonym.
 * 
 *
 */
class Synonym implements DB2DataObject {
	
	private String creator;
	private String name;
	private String tbCreator;
	private String tbName;
	private String synonymDDLStr;
	
	/**
	 * The constructor
	 * 
	 * @param creator
	 * @param name
	 * @param tbCreate
	 * @param tbName
	 */
	Synonym(String creator, String name, String tbCreate, String tbName)
	{
	    this.creator=creator;
	    this.name=name;
	    this.tbCreator=tbCreate;
	    this.tbName=tbName;
	}
	
	/**
	 * Equality uses only creator and name; tbCreator and tbName are ignored. A null creator or
	 * name throws.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Synonym)
        {   
        	if (this.creator.equals(((Synonym)obj).getCreator()) && this.name.equals(((Synonym)obj).getName()))
	            return true;         	
        	else
            	return false;
        }
        else
        	return false;        
	}
	
	/**
	 * Agrees with equals. Concatenation does make ("AB","C") and ("A","BC") collide, but they
	 * still compare as unequal.
	 */
	public int hashCode()
	{
		String s = creator+name;
		return s.hashCode();
	}
	
    /**
     * @return Returns the synonymDDLStr.
     */
    String getSynonymDDLStr()
    {
        return synonymDDLStr;
    }

    /**
     * @param synonymDDLStr The synonymDDLStr to set.
     */
    void setSynonymDDLStr(String synonymDDLStr)
    {
        this.synonymDDLStr = synonymDDLStr;
    }


	/**
	 * @return creator
	 */
	String getCreator()
	{
	    return creator;
	}

	/**
	 * @return name
	 */
	String getName()
	{
	    return name;
	}
	
	/**
	 * @return tbCreator
	 */
	String getTbCreator()
	{
	    return tbCreator;
	}
	
	/**
	 * @return tbName
	 */
	String getTbName()
	{
	    return tbName;
	}
}
