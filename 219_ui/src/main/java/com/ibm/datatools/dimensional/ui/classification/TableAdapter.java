package com.ibm.datatools.dimensional.ui.classification;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryResultSpecification;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableNested;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EAnnotation;

public class TableAdapter implements Adapter {
	private Table targetTable;
	private Map<String, Column> mColumnMap = Collections.emptyMap();

	private boolean valid;

	private List<TableJoined> tableJoinedList = Collections.emptyList();
	private boolean tableJoinedListGenerated;

	/** Scope of detection: SCOPE_SCHEMA or SCOPE_DB */
	private int scope;
	public static int SCOPE_SCHEMA = 0;
	public static int SCOPE_DB = 1;

	private TableAdapter(Table table, int scope) {
		// valid is set only after setTarget has both accepted the table and attached this adapter
		// to its eAdapters list; getInstance finds the adapter through that list.
		valid = false;
		tableJoinedListGenerated = false;
		this.scope = SCOPE_SCHEMA;
		setTarget(table);
		valid = (targetTable != null);
		this.scope = scope;
	}

	/**
	 * Returns null for a null table. An adapter already attached to the table is reused; if its
	 * scope differs, the scope is updated and its caches are dropped so results are recomputed
	 * under the new scope.
	 */
	public static TableAdapter getInstance(Table table, int searchScope) {
		TableAdapter helper = null;
		if (table != null) {
			for (Adapter adapter : table.eAdapters()) {
				if (adapter instanceof TableAdapter
						&& table.equals(adapter.getTarget())) {
					helper = (TableAdapter) adapter;
					if (searchScope != helper.getSearchScope()) {
						helper.setSearchScope(searchScope);
						helper.notifyChanged(null);
					}
					break;
				}
			}
			if (helper == null) {
				helper = new TableAdapter(table, searchScope);
			}
		}
		return helper;
	}

	public int getSearchScope() {
		return scope;
	}

	public void setSearchScope(int scope) {
		this.scope = scope;
	}

	/**
	 * Detect as facts table: the target table has at least
	 * <code>minMeasureNumberParam</code> numeric columns outside foreign keys,
	 * at least <code>minFKNumberParam</code> dimension joins, and no other
	 * table in search scope references it through a foreign key.
	 *
	 * @return true, target table could be facts, otherwise false.
	 */
	public boolean detectAsFacts(int minFKNumberParam, int minMeasureNumberParam) {
		boolean isFactsCandidate = false;
		boolean hasChild = false;
		try {
			// Any exception during detection, including a parse failure or an interrupt, makes the
			// table count as not being facts.
			if (isFactsCandidate(minFKNumberParam, minMeasureNumberParam)) {
				isFactsCandidate = true;
				if (targetTable instanceof BaseTable) {
					EList refFK = ((BaseTable) targetTable)
							.getReferencingForeignKeys();

					if (refFK.size() > 0) {
						for (Object obj : refFK) {
							ForeignKey fk = (ForeignKey) obj;
							// A self-referencing foreign key, or one from a table outside the
							// search scope, does not count as a child.
							if (!fk.getBaseTable().equals(targetTable)
									&& isInSearchScope(fk.getBaseTable())) {
								hasChild = true;
								break;
							}
						}
					}
				} else if (targetTable instanceof ViewTable) {
				}
			}
		} catch (Exception e) {
			isFactsCandidate = false;
		}

		if (isFactsCandidate && !hasChild) {
			return true;
		}
		return false;

	}

	public boolean detectAsDimension(Table factsTable) {
		List pkColumns = TableHelper.getPrimaryKeyColumns(targetTable);
		List columns = targetTable.getColumns();

		// A table whose columns are all primary key columns is never a dimension.
		if (columns.size() > pkColumns.size()) {
			if (targetTable instanceof BaseTable) {
				List fkList = ((BaseTable) targetTable)
						.getReferencingForeignKeys();
				Iterator fkIt = fkList.iterator();
				while (fkIt.hasNext()) {
					ForeignKey fk = (ForeignKey) fkIt.next();
					if (fk.getReferencedTable() == factsTable) {
						return isManyToOneRelationShip(fk);
					}
				}
			}
		}
		return false;
	}

