package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The view has two types of dependency: ViewDependency and Join. If JoinInfo is specified in CreateView, it will make Joins. Otherwise, it will make ViewDependencies.
 * Meanwhile, ExplicitViewDependency will have ViewConstraints. Namely, if ViewConstraints are assigned in CreateView, the ExplicitViewDependency will be constructed.
 * ImplicitViewDependency will also have its own Constraints.
 */
public interface IView extends IEntity
{
	/*
	 * Attempts to re-create a previous implicit dependency
	 * as an explicit dependency. Implicit dependencies are removed
	 * from the supplier's list of implicit dependencies and added to the
	 * supplier's list of explicit dependencies. An implicit view dependency
	 * should only be promoted if its supplier is already an element of the
	 * view. If a column fails promotion because its supplier is not an
	 * element of the view, then removal of its implicit dependency would
	 * indicate other possibly viable implicit dependencies that may later
	 * be promoted.
	 */
	public IViewDependency attemptImplicitViewDepdendencyPromotion(IImplicitViewDependency implicitViewDependency);
	
	/*
	 * These add column methods will throw exceptions if a named column
	 * with the specific name of the column already exists. Column names
	 * must be unique within a named collection of columns. Since a lookup
	 * of a column by name only occurs within data model containers that
	 * own columns (Table and View) and adding a column to a data model
	 * container automatically sets its reference to the owning data model
	 * container, the name lookup will be executed as an unowned column
	 * process. When column names are changed (via setName), a check will
	 * be made against to entity of the column only if its entity reference
	 * is set. Thus, if a column is added to a data model container, the
	 * column name will be checked within the data model container using the
	 * unowned column logic rather than checking the column within the data 
	 * model by looking up the column in the data model by name. 
	 * Namely, It only acknolwedges addition with the case local name.
	 */
	public IColumn addColumn(String name, String dataType);
	/**
	 * Each overload adds a column and returns an IColumn; name uniqueness is checked the same way
	 * as for addColumn(String, String).
	 */
	public IColumn addColumn(IColumn column);
	public IColumn addColumn(IColumn[] columns);
	/**
	 * The name is given separately from the column(s), so the new column need not take its name
	 * from a supplied column.
	 */
	public IColumn addColumn(String name, IColumn column);
	public IColumn addColumn(String name, IColumn[] columns);
		
	/*
	 * Return implicit view dependency by specifying name or languageElement or name and languageElement
	 * These methods will try to create graph edges before returning the implicit view dependency.
	 */
	public IImplicitViewDependency addImplicitViewDependencyTo(String name, String entityName);
	/**
	 * Variants of the method above; they differ only in which of name, language element and
	 * supplier entity are given.
	 */
	public IImplicitViewDependency addImplicitViewDependencyTo(IEntity entity);
	public IImplicitViewDependency addImplicitViewDependencyTo(SQLObject sqlObject, IEntity entity);
	public IImplicitViewDependency addImplicitViewDependencyTo(String name, IEntity entity);
	public IImplicitViewDependency addImplicitViewDependencyTo(String name, SQLObject sqlObject, IEntity entity);
	
	/*
	 * Define Join methods
	 */
	public IJoin addJoin();
	/**
	 * A Join is made instead of a view dependency when join information is supplied.
	 */
	public IJoin addJoin(String name);
	public IJoin addJoin(String name, SQLObject sqlObject);
	
	/*
	 * 
	 * Return trigger by specifying name or languageElement or name and languageElement
	 */
	public ITrigger addTriggerLike(ITrigger trigger);
	public ITrigger addTrigger();
	public ITrigger addTrigger(String name);
	public ITrigger addTrigger(String name, SQLObject sqlObject);
	
	/*
	 * Return implicit view constraint name with standardized implicit constraint name prefix and suffix.
	 */
	public String createImplicitViewDependencyName();
	
	/*
	 * Check implicit view dependency by specifying name 
	 */
	public boolean containsImplicitViewDependency(String name);
	
	/*
	 * Check explicit view dependency by specifying name 
	 */
	public boolean containsExplicitViewDependency(String name);
	
	
	/*
	 * Check view constraint or not 
	 */
	public boolean containsViewConstraint();
	
	/*
	 * Check view constraint which is  belonged to implicit view dependency or not.
	 */
	public boolean containsViewConstraintBelongsToImplicitViewDependency(IImplicitViewDependency implicitViewDependency);
	
	/*
	 * Check join by specifying name 
	 */
	public boolean containsJoin(String name);
	
	/*
	 * Pass each implicit view dependency to the consumer
	 */
	public void enumerateImplicitViewDependencies(IViewDependencyConsumer consumer);
	
	/*
	 * Pass each explicit view dependency to the consumer
	 */
	public void enumerateExplicitViewDependencies(IViewDependencyConsumer consumer);
	
	/*
	 * Pass each join to the consumer
	 */
	public void enumerateJoins(IJoinConsumer consumer);
	
	/*
	 * Return implicit view dependency by specifying name
	 */
	public IImplicitViewDependency getImplicitViewDependency(String name);
	
	/*
	 * Return explicit view dependency by specifying name
	 */
	public IExplicitViewDependency getExplicitViewDependency(String name);
	
