/*
 * Builds a placeholder form for the common-parameters view: a decorated heading and three fixed
 * text rows stacked in a one-column grid. The selection is kept only when it is a Database, and
 * the form's own toolkit is disposed together with the form.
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

public class CommonDetailPage extends AbstractGUIElement {
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /**
     * Set only when the selection passed in is a Database; otherwise it stays null.
     */
    private Database database;

    public CommonDetailPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, EObject sel, TaskAssistantInput input) {
        
        final FormToolkit toolkit;
        
        if(sel instanceof Database){
            this.database = (Database)sel;
        }
        
        // Each page makes its own toolkit on the parent's display, so this page owns it and must
        // dispose of it; the listener below ties that to the form's lifetime.
        toolkit = new FormToolkit(composite.getDisplay());
        // Create a Form to support Page Title
        Form form = toolkit.createForm(composite);
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        form.getBody().setLayout( new GridLayout());
        
        form.setText("Commonly Updated Configuration Parameters");
        toolkit.decorateFormHeading(form);
        
        toolkit.createLabel(form.getBody(),"Provide a list of the most commonly tuned parameters");
        // An empty label yields a blank row between the two text lines.
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"Point is to make navigation easier...");
    }
}
