/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.uom.ui.internal.dialog.filter;

public class FilterDialog
{
}