	/*
	 * get all the view columns
	 */
	public IViewColumn[] getViewColumns();
	
	
	/*
	 * get all the View Constraints
	 */
	public IViewConstraint[] getViewConstraints();
	
	/*
	 * remove all the view columns and implicit view dependency
	 */
	public void removeAllTheColumnsAndImplicitViewDependencies();
	
	
	/*
	 * remove all the implicit view dependency
	 */
	public void removeAllImplicitViewDependencies();
	
	
	/*
	 * Remove implicit view dependency by specifying name.
	 */
	public IImplicitViewDependency removeImplicitViewDependency(String name);
	
	/**
	 * Takes only a name and returns nothing, unlike removeImplicitViewDependency, which returns
	 * what it removed.
	 */
	public void removeImplicitViewDependencyfrom(String name);
	
	/*
	 * Remove Join by specifying name
	 */
	public IJoin removeJoin(String name);
	
	
	/*
	 * Rename view with local qualifiers .
	 */
	public String rename();
	
	
	/*
	 * Values used for the check option of a view
	 */
	interface CheckOptionTypeEnumeration
	{
		/**
		 * Codes accepted by setCheckOption; valid values run from 0 up to ENUMERATION_LENGTH - 1.
		 */
		public static final byte NONE = 0;
		public static final byte CASCADE = 1;
		public static final byte LOCAL = 2;
		/**
		 * Count of the codes above, not a check option itself.
		 */
		public static final byte ENUMERATION_LENGTH = 3;
	}
	
	/**
	 * The statement is kept as text; buildSQLStatement and parseSQLStatement convert between it
	 * and the model.
	 */
	public void setSQLStatement(String sqlStatement);
		
	public String getSQLStatement();
	
	public void buildSQLStatement();
	
	public void parseSQLStatement();
	
	
	/**
	 * Checks the given text, not the stored statement.
	 */
	public boolean isSQLStatementValid(String sqlStatement);
	
	/*
	 * Check SQL Statement is Decomposeable.
	 */
	public boolean isSqlStatementDecomposeable();
	
	/*
	 * Set SQL Statement is Decomposeable.
	 */
	public boolean setSqlStatementDecomposeable(boolean decomposeable);
	
	
	/*
	 * Set View  is Updateable .
	 */
	public void setAsUpdateable();
	
	/*
	 * Set View  is not Updateable .
	 */
	public void setAsNotUpdateable();
	
	/**
	 * Same effect as setAsUpdateable or setAsNotUpdateable, picked by the flag.
	 */
	public void setUpdateable(boolean updateable);
	
	/*
	 * Check View is Updateable or not.
	 */
	public boolean isUpdateable();
	
	/**
	 * Complement of isUpdateable.
	 */
	public boolean isNotUpdateable();
	
	/*
	 * Set Check Option of View
	 */
	public void setCheckOption(byte checkOption);
	
	/*
	 * Get Check Option of View
	 */
	public byte getCheckOption();
	
	/*
	 * Set View  is Snapshot .
	 */
	public void setAsSnapShot();
	
	/*
	 * Set View  is not Snapshot .
	 */
	public void setAsNotSnapShot();
	
	/**
	 * Same effect as setAsSnapShot or setAsNotSnapShot, picked by the flag.
	 */
	public void setSnapShot(boolean isSnapshot);
	
	/*
	 * check view is snapshot or not.
	 */
	public boolean isSnapShot();
	
	/**
	 * Complement of isSnapShot.
	 */
	public boolean isNotSnapShot();
	
	
	/*
	 * Set View Where CLause
	 */
	public void setWhereClause(String whereClause);
	
	/*
	 * Get View Where CLause
	 */
	public String getWhereClause();
	
	/*
	 * Set View is Distinct
	 */
	public void setAsDistinct();
	
	/**
	 * Clears the distinct flag set by setAsDistinct.
	 */
	public void setAsNotDistinct();
	
	/**
	 * Same effect as setAsDistinct or setAsNotDistinct, picked by the flag.
	 */
	public void setDistinct(boolean isDistinct);
	
	/**
	 * Reports the flag set by setAsDistinct, setAsNotDistinct or setDistinct.
	 */
	public boolean isDistinct();
	
	/**
	 * Complement of isDistinct.
	 */
	public boolean isNotDistinct();
	
	
	/*
	 * check view is user-defined or not.
	 */
	public void setUserDefined(boolean userDefined);
	
	/**
	 * Reports the flag given to setUserDefined.
	 */
	public boolean isUserDefined();
	
	/**
	 * Marks the view as changed without changing any property.
	 */
	public void setModified();
	
	/**
	 * Property keys, one for each view attribute that has a setter above.
	 */
	public interface Shape
	{
		public static final String SQL_STATEMENT = "sqlStatement";
		public static final String IS_UPDATEABLE = "isUpdateable";
		public static final String CHECKOPTION = "checkOption";
		public static final String IS_SNAPSHOT = "isSnapShot";
		public static final String WHERE_CLAUSE = "whereClause";
		public static final String IS_DISTINCT = "isDistinct";
		public static final String IS_USERDEFINED="isUserDefined";
	}
}
