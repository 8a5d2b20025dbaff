package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

/** A viewer of a parameter list, told when the list gains, loses or changes a row. */
public interface IRowViewer {

	void addRow(ParameterRow row);

	void removeRow(ParameterRow row);

	void updateRow(ParameterRow row);
}
