/*
 * Declares no members, inheriting all behavior from OtherDriverUIContributor unchanged.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;

public class SQLServerOtherDriverUIContributor extends OtherDriverUIContributor {

}
