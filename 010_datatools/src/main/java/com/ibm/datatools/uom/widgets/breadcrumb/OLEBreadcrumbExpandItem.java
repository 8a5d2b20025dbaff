/*
 * Gives the breadcrumb's dropdown toggle its arrow icon, loaded from a plugin-relative image path
 * through IconManager, and its tooltip text from the IAManager message constants. The constructor
 * passes its arguments to the superclass unchanged.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

public class OLEBreadcrumbExpandItem extends AbstractBreadcrumbExpandItem {
	public OLEBreadcrumbExpandItem(AbstractBreadcrumbItem item, Composite parent, int style) {
		super(item, parent, style);
	}
	
	protected ImageDescriptor getImageDescriptor() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/ltr_arrow.gif");
	}

	protected String getItemToolTip() {
		return IAManager.BreadcrumbItemDropDown;
	}
	
    /**
     * @return the copyright statement.
     */
	public static String copyright(){
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }
}
