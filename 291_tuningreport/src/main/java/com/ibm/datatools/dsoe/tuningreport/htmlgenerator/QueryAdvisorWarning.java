/*
 * Holds the data for one query-advisor warning: an advice number, a position array and two anchor
 * strings. InputQuery reads position[0] as the line where the warning starts and a larger
 * position[1] as the line where it ends. It uses adviceHref as the link target and qaWarningHref
 * as the anchor name.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class QueryAdvisorWarning
{
    private int adviceNum;
    /**
     * The array is stored and returned as the same reference, so later changes to the caller's
     * array show through getPosition.
     */
    private int[] position;
    private String adviceHref = null;
    private String qaWarningHref = null;

    private static final String className = QueryAdvisorWarning.class.getName();

    public QueryAdvisorWarning(int adviceNum, int[] position, String adviceHref,
        String qaWarningHref)
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className,
            "QueryAdvisorWarning", "");

        this.adviceNum = adviceNum;
        this.position = position;
        this.adviceHref = adviceHref;
        this.qaWarningHref = qaWarningHref;

        if (Tracer.isEnabled()) Tracer.exit(29, className,
            "QueryAdvisorWarning", "");
    }

    public int[] getPosition()
    {
        return position;
    }

    public int getAdviceNum()
    {
        return adviceNum;
    }

    public String getAdviceHref()
    {
        return adviceHref;
    }

    public String getQaWarningHref()
    {
        return qaWarningHref;
    }
}
