/*
 * Symbol tables that map identifiers to objects through each identifier's key and remember the
 * symbol that owns them. Regular adds nothing to the base table. From also keeps an ordered vector
 * of from-clause items and resolves column references against them. An unqualified name is tried
 * on each item from last to first. A two-part name uses its first part to fetch an item from the
 * map and its second part to look up inside that item's expression. A symbol found either way is
 * tagged with the identifier of the from item that supplied it.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import java.util.Hashtable;
import java.util.Vector;

//------------------------------------------------------------------------------------------
// SymbolTables subclasses: Regular and From
//------------------------------------------------------------------------------------------

abstract class SymbolTables
{
	/**
	 * Symbol this table belongs to. toString prints it, so printing needs it to be non-null.
	 */
	private Symbol			symbolTableOwner;

	/**
	 * Keys are Identifier.getIdentifierKey values rather than Identifier objects, so two
	 * identifiers with the same key reach the same entry.
	 */
	private Hashtable		symbolHashMap;

	/**---------------------------------------------------------------------------------
	 *  SymbolTables:: constructor
	 *----------------------------------------------------------------------------------
	 *   
	 */
	SymbolTables(Symbol _symbolTableOwner)
	{
		super();
		symbolTableOwner = _symbolTableOwner;
		symbolHashMap = new Hashtable();
	}

    Symbol getSymbolTableOwner()
    {
   		return symbolTableOwner;
    }
    
	private Hashtable getSymbolHashMap()
	{
		return symbolHashMap;
	}

	/**---------------------------------------------------------------------------------
	 *  containsKey
	 *----------------------------------------------------------------------------------
	 *   
	 */
	boolean containsKey(Identifier id)
	{
		return getSymbolHashMap().containsKey(id.getIdentifierKey());
	}

	/**---------------------------------------------------------------------------------
	 *  put
	 *----------------------------------------------------------------------------------
	 *   
	 */

    Object put(Identifier id, Object obj)
    {
    	// Returns the object previously stored under that key, or null. Hashtable rejects null
    	// values, so obj must not be null.
    	return getSymbolHashMap().put(id.getIdentifierKey(), obj);
    }
    
	/**---------------------------------------------------------------------------------
	 *  get
	 *----------------------------------------------------------------------------------
	 *   
	 */
    Object get(Identifier id )
    {
    	// Both get and remove return null for an unknown key instead of touching the map.
    	if (!containsKey(id))
    		return null;
    	return getSymbolHashMap().get(id.getIdentifierKey());
    }
	/**---------------------------------------------------------------------------------
	 *  remove
	 *----------------------------------------------------------------------------------
	 *   
	 */

    Object remove(Identifier id)
	{
		if (!containsKey(id))
			return null;
		return getSymbolHashMap().remove(id.getIdentifierKey());
	}
    
    	public String toString()
	{
		return getSymbolTableOwner().toString();
	}

    static class Regular extends SymbolTables
    {
    	Regular( Symbol _symbolTableOwner)
    	{
    		super(_symbolTableOwner);
    			
    	}
    }
	//---------------------------------------------------------------------------------------------

	static class From extends SymbolTables
	{
		private Vector				fromItems;

		/**---------------------------------------------------------------------------------
		 *  From
		 *----------------------------------------------------------------------------------
		 *
		 *   Owned by an anonymous symbol with a temporary name.
		 */
		From()
		{
			// Each From table is owned by a new anonymous symbol named with a temporary token.
			super(new Symbol.Anon(new Identifier(ParserInfo.makeToken(ParserInfo
					.tempString())), 1));
			fromItems = new Vector();
		}

		/**---------------------------------------------------------------------------------
		 *  @param alias as Identifier
		 *  @param target qualified identifier of the from item
		 *----------------------------------------------------------------------------------
		 *  
		 *   Adds the alias followed by its target.
		 */
		void addIdentifierPairToFromTable(Identifier alias, QualifiedIdentifier target)
		{
			// Alias and target are appended as two consecutive elements, so each call grows
			// fromItems by two.
			fromItems.addElement(alias);
			fromItems.
					addElement(target);
		}

		Vector getFromItems()
		{
			return fromItems;
		}

		/**---------------------------------------------------------------------------------
		 *  doFromSymbolTableLookUp - from lookup
		 *----------------------------------------------------------------------------------
		 *   
		 *   lookup for unqualified identifier
		 *   
		 */
		Symbol doFromSymbolTableLookUp(QualifiedIdentifier.Single id)
		{
			// Search the from items from last to first; items that cannot be searched are skipped.
			for (int i = getFromItems().size() - 1; i >= 0; i--) 
			{
				Symbol symbol = null;
				Symbol.FromItem item = null;
				try
				{
					// Each element is cast to Symbol.FromItem and its expression is asked to
					// resolve the name; that lookup consults only the expression's first entry.
					item = (Symbol.FromItem) getFromItems().elementAt(i);
					symbol = item.getFromItemExpression().doSymbolTableLookUpForExpression(id.
							get1stIdentifier());
				}
				catch (NullPointerException e)
				{
					// A NullPointerException during the lookup, such as from a null element or a
					// missing expression, skips the item. So does a ClassCastException from an
					// element that is not a Symbol.FromItem.
					continue;
				}
				catch (ClassCastException e)
				{
					continue;
				}
				// The first hit wins. If two items both resolve the name, the one later in
				// fromItems is used.
				if (symbol != null)
				{
				    // Records which from item resolved the symbol before returning it.
				    symbol.setdependencyIdentifier(item.getIdentifier());
					return symbol;
				}
			}
			return null;
		}

		/**---------------------------------------------------------------------------------
		 *  doFromSymbolTableLookUp - twins identifier
		 *----------------------------------------------------------------------------------
		 *   
		 *   The first identifier names the from item, the second is looked up in it.
		 */
		Symbol doFromSymbolTableLookUp(QualifiedIdentifier.Twins id)
		{
			Symbol symbol = null;
			Symbol.FromItem item = null;
			try
			{
				// Looks up the first identifier in this table's map. An unknown name gives a null
				// item, and the NullPointerException that follows turns into a null result.
				item = (Symbol.FromItem) get(id.get1stIdentifier());
				symbol = item.getFromItemExpression().doSymbolTableLookUpForExpression(id.
						get2ndIdentifier());
			}
			catch (NullPointerException e)
			{
				return null;
			}
			// As in the unqualified case, a found symbol is tagged with its from item's
			// identifier.
			if (symbol != null)
			{
			    symbol.setdependencyIdentifier(item.getIdentifier()); 
				return symbol;
			}
			return null;
		}
	}
}
