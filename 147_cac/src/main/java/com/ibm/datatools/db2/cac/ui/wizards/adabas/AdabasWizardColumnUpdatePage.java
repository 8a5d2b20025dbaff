package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.providers.AdabasTableCellModifier;
import com.ibm.datatools.db2.cac.ui.providers.AdabasTableLabelProvider;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.IWhereClauseSource;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;

import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * @explicitly public class AdabasWizardColumnUpdatePage extends WizardPage
 * <p>
 * This is the page that allows a user to update all of the ADABAS columns.
 */
public class AdabasWizardColumnUpdatePage extends WizardPage implements IWhereClauseSource {

	/**
	 * Created in createControl; setVisible and refreshTableView assume it exists, so neither may
	 * run before the control is built.
	 */
	private TableViewer tableViewer = null;
	private Table table = null;
	/**
	 * Set only in createControl, so setVisible dereferences null if it is called before the
	 * control exists.
	 */
	private AdabasWizard wizard = null;
	private CellEditor[] editors = null;



	/**
	 * @explicitly public AdabasWizardColumnUpdatePage(String pageName)
	 * @param pageName
	 *            constructor for the AdabasWizardColumnUpdatePage. This is where
	 *            we set the description, and make sure that the page is valid
	 *            to begin with.
	 */
	public AdabasWizardColumnUpdatePage(String pageName) {
		super(pageName);
		setDescription(Messages.AdabasWizardColumnUpdatePage_0);
		setPageComplete(true);
	}

	/**
	 * @explicitly public AdabasWizardColumnUpdatePage(String pageName, String
	 *             title, ImageDescriptor titleImage)
	 * @param pageName
	 * @param title
	 * @param titleImage
	 *            what comes in here are the page name, the title of the page,
	 *            and the titleImage, if any.
	 */
	public AdabasWizardColumnUpdatePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @explicitly public void createControl(Composite parent)
	 * @param parent
	 *            This is the area where we create all of the controls that we
	 *            want to appear on this page. This is the <b>pageContainerArea
	 *            <b> definition of the page, where we need to add controls to
	 *            the page.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		
		// Cached for setVisible and refreshTableView. getWizard only returns non-null once the
		// page has been added to a wizard, so the cast and all later calls depend on that.
		wizard = (AdabasWizard) this.getWizard();
		
		/*
		 * One text cell editor for each of the 7 columns in this table.
		 */
		editors = new CellEditor[7];

		// MULTI with FULL_SELECTION lets several whole rows be selected. The fixed heightHint of
		// 45 is only a starting size; FILL_BOTH lets the table grow with the page.
		table = new Table(container, SWT.MULTI | SWT.FULL_SELECTION
				| SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		GridData gd;
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 45;
		table.setLayoutData(gd);

		// Column order must match ADABAS_HEADINGS and the editors array index for index, because
		// the viewer maps each column property to the cell editor in the same position.
		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(ClassicConstants.ADABAS_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true);
		tc0.setWidth(130);

		editors[0] = new TextCellEditor(table);
		// The first column is limited to 30 characters.
		((Text) editors[0].getControl()).setTextLimit(30);

		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(ClassicConstants.ADABAS_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true);
		tc1.setWidth(100);

		editors[1] = new TextCellEditor(table);

		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(ClassicConstants.ADABAS_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true);
		tc2.setWidth(70);

		editors[2] = new TextCellEditor(table);

		TableColumn tc3 = new TableColumn(table, SWT.NONE);
		tc3.setText(ClassicConstants.ADABAS_HEADINGS[3]);
		tc3.setAlignment(SWT.LEFT);
		tc3.setResizable(true);
		tc3.setWidth(80);

		editors[3] = new TextCellEditor(table);

		TableColumn tc4 = new TableColumn(table, SWT.NONE);
		tc4.setText(ClassicConstants.ADABAS_HEADINGS[4]);
		tc4.setAlignment(SWT.LEFT);
		tc4.setResizable(true);
		tc4.setWidth(70);

		editors[4] = new TextCellEditor(table);

		TableColumn tc5 = new TableColumn(table, SWT.NONE);
		tc5.setText(ClassicConstants.ADABAS_HEADINGS[5]);
		tc5.setAlignment(SWT.LEFT);
		tc5.setResizable(true);
		tc5.setWidth(40);

		editors[5] = new TextCellEditor(table);

		TableColumn tc6 = new TableColumn(table, SWT.NONE);
		tc6.setText(ClassicConstants.ADABAS_HEADINGS[6]);
		tc6.setAlignment(SWT.LEFT);
		tc6.setResizable(true);
		tc6.setWidth(40);

		editors[6] = new TextCellEditor(table);

		// The column properties are the heading strings, so the cell modifier receives these names
		// as its property keys. Renaming a heading changes which edits it recognizes.
		tableViewer = new TableViewer(table);
		tableViewer.setColumnProperties(ClassicConstants.ADABAS_HEADINGS);
		tableViewer.setContentProvider(new SegmentContentProvider());
		// This local shadows the field but refers to the same wizard object.
		AdabasWizard wizard = (AdabasWizard) getWizard();
		tableViewer.setLabelProvider(new AdabasTableLabelProvider(wizard));
		tableViewer.setCellModifier(new AdabasTableCellModifier(tableViewer,
				this, wizard));
		tableViewer.setCellEditors(editors);

		// Hash lookup needs the column elements to have stable equals and hashCode while they are
		// shown.
		tableViewer.setUseHashlookup(true);
		// The viewer shares the column selection page's Vector rather than a copy. Edits made here
		// and a later initColumnsInfo both act on that data, and getAdabasColumns returns it.
		tableViewer.setInput(wizard
				.getAdabasWizardColumnSelectionPage().getColumns());
		setControl(container);

	}

