package com.ibm.datatools.aqt.informixadvisor.model;

import java.util.HashSet;
import java.util.Set;

/**
 * POJO for Joins between two tables.
 * A join indicates a 1:n relationship between a parent table and a child table.
 * 
 */
public class Join {
    
    /** The possible join types. */
    public static enum JoinType {INNER, LEFTOUTER, RIGHTOUTER, FULLOUTER, OTHER}; // possible types
    
    /** Join cardinality. indicates the type of a join */
    public static enum JoinCardinality {One_N, N_M}
    
    /** The parent table. */
    protected Table parent;
    
    /** The child table. */
    protected Table child;
    
    /** The set of join-columns. */
    protected Set<ColumnPair> columnPairs = new HashSet<ColumnPair>(); // set of join-columns
    
    /** The type may be inner join, left outer join, right outer join, full outer join, or other. */
    protected JoinType type;
    
    /** The join cardinality. */
    protected JoinCardinality joinCard;
    
    /** Indicates if this is an equi join */
    protected boolean isEquiJoin = true;
       
    /**
     * @return the isEquiJoin
     */
    public boolean isEquiJoin() {
		return isEquiJoin;
	}

	/**
	 * @param isEquiJoin the isEquiJoin to set
	 */
	public void setEquiJoin(boolean isEquiJoin) {
		this.isEquiJoin = isEquiJoin;
	}

	/**
     * Switches parent and child table.
     */
    public void switchDirection() {
        // Swaps the tables and then every column pair, so each pair's parentCol stays a column of
        // the new parent table.
        Table cTmp = parent;
        parent = child;
        child = cTmp;
        // The pairs are changed in place inside the HashSet. This only works because
        // ColumnPair.hashCode is constant: a swapped pair still lands in the same bucket.
        for (ColumnPair columnPair : columnPairs) {
            columnPair.switchDirection();
        }
    }
    
    /**
     * Adds a column pair to the column set.
     * @param columns column pair as {@link ColumnPair} object
     */
    public void addColumns(ColumnPair columns) {
        columnPairs.add(columns);
    }
    
    /**
     * Adds a column pair to the column set.
     * @param parentColumn column of the parent table
     * @param childColumn column of the child table
     */
    public void addColumns(Column parentColumn, Column childColumn) {
        columnPairs.add(new ColumnPair(parentColumn, childColumn));
    }
    
    /**
     * @return the type
     */
    public JoinType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(JoinType type) {
        this.type = type;
    }

    /**
     * @param parent the parent table to set
     */
    public void setParent(Table parent) {
        this.parent = parent;
    }

    /**
     * @param child the child table to set
     */
    public void setChild(Table child) {
        this.child = child;
    }

    /**
     * Returns the parent table.
     * @return the parent
     */
    public Table getParent() {
        return parent;
    }

    /**
     * Returns the child table.
     * @return the child
     */
    public Table getChild() {
        return child;
    }
    
    /**
     * returns The set of join-columns.
     * @return a Set of join-columns
     */
    public Set<ColumnPair> getColumns() {
        return columnPairs;
    }

    /**
     * @return the joinCard
     */
    public JoinCardinality getJoinCard() {
        return joinCard;
    }

    /**
     * @param joinCard the joinCard to set
     */
    public void setJoinCard(JoinCardinality joinCard) {
        this.joinCard = joinCard;
    }
    
    /**
     * Checks if the join is supported.
     * @return true if the join is supported, otherwise false.
     */
    public boolean isSupported() {
    	// join type must be set
    	if (type == null) {
    		return false;
    	}

    	// A fullouter join is not supported
    	if (type == JoinType.FULLOUTER) {
    		return false;
    	}
    	
    	// currently we support only equi joins
    	if (!this.isEquiJoin) {
    	    return false;
    	}
    	
    	return true;
    }
    
