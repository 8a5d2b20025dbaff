package com.ibm.datatools.transform.xsd.extractors;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.query.conditions.Condition;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDPackageImpl;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.eclipse.xsd.util.XSDSwitch;

/**
 * Extractor for any XSD element of a specific Kind.
 */
public class XSDElementKindExtractor extends AbstractContentExtractor {

	protected EClass elementKind = null;
	
	/**
	 * Default constructor, needed in case the extractor is to be created dynamically through
	 * the extensibility mechanism
	 */
	public XSDElementKindExtractor() {
		
	}
	
    /**
     * Construct an extractor with the specified ID and specified Kind.
     * 
	 * @param id - the extractor ID
	 * @param transform - the parent transform element
	 * @param elementKind - the EClass (Kind) of interest
     */
    public XSDElementKindExtractor(String id
            , AbstractTransform transform
            , EClass elementKind) {
        super(id, transform);
        setLanguageElementKind(elementKind);
    }

    EList caseDefault(EObject object) {
        return new BasicEList();
    }

    /**
     * Simple type definitions come first, then complex ones, then element declarations, so later
     * steps see simple types before the complex types that may depend on them. The types list is
     * walked twice to keep that order.
     */
    EList caseSourceSchema(XSDSchema object) {
        BasicEList contents = new BasicEList();
        EList types = object.getTypeDefinitions();
        Iterator iter = types.iterator();
        while (iter.hasNext()) {
           XSDTypeDefinition node = (XSDTypeDefinition) iter.next();
           if (node instanceof XSDSimpleTypeDefinition) {
              contents.add(node);
           }
        }
        iter = types.iterator();
        while (iter.hasNext()) {
           XSDTypeDefinition node = (XSDTypeDefinition) iter.next();
           if (node instanceof XSDComplexTypeDefinition) {
              contents.add(node);
           }
        }        
        EList edList = object.getElementDeclarations();
        contents.addAll(edList);
       return contents;
    }
    
    
	public final Collection execute(ITransformContext context) {
		ArrayList result = null;
		
		Object source = context.getSource();	
		if (source instanceof IFile) {
			String url = ((IFile)source).getFullPath().toOSString();

			// The file extension is compared in any letter case, so "XSD" passes and a name
			// merely ending in "xsd" without a dot does not.
			if ("xsd".equalsIgnoreCase(((IFile)source).getFullPath().getFileExtension())) {
				URI xsdURI = URI.createPlatformResourceURI(url);
				Resource.Factory.Registry r = Resource.Factory.Registry.INSTANCE;
				Map<String, Object> m = r.getExtensionToFactoryMap();
				// This registers the XSD factory for the file's extension in the global registry,
				// which affects every resource set in the process and not only this one.
				m.put(xsdURI.fileExtension(), new XSDResourceFactoryImpl());
				// Obtain a new resource set
				EcorePackageImpl.init();
				XSDPackageImpl.init();
				ResourceSet resSet = new ResourceSetImpl();
				// Location tracking is switched on so that loaded components keep their position
				// in the source file.
				resSet.getLoadOptions().put(XSDResourceImpl.XSD_TRACK_LOCATION, Boolean.TRUE);
				
				// Get the resource
				XSDResourceImpl xsdResourceImpl = (XSDResourceImpl) resSet.getResource(xsdURI, true);

			  result = new ArrayList();
			  // Every loaded XSD resource is walked, including schemas pulled in while the file
			  // loaded. CONTEXT_SOURCE ends up holding the last schema visited.
			  Iterator iter = resSet.getResources().iterator();
  			while (iter.hasNext()) {
  				Resource res = (Resource) iter.next();
   			  if (res instanceof XSDResourceImpl) {
   				    xsdResourceImpl = (XSDResourceImpl) res;
      			  XSDSchema schemaImpl = xsdResourceImpl.getSchema();
      			     context.setPropertyValue("CONTEXT_SOURCE", schemaImpl);
      			     result.add(schemaImpl);
      			}
          }     			
				return Collections.unmodifiableCollection(result);
			}			
		}		
		// A non-XSD file, or any other non-EObject source, yields null rather than an empty
		// collection.
		if (!(source instanceof EObject)) {
			return null;
		}
        List elementList
                = getElementList(context, (EObject) source);
		return Collections.unmodifiableCollection(elementList);
	}

