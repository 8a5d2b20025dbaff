/*
 * Lets the user pick, from the tables on the diagram, the table a Reference points to, and writes
 * that choice into the Reference as one compound command on the editing domain's command stack.
 * The constructor seeds source and target from a Reference that is already connected.
 * createControl builds a checkbox tree of the canvas tables, grouped by schema and leaving out the
 * source. Each tree selection calls fillReference and then updatePages, which hands the Reference
 * to the second page. After the command runs, a custom notification is sent on the Reference so
 * listeners such as the second page's adapter can refresh.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ShowTablesinTreeWizardLabelProvider;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * First page of the Add Reference To Canvas Wizard. Here the target of the Reference is selected.
 *
 */
public class AddReferenceToCanvasWizardFirstPage extends WizardPage {
	/**
	 * Maps each schema to the canvas tables in it; filled in createControl and set as the tree's
	 * input, so its keys become the top-level tree nodes.
	 */
	private HashMap<Schema, Set<BaseTable>> hashMapOfAllTablesOnCanvas = new HashMap<Schema, Set<BaseTable>>();
	/**
	 * Package-private and read by the anonymous selection listener in createControl.
	 */
	CheckboxTreeViewer treeViewer;
	private Tree selectionTree;
	private Text tableNameChildText;
	private Text schemaNameChildText;

	private final Reference ref;
	/**
	 * source and target are database-side tables from the cache, while sourceTable and targetTable
	 * are their model counterparts; fillReference needs both model tables and passes both database
	 * tables on to fillListsClever.
	 */
	private BaseTable source;
	private BaseTable target;
	private Table sourceTable;
	private Table targetTable;
	private final TransactionalEditingDomain editDomain;
	private final MartDiagramEditor mde;
	/**
	 * Created in createControl only when a source table exists, and released by the tree content
	 * provider's dispose.
	 */
	private Font fontItalic;

	/**
	 * Sent on the Reference after each successful fillReference; its event type 1002 is one of the
	 * four types the second page's adapter reacts to.
	 */
	private Notification dummyNot = new AcceleratorNotification(1002);

	/**
	 * 
	 * Normal Constructor of the AddReferenceToCanvasWizardFirstPage wizard.
	 * 
	 * @param pageName
	 *            page name
	 * @param ref
	 *            reference
	 */
	protected AddReferenceToCanvasWizardFirstPage(MartDiagramEditor mde, String pageName, Reference ref) {
		super(pageName); // title
		this.setTitle(AqtWizardMessages.ADD_REFERENCE_TEXT);
		this.setMessage(AqtWizardMessages.SPECIFY_REFERENCE);
		this.setPageComplete(false);

		this.ref = ref;
		this.mde = mde;
		editDomain = mde.getEditingDomain();
		// initialize source and target tables from the reference, if it is already connected
		if (mde.getDbCache() != null) {
			if (ref.getParent() != null) {
				source = mde.getDbCache().getTableWithName(ref.getParent().getSchema(), ref.getParent().getName());
				sourceTable = ref.getParent();
			}
			if (ref.getDependent() != null) {
				target = mde.getDbCache().getTableWithName(ref.getDependent().getSchema(), ref.getDependent().getName());
				targetTable = ref.getDependent();
				// A Reference that already has a dependent table counts as having a target, so the
				// page is complete before any tree selection.
				this.setPageComplete(true);
			}
		}

	}

