package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW95FP6QuiesceCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW95FP6QuiesceCommandPackage modelPackage;

	public LUW95FP6QuiesceCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW95FP6QuiesceCommandPackage.eINSTANCE;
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

	protected LUW95FP6QuiesceCommandSwitch<Adapter> modelSwitch =
		new LUW95FP6QuiesceCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW95FP6QuiesceCommand(LUW95FP6QuiesceCommand object) {
				return createLUW95FP6QuiesceCommandAdapter();
			}
			@Override
			public Adapter caseLUWQuiesceCommand(LUWQuiesceCommand object) {
				return createLUWQuiesceCommandAdapter();
			}
			@Override
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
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

	public Adapter createLUW95FP6QuiesceCommandAdapter() {
		return null;
	}

	public Adapter createLUWQuiesceCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUW95FP6QuiesceCommandAdapterFactory
