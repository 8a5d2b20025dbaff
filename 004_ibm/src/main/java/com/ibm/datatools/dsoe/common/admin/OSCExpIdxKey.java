package com.ibm.datatools.dsoe.common.admin;

class OSCExpIdxKey
{
	OSCExpIdxKey(String id, String name, String keyDesc)
	{
		this.id = id;
		this.name = name;
		
		// desc becomes true whenever the attribute is present, whatever its value; desc="N" still
		// sorts descending.
		if(keyDesc!=null)
			desc = true;
	}
	
	String getID()
	{
		return this.id;
	}
	
	String getName()
	{
		return name;
	}
	
	boolean isDesc()
	{
		return desc;
	}
	
	/**
	 * Replaces the stored name, so after the first call getName also returns the quoted form.
	 * Later calls don't quote twice because the equals check then fails.
	 */
	String getCreateName()
	{
		// QUERYNO is quoted so it is not taken as a keyword
		if(name.equals("QUERYNO"))
			name = "\"" + name + "\"";
		
		return desc? name+" DESC":name;
	}
	
	//Instance variables
	private String id;
	private String name;
	private boolean desc = false;
}
