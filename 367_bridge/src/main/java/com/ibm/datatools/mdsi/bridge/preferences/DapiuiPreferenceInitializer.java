/*
 * Declares the preference keys and default values for the import and transform options, and
 * registers those defaults in the plugin's preference store. The runtime calls
 * initializeDefaultPreferences when defaults are first needed, and because it uses setDefault, any
 * value the user has saved stays in effect; a default applies only to a key with no stored value.
 * The pattern-table defaults are five parallel ':'-separated strings, and position i of each
 * string together forms row i of the table. MetadataServerImportPreferencePage splits and rejoins
 * these strings in that shape.
 */
package com.ibm.datatools.mdsi.bridge.preferences;

import com.ibm.datatools.mdsi.bridge.dapiui.DapiuiPlugin;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class DapiuiPreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * Each key string is the name the store saves a value under, so changing one leaves any value
	 * saved under the old key unread.
	 */
	static final public String DAPIUI_IMPORT_EXCLUDE_WORDS = "dapiui.import.excluded"; //$NON-NLS-1$	
	static final public String DAPIUI_IMPORT_EXCLUDE_WORDS_DEFAULT = DapiUIResources._UI_TransformationOptionsPage_excludedWords; 
	
	static final public String DAPIUI_IMPORT_SPLIT = "dapiui.import.split"; //$NON-NLS-1$
	static final public boolean DAPIUI_IMPORT_SPLIT_DEFAULT = false; 
	
	static final public String DAPIUI_IMPORT_IGNORE = "dapiui.import.ignore"; //$NON-NLS-1$
	static final public boolean DAPIUI_IMPORT_IGNORE_DEFAULT = false;
	
	static final public String DAPIUI_IMPORT_UPDATE_DESCRIPTION = "dapiui.import.update.description"; //$NON-NLS-1$
	static final public boolean DAPIUI_IMPORT_UPDATE_DESCRIPTION_DEFAULT = false;
	
	static final public String DAPIUI_IMPORT_JUMP_START = "dapiui.import.jump.star"; //$NON-NLS-1$
	static final public boolean DAPIUI_IMPORT_JUMP_START_DEFAULT = false;
	
	static final public String DAPIUI_TRANSFORM_TABLE_PATTERN = "dapiui.transform.table.pattern"; //$NON-NLS-1$
	
	static final public String DAPIUI_TRANSFORM_TABLE_DATATYPE = "dapiui.transform.table.datatype"; //$NON-NLS-1$
	/**
	 * With the pattern default below, each of the five table strings holds six entries. Row 0 is
	 * DECIMAL with precision 10 and scale 2, row 2 is CHAR with length 5, row 3 is VARCHAR with
	 * length 64, and row 5 is CHAR with length 10.
	 */
	static final public String DAPIUI_TRANSFORM_TABLE_DATATYPE_DEFAULT = "DECIMAL:DATE:CHAR:VARCHAR:INTEGER:CHAR"; //$NON-NLS-1$
	
	static final public String DAPIUI_TRANSFORM_TABLE_LENGTH = "dapiui.transform.table.length"; //$NON-NLS-1$
	/**
	 * Cells with no value hold a single space rather than nothing, so all six entries survive a
	 * split on ':' even without a negative limit. This includes the blank last entries of the
	 * precision and scale strings.
	 */
	static final public String DAPIUI_TRANSFORM_TABLE_LENGTH_DEFAULT = " : :5:64: :10"; //$NON-NLS-1$
	
	static final public String DAPIUI_TRANSFORM_TABLE_PRECISION = "dapiui.transform.table.precision"; //$NON-NLS-1$
	static final public String DAPIUI_TRANSFORM_TABLE_PRECISION_DEFAULT = "10: : : : : "; //$NON-NLS-1$

	static final public String DAPIUI_TRANSFORM_TABLE_SCALE = "dapiui.transform.table.scale"; //$NON-NLS-1$
	static final public String DAPIUI_TRANSFORM_TABLE_SCALE_DEFAULT = "2: : : : : "; //$NON-NLS-1$
	
	static final public String DAPIUI_TRANSFORM_IGNORE = "dapiui.transform.ignore"; //$NON-NLS-1$
	static final public boolean DAPIUI_TRANSFORM_IGNORE_DEFAULT = false;

	static final public String DAPIUI_TRANSFORM_DOMAIN = "dapiui.transform.domain"; //$NON-NLS-1$
	static final public boolean DAPIUI_TRANSFORM_DOMAIN_DEFAULT = true;

	static final public String DAPIUI_TRANSFORM_RELATIONSHIP = "dapiui.transform.relationship"; //$NON-NLS-1$
	static final public boolean DAPIUI_TRANSFORM_RELATIONSHIP_DEFAULT = true;
	
	static final public String DAPIUI_TRANSFORM_TRACEABILITY = "dapiui.transform.traceability"; //$NON-NLS-1$
	static final public boolean DAPIUI_TRANSFORM_TRACEABILITY_DEFAULT = true;

	static final public String DAPIUI_TRANSFORM_PACKAGE = "dapiui.transform.package"; //$NON-NLS-1$
	static final public String DAPIUI_TRANSFORM_PACKAGE_DEFAULT = DapiUIResources.DEFAULT_PACKAGE_NAME_TEXT; 
	
	/**
	 * Splits into six entries. The first five are the PATTERN_AMOUNT, PATTERN_DATE, PATTERN_ID,
	 * PATTERN_NAME and PATTERN_NUM resources, each with a leading '%', and the date, name and num
	 * entries also get a trailing '%'. The sixth is a lone '%', which lines up with the last
	 * datatype, CHAR.
	 */
	static final public String DAPIUI_TRANSFORM_TABLE_PATTERN_DEFAULT = "%" + DapiUIResources.MODEL_TRANSFORM_DEFAULT_PATTERN_AMOUNT + ":%" + DapiUIResources.MODEL_TRANSFORM_DEFAULT_PATTERN_DATE + "%:%" + DapiUIResources.MODEL_TRANSFORM_DEFAULT_PATTERN_ID + ":%" + //$NON-NLS-1$
		DapiUIResources.MODEL_TRANSFORM_DEFAULT_PATTERN_NAME + "%:%" + DapiUIResources.MODEL_TRANSFORM_DEFAULT_PATTERN_NUM + "%:%"; //$NON-NLS-1$

	public void initializeDefaultPreferences()
	{
			// Sets defaults for all fifteen keys in the plugin singleton's store, which is the
			// same store the preference page reads and writes.
			IPreferenceStore store = DapiuiPlugin.getDefault().getPreferenceStore();
			store.setDefault(DAPIUI_IMPORT_SPLIT, DAPIUI_IMPORT_SPLIT_DEFAULT);
			store.setDefault(DAPIUI_IMPORT_IGNORE, DAPIUI_IMPORT_IGNORE_DEFAULT);
			store.setDefault(DAPIUI_IMPORT_EXCLUDE_WORDS, DAPIUI_IMPORT_EXCLUDE_WORDS_DEFAULT);
			store.setDefault(DAPIUI_IMPORT_UPDATE_DESCRIPTION, DAPIUI_IMPORT_UPDATE_DESCRIPTION_DEFAULT);
			store.setDefault(DAPIUI_IMPORT_JUMP_START, DAPIUI_IMPORT_JUMP_START_DEFAULT);
			
			store.setDefault(DAPIUI_TRANSFORM_TABLE_PATTERN, DAPIUI_TRANSFORM_TABLE_PATTERN_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_TABLE_DATATYPE, DAPIUI_TRANSFORM_TABLE_DATATYPE_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_TABLE_LENGTH, DAPIUI_TRANSFORM_TABLE_LENGTH_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_TABLE_PRECISION, DAPIUI_TRANSFORM_TABLE_PRECISION_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_TABLE_SCALE, DAPIUI_TRANSFORM_TABLE_SCALE_DEFAULT);
			
			store.setDefault(DAPIUI_TRANSFORM_IGNORE, DAPIUI_TRANSFORM_IGNORE_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_DOMAIN, DAPIUI_TRANSFORM_DOMAIN_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_RELATIONSHIP, DAPIUI_TRANSFORM_RELATIONSHIP_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_TRACEABILITY, DAPIUI_TRANSFORM_TRACEABILITY_DEFAULT);
			store.setDefault(DAPIUI_TRANSFORM_PACKAGE, DAPIUI_TRANSFORM_PACKAGE_DEFAULT);
	}
	
	public void setToDefault() {
		IPreferenceStore store = DapiuiPlugin.getDefault().getPreferenceStore();
		// Resets only the five import keys, so any stored values for the transform keys stay in
		// effect.
		store.setToDefault(DAPIUI_IMPORT_SPLIT);
		store.setToDefault(DAPIUI_IMPORT_IGNORE);
		store.setToDefault(DAPIUI_IMPORT_EXCLUDE_WORDS);
		store.setToDefault(DAPIUI_IMPORT_UPDATE_DESCRIPTION);
		store.setToDefault(DAPIUI_IMPORT_JUMP_START);
	}

}
