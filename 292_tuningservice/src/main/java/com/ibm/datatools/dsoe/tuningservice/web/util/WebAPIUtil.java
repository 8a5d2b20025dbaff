/*
 * Static helpers for the tuning web layer. They look up a localized message by id, returning an
 * empty string and logging the error if the lookup fails. They also decide whether the
 * user-defined function feature is allowed from the license type or the beta flag.
 */
package com.ibm.datatools.dsoe.tuningservice.web.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

/**
 * The utilities class. Anything useful and general shall add as a static utility method in this
 * class.
 * 
 */
public class WebAPIUtil
{

	public static String getOSCMessage(String id, Object[] tokens)
	{
		OSCMessage message = new OSCMessage(id, tokens);
		String msg = "";
		try
		{
			msg = ResourceReader.getResource(message);
		}
		catch (ResourceReaderException ex)
		{
			PlatformServiceProvider.getPlatformService().logError(WebAPIUtil.class.getName(), "getOSCMessage", "Failed to load message for" + id, ex);
		}
		return msg;
	}

	public static boolean validateUDF(ProductLicense pl)
	{
		// True for QWT or TRIAL licenses, or for any license whenever the OTS_BETA flag is set.
		if (ProductType.QWT.equals(pl.getType()) || ProductType.TRIAL.equals(pl.getType()) || DSOEConstants.OTS_BETA)
			return true;
		return false;
	}

	/**
	 * Fixed English text for the case of no activated tuning license.
	 */
	public static String LICENSE_NOT_EXISTS = "Full set of tuning features are not activated on the connected database.";
}
