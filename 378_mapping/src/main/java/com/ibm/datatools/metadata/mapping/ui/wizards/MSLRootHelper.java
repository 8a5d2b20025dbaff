package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This class allows the mapping wizards to add/remove model objects in the MSL mapping root spec.
 */
public class MSLRootHelper {
   /** The MSL Root specification */
   private MSLMappingRootSpecification mslRoot;
   /** The resource set that is used during the wizard execution */
   private ResourceSet resourceSet;
   /** The array of selected target schema objects */
   private Object[] targetSchemaSelection = new Object[0];
   /** The array of selected source schema objects */
   private Object[] sourceSchemaSelection = new Object[0];
   
   /**
    * @param root MSL Mapping Root Specification.
    */
   public MSLRootHelper(MSLMappingRootSpecification root) {
      mslRoot = root;
   }
   
   /**
    * @param schemaLocationFile schema location file
    * @param resolvedObject already resolved model object
    * @param xpath XPath of the model object
    * @param myResourceSet resource set
    * @return list of MSL resource as a list
    * @throws CoreException
    */
   static public List createMSLResource(String schemaLocationFile, 
                                        EObject resolvedObject,
                                        String xpath, 
                                        ResourceSet myResourceSet) throws CoreException {
      // Two outcomes: a non-null xpath yields exactly one spec with that root; a null xpath yields
      // one spec per schema object found in the file, possibly none.
      List mslResources = new ArrayList();
      if ( xpath != null ) {
         MSLResourceSpecification mslResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
         mslResource.setLocation(schemaLocationFile);
         mslResource.setRoot(xpath);
         mslResources.add(mslResource);
      } else {
         // No root given: resolve the resource and create one spec per schema object it contains.
         MSLResourceSpecification mslResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
         mslResource.setLocation(schemaLocationFile);      
         // A supplied object is attached directly, so resolveResource below is skipped; otherwise
         // the file is loaded into myResourceSet.
         if ( resolvedObject != null )
            mslResource.setResourceObject(resolvedObject);
         // tempRoot and mslResource are never returned; only the per-object specs built below
         // reach the caller.
         MSLMappingRootSpecification tempRoot = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
         tempRoot.getInputs().add(mslResource);
         if ( resolvedObject == null )
            ModelResolver.resolveResource(mslResource, null, myResourceSet);
         ComposedViewProvider viewProvider = new ComposedViewProvider();
         List schemaNodes = viewProvider.getSchemaObjects(mslResource);
         MSLResourceSpecification mslResource2;
         // A null node list leaves mslResources empty, which makes addSource and addTarget return
         // false.
         if ( schemaNodes != null ) {
            Iterator iter = schemaNodes.iterator();
            while ( iter.hasNext() ) {
               IWrapperNode node = (IWrapperNode)iter.next();
               mslResource2 = MSLFactory.eINSTANCE.createMSLResourceSpecification();
               mslResource2.setLocation(schemaLocationFile);
               MSLDomainResolver domainResolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver((EObject)node.getData());
               IXPath xpathObject;
               // The resolver is chosen per object, and the path is computed against the same
               // location the new spec stores.
               String xpath2 = domainResolver.computePathForObject(schemaLocationFile, (EObject)node.getData());
               xpathObject = new IXPath(xpath2);
               // Roots are stored without namespaces, the same form getFinalMSLRoot passes in as
               // xpath.
               mslResource2.setRoot(xpathObject.getPathWithoutNamespace());
               mslResources.add(mslResource2);
               
            }
         }
      }
      return mslResources;
   }
   
   public MSLMappingRootSpecification getMSLRootSpecification() {
      return mslRoot;
   }
   
   /**
    * @param schemaLocation schema location file 
    * @param resolvedObject already resolved model object
    * @param xpath XPath of the model object
    * @return true if the source was added
    * @throws CoreException
    */
   public boolean addSource(String schemaLocation, EObject resolvedObject, String xpath) 
   throws CoreException {
      List mslResources = createMSLResource(schemaLocation, resolvedObject, xpath, getResourceSet());
      // Nothing was produced, so the root is left untouched.
      if ( mslResources.isEmpty() ) return false;
      
      Iterator iter = mslResources.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
         // A spec is skipped when an input with an equal location and root already exists. Specs
         // added earlier in this loop count too, so repeats within one batch are added once.
         boolean exists = false;
         Iterator iter2 = mslRoot.getInputs().iterator();
         while ( iter2.hasNext() && !exists ) {
            MSLResourceSpecification existingSpec = (MSLResourceSpecification)iter2.next();
            if ( spec.getLocation().equals(existingSpec.getLocation())
                  && spec.getRoot().equals(existingSpec.getRoot())) exists = true;
         }
         if ( exists == false ) {
            mslRoot.getInputs().add(spec);
         }
      }

