package com.ibm.datatools.db2.zseries.internal.ui.explorer.filter;

/**
 * Has no members, so it adds no behaviour of its own.
 */
public class FilterWizard {

}
