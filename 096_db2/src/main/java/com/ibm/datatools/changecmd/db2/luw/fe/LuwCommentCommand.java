package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Abstract base for COMMENT ON change commands built from a compare match and a key map; the base
 * class gets no template. Its own toString emits a table comment through a fresh builder.
 * getBuilder finds the builder registered for the right-hand object's database, so subclasses can
 * emit comments for other object kinds.
 */
public abstract class LuwCommentCommand extends LUWSQLAlterCommand {

	protected PKeyMap m_matchMap;

	public LuwCommentCommand(PKeyMap matchMap, CompareItemWrapper match)
	{
		super(match,null);
		m_matchMap = matchMap;
	}
	
	public String toString()
	{
		LUWDdlBuilder builder = new LUWDdlBuilder();
		// Requires the right side of the match to be a Table; other object kinds need a subclass
		// override.
		return builder.commentOn(((Table)m_wrapper.getRight()), true, true);
	}

	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
	
	/**
	 * Get a generator for the DDL we need
	 */

	LUWDdlBuilder getBuilder() {
		EObject obj = (EObject) m_wrapper.getRight();
		// The root Database containing the object supplies the vendor and version that select the
		// database definition.
		Database db = (Database) RDBCorePlugin.getDefault()
				.getContainmentService().getRootElement(obj);
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
						db.getVendor(), db.getVersion());
		LUWDdlBuilder builder = null;
		DDLGenerator ddlGenerator = dbDef.getDDLGenerator();
		// Only a CoreDdlGenerator exposes its builder; any other generator leaves the result null.
		if (ddlGenerator instanceof CoreDdlGenerator) {
			builder = (LUWDdlBuilder) ((CoreDdlGenerator) ddlGenerator)
					.getDdlBuilder();
		}
		return builder;
	}

}
