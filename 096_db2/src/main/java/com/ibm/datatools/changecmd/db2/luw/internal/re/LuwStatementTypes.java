/*
 * Supplies the names of command-line and administrative statement types as upper-case keyword
 * strings, and adds them to the list of statement types inherited from StatementTypes. A single
 * shared instance is created lazily by getInstance_2 and handed out by both static accessors.
 * getAllStatementTypesList takes the superclass list, appends every string that
 * getAdminCommandStatementTypes builds, and sorts the combined list. The constants are plain
 * compile-time strings, so code can read them without any instance.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.re;

import com.ibm.db.parsers.util.StatementTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the base statement type catalogue. Callers reach it through getInstance or getInstance_2
 * rather than the constructor, which is protected, so only subclasses and code in this package can
 * call it directly.
 */
public class LuwStatementTypes extends StatementTypes {

	/**
	 * Holds the one shared object once getInstance_2 has run. It stays null until then, and
	 * nothing in this class resets it, so every later call returns the same object.
	 */
	private static LuwStatementTypes s_instance;

	/**
	 * Returns a fixed legal notice assembled from concatenated string literals. No other member of
	 * this class reads it, and it has no bearing on the statement type lists.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. "
				+ "All Rights Reserved. US Government Users Restricted Rights - " + 
				"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
				"Contract with Northwind Software.";
	}
	/**
	 * Carries the same string as STATEMENT_TYPE_ACTIVATE, so a type string alone cannot tell the
	 * two names apart. Only STATEMENT_TYPE_ACTIVATE is put into the admin command list, but since
	 * the values are equal the list would read the same with either.
	 */
	public static final String STATEMENT_TYPE_ACTIVATE_DATABASE = "ACTIVATE";
	
