/*
 * Stands in for a MartDiagramEditor without an open editor. It returns the editing domain and
 * database cache given to its constructor, plus a stub diagram whose element is an empty Mart
 * created here. The stub Diagram implements each method as a no-op or a constant null or false,
 * except element get and set. getDiagram rebinds the mart on each call. AdvisorRetrievalUtility
 * builds one instance and passes it to its workload optimizers.
 */
package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.impl.MartFactoryImpl;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;
import org.eclipse.gmf.runtime.notation.NamedStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

public class DummyMartEditor extends MartDiagramEditor {

	/**
	 * Domain supplied by the caller and returned unchanged by getEditingDomain.
	 */
	protected final TransactionalEditingDomain dummyEditingDomain;
	/**
	 * Created once per editor and never replaced; getDiagram always binds this instance.
	 */
	protected final Mart mart;

	protected final Diagram diagram ;

	/**
	 * Stays null when the constructor receives a null cache, so getDbCache then returns null.
	 */
	private DatabaseCache dummyDbCache = null; 

	private final ReentrantLock dummyDbCacheLock = new ReentrantLock();

	public DummyMartEditor(DatabaseCache dbCache, TransactionalEditingDomain ed) {
		this.dummyEditingDomain = ed;
		this.mart  = MartFactoryImpl.eINSTANCE.createMart();
		// minimal diagram stub that only keeps track of its mart element
		diagram = new Diagram() {
			// The only state the stub keeps; typing it as Mart makes setElement ignore other
			// objects.
			private Mart element;

			public Edge createEdge(EClass eClass) {
				return null;
			}

			// List getters in this stub return null rather than an empty list, so callers that
			// iterate them without a null check would fail.
			public EList getEdges() {
				return null;
			}

			public MeasurementUnit getMeasurementUnit() {
				return null;
			}

			public String getName() {
				return null;
			}

			public EList getPersistedEdges() {
				return null;
			}

			public EList getTransientEdges() {
				return null;
			}

			public void insertEdge(Edge edge) {				
			}
			
			public void insertEdge(Edge edge, boolean arg1) {				
			}

			public void insertEdgeAt(Edge edge, int index) {			
			}

			public boolean isSetMeasurementUnit() {
				return false;
			}

			public void persistEdges() {				
			}

			public void removeEdge(Edge edge) {				
			}

			public void setMeasurementUnit(MeasurementUnit measurementUnit) {				
			}

			public void setName(String name) {				
			}

			public void unsetMeasurementUnit() {				
			}

			public Node createChild(EClass eClass) {
				return null;
			}

			public Style createStyle(EClass eClass) {
				return null;
			}

			public EList getChildren() {
				return null;
			}

			public Diagram getDiagram() {
				return null;
			}

			// Returns null until setElement has received a Mart.
			public EObject getElement() {
				return this.element;
			}

			public NamedStyle getNamedStyle(EClass eClass, String arg1) {
				return null;
			}

			public EList getPersistedChildren() {
				return null;
			}

			public EList getSourceEdges() {
				return null;
			}

			public Style getStyle(EClass eClass) {
				return null;
			}

			public EList getStyles() {
				return null;
			}

			public EList getTargetEdges() {
				return null;
			}

			public EList getTransientChildren() {
				return null;
			}

			public String getType() {
				return null;
			}

			public EList getVisibleChildren() {
				return null;
			}

			public void insertChild(View child) {				
			}
			
			public void insertChild(View child, boolean arg1) {				
			}

			public void insertChildAt(View child, int index) {				
			}

			public boolean isMutable() {
				return false;
			}

			// Reports false even after an element has been set.
			public boolean isSetElement() {
				return false;
			}

			public boolean isVisible() {
				return false;
			}

			public void persist() {				
			}

			public void persistChildren() {				
			}

			public void removeChild(View view) {				
			}

			// A null or non-Mart argument leaves the previous element in place; unsetElement does
			// nothing either, so the element can only be replaced by another Mart.
			public void setElement(EObject elem) {
				if (elem instanceof Mart) {
					this.element = (Mart) elem;
				}
			}

			public void setMutable(boolean mutable) {				
			}

			public void setType(String type) {				
			}

			public void setVisible(boolean isVisible) {				
			}

			public void unsetElement() {				
			}

			public EAnnotation getEAnnotation(String source) {
				return null;
			}

			public EList<EAnnotation> getEAnnotations() {
				return null;
			}

			public TreeIterator<EObject> eAllContents() {
				return null;
			}

			// Reflective EMF calls on the stub get null or no-op results, including eClass, eGet
			// and eContainer.
			public EClass eClass() {
				return null;
			}

			public EObject eContainer() {
				return null;
			}

			public EStructuralFeature eContainingFeature() {
				return null;
			}

			public EReference eContainmentFeature() {
				return null;
			}

			public EList<EObject> eContents() {
				return null;
			}

			public EList<EObject> eCrossReferences() {
				return null;
			}

			public Object eGet(EStructuralFeature feature) {
				return null;
			}

			public Object eGet(EStructuralFeature feature, boolean resolve) {
				return null;
			}

			public boolean eIsProxy() {
				return false;
			}

			public boolean eIsSet(EStructuralFeature feature) {
				return false;
			}

			public Resource eResource() {
				return null;
			}

			public void eSet(EStructuralFeature feature, Object newValue) {				
			}

			public Object eInvoke(org.eclipse.emf.ecore.EOperation operation, EList<?> arguments) {
				return null;
			}

			public void eUnset(EStructuralFeature feature) {				
			}

			// No adapter list is provided and eNotify does nothing, so the stub delivers no
			// notifications.
			public EList<Adapter> eAdapters() {
				return null;
			}

			public boolean eDeliver() {
				return false;
			}

			public void eNotify(Notification notification) {				
			}

			public void eSetDeliver(boolean deliver) {				
			}

		};
		// A null cache leaves dummyDbCache at its initial null.
		if (dbCache != null) {
			this.dummyDbCache = dbCache;
		}
	}

	@Override
	public TransactionalEditingDomain getEditingDomain() {
		return this.dummyEditingDomain;
	}

	/**
	 * Returns the cache given to the constructor, or null if none was given.
	 */
	@Override
	public DatabaseCache getDbCache() {
		return this.dummyDbCache;
	}

	@Override
	public Diagram getDiagram() {
		// Rebinding on every call ensures callers always receive the diagram tied to this editor's
		// mart.
		this.diagram.setElement(this.mart);
		return this.diagram;
	}

	/**
	 * The same Mart that getDiagram binds as the diagram element.
	 */
	public Mart getMart() {
		return mart;
	}

}
