/*
 * Routes every tree, label and sort request from a mapping viewer to the IViewContentProvider
 * registered for the element's EMF package. resolveViewProvider turns an element (a spec, wrapper
 * node, path, EObject, adaptable or collection) into an EObject and looks up its package in the
 * registry, falling back to the packages of its supertypes. File grouping nodes skip that lookup
 * and go to a FileWrapperViewProvider. The tree content provider also builds and caches the root
 * level itself when the viewer's input is a List, and can group those roots under one node per
 * file.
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

/**
 * This class aggregates access to all IViewContentProvider instances whose
 * packages are registered in the MappingContentProviderRegistry. It is the
 * binding that allows mapping editors to work with any object model specified
 * using an IViewContentProvider. It solely delegates to underlying
 * IViewContentProvider instances for each type it encounters.
 *  
 */

public class ComposedViewProvider implements IViewContentProvider
{

	/**
	 * Static nested class, so it reaches resolveViewProvider through the explicit owner reference.
	 * Text and image come from whichever provider owns the element, or null when none does.
	 */
	private static class DelegatingLabelProvider extends LabelProvider
	{
		private ILabelDecorator decorator;

		final ComposedViewProvider owner;

		private DelegatingLabelProvider(ComposedViewProvider owner)
		{
			this.owner = owner;
			// Takes the workbench's label decorator; it is only used for listener registration and
			// disposal here.
			decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
		}

		public Image getImage(Object element)
		{
			IViewContentProvider cp = owner.resolveViewProvider(element);
			if (cp != null)
			{
				return cp.getLabelProvider().getImage(element);
			}
			return null;
		}

		public String getText(Object element)
		{
			IViewContentProvider cp = owner.resolveViewProvider(element);
			if (cp != null)
			{
				return cp.getLabelProvider().getText(element);
			}
			return null;
		}

		/**
		 * Disposes only the decorator; the delegate label providers belong to their own view
		 * providers and are not disposed here.
		 */
		public void dispose()
		{
			if (decorator != null)
			{
				decorator.dispose();
			}
		}

		/**
		 * Listeners are attached both here and to the decorator, so decoration changes also notify
		 * the viewer; removeListener mirrors this on both.
		 */
		public void addListener(ILabelProviderListener listener)
		{
			super.addListener(listener);
			if (decorator != null)
			{
				decorator.addListener(listener);
			}
		}

		public void removeListener(ILabelProviderListener listener)
		{
			super.removeListener(listener);
			if (decorator != null)
			{
				decorator.removeListener(listener);
			}
		}

	}

	/**
	 * Non-static inner class: it calls the enclosing provider's resolveViewProvider directly and
	 * keeps root elements cached between calls.
	 */
	private class DelegatingTreeContentProvider implements ITreeContentProvider
	{

		/**
		 * Cached root array for the current input; null means it must be rebuilt, or that the
		 * input is not a List and is delegated instead.
		 */
		private Object[] fRoots;

		/**
		 * Last input seen by getElements, compared with equals to detect a new input.
		 */
		private Object fLastInputs;

		public Object[] getChildren(Object parent)
		{
			IViewContentProvider cp = resolveViewProvider(parent);
			if (cp != null)
			{
				return cp.getContentProvider().getChildren(parent);
			}
			return null;
		}

		public Object getParent(Object element)
		{
			IViewContentProvider cp = resolveViewProvider(element);
			if (cp != null)
			{
				return cp.getContentProvider().getParent(element);
			}
			return null;
		}

		public boolean hasChildren(Object element)
		{
			IViewContentProvider cp = resolveViewProvider(element);
			if (cp != null)
			{
				return cp.getContentProvider().hasChildren(element);
			}
			return false;
		}

