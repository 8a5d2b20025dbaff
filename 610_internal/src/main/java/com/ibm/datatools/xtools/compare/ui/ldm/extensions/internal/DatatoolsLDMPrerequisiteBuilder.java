/*
 * Changes which objects must exist before a logical-model element is added or deleted during
 * compare and merge. The add and delete condition builders both plug in the inner builder. That
 * builder flags itself when initialized with an Entity or Relationship. Unless default merge is
 * on, a flagged builder ignores relationshipEnds on a primary key, specializations on an entity,
 * and an entity's relationship ends that are the parent end of their relationship. All other
 * references fall through to the superclass rules.
 */
package com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal;

import com.ibm.datatools.xtools.compare.ui.internal.DatatoolsPrerequisiteBuilder;
import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilderImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsLDMPrerequisiteBuilder extends DatatoolsPrerequisiteBuilder {

	private class DatatoolsLDMRequiredObjectPreconditionBuilder extends
			PrerequisiteBuilderImpl.RequiredObjectPreconditionBuilderImpl {
		/**
		 * Set by initialize for Entity and Relationship objects; the LDM skip rules apply only
		 * while it is true.
		 */
		private boolean checkReferenceEnable;
		private DatatoolsLDMRequiredObjectPreconditionBuilder() {
			super(DatatoolsLDMPrerequisiteBuilder.this);
		}
		@Override
		public void initialize(Resource _resource, org.eclipse.emf.ecore.EObject object, List _preconditions) {
			super.initialize(_resource, object, _preconditions);
			if( object instanceof Entity || object instanceof Relationship ){
				checkReferenceEnable = true;
			}
		}
		/**
		 * The default-merge check comes first, so in default merge the LDM rules never run, even
		 * for a flagged builder.
		 */
		protected boolean shouldSkipReference(EReference reference, EObject container) {
			if( CompareUtil.isDefaultMerge() ){
				return super.shouldSkipReference(reference, container);
			}
			String name = reference.getName();
			if( checkReferenceEnable ){
				if( "relationshipEnds".equals(name) && container instanceof PrimaryKey ){
					return true;
				}
				if( "specializations".equals(name) && container instanceof Entity ){
					return true;
				}
			}
			return super.shouldSkipReference(reference, container);
		}
		
		public void createRequiredObjectPreconditions(EObject eObject) {
			for (Iterator i = eObject.eClass().getEAllReferences().iterator(); i
					.hasNext();) {
				EReference reference = (EReference) i.next();
				// Containment, unchangeable, transient and unset references add no prerequisites,
				// and neither do references the skip rules reject.
				if (reference.isContainment() || !reference.isChangeable()
						|| reference.isTransient() || !eObject.eIsSet(reference)
						|| shouldSkipReference(reference, eObject)){
					continue;
				}
				List requiredObjects = new ArrayList();
				if (reference.isMany()) {
					// Passing false to eGet leaves proxies unresolved, so collecting targets does
					// not load other resources.
					List<EObject> list = (List) eObject.eGet(reference, false);
					for ( EObject requiredObj : list ) {
						// Each target of a many-valued reference is checked on its own, so only
						// parent relationship ends are dropped and the entity's other ends stay
						// required.
						if( shouldSkipTheObject(reference, eObject, requiredObj))
							continue;
						requiredObjects.add(requiredObj);
					}
				} else {
					EObject containedObject = (EObject) eObject.eGet(reference,
							false);
					if (containedObject != null)
						requiredObjects.add(containedObject);
				}
				for (Iterator j = requiredObjects.iterator(); j.hasNext();) {
					EObject requiredObject = (EObject) j.next();
					// ignore outside-resource references
					if (ResourceUtil.isCrossResource(resource, requiredObject))
						continue;

					// don't create a required object precondition if it would
					// just be a self-reference
					if (requiredObject.eContainer() == eObject)
						continue;

					// Each target that survives the filters gets its own precondition through the
					// inherited createRequiredObjectPrecondition.
					createRequiredObjectPrecondition(requiredObject);
				}
			}
		}
		// skips an entity's relationship end when it is the parent end of its relationship
		protected boolean shouldSkipTheObject(EReference reference, EObject container, EObject requiredObj) {
			if( CompareUtil.isDefaultMerge() ){
				return false;
			}
			String name = reference.getName();
			if( checkReferenceEnable && "relationshipEnds".equals(name) && container instanceof Entity ){
				// The end's container is cast to Relationship; for example, an entity referencing
				// end A (parent end of R1) and end B (not the parent end of its relationship)
				// keeps only B as required.
				if(((Relationship)requiredObj.eContainer()).getParentEnd()==requiredObj)
					return true;
				else
					return false;
			}
			return  false;
		}
	}
	
	public DatatoolsLDMPrerequisiteBuilder(Matcher _matcher,
			DeltaContainer deltaContainer) {
		super(_matcher, deltaContainer);
	}
	
	/**
	 * Add conditions get the LDM required-object builder through the
	 * createRequiredObjectPreconditionBuilder hook.
	 */
	protected PrerequisiteBuilderImpl.ConditionBuilder createAddConditionBuilder() {
		return new PrerequisiteBuilderImpl.AddConditionBuilder( DatatoolsLDMPrerequisiteBuilder.this ) {
			protected PrerequisiteBuilderImpl.RequiredObjectPreconditionBuilder createRequiredObjectPreconditionBuilder() {
				return new DatatoolsLDMRequiredObjectPreconditionBuilder();
			}
		};
	}

	/**
	 * Delete conditions get the same builder through the createReferencedObjectPreconditionBuilder
	 * hook, so objects referenced by a deleted element follow the same skip rules.
	 */
	protected PrerequisiteBuilderImpl.ConditionBuilder createDeleteConditionBuilder() {
		return new PrerequisiteBuilderImpl.DeleteConditionBuilder( DatatoolsLDMPrerequisiteBuilder.this ) {
			protected PrerequisiteBuilderImpl.RequiredObjectPreconditionBuilder createReferencedObjectPreconditionBuilder() {
				return new DatatoolsLDMRequiredObjectPreconditionBuilder();
			}
		};
	}

}
