package com.ibm.datatools.dsoe.ape.web.adaptor.api;

import com.ibm.db2zos.osc.sc.apg.ui.configuration.IAPGNodeConfigurationProvider;

/**
 * Written (no part held it): what an adaptor tells the web explorer about node types it does not
 * know, their shape (SHAPE) and colour by node type code. These are the access plan graph's own
 * node configuration questions, so the type is that of the graph (IAPGNodeConfigurationProvider):
 * one provider (e.g. the accelerator's) answers both views.
 */
public interface INodeConfigurationProvider extends IAPGNodeConfigurationProvider
{
}
