/*
 * Compares two schemas by their names with the case-sensitive String.compareTo, so "Zeta" comes
 * before "alpha"; each comparator is built with the second page's table content provider.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Sorts schemas by name.
 */
final class AddTableToCanvasWizardSecondPageTablesCPClosure2 implements Comparator<Schema> {
	final AddTableToCanvasWizardSecondPage.TablesCP contentProvider;

	AddTableToCanvasWizardSecondPageTablesCPClosure2(AddTableToCanvasWizardSecondPage.TablesCP contentProvider) {
		this.contentProvider = contentProvider;
	}

	@Override
	public int compare(Schema sch1, Schema sch2) {
		return sch1.getName().compareTo(sch2.getName());
	}
}
