/*
 * Runs per-kind sub transforms chosen by the type of the current source. Each registered kind is
 * folded onto Database, Schema or Table where it is a subtype of one of them, and gets one
 * PDMKindSubTransform. That sub transform is kept in a map under an id built from this transform's
 * id and the folded kind's name. For a source, getElements puts the matching sub transform first,
 * then this transform's own children. When no sub transform matches, it ends with an unfiltered
 * extractor.
 */
package com.ibm.datatools.transform.pdm.transforms;

import com.ibm.datatools.transform.pdm.extractors.PDMSubtypeOfKindExtractor;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.Transform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

/**
 * A Transform that will "execute" sub transforms based on type filtering.  
 * Each sub transform is registered for an element kind.
 * When no sub transform matches the source, an extractor that will not be
 * filtered is run instead.
 * 
 */
public class PDMKindTransform extends PDMTransform {
	private final String EXTRACTOR_ID = "com.ibm.datatools.transform.pdm.transforms.extractAll";
	/**
	 * Maps ids of the form "<transform id><<KindName>>" to their PDMKindSubTransform.
	 */
	private HashMap elementKindRegistry = new HashMap();
	private AbstractContentExtractor extractAll = null;

	public PDMKindTransform() {
		super();
	}

	public PDMKindTransform(ITransformationDescriptor descriptor) 
	{
		super(descriptor);
		initialize();
	}

	public PDMKindTransform(String id) 
	{
		super(id);
		initialize();
	}

	/**
	 * Counts how many calls of execute on this transform are currently in progress.
	 */
	private int execCount = 0;

	public ITransformContext createContext(ITransformContext parentContext) 
	{
		// While an execute is in progress, a nested context request reuses the parent context
		// instead of creating a new one.
		if (execCount > 0 && parentContext != null){
			return parentContext;
		}
		return super.createContext(parentContext);
	}

	/**
	 * execCount tracks nesting depth; the decrement also runs when super.execute throws, so the
	 * count stays balanced.
	 */
	public void execute(ITransformContext context) throws Exception 
	{
		execCount++;
		try {
			super.execute(context);
		} finally {
			execCount--;
		}
	}
	
	protected void handle(Exception exception, ITransformContext context) 
	{
		super.handle(exception, context);
	}
	
	
	
	public Transform addByKind(EClass elementKind, AbstractTransformElement transformElement) {
		// Lookup and creation both use the folded kind, so two Table subtypes share one sub
		// transform. The first of them fixes its extractor's kind.
		PDMKindSubTransform transform = (PDMKindSubTransform)this.findTransformByKind(elementKind);
		if (transform == null) {
			// With transform id "T" and a Schema subtype, the id becomes "T<<Schema>>".
			transform = new PDMKindSubTransform(getId(this, getSuperKind(elementKind)));
			this.registerTransform(transform);

			// The sub transform's extract-all extractor matches any subtype of the kind as given,
			// not the folded kind.
			PDMSubtypeOfKindExtractor extractor = new PDMSubtypeOfKindExtractor(EXTRACTOR_ID, this,
					elementKind);
			transform.setExtractAll(extractor);

			elementKindRegistry.put(transform.getId(), transform);
		}
		transform.add(transformElement);
		return transform;
	}

	public Transform findTransformByKind(EClass elementKind) {
		elementKind = this.getSuperKind(elementKind);
		return (Transform) elementKindRegistry.get(getId(this, elementKind));
	}

	/**
	 * The checks run in order Database, Schema, Table, and the first supertype that matches wins.
	 * A kind under none of them is returned unchanged.
	 */
	public EClass getSuperKind(EClass elementKind) {
		if (SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(elementKind))
			return SQLSchemaPackage.eINSTANCE.getDatabase();
		if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(elementKind))
			return SQLSchemaPackage.eINSTANCE.getSchema();
		if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(elementKind))
			return SQLTablesPackage.eINSTANCE.getTable();
		return elementKind;
	}

	protected Collection getElements(ITransformContext context) 
	{
		ArrayList list = new ArrayList();
		boolean foundKindTransform = false;

		Object source = context.getSource();
		if (source instanceof EObject) {
			// The source's exact EClass is folded the same way as in addByKind before the lookup.
			Transform transform = findTransformByKind(((EObject)source).eClass());
			if (transform != null) {
				list.add(transform);
				foundKindTransform = true;
			}
		}
		
		// Gets the children of this transform
		list.addAll(super.getElements());

		// The unfiltered extractor runs only as the fallback when no kind-specific sub transform
		// was found.
		if (!foundKindTransform) {
			list.add(extractAll);
		}

		return Collections.unmodifiableCollection(list);
	}

	/**
	 * String.valueOf writes "null" when this transform has no id, so the key is still built.
	 */
	private String getId(PDMKindTransform transform, EClass elementKind) {
		return new StringBuilder(String.valueOf(transform.getId())).append("<<")
				.append(elementKind.getName()).append(">>").toString();
	}

	private void initialize() {
		// A null kind makes this extractor accept every extracted element.
		extractAll = new PDMSubtypeOfKindExtractor(EXTRACTOR_ID, this, null);
		setAcceptCondition(Condition.TRUE);
	}

}