	public boolean detectAsOutTrigger(Table dimensionTable) {
		List pkColumns = TableHelper.getPrimaryKeyColumns(targetTable);
		List columns = targetTable.getColumns();

		// A table whose columns are all primary key columns is never detected here.
		if (columns.size() > pkColumns.size()) {
			if (targetTable instanceof BaseTable) {
				List fkList = ((BaseTable) targetTable)
						.getReferencingForeignKeys();
				Iterator fkIt = fkList.iterator();
				while (fkIt.hasNext()) {
					ForeignKey fk = (ForeignKey) fkIt.next();
					if (fk.getReferencedTable() == dimensionTable) {
						return isManyToOneRelationShip(fk);
					}
				}
			}
		}
		return false;
	}

	public boolean detectAsBridge() {
		return false;
	}

	public List<Column> getMeasureList() {
		// Throws IllegalStateException once the adapter has been released or was built without a
		// table.
		if (!valid) {
			throw new IllegalStateException();
		}

		List<Column> measureCandidate = new ArrayList<Column>();
		if (targetTable != null) {
			Iterator<Column> columns = this.targetTable.getColumns().iterator();
			while (columns.hasNext()) {
				Column c = columns.next();
				// Measures are non-nullable numeric columns that are in neither a foreign key nor
				// the primary key.
				if (!c.isPartOfForeignKey() && !c.isPartOfPrimaryKey()
						&& !c.isNullable()) {
					if (c.getDataType() instanceof NumericalDataType) {
						measureCandidate.add(c);
					}
				}
			}
			return measureCandidate;
		}
		return measureCandidate;
	}

