/*
 * Shows, in a tabbed property section, the tables of the Mart behind the selected diagram, one row
 * each with schema, table name, estimated size and fact flag, plus buttons to add or remove
 * tables. setInput takes the Mart from the selection, moves the size listener onto it and records
 * the diagram editor; refresh then feeds that Mart to the table viewer, and size changes call
 * refresh again. createControls must run before refresh can show anything, and it builds the
 * table, then the viewer, then the columns, in that order. Selecting a row highlights the matching
 * table on the canvas and enables Remove. Remove deletes the table and then its references through
 * the editing domain's command stack.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.MultipleTableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnSelectionAdapter;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartTablesTableContentProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartTablesTableLabelProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.TableViewSorter;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Also acts as an IPropertySourceProvider, turning model objects into property sources through EMF
 * item providers or IAdaptable.
 */
public class MartTablePropertyPage extends AbstractModelerPropertySection
		implements IPropertySourceProvider {

	/**
	 * Equals the number of column titles built in createColumns.
	 */
	public static final int NUM_COLUMNS = 4;
	/**
	 * Created by addTable. The viewer, the columns and the row selection listener all depend on
	 * it.
	 */
	Table table;

	private TableViewer tableViewerInProp;
	/**
	 * Editor used to find and select tables on the canvas. It is set on every non-empty structured
	 * selection and may stay null if no editor is found.
	 */
	MartDiagramEditor mde;
	/**
	 * Reset to null on each non-empty structured selection. It is set again only when the first
	 * element is a MartEditPart.
	 */
	MartEditPart partItem;

	// model
	private Mart domainModel;

	private Button buttonNew;
	private Button buttonRemove;

	/**
	 * Registered on at most the current Mart. The isDisposed check keeps a size event that arrives
	 * after disposal from refreshing dead widgets.
	 */
	private MartSizeListener martSizeListener = new MartSizeListener() {
		public void handleMartSizeChanged(final Mart mart, final double size) {
			if (!isDisposed()) {
				refresh();
			}
		}
	};

	/**
	 * get property source from object.
	 */
	public IPropertySource getPropertySource(Object object) {
		// Tries three sources in turn: the object itself, an EMF item property source from the
		// adapter factory, then IAdaptable. Returns null when none applies.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		AdapterFactory adapterFactory = getAdapterFactory(object);

		if (adapterFactory != null) {
			IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory
					.adapt(object, IItemPropertySource.class);
			if (itemPropertySource != null) {
				return new PropertySource(object, itemPropertySource);
			}
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource) ((IAdaptable) object)
					.getAdapter(IPropertySource.class);
		}

		return null;
	}

	/**
	 * Prefers the section's own editing domain when it carries an adapter factory. Otherwise it
	 * uses the domain that owns the object, or returns null if the object has none.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) getEditingDomain())
					.getAdapterFactory();
		}
		TransactionalEditingDomain domain = TransactionUtil
				.getEditingDomain(object);
		if (domain != null) {
			return ((AdapterFactoryEditingDomain) domain).getAdapterFactory();
		} else {
			return null;
		}
	}

	/**
	 * Order matters: the table must exist before the viewer wraps it, and the viewer before
	 * createColumns, because each column's sort adapter is given the viewer.
	 */
	public void createControls(Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		Composite composite2 = getWidgetFactory().createFlatFormComposite(
				composite);
		composite2.setLayout(new RowLayout());
		addNewButton(composite2);
		addRemoveButton(composite2);

		addTable(composite, composite2);

		addTableViewer();

		createColumns();

		addTableListener();

		// Ties the outer composite to its help context so the help key opens the matching help
		// topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.aqt.doc.r_dwa_mart_props_tables");

	}

	private void createColumns() {
		String[] titles = { Messages.SCHEMA, Messages.TABLE_NAME,
				Messages.ESTIMATED_SIZE, Messages.IS_FACT };
		for (int loopIndex = 0; loopIndex < titles.length; loopIndex++)
			createColumn(loopIndex, titles);
	}

	private void addTableViewer() {
		// Hash lookup speeds up finding the items for a row element. The content provider receives
		// the Mart later, in refresh.
		tableViewerInProp = new TableViewer(table);
		tableViewerInProp.setUseHashlookup(true);

		MartTablesTableContentProvider model = new MartTablesTableContentProvider();
		MartTablesTableLabelProvider lefLabelProv = new MartTablesTableLabelProvider();

		tableViewerInProp.setContentProvider(model);
		tableViewerInProp.setLabelProvider(lefLabelProv);
		tableViewerInProp.setSorter(new TableViewSorter());

	}

	private void addTable(Composite composite, Composite compositeButtons) {
		FormData formData;

		Table tab;
		formData = new FormData();
		// Places the table 4 pixels below the button row and stretches it to the right and bottom
		// edges, inset by the standard tabbed-page spacing.
		formData.top = new FormAttachment(compositeButtons, 4);
		formData.left = new FormAttachment(0, ITabbedPropertyConstants.HSPACE);
		formData.right = new FormAttachment(100,
				-ITabbedPropertyConstants.HSPACE);
		formData.bottom = new FormAttachment(100, -ITabbedPropertyConstants.VSPACE);

		tab = new Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI
				| SWT.BORDER | SWT.FULL_SELECTION);
		tab.setHeaderVisible(true);
		tab.setLayoutData(formData);
		tab.setLinesVisible(true);
		tab.setToolTipText("");

		// Initial position is near the bottom right of the primary monitor; see calculateLocation.
		tab.setLocation(calculateLocation());

		// Any row selection enables Remove. It is disabled again only after remove runs.
		tab.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				MartTablePropertyPage.this.setToolItems(true);
			}

		});

		this.table = tab;
	}

	private void addTableListener() {

		table.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {

				// do nothing
			}

			public void widgetSelected(SelectionEvent arg0) {
				// Row data is an Object[] with the schema at index 0 and the table name at index
				// 1, the same layout remove relies on. Nothing happens if the editor is missing or
				// the table is not drawn on the canvas.
				Object d = arg0.item.getData();

				if (d instanceof Object[]) {
					if (((Object[]) d)[0] instanceof String
							&& ((Object[]) d)[1] instanceof String) {

						String sch = (String) ((Object[]) d)[0];
						String tabname = (String) ((Object[]) d)[1];
						if (mde != null && sch != null && tabname != null) {
							com.ibm.datatools.aqt.martmodel.Table tab = MartDiagramUtilities
									.findTableInCanvas(mde, sch, tabname);
							if (tab != null) {
								MartDiagramUtilities.selectTableOnCanvas(mde,
										tab);
							}
						}
					}
				}

			}

		});
	}

	private void addRemoveButton(Composite parent) {
		RowData rowData;

		this.buttonRemove = getWidgetFactory().createButton(parent,
				Messages.DELETE_REFERENCE, SWT.PUSH);
		ISharedImages sharedImages = PlatformUI.getWorkbench()
				.getSharedImages();

		this.buttonRemove.setImage(sharedImages
				.getImage(ISharedImages.IMG_TOOL_DELETE));
		// 61 pixels acts as a minimum width. RowData takes the larger of the preferred width and
		// 61, so a preferred width of 48 gives 61 and one of 90 stays 90.
		buttonRemove.setSize(61, SWT.DEFAULT);
		// Starts disabled because no row is selected yet.
		buttonRemove.setEnabled(false);

		rowData = new RowData();
		rowData.width = Math.max(buttonRemove.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonRemove.setLayoutData(rowData);
		buttonRemove.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				MartTablePropertyPage.this.remove();
			}

		});

	}

	public void addNewButton(Composite parent) {
		RowData rowData;
		this.buttonNew = getWidgetFactory().createButton(parent,
				Messages.ADD_TABLE, SWT.PUSH);

		this.buttonNew.setImage(ImageProvider
				.getImage("AddColumn"));
		buttonNew.setSize(61, SWT.DEFAULT);
		buttonNew.setEnabled(true);

		rowData = new RowData();
		rowData.width = Math.max(buttonNew.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, 61);
		buttonNew.setLayoutData(rowData);
		buttonNew.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {

				// Builds a create request for the Table element type in the section's editing
				// domain. Only the add-tables wizard is opened here; the command is not put on the
				// command stack by this listener.
				MultipleTableCreateCommand mtcc = new MultipleTableCreateCommand(
						new CreateElementRequest(getEditingDomain(),
								MartElementTypes.Table_1001));
				mtcc.openAddTablesWizard();

			}

		});

	}

	private Point calculateLocation() {
		Rectangle bounds = Display.getDefault().getPrimaryMonitor()
				.getClientArea();
		int x = 1;
		int y = 52;

		// Subtracts 1 from the width and 52 from the height of the client area. For a 1920x1040
		// area this gives the point (1919, 988).
		return new Point(bounds.width - x, bounds.height - y);
	}

	/**
	 * The column index selects both the title and the sort key the ColumnSelectionAdapter uses.
	 * The width is picked by matching the title, so a title matching none of the four keeps the
	 * default width.
	 */
	protected void createColumn(int index, String[] titles) {
		final TableColumn tc = new TableColumn(table, SWT.LEFT, index);
		tc.setText(titles[index]);

		ColumnSelectionAdapter csa = new ColumnSelectionAdapter(index,
				tableViewerInProp);

		tc.addSelectionListener(csa);

		if (titles[index].equals(Messages.SCHEMA))
			tc.setWidth(100);
		if (titles[index].equals(Messages.TABLE_NAME))
			tc.setWidth(200);
		if (titles[index].equals(Messages.ESTIMATED_SIZE))
			tc.setWidth(200);
		if (titles[index].equals(Messages.IS_FACT))
			tc.setWidth(70);
	}

	/**
	 * Lets this section take the remaining vertical space of the tab, so the table can grow.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Only a non-empty StructuredSelection updates the Mart, partItem and editor. Any other
		// selection leaves them as they were, but super.setInput runs either way.
		if (!selection.isEmpty()) {
			if (selection instanceof StructuredSelection) {
				Object item = ((IStructuredSelection) selection)
						.getFirstElement();
				this.partItem = null;

				if (item instanceof TreeDiagramEditPart) {
					TreeDiagramEditPart aTreeDiagramEditPart = (TreeDiagramEditPart) item;
					if (aTreeDiagramEditPart.getEditingDomain() instanceof TransactionalEditingDomain) {
						setEditingDomain((TransactionalEditingDomain) aTreeDiagramEditPart
								.getEditingDomain());
						if (aTreeDiagramEditPart.getModel() instanceof Diagram) {
							Diagram d = (Diagram) aTreeDiagramEditPart
									.getModel();
							if (d.getElement() instanceof Mart) {
								if (this.domainModel != null) {
									this.domainModel.removeMartSizeListener(martSizeListener);
								}
								this.domainModel = (Mart) (d.getElement());
								// The listener is moved from any previously selected Mart to this
								// one, so only the current Mart keeps it and dispose removes it
								// from that Mart.
								this.domainModel
										.addMartSizeListener(martSizeListener);
							}
						}
					}
				}
				// Same Mart switch as above, but using the edit part's own editing domain. A
				// MartEditPart whose diagram has no Mart element still replaces partItem and the
				// editing domain.
				if (item instanceof MartEditPart) {
					this.partItem = (MartEditPart) item;
					setEditingDomain(partItem.getEditingDomain());

					if (partItem.getModel() instanceof Diagram) {
						Diagram d = (Diagram) partItem.getModel();
						if (d.getElement() instanceof Mart) {
							if (this.domainModel != null) {
								this.domainModel.removeMartSizeListener(martSizeListener);
							}
							this.domainModel = (Mart) (d.getElement());
							this.domainModel
									.addMartSizeListener(martSizeListener);
						}
					}

				}

				// Uses the active part when it is the diagram editor. Otherwise it falls back to a
				// lookup by MartDiagramUtilities.
				if (part instanceof MartDiagramEditor) {
					this.mde = (MartDiagramEditor) part;
				} else {
					this.mde = MartDiagramUtilities.findEditor();
				}
			}

		}

		super.setInput(part, selection);
	}

	@Override
	public void refresh() {

		// Does nothing until a Mart has been chosen and the controls exist. Setting the input
		// again reloads every row from the Mart.
		if (this.domainModel != null && this.tableViewerInProp != null) {
			this.tableViewerInProp.setInput(this.domainModel);
		} else
			return;

	}

	@Override
	public void dispose() {
		// Detaches the size listener from the current Mart so the disposed section is no longer
		// called back.
		super.dispose();
		if (this.domainModel != null) {
			this.domainModel.removeMartSizeListener(martSizeListener);
		}
	}

	private void setToolItems(boolean b) {
		buttonRemove.setEnabled(b);
	}

	/**
	 * Finds the Mart table matching the selected row and deletes it, then its references, as two
	 * separate commands. It always ends with refresh, even when no row was selected or nothing
	 * matched.
	 */
	public void remove() {
		DeleteCommand removeTable = null;
		DeleteCommand removeTabRef = null;

		if (tableViewerInProp.getSelection() instanceof IStructuredSelection) {
			final IStructuredSelection selection = (IStructuredSelection) this.tableViewerInProp
					.getSelection();
			Object obj = selection.getFirstElement();

			if (obj != null) {
				// Assumes the row element is the Object[] of schema and name built by the content
				// provider.
				Object[] story = (Object[]) obj;

				EList er = domainModel.getTable();

				if (er == null) {
					return;
				} else {
					for (int i = 0; i < er.size(); i++) {
						com.ibm.datatools.aqt.martmodel.Table tab = (com.ibm.datatools.aqt.martmodel.Table) er.get(i);
						String name = tab.getName();

						// Matches on both schema and name. Only the first match is used because of
						// the break below.
						if (tab.getSchema().equals(story[0])
								&& name.equals(story[1])) // entity has been
															// found
						{

							List<com.ibm.datatools.aqt.martmodel.Table> al = new LinkedList<com.ibm.datatools.aqt.martmodel.Table>();
							al.add(tab);

							removeTable = new DeleteCommand(getEditingDomain(),
									al);

							// Collects the references in which this table is dependent or parent
							// into one list, so they can be deleted in a single command.
							EList ref1 = tab.getReferencesDependent();
							EList ref2 = tab.getReferencesParent();

							List<Reference> ref = new LinkedList<Reference>();
							for (int j = 0; j < ref1.size(); j++) {
								ref.add((Reference) ref1.get(j));
							}
							for (int j = 0; j < ref2.size(); j++) {
								ref.add((Reference) ref2.get(j));
							}

							removeTabRef = new DeleteCommand(getEditingDomain(),
									ref);
							break;
						}

					}

				}
				// Both canExecute checks run before either command executes. The table is deleted
				// first, and each deletion goes on the command stack as its own undoable step.
				boolean commandValid1 = removeTable != null
						&& removeTable.canExecute();
				boolean commandValid2 = removeTabRef != null
						&& removeTabRef.canExecute();

				if (commandValid1) {
					Command removeCommand = removeTable;
					getEditingDomain().getCommandStack().execute(removeCommand);

				}
				if (commandValid2) {
					Command removeCommand = removeTabRef;
					getEditingDomain().getCommandStack().execute(removeCommand);

				}

				// Disables Remove because the selected row is gone. The refresh that follows
				// rebuilds the rows from the Mart.
				this.setToolItems(false);
			}

		}

		this.refresh();

	}

}
