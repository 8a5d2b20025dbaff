package com.ibm.datatools.changeplan.model.db2.luw;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.ddl.service.change.AlterOptions;
import com.ibm.datatools.ddl.service.changeplan.LUWDBCFGHelper;

/**
 * DB2 options of a change plan: the maintenance commands run after the changes (reorg, rebind,
 * runstats, flush package cache) and how altered tables are brought over.
 */
public class DB2ChangePlanOptions extends ChangePlanOptions {
	/** Bits read by LuwMaintenanceGenerator. */
	public static final int FLUSH_PACKAGE_CACHE = 1;
	public static final int REBIND = 2;
	public static final int REORG = 4;
	public static final int RUNSTATS = 8;

	private boolean enableReorg = true;
	private boolean enableRebind = true;
	private boolean enableRunstats = true;
	private boolean enableFlushPackageCache = true;
	private AlterOptions alterOptions = AlterOptions.ALTER;

	public DB2ChangePlanOptions(ChangePlan changePlan) {
		super(changePlan);
	}

	public boolean isEnableReorg() {
		return enableReorg;
	}

	public void setEnableReorg(boolean enableReorg) {
		this.enableReorg = enableReorg;
		changed();
	}

	public boolean isEnableRebind() {
		return enableRebind;
	}

	public void setEnableRebind(boolean enableRebind) {
		this.enableRebind = enableRebind;
		changed();
	}

	public boolean isEnableRunstats() {
		return enableRunstats;
	}

	public void setEnableRunstats(boolean enableRunstats) {
		this.enableRunstats = enableRunstats;
		changed();
	}

	public boolean isEnableFlushPackageCache() {
		return enableFlushPackageCache;
	}

	public void setEnableFlushPackageCache(boolean enableFlushPackageCache) {
		this.enableFlushPackageCache = enableFlushPackageCache;
		changed();
	}

	public AlterOptions getAlterOptions() {
		return alterOptions;
	}

	public void setAlterOptions(AlterOptions alterOptions) {
		this.alterOptions = alterOptions;
		changed();
	}

	/**
	 * The maintenance choices as LuwMaintenanceGenerator's bit mask. Runstats is left out when
	 * the database collects statistics itself.
	 */
	public int getMaintenanceOptionsAsInteger(LUWDBCFGHelper dbcfgHelper) {
		int options = 0;
		if (enableFlushPackageCache)
			options |= FLUSH_PACKAGE_CACHE;
		if (enableRebind)
			options |= REBIND;
		if (enableReorg)
			options |= REORG;
		if (enableRunstats && (dbcfgHelper == null || !dbcfgHelper.isAutoRunstats()))
			options |= RUNSTATS;
		return options;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
