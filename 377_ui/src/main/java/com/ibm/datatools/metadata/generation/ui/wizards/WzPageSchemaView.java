/*
 * A wizard page that shows a two-column table of schema name and view name for each view object
 * held by the wizard's generation helper. createControl builds a composite, and createTable adds
 * the table, its columns, an edit cursor and a parent resize listener that calls resizeTable to
 * split the width between the columns. On the first forward move, when the table is empty, rows
 * are filled from the helper's view objects. On later forward moves the edited cell texts are
 * written back into those same objects by row index, so table rows and list entries must match in
 * order and count.
 */
package com.ibm.datatools.metadata.generation.ui.wizards;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.generation.ui.IHelpContextIds;
import com.ibm.datatools.metadata.generation.ui.ViewObject;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Generation wizard page that holds the table of schemas/views to be generated
 */
public class WzPageSchemaView extends WizardPage {

	private final static int SCHEMA_COLUMN_PARTITIONS = 1;
	private final static int VIEW_COLUMN_PARTITIONS = 1;
	/**
	 * Evaluates to 2, so each column gets half of the usable width.
	 */
	private final static int TABLE_PARTITIONS = SCHEMA_COLUMN_PARTITIONS + VIEW_COLUMN_PARTITIONS;

	// Amount by which the view column is narrowed
	private final static int REDUCED_COL_WIDTH = 10;

	// Column header constants
	private final static String COLUMN_HEADER_SCHEMA = GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_COLHEADER_SCHEMA;
	private final static String COLUMN_HEADER_VIEW = GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_COLHEADER_VIEW;

	protected static String[] _headers = { COLUMN_HEADER_SCHEMA,
			COLUMN_HEADER_VIEW };

	TableColumn _tableColumnSchema;
	TableColumn _tableColumnView;

	Table _table = null;

	private TableEditCursor _tableEditCursor = null;

	/**
	 * -1 means no width has been computed yet; the first resizeTable call starts from the table's
	 * preferred width, and later calls start from the parent's client area.
	 */
	int _nAutoResizeTableWidth = -1;

	/**
	 * WzPageSchemaView constructor
	 * 
	 * @param sPageName
	 */
	public WzPageSchemaView(String sPageName) {
		super(
				sPageName,
				GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_TITLE,
				GeneratorsUIPlugin.getDefault().getImageDescriptor(
						"generation_wiz")); //$NON-NLS-1$
	}

	/*
	 * @see IDialogPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Create the widgetry
		Composite composite = new Composite(parent, SWT.NONE);

		// Two grid columns; the table spans both through createFill(2).
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		initializeDialogUnits(composite);

		_table = createTable(composite);

		// No validation need be done here because the user
		// cannot be stopped from leaving.
		setPageComplete(true);

		setMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_MESSAGE);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(composite,
						IHelpContextIds.HELP_GENERATE_WIZARD_PAGE_GEN_VIEW);

		setControl(composite);
	}

	/**
	 * Creates the table and sets up the properties
	 * 
	 * @param parent
	 * @return the created table
	 */
	protected Table createTable(Composite parent) {
		_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION);
		_table.setFont(parent.getFont());

		_table.setLinesVisible(true);
		_table.setHeaderVisible(true);
		_table.setLayoutData(GenWizardUtils.createFill(2));

		_table.getBounds();
		_table.getClientArea();

		_tableColumnSchema = GenWizardUtils.createTableColumn(_table,
				_headers[0], 0);
		_tableColumnView = GenWizardUtils.createTableColumn(_table, _headers[1],
				0);

		_tableEditCursor = new TableEditCursor(_table, SWT.NONE, true, 2,
				15);
		_tableEditCursor.registerListners();

		// Sizes the columns once at creation, before any resize event arrives.
		resizeTable(parent);

