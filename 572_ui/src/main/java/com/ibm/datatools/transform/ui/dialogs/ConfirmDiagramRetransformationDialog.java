/*
 * Shows the user which logical diagrams would be incomplete after retransformation and lets them
 * choose which diagrams to transform. The input map pairs each diagram with the entities it is
 * missing. The dialog area shows a read-only list of the incomplete diagrams and their missing
 * entities sorted by name, followed by a checkbox table of every diagram in the map with its
 * logical and physical names. Diagrams with no missing entities start checked. A check-state
 * listener keeps selectedDiagram in step with the table, and callers read it through
 * getSelectedDiagrams. dispose clears and nulls that set, so the selection must be read before
 * dispose is called.
 */
package com.ibm.datatools.transform.ui.dialogs;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/*
 * This dialog can be used to make the user aware of incomplete diagrams.
 * Diagram-Entity 1:n
 */
public class ConfirmDiagramRetransformationDialog extends Dialog {
	// Title, object names and messages
	private String dialogTitle = ResourceLoader.getResourceLoader().queryString(
			"RETRANSFORM_DIALOG_TITLE");//$NON-NLS-1$

	/**
	 * Like the title, these texts are looked up from the resource bundle when the dialog object is
	 * constructed, not when it opens.
	 */
	private String listMessage = ResourceLoader.getResourceLoader().queryString(
			"RETRANSFORM_DIALOG_LIST"); //$NON-NLS-1$

	private String viewMessage = ResourceLoader.getResourceLoader().queryString(
			"RETRANSFORM_DIALOG_TABLE");//$NON-NLS-1$

	private String columnLDM = ResourceLoader.getResourceLoader().queryString(
			"RETRANSFORM_DIALOG_TABLE_COLUMN_LDM");//$NON-NLS-1$

	private String columnPDM = ResourceLoader.getResourceLoader().queryString(
			"RETRANSFORM_DIALOG_TABLE_COLUMN_PDM");//$NON-NLS-1$

	// Layout settings
	private static final int DIALOG_W = 450;

	/**
	 * Size hints in pixels. Labels use DIALOG_W - 20, which is 430, so the wrapped text stays
	 * inside the dialog area.
	 */
	private static final int DIALOG_H = 400;

	private static final int TEXTFIELD_W = 250;

	private static final int TEXTFIELD_H = 100;

	private static final int TABLE_W = 400;

	private static final int TABLE_H = 150;

	private static final int TABLECOLUMN_W = 175;

	/*
	 * Contains the Input for the table viewer. Keys: Diagram, Values:
	 * HashSets, that holds the entities (in LDM, relations are held by the
	 * entities) that are missing.
	 */
	private Map<Diagram, HashSet<Entity>> map = null;

	/**
	 * Supplies the schema name for the physical column of the table, through the label provider.
	 */
	private TransformToPhysicalOptions options = null;

	// Diagrams that are preselected or checked by the user.
	private HashSet<Diagram> selectedDiagram = new HashSet<Diagram>();

	// Helper used to name the physical diagrams
	public DiagramTransformationHelper helper = null;

	/**
	 * Keeps the caller's map and helper references as given. Nothing is read from them until the
	 * dialog area is created.
	 */
	public ConfirmDiagramRetransformationDialog(Shell parentShell, Map<Diagram, HashSet<Entity>> diagramToMissingEntityMap,
			TransformToPhysicalOptions option, DiagramTransformationHelper diagramTransformationHelper) {
		super(parentShell);
		this.map = diagramToMissingEntityMap;
		this.options = option;
		this.helper = diagramTransformationHelper;
	}

	public HashSet<Diagram> getSelectedDiagrams() {
		return selectedDiagram;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(this.dialogTitle);
	}

