/*
 * Shows a modal SWT dialog where the user turns a by-name column filter on or off, picks a
 * matching criteria from a combo and types the text to match. The caller sets the input text, the
 * preselected criteria name and the current list of filtering keys, then calls open, which blocks
 * until the shell is disposed. Unchecking the box or pressing Filter drops one existing criteria
 * key from that list, and Filter then appends a new "criteriaName=text" key when text was typed.
 * The caller reads the result back through getTempList after open returns.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.diagram.internal.core.util.DiagramFilterUtil;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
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

public class FilterNameDialog extends Dialog{

	private static final String FILTER_BUTTON_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_BUTTON_TEXT;

	private static final String FILTER_BY_NAME = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_BY_NAME;;

	private static final String CANCEL_BUTTON_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_CANCEL_BUTTON_TEXT;;

	private static final String CRITERIA_LABEL = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_LABEL;;

	private static final String ALL_COMPARTMENT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_ALL_COMPARTMENT;;

	private static final String CRITERIA_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_TEXT;;

	private static final String FILTER_COLUMN_THAT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_COLUMN_THAT;

	private Text userInputText;

	/**
	 * Combo entries follow the order of filteringCriteriaText, so the selection index also indexes
	 * filteringCriteria and DataFilteringCriteria.
	 */
	private Combo filteringName;

	/**
	 * Criteria name that createContents uses to preselect the combo; a name matching no criteria
	 * leaves entry 0 selected.
	 */
	private String nameCriteria;

	/**
	 * Initial text for the input field; it must be non-null before open, because createContents
	 * calls equals on it, and a non-empty value starts the check box checked.
	 */
	private String input;

	protected String getFilterByName() {
		return FILTER_BY_NAME;
	}

	protected String getFilterButtonText() {
		return FILTER_BUTTON_TEXT;
	}

	protected String getCancelButtonText() {
		return CANCEL_BUTTON_TEXT;
	}

	protected String getAllCompartmentLabel() {
		return ALL_COMPARTMENT;
	}

	protected String getCriteriaText() {
		return CRITERIA_TEXT;
	}

	protected String getCriteriaLabel() {
		return CRITERIA_LABEL;
	}

	protected String getFilterColumnThatText() {
		return FILTER_COLUMN_THAT;
	}

	/**
	 * Criteria names in DataFilteringCriteria.VALUES iteration order; the static block below fills
	 * slot i with the name of the i-th value, and the combo and the Filter handler both depend on
	 * that index match.
	 */
	private static String[] filteringCriteria = new String[DataFilteringCriteria.VALUES.size()];
	
	static {
		Iterator<DataFilteringCriteria> filteringCriteriaItr = DataFilteringCriteria.VALUES.iterator();
		int index = 0;
		while (filteringCriteriaItr.hasNext()) {
			DataFilteringCriteria dfc = filteringCriteriaItr.next();
			filteringCriteria[index] = dfc.getName();
			index++;
		}
	}

	/**
	 * Display labels for the combo, one for each DataFilteringCriteria in VALUES order, so entry i
	 * describes the criteria at index i in filteringCriteria.
	 */
	private static String[] filteringCriteriaText = DiagramFilterUtil.INSTANCE.getFilteringCriteriaTextsSeenByUser();

	/**
	 * Filtering keys passed in and handed back; it must be set before either handler runs, since
	 * both copy it with addAll and would fail on null.
	 */
	private List<String> tempList;
	private Button nameCheckButton;
	private Label filterColumnLabel;
	private Label criterialabel;

	public FilterNameDialog(Shell parent) {
		this(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.MAX);
	}

	public FilterNameDialog(Shell parent, int style) {
		super(parent, style);
	}

	public String getNameCriteria() {
		return nameCriteria;
	}

	public void setNameCriteria(String nameCriteria) {
		this.nameCriteria = nameCriteria;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public List<String> getTempList() {
		return tempList;
	}

	public void setTempList(List<String> tempList) {
		this.tempList = tempList;
	}

	public void open() {
		// The shell is built on each call, so every open lays out a fresh set of widgets.
		Shell shell = new Shell(getParent(), getStyle());
		shell.setSize(400, 300);
		WindowUtil.centerDialog(shell, shell.getParent().getShell());
		shell.setText(getFilterByName());
		shell.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE
				.queryAbsolutePathImageFromRegistry("rda75_16.gif"));
		this.createContents(shell);
		shell.open();
		Display display = getParent().getDisplay();
		// Standard SWT modal loop: open returns only after a button handler or the window frame
		// disposes the shell, which is why the caller can read getTempList straight afterwards.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	private void createContents(final Shell shell) {
		// Initialize the Shell Layout
		shell.setLayout(new GridLayout(1, true));

		// All columns compartment label
		Label allCompartmentLabel = new Label(shell, SWT.NONE);
		allCompartmentLabel.setText(getAllCompartmentLabel());
		FontData allCompartmentLabelFontData = new FontData("Arial", //$NON-NLS-1$
				10, SWT.BOLD);
		// Fonts are OS resources that SWT does not free on its own, so the dispose listener
		// releases this one together with its label.
		final Font allCompartmentLabelFont = new Font(shell.getDisplay(),
				allCompartmentLabelFontData);
		allCompartmentLabel.setFont(allCompartmentLabelFont);
		allCompartmentLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				allCompartmentLabelFont.dispose();
			}
		});
		
		// static separator
		Label separator = new Label(shell, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		separator.setLayoutData(gridData);

		Composite nameComposite = new Composite(shell, SWT.NONE);
		GridLayout nameCompositeLayout = new GridLayout(3, false);
		nameCompositeLayout.marginTop = 10;
		nameCompositeLayout.marginBottom = 50;
		nameCompositeLayout.verticalSpacing = 15;
		nameComposite.setLayout(nameCompositeLayout);

		GridData nameCompositeGridData = new GridData(SWT.FILL, SWT.FILL, true,
				true);
		nameComposite.setLayoutData(nameCompositeGridData);

		// add the dynamic by name label
		GridData criteriaGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		criteriaGridData.horizontalSpan = 3;
		Label criteriaLabel = new Label(nameComposite, SWT.WRAP);
		criteriaLabel.setText(getCriteriaText());
		criteriaLabel.setLayoutData(criteriaGridData);
		FontData criteriaFontData = new FontData("Arial", //$NON-NLS-1$
				10, SWT.NORMAL);
		final Font criteriaFont = new Font(shell.getDisplay(), criteriaFontData);
		criteriaLabel.setFont(criteriaFont);
		criteriaLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				criteriaFont.dispose();
			}
		});
		
		// add the name check box, checked only when there is a name already
		nameCheckButton = new org.eclipse.swt.widgets.Button(nameComposite,
				SWT.CHECK);
		// Starts the box checked only when an initial input exists; the label, combo and text
		// field below copy this state into their enabled flag.
		if (!getInput().equals("")){ //$NON-NLS-1$
			nameCheckButton.setSelection(true);
		}else{
			nameCheckButton.setSelection(false);
		}
		// The handler refers to fields assigned later in createContents, which works because it
		// can only run once the shell is open and every widget exists.
		nameCheckButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Unchecking resets the text and combo and removes the criteria key from tempList
				// at once, so the removal stands even if the dialog is then closed with Cancel;
				// checking again enables the widgets but does not restore the key.
				if (!nameCheckButton.getSelection()){
					userInputText.setText(""); //$NON-NLS-1$
					userInputText.setEnabled(false);
					filterColumnLabel.setEnabled(false);
					criterialabel.setEnabled(false);
					filteringName.select(0);
					filteringName.setEnabled(false);

					List<String> filteringKeys = new ArrayList<String>();
					filteringKeys.addAll((List<String>)getTempList());
					
					String tempKey = null;
					// Finds the first key containing any criteria name as a substring; only that
					// one key is removed, so a second matching key would stay in the list.
					for(String key : (List<String>) filteringKeys){
						for(String criteria: filteringCriteria){
							if (key.contains(criteria)){
								tempKey = key;
								break;
							}
						}
						if(tempKey != null){
							break;
						}
					}
					if(tempKey != null){
						filteringKeys.remove(tempKey);
					}

					setTempList(filteringKeys);
					
				}else{
					userInputText.setEnabled(true);
					filteringName.setEnabled(true);
					filterColumnLabel.setEnabled(true);
					criterialabel.setEnabled(true);
				}
			}
		});

		filterColumnLabel = new Label(nameComposite, SWT.NONE);
		filterColumnLabel.setEnabled(false);
		if (nameCheckButton.getSelection()) {
			filterColumnLabel.setEnabled(true);
		}
		filterColumnLabel.setText(getFilterColumnThatText());

		filteringName = new Combo(nameComposite, 131080);
		filteringName
				.setItems(filteringCriteriaText);
		filteringName.setEnabled(false);
		if (nameCheckButton.getSelection()) {
			filteringName.setEnabled(true);
		}

		GridData filteringNameGridData = new GridData(SWT.BEGINNING, SWT.FILL,
				false, false);
		filteringNameGridData.horizontalIndent = 15;
		filteringName.setLayoutData(filteringNameGridData);

		// check which option is selected
		for (int criteriaIndex = 0; criteriaIndex < filteringCriteria.length; criteriaIndex++) {
			if (filteringCriteria[criteriaIndex].equals(getNameCriteria())) {
				filteringName.select(criteriaIndex);
				break;
			} else {
				filteringName.select(0);
			}
		}

		GridData criteriaLabelGridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		criteriaLabelGridData.horizontalSpan = 2;
		criteriaLabelGridData.horizontalIndent = 20;
		criterialabel = new Label(nameComposite, SWT.NONE);
		criterialabel.setText(getCriteriaLabel());
		criterialabel.setEnabled(false);
		if (nameCheckButton.getSelection()) {
			criterialabel.setEnabled(true);
		}
		criterialabel.setLayoutData(criteriaLabelGridData);

		userInputText = new Text(nameComposite, SWT.BORDER);
		userInputText.setText(getInput());
		userInputText.setEnabled(false);
		GridData userInputTextGridData = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
		userInputTextGridData.widthHint = 80;
		userInputTextGridData.horizontalIndent = 15;
		userInputText.setLayoutData(userInputTextGridData);
		if (nameCheckButton.getSelection()) {
			userInputText.setEnabled(true);
		}
		
		// separator
		Label separator2 = new Label(shell, SWT.HORIZONTAL
				| SWT.SEPARATOR);
		GridData gridData2 = new GridData(GridData.FILL_HORIZONTAL);
		separator2.setLayoutData(gridData2);

		GridData filterButtonGrid = new GridData(16777224, SWT.BOTTOM, false, false);
		Composite filterButtonComposite = new Composite(shell, SWT.NONE);
		filterButtonComposite.setLayout(new GridLayout(2, false));
		filterButtonComposite.setLayoutData(filterButtonGrid);

		filterButtonComposite.setBounds(0, 50, 400, 300);

		Button filter = new Button(filterButtonComposite, SWT.PUSH);
		filter.setText(getFilterButtonText());
		filter.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Works on a copy so the caller's list is replaced through setTempList rather than
				// changed in place.
				List<String> filteringKeys = new ArrayList<String>();
				filteringKeys.addAll((List<String>)getTempList());
				
				String tempKey = null;
				for(String key : (List<String>) filteringKeys){
					for(String criteria: filteringCriteria){
						if (key.contains(criteria)){
							tempKey = key;
							break;
						}
					}
					if(tempKey != null){
						break;
					}
				}
				if(tempKey != null){
					filteringKeys.remove(tempKey);
				}
				
				// Blank or whitespace-only text adds no key, so Filter then only removes the old
				// criteria key and turns the name filter off.
				if (!userInputText.getText().trim().equals("")) { //$NON-NLS-1$
					int index = filteringName.getSelectionIndex();
					// The stored key uses the criteria name, not the displayed label; with
					// criteria name N at the selected index and text "abc", the key is "N=abc";
					// the text is stored untrimmed.
					String inputText = DataFilteringCriteria.get(index).getName() + "=" + userInputText.getText();   //$NON-NLS-1$
					filteringKeys.add(inputText);
				}
				
				setTempList(filteringKeys);
				
				// Closing disposes the shell, which ends the loop in open and lets the caller read
				// the updated list.
				shell.close();
			}
		});

		Button cancel = new Button(filterButtonComposite, SWT.PUSH);
		cancel.setText(getCancelButtonText());
		cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Cancel closes without calling setTempList, so tempList keeps whatever it held
				// before, including any change made by unchecking the box.
				shell.close();
			}
		});


	}
}