		// Resize the table whenever the parent is resized
		parent.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				resizeTable(parent);
			}
		});

		return _table;
	}

	/**
	 * Resizes the table to the parent's client area and splits the width
	 * between the two columns that exist within it
	 * 
	 * @param parent
	 */
	public void resizeTable(Composite parent) {
		Point preferredSize = _table.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle clientAreaComposite = parent.getClientArea();

		if (_nAutoResizeTableWidth == -1) {
			// Subtracts the border on both the left and right sides.
			_nAutoResizeTableWidth = preferredSize.x - 2
					* _table.getBorderWidth();
		}

		// Else re-initialize with the clientarea size
		else {
			_nAutoResizeTableWidth = clientAreaComposite.width - 2
					* _table.getBorderWidth();
		}

		// If the table's preferred height exceeds the visible height plus the header, a vertical
		// scrollbar is expected, so its width is removed from the space shared by the columns.
		if (preferredSize.y > clientAreaComposite.height
				+ _table.getHeaderHeight()) {
			Point vBarSize = _table.getVerticalBar().getSize();
			_nAutoResizeTableWidth -= vBarSize.x;
		}

		Point oldSize = _table.getSize();

		// Integer division, for example 401 / 2 gives 200, so the schema column gets 200 and the
		// view column gets 190 after REDUCED_COL_WIDTH.
		int nPartitionWidth = _nAutoResizeTableWidth / TABLE_PARTITIONS;
		// Both branches set the same sizes and differ only in order: when shrinking, the columns
		// are narrowed before the table, and when growing, the table is enlarged before the
		// columns.
		if (oldSize.x > clientAreaComposite.width) {
			_tableColumnSchema.setWidth(nPartitionWidth
					* SCHEMA_COLUMN_PARTITIONS);
			_tableColumnView.setWidth(nPartitionWidth * VIEW_COLUMN_PARTITIONS
					- REDUCED_COL_WIDTH);
			_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
		} else {
			_table.setSize(clientAreaComposite.width, clientAreaComposite.height);
			_tableColumnSchema.setWidth(nPartitionWidth
					* SCHEMA_COLUMN_PARTITIONS);
			_tableColumnView.setWidth(nPartitionWidth * VIEW_COLUMN_PARTITIONS
					- REDUCED_COL_WIDTH);
		}
	}

	/*
	 * API to check if the current page is complete
	 */
	public boolean canFlipToNextPage() {
		// Delegates to the completion flag, which createControl sets to true.
		return isPageComplete();
	}

	public IWizardPage getPreviousPage() {
		_table.setFocus();
		return super.getPreviousPage();
	}
	
	public IWizardPage getNextPage() {
		// An empty table means the rows have not been filled yet. If the helper's list is null,
		// the table stays empty and the rows are filled again on the next forward move.
		if (_table.getItemCount() == 0) {
			setViewObjectData();
		} else {
			getViewObjectData();
		}
		// Moves focus to the table before the wizard switches pages.
		_table.setFocus();
		return super.getNextPage();
	}

	/**
	 * Populates the table with data about the views to be generated
	 * 
	 * @return GenerationHelperImpl
	 */
	public GenerationHelperImpl setViewObjectData() {

		// The cast requires the owning wizard to be a GenerationWizard.
		GenerationHelperImpl genHelper = ((GenerationWizard) getWizard()).getGenHelper();
		List viewObjects = genHelper.getViewObjects();

		if (viewObjects == null) {
			return genHelper;
		}

		// Adds one row per view object in list order, which is the order getViewObjectData relies
		// on when reading rows back.
		int nRows = viewObjects.size();
		for (int iX = 0; iX < nRows; iX++) {
			ViewObject viewObject = (ViewObject) viewObjects.get(iX);
			String sSchemaName = ((ViewObject) viewObject).getViewSchema().getName();
			String sView = ((ViewObject) viewObject).getView().getName();

			TableItem item = new TableItem(_table, SWT.NONE);
			item.setText(new String[] { sSchemaName, sView });
		}

		// Places the edit cursor on the schema cell of the first row.
		_tableEditCursor.selectCell(0, 0);
		
		return genHelper;
	}
	
	/**
	 * Gets the data from the table and edits it in the GenerationHelper
	 * 
	 * @return GenerationHelperImpl
	 */
	public GenerationHelperImpl getViewObjectData() {
		GenerationHelperImpl genHelper = ((GenerationWizard) getWizard()).getGenHelper();
		
		List viewObjects = genHelper.getViewObjects();
		
		// Iterates over the list size and reads table row iX for entry iX, so the table must hold
		// at least as many rows as the list.
		int nRows = viewObjects.size();
		for (int iX = 0; iX < nRows; iX++) {
			TableItem tableItem = _table.getItem(iX);
			
			// Renames the schema and view objects in place with the current cell texts, column 0
			// for the schema and column 1 for the view.
			ViewObject viewObject = (ViewObject) viewObjects.get(iX);
			((ViewObject) viewObject).getViewSchema().setName(tableItem.getText(0));
			((ViewObject) viewObject).getView().setName(tableItem.getText(1));
		}
		
		return genHelper;
	}
}
