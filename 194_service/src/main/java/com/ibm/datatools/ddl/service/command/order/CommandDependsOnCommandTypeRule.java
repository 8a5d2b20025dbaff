package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;

/**
 * Dependency rule in which a specific command is dependent on every ChangeCommand object of a
 * specified Type (or subtype).
 */
class CommandDependsOnCommandTypeRule extends DependencyRule {
	private final ChangeCommand depCommand;
	private final Class<? extends ChangeCommand> preqType;

	protected CommandDependsOnCommandTypeRule(ChangeCommand dep, Class<? extends ChangeCommand> preq) {
		depCommand = dep;
		preqType = preq;
	}

	@Override
	public ChangeCommand getDependentCommand() {
		return depCommand;
	}

	@Override
	public Class<? extends ChangeCommand> getPrerequisiteType() {
		return preqType;
	}

	@Override
	public void addToCache(RuleCache cache) {
		cache.addRule(this);
	}

	@Override
	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq) {
		return depCommand == dep && (preqType == preq.getClass() || preqType.isInstance(preq));
	}
}
