/*
 * Declares no members of its own and inherits all behavior from DBFilterProvider.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.DBFilterProvider;

public class LUWTableSpaceFilterProvider extends DBFilterProvider {
}
