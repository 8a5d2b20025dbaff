package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DerbyConnectionUtils;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.util.EnvUtils;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VICCache;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.wia.WhatifDAO4ZOS;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * What one index analysis run on DB2 for z/OS shares between its phases: the connection to DB2
 * and to the repository holding the analysis tables (the same connection, or an embedded Derby
 * database when the configuration asks for it), the configuration, the workload (null for a
 * single statement), the analysis info and its helper, the table cache of the session, the
 * what-if access to the server, the virtual and disabled indexes of a what-if run, the current
 * phase, and the static SQL executors of the phases (one each, by phase name; a name ending in
 * _db2 always runs on DB2).
 */
public class RuntimeContext {

	private static final String className = RuntimeContext.class.getName();

	/** the component number of the index advisor's Derby repository */
	private static final int WIA_COMPONENT = 20;

	/** the executor of each phase name on DB2 (the V8 compatibility mode form second, where there is one) */
	private static final Map<String, String[]> EXECUTORS = new HashMap<String, String[]>();

	static {
		String da = "com.ibm.datatools.dsoe.common.da.";
		EXECUTORS.put("apa", new String[] { da + "WIAAPAStaticSQLExecutorImpl", da + "WIAAPAStaticSQLExecutorImplV8CM" });
		EXECUTORS.put("cat", new String[] { da + "WIACATStaticSQLExecutorImpl", null });
		EXECUTORS.put("cic", new String[] { da + "WIACICStaticSQLExecutorImpl", da + "WIACICStaticSQLExecutorImplV8CM" });
		EXECUTORS.put("cie", new String[] { da + "WIACIEStaticSQLExecutorImpl", da + "WIACIEStaticSQLExecutorImplV8cm" });
		EXECUTORS.put("cig", new String[] { da + "WIACIGStaticSQLExecutorImpl", null });
		EXECUTORS.put("hc", new String[] { da + "WIAHCStaticSQLExecutorImpl", null });
		EXECUTORS.put("itg", new String[] { da + "WIAITGStaticSQLExecutorImpl", da + "WIAITGStaticSQLExecutorImplV8CM" });
		EXECUTORS.put("rca", new String[] { da + "WIARCAStaticSQLExecutorImpl", null });
		EXECUTORS.put("sc", new String[] { da + "WIASCStaticSQLExecutorImpl", null });
		EXECUTORS.put("vic", new String[] { da + "WIAVICStaticSQLExecutorImpl", da + "WIAVICStaticSQLExecutorImplV8cm" });
		EXECUTORS.put("wia", new String[] { da + "WIAWIAStaticSQLExecutorImpl", da + "WIAWIAStaticSQLExecutorImplV8cm" });
	}

	public WIAConfiguration config;

	public Workload workload;

	/** true when a workload is analyzed, false for a single statement */
	public boolean isWorkload;

	public AbstractWIAInfo wiaInfo;

	public WIAInfoHelper infoHelper;

	public TableCache tableCache = new TableCache();

	public Object vicCache = new VICCache();

	/** objects one phase hands to a later one, by name */
	public Map<String, Object> objCache = new HashMap<String, Object>();

	public WhatifDAO4ZOS whatif;

	private final Connection db2Connection;

	private Connection repoConnection;

	private final Map<String, StaticSQLExecutor> executors = new HashMap<String, StaticSQLExecutor>();

	private WIAPhase currentPhase;

	private VirtualIndex[] virtualIndexes = new VirtualIndex[0];

	private VirtualIndex[] disabledIndexes = new VirtualIndex[0];

	/** a workload analysis: its configuration read from the properties, a new analysis info */
	public RuntimeContext(Connection con, Properties props, Workload workload) throws DSOEException {
		this(con, new WIAConfiguration(props), workload, new WorkloadIndexAnalysisInfoForZOSImpl());
	}

	public RuntimeContext(Connection con, WIAConfiguration config, Workload workload, WIAInfoHelper infoHelper)
			throws DSOEException {
		this(con, config, workload, infoHelper.getInfo());
		this.infoHelper = infoHelper;
	}

