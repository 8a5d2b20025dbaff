// Stand-in for com.ibm.xtools.transform.core.RootTransform of the transformation framework (another product, not
// served): the transform a provider makes for a run. Its main transform runs on each selected source (the run's
// source is the list of selected elements), then its final rules once, in the order added, then the run's utilities
// (TransformUtility).
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RootTransform extends Transform {

	private final List fin = new ArrayList();
	private AbstractTransform main;

	public RootTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
	}

	/** Sets the main transform; with isSingleSource false it runs on each element of a list source. */
	protected void initialize(AbstractTransform transform, boolean isSingleSource) {
		this.main = transform;
	}

	public void addToFinal(AbstractRule rule) {
		fin.add(rule);
	}

	public void execute(ITransformContext context) throws Exception {
		try {
			if (main != null) {
				Object source = context.getSource();
				Collection sources = source instanceof Collection ? (Collection) source : java.util.Collections.singletonList(source);
				for (Iterator it = new ArrayList(sources).iterator(); it.hasNext();) {
					TransformContext child = TransformContext.forSource(context, main, it.next());
					child.setPropertyValue(ITransformContext.TARGET_CONTAINER, context.getTargetContainer());
					ITransformContext inner = main.createContext(child);
					if (main.canAccept(inner)) {
						main.execute(inner);
					}
				}
			}
			for (Iterator it = fin.iterator(); it.hasNext();) {
				executeElement((AbstractTransformElement) it.next(), context);
			}
			TransformUtility.executeUtilities(context, getTransformationDescriptor());
		} catch (Exception e) {
			handle(e, context);
		}
	}
}
