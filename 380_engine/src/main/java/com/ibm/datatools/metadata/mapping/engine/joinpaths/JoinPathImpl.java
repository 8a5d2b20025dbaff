package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Iterator;

/**
 * The path is this OSet of JoinPathElmImpl elements. theTables holds the endpoint tables of every
 * element, and every add and remove must keep it in step.
 */
class JoinPathImpl extends OSet implements JoinPath, Comparable {
	private static final long serialVersionUID = 1824438217884366541L;
    private OSet theTables;
	private float cost;

	public JoinPathImpl() {
		theTables=new OSet();
		cost=0;
	}
	
    /**
     * jPath must be a JoinPathImpl. The element objects are shared with the source, and cost is
     * not carried over, so it stays 0.
     */
    public JoinPathImpl(JoinPath jPath) {
        super(((JoinPathImpl)jPath).size());
        JoinPathImpl jp = (JoinPathImpl)jPath;
	
        theTables=new OSet();
	    for(int k=0;k<jp.size();k++) {
	        JoinPathElmImpl jpe = (JoinPathElmImpl)jp.elementAt(k);
	        addElement(jpe);
	    }
    }

    public void add(JoinConstraint jc) {
        // a JoinPath is a sequence; elements are added through addElement
	    throw new UnsupportedOperationException();
    }
    
    protected void addElement(JoinConstraint jc) {
        // add with default INNER_JOIN
		addElement(jc, 0);
	}

	//Adds the JoinConstraint to the set with the
	//specified join type
	protected void addElement(JoinConstraint jc, int operation) {
		theTables.add(jc.getLeftTable());
		theTables.add(jc.getRightTable());
		JoinPathElmImpl jpe = new JoinPathElmImpl(jc,operation);
		super.addElement(jpe);
	}

    protected void addElement(JoinPathElement jpe) {
        theTables.add(jpe.getLeftTable());
        theTables.add(jpe.getRightTable());
        super.addElement(jpe);
    }

    protected boolean removeElement(JoinPathElement jpe) {
        if ( ! super.removeElement(jpe) )
            return false;
        recomputeTableList();
        return true;
    }
    
    private void recomputeTableList() {
        // Rebuilt from the remaining elements because a removed element's tables may still be
        // endpoints of other elements. The old size is only a capacity hint.
        theTables = new OSet(theTables.size() + 1);
        for(int i=0; i < size(); i++) {
            JoinPathElmImpl jpe = (JoinPathElmImpl)elementAt(i);
            theTables.add(jpe.getLeftTable());
            theTables.add(jpe.getRightTable());
        }
    }
	
    //removes all elements whose constraint joins a table that is not
	//within the OSet
    protected void pruneElementsNotContaining(OSet usedTables) {
    	// Keeps only elements whose two tables are both in usedTables. The index steps back after
    	// each removal so the element shifted into slot i is still checked.
    	for(int i=0;i<size();i++) {
    	    JoinPathElmImpl jpe = (JoinPathElmImpl)elementAt(i);
    	    JoinConstraint jc = jpe.getJoinConstraint();
		    if(!usedTables.containsMember(jc.getLeftTable()) || !usedTables.containsMember(jc.getRightTable())) {
		        removeElementAt(i);
				i--;
		    }
		}
		recomputeTableList();
	}

	public void pruneElementsContaining(OSet removedTbls)
	{
    	// Removes every element touching a table in removedTbls; the index steps back after each
    	// removal.
    	for(int i=0;i<size();i++) {
              JoinConstraint jc = (JoinConstraint)elementAt(i);
			if (removedTbls.containsMember(jc.getLeftTable())||removedTbls.containsMember(jc.getRightTable())) {
			    //remove the jc
			    removeElementAt(i);
    		   	i--;
			}
		}
        recomputeTableList();
	}
	
	
	boolean containsConstraint(JoinConstraint jc)
	{
		// Linear scan. Every stored constraint must be a JPForeignKey or the cast throws.
		for (int i = 0;i<size();i++)
			{
		    JoinPathElmImpl jpe = (JoinPathElmImpl)elementAt(i);
                    //get the jc from jpe to check for containment
            	     JPForeignKey existingConstraint = (JPForeignKey)jpe.getJoinConstraint();
			
			if (existingConstraint.equals(jc))
				return true;
			}
		return false;
	}
	
	public void setCost(float cost)
	{
		this.cost = cost;
	}
	
	public float evaluate()
	{
		return 0;
	}	
	
	public String toString()
	{
		return super.toString();
	}

	//Returns true if and only if this JoinPath covers every
	//JoinTable in the given collection.
	//List order is not important
	boolean includesAllOf(Collection tableList)
	{
		return theTables.containsAll(tableList);
	}
	

	/**
	 * @see java.lang.Comparable#compareTo(Object)
	 */
	public int compareTo(Object o)
	{
		JoinPathImpl otherJP = (JoinPathImpl)o;
		// Higher cost sorts first. Costs are compared as floats, so any difference in cost
		// orders the paths.
		return Float.compare(otherJP.cost, cost);
	}

	public Collection getTables() {
		return theTables;
	}


    public float getCost() {
        return cost;
    }
	
    // returns this path itself, not a copy
    public Collection getJoinPathElements() {
        return this;
    }
    

    //reverse engineers the join conditions, since no join conditions
    //are kept with the JoinConstraint objects
    public Collection getConditions() {
        // Left and right attributes are paired by position with "=". The right list needs at least
        // as many entries as the left, else next() throws; extra right entries are ignored.
        OSet conditions = new OSet();
        for (int f = 0; f < this.size(); f++)
        {
            JoinPathElmImpl jpe = (JoinPathElmImpl)this.elementAt(f);

            JoinConstraint fki = jpe.getJoinConstraint();
            Iterator ka = fki.getLeftAttributes().iterator();
            Iterator fka = fki.getRightAttributes().iterator();
            while (ka.hasNext())
            {
                JoinColumn keyColumn = ((JoinColumn) ka.next());
                JoinColumn fkColumn = (JoinColumn) fka.next();
                JoinConditionImpl cond = new JoinConditionImpl(keyColumn, "=", fkColumn);
                conditions.add(cond);
            }
        }
        return conditions;
    }

    public JoinPathElement usesJoinConstraint(JoinConstraint jc) {
        JoinPathElmImpl jpe;
        for (int f = 0; f < this.size(); f++)
        {
            jpe = (JoinPathElmImpl)this.elementAt(f);
            // Returns the first element whose constraint matches, or null. jc and every stored
            // constraint must be JPForeignKey.
            if (((JPForeignKey)jc).matches((JPForeignKey)jpe.getJoinConstraint()))
            {
                return jpe;
            }
        }

        return null;
    }

    // not supported; always returns false
    public boolean usesAttribute(String catalogName, String schemaName, String tableName, String attrName) {
        return false; 
    }
    
    /**
     * An empty path counts as valid.
     */
    public boolean isValid() {
        Iterator i = this.getJoinPathElements().iterator();
        while (i.hasNext()) {
            JoinPathElement jpe = (JoinPathElement)i.next();
            if ( ! jpe.isValid())
                return false;
        }
        return true;
    }
 }
