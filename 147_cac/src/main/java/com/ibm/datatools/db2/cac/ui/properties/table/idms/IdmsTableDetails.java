/*
 * Builds the IDMS table details section by stacking seven editors top to bottom in one flat form
 * composite. Each element is registered with addGUIElement, and its getAttachedControl becomes the
 * anchor of the next one, in this order: subschema name, schema name, schema version, dictionary
 * database, database, access module, VSAM data set type. Reordering these lines changes the visual
 * order, and an element must be created before its control can serve as the next anchor.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.ui.properties.table.RecExitMaxLength;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IdmsTableDetails extends AbstractDMDetailsSection {

	
	private RecExitMaxLength recMaxLengthPage = null;
	
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        IdmsSubschemaName subschemaName = null;
        
        // The first element receives a null anchor because nothing sits above it.
        addGUIElement(subschemaName = new IdmsSubschemaName(composite, tabbedPropertySheetPage.getWidgetFactory(), null ));
        IdmsSchemaName schemaName = null;
 
        addGUIElement(schemaName = new IdmsSchemaName(composite, tabbedPropertySheetPage.getWidgetFactory(), subschemaName.getAttachedControl() ));
        
        IdmsSchemaVersion schemaVersion = null;
        
        addGUIElement(schemaVersion = new IdmsSchemaVersion(composite, tabbedPropertySheetPage.getWidgetFactory(), schemaName.getAttachedControl() ));
        
        IdmsDictionaryDatabase idmsDictionaryDatabase = null;
        
        addGUIElement(idmsDictionaryDatabase = new IdmsDictionaryDatabase(composite, tabbedPropertySheetPage.getWidgetFactory(), schemaVersion.getAttachedControl() ));
        
        IdmsDatabase idmsDatabase = null;
        
        addGUIElement(idmsDatabase = new IdmsDatabase(composite, tabbedPropertySheetPage.getWidgetFactory(), idmsDictionaryDatabase.getAttachedControl() ));
        
        IdmsAccessModule idmsAccessModule = null;
        
        addGUIElement(idmsAccessModule = new IdmsAccessModule(composite, tabbedPropertySheetPage.getWidgetFactory(), idmsDatabase.getAttachedControl() ));
        
        // The last element anchors nothing, so it is not kept in a local variable.
        addGUIElement(new IdmsVsamDataSetType(composite, tabbedPropertySheetPage.getWidgetFactory(), idmsAccessModule.getAttachedControl() ));
        
    }
    
}
