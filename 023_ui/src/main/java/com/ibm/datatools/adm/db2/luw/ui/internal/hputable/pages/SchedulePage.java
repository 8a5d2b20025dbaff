/*
 * Schedule tab of the unload task editor. createControls takes the selected object from the
 * editor's task input and keeps it only when it is a Database or LUWTableSpace. It then hands that
 * object and the input to a DB2LuwHPUSchedulePage built on a flat form composite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The SchedulePage class represents the Schedule page UI for a High Performance
 * Unload operation.
 */

public class SchedulePage extends AbstractTADetailsSection {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Constructor for Schedule Page.
     */
    public SchedulePage() {
        super();
    }

    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage page) {

        IEditorInput ie = null;
        Object o = null;

        // Only a PropertySheetPage exposes the editor input; with any other page both ie and o
        // stay null.
        if (page instanceof PropertySheetPage) {
            ie = ((PropertySheetPage) page).getInputEditor();
            Object o1 = null;

            if (ie != null && ie instanceof TaskAssistantInput) {
                o1 = ((TaskAssistantInput) ie).getSelectedObj();
            }

            // Any other selection type, a Table included, leaves o null.
            if (o1 instanceof Database) {
                o = (Database) o1;
            } else if (o1 instanceof LUWTableSpace) {
                o = (LUWTableSpace) o1;
            }
        }
        // The base setup runs first, and the widget factory is then used to create the composite
        // below.
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // o is null unless a Database or LUWTableSpace was selected, so the schedule page may
        // receive a null selection.
        addGUIElement(new DB2LuwHPUSchedulePage(composite, page.getWidgetFactory(), null, (SQLObject) o,
                (TaskAssistantInput) ie));

    }

}
