package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A text of the access plan graph report, by its key, from the report's resource bundle.
 */
class APGReportMessage extends OSCMessage
{
	static final String BUNDLE = "com.ibm.datatools.dsoe.apg.zos.message.report";

	APGReportMessage(String key)
	{
		super(key, null, BUNDLE);
	}
}
