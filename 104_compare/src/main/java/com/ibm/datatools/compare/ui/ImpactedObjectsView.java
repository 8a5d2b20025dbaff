package com.ibm.datatools.compare.ui;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The view of the objects impacted by an object of a comparison (id
 * com.ibm.datatools.compare.ui.impactedObjectsView): a tree with the object at its root and, under
 * each object, the objects that depend on it.
 */
public class ImpactedObjectsView extends ViewPart {

	public static final String ID = "com.ibm.datatools.compare.ui.impactedObjectsView"; //$NON-NLS-1$

	private TreeViewer viewer;

	private ImpactedObjectsActions actions;

	private SQLObject source;

	/** the tree's single root node */
	private final Object rootNode = new Object();

	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return source == null ? new Object[0] : new Object[] { source };
			}

			public Object[] getChildren(Object parent) {
				return parent instanceof EObject ? getImpacted((EObject) parent) : new Object[0];
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}

			public void dispose() {
			}

			public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			}
		});
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof SQLObject) {
					String type = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(element);
					return (type == null ? "" : "<" + type + "> ") + ((SQLObject) element).getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				return super.getText(element);
			}

			public Image getImage(Object element) {
				return element instanceof EObject
						? IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element) : null;
			}
		});
		getSite().setSelectionProvider(viewer);
		// Show in Explorer on the view's tool bar, pull-down and context menus and on double-click
		actions = new ImpactedObjectsActions(this, viewer);
		actions.makeActions();
		actions.hookContextMenu();
		actions.hookDoubleClickAction();
		actions.contributeToActionBars();
	}

	/** @return the objects that depend on obj, each once */
	private static Object[] getImpacted(EObject obj) {
		Set impacted = new LinkedHashSet();
		DependencyImpactDescription[] descriptions = DependencyImpactAnalyst.getInstance().getDirectImpacted(obj);
		for (int i = 0; descriptions != null && i < descriptions.length; i++) {
			EObject[] sources = descriptions[i].getSource();
			for (int j = 0; sources != null && j < sources.length; j++) {
				if (sources[j] != null && sources[j] != obj) {
					impacted.add(sources[j]);
				}
			}
		}
		return impacted.toArray();
	}

	/** @param source the object whose impacted objects the view shows */
	public void setSource(SQLObject source) {
		this.source = source;
	}

	/** Shows the tree of the source; input names the tree. */
	public void setInput(Object input) {
		if (viewer != null) {
			viewer.setInput(input == null ? rootNode : input);
			viewer.expandToLevel(2);
			actions.enableActions(input);
		}
	}

	public void setFocus() {
		if (viewer != null) {
			viewer.getControl().setFocus();
		}
	}
}
