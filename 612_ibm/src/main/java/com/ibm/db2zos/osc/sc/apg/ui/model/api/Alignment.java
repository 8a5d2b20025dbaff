/*
 * Six alignment constants, each wrapping one lowercase string such as "hleft" or "vbelow" that
 * toString returns; toAlignment maps text back to the matching constant.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class Alignment {

	private String type = "";
	
	private Alignment (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Tests the constants in declaration order, ignoring case, so "VMid" yields VM; null or text
	 * matching none of the six strings yields null rather than an exception.
	 */
	public static Alignment toAlignment(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(HL.toString().equalsIgnoreCase(type))
		{
			return HL;
		}
		else if(HM.toString().equalsIgnoreCase(type))
		{
			return HM;
		}
		else if(HR.toString().equalsIgnoreCase(type))
		{
			return HR;
		}
		else if(VA.toString().equalsIgnoreCase(type))
		{
			return VA;
		}
		else if(VM.toString().equalsIgnoreCase(type))
		{
			return VM;
		}
		else if(VB.toString().equalsIgnoreCase(type))
		{
			return VB;
		}
		else{
			return null;
		}
	}
	
	public static Alignment HL = new Alignment("hleft");
	public static Alignment HM = new Alignment("hmid");
	public static Alignment HR = new Alignment("hright");
	public static Alignment VA = new Alignment("vabove");
	public static Alignment VM = new Alignment("vmid");
	public static Alignment VB = new Alignment("vbelow");
}
