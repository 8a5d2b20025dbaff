package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverDPFCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW105FP5RecoverCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW105FP5RecoverCommandPackage modelPackage;

	public LUW105FP5RecoverCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5RecoverCommandPackage.eINSTANCE;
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

	protected LUW105FP5RecoverCommandSwitch<Adapter> modelSwitch =
		new LUW105FP5RecoverCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW105FP5RecoverCommand(LUW105FP5RecoverCommand object) {
				return createLUW105FP5RecoverCommandAdapter();
			}
			@Override
			public Adapter caseLUW105FP5RecoverDPFCommand(LUW105FP5RecoverDPFCommand object) {
				return createLUW105FP5RecoverDPFCommandAdapter();
			}
			@Override
			public Adapter caseLUWRecoverCommand(LUWRecoverCommand object) {
				return createLUWRecoverCommandAdapter();
			}
			@Override
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			@Override
			public Adapter caseLUWRecoverDPFCommand(LUWRecoverDPFCommand object) {
				return createLUWRecoverDPFCommandAdapter();
			}
			@Override
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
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

	public Adapter createLUW105FP5RecoverCommandAdapter() {
		return null;
	}

	public Adapter createLUW105FP5RecoverDPFCommandAdapter() {
		return null;
	}

	public Adapter createLUWRecoverCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWRecoverDPFCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUW105FP5RecoverCommandAdapterFactory
