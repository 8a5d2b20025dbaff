/*
 * Builds a property-sheet section with four color buttons (table fill, view fill, foreign key and
 * implicit relationship line), laid out as a table group on the left and column and relationship
 * groups stacked on the right. Each button opens a color dialog. A chosen color is applied inside
 * commandManager.runCommand, which redraws the button's swatch and writes the color's integer form
 * into the diagram's DataDiagramFormattingStyle. setInput clears the cached style, refresh finds
 * it again, converts each stored integer back to RGB and draws the swatches. Swatch images are
 * cached in the plugin's image registry, keyed by the color's string form.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.er.properties.PropertiesPlugin;

import java.util.Iterator;

import org.eclipse.gmf.runtime.common.ui.util.WindowUtil;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is responsible for diagram preference format widgets creation and
 * the corresponding behaviors. It belongs to part of the Diagram Element
 * Property View.
 * 
 */
public class DiagramPreferenceFormat extends AbstractSection implements
		IDiagramPreferenceFormat {
	/* group title */
	private static final String TABLE_GROUP = ResourceLoader.DATATOOLS_ER_UI_FORMAT_TABLE_GROUP;
	private static final String RELATIONSHIP_GROUP = ResourceLoader.DATATOOLS_ER_UI_FORMAT_RELATIONSHIP_GROUP;

	/* Labels text */
	private static final String TABLE_COLOR = ResourceLoader.DATATOOLS_ER_UI_FORMAT_TABLE_COLOR;
	private static final String VIEW_COLOR= ResourceLoader.DATATOOLS_ER_UI_FORMAT_VIEW_COLOR;
	private static final String IMPLICIT_COLOR = ResourceLoader.DATATOOLS_ER_UI_FORMAT_IMPLICIT_COLOR;
	private static final String FK_COLOR = ResourceLoader.DATATOOLS_ER_UI_FORMAT_FK_COLOR;
	private static final String COLUMN_GROUP = ResourceLoader.DATATOOLS_ER_UI_FORMAT_COLUMN_GROUP;

	/**
	 * Swatch size in pixels: x is the width (32) and y is the height (10).
	 */
	private static final Point ICON_SIZE = new Point(32, 10);
	/**
	 * Border color of every swatch; it is palette index 1 in the swatch image.
	 */
	private static final RGB OUTLINE_COLOR = new RGB(192, 192, 192);

	/**
	 * Gives access to the plugin-wide image registry that createImage uses to share swatch images.
	 */
	private static final PropertiesPlugin plugin = PropertiesPlugin.getDefault();

	/**
	 * These buttons stay null until createControls builds them, which is why refresh checks each
	 * one before setting its image.
	 */
	private Button tableColor;
	private Button viewColor;
	private Button fkColor;
	private Button implicitRelationshipColor;

	/**
	 * The listeners write chosen colors through this field; setInput resets it to null and refresh
	 * looks it up again.
	 */
	private DataDiagramFormattingStyle formattingStyle;
	

	/**
	 * Draws a filled rectangle with a one-pixel border, used as a button's color swatch.
	 */
	private static class ColorBoxImageDescriptor extends ImageDescriptor {

		private RGB rgb;

		public ColorBoxImageDescriptor(RGB rgb) {
			this.rgb = rgb;
		}

		public ImageData getImageData() {
			// A 1-bit image whose palette index 0 is the fill color and index 1 is the outline; a
			// new ImageData starts with all pixels at index 0, so only the border pixels need
			// setting.
			ImageData data = new ImageData(ICON_SIZE.x, ICON_SIZE.y, 1,
					new PaletteData(new RGB[] { rgb, OUTLINE_COLOR }));

			// The left and right edges run over the 10 pixel rows at columns 0 and 31.
			for (int x = 0; x < ICON_SIZE.y; x++)
				data.setPixel(0, x, 1);

			for (int x = 0; x < ICON_SIZE.y; x++)
				data.setPixel(ICON_SIZE.x - 1, x, 1);

			// The top and bottom edges run over the 32 pixel columns at rows 0 and 9.
			for (int y = 0; y < ICON_SIZE.x; y++)
				data.setPixel(y, 0, 1);

			for (int y = 0; y < ICON_SIZE.x; y++)
				data.setPixel(y, ICON_SIZE.y - 1, 1);

			return data;
		}
	}

	/**
	 * Picks the first DataDiagramFormattingStyle among the diagram styles.
	 */
	private void initializeDiagramStyle() {
		// If no style of this type is present, the loop ends without assigning, and the field
		// keeps its previous value.
		for (Iterator iter = dataDiagram.getStyles().iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof DataDiagramFormattingStyle) {
				formattingStyle = (DataDiagramFormattingStyle) element;
				break;
			}
		}
	}

	/**
	 * Blocks until the dialog closes; SWT's ColorDialog.open returns null when the user cancels,
	 * and every caller checks for that null.
	 */
	private RGB getColor(final Shell shell) {
		ColorDialog colDlg = new ColorDialog(shell);
		WindowUtil.centerDialog(shell, shell);
		RGB color = colDlg.open();
		return color;
	}

	private Button createButton(final Composite composite) {
		Button button = new Button(composite, SWT.FLAT | SWT.PUSH);
		// Fixes a 70 by 25 pixel size hint so all four color buttons match.
		GridData gdButton = new GridData(70, 25);
		button.setLayoutData(gdButton);

		return button;
	}

	private Image createImage(final RGB rgb) {
		// The key is RGB.toString(), for example "RGB {255, 0, 0}", so buttons that show the same
		// color share one image.
		Image image = plugin.getImageRegistry().get(rgb.toString());
		// An image is built only when the key is absent or the cached image has been disposed;
		// otherwise the registry's image is reused.
		if (image == null || image.isDisposed()) {
			image = (new ColorBoxImageDescriptor(rgb)).createImage();
			image.setBackground(Display.getCurrent().getSystemColor(
					SWT.COLOR_BLACK));
			plugin.getImageRegistry().put(rgb.toString(), image);
		}
		return image;
	}

	protected void createTableArea(final Composite composite,
			final Group tableGroup) {
		/* table color */
		Label label = new Label(tableGroup, SWT.NONE);
		label.setText(getTableColorText());
		label.setBackground(tableGroup.getBackground());

		tableColor = createButton(tableGroup);
		// Picking a color and confirming updates both the swatch and the model in one runCommand
		// call; cancelling leaves both unchanged.
		tableColor.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final RGB color = getColor(tableColor.getShell());
				if (color != null) {
					commandManager.runCommand(new Runnable() {

						@Override
						public void run() {
							tableColor.setImage(createImage(color));
							// The model stores colors as integers, so the RGB is converted with
							// FigureUtilities.RGBToInteger; refresh reverses this with
							// integerToRGB.
							formattingStyle.setTableFillColor(FigureUtilities
									.RGBToInteger(color));
						}
					});
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Empty method
			}
		});
	}

	/**
	 * The table and view rows share one two-column group, so each label and button pair fills one
	 * row.
	 */
	protected void createTableGroup(final Composite composite,
			final Group tableGroup) {
		createTableArea(composite, tableGroup);
		createViewArea(composite, tableGroup);
	}

	protected void createRelationshipGroup(final Composite composite,
			final Group relationshipGroup) {
		/* implicit relationship color */
		Label label = new Label(relationshipGroup, SWT.NONE);
		label.setText(getImplicitRelationshipColorText());
		label.setBackground(relationshipGroup.getBackground());

		implicitRelationshipColor = createButton(relationshipGroup);
		// Same flow as the table button, but the color goes to the implicit relationship line
		// color.
		implicitRelationshipColor.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				final RGB color = getColor(implicitRelationshipColor.getShell());
				if (color != null) {
					commandManager.runCommand(new Runnable() {

						public void run() {
							implicitRelationshipColor.setImage(createImage(color));
							formattingStyle.setImplicitRelationshipLineColor(FigureUtilities
									.RGBToInteger(color));
						}
					});
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// Empty method
			}
		});
	}

	/**
	 * Adds the view fill row to the given group; called by createTableGroup after the table row.
	 */
	@Override
	public void createViewArea(Composite composite, Group group) {
		/* view color */
		Label label = new Label(group, SWT.NONE);
		label.setText(getViewColorText());
		label.setBackground(group.getBackground());

		viewColor = createButton(group);
		viewColor.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final RGB color = getColor(viewColor.getShell());
				if (color != null) {
					commandManager.runCommand(new Runnable() {

						@Override
						public void run() {
							viewColor.setImage(createImage(color));
							formattingStyle.setViewFillColor(FigureUtilities
									.RGBToInteger(color));
						}
					});
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Empty method
			}
		});
	}

	/**
	 * The column group holds only the foreign key color row.
	 */
	@Override
	public void createColumnGroup(Composite composite, Group group) {
		/* FK color */
		Label label = new Label(group, SWT.NONE);
		label.setText(getFKColorText());
		label.setBackground(group.getBackground());

		fkColor = createButton(group);
		fkColor.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final RGB color = getColor(fkColor.getShell());
				if (color != null) {
					commandManager.runCommand(new Runnable() {

						@Override
						public void run() {
							fkColor.setImage(createImage(color));
							formattingStyle.setFkColor(FigureUtilities
									.RGBToInteger(color));
						}
					});
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Empty method
			}
		});
	}

	/**
	 * The create methods read their titles and labels through these getters rather than the
	 * constants, so a subclass can swap the text.
	 */
	@Override
	public String getTableGroupText() {
		return TABLE_GROUP;
	}

	@Override
	public String getRelationshipGroupText() {
		return RELATIONSHIP_GROUP;
	}

	@Override
	public String getTableColorText() {
		return TABLE_COLOR;
	}

	@Override
	public String getFKColorText() {
		return FK_COLOR;
	}

	@Override
	public String getImplicitRelationshipColorText() {
		return IMPLICIT_COLOR;
	}

	@Override
	public String getViewColorText() {
		return VIEW_COLOR;
	}

	@Override
	public String getColumnGroupText() {
		return COLUMN_GROUP;
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Keeps the page's widget factory in the inherited field.
		factory = aTabbedPropertySheetPage.getWidgetFactory();

		/* layout */
		parent.setLayout(new GridLayout(2, false));
		// Two equal-priority columns: the left holds the table group, the right stacks the column
		// and relationship groups.
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		/* left composite */
		Composite leftComposite = new Composite(parent, SWT.NONE);
		leftComposite.setLayout(new GridLayout());
		leftComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true));

		// table group
		Group relationshipataGroup = new Group(leftComposite, SWT.FLAT);
		relationshipataGroup.setLayout(new GridLayout(2, false));
		relationshipataGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true));
		relationshipataGroup.setText(getTableGroupText());
		relationshipataGroup.setBackground(parent.getBackground());

		// Only the group receives widgets; the area methods shown here do not use the composite
		// argument.
		createTableGroup(parent, relationshipataGroup);

		/* right composite */
		Composite rightComposite = new Composite(parent, SWT.NONE);
		rightComposite.setLayout(new GridLayout());
		rightComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true));

		// column Group
		Group columnGroup = new Group(rightComposite, SWT.FLAT);
		columnGroup.setLayout(new GridLayout(2, false));
		columnGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		columnGroup.setText(getColumnGroupText());
		columnGroup.setBackground(parent.getBackground());

		// relationship group
		Group relationshipGroup = new Group(rightComposite, SWT.FLAT);
		relationshipGroup.setLayout(new GridLayout(2, false));
		relationshipGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true));
		relationshipGroup.setText(getRelationshipGroupText());
		relationshipGroup.setBackground(parent.getBackground());

		// The column group sits above the relationship group because it was created first; these
		// calls only fill the groups.
		createColumnGroup(parent, columnGroup);
		createRelationshipGroup(parent, relationshipGroup);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Dropping the cached style makes the next refresh look it up again from the diagram of
		// the new selection.
		formattingStyle = null;
	}

	/**
	 * The style is looked up lazily on the first refresh after setInput. Each stored color is then
	 * converted from its integer form to an RGB value to draw the swatch.
	 */
	@Override
	public void refresh() {
		// The style is found on the first refresh after setInput, and the cached value is reused
		// until the next setInput.
		if (formattingStyle == null) {
			initializeDiagramStyle();
		}
		
		// Each stored integer is boxed because integerToRGB takes an Integer, then turned back
		// into an RGB for the swatch.
		RGB tableFillColor = FigureUtilities.integerToRGB(
				( new Integer(formattingStyle.getTableFillColor()) ) );
		RGB viewFillColor = FigureUtilities.integerToRGB( 
				(new Integer(formattingStyle.getViewFillColor()) ) );
		RGB fkFillColor = FigureUtilities.integerToRGB( 
				(new Integer(formattingStyle.getFkColor()) ) );
		RGB implicitFillColor = FigureUtilities.integerToRGB( 
				(new Integer(formattingStyle.getImplicitRelationshipLineColor()) ) );

		// Refresh can run before createControls, so each button is updated only if it exists.
		if (tableColor != null)
			tableColor.setImage(createImage(tableFillColor));
		if (viewColor != null)
			viewColor.setImage(createImage(viewFillColor));
		if (fkColor != null)
			fkColor.setImage(createImage(fkFillColor));
		if (implicitRelationshipColor != null)
			implicitRelationshipColor.setImage(createImage(implicitFillColor));
	}

}
