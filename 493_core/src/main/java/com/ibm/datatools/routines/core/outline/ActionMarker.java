/*
 * Plain record pairing a token index with an action id, its text and a persistence flag that
 * defaults to false.
 */
package com.ibm.datatools.routines.core.outline;

public class ActionMarker
{
	public int 		tokIdx;
    public int		actionId;
    public boolean	persistent = false;
    public String	actionString;
}
