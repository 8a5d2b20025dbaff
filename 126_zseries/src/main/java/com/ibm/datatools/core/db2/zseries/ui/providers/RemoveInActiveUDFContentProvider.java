/*
 * Reshapes a navigator tree for DB2 UDB zSeries databases at version 10 or later so that inactive
 * versions of non-inline SQL scalar user-defined functions appear under their active version. All
 * the work happens in interceptAdd. When children are added to a UDF folder node, the inactive
 * versions are stripped out. When children are added to an active function of that kind, every
 * inactive function with the same name in its schema is added instead. The other pipeline and
 * content methods pass modifications through unchanged or return fixed values, and no state is
 * kept apart from the shared client configuration.
 */
package com.ibm.datatools.core.db2.zseries.ui.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

public class RemoveInActiveUDFContentProvider implements IPipelinedTreeContentProvider
{
	/**
	 * Shared by all instances and passed to the strategy resolver lookup in interceptAdd.
	 */
	private static ClientConfiguration client = new ClientConfiguration("DSE"); //$NON-NLS-1$
	
	public RemoveInActiveUDFContentProvider()
	{		
	}
	
	/**
	 * Adds nothing, so the children the navigator supplies are left as they are.
	 */
	public void getPipelinedChildren(Object aParent, Set theCurrentChildren)
	{				
	}
	
	public void getPipelinedElements(Object anInput, Set theCurrentElements)
	{		
		// Delegates to getPipelinedChildren, so root elements are also left unchanged.
		getPipelinedChildren(anInput, theCurrentElements);    
	}	
	
	public Object getPipelinedParent(Object anObject, Object aSuggestedParent)
	{					
		return aSuggestedParent;
	}
	
