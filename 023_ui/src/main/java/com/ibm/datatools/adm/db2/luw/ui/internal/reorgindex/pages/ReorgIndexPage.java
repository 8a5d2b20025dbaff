/*
 * Builds a form page whose controls push clause fragments into the shared ReorgIndexTAInput. The
 * access radios call setAllow, the cleanup radios call setCleanup, and the convert check box calls
 * setConvert. A partitions group is built only when the input reports a partitioned instance.
 * Every fragment starts with a space, or is empty, so the input can append it directly to the
 * command text. The access clause is seeded on the input while the page is built; the cleanup
 * clause is not.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.ReorgIndexTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The options of the reorg index task: the access the table's users keep while its indexes are
 * reorganized (none, read, or read and write), converting type-1 indexes, cleaning up only the
 * pseudo-deleted keys or pages instead of rebuilding, and, on a partitioned instance, the
 * partitions.
 */
public class ReorgIndexPage extends AbstractGUIElement {

	/** The access clauses, as the input compares them (write access on MDC tables is not offered). */
	private static final String[] ACCESS = { " ALLOW NO ACCESS", " ALLOW READ ACCESS", " ALLOW WRITE ACCESS " }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Index order matches the cleanup labels; the empty first entry means a full rebuild with no
	 * CLEANUP clause.
	 */
	private static final String[] CLEANUP = { "", " CLEANUP ONLY ALL", " CLEANUP ONLY PAGES" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final ReorgIndexTAInput m_input;

	public ReorgIndexPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput input) {
		// The cast fails with ClassCastException if the page is opened on any input other than
		// ReorgIndexTAInput.
		m_input = (ReorgIndexTAInput) input;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.getBody().setLayout(new GridLayout());
		form.setText(IAManager.ReorgIndex_ReorgPageTitle);
		toolkit.decorateFormHeading(form);

		String[] accessLabels = { IAManager.REORG_INDEX_ACCESS_NO, IAManager.REORG_INDEX_ACCESS_READ, IAManager.REORG_INDEX_ACCESS_WRITE };
		// Passing true routes these radios to setAllow and seeds " ALLOW NO ACCESS" on the input
		// right away.
		radios(toolkit, form.getBody(), IAManager.REORG_INDEX_ACCESS_GROUP, accessLabels, ACCESS, true);

		Group options = group(toolkit, form.getBody(), IAManager.REORG_INDEX_OPTIONS_GROUP);
		final Button convert = toolkit.createButton(options, IAManager.REORG_INDEX_CONVERT, SWT.CHECK);
		convert.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Checking stores " CONVERT" and unchecking stores "", so the clause simply drops
				// out of the command.
				m_input.setConvert(convert.getSelection() ? " CONVERT" : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		});
		String[] cleanupLabels = { IAManager.REORG_INDEX_CLEANUP_NONE, IAManager.REORG_INDEX_CLEANUP_ALL, IAManager.REORG_INDEX_CLEANUP_PAGES };
		// Passing false routes these radios to setCleanup without seeding; the input keeps its own
		// cleanup value until a radio is clicked, even though "none" shows as selected.
		radios(toolkit, form.getBody(), IAManager.REORG_INDEX_CLEANUP_GROUP, cleanupLabels, CLEANUP, false);

		if (m_input.isPartitioned()) {
			Group partitions = new Group(form.getBody(), SWT.NONE);
			partitions.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);
			partitions.setLayout(new FormLayout());
			partitions.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			PartitionWidget partitionWidget = new PartitionWidget(partitions, toolkit, m_input);
			// The widget is configured before constructWidget is called.
			partitionWidget.setAllowOrder(false);
			partitionWidget.constructWidget();
			toolkit.adapt(partitions);
		}
	}

	private static Group group(FormToolkit toolkit, Composite parent, String title) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		toolkit.adapt(group);
		return group;
	}

	/** A group of radio buttons, the first chosen, each setting its clause on the input. */
	private void radios(FormToolkit toolkit, Composite parent, String title, String[] labels, final String[] clauses, final boolean access) {
		Group group = group(toolkit, parent, title);
		for (int i = 0; i < labels.length; i++) {
			// A final copy of this iteration's clause, captured by its listener.
			final String clause = clauses[i];
			Button radio = toolkit.createButton(group, labels[i], SWT.RADIO);
			radio.setSelection(i == 0);
			radio.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Ignores the event sent to the radio losing its selection, so each click sets
					// the clause once.
					if (((Button) e.widget).getSelection()) {
						if (access) {
							m_input.setAllow(clause);
						} else {
							m_input.setCleanup(clause);
						}
					}
				}
			});
		}
		if (access) {
			// Makes the input match the pre-selected first radio even if the user never clicks.
			m_input.setAllow(clauses[0]);
		}
	}
}
