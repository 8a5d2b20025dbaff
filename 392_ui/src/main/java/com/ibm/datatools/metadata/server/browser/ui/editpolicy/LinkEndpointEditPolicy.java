package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * The end point handles of a browser link, shown while it is selected.
 */
public class LinkEndpointEditPolicy extends ConnectionEndpointEditPolicy {
}