      // Every created spec is resolved, including those skipped as duplicates. The method returns
      // true even when all of them were duplicates.
      iter = mslResources.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
         ModelResolver.resolveResource(spec, null, getResourceSet());
      }
      return true;
   }
   
   /**
    * @param mslResourceSpecs list of MSL Resource Specification
    * @throws CoreException
    */
   public void addSources(List mslResourceSpecs) throws CoreException {
      // Only location and root are taken from each spec. A spec with a null root is therefore
      // expanded into one input per schema object in its file.
      Iterator iter = mslResourceSpecs.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification resource = (MSLResourceSpecification)iter.next();
         addSource(resource.getLocation(), null, resource.getRoot());
      }
   }
   
   /**
    * Add target to the Mapping Root Specification.
    * @param schemaLocation schema location file 
    * @param resolvedObject already resolved model object
    * @param xpath XPath of the model object
    * @return true if the target was added
    * @throws CoreException
    */
   public boolean addTarget(String schemaLocation, EObject resolvedObject, String xpath) 
   throws CoreException {
      List mslResources = createMSLResource(schemaLocation, resolvedObject, xpath, getResourceSet());
      if ( mslResources.isEmpty() ) return false;
      
      Iterator iter = mslResources.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
         boolean exists = false;
         Iterator iter2 = mslRoot.getOutputs().iterator();
         while ( iter2.hasNext() && !exists ) {
            MSLResourceSpecification existingSpec = (MSLResourceSpecification)iter2.next();
            if ( spec.getLocation().equals(existingSpec.getLocation()) 
                  && spec.getRoot().equals(existingSpec.getRoot())) exists = true;
         }
         if ( exists == false ) {
            mslRoot.getOutputs().add(spec);
         }
      }

      iter = mslResources.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
         ModelResolver.resolveResource(spec, null, getResourceSet());
      }
      return true;
   }
   
   /**
    * @param mslResourceSpecs list of MSL Resource Specification
    * @throws CoreException
    */
   public void addTargets(List mslResourceSpecs) throws CoreException {
      Iterator iter = mslResourceSpecs.iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification resource = (MSLResourceSpecification)iter.next();
         addTarget(resource.getLocation(), null, resource.getRoot());
      }
   }

   /**
    * @param resource resource to be removed from the list
    * @return true if any resource was removed
    */
   protected boolean removeSource(IResource resource) {
      // Matching is on location only, compared with the workspace full path, for example
      // "/Proj/schemas/order.xsd". Every input from that file is removed, whatever its root.
      String fileName = resource.getFullPath().toString();
      boolean result = false;
      Iterator iter = mslRoot.getInputs().iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification xsdRes = (MSLResourceSpecification)iter.next();
         if ( xsdRes.getLocation().equals(fileName)) {
            iter.remove();
            result = true;
         }
      }
      return result;
   }

   /**
    * @param resource resource to be removed from the list
    * @return true if any resource was removed
    */
   protected boolean removeTarget(IResource resource) {
      String fileName = resource.getFullPath().toString();
      boolean result = false;
      Iterator iter = mslRoot.getOutputs().iterator();
      while ( iter.hasNext() ) {
         MSLResourceSpecification xsdRes = (MSLResourceSpecification)iter.next();
         if ( xsdRes.getLocation().equals(fileName)) {
            iter.remove();
            result = true;
         }
      }
      return result;
   }

   /**
    * The array is kept as given. It must not be null, and each element must be an IWrapperNode,
    * because getSourceCount, getTargetCount and getFinalMSLRoot read it directly.
    */
   public void setTargetSelection(Object[] targetSelection) {
      targetSchemaSelection = targetSelection;
   }
   
   public void setSourceSelection(Object[] sourceSelection) {
      sourceSchemaSelection = sourceSelection;
   }
   
   /**
    * Builds a new root specification from the selected source and target schema objects.
    * @return the new root specification
    * @throws CoreException
    */
   public MSLMappingRootSpecification getFinalMSLRoot() throws CoreException {
      // Each call builds a fresh root and copies only the scenario from mslRoot. Inputs and
      // outputs already on mslRoot are not carried over.
      MSLMappingRootSpecification result = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
      result.setScenario(mslRoot.getScenario());
      // The nested helper creates its own resource set, so every call reloads the selected files.
      MSLRootHelper mslHelper = new MSLRootHelper(result);
      for ( int i=0;i<targetSchemaSelection.length;i++ ) {
         IWrapperNode node = (IWrapperNode)targetSchemaSelection[i];
         MSLDomainResolver resolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver((EObject)node.getData());
         // The path is computed relative to the file of the spec that owns the node.
         String xpath = resolver.computePathForObject(node.getMSLResourceSpecification().getLocation(), (EObject)node.getData());
         IXPath xpathObject = new IXPath(xpath);
         mslHelper.addTarget(node.getMSLResourceSpecification().getLocation(), null, xpathObject.getPathWithoutNamespace());
      }
      for ( int i=0;i<sourceSchemaSelection.length;i++ ) {
         IWrapperNode node = (IWrapperNode)sourceSchemaSelection[i];
         MSLDomainResolver resolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver((EObject)node.getData());
         String xpath = resolver.computePathForObject(node.getMSLResourceSpecification().getLocation(), (EObject)node.getData());
         IXPath xpathObject = new IXPath(xpath);
         mslHelper.addSource(node.getMSLResourceSpecification().getLocation(), null, xpathObject.getPathWithoutNamespace());
      }
      return result;
   }
   
   private ResourceSet getResourceSet() {
      // Created on first use and then shared by all add calls on this helper, so each file is
      // loaded into a single set.
      if ( resourceSet == null ) {
         resourceSet = new ResourceSetImpl();
      }
      return resourceSet;
   }
   
   /**
    * @return number of selected source schema objects
    */
   public int getSourceCount() {
      return sourceSchemaSelection.length;
   }

   /**
    * @return number of selected target schema objects
    */
   public int getTargetCount() {
      return targetSchemaSelection.length;
   }

}
