package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWOption;
import java.util.Map;
import org.eclipse.emf.ecore.EObject;

/**
 * The base of the ALTER commands of federated objects: the options added, changed and dropped
 * (flags 16, 64 and 32 of the change's option map) as OPTIONS (ADD ..., SET ..., DROP ...).
 */
public abstract class LuwAlterFederatedObjectCommand extends LUWSQLAlterCommand {
	protected static final int OPTION_ADDED = 16;
	protected static final int OPTION_DROPPED = 32;
	protected static final int OPTION_ALTERED = 64;

	protected final Map<LUWOption, Flags> optionFlagMap;

	public LuwAlterFederatedObjectCommand(EObject beforeObj, EObject afterObj, Flags flags, Map<LUWOption, Flags> optionFlagMap) {
		super(beforeObj, afterObj, flags);
		this.optionFlagMap = optionFlagMap;
	}

	protected void appendOptions() {
		if (optionFlagMap == null || optionFlagMap.isEmpty()) {
			return;
		}
		appendWithSpace("OPTIONS", "("); //$NON-NLS-1$ //$NON-NLS-2$
		boolean first = true;
		for (Map.Entry<LUWOption, Flags> entry : optionFlagMap.entrySet()) {
			LUWOption option = entry.getKey();
			Flags optionFlags = entry.getValue();
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			if (optionFlags.isAnySet(OPTION_DROPPED)) {
				appendWithSpace("DROP", option.getName()); //$NON-NLS-1$
			} else if (optionFlags.isAnySet(OPTION_ALTERED)) {
				appendWithSpace("SET", option.getName(), makeCharacterConstant(getOptionValue(option))); //$NON-NLS-1$
			} else {
				appendWithSpace("ADD", option.getName(), makeCharacterConstant(getOptionValue(option))); //$NON-NLS-1$
			}
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}

	/** The value the statement gives the option (the subclass may hide it, as passwords are). */
	protected String getOptionValue(LUWOption option) {
		return option.getValue();
	}
}
