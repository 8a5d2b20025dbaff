package com.ibm.datatools.project.internal.core;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * The Data Project Explorer view (com.ibm.datatools.project.ui.projectExplorer). Its save and
 * dirty state are those of the editor of the model the selection is in.
 */
public class ProjectExplorer extends org.eclipse.ui.navigator.CommonNavigator {

	public static final String VIEW_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	private final IPropertyListener editorListener = new IPropertyListener() {
		public void propertyChanged(Object source, int propId) {
			if (propId == ISaveablePart.PROP_DIRTY && source == getEditPart()) {
				firePropertyChange(ISaveablePart.PROP_DIRTY);
			}
		}
	};

	protected CommonViewer createCommonViewerObject(Composite aParent) {
		return new ProjectExplorerViewer(getViewSite().getId(), aParent,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL, this);
	}

	/**
	 * Listens to the dirty state of the editors whose models are selected in this explorer.
	 */
	public IPropertyListener getEditorListener() {
		return editorListener;
	}

	private EditorPart getEditPart() {
		CommonViewer viewer = getCommonViewer();
		return viewer instanceof ProjectExplorerViewer ? ((ProjectExplorerViewer) viewer).getEditPart() : null;
	}

	void editorChanged() {
		firePropertyChange(ISaveablePart.PROP_DIRTY);
	}

	public boolean isDirty() {
		EditorPart part = getEditPart();
		return part != null && part.isDirty();
	}

	public void doSave(IProgressMonitor monitor) {
		EditorPart part = getEditPart();
		if (part != null) {
			part.doSave(monitor);
		}
	}

	/**
	 * The platform saves this view (Save, Ctrl+S) through its saveables: the model of the editor the
	 * selection is in.
	 */
	public Saveable[] getSaveables() {
		EditorPart part = getEditPart();
		return part != null ? new Saveable[] { new EditorSaveable(part) } : new Saveable[0];
	}

	public Saveable[] getActiveSaveables() {
		return getSaveables();
	}

	/**
	 * Undo and Redo of this explorer act on the data tools' undo context, in which its model changes
	 * are recorded, as the model editor's do.
	 */
	public Object getAdapter(Class c) {
		if (c == IUndoContext.class) {
			return DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
		}
		return super.getAdapter(c);
	}

	private static class EditorSaveable extends Saveable {
		private final EditorPart part;

		EditorSaveable(EditorPart part) {
			this.part = part;
		}

		public String getName() {
			return part.getTitle();
		}

		public String getToolTipText() {
			return part.getTitleToolTip();
		}

		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		public void doSave(IProgressMonitor monitor) {
			part.doSave(monitor);
		}

		public boolean isDirty() {
			return part.isDirty();
		}

		public boolean equals(Object object) {
			return object instanceof EditorSaveable && ((EditorSaveable) object).part == part;
		}

		public int hashCode() {
			return part.hashCode();
		}
	}
}
