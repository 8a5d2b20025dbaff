/*
 * Records which owning columns a view column selects from and which explicit view dependencies use
 * that link. The constructor registers the constraint on each owning column and adds a graph edge
 * to the view column. Adding or removing owning columns keeps both sides of that registration in
 * step. When the last owning column is removed, the view column itself is removed from its entity.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class ViewConstraint extends AbstractDataModelElement implements IViewConstraint
{

    private static final String DEFAULT_NAME = "";
    private String correlationName = DEFAULT_NAME;

    /**
     * The view column this constraint belongs to; getDataModel reads the model through it.
     */
    Column viewColumn;
    ColumnList owningColumns = this.createColumnList();
    ViewDependencyList viewDependencyList = this.createViewDependencyList();

    ViewConstraint(Column viewColumn, Column[] owningColumns)
    {
        super (DEFAULT_NAME, viewColumn.getDataModel(), new Column[0]);
        // Each owning column is added to the list and told about this constraint before the edge
        // to the view column is added.
        this.setColumnList(owningColumns);
        this.viewColumn = viewColumn;
        this.addGraphEdgeTo(this.viewColumn);
    }

    void addToViewConstraint(ExplicitViewDependency explicitViewDependency)
    {
        // In this class, only explicit dependencies are added to this list, which
        // removeFromViewDependencies relies on when it casts.
        this.viewDependencyList.addElement(explicitViewDependency);
    }

    void removeFromViewConstraint(ExplicitViewDependency explicitViewDependency)
    {
        // ViewDependencyList.removeElement marks the dependency removed but keeps it in the list.
        this.viewDependencyList.removeElement(explicitViewDependency);
    }

    void addToViewConstraint(Column column)
    {
        this.addColumnToViewConstraint(new Column[]
        {
        column});
    }

    void addColumnToViewConstraint(Column[] owningColumns)
    {
        for (int i = 0; i < owningColumns.length; i++)
        {
            this.owningColumns.addElement(owningColumns[i]);
            // Registers the constraint on the column as well, so the column side can reach it.
            owningColumns[i].addViewConstraint(this);
        }
    }

    int getViewConstraintColumnCount()
    {
        return this.owningColumns.size();
    }

    Column[] getColumns()
    {
        return (Column[]) this.owningColumns.elements();
    }

    void nameChange(String originalName, String newName)
    {
        return;
    }

    boolean canChangeNameTo(String newName)
    {
        return true;
    }

    public IColumn[] getOwningColumns()
    {
        return (IColumn[]) this.owningColumns.elements();
    }

    public IColumn getViewColumn()
    {
        return this.viewColumn;
    }

    public DataModel getDataModel()
    {
        return this.viewColumn.getDataModel();
    }

    public void clearViewConstraintColumnList()
    {
        // Clears only this list; the columns keep their registration of this constraint.
        this.owningColumns.removeAllElements();
    }

    public void enumerateViewDepedencies(IViewDependencyConsumer dependencyConsumer)
    {
        this.viewDependencyList.enumerate(dependencyConsumer);
    }

    public void enumerateAllViewDepdendencies(IViewDependencyConsumer dependencyConsumer)
    {
        // Unlike enumerateViewDepedencies, this also hands out dependencies that are no longer
        // existent.
        this.viewDependencyList.enumerateWithAllState(dependencyConsumer);
    }

    public void enumerateOwningColumns(IColumnConsumer columnConsumer)
    {
        this.owningColumns.enumerate(columnConsumer);
    }

    public boolean belongsToImplicitViewDependency(IImplicitViewDependency implicitViewDependency)
    {
        boolean ret = false;
        IEntity entity = implicitViewDependency.getSupplier();
        IColumn[] columns = this.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
            // Compares by identity and checks every column rather than stopping at the first
            // match; a constraint with no columns returns false.
            if (columns[i].getOwningEntity() == entity)
            {
                ret = true;
            }
        }

        return ret;
    }

    public boolean containtsOwningColumn(IColumn column)
    {
        return this.owningColumns.contains(column);
    }

    public void removeFromViewConstraint(IColumn columnInterface)
    {
        Column column = getDataModel().getColumn(columnInterface);
        this.owningColumns.removeElement(column);
        column.removeViewConstraint(this);
        // Below 1 means the last owning column has just gone. With two columns, the first removal
        // leaves 1 and nothing more happens; the second leaves 0 and the view column is removed
        // from its entity.
        if (this.owningColumns.size() < 1)
        {
            this.getViewColumn().removeFromEntity();
        }
    }

    void removeFromViewDependencies()
    {
        // Only existent dependencies are visited, and each is detached from this constraint.
        this.enumerateViewDepedencies(new IViewDependencyConsumer()
        {
            public void consumeViewDependency(IViewDependency explicitViewDependency)
            {
                ((ExplicitViewDependency) explicitViewDependency).removeFromExplicitViewDependency(ViewConstraint.this);
            }
        });
    }

    public void removed()
    {
        if (this.isExistent())
        {
            super.removed();
        }
    }

    private Column[] createNewColumns(Column viewColumn, Column[] owningColumns)
    {
        Column[] columns = new Column[owningColumns.length + 1];
        System.arraycopy(owningColumns, 0, columns, 0, owningColumns.length);
        columns[owningColumns.length] = viewColumn;
        return columns;
    }

    private ColumnList createColumnList()
    {
        return new ColumnList();
    }

    private ViewDependencyList createViewDependencyList()
    {
        return new ViewDependencyList();
    }

    private void setColumnList(Column[] owningColumns)
    {
        this.addColumnToViewConstraint(owningColumns);
    }

    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
    {
        dataModelVisitor.visit(this);
    }

    public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
    {
        if (this.acceptVisitor())
        {
            dataModelVisitor.visit(this);
        }
    }
}
