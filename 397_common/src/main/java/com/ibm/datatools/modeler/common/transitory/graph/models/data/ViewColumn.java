/*
 * Models a column of a view in the transitory data graph and links it to the base columns it
 * selects from. Each view column holds at most one ViewConstraint, which lists those owning
 * columns. addDependingColumn creates or extends that constraint, then ties it to the view
 * dependency named by a correlation name, either explicit or implicit, through the owning View and
 * the DataModel. Removal detaches the constraint from its explicit dependencies before the column
 * itself is marked removed. The dependent-first visitor walks the column's dependencies before the
 * column.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class ViewColumn extends Column implements IViewColumn
{

    /**
     * Null until the array constructor or addDependingColumn creates it; removeFromEntity resets
     * it to null, and containsViewConstraint reads only this field.
     */
    ViewConstraint viewConstraint = null;

    /**
     * Builds a view column with no constraint; the first addDependingColumn call creates one.
     */
    ViewColumn(String columnName, SQLObject sqlObject, View owningView, int ordinalPosition)
    {
        super (columnName, sqlObject, owningView, ordinalPosition);
    }

    /**
     * Wraps the single owning column in a one-element array and delegates, so it behaves exactly
     * like the array constructor.
     */
    ViewColumn(String columnName, SQLObject sqlObject, View owningView, Column owningColumn,
        int ordinalPosition)
    {
        this(columnName, sqlObject, owningView, new Column[]
        {
        owningColumn}, ordinalPosition);
    }

    ViewColumn(String columnName, SQLObject sqlObject, View owningView, Column[] owningColumns,
        int ordinalPosition)
    {
        super (columnName, sqlObject, owningView, ordinalPosition);
        // While it is built, the constraint registers itself on each owning column and adds a
        // graph edge to this column.
        this.viewConstraint = this.createViewConstraint(owningColumns);
    }

    @Override
    void nameChange(String originalName, String newName)
    {
        // Name changes are routed to the owning view, which keeps its own record of its columns'
        // names.
        getOwningEntityAsView().columnNameChange(originalName, newName);
    }

    @Override
    void postNameChange(String originalName, String newName)
    {
        // Overridden to do nothing after a view column is renamed.
        return;
    }

    /**
     * A Depending column is a column that CAN be a selected column for a View. Only through one thru dependency
     * can the view column depend on another column. By depending on a column "through" a correlation name, the
     * list of valid column candidates for selection can be opened up exponentially
     */
    @Override
    public void addDependingColumn(String correlationName, IColumn dependingColumn)
    {
        // Three cases follow: no constraint yet, a constraint that lacks this column, and a
        // constraint that already holds it; each case ends by attaching the constraint to the
        // dependency named by correlationName.
        if (this.containsViewConstraint() == false)
        {
            // The IColumn is resolved to the model's own Column before the new constraint stores
            // it.
            this.viewConstraint = this.createViewConstraint(new Column[]
            {
                getDataModel().getColumn(dependingColumn)
            });
            // Here an existing implicit dependency is checked before an explicit one; in the
            // branch below the order is reversed.
            if (this.getOwningEntityAsView().containsImplicitViewDependency(correlationName))
            {
                getDataModel().promoteViewDependency(this.getOwningEntityAsView().getImplicitViewDependency(correlationName), new ViewConstraint[]
                {
                    this.viewConstraint
                });
            }
            else if (this.getOwningEntityAsView().containsExplicitViewDependency(correlationName))
            {
                (
                    (ExplicitViewDependency) this.getOwningEntityAsView().getExplicitViewDependency(correlationName)).addToExplicitViewDependency(
                    this.viewConstraint);
            }
            else
            {
                // No dependency exists under this correlation name, so an implicit one is created
                // towards the depending column's owning entity and then promoted with this
                // constraint.
                getDataModel().promoteViewDependency(this.getOwningEntityAsView().addImplicitViewDependencyTo(correlationName,
                    dependingColumn.getOwningEntity()), new ViewConstraint[]
                {
                    this.viewConstraint
                });
            }
        }
        else
        {
            // Keeps one constraint from listing the same owning column twice.
            if (this.viewConstraint.containtsOwningColumn(dependingColumn) == false)
            {
                this.viewConstraint.addColumnToViewConstraint(new Column[]
                {
                    getDataModel().getColumn(dependingColumn)
                });
                if (this.getOwningEntityAsView().containsExplicitViewDependency(correlationName))
                {
                    (
                        (ExplicitViewDependency) this.getOwningEntityAsView().getExplicitViewDependency(correlationName)).addToExplicitViewDependency(
                        this.viewConstraint);
                }
                else if (this.getOwningEntityAsView().containsImplicitViewDependency(correlationName))
                {
                    getDataModel().promoteViewDependency(this.getOwningEntityAsView().getImplicitViewDependency(correlationName), new ViewConstraint[]
                    {
                        this.viewConstraint
                    });
                }
                else
                {
                    getDataModel().promoteViewDependency(this.getOwningEntityAsView().addImplicitViewDependencyTo(correlationName,
                        dependingColumn.getOwningEntity()), new ViewConstraint[]
                    {
                        this.viewConstraint
                    });
                }
            }
            else
            {
                // The column is already listed; unless an explicit dependency owns the correlation
                // name, the implicit one is promoted again with this constraint.
                if ((this.getOwningEntityAsView().containsExplicitViewDependency(correlationName) == false))
                {
                    getDataModel().promoteViewDependency(this.getOwningEntityAsView().getImplicitViewDependency(correlationName), new ViewConstraint[]
                    {
                        this.viewConstraint
                    });
                }
            }

        }
    }

    @Override
    public void addDependingColumns(String correlationName, IColumn[] dependingColumns)
    {
        // Columns are handled in array order, so the first call may create the constraint and
        // later calls extend it.
        for (int i = 0; i < dependingColumns.length; i++)
        {
            this.addDependingColumn(correlationName, dependingColumns[i]);
        }
    }

    @Override
    public void removeFromEntity()
    {
        super.removeFromEntity();
        // Dropping the reference makes containsViewConstraint false, so a later addDependingColumn
        // starts a fresh constraint.
        this.viewConstraint = null;
    }

    /**
     * This method removes the relationship between the view column and ALL of the explicit and implicit view
     * dependencies Note: The actual dependencies are NOT removed when the view column is removed. This is an
     * artifact of our logic. Please see AbstractViewDependency.removed for an understanding of the dependency
     * removal logic.
     */
    @Override
    public void removed()
    {
        // Non-existent columns are skipped, so a second call does nothing; the constraint is
        // detached before super.removed() marks the column.
        if (this.isExistent())
        {
            if (this.containsViewConstraint())
            {
                this.viewConstraint.removeFromViewDependencies();
            }
            super.removed();
        }
    }

    public boolean containsViewConstraint()
    {
        if (this.viewConstraint != null)
        {
            return true;
        }
        return false;
    }

    public IViewConstraint getViewConstraint()
    {
        return this.viewConstraint;
    }

    private ViewConstraint createViewConstraint(Column[] owningColumns)
    {
        return new ViewConstraint(this, owningColumns);
    }

    protected ColumnBaseDataType createColumnDefaultDataType()
    {
        // The resolver comes from the database that owns this view's schema, reached through the
        // owning entity.
        IDatabaseDataTypeResolver dataTypeResolver = ((Entity) this.owningEntity).owningSchema.owningDatabase.getDatabaseDataTypeResolver();
        INativeDataType nativeDataType = dataTypeResolver.createNativeDataType("");
        return new ColumnBaseDataType(nativeDataType, this);
    }

    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
    {
        dataModelVisitor.visit(this);
    }

    /**
     * Dependent-first order: every view dependency of the constraint, including ones no longer
     * existent, is visited before this column, and nothing is visited when acceptVisitor is false.
     */
    public void accept(final IDataModelDependentFirstVisitor dataModelVisitor)
    {
        if (this.acceptVisitor())
        {
            if (this.containsViewConstraint())
            {
                this.viewConstraint.enumerateAllViewDepdendencies(new IViewDependencyConsumer()
                {
                    public void consumeViewDependency(IViewDependency viewDependency)
                    {
                        viewDependency.accept(dataModelVisitor);
                    }
                });
            }
            dataModelVisitor.visit(this);
        }
    }
}
