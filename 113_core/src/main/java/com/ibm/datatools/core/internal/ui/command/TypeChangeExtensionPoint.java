/*
 * Gathers commands to run when a typed element's data type changes. The singleton's constructor
 * loads every "typeChangeHandler" element of the "typeChanged" extension point into
 * typeChangeHandlers. getTypeChangeCommands then asks each handler, in load order, for a command
 * and composes the non-null results into one composite.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.TypeChangeHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * TypeChangeExtensionPoint
 */
public class TypeChangeExtensionPoint {
	
	private static TypeChangeExtensionPoint instance;
	
	/**
	 * Creates the instance on first call, so the registry is read only then.
	 */
	public static TypeChangeExtensionPoint getInstance(){
		if(instance == null){
			instance = new TypeChangeExtensionPoint();
		}
		return instance;
	}
	
	/**
	 * With no handlers, or when every handler returns null, the result is an empty composite.
	 */
	public ICommand getTypeChangeCommands(String description, TypedElement typedElement, DataType dataType){
		DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand(description);
		Iterator thcIterator = typeChangeHandlers.iterator();
		while(thcIterator.hasNext()){
			TypeChangeHandler handler = (TypeChangeHandler)thcIterator.next();
			ICommand command = handler.typeChanged(description, typedElement, dataType);
			if(command != null){
				compositeCommand.compose(command);
			}
		}
		return compositeCommand;
	}
	
	private TypeChangeExtensionPoint(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = registry.getExtensionPoint("com.ibm.datatools.core.ui", "typeChanged");
		IExtension[] extensions = extPoint.getExtensions();
		for (int i=0;i<extensions.length;i++){
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j=0;j<configElements.length;j++){
				if (configElements[j].getName().equals("typeChangeHandler")){
					try {
						// A handler whose class cannot be created is printed to standard error and
						// left out, and loading continues with the next element.
						typeChangeHandlers.add(configElements[j].createExecutableExtension("class"));
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}				
		}
	}
	/**
	 * Field initializers run before the constructor body, so this list exists when the constructor
	 * adds to it even though it is declared later.
	 */
	private List typeChangeHandlers = new ArrayList();
}
