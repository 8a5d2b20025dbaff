/*
 * Produces a CALL to SYSPROC.ADMIN_CMD whose single quoted argument is either a profile statement
 * ending in SET PROFILE or a RUNSTATS on one table. The constructor used decides which inputs are
 * present: a profile flag, a profile DDL string, or an index. getDDL_internal then picks among
 * them in a fixed order.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwRunstatsCommand extends LUWSQLChangeCommand {
	
	private final Table table;
	private final Index index;
	private boolean hasProfile = false;
	private String profile_ddl = "";
	
	public LuwRunstatsCommand(Table table, Flags flags, boolean hasProfile) {
		super(null, table, flags);
		this.table = table;
		this.index = null;
		this.hasProfile = hasProfile;
	}

	/**
	 * hasProfile stays false here, so profile_ddl is written only when flag bit 1 is set;
	 * otherwise the default RUNSTATS options are used.
	 */
	public LuwRunstatsCommand(Table table, Flags flags, String profile_ddl) {
		super(null, table, flags);
		this.table = table;
		this.index = null;
		this.profile_ddl = profile_ddl;
	}

	/**
	 * Sets the index, which the RUNSTATS branch checks only after hasProfile, and hasProfile stays
	 * false here.
	 */
	public LuwRunstatsCommand(Table table, Index index) {
		super(null, table, null);
		this.table = table;
		this.index = index;
	}
	/*
	 * This method needs to generate one of:
	 * 
	 * CALL SYSPROC.ADMIN_CMD('<profile ddl> SET PROFILE' );
	 * CALL SYSPROC.ADMIN_CMD('RUNSTATS ON TABLE <name> USE PROFILE' );
	 * CALL SYSPROC.ADMIN_CMD('RUNSTATS ON TABLE <name> FOR INDEX <name>' );
	 * CALL SYSPROC.ADMIN_CMD('RUNSTATS ON TABLE <name> WITH DISTRIBUTION AND SAMPLED DETAILED INDEXES ALL' );
	 * 
	 */
	@Override
	protected void getDDL_internal() {
		appendWithSpace(CALL, SYSPROC_ADMIN_CMD);
		append("(");
		appendWithSpace("'");
		
		
		// Flag bit 1 takes priority and returns early, so no table name is written. Only
		// profile_ddl, which defaults to empty, comes before SET PROFILE.
		if (flags.isAllSet(1)) {
			append(profile_ddl);
			appendWithSpace(SET_PROFILE);
			append("'");
			appendWithSpace(")");
			return;
		}
		append(RUNSTATS_ON_TABLE);
		appendWithSpace(getQualifiedName(table));
		// USE PROFILE wins over an index, and the default options apply only when neither is
		// present.
		if (hasProfile) {
			appendWithSpace(USE_PROFILE);
		} else if (index != null) {
			appendWithSpace(FOR_INDEX, getQualifiedName(index));
		} else {
			appendWithSpace(DEFAULT_OPTION);
		}
		
		// The quote is closed before the parenthesis so that the whole command stays one string
		// argument to ADMIN_CMD.
		append("'");
		appendWithSpace(")");
	}
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	private static final String RUNSTATS_ON_TABLE = "RUNSTATS ON TABLE";
	private static final String FOR_INDEX = "FOR INDEX";
	private static final String CALL = "CALL";
	private static final String SYSPROC_ADMIN_CMD = "SYSPROC.ADMIN_CMD";
	private static final String USE_PROFILE = "USE PROFILE";
	public static final String DEFAULT_OPTION = "WITH DISTRIBUTION AND SAMPLED DETAILED INDEXES ALL";
	private static final String SET_PROFILE = "SET PROFILE";
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
