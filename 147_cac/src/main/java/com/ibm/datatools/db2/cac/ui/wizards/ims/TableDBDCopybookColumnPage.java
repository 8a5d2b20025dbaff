/*
 * Maps one segment of an IMS path from a COBOL copybook. Typing or browsing a file name reparses
 * the copybook with ParseCopybook. The parsed tree's top elements fill the level combo, and the
 * chosen element goes to the base copybook column page through setCopybookTree. The page builds
 * its CACIMSSegment lazily, named after its segment and sized from the chosen level. Any change of
 * copybook or level drops the cached segment, so the length follows the new level. getColumns tags
 * every column the base page makes with that segment. The owning wizard supplies the project path,
 * factory, database definition, usage and table name.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.cobol.parser.ParseCopybook;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.wizards.ClassicModelChoice;
import com.ibm.datatools.db2.cac.ui.wizards.TableCopybookColumnPage;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.emf.ecore.EClass;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The copybook column page of one segment of an IMS table's path: the copybook (of the Classic
 * project) that describes the segment and its 01 level, then the copybook column page's choice
 * of elements; the columns made are IMS columns of the segment.
 */
public class TableDBDCopybookColumnPage extends TableCopybookColumnPage {

	/**
	 * Owning wizard; it supplies the project path, factory, database definition, usage, table name
	 * and schema.
	 */
	private final TableFromDBDWizard wizard;
	private final String segmentName;
	/**
	 * Cached segment. It is reset to null on every copybook load or level change, so the next
	 * getCACIMSSegment takes the new level's length.
	 */
	private CACIMSSegment imsSegment = null;
	private Text copybookText;
	private Combo levelCombo;
	/**
	 * Stays null while no copybook has been parsed or parsing failed; isPageComplete is then
	 * false.
	 */
	private CopybookElement copybookTree = null;
	/**
	 * Placeholder handed to the base page when no level is chosen, so the base page is never given
	 * null.
	 */
	private final CopybookElement noLevel = new CopybookElement();

	public TableDBDCopybookColumnPage(TableFromDBDWizard wizard, String segmentName) {
		super(TableFromDBDWizard.HELP_ID);
		this.wizard = wizard;
		this.segmentName = segmentName;
		setTitle(NLS.bind(Messages.TableFromDBDWizard_8, new Object[] { segmentName }));
	}

