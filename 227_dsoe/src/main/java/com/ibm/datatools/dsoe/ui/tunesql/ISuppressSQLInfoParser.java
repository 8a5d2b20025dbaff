package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * An info parser whose items the user may hide or show again: those are told to the suppress
 * listener.
 */
public interface ISuppressSQLInfoParser extends ISQLInfoParser {

	public ISuppressListener getSuppressListener();

	public void setSuppressListener(ISuppressListener suppressListener);
}
