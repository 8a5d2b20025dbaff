/*
 * Builds the models behind the configuration editor from the selection's connection profile: an
 * instance model, a database model, and a member model when the member-list model reports isDB2SD.
 * Each model carries its own command object. generateCommands and generateChangeCommands gather
 * the pending changes in database, instance, member order. The dirty flags are recomputed by
 * modified(), cleared by doSave and updateUI, and read per editor through isDirty. The task
 * assistant registers itself through setEditor, and updateUI needs that to have happened first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureDatabase91PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureDatabaseMemberCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureDatabasePartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureInstancePartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMemberInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.common.query.CommonQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ConfigureInput extends PartitionedTAInput {
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor " +
				"5724-X85 " +
				"\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	/**
	 * Starts at -1, which isDirty treats as the database editor, so an input whose type is never
	 * set reports the database flag.
	 */
	private int editorType = -1;
	
	private ConfigureTaskAssistant ta;
	
	/**
	 * Both database and instance models are ConfigurePartitionedInstance objects built from the
	 * same profile; only the command attached to each tells them apart.
	 */
	private ConfigurePartitionedInstance databaseModel;
	/**
	 * Stays null unless the member-list model reports isDB2SD, so getMemberModel and
	 * generateCommands must allow for null.
	 */
	private ConfigureMemberInstance memberModel;
	/**
	 * These three dirty flags are snapshots taken by modified(). They do not follow the models
	 * live, so they only change when modified(), doSave or updateUI runs.
	 */
	private boolean isDbModified;
	private boolean isInstModified;
	private boolean isMemberModified;
	
	/**
	 * True only while at least one of the three flags is set, as computed in modified().
	 */
	private boolean isValid;

	public ConfigureInput(Object selectedObj, String contribId) {
		super(selectedObj, contribId);
		

		// A Database selection gets its profile from its connection, another EObject from
		// eGet(null), and a profile or instance through ModelHelper.
		IConnectionProfile profile = null;
		if (selectedObj instanceof Database)
		{
			ConnectionInfo connInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject((Database) selectedObj);
			
			profile = connInfo.getConnectionProfile();
		}
		else if (selectedObj instanceof EObject)
			profile = (IConnectionProfile) ((EObject)selectedObj).eGet(null);
		else
			profile = ModelHelper.getConnectionProfile(selectedObj);

		// The instance model is linked both ways with its command: the command is built from the
		// model and then set back on it.
		instanceModel = new ConfigurePartitionedInstance(profile);
		ConfigureInstancePartitionedCommand instanceCommand = new ConfigureInstancePartitionedCommand((ConfigurePartitionedInstance)instanceModel);
		
		((ConfigurePartitionedInstance)instanceModel).
				setPartitionCommand(instanceCommand);
		
		
		databaseModel = new ConfigurePartitionedInstance(profile);
		
		ConfigureDatabasePartitionedCommand databaseCommand = null;
		
		// Picks the single-partition command class when the model reports that an update touches
		// one partition only, and the general partitioned command otherwise.
		if ( databaseModel.doesUpdateAffectOnePartitionOnly() )
			databaseCommand = new ConfigureDatabase91PartitionedCommand( databaseModel );
		else	
			databaseCommand = new ConfigureDatabasePartitionedCommand( databaseModel );
		
		databaseModel.setPartitionCommand( databaseCommand );
		
//		Initialize the dirty flags
		isDbModified = false;
		isInstModified = false;
		isMemberModified = false;
		
		isValid = false; 
		
		taName = IAManager.ConfigureTAName;
		
		checkBoxListModel = new ConfigureMemberInstance(profile);

		// The member-list model gets the cluster query and the member filter before isDB2SD is
		// asked, so that check and any later member data come from this query.
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
		((ConfigureMemberInstance)checkBoxListModel).setApplySDMemberFilter(true);
		
		// When this branch runs, memberModel and checkBoxListModel are the same object; later code
		// reaches it under either name.
		if (checkBoxListModel.isDB2SD()) {
			memberModel = (ConfigureMemberInstance)checkBoxListModel;
		    
		    List<String> memberParameterNames = new ArrayList<String>();

		    String loc = "com.ibm.datatools.adm.db2.luw.ui.internal.configure.resources".replace('.', '/') + "/member_parameter_list.xml";
		    // The resource path is built from a dotted package name turned into slashes. The
		    // system class loader is tried first and this class's loader second.
		    InputStream inputMember = ClassLoader.getSystemResourceAsStream(loc);
		    if (inputMember == null) {
		     ClassLoader loader = getClass().getClassLoader();
		     inputMember = loader.getResourceAsStream(loc);
		    }
		    String line = null;
		    try {
		     BufferedReader input = new BufferedReader(new InputStreamReader(inputMember));
		     try {
		      // Each line of the resource becomes one parameter name, upper-cased. If an
		      // IOException occurs, the names read so far are still handed to the models.
		      while ((line = input.readLine()) != null) {
		       memberParameterNames.add(line.toUpperCase()); 
		      }
		     } finally {
		      input.close();
		     }
		    } catch (IOException ex) {
		     ex.printStackTrace();
		    }
		    ((ConfigureMemberInstance)memberModel).setMemberParameterNames(memberParameterNames);
		    
		    // The SD flag and the member parameter names are set on the database model too, not
		    // only on the member model.
		    databaseModel.setDB2SD(true);
		    ((ConfigurePartitionedInstance)instanceModel).setDB2SD(true);
		    databaseModel.setMemberParameterNames(memberParameterNames);
			((ConfigureMemberInstance)memberModel).setCommand(new ConfigureDatabaseMemberCommand((ConfigureMemberInstance)memberModel));
		}

	}

	public ConfigurePartitionedInstance getDatabaseModel()
	{
		return databaseModel;

	}

	/**
	 * Returns null when the selection is not isDB2SD.
	 */
	public ConfigureMemberInstance getMemberModel()
	{
		return (ConfigureMemberInstance)memberModel;

	}
	
	public void setEditorType(int type)
	{
		editorType = type;
	}
	
	public int getEditorType()
	{
		return editorType;
	}
	
	public void setEditor(ConfigureTaskAssistant ta)
	{
		this.ta = ta;
	}
	
	public ConfigureTaskAssistant getEditor()
	{
		return ta;
	}
	
	/**
	 * Joins the database, instance and member command arrays into one array, treating a null array
	 * as empty. Example: 2 database commands, 1 instance command, no member model and a reset
	 * request give 4 entries, with "CONNECT RESET" at index 3.
	 */
	public String[] generateCommands()
	{
		String[] dbCommands = databaseModel.generateCommands();
		String[] dbmCommands = instanceModel.generateCommands();
		String[] memberCommands = null;
		if (memberModel != null) {
			memberCommands = memberModel.getCommand().generateCommands();
		}
		
		if (memberCommands == null) {
		   memberCommands = new String[0];
		}
		if (dbCommands == null) {
		   dbCommands = new String[0];
		}
		if (dbmCommands == null){
		   dbmCommands = new String[0];
		}
		
		// Either the database model or, if present, the member model can ask for the connection to
		// be reset after the other commands.
		boolean issueConnectReset = databaseModel.shouldIssueConnectReset() || (memberModel != null && memberModel.shouldIssueConnectReset());
		
		String[] finalCommands = null;
		

		// Reserves one extra slot at the end only when a reset is issued.
		if (issueConnectReset)
			finalCommands = new String[dbCommands.length + dbmCommands.length + memberCommands.length + 1];
		else
			finalCommands = new String[dbCommands.length + dbmCommands.length + memberCommands.length];

//		Db commands
		for (int i = 0; i < dbCommands.length; i++)
			finalCommands[i] = dbCommands[i];

//		Dbm commands	
		for (int j = 0; j< dbmCommands.length; j++)
			finalCommands[dbCommands.length + j] = dbmCommands[j];
		
//	   Member commands
		for (int k = 0; k < memberCommands.length; k++) {
		   // Member commands are offset by both earlier arrays, so they follow the database and
		   // instance commands.
		   finalCommands[dbCommands.length + dbmCommands.length + k] = memberCommands[k];
		}
		
		// The reset always goes last, after every configuration command.
		if (issueConnectReset)
			finalCommands[finalCommands.length - 1] = "CONNECT RESET";

		
		return finalCommands;
		
	}
	
	/**
	 * Returns null unless the database is partitioned and the database and instance models
	 * together produce more than one command. Otherwise the list holds one composite change plus
	 * any CONNECT RESET changes; member commands are not part of it.
	 */
	public List<ChangeCommand> generateChangeCommands() {

		List result = null;

		if (databaseModel.isPartitioned()
				&& (databaseModel.generateCommands().length
						+ instanceModel.generateCommands().length > 1)) {

			result = new ArrayList();

			ChangeListManager changeListManager = instanceModel.getChangeListManager();
			
			List databaseChangeList = null;
			// In the single-partition case the database model builds its own change commands
			// instead of parsing its command text through the change list manager.
			if ( databaseModel.doesUpdateAffectOnePartitionOnly() == false ) {
				databaseChangeList = changeListManager.getChangeList(databaseModel.getCommandsAsString());				
			} else {
				databaseChangeList = databaseModel.generateChangeCommands();				
			}
			List instanceChangeList = changeListManager.getChangeList(instanceModel.getCommandsAsString());
			
			
				
			// do parallel execution of instance and database changes
			LuwCmdCompositeChangeCommand parallel = new LuwCmdCompositeChangeCommand();

			// Database changes are added before instance changes, but the composite is marked
			// parallel, so that order is not an execution order.
			for (Iterator iter = databaseChangeList.iterator(); iter.hasNext();) {
				ChangeCommand command = (ChangeCommand) iter.next();
				parallel.addChangeCommand(command);
			}
			for (Iterator iter = instanceChangeList.iterator(); iter.hasNext();) {
				ChangeCommand command = (ChangeCommand) iter.next();
				parallel.addChangeCommand(command);
			}
			parallel.setExecutionParallel(true);

			result.add(parallel);

			// add connect reset change command if necessary
			if (databaseModel.shouldIssueConnectReset()) {
				// The reset is added after the composite, outside the parallel group, so it runs
				// only after the configuration changes.
				List connectReset = changeListManager.getChangeList("CONNECT RESET");
				for (Iterator iter = connectReset.iterator(); iter.hasNext();) {
					ChangeCommand command = (ChangeCommand) iter.next();
					result.add(command);
				}
			}

		}

		return result;
	}
	
	/**
	 * Only clears the dirty flags; it does not run or store any command.
	 */
	public void doSave(IProgressMonitor monitor)
	{
//		Reset the dirty flags
		isDbModified = false;
		isInstModified = false;
		isMemberModified = false;
	}
	
	/**
	 * Must be called after a model change for isDirty and isValid to reflect it.
	 */
	public void modified()
	{
		isDbModified = databaseModel.isDirty();
		isInstModified = ((ConfigurePartitionedInstance)instanceModel).isDirty();
		// The member flag comes from checkBoxListModel, which is the member model object when the
		// selection is isDB2SD.
		if (checkBoxListModel != null)
			isMemberModified = ((ConfigureMemberInstance)checkBoxListModel).isDirty();
		
//		Determine editor validity
		isValid = (isDbModified || isInstModified || isMemberModified);
	}
	
	public boolean isDirty(int editorType)
	{
		// -1 selects the database editor, -6 the member editor, anything else the instance editor
		
		if (editorType == -1)	return isDbModified;
		
		if(editorType == -6)	return isMemberModified;
		return isInstModified;
	}
	
	/**
	 * Reloads all three models from the server, then clears every flag and tells the editor it is
	 * no longer modified.
	 */
	public void updateUI()
	{
		databaseModel.refresh();
		((ConfigurePartitionedInstance)instanceModel).refresh();
		if (checkBoxListModel != null)
			((ConfigureMemberInstance)checkBoxListModel).refresh();
		
//		Reset the dirty flags
		isDbModified = false;
		isInstModified = false;
		isMemberModified = false;
		
		// ta is set only through setEditor, so this throws if updateUI runs before the task
		// assistant's init has registered itself.
		ta.modified(false);
		
		isValid = false;
	}
		
	public boolean isValid()
	{
		return isValid;
	}
}
