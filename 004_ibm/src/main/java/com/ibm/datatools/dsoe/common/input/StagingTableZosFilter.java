package com.ibm.datatools.dsoe.common.input;

/**
 * <p>The filter for the z/OS staging table.
 */
public class StagingTableZosFilter extends FilterImpl
{
}
