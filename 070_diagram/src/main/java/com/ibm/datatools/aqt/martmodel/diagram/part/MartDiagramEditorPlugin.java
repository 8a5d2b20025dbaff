package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the mart diagram editor: its shared instance, preferences, images, the item providers
 * of the mart model and its log.
 */
public class MartDiagramEditorPlugin extends AbstractUIPlugin {

	public static final String ID = "com.ibm.datatools.aqt.martmodel.diagram"; //$NON-NLS-1$

	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	private static MartDiagramEditorPlugin instance;

	private ComposedAdapterFactory adapterFactory;

	public MartDiagramEditorPlugin() {
		instance = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		PreferencesHint.registerPreferenceStore(DIAGRAM_PREFERENCES_HINT, getPreferenceStore());
	}

	public void stop(BundleContext context) throws Exception {
		if (adapterFactory != null) {
			adapterFactory.dispose();
			adapterFactory = null;
		}
		instance = null;
		super.stop(context);
	}

	/** The shared instance; made when first asked for outside the platform (tests). */
	public static synchronized MartDiagramEditorPlugin getInstance() {
		if (instance == null) {
			instance = new MartDiagramEditorPlugin();
		}
		return instance;
	}

	/** The item providers of the mart model (reflective) and of resources. */
	/**
	 * The diagram documents of editor inputs: the diagram of the mart diagram editor open on the input, none when no
	 * such editor is open (the editors load their diagram files themselves).
	 */
	public IDiagramDocumentProvider getDocumentProvider() {
		return new IDiagramDocumentProvider() {
			public IDiagramDocument getDiagramDocument(Object element) {
				for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
					for (IWorkbenchPage page : window.getPages()) {
						for (IEditorReference reference : page.getEditorReferences()) {
							IEditorPart editor = reference.getEditor(false);
							if (editor instanceof MartDiagramEditor && editor.getEditorInput().equals(element)) {
								final Diagram diagram = ((MartDiagramEditor) editor).getDiagram();
								return diagram == null ? null : new IDiagramDocument() {
									public Diagram getDiagram() {
										return diagram;
									}
								};
							}
						}
					}
				}
				return null;
			}
		};
	}

	public synchronized AdapterFactory getItemProvidersAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = new ComposedAdapterFactory();
			adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
			adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		}
		return adapterFactory;
	}

	/** The labels of the mart model's objects, from its item providers. */
	public org.eclipse.jface.viewers.ILabelProvider getAdapterFactoryLabelProvider() {
		return new org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider(getItemProvidersAdapterFactory());
	}

	/** The image descriptor of an object's icon from its item provider; null if it has none. */
	public ImageDescriptor getItemImageDescriptor(Object item) {
		org.eclipse.emf.edit.provider.IItemLabelProvider labelProvider = (org.eclipse.emf.edit.provider.IItemLabelProvider) getItemProvidersAdapterFactory()
				.adapt(item, org.eclipse.emf.edit.provider.IItemLabelProvider.class);
		Object image = labelProvider == null ? null : labelProvider.getImage(item);
		if (image instanceof ImageDescriptor) {
			return (ImageDescriptor) image;
		}
		if (image instanceof java.net.URL) {
			return ImageDescriptor.createFromURL((java.net.URL) image);
		}
		if (image instanceof org.eclipse.emf.common.util.URI) {
			try {
				return ImageDescriptor.createFromURL(new java.net.URL(image.toString()));
			} catch (java.net.MalformedURLException e) {
				return null;
			}
		}
		return null;
	}

	/** The image descriptor of a file of this plug-in (path relative to it). */
	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(ID, path);
	}

	/** The image descriptor of a path "/plugin.id/path", or of a path in this plug-in. */
	public static ImageDescriptor findImageDescriptor(String path) {
		String p = path.startsWith("/") ? path.substring(1) : path; //$NON-NLS-1$
		int slash = p.indexOf('/');
		if (path.startsWith("/") && slash > 0) { //$NON-NLS-1$
			return AbstractUIPlugin.imageDescriptorFromPlugin(p.substring(0, slash), p.substring(slash + 1));
		}
		return getBundledImageDescriptor(p);
	}

	/** The image of a file of this plug-in, kept in the plug-in's image registry; null if missing. */
	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = getBundledImageDescriptor(path);
			if (descriptor == null) {
				return null;
			}
			getImageRegistry().put(path, descriptor);
			image = getImageRegistry().get(path);
		}
		return image;
	}

	public void logError(String error) {
		logError(error, null);
	}

	public void logError(String error, Throwable throwable) {
		if (error == null && throwable != null) {
			error = throwable.getMessage();
		}
		log(new Status(IStatus.ERROR, ID, IStatus.OK, error, throwable));
	}

	public void logInfo(String message) {
		log(new Status(IStatus.INFO, ID, IStatus.OK, message, null));
	}

	private void log(IStatus status) {
		if (getBundle() != null) {
			getLog().log(status);
		} else {
			System.err.println(status);
		}
	}
}
