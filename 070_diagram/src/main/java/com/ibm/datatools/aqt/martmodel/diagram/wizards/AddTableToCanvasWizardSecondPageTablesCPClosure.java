/*
 * Compares two tables by their names with the case-sensitive String.compareTo, so "Zeta" comes
 * before "alpha"; each comparator is built with the second page's table content provider.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Sorts tables by name.
 */
final class AddTableToCanvasWizardSecondPageTablesCPClosure implements Comparator<BaseTable> {
	final AddTableToCanvasWizardSecondPage.TablesCP contentProvider;

	AddTableToCanvasWizardSecondPageTablesCPClosure(AddTableToCanvasWizardSecondPage.TablesCP contentProvider) {
		this.contentProvider = contentProvider;
	}

	@Override
	public int compare(BaseTable t1, BaseTable t2) {
		return t1.getName().compareTo(t2.getName());
	}
}
