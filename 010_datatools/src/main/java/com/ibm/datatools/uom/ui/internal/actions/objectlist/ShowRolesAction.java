/*
 * Empty class that declares no fields, methods or behavior.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

public class ShowRolesAction
{
}
