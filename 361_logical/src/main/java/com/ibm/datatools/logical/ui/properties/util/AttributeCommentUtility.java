package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;

/**
 * Static helpers that apply the data type's domain documentation to a logical attribute and read
 * the related user preferences.
 */
public class AttributeCommentUtility {

	/**
	 * Gets the documentation from the domain.
	 * 
	 * @param typeName
	 * @param attr
	 * 
	 * @return the comment from the domain. <code>null</code> can be returned.
	 */
	public static String getDomainDocumentation( String typeName, Attribute attr ) {
		// Stays empty when the type name or attribute is null or no domain matches; a domain
		// description is returned as is.
		String comment = ""; //$NON-NLS-1$
		
		if( typeName != null && attr != null ) {
			Entity parent = attr.getEntity();
			// The domain is looked up by type name in the context of the attribute's owning
			// entity.
			Domain domain = LogicalUIPlugin.getDefault().getDomain( parent, typeName );
			if( domain != null )
				comment = domain.getDescription() ;
		}
		return comment;
	}
	
	/**
	 * Tests whether this attribute's data type matches a domain.
	 *  
	 * @param attr
	 * @return true if the attribute's data type matches a domain; false otherwise.
	 */
	public static boolean hasDomainForType( Attribute attr ) {
		boolean hasDomain = false;
		
		if( attr != null ) {
			// The attribute's data type is used as the domain name, so an attribute whose type is
			// not a domain gives false.
			String typeName = attr.getDataType();
			Entity parent = attr.getEntity();
			Domain domain = LogicalUIPlugin.getDefault().getDomain( parent, typeName );
			if( domain != null )
				hasDomain = true;
		}
		
		return hasDomain;		
	}
	
	/**
	 * Replaces the current documentation of a logical attribute with the documentation of 
	 * its domain.
	 * 
	 * @param attr
	 */
	public static void replaceAttributeDocumentation( Attribute attr ) {
		// A null attribute is ignored.
		if( attr != null ) {
			String domainName = attr.getDataType();
			
			// When no domain matches, the empty comment is still written, so the description is
			// cleared.
			String domainComment = getDomainDocumentation( domainName, attr );
				EStructuralFeature feature = attr.eClass( ).getEStructuralFeature( 
						"description" ); //$NON-NLS-1$
				
				// The change goes through the command manager rather than setting the feature
				// directly, and runs only if the command can execute.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand( 
						ResourceLoader.COMMENT_CHANGE , attr , feature , domainComment ) ;
				if( cmd.canExecute( ) )
					DataToolsPlugin.getDefault().getCommandManager().execute( cmd ) ;
		}
	}

	/**
	 * Reads the instance-scope preference; it is false when the key has never been set.
	 */
	public static boolean isUseDomainDocumentation() {
		Preferences scopedPreferenceStore = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
		
		boolean useDomain = scopedPreferenceStore.getBoolean( "logical_attribute_use_domain_documentation", false ); //$NON-NLS-1$
		return useDomain;
	}
	
	/**
	 * Identifies if changes should always be applied without prompting
	 * 
	 * @return updateChanges <code>true</code> if changes are always implemented, <code>false</code> if user is always prompted
	 */
	public static boolean isUpdateChanges() {
		Preferences scopedPreferenceStore = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
		
		boolean updateChanges = scopedPreferenceStore.getBoolean( "logical_attribute_always_update", false ); //$NON-NLS-1$
		return updateChanges;
	}

}
