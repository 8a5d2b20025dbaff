/*
 * Builds a dialog that lets the user edit four statement-level query rewrite rules (INLIST2JOIN,
 * NOTEX2AJ, NOTIN2AJ, SUBQ2JOIN) for the first statement of a hint customization model. The
 * constructor gathers the table references of the current access plan into a map from table key to
 * column names, which feeds the table and column combos of the INLIST2JOIN section.
 * createDialogArea builds the four section parts; initDialog then loads each part from the model
 * and runs checkStatus. Every checkbox or radio change calls fireUserInputChange, which recomputes
 * widget enablement in all parts. Pressing OK asks each part to append its rule to a fresh result
 * list, which callers read through getResult and isCanceled.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ScrolledPageContent;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * This dialog allows the user to select the query rewrite optimization directives
 */
public class ManageQueryRewriteOptimizationHintDialog extends BaseDialog {
	/**
	 * Starts true, and in this class only the OK button's widgetSelected handler sets it to false,
	 * so any other way of closing reads as canceled.
	 */
	private boolean isCanceled = true;
	private IHintCustomizationModel model = null;
	/**
	 * Stays null until collectUserInput runs; each run replaces it with a new list, so a caller
	 * never sees rules from an earlier collection mixed in.
	 */
	private List<IStatementLevelCustomizationRule> result = null;
	/**
	 * Filled only by setErrorMessage, which also decides whether okButton is enabled; it is
	 * created in createDialogArea, so setErrorMessage needs that method to have run first.
	 */
	private CLabel errorMassage = null;
	private Button okButton = null;
	/**
	 * The four part fields stay null until createDialogArea builds them, which is why checkStatus,
	 * collectUserInput and initDialog test each one before use.
	 */
	private INLISTTOJOINPart part1 = null;
	private NOTEX2AJPart part2 = null;
	private NOTIN2AJPart part3 = null;
	private SUBQ2JOINPart part4 = null;
	/**
	 * Maps a table key ("creator.name" or the bare name) to the column names of the first
	 * reference seen with that key; keySet order of a Hashtable is unspecified, so the table
	 * combo's order follows it rather than the plan order.
	 */
	private Map<String,List<String>> tables = null;
	
	/**
	 * Passes null as the second argument to getAllTableReferences; if the adaptor is null or
	 * returns null, tables stays empty and the table combo offers only its blank entry.
	 */
	public ManageQueryRewriteOptimizationHintDialog(IHintCustomizationModel model, IVPHAdaptor adaptor, VPHInfo vphInfo) {
		super(com.ibm.datatools.dsoe.vph.luw.ui.Messages.EDIT_QUERYREWRITE_OPTIMIZATION_HINT_DIALOG_TITLE);
		this.model = model;
		tables = new Hashtable<String,List<String>>();
		if (adaptor != null) {
	    	List<ITableReferenceNodeInExistingAccessPlan> references = adaptor.getAllTableReferences(vphInfo, null);
		    if (references != null){
		    	for(ITableReferenceNodeInExistingAccessPlan reference : references) {
		    		ITableReferenceIdentifier identifier = reference.getTableReferenceIdentifier();
		    		// References without a TABLE_NAME property are skipped entirely and contribute
		    		// no key.
		    		IProperty tableNameProperty = identifier.getTableIdentiferPropertyByName("TABLE_NAME");
		    		if (tableNameProperty != null) {
		    			IProperty tableCreatorProperty = identifier.getTableIdentiferPropertyByName("TABLE_CREATOR");
		    			// The key joins creator and table name with a dot, or is the table name
		    			// alone when there is no creator. For example, creator
		    			// "S" and name "T" give "S.T". The table combo lists these keys, and
		    			// refreshColumns looks them up by exact text.
		    			String name = tableCreatorProperty == null ? tableNameProperty.getValue() : tableCreatorProperty.getValue() + "." +tableNameProperty.getValue();
		    			// When two references share a key, only the first one's columns are
		    			// stored; for example two references to "S.T" with columns [A] and [B]
		    			// leave the map holding "S.T" -> [A].
		    			List<String> columns = tables.get(name);
		    			if (columns == null) {
		    				columns = new ArrayList<String>();
		    				tables.put(name, columns);
		    				for(String columnName : reference.getColumnNames()) {
		    					columns.add(columnName);
		    				}
		    			}
		    		}
		    	}
		    }	    
	    }
	}
	
	/**
	 * Meaningful only after the dialog has closed; see the isCanceled field for when it turns
	 * false.
	 */
	public boolean isCanceled() {
		return isCanceled;
	}
	
