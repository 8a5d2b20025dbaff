package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigurePartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.w3c.dom.Document;

/**
 * Partitioned instance that keeps one ConfigureParameterList per partition number, plus one under
 * the key "INSTANCE" for instance-level parameters, loading each lazily on first request.
 */
public class ConfigurePartitionedInstance extends PartitionedInstance {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	protected HashMap<String, ConfigureParameterList> parameters;
	protected ConfigureMetadata metadata;
	protected ConfigureConstants.ConfigureType configureType;
	protected String currentPartition;
	protected boolean isDB2SD = false;
	
	protected ConfigureModelHelper configureModelHelper;
	private Set<IPropertyChangeListener> resetListeners;
	
	public void setDB2SD(boolean isDB2SD)
	{
		this.isDB2SD=isDB2SD;
	}
	
	public ConfigurePartitionedInstance(IConnectionProfile profile) {
		super(profile);
		configureModelHelper = new ConfigureModelHelper(profile);
		parameters = new HashMap<String, ConfigureParameterList>();
		resetListeners = new HashSet<IPropertyChangeListener>();
	}
	
	public ConfigurePartitionedInstance(int numParts) {
		super(numParts);
		parameters = new HashMap<String,ConfigureParameterList>();
		configureModelHelper = new ConfigureModelHelper();
		resetListeners = new HashSet<IPropertyChangeListener>();
	}

	public void setConfigureModelHelper(ConfigureModelHelper helper) {
		configureModelHelper = helper;
	}
	
	public void setModelHelper(ModelHelper helper) {
		this.helper = helper;
	}
	
	public void setConfigureType(ConfigureConstants.ConfigureType configureType) {
		this.configureType = configureType;
	}

	public ConfigureConstants.ConfigureType getConfigureType() {
		return configureType;
	}
	
	public void setCurrentPartition(String partitionNumber) {
		this.currentPartition = partitionNumber;
	}
	
	/**
	 * Defaults to the coordinator partition the first time it is read, and keeps that value
	 * afterwards.
	 */
	public String getCurrentPartition() {
		if(currentPartition == null)
			currentPartition = getCoordinatorPart();
		return this.currentPartition;
	}
	
	public ConfigureParameterList getParameters() {
		return getParametersFor(getCurrentPartition());
	}

	/**
	 * Returns null when the helper produced an empty list, because empty lists are not cached;
	 * each later call then queries the helper again.
	 */
	public ConfigureParameterList getParametersFor(String partitionNumber) {
		if (!parameters.containsKey(partitionNumber)) {
			populateParametersFor(partitionNumber);
		}

		return parameters.get(partitionNumber);
	}

	/**
	 * Metadata is loaded once, and the first partition requested decides whether it is instance or
	 * database metadata; later calls reuse it regardless of key.
	 */
	protected void populateParametersFor(String partitionNumber) {
		if (metadata == null) {
			if (partitionNumber.equals("INSTANCE")) {
				configureType = ConfigureConstants.ConfigureType.INSTANCE;
			}
			else {
				configureType = ConfigureConstants.ConfigureType.DATABASE;
			}
			initializeMetadata(configureType);
		}		
		ConfigureParameterList list = configureModelHelper.getParameters(isDB2SD,
				partitionNumber, metadata);
		if (!list.isEmpty()) {
			parameters.put(partitionNumber, list);
		}
	}
	
	public void setMemberParameterNames(List<String> memberParameterNames) {
		configureModelHelper.setMemberParameterNames(memberParameterNames);
	}
	
	/**
	 * initializeMetadata - Read and parse out the xml metadata file for Instance or Database parameters
	 * @param configureType - DATABASE for database level parameters, otherwise instance level
	 */
	public void initializeMetadata(ConfigureConstants.ConfigureType configureType) {
		  /* Path to the right ConfigureMetadata file */
        String fullPath = "";

        if (configureType == ConfigureConstants.ConfigureType.DATABASE) {
            fullPath = ConfigureMetadata.getFullPath(ConfigureConstants.ConfigureType.DATABASE,
                    getDataServerVersion(),isDB2SD);
        } else {
            fullPath = ConfigureMetadata.getFullPath(ConfigureConstants.ConfigureType.INSTANCE,
                    getDataServerVersion(),isDB2SD);
        }

		// Tries the system class loader first and falls back to this class's loader, which is the
		// one that can see bundle resources in a plug-in environment.
		InputStream inputDatabase = ClassLoader.getSystemResourceAsStream(fullPath);
        if (inputDatabase == null) {
            ClassLoader loader = getClass().getClassLoader();
            inputDatabase = loader.getResourceAsStream(fullPath);
        }

    	// If the resource is missing or parsing fails, the exception is swallowed and metadata
    	// stays null, so the next populateParametersFor tries to load it again.
    	try{
    		//get the factory
    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    		
    		//Using factory get an instance of document builder
    		DocumentBuilder db = dbf.newDocumentBuilder();
    		
    		//parse using builder to get DOM representation of the XML file
    		Document doc = db.parse(inputDatabase);
    
    		// Normalizing merges adjacent text nodes so ConfigureMetadata reads each element's
    		// text as one node.
    		doc.getDocumentElement().normalize();
    		
    		metadata = new ConfigureMetadata(doc);
    	}
    	catch(Exception e)
    	{}		
    	finally {
    		if (inputDatabase != null) {
    			try {
    				inputDatabase.close();
    			} catch (Exception e) {
    			}
    		}
    	}
	}
	
