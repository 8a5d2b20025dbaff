package com.ibm.datatools.aqt.project.providers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * A content and label provider for a folder tree
 */
public class FolderTreeContentAndLabelProvider implements ILabelProvider, ITreeContentProvider {

	@Override
	public Image getImage(Object element) {
		// Elements must be File instances; anything else throws ClassCastException.
		// Non-directories get no image.
		if (((File) element).isDirectory()) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		String text = ((File) element).getName();
		// File.getName() is empty for a file-system root such as "/" or "C:\", so the full path is
		// shown instead.
		if (text.length() == 0) {
			text = ((File) element).getPath();
		}
		return text;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return getContent(parentElement);
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof File) {
			return ((File) element).getParentFile();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Lists the directory on every call, so each check costs a full listing.
		Object[] children = getChildren(element);
		return children == null ? false : children.length > 0;
	}

	/**
	 * Returns the existing directory named by the input string as the single root element.
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// The directory itself is the single root, so it appears as a node above its subfolders.
		if (inputElement instanceof String) {
			File dir = new File((String) inputElement);
			if (dir.exists()) {
				return new Object[] { dir };
			}
		}
		return new Object[0];
	}

	/**
	 * Returns the directories under the given parentElement.
	 * The parameter is expected to be a java.io.File instance.
	 * Returns an empty list if there are no childen
	 */
	private Object[] getContent(Object parentElement) {
		if (parentElement instanceof File) {
			File folderSelection = (File) parentElement;
			List<File> folders = new ArrayList<File>();
			// listFiles() returns null when the path is not a readable directory; that case yields
			// no children.
			if (folderSelection.listFiles() != null) {
				for (File f : folderSelection.listFiles()) {
					// Only subdirectories become children; plain files are left out.
					if (f.isDirectory()) {
						folders.add(f);
					}
				}
			}
			Object[] children = folders.toArray();
			return children;
		}
		return new Object[0];
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

}
