/*
 * Maps configuration parameter names to fixed reference strings, and returns the string for a
 * given name or one shared default string when the name cannot be matched. Each lookup goes
 * through getPartialConfigurationParameterHelpURL. That method first calls
 * populateConfigurationParametersMap, so the shared static table is built on the first lookup and
 * reused by every later one. Names are lowercased before lookup and every table key is lowercase.
 * Matching therefore ignores letter case, but not surrounding spaces or any other difference in
 * spelling.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.link.constructor;

import java.util.HashMap;

/**
 * Has only static members, so callers use the class itself and never need an instance. The one
 * table it keeps is shared by every caller.
 */
public class LUWConfigurationParametersHelpUtility {
	// lazily populated on first lookup
	private static HashMap<String, String> configureParametersHelpMap = null;
	
	/**
	 * Returns the reference string for parameterName and never returns null or an empty string. A
	 * null or empty name, a name missing from the table and a table entry with an empty value all
	 * fall back to the same default constant. For example, "LOGFILSIZ" is lowercased to
	 * "logfilsiz" and yields "r0000239". "logfilsiz " with a trailing space finds no key and
	 * yields the default.
	 */
	public static String getPartialConfigurationParameterHelpURL(String parameterName){
		// Runs before the argument checks, so even a null name forces the table to be built. After
		// the first call this only tests the field for null and returns at once.
		populateConfigurationParametersMap();
		String partialURL = null;
		// If parameterName is null or empty, the URL for "Database configuration parameters" is returned.
		if(parameterName == null || (parameterName != null && parameterName.length() <= 0) ){
			// The null test comes first in the condition and short-circuits, so a null name
			// returns here before length() or toLowerCase() could dereference it. An empty name
			// also returns here, with the same default as an unknown name.
			return "r0005181";
		}
		// use lower case for parameter name
		partialURL = (String)configureParametersHelpMap.get(parameterName.toLowerCase() );
		// HashMap.get returns null for a name that is not a key. Every value put in the table is
		// non-empty, so in practice only the unknown-name case reaches this fallback. The
		// empty-value test matters only if an empty value is ever added to the table.
		if( partialURL == null || (partialURL != null && partialURL.length() <= 0) ){
			// "Database configuration parameters"
			partialURL = "r0005181";
		}
		// The value here is either a table entry or the default, so callers need no null check on
		// the result.
		return partialURL;
	}
	/**
	 * Fills the table once and never clears or rebuilds it, so the entries put here are the
	 * complete set for as long as the class is loaded. Each key must be lowercase, because lookups
	 * lowercase the name before calling get. A key containing an uppercase letter could never be
	 * matched.
	 */
	private static void populateConfigurationParametersMap(){
		// A non-null field means an earlier call already filled the table. Returning here keeps
		// the puts below from running again on every lookup.
		if(configureParametersHelpMap != null)
			return;
		// A new empty map is created and then filled by the puts that follow. The order of the
		// puts does not affect lookups, except that a repeated key keeps the value of its last
		// put.
		configureParametersHelpMap = new HashMap<String, String>();
		// Database configuration parameters
		configureParametersHelpMap.put("alt_collate", "r0011433");
		// Each key is matched as a whole string, underscores included, and each value is returned
		// unchanged to the caller. A partial name such as "app_ctl_heap" finds no entry and gets
		// the default.
		configureParametersHelpMap.put("app_ctl_heap_sz", "r0000102");
		configureParametersHelpMap.put("appgroup_mem_sz", "r0006012");
		configureParametersHelpMap.put("appl_memory", "r0050670");
		configureParametersHelpMap.put("applheapsz", "r0000265");
		configureParametersHelpMap.put("archretrydelay", "r0011434");
		configureParametersHelpMap.put("auto_del_rec_obj", "r0051456");
		configureParametersHelpMap.put("auto_maint", "r0011479");
		configureParametersHelpMap.put("auto_reval", "r0053784");
		configureParametersHelpMap.put("autorestart", "r0000257");
		configureParametersHelpMap.put("avg_appls", "r0000322");
		configureParametersHelpMap.put("backup_pending", "r0000256");
		configureParametersHelpMap.put("blk_log_dsk_ful", "r0005787");
		configureParametersHelpMap.put("blocknonlogged", "r0055068");
		configureParametersHelpMap.put("catalogcache_sz", "r0000338");
		configureParametersHelpMap.put("chngpgs_thresh", "r0000323");
		configureParametersHelpMap.put("codepage", "r0000284");
		configureParametersHelpMap.put("codeset", "r0000283");
		configureParametersHelpMap.put("collate_info", "r0000287");
		// This key contains a slash, and lookups compare the whole lowercased string. Only the
		// exact name "country/region", in any letter case, matches it; "country" or "region" alone
		// falls back to the default.
		configureParametersHelpMap.put("country/region", "r0000286");
		configureParametersHelpMap.put("cur_commit", "r0053556");
		configureParametersHelpMap.put("database_consistent", "r0000282");
		configureParametersHelpMap.put("database_level", "r0000324");
		configureParametersHelpMap.put("database_memory", "r0006017");
		configureParametersHelpMap.put("dbheap", "r0000276");
		configureParametersHelpMap.put("db_mem_thresh", "r0021625");
		configureParametersHelpMap.put("date_compat", "r0054912");
		configureParametersHelpMap.put("dec_to_char_fmt", "r0054719");
		configureParametersHelpMap.put("decflt_rounding", "r0052298");
		configureParametersHelpMap.put("dft_degree", "r0000346");
		configureParametersHelpMap.put("dft_extent_sz", "r0000325");
		configureParametersHelpMap.put("dft_loadrec_ses", "r0000326");
		configureParametersHelpMap.put("dft_mttb_types", "r0011914");
		configureParametersHelpMap.put("dft_prefetch_sz", "r0000327");
		configureParametersHelpMap.put("dft_queryopt", "r0000345");
		configureParametersHelpMap.put("dft_refresh_age", "r0003291");
		configureParametersHelpMap.put("dft_sqlmathwarn", "r0000195");
		configureParametersHelpMap.put("discover_db", "r0000112");
		configureParametersHelpMap.put("dlchktime", "r0000269");
		configureParametersHelpMap.put("dyn_query_mgmt", "r0003290");
		configureParametersHelpMap.put("enable_xmlchar", "r0050654");
		configureParametersHelpMap.put("failarchpath", "r0011437");
		configureParametersHelpMap.put("groupheap_ratio", "r0006015");
		configureParametersHelpMap.put("hadr_db_role", "r0011439");
		configureParametersHelpMap.put("hadr_local_host", "r0011440");
		configureParametersHelpMap.put("hadr_local_svc", "r0011441");
		configureParametersHelpMap.put("hadr_peer_window", "r0052656");
		configureParametersHelpMap.put("hadr_remote_host", "r0011442");
		configureParametersHelpMap.put("hadr_remote_inst", "r0011443");
		configureParametersHelpMap.put("hadr_remote_svc", "r0011444");
		configureParametersHelpMap.put("hadr_syncmode", "r0011445");
		configureParametersHelpMap.put("hadr_timeout", "r0011446");
		configureParametersHelpMap.put("indexrec", "r0000258");
		configureParametersHelpMap.put("jdk_64_path", "r0010330");
		configureParametersHelpMap.put("locklist", "r0000267");
		configureParametersHelpMap.put("locktimeout", "r0000329");
		configureParametersHelpMap.put("log_retain_status", "r0000248");
		configureParametersHelpMap.put("logarchmeth1", "r0011448");
		configureParametersHelpMap.put("logarchmeth2", "r0011449");
		configureParametersHelpMap.put("logarchopt1", "r0011450");
		configureParametersHelpMap.put("logarchopt2", "r0011451");
		configureParametersHelpMap.put("logbufsz", "r0000243");
		configureParametersHelpMap.put("logfilsiz", "r0000239");
		configureParametersHelpMap.put("loghead", "r0000251");
		configureParametersHelpMap.put("logindexbuild", "r0011452");
		configureParametersHelpMap.put("logpath", "r0000245");
		configureParametersHelpMap.put("logprimary", "r0000240");
		configureParametersHelpMap.put("logretain", "r0000247");
		configureParametersHelpMap.put("logsecond", "r0000241");
		configureParametersHelpMap.put("max_log", "r0006018");
		configureParametersHelpMap.put("maxappls", "r0000279");
		configureParametersHelpMap.put("maxfilop", "r0000280");
		configureParametersHelpMap.put("maxlocks", "r0000268");
		configureParametersHelpMap.put("min_dec_div_3", "r0004470");
		configureParametersHelpMap.put("mincommit", "r0000244");
		configureParametersHelpMap.put("mirrorlogpath", "r0005781");
		configureParametersHelpMap.put("mon_act_metrics", "r0054936");
		configureParametersHelpMap.put("mon_deadlock", "r0054940");
		configureParametersHelpMap.put("mon_locktimeout", "r0054939");
		configureParametersHelpMap.put("mon_lockwait", "r0054941");
		configureParametersHelpMap.put("mon_lw_thresh", "r0054942");
		configureParametersHelpMap.put("mon_lck_msg_lvl", "r0056178");
		configureParametersHelpMap.put("mon_obj_metrics", "r0054937");
		configureParametersHelpMap.put("mon_pkglist_sz", "r0056177");
		configureParametersHelpMap.put("mon_req_metrics", "r0054934");
		configureParametersHelpMap.put("mon_uow_data", "r0054938");
		configureParametersHelpMap.put("multipage_alloc", "r0000141");
		configureParametersHelpMap.put("newlogpath", "r0000246");
		configureParametersHelpMap.put("num_db_backups", "r0002215");
		configureParametersHelpMap.put("num_freqvalues", "r0000331");
		configureParametersHelpMap.put("num_iocleaners", "r0000332");
		configureParametersHelpMap.put("num_ioservers", "r0000333");
		configureParametersHelpMap.put("num_log_span", "r0006019");
		configureParametersHelpMap.put("num_quantiles", "r0000334");
		configureParametersHelpMap.put("numarchretry", "r0011453");
		configureParametersHelpMap.put("numsegs", "r0000289");
		configureParametersHelpMap.put("number_compat", "r0054913");
		configureParametersHelpMap.put("overflowlogpath", "r0005826");
		configureParametersHelpMap.put("pagesize", "r0012403");
		configureParametersHelpMap.put("pckcachesz", "r0000266");
		configureParametersHelpMap.put("priv_mem_thresh", "r0000308");
		configureParametersHelpMap.put("rec_his_retentn", "r0000335");
		configureParametersHelpMap.put("restore_pending", "r0000147");
		configureParametersHelpMap.put("restrict_access", "r0022605");
		configureParametersHelpMap.put("rollfwd_pending", "r0000255");
		configureParametersHelpMap.put("section_actuals", "r0056714");
		configureParametersHelpMap.put("self_tuning_mem", "r0021626");
		configureParametersHelpMap.put("seqdetect", "r0000336");
		configureParametersHelpMap.put("sheapthres_shr", "r0006014");
		configureParametersHelpMap.put("softmax", "r0000242");
		configureParametersHelpMap.put("sortheap", "r0000259");
		configureParametersHelpMap.put("sql_ccflags", "r0056390");
		configureParametersHelpMap.put("stat_heap_sz", "r0000337");
		configureParametersHelpMap.put("stmt_conc", "r0054239");
		configureParametersHelpMap.put("stmtheap", "r0000277");
		configureParametersHelpMap.put("territory", "r0000285");
		configureParametersHelpMap.put("trackmod", "r0004469");
		configureParametersHelpMap.put("tsm_mgmtclass", "r0000101");
		configureParametersHelpMap.put("tsm_nodename", "r0000343");
		configureParametersHelpMap.put("tsm_owner", "r0000344");
		configureParametersHelpMap.put("tsm_password", "r0000342");
		configureParametersHelpMap.put("user_exit_status", "r0000250");
		configureParametersHelpMap.put("userexit", "r0000249");
		configureParametersHelpMap.put("util_heap_sz", "r0000330");
		configureParametersHelpMap.put("varchar2_compat", "r0054914");
		configureParametersHelpMap.put("vendoropt", "r0011459");
		configureParametersHelpMap.put("wlm_collect_int", "r0051457");
		// Database manager configuration parameters
		configureParametersHelpMap.put("agent_stack_sz", "r0000293");
		// The entries from here on go into the same map as the group above. A name that appears in
		// both groups resolves to a single value, and the lookup has no way to tell which group a
		// caller meant.
		configureParametersHelpMap.put("agentpri", "r0000261");
		configureParametersHelpMap.put("alternate_auth_enc", "r0053734");
		configureParametersHelpMap.put("aslheapsz", "r0000264");
		configureParametersHelpMap.put("audit_buf_sz", "r0000103");
		configureParametersHelpMap.put("authentication", "r0000294");
		configureParametersHelpMap.put("catalog_noauth", "r0000143");
		configureParametersHelpMap.put("clnt_krb_plugin", "r0011435");
		configureParametersHelpMap.put("clnt_pw_plugin", "r0011436");
		configureParametersHelpMap.put("cluster_mgr", "r0052512");
		configureParametersHelpMap.put("comm_bandwidth", "r0000160");
		configureParametersHelpMap.put("conn_elapse", "r0000105");
		configureParametersHelpMap.put("cpuspeed", "r0000295");
		// date_compat was already put with this same value in the group above. HashMap.put
		// replaces the earlier value, and since both values are equal the lookup result does not
		// change. If the two ever differed, this later value would win.
		configureParametersHelpMap.put("date_compat", "r0054912");
		configureParametersHelpMap.put("dft_account_str", "r0000296");
		configureParametersHelpMap.put("dft_monswitches", "r0000297");
		configureParametersHelpMap.put("dftdbpath", "r0000281");
		configureParametersHelpMap.put("diaglevel", "r0000298");
		configureParametersHelpMap.put("diagpath", "r0000299");
		configureParametersHelpMap.put("diagsize", "r0054862");
		configureParametersHelpMap.put("dir_cache", "r0000300");
		configureParametersHelpMap.put("discover", "r0000111");
		configureParametersHelpMap.put("discover_inst", "r0000110");
		configureParametersHelpMap.put("fcm_num_buffers", "r0000118");
		configureParametersHelpMap.put("fcm_num_channels", "r0022604");
		configureParametersHelpMap.put("fed_noauth", "r0005859");
		configureParametersHelpMap.put("federated", "r0002336");
		configureParametersHelpMap.put("federated_async", "r0051909");
		configureParametersHelpMap.put("fenced_pool", "r0000275");
		configureParametersHelpMap.put("group_plugin", "r0011438");
		configureParametersHelpMap.put("health_mon", "r0006023");
		// indexrec is also a repeated key with the same value as its earlier put. The map holds
		// one entry for it, and the value from this later put is the one returned.
		configureParametersHelpMap.put("indexrec", "r0000258");
		configureParametersHelpMap.put("instance_memory", "r0005544");
		configureParametersHelpMap.put("intra_parallel", "r0000146");
		configureParametersHelpMap.put("java_heap_sz", "r0000137");
		configureParametersHelpMap.put("jdk_path", "r0000138");
		configureParametersHelpMap.put("keepfenced", "r0000274");
		configureParametersHelpMap.put("local_gssplugin", "r0011447");
		configureParametersHelpMap.put("max_connections", "r0003289");
		configureParametersHelpMap.put("max_connretries", "r0000106");
		configureParametersHelpMap.put("max_coordagents", "r0000139");
		configureParametersHelpMap.put("max_querydegree", "r0000140");
		configureParametersHelpMap.put("max_time_diff", "r0000379");
		configureParametersHelpMap.put("maxagents", "r0000262");
		configureParametersHelpMap.put("maxcagents", "r0000263");
		configureParametersHelpMap.put("mon_heap_sz", "r0000306");
		configureParametersHelpMap.put("nodetype", "r0000290");
		configureParametersHelpMap.put("notifylevel", "r0002358");
		configureParametersHelpMap.put("num_initagents", "r0000136");
		configureParametersHelpMap.put("num_initfenced", "r0002213");
		configureParametersHelpMap.put("num_poolagents", "r0000145");
		configureParametersHelpMap.put("numdb", "r0000278");
		configureParametersHelpMap.put("query_heap_sz", "r0000309");
		configureParametersHelpMap.put("release", "r0000288");
		configureParametersHelpMap.put("resync_interval", "r0000310");
		configureParametersHelpMap.put("rqrioblk", "r0000270");
		configureParametersHelpMap.put("sheapthres", "r0000260");
		configureParametersHelpMap.put("spm_log_file_sz", "r0000340");
		configureParametersHelpMap.put("spm_log_path", "r0000148");
		configureParametersHelpMap.put("spm_max_resync", "r0000341");
		configureParametersHelpMap.put("spm_name", "r0000339");
		configureParametersHelpMap.put("srvcon_auth", "r0011454");
		configureParametersHelpMap.put("srvcon_gssplugin_list", "r0011455");
		configureParametersHelpMap.put("srvcon_pw_plugin", "r0011456");
		configureParametersHelpMap.put("srv_plugin_mode", "r0011457");
		configureParametersHelpMap.put("ssl_cipherspecs", "r0053617");
		configureParametersHelpMap.put("ssl_clnt_keydb", "r0053618");
		configureParametersHelpMap.put("ssl_clnt_stash", "r0053619");
		configureParametersHelpMap.put("ssl_svr_keydb", "r0053612");
		configureParametersHelpMap.put("ssl_svr_label", "r0053614");
		configureParametersHelpMap.put("ssl_svr_stash", "r0053613");
		configureParametersHelpMap.put("start_stop_time", "r0000378");
		configureParametersHelpMap.put("ssl_svcename", "r0053615");
		configureParametersHelpMap.put("ssl_versions", "r0053616");
		configureParametersHelpMap.put("svcename", "r0000273");
		configureParametersHelpMap.put("sysadm_group", "r0000311");
		configureParametersHelpMap.put("sysctrl_group", "r0000312");
		configureParametersHelpMap.put("sysmaint_group", "r0000313");
		configureParametersHelpMap.put("sysmon_group", "r0011458");
		configureParametersHelpMap.put("tm_database", "r0000314");
		configureParametersHelpMap.put("tp_mon_name", "r0000315");
		configureParametersHelpMap.put("trust_allclnts", "r0000380");
		configureParametersHelpMap.put("trust_clntauth", "r0000381");
		configureParametersHelpMap.put("util_impact_lim", "r0010968");
		// cf related	
		configureParametersHelpMap.put("cf_diaglevel", "r0056980");
		// A name such as "cf_diagpath" is a distinct key from "diagpath" above. The lookup does no
		// prefix stripping, so each prefixed name needs its own entry here, and the prefixed and
		// plain names can map to different values.
		configureParametersHelpMap.put("cf_diagpath", "r0056975");
		configureParametersHelpMap.put("cf_mem_sz", "r0056184");
		configureParametersHelpMap.put("cf_num_conns", "r0056983");
		configureParametersHelpMap.put("cf_num_workers", "r0056185");
		// db cfg related
		configureParametersHelpMap.put("cf_catchup_trgt", "r0056689");
		// As with the other groups, adding a parameter takes one put with a lowercase key. A name
		// with no entry still resolves, to the default from the lookup method. A missing entry
		// therefore shows up only as the generic result, never as an exception or a null.
		configureParametersHelpMap.put("cf_db_mem_sz", "r0056183");
		configureParametersHelpMap.put("cf_gbp_sz", "r0056154");
		configureParametersHelpMap.put("cf_lock_sz", "r0056415");
		configureParametersHelpMap.put("cf_sca_sz", "r0056431");
	
	}
}
