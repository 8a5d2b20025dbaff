/*
 * Computes the pixel size of each join-sequence diagram node so the layout can place it, using the
 * measured width of the node's text labels plus fixed padding. getNodeDimension picks a case by
 * node type: table references, operators and query blocks. The private getters pull the label text
 * out of each node's properties. For a query block it also adds the bounding rectangle of the
 * graph stored for that block in the LayoutContext map, so that graph must be laid out before the
 * block is sized. Any other node type gets null.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IGraph;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.Size;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Font;

/**
 * 
 * This class calculate the dimension of every object in the flow.
 * 
 */
public class NodeSizeHandler
{

	// add a offset between node figure and its text.
	private static int HOffset = 30;

	/**
	 * Vertical padding added to every computed label height, the counterpart of HOffset for
	 * widths.
	 */
	private static int VOffset = 14;

	/**
	 * Text widths are measured with draw2d FigureUtilities in the fonts from Utility, but every
	 * line height comes from the context's label-A font height, whichever font the line uses.
	 */
	public static Size getNodeDimension(IJoinSequenceNode model, LayoutContext context)
	{

		if (model instanceof ITableReferenceNode)
		{
			Font labelAFont = Utility.getLabelAFont();
			Font labelBFont = Utility.getLabelBFont();
			Font idFont = Utility.getIdFont();

			ITableReferenceNode m = (ITableReferenceNode) model;
			// The first line joins the schema and table name with a dot, for example "S.T".
			String label_a = getSchema(m) + "." + getTBName(m);
			String label_b = getAccessType(m);
			String id = getQName(m);
			// A blank or whitespace-only id becomes the empty string, so it measures zero width;
			// otherwise it is shown in parentheses.
			if (id.trim().length() == 0)
				id = "";
			else
				id = "(" + id + ")";
			// The access type goes in angle brackets, and a blank one is dropped the same way as a
			// blank id.
			if (label_b.trim().length() == 0)
				label_b = "";
			else
				label_b = "<" + label_b + ">";

			int A_Width = FigureUtilities.getTextWidth(label_a, labelAFont);
			int B_Width = FigureUtilities.getTextWidth(label_b, labelBFont);
			int ID_Width = FigureUtilities.getTextWidth(id, idFont);

			int labelWidth;
			// The id sits beside label_a while label_b takes its own line, so the width is the
			// wider of the two lines plus HOffset. Example: A=80, ID=20, B=120 gives max(100, 120)
			// + 30 = 150.
			if (label_a.length() == 0)
				labelWidth = B_Width + ID_Width + HOffset;
			else
				labelWidth = Math.max(A_Width + ID_Width, B_Width) + HOffset;

			int labelHeight;
			// One text line if either label is empty, otherwise two. With a font height of 12 that
			// gives 12 + 14 = 26 or 2 * 12 + 14 = 38.
			if (label_a.length() == 0 || label_b.length() == 0)
				labelHeight = context.getLabelAFontHeight() + VOffset;
			else
			{
				int totalHeight = 2 * context.getLabelAFontHeight();
				labelHeight = totalHeight + VOffset;
			}

			return new Size(labelWidth, labelHeight);
		}
		else if (model instanceof IOperatorNode)
		{
			Font labelAFont = Utility.getLabelAFont();
			Font idFont = Utility.getIdFont();

			IOperatorNode m = (IOperatorNode) model;
			String label_a = getOperatorName(m);
			String id = getOperatorId(m);
			if (id.trim().length() == 0)
				id = "";
			else
				id = "(" + id + ")";

			int A_Width = FigureUtilities.getTextWidth(label_a, labelAFont);
			int ID_Width = FigureUtilities.getTextWidth(id, idFont);

			int labelWidth;
			// Operators use one line holding the name and the id. Example: 40 + 15 + 30 = 85.
			if (label_a.length() == 0)
				labelWidth = ID_Width + HOffset;
			else
				labelWidth = A_Width + ID_Width + HOffset;

			int labelHeight;

			labelHeight = context.getLabelAFontHeight() + VOffset;

			return new Size(labelWidth, labelHeight);
		}

		else if (model instanceof IQueryBlock)
		{
			IQueryBlock m = (IQueryBlock) model;
			Font labelAFont = Utility.getLabelAFont();
			String qbid = getQBId(m);
			int qbidWidth = FigureUtilities.getTextWidth(qbid, labelAFont);
			// The context map holds the laid-out graph of this block's contents. With no entry,
			// only the label is sized.
			IGraph g = (IGraph) context.getQbBoundingMap().get(m);
			if (g == null)
			{
				int labelWidth = qbidWidth + HOffset;
				int labelHeight = context.getLabelAFontHeight() + VOffset;

				// With no graph, the box is the label size plus a 10-pixel margin.
				return new Size(labelWidth + 10, labelHeight + 10);
			}
			int labelWidth = qbidWidth + HOffset;
			int labelHeight = context.getLabelAFontHeight() + VOffset;

			// The graph's bounds are added to the label size. Example: qbid width 30 gives a width
			// of 60 and a height of 26; bounds of 200x100 then give 262 x 128.
			Rectangle bds = g.getBoundingRectangle();
			labelWidth += bds.width;
			labelHeight += bds.height;

			return new Size(labelWidth + 2, labelHeight + 2);
		}
		// Node types not handled above yield null, so callers must check for it.
		return null;
	}

