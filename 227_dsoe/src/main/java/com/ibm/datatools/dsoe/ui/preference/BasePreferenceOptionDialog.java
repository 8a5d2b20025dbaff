package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * This base class can be extended to create a dialog providing user interface for for setting
 * preference options
 * 
 * <p>
 */

public abstract class BasePreferenceOptionDialog extends TitleAreaDialog {

	private boolean isValid = true;

	protected Button restoreButton;

	protected Button saveDefaultButton;

	protected Button okButton;

	protected Button cancelButton;

	private IPreferenceProvider provider;

	private String grpName;

	protected Button prompt;

	protected Button scope;

	protected Button projlevel;

	protected Button stmGrp;
	
	protected Button hideRecommendations;

	protected Button prompt_apa;

	protected Button scope_apa;

	protected Button projlevel_apa;

	protected Button stmGrp_apa;
	
	protected ScrolledComposite sc;
	
	protected Button hideRecommendations_apa;

	/**
	 * Standard constructor passing on parentShell
	 * 
	 * @param parentShell
	 */
	public BasePreferenceOptionDialog(Shell parentShell, IPreferenceProvider provider) {
		super(parentShell);
		// The dialog is application-modal and resizable, and follows the default orientation.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE | getDefaultOrientation());
		// The provider must also be an IStatementGroup, or this cast throws. grpName is set only
		// when the group has a parent; otherwise it stays null and the title shows no group name.
		IStatementGroup stmtGroup = (IStatementGroup) provider;
		if (stmtGroup.getParent() != null)
			this.grpName = stmtGroup.getName();
		this.provider = provider;

	}

	/**
	 * Create the contents for this dialog.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		final FormToolkit toolkit = new FormToolkit(area.getDisplay());
		area.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.setBackground(parent.getBackground());
		toolkit.paintBordersFor(area);
		ScrolledForm scrolledForm = toolkit.createScrolledForm(area);
		GridLayout gl = new GridLayout();
		scrolledForm.setLayout(gl);
		scrolledForm.setExpandHorizontal(true);
		scrolledForm.setExpandVertical(true);
		GridData gridData = new GridData(GridData.FILL_BOTH
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		scrolledForm.setLayoutData(gridData);
		
		Composite body = scrolledForm.getBody();
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		body.setLayout(gridLayout);
		
		toolkit.paintBordersFor(body);
		// Subclass controls go into the scrolled form's body, so they scroll when the dialog is
		// smaller than its content.
		createOptionArea(body);
		scrolledForm.setContent(body);
		// The minimum size is computed after the options are created, so the scroll bars reflect
		// the full content.
		scrolledForm.setMinSize(scrolledForm.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return area;

	}

	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org
	 * .eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create Restore button:
		((GridLayout) parent.getLayout()).numColumns++;
		// The button bar lays its buttons out in one row, so each button added through GUIUtil
		// needs one more column first.
		restoreButton = GUIUtil.createButton(parent, PrefResource.getText("PARAMETER_DLG_RESTORE"),
				PrefResource.getText("PARAMETER_DLG_RESTORE_TOOLTIP"));

		restoreButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				restore();
			}
		});

		// create Save button:
		((GridLayout) parent.getLayout()).numColumns++;
		saveDefaultButton = GUIUtil.createButton(parent, PrefResource.getText("PARAMETER_DLG_APPLY"),
				PrefResource.getText("PARAMETER_DLG_SAVE_TOOLTIP"));

		saveDefaultButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// apply must run before save so the updated values are the ones written.
				apply();
				save();
			}
		});

		// Create ok and cancel buttons
		okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, false);
		okButton.setToolTipText(PrefResource.getText("PARAMETER_DLG_OK_TOOLTIP"));
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false)
				.setToolTipText(PrefResource.getText("PARAMETER_DLG_CANCEL_TOOLTIP"));

		// it is only enabled when it is valid:
		okButton = this.getButton(OK);

	}

	public IPreferenceProvider getProvider() {
		return this.provider;
	}

	public void setProvider(IPreferenceProvider provider) {
		this.provider = provider;
	}

	/**
	 * Place holder method for sub-classes to add their custom options
	 * <p>
	 * 
	 * @param parent
	 */
	abstract public void createOptionArea(Composite parent);

	abstract public void init();

	/**
	 * Place holder method for sub-classes to perform update if some options need dependency
	 * consistency
	 */
	abstract public void restore();

	/**
	 * 
	 * Place holder method for sub-classes to perform update if some options need dependency
	 * consistency
	 * 
	 */
	abstract public void apply();

	/**
	 * Place holder method for sub-classes to perform save
	 */
	abstract public void save();

	/**
	 * Values are applied and saved before the dialog closes.
	 */
	protected void okPressed() {
		apply();
		save();
		super.okPressed();
	}
	
	

	/**
	 * This method will be called when for example the text field is changes and if for example the
	 * needed values are entered or just after the dialog is constructed to check if something is
	 * done.
	 * 
	 * @return {@link #saveDefaultButton} is enabled if all the data is valid, otherwise it is
	 *         disabled.
	 */
	public boolean isValid() {
		return isValid;
	}

	/**
	 * this method is called whenever a component has detected: 1.) all the data is correct,and
	 * 2.)the data is changed by the user
	 * 
	 * @param valid
	 */
	public void setValid(boolean valid) {
		// determine old and new values
		boolean oldValue = isValid;
		isValid = valid;

		// The buttons are refreshed on every call, whether or not the value changed.
		if (oldValue != isValid) {
			updateApplyButton();
		} else {
			updateApplyButton();
		}
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PrefResource.getText("PREFERENCE_QUERY_GROUP_SUFFIX") + (grpName != null ? " " + grpName : ""));

		int pixel[] = GUIUtil.getSystemResolution();

		// The shell is moved to half the resolution minus its current position. For example, pixel
		// = {1920, 1080} with the shell at (100, 50) gives (860, 490).
		shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
	}

	/**
	 * Update the apply button
	 */
	protected void updateApplyButton() {
		// The buttons exist only after createButtonsForButtonBar. A setValid call made earlier
		// only stores the flag.
		if (saveDefaultButton != null) {
			saveDefaultButton.setEnabled(isValid());
		}
		if (okButton != null) {
			okButton.setEnabled(isValid());
		}
	}

}
