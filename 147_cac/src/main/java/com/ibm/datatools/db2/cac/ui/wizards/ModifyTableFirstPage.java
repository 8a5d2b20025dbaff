/*
 * Builds, from the table passed in, its IMS segment chain or its IDMS path records that have a
 * record name, and lists their names in a read-only combo. The page also offers a copybook file
 * field with a browse button, a replace or append mode group and an offset group. Every edit or
 * radio click runs dialogChanged, which checks the file name and offset, then sets the error
 * message and whether the page is complete. Other classes read the choices through the getters.
 * The copybookChanged and parsingResult flags are set by the file field, and their setters let
 * other code reset them.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of the wizard that maps columns of an existing table from a copybook (COBOL) or
 * include file (PL/I): for an IMS or IDMS table, the segment or record of its path the copybook
 * describes; the data definition; whether the new columns replace all the table's columns, those
 * of the segment or record, or are added to them, and from which offset.
 */
public class ModifyTableFirstPage extends WizardPageWithHelp {

	private final CACTable table;
	/**
	 * vPathHolder and pathObjects are filled together, and the combo is filled from vPathHolder,
	 * so index i means the same entry in all three; getCACIMSSegment and getCACIDMSPath depend on
	 * that.
	 */
	private final Vector vPathHolder = new Vector();
	private final Vector pathObjects = new Vector();
	/**
	 * The folder holding the table's model file, so a bare file name typed into the field resolves
	 * inside it; it is also passed to the browse dialog.
	 */
	private String projectPath = null;

	private Combo segmentCombo;
	private Text fileText;
	private Button replaceAllButton;
	private Button replaceGroupButton;
	private Button appendButton;
	private Button startingOffsetButton;
	private Button useOffsetButton;
	private Text offsetText;

	private IFile copybookFile = null;
	private int refType = TableCopybookWizardFirstPage.COBOL_REF;
	/**
	 * Starts true; each edit of the file field sets it true again and clears parsingResult.
	 */
	private boolean copybookChanged = true;
	private boolean parsingResult = false;

	public ModifyTableFirstPage(CACTable table) {
		super("ModifyTableFirstPage", ModifyTableFromCopybookWizard.HELP_ID); //$NON-NLS-1$
		this.table = table;
		// A null table gets an empty name in the title.
		setTitle(NLS.bind(Messages.ModifyTableFirstPage_1, new Object[] { table == null ? "" : table.getName() })); //$NON-NLS-1$
		setDescription(Messages.ModifyTableFirstPage_5);
		setPageComplete(false);
		if (table instanceof CACIMSTable) {
			// The contains check ends the walk at the first segment seen twice, so a next-segment
			// link that loops back cannot make the walk run forever.
			for (CACIMSSegment s = ((CACIMSTable) table).getCACIMSSegment(); s != null && !pathObjects.contains(s); s = s.getNextSegment()) {
				pathObjects.add(s);
				vPathHolder.add(s.getName());
			}
		} else if (table instanceof CACIDMSTable) {
			for (CACIDMSPath p = ((CACIDMSTable) table).getCACIDMSPath(); p != null && !pathObjects.contains(p); p = p.getNextPath()) {
				// Path entries with a null or empty record name are left out of both vectors,
				// which keeps them aligned; for such an entry the loop just moves to the next
				// path.
				if (p.getRecordName() != null && p.getRecordName().length() > 0) {
					pathObjects.add(p);
					vPathHolder.add(p.getRecordName());
				}
			}
		}
		// With no table or no resource, projectPath stays null and only names with at least two
		// segments (full paths) resolve to a file.
		IFile model = table == null || table.eResource() == null ? null
				: com.ibm.datatools.core.internal.ui.util.EMFUtilities.getIFile(table.eResource());
		if (model != null) {
			projectPath = model.getParent().getFullPath().toOSString();
		}
	}

	private boolean hasPath() {
		return !vPathHolder.isEmpty();
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(3, false));

