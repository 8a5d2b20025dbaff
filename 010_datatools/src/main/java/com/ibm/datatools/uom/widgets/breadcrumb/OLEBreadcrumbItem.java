/*
 * A breadcrumb item that pairs its information part with an OLEBreadcrumbExpandItem, so the crumb
 * gets the arrow-style dropdown toggle.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.swt.widgets.Composite;

public class OLEBreadcrumbItem extends AbstractBreadcrumbItem {
	public OLEBreadcrumbItem(AbstractBreadcrumbViewer viewer, Composite content, int style) {
		super(viewer, content, style);
	}
	
	/**
	 * Both children are created on the same content composite, the information part first, so it
	 * comes before the dropdown toggle in that composite's child order.
	 */
	public void setChildItems(Composite content, int style) {
		itemInformation = new BreadcrumbItemInformation(this, content);
		expandItem = new OLEBreadcrumbExpandItem(this, content, style);
	}

    /**
     * @return the copyright statement.
     */
	public static String copyright(){
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }
}
