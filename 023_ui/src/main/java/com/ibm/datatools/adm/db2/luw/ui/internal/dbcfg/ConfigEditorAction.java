package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import org.eclipse.jface.action.Action;

/**
 * An action of the configuration parameters editor's menu, by its label.
 */
public class ConfigEditorAction extends Action {

	public ConfigEditorAction(String text) {
		super(text);
	}
}
