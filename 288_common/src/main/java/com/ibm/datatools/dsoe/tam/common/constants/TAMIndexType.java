/*
 * Maps index-type codes to shared constants and back to display text. Each constant hands its code
 * to the TAMType constructor and also keeps it in its own field, which toString falls back on.
 * getType trims its input and compares it with each known code in turn. It returns the matching
 * constant, null for null input, or a new instance for any other text; no branch of getType
 * returns OTHERS.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class specifies the possible types of index
 * 
 *
 */
public class TAMIndexType extends TAMType {
	
	/**
	 * Type:BLOCK
	 */
	public static final TAMIndexType  BLOCK = new TAMIndexType ("BLOK");;
	
	/**
	 * Type:CLUS
	 */
	public static final TAMIndexType  CLUS = new TAMIndexType ("CLUS");
	
	/**
	 * Type:DIM
	 */
	public static final TAMIndexType  DIM = new TAMIndexType ("DIM");
	
	/**
	 * Type:REG
	 */
	public static final TAMIndexType  REG = new TAMIndexType ("REG");
	
	/**
	 * Type:XPTH
	 */
	public static final TAMIndexType  XPTH = new TAMIndexType ("XPTH");
	
	/**
	 * Type:XRGN
	 */
	public static final TAMIndexType  XRGN = new TAMIndexType ("XRGN");
	
	/**
	 * Type:XVIL
	 */
	public static final TAMIndexType  XVIL = new TAMIndexType ("XVIL");
	
	/**
	 * Type:XVIP
	 */
	public static final TAMIndexType  XVIP = new TAMIndexType ("XVIP");
	
	/**
	 * Type:CPMA
	 */
	public static final TAMIndexType  CPMA = new TAMIndexType ("CPMA");
	
	/**
	 * Type:2
	 */
	public static final TAMIndexType  TYPE_2 = new TAMIndexType ("2");
	
	/**
	 * Type:1
	 */
	public static final TAMIndexType  TYPE_1 = new TAMIndexType ("1");
	
	/**
	 * Type:D
	 */
	public static final TAMIndexType  DATA_PARTITIONED_SECONDARY = new TAMIndexType ("D");
	
	/**
	 * Type:P
	 */
	public static final TAMIndexType  PARTITIONING = new TAMIndexType ("P");
	
	public static final TAMIndexType  OTHERS = new TAMIndexType("OTHERS");
	
	/**
	 * Holds the code exactly as passed to the constructor, so an instance from getType's fallback
	 * keeps any surrounding whitespace; only toString reads it.
	 */
	private String type;
	
	private TAMIndexType(String type) {
		super(type);
		this.type = type;
	}
	
	public String toString()
	{
		// Only four codes get readable labels, e.g. getType(" 2 ") returns TYPE_2, which prints
		// "Type 2"; every other constant prints its bare code, so BLOCK prints "BLOK".
		if(this.equals(TAMIndexType.TYPE_2))
			return "Type 2";
		else if(this.equals(TAMIndexType.TYPE_1))
			return "Type 1";
		else if(this.equals(TAMIndexType.DATA_PARTITIONED_SECONDARY))
			return "DPSI";
		else if(this.equals(TAMIndexType.PARTITIONING))
			return "Partitioning Index";
		return type;
	}
	/**
	 * This method returns a IndexType based on input string parameter
	 * 
	 * @param typeDesc the index type
	 * @return the enumeration of index type
	 */
	public static TAMIndexType getType(String typeDesc){
		// Matching is exact and case-sensitive after trimming: "BLOK" and " BLOK " give BLOCK, but
		// "BLOCK" or "blok" fall through to a new instance.
		if(typeDesc==null)
			return null;
		else if(typeDesc.trim().equals("BLOK"))
			return BLOCK;
		else if(typeDesc.trim().equals("CLUS"))
			return CLUS;
		else if(typeDesc.trim().equals("DIM"))
			return DIM;
		else if(typeDesc.trim().equals("REG"))
			return REG;
		else if(typeDesc.trim().equals("XPTH"))
			return XPTH;
		else if(typeDesc.trim().equals("XRGN"))
			return XRGN;
		else if(typeDesc.trim().equals("XVIL"))
			return XVIL;
		else if(typeDesc.trim().equals("XVIP"))
			return XVIP;
		else if(typeDesc.trim().equals("CPMA"))
			return CPMA;
		else if(typeDesc.trim().equals("2"))
			return TYPE_2;
		else if(typeDesc.trim().equals("1"))
			return TYPE_1;
		else if(typeDesc.trim().equals("D"))
			return DATA_PARTITIONED_SECONDARY;
		else if(typeDesc.trim().equals("P"))
			return PARTITIONING;
		// Each call makes a new object holding the untrimmed text, so two lookups of the same
		// unknown code return distinct instances.
		return new TAMIndexType(typeDesc);
	}
}
