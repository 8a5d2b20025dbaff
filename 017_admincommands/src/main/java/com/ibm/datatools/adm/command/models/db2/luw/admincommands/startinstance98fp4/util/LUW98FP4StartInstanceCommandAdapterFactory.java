package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW98FP4StartInstanceCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW98FP4StartInstanceCommandPackage modelPackage;

	public LUW98FP4StartInstanceCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW98FP4StartInstanceCommandPackage.eINSTANCE;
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

	protected LUW98FP4StartInstanceCommandSwitch<Adapter> modelSwitch =
		new LUW98FP4StartInstanceCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW98FP4StartInstanceCommand(LUW98FP4StartInstanceCommand object) {
				return createLUW98FP4StartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand object) {
				return createLUWStartDatabaseManagerPureScaleCommandAdapter();
			}
			@Override
			public Adapter caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
				return createLUWStartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
				return createLUWGenericPureScaleCommandAdapter();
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

	public Adapter createLUW98FP4StartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWStartDatabaseManagerPureScaleCommandAdapter() {
		return null;
	}

	public Adapter createLUWStartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericPureScaleCommandAdapter() {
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

} //LUW98FP4StartInstanceCommandAdapterFactory
