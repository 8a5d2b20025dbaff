/*
 * Registration action for the XML schemas folder, with the generate flag off. run first copies the
 * action's current structured selection into the delegate-style state with selectionChanged(null,
 * …), so that the inherited run(null) sees the selected folder.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;

public class NewXMLSchemaRegistrationAction extends NewXSDRegistrationAction {

	public NewXMLSchemaRegistrationAction() {
		super(XMLSchemaUIMessages.REGISTER_WIZARD_TITLE, false);
	}

	public void run() {
		selectionChanged(null, getStructuredSelection());
		super.run(null);
	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	
	//@formatter:on
}
