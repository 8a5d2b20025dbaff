package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWGenericPureScaleCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUWGenericPureScaleCommandPackage modelPackage;

	public LUWGenericPureScaleCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWGenericPureScaleCommandPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected LUWGenericPureScaleCommandSwitch<Adapter> modelSwitch =
		new LUWGenericPureScaleCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
				return createLUWGenericPureScaleCommandAdapter();
			}
			@Override
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLUWGenericPureScaleCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUWGenericPureScaleCommandAdapterFactory
