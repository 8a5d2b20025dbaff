/*
 * Builds a wizard page where the user either names a new post filter, picks one from the list of
 * existing ones, or, when shown, uses none, and where stored filters can be removed through the
 * owning PostFilterWizard. createWizardPagePart builds the widgets. initializeListener wires them
 * so that focusing the name field selects the create radio and picking a list entry selects the
 * existing radio, with most changes ending in validate, which sets either an error message or
 * success. setIntegrant must come before the widgets are built, and setExistingPostFilters after,
 * since it uses the buttons without null checks.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Post_Filter wizard page. This page includes the list of all the post_filters,
 * the radio buttons to create, reuse or not use a post filter and the remove
 * buttons.
 * 
 *  
 */

public class PostFilterListWizardPage extends FilterWizardPage {

	/**
	 * Help ID suffixes: createWizardPagePart joins the common prefix with the report suffix when
	 * the wizard reports integrant mode, and with the create suffix otherwise.
	 */
	private static final String CREATE_HELP_ID = "wapc_db2_zos_createpostfltr";
	private static final String REPORT_HELP_ID = "wapc_db2_zos_moreapchgpostfltr";

	// how many items are displayed in the filter list
	private static final int FILTER_LIST_HEIGHT = 6;

	protected Text name;

	protected List filterList;
	protected Button createRadio, existingRadio, notUseRadio;
	private Button removeButton, removeAllButton;

	// true to show the "not use" radio
	protected boolean integrant = false;

	public PostFilterListWizardPage() {
		this(PostFilterListWizardPage.class.getName());
		setTitle(Messages.FILTER_POST_LIST_TITLE);
		setMessage(Messages.FILTER_POST_LIST_MESSAGE);
	}

	public PostFilterListWizardPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createWizardPagePart(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = LayoutConstant
				.getDefaultGridLayout(LayoutConstant.TOKEN_SPACING_HV);
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		container.setLayout(layout);
		// createRadio about
		createRadio = new Button(container, SWT.RADIO);
		createRadio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		createRadio.setText(Messages.FILTER_POST_LIST_CREATE);
		Label filterNameLabel = new Label(container, SWT.NONE);
		filterNameLabel.setText(Messages.FILTER_POST_LIST_NAME);
		name = new Text(container, SWT.BORDER);
		name.setLayoutData(getDefaultTextGridData());
		// existingRadio about
		existingRadio = new Button(container, SWT.RADIO);
		existingRadio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		existingRadio.setText(Messages.FILTER_POST_LIST_EXISTING);
		filterList = new List(container, SWT.SINGLE | SWT.READ_ONLY
				| SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// Height hint of six item rows: for an item height of 17 pixels the list asks for 102
		// pixels and scrolls past that.
		int hight = filterList.getItemHeight() * FILTER_LIST_HEIGHT;
		data.heightHint = hight;
		filterList.setLayoutData(data);

		Composite removeButtonContainer = new Composite(container, SWT.NONE);
		GridData removeButtonContainerGrid = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 2, 1);
		removeButtonContainer.setLayout(new GridLayout(2, false));
		removeButtonContainer.setLayoutData(removeButtonContainerGrid);
		removeButton = new Button(removeButtonContainer, SWT.NONE);
		removeButton.setText(Messages.FILTER_BUTTON_REMOVE);
		// Remove starts disabled and is enabled only once a list entry is selected.
		removeButton.setEnabled(false);
		removeAllButton = new Button(removeButtonContainer, SWT.NONE);
		removeAllButton.setText(Messages.FILTER_BUTTON_REMOVE_ALL);

		// don't use post filter radio
		notUseRadio = new Button(container, SWT.RADIO);
		GridData notUseRadioGridData = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 2, 1);
		notUseRadio.setLayoutData(notUseRadioGridData);
		notUseRadio.setText(Messages.FILTER_POST_LIST_NOUSE);
		// Reads this page's own integrant field, not the wizard's, so setIntegrant has to be
		// called before this method runs. Excluding the grid data as well as hiding the radio
		// keeps it from taking up a row.
		if (!integrant) {
			notUseRadioGridData.exclude = true;
			notUseRadio.setVisible(false);
		}

