/*
 * Models a database view as a vertex in a state graph of data-model objects, extending the shared
 * entity behaviour with view-only attributes, lazily created view columns, joins, implicit view
 * dependencies and triggers. The scalar view attributes live in a shared seven-slot shape and are
 * read and written by name through the inherited typed accessors. Children are added by passing
 * small factories to keyed maps, and the factories call the private create methods that mark the
 * view modified. Explicit view dependencies are not stored here; they are gathered each time from
 * the view constraints of the columns. Visitors reach the implicit dependencies before the
 * inherited content and before the view itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class View extends Entity implements IView {

    /**
     * Implicit dependencies of this view on other tables or views, keyed by dependency name;
     * rekeyed by implicitViewDependencyNameChange.
     */
    private ViewDependencyHashMap implicitViewDependencies;

    /**
     * Joins of this view, keyed by join name; names made by createJoinName use the database's join
     * prefix.
     */
    private JoinHashMap joins;

    /**
     * Plain field kept outside the shape, so its changes bypass the typed data accessors and their
     * update states; it starts as true for every new view.
     */
    private boolean isSqlStatementDecomposeable = true;

    /**
     * Shape shared by every View instance, sized for the seven attributes defined in the static
     * block below.
     */
    private static final IOrderedNamedDataCollectionShape viewShape = OrderedNamedDataCollectionShapeFactory
            .createOrderedNamedDataCollectionShape(7);

    static {
        // Each name is paired with the same byte code as the other attributes read through the
        // same typed accessor: 0 for the two strings, 5 for the four booleans, 1 for the byte
        // check option.
        viewShape.defineShape("sqlStatement", (byte) 0);
        viewShape.defineShape("isUpdateable", (byte) 5);
        viewShape.defineShape("checkOption", (byte) 1);
        viewShape.defineShape("isSnapShot", (byte) 5);
        viewShape.defineShape("whereClause", (byte) 0);
        viewShape.defineShape("isDistinct", (byte) 5);
        viewShape.defineShape("isUserDefined", (byte) 5);
    }

    /**
     * Sets the inherited name, source object, owning schema and shape first, then builds the two
     * child maps and seeds four attributes with update state 2; sqlStatement, whereClause and
     * isUserDefined get no initial value here.
     */
    View(String viewName, SQLObject sqlObject, Schema owningSchema) {
        super(viewName, sqlObject, owningSchema, viewShape);
        implicitViewDependencies = createViewDependencycHashMap();
        joins = createJoinHashMap();
        setIsUpdateableData(true, (byte) 2);
        setIsSnapShotData(false, (byte) 2);
        setCheckOptionData((byte) 0, (byte) 2);
        setIsDistinctData(false, (byte) 2);
    }

    private String getSqlStatementData() {
        return getStringData("sqlStatement");
    }

    /**
     * The update methods write with fixed state 1, while the set methods take the state from the
     * caller, as the constructor does with 2.
     */
    private void updateSqlStatementData(String sqlStatement) {
        setStringData("sqlStatement", sqlStatement, (byte) 1);
    }

    private void setSqlStatementData(String sqlStatement, byte updateState) {
        setStringData("sqlStatement", sqlStatement, updateState);
    }

    private boolean getIsUpdateableData() {
        return getBooleanData("isUpdateable");
    }

    private void updateIsUpdateableData(boolean isUpdateable) {
        setBooleanData("isUpdateable", isUpdateable, (byte) 1);
    }

    private void setIsUpdateableData(boolean isUpdateable, byte updateState) {
        setBooleanData("isUpdateable", isUpdateable, updateState);
    }

    private byte getCheckOptionData() {
        return getByteData("checkOption");
    }

    private void updateCheckOptionData(byte checkOptionType) {
        setByteData("checkOption", checkOptionType, (byte) 1);
    }

    private void setCheckOptionData(byte checkOptionType, byte updateState) {
        setByteData("checkOption", checkOptionType, updateState);
    }

    private boolean getIsSnapShotData() {
        return getBooleanData("isSnapShot");
    }

    private void updateIsSnapShotData(boolean isSnapShot) {
        setBooleanData("isSnapShot", isSnapShot, (byte) 1);
    }

    private void setIsSnapShotData(boolean isSnapShot, byte updateState) {
        setBooleanData("isSnapShot", isSnapShot, updateState);
    }

    private String getWhereClauseData() {
        return getStringData("whereClause");
    }

    private void updateWhereClauseData(String whereClause) {
        setStringData("whereClause", whereClause, (byte) 1);
    }

    @SuppressWarnings("unused")
	private void setWhereClauseData(String whereClause, byte updateState) {
        setStringData("whereClause", whereClause, updateState);
    }

    private boolean getIsDistinctData() {
        return getBooleanData("isDistinct");
    }

    private void updateIsDistinctData(boolean isDistinct) {
        setBooleanData("isDistinct", isDistinct, (byte) 1);
    }

    private void setIsDistinctData(boolean isDistinct, byte updateState) {
        setBooleanData("isDistinct", isDistinct, updateState);
    }

    private boolean getIsUserDefinedData() {
        return getBooleanData("isUserDefined");
    }

    private void updateIsUserDefinedData(boolean isUserDefined) {
        setBooleanData("isUserDefined", isUserDefined, (byte) 1);
    }

    @SuppressWarnings("unused")
	private void setIsUserDefinedData(boolean isUserDefined, byte updateState) {
        setBooleanData("isUserDefined", isUserDefined, updateState);
    }

    @Override
    void nameChange(String originalName, String newName) {
        owningSchema.viewNameChange(originalName, newName);
    }

    @Override
    boolean canChangeNameTo(String newName) {
        // A view name must be free among every entity in the owning schema, not only among views.
        return !owningSchema.containsEntity(newName);
    }

    /**
     * Rekeys the column map so lookups by the new name find the same column object.
     */
    void columnNameChange(String originalColumnName, String newColumnName) {
        columns.changeKey(originalColumnName, newColumnName);
    }

    void implicitViewDependencyNameChange(String orginalName, String newName) {
        implicitViewDependencies.changeKey(orginalName, newName);
    }

    /**
     * Appends 1, 2, 3 and so on to the database's column prefix until a free name appears; with
     * prefix P and columns P1 and P2 already present, the loop tries P1, P2 and returns P3.
     */
    String createColumnName() {
        int counter = 1;
        String columnName;
        do {
            columnName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getColumnPrefix() + counter;
            counter++;
        } while (containsColumn(columnName));
        return columnName;
    }

    /**
     * Same numbering as createColumnName, using the join prefix and checking only this view's
     * joins.
     */
    String createJoinName() {
        int counter = 1;
        String joinName;
        do {
            joinName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getJoinPrefix() + counter;
            counter++;
        } while (containsJoin(joinName));
        return joinName;
    }

    @Override
    public IColumn addColumn() {
        // The generated name is fixed before the map sees it, so the no-argument form never
        // collides with an existing column.
        return addColumn(createColumnName());
    }

    @Override
    public IColumn addColumn(String columnName) {
        return addColumn(columnName, (SQLObject) null);
    }

    @Override
    public IColumn addColumn(String viewColumnName, String expression) {
        IColumn viewColumn = addColumn(viewColumnName);
        viewColumn.setAsDerived(expression);
        return viewColumn;
    }

    @Override
    public IColumn addColumn(final String columnName, SQLObject sqlObject) {
        class ColumnFactory implements IStateGraphVertexFactory {

            @Override
            public StateGraphVertex createStateGraphVertex() {
                return createViewColumn(columnName, sqlObject);
            }
        }
        return (IColumn) columns.put(columnName, new ColumnFactory());
    }

    @Override
    public IColumn addColumn(IColumn owningColumn) {
        // A single owning column is wrapped in a one-element array so all owning-column forms
        // share one path.
        return addColumn(createColumnName(), new IColumn[] { owningColumn });
    }

    @Override
    public IColumn addColumn(IColumn[] owningColumns) {
        return addColumn(createColumnName(), owningColumns);
    }

    @Override
    public IColumn addColumn(String columnName, IColumn owningColumn) {

        return addColumn(columnName, (SQLObject) null, new IColumn[] { owningColumn });
    }

    @Override
    public IColumn addColumn(String columnName, IColumn[] owningColumns) {
        return addColumn(columnName, (SQLObject) null, owningColumns);
    }

    /**
     * Same lazy factory pattern as the plain form, but the column is linked to the given owning
     * columns when the map builds it.
     */
    public IColumn addColumn(final String columnName, final SQLObject sqlObject,
            final IColumn[] owningColumns) {
        class ViewColumnFactory implements IStateGraphVertexFactory {

            @Override
            public StateGraphVertex createStateGraphVertex() {
                return createViewColumn(columnName, sqlObject, owningColumns);
            }
        }
        return (IColumn) columns.put(columnName, new ViewColumnFactory());
    }

    @Override
    public IImplicitViewDependency addImplicitViewDependencyTo(String schemaName, String entityName) {
        ISchema schema = owningSchema.owningDatabase.getSchema(schemaName);
        IEntity entity = null;
        if (schema.containsTable(entityName)) {
            entity = schema.getTable(entityName);
        } else {
            entity = schema.getView(entityName);
        }
        return addImplicitViewDependencyTo(entity);
    }

    @Override
    public IImplicitViewDependency addImplicitViewDependencyTo(IEntity supplier) {
        if (!containsImplicitViewDependency(supplier.getName()) && !containsExplicitViewDependency(supplier.getName())) {
            return addImplicitViewDependencyTo(supplier.getName(), supplier);
        } else {
            return addImplicitViewDependencyTo(createImplicitViewDependencyName(), supplier);
        }
    }

    @Override
    public IImplicitViewDependency addImplicitViewDependencyTo(String implicitViewDependencyName, IEntity supplier) {
        return addImplicitViewDependencyTo(implicitViewDependencyName, null, supplier);
    }

    @Override
    public IImplicitViewDependency addImplicitViewDependencyTo(SQLObject sqlObject, IEntity supplier) {
        if (containsImplicitViewDependency(supplier.getName())) {
            return addImplicitViewDependencyTo(createImplicitViewDependencyName(), sqlObject, supplier);
        } else {
            return addImplicitViewDependencyTo(supplier.getName(), sqlObject, supplier);
        }
    }

    @Override
    public IImplicitViewDependency addImplicitViewDependencyTo(final String implicitViewDependencyName,
            final SQLObject sqlObject, final IEntity supplier) {
        class ImplicitViewDependencyFactory implements IStateGraphVertexFactory {

            @Override
            public StateGraphVertex createStateGraphVertex() {
                if (supplier.isTable()) {
                    return createImplicitViewDependency(implicitViewDependencyName, sqlObject, (Entity) supplier);
                } else {
                    return createImplicitViewDependency(implicitViewDependencyName, sqlObject, (Entity) supplier);
                }
            }
        }
        return (IImplicitViewDependency) implicitViewDependencies.put(implicitViewDependencyName,
                new ImplicitViewDependencyFactory());
    }

    @Override
    public IJoin addJoin() {
        return addJoin(createJoinName());
    }

    @Override
    public IJoin addJoin(String joinName) {
        return addJoin(joinName, (SQLObject) null);
    }

    @Override
    public IJoin addJoin(final String joinName, final SQLObject sqlObject) {
        class JoinFactory implements IStateGraphVertexFactory {

            @Override
            public StateGraphVertex createStateGraphVertex() {
                return createJoin(joinName, sqlObject);
            }
        }
        return (IJoin) joins.put(joinName, new JoinFactory());
    }

    @Override
    public String createImplicitViewDependencyName() {
        int counter = 1;
        String implicitViewDependencyName;
        do {
            implicitViewDependencyName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter;
            counter++;
        } while (containsImplicitViewDependency(implicitViewDependencyName));
        return implicitViewDependencyName;
    }

    @Override
    public boolean containsImplicitViewDependency(String implicitViewDependencyName) {
        return implicitViewDependencies.containsKey(implicitViewDependencyName);
    }

    @Override
    public boolean containsExplicitViewDependency(final String explicitViewDependencyName) {
        final MutableBoolean containsExplicitViewDependency = new MutableBoolean(false);
        enumerateExplicitViewDependencies(new IViewDependencyConsumer() {

            @Override
            public void consumeViewDependency(IViewDependency explicitViewDependency) {
                if (explicitViewDependency.getName().equalsIgnoreCase(explicitViewDependencyName)) {
                    containsExplicitViewDependency.setAsTrue();
                }
            }
        });
        return containsExplicitViewDependency.isTrue();
    }

    @Override
    public boolean containsJoin(String joinName) {
        return joins.containsKey(joinName);
    }

    @Override
    public String rename() {
        try {
            setName(owningSchema.createViewName());
        } catch (ElementNamespaceConflictException elementNamespaceConflictException) {
        }
        return getName();
    }

    @Override
    public boolean containsViewConstraint() {
        if (getViewConstraints().length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean containsViewConstraintBelongsToImplicitViewDependency(IImplicitViewDependency implicitViewDependency) {
        boolean ret = false;
        if (containsViewConstraint()) {
            IViewConstraint[] viewCosntraints = getViewConstraints();
            for (int i = 0; i < viewCosntraints.length; i++) {
                if (viewCosntraints[i].belongsToImplicitViewDependency(implicitViewDependency)) {
                    ret = true;
                }
            }
            return ret;
        }
        return ret;
    }

    @Override
    public IViewConstraint[] getViewConstraints() {
        final Vector viewConstraintVector = new Vector();

        enumerateColumns(new IColumnConsumer() {

            @Override
            public void consumeColumn(IColumn column) {
                if (((ViewColumn) column).containsViewConstraint()) {
                    viewConstraintVector.addElement(((ViewColumn) column).getViewConstraint());
                }
            }
        });

        IViewConstraint[] viewConstraints = new IViewConstraint[viewConstraintVector.size()];
        viewConstraintVector.copyInto(viewConstraints);
        return viewConstraints;
    }

    @Override
    public IViewColumn[] getViewColumns() {
        final Vector viewColumnVector = new Vector();
        enumerateColumns(new IColumnConsumer() {

            @Override
            public void consumeColumn(IColumn column) {
                viewColumnVector.addElement((ViewColumn) column);
            }
        });
        IViewColumn[] viewColumns = new IViewColumn[viewColumnVector.size()];
        viewColumnVector.copyInto(viewColumns);
        return viewColumns;
    }

    @Override
    public IExplicitViewDependency getExplicitViewDependency(String correlationName) {
        IExplicitViewDependency[] explicitViewDependencies = getExplicitViewDependencies();
        IExplicitViewDependency explicitViewDependency = null;
        for (int i = 0; i < explicitViewDependencies.length; i++) {
            if (explicitViewDependencies[i].getName().equalsIgnoreCase(correlationName)) {
                explicitViewDependency = explicitViewDependencies[i];
                break;
            }
        }
        return explicitViewDependency;
    }

    /**
     * Explicit dependencies are derived, not stored: each column's view constraint lists its
     * dependencies, and Vector.contains drops any already gathered, so a dependency shared by two
     * columns appears once.
     */
    private IExplicitViewDependency[] getExplicitViewDependencies() {
        final Vector explicitViewDependencyVector = new Vector();

        enumerateColumns(new IColumnConsumer() {

            @Override
            public void consumeColumn(IColumn column) {
                if (((IViewColumn) column).containsViewConstraint()) {
                    IViewConstraint viewConstraint = ((IViewColumn) column).getViewConstraint();
                    viewConstraint.enumerateViewDepedencies(new IViewDependencyConsumer() {

                        @Override
                        public void consumeViewDependency(IViewDependency explicitViewDependency) {
                            if (!explicitViewDependencyVector.contains(explicitViewDependency)) {
                                explicitViewDependencyVector.addElement((IExplicitViewDependency) explicitViewDependency);
                            }
                        }
                    });
                }
            }
        });

        IExplicitViewDependency[] explicitViewDependencies = new IExplicitViewDependency[explicitViewDependencyVector.size()];
        explicitViewDependencyVector.copyInto(explicitViewDependencies);
        return explicitViewDependencies;
    }

    @Override
    public void enumerateImplicitViewDependencies(IViewDependencyConsumer viewDependencyConsumer) {
        // Only existent dependencies are enumerated, matching what containsImplicitViewDependency
        // and getImplicitViewDependency look at through the same map.
        implicitViewDependencies.enumerateExistent(viewDependencyConsumer);
    }

    @Override
    public IImplicitViewDependency getImplicitViewDependency(String implicitViewDependencyName) {
        return (IImplicitViewDependency) implicitViewDependencies.get(implicitViewDependencyName);
    }

    @Override
    public void removeAllImplicitViewDependencies() {
        enumerateImplicitViewDependencies(new IViewDependencyConsumer() {

            @Override
            public void consumeViewDependency(IViewDependency implicitViewDependency) {
                implicitViewDependency.removeFromOwner();
            }
        });
    }

    @Override
    public void removeFromSchema() {
        owningSchema.removeView(getName());
    }

    @Override
    public IImplicitViewDependency removeImplicitViewDependency(String implicitViewDependencyName) {
        return (IImplicitViewDependency) implicitViewDependencies.remove(implicitViewDependencyName);
    }

    @Override
    public void removeImplicitViewDependencyfrom(final String entityName) {
        enumerateImplicitViewDependencies(new IViewDependencyConsumer() {

            @Override
            public void consumeViewDependency(IViewDependency implicitViewDependency) {
                if (implicitViewDependency.getSupplier().getName().equals(entityName)) {
                    implicitViewDependency.removeFromOwner();
                }
            }
        });
    }

    @Override
    public void removeAllTheColumnsAndImplicitViewDependencies() {
        enumerateColumns(new IColumnConsumer() {

            @Override
            public void consumeColumn(IColumn column) {
                column.removeFromEntity();
            }
        });
        removeAllImplicitViewDependencies();
    }

    @Override
    public void enumerateExplicitViewDependencies(IViewDependencyConsumer viewDependencyConsumer) {
        IExplicitViewDependency[] dependencies = getExplicitViewDependencies();
        for (int i = 0; i < dependencies.length; i++) {
            viewDependencyConsumer.consumeViewDependency(dependencies[i]);
        }
    }

    @Override
    public void enumerateJoins(IJoinConsumer joinConsumer) {
        joins.enumerateExistent(joinConsumer);
    }

    @Override
    public IJoin removeJoin(String joinName) {
        // The view is marked modified before the removal, whether or not a join by that name
        // exists.
        modified();
        return (IJoin) joins.remove(joinName);
    }

    @Override
    public String getSQLStatement() {
        return getSqlStatementData();
    }

    @Override
    public void setSQLStatement(String sqlStatement) {
        // Stores the statement with update state 1 through the shape.
        updateSqlStatementData(sqlStatement);
    }

    @Override
    public boolean isSQLStatementValid(String sqlStatement) {
        boolean ret = true;

        return ret;
    }

    @Override
    public void buildSQLStatement() {

    }

    @Override
    public void parseSQLStatement() {
        isSQLStatementValid(getSQLStatement());
    }

    @Override
    public boolean isSqlStatementDecomposeable() {
        return isSqlStatementDecomposeable;
    }

    @Override
    public boolean setSqlStatementDecomposeable(boolean isSqlStatementDecomposeable) {
        this.isSqlStatementDecomposeable = isSqlStatementDecomposeable;
        return isSqlStatementDecomposeable;
    }

    @Override
    public void setAsUpdateable() {
        setUpdateable(true);
    }

    @Override
    public void setAsNotUpdateable() {
        setUpdateable(false);
    }

    @Override
    public void setUpdateable(boolean isUpdateable) {
        updateIsUpdateableData(isUpdateable);
        if (!isUpdateable) {
            setCheckOption((byte) 0);
        }
    }

    @Override
    public boolean isUpdateable() {
        return getIsUpdateableData();
    }

    @Override
    public boolean isNotUpdateable() {
        return !isUpdateable();
    }

    @Override
    public void setCheckOption(byte checkOptionType) {
        updateCheckOptionData(checkOptionType);
    }

    @Override
    public byte getCheckOption() {
        return getCheckOptionData();
    }

    @Override
    public void setAsSnapShot() {
        setSnapShot(true);
    }

    @Override
    public void setAsNotSnapShot() {
        setSnapShot(false);
    }

    @Override
    public void setSnapShot(boolean isSnapShot) {
        updateIsSnapShotData(isSnapShot);
    }

    @Override
    public boolean isSnapShot() {
        return getIsSnapShotData();
    }

    @Override
    public boolean isNotSnapShot() {
        return !isSnapShot();
    }

    @Override
    public void setWhereClause(String whereClause) {
        updateWhereClauseData(whereClause);
    }

    @Override
    public String getWhereClause() {
        return getWhereClauseData();
    }

    @Override
    public void setAsDistinct() {
        setDistinct(true);
    }

    @Override
    public void setAsNotDistinct() {
        setDistinct(false);
    }

    @Override
    public void setDistinct(boolean isDistinct) {
        updateIsDistinctData(isDistinct);
    }

    @Override
    public boolean isDistinct() {
        return getIsDistinctData();
    }

    @Override
    public boolean isNotDistinct() {
        return !isDistinct();
    }

    @Override
    public void setUserDefined(boolean isUserDefined) {
        updateIsUserDefinedData(isUserDefined);
    }

    @Override
    public boolean isUserDefined() {
        return getIsUserDefinedData();
    }

    @Override
    public boolean isTable() {
        // Lets shared code tell views from tables without a type check;
        // addImplicitViewDependencyTo tests isTable on the supplier.
        return false;
    }

    @Override
    public boolean isView() {
        return true;
    }

    @Override
    public String[] queryAvailableConstraintTypeNames() {
        // Returns the inherited array itself, so changes to its elements are visible to every
        // caller.
        return availableConstraintTypeNames;
    }

    @Override
    public String queryConstraintTypeName(byte constraintType) {
        // The byte indexes the array directly, so a negative value or one past the end throws
        // ArrayIndexOutOfBoundsException.
        return availableConstraintTypeNames[constraintType];
    }

    @Override
    public IViewDependency attemptImplicitViewDepdendencyPromotion(IImplicitViewDependency implicitViewDependency) {
        IColumn[] columns = getColumns(implicitViewDependency.getSupplier());
        IView view = (IView) implicitViewDependency.getClient();
        IViewColumn viewColumn;
        for (int i = 0; i < columns.length; i++) {
            if (view.containsColumn(columns[i].getName())) {
                viewColumn = (IViewColumn) view.addColumn();
            } else {
                viewColumn = (IViewColumn) view.addColumn(columns[i].getName());
            }
            viewColumn.addDependingColumn(implicitViewDependency.getName(), columns[i]);
            viewColumn.setAsDerived(implicitViewDependency.getName() + "." + columns[i].getName());
        }
        if (view.containsExplicitViewDependency(implicitViewDependency.getName())) {
            return view.getExplicitViewDependency(implicitViewDependency.getName());
        } else {
            return implicitViewDependency;
        }
    }

    /**
     * Copies the given entity's columns into an array in enumeration order.
     */
    private IColumn[] getColumns(IEntity entity) {
        final Vector columnVector = new Vector();
        entity.enumerateColumns(new IColumnConsumer() {

            @Override
            public void consumeColumn(IColumn column) {
                columnVector.addElement(column);
            }
        });

        IColumn[] columns = new IColumn[columnVector.size()];
        columnVector.copyInto(columns);
        return columns;
    }

    /**
     * Called from the column factory: bumps the modification state and places the column at the
     * next free ordinal position.
     */
    private ViewColumn createViewColumn(String columnName, SQLObject sqlObject) {
        modified();
        return new ViewColumn(columnName, sqlObject, this, columns.queryNextAvailableOrdinalPosition());
    }

    private ViewColumn createViewColumn(String columnName, SQLObject sqlObject,
            IColumn[] owningColumnInterface) {
        Schema schema = null;
        Column[] owningColumns = new Column[owningColumnInterface.length];
        for (int i = 0; i < owningColumnInterface.length; i++) {
            schema = owningSchema.owningDatabase.getSchema(owningColumnInterface[i].getOwningEntity()
                    .getOwningSchema());
            owningColumns[i] = (Column) schema.getColumn(owningColumnInterface[i]);
        }
        return createViewColumn(columnName, sqlObject, owningColumns);
    }

    private ViewColumn createViewColumn(String columnName, SQLObject sqlObject, Column[] owningColumns) {
        modified();
        return new ViewColumn(columnName, sqlObject, this, owningColumns, columns.queryNextAvailableOrdinalPosition());
    }

    /**
     * Marks the view modified each time a join vertex is built.
     */
    private Join createJoin(String joinName, SQLObject sqlObject) {
        modified();
        return new Join(joinName, sqlObject, this);
    }

    private JoinHashMap createJoinHashMap() {
        return new JoinHashMap();
    }

    private ViewDependencyHashMap createViewDependencycHashMap() {
        return new ViewDependencyHashMap();
    }

    private ImplicitViewDependency createImplicitViewDependency(String dependencyName, SQLObject sqlObject,
            Entity supplier) {
        return new ImplicitViewDependency(dependencyName, sqlObject, this, supplier);
    }

    @Override
    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
        dataModelVisitor.visit(this);
    }

    @Override
    public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
        if (acceptVisitor()) {
            implicitViewDependencies.enumerate(new IViewDependencyConsumer() {

                @Override
                public void consumeViewDependency(IViewDependency viewDependency) {
                    viewDependency.accept(dataModelVisitor);
                }
            });

            super.accept(dataModelVisitor);
            dataModelVisitor.visit(this);
        }
    }

    @Override
    public ITrigger addTriggerLike(ITrigger trigger) {
        String newName;
        boolean nameInUse = containsTrigger(trigger.getName());
        if (nameInUse) {
            newName = createTriggerName();
        } else {
            newName = trigger.getName();
        }
        ITrigger newTrigger = addTrigger(newName);
        newTrigger.copyDataAttributesFrom(trigger);
        // After the copy, the generated name is written back into the name attribute only, so the
        // stored trigger's name matches the key it was put under.
        if (nameInUse) {
            ((Trigger) triggers.get(newName)).setNameDataAttributeOnly(newName);
        }
        return newTrigger;
    }

    @Override
    public ITrigger addTrigger() {
        return addTrigger(createTriggerName());
    }

    @Override
    public ITrigger addTrigger(String triggerName) {
        return addTrigger(triggerName, null);
    }

    @Override
    public ITrigger addTrigger(final String triggerName, final SQLObject sqlObject) {
        class TriggerFactory implements IStateGraphVertexFactory {

            @Override
            public StateGraphVertex createStateGraphVertex() {
                return createTrigger(triggerName, sqlObject);
            }
        }
        return (ITrigger) triggers.put(triggerName, new TriggerFactory());
    }

    @Override
    public String createTriggerName() {
        int counter = 1;
        String triggerName;
        do {
            triggerName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getTriggerPrefix() + counter;
            counter++;
        } while (containsTrigger(triggerName));
        return triggerName;
    }

    @Override
    public void setModified() {
        modified();
    }

    private Trigger createTrigger(String triggerName, SQLObject sqlObject) {
        return new Trigger(triggerName, sqlObject, this);
    }

}
