package com.ibm.db.models.informix.constraints.impl;

import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixCheckConstraint;
import com.ibm.db.models.informix.constraints.InformixForeignKey;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.constraints.InformixUniqueConstraint;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class ConstraintsFactoryImpl extends EFactoryImpl implements ConstraintsFactory {
	public static ConstraintsFactory init() {
		try {
			ConstraintsFactory theConstraintsFactory = (ConstraintsFactory)EPackage.Registry.INSTANCE.getEFactory(ConstraintsPackage.eNS_URI);
			if (theConstraintsFactory != null) {
				return theConstraintsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConstraintsFactoryImpl();
	}

	public ConstraintsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ConstraintsPackage.INFORMIX_UNIQUE_CONSTRAINT: return createInformixUniqueConstraint();
			case ConstraintsPackage.INFORMIX_PRIMARY_KEY: return createInformixPrimaryKey();
			case ConstraintsPackage.INFORMIX_FOREIGN_KEY: return createInformixForeignKey();
			case ConstraintsPackage.INFORMIX_CHECK_CONSTRAINT: return createInformixCheckConstraint();
			case ConstraintsPackage.INFORMIX_INDEX: return createInformixIndex();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public InformixUniqueConstraint createInformixUniqueConstraint() {
		InformixUniqueConstraintImpl informixUniqueConstraint = new InformixUniqueConstraintImpl();
		return informixUniqueConstraint;
	}

	public InformixPrimaryKey createInformixPrimaryKey() {
		InformixPrimaryKeyImpl informixPrimaryKey = new InformixPrimaryKeyImpl();
		return informixPrimaryKey;
	}

	public InformixForeignKey createInformixForeignKey() {
		InformixForeignKeyImpl informixForeignKey = new InformixForeignKeyImpl();
		return informixForeignKey;
	}

	public InformixCheckConstraint createInformixCheckConstraint() {
		InformixCheckConstraintImpl informixCheckConstraint = new InformixCheckConstraintImpl();
		return informixCheckConstraint;
	}

	public InformixIndex createInformixIndex() {
		InformixIndexImpl informixIndex = new InformixIndexImpl();
		return informixIndex;
	}

	public ConstraintsPackage getConstraintsPackage() {
		return (ConstraintsPackage)getEPackage();
	}

} //ConstraintsFactoryImpl
