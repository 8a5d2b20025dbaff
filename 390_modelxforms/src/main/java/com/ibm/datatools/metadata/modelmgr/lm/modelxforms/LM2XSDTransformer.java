package com.ibm.datatools.metadata.modelmgr.lm.modelxforms;

import com.ibm.datatools.metadata.modelmgr.ModelTransformer;

public interface LM2XSDTransformer extends ModelTransformer {

	public static final String copyright = "Copyright (c)2004 by Example Vendor.  All rights reserved";  //$NON-NLS-1$

}
