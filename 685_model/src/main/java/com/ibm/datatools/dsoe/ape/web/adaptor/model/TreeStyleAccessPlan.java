package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): the plan shown as a tree table, a node's inputs under it.
 */
public class TreeStyleAccessPlan extends StyleAccessPlan
{
}