		/**
		 * For a List input, builds the roots once and returns the cache on later calls; any other
		 * input goes to the provider resolved for it. Example: a list of two EObjects whose
		 * providers return one and two wrapper nodes yields three roots, unless file grouping
		 * applies.
		 */
		public Object[] getElements(Object inputElement)
		{
			
			// Drops the cache when a different input arrives; on the first call fLastInputs is
			// null, so nothing is reset.
			if( fLastInputs != null && !fLastInputs.equals(inputElement))
				fRoots =null; 

			fLastInputs = inputElement;
			
			if (fRoots == null)
			{
				// Both flags start true and are cleared by any element that fails the type test,
				// so an empty list keeps both true.
				if (inputElement instanceof List)
				{
					boolean containsEObjects = true;
					boolean containsMappingResourceSpecifations = true;
					
					Iterator iter = ((List)inputElement).iterator();		
					while(iter.hasNext())
					{
						Object obj = iter.next();
						if( !(obj instanceof EObject))
						{
							containsEObjects = false;
						}
						if( !(obj instanceof MSLResourceSpecification))
						{
							containsMappingResourceSpecifations = false;
						}
					}
					
					// Starts empty, so a list holding any non-EObject ends with zero roots instead
					// of being delegated.
					IWrapperNode[] nodes = new IWrapperNode[0]; 
					
					if( containsEObjects )
					{
						// Safe cast only because every element was just checked to be an EObject.
						EObject[] realInput = (EObject[])((List)inputElement).toArray(new EObject[((List)inputElement).size()]);
						List list = new ArrayList();
						for (int i = 0; i < realInput.length; i++)
						{
							// Passing true asks that the referent itself be included among the
							// wrappers; a null result from an unresolvable element is skipped.
							IWrapperNode[] nds = createWrapperNodes(realInput[i], true);
							if (nds != null)
							{
								for (int j = 0; j < nds.length; j++)
	                            {
	                                list.add(nds[j]);
	                            }														
							}
						}
						
						nodes = (IWrapperNode[])list.toArray(new IWrapperNode[list.size()]);
					}
						
					// Grouping needs every element to be both an EObject and an
					// MSLResourceSpecification, and at least one wrapper. Nodes whose locations
					// resolve to the same IResource end up under one FileWrapperNode.
					if( nodes.length > 0 && containsMappingResourceSpecifations )
					{
						// Inorder to reduce the "flatness" of the one level view
						// of the schema browser we will group objects by file
						HashMap map = new HashMap();
						for (int i = 0; i < nodes.length; i++)
						{

							IResource resource = null;
							// The loader for the spec's location maps it to a workspace resource;
							// without a loader the resource stays null.
							IExternalModelResourceLoader loader = 
								MappingModelPlugin.INSTANCE.getModelResolverLoaderRegistry().
								getLoader(nodes[i].getMSLResourceSpecification().getLocation());
							
							if( loader != null )
							{
								resource = (IResource)loader.getSourceObject(nodes[i].getMSLResourceSpecification().getLocation());
							}
							
							// HashMap accepts a null key, so all nodes whose location has no
							// loader share one file node keyed by null.
							FileWrapperNode fileWrapper = (FileWrapperNode)map.get(resource);
							if (fileWrapper == null)
							{
								// The file node takes the location of the first wrapper seen for
								// that resource.
								fileWrapper = new FileWrapperNode(resource,nodes[i].getMSLResourceSpecification().getLocation());
								map.put(resource, fileWrapper);
							}
							fileWrapper.addChild(nodes[i]);

						}
						// Order of the file nodes follows HashMap iteration, which is unspecified;
						// any ordering comes from the sorter.
						nodes = (IWrapperNode[])map.values().toArray(new IWrapperNode[map.values().size()]);						
					}
					
					// Stores even an empty array, so an empty or mixed list returns an empty array
					// on every later call without delegating.
					fRoots = nodes;
				}
			}
			if( fRoots != null)
				return fRoots;

			// Reached only when the input is not a List.
			IViewContentProvider cp = resolveViewProvider(inputElement);
			if (cp != null)
			{
				return cp.getContentProvider().getElements(inputElement);
			}
			return null;
		}

		public void dispose()
		{
		}

