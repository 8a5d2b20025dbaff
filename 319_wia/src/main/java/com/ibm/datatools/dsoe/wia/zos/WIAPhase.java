/*
 * Defines a fixed set of analysis phases as shared constants, each pairing a sequence number with
 * a short abbreviation. toString returns the abbreviation, and valueOf maps a trimmed abbreviation
 * back to the same constant, so the results of valueOf can be compared with ==.
 */
package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * 
 * WIA phase enum
 *
 */

public class WIAPhase {
	public static final WIAPhase APA = new WIAPhase(1, "APA");
	public static final WIAPhase RCA = new WIAPhase(2, "RCA");
	public static final WIAPhase CIG = new WIAPhase(3, "CIG");
	public static final WIAPhase CIE = new WIAPhase(4, "CIE");
	public static final WIAPhase CIC = new WIAPhase(5, "CIC");
	public static final WIAPhase CIR = new WIAPhase(6, "CIR");
	public static final WIAPhase HC = new WIAPhase(7, "HC");
	public static final WIAPhase TCI = new WIAPhase(8, "TCI");
	public static final WIAPhase VIR = new WIAPhase(9, "VIR");
	private String phase;
	private int sequence;
	private static final String CLASS_NAME = WIAPhase.class.getName();

	
	/**
	 * Creates an instance that matches no constant: its abbreviation is null and its sequence is
	 * 0.
	 */
	public WIAPhase() {
	}
	
	private WIAPhase(int seq, String abbr) {
		this.sequence = seq;
		this.phase = abbr;
	}

	/**
     * get the string of phase
     * @return String the string of phase
     */
	public String toString() {
		return this.phase;
	}

	public int toInt() {
		return sequence;
	}

	public static WIAPhase valueOf(String phaseAbbr) {
		String METHOD_NAME = "valueOf(String)";
		// Trimming means " CIG " resolves to CIG; a null argument throws NullPointerException
		// here.
		phaseAbbr = phaseAbbr.trim();
		
		if (phaseAbbr.equals(APA.toString())) {
			return APA;
		}
		
		if (phaseAbbr.equals(RCA.toString())) {
			return RCA;
		}
		
		if (phaseAbbr.equals(CIG.toString())) {
			return CIG;
		}
		
		if (phaseAbbr.equals(CIE.toString())) {
			return CIE;
		}
		
		if (phaseAbbr.equals(CIC.toString())) {
			return CIC;
		}
		
		if (phaseAbbr.equals(CIR.toString())) {
			return CIR;
		}
		
		if (phaseAbbr.equals(HC.toString())) {
			return HC;
		}
		
		if (phaseAbbr.equals(TCI.toString())) {
			return TCI;
		}
		
		if (phaseAbbr.equals(VIR.toString())) {
			return VIR;
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid WIA phase " + phaseAbbr);
		// Unknown abbreviations, including the wrong case such as "apa", yield null rather than an
		// exception.
		return null;
	}
}
