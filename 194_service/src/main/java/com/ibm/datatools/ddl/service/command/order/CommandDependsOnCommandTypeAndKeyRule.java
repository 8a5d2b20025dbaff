package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Dependency rule in which a specific command is dependent on the ChangeCommand objects of a
 * specified Type (or subtype) that change the object of a specified PKey.
 */
class CommandDependsOnCommandTypeAndKeyRule extends DependencyRule {
	private final ChangeCommand depCommand;
	private final Class<? extends ChangeCommand> preqType;
	private final PKey preqKey;

	protected CommandDependsOnCommandTypeAndKeyRule(ChangeCommand dep, Class<? extends ChangeCommand> preq, PKey preqKey) {
		depCommand = dep;
		preqType = preq;
		this.preqKey = preqKey;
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
	public PKey getPrerequisitePKey() {
		return preqKey;
	}

	@Override
	public void addToCache(RuleCache cache) {
		cache.addRule(this);
	}

	@Override
	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq) {
		// like CommandTypeAndKeyDependsOnCommandRule: the key is looked up among all keys of the
		// prerequisite
		return depCommand == dep && (preqType == preq.getClass() || preqType.isInstance(preq))
				&& preq.pkeys().contains(preqKey);
	}
}
