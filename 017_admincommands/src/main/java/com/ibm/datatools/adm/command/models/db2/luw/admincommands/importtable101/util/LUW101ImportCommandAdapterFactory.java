package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW101ImportCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW101ImportCommandPackage modelPackage;

	public LUW101ImportCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW101ImportCommandPackage.eINSTANCE;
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

	protected LUW101ImportCommandSwitch<Adapter> modelSwitch =
		new LUW101ImportCommandSwitch<Adapter>() {
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUW101ImportCommandAdapterFactory
