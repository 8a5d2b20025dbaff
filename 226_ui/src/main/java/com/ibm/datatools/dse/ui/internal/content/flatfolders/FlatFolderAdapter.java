package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;

/**
 * Flat folder adapter class.
 *
 * <p>By default this class provides no content - other than subfolders.</p>
 */
public class FlatFolderAdapter extends FlatFolder {

    public FlatFolderAdapter( Object parent, String name)
        {
        super(parent,name);
        }

    /**
     * Loads nothing, so getContents yields an empty array and the folder shows only subfolders set
     * through setChildren.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    }
