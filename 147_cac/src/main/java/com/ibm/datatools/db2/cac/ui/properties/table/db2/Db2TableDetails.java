/*
 * Builds the DB2 details section by stacking five display elements (creator, table, subsystem,
 * plan and type) in one form composite. Each element is registered with addGUIElement so the
 * section can pass selection updates to it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.db2;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details of DB2 table.
 * Classic Source Table model GUI (Details section)
 */
public class Db2TableDetails extends AbstractDMDetailsSection
{

	private RecExitMaxLength recMaxLengthPage = null;
	
	/**
	 * Creates the GUI and places it onscreen.
	 */
	public void createControls(Composite aParent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		super.createControls(aParent, aTabbedPropertySheetPage.getWidgetFactory());
				
		// All five elements share this composite, because their FormData attach to one another's
		// controls.
		Composite sc = getWidgetFactory().createFlatFormComposite(aParent);
		//The creator Page is the first to be shown
		Db2Creator creatorDisplay = null;
        // Each element is attached below the control returned by the previous element's
        // getAttachedControl, so this order sets the vertical order on screen. The creator
        // receives null because nothing is placed above it.
        addGUIElement(creatorDisplay = new Db2Creator(sc, aTabbedPropertySheetPage.getWidgetFactory(), null));
        Db2Table db2Table=null;
        addGUIElement(db2Table=new Db2Table(sc, aTabbedPropertySheetPage.getWidgetFactory(), creatorDisplay.getAttachedControl()));
        Db2Subsystem db2SubSystem=null;      
        addGUIElement(db2SubSystem=new Db2Subsystem(sc, aTabbedPropertySheetPage.getWidgetFactory(), db2Table.getAttachedControl()));
        Db2Plan db2Plan=null;
        addGUIElement(db2Plan=new Db2Plan(sc, aTabbedPropertySheetPage.getWidgetFactory(), db2SubSystem.getAttachedControl()));
        addGUIElement(new Db2Type(sc, aTabbedPropertySheetPage.getWidgetFactory(), db2Plan.getAttachedControl()));
	}

}
