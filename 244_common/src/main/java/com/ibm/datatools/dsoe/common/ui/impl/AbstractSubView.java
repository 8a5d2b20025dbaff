package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;

/**
 * A view built inside another view's composite, in a context of its own under the other view's
 * context (a configuration with a shared model reads the other view's model).
 */
public abstract class AbstractSubView extends AbstractSWTView
{
    public AbstractSubView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
    }
}
