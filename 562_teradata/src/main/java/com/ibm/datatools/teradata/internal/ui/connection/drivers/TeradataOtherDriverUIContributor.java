/*
 * Uses the inherited OtherDriverUIContributor behavior unchanged, adding no members.
 */
package com.ibm.datatools.teradata.internal.ui.connection.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;

public class TeradataOtherDriverUIContributor extends OtherDriverUIContributor
{
}
