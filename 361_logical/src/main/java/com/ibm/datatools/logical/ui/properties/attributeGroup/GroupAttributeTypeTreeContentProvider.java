package com.ibm.datatools.logical.ui.properties.attributeGroup;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.DomainTreeContentProvider;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Provides the content for a Tree Viewer -<br>. 
 */
public class GroupAttributeTypeTreeContentProvider extends DomainTreeContentProvider {
	
	private static ResourceLoader resourceLoader=ResourceLoader.getResourceLoader();
	
    /**
     * The GroupAttributeTypeTreeContentProvider constructor - <br>
     */
    public GroupAttributeTypeTreeContentProvider(final IPropertyElement propertyObj) {
    	super(propertyObj);
    }
    
	/**
     * Implement the getChildren method of the ITreeContentProvider class
     * Returns all the children elements of the given package element. Used for
     * showing the tree of Packages and related content
     *
     * @param parent
     * @return Object[]
     */
    public Object[] getChildren(Object parent) {
        // Packages are returned first, then domains sorted by name. Under the predefined node only
        // primitive type names appear.
        List children = new ArrayList();

        // INFO: SORT DOMAINS
        List domainChildren = new ArrayList();

        // The predefined node is a plain String root. Its children come from the attribute group
        // being edited, or from the group that owns the edited group attribute.
        if ((parent instanceof String) && (parent.equals(ResourceLoader.PREDEFINED_DATA_TYPES))) {
        	EObject obj=propertyObject.getObject();
        	AttributeGroup attributeGroup=null;
        	if(obj instanceof AttributeGroup){
        		attributeGroup=(AttributeGroup) obj;
        	}else if(obj instanceof GroupAttribute){
        		attributeGroup=((GroupAttribute)obj).getAttributeGroup();
        	}
        	// For any other edited object attributeGroup stays null, so the predefined node gets
        	// no children.
        	if(attributeGroup!=null){
        		String[] typeNames=LogicalUIPlugin.getDefault().getDatatypes(attributeGroup);
        		for (int i = 0; i < typeNames.length; i++) {
					// Only primitive type names are offered, and each one is decorated for this
					// attribute group before it is shown.
					if(DataTypeHelper.getInstance().isPrimitive(typeNames[i])){
						children.add(LogicalUIPlugin.getDefault().decorateDomain(attributeGroup, typeNames[i]));
					}
				}
        	}
        }
        else if (parent instanceof com.ibm.db.models.logical.Package) {
            // Get the list of all the contained packages and the displayable entities
            Iterator childrenItor = service.getContainedDisplayableElements((EObject) parent).iterator();
            while (childrenItor.hasNext()) {
                Object aChild = childrenItor.next();

                // INFO: SORT DOMAINS
                if (aChild instanceof Domain) {
                    // Domains are held back so they can be sorted by name after all packages are
                    // added.
                    domainChildren.add((Domain) aChild);
                } else if (aChild instanceof com.ibm.db.models.logical.Package) {
                    children.add(aChild);
                }
            }
            // INFO: SORT DOMAINS
            // sort it alphabetically
            Collections.sort(domainChildren, new DomainComparator());
            // Domains are appended after the loop, so packages come ahead of them whatever order
            // the service returns.
            children.addAll(domainChildren);
        }
        return children.toArray();

    }


    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        // Strings other than the predefined node, domains and attribute groups are leaves.
        // Everything else reports children, even if getChildren later returns none.
        if (((element instanceof String) && !(element.equals(ResourceLoader.PREDEFINED_DATA_TYPES)))
            	|| (element instanceof Domain)||(element instanceof AttributeGroup))
        {
            // if the element is a string and not "Predefined"
            // OR if the element is a domain or an attribute group
			return false; //no children
        }
        return true; //has children
    }

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 * returns all the parent types which are available to be displayed 
	 * depending on what is set as the inputElement (root)
	 * 
	 * The return object is a set of:
	 * 1-the "Predefined" type
	 * 2-set of all available user-defined types for the given repository input element
	 */
	public Object[] getElements(Object inputElement){
		List allTypes=new ArrayList();
		
		ResourceLoader.getResourceLoader();
		// The predefined node is always the first root, ahead of whatever the superclass returns
		// for the input.
		allTypes.add(ResourceLoader.PREDEFINED_DATA_TYPES);
		Object[] domains=super.getElements(inputElement);
		for(int i=0;i<domains.length;i++){
			allTypes.add(domains[i]);
		}
		return allTypes.toArray();
	}
	
	private class DomainComparator implements Comparator {

        /**
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(Object domain, Object anotherDomain) {
           // Names are compared with String.compareTo, so the order is case-sensitive and upper
           // case sorts before lower case.
           return ((Domain)domain).getName().compareTo(((Domain)anotherDomain).getName());
        }
    
	}
	
}
