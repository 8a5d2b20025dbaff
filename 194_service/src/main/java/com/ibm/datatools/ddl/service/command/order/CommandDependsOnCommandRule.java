/*
 * Records that one specific change command depends on another specific command, with both matched
 * by object identity rather than by equals. The rule registers itself in a RuleCache through
 * addToCache, and appliesTo answers true only for exactly the stored pair.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;

/**
 * Dependency rule in which a specific ChangeCommand object is dependent on another specific ChangeCommand object. 
 */
class CommandDependsOnCommandRule extends DependencyRule {
	private final ChangeCommand depCommand;
	private final ChangeCommand preqCommand;
	
	/**
	 * The dependent comes first and the prerequisite second; swapping the arguments reverses the
	 * ordering constraint.
	 */
	protected CommandDependsOnCommandRule(ChangeCommand dep, ChangeCommand preq) {
		preqCommand = preq;
		depCommand = dep;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#getDependentCommand()
	 */
	@Override
	public ChangeCommand getDependentCommand() {
		return depCommand;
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
		// This is a reference comparison, so a different command object that happens to be equal
		// does not match.
		if (depCommand == dep && preqCommand == preq) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o==this)
			return true;
		if (!(o instanceof CommandDependsOnCommandRule))
			return false;
		CommandDependsOnCommandRule other = (CommandDependsOnCommandRule)o;
		// Two rules are equal only when they hold the same two command instances, so duplicate
		// rules for one pair collapse in hash-based collections.
		if (depCommand==other.depCommand && preqCommand==other.preqCommand)
			return true;
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Identity hashes keep this consistent with the reference-based equals above; multiplying
		// by 31 makes the order of the pair matter.
		return 31 * System.identityHashCode(depCommand) + System.identityHashCode(preqCommand);
	}
}
