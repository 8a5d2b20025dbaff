package com.ibm.datatools.javatool.plus.ui.editors;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.binder.BinderCodeScanner;
import com.ibm.datatools.javatool.plus.ui.editors.binder.BinderColorProvider;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the data access editors (capture files, bind and generator options files): log,
 * images, the options editors' colours, the workbench's shell and page, the data access console.
 */
public class PQEditorPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.javatool.plus.ui.editors"; //$NON-NLS-1$

	private static PQEditorPlugin plugin;

	private BinderColorProvider colorProvider;

	private BinderCodeScanner codeScanner;

	public PQEditorPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		if (colorProvider != null) {
			colorProvider.dispose();
			colorProvider = null;
		}
		plugin = null;
		super.stop(context);
	}

	public static PQEditorPlugin getDefault() {
		return plugin;
	}

	public static void writeLog(int severity, int code, String message, Throwable throwable) {
		getDefault().getLog().log(new Status(severity, PLUGIN_ID, code, message, throwable));
	}

	public static void writeLog(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void writeLog(Throwable throwable) {
		writeLog(IStatus.ERROR, 0, throwable.toString(), throwable);
	}

	/** An image of this plug-in by its path ("icons/x.gif"). */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/** The image of the path, made once and kept in the plug-in's image registry. */
	public Image getImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(path);
			if (descriptor == null) {
				return null;
			}
			getImageRegistry().put(path, descriptor);
			image = getImageRegistry().get(path);
		}
		return image;
	}

	/** The colours of the options editors, made when first asked for. */
	public BinderColorProvider getColorProvider() {
		if (colorProvider == null) {
			colorProvider = new BinderColorProvider();
		}
		return colorProvider;
	}

	/** The scanner colouring the options editors' text, made when first asked for. */
	public BinderCodeScanner getCodeScanner() {
		if (codeScanner == null) {
			codeScanner = new BinderCodeScanner(getColorProvider());
		}
		return codeScanner;
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		return window == null ? null : window.getActivePage();
	}

	/** The active window's shell, else any shell of the display. */
	public static Shell getShell() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	/** Writes the message as a line of the data access console. */
	public static void printToConsole(String message) {
		PluginUtil.findConsole(PlusResourceLoader.PluginUtil_DataZeroConsole).newMessageStream().println(message);
	}
}
