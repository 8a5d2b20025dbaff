package com.ibm.datatools.transform.ldm.transforms;

import com.ibm.datatools.transform.ldm.extractors.LDMElementKindExtractor;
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
 * Extension implementing a kind transform...
 * Maintains a registry that maps EClass to a SubTransform,
 * stores a "master" list of all elements...
 * 
 *
 */
public class LDMKindTransform extends LDMTransform {
	
	/** The id for the generic extract all transform/extractor */
	private final String EXTRACTOR_ID = "com.ibm.datatools.transform.ldm.transforms.extractAll";
	
	/** Registry that maps kind to specific Transform and also defines a "master" list of registered Transform Elements that
	 * may need to be removed */
	private HashMap elementKindRegistry = new HashMap();

	/** The generic "extract all" transform element  */
	private AbstractContentExtractor extractAll = null;

	/**
	 * Constructor.
	 */
	public LDMKindTransform() {
		super();
	}

	/**
	 * Constructor.
	 * @param descriptor the TransformationDescriptor that describes this Transform
	 */
	public LDMKindTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
		initialize();
	}

	/**
	 * Constructor.
	 * @param id String uniquely identifying this transform
	 */
	public LDMKindTransform(String id) {
		super(id);
		initialize();
	}

	
	/** Used to avoid multiple instantiations of kind subtransform context */
	private int execCount = 0;
	
	public ITransformContext createContext(ITransformContext context) {
		// Only nested calls made during an execute reuse the given context; a top-level call
		// builds a new one.
		if (execCount > 0 && context != null) {
			return context;
		}
		
		return super.createContext(context);
	}
		
	public void execute(ITransformContext context) throws Exception {
		execCount++;
		try {
			super.execute(context);
		} finally {
			// This also runs when super.execute throws, so the count stays balanced.
			execCount--;
		}
	}
	
	protected void handle(Exception e, ITransformContext context) {
		super.handle(e, context);
	}

	/**
	 * Adds kind-correlated element to this transform.  Creates a
	 * subtransform to encapsulate these "kind" elements.
	 * 
	 * @param elementKind The EClass to correlate.  Cannot be null as "all" is maintained separately.
	 * @param transformElement An AbstractTransformElement
	 * @return Transform the Transform into which the element was placed
	 */
	public Transform addByKind(EClass elementKind, AbstractTransformElement transformElement) {
		// The cast assumes every registered kind transform is an LDMKindSubTransform, which holds
		// while addByKind is the only writer.
		LDMKindSubTransform transform = (LDMKindSubTransform)findTransformByKind(elementKind);
		if (transform == null) {
			// Ids look like "parentId<<Entity>>", so a null kind fails in getId with
			// NullPointerException.
			transform = new LDMKindSubTransform(getId(this, elementKind));
			// register child transform to ensure it is called from this transform and has correct context
			registerTransform(transform);
			
			// Create the "extract all" for this sub-transform
			// using the same extractor id
			LDMElementKindExtractor extractAll = new LDMElementKindExtractor(EXTRACTOR_ID, this, null);
			// Each sub-transform gets its own extract-all, which stays last after later adds.
			transform.setExtractAll(extractAll);

			// track child transform for element removal
			elementKindRegistry.put(transform.getId(), transform);
		}
		
		transform.add(transformElement);
		
		return transform;
	}
	
	/**
	 * Finds and returns the specific Transform for the given kind
	 * regardless of inheritance.
	 * 
	 * @param elementKind The EClass defining the kind 
	 * @return Transform the Transform associated with this kind.<br>
	 * Null if none found.
	 */
	public Transform findTransformByKind(EClass elementKind) {
		// Lookup is by exact EClass name, so subclasses do not inherit a parent kind's transform.
		return ((Transform)elementKindRegistry.get(getId(this, elementKind)));
	}
	
	/**
	 * Retrieves all elements: kind elements and common elements.
	 */
	protected Collection getElements(ITransformContext context) {
		ArrayList elements = new ArrayList();
		boolean found = false;

		Object source = context.getSource();
		// Non-EObject sources get no kind-specific transform, only common elements and extractAll.
		if (source instanceof EObject) {

			// get specific elements for this kind
			Transform transformElement = findTransformByKind(((EObject) source)
					.eClass());

			if (transformElement != null) {
				// we found a kind-specific transform
				elements.add(transformElement);
				found = true;
			}
		}
		
		// get common elements
		elements.addAll(super.getElements());
		
		// The generic extractAll is added only when no kind transform matched; otherwise the
		// sub-transform's own extract-all runs instead.
		if (!found) {
			elements.add(extractAll);
		}
		
		return Collections.unmodifiableCollection(elements);
	}

	/**
	 * Gets the unique id for an element kind transform for this transform.
	 * 
	 * @param transform The LDM transform
	 * @param elementKind The EClass corresponding to the element kind.  Must be non-null.
	 * @return String the id
	 */
	private String getId(LDMKindTransform transform, EClass elementKind) {
		// String.valueOf turns a null transform id into "null" instead of throwing.
		return new StringBuffer(String.valueOf(transform.getId()))
				.append("<<").append(elementKind.getName())
				.append(">>").toString();
	}

	/**
	 * Initialize this transform.
	 */
	private void initialize() {
		// Create the "extract all" for this transform
		extractAll = new LDMElementKindExtractor(EXTRACTOR_ID,this,null);
		// Accepts every source, so filtering is left to the kind lookup and extractors.
		setAcceptCondition(Condition.TRUE);
	}

}
