/*
 * Builds the partition-options form of a table-load task and writes each edit straight into the
 * shared TableLoadTAInput. The constructor creates the option widgets only when the input reports
 * a partitioned target. Each text, combo and check box registers this object as its listener, and
 * modifyText and widgetSelected compare the event source with the stored widget fields to pick the
 * matching input setter. Two error decorations mark the partition-file and map-output paths as
 * required in certain load modes; they are checked at construction, on each edit of those fields
 * and in update. update also swaps the isolation-error choices according to the input's
 * recoverable-copy and read-access flags.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwTableLoadPartitionOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/**
	 * Shared task input cast from the constructor argument; every setter call on this page writes
	 * into it, and its mode, partitioned, recoverable-copy and read-access values drive the
	 * markers and the isolation list.
	 */
	private TableLoadTAInput m_input;
	
	private Label title; 
	/**
	 * Owned by this page and disposed when m_form is disposed, through the listener registered in
	 * the constructor.
	 */
	FormToolkit m_toolkit;
	Form m_form;
	   
	// Group Partition Options
	   
	Combo m_MODE;
	/**
	 * Its items are swapped between the two value lists below by update, which keeps the chosen
	 * entry when the new list holds it and falls back to DEFAULT otherwise.
	 */
	Combo m_ISOLATE_PART_ERRS;
   
	/**
	 * These widget fields stay null when the input is not partitioned, because the constructor
	 * builds them only inside that branch.
	 */
	Text m_PART_FILE_LOCATION;
	Text m_OUTPUT_DBPARTNUMS;
	Text m_PARTITIONING_DBPARTNUMS;
	Text m_MAX_NUM_PART_AGENTS;
	Text m_STATUS_INTERVAL;
	Text m_MAP_FILE_INPUT;
	Text m_MAP_FILE_OUTPUT;
	Text m_TRACE;
	Text m_DISTFILE;
	Combo  m_RUN_STAT_DBPARTNUM;
   
	Button m_CHECK_TRUNCATION;
	Button m_NEWLINE;
	Button m_OMIT_HEADER;
	
	/**
	 * Error markers for required paths: the map output file when MODE is ANALYZE, and the
	 * partition file location when MODE is PARTITION_ONLY, LOAD_ONLY or LOAD_ONLY_VERIFY_PART;
	 * each shows only while its field's trimmed text is empty.
	 */
	ControlDecoration m_MAP_FILE_OUTPUT_Dec, m_PART_FILE_LOCATION_Dec;
   

	public static String copyright() { 
		return "Licensed Materials - Property of Acme Ltd. " + //$NON-NLS-1$ 
			"5724-X85 " + //$NON-NLS-1$ 
			"\u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$ 
	} 

	final String NONE = "<none>";
	final String EmptyString = "";
	/**
	 * DEFAULT is the first entry of both isolation lists and the starting text of both read-only
	 * combos.
	 */
	final String DEFAULT = "<Default>";
	/**
	 * Full isolation list, used unless the input is both a recoverable copy and read-access.
	 */
	final String[] ISOLATE_PART_ERRS_Values1 = {DEFAULT,"LOAD_ERRS_ONLY","SETUP_ERRS_ONLY","SETUP_AND_LOAD_ERRS","NO_ISOLATION"};
	/**
	 * Reduced list for recoverable copy with read access; a held LOAD_ERRS_ONLY is not in it, so
	 * update resets the combo to DEFAULT when switching here.
	 */
	final String[] ISOLATE_PART_ERRS_Values2 = {DEFAULT,"SETUP_ERRS_ONLY","NO_ISOLATION"};
   
    public DB2LuwTableLoadPartitionOptionsPage( Composite p_composite,
						TabbedPropertySheetWidgetFactory p_factory, 
						Control p_attachedControl, SQLObject p_sel,TaskAssistantInput p_input) {
	    // The cast fails with ClassCastException for any other TaskAssistantInput type, and
	    // p_composite's Display backs the toolkit, so it must still be live.
	    m_input = (TableLoadTAInput)p_input;
	   
		m_toolkit = new FormToolkit(p_composite.getDisplay());
     	m_form = m_toolkit.createForm(p_composite);
     	// Ties toolkit disposal to the form's lifetime so its resources go away together with the
     	// page's widgets.
     	m_form.addDisposeListener(new DisposeListener() {
     		public void widgetDisposed(DisposeEvent e) {
     			m_toolkit.dispose();
     		}
     	});
     	// FormLayout places the title 5 pixels from the top and the options group 5 pixels below
     	// the title.
     	m_form.getBody().setLayout(new FormLayout());
     	m_form.setText(IAManager.DB2LuwTableLoadPartitionOptionPage_Title);
     	m_toolkit.decorateFormHeading(m_form);
     	title = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwTableLoadPartitionOptionPage_Desc, SWT.WRAP);
     	
     	FormData titleFormData = new FormData();
	    titleFormData.top = new FormAttachment(0, 5); 
	    title.setLayoutData(titleFormData);
	   
	   	// Group Partition Options
      
      	if(m_input.isPartitioned()) {
	      	// For non-partitioned input nothing beyond the title exists, so any later code must
	      	// test isPartitioned before touching a field, as update does.
	      	Group m_optionsGroup1 = new Group(m_form.getBody(), 36);
	      	FormData m_optionsGroup1FormData = new FormData();
	      	m_optionsGroup1FormData.top = new FormAttachment(title, 5, SWT.BOTTOM);
	      	m_optionsGroup1FormData.width = 800;
	      	m_optionsGroup1.setLayoutData(m_optionsGroup1FormData);
	      	
	      	GridLayout optionsGridLayout1 = new GridLayout();
	      	// Two columns pair each label with its control; each check box row is padded with an
	      	// empty label so the next label starts a new row.
	      	optionsGridLayout1.numColumns = 2;
	      	m_optionsGroup1.setLayout(optionsGridLayout1);
	      	m_CHECK_TRUNCATION = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadPartitionOptionPage_Label10, SWT.CHECK);
	      	m_toolkit.createLabel(m_optionsGroup1,"");
	      	// Check boxes report through widgetSelected rather than modifyText.
	      	m_CHECK_TRUNCATION.addSelectionListener(this);
	      
	      	m_NEWLINE = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadPartitionOptionPage_Label11, SWT.CHECK);
	      	m_toolkit.createLabel(m_optionsGroup1,"");
	      	m_NEWLINE.addSelectionListener(this);
	      
	      	m_OMIT_HEADER = m_toolkit.createButton(m_optionsGroup1, IAManager.DB2LuwTableLoadPartitionOptionPage_Label12, SWT.CHECK);
	      	m_toolkit.createLabel(m_optionsGroup1,"");
	      	m_OMIT_HEADER.addSelectionListener(this);
	      	
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label1);
	      	m_PART_FILE_LOCATION = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	// Each path field below gets its own horizontally filling GridData.
	      	GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
	      	m_PART_FILE_LOCATION.setLayoutData(data2);
	      
	      	m_PART_FILE_LOCATION.addModifyListener(this);
	      
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label2);
	      	m_MAX_NUM_PART_AGENTS = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_MAX_NUM_PART_AGENTS.addModifyListener(this);

	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label3);
	      	m_ISOLATE_PART_ERRS = new Combo(m_optionsGroup1,SWT.DROP_DOWN | SWT.READ_ONLY);
	      	m_ISOLATE_PART_ERRS.setItems(ISOLATE_PART_ERRS_Values1);
	      	m_ISOLATE_PART_ERRS.setText(DEFAULT);
	      	// The listener is attached only after the initial text is set, so that starting value
	      	// does not reach the input through modifyText.
	      	m_ISOLATE_PART_ERRS.addModifyListener(this);
	      	
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label4);
	      	m_STATUS_INTERVAL = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_STATUS_INTERVAL.addModifyListener(this);
	     	
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label5);
	      	m_MAP_FILE_INPUT = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_MAP_FILE_INPUT.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	      
	      	m_MAP_FILE_INPUT.addModifyListener(this);
	      
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label6);
	      	m_MAP_FILE_OUTPUT = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_MAP_FILE_OUTPUT.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	      
	      	m_MAP_FILE_OUTPUT.addModifyListener(this);
	      	
	      	m_MAP_FILE_OUTPUT_Dec = new ControlDecoration(m_MAP_FILE_OUTPUT, SWT.LEFT);
	      	// One image serves both decorations.
	      	Image imageIF = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
    	  	m_MAP_FILE_OUTPUT_Dec.setImage(imageIF);
    	  	m_MAP_FILE_OUTPUT_Dec.setDescriptionText(IAManager.Validation_FileLocation);
    	  	// Starting marker state; getMODE is dereferenced, so the input must already hold a
    	  	// mode.
    	  	if(m_MAP_FILE_OUTPUT.getText().trim().isEmpty() && m_input.getMODE().equals("ANALYZE"))
    	  		m_MAP_FILE_OUTPUT_Dec.show();
    	  	else
    	  		m_MAP_FILE_OUTPUT_Dec.hide();
    	  	
    	  	// Same show-when-empty rule as in modifyText and update, here for the three partition
    	  	// modes.
    	  	m_PART_FILE_LOCATION_Dec = new ControlDecoration(m_PART_FILE_LOCATION, SWT.LEFT);
    	  	m_PART_FILE_LOCATION_Dec.setImage(imageIF);
    	  	m_PART_FILE_LOCATION_Dec.setDescriptionText(IAManager.Validation_Path);
    	  	if(m_PART_FILE_LOCATION.getText().trim().isEmpty() && (m_input.getMODE().equals("PARTITION_ONLY") || (m_input.getMODE().equals("LOAD_ONLY")) ||(m_input.getMODE().equals("LOAD_ONLY_VERIFY_PART"))))
    	  		m_PART_FILE_LOCATION_Dec.show();
    	  	else
    	  		m_PART_FILE_LOCATION_Dec.hide();
	      	
	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label7);
	      	m_TRACE = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_TRACE.addModifyListener(this);

	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label8);
	      	m_DISTFILE = m_toolkit.createText(m_optionsGroup1, EmptyString, SWT.BORDER);
	      	m_DISTFILE.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	      
	      	m_DISTFILE.addModifyListener(this);

	      	m_toolkit.createLabel(m_optionsGroup1,IAManager.DB2LuwTableLoadPartitionOptionPage_Label9);
	      	m_RUN_STAT_DBPARTNUM = new Combo(m_optionsGroup1,SWT.DROP_DOWN | SWT.READ_ONLY);
	      	// Items come from the input's list of all partitions.
	      	m_RUN_STAT_DBPARTNUM.setItems(m_input.getAllPartitions());
	      
	      	m_RUN_STAT_DBPARTNUM.setText(DEFAULT);
	      	m_RUN_STAT_DBPARTNUM.addModifyListener(this);
	      	// Gives the group the toolkit's form look.
	      	m_toolkit.adapt(m_optionsGroup1);
      }   // if Partitioned 
	      
   }
   
   
   /**
    * Refreshes markers and the isolation list from the current input state whenever the page is
    * shown or the input changes. The isolation combo falls back to DEFAULT only when the user's
    * earlier choice is not in the new list.
    */
   public void update(SQLObject obj, boolean readOnly) {
	   // Only Table selections are forwarded to the superclass.
	   if (obj != null && obj instanceof Table) {
		   super.update(obj, true);
	   }
	   
	   
		// Non-partitioned pages hold no widgets, so all refresh work is skipped.
		if(m_input.isPartitioned()){
			// Re-evaluated here because the mode can change through the shared input without any
			// edit to these fields.
			if(m_MAP_FILE_OUTPUT.getText().trim().isEmpty() && m_input.getMODE().equals("ANALYZE"))
			  		m_MAP_FILE_OUTPUT_Dec.show();
			  	else
			  		m_MAP_FILE_OUTPUT_Dec.hide();
			    	  	
	    	if(m_PART_FILE_LOCATION.getText().trim().isEmpty() && (m_input.getMODE().equals("PARTITION_ONLY") || (m_input.getMODE().equals("LOAD_ONLY")) ||(m_input.getMODE().equals("LOAD_ONLY_VERIFY_PART"))))
			  		m_PART_FILE_LOCATION_Dec.show();
			  	else
			  		m_PART_FILE_LOCATION_Dec.hide();
	    	
	    	// Only this flag pair selects the reduced list; any other combination restores the
	    	// full list.
	    	// The earlier choice is kept when the new list still offers it.
	    	String isolation = m_ISOLATE_PART_ERRS.getText();
	    	if (m_input.isRecoverableCopy() && m_input.isReadAccess()){
	    		m_ISOLATE_PART_ERRS.setItems(ISOLATE_PART_ERRS_Values2);
	    		// Worked case: NO_ISOLATION is in both lists, so a combo showing it keeps that
	    		// choice whichever list is loaded.
	    		m_ISOLATE_PART_ERRS.setText(Arrays.asList(ISOLATE_PART_ERRS_Values2).contains(isolation) ? isolation : DEFAULT);
	    	}else{
	    		m_ISOLATE_PART_ERRS.setItems(ISOLATE_PART_ERRS_Values1);
	    		m_ISOLATE_PART_ERRS.setText(Arrays.asList(ISOLATE_PART_ERRS_Values1).contains(isolation) ? isolation : DEFAULT);
	    	}
	    }
	   
   }	   
   
   // ModifyListener methods
      
   public void modifyText(ModifyEvent e) {
		// One method serves every text and combo: the source is cast to Control and then matched
		// against each stored field with equals.
		Control c = (Control)e.widget;
		Text t=null;
		Combo b=null;
	   
		if(c instanceof Text)
	   		t=(Text)c;
		if(c instanceof Combo)
	   		b=(Combo)c;
	   
		if(t!=null) {
			
			if(t.equals(m_PART_FILE_LOCATION)){
				// Stores the raw, untrimmed text while the marker tests the trimmed text, so
				// whitespace-only input is saved yet still flagged.
				m_input.setPART_FILE_LOCATION(t.getText());
				if(m_PART_FILE_LOCATION.getText().trim().isEmpty() && (m_input.getMODE().equals("PARTITION_ONLY") || (m_input.getMODE().equals("LOAD_ONLY")) ||(m_input.getMODE().equals("LOAD_ONLY_VERIFY_PART"))))
			  		m_PART_FILE_LOCATION_Dec.show();
			  	else
			  		m_PART_FILE_LOCATION_Dec.hide();
			}
			
			
			// Numeric-looking fields are passed on as strings without parsing or range checks.
			if(t.equals(m_MAX_NUM_PART_AGENTS))
				m_input.setMAX_NUM_PART_AGENTS(t.getText());
		   
			if(t.equals(m_STATUS_INTERVAL))
				m_input.setSTATUS_INTERVAL(t.getText());
		   
			if(t.equals(m_MAP_FILE_INPUT))
				m_input.setMAP_FILE_INPUT(t.getText());
		   
			if(t.equals(m_MAP_FILE_OUTPUT)){
				// Stores the text first, then re-checks the ANALYZE marker against the same field.
				m_input.setMAP_FILE_OUTPUT(t.getText());
				if(m_MAP_FILE_OUTPUT.getText().trim().isEmpty() && m_input.getMODE().equals("ANALYZE"))
			  		m_MAP_FILE_OUTPUT_Dec.show();
			  	else
			  		m_MAP_FILE_OUTPUT_Dec.hide();
			}
		   
			
			if(t.equals(m_TRACE))
				m_input.setTRACE(t.getText());
		   
			if(t.equals(m_DISTFILE))
				m_input.setDISTFILE(t.getText());
		 
			 
		}
		if(b!=null) {
			if (b.equals(m_MODE)){
				// An index of -1 means no item is selected, and the input is then left unchanged.
				int idx = b.getSelectionIndex();
				if (idx >= 0)
					m_input.setMODE(b.getItem(idx));
			}
			
			if (b.equals(m_ISOLATE_PART_ERRS)){
				// Choosing the first item stores the literal DEFAULT placeholder text in the
				// input.
				int idx = b.getSelectionIndex();
				if (idx >= 0)
					m_input.setISOLATE_PART_ERRS(b.getItem(idx));
			}
			
			if (b.equals(m_RUN_STAT_DBPARTNUM)){
				int idx = b.getSelectionIndex();
				if (idx >= 0)
					m_input.setRUN_STAT_DBPARTNUM(b.getItem(idx));
			}
		}
   }

   // selectionListener
   public void widgetDefaultSelected(SelectionEvent e) {
   }

   public void widgetSelected(SelectionEvent e) {
	   // Only the three check boxes register for selection; each writes its checked state to the
	   // matching input setter.
	   Control c = (Control)e.widget;
	   Button b=null;
	   
	   if(c instanceof Button)
	   		b=(Button)c;
	   
	   if(b!=null) {
		   boolean selection = b.getSelection();
		   
		   if(b.equals(m_CHECK_TRUNCATION)) 
			   	m_input.setCHECK_TRUNCATION (selection);
		   
		   if(b.equals(m_NEWLINE)) 
			   	m_input.setNEWLINE (selection);
		   
		   if(b.equals(m_OMIT_HEADER)) 
			   	m_input.setOMIT_HEADER (selection);
		   
		   
	   }
	   
   }
   
}
