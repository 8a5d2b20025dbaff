/*
 * Builds the quiesce-instance options form and keeps a QuiesceInstanceTAInput in step with every
 * choice made on it. The constructor lays out up to four sections. The first asks for an instance
 * name and appears only when the cached name is the unknown marker. The second chooses who may
 * stay connected: none, a user or a group. The third sets how to quiesce: immediate, defer or
 * defer with timeout, plus forcing connections. The fourth lists cluster members and appears only
 * for a DB2SD input. The page listens to its own controls: widgetSelected switches text fields on
 * or off and sets the mode on the input, and modifyText copies typed text into the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance.QuiesceInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the selection and modify listener for its own controls, routing each event by comparing
 * the event's widget with the fields below.
 */
public class DB2LuwQuiesceInstancePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{
    /**
     * Button captions, read once from IAManager when the class loads.
     */
    private static final String ImmediateString = IAManager.DB2LuwQuiesceInstancePage_IMMEDIATE; 
    private static final String DeferString = IAManager.DB2LuwQuiesceInstancePage_DEFER; 
    private static final String ForceConnectionsString = IAManager.DB2LuwQuiesceInstancePage_FORCECONNECTIONS; 
    private static final String UserString = IAManager.DB2LuwQuiesceInstancePage_USER; 
    private static final String GroupString = IAManager.DB2LuwQuiesceInstancePage_GROUP; 
    private static final String DeferWithTimeoutString = IAManager.DB2LuwQuiesceInstancePage_DEFERWITHTIMEOUT; 
    private static final String NoneString = IAManager.DB2LuwQuiesceInstancePage_NONE; 

    private Group              m_Group1; 
    private GridLayout         m_GridLayout1; 
    private Button             m_immediateButton; 
    private Button             m_deferButton; 
    private Text               m_TimeoutText; 
    private Button             m_forceconnectionsButton; 
    private Button             m_userButton; 
    private Text               m_userText; 
    private Button             m_groupButton; 
    private Text               m_groupText; 

    private Group              m_Group2; 
    private GridLayout         m_GridLayout2; 

    /**
     * Target of every handler below; the constructor's cast means the page only works with a
     * QuiesceInstanceTAInput.
     */
    private QuiesceInstanceTAInput      m_input; 
    private Button             m_deferWithTimeoutButton; 

    private Button              m_noneButton;


    /**
     * These three stay null unless the instance name is unknown; the handlers compare with equals
     * on the event widget, so a null field simply never matches.
     */
    private Group              m_Group0;
	private GridLayout         m_GridLayout0;
	private Text               m_instanceText;
	private Button             m_inputInstanceNameButton;

    public DB2LuwQuiesceInstancePage (Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, EObject p_sel, TaskAssistantInput p_input) { 

        // cast the TAI to a Quiesce TAI
        this.m_input = (QuiesceInstanceTAInput) p_input; 
        
        // The toolkit creates every control on this page and is released by the dispose listener
        // below when the form goes away.
        final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay()); 

        Form m_form = m_toolkit.createForm(p_composite); 
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        m_form.getBody().setLayout(new GridLayout()); 
        m_form.setText(IAManager.DB2LuwQuiesceInstancePage_Label1); 
        m_toolkit.decorateFormHeading(m_form); 

