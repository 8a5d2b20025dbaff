/*
 * Builds a registry of dispatchers contributed through the visualexplaindispatcher extension point
 * and hands them out by explain type. The singleton is created eagerly, and its constructor reads
 * every configuration element. For each element it instantiates the class attribute and keeps
 * instances implementing IVEDispatcher under the lower-cased explaintype attribute. Lookups
 * lower-case the key the same way, so matching ignores case.
 */
package com.ibm.datatools.visualexplain.core.util;

import com.ibm.datatools.visualexplain.core.VECorePlugin;
import com.ibm.datatools.visualexplain.core.VEMsgs;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class VEDispatcherExtensionManager {
	private static VEDispatcherExtensionManager instance = new VEDispatcherExtensionManager();
	private Map<String, IVEDispatcher> dispatchers;

	public static VEDispatcherExtensionManager getInstance() {
		return instance;
	}

	/**
	 * ctor
	 */
	private VEDispatcherExtensionManager() {
		dispatchers = new HashMap<String, IVEDispatcher>();
		readExtensions();
	}

	/**
	 * Returns null for a null alias or for an alias that no extension registered.
	 */
	public IVEDispatcher getDispatcher(String dbalias) {
		if(dbalias != null)
			return (IVEDispatcher)dispatchers.get(dbalias.toLowerCase());
		return null;
	}

	private void readExtensions() {
		// read from extensions
		IConfigurationElement[] configurationElementList = Platform.getExtensionRegistry().
				getExtensionPoint("com.ibm.datatools.visualexplain.core", "visualexplaindispatcher"). //$NON-NLS-1$ //$NON-NLS-2$
				getConfigurationElements();
		if (configurationElementList != null) {
			for (int i = 0; i < configurationElementList.length; i++) {
				IConfigurationElement configurationElement = configurationElementList[i];
				if(configurationElement!= null)
				{
					String dbalias = configurationElement.getAttribute("explaintype"); //$NON-NLS-1$
					if(dbalias != null){
						// A failed instantiation is logged as an error with the element id and
						// alias, and the loop goes on with the next element.
						try {
							Object instance = configurationElement.createExecutableExtension("class");	//$NON-NLS-1$
							// An instance that does not implement IVEDispatcher is skipped without
							// logging.
							if (instance != null && instance instanceof IVEDispatcher) {
								IVEDispatcher dispatcher = (IVEDispatcher)instance;
								// With duplicate explaintype values, the later element in registry
								// order overwrites the earlier one.
								dispatchers.put(dbalias.toLowerCase(), dispatcher);
								String[] objs = new String[1];
								objs[0] = dbalias;
								VECorePlugin.writeLog(IStatus.INFO, 0, NLS.bind(VEMsgs.VE_CLASS_LOADED,objs), null);
							}
						} catch (CoreException e) {
							// continue
							VECorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR, VECorePlugin.getDefault().getBundle()
								.getSymbolicName(), NLS.bind(VEMsgs.CANNOT_INSTANTIATE_DISPATCHER, new String[]{configurationElementList[i].getAttribute("id"), dbalias}),e)); //$NON-NLS-1$
						}
					}
				}
			}
		}
	}
}
