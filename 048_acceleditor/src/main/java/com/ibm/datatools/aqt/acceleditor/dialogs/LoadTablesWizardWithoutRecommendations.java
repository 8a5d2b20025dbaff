/*
 * Builds the load-tables wizard for an accelerator and a set of its tables, using the shared
 * LoadTablesWizard setup but a page that gives no recommendations.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;

import java.util.Set;

public class LoadTablesWizardWithoutRecommendations extends LoadTablesWizard {

	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme Software\n5697-DA7\n(C) Copyright Acme Software 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Software\n*************************************************************";
	/**
	 * Constructor
	 * 
	 * @param acc
	 *            The accelerator containing the selected tables
	 * @param tables
	 *            The selected Tables
	 */
	
	public LoadTablesWizardWithoutRecommendations(AbstractAccelerator acc,
			Set<AcceleratedTable> tables) {
		super(acc, tables);

		// Assigned after super(...) returns, so this page overwrites anything the superclass
		// constructor may have put in page; LOAD_TABLES_PARTITIONS is passed as the page's first
		// argument.
		page = new LoadTablesWizardPageWithoutRecommendations(
				Messages.LOAD_TABLES_PARTITIONS, acc, tables);
	}

}
