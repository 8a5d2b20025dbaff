package com.ibm.datatools.dimensional.ui.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.logical.Attribute;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * extends the general validation abstract class and implements the logic to prohibit incorrect drag/drop operations,
 * manages both move and copy.
 * </p>
 * 
 */
public class ValidateConsistency extends AbstractValidateConsistency
{
	/**
	 * the singleton instance
	 */
	public final static ValidateConsistency INSTANCE =
		new ValidateConsistency();

	/**
	 * private constructor
	 */
	private ValidateConsistency() {}
	
    /**
     * determine whether the {@code target} can support the {@code source}'s relationship.
     * 
     * @param source
     *        the source model object 
     * @param target
     *        the potential target model object of a drop operation performed on {@code source}
     * @return
     *        true iff the {@code target} can support the {@code source}'s relationship.
     */
    public boolean canTargetAcceptSource(EObject source, EObject target)
    {
    	// columns and attributes can be dropped onto levels and hierarchies.  
    	if( ( ( source instanceof Column ) || ( source instanceof Attribute ) )
    		&& ( ( target instanceof Hierarchy ) || ( target instanceof Level ) ) )
    	{
    		// Columns and attributes become levels on a hierarchy, or level attributes on a level.
    		return true;
    	}
    	
    	// levels can be dropped onto levels or hierarchies.
    	if( source instanceof Level 
    		&& ( target instanceof Level || target instanceof Hierarchy ) )
    	{
    		return true;
    	}
        
        // levels can also be dropped onto dimensions or dimensional tables.
        if( source instanceof Level 
        	&& Platform.getAdapterManager().getAdapter( target, Dimension.class ) != null )
        {
        	return true;
        }

        // hierarchies can be dropped only onto dimensions or dimensional tables.
        if( source instanceof Hierarchy 
        	&& Platform.getAdapterManager().getAdapter( target, Dimension.class ) != null )
        {
        	return true;
        }
    	
    	return false;
    }
	
	public boolean validateConsistency(Object source, Object target, boolean linkable) {
		if( target instanceof EObject ) {
			// EObject targets must differ from the source and accept it. The source is cast
			// unchecked, and a null source throws.
			return !source.equals(target) && canTargetAcceptSource((EObject)source, (EObject)target);
		}
		// do not allow drag/drop onto self.
		return !source.equals(target);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency#shouldCreateHierarchy(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public List shouldCreateHierarchy(EObject source, EObject target) throws Exception {
		// Always an empty, modifiable list; no hierarchy is ever created.
		final List list = new ArrayList(4);
		return list;
	}
}
