/*
 * Abstract base for the configuration detail pages. The constructor builds a decorated form whose
 * body holds a vertically scrolling ExpandBar. It then fills the bar by calling, in this order,
 * the instructions section, the partitioning hook, the member hook and the configure-tree hook.
 * Subclasses supply the two abstract hooks and add ExpandItems at fixed indices after the
 * collapsed instructions item at index 0. The form, toolkit, bar, input and isDatabase flag are
 * shared with subclasses through protected fields.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class DetailPage extends AbstractGUIElement {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    protected Form form;
    protected FormToolkit toolkit;
    protected ExpandBar container;
    protected ConfigureInput configureInput;
    /**
     * Starts false; a subclass hook may set it for use by a later hook.
     */
    protected boolean isDatabase;
    
    protected boolean isPerMember = false;
    
    /**
     * Initialize abstract detail page, common to Database and Instance
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     * @param sel
     * @param input
     */
    public DetailPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, EObject sel, TaskAssistantInput input) {
        
        // The toolkit belongs to this page alone and is disposed by the form's dispose listener.
        toolkit = new FormToolkit(composite.getDisplay());
        
        form = toolkit.createForm(composite);
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        FormData formData = new FormData();
        // Attaching both edges at 0% and 100% with no offset stretches the form across its
        // parent's width.
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        form.setLayoutData(formData);
        // The body needs a FormLayout for the FormData attachments given to the bar below to take
        // effect.
        form.getBody().setLayout(new FormLayout());
        
        toolkit.decorateFormHeading(form);
        
        // The input must be a ConfigureInput; any other TaskAssistantInput fails this cast with a
        // ClassCastException.
        configureInput = (ConfigureInput)input;
        
        // The bar scrolls vertically and leaves 8 pixels between its items.
        container = new org.eclipse.swt.widgets.ExpandBar(form.getBody(), SWT.V_SCROLL);
        ((org.eclipse.swt.widgets.ExpandBar)container).setSpacing(8); 

        FormData contData = new FormData();
        // The bar spans the page's width: its preferred width is only that of its headers, narrower
        // than the parameter tree. Without a height the bar uses its preferred height, and only
        // Linux gets a fixed 800-pixel height.
        contData.top = new FormAttachment(0,0);
        contData.left = new FormAttachment(0, 0);
        contData.right = new FormAttachment(100, 0);

        boolean isLinux = false;
        String localOs = System.getProperty("os.name"); //$NON-NLS-1$
        if (localOs.trim().compareToIgnoreCase("Linux") == 0) isLinux = true; //$NON-NLS-1$
        if (isLinux)  {
            contData.height = 800;
        }
        
        container.setLayoutData(contData);        
        toolkit.adapt(container);
        
        // These hooks run while this constructor is still executing, before any subclass
        // constructor body, so subclass state they touch cannot come from subclass initializers.
        // Their order also fixes which indices the ExpandItems take.
        addInstructions();
        addPartitioningInfo();
        addMemberInfo();
        addConfigureTree();
    }
        
    protected void addInstructions() {
        
        // A one-column grid with 10-pixel margins and spacing holds the introduction label.
        Composite labels = toolkit.createComposite(container, SWT.NONE);
        GridLayout layout = new GridLayout(1, true);
        layout.marginBottom = 10;
        layout.marginRight = 10;
        layout.marginTop = 10;
        layout.marginLeft = 10;
        layout.verticalSpacing = 10;
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = IAManager.ConfigureInstructions.length();
        labels.setLayout(layout);
        
        String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
        // NLS.bind fills placeholders {0} to {4} in the introduction message with one, two, one,
        // two and one platform line separators.
        String[] newLines = {lineSeparator,
                lineSeparator + lineSeparator,
                lineSeparator,
                lineSeparator + lineSeparator,
                lineSeparator};
        
        String infoString = NLS.bind(IAManager.ConfigureIntroduction, newLines);
        Label info = toolkit.createLabel(labels, infoString, SWT.WRAP);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // The label fills its cell and wraps, with a preferred height of 200 pixels.
        gridData.heightHint = 200;
        info.setLayoutData(gridData);
        toolkit.adapt(labels);
        
        ExpandItem instructions = new ExpandItem (container, SWT.NONE, 0);
        // Pads the header to 122 characters. A 12-character title gets 110 spaces; a title of 122
        // or more characters gets none, because the loop does not run.
        final int SPACING = 118 + 4 - IAManager.ConfigureInstructions.length();
        StringBuffer spacing = new StringBuffer();
        for (int i = 0; i < SPACING; i++) { spacing.append(' '); }
        instructions.setText(IAManager.ConfigureInstructions + spacing.toString());
        instructions.setHeight(labels.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        // The item height is the composite's preferred height, and the section starts collapsed.
        instructions.setExpanded(false);
        instructions.setControl(labels);
    }
    
    protected abstract void addPartitioningInfo();


    /**
     * Empty by default; an override can add a section between the partitioning and tree sections.
     */
    protected void addMemberInfo() {
    }

    protected abstract void addConfigureTree();
    
}
