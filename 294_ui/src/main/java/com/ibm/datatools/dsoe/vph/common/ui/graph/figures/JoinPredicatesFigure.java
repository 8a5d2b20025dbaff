/*
 * Lists join predicates as a vertical stack of left-aligned labels, one per string in list order,
 * all sharing the registry's predicate font and color.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontRegistry;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class JoinPredicatesFigure extends Figure {
	
	private List<String> predicates = null;
	
	public JoinPredicatesFigure(List<String> predicates)
	{
		// The labels are built once below, so later changes to this list do not reach them.
		this.predicates = predicates;
		FlowLayout layout = new FlowLayout();
		layout.setHorizontal(false);
		setLayoutManager(layout);
		
		// Font and color are looked up once and reused for every label.
		Font predicateFont =  FontRegistry.getInstance().getFont(null, IUIConstant.PREDICATE_FONTDATA);
		Color predicateColor = ColorRegistry.getInstance().getColor(IUIConstant.PREDICATE_COLOR);
		
		
		// A null list leaves the figure with no children, as an empty list does.
		if(predicates!=null)
		{					
			int count = predicates.size();
			for(int i=0;i<count;i++)
			{
				String predicate = predicates.get(i);
				
				Label label = new Label();
				label.setForegroundColor(predicateColor);
				label.setFont(predicateFont);
				label.setTextAlignment(PositionConstants.LEFT);
				
				label.setText(predicate);
				add(label);	
			}	
		}
		
	}

}
