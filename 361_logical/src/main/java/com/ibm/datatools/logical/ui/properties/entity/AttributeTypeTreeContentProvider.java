package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.DomainTreeContentProvider;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Attribute Type Tree viewer ContentProvider implementation.
 */
public class AttributeTypeTreeContentProvider extends DomainTreeContentProvider
{
	/**
	 * Resource loader.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	
	/**
	 * Constructor.
	 * 
	 * @param propertyObj
	 */
	public AttributeTypeTreeContentProvider(IPropertyElement propertyObj)
	{
		super(propertyObj);
	}


	
	/**
	 * Returns the children of a tree node: the primitive data types under the
	 * predefined data types node, or the sub-packages and sorted domains of a package.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(Object)
	 * @return the children of the node.
	 */
	public Object[] getChildren(Object parent) {
		// Sub-packages are collected here and domains separately, so the domains can be sorted and
		// placed after the packages.
		List children = new ArrayList();
		List domainChildren = new ArrayList();
		
		// Children of the predefined node come from the entity being edited, or from an
		// attribute's owning entity. Any other input gives no children.
		if( (parent instanceof String) && parent.equals(ResourceLoader.PREDEFINED_DATA_TYPES)){
			EObject obj = this.propertyObject.getObject();
			Entity entity = null;
			if (obj instanceof Entity){
				entity = (Entity) obj;
			} else if (obj instanceof Attribute){
				entity = ((Attribute) obj).getEntity();
			}
			if( entity != null ){
				String[] typeNames = LogicalUIPlugin.getDefault().getDatatypes(entity);
				for(int i = 0; i < typeNames.length ; i++){
					// Only primitive type names are kept here. Domains appear under their packages
					// instead.
					if(DataTypeHelper.getInstance().isPrimitive(typeNames[i]))
						children.add(LogicalUIPlugin.getDefault().decorateDomain(entity, typeNames[i]));
				}				
			}
		}
		else if( parent instanceof com.ibm.db.models.logical.Package){
			// Contained elements that are neither domains nor packages are left out of the tree.
			Iterator childrenItor = service.getContainedDisplayableElements( ( EObject )parent ).iterator();
			while(childrenItor.hasNext()){
				Object aChild = childrenItor.next();
				
				if(aChild instanceof Domain)
					domainChildren.add((Domain)aChild);
				else if (aChild instanceof com.ibm.db.models.logical.Package)
					children.add(aChild);
			}
			
			// Sort Domain elements
			Collections.sort(domainChildren, new DomainComparator());
			// Sub-packages keep the service's order. Domains follow them, sorted by name.
			children.addAll(domainChildren);
		}
		return children.toArray();
	}
	
	/**
	 * Test if an element has child.
	 * 
	 * @return <code>false</code> for strings other than the predefined data types node,
	 *          domains and entities; <code>true</code> otherwise.
	 */
	public boolean hasChildren( Object element )
	{
		// Plain strings other than the predefined node, domains and entities are leaves.
		// Everything else, packages included, reports children even when getChildren returns none.
		if(
		   ((element instanceof String) && !element.equals(ResourceLoader.PREDEFINED_DATA_TYPES))
		   || (element instanceof Domain)
		   || (element instanceof Entity)
		   )  return false;
		return true;
	}


	/**
	 *  Extend getElements() implementation.
	 *  Adds the predefined data types node before the elements
	 *  returned by the superclass.
	 */
	public Object[] getElements(Object inputElement) {
		List allTypes = new ArrayList();
		// The predefined data types node is always the first root, ahead of the superclass's
		// elements.
		allTypes.add(ResourceLoader.PREDEFINED_DATA_TYPES);
		Object[] domains = super.getElements(inputElement);
		for(int i = 0; i < domains.length; i++)
			allTypes.add(domains[i]);		
		return allTypes.toArray();
	}

	/**
	 * Comparator implementation for sorting domains.
	 */
	private class DomainComparator implements Comparator
	{

		/*
		 * (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(Object domain, Object anotherDomain)
		{
			// Names are compared case-sensitively, so "Zeta" sorts before "alpha". A domain with a
			// null name throws NullPointerException.
			return ((Domain) domain).getName().compareTo(((Domain) anotherDomain).getName());
		}
		
	}

}
