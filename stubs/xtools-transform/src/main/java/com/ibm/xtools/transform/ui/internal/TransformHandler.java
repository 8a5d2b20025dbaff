// Part of the stand-in for the transformation framework's UI com.ibm.xtools.transform.ui (another product, not
// served): the Transform command on selected model elements or files. It offers the registered transformations that accept
// the selection, asks for the target container (a project or folder that the transformation's GUI accepts), runs
// the chosen one with its options (the declared properties, edited) and reports a failed validation or run. On a
// saved configuration file (.tc) it runs the transformation the file names.
package com.ibm.xtools.transform.ui.internal;

import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;
import com.ibm.xtools.transform.core.internal.config.TransformConfiguration;
import com.ibm.xtools.transform.ui.AbstractTransformGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class TransformHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		if (!(HandlerUtil.getCurrentSelection(event) instanceof IStructuredSelection)) {
			return null;
		}
		final List sources = new ArrayList(((IStructuredSelection) HandlerUtil.getCurrentSelection(event)).toList());
		if (sources.size() == 1 && sources.get(0) instanceof IFile
				&& TransformConfiguration.EXTENSION.equals(((IFile) sources.get(0)).getFileExtension())) {
			// a saved configuration: the transformation it names runs on its sources and target
			final URI configuration = URI.createPlatformResourceURI(((IFile) sources.get(0)).getFullPath().toString(), true);
			run(shell, "Transform", new Callable() { //$NON-NLS-1$
				public Object call() throws Exception {
					return TransformConfiguration.execute(configuration);
				}
			});
			return null;
		}
		List offered = accepting(sources);
		if (offered.isEmpty()) {
			MessageDialog.openInformation(shell, "Transform", "No transformation accepts the selection."); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
		ElementListSelectionDialog choice = new ElementListSelectionDialog(shell, new LabelProvider() {
			public String getText(Object element) {
				return ((TransformationDescriptor) element).getName();
			}
		});
		choice.setTitle("Transform"); //$NON-NLS-1$
		choice.setMessage("Choose a transformation:"); //$NON-NLS-1$
		choice.setElements(offered.toArray());
		if (choice.open() != ElementListSelectionDialog.OK) {
			return null;
		}
		final TransformationDescriptor descriptor = (TransformationDescriptor) choice.getFirstResult();
		ContainerSelectionDialog targetDialog = new ContainerSelectionDialog(shell, null, false,
				"Choose the target project or folder of " + descriptor.getName() + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		if (targetDialog.open() != ContainerSelectionDialog.OK || targetDialog.getResult().length == 0) {
			return null;
		}
		final IContainer target = (IContainer) ResourcesPlugin.getWorkspace().getRoot()
				.findMember((IPath) targetDialog.getResult()[0]);
		AbstractTransformGUI gui = gui(descriptor);
		if (target == null || (gui != null && !gui.showInTargetContainerTree(descriptor, target))) {
			MessageDialog.openError(shell, descriptor.getName(), "The target is not one this transformation writes to."); //$NON-NLS-1$
			return null;
		}
		final Map options;
		if (descriptor.getDeclaredProperties().isEmpty()) {
			options = null;
		} else {
			TransformOptionsDialog optionsDialog = new TransformOptionsDialog(shell, descriptor);
			if (optionsDialog.open() != TransformOptionsDialog.OK) {
				return null;
			}
			options = optionsDialog.getValues();
		}
		run(shell, descriptor.getName(), new Callable() {
			public Object call() throws Exception {
				return TransformationService.execute(descriptor, sources, target, options);
			}
		});
		return null;
	}

	/** Runs the transformation (busy cursor) and reports its failure or failed validation. */
	private static void run(Shell shell, String title, final Callable transformation) {
		final Object[] result = new Object[1];
		BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
			public void run() {
				try {
					result[0] = transformation.call();
				} catch (Exception e) {
					result[0] = e;
				}
			}
		});
		if (result[0] instanceof Exception) {
			Exception e = (Exception) result[0];
			MessageDialog.openError(shell, title, String.valueOf(e.getCause() != null ? e.getCause() : e));
		} else if (result[0] instanceof IStatus && !((IStatus) result[0]).isOK()) {
			MessageDialog.openError(shell, title, ((IStatus) result[0]).getMessage());
		}
	}

	/** The registered transformations whose transform accepts the sources. */
	public static List accepting(List sources) {
		List result = new ArrayList();
		for (Iterator it = TransformationService.getTransformationDescriptors().iterator(); it.hasNext();) {
			TransformationDescriptor descriptor = (TransformationDescriptor) it.next();
			try {
				AbstractTransform transform = descriptor.getProvider().createTransformation(descriptor);
				if (transform == null) {
					continue;
				}
				AbstractTransformGUI gui = gui(descriptor);
				boolean shown = true;
				for (Iterator s = sources.iterator(); s.hasNext() && gui != null;) {
					shown &= gui.showInSourceTree(descriptor, s.next());
				}
				ITransformContext context = TransformationService.createContext(descriptor, transform, sources, null, null);
				if (shown && transform.canAccept(context)) {
					result.add(descriptor);
				}
			} catch (Exception e) {
				// a transformation that cannot be made is not offered
			}
		}
		return result;
	}

	private static AbstractTransformGUI gui(TransformationDescriptor descriptor) {
		IConfigurationElement element = descriptor.getConfigurationElement();
		if (element == null || element.getAttribute("transformGUI") == null) { //$NON-NLS-1$
			return null;
		}
		try {
			return (AbstractTransformGUI) element.createExecutableExtension("transformGUI"); //$NON-NLS-1$
		} catch (Exception e) {
			return null;
		}
	}
}
