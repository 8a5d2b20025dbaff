/*
 * Dispatches work by the source element's exact EClass. addByKind creates or reuses one
 * MDMKindSubTransform per kind, registered under a key built from this transform's id and the kind
 * name. For each source, getElements puts the matching sub-transform first, then this transform's
 * own elements, and adds a catch-all extractor when no kind matches. A depth counter lets nested
 * runs share one context.
 */
package com.ibm.datatools.transform.mdm.transforms;

import com.ibm.datatools.transform.mdm.extractors.MDMElementKindExtractor;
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

public class MDMKindTransform extends MDMTransform {

	private final String EXTRACTOR_ID = "com.ibm.datatools.transform.mdm.transforms.extractAll";
	
	/**
	 * Maps a sub-transform id to its sub-transform; keys come from getId, so lookups by kind must
	 * go through it.
	 */
	private HashMap elementKindRegistry = new HashMap();
	private AbstractContentExtractor extractAll = null;

	public MDMKindTransform() {
	}
	
	public MDMKindTransform(ITransformationDescriptor info) {
		super (info);
		initialize();
	}

	public MDMKindTransform(String id) {
		super(id);
		initialize();
	}
	
	/**
	 * Depth of active execute calls on this instance; above zero means a nested run is in
	 * progress.
	 */
	private int execCount = 0;
	
	public ITransformContext createContext(ITransformContext parentContext) {
		// Only nested runs reuse the parent's context; the outermost call delegates to the
		// superclass.
		if (execCount > 0 && parentContext != null) {
			/* we have recursion
			* so create no new
			*/
			return parentContext;
		} else {
			return super.createContext(parentContext);
		}
	}
		
	public void execute(ITransformContext mainContext) throws Exception {
		execCount++;
		try {
			super.execute(mainContext);
		} finally {
			// This also runs when super.execute throws, so the count stays balanced.
			execCount--;
		}
	}
	
	protected void handle(Exception exception, ITransformContext context) {
		super.handle(exception, context);
	}
		
	
	public Transform addByKind(EClass elementKind, AbstractTransformElement transformElement) {
		
		MDMKindSubTransform transform = (MDMKindSubTransform)findTransformByKind(elementKind);
		if (transform ==  null) {
			transform = new MDMKindSubTransform(getId(this,elementKind));
			registerTransform(transform);
			// Each new sub-transform gets its own extractor with a null element kind, which
			// setExtractAll places last in that sub-transform.
			MDMElementKindExtractor kind
			 = new MDMElementKindExtractor(EXTRACTOR_ID, this, null);
			transform.setExtractAll(kind);
			elementKindRegistry.put(transform.getId(), transform);
		}
		// Lands before the sub-transform's extractor, because MDMKindSubTransform.add inserts
		// ahead of it.
		transform.add(transformElement);
		return transform;
	}

	public Transform findTransformByKind(EClass elementKind) { 
		return (Transform) elementKindRegistry.get(getId(this,elementKind));
	}
	
	protected Collection getElements(ITransformContext context) {
		ArrayList list = new ArrayList();
		boolean foundKindTransform = false;	
		Object source = context.getSource();
		if (source instanceof EObject) {
			// The lookup uses the exact EClass, so a subclass instance only matches if its own
			// kind was registered.
			Transform transform = findTransformByKind(((EObject) source).eClass());
			if (transform != null) {
				list.add(transform);
				foundKindTransform = true;
			} 
		} 
		// Order matters: the kind-specific sub-transform, then the shared elements, then the
		// fallback extractor.
		list.addAll(super.getElements());
		if (!foundKindTransform) {
			//Element kind was not found. Do the whole thing for this element's kind.
			list.add(extractAll);
		}
		return Collections.unmodifiableCollection(list); 
	}
	
	/*
	 * Get a unique id for a sub transform for handling a given kind
	 */
	private String getId(MDMKindTransform transform, EClass elementKind) {
		// For a transform id T and a kind named Level, the key is T<<Level>>; a null id gives
		// null<<Level>>.
		return new StringBuilder(String.valueOf(transform.getId())).append("<<")
				.append(elementKind.getName()).append(">>").toString();
	}

	private void initialize() {
		// The fallback extractor used by getElements when no sub-transform exists for the source
		// kind; every source is accepted.
		extractAll = new MDMElementKindExtractor(EXTRACTOR_ID, this, null);
		setAcceptCondition(Condition.TRUE);
	}
}
