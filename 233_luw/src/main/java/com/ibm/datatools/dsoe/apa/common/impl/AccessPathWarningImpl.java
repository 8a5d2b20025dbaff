/*
 * Plain holder: each getter returns whatever its setter last stored, and every field is null until
 * it is set.
 */
package com.ibm.datatools.dsoe.apa.common.impl;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The message, explanation and severity every access path warning carries; the platform
 * warnings add what points into their plan.
 */
public abstract class AccessPathWarningImpl implements AccessPathWarning
{
    /**
     * Protected, so a platform warning can fill these fields directly without going through the
     * setters.
     */
    protected OSCMessage message;

    protected APAExplanation explanation;

    /**
     * Stays null until setWarningSeverity is called; getWarningSeverity then returns null rather
     * than a default.
     */
    protected AccessPathWarningSeverity warningSeverity;

    public OSCMessage getMessage()
    {
        return message;
    }

    public APAExplanation getExplanation()
    {
        return explanation;
    }

    public AccessPathWarningSeverity getWarningSeverity()
    {
        return warningSeverity;
    }

    public void setMessage(OSCMessage message)
    {
        this.message = message;
    }

    public void setExplanation(APAExplanation explanation)
    {
        this.explanation = explanation;
    }

    public void setWarningSeverity(AccessPathWarningSeverity warningSeverity)
    {
        this.warningSeverity = warningSeverity;
    }
}