	/**
	 * isDirty - True if the parameters for this partitionInstance have been changed
	 * @return true if parameters for this instance have been changed
	 */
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
	 * Throws NullPointerException when the current partition has no parameters, since
	 * getParametersFor returns null for an empty list.
	 */
	public boolean isCurrentPartitionDirty() {
		ConfigureParameterList list = getParametersFor(getCurrentPartition());
		if (list.isDirty()) {
			return true;
		}
		return false;
	}
	
	public void parameterChanged(ConfigureParameter parameter) {
		String partition = parameter.getDbPartitionNumber();
		//Value of Instance level parameters are the same across all partitions.
		//For Instance level parameters, the partition number value can be mistaken 
		//as the instance's coordinator partition. This will generate null ConfigureParameterList
		//for INSTANCE and can cause NullPointerException. 
		if(partition == null)
			partition = "INSTANCE";
		
		// A parameter whose partition has never been loaded is ignored, not loaded.
		ConfigureParameterList list = parameters.get(partition);
		if(list != null) {
			list.parameterChanged(parameter);
		}
	}
	
    /**
     * This method refreshes the parameter's deferred value
     * from the database.
     * 
     * @param current The {@link ConfigureParameter} to be refreshed.
     * @return The refreshed {@link ConfigureParameter}
     */
	public ConfigureParameter refreshParameter(ConfigureParameter current) {
		return refreshParameter(current,getCurrentPartition());
    }

    /**
     * This method refreshes the parameter's deferred value
     * from the database for the given partition.
     * 
     * @param current The {@link ConfigureParameter} to be refreshed.
     * @param partition - The partition to refresh the parameter for.
     * @return The refreshed {@link ConfigureParameter}
     */
    public ConfigureParameter refreshParameter(ConfigureParameter current, String partition) {
        return configureModelHelper.refreshParameter(current,partition);        
    }

	public void resetCommand() {
		if (command instanceof ConfigurePartitionedCommand) {
			((ConfigurePartitionedCommand) command).reset();
		}
	}
	
	public boolean shouldIssueConnectReset() {
		if (command instanceof ConfigurePartitionedCommand) {
			return ((ConfigurePartitionedCommand) command).shouldIssueConnectReset();
		}
		else {
			return false;
		}
	}
	
	/**
	 * The contains check is redundant for a HashSet, but keeps one registration per listener
	 * either way.
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		if(!resetListeners.contains(listener)) {
			resetListeners.add(listener);
		}
	}
	
	public void removeChangeListener(IPropertyChangeListener listener) {
		resetListeners.remove(listener);
	}
	
	public void refresh() {
		for(IPropertyChangeListener listener : resetListeners) {
			// Fires an event named "POST_EXECUTION" with no old or new value; listeners only learn
			// that a refresh happened.
			listener.propertyChange(new PropertyChangeEvent(this, "POST_EXECUTION", null, null));
		}
	}
	
	public void updatePartitions(List<ConfigureParameter> dirty) 	{
		for(ConfigureParameter parameter : dirty) {
			updatePartitionsFor(parameter);
		}
	}
	
	/**
	 * Partitions being operated on receive the edited value; every other partition reloads the
	 * parameter from the server and resets it, so its pending edit is discarded.
	 */
	protected void updatePartitionsFor(ConfigureParameter dirty) {
		for(Partition part : parts) {
			if(part.getOperateOn()) {
				ConfigureParameterList currentParameterList = getParametersFor(part.getPartitionNum());
				currentParameterList.copyParameterValue(dirty);
			}
			else {
				// Assumes each partition's list exists and contains the parameter by name; a
				// missing one throws NullPointerException.
				ConfigureParameter parameterInOtherPart = getParametersFor(part.getPartitionNum()).findParameter(dirty.getName());				
				parameterInOtherPart = refreshParameter(parameterInOtherPart, part.getPartitionNum());
				parameterInOtherPart.reset();				
			}
		}
	}

	@Override
    public void setConnectionProfile(IConnectionProfile profile) {
	    // The helper keeps its own profile reference, so it must be updated together with the
	    // superclass or later queries would use the old connection.
	    super.setConnectionProfile(profile);
	    configureModelHelper.setConnectionProfile(profile);        
    }
}
