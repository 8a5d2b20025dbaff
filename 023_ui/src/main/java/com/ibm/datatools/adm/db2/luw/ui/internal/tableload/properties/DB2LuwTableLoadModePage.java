/*
 * Builds a form page where the user picks how a table load writes rows: append, with an optional
 * read-access checkbox, or replace. Each control change is written straight into the shared
 * TableLoadTAInput as operation type "INSERT" or "REPLACE" plus a read-access flag. The
 * constructor registers the page on that input so the operation page can call setEnable later.
 * When the input's mode is "ANALYZE" or "PARTITION_ONLY", the page starts disabled and is forced
 * back to append without read access.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwTableLoadModePage extends AbstractGUIElement implements SelectionListener{
    public static String copyright() {return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
                                                
    Table m_table;
    TableLoadTAInput m_input;
    
    private Group m_LoadModeGroup;
    Label m_Label2;
    private Button m_appendButton;
    private Button m_replaceButton;
    private Button m_allowReadAccessButton;
    
//************************ End of Local fields declaration ************************

    public DB2LuwTableLoadModePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
                        Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
                        
        // Any other kind of selected object leaves m_table null.
        if (p_sel instanceof Table) {
            m_table = (Table) p_sel;
        }  
        
        // Pixel gap between stacked controls; it is doubled to 20 above the replace button and
        // also reused as a percentage for the checkbox indent.
        int spacing = 10;
        
        // Initialize Load Task Assistant Input object
        m_input = (TableLoadTAInput) p_input;
        
        final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
        Form m_form = m_toolkit.createForm(p_composite);
        // Disposing the toolkit from the form's dispose listener ties its lifetime to this page's
        // widgets.
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        
        //
        // Build the general composite.
        //
        m_form.getBody().setLayout(new FormLayout());
        
        m_form.setText(IAManager.DB2LuwTableLoadModePage_Label1);
        m_toolkit.decorateFormHeading(m_form);
        
        m_Label2 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadModePage_Label2, SWT.WRAP);
        
        FormData m_Label2FormData = new FormData();
        m_Label2FormData.top = new FormAttachment(0, spacing);
        m_Label2.setLayoutData(m_Label2FormData);
        
        m_LoadModeGroup = new Group(m_form.getBody(), SWT.WRAP);
        FormData m_LoadModeGroupFormData = new FormData();
        m_LoadModeGroupFormData.top = new FormAttachment(m_Label2, spacing);
        m_LoadModeGroup.setLayoutData(m_LoadModeGroupFormData);
        m_LoadModeGroup.setLayout(new FormLayout());
        
        m_appendButton = m_toolkit.createButton(m_LoadModeGroup, IAManager.DB2LuwTableLoadModePage_Label3, SWT.RADIO);
        FormData m_appendButtonFormData = new FormData();
        m_appendButtonFormData.top = new FormAttachment(0,0);
        m_appendButton.setLayoutData(m_appendButtonFormData);
        m_appendButton.addSelectionListener(this);
        // Append starts selected, which matches the state that setEnable(false) forces.
        m_appendButton.setSelection(true);
        
        m_allowReadAccessButton = m_toolkit.createButton(m_LoadModeGroup, IAManager.DB2LuwTableLoadModePage_Label4, SWT.CHECK);
        FormData m_allowReadAccessButtonFormData = new FormData();
        m_allowReadAccessButtonFormData.top = new FormAttachment(m_appendButton, spacing);
        // FormAttachment(10, 0) places the left edge at 10 percent of the group's width, which
        // indents the checkbox under the append radio.
        m_allowReadAccessButtonFormData.left = new FormAttachment(spacing,0);
        m_allowReadAccessButton.setLayoutData(m_allowReadAccessButtonFormData);
        m_allowReadAccessButton.addSelectionListener(this);
        
        m_replaceButton = m_toolkit.createButton(m_LoadModeGroup, IAManager.DB2LuwTableLoadModePage_Label5, SWT.RADIO);
        FormData m_replaceButtonFormData = new FormData();
        // The replace radio sits 20 pixels below the checkbox, so it reads as a separate choice
        // rather than a sub-option of append.
        m_replaceButtonFormData.top = new FormAttachment(m_allowReadAccessButton, spacing*2);
        m_replaceButtonFormData.left = new FormAttachment(0,0);
        m_replaceButton.setLayoutData(m_replaceButtonFormData);
        m_replaceButton.addSelectionListener(this);
        
        // adapt gives the plain SWT Group the toolkit's colours, matching the buttons created
        // through the toolkit.
        m_toolkit.adapt(m_LoadModeGroup);
        
        // ---------------------------------------------
        // Dummy component to make sure the page is long
        // ---------------------------------------------
        Label m_dummyLabel = m_toolkit.createLabel(m_form.getBody(), "" );
        FormData m_dummyLabelFormData = new FormData();
        // The empty label is anchored 200 pixels below the group's bottom edge, which stretches
        // the form body by that much.
        m_dummyLabelFormData.top = new FormAttachment(m_LoadModeGroup,200,SWT.BOTTOM);
        m_dummyLabel.setLayoutData(m_dummyLabelFormData);
        
        // getMODE() must not be null here, or equals throws NullPointerException; only these two
        // modes disable the page.
        if (m_input.getMODE().equals("ANALYZE") || m_input.getMODE().equals("PARTITION_ONLY")) {
        	setEnable(false);
        }
        else {
        	setEnable(true);
        }
        
        // Until this runs, the operation page finds no mode page on the input and skips its
        // enable/disable call.
        m_input.setLoadModePage(this);
    }

    /**
     * With enabled true and replace selected, the checkbox stays disabled; enabling changes no
     * selection and writes nothing to the input. Disabling resets the radios and checkbox and
     * writes INSERT with read access unset, so the input never keeps REPLACE or read access for
     * analyze or partition-only modes.
     */
    public void setEnable(boolean enabled) {
    	m_Label2.setEnabled(enabled);
    	m_appendButton.setEnabled(enabled);
    	m_allowReadAccessButton.setEnabled(enabled && !m_replaceButton.getSelection());
    	m_replaceButton.setEnabled(enabled);
    	
    	if (enabled == false) {
    		m_appendButton.setSelection(true);
    		m_replaceButton.setSelection(false);
    		m_allowReadAccessButton.setSelection(false);
    		m_input.setOperationType("INSERT");
    		m_input.unsetReadAccess();
    	}
    }

	/**
	 * Default selection, such as pressing Enter, is ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {	
	}

	/**
	 * Every listener on this page is a Button, so the casts hold. Radio buttons fire for both the
	 * button being deselected and the one being selected; only the selected one is acted on. The
	 * checks below use separate ifs, not else-if, and each matches a single button.
	 */
	public void widgetSelected(SelectionEvent e) {
        Control c = (Control) e.widget;

        Button b = (Button) c;
        
		// Replace unsets the read-access flag but leaves the checkbox ticked, so returning to
		// append re-reads the box. Example: tick read access, pick replace (flag unset), pick
		// append (flag set again).
		if (b.equals(m_appendButton) && b.getSelection()) {
			m_allowReadAccessButton.setEnabled(true);
			checkAllowReadAccessButton();
            m_input.setOperationType("INSERT");				
		}
		
		// No getSelection guard here because a checkbox fires on both tick and untick, and the
		// helper mirrors either state.
		if (b.equals(m_allowReadAccessButton)) {
			checkAllowReadAccessButton();
		}
		
		// The checkbox's ticked state is kept while it is disabled, so append can restore it.
		if (b.equals(m_replaceButton) && b.getSelection()) {
            m_input.unsetReadAccess();
            m_allowReadAccessButton.setEnabled(false);
            m_input.setOperationType("REPLACE");							
		}
	}
	
	/**
	 * Maps the checkbox state onto the input: ticked calls setReadAccess, unticked calls
	 * unsetReadAccess.
	 */
	private void checkAllowReadAccessButton() {
		if (m_allowReadAccessButton.getSelection()) {
            m_input.setReadAccess();
		}
		else {
            m_input.unsetReadAccess();
		}
	}

}