	/**
	 * Returns "" when the block, its IDENTIFILER set or its ID property is missing. It reads the
	 * same keys as getQName.
	 */
	public static String getQBId(IQueryBlock model)
	{
		if (model == null)
			return "";
		IPropertySet set = (IPropertySet) model.getPropertyByName("IDENTIFILER");
		if (set == null)
			return "";

		IAtomicProperty prop = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.ID");
		if (prop == null)
			return "";

		return prop.getValue();
	}

	private static String getOperatorName(IOperatorNode model)
	{
		if (model == null)
			return "";
		// The operator type is an atomic property read straight from the node, not from a property
		// set.
		IAtomicProperty typeProp = (IAtomicProperty) model.getPropertyByName("OPERATOR_TYPE");
		if (typeProp == null)
			return "";
		return typeProp.getValue();
	}

	private static String getOperatorId(IOperatorNode model)
	{
		if (model == null)
			return "";
		IAtomicProperty idProp = (IAtomicProperty) model.getPropertyByName("OPERATOR_ID");
		if (idProp == null)
			return "";
		return idProp.getValue();
	}

	/**
	 * Like the getters below, this returns "" when the node, the set or the property is absent, so
	 * the padding code never sees a missing link.
	 */
	private static String getQName(ITableReferenceNode model)
	{
		if (model == null)
			return "";
		IPropertySet set = (IPropertySet) model.getPropertyByName("IDENTIFILER");
		if (set == null)
			return "";

		IAtomicProperty prop = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.ID");
		if (prop == null)
			return "";

		return prop.getValue();
	}

	private static String getSchema(ITableReferenceNode model)
	{
		if (model == null)
			return "";
		IPropertySet set = (IPropertySet) model.getPropertyByName("IDENTIFILER");
		if (set == null)
			return "";

		IAtomicProperty prop = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBSCHEMA");
		if (prop == null)
			return "";

		return prop.getValue();
	}

	private static String getTBName(ITableReferenceNode model)
	{
		if (model == null)
			return "";
		IPropertySet set = (IPropertySet) model.getPropertyByName("IDENTIFILER");
		if (set == null)
			return "";

		IAtomicProperty prop = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBNAME");
		if (prop == null)
			return "";

		return prop.getValue();
	}

	private static String getAccessType(ITableReferenceNode model)
	{
		if (model == null)
			return "";
		// The access type comes from the ACCESS set, not IDENTIFILER.
		IPropertySet set = (IPropertySet) model.getPropertyByName("ACCESS");
		if (set == null)
			return "";

		IAtomicProperty prop = (IAtomicProperty) set.findPropertyByName("ACCESS.ACCESS_TYPE");
		if (prop == null)
			return "";

		return prop.getValue();
	}
}
