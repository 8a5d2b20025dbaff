package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureDatabaseMemberCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigurePartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.w3c.dom.Document;

/**
 * The MemberInstance class is the model holding the current state of configuration
 * parameters in this view. The model uses the member metadata file to populate
 * the parameters.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ConfigureMemberInstance extends CheckBoxListSDClusterModel {

	// Per-member parameter lists, keyed by member number and filled lazily by getParametersFor; a
	// member whose list came back empty never gets an entry.
	protected HashMap<String, ConfigureParameterList> parameters;
	protected ConfigureMetadata metadata; 
	protected String currrentMember;
	protected ConfigureDatabaseMemberCommand command; 
	protected ConfigureModelHelper configureModelHelper;
	private Set<IPropertyChangeListener> resetListeners;

	public static String copyright() {
		return "Licensed Materials - Property of Example Co. 5724-X85 \u00a9 Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}
	/**
	 * Create a new MemberInstance.
	 * 
	 * @param connectionProfile - The connection profile for this instance.
	 */
	public ConfigureMemberInstance (IConnectionProfile connectionProfile) {
		super(connectionProfile);
		configureModelHelper = new ConfigureModelHelper(connectionProfile);	
		parameters = new HashMap<String, ConfigureParameterList>();
		resetListeners = new HashSet<IPropertyChangeListener>();
	}

	/**
	 * Set a list of DB2 member parameters (configuration parameters that have a different value
	 * for each member in the instance).
	 *  
	 * @param memberParameterNames A list of parameter names.
	 */
	public void setMemberParameterNames(List<String> memberParameterNames) {
		configureModelHelper.setMemberParameterNames(memberParameterNames);
	}
	
	/**
	 * Set the current member to make the settings present for that member.
	 * 
	 * @param memberNum
	 */
	public void setCurrentMember(String memberNum) {
		this.currrentMember = memberNum;
	}

	/**
	 * Returns the current member number.
	 * 
	 * @return
	 */
	public String getCurrentMember() {
		// The first read with no member chosen falls back to the connected member and keeps it, so
		// later calls stay on that member until setCurrentMember changes it.
		if (currrentMember == null) {
			currrentMember = getConnectedMember();
		}
		return currrentMember;
	}

	/**
	 * Returns a list of parameters for the currently selected member.
	 * 
	 * @return
	 */
	public ConfigureParameterList getParameters() {
		return getParametersFor(getCurrentMember());
	}

	/**
	 * Returns a list of parameters for the given member.
	 * 
	 * @param memberNumber
	 * @return
	 */
	public ConfigureParameterList getParametersFor(String memberNumber) {
		// An empty result is not cached, so a member with no parameters is asked for again on
		// every call and this method then returns null for it.
		if (!parameters.containsKey(memberNumber)) {
			populateParametersFor(memberNumber);
		}
		return parameters.get(memberNumber);
	}

	@SuppressWarnings("boxing")
	protected void populateParametersFor(String memberNumber) {
		// Metadata is loaded once, on first use; if loading fails it stays null and the load is
		// tried again on the next populate.
		if (metadata == null) {
			initializeMetadata();	
		}
		// The result is only stored when it has entries, which keeps empty lists out of isDirty
		// and parameterChanged.
		ConfigureParameterList list = this.configureModelHelper.getParameters(true, memberNumber, metadata, true);
		if (!list.isEmpty()){
			parameters.put(memberNumber, list);
		}
	}

	/**
	 * Loads the member parameters metadata for the current server version.
	 */
	public void initializeMetadata() {
		// The member metadata path ignores the server version (see getFullPath), so every version
		// reads the same file.
		String fullPath = ConfigureMetadata.getFullPath(ConfigureConstants.ConfigureType.MEMBER, this.configureModelHelper.getDataServerVersion(), true);
		// The system class loader is tried first; the resource is looked up through this class's
		// loader only when that lookup returns null.
		InputStream inputMember = ClassLoader.getSystemResourceAsStream(fullPath);
		if(inputMember == null){
			ClassLoader loader = this.getClass().getClassLoader();
			inputMember = loader.getResourceAsStream(fullPath);
		}
		// Any parse failure, including a null stream when the resource is found by neither loader,
		// is swallowed and leaves metadata null.
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(inputMember);
			doc.getDocumentElement().normalize();
			metadata = new ConfigureMetadata (doc);
		} catch (Exception ex) {
		    // do nothing; had a problem creating the document
		} finally {
			if (inputMember != null) {
				try {
					inputMember.close();
				} catch (Exception closeEx) {
					// ignore; nothing more to do with the stream
				}
			}
		}		
	}
	/**
	 * Test to see if any parameters have had their values changed. If any
	 * have then the model is considered dirty as a whole and both ok and apply
	 * buttons should be enabled.
	 * 
	 * @return Returns true if there are any dirty parameters.
	 */
	@SuppressWarnings("boxing")
	public boolean isDirty() {
		Collection<ConfigureParameterList> parameterLists = parameters.values();
		for (ConfigureParameterList current : parameterLists) {
			if (current.isDirty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines if the current member is dirty.
	 *
	 * @return Returns true if any parameters have changed for the current
	 * member.
	 */
	public boolean isCurrentMemberDirty() {
		// This goes through getParametersFor, so it can trigger a load; if the member has no
		// parameters the list is null and the member is not dirty.
		ConfigureParameterList list = getParametersFor(getCurrentMember());
		if (list != null && list.isDirty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * When a parameter changes value (set by user) then we should check to see
	 * if it is changed back to the original and notify the parameter's existing
	 * status as well as mark the model as a whole as being dirty.
	 *
	 * @param parameter The parameter whose value was changed.
	 */
	public void parameterChanged(ConfigureParameter parameter) {
		String member = parameter.getMemberNumber();
		// Only lists already loaded are notified; a change for a member never viewed is dropped.
		ConfigureParameterList list = parameters.get(member);
		if (list != null) {
			list.parameterChanged(parameter);
		}
	}

	/**
	 * Returns a refreshed parameter from the server for the given parameter.
	 * @param current
	 * @return
	 */
	public ConfigureParameter refreshParameter(ConfigureParameter current) {
		return refreshParameter(current, getCurrentMember());
	}
	
	public ConfigureParameter refreshParameter(ConfigureParameter current, String member) {
		return this.configureModelHelper.refreshParameter(current, member);
	}

	
	/**
	 * Add listener to update viewers when content of model changes
	 */
	public void addPropertyChangeListener(IPropertyChangeListener l) {
		// The set already ignores duplicates; the check keeps adding a listener twice harmless.
		if (!resetListeners.contains(l)) {
			resetListeners.add(l);
		}
	}


	/**
	 * Remove a previously added property change listeners.
	 */
	public void removeChangeListener(IPropertyChangeListener l) {
		resetListeners.remove(l);
	}

	@Override
	public void refresh() {
		Iterator<IPropertyChangeListener> it = resetListeners.iterator();
		while (it.hasNext()) {
			 // Every listener gets a fresh event with no old or new value; the property name is
			 // the only payload.
			 it.next().propertyChange(new PropertyChangeEvent(this, "POST_EXECUTION", null, null)); //$NON-NLS-1$
		}
	}	

	public void updateMembers(List<ConfigureParameter> dirty) {
		for (ConfigureParameter parameter : dirty) {
			updateMembersFor(parameter);
		}
	}

	protected void updateMembersFor(ConfigureParameter dirty) {
		// Every dirty parameter is copied into the current member's list, whatever member it came
		// from.
		ConfigureParameterList currentParameterList = this.getParametersFor(this.getCurrentMember());
		if (currentParameterList != null) {
			currentParameterList.copyParameterValue(dirty);
		}
	}
	
	public void resetCommand() {
		// Only a partitioned command supports reset and the connect-reset query; any other
		// command, or none, is left untouched and reports false.
		if (this.command instanceof ConfigurePartitionedCommand) {
			command.reset();
		}
	}
	
	public boolean shouldIssueConnectReset() {
		if (this.command instanceof ConfigurePartitionedCommand) {
			return this.command.shouldIssueConnectReset();
		}
		return false;
	}
	
	public ConfigureDatabaseMemberCommand getCommand() {
		return command;
	}
	
	public void setCommand(ConfigureDatabaseMemberCommand command) {
		this.command = command;
	}
}
