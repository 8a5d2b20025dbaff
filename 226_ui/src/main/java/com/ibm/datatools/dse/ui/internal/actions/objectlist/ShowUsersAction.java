/*
 * Declares an empty action class that has no declared members.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

public class ShowUsersAction {
}
