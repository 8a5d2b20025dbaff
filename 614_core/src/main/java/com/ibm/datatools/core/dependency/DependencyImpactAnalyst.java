/*
 * Collects dependency or impact descriptions for a model element by asking lists of providers,
 * then following each description's target level by level. One lazily made instance holds both
 * lists, filled once when it is created: the model provider first, then the providers built from
 * the extension registry. Each public query picks direct or aggregate scope, a depth and the
 * dependency or impact step, and hands them to one breadth-first walk that returns the
 * descriptions in the order they were found.
 */
package com.ibm.datatools.core.dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * Analyses what a model element depends on and what it impacts, asking the providers that the
 * plug-ins register (extension points dependencyExtension and impactExtension, read also by the
 * data tools platform's IBM enablement's analyst; the data model's own dependencies are always
 * asked). "Direct" looks at the element itself, "aggregate" also at the elements it
 * contains; with a depth the analysis goes on from each element found, -1 without end.
 */
public class DependencyImpactAnalyst {

	/** The extension points of the providers: &lt;dependency provider="..."/&gt; and &lt;impact provider="..."/&gt;. */
	public static final String DEPENDENCY_EXTENSION_POINT = DataToolsPlugin.PLUGIN_ID + ".dependencyExtension"; //$NON-NLS-1$
	public static final String IMPACT_EXTENSION_POINT = DataToolsPlugin.PLUGIN_ID + ".impactExtension"; //$NON-NLS-1$

	private static DependencyImpactAnalyst instance;

	private final List<DependencyProvider> dependencyProviders = new ArrayList<DependencyProvider>();
	private final List<ImpactProvider> impactProviders = new ArrayList<ImpactProvider>();

	private DependencyImpactAnalyst() {
		ModelDependencyProvider model = new ModelDependencyProvider();
		dependencyProviders.add(model);
		impactProviders.add(model);
		// Without an extension registry, as outside a running platform, only the model provider is
		// ever asked.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(DEPENDENCY_EXTENSION_POINT)) {
			Object provider = create(element, "dependency"); //$NON-NLS-1$
			if (provider instanceof DependencyProvider) {
				dependencyProviders.add((DependencyProvider) provider);
			}
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(IMPACT_EXTENSION_POINT)) {
			Object provider = create(element, "impact"); //$NON-NLS-1$
			if (provider instanceof ImpactProvider) {
				impactProviders.add((ImpactProvider) provider);
			}
		}
	}

	/**
	 * Returns null, so that the caller skips the element, when the element's name is not the one
	 * expected or its provider class cannot be created; a creation failure is logged.
	 */
	private static Object create(IConfigurationElement element, String name) {
		if (!name.equals(element.getName())) {
			return null;
		}
		try {
			return element.createExecutableExtension("provider"); //$NON-NLS-1$
		} catch (CoreException e) {
			DataToolsPlugin.log(e);
			return null;
		}
	}

	/**
	 * Synchronized so that concurrent first calls make a single analyst and read the registry only
	 * once.
	 */
	public static synchronized DependencyImpactAnalyst getInstance() {
		if (instance == null) {
			instance = new DependencyImpactAnalyst();
		}
		return instance;
	}

	private interface Step {
		void find(EObject object, Collection<DependencyImpactDescription> into);
	}

	/**
	 * Asks each dependency provider in list order, so the model's own dependencies come before
	 * those of the registered providers.
	 */
	private final Step dependencies = (object, into) -> {
		for (DependencyProvider p : dependencyProviders) {
			add(into, p.getDependencies(object));
		}
	};

	private final Step impacts = (object, into) -> {
		for (ImpactProvider p : impactProviders) {
			add(into, p.getImpacted(object));
		}
	};

	/**
	 * A provider may answer null, which adds nothing.
	 */
	private static void add(Collection<DependencyImpactDescription> into, DependencyImpactDescription[] found) {
		if (found != null) {
			for (int i = 0; i < found.length; i++) {
				into.add(found[i]);
			}
		}
	}

	/** The element and, with aggregate, all that it contains. */
	private static List<EObject> scope(EObject object, boolean aggregate) {
		List<EObject> list = new ArrayList<EObject>();
		list.add(object);
		if (aggregate) {
			// Outside a running platform, or where the containment service returns null, the model
			// provider's walk over owned references is used instead; the element itself stays
			// first, and duplicates and non-model objects are dropped.
			Collection contained = Platform.isRunning() ? ContainmentServiceImpl.INSTANCE.getAllContainedElements(object) : null;
			if (contained == null) {
				contained = ModelDependencyProvider.elements(object);
			}
			for (Object o : contained) {
				if (o instanceof EObject && !list.contains(o)) {
					list.add((EObject) o);
				}
			}
		}
		return list;
	}

	/** Runs the step from the element, then from each target found, depth levels deep (-1: to the end). */
	private DependencyImpactDescription[] analyse(EObject object, boolean aggregate, int depth, Step step) {
		List<DependencyImpactDescription> result = new ArrayList<DependencyImpactDescription>();
		Set<EObject> visited = new LinkedHashSet<EObject>();
		List<EObject> level = scope(object, aggregate);
		visited.addAll(level);
		int d = 0;
		// A depth of 0 runs one level, as 1 does; a negative depth runs until no new target
		// appears. With depth 2, the first pass searches the scope, the second pass searches the
		// targets found there, and the loop then stops.
		while (!level.isEmpty() && (depth < 0 || d < Math.max(depth, 1))) {
			List<EObject> next = new ArrayList<EObject>();
			for (EObject o : level) {
				List<DependencyImpactDescription> found = new ArrayList<DependencyImpactDescription>();
				step.find(o, found);
				// Every description is kept, even when its target was already seen; only targets
				// not yet visited are searched at the next level, which ends cycles such as two
				// tables that depend on each other.
				for (DependencyImpactDescription desc : found) {
					result.add(desc);
					EObject target = desc.getTarget();
					if (target != null && visited.add(target)) {
						next.add(target);
					}
				}
			}
			level = next;
			d++;
		}
		return result.toArray(new DependencyImpactDescription[result.size()]);
	}

	/**
	 * The forms without a depth analyse a single level.
	 */
	public DependencyImpactDescription[] getDirectDependencies(EObject object) {
		return analyse(object, false, 1, dependencies);
	}

	public DependencyImpactDescription[] getDirectDependencies(EObject object, int depth) {
		return analyse(object, false, depth, dependencies);
	}

	public DependencyImpactDescription[] getAggregateDependencies(EObject object) {
		return analyse(object, true, 1, dependencies);
	}

	public DependencyImpactDescription[] getAggregateDependencies(EObject object, int depth) {
		return analyse(object, true, depth, dependencies);
	}

	public DependencyImpactDescription[] getDirectImpacted(EObject object) {
		return analyse(object, false, 1, impacts);
	}

	public DependencyImpactDescription[] getDirectImpacted(EObject object, int depth) {
		return analyse(object, false, depth, impacts);
	}

	public DependencyImpactDescription[] getAggregateImpacted(EObject object) {
		return analyse(object, true, 1, impacts);
	}

	public DependencyImpactDescription[] getAggregateImpacted(EObject object, int depth) {
		return analyse(object, true, depth, impacts);
	}
}
