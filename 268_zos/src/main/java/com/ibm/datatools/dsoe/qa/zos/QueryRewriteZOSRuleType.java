package com.ibm.datatools.dsoe.qa.zos;

/**
 * The kind of a query rewrite rule: a rewrite (transformation) of the statement, or a best practice.
 */
public enum QueryRewriteZOSRuleType
{
    TRANFORM_RULE, BEST_PRACTICE
}