		// The banner image and help ID follow the wizard's integrant flag, a separate value from
		// the page field checked just above.
		if (isIntegrant()) {
			this.setImageDescriptor(ImageEntry
					.createImageDescriptor("GenerateWAPCReport_wizban.png"));
		} else {
			this.setImageDescriptor(ImageEntry
					.createImageDescriptor("ApplyPostFilter_wizban.png"));
		}
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						parent,
						"com.ibm.datatools.dsoe.wapc.ui."
								+ (isIntegrant() ? REPORT_HELP_ID
										: CREATE_HELP_ID));

	}

	/**
	 * Casts without a check, so this page works only inside a PostFilterWizard.
	 */
	private boolean isIntegrant() {
		return ((PostFilterWizard) getWizard()).isIntegrant();
	}

	@Override
	protected void initializeListener() {
		this.createRadio.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				validate();
			}
		});

		this.existingRadio.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				validate();
			}
		});

		// select nothing to apply, then the we have nothing to validate
		this.notUseRadio.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				validateSuccess();
			}
		});

		this.removeButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			// Validation runs after the removal because the list selection, and with it the
			// existing-mode check, has changed.
			public void widgetSelected(SelectionEvent e) {
				removeFilter();
				validate();
			}
		});

		this.removeAllButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				removeAllFilter();
				validate();
			}
		});

		this.name.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		this.name.addFocusListener(new FocusListener() {

			// Focusing the name field switches to create mode. Clearing the list selection and
			// disabling remove keeps remove from acting on an entry that no longer belongs to the
			// chosen mode.
			@Override
			public void focusGained(FocusEvent e) {
				createRadio.setSelection(true);
				existingRadio.setSelection(false);
				notUseRadio.setSelection(false);
				// de-select filter list
				filterList.deselectAll();
				removeButton.setEnabled(false);
				validate();
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});

		this.name.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
			}
		});

		this.filterList.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {

				/*
				 * Select a post-filter. 1. Set "To use existing post-filter"
				 * is true; 2. Set "To create new post-filter" and "not use" to
				 * be false; 3. When filter is selected, enable "remove"; 4. Do
				 * validation.
				 */

				existingRadio.setSelection(true);
				createRadio.setSelection(false);
				notUseRadio.setSelection(false);

				// Remove is enabled only when the list actually reports a selection.
				if (isSelectExistingPostFilter()) {
					removeButton.setEnabled(true);
				}
				validate();

			}
		});

	}

	/**
	 * Starts in create mode and keeps the page incomplete until a validate call reaches
	 * validateSuccess.
	 */
	@Override
	protected void initializeStatus() {
		this.createRadio.setSelection(true);
		this.setPageComplete(false);
	}

	/**
	 * Checks in a fixed order and reports only the first failure: an empty new name, then no list
	 * selection in existing mode, then a new name already used by a post filter. The empty check
	 * comes first, so a blank name never reaches the duplicate lookup. With the not-use radio
	 * selected, no branch matches and the page succeeds.
	 */
	protected void validate() {
		this.cleanStatus();

		if (this.createRadio.getSelection()
				&& this.isTextContentEmpty(this.getNewPostFilterName())) {
			this.setValidateStatus(Messages.FILTER_POST_VALDATE_EMPTY_NAME_XX);
		} else if (this.existingRadio.getSelection()
				&& !isSelectExistingPostFilter()) {
			this.setValidateStatus(Messages.FILTER_POST_VALDATE_NONE_EXIST_XX);
		} else if (this.createRadio.getSelection()
				&& this.newFilterNameInExistingList()) {
			this.setValidateStatus(Messages.FILTER_POST_VALDATE_DEPLICATE_XX);
		} else {
			this.validateSuccess();
		}
	}

	protected boolean newFilterNameInExistingList() {
		return CompUtil.isDuplicatedName(FilterType.POST_FILTER,
				this.getNewPostFilterName());
	}

	protected boolean isSelectExistingPostFilter() {
		String n = this.getSelectedExistingPostFilterName();
		if (n == null) {
			return false;
		}
		return true;
	}

	/**
	 * The list entry is dropped only if the wizard reports that it removed the filter, so a failed
	 * removal leaves the list and the wizard in agreement.
	 */
	private void removeFilter() {
		String name = this.getSelectedExistingPostFilterName();
		if (name == null) {
			return;
		}
		PostFilterWizard parent = (PostFilterWizard) this.getWizard();
		boolean success = parent.removePostFilter(name);
		if (success) {
			this.filterList.remove(name);
		}
	}

	/**
	 * The list is cleared without checking any outcome of the wizard's removal.
	 */
	private void removeAllFilter() {
		PostFilterWizard parent = (PostFilterWizard) this.getWizard();
		parent.removeAllPostFilter();
		this.filterList.removeAll();
	}

	/**
	 * Sets the given list to <code>filterList</code>
	 * 
	 * @param items
	 */
	private void setExistingPostFiltersName(String[] items) {
		if (filterList != null) {
			filterList.setItems(items);
		}
	}

	/**
	 * Sets a default name not found in the given names on create area
	 * 
	 * @param items
	 */
	private void setDefaultName(String[] items) {
		// only inside a PostFilterWizard and when no name is entered yet
		if (!(this.getWizard() instanceof PostFilterWizard)
				|| (name.getText() != null && name.getText().trim().length() > 0)) {
			return;
		}
		// Tries the wizard's filter type string followed by _1, _2 and so on until a name is free,
		// comparing without regard to case. With type X and existing names X_1 and x_2, it settles
		// on X_3.
		int i = 1;
		String prefix = ((PostFilterWizard) this.getWizard()).filterType
				.toString();
		String defViewName = prefix + "_" + i;
		while (isNameExist(defViewName, items)) {
			i++;
			defViewName = prefix + "_" + i;
		}
		name.setText(defViewName);
	}

	/**
	 * Returns false for a null or empty array; otherwise it stops at the first case-insensitive
	 * match.
	 */
	private boolean isNameExist(String name, String[] names) {
		if (names == null || names.length < 1) {
			return false;
		}
		boolean exist = false;
		for (int i = 0; i < names.length; i++) {
			if (name.equalsIgnoreCase(names[i])) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	public void setIntegrant(boolean integrant) {
		this.integrant = integrant;
	}

	public String getNewPostFilterName() {
		return name.getText();
	}

	/**
	 * The list allows only one selection, so the first entry is the only one; the result is null
	 * when nothing is selected.
	 */
	public String getSelectedExistingPostFilterName() {
		String name = null;
		String[] selections = filterList.getSelection();
		if (selections.length >= 1) {
			name = selections[0];
		}
		return name;
	}

	/**
	 * Collects the filters' names and shows them in the list. An empty list disables the existing
	 * radio, the list and remove all, leaving create, or not use, as the only choice. The default
	 * name is set in both cases, giving the type string plus _1 when there are no names.
	 */
	public void setExistingPostFilters(java.util.List<BasePostFilter> list) {
		String[] ss = new String[list.size()];
		int index = 0;
		for (BasePostFilter postFilter : list) {
			ss[index] = postFilter.getName();
			index++;
		}
		if (ss.length > 0) {
			// fill the existing list
			this.setExistingPostFiltersName(ss);
			removeAllButton.setEnabled(true);
		} else {
			// if no post_filter exists, disable the existing button
			this.existingRadio.setEnabled(false);
			this.filterList.setEnabled(false);
			removeAllButton.setEnabled(false);
		}
		this.setDefaultName(ss);
	}

	public boolean isCreate() {
		return this.createRadio.getSelection();
	}

	public boolean isUsingExisting() {
		return this.existingRadio.getSelection();
	}

	/**
	 * True unless the not-use radio is selected, so in create or existing mode this reports true.
	 */
	public boolean isUsingPostFilter() {
		return !this.notUseRadio.getSelection();
	}
}
