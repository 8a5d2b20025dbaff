package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.navigator.INavigatorActivationService;
import org.eclipse.ui.navigator.INavigatorContentService;
import org.eclipse.ui.navigator.NavigatorContentServiceFactory;

/**
 * This is an internal dialog that has the purpose of creating or editing a level.
 */
public class LevelEditorDialog extends TitleAreaDialog {

	/**
	 * Navigator content extension bound and activated on the tree so that its common label
	 * provider can render model elements.
	 */
	private static final String[] NAVIGATOR_EXTENSIONS = { "com.ibm.datatools.project.root.dataToolsProjectContent" }; //$NON-NLS-1$

	/**
	 * Property name for show-related-only change events; setShowRelatedOnly fires the same
	 * literal, so both must stay equal.
	 */
	private static final String SHOW_RELATED_ONLY_PROPERTY = "showRelatedOnly"; //$NON-NLS-1$

	private Level level;

	private Hierarchy hierarchy;

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// A null level means a new level is being created; a non-null level means attributes are
		// being added to an existing one.
		if (null == level) {
			newShell.setText(ResourceLoader.LEVEL_EDITOR_DIALOG_TITLE);
		} else {
			newShell.setText(ResourceLoader.ADD_LEVEL_ATTRIBUTE);
	    }
	}

	
	/**
	 * A tailored {@link DragSourceListener}
	 */
	protected class LevelAttributeDragListener implements DragSourceListener {

		private final Viewer viewer;

		/**
		 * Constructor.
		 * 
		 * @param viewer
		 *            the {@link Viewer} that will allow to drag.
		 */
		public LevelAttributeDragListener(Viewer viewer) {
			this.viewer = viewer;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.dnd.DragSourceListener#dragFinished(org.eclipse.swt.dnd.DragSourceEvent)
		 */
		public void dragFinished(DragSourceEvent event) {
			// Nothing to do here.
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.dnd.DragSourceListener#dragSetData(org.eclipse.swt.dnd.DragSourceEvent)
		 */
		public void dragSetData(DragSourceEvent event) {
			event.data = "Level Attribute Transfer";

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.dnd.DragSourceListener#dragStart(org.eclipse.swt.dnd.DragSourceEvent)
		 */
		public void dragStart(DragSourceEvent event) {
			// Only the tree is checked because table rows are always LevelAttributes taken from
			// the working copy.
			if (viewer instanceof TreeViewer) {
				ITreeSelection selection = (ITreeSelection) viewer.getSelection();
				for (Iterator<?> iter = selection.iterator(); iter.hasNext();) {
					Object selected = iter.next();
					// A single non-Column, non-Attribute element, such as a Schema or Table,
					// cancels the whole drag.
					if (!(selected instanceof Column) && !(selected instanceof Attribute)) {
						// Selected at least one object which is not acceptable, need to fail.
						event.doit = false;
						return;
					}
					event.doit = true;
				}
			}
			// Reached only when every tree element passed the check, or when the drag starts from
			// the table.
			event.doit = true;
		}

	}

	
	/**
	 * A tailored {@link ViewerDropAdapter}
	 */
	protected class LevelAttributeDropListener extends ViewerDropAdapter {

		private final Viewer viewer;

		/**
		 * Constructor.
		 * 
		 * @param viewer
		 *            the {@link Viewer} that will allow to drop.
		 */
		public LevelAttributeDropListener(Viewer viewer) {
			super(viewer);
			this.viewer = viewer;
		}

		@Override
		public void drop(DropTargetEvent event) {
			super.drop(event);

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerDropAdapter#performDrop(java.lang.Object)
		 */
		public boolean performDrop(Object data) {
			// Dropping on the tree means table rows were dragged out, so they are removed from the
			// working copy.
			if (viewer instanceof TreeViewer) { // Drop occurs on tree
				// Drag occurs from table
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (remove(selection.toArray())) {
					tableViewer.refresh();
				}
			} else if (viewer instanceof TableViewer) { // Drop occurs on table
				// Drag occurs from tree
				ITreeSelection selection = (ITreeSelection) treeViewer.getSelection();
				if (add(selection.toArray())) {
					tableViewer.refresh();
				}
			}
			// Success is reported even when nothing changed, because add and remove never fail.
			return true;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object, int,
		 * org.eclipse.swt.dnd.TransferData)
		 */
		public boolean validateDrop(Object target, int operation, TransferData transferType) {
			return true;
		}

	}

	/**
	 * A tailored {@link EditingSupport}
	 */
	protected abstract class AbstractEditingSupport extends EditingSupport {

		private CellEditor editor;

		/**
		 * Constructor.
		 * 
		 * @param viewer
		 */
		public AbstractEditingSupport(TableViewer viewer) {
			super(viewer);
			// Default editor is a plain text editor on the table widget.
			this.editor = new TextCellEditor(viewer.getTable());
		}

		/**
		 * Constructor.
		 * 
		 * @param viewer
		 *            the {@link TableViewer}.
		 * @param editor
		 *            the specific {@link CellEditor}.
		 */
		public AbstractEditingSupport(TableViewer viewer, CellEditor editor) {
			super(viewer);
			this.editor = editor;
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		@Override
		protected void setValue(Object element, Object value) {
			// Need to refresh the viewer so that any visual changes can be seen
			doSetValue(element, value);
			// A full refresh is needed because a role change on one row can move the key or
			// caption of the shared level.
			getViewer().refresh();
		}

		/**
		 * Do the actual set value.
		 * 
		 * @param element
		 *            the element to set the value on.
		 * @param value
		 *            the value to set at the element level.
		 */
		protected abstract void doSetValue(Object element, Object value);

	}

	
	/**
	 * A {@link PatternFilter} tailored for the {@link Table} qualified name path match.
	 */
	private class QualifiedNamePatternFilter extends PatternFilter {
		
		/**
		 * This buffer will be reused from {@link #isLeafMatch(Viewer, Object)} to avoid too much string re-creation.
		 */
		StringBuilder qualifiedName = new StringBuilder();

		/**
		 * Prepends each ancestor's label while walking up through the content provider; for a
		 * column C in table T, schema S and database DB, the buffer becomes ".DB.S.T.C" and then
		 * "DB.S.T.C".
		 */
		protected boolean isLeafMatch(Viewer viewer, Object element) {
			
			// Reset
			qualifiedName.setLength(0);
			ILabelProvider lp = (ILabelProvider) ((StructuredViewer) viewer).getLabelProvider();
			ITreeContentProvider cp = (ITreeContentProvider) ((TreeViewer) viewer).getContentProvider();
			// Build the qualified name
			for (Object displayableElement = element; displayableElement != null; displayableElement = cp
					.getParent(displayableElement)) {

				qualifiedName.insert(0, lp.getText(displayableElement));
				// The separator is inserted before each label, so exactly one extra leading '.'
				// remains, and it is dropped below.
				qualifiedName.insert(0, '.');

			}
			// Remove the first '.'
			if (qualifiedName.length() > 0) {
				qualifiedName.deleteCharAt(0);
			}

			// An element whose whole path has no text never matches.
			if (qualifiedName.length() == 0) {
				// Display the nothing matches {@link PatternFilter} message.
				return false;
			}

			// Check the qualified name match.
			return wordMatches(qualifiedName.toString());
		}

	}

	/**
	 * The "Show related only" or not? If true, filter the {@link Table} and {@link Entity} from the {@link #treeViewer} {@link Viewer}.
	 */
	private boolean showRelatedOnly = true;

	/**
	 * A working copy of the {@link Level#getAttributes()}
	 */
	private Level levelCopy;

	/**
	 * The {@link TreeViewer} on the {@link Table}s and {@link Entity}.
	 */
	private TreeViewer treeViewer = null;

	/**
	 * The {@link TableViewer} on the current {@link LevelAttribute}s.
	 */
	private TableViewer tableViewer = null;

	/**
	 * The {@link Table}s or {@link Entity}s related to the {@link SQLObject} of the dimension: the object itself and, transitively,
	 * its parent {@link Table}s or {@link Entity}s.
	 */
	private Set<SQLObject> relatedTablesOrEntities = new HashSet<SQLObject>();

	/**
	 * The {@link ViewerFilter} to activate or not, depending on the {@link #setShowRelatedOnly(boolean)} property.
	 */
	private ViewerFilter showRelatedOnlyFilter = new ViewerFilter() {

		// Hides only Tables and Entities outside the related set; every other element passes, so
		// schemas and packages stay visible even when all their children are filtered out.
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof Table) && !(element instanceof Entity)) {
				// Only {@link Table} or {@link Entity} are filtered.
				return true;
			}
			return relatedTablesOrEntities.contains(element);
		}
	};

	/**
	 * The {@link ListenerList} for the property change events, for the {@link #setShowRelatedOnly(boolean) show related only} property change.
	 */
	private ListenerList propertyChangeListeners = new ListenerList();

	/**
	 * The default height of the {@link TreeViewer}, in characters.
	 */
	private int heightInChars = 30;

	/**
	 * The default width of the {@link TreeViewer}, in characters.
	 */
	private int widthInChars = 50;

	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 */
	public LevelEditorDialog(Shell parentShell) {
		super(parentShell);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#isResizable()
	 */
	@Override
	protected boolean isResizable() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Model changes are made through the command manager, and only when OK is pressed; until
		// then all edits touch only levelCopy.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

			public void run() {

				// Creation: the working copy itself becomes the new level and is attached to the
				// hierarchy.
				if (null == level) {
					level = levelCopy;
					hierarchy.getLevels().add(level);
				} else {
					level.getAttributes().clear();
					level.getAttributes().addAll(levelCopy.getAttributes());
				}
			}
		});
		// The superclass call closes the dialog after the model has been updated.
		super.okPressed();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#getDialogBoundsSettings()
	 */
	@Override
	protected IDialogSettings getDialogBoundsSettings() {
		return Activator.getDefault().getDialogSettings();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Must run before any widget is built: the viewers read levelCopy and hierarchy, and the
		// filter reads the related set.
		prepare();
		Composite composite = new Composite((Composite) super.createDialogArea(parent), SWT.NONE);
		// Five equal columns: left bucket spans 2, buttons take 1, and the right bucket spans 2,
		// so creation order below fixes left-to-right placement.
		composite.setLayout(GridLayoutFactory.swtDefaults().numColumns(5).equalWidth(true).create());
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());

		if (null == level) {
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(composite, "com.ibm.datatools.dimensional.ui.dim_create_level"); //$NON-NLS-1$
		} else {
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(composite, "com.ibm.datatools.dimensional.ui.add_level_att"); //$NON-NLS-1$
		}
		
		createLeftBucket(composite);
		createButtons(composite);
		createRightBucket(composite);
		// Update the table viewer
		tableViewer.refresh();
		return composite;
	}

	/**
	 * Initializes the working copy of the level, either from the level being edited (whose container becomes the hierarchy) or as a
	 * new level of the hierarchy, and initializes the related sqlObjects.
	 */
	private void prepare() {
		// Precondition: either setLevel was called with a level whose container is a Hierarchy, or
		// setHierarchy was called for a new level.
		if (null != level) {
			hierarchy = (Hierarchy) level.eContainer();
			Assert.isNotNull(hierarchy, "When editing an existing level, this level must have a container");
			// Deep copy, so that cancel leaves the original level untouched.
			levelCopy = (Level)EcoreUtil.copy(level);
		} else {
			Assert.isNotNull(hierarchy, "The hierarchy must be set when creating a new level");
			levelCopy = DimensionalFactory.eINSTANCE.createLevel();
			// New levels start with useParentKey set to true.
			levelCopy.setUseParentKey(true);
		}

		// This is what I need the root or at least one element of the split table that is part of the schema table set.
		EObject root = DataToolsPlugin.getDefault().getContainmentService().getRootElement(hierarchy);
		Assert.isNotNull(root, "Either the level or the hierarchy must have a root container");

		// The dimension's SQL object must be a Table or an Entity; anything else, including null,
		// fails the assertion.
		SQLObject sqlObject = hierarchy.getDimension().getSQLObject();
		Assert.isTrue((sqlObject instanceof Table) || (sqlObject instanceof Entity), "Excepted an instanceof Table or an Entity but got: "
				+ (null != sqlObject ? sqlObject.getClass().getName() : "null"));

		// The dimension's own object is always related, so it stays visible under the filter.
		relatedTablesOrEntities.add(sqlObject);

		if (sqlObject instanceof Table) {
			discoverRelatedTables((Table) sqlObject, relatedTablesOrEntities);
		} else {
			discoverRelatedEntities((Entity) sqlObject, relatedTablesOrEntities);
		}
	}

	/**
	 * Recursively crawl the parent {@link Entity}s of the current {@link Entity} and populates the related {@link Set}.
	 * 
	 * @param entity
	 *            the current {@link Entity}
	 * @param relatedEntities
	 *            The {@link Set} of related {@link SQLObject}
	 */
	private void discoverRelatedEntities(Entity entity, Set<SQLObject> relatedEntities) {

		// Follows only ends where this entity is the child, so the set grows toward parent
		// entities and never toward children.
		for (Iterator relationshipIterator = entity.getRelationshipEnds().iterator(); relationshipIterator.hasNext();) {
			RelationshipEnd re = (RelationshipEnd) relationshipIterator.next();
			if (re.isChildEnd()) {

				RelationshipEnd parentEnd = re.getRelationship().getParentEnd();
				if (null != parentEnd) {
					Entity parentEntity = parentEnd.getEntity();

					// Self-references are skipped, and the contains check stops recursion on
					// cycles; each entity is visited at most once.
					if (!entity.equals(parentEntity) && !relatedEntities.contains(parentEntity)) {
						relatedEntities.add(parentEntity);

						// next iteration level
						discoverRelatedEntities(parentEntity, relatedEntities);
					}
				}
			}
		}
	}

	/**
	 * Recursively crawl the parent {@link Table}s referenced by the foreign keys of the current {@link Table} and populates the related
	 * {@link Table} {@link Set}.
	 * 
	 * @param table
	 *            the current table
	 * @param relatedTables
	 *            The {@link Set} of related {@link Table} (well, may be a {@link ExternalTable}, but the idea is here)
	 */
	private void discoverRelatedTables(Table table, Set<SQLObject> relatedTables) {
		// Only BaseTables carry foreign keys; any other Table contributes itself and nothing more.
		if (table instanceof BaseTable) {
			BaseTable baseTable = (BaseTable) table;
			for (Iterator<ForeignKey> fkIterator = baseTable.getForeignKeys().iterator(); fkIterator.hasNext();) {

				ForeignKey fk = fkIterator.next();
				Table parentTable = PropertyUtil.getFKParentTable(fk);
				// Same guard as for entities: a self-referencing key is ignored, and an
				// already-seen parent ends recursion, so cyclic keys terminate.
				if (!baseTable.equals(parentTable) && !relatedTables.contains(parentTable)) {
					relatedTables.add(parentTable);

					// next iteration level
					discoverRelatedTables(parentTable, relatedTables);
				}
			}
		}
	}

	/**
	 * Creates the left bucket {@link Control} (contains a label + a {@link TreeViewer} (Columns or attributes available).
	 * 
	 * @param parent
	 *            the parent {@link Composite} to add this left bucket {@link Control} to.
	 */
	private void createLeftBucket(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).span(2, 1).create());
		composite.setLayout(GridLayoutFactory.swtDefaults().create());
		Label label = new Label(composite, SWT.LEFT);
		GridDataFactory.defaultsFor(label).applyTo(label);

		// Wording follows the model kind: columns for a physical Table and attributes for a
		// logical Entity.
		String labelText = hierarchy.getDimension().getSQLObject() instanceof Table ? ResourceLoader.AVAILABLE_COLUMNS_LABEL
				: ResourceLoader.AVAILABLE_ATTRIBUTES_LABEL;
		label.setText(labelText);
		createTreeViewer(composite);

		final Button checkBoxButton = new Button(composite, SWT.CHECK);
		GridDataFactory.defaultsFor(checkBoxButton).applyTo(checkBoxButton);
		checkBoxButton.setText(hierarchy.getDimension().getSQLObject() instanceof Table ? ResourceLoader.LEVEL_EDITOR_CHKBX_SHOW_TABLES
				: ResourceLoader.LEVEL_EDITOR_CHKBX_SHOW_ENTITIES);
		// The checkbox starts from the current property value and writes back through
		// setShowRelatedOnly, so the tree filter listener is notified.
		checkBoxButton.setSelection(isShowRelatedOnly());
		checkBoxButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setShowRelatedOnly(checkBoxButton.getSelection());
			}

		});
	}

	/**
	 * Creates the series of buttons in the middle of the {@link Dialog} (in between the left {@link TreeViewer} and the right {@link TableViewer}).
	 * 
	 * @param parent
	 *            the parent {@link Composite} to add the series of buttons to.
	 */
	private void createButtons(Composite parent) {

		// Implementation decision: Create a row layout composite to have compact button alignment.
		Composite buttonBar = new Composite(parent, SWT.NONE);
		// Centered in its single grid column between the two buckets.
		buttonBar.setLayoutData(GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.CENTER).create());
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		rowLayout.center = true;
		rowLayout.pack = false;
		rowLayout.spacing = 5;
		rowLayout.marginBottom = 5;
		rowLayout.marginLeft = 5;
		rowLayout.marginRight = 5;
		rowLayout.marginTop = 5;
		buttonBar.setLayout(rowLayout);

		Button button = new Button(buttonBar, SWT.PUSH);
		button.setText(ResourceLoader.ADD_COLUM_OR_ATTRIBUTE);
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				ITreeSelection selection = (ITreeSelection) treeViewer.getSelection();
				// Empty selections are ignored; non-addable elements are filtered out inside add.
				if (!selection.isEmpty()) {
					if (add(selection.toArray())) {
						tableViewer.refresh();
					}
				}
			}
		});
		button = new Button(buttonBar, SWT.PUSH);
		button.setText(ResourceLoader.REMOVE_ATTRIBUTE_FROM_LEVEL);
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (!selection.isEmpty()) {
					if (remove(selection.toArray())) {
						tableViewer.refresh();
					}
				}
			}
		});
	}

	/**
	 * Removes the input <code>Object []</code> {@link LevelAttribute}s from the right {@link TableViewer} data source.
	 * 
	 * @param array
	 *            The collection of selected {@link LevelAttribute}s to remove.
	 * @return always true
	 */
	protected boolean remove(Object[] array) {
		// Removal compares elements with the list's own equality; anything not in the list is
		// ignored.
		Assert.isNotNull(array);
		for (Object selected : array) {
			levelCopy.getAttributes().remove(selected);
		}
		return true;
	}

	/**
	 * Add the input <code>Object []</code> containing {@link Attribute}s or {@link Column}s to the right {@link TableViewer} data source. The creation of a
	 * {@link LevelAttribute} happens here (SQLObject -> LevelAttribute).
	 * 
	 * @param array
	 * @return always true
	 */
	protected boolean add(Object[] array) {
		// Each array element is cast to SQLObject, so every element must be an SQLObject, or a
		// ClassCastException follows.
		Assert.isNotNull(array);
		for (Object o : array) {
			// One new LevelAttribute is created per accepted Column or Attribute.
			if (canBeAdded((SQLObject) o)) {
				LevelAttribute newLevelAttribute = DimensionalFactory.eINSTANCE.createLevelAttribute();
				newLevelAttribute.setSQLObject((SQLObject) o);
				levelCopy.getAttributes().add(newLevelAttribute);
			}
		}
		return true;
	}

	/**
	 * Determines whether the current {@link SQLObject} can be added to the current list of {@link LevelAttribute}.
	 * 
	 * @param o
	 *            the {@link SQLObject} (currently, this can be an instance of a {@link Column} or an {@link Attribute}).
	 * @return true if the {@link SQLObject} can be added. False otherwise (for example if it already exists as {@link LevelAttribute} into the current list.)
	 */
	private boolean canBeAdded(SQLObject o) {
		// Only Columns and Attributes can become level attributes.
		if (!(o instanceof Column) && !(o instanceof Attribute)) {
			return false;
		}

		for (Iterator iterator = levelCopy.getAttributes().iterator(); iterator.hasNext();) {
			LevelAttribute la = (LevelAttribute) iterator.next();
			// Identity comparison: the same model object is never wrapped twice, which keeps rows
			// unique.
			if (o == la.getSQLObject()) {
				// Already exists.
				return false;
			}
		}
		return true;
	}

	/**
	 * Creates the right {@link TableViewer} on the selection.
	 * 
	 * @param parent
	 *            the parent {@link Composite} to add the bucket to.
	 */
	private void createRightBucket(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).span(2, 1).create());
		composite.setLayout(GridLayoutFactory.swtDefaults().create());

		Label label = new Label(composite, SWT.LEFT);
		GridDataFactory.defaultsFor(label).applyTo(label);
		label.setText(ResourceLoader.CURRENT_LEVEL_ATTRIBUTES);
		createTableViewer(composite);
	}

	/**
	 * Creates the {@link Table} viewer with the content providing functionalities. The {@link EditingSupport} provides an editor in place when editing the roles
	 * cell of each line.
	 * 
	 * @param parent
	 *            the parent composite to truly add the {@link Table} to.
	 */
	private void createTableViewer(Composite parent) {
		Composite tableContainer = new Composite(parent, SWT.NONE);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		tableContainer.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		tableContainer.setLayout(tableColumnLayout);

		int styleBits = SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL;

		tableViewer = new TableViewer(tableContainer, styleBits);
		// Hash lookup lets the viewer map the LevelAttribute elements to their rows quickly.
		tableViewer.setUseHashlookup(true);
		tableViewer.getTable().setHeaderVisible(true);
		// Must run after the viewer is created and before the columns are added; the input is the
		// working copy's live attribute list, so a refresh shows add and remove results.
		applyProviders(tableViewer);

		TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
		column.getColumn().setText(ResourceLoader.LEVEL_ATTRIBUTE_NAME_TABLE_COL);
		column.getColumn().setMoveable(false);
		column.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				// Shows the name of the wrapped Column or Attribute.
				return ((LevelAttribute) element).getSQLObject().getName();
			}
		});
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, true));

		column = new TableViewerColumn(tableViewer, SWT.NONE);
		column.getColumn().setText(ResourceLoader.LEVEL_ATTRIBUTE_ROLES_TABLE_COL);
		column.getColumn().setMoveable(false);
		ColumnLabelProvider rolesColumnLabelProvider = new ColumnLabelProvider() {
			public String getText(Object element) {
				StringBuilder builder = new StringBuilder();
				LevelAttribute la = (LevelAttribute) element;
				List<String> roles = la.getRoles();
				for (String role : roles) {
					// Known role identifiers are shown with localized text; any other role is
					// shown as stored.
					if ("_businessKey".equals(role)) {
						builder.append(ResourceLoader.LEVEL_ATTRIBUTE_KEY_ROLE);
					} else if ("_memberCaption".equals(role)) {
						builder.append(ResourceLoader.LEVEL_ATTRIBUTE_CAPTION_ROLE);
					} else if ("_memberDescription".equals(role)) {
						builder.append(ResourceLoader.LEVEL_ATTRIBUTE_DESCRIPTION_ROLE);
					} else {
						// The role has a specific name.
						builder.append(role);
					}

					// The intermediate separator between kind of roles.
					builder.append(", ");
				}
				// The last part to remove.
				if (builder.length() > 1) {
					// Drops the trailing ", "; for roles [_businessKey, x] the text becomes the
					// key label followed by ", x". With no roles the builder is empty and the text
					// stays "".
					builder.setLength(builder.length() - 2);
				}
				return builder.toString();
			}
		};
		column.setLabelProvider(rolesColumnLabelProvider);
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, true));

		final CheckboxTableViewerCellEditor editor = new CheckboxTableViewerCellEditor(tableViewer.getTable()) {
			@Override
			public void init(CheckboxTableViewer viewer) {
				// The editor always offers the same three identifiers, with the business key
				// initially selected.
				viewer.setInput(new String[] { "_businessKey", "_memberCaption", "_memberDescription" });
				viewer.setSelection(new StructuredSelection("_businessKey"), true);
			}
		};
		editor.setContentProvider(new ArrayContentProvider());
		editor.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				if ("_businessKey".equals(element)) {
					return ResourceLoader.LEVEL_ATTRIBUTE_KEY_ROLE;
				} else if ("_memberCaption".equals(element)) {
					return ResourceLoader.LEVEL_ATTRIBUTE_CAPTION_ROLE;
				} else if ("_memberDescription".equals(element)) {
					return ResourceLoader.LEVEL_ATTRIBUTE_DESCRIPTION_ROLE;
				}
				return super.getText(element);
			}
		});
		column.setEditingSupport(new AbstractEditingSupport(tableViewer, editor) {
			@Override
			protected Object getValue(Object element) {
				// The editor receives a snapshot array, so changes in the editor do not touch the
				// role list until doSetValue.
				return ((LevelAttribute) element).getRoles().toArray();
			}

			@Override
			protected void doSetValue(Object element, Object value) {

				if (value instanceof Object[]) {

					Object[] arrayValue = (Object[]) value;
					LevelAttribute la = (LevelAttribute) element;

					// Roles are rebuilt from scratch with each edit.
					la.getRoles().clear();
					for (Object o : arrayValue) {
						// The key and caption roles are not stored in the list; they set the
						// level's key or caption to this attribute, which replaces any previous
						// holder on the same level.
						if ("_businessKey".equals(o)) {
							// If you have the role "_businessKey" then set this level attribute as the key.
							la.getLevel().setKey(la);
						} else if ("_memberCaption".equals(o)) {
							// If you have the role "_memberCaption" then set this level attribute as the caption.
							la.getLevel().setCaption(la);
						} else {
							// In this case, the role is not "_businessKey" or "_memberCaption", thus, simply add this role to the current list of roles.
							la.getRoles().add((String) o);
						}
					}
				}

			}
		});
		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(tableViewer, new FocusCellOwnerDrawHighlighter(
				tableViewer));

		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(tableViewer) {
			@Override
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				boolean activateEditor = false;
				// Event type 1 activates the editor only on arrow keys; event types 2, 4 and 5 always do.
				switch (event.eventType) {
				case 1:

					switch (event.keyCode) {
					case SWT.ARROW_UP:
					case SWT.ARROW_DOWN:
					case SWT.ARROW_LEFT:
					case SWT.ARROW_RIGHT:
						activateEditor = true;
						break;
					}
					break;
				case 2:
				case 4:
				case 5:
					activateEditor = true;
					break;
				}
				return activateEditor;
			}
		};
		// Tabbing moves across cells, wraps within a row and moves between rows; keyboard
		// activation lets keys open the editor.
		TableViewerEditor.create(tableViewer, focusCellManager, actSupport, ColumnViewerEditor.TABBING_HORIZONTAL | ColumnViewerEditor.TABBING_CYCLE_IN_ROW
				| ColumnViewerEditor.TABBING_VERTICAL | ColumnViewerEditor.KEYBOARD_ACTIVATION);

		// Both viewers use a move operation with text transfer; the text is only a marker, and the
		// real data is read from the viewer selections.
		int operations = DND.DROP_MOVE;
		Transfer[] transferTypes = new Transfer[] { TextTransfer.getInstance() };
		tableViewer.addDragSupport(operations, transferTypes, new LevelAttributeDragListener(tableViewer));
		tableViewer.addDropSupport(operations, transferTypes, new LevelAttributeDropListener(tableViewer));

	}

	/**
	 * Applies the input provider to the {@link ContentViewer} argument.
	 * 
	 * @param viewer
	 */
	private void applyProviders(TableViewer viewer) {
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setInput(levelCopy.getAttributes());
	}

	/**
	 * Creates the {@link TreeViewer} with the content providing functionalities.
	 * 
	 * @param parent
	 *            the parent {@link Composite} to attach the {@link TreeViewer} to.
	 */
	private void createTreeViewer(final Composite parent) {
		// The leading wildcard lets a pattern match anywhere in the dotted path, not only at its
		// start.
		PatternFilter filter = new QualifiedNamePatternFilter();
		filter.setIncludeLeadingWildcard(true);
		FilteredTree filteredTree = new FilteredTree(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, filter);

		String initalText = hierarchy.getDimension().getSQLObject() instanceof Table ? ResourceLoader.AVAILABLE_COLUMNS_FILTER_TXT
				: ResourceLoader.AVAILABLE_ATTRIBUTES_FILTER_TXT;
		filteredTree.setInitialText(initalText);

		int heightHint = convertHeightInCharsToPixels(heightInChars);
		int widthHint = convertWidthInCharsToPixels(widthInChars);
		filteredTree.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).hint(widthHint, heightHint).create());
		treeViewer = filteredTree.getViewer();
		treeViewer.setUseHashlookup(true);
		// Sets the navigator content and the tree provider and sets the input to the root element.
		applyProviders(treeViewer);

		SQLObject sqlObject = hierarchy.getDimension().getSQLObject();

		if (null != sqlObject) {
			String groupID = sqlObject instanceof Table ? "core.sql.tables.Column" : "core.logical.Attribute"; //$NON-NLS-1$ //$NON-NLS-2$
			// Is it already contained, then will force this one as the initial reveal.
			ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
			Collection<?> columnsOrAttributes = containmentService.getContainedDisplayableElements(sqlObject, groupID);
			// Selects and reveals the first column or attribute of the dimension's own object,
			// then its parent, so the dialog opens at the relevant table or entity.
			if (columnsOrAttributes.size() > 0) {
				Object defaultSelection = columnsOrAttributes.toArray()[0];
				treeViewer.reveal(defaultSelection);
				treeViewer.setSelection(new StructuredSelection(defaultSelection));
				treeViewer.reveal(((ITreeContentProvider) treeViewer.getContentProvider()).getParent(defaultSelection));
			}
		}

		// Applies the initial filter state; later changes arrive through the listener below.
		if (isShowRelatedOnly()) {
			treeViewer.addFilter(showRelatedOnlyFilter);
		}

		propertyChangeListeners.add(new IPropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent event) {
				if (SHOW_RELATED_ONLY_PROPERTY.equals(event.getProperty())) {
					// Adds or removes the filter according to the new value of the
					// show-related-only property.
					if (Boolean.TRUE.equals(event.getNewValue())) {
						treeViewer.addFilter(showRelatedOnlyFilter);
					} else {
						treeViewer.removeFilter(showRelatedOnlyFilter);
					}

				}
			}
		});

		int operations = DND.DROP_MOVE;
		Transfer[] transferTypes = new Transfer[] { TextTransfer.getInstance() };
		treeViewer.addDragSupport(operations, transferTypes, new LevelAttributeDragListener(treeViewer));
		treeViewer.addDropSupport(operations, transferTypes, new LevelAttributeDropListener(treeViewer));

	}

	/**
	 * Applies the input provider to the {@link ContentViewer} argument.
	 * 
	 * @param viewer
	 */
	private void applyProviders(TreeViewer viewer) {
		// The content service is used only for its label provider; structure comes from the
		// content provider below.
		INavigatorContentService service = NavigatorContentServiceFactory.INSTANCE.createContentService(null, viewer);
		service.bindExtensions(NAVIGATOR_EXTENSIONS, true);
		INavigatorActivationService activationService = service.getActivationService();
		activationService.activateExtensions(NAVIGATOR_EXTENSIONS, true);
		viewer.setContentProvider(new ITreeContentProvider() {

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				if (null == newInput && null != oldInput) {
					dispose();
				} else {
					viewer.refresh();
				}
			}

			public void dispose() {
				// Nothing to do here.
			}

			// The input's children are the top-level items, so the root element itself is not
			// shown.
			public Object[] getElements(Object inputElement) {
				return getChildren(inputElement);
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
			 */
			public boolean hasChildren(Object element) {
				// Each branch reports children exactly when getChildren for the same type would
				// return a non-empty array, so expand arrows stay consistent.
				if (element instanceof Database) {
									Database database = (Database) element;
					if (database.getSchemas().size() > 0) {
												return true;
					} else {
												return false;
					}
				} else if (element instanceof Schema) {
									Schema schema = (Schema) element;
					if (schema.getTables().size() > 0) {
												return true;
					} else {
												return false;
					}
				} else if (element instanceof Table) {
									Table table = (Table) element;
					if (table.getColumns().size() > 0) {
												return true;
					} else {
												return false;
					}
				} else if (element instanceof com.ibm.db.models.logical.Package) {
									com.ibm.db.models.logical.Package aPackage = (com.ibm.db.models.logical.Package) element;
					if (aPackage.getEntitiesRecursively().size() > 0) {
												return true;
					} else {
												return false;
					}
				} else if (element instanceof Entity) {
									Entity entity = (Entity) element;
					if (entity.getAttributes().size() > 0) {
												return true;
					} else {
												return false;
					}
				}

				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
			 */
			public Object getParent(Object element) {
				// Parents mirror getChildren; the qualified-name filter and reveal walk up through
				// these links, and null ends the walk.
				if (element instanceof Schema) {
									Schema schema = (Schema) element;
					return schema.getDatabase();
				} else if (element instanceof Table) {
									Table table = (Table) element;
					return table.getSchema();
				} else if (element instanceof Column) {
									Column column = (Column) element;
					return column.getTable();
				} else if (element instanceof com.ibm.db.models.logical.Package) {
									com.ibm.db.models.logical.Package aPackage = (com.ibm.db.models.logical.Package) element;
					return aPackage.getParent();
				} else if (element instanceof Entity) {
									Entity entity = (Entity) element;
					return entity.getPackage();
				} else if (element instanceof Attribute) {
									Attribute attribute = (Attribute) element;
					return attribute.getEntity();
				}

				return null;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
			 */
			public Object[] getChildren(Object parentElement) {
				// Physical path is Database, Schema, Table, Column; logical path is Package,
				// Entity, Attribute. Any other element is a leaf.
				if (parentElement instanceof Database) {
									Database database = (Database) parentElement;
					return database.getSchemas().toArray();
				} else if (parentElement instanceof Schema) {
									Schema schema = (Schema) parentElement;
					return schema.getTables().toArray();
				} else if (parentElement instanceof Table) {
									Table table = (Table) parentElement;
					return table.getColumns().toArray();
				} else if (parentElement instanceof com.ibm.db.models.logical.Package) {
									com.ibm.db.models.logical.Package aPackage = (com.ibm.db.models.logical.Package) parentElement;
					// Packages list entities recursively, so nested packages are flattened.
					return aPackage.getEntitiesRecursively().toArray();
				} else if (parentElement instanceof Entity) {
									Entity entity = (Entity) parentElement;
					return entity.getAttributes().toArray();
				}

				return new Object[0];
			}

		});
		viewer.setLabelProvider(service.createCommonLabelProvider());
		// This is what I need the root or at least one element of the split table that is part of the schema table set.
		EObject root = DataToolsPlugin.getDefault().getContainmentService().getRootElement(hierarchy);
		// Same root as checked in prepare, so it is not null here.
		viewer.setInput(root);
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * @return the level
	 */
	public Level getLevel() {
		return level;
	}

	/**
	 * @return the hierarchy
	 */
	public Hierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * @param hierarchy
	 *            the hierarchy to set
	 */
	public void setHierarchy(Hierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * @return the showRelatedOnly
	 */
	public boolean isShowRelatedOnly() {
		return showRelatedOnly;
	}

	/**
	 * @param showRelatedOnly
	 *            the showRelatedOnly to set
	 */
	public void setShowRelatedOnly(boolean showRelatedOnly) {
		// Fires only on a real change, so the old value is always the negation of the new one.
		if (showRelatedOnly != this.showRelatedOnly) {
			this.showRelatedOnly = showRelatedOnly;
			firePropertyChanged("showRelatedOnly", !showRelatedOnly, showRelatedOnly);
		}
	}

	/**
	 * Fires the property changed.
	 * 
	 * @param string
	 *            The property (type).
	 * @param oldValue
	 *            the old value
	 * @param newValue
	 *            the new value
	 */
	protected void firePropertyChanged(final String string, final Object oldValue, final Object newValue) {
		Object[] array = propertyChangeListeners.getListeners();
		for (int i = 0; i < array.length; i++) {

			final IPropertyChangeListener l = (IPropertyChangeListener) array[i];

			// Each listener runs in a SafeRunnable, so an exception in one listener is reported
			// and does not stop the others.
			SafeRunnable.run(new SafeRunnable() {

				public void run() {
					l.propertyChange(new PropertyChangeEvent(this, string, oldValue, newValue));
				}

			});
		}
	}

}
