/*
 * A single lazily created instance holds the target runtime version id and the generic-properties
 * flag for the whole process. The constants name their preference keys and defaults. The flag
 * field starts false, whatever DEFAULT_GENERIC_OPTIM_PROPS says, until the setter is called.
 */
package com.ibm.datatools.optim.core.util;

public class OptimUtilities {
	
	public static final String PREFERENCE_TARGET_OPTIM_VERSION = "optimVersion";
	public static final String PREFERENCE_GENERIC_OPTIM_PROPS = "useGenericOptimProps";
	
	public static final String DEFAULT_OPTIM_VERSION_VALUE = "";	
	
	public static final boolean DEFAULT_GENERIC_OPTIM_PROPS = true;
	
	private static OptimUtilities instance = null;
	private String optimRuntimeVersionId = null;
	private boolean optimUseGenericProps;
	
	private OptimUtilities(){ }
	
	
	/**
	 * The instance is created on the first call and the same one is returned afterwards.
	 */
	public static OptimUtilities getInstance(){		
		if(instance==null){
			instance=new OptimUtilities();
		}
		return instance;		
	}
	
	
	/**
	 * This is null until setOptimRuntimeVersionId is called.
	 */
	public String getOptimRuntimeVersionId(){		
		return optimRuntimeVersionId;
	}
	
	public void setOptimRuntimeVersionId(String verId){
		optimRuntimeVersionId=verId;
	}
	
	public void setOptimUseGenericProps(boolean optimUseGenericProps){
		this.optimUseGenericProps=optimUseGenericProps;
	}
	
	public boolean isOptimUseGenericProps(){
		return optimUseGenericProps;
	}	
}
