package com.ibm.datatools.dsoe.apa.common;

/**
 * One access path analysis rule: its ID, the explanation, severity and message of its warnings,
 * and whether it is applied.
 */
public interface AccessPathAnalysisRule
{
    public String getID();

    public APAExplanation getExplanation();

    public AccessPathWarningSeverity getWarningSeverity();

    public AccessPathAnalysisMessageID getMessageID();

    public boolean isEnabled();

    public void setEnabled(boolean enable);
}
