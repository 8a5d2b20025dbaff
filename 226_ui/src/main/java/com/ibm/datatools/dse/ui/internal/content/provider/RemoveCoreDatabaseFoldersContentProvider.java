/*
 * Removes the core schema, group, role and user folder nodes from a Database's children when the
 * navigator is in flat-folder mode, by rewriting the child set of each add it intercepts.
 * interceptAdd is the only hook that changes anything. The other pipeline hooks hand back their
 * input unchanged or report no modification. The plain content-provider methods add no content of
 * their own.
 */
package com.ibm.datatools.dse.ui.internal.content.provider;

import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

@SuppressWarnings("restriction")
public class RemoveCoreDatabaseFoldersContentProvider implements
		IPipelinedTreeContentProvider {

	/**
	 * The mode is asked of FlatFoldersContentProvider on every call rather than cached here, so a
	 * mode change applies to the next intercepted add.
	 */
	private boolean isFlat() {
		return FlatFoldersContentProvider.isFlat();
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	public RemoveCoreDatabaseFoldersContentProvider() {
		super();
	}

	@Override
	public void getPipelinedChildren(Object parent, @SuppressWarnings("rawtypes") Set theCurrentChildren) {
	}

	@Override
	public void getPipelinedElements(Object anInput, @SuppressWarnings("rawtypes") Set theCurrentElements) {
		// Delegates to the empty children hook, so top-level elements also pass through unchanged.
		getPipelinedChildren(anInput, theCurrentElements);
	}

	@Override
	public Object getPipelinedParent(Object anObject, Object suggestedParent) {
		// Keeps whatever parent the upstream provider proposed.
		return suggestedParent;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PipelinedShapeModification interceptAdd(
			PipelinedShapeModification add) {

		// Outside flat mode every add passes through as is.
		if (!isFlat()) {
			return add;
		}

		Object parent = add.getParent();

		// Only children added directly under a Database are filtered. An add under a schema or any
		// other parent is returned unchanged.
		if (!(parent instanceof Database)) {
			return add;
		}

		// in flat mode, the core schema/group/role/user folders are hidden under a database
		Set children = add.getChildren();
		// Entries are removed through the iterator while it walks the set, not through the set
		// itself. The rest of the set keeps its iteration order.
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Object child = iter.next();
			if (child instanceof SchemaNode || child instanceof GroupNode
					|| child instanceof RoleNode || child instanceof UserNode) {
				iter.remove();
			}
		}

		// Returns the same modification object, whose child set has now been pruned in place.
		return add;
	}

	@Override
	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
		// False reports that this refresh request was not modified.
		return false;
	}

	@Override
	public PipelinedShapeModification interceptRemove(
			PipelinedShapeModification removeModification) {
		// Removals pass through unchanged.
		return removeModification;
	}

	@Override
	public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
		return false;
	}

	@Override
	public void init(ICommonContentExtensionSite config) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object getParent(Object element) {
		// No parent of its own is known; parents come through getPipelinedParent.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Reports no children of its own, since all content arrives through the pipeline hooks.
		return false;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Contributes no children directly; callers get null.
		return null;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Returns the same null as getChildren.
		return getChildren(inputElement);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void restoreState(IMemento aMemento) {
	}

	@Override
	public void saveState(IMemento aMemento) {
	}
}
