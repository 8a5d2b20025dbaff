package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.DBFilterProvider;

/**
 * Filter provider for LUW databases.
 * 
 * @see DBFilterProvider
 */
public class LUWDBFilterProvider extends DBFilterProvider {

}
