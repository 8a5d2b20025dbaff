package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;

/**
 * Dependency rule in which any ChangeCommand object of a specified Type (or subtype) is dependent on a the specific prerequisite command. 
 * Effect of this rule depends on existence of other ChangeCommand objects to be dependent on it.
 */
class CommandTypeDependsOnCommandRule extends DependencyRule {
	/**
	 * Only the dependent's type is recorded. Any command of that type or a subtype depends on the
	 * one prerequisite instance.
	 */
	private final Class<? extends ChangeCommand> depType;
	private final ChangeCommand preqCommand;
	
	protected CommandTypeDependsOnCommandRule(Class<? extends ChangeCommand> dep, ChangeCommand preq) {
		depType = dep;
		preqCommand = preq;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#getDependentType()
	 */
	@Override
	public Class<? extends ChangeCommand> getDependentType() {
		return depType;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#getPrereqisiteCommand()
	 */
	@Override
	public ChangeCommand getPrereqisiteCommand() {
		return preqCommand;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#addToCache(com.ibm.datatools.ddl.service.command.order.RuleCache)
	 */
	@Override
	public void addToCache(RuleCache cache) {
		cache.addRule(this);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#appliesTo(com.ibm.datatools.ddl.service.command.ChangeCommand, com.ibm.datatools.ddl.service.command.ChangeCommand)
	 */
	@Override
	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq) {
		// The prerequisite is matched by identity, so the rule ties many dependents to exactly one
		// command.
		if (preqCommand == preq) {
			// isInstance covers both the exact class and subclasses. A null dependent command
			// throws here.
			if (depType==dep.getClass() || depType.isInstance(dep)) {
				return true;
			}
		}
		return false;
	}
}
