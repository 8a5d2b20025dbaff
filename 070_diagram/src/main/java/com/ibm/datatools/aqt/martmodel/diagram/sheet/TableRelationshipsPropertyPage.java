/*
 * Shows, in a tabbed property section, the references a selected mart table takes part in, and
 * lets the user create, edit, delete and find them. setInput resolves the selected edit part to
 * its table edit part, records the diagram editor and editing domain, and moves a change listener
 * onto the table's domain model. That listener and each button action call refresh, which hands
 * domainModel to a table viewer whose content and label providers build the rows. Each row is a
 * String array: entry 1 holds the role and entry 2 the schema-qualified name of the table at the
 * other end, and edit and delete use these to find the matching Reference. createControls must run
 * before setInput triggers refresh, since refresh uses the viewer that createControls builds.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnSelectionAdapter;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnTableRelationshipsContentProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnTableRelationshipsLabelProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartModelConstants;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.TableViewSorter;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddReferenceToCanvasWizard;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The TableRelationshipsPropertyPage class is the property page for table relationships
 */
public class TableRelationshipsPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {

	/**
	 * Supplies the standard workbench delete icon used by the remove button.
	 */
	private ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

	private Button buttonRelationship;
	private Button buttonEdit;
	private Button buttonRemove;

	/**
	 * Package-visible SWT table under the viewer; the hover tooltip listener and createColumn
	 * address it directly.
	 */
	Table table;
	private TableViewer tableViewerInProp;

	/**
	 * Set by setInput; the create, edit and search actions do nothing while it, or its database
	 * cache, is missing or not initialized.
	 */
	private MartDiagramEditor mde;
	/**
	 * Table edit part whose parent is refreshed after a create or delete; it is set from a
	 * TableEditPart selection or, while still null, looked up on the canvas for domainModel.
	 */
	private EditPart edit;

	/**
	 * Mart table currently shown; the adapter stays attached to it while it is selected, and
	 * refresh passes it to the viewer as input.
	 */
	private com.ibm.datatools.aqt.martmodel.Table domainModel;

	/**
	 * Attached to domainModel, it refreshes the viewer on every notification except its own
	 * removal, so model edits appear in the table at once.
	 */
	private final Adapter adapter =  new Adapter() {
    public void notifyChanged(final Notification msg) {
    	if (msg.getEventType() != Notification.REMOVING_ADAPTER) {
    		refresh();
    	}
    }

    public Notifier getTarget() {
      return null;
    }

    public void setTarget(final Notifier newTarget) {
    }

    public boolean isAdapterForType(final Object type) {
      return false;
    }
  };


	/**
	 * Enablement for the edit and remove buttons
	 *
	 * @param bool
	 *            boolean
	 */
	private void setToolItems(boolean bool) {
		// Edit and Remove act on the viewer selection, so they are enabled when a row is selected
		// and disabled after each action that may have made that selection stale.
		buttonRemove.setEnabled(bool);
		buttonEdit.setEnabled(bool);
	}