	/**
	 * The table is built first, then filled with setInput, and only then preselected. setChecked
	 * can mark only elements the viewer already shows, so this order matters.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = DIALOG_W;
		data.heightHint = DIALOG_H;
		comp.setLayoutData(data);

		Label label1 = new Label(comp, SWT.LEFT | SWT.WRAP);
		label1.setText(listMessage);
		data = new GridData();
		data.widthHint = DIALOG_W - 20;
		data.verticalIndent = 10;
		data.horizontalIndent = 5;
		label1.setLayoutData(data);

		Composite listComposite = new Composite(comp, SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = TEXTFIELD_W;
		data.heightHint = TEXTFIELD_H;
		data.verticalIndent = 5;
		data.horizontalIndent = 5;
		listComposite.setLayoutData(data);
		FillLayout flayout = new FillLayout();
		listComposite.setLayout(flayout);

		List list = new List(listComposite, SWT.V_SCROLL | SWT.SINGLE | SWT.READ_ONLY);
		// Set a light gray value
		final Color listBackground = new Color(null, 245, 245, 245);
		list.setBackground(listBackground);
		list.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				listBackground.dispose();
			}
		});

		Label label2 = new Label(comp, SWT.LEFT | SWT.WRAP);
		label2.setText(viewMessage);
		data = new GridData();
		data.widthHint = DIALOG_W - 20;
		data.verticalIndent = 10;
		data.horizontalIndent = 5;
		label2.setLayoutData(data);

		// Add a composite, that holds the table viewer
		CheckboxTableViewer tv = addTableComposite(comp);

		// Fill the List
		list.setItems(getListContent());

		// Set the table input
		tv.setInput(map);

		// Preselect complete diagrams
		preselectCompleteDiagrams(tv);

		return comp;
	}

	// Add a composite, that holds the table viewer
	private CheckboxTableViewer addTableComposite(Composite composite) {
		// Appended to both header texts to add a little room after each name.
		String columnSpacer = " "; //$NON-NLS-1$
		Composite comp = new Composite(composite, SWT.NONE);

		GridData data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.horizontalIndent = 5;
		data.verticalIndent = 5;
		data.widthHint = TABLE_W;
		data.heightHint = TABLE_H;
		comp.setLayoutData(data);

		comp.setLayout(new FillLayout());
		CheckboxTableViewer tableViewer = CheckboxTableViewer.newCheckList(
				comp, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		Table table = tableViewer.getTable();
		// The first column carries only the check box. The label provider returns an empty string
		// for index 0, and pack keeps the column narrow.
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(""); //$NON-NLS-1$
		column.pack();

		column = new TableColumn(table, SWT.LEFT);
		column.setText(columnLDM + columnSpacer);
		column.setWidth(TABLECOLUMN_W);
		column = new TableColumn(table, SWT.LEFT);
		column.setText(columnPDM + columnSpacer);
		column.setWidth(TABLECOLUMN_W);

		table.pack();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableViewer.setLabelProvider(new TableLabelProvider(options));
		tableViewer.setContentProvider(new TableContentProvider());
		// Mirrors each check or uncheck into selectedDiagram. The contains test means a repeated
		// event neither adds nor removes twice.
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				Object obj = event.getElement();
				boolean contains = selectedDiagram.contains(obj);
				boolean status = event.getChecked();

				// If selected and not already in the set.
				if (status && !contains) {
					selectedDiagram.add((Diagram) obj);
				} else if (!status && contains) {
					// If not selected and in the set.
					selectedDiagram.remove(obj);
				}
		
			}
		});
		return tableViewer;
	}

	/*
	 * Provides the list contents
	 */
	private String[] getListContent() {
		// For each diagram with missing entities, the list gets a "package.diagram" header, one "
		// - name" line per missing entity and a dashed separator. For example, package Sales,
		// diagram Main and missing {Order, Customer} give "Sales.Main", " - Customer", " - Order"
		// and the separator.
		ArrayList<String> listElementContent = new ArrayList<String>();

		// Get the content
		Set<Map.Entry<Diagram, HashSet<Entity>>> keys = map.entrySet();
		for (Map.Entry<Diagram, HashSet<Entity>> entry : keys) {
			// Diagram and its missing entities
			Diagram diagram = entry.getKey();
			HashSet<Entity> missingEntities = entry.getValue();
			// Sorts by entity name. Two entities with the same name compare as equal, so only one
			// line is shown for them.
			TreeSet<Entity> missingEntitiesSorted = new TreeSet<Entity>(new Comparator<Entity>() {
				public int compare(Entity e1, Entity e2) {
					return e1.getName().compareTo(e2.getName());
				}
			});
			
			missingEntitiesSorted.addAll(missingEntities);

			// Cast to LDM Package
			EObject container = diagram.eContainer().eContainer();
			// The diagram's container's container is taken as the logical package. Diagrams
			// without a package there, and complete diagrams, add no lines.
			if (container instanceof Package && !missingEntities.isEmpty()) {

				Package pkg = (Package) container;

				// Name of the LDM Diagram
				String ldmDiagramName = pkg.getName() + "." + diagram.getName(); //$NON-NLS-1$

				// Add the ldmDiagramName
				listElementContent.add(ldmDiagramName);

				for (Entity entity : missingEntitiesSorted) {
					// Add to the list
					listElementContent.add(" - " + entity.getName()); //$NON-NLS-1$

				}

				listElementContent
						.add("-------------------------------------------"); //$NON-NLS-1$

			}
		}

		return listElementContent.toArray(new String[listElementContent.size()]);

	}