    /**
     * Checks if this Join is complete. The following criteria are checked:
     * <li> there is at least one column pair
     * <li> there is a parent and a child table
     * <li> the join type is set
     * @return true if the Join is complete, otherwise false
     */
    public boolean isComplete(){
        if((columnPairs.size() > 0) && (parent != null) 
        		&& (child != null) && (type != null)
        		){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Expects parent, child and their columns to be set. The final delete removes the trailing
     * "AND " of the last pair, so output ends in a space.
     */
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Join type: " + type);
        sb.append(" - parent: " + parent.getTabname());
        sb.append(" - child: " + child.getTabname());
        sb.append(" - condition: ");
        
        for (ColumnPair columnPair : columnPairs) {
            sb.append(columnPair.parentCol.getName() + " = " + columnPair.childCol.getName() +
                    " AND ");
        }
        sb.delete(sb.length()-4, sb.length());
        return sb.toString();
    }

    
    /**
     * Checks if a join has the same parent and the same child table
     * as this join.
     * @param join
     * @return true if they join the same parent and child tables
     */
    public boolean equalJoinTables(Join join) {
        // Compares tables with Table.equals (database, owner and name). This is stricter than
        // equals(Object) below, which compares table names only.
        if (join.child.equals(child) &&
                join.parent.equals(parent)) {
            return true;
        } else {
            return false;
        }
    }
    
	@Override
	public int hashCode() {
		// The hash is the same constant for every Join. That keeps the hashCode contract with
		// equals, which compares names case-insensitively and column pairs as a set, neither of
		// which could safely feed a hash.
		int result = 1;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Join other = (Join) obj;
		
		// Any exception, for example from a null parent, child or table name, makes the joins
		// unequal instead of failing.
		try {
			// compare the table names
			if (!other.parent.tabname.toLowerCase().equals(this.parent.tabname.toLowerCase())) return false;
			// Owner and database are not compared, so same-named tables in different schemas count
			// as the same join.
			if (!other.child.tabname.toLowerCase().equals(this.child.tabname.toLowerCase())) return false;

			// compare column pairs
			if (other.getColumns().size() != this.getColumns().size()) return false;

			// finally compare the columns
			if (other.getColumns().containsAll(getColumns())) return true;

			// With equal sizes, containsAll means the same set of pairs. Because ColumnPair.equals
			// depends on direction, a switched join is not equal to the unswitched one.
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
     * This class represents an 1:n-relationship. It contains a column pair for which
     * parent.parentCol.X equals child.childCol.X. This class is an inner class of {@link Join}.
     */
    public class ColumnPair{
        protected Column parentCol;
        protected Column childCol;
        
        /**
         * Creates a column pair for two columns.
         * @param parentCol parent column
         * @param childCol child column
         */
        public ColumnPair(Column parentCol, Column childCol){
            this.parentCol = parentCol;
            this.childCol = childCol;
        }
        
        /**
         * Switches parent and child column.
         */
        public void switchDirection(){
            Column cTmp = parentCol;
            parentCol = childCol;
            childCol = cTmp;
        }

		@Override
		public int hashCode() {
			// Constant hash, consistent with any Column.equals, and it lets switchDirection mutate
			// pairs while they sit in a HashSet.
			int result = 1;
			return result;
		}

		/**
		 * Direction matters: (a, b) does not equal (b, a).
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ColumnPair other = (ColumnPair) obj;
			if (childCol == null) {
				if (other.childCol != null)
					return false;
			} else if (!childCol.equals(other.childCol))
				return false;
			if (parentCol == null) {
				if (other.parentCol != null)
					return false;
			} else if (!parentCol.equals(other.parentCol))
				return false;
			return true;
		}

		/**
		 * @return the parentCol
		 */
		public Column getParentCol() {
			return parentCol;
		}

		/**
		 * @return the childCol
		 */
		public Column getChildCol() {
			return childCol;
		}
    }

	/**
	 * Adds the pair objects themselves, not copies, so later switchDirection calls on either join
	 * also affect the other.
	 */
	public void addColumns(Set<ColumnPair> columnPairs2) {
		this.columnPairs.addAll(columnPairs2);
	};
    
}
