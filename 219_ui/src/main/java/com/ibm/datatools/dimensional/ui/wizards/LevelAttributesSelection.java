/*
 * Builds a wizard page where the user picks level attributes for a hierarchy by moving columns or
 * logical attributes from a filtered tree on the left into a table on the right. The tree is fed
 * by a navigator content service rooted at the model object that contains the hierarchy. The table
 * shows the selectedAttributes list, where each entry pairs a picked object with its chosen roles.
 * The Add and Remove buttons edit that list directly and then refresh the table, and the Roles
 * column opens a checkbox cell editor that writes the chosen roles back into the entry. The
 * hierarchy field must be set before createControl runs, because building the tree reads it.
 */
package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.navigator.INavigatorActivationService;
import org.eclipse.ui.navigator.INavigatorContentService;
import org.eclipse.ui.navigator.NavigatorContentServiceFactory;

/**
 * The page keeps the user's picks only in selectedAttributes, and the table input is that same
 * list, so a refresh shows any change made to it.
 */
public class LevelAttributesSelection extends WizardPage {

	/**
	 * One row of the right-hand table: the picked column or attribute and its roles, which stay
	 * null until the user edits them.
	 */
	private static class SQLObjectRolesAssociation {
		private SQLObject sqlObject;
		
		private String[] roles;

		/**
		 * @param sqlObject
		 *            the sqlObject to set
		 */
		public void setSqlObject(SQLObject sqlObject) {
			this.sqlObject = sqlObject;
		}

		/**
		 * @return the sqlObject
		 */
		public SQLObject getSqlObject() {
			return sqlObject;
		}

		/**
		 * @param roles
		 *            the roles to set
		 */
		public void setRoles(String[] roles) {
			this.roles = roles;
		}

		/**
		 * @return the roles
		 */
		public String[] getRoles() {
			return roles;
		}

	}

	/**
	 * Base for table cell editing that allows edits on every row and, after a subclass stores the
	 * value, updates that element's row so its labels are redrawn.
	 */
	protected abstract class AbstractEditingSupport extends EditingSupport {

		private CellEditor editor;

		public AbstractEditingSupport(TableViewer viewer) {
			super(viewer);
			// Without an editor argument, a plain text editor on the viewer's table is used.
			this.editor = new TextCellEditor(viewer.getTable());
		}

		public AbstractEditingSupport(TableViewer viewer, CellEditor editor) {
			super(viewer);
			this.editor = editor;
		}

		protected boolean canEdit(Object element) {
			return true;
		}

		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		protected void setValue(Object element, Object value) {
			doSetValue(element, value);
			// Passing null properties asks the viewer to update the whole row rather than only
			// some properties.
			getViewer().update(element, null);

		}

		protected abstract void doSetValue(Object element, Object value);

	}

	private static final Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * Navigator content extension that is bound and activated for the tree, so the common label
	 * provider can label the model elements.
	 */
	private static final String[] NAVIGATOR_EXTENSIONS = new String[] { "com.ibm.datatools.project.root.dataToolsProjectContent" };

	private TreeViewer treeViewer;

	private TableViewer tableViewer;

	private FilteredTree filteredTree;

	/**
	 * Created in setContentAndLabelProviders and released in dispose.
	 */
	private INavigatorContentService navigatorContentService;

	/**
	 * Backing list of the right table and also its input. Entries stay unique by object identity
	 * through canBeAdded.
	 */
	private List<SQLObjectRolesAssociation> selectedAttributes = new ArrayList<SQLObjectRolesAssociation>();

	/**
	 * Hierarchy being edited. It must be assigned before createControl, because building the tree
	 * reads its root and its dimension.
	 */
	Hierarchy hierarchy;

	protected LevelAttributesSelection(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setDescription("Description\nwith 2 lines.");
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		composite.setLayout(new GridLayout());
		GridLayout parentLayout = (GridLayout) composite.getLayout();
		// Five columns: the left bucket spans two, the button bar takes one and the right bucket
		// spans two, so 2+1+2 fills one row.
		parentLayout.numColumns = 5;
		parentLayout.marginHeight = 0;
		parentLayout.marginWidth = 0;
		parentLayout.verticalSpacing = 0;
		parentLayout.horizontalSpacing = 0;
		composite.setFont(parent.getFont());

		createLeftBucket(composite);

		createSloshButtons(composite);

		createRightBucket(composite);

		setErrorMessage(null);

		setControl(composite);

	}

	@Override
	public void dispose() {
		if (navigatorContentService != null) {
			navigatorContentService.dispose();
			navigatorContentService = null;
		}
		super.dispose();
	}

