/*
 * A capture-wizard object page that passes its SQL to the base ObjectPage.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.tunesql.ObjectPage;

public class CaptureObjectPage extends ObjectPage
{
	protected CaptureObjectPage(SQL sql)
	{
		super(sql);
	}
}
