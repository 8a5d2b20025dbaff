package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility.ListAcceleratorItem;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Lists the accelerators that a database knows (its accelerator catalog), one implementation per
 * database kind, looked up through the database lookup service.
 */
public interface ListAcceleratorUtility extends MandatoryService {

	/**
	 * @param name the name of the connection (its profile), named in the messages of a failed listing
	 */
	ArrayList<ListAcceleratorItem> getAccelerators(Connection dbConnection, String name);

	boolean isAccelerationEnabled(Connection dbConnection) throws SQLException;

	boolean isAcceleratorExisting(String accelerator, Connection dbConnection) throws SQLException;
}