	/*
	 * CLP commands, including admincmd commands
	*/
	public static final String STATEMENT_TYPE_ACTIVATE                      = "ACTIVATE";
	/**
	 * Each value is the leading keyword or keywords of a command, in upper case with single spaces
	 * between words. String comparison with equals is exact, so code matching against these values
	 * depends on that spelling, case and spacing.
	 */
	public static final String STATEMENT_TYPE_ADD_CONTACT                   = "ADD CONTACT";
	public static final String STATEMENT_TYPE_ADD_CONTACTGROUP              = "ADD CONTACTGROUP";
	public static final String STATEMENT_TYPE_ADD_DBPARTITIONNUM            = "ADD DBPARTITIONNUM";
	public static final String STATEMENT_TYPE_ADD_XMLSCHEMA_DOCUMENT		= "ADD XMLSCHEMA";
	public static final String STATEMENT_TYPE_ARCHIVE                       = "ARCHIVE";
	public static final String STATEMENT_TYPE_ATTACH                        = "ATTACH";
	public static final String STATEMENT_TYPE_AUTOCONFIGURE                 = "AUTOCONFIGURE";
	public static final String STATEMENT_TYPE_BACKUP                        = "BACKUP";
	public static final String STATEMENT_TYPE_BIND                          = "BIND";
	public static final String STATEMENT_TYPE_CATALOG                       = "CATALOG";
	public static final String STATEMENT_TYPE_CHANGE                        = "CHANGE";
	public static final String STATEMENT_TYPE_COMPLETE                      = "COMPLETE";
	public static final String STATEMENT_TYPE_CONNECT_RESET					= "CONNECT RESET";
	public static final String STATEMENT_TYPE_CONNECT_TO                    = "CONNECT TO";
	/**
	 * The long and short keyword forms, DATABASE and DB, are separate constants with separate
	 * strings. Both forms are added to the admin list for CREATE, DROP and UPDATE, so each
	 * spelling appears as its own entry.
	 */
	public static final String STATEMENT_TYPE_CREATE_DATABASE               = "CREATE DATABASE";
	public static final String STATEMENT_TYPE_CREATE_DB                     = "CREATE DB";
	public static final String STATEMENT_TYPE_CREATE_TOOLS                  = "CREATE TOOLS";
	public static final String STATEMENT_TYPE_DB2HPU                        = "DB2HPU";
	public static final String STATEMENT_TYPE_DB2START                      = "DB2START";
	public static final String STATEMENT_TYPE_DB2STOP                       = "DB2STOP";
	public static final String STATEMENT_TYPE_DEACTIVATE                    = "DEACTIVATE";
	public static final String STATEMENT_TYPE_DECLARE_CURSOR                = "DECLARE";
	public static final String STATEMENT_TYPE_DECOMPOSE                     = "DECOMPOSE";
	public static final String STATEMENT_TYPE_DEREGISTER					= "DEREGISTER";
	/**
	 * The DESCRIBE variants differ only in the words after DESCRIBE, and three of them also insert
	 * OUTPUT. That gives nine distinct strings that all share the DESCRIBE prefix.
	 */
	public static final String STATEMENT_TYPE_DESCRIBE_SELECT               = "DESCRIBE SELECT";
	public static final String STATEMENT_TYPE_DESCRIBE_CALL                 = "DESCRIBE CALL";
	public static final String STATEMENT_TYPE_DESCRIBE_XQUERY               = "DESCRIBE XQUERY";
	public static final String STATEMENT_TYPE_DESCRIBE_TABLE                = "DESCRIBE TABLE";
	public static final String STATEMENT_TYPE_DESCRIBE_INDEXES              = "DESCRIBE INDEXES";
	public static final String STATEMENT_TYPE_DESCRIBE_DATA                 = "DESCRIBE DATA";
	public static final String STATEMENT_TYPE_DESCRIBE_OUTPUT_SELECT        = "DESCRIBE OUTPUT SELECT";
	public static final String STATEMENT_TYPE_DESCRIBE_OUTPUT_CALL          = "DESCRIBE OUTPUT CALL";
	public static final String STATEMENT_TYPE_DESCRIBE_OUTPUT_XQUERY        = "DESCRIBE OUTPUT XQUERY";
	public static final String STATEMENT_TYPE_DETACH                        = "DETACH";
	public static final String STATEMENT_TYPE_DROP_CONTACT                  = "DROP CONTACT";
	public static final String STATEMENT_TYPE_DROP_CONTACTGROUP             = "DROP CONTACTGROUP";
	public static final String STATEMENT_TYPE_DROP_DATABASE                 = "DROP DATABASE";
	public static final String STATEMENT_TYPE_DROP_DB						= "DROP DB";
	public static final String STATEMENT_TYPE_DROP_DBPARTITIONNUM           = "DROP DBPARTITIONNUM";
	public static final String STATEMENT_TYPE_DROP_TOOLS                    = "DROP TOOLS";
	public static final String STATEMENT_TYPE_ECHO                          = "ECHO";
	public static final String STATEMENT_TYPE_EDIT                          = "EDIT";
	public static final String STATEMENT_TYPE_EXPORT                        = "EXPORT";
	/**
	 * These three values share the FORCE prefix. A test such as startsWith("FORCE") would match
	 * all of them, while equals matches exactly one.
	 */
	public static final String STATEMENT_TYPE_FORCE                     	= "FORCE";
	public static final String STATEMENT_TYPE_FORCE_APPLICATION             = "FORCE APPLICATION";
	public static final String STATEMENT_TYPE_FORCE_APPLICATIONS			= "FORCE APPLICATIONS";
	public static final String STATEMENT_TYPE_GET					        = "GET";
	public static final String STATEMENT_TYPE_HELP                          = "HELP";
	public static final String STATEMENT_TYPE_HISTORY                       = "HISTORY";
	public static final String STATEMENT_TYPE_IMPORT                        = "IMPORT";
	public static final String STATEMENT_TYPE_INITIALIZE                    = "INITIALIZE";
	public static final String STATEMENT_TYPE_INSPECT                       = "INSPECT";
	public static final String STATEMENT_TYPE_LIST                          = "LIST";
	public static final String STATEMENT_TYPE_LOAD                          = "LOAD";
	public static final String STATEMENT_TYPE_LOAD_QUERY					= "LOAD QUERY";
	public static final String STATEMENT_TYPE_MIGRATE                       = "MIGRATE";
	public static final String STATEMENT_TYPE_PING                          = "PING";
	public static final String STATEMENT_TYPE_PRECOMPILE                    = "PRECOMPILE";
	public static final String STATEMENT_TYPE_PREP                          = "PREP";
	public static final String STATEMENT_TYPE_PRUNE                         = "PRUNE";
	public static final String STATEMENT_TYPE_PUT							= "PUT";
	public static final String STATEMENT_TYPE_QUERY_NOT						= "QUERY NOT";
	public static final String STATEMENT_TYPE_QUERY_CLIENT                  = "QUERY CLIENT";
	public static final String STATEMENT_TYPE_QUIESCE                       = "QUIESCE";
	public static final String STATEMENT_TYPE_QUIT                          = "QUIT";
	public static final String STATEMENT_TYPE_REBIND                        = "REBIND";
	public static final String STATEMENT_TYPE_RECOVER                   	= "RECOVER";
	public static final String STATEMENT_TYPE_REDISTRIBUTE                  = "REDISTRIBUTE";
	public static final String STATEMENT_TYPE_REFRESH                       = "REFRESH";
	public static final String STATEMENT_TYPE_REGISTER                      = "REGISTER";
	public static final String STATEMENT_TYPE_REORG                         = "REORG";
	public static final String STATEMENT_TYPE_REORGCHK                      = "REORGCHK";
	public static final String STATEMENT_TYPE_RESTART                   	= "RESTART";
	public static final String STATEMENT_TYPE_RESET                         = "RESET";
	public static final String STATEMENT_TYPE_RESTORE                       = "RESTORE";
	public static final String STATEMENT_TYPE_REWIND                        = "REWIND";
	public static final String STATEMENT_TYPE_ROLLFORWARD                   = "ROLLFORWARD";
	public static final String STATEMENT_TYPE_RUNCMD                    	= "RUNCMD";
	public static final String STATEMENT_TYPE_RUNSTATS                      = "RUNSTATS";
	/**
	 * The SET family keeps the second keyword in each value, which is what separates, for example,
	 * SET CLIENT from SET TAPE. The underscores in UTIL_IMPACT_PRIORITY are part of one word, not
	 * separators.
	 */
	public static final String STATEMENT_TYPE_SET_CLIENT                    = "SET CLIENT";
	public static final String STATEMENT_TYPE_SET_RUNTIME                   = "SET RUNTIME";
	public static final String STATEMENT_TYPE_SET_TABLESPACE                = "SET TABLESPACE";
	public static final String STATEMENT_TYPE_SET_TAPE                      = "SET TAPE";
	public static final String STATEMENT_TYPE_SET_UTIL_IMPACT_PRIORITY      = "SET UTIL_IMPACT_PRIORITY";
	public static final String STATEMENT_TYPE_SET_WORKLOAD                  = "SET WORKLOAD";
	public static final String STATEMENT_TYPE_SET_WRITE                     = "SET WRITE";
	public static final String STATEMENT_TYPE_START                         = "START";
	public static final String STATEMENT_TYPE_STOP                          = "STOP";
	public static final String STATEMENT_TYPE_TAKEOVER                      = "TAKEOVER";
	public static final String STATEMENT_TYPE_TERMINATE                     = "TERMINATE";
	public static final String STATEMENT_TYPE_UNCATALOG                     = "UNCATALOG";
	public static final String STATEMENT_TYPE_UNLOAD                        = "UNLOAD";
	public static final String STATEMENT_TYPE_UNQUIESCE                     = "UNQUIESCE";
	public static final String STATEMENT_TYPE_UPDATE_ADMIN                  = "UPDATE ADMIN";
	public static final String STATEMENT_TYPE_UPDATE_ALERT                  = "UPDATE ALERT";
	public static final String STATEMENT_TYPE_UPDATE_ALTERNATE				= "UPDATE ALTERNATE";
	public static final String STATEMENT_TYPE_UPDATE_CLI              		= "UPDATE CLI";
	public static final String STATEMENT_TYPE_UPDATE_COMMAND                = "UPDATE COMMAND";
	public static final String STATEMENT_TYPE_UPDATE_CONTACT				= "UPDATE CONTACT";
	public static final String STATEMENT_TYPE_UPDATE_CONTACTGROUP			= "UPDATE CONTACTGROUP";
	public static final String STATEMENT_TYPE_UPDATE_DATABASE               = "UPDATE DATABASE";
	public static final String STATEMENT_TYPE_UPDATE_DB						= "UPDATE DB";
	public static final String STATEMENT_TYPE_UPDATE_DBM                    = "UPDATE DBM";
	public static final String STATEMENT_TYPE_UPDATE_HEALTH                 = "UPDATE HEALTH";
	public static final String STATEMENT_TYPE_UPDATE_NOTIFICATION           = "UPDATE NOTIFICATION";
	public static final String STATEMENT_TYPE_UPDATE_HISTORY                = "UPDATE HISTORY";
	/**
	 * The value keeps only UPDATE LDAP, which is shorter than the constant name. The same holds
	 * for UPDATE MONITOR on the next line, so these names are longer than the strings they carry.
	 */
	public static final String STATEMENT_TYPE_UPDATE_LDAP_NODE				= "UPDATE LDAP";
	public static final String STATEMENT_TYPE_UPDATE_MONITOR_SWITCHES       = "UPDATE MONITOR";
	public static final String STATEMENT_TYPE_UPDATE_XMLSCHEMA				= "UPDATE XMLSCHEMA";


