/*
 * Implemented by bridge extensions; DataBridge calls tune on the first found.
 */
package com.ibm.datatools.dsoe.bridge;

import java.util.List;
import java.util.Properties;

public interface IBridge {
	public void tune(List<Properties> inputs) throws Exception;

}
