/*
 * Project page for opening a DB2 user-defined function; only its description differs from the base
 * routine page.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

public class OpenUDFFromServerProjectPage extends OpenRoutineFromServerProjectPage {

	public OpenUDFFromServerProjectPage(DB2UserDefinedFunction udf) 
	{
		super(udf);  
	}
	
	public String getDefaultDescription()
	{
		String desc = ServerRoutinesMessages.OPEN_UDF_PROJECTPAGE_DESC;
		return desc;
	}

}