	/**
	 * @explicitly public void setVisible(boolean visible)
	 * @param visible
	 *            We have to do this when this page becomes visible. Primarily
	 *            because things on the earlier pages of this wizard change
	 *            through user interaction, and thus this page needs to be
	 *            updated whenever it becomes visible.
	 */
	public void setVisible(boolean visible) {
		// The work is done only when the page is being shown. The superclass call still runs for
		// both showing and hiding.
		if (visible) {
			try {
				/*
				 * If the selection of b-tree entries has changed since I was in
				 * this page, the user wants the table and data refreshed.
				 */
				if (wizard.getAdabasWizardColumnSelectionPage()
						.isBTreeSelectionUpdate())
					this.refreshTableView();
				/*
				 * Update the title with the selected schema and table name.
				 */
				AdabasWizardFirstPage firstPage = wizard
						.getAdabasWizardFirstPage();
				AdabasWizardParmsPage parmsPage = wizard
						.getAdabasWizardParmsPage();
				// The title is rebuilt on every show, because the schema and the table name can
				// change on earlier pages.
				setTitle(NLS.bind(Messages.AdabasWizardColumnUpdatePage_1,
						(firstPage.getSelectedSchemaName() + "." + parmsPage.getTableNameText() //$NON-NLS-1$
								.getText().trim())));

				// On success any previous error is cleared. Any exception shows ex.toString as the
				// page error and is traced, and the page is still shown.
				updateError(null);
			} catch (Exception ex) {
				updateError(ex.toString());
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}
		}
		super.setVisible(visible);

	}

	/**
	 * @explicitly protected void refreshTableView()
	 *            Refreshes the table viewer with the "new" information. Since
	 *            this always happens after a user has changed the range of
	 *            b-trees that they want to extract information from, the
	 *            column information is re-initialized. We then need to clear
	 *            this flag for the user, since they have just gotten a fresh
	 *            table.
	 */
	protected void refreshTableView() {
		// Column info is rebuilt before the refresh so the viewer redraws the new data. The flag
		// is cleared last so an exception leaves it set and the refresh is retried on the next
		// show.
		wizard.getAdabasWizardColumnSelectionPage().initColumnsInfo();
		tableViewer.refresh();
		wizard.getAdabasWizardColumnSelectionPage()
				.setBTreeSelectionUpdate(false);
	}

	/**
	 * @explicitly public void updateError(String message)
	 * @param message
	 */
	public void updateError(String message) {
		// Clearing the plain message means only the error is shown; passing null removes the
		// error.
		setErrorMessage(message);
		setMessage(null);
	}

	/**
	 * @explicitly public void updateMessage(String message)
	 * @param message
	 */
	public void updateMessage(String message) {
		// Shows the text as a warning and removes any error so the two never appear together.
		setMessage(message, WARNING);
		setErrorMessage(null);
	}

	/**
	 * @explicitly protected Vector getAdabasColumns()
	 * @return Gets the entire set of ADABAS columns that we have at this point.
	 */
	protected Vector getAdabasColumns() {
		// The cast assumes the input is still the Vector set in createControl.
		return (Vector) tableViewer.getInput();
	}

	/**
	 * @explicitly public TableViewer getTableViewer()
	 * @return Gets the tableviewer that we need to get at.
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	
	/**
	 * @explicitly protected boolean isCurrentPage()
	 * @return whether this page is the wizard's current page.
	 */
	protected boolean isCurrentPage() {
		
		return super.isCurrentPage();
	}

	/**
	 * @explicitly public CellEditor[] getEditors()
	 * @return the combined list of editors that we must dole out to
	 *         controllers, etc.
	 */
	public CellEditor[] getEditors() {
		return editors;
	}

	/** The where clause page (shown after this one) takes its columns anew each time. */
	public boolean isCopybookSelectionChanged() {
		return true;
	}

	/** The columns edited on this page, for the where clause page. */
	public Vector getColumns() {
		return ((AdabasWizard) getWizard()).getAdabasWizardColumnSelectionPage().getColumns();
	}

	/** Adabas fields have no level 88 values. */
	public Vector getSelectedColsWith88Elements() {
		return new Vector();
	}

	public String getTableName() {
		return ((AdabasWizard) getWizard()).getAdabasWizardParmsPage().getTableName();
	}

	public CACSchema getSchema() {
		return ((AdabasWizard) getWizard()).getAdabasWizardFirstPage().getSelectedSchema();
	}
}
