/*
 * Builds the second page of the wizard for modifying a CA-IDMS table: text fields for the
 * subschema, schema, version, dictionary and data databases, access load module and a comment,
 * plus four mapping-usage check boxes. initIDMSControl fills the widgets from an existing
 * CACIDMSTable, and initTableUsage sets the check boxes and the numeric mappingUsageType from the
 * table's stored usage. Check-box listeners keep mappingUsageType in step through
 * initMappingUsageType and re-run the field handler's validation to set page completion. The
 * owning ModifyIDMSTableWizard reads the results back through the getters, the is* queries and
 * getMappingUsageType. createControl must run before initIDMSControl, clearControls or
 * disableEntry, because those methods use the widgets it creates.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.MappingUsageType;

import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Modify CA-IDMS Table Wizard Page 2
 */
public class ModifyIDMSTableWizardSecondPage extends WizardPageWithHelp {
  /**
   * Refreshed from the first page's selection each time this page becomes visible.
   */
  private CACSchema schema = null;
  private Text subschemaNameText = null;
  private Text schemaNameText = null;
  private Text schemaVersionText = null;
  private Text dictionaryDatabaseText = null;
  private Text dataDatabaseText = null;
  private Text accessLoadModuleText = null;
  private Text commentText = null;
	private Button queryUpdateButton = null;
  private Button queryOnlyButton = null;
  private Button insertOnlyButton = null;
  private Button dataCaptureButton = null;
  /**
   * The table being edited, set by initIDMSControl; initTableUsage reads its mapping usage, so it
   * must be set before that call.
   */
  private CACIDMSTable idmsTable = null;
  /**
   * Usage code: 0 query only, 1 query/update, 2 insert only, 3 data capture; it starts as 0,
   * matching the query-only default that clearControls selects.
   */
  private int mappingUsageType = 0;

  /**
   * Constructor for ModifyIDMSTableWizardSecondPage.
   * @param pageName
   */
  public ModifyIDMSTableWizardSecondPage(String pageName) {
    super(pageName, "mod_caidms_tbl"); //$NON-NLS-1$
	  
	// The page starts incomplete; the modify and selection listeners below recompute completion
	// from the field handler's validation.
	setPageComplete(false);
	setSecondPageDescription(); 
  }  

