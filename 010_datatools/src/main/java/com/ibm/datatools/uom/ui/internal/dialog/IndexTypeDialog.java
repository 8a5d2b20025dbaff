package com.ibm.datatools.uom.ui.internal.dialog;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

/**
 * The dialog used to select types of index to be created
 * 
 */
public class IndexTypeDialog extends DataObjectTypeDialog {

	/**
	 * Only labels[0] is used and any further entries are ignored. An empty array throws
	 * ArrayIndexOutOfBoundsException. The dialog always shows exactly two choices, with XML index
	 * at position 1.
	 */
	public IndexTypeDialog(String[] labels) {
		super(new String[]{labels[0], IAManager.OverridedXMLIndexActionProvider_XML_INDEX});
	}
	
	/**
	 * Return the copyright
	 * 
	 * @return the Copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
