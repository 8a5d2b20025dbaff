/*
 * Declares an empty public class without any fields or methods.
 */
package com.ibm.datatools.uom.ui.actions;

public class DataSampleHandler
{
}
