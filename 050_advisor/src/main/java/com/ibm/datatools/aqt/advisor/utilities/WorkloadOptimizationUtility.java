/*
 * Chooses which queries, or which query blocks, of an advisor workload stay in a set of data
 * marts, so that the total mart size stays under a limit and each mart keeps at most maxJoins m:n
 * joins. The constructor registers the workload with a diagram editor, gives every query or block
 * and every join its own power-of-two bit, and maps advisor tables and joins to mart-model tables
 * and references. separateWorkload splits the workload into connected marts, and groupWorkloads
 * can pack small marts together. optimizeMarts then alternates reduceMarts, which drops the
 * cheapest tables or m:n joins together with the queries or blocks that need them, and
 * enlargeMarts, which re-adds removed objects by benefit per added size. Every state visited is
 * stored as a pair of bit sums so that it is not tried again, and the best valid state is restored
 * at the end. getWorkloads turns whatever marts the workload holds at that point into one Workload
 * each.
 */
package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.EmfTableToBaseTableMapping;
import com.ibm.datatools.aqt.martmodel.util.MartModelValidator;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.DeleteCommand;

public class WorkloadOptimizationUtility {

	/**
	 * Upper bound on m:n joins per mart; a negative value makes reduceMarts skip join reduction,
	 * and enlargeMarts then finds no candidate, since no join count is below a negative bound.
	 */
	protected final int maxJoins;

	private Workload inWorkload;

	/**
	 * Visited states, keyed by the object bit sum, each holding the join bit sums seen with it;
	 * invalid ones broke a limit, valid ones fit.
	 */
	private SetMap<BigInteger, BigInteger> invalidConfigs;
	private SetMap<BigInteger, BigInteger> validConfigs;
	/**
	 * Query or block number mapped to a distinct power of two, so a set of numbers sums to a value
	 * unique to that set.
	 */
	private final Map<String, BigInteger> allRemovableObjects;
	/**
	 * Join hashCode mapped to a distinct power of two, summed the same way as the object bits by
	 * generateJoinHash.
	 */
	private final Map<Integer, BigInteger> allJoins;

	/**
	 * Selects which query statistic calculateQueryExecutionCost reads; it starts as CPU and is
	 * switched to EST for the rest of the run once any cost lookup throws
	 * NoCardinalityProvidedException.
	 */
	private CostType ct;

	/**
	 * Highest benefit any valid state has reached; starting at 0 means a state is snapshotted only
	 * if its benefit is positive.
	 */
	private double totalBenefit = 0;
	/**
	 * Snapshot of the marts of the best valid state, applied by optimizeMarts after the swap
	 * phase.
	 */
	private Collection<Mart> bestMartConfig;
	/**
	 * Joins that were load-time (not runtime) in the best valid state; optimizeMarts restores
	 * exactly these as load-time.
	 */
	private Collection<Join> bestJoinConfig;
	/**
	 * Per-row scan weight in calculateTableScanCosts.
	 */
	public final static double TUPLESCANCONSTANT = 0.000001;
	/**
	 * Factor applied to every accelerator scan cost in calculateTableScanCosts.
	 */
	public final static double ACCELCOSTWEIGHT = 0.5;
	/**
	 * Length of the swap phase in optimizeMarts, in milliseconds, as measured against
	 * System.currentTimeMillis.
	 */
	protected final long timeout;

	/**
	 * Two sorted maps that share one key space; as removedObjects it maps a removed query or block
	 * number to the removed object and to the mart it came from.
	 */
	protected class MultiMap<K, V1, V2> {

		public final TreeMap<K, V1> map1;
		public final TreeMap<K, V2> map2;

		public MultiMap(Comparator<K> comp) {
			this.map1 = new TreeMap<K, V1>(comp);
			this.map2 = new TreeMap<K, V2>(comp);
		}

		public MultiMap() {
			this.map1 = new TreeMap<K, V1>();
			this.map2 = new TreeMap<K, V2>();
		}

		public V1 getValue1(K key) {
			return this.map1.get(key);
		}

		public V2 getValue2(K key) {
			return this.map2.get(key);
		}

		/**
		 * True only when neither map holds a key.
		 */
		public boolean isEmpty() {
			if (this.map1.isEmpty() && this.map2.isEmpty())
				return true;
			return false;
		}

		public void put(K key, V1 value1, V2 value2) {
			this.map1.put(key, value1);
			this.map2.put(key, value2);
		}

		/**
		 * Builds a fresh HashSet of both key sets, so callers can iterate it while entries are
		 * removed from the maps.
		 */
		public Set<K> keySet() {
			Set<K> result = new HashSet<K>();
			Set<K> keySet1 = this.map1.keySet();
			Set<K> keySet2 = this.map2.keySet();
			result.addAll(keySet1);
			result.addAll(keySet2);
			return result;
		}

		public boolean remove(K key) {
			// non-short-circuit so that both maps are cleaned
			return (this.map1.remove(key) != null)
					| (this.map2.remove(key) != null);
		}
	}

	/**
	 * Sorted map from a key to a stack of values; with Double costs as keys, firstKey and floorKey
	 * give the cheapest or next-lower cost, and values that share a cost pile up on one stack.
	 */
	protected class StackMap<K, V> extends TreeMap<K, Stack<V>> {

		private static final long serialVersionUID = -3560617885345604084L;

		public StackMap(Comparator<K> comp) {
			super(comp);
		}

		public StackMap() {
			super();
		}

		/**
		 * Takes the existing stack out and puts it back with the value pushed on top; the result
		 * is that of Stack.add, so it is true.
		 */
		public boolean add(K key, V value) {
			Stack<V> toValues;
			if (this.containsKey(key)) {
				toValues = this.remove(key);
			} else {
				toValues = new Stack<V>();
			}
			boolean result = toValues.add(value);
			this.put(key, toValues);
			return result;
		}

		/**
		 * Returns the most recently added value for the key and removes the key once its stack is
		 * empty, so containsKey stays true only for keys that still hold values. A null key gives
		 * null; any other key must be present.
		 */
		public V pop(K key) {
			if (key == null) {
				return null;
			}
			Stack<V> values = this.get(key);
			if (values.isEmpty()) {
				this.remove(key);
				return null;
			}
			V result = values.pop();
			if (values.isEmpty()) {
				this.remove(key);
			}
			return result;
		}

		/**
		 * Copies the stack into a HashSet, losing order and repeated values; the key must be
		 * present.
		 */
		public Collection<V> getValuesFor(K key) {
			if (key == null) {
				return null;
			}
			@SuppressWarnings("unchecked")
			Enumeration<V> values = ((Stack<V>) this.get(key)).elements();
			HashSet<V> result = new HashSet<V>();
			while (values.hasMoreElements()) {
				result.add(values.nextElement());
			}
			return result;
		}

		/**
		 * Returns -1 for a null key; any other key must be present.
		 */
		public int getSizeFor(K key) {
			if (key == null) {
				return -1;
			}
			return this.get(key).size();
		}

		/**
		 * Empties the stack but leaves the key mapped, unlike pop, which drops the key.
		 */
		public void clearValues(K key) {
			this.get(key).clear();
		}
	}

	/**
	 * Sorted map from a key to a set of values; validConfigs and invalidConfigs use it to map an
	 * object bit sum to the join bit sums seen with it.
	 */
	protected class SetMap<K, V> extends TreeMap<K, Set<V>> {

		private static final long serialVersionUID = -3560687885345604084L;

		public SetMap(Comparator<K> comp) {
			super(comp);
		}

		public SetMap() {
			super();
		}

		/**
		 * Returns false when the value was already stored under the key, because HashSet.add
		 * rejects duplicates.
		 */
		public boolean add(K key, V value) {
			Set<V> toValues;
			if (this.containsKey(key)) {
				toValues = this.remove(key);
			} else {
				toValues = new HashSet<V>();
			}
			boolean result = toValues.add(value);
			this.put(key, toValues);
			return result;
		}

		/**
		 * Returns the stored set itself, so changes to it change the map; a null key or an absent
		 * key gives null.
		 */
		public Set<V> getValuesFor(K key) {
			if (key == null) {
				return null;
			}
			return this.get(key);
		}

		public int getSizeFor(K key) {
			if (key == null) {
				return -1;
			}
			return this.get(key).size();
		}

		public void clearValues(K key) {
			this.get(key).clear();
		}
	}

	/**
	 * Thrown by calculateQueryExecutionCost when a query has no positive value for the selected
	 * statistic; every caller catches it and retries with CostType.EST.
	 */
	protected class NoCardinalityProvidedException extends Exception {

		private static final long serialVersionUID = 6541045195589341121L;
	}

	/**
	 * Outcome of enlargeMarts: VALID when an object was added or a join changed, NOTCHANGED when
	 * untried candidates existed but none fitted, EMPTY when there was no candidate or all had
	 * been tried.
	 */
	private enum EnlargeReturnStatus {
		VALID, INVALID, NOTCHANGED, EMPTY;
	}

	/**
	 * The editor must be a DummyMartEditor, because it is cast to one. populateMappings runs last
	 * because it reads diagramEditor, cache and rcp, which are set only in the lines before it.
	 */
	public WorkloadOptimizationUtility(Workload inWorkload, int workerNodes,
			MartDiagramEditor diagramEditor,
			IProgressMonitor monitor, int maxJoins, boolean reqQ, long timeout)
					throws CoreException {
		this.inWorkload = inWorkload;
		this.invalidConfigs = new SetMap<BigInteger, BigInteger>();
		this.validConfigs = new SetMap<BigInteger, BigInteger>();
		// Costs start on the CPU statistic; the cost methods fall back to EST when statistics are
		// missing.
		this.ct = CostType.CPU;
		this.progressMonitor = monitor;
		this.reqQ = reqQ;
		this.maxJoins = maxJoins;
		this.timeout = timeout;
		this.editorUtility = new AdvisorEditorUtility(diagramEditor);
		this.editorUtility.addWorkload(this.inWorkload, this.progressMonitor,
				false);
		this.rcp = diagramEditor.getDbCache().getRowCountProvider(true);
		this.workerNodes = workerNodes;
		this.diagramEditor = (DummyMartEditor) diagramEditor;
		this.cache = this.diagramEditor.getDbCache();
		this.removedObjects = new MultiMap<String, EObject, Mart>();
		Collection<?> queries = null;
		// reqQ decides the unit of work: whole queries when true, single query blocks when false.
		if (this.reqQ) {
			queries = this.inWorkload.getQueries().values();
		} else {
			queries = this.inWorkload.getBlocks().values();
		}
		this.allRemovableObjects = new TreeMap<String, BigInteger>();
		int queryCounter = 0;
		// each removable object gets its own bit for the configuration hash
		for (Object query : queries) {
			String key = null;
			if (this.reqQ) {
				key = ((Query) query).getNumber();
			} else {
				key = ((Block) query).getNumber();
			}
			// The byte array {2} makes the BigInteger 2, so the objects get 1, 2, 4, 8, and so on
			// in iteration order; with queries "5", "7" and "9" in that order, a state holding 5
			// and 9 sums to 1 + 4 = 5.
			BigInteger tmp = new BigInteger(new byte[] { 2 });
			this.allRemovableObjects.put(key, tmp.pow(queryCounter));
			queryCounter++;
		}
		this.allJoins = new TreeMap<Integer, BigInteger>();
		EList<Join> joins = this.inWorkload.getJoins();
		int joinCounter = 0;
		for (Iterator<Join> joinIterator = joins.iterator(); joinIterator
				.hasNext();) {
			Join join = joinIterator.next();
			BigInteger tmp = new BigInteger(new byte[] { 2 });
			// Joins are looked up by hashCode, both here and in generateJoinHash.
			int key = join.hashCode();
			this.allJoins.put(key, tmp.pow(joinCounter));
			joinCounter++;
		}
		populateMappings();
	}

	/**
	 * Puts every table, join, block and query of the workload into one scratch mart, splits it
	 * into connected parts, and appends those parts to the workload's existing marts.
	 */
	public void separateWorkload() {
		Mart allEObjectsMart = ModelFactory.eINSTANCE.createMart();
		allEObjectsMart.getTables().addAll(inWorkload.getTables().values());
		allEObjectsMart.getJoins().addAll(inWorkload.getJoins());
		allEObjectsMart.getBlocks().addAll(inWorkload.getBlocks().values());
		allEObjectsMart.getQueries().addAll(inWorkload.getQueries().values());
		Vector<Mart> newMartList = new Vector<Mart>();
		separateMart(allEObjectsMart, newMartList);
		this.inWorkload.getMarts().addAll(newMartList);

	}

	/**
	 * Runs separateMart on each given mart; each source mart is emptied of tables as its parts are
	 * taken out.
	 */
	private Collection<Mart> separateMarts(EList<Mart> marts) {
		Vector<Mart> newMartList = new Vector<Mart>();
		for (Iterator<Mart> martIterator = marts.iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			separateMart(mart, newMartList);
		}
		return newMartList;
	}