	public void createControl(Composite parent) {
		Composite outer = new Composite(parent, SWT.NONE);
		outer.setLayout(new GridLayout());
		Composite top = new Composite(outer, SWT.NONE);
		top.setLayout(new GridLayout(3, false));
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		new Label(top, SWT.NONE).setText(Messages.TableCopybookWizardFirstPage_7);
		copybookText = new Text(top, SWT.BORDER | SWT.SINGLE);
		copybookText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Every modify event, including each keystroke and text set by browsing, reparses the
		// copybook.
		copybookText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				loadCopybook();
			}
		});
		Button browse = new Button(top, SWT.PUSH);
		browse.setText(Messages.BROWSE2);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleCopybookBrowse();
			}
		});
		new Label(top, SWT.NONE).setText(Messages.TableBaseWizardPage_0);
		levelCombo = new Combo(top, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		levelCombo.setLayoutData(gd);
		levelCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The cached segment is dropped before the base page gets the new level, so its
				// length matches that level.
				imsSegment = null;
				setCopybookTree(getLevelObject());
			}
		});

		// The base controls go inside outer, below the copybook row. The base page's control, read
		// back through getControl, is made to fill the space. outer then becomes the page's
		// control in its place.
		super.createControl(outer);
		((Composite) getControl()).setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(outer);
	}

	private void handleCopybookBrowse() {
		// The chooser opens at the first page's project, lists only projects with the Classic
		// nature, and offers .cpy or .CPY files.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				wizard.getFirstPage().getProjectPath(), true);
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.db2.cac.ui.ClassicNature" }); //$NON-NLS-1$
		dialog.setFileFilter(new String[] { "cpy", "CPY" }); //$NON-NLS-1$ //$NON-NLS-2$
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection sel) {
				// Projects and folders can be selected in the tree but are refused; only a file
				// closes the dialog with a result.
				return sel.getFirstElement() instanceof IFile ? null : Messages.TableCopybookWizardFirstPage_32;
			}
		});
		if (dialog.open() == Window.OK && dialog.getResult() != null) {
			IStructuredSelection sel = (IStructuredSelection) dialog.getResult()[0];
			// Setting the text fires the modify listener, which loads the chosen copybook.
			copybookText.setText(((IResource) sel.getFirstElement()).getFullPath().toOSString());
		}
	}

	/** The copybook named parsed; its 01 levels offered, the first chosen. */
	private void loadCopybook() {
		// Old levels and the old tree are cleared first, so a failed load leaves nothing stale
		// behind.
		levelCombo.removeAll();
		copybookTree = null;
		// The name is resolved against the first page's project path; null means it could not be
		// resolved.
		IFile file = ClassicModelChoice.projectFile(copybookText.getText().trim(), wizard.getFirstPage().getProjectPath());
		if (file == null || !file.exists()) {
			setErrorMessage(Messages.TableCopybookWizardFirstPage_17);
			setCopybookTree(noLevel);
			return;
		}
		try {
			// A parse exception is only traced. copybookTree stays null and is reported by the
			// check below.
			copybookTree = new ParseCopybook().getCopybookTree(file, getShell(), null, false);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		// A copybook with no top-level elements counts as a failure, just like one that could not
		// be parsed.
		if (copybookTree == null || copybookTree.getCopybookObjects().isEmpty()) {
			copybookTree = null;
			setErrorMessage(Messages.TableCopybookWizardFirstPage_43);
			setCopybookTree(noLevel);
			return;
		}
		setErrorMessage(null);
		for (Iterator it = copybookTree.getCopybookObjects().iterator(); it.hasNext();) {
			levelCombo.add(((CopybookElement) it.next()).getName());
		}
		// A programmatic select sends no selection event, so the segment reset and tree hand-off
		// are done here by hand.
		levelCombo.select(0);
		imsSegment = null;
		setCopybookTree(getLevelObject());
	}

	/** The 01 level chosen (an empty level while no copybook is). */
	protected CopybookElement getLevelObject() {
		// Also covers calls made before createControl (the combo is null) and the case of no
		// selection (index -1).
		if (copybookTree == null || levelCombo == null || levelCombo.getSelectionIndex() < 0) {
			return noLevel;
		}
		// The combo was filled in the order of getCopybookObjects, so the combo index picks the
		// same element.
		return (CopybookElement) copybookTree.getCopybookObjects().get(levelCombo.getSelectionIndex());
	}

	/** The usage of the table (second page): query only allows arrays. */
	protected int getMappingUsageType() {
		return wizard.getSecondPage().getMappingUsageType();
	}

	protected DatabaseDefinition getWizardDatabaseDefinition() {
		return wizard.getDatabaseDefinition();
	}

	protected DataModelElementFactory getWizardFactory() {
		return wizard.getFactory();
	}

	/**
	 * The base page creates columns of this class, which is what makes the cast in getColumns
	 * hold.
	 */
	protected EClass getColumnClass() {
		return CACModelPackage.eINSTANCE.getCACIMSColumn();
	}

	/** The columns made, each of this page's segment. */
	public Vector getColumns() {
		Vector columns = super.getColumns();
		// Every call sets the same cached segment, so all of a page's columns share one segment
		// object until the level changes.
		CACIMSSegment segment = getCACIMSSegment();
		for (Iterator it = columns.iterator(); it.hasNext();) {
			((CACIMSColumn) it.next()).setSegment(segment);
		}
		return columns;
	}

	/** The segment this page maps: its name, and its length that of the 01 level. */
	public CACIMSSegment getCACIMSSegment() {
		if (imsSegment == null) {
			// Created through the wizard's factory, so the first page must already have a
			// database.
			imsSegment = (CACIMSSegment) wizard.getFactory().create(CACModelPackage.eINSTANCE.getCACIMSSegment());
			imsSegment.setName(segmentName);
			imsSegment.setSegLength(getLevelObject().getLength());
		}
		return imsSegment;
	}

	public String getSegmentName() {
		return segmentName;
	}

	public String getTableName() {
		return wizard.getSecondPage().getTableName();
	}

	public CACSchema getSchema() {
		return wizard.getFirstPage().getSelectedSchema();
	}

	/** A copybook must be chosen before the page's columns count. */
	public boolean isPageComplete() {
		// Without a parsed copybook the page is incomplete, whatever the base page reports.
		return copybookTree != null && super.isPageComplete();
	}
}
