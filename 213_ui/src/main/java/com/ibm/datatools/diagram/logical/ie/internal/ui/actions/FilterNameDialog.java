package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.util.DiagramFilterUtil;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.ui.util.WindowUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *
 * The FilterNameDialog class for creating the dialog window to be displayed upon
 * clicking the "Filter By Name" item action from the context-menu.
 */
public class FilterNameDialog extends Dialog{
	
	private static final String FILTER_BUTTON_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_FILTER_BUTTON_TEXT"); //$NON-NLS-1$
	
	private static final String FILTER_BY_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_BY_NAME"); //$NON-NLS-1$
	
	private static final String CANCEL_BUTTON_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_CANCEL_BUTTON_TEXT"); //$NON-NLS-1$
	
	private static final String CRITERIA_LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_CRITERIA_LABEL"); //$NON-NLS-1$
	
	private static final String ALL_COMPARTMENT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_ALL_COMPARTMENT"); //$NON-NLS-1$
	
	private static final String CRITERIA_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_CRITERIA_TEXT"); //$NON-NLS-1$
	
	private static final String FILTER_COLUMN_THAT=ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_FILTER_ATTRIBUTE_THAT"); //$NON-NLS-1$
	
	/**
	 * Text field holding the text entered by the user during run-time.
	 */
	private Text userInputText;
	
	/**
	 * Combo box to hold the selection of filtering name list.
	 */
	private Combo filteringName;
	
	/**
	 * String used to hold the filtering criteria.
	 */
	private String nameCriteria;
	
	/**
	 * String used to hold the name of the filtering.
	 */
	private String input;
	
	/**
	 * List used to hold the active filtering keys.
	 */
	private List<String> tempList; 
	
	/**
	 * CheckBox used to hold the name filtering.
	 */
	private Button nameCheckButton;  
	
	/**
	 * Filter Column that label.
	 */
	
	private Label filterColumnLabel; 
	
	/**
	 * Criteria label.
	 */
	private Label criterialabel;
	
	/**
	 * Returns the list of filtering keys. Only for internal use.
	 * @return List.
	 */
	public List<String> getTempList() {
		return tempList;
	}

	/**
	 * Sets the list. Only for internal use.
	 * @param tempList.
	 */
	public void setTempList(List<String> tempList) {
		this.tempList = tempList;
	}

	protected String getFilterByName(){
		return FILTER_BY_NAME;
	}
	
	protected String getFilterButtonText(){
		return FILTER_BUTTON_TEXT;
	}
	
	protected String getCancelButtonText(){
		return CANCEL_BUTTON_TEXT;
	}
	
	protected String getAllCompartmentLabel(){
		return ALL_COMPARTMENT;
	}
	
	protected String getCriteriaText(){
		return CRITERIA_TEXT;
	}
	
	protected String getCriteriaLabel(){
		return CRITERIA_LABEL;
	}
	
	protected String getFilterColumnThatText(){
		return FILTER_COLUMN_THAT;
	}
	

	
	/**
	 * Constructor for creating the FilterNameDialog object.
	 * @param parent
	 */
	public FilterNameDialog (Shell parent){
		this (parent,SWT.DIALOG_TRIM | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}
	
	/**
	 * Constructor for FilterNameDialog class.
	 * @param parent
	 * @param style
	 */
	public FilterNameDialog (Shell parent, int style){
		super (parent, style);
	}
	
	/**
	 * Returns the filtering criteria.
	 * @return nameCriteria
	 */
	public String getNameCriteria() {
		return nameCriteria;
	}

	/**
	 * Sets the filtering criteria.
	 * @param nameCriteria
	 */
	public void setNameCriteria(String nameCriteria) {
		this.nameCriteria = nameCriteria;
	}
	
	/**
	 * Returns the name entered by the user.
	 * @return input
	 */
	public String getInput() {
		return input;
	}

	/**
	 * Sets the filtering name based on the input.
	 * @param input
	 */
	public void setInput(String input) {
		this.input = input;
	}

	/**
	 * Creates the dialog window
	 */
	public void open(){
		// Builds a fresh shell on every call and blocks in the event loop until it is disposed, so
		// the caller reads getTempList after open returns.
		final Shell shell = new Shell(getParent(), getStyle());
		shell.setSize(450, 300);
		// Centering uses the shell size, so setSize must run first.
		WindowUtil.centerDialog(shell, shell.getParent().getShell());
		shell.setText(getFilterByName());
		shell.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("rda75_16.gif")); //$NON-NLS-1$
		createContents(shell);
		shell.open();
		Display display = getParent().getDisplay();
		// Nested event loop that keeps the dialog modal to the caller; it ends only when the
		// Filter or Cancel handler closes the shell.
		while(!shell.isDisposed()){
			if(!display.readAndDispatch()){
				display.sleep();
			}
		}
	}
	
