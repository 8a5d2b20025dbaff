/*
 * Presents a tree made of several model types as one view by routing every viewer call to the view
 * provider registered for the element's model package. resolveViewProvider turns an element (file
 * node, collection, resource specification, wrapper node, path, EObject or adaptable) into an
 * EObject and looks up its EPackage in a registry filled from extension contributions. The
 * delegating content, label and sort providers, and the IViewContentProvider methods, all forward
 * through it. When the viewer input is a list, the content provider builds the top level itself,
 * grouping wrapper nodes under one file node per source resource, and caches those roots until the
 * input changes.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.loading.IExternalModelResourceLoader;
import com.ibm.datatools.metadata.mapping.ui.providers.IContentProviderRegistry;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class ComposedViewProvider implements IViewContentProvider {
	/**
	 * Built at construction, so the extension scan in MappingContentProviderRegistry runs once per
	 * instance; resolveViewProvider reads its type-to-provider map on every call.
	 */
	private IContentProviderRegistry		registry = new MappingContentProviderRegistry();
	/**
	 * These three are created by their getters on first use and then reused, so the viewer keeps
	 * getting the same instance.
	 */
	private DelegatingTreeContentProvider	delegatingContentProvider;
	private DelegatingLabelProvider			delegatingLabelProvider;
	private DelegatingSortProvider			delegatingSortProvider;
	/**
	 * Handles FileWrapperNode elements, which carry a resource rather than an EObject and so
	 * cannot be resolved through the registry.
	 */
	private IViewContentProvider			fileWrapperViewProvider = new FileWrapperViewProvider();
	
/**
 * Implements delegating label provider
 */	
	private class DelegatingLabelProvider extends LabelProvider {
		/**
		 * Taken from the workbench when the label provider is built, so a running workbench is
		 * needed on the first getLabelProvider call; listener registrations are mirrored onto it.
		 */
		private ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
		
		/**
		 * Text and image come from the label provider of whichever provider claims the element;
		 * unclaimed elements get a null image and null text.
		 */
		public Image getImage(Object element) {
			IViewContentProvider vp = resolveViewProvider(element);
			if(vp != null) {
				return vp.getLabelProvider().getImage(element);
			}
			return null;
		}
		
		public String getText(Object element) {
			IViewContentProvider vp = resolveViewProvider(element);
			if(vp != null) {
				return vp.getLabelProvider().getText(element);
			}
			return null;
		}
		
		/**
		 * Disposes only the decorator; the delegates' label providers are not disposed here.
		 */
		public void dispose() {
			if(decorator != null) decorator.dispose();
		}
		
		public void addListener(ILabelProviderListener listener) {
			// The listener is added both here and to the decorator, so events fired by either
			// reach it.
			super.addListener(listener);
			if(decorator != null) decorator.addListener(listener);
		}

		public void removeListener(ILabelProviderListener listener) {
			super.removeListener(listener);
			if(decorator != null) decorator.removeListener(listener);
		}
	}
	
