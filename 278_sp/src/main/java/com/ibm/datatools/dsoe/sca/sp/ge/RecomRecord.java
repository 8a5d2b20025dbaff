package com.ibm.datatools.dsoe.sca.sp.ge;

import com.ibm.datatools.dsoe.sca.sp.da.SCAConst;
import com.ibm.datatools.dsoe.sca.sp.model.CollectType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The statistics recommended for one table, gathered row by row, and the RUNSTATS statement
 * (DB2 for z/OS) that collects them. Types are CollectType ordinals plus one: 1 table, 2 index,
 * 3 cardinality, 4 frequency, 5 histogram.
 *
 * The statement is
 *
 * <pre>
 * RUNSTATS TABLESPACE db.ts
 *  TABLE(creator.table) [COLUMN(ALL) | COLUMN(c1, c2)]
 *  [COLGROUP(c1, c2) [FREQVAL COUNT 10 MOST] [HISTOGRAM NUMQUANTILES 100]] ...
 *  [INDEX(creator.ix KEYCARD [FREQVAL NUMCOLS n COUNT 10 MOST] [HISTOGRAM NUMCOLS n NUMQUANTILES 100], ...)]
 *  SET PROFILE | UPDATE PROFILE
 * </pre>
 *
 * A column with a frequency or histogram type is written as a column group of that column alone.
 * A column group's columns are known by their numbers (COLGROUPCOLNO: two bytes a column, as hex)
 * and named by addColgrpMember; a group with a column not named is left out. UPDATE PROFILE when
 * the table has a profile, SET PROFILE when not.
 */
public class RecomRecord
{
	public static final int FREQVAL_COUNT = 10;
	public static final int NUMQUANTILES = 100;

	private static final int TABLE = CollectType.Table.ordinal() + 1;
	private static final int INDEX = CollectType.Index.ordinal() + 1;
	private static final int CARDINALITY = CollectType.Cardinality.ordinal() + 1;
	private static final int FREQUENCY = CollectType.Frequency.ordinal() + 1;
	private static final int HISTOGRAM = CollectType.Histogram.ordinal() + 1;

	private String tbCreator;
	private String tbName;
	private String dbName;
	private String tsName;
	private boolean hasProfile;
	private int type = -1;
	private boolean tableStats;

	/** columns (in the order added) and their types */
	private final Map<String, Set<Integer>> columns = new LinkedHashMap<String, Set<Integer>>();
	/** column groups (their column numbers as hex) and their types */
	private final Map<String, Set<Integer>> colgroups = new LinkedHashMap<String, Set<Integer>>();
	/** the column groups left out (unchecked) */
	private final Set<String> disabledColgroups = new LinkedHashSet<String>();
	/** column number to name */
	private final Map<Integer, String> members = new TreeMap<Integer, String>();
	/** indexes by creator.name */
	private final Map<String, IndexStats> indexes = new LinkedHashMap<String, IndexStats>();
	private IndexStats lastIndex;

	private static class IndexStats
	{
		String creator;
		String name;
		final Set<Integer> types = new TreeSet<Integer>();
		final Set<String> colgrpNos = new LinkedHashSet<String>();
		int numCols = -1;
		boolean enabled = true;

		IndexStats(String creator, String name)
		{
			this.creator = creator;
			this.name = name;
		}
	}

	public void setTBName(String creator, String name)
	{
		this.tbCreator = creator == null ? null : creator.trim();
		this.tbName = name == null ? null : name.trim();
	}

	public void setTSName(String db, String ts)
	{
		this.dbName = db == null ? null : db.trim();
		this.tsName = ts == null ? null : ts.trim();
	}

	public void setHasProfle(boolean hasProfile)
	{
		this.hasProfile = hasProfile;
	}

	public boolean hasProfile()
	{
		return hasProfile;
	}

	/** the type of the row being added; a table type asks for the statistics of all columns */
	public void setType(int type)
	{
		this.type = type;
		if (type == TABLE)
			tableStats = true;
	}

	public int getType()
	{
		return type;
	}

	/** creator.table, null before the table is set */
	public String getTBFullName()
	{
		if (tbName == null)
			return null;
		return tbCreator + "." + tbName;
	}

	// ---- indexes

	public void addIXName(String creator, String name)
	{
		if (name == null)
			return;
		String c = creator == null ? null : creator.trim();
		String n = name.trim();
		IndexStats ix = indexes.get(c + "." + n);
		if (ix == null)
		{
			ix = new IndexStats(c, n);
			indexes.put(c + "." + n, ix);
		}
		ix.enabled = true;
		lastIndex = ix;
	}

