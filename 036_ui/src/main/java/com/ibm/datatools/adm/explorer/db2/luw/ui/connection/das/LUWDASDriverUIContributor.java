/*
 * Driver page contributor for the DAS connection that keeps the generic remote-access fields and
 * adds none.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.connection.das;

import com.ibm.datatools.adm.explorer.ui.connection.rxa.GenericRXADriverUIContributor;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.swt.widgets.Composite;

public class LUWDASDriverUIContributor extends GenericRXADriverUIContributor implements
IDriverUIContributor {

	/**
	 * Adds no widgets here.
	 */
	protected void getAdditionalContributedDriverUI(Composite parent, boolean isReadOnly) {
		// do nothing
	}
 
}