		/**
		 * Clears the cached roots, then informs the providers of both the old and the new input so
		 * each can detach or attach. When both inputs resolve to the same provider, it is notified
		 * twice.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			//reset the roots :
			fRoots =null;
			IViewContentProvider cp = resolveViewProvider(oldInput);
			if (cp != null)
			{
				cp.getContentProvider().inputChanged(viewer, oldInput, newInput);
			}
			cp = resolveViewProvider(newInput);
			if (cp != null)
			{
				cp.getContentProvider().inputChanged(viewer, oldInput, newInput);
			}
		}
	}

	private static class DelegatingSortProvider extends ViewerSorter
	{
		final ComposedViewProvider owner;

		private DelegatingSortProvider(ComposedViewProvider owner)
		{
			this.owner = owner;
		}

		public int compare(Viewer viewer, Object element1, Object element2)
		{
			IViewContentProvider cp = owner.resolveViewProvider(element1);
			// Elements owned by different providers compare as equal (0), so there is no ordering
			// between providers.
			if (cp != owner.resolveViewProvider(element2))
			{
				return 0;
			}
			// Only the provider's own sorter orders elements; without one they are left equal.
			if (cp != null && cp.getSortProvider() != null)
			{
				return cp.getSortProvider().compare(viewer, element1, element2);
			}
			return 0;
		}
	}

	/**
	 * Each composed provider builds its own registry, which reads the extension registry in its
	 * constructor.
	 */
	private IContentProviderRegistry registry = new MappingContentProviderRegistry();

	private DelegatingTreeContentProvider delegatingContentProvider;

	private DelegatingLabelProvider delegatingLabelProvider;

	private DelegatingSortProvider delegatingSortProvider;

	/**
	 * Answers for FileWrapperNode elements, which have no EMF package to look up.
	 */
	private IViewContentProvider fileWrapperViewProvider = new FileWrapperViewProvider();
	
	/**
	 * Shared across instances; filled on first use by resolveViewProvider with the EObject class.
	 */
	static Class eObjectClass;
	
