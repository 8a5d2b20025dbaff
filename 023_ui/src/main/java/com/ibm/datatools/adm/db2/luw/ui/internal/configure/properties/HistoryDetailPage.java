/*
 * Builds a placeholder history form with a decorated heading and fixed text rows, separated by
 * blank labels, in a one-column grid. A Database selection is stored, and the page's own toolkit
 * is disposed when the form is.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class HistoryDetailPage extends AbstractGUIElement {
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /**
     * Holds the selection when it is a Database; otherwise null.
     */
    private Database database;

    public HistoryDetailPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, EObject sel, TaskAssistantInput input) {
        
        FormToolkit toolkit=null;
        
        if(sel instanceof Database){
            this.database = (Database)sel;
        }
        
        toolkit = new FormToolkit(composite.getDisplay());
        // Create a Form to support Page Title
        Form form = toolkit.createForm(composite);
        // The toolkit local is assigned twice, so it is not effectively final; this final copy is
        // what lets the anonymous dispose listener capture it.
        final FormToolkit formToolkit = toolkit;
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                formToolkit.dispose();
            }
        });
        // A default GridLayout has one column, so each label becomes its own row and the empty
        // ones leave blank rows.
        form.getBody().setLayout( new GridLayout());
        
        form.setText("History");
        toolkit.decorateFormHeading(form);
        
        toolkit.createLabel(form.getBody(),"Loads last modified parameters or can load parameters changed on a specific date");
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"Provide option to apply values from a specific fallback date");
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"Perhaps use a CMX database");
    }
}
