// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilderImpl of the
// compare-merge framework (another product, not served): an added element (or one it contains) that refers to
// another added element needs that addition first; a deleted element (or one it contains) that refers to another
// deleted element needs that deletion first. Condition builders per kind make the preconditions through
// precondition builders that walk an element's references (subclasses skip some).
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.ResourceUtil;

public class PrerequisiteBuilderImpl implements PrerequisiteBuilder {

	protected Matcher matcher;
	protected DeltaContainer deltaContainer;

	public PrerequisiteBuilderImpl(Matcher matcher, DeltaContainer deltaContainer) {
		this.matcher = matcher;
		this.deltaContainer = deltaContainer;
	}

	public void buildPrerequisites() {
		build(createAddConditionBuilder(), DeltaType.ADD_DELTA_LITERAL);
		build(createDeleteConditionBuilder(), DeltaType.DELETE_DELTA_LITERAL);
	}

	private void build(ConditionBuilder conditionBuilder, DeltaType type) {
		if (conditionBuilder.builder == null) {
			conditionBuilder.builder = this;
		}
		for (Iterator it = deltaContainer.getDeltas(type).iterator(); it.hasNext();) {
			ListDelta delta = (ListDelta) it.next();
			if (LocationUtil.isResource(delta.getLocation()) || LocationUtil.isContainmentReference(delta.getLocation())) {
				conditionBuilder.buildConditions(delta);
			}
		}
	}

	protected ConditionBuilder createAddConditionBuilder() {
		return new AddConditionBuilder(this);
	}

	protected ConditionBuilder createDeleteConditionBuilder() {
		return new DeleteConditionBuilder(this);
	}

	/** Makes the preconditions of one kind of delta. */
	public abstract static class ConditionBuilder {

		PrerequisiteBuilderImpl builder;

		protected ConditionBuilder() {
		}

		protected ConditionBuilder(PrerequisiteBuilderImpl builder) {
			this.builder = builder;
		}

		protected abstract RequiredObjectPreconditionBuilder createPreconditionBuilder();

		protected abstract Resource getResource(Delta delta);

		protected void buildConditions(ListDelta delta) {
			RequiredObjectPreconditionBuilder preconditionBuilder = createPreconditionBuilder();
			if (preconditionBuilder instanceof RequiredObjectPreconditionBuilderImpl) {
				RequiredObjectPreconditionBuilderImpl impl = (RequiredObjectPreconditionBuilderImpl) preconditionBuilder;
				if (impl.builder == null) {
					impl.builder = builder;
				}
				impl.delta = delta;
			}
			EObject object = (EObject) delta.getObject();
			List preconditions = new ArrayList();
			preconditionBuilder.initialize(getResource(delta), object, preconditions);
			preconditionBuilder.createRequiredObjectPreconditions(object);
			for (Iterator it = object.eAllContents(); it.hasNext();) {
				preconditionBuilder.createRequiredObjectPreconditions((EObject) it.next());
			}
			for (Iterator it = preconditions.iterator(); it.hasNext();) {
				Object precondition = it.next();
				if (precondition != delta && !delta.getPrerequisites().contains(precondition)) {
					delta.getPrerequisites().add(precondition);
				}
			}
		}
	}

	/** An addition needs the additions of the elements it refers to. */
	public static class AddConditionBuilder extends ConditionBuilder {

		public AddConditionBuilder() {
		}

		public AddConditionBuilder(PrerequisiteBuilderImpl builder) {
			super(builder);
		}

		protected RequiredObjectPreconditionBuilder createRequiredObjectPreconditionBuilder() {
			return new RequiredObjectPreconditionBuilderImpl(builder);
		}

		protected RequiredObjectPreconditionBuilder createPreconditionBuilder() {
			return createRequiredObjectPreconditionBuilder();
		}

		protected Resource getResource(Delta delta) {
			return delta.getContributor();
		}
	}

	/** A deletion needs the deletions of the elements it refers to. */
	public static class DeleteConditionBuilder extends ConditionBuilder {

		public DeleteConditionBuilder() {
		}

		public DeleteConditionBuilder(PrerequisiteBuilderImpl builder) {
			super(builder);
		}

		protected RequiredObjectPreconditionBuilder createReferencedObjectPreconditionBuilder() {
			return new RequiredObjectPreconditionBuilderImpl(builder);
		}

		protected RequiredObjectPreconditionBuilder createPreconditionBuilder() {
			return createReferencedObjectPreconditionBuilder();
		}

		protected Resource getResource(Delta delta) {
			return delta.getBase();
		}
	}

	/** Walks an element's references and adds the deltas of the same kind of the elements they reach. */
	public interface RequiredObjectPreconditionBuilder {

		void initialize(Resource resource, EObject object, List preconditions);

		void createRequiredObjectPreconditions(EObject eObject);
	}

	public static class RequiredObjectPreconditionBuilderImpl implements RequiredObjectPreconditionBuilder {

		PrerequisiteBuilderImpl builder;
		ListDelta delta;
		protected Resource resource;
		protected EObject object;
		protected List preconditions;

		public RequiredObjectPreconditionBuilderImpl() {
		}

		public RequiredObjectPreconditionBuilderImpl(PrerequisiteBuilderImpl builder) {
			this.builder = builder;
		}

		public void initialize(Resource resource, EObject object, List preconditions) {
			this.resource = resource;
			this.object = object;
			this.preconditions = preconditions;
		}

		protected boolean shouldSkipReference(EReference reference, EObject container) {
			return reference.isDerived();
		}

		public void createRequiredObjectPreconditions(EObject eObject) {
			for (Iterator i = eObject.eClass().getEAllReferences().iterator(); i.hasNext();) {
				EReference reference = (EReference) i.next();
				if (reference.isContainment() || reference.isContainer() || !reference.isChangeable()
						|| reference.isTransient() || !eObject.eIsSet(reference) || shouldSkipReference(reference, eObject)) {
					continue;
				}
				Object value = eObject.eGet(reference, false);
				List values = reference.isMany() ? (List) value : java.util.Collections.singletonList(value);
				for (Iterator j = values.iterator(); j.hasNext();) {
					EObject required = (EObject) j.next();
					if (required != null && !ResourceUtil.isCrossResource(resource, required)) {
						createRequiredObjectPrecondition(required);
					}
				}
			}
		}

		/** The delta of the same kind that adds or deletes the element (or the element holding it), if any. */
		protected void createRequiredObjectPrecondition(EObject requiredObject) {
			for (EObject element = requiredObject; element != null; element = element.eContainer()) {
				if (element == object) {
					return;
				}
				Delta required = builder.deltaContainer.getDeltaByObjectId(builder.matcher.getMatchingId(resource, element));
				if (required != null && required != delta && required.getType() == delta.getType()) {
					if (!preconditions.contains(required)) {
						preconditions.add(required);
					}
					return;
				}
			}
		}
	}
}
