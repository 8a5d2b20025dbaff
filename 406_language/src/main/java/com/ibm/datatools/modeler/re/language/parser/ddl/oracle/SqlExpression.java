/*
 * Models a parsed SQL expression as its source text plus an ordered vector of entries, and
 * supplies two star forms whose single entry is a star expansion. A star expression is built by a
 * static helper that wraps it in a select item with a temporary identifier and appends it to the
 * caller's select list. Once its expansion holds select items, a star creates one view or table
 * column per item and answers dependency and symbol lookups through that expansion. Dependency
 * collection works per output column: callers pass an index and get back how many columns the
 * expression yields, which is one for a plain expression and the item count for a star.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import java.util.Vector;

class SqlExpression
{
	/**
	 * Original text of the expression; it stays null until setExpressionString is called.
	 */
	private String				eString	= null;
	/**
	 * Entries in parse order. getExpressionEntries returns this same vector, so callers that
	 * change it change this expression.
	 */
	private Vector				eEntries;

	SqlExpression()
	{
		eEntries = new Vector();
	}

	/**
	 * @param _eString The eString to set.
	 */
	void setExpressionString(String _eString)
	{
		eString = _eString;
	}

	Vector getExpressionEntries()
	{
		return eEntries;
	}

	String getExpressionString()
	{
		return eString;
	}

	void addExpressionEntry(SqlExprEntry entry)
	{
		getExpressionEntries().addElement(entry);
	}

	/**
	 * Lets each entry in turn add its base symbols to the shared bases vector. Nothing is cleared
	 * here, so results accumulate on whatever the caller passed in.
	 */
	void findDependencyBaseSymbolsForExpression(Vector bases)
	{
		for (int i = 0; i < getExpressionEntries().size(); i++)
			((SqlExprEntry) getExpressionEntries().elementAt(i)).findDependencyBaseSymbolsForExpressionEntry(bases);
	}

	/**
	 * Only the first expression entry is consulted, and only if it supports symbol table lookups.
	 */
	Symbol doSymbolTableLookUpForExpression(Identifier id)
	{
		// elementAt(0) throws ArrayIndexOutOfBoundsException when no entry has been added, so the
		// expression must hold at least one entry before a lookup.
		SqlExprEntry exprEntry = (SqlExprEntry) getExpressionEntries().elementAt(0);
		if (exprEntry instanceof SqlExprEntry.SymbolTableLookUpForExpressionEntry)
			return ((SqlExprEntry.SymbolTableLookUpForExpressionEntry) exprEntry).doSymbolTableLookUpForExpressionEntry(id);
		return null;
	}

	int findDependencyBaseSymbolsForExpressionAtIndex(Vector bases, int i)
	{
		// Index 0 clears bases and refills it from all entries. Any other index leaves bases
		// untouched, because a plain expression yields a single column.
		if (i == 0)
		{
			bases.removeAllElements();
			findDependencyBaseSymbolsForExpression(bases);
		}
		// Column count for a plain expression. A caller looping i from 0 below this value does
		// work only at i == 0.
		return 1;
	}

	/**
	 * Contract for expressions that can report the symbol that owns them.
	 */
	static interface SymbolAsPrimaryExpr
	{
		Symbol getOwningSymbol();
	}

	/**
	 * Unqualified star select item. Every method reads the single entry at index 0 and casts it to
	 * SqlExprEntry.StarExpansion, so the expression must be built through addSqlExpressionStar.
	 */
	static class Star extends SqlExpression
	{
		/******************************************************************************
		 * Add { List<Subquery.SelectItem> selectItems }
		 ******************************************************************************/
		static void addSqlExpressionStar(Vector selectItems)
		{
			Star e = new Star();
			e.addExpressionEntry(new SqlExprEntry.StarExpansion());
			e.setExpressionString("*");
			// The star joins the select list as a select item under a fresh temporary identifier,
			// since a star has no name of its own.
			selectItems.addElement(new Subquery.SelectItem(new Identifier(ParserInfo.makeToken(ParserInfo.tempString())), e, true));
		}

		void createSymbolColumns(Symbol.View view)
		{
			// Expanded items come from the star expansion entry; if it holds none yet, no view
			// columns are created.
			Vector selectItems = ((SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0)).getSelectItems();
			for (int i = 0; i < selectItems.size(); i++)
			{
				Subquery.SelectItem selectItem = (Subquery.SelectItem) selectItems.elementAt(i);
				selectItem.createSymbolViewColumn(view);
			}
		}

		/******************************************************************************
		 * createSymbolColumns
		 * 
		 * Creates a table column for each expanded select item.
		 ******************************************************************************/
		void createSymbolColumns(Symbol.Table table)
		{
			Vector selectItems = ((SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0)).getSelectItems();
			for (int i = 0; i < selectItems.size(); i++)
			{
				Subquery.SelectItem selectItem = (Subquery.SelectItem) selectItems.elementAt(i);
				QualifiedIdentifier.Single qId = new QualifiedIdentifier.Single(selectItem.getSelectItemIdentifier());
				Symbol.TableColumn symbol = qId.createSymbolTableColumn(table);
				// A null result means no column was created for that item, and the item is
				// skipped. Each created column gets this whole star expression and its text as its
				// default, so all columns from one star share them.
				if (symbol != null)
				{
					symbol.setDefaultExpr(this);
					symbol.setDefaultExprString(getExpressionString());
				}
			}
		}

		/**
		 * Consults only the single star expansion entry instead of looping over all entries.
		 */
		void findDependencyBaseSymbolsForExpression(Vector bases)
		{
			((SqlExprEntry) getExpressionEntries().elementAt(0)).findDependencyBaseSymbolsForExpressionEntry(bases);
		}

		int findDependencyBaseSymbolsForExpressionAtIndex(Vector bases, int i)
		{
			SqlExprEntry.StarExpansion exprEntry = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);
			// Out-of-range indexes are ignored, but the caller still learns the item count. For a
			// star expanded to 3 items, i = 0..2 delegates to the expansion and i = 3 does
			// nothing; every call returns 3.
			if (i < exprEntry.getSelectItems().size())
				exprEntry.findDependencyBaseSymbolsForExpressionAtIndex(bases, i);
			return exprEntry.getSelectItems().size();
		}

		/**
		 * Column identifiers come from the star expansion entry, which receives the caller's
		 * vector, not from this expression's text.
		 */
		void exportColumnIdentifiersForExpressionStar(Vector columnIdentifiers)
		{
			SqlExprEntry.StarExpansion exprStar = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);

			exprStar.exportColumnIdentifiersForExpressionEntryStarExpansion(columnIdentifiers);
		}

		/**
		 * Resolves the identifier through the star expansion entry. Unlike the base lookup there
		 * is no type check, so a first entry of another kind raises ClassCastException.
		 */
		Symbol doSymbolTableLookUpForExpressionStar(Identifier id)
		{
			SqlExprEntry.StarExpansion exprStar = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);
			return exprStar.doSymbolTableLookUpForExpressionEntryStarExpansion(id);
		}
		//---------------------------------------------------------------------------------------------------
	} // static class Star extends SqlExpression

	/**
	 * Star qualified by a one- or two-part schema object name. It behaves like Star but keeps the
	 * qualifier and takes its text from the caller.
	 */
	static class SchemaObjectStar extends SqlExpression
	{
		/**
		 * Qualifier written before the star; it is set once by the constructor and read through
		 * getQid.
		 */
		QualifiedIdentifier.SingleOrTwins	qId;

		SchemaObjectStar(QualifiedIdentifier.SingleOrTwins qId)
		{
			this.qId = qId;
		}

		QualifiedIdentifier.SingleOrTwins getQid()
		{
			return qId;
		}
		//---------------------------------------------------------------------------------------------------

		/******************************************************************************
		 * Add { List<Subquery.SelectItem> selectItems }
		 ******************************************************************************/
		static void addSqlExpressionStar(Vector sl, QualifiedIdentifier.SingleOrTwins qId, String exprString)
		{
			// Builds the expression with one empty star expansion entry and the caller's text,
			// then appends it to sl under a temporary identifier, as Star does.
			SchemaObjectStar e = new SchemaObjectStar(qId);
			e.addExpressionEntry(new SqlExprEntry.StarExpansion());
			e.setExpressionString(exprString);
			sl.addElement(new Subquery.SelectItem(new Identifier(ParserInfo.makeToken(ParserInfo.tempString())), e, true));
			return;
		}

		void createSymbolColumns(Symbol.View view)
		{
			// Creates one view column per expanded item, the same way as Star.
			Vector selectItems = ((SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0)).getSelectItems();
			for (int i = 0; i < selectItems.size(); i++)
			{
				Subquery.SelectItem selectItem = (Subquery.SelectItem) selectItems.elementAt(i);
				selectItem.createSymbolViewColumn(view);
			}
		}

		//---------------------------------------------------------------------------------------------------

		/******************************************************************************
		 * createSymbolColumns
		 * 
		 * Creates a table column for each expanded select item.
		 ******************************************************************************/
		void createSymbolColumns(Symbol.Table table)
		{
			Vector selectItems = ((SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0)).getSelectItems();
			for (int i = 0; i < selectItems.size(); i++)
			{
				Subquery.SelectItem selectItem = (Subquery.SelectItem) selectItems.elementAt(i);
				QualifiedIdentifier.Single qId = new QualifiedIdentifier.Single(selectItem.getSelectItemIdentifier());
				Symbol.TableColumn symbol = qId.createSymbolTableColumn(table);
				if (symbol != null)
				{
					symbol.setDefaultExpr(this);
					symbol.setDefaultExprString(getExpressionString());
				}
			}
		}

		//---------------------------------------------------------------------------------------------------

		void findDependencyBaseSymbolsForExpression(Vector bases)
		{
			((SqlExprEntry) getExpressionEntries().elementAt(0)).findDependencyBaseSymbolsForExpressionEntry(bases);
		}

		/**
		 * Returns the expansion's item count for any i; only in-range indexes collect base
		 * symbols.
		 */
		int findDependencyBaseSymbolsForExpressionAtIndex(Vector bases, int i)
		{
			SqlExprEntry.StarExpansion exprEntry = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);
			if (i < exprEntry.getSelectItems().size())
				exprEntry.findDependencyBaseSymbolsForExpressionAtIndex(bases, i);
			return exprEntry.getSelectItems().size();
		}

		/**
		 * Same delegation as the unqualified star, under a name specific to this subclass.
		 */
		void exportColumnIdentifiersForExpressionSchemaObjectStar(Vector columnIdentifiers)
		{
			SqlExprEntry.StarExpansion exprStar = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);
			exprStar.exportColumnIdentifiersForExpressionEntryStarExpansion(columnIdentifiers);
		}

		Symbol doSymbolTableLookUpForExpressionSchemaObjectStar(Identifier id)
		{
			SqlExprEntry.StarExpansion exprStar = (SqlExprEntry.StarExpansion) getExpressionEntries().elementAt(0);
			return exprStar.doSymbolTableLookUpForExpressionEntryStarExpansion(id);
		}
		//---------------------------------------------------------------------------------------------------
	} // static class SchemaObjectStar extends SqlExpression

} // class SqlExpression