	protected void createRightBucket(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 2;
		gd.horizontalIndent = 7;
		gd.verticalIndent = 7;
		composite.setLayoutData(gd);
		GridLayoutFactory.swtDefaults().applyTo(composite);

		Label title = new Label(composite, SWT.HORIZONTAL);
		title.setText("Selected Level Attributes:");
		title.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Composite tableContainer = new Composite(composite, SWT.NONE);
		tableContainer.setLayoutData(GridDataFactory.fillDefaults().grab(true,
				true).create());
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		tableContainer.setLayout(tableColumnLayout);

		final int styleBits = SWT.FULL_SELECTION | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.MULTI | SWT.BORDER;

		tableViewer = new TableViewer(tableContainer, styleBits);

		// Hash lookup finds rows by element, and these entries use Object's equals and hashCode,
		// so each row is matched by identity.
		tableViewer.setUseHashlookup(true);
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
				// A null input only calls this provider's own empty dispose, while any other input
				// refreshes the viewer.
				if (newInput == null) {
					dispose();
				} else {
					viewer.refresh();
				}
			}

			public void dispose() {

			}

			public Object[] getElements(Object inputElement) {
				// The list input is returned as an array snapshot, and any non-list input shows no
				// rows.
				if (inputElement instanceof List) {
					List<?> objects = (List) inputElement;
					return objects.toArray();
				} else {
					return EMPTY_ARRAY;
				}

			}
		});

		TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
		column.getColumn().setWidth(140);
		column.getColumn().setText("Column");
		column.getColumn().setMoveable(false);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// The first cell shows the name of the picked column or attribute.
				return ((SQLObjectRolesAssociation) element).getSqlObject()
						.getName();
			}
		});
		// Weights 60 and 40 split the table's width between the two columns.
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(60, true));

		column = new TableViewerColumn(tableViewer, SWT.NONE);
		column.getColumn().setWidth(60);
		column.getColumn().setText("Roles");
		column.getColumn().setMoveable(false);
		ColumnLabelProvider rolesColumnLabelProvider = new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StringBuilder builder = new StringBuilder();
				String[] roles = ((SQLObjectRolesAssociation) element)
						.getRoles();
				// Joins the roles with a comma and space and then trims the trailing separator.
				// For example, {"_businessKey", "_memberCaption"} builds "_businessKey,
				// _memberCaption, ", and cutting 2 characters leaves "_businessKey,
				// _memberCaption". Null or empty roles give an empty string.
				if (roles != null) {
					for (String role : roles) {
						builder.append(role);
						builder.append(", ");
					}
					if (builder.length() > 1) {
						builder.setLength(builder.length() - 2);
					}
				}
				return builder.toString();
			}
		};
		column.setLabelProvider(rolesColumnLabelProvider);
		// The roles editor is a checkbox list inside the cell, and init fills it with the same
		// three fixed role names for every row.
		CellEditor editor = new CheckboxTableViewerCellEditor(tableViewer
				.getTable()) {
			@Override
			public void init(CheckboxTableViewer viewer) {
				viewer.setContentProvider(new IStructuredContentProvider() {
					public void dispose() {
					}

					public Object[] getElements(Object inputElement) {
						// Only a string array input yields rows, which here is the fixed role list
						// set below.
						if (inputElement instanceof String[]) {
							String[] roles = (String[]) inputElement;
							return roles;
						} else {
							return EMPTY_ARRAY;
						}
					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {
						viewer.refresh();
					}
				});

				viewer.setLabelProvider(new LabelProvider());
				viewer.setInput(new String[] { "_businessKey",
						"_memberCaption", "_memberDescription" });
			}

		};
		AbstractEditingSupport abstractEditingSupport = new AbstractEditingSupport(
				tableViewer, editor) {
			@Override
			protected Object getValue(Object element) {
				// Hands the entry's current roles to the checkbox editor as its starting value;
				// this is null for a new entry.
				return ((SQLObjectRolesAssociation) element).getRoles();
			}

			@Override
			protected void doSetValue(Object element, Object value) {
				// Only an array value is applied, and anything else leaves the roles unchanged.
				// Each item is turned into text with String.valueOf, so a null item would be
				// stored as the text "null".
				if (value instanceof Object[]) {
					Object[] arrayValue = (Object[]) value;
					String[] newRoles = new String[arrayValue.length];
					for (int i = 0; i < newRoles.length; i++) {
						newRoles[i] = String.valueOf(arrayValue[i]);
					}
					((SQLObjectRolesAssociation) element).setRoles(newRoles);
				}
			}
		};
		column.setEditingSupport(abstractEditingSupport);
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(40, true));

		// Tracks the focused cell and draws its highlight, which the keyboard handling in the
		// activation strategy below works from.
		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(
				tableViewer, new FocusCellOwnerDrawHighlighter(tableViewer));

		// Decides which activation events open a cell editor, and any event type not listed leaves
		// the editor closed.
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(
				tableViewer) {
			protected boolean isEditorActivationEvent(
					ColumnViewerEditorActivationEvent event) {
				boolean activateEditor = false;
				switch (event.eventType) {
				case 1:
					// only the arrow keys activate the editor for this event type
					switch (event.keyCode) {

					case SWT.ARROW_UP:
					case SWT.ARROW_DOWN:
					case SWT.ARROW_LEFT:
					case SWT.ARROW_RIGHT:
						activateEditor = true;
						break;
					default:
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

		// Installs the editing behaviour using the focus manager and strategy above; the last
		// argument is a set of feature flags passed through unchanged.
		TableViewerEditor.create(tableViewer, focusCellManager, actSupport,
				58);

		// The input is the selectedAttributes list itself, so later refresh calls reread it.
		tableViewer.setInput(selectedAttributes);
		tableViewer.getTable().setHeaderVisible(true);

	}

	private void createSloshButtons(Composite composite) {
		Composite buttonBar = new Composite(composite, SWT.NONE);
		// The button bar keeps its preferred size and sits centered in its single grid column
		// between the two buckets.
		GridData gridData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		gridData.widthHint = SWT.DEFAULT;
		gridData.heightHint = SWT.DEFAULT;
		buttonBar.setLayoutData(gridData);

		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		rowLayout.center = true;
		// With pack turned off, both buttons get the same size in the vertical row.
		rowLayout.pack = false;
		buttonBar.setLayout(rowLayout);

		Button add = new Button(buttonBar, SWT.PUSH);
		add.setText("Add >");
		add.setAlignment(SWT.LEFT);
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAddSelection(e);
			}

		});
		Button remove = new Button(buttonBar, SWT.PUSH);
		remove.setText("< Remove");
		remove.setAlignment(SWT.LEFT);
		remove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemoveSelection(e);
			}

		});
	}

	protected void handleRemoveSelection(SelectionEvent e) {
		// Removes each selected entry from the backing list by equals, which for these entries
		// means identity, and then refreshes once.
		if (!tableViewer.getSelection().isEmpty()) {
			IStructuredSelection selection = (IStructuredSelection) tableViewer
					.getSelection();
			Iterator<Object> it = selection.iterator();
			while (it.hasNext()) {
				Object selected = it.next();
				selectedAttributes.remove(selected);
			}
			tableViewer.refresh();
		}

	}

	protected void handleAddSelection(SelectionEvent e) {
		// Walks the tree selection in order and appends an entry for each column or attribute that
		// is not already listed. Tables, schemas and other node kinds are skipped silently, and
		// new entries start with no roles.
		if (!treeViewer.getSelection().isEmpty()) {
			ITreeSelection selection = (ITreeSelection) treeViewer
					.getSelection();
			Iterator<Object> it = selection.iterator();
			while (it.hasNext()) {
				Object selected = it.next();
				if (canBeAdded(selected)) {
					SQLObjectRolesAssociation newAssociation = new SQLObjectRolesAssociation();
					newAssociation.setSqlObject((SQLObject)selected);
					selectedAttributes.add(newAssociation);
				}
			}
			tableViewer.refresh();
		}
	}

	private boolean canBeAdded(Object selected) {
		// Accepts only columns and attributes, and rejects one that any entry already holds,
		// compared by reference. For example, picking the same column twice adds it only once.
		if (selected instanceof Column || selected instanceof Attribute) {
			for (SQLObjectRolesAssociation association : selectedAttributes) {
				if (selected == association.getSqlObject()) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	private Control createSash(Composite composite, Control leftBucket) {
		Sash sash = new Sash(composite, SWT.VERTICAL);
		sash.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		return sash;
	}

	protected Control createLeftBucket(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 2;
		gd.horizontalIndent = 7;
		gd.verticalIndent = 7;
		composite.setLayoutData(gd);
		GridLayoutFactory.swtDefaults().applyTo(composite);

		Label title = new Label(composite, SWT.HORIZONTAL);
		title.setText("Available columns:");
		title.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		final int styleBits = SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI
				| SWT.BORDER;

		// The filter treats only columns and attributes as valid selections in the filtered tree.
		PatternFilter patternFilter = new PatternFilter() {
			public boolean isElementSelectable(Object element) {
				if (element instanceof Column) {
					return true;
				} else if (element instanceof Attribute) {
					return true;
				} else {
					return false;
				}
			}
		};
		filteredTree = new FilteredTree(composite, styleBits, patternFilter);

		filteredTree
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The viewer is stored in the field before the providers are set, because
		// setContentAndLabelProviders expands nodes through this field.
		treeViewer = filteredTree.getViewer();

		setContentAndLabelProviders(treeViewer);

		return treeViewer.getControl();
	}

	private void setContentAndLabelProviders(final TreeViewer tree) {

		// The service is tied to this tree and kept in the field so that dispose can release it.
		INavigatorContentService service = NavigatorContentServiceFactory.INSTANCE
				.createContentService(null, tree);
		navigatorContentService = service;

		service.bindExtensions(NAVIGATOR_EXTENSIONS, true);

		INavigatorActivationService activationService = service
				.getActivationService();
		activationService.activateExtensions(NAVIGATOR_EXTENSIONS, true);

		// Walks two hierarchies: database to schemas to tables to columns, and package to entities
		// to attributes. hasChildren must agree with getChildren for each type, or expand arrows
		// will not match the real children.
		tree.setContentProvider(new ITreeContentProvider() {

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
				// Only a change from some input to none disposes; every other change, including
				// null to null, refreshes.
				if (newInput == null && oldInput != null) {
					dispose();
				} else {
					viewer.refresh();
				}
			}

			public void dispose() {
			}

			public Object[] getElements(Object inputElement) {
				// The top-level rows are the children of the input root, so the root itself is
				// never shown.
				return getChildren(inputElement);
			}

			public boolean hasChildren(Object element) {
				if (element instanceof Database) {
					Database database = (Database) element;
					if (database.getSchemas().size() > 0) {
						return true;
					}
					return false;
				} else if (element instanceof Schema) {
					Schema schema = (Schema) element;
					if (schema.getTables().size() > 0) {
						return true;
					}
					return false;
				} else if (element instanceof Table) {
					Table table = (Table) element;
					if (table.getColumns().size() > 0) {
						return true;
					}
					return false;
				} else if (element instanceof com.ibm.db.models.logical.Package) {
					com.ibm.db.models.logical.Package pckg = (com.ibm.db.models.logical.Package) element;
					// A package also counts entities from its nested packages, which matches
					// getChildren listing them flat under this package.
					if (pckg.getEntitiesRecursively().size() > 0) {
						return true;
					}
					return false;
				} else if (element instanceof Entity) {
					Entity entity = (Entity) element;
					if (entity.getAttributes().size() > 0) {
						return true;
					}
					return false;
				} else {
					return false;
				}
			}

			// Columns and attributes return their table or entity; other elements give null.
			public Object getParent(Object element) {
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
					com.ibm.db.models.logical.Package pckg = (com.ibm.db.models.logical.Package) element;
					return pckg.getParent();
				} else if (element instanceof Entity) {
					Entity entity = (Entity) element;
					return entity.getPackage();
				} else if (element instanceof Attribute) {
					Attribute attribute = (Attribute) element;
					return attribute.getEntity();
				}
				// Databases and any other type end here with no parent.
				return null;
			}

			public Object[] getChildren(Object parentElement) {
				if (parentElement instanceof Database) {
					Database database = (Database) parentElement;
					return database.getSchemas().toArray();
				} else if (parentElement instanceof Schema) {
					Schema schema = (Schema) parentElement;
					return schema.getTables().toArray();
				} else if (parentElement instanceof Table) {
					Table table = (Table) parentElement;
					return table.getColumns().toArray();
				}else if (parentElement instanceof com.ibm.db.models.logical.Package) {
					com.ibm.db.models.logical.Package pckg = (com.ibm.db.models.logical.Package) parentElement;
					return pckg.getEntitiesRecursively().toArray();
				}else if (parentElement instanceof Entity) {
					Entity entity = (Entity) parentElement;
					return entity.getAttributes().toArray();
				} 
				return EMPTY_ARRAY;
			}
		});

		// Labels and icons come from the navigator extension bound above, not from this content
		// provider.
		tree.setLabelProvider(service.createCommonLabelProvider());

		tree.setUseHashlookup(true);

		// The tree input is the root object that contains the hierarchy. A null root stops here
		// with an assertion failure that names the hierarchy.
		EObject root = DataToolsPlugin.getDefault().getContainmentService()
				.getRootElement(hierarchy);
		Assert.isNotNull(root, "No root element for Hierarchy: "
				+ hierarchy.getName());

		tree.setInput(root);

		// The dimension's backing object decides the containment group: a Table gives its columns,
		// and anything else gives logical attributes.
		SQLObject parent = hierarchy.getDimension().getSQLObject();
		Assert.isNotNull(parent, "No parent table/entity for the Hierarchy: "
				+ hierarchy.getName());
		String groupID = parent instanceof Table ? "core.sql.tables.Column"
				: "core.logical.Attribute";
		Collection<?> columnsOrAttributes = DataToolsPlugin.getDefault()
				.getContainmentService().getContainedDisplayableElements(
						parent, groupID);
		// Expands the first column or attribute found and refreshes it without updating labels. If
		// none are contained, nothing is expanded.
		if (columnsOrAttributes.size() > 0) {
			treeViewer.setExpandedState(columnsOrAttributes.toArray()[0], true);
			treeViewer.refresh(columnsOrAttributes.toArray()[0], false);
		}

	}

}
