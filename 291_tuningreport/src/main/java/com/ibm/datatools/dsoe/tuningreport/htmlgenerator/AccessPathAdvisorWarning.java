/*
 * Value holder that links an advice number to an apg node id and two href strings. The constructor
 * stores all four and, when tracing is on, records entry and exit. The getters return the values
 * unchanged and there are no setters, so the values are fixed after construction. getQaWarningHref
 * returns the value given as apaWarningHref.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class AccessPathAdvisorWarning {
    
    private int adviceNum = 0;
    private String adviceHref = null;
    private String apaWarningHref = null;
    private String apgNodeId = null; 
    
    private static final String className = AccessPathAdvisorWarning.class.getName();        
    
    public AccessPathAdvisorWarning (int adviceNum, String apgNodeId, String adviceHref, String apaWarningHref)
    {
        if(Tracer.isEnabled()) Tracer.entry(29, className, "AccessPathAdvisorWarning", "");
        this.adviceNum = adviceNum;
        this.apgNodeId = apgNodeId;
        this.adviceHref = adviceHref;
        this.apaWarningHref = apaWarningHref;        
        if(Tracer.isEnabled()) Tracer.exit(29, className, "AccessPathAdvisorWarning", "");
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
        return apaWarningHref;
    }
    
    public String getApgNodeId() 
    {
        return apgNodeId;
    }
}
