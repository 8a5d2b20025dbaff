/*
 * Decides per connection profile, and ConnectionDecorationEnabler calls it for its registered
 * decoration qualifier.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IConnectionDecorationEnabler {

	boolean isEnabled(IConnectionProfile profile);

}
