/*
 * Builds a form page of load recovery options and keeps a TableLoadTAInput in step with what the
 * user picks. The constructor lays out three groups on a FormLayout body: crash recovery, forward
 * recovery, and copy options, whose target-specific rows start hidden. The page registers itself
 * as the selection and modify listener of its controls. widgetSelected and modifyText then write
 * each choice into m_input and show, hide, enable or disable the dependent controls. update
 * re-applies the enabled state from the input's format, and the constructor calls it once at the
 * end to set the starting state.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the listener for its own widgets, so widgetSelected and modifyText tell controls apart
 * by comparing the event widget with the fields below.
 */
public class DB2LuwTableLoadRecoveryPage
extends AbstractGUIElement
implements SelectionListener,ModifyListener {


	/**
	 * Returns a fixed notice string; no shown code on this page calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Company 5724-X85 \u00a9 Copyright Example Company 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	}

/**
 * Stays null when the selected object passed to the constructor is not a Table.
 */
Table m_table = null;
/**
 * Shared load settings that every listener writes into; the constructor casts the task input to
 * this type.
 */
TableLoadTAInput m_input;
 
private Group m_crashRecoveryGroup;
private Group m_forwardRecoveryGroup;
/**
 * The grid layouts are kept as fields but only configured in the constructor.
 */
private GridLayout m_crashRecoveryGridLayout;
private GridLayout m_forwardRecoveryGridLayout;
private GridLayout m_recoverableLoadGridLayout;
private GridLayout m_copyTargetGridLayout;

private Combo m_copyTargetCombo;

private Button m_preserveOrderButton;
  
private Button m_recoverableLoadButton;
private Button m_unrecoverableLoadButton;
  
private Button m_noCopyButton;
private Button m_copyButton;

private Text m_dirnameText;
  
/**
 * The order here is the order of the combo entries, and widgetSelected matches the combo text
 * against these same strings to pick a target.
 */
String[] m_copyTargetValues = { IAManager.DB2LuwTableLoadRecoveryPage_Directory,
	  							IAManager.DB2LuwTableLoadRecoveryPage_TSM,
	  							IAManager.DB2LuwTableLoadRecoveryPage_VendorLibrary
  							   };
  
private Button m_consistencyButton;
private Label m_consistencyLabel;
private Text m_consistencyText;
private Label m_copyTargetLabel;
private Button m_dirnameButton;  
private Label m_dirnameLabel;
private Label m_libraryLocationLabel;
private Text m_libraryLocationText;
private Button m_libraryLocationButton;

private Label m_numSessionsTivoliLabel;
private Spinner m_numSessionsTivoliSpinner;
private Label m_numSessionsLibraryLabel;
private Spinner m_numSessionsLibrarySpinner;
private Group m_copyOptionsGroup;

  /**
   * Widget creation order matters for the grid-laid groups, because a GridLayout places children
   * in creation order.
   */
  public DB2LuwTableLoadRecoveryPage( Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input ) {
	    if( p_sel instanceof Table ) m_table = (Table)p_sel;
	    // Throws ClassCastException if the task input is not a TableLoadTAInput.
	    m_input = (TableLoadTAInput)p_input;
	    
	    // spacing is the base gap in pixels; multiples of it separate rows, e.g. 2*5 = 10 between
	    // groups and 3*5 = 15 below the copy target label.
	    final int spacing = 5;
	    // Left offset in pixels where every input control in the copy options group starts, so
	    // labels at the left edge and fields at 200 form two columns.
	    final int offset1 = 200;
		
		/*
		 * Create a form using FormToolkit
		 */
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);
		// The toolkit owns colors and other resources, so it is disposed together with the form;
		// it must be final to be used inside this listener.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		// The body uses FormLayout so each group can be attached below the one before it.
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB2LuwTableLoadRecoveryPage_Label1);
		m_toolkit.decorateFormHeading(m_form);

		//create a label which details the page
		Label detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadRecoveryPage_Label2, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;   	
		// The detail label is pinned 5 pixels from the top and fixed at 400 pixels wide so its
		// wrapped text has a known width.
		detail1Data.top = new FormAttachment(0, spacing);
        detail1Data.left = new FormAttachment(0, 0);
		detail1.setLayoutData(detail1Data);
		
		
		
	  	/*
	  	 * Create group for Crash Recovery.
	  	 */
	  	m_crashRecoveryGroup = new Group(m_form.getBody(), SWT.SHADOW_IN | SWT.SHADOW_NONE);	  
	  	m_crashRecoveryGroup.setText(IAManager.DB2LuwTableLoadRecoveryPage_CrashRecovery);
		FormData m_crashRecoveryGroupData = new FormData();
		// Attaching to the bottom of the detail label keeps the crash recovery group under it at a
		// 10 pixel gap, whatever height the wrapped text takes.
		m_crashRecoveryGroupData.top = new FormAttachment(detail1, spacing*2, SWT.BOTTOM);
		m_crashRecoveryGroup.setLayoutData(m_crashRecoveryGroupData);
	
    	m_crashRecoveryGridLayout = new GridLayout();
    	// Two columns give rows of [check box][empty], [count label][count text], then [preserve
    	// order].
    	m_crashRecoveryGridLayout.numColumns = 2;
	  	m_crashRecoveryGroup.setLayout(m_crashRecoveryGridLayout);
	
		m_consistencyButton = m_toolkit.createButton(m_crashRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label3, SWT.CHECK);
		m_consistencyButton.addSelectionListener(this);
	  	// Fills the second cell of the first row so the count label starts a new row.
	  	createEmptyLabel(m_toolkit,m_crashRecoveryGroup);

		m_consistencyLabel = m_toolkit.createLabel(m_crashRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label4, SWT.WRAP);
	
	  	// Edits to this field go to modifyText, which stores the row count and may disable
	  	// preserve order.
	  	m_consistencyText = m_toolkit.createText(m_crashRecoveryGroup , "", SWT.BORDER);
		m_consistencyText.addModifyListener(this);
		
		// The count label and field stay disabled until the consistency check box is selected.
		m_consistencyLabel.setEnabled(false);
		m_consistencyText.setEnabled(false);
	
		m_preserveOrderButton = m_toolkit.createButton(m_crashRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label5, SWT.CHECK);
		// Preserve order starts checked, so preserve order is on by default.
		m_preserveOrderButton.setSelection(true);
		m_preserveOrderButton.addSelectionListener(this);
	
		// Gives the plain SWT group the toolkit's look so it matches the form.
		m_toolkit.adapt(m_crashRecoveryGroup);


		
	  	/*
	  	 * Create group for Forward Recovery.
	  	 */
	  	m_forwardRecoveryGroup = new Group(m_form.getBody(), SWT.SHADOW_IN | SWT.SHADOW_NONE);	  
		FormData m_forwardRecoveryGroupData = new FormData();
		m_forwardRecoveryGroupData.top = new FormAttachment(m_crashRecoveryGroup, spacing*2, SWT.BOTTOM);
		m_forwardRecoveryGroup.setLayoutData(m_forwardRecoveryGroupData);

    	m_forwardRecoveryGridLayout = new GridLayout();
    	// A single column stacks the description, the recoverable radio and the unrecoverable
    	// radio.
    	m_forwardRecoveryGridLayout.numColumns = 1;
	  	m_forwardRecoveryGroup.setLayout(m_forwardRecoveryGridLayout);	  
      	m_forwardRecoveryGroup.setText(IAManager.DB2LuwTableLoadRecoveryPage_ForwardRecovery);

	   Label recLabel = m_toolkit.createLabel(m_forwardRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label6, SWT.WRAP);
	   GridData recLData = new GridData();
	   recLData.horizontalAlignment = GridData.FILL;
	   recLData.grabExcessHorizontalSpace = true;
	   recLData.widthHint = 400;
	   recLabel.setLayoutData(recLData); 
	
	   // This radio and the unrecoverable one share a parent, so SWT keeps only one of them
	   // selected.
	   m_recoverableLoadButton = m_toolkit.createButton(m_forwardRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label8, SWT.RADIO );
	   m_recoverableLoadButton.addSelectionListener(this);
       m_recoverableLoadButton.setSelection(true);
	  
	   /*
	    * Create group for the copy options	    
	    */
	   m_copyOptionsGroup = new Group(m_form.getBody(), SWT.SHADOW_IN);
	   m_copyOptionsGroup.setText(IAManager.DB2LuwTableLoadRecoveryPage_CopyOptionsGroup);
	   FormData m_copyOptionsGroupFormData = new FormData();
	   // The copy options group is a sibling on the form body, not a child of the forward recovery
	   // group, and sits 10 pixels below it.
	   m_copyOptionsGroupFormData.top = new FormAttachment(m_forwardRecoveryGroup, spacing*2,SWT.BOTTOM);
	   m_copyOptionsGroup.setLayoutData(m_copyOptionsGroupFormData);
	   m_copyOptionsGroup.setLayout(new FormLayout());
	   
	   // The no-copy and copy radios share this group, so only one can be selected; no copy is the
	   // default.
	   m_noCopyButton = m_toolkit.createButton(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label9,SWT.RADIO );
	   FormData m_noCopyButtonFormData = new FormData();
	   m_noCopyButtonFormData.top = new FormAttachment(0, spacing);
	   m_noCopyButtonFormData.left = new FormAttachment(0, spacing);
	   m_noCopyButton.setLayoutData(m_noCopyButtonFormData);
	   m_noCopyButton.addSelectionListener(this);
	   m_noCopyButton.setSelection(true);
	   
	   m_copyButton = m_toolkit.createButton(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label10,SWT.RADIO );
	   FormData m_copyButtonFormData = new FormData();
	   m_copyButtonFormData.top = new FormAttachment(m_noCopyButton, spacing, SWT.BOTTOM);
	   m_copyButtonFormData.left = new FormAttachment(0, spacing);
	   m_copyButton.setLayoutData(m_copyButtonFormData);
	   m_copyButton.addSelectionListener(this);
	   
	   m_copyTargetLabel = m_toolkit.createLabel(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_CopyTarget, SWT.WRAP);
	   FormData m_copyTargetLabelFormData = new FormData();
	   // The target label and combo share the same top attachment so they sit on one row.
	   m_copyTargetLabelFormData.top = new FormAttachment(m_copyButton, spacing*2, SWT.BOTTOM);
	   m_copyTargetLabelFormData.left = new FormAttachment(0, spacing*2);
	   m_copyTargetLabel.setLayoutData(m_copyTargetLabelFormData);
	   
	   // The combo is read-only, so a user can choose only one of the three listed targets.
	   m_copyTargetCombo = new Combo(m_copyOptionsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
	   FormData m_copyTargetComboFormData = new FormData();
	   m_copyTargetComboFormData.top = new FormAttachment(m_copyButton, spacing*2, SWT.BOTTOM);
	   m_copyTargetComboFormData.left = new FormAttachment(0, offset1);
	   m_copyTargetCombo.setLayoutData(m_copyTargetComboFormData);
	   m_copyTargetCombo.setItems(m_copyTargetValues); 
	   m_copyTargetCombo.addSelectionListener(this);
	   // Selects the directory entry as the starting target.
	   m_copyTargetCombo.setText(IAManager.DB2LuwTableLoadRecoveryPage_Directory);
	   
	   m_dirnameLabel = m_toolkit.createLabel(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_DirectoryNames, SWT.WRAP);
	   FormData m_dirnameLabelFormData = new FormData();
	   // The directory row, the sessions row for m_numSessionsTivoliSpinner and the library
	   // location row all attach to the same spot under the target label; they overlap, and
	   // widgetSelected keeps only one set visible.
	   m_dirnameLabelFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3, SWT.BOTTOM);
	   m_dirnameLabelFormData.left = new FormAttachment(0, spacing*2);
	   m_dirnameLabel.setLayoutData(m_dirnameLabelFormData);
	   
	   m_dirnameText = m_toolkit.createText(m_copyOptionsGroup, "", SWT.BORDER);
	   FormData m_dirnameTextFormData = new FormData();
	   m_dirnameTextFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3, SWT.BOTTOM);
	   m_dirnameTextFormData.left = new FormAttachment(0, offset1);
	   m_dirnameTextFormData.height = 16;
	   m_dirnameTextFormData.width = 300;
	   m_dirnameText.setLayoutData(m_dirnameTextFormData);
	   m_dirnameText.addModifyListener(this);
	   
	   m_dirnameButton = m_toolkit.createButton(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_Ellipsis,SWT.PUSH);
	   m_dirnameButton.setToolTipText(IAManager.DB2LuwTableLoadRecoveryPage_BrowseDirectory);
	   FormData m_dirnameButtonFormData = new FormData();
	   m_dirnameButtonFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3, SWT.BOTTOM);
	   // With both left and right attached, the browse button stretches from 5 pixels right of the
	   // text field to 5 pixels short of the group's right edge.
	   m_dirnameButtonFormData.left = new FormAttachment(m_dirnameText, spacing, SWT.RIGHT);
	   m_dirnameButtonFormData.right = new FormAttachment(100,-spacing);
	   m_dirnameButton.setLayoutData(m_dirnameButtonFormData);
	   m_dirnameButton.addSelectionListener(this);
	   
	   // Copy target controls start hidden because no copy is selected by default.
	   m_copyTargetLabel.setVisible(false);
	   m_copyTargetCombo.setVisible(false);
	   m_dirnameLabel.setVisible(false);
	   m_dirnameText.setVisible(false);
	   m_dirnameButton.setVisible(false);
	   
	   m_numSessionsTivoliLabel = m_toolkit.createLabel(m_copyOptionsGroup,  IAManager.DB2LuwTableLoadRecoveryPage_Label11, SWT.WRAP);
	   FormData m_numSessionsTivoliLabelFormData = new FormData();
	   m_numSessionsTivoliLabelFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3, SWT.BOTTOM);
	   m_numSessionsTivoliLabelFormData.left = new FormAttachment(0, spacing*2);
	   m_numSessionsTivoliLabel.setLayoutData(m_numSessionsTivoliLabelFormData);
	   
	   m_numSessionsTivoliSpinner = new Spinner(m_copyOptionsGroup, SWT.BORDER | SWT.WRAP);
	   FormData m_numSessionsTivoliSpinnerFormData = new FormData();
	   m_numSessionsTivoliSpinnerFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3,SWT.BOTTOM);
	   m_numSessionsTivoliSpinnerFormData.left = new FormAttachment(0, offset1);
	   m_numSessionsTivoliSpinner.setLayoutData(m_numSessionsTivoliSpinnerFormData);
	   // Session counts are limited to 1 through 999 and start at 1; SWT.WRAP makes stepping past
	   // 999 go back to 1.
	   m_numSessionsTivoliSpinner.setMaximum(999);
	   m_numSessionsTivoliSpinner.setMinimum(1);
	   m_numSessionsTivoliSpinner.setIncrement(1);
	   m_numSessionsTivoliSpinner.setSelection(1);
	   m_numSessionsTivoliSpinner.addModifyListener(this);
	   
	   m_numSessionsTivoliLabel.setVisible(false);
	   m_numSessionsTivoliSpinner.setVisible(false);
	   
	   m_libraryLocationLabel = m_toolkit.createLabel(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_LibraryLocation, SWT.WRAP);
	   FormData m_libraryLocationLabelFormData = new FormData();
	   m_libraryLocationLabelFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3,SWT.BOTTOM);
	   m_libraryLocationLabelFormData.left = new FormAttachment(0, spacing*2);
	   m_libraryLocationLabel.setLayoutData(m_libraryLocationLabelFormData);
	   
	   m_libraryLocationText = m_toolkit.createText(m_copyOptionsGroup,"", SWT.BORDER);
	   FormData m_libraryLocationTextFormData = new FormData();
	   m_libraryLocationTextFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3,SWT.BOTTOM);
	   m_libraryLocationTextFormData.left = new FormAttachment(0, offset1);
	   m_libraryLocationTextFormData.height = 16;
	   m_libraryLocationTextFormData.width = 300;
	   m_libraryLocationText.setLayoutData(m_libraryLocationTextFormData);
	   m_libraryLocationText.addModifyListener(this);
	   
	   m_libraryLocationButton = m_toolkit.createButton(m_copyOptionsGroup, IAManager.DB2LuwTableLoadRecoveryPage_Ellipsis,SWT.PUSH);
	   m_libraryLocationButton.setToolTipText(IAManager.DB2LuwTableLoadRecoveryPage_BrowseFile);
	   FormData m_libraryLocationButtonFormData = new FormData();
	   m_libraryLocationButtonFormData.top = new FormAttachment(m_copyTargetLabel, spacing*3,SWT.BOTTOM);
	   m_libraryLocationButtonFormData.left = new FormAttachment(m_libraryLocationText, spacing,SWT.RIGHT);
	   m_libraryLocationButton.setLayoutData(m_libraryLocationButtonFormData);
	   m_libraryLocationButton.addSelectionListener(this);
	   
	   m_numSessionsLibraryLabel = m_toolkit.createLabel(m_copyOptionsGroup,IAManager.DB2LuwTableLoadRecoveryPage_Label12, SWT.WRAP);
	   FormData m_numSessionsLibraryLabelFormData = new FormData();
	   // This sessions row sits below the library location row, and its bottom attachment to 100%
	   // less 5 sets the copy options group's bottom edge.
	   m_numSessionsLibraryLabelFormData.top = new FormAttachment(m_libraryLocationLabel, spacing*3,SWT.BOTTOM);
	   m_numSessionsLibraryLabelFormData.left = new FormAttachment(0, spacing*2);
	   m_numSessionsLibraryLabelFormData.bottom = new FormAttachment(100,-spacing);
	   m_numSessionsLibraryLabel.setLayoutData(m_numSessionsLibraryLabelFormData);
	   
	   m_numSessionsLibrarySpinner = new Spinner(m_copyOptionsGroup, SWT.BORDER | SWT.WRAP);
	   FormData m_numSessionsLibrarySpinnerFormData = new FormData();
	   m_numSessionsLibrarySpinnerFormData.top = new FormAttachment(m_libraryLocationLabel,spacing*3,SWT.BOTTOM);
	   m_numSessionsLibrarySpinnerFormData.left = new FormAttachment(0,offset1);
	   m_numSessionsLibrarySpinnerFormData.bottom = new FormAttachment(100,-spacing);
	   m_numSessionsLibrarySpinner.setLayoutData(m_numSessionsLibrarySpinnerFormData);
	   m_numSessionsLibrarySpinner.setMaximum(999);
	   m_numSessionsLibrarySpinner.setMinimum(1);
	   m_numSessionsLibrarySpinner.setIncrement(1);
	   m_numSessionsLibrarySpinner.setSelection(1);
	   m_numSessionsLibrarySpinner.addModifyListener(this);
	   
	   // Library controls start hidden because the default target is a directory.
	   m_libraryLocationLabel.setVisible(false);
	   m_libraryLocationText.setVisible(false);
	   m_libraryLocationButton.setVisible(false);
	   m_numSessionsLibraryLabel.setVisible(false);
	   m_numSessionsLibrarySpinner.setVisible(false);
	   
	   m_toolkit.adapt(m_copyOptionsGroup);
	   
	   // Created after the recoverable radio, so the single-column grid places it below that radio
	   // in the forward recovery group.
	   m_unrecoverableLoadButton = m_toolkit.createButton(m_forwardRecoveryGroup, IAManager.DB2LuwTableLoadRecoveryPage_Label13, SWT.RADIO );
	   m_unrecoverableLoadButton.addSelectionListener(this);
	   
	   m_toolkit.adapt(m_forwardRecoveryGroup);

	   //set initial state of the corresponding options in the input
	   update(m_table, false);
	   
  }
  
  
  /**
   * Adds a blank label that only fills a grid cell.
   */
  void createEmptyLabel(FormToolkit p_toolkit, Group p_group) {
		p_toolkit.createLabel(p_group, "" ); //$NON-NLS-1$
	}   

  /**
   * True when the row count is empty or zero. Text that is not a number counts as a value.
   */
  private boolean isEmptyOrZero(String p_text) {
	  // Trimming first means "  0 " counts as zero and "   " counts as empty.
	  String v = p_text.trim();
	  if (v.isEmpty()) return true;
	  try {
		  // Examples: "0" and "000" give true, "12" gives false. "abc" or a number too large for
		  // an int, such as "99999999999", throws and falls to the catch, giving false.
		  return Integer.parseInt(v) == 0;
	  } catch (NumberFormatException ex) {
		  return false;
	  }
  }

  

   /**
    * Called once from the constructor with m_table and false. It reads the load format from
    * m_input, so the input must be set before it runs.
    */
   @Override
   public void update( SQLObject obj, boolean readOnly )
   {
	   	// For the CURSOR format, every crash recovery control is disabled and the save-count flag
	   	// in the input is left unchanged.
	   	if ( m_input.getFormat() == TableLoadTAInput.inputFormats.CURSOR ) {
	     m_consistencyButton.setEnabled(false);
	     m_consistencyLabel.setEnabled(false);
	     m_consistencyText.setEnabled(false);
	     m_preserveOrderButton.setEnabled(false);
	   } else {
	     // For other formats, the save-count flag and the enabled state of the count field are
	     // synced to the check box, so a call from elsewhere matches what is on screen.
	     m_consistencyButton.setEnabled(true);
	     if (m_consistencyButton.getSelection()) {
	       m_input.setSaveCountFlag(true);
	       m_consistencyLabel.setEnabled(true);
	       m_consistencyText.setEnabled(true);
	     }
	     else {
	       m_input.setSaveCountFlag(false);
	       m_consistencyLabel.setEnabled(false);
	       m_consistencyText.setEnabled(false);	  
	     }
	     m_preserveOrderButton.setEnabled(true);
	   }   
	   
       // The base class update runs only for a Table; with a null m_table, the constructor's call
       // skips it.
       if( obj != null && obj instanceof Table ) { super.update(obj, true); }	   
   }

	public void widgetDefaultSelected( SelectionEvent e ) {}
  
	/**
	 * This method is called when a SelectionListener is reporting an event.
	 * @param e The SelectionEvent object that is being fired.
	 */
	public void widgetSelected( SelectionEvent e )
	{
	    // Every registered selection source is a Button or a Combo, so the cast to Control holds
	    // for events this page receives.
	    Control c = (Control)e.widget;
	    Button b = null;
	    Combo combo = null;
	    if ( c instanceof Button )  b = (Button)c;
	    else if ( c instanceof Combo )  combo = (Combo)c;
	    
	    // Each test below is a separate if, but the fields are distinct widgets, so at most one
	    // button branch matches per event.
	    if (b != null){
		    // Selecting the check box sets the save-count flag, enables the count field and then
		    // applies the preserve order rule to the text already present, since modifyText only
		    // runs when that text changes.
		    if (b.equals(m_consistencyButton)) {
		      if (m_consistencyButton.getSelection()) {
		        m_input.setSaveCountFlag(true);
			    m_consistencyLabel.setEnabled(true);
			    m_consistencyText.setEnabled(true);	
			    //If a value is specified as part of the consistency option,
			    //then you can not set the preserve order option.
			    if (isEmptyOrZero(m_consistencyText.getText())) 
			    	m_preserveOrderButton.setEnabled(true);	  
			    else {
			    	m_preserveOrderButton.setEnabled(false);
			    }
		      }
		      else {
		        // Clearing the check box disables the count field and always re-enables preserve
		        // order, whatever count text remains.
		        m_input.setSaveCountFlag(false);
			    m_consistencyLabel.setEnabled(false);
			    m_consistencyText.setEnabled(false);	  	  
			    m_preserveOrderButton.setEnabled(true);	  
		      }		
		    }

		    if (b.equals(m_preserveOrderButton)) {
		      if (m_preserveOrderButton.getSelection()) {
		        // Checked stores an empty preserve order value; unchecked stores "ANYORDER".
		        m_input.setPreserveOrder("");   		
		      }
		      else {
		        m_input.setPreserveOrder("ANYORDER");			
		      }
		    }
		    
		    if (b.equals(m_recoverableLoadButton)) {
		      // Shows the copy options again after unrecoverable hid them.
		      m_copyOptionsGroup.setVisible(true);
		      // Writes no-copy or copy back into the input from whichever radio is still selected
		      // inside the group.
		      if (m_noCopyButton.getSelection()) 
		        m_input.setNoCopy();
		      else
		        m_input.setCopy();
		    }
		    
		    if (b.equals(m_unrecoverableLoadButton)) {
		      m_input.setUnrecoverableLoad();
		      // Hiding the group leaves its radios and combo as they were, so switching back to
		      // recoverable restores the same choices.
		      m_copyOptionsGroup.setVisible(false);
		    }
		    
		    // No copy hides every target row along with the combo; the combo keeps its text for
		    // the next time copy is chosen.
		    if (b.equals(m_noCopyButton)) {
		      m_input.setNoCopy();
		      m_copyTargetLabel.setVisible(false);
			  m_copyTargetCombo.setVisible(false);
			  m_dirnameLabel.setVisible(false);
			  m_dirnameText.setVisible(false);
			  m_dirnameButton.setVisible(false);
			  m_numSessionsTivoliLabel.setVisible(false);
		      m_numSessionsTivoliSpinner.setVisible(false);   
			  m_libraryLocationLabel.setVisible(false);
			  m_libraryLocationText.setVisible(false);
			  m_libraryLocationButton.setVisible(false);
			  m_numSessionsLibraryLabel.setVisible(false);
		      m_numSessionsLibrarySpinner.setVisible(false);

		    }
		    
		    // Only the combo is shown here; the rows for the current target are shown by the combo
		    // block further down, which runs next because the group is visible and copy is
		    // selected.
		    if (b.equals(m_copyButton)) {
		      m_input.setCopy();
			  m_copyTargetLabel.setVisible(true);
			  m_copyTargetCombo.setVisible(true);
		    }
		    
			if( b.equals( m_dirnameButton ) ) {
				try {
					// The dialog gets the shell and m_input.getCp() from the input.
					DirectoryDialog dlg = new DirectoryDialog(m_dirnameButton.getShell(),m_input.getCp());
					String path = dlg.open();
					// A null path leaves the field unchanged. A non-null path set here fires
					// modifyText, which copies it into the input as the target location.
					if (path != null) m_dirnameText.setText(path);
				}
				catch (Exception ex)
				{
					// Any failure opening the dialog is logged at ERROR and the page goes on.
					Activator.getDefault().writeLog(IStatus.ERROR,0,ex.getMessage(),ex);
				}			
			}
			
			if( b.equals( m_libraryLocationButton ) ) {
				try {
					FileDialog dlg = new FileDialog(m_libraryLocationButton.getShell(),m_input.getCp());
					String path = dlg.open();
					// As with the directory, setting the text goes through modifyText, which
					// stores the vendor library location.
					if (path != null) m_libraryLocationText.setText(path);	
				}
				catch (Exception ex)
				{
					Activator.getDefault().writeLog(IStatus.ERROR,0,ex.getMessage(),ex);
				}			
			}
			
	    }

		// Because && binds tighter than ||, this runs when the combo changed, or after any other
		// selection while the copy group is visible and copy is selected. Example: with copy
		// selected, clicking recoverable runs it and re-applies the current target; clicking no
		// copy skips it, because copy is then not selected.
		if (combo != null && combo.equals(m_copyTargetCombo) || (m_copyOptionsGroup.getVisible() && m_copyButton.getSelection())){
		    String sel = m_copyTargetCombo.getText();
			// Targets are matched by their display strings, so these constants must stay identical
			// to the entries in m_copyTargetValues.
			if (sel.toString().equals(IAManager.DB2LuwTableLoadRecoveryPage_Directory)){
			   m_input.setTargetOption(TableLoadTAInput.targetOptions.Directory);
			   m_dirnameLabel.setVisible(true);
			   m_dirnameText.setVisible(true);
			   m_dirnameButton.setVisible(true);
			   m_numSessionsTivoliLabel.setVisible(false);
			   m_numSessionsTivoliSpinner.setVisible(false);
			   m_libraryLocationLabel.setVisible(false);
			   m_libraryLocationText.setVisible(false);
			   m_libraryLocationButton.setVisible(false);
			   m_numSessionsLibraryLabel.setVisible(false);
			   m_numSessionsLibrarySpinner.setVisible(false);
			}
			else if (sel.toString().equals(IAManager.DB2LuwTableLoadRecoveryPage_TSM)){
				  // Shows only the sessions row for m_numSessionsTivoliSpinner; the directory and
				  // library rows that share its spot are hidden.
				  m_input.setTargetOption(TableLoadTAInput.targetOptions.TivoliStorageManager);
				  m_numSessionsTivoliLabel.setVisible(true);
			      m_numSessionsTivoliSpinner.setVisible(true);   
				  m_dirnameLabel.setVisible(false);
				  m_dirnameText.setVisible(false);
				  m_dirnameButton.setVisible(false);
				  m_libraryLocationLabel.setVisible(false);
				  m_libraryLocationText.setVisible(false);
				  m_libraryLocationButton.setVisible(false);
				  m_numSessionsLibraryLabel.setVisible(false);
			      m_numSessionsLibrarySpinner.setVisible(false);				  
			}
			else if (sel.toString().equals(IAManager.DB2LuwTableLoadRecoveryPage_VendorLibrary)){
				// Shows both library rows, location and sessions, and hides the directory and
				// other sessions rows.
				m_input.setTargetOption(TableLoadTAInput.targetOptions.VendorLibrary);
				m_libraryLocationLabel.setVisible(true);
			    m_libraryLocationText.setVisible(true);
			    m_libraryLocationButton.setVisible(true);
			    m_numSessionsLibraryLabel.setVisible(true);
			    m_numSessionsLibrarySpinner.setVisible(true);
			    m_dirnameLabel.setVisible(false);
			    m_dirnameText.setVisible(false);
			    m_dirnameButton.setVisible(false);
			    m_numSessionsTivoliLabel.setVisible(false);
			    m_numSessionsTivoliSpinner.setVisible(false);
				  
			}
	    }
	}
	
  /**
   * Fires for typed edits, for text set by the browse dialogs, and for spinner changes, since the
   * spinners also register as modify sources.
   */
  public void modifyText(ModifyEvent e) {
    Text t = null;
    Spinner s = null;
    Control c = (Control)e.widget;
    if ( c instanceof Text )  t = (Text)c;
    else if ( c instanceof Spinner )  s = (Spinner)c;
    if(t != null) { 

	    // The raw text goes to the input without checks, so "abc" is stored as is and, as a
	    // non-zero value for isEmptyOrZero, disables preserve order.
	    if(t.equals(m_consistencyText)) { 
	    	m_input.setSaveCountRows(t.getText());  
		    //If a value is specified as part of the consistency option,
		    //then you can not set the preserve order option.
		    if (isEmptyOrZero(t.getText())) 
		    	m_preserveOrderButton.setEnabled(true);	  
		    else {
		    	m_preserveOrderButton.setEnabled(false);
		    }
	    }
	    // Stores the directory text as typed, including an empty string.
	    if(t.equals(m_dirnameText)) { 
	    	m_input.setTargetLocation(t.getText());  
	    }
	    
	    if(t.equals(m_libraryLocationText)) { 
	    	m_input.setVendorLibraryLocation(t.getText());  
	    }
    }

    if (s != null) {
		if(s.equals(m_numSessionsTivoliSpinner)) {
			// Spinner values arrive as ints already held to the 1 to 999 range set in the
			// constructor.
			m_input.setSessionsTivoli(s.getSelection());
		}
		if(s.equals(m_numSessionsLibrarySpinner)) {
			m_input.setSessionsLibrary(s.getSelection());
		}
	}
  }
}
