/*
 * Callback contract for objects that ChangePlanBar notifies about bar events.
 */
package com.ibm.datatools.uom.widgets.changeplanbar;

import org.eclipse.swt.widgets.Label;

public interface ChangePlanBarListener {

	public String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 "
			+ '\uffc4' + "1" + '\uFFFD' + "7" + '\uFFFD' + "1"
			+ '\uFFFD' + "7" + "Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Receives the action stored on the control that was pressed.
	 */
	public void actionChanged(ChangePlanBarAction itemData);

	/**
	 * Receives the label passed to notifyContextListeners.
	 */
	public void actionChanged(Label label);

}
