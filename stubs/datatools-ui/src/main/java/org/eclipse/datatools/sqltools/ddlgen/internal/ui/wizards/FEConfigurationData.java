// Stands in for the data tools' DDL generation wizard's FEConfigurationData (sqltools.ddlgen.ui, not
// served): the engineering options of the DDL generator the wizard's pages show and set.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;

public class FEConfigurationData {

	private final EngineeringOption[] options;

	public FEConfigurationData(EngineeringOption[] options) {
		this.options = options == null ? new EngineeringOption[0] : options;
	}

	/** The options, set by the pages; the generator reads them when it generates. */
	public EngineeringOption[] getOptions() {
		return options;
	}

	/** The same options (no copy): a page reads its defaults from them when it builds its controls, before the user sets any. */
	public EngineeringOption[] getDefaultOptions() {
		return options;
	}
}
