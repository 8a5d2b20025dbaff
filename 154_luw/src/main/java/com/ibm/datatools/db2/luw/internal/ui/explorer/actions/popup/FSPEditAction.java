package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * @see CommonActionProvider
 */
public class FSPEditAction extends CommonActionProvider{
	
}
