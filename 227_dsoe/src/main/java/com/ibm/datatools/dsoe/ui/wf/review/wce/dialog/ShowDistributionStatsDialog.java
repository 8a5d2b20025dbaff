/*
 * A modal dialog that shows a DistributionStatsPanel for a column-group statistics list that the
 * caller has already built, with the caller choosing whether frequency and histogram parts appear.
 * The shell is 900x300 both in configureShell and in getInitialSize, which JFace applies when it
 * sizes the shell after creating its contents.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.dialog;

import com.ibm.datatools.dsoe.wce.zos.data.ColumnGroupStats;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ShowDistributionStatsDialog extends Dialog {

	private List<ColumnGroupStats> input;

	private boolean hasFrequency;

	private boolean hasHistogram;

	public ShowDistributionStatsDialog(Shell parentShell, List<ColumnGroupStats> input,
			boolean hasFrequency, boolean hasHistogram) {
		super(parentShell);

		this.input = input;
		this.hasFrequency = hasFrequency;
		this.hasHistogram = hasHistogram;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite area = (Composite) super.createDialogArea(parent);
		area.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		area.setLayout(layout);

		// The panel is built only once, when the dialog area is created; this dialog never updates
		// it.
		DistributionStatsPanel panel = new DistributionStatsPanel(area, input, hasFrequency,
				hasHistogram);
		panel.createPanelArea();

		return area;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Show Column Group Distribution Stats");
		shell.setSize(900, 300);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 300);
	}

}
