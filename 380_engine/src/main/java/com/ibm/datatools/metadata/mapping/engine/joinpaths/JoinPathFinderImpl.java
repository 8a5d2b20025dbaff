/*
 * Builds a graph of a database model's base tables, with an edge for each foreign key, then
 * searches it for join paths that link a chosen set of source tables. Callers register tables with
 * addTable, may add or require extra join elements with addJoinPathElement, and then call
 * getJoinPaths or getJoinPathsOnlyFor, which reset the search state and return a JDIterator built
 * on this finder. hasNext and consumeNext drive the search lazily: the first call starts a
 * JoinPathSearch, and later calls pull one goal at a time into the nextAvailPath buffer. When full
 * paths run out and partial paths were requested, hasNext serves filtered states from the search's
 * CLOSED list instead.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.SearchNode;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioEdge;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioGraph;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioVertex;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.Graph;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.JoinGraph;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class JoinPathFinderImpl implements JoinPathFinder {

	private transient boolean debug = false;
	private transient boolean debugJoinPath = false;
	private transient boolean debugStats = false;
	protected Database database;
	protected Vector allTables;
	/**
	 * Registered constraints keyed by name; registerFK ignores a constraint whose name is already
	 * a key, and findConstraint scans the values.
	 */
	private Hashtable allDependencies;
	/**
	 * Becomes true only once a JPForeignKey has been registered; canSuggestJoinPaths reports it.
	 */
	private boolean foreignKeysRegistered;
	/**
	 * Holds one vertex per base table plus a foreign-key edge for each usable FK; addTable(String,
	 * String, String, Object) looks tables up here.
	 */
	protected ClioGraph schemaGraph;
	/**
	 * Holds edges added by addJoinPathElement; clear replaces it, so those edges last only for one
	 * session.
	 */
	private ClioGraph joinGraph;
	protected OSet sourceTables;
	/**
	 * When non-null, getTableList returns this set instead of sourceTables; getJoinPathsOnlyFor
	 * sets it and getJoinPaths and clear reset it to null.
	 */
	private OSet partialTableList;
	private JoinPathImpl selectedPath;
	protected JoinPathSearch jpSearch;
	private boolean useListTablesOnlyFlag;
	private boolean useSelectedJoinPathFlag;
	private boolean wantPartialPathsFlag;
	/**
	 * Set once hasNext starts draining the CLOSED list; findMoreJoinPaths then returns 0, so the
	 * search is not resumed.
	 */
	private boolean workingOnPartialResults;
	private JDIterator jdi = null;
	/**
	 * One-slot buffer for a path found but not yet consumed; hasNext returns true straight away
	 * while it is set.
	 */
	private JoinPathImpl nextAvailPath = null;
	private Vector goals; // list of goal states

	/**
	 * CLOSED-list snapshot taken once per iteration, consumed from the front.
	 */
	private Vector partialResultsList;

	JoinPathFinderImpl() {
		this.database = null;
		this.allTables = null;
		this.foreignKeysRegistered = false;
		this.selectedPath = null;
		this.jpSearch = null;
		this.useListTablesOnlyFlag = false;
		this.useSelectedJoinPathFlag = false;
		this.wantPartialPathsFlag = false;
		this.workingOnPartialResults = false;

		this.nextAvailPath = null;
		this.schemaGraph = new JoinGraph();
		this.joinGraph = new ClioGraph();
		sourceTables = new OSet();
		partialTableList = null;

		allDependencies = new Hashtable();
	}

	/**
	 * Delegates to the default constructor first so the collections exist before the schema graph
	 * is built.
	 */
	JoinPathFinderImpl(final Database db) {
		this();
		this.database = db;
		createSchemaGraph(db);
	}

	/**
	 * Works in two passes: every base table in every schema gets a vertex first, then foreign keys
	 * become edges, so an FK can point at a table from a later schema whose vertex already exists.
	 */
	protected void createSchemaGraph(Database db) {
		EnginePlugin.getDefault().trace(
				"IN createSchemaGraph(Database=" + db.getName() + ")");
		int i = 0;
		schemaGraph = new JoinGraph();
		// This list is local to the method and hides the field of the same name.
		Vector allTables = new Vector();
		JoinTable joinTable;
		//
		// Build a list of all the registered tables
		//
		for (i = 0; i < ModelHelper.getSchemas(db).size(); i++) {
			Schema schema = (Schema) ModelHelper.getSchemas(db).get(i);
			for (int j = 0, s = schema.getTables().size(); j < s; j++) {
				Table table = (Table) schema.getTables().get(j);
				// Tables that are not BaseTable get no vertex, so no join edge can reach them.
				if (!(table instanceof BaseTable)) {
					EnginePlugin
							.getDefault()
							.trace(
									"createSchemaGraph(): ignored '"
											+ table.getName()
											+ "'.  Not a BaseTable.");
					continue;
				}
				joinTable = new JoinTableImpl(schema.getName(), table.getName(),
						null, table);
				schemaGraph.add(((JoinTableImpl) joinTable).getVertex());
				allTables.add(joinTable);
			}
		}

		//
		// For each registered table, examine each FK constraint and add the
		// relationship between the tables
		//
		for (i = 0; i < allTables.size(); i++) {
			joinTable = (JoinTable) allTables.elementAt(i);
			org.eclipse.datatools.modelbase.sql.tables.Table absTable = (org.eclipse.datatools.modelbase.sql.tables.Table) joinTable
					.getSQLTable();
			if (!(absTable instanceof BaseTable))
				continue;
			BaseTable table = (BaseTable) joinTable.getSQLTable();
			EList constraintList = table.getConstraints();
			for (int c = 0; c < constraintList.size(); c++) {
				TableConstraint constraint = (TableConstraint) constraintList
						.get(c);
				if (constraint instanceof ForeignKey) {
					ForeignKey fk = (ForeignKey) constraint;
					UniqueConstraint uc = fk.getUniqueConstraint();
					// A foreign key with no referenced unique constraint is skipped.
					if (uc != null) {
						BaseTable keyTable = uc.getBaseTable();
						JoinTable kTable = null;

						// find the table constraint's key table
						for (int j = 0; j < allTables.size(); j++) {
							JoinTable jt = (JoinTable) allTables.elementAt(j);
							if (jt.getSQLTable() == keyTable) {
								kTable = jt;
								break;
							}
						}
						if (kTable != null) {
							EList pkCols = uc.getMembers();
							EList fkCols = fk.getMembers();
							// registerFK pairs columns by position, so counts must agree; for
							// example FK (a, b) on key (x, y) yields a=x and b=y, while a
							// mismatched FK is skipped.
							if (pkCols.size() == fkCols.size()) {
								registerFK(fk.getName(), kTable, joinTable,
										pkCols, fkCols, schemaGraph);
							}
						}
					}
				}
			}
		}

		EnginePlugin
				.getDefault().trace(
						"createSchemaGraph(): graph=" + schemaGraph);
		EnginePlugin.getDefault().trace("OUT createSchemaGraph()");
	}

	@Override
	public boolean addTable(String schema, String tableName, String correlName,
			Object table) {
		// Looks the table up by identity in the schema graph and adds that graph-owned
		// JoinTableImpl, so it shares the vertex; a table with no vertex gives false.
		JoinTableImpl jTable = (JoinTableImpl) findGraphTable(table,
				getSchemaGraph());
		if (jTable == null)
			return false;
		if (sourceTables.contains(jTable))
			return false;
		else
			return add(jTable);
	}

	@Override
	public boolean addTable(final JoinTable table) {
		EnginePlugin.getDefault().trace("IN addTable(JoinTable)");
		// Adds a copy rather than the caller's object, so removeTable, which matches by identity,
		// needs the instance returned by findJoinTable.
		JoinTableImpl table2 = new JoinTableImpl(table);
		if (sourceTables.contains(table2))
			return false;

		boolean result = add(table2);
		EnginePlugin.getDefault().trace("OUT addTable(JoinTable)");
		return result;
	}

	@Override
	public void removeAllTables() {
		// Only the source set is reset; join graph edges and the selected path remain.
		this.sourceTables = new OSet();
	}

	private JoinTable findGraphTable(Object table, Graph graph) {
		final Iterator v = graph.allVertices().iterator();
		while (v.hasNext()) {
			final ClioVertex vertex = (ClioVertex) v.next();
			final JoinTable jTable = (JoinTable) vertex.getUserObject();
			// Identity comparison; returns the vertex's user object, not a new wrapper.
			if (jTable.getSQLTable() == table)
				return jTable;
		}
		return null;
	}

	@Override
	public JoinTable findJoinTable(final Object table) {
		for (int i = 0; i < sourceTables.size(); i++) {
			JoinTable jt = (JoinTable) sourceTables.elementAt(i);
			// Uses equals here, unlike the identity check in findGraphTable.
			if (jt.getSQLTable().equals(table))
				return jt;
		}
		return null;
	}

	@Override
	public JoinTable findJoinTable(final String schema,
			final String tableName, final String correlName) {
		for (int i = 0; i < sourceTables.size(); i++) {
			JoinTableImpl jt = (JoinTableImpl) sourceTables.elementAt(i);
			if (jt.matches(schema, tableName, correlName))
				return jt;
		}
		return null;
	}

	private boolean add(JoinTableImpl newTable) {
		// first add the table to the source table set
		boolean retValue = sourceTables.add(newTable);
		// Returns false when the OSet rejects the table, for example as already present.
		if (!retValue)
			return false;
		else {
			return true;
		}

	}

	@Override
	public boolean canSuggestJoinPaths() {
		return foreignKeysRegistered;
	}

	@Override
	public boolean removeTable(JoinTable doomedTable) {
		boolean deleted = false;
		for (int i = 0; i < sourceTables.size(); i++) {
			JoinTableImpl jt = (JoinTableImpl) sourceTables.elementAt(i);
			// Identity match; the first match is removed from both the join graph and the source
			// set, then the loop ends.
			if (jt == doomedTable) {
				joinGraph.remove(jt.getVertex());
				sourceTables.remove(i);
				i--;
				deleted = true;
				break;
			}
		}
		return deleted;
	}

	@Override
	public boolean addJoinPathElement(final JoinPathElement jpe,
			final boolean mustUse) {
		// The casts require this package's JoinPathElmImpl and JoinTableImpl instances.
		JoinPathElmImpl jpei = (JoinPathElmImpl) jpe;
		JoinTableImpl leftTable = (JoinTableImpl) jpe.getLeftTable();
		JoinTableImpl rightTable = (JoinTableImpl) jpe.getRightTable();
		final ClioVertex leftV = leftTable.getVertex();
		final ClioVertex rightV = rightTable.getVertex();
		// An equal element already on an edge between the same two vertices is deleted first, so
		// re-adding an element replaces it instead of duplicating the edge.
		final Set edges = joinGraph.getEdges(leftV, rightV);
		final Iterator i = edges.iterator();
		while (i.hasNext()) {
			ClioEdge edge = (ClioEdge) i.next();
			JoinPathElement existingJPE = (JoinPathElement) edge
					.getUserObject();
			if (existingJPE.equals(jpe)) {
				// remove the existing jpe
				joinGraph.delete(edge);
				break;
			}
		}
		ClioEdge edge = new ClioEdge(leftV, rightV, jpe.toString(), jpe);
		joinGraph.add(edge);
		jpei.setEdge(edge);
		// The required flag is stored on the edge so the search can see that this element must be
		// used.
		edge.setRequired(mustUse);
		return true;
	}

	AbstractJoinConstraint findConstraint(final AbstractJoinConstraint jc) {
		final Iterator fkii = allDependencies.values().iterator();
		while (fkii.hasNext()) {
			AbstractJoinConstraint ajc = (AbstractJoinConstraint) fkii.next();
			if (ajc.matches(jc))
				return ajc;
		}
		return null;
	}

	@Override
	public boolean removeJoinConstraint(final JoinConstraint jc) {
		return true;
	}

	public void removeJoinPathElement(final JoinPathElement elm) {
		// A path must already be selected, otherwise this dereferences null.
		selectedPath.removeElement(elm);
	}

	@Override
	public Collection getTableList() {
		// The partial list set by getJoinPathsOnlyFor takes priority over the registered tables.
		return getPartialTableList() == null ? sourceTables
				: getPartialTableList();
	}

	@Override
	public Collection getRegisteredTableList() {
		return sourceTables;
	}

	@Override
	public boolean getUseListTablesOnlyFlag() {
		return useListTablesOnlyFlag;
	}

	@Override
	public boolean getUseSelectedJoinPathFlag() {
		return useSelectedJoinPathFlag;
	}

	@Override
	public boolean getWantPartialPathsFlag() {
		return wantPartialPathsFlag;
	}

	@Override
	public void clear() {
		EnginePlugin.getDefault().trace("IN clear()");
		this.joinGraph = new ClioGraph();
		this.selectedPath = null;
		this.sourceTables = new OSet();
		this.nextAvailPath = null;
		this.jpSearch = null;
		this.useListTablesOnlyFlag = false;
		this.useSelectedJoinPathFlag = false;
		this.wantPartialPathsFlag = false;
		this.workingOnPartialResults = false;
		this.partialTableList = null;
		EnginePlugin.getDefault().trace("OUT clear()");
	}

	@Override
	public void setSelected(final JoinPath jp) {
		setSelected(jp, false);
	}

	@Override
	public void setSelected(final JoinPath jp, final boolean useJoinPathOnly) {
		this.selectedPath = (JoinPathImpl) jp;
		// When true, findFirstJoinPath seeds the search with this path, pruned to the source
		// tables.
		useSelectedJoinPathFlag = useJoinPathOnly;
	}

	@Override
	public JoinPath getSelectedPath() {
		return selectedPath;
	}

	@Override
	public Iterator getJoinPaths() {
		EnginePlugin.getDefault().trace("IN getJoinPaths()");
		Iterator result = getJoinPaths(false);
		EnginePlugin.getDefault().trace("OUT getJoinPaths()");
		return result;
	}

	@Override
	public Iterator getJoinPaths(final boolean useListTablesOnly) {
		return getJoinPaths(useListTablesOnly, false);
	}

	@Override
	public Iterator getJoinPaths(final boolean useListTablesOnly,
			final boolean wantPartialPaths) {
		// Fresh goals and buffers each call; jpSearch is nulled so the first hasNext builds a new
		// search through findFirstJoinPath.
		this.goals = new Vector();
		this.useListTablesOnlyFlag = useListTablesOnly;
		this.wantPartialPathsFlag = wantPartialPaths;
		this.partialTableList = null;
		this.workingOnPartialResults = false;
		this.partialResultsList = null;
		this.nextAvailPath = null;
		this.jdi = new JDIterator(this);

		if (getTableList().size() == 0)
			return jdi;

		this.jpSearch = null;
		return jdi;
	}

	@Override
	public Iterator getJoinPathsOnlyFor(final Collection tables) {
		// Copies the given tables; getTableList then returns this set, and partial paths are
		// switched off.
		this.partialTableList = new OSet(tables);
		this.goals = new Vector();
		this.useListTablesOnlyFlag = true;
		this.wantPartialPathsFlag = false;
		this.workingOnPartialResults = false;
		this.partialResultsList = null;
		this.nextAvailPath = null;
		this.jdi = new JDIterator(this);
		if (partialTableList.size() == 0)
			return jdi;

		this.jpSearch = null;

		return jdi;
	}

	/**
	 * Builds paired column lists and registers the constraint as EXPORTED_KEYS, so the edge runs
	 * from the key table to the FK table; e.g. ORDERS(cust_id) referencing CUSTOMERS(id) gives
	 * pkCols [id], fkCols [cust_id] and an edge CUSTOMERS to ORDERS.
	 */
	protected void registerFK(String fkName, JoinTable keyTable,
			final JoinTable fkTable, final List pkFields, final List fkFields,
			final ClioGraph graph) {
		AbstractJoinConstraint fki = null;
		Vector pkCols = new Vector(pkFields.size());
		Vector fkCols = new Vector(fkFields.size());

		for (int f = 0; f < pkFields.size(); f++) {
			pkCols.add(new DefaultJoinColumn(((Column) pkFields.get(f))
					.getName(), keyTable));
			fkCols.add(new DefaultJoinColumn(((Column) fkFields.get(f))
					.getName(), fkTable));

		}
		fki = new JPForeignKey(fkName, keyTable, fkTable, pkCols, fkCols);
		this.registerFK(fki, (JoinTableImpl) keyTable,
				(JoinTableImpl) fkTable, EXPORTED_KEYS, graph);
	}

	/**
	 * The edge always runs from the key side to the FK side: EXPORTED_KEYS treats currentTable as
	 * the key table, IMPORTED_KEYS treats otherTable as it. Any other type is still stored by name
	 * but gets no edge.
	 */
	protected void registerFK(final AbstractJoinConstraint fki,
			final JoinTableImpl currentTable, final JoinTableImpl otherTable,
			final int fkType, final ClioGraph graph) {
		if (allDependencies.containsKey(fki.getName()) == false) {
			allDependencies.put(fki.getName(), fki);
			ClioEdge edge;
			switch (fkType) {
			case EXPORTED_KEYS:
				currentTable.addPKRefersTo(fki);
				otherTable.addFKRefersTo(fki);
				edge = new ClioEdge(currentTable.getVertex(), otherTable
						.getVertex(), fki.toString(), fki.getJPE());
				fki.getJPE().setEdge(edge);
				graph.add(edge);
				break;
			case IMPORTED_KEYS:
				currentTable.addFKRefersTo(fki);
				otherTable.addPKRefersTo(fki);
				edge = new ClioEdge(otherTable.getVertex(), currentTable
						.getVertex(), fki.toString(), fki.getJPE());
				fki.getJPE().setEdge(edge);
				graph.add(edge);
				break;
			default:
				break;
			}

			if (fki instanceof JPForeignKey) {
				foreignKeysRegistered = true;
			}
		}

	}

	/**
	 * With fewer than two tables it returns false and leaves jpSearch null; otherwise it seeds a
	 * new search with one start state and asks findMoreJoinPaths for exactly one path.
	 */
	protected boolean findFirstJoinPath() {
		if (debugJoinPath)
			System.out.println("Entering findFirstJoinPath()......");
		if (getTableList().size() <= 1)
			return false;
		final OSet tablesToJoin = new OSet(getTableList());
		jpSearch = new JoinPathSearch(this);
		final JoinPathSearchState startState;
		if (getUseSelectedJoinPathFlag()) {
			final JoinPathImpl selectedJP = adjustSelectedJoinPath();
			startState = new JoinPathSearchState(jpSearch, this, selectedJP,
					tablesToJoin);
		} else
			startState = new JoinPathSearchState(jpSearch, this,
					new JoinPathImpl(), tablesToJoin);

		if (debugJoinPath)
			System.out.println("startState=" + startState);
		jpSearch.addState(startState);
		if (debugJoinPath) {
			System.out.println("Exiting findFirstJoinPath()......");
			System.out.println();
		}
		if (findMoreJoinPaths(1) == 1)
			return true;
		else
			return false;
	}

	/**
	 * Works on a copy so the caller's selected path is not altered; pruning uses the registered
	 * source tables, not the partial list.
	 */
	private JoinPathImpl adjustSelectedJoinPath() {
		if (selectedPath == null)
			return new JoinPathImpl();
		final JoinPathImpl adjustedJP = new JoinPathImpl(selectedPath);
		adjustedJP.pruneElementsNotContaining(sourceTables);
		return adjustedJP;
	}

	/**
	 * True when the path contains every element of some goal; e.g. goal {e1, e2} matches path {e1,
	 * e2, e3} but not {e1}.
	 */
	protected boolean isInGoals(final JoinPathImpl joinPath) {
		for (int g = 0; g < goals.size(); g++) {
			final JoinPathImpl goalJP = (JoinPathImpl) goals.elementAt(g);
			boolean containsAll = true;
			for (final Iterator c = goalJP.getJoinPathElements().iterator(); c
					.hasNext();) {
				final JoinPathElmImpl goalJPE = (JoinPathElmImpl) c.next();
				if (!joinPath.containsMember(goalJPE)) {
					containsAll = false;
					break;
				}
			}
			if (containsAll) {
				return true;
			}
		}
		return false;
	}

	protected ClioGraph getSchemaGraph() {
		return schemaGraph;
	}

	protected Vector getGoals() {
		return goals;
	}

	protected Collection getPartialTableList() {
		return this.partialTableList;
	}

	/**
	 * Searches for up to howManyMore further join paths.
	 * 
	 * @return the number of join paths found
	 */
	protected synchronized int findMoreJoinPaths(final int howManyMore) {
		if (debugJoinPath)
			System.out.println("Entering findMoreJoinPaths()......");
		if (workingOnPartialResults)
			return 0;
		if (getTableList().size() <= 1)
			return 0;
		if (jpSearch == null)
			return 0;

		int numOfPaths = 0;
		while (numOfPaths < howManyMore) {
			// A null node means the search has nothing left, so the loop stops early and fewer
			// paths are reported.
			SearchNode goal = jpSearch.search();
			if (goal != null) {
				final JoinPathSearchState goalState = (JoinPathSearchState) goal
						.getState();
				final JoinPathImpl discoveredPath = goalState.getJoinPath();

				goals.add(discoveredPath);

				if (debugJoinPath)
					System.out.println("Discovered Path is: "
							+ discoveredPath);
				discoveredPath.setCost(goal.getPathCost());

				nextAvailPath = discoveredPath;
				numOfPaths++;
			} else { // GOAL is NULL
				if (debug)
					System.out
							.println("GOAL = NULL!! No more join paths found!!");
				break;
			}
		}
		if (debugJoinPath)
			System.out.println("Exiting findMoreJoinPaths()......");
		return numOfPaths;
	}
	
	/**
	 * @return the number of source tables
	 */
	public int getNumSourceTables() {
		return sourceTables.size();
	}

	public ClioGraph getJoinGraph() {
		return joinGraph;
	}

	/**
	 * Valid only after a search has started; with jpSearch null this throws.
	 */
	public int getOPENsize() {
		return jpSearch.getOPENsize();
	}

	public int getCLOSEDsize() {
		return jpSearch.getCLOSEDsize();
	}

	/**
	 * Returns the buffered path if any, else starts or continues the search. If that fails and
	 * partial paths are wanted, it takes CLOSED states in order, rejecting any with one table or
	 * fewer, any already equal to a goal, and any whose tables fall outside getTableList,
	 * recursing until one is accepted or the list is empty.
	 */
	protected boolean hasNext() {
		boolean foundOne = false;
		// Only warns; execution continues.
		if (jdi == null)
			System.err
					.println("Please call the getJoinPaths() before calling hasNext()");

		if (nextAvailPath != null)
			return true;
		if (jpSearch == null)
			foundOne = findFirstJoinPath();
		else
			foundOne = findMoreJoinPaths(1) == 1;
		if (!foundOne && getWantPartialPathsFlag() && jpSearch != null) {
			if (partialResultsList == null) {
				// Fetched once; the flag stops findMoreJoinPaths so the list is not changed under
				// the drain.
				workingOnPartialResults = true;
				partialResultsList = jpSearch.getCLOSEList();
			}
			if (partialResultsList.size() == 0) {
				nextAvailPath = null;
				return false;
			}
			if (debug)
				System.out
						.println("partialResultsList size = "
								+ partialResultsList.size());

			final JoinPathSearchState state = (JoinPathSearchState) partialResultsList
					.remove(0);
			nextAvailPath = state.getJoinPath();
			if (nextAvailPath.getTables().size() <= 1) {
				if (debug)
					System.out.println("\tgetTables().size() == "
							+ nextAvailPath.getTables().size());
				nextAvailPath = null;
				return hasNext();
			}

			if (goals.contains(nextAvailPath)) {
				if (debug)
					System.out.println("\tgoals contains nextAvailPath...");
				nextAvailPath = null;
				return hasNext();
			}

			// Both possible table lists are OSets here, so the casts hold.
			final OSet tablesToBeJoin = (OSet) getTableList();
			final OSet partialJoinPathTables = (OSet) nextAvailPath.getTables();
			if (!partialJoinPathTables.isSubsetOf(tablesToBeJoin)) {
				if (debug)
					System.out.println("\tpartailJoinPathTables = "
							+ partialJoinPathTables);
				nextAvailPath = null;
				return hasNext();
			}

			return true;
		}
		return foundOne;
	}

	/**
	 * Fills the buffer if needed, returns a copy and clears the buffer so the next hasNext
	 * searches again.
	 */
	protected Object consumeNext() {
		if (jpSearch == null || nextAvailPath == null)
			hasNext();

		JoinPathImpl jp = new JoinPathImpl(nextAvailPath);
		nextAvailPath = null;
		if (debugStats)  {
			System.out.println("\n -----------------------------------------------");
			System.out.println("Number of nodes in OPEN now :" + getOPENsize());
		}
		return jp;
	}

	/**
	 * Direction selectors for registerFK: which of the two tables is the key side.
	 */
	private static final int EXPORTED_KEYS = 1;

	private static final int IMPORTED_KEYS = 2;
}
