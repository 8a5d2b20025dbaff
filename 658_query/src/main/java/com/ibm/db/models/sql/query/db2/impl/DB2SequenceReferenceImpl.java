package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2SequenceReference;
import com.ibm.db.models.sql.query.db2.DB2SequenceReferenceType;
import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionAtomicImpl;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2SequenceReference</b></em>'.
 * @generated
 */
public class DB2SequenceReferenceImpl extends ValueExpressionAtomicImpl implements DB2SequenceReference {
	protected static final DB2SequenceReferenceType SEQUENCE_REFERENCE_TYPE_EDEFAULT = DB2SequenceReferenceType.NEXTVAL_LITERAL;

	protected DB2SequenceReferenceType sequenceReferenceType = SEQUENCE_REFERENCE_TYPE_EDEFAULT;

	protected Sequence sequence;

	protected static final boolean ABBREVIATE_KEYWORDS_EDEFAULT = false;

	protected boolean abbreviateKeywords = ABBREVIATE_KEYWORDS_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2SequenceReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_SEQUENCE_REFERENCE;
	}

	public DB2SequenceReferenceType getSequenceReferenceType() {
		return sequenceReferenceType;
	}

	public void setSequenceReferenceType(DB2SequenceReferenceType newSequenceReferenceType) {
		DB2SequenceReferenceType oldSequenceReferenceType = sequenceReferenceType;
		sequenceReferenceType = newSequenceReferenceType == null ? SEQUENCE_REFERENCE_TYPE_EDEFAULT : newSequenceReferenceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE, oldSequenceReferenceType, sequenceReferenceType));
	}

	public Sequence getSequence() {
		if (sequence != null && sequence.eIsProxy()) {
			InternalEObject oldSequence = (InternalEObject)sequence;
			sequence = (Sequence)eResolveProxy(oldSequence);
			if (sequence != oldSequence) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE, oldSequence, sequence));
			}
		}
		return sequence;
	}

	public Sequence basicGetSequence() {
		return sequence;
	}

	public void setSequence(Sequence newSequence) {
		Sequence oldSequence = sequence;
		sequence = newSequence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE, oldSequence, sequence));
	}

	public boolean isAbbreviateKeywords() {
		return abbreviateKeywords;
	}

	public void setAbbreviateKeywords(boolean newAbbreviateKeywords) {
		boolean oldAbbreviateKeywords = abbreviateKeywords;
		abbreviateKeywords = newAbbreviateKeywords;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS, oldAbbreviateKeywords, abbreviateKeywords));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE:
				return getSequenceReferenceType();
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE:
				if (resolve) return getSequence();
				return basicGetSequence();
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS:
				return isAbbreviateKeywords();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE:
				setSequenceReferenceType((DB2SequenceReferenceType)newValue);
				return;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE:
				setSequence((Sequence)newValue);
				return;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS:
				setAbbreviateKeywords((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE:
				setSequenceReferenceType(SEQUENCE_REFERENCE_TYPE_EDEFAULT);
				return;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE:
				setSequence((Sequence)null);
				return;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS:
				setAbbreviateKeywords(ABBREVIATE_KEYWORDS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE:
				return sequenceReferenceType != SEQUENCE_REFERENCE_TYPE_EDEFAULT;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__SEQUENCE:
				return sequence != null;
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS:
				return abbreviateKeywords != ABBREVIATE_KEYWORDS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sequenceReferenceType: ");
		result.append(sequenceReferenceType);
		result.append(", abbreviateKeywords: ");
		result.append(abbreviateKeywords);
		result.append(')');
		return result.toString();
	}

} //DB2SequenceReferenceImpl
