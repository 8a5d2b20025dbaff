/*
 * Defines a fixed set of seven advisory scenarios, each pairing a number, a display description
 * and an ordered array of WIAPhase steps. A caller turns a stored number back into a scenario with
 * valueOf(int), and WIAPhase.next and prev walk the array from getPhases to move through a run,
 * skipping RCA when the configuration asks for it. Every scenario begins with APA. Four scenarios
 * share the six-step APA, RCA, CIG, CIE, CIC, CIR path, while NEW_APPLICATION_DEPLOYMENT and
 * PERFORMANCE_REDESIGN use only APA, RCA, CIR. HOUSE_CLEANING is the only one that reaches HC.
 */
package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Defines the user scenarios for the advisory.
 * 
 */
public class WIAUserScenario
{
    //APA->RCA->CIR
    public static final WIAUserScenario NEW_APPLICATION_DEPLOYMENT = new WIAUserScenario(1, "New Application Deployment",
                                                                                         new WIAPhase[] {WIAPhase.APA,
                                                                                                         WIAPhase.RCA,
                                                                                                         WIAPhase.CIR});

    //APA->RCA->CIG->CIE->CIC->CIR
    public static final WIAUserScenario REVISED_APPLICATION_DEPLOYMENT = new WIAUserScenario(2,
                                                                                             "Revised Application Deployment",
                                                                                             new WIAPhase[] {WIAPhase.APA,
                                                                                                             WIAPhase.RCA,
                                                                                                             WIAPhase.CIG,
                                                                                                             WIAPhase.CIE,
                                                                                                             WIAPhase.CIC,
                                                                                                             WIAPhase.CIR});

    //APA->RCA->CIG->CIE->CIC->CIR
    public static final WIAUserScenario FINE_TUNING = new WIAUserScenario(3, "Fine Tuning", new WIAPhase[] {WIAPhase.APA,
                                                                                                            WIAPhase.RCA,
                                                                                                            WIAPhase.CIG,
                                                                                                            WIAPhase.CIE,
                                                                                                            WIAPhase.CIC,
                                                                                                            WIAPhase.CIR});

    //APA->RCA->CIG->CIE->CIC->CIR
    public static final WIAUserScenario PROBLEM_DETERMINATION = new WIAUserScenario(4, "Problem Determination",
                                                                                     new WIAPhase[] {WIAPhase.APA,
                                                                                                     WIAPhase.RCA,
                                                                                                     WIAPhase.CIG,
                                                                                                     WIAPhase.CIE,
                                                                                                     WIAPhase.CIC,
                                                                                                     WIAPhase.CIR});

    //APA->HC
    public static final WIAUserScenario HOUSE_CLEANING = new WIAUserScenario(5, "House Cleaning", new WIAPhase[] {WIAPhase.APA,
                                                                                                                  WIAPhase.HC});
    //performance redesign
    public static final WIAUserScenario PERFORMANCE_REDESIGN = new WIAUserScenario(6, "Performance Redesign",
                                                                                    new WIAPhase[] {WIAPhase.APA,
                                                                                                    WIAPhase.RCA,
                                                                                                    WIAPhase.CIR});

    //application tuning
    public static final WIAUserScenario APPLICATION_TUNING = new WIAUserScenario(7, "Application Tuning",
                                                                                 new WIAPhase[] {WIAPhase.APA,
                                                                                                 WIAPhase.RCA,
                                                                                                 WIAPhase.CIG,
                                                                                                 WIAPhase.CIE,
                                                                                                 WIAPhase.CIC,
                                                                                                 WIAPhase.CIR});

    /**
     * Identifies this class in trace output when valueOf rejects a number.
     */
    private static final String CLASS_NAME = WIAUserScenario.class.getName();

    /**
     * Numeric key matched by valueOf(int); the constants use the values 1 to 7, each exactly once.
     */
    private int userScenarioNumber;

    private String description;

    /**
     * Ordered phases for this scenario. Each constant gets its own array, and the order here is
     * the order that WIAPhase.next and prev follow.
     */
    private WIAPhase[] currentPhases;

    /**
     * The private constructor limits instances to the constants above, so callers can compare
     * scenarios with == as valueOf and WIAPhase do.
     */
    private WIAUserScenario(int userScenario, String desc, WIAPhase[] phases)
    {
        userScenarioNumber = userScenario;
        description = desc;
        currentPhases = phases;
    }

    /**
     * Returns the integer value of the WIA user scenario
     * 
     * @return Integer value of the WIA user scenario.
     */
    public int toInteger()
    {
        return userScenarioNumber;
    }

    @Override
    public String toString()
    {
        // Returns the display description, not the number, so this text cannot be fed back into
        // valueOf, which accepts only the integer from toInteger.
        return description;
    }

    /**
     * Converts an integer to one of the defined WIA user scenarios.
     * 
     * @param userScenario
     *            integer defining the WIA user scenario.
     * @return WIA user scenario
     */
    public static WIAUserScenario valueOf(int userScenario)
    {
        String METHOD_NAME = "valueOf(int)";
        // Matching is by number, and the order of the checks does not affect the result because no
        // two constants share a number; valueOf(5), for instance, returns HOUSE_CLEANING.
        if (userScenario == WIAUserScenario.NEW_APPLICATION_DEPLOYMENT.toInteger())
        {
            return WIAUserScenario.NEW_APPLICATION_DEPLOYMENT;
        }
        else if (userScenario == WIAUserScenario.FINE_TUNING.toInteger())
        {
            return WIAUserScenario.FINE_TUNING;
        }
        else if (userScenario == WIAUserScenario.APPLICATION_TUNING.toInteger())
        {
            return WIAUserScenario.APPLICATION_TUNING;
        }
        else if (userScenario == WIAUserScenario.HOUSE_CLEANING.toInteger())
        {
            return WIAUserScenario.HOUSE_CLEANING;
        }
        else if (userScenario == WIAUserScenario.PERFORMANCE_REDESIGN.toInteger())
        {
            return WIAUserScenario.PERFORMANCE_REDESIGN;
        }
        else if (userScenario == WIAUserScenario.PROBLEM_DETERMINATION.toInteger())
        {
            return WIAUserScenario.PROBLEM_DETERMINATION;
        }
        else if (userScenario == WIAUserScenario.REVISED_APPLICATION_DEPLOYMENT.toInteger())
        {
            return WIAUserScenario.REVISED_APPLICATION_DEPLOYMENT;
        }
        else
        {
            // Any number outside 1 to 7, such as 0 or 8, is traced when tracing is on and yields
            // null, so callers must check for null before calling getPhases.
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for user scenario: "
                                                                          + userScenario);
            return null;

        }
    }

    /**
     * Get the Phases in current user scenario
     * 
     * @return WIAPhase Array of WIA Phases
     * 
     * 
     */
    public WIAPhase[] getPhases()
    {
        // Returns the stored array itself, shared by every user of this constant, so callers must
        // not change its elements. For NEW_APPLICATION_DEPLOYMENT with RCA skipped, APA.next walks
        // APA, RCA, CIR and returns CIR. A phase missing from this array, such as CIG here, gets
        // null from next and prev.
        return currentPhases;
    }

}
