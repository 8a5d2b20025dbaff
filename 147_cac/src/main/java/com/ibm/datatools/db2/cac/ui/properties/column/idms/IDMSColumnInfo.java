/*
 * Builds the IDMS details section for a column: createControls makes one flat form composite and
 * stacks four read-only name fields on it, each laid out beneath the text control of the one
 * before. Each element is registered through addGUIElement, which hands it to the inherited
 * section that drives its update calls.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.db2.cac.ui.properties.column.ColumnSqlDataType;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Page providing IDMS detail information for columns.
 * 
 */
public class IDMSColumnInfo extends AbstractDMDetailsSection {

    /**
     * Returned as is by getColumnSqlDataType.
     */
    private ColumnSqlDataType sqlDataType = null;
    
    /**
     * This Composite contains the controls on the UI
     * @param parent Composite Composite to add widgets
     * @param tabbedPropertySheetPage the page supplying the widget factory
     */
    public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        
        IdmsColumnElementName columnElementName = null;
        // The first element gets null as its upper neighbour. Each later one receives
        // getAttachedControl of the previous, so the rows come out in the order element, set,
        // record, alias.
        addGUIElement(columnElementName = new IdmsColumnElementName(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
        IdmsColumnSetName columnSetName = null;
        // Assigning inside the addGUIElement call keeps a reference, so the next element can be
        // attached beneath this one.
        addGUIElement(columnSetName = new IdmsColumnSetName(composite, tabbedPropertySheetPage.getWidgetFactory(), columnElementName.getAttachedControl()));
        IdmsColumnRecordName columnRecordName = null;
        addGUIElement(columnRecordName = new IdmsColumnRecordName(composite, tabbedPropertySheetPage.getWidgetFactory(), columnSetName.getAttachedControl()));
        addGUIElement(new IdmsColumnAliasName(composite, tabbedPropertySheetPage.getWidgetFactory(), columnRecordName.getAttachedControl()));
    }

    /**
     * @return the columnSqlDataType
     */
    protected ColumnSqlDataType getColumnSqlDataType() {
        return sqlDataType;
    }
      
}
