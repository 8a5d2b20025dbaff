package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.filter;

/**
 * Placeholder for the filter wizard page of the ZSeries explorer.
 * 
 */
public class FilterWizardPage {
}
