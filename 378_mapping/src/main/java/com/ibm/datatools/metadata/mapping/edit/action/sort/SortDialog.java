/*
 * Edits the sort keys of one mapping through a SortRoot built from it. setInput creates the
 * SortRoot and, once the widgets exist, fills the field tree with the specification's outputs. The
 * buttons change the SortRoot, and refreshKeys redraws the key table from its containers. setInput
 * may be called before or after createDialogArea, which calls it again when a mapping is already
 * set. The mapping itself changes only when the caller executes the command from getCommand.
 */
package com.ibm.datatools.metadata.mapping.edit.action.sort;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.SortType;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The sort dialog of a mapping (opened by ExpressionBuilderUtil.openSortDialog): the mapping's outputs on the
 * left, its sort keys (column and order) on the right; fields are added as ascending keys (or, with the
 * order chosen, descending), keys removed; OK gives the command that writes the keys to the mapping.
 */
public class SortDialog extends TitleAreaDialog {

	/**
	 * Holds the keys being edited, grouped into SortContainers. Each setInput builds a new one, so
	 * edits made before it are lost.
	 */
	private SortRoot sortRoot;

	/**
	 * Null until setInput is called. addKeys reads its specification, so the add buttons need an
	 * input first.
	 */
	private MSLMapping mapping;

	private TreeViewer fieldTree;

	private TableViewer keyTable;

	private Button descending;

	public SortDialog(Shell parentShell) {
		super(parentShell);
		// RESIZE is added to the default shell style so the dialog can be resized.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/** The mapping whose sort keys the dialog edits. */
	public void setInput(MSLMapping mapping) {
		this.mapping = mapping;
		this.sortRoot = new SortRoot(mapping);
		// Before createDialogArea the tree and table do not exist yet, so only the fields are set
		// here.
		if (fieldTree != null) {
			fieldTree.setInput(mapping.getSpecification().getOutputs());
			// Level 2 shows the outputs and their direct children.
			fieldTree.expandToLevel(2);
			refreshKeys();
		}
	}

	/** The command that replaces the mapping's sort refinements by the keys of the dialog. */
	public Command getCommand(EditingDomain domain) {
		// Requires setInput to have been called first, since sortRoot is created there.
		return sortRoot.getCommand(domain);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		// The layout has three columns: field tree, buttons, key table. The three labels fill the
		// first row, with the middle label left blank above the buttons.
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(text(MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_LEFTTREE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE).setText(text(MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_RIGHTTABLE));

		fieldTree = new TreeViewer(composite, SWT.MULTI | SWT.BORDER);
		// One ComposedViewProvider supplies both the content provider and the label provider for
		// the tree.
		IViewContentProvider viewProvider = new ComposedViewProvider();
		fieldTree.setContentProvider(viewProvider.getContentProvider());
		fieldTree.setLabelProvider(viewProvider.getLabelProvider());
		fieldTree.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite buttons = new Composite(composite, SWT.NONE);
		buttons.setLayout(new GridLayout(1, true));
		button(buttons, MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_BUTTON_ADD, new Runnable() {
			public void run() {
				// Add takes the selected nodes themselves, while Add All passes true so the
				// children of the selected nodes are taken instead.
				addKeys(((IStructuredSelection) fieldTree.getSelection()).toList(), false);
			}
		});
		button(buttons, MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_BUTTON_ADDALL, new Runnable() {
			public void run() {
				addKeys(((IStructuredSelection) fieldTree.getSelection()).toList(), true);
			}
		});
		button(buttons, MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_BUTTON_REMOVE, new Runnable() {
			public void run() {
				// The key table lists SortAttribute objects, so its selection is removed as is.
				sortRoot.removeSorts(((IStructuredSelection) keyTable.getSelection()).toList());
				refreshKeys();
			}
		});
		button(buttons, MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_BUTTON_REMOVEALL, new Runnable() {
			public void run() {
				sortRoot.removeAllSorts();
				refreshKeys();
			}
		});
		descending = new Button(buttons, SWT.CHECK);
		// The checkbox is read only when fields are added, and its state applies to every field in
		// that batch. Existing keys keep their order.
		descending.setText(SortType.DESC_LITERAL.getName());

		keyTable = new TableViewer(composite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		Table table = keyTable.getTable();
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(text(MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_RIGHTTABLE_COLUMN));
		// Column widths are 180 and 80 pixels.
		column.setWidth(180);
		TableColumn order = new TableColumn(table, SWT.LEFT);
		order.setText(text(MappingUIResources.MAPPING_EDITOR_SORT_DIALOG_RIGHTTABLE_ORDER));
		order.setWidth(80);
		keyTable.setContentProvider(ArrayContentProvider.getInstance());
		keyTable.setLabelProvider(new SortLabelProvider());

		// Runs the input that setInput received before the widgets existed.
		if (mapping != null) {
			setInput(mapping);
		}
		return area;
	}

	private static String text(String text) {
		// Message constants may be null, and SWT's setText throws IllegalArgumentException on
		// null, so null becomes an empty string.
		return text == null ? "" : text; //$NON-NLS-1$
	}

	private void button(Composite parent, String text, final Runnable job) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text(text));
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				job.run();
			}
		});
	}

	/** Adds the fields (or, with children, their child fields) as keys, skipping those already sorted. */
	void addKeys(List nodes, boolean children) {
		// The order is chosen once for the whole batch: DESC_LITERAL when the checkbox is checked,
		// otherwise ASC_LITERAL, including before the checkbox is created.
		SortType kind = descending != null && descending.getSelection() ? SortType.DESC_LITERAL : SortType.ASC_LITERAL;
		List fields = new ArrayList();
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Object node = i.next();
			// Even under Add All, a node that is not a wrapper node or has null children is added
			// itself.
			if (children && node instanceof IWrapperNode && ((IWrapperNode) node).getChildren() != null) {
				fields.addAll(((IWrapperNode) node).getChildren());
			} else {
				fields.add(node);
			}
		}
		MSLMappingSpecification spec = mapping.getSpecification();
		for (Iterator i = fields.iterator(); i.hasNext();) {
			Object node = i.next();
			// Nodes that are not wrapper nodes, or that have no location, give no key.
			if (!(node instanceof IWrapperNode) || ((IWrapperNode) node).getLocation() == null) {
				continue;
			}
			MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
			path.setValue(((IWrapperNode) node).getLocation());
			// The location is rewritten in the specification's namespace form and then made local
			// to it. SortAttribute later shows the part of that value after its first '/'.
			IXPath.transformNamespacePath(spec, path, 2);
			MSLSort sort = MSLFactory.eINSTANCE.createMSLSort();
			sort.setValue(IXPath.createLocalPath(spec, path));
			sort.setKind(kind);
			// Keys that SortRoot refuses, such as a field already sorted, are dropped without a
			// message.
			if (sortRoot.canAdd(sort)) {
				sortRoot.addSort(sort);
			}
		}
		// The table is refreshed once, after the whole batch has been added.
		refreshKeys();
	}

	private void refreshKeys() {
		List keys = new ArrayList();
		// Keys are listed container by container, and within each container in the order they were
		// added.
		SortContainer[] containers = sortRoot.getSortContainers();
		for (int i = 0; i < containers.length; i++) {
			keys.addAll(containers[i].getAttributes());
		}
		keyTable.setInput(keys);
	}
}
