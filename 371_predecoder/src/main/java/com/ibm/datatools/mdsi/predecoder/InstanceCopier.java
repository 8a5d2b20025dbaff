/*
 * Copies instances of a source (RDA) model into the decoder model, using a ModelMap to translate
 * each class, attribute and reference, and skipping any element whose mapping is null. The copy
 * follows the usual EcoreUtil.Copier order: copy or copyAll builds the containment tree, then
 * copyReferences wires the non-containment references. Along the way, annotations with a
 * registered source become attribute values on the copy, and orphans that lack a required parent
 * are left out. Dependencies whose target is a DB2Alias are removed. When dependency tracking is
 * on, relationships found by walking the dependency graph are queued in unresolvedRelList and
 * applied only after all objects exist.
 */
package com.ibm.datatools.mdsi.predecoder;

import com.ibm.db.models.db2.DB2Alias;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import org.eclipse.emf.ecore.util.EcoreUtil.Copier;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.wst.rdb.internal.models.sql.schema.Dependency;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLSchemaPackage;

public class InstanceCopier
    extends Copier
{
    /**
     * Only isTrackDependencies is read here; it decides whether copyContainment queues dependency
     * relationships.
     */
    PreDecoderOptions options;
    /**
     * Holds the UnresolvedRel entries added during containment copying, which are applied at the
     * end of copyReferences; nothing here clears it, so each call to copyReferences applies every
     * entry again.
     */
    List unresolvedRelList = new ArrayList();
    
    /**
     * A queued relationship: once both ends are copied, the copy of sourceObject gets the copy of
     * targetObject added or set under reference. For dependency tracking, sourceObject is the
     * object found in the dependency graph and targetObject is the object whose dependencies were
     * walked, so the link points back from the dependency target.
     */
    class UnresolvedRel
    {
        /**
         * This relationship needs to be done at the end - after the referenced objects have been copied
         */
        EObject sourceObject;
        EReference reference;
        EObject targetObject;
        
        public EReference getReference()
        {
            return reference;
        }
        
        public EObject getSourceObject()
        {
            return sourceObject;
        }
        
        public EObject getTargetObject()
        {
            return targetObject;
        }
        
        public UnresolvedRel(EObject sourceObjectToUse,EReference referenceToUse,EObject targetObjectToUse)
        {
            sourceObject = sourceObjectToUse;
            reference = referenceToUse;
            targetObject = targetObjectToUse;
        }
    }
    
    private static final long serialVersionUID = 770340232529133125L;
    /**
     * Maps source metamodel elements (classes, features, annotation sources) to decoder ones; a
     * null lookup means the element is ignored by every copy step below.
     */
    private final ModelMap rdaToDecoderModelMap;


    /**
     * Replaces Copier's containment step with three special cases: annotations, queuing of
     * dependency relationships, and removal of alias dependencies after the normal copy.
     */
    protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject)
    {
        // Annotations are handled completely inside this block and the method returns, so the
        // annotation list never reaches the default containment copy.
        if (eObject instanceof EModelElement && eReference.equals(EcorePackage.eINSTANCE.getEModelElement_EAnnotations()))
        {
            EModelElement modelElement = (EModelElement)eObject;
            
            for (Iterator i=modelElement.getEAnnotations().iterator();i.hasNext();)
            {
                EAnnotation eAnnotation = (EAnnotation)i.next();
                String source = eAnnotation.getSource();
                // A non-null map means this annotation source was registered through
                // ModelMap.createAnnotationMap; each detail key is looked up to find the decoder
                // attribute it sets.
                Map detailToFeatureMap = rdaToDecoderModelMap.getDetailToFeatureMap(source);

                if (detailToFeatureMap==null)
                {
                    // Normal EAnnotation
                    ((List)copyEObject.eGet(getTarget(eReference))).add(copy(eAnnotation));                    
                }
                else
                {
                    // Based on the EAnnotation details - set eAttributeValues in the copied object
                    for (Iterator j=eAnnotation.getDetails().iterator();j.hasNext();)
                    {
                        Map.Entry detailEntry = (Map.Entry)j.next();
                        String detailName = (String)detailEntry.getKey();
                        EStructuralFeature feature = (EStructuralFeature)detailToFeatureMap.get(detailName);
                        // Details with no registered attribute are dropped without any message.
                        if (feature!=null)
                        {
                            // The detail value arrives as a string; for an attribute of type EInt,
                            // for example, the detail "10" becomes the Integer 10 through the
                            // type's factory.
                            Object value = getValueForType(feature.getEType(),detailEntry.getValue());
                            copyEObject.eSet(feature,value);
                        }
                    }
                }
            }            
            
            return;
        }
        
        // This runs before the mapping check below, so relationships are queued even when the
        // dependencies reference itself is unmapped. Each DependencyTarget yields every reachable
        // dependency target of its class, and each such target becomes one UnresolvedRel.
        if (eObject instanceof SQLObject && 
            eReference.equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies()) && 
            options.isTrackDependencies()) 
        {
            // Walk the dependencies and remember the relationships to their targets,
            // these are resolved once all objects have been copied
            List dependencyList = rdaToDecoderModelMap.getDependencyList();
            for (Iterator i=dependencyList.iterator();i.hasNext();)
            {
                ModelMap.DependencyTarget dependencyTarget = (ModelMap.DependencyTarget)i.next();
                List allTargetObjects = getAllTargetsForDependency((SQLObject)eObject,dependencyTarget);
                for (Iterator j=allTargetObjects.iterator();j.hasNext();)
                {
                    EObject targetObject = (EObject)j.next();
                    unresolvedRelList.add(new UnresolvedRel(targetObject,dependencyTarget.getMappedReference(),eObject));
                }
            }
        }
        // Unmapped containment references are skipped, so none of their children are copied.
        if (rdaToDecoderModelMap.get(eReference)==null)
        {
            // We are ignoring this eReference
            System.out.println("InstanceCopier.copyContainment ignoring "+eReference);
            return;
        }
        
        // The default copy goes through copyAll, which leaves out children whose copy returned
        // null, so the copied list can be shorter than the source list.
        super.copyContainment(eReference,eObject,copyEObject);   

        EReference rdaDependenciesReference = SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies();
        if (eObject instanceof SQLObject && 
                eReference.equals(rdaDependenciesReference)) 
        {
            SQLSchemaPackage.eINSTANCE.getDependency_TargetEnd();
            
            // Drop the copied dependencies whose target is an alias
            EReference mappedDependenciesReference = (EReference)rdaToDecoderModelMap.get(rdaDependenciesReference);
            
            // The source list is read through the RDA reference and the copy list through its
            // mapped reference.
            EList rdaDependenceList = (EList)eObject.eGet(rdaDependenciesReference);
            EList copyDependenceList = (EList)copyEObject.eGet(mappedDependenciesReference);
            Iterator iRda = rdaDependenceList.iterator();
            Iterator iCopy = copyDependenceList.iterator();
            
            // The two lists are walked in step; a source dependency whose copy was dropped has
            // no entry in the copied list and is skipped, so the pairing stays aligned.
            for (;iRda.hasNext();)
            {
                Dependency nextDependency = (Dependency)iRda.next();
                // get returns the copy registered for this source dependency, or null when the
                // dependency was ignored or orphaned.
                if (get(nextDependency)==null)
                {
                    continue;
                }
                iCopy.next();
                EObject target = nextDependency.getTargetEnd();
                // Removal goes through the copy-list iterator, which is positioned on the copy
                // paired with nextDependency. For example, source dependencies [D1, D2 (not
                // copied), D3 targeting an alias] with copies [C1, C3] remove C3.
                if (target!=null && target instanceof DB2Alias)
                {
                    iCopy.remove();
                }
            }
            return;
        }
    }

    
    /**
     * Walk from the SQLObject within the dependency graph collecting all of the
     * dependency targets whose class is the target class of the given DependencyTarget.
     * @param object the object to start from
     * @param dependencyTarget the dependency target describing the wanted class
     * @return the collected target objects
     */
    private List getAllTargetsForDependency(SQLObject object, ModelMap.DependencyTarget dependencyTarget)
    {
        // One visited list is shared by the whole recursion, so cycles in the dependency graph
        // cannot cause endless looping.
        List alreadyProcessed = new ArrayList(); 

        return getAllTargetsForDependency(object,dependencyTarget,alreadyProcessed);
    }
    /**
     * Walks depth first: targets of the wanted class are collected, and every SQLObject target is
     * then walked as well, even after a match. Matching uses exact class equality, so instances of
     * subclasses are not collected. A target reached through several dependencies is added once
     * for each of them, because the visited check covers only the objects being walked.
     */
    private List getAllTargetsForDependency(SQLObject object, ModelMap.DependencyTarget dependencyTarget,List alreadyProcessed)
    {
        List targetList = new ArrayList();
        if (!alreadyProcessed.contains(object))
        {
            alreadyProcessed.add(object);
            // Go through dependencies collecting targets of the given type for this dependency
            for (Iterator i=object.getDependencies().iterator();i.hasNext();)
            {
                final Dependency nextDependency = (Dependency)i.next();
                final EObject target = nextDependency.getTargetEnd();
                if (target!=null) 
                {
                    final EClass dependentObjectClass = target.eClass();
                    if (dependentObjectClass.equals(dependencyTarget.getDepencendyTargetClass()))
                    {
                        // we are interested in this dependency
                        targetList.add(target);
                    }
                    
                    // now - add targets that are referenced from this object
                    if (target instanceof SQLObject)
                    {
                        targetList.addAll(getAllTargetsForDependency((SQLObject)target,dependencyTarget,alreadyProcessed));
                    }
                }
            }
        }
        
        return targetList;
    }

    /**
     * Turns an annotation detail value into the feature's type: a string for a data type is parsed
     * by that data type's package factory, and anything else is returned unchanged.
     */
    private Object getValueForType(EClassifier type,Object inValue)
    {
        // inValue is the raw string - 
        
        if (type instanceof EDataType && inValue instanceof String)
        {
            EFactory factory = type.getEPackage().getEFactoryInstance();
            EDataType dataType = (EDataType)type;
            String varValue = (String)inValue;

            return factory.createFromString(dataType,varValue);
        }
        return inValue;
    }
    
    /**
     * The ModelMap must already hold the metamodel mappings; this class only reads from it and
     * never writes to it.
     */
    public InstanceCopier(ModelMap rdaToDecoderModelMap,PreDecoderOptions optionsParam)
    {
        super();
        this.rdaToDecoderModelMap = rdaToDecoderModelMap;
        options = optionsParam;
    }

    /**
     * Returns null instead of a copy when the object's class is unmapped or the object is an
     * orphan; copyAll and the containment copy rely on that null to leave the object out. Because
     * ModelMap.get can fall back to a generalized class, a subclass without its own mapping is
     * copied as its mapped ancestor.
     */
    public EObject copy(EObject eObject)
    {
        EClass fromClass = eObject.eClass();
        EClass toClass = (EClass)rdaToDecoderModelMap.get(fromClass);
        if (toClass == null)
        {
            // We are ignoring this class
            System.out.println("InstanceCopier.copy ignoring object "+eObject);
            return null;
        }
        
        if (isOrphan(eObject))
        {
            return null;
        }
        EObject copy = super.copy(eObject);
        
        return copy;
    }
    
    /**
     * Only the first RequiredReference whose child class is this class or one of its supertypes is
     * checked. The object passes if any of that entry's parent references is set, and the parent
     * is then checked the same way up the chain. For example, with child class C requiring parent
     * reference p, an object with p unset is an orphan, while one whose p holds an object of a
     * class with no requirement is not.
     */
    protected boolean isOrphan(EObject eObject)
    {
        // Check to see if this object has all the required parent objects
        EClass eClass = eObject.eClass();
        for (Iterator i=rdaToDecoderModelMap.getRequiredReferenceList().iterator();i.hasNext();)
        {
            ModelMap.RequiredReference requiredReference = (ModelMap.RequiredReference)i.next();
            
            if (requiredReference.getChildClass().isSuperTypeOf(eClass))
            {
                Object parentObject = null;
                
                // We must have a parent object to avoid being an orphan
                for (Iterator requiredParentIterator=requiredReference.getRequiredParentReferenceList().iterator();requiredParentIterator.hasNext() && parentObject==null;)
                {
                    EReference parentReference = (EReference)requiredParentIterator.next();
                    parentObject = eObject.eGet(parentReference);
                }

                if (parentObject==null)
                {
                    // if there is no parent - this child must be ignored
                    System.out.println("InstanceCopier.copy ignoring object without required reference: "+eObject);
                    return true;
                }
                else
                {
                    // If the parent is an orphan - this is an orphan
                    return isOrphan((EObject)parentObject);
                }
            }
        }
        
        return false;
    }

    /**
     * The ModelMap entry wins; otherwise Copier's default applies, which keeps the same class.
     */
    protected EClass getTarget (EClass fromClass)
    {
        EClass toClass = (EClass)rdaToDecoderModelMap.get(fromClass);
        if (toClass == null)
        {
            return super.getTarget(fromClass);
        }
        return toClass;
    }

    /**
     * Used for attributes, references and containment lists alike; without a ModelMap entry the
     * same feature is kept.
     */
    protected EStructuralFeature getTarget (EStructuralFeature fromStructuralFeature)
    {
        EStructuralFeature toFeature = (EStructuralFeature)rdaToDecoderModelMap.get(fromStructuralFeature);
        if (toFeature == null)
        {
            return super.getTarget(fromStructuralFeature);
        }
        return toFeature;
    }
    
    /**
    * Continues the copy processing, which will normally copy the value.
    * But the source and target eTypes do not match - it will attempt
    * to do a conversion.
    * @param fromAttribute the attribute from the original model
    * @param fromValue the value in the original model
    * @return the toValue the valuein the new model
    */
    protected Object convertValue(EAttribute fromAttribute, Object fromValue)
    {
        EAttribute toAttribute = (EAttribute)rdaToDecoderModelMap.get(fromAttribute);

        if (toAttribute == null)
        {
            return fromValue;
        }

        EClassifier fromType = fromAttribute.getEType();
        EClassifier toType = toAttribute.getEType();

        Object toValue;
        // Enum values are carried over by literal name, and the value is built by the factory of
        // the package that contains the target enum.
        if (fromType instanceof EEnum)
        {
            EEnum toEnum = (EEnum)toType;
            String enumLiteralName = null;
            // The source value can be a generated AbstractEnumerator or a dynamic EEnumLiteral;
            // both supply the literal name.
            if (fromValue instanceof AbstractEnumerator)
            {
                enumLiteralName = ((AbstractEnumerator)fromValue).getName();
            }
            else
            {
                enumLiteralName = ((EEnumLiteral)fromValue).getName();
            }
            EPackage targetPackage = (EPackage)toEnum.eContainer();
            EFactory targetFactory = targetPackage.getEFactoryInstance();
            toValue = targetFactory.createFromString(toEnum, enumLiteralName);
        }
        else
        {
            // Only conversion to or from strings is handled. For example, an EInt value 5 mapped
            // to an EString attribute becomes "5" through the source type's factory, and the
            // reverse direction parses the string with the target type's factory. Any other pair
            // of differing types passes the value through unchanged.
            if (fromType != toType)
            {
                if (toType == EcorePackage.eINSTANCE.getEString() && fromType instanceof EDataType)
                {
                    EFactory factory = fromType.getEPackage().getEFactoryInstance();
                    EDataType dataType = (EDataType)fromType;
                    toValue = factory.convertToString(dataType,fromValue);
                }
                else if (fromType == EcorePackage.eINSTANCE.getEString() && toType instanceof EDataType)
                {
                    EFactory factory = toType.getEPackage().getEFactoryInstance();
                    EDataType dataType = (EDataType)toType;
                    String varValue = (String)fromValue;
                    toValue = factory.createFromString(dataType,varValue);
                }
                else
                {
                    toValue = fromValue;
                }
            }
            else
            {
                toValue = fromValue;
            }
        }

        return toValue;
    }
    
    protected void copyAttribute(EAttribute eAttribute, EObject eObject, EObject copyEObject)
    {
        if (rdaToDecoderModelMap.get(eAttribute)==null)
        {
            // We are ignoring this eAttribute
            System.out.println("InstanceCopier.copyAttribute ignoring: "+eAttribute);
            return;
        }


        // Attributes are copied only when they are set in the source, so unset ones keep the
        // target's default value.
        if (eObject.eIsSet(eAttribute))
        {
            // For feature maps, the contained objects are copied, which registers them in this
            // copier; the feature map value itself is not written to copyEObject here.
            if (FeatureMapUtil.isFeatureMap(eAttribute))
            {
                FeatureMap featureMap = (FeatureMap)eObject.eGet(eAttribute);
                for (Iterator i=featureMap.iterator();i.hasNext();)
                {
                    FeatureMap.Entry entry = (FeatureMap.Entry)i.next();
                    EStructuralFeature feature = entry.getEStructuralFeature();
                    if (feature instanceof EReference && ((EReference)feature).isContainment())
                    {
                        Object value = entry.getValue();
                        if (value != null)
                        {
                            copy((EObject)value);
                        }
                    }
                }
            }
            else
            {
                // getTarget may return a different decoder attribute, and getTargetValue converts
                // each value to that attribute's type.
                EStructuralFeature targetAttribute = getTarget(eAttribute);
                if (targetAttribute != null)
                {
                    Object targetValue = getTargetValue(eAttribute, eObject);
                    // For many-valued attributes, the converted values are appended to the copy's
                    // existing list.
                    if (eAttribute.isMany())
                    {
                        ((List)copyEObject.eGet(targetAttribute)).addAll((List)targetValue);
                    }
                    else
                    {
                        copyEObject.eSet(targetAttribute, targetValue);
                    }
                }
            }
        }
    }
    
    
    /**
     * Runs convertValue on the single value, or on each element of a many-valued attribute,
     * collecting the results into a new list so the source list is not modified.
     */
    protected Object getTargetValue(EAttribute fromAttribute, EObject fromObject)
    {
        if (fromAttribute.isMany())
        {
            Iterator values = ((List)fromObject.eGet(fromAttribute)).iterator();
            List targetList = new ArrayList();
            while (values.hasNext()) 
            {
                targetList.add(convertValue(fromAttribute,values.next()));
            }
            return targetList;
        }
        else
        {
            return convertValue(fromAttribute,fromObject.eGet(fromAttribute));
        }

    }
    
    
    /**
     * True only when the referenced value is an EObject whose resource differs from thisResource;
     * values that are not EObjects count as local.
     */
    private boolean isCrossFileReference(Resource thisResource, Object referencedObject)
    {
        if (referencedObject instanceof EObject)
        {
            Resource referencedResource = ((EObject)referencedObject).eResource();
            if (referencedResource != thisResource) {
                return true ;
            }
        }
        return false ;
    }

    
    
    /**
     * References to objects in another resource are never carried over. A reference to an object
     * that was not copied keeps pointing at the original, but only when the reference has no
     * opposite.
     */
    protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject)
    {
        if (rdaToDecoderModelMap.get(eReference)==null)
        {
            // We are ignoring this eReference
            System.out.println("InstanceCopier.copyReference ignoring "+eReference);
            return;
        }
        
        final Resource thisResource = eObject.eResource();
        final boolean isBidirectional = eReference.getEOpposite()!=null;

        if (eReference.isMany())
        {
            // A separate index keeps the copied references in the original order
            InternalEList value = (InternalEList)copyEObject.eGet(getTarget(eReference));
            // index counts only the entries actually placed, so skipped entries leave no gap. For
            // example, source [A, X, B], where X is uncopied and the reference is bidirectional,
            // gives [A', B'] with B' at index 1.
            int index = 0;
            for (Iterator intraIterator = ((List)eObject.eGet(eReference)).iterator(); intraIterator.hasNext(); )
            {
                final Object referencedEObject = intraIterator.next();
                Object copyReferencedEObject = get(referencedEObject);
                if (copyReferencedEObject == null)
                {
                    // Uncopied targets are only referenced directly when the reference is not bidirectional
                    if (!isBidirectional && !isCrossFileReference(thisResource,referencedEObject))
                    {
                        value.addUnique(index,referencedEObject);
                        index++;
                    }
                }
                else
                {
                    if (!isCrossFileReference(thisResource,referencedEObject))
                    {
                        if (isBidirectional)
                        {
                            // The value may already have been added from the opposite end -
                            // make sure its position is the same
                            int position = value.indexOf(copyReferencedEObject);
                            if (position==-1)
                            {
                                value.addUnique(index,copyReferencedEObject);
                            }
                            else if (index != position)
                            {
                                value.move(index,copyReferencedEObject);
                            }
                        }
                        else
                        {
                            value.addUnique(index,copyReferencedEObject);
                        }
                        index++;
                    }
                }
            }
        }
        else
        {
            final Object referencedEObject = eObject.eGet(eReference);
            if (referencedEObject == null)
            {
                // An explicitly set null is carried over as null; an unset reference is left unset
                // on the copy.
                if (eObject.eIsSet(eReference))
                {
                    copyEObject.eSet(getTarget(eReference), null);
                }
            }
            else
            {
                Object copyReferencedEObject = get(referencedEObject);
                if (copyReferencedEObject == null)
                {
                    if (!isBidirectional && !isCrossFileReference(thisResource,referencedEObject)) {
                        copyEObject.eSet(getTarget(eReference), referencedEObject);
                    }
                }
                else
                {
                    if (!isCrossFileReference(thisResource,referencedEObject)) 
                    {
                        copyEObject.eSet(getTarget(eReference), copyReferencedEObject);
                    }
                }
            }
        }
    }

    /*
     * @see EcoreUtil.Copier#copyAll(Collection)
     */
    public Collection copyAll(Collection eObjects)
    {
        Collection result = new ArrayList(eObjects.size());
        for (Iterator i = eObjects.iterator(); i.hasNext(); )
        {
            EObject copyObject = copy((EObject)i.next());
            if (copyObject != null)
            {
                result.add(copyObject);
            }
        }
        return result;
    }

    /**
     * Must be called after all copy and copyAll calls. super first fills the ordinary references
     * of every copied object; then the queued dependency relationships are applied using the now
     * complete copy map. An entry whose source object has no copy is skipped, and the target copy
     * is used as get returns it.
     */
    public void copyReferences() 
    {
        super.copyReferences();

        for (Iterator iUnresolvedRel = unresolvedRelList.iterator();iUnresolvedRel.hasNext();)
        {
            UnresolvedRel unresolvedRel = (UnresolvedRel)iUnresolvedRel.next();
            
            EObject copySourceObject = (EObject)get(unresolvedRel.getSourceObject());
            EObject copyTargetObject = (EObject)get(unresolvedRel.getTargetObject());
            
            if (copySourceObject!=null) 
            {
                EReference ref = unresolvedRel.getReference();
                // Many-valued references, such as those built by ModelMap.createDependency, get
                // the target appended; single-valued ones are overwritten.
                if (ref.isMany())
                {
                    EList list = (EList)copySourceObject.eGet(ref);
                    list.add(copyTargetObject);
                }
                else
                {
                    copySourceObject.eSet(unresolvedRel.getReference(),copyTargetObject);
                }
            }
        }
    }

}
