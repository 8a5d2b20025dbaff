package com.ibm.datatools.dsoe.common.input;

/**
 * Pre-filter used to filter SQL statements based on their statement attributes. Only the SQL whose
 * attributes satisfy the filter conditions is selected.
 */
public class PreFilter extends FilterImpl
{

}
