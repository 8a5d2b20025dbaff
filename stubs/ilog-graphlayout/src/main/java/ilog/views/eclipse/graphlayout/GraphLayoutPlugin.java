// Stand-in for ilog.views.eclipse.graphlayout.GraphLayoutPlugin of the graph layout library (another product, not
// served): the library's contributions, read from its extension point ilog.views.eclipse.graphlayout.contributions
// (<defaultValueProvider class=".."/>, <performLayoutCommandFactory class=".."/>: the first of each kind is taken;
// without one, the library's own; <propertyFilter/> and <groupFilter/> are accepted, read by no layout property
// section of this stand-in), and the persistent configuration provider of a diagram context.
package ilog.views.eclipse.graphlayout;

import ilog.views.eclipse.graphlayout.gmf.properties.sections.DefaultGMFPerformLayoutCommandFactory;
import ilog.views.eclipse.graphlayout.gmf.util.HiMetricDefaultValueProvider;
import ilog.views.eclipse.graphlayout.persistence.DefaultLayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class GraphLayoutPlugin {

	public static final String CONTRIBUTIONS = "ilog.views.eclipse.graphlayout.contributions"; //$NON-NLS-1$

	private static GraphLayoutPlugin plugin;

	private final Map<String, ILayoutPersistentConfigurationProvider> providers = new HashMap<String, ILayoutPersistentConfigurationProvider>();

	private final Map<String, Object> contributions = new HashMap<String, Object>();

	public static synchronized GraphLayoutPlugin getDefault() {
		if (plugin == null) {
			plugin = new GraphLayoutPlugin();
		}
		return plugin;
	}

	/** The provider that writes and reads the layout configurations of diagrams of the context. */
	public synchronized ILayoutPersistentConfigurationProvider getPersistentConfigurationProvider(String contextId) {
		ILayoutPersistentConfigurationProvider provider = providers.get(contextId);
		if (provider == null) {
			provider = new DefaultLayoutPersistentConfigurationProvider();
			providers.put(contextId, provider);
		}
		return provider;
	}

	public HiMetricDefaultValueProvider getDefaultValueProvider() {
		Object provider = getContribution("defaultValueProvider"); //$NON-NLS-1$
		return provider instanceof HiMetricDefaultValueProvider ? (HiMetricDefaultValueProvider) provider
				: new HiMetricDefaultValueProvider();
	}

	public DefaultGMFPerformLayoutCommandFactory getPerformLayoutCommandFactory() {
		Object factory = getContribution("performLayoutCommandFactory"); //$NON-NLS-1$
		return factory instanceof DefaultGMFPerformLayoutCommandFactory ? (DefaultGMFPerformLayoutCommandFactory) factory
				: new DefaultGMFPerformLayoutCommandFactory();
	}

	/** The configuration element of the first contribution of the kind, or null. */
	private IConfigurationElement getContributionElement(String kind) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(CONTRIBUTIONS)) {
			if (kind.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	private synchronized Object getContribution(String kind) {
		if (!contributions.containsKey(kind)) {
			Object contribution = null;
			IConfigurationElement element = getContributionElement(kind);
			if (element != null) {
				try {
					contribution = element.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					// the library's own is used
				}
			}
			contributions.put(kind, contribution);
		}
		return contributions.get(kind);
	}
}