	private EList filterByElementKind(EList sourceList) {
		Iterator iterator = sourceList.iterator(); 
		EList extractedList = new BasicEList();
		while (iterator.hasNext()) {
			EObject sourceElement = (EObject) iterator.next();
			if (matchElementKind(sourceElement)) {
				extractedList.add(sourceElement);
			}
		}
		return extractedList;
	}

	private List getElementList(ITransformContext context
            , EObject element) {
		List result = new ArrayList();
		
		Object source = context.getSource();
		// CONTEXT_SOURCE is swapped to each candidate so that TransformConditions evaluate it. The
		// finally block puts the original source back even if a condition throws.
		try {
			Iterator elements = filterByElementKind(getElements(element)).iterator();
			while (elements.hasNext()) {
				EObject e = (EObject) elements.next();
			    context.setPropertyValue("CONTEXT_SOURCE", e);
            	if (isConditionSatisfied(getFilterCondition(), context)) {
            		result.add(e);
            	}
			}   
		} finally {
			context.setPropertyValue("CONTEXT_SOURCE", source);
		}
		return result;
	}

	/**
     * Get the elements from the EObject specified
     */
    EList getElements(EObject element) {
        // Only an XSDSchema yields contents. Any other EObject falls through to an empty list.
        XSDSwitch modelSwitch = new XSDSwitch() {
            @Override
            public Object caseXSDSchema(XSDSchema object) {
                return caseSourceSchema(object);
            }
            @Override
            public Object defaultCase(EObject object) {
                return caseDefault(object);
            }
        };

        // A null from the switch would cause an NPE in getElementList. That cannot happen here,
        // because both cases return a list.
        return (EList) modelSwitch.doSwitch(element);
    }

    /**
     * Evaluate whether a condition is satisfied.
     * 
     * @param condition 
     * 			the condition
     * 
     * @param context 
     * 			the context
     * 
     * @return 
     * 			true if the condition is satisfied
     */
    private boolean isConditionSatisfied(Condition condition
            , ITransformContext context) {
        // A missing filter condition accepts every element.
        if (condition == null) {
            return true;
        }
        // A TransformCondition is given the whole context, while a plain Condition only sees the
        // current source.
        if (condition instanceof TransformCondition) {
            return condition.isSatisfied(context);
        }        
        return condition.isSatisfied(context.getSource());
    }

    /**
     * Does this subType exist within the Kind subclass to this SuperKind.
     * 
     * @param superKind the EClass (Kind) of the superclass
     * 
	 * @return true if the Kind is the same or is a subtype  
     */
    private boolean isSubtypeOfKind(EClass superKind) {
    	// If no Kind specified, then it is not a subtype
    	if (elementKind == null) {
    		// Without a Kind, nothing is a subtype. This is the opposite of matchElementKind,
    		// where a null Kind matches everything.
    		return false;
    	}
    	else {
    		return EObjectContainmentUtil
    		.isKindAnySubtypeOfKind(elementKind, superKind);
    	}
    }
    
	/**
	 * Match the specified element's Kind to the Kind of this extractor.
	 * @param element to be tested
	 * @return <code>true</code> if the Kind is a match else <code>false</code>. 
	 */	
	boolean matchElementKind(EObject element) {
    	if (elementKind != null) {
    		EClass stereotypeKind = element.eClass();
    		// The comparison is exact on the EClass, so subclasses do not match.
    		if (stereotypeKind == elementKind) {
    			return true;
    		}
    		else {
    			return false;
    		}
    	}
    	else {
    		// Treat null as matching all.
    		return true;
    	}
    }
	
    /**
     * Set the elementKind (EClass) for this extractor.
     * 
     * @param elementKind the EClass (Kind) to be set
     */	
	public void setLanguageElementKind(EClass elementKind) {
    	this.elementKind = elementKind;
    }
}