	/*
	 * Checks and adds the diagrams without missing entities to the
	 * selectedDiagram collection
	 */
	private void preselectCompleteDiagrams(CheckboxTableViewer tv) {
		
		// Complete diagrams (an empty missing set) are checked in the viewer and added to
		// selectedDiagram directly, because setChecked does not fire the check-state listener.
		Set<Map.Entry<Diagram, HashSet<Entity>>> entrySet = map.entrySet();
		for (Map.Entry<Diagram, HashSet<Entity>> entry : entrySet) {
			// Diagram and its missing entities
			Diagram diagram = entry.getKey();
			HashSet<Entity> missingEntities = entry.getValue();
		
			if (missingEntities.isEmpty()) {
				tv.setChecked(diagram, true);
				selectedDiagram.add(diagram);
			}

		}

	
	}

	/*
	 * TableContentProvider
	 */
	private class TableContentProvider implements IStructuredContentProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// The table rows are the diagrams, that is, the map's keys. Any input that is not a
			// Map yields null.
			if (inputElement instanceof Map) {
				Set<?> set = ((Map<?,?>) inputElement).keySet();
				if (set != null) {
					return set.toArray(new Object[set.size()]);
				}

			}
			return null;
		}

	}

	/*
	 * TableLabelProvider implementation
	 */
	private class TableLabelProvider implements ITableLabelProvider {
		// Transformation options
		private TransformToPhysicalOptions option;

		public TableLabelProvider(TransformToPhysicalOptions option) {
			this.option = option;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Column 1 shows the logical name and column 2 the physical name. Column 0 and
			// non-diagram elements get empty text or null.
			if (element instanceof Diagram) {
				if (columnIndex == 0) {
					return "";//$NON-NLS-1$
				}

				if (columnIndex == 1) {
					return getLogicalDiagramName((Diagram) element);
				} else if (columnIndex == 2) {
					return getPhysicalDiagramName((Diagram) element);
				}
			}
			return null;
		}

		/*
		 * Get the PDM DiagramName
		 */
		private String getPhysicalDiagramName(Diagram diagram) {
			// Builds "schema.diagram" from the physical form of the option's schema name and the
			// name the outer dialog's helper derives for the diagram.
			String schemaName = option.getPhysicalName(option.getSchemaName());
			String physicalDiagramName = helper.getPhysicalDiagramName(diagram);

			return schemaName + "." + physicalDiagramName; //$NON-NLS-1$
		}

		/*
		 * Get the LDM DiagramName
		 */
		private String getLogicalDiagramName(Diagram diagram) {
			// Uses the same grandparent-package rule as the list. If there is no package there,
			// the plain diagram name is shown.
			EObject container = diagram.eContainer().eContainer();
			if (container instanceof Package) {
				Package pkg = (Package) container;
				return pkg.getName() + "." + diagram.getName(); //$NON-NLS-1$
			}
			return diagram.getName();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
			// Releases the options reference once the viewer disposes its label provider.
			option = null;

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {

		}

	}

	/*
	 * Disposes the button bar and dialog area and releases the references
	 */
	public void dispose() {
		// Disposes the button bar and dialog area explicitly, then drops every reference the
		// dialog holds, leaving getSelectedDiagrams returning null from then on.
		if (buttonBar != null) {
			buttonBar.dispose();
		}
		if (this.dialogArea != null) {
			this.dialogArea.dispose();
		}

		// Clear the set
		selectedDiagram.clear();
		this.options = null;
		this.map = null;
		this.helper = null;
		this.selectedDiagram = null;
	}
}
