/*
 * Prefixes the label of a catalog-loaded zSeries database package with its collection name and a
 * dot, so a package in collection COLL1 is shown with "COLL1." before its name.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

public class DatabasePackageCollectionIDDecorator extends AbstractDecorationService implements
        ILightweightLabelDecorator
{

    /*
     * Prefixes the package with its collection ID:
     * %(collectionId)s.%(Name)s
     */
    public void decorate(Object element, IDecoration decoration) {
        // Both checks must pass; a package that is not a catalog object gets no prefix.
        if (!(element instanceof ZSeriesDatabasePackage) || !(element instanceof ICatalogObject))
        {
            return;
        }
        ZSeriesDatabasePackage dbpackage=(ZSeriesDatabasePackage)element;
        // Packages without a collection are left undecorated.
        if(dbpackage.getCollection()!=null){
        	
        	decoration
            .addPrefix(dbpackage.getCollection().getName()+".");
        }
    }
}
