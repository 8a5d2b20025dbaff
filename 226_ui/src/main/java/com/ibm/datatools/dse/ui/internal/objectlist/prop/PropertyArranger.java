package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages arrangements of properties. An arrangement holds the display
 * information (visibility, width) for the properties of a property set.
 * <p>
 * The arranger keeps one arrangement per property set unique id, creating
 * a new arrangement the first time a property set is requested and reusing
 * it afterwards. Arrangements can be saved to and restored from an object
 * stream.
 * 
 * @see PropertySet
 * @see PropertyArrangement
 * @see PropertyDisplayInfo
 */
public abstract class PropertyArranger
{
	/**
	 * One arrangement per property set, keyed by its uniqueID. The map is created on the first
	 * lookup and replaced as a whole by restoreState.
	 */
	private static Map<String, PropertyArrangement> arrangements = null;
	
	private static boolean testing()
	{
		return false;
	}
	
	public static PropertyArrangement getArrangementForContext(ObjectListContext context)
	{
		PropertySet propset = PropertyRegistry.getPropertiesForContext(context);
		return getArrangementForPropertySet(propset);
	}

	/**
	 * Returns null for a null set. Otherwise every call with the same uniqueID returns the same
	 * instance, so changes made through it are kept.
	 */
	public static PropertyArrangement getArrangementForPropertySet(PropertySet propset)
	{
		if ( propset == null ) return null;
		if ( arrangements == null ) arrangements = new HashMap<String, PropertyArrangement>();
		PropertyArrangement arrangement = arrangements.get(propset.uniqueID);
		if ( arrangement == null )
		{
			arrangement = new PropertyArrangement(propset);
			arrangements.put(propset.uniqueID, arrangement);
			if ( testing() ) dumpArragements("new arrangement", propset);
		}
		return arrangement;
	}
	
	/**
	 * The new set starts with a copy of the original set's arrangement. Nothing is added when the
	 * original set has no arrangement yet.
	 */
	public static void addSplitPropertySet(PropertySet origPropset, PropertySet newPropset)
	{
		if ( arrangements == null ) return;
		PropertyArrangement arr = arrangements.get(origPropset.uniqueID);
		if ( arr == null ) return;
		PropertyArrangement newArr = new PropertyArrangement(arr, newPropset);
		arrangements.put(newPropset.uniqueID, newArr);
	}
	
	/**
	 * Disposes the removed arrangement. A set with no arrangement is ignored.
	 */
	public static void removePropertySet(PropertySet propset)
	{
		if ( arrangements == null ) return;
		PropertyArrangement arr = arrangements.remove(propset.uniqueID);
		if ( arr != null ) arr.dispose();
	}
	
	/**
	 * Each arrangement is written as a separate object, with no count or terminator; restoreState
	 * reads until the stream ends. On the first write failure the error is logged and the
	 * remaining arrangements are not written.
	 */
	public static void saveState(ObjectOutputStream oout)
	{
		if ( arrangements == null ) return;
		if ( testing() ) dumpArragements("saving");
		for ( PropertyArrangement arr : arrangements.values() )
		{
			try 
			{ 
				oout.writeObject(arr);
			}
			catch ( IOException e ) 
			{ 
				AdministratorUIPlugin.log(e); 
				return; 
			}
		}
	}
	
	/**
	 * Drops the restored arrangements whose property set is no longer registered (saved by another version),
	 * so that their property sets get fresh arrangements.
	 */
	public static void validatePropertyArrangement()
	{
		if ( arrangements == null ) return;
		arrangements.values().removeIf(arr -> PropertyRegistry.getPropertySetByUniqueID(arr.getPropertySetUniqueID()) == null);
	}

	public static void restoreState(ObjectInputStream oin)
	{
		// The map is replaced before reading, so earlier arrangements are dropped even if reading
		// fails part way.
		arrangements = new HashMap<String, PropertyArrangement>();
		try
		{
			// Reading stops at a null object or at end of stream. EOFException is the normal end,
			// since saveState writes no terminator. Objects of other types are skipped, and a
			// later arrangement with the same id replaces an earlier one. No stream (a new
			// workspace's migration) leaves no arrangements.
			while ( oin != null )
			{
				Object obj = oin.readObject();
				if ( obj == null ) break;
				if ( obj instanceof PropertyArrangement )
				{
					PropertyArrangement arr = (PropertyArrangement)obj;
					String propsetid = arr.getPropertySetUniqueID();
					arrangements.put(propsetid,arr);
				}
			}
		}
		catch ( EOFException ee ) { }
		catch ( Exception e )
		{
			AdministratorUIPlugin.log(e);
		}
		
		if ( testing() ) dumpArragements("restoring");
	}
	
	/**
	 * Only the first property set passed is used as a filter, matched by simpleID. With none
	 * passed, every arrangement is printed.
	 */
	public static void dumpArragements(String msg, PropertySet... propsets)
	{
		String propsetID = null;
		if ( propsets != null && propsets.length > 0 ) propsetID = propsets[0].simpleID;
		System.out.println();
		System.out.println("==================================");
		System.out.println(msg);
		System.out.println("==================================");
		for ( PropertyArrangement arr : arrangements.values() )
		{
			if ( propsetID == null || arr.getPropertySet().simpleID.equals(propsetID) )
			{
				arr.dumpArrangement();
			}
		}
		System.out.println();
		System.out.println("==================================");
	}
	
	/**
	 * Returns the copyright statement
	 * @return The copyright statement
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Company 5724-X85 \u00a9 Copyright Example Company 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	}

}