        // if instancename is unknown, display this field
        if (m_input.getCachedInstanceName().equals(IAManager.DB_INSTANCE_UNKNOWN)){
	        m_Group0 = new Group(m_form.getBody(), 36); 
	        m_GridLayout0 = new GridLayout(); 
	        m_GridLayout0.numColumns = 2; 
	        m_Group0.setLayout(m_GridLayout0); 
	        m_Group0.setText(IAManager.DB2LuwQuiesceInstancePage_Label11); 
	        m_inputInstanceNameButton = m_toolkit.createButton(m_Group0, IAManager.DB2LuwQuiesceInstancePage_Label12, SWT.CHECK); 
	        m_inputInstanceNameButton.addSelectionListener(this); 
	        // Setting the selection in code fires no selection event, so the checked state and the
	        // text's initial value are pushed into the input by hand just below.
	        m_inputInstanceNameButton.setSelection(true); 
	        m_inputInstanceNameButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label13); 
	        m_instanceText = m_toolkit.createText(m_Group0, this.m_input.getCachedInstanceName(), SWT.BORDER); 
	        m_instanceText.addModifyListener(this); 
	        m_instanceText.setEnabled(true);
	        m_input.setInstanceSpecified(m_inputInstanceNameButton.getSelection());
			m_input.setInstanceName(m_instanceText.getText());
	        m_toolkit.adapt(m_Group0);
        }


        // The who-may-connect group uses two columns: each radio sits beside its text field, or
        // beside an empty label when it has none.
        m_Group1 = new Group(m_form.getBody(), 36); 
        m_GridLayout1 = new GridLayout();
        m_GridLayout1.numColumns = 2; 
        m_Group1.setLayout(m_GridLayout1);
        m_Group1.setText(IAManager.DB2LuwQuiesceInstancePage_Label10);

        // None is the default choice; the user and group fields stay disabled until their radio is
        // picked.
        m_noneButton = m_toolkit.createButton(m_Group1, NoneString , SWT.RADIO); 
        m_noneButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label2); 
        m_noneButton.setSelection(true);
        m_noneButton.addSelectionListener(this); 
        // Fills the second grid cell so the next radio starts a new row.
        createEmptyLabel(m_toolkit, m_Group1);

        m_userButton = m_toolkit.createButton(m_Group1, UserString , SWT.RADIO); 
        m_userButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label3); 
		m_userButton.addSelectionListener(this); 
        m_userText = m_toolkit.createText(m_Group1, "", SWT.BORDER); //$NON-NLS-1$ 
        m_userText.addModifyListener(this); 
		m_userText.setEnabled(false); 

        m_groupButton = m_toolkit.createButton(m_Group1, GroupString , SWT.RADIO); 
        m_groupButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label4); 
        m_groupButton.addSelectionListener(this); 
        m_groupText = m_toolkit.createText(m_Group1, "", SWT.BORDER); //$NON-NLS-1$ 
        m_groupText.addModifyListener(this); 
		m_groupText.setEnabled(false); 

        m_toolkit.adapt(m_Group1);
        
        m_Group2 = new Group(m_form.getBody(), 36); 
        m_GridLayout2 = new GridLayout();
        m_GridLayout2.numColumns = 2; 
        m_Group2.setLayout(m_GridLayout2);
        m_Group2.setText(IAManager.DB2LuwQuiesceInstancePage_Label5);

        m_immediateButton = m_toolkit.createButton(m_Group2, ImmediateString , SWT.RADIO); 
        m_immediateButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label6); 
		m_immediateButton.setSelection(true); 
		// The input is set to immediate directly because the programmatic selection above does not
		// reach widgetSelected.
		m_input.setImmediate();
        m_immediateButton.addSelectionListener(this); 
        createEmptyLabel(m_toolkit, m_Group2);

        m_deferButton = m_toolkit.createButton(m_Group2, DeferString , SWT.RADIO); 
		m_deferButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label7); 
		m_deferButton.addSelectionListener(this);  
        createEmptyLabel(m_toolkit, m_Group2);

        m_deferWithTimeoutButton = m_toolkit.createButton(m_Group2, DeferWithTimeoutString , SWT.RADIO); 
		m_deferWithTimeoutButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label8); 
		m_deferWithTimeoutButton.addSelectionListener(this); 

        // The timeout field is enabled only while defer with timeout is chosen; its raw text goes
        // to the input unparsed.
        m_TimeoutText = m_toolkit.createText(m_Group2, "", SWT.BORDER); //$NON-NLS-1$ 
        m_TimeoutText.setEnabled(false);
        m_TimeoutText.addModifyListener(this); 

        // A checkbox, not a radio, so it can be combined with any of the three quiesce modes.
        m_forceconnectionsButton = m_toolkit.createButton(m_Group2, ForceConnectionsString , SWT.CHECK); 
		m_forceconnectionsButton.setToolTipText(IAManager.DB2LuwQuiesceInstancePage_Label9); 
		m_forceconnectionsButton.addSelectionListener(this); 

        m_toolkit.adapt(m_Group2);
        
        // The cluster member section is built only when the input reports a DB2SD system.
        if (m_input.isDB2SD()) {
    		Composite sdComposite = new Composite(m_form.getBody(), SWT.NONE);
    		
    		FormLayout formLayout = new FormLayout();
    		sdComposite.setLayout(formLayout);
    		
    		Group SDClusterGroup = new Group(sdComposite, 20);
    		
    		FormData clusterGroupData = new FormData();
    		// Places the group 10 pixels from the bottom edge of sdComposite and stretches it from
    		// 0 to 100 percent of the width.
    		clusterGroupData.top = new FormAttachment(sdComposite, 10, SWT.BOTTOM);
    		clusterGroupData.right = new FormAttachment(100, 0);
    		clusterGroupData.left= new FormAttachment(0, 0);
    		
    		String title = IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
    		String instructions = IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_QUIESCE;
    		
    		FormLayout layout = new FormLayout();
    		SDClusterGroup.setLayout(layout);
    		SDClusterGroup.setLayoutData(clusterGroupData);
    		SDClusterGroup.setText(title);
    		
    		// The list widget is handed the same input object as this page, and its checkbox
    		// events are not routed through the handlers below.
    		CheckBoxListWidget SDWidget = new CheckBoxListWidget(SDClusterGroup, m_toolkit, m_input);
    		SDWidget.setColumnName(SDCluster.COL_NAME);
    		SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
    		SDWidget.setDescription(instructions);
    		SDWidget.setIsNoneSelectedAnError(false);
    		SDWidget.setShowForceDeferOption(true);
    		
    		// Offers a select-online shortcut and uses it as the starting selection; selecting no
    		// member is not treated as an error.
    		String[] moreSelectionOptions = { CheckBoxListWidget.SELECT_ONLINE_STR };
    		SDWidget.setMoreSelectionOptions(moreSelectionOptions);
    		SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_ONLINE_STR);
    		
    		SDWidget.constructWidget();

    		m_toolkit.adapt(SDClusterGroup);
    		
    		SDClusterGroup.setVisible(true);
        	m_toolkit.adapt(sdComposite);
        }
    }  

    /** 
     * ignored - empty default implementation 
     */ 
    public void widgetDefaultSelected (SelectionEvent e)
    {
    }  

    /**
     * required implementation 
     * 
     */
    public void widgetSelected (SelectionEvent e)
    {
        // The cast holds because the constructor registers this listener only on buttons, and the
        // field comparisons ensure at most one branch matches any event.
        Button b = (Button) e.widget; 
        // Re-checking copies the current text because modifyText fires only on edits; unchecking
        // disables the field but leaves the last name stored in the input.
        if (b.equals(this.m_inputInstanceNameButton)){
			this.m_input.setInstanceSpecified(b.getSelection());
			if (b.getSelection()){
				m_instanceText.setEnabled(true);
				m_input.setInstanceName(this.m_instanceText.getText());
			} else {
				m_instanceText.setEnabled(false);
			}
		}

        // Each who radio enables only its own text field and sets the matching mode on the input;
        // switching does not clear text already typed.
        if (b.equals(this.m_noneButton)) { 
            this.m_userText.setEnabled(false); 
            this.m_groupText.setEnabled(false); 
            m_input.unsetWho(); 
        } 

        if (b.equals(this.m_userButton)) { 
			this.m_userText.setEnabled(true); 
            this.m_groupText.setEnabled(false); 
            m_input.allowUser(); 
        } 

        if (b.equals(this.m_groupButton)) { 
			this.m_userText.setEnabled(false); 
            this.m_groupText.setEnabled(true); 
            m_input.allowGroup(); 
        } 

        // Immediate and defer both disable the timeout field; only defer with timeout enables it.
        if (b.equals(this.m_immediateButton)) { 
            this.m_TimeoutText.setEnabled(false); 
            m_input.setImmediate(); 
        } 

        if (b.equals(this.m_deferButton)) { 
            this.m_TimeoutText.setEnabled(false); 
            m_input.setDefer(); 
        } 

        if (b.equals(this.m_deferWithTimeoutButton)) { 
            this.m_TimeoutText.setEnabled(true); 
            m_input.setDeferWithTimeout(); 
        } 

        // The checkbox toggles, so its current selection is passed rather than a fixed value.
        if (b.equals(this.m_forceconnectionsButton)) { 
        	m_input.setForceConnections(m_forceconnectionsButton.getSelection());
         } 


    }  

    /**
     * required implementation
     * 
     */
    public void modifyText(ModifyEvent e) { 
      // Only Text fields register this listener, so the cast holds; every edit sends the full
      // current text, which may be empty, overwriting the stored value.
      Text t = (Text) e.widget; 
      String s = t.getText(); 
      if (t.equals(this.m_instanceText)) { 
          m_input.setInstanceName(s); 
      } 
      if (t.equals(this.m_userText)) { 
          m_input.setUserName(s); 
      } 
      if (t.equals(this.m_groupText)) { 
          m_input.setGroupName(s); 
      } 
      if (t.equals(this.m_TimeoutText)) { 
          m_input.setTimeout(s); 
      } 

    }  

    /**
     * Creates a blank label used purely to fill an unused grid cell.
     */
    private void createEmptyLabel(FormToolkit p_toolkit, Group p_group) { 
        p_toolkit.createLabel(p_group, ""); //$NON-NLS-1$ 
    } 

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
