/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

public class ShowUsersAction{
}
