/*
 * Supplies naming-standard patterns and the word separator for entities and attributes, read from
 * preferences of the core UI plugin, with fixed defaults.
 */
package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INameContentAssistantProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Entity and Attribute NSName content assistant providers.
 * 
 */
public class NameContentAssistantProvider implements
		INameContentAssistantProvider {

	public String getNamingPattern(SQLObject obj) {
		// The default patterns differ only in the fifth token: the entity one carries the "?"
		// marker and the attribute one does not.
		if (obj instanceof Entity)
			return PreferenceUtil.ps.getString(
					"com.ibm.datatools.core.ui",
					"entity_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;", null);
		if (obj instanceof Attribute)
			return PreferenceUtil.ps.getString(
					"com.ibm.datatools.core.ui",
					"attribute_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;", null);
		// Other types get null here and from getSeparator; isSupported accepts only entities and
		// attributes.
		return null;
	}

	public String getSeparator(SQLObject obj) {
		if (obj instanceof Entity || obj instanceof Attribute)
			return PreferenceUtil.ps
					.getString(
							"com.ibm.datatools.core.ui",
							"separator_naming_std_logical_key",
							"<Space>", null);
		return null;
	}

	public boolean isSupported(SQLObject obj) {
		return obj instanceof Entity || obj instanceof Attribute;
	}
	
}
