/*
 * Wizard page that collects the settings for a new IMS table mapped from a DBD, and then builds
 * that table as model commands. initDbdControl loads the DBD's segment tree into the leaf combo
 * and into the name-to-segment map hSegmentHolder, so createControl must already have run. Picking
 * a leaf fills the index-root combo and rebuilds the ordered segment path in vPathHolder. Field
 * rules attached through FieldHandler decide when the page is complete, and validation stays off
 * until setVisible first runs. performFinish creates a CACIMSTable from the fields, the first
 * copybook page's segment and the third page's PCB choices, and composes add and set commands into
 * the caller's command without running them.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.IMSDBDType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page state lives in the widgets plus a few fields that the listeners keep in step; every widget
 * field is null until createControl runs.
 */
public class TableDBDWizardSecondPage extends WizardPageWithHelp {

	/**
	 * Schema chosen on the first page, refreshed in setVisible; duplicateTable skips its check
	 * while this is null.
	 */
	private CACSchema schema = null;

	private Combo leafSegmentCombo = null;
	private Combo indexRootCombo = null;
	private Text tableNameText = null;
	private Text dbdNameText = null;
	private Text dbdTypeText = null;
	private Text imsSubsystemText = null;
	private Text psbNameText = null;
	private Text joinPsbNameText = null;
	private Text commentText = null;
	
	private Label indexRootLabel = null;
	private Label joinPsbNameLabel = null;

	Button queryUpdateButton = null;
	Button queryOnlyButton = null;
	Button dataCaptureButton = null;

	/**
	 * The database description the table is mapped from.
	 */
	private DBD dbd = null;
	/**
	 * Maps a segment name to its Segment, filled by processLeafSegmentCombo; with duplicate names,
	 * put keeps the last segment seen.
	 */
	private Hashtable hSegmentHolder = null;
	/**
	 * Segment names from the start of the mapped path down to its end, in order; it is built by
	 * initPathHolder and returned by getSegments.
	 */
	private Vector vPathHolder = null;

	/**
	 * Cache of the last passing TableValidationRule result, so the full check, including the
	 * duplicate scan, does not rerun on every validation.
	 */
	private boolean tableIsValid = false;
	/**
	 * True once the user types in the table name field; while true, choosing a leaf no longer
	 * overwrites the name.
	 */
	private boolean tableNameModified = false;
	/**
	 * Set to 0 (query only), 1 (query and update) or 3 (data capture) by initMappingUsageType and
	 * initDbdControl.
	 */
	int mappingUsageType = 0;

	/**
	 * Table made by the last performFinish call; null before that.
	 */
	protected CACTable table = null;
	protected boolean visibleFirstTime = true;

	/**
	 * Constructor for TableDBDWizardSecondPage.
	 * 
	 * @param pageName
	 */
	public TableDBDWizardSecondPage(String pageName) {
		super(pageName, "new_ims_tbl");
		
	}

