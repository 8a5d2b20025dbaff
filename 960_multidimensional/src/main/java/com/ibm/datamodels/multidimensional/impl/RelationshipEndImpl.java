package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.ReportObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RelationshipEnd</b></em>'.
 * @generated
 */
public class RelationshipEndImpl extends EObjectImpl implements RelationshipEnd {
	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected static final CardinalityType MINCARD_EDEFAULT = CardinalityType.ZERO;

	protected CardinalityType mincard = MINCARD_EDEFAULT;

	protected static final CardinalityType MAXCARD_EDEFAULT = CardinalityType.ZERO;

	protected CardinalityType maxcard = MAXCARD_EDEFAULT;

	protected ReportObject refObject;

	/**
	 * @generated
	 */
	public RelationshipEndImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.RELATIONSHIP_END;
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_END__REFOBJ, oldRefobj, refobj));
	}

	public CardinalityType getMincard() {
		return mincard;
	}

	public void setMincard(CardinalityType newMincard) {
		CardinalityType oldMincard = mincard;
		mincard = newMincard == null ? MINCARD_EDEFAULT : newMincard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_END__MINCARD, oldMincard, mincard));
	}

	public CardinalityType getMaxcard() {
		return maxcard;
	}

	public void setMaxcard(CardinalityType newMaxcard) {
		CardinalityType oldMaxcard = maxcard;
		maxcard = newMaxcard == null ? MAXCARD_EDEFAULT : newMaxcard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_END__MAXCARD, oldMaxcard, maxcard));
	}

	public ReportObject getRefObject() {
		if (refObject != null && refObject.eIsProxy()) {
			InternalEObject oldRefObject = (InternalEObject)refObject;
			refObject = (ReportObject)eResolveProxy(oldRefObject);
			if (refObject != oldRefObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT, oldRefObject, refObject));
			}
		}
		return refObject != null ? refObject : findRefObject();
	}

	public ReportObject basicGetRefObject() {
		return refObject;
	}

	public void setRefObject(ReportObject newRefObject) {
		ReportObject oldRefObject = refObject;
		refObject = newRefObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT, oldRefObject, refObject));
	}

	/**
	 * The object of the end's qualified name (refobj) in the end's model, where no object was set.
	 * @generated NOT
	 */
	protected ReportObject findRefObject() {
		if (getRefobj() == null) return null;
		for (java.util.Iterator<EObject> it = EcoreUtil.getRootContainer(this).eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof ReportObject && getRefobj().equals(qualifiedName((ReportObject) o))) return (ReportObject) o;
		}
		return null;
	}

	/**
	 * The qualified name of an object: a namespace its own bracketed name, an attribute its entity's
	 * qualified name and its own, any other object the name of the nearest namespace holding it and its own.
	 * @generated NOT
	 */
	protected static String qualifiedName(ReportObject o) {
		String q = "[" + o.getName() + "]";
		if (o instanceof Namespace) return q;
		if (o instanceof Attribute && ((Attribute) o).getEntity() != null) return qualifiedName(((Attribute) o).getEntity()) + "." + q;
		for (EObject c = o.eContainer(); c != null; c = c.eContainer()) {
			if (c instanceof Namespace) return "[" + ((Namespace) c).getName() + "]." + q;
		}
		return q;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_END__REFOBJ:
				return getRefobj();
			case MultidimensionalModelPackage.RELATIONSHIP_END__MINCARD:
				return getMincard();
			case MultidimensionalModelPackage.RELATIONSHIP_END__MAXCARD:
				return getMaxcard();
			case MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT:
				if (resolve) return getRefObject();
				return basicGetRefObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_END__REFOBJ:
				setRefobj((String)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__MINCARD:
				setMincard((CardinalityType)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__MAXCARD:
				setMaxcard((CardinalityType)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT:
				setRefObject((ReportObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_END__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__MINCARD:
				setMincard(MINCARD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__MAXCARD:
				setMaxcard(MAXCARD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT:
				setRefObject((ReportObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_END__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case MultidimensionalModelPackage.RELATIONSHIP_END__MINCARD:
				return mincard != MINCARD_EDEFAULT;
			case MultidimensionalModelPackage.RELATIONSHIP_END__MAXCARD:
				return maxcard != MAXCARD_EDEFAULT;
			case MultidimensionalModelPackage.RELATIONSHIP_END__REF_OBJECT:
				return refObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (refobj: ");
		result.append(refobj);
		result.append(", mincard: ");
		result.append(mincard);
		result.append(", maxcard: ");
		result.append(maxcard);
		result.append(')');
		return result.toString();
	}

} //RelationshipEndImpl
