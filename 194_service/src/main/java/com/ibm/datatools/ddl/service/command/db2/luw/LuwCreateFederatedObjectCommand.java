package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.db.models.db2.luw.LUWOption;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * The base of the CREATE commands of federated objects (wrappers, servers, user mappings): the
 * options the subclass takes are written as OPTIONS (ADD name 'value', ...).
 */
public abstract class LuwCreateFederatedObjectCommand extends LUWSQLCreateCommand {
	private final List<LUWOption> commandOptions = new ArrayList<LUWOption>();

	public LuwCreateFederatedObjectCommand(EObject createObject) {
		super(createObject);
	}

	protected void addCommandOption(LUWOption option) {
		commandOptions.add(option);
	}

	protected List<LUWOption> getCommandOptions() {
		return commandOptions;
	}

	protected void appendCommandOptions() {
		if (commandOptions.isEmpty()) {
			return;
		}
		appendWithSpace("OPTIONS", "("); //$NON-NLS-1$ //$NON-NLS-2$
		boolean first = true;
		for (LUWOption option : commandOptions) {
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			appendWithSpace("ADD", option.getName(), makeCharacterConstant(getOptionValue(option))); //$NON-NLS-1$
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}

	/** The value the statement gives the option (the subclass may hide it, as passwords are). */
	protected String getOptionValue(LUWOption option) {
		return option.getValue();
	}
}
