/*
 * Static factory for outline provider trees; createProviderTree returns null for every input.
 */
package com.ibm.datatools.sqlxeditor.providers;

import lpg.runtime.IAst;

public class OutlineItemProviderFactory{
	
	
	public static OutlineItemProvider createProviderTree(IAst ast){
		return null;		
	}
}