	public RuntimeContext(Connection con, WIAConfiguration config, Workload workload, AbstractWIAInfo wiaInfo)
			throws DSOEException {
		this.db2Connection = con;
		this.config = config;
		this.workload = workload;
		this.isWorkload = workload != null;
		this.wiaInfo = wiaInfo;
		this.infoHelper = new WIAInfoHelper(wiaInfo);
		this.whatif = new WhatifDAO4ZOS();
		try {
			this.repoConnection = config.isUsingDerby() ? DerbyConnectionUtils.initOqtEnv(WIA_COMPONENT) : con;
			this.whatif.init(con, config);
		} catch (DSOEException e) {
			if (repoConnection != null && repoConnection != con)
				DerbyConnectionUtils.cleanUp(repoConnection, WIA_COMPONENT);
			throw e;
		} catch (Throwable e) {
			if (repoConnection != null && repoConnection != con)
				DerbyConnectionUtils.cleanUp(repoConnection, WIA_COMPONENT);
			throw new DSOEException(e);
		}
	}

	/**
	 * The executor of a phase (apa, cat, cic, cie, cig, hc, itg, rca, sc, vic, wia), made on first
	 * use: on the repository (Derby's statements of that name when it is Derby), or on DB2 for a
	 * name ending in _db2. An executor that can't be made is an error of the run (unchecked: the
	 * phases ask for their executors where they declare no exceptions). It is of the type the
	 * caller takes: the batch executors of the phases that write in batches, the plain static
	 * executor of the virtual index creation (vic).
	 */
	@SuppressWarnings("unchecked")
	public <T extends StaticSQLExecutor> T getExecutor(String name) {
		StaticSQLExecutor executor = executors.get(name);
		if (executor != null)
			return (T) executor;
		try {
			boolean onDB2 = name.endsWith("_db2");
			String phase = onDB2 ? name.substring(0, name.length() - 4) : name;
			if (!onDB2 && isUsingDerby()) {
				executor = SQLExecutorFactory.newDerbyExecutor(repoConnection, phase);
			} else {
				String[] classes = EXECUTORS.get(phase);
				if (classes == null)
					throw new IllegalArgumentException("no executor for " + name);
				Connection con = onDB2 ? db2Connection : repoConnection;
				String executorClass = classes[1] != null && ConnectionFactory.isV8CM(con) ? classes[1] : classes[0];
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, executorClass);
			}
		} catch (Exception e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, "getExecutor", name);
			throw new IllegalStateException("The executor " + name + " can't be made", e);
		}
		executors.put(name, executor);
		return (T) executor;
	}

	public Connection getDb2Connection() {
		return db2Connection;
	}

	public Connection getRepoConnection() {
		return repoConnection;
	}

	/** DB2 9 or later (false when the server can't tell) */
	public boolean isV9Higher() {
		return ConnectionFactory.isV9AndAbove(db2Connection);
	}

	/** DB2 10 in new function mode or later */
	public boolean isV10nfmHigher() {
		try {
			return ConnectionFactory.isV10NFMAbove(db2Connection);
		} catch (Exception e) {
			return false;
		}
	}

	/** DB2 8 in compatibility mode */
	public boolean isV8cm() {
		try {
			return ConnectionFactory.isV8CM(db2Connection);
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isUsingDerby() {
		return config.isUsingDerby();
	}

	public boolean isDebug() {
		return EnvUtils.isOptionEnabled(EnvUtils.DebugOptions.WIA_ZOS_DEBUG);
	}

	public WIAPhase getCurrentPhase() {
		return currentPhase;
	}

	public void setCurrentPhase(WIAPhase phase) {
		this.currentPhase = phase;
	}

	/** the virtual indexes to try and the existing ones to disable in a what-if run (null: none) */
	public void setVirtualIndexes(VirtualIndex[] virtualIndexes, VirtualIndex[] disabledIndexes) {
		this.virtualIndexes = virtualIndexes == null ? new VirtualIndex[0] : virtualIndexes;
		this.disabledIndexes = disabledIndexes == null ? new VirtualIndex[0] : disabledIndexes;
	}

	public VirtualIndex[] getVirtualIndexes() {
		return virtualIndexes;
	}

	public VirtualIndex[] getDisabledIndexes() {
		return disabledIndexes;
	}

	/** releases the executors and the what-if access; a Derby repository is dropped */
	public void cleanUp() {
		for (StaticSQLExecutor executor : executors.values())
			SQLExecutorFactory.releaseSQLExecutor(executor);
		executors.clear();
		if (whatif != null)
			whatif.restoreSepcialResgister();
		if (repoConnection != null && repoConnection != db2Connection)
			DerbyConnectionUtils.cleanUp(repoConnection, WIA_COMPONENT);
		repoConnection = null;
	}
}
