package com.ibm.datatools.dsoe.sw.zos.impl;

/**
 * This class is for clone table object to load data from catalog, etc
 * 
 * 
 */
class CloneTable
{
	private String creator;
	private String name;
	private String ddlStr;

	/**
	 * Constructor for CloneTable
	 * 
	 */
	CloneTable(String creator, String name)
	{
		this.creator = creator;
		this.name = name;

	}

	CloneTable()
	{
		super();
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof CloneTable && creator.equals(((CloneTable) obj).getCreator()) && name.equals(((CloneTable) obj).getName()))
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
		String s = creator + name;
		return s.hashCode();
	}

	/**
	 * @return the ddl String
	 */
	String getDdlStr()
	{
		return ddlStr;
	}

	/**
	 * @param ddlStr
	 *            the ddlStr to set
	 */
	void setDdlStr(String ddlStr)
	{
		this.ddlStr = ddlStr;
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

}
