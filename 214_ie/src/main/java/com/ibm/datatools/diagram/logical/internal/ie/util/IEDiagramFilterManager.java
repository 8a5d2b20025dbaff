package com.ibm.datatools.diagram.logical.internal.ie.util;

import com.ibm.datatools.logical.util.DataTypeHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The filters of logical (IE) diagrams: the data types their attributes can be filtered by, the
 * logical data types (DataTypeHelper), sorted, read once.
 */
public class IEDiagramFilterManager {

	private static IEDiagramFilterManager instance = null;

	private List<String> dataTypes = null;

	private IEDiagramFilterManager() {
	}

	public static synchronized IEDiagramFilterManager getInstance() {
		if (instance == null) {
			instance = new IEDiagramFilterManager();
		}
		return instance;
	}

	/**
	 * @return the names of the logical data types, sorted (unmodifiable)
	 */
	public synchronized List<String> getDataTypes() {
		if (dataTypes == null) {
			dataTypes = Collections.unmodifiableList(Arrays.asList(DataTypeHelper.getInstance().getDataTypes()));
		}
		return dataTypes;
	}
}