/**
 * Implements delegating content provider
 */
	private class DelegatingTreeContentProvider implements ITreeContentProvider {
		/**
		 * Top-level nodes built from a list input; null means not yet built or a non-list input,
		 * in which case getElements delegates instead.
		 */
		private Object[] fRoots;
		/**
		 * Input seen by the previous getElements call; an input that is not equal to it discards
		 * fRoots.
		 */
		private Object fLastInputs;
		
		public Object[] getChildren(Object parentElement) {
			// Children, parent and the child test are answered by whichever provider claims the
			// element; unclaimed elements give null, null or false.
			IViewContentProvider vp = resolveViewProvider(parentElement);
			if(vp != null) {
				return vp.getContentProvider().getChildren(parentElement);
			}
			return null;
		}
		
		public Object getParent(Object element) {
			IViewContentProvider vp = resolveViewProvider(element);
			if(vp != null) {
				return vp.getContentProvider().getParent(element);
			}
			return null;
		}
		
		public boolean hasChildren(Object element) {
			IViewContentProvider vp = resolveViewProvider(element);
			if(vp != null) {
				return vp.getContentProvider().hasChildren(element);
			}
			return false;
		}
		
		public Object[] getElements(Object inputElement) {
			// The cache is dropped only when the input differs by equals, so repeated calls with
			// an equal input return the same array.
			if (fLastInputs != null && !fLastInputs.equals(inputElement)) { 
				fRoots = null;
			}
			
			fLastInputs = inputElement;
			if(fRoots == null) {
				if(inputElement instanceof List) {
					// Both flags start true and are cleared by any item not of that kind; an empty
					// list keeps both true and yields an empty root array.
					boolean eobject			= true;
					boolean resourceSpec 	= true;
					
					for(Iterator iter = ((List)inputElement).iterator(); iter.hasNext();) {
						Object obj = iter.next();
						if(!(obj instanceof EObject)) { eobject = false; }
						if(!(obj instanceof MSLResourceSpecification)) { resourceSpec = false; }
					}
						
					//////
					//When the viewer input is a collection, we will assume that each item in the collection
					//is the root of a mapping resource. The ones set as viewer inputs can be either
					//EObjects or MSLResourceSpecifications.
					//We will build the first level of the content tree, and then the individual model providers
					//will then take over.
					//////
					
					IWrapperNode [] result = new IWrapperNode[0];
					
					////// If input is a collection of EObjects, we will have a look if
					//any model provider will eventually be interested in
					if(eobject) {
						// Each EObject is asked for its wrapper nodes with the resource level
						// skipped, and all returned nodes are joined in list order; objects no
						// provider claims add nothing.
						EObject [] eObjects = 
							(EObject[])((List)inputElement).toArray(new EObject[((List)inputElement).size()]);
						List	resultList = new ArrayList();
						
						//Loop through each and every EObject
						for(int i = 0; i < eObjects.length; i ++) {			
							//Let every provider have a chance to participate
							IWrapperNode [] wrapperNodes = createWrapperNodes(eObjects[i], true);			
							if(wrapperNodes != null) {
								for(int j = 0; j < wrapperNodes.length; j++) {
									resultList.add(wrapperNodes[j]);
								}
							}
						}
						result = (IWrapperNode [])resultList.toArray(new IWrapperNode[resultList.size()]);
					}
					
					////// Clean up: Group all data objects under their respective
					// file nodes
					if(result.length > 0 && (resourceSpec)) {
						// Grouping runs only when every item is both an EObject and an
						// MSLResourceSpecification, since result is non-empty only in the EObject
						// case; nodes are keyed by the resource their location loads from, so
						// nodes from the same file share one FileWrapperNode.
						HashMap virtualNodes = new HashMap();
						for(int i = 0; i < result.length; i ++) {
							
							IResource resource = null;
							
							//////
							//We will first determine the origin file. This requires the file/model
							//resolver registry
							//////
							IExternalModelResourceLoader loader = MappingModelPlugin.INSTANCE.
								getModelResolverLoaderRegistry().getLoader(result[i].getMSLResourceSpecification().getLocation());
							// With no loader for the location the resource stays null, and all
							// such nodes fall under a single file node keyed by null, which
							// HashMap accepts.
							if(loader != null)
								resource = (IResource)
									loader.getSourceObject(result[i].getMSLResourceSpecification().getLocation());
							
							FileWrapperNode virtualNode = (FileWrapperNode)virtualNodes.get(resource);
							if(virtualNode == null) {
								// The first wrapper node seen for a resource supplies the file
								// node's location.
								virtualNode = new FileWrapperNode(resource, result[i].getMSLResourceSpecification().getLocation());
								virtualNodes.put(resource, virtualNode);
							}
							// addChild also sets the child's parent to the file node together with
							// its index there.
							virtualNode.addChild(result[i]);
						}
						
						////// Throw out wrapper nodes, proceed with the file nodes instead
						result = (IWrapperNode[])virtualNodes.values().toArray(new IWrapperNode[virtualNodes.values().size()]);
					}
					// After grouping, the roots follow HashMap iteration order rather than input
					// order.
					fRoots = result;
				}
			}
			if(fRoots != null) {
				return fRoots;
			} else {
				// Non-list inputs are handed to the provider resolved for the input itself.
				IViewContentProvider vp = resolveViewProvider(inputElement);
				if(vp != null) {
					return vp.getContentProvider().getElements(inputElement);
				}
			}
			return null;
		}
		
		public void dispose() {
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The root cache is cleared first, then the providers of both the old and the new
			// input are notified; if both resolve to the same provider it is notified twice.
			fRoots = null;
			
			IViewContentProvider vp = resolveViewProvider(oldInput);
			if(vp != null) {
				vp.getContentProvider().inputChanged(viewer, oldInput, newInput);
			}
			
			vp = resolveViewProvider(newInput);
			if(vp != null) {
				vp.getContentProvider().inputChanged(viewer, oldInput, newInput);
			}
		}
	}
	
