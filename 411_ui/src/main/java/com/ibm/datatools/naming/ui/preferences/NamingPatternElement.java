/*
 * Holds one element of a naming pattern: a word type and whether it is optional. TYPES holds the
 * internal type names stored in m_type, which ReferencePropertyUtil matches when it writes tags.
 * TYPES_STRING holds the localized names shown in the combos, at the same index, so combo index i
 * maps to TYPES[i].
 */
package com.ibm.datatools.naming.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

public class NamingPatternElement
{
	public static final String[] TYPES =
	{
		"Prime Word" ,
		"Class Word" ,
		"Modifier" ,
		"Business Term"
	};
	public static final String[] TYPES_STRING =
	{
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PRIME_WORD ,
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_CLASS_WORD ,
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_MODIFIER ,
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_BUSINESS_TERM
	};

	private String m_type;
    private boolean m_isOptional;

	public NamingPatternElement()
	{
        // A new element is the first type, Prime Word, and is not optional.
        m_type = TYPES[0];
        m_isOptional = false;
	}

	public NamingPatternElement( String type , boolean isOptional )
	{
	    // The type is not checked against TYPES.
	    m_type = type;
	    m_isOptional = isOptional;
	}

	public String getType()
	{
		return m_type;
	}
	public boolean getIsOptional()
	{
		return m_isOptional;
	}
	public void setType(String type)
	{
		m_type = type;
	}
	public void setIsOptional(boolean isOptional)
	{
		m_isOptional = isOptional;
	}
}
