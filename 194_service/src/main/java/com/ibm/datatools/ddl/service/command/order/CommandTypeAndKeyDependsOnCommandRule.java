package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Dependency rule in which any ChangeCommand object of a specified Type and PKey (or subtype) is dependent on a the specific prerequisite command. 
 * Effect of this rule depends on existence of other ChangeCommand objects to be dependent on it.
 */
class CommandTypeAndKeyDependsOnCommandRule extends DependencyRule {
	/**
	 * The dependent side is described by type and key rather than by instance. The rule can
	 * therefore match commands other than the ones it was created with.
	 */
	private final Class<? extends ChangeCommand> depType;
	private final PKey depKey;
	private final ChangeCommand preqCommand;
	
	
	protected CommandTypeAndKeyDependsOnCommandRule(Class<? extends ChangeCommand> dep, PKey depKey, ChangeCommand preq) {
		depType = dep;
		this.depKey = depKey;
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
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#getDependentPKey()
	 */
	@Override
	public PKey getDependentPKey() {
		return depKey;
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
		// The prerequisite is matched by identity. Only this one command instance can be the
		// prerequisite, whatever the dependent is.
		if (preqCommand == preq) {
			// isInstance accepts the declared type and any subtype. A null dependent command
			// throws here.
			if (depType==dep.getClass() || depType.isInstance(dep)) {
				// The key is looked up among all keys the dependent reports through pkeys(), not
				// only its single pkey(). A command covering several objects matches if any of
				// them is this key.
				if (dep.pkeys().contains(depKey)) {
					return true;
				}
			}
		}
		return false;
	}
}