  /** (non-Javadoc)
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent) {

    //do not force the focus
    getFieldHandler().setForceFocus(false);
    
    Composite container = new Composite(parent, SWT.NULL);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    
    //add some white space on right for decorator
    layout.marginRight += 16;
    container.setLayout(layout);

    // Inner two-column grid holding the label/field pairs; the one-column outer container stacks
    // it above the usage group and the comment area.
    Composite container1 = new Composite(container, SWT.NULL);
	GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	GridLayout gl = new GridLayout();  
	gl.numColumns = 2;
	container1.setLayout(gl);
	container1.setLayoutData(gd);
    // CA IDMS Subschema Name
    Label label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_0);
    
	subschemaNameText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    subschemaNameText.setLayoutData(gd);
    subschemaNameText.setTextLimit(8); 
    // Registers the subschema field as required with the field handler, so validateInput fails
    // while it is empty.
    FieldHandler.createRequiredDecorator(
            getFieldHandler(),
            Messages.TableIDMSWizardSecondPage_16,
            subschemaNameText);
    // Each edit is normalised and then revalidated. If dialogChanged rewrites the text, setText
    // fires this listener again; typing "ab-c" becomes "ABC", and on the second pass "ABC" already
    // matches its upper-case form, so the recursion stops.
    subschemaNameText.addModifyListener(new ModifyListener() {
	        public void modifyText(ModifyEvent e) {
	        	dialogChanged(subschemaNameText);
	            setPageComplete(getFieldHandler().validateInput());  
	        }
	    });    
    
    // CA IDMS Schema Name
    label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_1);
    
	schemaNameText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    schemaNameText.setLayoutData(gd);
    schemaNameText.setTextLimit(8); 
    FieldHandler.createRequiredDecorator(
            getFieldHandler(),
            Messages.TableIDMSWizardSecondPage_17,
            schemaNameText);
    schemaNameText.addModifyListener(new ModifyListener() {
	        public void modifyText(ModifyEvent e) {
	        	dialogChanged(schemaNameText);
	            setPageComplete(getFieldHandler().validateInput());  
	        }
	    });    
    
    // CA IDMS Schema Version
    label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_2); 
    // Version is optional, so it gets no required decorator; the label is only shifted to line up
    // with the decorated labels above it.
    FieldHandler.adjustForRequiredAlignment(label);
    schemaVersionText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    schemaVersionText.setLayoutData(gd);
    schemaVersionText.setTextLimit(4);
    // Unlike the two name fields, this listener does not recompute page completion, so the version
    // does not affect validation.
    schemaVersionText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e) {
      	ClassicConstants.validateDigitNumbers(schemaVersionText);
        dialogChanged(schemaVersionText);
      }
    });    
    
    // CA IDMS Dictionary Database Name
    label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_3);
    FieldHandler.adjustForRequiredAlignment(label);
    // The dictionary, data database and access module fields have no listener, so their text is
    // neither normalised nor validated while typing.
    dictionaryDatabaseText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    dictionaryDatabaseText.setLayoutData(gd);
    dictionaryDatabaseText.setTextLimit(8); 
    
    // CA IDMS Data Database Name
    label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_4);   
    FieldHandler.adjustForRequiredAlignment(label);
    dataDatabaseText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    dataDatabaseText.setLayoutData(gd);  
    dataDatabaseText.setTextLimit(8); 
    
    // CA IDMS Access Load Module Name
    label = new Label(container1, SWT.NULL);
    label.setText(Messages.ModifyIDMSTableWizardSecondPage_5);
    FieldHandler.adjustForRequiredAlignment(label);
    accessLoadModuleText = new Text(container1, SWT.BORDER | SWT.SINGLE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    accessLoadModuleText.setLayoutData(gd); 
    accessLoadModuleText.setTextLimit(8); 
    
    // CA IDMS Mapping Type
    Group group = new Group(container, SWT.NONE);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gl = new GridLayout();
    gl.numColumns = 1;
    gl.makeColumnsEqualWidth = true;
    group.setLayout(gl);
    group.setLayoutData(gd);
    group.setText(Messages.ModifyIDMSTableWizardSecondPage_6); 
    group.setFont( container.getFont() );   
    
    queryOnlyButton = new Button(group, SWT.CHECK | SWT.LEFT);  
    gd = new GridData(GridData.FILL_HORIZONTAL);
    queryOnlyButton.setLayoutData(gd);
    queryOnlyButton.setText(Messages.ModifyIDMSTableWizardSecondPage_7);
    queryOnlyButton.setFont(container.getFont());
    // Query only needs no confirmation; the click only rederives the usage code and revalidates.
    queryOnlyButton.addSelectionListener(new SelectionAdapter() {   
      public void widgetSelected(SelectionEvent e) {
    	  initMappingUsageType();
          setPageComplete(getFieldHandler().validateInput()); 
      }
    });
    
    queryUpdateButton = new Button(group, SWT.CHECK | SWT.LEFT);  
    gd = new GridData(GridData.FILL_HORIZONTAL);
    queryUpdateButton.setLayoutData(gd);
    queryUpdateButton.setText(Messages.ModifyIDMSTableWizardSecondPage_8);
    queryUpdateButton.setFont(container.getFont());
    queryUpdateButton.addSelectionListener(new SelectionAdapter() {   
      public void widgetSelected(SelectionEvent e) {    	  
    	  // The question is asked only when moving away from query only (code 0) and some copybook
    	  // page maps arrays. The loop breaks after the first dialog, so the user sees it at most
    	  // once per click.
    	  boolean continueMapping = true;
          // ask for confirmation if any copybook contains arrays
          Vector copybookPageHolder = getCopybookPageHolder();
          for (int i=0; i<copybookPageHolder.size(); i++) {
        	  if ((mappingUsageType == 0) && (anyArrays(i))) {        		
        		  continueMapping = 
        			  MessageDialog.openQuestion(
        					  getShell(), 
        					  Messages.ModifyIDMSTableWizardSecondPage_9,
        					  Messages.ModifyIDMSTableWizardSecondPage_10); 
		    	  break;
        	  }
          }
          if (continueMapping) {
        	  initMappingUsageType();
          }
          else {
        	  // Declining reverts to query only; mappingUsageType needs no update because the
        	  // question is only asked when it is already 0.
        	  queryOnlyButton.setSelection(true);
		      queryUpdateButton.setSelection(false);
          }
    	  setPageComplete(getFieldHandler().validateInput());
      }
    }); 
    
    insertOnlyButton = new Button(group, SWT.CHECK | SWT.LEFT);  
    gd = new GridData(GridData.FILL_HORIZONTAL);
    insertOnlyButton.setLayoutData(gd);
    insertOnlyButton.setText(Messages.ModifyIDMSTableWizardSecondPage_11);
    insertOnlyButton.setFont(container.getFont());
    // Checking insert only makes initMappingUsageType clear and disable the other three boxes
    // until it is unchecked again.
    insertOnlyButton.addSelectionListener(new SelectionAdapter() {   
      public void widgetSelected(SelectionEvent e) {
    	  initMappingUsageType();
          setPageComplete(getFieldHandler().validateInput());  
      }
    });     
 
    dataCaptureButton = new Button(group, SWT.CHECK | SWT.LEFT);  
    gd = new GridData(GridData.FILL_HORIZONTAL);
    dataCaptureButton.setLayoutData(gd);
    dataCaptureButton.setText(Messages.ModifyIDMSTableWizardSecondPage_12);
    dataCaptureButton.setFont(container.getFont());    
    dataCaptureButton.addSelectionListener(new SelectionAdapter() {   
        public void widgetSelected(SelectionEvent e) {
      	  boolean continueMapping = true;
          // ask for confirmation if any copybook contains arrays
          Vector copybookPageHolder = getCopybookPageHolder();
          for (int i=0; i<copybookPageHolder.size(); i++) {
        	  if ((mappingUsageType == 0) && (anyArrays(i))) {
        		  // Same confirmation as query/update, with data-capture wording. Declining
        		  // reselects query only and unchecks data capture.
        		  continueMapping = 
        			  MessageDialog.openQuestion(
        					  getShell(), 
        					  Messages.ModifyIDMSTableWizardSecondPage_13,
        					  Messages.ModifyIDMSTableWizardSecondPage_14); 				                  
		    	  break;
        	  }
          }
          if (continueMapping) {
        	  initMappingUsageType();
          }
          else {
        	  queryOnlyButton.setSelection(true);
		      dataCaptureButton.setSelection(false);
          }
      	  setPageComplete(getFieldHandler().validateInput());
        }
      });

    // Decorates the usage group with a rule that reports the usage message while no box is
    // checked.
    FieldHandler.createDecorator(
            getFieldHandler(),
            Messages.TableIDMSWizardSecondPageSpecifyUsage,
            group,
            new GroupSelectionValidationRule());  

    // The comment area is added last, so it sits below the usage group; setControl then hands the
    // whole container to the wizard.
    createCommentText(container);    
    setControl(container);
  }
  
  /**
   * Derives mappingUsageType from the check boxes: 2 for insert only (which also clears and
   * disables the other three), 3 for data capture, 1 for query/update, 0 for query only. Data
   * capture wins over query/update when both are checked. If none of the branches match, the
   * previous value is kept.
   */
  protected void initMappingUsageType() {
	  if (insertOnlyButton.getSelection()) {
		  mappingUsageType = 2;
		  dataCaptureButton.setEnabled(false);
		  queryUpdateButton.setEnabled(false);
		  queryOnlyButton.setEnabled(false);
		  dataCaptureButton.setSelection(false);
		  queryUpdateButton.setSelection(false);
		  queryOnlyButton.setSelection(false);  		           
	  }
	  else {
		  // Unchecking insert only lands here, which re-enables the three boxes that the other
		  // branch disabled.
		  dataCaptureButton.setEnabled(true);
		  queryUpdateButton.setEnabled(true);
		  queryOnlyButton.setEnabled(true);    		  
		  if (dataCaptureButton.getSelection()) {
      		mappingUsageType = 3;
		  }
		  else if (queryUpdateButton.getSelection()) {
			  mappingUsageType = 1;
          }
		  else if (queryOnlyButton.getSelection() && !queryUpdateButton.getSelection()) {
			  mappingUsageType = 0;
		  }  		  
	  }      
  }    

