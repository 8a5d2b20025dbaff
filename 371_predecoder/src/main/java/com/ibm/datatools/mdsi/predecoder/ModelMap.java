/*
 * Builds and holds the mapping from the source (RDA) metamodel to the decoder metamodel that
 * InstanceCopier consults. Copying an EPackage through this Copier records each source classifier
 * and feature against its copy. generalizeEPackage then maps each unmapped class or feature to a
 * mapped ancestor, and get resolves through that ancestor, with Ecore's EObject class acting as a
 * marker for "no mapping". Lazily created tables hold annotation sources whose details become new
 * attributes, dependency targets that add new references to decoder classes, and required parent
 * references used to detect orphans.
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
import org.eclipse.emf.ecore.util.EcoreUtil.Copier;

public class ModelMap
	extends Copier
{
	private static final long serialVersionUID = -3709956754749996617L;

    private Map eAnnotationMap;
	private List dependencyList;
	private Map generalizedModelElementMap;
	private List requiredReferenceList;
	
	/**
	 * If an object does not have a specific object mapping- return the mapping of its
	 * generalized element
	 */
	public Object get(Object key)
	{
		Object generalObject = getGeneralizedModelElementMap().get(key);
		if (generalObject!=null)
		{
			if (generalObject.equals(EcorePackage.eINSTANCE.getEObject()))
			{
				return null;
			}
			else
			{
				return super.get(generalObject);
			}
		}
		
		return super.get(key);
	}

	/**
	 * copy creates the decoder copy of the package with all its contents and records each pair in
	 * this map, then the copy's factory is replaced by PreDecoderEFactory. As with any Copier,
	 * references among the copies are set only when copyReferences is called.
	 */
	public EPackage copyEPackage(EPackage rdaEPackage) 
	{
		EPackage decoderEPackage = (EPackage)copy(rdaEPackage);
		decoderEPackage.setEFactoryInstance(new PreDecoderEFactory());
		return decoderEPackage;
	}

	/**
	 * Any generalized entry has to be removed first, because get checks that table before the
	 * direct mapping and would otherwise hide this one.
	 */
	public void mapSpecialElement(EModelElement rdaElement,EModelElement decoderElement)
	{
		if (getGeneralizedModelElementMap().containsKey(rdaElement))
		{
			getGeneralizedModelElementMap().remove(rdaElement);
		}
		put(rdaElement,decoderElement);
	}

	/**
	 * Elements that are already mapped are left alone; each of the others is recorded against its
	 * nearest mapped ancestor, when one is found.
	 */
	public void generalizeEPackage(EPackage rdaEPackage) 
	{
		Iterator contentIterator = EcoreUtil.getAllContents(rdaEPackage.getEClassifiers());
		
		while (contentIterator.hasNext())
		{
			EObject eObject = (EObject)contentIterator.next();
			if (!containsKey(eObject))
			{
				Object generalizedElement = null;
				if (eObject instanceof EPackage)
				{
					EPackage ePackage = (EPackage)eObject;
					while (ePackage!=null && !containsKey(ePackage))
					{
						ePackage = ePackage.getESuperPackage();
					}
					if (ePackage!=null)
					{
						generalizedElement = ePackage;
					}
				}
				else if (eObject instanceof EClass)
				{
					// Follow the first supertype (in case of multiple inheritance)
					EClass eClass = (EClass)eObject;
					// Walks the first supertype while the class is unmapped or abstract, stopping
					// at a class with no supertypes. For example, unmapped C extends abstract,
					// mapped B, which extends mapped A, so the walk ends at A. A root class stops
					// the walk even when it is unmapped and is then recorded as its own
					// generalization, for which get finds no mapping.
					while (eClass!=null && (!containsKey(eClass) ||eClass.isAbstract()) && eClass.getESuperTypes().size()>0)
					{
						eClass = (EClass)eClass.getESuperTypes().get(0);
					}
					if (eClass!=null)
					{
						generalizedElement = eClass;
					}
				}
				else if (eObject instanceof EStructuralFeature)
				{
					// A feature is generalized to the feature of the same name on the nearest
					// mapped class up the first-supertype chain; abstractness is not checked here,
					// and no entry is made when that class has no feature of that name.
					EStructuralFeature eFeature = (EStructuralFeature)eObject;
					EClass eClass = (EClass)eFeature.eContainer();
					while (eClass!=null && !containsKey(eClass) && eClass.getESuperTypes().size()>0)
					{
						eClass = (EClass)eClass.getESuperTypes().get(0);
					}
					if (eClass!=null)
					{
						generalizedElement = eClass.getEStructuralFeature(eFeature.getName());
					}
				}
				if (generalizedElement!=null)
				{
					getGeneralizedModelElementMap().put(eObject,generalizedElement);
				}
			}
		}
	}


    /**
     * Maps annotation detail names to attributes created on targetEClass; InstanceCopier sets
     * those attributes from the detail values of a matching annotation.
     */
    public static class EAnnotationMap
    	extends HashMap 
    {
    	EClass targetEClass;

		private static final long serialVersionUID = 3064314769117935853L;

		protected EAnnotationMap(EClass eClass)
    	{
    		targetEClass = eClass;
    	}
    	
    	/**
    	 * Each call adds a new attribute to targetEClass, so adding the same detail name twice
    	 * leaves two attributes on the class while the map keeps only the last one.
    	 */
    	public void addDetail(String detailName,String attributeName,EDataType attributeType)
    	{
    		EAttribute eannotationAttribute = EcoreFactory.eINSTANCE.createEAttribute();
    		eannotationAttribute.setName(attributeName);
    		eannotationAttribute.setEType(attributeType);
	    	targetEClass.getEStructuralFeatures().add(eannotationAttribute);
	    	put(detailName,eannotationAttribute);
    	}
    }
    
    /**
     * When the source is already registered, the new map is discarded and the earlier map, with
     * its own target class, is returned, so later addDetail calls add attributes to that earlier
     * class.
     */
    public ModelMap.EAnnotationMap createAnnotationMap(String source, EClass targetEClass)
    {
        return createAnnotationMap(source, new EAnnotationMap(targetEClass));
    }
    protected Map getSourceToDetailMap()
    {
        if (eAnnotationMap == null)
        {
        	eAnnotationMap = new HashMap();
        }
        return eAnnotationMap;
    }
    protected EAnnotationMap createAnnotationMap(String source, EAnnotationMap detailToFeatureMap)
    {
		Map sourceToDetailMap = getSourceToDetailMap();
    	// The first map registered for a source is kept, and the caller gets back that registered map.
    	if (!sourceToDetailMap.containsKey(source))
    	{
    		sourceToDetailMap.put(source, detailToFeatureMap);
    	}
    	return (EAnnotationMap)sourceToDetailMap.get(source);
    }
    /**
     * Returns null for sources that were never registered, which InstanceCopier then copies as
     * ordinary annotations.
     */
    public Map getDetailToFeatureMap(String source)
    {
		Map sourceToDetailsMap = getSourceToDetailMap();
   	    return(Map)sourceToDetailsMap.get(source);
    }

    /**
     * Describes one tracked dependency: objects in the dependency graph whose class equals
     * depencendyTargetClass have their copies linked to the depending object's copy through
     * mappedReference.
     */
    public static class DependencyTarget
	{
	    private static final long serialVersionUID = 3064314769117935853L;

	    String dependencyType;
		EClass depencendyTargetClass;
		EReference mappedReference;

		public String getDependencyType()
		{
			return dependencyType;
		}

		public EClass getDepencendyTargetClass()
		{
			return depencendyTargetClass;
		}

		public EReference getMappedReference()
		{
			return mappedReference;
		}

		public DependencyTarget(String dependencyType, EClass depencendyTargetClass, EReference mappedReference)
		{
			super();
			this.dependencyType = dependencyType;
			this.depencendyTargetClass = depencendyTargetClass;
			this.mappedReference = mappedReference;
		}  
	}
	
	protected List getDependencyList()
	{
		if (dependencyList==null)
		{
			dependencyList = new ArrayList();
		}
		return dependencyList;
	}

	/**
	 * Adds a new unbounded reference to decoderEClass and records it together with rdaEClass.
	 * InstanceCopier reads this reference on the copies of rdaEClass instances found in the
	 * dependency graph, so those copies must be of decoderEClass or a subclass of it.
	 */
	public void createDependency(EClass rdaEClass, String rdaDependencyType, EClass decoderEClass, String decoderReferenceName,EClassifier decoderReferenceType)
	{
		List dependencyList = getDependencyList();
		EReference dependencyReference = EcoreFactory.eINSTANCE.createEReference();
		dependencyReference.setName(decoderReferenceName);
		dependencyReference.setEType(decoderReferenceType);
		dependencyReference.setUpperBound(EStructuralFeature.UNBOUNDED_MULTIPLICITY);
		dependencyReference.setLowerBound(0);
		decoderEClass.getEStructuralFeatures().add(dependencyReference);
		DependencyTarget target = new DependencyTarget(rdaDependencyType,rdaEClass,dependencyReference); 
		dependencyList.add(target);
	}

	protected Map getGeneralizedModelElementMap() 
	{
		if (generalizedModelElementMap==null)
		{
			generalizedModelElementMap = new HashMap();
		}
		return generalizedModelElementMap;
	}
	
	protected EClass getTarget (EClass eClass)
	{
		return super.getTarget(eClass);
	}
	
	/**
	 * Order matters: InstanceCopier.isOrphan applies only the first entry whose child class
	 * matches.
	 */
	protected List getRequiredReferenceList()
	{
		if (requiredReferenceList == null)
		{
			requiredReferenceList = new ArrayList();
		}
		return requiredReferenceList;
	}
	
	/**
	 * Pairs a child class with its parent references, at least one of which must be set for an
	 * instance not to be an orphan; further parent references can be appended to the list returned
	 * by getRequiredParentReferenceList.
	 */
	public static class RequiredReference
	{
		EClass childClass;
		List requiredParentReferenceList;
		
		public EClass getChildClass()
		{
			return childClass;
		}
		
		public List getRequiredParentReferenceList()
		{
			if (requiredParentReferenceList==null)
			{
				requiredParentReferenceList = new ArrayList();
			}
			return requiredParentReferenceList;
		}
		
		public RequiredReference(EClass childClass,EReference requiredParentReference)
		{
			this.childClass = childClass;
			getRequiredParentReferenceList().add(requiredParentReference);
		}
	}	
}
