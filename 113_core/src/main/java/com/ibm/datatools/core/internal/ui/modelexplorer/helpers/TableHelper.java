package com.ibm.datatools.core.internal.ui.modelexplorer.helpers;

import com.ibm.datatools.core.ui.services.ITableHelperService;

/**
 * The table helper service given by the UI service manager.
 */
public class TableHelper implements ITableHelperService {
}
