/*
 * Holds the eight labelled actions that the editor's context menu shows, each built when the
 * contributor is constructed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import org.eclipse.ui.part.EditorActionBarContributor;

public class ConfigParamsEditorActionBarContributor extends EditorActionBarContributor {
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	/**
	 * The fields are protected, so ConfigParamsEditor in the same package can add them to its menu
	 * directly; fillContextMenu arranges them in its own order with separators.
	 */
	protected ConfigEditorAction revertAction = new ConfigEditorAction("Revert");
	protected ConfigEditorAction refreshAction = new ConfigEditorAction("Refresh");
	protected ConfigEditorAction editAction = new ConfigEditorAction("Edit Value");
	protected ConfigEditorAction defaultAction = new ConfigEditorAction("Reset to Default");
	protected ConfigEditorAction automaticAction = new ConfigEditorAction("Set Automatic");
	protected ConfigEditorAction manualAction = new ConfigEditorAction("Set Manual");
	protected ConfigEditorAction deferredAction= new ConfigEditorAction("Set Deferred");
	protected ConfigEditorAction saveAction= new ConfigEditorAction("Save");
}
