/*
 * Lets the user pick the SQL statement type, shown only when needChoices is set, and choose
 * between the guided builder and manual editing. Each constructor creates a new SQLDomainModel and
 * resets the SQLWizardPagesAssist singleton before registering it, so building this page discards
 * the state of any earlier wizard run. The constructors then record the database, project or
 * connection info on the singleton. Choices made on the page are pushed into the same singleton:
 * an integer statement type, the manual-edit flag and a freshly built statement. getNextPage
 * leaves the page order to the singleton.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Wizard page for choosing the statement type and whether the statement is
 * built with the guide or edited manually.
 */
public class SQLWizardEmbeddedMethodPage extends WizardPage implements
		SelectionListener {

	protected Combo statementTypeCB;
	protected Button useNoteBook;
	protected Button manualEdit;
	/**
	 * Decides whether createControl builds the statement-type combo; when it is false,
	 * statementTypeCB stays null.
	 */
	protected boolean needChoices;
	/**
	 * Passed to setConPageRequired only by the (name, choices, connectionNeeded) constructor and
	 * the constructors that chain to it.
	 */
	protected boolean connectionNeeded;
	protected SQLDomainModel domainModel;
	protected Database myDatabase;
	protected IProject myProject;

	/**
	 * Default constructor.
	 * 
	 * @param String
	 *            name
	 */
	public SQLWizardEmbeddedMethodPage(String name) {

		super(name);
		domainModel = new SQLDomainModel();
		// The reset must come before getInstance().setDomainModel, so the model is registered on
		// the fresh instance rather than the old one.
		SQLWizardPagesAssist.resetInstance(true);
		SQLWizardPagesAssist.getInstance().setDomainModel(domainModel);
		setTitle(Messages.datatools_sqlwizard_methodPage_tabtitle);
		setDescription(Messages.datatools_sqlwizard_methodPage_description);

	}

	/**
	 * Constructor
	 */
	public SQLWizardEmbeddedMethodPage(String pageName, String title,
			ImageDescriptor titleImage) {

		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);
		domainModel = new SQLDomainModel();
		SQLWizardPagesAssist.resetInstance(true);
		SQLWizardPagesAssist.getInstance().setDomainModel(domainModel);

	}

	/**
	 * Constructor
	 * 
	 * @param String
	 *            name
	 * @param boolean needChoices
	 * @param boolean connectionNeeded
	 * @param Database myDatabase
	 */
	public SQLWizardEmbeddedMethodPage(String pageName, String title,
			ImageDescriptor titleImage, boolean needChoices,
			boolean connectionNeeeded, Database database) {
		// Chaining resets the singleton first, so the database and item provider set below belong
		// to the new instance. The project is cleared to null.
		this(pageName, title, titleImage);
		this.needChoices = needChoices;
		this.connectionNeeded = connectionNeeeded;
		myDatabase = database;
		SQLWizardPagesAssist.getInstance().setProject(null);
		SQLWizardPagesAssist.getInstance().setDatabase(myDatabase);
		SQLWizardPagesAssist.getInstance().setItemProvider(myDatabase);
		// This runs before createControl, while statementTypeCB is still null, so the stored
		// statement type is 1, which is SELECT.
		initialize(needChoices);
	}

	/**
	 * Constructor
	 * 
	 * @param String
	 *            name
	 * @param boolean needChoices
	 * @param boolean connectionNeeded
	 */
	public SQLWizardEmbeddedMethodPage(String name, boolean choices,
			boolean connectionNeeded) {

		super(name);
		needChoices = choices;
		this.connectionNeeded = connectionNeeded;
		domainModel = new SQLDomainModel();
		SQLWizardPagesAssist.resetInstance(true);
		SQLWizardPagesAssist.getInstance().setDomainModel(domainModel);
		// Only this constructor records whether the connection page is required.
		SQLWizardPagesAssist.getInstance().setConPageRequired(
				this.connectionNeeded);
		initialize(choices);

	}

	/**
	 * Constructor
	 * 
	 * @param String
	 *            name
	 * @param boolean needChoices
	 * @param connectionNeeded
	 * @param myProject
	 */
	public SQLWizardEmbeddedMethodPage(String name, boolean choices,
			boolean connectionNeeded, IProject myProject) {

		this(name, choices, connectionNeeded);
		this.myProject = myProject;

		if (this.myProject != null) {
			// For a non-null project, the project's ConnectionInfo is assumed to be non-null,
			// because its shared database is read directly.
			ConnectionInfo connectionInfo = ProjectHelper
					.getConnectionInfo(this.myProject);
			SQLWizardPagesAssist.getInstance().setConnectionInfo(connectionInfo);
			myDatabase = connectionInfo.getSharedDatabase();
		}

		SQLWizardPagesAssist.getInstance().setProject(this.myProject);
		SQLWizardPagesAssist.getInstance().setDatabase(myDatabase);
		SQLWizardPagesAssist.getInstance().setItemProvider(myDatabase);
	}

	/**
	 * Constructor
	 * 
	 * @param String
	 *            name
	 * @param boolean needChoices
	 * @param ConnectionInfo
	 *            cInfo
	 */
	public SQLWizardEmbeddedMethodPage(String name, boolean choices,
			ConnectionInfo cInfo) {

		// Chains with connectionNeeded false, so the connection page is marked as not required.
		this(name, choices, false);

		if (cInfo != null) {
			SQLWizardPagesAssist.getInstance().setConnectionInfo(cInfo);
			myDatabase = cInfo.getSharedDatabase();

		}

		// No step in this constructor assigns myProject, so the singleton's project is set to
		// null.
		SQLWizardPagesAssist.getInstance().setProject(myProject);
		SQLWizardPagesAssist.getInstance().setDatabase(myDatabase);
		SQLWizardPagesAssist.getInstance().setItemProvider(myDatabase);

	}

	/**
	 * Initializes the page title and description.
	 */
	protected void initialize(boolean choices) {

		SQLWizardPagesAssist.getInstance().setStatementType(
				getStatementType());

		setTitle(Messages.datatools_sqlwizard_methodPage_tabtitle);

		// The alternate description is used when the statement-type combo is not shown.
		if (choices)
			setDescription(Messages.datatools_sqlwizard_methodPage_description);
		else
			setDescription(Messages.datatools_sqlwizard_methodPage_alt_description);
	}

	/**
	 * @param Composite
	 *            parent
	 */
	public void createControl(Composite parent) {

		Composite outer = new Composite(parent, SWT.NONE);

		GridData gridData = new GridData();
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;

		outer.setLayout(gridLayout);
		outer.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(outer, "com.ibm.datatools.sqlwizard.sqlz0005");

		// Without choices no combo exists, and getStatementType keeps returning 1, which is
		// SELECT.
		if (needChoices)
			createStatementChoices(outer);

		Composite area = SWViewUtility.createComposite(outer, 1);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		area.setLayout(layout);

		SWViewUtility.createLabel(area, Messages.datatools_sqlwizard_methodPage_howto);

		useNoteBook = SWViewUtility.createRadioButton(area,
				Messages.datatools_sqlwizard_methodPage_useguide);
		useNoteBook.setSelection(true);
		useNoteBook.addSelectionListener(this);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(useNoteBook, "com.ibm.datatools.sqlwizard.sqlz0005");

		manualEdit = SWViewUtility.createRadioButton(area,
				Messages.datatools_sqlwizard_methodPage_manualedit);
		manualEdit.addSelectionListener(this);
		manualEdit.setSelection(false);
		// Pushes the initial false so the singleton's flag matches the radio buttons, with the
		// guide selected by default.
		SQLWizardPagesAssist.getInstance().setManualEdit(manualEdit.getSelection());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(manualEdit, "com.ibm.datatools.sqlwizard.sqlz0005");

		// Both choices have defaults, so the page is complete right away.
		setPageComplete(true);

		setControl(outer);

	}

	public IWizardPage getNextPage() {

		return SQLWizardPagesAssist.getInstance().getNextWizardPage(this);

	}

	/**
	 * Creates the statement type choices.
	 */
	protected void createStatementChoices(Composite parent) {

		Composite area = SWViewUtility.createComposite(parent, 1);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		area.setLayout(layout);
		area.setLayoutData(SWViewUtility.createHorizontalFill());

		SWViewUtility.createLabel(area,
				Messages.datatools_sqlwizard_methodPage_choosetype);

		Composite typeArea = SWViewUtility.createComposite(area, 2);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.numColumns = 2;

		typeArea.setLayout(gridLayout);

		SWViewUtility.createLabel(typeArea,
				Messages.datatools_sqlwizard_methodPage_typelabel);

		statementTypeCB = new Combo(typeArea, SWT.DROP_DOWN | SWT.READ_ONLY);
		// The order of this list must match the index mapping in getStatementType.
		statementTypeCB.setItems(getStatementTypes());
		statementTypeCB.select(0);
		statementTypeCB
				.setToolTipText(Messages.datatools_sqlwizard_methodPage_typetooltip);
		statementTypeCB.addSelectionListener(this);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(statementTypeCB, "com.ibm.datatools.sqlwizard.sqlz0005");

		Label label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(SWViewUtility.createHorizontalFill());

	}

	/**
	 * Returns the statement types shown in the combo box.
	 */
	protected String[] getStatementTypes() {

		String[] list = new String[] { "SELECT", "SELECT DISTINCT", "INSERT", //$NON-NLS-3$//$NON-NLS-2$//$NON-NLS-1$
				"UPDATE", "DELETE" }; //$NON-NLS-2$//$NON-NLS-1$

		return list;

	}

	/**
	 * Maps the combo box selection to a statement type value.
	 */
	public int getStatementType() {

		// Index 0 maps to 1 and index 1 maps to 5; for example, "SELECT DISTINCT" at index 1 gives
		// 5. Index 2 gives 2 and index 3 gives 3. Index 4, or -1 when nothing is selected, falls
		// through to 4.
		if (statementTypeCB == null) 
			return 1; // set to select
		int index = statementTypeCB.getSelectionIndex();
		if (index == 0)
			return 1; // SELECT
		else if (index == 1)
			return 5; // SELECT DISTINCT
		else if (index == 2)
			return 2; // INSERT
		else if (index == 3)
			return 3; // UPDATE

		return 4; // DELETE

	}

	public SQLDomainModel getSQLDomainModel() {
		return domainModel;
	}

	public QueryStatement getSQLModel() {
		return SQLWizardPagesAssist.getInstance().getSQLModel();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// SWT sends selection events to both radio buttons when the choice changes, so picking the
		// guide also arrives here as a deselected manualEdit and sets the flag to false. The
		// notebook page is only ever marked complete here, never incomplete.
		if (source == manualEdit) {
			SQLWizardPagesAssist.getInstance().setManualEdit(manualEdit.getSelection());
			if (manualEdit.getSelection())
				((SQLWizardEmbeddedPages) getWizard()).getNotebookPage()
						.setPageComplete(manualEdit.getSelection());
		} else if (source == statementTypeCB) {
			SQLWizardPagesAssist.getInstance().setStatementType(
					getStatementType());

			// Each type change builds a new empty statement against the singleton's database and
			// replaces any statement already held by the domain model and the singleton.
			QueryStatement theStatement = SWCreateStatementHelper
					.createNewStatement(this.getStatementType(), SQLWizardPagesAssist.getInstance().getDatabase());
			this.domainModel.setSQLStatement(theStatement);
			SQLWizardPagesAssist.getInstance().setSQLModel(theStatement);
		}
	}

	/**
	 * Returns true if the notebook editor for manual editing has been selected.
	 */
	public boolean isManualEdit() {
		// This requires createControl to have run, because it reads the radio button directly.
		if (this.manualEdit.getSelection())
			return true;

		return false;

	}

	/**
	 * Sets the value of manualEdit selection. When true, the page complete flag
	 * for the notebook is set to true.
	 */
	public void setManualEdit(boolean value) {
		// A false value is ignored. Only true switches the radios and marks the notebook page
		// complete.
		if (value) {
			manualEdit.setSelection(value);
			useNoteBook.setSelection(!value);
			SQLWizardPagesAssist.getInstance().setManualEdit(manualEdit.getSelection());
			((SQLWizardEmbeddedPages) getWizard()).getNotebookPage()
					.setPageComplete(value);
		}
	}

	/**
	 * Sets the value of use notebook selection.
	 */
	public void setUseNotebook(boolean value) {
		// Unlike setManualEdit, this leaves the notebook page's completion unchanged, and a false
		// value does nothing.
		if (value) {
			useNoteBook.setSelection(true);
			manualEdit.setSelection(false);
			SQLWizardPagesAssist.getInstance().setManualEdit(false);
		}
	}

} // SQLWizardEmbeddedMethodPage
