/*
 * Finds the plug-ins that contribute to the "userexit" extension point of
 * com.ibm.datatools.dsoe.common and creates each one's "class" attribute. Only objects that
 * implement IAPGModifier are kept, in one static list. getAPGModifiers is synchronized and builds
 * this list on its first call. Every later call returns the same list instance without reading the
 * registry again. Load progress, rejected contributions and failures are written to both trace
 * facilities when each is enabled.
 */
package com.ibm.datatools.dsoe.common.userexit;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ve.trace.VETracer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class APGModifierFinder {

	private static String CLASSNAME = APGModifierFinder.class.getName();

	private static List<IAPGModifier> modifiers = null;

	/**
	 * The caller gets the shared static list itself, so every caller sees the same list.
	 */
	public static final synchronized List<IAPGModifier> getAPGModifiers() {
		if (modifiers == null) {
			loadModifierInstances();
		}
		return modifiers;
	}

	private static void loadModifierInstances() {
		String METHODNAME = "loadModifierInstances()"; //$NON-NLS-1$

		if (modifiers == null) {
			modifiers = new ArrayList<IAPGModifier>();
		} else {
			modifiers.clear();
		}
		
		// A Throwable from any element, such as a failing createExecutableExtension, ends the
		// loop. Modifiers added before it stay in the list and later elements are skipped. The
		// load is not retried, because the list is already non-null.
		try {
			
			infoTrace(CLASSNAME, METHODNAME, "Began to load APG modifiers..."); //$NON-NLS-1$

			IConfigurationElement[] elements = Platform.getExtensionRegistry().getExtensionPoint(
					"com.ibm.datatools.dsoe.common", //$NON-NLS-1$
					"userexit").getConfigurationElements(); //$NON-NLS-1$
			if (elements != null && elements.length > 0) {
				int count = elements.length;
				for (int i = 0; i < count; i++) {
					IConfigurationElement element = elements[i];
					if (element != null) {
						Object serviceObj = element.createExecutableExtension("class"); //$NON-NLS-1$
						if (serviceObj instanceof IAPGModifier) {
							infoTrace(CLASSNAME, METHODNAME, "APG Modifier[" + serviceObj.getClass().getName() + "] was registerred.");
							modifiers.add((IAPGModifier) serviceObj);
						} else {
							// The created object is logged and dropped, so it never reaches the
							// list.
							errorTrace(CLASSNAME, METHODNAME, "APG Modifier[" + serviceObj.getClass().getName() + "] was not registerred, because it didn't implement the interface correctly.");
						}
					}
				}
			}
		} catch (Throwable e) {
			exceptionTrace(CLASSNAME, METHODNAME, e);
		}
	}
	
	
	private static void infoTrace(String className, String methodName, String message)
	{
		// component 21 for Tracer, component 3 for VETracer
		if (Tracer.isEnabled()) {
			Tracer.trace(21,className,methodName,"[INFO]: " + message); //$NON-NLS-1$
		}
		
		if (VETracer.isEnabled()) {
			VETracer.trace(3,className,methodName,"[INFO]: " + message); //$NON-NLS-1$
		}
	}

	private static void errorTrace(String className, String methodName, String message)
	{
		if (Tracer.isEnabled()) {
			Tracer.trace(21,className,methodName,"[ERROR]: " + message); //$NON-NLS-1$
		}
				
		if (VETracer.isEnabled()) {
			VETracer.trace(3,className,methodName,"[ERROR]: " + message); //$NON-NLS-1$
		}
	}	
	
	
	private static void exceptionTrace(String className, String methodName, Throwable e)
	{
		if(e == null)
		{
			errorTrace(className,methodName,"Input exception is null");
			return;
		}		
		
		// The message line comes first, then Tracer.exception writes the full stack trace as a
		// separate entry.
		if (Tracer.isEnabled()) {
			Tracer.trace(21,className,methodName,"[ERROR]: " + e.getMessage()); //$NON-NLS-1$
			Tracer.exception(21,className,methodName,e);
		}
		
		if (VETracer.isEnabled()) {
			VETracer.trace(3,className,methodName,"[ERROR]: " + e.getMessage()); //$NON-NLS-1$
			VETracer.exception(3,className,methodName,e);
		}
		
	}
	
	
}
