/*
 * Keeps the dependency rules in six lists, one for each kind of rule. Each getInstance overload
 * searches its own list for a rule with the same arguments, comparing commands and types by
 * identity and keys with equals. If none is found, it builds a new rule. That rule joins the cache
 * only when add is true, so lookups with add false never grow the lists. The lists are
 * package-visible fields.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The dependency rules of a dependency structure, one list per kind of rule. getInstance finds the
 * rule for its arguments among those cached (the same commands by identity, the same types and
 * keys), or makes it; with add, a new rule joins the cache.
 */
class RuleCache {
	/**
	 * The lists do no duplicate checking of their own. Uniqueness holds only while rules are added
	 * through getInstance, which searches before it creates.
	 */
	final List<CommandTypeDependsOnCommandTypeRule> ttRules = new ArrayList<CommandTypeDependsOnCommandTypeRule>();
	final List<CommandDependsOnCommandTypeRule> ctRules = new ArrayList<CommandDependsOnCommandTypeRule>();
	final List<CommandTypeDependsOnCommandRule> tcRules = new ArrayList<CommandTypeDependsOnCommandRule>();
	final List<CommandDependsOnCommandTypeAndKeyRule> ctkRules = new ArrayList<CommandDependsOnCommandTypeAndKeyRule>();
	final List<CommandTypeAndKeyDependsOnCommandRule> tkcRules = new ArrayList<CommandTypeAndKeyDependsOnCommandRule>();
	final List<CommandDependsOnCommandRule> ccRules = new ArrayList<CommandDependsOnCommandRule>();

	void addRule(CommandTypeDependsOnCommandTypeRule rule) {
		ttRules.add(rule);
	}

	void addRule(CommandDependsOnCommandTypeRule rule) {
		ctRules.add(rule);
	}

	void addRule(CommandTypeDependsOnCommandRule rule) {
		tcRules.add(rule);
	}

	void addRule(CommandDependsOnCommandTypeAndKeyRule rule) {
		ctkRules.add(rule);
	}

	void addRule(CommandTypeAndKeyDependsOnCommandRule rule) {
		tkcRules.add(rule);
	}

	void addRule(CommandDependsOnCommandRule rule) {
		ccRules.add(rule);
	}

	DependencyRule getInstance(ChangeCommand dep, ChangeCommand preq, boolean add) {
		for (CommandDependsOnCommandRule rule : ccRules) {
			// Commands are matched with ==. Two distinct command objects that describe the same
			// change therefore get separate rules.
			if (rule.getDependentCommand() == dep && rule.getPrereqisiteCommand() == preq) {
				return rule;
			}
		}
		return added(new CommandDependsOnCommandRule(dep, preq), add);
	}

	DependencyRule getInstance(Class<? extends ChangeCommand> dep, Class<? extends ChangeCommand> preq, boolean add) {
		for (CommandTypeDependsOnCommandTypeRule rule : ttRules) {
			// Types are matched with exact class identity. A rule made for a subtype is not found
			// by a lookup for its supertype, even though appliesTo accepts subtype instances.
			if (rule.getDependentType() == dep && rule.getPrerequisiteType() == preq) {
				return rule;
			}
		}
		return added(new CommandTypeDependsOnCommandTypeRule(dep, preq), add);
	}

	DependencyRule getInstance(ChangeCommand dep, Class<? extends ChangeCommand> preq, boolean add) {
		for (CommandDependsOnCommandTypeRule rule : ctRules) {
			if (rule.getDependentCommand() == dep && rule.getPrerequisiteType() == preq) {
				return rule;
			}
		}
		return added(new CommandDependsOnCommandTypeRule(dep, preq), add);
	}

	DependencyRule getInstance(Class<? extends ChangeCommand> dep, ChangeCommand preq, boolean add) {
		for (CommandTypeDependsOnCommandRule rule : tcRules) {
			if (rule.getDependentType() == dep && rule.getPrereqisiteCommand() == preq) {
				return rule;
			}
		}
		return added(new CommandTypeDependsOnCommandRule(dep, preq), add);
	}

	DependencyRule getInstance(ChangeCommand dep, Class<? extends ChangeCommand> preq, PKey preqKey, boolean add) {
		for (CommandDependsOnCommandTypeAndKeyRule rule : ctkRules) {
			// equals is called on the argument, so preqKey must be non-null once this list holds
			// any rule.
			if (rule.getDependentCommand() == dep && rule.getPrerequisiteType() == preq
					&& preqKey.equals(rule.getPrerequisitePKey())) {
				return rule;
			}
		}
		return added(new CommandDependsOnCommandTypeAndKeyRule(dep, preq, preqKey), add);
	}

	DependencyRule getInstance(Class<? extends ChangeCommand> dep, PKey depKey, ChangeCommand preq, boolean add) {
		for (CommandTypeAndKeyDependsOnCommandRule rule : tkcRules) {
			if (rule.getDependentType() == dep && rule.getPrereqisiteCommand() == preq
					&& depKey.equals(rule.getDependentPKey())) {
				return rule;
			}
		}
		return added(new CommandTypeAndKeyDependsOnCommandRule(dep, depKey, preq), add);
	}

	/**
	 * Joining goes through the rule's addToCache. The two rule classes shown call back into the
	 * addRule overload for their own type. When add is false, the caller gets a fresh rule that
	 * later lookups will not find.
	 */
	private DependencyRule added(DependencyRule rule, boolean add) {
		if (add) {
			rule.addToCache(this);
		}
		return rule;
	}
}
