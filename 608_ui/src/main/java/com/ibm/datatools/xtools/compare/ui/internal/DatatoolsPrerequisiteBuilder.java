/*
 * Gives the prerequisite builder a data-model version of the required-object precondition builder,
 * used for both add and delete conditions. Once the builder is initialized with a BaseTable and
 * the merge is not the default merge, references named referencingForeignKeys or ForeignKey are
 * skipped, so no precondition is built on those foreign keys. Required objects are gathered only
 * from non-containment, changeable, non-transient, set references, and a precondition is created
 * only for targets in the same resource that the object does not directly contain.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilderImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsPrerequisiteBuilder extends PrerequisiteBuilderImpl{

	public DatatoolsPrerequisiteBuilder(Matcher matcher,	DeltaContainer deltaContainer) {
		super(matcher, deltaContainer);
	}

	protected ConditionBuilder createAddConditionBuilder() {
		return new AddConditionBuilder() {
			protected RequiredObjectPreconditionBuilder createRequiredObjectPreconditionBuilder() {
				return new DatatoolsRequiredObjectPreconditionBuilder();
			}
		};
	}

	protected ConditionBuilder createDeleteConditionBuilder() {
		return new DeleteConditionBuilder() {
			protected RequiredObjectPreconditionBuilder createReferencedObjectPreconditionBuilder() {
				return new DatatoolsRequiredObjectPreconditionBuilder();
			}
		};
	}

	private class DatatoolsRequiredObjectPreconditionBuilder extends RequiredObjectPreconditionBuilderImpl {		
		/**
		 * Set to true by initialize when it is given a BaseTable. No code here sets it back to
		 * false.
		 */
		private boolean checkReferenceEnable;

		@Override
		public void initialize(Resource resource, EObject object, List preconditions) {	
			super.initialize(resource, object, preconditions);
			if(object instanceof BaseTable) {
				checkReferenceEnable = true;
			}
		}

		@Override
		protected boolean shouldSkipReference(EReference reference, EObject container) {
			// In a default merge, only the inherited skip rule applies and the foreign-key names
			// are not checked.
			if ( CompareUtil.isDefaultMerge() ){
			   return super.shouldSkipReference(reference, container);
			}
			String name = reference.getName();
			if (checkReferenceEnable) {
				if ("referencingForeignKeys".equals(name)) { //$NON-NLS-1$
					return true;
				}
				else if ("ForeignKey".equals(name)) { //$NON-NLS-1$
					return true;
				}

			}
			return super.shouldSkipReference(reference, container);
		}

		
		/**
		 * References are read with resolve set to false, so proxies are not resolved here. A null
		 * single-valued target adds nothing. Elements of a many-valued reference pass through
		 * shouldSkipTheObject first. A target in another resource, by
		 * ResourceUtil.isCrossResource, or one whose direct container is eObject gets no
		 * precondition.
		 */
		public void createRequiredObjectPreconditions(EObject eObject) {
			for (Iterator i = eObject.eClass().getEAllReferences().iterator(); i.hasNext();) {
				EReference reference = (EReference) i.next();
				if (reference.isContainment() || !reference.isChangeable() ||
						reference.isTransient() || !eObject.eIsSet(reference) ||
						shouldSkipReference(reference, eObject)) {
					continue;
				}
				List requiredObjects = new ArrayList();
				if (reference.isMany()) {
					List list = (List) eObject.eGet(reference, false);
					for (Iterator j = list.iterator(); j.hasNext();) {
						EObject requiredObj = (EObject) j.next();
						if (shouldSkipTheObject(reference, eObject, requiredObj)) {
							continue;
						}
						requiredObjects.add(requiredObj);
					}
				} else {
					EObject containedObject = (EObject) eObject.eGet(reference, false);
					if (containedObject != null) {
						requiredObjects.add(containedObject);
					}
				}
				for (Iterator j = requiredObjects.iterator(); j.hasNext();) {
					EObject requiredObject = (EObject) j.next();
					if (!ResourceUtil.isCrossResource(resource, requiredObject) &&
							requiredObject.eContainer() != eObject) {
						createRequiredObjectPrecondition(requiredObject);
					}
				}
			}
		}

		/**
		 * Returns false, so no element of a many-valued reference is dropped unless a subclass
		 * overrides this method.
		 */
		protected boolean shouldSkipTheObject(EReference reference, EObject container, EObject requiredObj) {
			return false;
		}
	}
}
