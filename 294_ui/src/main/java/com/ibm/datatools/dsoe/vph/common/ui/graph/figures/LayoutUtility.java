/*
 * Builds the cell grids that node figures draw and the padded sizes they request. Each grid
 * builder fills rows left to right, skipping any text that Utility.isEmptyString reports empty, so
 * a node shows only the parts it has; table reference grids put the table number and name on the
 * first row, then the correlation name and, for join sequences, the access type on rows below.
 * Model-based overloads unpack a model and return an empty grid for null. The size methods add
 * fixed padding to a grid's preferred size: 44 by 10 for operator nodes, 22 by 11 for table
 * reference nodes.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.AbstractVPHNodeFigure.Cell;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.AbstractVPHNodeFigure.Grid;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class LayoutUtility {

	/**
	 * Produces at most one cell, at column 0 row 0, holding the name with 8 pixels of width margin
	 * and 6 of height margin; an empty name gives a grid with no cells.
	 */
	public static Grid getJoinSequenceJoinNodeGrid(String name) {
		Font tableNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABLE_NAME_FONTDATA);
		Color tableNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABLE_NAME_COLOR);


		Grid grid = new Grid();

		int row = 0;
		int column = 0;

		if (!Utility.isEmptyString(name)) {

			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent(name);
			cell.setFont(tableNameFont);
			cell.setForegroundColor(tableNameColor);
			cell.widthMargin = 8;
			cell.heigthMargin = 6;
			grid.addCell(cell);
		}

		return grid;
	}

	/**
	 * The grid of a fact table node of a star join: the rows of a table reference node (the node
	 * tells it apart by its background).
	 */
	public static Grid getJoinSequenceFactTableNodeGrid(String tabno,
			String tableName, String correlationName, String accessType,
			HighLightMarker marker) {
		return getJoinSequenceTableReferenceNodeGrid(tabno, tableName, correlationName, accessType, marker);
	}

	/**
	 * Row 0 holds the table number then the table name, row 1 the correlation name and row 2 the
	 * access type. When a table number exists, rows 1 and 2 start with a blank cell so their text
	 * lines up under the name: tabno "3", name "T1", correlation "A", access "I" gives (0,0) 3,
	 * (1,0) T1, (0,1) blank, (1,1) A, (0,2) blank, (1,2) I. Without a table number every part sits
	 * in column 0.
	 */
	public static Grid getJoinSequenceTableReferenceNodeGrid(String tabno,
			String tableName, String correlationName, String accessType,
			HighLightMarker marker) {
		Font tabnoFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABNO_FONTDATA);
		Font tableNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABLE_NAME_FONTDATA);
		Font correlationNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.CORRELATION_NAME_FONTDATA);
		Font accessTypeFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.ACCESS_TYPE_FONTDATA);

		Color tabnoColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABNO_COLOR);
		Color tableNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABLE_NAME_COLOR);
		Color correlationNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.CORRELATION_NAME_COLOR);
		Color accessTypeColor = ColorRegistry.getInstance().getColor(
				IUIConstant.ACCESS_TYPE__COLOR);

		Grid grid = new Grid();

		int row = 0;
		int column = 0;
		boolean hasTabno = false;

		if (!Utility.isEmptyString(tabno)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(tabno);
			cell.setFont(tabnoFont);
			cell.setForegroundColor(tabnoColor);
			cell.widthMargin = 0;

			// The marker image goes on the first cell of row 0; a null or any other marker leaves
			// it without an image.
			if (HighLightMarker.DIRTY == marker)
				cell.setImage(UIPluginImages.IMG_DIRTY_MARKER);
			else if (HighLightMarker.WARNING == marker)
				cell.setImage(UIPluginImages.IMG_WARNING_MARKER);
			else if (HighLightMarker.ERROR == marker)
				cell.setImage(UIPluginImages.IMG_ERROR_MARKER);
			else
				cell.setImage(null);

			column++;
			hasTabno = true;
			grid.addCell(cell);
		}

		if (!Utility.isEmptyString(tableName)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(tableName);
			cell.setFont(tableNameFont);
			cell.setForegroundColor(tableNameColor);
			cell.widthMargin = 0;

			// With no table number the table name cell carries the marker instead, so if both are
			// empty the marker is not shown at all.
			if (!hasTabno) {
				if (HighLightMarker.DIRTY == marker)
					cell.setImage(UIPluginImages.IMG_DIRTY_MARKER);
				else if (HighLightMarker.WARNING == marker)
					cell.setImage(UIPluginImages.IMG_WARNING_MARKER);
				else if (HighLightMarker.ERROR == marker)
					cell.setImage(UIPluginImages.IMG_ERROR_MARKER);
				else
					cell.setImage(null);
			}

			grid.addCell(cell);
		}

		// Columns restart at 0 for each row; the counter from row 0 is not carried over.
		column = 0;
		row = 1;

		if (hasTabno) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			// The blank cell only occupies column 0 so the next cell in this row lands in column
			// 1.
			cell.setContent("");
			grid.addCell(cell);

			column++;
		}

		// Placed in column 1 after a blank, else in column 0; when empty it is skipped, leaving
		// row 1 with only the blank cell if there is one.
		if (!Utility.isEmptyString(correlationName)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent(correlationName);
			cell.setFont(correlationNameFont);
			cell.setForegroundColor(correlationNameColor);
			cell.widthMargin = 0;
			grid.addCell(cell);
		}

		column = 0;
		row = 2;

		if (hasTabno) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent("");
			grid.addCell(cell);

			column++;
		}

		if (!Utility.isEmptyString(accessType)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent(accessType);
			cell.setFont(accessTypeFont);
			cell.setForegroundColor(accessTypeColor);
			cell.widthMargin = 0;
			grid.addCell(cell);
		}

		return grid;
	}

	/**
	 * Same layout and marker placement as the join sequence builder, minus the access type row, so
	 * the grid has at most two rows.
	 */
	public static Grid getTableReferenceNodeGrid(String tabno,
			String tableName, String correlationName, HighLightMarker marker) {
		Font tabnoFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABNO_FONTDATA);
		Font tableNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABLE_NAME_FONTDATA);
		Font correlationNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.CORRELATION_NAME_FONTDATA);

		Color tabnoColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABNO_COLOR);
		Color tableNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABLE_NAME_COLOR);
		Color correlationNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.CORRELATION_NAME_COLOR);

		Grid grid = new Grid();

		int row = 0;
		int column = 0;
		boolean hasTabno = false;

		if (!Utility.isEmptyString(tabno)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(tabno);
			cell.setFont(tabnoFont);
			cell.setForegroundColor(tabnoColor);
			cell.widthMargin = 0;

			if (HighLightMarker.DIRTY == marker)
				cell.setImage(UIPluginImages.IMG_DIRTY_MARKER);
			else if (HighLightMarker.WARNING == marker)
				cell.setImage(UIPluginImages.IMG_WARNING_MARKER);
			else if (HighLightMarker.ERROR == marker)
				cell.setImage(UIPluginImages.IMG_ERROR_MARKER);
			else
				cell.setImage(null);

			column++;
			hasTabno = true;
			grid.addCell(cell);

		}

		if (!Utility.isEmptyString(tableName)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(tableName);
			cell.setFont(tableNameFont);
			cell.setForegroundColor(tableNameColor);
			cell.widthMargin = 0;

			if (!hasTabno) {
				if (HighLightMarker.DIRTY == marker)
					cell.setImage(UIPluginImages.IMG_DIRTY_MARKER);
				else if (HighLightMarker.WARNING == marker)
					cell.setImage(UIPluginImages.IMG_WARNING_MARKER);
				else if (HighLightMarker.ERROR == marker)
					cell.setImage(UIPluginImages.IMG_ERROR_MARKER);
				else
					cell.setImage(null);
			}

			grid.addCell(cell);

		}

		column = 0;
		row = 1;

		if (hasTabno) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent("");
			grid.addCell(cell);

			column++;
		}

		if (!Utility.isEmptyString(correlationName)) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent(correlationName);
			cell.setFont(correlationNameFont);
			cell.setForegroundColor(correlationNameColor);
			cell.widthMargin = 0;

			grid.addCell(cell);
		}

		return grid;
	}

	/**
	 * Lays out a join graph node like the string overload but sets no marker image on any cell; a
	 * null model gives an empty grid.
	 */
	public static Grid getTableReferenceNodeGrid(JoinGraphNode model) {

		if (model == null)
			return new Grid();

		Font tabnoFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABNO_FONTDATA);
		Font tableNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.TABLE_NAME_FONTDATA);
		Font correlationNameFont = FontRegistry.getInstance().getFont(null,
				IUIConstant.CORRELATION_NAME_FONTDATA);

		Color tabnoColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABNO_COLOR);
		Color tableNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.TABLE_NAME_COLOR);
		Color correlationNameColor = ColorRegistry.getInstance().getColor(
				IUIConstant.CORRELATION_NAME_COLOR);

		Grid grid = new Grid();

		int row = 0;
		int column = 0;
		boolean hasTabno = false;

		if (!Utility.isEmptyString(model.getTabno())) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(model.getTabno());
			cell.setFont(tabnoFont);
			cell.setForegroundColor(tabnoColor);
			cell.widthMargin = 0;

			column++;
			hasTabno = true;
			grid.addCell(cell);

		}

		if (!Utility.isEmptyString(model.getTableName())) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(0);
			cell.setContent(model.getTableName());
			cell.setFont(tableNameFont);
			cell.setForegroundColor(tableNameColor);
			cell.widthMargin = 0;
			grid.addCell(cell);

		}

		column = 0;
		row = 1;

		if (hasTabno) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent("");
			grid.addCell(cell);

			column++;
		}

		if (!Utility.isEmptyString(model.getCorrelationName())) {
			Cell cell = new Cell(column, row);
			cell.setAlignment(2);
			cell.setContent(model.getCorrelationName());
			cell.setFont(correlationNameFont);
			cell.setForegroundColor(correlationNameColor);
			cell.widthMargin = 0;
			grid.addCell(cell);
		}

		return grid;
	}
	
	/**
	 * Unpacks the model into the string builder; a model without marker info passes a null marker,
	 * so no marker image is drawn.
	 */
	public static Grid getJoinSequenceTableReferenceNodeGrid(JoinSequenceTableReferenceNode model) {

		if (model == null)
			return new Grid();

		
		TableReferenceMarkerInfo markerInfo =  model.getMarkerInfo();
		return getJoinSequenceTableReferenceNodeGrid(model.getTabno(), model.getTableName(), model.getCorrelationName(), model.getAccessType(), markerInfo==null?null:markerInfo.getMarker());
	}
	
	/**
	 * Uses the display name of the model's underlying real model as the single cell; a null model
	 * gives an empty grid.
	 */
	public static Grid getJoinSequenceOperatorNodeGrid(JoinSequenceOperatorNode model) {

		if (model == null)
			return new Grid();

		return getJoinSequenceJoinNodeGrid(model.getRealModel().getDisplayName());
	}

	/**
	 * Unpadded grid size; padding is added by getJoinSequenceOperatorNodePreferredSize.
	 */
	public static Dimension getJoinSequenceOperatorNodeGridSize(JoinSequenceOperatorNode model) {
		Grid grid = getJoinSequenceOperatorNodeGrid(model);
		return grid.getPreferredSize();
	}

	/**
	 * Pads a copy of the given size, leaving the argument unchanged: 44 pixels wider and 11 - 1 =
	 * 10 taller, so a 60 by 20 grid asks for 104 by 30.
	 */
	public static Dimension getJoinSequenceOperatorNodePreferredSize(
			Dimension size) {
		Dimension newSize = size.getCopy();

		newSize.width += 44;
		newSize.height += (11 - 1);

		return newSize;
	}

	/**
	 * Same 44 by 10 padding, added directly to the Dimension that grid.getPreferredSize() returns
	 * rather than to a copy.
	 */
	public static Dimension getJoinSequenceOperatorNodePreferredSize(Grid grid) {
		Dimension newSize = grid.getPreferredSize();

		newSize.width += 44;
		newSize.height += (11 - 1);

		return newSize;
	}
	
	/**
	 * Unpadded grid size for a join sequence table reference node.
	 */
	public static Dimension getJoinSequenceTableReferenceNodeGridSize(JoinSequenceTableReferenceNode model) {
		Grid grid = getJoinSequenceTableReferenceNodeGrid(model);
		return grid.getPreferredSize();
	}

	/**
	 * Pads a copy by 22 in width and 11 in height: a 60 by 33 grid asks for 82 by 44.
	 */
	public static Dimension getJoinSequenceTableReferenceNodePreferredSize(Dimension size)
	{
		Dimension newSize = size.getCopy();
		
		newSize.width += 22;
		newSize.height += 11;
		
		return newSize;
	}
	
	/**
	 * Same 22 by 11 padding, added directly to the Dimension the grid returns.
	 */
	public static Dimension getJoinSequenceTableReferenceNodePreferredSize(Grid grid)
	{
		Dimension newSize = grid.getPreferredSize();
		
		newSize.width += 22;
		newSize.height += 11;
		
		return newSize;
	}


	/**
	 * Unpadded size of a join graph node's grid; no padding method is applied here.
	 */
	public static Dimension getTableReferenceNodeSize(JoinGraphNode model) {
		Grid grid = getTableReferenceNodeGrid(model);
		return grid.getPreferredSize();
	}
}
