package com.ibm.datatools.dsoe.sw.zos.impl;

/**
 * This class is for alias object to load data from catalog, etc
 * 
 * 
 */
class Alias
{
	private String creator;
	private String name;
	private String tbCreator;
	private String tbName;
	private String aliseDDLStr;

	/**
	 * Constructor for Alias
	 * 
	 */
	Alias(String creator, String name, String tbCreator, String tbName)
	{
		this.creator = creator;
		this.name = name;
		this.tbCreator = tbCreator;
		this.tbName = tbName;
	}

	Alias()
	{
		super();
	}

	public boolean equals(Object obj)
	{
		// Only creator and name take part in equality, and a null creator or name throws a
		// NullPointerException here.
		if (obj instanceof Alias && creator.equals(((Alias) obj).getCreator()) && name.equals(((Alias) obj).getName()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
    public int hashCode()
    {
       // The hash is taken from the same two fields as equals, joined without a separator, so
       // "AB"+"C" and "A"+"BC" collide; that is allowed because equals still tells them apart.
       String s=creator+name;
       return s.hashCode();
    }


	/**
	 * @return the aliseDDLStr
	 */
	String getAliseDDLStr()
	{
		return aliseDDLStr;
	}

	/**
	 * @param aliseDDLStr
	 *            the aliseDDLStr to set
	 */
	void setAliseDDLStr(String aliseDDLStr)
	{
		this.aliseDDLStr = aliseDDLStr;
	}

	/**
	 * @return the creator
	 */
	String getCreator()
	{
		return creator;
	}

	/**
	 * @return the name
	 */
	String getName()
	{
		return name;
	}

	/**
	 * @return the tbCreator
	 */
	String getTbCreator()
	{
		return tbCreator;
	}

	/**
	 * @return the tbName
	 */
	String getTbName()
	{
		return tbName;
	}

	/**
	 * @param creator
	 *            the creator to set
	 */
	void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @param tbCreator
	 *            the tbCreator to set
	 */
	void setTbCreator(String tbCreator)
	{
		this.tbCreator = tbCreator;
	}

	/**
	 * @param tbName
	 *            the tbName to set
	 */
	void setTbName(String tbName)
	{
		this.tbName = tbName;
	}

}