/**
 * Implements delegating sort provider
 */
	private class DelegatingSortProvider extends ViewerSorter {
		/**
		 * Elements are ordered only when both resolve to the same provider and that provider has a
		 * sorter; any other pair compares as equal (0).
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			IViewContentProvider vpe1 = resolveViewProvider(e1);
			IViewContentProvider vpe2 = resolveViewProvider(e2);
			
			if(vpe1 != vpe2) return 0;
			if(vpe1 == null || vpe1.getSortProvider() == null) return 0;
			return vpe1.getSortProvider().compare(viewer, e1, e2);
		}
	}

/**
 * Returns the view provider associated with a model element.
 * This method takes an object as input and returns the view
 * provider that is able to manage the given object. 
 * @param object Input object
 * @return IViewContentProvider The view provider for the given object
 */

	protected IViewContentProvider resolveViewProvider(Object object) {
		// File nodes are checked first because their data is an IResource, which the EObject cast
		// in the wrapper-node branch below cannot take.
		if(object instanceof FileWrapperNode) return fileWrapperViewProvider;
		
		// For a collection only the first element decides the provider; an empty collection is
		// tested as it is.
		if(object instanceof Collection) {
			for(Iterator iter = ((Collection)object).iterator(); iter.hasNext();) {
				object = iter.next();
				break;
			}
		}
		EObject eobject = null;
		if(object instanceof MSLResourceSpecification)
			eobject = ((MSLResourceSpecification)object).getResourceObject();
		else 
			if (object instanceof IWrapperNode)
				eobject = (EObject)((IWrapperNode)object).getData();
			else
				if (object instanceof MSLPath) 
					eobject = ((MSLPath)object).getResourceObject();
				else
					if (object instanceof EObject)
						eobject = (EObject)object;
					else
						if (object instanceof IAdaptable) {
							eobject = (EObject)((IAdaptable)object).getAdapter(EObject.class);
						}
		if(eobject == null) return null;
		// Providers are keyed by EPackage, so the lookup uses the package of the element's class,
		// not the class itself.
		List providers = (List)registry.getTypeToProviderMap().get(eobject.eClass().getEPackage());
		//look for a provider for one of the element's inherited types.
		EObject searchObj = eobject;
		// If that package has no provider, the packages of all supertypes are tried in
		// getEAllSuperTypes order and the first hit wins; for example, an element whose class is
		// in package A and extends a class in package B gets B's provider when A has none.
		if (providers == null && searchObj.eClass().getEAllSuperTypes().size()>0) {
			List superTypes = searchObj.eClass().getEAllSuperTypes();
			for (Iterator iter = superTypes.iterator(); iter.hasNext();) {
				EClass superType = (EClass)iter.next();
				providers = (List)registry.getTypeToProviderMap().get(superType.getEPackage());
				if (providers != null) {
					break;
				}
			}
		}
		// When several providers share a package, the one first in its list is used.
		if(providers != null && providers.size() > 0) {
			return(IViewContentProvider)providers.get(0);	
		}
		return null;
	}
	
	public EPackage[] getSupportedPackages() {
		// Declares no packages of its own.
		return null;
	}
	
	public ITreeContentProvider getContentProvider() {
		if(delegatingContentProvider == null) {
			delegatingContentProvider = new DelegatingTreeContentProvider();
		}
		return delegatingContentProvider;
	}
	
	public ILabelProvider getLabelProvider() {
		if(delegatingLabelProvider == null) {
			delegatingLabelProvider = new DelegatingLabelProvider();
		}
		return delegatingLabelProvider;
	}
	
	public ViewerSorter getSortProvider() {
		if(delegatingSortProvider == null) delegatingSortProvider = new DelegatingSortProvider();
		return delegatingSortProvider;
	}
	
	/**
	 * This and the remaining IViewContentProvider methods resolve a provider for their argument
	 * and forward to it, returning null or false when none claims it.
	 */
	public boolean isSchemaNode(Object node) {
		IViewContentProvider vp = resolveViewProvider(node);
		if(vp != null) {
			return vp.isSchemaNode(node);
		}
		return false;
	}
	
	public IWrapperNode[] createWrapperNodes(EObject eObject, boolean skipResourceLevel) {
		IViewContentProvider vp = resolveViewProvider(eObject);
		if(vp != null) {
			return vp.createWrapperNodes(eObject, skipResourceLevel);
		}
		return null;
	}
	
	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpec) {
		// The provider is resolved from the specification's resource object, so resourceSpec must
		// not be null.
		IViewContentProvider vp = resolveViewProvider(resourceSpec.getResourceObject());
		if(vp != null) {
			return vp.getRootObject(resourceSpec);
		}
		return null;
	}
	
	public List getSchemaObjects(MSLResourceSpecification specification) {
		IViewContentProvider vp = resolveViewProvider(specification.getResourceObject()); 
		if(vp != null) {
			return vp.getSchemaObjects(specification);
		}
		return null;
	}
	
	public List getInitialSchemaProposal(MSLResourceSpecification specification) {
		IViewContentProvider vp = resolveViewProvider(specification.getResourceObject());
		if(vp != null) {
			return vp.getInitialSchemaProposal(specification);
		}
		return null;
	}
	
	public boolean canExpandAll(Object obj) {
		IViewContentProvider vp = resolveViewProvider(obj);
		if(vp != null) {
			return vp.canExpandAll(obj);
		}
		return false;
	}

	public boolean rcEqual(IWrapperNode obj1, IWrapperNode obj2) {
		// Only the first node decides the provider, which then compares both nodes.
		IViewContentProvider vp = resolveViewProvider(obj1);
		if(vp != null) {
			return vp.rcEqual(obj1, obj2);
		}
		return false;
	}
}
