/*
 * Defines WAQT's one phase, APA with sequence 1, on top of WIAPhase; valueOf maps a trimmed
 * abbreviation back to that instance.
 */
package com.ibm.datatools.dsoe.waqt;

import com.ibm.datatools.dsoe.wia.WIAPhase;

public class WAQTPhase extends WIAPhase {
	public final static WAQTPhase APA = new WAQTPhase(1, "APA");
    private static final String CLASS_NAME = WAQTPhase.class.getName(); 
    
	private String phase;
	private int sequence;	
	
	private WAQTPhase(int seq, String abbr) {
		super(seq, abbr);
		this.sequence = seq;
		this.phase = abbr;
	}
	
	public String toString() {
		return phase;
	}
	
	public int toInt() {
		return sequence;
	}
	
	/**
	 * Exact, case-sensitive match after trimming; other text returns null, and null input throws
	 * NullPointerException.
	 */
	public static WAQTPhase valueOf(String phaseAbbr) {
		phaseAbbr = phaseAbbr.trim();
		if (phaseAbbr.equals(APA.toString()))
			return APA;
		else
			return null;
	}

	public static WIAPhase valueOf_2(String phaseAbbr) {
		return valueOf(phaseAbbr);
	}
}
