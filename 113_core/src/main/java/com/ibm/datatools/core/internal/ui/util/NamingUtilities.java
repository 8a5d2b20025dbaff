/*
 * Renames a model element so its name does not clash with its siblings under a new parent. setName
 * reads the parent's feature value, and when that is an EList it asks createUniqueName to count
 * siblings whose names the default-locale Collator treats as equal to the child's. The child is
 * expected to be in that list already, so only a second match means a clash. findNextCopyName then
 * tries the first-copy name and numbered copy names until one matches no remaining sibling, and
 * the rename runs as a Runnable through the plugin's shared command manager.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.icu.text.Collator;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class NamingUtilities
{
    
	private static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();
	
    private static final String BLANK = "";

	private static final Collator collator = Collator.getInstance();

	private static final String OTHER_COPY_OF = ResourceLoader.COM_IBM_DATATOOLS_OTHERCOPYOF;

	private static final String FIRST_COPY_OF = ResourceLoader.COM_IBM_DATATOOLS_FIRSTCOPYOF;
	
	private static String getOtherCopyName(String childName, int count)
	{
		// The count is joined to an empty string so MessageFormat gets text rather than a Number,
		// which it would format with locale grouping (1000 would become "1,000").
		return MessageFormat.format(OTHER_COPY_OF, new Object[] {count + BLANK,
				childName });
	}

	private static String getFirstCopyName(String childName)
	{
		return MessageFormat.format(FIRST_COPY_OF, new Object[] { childName });		
	}
	
	/**
	 * Rescans from the start for a sibling named currentNewName; on a match it removes that
	 * sibling, bumps count and recurses with the next numbered name, and the shrinking list makes
	 * the recursion end. Example: with siblings T, T and the first-copy name of T, the call starts
	 * at count 1, the third sibling matches, count becomes 2, and the numbered copy name for 2 is
	 * returned.
	 */
	private static String findNextCopyName(List startingList, String currentNewName, int count, String baseName )
	{
	
		Iterator nameIterator = startingList.iterator();
		while (nameIterator.hasNext())
		{
			ENamedElement object = (ENamedElement) nameIterator.next();			
			String name = object.getName();
			
			if ( collator.equals( name , currentNewName ) )
			{
				// Removing during iteration is tolerated only because the loop is abandoned by the
				// return right after.
				startingList.remove( object );
				count++;
				
				return findNextCopyName( startingList, getOtherCopyName(baseName, count) , count , baseName );				
			}
		}
		return currentNewName;
	}
	
	private static String createUniqueName(Collection existed, String childName)
	{
		// Removals happen on this LinkedList copy and never touch the model's own list.
		List startingList = new LinkedList( existed );
		Iterator nameIterator = existed.iterator();
		int i = 0;
		
		while (nameIterator.hasNext())
		{
			ENamedElement object = (ENamedElement) nameIterator.next();				
			
			String name = object.getName();
		
			// The child itself is in the list, so only a second match is a clash
			if ( collator.equals( name , childName ) )
			{
				// The first equal name is taken to be the child itself.
				if ( ++i > 1)
				{
					startingList.remove( object );
					return findNextCopyName( startingList, getFirstCopyName(childName) , 1 , childName );
				}
			}
					
	    }
		return childName;
	}

    
	public static EObject setName(final EObject child, EObject newTarget, EStructuralFeature parentFeature)
	{
		Object collection = null;
		if (parentFeature != null)
		{
		    collection = newTarget.eGet(parentFeature);
		}

		// Any other feature value, or a child that is not an ENamedElement, leaves the child
		// unchanged.
		if ( collection instanceof EList && (child instanceof ENamedElement) )
		{
			final ENamedElement childName = (ENamedElement) child;
			if (childName.getName() != null)
			{
				final String newName = createUniqueName((EList) collection, childName.getName());

				// No command is run when the name is already unique.
				if ( !childName.getName().equals( newName ))
				{			
				     manager.runCommand (new Runnable() { 
					    public void run() { 	                    
		                      childName.setName(newName);
					    } 
				     });
                }
			}
		}

		return child;
	}

}
