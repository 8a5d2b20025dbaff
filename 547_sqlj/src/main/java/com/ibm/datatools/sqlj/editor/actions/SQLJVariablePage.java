package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Page of the SQLJ clause wizard (SQLJExecutionWizard): the connection and execution context instances the
 * clause runs on, and for a query the iterator its rows go to: an instance of an existing iterator class, or of
 * a new iterator declared outside the class or inside it (SQLJAssistWizardOperation's iterator types).
 */
public class SQLJVariablePage extends SQLJAssistAbstractWizardPage {

	private Text connectionContext;
	private Text executionContext;
	private Group iteratorGroup;
	private Button existingIterator;
	private Button newIterator;
	private Button newInnerIterator;
	private Text iteratorClassName;
	private Text iteratorInstance;
	private boolean query = true;

	public SQLJVariablePage() {
		super("variables"); //$NON-NLS-1$
		setTitle(ResourceHandler.SQLJVariable_title);
		setDescription(ResourceHandler.SQLJVariable_description);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayout(new GridLayout());
		Listener validate = e -> validatePage();

		Group contexts = new Group(composite, SWT.NONE);
		contexts.setText(ResourceHandler.SQLJAssist_variables_context_heading);
		contexts.setLayout(new GridLayout(2, false));
		contexts.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		connectionContext = textWithLabel(contexts, ResourceHandler.SQLJAssist_variables_conContextInstance_label);
		executionContext = textWithLabel(contexts, ResourceHandler.SQLJAssist_variables_execContextInstance_label);

		iteratorGroup = new Group(composite, SWT.NONE);
		iteratorGroup.setText(ResourceHandler.SQLJAssist_variables_iterator_heading);
		iteratorGroup.setLayout(new GridLayout(2, false));
		iteratorGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		iteratorInstance = textWithLabel(iteratorGroup, ResourceHandler.SQLJAssist_variables_iterator_label);
		Label heading = new Label(iteratorGroup, SWT.NONE);
		heading.setText(ResourceHandler.SQLJAssist_variables_iterator_heading2);
		GridData span = new GridData();
		span.horizontalSpan = 2;
		heading.setLayoutData(span);
		newIterator = radio(iteratorGroup, ResourceHandler.SQLJAssist_variables_iterator_newIterator);
		newInnerIterator = radio(iteratorGroup, ResourceHandler.SQLJAssist_variables_iterator_newIterator_inner);
		existingIterator = radio(iteratorGroup, ResourceHandler.SQLJAssist_variables_iterator_existing);
		iteratorClassName = textWithLabel(iteratorGroup, ResourceHandler.SQLJAssist_variables_iterator_name_label);
		newInnerIterator.setSelection(true);

		for (Text text : new Text[] { connectionContext, executionContext, iteratorInstance, iteratorClassName })
			text.addListener(SWT.Modify, validate);
		for (Button button : new Button[] { newIterator, newInnerIterator, existingIterator })
			button.addListener(SWT.Selection, validate);
		setControl(composite);
		validatePage();
	}

	private static Text textWithLabel(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}

	private static Button radio(Composite parent, String label) {
		Button button = new Button(parent, SWT.RADIO);
		button.setText(label);
		GridData span = new GridData();
		span.horizontalSpan = 2;
		button.setLayoutData(span);
		return button;
	}

	/**
	 * A query's rows go to an iterator; another statement's clause has none.
	 */
	public void setVisible(boolean visible) {
		if (visible && getWizard() instanceof SQLJExecutionWizard)
			setQuery(((SQLJExecutionWizard) getWizard()).getSQL() instanceof QuerySelectStatement);
		super.setVisible(visible);
	}

	/**
	 * Whether the statement of the clause is a query (only a query's rows go to an iterator).
	 */
	public void setQuery(boolean query) {
		this.query = query;
		if (iteratorGroup != null) {
			for (org.eclipse.swt.widgets.Control control : iteratorGroup.getChildren())
				control.setEnabled(query);
			validatePage();
		}
	}

	/**
	 * @return the iterator to generate: SQLSTMT_NOITERATOR (not a query), SQLSTMT_EXISTINGITERATOR,
	 *         SQLSTMT_EXTERNALITERATOR (a new iterator outside the class) or SQLSTMT_INNERITERATOR
	 */
	public int getIteratorTypeToGenerate() {
		if (!query)
			return SQLJAssistWizardOperation.SQLSTMT_NOITERATOR;
		if (existingIterator.getSelection())
			return SQLJAssistWizardOperation.SQLSTMT_EXISTINGITERATOR;
		if (newIterator.getSelection())
			return SQLJAssistWizardOperation.SQLSTMT_EXTERNALITERATOR;
		return SQLJAssistWizardOperation.SQLSTMT_INNERITERATOR;
	}

	/** @return the iterator class of an existing iterator */
	public String getIteratorClassName() {
		return iteratorClassName.getText().trim();
	}

	/** @return the name of the iterator instance the rows go to */
	public String getIteratorInstance() {
		return iteratorInstance.getText().trim();
	}

	/**
	 * @return the context part of the clause ([connection context, execution context], with the ones given),
	 *         or an empty string for the default context
	 */
	public String getContextPart() {
		String connection = connectionContext.getText().trim();
		String execution = executionContext.getText().trim();
		if (connection.length() == 0 && execution.length() == 0)
			return ""; //$NON-NLS-1$
		if (execution.length() == 0)
			return "[" + connection + "] "; //$NON-NLS-1$ //$NON-NLS-2$
		if (connection.length() == 0)
			return "[" + execution + "] "; //$NON-NLS-1$ //$NON-NLS-2$
		return "[" + connection + ", " + execution + "] "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	protected void validatePage() {
		String message = null;
		for (Text text : new Text[] { connectionContext, executionContext }) {
			if (message == null && text.getText().trim().length() > 0)
				message = validateIdentifier(text.getText().trim());
		}
		if (message == null && query) {
			if (getIteratorInstance().length() == 0)
				message = ResourceHandler.SQLJAssist_error_EnterInstanceName;
			else
				message = validateIdentifier(getIteratorInstance());
			if (message == null && existingIterator.getSelection()) {
				if (getIteratorClassName().length() == 0)
					message = ResourceHandler.SQLJAssist_error_EnterIteratorClassNameName;
				else {
					// a class name, qualified or not: identifiers separated by dots
					for (String segment : getIteratorClassName().split("\\.", -1)) { //$NON-NLS-1$
						if (message == null)
							message = validateIdentifier(segment);
					}
				}
			}
		}
		iteratorClassName.setEnabled(query && existingIterator.getSelection());
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	private static String validateIdentifier(String name) {
		IStatus status = JavaConventions.validateIdentifier(name, JavaCore.VERSION_1_8, JavaCore.VERSION_1_8);
		return status.getSeverity() == IStatus.ERROR ? NLS.bind(ResourceHandler.SQLJAssist_error_InvalidTypeName, status.getMessage()) : null;
	}
}
