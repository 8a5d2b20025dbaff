/*
 * Registers XML schemas by building a NewXSDRegistrationAction with the register wizard title,
 * passing it the inherited selected object and running it.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;

public class  DB2XMLSchemaObjectFactory extends DBObjectFactory {
	public DB2XMLSchemaObjectFactory() { }

	public void create() {
		NewXSDRegistrationAction action = new NewXSDRegistrationAction(XMLSchemaUIMessages.REGISTER_WIZARD_TITLE, false);
		action.setSelectedObj(selectedObj);
		action.run(null);
	}
	
	/**
	 * Empty override of setContext, so no context setup runs for this factory.
	 */
	protected void setContext() {
		// do nothing
	}

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}

}