	public void removeIXName(String creator, String name)
	{
		IndexStats ix = indexes.get((creator == null ? null : creator.trim()) + "." + (name == null ? null : name.trim()));
		if (ix != null && ix.types.isEmpty())
			ix.enabled = false;
	}

	private IndexStats index(String fullName)
	{
		if (fullName == null)
			return null;
		String f = fullName.trim();
		IndexStats ix = indexes.get(f);
		if (ix == null)
		{
			int dot = f.indexOf('.');
			addIXName(dot < 0 ? null : f.substring(0, dot), dot < 0 ? f : f.substring(dot + 1));
			ix = lastIndex;
		}
		return ix;
	}

	/** a type of the index (creator.name) */
	public void addIndexRType(String ixFullName, int type)
	{
		IndexStats ix = index(ixFullName);
		if (ix != null)
		{
			ix.types.add(type);
			ix.enabled = true;
		}
	}

	public void removeIndexRType(String ixFullName, int type)
	{
		IndexStats ix = ixFullName == null ? null : indexes.get(ixFullName.trim());
		if (ix != null)
			ix.types.remove(type);
	}

	/** a column group (its key columns' numbers) of the index added last */
	public void addIndexColgrpNos(String colgrpNo)
	{
		if (lastIndex != null && colgrpNo != null && colgrpNo.trim().length() > 0)
			lastIndex.colgrpNos.add(colgrpNo.trim());
	}

	/** the number of the index's (by its name) key columns the frequencies and histograms are on */
	public void addIndexNumCol(String ixName, int numCols)
	{
		for (IndexStats ix : indexes.values())
			if (ix.name.equals(ixName == null ? null : ixName.trim()) || (ix.creator + "." + ix.name).equals(ixName))
				ix.numCols = Math.max(ix.numCols, numCols);
	}

	// ---- columns

	public void addColumn(String name)
	{
		if (name == null || name.trim().length() == 0)
			return;
		if (!columns.containsKey(name.trim()))
			columns.put(name.trim(), new TreeSet<Integer>());
	}

	public void removeColumn(String name)
	{
		if (name == null)
			return;
		Set<Integer> types = columns.get(name.trim());
		if (types != null && types.isEmpty())
			columns.remove(name.trim());
	}

	public void addColumnRType(String name, int type)
	{
		if (name == null || name.trim().length() == 0)
			return;
		addColumn(name);
		columns.get(name.trim()).add(type);
	}

	public void removeColumnRType(String name, int type)
	{
		if (name == null)
			return;
		Set<Integer> types = columns.get(name.trim());
		if (types != null)
			types.remove(type);
	}

	// ---- column groups

	public void addColgrpNos(String colgrpNo)
	{
		if (colgrpNo == null || colgrpNo.trim().length() == 0)
			return;
		String k = colgrpNo.trim();
		if (!colgroups.containsKey(k))
			colgroups.put(k, new TreeSet<Integer>());
		disabledColgroups.remove(k);
	}

	/** takes an unchecked column group back (one that was added) */
	public void enableColgrpNos(String colgrpNo)
	{
		if (colgrpNo == null)
			return;
		String k = colgrpNo.trim();
		disabledColgroups.remove(k);
		if (!colgroups.containsKey(k))
			colgroups.put(k, new TreeSet<Integer>());
	}

	public void removeColgrpNos(String colgrpNo)
	{
		if (colgrpNo == null)
			return;
		String k = colgrpNo.trim();
		Set<Integer> types = colgroups.get(k);
		if (types != null && types.isEmpty())
			disabledColgroups.add(k);
	}

	public void addColgrpRType(String colgrpNo, int type)
	{
		if (colgrpNo == null || colgrpNo.trim().length() == 0)
			return;
		addColgrpNos(colgrpNo);
		colgroups.get(colgrpNo.trim()).add(type);
	}

	public void removeColgrpRType(String colgrpNo, int type)
	{
		if (colgrpNo == null)
			return;
		Set<Integer> types = colgroups.get(colgrpNo.trim());
		if (types != null)
			types.remove(type);
	}

	/** the name of a column by its number */
	public void addColgrpMember(int colNo, String colName)
	{
		if (colName != null)
			members.put(colNo, colName.trim());
	}

	/** the column numbers of a column group (hex, two bytes each: "00020005" is 2 and 5) */
	public static List<Integer> colgrpNumbers(String colgrpNo)
	{
		List<Integer> list = new ArrayList<Integer>();
		if (colgrpNo == null)
			return list;
		String h = colgrpNo.replaceAll("\\s", "");
		for (int i = 0; i + 4 <= h.length(); i += 4)
		{
			try
			{
				list.add(Integer.parseInt(h.substring(i, i + 4), 16));
			}
			catch (NumberFormatException e)
			{
				return new ArrayList<Integer>();
			}
		}
		return list;
	}

