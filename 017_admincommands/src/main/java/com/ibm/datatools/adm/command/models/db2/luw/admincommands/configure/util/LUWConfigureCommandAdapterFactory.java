package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import java.util.Map;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWConfigureCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUWConfigureCommandPackage modelPackage;

	public LUWConfigureCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWConfigureCommandPackage.eINSTANCE;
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

	protected LUWConfigureCommandSwitch<Adapter> modelSwitch =
		new LUWConfigureCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWConfigureCommand(LUWConfigureCommand object) {
				return createLUWConfigureCommandAdapter();
			}
			@Override
			public Adapter caseLUWConfigureInstanceCommand(LUWConfigureInstanceCommand object) {
				return createLUWConfigureInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWConfigureDatabaseCommand(LUWConfigureDatabaseCommand object) {
				return createLUWConfigureDatabaseCommandAdapter();
			}
			@Override
			public Adapter caseLUWConfigureCommandAttributes(LUWConfigureCommandAttributes object) {
				return createLUWConfigureCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWConfigurationParameter(LUWConfigurationParameter object) {
				return createLUWConfigurationParameterAdapter();
			}
			@Override
			public Adapter caseLUWConfigurationParameterAttributes(LUWConfigurationParameterAttributes object) {
				return createLUWConfigurationParameterAttributesAdapter();
			}
			@Override
			public Adapter caseLUWConfigurationParameterRange(LUWConfigurationParameterRange object) {
				return createLUWConfigurationParameterRangeAdapter();
			}
			@Override
			public Adapter caseLUWDatabaseParameter(LUWDatabaseParameter object) {
				return createLUWDatabaseParameterAdapter();
			}
			@Override
			public Adapter caseLUWConfigureParameterList(Map.Entry<String, EList<LUWConfigurationParameter>> object) {
				return createLUWConfigureParameterListAdapter();
			}
			@Override
			public Adapter caseLUWConfigurationParameterAttributesList(Map.Entry<String, LUWConfigurationParameterAttributes> object) {
				return createLUWConfigurationParameterAttributesListAdapter();
			}
			@Override
			public Adapter caseLUWConfigureParameterCategoryAttributesList(Map.Entry<String, EList<String>> object) {
				return createLUWConfigureParameterCategoryAttributesListAdapter();
			}
			@Override
			public Adapter caseLUWRegistryParameter(LUWRegistryParameter object) {
				return createLUWRegistryParameterAdapter();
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

	public Adapter createLUWConfigureCommandAdapter() {
		return null;
	}

	public Adapter createLUWConfigureInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWConfigureDatabaseCommandAdapter() {
		return null;
	}

	public Adapter createLUWConfigureCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWConfigurationParameterAdapter() {
		return null;
	}

	public Adapter createLUWConfigurationParameterAttributesAdapter() {
		return null;
	}

	public Adapter createLUWConfigurationParameterRangeAdapter() {
		return null;
	}

	public Adapter createLUWDatabaseParameterAdapter() {
		return null;
	}

	public Adapter createLUWConfigureParameterListAdapter() {
		return null;
	}

	public Adapter createLUWConfigurationParameterAttributesListAdapter() {
		return null;
	}

	public Adapter createLUWConfigureParameterCategoryAttributesListAdapter() {
		return null;
	}

	public Adapter createLUWRegistryParameterAdapter() {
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

} //LUWConfigureCommandAdapterFactory
