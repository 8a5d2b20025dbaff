// Stand-in for com.ibm.xtools.transform.core.TransformUtility of the transformation framework (another product, not
// served): a step that runs once after a transformation's final rules, on the run's (root) context. The utilities of
// a run are those put into the run by code (addUtility) and those its declaration names as TransformUtility
// elements (by class), in that order; each runs when it accepts the context.
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

import com.ibm.xtools.transform.core.utilities.ITransformUtilityDescriptor;

public abstract class TransformUtility {

	private static final String UTILITIES = "com.ibm.xtools.transform.core.TransformUtility.UTILITIES"; //$NON-NLS-1$

	public TransformUtility(ITransformUtilityDescriptor descriptor) {
	}

	public boolean canAccept(ITransformContext context) {
		return true;
	}

	public abstract void doExecute(ITransformContext context) throws Exception;

	/** Sets a property on the run's root context, so that the utilities see it after the run. */
	protected static void setPropertyInContext(ITransformContext context, String id, Object value) {
		root(context).setPropertyValue(id, value);
	}

	private static ITransformContext root(ITransformContext context) {
		while (context.getParentContext() != null) {
			context = context.getParentContext();
		}
		return context;
	}

	/** Puts a utility into the run of the context (once for its class). */
	public static void addUtility(ITransformContext context, TransformUtility utility) {
		List list = (List) root(context).getPropertyValue(UTILITIES);
		if (list == null) {
			list = new ArrayList();
			setPropertyInContext(context, UTILITIES, list);
		}
		for (Iterator it = list.iterator(); it.hasNext();) {
			if (it.next().getClass() == utility.getClass()) {
				return;
			}
		}
		list.add(utility);
	}

	/** Runs the utilities of the run of the context that accept it. */
	static void executeUtilities(ITransformContext context, ITransformationDescriptor transformation) throws Exception {
		List utilities = new ArrayList();
		List added = (List) root(context).getPropertyValue(UTILITIES);
		if (added != null) {
			utilities.addAll(added);
		}
		if (transformation instanceof TransformationDescriptor
				&& ((TransformationDescriptor) transformation).getConfigurationElement() != null) {
			IConfigurationElement[] declared = ((TransformationDescriptor) transformation).getConfigurationElement()
					.getChildren("TransformUtility"); //$NON-NLS-1$
			for (int i = 0; i < declared.length; i++) {
				utilities.add(create(declared[i]));
			}
		}
		for (Iterator it = utilities.iterator(); it.hasNext();) {
			TransformUtility utility = (TransformUtility) it.next();
			if (utility.canAccept(context)) {
				utility.doExecute(context);
			}
		}
	}

	private static TransformUtility create(final IConfigurationElement element) throws Exception {
		ITransformUtilityDescriptor descriptor = new ITransformUtilityDescriptor() {
		};
		Class type = Platform.getBundle(element.getContributor().getName()).loadClass(element.getAttribute("class")); //$NON-NLS-1$
		return (TransformUtility) type.getConstructor(ITransformUtilityDescriptor.class).newInstance(descriptor);
	}
}
