package com.ibm.datatools.cac.change.capture.internal.ui.explorer.filter;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.DBFilterProvider;

/**
 * Adds no behaviour of its own; it exists so a classic-specific filter menu can be registered.
 */
public class ClassicFilterProvider extends DBFilterProvider 
{
  // This class provides sub-menu item "filter" in the pop-up menu, to which 
  // filters are to be added as sub-items.
}
