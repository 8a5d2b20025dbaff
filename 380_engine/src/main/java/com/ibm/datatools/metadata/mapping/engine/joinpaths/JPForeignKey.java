package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Vector;

public class JPForeignKey extends AbstractJoinConstraint
{
	boolean fromCatalog; //true if obtained from DB metadata(primary & foreign keys) !
	protected boolean isDirty;

	/**
	 * The pk table and columns become the left side and the fk table and columns the right side.
	 */
	protected JPForeignKey(String name, JoinTable pkTable, JoinTable fkTable,
							Vector pkColumns, Vector fkColumns )
	{
		this.name = name;
		this.leftTable = pkTable;
		this.rightTable = fkTable;
		leftAttributes = new OSet(pkColumns);
		rightAttributes = new OSet(fkColumns);
		fromCatalog = true;
		isDirty = true;	//default case assume all JPEs are dirty
		jpeImpl = new JoinPathElmImpl((JoinPathElement)this);
	}
	
	protected void setFromCatalogFlag(boolean fromCatalog) 
  {
		// This sets isFromCatalog, not the fromCatalog field assigned in the constructor.
		isFromCatalog = fromCatalog;
	}
	
  // Two foreign keys are equal when their names are equal.
  public boolean equals(Object o)
  {
   // Any non-JPForeignKey argument, including null, is not equal;
   // hashCode is not overridden to match.
   if (!(o instanceof JPForeignKey))
     return false;
   JPForeignKey otherFK = (JPForeignKey)o;
    return name.equals(otherFK.name);
  }
  
  public String toString()
  {
    return new String(getKeyTable().toString() +
    				getLeftAttributes().toString()+
    				"<-" +
    				getForeignKeyTable().toString() +
    				getRightAttributes().toString());
  }
  
  //TODO these should use the more generic terminology of left,right,leftAttributes, rightAttributes. 
  public JoinTable getKeyTable()
	{
    return getLeftTable();
	}
	
	public JoinTable getLeftTable()
	{
    return leftTable;
	}

	public JoinTable getForeignKeyTable()
	{
    return getRightTable();
    }
	
	public JoinTable getRightTable()
	{
    return rightTable;
    }
	
	public Collection getKeyAttrSet()
    {
      return getLeftAttributes();
    } 
	
	public Collection getForeignKeyAttrSet()
      {
      return getRightAttributes();
    }

	/**
	 * Foreign keys never accept added conditions; this always reports failure.
	 */
	protected boolean add(JoinCondition cond)
	{
		return false;
	}

	protected boolean isDirty(){
		return isDirty;
	}
	
	protected void setDirtyFlag(boolean isDirty){
		this.isDirty=isDirty;
	}	
}
