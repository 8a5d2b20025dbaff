package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A text of the access plan graph report, by its key, from the report's resource bundle. The
 * bundle is in this plug-in, which the common plug-in's resource reader cannot load from, so the
 * text is read here.
 */
class APGReportMessage extends OSCMessage
{
	static final String BUNDLE = "com.ibm.datatools.dsoe.apg.zos.message.report";

	APGReportMessage(String key)
	{
		super(key, null, BUNDLE);
	}

	@Override
	public String getString() throws ResourceReaderException
	{
		try
		{
			return ResourceBundle.getBundle(BUNDLE, ResourceReader.getLocale()).getString(getResourceID());
		}
		catch (MissingResourceException e)
		{
			throw new ResourceReaderException(e, new OSCMessage(ResourceReaderException.READ_MESSAGE_ERR));
		}
	}
}
