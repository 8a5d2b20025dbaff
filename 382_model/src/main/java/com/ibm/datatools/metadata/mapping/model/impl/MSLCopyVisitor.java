package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Copy an MSL mapping from the given start node.
 */
public class MSLCopyVisitor extends MSLTreeVisitor
{
   // The starting node for copy
   MSLComponent start;

   // The result of the copy operation
   MSLComponent result;

   /**
    * Construct a copy visitor for the given start node
    */
   public MSLCopyVisitor(MSLComponent start)
   {
      this.start = start;
      this.result = null;
   }

   //---- Copy MSL ----

   /**
    * Copy the MSL mapping from the start node, and return the root of the copy.
    */
   public MSLComponent copy()
   {
      // Passing null data marks the start node as the root: each typed visit stores its copy in
      // result when no copied parent is given.
      start.accept(this, null);
      return result;
   }

   /**
    * Return the result of the last copy operation.
    */
   public MSLComponent getResult()
   {
      return result;
   }

   //---- Node-specific overrides ----

   public boolean visit(MSLComponent component, Object data)
   {
      MSLComponent copy = (MSLComponent) data;
      // A null copy means no copy was made for this node; clearing result and returning false
      // stops the walk here.
      if (copy == null) {
         result = null;
         return false;
      }

      // copy annotations
      EMap annotations = component.getAnnotations();
      // Skipping an empty map leaves the copy's annotations untouched.
      if (annotations.size() > 0) {
         EMap copyAnnotation = copy.getAnnotations();
         copyAnnotation.putAll(component.getAnnotations());
      }

      return true;
   }

   public boolean visit(MSLCondition component, Object data)
   {
      // copy the condition and add it to the refinements of the copied mapping specification
      MSLMappingSpecification copyMslMap = (MSLMappingSpecification) data;

      MSLCondition copy = MSLFactory.eINSTANCE.createMSLCondition();
      copy.setValue(component.getValue());
      if (copyMslMap != null)
         copyMslMap.getRefinements().add(copy);
      else
         result = copy;

      return super.visit(component, copy);
   }

   public boolean visit(MSLContent component, Object data)
   {
      // rename the already created content copy if a new variable name is given
      MSLContent copy = (MSLContent) data;
      if (copy == null) {
         result = null;
         return false;
      }

      String newVariableName = getNewVariableName(component);
      // A null new name overwrites only when the copy has no name yet, so the default hook never
      // clears an existing name.
      if (newVariableName != null || copy.getName() == null)
         copy.setName(newVariableName);

      return super.visit(component, copy);
   }

   public boolean visit(MSLFunction component, Object data)
   {
      // copy the function and add it to the refinements of the copied mapping specification
      MSLMappingSpecification copyMslMap = (MSLMappingSpecification) data;

      MSLFunction copy = MSLFactory.eINSTANCE.createMSLFunction();
      copy.setValue(component.getValue());
      if (copyMslMap != null)
         copyMslMap.getRefinements().add(copy);
      else
         result = copy;

      return super.visit(component, copy);
   }

   public boolean visit(MSLJoin component, Object data)
   {
      // copy the join and add it to the refinements of the copied mapping specification
      MSLMappingSpecification copyMslMap = (MSLMappingSpecification) data;

      MSLJoin copy = MSLFactory.eINSTANCE.createMSLJoin();
      copy.setValue(component.getValue());
      copy.setKind(component.getKind());
      if (copyMslMap != null)
         copyMslMap.getRefinements().add(copy);
      else
         result = copy;

      // The annotations are copied by the component visit directly: the super visit of a join
      // goes on to the condition visit, which takes the join copy for a mapping specification.
      return visit((MSLComponent) component, copy);
   }

   public boolean visit(MSLPath component, Object data)
   {
      // copy the path as an input or output of the copied mapping specification
      MSLMappingSpecification copyMslMap = (MSLMappingSpecification) data;

      MSLPath copy = MSLFactory.eINSTANCE.createMSLPath();
      // The copy stores the full XPath rather than the raw value, so it does not depend on the
      // original's context.
      copy.setValue(component.getFullXPath());
      if (copyMslMap == null)
         result = copy;
      else {
         // The original container decides placement: a path in its inputs becomes an input of the
         // copy, any other path becomes an output. With no container the copy is attached nowhere
         // and is not the result either.
         MSLMappingSpecification mslMap = (MSLMappingSpecification) component.eContainer();
         if (mslMap != null) {
            if (mslMap.getInputs().contains(component))
               copyMslMap.getInputs().add(copy);
            else
               copyMslMap.getOutputs().add(copy);
         }
      }

      return super.visit(component, copy);
   }

   public boolean visit(MSLMappingSpecification component, Object data)
   {
      // copy the mapping specification and add it to the copied parent structure
      MSLStructure copyMslStructure = (MSLStructure) data;

      MSLMappingSpecification copy = MSLFactory.eINSTANCE.createMSLMappingSpecification();
      if (copyMslStructure != null)
         copyMslStructure.getChildren().add(copy);
      else
         result = copy;

      // copy all annotations
      for (Iterator iterator = component.getAnnotations().iterator(); iterator.hasNext();) {
         EStringToStringMapEntryImpl mslAnn = (EStringToStringMapEntryImpl) iterator.next();
         // Fresh entries are created for the copy because an entry object added to the copy's
         // annotations would be removed from the source's containment list, emptying the original.
         EStringToStringMapEntryImpl newAnn =
            (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
         newAnn.setKey(mslAnn.getKey());
         newAnn.setValue(mslAnn.getValue());

         // the annotations field of the copy may be null, so make sure it is initialized
         // before adding annotations to it
         if (((MSLMappingSpecificationImpl) copy).annotations == null)
            ((MSLMappingSpecificationImpl) copy).annotations = ((MSLMappingSpecificationImpl) copy).getAnnotations();
         ((MSLMappingSpecificationImpl) copy).annotations.add(newAnn);
      }

      return super.visit(component, copy);
   }

   public boolean visit(MSLResourceSpecification component, Object data)
   {
      // copy the resource specification as an input or output of the copied root
      MSLMappingRootSpecification copyMslRoot = (MSLMappingRootSpecification) data;

      MSLResourceSpecification copy = MSLFactory.eINSTANCE.createMSLResourceSpecification();
      copy.setLocation(component.getLocation());
      copy.setRoot(component.getRoot());
      try
      {
         // Resolution failure is only logged; the copy is still attached with its location and
         // root set.
         ModelResolver.resolveResource(copy, null, null);
      } catch (CoreException e)
      {
         MappingModelPlugin.getPlugin().log(e);
      }
      if (copyMslRoot == null)
         result = copy;
      else {
         // Same placement rule as for paths: membership in the original root's inputs selects
         // inputs, otherwise outputs.
         MSLMappingRootSpecification mslRoot = (MSLMappingRootSpecification) component.eContainer();
         if (mslRoot != null) {
            if (mslRoot.getInputs().contains(component))
               copyMslRoot.getInputs().add(copy);
            else
               copyMslRoot.getOutputs().add(copy);
         }
      }

      return super.visit(component, copy);
   }

   /**
    * Hook method returning a new name to assign to variables when copying
    * content elements. Subclasses may override it; this implementation
    * returns null.
    */
   protected String getNewVariableName(MSLContent content)
   {
      // Returning null keeps the names of copied contents unchanged.
      return null;
   }

   /**
    * Hook method returning the path value with replaced variable names.
    * Subclasses may override it.
    */
   protected String replaceVariableNames(MSLPath component)
   {
      // if no replacement function, just return as is
      return component.getValue();
   }

}
