/*
 * When an attribute is moved out of an entity, this code removes the attribute from each alternate
 * key of its old entity that lists it. reparent asks getKeys for the keys that contain the
 * attribute and keeps only AlternateKey instances. Each removal command is executed at once and
 * then appended to the caller's commands list, so the caller receives commands that have already
 * run.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.dnd.reparent;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.IReparentProvider;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class AttributeReparentProvider implements IReparentProvider {
	
	public void reparent(EObject obj, EObject oldContrainer,
			IProgressMonitor monitor, List commands) throws ExecutionException {
		Attribute attribute = (Attribute)obj;
		Collection keys = getKeys((Entity)oldContrainer, attribute);
		for(Iterator keyIterator = keys.iterator(); keyIterator.hasNext();){
			Key currentKey = (Key)keyIterator.next();
			// Primary keys or other key kinds that hold the attribute are left alone.
			if (currentKey.getAttributes().contains(attribute) && currentKey instanceof AlternateKey) {
				ICommand cmd = LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand("",currentKey,attribute,true,true);
				// A null factory result means nothing is executed or recorded for this key.
				if (cmd != null) {
					cmd.execute(monitor, null);
					commands.add(cmd);
				}
			}
		}
	}

	/**
	 * Private method to return all the keys for an attribute in an entity
	 * @param entity
	 * @param attribute
	 * @return
	 */
	private Collection getKeys(Entity entity, Attribute attribute) {
		// Returns a new list in the entity's key order, and it is empty when no key lists the
		// attribute.
		List keys = new LinkedList();
		for(Iterator it= entity.getKeys().iterator(); it.hasNext();){
			Key currentKey = (Key)it.next();
			if (currentKey.getAttributes().contains(attribute))
				keys.add(currentKey);
		}
		return keys;
	}
}
