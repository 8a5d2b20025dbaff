package com.ibm.datatools.dsoe.qa.zos;

/**
 * The severity of a query rewrite warning. SYSDEFAULT is what a rule's user-chosen severity is set
 * to when the user keeps the rule's own default severity.
 */
public enum QueryRewriteZOSWarningSeverity
{
    HIGH, MEDIUM, LOW, SYSDEFAULT
}
