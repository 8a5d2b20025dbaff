/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.dse.ui.actions.listview;

public class OLDataSampleAction {
}
