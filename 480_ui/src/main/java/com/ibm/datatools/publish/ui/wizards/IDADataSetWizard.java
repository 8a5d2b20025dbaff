/*
 * Lazily builds and caches the EMF state a data set wizard shares: one resource set, extended
 * metadata backed by that set's package registry, an XPath evaluator bound to the set, and a
 * legacy property converter. Because the metadata and XPath come from the resource set, doDispose
 * drops all three together, and the next getter call rebuilds them from a fresh set.
 */
package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.utils.EMFLegacyPropertyConverter;
import com.ibm.ccl.oda.emf.internal.xpath.XPathUtils;
import com.ibm.ccl.oda.emf.ui.internal.wizards.EMFDataSetWizard;

import java.util.HashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.jet.xpath.XPath;

@SuppressWarnings("nls")
public class IDADataSetWizard
    extends EMFDataSetWizard
{
    private ResourceSet resourceSet;
    private ExtendedMetaData extendedMD;
    private XPath xpath;

    private EMFLegacyPropertyConverter propertyConverter;

    public ResourceSet getResourceSet()
    {
        if ( resourceSet == null )
            resourceSet  = createResourceSet( );
        return resourceSet;
    }

    public ExtendedMetaData getExtendedMD()
    {
        if ( extendedMD == null )
        {
            // Built on the package registry of getResourceSet(), so it resolves packages through
            // the same set the wizard loads resources into; calling this also creates that set if
            // it does not exist yet.
            extendedMD = new BasicExtendedMetaData( getResourceSet( )
                    .getPackageRegistry( ) );
        }
        return extendedMD;
    }

    protected ResourceSet createResourceSet( )
    {
        ResourceSetImpl resourceSet = new ResourceSetImpl( );
        // Gives the set a URI-to-resource cache, which ResourceSetImpl checks before scanning its
        // resource list when a resource is looked up by URI.
        resourceSet.setURIResourceMap( new HashMap<URI, Resource>( ) );
        return resourceSet;
    }

    public EMFLegacyPropertyConverter getPropertyConverter( )
    {
        if ( propertyConverter == null )
            propertyConverter = createPropertyConverter( );
        return propertyConverter;
    }

    public XPath getXPath( )
    {
        if ( xpath == null )
            xpath = XPathUtils.createXPath( getResourceSet( ) );
        return xpath;
    }

    protected EMFLegacyPropertyConverter createPropertyConverter( )
    {
        return new EMFLegacyPropertyConverter( );
    }

    protected void doDispose( )
    {
        if ( resourceSet == null )
            return;
        for ( Resource resource : resourceSet.getResources( ) )
        {
            try
            {
                resource.unload( );
            }
            catch ( Exception e )
            {
                e.printStackTrace( );
            }
            finally
            {
                // Runs even when unload throws, so no adapter stays attached to a resource that
                // failed to unload.
                resource.eAdapters( ).clear( );
            }
        }
        resourceSet.getResources( ).clear( );
        resourceSet.eAdapters( ).clear( );
        // Cleared so the next getter call creates a new set; the metadata and XPath are cleared
        // with it because they were built from this set.
        resourceSet = null;
        extendedMD = null;
        xpath = null;
    }

	
}
