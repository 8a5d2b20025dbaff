/*
 * Builds and initializes the command model behind the start-instance dialog, choosing a pureScale
 * or plain start command from the first selected element. createAdminCommand runs the inherited
 * creation, which calls back into getAdminCommand, getAdminCommandAttributes and the name, title
 * and description getters, and then attaches a fresh change notifier. initializeModel runs after
 * creation and reads the same selection. For partitioned databases it fills in partition
 * properties. Otherwise, in a pureScale environment, initModelWithSelectedNodes sets the start
 * scope and replaces the default node list with the selected nodes.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class LUWStartInstanceCommandModelHelper extends LUWGenericCommandModelHelper {

	protected void addSelectedObjectsToAdminCommand() {
	}

	/**
	 * The pureScale test here matches the one in initializeModel, which lets
	 * initModelWithSelectedNodes cast adminCommand to the pureScale command type.
	 */
	protected AdminCommand getAdminCommand() {
		Object selectedObject = selection.getFirstElement();
		if( isPureScaleEnvironment( selectedObject ) ) {
			return LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
		}
		return LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartInstanceCommand();
	}

	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection) {
		AdminCommand startInstanceCommand = super.createAdminCommand(selection);
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		startInstanceCommand.setModelChangeNotifier(modelChangeNotifier);
		return startInstanceCommand;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	/**
	 * pureScale is tested before partitioning, so an environment that passes both checks gets the
	 * pureScale description.
	 */
	protected String getAdminCommandDescription() {
		Object selectedObject = selection.getFirstElement();
		if( isPureScaleEnvironment( selectedObject ) ) {
			return IAManager.START_INSTANCE_DESCRIPTION_FOR_PURESCALE;
		}
		if (isDatabasePartitioned()) {
			return IAManager.START_INSTANCE_DESCRIPTION_FOR_DPF;
		}
		return IAManager.START_INSTANCE_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		Object selectedObject = selection.getFirstElement();
		// For a selected member, the title argument is whatever getDatabaseVendor returns for the
		// profile found under the member's connection profile name, not the referenced object
		// name.
		if (selectedObject instanceof LUWMember) {
			IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(
					ConnectionUtil.getConnectionProfileName((SQLObject) selectedObject));
			String dbname = ConnectionProfileUtilities.getDatabaseVendor(connectionProfile);
			return NLS.bind(IAManager.START_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, dbname);
		}
		return NLS.bind(IAManager.START_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, getReferencedObjectName());
	}

	/**
	 * Title and name are always the same string.
	 */
	protected String getAdminCommandTitle() {
		return getAdminCommandName();
	}

	@Override
	public void initializeModel() {
		// Partitioning is tested before pureScale here, the reverse of getAdminCommandDescription,
		// so pureScale nodes are initialized only when the database is not partitioned.
		super.initializeModel();
		Object selectedObject = selection.getFirstElement();
		if (isDatabasePartitioned())
			initializeModelWithPartitionProperties();
		else {
			if( isPureScaleEnvironment( selectedObject ) ) {
				EList<LUWMember> pureScaleNodes = getPureScaleNodes( adminCommand );
				if( pureScaleNodes != null ) {
					initModelWithSelectedNodes( pureScaleNodes );
				}
			}
		}
	}

	/**
	 * Sets ScopeOnPureScale to START_ALL, START_MEMBER or START_CF and decides which nodes stay in
	 * the command's node list.
	 */
	private void initModelWithSelectedNodes(EList<LUWMember> pureScaleNodes) {
		if( isMultiSelection() ) {
			LUWStartDatabaseManagerPureScaleCommand command = (LUWStartDatabaseManagerPureScaleCommand) adminCommand;
			// Only the counts are compared. With 4 nodes (3 members, 1 CF), selecting 2 members
			// gives 2 != 4, a partial selection. Selecting 4 elements is treated as all nodes.
			if( pureScaleNodes.size() != selection.size() ) {
				EList<LUWMember> selectedMembers = new BasicEList<LUWMember>();
				EList<LUWMember> selectedCFs = new BasicEList<LUWMember>();
				for( Iterator it = selection.iterator(); it.hasNext(); ) {
					Object selectedObject = it.next();
					// Every element of a multi-selection must be an LUWMember, or this cast throws
					// ClassCastException.
					LUWMember member = (LUWMember) selectedObject;
					if( member.getType() == LUWMemberType.MEMBER_LITERAL ) {
						selectedMembers.add( member );
					} else if( member.getType() == LUWMemberType.CF_LITERAL ) {
						selectedCFs.add( member );
					}
				}
				// If any member is selected, the selected CFs are not added. Example: 1 member and
				// 1 CF selected out of 4 nodes gives START_MEMBER with only that member in the
				// list.
				if (selectedMembers.size() > 0) {
					AbstractCommandModelHelper.setModelSingleFeatureValue( command,
							LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStartInstanceScopeEnum.START_MEMBER );
					// Clear the default selected objects and add the selected Members
					LUWGenericCommandModelHelper.removePureScaleNodesFromModel( command, command.getPureScaleNodes() );
					LUWGenericCommandModelHelper.addPureScaleNodesToModel( command, selectedMembers );
				} else {
					// No members in a partial selection means only CFs were chosen, so every
					// selected CF is added to the model.
					AbstractCommandModelHelper.setModelSingleFeatureValue( command,
							LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStartInstanceScopeEnum.START_CF );
					// Clear the default selected objects and add the selected CFs:
					LUWGenericCommandModelHelper.removePureScaleNodesFromModel( command, command.getPureScaleNodes() );
					LUWGenericCommandModelHelper.addPureScaleNodesToModel( command, selectedCFs );
				}
			} else {
				// selection is all nodes, thus default for "START_ALL"
				AbstractCommandModelHelper.setModelSingleFeatureValue( command,
						LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
						LUWStartInstanceScopeEnum.START_ALL );
				// The default node list is kept and initialized from the full node list rather
				// than from the selection.
				initializeModelWithPureScaleNodeProperties(pureScaleNodes);
			}
		} else {
			// single selection could be either a CF or a Member
			Object selectedObject = selection.getFirstElement();
			if( selectedObject instanceof LUWMember ) {
				LUWMember member = (LUWMember) selectedObject;
				LUWStartDatabaseManagerPureScaleCommand command = (LUWStartDatabaseManagerPureScaleCommand) adminCommand;
				// A member of neither type leaves the scope at its existing value, but it still
				// replaces the node list below.
				if( member.getType() == LUWMemberType.CF_LITERAL ) {
					AbstractCommandModelHelper.setModelSingleFeatureValue( command,
							LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStartInstanceScopeEnum.START_CF );
				} else if( member.getType() == LUWMemberType.MEMBER_LITERAL ) {
					AbstractCommandModelHelper.setModelSingleFeatureValue( command,
							LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
							LUWStartInstanceScopeEnum.START_MEMBER );
				}
				// Clear the default selected objects and add the selected node:
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel( command, command.getPureScaleNodes() );
				// The node list is emptied before the single node is added, so it ends up with
				// exactly one entry.
				LUWGenericCommandModelHelper.addPureScaleNodesToModel( command, member);
			} else {
				// A single selection that is not a member, such as the instance itself, starts
				// every node.
				AbstractCommandModelHelper.setModelSingleFeatureValue( adminCommand,
						LUWStartInstanceCommandPackage.eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale(),
						LUWStartInstanceScopeEnum.START_ALL );
				initializeModelWithPureScaleNodeProperties(pureScaleNodes);
			}
		}
	}

	/**
	 * This method is a convenience method for marking the copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-L29 \ufffd Copyright Sample Vendor Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
	}

}