	/**
	 * Every path returns the same modification object it received; only its children set is
	 * changed in place. It returns early, unchanged, when the parent is null, is neither a UDF
	 * folder node nor a DB2 UDF, has no owning object, belongs to another vendor, or the database
	 * version is below 10.
	 */
	public PipelinedShapeModification interceptAdd(PipelinedShapeModification addModification)
	{
		// constants used by the method
		String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
		String SQL_STRING = "SQL"; //$NON-NLS-1$

		String vendor = null;
		String version = null;
		DB2Version myDBVersion = null;
		
		// start
		Object parent = addModification.getParent();
		Set theCurrentChildren = addModification.getChildren();
		// quit method if parent is null		
		if (parent == null)
			return addModification;

		// quit method if parent is neither a UDF node nor a UDF
		if ((! (parent instanceof IUDFNode)) &&
			(! (parent instanceof DB2UserDefinedFunction)))
			return addModification;
		
		// create an EObject to get to the owing object
		EObject eObj = null;
		if((parent instanceof IUDFNode))
		{
			// For a folder node, the vendor and version are looked up from the node's parent
			// object rather than from the node itself.
			eObj = (EObject) ((IUDFNode) parent).getParent();
		}
		else
		{
			eObj = (EObject) parent;
		}
		
		// Quit Method if EObject is null
		if(eObj == null)
			return addModification;
		
		// retrieve the vendor of the SQLObject
		vendor = SQLObjectUtilities.getDatabase(eObj).getVendor();
			
		// quit the method if vendor is not DB2 UDB ZSeries
		if(! (vendor.equals(DB2_UDB_ZSeries))) 
				return addModification;

		// Retrieve the version of the database
		version = SQLObjectUtilities.getDatabase(eObj).getVersion();
		
		// quit the method if version < 10 
		myDBVersion = DB2Version.getSharedInstance(vendor , version);
		// Example: a database that DB2Version reports as 9 returns here, while 10 or 11 continues.
		if(! (myDBVersion.getVersion()>= 10))
			return addModification;
	  
		// Collects the children to remove
		Object[] removeArray = new Object[theCurrentChildren.size()];
		int arrayIndex = -1;
		
		if ((parent instanceof IUDFNode))
		{
			Object child = null; 
			// get the iterator
			Iterator iter = (theCurrentChildren).iterator();
			while (iter.hasNext()) 
			{
				child = iter.next();
				if ((child != null) &&
					(child instanceof DB2UserDefinedFunction))
				{
					DB2UserDefinedFunction f = (DB2UserDefinedFunction) child;
					// retrieve the vendor of the Udf
					vendor = SQLObjectUtilities.getDatabase(f).getVendor();
					ClientStrategyResolver.getInstance().getObject(f, DB2ModelPackage.eINSTANCE.getDB2Function_Inline(), client);
  	    			// A child is marked for removal only when it is a zSeries, non-inline,
  	    			// SQL-language function with a scalar return that reports itself inactive.
  	    			// Active versions and every other kind of child stay.
  	    			if ((vendor.equals(DB2_UDB_ZSeries)) && 
					  	(! f.isInline()) && 
					  	(f.getLanguage().equalsIgnoreCase(SQL_STRING)) &&
						(f.getReturnScalar() != null) &&
						(f instanceof IRoutineService) &&
						(! ((IRoutineService) f).isActive()))
  	    			{			  				
	  					arrayIndex++;
	  					removeArray[arrayIndex] = f;
	  										
  	    			}
				}
			} 
			
			// Removal waits until after the loop because removing from the set while its iterator
			// is in use would break the iteration. Entries are removed from the last one collected
			// back to the first.
			while (arrayIndex > -1)
			{
				theCurrentChildren.remove(removeArray[arrayIndex--]);
			}		
			return addModification;
		}
		
		if ((parent instanceof DB2UserDefinedFunction))
		{
			// Get the function that is the parent of the added child
			DB2UserDefinedFunction parentUDF = (DB2UserDefinedFunction) parent;
			
			// Only an active non-inline SQL scalar function gets its inactive versions as children
			if ((parentUDF.isInline()) ||
				(! parentUDF.getLanguage().equalsIgnoreCase(SQL_STRING)) ||
				(parentUDF.getReturnScalar() == null) ||
				(! (parentUDF instanceof IRoutineService)) ||
				(! ((IRoutineService) parentUDF).isActive()))
			{				
				return addModification;
			}

			Schema schema = parentUDF.getSchema();			
			// The scan covers every function in the parent's schema, not just the ones the
			// navigator offered, so inactive versions are found even though the folder node
			// dropped them from its own children.
			EList<UserDefinedFunction> children =  schema.getUDFs();
			if (children != null) 
			{
				Iterator<UserDefinedFunction> iter = children.iterator();
				Object addChild = null;
				while (iter.hasNext()) 
				{
					addChild = iter.next();
					if ((addChild != null) &&
						(addChild instanceof DB2UserDefinedFunction))
					{			
						DB2UserDefinedFunction childUDF = (DB2UserDefinedFunction) addChild;
						// retrieve the vendor of the udf
						String vendor2 = SQLObjectUtilities.getDatabase(childUDF).getVendor();

						// Matching is by name only, so every inactive version of the same function
						// is attached. The parent is active, so it is never added to its own
						// children, and because the children are a set, a function already present
						// is not added twice.
						if ((vendor2.equals(DB2_UDB_ZSeries)) && 
								(! childUDF.isInline()) && 
								(childUDF.getLanguage().equalsIgnoreCase(SQL_STRING)) &&
								(childUDF.getReturnScalar() != null) &&
								(childUDF.getName().equals(parentUDF.getName())) &&
								(! ((IRoutineService) childUDF).isActive()))
						{
							theCurrentChildren.add(addChild);
						}
					}
				} 
			}
			
			return addModification;
		}
		
		// The earlier type check means one of the two branches above always returns first.
		return addModification;
	}
	
	public PipelinedShapeModification interceptRemove(PipelinedShapeModification removeModification)
	{
		// Removals pass through untouched.
		return removeModification;	
	}
	
	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization)
	{   
		// Returning false reports that this provider made no change to the refresh.
		return false;
	}
	
	public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization)
	{
		return false;
	}
	
	public Object getParent(Object element) 
	{
		return null;
	}
	
	public boolean hasChildren(Object element) 
	{		
		// Every element is reported as having children, yet getChildren supplies none; this
		// provider only acts through the pipeline hooks.
		return true;
	}
	
	public Object[] getChildren(Object parentElement) 
	{	
		return null;
	}
	
	public Object[] getElements(Object inputElement) 
	{
		// Delegates to getChildren, so this also returns null.
		return getChildren(inputElement);
	}
	
	public void init(ICommonContentExtensionSite config) 
	{	
	}
	
	public void dispose()
	{		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{	
	}
	
	public void restoreState(IMemento aMemento) 
	{
	}
	
	public void saveState(IMemento aMemento) 
	{    	
	}
}
