package com.ibm.datatools.metadata.mapping.edit.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * The mapping editor passes each tree node selection it hears on to the selection manager, whose listeners it is
 * among: the manager tells a selection once, not again when it is set back to the one it holds.
 */
class MappingSelectionManagerTest {

	@Test
	void aSelectionPassedBackByAListenerIsToldOnce() {
		final MappingSelectionManager manager = new MappingSelectionManager();
		final int[] told = new int[1];
		manager.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				told[0]++;
				manager.setSelection(event.getSelection(), event.getSelectionProvider());
			}
		});
		manager.setSelection(new StructuredSelection("Column1"), manager);
		assertEquals(1, told[0]);
	}
}
