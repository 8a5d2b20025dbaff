/*
 * Builds the Datacom table details section as a column of three editors on one flat form
 * composite: table name, then status/version, then URT name. Each editor is attached below the
 * control of the editor before it and is registered through addGUIElement.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DatacomTableDetails extends AbstractDMDetailsSection {

  private RecExitMaxLength recMaxLengthPage = null;

  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    DatacomTableName tableName = null;
    // Passes null as the attached control because nothing sits above the table name.
    addGUIElement(tableName = new DatacomTableName(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
    
    DatacomStatusVersion version = null;    
    // Each constructor needs the previous element's attached control, so the editors must be built
    // in this order.
    addGUIElement(version = new DatacomStatusVersion(composite, tabbedPropertySheetPage.getWidgetFactory(), tableName.getAttachedControl()));
    addGUIElement(new DatacomURTname(composite, tabbedPropertySheetPage.getWidgetFactory(), version.getAttachedControl()));
    
    }
}
