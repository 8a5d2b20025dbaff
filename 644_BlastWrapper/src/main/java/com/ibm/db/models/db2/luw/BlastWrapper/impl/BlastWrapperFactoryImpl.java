package com.ibm.db.models.db2.luw.BlastWrapper.impl;

import com.ibm.db.models.db2.luw.BlastWrapper.BlastNickname;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperFactory;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class BlastWrapperFactoryImpl extends EFactoryImpl implements BlastWrapperFactory {
	public static BlastWrapperFactory init() {
		try {
			BlastWrapperFactory theBlastWrapperFactory = (BlastWrapperFactory)EPackage.Registry.INSTANCE.getEFactory(BlastWrapperPackage.eNS_URI);
			if (theBlastWrapperFactory != null) {
				return theBlastWrapperFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new BlastWrapperFactoryImpl();
	}

	public BlastWrapperFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case BlastWrapperPackage.BLAST_NICKNAME: return createBlastNickname();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public BlastNickname createBlastNickname() {
		BlastNicknameImpl blastNickname = new BlastNicknameImpl();
		return blastNickname;
	}

	public BlastWrapperPackage getBlastWrapperPackage() {
		return (BlastWrapperPackage)getEPackage();
	}

} //BlastWrapperFactoryImpl