	/**
	 * Returns the ViewContentProvider registered for the package of the
	 * specified element.
	 *  
	 * @param contextElement the element to find a provider for
	 * @return the matching provider, or null if none is registered
	 */
	protected IViewContentProvider resolveViewProvider(Object contextElement)
	{
		// Checked first because FileWrapperNode is IAdaptable and would otherwise reach the
		// adapter branch.
		if( contextElement instanceof FileWrapperNode )
		{

			return fileWrapperViewProvider;
			
		}
		else if (contextElement instanceof Collection)
		{

			// Only the first element is used to pick the provider; an empty collection stays a
			// collection, matches no branch below and yields null.
			Iterator iter = ((Collection) contextElement).iterator();
			if (iter.hasNext())
			{
				contextElement = iter.next();
			}

		}

		EObject eObject = null;
		// The order of these checks matters for objects implementing several of the types; the
		// first match decides which EObject is used.
		if (contextElement instanceof MSLResourceSpecification)
		{
			eObject = ((MSLResourceSpecification) contextElement).getResourceObject();
		}
		else if (contextElement instanceof IWrapperNode)
		{
			// The wrapper's data is cast to EObject, so wrapper nodes reaching here must carry
			// EObject data.
			eObject = (EObject) ((IWrapperNode) contextElement).getData();
		}
		else if (contextElement instanceof MSLPath)
		{
			eObject = ((MSLPath) contextElement).getResourceObject();
		}
		else if (contextElement instanceof EObject)
		{
			eObject = (EObject) contextElement;
		}
		else if (contextElement instanceof IAdaptable)
		{
			// The class is looked up by name once and then reused; if it cannot be found the error
			// is rethrown as NoClassDefFoundError.
			Class refCls= eObjectClass;
			if (refCls == null) {
				try {
					refCls= Class.forName("org.eclipse.emf.ecore.EObject");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				eObjectClass= refCls;
			}
			eObject = (EObject) ((IAdaptable) contextElement).getAdapter(refCls);
		}

		if (eObject == null)
		{
			return null;
		}

		// Providers are keyed by EPackage, not by EClass; every class in a registered package
		// resolves to the same provider list.
		List list = (List) registry.getTypeToProviderMap().get(eObject.eClass().getEPackage());

		EObject tempEObject = eObject;

		// in case we didn't find any provider for the object that was selected
		// we check its super types...
		if (list == null && tempEObject.eClass().getEAllSuperTypes().size() > 0)
		{
			// All supertypes are tried, in declaration order, and the first package with a
			// registration wins.
			for (Iterator iterator = tempEObject.eClass().getEAllSuperTypes().iterator(); iterator.hasNext();)
			{
				EClass eClass = (EClass) iterator.next();
				list = (List) registry.getTypeToProviderMap().get(eClass.getEPackage());
				if (list != null)
				{
					break;
				}
			}
		}

		// An empty list counts as no registration. When several providers share a package, the
		// first registered one wins.
		if (list != null && list.size() > 0)
		{
			return (IViewContentProvider) list.get(0);
		}
		return null;
	}

	/**
	 * Returns null. There is no one supported package for this provider.
	 *  
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSupportedPackages()
	 */
	public EPackage[] getSupportedPackages()
	{
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getContentProvider()
	 */
	public ITreeContentProvider getContentProvider()
	{
		// Created on first request and then reused, so the viewer always talks to the same
		// instance and its cached roots.
		if (delegatingContentProvider == null)
		{
			delegatingContentProvider = new DelegatingTreeContentProvider();
		}
		return delegatingContentProvider;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getLabelProvider()
	 */
	public ILabelProvider getLabelProvider()
	{
		if (delegatingLabelProvider == null)
		{
			delegatingLabelProvider = new DelegatingLabelProvider(this);
		}
		return delegatingLabelProvider;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSortProvider()
	 */
	public ViewerSorter getSortProvider()
	{
		if (delegatingSortProvider == null)
		{
			delegatingSortProvider = new DelegatingSortProvider(this);
		}
		return delegatingSortProvider;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#isSchemaNode(java.lang.Object)
	 */
	public boolean isSchemaNode(Object node)
	{
		// Answers false for anything no provider claims; the other delegating queries below use
		// the same false or null default.
		IViewContentProvider viewProvider = resolveViewProvider(node);
		if (viewProvider != null)
		{
			return viewProvider.isSchemaNode(node);
		}
		return false;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#createWrapperNodes(org.eclipse.emf.ecore.EObject,
	 *      boolean)
	 */
	public IWrapperNode[] createWrapperNodes(EObject referent, boolean includeReferent)
	{
		IViewContentProvider provider = resolveViewProvider(referent);
		if (provider != null)
		{
			return provider.createWrapperNodes(referent, includeReferent);
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getRootObject(com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification)
	 */
	public IWrapperNode getRootObject(MSLResourceSpecification mslSpec)
	{
		// The provider is chosen from the spec's resource object rather than from the spec itself;
		// getSchemaObjects and getInitialSchemaProposal do the same.
		IViewContentProvider provider = resolveViewProvider(mslSpec.getResourceObject());
		if (provider != null)
		{
			return provider.getRootObject(mslSpec);
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSchemaObjects(com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification)
	 */
	public List getSchemaObjects(MSLResourceSpecification mslSpec)
	{
		IViewContentProvider cp = resolveViewProvider(mslSpec.getResourceObject());
		if (cp != null)
		{
			return cp.getSchemaObjects(mslSpec);
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getInitialSchemaProposal(com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification)
	 */
	public List getInitialSchemaProposal(MSLResourceSpecification mslSpec)
	{
		IViewContentProvider cp = resolveViewProvider(mslSpec.getResourceObject());
		if (cp != null)
		{
			return cp.getInitialSchemaProposal(mslSpec);
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#canExpandAll(java.lang.Object)
	 */
	public boolean canExpandAll(Object node)
	{
		IViewContentProvider cp = resolveViewProvider(node);
		if (cp != null)
		{
			return cp.canExpandAll(node);
		}
		return false;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#rcEqual(com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode,
	 *      com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode)
	 */
	public boolean rcEqual(IWrapperNode node1, IWrapperNode node2)
	{
		// The provider is chosen from node1 alone; node2 is passed to it unchecked.
		IViewContentProvider cp = resolveViewProvider(node1);
		if (cp != null)
		{
			return cp.rcEqual(node1, node2);
		}
		return false;
	}

}
