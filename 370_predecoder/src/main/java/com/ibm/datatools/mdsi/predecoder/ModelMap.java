/*
 * Maps source metamodel elements to decoder metamodel elements, using the copier map built while
 * copying a source EPackage. Elements that were not copied directly can be generalized to their
 * nearest mapped package, supertype or same-named feature, and get checks these generalized
 * entries before direct ones. It also collects annotation-detail mappings, dependency descriptions
 * and required-parent rules, and adds the decoder attributes and references they need to target
 * classes. InstanceCopier reads all of these while copying instances.
 */
package com.ibm.datatools.mdsi.predecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * ModelMap is an extension of org.eclipse.emf.ecore.util.EcoreUtil.Copier. It contains maps to allow conversion from RDA types to custom decoder types
 *
 */
public class ModelMap extends EcoreUtil.Copier {

	private static final long serialVersionUID = -3709956754749996617L;
	
	/**
	 * Maps each annotation source string to its EAnnotationMap; created on first use.
	 */
	private Map eAnnotationMap;
	
	/**
	 * DependencyTarget entries in the order they were registered; created on first use.
	 */
	private List dependencyList;
	
	/**
	 * Maps an unmapped source element to the mapped element that stands in for it; get consults it
	 * before the copier map.
	 */
	private Map generalizedModelElementMap;

	/**
	 * The copied package gets a PreDecoderEFactory, so decoder objects and values are created
	 * through that factory.
	 */
	public EPackage copyEPackage(EPackage ePackage) {
		EPackage decoderEModel = (EPackage) copy(ePackage);
		decoderEModel.setEFactoryInstance(new PreDecoderEFactory());
		return decoderEModel;
	}
	
	/**
	 * Removing the generalized entry first lets the explicit mapping take effect, because get
	 * prefers generalized entries.
	 */
	public void mapSpecialElement(EModelElement srcElement, EModelElement targetElement) {
		if (getGeneralizedModelElementMap().containsKey(srcElement)) {
			getGeneralizedModelElementMap().remove(srcElement);
		}
		put(srcElement, targetElement);
	}
	
	/**
	 * Maps annotation detail keys to attributes that addDetail creates on the target class.
	 */
	public static class EAnnotationMap extends HashMap {

		private static final long serialVersionUID = 3064314769117935853L;

		EClass targetEClass;
		
		protected EAnnotationMap(EClass targetEClass) {
			this.targetEClass = targetEClass;
		}
		
		/**
		 * Each call adds a new attribute with the given name and datatype to the target class;
		 * repeating a detail key replaces the map entry, but the earlier attribute stays on the
		 * class.
		 */
		public void addDetail(String detail, String feature, EDataType dataType) {
			EAttribute eAttribute = EcoreFactory.eINSTANCE.createEAttribute();
			eAttribute.setName(feature);
			eAttribute.setEType(dataType);
			targetEClass.getEStructuralFeatures().add(eAttribute);
			put(detail, eAttribute);
		}
		
	} 

	public void generalizeEPackage(EPackage targetEPackage) {
		for (Iterator j = EcoreUtil.getAllContents(targetEPackage.getEClassifiers()); j.hasNext(); ) {
			EObject eObject = (EObject) j.next();
			if (!containsKey(eObject)) {
				Object generalValue = null;
				if (eObject instanceof EPackage) {
					EPackage ePackage = (EPackage) eObject;
					// A package goes to its nearest mapped super package.
					while (ePackage != null && !containsKey(ePackage)) {
						ePackage = ePackage.getESuperPackage();
					}
					if (ePackage != null) {
						generalValue = ePackage;
					}
				} else if (eObject instanceof EClass) {
					EClass eClass = (EClass) eObject;
					for (;;) {
						// Walks first supertypes until it reaches a mapped, non-abstract class.
						// For example, with C extends B extends A and B mapped and concrete, C
						// maps to B. If the chain ends without such a class, the topmost class
						// reached is recorded instead.
						if (eClass == null || (containsKey(eClass) && !eClass.isAbstract())) {
							break;
						}
						if (eClass.getESuperTypes().size() > 0) {
							eClass = (EClass) eClass.getESuperTypes().get(0);
						} else {
							break;
						}
					}
					if (eClass != null) {
						generalValue = eClass;
					}
				} else if (eObject instanceof EStructuralFeature) {
					EStructuralFeature eFeature = (EStructuralFeature) eObject ;
					EClass eClass = (EClass) eFeature.eContainer();
					// A feature's owning class is walked up to the first mapped class, abstract or
					// not.
					while (!( eClass == null || (containsKey(eClass))) ) {
						if (eClass.getESuperTypes().size() > 0) {
							eClass = (EClass) eClass.getESuperTypes().get(0);
						} else {
							break;
						}
					}
					if (eClass != null) {
						// Looks up the feature by name on that class, inherited features included;
						// a null result records nothing.
						EStructuralFeature generalFeature = eClass.getEStructuralFeature(eFeature.getName());
						generalValue = generalFeature;
					}
				}
				if (generalValue != null) {
					getGeneralizedModelElementMap().put(eObject, generalValue);
				}
			}
		}
	}
	
