/*
 * Builds and paints a popup that lists information about one graph node as label and content rows,
 * plus centered detail lines. Each constructor reads the node's labels according to its kind and
 * passes pairs to insertInfo, which wraps long content and records the widest label, content and
 * detail line. getBoundingRect turns those widest strings into a size, setBoundingRectLocation
 * places the box, and displayInfoPopup draws the box, a pointer triangle at the chosen corner and
 * the text rows. Both drawing and sizing read the shared boundingRect, so it must be sized and
 * located before painting. The SWT path uses a draw2d Font and the AWT path uses Graphics2D
 * metrics, and the two follow the same steps.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGResourceBundle;
import com.ibm.datatools.dsoe.apg.zos.model.impl.LabelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.model.NodeConfigurationInfo;
import com.ibm.datatools.dsoe.apg.zos.ui.model.NodeConfigurationManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class NodeInfoString{
	/**
	 * Holds the popup's size and position: getBoundingRect sets the size, setBoundingRectLocation
	 * sets the top-left corner, and displayInfoPopup reads both. It starts as an empty rectangle
	 * at 0,0.
	 */
	private Rectangle boundingRect;
	/**
	 * Wrapping counts characters, not pixels, so rows of equal length can still render at
	 * different widths.
	 */
	private static final int MAX_CONTENT_LENGTH = 30;
	/**
	 * Limits the rows one entry may take; the fourth row ends in "..." and any text after it is
	 * dropped.
	 */
	private static final int MAX_TOTAL_LINE = 4;
	/**
	 * Gap in pixels between the widest label and the colon column.
	 */
	private static final int M_PADDING = 10;
	/**
	 * Top and bottom inner margin, counted twice in the height.
	 */
	private static final int V_PADDING = 7;
	/**
	 * Left and right inner margin, counted twice in the width.
	 */
	private static final int H_PADDING = 10;
	/**
	 * Chooses where the pointer triangle is drawn; both constructors set it to WS_CORNER.
	 */
	private int cornerPosition;

	/**
	 * LabelContentPair rows in display order; a continuation row of a wrapped entry has an empty
	 * label.
	 */
	private ArrayList infoStrings;
	/**
	 * Detail lines drawn centered in red below all label rows, one row each.
	 */
	private ArrayList detailTypeStrings;
	/**
	 * Each of these widest-string fields is compared by rendered width, not character count, and
	 * starts empty so the first non-empty string always replaces it.
	 */
	private String longestDetailTypeString;
	private String longestLabel;
	private String longestContent;
	/**
	 * Shadow shift in pixels, right and down, used when the 3D view is on.
	 */
	private static final int threeDOffset = 5;

    /**
     * W or E picks the left or right part of the box for the pointer and N or S picks its top or
     * bottom edge; any value other than the first three falls into the default branch, which draws
     * the WS layout.
     */
    public static final int WN_CORNER = 1;
    public static final int EN_CORNER = 2;
    public static final int WS_CORNER = 3;
    public static final int ES_CORNER = 4;

	/**
	 * For nodes where isVENode is true, rows are the type with its ID, type-specific rows, shared
	 * statistics rows and then detail lines; isVDB2Node or isVDB2RNode nodes list their labels;
	 * isIXMNode nodes use a configured label list. Widths are measured with the SWT font through
	 * FigureUtilities, and entries with empty content are dropped by insertInfo, so absent labels
	 * produce no row.
	 */
	public NodeInfoString(NodeImpl node, APGProperties properties, APGResourceBundle resources, org.eclipse.swt.graphics.Font infoFont)
	{
	    
	    APGNodeProperty nodeProperty = properties.getNodeProperty();
		infoStrings = new ArrayList();
		detailTypeStrings = new ArrayList();
		longestLabel = "";
		longestContent = "";
		longestDetailTypeString = "";
		boundingRect = new Rectangle();

		String nodeType = node.getNodeType();
		String nodeTypeDisplay = nodeProperty.getNodeTypeExplanation(nodeType);
		if( node.isVENode())
		{
			// The first row shows the explained node type followed by the node's ID in brackets.
			insertInfo(resources.getString("NODETYPE"), nodeTypeDisplay+"["+node.getLabelTextByType("ID")+"]", infoFont);

			// Both table kinds use the configuration stored under "table" to pick extra tip rows.
			if( nodeType.compareToIgnoreCase("table") == 0 || nodeType.compareToIgnoreCase("materialized_query_table") ==0){
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("NAME"), infoFont);
				
				NodeConfigurationManager mgr = null;
				NodeConfigurationInfo tableInfo = null;
				// Any Throwable while fetching the configuration is printed and mgr is cleared, so
				// the tip rows are skipped and the popup is still built.
				try {
					mgr = properties.getNodeConfigurationManager();
					if (mgr != null) {
						tableInfo = mgr.getNodeConfigurationInfoByType("table");
					}
				} catch (Throwable e) {
					e.printStackTrace();
					mgr = null;
				}
				
				if (mgr != null && tableInfo != null) {
					List tips = tableInfo.getTips();
					int count = tips.size();
					for (int i = 0; i < count; i++) {
						String labelType = (String) tips.get(i);
						// Blank tip entries are skipped, and each remaining tip type is both the
						// lookup key for the node's label and the resource key for the row's
						// caption.
						if (labelType != null && labelType.trim().length() > 0) {
							String labelValue = node.getLabelTextByType(labelType);
							if (labelValue != null && labelValue.trim().length() > 0) {
								insertInfo(resources.getString(labelType), labelValue,
										infoFont);
							}
						}
					}
				}
				
			}
			else if( nodeType.compareToIgnoreCase("cte") == 0){
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("NAME"), infoFont);
				insertInfo(resources.getString("TABLE_TYPE"),node.getLabelTextByType("TABLE_TYPE"), infoFont);
				insertInfo(resources.getString("CTEREF_QB"),node.getLabelTextByType("CTEREF_QB"), infoFont);
			}
			else if( nodeType.compareToIgnoreCase("index")==0 ){
				insertInfo(resources.getString("CORRELATION_NAME"), node.getLabelTextByType("TBCORNAME"), infoFont);
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("TABLENAME"), infoFont);
				insertInfo(resources.getString("INDEXNAME"), node.getLabelTextByType("NAME"),infoFont);
			}
			else if( nodeType.compareToIgnoreCase("work_file")==0 ){
				String workfileName = node.getLabelTextByType("NAME");
				// Names beginning with "WORKFILE" get no name row; any other name is shown.
				if( !workfileName.startsWith("WORKFILE"))
					insertInfo(resources.getString("WORKFILENAME"), node.getLabelTextByType("NAME"),infoFont);
			}
			else if( nodeType.compareToIgnoreCase("pipe")==0 ){
				insertInfo(resources.getString("PIPENAME"), node.getLabelTextByType("NAME"),infoFont);
			}

			
			// These shared rows are inserted for every node of this kind; ones with empty text
			// disappear in insertInfo.
			insertInfo(resources.getString("CREATORNAME"), node.getLabelTextByType("CREATOR"),infoFont);
			insertInfo(resources.getString("CORRELATION_NAME"), node.getLabelTextByType("CORRELATION_NAME"),infoFont);

			insertInfo(resources.getString("FULLKEYCARD"), node.getLabelTextByType("FULLKEYCARD"),infoFont);
			insertInfo(resources.getString("CLUSTERRATIO"), node.getLabelTextByType("CLUSTERRATIO"),infoFont);
			insertInfo(resources.getString("CARDINALITY"), node.getLabelTextByType("CARDINALITY"),infoFont);
			insertInfo(resources.getString("TOTALCOST"), node.getLabelTextByType("TOTALCOST"),infoFont);
			insertInfo(resources.getString("IOCOST"), node.getLabelTextByType("IOCOST"),infoFont);
			insertInfo(resources.getString("CPUCOST"), node.getLabelTextByType("CPUCOST"),infoFont);
			// The type row appears only for partition and repartition nodes.
			if (nodeType.compareToIgnoreCase("partition") ==0 || nodeType.compareToIgnoreCase("repartition") ==0 ) {
				insertInfo(resources.getString("TYPE"), node.getLabelTextByType("type"),infoFont);
		         }
			insertInfo(resources.getString("DEGREE"), node.getLabelTextByType("degree"),infoFont);
			
			// Each detail type is translated to its explanation and kept as a red centered row;
			// the widest one drives the popup width.
			String[] nodeDetailType = node.getNodeDetailType();
			for( int i = 0; i<nodeDetailType.length; i++){
				String nodeDetailExplanation = nodeProperty.getNodeDetailTypeExplanation(nodeDetailType[i]);
				detailTypeStrings.add(nodeDetailExplanation);
				if( FigureUtilities.getStringExtents(nodeDetailExplanation,infoFont).width > FigureUtilities.getStringExtents(longestDetailTypeString,infoFont).width)
				 longestDetailTypeString = nodeDetailExplanation;
			}
			//Run Stats
			if (node.needToCollectStats()) {
				// Added after the detail types, so this notice is always the last red row.
				String needToCollectStatsStr =  resources.getString("RUNSTATS_NOT_EXECUTED");
				detailTypeStrings.add(needToCollectStatsStr);
				if( FigureUtilities.getStringExtents(needToCollectStatsStr,infoFont).width > FigureUtilities.getStringExtents(longestDetailTypeString,infoFont).width)
				 longestDetailTypeString = needToCollectStatsStr;
			}		
		}
		else if( node.isVDB2Node() || node.isVDB2RNode() )
		{
			// The first row uses the node's NAME as the caption and its ADDRESS as the content,
			// and OPCODE follows under a literal caption.
			insertInfo(node.getLabelTextByType("NAME"), node.getLabelTextByType("ADDRESS"), infoFont);
			insertInfo("OPCODE", node.getLabelTextByType("OPCODE"),infoFont);

			ArrayList listOfLabels = node.getListOfLabels();

			for(int i=0; i<listOfLabels.size(); i++ ){
				LabelImpl labelImpl = (LabelImpl )listOfLabels.get(i);
				// Every other label is shown with its raw type as caption; the three already shown
				// are skipped, compared without regard to case.
				if( labelImpl.getType().compareToIgnoreCase("NAME")!=0 && labelImpl.getType().compareToIgnoreCase("ADDRESS")!=0 && labelImpl.getType().compareToIgnoreCase("OPCODE")!=0 )
				  insertInfo(labelImpl.getType(), labelImpl.getText(), infoFont);
			}

		}
		else if( node.isIXMNode() ){
			// The configured string is a colon-separated list of label types; each token is both
			// the caption and the lookup key, and rows keep the list order. StringTokenizer skips
			// empty tokens between adjacent colons.
			String labelStr= nodeProperty.getInfoPopupByNodeTypeForIXM(nodeType);
			StringTokenizer labelStrSt = new StringTokenizer(labelStr,":");
			while(labelStrSt.hasMoreTokens())
			{
				String ixmNodeLabel = labelStrSt.nextToken();
				insertInfo(ixmNodeLabel, node.getLabelTextByType(ixmNodeLabel),infoFont);
			}
		}

		// Nodes matching none of the kinds get no rows, so their size comes from padding alone.
		cornerPosition = WS_CORNER;

	}
	/**
	 * Follows the same steps as the SWT constructor but measures with AWT FontMetrics from g2 and
	 * adds no configured tip rows for table nodes.
	 */
	public NodeInfoString(NodeImpl node, APGNodeProperty nodeProperty, APGResourceBundle resources, Graphics2D g2, java.awt.Font infoFont)
	{
		infoStrings = new ArrayList();
		detailTypeStrings = new ArrayList();
		// Every width comparison uses these metrics, so the font given to getBoundingRect should
		// be the same one to keep the widest-string choices consistent.
		FontMetrics fm = g2.getFontMetrics(infoFont);
		longestLabel = "";
		longestContent = "";
		longestDetailTypeString = "";
		boundingRect = new Rectangle();

		String nodeType = node.getNodeType();
		String nodeTypeDisplay = nodeProperty.getNodeTypeExplanation(nodeType);
		if( node.isVENode())
		{
			insertInfo(resources.getString("NODETYPE"), nodeTypeDisplay+"["+node.getLabelTextByType("ID")+"]", fm);

			if( nodeType.compareToIgnoreCase("table") == 0 || nodeType.compareToIgnoreCase("materialized_query_table") ==0){
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("NAME"), fm);
			}
			else if( nodeType.compareToIgnoreCase("cte") == 0){
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("NAME"), fm);
				insertInfo(resources.getString("TABLE_TYPE"),node.getLabelTextByType("TABLE_TYPE"), fm);
				insertInfo(resources.getString("CTEREF_QB"),node.getLabelTextByType("CTEREF_QB"), fm);
			}
			else if( nodeType.compareToIgnoreCase("index")==0 ){
				insertInfo(resources.getString("CORRELATION_NAME"), node.getLabelTextByType("TBCORNAME"), fm);
				insertInfo(resources.getString("TABLENAME"), node.getLabelTextByType("TABLENAME"), fm);
				insertInfo(resources.getString("INDEXNAME"), node.getLabelTextByType("NAME"),fm);
			}
			else if( nodeType.compareToIgnoreCase("work_file")==0 ){
				String workfileName = node.getLabelTextByType("NAME");
				if( !workfileName.startsWith("WORKFILE"))
					insertInfo(resources.getString("WORKFILENAME"), node.getLabelTextByType("NAME"),fm);
			}
			else if( nodeType.compareToIgnoreCase("pipe")==0 ){
				insertInfo(resources.getString("PIPENAME"), node.getLabelTextByType("NAME"),fm);
			}


			insertInfo(resources.getString("CREATORNAME"), node.getLabelTextByType("CREATOR"),fm);

			insertInfo(resources.getString("CORRELATION_NAME"), node.getLabelTextByType("CORRELATION_NAME"),fm);

			insertInfo(resources.getString("FULLKEYCARD"), node.getLabelTextByType("FULLKEYCARD"),fm);
			insertInfo(resources.getString("CLUSTERRATIO"), node.getLabelTextByType("CLUSTERRATIO"),fm);
			insertInfo(resources.getString("CARDINALITY"), node.getLabelTextByType("CARDINALITY"),fm);
			insertInfo(resources.getString("TOTALCOST"), node.getLabelTextByType("TOTALCOST"),fm);
			insertInfo(resources.getString("IOCOST"), node.getLabelTextByType("IOCOST"),fm);
			insertInfo(resources.getString("CPUCOST"), node.getLabelTextByType("CPUCOST"),fm);
			if (nodeType.compareToIgnoreCase("partition") ==0 || nodeType.compareToIgnoreCase("repartition") ==0 ) {
				insertInfo(resources.getString("TYPE"), node.getLabelTextByType("type"),fm);
		         }
			insertInfo(resources.getString("DEGREE"), node.getLabelTextByType("degree"),fm);
			
			String[] nodeDetailType = node.getNodeDetailType();			
			for( int i = 0; i<nodeDetailType.length; i++){
				String nodeDetailExplanation = nodeProperty.getNodeDetailTypeExplanation(nodeDetailType[i]);
				detailTypeStrings.add(nodeDetailExplanation);
				if( fm.stringWidth(nodeDetailExplanation) > fm.stringWidth(longestDetailTypeString))
				 longestDetailTypeString = nodeDetailExplanation;
			}
			
			//Run Stats
			if (node.needToCollectStats()) {
				String needToCollectStatsStr =  resources.getString("RUNSTATS_NOT_EXECUTED");
				detailTypeStrings.add(needToCollectStatsStr);
				if( fm.stringWidth(needToCollectStatsStr) > fm.stringWidth(longestDetailTypeString))
				 longestDetailTypeString = needToCollectStatsStr;
			}
		}
		else if( node.isVDB2Node() || node.isVDB2RNode() )
		{
			insertInfo(node.getLabelTextByType("NAME"), node.getLabelTextByType("ADDRESS"), fm);
			insertInfo("OPCODE", node.getLabelTextByType("OPCODE"),fm);

			ArrayList listOfLabels = node.getListOfLabels();

			for(int i=0; i<listOfLabels.size(); i++ ){
				LabelImpl labelImpl = (LabelImpl )listOfLabels.get(i);
				if( labelImpl.getType().compareToIgnoreCase("NAME")!=0 && labelImpl.getType().compareToIgnoreCase("ADDRESS")!=0 && labelImpl.getType().compareToIgnoreCase("OPCODE")!=0 )
				  insertInfo(labelImpl.getType(), labelImpl.getText(), fm);
			}

		}
		else if( node.isIXMNode() ){
			String labelStr= nodeProperty.getInfoPopupByNodeTypeForIXM(nodeType);
			StringTokenizer labelStrSt = new StringTokenizer(labelStr,":");
			while(labelStrSt.hasMoreTokens())
			{
				String ixmNodeLabel = labelStrSt.nextToken();
				insertInfo(ixmNodeLabel, node.getLabelTextByType(ixmNodeLabel),fm);
			}
		}

		cornerPosition = WS_CORNER;

	}
	/**
	 * Takes effect at the next displayInfoPopup call; the value is not checked, and unknown values
	 * draw as the default corner.
	 */
	public void setCornerPosition(int cornerPosition){
		this.cornerPosition = cornerPosition;
	}
	/**
	 * One displayed row; an empty label marks the continuation of the entry above.
	 */
	private class LabelContentPair {
		public String label;
		public String content;
		public LabelContentPair(String label, String content)
		{
			this.label = label;
			this.content = content;
		}
	}
	/**
	 * Wraps content into rows of 30 characters. A 75-character value gives rows of 30, 30 and 15
	 * with the label only on the first. A 130-character value gives three rows of 30, then a
	 * fourth of 30 plus "...", and the last 10 characters are dropped. Exactly 120 characters
	 * gives four plain rows, because the loop stops once 30 remain.
	 */
	private void insertInfo(String label, String content, org.eclipse.swt.graphics.Font infoFont){

		// Empty content adds no row and leaves the widest label unchanged.
		if( content.length()==0 )
			return;

		// The label is measured once per entry, before wrapping, since only the first row shows
		// it.
		if( FigureUtilities.getStringExtents(label,infoFont).width > FigureUtilities.getStringExtents(longestLabel,infoFont).width)
		 longestLabel = label;

		boolean firstLine = true;
		int totalLine = 0;

		boolean finished = true;
		while ( content.length() > MAX_CONTENT_LENGTH)	//split into lines of MAX_CONTENT_LENGTH characters, at most MAX_TOTAL_LINE lines
		{
			String subContent = content.substring(0,MAX_CONTENT_LENGTH);
			totalLine++;
			// Only the fourth row gets the ellipsis, because the loop breaks right after adding
			// it.
			if( totalLine >= MAX_TOTAL_LINE)
				subContent += "...";

			// The ellipsis is included in the width check, so a truncated row can be the widest
			// content.
			if( FigureUtilities.getStringExtents(subContent,infoFont).width > FigureUtilities.getStringExtents(longestContent,infoFont).width)
			 longestContent = subContent;

			LabelContentPair pair;
			if( true==firstLine)
			{
				pair = new LabelContentPair(label, subContent);
				firstLine = false;
			}
			else{
				pair = new LabelContentPair("", subContent);
			}
			infoStrings.add(pair);

			content = content.substring(MAX_CONTENT_LENGTH);

			// Clearing finished keeps the leftover text from being added as a further row.
			if( totalLine >= MAX_TOTAL_LINE ){
				finished = false;
				break;
			}
		}
		// The remainder is at most 30 characters; if no wrapping happened, this single row carries
		// the label.
		if( true==finished)
		{
			if( FigureUtilities.getStringExtents(content,infoFont).width > FigureUtilities.getStringExtents(longestContent,infoFont).width)
			 longestContent = content;

			LabelContentPair pair;
			if( true==firstLine)
			{
				pair = new LabelContentPair(label, content);
			}
			else{
				pair = new LabelContentPair("", content);
			}
			infoStrings.add(pair);
		}

	}
	/**
	 * Same wrapping and truncation as the SWT overload, with widths taken from AWT FontMetrics.
	 */
	private void insertInfo(String label, String content, FontMetrics fm){

		if( content.length()==0 )
			return;

		if( fm.stringWidth(label) > fm.stringWidth(longestLabel))
		 longestLabel = label;

		boolean firstLine = true;
		int totalLine = 0;

		boolean finished = true;
		while ( content.length() > MAX_CONTENT_LENGTH)	//split into lines of MAX_CONTENT_LENGTH characters, at most MAX_TOTAL_LINE lines
		{
			String subContent = content.substring(0,MAX_CONTENT_LENGTH);
			totalLine++;
			if( totalLine >= MAX_TOTAL_LINE)
				subContent += "...";

			if( fm.stringWidth(subContent) > fm.stringWidth(longestContent))
			 longestContent = subContent;

			LabelContentPair pair;
			if( true==firstLine)
			{
				pair = new LabelContentPair(label, subContent);
				firstLine = false;
			}
			else{
				pair = new LabelContentPair("", subContent);
			}
			infoStrings.add(pair);

			content = content.substring(MAX_CONTENT_LENGTH);

			if( totalLine >= MAX_TOTAL_LINE ){
				finished = false;
				break;
			}
		}
		if( true==finished)
		{
			if( fm.stringWidth(content) > fm.stringWidth(longestContent))
			 longestContent = content;

			LabelContentPair pair;
			if( true==firstLine)
			{
				pair = new LabelContentPair(label, content);
			}
			else{
				pair = new LabelContentPair("", content);
			}
			infoStrings.add(pair);
		}

	}
	/**
	 * For each corner the shadow is drawn first, then the background fill, then a gray outline. A
	 * line in the background colour is then drawn over the edge where the triangle meets the box,
	 * erasing that stretch of border so the two shapes read as one. North corners draw the
	 * triangle before the box; south corners draw the box first. The text rows are drawn
	 * afterwards.
	 */
	public void displayInfoPopup(Graphics g2, Font infoFont, Color backgroudColor, boolean threeDView)
	{
		// Pointer geometry: for a box 200 wide at x 0, EN_CORNER puts the triangle base from x 140
		// to 160 on the top edge and its tip at x 180, 15 pixels above.
		int H_Offset =20, V_Offset = 15;

		// A draw2d copy of the AWT rectangle, needed by the rounded-rectangle calls; corner arcs
		// are a third of the height.
		org.eclipse.draw2d.geometry.Rectangle bounds = new org.eclipse.draw2d.geometry.Rectangle(boundingRect.x, boundingRect.y, boundingRect.width, boundingRect.height);

		if(cornerPosition == EN_CORNER)
		{
			PointList pls = new PointList();

			pls.addPoint( boundingRect.x+boundingRect.width-H_Offset*3, boundingRect.y);
		 	pls.addPoint( boundingRect.x+boundingRect.width-H_Offset*2, boundingRect.y);
		 	pls.addPoint( boundingRect.x+boundingRect.width-H_Offset, boundingRect.y-V_Offset);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);
			 	// The shadow is drawn shifted and the translation is undone straight after, so the
			 	// following fill and outline land at the true position.
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillPolygon(pls);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillPolygon(pls);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawPolygon(pls);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);//Gray_color
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect. height/3);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);

		 	// Redraws the triangle's base segment in the fill colour to hide the box border under
		 	// the pointer.
		 	g2.setForegroundColor(backgroudColor);
		 	g2.drawLine(boundingRect.x+boundingRect.width-H_Offset*3, boundingRect.y,boundingRect.x+boundingRect.width-H_Offset*2, boundingRect.y);
		}
		else if( cornerPosition == ES_CORNER )
		{
			if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);//Gray_color
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect. height/3);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);

		 	g2.setForegroundColor(backgroudColor);
		 	// The triangle is drawn after the box here, so this segment is erased once before and
		 	// once after the triangle.
		 	g2.drawLine(boundingRect.x+boundingRect.width-H_Offset*3, boundingRect.y+boundingRect.height,boundingRect.x+boundingRect.width-H_Offset*2, boundingRect.y+boundingRect.height);

		 	PointList pls = new PointList();
			pls.addPoint( boundingRect.x+boundingRect.width-H_Offset*3, boundingRect.y+boundingRect.height);
		 	pls.addPoint( boundingRect.x+boundingRect.width-H_Offset*2, boundingRect.y+boundingRect.height);
		 	pls.addPoint( boundingRect.x+boundingRect.width-H_Offset, boundingRect.y+boundingRect.height+V_Offset);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillPolygon(pls);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillPolygon(pls);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawPolygon(pls);

		 	g2.setForegroundColor(backgroudColor);
		 	g2.drawLine(boundingRect.x+boundingRect.width-H_Offset*3, boundingRect.y+boundingRect.height,boundingRect.x+boundingRect.width-H_Offset*2, boundingRect.y+boundingRect.height);

		}
		else if ( cornerPosition == WN_CORNER )
		{
			PointList pls = new PointList();

			pls.addPoint( boundingRect.x+H_Offset*3, boundingRect.y);
		 	pls.addPoint( boundingRect.x+H_Offset*2, boundingRect.y);
		 	pls.addPoint( boundingRect.x+H_Offset, boundingRect.y-V_Offset);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillPolygon(pls);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillPolygon(pls);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawPolygon(pls);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect. height/3);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);

		 	g2.setForegroundColor(backgroudColor);
		 	g2.drawLine(boundingRect.x+H_Offset*3, boundingRect.y,boundingRect.x+H_Offset*2, boundingRect.y);
		}
		else {//default
			PointList pls = new PointList();

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);//Gray_color
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillRoundRectangle(bounds, boundingRect.height/3, boundingRect. height/3);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawRoundRectangle(bounds, boundingRect.height/3, boundingRect.height/3);

		 	g2.setForegroundColor(backgroudColor);
		 	g2.drawLine(boundingRect.x+H_Offset*3, boundingRect.y+boundingRect.height,boundingRect.x+H_Offset*2, boundingRect.y+boundingRect.height);

		 	pls.addPoint( boundingRect.x+H_Offset*3, boundingRect.y+boundingRect.height);
		 	pls.addPoint( boundingRect.x+H_Offset*2, boundingRect.y+boundingRect.height);
		 	pls.addPoint( boundingRect.x+H_Offset, boundingRect.y+boundingRect.height+V_Offset);

		 	if(threeDView){
		 		g2.setBackgroundColor(ColorManager.GRAY_COLOR);
			 	g2.translate(threeDOffset, threeDOffset);
			 	g2.fillPolygon(pls);
			 	g2.translate(-threeDOffset, -threeDOffset);
		 	}

		 	//fill the popup area
		 	g2.setBackgroundColor(backgroudColor);
		 	g2.fillPolygon(pls);

		 	g2.setLineWidth(1);
		 	g2.setForegroundColor(ColorManager.GRAY_COLOR);
		 	g2.drawPolygon(pls);

		 	g2.setForegroundColor(backgroudColor);
		 	g2.drawLine(boundingRect.x+H_Offset*3, boundingRect.y+boundingRect.height,boundingRect.x+H_Offset*2, boundingRect.y+boundingRect.height);
		}

		// All contents start at the same x, one widest-label width plus M_PADDING to the right of
		// the labels, so columns line up.
		int longestLabelLength =   FigureUtilities.getStringExtents(longestLabel,infoFont).width + M_PADDING;

		g2.setFont(infoFont);
		// Each row advances y by the font height, so the detail rows start right below the last
		// label row.
		int y = boundingRect.y+V_PADDING;

		for( int i = 0; i<infoStrings.size(); i++)
		{
			int x = boundingRect.x + H_PADDING;
			LabelContentPair pair = (LabelContentPair) infoStrings.get(i);

			g2.setForegroundColor(ColorManager.BLUE);
			g2.drawString(pair.label, x, y);

			x += longestLabelLength;
			g2.setForegroundColor(ColorManager.BLACK);
			// Only a row with a label gets the colon prefix; continuation rows shift right by the
			// width of the prefix so wrapped text sits under the first row's text.
			if(pair.label.length() > 0){
				g2.drawString(":  "+pair.content, x, y);				
			}
			else{
				x += FigureUtilities.getStringExtents(":  ",infoFont).width;
				g2.drawString(pair.content, x, y);
			}

			y += FigureUtilities.getFontMetrics(infoFont).getHeight();
		}
		for( int i = 0; i<detailTypeStrings.size(); i++)
		{
			// Centres the bracketed text: with a box 200 wide and text 120 wide it starts 40
			// pixels in from the box's left edge.
			int x = (boundingRect.width - FigureUtilities.getStringExtents("< "+(String)detailTypeStrings.get(i)+" >",infoFont).width)/2 + boundingRect.x;
			g2.setForegroundColor(ColorManager.RED);
			g2.drawString("< "+(String)detailTypeStrings.get(i)+" >", x, y);
			y += FigureUtilities.getFontMetrics(infoFont).getHeight();
		}
	}

	/**
	 * Height is one font line per label row and per detail row plus twice V_PADDING; for 5 rows
	 * and 1 detail line at height 15 that is 90 + 14 = 104. Width is the larger of widest label +
	 * M_PADDING + colon + widest content + 2*H_PADDING and the bracketed widest detail +
	 * 2*H_PADDING. The widest label and content may come from different rows, so the sum can
	 * exceed any single row. The field itself is returned.
	 */
	public Rectangle getBoundingRect(java.awt.Font infoFont, Graphics2D g2)
	{
		FontMetrics fm = g2.getFontMetrics(infoFont);

		int heightPerLine = fm.getHeight();
		int totalHeight = heightPerLine*infoStrings.size();
		totalHeight += heightPerLine*detailTypeStrings.size();
		totalHeight += 2*V_PADDING;

		int totalWidth = Math.max(fm.stringWidth(longestLabel)+M_PADDING+fm.stringWidth(":  ")+fm.stringWidth(longestContent)+2*H_PADDING, fm.stringWidth("< "+longestDetailTypeString+" >")+2*H_PADDING);

		boundingRect.setSize(totalWidth, totalHeight);

		return boundingRect;

	}
	/**
	 * Same arithmetic measured with the SWT font; the field keeps its location and gets the new
	 * size, while the returned draw2d rectangle is a new one placed at 0,0.
	 */
	public org.eclipse.draw2d.geometry.Rectangle getBoundingRect(Font infoFont)
	{
		org.eclipse.swt.graphics.FontMetrics fm = FigureUtilities.getFontMetrics(infoFont);

		int heightPerLine = fm.getHeight();
		int totalHeight = heightPerLine*infoStrings.size();
		totalHeight += heightPerLine*detailTypeStrings.size();
		totalHeight += 2*V_PADDING;

		int totalWidth = Math.max(FigureUtilities.getStringExtents(longestLabel,infoFont).width +M_PADDING+FigureUtilities.getStringExtents(":  ",infoFont).width+FigureUtilities.getStringExtents(longestContent,infoFont).width+2*H_PADDING, FigureUtilities.getStringExtents("< "+longestDetailTypeString+" >",infoFont).width+2*H_PADDING);

		boundingRect.setSize(totalWidth, totalHeight);

		return new org.eclipse.draw2d.geometry.Rectangle(0, 0, totalWidth, totalHeight);

	}
	/**
	 * Sets the top-left corner used by displayInfoPopup for the box, the pointer and the text; the
	 * size is unchanged.
	 */
	public void setBoundingRectLocation( int x, int y)
	{
		boundingRect.setLocation(x, y);
	}
}
