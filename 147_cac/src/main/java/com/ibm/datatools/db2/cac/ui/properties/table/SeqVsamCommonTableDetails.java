/*
 * Builds the Details tab for sequential-file and VSAM tables as four stacked elements in one form
 * composite: data set type, data set name, record exit name and record exit max length. Each
 * element is attached below the control of the one before it, and each is registered with
 * addGUIElement so the base section can drive it. The name and max-length elements are kept for
 * the getters, which the record exit element calls back through this section when its text
 * changes.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * "Detail" tab of the properties view for Sequential files/VSAM
 * tables
 * 
 */
public class SeqVsamCommonTableDetails extends AbstractDMDetailsSection {
    private DataSetName dsNamePage = null;
    private RecExitMaxLength recMaxLengthPage = null;
    
    /**
     * Creates the UI elements
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // A null attachment puts the data set type at the top; it also receives this section.
        DataSetType dsTypePage = new DataSetType(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, this);
        addGUIElement(dsTypePage);
    	
        dsNamePage = new DataSetName(composite, aTabbedPropertySheetPage.getWidgetFactory(), dsTypePage.getAttachedControl());
        addGUIElement(dsNamePage);
        
        VsamSeqRecordExit vsamSeqRecExit = new VsamSeqRecordExit(composite, aTabbedPropertySheetPage.getWidgetFactory(), dsNamePage.getAttachedControl(), this);
        addGUIElement(vsamSeqRecExit);
        
        // Assigned only after the record exit element exists, so that element's modify listener
        // can reach the max-length field through getRecExitMaxLength only once this line has run.
        recMaxLengthPage = new RecExitMaxLength(composite, aTabbedPropertySheetPage.getWidgetFactory(), vsamSeqRecExit.getAttachedControl());
        addGUIElement(recMaxLengthPage);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        // This tab asks for no extra vertical space.
        return false;
    }
    
    protected DataSetName getDataSetName() {
    	return this.dsNamePage;
    }
    
    protected RecExitMaxLength getRecExitMaxLength() {
    	return this.recMaxLengthPage;
    }
}
