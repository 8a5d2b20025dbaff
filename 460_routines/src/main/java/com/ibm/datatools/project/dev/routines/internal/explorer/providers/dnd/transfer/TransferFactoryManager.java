/*
 * Keeps a dispatch strategy that picks a routine transfer factory from the pair of a source object
 * and a destination object. The single instance is built when the class loads. Its constructor
 * creates the dispatcher and then reads every element of the routineTransferFactory extension
 * point, registering each as a delegate definition with its class names, name, id and priority
 * hint. RoutineTransferFactory calls getTransferFactory for sources it does not handle itself.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import com.ibm.datatools.core.util.extension.DefaultDispatchStrategy;
import com.ibm.datatools.core.util.extension.DualParameterDispatch;
import com.ibm.datatools.core.util.extension.IDispatchParameter;
import com.ibm.datatools.core.util.extension.IDispatchStrategy;
import com.ibm.datatools.project.dev.routines.dnd.transfer.IRoutineTransferFactory;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class TransferFactoryManager {
	/**
	 * The namespace of the extension point used to register routine
	 * transfer factories.
	 */
	public final static String EXTENSION_POINT_NAMESPACE = "com.ibm.datatools.project.dev.routines"; //$NON-NLS-1$
	
	/**
	 * The name of extension point used to register routine transfer factories.
	 */
	public final static String EXTENSION_POINT_NAME = "routineTransferFactory";	//$NON-NLS-1$

	/**
	 * Created eagerly, so the extension registry is read once when the class is first loaded.
	 */
	private static TransferFactoryManager instance = new TransferFactoryManager();
	
	/**
	 * Returns the singleton instance of the TransferFactoryManager
	 */
	public static TransferFactoryManager getInstance(){
		return instance;
	}
	
	private IDispatchStrategy dispatcher = null;
	private TransferFactoryManager(){
		// The dispatcher must exist before readExtensions runs, because every definition is added
		// to it.
		dispatcher = new DefaultDispatchStrategy();
		readExtensions();
	}

	/**
	 * Read the registered extensions to the <code>routineTransferFactory</code>
	 * extension point.
	 */
	private void readExtensions(){
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_NAMESPACE, EXTENSION_POINT_NAME);
		for(int i=0; i< elements.length; i++){
			String delegateClassName = elements[i].getAttribute("class"); //$NON-NLS-1$ 
			String sourceClassName = elements[i].getAttribute("sourceclass"); //$NON-NLS-1$ 
			String destinationClassName = elements[i].getAttribute("destinationclass"); //$NON-NLS-1$ 
			String name = elements[i].getAttribute("name"); //$NON-NLS-1$ 
			String id = elements[i].getAttribute("id"); //$NON-NLS-1$ 
			String priorityHintString = elements[i].getAttribute("priorityHint"); //$NON-NLS-1$ 
			// A missing priorityHint counts as 0; a present one must parse as an int, otherwise
			// Integer.valueOf throws and the manager is never built.
			int priorityHint = priorityHintString == null ? 0 : Integer.valueOf(priorityHintString).intValue();
			
			// The signature pairs the source and destination class names, so a definition is
			// matched on both objects together.
			IDispatchParameter signature = new DualParameterDispatch(sourceClassName,destinationClassName);	
			dispatcher.addDelegateDefinition(name, id, signature, elements[i], delegateClassName, priorityHint);
		}
	}
	
	public IRoutineTransferFactory getTransferFactory(Object source,Object destination){
		// A null source or destination returns null without consulting the dispatcher; otherwise
		// the dispatcher's instance is cast to IRoutineTransferFactory.
		if(source != null && destination != null){
			return (IRoutineTransferFactory)dispatcher.getDelegateInstance(new Object[]{source,destination});
		}
		return null;
	}
}
