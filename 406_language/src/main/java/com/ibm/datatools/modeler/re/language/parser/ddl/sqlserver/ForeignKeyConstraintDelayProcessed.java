/*
 * Stores what the SQL Server DDL parser collected for a FOREIGN KEY clause and, when
 * processDelayedForeignKey is called, attaches the foreign key to the child table. The constructor
 * fixes the name, child table and key columns. The setters supply the parent lookup name, the
 * referenced column names, the tokens used for error reporting and the two cascade flags, and must
 * all be called before processing. Processing resolves the parent through the parser and picks the
 * parent key to reference: the listed columns, else the primary key, else a unique index. It then
 * sets the delete and update rules on the new relationship.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.sqlserver;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IForeignKeyConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.re.language.parser.Token;
import com.ibm.datatools.modeler.re.language.parser.ddl.PrimaryKeyNotDefinedInParentTableException;
import com.ibm.datatools.modeler.re.language.parser.ddl.UnresolvedTableReferenceException;

import java.util.Vector;

/**
 * Holds the data of a foreign key constraint whose processing is delayed until
 * the referenced (parent) table can be resolved by the parser.
 */
class ForeignKeyConstraintDelayProcessed
{
  /**
   * Null or empty means the constraint is added without an explicit name.
   */
  private String constraintName;
  private ITable child;
  /**
   * Child-table columns forming the foreign key; they are passed unchanged to
   * addForeignKeyConstraint.
   */
  private IColumn[] foreignKeyColumns;
  /**
   * Names of the referenced parent columns; null or empty makes processing reference the parent's
   * primary key instead.
   */
  private Vector columnNameStringVector;
  /**
   * Name parts handed to parser.getTable to find the parent; parentTableName is only used in
   * exception messages.
   */
  private Vector qualifiedName;
  /**
   * Position reported when the parent has no primary key to reference.
   */
  private Token referenceToken;
  private String parentTableName;
  private boolean isDeleteCascade;
  private boolean isUpdateCascade;
  /**
   * Position reported when the parent table cannot be found.
   */
  private Token lastConsumedToken;

  ForeignKeyConstraintDelayProcessed (String constraintName, ITable child, IColumn[] foreignKeyColumns)
  {
    this.constraintName = constraintName;
    this.child = child;
    this.foreignKeyColumns = foreignKeyColumns;
  }
  
  void setColumnNameStringVector (Vector columnNameStringVector)
  {
    this.columnNameStringVector = columnNameStringVector;
  }
  
  void setQualifiedName (Vector qualifiedName)
  {
    this.qualifiedName = qualifiedName;
  }
  
  void setReferenceToken (Token referenceToken)
  {
    this.referenceToken = referenceToken;
  }
  
  void setParentTableName (String parentTableName)
  {
    this.parentTableName = parentTableName;
  }
  
  void setIsDeleteCascade (boolean isDeleteCascade)
  {
    this.isDeleteCascade = isDeleteCascade;
  }
  
  void setIsUpdateCascade (boolean isUpdateCascade)
  {
    this.isUpdateCascade = isUpdateCascade;
  }
  
  void setLastConsumedToken (Token lastConsumedToken)
  {
    this.lastConsumedToken = lastConsumedToken;
  }
  
  void processDelayedForeignKey (SqlServerDdlParser parser) 
   throws UnresolvedTableReferenceException,
          PrimaryKeyNotDefinedInParentTableException
  {
    // The lookup uses the qualified name parts, not parentTableName, and a miss is reported at
    // lastConsumedToken.
    ITable parent = parser.getTable(qualifiedName);
    
    if (parent == null)
      throw new UnresolvedTableReferenceException (lastConsumedToken, parentTableName);
    
    IColumn[] uniqueKeyColumns = null;
    
    // Index of the last filled slot in uniqueKeyColumns; -1 means no listed name matched a parent
    // column.
    int lastIndex = -1;
    if ((null != columnNameStringVector) && (0 < columnNameStringVector.size()))
    {
      uniqueKeyColumns = new IColumn[columnNameStringVector.size()];
      
      for (int i = 0; i < columnNameStringVector.size(); i++)
      {
        String name = (String) columnNameStringVector.elementAt(i);
        IColumn column = null;
        
        // Matching ignores case, names with no parent column are skipped, and when several columns
        // match, the first one is taken.
        if (parent.containsColumnIgnoreCase(name))
        {
          IColumn[] columns = parent.getColumnIgnoreCase(name);
          
          column = columns[0];
        }
        
        if (null != column)
          uniqueKeyColumns[++lastIndex] = column;
      }
    }
    
    // If none of the names matched, fall back to the primary key as if no column list had been
    // given: a list [X] on a parent without X leaves lastIndex at -1.
    if (0 > lastIndex)
      uniqueKeyColumns = null;
    
    Object uniqueConstraint = null;
    
    if (null != uniqueKeyColumns)
    {
      uniqueConstraint = parent.getUniqueConstraint(uniqueKeyColumns);
    }
    else
    {
      // Without a usable column list the primary key is required; a parent without one raises
      // PrimaryKeyNotDefinedInParentTableException at referenceToken.
      if (parent.containsPrimaryKeyConstraint())
      {
        uniqueConstraint = parent.getPrimaryKeyConstraint();
      }
      else
      {
        throw new PrimaryKeyNotDefinedInParentTableException(referenceToken, parentTableName);
      }
    }
    
    IForeignKeyConstraint constraint = null;
    // No unique constraint covers the listed columns, so a unique index on the same columns is
    // accepted as the referenced key instead.
    if (null == uniqueConstraint)
    {
      IIndexConstraint index = parent.getIndexConstraint(uniqueKeyColumns);

      if ((null != index) && (index.isIndexUnique()))
      {
        if (null != child)
        {
          // A null or empty name selects the overload that takes no name.
          if ((null == constraintName) || (constraintName.equals("")))
          {
            constraint = child.addForeignKeyConstraint(index, foreignKeyColumns);
          }
          else
          {
            constraint = child.addForeignKeyConstraint(constraintName, index, foreignKeyColumns);
          }
        }
      }
      else
      {
        // there is no primary key, no unique constraint, and no unique index.
        // we can not do anything for this case
        return;
      }
    }
    else
    {
      if (null != child)
      {
        if ((null == constraintName) || (constraintName.equals("")))
        {
          constraint = child.addForeignKeyConstraint((IUniqueConstraint)uniqueConstraint, foreignKeyColumns);
        }
        else
        {
          constraint = child.addForeignKeyConstraint(constraintName, (IUniqueConstraint)uniqueConstraint, foreignKeyColumns);
        }
      }
    }
    
    // Rules are set only when a constraint was added to a child, and the two flags are
    // independent: delete cascade with update restrict gives delete 2 and update 0.
    if (null != child)
    {
      // rule types: 2 = cascade, 0 = restrict
      if (isDeleteCascade)
      {
        constraint.getRelationship().setReferentialIntegrityDeleteRuleType((byte) 2);
      }
      else
      {
        constraint.getRelationship().setReferentialIntegrityDeleteRuleType((byte) 0);
      }

      if (isUpdateCascade)
      {
        constraint.getRelationship().setReferentialIntegrityUpdateRuleType((byte) 2);
      }
      else
      {
        constraint.getRelationship().setReferentialIntegrityUpdateRuleType((byte) 0);
      }
    }
  }
}
