package com.ibm.datatools.transform.xsd.transforms;

import com.ibm.datatools.transform.xsd.extractors.XSDElementKindExtractor;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

/**
 * Kind Transform for mixing in Kind-based extractors with another Transform.
 */
public class  XSDKindTransform extends XSDTransform {
	
	private final String EXTRACTOR_ID = "com.ibm.datatools.transform.xsd.transforms.extractAll"; //$NON-NLS-1$

	private HashMap elementKindRegistry = new HashMap();
	
	private AbstractContentExtractor extractAll = null;
	
	/**
	 * Constructor for this transform.
	 */
	public XSDKindTransform() {
		
	}
	
	/**
	 * Constructor that takes a transformation descriptor.
	 * @param info descriptor for this transform.
	 */
	public XSDKindTransform(ITransformationDescriptor info) {
		super(info);
		initialize();
	}
	
	/**
	 * @param id - ID for this transform.
	 */
	public XSDKindTransform(String id) {
		super(id);
		initialize();
	}
	
	// Tracks whether a top level execute on this transform
	// is the current active execute.
	private int execCount = 0;
	
    public ITransformContext createContext(ITransformContext parentContext) {
        // During a nested execute of this transform, the caller's context is reused so that
        // sub-transforms share the same properties. A top-level run gets a fresh context.
        if(execCount > 0 && parentContext!= null) {
            return parentContext;
        }
        return super.createContext(parentContext);
    }

    public void execute(ITransformContext context)  throws Exception {
        execCount++;
        try {
            super.execute(context);
        } finally {
            // The counter is also decremented when execute throws, so it stays balanced.
            execCount--;
        }
    }
    
    protected void handle(Exception e, ITransformContext context) {
        super.handle(e, context);
    }

    /**
     * Add an element to this Transform for a specific Kind.
     * 
     * @param elementKind 
     * 			metamodel EClass
     * @param element 
     * 			element to be added
     * 
     * @return the containing element added by this transform
     */
    public Transform addByKind(EClass elementKind, AbstractTransformElement element) {
    	XSDKindSubTransform transform = (XSDKindSubTransform) findTransformByKind(elementKind);
    	if (transform == null) {
    		transform = new XSDKindSubTransform(getId(this, elementKind));    		
    		registerTransform(transform);
    		// The sub-transform gets its own extractor with a null Kind, so it processes every
    		// element the schema yields.
    		XSDElementKindExtractor allStereotypesExtractor = new XSDElementKindExtractor(EXTRACTOR_ID, this, null);    		
    		transform.setExtractAll(allStereotypesExtractor);
    		// The key has the form "<transformId><<KindName>>". For example, transform "t" with
    		// Kind XSDElementDeclaration gives "t<<XSDElementDeclaration>>". Two EClasses with the
    		// same name share one entry.
    		elementKindRegistry.put(transform.getId(), transform);
    	}
    	transform.add(element);
    	return transform;
    }

    /**
     * Lookup the containment transform added for this specific Kind.
     * 
     * @param elementKind
     * 			metamodel EClass
     * 
     * @return containing element by this transform
     */
    public Transform findTransformByKind(EClass elementKind) {
    	return (Transform) elementKindRegistry.get(getId(this, elementKind));
    }
    
    /**
     * Override the getElements method to provide the context-dependent Kind elements.

     * @param context for the instance of the transform.
     * 
     * @return an immutable collection of elements to be processed.
     */
    protected Collection getElements(ITransformContext context) {
        ArrayList list = new ArrayList();
        
        boolean found = false;
        Object source = context.getSource();
        if(source instanceof EObject) {
            // Only the source's exact EClass is looked up. A registration for a supertype does not
            // apply.
            Transform transform = findTransformByKind(((EObject) source).eClass());
            if(transform != null) {
                list.add(transform);
                found = true;
            }
        }
        list.addAll(super.getElements());
        // When a Kind-specific sub-transform handles the source, the generic extractAll is left
        // out, so its own extractor does the descent instead.
        if(!found) {
            list.add(extractAll);
        }        
        return Collections.unmodifiableCollection(list);
    }
    
    private String getId(XSDKindTransform tran, EClass kind)	{
    	// String.valueOf writes "null" when the id is null, so there is never an NPE here.
    	StringBuilder sb = new StringBuilder(String.valueOf(tran.getId()));
    	sb.append("<<"); //$NON-NLS-1$
    	sb.append(kind.getName());
    	sb.append(">>"); //$NON-NLS-1$
		return sb.toString();
	}
	
    private void initialize() {
    	extractAll = new XSDElementKindExtractor(
        		EXTRACTOR_ID, this, null);
    	// The transform accepts every source. Kind selection is done in getElements.
    	setAcceptCondition(Condition.TRUE);
	}

}
