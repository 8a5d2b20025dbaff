package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW97FP2QuiesceCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW97FP2QuiesceCommandPackage modelPackage;

	public LUW97FP2QuiesceCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97FP2QuiesceCommandPackage.eINSTANCE;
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

	protected LUW97FP2QuiesceCommandSwitch<Adapter> modelSwitch =
		new LUW97FP2QuiesceCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW97FP2QuiesceCommand(LUW97FP2QuiesceCommand object) {
				return createLUW97FP2QuiesceCommandAdapter();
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

	public Adapter createLUW97FP2QuiesceCommandAdapter() {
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

} //LUW97FP2QuiesceCommandAdapterFactory
