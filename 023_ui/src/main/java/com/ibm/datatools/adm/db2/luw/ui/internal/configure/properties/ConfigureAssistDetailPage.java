/*
 * Builds a placeholder form describing planned tuning options: a decorated heading followed by
 * fixed text rows naming three options, each with a one-line explanation. Only the composite and
 * the selection are used. A Database selection is stored, and the form's private toolkit is
 * disposed when the form is.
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

/**
 * Page used for ConfigureAssist
 */
public class ConfigureAssistDetailPage extends AbstractGUIElement {
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /**
     * Holds the selection when it is a Database, null otherwise.
     */
    private Database database;

    public ConfigureAssistDetailPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, EObject sel, TaskAssistantInput input) {
        
        final FormToolkit toolkit;
        
        if(sel instanceof Database){
            this.database = (Database)sel;
        }
        
        // The toolkit is created on the parent's display and belongs to this page alone, so the
        // listener below frees it when the form is disposed.
        toolkit = new FormToolkit(composite.getDisplay());
        // Create a Form to support Page Title
        Form form = toolkit.createForm(composite);
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        // A default GridLayout has one column, so each label below becomes its own row in the
        // order it is created.
        form.getBody().setLayout(new GridLayout());
        
        form.setText("Configure Assist...");
        toolkit.decorateFormHeading(form);
        
        toolkit.createLabel(form.getBody(),"This page will provide options for advanced tuning in various categories");
        toolkit.createLabel(form.getBody(),"or the opportunity to have DB2 tune for you");
        // Empty labels act as blank spacer rows, separating the intro from the option list and the
        // options from each other.
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"Options will be: ");
        toolkit.createLabel(form.getBody(),"1. Configure Based on DB Usage ");
        toolkit.createLabel(form.getBody(),"same as Control Center Configuration Advisor");
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"2. Configure Logging");
        toolkit.createLabel(form.getBody(),"parameters specific to logging");
        toolkit.createLabel(form.getBody(),"");
        toolkit.createLabel(form.getBody(),"3. Schedule");
        toolkit.createLabel(form.getBody(),"Make param changes but schedule the command execution at another time");
    }
}