	/** {@inheritDoc}
   * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// The superclass call comes first because it records the page that getWidgetFactory draws
		// on.
		super.createControls(parent, page);

		ColumnTableRelationshipsContentProvider ctrcp = new ColumnTableRelationshipsContentProvider();
		ColumnTableRelationshipsLabelProvider ctrlp = new ColumnTableRelationshipsLabelProvider();

		// Form composite: the button row sits at the top, and the table is attached below it
		// through the FormData built further down.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		Composite compositeButtons = getWidgetFactory().createComposite(composite);

		RowLayout rowLayout = new RowLayout();
		compositeButtons.setLayout(rowLayout);

		buttonRelationship = getWidgetFactory().createButton(compositeButtons, Messages.CREATE_REFERENCE, SWT.PUSH);
		buttonRelationship.setImage(ImageProvider.getImage("NewReference-16")); //$NON-NLS-1$
		buttonRelationship.setSize(61, -1);
		buttonRelationship.setEnabled(true);
		buttonRelationship.addListener(SWT.Selection, new Listener() {
			private Reference ref;

			public void handleEvent(Event event) {
				// Creating a reference needs an initialized database cache in the editor; without
				// one the click is ignored.
				if (mde == null || mde.getDbCache() == null || !mde.getDbCache().isInitialized(true)) return;
				// Creates a temporary Reference with domainModel passed as both ends; the wizard
				// opened next lets the user complete it.
				CreateRelationshipRequest createRequest = new CreateRelationshipRequest(getEditingDomain(), MartElementTypes.Reference_3001);
				ReferenceCreateCommand refCreateCommand = new ReferenceCreateCommand(createRequest, domainModel, domainModel);
				try {
					// Running the command through the editor's operation history makes the
					// creation undoable, which the cancel path below relies on.
					mde.getOperationHistory().execute(refCreateCommand, null, null);
					if (refCreateCommand.getNewElement() instanceof Reference) {
						ref = (Reference) refCreateCommand.getNewElement();
								IWorkbenchWindow wbwin = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
								AddReferenceToCanvasWizard wizard = new AddReferenceToCanvasWizard(mde,ref);
	              wizard.init(wbwin.getWorkbench(), null);
	              WizardDialog dialog = new WizardDialog(wbwin.getShell(), wizard);
	              dialog.create();
	              dialog.open();
	              if(!wizard.isFinished()) {
									IOperationHistory history = mde.getOperationHistory();
									IUndoContext ctx = mde.getUndoContext();
									IUndoableOperation undoOp;
									//if the user canceled out of the reference wizard, undo the creation of the temp reference
									//and keep undoing until the temp reference has been removed
									do {
										// Any operations pushed on top of the creation are undone
										// first; for example, two wizard edits plus the creation
										// take three passes, stopping after the pass that undid
										// the operation whose label ends with a reference type
										// name.
										undoOp = history.getUndoOperation(ctx);
										try{
											// A failed undo is logged and ends the loop; otherwise
											// the exit test depends only on the label of
											// the operation that was attempted.
											history.undo(ctx, new NullProgressMonitor(), null);
										}catch(ExecutionException ex){
											ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, ex);
											break;
										} 
									} while( !((undoOp.getLabel().endsWith(MartElementTypes.Reference_3002.getDisplayName()))) && !((undoOp.getLabel().endsWith(MartElementTypes.Reference_3001.getDisplayName()))));
								}

		            //refresh edit parts
		            if (edit != null && edit.getParent() instanceof MartEditPart) {
		               // Refreshing the parent diagram part makes the canvas reflect the new or
		               // undone reference.
		               MartDiagramUtilities.refreshEditorView((MartEditPart) edit.getParent());
		            }
								// Both the finished and the cancelled path select the reference on
								// the canvas, disable Edit and Remove, and reload the rows.
								MartDiagramUtilities.selectReferenceOnCanvas(mde, ref);
								setToolItems(false);
								refresh();
						}
				} catch (ExecutionException e) {
					ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
				}
			}
		});

		RowData data = new RowData();
		// Each button is at least 61 pixels wide: a preferred width of 48 becomes 61, while 90
		// stays 90.
		data.width = Math.max(buttonRelationship.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
		buttonRelationship.setLayoutData(data);


		buttonEdit = getWidgetFactory().createButton(compositeButtons, Messages.SELECT_REFERENCE, SWT.PUSH);
		buttonEdit.setImage(ImageProvider.getImage("EditReference-16")); //$NON-NLS-1$
		buttonEdit.setSize(61, -1);
		buttonEdit.setEnabled(false);
		buttonEdit.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Editing needs the same initialized editor cache as creating.
				if (mde == null || mde.getDbCache() == null || !mde.getDbCache().isInitialized(true)) return;
				if (tableViewerInProp.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection ss = (IStructuredSelection) tableViewerInProp.getSelection();
					if(ss.getFirstElement() != null){
						// Only the first selected row is edited, even when several rows are
						// selected.
						String[] sel = (String[]) ss.getFirstElement();
						int index = 0;
						EList list = null;
						// A child row is matched against references where domainModel is the
						// dependent, comparing the parent table name; a parent row is matched
						// against references where it is the parent, comparing the dependent name.
						// For example, a parent row "S.ORDERS" matches a reference with dependent
						// schema S and dependent name ORDERS.
						if(sel[1].equals(MartModelConstants.ROLE_CHILD)){
							index =1;
							list = domainModel.getReferencesDependent();
						}else if(sel[1].equals(MartModelConstants.ROLE_PARENT)){
							index =0;
							list = domainModel.getReferencesParent();
						}else{
							// A row with any other role leaves without refreshing.
							return;
						}

						if (list == null) return;
						// The loop stops at the first reference whose qualified name matches the
						// row.
						for (int i = 0; i < list.size(); i++) {
							Reference ref = (Reference) list.get(i);
              String temp = null;
              if(index ==0){
                temp = ref.getDependentTableSchema() + "." + ref.getDependentTableName(); //$NON-NLS-1$
              }else{
                temp = ref.getParentTableSchema() + "." + ref.getParentTableName(); //$NON-NLS-1$
              }
							if (temp.equals(sel[2])) {
								MartDiagramUtilities.editReference(mde, ref);
								// look the table up again on the canvas after editing the reference
								domainModel = MartDiagramUtilities.findTableInCanvas(mde, domainModel.getSchema(), domainModel.getName());
								setToolItems(false);
								break;
							}
						}
					}
				}

				// Reached whether or not a matching reference was found, so the rows are rebuilt
				// after every edit attempt that passes the cache check.
				refresh();
			}
		});

		data = new RowData();
		data.width = Math.max(buttonEdit.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
		buttonEdit.setLayoutData(data);

		// Shares removeReference with the Delete key handler on the table.
		buttonRemove = getWidgetFactory().createButton(compositeButtons, Messages.DELETE_REFERENCE, SWT.PUSH);
		buttonRemove.setImage(sharedImages.getImage(ISharedImages.IMG_TOOL_DELETE));
		buttonRemove.setSize(61, -1);
		buttonRemove.setEnabled(false);
		buttonRemove.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				removeReference();
			}
		});

		data = new RowData();
		data.width = Math.max(buttonRemove.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
		buttonRemove.setLayoutData(data);

		// Empty label 12 pixels wide that separates the search button from the reference buttons.
		Label lab = getWidgetFactory().createLabel(compositeButtons, null);

		data = new RowData();
		data.width = 12;
		lab.setLayoutData(data);

		// Opens the add-table wizard with the cache's BaseTable for domainModel's schema and name
		// already selected.
		Button buttonSeach = getWidgetFactory().createButton(compositeButtons, Messages.SEARCH_LABEL, SWT.PUSH);
		buttonSeach.setToolTipText(Messages.FIND_RELATED_TABLE);
		buttonSeach.setImage(ImageProvider.getImage("FindTables-16")); //$NON-NLS-1$
		buttonSeach.setSize(61, -1);
		buttonSeach.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				if (mde != null && mde.getDbCache() != null && mde.getDbCache().isInitialized(true)) {
					BaseTable tab = mde.getDbCache().getTableWithName(domainModel.getSchema(), domainModel.getName());
					CreateTablesAndReferencesUtility.openAddTableWizardWithTablesSelected(mde, new BaseTable[] { tab }, false);
					buttonRemove.setEnabled(false);
					buttonEdit.setEnabled(false);
				}
				// Runs even when the cache is not ready, so the rows are reloaded either way.
				refresh();
			}
		});

		data = new RowData();
		data.width = Math.max(buttonSeach.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
		buttonSeach.setLayoutData(data);

		// Places the table 4 pixels below the button row, with 5-pixel side margins and a 4-pixel
		// bottom margin.
		FormData formData = new FormData();
		formData.top = new FormAttachment(compositeButtons, 4);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		formData.bottom = new FormAttachment(100, -4);

		// MULTI lets several rows be selected; removeReference deletes every selected row, while
		// Edit uses only the first.
		table = new Table(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLayoutData(formData);
		table.setLinesVisible(true);
		table.setToolTipText(""); //$NON-NLS-1$

		// Custom tooltip: hovering over a row opens a small shell showing the join predicate label
		// followed by the text of column 4, and any mouse move disposes it.
		Listener tableListener = new Listener() {
			Shell tip = null;

			Label label = null;

			public void handleEvent(Event event) {
				switch (event.type) {
					case SWT.MouseHover: {
						// getItem returns null over empty table area, so hovering there shows
						// nothing.
						TableItem item = table.getItem(new Point(event.x, event.y));
						if (item != null) {
							// Disposing the previous shell first keeps at most one tooltip open.
							if (tip != null && !tip.isDisposed()) {
								tip.dispose();
							}
							tip = new Shell(Display.getDefault().getActiveShell(), SWT.ON_TOP | SWT.TOOL);
							tip.setLayout(new FillLayout());

							label = new Label(tip, SWT.NONE);
							label.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
							label.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

							label.setData("_TABLEITEM", item); //$NON-NLS-1$

							label.setText(Messages.JOIN_PREDICATE_LABEL + item.getText(4));

							Point size = tip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
							Rectangle rect = item.getBounds(0);

							Point pt = table.toDisplay(rect.x, rect.y);
							// The tip sits at the row's top edge, shifted right by the hover
							// offset plus 15; with a row at display x 400 and a hover at x 120, it
							// opens at x 535.
							tip.setBounds(pt.x + event.x + 15, pt.y, size.x, size.y);
							tip.setVisible(true);
						}
						break;
					}
					case SWT.MouseMove: {
						if (tip != null) {
							tip.dispose();
							tip = null;
							label = null;
						}
						break;
					}

					default:
						break;
				}
			}
		};

		table.addListener(SWT.MouseMove, tableListener);
		table.addListener(SWT.MouseHover, tableListener);

		// The Delete key removes the selected references exactly as the remove button does.
		table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.DEL) {
					removeReference();
				}
			}
		});

		// Hash lookup speeds up finding viewer items for elements; rows come from the content
		// provider and text from the label provider.
		tableViewerInProp = new TableViewer(table);
		tableViewerInProp.setUseHashlookup(true);
		tableViewerInProp.setContentProvider(ctrcp);
		tableViewerInProp.setLabelProvider(ctrlp);
		// The sorter orders rows; the ColumnSelectionAdapter on each column header switches the
		// sort column.
		tableViewerInProp.setSorter(new TableViewSorter());

		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Any selection enables Edit and Remove; the actions disable them again.
				setToolItems(true);
			}
		});

		table.setLocation(calculateLocation());

		// Column order must match the label provider's indices; index 4, the join predicate, is
		// the text read by the hover tooltip.
		String[] columnNames = { Messages.JOIN_TYPE, Messages.ROLE_TEXT, Messages.END_TABLE_TEXT, Messages.EXECUTION_TIME, Messages.JOIN_PREDICATE };

		for (int i = 0; i < columnNames.length; i++) {
			createColumn(i, columnNames);
		}

		// Links the section to its context help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_table_relationship_props"); //$NON-NLS-1$
	}

	/**
	 * @return Point - the location of the table, derived from the primary monitor's client area
	 *
	 */
	private Point calculateLocation() {
		// The location comes from the primary monitor's client area minus fixed offsets; a 1920 by
		// 1040 client area gives the point (1919, 988).
		Rectangle clientArea = Display.getDefault().getPrimaryMonitor().getClientArea();
		int offsetX = 1;
		int offsetY = 52;
		return new Point(clientArea.width - offsetX, clientArea.height - offsetY);
	}

