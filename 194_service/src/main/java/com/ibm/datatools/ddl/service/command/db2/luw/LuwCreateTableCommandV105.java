/*
 * Overrides how a LUW create-table command writes its ORGANIZE BY clause, comparing the table's
 * organization with the database default. Clauses that would only restate the default are left
 * out. Row tables with multidimensional indexes also get their dimension columns appended. Any
 * other organization uses the parent's logic.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2TableOrganization;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

public class LuwCreateTableCommandV105 extends LuwCreateTableCommand {

	protected static final String ORGANIZE_BY_ROW = "ORGANIZE BY ROW";
	protected static final String ORGANIZE_BY_COLUMN = "ORGANIZE BY COLUMN";

	protected static final String USING_DIMENSION = "USING DIMENSIONS";

	/**
	 * 
	 * 
	 * Instantiates a new Create LUW DB table command for v10.5
	 * 
	 * @param changeObj
	 *            : the change object to create the DDL for
	 * 
	 */
	public LuwCreateTableCommandV105(Change changeObj) {
		super(changeObj);
	}

	@Override
	protected void appendLUWOrganizeByInfo() {
		DB2TableOrganization organizeBy = luwTable.getOrganizeBy();
		// The database default is read from the table's containment root, which the cast requires
		// to be a DB2Database.
		DB2Database db = (DB2Database) Services.containmentService.getRootElement(luwTable);
		if (DB2TableOrganization.ROW_LITERAL.equals(organizeBy)) {
			if (!db.isDefaultOrganizeByRow()) {
				appendWithSpace(ORGANIZE_BY_ROW);
			}
			List<Index> indexes = LuwServices.getMultidimensionalIndexes( table );
			// In a row-default database the output is "ORGANIZE BY DIMENSIONS". Otherwise it is
			// "ORGANIZE BY ROW USING DIMENSIONS". The dimension columns follow in both cases.
			if (!indexes.isEmpty()) {
				if (!db.isDefaultOrganizeByRow()) {
					appendWithSpace(USING_DIMENSION);
				} else {
					appendWithSpace("ORGANIZE BY DIMENSIONS");
				}
				appendAllIndexDimensionColumns(indexes);
			}
		} else if (DB2TableOrganization.COLUMN_LITERAL.equals(organizeBy)) {
			// Column organization is written only when the database defaults to row organization.
			if (db.isDefaultOrganizeByRow()) {
				appendWithSpace(ORGANIZE_BY_COLUMN);
			}
		} else {
			// A null organization also arrives here, because the equals tests above return false
			// for null.
			super.appendLUWOrganizeByInfo();
		}
	}

	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}


}