	/**
	 * Fixes the shell at 650 by 600 pixels, so the scrolled page inside must absorb any content
	 * that does not fit.
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.IMG_OPTIMIZATION_GUIDELINES_NODE);
			shell.setSize(650, 600);
		}
	}
	
	
	/**
	 * Lays out, top to bottom, the description, a separator, the error label and a scrolled area
	 * that holds the four parts in the order INLIST2JOIN, NOTEX2AJ, NOTIN2AJ, SUBQ2JOIN; this
	 * method must run before initDialog, since that one relies on the part fields set here.
	 */
	protected Control createDialogArea(Composite parent) {
		

		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginTop = 8;
		container.setLayout(layout);

		Label descLabel = new Label(container, SWT.WRAP | SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;

		descLabel.setLayoutData(gd);
		descLabel.setText(Messages.EDIT_QUERYREWRITE_OPTIMIZATION_HINT_DIALOG_DESC);

		Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		sep.setLayoutData(gd1);
		
		errorMassage = new CLabel(container,SWT.FLAT);
		GridData gd2 = new GridData();
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalAlignment = GridData.FILL;
		errorMassage.setLayoutData(gd2);

		
		// Only this area grabs extra vertical space, and its FillLayout makes the scrolled page
		// take all of it, so resizing the dialog grows the scrollable region rather than the
		// labels above it.
		Composite area = new Composite(container, SWT.FLAT);
		GridData gd3 = new GridData();
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = GridData.FILL;
		gd3.grabExcessVerticalSpace = true;
		gd3.verticalAlignment = GridData.FILL;
		area.setLayoutData(gd3);
		area.setLayout(new FillLayout());
		
		// The parts become descendants of this ScrolledPageContent, which
		// getParentScrolledComposite later finds by walking up from an expandable section.
		final ScrolledPageContent pageContent = new ScrolledPageContent(
				area);
		Composite composite = pageContent.getBody();

		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 1;
		layout2.marginHeight = 0;
		layout2.marginWidth = 0;
		layout2.marginLeft = 0;
		layout2.marginRight = 0;
		layout2.marginTop = 0;
		composite.setLayout(layout2);
		// Each part gets the same layout data in its own block: full width, top-aligned, one
		// column.
		part1 = new INLISTTOJOINPart(composite);
		{			
			GridData gd4 = new GridData();
			gd4.grabExcessHorizontalSpace = true;
			gd4.horizontalAlignment = GridData.FILL;
			gd4.horizontalSpan = 1;
			gd4.verticalAlignment = SWT.BEGINNING;
			part1.setLayoutData(gd4);
		}		
		part2 = new NOTEX2AJPart(composite);
		{			
			GridData gd4 = new GridData();
			gd4.grabExcessHorizontalSpace = true;
			gd4.horizontalAlignment = GridData.FILL;
			gd4.horizontalSpan = 1;
			gd4.verticalAlignment = SWT.BEGINNING;
			part2.setLayoutData(gd4);
		}
		
		part3 = new NOTIN2AJPart(composite);
		{			
			GridData gd4 = new GridData();
			gd4.grabExcessHorizontalSpace = true;
			gd4.horizontalAlignment = GridData.FILL;
			gd4.horizontalSpan = 1;
			gd4.verticalAlignment = SWT.BEGINNING;
			part3.setLayoutData(gd4);
		}
		
		part4 = new SUBQ2JOINPart(composite);
		{			
			GridData gd4 = new GridData();
			gd4.grabExcessHorizontalSpace = true;
			gd4.horizontalAlignment = GridData.FILL;
			gd4.horizontalSpan = 1;
			gd4.verticalAlignment = SWT.BEGINNING;
			part4.setLayoutData(gd4);
		}

		// Attaches the context help ID to the parent composite so the platform help system can
		// show the page for this dialog.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.vph.luw.ui.vph_db2luw_qryrwrte"); //$NON-NLS-1$
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, container);
		
		return container;
	}
	
	/**
	 * Clears any error text, which also re-enables OK once it exists, then lets each part set its
	 * own widget enablement from its checkbox and radio state; it always returns true and no shown
	 * caller uses the value.
	 */
	private boolean checkStatus(){
		setErrorMessage(null);
		if (part1 != null) part1.checkStatus();
		if (part2 != null) part2.checkStatus();
		if (part3 != null) part3.checkStatus();
		if (part4 != null) part4.checkStatus();
		return true;
	}

		
	/**
	 * Uses custom button IDs 10001 and 10002, and each button's own listener closes the dialog
	 * after setting its state.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, 10001,
				com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		okButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Set before collecting and closing so that a caller checking isCanceled after the
				// dialog returns sees a confirmed result.
				isCanceled = false;
				collectUserInput();
				close();
			}

			// The default-selection path collects input and closes but leaves isCanceled
			// unchanged.
			public void widgetDefaultSelected(SelectionEvent e) {
				collectUserInput();				
				close();

			}

		});

		Button cancealButton = createButton(parent, 10002,
				com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL,
				false);
		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

		});
		
	}
	
	/**
	 * Returns null if OK was never pressed; otherwise the list holds at most one rule per section,
	 * in the order INLIST2JOIN, NOTEX2AJ, NOTIN2AJ, SUBQ2JOIN.
	 */
	public List<IStatementLevelCustomizationRule> getResult() {
		return result;
	}
	
