// Stands in for the data tools InformixOtherDriverUIContributor (enablement.ibm.informix.ui): the connection UI of
// the other Informix driver templates, with the same URL form as the Informix JDBC driver's.
package org.eclipse.datatools.enablement.ibm.informix.internal.ui.drivers;

public class InformixOtherDriverUIContributor extends InformixDriverUIContributor {
}
