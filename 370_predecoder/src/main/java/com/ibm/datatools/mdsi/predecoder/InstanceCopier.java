/*
 * Copies instances of a source EMF model into a decoder model, using a ModelMap to turn each
 * source class, feature and annotation into its decoder counterpart. Objects whose class is
 * unmapped, or that lack a required parent, are not copied, and unmapped features are skipped.
 * Values are converted between enum, datatype and string types as needed. References to objects in
 * other resources are dropped. When dependency tracking is on, copyContainment records dependency
 * relationships, and copyReferences writes them as decoder references, so callers must copy every
 * object before calling copyReferences.
 */
package com.ibm.datatools.mdsi.predecoder;

import com.ibm.db.models.db2.DB2Alias;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class InstanceCopier extends EcoreUtil.Copier {
	
	/**
	 * Set by the constructor; only isTrackDependencies is read, in copyContainment.
	 */
	PreDecoderOptions options= null;

	/**
	 * Filled during copying and read only by copyReferences, after every object has a copy.
	 */
	List unresolvedRelList = new ArrayList<UnresolvedRel>(); 
	/**
	 * A pending reference from sourceObject to targetObject, both source-model objects, resolved
	 * to their copies in copyReferences.
	 */
	class UnresolvedRel {
		EObject sourceObject;
		EReference reference;

		public EReference getReference() {
			return reference;
		}

		public EObject getSourceObject() {
			return sourceObject;
		}

		public EObject getTargetObject() {
			return targetObject;
		}

		public UnresolvedRel(EObject sourceObject, EReference reference, EObject targetObject) {
			this.sourceObject = sourceObject;
			this.reference = reference;
			this.targetObject = targetObject;
		}
		EObject targetObject;		
	}
	
	@Override
	protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
		// Annotations are handled here instead of by the default containment copy, and the method
		// returns after this branch.
		if (eObject instanceof EModelElement && eReference.equals(EcorePackage.eINSTANCE.getEModelElement_EAnnotations())) {
			EModelElement modelElement = ((EModelElement) eObject);
			for (Iterator i=modelElement.getEAnnotations().iterator(); i.hasNext(); ) {
				EAnnotation eAnnotation = (EAnnotation) i.next();
				String source = eAnnotation.getSource();
				// A null map means no detail-to-feature mapping was registered for this annotation
				// source.
				Map detailToFeatureMap = rdaToDecoderModelMap.getDetailToFeatureMap(source);
				// Unmapped annotations are copied as ordinary objects; mapped ones are flattened
				// into attributes of the copy, and the annotation itself is not copied.
				if (detailToFeatureMap == null) {
					((List)copyEObject.eGet(getTarget(eReference))).add(copy(eAnnotation)); 
				} else {
					for (Iterator j=eAnnotation.getDetails().iterator(); j.hasNext(); ) {
						Map.Entry entry = (Map.Entry) j.next();
						String detail = (String) entry.getKey();
						EStructuralFeature detailFeature = (EStructuralFeature)detailToFeatureMap.get(detail);
						if (detailFeature != null) {
							// A string detail value is parsed with the attribute's datatype
							// factory; a detail with no mapped feature is dropped.
							Object value = getValueForType(detailFeature.getEType(), entry.getValue());
							copyEObject.eSet(detailFeature, value);
						}
					}
				}
			}
			return;
		} else if (eObject instanceof SQLObject && eReference.equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies()) && options.isTrackDependencies()) {
			//create a relationships between objects that are targets in dependencies with the original object
			List dependencyList = rdaToDecoderModelMap.getDependencyList();
			// For each registered dependency type, every matching object that this object depends
			// on, directly or indirectly, gets a pending reference back to this object; the
			// default containment copy still runs afterwards.
			for (Iterator i=dependencyList.iterator(); i.hasNext(); ) {
				ModelMap.DependencyTarget dependencyTarget = (ModelMap.DependencyTarget) i.next();
				List targetList = getAllTargetsForDependency((SQLObject) eObject, dependencyTarget);
				for (java.util.Iterator j = targetList.iterator(); j.hasNext();) {
					EObject targetObject = (EObject) j.next();
					unresolvedRelList.add(new UnresolvedRel(targetObject, dependencyTarget.getMappedReference(), eObject));
				}
			}
		}
		// A containment reference with no decoder counterpart is skipped, so its children are
		// never copied through this path.
		if (rdaToDecoderModelMap.get(eReference) == null) {//bypass unwanted nodes in hierarchy
			System.out.println("InstanceCopier.copyContainment ignoring "+eReference);
			return;
		} else {
			super.copyContainment(eReference, eObject, copyEObject);
		}
		// Runs after the dependencies have been copied, so each dependency copy can be found
		// through the copier map.
		if (eObject instanceof SQLObject && eReference.equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies())) {
			EReference rdaRefDependencies = SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies();
			SQLSchemaPackage.eINSTANCE.getDependency_TargetEnd();
			
			//remove Dependency instances that have a targetEnd element of type DB2Alias
			EReference decoderDependencies = (EReference) rdaToDecoderModelMap.get(rdaRefDependencies);
			EList rdaDependencies = (EList) eObject.eGet(rdaRefDependencies);
			EList decoderDependencies2 = (EList) copyEObject.eGet(decoderDependencies);
			// Each source dependency is matched to its own copy through the copier map, so
			// dependencies that copy skipped do not affect which entry gets removed.
			for (java.util.Iterator i = rdaDependencies.iterator(); i.hasNext();) {
				Dependency rdaDependency = (Dependency) i.next();
				EObject targetEnd = (EObject) rdaDependency.getTargetEnd();
				if (targetEnd != null && targetEnd instanceof DB2Alias) {
					// A dependency whose copy was not made gives null here and is left alone.
					Object copiedDependency = get(rdaDependency);
					if (copiedDependency != null) {
						decoderDependencies2.remove(copiedDependency); //Removing dependencies that connect to aliases
					}
				}
			}
		}
	}

	/**
	 * Starts a depth-first walk with an empty visited list.
	 */
	private List getAllTargetsForDependency(SQLObject sqlObject, ModelMap.DependencyTarget dependencyTarget) {
		List alreadyProcessed = new ArrayList();
		return getAllTargetsForDependency(sqlObject, dependencyTarget, alreadyProcessed);
	}

	/**
	 * Follows dependency target ends transitively and gathers those whose class equals the
	 * dependency's target class. For example, if A depends on B and B depends on C, and C's class
	 * matches, the result for A contains C. The visited list stops cycles, but a target reached
	 * from two visited objects is added twice.
	 */
	private List getAllTargetsForDependency(SQLObject sqlObject, ModelMap.DependencyTarget dependencyTarget, List alreadyProcessed) {
		List pStore = new ArrayList();
		
		if (!alreadyProcessed.contains(sqlObject)) {
			alreadyProcessed.add(sqlObject);
			for (java.util.Iterator i = sqlObject.getDependencies().iterator(); i.hasNext();) {
				Dependency dependency = (Dependency) i.next();
				EObject target = dependency.getTargetEnd();
				if (target != null) {
					// The match is on the exact class, so instances of subclasses are not
					// collected.
					if (target.eClass().equals(dependencyTarget.getDepencendyTargetClass())) {
						pStore.add(target);
					}
					// The walk continues through every SQLObject target, even one that does not
					// match, so indirect targets are found.
					if (target instanceof SQLObject) {
						pStore.addAll(getAllTargetsForDependency((SQLObject) target, dependencyTarget, alreadyProcessed));
					}
				}
			}
			return pStore;
		}
		return pStore;
	}

	/**
	 * Non-string values and non-datatype features are returned unchanged.
	 */
	private Object getValueForType(EClassifier classifier, Object value) {
		if (classifier instanceof EDataType && value instanceof String) {
			EFactory factory = classifier.getEPackage().getEFactoryInstance();
			return factory.createFromString((EDataType)classifier, (String)value);
		}
		return value;
	}

	/**
	 * Mappings from source classes, features and annotation sources to their decoder counterparts;
	 * it also holds the dependency and required-reference lists.
	 */
	private final ModelMap rdaToDecoderModelMap;
	

	public InstanceCopier(ModelMap map, PreDecoderOptions options) {
		this.rdaToDecoderModelMap = map;
		this.options = options;
	}
	
	private static final long serialVersionUID = 770340232529133125L;

	@Override
	public EObject copy(EObject eObject) {
		EClass eClass = eObject.eClass();
		// Returning null here leaves no entry in the copier map, so later lookups of this object
		// also give null.
		EClass copyClass = (EClass) rdaToDecoderModelMap.get(eClass);
		if (copyClass == null) {
			System.out.println("InstanceCopier.copy ignoring object "+eObject);
			return null;
		}
		if (isOrphan(eObject)) {
			return null;
		}
		EObject copyEObject = super.copy(eObject);
		return copyEObject;
	}


	/**
	 * Only the first required-reference rule whose child class is this class or a supertype of it
	 * is checked. The candidate parent references are tried in order until one is set. If none is
	 * set, the object is an orphan; otherwise the parent is checked the same way. For example, if
	 * a column needs a table and the table needs a schema, a column whose table has no schema is
	 * an orphan.
	 */
	protected boolean isOrphan(EObject eObject) {
		EClass eClass = eObject.eClass();
		for (Iterator i = rdaToDecoderModelMap.getRequiredReferenceList().iterator(); i.hasNext();) {
			ModelMap.RequiredReference requiredReference = (ModelMap.RequiredReference) i.next(); 
			if (requiredReference.getChildClass().isSuperTypeOf(eClass)) {
				Object parent = null;
				for (Iterator j=requiredReference.getRequiredParentReferenceList().iterator(); j.hasNext() && parent == null; ) {
					EReference parentRef = (EReference) j.next();
					parent = eObject.eGet(parentRef);
				}
				if (parent == null) {
					System.out.println("InstanceCopier.copy ignoring object without required reference: "+eObject);
					return true;
				} else {
					// The parent reference is assumed to hold a single EObject, not a list.
					return isOrphan((EObject) parent);
				}
			}
		}
		return false;
	}

	
	/**
	 * Falls back to the inherited mapping when the ModelMap has no entry for the class.
	 */
	@Override
	protected EClass getTarget(EClass eClass) {
		EClass copyClass = (EClass) rdaToDecoderModelMap.get(eClass);
		if (copyClass != null) {
			return copyClass;
		} else {
			return super.getTarget(eClass);
		}
	}

	@Override
	protected EStructuralFeature getTarget(EStructuralFeature eStructuralFeature) {
		EStructuralFeature copyEStructuralFeature = (EStructuralFeature) rdaToDecoderModelMap.get(eStructuralFeature);
		if (copyEStructuralFeature != null) {
			return copyEStructuralFeature;
		} else {
			return super.getTarget(eStructuralFeature);
		}
	}

	/**
	 * Converts one source attribute value to the type of the mapped decoder attribute; if the
	 * attribute is unmapped, the value is returned unchanged.
	 */
	protected Object convertValue(EAttribute eAttribute, Object value) {
		EAttribute copyEAttribute = (EAttribute) rdaToDecoderModelMap.get(eAttribute);
		if (copyEAttribute == null) {
			return value;
		}
		EClassifier sourceType = eAttribute.getEType();
		EClassifier targetType = copyEAttribute.getEType();

		Object copyValue;
		
		// Enum values are carried over by literal name and parsed by the factory of the target
		// enum's package, so the two enums must share literal names.
		if (sourceType instanceof EEnum) {
			EEnum eEnum = (EEnum) targetType;
			String literalName = null;
			if (value instanceof AbstractEnumerator) {
				literalName = ((AbstractEnumerator) value).getName();
			} else {//EEnumLiteral
				literalName = ((EEnumLiteral) value).getName();
			}
			
			EPackage ePackage = (EPackage) eEnum.eContainer();
			EFactory factory = ePackage.getEFactoryInstance();
			copyValue = factory.createFromString(eEnum, literalName);
		} else if (sourceType != targetType) {//Convert datatype to String when required
			// For example, an integer value 5 becomes the string "5" when the target is EString,
			// and the reverse branch parses a string with the target datatype's factory.
			if (targetType == EcorePackage.eINSTANCE.getEString() && sourceType instanceof EDataType) {
				EFactory factory = sourceType.getEPackage().getEFactoryInstance();
				copyValue = factory.convertToString((EDataType) sourceType, value); 
			} else if (sourceType == EcorePackage.eINSTANCE.getEString() && targetType instanceof EDataType) {
				//The reverse...
				EFactory factory = targetType.getEPackage().getEFactoryInstance();
				copyValue = factory.createFromString((EDataType)targetType, (String)value);
			} else {
				copyValue = value;
			}
		} else {
			copyValue = value;
		}
		return copyValue;
	}

	/**
	 * Unlike the inherited copy, this converts values to the decoder attribute's type.
	 */
	protected void copyAttribute(EAttribute eAttribute, EObject eObject, EObject copyEObject) {
		if (rdaToDecoderModelMap.get(eAttribute) == null) {
			System.out.println("InstanceCopier.copyAttribute ignoring: "+eAttribute);
			return;
		}
		if	(eObject.eIsSet(eAttribute)) {
			// For a feature map, contained objects are copied so they enter the copier map, but no
			// feature map entry is written to the copy.
			if (FeatureMapUtil.isFeatureMap(eAttribute)) {
				FeatureMap featureMap = (FeatureMap)eObject.eGet(eAttribute);
				for (Iterator i=featureMap.iterator(); i.hasNext(); ) {
					FeatureMap.Entry entry = (FeatureMap.Entry) i.next();
					EStructuralFeature structuralFeature = entry.getEStructuralFeature();
					if (structuralFeature instanceof EReference && ((EReference)structuralFeature).isContainment()) {
						Object value = entry.getValue();
						if (value != null) {
							copy((EObject)value);
						}
					}
				}
			} else {
				EStructuralFeature targetEAttribute = getTarget(eAttribute);
				if (targetEAttribute != null) {
					Object value = getTargetValue(eAttribute, eObject);
					// Many-valued results are appended to the copy's list, so the list is expected
					// to start empty.
					if (eAttribute.isMany()) {
						((List)copyEObject.eGet(targetEAttribute)).addAll((List)value);
					} else {
						copyEObject.eSet(targetEAttribute, value);
					}
				}
			}
		}
	}

	/**
	 * Gives one converted value, or a new list of converted values when the attribute is
	 * many-valued.
	 */
	protected Object getTargetValue(EAttribute eAttribute, EObject eObject) {
		Object targetValue;
		if (eAttribute.isMany()) {
			List sourceValues = (List)eObject.eGet(eAttribute);
			List values = new ArrayList();
			for (Iterator i=sourceValues.iterator(); i.hasNext(); ) {
				values.add(convertValue(eAttribute, i.next()));
			}
			targetValue = values;
		} else {
			Object sourceValue = eObject.eGet(eAttribute);
			targetValue = convertValue(eAttribute, sourceValue);
		}
		return targetValue;
	}

	/**
	 * True only for an EObject held in a different resource from the object being copied;
	 * non-EObject values are never cross-file.
	 */
	private boolean isCrossFileReference(Resource resource, Object value) {
		if (value instanceof EObject) {
			Resource referencedResource = ((EObject) value).eResource();
			if (referencedResource != resource) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Copies a non-containment reference, preferring the copy of each target. An uncopied target
	 * keeps the original object only when the reference has no opposite and the target is in the
	 * same resource. Cross-file targets are always dropped.
	 */
	protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
		if (rdaToDecoderModelMap.get(eReference) == null) {
			System.out.println("InstanceCopier.copyReference ignoring "+eReference);
		} else {
		Resource resource = (Resource) eObject.eResource();
		boolean isEOpposite = eReference.getEOpposite() != null;
		if (eReference.isMany()) {
			InternalEList values = (InternalEList) copyEObject.eGet(getTarget(eReference));
			// index counts the entries already placed, so copied targets keep their source order.
			int index = 0;
			for (Iterator i= ((List)eObject.eGet(eReference)).iterator(); i.hasNext(); ) {
				Object value = i.next();
					Object copiedValue = get(value);
					
					if (copiedValue == null) {
						if (!isEOpposite && !isCrossFileReference(resource, value)) {
							values.addUnique(index++, value);
						}
					} else if (!isCrossFileReference(resource, value)) {
						if (isEOpposite) {
							// A bidirectional reference may already hold this copy, added through
							// its opposite, so the copy is moved into place instead of added
							// twice.
							int position = values.indexOf(copiedValue); //exclusion because already done by opposite
							if (position == -1) {
								values.addUnique(index, copiedValue);
							} else if (index != position) {
								values.move(index, copiedValue);//replace
							}
						} else {
							values.addUnique(index, copiedValue);
						}
						index++;
					}
			}
		} else {
			Object value = eObject.eGet(eReference);
			if (value == null) {
				// An explicitly set null is kept as null on the copy.
				if (eObject.eIsSet(eReference)) {
					copyEObject.eSet(getTarget(eReference), null);
				}
			} else {
				Object copiedValue = get(value);
				if (copiedValue == null) {
					if (!isEOpposite && !isCrossFileReference(resource, value)) {
						copyEObject.eSet(getTarget(eReference), value);
					}
				} else if (!isCrossFileReference(resource, value)) {
					copyEObject.eSet(getTarget(eReference), copiedValue);
				}
			}
		}
		}
	}

	/**
	 * Objects that copy rejects are left out, so the result can be smaller than the input.
	 */
	public Collection copyAll(Collection eObjects) {
		Collection result = new ArrayList(eObjects.size());
		for (Iterator i=eObjects.iterator(); i.hasNext(); ) {
			EObject copyElement = copy((EObject) i.next());
			if (copyElement != null) {
				result.add(copyElement);
			}
		}
		return result;
	}

	public void copyReferences() {
		// Ordinary references are resolved first; then each recorded dependency sets or appends
		// the target's copy on the source's copy, and a relationship whose source was not copied
		// is skipped.
		super.copyReferences();
		for (Iterator i=unresolvedRelList.iterator(); i.hasNext();) {
			UnresolvedRel relationship = (UnresolvedRel) i.next();
			EObject sourceCopy = (EObject)get(relationship.getSourceObject());
			EObject targetCopy = (EObject)get(relationship.getTargetObject());
			if (sourceCopy != null) {
				EReference ref = relationship.getReference();
				if (ref.isMany()) {
					EList l = (EList)sourceCopy.eGet(ref);
					l.add(targetCopy);
				} else {
					sourceCopy.eSet(relationship.getReference(), targetCopy);
				}
			}
		}
	}

}