	/**
	 * Constructor for TableDBDWizardSecondPage.
	 * 
	 * @param pageName
	 */
	public TableDBDWizardSecondPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, "new_ims_tbl");

		setTitle(title);
		setImageDescriptor(titleImage);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Widget setup fires modify listeners, so validation is held off until setVisible to avoid
		// showing errors on an untouched page.
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();

		layout.numColumns = 2;
		layout.marginRight += 16;
		container.setLayout(layout);

		Label label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_0); //$NON-NLS-1$
		dbdNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		dbdNameText.setLayoutData(gd);
		dbdNameText.setEditable(false);
		
		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_1); //$NON-NLS-1$
		dbdTypeText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		dbdTypeText.setLayoutData(gd);
		dbdTypeText.setEditable(false);

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_2); //$NON-NLS-1$
		leafSegmentCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		leafSegmentCombo.setLayoutData(gd);
		FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.TableDBDWizardSecondPage_18, leafSegmentCombo);
		// The index-root combo and path are rebuilt before revalidating, so the completion check
		// sees the new selection.
		leafSegmentCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				leafSegmentSelectionListener();
				dialogChanged();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Stays disabled until a leaf is chosen, because its items depend on that leaf's position
		// in the tree.
		indexRootLabel = new Label(container, SWT.NULL);
		indexRootLabel.setText(Messages.TableDBDWizardSecondPage_3); //$NON-NLS-1$
		indexRootLabel.setEnabled(false);
		FieldHandler.adjustForRequiredAlignment(indexRootLabel);
		indexRootCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		indexRootCombo.setLayoutData(gd);
		indexRootCombo.setEnabled(false);

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_4); //$NON-NLS-1$
		tableNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		tableNameText.setLayoutData(gd);
		// The 18-character limit matches the length check in TableValidationRule.
		tableNameText.setTextLimit(18);
		ControlDecorationHandler tableNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.TableDBDWizardSecondPage_19, tableNameText);

		tableNameHandler.addValidationRule(new TableValidationRule());
		// Any edit clears the cached validity so the full rule runs again; emptying the field also
		// re-arms auto-filling from the next leaf choice.
		tableNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				tableIsValid = false;
				ClassicConstants.validateTableName(tableNameText);
				dialogChanged();
				if (tableNameText.getText().trim().length() == 0)
					tableNameModified = false;
			}
		});

		// Only real key presses count as user edits: setText in leafSegmentSelectionListener fires
		// the modify listener but not this one.
		tableNameText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				tableNameModified = true;
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_5); //$NON-NLS-1$
		FieldHandler.adjustForRequiredAlignment(label);
		imsSubsystemText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		imsSubsystemText.setLayoutData(gd);
		imsSubsystemText.setTextLimit(4);
		imsSubsystemText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The call may replace the text, which fires this listener again; on that pass the
				// text already matches its filtered form, so nothing changes and the loop ends.
				dialogChanged(imsSubsystemText, true);
			}
		});

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_7); //$NON-NLS-1$
		FieldHandler.adjustForRequiredAlignment(label);
		psbNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		psbNameText.setLayoutData(gd);
		psbNameText.setTextLimit(8);
		// The rule looks at both PSB fields, so it is re-checked whenever either one changes.
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableDBDWizardSecondPage_23, psbNameText, new PSBNameValidationRule()); //$NON-NLS-1$
		psbNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged(psbNameText, true);
				// Filtering runs first so that the validation and the join-PSB enabling in
				// dialogChanged see the cleaned text.
				dialogChanged();
			}
		});

		joinPsbNameLabel = new Label(container, SWT.NULL);
		joinPsbNameLabel.setText(Messages.TableDBDWizardSecondPage_8); //$NON-NLS-1$
		// Join PSB name starts disabled; dialogChanged enables it once a PSB name is entered.
		joinPsbNameLabel.setEnabled(false);
		FieldHandler.adjustForRequiredAlignment(joinPsbNameLabel);
		joinPsbNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		joinPsbNameText.setLayoutData(gd);
		joinPsbNameText.setTextLimit(8);
		joinPsbNameText.setEnabled(false);
		joinPsbNameText.setEditable(false);
		joinPsbNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// allowSpecial is false here, so only letters and digits survive in the join PSB
				// name, unlike the PSB name and subsystem fields.
				dialogChanged(joinPsbNameText, false);
				dialogChanged();
			}
		});

		Group group = new Group(container, SWT.NULL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.TableDBDWizardSecondPage_9); //$NON-NLS-1$
		group.setFont(container.getFont());
		// Decorates the group as a whole; UsageSelectionValidationRule flags it when none of the
		// three boxes is checked.
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableDBDWizardSecondPage_24, group, new UsageSelectionValidationRule());

		queryOnlyButton = new Button(group, SWT.CHECK | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		queryOnlyButton.setLayoutData(gd);
		queryOnlyButton.setText(Messages.TableDBDWizardSecondPage_13); //$NON-NLS-1$
		queryOnlyButton.setFont(container.getFont());
		queryOnlyButton.addSelectionListener(new TableDBDWizardSecondPageMappingUsageListener(this));

		queryUpdateButton = new Button(group, SWT.CHECK | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		queryUpdateButton.setLayoutData(gd);
		queryUpdateButton.setText(Messages.TableDBDWizardSecondPage_10); //$NON-NLS-1$
		queryUpdateButton.setFont(container.getFont());
		// Only an arrays check moving from query-only (usage 0) asks for confirmation, once at most.
		queryUpdateButton.addSelectionListener(new TableDBDWizardSecondPageQueryOnlyListener(this));

		dataCaptureButton = new Button(group, SWT.CHECK | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		dataCaptureButton.setLayoutData(gd);
		dataCaptureButton.setText(Messages.TableDBDWizardSecondPage_14); //$NON-NLS-1$
		dataCaptureButton.setFont(container.getFont());
		dataCaptureButton.addSelectionListener(new TableDBDWizardSecondPageDataCaptureListener(this));

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardSecondPage_17); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		commentText = new Text(container, SWT.BORDER | SWT.WRAP | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 20;
		commentText.setLayoutData(gd);
		commentText.setTextLimit(254);

		// Created only here; initPathHolder assumes it is not null.
		vPathHolder = new Vector();

		setPageComplete(false);
		setControl(container);

		return;
	}

	/**
	 * Example: a 20-character segment name fills the table name with its first 18 characters,
	 * unless the user has typed a name. initIndexRootCombo empties the combo, so the
	 * initPathHolder call that follows sees no index selection and builds the full path to the
	 * leaf.
	 */
	protected void leafSegmentSelectionListener() {
		int i = leafSegmentCombo.getSelectionIndex();

		if (i > -1) {
			String levelSelection = leafSegmentCombo.getItem(i);

			if (!tableNameModified) {
				if (levelSelection.length() > 18)
					tableNameText.setText(levelSelection.substring(0, 18));
				else
					tableNameText.setText(levelSelection);
			}

			indexRootCombo.setEnabled(true);
			indexRootLabel.setEnabled(true);

			initIndexRootCombo(levelSelection);
			initPathHolder();
		}
	}

	/**
	 * Data capture takes precedence over query-update, which takes precedence over query-only; if
	 * no box is checked, the previous value is kept. Data capture also clears and disables the
	 * index root.
	 */
	protected void initMappingUsageType() {
		if (dataCaptureButton.getSelection()) {
			mappingUsageType = 3;
			indexRootCombo.setText(""); //$NON-NLS-1$
			indexRootLabel.setEnabled(false);
			indexRootCombo.setEnabled(false);
		}
		else {
			if (queryUpdateButton.getSelection())
				mappingUsageType = 1;
			else if (queryOnlyButton.getSelection() && !queryUpdateButton.getSelection())
				mappingUsageType = 0;

			indexRootLabel.setEnabled(true);
			indexRootCombo.setEnabled(true);
		}
	}

	/**
	 * A leaf must be selected, since its segment is looked up by name. Example tree ROOT > A > B
	 * with leaf B: the parent stack pops ROOT, then A, giving [ROOT, A, B]. With index A, names
	 * before A are skipped, giving [A, B].
	 */
	protected void initPathHolder() {
		// construct the path to the leaf node (\PATH\SEGMENT)
		vPathHolder.clear();

		String leafSelection = null;
		String indexSelection = null;
		boolean bFlag = false;

		int i = leafSegmentCombo.getSelectionIndex();

		if (i > -1)
			leafSelection = leafSegmentCombo.getItem(i);

		i = indexRootCombo.getSelectionIndex();

		if (i > -1)
			indexSelection = indexRootCombo.getItem(i);

		// Its ancestors are pushed nearest first, so popping the stack yields them from the root
		// downward.
		Segment selectedSegment = (Segment) hSegmentHolder.get(leafSelection);

		Stack sParents = new Stack();

		processParentSegment(selectedSegment.getParentSegment(), sParents, null);

		String s = null;

		if (leafSelection != null && indexSelection == null) {
			if (sParents.size() != 0) {
				while (sParents.size() > 0) {
					s = ((Segment) sParents.pop()).getName();
					vPathHolder.add(s);
				}

				vPathHolder.add(leafSelection);
			}
			else
				vPathHolder.add(leafSelection);
		}
		else if (leafSelection != null && indexSelection != null) {
			if (sParents.size() > 0) {
				while (sParents.size() > 0) {
					s = ((Segment) sParents.pop()).getName();

					if (s.equals(indexSelection))
						bFlag = true;

					if (bFlag)
						vPathHolder.add(s);
				}

				// The index was found among the leaf's ancestors only if bFlag was set; otherwise
				// the path is emptied so the descendant case below is tried.
				if (bFlag) // Valid index
					vPathHolder.add(leafSelection);
				else
					vPathHolder.clear(); // Invalid index
			}

			// Index below the leaf, e.g. leaf A with index B in ROOT > A > B: B's ancestors come
			// back nearest first as [A, ROOT], and the walk stops at the leaf, giving [B, A]. When
			// the index entry names no segment, such as the blank first item, the leaf selection
			// is redone, which rebuilds the combo and the full path.
			if (vPathHolder.size() == 0) {
				selectedSegment = (Segment) hSegmentHolder.get(indexSelection);
				if (selectedSegment != null) {

					Vector vParents = new Vector();
					processParentSegment(selectedSegment.getParentSegment(), null, vParents);
					Enumeration eNum = vParents.elements();

					vPathHolder.add(indexSelection);

					while (eNum.hasMoreElements()) {
						s = (String) eNum.nextElement();
						vPathHolder.add(s);

						if (s.equals(leafSelection))
							break;
					}

					return;
				}

				leafSegmentSelectionListener();
			}
		}

	}

	/**
	 * This method is invoked when the user changes any of the field values.
	 */
	void dialogChanged() {
		// Completion follows the attached field rules only, and the widgets' state is not checked
		// again here.
		setPageComplete(getFieldHandler().validateInput());

		// If PSB Name set, allow join PSB Name
		if (psbNameText.getText().length() > 0) {
			joinPsbNameText.setEnabled(true);
			joinPsbNameText.setEditable(true);
			joinPsbNameLabel.setEnabled(true);
		}
		else if (joinPsbNameText.getText().length() == 0) {
			joinPsbNameText.setEnabled(false);
			joinPsbNameText.setEditable(false);
			joinPsbNameLabel.setEnabled(false);
		}

	}

	/**
	 * Strips disallowed characters from the given field and upper-cases its text.
	 */
	private void dialogChanged(Text text, boolean allowSpecial) {
		// Example: "ab-c" filters to "abc" and is then shown as "ABC". Text already in upper case
		// with only allowed characters is left alone, which ends the re-entry from the modify
		// listener.
		String s = text.getText();
		StringBuffer sb = new StringBuffer();

		char sChar = 0;

		if (s.length() > 0) {
			for (int i = 0; i < s.length(); i++) {
				sChar = s.charAt(i);

				if (Character.isLetterOrDigit(sChar) || (allowSpecial && (sChar == '$' || sChar == '#' || sChar == '@')))
					sb.append(sChar);
			}

			if (!s.equals(sb.toString().toUpperCase())) {
				int iPosition = text.getCaretPosition();

				text.setText(sb.toString().trim().toUpperCase());
				// Restores the caret to its old index, so typing continues where it was even
				// though the text was rewritten.
				text.setSelection(iPosition);
			}
		}
	}

	public String getTableName() {
		return tableNameText.getText();
	}

	public int getMappingUsageType() {
		return mappingUsageType;
	}

	public Vector getSegments() {
		return vPathHolder;
	}

	/**
	 * The page counts as complete only when there is no message to show; updateError does the same
	 * for error text.
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Exact, case-sensitive match against the names of the schema's tables.
	 */
	private boolean duplicateTable(String table) {
		if (schema != null) {
			Iterator i = schema.getTables().iterator();

			while (i.hasNext()) {
				if (((Table) i.next()).getName().equals(table))
					return true;
			}
		}

		return false;
	}

	/**
	 * Checks run in order: empty, contains a space, dot or hyphen, duplicate in the schema, longer
	 * than 18. Only a name that passes all four sets the cached flag. The name is read from the
	 * field rather than from the argument, and it is trimmed, so leading and trailing spaces are
	 * ignored.
	 */
	class TableValidationRule implements IValidationRule {

		public ValidationMessage validateText(String text) {
			// Once the name passes, it is not checked again until the modify listener, or a schema
			// change seen in setVisible, resets tableIsValid.
			if (tableIsValid)
				return null;

			String table = getTableName().trim();

			if (table.length() == 0)
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_19); //$NON-NLS-1$
			else if (table.lastIndexOf(' ') != -1 || table.lastIndexOf('.') != -1 || table.lastIndexOf('-') != -1)
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_20); //$NON-NLS-1$

			else if (duplicateTable(table))
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_21); //$NON-NLS-1$
			else if (table.length() > 18) {
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_22); //$NON-NLS-1$
			}
			else {
				tableIsValid = true;

				return null;
			}
		}
	}

	class PSBNameValidationRule implements IValidationRule {

		/**
		 * The argument is ignored; the only error is a join PSB name given without a PSB name.
		 */
		public ValidationMessage validateText(String text) {
			if (joinPsbNameText.getText().length() > 0 && psbNameText.getText().length() == 0)
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_23); //$NON-NLS-1$

			return null;
		}
	}

	class UsageSelectionValidationRule implements IValidationRule {

		public ValidationMessage validateText(String text) {
			// At least one usage box must be checked.
			if (!dataCaptureButton.getSelection() && !queryUpdateButton.getSelection() && !queryOnlyButton.getSelection())
				return new ValidationMessage(Messages.TableDBDWizardSecondPage_24); //$NON-NLS-1$

			return null;
		}
	}

	/**
	 * Moving on depends only on this page's completion flag.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	public void setPageComplete(boolean complete) {
		super.setPageComplete(complete);
	}

	/*
	 * @see WizardPage#setVisible()
	 */
	public void setVisible(boolean visible) {
		// The schema is read from the first page each time this page is shown. A name that already
		// passed is rechecked only if the schema changed, because the duplicate test depends on
		// it.
		if (visible) {
			TableDBDWizardFirstPage prevPage = ((TableFromDBDWizard) getWizard()).getFirstPage();

			CACSchema selectedSchema = prevPage.getSelectedSchema();
			boolean schemaChanged = tableIsValid && selectedSchema != schema;
			schema = selectedSchema;

			if (schemaChanged) {
				tableIsValid = false;
				dialogChanged();
			}
		}

		// Turned on for hiding as well as showing; it stays on for the rest of the page's life.
		getFieldHandler().suppressValidation(false);

		super.setVisible(visible);

		return;
	}

	/**
	 * Items are a blank entry, then the leaf's ancestors from the root down, then all of its
	 * descendants in depth-first order. Example: with leaf A in ROOT > A > B, the items are blank,
	 * ROOT, B.
	 */
	protected void initIndexRootCombo(String levelSelection) {
		// construct the index root combo
		indexRootCombo.removeAll();

		Stack sParents = new Stack();

		Segment selectedSegment = (Segment) hSegmentHolder.get(levelSelection);

		processParentSegment(selectedSegment.getParentSegment(), sParents, null);

		String s = null;
		indexRootCombo.add(""); //$NON-NLS-1$

		while (sParents.size() > 0) {
			s = ((Segment) sParents.pop()).getName();
			indexRootCombo.add(s);
		}

		processLeavesSegment(selectedSegment.getLeaves());
	}

	/**
	 * Depth-first and preorder; elements of the list that are not Segments are skipped along with
	 * anything below them.
	 */
	private void processLeavesSegment(EList leaves) {
		Iterator i = leaves.iterator();
		Object curElement = null;

		while (i.hasNext()) {
			curElement = i.next();

			if (curElement instanceof Segment) {
				indexRootCombo.add(((Segment) curElement).getName());
				processLeavesSegment(((Segment) curElement).getLeaves());
			}
		}
	}

	/**
	 * Walks up through getParentSegment until it reaches null. With a Stack, the nearest parent is
	 * pushed first, so the root ends on top; with a Vector, names are appended nearest parent
	 * first. Each call here passes exactly one of the two.
	 */
	private void processParentSegment(Segment segment, Stack sParents, Vector vParents) {
		if (segment != null) {
			if (sParents != null) {
				sParents.push(segment);
				processParentSegment(segment.getParentSegment(), sParents, vParents);
			}

			if (vParents != null) {
				vParents.add(segment.getName());
				processParentSegment(segment.getParentSegment(), sParents, vParents);
			}
		}
	}

	protected void setSecondPageDescription(String dbdName) {
		String s = Messages.TableDBDWizardSecondPage_25; //$NON-NLS-1$
		setTitle(s);

		s = Messages.TableDBDWizardSecondPage_26; //$NON-NLS-1$
		setDescription(s);
	}

	/**
	 * Requires createControl to have run. Getting a DBD with the same name again returns early,
	 * keeping the user's input when the page is revisited.
	 */
	public void initDbdControl(DBD dbd) {
		if (this.dbd != null && this.dbd.getName().equals(dbd.getName()))
			return;

		this.dbd = dbd;
		setSecondPageDescription(dbd.getName());

		clearControls();

		// reset the segment lookup table
		if (hSegmentHolder == null)
			hSegmentHolder = new Hashtable();
		else
			hSegmentHolder.clear();

		processLeafSegmentCombo(dbd.getRoot());

		// initialize selected dbd
		dbdNameText.setText(dbd.getName());
		dbdTypeText.setText(dbd.getDatabaseType().getName());
		
		// For database types 4, 5 and 6, data capture is unchecked and disabled, and a usage of 3
		// falls back to 1 or 0 according to the update box; other values leave the button as it
		// is.
		switch (dbd.getDatabaseType().getValue()) {
		case 0 : // HIDAM
		case 1 : // HDAM
		case 2 : // DEDB
		case 3 : // HSAM
		case 7 : // SHISAM
		case 8 : // OTHER
			dataCaptureButton.setEnabled(true);
			break;
		case 4 : // LOGICAL
		case 5 : // INDEX
		case 6 : // PSINDEX
			dataCaptureButton.setSelection(false);
			dataCaptureButton.setEnabled(false);
			if (mappingUsageType == 3)
				mappingUsageType = queryUpdateButton.getSelection() ? 1 : 0;
			break;
		}

		// The leaf selection was cleared, so the page cannot be complete until the user picks one
		// again.
		setPageComplete(false);
	}

	/**
	 * Clearing the text fields fires their modify listeners. The usage checkboxes and
	 * mappingUsageType are left as they are.
	 */
	private void clearControls() {
		if (leafSegmentCombo.getItemCount() > 0)
			leafSegmentCombo.removeAll();

		if (indexRootCombo.getItemCount() > 0) {
			indexRootCombo.removeAll();
			indexRootCombo.setEnabled(false);
			indexRootLabel.setEnabled(false);
		}

		dbdNameText.setText(""); //$NON-NLS-1$
		dbdTypeText.setText(""); //$NON-NLS-1$
		tableNameText.setText(""); //$NON-NLS-1$
		imsSubsystemText.setText(""); //$NON-NLS-1$
		psbNameText.setText(""); //$NON-NLS-1$
		joinPsbNameText.setText(""); //$NON-NLS-1$
		joinPsbNameText.setEnabled(false);
		joinPsbNameText.setEditable(false);
		joinPsbNameLabel.setEnabled(false);

		tableNameModified = false;

		commentText.setText(""); //$NON-NLS-1$
	}

	/**
	 * Preorder walk from the root, so the combo lists each segment before its children; duplicate
	 * names get two combo entries but only one map entry.
	 */
	private void processLeafSegmentCombo(Segment segment) {

		leafSegmentCombo.add(segment.getName());

		hSegmentHolder.put(segment.getName(), segment);

		Iterator i = segment.getLeaves().iterator();
		Object curElement = null;

		while (i.hasNext()) {
			curElement = i.next();

			if (curElement instanceof Segment)
				processLeafSegmentCombo((Segment) curElement);
		}
	}

	/**
	 * @return Returns the leafSegmentCombo.
	 */
	protected Combo getLeafSegmentCombo() {
		return leafSegmentCombo;
	}

	/**
	 * @return Returns the indexRootCombo.
	 */
	protected Combo getIndexRootCombo() {
		return indexRootCombo;
	}
	
	/**
	 * Builds the table and composes an AddCommand into schema, then the PCB settings; the caller
	 * runs cmd. The schema argument is used here, not the field. The copybook page holder's first
	 * entry must be a TableDBDCopybookColumnPage, since its segment is attached to the table.
	 */
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory, CACSchema schema)
	{
		String remark = commentText.getText();
		if (remark == null)
			remark = "";	

		CACIMSTable table = (CACIMSTable) factory.create(CACModelPackage.eINSTANCE.getCACIMSTable());
		table.setName(getTableName());
		table.setDbmsType(DBMSType.IMS_LITERAL);
		// Data capture comes from mappingUsageType, while setMappingUsage reads the checkboxes
		// directly.
		setDataCapture(table);
		setMappingUsage(table);
		table.setDescription(remark);
		table.setDbdName(dbd.getName());
		
		// Maps the DBD type value to the matching IMSDBDType literal; a value outside 0 to 8
		// leaves the DBD type unset.
		switch (dbd.getDatabaseType().getValue()) {
		case 0 :
		    table.setDbdType(IMSDBDType.HIDAM_LITERAL);
		    break;
		case 1 :
		    table.setDbdType(IMSDBDType.HDAM_LITERAL);
		    break;
		case 2 :
		    table.setDbdType(IMSDBDType.DEDB_LITERAL);
		    break;
		case 3 :
		    table.setDbdType(IMSDBDType.HSAM_LITERAL);
		    break;
		case 4 :
		    table.setDbdType(IMSDBDType.LOGICAL_LITERAL);
		    break;
		case 5 :
		    table.setDbdType(IMSDBDType.INDEX_LITERAL);
		    break;
		case 6 :
		    table.setDbdType(IMSDBDType.PSINDEX_LITERAL);
		    break;
		case 7 :
		    table.setDbdType(IMSDBDType.SHISAM_LITERAL);
		    break;
		case 8 :
		    table.setDbdType(IMSDBDType.OTHER_LITERAL);
		    break;
		}
		table.setImsSSID(imsSubsystemText.getText());
		table.setPsbName(psbNameText.getText());
		table.setJoinPsbName(joinPsbNameText.getText());
		
		Vector copybookPageHolder = ((TableFromDBDWizard) getWizard()).getCopybookPageHolder();
		CACIMSSegment imsSegment = ((TableDBDCopybookColumnPage) copybookPageHolder.get(0)).getCACIMSSegment();
		table.setCACIMSSegment(imsSegment);

		cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table));
		cmd = setPcbSelection(cmd, table, factory);

		setTable(table);
		return cmd;
	}
	
	/**
	 * The selection method is always set. Only values 1, 2 and 3 add prefix, name or number
	 * details; any other value adds nothing more.
	 */
	private DataToolsCompositeTransactionalCommand setPcbSelection(DataToolsCompositeTransactionalCommand cmd, CACIMSTable table, DataModelElementFactory factory)
	{
		TableFromDBDWizard wizard = (TableFromDBDWizard) getWizard();
		SelectionMethodType methodType = wizard.getThirdPage().getSelectionMethodType();
		cmd.compose(new SetCommand("", table, CACModelPackage.eINSTANCE.getCACIMSTable_SelectionMethod(), methodType));

		switch (methodType.getValue()) {
		case 1: // PCB prefix
			cmd.compose(new SetCommand("", table, CACModelPackage.eINSTANCE.getCACIMSTable_PcbPrefix(), wizard.getThirdPage().getPcbPrefixText().getText().trim()));
			break;
		case 2: // PCB name
			cmd = setPcbName(cmd, factory, table, wizard.getThirdPage().getPcbNameText());
			break;
		case 3: // PCB number
			cmd = setPcbNumber(cmd, factory, table, wizard.getThirdPage().getPcbNumberText1(), wizard.getThirdPage().getPcbNumberText2());
			break;
		}

		return cmd;
	}
	
	/**
	 * Blank boxes are skipped; each box that is not blank adds one trimmed PCB name.
	 */
	private DataToolsCompositeTransactionalCommand setPcbName(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory, CACIMSTable table, Text[] texts) {
		for (int i = 0; i < texts.length; i++)
			if (texts[i].getText().trim().length() > 0) {
				CACPCBName cacPCBName = (CACPCBName) factory.create(CACModelPackage.eINSTANCE.getCACPCBName());
				cacPCBName.setName(texts[i].getText().trim());
				cmd.compose(new AddCommand("", table, CACModelPackage.eINSTANCE.getCACIMSTable_PcbName(), cacPCBName));
			}

		return cmd;
	}

	/**
	 * Each filled first box gives a PCB ordinal, and the matching second box, if filled, gives the
	 * last ordinal of a range: 3 and 5 give ordinal 3 with count 3, and a blank second box gives
	 * count 1. Filled boxes must hold decimal integers, or parseInt throws NumberFormatException.
	 * pcbNumberText2 needs at least as many entries as pcbNumberText1.
	 */
	private DataToolsCompositeTransactionalCommand setPcbNumber(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory, CACIMSTable table,
			Text[] pcbNumberText1, Text[] pcbNumberText2) {
		for (int i = 0; i < pcbNumberText1.length; i++)
			if (pcbNumberText1[i].getText().trim().length() > 0) {
				CACPCBNumber cacPCBNumber = (CACPCBNumber) factory.create(CACModelPackage.eINSTANCE.getCACPCBNumber());
				int r1 = Integer.parseInt(pcbNumberText1[i].getText().trim());
				cacPCBNumber.setPcbOrdinal(r1);
				if (pcbNumberText2[i].getText().trim().length() > 0) {
					int r2 = Integer.parseInt(pcbNumberText2[i].getText().trim());
					cacPCBNumber.setPcbCount(r2 - r1 + 1);
				}
				else
					cacPCBNumber.setPcbCount(1);

				cmd.compose(new AddCommand("", table, CACModelPackage.eINSTANCE.getCACIMSTable_PcbNumber(), cacPCBNumber));
			}

		return cmd;
	}
	
	private void setTable(CACTable table) {
		this.table = table;
	}
	
	protected void setDataCapture(CACTable table)
	{
		int usage = getMappingUsageType();
		// usage 3 is change capture
		boolean dataCaptureFlag = usage == 3;
		if (dataCaptureFlag)
			table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
		else
			table.setDataCapture(DataCaptureType.NONE_LITERAL);
	}

	/**
	 * Data capture wins over update, and read-only is the fallback, including when no box is
	 * checked.
	 */
	private void setMappingUsage(CACTable table) {
		if (dataCaptureButton.getSelection())
			table.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
		else if (queryUpdateButton.getSelection())
			table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		else
			table.setMappingUsage(MappingUsageType.READ_ONLY_LITERAL);
	}

	/**
	 * Null until performFinish has run.
	 */
	public CACTable getTable() {
		return table;
	}

}
