/*
 * Shows and edits the words of one glossary as a table, with a toolbar holding new and delete
 * buttons. The six columns are name, abbreviation, alternate abbreviation, prime/class type,
 * modifier and description. createPartControl builds the parts in a fixed order: the clipboard
 * before the actions that use it, the table before its viewer, the viewer before the actions, the
 * action handler and the columns before the cell editors, then the cursor and menu, and last the
 * file load that sets the viewer input. A GlossaryTableCursor moves over the cells, keeps the
 * viewer selection in step, and opens a cell editor on default selection. Adding and deleting
 * words go through the plugin's command manager, and a listener on the shared editing domain
 * redraws the cursor after model changes.
 */
package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.naming.ui.actions.AppendWordAction;
import com.ibm.datatools.naming.ui.actions.CopyWordAction;
import com.ibm.datatools.naming.ui.actions.DeleteWordAction;
import com.ibm.datatools.naming.ui.actions.FindReplaceAction;
import com.ibm.datatools.naming.ui.actions.PasteWordAction;
import com.ibm.datatools.naming.ui.actions.SelectAllWordsAction;
import com.ibm.datatools.naming.ui.editors.GlossaryTableCursor;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.TextActionHandler;
import org.eclipse.ui.texteditor.ITextEditorExtension2;