	/**
	 * Each part appends a rule only if its set checkbox is ticked; for example, with only the
	 * NOTIN2AJ section ticked and its disable radio chosen, result becomes a single NOTIN2AJ rule
	 * with OPTION=DISABLE.
	 */
	private void collectUserInput(){
		result = new ArrayList<IStatementLevelCustomizationRule>();
		if (part1 != null) part1.collectUserInput(result);
		if (part2 != null) part2.collectUserInput(result);
		if (part3 != null) part3.collectUserInput(result);
		if (part4 != null) part4.collectUserInput(result);
	}
	

	/**
	 * Loads the model into every part before calling checkStatus, so the enablement computed there
	 * reflects the loaded checkbox and radio state rather than the constructor defaults.
	 */
	protected boolean initDialog() {
		if (part1 != null) part1.initialize(model);
		if (part2 != null) part2.initialize(model);
		if (part3 != null) part3.initialize(model);
		if (part4 != null) part4.initialize(model);
		checkStatus();
		return true;
	}
	
	/**
	 * Called by every checkbox and radio listener in all four parts; it recomputes enablement
	 * across all parts, not just the one that changed.
	 */
	public void fireUserInputChange(){
		checkStatus();
	}
	
	/**
	 * A null or empty message clears the label and enables OK; any other text shows with the error
	 * image and disables OK. okButton can still be null here if this runs before
	 * createButtonsForButtonBar.
	 */
	private void setErrorMessage(String message){
		if (Utility.isEmptyString(message)){
			errorMassage.setText("");
			if (okButton != null)	okButton.setEnabled(true);
			errorMassage.setImage(null);
		}else{
			errorMassage.setText(message);
			if (okButton != null)	okButton.setEnabled(false);
			errorMassage.setImage(UIConstants.ERROR_IMG);
		}	
	}

	
	/**
	 * Creates a collapsed twistie section spanning nColumns; the expansion listener reflows the
	 * enclosing scrolled page, and the section is registered with that page before being returned.
	 */
	private ExpandableComposite createStyleSection(Composite parent, String label, int nColumns) {
		ExpandableComposite excomposite = new ExpandableComposite(parent, SWT.NONE, ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT);
		excomposite.setText(label);
		excomposite.setExpanded(false);
		excomposite.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DIALOG_FONT));
		excomposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, nColumns, 1));
		excomposite.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				expandedStateChanged((ExpandableComposite) e.getSource());
			}
		});
		makeScrollableCompositeAware(excomposite);
		return excomposite;
	}
	
	/**
	 * Asks the enclosing ScrolledPageContent to reflow so its scrollable size follows the
	 * section's new height after it opens or closes; it does nothing when no such ancestor exists.
	 */
	private final void expandedStateChanged(ExpandableComposite expandable) {
		ScrolledPageContent parentScrolledComposite= getParentScrolledComposite(expandable);
		if (parentScrolledComposite != null) {
			parentScrolledComposite.reflow(true);
		}
	}
	
	/**
	 * Walks up the parent chain from the control's parent and returns the first
	 * ScrolledPageContent found, or null once it passes the top of the widget tree.
	 */
	private ScrolledPageContent getParentScrolledComposite(Control control) {
		Control parent= control.getParent();
		// The instanceof test comes first, and the loop also stops on null, so a control with no
		// such ancestor ends the walk cleanly with parent set to null.
		while (!(parent instanceof ScrolledPageContent) && parent != null) {
			parent= parent.getParent();
		}
		if (parent instanceof ScrolledPageContent) {
			return (ScrolledPageContent) parent;
		}
		return null;
	}
	
	/**
	 * Passes the control to the nearest ScrolledPageContent's adaptChild; with no such ancestor
	 * the call is skipped.
	 */
	private void makeScrollableCompositeAware(Control control) {
		ScrolledPageContent parentScrolledComposite= getParentScrolledComposite(control);
		if (parentScrolledComposite != null) {
			parentScrolledComposite.adaptChild(control);
		}
	}
	
	/**
	 * Offers a set checkbox, an enable/disable radio pair and a collapsible section with table and
	 * column combos; it emits an INLIST2JOIN rule whose TABLE and COLUMN are added only when the
	 * enable radio is chosen.
	 */
	private class INLISTTOJOINPart extends Composite{
		private Button setCheckBox = null;
		private Button enableCheckBox = null;
		private Button disableCheckBox = null;
		private Combo tableCombo = null;
		private Combo columnCombo = null;
		
		public INLISTTOJOINPart(Composite parent) {
			super(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.makeColumnsEqualWidth = false;
			layout.numColumns = 1;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginHeight = 0;
			layout.marginLeft = 8;
			layout.marginRight = 8;
			setLayout(layout);
			
			// This checkbox decides whether the section emits any rule at all; the radios and
			// combos only shape that rule.
			setCheckBox = new Button(this, SWT.CHECK | SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.horizontalAlignment = GridData.BEGINNING;
				setCheckBox.setLayoutData(gd);
				setCheckBox.setText(Messages.SET_INLIST_TO_JOIN_REQUEST_CHECKBOX);
				setCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
				setCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();	
					}
					
				});
				
			}
			
			// The radios sit in their own composite indented by 18 pixels, which keeps them
			// visually under the checkbox and makes them one radio group apart from the other
			// widgets.
			Composite bar = new Composite(this, SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalAlignment = GridData.FILL;
				gd.horizontalSpan = 1;
				gd.horizontalIndent = 18;
				bar.setLayoutData(gd);
				GridLayout layout2 = new GridLayout();
				layout2.makeColumnsEqualWidth = false;
				layout2.numColumns = 1;
				layout2.marginTop = 0;
				layout2.marginBottom = 0;
				layout2.marginHeight = 0;
				layout2.marginLeft = 0;
				layout2.marginRight = 0;
				bar.setLayout(layout2);
			}
			
			enableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				enableCheckBox.setLayoutData(gd);
				enableCheckBox.setText(Messages.ENABLE_INLIST_JOIN_REQUEST_CHECKBOX);
				enableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
				// Enable is the default choice, and it remains selected when the model holds no
				// INLIST2JOIN rule.
				enableCheckBox.setSelection(true);
			}
			disableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				disableCheckBox.setLayoutData(gd);
				disableCheckBox.setText(Messages.DISABLE_INLIST_JOIN_REQUEST_CHECKBOX);
				disableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
			}
			
			// The section is created on this part after its constructor has attached it under the
			// scrolled page body, so createStyleSection can find the ScrolledPageContent ancestor
			// when it registers the section.
			ExpandableComposite excomposite = createStyleSection(this, Messages.SPECIFY_IN_LIST_PREDICATE_SECTION_TITLE, 1);
			{
				GridData gd = new GridData();
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalAlignment = GridData.FILL;
				gd.horizontalSpan = 1;
				gd.horizontalIndent = 18;
				// Replaces the layout data that createStyleSection set, keeping full width but
				// adding the same 18-pixel indent as the radio bar.
				excomposite.setLayoutData(gd);			
			}
			
		    // The combos live in this two-column client, so each label sits beside its combo.
		    Composite othersComposite = new Composite(excomposite, SWT.NONE);
		    excomposite.setClient(othersComposite);
		    othersComposite.setLayout(new GridLayout(2, false));
		    
		    Label label = new Label(othersComposite, SWT.FLAT);	    
		    label.setText(Messages.SPECIFY_IN_LIST_PREDICATE_TABLE_REFERENCE_LABEL);
		    {
		    	GridData gd = new GridData();
		    	gd.horizontalSpan = 1;
		    	gd.horizontalAlignment = GridData.BEGINNING;
		    	label.setLayoutData(gd); 
		    } 
		    
		    // The combo is created without SWT.READ_ONLY, so the user may type a table key that is
		    // not in tables; refreshColumns then offers only the blank column entry.
		    tableCombo = new Combo(othersComposite, SWT.BORDER);
		    {
		    	GridData gd1 = new GridData();
		    	gd1.horizontalAlignment = GridData.BEGINNING;
		    	gd1.widthHint = 240;
		    	tableCombo.setLayoutData(gd1);
		    	
		    }
		    Set<String> keys = tables.keySet();
		    // The leading blank entry lets the user choose no table, which keeps TABLE out of the
		    // collected rule.
		    tableCombo.add("");
		    for(String key : keys) {
		    	tableCombo.add(key);
		    }
		    
		    // Fires on typing, on picking from the list and on setText from initialize, so the
		    // column list always follows the current table text.
		    tableCombo.addModifyListener(new ModifyListener(){

				public void modifyText(ModifyEvent e) {
					refreshColumns();					
				}		    	
		    });

		    Label label1 = new Label(othersComposite, SWT.FLAT);	    
		    label1.setText(Messages.SPECIFY_IN_LIST_PREDICATE_TABLE_REFERENCE_COLUMN_LABEL);
		    {
		    	GridData gd = new GridData();
		    	gd.horizontalSpan = 1;
		    	gd.horizontalAlignment = GridData.BEGINNING;
		    	label1.setLayoutData(gd); 
		    } 
		    
		    // Also editable, so a column name may be typed freely even if it is not among the
		    // listed columns.
		    columnCombo = new Combo(othersComposite, SWT.BORDER);
		    {
		    	GridData gd1 = new GridData();
		    	gd1.horizontalAlignment = GridData.BEGINNING;
		    	gd1.widthHint = 240;
		    	columnCombo.setLayoutData(gd1);
		    	
		    }			
		}
		
		/**
		 * Reads only the first statement of the model; with a null or empty model every control is
		 * disabled and left unset. Otherwise an OPTION equal to DISABLE in any letter case selects
		 * the disable radio, while any other value or a missing OPTION selects enable.
		 */
		public void initialize(IHintCustomizationModel model) {
			if ( model == null || model.getStatementList().size() == 0){
				setCheckBox.setEnabled(false);
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
				tableCombo.setEnabled(false);
				columnCombo.setEnabled(false);
				
			}else{
				boolean status = false;
				// Assumes the first statement entry is an IStatementHintCustomization; an entry of
				// another type would fail this cast.
				IStatementHintCustomization customization = (IStatementHintCustomization) model.getStatementList().get(0);
				List<IStatementLevelCustomizationRule> statementRules = customization.getStatementLevelRules();
				if ( statementRules != null ){
					// only the first matching rule is applied
					for(IStatementLevelCustomizationRule rule : statementRules){
						if ("INLIST2JOIN".equals(rule.getType())){
							status = true;
							IProperty property = rule.getSettings().findPropertyByName("OPTION");
							if ( property != null){
								if ( "DISABLE".equalsIgnoreCase(property.getValue())){
									enableCheckBox.setSelection(false);
									disableCheckBox.setSelection(true);
								}else{
									enableCheckBox.setSelection(true);
									disableCheckBox.setSelection(false);
								}
							}else{
								enableCheckBox.setSelection(true);
								disableCheckBox.setSelection(false);
							}
							// The table text is set before the column text, so the ModifyListener
							// rebuilds the column list for that table before the column value is
							// placed.
							property = rule.getSettings().findPropertyByName("TABLE");
							if ( property != null){
								tableCombo.setText(new StringBuilder().append(property.getValue()).toString());
							}else{
								tableCombo.setText("");
							}
							
							property = rule.getSettings().findPropertyByName("COLUMN");
							if ( property != null){
								columnCombo.setText(new StringBuilder().append(property.getValue()).toString());
							}else{
								columnCombo.setText("");
							}
							break;
						}
					}
				}
				// Ticked only when a matching rule was found; without one, the radios keep their
				// constructor defaults and the combos stay empty.
				setCheckBox.setSelection(status);
			}
		}
		
		/**
		 * An empty table text, or a key missing from tables, leaves only the blank entry; for
		 * example, "S.T" mapped to [A, B] gives the entries "", A, B.
		 */
		private void refreshColumns() {
			String table = tableCombo.getText();
			List<String> columns = null;
			if (Utility.isEmptyString(table)) {
				columns = new ArrayList<String>();
			}else{
				columns = tables.get(table);
			}			
			if (columns == null) {
				columns = new ArrayList<String>();
			}
			// Clears old items first so columns from a previously chosen table do not remain in
			// the list.
			columnCombo.removeAll();
			columnCombo.add("");
			for (String c : columns) {
			   columnCombo.add(c);
			}
		}

		/**
		 * The radios are enabled whenever the checkbox is ticked, but the combos are enabled only
		 * when enable is also chosen, since a DISABLE rule carries no table or column.
		 */
		public void checkStatus(){			
			if (setCheckBox.getSelection()){
				enableCheckBox.setEnabled(true);
				disableCheckBox.setEnabled(true);
				tableCombo.setEnabled(false);
				columnCombo.setEnabled(false);
				if(enableCheckBox.getSelection()) {
					 tableCombo.setEnabled(true);
					 columnCombo.setEnabled(true);
				}
			}else{
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
				tableCombo.setEnabled(false);
				columnCombo.setEnabled(false);
			}		
		}
		
		/**
		 * Builds the rule only when the checkbox is ticked. OPTION is ENABLE or DISABLE from the
		 * radios, and TABLE and COLUMN are added only under ENABLE when their combo text is not
		 * empty; for example, ENABLE with table text " S.T " and empty column text yields
		 * OPTION=ENABLE and TABLE=S.T.
		 */
		public void collectUserInput(List<IStatementLevelCustomizationRule> result){
			if(setCheckBox.getSelection()){
				IStatementLevelCustomizationRule rule = HintCustomizationModelFactory.newStatementLevelCustomizationRuleInstance();
				rule.setType("INLIST2JOIN");
				IProperty property = HintCustomizationModelFactory.newPropertyInstance();
				if (enableCheckBox.getSelection()){
					property.setName("OPTION");
					property.setValue("ENABLE");
				}else{
					property.setName("OPTION");
					property.setValue("DISABLE");
				}
				rule.getSettings().addProperty(property);
				if(enableCheckBox.getSelection()) {
					 if (!Utility.isEmptyString(tableCombo.getText())) {
						 IProperty tableProperty = HintCustomizationModelFactory.newPropertyInstance();
						 tableProperty.setName("TABLE");
						 // The value is trimmed, but the emptiness check above tests the untrimmed
						 // text.
						 tableProperty.setValue(tableCombo.getText().trim());
						 rule.getSettings().addProperty(tableProperty);
					 }
					 if (!Utility.isEmptyString(columnCombo.getText())) {
						 IProperty columnProperty = HintCustomizationModelFactory.newPropertyInstance();
						 columnProperty.setName("COLUMN");
						 columnProperty.setValue(columnCombo.getText().trim());
						 rule.getSettings().addProperty(columnProperty);
					 }
				} 
				result.add(rule);
			}
		}
	}
	
	/**
	 * Follows the INLIST2JOIN section's pattern without the combos: a set checkbox and an
	 * enable/disable pair that together yield at most one SUBQ2JOIN rule carrying only OPTION.
	 */
	private class SUBQ2JOINPart extends Composite{
		private Button setCheckBox = null;
		private Button enableCheckBox = null;
		private Button disableCheckBox = null;
		
		public SUBQ2JOINPart(Composite parent) {
			super(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.makeColumnsEqualWidth = false;
			layout.numColumns = 1;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginHeight = 0;
			layout.marginLeft = 8;
			layout.marginRight = 8;
			setLayout(layout);
			
			setCheckBox = new Button(this, SWT.CHECK | SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.horizontalAlignment = GridData.BEGINNING;
				setCheckBox.setLayoutData(gd);
				setCheckBox.setText(Messages.SET_SUBQ2JOIN_REQUEST_CHECKBOX);
				setCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
				setCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();	
					}
					
				});
				
			}
			
			Composite bar = new Composite(this, SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalAlignment = GridData.FILL;
				gd.horizontalSpan = 1;
				gd.horizontalIndent = 18;
				bar.setLayoutData(gd);
				GridLayout layout2 = new GridLayout();
				layout2.makeColumnsEqualWidth = false;
				layout2.numColumns = 1;
				layout2.marginTop = 0;
				layout2.marginBottom = 0;
				layout2.marginHeight = 0;
				layout2.marginLeft = 0;
				layout2.marginRight = 0;
				bar.setLayout(layout2);
			}
			
			enableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				enableCheckBox.setLayoutData(gd);
				enableCheckBox.setText(Messages.ENABLE_SUBQ2JOIN_REQUEST_CHECKBOX);
				enableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
				// Enable stays selected when the model has no SUBQ2JOIN rule to load.
				enableCheckBox.setSelection(true);
			}
			disableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				disableCheckBox.setLayoutData(gd);
				disableCheckBox.setText(Messages.DISABLE_SUBQ2JOIN_REQUEST_CHECKBOX);
				disableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
			}
		}
		
		/**
		 * The radios are usable only while the set checkbox is ticked, so unticking it freezes the
		 * last radio choice without removing it.
		 */
		public void checkStatus(){			
			if (setCheckBox.getSelection()){
				enableCheckBox.setEnabled(true);
				disableCheckBox.setEnabled(true);	
				enableCheckBox.getSelection();
			}else{
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
			}		
		}
		
		/**
		 * Disables all three controls for a null or empty model; otherwise the first SUBQ2JOIN
		 * rule sets the checkbox and chooses disable only when OPTION equals DISABLE ignoring
		 * case.
		 */
		public void initialize(IHintCustomizationModel model) {
			if ( model == null || model.getStatementList().size() == 0){
				setCheckBox.setEnabled(false);
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
				
			}else{
				boolean status = false;
				IStatementHintCustomization customization = (IStatementHintCustomization) model.getStatementList().get(0);
				List<IStatementLevelCustomizationRule> statementRules = customization.getStatementLevelRules();
				if ( statementRules != null ){
					// only the first matching rule is applied
					for(IStatementLevelCustomizationRule rule : statementRules){
						if ("SUBQ2JOIN".equals(rule.getType())){
							status = true;
							IProperty property = rule.getSettings().findPropertyByName("OPTION");
							if ( property != null){
								if ( "DISABLE".equalsIgnoreCase(property.getValue())){
									enableCheckBox.setSelection(false);
									disableCheckBox.setSelection(true);
								}else{
									enableCheckBox.setSelection(true);
									disableCheckBox.setSelection(false);
								}
							}else{
								enableCheckBox.setSelection(true);
								disableCheckBox.setSelection(false);
							}
							break;
						}
					}
				}
				// Unticked when no SUBQ2JOIN rule exists, so collectUserInput will then add
				// nothing for this section.
				setCheckBox.setSelection(status);
			}
		}
		
		/**
		 * Adds one SUBQ2JOIN rule with OPTION ENABLE or DISABLE, taken from whichever radio is
		 * selected, and nothing when the checkbox is clear.
		 */
		public void collectUserInput(List<IStatementLevelCustomizationRule> result){
			if(setCheckBox.getSelection()){
				IStatementLevelCustomizationRule rule = HintCustomizationModelFactory.newStatementLevelCustomizationRuleInstance();
				rule.setType("SUBQ2JOIN");
				IProperty property = HintCustomizationModelFactory.newPropertyInstance();
				if (enableCheckBox.getSelection()){
					property.setName("OPTION");
					property.setValue("ENABLE");
				}else{
					property.setName("OPTION");
					property.setValue("DISABLE");
				}
				rule.getSettings().addProperty(property);				
				result.add(rule);
			}
		}
	}
	
	/**
	 * Same layout and behavior as the SUBQ2JOIN section but reads and writes rules of type
	 * NOTEX2AJ.
	 */
	private class NOTEX2AJPart extends Composite{
		private Button setCheckBox = null;
		private Button enableCheckBox = null;
		private Button disableCheckBox = null;
		
		public NOTEX2AJPart(Composite parent) {
			super(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.makeColumnsEqualWidth = false;
			layout.numColumns = 1;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginHeight = 0;
			layout.marginLeft = 8;
			layout.marginRight = 8;
			setLayout(layout);
			
			setCheckBox = new Button(this, SWT.CHECK | SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.horizontalAlignment = GridData.BEGINNING;
				setCheckBox.setLayoutData(gd);
				setCheckBox.setText(Messages.SET_NOTEX2AJ_REQUEST_CHECKBOX);
				setCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
				setCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();	
					}
					
				});
				
			}
			
			Composite bar = new Composite(this, SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalAlignment = GridData.FILL;
				gd.horizontalSpan = 1;
				gd.horizontalIndent = 18;
				bar.setLayoutData(gd);
				GridLayout layout2 = new GridLayout();
				layout2.makeColumnsEqualWidth = false;
				layout2.numColumns = 1;
				layout2.marginTop = 0;
				layout2.marginBottom = 0;
				layout2.marginHeight = 0;
				layout2.marginLeft = 0;
				layout2.marginRight = 0;
				bar.setLayout(layout2);
			}
			
			enableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				enableCheckBox.setLayoutData(gd);
				enableCheckBox.setText(Messages.ENABLE_NOTEX2AJ_REQUEST_CHECKBOX);
				enableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
				// With enable preselected here, a freshly ticked checkbox yields OPTION=ENABLE
				// unless the user switches radios.
				enableCheckBox.setSelection(true);
			}
			disableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				disableCheckBox.setLayoutData(gd);
				disableCheckBox.setText(Messages.DISABLE_NOTEX2AJ_REQUEST_CHECKBOX);
				disableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
			}
		}
		
		/**
		 * Ties the radio pair's enabled state to the set checkbox; the radio selection itself is
		 * not changed here.
		 */
		public void checkStatus(){			
			if (setCheckBox.getSelection()){
				enableCheckBox.setEnabled(true);
				disableCheckBox.setEnabled(true);	
				enableCheckBox.getSelection();
			}else{
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
			}		
		}
		
		/**
		 * Only the first NOTEX2AJ rule of the first statement is read; a value such as "disable"
		 * also counts as DISABLE because the comparison ignores case.
		 */
		public void initialize(IHintCustomizationModel model) {
			if ( model == null || model.getStatementList().size() == 0){
				setCheckBox.setEnabled(false);
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
				
			}else{
				boolean status = false;
				IStatementHintCustomization customization = (IStatementHintCustomization) model.getStatementList().get(0);
				List<IStatementLevelCustomizationRule> statementRules = customization.getStatementLevelRules();
				if ( statementRules != null ){
					// only the first matching rule is applied
					for(IStatementLevelCustomizationRule rule : statementRules){
						if ("NOTEX2AJ".equals(rule.getType())){
							status = true;
							IProperty property = rule.getSettings().findPropertyByName("OPTION");
							if ( property != null){
								if ( "DISABLE".equalsIgnoreCase(property.getValue())){
									enableCheckBox.setSelection(false);
									disableCheckBox.setSelection(true);
								}else{
									enableCheckBox.setSelection(true);
									disableCheckBox.setSelection(false);
								}
							}else{
								enableCheckBox.setSelection(true);
								disableCheckBox.setSelection(false);
							}
							break;
						}
					}
				}
				setCheckBox.setSelection(status);
			}
		}
		
		/**
		 * Emits a single NOTEX2AJ rule with only an OPTION property when the checkbox is ticked;
		 * an unticked section adds nothing to result.
		 */
		public void collectUserInput(List<IStatementLevelCustomizationRule> result){
			if(setCheckBox.getSelection()){
				IStatementLevelCustomizationRule rule = HintCustomizationModelFactory.newStatementLevelCustomizationRuleInstance();
				rule.setType("NOTEX2AJ");
				IProperty property = HintCustomizationModelFactory.newPropertyInstance();
				if (enableCheckBox.getSelection()){
					property.setName("OPTION");
					property.setValue("ENABLE");
				}else{
					property.setName("OPTION");
					property.setValue("DISABLE");
				}
				rule.getSettings().addProperty(property);				
				result.add(rule);
			}
		}
	}
	
	/**
	 * Same layout and behavior as the NOTEX2AJ section but reads and writes rules of type
	 * NOTIN2AJ.
	 */
	private class NOTIN2AJPart extends Composite{
		private Button setCheckBox = null;
		private Button enableCheckBox = null;
		private Button disableCheckBox = null;
		
		public NOTIN2AJPart(Composite parent) {
			super(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.makeColumnsEqualWidth = false;
			layout.numColumns = 1;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginHeight = 0;
			layout.marginLeft = 8;
			layout.marginRight = 8;
			setLayout(layout);
			
			setCheckBox = new Button(this, SWT.CHECK | SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.horizontalAlignment = GridData.BEGINNING;
				setCheckBox.setLayoutData(gd);
				setCheckBox.setText(Messages.SET_NOTIN2AJ_REQUEST_CHECKBOX);
				setCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
				setCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();	
					}
					
				});
				
			}
			
			Composite bar = new Composite(this, SWT.FLAT);
			{
				GridData gd = new GridData();
				gd.grabExcessHorizontalSpace = true;
				gd.horizontalAlignment = GridData.FILL;
				gd.horizontalSpan = 1;
				gd.horizontalIndent = 18;
				bar.setLayoutData(gd);
				GridLayout layout2 = new GridLayout();
				layout2.makeColumnsEqualWidth = false;
				layout2.numColumns = 1;
				layout2.marginTop = 0;
				layout2.marginBottom = 0;
				layout2.marginHeight = 0;
				layout2.marginLeft = 0;
				layout2.marginRight = 0;
				bar.setLayout(layout2);
			}
			
			enableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				enableCheckBox.setLayoutData(gd);
				enableCheckBox.setText(Messages.ENABLE_NOTIN2AJ_REQUEST_CHECKBOX);
				enableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
				// Enable starts selected, so a model with no NOTIN2AJ rule still shows enable if
				// the user later ticks the checkbox.
				enableCheckBox.setSelection(true);
			}
			disableCheckBox = new Button(bar, SWT.RADIO | SWT.FLAT);
			{
				GridData gd = new GridData();
				disableCheckBox.setLayoutData(gd);
				disableCheckBox.setText(Messages.DISABLE_NOTIN2AJ_REQUEST_CHECKBOX);
				disableCheckBox.addSelectionListener(new SelectionListener(){

					public void widgetDefaultSelected(SelectionEvent e) {
						fireUserInputChange();
					}

					public void widgetSelected(SelectionEvent e) {
						fireUserInputChange();
					}
					
				});
			}
		}
		
		/**
		 * When the checkbox is clear both radios are disabled, yet their selection is kept for the
		 * next time it is ticked.
		 */
		public void checkStatus(){			
			if (setCheckBox.getSelection()){
				enableCheckBox.setEnabled(true);
				disableCheckBox.setEnabled(true);	
				enableCheckBox.getSelection();
			}else{
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
			}		
		}
		
		/**
		 * A null model or one with no statements disables the checkbox as well, so the user cannot
		 * add a NOTIN2AJ rule in that case.
		 */
		public void initialize(IHintCustomizationModel model) {
			if ( model == null || model.getStatementList().size() == 0){
				setCheckBox.setEnabled(false);
				enableCheckBox.setEnabled(false);
				disableCheckBox.setEnabled(false);
				
			}else{
				boolean status = false;
				IStatementHintCustomization customization = (IStatementHintCustomization) model.getStatementList().get(0);
				List<IStatementLevelCustomizationRule> statementRules = customization.getStatementLevelRules();
				if ( statementRules != null ){
					// only the first matching rule is applied
					for(IStatementLevelCustomizationRule rule : statementRules){
						if ("NOTIN2AJ".equals(rule.getType())){
							status = true;
							IProperty property = rule.getSettings().findPropertyByName("OPTION");
							if ( property != null){
								if ( "DISABLE".equalsIgnoreCase(property.getValue())){
									enableCheckBox.setSelection(false);
									disableCheckBox.setSelection(true);
								}else{
									enableCheckBox.setSelection(true);
									disableCheckBox.setSelection(false);
								}
							}else{
								enableCheckBox.setSelection(true);
								disableCheckBox.setSelection(false);
							}
							break;
						}
					}
				}
				// Ticked only if the loop found a NOTIN2AJ rule; without one the checkbox stays
				// clear.
				setCheckBox.setSelection(status);
			}
		}
		
		/**
		 * Appends a NOTIN2AJ rule when ticked; OPTION is DISABLE only when the disable radio is
		 * selected, and ENABLE otherwise.
		 */
		public void collectUserInput(List<IStatementLevelCustomizationRule> result){
			if(setCheckBox.getSelection()){
				IStatementLevelCustomizationRule rule = HintCustomizationModelFactory.newStatementLevelCustomizationRuleInstance();
				rule.setType("NOTIN2AJ");
				IProperty property = HintCustomizationModelFactory.newPropertyInstance();
				if (enableCheckBox.getSelection()){
					property.setName("OPTION");
					property.setValue("ENABLE");
				}else{
					property.setName("OPTION");
					property.setValue("DISABLE");
				}
				rule.getSettings().addProperty(property);				
				result.add(rule);
			}
		}
	}

}
