package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;

/**
 * Dependency rule in which any ChangeCommand object of a specified Type (or subtype) is dependent on other any ChangeCommand object of a different specified Type (or subtype). 
 */
class CommandTypeDependsOnCommandTypeRule extends DependencyRule {
	/**
	 * Both sides are types. One rule orders every pair of commands whose classes fit, without
	 * reference to particular instances.
	 */
	private final Class<? extends ChangeCommand> depType;
	private final Class<? extends ChangeCommand> preqType;
	
	protected CommandTypeDependsOnCommandTypeRule(Class<? extends ChangeCommand> dep, Class<? extends ChangeCommand> preq) {
		depType = dep;
		preqType = preq;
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
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#getPrerequisiteType()
	 */
	@Override
	public Class<? extends ChangeCommand> getPrerequisiteType() {
		return preqType;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#addToCache(com.ibm.datatools.ddl.service.command.order.RuleCache)
	 */
	@Override
	public void addToCache(RuleCache cache) {
		cache.addRule(this);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o==this)
			return true;
		if (!(o instanceof CommandTypeDependsOnCommandTypeRule))
			return false;
		CommandTypeDependsOnCommandTypeRule other = (CommandTypeDependsOnCommandTypeRule)o;
		// Class objects are compared by identity. Two rules are equal when they name the same
		// dependent and prerequisite types.
		if (depType==other.depType && preqType==other.preqType)
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		return java.util.Objects.hash(depType, preqType);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.DependencyRule#appliesTo(com.ibm.datatools.ddl.service.command.ChangeCommand, com.ibm.datatools.ddl.service.command.ChangeCommand)
	 */
	@Override
	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq) {
		// Each side must be the named type or a subtype. For example, a rule built with a
		// dependent type and a prerequisite type matches every pairing of their instances.
		if ((depType==dep.getClass() || depType.isInstance(dep)) &&
			(preqType==preq.getClass() || preqType.isInstance(preq))) {
			return true;
		}
		return false;
	}
}
