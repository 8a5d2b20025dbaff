package com.ibm.datatools.core.ui.services;

/**
 * Table helper service of the UI service manager.
 */
public interface ITableHelperService {
}
