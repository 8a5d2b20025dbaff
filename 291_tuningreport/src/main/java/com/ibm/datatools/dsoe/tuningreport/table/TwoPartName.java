package com.ibm.datatools.dsoe.tuningreport.table;

/**
 * 
 * class to represent a 2 part name
 * 
 */
public class TwoPartName
{
	/**
	 * Both parts start empty rather than null, so sameName and concatNames never hit null on a
	 * default instance.
	 */
	public TwoPartName()
	{
		firstName = "";
		secondName = "";
	}

	public TwoPartName(String firstPart, String secondPart)
	{
		firstName = firstPart;
		secondName = secondPart;
	}

	/**
	 * 
	 * Compare names
	 * 
	 */
	public Boolean sameName(String schema, String name)
	{
		// Throws a NullPointerException if either stored part is null; a null argument only gives
		// false.
		if (firstName.equals(schema) && secondName.equals(name))
			return true;
		else
			return false;
	}

	/**
	 * 
	 * Concat names
	 * 
	 */
	public String concatNames()
	{
		// An empty first part drops the separator, so ("", "T1") gives "T1"; a null second part
		// still gives "null" or "S.null".
		if (firstName == null || firstName.isEmpty())
			return secondName;
		return firstName + "." + secondName;
	}

	/**
	 * 
	 * Get first name
	 * 
	 */
	public String getFirstName()
	{
		return firstName;
	}

	/**
	 * 
	 * Set first name
	 * 
	 */
	public void setFirstName(String schema)
	{
		firstName = schema;
	}

	/**
	 * 
	 * Get second name
	 * 
	 */
	public String getSecondName()
	{
		return secondName;
	}

	/**
	 * 
	 * Set second name
	 * 
	 */
	public void setSecondName(String name)
	{
		secondName = name;
	}

	// member variables
	public String firstName;
	public String secondName;
}
