package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * The text of a column of the configuration parameters editor: the parameter's name, value or
 * deferred value.
 */
public class ConfigParamsColumnLabelProvider extends ColumnLabelProvider {

	private final int column;

	public ConfigParamsColumnLabelProvider(int column) {
		this.column = column;
	}

	public String getText(Object element) {
		if (!(element instanceof ConfigParameter)) {
			return ""; //$NON-NLS-1$
		}
		ConfigParameter parameter = (ConfigParameter) element;
		String text;
		switch (column) {
		case ConfigParamsEditor.NAME_COLINDEX:
			text = parameter.getName();
			break;
		case ConfigParamsEditor.VALUE_COLINDEX:
			text = parameter.getValue();
			break;
		case ConfigParamsEditor.DEFERRED_COLINDEX:
			text = parameter.getDeferredValue();
			break;
		default:
			text = null;
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
