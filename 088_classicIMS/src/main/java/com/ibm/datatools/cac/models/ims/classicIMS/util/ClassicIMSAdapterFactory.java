package com.ibm.datatools.cac.models.ims.classicIMS.util;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage
 */
public class ClassicIMSAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static ClassicIMSPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public ClassicIMSAdapterFactory() {
		// The package is looked up once and kept in a static field, so every factory instance
		// shares it and the identity checks below compare against the same object.
		if (modelPackage == null) {
			modelPackage = ClassicIMSPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Identity comparison: only the package instance itself counts, not another package with
		// the same namespace.
		if (object == modelPackage) {
			return true;
		}
		// Anything that is not an EObject, including null, falls through to false.
		if (object instanceof EObject) {
			// Only instances whose class belongs to this package qualify; instances of plain Ecore
			// classes or other packages are rejected.
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ClassicIMSSwitch modelSwitch =
		new ClassicIMSSwitch() {
			// Each case returns null by default, which makes the switch try the next case for the
			// same object: first the object's own class, then EModelElement, then ENamedElement,
			// and finally defaultCase.
			public Object caseDBD(DBD object) {
				return createDBDAdapter();
			}
			public Object caseSegment(Segment object) {
				return createSegmentAdapter();
			}
			public Object caseLogicalGroup(LogicalGroup object) {
				return createLogicalGroupAdapter();
			}
			public Object caseServer(Server object) {
				return createServerAdapter();
			}
			// For an ENamedElement, EModelElement is more general and is tried after the
			// ENamedElement case; overriding either create method changes which adapter such
			// objects get.
			public Object caseEModelElement(EModelElement object) {
				return createEModelElementAdapter();
			}
			public Object caseENamedElement(ENamedElement object) {
				return createENamedElementAdapter();
			}
			// Reached when every more specific case returned null; by default this also returns
			// null, so createAdapter yields no adapter at all.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The cast assumes every target is an EObject; a plain Notifier throws ClassCastException
		// here, so callers should check isFactoryForType first.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.ims.classicIMS.DBD <em>DBD</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.cac.models.ims.classicIMS.DBD
	 */
	public Adapter createDBDAdapter() {
		// Overriding this to return non-null stops DBD objects from reaching the more general
		// cases.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.ims.classicIMS.Segment <em>Segment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.cac.models.ims.classicIMS.Segment
	 */
	public Adapter createSegmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup <em>Logical Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup
	 */
	public Adapter createLogicalGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.ims.classicIMS.Server <em>Server</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.datatools.cac.models.ims.classicIMS.Server
	 */
	public Adapter createServerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Returning null here means unhandled objects get no adapter instead of a shared fallback.
		return null;
	}

}
