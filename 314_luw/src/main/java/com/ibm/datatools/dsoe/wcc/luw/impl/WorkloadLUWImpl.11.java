package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW
{
	String explain_table_schema = "";
	private String owner;
	private TAMInfo tamInfo;
	
	public WorkloadInfo getTAMInfo()
	{
		return tamInfo;
	}

	/**
	 * A null argument clears the stored info. Any other value must be a TAMInfo instance,
	 * otherwise ClassCastException is thrown and the previous value is kept.
	 */
	public void setTAMInfo(WorkloadInfo tamInfo)
	{
		if (tamInfo == null)
			this.tamInfo = null;
		else
		{
			if (!(tamInfo instanceof TAMInfo))
				throw new ClassCastException();
			this.tamInfo = (TAMInfo) tamInfo;
		}
	}
	
	
	public SQLCollection getExplainedStatements(Connection con, String advisor)
	throws DataAccessException
	{
		return null;
	}
	
	/**
	 * Holds one statement instance's explain, package, routine and runtime attributes as read from
	 * a single XML element.
	 */
	private class ConsolidateObject implements Comparable {

		/**
		 * This shadows the enclosing class's explain_table_schema. Assignments in the constructor
		 * update only this instance.
		 */
		private String explain_table_schema = "";
		private int srcType;
		private int stmtTextId;
		private Timestamp explain_time;
		private String pkgschema;
		private String pkgname;
		private Long STMTNO_LONG;
		private String defaultSchema;
		private String UNIQUE_ID;
		private Integer TOTAL_SECT_INT;
		private String ISOLATION;
		private String FUNC_PATH;
		private Integer QUERYOPT_INT;
		private String EXPLAIN_LEVEL;
		private String EXPLAIN_MODE;
		private  Object EXPLICIT_BIND_TIME_TIMESTAMP;
		private Object LAST_BIND_TIME_TIMESTAMP;
		private String DEGREE;
		private String DYNAMICRULES;
		private BigDecimal REFRESHAGE_DECIMAL;
		private String REOPTVAR;
		private String PKGVERSION;
		private String OPTPROFILESCHEMA;
		private String OPTPROFILENAME;
		private Date LASTUSED_DATE;
		private Integer MEMBER_INT;
		private String SECTION_TYPE;
		private String EXECUTABLE_ID;
		private Long SECTION_NUMBER_LONG;
		private Long NUM_EXECUTIONS_LONG;
		private String VALID;
		private String STMT_TYPE_ID;
		private Long STMT_PKG_CACHE_ID_LONG;
		private String MAINTAINED_TABLE_TYPE;
		private String ROUTINESCHEMA;
		private String ROUTINEMODULENAME;
		private String ROUTINENAME;
		private String ROUTINETYPE;
		private String SPECIFICNAME;
		private String DTERMINISTIC;
		private String EXTERNAL_ACTION;
		private String NULLCALL;
		private Timestamp ACT_TIME_STARTED;
		
		private Integer srcIDInt;
		
		private String explain_requester ;
		private String activity_id ;
		private String appl_id ;
		private String uow_id ;
		private String event_monitor_name ;
		List rtData = null;


		/**
		 * Builds one statement instance from the attributes of an XML element. Attribute names are
		 * written in upper case and lowered before lookup, because DOM attribute lookup is
		 * case-sensitive and the element carries lower-case names. Malformed numbers throw
		 * NumberFormatException and malformed timestamps or dates throw IllegalArgumentException,
		 * so a single bad attribute aborts the whole object.
		 */
		public ConsolidateObject(Element thisInst, int stmtTextId, int srcType,Integer srcIDInt) throws DOMException, DataAccessException {
			NamedNodeMap instAttrs = thisInst.getAttributes();
			this.stmtTextId = stmtTextId;
			this.srcType = srcType;
			this.srcIDInt = srcIDInt;
			// Activity data and runtime metrics are read only for event-monitor-table sources. For
			// any other source rtData stays null unless setRunTimeMetrics supplies it.
			if(srcType == SourceType.EVENTMONITORTABLE.toInt().intValue())
			{
				String time_started = XMLUtility
				.replaceXMLStringToString(instAttrs.getNamedItem("TIME_STARTED"
						.toLowerCase()));
				if(time_started != null)
				{
					// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Other text
					// throws IllegalArgumentException.
					ACT_TIME_STARTED = Timestamp.valueOf(time_started);
				}
				activity_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("ACTIVITY_ID"
						.toLowerCase()));
				
				appl_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("APPL_ID"
						.toLowerCase()));
				
				uow_id= XMLUtility.getNumericValue(instAttrs.getNamedItem("UOW_ID"
						.toLowerCase()));
				
				event_monitor_name= XMLUtility.getNumericValue(instAttrs.getNamedItem("EVENT_MONITOR_NAME"
						.toLowerCase()));
				
				
				// This searches all descendants, not only direct children, and only the first
				// match is used. Any further statement_runtime elements are ignored.
				NodeList runtimeMetricsNodes = thisInst.getElementsByTagName("statement_runtime");

				if(runtimeMetricsNodes.getLength() > 0)
				{
					Element runtimeNode = (Element) runtimeMetricsNodes.item(0);
					NamedNodeMap runtimeAttr = runtimeNode.getAttributes();

					String PREP_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("PREP_TIME"
							.toLowerCase()));
					String TOTAL_ACT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ACT_TIME"
							.toLowerCase()));
					String TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_CPU_TIME"
							.toLowerCase()));
					// When the primary attribute gives a null result, the older attribute name is
					// tried next. TOTAL_SORTS and STMT_EXEC_TIME below follow the same pattern.
					if(TOTAL_CPU_TIME == null)
					{
						TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("cpu_time"));
					}



					String POOL_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_READ_TIME"
							.toLowerCase()));
					String POOL_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_WRITE_TIME"
							.toLowerCase()));
					String DIRECT_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_READ_TIME"
							.toLowerCase()));
					String DIRECT_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_WRITE_TIME"
							.toLowerCase()));
					String LOCK_WAIT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("LOCK_WAIT_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORT_PROC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_PROC_TIME"
							.toLowerCase()));
					String TOTAL_SECTION_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORTS"
							.toLowerCase()));
					String ROWS_MODIFIED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_MODIFIED"
							.toLowerCase()));
					String ROWS_READ = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_READ"
							.toLowerCase()));
					String ROWS_RETURNED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_RETURNED"
							.toLowerCase()));
					String TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SORTS"
							.toLowerCase()));
					
					if(TOTAL_SORTS == null)
					{
						TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("stat_sort"));
					}
					String NUM_COORD_EXEC = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC"
							.toLowerCase()));
					String NUM_COORD_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC_WITH_METRICS"
							.toLowerCase()));

					// A missing or empty count defaults to "1", so this slot is never empty for
					// event-monitor rows.
					if(NUM_COORD_EXEC_WITH_METRICS == null || (NUM_COORD_EXEC_WITH_METRICS != null && NUM_COORD_EXEC_WITH_METRICS.length() == 0))
						NUM_COORD_EXEC_WITH_METRICS = "1";


					String TOTAL_ROUTINE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_TIME"
							.toLowerCase()));
					String TOTAL_ROUTINE_INVOCATIONS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_INVOCATIONS"
							.toLowerCase()));
					String QUERY_COST_ESTIMATE = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("QUERY_COST_ESTIMATE"
							.toLowerCase()));
					String COORD_STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("COORD_STMT_EXEC_TIME"
							.toLowerCase()));
					String STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("STMT_EXEC_TIME"
							.toLowerCase()));
					
					if(STMT_EXEC_TIME == null)
					{
						STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("elapsed_time"));
					}

					String EFFECTIVE_ISOLATION = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("EFFECTIVE_ISOLATION"
							.toLowerCase()));
					
					String NUM_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_EXEC_WITH_METRICS"
							.toLowerCase()));
					
					rtData = new ArrayList();
					
					// The list is positional, so readers find each metric by its index: slot 0
					// holds -1 and slot 1 the effective isolation. Adding, removing or reordering
					// an entry shifts every later slot.
					rtData.add(new Integer(-1));
					rtData.add(EFFECTIVE_ISOLATION);
					rtData.add(string2Long(PREP_TIME));
					rtData.add(string2Long(TOTAL_ACT_TIME));
					rtData.add(string2Long(TOTAL_CPU_TIME));
					rtData.add(string2Long(POOL_READ_TIME));
					rtData.add(string2Long(POOL_WRITE_TIME));
					rtData.add(string2Long(DIRECT_READ_TIME));
					rtData.add(string2Long(DIRECT_WRITE_TIME));
					rtData.add(string2Long(LOCK_WAIT_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORT_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORT_PROC_TIME));
					rtData.add(string2Long(TOTAL_SECTION_SORTS));
					rtData.add(string2Long(ROWS_MODIFIED));
					rtData.add(string2Long(ROWS_READ));
					rtData.add(string2Long(ROWS_RETURNED));
					
					rtData.add(string2Long(NUM_EXEC_WITH_METRICS));
					
					rtData.add(string2Long(TOTAL_SORTS));

					rtData.add(string2Long(NUM_COORD_EXEC));
					rtData.add(string2Long(NUM_COORD_EXEC_WITH_METRICS));
					rtData.add(string2Long(TOTAL_ROUTINE_TIME));
					rtData.add(string2Long(TOTAL_ROUTINE_INVOCATIONS));
					rtData.add(string2Long(QUERY_COST_ESTIMATE));
					rtData.add(string2Long(COORD_STMT_EXEC_TIME));
					rtData.add(string2Long(STMT_EXEC_TIME));

					// The trailing null gives the list 26 entries: two leading values, 23 counters
					// from STMT_PREP time through STMT_EXEC_TIME, and this last slot.
					rtData.add(null);

				}

			}
			explain_table_schema = XMLUtility
			.getNumericValue( instAttrs.getNamedItem("EXPLAIN_TABLE_SCHEMA"
					.toLowerCase()));
			
			explain_requester = XMLUtility
			.getNumericValue(instAttrs.getNamedItem("EXPLAIN_REQUESTER"
					.toLowerCase()));
			
			String explainTimeStr = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_TIME"
					.toLowerCase()));
			if(explainTimeStr != null)
			{
				explain_time = Timestamp.valueOf(explainTimeStr);
			}
			pkgschema =XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGSCHEMA"
					.toLowerCase()));
			
			// The package schema, package name, statement number, default schema, section type and
			// section number each try a primary attribute first and then an alternate. The
			// alternate is read only when the primary gives null.
			if(pkgschema == null)
			{
				pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_CREATOR"
						.toLowerCase()));
			}
			
			pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGNAME"
					.toLowerCase()));
			
			if(pkgname == null)
			{
				pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_NAME"
						.toLowerCase()));
			}
			String stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMTNO"
					.toLowerCase()));
			
			
			if(stmtno == null)
			{
				stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STATEMENT_NUMBER"
						.toLowerCase()));
			}
			
			STMTNO_LONG = (stmtno == null) ? null : new Long(stmtno);
			// This writes the enclosing workload's owner field, not a field of this object. Each
			// new instance overwrites the value left by the one built before it.
			owner = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OWNER"
					.toLowerCase()));

			defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEFAULT_SCHEMA"
					.toLowerCase()));
			
			if(defaultSchema == null)
			{
				defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUALIFIER"
						.toLowerCase()));
			}
			
			UNIQUE_ID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("UNIQUE_ID"
					.toLowerCase()));
			
			String TOTAL_SECT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("TOTAL_SECT"
					.toLowerCase()));
			
			TOTAL_SECT_INT = (TOTAL_SECT == null) ? null : new Integer(TOTAL_SECT);
			ISOLATION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("ISOLATION"
					.toLowerCase()));
			
			FUNC_PATH = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("FUNC_PATH"
					.toLowerCase()));
			
			String QUERYOPT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUERYOPT"
					.toLowerCase()));
			QUERYOPT_INT = (QUERYOPT == null) ? null : new Integer(QUERYOPT);
			
			EXPLAIN_LEVEL = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLAIN_LEVEL"
					.toLowerCase()));
			
			EXPLAIN_MODE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLAIN_MODE"
					.toLowerCase()));
			
			
			String EXPLICIT_BIND_TIME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXPLICIT_BIND_TIME"
					.toLowerCase()));
			// Reset explicitly so a missing attribute leaves null rather than a stale value.
			// LAST_BIND_TIME is handled the same way.
			EXPLICIT_BIND_TIME_TIMESTAMP = null;
			if(EXPLICIT_BIND_TIME != null)
				EXPLICIT_BIND_TIME_TIMESTAMP = Timestamp.valueOf(EXPLICIT_BIND_TIME);
			
			String LAST_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LAST_BIND_TIME"
					.toLowerCase()));
			LAST_BIND_TIME_TIMESTAMP = null;
			
			if(LAST_BIND_TIME != null)
				LAST_BIND_TIME_TIMESTAMP = Timestamp.valueOf(LAST_BIND_TIME);
			
			DEGREE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("DEGREE"
					.toLowerCase()));
			DYNAMICRULES = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DYNAMICRULES"
					.toLowerCase()));
			
			String REFRESHAGE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REFRESHAGE"
					.toLowerCase()));
			
			// REFRESHAGE_DECIMAL stays null when the attribute is absent.
			if(REFRESHAGE != null)
				REFRESHAGE_DECIMAL = new BigDecimal(REFRESHAGE);
			
			REOPTVAR = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REOPTVAR"
					.toLowerCase()));
			PKGVERSION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("PKGVERSION"
					.toLowerCase()));
			
			OPTPROFILESCHEMA = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("OPTPROFILESCHEMA"
					.toLowerCase()));
			
			OPTPROFILENAME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("OPTPROFILENAME"
					.toLowerCase()));
			
			String LASTUSED = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("LASTUSED"
					.toLowerCase()));
			// Date.valueOf needs the form yyyy-[m]m-[d]d, for example "2020-1-5". Any other form
			// throws IllegalArgumentException.
			LASTUSED_DATE = (LASTUSED == null) ? null : Date.valueOf(LASTUSED);
			String MEMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("MEMBER"
					.toLowerCase()));
			MEMBER_INT = (MEMBER == null) ? null : new Integer(MEMBER);
			
			SECTION_TYPE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTION_TYPE"
					.toLowerCase()));
			
			if(SECTION_TYPE == null)
			{
				SECTION_TYPE = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SQL_TYPE"
						.toLowerCase()));
			}
			
			EXECUTABLE_ID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXECUTABLE_ID"
					.toLowerCase()));
			
			// SECTNO takes precedence over SECTION_NUMBER when both are present.
			String SECTION_NUMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTNO"
					.toLowerCase()));
			if(SECTION_NUMBER == null)
			{
				SECTION_NUMBER = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SECTION_NUMBER"
						.toLowerCase()));
			}
			
			
			SECTION_NUMBER_LONG =(SECTION_NUMBER == null) ? null : new Long(SECTION_NUMBER);
			
			String NUM_EXECUTIONS =  XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("NUM_EXECUTIONS"
					.toLowerCase()));
			NUM_EXECUTIONS_LONG = (NUM_EXECUTIONS == null) ? null :  new Long(NUM_EXECUTIONS);
			
			
			// An absent count or a count of zero is stored as 1, so NUM_EXECUTIONS_LONG is never
			// null or zero after construction. For example, num_executions="0" yields 1.
			if(NUM_EXECUTIONS_LONG == null || NUM_EXECUTIONS_LONG.intValue() == 0)
			{
				NUM_EXECUTIONS_LONG = new Long("1");
			}

			
			
			
			VALID = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("VALID"
					.toLowerCase()));
			
			STMT_TYPE_ID =XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("STMT_TYPE_ID"
					.toLowerCase()));
			String STMT_PKG_CACHE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_PKG_CACHE_ID"
					.toLowerCase()));
			STMT_PKG_CACHE_ID_LONG  = (STMT_PKG_CACHE_ID == null) ? null :  new Long(STMT_PKG_CACHE_ID);
			
			MAINTAINED_TABLE_TYPE =  XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MAINTAINED_TABLE_TYPE"
					.toLowerCase()));
			ROUTINESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINESCHEMA"
					.toLowerCase()));
			ROUTINEMODULENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINEMODULENAME"
					.toLowerCase()));
			ROUTINENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINENAME"
					.toLowerCase()));
			ROUTINETYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINETYPE"
					.toLowerCase()));
			SPECIFICNAME = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("SPECIFICNAME"
					.toLowerCase()));
			DTERMINISTIC = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("DETERMINISTIC"
					.toLowerCase()));
			EXTERNAL_ACTION = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("EXTERNAL_ACTION"
					.toLowerCase()));
			NULLCALL = XMLUtility.replaceXMLStringToString( instAttrs.getNamedItem("NULLCALL"
					.toLowerCase()));

		}

		/**
		 * This replaces the list built by the constructor, or supplies one where none was built.
		 * The list is stored as given, so later changes by the caller are visible here.
		 */
		public void setRunTimeMetrics(List runTimeMetrics)
		{
			this.rtData = runTimeMetrics;
		}

		public List getRunTimeMetrics()
		{
			return this.rtData;
		}
		


	}
	

}
