/*
 * Represents the primary entries of Oracle SQL expressions: qualified names, pseudo columns,
 * function calls, subqueries and star expansions. Each entry appends the symbols it depends on to
 * a caller-supplied Vector through findDependencyBaseSymbolsForExpressionEntry. Function calls add
 * their resolved symbol and then recurse into each argument SqlExpression, and subqueries delegate
 * to Subquery. Entries that can act as row sources also list their column identifiers and resolve
 * a column name to a Symbol. A name that resolves to something other than a table or view is
 * reported through Errors.mismatchedSymbolType.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.Vector;

abstract class SqlExprEntry {//PrimaryExpr
	
	/**
	 * Lets an entry used as a row source resolve a column identifier to its Symbol.
	 */
	interface SymbolTableLookUpForExpressionEntry{
		Symbol doSymbolTableLookUpForExpressionEntry(Identifier id);
	}

	/**
	 * Lets an entry used as a row source list its column identifiers.
	 */
	interface OwningColumns{
		Vector exportColumnIdentifiers();
	}
	
	interface HasIdentifier{
		Identifier getAliasIdentifier();
		QualifiedIdentifier getQid();
	}

	/**
	 * Implementations only append to bases;
	 * StarExpansion.findDependencyBaseSymbolsForExpressionAtIndex is the one place in this file
	 * that clears it.
	 */
	abstract void findDependencyBaseSymbolsForExpressionEntry(Vector bases);
	
