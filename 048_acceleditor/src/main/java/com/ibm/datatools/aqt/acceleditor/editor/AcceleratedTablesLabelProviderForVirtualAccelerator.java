/*
 * Renders the cells of a tree of accelerated schemas and their tables. The abstract base holds
 * shared helpers, and the nested NameLabelProvider and AccelerationLabelProvider each decide, by
 * element type, what one column shows. Each update first records the tree's visible height. The
 * acceleration column compares that height with a row's position to decide whether the shared
 * UpdateLabelProgressThread should keep re-rendering an enabling or disabling table. Icons are
 * fetched lazily and cached in fields, and decorated variants are built once by laying a warning,
 * error or reference overlay on the plain schema or table icon.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread.LabelUpdater;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread.Property;
import com.ibm.datatools.aqt.isaomodel2.TArchiveSynchronizationStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.NumberFormat;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

public abstract class AcceleratedTablesLabelProviderForVirtualAccelerator extends CellLabelProvider
		implements ILabelProvider {
	private static final String COPYRIGHT =
			"*************************************************************\n" //$NON-NLS-1$
					+ "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
					+ "5697-DA7\n" //$NON-NLS-1$
					+ "(C) Copyright Acme Corp. 2010, 2017.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
					+ "Contract with Acme Corporation\n" //$NON-NLS-1$
					+ "*************************************************************"; //$NON-NLS-1$

	/**
	 * Shared by every instance; formats counts as locale-aware integers, so 1234 appears as 1,234
	 * in an English locale.
	 */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	/**
	 * Shared progress thread that supplies the changing tick string and holds per-node label
	 * updaters that re-render rows while an operation runs.
	 */
	protected UpdateLabelProgressThread mBlinker;
	protected TreeViewer viewer;
	protected Font boldFont;
	protected Image schemaImage;
	protected Image tableImage;
	protected Image hourglassImage;
	protected ImageDescriptor referenceDecorator;
	protected ImageDescriptor revokedReferenceDecorator;
	/**
	 * Looked up in the JFace image registry by key; ImageRegistry returns null for an unknown key,
	 * and in that case the prepare methods fall back to the FieldDecorationRegistry image.
	 */
	protected ImageDescriptor warningDecorator = JFaceResources.getImageRegistry()
			.getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
	protected ImageDescriptor errorDecorator = JFaceResources.getImageRegistry()
			.getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_ERROR"); //$NON-NLS-1$

	/**
	 * Overlay images built once, when first needed, and shared by every table or schema row that
	 * shows them; each is disposed in dispose.
	 */
	protected Image referenceTable;
	protected Image revokedReferenceTable;
	protected Image tableWithWarning;
	protected Image schemaWithWarning;
	protected Image tableWithError;
	protected Image schemaWithError;
	protected Image warning;

	/**
	 * Height of the tree's client area in pixels, refreshed on each update; rows whose top y is at
	 * or beyond it count as off-screen.
	 */
	protected int maxy = 0;
	protected Image errorIcon;

	public AcceleratedTablesLabelProviderForVirtualAccelerator(
			TreeViewer treeViewer,
			UpdateLabelProgressThread blinker) {
		mBlinker = blinker;
		viewer = treeViewer;
	}

	@Override
	public void update(ViewerCell cell) {
		// Subclasses call this first so that maxy is current before any row position is compared
		// against it.
		maxy = viewer.getTree().getClientArea().height;
	}

	/**
	 * For a table that is enabling or disabling, shows the hourglass and a status text carrying
	 * the blinker's tick string, and keeps an updater only while the row is on-screen; otherwise
	 * it stops any updater and shows plain enabled or disabled text.
	 */
	protected void updateTableAcceleration(ViewerCell viewerCell, AcceleratedTable accTable) {
		if (accTable.isEnabling() || accTable.isDisabling()) {
			// Example: with a client area 300 pixels high, a row at y 120 keeps its updater and a
			// row at y 340 has it removed, so off-screen rows stop being re-rendered but still
			// show the hourglass.
			if (viewerCell.getViewerRow().getBounds().y < maxy) {
				updateBlinker(accTable, Property.TABLE_ENABLEMENT_STATUS, true);
			} else {
				updateBlinker(accTable, Property.TABLE_ENABLEMENT_STATUS, false);
			}
			viewerCell.setImage(getHourGlassImage());
			if (accTable.isEnabling()) {
				viewerCell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_Enabling, mBlinker.getTickString()));
			} else {
				viewerCell
						.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_Disabling, mBlinker.getTickString()));
			}
		} else {
			// Removing the updater here ends the animation as soon as the table leaves the
			// transitional state; without it the thread would keep repainting a settled row.
			updateBlinker(accTable, Property.TABLE_ENABLEMENT_STATUS, false);
			viewerCell.setImage(null);
			if (accTable.isEnabled()) {
				viewerCell.setText(Messages.AcceleratedTablesLabelProvider_Enabled);
			} else {
				viewerCell.setText(Messages.AcceleratedTablesLabelProvider_Disabled);
			}
		}
	}

	/**
	 * The two formatted counts fill placeholders {0} and {1} of the message, for example 3 enabled
	 * tables out of 12 children.
	 */
	protected void updateSchemaAcceleration(ViewerCell viewerCell, AcceleratedSchema accSchema) {
		setBoldFont(viewerCell);
		viewerCell.setText(
				NLS.bind(Messages.AcceleratedTablesLabelProvider_9,
						numberFormat.format(accSchema.getNumberOfTablesWithAccelerationEnabled()),
						numberFormat.format(accSchema.getNumChildren())));
	}

	protected Image getHourGlassImage() {
		if (hourglassImage == null) {
			hourglassImage = ImageProvider.getImage("hourglass"); //$NON-NLS-1$
		}
		return hourglassImage;
	}

	/**
	 * Builds the schema overlay for the given type only once; every schema shares the result
	 * because getImage returns one cached schema image. Types other than WARNING and ERROR do
	 * nothing.
	 */
	private void prepareSchemaWithIcon(AcceleratedSchema accSchema, IconTyp typ) {
		switch (typ) {
		case WARNING:
			if (schemaWithWarning == null) {
				if (warningDecorator == null) {
					warningDecorator =
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
									.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
				}
				schemaWithWarning =
						new DecorationOverlayIcon(getImage(accSchema), warningDecorator,
								IDecoration.BOTTOM_RIGHT)
										.createImage();
			}
			break;
		case ERROR:
			if (schemaWithError == null) {
				if (errorDecorator == null) {
					errorDecorator =
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
									.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
				}
				schemaWithError =
						new DecorationOverlayIcon(getImage(accSchema), errorDecorator,
								IDecoration.BOTTOM_RIGHT).createImage();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Same lazy pattern for tables; the error and warning overlays are drawn on the plain table
	 * image, whichever table first needs them.
	 */
	private void prepareTableWithIcon(AcceleratedTable accTable, IconTyp typ) {
		// The reference overlays use getImage's return value as their base, so if the first table
		// that needs one is federated or accelerator-only, the overlay is drawn on that icon and
		// reused for all later reference tables.
		switch (typ) {
		case REVOKED_REFERENCE:
			if (revokedReferenceTable == null) {
				if (revokedReferenceDecorator == null) {
					revokedReferenceDecorator =
							ImageDescriptor.createFromImage(ImageProvider.getImage("Revoke_References")); //$NON-NLS-1$
				}
				revokedReferenceTable =
						new DecorationOverlayIcon(getImage(accTable), revokedReferenceDecorator,
								IDecoration.BOTTOM_RIGHT).createImage();
			}
			break;

		case REFERENCE:
			if (referenceTable == null) {
				if (referenceDecorator == null) {
					referenceDecorator = ImageDescriptor.createFromImage(ImageProvider.getImage("reference")); //$NON-NLS-1$
				}
				referenceTable =
						new DecorationOverlayIcon(getImage(accTable), referenceDecorator,
								IDecoration.BOTTOM_RIGHT).createImage();
			}
			break;

		case WARNING:
			if (tableWithWarning == null) {
				if (warningDecorator == null) {
					warningDecorator =
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
									.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
				}
				// Called only for its side effect of filling tableImage, which the overlay below
				// reads directly; without this call, a first use could pass a null base image.
				getImage(accTable);
				tableWithWarning =
						new DecorationOverlayIcon(tableImage, warningDecorator,
								IDecoration.BOTTOM_RIGHT)
										.createImage();
			}
			break;
		case ERROR:
			if (tableWithError == null) {
				if (errorDecorator == null) {
					errorDecorator =
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault()
									.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
				}
				getImage(accTable);
				tableWithError =
						new DecorationOverlayIcon(tableImage, errorDecorator,
								IDecoration.BOTTOM_RIGHT)
										.createImage();
			}
			break;
		default:
			break;
		}
	}

	protected Image getWarningIcon() {
		if (warning == null) {
			warning = ImageProvider.getImage("Warning"); //$NON-NLS-1$
		}
		return warning;
	}

	protected Image getErrorIcon() {
		if (errorIcon == null) {
			errorIcon = ImageProvider.getImage("errorSmall"); //$NON-NLS-1$
		}
		return errorIcon;
	}

	/**
	 * Sets the table name and one icon, chosen in this order of priority: error, then warning,
	 * then reference, then revoked reference, then the plain icon.
	 */
	protected void updateTableNameColumn(ViewerCell viewerCell, AcceleratedTable table) {
		viewerCell.setText(table.getName());

		// The error case covers an impaired table, a table missing from the database, a failed
		// load, an archive problem, or an archive restored on another accelerator. Example: a
		// synonym table with big skew gets the warning icon, not the reference one.
		if (table.isImpaired() ||
				!table.existsInDB2() ||
				table.getLoadStatus() == TTableLoadStatus.ERROR ||
				table.getTableInformation().getStatus().isArchiveProblemDetected() ||
				table.getTableInformation().getStatus().getArchiveSynchronizationStatus()
						.equals(TArchiveSynchronizationStatus.RESTORED_ON_ANOTHER_ACCELERATOR)) {
			prepareTableWithIcon(table, IconTyp.ERROR);
			if (tableWithError != null) {
				viewerCell.setImage(tableWithError);
			}
		} else {
			if (table.isBigSkewInBigTable() ||
					table.isBigTableWithRandomDistribution()) {
				prepareTableWithIcon(table, IconTyp.WARNING);
				if (tableWithWarning != null) {
					viewerCell.setImage(tableWithWarning);
				}
			} else {
				if (table.isSynonymTable()) {
					prepareTableWithIcon(table, IconTyp.REFERENCE);
					if (referenceTable != null) {
						viewerCell.setImage(referenceTable);
					}
				} else {
					if (table.isRevokedSynonymTable()) {
						prepareTableWithIcon(table, IconTyp.REVOKED_REFERENCE);
						if (revokedReferenceTable != null) {
							viewerCell.setImage(revokedReferenceTable);
						}
					} else {
						// No overlay applies, but getImage may still return the accelerator-only
						// icon.
						Image image = getImage(table);
						if (image != null) {
							viewerCell.setImage(image);
						}
					}
				}
			}
		}
	}

	/**
	 * Shows the schema name in bold, wrapped in a filtered-schema message when children are
	 * filtered, with an icon taken from the first child in iteration order that has an error or a
	 * warning.
	 */
	protected void updateSchemaNameColumn(ViewerCell viewerCell, AcceleratedSchema schema) {
		if (schema.hasFilteredChildren()) {
			viewerCell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_FILTERED_Schema, schema.getName()));
		} else {
			viewerCell.setText(schema.getName());
		}

		setBoldFont(viewerCell);

		// Returns at the first matching child, so children [A ok, B skewed, C impaired] give the
		// warning icon even though C alone would give an error. The error test here leaves out the
		// restored-on-another-accelerator check used for tables.
		for (AcceleratedTable table : schema.getChildren()) {
			if (table.isImpaired() ||
					!table.existsInDB2() ||
					table.getLoadStatus() == TTableLoadStatus.ERROR ||
					table.getTableInformation().getStatus().isArchiveProblemDetected()) {
				prepareSchemaWithIcon(schema, IconTyp.ERROR);
				if (schemaWithError != null) {
					viewerCell.setImage(schemaWithError);
				}
				return;
			}

			if (table.isBigSkewInBigTable() ||
					table.isBigTableWithRandomDistribution()) {
				prepareSchemaWithIcon(schema, IconTyp.WARNING);
				if (schemaWithWarning != null) {
					viewerCell.setImage(schemaWithWarning);
				}
				return;
			}
		}

		// Reached only when no child matched, so an empty schema also gets the plain icon.
		Image image = getImage(schema);
		if (image != null) {
			viewerCell.setImage(image);
		}
	}

	/**
	 * The bold font is derived once from the first cell's font, using its first FontData entry,
	 * and is then reused for every later cell; this provider owns it and disposes it in dispose.
	 */
	protected void setBoldFont(ViewerCell viewerCell) {
		if (boldFont == null) {
			FontData[] fontDatas = viewerCell.getFont().getFontData().clone();
			fontDatas[0].setStyle(SWT.BOLD);
			boldFont = new Font(viewerCell.getControl().getDisplay(), fontDatas[0]);
		}
		viewerCell.setFont(boldFont);
	}

	/**
	 * Disposes the bold font and the overlay images this provider created; icons from
	 * ImageProvider and from the image service are not disposed here.
	 */
	@Override
	public void dispose(ColumnViewer viewer, ViewerColumn column) {
		if (boldFont != null) {
			boldFont.dispose();
		}
		if (tableWithWarning != null) {
			tableWithWarning.dispose();
		}
		if (schemaWithWarning != null) {
			schemaWithWarning.dispose();
		}
		if (tableWithError != null) {
			tableWithError.dispose();
		}
		if (schemaWithError != null) {
			schemaWithError.dispose();
		}
		if (referenceTable != null) {
			referenceTable.dispose();
		}
		if (revokedReferenceTable != null) {
			revokedReferenceTable.dispose();
		}
		super.dispose(viewer, column);
	}

	/**
	 * Adds a LabelUpdater for the node and property only when none exists yet, so repeated renders
	 * of the same row do not add duplicates; when time is not running, the updater is removed.
	 */
	protected void updateBlinker(IAqtDseNode aqtNode, Property aqtOperatedStatus,
			boolean timeIsRunning) {
		if (timeIsRunning) {
			if (!mBlinker.hasUpdaterFor(aqtNode, aqtOperatedStatus)) {
				mBlinker.addUpdater(aqtNode, viewer.getTree(),
						new LabelUpdater(viewer, aqtNode), aqtOperatedStatus);
			}
		} else {
			mBlinker.removeUpdaterFor(aqtNode, aqtOperatedStatus);
		}
	}

	/**
	 * Schema and table icons come from the image service once and are then cached;
	 * federated-reference and accelerator-only tables get a separate icon, and any other element
	 * gets null.
	 */
	public Image getImage(Object element) {
		if (element instanceof AcceleratedSchema) {
			if (schemaImage == null) {
				schemaImage =
						IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE
								.createSchema());
			}
			return schemaImage;
		} else if (element instanceof AcceleratedTable) {
			if (tableImage == null) {
				tableImage =
						IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE
								.createPersistentTable());
			}
			if (((AcceleratedTable) element).isFederatedReferenceType()
					|| ((AcceleratedTable) element).isAcceleratorOnlyTable()) {
				return ImageProvider.getImage("acceleratorOnlyTable"); //$NON-NLS-1$
			} else {
				return tableImage;
			}
		}
		return null;
	}

	public String getText(Object element) {
		// Tables are tested before the general node interface they also satisfy, so they get their
		// fully qualified name rather than the plain name; any other element gives null.
		if (element instanceof AcceleratedTable) {
			return ((AcceleratedTable) element).getFullyQualifiedName();
		}
		if (element instanceof IAqtDseNode) {
			return ((IAqtDseNode) element).getName();
		}
		return null;
	}

	protected void updateUnknown(ViewerCell viewerCell) {
		viewerCell.setText(Messages.AcceleratedTablesLabelProvider_unknownColumn);
	}

	/**
	 * Column showing acceleration state: animated status text for tables and enabled-of-total
	 * counts for schemas.
	 */
	public static class AccelerationLabelProvider extends AcceleratedTablesLabelProviderForVirtualAccelerator {
		public AccelerationLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread blinker) {
			super(treeViewer, blinker);
		}

		@Override
		public void update(ViewerCell viewerCell) {
			super.update(viewerCell);
			Object element = viewerCell.getElement();
			if (element instanceof AcceleratedTable) {
				updateTableAcceleration(viewerCell, (AcceleratedTable) element);

			} else if (element instanceof AcceleratedSchema) {
				updateSchemaAcceleration(viewerCell, (AcceleratedSchema) element);

			} else {
				updateUnknown(viewerCell);
			}

		}
	}

	/**
	 * Column showing names with status icons for tables and schemas.
	 */
	public static class NameLabelProvider extends AcceleratedTablesLabelProviderForVirtualAccelerator {
		public NameLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread blinker) {
			super(treeViewer, blinker);
		}

		@Override
		public void update(ViewerCell viewerCell) {
			super.update(viewerCell);
			Object element = viewerCell.getElement();
			if (element instanceof AcceleratedTable) {
				updateTableNameColumn(viewerCell, (AcceleratedTable) element);

			} else if (element instanceof AcceleratedSchema) {
				updateSchemaNameColumn(viewerCell, (AcceleratedSchema) element);

			} else {
				updateUnknown(viewerCell);
			}
		}
	}

	/**
	 * Selects which cached overlay the prepare methods build.
	 */
	enum IconTyp {
		REVOKED_REFERENCE, REFERENCE, WARNING, ERROR;
	}
}
