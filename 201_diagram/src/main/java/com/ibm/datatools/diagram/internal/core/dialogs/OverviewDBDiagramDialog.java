package com.ibm.datatools.diagram.internal.core.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.dialogs.overview.OverviewDBContentProvider;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

/**
 * Chooses what an overview diagram of a database shows: the database's schemas, their tables and
 * the tables' relationships in a check tree, the diagram's name and whether implicit relationships
 * are inferred (the relationship helper of the callers is not needed: the tree shows a table's
 * foreign keys itself). A fully checked element is selected whole; a partly checked one (grayed) is a root
 * whose checked children are chosen one by one.
 */
public class OverviewDBDiagramDialog extends Dialog {
	private final IStructuredSelection parent;
	private final List parentList;
	private final List existingNames;
	private String diagramName;
	private CheckboxTreeViewer viewer;
	private Text nameText;
	private Button informationalButton;
	private boolean informationConstraint;
	private final List selectionList = new ArrayList();
	private final List rootList = new ArrayList();

	public OverviewDBDiagramDialog(IStructuredSelection parent, List parentList, List existingNames,
			String diagramName, IRelationshipDiagramHelper relationshipHelper) {
		super(Display.getCurrent().getActiveShell());
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.parent = parent;
		this.parentList = parentList == null ? new ArrayList() : parentList;
		this.existingNames = existingNames == null ? new ArrayList() : existingNames;
		this.diagramName = diagramName;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_TITLE);
	}

	protected Control createDialogArea(Composite container) {
		Composite composite = (Composite) super.createDialogArea(container);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText(ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_NAME);
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setText(diagramName == null ? "" : diagramName); //$NON-NLS-1$

		Label selectLabel = new Label(composite, SWT.NONE);
		selectLabel.setText(ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SELECT);
		selectLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		viewer = new CheckboxTreeViewer(composite, SWT.BORDER);
		GridData treeData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		treeData.widthHint = 400;
		treeData.heightHint = 300;
		viewer.getTree().setLayoutData(treeData);
		viewer.setContentProvider(new OverviewDBContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getName();
			}

			public Image getImage(Object element) {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
			}
		});
		viewer.setInput(parentList);
		viewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				viewer.setSubtreeChecked(event.getElement(), event.getChecked());
				clearGrayed(event.getElement());
				updateParents(event.getElement());
			}
		});
		for (Iterator it = parent.iterator(); it.hasNext();) {
			Object element = it.next();
			viewer.setSubtreeChecked(element, true);
			updateParents(element);
		}

		informationalButton = new Button(composite, SWT.CHECK);
		informationalButton.setText(ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_INFORMATIONAL);
		informationalButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return composite;
	}

	/** Clears the grayed state of an element and all its descendants. */
	private void clearGrayed(Object element) {
		OverviewDBContentProvider content = (OverviewDBContentProvider) viewer.getContentProvider();
		viewer.setGrayed(element, false);
		Object[] children = content.getChildren(element);
		for (int i = 0; i < children.length; i++) {
			clearGrayed(children[i]);
		}
	}

	/** Shows the ancestors of a changed element checked, grayed while only some of their children are. */
	private void updateParents(Object element) {
		OverviewDBContentProvider content = (OverviewDBContentProvider) viewer.getContentProvider();
		Object child = element;
		while (!parentList.contains(child)) {
			Object current = content.getParent(child);
			if (current == null) {
				return;
			}
			Object[] children = content.getChildren(current);
			int full = 0;
			boolean any = false;
			for (int i = 0; i < children.length; i++) {
				if (viewer.getChecked(children[i])) {
					any = true;
					if (!viewer.getGrayed(children[i])) {
						full++;
					}
				}
			}
			viewer.setChecked(current, any);
			viewer.setGrayed(current, any && full < children.length);
			child = current;
		}
	}

	protected void okPressed() {
		diagramName = nameText.getText();
		informationConstraint = informationalButton.getSelection();
		Object[] checked = viewer.getCheckedElements();
		for (int i = 0; i < checked.length; i++) {
			selectionList.add(checked[i]);
			if (viewer.getGrayed(checked[i])) {
				rootList.add(checked[i]);
			}
		}
		super.okPressed();
	}

	/** The checked elements, read when OK was pressed. */
	public List getSelectionList() {
		return selectionList;
	}

	/** The checked elements of which only some children were chosen. */
	public List getRootList() {
		return rootList;
	}

	/** The name given, made unique among the existing diagram names by a number. */
	public String getDiagramName() {
		String name = diagramName;
		for (int i = 1; existingNames.contains(name); i++) {
			name = diagramName + i;
		}
		return name;
	}

	public boolean isInformationConstraintSelected() {
		return informationConstraint;
	}
}
