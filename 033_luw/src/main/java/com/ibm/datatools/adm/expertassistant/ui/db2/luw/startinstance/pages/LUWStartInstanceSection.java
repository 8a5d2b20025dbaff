/*
 * Builds a header section that shows only the start-instance title in a form, and shrinks the
 * section's grid height to fit that title.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstanceSection extends AbstractDMDetailsSection {

    public void createControls(Composite sectionComposite, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(sectionComposite,  tabbedPropertySheetPage.getWidgetFactory());
        Composite flatFormComposite = getWidgetFactory().createFlatFormComposite(sectionComposite);
                Form form = getWidgetFactory().createForm(flatFormComposite);
                form.setText(IAManager.START_INSTANCE_TITLE); 
        
                
                // A height hint is set only when the section composite's layout data is a
                // GridData; any other layout data is left alone.
                Object childDataObject = sectionComposite.getLayoutData();
                if (childDataObject instanceof GridData) {
                    GridData gridData = (GridData) childDataObject;
                    // Passing -1 for both sizes is SWT.DEFAULT, which asks for the head's
                    // preferred size. Its height becomes the hint, so the section is exactly as
                    // tall as the title.
                    Point size = form.getHead().computeSize(-1, -1);
                    gridData.heightHint = size.y;
                }   
                
    }

  /**
   * Returns a constant licence notice string.
   */
  public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; } //$NON-NLS-1$

}
