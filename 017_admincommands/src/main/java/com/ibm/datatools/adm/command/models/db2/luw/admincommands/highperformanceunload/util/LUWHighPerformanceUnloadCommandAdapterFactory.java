package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWHighPerformanceUnloadCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUWHighPerformanceUnloadCommandPackage modelPackage;

	public LUWHighPerformanceUnloadCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWHighPerformanceUnloadCommandPackage.eINSTANCE;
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

	protected LUWHighPerformanceUnloadCommandSwitch<Adapter> modelSwitch =
		new LUWHighPerformanceUnloadCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWHighPerformanceUnloadCommand(LUWHighPerformanceUnloadCommand object) {
				return createLUWHighPerformanceUnloadCommandAdapter();
			}
			@Override
			public Adapter caseLUWHighPerformanceUnloadCommandAttributes(LUWHighPerformanceUnloadCommandAttributes object) {
				return createLUWHighPerformanceUnloadCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWHighPerformanceUnloadColumnSelection(LUWHighPerformanceUnloadColumnSelection object) {
				return createLUWHighPerformanceUnloadColumnSelectionAdapter();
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
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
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

	public Adapter createLUWHighPerformanceUnloadCommandAdapter() {
		return null;
	}

	public Adapter createLUWHighPerformanceUnloadCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWHighPerformanceUnloadColumnSelectionAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUWHighPerformanceUnloadCommandAdapterFactory
