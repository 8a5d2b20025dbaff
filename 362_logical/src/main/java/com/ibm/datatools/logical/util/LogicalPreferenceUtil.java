package com.ibm.datatools.logical.util;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationSet;

/**
 * The naming patterns of new logical model elements, set in the modeling user interface's
 * preferences: each pattern with its placeholders ({entity}, {child}, {parent}, {subtype},
 * {supertype}, {set}, {name}) filled. Where no pattern is set the answer is "" and callers use
 * their own default name.
 */
public class LogicalPreferenceUtil {

	public static final String ALTERNATE_KEY_KEY = "logical_alternate_key_key"; //$NON-NLS-1$
	public static final String PRIMARY_KEY_KEY = "logical_primary_key_key"; //$NON-NLS-1$
	public static final String INVERSION_ENTRY_KEY = "logical_inversion_entry_key"; //$NON-NLS-1$
	public static final String RELATIONSHIP_KEY = "logical_relationship_key"; //$NON-NLS-1$
	public static final String GENERALIZATION_KEY = "logical_generalization_key"; //$NON-NLS-1$
	public static final String GENERALIZATION_SET_KEY = "logical_generalization_set_key"; //$NON-NLS-1$
	public static final String ENTITY_KEY = "logical_entity_key"; //$NON-NLS-1$
	public static final String ATTRIBUTE_KEY = "logical_attribute_key"; //$NON-NLS-1$

	public static String getLogicalExpandedAKString(Entity entity) {
		return fill(PreferenceUtil.getString(ALTERNATE_KEY_KEY), "entity", name(entity)); //$NON-NLS-1$
	}

	public static String getLogicalExpandedPKString(Entity entity) {
		return fill(PreferenceUtil.getString(PRIMARY_KEY_KEY), "entity", name(entity)); //$NON-NLS-1$
	}

	public static String getLogicalExpandedIEString(Entity entity) {
		return fill(PreferenceUtil.getString(INVERSION_ENTRY_KEY), "entity", name(entity)); //$NON-NLS-1$
	}

	public static String getLogicalExpandedFKString(Entity child, Entity parent) {
		String s = fill(PreferenceUtil.getString(RELATIONSHIP_KEY), "child", name(child)); //$NON-NLS-1$
		return fill(s, "parent", name(parent)); //$NON-NLS-1$
	}

	public static String getLogicalExpandedGeneralizationString(Entity subType, Entity superType, GeneralizationSet gs) {
		String s = fill(PreferenceUtil.getString(GENERALIZATION_KEY), "subtype", name(subType)); //$NON-NLS-1$
		s = fill(s, "supertype", name(superType)); //$NON-NLS-1$
		return fill(s, "set", gs == null ? null : gs.getName()); //$NON-NLS-1$
	}

	public static String getLogicalGeneralizationSetString(String defaultName) {
		return fill(PreferenceUtil.getString(GENERALIZATION_SET_KEY), "name", defaultName); //$NON-NLS-1$
	}

	public static String getLogicalEntityString(String defaultName) {
		return fill(PreferenceUtil.getString(ENTITY_KEY), "name", defaultName); //$NON-NLS-1$
	}

	public static String getLogicalAttributeString(String defaultName) {
		return fill(PreferenceUtil.getString(ATTRIBUTE_KEY), "name", defaultName); //$NON-NLS-1$
	}

	private static String name(Entity entity) {
		return entity == null ? null : entity.getName();
	}

	/** The pattern with {placeholder} replaced by the value, or left out where there is no value. */
	private static String fill(String pattern, String placeholder, String value) {
		if (pattern == null) {
			return ""; //$NON-NLS-1$
		}
		return PreferenceUtil.replaceAllNoExpression(pattern, "\\{" + placeholder + "\\}", value == null ? "" : value); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
