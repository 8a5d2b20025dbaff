package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implements a section that under the "Classic Details" tab which contains controls for displaying
 * and editing options for a CICS VSAM Table.
 */
public class CICSVSAMtableDetails extends AbstractDMDetailsSection
{
    // Models
    private RecExitMaxLength recMaxLengthPage = null;

    /**
     * Constructs this section and initializes the controls.
     * @param parent The composite to contain the controls.
     * @param aTabbedPropertySheetPage The TabbedPropertySheetPage associated with this details section.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        // The widget factory from the page is passed up to the section, and each element draws on
        // the single flat form composite created below.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite tmp = getWidgetFactory().createFlatFormComposite(parent);

        CICSFCTName fctPage;
        // Each element is attached beneath the control returned by the previous one, so this order
        // sets the top-to-bottom layout. The first element gets null and so anchors to the top of
        // the composite.
        addGUIElement(fctPage = new CICSFCTName(tmp,aTabbedPropertySheetPage.getWidgetFactory(),null));

        LocalApplid localPage;
        addGUIElement(localPage = new LocalApplid(tmp,aTabbedPropertySheetPage.getWidgetFactory(),fctPage.getAttachedControl()));

        CICSApplid cicsPage;
        addGUIElement(cicsPage = new CICSApplid(tmp,aTabbedPropertySheetPage.getWidgetFactory(),localPage.getAttachedControl()));

        CICSLogMode logPage;
        addGUIElement(logPage = new CICSLogMode(tmp,aTabbedPropertySheetPage.getWidgetFactory(),cicsPage.getAttachedControl()));

        CICSTransID cicsTransPage;
        addGUIElement(cicsTransPage = new CICSTransID(tmp,aTabbedPropertySheetPage.getWidgetFactory(),logPage.getAttachedControl()));

        RecordExit recordExitPage;
        // RecordExit gets this section so that it can reach getRecExitMaxLength. That field is
        // assigned only on the next line, so it is null while RecordExit's constructor runs.
        addGUIElement(recordExitPage = new RecordExit(tmp,aTabbedPropertySheetPage.getWidgetFactory(),cicsTransPage.getAttachedControl(),this));

        // This element is kept in a field because RecordExit needs it at run time to enable or
        // disable it.
        addGUIElement(recMaxLengthPage = new RecExitMaxLength(tmp,aTabbedPropertySheetPage.getWidgetFactory(),recordExitPage.getAttachedControl()));

        CICSNetName cicsNetNamePage;
        addGUIElement(cicsNetNamePage = new CICSNetName(tmp,aTabbedPropertySheetPage.getWidgetFactory(),recMaxLengthPage.getAttachedControl()));

        addGUIElement(new CICSDSName(tmp,aTabbedPropertySheetPage.getWidgetFactory(),cicsNetNamePage.getAttachedControl()));

    }

    /**
     * Specifies whether or not this section should use the extra space in the detail pane if it is
     * available.
     * @return {@code true}. This section should use all available space.
     */
    public boolean shouldUseExtraSpace()
    {
        return true;
    }

    /**
     * This method is used by the {@link RecordExit} GUI Element to retrieve the
     * "Record Exit Max Length" GUI Element so that it can enable/disable controls based on whether
     * the "Record Exit" field has a value or not.
     * @return A {@link RecExitMaxLength} object that represents the "Record Exit Max Length" GUI Element on this
     *         details section.
     */
    protected RecExitMaxLength getRecExitMaxLength()
    {
        return recMaxLengthPage;
    }
}
