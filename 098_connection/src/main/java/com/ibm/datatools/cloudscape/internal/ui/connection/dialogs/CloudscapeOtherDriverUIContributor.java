package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;

/**
 * <p>Broad support for external JDBC drivers</p>
 */
public class CloudscapeOtherDriverUIContributor extends OtherDriverUIContributor {

}
