package com.ibm.datatools.dsoe.common.input;

/**
 * The Filter is used to query data and its attributes according to filter
 * conditions. When using the Filter to load the pass-in parameter would be the
 * setting value. If a parameter is not set, that parameter is not considered.
 * You can set the parameters in QueryMonitorStaticSQLFilter, which are
 * described.
 */
public class QueryMonitorStaticSQLFilter extends FilterImpl {
}