	/**
	 * 
	 * This fills the reference with everything usual from a connection. This function returns true if reference could
	 * be filled with everything necessary.
	 * 
	 */
	private boolean fillReference() {
		// Returns false and changes nothing when either model table or the Reference is missing.
		if (targetTable != null && sourceTable != null && ref != null) {
			CompoundCommand command = new CompoundCommand(AqtWizardMessages.AddReferenceToCanvasWizardFirstPage_AddReference);
			// The Dependent and Parent links are only set when they differ, but the name and
			// schema copies are always rewritten, so they follow the chosen tables.
			if (ref.getDependent() != targetTable) {
				command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_Dependent(),
						targetTable));
			}
			command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_DependentTableName(),
					targetTable.getName()));
			command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_DependentTableSchema(),
					targetTable.getSchema()));
			if (ref.getParent() != sourceTable) {
				command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_Parent(), sourceTable));
			}
			command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_ParentTableName(),
					sourceTable.getName()));
			command.append(new SetCommand(editDomain, ref, MartPackage.eINSTANCE.getReference_ParentTableSchema(),
					sourceTable.getSchema()));

			// Adds further steps to the same compound command, from both database tables and the
			// source's result of getPerfectUnique, so all of it runs as one command.
			MartDiagramUtilities.fillListsClever(mde, source, target, ref, command, MartDiagramUtilities.getPerfectUnique(source));
			// With no editing domain, or a command that cannot execute, nothing is applied and
			// false is returned; the selection listener then clears the fields and marks the page
			// incomplete.
			if (editDomain != null && command.canExecute()) {
				editDomain.getCommandStack().execute(command);
				ref.eNotify(dummyNot); // lets listeners such as the following pages refresh
				return true;
			}
		}
		return false;
	}

	/**
	 * This passes the reference to the second page, which depends on the changes in the first page.
	 */
	private void updatePages() {
		// If the next page is not the second page, the Reference is not passed on.
		if (this.getNextPage() instanceof AddReferenceToCanvasWizardSecondPage) {
			((AddReferenceToCanvasWizardSecondPage) this.getNextPage()).setReference(ref);

		}
	}

	/**
	 * Builds a header label naming the source table, a text filter over the schema/table tree, and
	 * two read-only fields for the chosen target's name and schema. When the constructor already
	 * found a target, fillReference runs here only if the Reference has no dependent columns, no
	 * parent columns and no parent unique constraint name, so details set earlier are kept.
	 */
	public void createControl(Composite parent) {

		ScrolledComposite scrolledComposite;
		scrolledComposite = new org.eclipse.swt.custom.ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

		/* This Composite is the content of the scrolledComposite */
		Composite contentComposite = new Composite(scrolledComposite, 8388608);
		contentComposite.setLayout(new FormLayout());
		FormData fd1 = new FormData();
		fd1.top = new FormAttachment(0, 4);
		fd1.left = new FormAttachment(0, 4);
		fd1.right = new FormAttachment(100, -4);
		fd1.bottom = new FormAttachment(100, -4);
		contentComposite.setLayoutData(fd1);

		// Header area holding only the label; the group below is attached to its bottom edge.
		Composite composite = new Composite(contentComposite, 8388608);
		composite.setLayout(new FormLayout());
		FormData fd2 = new FormData();
		fd2.top = new FormAttachment(0, 4);
		fd2.left = new FormAttachment(0, 4);
		fd2.right = new FormAttachment(100, -4);
		composite.setLayoutData(fd2);

		Label lblDiagram = new Label(composite, SWT.NONE);

		if (source != null) {

			FontData[] fontDataSystem = PlatformUI.getWorkbench().getDisplay().getSystemFont().getFontData();
			FontData[] fontDataClone = (FontData[]) fontDataSystem.clone();

			for (FontData fontData : fontDataClone) {
				fontData.setStyle(SWT.ITALIC);
			}
			fontItalic = new Font(PlatformUI.getWorkbench().getDisplay(), fontDataClone);
			lblDiagram.setText(NLS.bind(AqtWizardMessages.CONNECT_TABLE_TO, source.getName()));
		} else {
			lblDiagram.setText(AqtWizardMessages.CONNECT_TABLE);
		}
		FormData fd3 = new FormData();
		fd3.top = new FormAttachment(0, 4);
		fd3.left = new FormAttachment(0, 4);
		lblDiagram.setLayoutData(fd3);

		Group grpComposite = new Group(contentComposite, SWT.NONE);
		grpComposite.setText(AqtWizardMessages.SELECT_SECOND_TABLE);
		grpComposite.setLayout(new GridLayout(2, false));
		FormData fd = new FormData();
		fd.top = new FormAttachment(composite, 4);
		fd.left = new FormAttachment(0, 4);
		fd.right = new FormAttachment(100, -4);
		fd.bottom = new FormAttachment(100, -4);
		grpComposite.setLayoutData(fd);

		TreeViewerTextFilter filter = new TreeViewerTextFilter(grpComposite, SWT.NONE, false);
		GridData gdTxt = new GridData(GridData.FILL_HORIZONTAL);
		gdTxt.horizontalSpan = 2;
		gdTxt.horizontalAlignment = GridData.FILL;
		filter.setLayoutData(gdTxt);

		selectionTree = new Tree(grpComposite, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | 8388608);

		treeViewer = new CheckboxTreeViewer(selectionTree);
		treeViewer.setContentProvider(new ShowTablesOnCanvasWizardCP());
		treeViewer.setLabelProvider(new ShowTablesinTreeWizardLabelProvider());
		// Level 2 opens the schema nodes so their tables are visible.
		treeViewer.setAutoExpandLevel(2);
		filter.setTreeViewer(this.treeViewer);

		// Groups every base table from the editor's mapping under its schema, skipping the source
		// so it is not offered as its own target.
		for (BaseTable table : mde.getEmfTableToBaseTableMapping().getAllBaseTables()) {
			if (table.equals(source)) {
				continue;
			}
			// A table seen twice is stored once, because each schema's tables are kept in a Set.
			if (hashMapOfAllTablesOnCanvas.containsKey(table.getSchema())) {
				hashMapOfAllTablesOnCanvas.get(table.getSchema()).add(table);
			} else {
				Set<BaseTable> set = new HashSet<BaseTable>();
				set.add(table);
				hashMapOfAllTablesOnCanvas.put(table.getSchema(), set);
			}
		}

		treeViewer.setInput(hashMapOfAllTablesOnCanvas);

		/*
		 * This listeners will be triggered, when an element in the tree gets selected. If a target is selected, the
		 * reference gets filled and the table name and schema name gets displayed in the Wizard. Otherwise the table
		 * name and schema name are cleared and the page is not complete.
		 */
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {

				if (treeViewer.getSelection() instanceof IStructuredSelection) {

					IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();

					// Only a table counts as a target; selecting a schema node, or clearing the
					// selection, falls through to the reset below.
					if (selection.getFirstElement() instanceof BaseTable) {
						target = (BaseTable) selection.getFirstElement();

						// Looks up the model table for the chosen database table; if none is found
						// or fillReference fails, the fields are cleared and the page is marked
						// incomplete.
						targetTable = MartDiagramUtilities.findTableInCanvas(mde, target);
						if (targetTable != null && fillReference()) {
							updatePages();

							tableNameChildText.setText(targetTable.getName());
							schemaNameChildText.setText(targetTable.getSchema());
							// The qualified this is needed because this code runs inside the
							// anonymous listener.
							AddReferenceToCanvasWizardFirstPage.this.setPageComplete(true);
							return;
						}
					}
				}
				tableNameChildText.setText(""); //$NON-NLS-1$
				schemaNameChildText.setText(""); //$NON-NLS-1$
				AddReferenceToCanvasWizardFirstPage.this.setPageComplete(false);

			}
		});

		treeViewer.expandAll();

		GridData gdTree = new GridData(GridData.FILL_HORIZONTAL);
		gdTree.horizontalSpan = 2;
		gdTree.horizontalAlignment = GridData.FILL;
		selectionTree.setLayoutData(gdTree);

		Label lblTable = new Label(grpComposite, SWT.NONE);
		lblTable.setText(AqtWizardMessages.TABLE_NAME);

		tableNameChildText = new Text(grpComposite, SWT.BORDER);
		if (targetTable != null) {
			tableNameChildText.setText(targetTable.getName());
			// The fill only runs on a Reference with no columns or unique constraint yet, so an
			// already detailed Reference is not overwritten when the page opens.
			if (editDomain != null && ref != null && ref.getDependentColumn().size() == 0
					&& ref.getParentColumn().size() == 0 && ref.getParentUniqueConstraintName() == null) {
				fillReference();
			}
			// Runs even when fillReference was skipped, so the second page still gets the
			// Reference.
			this.updatePages();

		}
		tableNameChildText.setEditable(false);
		GridData txtGdTableName = new GridData(GridData.FILL_HORIZONTAL);
		txtGdTableName.horizontalAlignment = GridData.FILL;
		tableNameChildText.setLayoutData(txtGdTableName);

		Label lblSchema = new Label(grpComposite, SWT.NONE);
		lblSchema.setText(AqtWizardMessages.SCHEMA_NAME);

		schemaNameChildText = new Text(grpComposite, SWT.BORDER);
		if (targetTable != null) {
			schemaNameChildText.setText(targetTable.getSchema());
		}
		schemaNameChildText.setEditable(false);
		GridData txtGdSchemaName = new GridData(GridData.FILL_HORIZONTAL);
		txtGdSchemaName.horizontalAlignment = GridData.FILL;
		schemaNameChildText.setLayoutData(txtGdSchemaName);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(contentComposite, "com.ibm.datatools.aqt.doc.r_dwa_add_reference_wizard_1"); //$NON-NLS-1$

		scrolledComposite.setContent(contentComposite);

		// The minimum size is the content's preferred size, so scrollbars appear when the wizard
		// is smaller than that.
		scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, contentComposite
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		setControl(scrolledComposite);

	}

	/**
	 * content provider of the tree, because there is a larger amount of tables this is ordered by schema to reduce the
	 * amount of table, which need to shown at one time.
	 * 
	 */
	private class ShowTablesOnCanvasWizardCP implements ITreeContentProvider {

		/**
		 * Set in getElements; getChildren and hasChildren read it, so they rely on the viewer
		 * having called getElements with the input first.
		 */
		HashMap<Schema, Set<BaseTable>> hashMap;

		/**
		 * Ties the page's italic font to the viewer's lifetime: disposing the provider frees it.
		 */
		public void dispose() {
			if (fontItalic != null) {
				fontItalic.dispose();
			}
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof Schema) {
				if (hashMap.get(parentElement) != null) {
					return ((hashMap.get(parentElement)).toArray());
				}
			}
			// Tables, and schemas without an entry, have no children, so tables show as leaves.
			return null;

		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object parent) {
			if (parent instanceof Schema) {
				if (hashMap.get(parent) != null) {
					if (hashMap.get(parent).size() > 0) {
						return true;
					}
				}
			}
			return false;

		}

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof HashMap<?, ?>) {
				try {
					// Keeps the input so later getChildren and hasChildren calls can look up a
					// schema's tables.
					hashMap = (HashMap<Schema, Set<BaseTable>>) inputElement;
				} catch (Exception e) {
					ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
				}
				if (hashMap.keySet() != null) {

					// The schemas are the root elements; their order follows the HashMap's key
					// order.
					return hashMap.keySet().toArray();
				}
			}
			return null;
		}

	}

}
