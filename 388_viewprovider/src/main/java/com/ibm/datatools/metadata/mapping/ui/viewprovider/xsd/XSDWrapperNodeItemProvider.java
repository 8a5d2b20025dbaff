/*
 * Supplies labels and children for tree nodes that wrap XSD schema components, on top of the
 * inherited label and content behavior. Labels get an occurrence range taken from the particle
 * that contains the component. A schema node's children are cut down to the one child that wraps
 * the mapping resource's root object, when that object is set. Both methods start from the
 * superclass result and change it only for XSDWrapperNode input.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeItemProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.provider.XSDItemProviderAdapterFactory;

public class XSDWrapperNodeItemProvider extends AbstractNodeItemProvider {

    
    /**
     * The default delegate labels XSD model objects through the XSD edit item providers.
     */
    XSDWrapperNodeItemProvider() {
        super(new AdapterFactoryLabelProvider(new XSDItemProviderAdapterFactory()));
    }

    XSDWrapperNodeItemProvider(ILabelProvider delegate) {
        super( delegate );
    }

    /**
     * Holds no viewer state, so a change of input needs no handling.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        // do nothing
    }


    public String getText(Object element) {
        
        StringBuffer text = new StringBuffer(super.getText(element));
        
        if (!(element instanceof XSDWrapperNode)){
            return text.toString();
        }
        
        XSDWrapperNode node =(XSDWrapperNode)element;
        // Requires the node's data to be an XSDComponent, or the cast throws.
        XSDComponent xsdComp = (XSDComponent)node.getData();
        EObject container = xsdComp.eContainer();
        
        if (container != null && container instanceof XSDParticle ) {
            
            XSDParticle particle = (XSDParticle)container;
            int minOccurs = particle.getMinOccurs();
            int maxOccurs = particle.getMaxOccurs();
            
            // Example: min 0, max 5 gives " [0,5]"; min 2, max 4 gives " [2,4]"; min 1, max 1 adds
            // nothing; an unbounded max is negative, so min 0 unbounded reaches the last branch as
            // " [0,*]".
            if (minOccurs == 0 && maxOccurs >= 0) {
                
                text.append(" [0," + maxOccurs + "]");
                
            } else if (minOccurs > 0 && maxOccurs > 1) {
                
                text.append(" [" + minOccurs + ",");
                text.append(maxOccurs + "]");
                
             } else if (maxOccurs < 0) {

                 text.append(" [" + minOccurs + ",*]");
             }
        }
        
        return text.toString();
    }


    public Object[] getChildren(Object parentElement) {
        
        Object[] result = super.getChildren(parentElement);
        
        if (!(parentElement instanceof XSDWrapperNode)) {
            return result;
        }
        
        XSDWrapperNode node =(XSDWrapperNode)parentElement;
        XSDComponent xsdComp = (XSDComponent)node.getData();
        
        if (xsdComp instanceof XSDSchema) {

            // mslResource is inherited; when it or its resource object is null, all children are
            // returned.
            if (mslResource != null) {

                XSDComponent rootElm = (XSDComponent)(mslResource.getResourceObject());
                
                if (rootElm != null) {
                    Object[] filteredResult = new Object[1];
                    
                    for (int i = 0; i < result.length; i++) {
                        // Each child is assumed to be an XSDWrapperNode and is matched by
                        // identity; with no match the full list is returned.
                        Object wrappedObject = ((XSDWrapperNode)result[i]).getData();

                        if (wrappedObject == rootElm) {
                            filteredResult[0] = result[i];
                            return filteredResult;
                        }
                    }
                }
            }
        }
        
        return result;
    }
}
