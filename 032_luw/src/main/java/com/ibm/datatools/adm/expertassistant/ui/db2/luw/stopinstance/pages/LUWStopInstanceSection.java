/*
 * Builds the title header of the stop instance editor. createControls puts a form titled with the
 * stop instance title onto a flat composite. When the parent is laid out with GridData, it limits
 * the parent's height to that of the form's head. It builds no page and registers no GUI elements.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Stop instance group page. 
 * 
 *
 */
public class LUWStopInstanceSection extends AbstractDMDetailsSection {

	public LUWStopInstanceSection() {
		super();
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		Form form = getWidgetFactory().createForm(composite);
		form.setText(IAManager.STOP_INSTANCE_TITLE);
		
        Object layoutData = parent.getLayoutData();
        if(layoutData instanceof GridData) {
        	GridData compositeGridData = (GridData) layoutData;

        	// Preferred head size with no width or height constraint; if the head measures 28
        	// pixels tall, heightHint becomes 28, so the parent is laid out only as tall as the
        	// title. Parents with other or no layout data keep their height.
        	Point computedSize = form.getHead().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        	compositeGridData.heightHint = computedSize.y;
        }		
	}
	
	/**
	 * Method returns the IBM Copyright string.
	 * 
	 * @return The copyright string.
	 */
	   public static String copyright() {
		        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		    }
}
