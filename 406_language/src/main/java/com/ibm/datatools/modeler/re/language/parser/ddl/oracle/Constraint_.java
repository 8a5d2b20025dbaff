/*
 * Holds parsed Oracle DDL constraints and posts them into a table model. Constraint_ keeps the
 * identifier and the deferrability flags that the table-level subclasses copy onto the model
 * constraint they create. Unique, PrimaryKey, Check, ForeignKey and the column-level Nullable each
 * resolve their column symbols against an ITable by case-insensitive key, then add the matching
 * model object. A foreign key looks up an existing unique constraint, or else a unique index, on
 * the parent table's referenced columns. So the parent's key must already be in the model before
 * the foreign key is posted, or it is rejected with an error.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IForeignKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IPrimaryKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.InvariantConditionParseException;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.Vector;

/**
 * Base of every parsed constraint; subclasses read the flags through the getters when posting to
 * the model or printing.
 */
abstract class Constraint_
{
  /**
   * Defaults to 0 until setIndex is called.
   */
  private int index;
  private Identifier id;
  private boolean deferrable;
  /**
   * Only matters when deferrable is true; every post method tests deferrable first and reads this
   * flag only in that branch.
   */
  private boolean initiallyImmediate;

  Constraint_ (Identifier id)
  {
    this.id = id;
    this.index = 0;
    this.deferrable = false;
    this.initiallyImmediate = true;
  }

  void setIndex (int index)
  {
    this.index = index;
  }

  void setDeferrable (boolean value)
  {
    this.deferrable = value;
  }

  void setInitiallyImmediate (boolean value)
  {
    this.initiallyImmediate = value;
  }

  Identifier getIdentifier ()
  {
    return this.id;
  }

  int getIndex ()
  {
    return this.index;
  }

  boolean getDeferrable ()
  {
    return this.deferrable;
  }

  boolean getInitiallyImmediate ()
  {
    return this.initiallyImmediate;
  }

  /**
   * Renders the name and deferrability, e.g. "PK_EMP" deferrable and not initially immediate gives
   * "PK_EMP <DEFERRABLE, INITIALLY DEFERRED>"; with a null identifier the text starts with the
   * space.
   */
  public String toString ()
  {
    String string = "";
    if (getIdentifier () != null) string = getIdentifier ().toString ();
    if (getDeferrable ())
    {
      string += " <DEFERRABLE, ";
      if (getInitiallyImmediate ()) string += "INITIALLY IMMEDIATE>";
      else string += "INITIALLY DEFERRED>";
    }
    else string += " <NOT DEFERRABLE>";
    return string;
  }

  /**
   * Groups the constraints declared at table level.
   */
  static abstract class Table extends Constraint_
  {
    Table (Identifier id)
    {
      super (id);
    }

    static class Unique extends Table
    {
      /**
       * Elements are Symbol.TableColumn objects, cast as such wherever the vector is read.
       */
      private Vector columns;

      Unique (Identifier id, Vector columns)
      {
        super (id);
        this.columns = columns;
      }

      Vector getColumns ()
      {
        return this.columns;
      }

      /**
       * Empties the stored Vector in place, so any other holder of the same Vector passed to the
       * constructor sees it emptied too.
       */
      void clear ()
      {
        this.columns.removeAllElements ();
      }

