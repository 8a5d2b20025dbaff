/*
 * Six fixed alignment constants, three horizontal and three vertical, each carrying a lowercase
 * keyword that toString returns. The constructor is private, so these six are the only instances
 * created here. toAlignment maps a keyword back to its constant.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

public class Alignment
{
	private String type="";
	private Alignment(String aType)
	{
		this.type=aType;
	}
	
	public String toString()
	{
		return type;
	}
	
	/**
	 * Matching ignores case and checks the constants in declaration order. For example, "HMID"
	 * equals "hmid" and returns HM, while "center" or null returns null.
	 */
	public static  Alignment toAlignment(String value)
	{
		if (value==null)
		{
			return null;
		}
		else if (HL.toString().equalsIgnoreCase(value))
		{
			return HL;			
		}
		else if (HM.toString().equalsIgnoreCase(value))
		{
			return HM;					
		}
		else if (HR.toString().equalsIgnoreCase(value))
		{
			return HR;					
		}
		else if (VA.toString().equalsIgnoreCase(value))
		{
			return VA;					
		}
		else if (VM.toString().equalsIgnoreCase(value))
		{
			return VM;					
		}
		else if (VB.toString().equalsIgnoreCase(value))
		{
			return VB;					
		}
		else
		{
			return null;	
		}
	}
	
	/* 
	 * align left flush hleft
	 */
	public static Alignment HL=new Alignment("hleft");
	
	/* 
	 * aligned center hmid
	 */
	public static Alignment HM=new Alignment("hmid");
	
	/* 
	 * aligned right flush hright
	 */
	public static Alignment HR=new Alignment("hright");
	
	/* 
	 * aligned above vabove
	 */
	public static Alignment VA=new Alignment("vabove");	
	
	/* 
	 * aligned middle vmid
	 */
	public static Alignment VM=new Alignment("vmid");	
	
	/* 
	 * aligned below vbelow
	 */
	public static Alignment VB=new Alignment("vbelow");	
}
