/*
 * Constants naming the connection-configuration association, used by the profile action filter.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup.filters;

import org.eclipse.ui.IActionFilter;

public interface IConnectionProfileActionFilterExtension extends IActionFilter {

	 /**
	  * Also serves as the base-property key read from each profile.
	  */
	 public static final String IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION_PROFILE_PROPERTY = "com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration"; //$NON-NLS-1$
	 public static final String IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION = "IsAssociatedWithConnectionConfiguration"; //$NON-NLS-1$
 	     	
}
