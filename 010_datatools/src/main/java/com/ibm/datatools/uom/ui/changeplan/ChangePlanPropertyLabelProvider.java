/*
 * Builds the property-sheet title and icon for a selection. getLabelObject unwraps the selection.
 * A change plan model or a connection profile then gets a localized prefix joined to its name. A
 * change plan model also gets a change-plan icon loaded by plug-in URL, and everything else falls
 * back to the base PropertyLabelProvider.
 */
package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.core.ui.properties.PropertyLabelProvider;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.graphics.Image;

public class ChangePlanPropertyLabelProvider extends PropertyLabelProvider {

	@Override
	public String getText(Object selection) {

		Object element = getLabelObject(selection);

		if (element instanceof IChangePlanModel) {

			// The prefix and name are joined directly, so any separator has to be part of the
			// localized text.
			return IAManager.ChangePlanPropertyLabelProvider_Change_Plan
					+ ((IChangePlanModel) element).getName();
		} else if (element instanceof ConnectionProfile) {

			return IAManager.ChangePlanPropertyLabelProvider_Connection
					+ ((ConnectionProfile) element).getName();
		}
		return super.getText(selection);
	}

	@Override
	public Image getImage(Object selection) {

		Object element = getLabelObject(selection);

		if (element instanceof IChangePlanModel) {
			// Only change plan models get a custom image; connection profiles use the base image.
			return IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/changePlan.gif");
		}

		return super.getImage(selection);
	}
	
	public static String copyright() { 
		
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
		
		}
}
