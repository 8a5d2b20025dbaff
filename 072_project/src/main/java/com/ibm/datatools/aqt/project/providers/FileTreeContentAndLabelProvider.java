/*
 * Supplies a JFace viewer with the files directly inside a directory named by a string input,
 * optionally narrowed to a list of file extensions, and gives each file a label and icon.
 * getElements turns the path into a File. getContent then has selectFiles build a
 * MinimizedFileSystemElement tree under a busy cursor through createRootElement, steps from the
 * returned placeholder down to the real root, and returns the root's files. Labels and images come
 * from the IWorkbenchAdapter each element adapts to, passed through decorate hooks that subclasses
 * can override. Images are allocated in a LocalResourceManager that dispose frees and nulls, so
 * getImage must not be called after dispose.
 */
package com.ibm.datatools.aqt.project.providers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.ui.internal.wizards.datatransfer.MinimizedFileSystemElement;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.ui.wizards.datatransfer.IImportStructureProvider;

/**
 * A content and label provider for a file-system tree based on MinimizedFileSystemElement elements.
 */
public class FileTreeContentAndLabelProvider implements ILabelProvider, IStructuredContentProvider {
	/**
	 * Allocates and tracks every Image handed out by getImage, so they are all freed together in
	 * dispose rather than by callers.
	 */
	private ResourceManager resourceManager;

	/**
	 * Extensions to keep, matched with a case-sensitive equals against each file's extension; null
	 * or an empty list turns filtering off.
	 */
	private List<String> filterList;

	/**
	 * Constructor : it creates a content and label provider that shows in interface folders or files according to a filter
	 * @param filterList The list of file-types to show in interface
	 */
	public FileTreeContentAndLabelProvider(List<String> filterList) {
		// The local manager sits on the shared JFace registry, so disposing it releases only what
		// this provider allocated.
		this.resourceManager = new LocalResourceManager(JFaceResources.getResources());
		this.filterList = filterList;
	}

	/**
	 * Returns null when the element has no workbench adapter or the adapter has no descriptor;
	 * otherwise the returned Image belongs to resourceManager and callers must not dispose it.
	 */
	public final Image getImage(Object element) {
		IWorkbenchAdapter adapter = getAdapter(element);
		if (adapter == null) {
			return null;
		}
		ImageDescriptor descriptor = adapter.getImageDescriptor(element);
		if (descriptor == null) {
			return null;
		}
		// Decoration runs before the lookup, so a decorated descriptor gets its own Image from the
		// manager.
		descriptor = decorateImage(descriptor, element);
		return (Image) this.resourceManager.get(descriptor);
	}

	/**
	 * Adapters.adapt returns the object itself if it already implements IWorkbenchAdapter, else
	 * asks the adapter manager, and yields null if neither works.
	 */
	protected final IWorkbenchAdapter getAdapter(Object o) {
		return Adapters.adapt(o, IWorkbenchAdapter.class);
	}

	protected ImageDescriptor decorateImage(ImageDescriptor image, Object element) {
		return image;
	}

	protected String decorateText(String text, Object element) {
		return text;
	}

	/**
	 * Only MinimizedFileSystemElement instances get a label; any other element, or one with no
	 * adapter, shows as an empty string.
	 */
	public String getText(Object element) {
		String text = ""; //$NON-NLS-1$
		if (element instanceof MinimizedFileSystemElement) {
			IWorkbenchAdapter adapter = getAdapter(element);
			if (adapter == null) {
				// element was not found
				return text;
			}
			text = adapter.getLabel(element);
			text = decorateText(text, element);
		}
		return text;
	}

	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void dispose() {
		if (this.resourceManager != null) {
			this.resourceManager.dispose();
		}
		this.resourceManager = null;
	}

	/**
	 * The input must be a path String naming an existing file or directory, such as a folder
	 * chosen in a dialog; any other input gives an empty array.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof String) {
			File dir = new File((String) inputElement);
			if (dir.exists()) {
				return getContent(dir);
			}
		}
		return new Object[0];
	}

	/**
	 * createRootElement returns a placeholder whose first folder child is the real root, so
	 * children[0] is the chosen directory and getFiles() gives its plain files only, never its
	 * subfolders.
	 */
	private Object[] getContent(Object description) {
		IImportStructureProvider provider = FileSystemStructureProvider.INSTANCE;
		if (description instanceof File) {
			Object selectedFile = description;
			MinimizedFileSystemElement element = selectFiles(selectedFile, provider);
			if (element.getFolders().getChildren().length > 0) {
				if (element.getFolders().getChildren()[0] instanceof MinimizedFileSystemElement) {
					MinimizedFileSystemElement fileSystem = (MinimizedFileSystemElement) element.getFolders()
							.getChildren()[0];
					Object[] array = fileSystem.getFiles()
							.getChildren();
					// Each file is checked against every filter entry, so a duplicate entry adds a
					// file once per match: with filter ["xml","xml"], a.xml appears twice.
					if (filterList != null && filterList.size() != 0) {
						List<MinimizedFileSystemElement> newList = new ArrayList<MinimizedFileSystemElement>();
						for (Object o : array) {
							if (o instanceof MinimizedFileSystemElement) {
								MinimizedFileSystemElement fileElement = (MinimizedFileSystemElement) o;
								for (String s : filterList) {
									if (fileElement.getFileNameExtension()
											.equals(s)) {
										newList.add(fileElement);
									}
								}
							}
						}
						return newList.toArray();
					} else {
						return array;
					}
				}
			}
		}
		return new Object[0];
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// do nothing
	}

	/**
	 * The one-slot array lets the anonymous Runnable hand its result back, since captured locals
	 * must be final; showWhile runs it on the calling thread before returning.
	 */
	protected MinimizedFileSystemElement selectFiles(final Object rootFileSystemObject,
			final IImportStructureProvider structureProvider) {
		final MinimizedFileSystemElement[] results = new MinimizedFileSystemElement[1];
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				results[0] = createRootElement(rootFileSystemObject, structureProvider);
			}
		});
		return results[0];
	}

	protected MinimizedFileSystemElement createRootElement(Object rootFileSystemObject,
			IImportStructureProvider provider) {
		boolean isContainer = provider.isFolder(rootFileSystemObject);
		String elementLabel = provider.getLabel(rootFileSystemObject);
		MinimizedFileSystemElement nullFile = new MinimizedFileSystemElement("", null, //$NON-NLS-1$
				true);
		// The placeholder has no file system object, so it is marked populated up front and never
		// tries to load children from the provider.
		nullFile.setPopulated();
		// The real root entry is placed under an empty placeholder parent,
		// which is returned
		MinimizedFileSystemElement element = new MinimizedFileSystemElement(elementLabel, nullFile, isContainer);
		element.setFileSystemObject(rootFileSystemObject);
		// Loading the root's children here, while the busy cursor is shown, lets getContent read
		// them later through getFiles() and getFolders() without a provider.
		element.getFiles(provider);
		return nullFile;
	}
}