  /**
   * Adds a labelled multi-line comment field: the label is top-aligned, the field wraps and
   * scrolls, starts 50 pixels high and holds at most 254 characters.
   */
  protected void createCommentText(Composite container) {

	Composite container1 = new Composite(container, SWT.NULL);
	GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	GridLayout gl = new GridLayout();  
	gl.numColumns = 2;
	container1.setLayout(gl);
	container1.setLayoutData(gd);
	
	Label label = new Label(container1, SWT.NULL);
	label.setText(Messages.ModifyIDMSTableWizardSecondPage_15);
    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);   
    label.setLayoutData(gd);

    commentText = new Text(container1, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
    gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 50;
    commentText.setLayoutData(gd);
    commentText.setTextLimit(254);
  }

  /**
   * Removes dashes and blanks from the text and converts it to upper case.
   */
  private void dialogChanged(Text text) {
    	String s = text.getText();
    	StringBuffer sb = new StringBuffer();
    	
    	// Empty text is left alone, so clearing a field never triggers a rewrite.
    	if (s.length() > 0)
    	{   	
    		for (int i=0; i < s.length(); i++)
    		{
    			if (s.charAt(i) != '-' && s.charAt(i) != ' ')
    				sb.append(s.charAt(i));
    		}
    		
    		// if s is not upper case, force it to be so
    		if (!s.equals(sb.toString().toUpperCase()))
    		{
    			// setText moves the caret, so the offset from before the rewrite is restored; it
    			// counts characters of the text before dashes and blanks were removed.
    			int position = text.getCaretPosition();
    			text.setText((sb.toString().trim()).toUpperCase());
    			text.setSelection(position);
    		}
    	}
  }


