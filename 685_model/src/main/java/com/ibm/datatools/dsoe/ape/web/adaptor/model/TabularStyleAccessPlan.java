package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): the plan shown as a table, one row a node.
 */
public class TabularStyleAccessPlan extends StyleAccessPlan
{
}
