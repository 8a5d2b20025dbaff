package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The text filter of the outline's and capture file's filter dialogs: a regular expression
 * (whitespace ignored, # starts a comment, as the outline's filters compile it) that the SQL text
 * must match (inclusion) or must not match (exclusion), case sensitive or not. The filter is
 * checked as it is typed; the switches are kept for the next dialog of the session by
 * saveDialogSettingsVolitile.
 */
public class FilterTextComposite extends Composite {

	private static boolean savedActive = false;
	private static boolean savedExclusion = false;
	private static boolean savedCaseSensitive = false;

	private Button useTextFilterButton;
	private Text filterText;
	private Button inclusionButton;
	private Button exclusionButton;
	private Button caseSensitiveButton;
	private String errorMessage;

	public FilterTextComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		setLayoutData(new GridData(GridData.FILL_BOTH));

		Group group = new Group(this, SWT.NONE);
		group.setText(PlusResourceLoader.ProfilerFilterDialog_textFilterTitle);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(GridData.FILL_BOTH));

		useTextFilterButton = new Button(group, SWT.CHECK);
		useTextFilterButton.setText(PlusResourceLoader.ProfileFilterDialog_useTextFilterCheckbox);
		useTextFilterButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Label label = new Label(group, SWT.NONE);
		label.setText(PlusResourceLoader.ProfileFilterDialog_textFilterPattern);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		filterText = new Text(group, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		filterText.setToolTipText(PlusResourceLoader.ProfileFilterDialog_textFilterToolTip);
		GridData textData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		textData.heightHint = 60;
		textData.widthHint = 300;
		filterText.setLayoutData(textData);

		inclusionButton = new Button(group, SWT.RADIO);
		inclusionButton.setText(PlusResourceLoader.ProfileFilterDialog_inclusionFilterRadio);
		inclusionButton.setToolTipText(PlusResourceLoader.ProfileFilterDialog_inclusionRadioToolTip);
		exclusionButton = new Button(group, SWT.RADIO);
		exclusionButton.setText(PlusResourceLoader.ProfileFilterDialog_exclusionFilterRadio);
		exclusionButton.setToolTipText(PlusResourceLoader.ProfileFilterDialog_exclusionRadioToolTip);
		caseSensitiveButton = new Button(group, SWT.CHECK);
		caseSensitiveButton.setText(PlusResourceLoader.ProfileFilterDialog_caseSensitiveCheckbox);
		caseSensitiveButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		useTextFilterButton.setSelection(savedActive);
		inclusionButton.setSelection(!savedExclusion);
		exclusionButton.setSelection(savedExclusion);
		caseSensitiveButton.setSelection(savedCaseSensitive);
		updateEnablement();

		// a change of a switch is checked as a change of the text, so the dialog's listeners see it
		SelectionAdapter recheck = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEnablement();
				filterText.notifyListeners(SWT.Modify, new Event());
			}
		};
		useTextFilterButton.addSelectionListener(recheck);
		caseSensitiveButton.addSelectionListener(recheck);
	}

	private void updateEnablement() {
		boolean active = useTextFilterButton.getSelection();
		filterText.setEnabled(active);
		inclusionButton.setEnabled(active);
		exclusionButton.setEnabled(active);
		caseSensitiveButton.setEnabled(active);
	}

	public void addModifyListener(ModifyListener listener) {
		filterText.addModifyListener(listener);
	}

	public void setFilterText(String text) {
		filterText.setText(text);
	}

	public String getText() {
		return filterText.getText();
	}

	public boolean isTextFilterActive() {
		return useTextFilterButton.getSelection();
	}

	public boolean isExclusionTextFilter() {
		return exclusionButton.getSelection();
	}

	public boolean isCaseSensitive() {
		return caseSensitiveButton.getSelection();
	}

	/**
	 * The filter patterns: the text as one expression, none when it is empty.
	 */
	public List<String> getTextFilters() {
		List<String> filters = new ArrayList<String>();
		if (getText().trim().length() > 0) {
			filters.add(getText());
		}
		return filters;
	}

	/**
	 * Whether the active filter is no valid expression; its fault is then the error message.
	 */
	public boolean hasError() {
		errorMessage = null;
		if (isTextFilterActive()) {
			int flags = isCaseSensitive() ? 0 : Pattern.CASE_INSENSITIVE;
			try {
				Pattern.compile(getText(), flags);
			} catch (PatternSyntaxException e) {
				errorMessage = PlusResourceLoader.ProfileFilterDialog_invalidTextFilterPattern + ": " + e.getDescription(); //$NON-NLS-1$
			}
		}
		return errorMessage != null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void restoreDefaults() {
		useTextFilterButton.setSelection(false);
		inclusionButton.setSelection(true);
		exclusionButton.setSelection(false);
		caseSensitiveButton.setSelection(false);
		updateEnablement();
		filterText.setText(""); //$NON-NLS-1$
	}

	/**
	 * Keeps the switches for the next filter dialog of this session (not stored beyond it).
	 */
	public void saveDialogSettingsVolitile() {
		savedActive = isTextFilterActive();
		savedExclusion = isExclusionTextFilter();
		savedCaseSensitive = isCaseSensitive();
	}
}
