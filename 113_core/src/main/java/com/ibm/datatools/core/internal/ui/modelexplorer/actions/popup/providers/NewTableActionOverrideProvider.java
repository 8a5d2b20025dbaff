package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Action provider that contributes no actions of its own.
 */
public class NewTableActionOverrideProvider extends CommonActionProvider {  		
}