	/** the column names of a column group, null when one of its columns is not named */
	private List<String> colgrpNames(String colgrpNo)
	{
		List<Integer> nos = colgrpNumbers(colgrpNo);
		if (nos.isEmpty())
			return null;
		List<String> names = new ArrayList<String>();
		for (Integer no : nos)
		{
			String n = members.get(no);
			if (n == null)
				return null;
			names.add(n);
		}
		return names;
	}

	// ---- the statement

	/** an ordinary identifier as it is, any other one in double quotes */
	static String id(String name)
	{
		if (name == null)
			return null;
		if (name.matches("[A-Z@#$][A-Z0-9_@#$]*"))
			return name;
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	private static String qualified(String qualifier, String name)
	{
		return qualifier == null || qualifier.length() == 0 ? id(name) : id(qualifier) + "." + id(name);
	}

	private static String join(List<String> names)
	{
		StringBuilder sb = new StringBuilder();
		for (String n : names)
		{
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(id(n));
		}
		return sb.toString();
	}

	private static void appendDistribution(StringBuilder sb, Set<Integer> types, int numCols)
	{
		String numcols = numCols > 0 ? " NUMCOLS " + numCols : "";
		if (types.contains(FREQUENCY))
			sb.append(" FREQVAL").append(numcols).append(" COUNT ").append(FREQVAL_COUNT).append(" MOST");
		if (types.contains(HISTOGRAM))
			sb.append(" HISTOGRAM").append(numcols).append(" NUMQUANTILES ").append(NUMQUANTILES);
	}

	/** the RUNSTATS statement, lines separated by the line separator; null before the table is set */
	public String getRunstatsStmt()
	{
		if (tbName == null)
			return null;
		String nl = SCAConst.LINE_SEPARATOR;
		StringBuilder sb = new StringBuilder("RUNSTATS TABLESPACE ");
		sb.append(qualified(dbName, tsName));
		sb.append(nl).append(" TABLE(").append(qualified(tbCreator, tbName)).append(")");

		List<String> cardColumns = new ArrayList<String>();
		List<String> distColumns = new ArrayList<String>();
		for (Map.Entry<String, Set<Integer>> c : columns.entrySet())
		{
			Set<Integer> t = c.getValue();
			if (t.contains(FREQUENCY) || t.contains(HISTOGRAM))
				distColumns.add(c.getKey());
			if (t.contains(CARDINALITY) || t.isEmpty())
				cardColumns.add(c.getKey());
		}
		if (tableStats)
			sb.append(" COLUMN(ALL)");
		else if (!cardColumns.isEmpty())
			sb.append(" COLUMN(").append(join(cardColumns)).append(")");

		for (String c : distColumns)
		{
			sb.append(nl).append(" COLGROUP(").append(id(c)).append(")");
			appendDistribution(sb, columns.get(c), -1);
		}

		for (Map.Entry<String, Set<Integer>> g : colgroups.entrySet())
		{
			if (disabledColgroups.contains(g.getKey()))
				continue;
			List<String> names = colgrpNames(g.getKey());
			if (names == null)
				continue;
			sb.append(nl).append(" COLGROUP(").append(join(names)).append(")");
			appendDistribution(sb, g.getValue(), -1);
		}

		List<String> ixSpecs = new ArrayList<String>();
		for (IndexStats ix : indexes.values())
		{
			if (!ix.enabled)
				continue;
			StringBuilder s = new StringBuilder(qualified(ix.creator, ix.name));
			s.append(" KEYCARD");
			int numCols = ix.numCols;
			if (numCols <= 0)
				for (String g : ix.colgrpNos)
					numCols = Math.max(numCols, colgrpNumbers(g).size());
			if (numCols <= 0)
				numCols = 1;
			appendDistribution(s, ix.types, numCols);
			ixSpecs.add(s.toString());
		}
		if (!ixSpecs.isEmpty())
		{
			sb.append(nl).append(" INDEX(");
			for (int i = 0; i < ixSpecs.size(); i++)
				sb.append(i > 0 ? ", " : "").append(ixSpecs.get(i));
			sb.append(")");
		}

		sb.append(nl).append(hasProfile ? " UPDATE PROFILE" : " SET PROFILE");
		return sb.toString();
	}

	public String toString()
	{
		return String.valueOf(getRunstatsStmt());
	}
}
