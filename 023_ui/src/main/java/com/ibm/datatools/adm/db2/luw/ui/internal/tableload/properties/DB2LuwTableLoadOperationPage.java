/*
 * Builds a form page for choosing the load operation mode. It offers five radio buttons only when
 * the input reports a partitioned table; otherwise it shows just its heading and description. A
 * selected radio writes its mode string to the shared TableLoadTAInput through setMODE. "ANALYZE"
 * and "PARTITION_ONLY" also disable the load-mode page registered on the same input, and any other
 * mode enables it. update passes only Table objects on, and always as read-only.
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwTableLoadOperationPage extends AbstractGUIElement implements SelectionListener {
    public static String copyright() {return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
    	
    
    // Task Assistant Input
    private TableLoadTAInput m_input;
    
	
	private Label title;
	
	/**
	 * The five radio fields stay null when the table is not partitioned; the equals checks in
	 * widgetSelected then simply never match them.
	 */
	private Button m_PARTITION_AND_LOAD;
	
	private Button m_PARTITION_ONLY;
		
	private Button m_LOAD_ONLY;
	
	private Button m_LOAD_ONLY_VERIFY_PART;
	
	private Button m_ANALYZE;
	
//************************ End of Local fields declaration ************************

    public DB2LuwTableLoadOperationPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
                        Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
                        
        // Pixel gap used between the description label and the options group.
        int spacing = 5;
        
        // Initialize Load Task Assistant Input object
        m_input = (TableLoadTAInput) p_input;
        
        final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
        Form m_form = m_toolkit.createForm(p_composite);
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });

        //
        // Build the general composite.
        //
        m_form.getBody().setLayout(new FormLayout());
        
        m_form.setText(IAManager.DB2LuwTableLoadOperationPage_Title);
        m_toolkit.decorateFormHeading(m_form);

        title = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadOperationPage_Desc);

        FormData titleFormData = new FormData();        
        titleFormData.top = new FormAttachment(0,spacing);
        title.setLayoutData(titleFormData);
        
        // No radio is preselected, so the input's mode stays as it was until the user clicks one.
        if (m_input.isPartitioned()) {
            // ******************************************************************************
            // * Level 1 Grouping
            // ******************************************************************************
    
            Group m_optionsGroup1 = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
            FormData m_optionsGroup1FormData = new FormData();        
            m_optionsGroup1FormData.top = new FormAttachment(title,spacing,SWT.BOTTOM);
            // The options group is fixed at 400 pixels wide regardless of the form's width.
            m_optionsGroup1FormData.width = 400;
            m_optionsGroup1.setLayoutData(m_optionsGroup1FormData);
            // A single-column grid stacks the radios vertically in creation order.
            GridLayout m_optionsGridLayout1 = new GridLayout();
            m_optionsGridLayout1.numColumns = 1;
            m_optionsGroup1.setLayout(m_optionsGridLayout1);
            m_optionsGroup1.setText(IAManager.DB2LuwTableLoadOperationPage_Label1);
            
            // PARTITION_AND_LOAD
            m_PARTITION_AND_LOAD = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadOperationPage_Label2, SWT.RADIO);
            m_PARTITION_AND_LOAD.addSelectionListener(this);
            
            // PARTITION_ONLY
            m_PARTITION_ONLY = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadOperationPage_Label3, SWT.RADIO);
            m_PARTITION_ONLY.addSelectionListener(this);
            
            // LOAD_ONLY
            m_LOAD_ONLY = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadOperationPage_Label4, SWT.RADIO);
            m_LOAD_ONLY.addSelectionListener(this);          
            
            // LOAD_ONLY_VERIFY_PART
            m_LOAD_ONLY_VERIFY_PART = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadOperationPage_Label5, SWT.RADIO);
            m_LOAD_ONLY_VERIFY_PART.addSelectionListener(this);
            
            // ANALYZE
            m_ANALYZE = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadOperationPage_Label6, SWT.RADIO);
            m_ANALYZE.addSelectionListener(this);
            
            //Adapt the container of the buttons
            m_toolkit.adapt(m_optionsGroup1);
         
        }
    }
    
    @Override
    public void update(SQLObject obj, boolean readOnly) {
    	// Null and non-Table objects are ignored, and a Table is always passed on with readOnly
    	// true, whatever the caller asked for.
    	if (obj != null) {
    		if (obj instanceof Table) {
    			super.update(obj, true);
    		}
    	}
    }
    
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;

		Button b = null;
		
		// A non-Button source leaves b null, so the event does nothing.
		if (c instanceof Button){
			b = (Button) c;
		}
		
		// Deselection events also pass through here. They are ignored, so only the newly selected
		// button writes its mode and sets the mode page.
		if (b != null && b.getSelection()) {
			// Separate ifs are used, but the five fields are distinct buttons, so at most one
			// matches and exactly one setMODE call runs.
			if (b.equals(m_PARTITION_AND_LOAD)) {
				m_input.setMODE("PARTITION_AND_LOAD");
			}
			
			if (b.equals(m_PARTITION_ONLY)) {
				m_input.setMODE("PARTITION_ONLY");
			}

			if (b.equals(m_LOAD_ONLY)) {
				m_input.setMODE("LOAD_ONLY");
			}

			if (b.equals(m_LOAD_ONLY_VERIFY_PART)) {
				m_input.setMODE("LOAD_ONLY_VERIFY_PART");
			}

			if (b.equals(m_ANALYZE)) {
				m_input.setMODE("ANALYZE");
			}
			
			// Any other selected button from this page enables the load-mode page.
			if (b.equals(m_ANALYZE) || b.equals(m_PARTITION_ONLY)) {
				// The mode page may not exist yet, hence the null check; when it is built later,
				// its constructor reads getMODE and applies the same enable rule itself.
				DB2LuwTableLoadModePage loadModePage = m_input.getLoadModePage();
				if (loadModePage != null) {
					loadModePage.setEnable(false);
				}
			}	
			else {
				DB2LuwTableLoadModePage loadModePage = m_input.getLoadModePage();
				if (loadModePage != null) {
					loadModePage.setEnable(true);
				}
			}
		}
	}
}
