package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Defines the seven different types of WIA Phase.
 * 
 */
public class WIAPhase
{

    /*
     * Access Path Advisor
     */
    public static final WIAPhase APA = new WIAPhase(1, "APA");

    /*
     * Recommendation Candidate Analysis
     */
    public static final WIAPhase RCA = new WIAPhase(2, "RCA");

    /*
     * Candidate Index Generation
     */
    public static final WIAPhase CIG = new WIAPhase(3, "CIG");

    /*
     * Candidate Index Evaluation
     */
    public static final WIAPhase CIE = new WIAPhase(4, "CIE");

    /*
     * Candidate Index Collapse
     */
    public static final WIAPhase CIC = new WIAPhase(5, "CIC");

    /*
     * Candidate Index Refinement
     */
    public static final WIAPhase CIR = new WIAPhase(6, "CIR");

    /*
     * House Cleaning
     */
    public static final WIAPhase HC = new WIAPhase(7, "HC");

    private String phase;

    /**
     * The sequence is fixed from 1 (APA) to 7 (HC) and is returned by toInt. Navigation does not
     * use it; it follows the order of each scenario's phase array.
     */
    private int sequence;

    private static final String CLASS_NAME = WIAPhase.class.getName();

    protected WIAPhase(int seq, String abbr)
    {
        sequence = seq;
        phase = abbr;
    }

    /**
     * Returns the text name of the WIA phase
     * 
     * @return Text name of the WIA phase.
     */
    @Override
    public String toString()
    {
        return phase;
    }

    /**
     * Returns the integer representation of the WIA phase sequence
     * 
     * @return Integer representation of the WIA phase sequence
     */
    public int toInt()
    {
        return sequence;
    }

    /**
     * Converts a string to one of the defined WIA phases.
     * 
     * @param phaseAbbr
     *            string defining the WIA phase abbreviation used in WIA user guide
     * @return WIA phase
     */
    public static WIAPhase valueOf(String phaseAbbr)
    {
        String METHOD_NAME = "valueOf(String)";
        // Surrounding whitespace is trimmed, but matching stays case-sensitive. A null argument
        // throws NullPointerException.
        phaseAbbr = phaseAbbr.trim();
        if (phaseAbbr.equals(WIAPhase.APA.toString()))
        {
            return WIAPhase.APA;
        }
        else if (phaseAbbr.equals(WIAPhase.RCA.toString()))
        {
            return WIAPhase.RCA;
        }
        else if (phaseAbbr.equals(WIAPhase.CIG.toString()))
        {
            return WIAPhase.CIG;
        }
        else if (phaseAbbr.equals(WIAPhase.CIE.toString()))
        {
            return WIAPhase.CIE;
        }
        else if (phaseAbbr.equals(WIAPhase.CIC.toString()))
        {
            return WIAPhase.CIC;
        }
        else if (phaseAbbr.equals(WIAPhase.CIR.toString()))
        {
            return WIAPhase.CIR;
        }
        else if (phaseAbbr.equals(WIAPhase.HC.toString()))
        {
            return WIAPhase.HC;
        }
        else
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid WIA phase " + phaseAbbr);

            return null;
        }

    }

    /**
     * 
     * Get next phase from current
     * 
     * @return the next phase of the configured user scenario, or <code>null</code> if none
     */
    public WIAPhase next(WIAConfiguration config)
    {
        WIAPhase[] currentPhase = config.getUserScenario().getPhases();

        for (int i = 0; i < currentPhase.length; i++)
        {
            // Only the entry that is this phase counts, and the last entry has no next phase. For
            // HOUSE_CLEANING, next of APA is HC and next of HC is null.
            if (WIAPhase.this != currentPhase[i] || i == currentPhase.length - 1)
            {
                continue;
            }
            WIAPhase nextPhase = currentPhase[i + 1];
            if (!config.isSkipRCA() || nextPhase != WIAPhase.RCA)
            {
                return nextPhase;
            }
            else
            {
                // When RCA is skipped, the phase after RCA is returned. In APA, RCA, CIR, next of
                // APA with skip RCA gives CIR. The guard only checks i + 1, so the array must not
                // end with RCA.
                if (i + 1 < currentPhase.length)
                {
                    return currentPhase[i + 2];
                }
            }

        }
        return null;
    }

    /**
     * 
     * Get previous phase from current
     * 
     * @return the previous phase of the configured user scenario, or <code>null</code> if none
     */
    public WIAPhase prev(WIAConfiguration config)
    {
        WIAPhase[] currentPhase = config.getUserScenario().getPhases();

        for (int i = 0; i < currentPhase.length; i++)
        {
            // The first entry has no previous phase, so prev of APA is null.
            if (WIAPhase.this != currentPhase[i] || i == 0)
            {
                continue;
            }
            WIAPhase prevPhase = currentPhase[i - 1];
            if (!config.isSkipRCA() || prevPhase != WIAPhase.RCA)
            {
                return prevPhase;
            }
            else
            {
                // With skip RCA, prev of CIR in APA, RCA, CIR steps over RCA to APA. If RCA were
                // first, i > 1 fails and the loop goes on, ending with null.
                if (i > 1)
                {
                    return currentPhase[i - 2];
                }
            }
        }
        return null;
    }

}
