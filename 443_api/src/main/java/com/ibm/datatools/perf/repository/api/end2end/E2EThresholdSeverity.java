package com.ibm.datatools.perf.repository.api.end2end;

/**
 * The severity of a threshold exceedance in e2e monitoring.
 * 
 *
 */
public enum E2EThresholdSeverity {

	/** a warning threshold */
	WARNING(5),

	/** a problem threshold */
	PROBLEM(10);
	
	private final int severityLevel;
	
    /**
     * Only the relative order of the levels matters, because E2EThreshold compares them to order
     * the thresholds.
     */
    private E2EThresholdSeverity(int _severityLevel){
    	severityLevel = _severityLevel;
    }

    public final int getSeverityLevel(){
    	return severityLevel;
    }

}
