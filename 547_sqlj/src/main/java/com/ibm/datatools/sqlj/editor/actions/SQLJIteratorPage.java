/*
 * Builds a wizard page on which the user defines an SQLJ iterator declaration: its name, access
 * modifiers, implemented interfaces, with-options and column declarations. The page then turns
 * those choices into a "#sql ... iterator" clause. createControl lays out the widgets through four
 * builder methods, then attaches one shared listener that re-runs validatePage on text edits and
 * button selections. When an SQL statement is available, setVisible fills the positioned and named
 * column lists from the statement's select columns, using the connection that getConnectionInfo
 * finds; otherwise the user types the column declarations. getIteratorClause reads widget state
 * directly, so it needs createControl to have run first.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.wizard.ISQLJWizard;
import com.ibm.datatools.sqlj.wizard.WizardUtilities;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.datatools.sqlwizard.utils.FieldInfo;
import com.ibm.datatools.sqlwizard.utils.SQLModelHelper;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SQLJIteratorPage extends SQLJAssistAbstractWizardPage {

	/**
	 * Fixed at construction, this flag chooses which column controls exist. With SQL,
	 * positionedIteratorButton, positionedCols, namedIteratorButton, namedCols and colsButton are
	 * created and cols stays null. Without SQL it is the reverse, so code touching these fields
	 * must follow the same mode.
	 */
	protected boolean sqlAvailable = false; // sql selected for iterator, true if there is one

	protected Text iteratorName;
	protected Button publicButton;
	protected Button protectedButton;
	protected Button privateButton;
	protected Button defaultButton;
	protected Button staticButton;
	protected Button forUpdateButton;
	protected Button scrollableButton;
	protected Text userInterface; // comma-separated interfaces to implement
	protected Button trueHoldabilityButton;
	protected Button falseHoldabilityButton;
	protected Button defaultHoldabilityButton; // default
	protected Label sensitivityLabel; //  only valid if scrollable
	protected Button sensitiveButton;
	protected Button insensitiveButton;
	protected Button defaultSensitiveButton;
	protected Label dynamicLabel; // only valid if sensitive
	protected Button trueDynamicButton;
	protected Button falseDynamicButton;
	protected Button defaultDynamicButton;
	protected Label updateColLabel; //   'a, b, c'/ sql columns only valid if forupdate
	protected Text updateCols;
	protected Button colsButton; // only if sql selected
	protected Button positionedIteratorButton; // true if positioned iterator, only supported if sql
	protected Text positionedCols;
	protected Button namedIteratorButton; // only supported if sql
	protected Text namedCols;
	protected Text cols; // only if no sql
	protected String iteratorNameMsg = null;
	protected String userInterfaceMsg = null;
	/**
	 * Update-column names picked in the columns dialog; null until the dialog first returns a
	 * result, and pruned by getSelectedCols each time the page is shown.
	 */
	protected String[] selectedCols;
	/**
	 * When false, isPageComplete reports true regardless of validation, so this page cannot hold
	 * back the wizard.
	 */
	private boolean pageIncluded = true;
	
	public SQLJIteratorPage(boolean sqlAvailable) {
		// "iterator" is the page name the wizard uses to identify this page.
		super("iterator"); //$NON-NLS-1$
		setTitle(ResourceHandler.SQLJIterator_title);
		setDescription(ResourceHandler.SQLJIterator_description);
		this.sqlAvailable = sqlAvailable;
	}
	
	
	/**
	 * The builders must all run before the listeners are attached below, because the listener
	 * block references fields that only the builders assign, such as userInterface, the
	 * holdability radios and cols.
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.sqlj.sqljassist_iterator"); //$NON-NLS-1$
		
		// iterator name
		Label nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setText(ResourceHandler.SQLJAssist_name_label);
		iteratorName = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		iteratorName.setLayoutData(gd);
		
		// modifiers
		Label modifierLabel = new Label(composite, SWT.NONE);
		modifierLabel.setText(ResourceHandler.SQLJAssist_modifiers_label);
		createModifierControls(composite);
		
		Label separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		separator.setLayoutData(gd);
		
		// implements
		Label implementsLabel = new Label(composite, SWT.NONE);
		implementsLabel.setText(ResourceHandler.SQLJAssist_implements_label);
		createImplementsControls(composite);

		// separator
		separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		separator.setLayoutData(gd);
		
		// with
		Label withLabel = new Label(composite, SWT.NONE);
		withLabel.setText(ResourceHandler.SQLJAssist_with_label);
		createWithControls(composite);

		
		// separator
		separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		separator.setLayoutData(gd);
		
		// column definitions
		Label colsLabel = new Label(composite, SWT.NONE);
		colsLabel.setText(ResourceHandler.SQLJAssist_columnDeclarations_label);
		createColsControls(composite);
		
		// listener for changes to input
		Listener changeListener = new Listener() {
			public void handleEvent(Event e) {
				if (e.widget instanceof Button) {
					if (((Button)e.widget).getSelection()) {
						validatePage();
					}
				} else {
					validatePage();
				}
			}			
		};
		
		
		iteratorName.addListener(SWT.Modify, changeListener);
		protectedButton.addListener(SWT.Selection, changeListener);
		privateButton.addListener(SWT.Selection, changeListener);
		publicButton.addListener(SWT.Selection, changeListener);
		defaultButton.addListener(SWT.Selection, changeListener);
		scrollableButton.addListener(SWT.Selection, changeListener);
		userInterface.addListener(SWT.Modify, changeListener);
		trueHoldabilityButton.addListener(SWT.Selection, changeListener);
		falseHoldabilityButton.addListener(SWT.Selection, changeListener);
		defaultHoldabilityButton.addListener(SWT.Selection, changeListener);
		sensitiveButton.addListener(SWT.Selection, changeListener);
		insensitiveButton.addListener(SWT.Selection, changeListener);
		defaultButton.addListener(SWT.Selection, changeListener);
		trueDynamicButton.addListener(SWT.Selection, changeListener);
		falseDynamicButton.addListener(SWT.Selection, changeListener);
		defaultDynamicButton.addListener(SWT.Selection, changeListener);
		// Only the column control that exists in the current mode gets the listener: the
		// positioned radio with SQL, the free-text cols field without.
		if (sqlAvailable) {		
			positionedIteratorButton.addListener(SWT.Selection, changeListener);
		} else {
			cols.addListener(SWT.Modify, changeListener);
		}
				
		// The page starts incomplete even though nothing has been typed yet; an empty name only
		// becomes an error message after the first validation.
		setPageComplete(false);
		setControl(composite);
	}
	

	
	/**
	 * The four radios share one composite, which makes them a single exclusive group; the static
	 * check box is independent and wraps to the second row of the four-column grid.
	 */
	protected void createModifierControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);
				
		publicButton = new Button(composite, SWT.RADIO);
		publicButton.setText(ResourceHandler.SQLJAssist_modifiers_public);
		
		protectedButton = new Button(composite, SWT.RADIO);
		protectedButton.setText(ResourceHandler.SQLJAssist_modifiers_protected);
		
		privateButton = new Button(composite, SWT.RADIO);
		privateButton.setText(ResourceHandler.SQLJAssist_modifiers_private);
		
		defaultButton = new Button(composite, SWT.RADIO);
		defaultButton.setText(ResourceHandler.SQLJAssist_modifiers_default);
		
		staticButton = new Button(composite, SWT.CHECK);
		staticButton.setText(ResourceHandler.SQLJAssist_modifiers_static);
		
		// initialize controls to most likely values
		defaultButton.setSelection(true);
	}

	
	/**
	 * The implements row holds the two runtime-interface check boxes and the free-text interface
	 * field; their listeners also switch on or off controls that createWithControls builds later.
	 */
	protected void createImplementsControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		forUpdateButton = new Button(composite, SWT.CHECK);
		forUpdateButton.setText("sqlj.runtime.ForUp&date"); //$NON-NLS-1$
		scrollableButton = new Button(composite, SWT.CHECK);
		scrollableButton.setText("sqlj.runtime.S&crollable"); //$NON-NLS-1$
		
		/**
		 * Update cols controls
		 */
		SelectionAdapter forUpdateListener = new SelectionAdapter() {
			// Update-column controls follow the ForUpdate check box. colsButton is null when no
			// SQL is available, hence the guard; validation runs only when the box becomes
			// checked.
			public void widgetSelected(SelectionEvent e) {
				// set enablement of update cols
				updateCols.setEnabled(SQLJIteratorPage.this.forUpdateButton.getSelection());
				updateColLabel.setEnabled(SQLJIteratorPage.this.forUpdateButton.getSelection());
				if (colsButton != null) {
					colsButton.setEnabled(SQLJIteratorPage.this.forUpdateButton.getSelection());
				}
				
				if (SQLJIteratorPage.this.forUpdateButton.getSelection()){
					validatePage();
				}
			}
		};
		forUpdateButton.addSelectionListener(forUpdateListener);
		
		/**
		 * Scrollable/sensitivity/Dynamic controls
		 */
		SelectionAdapter scrollableListener = new SelectionAdapter() {
			// The sensitivity row follows the Scrollable check box. The listener only reads those
			// fields when an event arrives, after createControl has built them.
			public void widgetSelected(SelectionEvent e) {
				// set enablement of sensitivity controls
				boolean selection = SQLJIteratorPage.this.scrollableButton.getSelection();
				sensitivityLabel.setEnabled(selection);
				sensitiveButton.setEnabled(selection);
				insensitiveButton.setEnabled(selection);
				defaultSensitiveButton.setEnabled(selection);
				
				// Dynamic controls change only when unchecking, which disables them, or when
				// checking while Sensitive is already selected, which enables them. For example,
				// checking Scrollable with the default sensitivity still selected leaves the
				// dynamic row disabled until Sensitive is picked.
				if (((selection) && (sensitiveButton.getSelection())) ||
					(!selection)) {
					// set enablement of dynamic controls
					dynamicLabel.setEnabled(selection);
					trueDynamicButton.setEnabled(selection);
					falseDynamicButton.setEnabled(selection);
					defaultDynamicButton.setEnabled(selection);
				}
				
			}
		};
		scrollableButton.addSelectionListener(scrollableListener);
		// user interface to implement
		Label userInterfaceLabel = new Label(composite, SWT.NONE);
		userInterfaceLabel.setText(ResourceHandler.SQLJAssist_userInterface_label);
		// Comma-separated list of interface names; validatePage splits it on commas, and
		// getIteratorClause appends it trimmed after the runtime interfaces.
		userInterface = new Text(composite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		userInterface.setLayoutData(gd);
	}

	
	/**
	 * Three-column grid where each option row is a label followed by a nested composite spanning
	 * the other two columns. Each radio set therefore lives in its own composite and forms its own
	 * exclusive group.
	 */
	protected void createWithControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		
		// holdability
		Label staticLabel = new Label(composite, SWT.NONE);
		staticLabel.setText(ResourceHandler.SQLJAssist_holdability_label);
		
		Composite holdabiltyComposite = new Composite(composite, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		holdabiltyComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 3;
		holdabiltyComposite.setLayout(layout);
		
		// Of the three holdability radios, only the true and false choices emit a holdability
		// option; the default choice adds nothing to the clause.
		trueHoldabilityButton = new Button(holdabiltyComposite, SWT.RADIO);
		trueHoldabilityButton.setText(ResourceHandler.SQLJAssist_holdability_true_value);
		falseHoldabilityButton = new Button(holdabiltyComposite, SWT.RADIO);
		falseHoldabilityButton.setText(ResourceHandler.SQLJAssist_holdability_false_value);
		defaultHoldabilityButton = new Button(holdabiltyComposite, SWT.RADIO);
		defaultHoldabilityButton.setText(ResourceHandler.SQLJAssist_holdability_default_value);
		// initialize control with most likely choice
		defaultHoldabilityButton.setSelection(true);
		
		// sensitivity (disabled unless scrollable)
		sensitivityLabel = new Label(composite, SWT.NONE);
		sensitivityLabel.setText(ResourceHandler.SQLJAssist_sensitivity_label);
		
		Composite sensitiveComposite = new Composite(composite, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		sensitiveComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 3;
		sensitiveComposite.setLayout(layout);
		
		sensitiveButton = new Button(sensitiveComposite, SWT.RADIO);
		sensitiveButton.setText(ResourceHandler.SQLJAssist_sensitive_value);
		insensitiveButton = new Button(sensitiveComposite, SWT.RADIO);
		insensitiveButton.setText(ResourceHandler.SQLJAssist_insensitive_value);
		defaultSensitiveButton = new Button(sensitiveComposite, SWT.RADIO);
		defaultSensitiveButton.setText(ResourceHandler.SQLJAssist_sensitivity_default_value);

		// initialize control with most likely choice
		defaultSensitiveButton.setSelection(true);
		
		// initialize controls to disabled
		sensitivityLabel.setEnabled(false);
		// Sensitivity choices stay disabled until Scrollable is checked by the listener in
		// createImplementsControls.
		sensitiveButton.setEnabled(false);
		insensitiveButton.setEnabled(false);
		defaultSensitiveButton.setEnabled(false);
		
		// Because radio groups notify the deselected button too, this listener keeps the dynamic
		// row enabled exactly while Sensitive is selected. The dynamic fields it uses are created
		// just below; they exist before any event can arrive.
		sensitiveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean selection = sensitiveButton.getSelection();
				dynamicLabel.setEnabled(selection);
				trueDynamicButton.setEnabled(selection);
				falseDynamicButton.setEnabled(selection);
				defaultDynamicButton.setEnabled(selection);
			}
		});
		
		// dynamic (valid only if sensitive)
		dynamicLabel = new Label(composite, SWT.NONE);
		dynamicLabel.setText(ResourceHandler.SQLJAssist_dynamic_label);
		Composite dynamicComposite = new Composite(composite, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		dynamicComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 3;
		dynamicComposite.setLayout(layout);
		
		trueDynamicButton = new Button(dynamicComposite, SWT.RADIO);
		trueDynamicButton.setText(ResourceHandler.SQLJAssist_dynamic_true_value);
		falseDynamicButton = new Button(dynamicComposite, SWT.RADIO);
		falseDynamicButton.setText(ResourceHandler.SQLJAssist_dynamic_false_value);
		defaultDynamicButton = new Button(dynamicComposite, SWT.RADIO);
		defaultDynamicButton.setText(ResourceHandler.SQLJAssist_dynamic_default_value);
		
		// initialize control with most likely choice
		defaultDynamicButton.setSelection(true);
		
		// Dynamic choices start disabled and are enabled only through Sensitive being selected
		// while Scrollable is checked.
		dynamicLabel.setEnabled(false);
		trueDynamicButton.setEnabled(false);
		falseDynamicButton.setEnabled(false);
		defaultDynamicButton.setEnabled(false);
		
		// update columns for forupdate option
		updateColLabel = new Label(composite, SWT.NONE);
		updateColLabel.setText(ResourceHandler.SQLJAssist_updateColumns_label);
		Composite updateColsComposite = new Composite(composite, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		updateColsComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		updateColsComposite.setLayout(layout);
		// Holds the update-column list as a comma-separated string, either typed or filled by
		// displayColsToSelect or setVisible; getIteratorClause emits it only when ForUpdate is
		// checked and the text is not empty.
		updateCols = new Text(updateColsComposite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;
		updateCols.setLayoutData(gd);
		// initialize to disabled by default
		updateColLabel.setEnabled(false);
		updateCols.setEnabled(false);
		
		// may add 'select' button if sql exists to statement 
		if (sqlAvailable) {
			// The select button exists only when SQL is available, because its dialog lists that
			// statement's columns; it stays disabled until ForUpdate is checked.
			colsButton = new Button(updateColsComposite, SWT.PUSH);
			colsButton.setText(ResourceHandler.SQLJAssist_selectColumns_label);
			colsButton.setEnabled(false);
			SelectionAdapter colsListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					displayColsToSelect();
				}
			};
			colsButton.addSelectionListener(colsListener);
		}
		
	}

	/**
	 * With SQL the user picks positioned or named declarations, both read-only and filled by
	 * setVisible; without SQL the user types declarations into a single text area spanning both
	 * columns.
	 */
	protected void createColsControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		if (sqlAvailable) {
			// positioned is default:			
			positionedIteratorButton = new Button(composite, SWT.RADIO);
			positionedIteratorButton.setText(ResourceHandler.SQLJAssist_positioned_label);
			positionedCols = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);

			// Read-only because the text is derived from the statement's select columns each time
			// the page is shown.
			positionedCols.setEditable(false);
			gd = new GridData();
			gd.heightHint = 40;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace = true;
			positionedCols.setLayoutData(gd);
			
			namedIteratorButton = new Button(composite, SWT.RADIO);
			namedIteratorButton.setText(ResourceHandler.SQLJAssist_named_label);
			namedCols = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
			namedCols.setEditable(false);
			gd = new GridData();
			gd.heightHint = 40;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace = true;
			namedCols.setLayoutData(gd);
			
			// initialize items:
			positionedIteratorButton.setSelection(true);
		} else {
			// validatePage treats an empty value here as an error, since the clause needs at least
			// one column declaration.
			cols = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
			gd = new GridData();
			gd.horizontalSpan = 2;
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace = true;
			gd.verticalAlignment = GridData.FILL;
			gd.grabExcessVerticalSpace = true;
			gd.heightHint = 40;
			cols.setLayoutData(gd);
		}
	}

	
	/**
	 * An excluded page counts as complete so it never disables Finish or Next; an included page
	 * defers to the flag set by validatePage.
	 */
	public boolean isPageComplete() {
		if (isPageIncluded()){
			return super.isPageComplete();
		} else {
			return true;
		}
	}
	
	

	/**
	 * Validate the page to turn errors on/off
	 */
	protected void validatePage() {
		
		// The checks run in order (name, interfaces, columns) and each runs only while no earlier
		// message has been set, so the first failing check decides the message shown.
		String message = null;
		
		// validate that iterator name is a valid java name
		message = validateJavaName(iteratorName.getText());

		// validate user interface
		if (message == null) {
			// An empty field is allowed. Otherwise each comma-separated token is trimmed and
			// checked with JavaConventions, so "Serializable, a b" fails on the second token.
			if (!userInterface.getText().equals("")) { //$NON-NLS-1$
				StringTokenizer tokenizer = new StringTokenizer(userInterface.getText(), ","); //$NON-NLS-1$
				while (tokenizer.hasMoreTokens()) {
					String implInterface = tokenizer.nextToken().trim();
					IStatus val = JavaConventions.validateJavaTypeName(implInterface);
					if (val.getSeverity() == IStatus.ERROR) {
						message = NLS.bind(ResourceHandler.SQLJAssist_error_InvalidInterfaceName, new Object[]{val.getMessage()});
					}
				}
			}
		}
		
		// non-sql and no cols defined --> error
		if (message == null && !sqlAvailable) {
			// Only the free-text mode can lack columns; with SQL the declarations come from the
			// statement.
			if (cols.getText().equals("")) { //$NON-NLS-1$
				message = ResourceHandler.SQLJAssist_error_NoColsDefined;
			}
		}

		// set message and completeness
		setErrorMessage(message);
		// Completeness is derived from the message actually stored on the page, so a null message
		// marks the page complete.
		if (getErrorMessage() != null) {
			setPageComplete(false);
		} else {
			setPageComplete(true);
		}
		
		// Without this refresh the wizard's Next and Finish buttons would keep reflecting the
		// previous completeness.
		getWizard().getContainer().updateButtons();
	}
	
	
	
	/**
	 * Runs each time the page becomes visible, so column declarations and update columns are
	 * rebuilt from whatever SQL the earlier pages now hold.
	 */
	public void setVisible(boolean visible) {
		// load controls for wizard
		if (visible) {
			IWizard wiz = getWizard();
			if (wiz instanceof SQLJExecutionWizard) {
				QueryStatement sql = ((SQLJExecutionWizard)wiz).getSQL();
				
				// load column declarations and previously selected update columns
				positionedCols.setText(getPositionedColDeclarations(sql));
				namedCols.setText(getNamedColDeclarations(sql));
				// getSelectedCols drops earlier picks that are no longer in the statement before
				// they are shown again.
				updateCols.setText(getSelectedCols(sql));
				
				// for this iterator type the modifiers are disabled
				int actionType = ((SQLJExecutionWizard)wiz).getVariablePage().getIteratorTypeToGenerate();
				// When the variable page reports type 5, static and the public, protected and
				// private choices are cleared and disabled. Only the default radio can then be
				// selected, so getIteratorClause emits no access or static keyword.
				switch (actionType) {
					case 5 :
						staticButton.setSelection(false);			// static
						staticButton.setEnabled(false);
						protectedButton.setSelection(false);	    // protected
						protectedButton.setEnabled(false);
						privateButton.setSelection(false);			// private
						privateButton.setEnabled(false);
						publicButton.setSelection(false);			// public
						publicButton.setEnabled(false);
					break;
				}
				
				
			} else if ( !(((SQLJIteratorWizard)getWizard()).isInClass())){
				staticButton.setSelection(false);   // static
				staticButton.setEnabled(false);
				protectedButton.setSelection(false);// protected
				protectedButton.setEnabled(false);
				privateButton.setSelection(false);	// private
				privateButton.setEnabled(false);
			}
		}
		// The superclass call runs in every case, both when the page is shown and when it is
		// hidden.
		super.setVisible(visible);
	}

	
	public String getIteratorName() {
		return iteratorName.getText();
	}
	
	
	/**
	 * Produces the Java types of the select columns, joined by ", ". For example, two columns
	 * mapped to int and String give "int, String". The trailing separator is removed only when at
	 * least one column exists. The statement is cast to QuerySelectStatement.
	 */
	protected String getPositionedColDeclarations(QueryStatement sql) {
		ConnectionInfo conInfo = getConnectionInfo();
		StringBuffer buf = new StringBuffer();
		if (conInfo == null) // the project's profile is not connected: no column types to declare
			return buf.toString();
		FieldInfo[] columns = SQLModelHelper.instance().getSelectColumnInfo(conInfo.getDatabaseDefinition(), (QuerySelectStatement)sql);
		for (int i = 0; i < columns.length; i++) {
			int colType = columns[i].getType();
			String javaType = WizardUtilities.getJavaTypeForSql(colType);
			buf.append(javaType).append(", ");//$NON-NLS-1$
		}
		if(columns.length > 0){
			buf.delete(buf.length() - 2,buf.length());
		}
		return buf.toString();
	}
	
	
	/**
	 * Like the positioned form, but each entry is the Java type, a space, then the column name
	 * passed through removeQuotes. For example, an int ID column and a String NAME column give
	 * "int ID, String NAME".
	 */
	protected String getNamedColDeclarations(QueryStatement sql) {
		ConnectionInfo conInfo = getConnectionInfo();
		StringBuffer buf = new StringBuffer();
		if (conInfo == null) // the project's profile is not connected: no column types to declare
			return buf.toString();
		FieldInfo[] columns = SQLModelHelper.instance().getSelectColumnInfo(conInfo.getDatabaseDefinition(), (QuerySelectStatement)sql);
		for (int i = 0; i < columns.length; i++) {
			int colType = columns[i].getType();
			String javaType = WizardUtilities.getJavaTypeForSql(colType);
			buf.append(javaType).append(" ");//$NON-NLS-1$
			String colName = removeQuotes(columns[i].getName());
			
			buf.append(colName).append(", ");//$NON-NLS-1$

		}
		if(columns.length > 0){
			buf.delete(buf.length() - 2,buf.length());
		}
		return buf.toString();
	}
	
	/**
	 * If the select-statement page uses an existing statement, the connection comes from that
	 * page's project; otherwise it comes from the shared SQLWizardPagesAssist instance. A null
	 * result means no connection, and each caller then returns an empty result.
	 */
	protected ConnectionInfo getConnectionInfo(){
		ISQLJWizard wiz = (ISQLJWizard)getWizard();
		if(wiz.getSelectStatementPage().isUseExisting()){
			IProject proj = wiz.getSelectStatementPage().getProject();
			return ProjectHelper.getConnectionInfo(proj);
		}
		return SQLWizardPagesAssist.getInstance().getConnectionInfo();
	}
	
	/**
	 * Construct the #sql iterator section
	 * @return the #sql iterator string
	 */
	public String getIteratorClause() {
		// [modifiers] iterator iteratorName
		// [ implements interface-list ]
		// [ with connection-option-list ]
		// ( column-decls );
		String iteratorName = getIteratorName();
		// Column declarations come from the positioned or named text in the execution wizard and
		// from the free-text field in the iterator wizard.
		IWizard wiz = getWizard();
		String colDefinition = null;
		if(wiz instanceof SQLJExecutionWizard){
			if(positionedIteratorButton.getSelection()){
				colDefinition = positionedCols.getText();
			} else {
				colDefinition = namedCols.getText();
			}
		} else if (wiz instanceof SQLJIteratorWizard){
			colDefinition = cols.getText();
		}	
		
		// Example: name Emp, public, Scrollable, holdability true, Sensitive and dynamic true,
		// with positioned "int, String". The result is "#sql public iterator Emp implements
		// sqlj.runtime.Scrollable with (holdability=true,
		// sensitivity=sqlj.runtime.ResultSetIterator.SENSITIVE, dynamic=true) (int, String);"
		// followed by a newline.
		StringBuffer buf = new StringBuffer();
		buf.append("#sql ");  //$NON-NLS-1$
		// [ [public|protected|private] [static] ]
		if (privateButton.getSelection()) {
			buf.append("private "); //$NON-NLS-1$
		} else if (protectedButton.getSelection()) {
			buf.append("protected "); //$NON-NLS-1$
		} else if (publicButton.getSelection()) {
			buf.append("public "); //$NON-NLS-1$
		}
		if (staticButton.getSelection()) {
			buf.append("static "); //$NON-NLS-1$
		}
		buf.append("iterator ").append(iteratorName);//$NON-NLS-1$
		// interface-list
		if (forUpdateButton.getSelection() 
				|| scrollableButton.getSelection()
				|| (userInterface.getText() != null && userInterface.getText().length() > 0)) {
			// Every interface entry ends in ", ", so the final two characters are trimmed once all
			// entries are written.
			buf.append(" implements "); //$NON-NLS-1$
			if (forUpdateButton.getSelection()) {
				buf.append("sqlj.runtime.ForUpdate, "); //$NON-NLS-1$		
			}
			if (scrollableButton.getSelection()) {
				buf.append("sqlj.runtime.Scrollable, "); //$NON-NLS-1$
			}
			if (userInterface.getText() != null && userInterface.getText().length() > 0) {
				buf.append(userInterface.getText().trim()).append(", "); //$NON-NLS-1$
			}
			buf.delete(buf.length() - 2, buf.length());	
		}
        
		// with connection-option-list
		boolean withAdded = false;
		// withAdded makes whichever option comes first open " with (", so the list is opened
		// exactly once.
		if (trueHoldabilityButton.getSelection()) {
			if (!withAdded) {
				buf.append(" with ("); //$NON-NLS-1$
				withAdded = true;
			}
			buf.append("holdability=true, "); //$NON-NLS-1$
		}
		
		if (falseHoldabilityButton.getSelection()) {
			if (!withAdded) {
				buf.append(" with ("); //$NON-NLS-1$
				withAdded = true;
			}
			buf.append("holdability=false, "); //$NON-NLS-1$
		}
		
		// Sensitivity options are only emitted for scrollable iterators; the default sensitivity
		// radio emits nothing.
		if (scrollableButton.getSelection()) {
			if (sensitiveButton.getSelection()) {
				if (!withAdded) {
					buf.append(" with ("); //$NON-NLS-1$
					withAdded = true;
				}
				buf.append("sensitivity=sqlj.runtime.ResultSetIterator.SENSITIVE, "); //$NON-NLS-1$
			}
			
			if (insensitiveButton.getSelection()) {
				if (!withAdded) {
					buf.append(" with ("); //$NON-NLS-1$
					withAdded = true;
				}
				buf.append("sensitivity=sqlj.runtime.ResultSetIterator.INSENSITIVE, "); //$NON-NLS-1$
			}
			
			// Dynamic options skip the withAdded check because they only run when Sensitive is
			// selected, and that branch above has already opened the list.
			if (sensitiveButton.getSelection()) {
				if (trueDynamicButton.getSelection()) {
					buf.append("dynamic=true, "); //$NON-NLS-1$
				}
				if (falseDynamicButton.getSelection()) {
					buf.append("dynamic=false, "); //$NON-NLS-1$
				}
			}
		}
		
		// updateColumns is emitted as a quoted string, with escapeQuotes applied to the trimmed
		// text, and only when ForUpdate is checked and the field is not empty.
		if (forUpdateButton.getSelection()) {
			if (!updateCols.getText().equals("")) { //$NON-NLS-1$
				if (!withAdded) {
					buf.append(" with ("); //$NON-NLS-1$
					withAdded = true;
				}
				String updateColumnsString = updateCols.getText().trim();
				updateColumnsString = escapeQuotes(updateColumnsString);
				buf.append("updateColumns=\"").append(updateColumnsString).append("\", "); //$NON-NLS-1$
			}
		}
		
		// Each option ends in ", "; those two characters are replaced by the closing parenthesis.
		if (withAdded) {
			buf.delete(buf.length() - 2, buf.length());
			buf.append(")"); //$NON-NLS-1$
		}
		
		// ( column-decls );
		buf.append(" (").append(colDefinition).append(");\n"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return buf.toString();
	}
	/**
	 * Opens the columns dialog with the statement's select columns, preselecting the previous
	 * picks held in selectedCols.
	 */
	protected void displayColsToSelect() {
		//Open dialog to show select cols for update from sql
		ConnectionInfo conInfo = getConnectionInfo();
		if (conInfo == null) // the project's profile is not connected: no columns to offer
			return;

		QueryStatement sql = ((SQLJExecutionWizard)getWizard()).getSQL();
		FieldInfo[] columns = SQLModelHelper.instance().getSelectColumnInfo(conInfo.getDatabaseDefinition(), (QuerySelectStatement) sql);
		
		ColumnsListDialog columnsDialog = new ColumnsListDialog(SQLJPlugin.getShell(), columns, selectedCols);
		
		// A null result from the dialog leaves selectedCols and the update-column text unchanged.
		columnsDialog.open();
		Object[] results = columnsDialog.getResult();
		if (results != null) {
			// The picks replace selectedCols and are joined with ", ". The length check means an
			// empty selection writes an empty string rather than failing on the delete.
			selectedCols = new String[results.length];
			StringBuffer buf = new StringBuffer();
			//Add selected cols to iterator selected
			for (int i =0; i < results.length; i++){
				String col = (String) results[i];
				selectedCols[i] = col;
				buf.append(col).append(", "); //$NON-NLS-1$
			}
			if(buf.length() > 2){
				buf.delete(buf.length() - 2,buf.length());
			}
			updateCols.setText(buf.toString());
		}
	}
	
	/**
	 * Keeps only earlier picks whose names equal, exactly and case-sensitively, a column name of
	 * the current statement, in their original order. For example, picks A, B, C against columns
	 * B, C, D leave selectedCols as B, C and return "B, C". With no picks, or no connection, the
	 * result is empty, and with no connection the picks are not pruned.
	 */
	protected String getSelectedCols(QueryStatement sql){
		if (selectedCols != null){
			ConnectionInfo conInfo = getConnectionInfo();
			if (conInfo == null) // the project's profile is not connected: no columns to match
				return "";//$NON-NLS-1$
			FieldInfo[] sqlColumns = SQLModelHelper.instance().getSelectColumnInfo(conInfo.getDatabaseDefinition(), (QuerySelectStatement) sql);
		
			ArrayList newSelectedCols = new ArrayList();
		
			//Remove any previous selected cols that no longer exist in the SQL
			for (int i=0; i < selectedCols.length; i++){
				boolean found = false;
				for (int j = 0; j < sqlColumns.length; j++){
					if (selectedCols[i].equals(sqlColumns[j].getName())){
						found = true;
						break;
					}
				}
				if (found){
					newSelectedCols.add(selectedCols[i]);
				}
			}
		
			selectedCols = (String[])newSelectedCols.toArray(new String[newSelectedCols.size()]);			
			
			//Add selected cols to iterator selected
			StringBuffer buf = new StringBuffer();
			for (int i =0; i < selectedCols.length; i++){
				String col = selectedCols[i];
				selectedCols[i] = col;
				buf.append(col).append(", "); //$NON-NLS-1$
			}
			// The length check avoids deleting from an empty buffer when no earlier pick survives.
			if(buf.length() > 2){
				buf.delete(buf.length() - 2,buf.length());
			}
			return buf.toString();
		} 
		return "";//$NON-NLS-1$
		
	}
	
	/**
	 * Read by isPageComplete to decide whether validation applies.
	 */
	public boolean isPageIncluded(){
		return pageIncluded;
	}
	
	/**
	 * Lets the owning wizard mark the page as skipped, which makes it report complete.
	 */
	public void setPageIncluded(boolean pageIncluded){
		this.pageIncluded = pageIncluded;
	}
}
