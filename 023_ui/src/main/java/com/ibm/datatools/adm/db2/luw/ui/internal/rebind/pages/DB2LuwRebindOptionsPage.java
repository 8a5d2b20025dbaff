/*
 * Builds the rebind options form, with two read-only combos for RESOLVE and REOPT. Every choice
 * made in them is written straight into the shared RebindTAInput. Both combos start on their first
 * item, and that item is stored in the input at once, so the input holds non-empty option strings
 * as soon as the form exists. Each later selection overwrites the matching string through
 * widgetSelected.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rebind.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rebind.RebindTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The form with the RESOLVE and REOPT rebind options.
 */
public class DB2LuwRebindOptionsPage extends AbstractGUIElement implements SelectionListener {

    /**
     * Receives every option change. Its setters also call updated() on the input.
     */
    private final RebindTAInput input;
    private Form form;
    private Combo resolveCombo;
    
    /**
     * @return the copyright
     */
    public static String copyright() {
        return "Licensed Materials - Property of Northwind Systems 5724-X85 © Copyright Northwind Systems Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
    }
    
    /**
     * RESOLVE choices; index 0 is the default written into the input when the form is built.
     */
    private final String[] resolveItems  = {IAManager.DB2LuwRebindOptionsPage_ANY, IAManager.DB2LuwRebindOptionsPage_CONSERVATIVE};
    private Combo reoptCombo;
    
    /**
     * REOPT choices; index 0 is likewise the default.
     */
    private final String[] reoptItems  = {IAManager.DB2LuwRebindOptionsPage_NONE, IAManager.DB2LuwRebindOptionsPage_ONCE, IAManager.DB2LuwRebindOptionsPage_ALWAYS};

    /**
     * Constructor
     * @param p_composite - parent composite
     * @param input - the rebind task assistant input
     */
    public DB2LuwRebindOptionsPage(final Composite p_composite,
            final TaskAssistantInput input) {
    	// The input is assigned before fillBody because fillBody writes the default options into
    	// it. An input that is not a RebindTAInput fails this cast.
    	this.input = (RebindTAInput) input;
        fillBody(p_composite);
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#fillBody(org.eclipse.swt.widgets.Composite)
     */
    public void fillBody(Composite parent) {
        // This form gets its own toolkit, and the dispose listener releases that toolkit when the
        // form is disposed.
        final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        form = toolkit.createForm(parent);
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        form.setText(IAManager.RebindOptionsPage_Title);
        toolkit.decorateFormHeading(form);

        Composite body = form.getBody();
        body.setLayout(new FormLayout());
        
        Label resolveLabel = toolkit.createLabel(body, IAManager.RebindOptionsPage_ResolveLabel); 
        
        resolveCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);
        FormData data = new FormData(); 
        // The combo's top lines up with its label, and the combo sits 10 pixels to the label's
        // right.
        data.top = new FormAttachment(resolveLabel,0, SWT.TOP);
        data.left = new FormAttachment(resolveLabel,10, SWT.RIGHT);
        resolveCombo.setLayoutData(data);
        resolveCombo.setItems(resolveItems);
        resolveCombo.select(0);
        // The default is stored right away, without waiting for a selection event. As a result the
        // generated commands include a RESOLVE clause even if the user never touches the combo.
        input.setResolveStr(resolveItems[0]);
        resolveCombo.addSelectionListener(this);
        
        Label reoptLabel = toolkit.createLabel(body, IAManager.RebindOptionsPage_ReoptLabel);
        data = new FormData();
        // The REOPT label sits 10 pixels below the RESOLVE label and is left-aligned with it.
        data.top = new FormAttachment(resolveLabel,10, SWT.BOTTOM);
        data.left = new FormAttachment(resolveLabel,0, SWT.LEFT);
        reoptLabel.setLayoutData(data);
        
        reoptCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new FormData();
        data.top = new FormAttachment(reoptLabel,0, SWT.TOP);
        data.left = new FormAttachment(reoptLabel,10, SWT.RIGHT);
        // The REOPT combo's right edge is tied to the RESOLVE combo's right edge, so both combos
        // end at the same x position.
        data.right = new FormAttachment(resolveCombo,0,SWT.RIGHT);
        reoptCombo.setLayoutData(data);
        reoptCombo.setItems(reoptItems);
        reoptCombo.select(0);
        input.setReoptStr(reoptItems[0]);
        reoptCombo.addSelectionListener(this);
        
        validateInput();

    }
    
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        Control ctrl = (Control) e.widget;
        // One listener serves both combos, so the event's widget decides which option string is
        // updated. Each combo's current text is copied as it appears.
        if (ctrl.equals(resolveCombo)) {
            input.setResolveStr(resolveCombo.getText());
        } else if (ctrl.equals(reoptCombo)) {
            input.setReoptStr(reoptCombo.getText());
        }
        validateInput();
    }
    
    public void validateInput() {
    	
    }
}
