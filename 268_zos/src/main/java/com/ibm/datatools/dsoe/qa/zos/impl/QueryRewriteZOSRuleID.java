package com.ibm.datatools.dsoe.qa.zos.impl;

/**
 * The query rewrite rules, by the ID their configuration names them with.
 */
public enum QueryRewriteZOSRuleID
{
    RESIDUAL_PRED_REWRITE, SARGABLE_PRED_REWRITE, PRED_TRANSITIVE_CLOSURE, PRED_PUSH_DOWN, PRED_LOCALIZE_SINGLE_TAB,
    PRED_LOCALIZE_JOIN, MISSING_RI_JOIN_PRED, REORG_GROUP_BY_COL, DISTINCT_REPLACE_BY_GB, STAR_IN_SELECT_LIST,
    CARTESIAN_JOIN, JOIN_KEY, AMBIGUOUS_CURSOR, OUTJ_2_PARENT_TABLE, NOT_IN_SUBQ, NO_OP_PREDICATE,
    DISTINCT_AGGRE_FUNCTION;

    /**
     * The rule's name in words, e.g. "Residual pred rewrite" for RESIDUAL_PRED_REWRITE.
     */
    public String getName()
    {
        String words = name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
