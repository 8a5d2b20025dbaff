package com.ibm.datatools.logical.internal.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

/**
 * The refresh that the deletion of an alternate key runs over the key's attributes (their key status
 * is derived from the entity's keys): the views showing them hear of them on execute and again on undo,
 * also after the key's own list has emptied.
 */
class RefreshAttributesCommandTest {

	@Test
	void keyAttributesAnnouncedOnExecuteAndUndo() throws Exception {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/orders.ldm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity entity = f.createEntity();
		entity.setName("ORDER");
		Attribute number = f.createAttribute();
		number.setName("ORDER_NO");
		entity.getAttributes().add(number);
		AlternateKey key = f.createAlternateKey();
		entity.getKeys().add(key);
		key.getAttributes().add(number);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, entity);

		List<Notification> heard = new ArrayList<>();
		number.eAdapters().add(new AdapterImpl() {
			public void notifyChanged(Notification msg) {
				if (msg.getEventType() == Notification.SET && "ORDER_NO".equals(msg.getNewValue())) heard.add(msg);
			}
		});
		RefreshAttributesCommand refresh = new RefreshAttributesCommand("Refresh", key.getAttributes());
		key.getAttributes().clear();
		DataToolsPlugin.getDefault().getCommandManager().execute(refresh);
		assertEquals(1, heard.size());
		assertTrue(refresh.getAffectedObjects().contains(number));

		OperationHistoryFactory.getOperationHistory().undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		assertEquals(2, heard.size());
	}
}