		new Label(container, SWT.NONE).setText(Messages.ModifyTableFirstPage_7);
		segmentCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		segmentCombo.setLayoutData(gd);
		for (int i = 0; i < vPathHolder.size(); i++) {
			segmentCombo.add((String) vPathHolder.get(i));
		}
		if (hasPath()) {
			// Defaults to the last entry of the path: for a path A, B, C the combo shows C.
			segmentCombo.select(vPathHolder.size() - 1);
		}
		// A table with no path gets a disabled combo, and replaceGroupButton is disabled too.
		segmentCombo.setEnabled(hasPath());

		new Label(container, SWT.NONE).setText(Messages.ModifyTableFirstPage_9);
		fileText = new Text(container, SWT.BORDER | SWT.SINGLE);
		fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				copybookChanged = true;
				parsingResult = false;
				dialogChanged();
			}
		});
		Button browse = new Button(container, SWT.PUSH);
		browse.setText(Messages.BROWSE2);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});

		Group mode = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		mode.setLayoutData(gd);
		mode.setLayout(new GridLayout());
		mode.setText(Messages.ModifyTableFirstPage_10);
		replaceAllButton = radio(mode, Messages.ModifyTableFirstPage_12);
		replaceAllButton.setSelection(true);
		replaceGroupButton = radio(mode, Messages.ModifyTableFirstPage_13);
		replaceGroupButton.setEnabled(hasPath());
		appendButton = radio(mode, Messages.ModifyTableFirstPage_14);

		Group offset = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		offset.setLayoutData(gd);
		offset.setLayout(new GridLayout(2, false));
		offset.setText(Messages.ModifyTableFirstPage_15);
		startingOffsetButton = radio(offset, Messages.ModifyTableFirstPage_16);
		((GridData) startingOffsetButton.getLayoutData()).horizontalSpan = 2;
		startingOffsetButton.setSelection(true);
		useOffsetButton = radio(offset, Messages.ModifyTableFirstPage_17);
		offsetText = new Text(offset, SWT.BORDER | SWT.SINGLE);
		offsetText.setTextLimit(5);
		offsetText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		offsetText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				ClassicConstants.validateDigitNumbers(offsetText);
				dialogChanged();
			}
		});
		// Run once here so the page opens with the empty-file error and the offset field disabled,
		// because useOffsetButton starts unselected.
		dialogChanged();
		setControl(container);
	}

	private Button radio(Composite parent, String label) {
		Button button = new Button(parent, SWT.RADIO | SWT.LEFT);
		button.setText(label);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(gd);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
		return button;
	}

	private void handleBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, projectPath, true);
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.db2.cac.ui.ClassicNature" }); //$NON-NLS-1$
		// The filter names each extension in both cases; dialogChanged lowercases the extension,
		// so a file picked here passes its extension check.
		dialog.setFileFilter(new String[] { "cpy", "CPY", "inc", "INC", "mac", "MAC" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection sel) {
				return sel.getFirstElement() instanceof IFile ? null : Messages.ModifyTableFirstPage_18;
			}
		});
		if (dialog.open() == Window.OK && dialog.getResult() != null) {
			IStructuredSelection sel = (IStructuredSelection) dialog.getResult()[0];
			fileText.setText(((IResource) sel.getFirstElement()).getFullPath().toOSString());
		}
	}

	/**
	 * The page is complete with a copybook (.cpy) or include file (.inc, .mac) of the workspace and,
	 * when the offset is given, an offset.
	 */
	private void dialogChanged() {
		// Done before any early return, so the offset field follows its radio even while the file
		// name is invalid.
		offsetText.setEnabled(useOffsetButton.getSelection());
		String name = fileText.getText().trim();
		int dot = name.lastIndexOf('.');
		// The text after the last dot, lowercased: "A.CPY" gives "cpy" and "a" gives "".
		String ext = dot == -1 ? "" : name.substring(dot + 1).toLowerCase(); //$NON-NLS-1$
		if (name.length() == 0) {
			updateError(Messages.ModifyTableFirstPage_22);
			return;
		}
		if (!ext.equals("cpy") && !ext.equals("inc") && !ext.equals("mac")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			updateError(Messages.ModifyTableFirstPage_26);
			return;
		}
		// A bare name is taken in the project, e.g. "a.cpy" with projectPath "/P" becomes
		// "/P/a.cpy"; a bare name with no project gives null.
		IFile file = ClassicModelChoice.projectFile(name, projectPath);
		if (file == null || !file.exists()) {
			updateError(Messages.ModifyTableFirstPage_27);
			return;
		}
		// copybookFile and refType are set as soon as the file passes, even if the offset check
		// below then fails. Only "cpy" gives COBOL_REF, while "inc" and "mac" give PL1_REF.
		copybookFile = file;
		refType = ext.equals("cpy") ? TableCopybookWizardFirstPage.COBOL_REF : TableCopybookWizardFirstPage.PL1_REF; //$NON-NLS-1$
		// An offset is required only when the explicit-offset radio is chosen.
		if (useOffsetButton.getSelection() && offsetText.getText().trim().length() == 0) {
			updateError(Messages.ModifyTableFirstPage_28);
			return;
		}
		updateError(null);
	}

	public void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// The page is complete exactly when there is no error, which is also the only time
		// canFlipToNextPage allows the next page.
		setPageComplete(message == null);
	}

	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/** The segment or record chosen (for an IMS or IDMS table). */
	public Combo getSegment() {
		return segmentCombo;
	}

	/** The names of the table's path: its segments or records. */
	public Vector getVPathHolder() {
		return vPathHolder;
	}

	public CACIMSSegment getCACIMSSegment() {
		int i = segmentCombo.getSelectionIndex();
		// The instanceof check makes this getter return null for an IDMS table, and the IDMS
		// getter return null for an IMS table; an empty combo gives index -1 and null.
		return i >= 0 && pathObjects.get(i) instanceof CACIMSSegment ? (CACIMSSegment) pathObjects.get(i) : null;
	}

	public CACIDMSPath getCACIDMSPath() {
		int i = segmentCombo.getSelectionIndex();
		return i >= 0 && pathObjects.get(i) instanceof CACIDMSPath ? (CACIDMSPath) pathObjects.get(i) : null;
	}

	public Button getReplaceAllButton() {
		return replaceAllButton;
	}

	public Button getReplaceGroupButton() {
		return replaceGroupButton;
	}

	public Button getAppendButton() {
		return appendButton;
	}

	/** Chosen: the new columns start after the last column (else at the offset given). */
	public Button getStartingOffsetButton() {
		return startingOffsetButton;
	}

	public int getUseOffset() {
		String s = offsetText.getText().trim();
		// Empty text gives 0. The field holds at most 5 characters, and Integer.parseInt throws
		// NumberFormatException on text that is not a decimal integer.
		return s.length() == 0 ? 0 : Integer.parseInt(s);
	}

	public IFile getCopybookFile() {
		return copybookFile;
	}

	/** 2: a COBOL copybook; else a PL/I include file. */
	public int getRefType() {
		return refType;
	}

	/** The data definition the columns come from, as the table's file reference. */
	public String getFileReference() {
		// Uses IPath.toString, which joins with forward slashes (e.g. "/P/a.cpy"), unlike the
		// OS-style string the file field shows; it is empty before a valid file is entered.
		return copybookFile == null ? "" : copybookFile.getFullPath().toString(); //$NON-NLS-1$
	}

	public boolean isCopybookChanged() {
		return copybookChanged;
	}

	public void setCopybookChanged(boolean copybookChanged) {
		this.copybookChanged = copybookChanged;
	}

	public boolean isParsingResult() {
		return parsingResult;
	}

	public void setParsingResult(boolean parsingResult) {
		this.parsingResult = parsingResult;
	}
}
