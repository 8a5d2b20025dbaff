/*
 * Adapts the general tab for UDFs: it supplies a UDFGeneralContentUI and gives the page the UDF
 * properties help context. The content UI is created on the first getContentUI call and reused
 * after that.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class UDFGeneralTab extends GeneralTab {

    public UDFGeneralTab(RoutineEditWidgetFactory editWidgetFactory,
            AbstractMultiPageRoutineEditor ed) {
        super(editWidgetFactory, ed);
    }

	/**
	 *   Returns the UDFGeneralContentUI for UDF-specific content
	 */
	public GeneralContentUI getContentUI() {
		if (generalContentUI == null) {
			generalContentUI = new UDFGeneralContentUI(this);
		}
		return generalContentUI;
	}
	
    public void createPageContent(Composite parent) {
    	// Call the general tab method 
    	super.createPageContent(parent);
    	// Set after the superclass builds the page, so the parent composite carries the UDF help
    	// context.
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.udfproperties_overview"); //$NON-NLS-1$
    }
}
