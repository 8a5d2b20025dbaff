package com.ibm.datatools.dsoe.ui.project;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;

/**
 * 
 * The INodeHandler supports the node handling under the project,
 * node can be "Statement Group", "Statement", "Workload Group", "Workload" and "Statement Tuning Dialog"
 *
 */
public interface INodeHandler {

	/**
	 * get the properties of the node
	 * 
	 * @return the properties
	 */
	Map<String, Properties> getProperties();

	/**
	 * rename the file of the node
	 * 
	 * @param newName
	 * @param oldName
	 * @return
	 */
	boolean rename(String newName, String oldName);

	/**
	 * create the node
	 * 
	 * @param name 
	 * @return
	 */
	boolean addChild(String name);

	/**
	 * delete the node
	 * 
	 * @param nodeName
	 * @return
	 */
	boolean removeChild(String nodeName);

	/**
	 * get all the statement group names under the project where the node is in
	 * 
	 * @return the statement group names
	 */
	String[] getstmtGroupNames();

	String[] getChildrenNames();

	/**
	 * save the properties
	 * 
	 * @param props
	 */
	void save(Map<String, Properties> props);

	/**
	 * return the file path of the node
	 * 
	 * @param type - the path type
	 * @return
	 */
	String getFilePath(String type);

	/**
	 * return the current path of the node
	 * 
	 * @return
	 */
	String getCurrentPath();

	/**
	 * return the resource model fo the node
	 * 
	 * @return
	 */
	IResource getResource();

	/**
	 * check whether the node is fresh
	 * 
	 * @return
	 */
	boolean isFresh();

	/**
	 * get the property value
	 * 
	 * @param name - the property key
	 * @return
	 */
	String getProperty(String name);

	/**
	 * set the property value
	 * 
	 * @param name
	 * @param value
	 * @return
	 */
	boolean setProperty(String name, String value);

	/**
	 * refresh the node 
	 */
	void refresh();
}
