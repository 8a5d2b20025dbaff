/*
 * Declares an empty command class that has no declared members.
 */
package com.ibm.datatools.dse.ui.internal.commands;

public class OpenConnectionList
{
}