public class GlossaryEditor0 extends DataModelEditor implements
		IResourceChangeListener, ITextEditorExtension2 {

	/**
	 * Shared command factory that builds the add and delete commands; onNewSelected also calls
	 * CommandFactory.INSTANCE directly, which is this same object.
	 */
	private static final CommandFactory factory = CommandFactory.INSTANCE;

	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * PRIME_TYPE and CLASS_TYPE are the labels offered by the type column's combo box, after a
	 * leading empty entry.
	 */
	public static final String PRIME_TYPE = NamingUIResources.COM_IBM_DATATOOLS_NAMING_PRIME;

	public static final String CLASS_TYPE = NamingUIResources.COM_IBM_DATATOOLS_NAMING_CLASS;

	/**
	 * Header texts indexed by the *_COLUMN_INDEX constants; their order must match the order in
	 * which createColumns adds the TableColumns.
	 */
	private static final String[] columns = new String[] {
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_NAME,
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABBREVIATION,
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_ALT_ABBREVIATION,
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_TYPE,
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_MODIFIER,
			NamingUIResources.COM_IBM_DATATOOLS_NAMING_DESCRIPTION};

	/**
	 * These indices are shared by the header array, the cell editor array and the column
	 * properties, which are the strings "0" to "5", so the cell modifier receives the column index
	 * as a string.
	 */
	protected static final int NAME_COLUMN_INDEX = 0;

	protected static final int ABBREVIATION_COLUMN_INDEX = 1;

	protected static final int ALTER_ABBREVIATION_COLUMN_INDEX = 2;

	protected static final int PRIME_CLASS_COLUMN_INDEX = 3;

	protected static final int QUALIFIER_COLUMN_INDEX = 4;

	protected static final int DESCRIPTION_COLUMN_INDEX = 5;

	/**
	 * Created and registered in init, removed from the page in dispose.
	 */
	private IPartListener fReactivationListener;

	private TableViewer m_tableViewer;

	private Table m_table;

	private ToolBar m_toolBar;

	private ToolItem m_newToolItem;

	private ToolItem m_deleteToolItem;

	private Glossary m_glossary;

	private Clipboard m_clipboard;

	private CopyWordAction m_copyAction;

	private PasteWordAction m_pasteAction;

	private FindReplaceAction m_findReplaceAction;

	private AppendWordAction m_appendWordAction;

	private SelectAllWordsAction m_selectAllAction;

	private DeleteWordAction m_deleteAction;

	/**
	 * Created on the first IFindReplaceTarget adapter request and reused afterwards.
	 */
	private FindReplaceTarget fFindReplaceTarget;

	/**
	 * Filled in by setSelectionPoint; x holds a running total of text lengths, y stays 0.
	 */
	private Point m_selectionPoint;

	/**
	 * One editor per table column, built in initializeCellEditors.
	 */
	private CellEditor[] editors;

	private GlossaryTableCursor cursor;

	private TextActionHandler actionHandler;

	/**
	 * Lets through notifications on the EResource feature numbered 2, or of any add, remove, set,
	 * unset or move event type, so nearly every model change reaches the listener below.
	 */
	private NotificationFilter filter = NotificationFilter
			.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(), 2)
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD))
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD_MANY))
			.or(
					NotificationFilter
							.createEventTypeFilter(Notification.REMOVE)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.REMOVE_MANY))
			.or(
					NotificationFilter
							.createEventTypeFilter(Notification.SET)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.UNSET)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.MOVE));

	/**
	 * Redraws the cursor so it repaints cell values after a change commits. The isDisposed check
	 * covers events that arrive after the cursor's widget is gone. It is added at the end of
	 * createPartControl and removed in dispose.
	 */
	private ResourceSetListener fCommandManagerChangeListener = new ResourceSetListenerImpl(
			filter) {

		public void resourceSetChanged(ResourceSetChangeEvent event) {
			if (!getCursor().isDisposed()) {
				getCursor().redraw();
			}

		}

	};

	/**
	 * Only sets the title image; all controls are made later in createPartControl.
	 */
	public GlossaryEditor0() {
		setTitleImage(resourceLoader
				.queryImage("com/ibm/datatools/naming/ui/util/icons/glossaryModel.gif"));
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Must exist before createActions, because the copy and paste actions receive it; it is
		// disposed in dispose.
		m_clipboard = new Clipboard(parent.getDisplay());
		createToolBar(parent);
		createTable(parent);
		// createActions needs this viewer in order to attach the delete action as a selection
		// listener.
		this.m_tableViewer = new TableViewer(this.m_table);
		createActions();
		// Creates the TextActionHandler that initializeCellEditors uses; if these two calls ran in
		// the other order, getActionHandler() would return null there.
		registerGlobalActions(getEditorSite().getActionBars());
		// The columns must exist before initializeCellEditors sizes its editor array from
		// getColumnCount.
		createColumns();
		initializeCellEditors();
		getSite().setSelectionProvider(this.m_tableViewer);
		// Runs after both the toolbar and the table exist, because the table's top edge is
		// attached to the toolbar.
		initializeTableLayout(parent);
		createCursor();
		createContextMenu();
		this.m_tableViewer.setContentProvider(new GlossaryContentProvider());
		this.m_tableViewer.setLabelProvider(new GlossaryLabelProvider());
		// onFileLoaded sets the viewer input; the cast assumes the editor was opened on a file
		// input.
		onFileLoaded(((IFileEditorInput) getEditorInput()).getFile());	
		
		// With at least one word, selects the first word and places the visible cursor on row 0,
		// column 0.
		if (m_glossary != null && m_glossary.getWords().size() > 0) {
			this.m_tableViewer.setSelection(new StructuredSelection(this.m_glossary
					.getWords().get(0)));
			this.cursor.setSelection(this.m_table.getItem(0), 0);
			this.cursor.setVisible(true);

		}
		// Added last, after the cursor exists, because the listener's callback dereferences
		// getCursor().
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(
				fCommandManagerChangeListener);
	}

	@Override
	public void dispose() {
		// Removed first, so no model event can try to redraw a cursor that is being torn down.
		DataToolsPlugin.getDefault().getEditingDomain()
				.removeResourceSetListener(fCommandManagerChangeListener);
		if (m_clipboard != null) {
			m_clipboard.dispose();
		}
		super.dispose();
		getSite().getPage().removePartListener(fReactivationListener);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// When this editor becomes the active part, focus goes straight to the table; the other
		// callbacks do nothing.
		this.fReactivationListener = new IPartListener() {
			public void partActivated(IWorkbenchPart part) {
				if (part == GlossaryEditor0.this) {
					GlossaryEditor0.this.m_table.forceFocus();
				}
			}

			public void partBroughtToTop(IWorkbenchPart part) {
			}

			public void partClosed(IWorkbenchPart part) {
			}

			public void partDeactivated(IWorkbenchPart part) {
			}

			public void partOpened(IWorkbenchPart part) {
			}
		};
		site.getPage().addPartListener(this.fReactivationListener);
	}

	private void createCursor() {
		this.cursor = new GlossaryTableCursor(this.m_tableViewer);
		this.cursor.addSelectionListener(new SelectionAdapter() {

			// Maps the cursor's row to its index and then to the viewer element, so the viewer
			// selection, and with it the site selection and the delete action, follows the cursor.
			public void widgetSelected(SelectionEvent e) {
				GlossaryEditor0.this.m_tableViewer
						.setSelection(new StructuredSelection(
								GlossaryEditor0.this.m_tableViewer
										.getElementAt((GlossaryEditor0.this.m_table
												.indexOf(GlossaryEditor0.this.cursor
														.getRow())))));
			}

			// Default selection, such as Enter, edits the first selected element in the column the
			// cursor is on.
			public void widgetDefaultSelected(SelectionEvent e) {
				int column = GlossaryEditor0.this.cursor.getColumn();
				IStructuredSelection selection = ((IStructuredSelection) GlossaryEditor0.this.m_tableViewer
						.getSelection());
				if (!selection.isEmpty()) {
					GlossaryEditor0.this.m_tableViewer.editElement(selection
							.getFirstElement(), column);
				}
			}

		});
		this.cursor.addKeyListener(new KeyAdapter() {
			// Hides the cursor while Ctrl or Shift is pressed or held, so the table's own
			// multi-row selection shows.
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CTRL || e.keyCode == SWT.SHIFT
						|| (e.stateMask & SWT.CTRL) != 0
						|| (e.stateMask & SWT.SHIFT) != 0) {
					GlossaryEditor0.this.cursor.setVisible(false);
				}
			}
		});
		this.m_table.addKeyListener(new KeyAdapter() {

			// Returns early while any modifier is still held. For example, releasing Ctrl with
			// Shift still down returns at the first check, so the cursor stays hidden until Shift
			// is released too.
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CTRL && (e.stateMask & SWT.SHIFT) != 0) {
					return;
				}
				if (e.keyCode == SWT.SHIFT && (e.stateMask & SWT.CTRL) != 0) {
					return;
				}
				if (e.keyCode != SWT.CTRL && (e.stateMask & SWT.CTRL) != 0) {
					return;
				}
				if (e.keyCode != SWT.SHIFT && (e.stateMask & SWT.SHIFT) != 0) {
					return;
				}
				TableItem[] selection = GlossaryEditor0.this.m_table
						.getSelection();
				// An empty table is left alone. Otherwise the cursor goes to the first selected
				// row, or to the top visible row if nothing is selected, and keeps its current
				// column.
				if (GlossaryEditor0.this.m_table.getItemCount() > 0) {
					TableItem row = selection.length == 0 ? GlossaryEditor0.this.m_table
							.getItem(GlossaryEditor0.this.m_table.getTopIndex())
							: selection[0];
					GlossaryEditor0.this.m_table.showItem(row);
					GlossaryEditor0.this.cursor.setSelection(row,
							GlossaryEditor0.this.cursor.getColumn());
					GlossaryEditor0.this.cursor.setVisible(true);
					GlossaryEditor0.this.cursor.setFocus();
				}
			}

		});
	}

	@Override
	public void onFileLoaded(IFile file) {

		super.onFileLoaded(file);
		// Walks every root object. For each NamingStandard it takes the first glossary; if the
		// list is empty, it creates a new Glossary and adds it to the list directly. With several
		// NamingStandard roots, the last one processed wins.
		Resource res = EMFUtilities.getEMFResource(file);
		if (res != null) {
			for (Iterator contentItor = res.getContents().iterator(); contentItor
					.hasNext();) {
				Object obj = contentItor.next();
				if (obj instanceof NamingStandard) {
					EList glossaries = ((NamingStandard) obj).getGlossaries();
					Glossary g = null;
					if (glossaries != null) {
						if (glossaries.size() > 0) {
							g = (Glossary) glossaries.get(0);
							if (g != null) {
								this.m_glossary = g;
								continue;
							}
						} else {
							this.m_glossary = NamingModelFactory.eINSTANCE.createGlossary();
							glossaries.add(this.m_glossary);
						}
					}
				}
			}
		}
		// When no NamingStandard is found, m_glossary keeps its earlier value, which is null on
		// first load, and that value becomes the input.
		this.m_tableViewer.setInput(this.m_glossary);
	}

	public void initializeTableLayout(Composite parent) {
		// The table fills the parent with a 5-pixel margin and starts 5 pixels below the toolbar.
		parent.setLayout(new FormLayout());
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		formData.top = new FormAttachment(this.m_toolBar, 5);
		formData.bottom = new FormAttachment(100, -5);
		this.m_table.setLayoutData(formData);
	}

	private void initializeCellEditors() {
		int columnCount = this.m_table.getColumnCount();
		this.editors = new CellEditor[columnCount];
		// Each text editor registers its Text control with the action handler, so copy, paste,
		// delete and select-all act on the text while a cell is being edited.
		this.editors[NAME_COLUMN_INDEX] = new GlossaryTextCellEditor(this,
				this.m_table);
		getActionHandler().addText(
				(Text) this.editors[NAME_COLUMN_INDEX].getControl());
		this.editors[ABBREVIATION_COLUMN_INDEX] = new GlossaryTextCellEditor(
				this, this.m_table);
		getActionHandler().addText(
				(Text) this.editors[ABBREVIATION_COLUMN_INDEX].getControl());
		this.editors[ALTER_ABBREVIATION_COLUMN_INDEX] = new GlossaryTextCellEditor(
				this, this.m_table);
		getActionHandler().addText(
				(Text) this.editors[ALTER_ABBREVIATION_COLUMN_INDEX]
						.getControl());
		// A JFace combo box cell editor works with the index of the chosen item: 0 is the empty
		// entry, 1 is prime, 2 is class. The checkbox editor works with a Boolean.
		this.editors[PRIME_CLASS_COLUMN_INDEX] = new ComboBoxCellEditor(
				this.m_table, new String[] {"", PRIME_TYPE, CLASS_TYPE}, SWT.NONE); //$NON-NLS-1$
		this.editors[QUALIFIER_COLUMN_INDEX] = new CheckboxCellEditor(this.m_table);
		this.editors[DESCRIPTION_COLUMN_INDEX] = new GlossaryTextCellEditor(
				this, this.m_table);
		getActionHandler().addText( (Text) this.editors[DESCRIPTION_COLUMN_INDEX].getControl());
		// The property for column i is the string form of i, for example "3" for the type column.
		String[] properties = new String[columnCount];
		for (int i = 0; i < columnCount; i++) {
			properties[i] = Integer.toString(i);
		}
		this.m_tableViewer.setColumnProperties(properties);

		this.m_tableViewer.setCellEditors(this.editors);
		this.m_tableViewer.setCellModifier(new GlossaryCellModifier(this));
		this.m_tableViewer.setContentProvider(new GlossaryContentProvider());
	}

	private void createToolBar(Composite parent) {
		// The new button calls onNewSelected and the delete button calls onDeleteSelected.
		this.m_toolBar = new ToolBar(parent, SWT.FLAT);
		this.m_toolBar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
			}
		});
		this.m_newToolItem = new ToolItem(this.m_toolBar, SWT.NONE);
		this.m_newToolItem
				.setToolTipText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_NEW);
		Image newToolItem = resourceLoader
				.queryImage("com/ibm/datatools/naming/ui/util/icons/new.gif");
		this.m_newToolItem.setImage(newToolItem);
		this.m_newToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				GlossaryEditor0.this.onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}

		});
		this.m_deleteToolItem = new ToolItem(this.m_toolBar, SWT.NONE);
		this.m_deleteToolItem
				.setToolTipText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_DELETE);
		Image deleteToolItem = resourceLoader
				.queryImage("com/ibm/datatools/naming/ui/util/icons/delete.gif");
		this.m_deleteToolItem.setImage(deleteToolItem);
		this.m_deleteToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				GlossaryEditor0.this.onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}

		});
	}

	private void createTable(Composite parent) {
		// Multi-select with full-row selection. Each selection change recomputes whether the
		// delete button is enabled.
		this.m_table = new Table(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		this.m_table.setLinesVisible(true);
		this.m_table.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				GlossaryEditor0.this.onColumnTableItemSelectionChanged();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}

		});
	}

	/**
	 * Raises each editor's control to the top of the z-order so it draws over the table; null
	 * editors and controls are skipped.
	 */
	public void moveCellEditorsAbove(CellEditor[] editorArray) {
		for (int i = 0; i < editorArray.length; i++) {
			CellEditor cEd = editorArray[i];
			if (cEd != null && cEd.getControl() != null)
				cEd.getControl().moveAbove(null);
		}

	}

	/**
	 * Walks up the parent chain from child, so it returns true when parent is child itself or any
	 * ancestor of it.
	 */
	protected boolean isChild(Control parent, Control child) {
		Control temp = child;
		while (temp != null) {
			if (temp == parent) {
				return true;
			}
			temp = temp.getParent();
		}
		return false;
	}

	/**
	 * The column weights are 18, 7, 7, 7, 7 and 20, which total 66, so the name column gets about
	 * 27% of the width. Only the first three headers sort when clicked, installing a new
	 * GlossarySorter with 1, 2 or 3 each time.
	 */
	private void createColumns() {
		TableLayout layout = new TableLayout();
		this.m_table.setLayout(layout);
		this.m_table.setHeaderVisible(true);
		layout.addColumnData(new ColumnWeightData(18));
		TableColumn tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[NAME_COLUMN_INDEX]);
		tc.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				GlossaryEditor0.this.m_tableViewer.setSorter(new GlossarySorter(1));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		layout.addColumnData(new ColumnWeightData(7));
		tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[ABBREVIATION_COLUMN_INDEX]);
		tc.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				GlossaryEditor0.this.m_tableViewer.setSorter(new GlossarySorter(2));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		layout.addColumnData(new ColumnWeightData(7));
		tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[ALTER_ABBREVIATION_COLUMN_INDEX]);
		tc.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				GlossaryEditor0.this.m_tableViewer.setSorter(new GlossarySorter(3));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		layout.addColumnData(new ColumnWeightData(7));
		tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[PRIME_CLASS_COLUMN_INDEX]);
		layout.addColumnData(new ColumnWeightData(7));
		tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[QUALIFIER_COLUMN_INDEX]);
		layout.addColumnData(new ColumnWeightData(20));
		tc = new TableColumn(this.m_table, SWT.NONE);
		tc.setText(columns[DESCRIPTION_COLUMN_INDEX]);
		// Applies left alignment to every column just created.
		this.setAlignment(SWT.LEFT);
	}

	public void setAlignment(int alignment) {
		TableColumn[] tcs = this.m_table.getColumns();
		for (int i = 0; i < tcs.length; i++)
			tcs[i].setAlignment(alignment);
		this.m_table.redraw();
	}

	private void createActions() {
		// The delete action listens to the viewer selection.
		this.m_deleteAction = new DeleteWordAction();
		this.m_tableViewer.addSelectionChangedListener(this.m_deleteAction);
		this.m_copyAction = new CopyWordAction();
		this.m_copyAction.setClipboard(this.m_clipboard);
		this.m_pasteAction = new PasteWordAction();
		this.m_pasteAction.setClipboard(this.m_clipboard);
		// The find/replace action is created here and bound to the standard find/replace command.
		this.m_findReplaceAction = new FindReplaceAction(resourceLoader.getBundle(), "COM_IBM_DATATOOLS_NAMING_FIND_REPLACE_", //$NON-NLS-1$
				this, FindReplaceAction.FIND_REPLACE_IN_TABLE_WORDS);
		this.m_findReplaceAction
				.setActionDefinitionId("org.eclipse.ui.edit.findReplace");
		this.m_appendWordAction = new AppendWordAction();
		this.m_selectAllAction = new SelectAllWordsAction();
	}

	private void registerGlobalActions(IActionBars actionBars) {
		// The TextActionHandler sends copy, paste, delete and select-all to the word actions when
		// the table has focus, and to the registered Text widget while a cell editor has focus.
		// Find is registered separately as a global handler.
		actionHandler = new TextActionHandler(actionBars);
		actionHandler.setCopyAction(this.m_copyAction);
		actionHandler.setPasteAction(this.m_pasteAction);
		actionHandler.setDeleteAction(this.m_deleteAction);
		actionHandler.setSelectAllAction(this.m_selectAllAction);
		actionBars.setGlobalActionHandler(ActionFactory.FIND.getId(),
				this.m_findReplaceAction);

	}

	private void createContextMenu() {
		MenuManager menuMgr = new MenuManager(getEditorSite().getId(),
				getSite().getId());
		// The menu is emptied and rebuilt by fillContextMenu each time it opens. Registering it
		// with the site lets contributions be added to it.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				GlossaryEditor0.this.fillContextMenu(manager);
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(this.m_table);
		this.m_table.setMenu(contextMenu);
		getSite().registerContextMenu(menuMgr, getSite().getSelectionProvider());
	}

	private void fillContextMenu(IMenuManager menuMgr) {
		// The "additions" marker comes first, so contributed items appear above the editor's own
		// entries.
		menuMgr.add(new GroupMarker("additions")); //$NON-NLS-1$
		menuMgr.add(this.m_appendWordAction);
		menuMgr.add(new Separator());
		menuMgr.add(this.m_copyAction);
		menuMgr.add(this.m_pasteAction);
		menuMgr.add(this.m_deleteAction);
		menuMgr.add(m_selectAllAction);
		menuMgr.add(new Separator());
		menuMgr.add(m_findReplaceAction);
	}

	private void onNewSelected(SelectionEvent event) {
		try {
			// The new word gets a name made unique against the existing words, empty text fields,
			// PRIME classification and no modifier.
			Word wd = NamingModelFactory.eINSTANCE.createWord();
			EList wordList = this.m_glossary.getWords();
			String name = CommandFactory.INSTANCE.createUniqueName(wordList,
					NamingUIResources.COM_IBM_DATATOOLS_NAMING_WORD);
			wd.setName(name);
			wd.setAbbreviation(""); //$NON-NLS-1$
			wd.setAlternateAbbreviation(""); //$NON-NLS-1$
			wd.setClassification(ClassType.PRIME_LITERAL);
			wd.setDescription(""); //$NON-NLS-1$
			wd.setModifier(false);

			String label = NamingUIResources.datatools_naming_ui_APPEND_WORD;
			// The feature is looked up by its ID in the glossary's EClass and passed to the add
			// command, which runs through the command manager.
			EStructuralFeature feature = this.m_glossary.eClass()
					.getEStructuralFeature(9);
			ICommand cmd = factory.createAddCommand(label, this.m_glossary,
					feature, wd);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			this.m_tableViewer.refresh();
			// The cursor is hidden while the selection moves to the new word, then shown on that
			// word's row in column 0, and editing starts on the name.
			this.cursor.setVisible(false);
			this.m_tableViewer.setSelection(new StructuredSelection(wd));
			this.cursor.setVisible(true);
			// Relies on setSelection having selected the new word's row; the row's index depends
			// on any sorter that is installed.
			this.cursor.setSelection(this.m_table.getItem(this.m_table
					.getSelectionIndex()), 0);
			cursor.edit();
			onColumnTableItemSelectionChanged();
			this.cursor.redraw();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onDeleteSelected(SelectionEvent event) {
		// Cancelled first, so a pending cell edit is not applied to a word that is about to be
		// deleted.
		this.m_tableViewer.cancelEditing();
		// The selection index is read before deletion so that a nearby row can be reselected
		// afterwards.
		int selIndex = this.m_table.getSelectionIndex();
		IStructuredSelection sel = (IStructuredSelection) getSite()
				.getSelectionProvider().getSelection();
		if (sel.isEmpty())
			return;
		String label = NamingUIResources.datatools_naming_ui_DELETE_WORD;
		// One delete command per selected word, composed into a single command that runs as one
		// step.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator iter = sel.iterator();
		while (iter.hasNext()) {
			Word word = (Word) iter.next();
			cmd.compose(factory.createDeleteCommand(label, word));
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		this.m_tableViewer.refresh();
		// Clamps the reselection. For example, if row 3 was selected and only 2 rows remain, row 2
		// is selected. An index of 0 or -1 selects row 0, which SWT ignores when the table is
		// empty.
		if (selIndex > 0) {
			if (selIndex < this.m_table.getItemCount()) {
				this.m_table.select(selIndex);
			} else {
				this.m_table.select(selIndex - 1);
			}
		} else {
			this.m_table.select(0);
		}

		onColumnTableItemSelectionChanged();
		this.cursor.redraw();
	}

	public void onColumnTableItemSelectionChanged() {
		// The delete button is enabled exactly when at least one row is selected.
		if (this.m_table.getSelectionCount() > 0) {
			this.m_deleteToolItem.setEnabled(true);
		} else {
			this.m_deleteToolItem.setEnabled(false);
		}
		// If the cursor has lost its row, for example after a delete, while rows remain, it moves
		// to the last row and keeps its column.
		if (this.cursor.getRow() == null && this.m_table.getItemCount() > 0) {
			this.cursor.setSelection(this.m_table.getItemCount() - 1,
					this.cursor.getColumn());
		}
	}

	public Glossary getGlossary() {
		return this.m_glossary;
	}

	public TableViewer getTableViewer() {
		return this.m_tableViewer;
	}

	public Table getTable() {
		return this.m_table;
	}

	/**
	 * Recomputes the point from the first selected row. With nothing selected, it returns the last
	 * computed point, or null if none has been computed yet.
	 */
	public Point getSelectionPoint() {
		TableItem[] items = this.m_table.getSelection();
		if (items.length > 0) {
			TableItem item = (TableItem) items[0];
			setSelectionPoint(item);
		}
		return this.m_selectionPoint;
	}

	/**
	 * Adds up the lengths of the name, abbreviation, alternate abbreviation and description of
	 * each row from the top, down to and including the given word. For example, a first row with
	 * lengths 1, 2, 0, 1 (4) and a selected second row with 3, 1, 0, 2 (6) give x = 10. If the
	 * word is not found, all rows are counted.
	 */
	public void setSelectionPoint(TableItem item) {
		Word word = (Word) item.getData();
		this.m_selectionPoint = new Point(0, 0);
		int count = this.m_table.getItemCount();
		for (int i = 0; i < count; i++) {
			Word aWord = (Word) this.m_tableViewer.getElementAt(i);
			this.m_selectionPoint.x += aWord.getName().length();
			this.m_selectionPoint.x += aWord.getAbbreviation().length();
			this.m_selectionPoint.x += aWord.getAlternateAbbreviation()
					.length();
			this.m_selectionPoint.x += aWord.getDescription().length();
			if (aWord.equals(word))
				break;
		}
	}

	protected String[] getWordTypes() {
		return new String[] {"WORD"}; //$NON-NLS-1$
	}

	/**
	 * Answers only IFindReplaceTarget and returns null for every other type, without asking the
	 * superclass.
	 */
	public Object getAdapter(Class required) {
		if (IFindReplaceTarget.class.equals(required)) {

			if (fFindReplaceTarget == null)
				fFindReplaceTarget = new FindReplaceTarget(this);
			return fFindReplaceTarget;
		}
		return null;
	}

	/**
	 * Workspace resource changes are ignored.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
	}

	/**
	 * Both checks report success without looking at the input's state.
	 */
	public boolean isEditorInputModifiable() {
		return true;
	}

	public boolean validateEditorInputState() {
		return true;
	}

	public GlossaryTableCursor getCursor() {
		return this.cursor;
	}

	public TextActionHandler getActionHandler() {
		return actionHandler;
	}

	public void gotoMarker(IMarker marker) {
		try {
			// Looks up the object whose XMI ID matches the marker's "elementId" attribute in the
			// glossary's resource, selects it, and places the cursor on column 0 of its row if the
			// viewer found a matching row. A missing attribute or an unknown ID leaves the
			// selection as it is; a CoreException from reading the attribute is only printed.
			String elementId = (String) marker
					.getAttribute("elementId"); //$NON-NLS-1$
			if (elementId != null) {
				EObject object = ((XMLResource) this.m_glossary.eResource())
						.getEObject(elementId);
				if (object != null) {
					this.m_tableViewer.setSelection(new StructuredSelection(
							object));
					if (this.m_table.getSelectionCount() > 0) {
						this.cursor.setSelection(this.m_table.getSelection()[0], 0);
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}

	}

}
