// Stand-in for com.ibm.xtools.transform.core.Transform of the transformation framework (another product, not
// served): a transform made of ordered elements. Run on a context, each element that accepts it runs: a rule makes
// its target (which becomes the context's target), an extractor lists elements that its transform then runs on in
// child contexts (source: the element, target container: this context's target), a nested transform runs in the
// context it creates from this one.
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Transform extends AbstractTransform {

	private final List elements = new ArrayList();

	public Transform() {
	}

	public Transform(String id) {
		super(id);
	}

	public Transform(ITransformationDescriptor descriptor) {
		super(descriptor);
	}

	public void add(AbstractTransformElement element) {
		elements.add(element);
	}

	public void add(int index, AbstractTransformElement element) {
		elements.add(index, element);
	}

	public boolean remove(AbstractTransformElement element) {
		return elements.remove(element);
	}

	/** Registers a transform that this one runs itself (not one of its elements): it gets this transform as parent. */
	public void registerTransform(AbstractTransform transform) {
		transform.setParent(this);
	}

	/** The elements in their order. */
	public List getElements() {
		return Collections.unmodifiableList(elements);
	}

	/** The elements to run on this context (all of them, unless a subclass chooses). */
	protected Collection getElements(ITransformContext context) {
		return getElements();
	}

	public void execute(ITransformContext context) throws Exception {
		for (Iterator it = new ArrayList(getElements(context)).iterator(); it.hasNext();) {
			AbstractTransformElement element = (AbstractTransformElement) it.next();
			try {
				executeElement(element, context);
			} catch (Exception e) {
				handle(e, context);
			}
		}
	}

	protected void executeElement(AbstractTransformElement element, ITransformContext context) throws Exception {
		if (element instanceof AbstractTransform) {
			AbstractTransform transform = (AbstractTransform) element;
			ITransformContext inner = transform.createContext(context);
			if (transform.canAccept(inner)) {
				transform.execute(inner);
			}
		} else if (!element.canAccept(context)) {
			return;
		} else if (element instanceof AbstractRule) {
			Object target = ((AbstractRule) element).execute(context);
			if (target != null) {
				context.setPropertyValue(ITransformContext.TARGET, target);
			}
		} else if (element instanceof AbstractContentExtractor) {
			AbstractContentExtractor extractor = (AbstractContentExtractor) element;
			Collection contents = extractor.execute(context);
			AbstractTransform transform = extractor.getTransform();
			if (contents == null || transform == null) {
				return;
			}
			for (Iterator it = new ArrayList(contents).iterator(); it.hasNext();) {
				TransformContext child = TransformContext.forSource(context, transform, it.next());
				if (transform.canAccept(child)) {
					transform.execute(child);
				}
			}
		}
	}

	/** A failure of an element: stops the run with a TransformException. */
	protected void handle(Exception e, ITransformContext context) {
		if (e instanceof TransformException) {
			throw (TransformException) e;
		}
		throw new TransformException(e, context);
	}
}