	protected Map getSourceToDetailMap() {
		if (eAnnotationMap == null) {
			eAnnotationMap = new HashMap();
		}
		return eAnnotationMap;
	}
	
	/**
	 * The first map registered for a source wins, and a later call returns that registered map.
	 */
	protected EAnnotationMap createAnnotationMap(String source, EAnnotationMap detailToFeatureMap) {
		Map sourceToDetailMap = getSourceToDetailMap();
		if (!sourceToDetailMap.containsKey(source)) {
			sourceToDetailMap.put(source, detailToFeatureMap);
		}
		return (EAnnotationMap) sourceToDetailMap.get(source);
	}
	
	public EAnnotationMap createAnnotationMap(String source, EClass targetEClass) {
		return createAnnotationMap(source, new EAnnotationMap(targetEClass));
	}

	/**
	 * Returns null when no annotation map was registered for the source.
	 */
	public Map getDetailToFeatureMap(String source) {
		Map sourceToDetailsMap = getSourceToDetailMap();
		Map detailToFeatureMap = (Map) sourceToDetailsMap.get(source);
		return detailToFeatureMap;
	}
	
	/**
	 * Describes one dependency kind: dependency targets of this class receive the mapped
	 * reference, pointing back to the object that depends on them.
	 */
	public static class DependencyTarget {

		private static final long serialVersionUID = 3064314769117935853L;

		String dependencyType;
		
		public String getDependencyType() {
			return dependencyType;
		}

		public EClass getDepencendyTargetClass() {
			return depencendyTargetClass;
		}

		public EReference getMappedReference() {
			return mappedReference;
		}
		
		EClass depencendyTargetClass;

		EReference mappedReference;
		
		
		public DependencyTarget(String dependencyType, EClass depencendyTargetClass, EReference mappedReference) {
			super();
			this.dependencyType = dependencyType;
			this.depencendyTargetClass = depencendyTargetClass;
			this.mappedReference = mappedReference;
		}
	}

	protected List getDependencyList() {
		if (dependencyList == null) {
			dependencyList = new ArrayList();
		}
		return dependencyList;
	}

	/**
	 * Adds a new unbounded, optional reference named mappedFeature to targetEClass, then registers
	 * it with decoderEclass as the class that dependency targets must have.
	 */
	public void createDependency(EClass decoderEclass, String dependencyType,
			EClass targetEClass, String mappedFeature, EClassifier mappedEClassifier) {
		List multiplicityList = getDependencyList();
		
		EReference eReference = EcoreFactory.eINSTANCE.createEReference();
		eReference.setName(mappedFeature);
		eReference.setEType(mappedEClassifier);
		eReference.setUpperBound(-1);
		eReference.setLowerBound(0);
		targetEClass.getEStructuralFeatures().add(eReference);
		
		DependencyTarget dependencyTarget = new DependencyTarget(dependencyType, decoderEclass, eReference);
		multiplicityList.add(dependencyTarget);
	}

	protected Map getGeneralizedModelElementMap() {
		if (generalizedModelElementMap == null) {
			generalizedModelElementMap = new HashMap();
		}
		return generalizedModelElementMap;
	}

	@Override
	public EObject get(Object key) {
		Object generalKey = getGeneralizedModelElementMap().get(key);
		if (generalKey != null) {
			if (generalKey.equals(EcorePackage.eINSTANCE.getEObject())) {
				return null; //exclude
			}
			return (EObject) super.get(generalKey);
		}
		return (EObject)super.get(key);
	}
	
	protected EClass getTarget(EClass eClass) {
		return super.getTarget(eClass);
		
	}
	
	static public class RequiredReference {
		
		EClass childClass;
		public EClass getChildClass() {
			return childClass;
		}

		public List getRequiredParentReferenceList() {
			if (requiredParentReferenceList == null) {
				requiredParentReferenceList = new ArrayList();
			}
			return requiredParentReferenceList;
		}

		List requiredParentReferenceList;
		
		/**
		 * The list always starts with one reference; callers may add more alternatives through
		 * getRequiredParentReferenceList.
		 */
		public RequiredReference(EClass childClass, EReference firstRequiredReference) {
			this.childClass = childClass; 
			getRequiredParentReferenceList().add(firstRequiredReference);
		}
	}

	/**
	 * Rules read by InstanceCopier.isOrphan, in list order; created on first use.
	 */
	private List requiredReferenceList;

	protected List getRequiredReferenceList() {
		if (requiredReferenceList == null) {
			requiredReferenceList = new ArrayList();
		}
		return requiredReferenceList;
	}

}
