/*
 * Dialog that creates a join sequence operator placed relative to a selected graph node. The user
 * picks the left, right or root position and fills in the operator page supplied by the context's
 * UI adaptor. open() builds the widgets, then initDialog initializes the page without a query
 * block or operator node. checkStatus then sets which positions are allowed from the node's
 * existing children. OK stores the chosen ALIGNMENT and the page's populated properties and clears
 * isCanceled; callers read getAlignment and getResult afterwards.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IOperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CustomizedJoinSequenceOperatorSelectionDialog extends BaseDialog {

	/**
	 * Node the new operator is placed against; null allows only the root position.
	 */
	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode model = null;
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = null;

	private HintCustomizationPanel.UIContext context = null;

	private Button okButton = null;

	private Button leftRadioButton = null;
	private Button rightRadioButton = null;
	private Button rootRadioButton = null;

	/**
	 * Stays true unless OK is pressed, so any other way of closing counts as a cancel.
	 */
	private boolean isCanceled = true;

	private IOperatorConfigurationPage page = null;
	/**
	 * Hides BaseDialog's result field; the covariant getResult returns this one.
	 */
	private IPropertyContainer result = null;
	/**
	 * Stays null unless OK is pressed.
	 */
	private ALIGNMENT alignment = null;

	public boolean isCanceled() {
		return isCanceled;
	}

	
	private void collectUserInput()
	{
		// Maps the selected radio button to an ALIGNMENT, with ROOT as the fallback when neither
		// left nor right is selected.
		if (leftRadioButton.getSelection()) {
			alignment = ALIGNMENT.LEFT;
		} else if (rightRadioButton.getSelection()) {
			alignment = ALIGNMENT.RIGHT;
		} else {
			alignment = ALIGNMENT.ROOT;
		}
		// page is non-null here because checkStatus disables OK whenever page is null.
		result = page.getPoputedModel();
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// Custom id 10001 bypasses Dialog.buttonPressed's OK handling, so this listener must both
		// collect the input and close.
		okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);

		okButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				isCanceled = false;
				collectUserInput();
				close();

			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
		Button cancealButton = createButton(parent, 10002,
				Messages.CANCEL_LABEL, false);
		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
	}

	/**
	 * Typesafe enum of the three placement choices. Instances can be compared by identity, because
	 * the constructor is private and only these constants exist.
	 */
	public static final class ALIGNMENT {
		private String alignment = "";

		private ALIGNMENT(String alignment) {
			this.alignment = alignment;
		}

		public String toString() {
			return alignment;
		}

		public static final ALIGNMENT LEFT = new ALIGNMENT("LEFT");
		public static final ALIGNMENT RIGHT = new ALIGNMENT("RIGHT");
		public static final ALIGNMENT ROOT = new ALIGNMENT("ROOT");

	}
	
	
	
	public IPropertyContainer getResult() {
		return result;
	}

	public ALIGNMENT getAlignment() {
		return alignment;
	}

	public CustomizedJoinSequenceOperatorSelectionDialog(
			AbstractCustomizaedJoinSequenceTreeStyleGraphNode model,
			CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel) {
		super(Messages.CUSTOMIZED_JOIN_SEQUENCE_OPERATOR_SELECTION_DIALOG_TITLE);
		this.model = model;
		this.parentModel = parentModel;

		// parentModel, its context and the context's UI adaptor are dereferenced without checks,
		// so all three must be non-null. page itself may still come back null.
		context = this.parentModel.getContext();

		page = context.getUiAdaptor().getOperatorConfigurationPage();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		if (shell != null) {
			shell.setImage(UIPluginImages.IMG_OPERATOR);
		}
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		GridData gd = new GridData(GridData.BEGINNING);

		Label label = new Label(container, SWT.FLAT);

		label
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_POSITION_LABEL);
		label.setLayoutData(gd);

		leftRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);

		leftRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_LEFT_SIDE_POSITION_LABEL);
		leftRadioButton
				.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_LEFT_SIDE_POSITION_LABEL);

		// Each control gets its own GridData, because SWT layout data must not be shared between
		// controls.
		gd = new GridData(GridData.BEGINNING);
		leftRadioButton.setLayoutData(gd);

		rightRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);
		rightRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_RIGHT_SIDE_POSITION_LABEL);
		rightRadioButton
				.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_RIGHT_SIDE_POSITION_LABEL);

		gd = new GridData(GridData.BEGINNING);
		rightRadioButton.setLayoutData(gd);
		
		rootRadioButton = new Button(container, SWT.FLAT | SWT.RADIO);
		rootRadioButton
				.setText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_ROOT_LABEL);
		rootRadioButton
				.setToolTipText(Messages.CUSTOMIZED_JOIN_SEQUENCE_TABLE_REFERENCE_SELECTION_DIALOG_ROOT_LABEL);

		gd = new GridData(GridData.BEGINNING);
		rootRadioButton.setLayoutData(gd);

		if (page != null) {
			Control control = page.createControl(container, SWT.FLAT);
			gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			// Sizes the page area at 500 by 400 pixels and lets it fill the remaining space below
			// the radio buttons.
			gd.widthHint = 500;
			gd.heightHint = 400;
			control.setLayoutData(gd);
		}

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.dsoe.vph.common.ui.vph_crt_opr");

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
				container);

		return container;
	}

	/**
	 * Sets which positions are offered from the node's children, then gates OK on the page's
	 * problem list. Radio selection is set on each button explicitly because SWT's setSelection on
	 * a radio button does not clear its siblings. Example: a node with a right child but no left
	 * child gets left enabled and selected, right disabled, and root enabled but unselected.
	 */
	private void checkStatus() {
		
		if(model==null)
		{
			rootRadioButton.setEnabled(true);
			rootRadioButton.setSelection(true);
			leftRadioButton.setEnabled(false);
			rightRadioButton.setEnabled(false);
		}
		else
		{
			// Both children occupied: only root remains, so it is selected and both sides are
			// disabled.
			if (model.getRealModel().getLeft() != null
					&& model.getRealModel().getRight() != null) {
				rootRadioButton.setEnabled(true);
				rootRadioButton.setSelection(true);
				leftRadioButton.setEnabled(false);
				rightRadioButton.setEnabled(false);
			} else if (model.getRealModel().getLeft() == null
					&& model.getRealModel().getRight() != null) {
				leftRadioButton.setEnabled(true);
				rightRadioButton.setEnabled(false);
				leftRadioButton.setSelection(true);
				rightRadioButton.setSelection(false);
				rootRadioButton.setEnabled(true);
				rootRadioButton.setSelection(false);
			} else if (model.getRealModel().getLeft() != null
					&& model.getRealModel().getRight() == null) {
				leftRadioButton.setEnabled(false);
				rightRadioButton.setEnabled(true);
				leftRadioButton.setSelection(false);
				rightRadioButton.setSelection(true);
				rootRadioButton.setEnabled(true);
				rootRadioButton.setSelection(false);
			} else if (model.getRealModel().getLeft() == null
					&& model.getRealModel().getRight() == null) {
				leftRadioButton.setEnabled(true);
				rightRadioButton.setEnabled(true);
				leftRadioButton.setSelection(true);
				rightRadioButton.setSelection(false);
				rootRadioButton.setEnabled(true);
				rootRadioButton.setSelection(false);
			}
		}
		
		// OK is enabled only for a non-null, empty problem list; a null page or a null list
		// disables it.
		if (page != null) {
			IProblems problems = page.getProblems();
			if (problems != null && problems.size() <= 0) {
				if(okButton!=null&&!okButton.isDisposed())
				{
					okButton.setEnabled(true);
				}
			} else {				
				if(okButton!=null&&!okButton.isDisposed())
				{
					okButton.setEnabled(false);
				}
			}
		}
		else
		{
			if(okButton!=null&&!okButton.isDisposed())
			{
				okButton.setEnabled(false);
			}
		}
	}

	protected boolean initDialog() {

		// Without an adaptor the page cannot be initialized. Returning false makes open() return
		// CANCEL without showing the dialog.
		if (context.getAdaptor() == null) {
			checkStatus();
			return false;
		}

		if (page != null) {
			// Passes null for the query block number and the operator node, unlike the
			// configuration dialog, so the page starts without an existing node.
			page.initializePage(context.getAdaptor(), context
					.getHintCustomizationModel(), context.getVphInfo(), null,
					null);
			checkStatus();
		}
		
		// Runs whether or not page exists, so the radio buttons and the OK state are set even
		// without a page. The dialog then still opens, with OK disabled.
		checkStatus();
		return true;

	}

}
