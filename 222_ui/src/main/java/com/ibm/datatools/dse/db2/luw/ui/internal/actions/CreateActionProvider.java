package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

/**
 * Empty placeholder; provides no actions.
 */
public class CreateActionProvider 
{

}
