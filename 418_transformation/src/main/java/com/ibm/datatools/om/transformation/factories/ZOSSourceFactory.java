/*
 * Supplies the ZOS source-side factory, which declares only its own ZOS table and column rules and
 * otherwise behaves as AbstractSourceFactory does. One instance is created on the first
 * getInstance call and shared.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ZColumnRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ZTableRule;
import com.ibm.xtools.transform.core.AbstractRule;

public class ZOSSourceFactory extends AbstractSourceFactory {

	private static ZOSSourceFactory _INSTANCE = null;
	protected ZOSSourceFactory ()
	{
		super();
	}
	public static ZOSSourceFactory getInstance()
	{
			if (_INSTANCE == null )
				_INSTANCE = new ZOSSourceFactory ();
			return _INSTANCE;
	}
	
	public AbstractRule getTableRule()
	{			
		return ZTableRule.getInstance_2();
	}
	
	public AbstractRule getColumnRule()
	{
		return ZColumnRule.getInstance_2();
	}

	public static AbstractSourceFactory getInstance_2() {
		return getInstance();
	}
}
