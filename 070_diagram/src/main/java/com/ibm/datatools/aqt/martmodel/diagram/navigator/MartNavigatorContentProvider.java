package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The content of mart diagram files in the Project Explorer: a file's mart diagram, the diagram's
 * tables (their key and other columns) and its references (group "links"); a table's incoming and
 * outgoing references; a reference's source and target tables. Each file is read afresh when it is
 * expanded.
 */
public class MartNavigatorContentProvider implements ICommonContentProvider {

	private static final Object[] EMPTY_ARRAY = new Object[0];

	private final ResourceSet resourceSet = new ResourceSetImpl();

	public void init(ICommonContentExtensionSite config) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
		for (Resource resource : resourceSet.getResources()) {
			resource.unload();
		}
		resourceSet.getResources().clear();
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object getParent(Object element) {
		if (element instanceof MartAbstractNavigatorItem) {
			return ((MartAbstractNavigatorItem) element).getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof IFile || getChildren(element).length > 0;
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IFile) {
			IFile file = (IFile) parentElement;
			URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
			Resource resource = resourceSet.getResource(uri, false);
			if (resource != null) {
				resource.unload();
			}
			try {
				resource = resourceSet.getResource(uri, true);
			} catch (RuntimeException e) {
				// a file that can't be read shows no diagram
				return EMPTY_ARRAY;
			}
			List<Object> result = new ArrayList<Object>();
			for (Object content : resource.getContents()) {
				if (content instanceof Diagram && MartEditPart.MODEL_ID.equals(MartVisualIDRegistry.getModelID((View) content))) {
					result.add(new MartNavigatorItem((View) content, file, false));
				}
			}
			return result.toArray();
		}
		if (parentElement instanceof MartNavigatorGroup) {
			return ((MartNavigatorGroup) parentElement).getChildren();
		}
		if (parentElement instanceof MartNavigatorItem) {
			MartNavigatorItem item = (MartNavigatorItem) parentElement;
			return item.isLeaf() ? EMPTY_ARRAY : getViewChildren(item.getView(), item);
		}
		return EMPTY_ARRAY;
	}

	private Object[] getViewChildren(View view, Object parentElement) {
		List<Object> result = new ArrayList<Object>();
		switch (MartVisualIDRegistry.getVisualID(view)) {
		case 79: // the diagram: its tables and a group of its references
			result.addAll(items(children(view, 1001), parentElement, false));
			addGroup(result, Messages.NavigatorGroupName_Mart_79_links, "icons/linksNavigatorGroup.gif", //$NON-NLS-1$
					parentElement, links(((Diagram) view).getEdges()), false);
			break;
		case 1001: // a table: its key and other columns, its incoming and outgoing references
			for (View compartment : children(view, 5002)) {
				result.addAll(items(children(compartment, 2002), parentElement, true));
			}
			for (View compartment : children(view, 5001)) {
				result.addAll(items(children(compartment, 2001), parentElement, true));
				result.addAll(items(children(compartment, 2003), parentElement, true));
			}
			addGroup(result, Messages.NavigatorGroupName_Table_1001_incominglinks, "icons/incomingLinksNavigatorGroup.gif", //$NON-NLS-1$
					parentElement, links(view.getTargetEdges()), false);
			addGroup(result, Messages.NavigatorGroupName_Table_1001_outgoinglinks, "icons/outgoingLinksNavigatorGroup.gif", //$NON-NLS-1$
					parentElement, links(view.getSourceEdges()), false);
			break;
		case 3001: // a 1:n reference: its target and source tables
		case 3002: // an n:m reference
			boolean oneToMany = MartVisualIDRegistry.getVisualID(view) == 3001;
			Edge edge = (Edge) view;
			addGroup(result, oneToMany ? Messages.NavigatorGroupName_Reference_3001_target
					: Messages.NavigatorGroupName_Reference_3002_target, "icons/linkTargetNavigatorGroup.gif", //$NON-NLS-1$
					parentElement, single(edge.getTarget()), true);
			addGroup(result, oneToMany ? Messages.NavigatorGroupName_Reference_3001_source
					: Messages.NavigatorGroupName_Reference_3002_source, "icons/linkSourceNavigatorGroup.gif", //$NON-NLS-1$
					parentElement, single(edge.getSource()), true);
			break;
		}
		return result.toArray();
	}

	/**
	 * A group of the given views under the parent, added only when it holds any; the tables a
	 * reference links are leaves, so that the tree does not lead round in circles.
	 */
	private static void addGroup(List<Object> result, String name, String icon, Object parentElement, List<View> views,
			boolean leaves) {
		MartNavigatorGroup group = new MartNavigatorGroup(name, icon, parentElement);
		group.addChildren(items(views, group, leaves));
		if (!group.isEmpty()) {
			result.add(group);
		}
	}

	private static Collection<MartNavigatorItem> items(List<View> views, Object parent, boolean leaf) {
		List<MartNavigatorItem> result = new ArrayList<MartNavigatorItem>();
		for (View view : views) {
			result.add(new MartNavigatorItem(view, parent, leaf));
		}
		return result;
	}

	private static List<View> children(View view, int visualID) {
		List<View> result = new ArrayList<View>();
		for (Object child : view.getChildren()) {
			if (MartVisualIDRegistry.getVisualID((View) child) == visualID) {
				result.add((View) child);
			}
		}
		return result;
	}

	private static List<View> links(Collection<?> edges) {
		List<View> result = new ArrayList<View>();
		for (Object edge : edges) {
			int visualID = MartVisualIDRegistry.getVisualID((View) edge);
			if (visualID == 3001 || visualID == 3002) {
				result.add((View) edge);
			}
		}
		return result;
	}

	private static List<View> single(View view) {
		List<View> result = new ArrayList<View>();
		if (view != null && MartVisualIDRegistry.getVisualID(view) == 1001) {
			result.add(view);
		}
		return result;
	}
}
