/*
 * Adds no behaviour of its own; every method comes from DBFilterProvider under a zSeries-specific
 * type.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.DBFilterProvider;

public class ZSeriesTableSpaceFilterProvider extends DBFilterProvider {

}
