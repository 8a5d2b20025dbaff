package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW97ReorgCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW97ReorgCommandPackage modelPackage;

	public LUW97ReorgCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97ReorgCommandPackage.eINSTANCE;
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

	protected LUW97ReorgCommandSwitch<Adapter> modelSwitch =
		new LUW97ReorgCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW97ReorgIndexCommand(LUW97ReorgIndexCommand object) {
				return createLUW97ReorgIndexCommandAdapter();
			}
			@Override
			public Adapter caseLUW97ReorgTableCommand(LUW97ReorgTableCommand object) {
				return createLUW97ReorgTableCommandAdapter();
			}
			@Override
			public Adapter caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
				return createLUWReorgIndexCommandAdapter();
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
			public Adapter caseLUWReorgTableCommand(LUWReorgTableCommand object) {
				return createLUWReorgTableCommandAdapter();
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

	public Adapter createLUW97ReorgIndexCommandAdapter() {
		return null;
	}

	public Adapter createLUW97ReorgTableCommandAdapter() {
		return null;
	}

	public Adapter createLUWReorgIndexCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWReorgTableCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUW97ReorgCommandAdapterFactory