	public List<TableJoined> getTableJoined() {
		// The flag is set only after a successful computation, so a failed computation is retried
		// on the next call; the list then stays as it was, empty unless isFactsCandidate stored
		// one.
		if (!tableJoinedListGenerated) {
			try {
				tableJoinedList = getDimensionsFactsJoins();
				tableJoinedListGenerated = true;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return tableJoinedList;
	}

	/**
	 * @param t
	 *            - Table to determine whether it is in search scope
	 * @return true if <code>t</code> and the target table belong to same schema
	 *         and the scope is SCOPE_SCHEMA OR
	 *
	 *         the scope == SCOPE_DB (then it is always true)
	 */
	private boolean isInSearchScope(Table t) {
		if (t == null) {
			return false;
		}
		if (scope == SCOPE_SCHEMA) {
			// In SCOPE_SCHEMA mode tables are compared only by schema name, not by database.
			return this.targetTable.getSchema().getName()
					.equals(t.getSchema().getName());
		}
		return true;
	}

	/*
	 * Check whether a FK is Many_To_One relationship by checking the ERM
	 * annotations defined in FK
	 */
	private boolean isManyToOneRelationShip(ForeignKey fk) {
		EAnnotation annotation = fk
				.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annotation != null) {
			String childMultiplicity = (String) (annotation.getDetails()
					.get(RDBCorePlugin.FK_CHILD_MULTIPLICITY));
			String parentMultiplicity = (String) (annotation.getDetails()
					.get(RDBCorePlugin.FK_PARENT_MULTIPLICITY));
			// A multiplicity left unset is the default one: many children to one parent.
			if ((childMultiplicity == null || childMultiplicity.length() == 0
							|| childMultiplicity.equals(RDBCorePlugin.MANY)
							|| childMultiplicity
									.equals(RDBCorePlugin.ONE_TO_MANY) || childMultiplicity
								.equals(RDBCorePlugin.ZERO_TO_MANY))
					&& (parentMultiplicity == null || parentMultiplicity.length() == 0
							|| parentMultiplicity.equals(RDBCorePlugin.ONE) || parentMultiplicity
							.equals(RDBCorePlugin.ZERO_TO_ONE))) {
				return true;
			}
			return false;
		}
		return true;
	}

	private boolean isFactsCandidate(int minFKNumParam, int minMeasureNumParam)
			throws IllegalStateException, InterruptedException,
			SQLParserException, SQLParserInternalException {
		if (!valid) {
			throw new IllegalStateException();
		}

		if (targetTable != null) {
			int numericNumber = 0;
			Iterator<Column> columns = this.targetTable.getColumns().iterator();
			while (columns.hasNext()) {
				Column c = columns.next();
				if (!c.isPartOfForeignKey()) {
					if (c.getDataType() instanceof NumericalDataType) {
						// Counting stops once the minimum is reached, since only the threshold
						// matters; unlike getMeasureList, nullable and primary key columns are
						// counted here.
						if (++numericNumber >= minMeasureNumParam) {
							break;
						}
					}
				}
			}
			if (numericNumber >= minMeasureNumParam
					&& getDimensionsFactsJoins().size() >= minFKNumParam) {
				// The joins are stored, but tableJoinedListGenerated is not set, so getTableJoined
				// still computes them itself.
				tableJoinedList = getDimensionsFactsJoins();
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Gathers the joins between the target (facts) table and its dimension
	 * tables. Only foreign keys upon base tables are considered.
	 *
	 * For every column exposed by the target table, the foreign keys of its
	 * base table are collected when the referenced table is in search scope,
	 * is neither the base table itself nor one of the target table's base
	 * tables, has not been found yet, and all foreign key members are exposed
	 * by the target table. For each such foreign key an inner join query from
	 * the target table to the referenced table is built and parsed into table
	 * joins.
	 */
	private List<TableJoined> getDimensionsFactsJoins()
			throws InterruptedException, IllegalStateException,
			SQLParserException, SQLParserInternalException {
		// UniqueEList drops a join that is already in the list, so the same join is not added
		// twice.
		List<TableJoined> joins = new UniqueEList<TableJoined>();
		StringBuilder sql = new StringBuilder(128);
		Map<String, Column> columnMap = getColumnMap();

		Map<Column, Column> baseToFactsMapping = new HashMap<Column, Column>(
				columnMap.size());
		// A. collect the base tables and map their columns to facts table
		// columns
		Set<Table> viewTables = new HashSet<Table>();

		// Step A keys each base-table column to the target table's column of the same exposed
		// name; step C needs this to write the ON clause in terms of the target table.
		for (Map.Entry<String, Column> mapEntry : columnMap.entrySet()) {
			Column baseColumn = mapEntry.getValue();
			viewTables.add(baseColumn.getTable());

			// find corresponding column in facts table based on mapping
			// (base table column -> view table column)
			Column viewColumn = org.eclipse.datatools.modelbase.sql.tables.helper.TableHelper
					.findColumn(targetTable, mapEntry.getKey());
			assert (viewColumn != null) : "No column of View: "
					+ SQLUtil.getFullyQualifiedName(targetTable)
					+ " could be mapped to base table's column: "
					+ SQLUtil.getFullyQualifiedName(baseColumn);
			// build from base table column to facts table column mapping
			baseToFactsMapping.put(baseColumn, viewColumn);
		}

		// B. Collect dimension candidate foreign keys
		Set<ForeignKey> goodFks = new HashSet<ForeignKey>();
		Set<Table> dimensionTables = new HashSet<Table>();

		for (Map.Entry<String, Column> mapEntry : columnMap.entrySet()) {
			Column baseColumn = mapEntry.getValue();
			if (baseColumn.getTable() instanceof BaseTable) {
				BaseTable baseTable = (BaseTable) baseColumn.getTable();

				for (Iterator<ForeignKey> fks = baseTable.getForeignKeys()
						.iterator(); fks.hasNext();) {
					ForeignKey fk = fks.next();
					Table referencedTable = PropertyUtil
							.getFKParentTable(fk);
					// skip tables out of scope, the base table itself, the
					// facts table's base tables and already found dimensions
					if (isInSearchScope(referencedTable)
							&& !baseTable.equals(referencedTable)
							&& !viewTables.contains(referencedTable)
							&& !dimensionTables.contains(referencedTable)) {
						// check if every member columns of fk belong to view's
						// columns (or else facts join does not exist)
						if (columnMap.values().containsAll(fk.getMembers())) {
							// found a assignable dimension join
							dimensionTables.add(referencedTable);
							goodFks.add(fk);
						}
					}
				}
			}
		}

		// C. craft a dimension join query for each candidate foreign key and
		// parse it into table joins
		for (Iterator<ForeignKey> fks = goodFks.iterator(); fks.hasNext();) {
			ForeignKey fk = fks.next();
			BaseTable referencedTable = PropertyUtil
					.getFKParentTable(fk);
			// Builds, for example, SELECT * FROM "S"."F" INNER JOIN "S"."D" ON "S"."F"."A" =
			// "S"."D"."B" AND "S"."F"."C" = "S"."D"."E".
			sql.append("SELECT * FROM ");
			sql.append(SQLUtil.getFullyQualifiedName(this.targetTable));
			sql.append(" INNER JOIN ");
			sql.append(SQLUtil.getFullyQualifiedName(referencedTable));
			sql.append(" ON ");
			// get list of FK referenced columns
			List<Column> referencedColumns = getReferencedColumns(fk);

			assert (referencedColumns.size() == fk.getMembers().size()) : "Not same count of columns between Parent Table and Base Table of FK: "
					+ fk.getName();
			if (referencedColumns.size() == fk.getMembers().size()) {
				// Referenced columns and foreign key members are paired by position, i.e. the i-th
				// member joins the i-th referenced column.
				for (int i = 0; i < referencedColumns.size(); i++) {
					Column refColumn = referencedColumns.get(i);
					Column baseColumn = (Column) fk.getMembers().get(i);
					// find column in facts table to build dimension join
					// toward referenced table
					Column factsTableColumn = baseToFactsMapping
							.get(baseColumn);

					sql.append(SQLUtil.getFullyQualifiedName(factsTableColumn));
					sql.append(" = ");
					sql.append(SQLUtil.getFullyQualifiedName(refColumn));

					if (i + 1 < referencedColumns.size()) {
						sql.append(" AND ");
					}
				}
			} else {
				// drop the incomplete query so it does not leak into the next one
				sql.setLength(0);
			}

			if (sql.length() > 0) {
				joins.addAll(parseTableJoined(sql.toString()));
				// The builder is reused for every foreign key, so it is reset after each query is
				// parsed.
				sql.setLength(0);
			}
		}
		return joins;
	}

	/**
	 * Lazily computes the map of columns exposed by the target table. For a
	 * base table every column is keyed by its name. For a view the query
	 * expression is parsed and walked; a column selected with an alias is
	 * keyed by the alias, because that is the name by which callers refer to
	 * the view column.
	 */
    private Map<String,Column> getColumnMap() 
            throws IllegalStateException, InterruptedException, SQLParserException, SQLParserInternalException {
        if (!valid) {
            throw new IllegalStateException();
        }
        
        if (Thread.interrupted()) {
            // Thread.interrupted() also clears the interrupt flag, so the InterruptedException is
            // the only trace left of the interrupt and callers must not swallow it.
            throw new InterruptedException();
        }
        
        // Lazy caching - only compute columnMap if caller request it
        if (mColumnMap.isEmpty()) {
            if (targetTable.getColumns().isEmpty()) {           
                // The empty result is not cached; mColumnMap stays the shared empty map so
                // notifyChanged can tell it apart from a filled one.
                return Collections.emptyMap();
            } else if (!(targetTable instanceof ViewTable)) {            
                // not a view: map every column by its name
                mColumnMap = new HashMap<String, Column>();
                for (Iterator<Column> columns = targetTable.getColumns().iterator(); 
                                columns.hasNext();) { 
                    Column c = columns.next();
                    mColumnMap.put(c.getName(), c);                
                }
            } else {
                // view: parse its query expression and walk the query tree
                ViewTable view = (ViewTable) targetTable;
                Schema schema = view.getSchema();
                Database db = schema.getDatabase();
                SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
                    .getInstance()
                    .getParserManager(db.getVendor(), db.getVersion());
                SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat
                    .copyDefaultFormat();
                // The view's own schema is omitted when the parser formats names, and unqualified
                // table names are resolved against that schema by the TableReferenceResolver.
                sourceFormat.setOmitSchema(schema.getName());
                TableReferenceResolver resolver = new TableReferenceResolver(db,
                    schema.getName());
                DataTypeResolver dataTypeResolver = new DataTypeResolver();
                List<Object> postParseProcessors = new ArrayList();
                // The table reference resolver runs first, at index 0, so the data type resolver
                // at index 1 sees resolved tables.
                postParseProcessors.add(0, resolver);
                postParseProcessors.add(1, dataTypeResolver);
                QueryExpression qe = view.getQueryExpression();
                parserManager.configParser(sourceFormat, postParseProcessors);
                SQLQueryParseResult parseResult = parserManager
                    .parseQuery(qe.getSQL());
    
                // On a null result, parse errors or a non-SELECT statement, mColumnMap stays empty
                // and the view exposes no mapped columns.
                if (parseResult != null) {
                    if (parseResult.getErrorList() != null
                        && parseResult.getErrorList().size() == 0) {
                        QueryStatement stmt = parseResult.getQueryStatement();
    
                        if (stmt instanceof QuerySelectStatement) {
                            QuerySelectStatement selectStmt = (QuerySelectStatement) stmt;
                            mColumnMap = computeColumnMap(selectStmt.getQueryExpr().getQuery());
                        }
                    }
                }
            }
        }
        
        return mColumnMap;
    }
        

	/*
	 * Recursively walks the table reference and returns the map from exposed
	 * column names to the underlying table columns.
	 */
	private Map<String, Column> computeColumnMap(TableReference parent)
			throws SQLParserException, SQLParserInternalException,
			InterruptedException {
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
		Map<String, Column> columnMap = new HashMap<String, Column>();

		if (parent instanceof TableExpression) {
			if (parent instanceof TableInDatabase) {
				Table t = ((TableInDatabase) parent).getDatabaseTable();
				// Each database table in the query gets its own adapter, attached to that table,
				// so its column map is cached there and shared with later lookups.
				TableAdapter helper = TableAdapter.getInstance(t, this.scope);
				columnMap.putAll(helper.getColumnMap());
			} else if (parent instanceof QueryExpressionBody) {
				if (parent instanceof QuerySelect) {
					// foreach column from QueryResultSpecification
					// recursively resolve ValueExpressionColumn (ref to source
					// column)

					List<QueryResultSpecification> queryResultSpecifications = ((QuerySelect) parent)
							.getSelectClause();
					if (queryResultSpecifications.isEmpty()) {
						// A. since SELECT * is interpreted with no column, need
						// to iterate on table specification to get actual
						// column
						// e.g. SELECT * FROM TABLE_A, TABLE_B ; is equivalent
						// to SELECT TABLE_A.x, TABLE_A.Y, TABLE_B.a, TABLE_B.b
						// FROM TABLE_A, TABLE_B;
						for (Iterator<TableReference> it = ((QuerySelect) parent)
								.getFromClause().iterator(); it.hasNext();) {
							columnMap.putAll(computeColumnMap(it.next()));
						}
					} else {
						// B. explicit select list: resolve each column
						int colSeq = 0;
						for (QueryResultSpecification queryResultSpecification : queryResultSpecifications) {
							if (queryResultSpecification instanceof ResultColumn) {
								ResultColumn rc = (ResultColumn) queryResultSpecification;
								if (rc.getValueExpr() instanceof ValueExpressionColumn) {
									ValueExpressionColumn valueExpression = (ValueExpressionColumn) rc
											.getValueExpr();
									Map<String, Column> map = computeColumnMap(valueExpression
											.getTableExpr());
									Column c = map.get(valueExpression.getName());
									if (c != null) {
										// key by alias if given, else by the
										// target table's column at this position
										if (rc.getName() != null) {
											columnMap.put(rc.getName(), c);
										} else {
											// An unaliased column takes the name of the target
											// table's column at the same position. For example,
											// with "SELECT A.X, A.Y" and a view declaring columns
											// (P, Q), Y is keyed by Q.
											Column col = (Column) targetTable
													.getColumns().get(colSeq);
											columnMap.put(col.getName(), c);
										}
									}
								}
							} else if (queryResultSpecification instanceof ResultTableAllColumns) {
								TableReference tableReference = ((ResultTableAllColumns) queryResultSpecification)
										.getTableExpr();
								Map<String, Column> map = computeColumnMap(tableReference);
								columnMap.putAll(map);
							}
							++colSeq;
						}
					}
				} else if (parent instanceof QueryCombined) {
					// foreach from left query specification and right query
					// specification
					// family - QueryCombined (UNION, INTERSECT, EXCEPT)
					Map<String, Column> left = computeColumnMap(((QueryCombined) parent)
							.getLeftQuery());
					Map<String, Column> right = computeColumnMap(((QueryCombined) parent)
							.getRightQuery());
					// Right is put after left, so when both sides expose the same name the right
					// query's column wins.
					columnMap.putAll(left);
					columnMap.putAll(right);
				}
			} else if (parent instanceof WithTableReference) {
				// With table reference - walk its query expression
				columnMap
						.putAll(computeColumnMap(((WithTableReference) parent)
								.getWithTableSpecification()
								.getWithTableQueryExpr()));
			}

			// TableExpression
		} else if (parent instanceof TableNested) {
			// nested table: walk the nested table reference
			columnMap.putAll(computeColumnMap(((TableNested) parent)
					.getNestedTableRef()));
		} else if (parent instanceof TableJoined) {
			// getTableRefLeft and getTableRef Right (visit both left and right
			// table reference)
			columnMap.putAll(computeColumnMap(((TableJoined) parent)
					.getTableRefLeft()));
			columnMap.putAll(computeColumnMap(((TableJoined) parent)
					.getTableRefRight()));
		}

		return columnMap;
	}

	public static List<Column> getReferencedColumns(ForeignKey fk) {
		// The shared empty EList is returned as-is when fk is null.
		List<Column> rcs = ECollections.emptyEList();

		if (fk != null) {
			UniqueConstraint uc = fk.getUniqueConstraint();
			Index ui = fk.getUniqueIndex();

			// Referenced columns are taken, in this order of preference, from the unique
			// constraint, then from the unique index, then from the foreign key's referenced
			// members. A null fk yields an empty list.
			if (uc != null) {
				rcs = uc.getMembers();
			} else if (ui != null) {
				List<IndexMember> ims = ui.getMembers();
				rcs = new UniqueEList<Column>(ui.getMembers().size());

				for (IndexMember im : ims) {
					rcs.add(im.getColumn());
				}
			} else {
				rcs = fk.getReferencedMembers();
			}
		}

		return rcs;
	}

	/**
	 * Parses the given join query and returns the joins of its FROM clause.
	 */
	private List<TableJoined> parseTableJoined(String sql) {
		List<TableJoined> joins = null;
		Schema schema = this.targetTable.getSchema();
		Database db = schema.getDatabase();
		SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
				.getInstance()
				.getParserManager(db.getVendor(), db.getVersion());
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat
				.copyDefaultFormat();
		sourceFormat.setOmitSchema(schema.getName());
		TableReferenceResolver resolver = new TableReferenceResolver(db,
				schema.getName());
		DataTypeResolver dataTypeResolver = new DataTypeResolver();
		List<Object> postParseProcessors = new ArrayList<Object>();
		postParseProcessors.add(0, resolver);
		postParseProcessors.add(1, dataTypeResolver);
		parserManager.configParser(sourceFormat, postParseProcessors);

		try {
			SQLQueryParseResult parseResult = parserManager.parseQuery(sql
					.toString());
			// On a parse error, or a statement that is not a SELECT, the finally block substitutes
			// an empty list, so callers never get null.
			if (parseResult.getErrorList().size() == 0) {
				QueryStatement stmt = parseResult.getQueryStatement();
				if (stmt instanceof QuerySelectStatement) {
					QuerySelectStatement selectStmt = (QuerySelectStatement) stmt;
					QuerySelect qSelect = (QuerySelect) selectStmt.getQueryExpr()
							.getQuery();
					joins = qSelect.getFromClause();
				}
			}
		} catch (SQLParserException e) {
			e.printStackTrace();
		} catch (SQLParserInternalException e) {
			e.printStackTrace();
		} finally {
			if (joins == null) {
				joins = ECollections.emptyEList();
			}
		}

		return joins;
	}

	public void release() {
		// Caches are cleared before detaching, and the adapter becomes invalid afterwards; a
		// second call does nothing.
		if (valid) {
			this.notifyChanged(null);
			targetTable.eAdapters().remove(this);
			targetTable = null;
			valid = false;
		}
	}

	public Notifier getTarget() {
		return targetTable;
	}

	public boolean isAdapterForType(Object target) {
		if (target != null && target instanceof Table) {
			return true;
		}
		return false;
	}

	public void notifyChanged(Notification notification) {
		// mColumnMap starts as the immutable shared empty map; it is cleared only once it has been
		// replaced by a filled map.
		if (!Collections.emptyMap().equals(mColumnMap)) {
			mColumnMap.clear();
		}
		if (tableJoinedListGenerated) {
			// Only a list built by getTableJoined is dropped here, so a list a caller holds is
			// left as it was; the flag is reset so the next call rebuilds it.
			tableJoinedList = Collections.emptyList();
			tableJoinedListGenerated = false;
		}
	}

	public void setTarget(Notifier target) {
		if (isAdapterForType(target)) {
			this.targetTable = (Table) target;
			if (!targetTable.eAdapters().contains(this)) {
				targetTable.eAdapters().add(this);
			}
		}
	}

	/*
	 * Utility class specifically for TableAdapter
	 */
	public static class SQLUtil {
		/**
		 * Identifiers are wrapped in double quotes, so the names keep their exact case in the
		 * generated SQL.
		 */
		public static char SQLID_DELIM = '\"';

		public static String getFullyQualifiedName(Table table) {
			// Returns null when the table or its name is null; the schema prefix is left out when
			// the schema or its name is missing.
			if (table == null || table.getName() == null) {
				return null;
			}
			
			StringBuilder buffer = new StringBuilder();
			if (table.getSchema() != null && table.getSchema().getName() != null) {
				buffer.append(SQLID_DELIM);
				buffer.append(table.getSchema().getName());
				buffer.append(SQLID_DELIM);				
				buffer.append('.');
			}
			buffer.append(SQLID_DELIM);
			buffer.append(table.getName());
			buffer.append(SQLID_DELIM);
			return buffer.toString();
		}
		
		public static String getFullyQualifiedName(Column column) {
			if (column == null || column.getName() == null) {
				return null;
			}
			
			// If the table name cannot be built, the column name is returned quoted on its own,
			// e.g. "C" instead of "S"."T"."C".
			String tableQualifiedName = getFullyQualifiedName(column.getTable());
			
			StringBuilder buffer = new StringBuilder();
			
			if (tableQualifiedName != null) {
				buffer.append(tableQualifiedName);
				buffer.append('.');
			}
			
			buffer.append(SQLID_DELIM);
			buffer.append(column.getName());
			buffer.append(SQLID_DELIM);

			return buffer.toString();
		}		
	}
}
