/*
 * Orders a fixed list of change commands so that each prerequisite is placed before the commands
 * that depend on it. The constructor indexes the commands by position, exact runtime class and
 * primary key. The registration methods hand dependency rules to rulecache; a rule's side can be a
 * command, a command class, or a class plus key. On the first sort or comparison,
 * assignRulesToCommands expands every cached rule into the concrete commands on each side, and
 * sortCommands builds the order from that. Both results are computed once and kept, so all rules
 * must be registered before the first call to getSortedCommands, commandsWithNoPrerequisites or
 * isPrerequisite.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DependencyStructure implements ICommandDependencySorter {
	private ChangeCommand[] rawCommands;
	private ChangeCommand[] sortedCommands;
	/**
	 * Indexed by the positions in cmdIndexMap; an entry becomes true once sortCommands has placed
	 * that command, and getCommandPrerequisites then ignores it.
	 */
	private boolean[] commandSorted;

	/**
	 * Commands with no prerequisite-side commands on any of their rules, worked out before any
	 * command is marked sorted.
	 */
	private ChangeCommand[] nopreqCommands;
	/**
	 * Keyed by exact runtime class, compared by identity, so a subclass gets its own entry.
	 */
	private final Map<Class<? extends ChangeCommand>, Set<ChangeCommand>> cmdsbytype = new IdentityHashMap<Class<? extends ChangeCommand>, Set<ChangeCommand>>();
	/**
	 * Unlike cmdsbykey, this keeps null keys too.
	 */
	private final Map<Class<? extends ChangeCommand>, Map<PKey, Set<ChangeCommand>>> cmdsbytypekey = new IdentityHashMap<Class<? extends ChangeCommand>, Map<PKey, Set<ChangeCommand>>>();
	/**
	 * Spans all classes and skips null keys; matchCommands looks up a key here and then filters by
	 * class.
	 */
	private final Map<PKey, Set<ChangeCommand>> cmdsbykey = new HashMap<PKey, Set<ChangeCommand>>();
	RuleCache rulecache = new RuleCache();
	/**
	 * Each command's position in rawCommands; it indexes commandSorted and keeps prerequisite
	 * batches in input order. Identity keys give distinct but equal commands their own entries.
	 */
	Map<ChangeCommand, Integer> cmdIndexMap = new IdentityHashMap<ChangeCommand, Integer>();

	/**
	 * Null means the rules have not yet been expanded; assignRulesToCommands fills this and the
	 * next field on first use.
	 */
	private Map<ChangeCommand, List<DependencyRule>> rulesWithCmdAsDependent = null;
	private Map<ChangeCommand, List<DependencyRule>> rulesWithCmdAsPrerequisite = new IdentityHashMap<ChangeCommand, List<DependencyRule>>();
	/**
	 * For each rule, the concrete commands on its prerequisite side, filled during rule expansion.
	 */
	private final Map<DependencyRule, Set<ChangeCommand>> cmdsThatArePrerequisitesForRule = new IdentityHashMap<DependencyRule, Set<ChangeCommand>>();
	private final Map<DependencyRule, Set<ChangeCommand>> cmdsThatAreDependentsForRule = new IdentityHashMap<DependencyRule, Set<ChangeCommand>>();

	public DependencyStructure(List<ChangeCommand> commands) {
		this.rawCommands = commands.toArray(new ChangeCommand[commands.size()]);
		this.rawCommandsChanged();
	}

	@Override
	public ChangeCommand[] getCommands() {
		return this.rawCommands;
	}

	@Override
	public synchronized ChangeCommand[] getSortedCommands() {
		// Sorting runs at most once, so rules added after this call do not change the returned
		// array.
		this.sortCommands();
		return this.sortedCommands;
	}

	@Override
	public boolean isPrerequisite(ChangeCommand prerequisiteCommand, ChangeCommand dependentCommand) {
		// True only when one rule directly links the two commands in this direction; chains
		// through a third command are not followed.
		if (this.compareChangeCommands(prerequisiteCommand, dependentCommand) > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void addPrerequisite(ChangeCommand prerequisiteCommand, ChangeCommand dependentCommand) {
		// The dependent comes first in the rulecache call, the reverse of this method's argument
		// order.
		this.rulecache.getInstance(dependentCommand, prerequisiteCommand, true);
	}

	@Override
	public void dependentOnCommandType(Class<? extends ChangeCommand> dependentType,
			Class<? extends ChangeCommand> prerequisiteType) {
		// Empty when no command has exactly this class, and then no rule is registered.
		Collection<Class<? extends ChangeCommand>> deptypes = this.getMatchingCommandTypes(dependentType);
		if (deptypes.isEmpty()) {
			return;
		}
		Collection<Class<? extends ChangeCommand>> preqtypes = this.getMatchingCommandTypes(prerequisiteType);
		if (preqtypes.isEmpty()) {
			return;
		}
		for (Class<? extends ChangeCommand> deptype : deptypes) {
			for (Class<? extends ChangeCommand> preqtype : preqtypes) {
				this.rulecache.getInstance(deptype, preqtype, true);
			}
		}
	}

	@Override
	public void dependentOnCommandObject(ChangeCommand dependentCommand,
			Class<? extends ChangeCommand> prerequisiteType, PKey prerequisitePKey) {
		// A missing key turns this into a plain type dependency.
		if (prerequisitePKey == null) {
			this.dependentOnCommandType(dependentCommand, prerequisiteType);
			return;
		}
		Collection<Class<? extends ChangeCommand>> preqtypes = this.getMatchingCommandTypes(prerequisiteType);
		if (preqtypes.isEmpty()) {
			return;
		}
		for (Class<? extends ChangeCommand> preqtype : preqtypes) {
			this.rulecache.getInstance(dependentCommand, preqtype, prerequisitePKey, true);
		}
	}

	@Override
	public void dependentOnCommandType(ChangeCommand dependentCommand,
			Class<? extends ChangeCommand> prerequisiteType) {
		this.rulecache.getInstance(dependentCommand, prerequisiteType, true);
	}

	@Override
	public void requiredByCommandObject(ChangeCommand prerequisiteCommand,
			Class<? extends ChangeCommand> dependentType, PKey dependentPKey) {
		Collection<Class<? extends ChangeCommand>> deptypes = this.getMatchingCommandTypes(dependentType);
		if (deptypes.isEmpty()) {
			return;
		}
		for (Class<? extends ChangeCommand> deptype : deptypes) {
			if (dependentPKey == null) {
				// A null key gives a rule on the whole type rather than on one key.
				this.rulecache.getInstance(deptype, prerequisiteCommand, true);
			} else {
				this.rulecache.getInstance(deptype, dependentPKey, prerequisiteCommand, true);
			}
		}
	}

	@Override
	public void requiredByCommandType(ChangeCommand prerequisiteCommand,
			Class<? extends ChangeCommand> dependentType) {
		// Unlike requiredByCommandObject, this does not check that a command of dependentType
		// exists.
		this.rulecache.getInstance(dependentType, prerequisiteCommand, true);
	}

	@Override
	public synchronized ChangeCommand[] commandsWithNoPrerequisites() {
		this.sortCommands();
		return this.nopreqCommands;
	}

	/**
	 * Called only from the constructor; it clears the lazy results and builds the lookup maps that
	 * rule expansion later reads.
	 */
	private synchronized void rawCommandsChanged() {
		this.nopreqCommands = null;
		this.sortedCommands = null;
		this.rulesWithCmdAsDependent = null;
		this.rulesWithCmdAsPrerequisite = null;
		int idx = 0;
		for (ChangeCommand cmd : this.rawCommands) {
			// Get an index for this command
			this.cmdIndexMap.put(cmd, idx);
			++idx;

			Class<? extends ChangeCommand> cmdclass = cmd.getClass();
			Set<ChangeCommand> cmds = this.cmdsbytype.get(cmdclass);
			if (cmds == null) {
				cmds = new HashSet<ChangeCommand>();
				this.cmdsbytype.put(cmdclass, cmds);
			}
			cmds.add(cmd);
			Map<PKey, Set<ChangeCommand>> map = this.cmdsbytypekey.get(cmdclass);
			if (map == null) {
				map = new HashMap<PKey, Set<ChangeCommand>>();
				this.cmdsbytypekey.put(cmdclass, map);
			}
			// Each command is filed under every key it reports, so one command can appear in
			// several key sets.
			for (PKey pkey : cmd.pkeys()) {
				Set<ChangeCommand> cmds1 = map.get(pkey);
				if (cmds1 == null) {
					cmds1 = new HashSet<ChangeCommand>();
					map.put(pkey, cmds1);
				}
				cmds1.add(cmd);
			}
			for (PKey pkey : cmd.pkeys()) {
				// Null keys are left out here, so a key rule can never match them through
				// matchCommands.
				if (pkey == null) {
					continue;
				}
				Set<ChangeCommand> cmds1 = this.cmdsbykey.get(pkey);
				if (cmds1 == null) {
					cmds1 = new HashSet<ChangeCommand>();
					this.cmdsbykey.put(pkey, cmds1);
				}
				cmds1.add(cmd);
			}
		}

	}

	private static boolean matchClass(Class<? extends ChangeCommand> candidate,
			Class<? extends ChangeCommand> actual) {
		// Exact identity only: a rule on a parent class does not match a subclass command.
		if (candidate == actual) {
			return true;
		} else {
			return false;
		}
	}

	private Collection<Class<? extends ChangeCommand>> getMatchingCommandTypes(
			Class<? extends ChangeCommand> typeFromRule) {
		List<Class<? extends ChangeCommand>> ret = new ArrayList<Class<? extends ChangeCommand>>();
		// At most one type is returned, since the keys are distinct classes and matching is by
		// identity.
		for (Class<? extends ChangeCommand> cmdtype : this.cmdsbytype.keySet()) {
			if (DependencyStructure.matchClass(typeFromRule, cmdtype)) {
				ret.add(cmdtype);
			}
		}
		return ret;
	}

	private void sortCommands() {
		// An earlier call has already produced both sortedCommands and nopreqCommands.
		if (this.sortedCommands != null) {
			return;
		}

		List<ChangeCommand> unsortedcmds = new ArrayList<ChangeCommand>();
		List<ChangeCommand> sortedcmds = new ArrayList<ChangeCommand>();

		this.assignRulesToCommands();
		this.commandSorted = new boolean[this.rawCommands.length];

		for (int ii = 0; ii < this.rawCommands.length; ++ii) {
			ChangeCommand cmd = this.rawCommands[ii];

			unsortedcmds.add(cmd);
			// Counts rules whether or not their prerequisites are sorted, because no command is
			// marked yet.
			if (!this.commandHasPrerequisites(cmd)) {
				sortedcmds.add(cmd);
			}
		}

		// Cache the commands with no prerequisites, then reuse the list
		// for the sorted order.
		this.nopreqCommands = sortedcmds.toArray(new ChangeCommand[sortedcmds.size()]);
		sortedcmds.clear();

		// Example: commands A, B, C at indexes 0, 1, 2, with A depending on C. Taking A, the
		// prerequisites are [C], so C is placed; the next pass finds none, so A is placed; B then
		// follows, giving C, A, B.
		while (!unsortedcmds.isEmpty()) {
			// Work always starts from the head of the list in input order.
			ChangeCommand cmd = unsortedcmds.get(0);
			for (;;) {
				Collection<ChangeCommand> preqCommands = this.getCommandPrerequisites(cmd);
				if (preqCommands.isEmpty()) {
					// The command may already be present if an earlier batch of prerequisites
					// included it.
					if (!sortedcmds.contains(cmd)) {
						sortedcmds.add(cmd);
					}
					// The command is still at the head, because other entries are removed only by
					// object.
					unsortedcmds.remove(0);
					int pindex = this.getCommandIndex(cmd);
					// Mark the cmd has been sorted
					this.commandSorted[pindex] = true;
					break;
				}

				// The batch holds only commands with no unsorted prerequisites, in input order;
				// the loop then checks the current command again.
				for (ChangeCommand pcmd : preqCommands) {
					sortedcmds.add(pcmd);
					unsortedcmds.remove(pcmd);
					int pindex = this.getCommandIndex(pcmd);
					// Mark the cmd has been sorted
					this.commandSorted[pindex] = true;
				}
			}
		}

		// Update sortedCommands after finishing the loop
		this.sortedCommands = sortedcmds.toArray(new ChangeCommand[sortedcmds.size()]);
	}

	/**
	 * The command must be one of the constructor's commands; otherwise the lookup yields null and
	 * unboxing throws a NullPointerException.
	 */
	protected int getCommandIndex(ChangeCommand cmd) {
		Integer idx = this.cmdIndexMap.get(cmd);
		return idx.intValue();
	}

	/**
	 * True when a rule names a prerequisite command or resolves to at least one command on its
	 * prerequisite side.
	 */
	private boolean commandHasPrerequisites(ChangeCommand cmd) {
		List<DependencyRule> drules = this.rulesWithCmdAsDependent.get(cmd);
		if (drules == null) {
			return false;
		}
		for (DependencyRule drule : drules) {
			// Is there a prerequisite command?
			ChangeCommand dcmd = drule.getPrereqisiteCommand();
			if (dcmd != null) {
				return true;
			}
			Set<ChangeCommand> cmdset = this.cmdsThatArePrerequisitesForRule.get(drule);
			if (cmdset != null && !cmdset.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks from cmd through its unsorted prerequisites and collects the commands reached whose
	 * own prerequisites are all sorted. For C depending on B, and B on A, it returns [A] only; the
	 * caller places A and asks again.
	 */
	private List<ChangeCommand> getCommandPrerequisites(ChangeCommand cmd) {
		Set<ChangeCommand> ret = new HashSet<ChangeCommand>();
		Set<ChangeCommand> pcmds = new HashSet<ChangeCommand>();
		pcmds.add(cmd);
		Set<ChangeCommand> removedCommand = new HashSet<ChangeCommand>();
		while (!pcmds.isEmpty()) {
			ChangeCommand pcmd = pcmds.iterator().next();
			pcmds.remove(pcmd);
			// Already traversed, still may be reachable..
			removedCommand.add(pcmd);
			List<DependencyRule> drules = this.rulesWithCmdAsDependent.get(pcmd);
			Set<ChangeCommand> tmp_pcmds = new HashSet<ChangeCommand>();
			if (drules != null) {

				for (DependencyRule drule : drules) {
					// Is there a prerequisite command?
					ChangeCommand dcmd = drule.getPrereqisiteCommand();
					if (dcmd != null) {
						// A rule naming a command directly needs no lookup of its expanded
						// prerequisite set.
						tmp_pcmds.add(dcmd);
						continue;
					}
					Set<ChangeCommand> cmdset = this.cmdsThatArePrerequisitesForRule.get(drule);
					if (cmdset != null) {
						tmp_pcmds.addAll(cmdset);
					}
				}

				// We only care about unsorted commands
				Iterator<ChangeCommand> iter = tmp_pcmds.iterator();
				while (iter.hasNext()) {
					ChangeCommand tmp_pcmd = iter.next();
					int pindex = this.getCommandIndex(tmp_pcmd);
					if (this.commandSorted[pindex]) {
						iter.remove();
					}
				}
			}

			// No unsorted prerequisites found for this command
			if (tmp_pcmds.isEmpty()) {
				// The starting command is not its own prerequisite, so an empty result means cmd
				// can be placed now.
				if (pcmd != cmd) {
					ret.add(pcmd);
				}
			} else {
				// Found additional prerequisites
				for (ChangeCommand tmp_pcmd : tmp_pcmds) {
					if (tmp_pcmd != cmd && tmp_pcmd != pcmd) {
						// The visited set keeps a shared prerequisite from being expanded more
						// than once.
						if (!removedCommand.contains(tmp_pcmd)) {
							pcmds.add(tmp_pcmd);
						}
					}
				}
			}
		}
		List<ChangeCommand> retlist = new ArrayList<ChangeCommand>(ret);

		// Indexes are array positions and never negative, so their difference cannot overflow.
		Collections.sort(retlist, new Comparator<ChangeCommand>() {
			@Override
			public int compare(ChangeCommand cmd1, ChangeCommand cmd2) {
				int idx1 = DependencyStructure.this.getCommandIndex(cmd1);
				int idx2 = DependencyStructure.this.getCommandIndex(cmd2);
				return idx1 - idx2;
			}
		});
		return retlist;
	}

	/**
	 * A null collection comes from matchCommands or cmdsbytype when nothing matches, and then the
	 * rule is linked to no command.
	 */
	private static void assignRuleToCommands(Map<ChangeCommand, List<DependencyRule>> crMap,
			Map<DependencyRule, Set<ChangeCommand>> rcMap, Collection<ChangeCommand> cmds, DependencyRule rule) {
		if (cmds == null) {
			return;
		}
		for (ChangeCommand cmd : cmds) {
			DependencyStructure.assignRuleToCommand(crMap, rcMap, cmd, rule);
		}
	}

	/**
	 * Records the link in both directions: the command's rule list and the rule's command set.
	 */
	private static void assignRuleToCommand(Map<ChangeCommand, List<DependencyRule>> crMap,
			Map<DependencyRule, Set<ChangeCommand>> rcMap, ChangeCommand cmd, DependencyRule rule) {
		{
			List<DependencyRule> rlist = crMap.get(cmd);
			if (rlist == null) {
				rlist = new ArrayList<DependencyRule>();
				crMap.put(cmd, rlist);
			}
			rlist.add(rule);
		}
		{
			Set<ChangeCommand> clist = rcMap.get(rule);
			if (clist == null) {
				clist = new HashSet<ChangeCommand>();
				rcMap.put(rule, clist);
			}
			clist.add(cmd);
		}
	}

	/**
	 * The per-rule command maps are not cleared here; this runs once, because the sort and the
	 * comparison both check for null first.
	 */
	private void assignRulesToCommands() {
		if (this.rulesWithCmdAsDependent != null) {
			return;
		}

		this.rulesWithCmdAsDependent = new IdentityHashMap<ChangeCommand, List<DependencyRule>>();
		this.rulesWithCmdAsPrerequisite = new IdentityHashMap<ChangeCommand, List<DependencyRule>>();
		// Type-to-type rules expand on both sides through cmdsbytype, so every command of the
		// dependent class depends on every command of the prerequisite class.
		for (CommandTypeDependsOnCommandTypeRule rule : this.rulecache.ttRules) {
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					this.cmdsbytype.get(rule.getDependentType()), rule);
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, this.cmdsbytype.get(rule.getPrerequisiteType()),
					rule);
		}
		for (CommandDependsOnCommandTypeRule rule : this.rulecache.ctRules) {
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					rule.getDependentCommand(), rule);
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, this.cmdsbytype.get(rule.getPrerequisiteType()),
					rule);
		}
		for (CommandTypeDependsOnCommandRule rule : this.rulecache.tcRules) {
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					this.cmdsbytype.get(rule.getDependentType()), rule);
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, rule.getPrereqisiteCommand(), rule);
		}
		// The prerequisite side is the commands carrying that key whose class is exactly the
		// rule's type.
		for (CommandDependsOnCommandTypeAndKeyRule rule : this.rulecache.ctkRules) {
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					rule.getDependentCommand(), rule);
			Collection<ChangeCommand> candidateCmds = this
					.matchCommands(rule.getPrerequisiteType(), rule.getPrerequisitePKey());
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, candidateCmds, rule);

		}
		// The key filter applies to the dependent side; the prerequisite is a single named
		// command.
		for (CommandTypeAndKeyDependsOnCommandRule rule : this.rulecache.tkcRules) {
			Collection<ChangeCommand> candidateCmds = this
					.matchCommands(rule.getDependentType(), rule.getDependentPKey());
			DependencyStructure.assignRuleToCommands(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					candidateCmds, rule);
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, rule.getPrereqisiteCommand(), rule);
		}
		for (CommandDependsOnCommandRule rule : this.rulecache.ccRules) {
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsDependent, this.cmdsThatAreDependentsForRule,
					rule.getDependentCommand(), rule);
			DependencyStructure.assignRuleToCommand(this.rulesWithCmdAsPrerequisite,
					this.cmdsThatArePrerequisitesForRule, rule.getPrereqisiteCommand(), rule);
		}
	}

	/**
	 * Returns null rather than an empty list when no command carries the key.
	 */
	private Collection<ChangeCommand> matchCommands(Class<? extends ChangeCommand> cmdtype, PKey pkey) {
		Set<ChangeCommand> candidates = this.cmdsbykey.get(pkey);
		if (candidates == null) {
			return null;
		}
		Collection<ChangeCommand> cc = new ArrayList<ChangeCommand>(candidates);
		Iterator<ChangeCommand> iter = cc.iterator();
		while (iter.hasNext()) {
			ChangeCommand cmd = iter.next();
			if (!DependencyStructure.matchClass(cmdtype, cmd.getClass())) {
				iter.remove();
			}
		}
		return cc;
	}

	/**
	 * Returns -1 if a rule has cmd1 as dependent and cmd2 as prerequisite, 1 for the reverse, and
	 * 0 otherwise; the first direction is checked first.
	 */
	private int compareChangeCommands(ChangeCommand cmd1, ChangeCommand cmd2) {
		if (this.rulesWithCmdAsDependent == null) {
			this.assignRulesToCommands();
		}
		List<DependencyRule> tmp_prules = this.rulesWithCmdAsDependent.get(cmd1);
		List<DependencyRule> tmp_drules = this.rulesWithCmdAsPrerequisite.get(cmd2);
		if (tmp_prules != null && tmp_drules != null) {
			Set<DependencyRule> rules = new HashSet<DependencyRule>(tmp_prules);
			rules.retainAll(tmp_drules);
			if (!rules.isEmpty()) {
				return -1;
			}
		}
		tmp_prules = this.rulesWithCmdAsDependent.get(cmd2);
		tmp_drules = this.rulesWithCmdAsPrerequisite.get(cmd1);
		if (tmp_prules != null && tmp_drules != null) {
			Set<DependencyRule> rules = new HashSet<DependencyRule>(tmp_prules);
			rules.retainAll(tmp_drules);
			if (!rules.isEmpty()) {
				return 1;
			}
		}

		return 0;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd "
				+ "Copyright Example Corp. 2014. All Rights Reserved. US Government Users "
				+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
				+ "Contract with Example Corp.";
	}
}
