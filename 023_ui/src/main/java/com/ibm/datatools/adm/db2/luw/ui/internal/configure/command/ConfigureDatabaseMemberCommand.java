package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMemberInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class increases the functionality of ConfigurePartitionedCommand by
 * enabling customer to issue changes to a member.
 * 
 */
public class ConfigureDatabaseMemberCommand extends ConfigurePartitionedCommand {

	/**
	 * The model that provides the data.
	 */
	private ConfigureMemberInstance memberModel;

	/**
	 * The MEMBER clause inserted into the generated statements.
	 */
	private String MEMBER;

	/**
	 * Constructor used to populate model and initialize command list.
	 * 
	 * @param model
	 *            The model providing the data that becomes the command(s).
	 */
	public ConfigureDatabaseMemberCommand(ConfigureMemberInstance model) {
		// The no-argument parent constructor is used, so configureModel stays unset here and every
		// collection this class needs is built before initializeCommandsList reads the member
		// list.
		super();
		this.commands = new HashMap<String, String[]>();
		this.immediate = new ArrayList<String>();
		this.deferred = new ArrayList<String>();
		memberModel = model;
		initializeCommandsList();
		// OBJECT is set after the commands map is filled, so initialization must not depend on
		// OBJECT.
		this.OBJECT = "DB";
	}

	/**
	 * Initializes the command list HashMap with every member that may possibly
	 * have a command generated.
	 */
	public void initializeCommandsList() {
		List<CheckBoxListItem> items = memberModel.getCheckBoxList();
		Iterator<CheckBoxListItem> it = items.iterator();
		while (it.hasNext()) {
			CheckBoxListItem item = (CheckBoxListItem) it.next();
			// Each member starts with an empty placeholder array, which regenerateStatementsFor
			// later replaces with the real statements.
			this.commands.put(item.getMember(), new String[MAX_COMMAND_SIZE]);
		}
	}

	/**
	 * Generate the DB CFG member commands
	 * 
	 * @return the commands
	 */
	public String[] generateCommands() {
		/*
		 * 1st step: browse members
		 */
		Collection<ConfigureParameter> parameters = null;
		// With every member checked, one command without a MEMBER clause is generated instead of
		// one command per member.
		if (shouldHandleMembers()) {
			List<String[]> masterList = new ArrayList<String[]>();
			int totalNumberOfStrings = 0;

			this.MEMBER = "MEMBER";
			this.PREFIX = "";

			List<CheckBoxListItem> items = memberModel.getCheckBoxList();
			Iterator<CheckBoxListItem> it = items.iterator();
			while (it.hasNext()) {
				CheckBoxListItem member = (CheckBoxListItem) it.next();

				// Generate only those commands that have their check box
				// checked
				if (member.getOperateOn()) {
					// Parameters come from the current member rather than the member being
					// iterated, so every checked member receives the same parameter changes.
					parameters = memberModel.getParametersFor(
							memberModel.getCurrentMember())
							.getParameterList();

					// This yields " MEMBER 2" for member "2", appended directly after CFG in the
					// statement.
					this.MEMBER = setPartitionnum(member);

					// STEP 1 :ITERATE
					String[] parametersChanged = generateFromParametersChanged(parameters);

					this.placeholder = parametersChanged[0];
					if (placeholder.length() > 0) {
						// The count must match exactly the non-empty statements that
						// regenerateStatementsFor stores, because it sizes the results array
						// below.
						totalNumberOfStrings++;
					}
					this.placeholderDeferred = parametersChanged[1];
					if (placeholderDeferred.length() > 0) {
						totalNumberOfStrings++;
					}

					regenerateStatementsFor(member.getMember());
					masterList.add(this.commands.get(member.getMember()));
				}
			}

			// Create and direct master list to return list
			String[] results = new String[totalNumberOfStrings];
			int count = 0;
			for (String[] memberCommands : masterList) {
				for (String s : memberCommands) {
					// Empty strings are skipped, so the count only covers the immediate and
					// deferred statements.
					if (s.length() > 0) {
						results[count++] = s;
					}
				}
			}

			return results;
		} else {
			parameters = memberModel.getParametersFor(
					memberModel.getCurrentMember()).getParameterList();

			// An empty MEMBER clause produces "UPDATE DB CFG USING ...", which applies to all
			// members.
			this.MEMBER = "";
			this.PREFIX = "";
			// STEP 1 :ITERATE
			String[] results = generateFromParametersChanged(parameters);
			this.placeholder = results[0];
			this.placeholderDeferred = results[1];

			regenerateStatementsFor(memberModel.getCurrentMember());
			return this.commands.get(memberModel.getCurrentMember());
		}
	}

	/**
	 * Used to mark as possibly removable some commands if the checkbox is not
	 * checked.
	 * 
	 * @return False if every checkbox is checked, true otherwise.
	 */
	protected boolean shouldHandleMembers() {
		return (!memberModel.areAllSelected());
	}

	/**
	 * @param member
	 */
	protected String setPartitionnum(CheckBoxListItem member) {
		// A leading space is required because regenerateStatementsFor appends this directly to CFG
		// with no separator.
		return new StringBuilder(SPACE).append("MEMBER").append(SPACE)
				.append(member.getMember()).toString();
	}

	/**
	 * This implementation of regenerateStatementsFor is specific to handling
	 * members
	 */
	public void regenerateStatementsFor(String member) {
		// MEMBER is used in place of DBPARTITIONNUM. For member 1 this gives "UPDATE DB CFG MEMBER
		// 1 USING ".
		this.WHAT_TO_UPDATE = new StringBuilder(UPDATE).append(SPACE)
				.append(OBJECT).append(SPACE).append(CFG).append(MEMBER)
				.append(SPACE).append(USING).append(SPACE).toString();

		List<String> latest = new ArrayList<String>();
		if (PREFIX.length() > 0) {
			latest.add(PREFIX);
		}
		if (placeholder.length() > 0) {
			latest.add(new StringBuilder(WHAT_TO_UPDATE).append(placeholder)
					.toString());
		}
		if (placeholderDeferred.length() > 0) {
			latest.add(new StringBuilder(WHAT_TO_UPDATE).append(
					placeholderDeferred).toString());
		}
		// The array holds only non-empty statements, so it may be shorter than MAX_COMMAND_SIZE or
		// empty.
		String[] statements = latest.toArray(new String[latest.size()]);
		this.commands.put(member, statements);
	}

	@Override
	protected boolean isLoggingModified(ConfigureParameter parameter) {
		String name = parameter.getName();
		// Any parameter whose name contains LOGARCHMETH counts as a logging change and triggers a
		// CONNECT RESET after the command.
		if (name.contains("LOGARCHMETH")) {
			return true;
		}
		return false;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