	/**
	 * Does no setup of its own, because all state lives in the static constants and the static
	 * instance field.
	 */
	protected LuwStatementTypes() {
	}

	/**
	 * Creates the instance on the first call, when the field tests null, and returns the stored
	 * object on every call after that, so callers share one LuwStatementTypes.
	 */
	public static LuwStatementTypes getInstance_2() {
		if (s_instance == null)
			s_instance = new LuwStatementTypes();
		return s_instance;
	}

	/**
	 * Adds the admin command types to whatever super.getAllStatementTypesList() returns. addAll
	 * writes into that returned list, so the superclass must return a list that accepts additions;
	 * an unmodifiable list would make addAll throw UnsupportedOperationException.
	 */
	@Override
	public List<String> getAllStatementTypesList() {
		List<String> result = super.getAllStatementTypesList();
		result.addAll(getAdminCommandStatementTypes());
        // Sorts in natural String order, which compares character codes one position at a time. A
        // shorter prefix comes first, and a space sorts before any letter. For example, DROP
        // DATABASE precedes DROP DB because A is less than B at the seventh character, and DROP DB
        // precedes DROP DBPARTITIONNUM because it is a prefix of it; likewise LOAD precedes LOAD
        // QUERY.
        Collections.sort(result);
		// The list returned here is the same object the superclass call produced, now extended and
		// sorted in place.
		return result;
	}

