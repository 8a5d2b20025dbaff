package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.NumberOperator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Base of the pre and post filter wizard pages: builds the page from its part, its listeners and
 * its first status, reports a failed check as the page's error (the page is then incomplete), and
 * maps the operator combos to the filter model's operators.
 */
public abstract class FilterWizardPage extends OSCWizardPage implements IFilterWizardPage {

	/** the texts of the number operator combos, in the order of getNumberOperator */
	protected static final String[] NUMBER_OPERATOR = { ">", ">=", "<", "<=" };

	private static final NumberOperator[] NUMBER_OPERATORS = { NumberOperator.GT, NumberOperator.GE,
			NumberOperator.LT, NumberOperator.LE };

	protected Composite topComposite;

	protected FilterWizardPage(String pageName) {
		super(pageName, null, null);
	}

	public void createControl(Composite parent) {
		topComposite = new Composite(parent, SWT.NONE);
		topComposite.setLayout(new GridLayout());
		topComposite.setLayoutData(GUIUtil.createGrabBoth());
		createWizardPagePart(topComposite);
		initializeListener();
		initializeStatus();
		setControl(topComposite);
		Dialog.applyDialogFont(topComposite);
	}

	protected abstract void createWizardPagePart(Composite parent);

	protected void initializeListener() {
	}

	protected void initializeStatus() {
	}

	/** shows the message as the page's error; the page cannot finish until a check succeeds */
	protected void setValidateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(false);
	}

	protected void validateSuccess() {
		setErrorMessage(null);
		setPageComplete(true);
	}

	protected void cleanStatus() {
		setErrorMessage(null);
	}

	protected boolean isTextContentEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	protected GridData getDefaultTextGridData() {
		return new GridData(SWT.FILL, SWT.CENTER, true, false);
	}

	protected GridData getDefaultLabelGridData() {
		return new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
	}

	protected Group createDefaultGroup(Composite parent, String text) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		return group;
	}

	protected void fillCombo(Combo combo, String[] items) {
		combo.setItems(items);
		if (items.length > 0) {
			combo.select(0);
		}
	}

	/** the operator of the combo index (">", ">=", "<", "<="); none selected reads as ">" */
	protected NumberOperator getNumberOperator(int index) {
		if (index < 0 || index >= NUMBER_OPERATORS.length) {
			return NumberOperator.GT;
		}
		return NUMBER_OPERATORS[index];
	}

	protected int getNumberOperatorIndex(NumberOperator operator) {
		for (int i = 0; i < NUMBER_OPERATORS.length; i++) {
			if (NUMBER_OPERATORS[i] == operator) {
				return i;
			}
		}
		return 0;
	}

	public void cleanData() {
	}

	public void fillData(BasePostFilter model) {
	}

	public void setEnabled(boolean enable) {
		Control control = getControl();
		if (control != null && !control.isDisposed()) {
			control.setEnabled(enable);
		}
	}

	public boolean[] getColumnCheckStatus(int column) {
		return new boolean[0];
	}
}