	/**
	 * Each pass takes the first remaining table as a root and lets traverseGraph move everything
	 * reachable from it out of oldMart, so every pass uses up one connected part and the loop ends
	 * when no table is left. Each part keeps oldMart's name.
	 */
	private void separateMart(Mart oldMart, Vector<Mart> newMartList) {
		while (!oldMart.getTables().isEmpty()) {
			Mart rootTableGraph = ModelFactory.eINSTANCE.createMart();
			rootTableGraph.setName(oldMart.getName());
			Table rootTable = oldMart.getTables().get(0);
			traverseGraph(rootTable, oldMart, rootTableGraph);
			// A part's queries are those of its blocks, added once each.
			for (Block tmp : rootTableGraph.getBlocks()) {
				Query query = tmp.getQuery();
				if (!rootTableGraph.getQueries().contains(query)) {
					rootTableGraph.getQueries().add(query);
				}
			}
			// In query mode, two components that share a query must become one mart, because a
			// query cannot be split. The component and every earlier mart that shares a query with
			// it are merged into one mart.
			boolean newMart = true;
			if (reqQ) {
				EList<Query> queries = rootTableGraph.getQueries();
				Mart targetMart = null;
				for (Iterator<Mart> martIterator = newMartList.iterator(); martIterator
						.hasNext();) {
					Mart newMartTmp = martIterator.next();
					EList<Query> tmpQueries = newMartTmp.getQueries();
					boolean contains = false;
					for (Iterator<Query> queryIterator = queries.iterator(); queryIterator
							.hasNext();) {
						Query query = queryIterator.next();
						if (tmpQueries.contains(query)) {
							contains = true;
							break;
						}
					}
					if (contains) {
						// The first earlier mart that shares a query takes in the new part; every
						// later mart that shares a query is folded into that same target.
						if (targetMart == null) {
							mergeMarts(newMartTmp, rootTableGraph);
							targetMart = newMartTmp;
						} else {
							mergeMarts(targetMart, newMartTmp);
							// The folded mart is dropped through the iterator so newMartList can
							// be changed during the scan.
							martIterator.remove();
						}
						newMart = false;
					}
				}
			}
			// A part that shares no query, which is every part in block mode, becomes a mart of
			// its own.
			if (newMart) {
				newMartList.add(rootTableGraph);
			}
		}
	}

	/**
	 * One Workload per mart, in the order the marts are listed.
	 */
	public Workload[] getWorkloads() {
		Workload[] result = new Workload[inWorkload.getMarts().size()];
		int counter = 0;
		for (Iterator<Mart> marts = inWorkload.getMarts().iterator(); marts
				.hasNext();) {
			Mart mart = marts.next();
			result[counter] = createWorkloadFromAdvisorMart(mart);
			counter++;
		}
		return result;
	}

	/**
	 * Tables are keyed by generateTableKey on schema and name, and blocks and queries by their
	 * numbers.
	 */
	private Workload createWorkloadFromAdvisorMart(Mart mart) {
		Workload result = ModelFactory.eINSTANCE.createWorkload();
		// Every produced workload gets all columns of the input workload, not only those of this
		// mart's tables.
		result.getColumns().addAll(inWorkload.getColumns());
		for (Iterator<Table> tables = mart.getTables().iterator(); tables
				.hasNext();) {
			Table table = tables.next();
			String key = AdvisorExplainUtility
					.generateTableKey(table.getSchema(), table.getName());
			result.getTables().put(key, table);
		}
		for (Iterator<Join> joins = mart.getJoins().iterator(); joins
				.hasNext();) {
			Join join = joins.next();
			result.getJoins().add(join);
		}
		for (Iterator<Block> blocks = mart.getBlocks().iterator(); blocks
				.hasNext();) {
			Block block = blocks.next();
			result.getBlocks().put(block.getNumber(), block);
		}
		for (Iterator<Query> queries = mart.getQueries().iterator(); queries
				.hasNext();) {
			Query query = queries.next();
			result.getQueries().put(query.getNumber(), query);
		}
		return result;
	}

	/**
	 * Depth-first walk: it moves the table into the part, then each unvisited block of the table
	 * together with that block's tables, then each join on either side together with the table at
	 * its other end. A table reached only through a shared block still joins the part.
	 */
	private void traverseGraph(Table currentTable, Mart oldMart,
			Mart tableGraphMart) {
		tableGraphMart.getTables().add(currentTable);
		oldMart.getTables().remove(currentTable);
		for (Iterator<Block> blocks = currentTable.getBlocks().iterator(); blocks
				.hasNext();) {
			Block block = blocks.next();
			// Only blocks still in oldMart and not yet in the part are followed, so each block is
			// moved once.
			if (oldMart.getBlocks()
					.contains(block) & !tableGraphMart.getBlocks().contains(
							block)) {
				tableGraphMart.getBlocks().add(block);
				oldMart.getBlocks().remove(block);
				for (Iterator<Table> tables = block.getTables().iterator(); tables
						.hasNext();) {
					Table table = tables.next();
					searchTableAndMerge(table, oldMart, tableGraphMart);
				}
			}
		}
		// Left joins lead to their right table and right joins to their left table, so the walk
		// follows joins in both directions.
		EList<Join> leftJoins = currentTable.getJoinsLeft();
		EList<Join> rightJoins = currentTable.getJoinsRight();
		for (Iterator<Join> joins = leftJoins.iterator(); joins.hasNext();) {
			Join join = joins.next();
			if (oldMart.getJoins()
					.contains(join) & !tableGraphMart.getJoins().contains(
							join)) {
				tableGraphMart.getJoins().add(join);
				oldMart.getJoins().remove(join);
				searchTableAndMerge(join.getRightTable(), oldMart,
						tableGraphMart);
			}
		}
		for (Iterator<Join> joins = rightJoins.iterator(); joins.hasNext();) {
			Join join = joins.next();
			if (oldMart.getJoins()
					.contains(join) & !tableGraphMart.getJoins().contains(
							join)) {
				tableGraphMart.getJoins().add(join);
				oldMart.getJoins().remove(join);
				searchTableAndMerge(join.getLeftTable(), oldMart, tableGraphMart);
			}
		}
	}

	/**
	 * Recurses only into tables that are still in oldMart and not yet in the part, which stops
	 * revisits and keeps the walk inside oldMart.
	 */
	private void searchTableAndMerge(Table table, Mart oldMart, Mart mart) {
		if (oldMart.getTables().contains(table)
				&& !mart.getTables().contains(table)) {
			traverseGraph(table, oldMart, mart);
		}
	}

	/**
	 * Packs marts with fewer than maxWorkloadSize tables into combined marts of at most that many
	 * tables; marts that already have that many stay as they are. A limit of zero or less leaves
	 * the marts unchanged.
	 */
	public void groupWorkloads(int maxWorkloadSize) {
		if (maxWorkloadSize <= 0) {
			return;
		}
		Vector<Mart> newMarts = new Vector<Mart>();
		// Keys are numbers held as strings, so they are compared as integers, putting "9" before
		// "10"; a key that does not parse compares as smaller.
		Comparator<String> comp = new Comparator<String>() {

			public int compare(String arg0, String arg1) {
				try {
					return Integer.parseInt(arg0)
							- Integer.parseInt(arg1);
				} catch (Exception ex) {
					return -1;
				}

			}
		};
		// The current marts are split into connected parts again before packing.
		Collection<Mart> marts = this.separateMarts(this.inWorkload.getMarts());
		StackMap<String, Mart> smallMarts = new StackMap<String, Mart>(comp);
		for (Iterator<Mart> iterator = marts.iterator(); iterator.hasNext();) {
			Mart mart = iterator.next();
			int tableCount = mart.getTables().size();
			// A full or oversized mart is final and gets its index in newMarts as a name suffix.
			if (tableCount >= maxWorkloadSize) {
				mart.setName(mart.getName() + "_" + newMarts.size());
				newMarts.add(mart);
			} else {
				// A small mart is keyed by its spare room; with a limit of 10, a mart of 7 tables
				// goes under "3".
				smallMarts.add(String.valueOf(maxWorkloadSize - tableCount),
						mart);
			}
		}
		// The lowest key is the least spare room, so the fullest small mart starts each round;
		// with a limit of 10, a 7-table mart (key 3) goes before a 2-table mart (key 8).
		while (!smallMarts.isEmpty()) {
			// Get Smallest Mart
			String smallestKey = smallMarts.ceilingKey(String.valueOf(0));
			// Reduce and fill bigger Marts with smalles
			while (smallMarts.containsKey(smallestKey)) {
				// The starting mart leaves the map, and partners are then taken from the remaining
				// entries.
				Mart newMart = smallMarts.pop(smallestKey);
				int smallestSize = Integer.parseInt(smallestKey);
				int newSize;
				// Choose starting point:
				if (smallestSize <= maxWorkloadSize / 2) {
					// For a mart at least half full, the search starts at its table count;
					// partners under that key or higher have at most its spare room in tables.
					// With a limit of 10 and 7 tables, key 7 or higher means at most 3 tables.
					newSize = maxWorkloadSize - smallestSize;
				} else {
					newSize = smallestSize;
				}
				// ceilingKey gives the lowest spare room at or above newSize, which is the largest
				// candidate still worth checking.
				String currentKey = smallMarts.ceilingKey(String
						.valueOf(newSize));
				while (currentKey != null
						&& smallMarts.containsKey(currentKey)) {
					int tmpNewSize = smallestSize;
					int oldTableCount = newMart.getTables().size();
					Stack<Mart> nonUsableMarts = new Stack<Mart>();
					// Spare room of the target plus spare room of the candidate of at least the
					// limit means their tables together fit. Example: free 3 + free 8 = 11 ≥ 10,
					// so 7 + 2 = 9 tables fit.
					while (smallMarts.containsKey(currentKey)
							// Is padded size higher than max. size
							&& tmpNewSize
									+ Integer.parseInt(currentKey) >= maxWorkloadSize) {
						Mart mart = smallMarts.pop(currentKey);
						// Two marts combine only if their m:n join counts together stay within
						// maxJoins.
						if (newMart.getMnJoins().size()
								+ mart.getMnJoins().size() <= maxJoins) {
							mergeMarts(newMart, mart);
							// The target's spare room is recomputed after each merge; after 7 + 2
							// tables with a limit of 10 it is 1, so only one-table marts can still
							// follow.
							tmpNewSize = maxWorkloadSize
									- newMart.getTables().size();
						} else {
							nonUsableMarts.add(mart);
						}
					}
					// Candidates rejected for their join count go back under the same key for
					// later rounds.
					if (!nonUsableMarts.isEmpty()) {
						for (Iterator<Mart> nonUsableTablesIterator = nonUsableMarts
								.iterator(); nonUsableTablesIterator.hasNext();) {
							Mart mart = nonUsableTablesIterator.next();
							smallMarts.add(currentKey, mart);
						}
					}
					// The next search starts at the target's current table count; after 9 tables
					// with a limit of 10 it looks for keys of 9 or more, which are one-table
					// marts.
					newSize = maxWorkloadSize - tmpNewSize;
					// If nothing merged at this key, the search moves one past it so the loop does
					// not stall on the same key.
					if (oldTableCount == newMart.getTables().size()) {
						newSize = Integer.parseInt(currentKey) + 1;
					}
					currentKey = smallMarts.ceilingKey(String.valueOf(newSize));
				}
				// A finished mart, full or not, is named with its index and made final.
				newMart.setName(newMart.getName() + "_" + newMarts.size());
				newMarts.add(newMart);
			}
		}
		// The packed marts replace the workload's marts.
		inWorkload.getMarts().clear();
		inWorkload.getMarts().addAll(newMarts);
	}

	/**
	 * Appends the tables, blocks, queries, joins and m:n joins of the second mart to the first;
	 * the first mart's own entries stay.
	 */
	private void mergeMarts(Mart smallMart, Mart mart) {
		EList<Table> tables = mart.getTables();
		smallMart.getTables().addAll(tables);
		EList<Block> blocks = mart.getBlocks();
		smallMart.getBlocks().addAll(blocks);
		EList<Query> queries = mart.getQueries();
		smallMart.getQueries().addAll(queries);
		EList<Join> joins = mart.getJoins();
		smallMart.getJoins().addAll(joins);
		EList<Join> mnJoins = mart.getMnJoins();
		smallMart.getMnJoins().addAll(mnJoins);
	}

