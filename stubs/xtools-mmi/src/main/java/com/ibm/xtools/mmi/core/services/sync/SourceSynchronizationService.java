// Stand-in for com.ibm.xtools.mmi.core.services.sync.SourceSynchronizationService of the model mapping core
// (another product, not served): a change made on a mapped element (not by its synchronizer) is handed to the
// source synchronization providers declared with the extension point
// com.ibm.xtools.mmi.core.sourceSynchronizationProviders (element SourceSynchronizationProvider, attribute class);
// the command of the first that may edit the owner and takes the change is run on the source at once.
package com.ibm.xtools.mmi.core.services.sync;

import com.ibm.xtools.mmi.core.delta.ModelChangeDelta;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public final class SourceSynchronizationService {

	public static final String PROVIDERS_EXTENSION_POINT = "com.ibm.xtools.mmi.core.sourceSynchronizationProviders"; //$NON-NLS-1$

	private static List providers;

	/** While a source command runs, the changes it brings back to mapped elements are not handed on again. */
	private static boolean emitting;

	private SourceSynchronizationService() {
	}

	/** Hands the change a notification of a mapped element tells on to the providers. */
	public static synchronized void emit(Notification notification) {
		if (emitting || notification.isTouch()) {
			return;
		}
		ModelChangeDelta delta = ModelChangeDelta.create(notification);
		for (Object each : getProviders()) {
			ISourceSynchronizationProvider provider = (ISourceSynchronizationProvider) each;
			if (!provider.isEditable(delta)) {
				continue;
			}
			ICommand command = provider.emit(delta);
			if (command == null) {
				continue;
			}
			if (command.canExecute()) {
				emitting = true;
				try {
					command.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException | RuntimeException e) {
					Platform.getLog(SourceSynchronizationService.class).log(
							new Status(Status.ERROR, "com.ibm.xtools.mmi.core", String.valueOf(e.getMessage()), e)); //$NON-NLS-1$
				} finally {
					emitting = false;
				}
			}
			return;
		}
	}

	private static List getProviders() {
		if (providers == null) {
			providers = new ArrayList();
			if (Platform.getExtensionRegistry() != null) {
				IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(PROVIDERS_EXTENSION_POINT);
				for (int i = 0; i < elements.length; i++) {
					try {
						providers.add(elements[i].createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(SourceSynchronizationService.class).log(e.getStatus());
					}
				}
			}
		}
		return providers;
	}
}
