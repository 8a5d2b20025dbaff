package com.ibm.datatools.om.datatypes;

/**
 * Maps vendor display names to the tags used as property key prefixes; unknown vendors get SOURCE
 * or TARGET, so their keys use those words.
 */
public class DatabaseInfo
{
	private String srcDatabase;
	private String trgtDatabase;
	
	public void setSrcConnectionTag(String srcVendor, String srcVersion) 
	{
		//Source 
		if(ConstantManager.Oracle.equalsIgnoreCase(srcVendor))
		{
			//Oracle Source
			srcDatabase = ConstantManager.Oracle;
			
		}else if(ConstantManager.DB2UDB.equalsIgnoreCase(srcVendor)){
			//DB2 for Linux, UNIX and Windows Source
			srcDatabase = ConstantManager.DB2;
			
		}else if(ConstantManager.DB2UDBZOS.equalsIgnoreCase(srcVendor)){
			//DB2 for z/OS Source
			srcDatabase = ConstantManager.DB2_ZOS;
		}
		else
		{
			// Version is not used; any unmatched vendor, including null, lands here.
			srcDatabase = ConstantManager.SOURCE;
		}
	
	}

	public void setTrgtConnectionTag(String trgtVendor, String trgtVersion) 
	{
		//target 
		if(ConstantManager.Oracle.equalsIgnoreCase(trgtVendor))
		{	
			//Oracle target
			trgtDatabase = ConstantManager.Oracle;
			
		}else if(ConstantManager.DB2UDB.equalsIgnoreCase(trgtVendor)){
			//DB2 for Linux, UNIX and Windows target 
			trgtDatabase = ConstantManager.DB2;
			
		}else if(ConstantManager.DB2UDBZOS.equalsIgnoreCase(trgtVendor)){
			//DB2 for z/OS target
			trgtDatabase = ConstantManager.DB2_ZOS;
		}
		else
		{
			trgtDatabase = ConstantManager.TARGET;
		}
	}

	public String getSrcDbInfo() {
		return srcDatabase;
	}

	public String getTrgtDbInfo() {
		return trgtDatabase;
	}
}
