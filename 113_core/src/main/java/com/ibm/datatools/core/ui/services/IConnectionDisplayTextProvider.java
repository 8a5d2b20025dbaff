/*
 * Supplies display text for a profile, and ConnectionDisplayTextProvider delegates to the
 * highest-priority implementation.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IConnectionDisplayTextProvider {

	String getText(IConnectionProfile profile);

}
