// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance.ColorPalettePopup of the graphical
// modelling runtime (not served): a popup of colour swatches under a button; the popup closes on a choice: a
// swatch (its colour selected), Default (the default colour asked for) or a click outside it (nothing chosen).
package org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ColorPalettePopup {

	static final RGB[] COLORS = { new RGB(0, 0, 0), new RGB(128, 128, 128), new RGB(192, 192, 192), new RGB(255, 255, 255),
			new RGB(128, 0, 0), new RGB(255, 0, 0), new RGB(255, 128, 0), new RGB(255, 255, 0), new RGB(0, 128, 0),
			new RGB(0, 255, 0), new RGB(0, 128, 128), new RGB(0, 255, 255), new RGB(0, 0, 128), new RGB(0, 0, 255),
			new RGB(128, 0, 128), new RGB(255, 0, 255) };

	private final Shell shell;

	private RGB selectedColor;

	private boolean useDefaultColor;

	public ColorPalettePopup(Shell parent, int rowHeight) {
		shell = new Shell(parent, SWT.NO_TRIM | SWT.ON_TOP);
		shell.setLayout(new GridLayout(4, true));
		for (final RGB rgb : COLORS) {
			Button swatch = new Button(shell, SWT.PUSH);
			GridData data = new GridData(rowHeight, rowHeight);
			swatch.setLayoutData(data);
			final Color color = new Color(parent.getDisplay(), rgb);
			swatch.setBackground(color);
			swatch.addListener(SWT.Dispose, e -> color.dispose());
			swatch.addListener(SWT.Selection, e -> {
				selectedColor = rgb;
				shell.dispose();
			});
		}
		Button byDefault = new Button(shell, SWT.PUSH);
		byDefault.setText("Default"); //$NON-NLS-1$
		byDefault.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		byDefault.addListener(SWT.Selection, e -> {
			useDefaultColor = true;
			shell.dispose();
		});
		shell.addListener(SWT.Deactivate, e -> shell.dispose());
	}

	/** The colour shown as the current one (an RGB as an integer), its swatch marked. */
	public void setPreviousColor(int color) {
		RGB rgb = new RGB(color & 0xFF, (color >> 8) & 0xFF, (color >> 16) & 0xFF);
		for (int i = 0; i < COLORS.length; i++) {
			if (COLORS[i].equals(rgb)) {
				shell.getChildren()[i].setFocus();
			}
		}
	}

	/** Shows the popup at the location and returns once a choice is made or it is left. */
	public void open(Point location) {
		shell.pack();
		shell.setLocation(location);
		shell.open();
		Display display = shell.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public RGB getSelectedColor() {
		return selectedColor;
	}

	public boolean useDefaultColor() {
		return useDefaultColor;
	}
}
