/*
 * Tests LUWPartitionCompositeWidget on a LUW97ReorgIndexCommand whose model helper reports a fixed
 * database version, so no connection is needed. Each test builds partitions with partition(), puts
 * a widget on a fresh composite of the shared shell and calls refresh with the full list. The
 * tests then check three things: the table rows, that LUWPartitionListChanges adds to and removes
 * from the command's partition list, and that the even and first-per-host filters, run over every
 * partition, leave exactly the expected partitions in that list, in order and without duplicates.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The partitions widget as the older pages make it: choosing among the command's own
 * partitions, the partitions to choose from given afterwards; the table lists them by number,
 * host and port.
 */
public class LUWPartitionCompositeWidgetTest {

	/**
	 * One shell serves the whole class; it is made in platform and disposed in close, and every
	 * test's composite is a child of it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		// The shell is made after TestPlatform.install; Display.getDefault returns the thread's
		// display and creates it on first use.
		shell = new Shell(Display.getDefault());
		// the widget's icons
		TestPlatform.icons("selectPart.gif", "deselectPart.gif", "uparrow.gif", "downarrow.gif", "catalogPart.gif",
				"checkboxselected.gif", "checkboxcleared.gif", "error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		// Disposing the shell also disposes every composite and widget the tests placed on it.
		shell.dispose();
	}

	private static LUWDatabasePartition partition(int number, String host) {
		// The port number is set equal to the partition number, so partition 2 on host1 has port
		// 2; each call makes a new, unshared model object.
		LUWDatabasePartition partition = LUWFactory.eINSTANCE.createLUWDatabasePartition();
		partition.setNumber(number);
		partition.setHostName(host);
		partition.setPortNumber(number);
		return partition;
	}

	/** the command's model helper, on a connection of the given version */
	private static void helper(final LUW97ReorgIndexCommand command, final String version) {
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// An anonymous subclass whose instance initializer fills the helper's adminCommand and
		// connectionProfileUtilities fields, pointing the helper back at the command it annotates.
		annotation.setValue(new LUWReorgIndexCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					// Overridden to return the given string, "V9.7" in every test here, instead of
					// reading a version from a live connection.
					public String getDatabaseVersion() {
						return version;
					}
				};
			}
		});
		// The annotation is added only after the helper inside it is fully set up.
		command.getAnnotations().add(annotation);
	}

	@Test
	public void partitionsToChooseFromAreListed() {
		LUW97ReorgIndexCommand command = LUW97ReorgCommandFactory.eINSTANCE.createLUW97ReorgIndexCommand();
		EList<LUWDatabasePartition> all = new BasicEList<LUWDatabasePartition>();
		all.add(partition(0, "host0"));
		all.add(partition(1, "host0"));
		all.add(partition(2, "host1"));
		// The command holds partition 1 before the widget exists, and that is the one entry
		// getPartitionsListInModel reports at the end.
		command.getPartitions().add(all.get(1));
		helper(command, "V9.7");
		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new FormLayout());
		LUWPartitionCompositeWidget widget = new LUWPartitionCompositeWidget(command, parent, new TabbedPropertySheetWidgetFactory(), "Choose the partitions");
		// refresh fills the table: three partitions give three rows, and row 2 shows number "2" in
		// column 1 and host "host1" in column 2.
		widget.refresh(all, false);
		assertEquals(3, widget.getTableViewer().getTable().getItemCount());
		assertEquals("2", widget.getTableViewer().getTable().getItem(2).getText(1));
		assertEquals("host1", widget.getTableViewer().getTable().getItem(2).getText(2));
		assertEquals(command, widget.getCommand());
		assertEquals(1, widget.getPartitionsListInModel().size());
	}

	@Test
	public void filtersChooseInTheListOfTheWidget() {
		LUW97ReorgIndexCommand command = LUW97ReorgCommandFactory.eINSTANCE.createLUW97ReorgIndexCommand();
		helper(command, "V9.7");
		EList<LUWDatabasePartition> all = new BasicEList<LUWDatabasePartition>();
		for (int number = 0; number < 4; number++) {
			// Integer division pairs the partitions by host: numbers 0 and 1 go on host0, and 2
			// and 3 go on host1.
			all.add(partition(number, "host" + number / 2));
		}
		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new FormLayout());
		LUWPartitionCompositeWidget widget = new LUWPartitionCompositeWidget(command, parent, new TabbedPropertySheetWidgetFactory(), "Choose");
		widget.refresh(all, false);
		// Adds partition 3 at index 0 of the still empty list; the remove below empties it again,
		// so the filters start from nothing.
		LUWPartitionListChanges.add(command.getPartitions(), all.get(3), 0);
		assertEquals(1, command.getPartitions().size(), "direct add");
		LUWPartitionListChanges.remove(command.getPartitions(), all.get(3));
		assertEquals(0, command.getPartitions().size(), "direct remove");

		// Each partition is passed to select with a null viewer and a null parent, so the filter
		// must work without them; the even partitions, 0 and 2, end up in the command's list in
		// that order.
		org.eclipse.jface.viewers.ViewerFilter even = new com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowAllEvenPartitionsFilter(
				command.getPartitions(), widget);
		for (LUWDatabasePartition each : all) {
			even.select(null, null, each);
		}
		assertEquals(2, command.getPartitions().size());
		assertEquals(0, command.getPartitions().get(0).getNumber());
		assertEquals(2, command.getPartitions().get(1).getNumber());

		org.eclipse.jface.viewers.ViewerFilter firstOfHost = new com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowFirstPartitionOnAllPhysicalNodesFilter(
				command.getPartitions(), widget);
		// This runs on the list the even filter left. The first partitions of host0 and host1 are
		// again 0 and 2, and the size stays 2, so partitions already chosen are not added twice.
		for (LUWDatabasePartition each : all) {
			firstOfHost.select(null, null, each);
		}
		assertEquals(2, command.getPartitions().size());
		assertEquals("host0", command.getPartitions().get(0).getHostName());
		assertEquals("host1", command.getPartitions().get(1).getHostName());

		// Removing partition 2 leaves only partition 0.
		LUWPartitionListChanges.remove(command.getPartitions(), all.get(2));
		assertEquals(1, command.getPartitions().size());
	}

	@Test
	public void firstPartitionOfEachHostStaysChosenWhenFilteredAgain() {
		LUW97ReorgIndexCommand command = LUW97ReorgCommandFactory.eINSTANCE.createLUW97ReorgIndexCommand();
		helper(command, "V9.7");
		EList<LUWDatabasePartition> all = new BasicEList<LUWDatabasePartition>();
		for (int number = 0; number < 4; number++) {
			all.add(partition(number, "host" + number / 2));
		}
		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new FormLayout());
		LUWPartitionCompositeWidget widget = new LUWPartitionCompositeWidget(command, parent, new TabbedPropertySheetWidgetFactory(), "Choose");
		widget.refresh(all, false);
		org.eclipse.jface.viewers.ViewerFilter firstOfHost = new com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters.LUWShowFirstPartitionOnAllPhysicalNodesFilter(
				command.getPartitions(), widget);
		// The (Object) cast picks ViewerFilter's filter(Viewer, Object, Object[]) overload, since
		// a bare null would also match the TreePath one. The second, identical call checks that
		// filtering again keeps 0 and 2 once each.
		firstOfHost.filter(null, (Object) null, all.toArray());
		firstOfHost.filter(null, (Object) null, all.toArray());
		assertEquals(2, command.getPartitions().size());
		assertEquals(0, command.getPartitions().get(0).getNumber());
		assertEquals(2, command.getPartitions().get(1).getNumber());
	}
}