/*
	PrimaryExpr : ColumnRef |					// Column References
	  ConstantEx |								// Constant expressions 
	  MethodRef |								// Methods*/
	static class Identifier_ extends SqlExprEntry implements SymbolTableLookUpForExpressionEntry, OwningColumns, HasIdentifier{
		private QualifiedIdentifier qId;
		
		Identifier_(QualifiedIdentifier qId){
			this.qId = qId;
		}
	
		public QualifiedIdentifier getQid(){ return qId;	}
		
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			Symbol symbol = getQid().findSymbol();
			// Only a SqlExpression.SymbolAsPrimaryExpr contributes. An identifier recorded on the
			// symbol takes priority over the first part of the qualified name, and the pair is
			// wrapped as a TableSource.
			if (symbol instanceof SqlExpression.SymbolAsPrimaryExpr && symbol != null){
				Identifier id = null;
				if (symbol.getdependencyIdentifier() != null)
					id = symbol.getdependencyIdentifier();				
				else 
					id = getQid().get1stIdentifier();
				bases.addElement(new Symbol.TableSource(id, symbol));					
				// The recorded identifier is consumed here, so a later call on the same symbol
				// falls back to the first identifier unless something sets it again.
				symbol.setdependencyIdentifier(null);
			}
		}
		
		public Identifier getAliasIdentifier(){
			return getQid().getAliasIdentifier();
		}
		
		/**
		 * Only a SingleOrTwins name resolving to a SchemaTabular symbol yields columns. Any other
		 * symbol kind or qualifier form reports an error, and an unresolved name returns an empty
		 * Vector silently.
		 */
		public Vector exportColumnIdentifiers(){
			Vector targetColumns = new Vector();
			if (getQid() instanceof QualifiedIdentifier.SingleOrTwins){
				Symbol symbol = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolRegular();
				if (symbol instanceof Symbol.SchemaTabular){
					Vector sourceColumns = ((Symbol.SchemaTabular)symbol).exportColumns();
					for (int i=0; i<sourceColumns.size(); i++)
						targetColumns.addElement(((Symbol)sourceColumns.elementAt(i)).getIdentifier());
					return targetColumns;
				}
				else if (symbol != null){
					String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW, 
											new String[]{new StringBuffer().append(getQid().get1stIdentifier()).toString()}
										);
					Errors.mismatchedSymbolType(getQid().getLineNumber(), errMessage);
				}
			}
			else{
				String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW, 
										new String[]{new StringBuffer().append(getQid()).toString()}
									);
				Errors.mismatchedSymbolType(getQid().getLineNumber(), errMessage);
			}
			return targetColumns;
		}
		
		public Symbol doSymbolTableLookUpForExpressionEntry(Identifier id){
			// The cast is unchecked, so a qualifier that is not SingleOrTwins throws
			// ClassCastException here, unlike in exportColumnIdentifiers.
			Symbol symbol = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolRegular();
			if (symbol instanceof Symbol.Table || symbol instanceof Symbol.View){
				Symbol field = null;
				// Column lookup branches on the ISymbol interfaces; a Table or View symbol
				// implementing neither is read from its Composite symbol table.
				if (symbol instanceof ISymbol.Table)
					field = ((ISymbol.Table)symbol).lookUpISymbolTableColumn(id);
				else if (symbol instanceof ISymbol.View)
					field = ((ISymbol.View)symbol).lookUpISymbolViewColumn(id);
				else// Symbol.Composite//Synonym
					field = (Symbol)((Symbol.Composite)symbol).getSymbolTable().get(id);
				return field;
			}
			else if (symbol != null){
				String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW, 
										new String[]{getQid().toString()}
									);
				Errors.mismatchedSymbolType(getQid().getLineNumber(), errMessage);
			}
			// Returns null for an unresolved name, and also after reporting a symbol that is not a
			// table or view.
			return null;
		}
	}

	/**
	 * Depends on the table or view symbol itself rather than on a TableSource wrapper.
	 */
	static class SchemaTabular extends Identifier_{
		SchemaTabular(QualifiedIdentifier qId){
			super(qId);
		}
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			Symbol symbol = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolRegular();
			if (symbol instanceof Symbol.Table || symbol instanceof Symbol.View){
				// a view is treated like a table here
				bases.addElement(symbol);
			}
			else if (symbol != null){
				String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW, 
										new String[]{getQid().toString()}
									);
				Errors.mismatchedSymbolType(getQid().getLineNumber(), errMessage);
			}
		}
	}
	
	/**
	 * Pseudo column entry: its only dependency is the table found through findSymbolTable, and
	 * nothing is added when none is found.
	 */
	static class Level extends Identifier_{
		Level(QualifiedIdentifier qId){
			super(qId);
		}
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			/* - add symbol for table
			 * - default dependent object is -- the table it has referenced
			 */
			Symbol.Table table = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolTable();
			if (table != null)
				bases.addElement(table);
		}
	}

	/**
	 * Handled like SchemaTabular: a table or view symbol is added as is, and any other resolved
	 * symbol is reported.
	 */
	static class RowLabel extends Identifier_{
		RowLabel(QualifiedIdentifier qId){
			super(qId);
		}
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			Symbol symbol = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolRegular();
			if (symbol instanceof Symbol.Table || symbol instanceof Symbol.View){
				// a view is treated like a table here
				bases.addElement(symbol);
			}
			else if (symbol != null){
				String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW, 
										new String[]{getQid().toString()}
									);
				Errors.mismatchedSymbolType(getQid().getLineNumber(), errMessage);
			}
		}
	}
				
	/**
	 * Same rule as Level: the dependency is the table returned by findSymbolTable, if any.
	 */
	static class RowId extends Identifier_{
		RowId(QualifiedIdentifier qId){
			super(qId);
		}
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			/* - add symbol for table
			 * - default dependent object is -- the table it has referenced
			 */
			Symbol.Table table = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolTable();
			if (table != null)
				bases.addElement(table);
		}
	}
	
	/**
	 * Same rule as Level and RowId.
	 */
	static class RowNum extends Identifier_{
		RowNum(QualifiedIdentifier qId){
			super(qId);
		}
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			/* - add symbol for table
			 * - default dependent object is -- the table it has referenced
			 */
			Symbol.Table table = ((QualifiedIdentifier.SingleOrTwins)getQid()).findSymbolTable();
			if (table != null)
				bases.addElement(table);
		}
	}
	
	/**
	 * Contributes no dependencies; the columns a star expands to are carried by StarExpansion.
	 */
	static class Star extends SqlExprEntry{
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){}
	}
	
	abstract static class FuncCall extends SqlExprEntry implements HasIdentifier{
		/**
		 * Starts empty and is filled by callers through getArguments; each element must be a
		 * SqlExpression, or the cast in the dependency loop fails.
		 */
		private Vector arguments;
		private QualifiedIdentifier qId;
		
		FuncCall(QualifiedIdentifier qId){
			this.qId = qId;
			arguments = new Vector();
		}
		
		Vector getArguments(){	return arguments;	}

		public QualifiedIdentifier getQid(){ return qId;	}
		
		public Identifier getAliasIdentifier(){
			return getQid().getAliasIdentifier();
		}
		
		/**
		 * Order matters to callers reading bases: the function's symbol comes first, then each
		 * argument's dependencies in argument order.
		 */
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases, Symbol symbol){
			bases.addElement(symbol);
			
			for (int i=0; i<getArguments().size(); i++){
				SqlExpression e = (SqlExpression)getArguments().elementAt(i);
				e.findDependencyBaseSymbolsForExpression(bases);
			}
		}
	}
	
	/*
			 | MethodRef :: methodCall* Identifier ()"
						  | Identifier ()				
	 */
	/*
	 * - implicit ordinary function call: substr, user,
	 * - Call to a standard function (e.g. USER, DATE, SYSDATE)
	 */
	static class Scalar extends FuncCall{
		Scalar(QualifiedIdentifier qId){
			super(qId);
		}
		
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			// Only a SymbolAsPrimaryExpr with an owning symbol adds anything; otherwise the
			// arguments are skipped as well.
			Symbol symbol = getQid().findSymbol();
			if (symbol instanceof SqlExpression.SymbolAsPrimaryExpr){
				symbol = ((SqlExpression.SymbolAsPrimaryExpr)symbol).getOwningSymbol();
				if (symbol != null)
					super.findDependencyBaseSymbolsForExpressionEntry(bases, symbol);
			}
		}
	}

	/*
	 * - implicit ordinary function call: count, sum, avg, distinct
	 */
	static class Group extends FuncCall{
		
		/**
		 * Starts true and is read and written only through the two accessors below.
		 */
		private boolean distinct_ = true;// for distinct-set adding

		Group(QualifiedIdentifier.Single id){
			super(id);
		}
		
		protected void setFlagDistinct(boolean flag){
			distinct_ = flag;
		}
	
		protected boolean getFlagDistinct(){
			return distinct_;
		}
	
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			// Resolves the name directly as a language-defined procedure; if none is found,
			// dependencies inside the arguments are not collected.
			Symbol symbol = ((QualifiedIdentifier.Single) getQid()).findSymbolLanguageDefinedProcedureByDirect();
			if (symbol != null)
				super.findDependencyBaseSymbolsForExpressionEntry(bases, symbol);
		}	
	}
	
	static class SubQuery extends SqlExprEntry implements SymbolTableLookUpForExpressionEntry, OwningColumns{
		Subquery subquery;
	
		SubQuery(Subquery subquery){
			this.subquery = subquery;
		}
		
		Subquery getSubquery(){
			return subquery;
		}
		
	    void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
	    	getSubquery().findDependencyBaseSymbolsForSubquery(bases);
	    }
		
		/**
		 * Each select item appends its own identifiers, so the result follows select-list order.
		 */
		public Vector exportColumnIdentifiers(){
			Vector columnIdentifiers = new Vector();
			Vector sourceSelectItems = getSubquery().getSelectItems();
			
			for (int i=0; i<sourceSelectItems.size(); i++){
				Subquery.SelectItem selectItem = (Subquery.SelectItem)sourceSelectItems.elementAt(i);
				selectItem.exportColumnIdentifiersForSelectItem(columnIdentifiers);
			}
			return columnIdentifiers;
		}
		
		/**
		 * The first select item that resolves the identifier wins, so a repeated column name
		 * resolves to its earliest occurrence.
		 */
		public Symbol doSymbolTableLookUpForExpressionEntry(Identifier id){
			Vector selectItems = getSubquery().getSelectItems();
			for (int i=0; i<selectItems.size(); i++){
				Subquery.SelectItem selectItem = (Subquery.SelectItem)selectItems.elementAt(i);
				Symbol symbol = selectItem.doSymbolTableLookUpForSelectItem(id);
				if (symbol != null)
					return symbol;
			}
			return null;
		}
	}
	
	/**
	 * Holds the select items that a star was expanded into, added one at a time through
	 * addSelectItem.
	 */
	static class StarExpansion extends SqlExprEntry{
		private Vector selectItems = new Vector();
		
		Vector getSelectItems(){ return selectItems;}

		void addSelectItem(Subquery.SelectItem selectItem){
			getSelectItems().addElement(selectItem);
		}
		
		void findDependencyBaseSymbolsForExpressionEntry(Vector bases){
			for(int i=0; i<getSelectItems().size(); i++){
				Subquery.SelectItem selectItem = (Subquery.SelectItem)getSelectItems().elementAt(i);
				selectItem.getSelectItemExpression().findDependencyBaseSymbolsForExpression(bases);
			}
		}
		
		void exportColumnIdentifiersForExpressionEntryStarExpansion(Vector columnIdentifiers){
			Vector selectItems = getSelectItems();
			for (int i=0; i<selectItems.size(); i++)
				columnIdentifiers.addElement(((Subquery.SelectItem)selectItems.elementAt(i)).getSelectItemIdentifier());
		}
		
		Symbol doSymbolTableLookUpForExpressionEntryStarExpansion(Identifier id){
			Vector selectItems = getSelectItems();
			for (int i=0; i<selectItems.size(); i++){
				Subquery.SelectItem selectItem = (Subquery.SelectItem)selectItems.elementAt(i);
				// Items match by Identifier.equals, and each match builds a new Symbol.SelectItem,
				// so repeated lookups return distinct objects.
				if (id.equals(selectItem.getSelectItemIdentifier()))
					return (new Symbol.SelectItem(selectItem.getSelectItemIdentifier(), 1, selectItem));
			}
			return null;
		}
		
		void findDependencyBaseSymbolsForExpressionAtIndex(Vector bases, int i){
			// bases is cleared first so that it ends up holding only item i's dependencies; with
			// three items, i = 2 uses the third, and an index outside 0..size-1 throws from
			// Vector.elementAt.
			bases.removeAllElements();
			Subquery.SelectItem selectItem = (Subquery.SelectItem)getSelectItems().elementAt(i);
			selectItem.getSelectItemExpression().findDependencyBaseSymbolsForExpression(bases);
		}
	}
}//SqlExprEntry
