/*
 * Defines the supported analysis scenarios as shared constants, each carrying a number, a
 * description and the ordered list of phases it runs. valueOf looks a scenario up by its number,
 * and getNextPhase and getPrevPhase step through that scenario's phase list by identity, so
 * callers can walk the phases from first to last or back again.
 */
package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * 
 * WIA user scenario enum
 *
 */
public class WIAUserScenario {
	public static final WIAUserScenario NEW_APPLICATION_DEPLOYMENT = new WIAUserScenario(
			1,
			"New Application Deployment",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA, WIAPhase.CIR });
	public static final WIAUserScenario REVISED_APPLICATION_DEPLOYMENT = new WIAUserScenario(
			2,
			"Revised Application Deployment",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA , WIAPhase.CIG , WIAPhase.CIE, WIAPhase.CIC, WIAPhase.CIR });
	public static final WIAUserScenario FINE_TUNING = new WIAUserScenario(
			3,
			"Fine Tuning", 
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA , WIAPhase.CIG , WIAPhase.CIE, WIAPhase.CIC, WIAPhase.CIR });
	public static final WIAUserScenario PROBLEM_DETERMINATION = new WIAUserScenario(
			4,
			"Problem Determination",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA , WIAPhase.CIG , WIAPhase.CIE, WIAPhase.CIC, WIAPhase.CIR });
	public static final WIAUserScenario HOUSE_CLEANING = new WIAUserScenario(
			5,
			"House Cleaning",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.HC , WIAPhase.CIR });
	public static final WIAUserScenario PERFORMANCE_REDESIGN = new WIAUserScenario(
			6,
			"Performance Redesign",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA, WIAPhase.CIR });
	public static final WIAUserScenario APPLICATION_TUNING = new WIAUserScenario(
			7,
			"Application Tuning",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.RCA, WIAPhase.CIG , WIAPhase.CIE, WIAPhase.CIC, WIAPhase.CIR });

	public static final WIAUserScenario TEST_CANDIDATE_INDEXES = new WIAUserScenario(
			8,
			"Test Candidate Indexes",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.TCI, WIAPhase.VIR });
	/**
	 * Numbered 101 rather than 9, and its phase list skips RCA, CIE and CIC.
	 */
	public static final WIAUserScenario STOP_AT_CIG = new WIAUserScenario(
			101,
			"For UT",
			new WIAPhase[] { WIAPhase.APA, WIAPhase.CIG, WIAPhase.CIR });	
	
	private static final String CLASS_NAME = WIAUserScenario.class.getName();
	private int userScenarioNumber;
	private String description;
	/**
	 * This array is handed out as is by getPhases, so changing its elements changes the scenario's
	 * phase order for every caller.
	 */
	private WIAPhase[] currentPhases;

	private WIAUserScenario(int userScenario, String desc, WIAPhase[] phases) {
		this.userScenarioNumber = userScenario;
		this.description = desc;
		this.currentPhases = phases;
	}

	public int toInteger() {
		return this.userScenarioNumber;
	}

	public String toString() {
		return this.description;
	}

	public static WIAUserScenario valueOf(int userScenario) {
		String METHOD_NAME = "valueOf(int)";
		// Lookup compares the number against each constant; any number outside 1 to 8 and 101,
		// such as 9, gives null.
		if (userScenario == NEW_APPLICATION_DEPLOYMENT.toInteger())
			return NEW_APPLICATION_DEPLOYMENT;
		if (userScenario == FINE_TUNING.toInteger())
			return FINE_TUNING;
		if (userScenario == APPLICATION_TUNING.toInteger())
			return APPLICATION_TUNING;
		if (userScenario == HOUSE_CLEANING.toInteger())
			return HOUSE_CLEANING;
		if (userScenario == PERFORMANCE_REDESIGN.toInteger())
			return PERFORMANCE_REDESIGN;
		if (userScenario == PROBLEM_DETERMINATION.toInteger())
			return PROBLEM_DETERMINATION;
		if (userScenario == REVISED_APPLICATION_DEPLOYMENT.toInteger())
			return REVISED_APPLICATION_DEPLOYMENT;
		if (userScenario == TEST_CANDIDATE_INDEXES.toInteger())
			return TEST_CANDIDATE_INDEXES;
		if (userScenario == STOP_AT_CIG.toInteger())
			return STOP_AT_CIG;
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for user scenario: "+userScenario);
		return null;
	}
	
	public WIAPhase[] getPhases() {
		return currentPhases;
	}
	
	public WIAPhase getNextPhase(WIAPhase currentPhase) {
		// The loop stops before the last slot so the last phase has no successor; for
		// HOUSE_CLEANING, APA gives HC, HC gives CIR, and CIR gives null.
		for(int i=0;i< currentPhases.length - 1;i++) {
			// Identity comparison means a WIAPhase made by its public no-arg constructor never
			// matches.
			if(currentPhase == currentPhases[i]) {
				WIAPhase nextPhase = currentPhases[i+1];
				return nextPhase;
			}
		}
		
		return null;
	}

	public WIAPhase getPrevPhase(WIAPhase currentPhase) {
		// Starting at index 1 means the first phase has no predecessor; for
		// TEST_CANDIDATE_INDEXES, VIR gives TCI and APA gives null.
		for(int i=1;i< currentPhases.length;i++) {
			if(currentPhase == currentPhases[i]) {
				WIAPhase prevPhase = currentPhases[i-1];
				return prevPhase;
			}
		}
		// A phase absent from this scenario, such as HC under FINE_TUNING, also returns null.
		return null;
	}
}
