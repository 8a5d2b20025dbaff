package com.ibm.datatools.metadata.mapping.scenario.axsd.helpid;

import com.ibm.datatools.metadata.mapping.editor.AbstractIDSet;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;

/**
 * Set of context help IDs used in the annotated XSD mapping editor for
 * right-click popups, toolbars etc.
 */
public class AXSDHelpIDSet extends AbstractIDSet {
	// {plugin}.
	private static final String PREFIX = AXSDMappingPlugin.getDefault().getBundle().getSymbolicName()
			+ "."; //$NON-NLS-1$

	/**
	 * Only the two schema IDs carry the plugin prefix; the other three IDs are returned without
	 * it.
	 */
	private static final String ID_HELP_MAPPING_ADD_TARGET_SCHEMA = PREFIX
			+ "infopop.new_trgt_schema"; //$NON-NLS-1$

	private static final String ID_HELP_MAPPING_ADD_SOURCE_SCHEMA = PREFIX
			+ "infopop.new_src_schema"; //$NON-NLS-1$

	private static final String ID_HELP_MAPPING_EDITOR_EDITOR = "infopop.annotated_schema_map_editor"; //$NON-NLS-1$

	private static final String ID_HELP_DISC_SCOPING = "infopop.discover_relationships"; //$NON-NLS-1$

	private static final String ID_HELP_MAPPING_EDITOR_OUTLINEVIEW = "infopop.mapping_editor_out_view"; //$NON-NLS-1$

	/**
	 * Return the string to be used for Help Context IDs for particular actions
	 * 
	 * @param ID
	 *            int numerical key for the desired ID
	 * @return string Help ID string for the desired ID
	 */
	public String getHelpContextID(int ID) {
		// Keys outside 1 to 5 return null, so callers must handle a missing help ID.
		switch (ID) {
		case 3:
			return ID_HELP_MAPPING_ADD_TARGET_SCHEMA;
		case 4:
			return ID_HELP_MAPPING_ADD_SOURCE_SCHEMA;
		case 5:
			return ID_HELP_DISC_SCOPING;
		case 2:
			return ID_HELP_MAPPING_EDITOR_EDITOR;
		case 1:
			return ID_HELP_MAPPING_EDITOR_OUTLINEVIEW;
		default:
			return null;
		}
	}

}
