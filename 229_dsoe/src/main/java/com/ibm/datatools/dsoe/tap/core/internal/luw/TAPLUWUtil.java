/*
 * Utility routines that turn one explain-plan operator into tuning-report data: they gather the
 * operator's table, tablespace, index, input object and predicate, and read cost, cardinality,
 * arguments and diagnostic messages. getPodListByOperator and extrateColumnData put these objects
 * into a map under fixed keys and pass it, with a key name, to the parser service and the
 * DataExtractionConfig.xml resource; the result is pods or a property. The item getters take an
 * Object context and cast it to an operator or explain object, so the caller must pass the
 * matching kind. getDiagnosticItems queries the database through a caller-owned connection that it
 * never closes.
 */
package com.ibm.datatools.dsoe.tap.core.internal.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainInstance;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainObjectImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainOperatorImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainPredicateImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainStatementImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainStreamImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.IndexImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.TableImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.TablespaceImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.tap.core.exception.TAPInfoException;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.internal.parser.ParserServiceMgr;
import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class TAPLUWUtil
{
	/**
	 * Class name passed to every trace call in this class so entries can be traced back here.
	 */
	private static final String className = TAPLUWUtil.class.getName();

	/**
	 * according to opt type to get the pod data and return a list pod list
	 */
	public static List<Pod> getPodListByOperator(OperatorType type, ExplainOperatorImpl context,
			Connection conn, ExplainInfoImpl epInfo)
	{
		// The rest of the map is filled so that each key except "connection" and "epInfo" is
		// always present, with an empty impl object where the plan has no value, so the parser can
		// read any key without a null check.
		final String methodName = "getPodListByOperator";
		if (TAPLogTracer.isTraceEnabled())
		{
			TAPLogTracer.entryTraceOnly(className, methodName, "Start to extrace pod data");
		}
		List<Pod> podlist = new ArrayList<Pod>();
		HashMap<String, Object> dataSource = new HashMap<String, Object>();
		// Only a RETURN operator gets the connection and explain info in its map; pods for other
		// operator types cannot reach the database through it.
		if (type.equals(OperatorType.RETURN))
		{
			dataSource.put("connection", conn);
			dataSource.put("epInfo", epInfo);
		}
		// A null context is replaced by an empty operator, so the later getters return that
		// object's defaults instead of throwing.
		ExplainOperatorImpl opt = context == null ? new ExplainOperatorImpl() : context;
		dataSource.put("explainOperator", opt);
		ExplainStream stream2 = null;
		ExplainStreamIterator iter = null;
		ExplainObject o1 = null;
		ExplainPredicateIterator siter = null;

		Object obj = null;
		// The table is looked up only for TBSCAN and FETCH, and only from the first input stream
		// whose source is a data object; every other type gets an empty table and tablespace.
		if (type.equals(OperatorType.TBSCAN) || type.equals(OperatorType.FETCH))
		{
			Table t = getDirectTableForTableScan(opt);
			if (t == null)
			{
				dataSource.put("table", new TableImpl());
				dataSource.put("tablespace", new TablespaceImpl());
			}
			else
			{

				dataSource.put("table", (t));
				dataSource.put("tablespace", (((Table) t).getTablespace()));
			}
		}
		else
		{
			dataSource.put("table", new TableImpl());
			dataSource.put("tablespace", new TablespaceImpl());
		}
		// For IXSCAN, XISCAN and EISCAN the index comes from the first input stream; a missing
		// index or a TAPInfoException both give an empty IndexImpl, so "index" is never null and
		// the cast below always works.
		if (type.equals(OperatorType.IXSCAN) || type.equals(OperatorType.XISCAN)
				|| type.equals(OperatorType.EISCAN))
		{
			try
			{
				obj = getIndexForIXScan(opt);
				if (obj == null)
				{
					obj = new IndexImpl();
				}
				dataSource.put("index", (obj));
			}
			catch (TAPInfoException e)
			{
				obj = new IndexImpl();
				dataSource.put("index", (obj));
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
				}
			}
		}
		else
		{
			obj = new IndexImpl();
			dataSource.put("index", (obj));
		}
		// refTable is the table the index belongs to; it is empty for non-index operators, and
		// when the table scan branch above found no table.
		Index ixSrc = (Index) dataSource.get("index");
		if (ixSrc.getTable() != null)
		{

			dataSource.put("refTable", (ixSrc.getTable()));
			dataSource.put("refTablespace", (ixSrc.getTable().getTablespace()));
		}
		else
		{
			dataSource.put("refTable", new TableImpl());
			dataSource.put("refTablespace", new TablespaceImpl());
		}
		// Takes the first input stream whose source is an ExplainObject; if none matches, an empty
		// ExplainObjectImpl is stored instead.
		if (opt.getInputStreams() != null)
		{
			iter = opt.getInputStreams().iterator();
			stream2 = null;
			o1 = new ExplainObjectImpl();
			while (iter.hasNext())
			{
				stream2 = (ExplainStream) iter.next();
				if (stream2.getSource() instanceof ExplainObject)
				{
					o1 = (ExplainObject) stream2.getSource();
					break;
				}
			}
			dataSource.put("explainObject", o1);
		}
		else
		{
			dataSource.put("explainObject", new ExplainObjectImpl());
		}

		// Only the first predicate of the operator reaches the parser; the rest are not looked at
		// here.
		if (opt.getExplainPredicates() != null)
		{
			siter = opt.getExplainPredicates().iterator();
			obj = new ExplainPredicateImpl();
			if (siter.hasNext())
			{
				obj = (ExplainPredicate) siter.next();
			}
			dataSource.put("explainPredicate", (obj));
		}
		else
		{
			dataSource.put("explainPredicate", new ExplainPredicateImpl());
		}
		// The operator type name picks the config section, so the set of pods depends on how
		// DataExtractionConfig.xml maps that name.
		podlist = ParserServiceMgr.getParser().getPodsList(dataSource, type.toString(),
				"com/ibm/datatools/dsoe/tap/core/internal/luw/DataExtractionConfig.xml");
		return podlist;
	}

	/**
	 * the value of the given getter on this operator minus the values of its operator children
	 */
	public static double calcCost(ExplainOperator opt, String mName)
	{
		// Reads the named no-argument getter by reflection on the operator and each operator
		// child, and subtracts the child values from the parent's. Example: a parent value of 100
		// with children of 30 and 50 gives 20; children of 70 and 50 give -20, which is returned
		// as -1. The getter must return a Double or the cast fails.
		final String methodName = "calcCost";

		double pValue = 0;
		try
		{
			Method method = opt.getClass().getMethod(mName, (Class[]) null);
			pValue = ((Double) method.invoke(opt, (Object[]) null)).doubleValue();
			// A leaf operator returns its own value straight away, before the clamp to -1 at the
			// end, so a negative leaf value comes back unchanged.
			ExplainStreams instreams = opt.getInputStreams();
			// when this node is leaf node
			if (instreams == null)
				return new Double(pValue);
			ExplainStreamIterator iter = instreams.iterator();
			ExplainStream inStream = null;
			ExplainOperator cOpt = null;
			double cValue = 0;
			while (iter.hasNext())
			{
				inStream = iter.next();
				// Streams with no source type, and streams from data objects, are skipped; only
				// operator children are subtracted.
				if (inStream.getSourceType() == null)
					continue;
				if (inStream.getSourceType().equals(ElementType.OPERATOR))
				{
					cOpt = (ExplainOperator) inStream.getSource();
					method = cOpt.getClass().getMethod(mName, (Class[]) null);
					cValue = ((Double) method.invoke(cOpt, (Object[]) null)).doubleValue();
					pValue = pValue - cValue;
				}
			}
		}
		catch (SecurityException e)
		{
			// Each reflection failure is only traced, so pValue keeps the amount reached so far: 0
			// if the parent getter failed, or a partial difference if a child's getter failed.
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		catch (NoSuchMethodException e)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		catch (IllegalArgumentException e)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		catch (IllegalAccessException e)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		catch (InvocationTargetException e)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		// Any negative difference becomes -1, so callers get either a non-negative cost or the
		// marker -1.
		pValue = (pValue < 0 ? -1 : pValue);
		return pValue;
	}

	public static String getExplainObjectQualifiedName(ExplainOperator opt)
	{
		// Returns "schema.name" of the table for TBSCAN and FETCH, or "" when no data object table
		// is found; returns "schema.name" of the index for IXSCAN and XISCAN; returns null for
		// every other type, including EISCAN, and when the index lookup throws.
		final String methodName = "getExplainObjectQualifiedName";
		OperatorType type = opt.getType();
		// when operator is TBSCAN or FETCH, first get the info of table
		if (type.equals(OperatorType.TBSCAN) || type.equals(OperatorType.FETCH))
		{
			Table t = getDirectTableForTableScan(opt);
			if (t != null)
				return t.getSchema() + "." + t.getName();
			else
				return "";

		}
		// when operator is IXSCAN or XISCAN, get the info of index
		if (type.equals(OperatorType.IXSCAN) || type.equals(OperatorType.XISCAN))
		{
			try
			{
				Index ix = getIndexForIXScan(opt);
				return ix.getSchema() + "." + ix.getName();
			}
			catch (TAPInfoException e)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
				}

			}
		}
		return null;
	}

	/**
	 * Joins the applied types with commas by putting a comma before each one and dropping the
	 * first character. Example: two values A and B build ",A,B" and return "A,B".
	 */
	public static String getHowApplieds(AppliedType[] arr)
	{
		String result = "";
		for (AppliedType type : arr)
		{
			result = result + "," + type.toString();

		}
		return result.substring(1, result.length());
	}

	/**
	 * 
	 * @param name the string of name property
	 * @param rowData  the data fields in the model will be saved
	 */
	public static void extrateColumnData(String name, TAPRowData rowData, ExplainOperatorImpl opt)
	{
		// STEP_NUM and DEP_STEP_NUM come from the row data itself (its step number and its child
		// steps); any other trimmed name is read through the parser config using only the
		// operator, and a name the config cannot resolve is still added, with an empty value, so
		// every requested column gets a property.
		if (name == null)
			return;

		Property newProperty = null;
		if (name.trim().equals("STEP_NUM"))
		{
			newProperty = new Property();
			newProperty.setName(name.trim());
			newProperty.setValue("" + rowData.getStepNum());
			newProperty.setData("" + rowData.getStepNum());
			rowData.addProperty(newProperty);
		}
		else if (name.trim().equals("DEP_STEP_NUM"))
		{
			newProperty = new Property();
			newProperty.setName(name.trim());
			newProperty.setValue(TAPUtil.arrayToString(rowData.getChildrenSteps(), null));
			newProperty.setData(TAPUtil.arrayToString(rowData.getChildrenSteps(), null));
			rowData.addProperty(newProperty);
		}

		else
		{
			HashMap<String, Object> dataSource = new HashMap<String, Object>();
			dataSource.put("explainOperator", opt);
			Property p = ParserServiceMgr.getParser().getProperty(dataSource, name.trim(),
					"com/ibm/datatools/dsoe/tap/core/internal/luw/DataExtractionConfig.xml");
			if (p == null)
			{
				p = new Property(name.trim(), "");

			}
			rowData.addProperty(p);
		}

	}

	/**
	 * get all columns in referenced table of the opt
	 * @param context
	 * @return
	 */
	public static List<Column> getColumnItems(Object context)
	{
		// The columns come from the table referenced by the object behind the first input stream;
		// an operator with no input streams yields an empty list.
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;
		List<Column> arr = new ArrayList<Column>();
		ExplainStreams ins = opt.getInputStreams();
		if (ins == null)
			return arr;
		ExplainStreamIterator iter = ins.iterator();
		ExplainStream s = null;
		ExplainObject o = null;
		if (iter.hasNext())
		{
			s = iter.next();
			o = (ExplainObject) s.getSource();
		}
		Table tb = o.getReferencedTable();

		Columns columns = tb.getColumns();
		ColumnIterator ctrotrs = columns.iterator();
		while (ctrotrs.hasNext())
		{
			arr.add(ctrotrs.next());
		}
		return arr;
	}

	/**
	 * get all indexes on the referenced table of the explain object
	 * @param context
	 * @return
	 */
	public static List<Index> getIndexItems(Object context)
	{
		// A missing referenced table is replaced by an empty TableImpl, and a table with no index
		// list yields an empty list.
		ExplainObjectImpl obj = (ExplainObjectImpl) context;

		List<Index> arr = new ArrayList<Index>();
		Object referencedTable = obj.getReferencedTable();
		if (referencedTable == null)
		{
			referencedTable = new TableImpl();
		}
		Indexes ixes = ((Table) referencedTable).getIndexes();
		if (ixes == null)
			return arr;
		IndexIterator ixiter = ixes.iterator();
		while (ixiter.hasNext())
		{
			arr.add(ixiter.next());
		}
		return arr;
	}

	/**
	 * get the keys of the index referenced by the first input stream of the opt
	 */
	public static List<Key> getIndexkeysItems(Object context)
	{
		// Only the first input stream is used; its source is cast to an ExplainObject and the keys
		// of the index it references are copied in order.
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;

		ExplainStreamIterator iter = opt.getInputStreams().iterator();
		ExplainStream s = null;
		ExplainObject o = null;
		if (iter.hasNext())
		{
			s = iter.next();
			o = (ExplainObject) s.getSource();
		}
		Index ix = o.getReferencedIndex();
		Keys keys = ix.getKeys();
		List<Key> arr = new ArrayList<Key>();
		KeyIterator keyiter = keys.iterator();
		while (keyiter.hasNext())
		{
			arr.add(keyiter.next());
		}
		return arr;
	}

	/**
	 * get the other indexes on the table of the index used by the opt
	 */
	public static List<Index> getUnusedIndexesItems(Object context)
	{
		// The scan stops at the first input object of type INDEX; when none has that type, o is
		// left at the object of the last stream. Indexes on the same table are then kept unless
		// their name equals that index's name.
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;

		ExplainStreamIterator iter = opt.getInputStreams().iterator();
		ExplainStream s = null;
		ExplainObject o = null;
		while (iter.hasNext())
		{
			s = iter.next();
			o = (ExplainObject) s.getSource();
			if (o.getType().equals(RefObjectType.INDEX))
				break;
		}
		Index ix = o.getReferencedIndex();
		Table tb = ix.getTable();
		Indexes ixes = tb.getIndexes();
		List<Index> arr = new ArrayList<Index>();
		IndexIterator ixiter = ixes.iterator();
		Index uix = null;
		while (ixiter.hasNext())
		{
			uix = ixiter.next();
			if (uix.getName().equals(ix.getName()))
				continue;
			arr.add(uix);
		}
		return arr;
	}

	public static List<SortColumn> getSortkeysItems(Object context)
	{
		// Copies the operator's sort keys in order; no sort keys yield an empty list.
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;
		List<SortColumn> arr = new ArrayList<SortColumn>();
		SortColumns cols = opt.getSortKeys();
		if (cols == null)
			return arr;
		SortColumnIterator iter = cols.iterator();
		SortColumn skey = null;
		while (iter.hasNext())
		{
			skey = iter.next();
			arr.add(skey);
		}
		return arr;
	}

	public static List<KeyColumnInfo> getUniquekeysItems(Object context)
	{
		// Each UNIQKEY argument holds "order:name". Example: "1: COL1" gives order "1" and name
		// "COL1"; the name is trimmed and the order is not.
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;
		List<KeyColumnInfo> arr = new ArrayList<KeyColumnInfo>();
		ExplainArguments args = opt.getExplainArguments();
		if (args == null)
			return arr;
		ExplainArgumentIterator iter = args.iterator();

		String d = "";
		KeyColumnInfo c = null;
		ExplainArgument arg = null;
		while (iter.hasNext())
		{
			arg = iter.next();

			if (arg.getType().equals(ArgumentType.UNIQKEY))
			{
				d = arg.getValue();
				c = new KeyColumnInfo();
				c.order = d.substring(0, d.indexOf(":"));
				c.name = d.substring(d.indexOf(":") + 1, d.length()).trim();
				arr.add(c);

			}
		}
		return arr;
	}

	public static List<KeyColumnInfo> getKeyArgumentsItems(ExplainOperatorImpl opt, String targ)
	{

		// Every argument whose type name equals targ must have the form "order:name(ordering)".
		// Example: "2: COL2(A)" gives order "2", name "COL2" and ordering "A", the last character
		// being dropped as the closing parenthesis.
		List<String> args = getReturnArgArrayByEmum(opt, targ);
		List<KeyColumnInfo> arr = new ArrayList<KeyColumnInfo>();
		// get the result from return args array
		if (args == null || args.size() < 1)
			return arr;

		String temp = null;
		KeyColumnInfo c = null;
		int i = -1;
		for (String kk : args)
		{
			i++;
			temp = kk;
			c = new KeyColumnInfo();
			c.name = temp.substring(temp.indexOf(":") + 1, temp.indexOf("(")).trim();
			c.order = temp.substring(0, temp.indexOf(":"));
			c.ordering = temp.substring(temp.indexOf("(") + 1, temp.length() - 1);
			arr.add(c);
		}
		return arr;
	}

	public static String getReturnArgs(ExplainOperatorImpl opt, ArgumentType targ)
	{
		// Returns the value of the first argument of the given type, or "" when none matches.
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		String d = "";
		while (iter.hasNext())
		{
			arg = iter.next();
			if (arg.getType().equals(targ))
			{
				d = arg.getValue();
				break;
			}
		}
		return d;
	}

	public static String getReturnArgs(ExplainOperatorImpl opt, int index)
	{
		// Returns the value of the argument at the zero-based position index, or "" when the list
		// is shorter.
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		String d = "";
		int i = -1;
		while (iter.hasNext())
		{
			i++;
			arg = iter.next();
			if (i == index)
			{
				d = arg.getValue();
				break;
			}
		}
		return d;
	}

	public static String getReturnArgsByEmum(ExplainOperatorImpl opt, String targ)
	{
		// Matches on the type's string form and, unlike the other argument getters, returns null
		// when nothing matches.
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		String d = null;
		while (iter.hasNext())
		{
			arg = iter.next();
			if (arg.getType().toString().equals(targ))
			{
				d = arg.getValue();
				break;
			}
		}
		return d;
	}

	public static List<String> getReturnArgArrayByEmum(ExplainOperatorImpl opt, String targ)
	{
		// Collects the values of all arguments whose type name equals targ, in argument order; no
		// match gives an empty list.
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		List<String> arr = new ArrayList<String>();
		while (iter.hasNext())
		{
			arg = iter.next();
			if (arg.getType().toString().equals(targ))
			{
				arr.add(arg.getValue());
			}
		}
		return arr;
	}

	public static String getReturnArgsByIndex(ExplainOperatorImpl opt, int index)
	{
		// Same lookup as getReturnArgs(opt, int): the zero-based position, or "" when out of
		// range.
		ExplainArguments args = opt.getExplainArguments();
		ExplainArgumentIterator iter = args.iterator();
		ExplainArgument arg = null;
		String d = "";
		int i = -1;
		while (iter.hasNext())
		{
			i++;
			arg = iter.next();
			if (i == index)
			{
				d = arg.getValue();
				break;
			}
		}
		return d;
	}

	public static String getPredicateID(Object o)
	{
		// Returns the ID of the predicate attached to a stream as a string, or "" when the object
		// is not a stream or the stream has no predicate.
		if (o instanceof ExplainStream)
		{
			ExplainStream s = (ExplainStreamImpl) o;
			ExplainPredicate p = s.getExplainPredicate();
			if (p != null)
				return p.getID() + "";
		}
		return "";
	}

	public static List<SortColumn> getSortColumnsSet(SortColumns cols)
	{
		// Copies the sort columns into a list; null input gives an empty list, never null.
		List<SortColumn> sortCs = new ArrayList<SortColumn>();
		if (cols != null)
		{
			SortColumnIterator scols = cols.iterator();
			SortColumn c = null;
			while (scols.hasNext())
			{
				c = scols.next();
				sortCs.add(c);
			}

			return sortCs;
		}
		return sortCs;

	}

	public static List<ExplainPredicate> getPredicatItems(Object context)
	{
		ExplainOperatorImpl opt = (ExplainOperatorImpl) context;
		List<ExplainPredicate> arr = new ArrayList<ExplainPredicate>();
		ExplainPredicates ps = opt.getExplainPredicates();
		if (ps == null)
			return arr;
		ExplainPredicateIterator iter = ps.iterator();
		ExplainPredicate predicate = null;
		while (iter.hasNext())
		{
			predicate = iter.next();
			arr.add(predicate);
		}
		return arr;
	}

	public static double getOutputCardf(ExplainOperator opt)
	{
		ExplainStreamIterator iter = null;
		ExplainStream stream = null;
		// For a RETURN operator the cardinality is taken from the operator feeding it rather than
		// from RETURN itself.
		ExplainOperator targeNode = opt;
		if (opt.getType().equals(OperatorType.RETURN))
		{

			// The scan stops at the first input stream whose target is an operator; if none
			// matches, stream is left at the last input stream, and its source is used anyway.
			iter = opt.getInputStreams().iterator();
			while (iter.hasNext())
			{
				stream = iter.next();
				if (stream.getTargetType() != null
						&& stream.getTargetType().equals(ElementType.OPERATOR))
					break;
			}
			targeNode = (ExplainOperator) stream.getSource();
		}
		// Uses the count of the first output stream that targets an operator, or of the last
		// output stream when none does; 0 is returned only when there are no output streams.
		iter = targeNode.getOutputStreams().iterator();
		while (iter.hasNext())
		{
			stream = iter.next();
			if (stream.getTargetType() != null
					&& stream.getTargetType().equals(ElementType.OPERATOR))
				break;
		}
		double result = (stream == null) ? 0 : stream.getCount();
		return result;

	}

	public static List<String> getDiagnosticItems(ExplainOperator opt, Connection conn,
			ExplainInfoImpl epInfo)
	{
		// Returns an empty list, with no placeholder message, when there is no connection.
		final String methodName = "getDiagnosticItems";
		List<String> messages = new ArrayList<String>();
		if (conn == null)
			return messages;
		ExplainStatementImpl smt = (ExplainStatementImpl) opt.getExplainStatement();
		ExplainInstance ins = smt.getExplainInstance();

		// The level flag is "E" when explained SQL text exists, else "O" when both optimized texts
		// are missing, else "P".
		String level = smt.getExplainedSQLText() != null ? "E" : (smt.getOptimizedFormattedText() == null
				&& smt.getOptimizedText() == null ? "O" : "P");
		// Calls EXPLAIN_GET_MSGS in the explain table schema. The five explain-instance keys are
		// bound as parameters; the level, statement number and section number are written into the
		// SQL text. Only messages explained within the last hour are returned, ordered by
		// diagnostic ID.
		String epSQL = new StringBuilder("SELECT MSG FROM TABLE(").append(epInfo.getExplainTableSchema())
				.append(".EXPLAIN_GET_MSGS(").append("?")
				.append(", CAST(? AS TIMESTAMP)").append(", ?")
				.append(", ?")
				.append(", ?").append(", CAST('").append(level)
				.append("' AS CHAR(1)),").append("CAST(").append(smt.getStmtNo())
				.append(" AS INTEGER),").append("CAST(").append(smt.getSectNo())
				.append(" AS INTEGER),").append(" 'en_US'))").append("AS REGISTRYINFO ")
				.append("WHERE EXPLAIN_TIME >= (CURRENT TIMESTAMP - 1 HOUR)")
				.append("ORDER BY DIAGNOSTIC_ID").toString();

		PreparedStatement ps = null;
		try
		{
			ps = conn.prepareStatement(epSQL);
			// Every key is passed through String.valueOf except the source schema, which is
			// trimmed.
			ps.setString(1, String.valueOf(ins.getExplainRequester()));
			ps.setString(2, String.valueOf(ins.getExplainTime()));
			ps.setString(3, String.valueOf(ins.getSourceName()));
			ps.setString(4, ins.getSourceSchema().trim());
			ps.setString(5, String.valueOf(ins.getSourceVersion()));
			ResultSet rs = ps.executeQuery();
			if (rs != null)
			{
				while (rs.next())
				{
					// Each message is trimmed; the result set is closed here and the statement in
					// finally, while the connection stays open for the caller.
					messages.add(rs.getString(1).trim());
				}
				rs.close();
			}
		}
		catch (SQLException e)
		{
			// SQL errors are only traced, so a failed query looks the same as a query with no
			// messages.
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException e)
				{
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
					}
				}
			}
		}
		// An empty result is replaced by the localized no-message text, so a caller with a
		// connection always gets at least one entry.
		if (messages.size() < 1)
			messages.add(Properties.getString("db2luw.diagnostic.NOMESSAGE"));
		return messages;
	}

	/**
	 * to get the "Direct" source table of the tablescan operator. "Direct" means the table
	 * referenced by the first data object input stream
	 * @param tableScanOperator
	 * @return
	 */
	public static Table getDirectTableForTableScan(ExplainOperator tableScanOperator)
	{
		// Returns null when there are no input streams or none comes from a data object; unlike
		// getTableForTableScan it never throws and never follows operator inputs.
		ExplainStreams inputStreams = tableScanOperator.getInputStreams();
		Table tableObject = null;
		ExplainObject inputStreamObject = null;
		if (inputStreams == null || inputStreams.size() <= 0)
		{
			return null;
		}

		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		while (inputStreamItr.hasNext())
		{
			inputStream = inputStreamItr.next();
			if (inputStream.getSourceType().equals(ElementType.DATAOBJECT))
			{
				inputStreamObject = (ExplainObject) inputStream.getSource();
				tableObject = inputStreamObject.getReferencedTable();
				break;
			}
		}

		return tableObject;

	}

	public static Table getTableForTableScan(ExplainOperator tableScanOperator)
			throws TAPInfoException
	{
		// Follows the first input stream down a chain of single-input operators until it reaches a
		// data object, and returns that object's table. Example: a scan whose first input is an
		// operator with one input stream repeats the search on that operator. The chain ends with
		// null when an operator has more than one input, and with a thrown TAPInfoException when
		// there are no inputs or the object has no table.
		final String methodName = "getTableForTableScan";
		ExplainStreams inputStreams = tableScanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Table tableObject = null;
		ExplainObject inputStreamObject = null;
		if (inputStreams.size() <= 0)
		{
			TAPInfoException tape = new TAPInfoException();
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(tape, className, methodName,
						"Table Scan doesn't have inputStreams Operator id : "
								+ tableScanOperator.getID() + " type : " + tableScanOperator.getType());
			}
			throw tape;
		}
		else
		{
			inputStream = inputStreamItr.next();
			if (inputStream.getSourceType().equals(ElementType.OPERATOR))
			{
				ExplainOperator inputOperator = (ExplainOperator) inputStream.getSource();
				int numberOfInputStreams = inputOperator.getInputStreams().size();

				if (numberOfInputStreams > 1)
				{
					return tableObject;
				}
				else if (numberOfInputStreams == 1)
				{
					tableObject = getTableForTableScan(inputOperator);
				}
				else
				{
					TAPInfoException tape = new TAPInfoException();
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(tape, className, methodName,
								"Table Scan doesn't have inputStreams Operator id : "
										+ tableScanOperator.getID() + " type : "
										+ tableScanOperator.getType());
					}
					throw tape;
				}
			}
			else
			{
				inputStreamObject = (ExplainObject) inputStream.getSource();
				tableObject = inputStreamObject.getReferencedTable();
				if (tableObject == null)
				{
					TAPInfoException tape = new TAPInfoException();
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(tape, className, methodName,
								"this Table Scan doesn't have ref table ");
					}
					throw tape;
				}
			}
		}
		return tableObject;

	}

	public static Index getIndexForIXScan(ExplainOperator ixscanOperator)
			throws TAPInfoException
	{
		// Only the first input stream is examined; when its source is an operator rather than a
		// data object, null is returned without an exception.
		final String methodName = "getIndexForIXScan";
		ExplainStreams inputStreams = ixscanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Index indexObject = null;
		ExplainObject inputStreamObject = null;
		if (inputStreams.size() <= 0)
		{
			TAPInfoException tape = new TAPInfoException();
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(tape, className, methodName,
						"Index Scan doesn't have inputStreams Operator id : "
								+ ixscanOperator.getID());
			}
			// No input streams, or a data object that references no index, throw TAPInfoException,
			// which callers such as getPodListByOperator catch and replace with an empty index.
			throw tape;
		}
		else
		{
			inputStream = inputStreamItr.next();
			if (inputStream.getSourceType().equals(ElementType.DATAOBJECT))
			{
				inputStreamObject = (ExplainObject) inputStream.getSource();
				indexObject = inputStreamObject.getReferencedIndex();
				if (indexObject == null)
				{
					TAPInfoException tape = new TAPInfoException();
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(tape, className, methodName,
								"Index doesn't have Index");
					}
					throw tape;
				}
			}
		}
		return indexObject;

	}

	public static String getStreamColumnFullName(String identifier, String name, OrderType order)
	{
		// A BLANK order gives "identifier.name"; any other order is added in parentheses after the
		// name.
		if (order.equals(OrderType.BLANK))
			return identifier + "." + name;

		return identifier + "." + name + "(" + order.toString() + ")";
	}

	public static String getFormattedSQL(List<AnnotateLineValue> list)
	{
		// Returns null rather than "" for a null or empty list; otherwise each line's text ends
		// with a newline, including the last one.
		if (list == null || list.size() == 0)
			return null;

		String sql = "";
		for (AnnotateLineValue anno : list)
		{
			sql = sql + anno.getText() + "\n";
		}

		return sql;
	}

	public static int getMatchingColumns(ExplainOperator opt)
	{
		// Only IXSCAN is counted; other types, a helper exception and a null key list all give 0.
		if (!opt.getType().equals(OperatorType.IXSCAN))
			return 0;
		List<String> keys = null;

		try
		{
			keys = ExplainHelper.getIndexMatchingColumns(opt, null, null, opt.getExplainStatement());
		}
		catch (DSOEException e)
		{
			if (TAPLogTracer.isTraceEnabled())
			{
				TAPLogTracer.exceptionTraceOnly(e, className, "getMatchingColumns",
						"exception happens when call helper");
			}
		}
		if (keys != null)
			return keys.size();
		else
			return 0;

	}

	public static boolean isStream2Operator(ExplainStream stream)
	{

		// Returns true only when the stream exists and its target is an operator; a null stream
		// gives false.
		if (stream != null && stream.getTargetType().equals(ElementType.OPERATOR))
			return true;
		else
			return false;
	}

	public static boolean isStream2Object(ExplainStream stream)
	{
		// Unlike isStream2Operator this does not check for a null stream.
		return stream.getTargetType().equals(ElementType.DATAOBJECT);
	}

	/**
	 * The source is cast to an operator only after its source type is confirmed as OPERATOR, since
	 * && stops at the first false operand.
	 */
	public static boolean isStream4TQ(ExplainStream stream)
	{
		// This checks that the source is an operator and that the operator's type is TQ.
		return stream.getSourceType().equals(ElementType.OPERATOR)
				&& ((ExplainOperator) stream.getSource()).getType().equals(OperatorType.TQ);
	}

}
