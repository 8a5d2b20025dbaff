/*
 * Holds one tuning recommendation as fixed values: whether it is critical, its description, advice
 * id, impact, rule name, advisor message id, advisor type, and whether it may be combined with
 * equivalent advice. All values are set once in the constructor and read through getters; the
 * class has no setters.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class TuningRecommendation
{
    private boolean critical = false;
    private String desc = "";
    /**
     * The constructor overwrites these initial values with its arguments, so null strings passed
     * by callers replace the empty defaults.
     */
    private int adviceId = -1;

    private String impact = "";// Impact if implementation.
    private String rulename = "";// Advice category.

    private String advisorMsgId = ""; // {message number}
    private String advisorType;
    private boolean supportCombine;

    /**
     * Equals the eight constructor parameters, from critical through supportCombine.
     */
    public static final int numOfAttrs = 8; // including all attributes.

    private static final String className = TuningRecommendation.class.getName();

    public TuningRecommendation(boolean critical, String desc, int adviceId, String impact,
        String rulename, String advisorMsgId, String advisorType, boolean supportCombine)
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className,
            "Recommendation", "");

        this.critical = critical;
        this.desc = desc;
        this.adviceId = adviceId;
        this.impact = impact;
        this.rulename = rulename;
        this.advisorMsgId = advisorMsgId;
        this.advisorType = advisorType;
        this.supportCombine = supportCombine;

        if (Tracer.isEnabled()) Tracer.exit(29, className,
            "Recommendation", "");
    }

    public boolean isCritical()
    {
        return critical;
    }

    public String getDesc()
    {
        return desc;
    }

    public int getAdviceId()
    {
        return adviceId;
    }

    public String getImpact()
    {
        return impact;
    }

    public String getRulename()
    {
        return rulename;
    }

    public String getAdvisorType()
    {
        return advisorType;
    }

    /**
     * Return whether the advice can be combined with other equivalent advices
     */
    public boolean isSupportCombine()
    {
        return supportCombine;
    }

    public String getAdvisorMsgId()
    {
        return advisorMsgId;
    }
}
