/*
 * Lets the user build an ordered list of stored procedure parameters in an editable three-column
 * table, driven by a toolbar that adds, edits, deletes and reorders rows. Each row is a Vector
 * held in vParameters, which is also the TableViewer's input, so every handler changes vParameters
 * and then refreshes the viewer. After each change onTableItemSelectionChanged recomputes which
 * toolbar buttons are enabled and whether the page is complete, which it is only while the table
 * has at least one row. The add and edit dialogs get the database from the wizard's first page, so
 * the owning wizard must be a StoredProcedureWizard. createControl must run before any handler,
 * since the handlers use table and tableViewer.
 */
package com.ibm.datatools.db2.cac.ui.wizards.storedprocedure;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.cac.ui.dialogs.ParameterDialog;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.StoredProcedureCellModifier;
import com.ibm.datatools.db2.cac.ui.providers.StoredProcedureLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACDatabase;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class StoredProcedureWizardSecondPage extends WizardPage {

	ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private ISelection selection = null;
	private ToolItem newParamToolItem = null;
	private ToolItem editParamToolItem = null;
	private ToolItem deleteParamToolItem = null;
	private ToolItem upMoveToolItem = null;
	private ToolItem downMoveToolItem = null;
	
	private Image newParamImage = null;
	private Image editParamImage = null;
	private Image deleteParamImage = null;
	private Image upMoveParamImage = null;
	private Image downMoveParamImage = null;
	
	/**
	 * The headings double as the column property names given to setColumnProperties, so the cell
	 * modifier receives these strings to tell columns apart.
	 */
	public static final String[] STD_HEADINGS = {
		Messages.StoredProcedureWizardSecondPage_0,
		Messages.StoredProcedureWizardSecondPage_1,
		Messages.StoredProcedureWizardSecondPage_2
	};
	
	/**
	 * The combo editor's value is an index into this array, for example 2 for OUT.
	 */
	public static final String[] PARAMS_MODE = { "IN", "INOUT", "OUT" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private TableViewer tableViewer = null;
	private Table table = null;
	/**
	 * One element per table row; each element is itself a Vector, as the handlers cast each item's
	 * data to Vector.
	 */
	private Vector vParameters = new Vector();
	
	/**
	 * The page starts incomplete and becomes complete once the table has a row.
	 */
	public StoredProcedureWizardSecondPage(ISelection selection) {
		super(StoredProcedureWizardSecondPage.class.getSimpleName());
		setTitle(Messages.StoredProcedureWizardSecondPage_7);
		setDescription(Messages.StoredProcedureWizardSecondPage_8);
		setPageComplete(false);
		this.selection = selection;
	}
	
	public StoredProcedureWizardSecondPage() {
		super(StoredProcedureWizardSecondPage.class.getSimpleName());
		setTitle(Messages.StoredProcedureWizardSecondPage_7);
		setDescription(Messages.StoredProcedureWizardSecondPage_8);
		setPageComplete(false);
	}

	public void createControl(final Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();

		layout.numColumns = 1;
		container.setLayout(layout);

		final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
			}
		});
		// The tool items show only images, so each one reports its tooltip as its accessible name;
		// childID indexes the toolbar's items.
		toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolbar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getToolTipText();
						if (toolTip != null) {
							e.result = toolTip;
						}
					}
				}
			}
		});

		/* New */
		newParamToolItem = new ToolItem(toolbar, SWT.NONE);
		newParamToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		newParamImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		newParamToolItem.setImage(newParamImage);
		newParamToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(parent);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		/* Edit */
		editParamToolItem = new ToolItem(toolbar, SWT.NONE);
		// Edit, delete and both move buttons start disabled because no row is selected yet;
		// onTableItemSelectionChanged enables them later.
		editParamToolItem.setEnabled(false);
		editParamToolItem.setToolTipText(Messages.StoredProcedureWizardSecondPage_12);
		editParamImage = com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader.INSTANCE.queryImage("editing_16.gif"); //$NON-NLS-1$
		editParamToolItem.setImage(editParamImage);
		editParamToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onEditSelected(parent);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		/* Delete */
		deleteParamToolItem = new ToolItem(toolbar, SWT.NONE);
		deleteParamToolItem.setEnabled(false);
		deleteParamToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		deleteParamImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		deleteParamToolItem.setImage(deleteParamImage);
		deleteParamToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		/* Up Move */
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(false);
		upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		upMoveParamImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
		upMoveToolItem.setImage(upMoveParamImage);
		upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		/* Down Move */
		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(false);
		downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		downMoveParamImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
		downMoveToolItem.setImage(downMoveParamImage);
		downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		/* Table */
		table = new Table(container, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		table.setLayoutData(gd);

		CellEditor[] editors = new CellEditor[3];

		TableColumn tc0 = new TableColumn(table, SWT.LEFT);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setResizable(true);
		tc0.setWidth(130);
		TextCellEditor nameText = new TextCellEditor(table);
		((Text) nameText.getControl()).setTextLimit(8);
		editors[0] = nameText;

		TableColumn tc1 = new TableColumn(table, SWT.LEFT);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setResizable(true);
		tc1.setWidth(130);
		editors[1] = new TextCellEditor(table);

		TableColumn tc2 = new TableColumn(table, SWT.LEFT);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setResizable(true);
		tc2.setWidth(130);
		// READ_ONLY keeps the mode limited to the three PARAMS_MODE values.
		editors[2] = new ComboBoxCellEditor(table, PARAMS_MODE, SWT.DROP_DOWN | SWT.READ_ONLY);

		
		// Clicking a row updates the toolbar buttons and the page-complete state.
		table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onTableItemSelectionChanged(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			} 		
		});
		
		/* TableViewer */
		tableViewer = new TableViewer(table);
		tableViewer.setColumnProperties(STD_HEADINGS);
		tableViewer.setContentProvider(new SegmentContentProvider());
		tableViewer.setLabelProvider(new StoredProcedureLabelProvider());
		tableViewer.setCellModifier(new StoredProcedureCellModifier(tableViewer));
		tableViewer.setCellEditors(editors);
		tableViewer.setUseHashlookup(true);
		// The input is the same Vector object the handlers change, so refresh() re-reads the rows
		// from it.
		tableViewer.setInput(this.vParameters);
		setControl(container);
	}
	
	protected void onNewSelected(Composite parent) {
		// The page's database is resolved to a DatabaseDefinition for the dialog; null is passed
		// as the row because this is a new parameter, and vParameters lets the dialog see the rows
		// already present.
		CACDatabase database = ((StoredProcedureWizard)this.getWizard()).getFirstPage().getDatabase();
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		ParameterDialog dialog = new ParameterDialog(parent.getShell()
											, Messages.StoredProcedureWizardSecondPage_13
											, null
											, definition
											, this.vParameters);
		// Only on OK is the dialog's result appended, always as the last row.
		if (dialog.open() == ParameterDialog.OK) {
			vParameters.add(dialog.getParameters());
			this.tableViewer.refresh();
			this.table.setFocus();
		} 
		
		// Runs whether or not the dialog was cancelled, so button and completion state are always
		// recomputed.
		this.onTableItemSelectionChanged(null);
	}
	
	/**
	 * Does nothing when no row is selected.
	 */
	protected void onEditSelected(Composite parent) {
		if (this.table.getSelectionCount() > 0) {
			Vector params = (Vector) this.table.getSelection()[0].getData();
			CACDatabase database = ((StoredProcedureWizard)this.getWizard()).getFirstPage().getDatabase();
			DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			// The selected row's own Vector is passed, not a copy; on OK only a refresh follows,
			// so any change must already be in that Vector or in vParameters.
			ParameterDialog dialog = new ParameterDialog(parent.getShell()
						, Messages.StoredProcedureWizardSecondPage_14
						, params
						, definition
						, this.vParameters);
			if (dialog.open() == ParameterDialog.OK) {
				this.tableViewer.refresh();
				this.table.setFocus();
			}		
			this.onTableItemSelectionChanged(null);
		}
	}
	
	protected void onDeleteSelected(SelectionEvent event) {
		try {
			// Stopping an open cell editor first keeps it from writing into a row that is about to
			// be removed or moved.
			this.tableViewer.cancelEditing();
			
			if (this.table.getSelectionCount() > 0) {
				Vector params = (Vector) this.table.getSelection()[0].getData();
				// Vector.remove(Object) matches with equals, which compares contents, so if two
				// rows hold equal values the first of them is removed, not necessarily the
				// selected one.
				this.vParameters.remove(params);
				this.tableViewer.refresh();
				this.onTableItemSelectionChanged(null);
				this.table.setFocus();
			}
			
		} catch (Exception ex) {
			// Failures are only logged; the user sees no message.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}		
	}	
	
	protected void onUpMoveSelected(SelectionEvent event) {
		try {
			this.tableViewer.cancelEditing();
			
			if (this.table.getSelectionCount() > 0) {
				// A shallow copy of the selected row is removed at index i and reinserted at i-1:
				// with rows A, B, C and B selected (i = 1), removal gives A, C and insertion at 0
				// gives B, A, C.
				Vector params = (Vector) ((Vector) this.table.getSelection()[0].getData()).clone();
				int i = this.table.getSelectionIndex();
				// The button is enabled only when i > 0, so i-1 is never negative when reached
				// through it; a failing insert would be caught and logged below.
				this.vParameters.remove(i);
				this.vParameters.add(i-1, params);
				this.tableViewer.refresh();
				this.onTableItemSelectionChanged(null);
				this.table.setFocus();
			}
			
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}		
	}
	
	protected void onDownMoveSelected(SelectionEvent event) {
		try {
			this.tableViewer.cancelEditing();
			
			if (this.table.getSelectionCount() > 0) {
				// Same copy-remove-insert pattern as moving up, but the row goes back at i+1 of
				// the shortened list: with A, B, C and A selected (i = 0), removal gives B, C and
				// insertion at 1 gives B, A, C.
				Vector params = (Vector) ((Vector) this.table.getSelection()[0].getData()).clone();
				int i = this.table.getSelectionIndex();
				this.vParameters.remove(i);
				// The button is disabled on the last row, where i+1 would exceed the shortened
				// list's size.
				this.vParameters.add(i+1, params);
				this.tableViewer.refresh();
				this.onTableItemSelectionChanged(null);
				this.table.setFocus();
			}
			
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}		
	}	
	
	/**
	 * The event is never read, so callers pass null after changing the rows.
	 */
	public void onTableItemSelectionChanged(SelectionEvent event) {
				
		if (this.table.getSelectionCount() > 0) {
			this.editParamToolItem.setEnabled(true);
			this.deleteParamToolItem.setEnabled(true);
		} else {
			this.editParamToolItem.setEnabled(false);
			this.deleteParamToolItem.setEnabled(false);
			this.upMoveToolItem.setEnabled(false);
			this.downMoveToolItem.setEnabled(false);
		}
		
		// getSelectionIndex() is -1 with no selection and 0 on the first row; both keep up
		// disabled.
		if (this.table.getSelectionIndex() > 0) {
			this.upMoveToolItem.setEnabled(true);
		} else {
			this.upMoveToolItem.setEnabled(false);
		}

		if (this.table.getSelectionCount() > 0) {
			// With 3 rows and index 2 selected, 2 + 1 == 3, so down is disabled on the last row.
			if (this.table.getSelectionIndex() + 1 == this.table.getItemCount()) {
				this.downMoveToolItem.setEnabled(false);
			} else {
				this.downMoveToolItem.setEnabled(true);
			}
		} else {
			this.downMoveToolItem.setEnabled(false);
		}
		
		
		this.table.getItemCount();
		
		// Completion tracks only whether any row exists, not whether the rows are filled in.
		if (this.table.getItemCount() > 0) {
			this.setPageComplete(true);
		} else {
			this.setPageComplete(false);
		}
	}
	
	/**
	 * An error message marks the page incomplete and clears any plain message; passing null clears
	 * the error and marks it complete.
	 */
	private void updateError(String message){
		this.setErrorMessage(message);
		this.setMessage(null);
		this.setPageComplete(message == null);
	}	
	
	/**
	 * Like updateError, but sets the plain message and clears the error message.
	 */
	private void updateMessage(String message){
		this.setMessage(message);
		this.setErrorMessage(null);
		this.setPageComplete(message==null);
	}	

	
	/**
	 * Reads the table's row count directly, so the flag stored by setPageComplete is not what this
	 * method returns; it needs createControl to have created the table.
	 */
	@Override
	public boolean isPageComplete() {
		
		if (this.table.getItemCount() > 0) {
			return true;
		} 
		
		return false;
	}

	/**
	 * Returns the live list the table shows, not a copy, so changes by the caller appear after the
	 * next refresh.
	 */
	protected Vector getParameters() {
		return this.vParameters;
	}
	
	/**
	 * Only the field is replaced; the viewer keeps the Vector given to setInput in createControl,
	 * so this must be called before createControl for the table to show the new list.
	 */
	protected void setParameters(Vector parameters) {
		this.vParameters = parameters;
	}

	
}