	/**
	 * Builds a new ArrayList on each call, so a caller may change the result without affecting
	 * later calls. A constant declared above reaches getAllStatementTypesList only once it is also
	 * added in this method.
	 */
	public List<String> getAdminCommandStatementTypes() {  
        List<String> r = new ArrayList<>();
        // Insertion order mostly follows the alphabet but not strictly. For example, DESCRIBE
        // SELECT is added before DESCRIBE CALL, and UPDATE NOTIFICATION before UPDATE HISTORY, so
        // callers that need alphabetical order must sort, as getAllStatementTypesList does.
        r.add(STATEMENT_TYPE_ACTIVATE);
        r.add(STATEMENT_TYPE_ADD_CONTACT);
        r.add(STATEMENT_TYPE_ADD_CONTACTGROUP);
        r.add(STATEMENT_TYPE_ADD_DBPARTITIONNUM);
        r.add(STATEMENT_TYPE_ADD_XMLSCHEMA_DOCUMENT);
        r.add(STATEMENT_TYPE_ARCHIVE);
        r.add(STATEMENT_TYPE_ATTACH);
        r.add(STATEMENT_TYPE_AUTOCONFIGURE);
        r.add(STATEMENT_TYPE_BACKUP);
        r.add(STATEMENT_TYPE_BIND);
        r.add(STATEMENT_TYPE_CATALOG);
        r.add(STATEMENT_TYPE_CHANGE);
        r.add(STATEMENT_TYPE_COMPLETE);
        r.add(STATEMENT_TYPE_CONNECT_RESET);
        r.add(STATEMENT_TYPE_CONNECT_TO);
        r.add(STATEMENT_TYPE_CREATE_DATABASE);
        r.add(STATEMENT_TYPE_CREATE_DB);
        r.add(STATEMENT_TYPE_CREATE_TOOLS);
        r.add(STATEMENT_TYPE_DB2HPU);
        r.add(STATEMENT_TYPE_DB2START);
        r.add(STATEMENT_TYPE_DB2STOP);
        r.add(STATEMENT_TYPE_DEACTIVATE);
        r.add(STATEMENT_TYPE_DECOMPOSE);
        r.add(STATEMENT_TYPE_DEREGISTER);
        r.add(STATEMENT_TYPE_DESCRIBE_SELECT);
        r.add(STATEMENT_TYPE_DESCRIBE_CALL);
        r.add(STATEMENT_TYPE_DESCRIBE_XQUERY);
        r.add(STATEMENT_TYPE_DESCRIBE_TABLE);
        r.add(STATEMENT_TYPE_DESCRIBE_INDEXES);
        r.add(STATEMENT_TYPE_DESCRIBE_DATA);
        r.add(STATEMENT_TYPE_DESCRIBE_OUTPUT_SELECT);
        r.add(STATEMENT_TYPE_DESCRIBE_OUTPUT_CALL);
        r.add(STATEMENT_TYPE_DESCRIBE_OUTPUT_XQUERY);
        r.add(STATEMENT_TYPE_DETACH);
        r.add(STATEMENT_TYPE_DROP_CONTACT);
        r.add(STATEMENT_TYPE_DROP_CONTACTGROUP);
        r.add(STATEMENT_TYPE_DROP_DATABASE);
        r.add(STATEMENT_TYPE_DROP_DB);
        r.add(STATEMENT_TYPE_DROP_DBPARTITIONNUM);
        r.add(STATEMENT_TYPE_DROP_TOOLS);
        r.add(STATEMENT_TYPE_ECHO);
        r.add(STATEMENT_TYPE_EDIT);
        r.add(STATEMENT_TYPE_EXPORT);
        r.add(STATEMENT_TYPE_FORCE);
        r.add(STATEMENT_TYPE_GET);
        r.add(STATEMENT_TYPE_HELP);
        r.add(STATEMENT_TYPE_HISTORY);
        r.add(STATEMENT_TYPE_IMPORT);
        r.add(STATEMENT_TYPE_INITIALIZE);
        r.add(STATEMENT_TYPE_INSPECT);
        r.add(STATEMENT_TYPE_LIST);
        r.add(STATEMENT_TYPE_LOAD);
        r.add(STATEMENT_TYPE_LOAD_QUERY);
        r.add(STATEMENT_TYPE_MIGRATE);
        r.add(STATEMENT_TYPE_PING);
        r.add(STATEMENT_TYPE_PRECOMPILE);
        r.add(STATEMENT_TYPE_PREP);
        r.add(STATEMENT_TYPE_PRUNE);
        r.add(STATEMENT_TYPE_PRUNE);
        r.add(STATEMENT_TYPE_PUT);
        r.add(STATEMENT_TYPE_QUERY_NOT);
        r.add(STATEMENT_TYPE_QUERY_CLIENT);
        r.add(STATEMENT_TYPE_QUIESCE);
        r.add(STATEMENT_TYPE_QUIT);
        r.add(STATEMENT_TYPE_REBIND);
        r.add(STATEMENT_TYPE_RECOVER);
        r.add(STATEMENT_TYPE_REDISTRIBUTE);
        r.add(STATEMENT_TYPE_REFRESH);
        r.add(STATEMENT_TYPE_REGISTER);
        r.add(STATEMENT_TYPE_REORG);
        r.add(STATEMENT_TYPE_REORGCHK);
        r.add(STATEMENT_TYPE_RESET);
        r.add(STATEMENT_TYPE_RESTART);
        r.add(STATEMENT_TYPE_RESTORE);
        r.add(STATEMENT_TYPE_REWIND);
        r.add(STATEMENT_TYPE_ROLLFORWARD);
        r.add(STATEMENT_TYPE_RUNCMD);
        r.add(STATEMENT_TYPE_RUNSTATS);
        r.add(STATEMENT_TYPE_SET_CLIENT);
        r.add(STATEMENT_TYPE_SET_RUNTIME);
        r.add(STATEMENT_TYPE_SET_TABLESPACE);
        r.add(STATEMENT_TYPE_SET_TAPE);
        r.add(STATEMENT_TYPE_SET_UTIL_IMPACT_PRIORITY);
        r.add(STATEMENT_TYPE_SET_WORKLOAD);
        r.add(STATEMENT_TYPE_SET_WRITE);
        r.add(STATEMENT_TYPE_START);
        r.add(STATEMENT_TYPE_STOP);
        r.add(STATEMENT_TYPE_TAKEOVER);
        r.add(STATEMENT_TYPE_TERMINATE);
        r.add(STATEMENT_TYPE_UNCATALOG);
        r.add(STATEMENT_TYPE_UNLOAD);
        r.add(STATEMENT_TYPE_UNQUIESCE);
        r.add(STATEMENT_TYPE_UPDATE_ADMIN);
        r.add(STATEMENT_TYPE_UPDATE_ALERT);
        r.add(STATEMENT_TYPE_UPDATE_ALTERNATE);
        r.add(STATEMENT_TYPE_UPDATE_CLI);
        r.add(STATEMENT_TYPE_UPDATE_COMMAND);
        r.add(STATEMENT_TYPE_UPDATE_CONTACT);
        r.add(STATEMENT_TYPE_UPDATE_CONTACTGROUP);
        r.add(STATEMENT_TYPE_UPDATE_DATABASE);
        r.add(STATEMENT_TYPE_UPDATE_DB);
        r.add(STATEMENT_TYPE_UPDATE_DBM);
        r.add(STATEMENT_TYPE_UPDATE_HEALTH);
        r.add(STATEMENT_TYPE_UPDATE_NOTIFICATION);
        r.add(STATEMENT_TYPE_UPDATE_HISTORY);
        r.add(STATEMENT_TYPE_UPDATE_LDAP_NODE);
        r.add(STATEMENT_TYPE_UPDATE_MONITOR_SWITCHES);
        r.add(STATEMENT_TYPE_UPDATE_XMLSCHEMA);
        return r;
    }

	/**
	 * Returns the same shared object as getInstance_2, but typed as the base StatementTypes.
	 * Static methods are resolved by the class named in the call, so
	 * LuwStatementTypes.getInstance() reaches this method rather than any static method of the
	 * superclass.
	 */
	public static StatementTypes getInstance() {
		return getInstance_2();
	}
}
