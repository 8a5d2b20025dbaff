/*
 * Maps small integer keys from the mapping editor to Eclipse help context IDs. Each ID is a topic
 * name prefixed with the editor plugin's bundle symbolic name and a dot.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb;

import com.ibm.datatools.metadata.mapping.editor.AbstractIDSet;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

public class RDBHelpIDSet extends AbstractIDSet {

	/**
	 * Computed when the class is initialized, so MSLEditorPlugin.getDefault() must already return
	 * the running plugin.
	 */
	private static final String _PREFIX = MSLEditorPlugin.getDefault().getBundle().getSymbolicName() + "."; //$NON-NLS-1$

	private static final String ID_HELP_MAPPING_ADD_TARGET_SCHEMA = _PREFIX + "mdmgr_new_trgt_schma"; //$NON-NLS-1$
	private static final String ID_HELP_MAPPING_ADD_SOURCE_SCHEMA = _PREFIX + "mdmgr_new_src_schma"; //$NON-NLS-1$
	private static final String ID_HELP_MAPPING_EDITOR_OUTLINEVIEW = _PREFIX + "mdmgr_maped_out_view"; //$NON-NLS-1$
	private static final String ID_HELP_DISC_SCOPING = _PREFIX + "mdmgr_maped_disc_best"; //$NON-NLS-1$
	private static final String ID_HELP_MAPPING_EDITOR_EDITOR = _PREFIX + "mdmgr_map_editor"; //$NON-NLS-1$

	// Mapping Editor IDs:
	public String getHelpContextID(int key) {
		String result = null;
		// Keys 1 to 5 each select one ID; key 3, for example, yields the prefix followed by
		// mdmgr_new_trgt_schma. Any other key falls through and null is returned.
		switch (key) {
		case 1 :
			result = ID_HELP_MAPPING_EDITOR_OUTLINEVIEW;
			break;
		case 2 :
			result = ID_HELP_MAPPING_EDITOR_EDITOR;
			break;
		case 3 :
			result = ID_HELP_MAPPING_ADD_TARGET_SCHEMA;
			break;
		case 4 :
			result = ID_HELP_MAPPING_ADD_SOURCE_SCHEMA;
			break;		
		case 5 :
			result = ID_HELP_DISC_SCOPING;
			break;		
		}
		return result;
	}

}
