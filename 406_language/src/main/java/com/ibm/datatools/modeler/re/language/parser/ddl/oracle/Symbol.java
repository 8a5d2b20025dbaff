package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.ElementNamespaceConflictException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedureParameter;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.Vector;

/**
 * Information on a generic symbol. Symbols represent entities parsed from the 
 * DDL. They are stored in symbol tables as they are parsed and referenced by 
 * the identifiers used in the script.
 */
abstract class Symbol
{
	/**
	 * Marker interface implemented by symbols that can be dependency bases.
	 */
	interface DependencyBase {}

   /**
    * Symbol state when it's initially declared.
    */   
	static final int SYMBOL_DECLARED = 0;

   /**
    * Symbol state when all symbol dependencies have been collected.
    */
	static final int SYMBOL_VALID = 1;

   /**
    * Symbol state when the symbol is invalid.
    */
	static final int SYMBOL_INVALID = 2;

   /**
    * Symbol state when it's initially declared and then subsequently dropped.
    */
	static final int SYMBOL_REMOVED = 3;

	/**
	 * The identifier of the symbol.
	 *
	 * @see Symbol#getIdentifier() 
	 */
	private Identifier id;

   /**
    * Sequence number assigned to symbol in the parser during creation.
    *
    * @see #getSequenceId
    */
	private int sequenceId;

   /**
    * Index of the symbol (used as a flag in the parser, when it's needed).
    *
    * @see #getIndex
    */
	private int index;

   /**
    * Dependencies of symbol.
    *
    * @see #getDependencyBaseSymbols
    * @see #setDependencyBaseSymbols
    */
	private Vector dependencyBaseSymbols;

	/**
	 * Starts null in the constructor, and nothing outside the two lowercase-named accessors below
	 * touches it.
	 */
	private Identifier dependencyIdentifier;

	/**
	 * State of symbol parsing and loading.
	 *
    * @see #getStatus
    */
	private int status;

   /**
    * Constructor specifying symbol identifier and status.
    *
    * @param id       identifier of symbol
    */
	Symbol( Identifier id , int status )
	{
		// Every symbol starts with index 0, an empty dependency vector and a fresh number from
		// ParserInfo.incSequence(). The dedup loops in Table and View treat two entries with the
		// same sequence number as the same symbol, so this number identifies the instance, while
		// equals and hashCode only look at the name.
		this.id = id;
		this.index = 0;
		this.status = status;
		this.dependencyBaseSymbols = new Vector();
		this.sequenceId = ParserInfo.incSequence();
		dependencyIdentifier = null;
	}

	void setdependencyIdentifier( Identifier id )
	{
		this.dependencyIdentifier = id;
	}

	Identifier getdependencyIdentifier()
	{
		return this.dependencyIdentifier;
	}


   /**
    * Changes the identifier associated with the symbol.
    *
    * @param id  new identifier of symbol
    */
	void setIdentifier( Identifier id )
	{
		this.id = id;
	}

   /**
    * Sets the symbol state.
    *
    * @param status one of the following: <OL>
    *  <LI> DECLARED 
    *  <LI> VALID
    *  <LI> INVALID
    *  <LI> REMOVED
    *  </OL>
    */
	void setStatus( int st )
	{
		// No range check is done, so any int is stored. toString prints U for a value outside the
		// four SYMBOL_ constants, and fetchDependencyBaseSymbols treats every value other than
		// SYMBOL_VALID as needing a recompute.
		this.status  = st;
	}

	/**
	 * Sets the index number (used as a flag in the parser, when it's needed).
	 */
	void setIndex( int index )
	{
		// The meaning is up to the caller. FromItem.addToFromSymbolTable stores the item's
		// position in its FROM list here, so the first item gets 0.
		this.index  = index;
	}

   /**
    * Sets the collection of symbols that this symbol depends on.
    *
    * @param bases vector of dependency symbols (may be empty vector)
    */
	void setDependencyBaseSymbols( Vector bases )
	{
		// Replaces the vector reference itself and does not copy the elements, so later edits to
		// the passed vector show up through getDependencyBaseSymbols. Table and View swap in their
		// rebuilt list this way after emptying the old one.
		this.dependencyBaseSymbols = bases;
	}

   /**
    * Returns the symbol identifier.
    *
    * @return symbol identifier
    *
    * @see #setIdentifier
    */
	Identifier getIdentifier() { return this.id; }

   /**
    * Returns the symbol's sequence number.
    *
    * @return symbol's sequence number
    */
	int getSequenceId() { return this.sequenceId; }

	/**
	 * Returns the symbol's state.
	 *
	 * @return one of the following: <OL>
	 *  <LI> DECLARED 
	 *  <LI> VALID
	 *  <LI> INVALID
	 *  <LI> REMOVED
	 *  </OL>
	 *
	 * @see #setStatus
	 */
	int getStatus() { return this.status; }

	/**
	 * Returns the index number (used as a flag in the parser, when it's needed).
	 */
	int getIndex() { return this.index; }

   /**
    * Returns the collection of symbols this symbol depends upon.
    *
    * @return vector of dependency symbols
    *
    * @see #setDependencyBaseSymbols
    */
	Vector getDependencyBaseSymbols() { return this.dependencyBaseSymbols; }

	/**
	 * Recomputes the dependency symbols unless the symbol is already valid,
	 * then marks the symbol valid and returns its dependencies.
	 */
	Vector fetchDependencyBaseSymbols()
	{
		// Any status other than VALID (DECLARED, INVALID, REMOVED or an unknown value) clears the
		// old list and recomputes it. The status is then forced to VALID, so later calls return
		// the cached vector. As a side effect, a REMOVED or INVALID symbol becomes VALID here, and
		// because Table.toString and View.toString call this method, printing such a symbol
		// changes its status.
		if ( getStatus() != SYMBOL_VALID)
		{
			getDependencyBaseSymbols().removeAllElements();
			findDependencyBaseSymbolsForSymbol();
		}
		setStatus( SYMBOL_VALID );
		return getDependencyBaseSymbols();
	}

	/**
	 * Implementations fill getDependencyBaseSymbols(), either in place or by replacing it through
	 * setDependencyBaseSymbols. The callers in this class clear the vector first. Only Table and
	 * View collect anything here; every other kind leaves the list empty.
	 */
	abstract void findDependencyBaseSymbolsForSymbol();

	/**
	 * For tables, views, packages, procedures, tablespaces, indexes and triggers, this either
	 * builds model elements in real mode or prints toString through Errors.parseMessage. Columns,
	 * parameters, query helpers and several others implement it as an empty method.
	 */
	abstract void postToModel();

	/**
	 * Gives the short name that other symbols' dumps use to refer to this one. Every
	 * implementation here returns Symbol.toString(), which skips a subclass's long multi-line
	 * toString.
	 */
	abstract String getRefdSymbolNameString();

	/**
	 * Hashes symbol on the identifier name.
	 */
	public int hashCode()
	{
		// Hashes only the identifier key, which keeps it consistent with equals. Symbols of
		// different kinds that share a key land in the same bucket.
		return getIdentifier().getIdentifierKey().hashCode();
	}

