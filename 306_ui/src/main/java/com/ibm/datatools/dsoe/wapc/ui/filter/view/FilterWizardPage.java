package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.NumberOperator;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.StringOperator;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.TimeOperator;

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

	/** the number operators in the order of the runtime page's RUNTIME_FILTER_OPERATOR combos */
	private static final NumberOperator[] NUMBER_OPERATORS = { NumberOperator.GT, NumberOperator.GE,
			NumberOperator.LT, NumberOperator.LE };

	/** the operator combos of the package name and owner (getStringOperator) */
	protected static final String[] PACKAGE_FILTER_TYPE = { "=", "LIKE", "IN", "<>" };

	protected static final String[] OWNER_FILTER_TYPE = PACKAGE_FILTER_TYPE;

	private static final StringOperator[] STRING_OPERATORS = { StringOperator.EQUAL, StringOperator.LIKE,
			StringOperator.IN, StringOperator.NOT_EQUAL };

	/** the operator combos of the one-letter VALID and OPERATIVE columns (getStringOperator2) */
	protected static final String[] VALID_FILTER_TYPE = { "=", "IN", "<>" };

	protected static final String[] OPERATIVE_FILTER_TYPE = VALID_FILTER_TYPE;

	private static final StringOperator[] STRING_OPERATORS2 = { StringOperator.EQUAL, StringOperator.IN,
			StringOperator.NOT_EQUAL };

	/** the operator combo of the collection both sides share (getStringOperator3) */
	protected static final String[] COLLECTION_FILTER_TYPE = { "=", "LIKE" };

	private static final StringOperator[] STRING_OPERATORS3 = { StringOperator.EQUAL, StringOperator.LIKE };

	/** the operator combos of a bind time: before, after, or at the chosen time (getTimeOperator) */
	protected static final String[] BIND_TIME_TYPE = { "<", ">", "=" };

	private static final TimeOperator[] TIME_OPERATORS = { TimeOperator.BEFORE, TimeOperator.AFTER,
			TimeOperator.SELECTED };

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
		return operatorAt(NUMBER_OPERATORS, index);
	}

	protected int getNumberOperatorIndex(NumberOperator operator) {
		return indexOf(NUMBER_OPERATORS, operator);
	}

	protected StringOperator getStringOperator(int index) {
		return operatorAt(STRING_OPERATORS, index);
	}

	protected int getStringOperatorIndex(StringOperator operator) {
		return indexOf(STRING_OPERATORS, operator);
	}

	protected StringOperator getStringOperator2(int index) {
		return operatorAt(STRING_OPERATORS2, index);
	}

	protected int getStringOperatorIndex2(StringOperator operator) {
		return indexOf(STRING_OPERATORS2, operator);
	}

	protected StringOperator getStringOperator3(int index) {
		return operatorAt(STRING_OPERATORS3, index);
	}

	protected int getStringOperatorIndex3(StringOperator operator) {
		return indexOf(STRING_OPERATORS3, operator);
	}

	protected TimeOperator getTimeOperator(int index) {
		return operatorAt(TIME_OPERATORS, index);
	}

	protected int getTimeOperatorIndex(TimeOperator operator) {
		return indexOf(TIME_OPERATORS, operator);
	}

	/** the operator at the combo index; the first one (as the combo first shows it) when none is selected */
	private static <T> T operatorAt(T[] operators, int index) {
		return index < 0 || index >= operators.length ? operators[0] : operators[index];
	}

	/** the operator's place in the combo; the first one when the combo does not offer it */
	private static int indexOf(Object[] operators, Object operator) {
		for (int i = 0; i < operators.length; i++) {
			if (operators[i] == operator) {
				return i;
			}
		}
		return 0;
	}

	/** a text field that fills its row, at least the given width */
	protected GridData getTextGridData(int minimumWidth) {
		GridData data = getDefaultTextGridData();
		data.minimumWidth = minimumWidth;
		data.widthHint = minimumWidth;
		return data;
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