	/**
	 * Adds different UI elements to the dialog window.
	 * @param shell
	 */
	private void createContents(final Shell shell){
		
		//Setting the layout of the parent composite.
		shell.setLayout(new GridLayout(1,true));
		
		//Creating the topmost text label object.
		final Label allCompartmentLabel = new Label(shell,SWT.NONE);
		allCompartmentLabel.setText(getAllCompartmentLabel());
		final FontData allCompartmentLabelFontData = new FontData("Arial", 10, SWT.BOLD); //$NON-NLS-1$
		final Font allCompartmentLabelFont = new Font(shell.getDisplay(),allCompartmentLabelFontData);
		allCompartmentLabel.setFont(allCompartmentLabelFont);
		allCompartmentLabel.addDisposeListener(new DisposeListener(){
			public void widgetDisposed(DisposeEvent e) {
				allCompartmentLabelFont.dispose();
			}
		});
		
		//Adds a horizontal separation line to the dialog window.
		final Label separator = new Label(shell, SWT.HORIZONTAL | SWT.SEPARATOR);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//Creating a composite for adding the structure part of the dialog window.
		final Composite nameComposite = new Composite(shell,SWT.NONE);
		
			
		final GridLayout nameCompositeLayout = new GridLayout(3,false);
		nameCompositeLayout.marginTop = 10;
		nameCompositeLayout.marginBottom = 50;
		nameCompositeLayout.verticalSpacing=15;
		
		nameComposite.setLayout(nameCompositeLayout);
		final GridData nameCompositeGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		
		nameComposite.setLayoutData(nameCompositeGridData);
	
		
		final GridData criteriaGridData = new GridData(GridData.FILL, GridData.FILL, true, false);
		criteriaGridData.horizontalSpan = 3;
		final Label criteriaLabel = new Label(nameComposite,SWT.WRAP);
		criteriaLabel.setText(getCriteriaText());
		criteriaLabel.setLayoutData(criteriaGridData);
		final FontData criteriaFontData = new FontData("Arial", 10, SWT.NORMAL); //$NON-NLS-1$
		final Font criteriaFont = new Font(shell.getDisplay(),criteriaFontData);
		criteriaLabel.setFont(criteriaFont);
		criteriaLabel.addDisposeListener(new DisposeListener(){
			public void widgetDisposed(DisposeEvent e) {
				criteriaFont.dispose();
			}
		});

		nameCheckButton = new Button(nameComposite, SWT.CHECK);
		// getInput must be set non-null before open; a non-empty saved name starts the dialog with
		// name filtering checked.
		if(!getInput().equals(""))
		{
			nameCheckButton.setSelection(true);
		}
		else
		{
			nameCheckButton.setSelection(false);
		}
		// Unchecking clears the text, resets the combo to its first entry and drops any existing
		// name key at once, so a later Cancel keeps that removal.
		nameCheckButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event) {
				if(nameCheckButton.getSelection()) {
					userInputText.setEnabled(true);
					filteringName.setEnabled(true);
					filterColumnLabel.setEnabled(true);
					criterialabel.setEnabled(true);
				}
				else {
					userInputText.setText(""); //$NON-NLS-1$
					userInputText.setEnabled(false);
					filterColumnLabel.setEnabled(false);
					criterialabel.setEnabled(false);
					
					filteringName.select(0);
					filteringName.setEnabled(false);
					// Works on a copy so the list the caller passed in through setTempList is not
					// changed in place.
					List<String> filteringKeys = new ArrayList<String>();
					filteringKeys.addAll(getTempList());
					String tempKey = DiagramFilterUtil.INSTANCE.getMatchingFilteringKey(filteringKeys);
					if (tempKey != null)
						filteringKeys.remove(tempKey);
					setTempList(filteringKeys);

				}
				
			}
				
		});
		
		// Each control starts disabled and is enabled only when the check box is already selected,
		// matching the state the listener sets.
		filterColumnLabel = new Label(nameComposite, SWT.NONE);
		filterColumnLabel.setEnabled(false);
		if(nameCheckButton.getSelection()) {
				filterColumnLabel.setEnabled(true);
				
			}
		filterColumnLabel.setText(getFilterColumnThatText());
		
		filteringName = new Combo(nameComposite, SWT.RIGHT | SWT.READ_ONLY);
		final String [] filteringCriteriaText = DiagramFilterUtil.INSTANCE.getFilteringCriteriaTextsSeenByUser();
		filteringName.setItems(filteringCriteriaText);
		
		filteringName.setEnabled(false);
		if(nameCheckButton.getSelection()) {
			filteringName.setEnabled(true);
			
		}

		
		GridData filteringNameGridData = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
		
		filteringNameGridData.horizontalIndent = 15;
		// Restores the saved criterion; nameCriteria should be set before open so the matching
		// combo entry is selected.
		filteringName.select(DiagramFilterUtil.INSTANCE.getFilteringKeyIndex(getNameCriteria()));
		
		
		GridData criteriaLabelGridData = new GridData(GridData.FILL, GridData.FILL, false, false);

		criteriaLabelGridData.horizontalSpan = 3;
		criteriaLabelGridData.horizontalIndent = 20;
		 // This label and userInputText are created after the check box listener, which reaches
		 // them through fields; they are always set before any click can fire.
		 criterialabel= new Label(nameComposite,SWT.NONE);
		criterialabel.setText(getCriteriaLabel());
		criterialabel.setEnabled(false);				
		if(nameCheckButton.getSelection()) {
			criterialabel.setEnabled(true);
		}

	
		criterialabel.setLayoutData(criteriaLabelGridData);
		
		//Getting the user's filtering name to be displayed.
		
		userInputText = new Text(nameComposite, SWT.BORDER);
		userInputText.setText(getInput());
		userInputText.setEnabled(false);
		GridData userInputTextGridData = new GridData(SWT.BEGINNING, SWT.FILL, false,
				false);
		userInputTextGridData.widthHint = 160;
		userInputTextGridData.horizontalIndent = 15;
		userInputTextGridData.horizontalAlignment = SWT.FILL;
		userInputTextGridData.horizontalSpan = 3;
		userInputText.setLayoutData(userInputTextGridData);
		
		if(nameCheckButton.getSelection())
		{
			userInputText.setEnabled(true);
		}
		
		//Adds a horizontal separation line to the dialog window.
		final Label separator2 = new Label(shell, SWT.HORIZONTAL | SWT.SEPARATOR);
		separator2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//Treating the filter and cancel buttons' related layout parameters.
		final GridData filterButtonGrid = new GridData(SWT.END, SWT.BOTTOM, false, false);
		final Composite filterButtonComposite = new Composite(shell, SWT.NONE);
		filterButtonComposite.setLayout(new GridLayout(2,false));
		filterButtonComposite.setLayoutData(filterButtonGrid);
		filterButtonComposite.setBounds(0, 50, 400, 300);
		
		//Creating the filter button object.
		final Button filter = new Button(filterButtonComposite, SWT.PUSH);
		filter.setText(getFilterButtonText());
		filter.addSelectionListener(new SelectionAdapter() {
	
			public void widgetSelected(SelectionEvent event) {

				// Any existing name key is always removed first, so at most one name filter
				// remains and an empty input simply clears it.
				List<String> filteringKeys = new ArrayList<String>();
				filteringKeys.addAll(getTempList());
				String tempKey = DiagramFilterUtil.INSTANCE.getMatchingFilteringKey(filteringKeys);
				if (tempKey != null)
					filteringKeys.remove(tempKey);
				
				// Input that is blank after trim adds no key.
				String userInput = userInputText.getText().trim();
				
				if (!(userInput.equals(""))) { //$NON-NLS-1$
					
					//Replaces the "," by ":".
					userInput = userInput.replace(',', ':');
					
					//Builds the filtering string from the selected criteria and the user input.
					final int index = filteringName.getSelectionIndex();
					String inputText = DiagramFilterUtil.INSTANCE.getNameFilteringString(index,userInput);
					
					filteringKeys.add(inputText);
					
					}
				setTempList(filteringKeys);
				
				shell.close();
				
			}
		});
		
		//Creating the cancel button object.
		final Button cancel = new Button(filterButtonComposite, SWT.PUSH);
		cancel.setText(getCancelButtonText());
		cancel.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent event) {
				// Cancel leaves tempList unchanged, apart from a removal already made by
				// unchecking the box.
				shell.close();
			}
		});
		
	}
	
}
