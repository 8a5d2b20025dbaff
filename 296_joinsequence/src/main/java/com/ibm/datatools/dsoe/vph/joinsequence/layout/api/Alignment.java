/*
 * A fixed set of six alignment values, three horizontal and three vertical, each a shared instance
 * carrying its lowercase name; toAlignment maps a name back to its instance.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

public class Alignment {
	private String type = "";

	private Alignment(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}

	/**
	 * Matches without regard to case, so "HMID" returns HM; a null or unknown name returns null.
	 * Results are the shared constants, so they can be compared with ==.
	 */
	public static Alignment toAlignment(String type) {

		if (type == null)
			return null;

		else if (HL.toString().equalsIgnoreCase(type))
			return HL;
		else if (HM.toString().equalsIgnoreCase(type))
			return HM;
		else if (HR.toString().equalsIgnoreCase(type))
			return HR;

		else if (VA.toString().equalsIgnoreCase(type))
			return VA;
		else if (VM.toString().equalsIgnoreCase(type))
			return VM;
		else if (VB.toString().equalsIgnoreCase(type))
			return VB;

		else
			return null;

	}

	public static Alignment HL = new Alignment("hleft");
	public static Alignment HM = new Alignment("hmid");
	public static Alignment HR = new Alignment("hright");
	public static Alignment VA = new Alignment("vabove");
	public static Alignment VM = new Alignment("vmid");
	public static Alignment VB = new Alignment("vbelow");

}
