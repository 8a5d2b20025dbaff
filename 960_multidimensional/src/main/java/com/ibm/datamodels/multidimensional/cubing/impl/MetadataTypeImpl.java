package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.VersionType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MetadataType</b></em>'.
 * @generated
 */
public class MetadataTypeImpl extends EObjectImpl implements MetadataType {
	protected static final VersionType VERSION_EDEFAULT = VersionType._100;

	protected VersionType version = VERSION_EDEFAULT;

	protected EList<MdSchemaType> mdSchema;

	/**
	 * @generated
	 */
	public MetadataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.METADATA_TYPE;
	}

	public VersionType getVersion() {
		return version;
	}

	public void setVersion(VersionType newVersion) {
		VersionType oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.METADATA_TYPE__VERSION, oldVersion, version));
	}

	public EList<MdSchemaType> getMdSchema() {
		if (mdSchema == null) {
			mdSchema = new EObjectContainmentEList<MdSchemaType>(MdSchemaType.class, this, CubingModelPackage.METADATA_TYPE__MD_SCHEMA);
		}
		return mdSchema;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.METADATA_TYPE__MD_SCHEMA:
				return ((InternalEList<?>)getMdSchema()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.METADATA_TYPE__VERSION:
				return getVersion();
			case CubingModelPackage.METADATA_TYPE__MD_SCHEMA:
				return getMdSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.METADATA_TYPE__VERSION:
				setVersion((VersionType)newValue);
				return;
			case CubingModelPackage.METADATA_TYPE__MD_SCHEMA:
				getMdSchema().clear();
				getMdSchema().addAll((Collection<? extends MdSchemaType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.METADATA_TYPE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case CubingModelPackage.METADATA_TYPE__MD_SCHEMA:
				getMdSchema().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.METADATA_TYPE__VERSION:
				return version != VERSION_EDEFAULT;
			case CubingModelPackage.METADATA_TYPE__MD_SCHEMA:
				return mdSchema != null && !mdSchema.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //MetadataTypeImpl
