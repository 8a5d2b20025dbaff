/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.ibm.datatools.uom.ui.actions.listview;

public class OLDataReturnAllRowsAction
{
}
