/*
 * Re-exposes the inherited other-driver Informix UI contributor unchanged under this package.
 */
package com.ibm.datatools.informix.internal.ui.connection.drivers;

public class InformixOtherDriverUIContributor extends org.eclipse.datatools.enablement.ibm.informix.internal.ui.drivers.InformixOtherDriverUIContributor {

}