	/**
	 * Recomputes per mart which joins are m:n and, for each m:n join and each table, which m:n
	 * joins and tables would vanish along with the queries or blocks that use it. reduceMarts
	 * calls it first so the removal costs rest on current dependencies.
	 */
	private void populateDependencies() {
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();

			for (Iterator<Join> joins = mart.getJoins().iterator(); joins
					.hasNext();) {
				Join join = joins.next();
				// Any join that is not one-to-many counts toward the m:n limit.
				if (!AdvisorModelFunctions.is_1_to_n_Join(join)) {
					mart.getMnJoins().add(join);
				}
			}
			Collection<Join> tmpJoins = null;
			for (Iterator<Join> joins = mart.getMnJoins().iterator(); joins
					.hasNext();) {
				Join join = joins.next();
				// A join's dependents are the m:n joins whose every user in the mart is among this
				// join's users, so removing this join's users also removes them.
				if (this.reqQ) {
					tmpJoins = getQueryDependentMNJoins(join.getQueries(), mart);
				} else {
					tmpJoins = getBlockDependentMNJoins(join.getBlocks(), mart);
				}
				// The list is cleared first so dependencies from an earlier call do not linger.
				join.getDependentJoins().clear();
				join.getDependentJoins().addAll(tmpJoins);
				join.setDependentJoinsCalculated(true);
			}
			// Populate Tables with dependencies
			Collection<Table> tmpTables = null;
			// A table's dependent tables are those used only by the queries or blocks that use
			// this table.
			for (Iterator<Table> tableIterator = mart.getTables().iterator(); tableIterator
					.hasNext();) {
				Table table = tableIterator.next();
				if (this.reqQ) {
					tmpTables = this.getQueryDependentTables(table.getQueries(), mart);
				} else {
					tmpTables = this.getBlockDependentTables(table.getBlocks(), mart);
				}
				table.getDependentTables().clear();
				table.getDependentTables().addAll(tmpTables);
				table.setDependentTablesCalculated(true);
			}

		}

	}

	// Utility Vars
	private MultiMap<String, EObject, Mart> removedObjects;
	protected StatisticsProvider rcp;
	protected int workerNodes;
	protected final DummyMartEditor diagramEditor;
	protected final DatabaseCache cache;
	protected final AdvisorEditorUtility editorUtility;
	protected final IProgressMonitor progressMonitor;
	protected Map<Table, com.ibm.datatools.aqt.martmodel.Table> advisorTableToMartTableMap;
	protected Map<Join, Reference> advisorJoinToMartReferenceMap;
	protected Map<com.ibm.datatools.aqt.martmodel.Table, Table> martTableToAdvisorTableMap;
	protected Map<Reference, Join> martReferenceToAdvisorJoinMap;

	/**
	 * Links each advisor table to its mart-model table through the database cache and the editor's
	 * table mapping, and links each join to a matching mart reference. Advisor tables without a
	 * mart table are removed from the workload, so later code can expect a mapped table for every
	 * table left.
	 */
	private void populateMappings() {

		this.advisorTableToMartTableMap = new HashMap<Table, com.ibm.datatools.aqt.martmodel.Table>();
		this.advisorJoinToMartReferenceMap = new HashMap<Join, Reference>();
		this.martTableToAdvisorTableMap = new HashMap<com.ibm.datatools.aqt.martmodel.Table, Table>();
		this.martReferenceToAdvisorJoinMap = new HashMap<Reference, Join>();

		Collection<Table> advisorTables = inWorkload.getTables().values();
		Collection<Table> tablesToBeRemoved = new HashSet<Table>();
		EmfTableToBaseTableMapping emfTableToBaseTableMapping = this.diagramEditor
				.getEmfTableToBaseTableMapping();
		for (Iterator<Table> iterator = advisorTables.iterator(); iterator
				.hasNext();) {
			Table advTable = iterator.next();
			// The base table is found by schema and name.
			BaseTable tableWithName = this.cache.getTableWithName(advTable
					.getSchema(), advTable.getName());
			// A table missing from the cache, or known to the cache but absent from the editor's
			// mapping, cannot be sized, so it is dropped.
			if (tableWithName == null
					|| !emfTableToBaseTableMapping.hasBaseTable(tableWithName)) {
				tablesToBeRemoved.add(advTable);
				continue;
			}
			// The mart table gets its row count from rcp here; calculateTableScanCosts prefers
			// this count over the advisor cardinality.
			com.ibm.datatools.aqt.martmodel.Table martTable = emfTableToBaseTableMapping
					.getTable(tableWithName);
			martTable.setRowCount(this.rcp.getRowCount(martTable.getSchema(),
					martTable.getName()));
			this.advisorTableToMartTableMap.put(advTable, martTable);
			this.martTableToAdvisorTableMap.put(martTable, advTable);
		}

		// Removal happens after the loop so the values view being iterated is not changed during
		// iteration; removing through values() removes the map entry.
		for (Iterator<Table> tables = tablesToBeRemoved.iterator(); tables
				.hasNext();) {
			Table table = tables.next();
			this.inWorkload.getTables().values().remove(table);
		}
		// Joins whose left table was dropped above get no reference.
		for (Iterator<Join> iterator = inWorkload.getJoins().iterator(); iterator
				.hasNext();) {
			Join join = iterator.next();
			Table leftTable = join.getLeftTable();
			com.ibm.datatools.aqt.martmodel.Table martLeftTable = this.advisorTableToMartTableMap
					.get(leftTable);
			if (martLeftTable == null) {
				continue;
			}
			EList<Reference> referencesParent = martLeftTable
					.getReferencesParent();
			for (Iterator<Reference> references = referencesParent.iterator(); references
					.hasNext();) {
				Reference reference = references.next();
				Table rightAdvTable = join.getRightTable();
				// A reference is a candidate when its dependent table has the schema and name of
				// the join's right table.
				if (reference.getDependentTableName().equals(
						rightAdvTable.getName())
						&& reference.getDependentTableSchema().equals(
								rightAdvTable.getSchema())) {
					// Every dependent column must equal the right side of some join predicate, and
					// both lists must have the same length. Columns A and B match predicates on A
					// and B, while A and B against only A do not. A reference with no dependent
					// columns passes, since the loop never runs.
					boolean totallyEqual = true;
					EList<ReferenceColumnType> referenceColumn = reference
							.getDependentColumn();
					EList<Predicate> joinPredicates = join.getPredicates();
					for (Iterator<ReferenceColumnType> columns = referenceColumn
							.iterator(); columns.hasNext();) {
						ReferenceColumnType columnR = columns.next();
						boolean contained = false;
						if (referenceColumn.size() == joinPredicates.size()) {
							for (Iterator<Predicate> tmp = joinPredicates
									.iterator(); tmp.hasNext();) {
								Predicate tmpPredicate = tmp.next();
								if (columnR.getName().equals(
										tmpPredicate.getRightSide())) {
									contained = true;
								}
							}
						}
						totallyEqual &= contained;
					}
					if (totallyEqual) {
						this.advisorJoinToMartReferenceMap.put(join, reference);
						this.martReferenceToAdvisorJoinMap.put(reference, join);
					}
				}
			}
		}
	}

	/**
	 * The cost type used for the cost calculations.
	 **/
	public static enum CostType {
		/**
		 * ELAP, CPU and EXEC read the query's STAT_ELAP, STAT_CPU or STAT_EXEC; EST estimates the
		 * cost as the join count plus one and needs no statistics.
		 */
		ELAP, CPU, EXEC, EST
	};

	/**
	 * True when whole queries are added and removed, false when single blocks are.
	 */
	private final boolean reqQ;

	/**
	 * Prints the current state to standard output: its object and join bit sums, partial mart
	 * size, per-mart counts joined by "+", and the removed keys; with printMarts it also lists
	 * each mart's tables, blocks and joins. It changes no state.
	 */
	private void printConfiguration(String string, boolean printMarts) {
		HashSet<Join> allJoins = new HashSet<Join>();
		HashSet<String> allObjects = new HashSet<String>();
		fillJoinAndObjectSets(allJoins, allObjects);
		System.out.println(string + " hash: q-"
				+ generateObjectHash(allObjects) + " j-"
				+ generateJoinHash(allJoins) + "\r\n with a size of: "
				+ this.diagramEditor.getMart().getPartialSize() + " and ");
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			System.out.print(mart.getQueries().size() + "+");
		}
		System.out.println(" Queries \r\n and ");
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			System.out.print(mart.getBlocks().size() + "+");
		}
		System.out.println(" Blocks \r\n and ");
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			System.out.print(mart.getMnJoins().size() + "+");
		}
		System.out.println(" m:n-Joins \r\n and ");
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			System.out.print(mart.getJoins().size() + "+");
		}
		System.out.println(" Joins \r\n and ");
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			System.out.print(mart.getTables().size() + "+");
		}
		System.out.println("Tables");
		System.out.println("Removed Queries/ Blocks: ");
		for (Iterator<String> objects = removedObjects.keySet().iterator(); objects
				.hasNext();) {
			String string2 = objects.next();
			System.out.print(string2 + " ");
		}

		if (printMarts) {
			System.out.println("");
			for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
					.hasNext();) {
				Mart mart = martIterator.next();
				System.out.println("\n=========Mart: Tables:");
				for (Iterator<Table> tableIterator = mart.getTables()
						.iterator(); tableIterator.hasNext();) {
					Table table = tableIterator.next();
					System.out.print(table.getSchema() + "." + table.getName()
							+ "+");

				}
				System.out.println("\n=========Mart: Offloadable blocks:");
				for (Iterator<Block> blockIterator = mart.getBlocks()
						.iterator(); blockIterator.hasNext();) {
					Block block = blockIterator.next();
					System.out.print("\t" + block.getNumber() + ":");
					for (Iterator<Table> tableIterator = block.getTables()
							.iterator(); tableIterator.hasNext();) {
						Table table = tableIterator.next();
						System.out.print(" " + table.getSchema() + "."
								+ table.getName());
					}
					System.out.println(" ");
				}
				System.out.println("\n===============Joins :");
				for (Iterator<Join> joinIterator = mart.getJoins().iterator(); joinIterator
						.hasNext();) {
					Join join = joinIterator.next();
					if (AdvisorModelFunctions.is_1_to_n_Join(join)) {
						System.out.println("\t" + join.getLeftTable().getName()
								+ "-" + join.getRightTable().getName()
								+ "(1:n)");
					} else {
						System.out.println(join.getLeftTable().getName() + "-"
								+ join.getRightTable().getName() + "(n:m)");
					}
				}
				System.out.println("\n===============m:n Joins :");
				for (Iterator<Join> joinIterator = mart.getMnJoins().iterator(); joinIterator
						.hasNext();) {
					Join join = joinIterator.next();
					System.out.print(join.getLeftTable().getName() + "-"
							+ join.getRightTable().getName() + "+");
				}
			}
		}
		System.out.println();
	}

	/**
	 * Union of the per-query sets, with duplicates dropped by the HashSet.
	 */
	private Collection<Join> getQueryRelatedJoins(Collection<Query> queries,
			Mart mart) {
		Set<Join> joins = new HashSet<Join>();
		for (Iterator<Query> queryIterator = queries.iterator(); queryIterator
				.hasNext();) {
			Query query = queryIterator.next();
			joins.addAll(getQueryRelatedJoins(query, mart));
		}
		return joins;
	}

	/**
	 * The query's joins limited to those the mart still holds.
	 */
	private Collection<Join> getQueryRelatedJoins(Query query, Mart mart) {
		Set<Join> joins = new HashSet<Join>();
		joins.addAll(query.getJoins());
		joins.retainAll(mart.getJoins());
		return joins;
	}

	/**
	 * The related joins that no mart query outside the given set uses. If join J serves queries 1
	 * and 2, removing {1} keeps J, while removing {1, 2} lists J as dependent.
	 */
	private Collection<Join> getQueryDependentJoins(Collection<Query> queries,
			Mart mart) {
		Collection<Join> queryRelatedJoins = getQueryRelatedJoins(queries, mart);
		Collection<Join> joinsToBeRemoved = new HashSet<Join>();
		for (Iterator<Join> joinIterator = queryRelatedJoins.iterator(); joinIterator
				.hasNext();) {
			Join join = joinIterator.next();
			Collection<Query> joinQueries = new HashSet<Query>();
			joinQueries.addAll(join.getQueries());
			joinQueries.retainAll(mart.getQueries());
			// A join's users are first limited to the mart's queries, so users already removed
			// from the mart do not keep it alive.
			if (!queries.containsAll(joinQueries)) {
				joinsToBeRemoved.add(join);
			}
		}
		queryRelatedJoins.removeAll(joinsToBeRemoved);
		return queryRelatedJoins;
	}

	/**
	 * Union of the per-query table sets.
	 */
	private Collection<Table> getQueryRelatedTables(Collection<Query> queries,
			Mart mart) {
		Set<Table> tables = new HashSet<Table>();
		for (Iterator<Query> queryIterator = queries.iterator(); queryIterator
				.hasNext();) {
			Query query = queryIterator.next();
			tables.addAll(getQueryRelatedTables(query, mart));
		}
		return tables;
	}

	/**
	 * The query's tables limited to those the mart still holds.
	 */
	private Collection<Table> getQueryRelatedTables(Query query, Mart mart) {
		Set<Table> tables = new HashSet<Table>();
		tables.addAll(query.getTables());
		tables.retainAll(mart.getTables());
		return tables;
	}

	/**
	 * Tables that only the given queries use within the mart; these go when the queries go, as in
	 * the join version.
	 */
	private Collection<Table> getQueryDependentTables(
			Collection<Query> queries, Mart mart) {
		Collection<Table> queryRelatedTables = getQueryRelatedTables(queries,
				mart);
		Collection<Table> tablesToBeRemoved = new HashSet<Table>();
		for (Iterator<Table> tableIterator = queryRelatedTables.iterator(); tableIterator
				.hasNext();) {
			Table table = tableIterator.next();
			Collection<Query> tableQueries = new HashSet<Query>();
			tableQueries.addAll(table.getQueries());
			tableQueries.retainAll(mart.getQueries());
			if (!queries.containsAll(tableQueries)) {
				tablesToBeRemoved.add(table);
			}
		}
		queryRelatedTables.removeAll(tablesToBeRemoved);
		return queryRelatedTables;
	}

	/**
	 * Dependent joins narrowed to the mart's m:n joins.
	 */
	private Collection<Join> getQueryDependentMNJoins(
			Collection<Query> queries, Mart mart) {
		Collection<Join> queryDependentJoins = getQueryDependentJoins(queries,
				mart);
		queryDependentJoins.retainAll(mart.getMnJoins());
		return queryDependentJoins;
	}

	/**
	 * Block version of getQueryRelatedJoins.
	 */
	private Collection<Join> getBlockRelatedJoins(Collection<Block> blocks,
			Mart mart) {
		Set<Join> joins = new HashSet<Join>();
		for (Iterator<Block> blockIterator = blocks.iterator(); blockIterator
				.hasNext();) {
			Block block = blockIterator.next();
			joins.addAll(getBlockRelatedJoins(block, mart));
		}
		return joins;
	}

	/**
	 * The block's joins limited to those in the mart.
	 */
	private Collection<Join> getBlockRelatedJoins(Block block, Mart mart) {
		Set<Join> joins = new HashSet<Join>();
		joins.addAll(block.getJoins());
		joins.retainAll(mart.getJoins());
		return joins;

	}

	/**
	 * Block version of getQueryDependentJoins: a join stays out of the result while any mart block
	 * outside the set still uses it.
	 */
	private Collection<Join> getBlockDependentJoins(Collection<Block> blocks,
			Mart mart) {
		Collection<Join> blockRelatedJoins = getBlockRelatedJoins(blocks, mart);
		Collection<Join> joinsToBeRemoved = new HashSet<Join>();
		for (Iterator<Join> joinIterator = blockRelatedJoins
				.iterator(); joinIterator.hasNext();) {
			Join join = joinIterator.next();
			Collection<Block> joinBlocks = new HashSet<Block>();
			joinBlocks.addAll(join.getBlocks());
			joinBlocks.retainAll(mart.getBlocks());
			if (!blocks.containsAll(joinBlocks)) {
				joinsToBeRemoved.add(join);
			}
		}
		blockRelatedJoins.removeAll(joinsToBeRemoved);
		return blockRelatedJoins;
	}

	/**
	 * Union of the per-block table sets.
	 */
	private Collection<Table> getBlockRelatedTables(Collection<Block> blocks,
			Mart mart) {
		Set<Table> tables = new HashSet<Table>();
		for (Iterator<Block> blockIterator = blocks.iterator(); blockIterator
				.hasNext();) {
			Block block = blockIterator.next();
			tables.addAll(getBlockRelatedTables(block, mart));
		}
		return tables;
	}

	/**
	 * The block's tables limited to those in the mart.
	 */
	private Collection<Table> getBlockRelatedTables(Block block, Mart mart) {
		Set<Table> tables = new HashSet<Table>();
		tables.addAll(block.getTables());
		tables.retainAll(mart.getTables());
		return tables;
	}

	/**
	 * Tables that only the given blocks use within the mart.
	 */
	private Collection<Table> getBlockDependentTables(Collection<Block> blocks,
			Mart mart) {
		Collection<Table> blockRelatedTables = getBlockRelatedTables(blocks,
				mart);
		Collection<Table> tablesToBeRemoved = new HashSet<Table>();
		for (Iterator<Table> tableIterator = blockRelatedTables
				.iterator(); tableIterator.hasNext();) {
			Table table = tableIterator.next();
			Collection<Block> tableBlocks = new HashSet<Block>();
			tableBlocks.addAll(table.getBlocks());
			tableBlocks.retainAll(mart.getBlocks());
			if (!blocks.containsAll(tableBlocks)) {
				tablesToBeRemoved.add(table);
			}
		}
		blockRelatedTables.removeAll(tablesToBeRemoved);
		return blockRelatedTables;
	}

	/**
	 * Block-dependent joins narrowed to the mart's m:n joins.
	 */
	private Collection<Join> getBlockDependentMNJoins(Collection<Block> blocks,
			Mart mart) {
		Collection<Join> blockDependentJoins = getBlockDependentJoins(blocks,
				mart);
		blockDependentJoins.retainAll(mart.getMnJoins());
		return blockDependentJoins;
	}

	/**
	 * Cost of removing every mart query or block that uses the join, shared out over the m:n joins
	 * that vanish with them; a cost of 12 spread over 3 dependent joins gives 4. Lower values are
	 * removed first by reduceMarts.
	 */
	private double calculateMNJoinRemvovalCost(Join join, Mart mart)
			throws NoCardinalityProvidedException {
		if (this.reqQ) {
			Collection<Query> queries = getMartQueries(join.getQueries(), mart);
			int dependentJoinCount = join.getDependentJoins().size();
			double queryRemovalCost = calculateQueryRemovalCost(queries, mart);
			// The dependent join count comes from the list populateDependencies filled.
			if (dependentJoinCount != 0) {
				return queryRemovalCost / dependentJoinCount;
			}
		} else {
			Collection<Block> blocks = getMartBlocks(join.getBlocks(), mart);
			int dependentJoinCount = join.getDependentJoins().size();
			double queryRemovalCost = calculateBlockRemovalCost(blocks, mart);
			if (dependentJoinCount != 0) {
				return queryRemovalCost / dependentJoinCount;
			}
		}
		// With no dependent joins recorded the cost is the largest double, so such a join sorts
		// after every other join.
		return Double.MAX_VALUE;
	}

	/**
	 * Net benefit of running the queries on the accelerator: their execution cost minus the scan
	 * costs of the tables they would need there. reduceMarts uses it as a removal cost and
	 * saveConfiguration as a state's benefit.
	 */
	private double calculateQueryRemovalCost(Collection<Query> queries,
			Mart mart) throws NoCardinalityProvidedException {
		double queryExecutionCost = calculateQueryExecutionCost(queries);
		Collection<Join> queryDependentJoins = getQueryRelatedJoins(queries,
				mart);
		Collection<Table> queryDependentTables = getQueryRelatedTables(queries,
				mart);
		double scanCosts = 0;
		// Scan costs are counted only for ELAP and CPU, so EXEC and EST return the plain execution
		// cost.
		if (!this.ct.equals(CostType.EXEC)
				&& !this.ct.equals(CostType.EST)) {
			Set<Table> tablesToBeScanned = new HashSet<Table>();
			for (Iterator<Table> tableIterator = queryDependentTables
					.iterator(); tableIterator.hasNext();) {
				Table table = tableIterator.next();
				com.ibm.datatools.aqt.martmodel.Table table2 = this.advisorTableToMartTableMap
						.get(table);
				// Fact tables among the used tables are always scanned.
				if (table2 != null
						&& table2.getFactTableStatus().isFactTable()) {
					tablesToBeScanned.add(table);
				}
			}
			for (Iterator<Join> iterator = queryDependentJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				// The right table of every load-time join is scanned as well.
				if (!join.isRuntime()) {
					tablesToBeScanned.add(join.getRightTable());
				}
			}
			for (Iterator<Table> tables = tablesToBeScanned.iterator(); tables
					.hasNext();) {
				Table table = tables.next();
				scanCosts += calculateTableScanCosts(queries, table);
			}
		}

		// Example: execution cost 10 and scan cost 2 give a benefit of 8.
		return queryExecutionCost - scanCosts;
	}

	/**
	 * Block version of calculateQueryRemovalCost; each block takes an equal share of its query's
	 * cost, so a query costing 90 with 3 blocks gives 30 per block.
	 */
	private double calculateBlockRemovalCost(Collection<Block> blocks, Mart mart)
			throws NoCardinalityProvidedException {
		double queryExecutionCost = 0;
		// The same query can appear several times here, once per block, but
		// calculateTableScanCosts only checks membership, so repeats do not raise the scan cost.
		final BasicEList<Query> queryList = new BasicEList<Query>();
		for (Iterator<Block> blockIterator = blocks.iterator(); blockIterator
				.hasNext();) {
			Block block = blockIterator.next();
			Query queryOfBlock = block.getQuery();
			queryList.add(queryOfBlock);
			queryExecutionCost += calculateQueryExecutionCost(queryOfBlock)
					/ queryOfBlock.getNumBlocks();
		}
		Collection<Join> blockDependentJoins = getBlockRelatedJoins(blocks,
				mart);
		Collection<Table> blockDependentTables = getBlockRelatedTables(blocks,
				mart);
		double scanCosts = 0;
		if (!this.ct.equals(CostType.EXEC)
				&& !this.ct.equals(CostType.EST)) {
			Set<Table> tablesToBeScanned = new HashSet<Table>();
			for (Iterator<Table> tableIterator = blockDependentTables
					.iterator(); tableIterator.hasNext();) {
				Table table = tableIterator.next();
				com.ibm.datatools.aqt.martmodel.Table table2 = this.advisorTableToMartTableMap
						.get(table);
				if (table2 != null
						&& table2.getFactTableStatus().isFactTable()) {
					tablesToBeScanned.add(table);
				}
			}
			for (Iterator<Join> iterator = blockDependentJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				if (!join.isRuntime()) {
					tablesToBeScanned.add(join.getRightTable());
				}
			}
			for (Iterator<Table> tables = tablesToBeScanned.iterator(); tables
					.hasNext();) {
				Table table = tables.next();
				scanCosts += calculateTableScanCosts(queryList, table);
			}

		}

		// Net benefit, computed as in the query version.
		return queryExecutionCost - scanCosts;
	}

	/**
	 * Sum of the single-query costs; any query without statistics throws and stops the sum.
	 */
	private double calculateQueryExecutionCost(Collection<Query> queries)
			throws NoCardinalityProvidedException {
		double queryCosts = 0;
		for (Iterator<Query> iterator = queries.iterator(); iterator.hasNext();) {
			Query query = iterator.next();
			queryCosts += calculateQueryExecutionCost(query);
		}
		return queryCosts;
	}

	/**
	 * Reads the statistic chosen by the current cost type.
	 */
	private double calculateQueryExecutionCost(Query query)
			throws NoCardinalityProvidedException {
		double queryCosts = 0;

		if (ct.equals(CostType.ELAP)) {
			queryCosts += query.getSTAT_ELAP();
		} else if (ct.equals(CostType.CPU)) {
			queryCosts += query.getSTAT_CPU();
		} else if (ct.equals(CostType.EXEC)) {
			queryCosts += query.getSTAT_EXEC();
		} else if (ct.equals(CostType.EST)) {
			// EST counts joins plus one, so a query with 3 joins costs 4, and a null join list
			// gives 1.
			if (query.getJoins() != null) {
				queryCosts += query.getJoins().size() + 1;
			} else {
				queryCosts++;
			}
		} else {
			// SHOULDNT GET HERE
			queryCosts++;
		}
		// Cardinality DB2 provided ?
		if ((queryCosts <= 0) & !ct.equals(CostType.EST)) {
			// Without EST, a cost of zero or less means the statistic was not provided, and
			// callers react by switching to EST.
			throw new NoCardinalityProvidedException();
		}
		return queryCosts;
	}

	/**
	 * Scan cost of one table for the given queries: a constant times rows times how often those
	 * queries run, divided by the worker nodes.
	 */
	private double calculateTableScanCosts(Collection<Query> queries,
			Table table) {
		Collection<Query> tableQueries = table.getQueries();
		double sizeRatio = 0;
		for (Iterator<Query> iterator = tableQueries.iterator(); iterator
				.hasNext();) {
			Query q = iterator.next();
			if (queries.contains(q)) {
				// Each of the table's queries in the collection adds its execution count, or 1
				// when that count is not positive.
				sizeRatio += q.getSTAT_EXEC() > 0 ? q.getSTAT_EXEC() : 1;

			}
		}
		double tableSize = 0;
		com.ibm.datatools.aqt.martmodel.Table table2 = this.advisorTableToMartTableMap
				.get(table);
		// The row count on the mart table comes first, then the advisor cardinality, and 0 when
		// neither is positive, which makes the scan cost 0.
		if (table2 != null && table2.getRowCount() > 0) {
			tableSize = table2.getRowCount();
		} else {
			if (table.getCardinality() > 0)
				tableSize = table.getCardinality();
		}
		// Example: 0.5 × 0.000001 / 2 nodes × ratio 4 × 2,000,000 rows = 2.0. The arithmetic is in
		// double, so an int workerNodes is widened before the division.
		double scanCosts = WorkloadOptimizationUtility.ACCELCOSTWEIGHT
				* TUPLESCANCONSTANT / workerNodes * sizeRatio * tableSize;
		return scanCosts;
	}

	/**
	 * Benefit per unit of added size for putting a removed query back: its cost divided by the
	 * estimated size of the tables it needs that the mart lacks. A cost of 50 over an added size
	 * of 10 gives 5.
	 */
	private double calculateQueryAddBenefit(Query query, Mart mart)
			throws NoCardinalityProvidedException {
		double queryCosts = calculateQueryExecutionCost(query);
		// Tables already in the mart add no size.
		ArrayList<Table> tables = new ArrayList<Table>(query.getTables());
		tables.removeAll(mart.getTables());
		Collection<com.ibm.datatools.aqt.martmodel.Table> joinTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table>();
		for (Iterator<Table> iterator = tables.iterator(); iterator.hasNext();) {
			Table table = iterator.next();
			com.ibm.datatools.aqt.martmodel.Table joinTable = this.advisorTableToMartTableMap
					.get(table);
			if (joinTable != null) {
				joinTables.add(joinTable);
			}
		}
		double deltaSize = 0;
		for (Iterator<com.ibm.datatools.aqt.martmodel.Table> iterator = joinTables
				.iterator(); iterator.hasNext();) {
			com.ibm.datatools.aqt.martmodel.Table table = iterator.next();
			deltaSize += TableSizeUtility
					.getEstimatedTableSizeForRuntimeJoinsOnly(table,
							this.cache.getRowCountProvider(false),
							this.workerNodes);
		}
		// The added size is stored on the query so enlargeMarts can test whether it still fits.
		query.setDeltaSize(deltaSize);
		// When the mart already holds every needed table, the size is 0 and the double division
		// gives positive infinity, which ranks the query first.
		double addBenefitDelta = queryCosts / deltaSize;
		return addBenefitDelta;
	}

	/**
	 * Block version of calculateQueryAddBenefit, using the block's share of its query's cost.
	 */
	private double calculateBlockAddBenefit(Block block, Mart mart)
			throws NoCardinalityProvidedException {
		Query queryOfBlock = block.getQuery();
		// The query's cost is split evenly over its blocks, as in calculateBlockRemovalCost.
		double queryCosts = calculateQueryExecutionCost(queryOfBlock)
				/ queryOfBlock.getNumBlocks();
		ArrayList<Table> tables = new ArrayList<Table>(block.getTables());
		tables.removeAll(mart.getTables());
		Collection<com.ibm.datatools.aqt.martmodel.Table> joinTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table>();
		for (Iterator<Table> iterator = tables.iterator(); iterator.hasNext();) {
			Table table = iterator.next();
			com.ibm.datatools.aqt.martmodel.Table joinTable = this.advisorTableToMartTableMap
					.get(table);
			if (joinTable != null) {
				joinTables.add(joinTable);
			}
		}
		double deltaSize = 0;
		for (Iterator<com.ibm.datatools.aqt.martmodel.Table> iterator = joinTables
				.iterator(); iterator.hasNext();) {
			com.ibm.datatools.aqt.martmodel.Table table = iterator.next();
			deltaSize += TableSizeUtility
					.getEstimatedTableSizeForRuntimeJoinsOnly(table,
							this.cache.getRowCountProvider(false),
							this.workerNodes);
		}
		block.setDeltaSize(deltaSize);
		double addBenefitDelta = queryCosts / deltaSize;
		return addBenefitDelta;
	}

	/**
	 * Removal cost of a table per unit of freed mart size: the net benefit of all mart queries or
	 * blocks that use the table, divided by the size that deleting their dependent tables and
	 * references would save. A cost of 8 with 4 units freed gives 2; reduceMarts removes the
	 * lowest value first.
	 */
	private double calculateTableRemovalCost(Table table, Mart mart)
			throws NoCardinalityProvidedException {
		double tableRemovalCosts = 0;
		Collection<com.ibm.datatools.aqt.martmodel.Table> dependentMartTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table>();
		Collection<Reference> dependentJoins = new HashSet<Reference>();
		// The dependent tables and joins are turned into mart-model objects for the size estimate;
		// ones without a mapping are left out.
		if (this.reqQ) {
			Collection<Query> queries = getMartQueries(table.getQueries(), mart);
			if (queries != null) {
				tableRemovalCosts = calculateQueryRemovalCost(queries, mart);
			}
			for (Iterator<Table> tableIterator = getQueryDependentTables(
					queries, mart).iterator(); tableIterator.hasNext();) {
				Table tableDep = tableIterator.next();
				com.ibm.datatools.aqt.martmodel.Table martTableDep = advisorTableToMartTableMap
						.get(tableDep);
				if (martTableDep != null) {
					dependentMartTables.add(martTableDep);
				}
			}
			for (Iterator<Join> iterator = getQueryDependentJoins(queries, mart)
					.iterator(); iterator.hasNext();) {
				Join dependentJoin = iterator.next();
				Reference reference = advisorJoinToMartReferenceMap
						.get(dependentJoin);
				if (reference != null) {
					dependentJoins.add(reference);
				}
			}
		} else {
			Collection<Block> blocks = getMartBlocks(table.getBlocks(), mart);
			if (blocks != null) {
				tableRemovalCosts = calculateBlockRemovalCost(blocks, mart);
			}
			for (Iterator<Table> tableIterator = getBlockDependentTables(
					blocks, mart).iterator(); tableIterator.hasNext();) {
				Table tableDep = tableIterator.next();
				com.ibm.datatools.aqt.martmodel.Table martTableDep = advisorTableToMartTableMap
						.get(tableDep);
				if (martTableDep != null) {
					dependentMartTables.add(martTableDep);
				}
			}
			for (Iterator<Join> iterator = getBlockDependentJoins(blocks,
					mart).iterator(); iterator.hasNext();) {
				Join dependentJoin = iterator.next();
				Reference reference = advisorJoinToMartReferenceMap
						.get(dependentJoin);
				if (reference != null) {
					dependentJoins.add(reference);
				}
			}
		}
		// Freed size is the current partial size minus the estimated size after deleting those
		// tables and references.
		double deltaSize = this.diagramEditor
				.getMart()
				.getPartialSize()
				- TableSizeUtility
						.getEstimatedSizeWhenDeletingTablesAndJoins(
								this.diagramEditor.getMart(), this.cache
										.getRowCountProvider(false),
								this.workerNodes, dependentMartTables,
								dependentJoins);
		return tableRemovalCosts / deltaSize;
	}

	private double calculateJoinChangeCost(Reference reference, boolean toML) {
		double newMartSize = this.diagramEditor.getMart().getPartialSize()
				- TableSizeUtility.getEstimatedSizeWhenChangingLoadtimeJoin(
						this.diagramEditor.getMart(), this.cache
								.getRowCountProvider(false), reference,
						this.workerNodes, toML);
		if (!toML) {
			newMartSize *= -1;
		}
		if (newMartSize <= 0) {
			return Double.MAX_VALUE;
		}
		Join join = this.martReferenceToAdvisorJoinMap.get(reference);
		double scanCosts = calculateTableScanCosts(join.getQueries(),
				this.martTableToAdvisorTableMap.get(reference.getDependent()));
		
		join.setDeltaSize(newMartSize);
		double modelCosts = scanCosts / newMartSize;
		return modelCosts;
	}

	/**
	 * Switches one reference and its advisor join between runtime and load-time together, then
	 * recomputes the mart size so later size checks see the change. The reference must have a
	 * mapped join.
	 */
	private void changeJoin(Reference reference, boolean runtime) {
		Join join = this.martReferenceToAdvisorJoinMap.get(reference);
		reference.setIsRuntimeJoin(runtime);
		join.setRuntime(runtime);
		this.diagramEditor.getMart().calculateTotalSize(this.rcp,
				this.workerNodes);
	}

	/**
	 * Keeps the given queries that the mart holds, and returns the mart's own instances; the
	 * result is empty when none match.
	 */
	private Collection<Query> getMartQueries(Collection<Query> queries,
			Mart mart) {
		Collection<Query> result = new HashSet<Query>();
		for (Iterator<Query> iterator = queries.iterator(); iterator.hasNext();) {
			Query queryInWl = (Query) iterator.next();
			// indexOf uses equals, so a query equal to one in the mart counts as present.
			int queryInMart = mart.getQueries().indexOf(queryInWl);
			if (queryInMart >= 0) {
				Query queryInMartQuery = mart.getQueries().get(queryInMart);
				result.add(queryInMartQuery);
			}
		}
		return result;
	}

	/**
	 * Block version of getMartQueries.
	 */
	private Collection<Block> getMartBlocks(Collection<Block> blocks, Mart mart) {
		Collection<Block> result = new HashSet<Block>();
		for (Iterator<Block> iterator = blocks.iterator(); iterator.hasNext();) {
			Block blockInWl = (Block) iterator.next();
			int blockInMart = mart.getBlocks().indexOf(blockInWl);
			if (blockInMart >= 0) {
				Block blockInMartQuery = mart.getBlocks().get(blockInMart);
				result.add(blockInMartQuery);
			}
		}
		return result;
	}

	/**
	 * First mart whose table list contains the table, or null if none does.
	 */
	private Mart getMartForTable(Table table) {
		Mart result = null;
		for (Iterator<Mart> iterator = this.inWorkload.getMarts().iterator(); iterator
				.hasNext();) {
			Mart mart = iterator.next();
			if (mart.getTables().contains(table)) {
				return mart;
			}
		}
		return result;
	}

	/**
	 * Puts a removed query back into its mart. A temporary mart with the query, its blocks, tables
	 * and joins is handed to the editor, merged into the target mart, and then the dependencies
	 * and mart size are updated.
	 */
	private void addQuery(Query query, Mart mart) {
		Mart newMart = ModelFactory.eINSTANCE.createMart();

		EList<Table> tables = query.getTables();
		Collection<Join> joins = query.getJoins();
		Collection<Block> blocks = query.getBlocks().values();
		// The query's joins are marked runtime before the temporary workload is built from them.
		for (Iterator<Join> iterator = joins.iterator(); iterator.hasNext();) {
			Join join = iterator.next();
			join.setRuntime(true);
		}
		newMart.getQueries().add(query);
		newMart.getBlocks().addAll(blocks);
		newMart.getTables().addAll(tables);
		newMart.getJoins().addAll(joins);
		for (Iterator<Join> iterator = joins.iterator(); iterator.hasNext();) {
			Join join = iterator.next();
			if (!AdvisorModelFunctions.is_1_to_n_Join(join)) {
				newMart.getMnJoins().add(join);
			}
		}
		// The temporary mart is wrapped as a workload so the editor utility can add its objects to
		// the diagram.
		Workload workload = createWorkloadFromAdvisorMart(newMart);
		// An editor error is printed and the model update continues anyway.
		try {
			this.editorUtility.addWorkload(workload, this.progressMonitor,
					false);
		} catch (Exception e) {
			System.err.println("Error adding Query: " + query.getNumber() + " "
					+ e.getMessage());
		}
		// The query's tables are appended even when the mart already lists them.
		mergeMarts(mart, newMart);

		// Remove Query from Removed Set
		this.removedObjects.remove(query.getNumber());
		// Recalculate Model Costs for Tables
		Collection<Table> tmpTables = new HashSet<Table>();
		// Tables and m:n joins touched by the query get their dependency lists rebuilt, because
		// the query now shares them.
		tmpTables = getQueryRelatedTables(query, mart);
		for (Iterator<Table> iterator = tmpTables.iterator(); iterator
				.hasNext();) {
			Table queryRelatedTable = iterator.next();
			Collection<Table> newDeps = getQueryDependentTables(
					queryRelatedTable.getQueries(), mart);

			queryRelatedTable.getDependentTables().clear();
			queryRelatedTable.getDependentTables().addAll(newDeps);

		}

		Collection<Join> tmpJoins = new HashSet<Join>();
		// Recalculate Model Costs for Dependent Joins
		tmpJoins = getQueryRelatedJoins(query, mart);
		for (Iterator<Join> iterator = tmpJoins.iterator(); iterator.hasNext();) {
			Join queryRelatedJoin = iterator.next();
			if (!AdvisorModelFunctions.is_1_to_n_Join(queryRelatedJoin)) {
				Collection<Join> newDeps = getQueryDependentMNJoins(
						queryRelatedJoin.getQueries(), mart);

				queryRelatedJoin.getDependentJoins().clear();
				queryRelatedJoin.getDependentJoins().addAll(newDeps);

			}
		}

		// Recalculate Mart Size
		this.diagramEditor.getMart()
				.calculateTotalSize(this.rcp, this.workerNodes);

	}

	/**
	 * Puts a removed block back into its mart, as addQuery does, but only the block's tables that
	 * the mart lacks are added. The chosen joins and tables are printed.
	 */
	private void addBlock(Block block, Mart mart) {
		Mart newMart = ModelFactory.eINSTANCE.createMart();
		// Only tables missing from the mart are taken, so the temporary mart and the merge add no
		// duplicate tables.
		ArrayList<Table> tables = new ArrayList<Table>(block.getTables());
		tables.removeAll(mart.getTables());
		Collection<Join> joins = block.getJoins();
		Query query = block.getQuery();
		System.out.println("implies adding joins and tables: ");

		for (Iterator<Join> iterator = joins.iterator(); iterator.hasNext();) {
			Join join = iterator.next();
			join.setRuntime(true);
			String alias = join.getName();
			System.out
					.println(alias != null ? alias
							: join.getLeftTable().getName() + " - "
									+ join.getRightTable().getName());
		}
		newMart.getQueries().add(query);
		newMart.getBlocks().add(block);
		for (Iterator<Table> iterator = tables.iterator(); iterator.hasNext();) {
			Table table = iterator.next();
			newMart.getTables().add(table);
			String alias = table.getName();
			System.out.println((alias != null ? alias : "") + " ");

		}
		newMart.getJoins().addAll(joins);
		for (Iterator<Join> iterator = joins.iterator(); iterator.hasNext();) {
			Join join = iterator.next();
			if (!AdvisorModelFunctions.is_1_to_n_Join(join)) {
				newMart.getMnJoins().add(join);
			}
		}
		Workload workload = createWorkloadFromAdvisorMart(newMart);
		try {
			this.editorUtility.addWorkload(workload, this.progressMonitor,
					false);
		} catch (Exception e) {
			System.err.println("Error adding block: " + block.getNumber() + " "
					+ e.getMessage());
		}
		// The temporary mart's contents, including the block's query, are appended to the target
		// mart.
		mergeMarts(mart, newMart);
		// Remove Block from Removed Set
		this.removedObjects.remove(block.getNumber());
		// Recalculate Mart Size
		this.diagramEditor.getMart()
				.calculateTotalSize(this.rcp, this.workerNodes);
		// Recalculate Model Costs for Dependencies
		// Tables
		Collection<Table> tmpTables = new HashSet<Table>();
		tmpTables = getBlockRelatedTables(block, mart);
		for (Iterator<Table> iterator = tmpTables.iterator(); iterator
				.hasNext();) {
			Table blockRelatedTable = iterator.next();
			Collection<Table> newDeps = getBlockDependentTables(
					blockRelatedTable.getBlocks(), mart);

			blockRelatedTable.getDependentTables().clear();
			blockRelatedTable.getDependentTables().addAll(newDeps);

		}

		Collection<Join> tmpJoins = new HashSet<Join>();
		// Recalculate Model Costs for Dependent Joins
		tmpJoins = getBlockRelatedJoins(block, mart);
		for (Iterator<Join> iterator = tmpJoins.iterator(); iterator.hasNext();) {
			Join blockRelatedJoin = iterator.next();
			if (!AdvisorModelFunctions.is_1_to_n_Join(blockRelatedJoin)) {
				Collection<Join> newDeps = getBlockDependentMNJoins(
						blockRelatedJoin.getBlocks(), mart);

				blockRelatedJoin.getDependentJoins().clear();
				blockRelatedJoin.getDependentJoins().addAll(newDeps);

			}
		}
		this.diagramEditor.getMart()
				.calculateTotalSize(this.rcp, this.workerNodes);

	}

	/**
	 * Removes queries from a mart, together with their blocks and everything only they used:
	 * joins, the mapped references, and tables, in both the advisor mart and the editor model. The
	 * removed queries are recorded in removedObjects for enlargeMarts.
	 */
	private void removeQueries(Collection<Query> queries, Mart mart) {
		// Dependents are computed before the queries leave the mart; afterwards the "used only by
		// these queries" test would see no outside users and give a different set.
		Collection<Join> dependentJoins = getQueryDependentJoins(queries, mart);
		Collection<Table> dependentTables = getQueryDependentTables(queries,
				mart);
		EList<Query> martQueries = mart.getQueries();
		EList<Block> martBlocks = mart.getBlocks();
		boolean removed = false;
		// Each query's blocks that are in the mart go too.
		for (Iterator<Query> iterator = queries.iterator(); iterator.hasNext();) {
			Query query = iterator.next();
			boolean martQueryRemoved = martQueries.remove(query);
			Collection<Block> blocksToRemove = getMartBlocks(query.getBlocks()
					.values(), mart);
			for (Iterator<Block> blocks = blocksToRemove.iterator(); blocks
					.hasNext();) {
				Block block = blocks.next();
				martBlocks.remove(block);
			}
			removed |= martQueryRemoved;
		}
		// Nothing else is touched if none of the queries was in the mart.
		if (removed) {
			EList<Join> mnJoins = mart.getMnJoins();
			EList<Join> joins = mart.getJoins();
			// 1. Remove Dependent Joins
			Collection<Reference> referencesToRemove = new HashSet<Reference>();
			for (Iterator<Join> iterator = dependentJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				Reference reference = advisorJoinToMartReferenceMap.get(join);
				if (reference != null) {
					referencesToRemove.add(reference);
				}
			}
			// References are deleted through the editor's command stack so the editor model and
			// diagram follow.
			DeleteCommand martRemovelCommand = new DeleteCommand(this.diagramEditor
					.getEditingDomain(), referencesToRemove);
			this.diagramEditor.getEditingDomain().getCommandStack().execute(
					martRemovelCommand);
			// Dependent joins also leave the mart's m:n list, which lowers the count reduceMarts
			// checks against maxJoins.
			joins.removeAll(dependentJoins);
			mnJoins.removeAll(dependentJoins);
			// 2. Remove Dependent Tables
			EList<Table> tables = mart.getTables();
			Collection<com.ibm.datatools.aqt.martmodel.Table> martDependentTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table>();
			for (Iterator<Table> iterator = dependentTables.iterator(); iterator
					.hasNext();) {
				Table depTable = iterator.next();

				// Each dependent table's mart-model table is collected for one DeleteCommand.
				martDependentTables.add(this.advisorTableToMartTableMap
						.get(depTable));
				tables.remove(depTable);
			}
			DeleteCommand removeDepTables = new DeleteCommand(this.diagramEditor
					.getEditingDomain(), martDependentTables);
			this.diagramEditor.getEditingDomain().getCommandStack().execute(
					removeDepTables);
			for (Iterator<Query> iterator = queries.iterator(); iterator
					.hasNext();) {
				Query query = iterator.next();
				// Every given query is recorded with this mart as the mart to add it back to.
				this.removedObjects.put(query.getNumber(), query, mart);
			}

			// Remaining related tables and joins lost users, so their dependency lists are rebuilt
			// against the smaller mart.
			Collection<Table> tmpTables = new HashSet<Table>();
			tmpTables = getQueryRelatedTables(queries, mart);
			tmpTables.removeAll(dependentTables);
			for (Iterator<Table> tableIterator = tmpTables.iterator(); tableIterator
					.hasNext();) {
				Table table = tableIterator.next();
				Collection<Table> newDeps = getQueryDependentTables(
						table.getQueries(), mart);

				table.getDependentTables().clear();
				table.getDependentTables().addAll(newDeps);

			}

			Collection<Join> tmpJoins = new HashSet<Join>();
			// Recalculate Model Costs for Dependent Joins
			tmpJoins = getQueryRelatedJoins(queries, mart);
			tmpJoins.removeAll(dependentJoins);
			for (Iterator<Join> iterator = tmpJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				if (!AdvisorModelFunctions.is_1_to_n_Join(join)) {
					Collection<Join> newDeps = getQueryDependentMNJoins(
							join.getQueries(), mart);

					join.getDependentJoins().clear();
					join.getDependentJoins().addAll(newDeps);

				}
			}
			this.diagramEditor.getMart().calculateTotalSize(this.rcp,
					this.workerNodes);
		}
	}

	/**
	 * Block version of removeQueries; a block is recorded in removedObjects only if it was
	 * actually in the mart.
	 */
	private void removeBlocks(Collection<Block> blocks, Mart mart) {

		Collection<Join> dependentJoins = getBlockDependentJoins(blocks, mart);
		Collection<Table> dependentTables = getBlockDependentTables(blocks,
				mart);
		EList<Block> martBlocks = mart.getBlocks();
		EList<Query> martQueries = mart.getQueries();
		boolean removed = false;
		for (Iterator<Block> iterator = blocks.iterator(); iterator.hasNext();) {
			Block block = iterator.next();
			// The result of remove shows whether the block was in the mart.
			boolean martBlockRemoved = martBlocks.remove(block);
			if (martBlockRemoved) {
				this.removedObjects.put(block.getNumber(), block, mart);

				Query query = block.getQuery();
				// the query leaves the mart once none of its blocks remain
				Collection<Block> remainingBlocks = new HashSet<Block>(query
						.getBlocks().values());
				remainingBlocks.retainAll(mart.getBlocks());
				if (remainingBlocks.isEmpty()) {
					martQueries.remove(block.getQuery());
				}
			}
			removed |= martBlockRemoved;
		}
		if (removed) {
			EList<Join> mnJoins = mart.getMnJoins();
			EList<Join> joins = mart.getJoins();
			// 1. Remove Dependent Joins
			Collection<Reference> referencesToRemove = new HashSet<Reference>();
			for (Iterator<Join> iterator = dependentJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				referencesToRemove.add(advisorJoinToMartReferenceMap.get(join));
			}
			DeleteCommand removeReferences = new DeleteCommand(this.diagramEditor
					.getEditingDomain(), referencesToRemove);
			this.diagramEditor.getEditingDomain().getCommandStack().execute(
					removeReferences);
			// Dependent joins leave both the join list and the m:n list.
			joins.removeAll(dependentJoins);
			mnJoins.removeAll(dependentJoins);
			// 2. Remove Dependent Tables
			EList<Table> tables = mart.getTables();
			Collection<com.ibm.datatools.aqt.martmodel.Table> martDependentTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table>();
			for (Iterator<Table> iterator = dependentTables.iterator(); iterator
					.hasNext();) {
				Table depTable = iterator.next();
				martDependentTables.add(this.advisorTableToMartTableMap
						.get(depTable));
				tables.remove(depTable);
			}
			DeleteCommand removeTables = new DeleteCommand(this.diagramEditor
					.getEditingDomain(), martDependentTables);
			this.diagramEditor.getEditingDomain().getCommandStack().execute(
					removeTables);

			Collection<Table> tmpTables = new HashSet<Table>();
			tmpTables = getBlockRelatedTables(blocks, mart);
			tmpTables.removeAll(dependentTables);
			for (Iterator<Table> tableIterator = tmpTables.iterator(); tableIterator
					.hasNext();) {
				Table table = tableIterator.next();
				Collection<Table> newDeps = getBlockDependentTables(
						table.getBlocks(), mart);

				table.getDependentTables().clear();
				table.getDependentTables().addAll(newDeps);

			}

			Collection<Join> tmpJoins = new HashSet<Join>();
			// Recalculate Model Costs for Dependent Joins
			tmpJoins = getBlockRelatedJoins(blocks, mart);
			tmpJoins.removeAll(dependentJoins);
			for (Iterator<Join> iterator = tmpJoins.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				if (!AdvisorModelFunctions.is_1_to_n_Join(join)) {
					Collection<Join> newDeps = getBlockDependentMNJoins(
							join.getBlocks(), mart);

					join.getDependentJoins().clear();
					join.getDependentJoins().addAll(newDeps);

				}
			}
			this.diagramEditor.getMart().calculateTotalSize(this.rcp,
					this.workerNodes);

		}

	}

	/**
	 * Collects the two parts of a state across all marts: the numbers of the queries or blocks
	 * present, and the joins that are load-time (not runtime).
	 */
	private void fillJoinAndObjectSets(Set<Join> joins, Set<String> ids) {
		Collection<Object> objects = new HashSet<Object>();
		for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
				.hasNext();) {
			Mart mart = martIterator.next();
			if (this.reqQ) {
				objects.addAll(mart.getQueries());
			} else {
				objects.addAll(mart.getBlocks());
			}
			for (ListIterator<Join> iterator = mart.getJoins()
					.listIterator(); iterator.hasNext();) {
				Join join = iterator.next();
				// Only load-time joins count, so changing a join to runtime changes the state's
				// join bit sum.
				if (!join.isRuntime()) {
					joins.add(join);
				}
			}
		}
		for (Iterator<Object> iterator = objects.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (this.reqQ) {
				ids.add(((Query) object).getNumber());
			} else {
				ids.add(((Block) object).getNumber());
			}
		}
	}

	/**
	 * Records the current state as valid or invalid. For a valid state it also sums the benefit of
	 * all queries or blocks per mart and, if that beats the best so far, snapshots the marts and
	 * load-time joins.
	 */
	private void saveConfiguration(boolean valid) {
		HashSet<Join> joins = new HashSet<Join>();
		HashSet<String> objects = new HashSet<String>();
		fillJoinAndObjectSets(joins, objects);
		BigInteger joinHash = generateJoinHash(joins);
		BigInteger objectHash = generateObjectHash(objects);
		// The state is stored under its object bit sum, with its join bit sum in the set.
		if (valid) {
			this.validConfigs.add(objectHash, joinHash);
		} else {
			this.invalidConfigs.add(objectHash, joinHash);
		}
		if (valid) {
			double tmpBenefit = 0;
			try {
				if (this.reqQ) {
					for (Iterator<Mart> martIterator = inWorkload.getMarts()
							.iterator(); martIterator.hasNext();) {
						Mart mart = martIterator.next();
						tmpBenefit += calculateQueryRemovalCost(mart
								.getQueries(), mart);
					}
				} else {

					for (Iterator<Mart> martIterator = inWorkload.getMarts()
							.iterator(); martIterator.hasNext();) {
						Mart mart = martIterator.next();
						tmpBenefit += calculateBlockRemovalCost(mart
								.getBlocks(), mart);
					}

				}
			} catch (NoCardinalityProvidedException exception) {
				// Missing statistics switch the cost type to EST for good, and the benefit is
				// summed again from zero.
				this.ct = CostType.EST;
				tmpBenefit = 0;
				try {
					if (this.reqQ) {
						for (Iterator<Mart> martIterator = inWorkload
								.getMarts().iterator(); martIterator.hasNext();) {
							Mart mart = martIterator.next();
							tmpBenefit += calculateQueryRemovalCost(mart
									.getQueries(), mart);
						}
					} else {

						for (Iterator<Mart> martIterator = inWorkload
								.getMarts().iterator(); martIterator.hasNext();) {
							Mart mart = martIterator.next();
							tmpBenefit += calculateBlockRemovalCost(mart
									.getBlocks(), mart);
						}

					}
				} catch (NoCardinalityProvidedException e) {

				}
			}
			// Only a strictly higher benefit replaces the snapshot, so a tie keeps the earlier
			// state.
			if (tmpBenefit > totalBenefit) {
				this.totalBenefit = tmpBenefit;
				Collection<Mart> allMarts = new HashSet<Mart>();
				Collection<Join> allJoins = new HashSet<Join>();
				for (Iterator<Mart> martIterator = inWorkload.getMarts()
						.iterator(); martIterator.hasNext();) {
					Mart mart = martIterator.next();
					Mart newMart = ModelFactory.eINSTANCE.createMart();
					// Each mart's lists are appended into a fresh mart, so the snapshot does not
					// share list objects with the working marts.
					mergeMarts(newMart, mart);
					allMarts.add(newMart);
					for (Iterator<Join> iterator = mart.getJoins().iterator(); iterator
							.hasNext();) {
						Join join = iterator.next();
						if (!join.isRuntime()) {
							allJoins.add(join);
						}
					}
				}
				this.bestMartConfig = allMarts;
				this.bestJoinConfig = allJoins;

			}
		}

		System.out.println("Saving " + (valid ? "" : "in") + "valid"
				+ " configuration " + "with object hash: " + objectHash
				+ " and join hash: " + joinHash);
	}

	/**
	 * Sums the power-of-two bits of the numbers, starting from zero; since every object has its
	 * own bit, objects {5, 9} with bits 1 and 4 give 5 and no other set gives 5.
	 */
	private BigInteger generateObjectHash(Set<String> objects) {
		BigInteger result = new BigInteger(new byte[1]);
		for (Iterator<String> iterator = objects.iterator(); iterator.hasNext();) {
			String objectNumber = iterator.next();
			result = result.add(this.allRemovableObjects.get(objectNumber));
		}
		return result;
	}

	/**
	 * Sums the join bits, looked up by hashCode, starting from zero.
	 */
	private BigInteger generateJoinHash(Set<Join> joins) {
		BigInteger result = new BigInteger(new byte[1]);
		for (Iterator<Join> iterator = joins.iterator(); iterator.hasNext();) {
			Join join = iterator.next();
			Integer hashCode = new Integer(join.hashCode());
			BigInteger joinNumber = this.allJoins.get(hashCode);
			result = result.add(joinNumber);
		}
		return result;
	}

	/**
	 * Checks whether the current state plus the given object was already seen; with valid true
	 * only valid states count, otherwise only invalid ones.
	 */
	private boolean objectHasBeenConsideredForAdding(EObject object,
			boolean valid) {
		HashSet<Join> joins = new HashSet<Join>();
		Set<String> objects = new HashSet<String>();
		fillJoinAndObjectSets(joins, objects);
		String newString = null;
		if (this.reqQ) {
			newString = ((Query) object).getNumber();
		} else {
			newString = ((Block) object).getNumber();
		}
		// The object's number is added to the current state's numbers to form the state after
		// adding it.
		objects.add(newString);
		BigInteger joinHash = generateJoinHash(joins);
		BigInteger objectHash = generateObjectHash(objects);
		if (valid) {
			if (this.validConfigs.containsKey(objectHash)
					&& this.validConfigs.get(objectHash).contains(joinHash)) {
				return true;
			}
		} else {
			if (this.invalidConfigs.containsKey(objectHash)
					&& this.invalidConfigs.get(objectHash).contains(joinHash)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether the state left after removing the given queries or blocks was already seen,
	 * valid or invalid.
	 */
	private boolean objectsHaveBeenConsideredForRemoving(Collection c) {
		HashSet<Join> joins = new HashSet<Join>();
		Set<String> objects = new HashSet<String>();
		fillJoinAndObjectSets(joins, objects);
		for (Iterator iterator = c.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			String newString = null;
			if (this.reqQ) {
				newString = ((Query) object).getNumber();
			} else {
				newString = ((Block) object).getNumber();
			}
			// The numbers of the objects to remove are taken out of the current state's numbers.
			objects.remove(newString);
		}
		BigInteger joinHash = generateJoinHash(joins);
		BigInteger objectHash = generateObjectHash(objects);
		boolean result = false;
		if (this.validConfigs.containsKey(objectHash)
				&& this.validConfigs.get(objectHash).contains(joinHash)) {
			result = true;
		}
		if (this.invalidConfigs.containsKey(objectHash)
				&& this.invalidConfigs.get(objectHash).contains(joinHash)) {
			result = true;
		}
		return result;
	}

	/**
	 * Checks whether the state after changing the reference's join was already seen, valid or
	 * invalid.
	 */
	private boolean referenceHasBeenConsideredForChanging(Reference reference) {
		Set<Join> joins = new HashSet<Join>();
		HashSet<String> objects = new HashSet<String>();
		fillJoinAndObjectSets(joins, objects);
		Join join = this.martReferenceToAdvisorJoinMap.get(reference);
		// A runtime join is added to the load-time set and a load-time join is taken out, which
		// gives the state after the change.
		if (join.isRuntime()) {
			joins.add(join);
		} else {
			joins.remove(join);
		}
		BigInteger joinHash = generateJoinHash(joins);
		BigInteger objectHash = generateObjectHash(objects);
		boolean result = false;
		if (this.validConfigs.containsKey(objectHash)
				&& this.validConfigs.get(objectHash).contains(joinHash)) {
			result = true;
		}
		if (this.invalidConfigs.containsKey(objectHash)
				&& this.invalidConfigs.get(objectHash).contains(joinHash)) {
			result = true;
		}
		return result;
	}

	/**
	 * Same simulated change as referenceHasBeenConsideredForChanging, but checks only valid states
	 * or only invalid ones, as valid selects.
	 */
	private boolean joinHasBeenConsidered(Join join, boolean valid) {
		Set<Join> joins = new HashSet<Join>();
		HashSet<String> objects = new HashSet<String>();
		fillJoinAndObjectSets(joins, objects);
		if (join.isRuntime()) {
			joins.add(join);
		} else {
			joins.remove(join);
		}
		BigInteger joinHash = generateJoinHash(joins);
		BigInteger objectHash = generateObjectHash(objects);
		if (valid) {
			if (this.validConfigs.containsKey(objectHash)
					&& this.validConfigs.get(objectHash).contains(joinHash)) {
				return true;
			}
		} else {
			if (this.invalidConfigs.containsKey(objectHash)
					&& this.invalidConfigs.get(objectHash).contains(joinHash)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fits the marts under maxMartSize and the m:n limit, greedily refills them, then keeps
	 * swapping until the timeout, removing cheap objects and adding promising ones, and finally
	 * applies the best valid snapshot.
	 */
	public void optimizeMarts(double maxMartSize) {

		EnlargeReturnStatus ret = EnlargeReturnStatus.VALID;
		// The starting state is recorded as invalid so later steps do not return to it.
		saveConfiguration(false);
		// Its result is not needed here; the first reduction only has to bring the marts into
		// their limits.
		reduceMarts(maxMartSize);
		printConfiguration("Configuration after removing", true);
		// Greedy refill: each state within the size limit is recorded as valid, then one more
		// object is added, until nothing is left to add, the size is exceeded, or enlargeMarts
		// stops returning VALID.
		while (!removedObjects.isEmpty()
				&& this.diagramEditor.getMart().getPartialSize() <= maxMartSize
				&& ret.equals(EnlargeReturnStatus.VALID)) {
			saveConfiguration(true);
			ret = enlargeMarts(maxMartSize, true);
		}
		// EMPTY returns at once and leaves the marts as they are, without applying the snapshot.
		if (ret.equals(EnlargeReturnStatus.EMPTY)) {
			return;
		}
		// When candidates exist but none fits, one is added with no size limit, so the state goes
		// over size on purpose and is recorded as invalid; the next reduceMarts then removes
		// something else, which makes a swap.
		if (ret.equals(EnlargeReturnStatus.NOTCHANGED)) {
			enlargeMarts(Double.POSITIVE_INFINITY, false);
			saveConfiguration(false);
		}
		printConfiguration("Configuration after adding", true);
		System.out.println("Starting swapping");
		long start = System.currentTimeMillis();
		// Try different Mart Constellations
		EnlargeReturnStatus ret2 = EnlargeReturnStatus.VALID;
		// reduceMarts runs as part of the loop test, so each round starts with a reduction, and
		// the loop ends once both limits can no longer be met.
		while ((System.currentTimeMillis() - start) < this.timeout
				&& reduceMarts(maxMartSize)) {
			printConfiguration("Configuration after removing", false);
			ret2 = EnlargeReturnStatus.VALID;
			while (!removedObjects.isEmpty()
					&& this.diagramEditor.getMart().getPartialSize() <= maxMartSize
					&& ret2.equals(EnlargeReturnStatus.VALID)) {
				saveConfiguration(true);
				ret2 = enlargeMarts(maxMartSize, true);
			}
			if (ret2.equals(EnlargeReturnStatus.EMPTY)) {
				break;
			}
			if (ret2.equals(EnlargeReturnStatus.NOTCHANGED)) {
				enlargeMarts(Double.POSITIVE_INFINITY, false);
				saveConfiguration(false);
			}
			printConfiguration("Configuration after adding", false);
		}
		// Without a valid snapshot the marts are left as the last round left them.
		if (this.bestMartConfig != null) {
			inWorkload.getMarts().clear();
			inWorkload.getMarts().addAll(this.bestMartConfig);
			// All joins become runtime first, and then only the snapshot's joins are set back to
			// load-time.
			for (Iterator<Join> iterator = inWorkload.getJoins().iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				join.setRuntime(true);
			}
			for (Iterator<Join> iterator = this.bestJoinConfig.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				join.setRuntime(false);
			}
			printConfiguration("Best Configuration", true);
		}
	}

	/**
	 * Ranks removed objects by benefit per added size and adds the best one that has not been
	 * tried and still fits under maxMartSize.
	 */
	private EnlargeReturnStatus enlargeMarts(double maxMartSize,
			boolean checkOnlyValid) {
		double oldSize = this.diagramEditor.getMart().getPartialSize();

		System.out.println("Old Mart size: " + oldSize);
		// Benefit keys are Doubles, so the map orders them numerically.
		StackMap<Double, String> deltaAddCostsAndQueries = new StackMap<Double, String>();
		StackMap<Double, Reference> deltaReferenceCosts = new StackMap<Double, Reference>();
		double cost;
		// map <objectDeltaAddCost, key>
		System.out.println("#removed objects:" + removedObjects.keySet().size());
		try {
			// Objects are ranked against the mart they were removed from.
			for (Iterator<String> removedObjectIterator = removedObjects
					.keySet().iterator(); removedObjectIterator.hasNext();) {
				String key = removedObjectIterator.next();
				Mart mart = removedObjects.getValue2(key);
				// Marts already at the m:n join limit get no candidates. The EST retry below applies
				// the same check.
				if (mart.getMnJoins().size() < this.maxJoins) {
					if (this.reqQ) {
						cost = calculateQueryAddBenefit((Query) removedObjects
								.getValue1(key), mart);
					} else {
						cost = calculateBlockAddBenefit((Block) removedObjects
								.getValue1(key), mart);
					}
					deltaAddCostsAndQueries.add(cost, key);
				}
			}
		} catch (NoCardinalityProvidedException exce) {
			// With missing statistics the cost type switches to EST and the ranking starts over,
			// so it does not mix cost scales.
			this.ct = CostType.EST;
			System.err.println("Statistics incomplete, estimating costs");
			deltaAddCostsAndQueries.clear();
			try {
				for (Iterator<String> removedObjectIterator = removedObjects
						.keySet().iterator(); removedObjectIterator.hasNext();) {
					String key = removedObjectIterator.next();
					Mart mart = removedObjects.getValue2(key);
					if (mart.getMnJoins().size() < this.maxJoins) {
						if (this.reqQ) {
							cost = calculateQueryAddBenefit((Query) removedObjects
									.getValue1(key), mart);
						} else {
							cost = calculateBlockAddBenefit((Block) removedObjects
									.getValue1(key), mart);
						}
						deltaAddCostsAndQueries.add(cost, key);
					}
				}
			} catch (NoCardinalityProvidedException e) {
			}
		}
		deltaReferenceCosts.clear();
		if (deltaAddCostsAndQueries.isEmpty()
				&& deltaReferenceCosts.isEmpty()) {
			return EnlargeReturnStatus.EMPTY;
		}
		// Starting at positive infinity means objects whose tables are all already present, which
		// have infinite benefit, are tried first.
		double currentKey = Double.POSITIVE_INFINITY;
		boolean allChecked = true;
		// walk the benefits from the highest downwards
		while (currentKey >= 0) {
			double currentSize = this.diagramEditor.getMart().getPartialSize();
			// floorKey gives the highest benefit at or below the cursor.
			Double lower = deltaAddCostsAndQueries.floorKey(currentKey);
			Double middle = deltaReferenceCosts.floorKey(currentKey);
			if (!deltaAddCostsAndQueries.isEmpty() && lower != null
					&& (deltaReferenceCosts.isEmpty() || middle == null || lower > middle)) {
				if (deltaAddCostsAndQueries.containsKey(lower)) {
					// The candidate leaves the ranking whether it is added or not, so the walk
					// always moves on.
					String key = deltaAddCostsAndQueries.pop(lower);
					EObject queryOrBlock = removedObjects.getValue1(key);
					// Already tried candidates are skipped without clearing allChecked.
					boolean queryChecked = objectHasBeenConsideredForAdding(
							queryOrBlock, checkOnlyValid);
					if (!queryChecked) {
						allChecked = false;
						Mart mart = removedObjects.getValue2(key);
						if (this.reqQ) {
							Query key2 = (Query) queryOrBlock;
							// The fit test uses the added size that the benefit calculation stored
							// on the object.
							if (currentSize + key2.getDeltaSize() <= maxMartSize) {
								System.out.println("Adding query: "
										+ key2.getNumber());
								addQuery(key2, mart);
								return EnlargeReturnStatus.VALID;
							}
						} else {
							Block key2 = (Block) queryOrBlock;
							if (currentSize + key2.getDeltaSize() <= maxMartSize) {
								System.out.println("Adding block: "
										+ key2.getNumber());
								addBlock(key2, mart);
								return EnlargeReturnStatus.VALID;
							}
						}
					}
				}
			} else if (!deltaReferenceCosts.isEmpty() && middle != null
					&& deltaReferenceCosts.containsKey(middle)) {
				Reference key = deltaReferenceCosts.pop(deltaReferenceCosts
						.lastKey());
				Join dependentJoin = this.martReferenceToAdvisorJoinMap
						.get(key);
				boolean joinChecked = joinHasBeenConsidered(dependentJoin,
						checkOnlyValid);
				if (!joinChecked) {
					allChecked = false;
					if (currentSize + dependentJoin.getDeltaSize() <= maxMartSize) {
						changeJoin(key, false);
						return EnlargeReturnStatus.VALID;
					}
				}
			}
			// The cursor moves to the key just visited; floorKey returns that key again while
			// values remain on it and the next lower key after the last one is popped. With no key
			// left, -1 ends the loop.
			if (lower != null && middle != null) {
				currentKey = Math.min(lower, middle);
			} else if (lower != null) {
				currentKey = lower;
			} else if (middle != null) {
				currentKey = middle;
			} else {
				currentKey = -1;
			}
		}
		// If every candidate had been tried, the search is exhausted and the result is EMPTY;
		// otherwise some untried candidate was too large and the result is NOTCHANGED.
		if (allChecked) {
			return EnlargeReturnStatus.EMPTY;
		}
		return EnlargeReturnStatus.NOTCHANGED;
	}

	/**
	 * Removes queries or blocks until every mart meets the m:n join limit and the total size is at
	 * most maxMartSize, skipping moves that lead to a state already seen. Returns true only when
	 * both limits hold at the end.
	 */
	private boolean reduceMarts(double maxMartSize) {
		boolean removed = false;
		boolean allMnJoinsRemoved = false;
		System.out.println("Reducing Data Marts ");
		// Dependencies and mart size are refreshed first, because the cost ranking below relies on
		// them.
		populateDependencies();
		this.diagramEditor.getMart().calculateTotalSize(this.rcp,
				this.workerNodes);
		printConfiguration("Before reducing data marts", true);
		// Join cycles are only reported; nothing in the cycle branch changes the marts.
		HashSet<com.ibm.datatools.aqt.martmodel.Table> cycles = MartModelValidator
				.validateMartDoesNotContainCycles(this.diagramEditor.getMart());
		if (cycles != null) {
			System.out.println("Detected cycle join graph:");
			Set<Join> joinsInCycle = new HashSet<Join>();
			Set<Table> tablesInCycle = new HashSet<Table>();
			for (Iterator<com.ibm.datatools.aqt.martmodel.Table> cycleIterator = cycles
					.iterator(); cycleIterator.hasNext();) {
				com.ibm.datatools.aqt.martmodel.Table cycleTable = cycleIterator
						.next();
				String martTableKey = AdvisorExplainUtility.generateTableKey(
						cycleTable.getSchema(), cycleTable.getName());
				// Each cycle table is mapped back to its advisor table by schema and name.
				Table advTable = this.inWorkload.getTables().get(martTableKey);
				tablesInCycle.add(advTable);
			}
			for (Iterator<Table> tableIterator = tablesInCycle.iterator(); tableIterator
					.hasNext();) {
				Table table = tableIterator.next();
				String tableKey = AdvisorExplainUtility.generateTableKey(table
						.getSchema(), table.getName());
				table.getDependentTables();
				System.out
						.println("\t Table in cycle graph: " + tableKey
								+ " with cardinality " + table.getCardinality());
				for (Iterator<Join> joinIterator = table
						.getJoinsLeft().iterator(); joinIterator.hasNext();) {
					Join join = joinIterator.next();
					if (tablesInCycle.contains(join.getLeftTable())
							&& tablesInCycle.contains(join.getRightTable())) {
						joinsInCycle.add(join);
					}
				}
				for (Iterator<Join> joinIterator = table
						.getJoinsRight().iterator(); joinIterator.hasNext();) {
					Join join = joinIterator.next();
					if (tablesInCycle.contains(join.getLeftTable())
							&& tablesInCycle.contains(join.getRightTable())) {
						joinsInCycle.add(join);
					}
				}
			}
			System.out.println("Joins in cycle:");
			for (Iterator<Join> iterator = joinsInCycle.iterator(); iterator
					.hasNext();) {
				Join join = iterator.next();
				System.out.println("Cycle join with parent: "
						+ AdvisorModelFunctions.getParent(join).getName());
				this.editorUtility.getExplainUtility().printJoin(join,
						System.out);
			}
			System.out.println("End joins in cycle.");
		}

		// Remove Join Heads
		if (this.maxJoins >= 0) {
			// Starts true and is narrowed per mart below.
			allMnJoinsRemoved = true;
			for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
					.hasNext();) {
				Mart mart = martIterator.next();
				boolean joinRemoved = false;
				// Rounds continue while the mart has too many m:n joins; each round removes the
				// users of one join.
				while (mart.getMnJoins().size() > this.maxJoins) {

					System.out.println("Currently " + mart.getMnJoins().size()
							+ " m:n Joins, maxJoins is " + this.maxJoins);
					// Keys are the removal costs, so the map orders them numerically. For
					// example, 9.0 sorts before 10.0.
					StackMap<Double, Join> map = new StackMap<Double, Join>();
					// Join removal costs are taken per dependent join, so joins whose removal
					// clears many m:n joins look cheaper.
					try {
						for (Iterator<Join> joinIterator = mart.getMnJoins()
								.iterator(); joinIterator.hasNext();) {
							Join join = joinIterator.next();
							// The cost of each m:n join is calculated against its own mart.
							Double joinRemovalCost = Double
									.valueOf(calculateMNJoinRemvovalCost(join,
											mart));
							map.add(joinRemovalCost, join);
						}
					} catch (NoCardinalityProvidedException e) {
						// With missing statistics the map is rebuilt from scratch under EST so all
						// keys use the same scale.
						try {
							System.err.println("Statistics incomplete, estimating costs");
							this.ct = CostType.EST;
							map = new StackMap<Double, Join>();
							for (Iterator<Join> joinIterator = mart
									.getMnJoins().iterator(); joinIterator
									.hasNext();) {
								Join join = joinIterator.next();
								Double joinRemovalCost = Double
										.valueOf(calculateMNJoinRemvovalCost(
												join, mart));
								map.add(joinRemovalCost, join);
							}
						} catch (NoCardinalityProvidedException exception) {

						}
					}
					// The cheapest joins are tried first; a join whose removal leads to a state
					// already seen is skipped and not tried again.
					joinRemoved = false;
					while (!joinRemoved & !map.isEmpty()) {
						// Take the join stored under the first cost key
						Join join = map.pop(map.firstKey());
						if (join != null) {
							if (this.reqQ) {
								Collection<Query> queries = getMartQueries(join
										.getQueries(), mart);
								if (objectsHaveBeenConsideredForRemoving(queries)) {
									continue;
								}
								// The current state still breaks the join limit, so it is recorded
								// as invalid before the removal.
								saveConfiguration(false);
								System.out.println("Size before: "
										+ this.diagramEditor.getMart()
												.getPartialSize());
								removeQueries(queries, mart);
								joinRemoved = true;
							} else {
								Collection<Block> blocks = getMartBlocks(join
										.getBlocks(), mart);
								if (objectsHaveBeenConsideredForRemoving(blocks)) {
									continue;
								}
								saveConfiguration(false);
								System.out.println("Size before: "
										+ this.diagramEditor.getMart()
												.getPartialSize());
								removeBlocks(blocks, mart);
								joinRemoved = true;
							}
						}
					}
					// If no join of this mart could be removed, the mart keeps its excess joins
					// and the loop moves to the next mart.
					if (!joinRemoved) {
						break;
					}
				}
				// Stays true only if every mart meets the limit.
				allMnJoinsRemoved &= mart.getMnJoins().size() <= this.maxJoins;
			}
		} else {
			System.out
					.println("No Maximum nuber ob m:n- Joins --> no Joins removed ");
		}
		// Remove Table Heads until Mart Size is somewhere around the max Size
		// of a Data Mart
		System.out.println("Reducing mart size");
		// Size reduction: each round ranks all tables of all marts and removes the cheapest one
		// that has not been tried.
		while (this.diagramEditor.getMart().getPartialSize() > maxMartSize) {
			// Flushing clears the editor's undo history, so the delete commands already run can no
			// longer be undone.
			this.diagramEditor.getEditingDomain().getCommandStack().flush();
			System.out.println("Old Mart size: "
					+ this.diagramEditor.getMart().getPartialSize());
			// Removal costs are Double keys, so firstKey is the cheapest table across all marts.
			StackMap<Double, Table> map = new StackMap<Double, Table>();
			StackMap<Double, Reference> references = new StackMap<Double, Reference>();
			for (Iterator<Mart> martIterator = inWorkload.getMarts().iterator(); martIterator
					.hasNext();) {
				Mart mart = martIterator.next();
				try {
					for (Iterator<Table> tableIterator = mart.getTables()
							.iterator(); tableIterator.hasNext();) {
						Table table = tableIterator.next();
						// Tables of different marts share one ranking.
						map.add(calculateTableRemovalCost(table, mart), table);
					}

				} catch (NoCardinalityProvidedException e) {
					this.ct = CostType.EST;

					System.err.println("Statistics incomplete, estimating costs");
					try {
						for (Iterator<Table> tableIterator = mart.getTables()
								.iterator(); tableIterator.hasNext();) {
							Table table = tableIterator.next();
							map.add(calculateTableRemovalCost(table, mart),
									table);
						}
					} catch (NoCardinalityProvidedException exception) {

					}
				}
			}
			references.clear();
			// The current state is over size, so it is recorded as invalid before anything is
			// removed.
			saveConfiguration(false);
			removed = false;
			// Candidates are tried until one removal happens or the candidates run out.
			while (!removed
					&& !(map.isEmpty() && references.isEmpty())) {
				// Get Lowest Cost Table Key
				this.diagramEditor.getEditingDomain().getCommandStack()
						.flush();
				if (!map.isEmpty() && map.firstKey() != null
						&& (references.isEmpty() || references.firstKey() == null || map.firstKey() < references.firstKey())) {
					Table table = map.pop(map.firstKey());
					// The table's own mart is looked up, since the ranking mixes tables from all
					// marts.
					Mart tableMart = getMartForTable(table);
					if (this.reqQ) {
						Collection<Query> queries = getMartQueries(table
								.getQueries(), tableMart);
						// A table whose removal leads to a state already seen is skipped; it has
						// already been popped, so it is not tried again this round.
						if (objectsHaveBeenConsideredForRemoving(queries)) {
							continue;
						}
						removed = true;
						System.out.println("Removing table: "
								+ table.getSchema() + "." + table.getName());
						System.out.print(" implies removing queries: ");
						// Removing the queries also deletes their dependent tables and references
						// in the editor.
						removeQueries(queries, tableMart);
						// The chosen table is also taken out of its mart's table list.
						tableMart.getTables().remove(table);
					} else {
						Collection<Block> blocks = getMartBlocks(table
								.getBlocks(), tableMart);
						if (objectsHaveBeenConsideredForRemoving(blocks)) {
							continue;
						}
						removed = true;
						System.out.println("Removing table: "
								+ table.getSchema() + "." + table.getName());
						System.out.print(" implies removing blocks: ");
						for (Iterator<Block> blockIterator = blocks
								.iterator(); blockIterator.hasNext();) {
							Block block = blockIterator.next();
							System.out.print(" " + block.getNumber());
						}
						System.out.println("\n");
						removeBlocks(blocks, tableMart);
						tableMart.getTables().remove(table);
					}

				} else if (!references.isEmpty() && references.firstKey() != null) {
					if (!(references.firstKey() < Double.POSITIVE_INFINITY)) {
						continue;
					}
					Reference reference = references.pop(references
							.firstKey());
					if (referenceHasBeenConsideredForChanging(reference)) {
						continue;
					}
					removed = true;
					changeJoin(reference, true);

				}
			}
			// If no table could be removed, the size limit cannot be reached by this method and
			// the loop stops.
			if (!removed) {
				break;
			}
		}
		// True only if every mart met the join limit and the total size is within maxMartSize.
		return allMnJoinsRemoved && this.diagramEditor.getMart().getPartialSize() <= maxMartSize ? true
				: false;
	}
}
