package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.Locale;

/**
 * Written (no part held it): what the pod transformers share: a property in its localized form
 * and a value as HTML.
 */
public abstract class AbstractTransformer
{
	/** The property localized by its key qualified with the database and prefix (util.Utility.convert). */
	protected static WProperty convert(AtomicProperty prop, String database, String messagePrefix, Locale locale)
	{
		return Utility.convert(prop, database, messagePrefix, locale);
	}

	/** The value for an HTML cell: &amp;nbsp; when it is empty. */
	protected static String getHTMLValue(String value)
	{
		return Utility.getHTMLValue(value);
	}
}