      /**
       * Builds the model column array in declaration order and adds a unique key only if every
       * column resolves and no unique constraint over the same columns exists yet; otherwise it
       * returns without posting anything.
       */
      void postUniqueKeyConstraintToModel (ITable iTable)
      {
        if (getColumns ().size () <= 0) return;
        IColumn iColumns[] = new IColumn[getColumns ().size ()];
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          Symbol.TableColumn columnSymbol = (Symbol.TableColumn) getColumns ().elementAt (i);
          // One unknown column drops the whole constraint rather than posting a partial key.
          if (! iTable.containsColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ())) return;
          IColumn siColumns[] = iTable.getColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ());
          // When several columns match ignoring case, the first match is taken.
          iColumns[i] = siColumns[0];
        }
        if (iTable.containsUniqueConstraint (iColumns)) return;
        IUniqueKeyConstraint iUniqueKeyConstraint = iTable.addUniqueKeyConstraint (getIdentifier ().getIdentifierKeyForModel (), iColumns);
        // A null result from the model skips the deferrability settings.
        if (iUniqueKeyConstraint != null)
        {
          if (getDeferrable ())
          {
            iUniqueKeyConstraint.setAsDeferrable ();
            if (getInitiallyImmediate ())
              iUniqueKeyConstraint.setAsNotInitiallyDeferred ();
            else
              iUniqueKeyConstraint.setAsInitiallyDeferred ();
          }
          else
            iUniqueKeyConstraint.setAsNonDeferrable ();
        }
      }

      public String toString ()
      {
        String string = super.toString () + " (";
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          string += " " + ((Symbol.TableColumn) getColumns ().elementAt (i)).getRefdSymbolNameString ();
        }
        string += ")";
        return string;
      }
    }

    static class PrimaryKey extends Table
    {
      private Vector columns;

      PrimaryKey (Identifier id, Vector columns)
      {
        super (id);
        this.columns = columns;
      }

      Vector getColumns ()
      {
        return this.columns;
      }

      /**
       * A table keeps at most one primary key, so a second one is ignored. indexOrganized marks
       * the key's index clustered, and pctThreshold becomes its fill factor.
       */
      void postPrimaryKeyConstraintToModel (ITable iTable, boolean indexOrganized, LiteralNumber pctThreshold)
      {
        if (iTable.containsPrimaryKeyConstraint ()) return;
        if (getColumns ().size () <= 0) return;
        IColumn iColumns[] = new IColumn[getColumns ().size ()];
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          Symbol.TableColumn columnSymbol = (Symbol.TableColumn) getColumns ().elementAt (i);
          if (! iTable.containsColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ())) return;
          IColumn siColumns[] = iTable.getColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ());
          iColumns[i] = siColumns[0];
        }
        IPrimaryKeyConstraint iPrimaryKeyConstraint = iTable.addPrimaryKeyConstraint (getIdentifier ().getIdentifierKeyForModel (), iColumns);
        if (iPrimaryKeyConstraint != null)
        {
          if (getDeferrable ())
          {
            iPrimaryKeyConstraint.setAsDeferrable ();
            if (getInitiallyImmediate ())
              iPrimaryKeyConstraint.setAsNotInitiallyDeferred ();
            else
              iPrimaryKeyConstraint.setAsInitiallyDeferred ();
          }
          else
            iPrimaryKeyConstraint.setAsNonDeferrable ();
          // An index-organized table stores its rows in primary-key order, which is why its key
          // index is marked clustered.
          if (indexOrganized)
          {
            // A failure here is reported and posting goes on, so the fill factor is still applied.
            try
            {
              iPrimaryKeyConstraint.setIndexAsClustered ();
            }
            catch (Exception e)
            {
              Errors.outputMessageNLine0 (e.toString ());
            }
            // For example, PCTTHRESHOLD 20 sets a fill factor of 20.
            if (pctThreshold != null) iPrimaryKeyConstraint.setIndexFillFactor (pctThreshold.getLiteralIntegerValue ());
          }
          else
          {
            iPrimaryKeyConstraint.setIndexAsNonClustered ();
          }
        }
      }

      /**
       * Takes arguments, so it does not override Object.toString; a plain toString call on a
       * PrimaryKey prints only the inherited name and flags.
       */
      public String toString (boolean indexOrganized, LiteralNumber pctThreshold)
      {
        String string = super.toString () + " (";
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          string += " " + ((Symbol.TableColumn) getColumns ().elementAt (i)).getRefdSymbolNameString ();
        }
        string += ")";
        if (indexOrganized)
        {
          string += " setIndexAsClustered: true";
          if (pctThreshold != null) string += " setIndexFillFactor: " + pctThreshold.getLiteralIntegerValue ();
        }
        else
          string += " setIndexAsNonClustered: true";
        return string;
      }
    }

    static class Check extends Table
    {
      /**
       * Raw condition text, handed unchanged to the model's setInvariantCondition.
       */
      private String condition;

      Check (Identifier id, String condition)
      {
        super (id);
        this.condition = condition;
      }

      String getCondition ()
      {
        return this.condition;
      }

      void clear ()
      {
        this.condition = null;
      }

      /**
       * Lets Column reach Constraint_.toString directly, skipping this class's condition suffix.
       */
      String toStringViaCheck ()
      {
        return super.toString ();
      }

      /**
       * Adds a check constraint, sets its condition text, then copies the deferrability flags.
       */
      void postTableCheckConstraintToModel (ITable iTable)
      {
        ICheckConstraint iCheckConstraint = null;

        String constraintName = getIdentifier ().getIdentifierKeyForModel ();
        // A name that starts with "T" and ends with two underscores, such as "T12__", is not
        // passed on and the constraint is added unnamed; any other name is given to the model.
        if (constraintName.startsWith ("T") && constraintName.endsWith ("__"))
          iCheckConstraint = iTable.addCheckConstraint ();
        else

        iCheckConstraint = iTable.addCheckConstraint (constraintName);
        try
        {
          iCheckConstraint.setInvariantCondition (getCondition ());
        }
        catch (InvariantConditionParseException e)
        {
          // an unparsable condition is left unset and reported
          Errors.outputMessageNLine0 (e.toString ());
        }
        if (iCheckConstraint != null)
        {
          if (getDeferrable ())
          {
            iCheckConstraint.setAsDeferrable ();
            if (getInitiallyImmediate ())
              iCheckConstraint.setAsNotInitiallyDeferred ();
            else
              iCheckConstraint.setAsInitiallyDeferred ();
          }
          else
            iCheckConstraint.setAsNonDeferrable ();
        }
      }

      public String toString ()
      {
        return super.toString () + " setInvariantCondition: " + getCondition ();
      }

      /**
       * A check written on a single column. The column symbol is used only for printing; posting
       * goes through the inherited table-level method.
       */
      static class Column extends Check
      {
        private Symbol.TableColumn tableColumnSymbol;

        Column (Identifier id, Symbol.TableColumn tableColumnSymbol, String condition)
        {
          super (id, condition);
          this.tableColumnSymbol = tableColumnSymbol;
        }

        Symbol.TableColumn getTableColumnSymbol ()
        {
          return this.tableColumnSymbol;
        }

        void clear ()
        {
          super.clear ();
          this.tableColumnSymbol = null;
        }

        /**
         * Ends with a newline, unlike the other toString methods here.
         */
        public String toString ()
        {
          String string = super.toStringViaCheck ();
          string += " " + getTableColumnSymbol ().getRefdSymbolNameString ();
          string += " CHECK (" + getCondition () + ")";
          return string + "\n";
        }
      }
    }

    static class ForeignKey extends Table
    {
      /**
       * Child columns, as Symbol.TableColumn elements.
       */
      private Vector columns;
      /**
       * Referenced parent columns, as QualifiedIdentifier.Single elements.
       */
      private Vector refdColumnIds;
      /**
       * Token image of the delete action, compared ignoring case with "cascade" and "set"; posting
       * and printing both call methods on it.
       */
      private String onDeleteCascade;
      private QualifiedIdentifier.SingleOrTwins refdTableQid;

      ForeignKey (Identifier id,
        Vector columns,
        QualifiedIdentifier.SingleOrTwins refdTableQid,
        Vector refdColumnIds,
        String tokImage)
      {
        super (id);
        this.columns = columns;
        this.refdTableQid = refdTableQid;
        this.refdColumnIds = refdColumnIds;
        this.onDeleteCascade = tokImage;
      }

      Vector getColumns ()
      {
        return this.columns;
      }

      QualifiedIdentifier.SingleOrTwins getRefdTableQid ()
      {
        return this.refdTableQid;
      }

      Vector getRefdColumnIds ()
      {
        return this.refdColumnIds;
      }

      String getOnDeleteCascade ()
      {
        return this.onDeleteCascade;
      }

      /**
       * Empties both vectors in place and drops the parent table name.
       */
      void clear ()
      {
        this.refdTableQid = null;
        this.columns.removeAllElements ();
        this.refdColumnIds.removeAllElements ();
      }

      /**
       * Resolves the child columns, then the parent table symbol and model table, then the
       * referenced columns and a unique key or unique index over them. Each failure is reported
       * with a line number and returns before any foreign key is added.
       */
      void postForeignKeyConstraintToModel (ITable iTable)
      {

        /*
         * if the columns has not been defined, return
         */
        if (getColumns ().size () <= 0) return;

        /*
         * Get the model columns of the foreign key; missing ones stay null
         */
        Symbol.TableColumn columnSymbol;
        // Unlike Unique and PrimaryKey, an unresolved child column is kept as a null entry instead
        // of abandoning the constraint.
        IColumn iColumns[];
        iColumns = new IColumn[getColumns ().size ()];
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          columnSymbol = (Symbol.TableColumn) getColumns ().elementAt (i);
          IColumn siColumns[] = iTable.getColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ());
          if (siColumns != null && siColumns.length != 0 )
          iColumns[i] = siColumns[0];
          else
          iColumns[i] = null;
        }

        /*
         * Get the referenced (parent) table symbol
         */
        Symbol.Table parentTableSymbol = getRefdTableQid ().findSymbolTable ();
        if (parentTableSymbol == null)
        {
          QualifiedIdentifier.SingleOrTwins qId = getRefdTableQid ();
          String errMessage = Errors.constructMessage (ResourceLoader.LTS_PARSER_ERR_CONSTRNT_FK_NO_PARENT_TABLE, new String[]
            { qId.toString () });
          Errors.outputMessageNLine (qId.getLineNumber (), errMessage);
          return;
        }

        String parentTableIdentifieraKey = parentTableSymbol.getIdentifier ().getIdentifierKey ();
        // Exact-name lookup first; when that fails, the first case-insensitive match is used.
        ITable parentITable = parentTableSymbol.getOwningSchema ().getISchema ().getTable (parentTableIdentifieraKey);
        if (parentITable == null) 
        {
          ITable siTables[] = parentTableSymbol.getOwningSchema ().getISchema ().getTableIgnoreCase (parentTableIdentifieraKey);
          if (siTables != null && siTables.length != 0)
            parentITable = siTables[0];
          else
            parentITable = null;
        }

        if (parentITable == null)
        {
          QualifiedIdentifier.SingleOrTwins qId = getRefdTableQid ();
          String errMessage = Errors.constructMessage (ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE1, new String[]
            { qId.toString () });
          Errors.outputMessageNLine (qId.getLineNumber (), errMessage);
          return;
        }

        // A REFERENCES clause without a column list is rejected here rather than defaulted to the
        // parent's key.
        if (getRefdColumnIds ().size () <= 0)
        {
          QualifiedIdentifier.SingleOrTwins qId = getRefdTableQid ();
          String errMessage = ResourceLoader.LTS_PARSER_ERR_CONSTRNT_NO_REFCING_COLUMN;
          Errors.outputMessageNLine (qId.getLineNumber (), errMessage);
          return;
        }

        IColumn uniqueKeyColumns[];
        uniqueKeyColumns = new IColumn[getRefdColumnIds ().size ()];
        for (int i = 0; i < getRefdColumnIds ().size (); i ++)
        {
          // Only the first identifier of each referenced name is used as the column key.
          Identifier columnId = ((QualifiedIdentifier.Single) getRefdColumnIds ().elementAt (i)).get1stIdentifier ();
          if (! parentITable.containsColumnIgnoreCase (columnId.getIdentifierKey ()))
          {
            QualifiedIdentifier.SingleOrTwins qId = getRefdTableQid ();
            String errMessage = Errors.constructMessage (ResourceLoader.LTS_PARSER_ERR_CONSTRNT_NO_COLUMN_IN_TABLE, new String[]
              { columnId.toString (), qId.toString () });
            Errors.outputMessageNLine (qId.getLineNumber (), errMessage);
            return;
          }
          IColumn siColumns[] = parentITable.getColumnIgnoreCase (columnId.getIdentifierKey ());
          uniqueKeyColumns[i] = siColumns[0];
        }
        // For example, REFERENCES DEPT (ID) looks for a unique constraint over DEPT.ID; if there
        // is none, a unique index on ID is accepted instead.
        IUniqueConstraint parentkey = parentITable.getUniqueConstraint (uniqueKeyColumns);
        IForeignKeyConstraint iForeignKeyConstraint = null;
        if (parentkey == null)
        {
          IIndexConstraint index = parentITable.getIndexConstraint (uniqueKeyColumns);
          if (index == null || !index.isIndexUnique ()) {
	  	// The message lists the referenced names separated by spaces, e.g. "ID CODE", and the
	  	// parent as schema.table, and it is reported at the first referenced column's line.
	  	QualifiedIdentifier.Single qId = (QualifiedIdentifier.Single) getRefdColumnIds ().elementAt (0);
	        int lineNumber = qId.get1stIdentifier ().getLineNumber (); 
		String colNames = qId.get1stIdentifier ().toString ();
	        for (int i = 1; i < getRefdColumnIds ().size (); i ++)
		{ 
                  qId = (QualifiedIdentifier.Single)  getRefdColumnIds ().elementAt (i);
      	          colNames += " " + qId.get1stIdentifier ().toString ();
                }
		String parentName = parentTableSymbol.getOwningSchema ().getRefdSymbolNameString ();
		parentName += "." + parentTableSymbol.getRefdSymbolNameString ();
                String errMessage = Errors.constructMessage (ResourceLoader.LTS_PARSER_ERR_CONSTRNT_NO_UNIQUE_KEY_COLUMNS_IN_TABLE, new String[]
                	{ colNames, parentName });
                Errors.outputMessageNLine (lineNumber, errMessage);
		return;
	    }
	    // With no unique constraint, the unique index serves as the parent key.
	    iForeignKeyConstraint = iTable.addForeignKeyConstraint (getIdentifier().getIdentifierKeyForModel(), index, iColumns);

        } else
        {
            iForeignKeyConstraint = iTable.addForeignKeyConstraint (getIdentifier().getIdentifierKeyForModel(), parentkey, iColumns);
        }
        if (getDeferrable ())
        {
          iForeignKeyConstraint.setAsDeferrable ();
          if (getInitiallyImmediate ())
            iForeignKeyConstraint.setAsNotInitiallyDeferred ();
          else
            iForeignKeyConstraint.setAsInitiallyDeferred ();
        }
        else
          iForeignKeyConstraint.setAsNonDeferrable ();
        // delete rule types: 2 = cascade, 3 = set null, 0 = no action
        if (getOnDeleteCascade ().equalsIgnoreCase ("cascade"))
          iForeignKeyConstraint.getRelationship ().setReferentialIntegrityDeleteRuleType ((byte) 2);
        else if (getOnDeleteCascade ().equalsIgnoreCase ("set"))
          iForeignKeyConstraint.getRelationship ().setReferentialIntegrityDeleteRuleType ((byte) 3);
        else
          iForeignKeyConstraint.getRelationship ().setReferentialIntegrityDeleteRuleType ((byte) 0);
        // The update rule is set to the same fixed value whatever the DDL says.
        iForeignKeyConstraint.getRelationship ().setReferentialIntegrityUpdateRuleType ((byte) 0);
      }

      /**
       * Diagnostic text checking the same preconditions as posting. Each continuation line is
       * indented numOfTabs + 1 tabs, so numOfTabs 1 gives two tabs.
       */
      public String toString (int numOfTabs)
      {
        String string = super.toString () + ": ";

        if (getColumns ().size () <= 0)
        {
          string += "there is no columns defined for this foreign key constraint (error)\n";
          return string;
        }

        if (getRefdColumnIds ().size () <= 0)
        {
          string += "there is no referenced columns defined for this foreign key constraint (error)\n";
          return string;
        }

        Symbol.Table parentTableSymbol = getRefdTableQid ().findSymbolTable ();
        if (parentTableSymbol == null)
        {
          string += "definition for the parent table " + getRefdTableQid ().toString () + " can not be found (error)\n";
          return string;
        }

        string += " (";
        for (int i = 0; i < getColumns ().size (); i ++)
        {
          string += " " + ((Symbol.TableColumn) getColumns ().elementAt (i)).getRefdSymbolNameString ();
        }
        string += ")\n";

        for (int i = 0; i <= numOfTabs; i++ ) string += "\t"; 
        string += "parent columns: " + parentTableSymbol.getRefdSymbolNameString() + " (";
        for (int i = 0; i < getRefdColumnIds ().size (); i ++)
        {
          QualifiedIdentifier.Single qId = (QualifiedIdentifier.Single) getRefdColumnIds ().elementAt (i);
          // Looks each referenced column up in the parent's symbol table; a column not found is
          // printed with " <U>" after its name.
          Symbol.TableColumn columnSymbol = (Symbol.TableColumn) parentTableSymbol.getSymbolTable ().get (qId.get1stIdentifier ());
          if (columnSymbol != null) string += " " + columnSymbol.getRefdSymbolNameString ();
          else string += " " + qId.toString () + " <U>";
        }
        string += ")\n";

        for (int i = 0; i <= numOfTabs; i++ ) string += "\t"; 
        // These two lines are fixed text, printed whatever the parent's keys are.
        string += "if the parent columns are not an unique key, but is an unique index key, remove it and add an unique key\n";
        for (int i = 0; i <= numOfTabs; i++ ) string += "\t"; 
        string += "if the parent columns are not an unique key and it is not an unique index key, return\n";

        for (int i = 0; i <= numOfTabs; i++ ) string += "\t"; 
        string += "Referential Integrity Delete Rule Type: ";
        // Only CASCADE is named here; any other token, "set" included, prints NO_ACTION.
        if (getOnDeleteCascade ().equalsIgnoreCase ("CASCADE"))
          string += "CASCADE";
        else
          string += "NO_ACTION";
        string += "\n";

        for (int i = 0; i <= numOfTabs; i++ ) string += "\t"; 
        string += "Referential Integrity Update Rule Type: NO_ACTION";
        string += "\n";

        return string;
      }
    }
  }

  /**
   * Groups the constraints declared inline on a single column.
   */
  static abstract class TableColumn extends Constraint_
  {
    TableColumn (Identifier id)
    {
      super (id);
    }

    static class Nullable extends TableColumn
    {
      boolean nullable;
      Symbol.TableColumn tableColumnSymbol;

      Nullable (Identifier id, Symbol.TableColumn column, boolean value)
      {
        super (id);
        this.nullable = value;
        this.tableColumnSymbol = column;
      }

      boolean getNullable ()
      {
        return this.nullable;
      }

      Symbol.TableColumn getTableColumnSymbol ()
      {
        return this.tableColumnSymbol;
      }

      void clear ()
      {
        this.tableColumnSymbol = null;
      }

      /**
       * Only NOT NULL changes the model; a NULL constraint, or a column the table does not
       * contain, leaves the model unchanged.
       */
      void postColumnNullableConstraintToModel (ITable iTable)
      {
        if (! getNullable ())
        {
          Symbol.TableColumn columnSymbol = getTableColumnSymbol ();
          if (iTable.containsColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ()))
          {
            IColumn siColumns[] = iTable.getColumnIgnoreCase (columnSymbol.getIdentifier ().getIdentifierKey ());
            // Marks the first case-insensitive match only.
            siColumns[0].setAsNotNullable ();
          }
        }
      }

      public String toString ()
      {
        String string = super.toString ();
        if (getNullable ())
          string += " NULL (" + getTableColumnSymbol ().getRefdSymbolNameString () + ")";
        else

        string += " NOT NULL (" + getTableColumnSymbol ().getRefdSymbolNameString () + ")";
        return string;
      }
    }
  }
}