	/**
	 * Equality is restricted to identifier name.
	 */
	public boolean equals( Object obj )
	{
		// Any two Symbol instances whose identifier keys are equal compare equal, whatever their
		// subclass, status or sequence number; a Table and an Index with the same key are equal.
		// Code that must tell instances apart, such as the dedup loops in Table and View, compares
		// getSequenceId() instead.
		if (obj instanceof Symbol)
		{
			if (getIdentifier().getIdentifierKey().equals( ((Symbol)obj).getIdentifier().getIdentifierKey() ))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Provides a string representation of name for output debugging tracing.
	 */
	public String toString()
	{
		// Outside test mode the result is only the identifier's text. In test mode a bracketed
		// suffix follows: the sequence number when identifiers are stamped, then one status letter
		// (D, V, I, R, or U for any other value). For sequence 12 and status SYMBOL_VALID the
		// suffix is " <12V>".
		String result = getIdentifier().toString();
		if (ParserInfo.isExecInTestMode())
		{
			result += " <";
			if (ParserInfo.isIdentifiersStampedWithSequenceNumbers())
				result += getSequenceId();
			if (getStatus() == SYMBOL_DECLARED)
				result += "D";
			else if (getStatus() == SYMBOL_VALID)
				result += "V";
			else if (getStatus() == SYMBOL_INVALID)
				result += "I";
			else if (getStatus() == SYMBOL_REMOVED)
				result += "R";
			else
				result += "U";
			result += ">";
		}
		return result;
	}

	/**
	 * Generic tabular reference.
	 * This allows uniform processing of View and Tables sources.
	 *
	 * @see Table
	 * @see View
	 */
   interface SchemaTabular
   {
		/**
		 * Table and View both return their live column vectors and make no copy, so a caller that
		 * changes the vector changes the symbol's own columns.
		 */
		Vector exportColumns();
	}

	/**
	 * Symbol representing a schema composite object's field.
	 *
	 * @see TableColumn
	 * @see ViewColumn
	 * @see PackageMember
	 */

	abstract static class SchemaCompositeObjectField extends Symbol implements SqlExpression.SymbolAsPrimaryExpr
	{
		/**
		 * Holds the comment text as parsed. Every post and dump method here skips it when it is
		 * null or empty, and otherwise passes it through ParserInfo.filterConsecutiveSingleQuotes
		 * first.
		 */
		private String comment;

		/**
		 * The symbol table this field lives in. Its getSymbolTableOwner() is the containing table,
		 * view or package, which getOwningSymbol returns and getOwningTable and getOwningView
		 * cast.
		 */
		private SymbolTables.Regular owner;

		SchemaCompositeObjectField( SymbolTables.Regular slab , Identifier id , int status )
		{
			super( id , status );
			this.comment = null;
			this.owner = slab;
		}

		void	setComment(String comment)
		{ this.comment = comment; }

		protected SymbolTables.Regular getOwner() { return this.owner; }

		String	getComment()	{ return this.comment; }

		/**
		 * Implements SqlExpression.SymbolAsPrimaryExpr. When Table and View build their dependency
		 * lists, a referenced column is replaced by the symbol returned here, so column SAL of
		 * table EMP counts as a dependency on EMP.
		 */
		public Symbol getOwningSymbol()
		{
			return getOwner().getSymbolTableOwner();
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void postToModel() {}
	}

	/**
	 * Marker type shared by TableColumn and ViewColumn.
	 */
	interface Column
	{
	}

	/**
	 * Symbol representing a schema table's column.
	 *
	 */

	static class TableColumn extends SchemaCompositeObjectField implements Column
	{
		private SqlDataType dataType; // data types are not represented by symbols 
		/**
		 * Holds the raw text of the DEFAULT clause. This text, not defaultExpr, chooses the
		 * default-value code posted to the model and the label printed by toString. defaultExpr is
		 * only searched for dependencies.
		 */
		private String defaultExprString;
		private SqlExpression defaultExpr; // default column values are expressions
		/**
		 * Holds this column's own dependencies, filled by
		 * Table.findDependencyBaseSymbolsForColumns. They are kept apart from the table-level list
		 * inherited from Symbol, which stays empty for a column.
		 */
		private Vector bases;
		/**
		 * Stays null until postColumnToModel runs. ViewColumn.postColumnToModel passes whatever
		 * this holds at that moment when it records a view column's dependency on this column.
		 */
		private IColumn iColumn; // if executing in real mode, this will be set

		TableColumn( SymbolTables.Regular table , Identifier id , int status )
		{
			super( table , id , status );
			this.dataType = null;
			this.defaultExpr = null;
			this.defaultExprString = null;
			this.bases = new Vector();
			this.iColumn = null;
		}

		void setDataType( SqlDataType t )
		{
			dataType = t;
		}

		void setDefaultExpr( SqlExpression e )
		{
			defaultExpr = e;
		}

		void setDefaultExprString( String defaultString )
		{
			defaultExprString = defaultString;
		}

		void setIColumn( IColumn col )
		{
			this.iColumn = col;
		}

		SqlDataType	getDataType() { return dataType; }

		SqlExpression	getDefaultExpr() { return defaultExpr; }

		String	getDefaultExprString() { return defaultExprString; }

		Vector	getColumnDependencyBaseSymbols() { return bases; }

		IColumn	getIColumn() { return iColumn; }

		Table	getOwningTable()
		{
			// The cast assumes the owner table belongs to a Table. A column held by a table whose
			// owner is some other kind throws ClassCastException here.
			return (Table)getOwner().getSymbolTableOwner();
		}

		/**
		 * Column dependencies live in bases and are filled by the owning Table, so the inherited
		 * list is left empty.
		 */
		void	findDependencyBaseSymbolsForSymbol()
		{
		}

		String dumpColumnDependencyBaseSymbols()
		{
			// Builds the column name, the dependency count, and the short name of each dependency.
			// In normal mode, a column SAL with two dependencies A and B prints as "SAL (2): A B".
			String name = super.toString() + " (" + getColumnDependencyBaseSymbols().size() + "):" ;
			if (getColumnDependencyBaseSymbols().size() > 0)
			{
				for (int i = 0; i < getColumnDependencyBaseSymbols().size(); i++)
				{
					Symbol s = (Symbol)getColumnDependencyBaseSymbols().elementAt(i);
					name += " " + s.getRefdSymbolNameString();
				}
			}
			return name;
		}

		void postColumnToModel( ITable iTable , IDatabase iDB )
		{
			// the column is already in the model so don't processes
			if (iTable.containsColumn(getIdentifier().getIdentifierKey()))
				return;

			// Every column is first marked nullable. Table.postTableToModel posts the table's
			// Nullable constraints only after all of its columns are in place.
			IColumn iCol = iTable.addColumn(getIdentifier().getIdentifierKeyForModel());
			setIColumn(iCol);
			iCol.setAsNullable();

			if (getDataType() != null)
				iCol.setNativeDataType(getDataType().getINativeDataType(iDB));

			// Chooses the default-value code from the DEFAULT text. A null text, and the keywords
			// SYSDATE, USER, UID and NULL compared without case, each have a fixed code and store
			// no text. Any other text is stored as the default value, and an empty string gets a
			// different code from a non-empty one. DEFAULT sysdate matches SYSDATE, while DEFAULT
			// 0 falls through and stores "0".
			if (getDefaultExprString() == null )
			{
				iCol.setDefaultValueType((byte) 8);
			}
			else if (getDefaultExprString().equalsIgnoreCase("SYSDATE"))
			{
				iCol.setDefaultValueType((byte) 0);
			}
			else if (getDefaultExprString().equalsIgnoreCase("USER"))
			{
				iCol.setDefaultValueType((byte) 5);
			}
			else if (getDefaultExprString().equalsIgnoreCase("UID"))
			{
				iCol.setDefaultValueType((byte) 1);
			}
			else if (getDefaultExprString().equalsIgnoreCase("NULL"))
			{
				iCol.setDefaultValueType((byte) 9);
			}
			else 
			{
				if (getDefaultExprString().equalsIgnoreCase(""))
				{
					iCol.setDefaultValueType((byte) 7);
				}
				else
				{
					iCol.setDefaultValueType((byte) 6);
				}

				iCol.setDefaultValue(getDefaultExprString());
			}

			if (getComment() != null && !getComment().equals(""))
				iCol.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));
		}

		public String toString()
		{
			// Describes in words what postColumnToModel does in real mode. The same
			// case-insensitive keyword tests pick a label such as NO_DEFAULT_VALUE or
			// CURRENT_DATE_VALUE in place of a code, and the raw text follows in parentheses, as
			// in "EXPRESSION_VALUE (0)". The data type must be set, because its toString is called
			// unconditionally.
			String name = super.toString() + " " + getDataType().toString() + " setAsNullable " ;
			if (getDefaultExprString() == null )
			{
				name += "NO_DEFAULT_VALUE";
			}
			else
			{
				if (getDefaultExprString().equalsIgnoreCase("SYSDATE"))
				{
					name += "CURRENT_DATE_VALUE";
				}
				else if (getDefaultExprString().equalsIgnoreCase("USER"))
				{
					name += "CURRENT_USER_VALUE";
				}
				else if (getDefaultExprString().equalsIgnoreCase("UID"))
				{
					name += "CURRENT_ID";
				}
				else if (getDefaultExprString().equalsIgnoreCase("NULL"))
				{
					name += "NULL_VALUE";
				}
				else if (getDefaultExprString().equalsIgnoreCase(""))
				{
					name += "LITERAL_VALUE";
				}
				else
				{
					name += "EXPRESSION_VALUE";
				}
				name += " (" + getDefaultExprString() + ")" ;
			}
			if (getComment() != null && !getComment().equals(""))
				name += " Comment: " + ParserInfo.filterConsecutiveSingleQuotes(getComment());
			return name;
		}

		void postToModel() {}
	}

	/**
	 * Symbol representing a schema view's column.
	 *
	 */

	static class ViewColumn extends SchemaCompositeObjectField implements Column
	{
		/**
		 * Holds this view column's own dependencies, filled from the matching select item by
		 * View.findDependencyBaseSymbolsForColumns.
		 */
		private Vector bases;
		private IViewColumn iViewColumn;
		private String	columnExprString;
		private boolean hasNoAlias;

		ViewColumn( SymbolTables.Regular view , Identifier id , int status, boolean noAlias )
		{
			super( view , id , status );
			this.bases = new Vector();
			this.columnExprString = null;
			this.iViewColumn = null;
			this.hasNoAlias = noAlias;
		}

		void setIViewColumn( IViewColumn viewCol )
		{
			iViewColumn = viewCol;
		}

		void setColumnExprString( String exprString )
		{
			this.columnExprString = exprString;
		}

		Vector	getColumnDependencyBaseSymbols() { return this.bases; }

		IViewColumn	getIViewColumn() { return this.iViewColumn; }

		String	getColumnExprString() { return this.columnExprString; }

		boolean	getHasNoAlias() { return this.hasNoAlias; }

		View getOwningView()
		{
			// The cast assumes the owner table belongs to a View.
			return (View)getOwner().getSymbolTableOwner();
		}

		void	findDependencyBaseSymbolsForSymbol()
		{
		}

		String dumpColumnDependencyBaseSymbols()
		{
			String name = super.toString() + " (" + getColumnDependencyBaseSymbols().size() + "):" ;
			if (getColumnDependencyBaseSymbols().size() > 0)
			{
				for (int i = 0; i < getColumnDependencyBaseSymbols().size(); i++)
				{
					Symbol s = (Symbol)getColumnDependencyBaseSymbols().elementAt(i);
					name += " " + s.getRefdSymbolNameString();
				}
			}
			return name;
		}

		void postColumnToModel( IView iView , Subquery.SelectItem selectItem )
		{
			// An existing model column that matches case-insensitively is reused (the first
			// match), so posting a column twice does not add a duplicate. Otherwise a new column
			// is added under the model key.
			if (iView.containsColumnIgnoreCase(getIdentifier().getIdentifierKey()))
			{
				IColumn[] cols = iView.getColumnIgnoreCase(getIdentifier().getIdentifierKey());
				iViewColumn = (IViewColumn)cols[0];
			}
			else
			{
				iViewColumn = (IViewColumn)iView.addColumn(getIdentifier().getIdentifierKeyForModel());
			}
			// Every view column is marked derived. The derivation text is the select item's
			// expression after ParserInfo.handleCRandLF, or an empty string when the caller has no
			// select item for this position.
			if (selectItem != null)
				iViewColumn.setDerived( true , ParserInfo.handleCRandLF(selectItem.getSelectItemExpressionString()));
			else
				iViewColumn.setDerived( true , "" );

			setIViewColumn(iViewColumn);

			if (getComment() != null && !getComment().equals(""))
				iViewColumn.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			// addDependingColumns
			for (int i = 0; i < getColumnDependencyBaseSymbols().size(); i++)
			{
				Symbol sms = null;
				String idKey = null;
				// Each dependency is turned into a model key and a source. A TableSource gives its
				// own identifier as the key and is then unwrapped to the symbol it wraps. A bare
				// TableColumn or ViewColumn is keyed by its owning table or view.
				sms = ((Symbol) getColumnDependencyBaseSymbols().elementAt(i));
				if (sms instanceof TableSource)
				{
					idKey = sms.getIdentifier().getIdentifierKeyForModel();
					sms = ((TableSource)sms).getTableSourceSymbol();
				}
				else if (sms instanceof TableColumn)
				{
					idKey = ((TableColumn)sms).getOwningTable().getIdentifier().getIdentifierKeyForModel();
				}
				else if (sms instanceof ViewColumn)
				{
					idKey = ((ViewColumn)sms).getOwningView().getIdentifier().getIdentifierKeyForModel();
				}

				// Only column symbols produce a depending-column entry; anything else, including a
				// TableSource that wraps a whole table, is skipped. The model column passed is
				// whatever the source column holds now, which is null if its table or view has not
				// been posted yet.
				if (sms instanceof TableColumn)
				{
					TableColumn tCol = (TableColumn)sms;
					iViewColumn.addDependingColumns(idKey, new IColumn[] {tCol.getIColumn()});
				}
				else if  (sms instanceof ViewColumn)
				{
					ViewColumn vCol = (ViewColumn)sms;
					iViewColumn.addDependingColumns(idKey, new IColumn[] {vCol.getIViewColumn()});
				}
			}
		}

		public String toString( Subquery.SelectItem selectItem , int tabCount)
		{
			String delimiter = "\t";
			// Each detail line is indented with tabCount + 1 tabs, because the loops run from 0
			// through tabCount inclusive. View.toString passes 2, which gives three tabs.
			String name = "View Column: " + super.toString() + "\n";

			for(int i = 0; i <= tabCount; i++ )
			{
				name += delimiter;
			}
			if (selectItem != null)
				name += "Derived: true (" + ParserInfo.handleCRandLF(selectItem.getSelectItemExpressionString()) + ")\n";
			else
				name += "Derived: true (selected item unknown)\n";

			if (getComment() != null && !getComment().equals(""))
			{
				for(int i = 0; i <= tabCount; i++ )
				{
					name += delimiter;
				}
				name += "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";
			}

			if (getColumnDependencyBaseSymbols().size() > 0)
			{
				for(int i = 0; i <= tabCount; i++ )
				{
					name += delimiter;
				}
				name += "DependingColumns:";
				for (int i = 0; i < getColumnDependencyBaseSymbols().size(); i++)
				{
					Symbol sms = (Symbol)getColumnDependencyBaseSymbols().elementAt(i);
					if (sms instanceof TableColumn)
					{
						TableColumn sourceTableColumnSybmol = ((TableColumn)sms);
						// For a table column this appends that column's full toString after the
						// owner's name, so its data type and default label appear too.
						name += " " + sourceTableColumnSybmol.getOwningTable().getRefdSymbolNameString() + "." + sourceTableColumnSybmol.toString();
					}
					else if (sms instanceof ViewColumn)
					{
						ViewColumn sourceViewColumnSybmol = ((ViewColumn)sms);
						name += " " + sourceViewColumnSybmol.getOwningView().getRefdSymbolNameString() + "." + sourceViewColumnSybmol.toString();
					}
				}
			}
			name += "\n";
			return name;
		}

		void postToModel() {}
	}

	/**
	 * Symbol representing a schema's entity.
	 *
	 */

	abstract static class SchemaObject extends Symbol implements DependencyBase
	{
		private String schemaObjectStmt;
		/**
		 * The schema symbol table that holds this object. The drop methods remove the identifier
		 * from it, and getOwningSchema casts its owner to Schema.
		 */
		private SymbolTables.Regular schemaObjectOwner;
		private String comment;

		SchemaObject( SymbolTables.Regular schema , Identifier id , String stmt , int status )
		{
			super( id , status );
			this.schemaObjectStmt = stmt;
			this.schemaObjectOwner = schema;
			this.comment = null;
		}

		String getSchemaObjectStmt() { return this.schemaObjectStmt; }

		SymbolTables.Regular getSchemaObjectOwner() { return this.schemaObjectOwner; }

		void setComment(String comment)
		{ this.comment = comment; }

		String getComment() { return this.comment; }

		Schema getOwningSchema()
		{
			// The cast assumes the owner table belongs to a Schema. initDbDefaults sets this up
			// for the default schema's tables.
			return (Schema)getSchemaObjectOwner().getSymbolTableOwner();
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}
	}

	/**
	 * Symbol representing a schema subprogram's parameter.
	 *
	 */

	static class ProcedureParameter extends Symbol
	{
		private PlSqlDataType dataType;

		private Mode mode;

		/**
		 * Holds the parameter's default text, or null when there is none. A non-null value is
		 * posted as the init value with a fixed default-value code, and is shown followed by
		 * (LITERAL_VALUE) in toString.
		 */
		private String parameterDefaultValue;

		ProcedureParameter( Identifier id , int status , PlSqlDataType type, Mode mode , String defaultValue )
		{
			super( id , status );
			this.mode = mode;
			this.dataType = type;
			this.parameterDefaultValue = defaultValue;
		}

		/** Represents the directionality of the parameter.
		 *
		 * @see ProcedureParameter
		 */
		interface Mode
		{
			/**
			 * Each implementation writes its own fixed direction code into the model parameter and
			 * compares by class only, so any two In objects are equal.
			 */
			void populateToModel(IStoredProcedureParameter newModelElement);
			boolean equals(Mode mode);
			String toString();
		}

		/** Denotes an "IN mode" parameter.
		 *
		 * @see ProcedureParameter
		 */
		static class In  implements Mode
		{
			/**
			 * This overloads equals with a Mode parameter and does not override Object.equals.
			 * Java picks it only when the argument's static type is Mode, as it is in
			 * ProcedureParameter.equals.
			 */
			public boolean equals( Mode mode )
			{
				return mode instanceof In;
			}
			public void populateToModel(IStoredProcedureParameter newModelElement)
			{
				newModelElement.setParameterDirectionType((byte) 0);
			}
			public String toString()
			{
				return "IN";
			}
		}

		/** Denotes an "OUT mode" parameter.
		 *
		 * @see ProcedureParameter
		 */
		static class Out  implements Mode
		{
			public boolean equals( Mode mode )
			{
				return mode instanceof Out;
			}
			public void populateToModel(IStoredProcedureParameter newModelElement)
			{
				newModelElement.setParameterDirectionType((byte) 1);
			}
			public String toString()
			{
				return "OUT";
			}
		}

		/** Denotes an "IN OUT mode" parameter.
		 *
		 * @see ProcedureParameter
		 */
		static class InOut  implements Mode
		{
			public boolean equals( Mode mode )
			{
				return mode instanceof InOut;
			}
			public void populateToModel(IStoredProcedureParameter newModelElement)
			{
				newModelElement.setParameterDirectionType((byte) 2);
			}
			public String toString()
			{
				return "IN OUT";
			}
		}

		Mode	getMode()
		{ return this.mode; }

		PlSqlDataType	getDataType()
		{ return this.dataType; }

		String getParameterDefaultValue()
		{ return this.parameterDefaultValue; }

		boolean	equals(ProcedureParameter p)
		{
			// Signature comparison used by PackageStoreProcedure.equals: identifier, data type and
			// mode must all match, and default values are ignored. It also overloads and does not
			// override Object.equals, so Vector lookups and hashing still use Symbol.equals on the
			// name alone.
			if ( this.getIdentifier().equals(p.getIdentifier())
					&& this.getDataType().equals(p.getDataType())
					&& this.getMode().equals(p.getMode())
			   )
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		void	findDependencyBaseSymbolsForSymbol()
		{
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		  void postToModel() {}

		  void populateToModel(IStoredProcedure procedure, IDatabase sysDB)
		  {
				  IStoredProcedureParameter newModelElement = null;
				  // Adds the parameter under its model key. The mode object then sets the
				  // direction, and the PL/SQL type is converted through the database model before
				  // being stored.
				  newModelElement = procedure.addStoredProcedureParameter(getIdentifier().getIdentifierKeyForModel());
				  getMode().populateToModel(newModelElement);
				  newModelElement.setNativeDataType(getDataType().getINativeDataType(sysDB));
				  if (getParameterDefaultValue() != null)
				  {
						  newModelElement.setDefaultValueType((byte) 7);
						  newModelElement.setInitValue(getParameterDefaultValue());
				  }
		  }

		  public String toString()
		  {
				  String name = super.toString();
				  // Prints the name, the mode's text and the type's text, for example A IN
				  // followed by the type. When a default is present, it is appended before
				  // (LITERAL_VALUE).
				  name += " " + getMode().toString() + " " + getDataType().toString();
				  if (getParameterDefaultValue() != null)
				  {
						 name += " " + getParameterDefaultValue() + "(LITERAL_VALUE)";
				  }
				  return name;
			}
	}

	/**
	 * Symbol for one item of a FROM clause. It keeps the item's expression and the From symbol
	 * table it was added to.
	 */
	static class FromItem extends Symbol
	{
		private SqlExpression fromItemExpression;
		private SymbolTables.From fromItemOwner;

		FromItem( SymbolTables.From fromSymbolTable , Identifier fromItemId , int status, SqlExpression e )
		{
			super( fromItemId , status );
			this.fromItemExpression = e;
			this.fromItemOwner = fromSymbolTable;
		}

		SqlExpression getFromItemExpression()
		{
			return this.fromItemExpression;
		}

		SymbolTables.From	getFromItemOwner() { return this.fromItemOwner; }

		void addToFromSymbolTable( SymbolTables.From symbolTable )
		{
			// The index is taken before the item is appended, so it equals the item's position in
			// the FROM list; the third item gets 2. The item is also keyed by identifier in the
			// same table, so it can be found both by position and by name.
			setIndex(symbolTable.getFromItems().size());
			symbolTable.getFromItems().addElement( this );
			symbolTable.put( getIdentifier() , this );
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void findDependencyBaseSymbolsForSymbol()
		{
		}

		void postToModel() {}
	}

	/**
	 * Symbol that wraps one parsed Subquery.SelectItem so it can be entered under an identifier.
	 */
	static class SelectItem extends Symbol
	{
		private Subquery.SelectItem selectItem;

		SelectItem( Identifier selectItemId , int status , Subquery.SelectItem selectItem )
		{
			super( selectItemId , status );
			this.selectItem = selectItem;
		}

		Subquery.SelectItem	getSelectItem() { return this.selectItem; }

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void findDependencyBaseSymbolsForSymbol()
		{
		}

		void postToModel() {}
	}


	/**
	 * Wrapper symbol associating a table or view symbol with a source 
	 * identifier for resolution within a sub-query.
	 */
	static class TableSource extends Symbol
	{
		/**
		 * Holds the wrapped table or view symbol. View.postViewToModel and
		 * ViewColumn.postColumnToModel unwrap it, but use the wrapper's own identifier as the
		 * model key.
		 */
		Symbol tableSourceSymbol = null;

		TableSource( Identifier id , Symbol anySymbol )
		{
			// The symbol is created VALID, so fetchDependencyBaseSymbols never clears or searches
			// its list.
			super( id , Symbol.SYMBOL_VALID );
			this.tableSourceSymbol = anySymbol;
		}

		Symbol getTableSourceSymbol()
		{
			return this.tableSourceSymbol;
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void findDependencyBaseSymbolsForSymbol()
		{
		}

		void postToModel() {}
	}

	/**
	 * Anonymous symbol.
	 */
	static class Anon extends Symbol
	{
		Anon( Identifier id , int status )
		{
			super( id , status );
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void findDependencyBaseSymbolsForSymbol()
		{
		}

		void postToModel() {}
	}

	/**
	 * Symbol representing a database entity.
	 *
	 */ 
   static class Database extends Symbol
   {
		private Schema defaultDbSchema; // default schema of the database
		private SymbolTables.Regular symbolTable; // symbols enter into this symbol table
		private String dbStmt;
		private TableSpace sysTableSpace; // default TableSpace data files
		private QualifiedIdentifier.Single sysTableSpaceQid;
		private IDatabase iDatabase; // set when executing in real mode
      
      Database( Identifier id , String stmt, int status )
      {
         super( id, status );
         this.dbStmt = stmt;
		 defaultDbSchema = null;
		 // Schemas and tablespaces are entered into this table. Its owner is this database, which
		 // is how Schema.getOwningDatabase and TableSpace.getOwningDatabase reach it.
		 this.symbolTable = new SymbolTables.Regular( this );
		 this.sysTableSpace = null;
		 this.sysTableSpaceQid = null;
		 this.iDatabase = null;
      }

		void setDefaultDbSchema( Schema sl )
		{
			defaultDbSchema = sl;
		}

		void setSysTableSpace( TableSpace ts )
		{
			sysTableSpace = ts;
		}

		void setSysTableSpaceQid( QualifiedIdentifier.Single qid )
		{
			sysTableSpaceQid = qid;
		}

		void setIDatabase( IDatabase db )
		{
			iDatabase = db;
		}

		String getDbStmt() { return dbStmt; }

		Schema getDefaultDbSchema() { return defaultDbSchema; }

		SymbolTables.Regular getSymbolTable() { return symbolTable; }

		TableSpace getSysTableSpace() { return sysTableSpace; }

		QualifiedIdentifier.Single getSysTableSpaceQid() { return sysTableSpaceQid; }

		IDatabase getIDatabase() { return iDatabase; }

		void findDependencyBaseSymbolsForSymbol()
		{
		}

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

      void initDbDefaults(String defaultDbSchemaName, String sysTableSpaceName)
      {
			// create schema symbol and enter it into symbol table
			Schema defaultDbSchema = null;

			// The default schema is a plain Schema when reverse-engineering from a script, and an
			// ISymbol.Schema otherwise. The branch chooses only the class; both get the same
			// registration and the same tables below.
			if(ParserInfo.getReFromScript())
			{
				defaultDbSchema = new Schema( getSymbolTable() , new Identifier( ParserInfo.makeToken(defaultDbSchemaName) ) , "" , Symbol.SYMBOL_VALID );
			}
			else
			{
				defaultDbSchema = new ISymbol.Schema( getSymbolTable() , new Identifier( ParserInfo.makeToken(defaultDbSchemaName) ) , Symbol.SYMBOL_VALID );
			}
			// The schema is registered under its identifier, then given its four sub-tables.
			// Schema's lookUp and enter methods need all four, and the Schema constructor leaves
			// them null.
			getSymbolTable().put( defaultDbSchema.getIdentifier(), defaultDbSchema );
			defaultDbSchema.setIndexSymbolTable( new SymbolTables.Regular( defaultDbSchema ) );
			defaultDbSchema.setTriggerSymbolTable( new SymbolTables.Regular( defaultDbSchema ) );
			defaultDbSchema.setConstraintSymbolTable( new SymbolTables.Regular( defaultDbSchema ) );
			defaultDbSchema.setRegularSymbolTable( new SymbolTables.Regular( defaultDbSchema ) );
			// The locals shadow the fields of the same name, so only these setter calls store the
			// results on the database.
			setDefaultDbSchema(defaultDbSchema);

			// create tablespace symbol and put it into the database symbol table
			TableSpace sysTableSpace = new TableSpace( getSymbolTable(), new Identifier( ParserInfo.makeToken(sysTableSpaceName) ) , "" , Symbol.SYMBOL_VALID );
			// The system tablespace is entered into the database table like the schema, and is
			// also wrapped in a single qualified identifier kept in sysTableSpaceQid.
			setSysTableSpace(sysTableSpace);
			getSymbolTable().put( sysTableSpace.getIdentifier() , sysTableSpace );
			QualifiedIdentifier.Single qid = new QualifiedIdentifier.Single(sysTableSpace.getIdentifier());
			setSysTableSpaceQid(qid);

			//set the extent property for the default tableSpace
			sysTableSpace.setMinExtent( TableSpace.TABLESPACE_MINEXTENT );
			// These calls set the same values the TableSpace constructor already assigns from
			// TABLESPACE_MINEXTENT and TABLESPACE_MINEXTENTUNIT.
			sysTableSpace.setMinExtentUnit( TableSpace.TABLESPACE_MINEXTENTUNIT );
			
			//set the table space's default data files
			Filespec sysTableSpaceFileSpec = new Filespec( new LiteralText(ParserInfo.makeToken("SYS_DATAFILE"), false), 500 , 'K' , false );
			// One data file named SYS_DATAFILE is built with the arguments 500 and 'K', given an
			// AutoExtend built from 2, 'K', -1 and 'K', and appended to the tablespace's list.
			// TableSpace.populateToModel posts that list in order.
			sysTableSpaceFileSpec.setAutoextend(new AutoExtend(2, 'K', -1, 'K'));
			sysTableSpace.getDataFiles().addElement(sysTableSpaceFileSpec);
      }

		void postToModel()
		{}
   }

   /**
    * Schema symbol. It holds four per-kind symbol tables and, in real mode, the model schema plus
    * the package created on demand for standalone procedures.
    */
   static class Schema extends Symbol
   {
		//name of the package that holds store procedures and functions declared without a package
		static final String iStoreProcedurePackageName = "Oracle Stored Procedures";
		private SymbolTables.Regular schemaOwner;
		private String schemaStmt;
		/**
		 * Indexes, triggers, constraints and regular objects each get their own table, so an index
		 * and a table may share a name. All four stay null until their setters run, as
		 * initDbDefaults does for the default schema.
		 */
		private SymbolTables.Regular indexSymbolTable;
		private SymbolTables.Regular triggerSymbolTable;
		private SymbolTables.Regular constraintSymbolTable;
		private SymbolTables.Regular regularSymbolTable;
		// if executing in real mode, model objects are set
		private ISchema iSchema;
		/**
		 * Becomes true once the catch-all package named iStoreProcedurePackageName has been added
		 * to the model. StoreProcedure.populateToModel checks it, so that package is added at most
		 * once per schema.
		 */
		private boolean iStoredProcedurePackageNameCreated;
		private IStoredProcedurePackage iStoredProcedurePackage;

      Schema( SymbolTables.Regular db , Identifier id , String stmt, int status )
      {
         super( id, status );
         this.schemaOwner = db;
         this.schemaStmt = stmt;
         this.indexSymbolTable = null;
         this.triggerSymbolTable = null;
         this.constraintSymbolTable = null;
         this.regularSymbolTable = null;
         this.iSchema = null;
         iStoredProcedurePackageNameCreated = false;
         iStoredProcedurePackage = null;
      }

		void setIndexSymbolTable(SymbolTables.Regular ig)
		{ indexSymbolTable = ig; }

		void setTriggerSymbolTable(SymbolTables.Regular ig)
		{ triggerSymbolTable = ig; }

		void setConstraintSymbolTable(SymbolTables.Regular constraintSymbolTable)
		{ this.constraintSymbolTable = constraintSymbolTable; }

		void setRegularSymbolTable(SymbolTables.Regular rg)
		{ regularSymbolTable = rg; }

		void setISchema( ISchema sch)
		{ iSchema = sch; }

		void setIStoredProcedurePackageNameCreated()
		{ iStoredProcedurePackageNameCreated = true; }

		void setIStoredProcedurePackage( IStoredProcedurePackage pkg)
		{ iStoredProcedurePackage = pkg; }

      String getSchemaStmt() { return this.schemaStmt; }

      SymbolTables.Regular getSchemaOwner() { return schemaOwner; }

      SymbolTables.Regular getIndexSymbolTable() { return indexSymbolTable; }

      SymbolTables.Regular getTriggerSymbolTable() { return triggerSymbolTable; }

      SymbolTables.Regular getConstraintSymbolTable() { return constraintSymbolTable; }

      SymbolTables.Regular getRegularSymbolTable() { return regularSymbolTable; }

		ISchema getISchema() { return iSchema; }

		Database getOwningDatabase()
		{
			return (Database)getSchemaOwner().getSymbolTableOwner();
		}

		IDatabase getOwningDatabaseIDatabase()
		{
			return getOwningDatabase().getIDatabase();
		}

		boolean getIStoredProcedurePackageNameCreated()
		{ return iStoredProcedurePackageNameCreated; }

		IStoredProcedurePackage getIStoredProcedurePackage()
		{ return iStoredProcedurePackage; }

      void findDependencyBaseSymbolsForSymbol()
      {
      }

		String getRefdSymbolNameString()
		{
			return super.toString();
		}

		void postToModel()
		{}

		Symbol lookUpIndexSymbol(Identifier identifier)
		{
			// Each lookup is a plain get on the matching table, and it fails with
			// NullPointerException if that table was never set.
			return (Symbol)getIndexSymbolTable().get(identifier);
		}

		Symbol lookUpTriggerSymbol(Identifier identifier)
		{
			return (Symbol)getTriggerSymbolTable().get(identifier);
		}

		Symbol lookUpConstraintSymbol(Identifier identifier)
		{
			return (Symbol)getConstraintSymbolTable().get(identifier);
		}

		Symbol lookUpRegularSymbol(Identifier identifier)
		{
			return (Symbol)getRegularSymbolTable().get(identifier);
		}

		void enterIndexSymbol( Identifier identifier, Index indexSymbol )
		{
			getIndexSymbolTable().put( identifier, indexSymbol);
		}

		void enterTriggerSymbol( Identifier identifier, Trigger triggerSymbol )
		{
			getTriggerSymbolTable().put( identifier, triggerSymbol );
		}

		void enterConstraintSymbol( Identifier identifier, Constraint constraintSymbol )
		{
			getConstraintSymbolTable().put( identifier, constraintSymbol );
		}

		void enterRegularSymbol( Identifier identifier, SchemaObject symbol )
		{
			getRegularSymbolTable().put( identifier, symbol );
		}
   }

	/**
	 * Symbol representing a table within a schema.
	 */
   static class Table extends Composite implements SchemaTabular
   {
   	private Vector columns;
      private Subquery subquery;
      /**
       * Starts true. setFlagHasColumns stores the negation of its argument, and only a true value
       * lets column DEFAULT expressions feed the table's dependencies.
       */
      private boolean hasColumns;
		private Vector constraintTableColumnNullables;
		private Vector constraintUniqueKeys;
		private Constraint_.Table.PrimaryKey constraintPrimaryKey;		// there can be only one
		private Vector constraintForeignKeys;
		private Vector constraintCheckConditions;
		private SymbolTables.Regular columnConstraintSymbolTable;
		/**
		 * Holds the qualified names of triggers on this table, added by Trigger.postToModel and
		 * resolved again by postTableToModel and toString.
		 */
		private Vector triggerQids;
		private QualifiedIdentifier.Single tableSpaceQid;
		/**
		 * Holds the qualified names of indexes on this table, added by Index.postToModel and
		 * resolved again by postTableToModel and toString.
		 */
		private Vector tableIndexQids;
		private ITable iTable; // if executing in real mode, this will be set
		private boolean asIndexOrganizedTable;
		private LiteralNumber pctThreshold;

      Table(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
      {
      	super( schema , id , stmt , status );
	      this.columns = new Vector();
		  this.subquery = null;
		  this.hasColumns = true;
		  this.constraintTableColumnNullables = new Vector();
		  this.constraintUniqueKeys = new Vector();
		  this.constraintPrimaryKey = null;
		  this.constraintForeignKeys = new Vector();
		  this.constraintCheckConditions = new Vector();
		  this.columnConstraintSymbolTable = null;
		  this.triggerQids = new Vector();
		  this.tableSpaceQid = null;
		  this.tableIndexQids = new Vector();
		  this.iTable = null;
          this.pctThreshold = null;
		  this.asIndexOrganizedTable = false;
	 }

		void setSubquery( Subquery s )
		{
			subquery = s;
		}
		
      /**
       * The argument is inverted: passing true sets hasColumns to false, so
       * findDependencyBaseSymbolsForSymbol skips column default expressions.
       */
      void setFlagHasColumns(boolean b)
		{ hasColumns = !b; }

		void setConstraintPrimaryKey(Constraint_.Table.PrimaryKey k)
		{ this.constraintPrimaryKey = k; }

		void setColumnConstraintSymbolTable( SymbolTables.Regular symbolTable)
		{ columnConstraintSymbolTable = symbolTable; }

		void addTriggerQid( QualifiedIdentifier.SingleOrTwins qid)
		{
			triggerQids.addElement(qid);
		}

		void setTableSpaceQid( QualifiedIdentifier.Single qid )
		{
			tableSpaceQid = qid;
		}

		void addTableIndexQid( QualifiedIdentifier.SingleOrTwins qid )
		{
			tableIndexQids.addElement(qid);
		}

		void setITable( ITable t )
		{
			this.iTable = t;
		}

		void setAsIndexOrganizedTable( boolean b )
		{
			this.asIndexOrganizedTable = b;
		}
		
		void setPctThreshold( LiteralNumber pct ) {
			this.pctThreshold = pct;
		}

		Vector getColumns() { return columns; }

		Subquery getSubquery() { return subquery; }

		boolean getFlagHasColumns() { return hasColumns; }

		Vector getConstraintTableColumnNullables() { return constraintTableColumnNullables; }

		Vector getConstraintUniqueKeys() { return constraintUniqueKeys; }

		Constraint_.Table.PrimaryKey getConstraintPrimaryKey() { return constraintPrimaryKey; }

		Vector getConstraintForeignKeys() { return constraintForeignKeys; }

		Vector getConstraintCheckConditions() { return constraintCheckConditions; }

		SymbolTables.Regular getColumnConstraintSymbolTable() { return columnConstraintSymbolTable; }

		Vector getTriggerQids() { return triggerQids; }

		QualifiedIdentifier.Single getTableSpaceQid() { return tableSpaceQid; }

		Vector getTableIndexQids() { return tableIndexQids; }

		ITable getITable() { return iTable; }

		ISchema getOwningSchemaISchema()
		{ return getOwningSchema().getISchema(); }

		boolean getAsIndexOrganizedTable() { return asIndexOrganizedTable; }

		LiteralNumber getPctThreshold() { return pctThreshold; }

		public Vector exportColumns() { return getColumns(); }

		/**
		 * Renumbers each constraint vector from zero in its current order, so three unique keys
		 * get 0, 1 and 2. The primary key is held in none of these vectors and keeps whatever
		 * index it had.
		 */
		void reAssignIndex()
		{
			Vector v = null;
			v = getConstraintTableColumnNullables();
			if (v != null)
				for (int i=0; i < v.size(); i++) ((Constraint_)v.elementAt(i)).setIndex(i);

			v = getConstraintUniqueKeys();
			if (v != null)
				for (int i=0; i < v.size(); i++) ((Constraint_)v.elementAt(i)).setIndex(i);

			v = getConstraintForeignKeys();
			if (v != null)
				for (int i=0; i < v.size(); i++) ((Constraint_)v.elementAt(i)).setIndex(i);

			v = getConstraintCheckConditions();
			if (v != null)
				for (int i=0; i < v.size(); i++) ((Constraint_)v.elementAt(i)).setIndex(i);
		}

		void findDependencyBaseSymbolsForSymbol()
      {
      	// Collects raw references from each column's DEFAULT expression, only while hasColumns is
      	// true, and from the defining subquery if there is one, all into the inherited list.
      	if (getFlagHasColumns())
      	{
		 	for (int i=0; i < getColumns().size(); i++)
		 	{
		  		TableColumn col = (TableColumn)getColumns().elementAt( i );
				if (col.getDefaultExpr() != null)
					col.getDefaultExpr().findDependencyBaseSymbolsForExpression( getDependencyBaseSymbols() );
			}
		}

			if (getSubquery() != null)
			{
				getSubquery().findDependencyBaseSymbolsForSubquery(getDependencyBaseSymbols());
			}

		// replace all table column symbols with their owning tables, since a column by itself is not a base symbol
			Vector tmp = new Vector();
			// Each column reference becomes its container through
			// SymbolAsPrimaryExpr.getOwningSymbol, and other symbols pass through unchanged.
			// Procedure and StoreProcedure return themselves, so a called function stays as it is.
			for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
			{
				Symbol sms = (Symbol)getDependencyBaseSymbols().elementAt(i);
				if (sms instanceof SqlExpression.SymbolAsPrimaryExpr)
				{
					tmp.addElement(((SqlExpression.SymbolAsPrimaryExpr)sms).getOwningSymbol());
				}
				else
				{
					tmp.addElement(sms);
				}
			}
			// The old vector is emptied and then replaced by tmp rather than refilled. A caller
			// still holding the old vector sees it empty.
			getDependencyBaseSymbols().removeAllElements();
			setDependencyBaseSymbols(tmp);

			// remove duplicate dependencies
			for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
			{
				// Duplicates are removed by sequence number, keeping the first occurrence. j
				// advances only when nothing was removed, because a removal shifts the next
				// element into slot j. For example, [EMP#5, DEPT#7, EMP#5] loses its third entry.
				// Comparing sequence numbers and not equals lets two distinct symbols with the
				// same name both stay.
				int j;
				for(j = i + 1; j < getDependencyBaseSymbols().size(); )
				{
					if (((Symbol)getDependencyBaseSymbols().elementAt(i)).getSequenceId() == ((Symbol)getDependencyBaseSymbols().elementAt(j)).getSequenceId())
					{
						getDependencyBaseSymbols().removeElementAt(j);
					}
					else
					{
						j++;
					}
				}
			}
		}

		void findDependencyBaseSymbolsForColumns()
		{
		  	// Rebuilds each column's own list from its DEFAULT expression and, for a table built
		  	// from a subquery, from the select item at the same position, so column i pairs with
		  	// select item i. Unlike the table-level pass, references stay as columns and are not
		  	// replaced by their owners.
		  	for (int i=0; i < getColumns().size(); i++)
		  	{
		    	// get the column symbol
		    	TableColumn col = (TableColumn)getColumns().elementAt( i );
		    	col.getColumnDependencyBaseSymbols().removeAllElements();
		    	if (col.getDefaultExpr() != null)
		    	{
		      	col.getDefaultExpr().findDependencyBaseSymbolsForExpression( col.getColumnDependencyBaseSymbols() );
		      }
					// check for substatement
              if (getSubquery() != null)
               {
              	getSubquery().findDependencyBaseSymbolsForSelectItemAtIndex(col.getColumnDependencyBaseSymbols() , i );
              }
              // Uses the same first-occurrence dedup by sequence number as the table-level list.
              for (int c = 0; c < col.getColumnDependencyBaseSymbols().size(); c++)
				{
					int k;
					for(k = c + 1; k < col.getColumnDependencyBaseSymbols().size(); )
					{
						if (((Symbol)col.getColumnDependencyBaseSymbols().elementAt(c)).getSequenceId() == 
							((Symbol)col.getColumnDependencyBaseSymbols().elementAt(k)).getSequenceId())
						{
							col.getColumnDependencyBaseSymbols().removeElementAt(k);
						}
						else
						{
							k++;
						}
					}
				}
			}// end-for column loop
         } // end-findDependencyBaseSymbolsForColumns

      void alter()
      {
			// Unlike fetchDependencyBaseSymbols, this recomputes whatever the status is and leaves
			// the status unchanged. It also refreshes every column's own list.
			getDependencyBaseSymbols().removeAllElements();
			findDependencyBaseSymbolsForSymbol();
			findDependencyBaseSymbolsForColumns();
      }

      void drop( boolean cascadeConstraint )
      {
      	// Detach the table symbol from the owning schema's regular symbols table
      	getSchemaObjectOwner().remove( getIdentifier() );

		// if there is a model schema, drop the table from it
			ISchema iSchema = getOwningSchemaISchema();
			if (iSchema != null)
			{
				// The model table is looked up by exact key first, then by the first
				// case-insensitive match. It is removed only while it is still added, so dropping
				// a never-posted or already removed table leaves the model unchanged.
				ITable iTable = iSchema.getTable(getIdentifier().getIdentifierKey());
				if (iTable == null)
				{
					ITable[] iTables = iSchema.getTableIgnoreCase(getIdentifier().getIdentifierKey());
					if (iTables != null && iTables.length != 0)
						iTable = iTables[0];
					else
						iTable = null;
				}
				if (iTable != null && iTable.isAdded())
				{
					iTable.removeFromSchema();
				}
			}
      }

		void postToModel()
		{
	      // Real mode builds the model table. Any other mode prints the full dump, which also
	      // computes dependencies through toString.
	      if (ParserInfo.isExecInRealMode())
	      {
			  postTableToModel();
	      }
	      else
	      {
	         Errors.parseMessage( this.toString() );
	      }
		}

		void postTableForeignKeyConstraintToModel()
		{
	      // Foreign keys are posted by this separate call, not by postTableToModel. In real mode
	      // it needs the ITable recorded by an earlier postTableToModel.
	      if (ParserInfo.isExecInRealMode())
	      {
			  postForeignKeyConstraintToModel();
	      }
	      else
	      {
	         Errors.parseMessage( foreignKeyConstraintToString() );
	      }
		}

		ITable postTableToModel()
		{
			String message = null;

			// The owning schema must already have its model schema set. A table already present
			// there, by exact or case-insensitive key, is reported through Errors with the
			// identifier's line number, and null is returned without posting anything.
			ISchema iSchema = getOwningSchema().getISchema();
			if (iSchema.containsTable(getIdentifier().getIdentifierKey()) || iSchema.containsTableIgnoreCase(getIdentifier().getIdentifierKey()))
			{
				Identifier id = getIdentifier();
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_TABLE_HAS_BEEN_DEFINED ,
					new String[]{ iSchema.getName() , id.toString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
				return null;
			}

			// The new ITable is recorded right away. Later steps that read getITable(), such as
			// the foreign-key pass and the posting of views that depend on this table, can then
			// reach it.
			ITable iTable = iSchema.addTable(getIdentifier().getIdentifierKeyForModel());
			this.setITable(iTable);

			// Columns go in first, because posting an index below looks up model columns by name.
			for (int i = 0; i < getColumns().size(); i++)
			{
				((TableColumn)getColumns().elementAt( i )).postColumnToModel(iTable , getOwningSchema().getOwningDatabase().getIDatabase());
			}

			// Each index name recorded by Index.postToModel is resolved again. A VALID index is
			// posted, an index in any other status is skipped without a message, and a name that
			// no longer resolves is reported at that name's line.
			for (int i = 0; i < getTableIndexQids().size(); i++)
			{
				QualifiedIdentifier.SingleOrTwins qid = (QualifiedIdentifier.SingleOrTwins)getTableIndexQids().elementAt(i);
				Index tableIndexSymbol = qid.findSymbolIndex();
				if (tableIndexSymbol != null)
				{
					if (tableIndexSymbol.getStatus() == SYMBOL_VALID)
					{
						tableIndexSymbol.postTableIndexToModel(iTable);
					}
				}
				else
				{
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_INDEX ,
						new String[]{ qid.toString() } );
					Errors.outputMessageNLine( qid.getLineNumber(), message );
				}
			}

			for (int i = 0; i < getConstraintTableColumnNullables().size(); i++)
			{
				((Constraint_.TableColumn.Nullable)getConstraintTableColumnNullables().elementAt( i )).postColumnNullableConstraintToModel(iTable);
			}

			for (int i = 0; i < getConstraintUniqueKeys().size(); i++)
			{
				((Constraint_.Table.Unique)getConstraintUniqueKeys().elementAt( i )).postUniqueKeyConstraintToModel(iTable);
			}

			// The primary key is posted with the index-organized flag and pctThreshold. An
			// index-organized table that has no primary key is reported as an error in its place.
			if (getConstraintPrimaryKey() != null)
			{
				getConstraintPrimaryKey().postPrimaryKeyConstraintToModel(iTable, getAsIndexOrganizedTable(), getPctThreshold());
			}
			else if (getAsIndexOrganizedTable())
			{
				Errors.primaryKeyMissingForIndexOrganizedTable(getIdentifier());
			}

			for (int i = 0; i < getConstraintCheckConditions().size(); i++)
			{
				Constraint_.Table.Check check = null;
				check = (Constraint_.Table.Check)getConstraintCheckConditions().elementAt(i);
				if (check instanceof Constraint_.Table.Check.Column)
				{
					check.postTableCheckConstraintToModel(iTable);
				}
				else 
				{
					check.postTableCheckConstraintToModel(iTable);
				}
			}

			// Triggers follow the same pattern as indexes and are posted against this ITable with
			// reFromDb set to false.
			for (int i = 0; i < getTriggerQids().size(); i++)
			{
				QualifiedIdentifier.SingleOrTwins qid = (QualifiedIdentifier.SingleOrTwins)getTriggerQids().elementAt(i);
				Trigger triggerSymbol = qid.findSymbolTrigger();
				if (triggerSymbol != null)
				{
					if (triggerSymbol.getStatus() == SYMBOL_VALID)
					{
						triggerSymbol.postDatabaseTriggerToModel(iTable, false);
					}
				}
				else
				{
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TRIGGER ,
						new String[]{ qid.toString() } );
					Errors.outputMessageNLine( qid.getLineNumber(), message );
				}
			}

			if (getTableSpaceQid() != null)
			{
				// The tablespace is looked up by identifier key, then by model key when that is
				// non-empty. If neither exists it is added under the last key tried, so when the
				// two keys differ the model key names the new tablespace. An empty identifier key
				// leaves the table without a tablespace.
				String tsKey = getTableSpaceQid().get1stIdentifier().getIdentifierKey();
				String tsModelKey = "";
				if (!tsKey.equals(""))
				{
					ITableSpace tsp = iTable.getOwningSchema().getOwningDatabase().getTableSpace(tsKey);
					if (tsp == null)
					{
						tsModelKey = getTableSpaceQid().get1stIdentifier().getIdentifierKeyForModel();
						if (!tsModelKey.equals(""))
							tsp = iTable.getOwningSchema().getOwningDatabase().getTableSpace(tsModelKey);

						tsKey = tsModelKey;
					}
					if ( tsp == null )
					{
						tsp = iTable.getOwningSchema().getOwningDatabase().addTableSpace(tsKey);
					}

					iTable.setAssociatedTableSpace(tsp);
				}
			}

			if (getComment() != null && !getComment().equals(""))
				iTable.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			return iTable;
		}

		ITable postForeignKeyConstraintToModel()
		{
			String message = null;

			// Reports an error and returns null when the model schema has no such table. It also
			// returns null when this symbol never got its ITable, but prints that error only if
			// there are foreign keys to post.
			ISchema iSchema = getOwningSchema().getISchema();
			if (!iSchema.containsTable(getIdentifier().getIdentifierKey()) && !iSchema.containsTableIgnoreCase(getIdentifier().getIdentifierKey()))
			{
				Identifier id = getIdentifier();
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE0 ,
					new String[]{ iSchema.getName() , id.toString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
				return null;
			}

			if (getITable() == null)
			{
				if (getConstraintForeignKeys().size() > 0)
				{
					Identifier id = getIdentifier();
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE1 ,
						new String[]{ id.toString() } );
					Errors.outputMessageNLine( id.getLineNumber(), message );
				}
				return null;
			}

			for (int i = 0; i < getConstraintForeignKeys().size(); i++)
			{
				Constraint_.Table.ForeignKey foreignKey = (Constraint_.Table.ForeignKey)getConstraintForeignKeys().elementAt( i );
				foreignKey.postForeignKeyConstraintToModel(getITable());
			}

			return getITable();
		}

		String foreignKeyConstraintToString()
		{
			// Returns an empty string when there are no foreign keys, so the dump prints nothing
			// for such tables.
			String name = "";
		  	if (getConstraintForeignKeys().size() > 0)
			{
				String delimiter = "\t";
				name += delimiter + "Foreign Key Constraints : (" + getConstraintForeignKeys().size() + ")\n";
				for (int i = 0; i < getConstraintForeignKeys().size(); i++)
				{
    				name += delimiter + delimiter + ((Constraint_.Table.ForeignKey)getConstraintForeignKeys().elementAt( i )).toString(2) + "\n";
   				}
   			}
   			return name;
   		}

		public String toString()
		{
			String delimiter = "\t";
			// Multi-line dump printed in non-real mode. Sections come in this order: columns,
			// indexes, nullables, unique keys, primary key, checks, triggers, tablespace, comment,
			// table dependencies, then column dependencies. Names that do not resolve are marked "
			// <U>".
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> TABLE: " + getOwningSchema().getRefdSymbolNameString() + "." + super.toString() + "\n";

			name += delimiter + "Columns: (" + getColumns().size() + ")\n";
		 	for (int i=0; i < getColumns().size(); i++)
		 	{
				name += delimiter + delimiter + ((TableColumn)getColumns().elementAt( i )).toString() + "\n";
			}
			name += "\n";

			if (getTableIndexQids().size() > 0)
			{
				name += delimiter + "Table Index: (" + getTableIndexQids().size() + ")\n" + delimiter + delimiter ;
				for (int i=0; i < getTableIndexQids().size(); i++)
				{
					QualifiedIdentifier.SingleOrTwins qiIndex = (QualifiedIdentifier.SingleOrTwins)getTableIndexQids().elementAt(i);
					Index indexSymbol = qiIndex.findSymbolIndex();
					if (indexSymbol != null)
					{
						name += " " + indexSymbol.getOwningSchema().getRefdSymbolNameString() + "." + indexSymbol.getRefdSymbolNameString();
					}
					else
					{
						name += " " + qiIndex.toString() + " <U>";
					}
				}
				name += "\n";
				name += "\n";
			}

			if (getConstraintTableColumnNullables().size() > 0)
			{
				name += delimiter + "Column Nullable Constraints: (" + getConstraintTableColumnNullables().size() + ")\n";
				for (int i=0; i < getConstraintTableColumnNullables().size(); i++)
				{
					name += delimiter + delimiter + ((Constraint_.TableColumn.Nullable)getConstraintTableColumnNullables().elementAt( i )).toString() + "\n";
				}
				name += "\n";
			}

			if (getConstraintUniqueKeys().size() > 0)
			{
				name += delimiter + "Unique Key Constraints: (" + getConstraintUniqueKeys().size() + ")\n";
				for (int i=0; i < getConstraintUniqueKeys().size(); i++)
				{
					name += delimiter + delimiter + ((Constraint_.Table.Unique)getConstraintUniqueKeys().elementAt( i )).toString() + "\n";
				}
				name += "\n";
			}

			if (getConstraintPrimaryKey() != null)
			{
				name += delimiter + "Primary Key Constraints: ";
				name += getConstraintPrimaryKey().toString(getAsIndexOrganizedTable(), getPctThreshold()) + "\n";
			}
			else if (getAsIndexOrganizedTable())
			{
				name += delimiter + "Primary Key Constraints: " + getIdentifier().toString() + ": primary key missing for index Organized table(error)\n";
			}

			name += "\n";

			if (getConstraintCheckConditions().size() > 0)
			{
				name += delimiter + "Check Constraints : (" + getConstraintCheckConditions().size() + ")\n";
				for (int i=0; i < getConstraintCheckConditions().size(); i++)
				{
					Constraint_.Table.Check check = null;
					check = (Constraint_.Table.Check)getConstraintCheckConditions().elementAt( i );
					if (check instanceof Constraint_.Table.Check.Column)
					{
						name += delimiter + delimiter + check.toString() + "Constraint_.Table.Check.Column, do not know how to handle it(error)\n";
					}
					else
					{
						name += delimiter + delimiter + check.toString() + "\n";
					}
					
				}
				name += "\n";
			}

			if (getTriggerQids().size() > 0)
			{
				name += delimiter + "Table Triggers: (" + getTriggerQids().size() + ")\n" + delimiter + delimiter ;
				for (int i=0; i < getTriggerQids().size(); i++)
				{
					QualifiedIdentifier.SingleOrTwins qiTrigger = (QualifiedIdentifier.SingleOrTwins)getTriggerQids().elementAt(i);
					Trigger triggerSymbol = qiTrigger.findSymbolTrigger();
					// Unlike the index section, a trigger that resolves but is not VALID is also
					// shown with <U>.
					if (triggerSymbol != null && triggerSymbol.getStatus() == SYMBOL_VALID)
					{
						name += " " + triggerSymbol.getOwningSchema().getRefdSymbolNameString() + "." + triggerSymbol.getRefdSymbolNameString();
					}
					else
					{
						name += " " + qiTrigger.toString() + " <U>" ;
					}
				}
				name += "\n";
				name += "\n";
			}

			if (getTableSpaceQid() != null)
			{
				name += delimiter + "Associated TableSpace: " ;
				TableSpace tsp = getTableSpaceQid().findSymbolTableSpace();

				if (tsp != null)
				{
					name += tsp.getRefdSymbolNameString();
				}
				else
				{
					name += getTableSpaceQid().toString() + " <U>" ;
				}
				name += "\n";
				name += "\n";
			}

			if (getComment() != null && !getComment().equals(""))
			{
				name += delimiter + "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";
				name += "\n";
			}

			// Computing the dependency list here also sets the table's status to VALID.
			if (fetchDependencyBaseSymbols().size() > 0)
			{
				name += delimiter + "Table Dependency: (" + getDependencyBaseSymbols().size() + ")\n" + delimiter + delimiter ;
				for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
				{
					Symbol sms = (Symbol)getDependencyBaseSymbols().elementAt(i);
					name += " " + sms.getRefdSymbolNameString();
				}
				name += "\n";
				name += "\n";
			}

			if (getColumns().size() > 0)
			{
				name += delimiter + "Column Dependencies: (" + getColumns().size() + ")\n";
				for (int i=0; i < getColumns().size(); i++)
				{
					TableColumn column = (TableColumn)getColumns().elementAt(i);
					// Shows each column's list as findDependencyBaseSymbolsForColumns last filled
					// it; nothing in the dump refreshes it.
					name += delimiter + delimiter + column.dumpColumnDependencyBaseSymbols() + "\n";
				}
				
				name += "\n";
			}
			return name;
		}
   }



	/**
	 * Symbol representing a view within a schema.
	 *
	 */

   static class View extends Composite implements SchemaTabular
   {
      private Vector columns;
      private Subquery subquery;
      private boolean hasColumns;
      private Vector triggerQids;
      private QualifiedIdentifier.Single checkConstraintQid;
      /**
       * When set, readOnly overrides updateable at post time, because postViewToModel then clears
       * updateable.
       */
      private boolean readOnly;
      /**
       * Chooses between two check-option codes in the model, and between NONE and LOCAL in the
       * dump. It has an effect only while the view is updatable.
       */
      private boolean sawCheckOption;
      private boolean updateable;
      private boolean distinct;
      private boolean decomposible;
      private IView iView; // if executing in real mode, this will be set
      /**
       * Holds the text of the defining query, posted as the view's SQL statement after CR/LF
       * handling.
       */
      private String subqueryString;

      View(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
      {
      	super( schema , id , stmt , status );
	      this.columns = new Vector();
	      this.triggerQids = new Vector();
	      this.hasColumns = true;
		  this.subquery = null;
		  this.readOnly = false;
		  this.checkConstraintQid = null;
		  this.subqueryString = null;
		  this.iView = null;
		  this.updateable = true;
		  this.distinct = false;
		  this.sawCheckOption = false;
		  this.decomposible = true;
      }

      void setSubquery( Subquery s )
      {
      	subquery = s;
      }

      /**
       * The argument is inverted here as well, as in Table.setFlagHasColumns.
       */
      void setFlagHasColumns(boolean b)
      { hasColumns = !b; }

		void addTriggerQid( QualifiedIdentifier.SingleOrTwins qid)
		{
			triggerQids.addElement(qid);
		}

      void setCheckOptionReadOnly()
      {
			this.readOnly = true;
      }

      void clearCheckOptionReadOnly()
      {
			this.readOnly = false;
      }

		void setCheckConstraintQid( QualifiedIdentifier.Single qid)
		{ checkConstraintQid = qid; }

		void setSawCheckOption( boolean b)
		{ this.sawCheckOption = b; }

		void setSubqueryString( String s)
		{ this.subqueryString = s; }

		void setIView( IView v )
		{
			this.iView = v;
		}

		void setUpdateable( boolean b )
		{
			this.updateable = b;
		}

		void setDistinct( boolean b )
		{
			this.distinct = b;
		}

		void setDecomposible( boolean b )
		{
			this.decomposible = b;
		}

		/**
		 * Replaces the vector reference, so exportColumns and the post methods then work on the
		 * passed vector itself.
		 */
		void setColumns( Vector v )
		{
			columns = v;
		}

		Vector getColumns() { return columns; }

		Subquery getSubquery() { return subquery; }

		boolean getFlagHasColumns() { return hasColumns; }

		Vector getTriggerQids() { return triggerQids; }

		boolean isCheckOptionReadOnly() { return readOnly; }

		QualifiedIdentifier.Single getCheckConstraintQid() { return checkConstraintQid; }

		boolean getSawCheckOption() { return sawCheckOption; }

		String getSubqueryString() { return subqueryString; }

		IView getIView() { return iView; }

		boolean isUpdateable() { return updateable; }

		boolean getDistinct() { return distinct; }

		boolean getDecomposible() { return decomposible; }

		/**
		 * Needs the subquery to be set; this is also how column i is paired with select item i.
		 */
		Subquery.SelectItem getSelectItemAtIndex(int index) { return getSubquery().getSelectItemAtIndex(index); }

		ISchema getOwningSchemaISchema()
		{ return getOwningSchema().getISchema(); }

      public Vector exportColumns() { return getColumns(); }

		void	findDependencyBaseSymbolsForSymbol()
		{
			// A view's dependencies come only from its subquery, which must be set before this
			// runs; unlike Table, there is no null check.
			getSubquery().findDependencyBaseSymbolsForSubquery(getDependencyBaseSymbols());

			// replace all view column symbols with their owning views, since a column by itself is not a base symbol			
			Vector tmp = new Vector();
			// Maps references to their owners the same way Table does, so a reference to EMP.SAL
			// becomes EMP.
			for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
			{
				Symbol sms = (Symbol)getDependencyBaseSymbols().elementAt(i);
				if (sms instanceof SqlExpression.SymbolAsPrimaryExpr)
				{
					tmp.addElement(((SqlExpression.SymbolAsPrimaryExpr)sms).getOwningSymbol());
				}
				else
				{
					tmp.addElement(sms);
				}
			}
			getDependencyBaseSymbols().removeAllElements();
			setDependencyBaseSymbols(tmp);

			// remove duplicate dependencies
			for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
			{
				// Uses the same first-occurrence dedup by sequence number as Table.
				int j;
				for(j = i + 1; j < getDependencyBaseSymbols().size(); )
				{
					if (((Symbol)getDependencyBaseSymbols().elementAt(i)).getSequenceId() == ((Symbol)getDependencyBaseSymbols().elementAt(j)).getSequenceId())
					{
						getDependencyBaseSymbols().removeElementAt(j);
					}
					else
					{
						j++;
					}
				}
			}
		}

		 void findDependencyBaseSymbolsForColumns()
		 {
			// Column i takes its dependencies only from select item i of the subquery, then is
			// deduplicated by sequence number.
			for (int i=0; i < getColumns().size(); i++)
		  	{
		   	// get the column symbol
		   	ViewColumn col = (ViewColumn)getColumns().elementAt( i );
		   	col.getColumnDependencyBaseSymbols().removeAllElements();
		   	getSubquery().findDependencyBaseSymbolsForSelectItemAtIndex(col.getColumnDependencyBaseSymbols() , i );

              for (int c = 0; c < col.getColumnDependencyBaseSymbols().size(); c++)
			  {
				  for(int k = c + 1; k < col.getColumnDependencyBaseSymbols().size(); )
				  {
					  if (((Symbol)col.getColumnDependencyBaseSymbols().elementAt(c)).getSequenceId() == 
						  ((Symbol)col.getColumnDependencyBaseSymbols().elementAt(k)).getSequenceId())
					  {
						  col.getColumnDependencyBaseSymbols().removeElementAt(k);
					  }
					  else
					  {
						  k++;
					  }
				  }
			  }
		   }
         } // end-findDependencyBaseSymbolsForColumns

      void alter()
      {
			getDependencyBaseSymbols().removeAllElements();
			findDependencyBaseSymbolsForSymbol();
			findDependencyBaseSymbolsForColumns();
      }

      void drop()
      {
      	// Detach the view symbol from the owning schema's regular symbols table
      	getSchemaObjectOwner().remove( getIdentifier() );

		// if there is a model schema, drop the view from it
			ISchema iSchema = getOwningSchemaISchema();
			if (iSchema != null)
			{
				// The model view is looked up by exact key, then by the first case-insensitive
				// match, and is removed only while it is still added.
				IView iView = iSchema.getView(getIdentifier().getIdentifierKey());
				if (iView == null)
				{
					IView[] iViews = iSchema.getViewIgnoreCase(getIdentifier().getIdentifierKey());
					if (iViews != null && iViews.length != 0)
						iView = iViews[0];
					else
						iView = null;
				}

				if (iView != null && iView.isAdded())
				{
					iView.removeFromSchema();
				}
			}
      }

		void postToModel()
		{
	      if (ParserInfo.isExecInRealMode())
	      {
			  postViewToModel(false);
	      }
	      else
	      {
	         Errors.parseMessage( this.toString() );
	      }
		}

		IView postViewToModel(boolean reFromDb)
		{
			String message = null;

			// A view already present in the model schema, by exact or case-insensitive key, is
			// reported with its line number and null is returned. Otherwise a new IView is added
			// under the model key and filled by the overload below.
			ISchema iSchema = getOwningSchema().getISchema();
			if (iSchema.containsView(getIdentifier().getIdentifierKey()) || iSchema.containsViewIgnoreCase(getIdentifier().getIdentifierKey()))
			{
				Identifier id = getIdentifier();
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_VIEW0 ,
					new String[]{ iSchema.getName() , id.toString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
				return null;
			}

			IView iView = iSchema.addView(getIdentifier().getIdentifierKeyForModel());

			return postViewToModel(iView, reFromDb);
		}

		IView postViewToModel(IView iView, boolean reFromDb)
		{
			String message = null;

			// The IView is recorded first, so a view posted later that depends on this one can
			// find it through getIView().
			setIView(iView);

			// process base symbols first
			if (fetchDependencyBaseSymbols().size() > 0)
			{
				// Base tables and views are recorded as implicit dependencies before any column is
				// posted. A TableSource supplies its own identifier as the key and is unwrapped,
				// while a bare Table or View supplies its own name. The model object passed is
				// whatever getITable() or getIView() holds now, which is null if that base has not
				// been posted.
				for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
				{
					String sourceIdentifierKey = null;
					Symbol sms = (Symbol)getDependencyBaseSymbols().elementAt(i);
					if (sms instanceof TableSource)
					{
						sourceIdentifierKey = sms.getIdentifier().getIdentifierKeyForModel();
						sms = ((TableSource)sms).getTableSourceSymbol();
					}
					else
					{
						if (sms instanceof Table || sms instanceof View)
						{
							sourceIdentifierKey = sms.getIdentifier().getIdentifierKeyForModel();
						}
					}

					if (sms instanceof Table)
					{
						Table t = (Table)sms;
						iView.addImplicitViewDependencyTo(sourceIdentifierKey, t.getITable());
					}
					else if  (sms instanceof View)
					{
						View v = (View)sms;
						iView.addImplicitViewDependencyTo(sourceIdentifierKey, v.getIView());
					}
				}
			}

			// Column i is paired with select item i of the subquery.
			for (int i=0; i < getColumns().size(); i++)
			{
				((ViewColumn)getColumns().elementAt( i )).postColumnToModel(iView , getSelectItemAtIndex(i));
			}

			for (int i = 0; i < getTriggerQids().size(); i++)
			{
				QualifiedIdentifier.SingleOrTwins qid = (QualifiedIdentifier.SingleOrTwins)getTriggerQids().elementAt(i);
				Trigger triggerSymbol = qid.findSymbolTrigger();
				if (triggerSymbol != null)
				{
					if (triggerSymbol.getStatus() == SYMBOL_VALID)
					{
						triggerSymbol.postDatabaseTriggerToModel(iView, false);
					}
				}
				else
				{
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_VIEW1 ,
						new String[]{ qid.toString() } );
					Errors.outputMessageNLine( qid.getLineNumber(), message );
				}
			}

			if (getComment() != null && !getComment().equals(""))
				iView.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			iView.setSQLStatement(ParserInfo.handleCRandLF(getSubqueryString()));
			// READ ONLY forces the view to be not updatable. Only an updatable view gets a
			// check-option code, one value when no check option was seen and another when one was.
			if (isCheckOptionReadOnly())
			{
				setUpdateable(false);
			}

			if (!isUpdateable())
			{
				iView.setAsNotUpdateable();
			}
			else
			{
				iView.setAsUpdateable();
				if (getSawCheckOption() == false)
				{
					iView.setCheckOption( (byte) 0 );
				}
				else
				{
					iView.setCheckOption( (byte) 2 );
				}
			}

			iView.setDistinct(getDistinct());
			// The subquery's search-condition text becomes the where clause, after the same CR/LF
			// handling.
			iView.setWhereClause(ParserInfo.handleCRandLF(getSubquery().getSearchConditionString()));
			iView.setSqlStatementDecomposeable(getDecomposible());
			return iView;
		}

		public String toString()
		{
			String delimiter = "\t";
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> VIEW: " + getOwningSchema().getRefdSymbolNameString() + "." + super.toString() + "\n";
			// Dependencies are tagged by kind without being unwrapped, so a TableSource or any
			// other kind of symbol shows as (???). Computing them here also sets the view's status
			// to VALID.
			if (fetchDependencyBaseSymbols().size() > 0)
			{
				name += delimiter + "View Dependency: (" + getDependencyBaseSymbols().size() + ")\n" + delimiter + delimiter ;
				for (int i = 0; i < getDependencyBaseSymbols().size(); i++)
				{
					Symbol sms = (Symbol)getDependencyBaseSymbols().elementAt(i);
					if (sms instanceof Table)
					{
						name += " " + sms.getRefdSymbolNameString() + " (table)";
					}
					else if (sms instanceof View)
					{
						name += " " + sms.getRefdSymbolNameString() + " (view)";
					}
					else
					{
						name += " " + sms.getRefdSymbolNameString() + " (???)";
					}
				}
				name += "\n";
			}

			if (getColumns().size() > 0)
			{
				name += delimiter + "Column Dependencies: (" + getColumns().size() + ")\n";
				for (int i=0; i < getColumns().size(); i++)
				{
					ViewColumn columnSymbol = (ViewColumn)getColumns().elementAt(i);
					name += delimiter + delimiter + columnSymbol.dumpColumnDependencyBaseSymbols() + "\n";
				}
			}

			if (getColumns().size() > 0)
			{
				name += delimiter + "Columns: (" + getColumns().size() + ")\n";
				for (int i=0; i < getColumns().size(); i++)
				{
					name += delimiter + delimiter + ((ViewColumn)getColumns().elementAt( i )).toString(getSelectItemAtIndex(i), 2);
				}
			}

			if (getTriggerQids().size() > 0)
			{
				name += delimiter + "View Triggers: (" + getTriggerQids().size() + ")\n" + delimiter + delimiter ;
				for (int i=0; i < getTriggerQids().size(); i++)
				{
					QualifiedIdentifier.SingleOrTwins qiTrigger = (QualifiedIdentifier.SingleOrTwins)getTriggerQids().elementAt(i);
					Trigger triggerSymbol = qiTrigger.findSymbolTrigger();
					if (triggerSymbol != null)
					{
						name += " " + triggerSymbol.getRefdSymbolNameString();
					}
					else
					{
						name += " " +qiTrigger.toString() + " <U>";
					}
				}
				name += "\n";
			}

	  		if (getComment() != null && !getComment().equals(""))
		  		name += delimiter + "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";
			
			name += delimiter + "SQL Statement: " + ParserInfo.handleCRandLF(getSubqueryString()) + "\n";
			if (!isUpdateable())
				name += delimiter + "setAsNotUpdateable: true\n";
			else
			{
				name += delimiter + "setAsUpdateable: true\n" ;
			  	if (getSawCheckOption() == false)
					name += delimiter + "setCheckOption: NONE\n" ;
				else
					name += delimiter + "setCheckOption: LOCAL\n" ;
				// The qualified name is joined by string concatenation, so a view with no
				// check-constraint name prints null.
				name += delimiter + "Check Option Id: " + getCheckConstraintQid() + "\n" ;
			}

			name += delimiter + "setDistinct: " + (getDistinct() ? "true" : "false") + "\n" ;
			name += delimiter + "Where Clause: " + ParserInfo.handleCRandLF(getSubquery().getSearchConditionString()) + "\n" ;
			name += delimiter + "setSqlStatementDecomposeable: " + (getDecomposible() ? "true" : "false") + "\n" ;
			return name;
		}
   }

   /**
    * Symbol representing a package within a schema.
    * <P>
    * 
    * @see PackageMember
    *
    */

   static class Package extends Composite
   {
      /**
       * Lists every member in declaration order, including overloads. The symbol table holds only
       * the first procedure under each name, and later overloads hang off that one's next chain.
       */
      private Vector members;
		private IStoredProcedurePackage iStoredProcedurePackage;

	   Package(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
	   {
		   super( schema , id , stmt , status );
		   this.members = new Vector();
		   this.iStoredProcedurePackage = null;
	   }

		void setIStoredProcedurePackage( IStoredProcedurePackage iPkg )
		{
			this.iStoredProcedurePackage = iPkg;
		}

		IStoredProcedurePackage getIStoredProcedurePackage()
		{ return iStoredProcedurePackage; }

	   /**
	    * Registers the first member seen with a given name, putting it into both the package's
	    * symbol table and the members list.
	    */
	   void addPackageMembers( Identifier identifier , PackageMember symbol )
	   {
		   getSymbolTable().put( identifier , symbol );
		   members.addElement( symbol );
	   }

	   /**
	    * Adds an overload by splicing symbol into the chain right after searchSymbol: chain A1 ->
	    * A2 becomes A1 -> A3 -> A2 when A3 is added after A1. It is not put into the symbol table,
	    * so a lookup by name still returns the chain head. Both arguments must be
	    * PackageStoreProcedure or the casts fail.
	    */
	   void addPackageMembers( PackageMember symbol, PackageMember searchSymbol )
	   {
		   ((PackageStoreProcedure)symbol).setNext( ((PackageStoreProcedure)searchSymbol).getNext() );
		   ((PackageStoreProcedure)searchSymbol).setNext( (PackageStoreProcedure)symbol );
		   members.addElement( symbol );
	   }

	  PackageMember	findPackageMember( Identifier id )
	   {
		  return (PackageMember)getSymbolTable().get(id);
	  }

		/**
		 * Returns the chain head when the name belongs to a procedure. A name bound to package
		 * data is reported as not being a procedure, and an unknown name returns null without a
		 * message.
		 */
		PackageStoreProcedure	findPackageMemberStoreProcedure( Identifier id )
		{
			PackageMember ms = findPackageMember(id);
			String message = null;

			if (ms instanceof PackageStoreProcedure )
			{
				return (PackageStoreProcedure)ms;
			}
			else if (ms != null)
			{
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_PROC_IN_PKG ,
					new String[]{ id.toString(), getRefdSymbolNameString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
			}

			return null;
		}

		/**
		 * Walks the overload chain from its head and returns the first member that matches
		 * searchMember under PackageStoreProcedure.equals, which compares parameters and return
		 * type but not the body. Returns null when the name is unknown or no overload matches.
		 */
		PackageStoreProcedure	findPackageMemberStoreProcedure( PackageStoreProcedure searchMember )
		{
			Identifier id = searchMember.getIdentifier();
			PackageMember ms = findPackageMember(id);
			PackageStoreProcedure v = null;
			String message = null;

			if (ms instanceof PackageStoreProcedure )
			{
				for ( PackageStoreProcedure packageMember = (PackageStoreProcedure)ms; packageMember != null; packageMember = packageMember.getNext() )
				{
					v = packageMember;
					if ( v.equals( searchMember ) )
					{
						return v;
					}
				}

				return null;
			}
			else if (ms != null)
			{
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_PROC_IN_PKG ,
					new String[]{ id.toString(), getRefdSymbolNameString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
			}

			return null;
		}

		/**
		 * Builds a new VALID declaration in the same owner table from a procedure that was seen in
		 * a body. The parameter vector itself is shared and not copied, and body and comment are
		 * left unset.
		 */
		PackageStoreProcedure makePackageMemberStoreProcedure(PackageStoreProcedure pkgSpFromBody)
		{
			PackageStoreProcedure packageProcedure = new PackageStoreProcedure( pkgSpFromBody.getOwner(), pkgSpFromBody.getIdentifier() , Symbol.SYMBOL_VALID );
			packageProcedure.setParameters( pkgSpFromBody.getParameters() );
			packageProcedure.setReturnType( pkgSpFromBody.getReturnType() );
			return packageProcedure;
	   }

		/**
		 * Works like the name-based procedure lookup, but accepts only package data and reports a
		 * procedure found under that name.
		 */
		PackageData	findPackageMemberData( Identifier id )
		{
			PackageMember ms = findPackageMember(id);
			String message = null;

			if (ms instanceof PackageData )
			{
				return (PackageData)ms;
			}
			else if (ms != null)
			{
				message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_DATA_IN_PKG ,
					new String[]{ id.toString(), getRefdSymbolNameString() } );
				Errors.outputMessageNLine( id.getLineNumber(), message );
			}

			return null;
		}

	   Vector getMembers() { return members; }

	   ISchema getOwningSchemaISchema()
	   {
		   return this.getOwningSchema().getISchema();
	   }

	   void findDependencyBaseSymbolsForSymbol()
	   {
	   }

      void alter()
      {
      }

	   /**
	    * Only the symbol is removed; no model element is touched here.
	    */
	   void drop()
	   {
		   // Detach the package symbol from the owning schema's regular symbols table
		   getSchemaObjectOwner().remove( getIdentifier() );
	   }

	   void postToModel()
	   {
		   if (ParserInfo.isExecInRealMode())
		   {
			   populateToModel();
		   }
		   else
		   {
			   Errors.parseMessage( this.toString() );
		   }
	   }

	   /**
	    * Only stored-procedure members become model procedures, in members order, and each
	    * overload becomes its own procedure; data members are skipped. setAsPackage(true) is
	    * called here, but not on the catch-all package that StoreProcedure.populateToModel
	    * creates.
	    */
	   IStoredProcedurePackage populateToModel(IStoredProcedurePackage newPackage)
	   {
		   	PackageStoreProcedure pkgMemSp;
			IStoredProcedure newProcedure;
			IDatabase sysDB = this.getOwningSchema().getOwningDatabase().getIDatabase();

		   if (this.getMembers() != null)
		   {
			   for (int i = 0; i < this.getMembers().size(); i++)
			   {
				PackageMember pkgMem = (PackageMember)this.getMembers().elementAt( i );
				if (pkgMem instanceof PackageStoreProcedure)
					{
					pkgMemSp = (PackageStoreProcedure)pkgMem;
					newProcedure = newPackage.addStoredProcedure(pkgMemSp.getIdentifier().getIdentifierKeyForModel());
					pkgMemSp.populateToModel(newProcedure, sysDB);
				}
			}
		   }

		   if (getComment() != null && !getComment().equals(""))
		   {
			   newPackage.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));
		   }

		  newPackage.setAsPackage(true);
		  return newPackage;
	   }

	   IStoredProcedurePackage populateToModel()
	   {
		  // Adds a new package to the owning schema's model under the model key, then fills it.
		  IStoredProcedurePackage newPackage = this.getOwningSchemaISchema().addStoredProcedurePackage(this.getIdentifier().getIdentifierKeyForModel());
		  return populateToModel( newPackage );
	   }

	   public String toString()
	   {
			// Procedures are counted first so the header can show their number. Data members are
			// neither counted nor listed.
			int numMemberProcs = 0;
			if (this.getMembers() != null)
			{
				for (int i = 0; i < this.getMembers().size(); i++)
				{
					PackageMember pkgMem = (PackageMember)this.getMembers().elementAt( i );
					if (pkgMem instanceof PackageStoreProcedure)
					{
						numMemberProcs++;
					}
				}
			}

			// Used for the output formating of 'tabs'
			String delimiter = "\t";
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> PACKAGE: " + this.getOwningSchema().getRefdSymbolNameString()
				+ "." + super.toString()
			 	+ "\n";

			if (numMemberProcs > 0)
			{
				name += delimiter + "Package Stored Procedures: (" + numMemberProcs + ")\n";
				for (int i = 0; i < this.getMembers().size(); i++)
				{
					PackageMember pkgMem = (PackageMember)this.getMembers().elementAt( i );
					if (pkgMem instanceof PackageStoreProcedure)
					{
						name += delimiter + delimiter + ((PackageStoreProcedure)pkgMem).toString(2);
					}
				}
			}

			if (getComment() != null && !getComment().equals(""))
			{
				name += delimiter + "Commnet: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";
			}

			name += delimiter + "Set As Package: true\n" ;
		 return name;
	  }
   }

   /**
    * Standalone stored procedure or function of a schema. With no package passed in, it is posted
    * into the schema's catch-all package.
    */
   static class StoreProcedure extends SchemaObject implements SqlExpression.SymbolAsPrimaryExpr
   {
		private Vector parameters;
		private PlSqlDataType returnType;
		private String body;
		private StoreProcedure next;
		/**
		 * True until setIsExternalBody is called. A false value makes the post add an external
		 * name and a language.
		 */
		private boolean isPlSqlSubprogramBody;
		private String libraryName;
		/**
		 * Starts as an empty string, not null, so the external name ends in "NAME " when no name
		 * was given. language starts as "C".
		 */
		private String optionalExternalProcedureName;
		private String language;
		private String callingStandard;

	  	// constructor
	  	StoreProcedure(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
	  	{
		  super( schema , id , stmt , status );
		  this.next = null;
		  this.returnType = null;
		  this.body = null;
		  this.parameters = new Vector();
		  this.isPlSqlSubprogramBody = true;
		  this.libraryName = null;
		  this.optionalExternalProcedureName = "";
		  this.language = "C";
		  this.callingStandard = "C";
	  	}

		void setNext( StoreProcedure s ){ this.next = s; }

	 	void setReturnType( PlSqlDataType type ){ this.returnType = type; }

		void setBody( String block ){ this.body = block; }

		void setIsExternalBody(){ isPlSqlSubprogramBody = false; }

		void setLibraryName( String name ) { libraryName = name; }

		void setOptionalExternalProcedureName( String name ) { optionalExternalProcedureName = name; }

		void setLanguage( String lang ) { language = lang; }

		void setCallingStandard( String cs ) { callingStandard = cs; }

	  	StoreProcedure getNext(){ return next; }

	  	Vector getParameters(){ return parameters; }

	  	PlSqlDataType getReturnType(){ return returnType; }

		String getBody(){ return body; }

		boolean IsPlSqlSubprogramBody(){ return isPlSqlSubprogramBody; }

		String getLibraryName() { return libraryName; }

		String getOptionalExternalProcedureName() { return optionalExternalProcedureName; }

		String getLanguage() { return language; }

		String getCallingStandard() { return callingStandard; }

	  	ISchema getOwningSchemaISchema() { return this.getOwningSchema().getISchema(); }

		/**
		 * A procedure referenced in an expression stays itself when Table and View map references
		 * to their owners.
		 */
		public Symbol getOwningSymbol() { return this; }

	  	void	findDependencyBaseSymbolsForSymbol()
	  	{
	  	}

      void alter()
      {
      }

	   void drop()
	   {
		   // Removes the symbol first. In real mode it then finds the model element with that key
		   // by walking the schema with a NamedModelElementVisitor. Visitation memory is cleared
		   // on both sides of the walk, so the walk neither inherits nor leaves behind visit
		   // state.
		   getSchemaObjectOwner().remove( getIdentifier() );
		   NamedModelElementVisitor v = new NamedModelElementVisitor(getIdentifier().getIdentifierKey());

		   // if we're in real mode, drop entity from real database
		   if (ParserInfo.isExecInRealMode())
		   {
			   IDatabase iDatabase = getOwningSchema().getOwningDatabaseIDatabase();
			   iDatabase.getOwningDataModel().clearVisitationMemory();
			   getOwningSchema().getISchema().accept(v);
			   iDatabase.getOwningDataModel().clearVisitationMemory();
			   IAbstractDataModelElement iElem = v.getElement();
			   // Only a model stored procedure that is still added is removed. A same-named
			   // element of another kind found by the visitor is left alone.
			   if (iElem instanceof IStoredProcedure && ((IStoredProcedure)iElem).isAdded())
			   {
				   ((IStoredProcedure)iElem).removeFromStoredProcedurePackage();
			   }
		   }
	   }

		void postToModel()
		{
			if (ParserInfo.isExecInRealMode())
			{
				populateToModel();
			}
			else
			{
				Errors.parseMessage( this.toString() );
			}
		}

		IStoredProcedure populateToModel()
		{
			// The catch-all package is created the first time any standalone procedure of this
			// schema is posted. The flag then makes later procedures reuse it.
			if (!this.getOwningSchema().getIStoredProcedurePackageNameCreated())
			{
				this.getOwningSchema().setIStoredProcedurePackage(
					(this.getOwningSchema().getISchema().addStoredProcedurePackage(Schema.iStoreProcedurePackageName)));
				this.getOwningSchema().setIStoredProcedurePackageNameCreated();
			}

			return populateToModel(this.getOwningSchema().getIStoredProcedurePackage(), false);
		}

	  IStoredProcedure populateToModel(IStoredProcedurePackage pkg, boolean reFromDb)
	  {
		IDatabase sysDB = this.getOwningSchema().getOwningDatabase().getIDatabase();

		IStoredProcedure newProcedure = pkg.addStoredProcedure(this.getIdentifier().getIdentifierKeyForModel());
		// A return type selects one procedure-type code plus a native return type. Without one,
		// the other code is used and no type is set.
		if (getReturnType() != null)
		{
			newProcedure.setProcType((byte) 1);
		 	newProcedure.setNativeDataType(getReturnType().getINativeDataType(sysDB));
		}
		else
		{
			newProcedure.setProcType((byte) 0);
		}

		// Parameters are posted in declaration order, each through
		// ProcedureParameter.populateToModel.
		if (this.getParameters() != null && this.getParameters().size() > 0)
	  	{
	  		for (int i = 0; i < this.getParameters().size(); i++)
	  		{
	  			((ProcedureParameter)this.getParameters().elementAt( i )).populateToModel(newProcedure, sysDB);
	  		}
	  	}

	  	if (!IsPlSqlSubprogramBody())
	  	{
	  		// External subprograms get the name "LIBRARY " + library + " NAME " + name, so library
	  		// EXTLIB and name calc give "LIBRARY EXTLIB NAME calc", plus the language.
	  		newProcedure.setExternalName("LIBRARY " + getLibraryName() + " NAME " + getOptionalExternalProcedureName());
	  		newProcedure.setLanguage(getLanguage());
	  	}
	  	if (this.getBody() != null)
	  	{
	  		// The body is posted after ParserInfo.handleCRandLF; a null body leaves the action
	  		// body unset.
	  		newProcedure.setActionBody(ParserInfo.handleCRandLF(this.getBody()));
	  	}
		if (this.getComment() != null && !this.getComment().equals(""))
		  newProcedure.setComment(ParserInfo.filterConsecutiveSingleQuotes(this.getComment()));
		return newProcedure;
	  }

	  public String toString()
	  {
			// This dump follows populateToModel's steps; every parameter is listed under "Input
			// Parameters" whatever its mode.
			String delimiter = "\t";
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> Stored Procedure: " + this.getOwningSchema().getRefdSymbolNameString()
				+ "." + super.toString()
			  	+ "\n";

			if (this.getReturnType() != null)
				name += delimiter + "Function returning " + this.getReturnType().toString() + "\n";

			if (this.getParameters() != null && this.getParameters().size() > 0)
			{
				name += delimiter + "Input Parameters : (" + this.getParameters().size() + ")\n";
				for (int i = 0; i < this.getParameters().size(); i++)
				{
					name += delimiter + delimiter + ((ProcedureParameter)this.getParameters().elementAt( i )).toString() + "\n";
				}
			}

			if (!this.IsPlSqlSubprogramBody())
			{
				name += delimiter + "External Name: LIBRARY " + getLibraryName()
                	 + " NAME " + getOptionalExternalProcedureName()
             	     + "\n";
				name += delimiter + "Language: " + getLanguage() + "\n";
			}

			if (this.getBody() != null)
				name += delimiter + "Body: " + ParserInfo.handleCRandLF(this.getBody()) + "\n";

	  		if (this.getComment() != null && !this.getComment().equals(""))
				name += delimiter + "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(this.getComment()) + "\n";

			return name;
	  }
   }

	/**
	 * Marker for symbols that can belong to a Package; here those are PackageStoreProcedure and
	 * PackageData.
	 */
	interface PackageMember
	{
	}

	/**
	 * Symbol representing declared stored procedure within a packaged.
	 *
	 */

   static class PackageStoreProcedure extends SchemaCompositeObjectField implements PackageMember
   {
		/**
		 * Stays null until setParameters is called. equals treats a null list as different from an
		 * empty one.
		 */
		private Vector parameters;
		private PlSqlDataType returnType;
		private String body;
		/**
		 * Points to the next overload with the same name in the package, linked by
		 * Package.addPackageMembers(symbol, searchSymbol).
		 */
		private PackageStoreProcedure next;

	  	PackageStoreProcedure( SymbolTables.Regular package_ , Identifier id , int status )
	  	{
		  super( package_ , id , status );
		  this.next = null;
		  this.parameters = null;
		  this.returnType = null;
		  this.body = null;
	  	}

		void setNext( PackageStoreProcedure s ){ this.next = s; }

		void setParameters( Vector pv ){ this.parameters = pv; }

	 	void setReturnType( PlSqlDataType type ){ this.returnType = type; }

		void setBody( String block ){ this.body = block; }

	  	PackageStoreProcedure getNext(){ return next; }

	  	Vector getParameters(){ return parameters; }

	  	PlSqlDataType getReturnType(){ return returnType; }

		String getBody(){ return body; }

	  	void	findDependencyBaseSymbolsForSymbol()
	  	{
	  	}

		boolean equals( PackageStoreProcedure p )
		{
			ProcedureParameter c = null;
			ProcedureParameter cActual = null;

			// Signature match used by Package.findPackageMemberStoreProcedure. Both parameter
			// lists must be null or of equal size, the return types must be both absent or equal,
			// and the parameters must be equal pairwise by identifier, type and mode. Two f(a IN
			// NUMBER) RETURN NUMBER match whatever their bodies, but f(a OUT NUMBER) RETURN NUMBER
			// does not match them.
			if ((getParameters() == null && p.getParameters() != null) || (getParameters() != null && p.getParameters() == null))
			{
				return false;
			}
			else if (getParameters() != null && (getParameters().size() != p.getParameters().size()))
			{
				return false;
			}
			else if (getReturnType() == null && p.getReturnType() != null)
			{
				return false;
			}
			else if (getReturnType() != null && p.getReturnType() == null)
			{
				return false;
			}
			else if (getReturnType() != null && !getReturnType().equals(p.getReturnType()))
			{
				return false;
			}
			else if (getParameters() != null)
			{
				for (int i=0; i < getParameters().size(); i++)
				{
					c = (ProcedureParameter)getParameters().elementAt(i);
					cActual = (ProcedureParameter)p.getParameters().elementAt(i);
					if (!c.equals( cActual ))
					{
						return false;
					}
				}
			}

			// Note that subprogram bodies are not compared.

			return true;
		}

		void postToModel()
		{
		}

		void populateToModel(IStoredProcedure newProcedure, IDatabase sysDB)
		{
		  // Same steps as StoreProcedure.populateToModel, minus the external-name handling,
		  // writing into a procedure that Package.populateToModel has already added.
		  if (this.getReturnType() != null)
		  {
			  newProcedure.setProcType((byte) 1);
				 newProcedure.setNativeDataType(getReturnType().getINativeDataType(sysDB));
		  }
		  else
		  {
			  newProcedure.setProcType((byte) 0);
		  }

		  if (this.getParameters() != null)
			{
				for (int i = 0; i < this.getParameters().size(); i++)
				{
					((ProcedureParameter)this.getParameters().elementAt( i )).populateToModel(newProcedure, sysDB);
				}
			}

			if (this.getBody() != null)
			{
				newProcedure.setActionBody(ParserInfo.handleCRandLF(this.getBody()));
			}

			if (this.getComment() != null && !this.getComment().equals(""))
			{
				newProcedure.setComment(ParserInfo.filterConsecutiveSingleQuotes(this.getComment()));
			}
		}

	  	public String toString( int tabCount )
	  	{
			// Heading lines get tabCount tabs, and each parameter line gets tabCount + 1.
			// Package.toString passes 2.
			String delimiter = "\t";
			String name = "Packaged Store Procedure: " + super.toString() + "\n";

			if (this.getReturnType() != null)
			{
				for(int i = 0; i < tabCount; i++ )
				{
					name += delimiter;
				}
				name += "function returning: " + this.getReturnType().toString() + "\n";
			}

			if (this.getParameters() != null && this.getParameters().size() > 0)
			{
				for(int i = 0; i < tabCount; i++ )
				{
					name += delimiter;
				}
				name += "Input Parameters : (" + this.getParameters().size() + ")\n";
				for (int i = 0; i < this.getParameters().size(); i++)
				{
					for(int j = 0; j <= tabCount; j++ )
					{
						name += delimiter;
					}
					name += ((ProcedureParameter)this.getParameters().elementAt( i )).toString() + "\n";
				}
			}

			if (this.getBody() != null)
			{
				for(int i = 0; i < tabCount; i++ )
				{
					name += delimiter;
				}
				name += "Body: " + ParserInfo.handleCRandLF(this.getBody()) + "\n";
			}

	  		if (this.getComment() != null && !this.getComment().equals(""))
			{
				for(int i = 0; i < tabCount; i++ )
				{
					name += delimiter;
				}
				name += "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(this.getComment()) + "\n";
			}

			return name;
	  }
   }



	/**
	 * Symbol representing declared package data within a package.
	 *
	 */

   static class PackageData extends SchemaCompositeObjectField implements PackageMember
   {
		/**
		 * Declared type of a package variable. Package.populateToModel does not post package data
		 * to the model.
		 */
		private SqlDataType columnDataType;

	  	PackageData( SymbolTables.Regular package_ , Identifier id , int status, SqlDataType dt )
	  	{
	  		super( package_ , id , status );
		  	columnDataType = dt;
	  	}

		SqlDataType getColumnDataType()
		{
			return columnDataType;
		}

	  	void	findDependencyBaseSymbolsForSymbol()
	  	{
	  	}

		void postToModel()
		{
		}
	}



	/**
	 * Symbol representing a composite object (with its own symbol table) within a schema.
	 *
	 */

	abstract static class Composite extends SchemaObject
	{
		/**
		 * Each composite owns a table of its fields whose owner is the composite itself.
		 * TableColumn.getOwningTable and the similar casts find their container through it.
		 */
		private SymbolTables.Regular symbolTable;

		Composite( SymbolTables.Regular schema , Identifier id , String stmt , int status )
		{
			super( schema , id , stmt , status );
			this.symbolTable = new SymbolTables.Regular( this );
		}

		void setSymbolTable( SymbolTables.Regular st )
		{
			symbolTable = st;
		}

		SymbolTables.Regular getSymbolTable()
		{
			return this.symbolTable;
		}

		void	enterSymbolTable( Identifier id , SchemaCompositeObjectField s )
		{
			getSymbolTable().put( id , s );
		} 
	}

	/**
	 * Symbol representing an index within a schema.
	 *
	 */
   static class Index extends SchemaObject
   {
		private boolean unique;
		private Vector columns;
		/**
		 * Holds one Integer per column that gave an order. postTableIndexToModel converts each
		 * with byteValue, and columns past the end of this list keep 0.
		 */
		private Vector indexOrders;
		private QualifiedIdentifier.Single tableSpaceQid;
		private QualifiedIdentifier.SingleOrTwins tableQid;
		/**
		 * Starts true. While it is true, postToModel adds this index's qualified name to its
		 * table.
		 */
		private boolean flagNeedSetTableIndex;

      Index(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
      {
      	super( schema , id , stmt , status );
	      this.unique = true;
	      this.columns = new Vector();
	      this.indexOrders = new Vector();
	      this.tableQid = null;
	      this.tableSpaceQid = null;
	      this.flagNeedSetTableIndex = true;
      }

      void setUniqueness(boolean uniqueness)
      { unique = uniqueness; }

      void addIndexColumn( QualifiedIdentifier.Single name )
      { columns.addElement(name); }

		void	addIndexOrder(int index)
		{ indexOrders.addElement(new Integer(index)); }

		void setIndexTable(QualifiedIdentifier.SingleOrTwins tableName)
		{ tableQid = tableName; }

		void setIndexTableSpace( QualifiedIdentifier.Single q )
		{ tableSpaceQid = q; }

		void markNeedSetTableIndex(boolean flagNeedSetTableIndex)
		{ this.flagNeedSetTableIndex = flagNeedSetTableIndex; }

		boolean getUniqueness() { return unique; }

		Vector	getIndexColumns() { return columns; }

		Vector	getIndexOrders() { return indexOrders; }

		QualifiedIdentifier.SingleOrTwins  getIndexTable() { return tableQid; }

		QualifiedIdentifier.Single getTableSpaceQid() { return tableSpaceQid; }

		boolean needSetTableIndex() { return flagNeedSetTableIndex; }

      void findDependencyBaseSymbolsForSymbol()
      {
      }

		void alter()
		{
		}

      void drop()
      {
      	// Detach the index symbol from the owning schema's index symbol table
      	getSchemaObjectOwner().remove( getIdentifier() );

		// if we're in real mode, drop the index from the model
		if (ParserInfo.isExecInRealMode())
		{
			// Works like StoreProcedure.drop, but only a model index constraint that is still
			// added is removed from its table.
			NamedModelElementVisitor v = new NamedModelElementVisitor(getIdentifier().getIdentifierKey());
			IDatabase iDatabase = getOwningSchema().getOwningDatabaseIDatabase();
			iDatabase.getOwningDataModel().clearVisitationMemory();
			getOwningSchema().getISchema().accept(v);
			iDatabase.getOwningDataModel().clearVisitationMemory();
			IAbstractDataModelElement iElem = v.getElement();
			if (iElem instanceof IIndexConstraint && ((IIndexConstraint)iElem).isAdded())
			{
				((IIndexConstraint)iElem).removeFromTable();
			}
		}
      }

		void postToModel()
		{
			// Links the index to its table so that Table.postTableToModel can post it later;
			// nothing is added to the model here. The name is stored unqualified when the table is
			// in the default database's default schema, and as schema plus index otherwise. A
			// table that cannot be found is reported at the index's line.
			if (needSetTableIndex())
			{
				Table tableSymbol = getIndexTable().findSymbolTable();
				if (tableSymbol == null)
				{
					String message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE1 ,
						new String[]{ tableQid.toString() } );
					Errors.outputMessageNLine( getIdentifier().getLineNumber(), message );
				}
				else if (tableSymbol.getOwningSchema() == ParserInfo.getDefaultDb().getDefaultDbSchema())
				{
					tableSymbol.addTableIndexQid(new QualifiedIdentifier.Single(getIdentifier()));
				}
				else
				{
					tableSymbol.addTableIndexQid(new QualifiedIdentifier.Twins(getOwningSchema().getIdentifier(), getIdentifier()));
				}
			}

            if (!ParserInfo.isExecInRealMode())
               Errors.parseMessage( this.toString() );
      }

      IIndexConstraint postTableIndexToModel( ITable iTable )
      {
			String message = null;

			// An index with no columns posts nothing and returns null.
			if (getIndexColumns().size() <= 0)
				return null;
			IColumn[] iColumns = new IColumn[getIndexColumns().size()];
			byte[] indexOrderingArray = new byte[getIndexColumns().size()];
			QualifiedIdentifier.Single qid = null;
			// Every index column must exist in the model table, matched case-insensitively. The
			// first missing column is reported and the whole index is abandoned with null. Orders
			// are copied only for columns that have one, so two columns with one order give [that
			// order, 0].
			for (int i = 0; i < getIndexColumns().size(); i++)
			{
				 qid = (QualifiedIdentifier.Single)getIndexColumns().elementAt( i );
				 if (!iTable.containsColumnIgnoreCase(qid.get1stIdentifier().getIdentifierKey()))
				 {
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_CONSTRNT_NO_COLUMN_IN_TABLE ,
					new String[]{ new StringBuffer().append( qid.get1stIdentifier() ).toString(), iTable.getName() } );

					Errors.outputMessageNLine( getIdentifier().getLineNumber(), message );
						return null;
				}
				   IColumn[] iCols = iTable.getColumnIgnoreCase(qid.get1stIdentifier().getIdentifierKey());
				   iColumns[i] = iCols[0];

				   if ( i < getIndexOrders().size())
				   {
					  indexOrderingArray[i] = ((Integer)getIndexOrders().elementAt(i)).byteValue();
				   }
			}

			// When the same columns already form a unique constraint, no index is added. That
			// constraint is renamed to the index name instead, a name clash is ignored, and null
			// is returned.
			if (iTable.containsUniqueConstraint(iColumns))
			{
				IUniqueConstraint uc = iTable.getUniqueConstraint(iColumns);
				try
				{
					uc.setName(getIdentifier().getIdentifierKeyForModel());
				}
				catch(ElementNamespaceConflictException e)
				{
				}
				return null;
			}

			// Otherwise the index is added with the owning schema's model key as its qualifier and
			// marked unique or not unique.
			IIndexConstraint ic = iTable.addIndexConstraint(getIdentifier().getIdentifierKeyForModel(), iColumns);
			ic.setIndexOrders(indexOrderingArray);
			ic.setQualifier(getOwningSchema().getIdentifier().getIdentifierKeyForModel());
			if (getUniqueness())
			{
				ic.setIndexAsUnique();
			}
			else
			{
				ic.setIndexAsNotUnique();
			}

			if (getComment() != null && !getComment().equals(""))
				ic.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			if (getTableSpaceQid() != null)
			{
				// Tablespace lookup uses the model key only, and the tablespace is added when it
				// is missing. An empty key leaves the index without a tablespace.
				String tsKey = getTableSpaceQid().get1stIdentifier().getIdentifierKeyForModel();
				if (!tsKey.equals(""))
				{
					ITableSpace tsp = iTable.getOwningSchema().getOwningDatabase().getTableSpace(tsKey);
					if ( tsp == null )
					{
						tsp = iTable.getOwningSchema().getOwningDatabase().addTableSpace(tsKey);
					}

					ic.setAssociatedTableSpace(tsp, true);
				}
			}
			  return ic;
      }

		public String toString()
		{
			String delimiter = "\t";
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> TABLE INDEX: " + getOwningSchema().getRefdSymbolNameString()
				+ "." + super.toString()
			 	+ "\n";
			 	
			// With no columns, the dump stops right after the error line.
			if (getIndexColumns().size() <= 0)
			{
				name += delimiter + "there is no index columns(error)\n";
				return name;
			}

			name += delimiter + "Base Table: ";
			Table tableSymbol = getIndexTable().findSymbolTable();
			if (tableSymbol != null)
			{
				name += tableSymbol.getOwningSchema().getRefdSymbolNameString() + "." + tableSymbol.getRefdSymbolNameString();
			}
			else
			{
				name += getIndexTable().toString() + " <U>";
			}
			name += "\n";

			QualifiedIdentifier.Single qid = null;
			name += delimiter + "Index Columns (" + getIndexColumns().size() + "):";
			for (int i = 0; i < getIndexColumns().size(); i++)
			{
				 qid = (QualifiedIdentifier.Single)getIndexColumns().elementAt( i );
				 if (tableSymbol == null)
				 {
				 	name += " " + qid.toString() + " <U>";
				 }
				 else
				 {
				   // Each column is resolved in the table symbol's own table through the column's
				   // first identifier. Names that do not resolve are shown with <U>.
				   TableColumn tc = (TableColumn)tableSymbol.getSymbolTable().get(qid.get1stIdentifier());
				   if (tc != null)
				   {
					   name += " " + tc.getRefdSymbolNameString();
				   }
				   else
				   {
					   name += " " + qid.toString() + " <U>";
				   }
				 }
			}
			name += "\n";
			name += delimiter + "If these columns have been an unique constraint, set the unique constraint name to: " + getIdentifier().getIdentifierKey()
				 + ", and return\n";
			name += delimiter + "if not, add the index contraint and set its name to: " + getIdentifier().getIdentifierKey() + "\n";
			if (getUniqueness())
			{
				name += delimiter + "setIndexAsUnique: true";
			}
			else
			{
				name += delimiter + "setIndexAsNotUnique: true";
			}
			name += "\n";

			if (getComment() != null && !getComment().equals(""))
				name += delimiter + "Comment: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";

			if (getTableSpaceQid() != null)
			{
				name += delimiter + "Index TableSpace: " ;
				QualifiedIdentifier.Single tq = getTableSpaceQid();
				TableSpace tsp = tq.findSymbolTableSpace();

				if (tsp != null)
				{
					name += tsp.getRefdSymbolNameString();
				}
				else
				{
					name += getTableSpaceQid().toString() + " <U>" ;
				}
				name += "\n";
			}
			return name;
		}
   }

   /**
    * Symbol representing a table space within a database.
    *
    */
   static class TableSpace extends Symbol implements DependencyBase
   {
		public static final int TABLESPACE_MINEXTENT = 100;	//in Kilo Byte unit
		public static final char TABLESPACE_MINEXTENTUNIT = 'K';
		private int minExtent;	//the minimal extent of the datafiles which belong to this table space
		private char minExtentUnit;
		private String tableSpaceStmt;
		private SymbolTables.Regular tableSpaceOwner;
		private Vector dataFiles; //the vector which stores the filespec objects
		private String comment; // COMMENT string of the table space
          /**
           * Defaults to true. It chooses between two tablespace-type codes when posted, and
           * between PERMANENT and TEMPORARY in the dump.
           */
          private boolean permanent;
		private ITableSpace iTableSpace; // if executing in real mode, this will be set

      // constructor
      TableSpace(
			SymbolTables.Regular db ,
			Identifier id ,
			String stmt ,
			int status
		)
      {
       	super( id , status );
		minExtent = TableSpace.TABLESPACE_MINEXTENT;
		minExtentUnit = TableSpace.TABLESPACE_MINEXTENTUNIT;
       	tableSpaceOwner = db;
       	tableSpaceStmt = stmt;
       	dataFiles = new Vector();
       	comment = null;
			iTableSpace = null;
              permanent = true;
      }

		void	setMinExtent(int minExtent)
		{ this.minExtent = minExtent; }
		
		void	setMinExtentUnit(char u)
		{ this.minExtentUnit = u; }

		void	setComment(String comment)
		{ this.comment = comment; }

		void	setITableSpace(ITableSpace newITableSpace)
		{ this.iTableSpace = newITableSpace; }

		void	setTableSpacePermanent(boolean permanent)
		{ this.permanent = permanent; }

		String getTableSpaceStmt() { return this.tableSpaceStmt; }

		SymbolTables.Regular getTableSpaceOwner() { return tableSpaceOwner; }

		Vector getDataFiles() { return this.dataFiles; }

		int getMinExtent(){ return this.minExtent; }

		char getMinExtentUnit(){ return this.minExtentUnit; }

		Database getOwningDatabase()
		{
			return (Database)getTableSpaceOwner().getSymbolTableOwner();
		}

		IDatabase getOwningDatabaseIDatabase() { return getOwningDatabase().getIDatabase(); }

		String getComment(){ return this.comment; }

		ITableSpace getITableSpace() { return this.iTableSpace; }

        boolean isTableSpacePermanent() {return this.permanent; }

		void	findDependencyBaseSymbolsForSymbol() {}

		/**
		 * Renames the existing data files matching the given names.
		 * @param fromFiles source data files that need to be renamed
		 * @param toFiles target data files names that need to be renamed to
		 */
		void renameDataFile(Vector fromFiles, Vector toFiles)
		{
			// Pairs fromFiles and toFiles by position. Every existing data file whose name matches
			// fromFiles[i] is renamed in place to toFiles[i], so several files with the same name
			// are all renamed. toFiles needs an element at i whenever fromFiles[i] matches.
			for ( int i=0; i < fromFiles.size(); i++)
			{
				for ( int j=0; j < this.getDataFiles().size() ; j++)
				{
					if( ( (Filespec) this.getDataFiles().elementAt(j) ).compareDataFileName((LiteralText)fromFiles.elementAt(i) ) )
					{
						// Rename the existing data file... don't create a new one
						( (Filespec) this.getDataFiles().elementAt(j) ).setFilename( (LiteralText)toFiles.elementAt(i) );
					}
				}
			}
		}

		void alter(Token cmd)
		{
		}

		void drop(boolean includingContent, boolean cascadeConstraints)
		{
			// Only the symbol is removed from the database table; both flags are ignored and the
			// model is not touched.
			getTableSpaceOwner().remove(getIdentifier());
		}

	  void	postToModel()
	  {
		if (ParserInfo.isExecInRealMode())
		{
		  this.populateToModel();
		}
		else
		{
		  Errors.parseMessage( this.toString() );
		}
	  }

	  ITableSpace	populateToModel()
	  {
		ITableSpace newModelTS = null;
		IDatabase owningDB = this.getOwningDatabaseIDatabase();

		// A model tablespace found by identifier key is reused; otherwise one is added under the
		// model key. Either way it is marked not default, typed permanent or temporary, and given
		// each data file in list order.
		if (owningDB.containsTableSpace(this.getIdentifier().getIdentifierKey()))
		{
		  newModelTS = owningDB.getTableSpace(this.getIdentifier().getIdentifierKey());
		}
		else
		{
		  newModelTS = owningDB.addTableSpace(this.getIdentifier().getIdentifierKeyForModel());
		}
	    if ( newModelTS != null )
        {
          newModelTS.setDefault(false);
          if ( this.isTableSpacePermanent() )
          {
			newModelTS.setTableSpaceType( (byte) 4 );
	  	  }
	      else
	      {
			newModelTS.setTableSpaceType( (byte) 5 );
          }

          for ( int i = 0; i < this.getDataFiles().size(); i++ )
          {
            Filespec ts = (Filespec)this.getDataFiles().elementAt(i);
            ts.populateToModel( newModelTS );
          }

	      if (this.getComment() != null && !this.getComment().equals(""))
		        newModelTS.setComment( ParserInfo.filterConsecutiveSingleQuotes (this.getComment() ) );
          return newModelTS;
        }
        else
        {
          return newModelTS;
        }
     }

	String getRefdSymbolNameString()
	{
		return super.toString();
	}

	public String toString()
	{
		String name = "\n>>>";
		name += "\n>>>";
		name += "\n>>> TABLE SPACE: " + super.toString() + "\n" ;

    	// The dump always says "Not default", matching the setDefault(false) call in
    	// populateToModel.
    	name += "\tNot default" + "\n" ;
	  	if (this.isTableSpacePermanent())
         {
          name += "\tPERMANENT" + "\n" ;
         }
         else
         {
          name += "\tTEMPORARY" + "\n" ;
         }
		name += "\tData Files: (" + this.getDataFiles().size() + ")\n" ;
	   	for (int i = 0; i < this.getDataFiles().size(); i++)
	   	{
			name += "\t\t" +  ((Filespec)this.getDataFiles().elementAt(i)).toString() + "\n";
		}

        if (this.getComment() != null && !this.getComment().equals(""))
        {
            name += "\tcomment: " + ParserInfo.filterConsecutiveSingleQuotes (this.getComment()) + "\n";
        }

        name += "\tMin Extent: " + String.valueOf( this.getMinExtent() ) + String.valueOf( this.getMinExtentUnit() )+ "\n";

		return name;
	}

   }

   /**
    * Symbol representing a procedure (global or package).
    *
    */
   static class Procedure extends Symbol implements SqlExpression.SymbolAsPrimaryExpr, DependencyBase
   {
		private SqlDataType returnType;
		private Vector parameters;
		private Procedure next;
		private SymbolTables.Regular owner;
		private boolean isGroupFunction;

      // constructor
      Procedure(
	  	SymbolTables.Regular std ,
	  	Identifier id ,
	  	int status
	  )
      {
         // Parameters and return type start null, unlike StoreProcedure, whose parameter vector
         // starts empty.
         super( id, status );
		 returnType = null;
		 parameters = null;
		 next = null;
		 owner = std;
		 isGroupFunction = false;
      }

		void setNext( Procedure p ){ this.next = p; }

		void setParameters( Vector pv ){ this.parameters = pv; }

		void setReturnType( SqlDataType type ){ this.returnType = type; }

		/**
		 * Marks the procedure as a group function.
		 */
		void setIsGroupFunction(){ this.isGroupFunction = true; }

		 Procedure getNext(){ return this.next; }

		 Vector getParameters(){ return this.parameters; }

		 SqlDataType getReturnType(){ return this.returnType; }

		 SymbolTables.Regular getOwner(){ return this.owner; }

		 boolean getIsGroupFunction(){ return this.isGroupFunction; }

		 /**
		  * Returns itself, so a referenced function stays a dependency in its own right when Table
		  * and View map references to owners.
		  */
		 public Symbol getOwningSymbol() { return this; }

			void	findDependencyBaseSymbolsForSymbol() {}

			String getRefdSymbolNameString()
			{
				return super.toString();
			}

			void postToModel() {}
   }


	/**
	 * Symbol representing a trigger within a schema.
	 *
	 */

	static class Trigger extends SchemaObject
	{
		/**
		 * Event and type both start UNKNOWN. postToModel checks the event against the target kind,
		 * and the post methods choose trigger-type codes from it.
		 */
		public static final int TRIGGER_EVENT_UNKNOWN = 0;
		public static final int TRIGGER_EVENT_BEFORE = 1;
		public static final int TRIGGER_EVENT_AFTER = 2;
		public static final int TRIGGER_EVENT_INSTEADOF = 3;
		public static final int TRIGGER_TYPE_UNKNOWN = 0;
		public static final int TRIGGER_TYPE_FOREACHROW = 1;
		public static final int TRIGGER_TYPE_FOREACHSTATEMENT = 2;
		private boolean enable;
		private int triggerEvent;	//before, after or instead of
		private Vector triggeringStatements;
		private QualifiedIdentifier.SingleOrTwins tableQid;
		private boolean isTable; // distinguish between triggers on table and ones on view
		private QualifiedIdentifier.Single oldRow;
		private QualifiedIdentifier.Single newRow;
		private int triggerType;	//for each row or for each statement
		private String triggerRestrictionCondition;	//trigger restriction WHEN condition
		private String triggerPlSqlBlock;	//trigger plsql block
		/**
		 * True means postToModel still has to link this trigger to its target. postToModel sets it
		 * back to false in every branch, so a second call does no linking.
		 */
		private boolean markIsTriggerRegistered;
		ITrigger iTrigger; // if executing in real mode, this will be set

		Trigger( SymbolTables.Regular schema , Identifier id , String stmt , int status )
		{
			super( schema , id , stmt , status );
			this.enable = true;
			this.triggerEvent = TRIGGER_EVENT_UNKNOWN;
			// Starts null. Both post methods and toString call size() on it, so it must be set
			// before they run.
			this.triggeringStatements = null;
			this.tableQid = null;
			this.isTable = true;
			this.oldRow = null;
			this.newRow = null;
			this.triggerType = TRIGGER_TYPE_UNKNOWN;
			this.triggerRestrictionCondition = null;
			this.triggerPlSqlBlock = null;
			this.markIsTriggerRegistered = false;
		}
 
		void setFlagEnable()
		{ this.enable = true; }
 
		void clearFlagEnable()
		{ this.enable = false; }
 
		void setTriggerEvent( int triggerEvent )
		{ this.triggerEvent = triggerEvent; }
 
		void setTriggeringStatements( Vector triggeringStatements )
		{ this.triggeringStatements = triggeringStatements; }
 
		void setTableQid( QualifiedIdentifier.SingleOrTwins tableQid )
		{ this.tableQid = tableQid; }
 
		void setIsTable( boolean value )
		{ this.isTable = value; }
 
		void setOldRow( QualifiedIdentifier.Single oldRow )
		{ this.oldRow = oldRow; }
 
		void setNewRow( QualifiedIdentifier.Single newRow )
		{ this.newRow = newRow; }
 
		void setTriggerType( int triggerType )
		{ this.triggerType = triggerType; }
 
		void setTriggerRestrictionCondition( String triggerRestrictionCondition )
		{ this.triggerRestrictionCondition = triggerRestrictionCondition; }
 
		void setTriggerPlSqlBlock( String triggerPlSqlBlock )
		{ this.triggerPlSqlBlock = triggerPlSqlBlock; }
 
		void setITrigger( ITrigger iTrigger )
		{ this.iTrigger = iTrigger; }
 
		void setTriggerNeedToBeRegistered( boolean marker)
		{ this.markIsTriggerRegistered = marker; }
 
		boolean getFlagEnable() { return this.enable; }

		int getTriggerEvent() { return this.triggerEvent; }

		Vector getTriggeringStatements() { return this.triggeringStatements; }

		QualifiedIdentifier.SingleOrTwins getTableQid() { return this.tableQid; }

		boolean IsTable() { return this.isTable; }

		QualifiedIdentifier.Single getOldRow() { return this.oldRow; }

		QualifiedIdentifier.Single getNewRow() { return this.newRow; }

		int getTriggerType() { return this.triggerType; }

		String getTriggerRestrictionCondition() { return this.triggerRestrictionCondition; }

		String getTriggerPlSqlBlock() { return this.triggerPlSqlBlock; }

		ITrigger getITrigger() { return this.iTrigger; }

		boolean isTriggerRegistered() { return this.markIsTriggerRegistered; }

		ISchema getOwningSchemaISchema()
		{
			return getOwningSchema().getISchema();
		}

		void findDependencyBaseSymbolsForSymbol() {}

		void alter(Token cmd)
		{
			// ENABLE and DISABLE, in any case, set or clear the flag; any other command is
			// ignored.
			if(cmd.image.equalsIgnoreCase("ENABLE"))
			{
				setFlagEnable();
			}
			else if (cmd.image.equalsIgnoreCase("DISABLE"))
			{
				clearFlagEnable();
			}
		}

		void drop()
		{
			// Detach the trigger symbol from the owning schema's symbols table
			getSchemaObjectOwner().remove( getIdentifier() );

			// if we're in real mode, drop entity from real database
			if (ParserInfo.isExecInRealMode())
			{
				// Works like StoreProcedure.drop, but clears visitation memory on the model
				// schema, and only a model trigger that is still added is removed.
				NamedModelElementVisitor v = new NamedModelElementVisitor(getIdentifier().getIdentifierKey());
				ISchema iSchema = getOwningSchema().getISchema();
				iSchema.clearVisitationMemory();
				iSchema.accept(v);
				iSchema.clearVisitationMemory();
				IAbstractDataModelElement iElem = v.getElement();
				if (iElem instanceof ITrigger && ((ITrigger)iElem).isAdded())
				{
					((ITrigger)iElem).removeFromEntity();
				}
			}
		}

		/**
		 * Registers the trigger with its target table or view.
		 */
		void postToModel()
		{
			String message;
			// Resolves the target among the regular symbols. A Table gets the trigger's name,
			// unqualified when the table is in the default schema and as schema plus name
			// otherwise, and the event must be BEFORE or AFTER. A View is linked the same way and
			// needs INSTEAD OF. Anything else, including no match, is reported. A wrong event is
			// reported, but the link is still made.
			if (isTriggerRegistered())
			{
				QualifiedIdentifier.SingleOrTwins table = getTableQid();
				SchemaObject sms = table.findSymbolRegular();
				if (sms instanceof Table)
				{
					setIsTable(true);
					setTriggerNeedToBeRegistered(false);
					if (((Table)sms).getOwningSchema() == ParserInfo.getDefaultDb().getDefaultDbSchema())
					{
						((Table)sms).addTriggerQid(new QualifiedIdentifier.Single(getIdentifier()));
					}
					else
					{
						((Table)sms).addTriggerQid(new QualifiedIdentifier.Twins(getOwningSchema().getIdentifier(), getIdentifier()));
					}

					if (getTriggerEvent() != TRIGGER_EVENT_AFTER && getTriggerEvent() != TRIGGER_EVENT_BEFORE)
					{
						message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_WRONG_TRIGGER_EVENT_FOR_TABLE ,
							new String[]{ table.toString() } );
						Errors.outputMessageNLine( getIdentifier().getLineNumber(), message );
					}
				}
				else if (sms instanceof View)
				{
					setIsTable(false);
					setTriggerNeedToBeRegistered(false);
					if (((View)sms).getOwningSchema() == ParserInfo.getDefaultDb().getDefaultDbSchema())
					{
						((View)sms).addTriggerQid(new QualifiedIdentifier.Single(getIdentifier()));
					}
					else
					{
						((View)sms).addTriggerQid(new QualifiedIdentifier.Twins(getOwningSchema().getIdentifier(), getIdentifier()));
					}

					if (getTriggerEvent() != TRIGGER_EVENT_INSTEADOF)
					{
						message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_WRONG_TRIGGER_EVENT_FOR_VIEW ,
							new String[]{ table.toString() } );
						Errors.outputMessageNLine( getIdentifier().getLineNumber(), message );
					}
				}
				else
				{
					setTriggerNeedToBeRegistered(false);
					message = Errors.constructMessage( ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_SCHEMA_TABLE_OR_VIEW ,
						new String[]{ table.toString() } );
					Errors.outputMessageNLine( getIdentifier().getLineNumber(), message );
				}
			}

			if (!ParserInfo.isExecInRealMode())
				Errors.parseMessage( this.toString() );
		}


		/**
		 * Method that post Oracle Database Trigger to model.
		 */
		ITrigger postDatabaseTriggerToModel()
		{
			// Finds the target as a table or a view according to IsTable(), then posts through
			// that symbol's model schema. Returns null when the target symbol is not found.
			ITrigger iTrigger = null;
			if (IsTable())
			{
				Table tableSymbol = getTableQid().findSymbolTable();
				if (tableSymbol != null)
				{
					iTrigger = postDatabaseTriggerToModel(tableSymbol.getOwningSchema().getISchema(), false);
				}
			}
			else
			{
				View viewSymbol = getTableQid().findSymbolView();
				if (viewSymbol != null)
				{
					iTrigger = postDatabaseTriggerToModel(viewSymbol.getOwningSchema().getISchema(), false);
				}
			}
			return iTrigger;
		}

		/**
		 * Method that post Oracle Database Trigger to model.
		 * Called by the above method to refactor behavior.
		 */
		ITrigger postDatabaseTriggerToModel(ISchema iSchema, boolean reFromDb)
		{
			ITrigger iTrigger = null;

			QualifiedIdentifier.SingleOrTwins tableName = getTableQid();

			// The model target is found by the name's key within the schema, exact match first,
			// then the first case-insensitive match.
			String idKey = tableName.getObjectIdentifierKeyInSchema();

			if (IsTable())
			{
				ITable iTable = iSchema.getTable(idKey);
				if (iTable == null)
				{
					ITable[] iTables = iSchema.getTableIgnoreCase(idKey);
					if (iTables != null && iTables.length != 0)
						iTable = iTables[0];
					else
						iTable = null;
				}
				iTrigger = postDatabaseTriggerToModel(iTable, reFromDb);
			}
			else
			{
				IView iView = iSchema.getView(idKey);
				if (iView == null)
				{
					IView[] iViews = iSchema.getViewIgnoreCase(idKey);
					if (iViews != null && iViews.length != 0)
						iView = iViews[0];
					else
						iView = null;
				}
				iTrigger = postDatabaseTriggerToModel(iView, reFromDb);
			}

			return iTrigger;
		}

		/**
		 * Method that post Oracle Database Trigger to model(trigger that
		 * defined on table)
		 */
		ITrigger postDatabaseTriggerToModel(ITable iTable, boolean reFromDb)
		{
			// All three event flags are cleared first, so only the triggering statements set them.
			// An UpdateColumn statement also receives the table, for its columns.
			ITrigger iTrigger = iTable.addTrigger(getIdentifier().getIdentifierKeyForModel());
			iTrigger.setAsNonInsertEvent();
			iTrigger.setAsNonUpdateEvent();
			iTrigger.setAsNonDeleteEvent();

			// BEFORE and AFTER map to two different trigger-type codes; any other event sets none.
			if (getTriggerEvent() == TRIGGER_EVENT_BEFORE)
			{
				iTrigger.setTriggerType((byte) 0);
			}
			else if (getTriggerEvent() == TRIGGER_EVENT_AFTER)
			{
				iTrigger.setTriggerType((byte) 1);
			}

			for (int i = 0; i < getTriggeringStatements().size(); i++)
			{
				TriggerStatements tstmts = null;
				tstmts = (TriggerStatements)getTriggeringStatements().elementAt( i );
				if (tstmts instanceof TriggerStatements.UpdateColumn)
				{
					((TriggerStatements.UpdateColumn)tstmts).postTriggerEventToModel(iTable, iTrigger);
				}
				else
				{
					tstmts.postTriggerEventToModel(iTrigger);
				}
			}

			// The old and new correlation names must both be set; the model key of the first
			// identifier of each is stored.
			iTrigger.setReferenceOldRow(getOldRow().get1stIdentifier().getIdentifierKeyForModel());
			iTrigger.setReferenceNewRow(getNewRow().get1stIdentifier().getIdentifierKeyForModel());

			if (getTriggerType() == TRIGGER_TYPE_FOREACHROW)
			{
				iTrigger.setIsRow(true);
			}
			else
			{
				iTrigger.setIsRow(false);
			}

			// The condition is wrapped as WHEN ( cond ), so new.sal > 0 becomes "WHEN ( new.sal >
			// 0 )".
			if (getTriggerRestrictionCondition() != null)
				iTrigger.setWhenClause("WHEN ( " + getTriggerRestrictionCondition() + " )");

			if (getTriggerPlSqlBlock() != null)
			{
				if (reFromDb)
					iTrigger.setActionBody(ParserInfo.handleCRandLF(getTriggerPlSqlBlock()));
				else
					iTrigger.setActionBody(ParserInfo.handleCRandLF(getTriggerPlSqlBlock()));
			}

	  		if (getComment() != null && !getComment().equals(""))
				iTrigger.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			return iTrigger;
		}

		/**
		 * Method that post Oracle Database Trigger to model(trigger that
		 * defined on view)
		 */
		ITrigger postDatabaseTriggerToModel(IView iView, boolean reFromDb)
		{
			ITrigger iTrigger = iView.addTrigger(getIdentifier().getIdentifierKeyForModel());
			iTrigger.setAsNonInsertEvent();
			iTrigger.setAsNonUpdateEvent();
			iTrigger.setAsNonDeleteEvent();

			// On a view only INSTEAD OF sets a type code, and every triggering statement is posted
			// without the view.
			if (getTriggerEvent() == TRIGGER_EVENT_INSTEADOF)
			{
				iTrigger.setTriggerType((byte) 2);
			}

			for (int i = 0; i < getTriggeringStatements().size(); i++)
			{
				TriggerStatements tstmts = null;
				tstmts = (TriggerStatements)getTriggeringStatements().elementAt( i );
				tstmts.postTriggerEventToModel(iTrigger);
			}

			iTrigger.setReferenceOldRow(getOldRow().get1stIdentifier().getIdentifierKeyForModel());
			iTrigger.setReferenceNewRow(getNewRow().get1stIdentifier().getIdentifierKeyForModel());

			if (getTriggerType() == TRIGGER_TYPE_FOREACHROW)
			{
				iTrigger.setIsRow(true);
			}
			else
			{
				iTrigger.setIsRow(false);
			}

			if (getTriggerRestrictionCondition() != null)
				iTrigger.setWhenClause("WHEN ( " + getTriggerRestrictionCondition() + " )");

			// Here reFromDb matters: the block goes through handleCRandLF only when it is true,
			// and is stored raw otherwise.
			if (getTriggerPlSqlBlock() != null)
			{
				if (reFromDb)
					iTrigger.setActionBody(ParserInfo.handleCRandLF(getTriggerPlSqlBlock()));
				else
					iTrigger.setActionBody(getTriggerPlSqlBlock());
			}

	  		if (getComment() != null && !getComment().equals(""))
				iTrigger.setComment(ParserInfo.filterConsecutiveSingleQuotes(getComment()));

			return iTrigger;
		}

		public String toString()
		{
			String delimiter = "\t";
			String name = "\n>>>";
			name += "\n>>>";
			name += "\n>>> DATABASE TRIGGER: " + getOwningSchema().getRefdSymbolNameString()
				+ "." + super.toString()
			  	+ "\n";

			// Each event label gets (error) appended when it does not fit the target kind, so
			// INSTEAD_OF on a table prints "INSTEAD_OF (error)".
			name += delimiter + "Trigger Type: ";
			if (getTriggerEvent() == TRIGGER_EVENT_BEFORE)
			{
				if (IsTable())
					name += "BEFORE";
				else
					name += "BEFORE (error)";
			}
			else if (getTriggerEvent() == TRIGGER_EVENT_AFTER)
			{
				if (IsTable())
					name += "AFTER";
				else
					name += "AFTER (error)";
			}
			else if (getTriggerEvent() == TRIGGER_EVENT_INSTEADOF)
			{
				if (IsTable())
					name += "INSTEAD_OF (error)";
				else
					name += "INSTEAD_OF";
			}
			else
			{
				name += "UNKNOWN (error)";
			}
			name += "\n";

			SchemaObject regSymbol = null;
			if(IsTable())
			{
				name +=delimiter +  "Targetting Table: ";
				regSymbol = getTableQid().findSymbolTable();
			}
			else
			{
				name +=delimiter +  "Targetting View: ";
				regSymbol = getTableQid().findSymbolView();
			}

			if (regSymbol != null)
			{
				name += regSymbol.getOwningSchema().getRefdSymbolNameString() + "."  + regSymbol.getRefdSymbolNameString();
			}
			else
			{
				name +=getTableQid().toString() + " <U>";
			}
			name += "\n";

			if (getTriggeringStatements().size() > 0)
			{
				name += delimiter + "Triggering Statements : (" + getTriggeringStatements().size() + ")\n";
				for (int i = 0; i < getTriggeringStatements().size(); i++)
				{
					TriggerStatements tstmts = null;
					tstmts = (TriggerStatements)getTriggeringStatements().elementAt( i );
					if (tstmts instanceof TriggerStatements.UpdateColumn)
					{
						name += delimiter + delimiter + ((TriggerStatements.UpdateColumn)tstmts).toString() ;
						if(IsTable())
							name += "\n";
						else
							name += "(error)\n";
					}
					else
					{
						name += delimiter + delimiter + tstmts.toString() + "\n";
					}
				}
			}

			// Both correlation names must be set, because their toString is called directly.
			name += delimiter + "Correlation Names: old: " + getOldRow().toString() + ", new: " + getNewRow().toString() +  "\n";

			if (getTriggerType() == TRIGGER_TYPE_FOREACHROW)
			{
				name += delimiter + "setIsRow: true" ;
			}
			else
			{
				name += delimiter + "setIsRow: false" ;
			}
			name += "\n";

			if (getTriggerRestrictionCondition() != null)
				name += delimiter + "When Clause: WHEN ( " + getTriggerRestrictionCondition() + " )" + "\n";

			if (getTriggerPlSqlBlock() != null)
				name += delimiter + "Action Body: " + ParserInfo.handleCRandLF(getTriggerPlSqlBlock()) + "\n";

	  		if (getComment() != null && !getComment().equals(""))
				name += delimiter + "Commnet: " + ParserInfo.filterConsecutiveSingleQuotes(getComment()) + "\n";

			if (getFlagEnable() == false)
			{
				name += delimiter + "Trigger Disabled: true";
			}
			else
			{
				name += delimiter + "Trigger Enabled: true";
			}
			name += "\n";

			return name;
		}
	}



	/**
	 * Symbol representing a constraint within a schema.
	 *
	 */

   static class Constraint extends SchemaObject
   {
      Constraint(
			SymbolTables.Regular schema ,
			Identifier id ,
			String stmt ,
			int status
		)
      {
      	super( schema , id , stmt , status );
      }

      void drop()
      {
      	// Only the symbol is removed from the owning table; no model element is touched.
      	getSchemaObjectOwner().remove( getIdentifier() );
      }

      void findDependencyBaseSymbolsForSymbol()
      {
      }

		void postToModel()
		{
		}

	}
}
