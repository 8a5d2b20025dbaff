/*
 * Supplies the admin-mode page for the start-instance command of the other version-specific model.
 * It reuses LUWAbstractVersionSpecificAdminModePage for the controls, and its one override stores
 * the restricted-access flag in this model's own feature.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW98FP4StartInstanceInAdminModePage extends LUWAbstractVersionSpecificAdminModePage {

	/**
	 * The concrete type is needed to name this package's RestrictedAccessInAdminMode feature.
	 */
	private LUW98FP4StartInstanceCommand command;

	public LUW98FP4StartInstanceInAdminModePage(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, LUW98FP4StartInstanceCommand command) {

		// The superclass and this field share one command instance, so any edit made through
		// either one reaches the same model.
		super(parent, widgetFactory, command);
		this.command = command;

	}

	/**
	 * Writes the flag through AbstractCommandModelHelper, using this command's
	 * RestrictedAccessInAdminMode feature from its package singleton.
	 */
	@Override
	public void updateRestrictedAccessInModel(boolean restrictedAccess) {
		AbstractCommandModelHelper.setModelSingleFeatureValue(command,
				LUW98FP4StartInstanceCommandPackage.eINSTANCE
						.getLUW98FP4StartInstanceCommand_RestrictedAccessInAdminMode(),
				restrictedAccess);
	}

	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " //$NON-NLS-1$
				+ "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