	/** {@inheritDoc}
   * @see org.eclipse.ui.views.properties.IPropertySourceProvider#getPropertySource(java.lang.Object)
   */
	public IPropertySource getPropertySource(Object object) {
		// Lookup order: the object itself, then an item property source from the adapter factory,
		// then IAdaptable; if none applies, the result is null.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		AdapterFactory adapterFactory = getAdapterFactory(object);

		if (adapterFactory != null) {
			IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);

			if (itemPropertySource != null) {
				return new PropertySource(object, itemPropertySource);
			}
		}

		if (object instanceof IAdaptable) {
			return (IPropertySource) ((IAdaptable)object).getAdapter(IPropertySource.class);
		}

		return null;
	}

	/** {@inheritDoc}
   * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#getPropertySourceProvider()
   */
	protected IPropertySourceProvider getPropertySourceProvider() {
		// The section serves as its own property source provider through getPropertySource.
		return this;
	}

	/** {@inheritDoc}
   * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#transformSelection(java.lang.Object)
   */
	protected Object transformSelection(Object selection) {
		// Selections are passed through unchanged.
		return selection;
	}

	/** {@inheritDoc}
   * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
   */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// An empty or unstructured selection goes straight to the superclass without changing
		// editor, edit part or domain model.
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			Object selObject = sel.getFirstElement();
			// A compartment selection is walked up its parent chain to the enclosing table edit
			// part.
			if (selObject instanceof CompartmentEditPart) {
				do {
					selObject = ((EditPart) selObject).getParent();
				} while (!(selObject instanceof TableEditPart));
			}
			// The editor comes from the workbench part when it is a diagram editor; otherwise it
			// is searched for.
			if (part instanceof MartDiagramEditor) {
				mde = (MartDiagramEditor) part;
			} else {
				mde = MartDiagramUtilities.findEditor();
			}
			Object model = null;
			// A tree selection sets the model and editing domain but leaves edit unchanged.
			if (selObject instanceof TableEditPart) {
				TableEditPart tep = (TableEditPart) selObject;
				edit = tep;
				setEditingDomain(tep.getEditingDomain());
				model = tep.getModel();
			} else if (selObject instanceof TreeEditPart) {
				model = ((EditPart) selObject).getModel();
				setEditingDomain((TransactionalEditingDomain) ((TreeEditPart) selObject).getEditingDomain());
			}
			if (model instanceof Node) {
				EObject object = ((Node) model).getElement();
				// Every copy of the adapter is removed from the previously shown table, so it no
				// longer refreshes this section.
				if (domainModel != null) {
		      // remove listener after this epart is no longer selected
		      while (domainModel.eAdapters().contains(adapter)) {
		        domainModel.eAdapters().remove(adapter);
		      }
				}
				if (object instanceof com.ibm.datatools.aqt.martmodel.Table) {
					domainModel = (com.ibm.datatools.aqt.martmodel.Table) object;
          // make sure the listener is attached only once
          while (domainModel.eAdapters().contains(adapter)) {
            domainModel.eAdapters().remove(adapter);
          }
          // attach listener while this epart is selected
          domainModel.eAdapters().add(adapter);				
				}
			}
			// When no edit part is known yet, the canvas edit parts for domainModel's proxy ID are
			// searched, and the first TableEditPart found is used.
			if (edit == null && mde != null) {
				@SuppressWarnings("rawtypes")
				List editParts = mde.getDiagramGraphicalViewer().findEditPartsForElement(EMFCoreUtil.getProxyID(domainModel), TableEditPart.class);
				if (editParts != null) {
					Iterator<?> i = editParts.iterator();
					while (i.hasNext()) {
						Object obj = i.next();
						if (obj instanceof TableEditPart) {
							edit = (TableEditPart) obj;
							break;
						}
					}
				}
			}
			// The superclass receives the selection only after editor, edit part, editing domain
			// and domainModel are all set.
			super.setInput(part, selection);
		}
		else {
			super.setInput(part, selection);
		}
	}

	/**
	 * Refresh the viewer
	 */
	public void refresh() {
		// Setting the input again makes the content provider rebuild the rows from domainModel's
		// references.
		tableViewerInProp.setInput(domainModel);
	}

	/**
	 * @param object Object
	 * @return AdapterFactory
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		// The section's own editing domain supplies the adapter factory when it has one; otherwise
		// the object's transactional editing domain is used.
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}

		TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(object);
		return editingDomain != null ? ((AdapterFactoryEditingDomain) editingDomain).getAdapterFactory() : null;
	}

	/**
	 * Should this property page have extra vertical space when available?
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

  /**
   * Create a column in the table viewer
   * 
   * @param columnIndex int
   * @param columnNames String[] 
   */
  protected void createColumn(int columnIndex, String[] columnNames) {
		// The column is inserted at its index and sorts the viewer by that index when its header
		// is clicked.
		TableColumn column = new TableColumn(table, SWT.LEFT, columnIndex);
		column.setText(columnNames[columnIndex]);
		column.addSelectionListener(new ColumnSelectionAdapter(columnIndex, tableViewerInProp));

		// Widths are chosen by header text: 70 for join type, 100 for role, 200 for the other-end
		// table, 120 for execution time and 500 for the join predicate.
		if (columnNames[columnIndex].equals(Messages.JOIN_TYPE)) {
			column.setWidth(70);
		}

		if (columnNames[columnIndex].equals(Messages.ROLE_TEXT)) {
			column.setWidth(100);
		}

		if (columnNames[columnIndex].equals(Messages.END_TABLE_TEXT)) {
			column.setWidth(200);
		}

		if (columnNames[columnIndex].equals(Messages.EXECUTION_TIME)) {
			column.setWidth(120);
		}

		if (columnNames[columnIndex].equals(Messages.JOIN_PREDICATE)) {
			column.setWidth(500);
		}
	}

  /** {@inheritDoc}
   * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#dispose()
   */
  public void dispose() {
    // Detaching the adapter keeps the disposed section from receiving further model notifications.
    MartModelUtilities.removeAdapterFromEObject(domainModel, adapter);
    super.dispose();
  }

  /**
   * Remove the selected references from the model through the editing domain's command stack
   */
  private void removeReference() {
    // Each selected row is matched to a reference and deleted through the editing domain's command
    // stack. A row with an unknown role, or a null reference list, returns at once, skipping the
    // rows after it and the final refresh.
    if ( tableViewerInProp.getSelection() instanceof IStructuredSelection) {
      IStructuredSelection ss = (IStructuredSelection) tableViewerInProp.getSelection();
      for ( Object o : ss.toArray() ){
        
        if(o != null && o instanceof String[] ){
          DeleteCommand command = null;
          
          String[] sel = (String[]) o;
          int index = 0;
          EList list = null;
          if(sel[1].equals(MartModelConstants.ROLE_CHILD)){
            index = 1;
            list = domainModel.getReferencesDependent();
          }else if(sel[1].equals(MartModelConstants.ROLE_PARENT)){
            index =0;
            list = domainModel.getReferencesParent();
          }else{
            return;
          }
          
          if (list == null) return;
          for (int i = 0; i < list.size(); i++) {
            Reference ref = (Reference) list.get(i);
            // Uses the same role-to-name matching rule as the edit action.
            String temp = (index ==0) ? ref.getDependentTableSchema() + "." + ref.getDependentTableName() : ref.getParentTableSchema() + "." + ref.getParentTableName(); //$NON-NLS-1$ //$NON-NLS-2$

            if(temp.equals(sel[2])){
              List<Reference> l = new LinkedList<Reference>();
              l.add(ref);
              // The delete command receives a one-element list holding only the matched reference.
              command = new DeleteCommand(getEditingDomain(), l);
              break;
            }
          }

          // A row with no matching reference leaves command null, so nothing is executed for it.
          if( command != null && command.canExecute()){
            getEditingDomain().getCommandStack().execute(command);
          }
          
          setToolItems(false);
          
          //refresh edit parts
          if (edit != null && edit.getParent() instanceof MartEditPart) {
            // Refreshing the parent diagram part removes the deleted reference from the canvas.
            MartDiagramUtilities.refreshEditorView((MartEditPart) edit.getParent());
          }
        }
      }

      // Rows are reloaded once, after all selected rows have been processed.
      refresh();
    }
  }
}
