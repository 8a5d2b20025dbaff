package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW95ImportCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW95ImportCommandPackage modelPackage;

	public LUW95ImportCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW95ImportCommandPackage.eINSTANCE;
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

	protected LUW95ImportCommandSwitch<Adapter> modelSwitch =
		new LUW95ImportCommandSwitch<Adapter>() {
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

} //LUW95ImportCommandAdapterFactory
