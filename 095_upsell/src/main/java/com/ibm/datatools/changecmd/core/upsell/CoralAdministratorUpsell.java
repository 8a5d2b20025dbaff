/*
 * Builds an upgrade prompt inside a caller's composite: a titled group holding a description label
 * and, below it, the hyperlink that the base class creates to open the product page in an external
 * browser. The form toolkit passed in styles the label, the link and the group.
 */
package com.ibm.datatools.changecmd.core.upsell;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CoralAdministratorUpsell extends BaseUpsellWidget {

	public CoralAdministratorUpsell() {}

	public static String copyright() { // $codepro.audit.disable
		return "Licensed Materials - Property of IBM 5724-X85" //$NON-NLS-1$
				+ (char) 0xA9
				+ " Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	private static String PRODUCT_URL="http://www-01.ibm.com/software/sw-bycategory/subcategory/SWB20.html"; //$NON-NLS-1$
	private static String UPSELL_DESCRIPTION = "Administration tooling support for SD members and CA's can be had with product upgrade"; //$NON-NLS-1$
	private static String  PRODUCT_URL_LABEL="Upgrade"; //$NON-NLS-1$
	
	/**
	 * Generates a widget that allows end users to go to a web-site to upgrade IBM products
	 * @param m_toolkit
	 * @param composite
	 * @param title
	 */
	public void createCoralUpsellWidget(final FormToolkit m_toolkit, final Composite composite,final String title) {
		Group upsellGrp = new Group(composite, 20);
		GridLayout gridLayout = new GridLayout();
		upsellGrp.setLayout(gridLayout);
		upsellGrp.setText(title);
		
		GridData gd1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
	
		// Unlike the base method, this path calls the toolkit directly, so a null toolkit fails
		// here.
		Label description = m_toolkit.createLabel(upsellGrp, UPSELL_DESCRIPTION);
		description.setLayoutData(gd1);  // $codepro.audit.disable
		 // The group's default one-column GridLayout stacks the link under the label, and passing
		 // the toolkit makes the base method create and adapt the link with it.
		 super.createUpsell(PRODUCT_URL, PRODUCT_URL_LABEL, m_toolkit, upsellGrp);
		 m_toolkit.adapt(upsellGrp);
		 upsellGrp.setVisible(true);
	}	
}