 /* (non-Javadoc)
  * @see org.eclipse.jface.dialogs.IDialogPage#canFlipToNextPage()
  */
 public boolean canFlipToNextPage() {
   // Moving on requires at least one usage box to be checked and the page to be complete.
   if (((!dataCaptureButton.getSelection() && 
		 !queryUpdateButton.getSelection())) &&
       (!insertOnlyButton.getSelection() &&
		!queryOnlyButton.getSelection()))
      return false;
   else
      return isPageComplete();
 }
  
	/**
	 * @see org.eclipse.jface.wizard.WizardPage#setPageComplete(boolean)
	 */
	@Override
	public void setPageComplete(boolean b) {
		super.setPageComplete(b);
	}	
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		// Reading the schema on show rather than at construction picks up any change made on the
		// first page.
		if (visible)
		{
			// get schema selected from first page
			schema = getSelectedSchema();
		}	
		super.setVisible(visible);
	}
	
	/** The copybook pages of the wizard (one a record of the table's path). */
	protected Vector getCopybookPageHolder() {
		// The cast means this page only works inside a ModifyIDMSTableWizard; any other wizard
		// causes a ClassCastException.
		return ((ModifyIDMSTableWizard) getWizard()).getCopybookPageHolder();
	}

	/** Whether the wizard's i-th copybook page maps arrays. */
	protected boolean anyArrays(int i) {
		return ((ModifyIDMSTableWizard) getWizard()).anyArrays(i);
	}

	/** The schema chosen on the wizard's first page. */
	protected CACSchema getSelectedSchema() {
		return ((ModifyIDMSTableWizard) getWizard()).getFirstPage().getSelectedSchema();
	}

	protected void setSecondPageDescription() {
		// set the title for the second page
		setTitle(NLS.bind(Messages.TableFromWizard_0, new Object[] { "CA-IDMS" })); //$NON-NLS-1$
		setDescription(Messages.ModifyIDMSTableWizardSecondPage_19);
	}   
	
	/**
	 * cidmsSchema is not read here. Because setText fires the modify listeners, the subschema,
	 * schema and version values loaded from the table are normalised and the page is revalidated
	 * as they are set.
	 */
	public void initIDMSControl(CACidmsSchema cidmsSchema, CACIDMSTable table) {		
		idmsTable = table;
		// Clearing first resets the boxes to query only, so a stored usage that initTableUsage
		// does not match still leaves query only checked.
		clearControls();
		subschemaNameText.setText(idmsTable.getSubschemaName());
		schemaNameText.setText(idmsTable.getSchemaName());
		schemaVersionText.setText(idmsTable.getSchemaVersion());
		dictionaryDatabaseText.setText(idmsTable.getDictionaryDatabaseName());
		dataDatabaseText.setText(idmsTable.getDatabaseName());
		accessLoadModuleText.setText(idmsTable.getAccessModule());
		commentText.setText(idmsTable.getDescription());
		// The check boxes and mappingUsageType are both set from the table's stored usage.
		initTableUsage();
	}
	
	/**
	 * Setting selections in code does not send SWT selection events, so the listeners and
	 * initMappingUsageType do not run here; mappingUsageType is assigned directly in each branch.
	 * It is reset to 0 first, so an unmatched usage leaves code 0 with the boxes unchanged.
	 */
	private void initTableUsage() {		
		// initialize the Usage Type
		MappingUsageType usageType = idmsTable.getMappingUsage();
		mappingUsageType = 0;
		
		if (usageType == MappingUsageType.READ_ONLY_LITERAL) {
			queryOnlyButton.setSelection(true);
			queryUpdateButton.setSelection(false);
			insertOnlyButton.setSelection(false);  
			dataCaptureButton.setSelection(false);
		}
		else if (usageType == MappingUsageType.UPDATE_LITERAL) {
			mappingUsageType = 1;
			queryOnlyButton.setSelection(false);
			queryUpdateButton.setSelection(true);
			insertOnlyButton.setSelection(false);  
			dataCaptureButton.setSelection(false);			
		}
		else if (usageType == MappingUsageType.INSERT_ONLY_LITERAL) {
			mappingUsageType = 2;
			queryOnlyButton.setSelection(false);
			queryUpdateButton.setSelection(false);
			insertOnlyButton.setSelection(true);  
			dataCaptureButton.setSelection(false);			
		}
		else if (usageType == MappingUsageType.CHANGE_CAPTURE_LITERAL) {			
			mappingUsageType = 3;
			queryOnlyButton.setSelection(false);
			queryUpdateButton.setSelection(false);
			insertOnlyButton.setSelection(false);  
			dataCaptureButton.setSelection(true);			
		}		
	}
 
	/**
	 * Resets the six single-line fields and selects query only; the comment text is not touched
	 * here, and initIDMSControl overwrites it afterwards.
	 */
	protected void clearControls() {
		subschemaNameText.setText(""); //$NON-NLS-1$
		schemaNameText.setText(""); //$NON-NLS-1$
		schemaVersionText.setText(""); //$NON-NLS-1$
		dictionaryDatabaseText.setText(""); //$NON-NLS-1$
		dataDatabaseText.setText(""); //$NON-NLS-1$
		accessLoadModuleText.setText(""); //$NON-NLS-1$
		queryOnlyButton.setSelection(true);
		queryUpdateButton.setSelection(false);
		insertOnlyButton.setSelection(false);
		dataCaptureButton.setSelection(false);
	}
	
	/**
	 * These getters return the widgets themselves, so callers read the current, already normalised
	 * text.
	 */
	protected Text getAccessLoadModuleText() {
		return accessLoadModuleText;
	}

	protected Text getDataDatabaseText() {
		return dataDatabaseText;
	}

	protected Text getDictionaryDatabaseText() {
		return dictionaryDatabaseText;
	}

	protected Text getSchemaNameText() {
		return schemaNameText;
	}
	
	protected Text getSubschemaNameText() {
		return subschemaNameText;
	}
	
	protected Text getSchemaVersionText() {
		return schemaVersionText;
	}
	
	protected Text getCommentText() {
		return commentText;
	}

	/**
	 * Returns the code last set by initMappingUsageType or initTableUsage, not a fresh reading of
	 * the check boxes.
	 */
	public int getMappingUsageType() {
		return mappingUsageType;
	}
	
	/**
	 * The is* queries read the live check-box state.
	 */
	public boolean isInsertOnly() {
		return insertOnlyButton.getSelection();
	}

	public boolean isQueryUpdate() {
		return queryUpdateButton.getSelection();
	}

	public boolean isQueryOnly() {
		return queryOnlyButton.getSelection();
	}

	public boolean isDataCapture() {
		return dataCaptureButton.getSelection();
	}
	
	/**
	 * Locks the subschema, schema and version fields and all four usage boxes; the database,
	 * access module and comment fields stay editable.
	 */
	public void disableEntry() {
		subschemaNameText.setEditable(false);
		schemaNameText.setEditable(false);
		schemaVersionText.setEditable(false);
		queryUpdateButton.setEnabled(false);
		queryOnlyButton.setEnabled(false);
		insertOnlyButton.setEnabled(false);
		dataCaptureButton.setEnabled(false);
	}	
	
	/**
	 * Ignores its text argument and looks only at the check boxes: it returns the usage message
	 * when none is checked and null when at least one is.
	 */
	class GroupSelectionValidationRule implements IValidationRule { 
		public ValidationMessage validateText(String text)
		{
			if ((!dataCaptureButton.getSelection()) && (!queryUpdateButton.getSelection()) &&
		    		( !insertOnlyButton.getSelection() ) && (!queryOnlyButton.getSelection()))	
			{
				return new ValidationMessage(Messages.TableIDMSWizardSecondPageSpecifyUsage); 
			} 
			else 
				return null;
		}
	}
}
