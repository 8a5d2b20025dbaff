/*
 * Builds and initialises the stop-instance command model from the current selection. The first
 * selected element decides between a pureScale command model and the plain stop-instance model,
 * and the same test chooses the description. The name and title use the database vendor of the
 * connection profile when a member is selected, or the referenced object's name otherwise.
 * initializeModel runs the inherited initialisation and then either fills partition properties or,
 * in pureScale, sets the scope and narrows the node list to match the selection. The pureScale
 * branch casts adminCommand to the pureScale type, so it relies on getAdminCommand having built
 * that type for the same selection.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class LUWStopInstanceCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Method used to add selected objects to the admin command model
	 */
	protected void addSelectedObjectsToAdminCommand() {

	}

	/**
	 * Method used to return a new admin command model for the admin command
	 *
	 * @return A new instance of an admin command model
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// Only the first selected element is tested; the other elements of a multi-selection do
		// not affect which model type is built.
		Object selectedObject = selection.getFirstElement();
		if(isPureScaleEnvironment(selectedObject)) {
			AdminCommand adminCommand = LUWStopInstanceCommandFactory.eINSTANCE
					.createLUWStopDatabaseManagerPureScaleCommand();
			// Only the pureScale model is given a change notifier here; the plain stop-instance
			// model is returned as the factory creates it.
			adminCommand
					.setModelChangeNotifier(new AdminCommandModelChangeNotifier());
			return adminCommand;

		} else {
			return LUWStopInstanceCommandFactory.eINSTANCE
					.createLUWStopInstanceCommand();
		}
	}

	/**
	 * Method used to return a new AdminCommandAttributes that has the missing model elements
	 *
	 * @return A new instance of an AdminCommandAttributes that has the missing model elements
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		// A fresh attributes object is created on each call.
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	/**
	 * Method used to return the description for the admin command
	 *
	 * @return The description for the admin command
	 */
	protected String getAdminCommandDescription() {
		// Uses the same first-element test as getAdminCommand, so the description always matches
		// the model type that was built.
		Object selectedObject = selection.getFirstElement();
		if(isPureScaleEnvironment(selectedObject)) {
			return IAManager.STOP_INSTANCE_DESCRIPTION_FOR_PURESCALE;
		}
		return IAManager.STOP_INSTANCE_GENERAL_DESCRIPTION;
	}

	/**
	 * Method used to return the name for the admin command
	 *
	 * @return The name for the admin command
	 */
	protected String getAdminCommandName() {
		Object selectedObject = selection.getFirstElement();
		// Both branches bind the same message pattern; only the inserted value differs, coming
		// from the member's connection profile or from the referenced object name.
		if(selectedObject instanceof LUWMember) {
			IConnectionProfile connectionProfile = ProfileManager .getInstance()
					.getProfileByName(
							ConnectionUtil.getConnectionProfileName((SQLObject)selectedObject));
			String dbname = ConnectionProfileUtilities
					.getDatabaseVendor(connectionProfile);
			return NLS.bind(IAManager.STOP_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, dbname);
		}
		return NLS.bind(IAManager.STOP_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, getReferencedObjectName());
	}

	/**
	 * Method used to return the title for the admin command
	 *
	 * @return The title for the admin command
	 */
	protected String getAdminCommandTitle() {
		// The title is identical to the name, so any change to getAdminCommandName changes both.
		return getAdminCommandName();
	}

	@Override
	public void initializeModel() {
		// The inherited initialisation runs first; the partition or pureScale settings below are
		// then applied on top of its result.
		super.initializeModel();
		Object selectedObject = selection.getFirstElement();
		// The partition check comes first, so a selection that is both partitioned and pureScale
		// only receives partition properties.
		if(isDatabasePartitioned()) {
			initializeModelWithPartitionProperties();
		} else if(isPureScaleEnvironment(selectedObject)) {
			// When no node list is returned, node setup is skipped and the scope stays as the
			// inherited initialisation left it.
			EList<LUWMember> pureScaleNodes = getPureScaleNodes(adminCommand);
			if(pureScaleNodes != null) {
				initModelWithSelectedNodes(pureScaleNodes);
			}
		}
	}

	/**
	 * Sets the pureScale scope and replaces the model's node list according to what was selected.
	 * A multi-selection that covers fewer nodes than exist narrows the model to the selected
	 * nodes, while a selection covering all of them, or a single non-member selection, selects
	 * STOP_ALL.
	 */
	private void initModelWithSelectedNodes(EList<LUWMember> pureScaleNodes) {
		if(isMultiSelection()) {
			LUWStopDatabaseManagerPureScaleCommand adminCommand = (LUWStopDatabaseManagerPureScaleCommand) this.adminCommand;
			// A selection whose size equals the node count is treated as selecting everything. For
			// example, with 4 nodes, selecting 2 narrows the model, while selecting 4 gives
			// STOP_ALL.
			if(pureScaleNodes.size() != selection.size()) {
				EList<LUWMember> selectedMembers = new BasicEList<LUWMember>();
				EList<LUWMember> selectedCFs = new BasicEList<LUWMember>();
				for (Iterator iterator = selection.iterator(); iterator
						.hasNext();) {
					Object selectedObject = iterator.next();
					// Each selected element must be an LUWMember for this cast to succeed;
					// elements of any other member type are counted in neither list.
					LUWMember member = (LUWMember)selectedObject;
					if(member.getType() == LUWMemberType.MEMBER_LITERAL) {
						selectedMembers.add(member);
					} else if(member.getType() == LUWMemberType.CF_LITERAL) {
						selectedCFs.add(member);
					}
				}

				// If any members were selected only they are kept; a selection of CFs alone keeps
				// every selected CF with STOP_CF scope.
				if(selectedMembers.size() > 0) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStopInstanceScopeEnum.STOP_MEMBER);
					// The current nodes are removed before the chosen ones are added, so the model
					// holds exactly the chosen nodes. For example, selecting 2 members and 1 CF
					// keeps only the 2 members, with STOP_MEMBER scope.
					LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, adminCommand.getPureScaleNodes());
					LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, selectedMembers);
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStopInstanceScopeEnum.STOP_CF);
					LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, adminCommand.getPureScaleNodes());
					LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, selectedCFs);
				}
			} else {
				// When the selection covers all nodes, the scope becomes STOP_ALL and node
				// properties are loaded from the full node list.
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.adminCommand,
						LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
						LUWStopInstanceScopeEnum.STOP_ALL);
				initializeModelWithPureScaleNodeProperties(pureScaleNodes);
			}
		} else {
			Object selectedObject = selection.getFirstElement();
			// For a single selected member, the scope follows its type; a member of any other type
			// leaves the scope unchanged but still becomes the only node in the model.
			if(selectedObject instanceof LUWMember) {
				LUWMember member = (LUWMember) selectedObject;
				LUWStopDatabaseManagerPureScaleCommand adminCommand = (LUWStopDatabaseManagerPureScaleCommand) this.adminCommand;
				if(member.getType() == LUWMemberType.CF_LITERAL) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStopInstanceScopeEnum.STOP_CF);
				} else if(member.getType() == LUWMemberType.MEMBER_LITERAL) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStopInstanceScopeEnum.STOP_MEMBER);
				}
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, adminCommand.getPureScaleNodes());
				LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, member);
			} else {
				// A single selection that is not a member stops everything, using the full node
				// list.
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.adminCommand,
						LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
						LUWStopInstanceScopeEnum.STOP_ALL);
				initializeModelWithPureScaleNodeProperties(pureScaleNodes);
			}
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
