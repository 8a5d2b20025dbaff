/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.dse.ui.actions;

public class DataSampleActionProvider {
}
